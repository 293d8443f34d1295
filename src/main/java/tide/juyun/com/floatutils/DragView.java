/*
 * Moves its own window to follow the finger. onInterceptTouchEvent records the down point and the
 * window's starting position, then takes the gesture once the finger passes the slop; onTouchEvent
 * then moves the window on each move. Both methods share downX/downY and startX/startY, so the
 * down step must run before any move.
 */
package tide.juyun.com.floatutils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in its own window (see FloatUtil) that the finger can drag around the screen; a
 * touch that does not move past the touch slop still reaches the children as a click.
 */
public class DragView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public DragView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                WindowManager.LayoutParams params = windowParams();
                if (params != null) {
                    startX = params.x;
                    startY = params.y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the window itself moves under the
                // finger. Example: with a slop of 8, a move of (6, 8) has a distance of 10 and
                // starts the drag.
                if (!dragging && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        // Returning true takes the rest of the gesture from the children, and they get a cancel
        // instead of a click.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            WindowManager.LayoutParams params = windowParams();
            if (params != null) {
                // The offset is added to the position taken at the down event, so no drift builds
                // up. Example: start x 100, down at raw x 300, finger now at 350, new x 150.
                params.x = startX + (int) (ev.getRawX() - downX);
                params.y = startY + (int) (ev.getRawY() - downY);
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    /** The params of the window this view is the root of, or null while it is not shown alone. */
    private WindowManager.LayoutParams windowParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) params : null;
    }
}
