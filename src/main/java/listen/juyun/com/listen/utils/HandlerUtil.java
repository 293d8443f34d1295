/*
 * Gives the listen screens the Handler from Utils.getHandler; the context argument is never read.
 */
package listen.juyun.com.listen.utils;

import android.content.Context;
import android.os.Handler;

import listen.juyun.com.utils.Utils;

/** One Handler on the main thread, shared by the listen screens. */
public class HandlerUtil {

    public static Handler getInstance(Context context) {
        return Utils.getHandler();
    }
}
