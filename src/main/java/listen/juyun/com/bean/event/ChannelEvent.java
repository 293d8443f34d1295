/*
 * Holds one msg string, taken from the constructor argument and replaceable through setMsg; the
 * class is Serializable, so it can be stored whole.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * channe_name修改
 */

public class ChannelEvent implements Serializable {

    private String msg;

    public ChannelEvent(String success) {
        this.msg = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
