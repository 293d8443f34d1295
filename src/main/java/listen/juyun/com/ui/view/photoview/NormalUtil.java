/*
 * Passes dp-to-pixel conversion straight through to Utils.dp2px for code in this package.
 */
package listen.juyun.com.ui.view.photoview;

import android.content.Context;

import listen.juyun.com.utils.Utils;

public class NormalUtil {

    public static int dip2px(Context context, float dpValue) {
        return Utils.dp2px(context, dpValue);
    }
}
