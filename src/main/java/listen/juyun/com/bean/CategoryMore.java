package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * Category with an extra slide list URL; it is already Serializable through Category.
 */
public class CategoryMore extends Category implements Serializable {

    /**
     * Not printed by the inherited toString.
     */
    private String list_slide_url;

    public String getList_slide_url() {
        return list_slide_url;
    }

    public void setList_slide_url(String list_slide_url) {
        this.list_slide_url = list_slide_url;
    }
}
