/*
 * Holds one channel's icon address, read-only, and null when it was not supplied.
 */
package listen.juyun.com.bean;

/**
 * 栏目信息 (栏目图标)
 */
public class Channel {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}
