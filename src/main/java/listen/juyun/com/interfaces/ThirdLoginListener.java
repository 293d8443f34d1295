/*
 * Two third-party login callbacks: the QQ one passes user id, token, union id and nickname, and
 * the WeChat one adds an open id.
 */
package listen.juyun.com.interfaces;

public interface ThirdLoginListener {
    /**
     * qq第三方登录获取用户信息接口回调
     */
    void onComplete(String userId, String accessToken, String unionId, String nickname);

    /**
     * 微信第三方登陆
     */
    void onCompleteWX(String userId, String accessToken, String unionId, String nickname,
                      String openId);
}
