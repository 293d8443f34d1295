/*
 * Keeps a picture's address with its width and height as strings, which must be parsed before
 * layout can use them; missing values are null.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * One picture of a news item or a community post, as the server lists it under "photos".
 */
public class PhotoBean implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    private String width;
    private String height;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
