/*
 * Extends ListView with a GestureDetector that watches every touch on the way in and reports a
 * sideways fling to the listener. The detector's answer is ignored, so the list itself still
 * receives and handles every event.
 */
package listen.juyun.com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list that also reports horizontal flings across it (left or right), so that a swipe over the
 * list can turn pages; vertical scrolling and item taps stay the list's own.
 */
public class HSlidableListView extends ListView {

    private OnFlingListener mOnFlingListener;
    private final GestureDetector mGestureDetector;

    public HSlidableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movement at or under the touch slop, in pixels for this screen, is never treated as a
        // fling.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can pass a null first event, and without a listener there is
                // nothing to report.
                if (mOnFlingListener == null || e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mostly sideways fling counts; anything steeper is the list's scroll.
                if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                    return false;
                }
                // Example with a slop of 16: dx = -120, dy = 40 is a left fling; dx = 30, dy = 50
                // is ignored as a scroll.
                if (dx < 0) {
                    mOnFlingListener.onLeftFling();
                } else {
                    mOnFlingListener.onRightFling();
                }
                return true;
            }
        });
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mOnFlingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed before super, so the detector sees the down event even when the list later takes
        // over the gesture.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnFlingListener {
        /** The finger swept from right to left. */
        void onLeftFling();

        /** The finger swept from left to right. */
        void onRightFling();
    }
}
