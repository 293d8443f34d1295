/*
 * Switches between a two-line view ending in an ellipsis and an unlimited one through
 * controltextExpand. Nothing changes until that method is called, so the first look comes from the
 * layout.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows two lines ending in an ellipsis when collapsed, and all of itself when expanded.
 */
public class CollapsedTextView extends TextView {
    private static final int COLLAPSED_LINES = 2;

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void controltextExpand(boolean expand) {
        if (expand) {
            // Integer.MAX_VALUE removes the line limit in practice.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
