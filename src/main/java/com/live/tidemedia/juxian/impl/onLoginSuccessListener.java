/*
 * Gets the new user's nickname, avatar and id, in that order.
 */
package com.live.tidemedia.juxian.impl;

/**
 * Told the user who has just logged in to the host app.
 */
public interface onLoginSuccessListener {
    void onLoginSuccess(String thridNick, String thirdAvatar, String thirdUserId);
}
