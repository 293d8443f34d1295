/*
 * Gson fills this account answer by field name, and nothing changes it after parsing.
 */
package com.live.tidemedia.juxian.bean;

import com.google.gson.Gson;

/**
 * A media account's answer: its name, photo and follow count, and whether the user follows it.
 */
public class MediaInfoBean {
    /** "1" is success. */
    private String status;
    private String message;
    private String title;
    private String photo;
    /**
     * Kept as text, so the count shows exactly as the server wrote it.
     */
    private String watchcount;
    /** 1: the user follows the account. */
    private int watchstatus;

    /**
     * A missing watchstatus reads 0, not the followed value 1; a missing status is null, which is
     * not success.
     */
    public static MediaInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, MediaInfoBean.class);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWatchcount() {
        return watchcount;
    }

    public int getWatchstatus() {
        return watchstatus;
    }
}
