/*
 * Login screen offering username and password login plus WeChat, QQ and Weibo login through UMeng.
 * Password login validates the boxes, posts them to the login API and, when errcode is 1, hands
 * the reply to successLogin. successLogin saves the session and user data, posts a login event on
 * EventBus and closes the page. Third-party login runs doAuth, then the auth listener, then
 * thirdLogin. A bind reply opens the bind page carrying the remembered platform data, and other
 * nonzero replies go through the same successLogin. onActivityResult must forward results to UMeng
 * for the auth listener to fire.
 */
package tide.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.ui.view.theme.ColorTextView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG="LoginActivity";
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(R.id.name_edit)
    EditText name_edit;

    @BindView(R.id.login_layout)
    LinearLayout login_layout;
    @BindView(R.id.unlogin_layout)
    LinearLayout unlogin_layout;//未登录状态的layout
    @BindView(R.id.login_name_tv)
    TextView login_name_tv;
    /**
     * Shown only during the password login request. The third-party flow uses dialog instead.
     */
    private ProgressDialog progressdialog;
    /**
     * Filled by validate with trimmed input. loginService reads the same boxes again rather than
     * using these.
     */
    private String sUserName="";
    private String sPassword="";
    private boolean isSuccessLogin=false;

    private ProgressDialog dialog;
    private UMShareAPI umShareAPI;
    /**
     * thirdLogin stores these so its response callback can put them into the bind intent.
     * thirdavatar holds the photo exactly as received, even when the request sent a substitute
     * value.
     */
    private String openid,thirdusername,thirdavatar,fromplat,avatar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Registers with MyApplication here, balanced by onDestroy. umShareAPI and dialog must exist
     * before any third-party button is used, because doAuth and the auth listener depend on them.
     */
    @Override
    public void init() {
        MyApplication.getInstance().registerActivity(this);
        umShareAPI = UMShareAPI.get(this);
        dialog = new ProgressDialog(mContext);
        title_name.setText("登录");
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onRestart() {
        initView();
        super.onRestart();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * One handler serves all seven buttons. The intent is built on every click but only started
     * for register and forgot-password. Those two fall through to the same branch and pass their
     * own view id as page_login, so the next page knows which link was pressed.
     */
    @OnClick({R.id.rl_back,R.id.login_btn, R.id.register_tv, R.id.findpass_tv, R.id.weixin_tv, R.id.qq_tv,
            R.id.weibo_tv})
    public void onClick(View view) {
        Intent page_login_intent = new Intent(this, PublicUseFirstActivity.class);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            //登录
            case R.id.login_btn:
                if(validate()){
                    loginService();
                }
                break;
            //注册
            case R.id.register_tv:
            //忘记密码
            case R.id.findpass_tv:
                page_login_intent.putExtra("page_login", view.getId());
                startActivity(page_login_intent);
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
     * 用户名密码登录
     */
    public void loginService() {
        progressdialog = new ProgressDialog(this);
        progressdialog.show();
        Utils.OkhttpPost().url(NetApi.USER_LOGIN)
                .addParams("username", name_edit.getText().toString().trim())
                .addParams("password", password_edit.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("网络异常，登陆失败");
                if (progressdialog.isShowing()) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(TAG, "登陆返回的数据:" + response);
                if (progressdialog.isShowing()) {
                    progressdialog.dismiss();
                }
                successLoginOperate(response);
            }
        });
    }

    /**
     * 处理登录返回结果
     */
    private void successLoginOperate(String response) {
        int errcode = Utils.getErrcode(response);
        if (errcode == 1) {
            successLogin(response);
        } else {
            showToast(Utils.errmsg);
        }
    }

    /**
     * 保存登录信息并关闭页面
     */
    private void successLogin(String response) {
        showToast(Utils.getErrMsg(response));
        try {
            LoginResponse loginEntry = Utils.fromJson(response, LoginResponse.class);
            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            Utils.setLoginStatus(true);
            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());
            // The push alias is set only when a user id came back, so an empty id skips it.
            if (!TextUtils.isEmpty(loginEntry.getResult().getUserid()))
            {
                LogUtil.e(TAG,"手机号不为空了......");
                Utils.savePushAlias(mContext, loginEntry.getResult().getUserid());
            }
            isSuccessLogin=true;
            // Posted before finish, so subscribers learn of the new session while this page is
            // closing.
            EventBus.getDefault().post(new LoginEventBean("login_success", loginEntry.getResult().getSessionid()));
            finish();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    /**
     * Receives UMeng's user-info result. onStart shows dialog, and each of the other three
     * callbacks closes it.
     */
    private UMAuthListener umAuthListenerUserInfo = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // With null data the dialog is closed and nothing else happens.
            if (data!=null)
            {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    LogUtil.e(TAG,"授权获取获取用户信息成功key:" + entry.getKey());
                }
                String openid = null;
                String username = null;
                String photo = null;
                String typePlat = null;
                // Each platform reports the id under a different key: WeChat uses openid, while QQ
                // and Weibo use uid. The platform label sent to the server is QQ, wechat or weibo.
                if (platform == SHARE_MEDIA.QQ) {
                    openid = data.get("uid");
                    typePlat = "QQ";
                    username = data.get("name");
                    photo = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    typePlat = "wechat";
                    username = data.get("name");
                    photo = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.SINA) {
                    openid = data.get("uid");
                    typePlat = "weibo";
                    username = data.get("name");
                    photo = data.get("iconurl");
                }
                thirdLogin(openid, username, photo, typePlat);
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Called from onClick only with WEIXIN, QQ or SINA. The platform's answer returns through
     * onActivityResult, which forwards it to UMShareAPI.
     */
    private void doAuth(SHARE_MEDIA share_media) {
        umShareAPI.getPlatformInfo(this, share_media, umAuthListenerUserInfo);
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(String openid, String username, String photo, String fromplat) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("openid", openid);
        params.put("nick_name", username);
        if (photo == null || photo.isEmpty()) {
            params.put("photo", "photo");
        } else {
            params.put("photo", photo);
        }
        params.put("platform", fromplat);
        params.put("site", String.valueOf("112"));
        this.openid=openid;
        this.thirdusername=username;
        this.thirdavatar=photo;
        this.fromplat=fromplat;
        LogUtil.e(TAG,"三方请求接口参数--+-"+ Constants.Third.URL+"--"+params.toString());
        // If the message equals 请绑定, the page opens PublicUseFirstActivity with page_login 10 and
        // the stored third-party data, then closes, whatever the code is. A nonzero code with any
        // other message is handled by successLogin. Code 0 with any other message leads to nothing
        // further.
        Utils.OkhttpPost().url(Constants.Third.URL).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("绑定失败");
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(TAG, response);
                int errcode = Utils.getErrcode(response);
                String errmsg = Utils.getErrMsg(response);
                if (errcode == 0) {
                    if (errmsg.equals("请绑定")) {
                        Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
                        Intent page_login_intent = new Intent(mContext, PublicUseFirstActivity.class);
                        page_login_intent.putExtra("page_login", 10);
                        page_login_intent.putExtra("openid", LoginActivity.this.openid);
                        page_login_intent.putExtra("thirdusername", thirdusername);
                        page_login_intent.putExtra("thirdavatar", thirdavatar);
                        page_login_intent.putExtra("fromplat", LoginActivity.this.fromplat);
                        startActivity(page_login_intent);
                        finish();
                    }
                } else {
                    if (errmsg.equals("请绑定")) {
                        Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
                        Intent page_login_intent = new Intent(mContext, PublicUseFirstActivity.class);
                        page_login_intent.putExtra("page_login", 10);
                        page_login_intent.putExtra("openid", LoginActivity.this.openid);
                        page_login_intent.putExtra("thirdusername", thirdusername);
                        page_login_intent.putExtra("thirdavatar", thirdavatar);
                        page_login_intent.putExtra("fromplat", LoginActivity.this.fromplat);
                        startActivity(page_login_intent);
                        finish();
                    } else {
                        successLogin(response);
                    }
                }
            }
        });
    }

    /**
     * The username is checked before the password, so when both are empty only the username toast
     * appears. Whitespace-only input trims to empty and is rejected.
     */
    private boolean validate() {
        boolean flag=false;
        sUserName=name_edit.getText().toString().trim();
        sPassword=password_edit.getText().toString().trim();
        if("".equals(sUserName)){
            Toast.makeText(this,"用户名不能为空",Toast.LENGTH_SHORT).show();
        }else if("".equals(sPassword)){
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
        }else {
            flag=true;
        }
        return flag;
    }
    /**
     * Closes the auth dialog and forwards the result to UMShareAPI, which is how the platform
     * app's authorization reaches umAuthListenerUserInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocializeUtils.safeCloseDialog(dialog);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Focus is cleared only on fields that are still bound, and the activity leaves
     * MyApplication's registry to balance init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (password_edit !=null)
            password_edit.clearFocus();
        if (name_edit !=null)
            name_edit.clearFocus();
        MyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * Page end here and page start in onResume use the same page name, so the statistics service
     * can pair them into time spent on this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "登录");

    }
}
