/*
 * Adds a view to the window manager as a floating window of its own, or re-lays it out when it is
 * already attached.
 */
package tide.juyun.com.floatutils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Shows a view over every screen in a window of its own, such as the floating play ball.
 */
public class FloatUtil {

    /**
     * Puts view, made visible, in a wrap-content window of the given type at point (measured from
     * the corner that gravity names), or moves its window there when it is shown already. params,
     * when given, is the window's starting layout. A not focusable window leaves keys and input to
     * the screen below.
     */
    public static void showFloatView(View view, int gravity, int type, Point point,
                                     WindowManager.LayoutParams params, boolean notFocusable) {
        // A params passed in is changed in place, so the caller's object ends up holding the type,
        // gravity, format and point set below.
        WindowManager.LayoutParams lp = params != null ? params : new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, type, 0, PixelFormat.TRANSLUCENT);
        lp.type = type;
        lp.gravity = gravity;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.x = point.x;
        lp.y = point.y;
        if (notFocusable) {
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        view.setVisibility(View.VISIBLE);
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        // A view with no parent is not attached yet, so it is added; adding an attached view again
        // would throw, so it is updated instead.
        if (view.getParent() == null) {
            windowManager.addView(view, lp);
        } else {
            windowManager.updateViewLayout(view, lp);
        }
    }
}
