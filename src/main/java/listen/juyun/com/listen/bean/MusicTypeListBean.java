/*
 * Model of one channel list entry, built in bulk from a JSON array by the static parser below.
 */
package listen.juyun.com.listen.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A book or album of a channel's list as the server gives it: its id, title, cover, detail url
 * and price ("0" for free).
 */
public class MusicTypeListBean {
    private String id;
    private String title;
    private String photo;
    private String content_url;
    private String price;

    /** The items of a JSON array. */
    public static List<MusicTypeListBean> arrayMusicTypeListBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic element type, which List.class would
        // lose to erasure, so Gson builds MusicTypeListBean objects rather than maps; malformed
        // JSON makes Gson throw.
        return new Gson().fromJson(str, new TypeToken<List<MusicTypeListBean>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getPrice() {
        return price;
    }
}
