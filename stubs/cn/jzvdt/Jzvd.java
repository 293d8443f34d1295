// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the served cn.jzvd player's base, whose static controls the callers use.
package cn.jzvdt;

import android.content.Context;
import android.util.AttributeSet;

public abstract class Jzvd extends cn.jzvd.Jzvd {
    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
