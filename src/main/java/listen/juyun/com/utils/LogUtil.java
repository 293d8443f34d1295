/*
 * Forwards to android.util.Log at the error, info and debug levels.
 */
package listen.juyun.com.utils;

import android.util.Log;

/**
 * Logging through android.util.Log; the tag is a text or the class that logs.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", as Log does not take a null
        // message.
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Class<?> tag, String msg) {
        // The Class overload logs under the simple name, so Utils.class gives the tag "Utils".
        d(tag.getSimpleName(), msg);
    }
}
