/*
 * Holds a gallery title and its ImageBean list, null when the data has none.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

/**
 * 图集: 标题和图片 (pics)
 */
public class PictureBean {

    private String title;
    private ArrayList<ImageBean> pics;

    public String getTitle() {
        return title;
    }

    public ArrayList<ImageBean> getPics() {
        return pics;
    }
}
