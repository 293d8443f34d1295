/*
 * Binds a phone number to an account that signed in through a third-party platform. getInstance
 * puts the platform user's openid, name, avatar and platform name in arguments, and init reads
 * them back and creates a 61-second countdown. The code button checks only the phone number and
 * requests an SMS code; the submit button checks every field and posts the binding form, and a
 * reply whose message contains "成功" saves the session and profile in shared preferences, finishes
 * the activity with RESULT_OK and posts two login events. valid() also copies the trimmed field
 * text into Tel, mPassword and verifactionCode, which toRegthird reads, so it must run before each
 * submit.
 */
package listen.juyun.com.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.CommonUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneThirdFragment extends BaseFragment {
    private static final String TAG = "BindPhoneThirdFragment";
    @BindView(R.id.iv_bind_photo)
    ImageView iv_bind_photo;
    private String openid = "";
    private String username = "";
    private String avatar = "";
    private String fromplat = "";
    private String mPassword = "";
    /**
     * Rebuilt from scratch on each submit.
     */
    HashMap<String, String> params;
    SharedPreferences prefs;
    @BindView(R.id.PhoneNumber)
    EditText PhoneNumber;   // 电话输入框
    @BindView(R.id.post_code)
    EditText mCode;           // 验证码输入框
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.CodeTimeButton)
    TextView CodeTimeButton; // 验证码获取按钮
    private TimerCount TimeCount;    // 验证码计数器
    private String Tel;              // 电话输入框的字符串
    private String verifactionCode; // 验证码输入框的字符串

    /**
     * The bundle keys must match the ones init reads.
     */
    public static BindPhoneThirdFragment getInstance(String thirdusername, String thirdavatar, String openid, String fromplat) {
        BindPhoneThirdFragment bindPhoneThirdFragment = new BindPhoneThirdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("openid", openid);
        bundle.putString("username", thirdusername);
        bundle.putString("avatar", thirdavatar);
        bundle.putString("fromplat", fromplat);
        bindPhoneThirdFragment.setArguments(bundle);
        return bindPhoneThirdFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_bind_phone_layout;
    }

    @Override
    public void init() {
        // Only openid gets a default of ""; the other three are read without one.
        openid = getArguments().getString("openid", "");
        username = getArguments().getString("username");
        avatar = getArguments().getString("avatar");
        fromplat = getArguments().getString("fromplat");
        // 61 seconds in total, ticking each second; each tick shows the remaining whole seconds as
        // millisUntilFinished / 1000.
        TimeCount = new TimerCount(61000, 1000);
    }

    @Override
    public void initView() {
        // Chooses the badge icon by platform string; any other value keeps the layout's default
        // image.
        if (fromplat.equals("QQ")) {
            iv_bind_photo.setImageResource(R.mipmap.jushi_qq_popover);
        }
        if (fromplat.equals("wechat")) {
            iv_bind_photo.setImageResource(R.mipmap.jushi_weixin_popover);
        }
        if (fromplat.equals("weibo")) {
            iv_bind_photo.setImageResource(R.mipmap.jushi_weibo_popover);
        }
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.CodeTimeButton, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CodeTimeButton:
                // false checks only the phone number, since no password or code is needed to
                // request a code.
                if (valid(false)) {    // 电话号码格式正确
                    getCode();
                }
                break;
            case R.id.btn_submit:
                if (valid(true)) {
                    toRegthird();
                }
                break;
            default:
                break;
        }
    }

    // 获取验证码
    public void getCode() {
        // Reads the phone field directly; valid(false) has already checked its format.
        Utils.OkhttpGet().url(NetApi.URL_GET_CODE)
                .addParams("phone", PhoneNumber.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("网络异常，获取验证码失败");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtil.e(TAG, "获取验证码返回的数据:" + response);
                int errcode = Utils.getErrcode(response);
                // The server message is shown for every reply, while the countdown starts only
                // when errcode is nonzero.
                Toast.makeText(getActivity(), Utils.getErrMsg(response), Toast.LENGTH_SHORT).show();
                if (errcode != 0) {
                    if (CodeTimeButton != null)
                        CodeTimeButton.setEnabled(false);
                    // The button stays disabled until TimerCount.onFinish enables it again.
                    TimeCount.start();  // 计时器开启的场所
                }
            }
        });
    }

//     “完成“按钮的监听
    private void toRegthird() {
        // Every value here comes from the arguments or from the last valid(true) call.
        params = new HashMap<>();
        params.put("openid", openid);
        params.put("nick_name", username);
        params.put("avatar", avatar);
        params.put("phone", Tel);
        params.put("password", mPassword);
        params.put("code", verifactionCode);
        params.put("platform", fromplat);
        params.put("site", "53");
        Utils.OkhttpPost().url(NetApi.URL_BINDING_PHONE_THIRD).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("绑定失败");
            }

            @Override
            public void onResponse(String response, int i) {
                LoginResponse loginEntity = Utils.fromJson(response, LoginResponse.class);
                showToast(loginEntity.getMessage());
                // Success is judged by the message text containing "成功" (success), not by a status
                // code.
                if (loginEntity.getMessage().contains("成功")) {
                    SharePreUtil.saveString(mContext, "session_id", loginEntity.getResult().getSessionid());
                    SharePreUtil.saveBoolean(mContext, "login_state", true);
                    SharePreUtil.saveString(mContext, "username", loginEntity.getResult().getUsername());
                    SharePreUtil.saveString(mContext, "avatar", loginEntity.getResult().getPhoto());
                    // The result is set before finish so the caller receives RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    // Both events are still posted, because finish() does not stop the rest of
                    // this method from running.
                    EventBus.getDefault().post(new LoginEventBean("login_success"));
                    EventBus.getDefault().post(new LoginEventBean("bind_success"));
                }
            }
        });
    }

    /**
     * 计时器
     */
    public class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // The null checks keep ticks harmless when the button view is no longer bound.
            if (CodeTimeButton != null) {
                CodeTimeButton.setText("获取验证码");
                CodeTimeButton.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            if (CodeTimeButton != null) {
                CodeTimeButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }
        }
    }

    /**
     * 那些edittext是否有内容
     *
     * @param checkPassword 是否检查有没有输入密码和验证码
     */
    public boolean valid(boolean checkPassword) {
        // Writes the three fields as a side effect even when validation then fails.
        Tel = PhoneNumber.getText().toString().trim(); // 手机号
        mPassword = et_password.getText().toString().trim(); //密码
        verifactionCode = mCode.getText().toString().trim(); //验证码
        if (Tel.length() == 0) {
            Toast.makeText(getActivity(), "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CommonUtil.isMobileNO(Tel)) {
            Toast.makeText(getActivity(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The password and code are required only when checkPassword is true, that is, on submit.
        if (mPassword.length() == 0 && checkPassword) {
            Toast.makeText(getActivity(), "请设置您的密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (checkPassword && verifactionCode.length() == 0) {
            Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing begun in onResume under the same label, so each visible period is
        // counted once.
        StatService.onPageEnd(getActivity(), "绑定手机号");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "绑定手机号");
    }

}
