/*
 * Read-only popularity count; number is kept as text, not as an int.
 */
package tide.juyun.com.bean;

/**
 * 人气 (粉丝数): status 200 为成功
 */
public class FansCountBean {

    private int status;
    private String number;

    public int getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }
}
