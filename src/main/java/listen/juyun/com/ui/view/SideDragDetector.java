/*
 * Holds state between calls: onDown must be called for each new touch before dx, dy or isSideways,
 * because all three measure from the stored down point.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Remembers where a touch went down and tells whether it has since become a sideways drag:
 * moved further than the touch slop, and more across than up or down.
 */
public class SideDragDetector {
    /**
     * The system's scaled touch slop for this context, in pixels.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public SideDragDetector(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
    }

    public float getDownX() {
        return mDownX;
    }

    /** Distance moved across since the touch went down, positive to the right. */
    public float dx(MotionEvent ev) {
        return ev.getX() - mDownX;
    }

    /** Distance moved down since the touch went down. */
    public float dy(MotionEvent ev) {
        return ev.getY() - mDownY;
    }

    /**
     * Both conditions must hold. With a slop of 16, a move of (20, 15) is sideways; (20, 25) is
     * not because it is more vertical; (10, 2) is not because it stays within the slop.
     */
    public boolean isSideways(MotionEvent ev) {
        float dx = Math.abs(dx(ev));
        return dx > mTouchSlop && dx > Math.abs(dy(ev));
    }

    public int getTouchSlop() {
        return mTouchSlop;
    }
}
