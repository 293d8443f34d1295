/*
 * Models a response whose result is a list of category items, each holding its own list of Child
 * topics, so the nesting follows result, then child under each item. Other response fields come
 * from ResultBean. The two item levels are non-static inner classes marked Serializable. The
 * accessors only read and replace fields, and toString on the outer object prints the whole tree.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门话题的列表
 */

public class TopicCategoryBean extends ResultBean {

    /**
     * Stays null, not empty, when the data has no result key, so callers should check before
     * iterating.
     */
    private ArrayList<TopicCategoryItemBean> result;

    /**
     * ArrayList.toString calls each item's toString, which in turn prints its child list, so one
     * call prints both levels.
     */
    @Override
    public String toString() {
        return "TopicCategoryBean{" +
                "result=" + result +
                '}';
    }

    public ArrayList<TopicCategoryItemBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<TopicCategoryItemBean> result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * TopicCategoryBean, so code outside the outer class must create it through an outer instance,
     * as outer.new TopicCategoryItemBean().
     */
    public class TopicCategoryItemBean implements Serializable {

        private String photo;
        private String plateid;
        private String title;
        private String companycategory;
        /**
         * Topics under this category; like result, it stays null rather than empty when no child
         * list was supplied.
         */
        private ArrayList<Child> child;

        public String getCompanycategory() {
            return companycategory;
        }

        public void setCompanycategory(String companycategory) {
            this.companycategory = companycategory;
        }

        /**
         * Prints photo under the label jushi_photo, so a log search for that label finds this
         * field.
         */
        @Override
        public String toString() {
            return "TopicCategoryItemBean{" +
                    "jushi_photo='" + photo + '\'' +
                    ", plateid='" + plateid + '\'' +
                    ", title='" + title + '\'' +
                    ", companycategory='" + companycategory + '\'' +
                    ", child=" + child +
                    '}';
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPlateid() {
            return plateid;
        }

        public void setPlateid(String plateid) {
            this.plateid = plateid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<Child> getChild() {
            return child;
        }

        public void setChild(ArrayList<Child> child) {
            this.child = child;
        }

        /**
         * Also a non-static inner class, so each Child is tied to an enclosing
         * TopicCategoryItemBean. Java serialization of a Child therefore writes out that enclosing
         * item as well.
         */
        public class Child implements Serializable {

            private String photo;
            /**
             * watchstatus, participate and watchcount are plain ints and default to 0 when unset,
             * so 0 cannot be told apart from a missing value.
             */
            private int watchstatus;
            private String title;
            private String topiccategory;
            private int participate;
            private String topictitle;
            private String companyid;
            private int watchcount;

            public int getWatchcount() {
                return watchcount;
            }

            public void setWatchcount(int watchcount) {
                this.watchcount = watchcount;
            }

            public String getCompanyid() {
                return companyid;
            }

            public void setCompanyid(String companyid) {
                this.companyid = companyid;
            }

            /**
             * Uses the same jushi_photo label for photo as the item's toString and leaves name out
             * of the output.
             */
            @Override
            public String toString() {
                return "Child{" +
                        "jushi_photo='" + photo + '\'' +
                        ", watchstatus=" + watchstatus +
                        ", title='" + title + '\'' +
                        ", topiccategory='" + topiccategory + '\'' +
                        ", participate=" + participate +
                        ", topictitle='" + topictitle + '\'' +
                        ", companyid='" + companyid + '\'' +
                        ", watchcount=" + watchcount +
                        '}';
            }

            public String getTopictitle() {
                return topictitle;
            }

            public void setTopictitle(String topictitle) {
                this.topictitle = topictitle;
            }

            public int getParticipate() {
                return participate;
            }

            public void setParticipate(int participate) {
                this.participate = participate;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTopiccategory() {
                return topiccategory;
            }

            public void setTopiccategory(String topiccategory) {
                this.topiccategory = topiccategory;
            }

            public int getWatchstatus() {
                return watchstatus;
            }

            public void setWatchstatus(int watchstatus) {
                this.watchstatus = watchstatus;
            }

            /**
             * Only a getter exists for name, and no method of this class assigns it.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
