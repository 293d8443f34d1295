/*
 * Gson fills the list by field name; a missing list is null, and each clip's title, url and photo
 * come from the server.
 */
package com.live.tidemedia.juxian.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The recorded clips of an activity, read from JSON with Gson.
 */
public class VideoClipBean {
    private List<ClipBean> list;

    public static VideoClipBean objectFromData(String str) {
        return new Gson().fromJson(str, VideoClipBean.class);
    }

    public List<ClipBean> getList() {
        return list;
    }

    public static class ClipBean {
        private String title;
        private String url;
        private String photo;
        /** The clip playing now; kept on the phone only. */
        private transient boolean check;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            // Gson never sets this field because it is transient; NumAdapter reads it to mark a
            // row.
            this.check = check;
        }
    }
}
