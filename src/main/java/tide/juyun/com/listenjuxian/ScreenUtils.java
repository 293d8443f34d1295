package tide.juyun.com.listenjuxian;

import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
