/*
 * Keeps one shared, chained-setter configuration for a media account (id, site id, session and two
 * request addresses) and sends GET requests through xUtils with those values. getCompany and
 * CompanyWatch share one call path, and the flag each passes decides which listener method gets
 * the parsed MediaInfoBean. The setters must run before the calls, since each request reads the
 * fields when it is built. The listener is read only when the answer arrives.
 */
package com.live.tidemedia.juxian.util;

import com.live.tidemedia.juxian.bean.MediaInfoBean;
import com.live.tidemedia.juxian.impl.MediaNumberListener;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The calls of the media account shown in the room: its information, and following it. The host
 * app gives the addresses of both; the answers go to the listener set last.
 */
public class MediaNumberUtils {
    /**
     * Created once by Builder, so every caller configures the same fields.
     */
    private static MediaNumberUtils builder;
    private MediaNumberListener listener;
    private int mediaId;
    private int siteId;
    private String session;
    private String mediaInfoPath;
    private String focusPath;

    public static synchronized MediaNumberUtils Builder() {
        if (builder == null) {
            builder = new MediaNumberUtils();
        }
        return builder;
    }

    public MediaNumberUtils setMediaNumberListener(MediaNumberListener listener) {
        this.listener = listener;
        return this;
    }

    public MediaNumberUtils setParameter(int mediaId, int siteId, String session) {
        this.mediaId = mediaId;
        this.siteId = siteId;
        this.session = session;
        return this;
    }

    public MediaNumberUtils setMediaInfoPath(String path) {
        mediaInfoPath = path;
        return this;
    }

    public MediaNumberUtils setFocusPath(String path) {
        focusPath = path;
        return this;
    }

    /** Asks for the account's information: getDataSuccess. */
    public void getCompany() {
        call(mediaInfoPath, false);
    }

    /** Follows or unfollows the account: companySuccess. */
    public void CompanyWatch() {
        call(focusPath, true);
    }

    private void call(String path, final boolean watch) {
        RequestParams params = new RequestParams(path);
        // The id and site id go out as decimal text, and the session goes out as given.
        params.addBodyParameter("id", String.valueOf(mediaId));
        params.addBodyParameter("siteid", String.valueOf(siteId));
        params.addBodyParameter("session", session);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MediaInfoBean bean = MediaInfoBean.objectFromData(result);
                // An answer that does not parse into a bean, or one that arrives with no listener
                // set, is dropped without a callback.
                if (listener == null || bean == null) {
                    return;
                }
                // watch is fixed for each request, so each answer goes to the method of the call
                // that made it, even when both calls are in flight.
                if (watch) {
                    listener.companySuccess(bean);
                } else {
                    listener.getDataSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged and the listener hears nothing. Cancellation and
                // finishing need no handling.
                LogUtils.e("media account call " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
