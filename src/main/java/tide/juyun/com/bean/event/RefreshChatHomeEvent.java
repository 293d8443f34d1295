/*
 * Carries an int status with the refresh request; Serializable, with only a primitive field.
 */
package tide.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 评论列表刷新
 */
public class RefreshChatHomeEvent implements Serializable {

    private int status;

    public RefreshChatHomeEvent(int status) {
        this.status = status;
    }
}
