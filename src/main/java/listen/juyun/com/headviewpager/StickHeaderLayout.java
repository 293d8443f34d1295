/*
 * Abstract RelativeLayout base with only the Context-and-AttributeSet constructor, so every
 * subclass must supply both, as XML inflation does.
 */
package listen.juyun.com.headviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @description: 视图部分
 */
public abstract class StickHeaderLayout extends RelativeLayout {



    public StickHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
