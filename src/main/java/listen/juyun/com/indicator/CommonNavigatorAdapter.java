/*
 * Base class a screen extends to fill a CommonNavigator; the navigator calls it on every rebuild
 * for the count, each title and the indicator.
 */
package listen.juyun.com.indicator;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null for a navigator without an indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Share of the width a title takes in adjust mode.
     */
    public float getTitleWeight(Context context, int index) {
        // Equal weights give equal widths.
        return 1;
    }
}
