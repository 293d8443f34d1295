/*
 * Uses a SideDragDetector to follow each touch. onInterceptTouchEvent records the down point and
 * takes over the gesture once it turns sideways. onTouchEvent reports the movement to the listener
 * when the finger lifts.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that reports a finished swipe over it: sideways swipes as scrollByX, up or down swipes
 * as scrollByY, with the distance moved in pixels. Sideways swipes are taken from its children.
 */
public class MyRelativeLayout extends RelativeLayout {
    private final SideDragDetector mDrag;
    private LayoutScrollListner mListener;

    public interface LayoutScrollListner {
        void scrollByX(int dis);

        void scrollByY(int dis);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrag = new SideDragDetector(context);
    }

    public void setOnLayoutScrollListner(LayoutScrollListner listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDrag.onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true takes the rest of the gesture away from the child, which receives a
            // cancel. Vertical moves, and moves within the slop, stay with the children.
            return mDrag.isSideways(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDrag.onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
            // Both distances are measured from the down point. Down at (100, 200) and up at (30,
            // 210) give dx −70 and dy 10, which is sideways for any slop below 70, so
            // scrollByX(−70) is called.
            int dy = (int) mDrag.dy(ev);
            if (mDrag.isSideways(ev)) {
                mListener.scrollByX((int) mDrag.dx(ev));
            } else if (Math.abs(dy) > mDrag.getTouchSlop()) {
                mListener.scrollByY(dy);
            }
        }
        // Always true, so once this view gets the down it receives the rest of the gesture, even
        // when no listener is set.
        return true;
    }
}
