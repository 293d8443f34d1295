/*
 * A TextView that adds nothing beyond the constructor used for inflation from layout XML.
 */
package listen.juyun.com.ui.view.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title bar text.
 */
public class ColorTextView extends TextView {

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
