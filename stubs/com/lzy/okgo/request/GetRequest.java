// Stand-in for OkGo (not served): a GET, run at once or downloaded to a file in the background;
// the request is made by the okhttputils stand-in, on its okhttp client.
package com.lzy.okgo.request;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetRequest<T> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> headers(HttpHeaders headers) {
        this.headers.putAll(headers.toMap());
        return this;
    }

    public GetRequest<T> params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /** Names the cache entry; no caller chooses a cache mode, so nothing is cached. */
    public GetRequest<T> cacheKey(String cacheKey) {
        return this;
    }

    /** Blocks until the reply comes; the caller checks its status and closes it. */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * Downloads a 2xx reply in the background into the external storage's Download folder, under the
     * last segment of the URL's path, reporting progress, success or failure on the main thread.
     */
    public void execute(final FileCallback callback) {
        final Call call;
        try {
            call = newCall();
        } catch (IOException e) {
            deliverError(callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, response code: " + response.code());
                    }
                    final File file = save(response, callback);
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file, call, response);
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Sends only this request's own headers and params, since this stub has no counterpart to
     * OkGo's common headers and params, which real OkGo adds to every request.
     */
    private Call newCall() throws IOException {
        Request.Builder request = OkHttpUtils.get().url(url).params(params).request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return OkHttpUtils.getOkHttpClient().newCall(request.build());
    }

    private static File save(Response response, FileCallback callback) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long reported = 0;
        long reportedAt = SystemClock.elapsedRealtime();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = SystemClock.elapsedRealtime();
                if (now - reportedAt >= PROGRESS_INTERVAL_MS) {
                    deliverProgress(callback, done, total, (done - reported) * 1000 / (now - reportedAt));
                    reported = done;
                    reportedAt = now;
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        if (reported != done) {
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - reportedAt);
            deliverProgress(callback, done, total, (done - reported) * 1000 / elapsed);
        }
        return file;
    }

    private static void deliverProgress(final FileCallback callback, final long current, final long total,
                                        final long speed) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(current, total, total > 0 ? (float) current / total : 0, speed);
            }
        });
    }

    private static void deliverError(final FileCallback callback, final Call call, final Response response,
                                     final Exception e) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
