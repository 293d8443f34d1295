/*
 * Extends the library's Utils with a time formatter that delegates to Strings and a display cutout
 * check.
 */
package com.live.tidemedia.juxian.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * The library's Utils (sizes) with the live room's time text and screen check.
 */
public class Utils extends listen.juyun.com.utils.Utils {

    public static String stringForTime(long millis) {
        return Strings.millisToString(millis);
    }

    /** Whether the screen has a cutout (notch) where the activity's window lies. */
    public static boolean hasNotchScreen(Activity activity) {
        // Cutout insets exist only from API 28, so earlier systems always report no cutout.
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so an early call also reports
        // false.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
