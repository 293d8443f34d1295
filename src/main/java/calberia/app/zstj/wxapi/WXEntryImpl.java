/*
 * Lazily created singleton that holds one WXPayListener and forwards an order number and status
 * string to it. Results sent before any listener is set are dropped silently.
 */
package calberia.app.zstj.wxapi;

import listen.juyun.com.interfaces.WXPayListener;

public class WXEntryImpl {
    private static WXEntryImpl instance = null;
    private WXPayListener wxPayListener;

    /**
     * Replaces any earlier listener, so only the most recently set one receives results.
     */
    public void setOnWXPayListener(WXPayListener wxPayListener){
        this.wxPayListener = wxPayListener;
    }

    private  WXEntryImpl(){};

    public static WXEntryImpl getInstance(){
        if (instance == null){
            instance = new WXEntryImpl();
        }
        return  instance;
    }

    public void sendWxPayInfo(String orderNum,String status){
        if(wxPayListener != null){
            wxPayListener.onWXPaySuccess(orderNum,status);
        }
    }
}
