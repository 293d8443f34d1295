/*
 * Shows the signed-in user's VIP membership screen and carries a purchase from plan choice to
 * order confirmation. initData starts two independent HTTP calls: getPersonerData fills the header
 * through updateData, and getVIPlist fills the adapter and stores the agreement URL and expiry
 * date. Tapping a payment icon sets anctionID, and tapping a plan's open button stores comboId and
 * calls requestVipOrder, which posts the order and passes the returned pay params to paytoMovie.
 * WeChat orders go to a web activity whose result code 1 starts a status check. Alipay runs on a
 * worker thread and reports through mHandler. Both paths call getOrderStatus two seconds later
 * through orderHandler, and on success they reload the profile and the plans.
 */
package listen.juyun.com.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.adapter.MyVIPListAdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.PayInfoResult;
import listen.juyun.com.bean.ViptypeBean;
import listen.juyun.com.bean.event.AuthResult;
import listen.juyun.com.bean.event.PayResult;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemChildClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import tide.juyun.com.ui.activitys.SimpleNewsDetailActivity;

/**
 * Implements OnClickListener itself, so the back button, both payment icons and the service row
 * share one onClick.
 */
public class VIPmannagerActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerview;
    private RelativeLayout rl_back;
    private TextView title_name, tv_status;
    private TextView tv_username, tv_vip_money, tv_vip_money_month, tv_vip_money_quarter, tv_vip_money_year;
    private TextView tv_open_month, tv_open_quarter, tv_open_year, tv_open_baoyue;
    RoundedImageView riv_usericon;

    /**
     * Plans from the last plan-list response; getVIPlist replaces the whole list and gives it to
     * the adapter only when it is non-empty.
     */
    private List<ViptypeBean.ComboBean> mList;
    /**
     * Last parsed profile response; updateData reads its result, and it is set just before each
     * updateData call.
     */
    private LoginResponse personalInfoBean;
    private TextView tv_vipcontent;
    private MyLinearLayoutManager linearLayoutManager;
    private MyVIPListAdapter myAdapter;
    private ImageView iv_weixin, iv_zhifubao;
    /**
     * agreement is the URL opened by the service row, and date is the expiry text shown in
     * tv_vipcontent; both are filled from the plan-list response.
     */
    private String agreement = "", date = "";
    /**
     * comboId is the plan picked in the list and anctionID the payment channel; onClick sets the
     * channel to "4" or "5", and requestVipOrder refuses to order while it is empty.
     */
    private String comboId = "", anctionID = "";
    RelativeLayout ll_service;
    RelativeLayout rl_top;
    /**
     * Message.what codes that mHandler switches on; payByAli sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Order number from the last successful order request, sent as payorder when the status is
     * polled.
     */
    private String orderId = "";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_layout_vip_content;
    }

    @Override
    public void init() {
        Utils.setStatusTextColor(true, this);
        tv_status = (TextView) findViewById(R.id.tv_status);
        ViewGroup.LayoutParams param = tv_status.getLayoutParams();
        // Gives the placeholder view the status bar's height so the content below it is not
        // covered.
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        tv_status.setLayoutParams(param);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("我的VIP会员");
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_vip_money = (TextView) findViewById(R.id.tv_vip_money);
        tv_open_baoyue = (TextView) findViewById(R.id.tv_open_baoyue);
        tv_vipcontent = (TextView) findViewById(R.id.tv_title_content);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
        rl_back.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_zhifubao.setOnClickListener(this);
        ll_service = (RelativeLayout) findViewById(R.id.ll_service);
        ll_service.setOnClickListener(this);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);

        riv_usericon = (RoundedImageView) findViewById(R.id.riv_usericon);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        linearLayoutManager = new MyLinearLayoutManager(mContext);
        // Turns off scrolling in the plan list's layout manager.
        linearLayoutManager.setScrollEnabled(false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is built before any plans are loaded; getVIPlist later supplies them through
        // setNewData.
        myAdapter = new MyVIPListAdapter(mList);
        recyclerview.setAdapter(myAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both requests are asynchronous and independent, so their callbacks may arrive in either
        // order.
        getPersonerData();
        getVIPlist();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes back from the WeChat web activity started in payByWechat with
        // request code 0; the status poll then waits two seconds, the same delay used after an
        // Alipay success.
        if (resultCode == 1) {
            orderHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderStatus();
                }
            }, 2000);

        }
    }

    @Override
    public void initListener() {
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at the tapped position supplies the plan id, which is stored
                // whichever child view was tapped.
                ViptypeBean.ComboBean comboBean = (ViptypeBean.ComboBean) adapter.getItem(position);
                comboId = comboBean.getId();
                if (comboId != null) {
                    int viewId = view.getId();
                    // Only the plan's open button starts an order; other child clicks only record
                    // the plan.
                    if (viewId == R.id.tv_open_baoyue) {
                        requestVipOrder();
                    }
                }
            }
        });
    }

    /**
     * Posts an order for comboId over the chosen channel and passes a status-1 result to
     * paytoMovie. With no channel chosen it only shows a toast asking the user to pick one. A
     * reply whose status is not 1 is dropped silently. Because result is read before status is
     * checked, a reply without a result object, like malformed JSON or a network error, ends in
     * the order-failure toast.
     */
    private void requestVipOrder() {
        if (anctionID != null && !anctionID.equals("")) {
            HashMap<String, String> param = new HashMap<>();//参数
            param.put("action", anctionID);//4 微信 5 支付宝
            param.put("clienttype", "2");
            param.put("comboId", comboId);
            param.put("device", DeviceInfoUtils.getDeviceId(VIPmannagerActivity.this));
            param.put("site", "53");
            // The stored login token is sent as userId; an empty string is sent when none is
            // saved.
            param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
            param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
            param.put("requesttype", "1");
            ((PostFormBuilder) Utils.OkhttpPost()
                    .url(NetApi.USER_ORDER))
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("订单信息获取失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                int status = jsonObject.getInt("status");
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                if (status == 1) {
                                    PayInfoResult payResultBean = PayInfoResult.objectFromData(jsonObject1.toString());
                                    paytoMovie(payResultBean);
                                }
                            } catch (JSONException e) {
                                showToast("订单信息获取失败");
                            }

                        }
                    });
        } else {
            Utils.showToast(mContext, "请选择支付方式");
        }

    }

    /**
     * Stores the order number for later polling, then routes the pay params by anctionID; a null
     * result, or a channel other than "4" or "5", does nothing further.
     */
    private void paytoMovie(PayInfoResult payResultBean) {
        if (payResultBean != null) {

            String payParams = payResultBean.getPayparams();
            orderId = payResultBean.getOrder_no();
            if (anctionID.equals("4")) {
                payByWechat(payParams);
            } else if (anctionID.equals("5")) {
                payByAli(payParams);

            }
        }
    }

    /**
     * Sends the pay params as the url extra to PayOrderInfoWebActivity with request code 0;
     * onActivityResult polls the order status when it returns result code 1.
     */
    private void payByWechat(String orderInfo) {
        Intent intent = new Intent(mContext, PayOrderInfoWebActivity.class);
        intent.putExtra("url", orderInfo);
        intent.putExtra("productid", comboId);
        intent.putExtra("orderid", orderId);
        startActivityForResult(intent, 0);
    }

    /**
     * Hands the order to the Alipay SDK on a thread of its own and posts its result map to
     * mHandler as SDK_PAY_FLAG.
     */
    private void payByAli(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread rather than the main thread.
                Map<String, String> result = new PayTask(VIPmannagerActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler is created with the activity on the main thread, so handleMessage runs
                // there, where toasts and later UI work are allowed.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Fetches the profile and calls updateData whenever the JSON parses to a non-null object,
     * whatever its status; any exception, including one thrown inside updateData, is only logged.
     */
    private void getPersonerData() {
        Utils.OkhttpGet()//
                .url(NetApi.USER_IMFORMATION)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("", "个人界面数据:" + response);
                        try {
                            personalInfoBean = Utils.fromJson(response, LoginResponse.class);
                            if (personalInfoBean != null) {
                                if (personalInfoBean.getStatus() == 1) {
                                    updateData();
                                } else {
                                    updateData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Needs personalInfoBean to be set. An empty avatar falls back to the bundled logo. A value
     * containing "http" is loaded as it stands, and any other value gets the home URL as a prefix,
     * so "/img/a.jpg" loads NetApi.getHomeURL() + "/img/a.jpg".
     */
    private void updateData() {
        if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
            riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
        } else {
            if (personalInfoBean.getResult().getAvatar().contains("http")) {
                Utils.loadingImage(riv_usericon, personalInfoBean.getResult().getAvatar());
            } else {
                Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personalInfoBean.getResult().getAvatar());
            }
        }
        // Shows username and falls back to nick when it is empty; the shown name is also saved
        // under "username" in preferences.
        if (!TextUtils.isEmpty(personalInfoBean.getResult().getUsername())) {
            tv_username.setText(personalInfoBean.getResult().getUsername());
            SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getUsername());
        } else {
            tv_username.setText(personalInfoBean.getResult().getNick());
            SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getNick());
        }
    }

    /**
     * Posts for the plan list. On status 1 it replaces mList, the expiry date and the agreement
     * URL, then refreshes the header text and the adapter; parse failures are only logged.
     */
    private void getVIPlist() {
        Utils.OkhttpPost()//
                .url(NetApi.USER_VIP_COLUMN)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("", "个人界面数据:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                ViptypeBean viptypeBean = ViptypeBean.objectFromData(jsonObject1.toString());
                                if (viptypeBean != null) {
                                    mList = viptypeBean.getCombo();
                                    date = viptypeBean.getExpiredate();
                                    // The expiry line is visible only when a non-empty date came
                                    // back.
                                    if (date != null && !date.equals("")) {
                                        tv_vipcontent.setVisibility(View.VISIBLE);

                                    } else {
                                        tv_vipcontent.setVisibility(View.GONE);
                                    }
                                    agreement = viptypeBean.getAgreement();
                                    // A vip value of "0" shows the sign-up prompt; any other value
                                    // shows the date followed by the expiry suffix.
                                    if (viptypeBean.getVip().equals("0")) {
                                        tv_vipcontent.setText("开通VIP会员即可观看新片");
                                    } else {
                                        tv_vipcontent.setText(date + "到期");
                                    }
                                    // An empty or missing plan list leaves the adapter's earlier
                                    // items in place.
                                    if (mList != null && !mList.isEmpty()) {
                                        myAdapter.setNewData(mList);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The two payment icons act as a radio pair: choosing one sets anctionID and swaps the check
     * images on both.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_service) {
            Intent intent = new Intent(this, SimpleNewsDetailActivity.class);
            intent.putExtra("url", agreement);
            startActivity(intent);
        } else if (viewId == R.id.iv_zhifubao) {
            anctionID = "5";
            iv_zhifubao.setImageResource(R.mipmap.jushi_check_press);
            iv_weixin.setImageResource(R.mipmap.jushi_no_check);
        } else if (viewId == R.id.iv_weixin) {
            anctionID = "4";
            iv_weixin.setImageResource(R.mipmap.jushi_check_press);
            iv_zhifubao.setImageResource(R.mipmap.jushi_no_check);
        } else if (viewId == R.id.rl_back) {
            finish();
        }
    }


    /**
     * Receives SDK results that worker threads post under a message code and handles them on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 稍后向服务端查询订单状态
                        orderHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getOrderStatus();
                            }
                        }, 2000);
                    } else {
                        // Any status other than the success code shows a failure toast and does
                        // not poll the order.
                        Toast.makeText(VIPmannagerActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Handles an authorization result: the success toast needs both the status and the
                // result code to match, and the auth code is shown in either case.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(VIPmannagerActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(VIPmannagerActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Carries only the delayed status polls; onDestroy clears it along with mHandler.
     */
    private Handler orderHandler = new Handler() {
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending SDK results and delayed polls, so none of them runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        orderHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Asks the server about orderId and comboId. A status-1 reply with paystatus 2 counts as paid,
     * and profile and plans are then reloaded so the header shows the new state. Any other
     * paystatus, or a network error, shows the unfinished-payment toast; malformed JSON is only
     * logged.
     */
    private void getOrderStatus() {
        Utils.OkhttpGet().url(NetApi.USER_PAY_STATUS)
                .addParams("payorder", orderId)
                .addParams("productid", comboId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "支付未完成");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("", "个人界面数据:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                int paystatus = jsonObject1.getInt("paystatus");
                                if (paystatus == 2) {
                                    Utils.showToast(mContext, "支付成功");
                                    getPersonerData();
                                    getVIPlist();
                                } else {
                                    Utils.showToast(mContext, "支付未完成");

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }
}
