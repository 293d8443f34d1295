/*
 * Formats a millisecond play position as clock text.
 */
package com.live.tidemedia.juxian.util;

import java.util.Locale;

public class Strings {

    /** A play position: "mm:ss", or "h:mm:ss" from an hour on; negative counts as 0. */
    public static String millisToString(long millis) {
        // For example, 3,725,000 ms is 3725 s, giving "1:02:05", and 65,000 ms gives "01:05".
        // Leftover milliseconds are dropped, not rounded.
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
