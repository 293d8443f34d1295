/*
 * Binds a phone number to the stored session through an SMS verification code. Views arrive
 * through ButterKnife bindings, and initListener watches the phone and code fields to enable the
 * submit button. onClick sends the code text to getCode and the submit button to toRegthird, each
 * only after valid has copied the field texts into Tel and verifactionCode. getCode signs the
 * phone number, requests a code and may start the TimerCount that init creates, which relabels the
 * code text every second. toRegthird posts session, phone, code and site, and when the reply
 * message contains "成功" it stores the phone and posts a LoginEventBean on EventBus.
 */
package tide.juyun.com.ui.fragment;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.utils.CommonUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;
import tide.juyun.com.utils.getSmsCode;

import calberia.app.zstj.R;

/**
 * 描述: 绑定手机号的界面
 */
public class BindPhoneNewFragment extends BaseFragment {


    private static final String TAG = "BindPhoneNewFragment";


    private String openid = "";
    private String username = "";
    private String avatar = "";
    private String fromplat = "";

    /**
     * Last trimmed phone text, written by valid and validateChangeState and read by toRegthird, so
     * the click path must run valid before submitting.
     */
    private String Tel;
    private String verifactionCode;

    /**
     * Created in init; getCode's response handler calls start on it, so init must have run first.
     */
    private TimerCount TimeCount;
    @BindView(listen.juyun.com.R.id.phone)
    EditText PhoneNumber;
    @BindView(R.id.code_edit)
    EditText mCode;
    @BindView(R.id.new_phone)
    EditText new_phone;
    @BindView(R.id.code_tv)
    TextView CodeTimeButton;
    @BindView(R.id.regButton)
    Button regButton;


    public static BindPhoneNewFragment getInstance() {
        BindPhoneNewFragment bindPhoneThirdFragment = new BindPhoneNewFragment();
        return bindPhoneThirdFragment;

    }


    @Override
    public int setLayoutId() {

        return R.layout.bind_phone_new_layout;
    }


    /**
     * 初始化控件
     */
    @Override
    public void initView() {

    }

    @OnClick({R.id.code_tv, R.id.regButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_tv:
                // Requesting a code checks only the phone; submitting also requires a non-empty
                // code.
                if (valid(false)) {
                    getCode();
                }

                break;
            case R.id.regButton:
                if (valid(true)) {


                    toRegthird();
                }

                break;
        }


    }

    /**
     * 获取验证码
     */
    public void getCode() {

        String sign = "";
        try {
            // On UnsupportedEncodingException the token stays empty and the request is still sent.
            sign = getSmsCode.getCode(PhoneNumber.getText().toString().trim());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Utils.OkhttpGet().url(NetApi.URL_GET_CODE).addParams("phone", PhoneNumber.getText().toString().trim()).addParams("token", sign).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("网络异常，获取验证码失败");

            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(TAG, "获取验证码返回的数据:" + response);
                try {

                    // The server message is shown whatever the result, and the countdown starts
                    // only when errcode is non-zero; any parse exception is swallowed.
                    int errcode = Utils.getErrcode(response);
                    Toast.makeText(getActivity(), Utils.getErrMsg(response), Toast.LENGTH_SHORT).show();
                    if (errcode != 0) {
                        // The view may already have been set to null by unbind when a late
                        // response arrives.
                        if (CodeTimeButton != null) {
                            CodeTimeButton.setEnabled(false);
                        }
                        TimeCount.start();
                    }


                } catch (Exception e) {

                }


            }


        });


    }

    HashMap<String, Object> param1;

    /**
     * 绑定手机号码
     */
    private void toRegthird() {

        // A fresh map is built for each submit, so no values carry over from an earlier attempt.
        param1 = new HashMap();//创建添加参数
        // Reads the session saved under "session_id", or an empty string if none is saved.
        param1.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param1.put("phone", Tel);//手机用户手机号
        param1.put("code", verifactionCode);//手机验证码
        param1.put("site", String.valueOf("112"));//站点ID
        Utils.OkhttpPost().url(NetApi.BIND_PHONE).params(param1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("绑定失败");

            }

            @Override
            public void onResponse(Call call, String response) {
                LoginResponse loginEntity = null;
                try {
                    // A parse failure leaves loginEntity null, which the check below turns into
                    // the failure toast.
                    loginEntity = Utils.fromJson(response, LoginResponse.class);
                } catch (Exception e) {
                    LogUtil.e(TAG, "绑定手机号返回的数据无法解析:" + response);
                }
                if (loginEntity == null || loginEntity.getMessage() == null) {
                    showToast("绑定失败");
                    return;
                }
                showToast(loginEntity.getMessage(), false, "绑定失败");
                // Success is judged by the message text containing "成功", not by a status field;
                // other screens learn of it through the "bind_success" event.
                if (loginEntity.getMessage().contains("成功")) {
                    SharePreUtil.saveString(mContext, "userphone", Tel);
                    EventBus.getDefault().post(new LoginEventBean("bind_success"));
                }


            }
        });


    }

    /**
     * 验证输入的有效性
     */
    public boolean valid(boolean isCode) {

        // Has the side effect of refreshing Tel and verifactionCode, which toRegthird then sends.
        Tel = PhoneNumber.getText().toString().trim();
        verifactionCode = mCode.getText().toString().trim();
        if (Tel.length() == 0) {
            Toast.makeText(getActivity(), "请输入您的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Runs only after the empty check, so an empty field gets the "enter your phone" message
        // rather than the format message.
        if (!CommonUtil.isMobileNO(Tel)) {

            Toast.makeText(getActivity(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isCode) {//提交时才校验验证码
            if (verifactionCode.length() == 0) {
                Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;

    }

    /**
     * 定时器的控制
     */
    public class TimerCount extends CountDownTimer {
        /**
         * Relabels CodeTimeButton on each tick and re-enables it when finished; the duration and
         * interval come from init.
         */
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            if (CodeTimeButton != null) {
                CodeTimeButton.setText("获取验证码");
                CodeTimeButton.setEnabled(true);
            }


        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (CodeTimeButton != null) {
                // In the last second, the label switches back to the request text before onFinish
                // runs.
                if (millisUntilFinished >= 1 * 1000) {
                    // The cast binds before the division; a tick with 5400 ms left gives 5400/1000
                    // = 5, minus 1 = 4, shown as "4秒后重新获取".
                    CodeTimeButton.setText((int) millisUntilFinished / 1000 - 1 + "秒后重新获取");
                } else {
                    CodeTimeButton.setText("获取验证码");
                }

            }

        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void init() {

        // 61 seconds in total with one tick per second.
        TimeCount = new TimerCount(61000, 1000);


    }

    /**
     * 判断是否可以启用确定（下一步）按钮
     */
    private boolean validateChangeState(boolean ispasswordIsChanged) {
        // The watchers call this with false, so the button only needs an 11-character phone text
        // and a non-empty code; passing true checks new_phone instead of the code.
        Tel = PhoneNumber.getText().toString().trim();
        mNewPhone = new_phone.getText().toString().trim();
        verifactionCode = mCode.getText().toString().trim();
        // Only the length is checked here; the stricter isMobileNO test runs in valid at submit
        // time.
        if ("".equals(Tel) || Tel.length() != 11) {
            return false;
        }
        if (ispasswordIsChanged) {
            if ("".equals(mNewPhone)) {
                return false;
            }
        } else {
            if ("".equals(verifactionCode)) {
                return false;
            }
        }
        return true;
    }

    private String mNewPhone;

    @Override
    public void initListener() {

        // Both watchers re-evaluate on every edit, so the button state always follows the current
        // contents of both fields.
        PhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (validateChangeState(false)) {//如果满足输入规则就点亮按钮，否则变灰
                    regButton.setEnabled(true);
                    regButton.setSelected(true);
                } else {
                    regButton.setEnabled(false);
                    regButton.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (validateChangeState(false)) {//如果满足输入规则就点亮按钮，否则变灰
                    regButton.setEnabled(true);
                    regButton.setSelected(true);
                } else {
                    regButton.setEnabled(false);
                    regButton.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }
    SharedPreferences prefs;
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so StatService can pair the start and
        // end of each visit.
        StatService.onPageEnd(getActivity(), "绑定手机号");

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "绑定手机号");

    }


}
