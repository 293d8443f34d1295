/*
 * Holds one carousel entry's content id, content url, title and photo; there are no setters, so
 * values only come in with the data and a missing one is null.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * 首页轮播条目 (经 Intent 传给详情页)
 */
public class IndexListBean implements Serializable {

    private String contentID;
    private String contentUrl;
    private String title;
    private String photo;

    public String getContentID() {
        return contentID;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
