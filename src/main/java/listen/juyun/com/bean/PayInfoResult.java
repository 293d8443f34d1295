/*
 * Parses an order reply with Gson into an order number and a payparams string that is handed on as
 * is and not read here.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;

/**
 * 下单结果: 订单号和交给支付 SDK 的参数
 */
public class PayInfoResult {

    private String order_no;
    private String payparams;

    public String getOrder_no() {
        return order_no;
    }

    public String getPayparams() {
        return payparams;
    }

    public static PayInfoResult objectFromData(String str) {
        return new Gson().fromJson(str, PayInfoResult.class);
    }
}
