/*
 * A password-reset form with a verification-code button that is locked by a countdown. validate2
 * checks only the phone before getCode requests a code. On success the button is disabled and
 * TimeCount runs for 61 seconds, re-enabling it at the end. validate reads and checks all four
 * fields into the m-fields, which findPassword then posts. When the reset succeeds, a
 * LoginEventBean tagged "find_password" goes out on EventBus and the hosting activity closes.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:找回密码的界面
 */
public class FindPasswordFragment extends BaseFragment {
    private static final String TAG = "FindPasswordFragment";
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(R.id.repassword_edit)
    EditText repassword_edit;
    @BindView(R.id.code_tv)
    TextView code_tv;
    /**
     * Input values cached by validate2 and validate; the requests send these values, not the live
     * text fields, so a validation call must come first.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPassword = "";
    private String mRePassword = "";
    /**
     * Countdown that locks the code button after a code is sent; it is created in initView.
     */
    private TimeCount mTimer;

    public static FindPasswordFragment getInstance() {
        return new FindPasswordFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_findpassword;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // 61000 ms in 1000 ms steps, so onTick fires about once a second for roughly 61 seconds.
        mTimer = new TimeCount(61000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Each button runs its own validation first; a failed check shows a toast and sends nothing.
     */
    @OnClick({R.id.code_tv, R.id.finish_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                if (validate2())
                    getCode();
                break;
            case R.id.finish_find:
                if (validate()) {
                    findPassword();
                }
                break;

        }
    }

    /**
     * Posts phone, code and both passwords while a progress dialog is shown; the dialog is
     * dismissed on both the error and the response path.
     */
    private void findPassword() {
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.show();
        Utils.OkhttpPost().url(NetApi.USER_FINDPASSWORD)
                .addParams("phone", mPhone)
                .addParams("yzm", mCode)
                .addParams("password", mPassword)
                .addParams("re_password", mRePassword).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，注册失败");
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }


                    @Override
                    public void onResponse(String s, int id) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        int errcode = Utils.getErrcode(s);
                        showToast(Utils.getErrMsg(s));
                        if (errcode == 1) {
                            // Other subscribers learn of the reset through a LoginEventBean with
                            // "find_password" and an empty second value.
                            EventBus.getDefault().post(new LoginEventBean("find_password", ""));
                            // The activity is closed only if the fragment is still attached when
                            // the response arrives.
                            if (getActivity() != null)
                                getActivity().finish();
                        }

                    }
                });
    }

    /**
     * Requests a code for mPhone; the countdown starts only when errcode is 1, so a failed request
     * leaves the button usable.
     */
    public void getCode() {
        Utils.OkhttpGet().url(NetApi.URL_GET_CODE).addParams("phone", mPhone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，获取验证码失败");
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, "获取验证码返回的数据:" + s);
                int errcode = Utils.getErrcode(s);
                Toast.makeText(getActivity(), Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                if (errcode == 1) {
                    // Disabled so no second code can be requested until TimeCount.onFinish enables
                    // it again.
                    code_tv.setEnabled(false);
                    mTimer.start();
                }
            }
        });
    }


    /**
     * Accepts the phone only when its trimmed text is non-empty and exactly 11 characters long;
     * otherwise it toasts and moves focus to the phone field.
     */
    private boolean validate2() {
        boolean isValid = false;
        mPhone = phone_edit.getText().toString().trim();
        if ("".equals(mPhone)) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        } else if (mPhone.length() != 11) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Checks phone, code, password and confirmation in that order and reports only the first
     * problem found. Each empty field gets the focus; a mismatch between the two passwords shows a
     * toast without moving focus.
     */
    private boolean validate() {
        boolean isValid = false;
        mPhone = phone_edit.getText().toString().trim();
        mCode = code_edit.getText().toString().trim();
        mPassword = password_edit.getText().toString().trim();
        mRePassword = repassword_edit.getText().toString().trim();

        if ("".equals(mPhone)) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        } else if (mPhone.length() != 11) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        } else if ("".equals(mCode)) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            code_edit.requestFocus();
        } else if ("".equals(mPassword)) {
            Toast.makeText(mContext, "请设置密码", Toast.LENGTH_SHORT).show();
            password_edit.requestFocus();
        } else if ("".equals(mRePassword)) {
            Toast.makeText(mContext, "请再次输入密码", Toast.LENGTH_SHORT).show();
            repassword_edit.requestFocus();
        } else if (!mPassword.equals(mRePassword)) {
            Toast.makeText(mContext, "再次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Drives the code button's label once a second and restores it when time runs out.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Skips the update when code_tv is null.
            if (code_tv != null) {
                code_tv.setText("获取验证码");
                code_tv.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (code_tv != null) {
                // The cast applies before the division, then one is subtracted: 60990 ms left
                // gives 60990 / 1000 = 60, shown as 59.
                code_tv.setText(((int) millisUntilFinished / 1000 - 1) + "秒后重新获取");
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name matches onResume, so start and end pair up in the statistics.
        StatService.onPageEnd(getActivity(), "修改密码");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "修改密码");
    }
}
