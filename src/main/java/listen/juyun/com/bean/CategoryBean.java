/*
 * Keeps three strings for one category button, readable only through getters; nothing here sets
 * them, so a field the data leaves out stays null.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * One button of a list's category grid (the server's "CategoryList"): its title, icon and the
 * type that decides what a tap opens.
 */
public class CategoryBean implements Serializable {
    private String title;
    private String photo;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }
}
