/*
 * Exposes the user's name, avatar and id to a page's JavaScript through @JavascriptInterface
 * getters, and forwards a page's login request to the host listener on the UI thread. setUser
 * replaces what the getters return from then on.
 */
package com.live.tidemedia.juxian.util.liveutil;

import android.webkit.JavascriptInterface;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;

/**
 * The room's bridge for its menu pages ("juxian" in their scripts): who the user is, and a login
 * through the host app.
 */
public class LiveData {
    private final LibLiveActivity activity;
    private final CommentPermissionListener loginListener;
    private String userName;
    private String userAvatar;
    private String userId;

    public LiveData(LibLiveActivity activity, String userName, String userAvatar, String userId,
                    CommentPermissionListener loginListener) {
        this.activity = activity;
        this.loginListener = loginListener;
        setUser(userName, userAvatar, userId);
    }

    public void setUser(String userName, String userAvatar, String userId) {
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userId = userId;
    }

    @JavascriptInterface
    public String getUserName() {
        return userName;
    }

    @JavascriptInterface
    public String getUserAvatar() {
        return userAvatar;
    }

    @JavascriptInterface
    public String getUserId() {
        return userId;
    }

    /** The page asks for a login: the host app's login opens. */
    @JavascriptInterface
    public void login() {
        // With no listener, the page's request is ignored.
        if (loginListener == null) {
            return;
        }
        // Bridge methods are called on a WebView background thread, so the login is posted to the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginListener.userLogin(activity);
            }
        });
    }
}
