/*
 * One static listener, replaced by each set call, receives every login passed to doCallBackMethod.
 */
package com.live.tidemedia.juxian.impl;

/**
 * Hands the host app's login on to the open live room.
 */
public class CallBackUtils {
    private static onLoginSuccessListener loginSuccessListener;

    public static void setLoginSuccessListener(onLoginSuccessListener listener) {
        loginSuccessListener = listener;
    }

    public static void doCallBackMethod(String userName, String avatar, String userId) {
        // With no listener set, the login is dropped and not kept for later.
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccess(userName, avatar, userId);
        }
    }
}
