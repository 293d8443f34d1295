/*
 * Declares one callback that receives two transaction strings and returns nothing.
 */
package listen.juyun.com.listener;

public interface WXPayListener {
    void onWXPaySuccess(String transaction, String wechatTransaction);
}
