/*
 * A RelativeLayout that adds nothing beyond the constructor used when it is inflated from layout
 * XML.
 */
package listen.juyun.com.ui.view.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Title bar layout.
 */
public class ColorRelativeLayout extends RelativeLayout {

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
