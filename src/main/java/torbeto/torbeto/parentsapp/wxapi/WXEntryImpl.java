/*
 * A lazily created singleton that holds one WXPayListener. sendWxPayInfo forwards a status and a
 * message to it and drops the call when no listener is set.
 */
package torbeto.torbeto.parentsapp.wxapi;

import listen.juyun.com.interfaces.WXPayListener;

public class WXEntryImpl {
    private static WXEntryImpl instance = null;
    private WXPayListener wxPayListener ;
    /**
     * A later call replaces the earlier listener.
     */
    public void setOnWXPayListener(WXPayListener payListener) {
        this.wxPayListener = payListener;
    }
    private WXEntryImpl() {

    }

    public static WXEntryImpl getInstance()
    {
        if(instance == null)
        {
            instance = new WXEntryImpl();
        }
        return instance;
    }

    public void sendWxPayInfo(String status,String msg){
        if (wxPayListener!=null){
            wxPayListener.onWXPaySuccess(status,msg);
        }
    }
}
