/*
 * Runs the app's login screen, which offers SMS-code login, phone-and-password login and
 * third-party sign-in through UMShareAPI. The flag is_ll_phonecode_show records which form is
 * showing. The text watchers and validate() use it to copy the right fields into sPhone, sCode and
 * sPassword, and loginService() reads those fields to build its request. A response with errcode 1
 * goes to successLogin(), which stores the session and user data, calls back, posts a
 * LoginEventBean and finishes. Third-party sign-in runs from doAuth() through the auth listener to
 * thirdLogin(), which either opens the phone-binding page or also ends in successLogin().
 */
package tide.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.live.tidemedia.juxian.impl.CallBackUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.RegisterEvent;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;
import tide.juyun.com.utils.getSmsCode;

import calberia.app.zstj.R;

/**
 * Registers with EventBus and the application's activity registry in init() and undoes both in
 * onDestroy(); a RegisterEvent posted elsewhere closes this screen.
 */
public class LoginNewActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    private static final String TAG = "LoginNewActivity";
    @BindView(R.id.phonecode_phone_edit)
    EditText phonecode_phone_edit;
    @BindView(R.id.phonecode_code_edit)
    EditText phonecode_code_edit;
    @BindView(R.id.have_read_chk)
    CheckedTextView have_read_chk;
    @BindView(R.id.phonecode_code_tv)
    TextView phonecode_code_tv;
    @BindView(listen.juyun.com.R.id.phonecode_login_btn)
    Button phonecode_login_btn;
    @BindView(listen.juyun.com.R.id.passwordlogin_phone_edit)
    EditText passwordlogin_phone_edit;
    @BindView(listen.juyun.com.R.id.passwordlogin_password_edit)
    EditText passwordlogin_password_edit;
    @BindView(listen.juyun.com.R.id.passwordlogin_btn)
    Button passwordlogin_btn;
    @BindView(listen.juyun.com.R.id.tv_phonecode)
    TextView tv_phonecode;
    @BindView(listen.juyun.com.R.id.ll_passwordlogin)
    LinearLayout ll_passwordlogin;
    @BindView(listen.juyun.com.R.id.ll_phonecode)
    LinearLayout ll_phonecode;
    /**
     * Overwritten on every keystroke by validateChangeState() and on every login tap by
     * validate(); loginService() sends whatever these three hold, so validate() must run right
     * before it.
     */
    private String sPhone = "";
    private String sPassword = "";
    private String sCode = "";
    @BindView(listen.juyun.com.R.id.rl_third_login)
    RelativeLayout rl_third_login;
    @BindView(listen.juyun.com.R.id.ll_register_psswordlogin)
    LinearLayout ll_register_psswordlogin;

    /**
     * 各个平台的标志
     */
    @BindView(R.id.weixin_tv)
    TextView weixin_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.weibo_tv)
    TextView weibo_tv;
    /**
     * Copied in thirdLogin() so its response callback can pass them to the binding page.
     */
    private String thirdusername;
    private String thirdavatar;
    private String fromplat;
    private String openid;
    private UMShareAPI umShareAPI;
    /**
     * Spinner for third-party auth, built once in init(); it cannot be dismissed by the user, so
     * each auth callback closes it.
     */
    private ProgressDialog dialog;


    /**
     * True while the SMS-code form is showing. It chooses which phone field is read and whether
     * "code" or "password" is sent; the view switches in onClick() and onKeyDown() keep it in step
     * with the layout.
     */
    private boolean is_ll_phonecode_show = true;
    /**
     * Created fresh for each login request and dismissed in both of that request's callbacks.
     */
    private ProgressDialog progressdialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_loginnew;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);//订阅事件
        // Registered here and removed in onDestroy(), so the RegisterEvent subscriber below only
        // fires while the screen exists.
        MyApplication.getInstance().registerActivity(this);
        //是否显示第三方登录入口
        if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0") || SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0") || SharePreUtil.getString(mContext, "is_sina_relative_show", "1").equals("0")) {
            // Reached when at least one of the three stored flags is "0"; a stored "0" shows that
            // platform's button, and the default "1" hides it.
            rl_third_login.setVisibility(View.VISIBLE);
            if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0")) {
                qq_tv.setVisibility(View.VISIBLE);
            } else {
                qq_tv.setVisibility(View.GONE);
            }
            if (SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0")) {
                weixin_tv.setVisibility(View.VISIBLE);
            } else {
                weixin_tv.setVisibility(View.GONE);
            }
            if (SharePreUtil.getString(mContext, "is_sina_relative_show", "1").equals("0")) {
                weibo_tv.setVisibility(View.VISIBLE);
            } else {
                weibo_tv.setVisibility(View.GONE);
            }
        } else {
            rl_third_login.setVisibility(View.GONE);
        }
        umShareAPI = UMShareAPI.get(this);
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("正在加载，请稍候");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 61000 ms total with a tick every 1000 ms; the timer is only started after a code request
        // answers, in getCode().
        mTimer = new TimeCount(61000, 1000);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both buttons start disabled; only the text watchers below enable them.
        phonecode_login_btn.setEnabled(false);
        passwordlogin_btn.setEnabled(false);
    }

    @Override
    public void initListener() {
        // Each watcher reruns validateChangeState() on every edit and sets enabled and selected
        // together, so the button's look always matches whether it can be pressed.
        phonecode_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (validateChangeState(false)) {
                    phonecode_login_btn.setEnabled(true);
                    phonecode_login_btn.setSelected(true);
                } else {
                    phonecode_login_btn.setEnabled(false);
                    phonecode_login_btn.setSelected(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shares the phone watcher's check, so the code button becomes usable once the phone has
        // 11 characters and the code is non-empty, whichever field changed last.
        phonecode_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (validateChangeState(false)) {
                    phonecode_login_btn.setEnabled(true);
                    phonecode_login_btn.setSelected(true);
                } else {
                    phonecode_login_btn.setEnabled(false);
                    phonecode_login_btn.setSelected(false);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two password-form watchers pass true, so the password field is checked instead of
        // the code field.
        passwordlogin_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (validateChangeState(true)) {
                    passwordlogin_btn.setEnabled(true);
                    passwordlogin_btn.setSelected(true);
                } else {
                    passwordlogin_btn.setEnabled(false);
                    passwordlogin_btn.setSelected(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordlogin_password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (validateChangeState(true)) {
                    passwordlogin_btn.setEnabled(true);
                    passwordlogin_btn.setSelected(true);
                } else {
                    passwordlogin_btn.setEnabled(false);
                    passwordlogin_btn.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * One handler serves every clickable view; the view id picks the branch, and some branches
     * pass that id on to the next page.
     */
    @OnClick({R.id.iv_close, R.id.role_tv, R.id.tv_register, R.id.phonecode_code_tv, R.id.phonecode_login_btn, R.id.passwordlogin__findpassword, R.id.passwordlogin_btn, R.id.tv_password_login, R.id.tv_phonecode, R.id.weixin_tv, R.id.qq_tv, R.id.weibo_tv,R.id.rl_back})
    public void onClick(View view) {
        // Built on every click but used only by the register and forgot-password branches, which
        // put the clicked id in "page_login" so PublicUseFirstActivity can tell which page was
        // asked for.
        Intent page_login_intent = new Intent(this, PublicUseFirstActivity.class);
        switch (view.getId()) {
            case com.chad.librarywl.R.id.iv_close:
                finish();
                break;
            case R.id.role_tv:
                Intent gradeIntent = new Intent(mContext, CommonWebActivity.class);
                gradeIntent.putExtra("url", NetApi.USER_REGISTER_PROTOCAL);
                startActivity(gradeIntent);
                break;
            case R.id.tv_register:
                page_login_intent.putExtra("page_login", view.getId());
                startActivity(page_login_intent);
                break;
            case R.id.phonecode_code_tv:
                // checkPhone() returns null and shows its own toast on failure, and
                // TextUtils.isEmpty treats null as empty, so no request is sent for a bad number.
                sPhone = checkPhone();
                if (!TextUtils.isEmpty(sPhone)) {
                    getCode();
                }
                break;
            case listen.juyun.com.R.id.phonecode_login_btn://验证码登录按钮
                if (validate(false)) {
                    loginService();
                }
                break;
            case listen.juyun.com.R.id.passwordlogin_btn://密码登录按钮
                if (validate(true)) {
                    loginService();
                }
                break;
            case listen.juyun.com.R.id.passwordlogin__findpassword://忘记密码
                page_login_intent.putExtra("page_login", view.getId());
                startActivity(page_login_intent);
                break;
            case listen.juyun.com.R.id.tv_password_login://密码登录
                // Switches to the password form; the flag must change as well, or validation would
                // keep reading the code form's phone field.
                is_ll_phonecode_show = false;
                ll_phonecode.setVisibility(View.GONE);
                rl_back.setVisibility(View.VISIBLE);
                ll_passwordlogin.setVisibility(View.VISIBLE);
                tv_phonecode.setVisibility(View.VISIBLE);
                ll_register_psswordlogin.setVisibility(View.GONE);
                break;
            // Both this branch and the tv_phonecode branch below restore the SMS-code form, the
            // same state onKeyDown() restores on back.
            case R.id.rl_back://快速登录
                is_ll_phonecode_show = true;
                rl_back.setVisibility(View.GONE);
                ll_phonecode.setVisibility(View.VISIBLE);
                ll_passwordlogin.setVisibility(View.GONE);
                tv_phonecode.setVisibility(View.GONE);
                ll_register_psswordlogin.setVisibility(View.VISIBLE);
                break;
            case listen.juyun.com.R.id.tv_phonecode://快速登录
                is_ll_phonecode_show = true;
                rl_back.setVisibility(View.GONE);
                ll_phonecode.setVisibility(View.VISIBLE);
                ll_passwordlogin.setVisibility(View.GONE);
                tv_phonecode.setVisibility(View.GONE);
                ll_register_psswordlogin.setVisibility(View.VISIBLE);

                break;
            case R.id.weixin_tv:
                doAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq_tv:
                doAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.weibo_tv:
                doAuth(SHARE_MEDIA.SINA);
                break;

            default:
                break;
        }
    }

    /**
     * 验证手机号码
     *
     * @return
     */
    private String checkPhone() {
        // Reads only the SMS-code form's phone field. It checks length only: "1380013800" (10
        // characters) is rejected, while any 11-character text passes.
        String phone = phonecode_phone_edit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return null;
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return null;
        }

        return phone;
    }

    //获取验证码
    public void getCode() {
        // If getSmsCode.getCode throws, the request still goes out with an empty token.
        String token = "";
        try {
            token = getSmsCode.getCode(sPhone);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // GET request carrying the phone and token; the server's message is shown as a toast
        // whatever errcode it returns.
        Utils.OkhttpGet()
                .url(NetApi.URL_GET_CODE)
                .addParams("phone", sPhone)
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，获取验证码失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "获取验证码返回的数据:" + s);
                        int errcode = Utils.getErrcode(s);
                        Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                        //错误码非0时开始倒计时
                        if (errcode != 0) {
                            // Disabling the text stops repeat requests until TimeCount.onFinish()
                            // enables it again, about 61 seconds later.
                            phonecode_code_tv.setEnabled(false);
                            mTimer.start();

                        }

                    }
                });
    }

    /**
     * 登录
     */
    public void loginService() {
        // Shown before the request is sent and dismissed in both callbacks, so it blocks input
        // while the login is in flight.
        progressdialog = new ProgressDialog(this);
        progressdialog.show();
        Map<String, Object> params = new HashMap<>();
        // Both modes send "username"; the flag decides whether the second value is the code or the
        // password.
        if (is_ll_phonecode_show) {
            params.put("username", sPhone);
            params.put("code", sCode);
        } else {
            params.put("username", sPhone);
            params.put("password", sPassword);
        }
        Utils.OkhttpPost(params, mContext)
                .url(NetApi.USER_LOGIN)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，登陆失败");
                        if (progressdialog.isShowing()) {
                            progressdialog.dismiss();

                        }
                    }

                    @Override
                    public void onResponse(Call call, String s) {

                        LogUtil.e(TAG, "登陆返回的状态:" + Utils.getErrcode(s));
                        // The dialog is dismissed before the result is handled, because
                        // successLogin() may finish the activity.
                        if (progressdialog.isShowing()) {
                            progressdialog.dismiss();

                        }
                        successLoginOperate(s);
                    }
                });
    }


    /**
     * 验证登录信息
     *
     * @param isPhonePassword 是否是手机号和密码方式登录
     * @return
     */
    private boolean validate(boolean isPhonePassword) {
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // length not 11, empty password or code (chosen by isPhonePassword), then the unchecked
        // consent box. Only when all pass is the result true.
        boolean result = false;
        if (is_ll_phonecode_show) {
            sPhone = phonecode_phone_edit.getText().toString().trim();
        } else {
            sPhone = passwordlogin_phone_edit.getText().toString().trim();
        }
        // Both values are refreshed whatever the mode, so loginService() sees the current text of
        // both forms.
        sCode = phonecode_code_edit.getText().toString().trim();
        sPassword = passwordlogin_password_edit.getText().toString().trim();

        if ("".equals(sPhone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (sPhone.length() != 11) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            // Focus always goes to the SMS-code form's phone field, even when the password form is
            // showing.
            phonecode_phone_edit.requestFocus();
        } else {
            if (isPhonePassword) {
                if ("".equals(sPassword)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return result;
                }
            } else {
                if ("".equals(sCode)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return result;
                }
            }
            if (have_read_chk.isChecked()) {
                result = true;
            } else {
                Toast.makeText(mContext, "请阅读并同意隐私协议", Toast.LENGTH_SHORT).show();
            }
        }

        return result;
    }

    /**
     * 控制登录按钮的状态是否可用
     * true:可用，false不可用
     */
    private boolean validateChangeState(boolean isPhonePassword) {
        // Same checks as validate() but without toasts or the consent box, so a button can be
        // enabled while the consent box is still unchecked; validate() catches that when the
        // button is tapped.
        if (is_ll_phonecode_show) {
            sPhone = phonecode_phone_edit.getText().toString().trim();
        } else {
            sPhone = passwordlogin_phone_edit.getText().toString().trim();
        }
        sCode = phonecode_code_edit.getText().toString().trim();
        sPassword = passwordlogin_password_edit.getText().toString().trim();
        if ("".equals(sPhone) || sPhone.length() != 11) {
            return false;
        } else {
            if (isPhonePassword) {
                if ("".equals(sPassword)) {
                    return false;
                }
            } else {
                if ("".equals(sCode)) {
                    return false;
                }
            }
        }

        return true;
    }

    //登录成功之后的操作
    private void successLoginOperate(String object) {
        // Only errcode 1 counts as success here; any other value shows Utils.errmsg and leaves the
        // screen open.
        if (Utils.getErrcode(object) == 1) {
            successLogin(object);
        } else {
            showToast(Utils.errmsg);
        }

    }

    /**
     * 登陆成功
     */
    private void successLogin(String Json) {
        // Stores the parsed result in shared preferences, then notifies listeners and closes. Any
        // exception from parsing or saving is caught, so preferences written before the failure
        // stay written and the screen stays open.
        showToast(Utils.getErrMsg(Json));
        try {
            LoginResponse loginEntry = Utils.fromJson(Json, LoginResponse.class);
            // The session id and login_state are written before the user fields, so they are in
            // place by the time the callback and event below run.
            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            Utils.setLoginStatus(true);
            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            // The library's lists send this as their user ("userId").
            SharePreUtil.saveString(mContext, "jushi_token", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());
            // The mobile number and push alias are written only when the user id is non-empty.
            if (!TextUtils.isEmpty(loginEntry.getResult().getUserid())) {
                LogUtil.e(TAG, "手机号不为空了......");
                SharePreUtil.saveString(mContext, Constants.PHONE_NUMBER, loginEntry.getResult().getMobile());
                Utils.savePushAlias(mContext, loginEntry.getResult().getUserid());
            }
            // Hands name, avatar and user id to CallBackUtils, then posts the session id on
            // EventBus as a "login_success" event for other screens, and only after that finishes.
            CallBackUtils.doCallBackMethod(loginEntry.getResult().getUsername(), loginEntry.getResult().getAvatar(), loginEntry.getResult().getUserid());//回调用户信息
            EventBus.getDefault().post(new LoginEventBean("login_success", loginEntry.getResult().getSessionid()));
            finish();


        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The auth result returns through this activity, so the spinner opened in onStart is
        // closed here as well as in the listener.
        SocializeUtils.safeCloseDialog(dialog);
        /** 
         * 根据requestCode获取到操作平台的标志，使回调在正确的地方执行
         * 重要，不可缺少 
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 授权回调监听
     */
    private UMAuthListener umAuthListenerUserInfo = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Each of the other three callbacks closes this spinner again.
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // When data is null the listener only closes the spinner, and no login request is
            // made.
            if (data != null) {
                Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    LogUtil.e(TAG, "授权获取获取用户信息成功" + "key:" + key);
                }
                String openid = null;
                String typePlat = null;
                String oauth_username = null;
                String oauth_picurl = null;
                // The id key differs by platform: QQ and Sina use "uid" and WeChat uses "openid".
                // For any other platform all four values stay null and are still sent.
                if (platform == SHARE_MEDIA.QQ) {
                    openid = data.get("uid");
                    typePlat = "QQ";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    typePlat = "wechat";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.SINA) {
                    openid = data.get("uid");
                    typePlat = "weibo";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                }

                // typePlat becomes the "platform" parameter of the sign-in request.
                thirdLogin(openid, oauth_username, oauth_picurl, typePlat);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void doAuth(SHARE_MEDIA platform) {
        // Fetches the platform's user info; the result arrives in umAuthListenerUserInfo, through
        // onActivityResult when the platform's page returns.
        umShareAPI.getPlatformInfo(this, platform, umAuthListenerUserInfo);
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(String thirdId, String userName, String photo, String platType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("openid", thirdId);
        param.put("nick_name", userName);

        // A missing or empty avatar URL is sent as the literal text "photo", while the thirdavatar
        // field below keeps the original value.
        if (photo == null || photo.isEmpty()) {
            param.put("photo", "photo");
        } else {
            param.put("photo", photo);
        }

        param.put("platform", platType);
        param.put("site", String.valueOf(112));
        // Kept in fields so the response callback can pass them to the binding page.
        this.openid = thirdId;
        this.thirdusername = userName;
        this.thirdavatar = photo;
        this.fromplat = platType;
        LogUtil.e(TAG, "三方请求接口参数--+-" + Constants.Third.URL + "--" + param.toString());
        Utils.OkhttpPost()
                .url(Constants.Third.URL)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("绑定失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        int status = Utils.getErrcode(s);
                        LogUtil.e(TAG, String.valueOf(status));
                        String message = Utils.getErrMsg(s);
                        // Each branch first compares the message with "请绑定" ("please bind");
                        // whatever the status, that text opens the binding page with page_login 10
                        // and closes this screen.
                        if (status == 0) {//error
                            if (message.equals("请绑定")) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                //跳到绑定手机号界面
                                Intent data = new Intent(mContext, PublicUseFirstActivity.class);
                                data.putExtra("page_login", 10);
                                data.putExtra("openid", openid);
                                data.putExtra("thirdusername", thirdusername);
                                data.putExtra("thirdavatar", thirdavatar);
                                data.putExtra("fromplat", fromplat);
                                startActivity(data);
                                LoginNewActivity.this.finish();
                            }
                        } else {//success
                            // Here any non-zero status other than the bind prompt counts as a
                            // completed login, unlike the password path, which needs errcode 1.
                            if (message.equals("请绑定")) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                //跳到绑定手机号界面
                                Intent data = new Intent(mContext, PublicUseFirstActivity.class);
                                data.putExtra("page_login", 10);
                                data.putExtra("openid", openid);
                                data.putExtra("thirdusername", thirdusername);
                                data.putExtra("thirdavatar", thirdavatar);
                                data.putExtra("fromplat", fromplat);
                                startActivity(data);
                                LoginNewActivity.this.finish();
                            } else {
                                successLogin(s);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册事件
        // Cancelled so ticks stop touching the view after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (phonecode_phone_edit != null) {
            phonecode_phone_edit.clearFocus();
        }
        if (phonecode_code_edit != null) {
            phonecode_code_edit.clearFocus();
        }
        MyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * 验证码倒计时
     */
    private class TimeCount extends CountDownTimer {
        /**
         * The total and interval come from init(): 61000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,以及调用onTick的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕
            // The null checks guard against ticks that arrive after the views are gone.
            if (phonecode_code_tv != null) {
                phonecode_code_tv.setText("获取验证码");
                phonecode_code_tv.setEnabled(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            if (phonecode_code_tv != null) {
                // The cast binds before the division: with 61000 ms left the text reads 60
                // seconds, with 1500 it reads 0, and below 1000 the default label is shown again.
                if (millisUntilFinished >= 1000) {
                    phonecode_code_tv.setText(((int) millisUntilFinished / 1000) - 1 + "秒后重新获取");
                } else {
                    phonecode_code_tv.setText("获取验证码");
                }

            }

        }
    }

    /**
     * Created in init() and used by getCode() and onDestroy().
     */
    private TimeCount mTimer;

    //统计页面
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume() so StatService counts the time this page is
        // visible under the same name.
        StatService.onPageEnd(this, "登录");
    }

    //统计页面
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "登录");
    }

    /**
     * 其他界面注册成功后，把登录界面销毁
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(RegisterEvent loginEventBean) {
        // The isFinishing() check avoids a second finish if the screen is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from the password form returns to the SMS-code form and is consumed; back from
            // the SMS-code form closes the screen.
            if (!is_ll_phonecode_show) {
                is_ll_phonecode_show = true;
                rl_back.setVisibility(View.GONE);
                ll_phonecode.setVisibility(View.VISIBLE);
                ll_passwordlogin.setVisibility(View.GONE);
                tv_phonecode.setVisibility(View.GONE);
                ll_register_psswordlogin.setVisibility(View.VISIBLE);
            } else {
                is_ll_phonecode_show = false;
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
