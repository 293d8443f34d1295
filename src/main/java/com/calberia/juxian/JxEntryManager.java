/*
 * Static entry points the host app calls before the contribution platform opens; they keep no
 * state here. Only start reaches other code, by running JxLiveManager's one-time library setup.
 */
package com.calberia.juxian;

import android.content.Context;

import com.calberia.juxian.listener.OnJXRegisterMsgCallBack;
import com.calberia.juxian.listener.OnJXShareClickCallBack;
import com.live.calberia.juxian.JxLiveManager;

/**
 * Entry to Juxian's contribution platform (company and personal registration). The platform's own
 * screens are not part of this code, so the entry only sets up the library; the callbacks, texts
 * and switches the host app hands it have no page to go to.
 */
public class JxEntryManager {

    public static void setOnShareClickReplyMsg(OnJXShareClickCallBack callBack) {
    }

    public static void setOnRegisterReplyMsg(OnJXRegisterMsgCallBack callBack) {
    }

    public static void start(Context context, boolean showCompany, String companyTitle, String companyId, String phone) {
        // Only the first getInstance call in a process uses its context; later calls, with any
        // context, return the same manager and run no setup.
        JxLiveManager.getInstance(context);
    }

    public static void setPwdRegisterMsg(Context context, boolean showPersonRegister, String personTitle,
                                         boolean showFindPassword, String findPasswordName) {
    }

    public static void config(Context context, boolean showCompany, String companyTitle, boolean showPersonRegister,
                              String personTitle) {
    }
}
