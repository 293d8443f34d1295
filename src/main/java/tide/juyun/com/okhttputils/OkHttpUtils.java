/*
 * Entry point for requests: each call hands back a fresh builder, so no URL or parameters carry
 * over from one request to the next.
 */
package tide.juyun.com.okhttputils;

import tide.juyun.com.okhttputils.builder.GetBuilder;
import tide.juyun.com.okhttputils.builder.PostFormBuilder;

/**
 * The app's entry to its HTTP client: the same requests as the library's, whose calls hand the
 * okhttp call to the app's callbacks.
 */
public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
