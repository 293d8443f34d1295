package listen.juyun.com.ui.view.photoview;

import android.content.Context;

public class NormalUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
