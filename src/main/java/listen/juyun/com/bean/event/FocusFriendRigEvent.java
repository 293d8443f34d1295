/*
 * Built with an int status that nothing can read back; only the class itself tells receivers
 * anything.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 关注状态改变 (粉丝列表刷新)
 */
public class FocusFriendRigEvent implements Serializable {

    private int status;

    public FocusFriendRigEvent(int status) {
        this.status = status;
    }
}
