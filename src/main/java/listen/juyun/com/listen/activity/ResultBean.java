/*
 * Fields message, status and msg of a serializable server response.
 */
package listen.juyun.com.listen.activity;

import java.io.Serializable;

/**
 * 返回数据
 */
public class ResultBean implements Serializable {
    public String message;
    public int status;
    public String msg;
}
