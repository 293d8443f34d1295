/*
 * Title view that blends its text colour as the navigator reports how far it has entered or left
 * the selected state. The static blend helper is also used by LinePagerIndicator for its line
 * colour.
 */
package listen.juyun.com.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Title whose colour blends between the normal and the selected colour as the page scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * ArgbEvaluator keeps no state, so one shared instance serves every title.
     */
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * @param horizontalPaddingDp padding on each side of the text
     */
    public ColorTransitionPagerTitleView(Context context, int horizontalPaddingDp) {
        super(context, horizontalPaddingDp);
    }

    static int blend(int from, int to, float fraction) {
        // Interpolates each ARGB channel separately: a fraction of 0 gives from, 1 gives to, and
        // 0.5 gives the midpoint of each channel.
        return (Integer) EVALUATOR.evaluate(fraction, from, to);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving at 0.3 sets the colour 30% of the way from the selected colour to the normal
        // one.
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }
}
