/*
 * Activity that receives WeChat SDK results, both at creation and on later intents, and turns a
 * pay response into a toast plus a status callback: "1" for success, "0" for cancelled, "2" for
 * failed. The order number sent with it defaults to "0". The activity finishes after every
 * response, whether it is a pay response or not.
 */
package calberia.app.zstj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import tide.juyun.com.utils.Utils;
import torbeto.torbeto.parentsapp.wxapi.WXEntryImpl;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, because the running activity
        // may be reused for later results.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i(TAG, "onPayFinish, errCode = " + resp.errCode);

        // 5: WeChat pay response
        if (resp.getType() == 5) {
            String orderNum = "0";
            // The order number comes from the PayResp extData. A value that CommonUtils.isNull
            // rejects, or any exception such as a failed cast, falls back to "0".
            try {
                orderNum = ((PayResp) resp).extData;
                LogUtil.i(TAG,"orderId->"+orderNum);
                if (CommonUtils.isNull(orderNum)) {
                    orderNum = "0";
                    LogUtil.i(TAG,"orderId是空的，设置默认值");
                }
            } catch (Exception e) {
                orderNum = "0";
            }

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    LogUtil.i(TAG,"微信支付成功回调 orderId->"+orderNum);
                    Toast.makeText(this, "微信支付成功!", Toast.LENGTH_SHORT).show();
                    WXEntryImpl.getInstance().sendWxPayInfo(orderNum, "1");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(Utils.getContext(), "已取消微信支付", Toast.LENGTH_SHORT).show();
                    WXEntryImpl.getInstance().sendWxPayInfo(orderNum, "0");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "微信支付失败!", Toast.LENGTH_SHORT).show();
                    WXEntryImpl.getInstance().sendWxPayInfo(orderNum, "2");
                    break;
                // Other error codes show no toast and notify no listener, but the activity still
                // finishes below.
                default:
                    break;
            }
        }
        finish();
    }

}
