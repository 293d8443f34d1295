/*
 * Holds a single msg string, set when the event is built and changeable with setMsg; it is
 * Serializable, so it can be written out whole.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 评论和点赞的事件总线
 */

public class MessageEvent implements Serializable {

    private String msg;

    public MessageEvent(String success) {
        this.msg = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
