/*
 * A single runnable, mNext, is kept pending at most once. restartLoop always removes it before
 * posting, touches and detachment from the window remove it, and each run posts the following one.
 */
package tide.juyun.com.superindicatorlibray;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager that, while looping is on, moves to the next picture every 3 seconds and wraps
 * from the last back to the first; a touch holds it until the finger lifts.
 */
public class LoopViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    private boolean mLooping;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Ends the cycle when looping is off, no adapter is set, or a single picture leaves
            // nothing to move to.
            if (!mLooping || adapter == null || adapter.getCount() < 2) {
                return;
            }
            // Example with 4 pictures: from item 3, (3 + 1) % 4 = 0 goes back to the first.
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooperPic(boolean loop) {
        mLooping = loop;
        restartLoop();
    }

    /** The next picture comes a full interval from now, while looping is on. */
    private void restartLoop() {
        removeCallbacks(mNext);
        if (mLooping) {
            postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending move, so the page does not turn under the user.
            removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger, or a cancelled gesture, waits a full interval again before the
            // next move.
            restartLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No moves are posted to a view that is off screen; reattaching restarts the loop.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }
}
