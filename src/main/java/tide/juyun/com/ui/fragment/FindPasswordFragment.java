/*
 * Drives a password-reset screen: the user enters a phone number, asks for an SMS code, then
 * submits the code and the new password twice. Each click first goes through a validator that
 * copies the inputs into the m* fields and shows a toast for the first problem it finds. Only if
 * that passes does the network call run, reading those same fields. A successful code request
 * disables the code button and starts a countdown that later enables it again. A successful reset
 * posts a LoginEventBean and closes the host activity, and onResume/onPause open and close the
 * page for StatService.
 */
package tide.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.utils.LogUtil;
import tide.juyun.com.utils.Utils;
import tide.juyun.com.utils.getSmsCode;

import calberia.app.zstj.R;

public class FindPasswordFragment extends BaseFragment {

    public static FindPasswordFragment getInstance() {
        FindPasswordFragment fragment = new FindPasswordFragment();
        return fragment;
    }
    private static  final String TAG = "FindPasswordFragment";
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(listen.juyun.com.R.id.repassword_edit)
    EditText repassword_edit;
    /**
     * Filled by validate2 or validate just before the request that reads them, so they hold the
     * trimmed input from that click.
     */
    private String mPhone="";
    private String mCode="";
    private String mPassword="";
    private String mRePassword="";

    /**
     * Assigned only in initView, and the success path of getCode calls start on it.
     */
    private TimeCount mTimer;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_findpassword;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Runs for sixty-one seconds and ticks each second; the extra second pairs with the minus
        // one in onTick.
        mTimer = new TimeCount(61*1000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.code_tv, R.id.submit_btn})
    public void onClick(View view) {
        // Both buttons share this handler and the view id picks the action. Each request runs only
        // if its validator passes, because the request methods read the fields that the validators
        // fill.
        switch (view.getId()) {
            case R.id.code_tv://获取验证码
                if(validate2()) {
                    getCode();
                }
                break;
            case R.id.submit_btn:
                if (validate()) {
                    findPassword();
                }
                 break;
            default:
                break;
        }
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        // The dialog is dismissed in both callbacks, and the isShowing guard skips a dialog that
        // is already gone.
        final ProgressDialog dialog=new ProgressDialog(mContext);
        dialog.show();
        Utils.OkhttpPost()
                .url(NetApi.USER_FINDPASSWORD)
                .addParams("phone", mPhone)
                .addParams("yzm", mCode)
                .addParams("password", mPassword)
                .addParams("re_password", mRePassword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，注册失败");
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String json) {
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                        // An errcode of 1 counts as success; the server's message is shown
                        // whatever the code is.
                        int errcode= Utils.getErrcode(json);
                        showToast(Utils.getErrMsg(json));
                        if(errcode == 1) {
                            // Posts a "find_password" event to subscribers, then closes the host
                            // activity only if the fragment is still attached.
                            EventBus.getDefault().post(new LoginEventBean("find_password", ""));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                });
    }

    /**
     * 请求验证码
     */
    public void getCode(){
        // If encoding the phone throws, only the stack trace is printed and the request still goes
        // out with code at its initial value.
        String code="";
        try {
            code= getSmsCode.getCode(mPhone);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Utils.OkhttpGet()
                .url(NetApi.URL_GET_CODE)
                .addParams("phone", mPhone)//手机号
                .addParams("token", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                         showToast("网络异常，获取验证码失败");
                    }

                    @Override
                    public void onResponse(Call call, String json) {
                        LogUtil.e(TAG,"获取验证码返回的数据:"+json);
                        // The response can arrive after the fragment is detached or its views are
                        // unbound, so it returns before touching the toast or code_tv.
                        if (getActivity() == null || code_tv == null) {
                            return;
                        }
                        int errcode=Utils.getErrcode(json);
                        Toast.makeText(getActivity(),Utils.getErrMsg(json), Toast.LENGTH_SHORT).show();
                        if (errcode==1) {
                            // The button is disabled before the timer starts, which blocks repeat
                            // requests until onFinish enables it again.
                            code_tv.setEnabled(false);
                            mTimer.start();
                        }
                    }
                });
    }

    /**
     * 获取验证码验证
     */
    private boolean validate2(){
        boolean res=false;
        // Only outer whitespace is trimmed, so "123 4567 8901" counts as 13 characters and fails
        // the 11-character check.
        mPhone=phone_edit.getText().toString().trim();
        if("".equals(mPhone))
        {
            Toast.makeText(mContext,"手机号码不能为空", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        }else if(mPhone.length()!=11)
        {
            Toast.makeText(mContext,"请输入正确的手机号", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        }else
        {
            res=true;

        }
        return res;
    }

    /**
     * 验证
     */
    private boolean validate(){
        boolean res=false;
        mPhone=phone_edit.getText().toString().trim();
        mCode=code_edit.getText().toString().trim();
        mPassword=password_edit.getText().toString().trim();
        mRePassword=repassword_edit.getText().toString().trim();
        // The checks run in order and stop at the first failure, moving focus to that field. For
        // example, a valid phone with an empty code shows one toast and focuses code_edit.
        if("".equals(mPhone))
        {
            Toast.makeText(mContext,"手机号码不能为空", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        }else if(mPhone.length()!=11)
        {
            Toast.makeText(mContext,"请输入正确的手机号", Toast.LENGTH_SHORT).show();
            phone_edit.requestFocus();
        }else if("".equals(mCode))
        {
            Toast.makeText(mContext,"验证码不能为空", Toast.LENGTH_SHORT).show();
            code_edit.requestFocus();
        }else if("".equals(mPassword))
        {
            Toast.makeText(mContext,"请设置密码", Toast.LENGTH_SHORT).show();
            password_edit.requestFocus();
        }else if("".equals(mRePassword)){

            Toast.makeText(mContext,"请再次输入密码", Toast.LENGTH_SHORT).show();
            repassword_edit.requestFocus();
        }else if(!mPassword.equals(mRePassword))
        {
            // Unlike the other failures, a mismatch shows a toast but does not move the focus.
            Toast.makeText(mContext,"再次输入密码不一致", Toast.LENGTH_SHORT).show();
        }else{
                res=true;
        }
        return res;
    }

    /**
     * 获取验证码计时器
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // code_tv becomes null once the bindings are cleared, so a timer still running does
            // not touch a released view.
            if(code_tv!=null) {
               code_tv.setText("获取验证码");
               code_tv.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if(code_tv!=null) {
                    // The cast happens before the division: with 45300 ms left, 45300 / 1000 = 45,
                    // minus 1, so 44 seconds are shown.
                    code_tv.setText((int)millisUntilFinished / 1000 - 1 + "秒后重新获取");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so each time the page is
        // visible it is opened and closed as one span.
        StatService.onPageEnd(getActivity(), "修改密码");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "修改密码");
    }
}
