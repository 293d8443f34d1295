/*
 * The constructor adds one plain view to the activity's decor view, hidden at first; the two
 * setters then show or hide it and set its background. Each new instance on the same activity adds
 * another view.
 */
package listen.juyun.com.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the strip behind a translucent status bar with a view of the bar's height laid over the
 * top of the window.
 */
public class SystemBarTintManager {
    private final View tintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        // The decor view is a FrameLayout, so FrameLayout params with TOP gravity pin the tint
        // view to the top edge. Its height is getStatusBarHeight, which is 0 when the resource is
        // missing, and then the view takes up no space.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity));
        lp.gravity = android.view.Gravity.TOP;
        tintView.setLayoutParams(lp);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int resId) {
        tintView.setBackgroundResource(resId);
    }
}
