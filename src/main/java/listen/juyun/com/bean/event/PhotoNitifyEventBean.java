/*
 * Holds an int status from its constructor, with no getter; only the event's class can be told
 * from outside.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 图片/帖子改变 (刷新个人数据)
 */
public class PhotoNitifyEventBean implements Serializable {

    private int status;

    public PhotoNitifyEventBean(int status) {
        this.status = status;
    }
}
