/*
 * Registers a user by phone number. code_tv checks the phone, requests an SMS code and starts a
 * 61-second countdown that keeps the button disabled. regButton runs validate and then posts
 * phone, both passwords and the code. role_tv opens the terms page, and have_read_chk is toggled
 * by hand. The request methods read the sPhone, sPassword, sRepassword and mCode fields, which
 * checkPhone and validate fill first. Page start and end are reported to StatService in onResume
 * and onPause.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "RegisterFragment";

    /**
     * These fields are also assigned by findViewById in init, so they are set whether or not a
     * ButterKnife bind runs.
     */
    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.code_edit)
    EditText code_edit;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.repassword)
    EditText repassword;

    @BindView(R.id.have_read_chk)
    CheckedTextView have_read_chk;


    @BindView(R.id.code_tv)
    TextView code_tv;

    private TimeCount mTimer;


    /**
     * sPhone is overwritten by both the code button and validate, so registration sends whatever
     * phone is in the field at submit time.
     */
    private String sPhone = "", sPassword = "", sRepassword = "", mCode = "";


    public static RegisterFragment getInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_register;
    }

    @Override
    public void init() {
        email = (EditText) rootView.findViewById(R.id.email);
        code_edit = (EditText) rootView.findViewById(R.id.code_edit);
        password = (EditText) rootView.findViewById(R.id.password);
        repassword = (EditText) rootView.findViewById(R.id.repassword);

        have_read_chk = (CheckedTextView) rootView.findViewById(R.id.have_read_chk);
        code_tv = (TextView) rootView.findViewById(R.id.code_tv);

        rootView.findViewById(R.id.code_tv).setOnClickListener(this);
        rootView.findViewById(R.id.regButton).setOnClickListener(this);
        rootView.findViewById(R.id.role_tv).setOnClickListener(this);
        rootView.findViewById(R.id.have_read_chk).setOnClickListener(this);


        // 61 seconds with one tick per second. onTick shows whole seconds minus one.
        mTimer = new TimeCount(61 * 1000, 1000);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The code button checks only the phone, while the register button checks the whole form.
        if (id == R.id.code_tv) {
            sPhone = checkPhone();
            if (!TextUtils.isEmpty(sPhone)) {
                getCode();
            }
        } else if (id == R.id.regButton) {
            if (validate()) {
                register();
            }
        } else if (id == R.id.role_tv) {
            Intent gradeIntent = new Intent(mContext, CommonWebActivity.class);
            gradeIntent.putExtra("url", NetApi.USER_REGISTER_PROTOCAL);
            startActivity(gradeIntent);
        } else if (id == R.id.have_read_chk) {
            // CheckedTextView does not change its checked state on click by itself, so it is
            // toggled here, and validate reads the result.
            have_read_chk.toggle();
        }
    }

    /**
     * 检查手机号是否正确
     */
    private String checkPhone() {
        // Only emptiness and a length of exactly 11 are checked. Either failure shows a toast and
        // returns null, which onClick treats as a stop.
        String phone = email.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return null;
        } else if (phone.length() != 11) {
            //请输入正确的手机号
            showToast("请输入正确的手机号");
            return null;

        }
        return phone;
    }


    /**
     * 获取短信验证码
     */
    public void getCode() {
        // Sends the phone stored in sPhone as a GET parameter.
        Utils.OkhttpGet().url(NetApi.URL_GET_CODE).addParams("phone", sPhone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，获取验证码失败");
            }

            @Override
            public void onResponse(String s, int id) {

                LogUtil.e(TAG, "获取验证码返回的数据:" + s);
                int result = Utils.getErrcode(s);
                String msg = Utils.getErrMsg(s);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                // Any errcode other than 0 counts as sent. The button is disabled until
                // TimeCount.onFinish enables it again, while the server message is shown in every
                // case.
                if (result != 0) {
                    code_tv.setEnabled(false);
                    mTimer.start();

                }
            }
        });
    }


    private void register() {

        // The dialog stays up until either callback dismisses it. Both callbacks check isShowing
        // first.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.show();


        Utils.OkhttpPost().url(NetApi.USER_REGISTER).addParams("phone", sPhone).addParams("password", sPassword).addParams("re_password", sRepassword).addParams("yzm", mCode).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，注册失败");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(String s, int id) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                int result = Utils.getErrcode(s);
                // Errcode 1 closes the host activity after showing the message, and any other code
                // only shows the message.
                if (result == 1) {
                    showToast(Utils.getErrMsg(s));
                    getActivity().finish();

                } else {
                    showToast(Utils.getErrMsg(s));
                }
            }
        });
    }

    /**
     * Applies the same checks as validate except the verification code and the agreement box, and
     * focuses the field that failed.
     */
    private boolean validate2() {
        boolean isValidate = false;
        sPhone = email.getText().toString().trim();
        sPassword = password.getText().toString().trim();
        sRepassword = repassword.getText().toString().trim();
        if ("".equals(sPhone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            email.requestFocus();
        } else if ("".equals(sPassword)) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if ("".equals(sRepassword)) {
            Toast.makeText(getActivity(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
            repassword.requestFocus();
        } else if (sPhone.length() != 11) {
            //请输入正确的手机号
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            email.requestFocus();
        } else if (!sPassword.equals(sRepassword)) {
            Toast.makeText(getActivity(), "密码与确认密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    // 获取验证码和注册同步
    private boolean validate() {
        // Checks run in a fixed order and only the first failure is reported. With both the phone
        // and the code empty, only the phone message appears.
        boolean isValidate = false;
        sPhone = email.getText().toString().trim();
        sPassword = password.getText().toString().trim();
        sRepassword = repassword.getText().toString().trim();
        mCode = code_edit.getText().toString().trim();

        if ("".equals(sPhone)) {
            Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(mCode)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(sPassword)) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if ("".equals(sRepassword)) {
            Toast.makeText(getActivity(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
            repassword.requestFocus();
        } else if (sPhone.length() != 11) {
            //请输入正确的手机号
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            email.requestFocus();
        } else if (!sPassword.equals(sRepassword)) {
            Toast.makeText(getActivity(), "密码与确认密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!have_read_chk.isChecked()) {
            Toast.makeText(getActivity(), "请阅读并同意聚视用户条款及用户隐私条款", Toast.LENGTH_SHORT).show();
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (code_tv != null) {
                code_tv.setText("获取验证码");
                code_tv.setEnabled(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (code_tv != null) {
                // The (int) cast applies to millisUntilFinished before the division. With 30500 ms
                // left this gives 30 - 1 = 29.
                code_tv.setText((int) millisUntilFinished / 1000 - 1 + "秒后重新获取");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onPageStart in onResume for the visit to be paired.
        StatService.onPageEnd(getActivity(), "注册");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "注册");
    }


}
