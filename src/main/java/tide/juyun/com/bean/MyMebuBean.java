/*
 * Mutable menu item with a getter and a setter for each field, so it can be filled from data or
 * built in code.
 */
package tide.juyun.com.bean;

/**
 * "我的" 页菜单项: code 区分功能 ("cutoffrule" 为分隔线), href 为网页菜单的地址
 */
public class MyMebuBean {

    private String code;
    private String title;
    private String photo;
    /**
     * Only web menu entries need it, so for other codes it may be null.
     */
    private String href;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
