/*
 * Base reply fields: numeric status and two text messages, message and msg.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {
    public int status;
    public String message;
    public String msg;
}
