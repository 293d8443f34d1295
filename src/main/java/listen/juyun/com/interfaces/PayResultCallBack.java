/*
 * Two callbacks without arguments, one for a successful payment, one for failure.
 */
package listen.juyun.com.interfaces;

public interface PayResultCallBack {
    void onPaySuccess();//成功

    void onPayFailure();//失败
}
