// Stand-in for zhy's okhttputils (not served): runs a built request through okhttp.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RequestCall {

    private final OkHttpRequestBuilder<?> builder;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public Call getCall() {
        return call;
    }

    /** Blocks until the reply comes; the caller checks its status and closes it. */
    public Response execute() throws IOException {
        call = OkHttpUtils.getOkHttpClient().newCall(builder.request());
        return call.execute();
    }

    /**
     * Sends the request in the background and hands the body of a 2xx reply, or else the failure,
     * to the callback on the main thread.
     */
    public void execute(final StringCallback callback) {
        try {
            call = OkHttpUtils.getOkHttpClient().newCall(builder.request());
        } catch (IOException e) {
            call = null;
            deliverError(callback, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    final String body = response.body().string();
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // In this stub the id is always 0, here and in onError, whereas
                            // okhttputils passes the id set on the builder.
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
