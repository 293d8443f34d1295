package listen.juyun.com.listen.utils;

import android.content.Context;
import android.os.Handler;

/** One Handler on the main thread, shared by the listen screens. */
public class HandlerUtil {
    private static Handler handler;

    public static synchronized Handler getInstance(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }
}
