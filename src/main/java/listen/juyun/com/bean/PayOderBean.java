/*
 * Describes one order line; arrayPayOderBeanFromData parses a whole JSON array of them in one
 * call.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单条目 (paystatus 0 未支付, 1 已支付)
 */
public class PayOderBean {

    private String productid;
    private String product;
    private String productname;
    private String reservetime;
    private String price;
    /**
     * An int, while price and reservetime stay the text the data gives.
     */
    private int paystatus;

    public String getProductid() {
        return productid;
    }

    public String getProduct() {
        return product;
    }

    public String getProductname() {
        return productname;
    }

    public String getReservetime() {
        return reservetime;
    }

    public String getPrice() {
        return price;
    }

    public int getPaystatus() {
        return paystatus;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type past erasure, so Gson builds
     * PayOderBean objects rather than maps.
     */
    public static List<PayOderBean> arrayPayOderBeanFromData(String str) {
        return new Gson().fromJson(str, new TypeToken<ArrayList<PayOderBean>>() {
        }.getType());
    }
}
