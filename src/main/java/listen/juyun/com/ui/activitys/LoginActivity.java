/*
 * Runs a login screen. It validates the username and password, and sends register and
 * find-password clicks to PublicUseFirstActivity. When a login response succeeds, the session and
 * user fields are saved to shared preferences, the global login flag is set, a LoginEventBean is
 * posted on EventBus, and the activity finishes. Third-party login posts the platform identity to
 * Constants.Third.URL. A "请绑定" reply forwards the cached third-party details to a binding page.
 * The activity registers with the application in init and unregisters in onDestroy, and Baidu page
 * statistics run between onResume and onPause.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.ui.view.theme.ColorTextView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private String sUserName = "";//用户名
    private String sPassword = "";//密码
    /**
     * Set to true in successLogin, after the session is stored and before the event is posted.
     */
    private boolean isSuccessLogin = false;//是否登录成功
    EditText password_edit;
    EditText name_edit;
    LinearLayout login_layout;
    private ProgressDialog dialog;

    /**
     * These four fields cache the thirdLogin arguments so the asynchronous callback can copy them
     * into the binding intent.
     */
    private String thirdavatar;//第三方返回的头像
    private String fromplat;//第三方登录的平台
    private String openid;
    private String thirdusername;
    LinearLayout unlogin_layout;
    ColorTextView title_name;
    TextView login_name_tv;
    private String avatar;
    private ProgressDialog progressdialog;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_login;
    }

    @Override
    public void init() {
        // Paired with unregisterActivity in onDestroy; keep both calls if either moves.
        JSMyApplication.getInstance().registerActivity(this);
        title_name = (ColorTextView) findViewById(R.id.title_name);
        unlogin_layout = (LinearLayout) findViewById(R.id.unlogin_layout);
        password_edit = (EditText) findViewById(R.id.password_edit);
        name_edit = (EditText) findViewById(R.id.name_edit);
        login_layout = (LinearLayout) findViewById(R.id.login_layout);
        login_name_tv = (TextView) findViewById(R.id.login_name_tv);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.register_tv).setOnClickListener(this);
        findViewById(R.id.findpass_tv).setOnClickListener(this);
        findViewById(R.id.qq_tv).setOnClickListener(this);
        findViewById(R.id.weibo_tv).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        // Created once here, separate from progressdialog, which loginService replaces on every
        // call.
        dialog = new ProgressDialog(mContext);
        title_name.setText("登录");
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onRestart() {
        // initView has an empty body, so onRestart only adds a call before super.
        initView();
        super.onRestart();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Built on every click. Only the register and find-password branches use it, each putting
        // the clicked view id under "page_login".
        Intent page_login_intent = new Intent(this, PublicUseFirstActivity.class); //设置不同界面之间的跳转
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.login_btn) {
            // loginService runs only after both fields pass validate.
            if (validate()) {
                loginService();
            }
        } else if (id == R.id.register_tv) {//注册
            page_login_intent.putExtra("page_login", v.getId());
            startActivity(page_login_intent);
        } else if (id == R.id.findpass_tv) {//找回密码
            page_login_intent.putExtra("page_login", v.getId());
            startActivity(page_login_intent);
        }

    }

    /**
     * Trims both inputs and stores them in sUserName and sPassword as a side effect. The username
     * is checked first, so with both fields empty only the username toast appears. A field of only
     * spaces trims to "" and fails.
     */
    private boolean validate() {
        boolean isValidate = false;
        sUserName = name_edit.getText().toString().trim();
        sPassword = password_edit.getText().toString().trim();
        if ("".equals(sUserName)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if ("".equals(sPassword)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    public void loginService() {
        // Each call assigns a new ProgressDialog, replacing the reference to any earlier one.
        progressdialog = new ProgressDialog(LoginActivity.this);
        progressdialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void successLoginOperate(String result) {
        // Only error code 1 counts as success here. Any other code shows the static Utils.errmsg
        // instead of a message parsed from this result.
        if (Utils.getErrcode(result) == 1) {
            successLogin(result);
        } else {
            showToast(Utils.errmsg);
        }
    }

    private void successLogin(String response) {
        // The server message is shown before parsing, so it appears even when parsing below
        // throws.
        showToast(Utils.getErrMsg(response));
        try {
            // Parsing and every save sit inside the try. An exception, for example from a null
            // result object, skips the remaining saves, the event and finish(), and leaves the
            // activity open. Values already written stay saved.
            LoginResponse loginEntry = Utils.fromJson(response, LoginResponse.class);
            //登录成功以后,把session ID 保存
            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            // Both the stored flag and the in-memory flag from Utils.setLoginStatus are set, so
            // later reads from either source see the user as logged in.
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            Utils.setLoginStatus(true);//设置登录的全局变量的值
            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());

            if (TextUtils.isEmpty(loginEntry.getResult().getMobile())) {
                LogUtil.e(TAG, "手机号为空了......");
            }
            isSuccessLogin = true;
            // 登录成功后，发出event  事件
            EventBus.getDefault().post(new LoginEventBean("login_success", loginEntry.getResult().getSessionid()));
            finish();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    //第三方登录
    private void thirdLogin(String openid, String username, String avatar, String fromplat) {
        // Request parameters. "site" is a fixed value, while the other four come from the caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("nick_name", username);
        map.put("photo", avatar);
        map.put("platform", fromplat);
        map.put("site", "53");
        // Stored in fields because the callback runs later; the callback reads openid and fromplat
        // through LoginActivity.this to reach these fields.
        this.openid = openid;
        this.thirdusername = username;
        this.thirdavatar = avatar;
        this.fromplat = fromplat;
        LogUtil.e(TAG, "三方请求接口参数--+-" + Constants.Third.URL + "--" + map.toString());
        Utils.OkhttpPost()
                .url(Constants.Third.URL)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the cached third-party fields keep
                        // their values.
                        showToast("绑定失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, response);
                        int errcode = Utils.getErrcode(response);
                        String errmsg = Utils.getErrMsg(response);
                        // Error code 0 opens the binding page only for the "请绑定" message, and any
                        // other message does nothing. A nonzero code with "请绑定" also opens
                        // binding. Any other nonzero code, for example 2, goes straight to
                        // successLogin, unlike successLoginOperate, which requires 1.
                        if (errcode == 0) {
                            if (errmsg.equals("请绑定")) {
                                Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                                // Uses the fixed page_login value 10 rather than a view id,
                                // together with the cached third-party fields.
                                intent.putExtra("page_login", 10);
                                intent.putExtra("openid", LoginActivity.this.openid);
                                intent.putExtra("thirdusername", thirdusername);
                                intent.putExtra("thirdavatar", thirdavatar);
                                intent.putExtra("fromplat", LoginActivity.this.fromplat);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            if (errmsg.equals("请绑定")) {
                                Toast.makeText(mContext, errmsg, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                                intent.putExtra("page_login", 10);
                                intent.putExtra("openid", LoginActivity.this.openid);
                                intent.putExtra("thirdusername", thirdusername);
                                intent.putExtra("thirdavatar", thirdavatar);
                                intent.putExtra("fromplat", LoginActivity.this.fromplat);
                                startActivity(intent);
                                finish();
                            } else {
                                successLogin(response);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover onDestroy running before init has assigned the views.
        if (password_edit != null) {
            password_edit.clearFocus();
        }
        if (name_edit != null) {
            name_edit.clearFocus();
        }
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics span that onResume starts, under the same "登录" label, so each
        // visible period counts once.
        StatService.onPageEnd(this, "登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause; the labels must match for the span to close.
        StatService.onPageStart(this, "登录");
    }
}
