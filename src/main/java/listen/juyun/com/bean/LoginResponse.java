/*
 * Gives read-only access to a reply's status code, message and user. The user type extends
 * LoginEntity and adds seven string fields, so counts such as total_collect arrive as text and
 * must be parsed before any arithmetic.
 */
package listen.juyun.com.bean;

/**
 * 登录/个人信息接口的返回: status 1 为成功, 用户信息在 result
 */
public class LoginResponse {

    /**
     * An int here, while NewthingBeanxResult keeps its status as text.
     */
    private int status;
    private String message;
    /**
     * Left null when the reply has no result object, so check it before reading the user.
     */
    private UserBean result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getResult() {
        return result;
    }

    /**
     * 用户信息, 另带 "我的" 页的计数和审核状态
     */
    public static class UserBean extends LoginEntity {
        private String total_collect;
        private String total_history;
        private String total_push;
        private String total_message;
        private String mediaIdState;
        private String avatar_status;
        private String nickname_status;

        public String getTotal_collect() {
            return total_collect;
        }

        public String getTotal_history() {
            return total_history;
        }

        public String getTotal_push() {
            return total_push;
        }

        public String getTotal_message() {
            return total_message;
        }

        public String getMediaIdState() {
            return mediaIdState;
        }

        public String getAvatar_status() {
            return avatar_status;
        }

        public String getNickname_status() {
            return nickname_status;
        }
    }
}
