/*
 * Holds an upload reply: an int status, message text and the UploadEntity for the file, which is
 * null when absent.
 */
package listen.juyun.com.bean;

/**
 * 上传文件的返回: status 1 为成功, result 为服务器上的文件
 */
public class Response {

    private int status;
    private String message;
    private UploadEntity result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UploadEntity getResult() {
        return result;
    }
}
