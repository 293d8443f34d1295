/*
 * Converts dp to pixels by handing on to the listen section's Utils.dip2px.
 */
package tide.juyun.com.listenjuxian;

import listen.juyun.com.utils.Utils;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return Utils.dip2px(dp);
    }
}
