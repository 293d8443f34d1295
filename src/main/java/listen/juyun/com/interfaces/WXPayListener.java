package listen.juyun.com.interfaces;

/**
 * 微信支付的回调
 */
public interface WXPayListener {
    /**
     * 成功之后回调 tradeNo:订单号 prepayId
     */
    void onWXPaySuccess(String tradeNo, String prepayId);
}
