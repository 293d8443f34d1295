/*
 * Shows the user's VIP membership screen. When the view is built it checks the login state: a
 * logged-in user's profile is fetched from the server with the stored session id, and a logged-out
 * user is sent to the login screen. A successful fetch fills in the avatar, nickname, price and
 * VIP badge, stores the vip flag in shared preferences, and keeps payUrl and uid for the payment
 * clicks. onResume re-runs initView on every resume after the first, so the screen refreshes after
 * the user returns from login or payment.
 */
package listen.juyun.com.listen.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.PayUrlWebActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVIPActivity extends BaseActivity implements View.OnClickListener {
    private RoundedImageView headviewicon;
    private TextView status_View;
    private RelativeLayout rl_back, rl_myvip, rl_vip_sign, rl_kaitong;
    private TextView tv_nick, tv_price, tv_showvip;
    private ImageView iv_sign, iv_vip_sign;
    private Button vip_open;

    private String avatar = "";  //头像
    private TextView tv_date;
    private String date;
    private String payUrl;
    /**
     * Filled only by a successful profile fetch; until then price and uid stay 0 and payUrl stays
     * null.
     */
    private int price;
    private int uid;
    private boolean login_state;
    /**
     * False until the first onResume, which lets onResume tell the resume that follows onCreate
     * apart from later ones.
     */
    private boolean resumed;
    String nick;
    String userID;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_my_vip;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        headviewicon = (RoundedImageView) findViewById(R.id.headviewicon);
        status_View = (TextView) findViewById(R.id.status_view);
        // Turns the status_view into a spacer exactly as tall as the system status bar, so the
        // content below it starts under the bar.
        ViewGroup.LayoutParams param = status_View.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        status_View.setLayoutParams(param);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_myvip = (RelativeLayout) findViewById(R.id.rl_myvip);
        rl_back.setVisibility(View.VISIBLE);

        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ((TextView) findViewById(R.id.title_name)).setText("我的VIP");

        rl_vip_sign = (RelativeLayout) findViewById(R.id.rl_vip_sign);
        rl_kaitong = (RelativeLayout) findViewById(R.id.rl_kaitong);
        // These listeners are set here rather than in initListener, so every re-run of initView
        // from onResume sets them again on the newly found views.
        rl_vip_sign.setOnClickListener(this);
        rl_kaitong.setOnClickListener(this);

        iv_sign = (ImageView) findViewById(R.id.iv_selter);
        vip_open = (Button) findViewById(R.id.bt_open_vip);
        vip_open.setOnClickListener(this);
        tv_showvip = (TextView) findViewById(R.id.tv_showvip);
        tv_date = (TextView) findViewById(R.id.vip_date);
        iv_vip_sign = (ImageView) findViewById(R.id.iv_vip_sign);

        // A logged-out user sees "未登录" in the nickname slot right away, before the redirect to the
        // login screen below.
        if(!Utils.getLoginStatus()){
            tv_nick.setText("未登录");
            tv_nick.setVisibility(View.VISIBLE);
        }

        // The login state is read when the view is built, and again on each later resume through
        // initView, so coming back from the login screen can trigger the profile fetch.
        login_state = Utils.getLoginStatus();
        if (login_state) {
            //人登录了
            getPersonerData();
        } else {
            //人没有登录
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        }

    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        rl_back.setOnClickListener(this);
        rl_myvip.setOnClickListener(this);
    }

    private void getPersonerData() {
        // The request runs asynchronously, and its callback updates the views, so the screen first
        // shows whatever the layout holds until the response arrives.
        Utils.OkhttpGet()
                .url(NetApi.USER_IMFORMATION)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络异常，获取个人数据失败");
                        Log.e("MyVIPActivity", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(Tag, "个人界面数据:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any status other than 200 is ignored silently, and the views keep
                            // their previous contents.
                            if (jsonObject.getInt("status") == 200) {
                                JSONObject result = jsonObject.getJSONObject("result");

                                int vip = result.getInt("vip");
                                // The vip flag is saved before the other keys are read. If a later
                                // getString or getInt throws because a key is missing, the flag is
                                // still stored while the nickname and price stay unchanged.
                                SharePreUtil.saveInt(MyVIPActivity.this, "vip", vip);
                                nick = result.getString("nick");
                                userID = result.getString("phone");
                                payUrl = result.getString("payUrl");
                                price = result.getInt("price");
                                uid = result.getInt("uid");

                                if (avatar.equals("") && avatar.isEmpty()) {
                                    avatar = SharePreUtil.getString(MyVIPActivity.this, "avatar", "");
                                } else {
                                    avatar = result.getString("avatar");
                                }

                                // If the avatar is empty or fails to load, the default user icon
                                // is shown. Glide refuses a load for a destroyed activity.
                                if (!isDestroyed()) {
                                    Glide.with(MyVIPActivity.this)
                                            .load(avatar)
                                            .asBitmap()
                                            .error(R.mipmap.jushi_defalut_usericon)
                                            .into(headviewicon);
                                }

                                tv_nick.setText(nick);
                                // The price is an integer from the server and is shown with a
                                // fixed ".00" suffix, so 30 becomes "¥30.00".
                                tv_price.setText("¥" + price + ".00");
                                // Only the value 1 counts as an active membership; any other value
                                // shows the not-opened badge and grey text.
                                if (vip == 1) {
                                    iv_vip_sign.setImageResource(R.mipmap.jushi_vip_yes);
                                    tv_showvip.setText("已开通VIP");
                                    tv_showvip.setTextColor(getResources().getColor(R.color.jushi_vip_bg_color));
                                    if (CommonUtils.isNull(date)) {
                                        tv_date.setText("");
                                    } else {
                                        tv_date.setText("VIP到期时间：" + date);
                                    }
                                } else {
                                    iv_vip_sign.setImageResource(R.mipmap.jushi_vip_no);
                                    tv_showvip.setText("未开通VIP");
                                    tv_showvip.setTextColor(getResources().getColor(R.color.jushi_default_text2));
                                }
                                // The VIP row stays hidden until a fetch succeeds, so a failed or
                                // non-200 response leaves it invisible.
                                rl_vip_sign.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, and any views already updated by
                            // this response keep their new values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_myvip) {
            // Opens the code exchange screen; it needs no data from the profile fetch.
            Intent intent = new Intent(mContext, CodeExchangeActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_kaitong) {
            // The rl_kaitong row and the bt_open_vip button start the same payment page with the
            // same extras. The uid is passed as a string, so a uid of 1234 becomes "1234". If no
            // fetch has succeeded yet, payUrl is null and uid is "0".
            Intent intent1 = new Intent(mContext,PayUrlWebActivity.class);
            intent1.putExtra("payUrl",payUrl);
            intent1.putExtra("uid",""+uid);
            startActivity(intent1);
        } else if (id == R.id.bt_open_vip) {
            Intent intent2 = new Intent(mContext,PayUrlWebActivity.class);
            intent2.putExtra("payUrl",payUrl);
            intent2.putExtra("uid",""+uid);
            startActivity(intent2);
        }

    }

    @Override
    protected void onResume() {
        // onCreate has already run initView for the first resume. Each later resume runs it again,
        // so views are re-bound and the profile is fetched again; a user who comes back from the
        // login screen still logged out leaves this screen instead of being sent there again.
        if (!resumed) {
            resumed = true;
        } else if (login_state || Utils.getLoginStatus()) {
            initView();
        } else {
            finish();
        }
        // super.onResume is called after the refresh decision, so when finish has been requested
        // the activity still completes its resume before it closes.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
