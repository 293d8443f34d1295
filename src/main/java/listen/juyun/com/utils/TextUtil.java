/*
 * Holds a global large-text flag and sets TextView sizes in scaled pixels, so the user's font
 * scale applies to them.
 */
package listen.juyun.com.utils;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text sizes of the list items, in sp.
 */
public class TextUtil {
    /** Set when the large text size is in use; the tab bars then reckon wider titles. */
    public static boolean isBigSize;

    public static void setTextSize(TextView textView, int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
