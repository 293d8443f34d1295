/*
 * Reads every touch of the activity: a down starts tracking if it lands near the left edge, and an
 * up decides whether to close. enabled is checked at both points, so turning it off in the middle
 * of a gesture stops the close.
 */
package com.live.tidemedia.juxian.swipebackLayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import listen.juyun.com.ui.view.SideDragDetector;

/**
 * Closes an activity when a finger that went down at its left edge is drawn to the right over a
 * third of the screen. The screen turns it off where horizontal swipes mean something else.
 */
public class SwipeBackHelper {
    private final Activity activity;
    private final int edge;
    private final SideDragDetector drag;
    private boolean enabled = true;
    private boolean tracking;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
        // Twice the system's edge slop, in pixels, counts as the left edge.
        edge = ViewConfiguration.get(activity).getScaledEdgeSlop() * 2;
        drag = new SideDragDetector(activity);
    }

    public void setSwipeBackEnable(boolean enable) {
        enabled = enable;
        if (!enable) {
            tracking = false;
        }
    }

    /** Follows a touch of the activity; true once the swipe closed it. */
    public boolean onTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drag.onDown(ev);
                tracking = enabled && ev.getX() <= edge;
                return false;
            case MotionEvent.ACTION_UP:
                int width = activity.getWindow().getDecorView().getWidth();
                float dx = drag.dx(ev);
                // At 1080 px wide a close needs dx over 360 and more than the size of dy: dx 400,
                // dy 100 closes; dx 400, dy 500 does not.
                boolean back = tracking && enabled && dx > width / 3f && dx > Math.abs(drag.dy(ev));
                tracking = false;
                if (back) {
                    activity.finish();
                }
                // true tells the caller that the up was used to close, so it is not passed on.
                return back;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }
}
