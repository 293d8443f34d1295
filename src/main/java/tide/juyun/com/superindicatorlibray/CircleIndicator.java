/*
 * Adds nothing to CirclePageIndicator but this package's name; the two-argument constructor is the
 * one layout inflation calls.
 */
package tide.juyun.com.superindicatorlibray;

import android.content.Context;
import android.util.AttributeSet;

import listen.juyun.com.ui.view.lib.CirclePageIndicator;

/**
 * Dots under the looping banner, one per picture.
 */
public class CircleIndicator extends CirclePageIndicator {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
