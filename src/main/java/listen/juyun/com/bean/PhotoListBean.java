/*
 * Groups pictures by day: result holds one entry per date, each with the date as text and that
 * day's PhotoBean list, and either list may be null.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

/**
 * 我的图片: 按日期分组 (result)
 */
public class PhotoListBean extends ResultBean {

    private ArrayList<PhotoListItem> result;

    public ArrayList<PhotoListItem> getResult() {
        return result;
    }

    /**
     * 一天的图片
     */
    public static class PhotoListItem {
        private String date;
        private ArrayList<PhotoBean> photos;

        public String getDate() {
            return date;
        }

        public ArrayList<PhotoBean> getPhotos() {
            return photos;
        }
    }
}
