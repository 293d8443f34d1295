/*
 * Lists the users who liked a picture under result; each entry keeps its values read-only, gender
 * as an int and the rest as text.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

/**
 * 给图片点赞的人 (result)
 */
public class ZanPhotoBean extends ResultBean {

    private ArrayList<ZanPhotoItemBean> result;

    public ArrayList<ZanPhotoItemBean> getResult() {
        return result;
    }

    public static class ZanPhotoItemBean {
        private String userid;
        private String name;
        private String avatar;
        /**
         * The only int in an entry; nothing here maps its values to words.
         */
        private int gender;
        private String date;

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getDate() {
            return date;
        }
    }
}
