/*
 * An int status set once in the constructor and never exposed; the class itself is the message.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 帖子删除 (刷新列表)
 */
public class PostDeleteEvent implements Serializable {

    private int status;

    public PostDeleteEvent(int status) {
        this.status = status;
    }
}
