/*
 * Lets the user submit an exchange code to NetApi.LISTEN_CODE_EXCHANGE and handles the JSON reply.
 * initView prepares the title bar and ties taps on the submit text to exchangeCode, which checks
 * the input, sends the request and, on success, posts and saves the returned expiry date before
 * closing.
 */
package listen.juyun.com.listen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import tide.juyun.com.listenjuxian.ToastUtils;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CodeExchangeActivity extends BaseActivity {
    private RelativeLayout rl_back;
    private EditText et_code;
    private TextView status_view, titleView;
    private TextView tv_code;
    private String code;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_code_exchange;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        status_view = (TextView) findViewById(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        // Gives the spacer view the status bar's height; setting the params back is what makes the
        // new height take effect.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        status_view.setLayoutParams(layoutParams);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // Shown here explicitly, whatever visibility the layout gives it.
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView)findViewById(R.id.title_name);
        titleView.setText("使用兑换码");
        et_code = (EditText) findViewById(R.id.et_code);
        tv_code = (TextView) findViewById(R.id.tv_code_exchange);
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeCode();
            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public void initListener() {

    }

    private void exchangeCode() {
        code = et_code.getText().toString();
        // Input that CommonUtils.isNull rejects gets a toast, and no request is sent.
        if (CommonUtils.isNull(code)) {
            ToastUtils.show("请输入兑换码");
        } else {
            Utils.OkhttpGet().url(NetApi.LISTEN_CODE_EXCHANGE).addParams("code", code).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network failures show a generic toast and leave the screen open for another
                    // try.
                    Utils.showToast(mContext, "网络数据出错，请稍后再试");
                }

                @Override
                public void onResponse(String response, int i) {
                    try {
                        // message is read before status, so even a successful reply without a
                        // "message" key throws; any JSONException is only printed, and the user
                        // sees no feedback.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String message = jsonObject.getString("message");
                        int status = jsonObject.getInt("status");
                        // Only status 200 counts as success; any other value shows the server's
                        // message and keeps the screen open.
                        if (status == 200) {
                            String expire_date = jsonObject.getString("expire_date");
                            //到期时间
                            EventBus.getDefault().post(expire_date);
                            // The date was posted as a plain String event, so only subscribers
                            // taking a String receive it; it is then stored under the "code" key
                            // before the screen closes.
                            SharePreUtil.saveString(mContext, "code", expire_date);
                            CodeExchangeActivity.this.finish();
                        } else {
                            Utils.showToast(mContext, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
