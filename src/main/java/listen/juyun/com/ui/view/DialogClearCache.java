/*
 * Builds its content in code: a white, padded row holding an indeterminate spinner and a waiting
 * message, inside a dialog with no title that the user cannot close. The caller has to dismiss it
 * when clearing ends.
 */
package listen.juyun.com.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small waiting dialog shown while the cache is being cleared.
 */
public class DialogClearCache extends Dialog {

    public DialogClearCache(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20 dp to pixels for the current screen; at density 2 this gives 40 px, used for
        // both the row padding and the gap before the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("正在清除缓存...");
        text.setTextColor(Color.BLACK);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        setContentView(content);
        // Back and outside taps do nothing, so only code can close the dialog.
        setCancelable(false);
    }
}
