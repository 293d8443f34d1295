/*
 * Thin helpers for comment text with emoji and for hiding the keyboard; both pass straight through
 * to TextView and Utils.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Comments with emoji: the emoji are Unicode characters, which the text view draws itself.
 */
public class EmojiUtil {

    public static void setTextWithEmoji(Context context, TextView textView, String text) {
        // The text is set as it is, with no conversion of the emoji.
        textView.setText(text);
    }

    /** Hides the soft keyboard while the emoji grid opens. */
    public static void hideInputMethod(View view) {
        Utils.hideSoftInput(view.getContext(), view);
    }
}
