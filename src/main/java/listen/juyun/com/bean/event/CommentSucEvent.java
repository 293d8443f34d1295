/*
 * An event carrying one int status, fixed at construction and read back through getStatus.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 评论发送成功 (status 1: 刷新列表)
 */
public class CommentSucEvent implements Serializable {

    private int status;

    public CommentSucEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
