/*
 * Carries a message string and an optional session id. The no-argument and one-argument
 * constructors leave sessionid null, and the no-argument one leaves mMsg null too.
 */
package listen.juyun.com.bean.event;

/**
 * 登陆跟更新的view交互
 */

public class LoginEventBean {
    private String mMsg ;
    private String sessionid ;

    /**
     * setmMsg/getmMsg and setMsg/getMsg read and write the same mMsg field, so either pair can be
     * used.
     */
    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getmMsg() {
        return mMsg;
    }

    public String getSessionid() {
        return sessionid;
    }

    public LoginEventBean(String msg) {
        mMsg = msg;
    }

    public LoginEventBean() {
    }

    @Override
    public String toString() {
        return "LoginEventBean{" +
                "mMsg='" + mMsg + '\'' +
                ", sessionid='" + sessionid + '\'' +
                '}';
    }

    /**
     * Takes the message first and the session id second, although the body assigns them in reverse
     * order.
     */
    public LoginEventBean(String login_success, String sessionid) {
        this.sessionid = sessionid;
        this.mMsg = login_success;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
