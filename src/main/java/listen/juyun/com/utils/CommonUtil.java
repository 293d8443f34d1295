/*
 * Checks phone-number text against one precompiled pattern shared across calls; null gives false
 * instead of an exception.
 */
package listen.juyun.com.utils;

import java.util.regex.Pattern;

public class CommonUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for an 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNO(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
