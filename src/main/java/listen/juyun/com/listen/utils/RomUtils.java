/*
 * Passes the MIUI and Flyme checks straight to Utils, so listen code can call them under this
 * class.
 */
package listen.juyun.com.listen.utils;

import listen.juyun.com.utils.Utils;

/** Which vendor system the phone runs: MIUI and Flyme set the status bar's text colour their own way. */
public class RomUtils {

    public static boolean isMIUI() {
        return Utils.isMIUI();
    }

    public static boolean isFlyme() {
        return Utils.isFlyme();
    }
}
