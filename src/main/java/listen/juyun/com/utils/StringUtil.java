/*
 * Passes emptiness checks on to TextUtils and JSON parsing on to Utils.fromJson, which uses Gson.
 */
package listen.juyun.com.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return Utils.fromJson(json, clazz);
    }
}
