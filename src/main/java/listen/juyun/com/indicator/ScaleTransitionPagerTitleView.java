/*
 * Extends the colour-blending title so that the same callbacks also set its scale, changing colour
 * and size together.
 */
package listen.juyun.com.indicator;

import android.content.Context;

/**
 * Colour-blending title that also grows from three quarters to full size as it is selected.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // An enterPercent of 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // A leavePercent of 0.5 gives 1 − 0.25 × 0.5 = 0.875, so entering and leaving meet at the
        // same size.
        scale(1f + (MIN_SCALE - 1f) * leavePercent);
    }
}
