// Stand-in for zhy's okhttputils (not served): receives a reply body as text, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike the okhttputils callback, this stub has no onBefore, onAfter or inProgress hooks.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
