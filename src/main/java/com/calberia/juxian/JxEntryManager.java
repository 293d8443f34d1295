package com.calberia.juxian;

import android.content.Context;

import com.calberia.juxian.listener.OnJXRegisterMsgCallBack;
import com.calberia.juxian.listener.OnJXShareClickCallBack;
import com.live.calberia.juxian.JxLiveManager;

/**
 * Entry to Juxian's contribution platform (company and personal registration). The platform's own
 * screens are not part of this code, so the entry only sets up the library and keeps what the host
 * app hands it: its callbacks and the texts and switches of the platform's pages.
 */
public class JxEntryManager {
    private static OnJXShareClickCallBack shareCallBack;
    private static OnJXRegisterMsgCallBack registerCallBack;
    private static boolean showCompany;
    private static String companyTitle;
    private static String companyId;
    private static String phone;
    private static boolean showPersonRegister;
    private static String personTitle;
    private static boolean showFindPassword;
    private static String findPasswordName;

    public static void setOnShareClickReplyMsg(OnJXShareClickCallBack callBack) {
        shareCallBack = callBack;
    }

    public static void setOnRegisterReplyMsg(OnJXRegisterMsgCallBack callBack) {
        registerCallBack = callBack;
    }

    public static void start(Context context, boolean showCompany, String companyTitle, String companyId, String phone) {
        JxLiveManager.getInstance(context);
        JxEntryManager.showCompany = showCompany;
        JxEntryManager.companyTitle = companyTitle;
        JxEntryManager.companyId = companyId;
        JxEntryManager.phone = phone;
    }

    public static void setPwdRegisterMsg(Context context, boolean showPersonRegister, String personTitle,
                                         boolean showFindPassword, String findPasswordName) {
        JxEntryManager.showPersonRegister = showPersonRegister;
        JxEntryManager.personTitle = personTitle;
        JxEntryManager.showFindPassword = showFindPassword;
        JxEntryManager.findPasswordName = findPasswordName;
    }

    public static void config(Context context, boolean showCompany, String companyTitle, boolean showPersonRegister,
                              String personTitle) {
        JxEntryManager.showCompany = showCompany;
        if (companyTitle != null && !companyTitle.isEmpty()) {
            JxEntryManager.companyTitle = companyTitle;
        }
        JxEntryManager.showPersonRegister = showPersonRegister;
        if (personTitle != null && !personTitle.isEmpty()) {
            JxEntryManager.personTitle = personTitle;
        }
    }
}
