/*
 * Title view whose colour switches in one step instead of blending, between SimplePagerTitleView's
 * normal and selected colours.
 */
package listen.juyun.com.indicator;

import android.content.Context;

/**
 * Title that flips to the other colour once the scroll is half way.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leaving title keeps the selected colour until half way: 0.4 is still selected, 0.5
        // turns normal.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
