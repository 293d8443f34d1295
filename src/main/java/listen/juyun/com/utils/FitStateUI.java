/*
 * Shortcuts that make an activity's status bar transparent, with the content drawn under it,
 * through Utils.setStatusBar without the theme colour.
 */
package listen.juyun.com.utils;

import android.app.Activity;

/**
 * The immersive status bar of the screens with a light title: content under a transparent bar.
 */
public class FitStateUI {

    public static void setImmersionStateMode(Activity activity) {
        // Asks for dark icons by default.
        setImmersionStateMode(activity, true);
    }

    /** darkText: dark icons on the bar, for a light title. */
    public static void setImmersionStateMode(Activity activity, boolean darkText) {
        Utils.setStatusBar(activity, false, darkText);
    }
}
