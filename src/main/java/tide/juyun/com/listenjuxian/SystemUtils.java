/*
 * Turns a length in milliseconds into text through a date pattern.
 */
package tide.juyun.com.listenjuxian;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SystemUtils {

    /** Formats a length of time in ms with a date pattern, e.g. ("mm:ss", 83000) gives "01:23". */
    public static String formatTime(String pattern, long milli) {
        // A new formatter is made on each call, since SimpleDateFormat keeps state and is not safe
        // to share between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // A length, not a moment: no time zone offset may be added.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(milli));
    }
}
