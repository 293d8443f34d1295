// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the served cn.jzvd standard player.
package cn.jzvdt;

import android.content.Context;
import android.util.AttributeSet;

public class JzvdStd extends cn.jzvd.JzvdStd {
    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
