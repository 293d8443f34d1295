/*
 * Phone-number registration screen that works by SMS code: the user requests a code, types it,
 * accepts the terms and submits, which posts the number and code to the login endpoint. Two text
 * watchers and the terms checkbox recompute the register button's state through
 * validateChangeState, which also copies the trimmed fields into sPhone and mCode. A code request
 * may start a 61-second TimeCount that disables and relabels the code link until it finishes. A
 * response with errcode 1 stores the session data in shared preferences, posts RegisterEvent and
 * LoginEventBean on EventBus, and closes the host activity.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.RegisterEvent;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.utils.GetSmsCode;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RegisterNewFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "RegisterNewFragment";

    EditText phonecode_phone_edit;
    EditText phonecode_code_edit;
    CheckedTextView have_read_chk;
    TextView phonecode_code_tv;
    Button register_btn;

    /**
     * Filled from the inputs by checkPhone, validate and validateChangeState; loginService sends
     * whatever these hold at call time, which is why validate runs just before it.
     */
    private String sPhone = "";
    private String mCode = "";

    //倒计时
    private TimeCount mTimer;

    public static RegisterNewFragment getInstance() {
        return new RegisterNewFragment();
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_registernew;
    }

    @Override
    public void init() {
        // 61000 ms in total with a tick every 1000 ms; the extra second lets the first tick's
        // label read 60 after the minus-one in onTick.
        mTimer = new TimeCount(61000, 1000);
    }

    @Override
    public void initView() {
        // Views are looked up by hand here; every click target, including the agreement link and
        // both close icons, is routed to onClick.
        phonecode_phone_edit = (EditText) rootView.findViewById(R.id.phonecode_phone_edit);
        phonecode_code_edit = (EditText) rootView.findViewById(R.id.phonecode_code_edit);
        have_read_chk = (CheckedTextView) rootView.findViewById(R.id.have_read_chk);
        phonecode_code_tv = (TextView) rootView.findViewById(R.id.phonecode_code_tv);
        register_btn = (Button) rootView.findViewById(R.id.register_btn);
        phonecode_code_tv.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        have_read_chk.setOnClickListener(this);
        rootView.findViewById(R.id.role_tv).setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //监听手机输入框状态,改变注册按钮状态
        phonecode_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机号+验证码+协议选择
                if (validateChangeState()) {
                    // Enabled and selected always change together, so the button's look matches
                    // whether it can be pressed.
                    register_btn.setEnabled(true);
                    register_btn.setSelected(true);
                } else {
                    register_btn.setEnabled(false);
                    register_btn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //监听验证码输入框状态,改变注册按钮状态
        phonecode_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机号+验证码+协议选择
                if (validateChangeState()) {
                    // Same rule as the phone watcher, so editing either field re-checks number,
                    // code and terms together.
                    register_btn.setEnabled(true);
                    register_btn.setSelected(true);
                } else {
                    register_btn.setEnabled(false);
                    register_btn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phonecode_code_tv:
                // checkPhone returns null after a toast when the number is empty or not 11
                // characters; TextUtils.isEmpty treats null as empty, so no request is sent then.
                sPhone = checkPhone();
                if (!TextUtils.isEmpty(sPhone)) {
                    getCode();
                }
                break;
            case R.id.register_btn:
                //注册按钮
                if (validate()) {
                    // Focus is cleared before sending; validate has just refreshed sPhone and
                    // mCode, which loginService reads.
                    phonecode_code_edit.clearFocus();
                    phonecode_phone_edit.clearFocus();
                    loginService();
                }
                break;
            case R.id.role_tv:
                //用户注册协议
                Intent gradeIntent = new Intent(mContext, CommonWebActivity.class);
                gradeIntent.putExtra("url", NetApi.USER_REGISTER_PROTOCAL);
                startActivity(gradeIntent);
                break;
            //我已经阅读并同意选择框
            case R.id.have_read_chk:
                // CheckedTextView does not change its own checked state when clicked, so it is
                // toggled here before being read.
                have_read_chk.toggle();
                // Unchecking disables the button at once; checking enables it only if the phone
                // and code also pass validateChangeState.
                if (have_read_chk.isChecked()) {
                    if (validateChangeState()) {
                        register_btn.setEnabled(true);
                        register_btn.setSelected(true);
                    } else {
                        register_btn.setEnabled(false);
                        register_btn.setSelected(false);
                    }
                } else {
                    register_btn.setEnabled(false);
                    register_btn.setSelected(false);
                }
                break;
            case R.id.iv_close:
            case R.id.iv_back:
                // Both the close and back icons finish the whole host activity, not just this
                // fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns the trimmed number, or null after a toast; only the length is checked here, e.g. 10
     * characters fails and 11 passes.
     */
    private String checkPhone(){
        String s = phonecode_phone_edit.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            showToast("手机号码不能为空");
            s = null;
        } else if (s.length() != 11){
            showToast("请输入正确的手机号");
            s = null;
        }
        return s;
    }

    /**
     * 获取短信验证码
     */
    public void getCode() {
        String token = "";
        try {
            // The token is derived from the phone number by GetSmsCode; if encoding fails the
            // request still goes out with an empty token.
            token = GetSmsCode.getCode(sPhone);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Utils.OkhttpGet()
                .url(NetApi.URL_GET_CODE)
                .addParams("phone", sPhone)
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取验证码失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "获取验证码返回的数据:" + response);
                        int errcode = Utils.getErrcode(response);
                        // The server's message is shown whatever errcode comes back.
                        Toast.makeText(getActivity(), Utils.getErrMsg(response), Toast.LENGTH_SHORT).show();
                        // The countdown and disabled link follow only a nonzero errcode; with zero
                        // the link stays enabled.
                        if (errcode != 0) {
                            phonecode_code_tv.setEnabled(false);
                            mTimer.start();
                        }
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {

    }

    /** A new number signs in with its code, which registers it (the login screen's code login). */
    public void loginService() {
        // The username sent is the phone number, paired with the code validate read just before.
        Utils.OkhttpPost()
                .url(NetApi.USER_LOGIN)
                .addParams("username", sPhone)
                .addParams("code", mCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，注册失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        successLoginOperate(response);
                    }
                });
    }

    /**
     * Only errcode 1 counts as success here; any other value shows Utils.errmsg instead of parsing
     * the response.
     */
    private void successLoginOperate(String response) {
        int errcode = Utils.getErrcode(response);
        if (errcode == 1) {
            successLogin(response);
        } else {
            showToast(Utils.errmsg);
        }
    }


    private void successLogin(String response) {
        showToast(Utils.getErrMsg(response));
        // Preferences are written one after another; if parsing or a null result throws, the
        // writes made before the failure stay saved, no events are posted and the screen stays
        // open.
        try {
            LoginResponse loginEntry = Utils.fromJson(response, LoginResponse.class);
            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            Utils.setLoginStatus(true);
            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "jushi_token", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());
            if (!TextUtils.isEmpty(loginEntry.getResult().getMobile())) {
                LogUtil.e(TAG, "手机号不为空了......");
            }
            //修改注册页面状态
            EventBus.getDefault().post(new RegisterEvent(1));
            // Listeners get the session id with the login event; the activity finishes only after
            // both posts.
            EventBus.getDefault().post(new LoginEventBean("login_success", loginEntry.getResult().getSessionid()));
            getActivity().finish();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    /**
     * 倒数计时器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (phonecode_code_tv != null) {
                phonecode_code_tv.setText("获取验证码");
                phonecode_code_tv.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division then minus one: the cast binds to millisUntilFinished before
            // dividing, so with 60990 ms left, 60990 / 1000 is 60 and the label reads 59 seconds.
            if (millisUntilFinished >= 1000) {
                phonecode_code_tv.setText(((int) millisUntilFinished / 1000 - 1) + "秒后重新获取");
            } else {
                // In the last second the label already shows the request text, before onFinish
                // re-enables the link.
                phonecode_code_tv.setText("获取验证码");
            }
        }
    }

    /**
     * Checks in order: empty number, length other than 11, empty code, unchecked terms; only the
     * first failure is toasted, and only the length failure moves focus to the phone field.
     */
    private boolean validate() {
        boolean bFlag = false;
        sPhone = phonecode_phone_edit.getText().toString().trim();
        mCode = phonecode_code_edit.getText().toString().trim();
        if ("".equals(sPhone)) {
            Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (sPhone.length() != 11) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            phonecode_phone_edit.requestFocus();
        } else if (TextUtils.isEmpty(mCode)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!have_read_chk.isChecked()) {
            Toast.makeText(getActivity(), "请阅读并同意聚视用户条款及用户隐私条款", Toast.LENGTH_SHORT).show();
        } else {
            bFlag = true;
        }
        return bFlag;
    }

    //根据输入和协议选择判断注册按钮是否可用
    private boolean validateChangeState() {
        // Also refreshes sPhone and mCode as a side effect of every text change or checkbox click.
        boolean bFlag = false;
        sPhone = phonecode_phone_edit.getText().toString().trim();
        mCode = phonecode_code_edit.getText().toString().trim();
        // The length toast fires only when both fields hold text, and again on each keystroke
        // while the length is wrong; a 10-character number with a code typed shows it on every
        // change.
        if (!"".equals(sPhone) && !TextUtils.isEmpty(mCode)) {
            if (sPhone.length() != 11) {
                showToast("请输入正确长度手机号");
            } else if (have_read_chk.isChecked()) {
                bFlag = true;
            }
        }
        return bFlag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the label after the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
