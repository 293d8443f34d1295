/*
 * Response model that extends ResultBean with a list of ArticalInfoBean entries under result. The
 * nested bean holds counters, a title, a date string and a photo string, with plain accessors and
 * a toString for logging. No method computes or checks anything; every accessor just reads or
 * writes its field.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class ArticalInfoResponse extends ResultBean {
    public void setResult(ArrayList<ArticalInfoBean> result) {
        this.result = result;
    }

    public ArrayList<ArticalInfoBean> getResult() {
        return result;
    }

    /**
     * Stays null until setResult is called; callers iterating it must handle that.
     */
    private ArrayList<ArticalInfoBean> result;


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * ArticalInfoResponse; outside code must create one as response.new ArticalInfoBean().
     */
    public class ArticalInfoBean {

        /**
         * The int counters default to 0 and the strings to null when never set.
         */
        private int globalid;
        private int commentnum;
        private String date;
        private int readcount;
        private String photo;
        private int watchcount;
        private String title;
        private int livestatus;
        private int views;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getWatchcount() {
            return watchcount;
        }

        public void setWatchcount(int watchcount) {
            this.watchcount = watchcount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLivestatus() {
            return livestatus;
        }

        public void setLivestatus(int livestatus) {
            this.livestatus = livestatus;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        @Override
        public String toString() {
            // The output labels photo as jushi_photo, so logs show that key rather than the field
            // name; null strings print as null inside the quotes.
            return "ArticalInfoBean{" +
                    "globalid=" + globalid +
                    ", commentnum=" + commentnum +
                    ", date='" + date + '\'' +
                    ", readcount=" + readcount +
                    ", jushi_photo='" + photo + '\'' +
                    ", watchcount=" + watchcount +
                    ", title='" + title + '\'' +
                    ", livestatus=" + livestatus +
                    ", views=" + views +
                    '}';
        }

        public void setGlobalid(int globalid) {
            this.globalid = globalid;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getGlobalid() {
            return globalid;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public String getDate() {
            return date;
        }
    }
}
