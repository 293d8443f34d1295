/*
 * Two-method callback that, unlike the library's, passes the okhttp Call to both success and
 * failure.
 */
package tide.juyun.com.okhttputils.callback;

import okhttp3.Call;

/** Receives a reply body as text, or the failure, on the main thread, with the okhttp call. */
public abstract class StringCallback {

    public abstract void onResponse(Call call, String response);

    public abstract void onError(Call call, Exception e);
}
