/*
 * Adapts the library's request call to the app's callback: execute wraps the app's StringCallback
 * in the library's own and passes each result through.
 */
package tide.juyun.com.okhttputils.request;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.Call;
import tide.juyun.com.okhttputils.callback.StringCallback;

public class RequestCall extends com.zhy.http.okhttp.request.RequestCall {

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        super(builder);
    }

    /** Runs as the library's call does, handing the callback the okhttp call with the result. */
    public void execute(final StringCallback callback) {
        execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e);
            }

            @Override
            public void onResponse(String response, int id) {
                // The library's success method gives no call, so getCall() supplies the one this
                // request ran; the library's id is dropped in both methods.
                callback.onResponse(getCall(), response);
            }
        });
    }
}
