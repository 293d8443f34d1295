/*
 * Two outcomes: success with the new person's name, user id and company id, or failure with no
 * detail.
 */
package com.calberia.juxian.listener;

/**
 * Told when a person registers on the Juxian contribution platform, so the host app can log them in.
 */
public interface OnJXRegisterMsgCallBack {
    void onRegisterSuccess(String userName, String userId, String companyid);

    void onRegisterFailure();
}
