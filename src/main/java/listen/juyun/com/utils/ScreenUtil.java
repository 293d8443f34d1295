/*
 * Passes screen width and dp-to-pixel conversion on to Utils, rounding as Utils.dp2px does.
 */
package listen.juyun.com.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }

    public static int dip2px(Context context, float dp) {
        return Utils.dp2px(context, dp);
    }
}
