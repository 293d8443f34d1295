/*
 * A RelativeLayout that adds nothing but the constructor used by layout inflation, so it has to be
 * built with an attribute set.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layer over the article that holds the falling-pictures effect.
 */
public class FlutteringLayout extends RelativeLayout {

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
