/*
 * Reports the display's full width, not only the width of the app window.
 */
package com.live.tidemedia.juxian.swipebackLayout;

import android.app.Activity;
import android.util.DisplayMetrics;

public class UIUtil {

    /** The width of the whole screen in pixels, bars included. */
    public static int getRealScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics needs API 17 or later.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }
}
