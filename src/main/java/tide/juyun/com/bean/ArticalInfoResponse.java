/*
 * Holds the article statistics response, with one ArticalInfoBean in result per article. There are
 * no setters and no constructors that take values, so the private fields keep their defaults (0 or
 * null) unless they are filled by reflection.
 */
package tide.juyun.com.bean;

import java.util.ArrayList;

/**
 * 文章的统计和视频信息 (评论数、阅读数为文本), 每篇一条 (result)
 */
public class ArticalInfoResponse {

    /**
     * Null when the response carries no result; callers must check before iterating.
     */
    private ArrayList<ArticalInfoBean> result;

    public ArrayList<ArticalInfoBean> getResult() {
        return result;
    }

    public static class ArticalInfoBean {
        private int globalid;
        private String title;
        private String photo;
        private String date;
        /**
         * commentnum and readcount are text while views is an int, so parse the text fields before
         * any arithmetic.
         */
        private String commentnum;
        private String readcount;
        private int views;
        /**
         * An int status whose values are not interpreted anywhere in this class.
         */
        private int livestatus;
        private String doc_from;
        private String duration;
        private String video_url;
        private String share;
        private String href;

        public int getGlobalid() {
            return globalid;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDate() {
            return date;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public String getReadcount() {
            return readcount;
        }

        public int getViews() {
            return views;
        }

        public int getLivestatus() {
            return livestatus;
        }

        public String getDoc_from() {
            return doc_from;
        }

        public String getDuration() {
            return duration;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getShare() {
            return share;
        }

        public String getHref() {
            return href;
        }
    }
}
