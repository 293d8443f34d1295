/*
 * Holds an int status that has no getter, so outside code can only use the event's class.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 关注状态改变 (关注列表刷新)
 */
public class FocusFriendLeftEvent implements Serializable {

    private int status;

    public FocusFriendLeftEvent(int status) {
        this.status = status;
    }
}
