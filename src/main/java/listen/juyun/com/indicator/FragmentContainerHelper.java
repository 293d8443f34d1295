/*
 * Animates a float from the old page index to the new one and feeds each frame to the
 * MagicIndicator as a scroll, with a settling state before it and an idle state after it, so the
 * titles and the indicator move as if a pager had scrolled. Call handlePageSelected whenever the
 * shown fragment changes; the helper remembers the last index itself.
 */
package listen.juyun.com.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Drives a MagicIndicator without a pager: each selection is played as a scroll from the last
 * selected page to the new one, over the set duration and interpolator.
 */
public class FragmentContainerHelper {
    private final MagicIndicator mMagicIndicator;
    /**
     * Starts at 0, so selecting page 0 first sends nothing.
     */
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void handlePageSelected(final int selectedIndex) {
        // Selecting the same page again sends no events.
        if (selectedIndex == mLastSelectedIndex) {
            return;
        }
        float from = mLastSelectedIndex;
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            // A new selection takes over from wherever the running scroll has got to.
            from = (float) mScrollAnimator.getAnimatedValue();
            // The listeners are removed before cancel, because cancel ends the animator and would
            // otherwise report idle in the middle of the change.
            mScrollAnimator.removeAllListeners();
            mScrollAnimator.removeAllUpdateListeners();
            mScrollAnimator.cancel();
        }
        mLastSelectedIndex = selectedIndex;
        // Reporting settling before the selection makes the navigator treat the selection as part
        // of a scroll instead of settling the titles at once.
        mMagicIndicator.onPageScrollStateChanged(ScrollState.SCROLL_STATE_SETTLING);
        mMagicIndicator.onPageSelected(selectedIndex);

        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Splits the value into a page and an offset: 2.6 gives page 2 with offset 0.6,
                // and floor keeps this right when the animation runs backwards.
                int position = (int) Math.floor(value);
                mMagicIndicator.onPageScrolled(position, value - position, 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Idle lets the navigator settle its titles into the final selection.
                mMagicIndicator.onPageScrollStateChanged(ScrollState.SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.start();
    }
}
