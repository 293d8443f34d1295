/*
 * Keeps an int status given to the constructor with no getter; outside code can test only the
 * class.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 关注话题改变
 */
public class FocusTopicEvent implements Serializable {

    private int status;

    public FocusTopicEvent(int status) {
        this.status = status;
    }
}
