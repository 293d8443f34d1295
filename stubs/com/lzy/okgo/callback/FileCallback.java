// Stand-in for OkGo (not served): told, on the main thread, how a download to a file goes.
package com.lzy.okgo.callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * No constructor takes a target folder or name, unlike OkGo.
 */
public abstract class FileCallback {

    public abstract void onSuccess(File file, Call call, Response response);

    /** progress is the fraction done (0..1), networkSpeed bytes per second since the last report. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(Call call, Response response, Exception e) {
    }
}
