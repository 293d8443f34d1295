/*
 * Wraps a single msg string: the constructor argument becomes msg, and setMsg overwrites it later
 * if needed. Being Serializable, it can be written out whole.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 更换手机号 (发送验证验证码)
 */

public class BindPhoneEvent implements Serializable {

    private String msg;

    public BindPhoneEvent(String success) {
        this.msg = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
