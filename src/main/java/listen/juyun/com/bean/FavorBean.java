/*
 * Carries a favourite's id, title, url and image as read-only strings; none are set here, so
 * missing ones stay null.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * 收藏条目 (经 Intent 传给详情页)
 */
public class FavorBean implements Serializable {

    private String id;
    private String title;
    private String url;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
