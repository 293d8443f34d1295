/*
 * Carries one int status, given at construction and replaceable by setStatus. Its values are
 * chosen by the code that creates it.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 发帖的事件总线
 * 传递状态
 */

public class PublishTopicEvent implements Serializable {

    private int status;

    public PublishTopicEvent(int mStatus) {
        this.status = mStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getStatus() {
        return status;
    }
}
