/*
 * Shows the signed-in user's profile page and routes its menu rows to other screens, depending on
 * whether the user is logged in. init binds the views, registers click handling and EventBus, and
 * asks the server whether the live-entry row may be shown. It then loads the cached login fields
 * from the "config" preferences. initView fetches the profile, and updateUI switches between the
 * logged-in header and the login prompt based on the returned status. Login, logout,
 * password-reset and photo-change events re-run that fetch or reset the UI, so the page follows
 * account changes made on other screens.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.PersonInfoBean;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.ListenPersonActivity;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.scroll.OverScrollDecoratorHelper;
import listen.juyun.com.utils.FitStateUI;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserMainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "UserMainFragment";

    LinearLayout ll_root2, top_menu;
    RelativeLayout rl_top;
    LinearLayout ll_login;
    RoundedImageView riv_usericon;
    TextView tv_username, tv_grade, tv_money, tv_watch, tv_fans, tv_discuss, tv_signin, tv_signin_num, tv_sign_tab;
    ScrollView ll_scroll;
    RelativeLayout rl_mypost;

    /**
     * Injected by annotation instead of findViewById like the other views; init still attaches its
     * click listener by id, and getAppConfig toggles its visibility.
     */
    @BindView(R.id.rl_to_live)
    RelativeLayout rl_to_live;

    private ProgressDialog dialog;

    /**
     * Cached copies of preference values read in init; the event handler refreshes login_state and
     * sessionId after login or logout.
     */
    private boolean login_state = false;
    private String uid = "";
    private String username = "";
    private String sessionId = "";


    /**
     * Holds the last profile response; updateUI reads every displayed field from it, so it must be
     * set before updateUI(true) runs.
     */
    private LoginResponse personalInfoBean;

    SharedPreferences prefs;

    /**
     * Reads the same "userid" key as uid but defaults to "0", so the emptiness check in initView
     * passes even when no id has been stored.
     */
    private String userId = "";

    private String isJuxianCreate = "";//0 允许创建 1 不允许

    /**
     * Builds the activity with its constructor and returns it, without an Intent or any arguments.
     */
    public static UserMainActivity newInstance() {
        UserMainActivity userMainFragment = new UserMainActivity();
        return userMainFragment;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Called after the base setup so the immersive mode set here applies on top of it; the two
        // overrides below return true to ask for the custom status bar.
        FitStateUI.setImmersionStateMode(this, true);
    }


    @Override
    public boolean needOtherstatusbarSet() {
        return true;
    }

    @Override
    public boolean needUserDefinedStatusBar() {
        return true;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_usermain;
    }

    @Override
    public void init() {
        //设置状态栏字体颜色
        Utils.setStatusTextColor(true, this);
        // Each clickable row below routes to onClick, which dispatches on the view id.
        top_menu = (LinearLayout) findViewById(R.id.top_menu);
        riv_usericon = (RoundedImageView) findViewById(R.id.riv_usericon);
        tv_username = (TextView) findViewById(R.id.tv_username);
        ll_root2 = (LinearLayout) findViewById(R.id.ll_root2);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        tv_watch = (TextView) findViewById(R.id.tv_watch);
        tv_fans = (TextView) findViewById(R.id.tv_fans);
        tv_discuss = (TextView) findViewById(R.id.tv_discuss);
        rl_mypost = (RelativeLayout) findViewById(R.id.rl_my_post);
        rl_top= (RelativeLayout) findViewById(R.id.rl_top);

        tv_signin = (TextView) findViewById(R.id.tv_signin);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_signin_num = (TextView) findViewById(R.id.tv_signin_num);
        tv_sign_tab = (TextView) findViewById(R.id.tv_sign_tab);
        ll_scroll = (ScrollView) findViewById(R.id.ll_scroll);
        findViewById(R.id.rl_accountmanage).setOnClickListener(this);
        findViewById(R.id.rl_readhistory).setOnClickListener(this);
        findViewById(R.id.rl_collection).setOnClickListener(this);
        findViewById(R.id.rl_suggest).setOnClickListener(this);
        findViewById(R.id.ll_login).setOnClickListener(this);
        findViewById(R.id.rl_setting).setOnClickListener(this);
        findViewById(R.id.riv_usericon).setOnClickListener(this);
        findViewById(R.id.top_menu).setOnClickListener(this);
        findViewById(R.id.rl_mypost).setOnClickListener(this);
        findViewById(R.id.rl_message).setOnClickListener(this);
        findViewById(R.id.tv_grade).setOnClickListener(this);
        findViewById(R.id.rl_to_live).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);

        // Registered before any request starts, so login and photo events that arrive while this
        // screen exists reach the handlers; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        // Runs asynchronously; rl_to_live keeps its layout visibility until the response arrives.
        getAppConfig();
        // The "config" file is read directly here, while other methods use SharePreUtil for keys
        // such as "login_state" and "session_id", so both paths must see the same stored values
        // for the cached fields to match.
        prefs = mContext.getSharedPreferences("config", MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        userId = prefs.getString("userid", "0");

        setRegisterReplyMsg();

        setShareCall();
    }

    public void getAppConfig() {
        // Sends the stored "jushi_token" as userId and the stored area code; either is sent as an
        // empty string when missing.
        Utils.OkhttpGet().url(NetApi.APP_CONFIG).addParams("userId", SharePreUtil.getString(mContext, "jushi_token", "")).addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // An unparsable body returns silently, and a missing "juxiancreate" key is swallowed
            // by the second catch, so in both cases rl_to_live keeps its current visibility. Only
            // the exact string "0" shows the row; any other value, such as "1", hides it.
            @Override
            public void onResponse(String response, int id) {
                JSONObject arr;
                try {
                    arr = new JSONObject(response);
                } catch (Exception e) {
                    return;
                }
                try {
                    isJuxianCreate = arr.getString("juxiancreate");
                    if (isJuxianCreate.equals("0")) {
                        rl_to_live.setVisibility(View.VISIBLE);
                    } else {
                        rl_to_live.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 分享之前的配置
     */
    private void setShareCall() {
    }

    /**
     * 分享方法
     */
    private void doShare(Context context, String juxianShareTitle, String juxianShareSummary, String juxianSharePhoto, String juxianShareUrl) {
        // Builds a share helper for the given context, passes title, summary, image and link, and
        // opens the share window.
        ShareUtils shareUtils = new ShareUtils(context);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        shareUtils.shareWindow();
    }

    private void setRegisterReplyMsg() {

    }


    /**
     * Builds a parameter map from the name and the session stored in preferences, not from the
     * sessionId argument.
     */
    public void loginService(String name, String sessionId) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("username", name);
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
    }

    @Override
    public void initView() {
        initVerticalScrollView(ll_scroll);
        // Both branches fetch the profile; the branch only chooses which header is visible until
        // the response reaches updateUI.
        if (login_state && !TextUtils.isEmpty(userId)) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);
            getPersonerData();
        } else {
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
            getPersonerData();
        }
    }

    private void initVerticalScrollView(ScrollView scrollView) {
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    @Override
    public void initData() {

    }

    /**
     * Sends no session or user parameter, so the response status alone decides whether updateUI
     * shows the logged-in view. A failed network call only shows a toast and leaves the current
     * header as it is.
     */
    private void getPersonerData() {
        Utils.OkhttpGet().url(NetApi.USER_IMFORMATION).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，获取个人数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG, "个人界面数据:" + response);
                try {
                    // A null or malformed parse throws inside this try and is only printed,
                    // leaving the UI unchanged.
                    personalInfoBean = Utils.fromJson(response, LoginResponse.class);
                    // Status 1 means logged in; any other status, for example 0, resets the page
                    // to the logged-out state.
                    if (personalInfoBean.getStatus() == 1) {
                        updateUI(true);
                    } else {
                        updateUI(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches follower and following counts with the stored session and writes them into the fans
     * and watch labels with their Chinese prefixes.
     */
    private void requestMyMsg() {
        Utils.OkhttpGet().url(NetApi.TOPIC_MINE_MSG).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，获取个人数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    PersonInfoBean personInfoBean = Utils.fromJson(response, PersonInfoBean.class);
                    if (personInfoBean != null) {
                        tv_fans.setText("粉丝：" + personInfoBean.friends);
                        tv_watch.setText("关注：" + personInfoBean.watch);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateUI(boolean loginSuccess) {
        if (loginSuccess) {

            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);


            // Picks the avatar source in three steps: an empty value shows the bundled logo, a
            // value containing "http" is loaded as given, and anything else is treated as a
            // relative path. For example, "/upload/a.png" becomes NetApi.getHomeURL() +
            // "/upload/a.png".
            if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
                riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
            } else {
                if (personalInfoBean.getResult().getAvatar().contains("http")) {
                    Utils.loadingImage(riv_usericon, personalInfoBean.getResult().getAvatar());
                } else {
                    Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personalInfoBean.getResult().getAvatar());
                }
            }
            // Falls back to the nickname when the username is empty, and stores whichever name is
            // shown under "username" in preferences.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getUsername())) {
                tv_username.setText(personalInfoBean.getResult().getUsername());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getUsername());
            } else {
                tv_username.setText(personalInfoBean.getResult().getNick());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getNick());
            }

            if (!TextUtils.isEmpty(personalInfoBean.getResult().getScore())) {
                tv_money.setText(personalInfoBean.getResult().getScore() + "");
            }

            if (!TextUtils.isEmpty(personalInfoBean.getResult().getScore())) {
                tv_grade.setText(personalInfoBean.getResult().getLevelnum() + "");
            }

            // The sign-in day count is always written; tv_signin_num is drawn as selected only
            // when hassign equals 1.
            tv_signin.setText(personalInfoBean.getResult().getCurrentday() + "");
            tv_signin_num.setSelected(personalInfoBean.getResult().getHassign() == 1 ? true : false);

            // An empty count clears the label instead of showing the prefix with no number after
            // it.
            tv_watch.setText(TextUtils.isEmpty(personalInfoBean.getResult().getWatch()) ? "" : "关注：" + personalInfoBean.getResult().getWatch());
            tv_fans.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personalInfoBean.getResult().getFriends());

            // When level is empty the tab keeps its previous visibility; only the logged-out
            // branch hides it.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getLevel())) {
                tv_sign_tab.setVisibility(View.VISIBLE);
                tv_sign_tab.setText(personalInfoBean.getResult().getLevel());
            }


        } else {
            // Clears the stored login flag, so the login checks in onClick send the user to
            // LoginActivity after a failed profile load. The success branch never sets this flag
            // to true.
            tv_sign_tab.setVisibility(View.GONE);
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
            tv_money.setText("0");
            tv_grade.setText("0");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.riv_usericon:
            case R.id.rl_accountmanage:
                // Login state is read from preferences at each click rather than from the cached
                // login_state field, so a flag cleared by updateUI takes effect at once.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    intent = new Intent(mContext, AccountManageActivity.class);
                    startActivity(intent);
                } else {
                    //未登录
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_collection:
                jumpToPubFirst(view.getId());
                break;
            case R.id.rl_readhistory:
                jumpToPubFirst(view.getId());
                break;
            case R.id.rl_theme:
                //主题
                EventBus.getDefault().post("");
                break;
            case R.id.rl_suggest:
                jumpToPubFirst(view.getId());
                break;
            case R.id.rl_setting:
                //设置
                intent = new Intent(mContext, PublicUseFirstActivity.class);
                // Passes the clicked view id so the target screen can choose which page to show.
                // This row opens without a login check.
                intent.putExtra("page_login",view.getId());
                startActivity(intent);
                break;

            case R.id.ll_login:
                //登录
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            // The header and the "my posts" row lead to the same list with type 0, and both send
            // logged-out users to login.
            case R.id.top_menu:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    //跳转到发帖列表
                    intent = new Intent(mContext, MyPostListActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    //未登录
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_mypost:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    //跳转到发帖列表
                    intent = new Intent(mContext, MyPostListActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    //未登录
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_message:
                jumpToPubFirst(view.getId());
                break;
            case R.id.tv_grade:
                intent = new Intent(mContext, CommonWebActivity.class);
                // Passes a relative page path; CommonWebActivity receives it under "url".
                intent.putExtra("url", "include/grade.shtml");
                startActivity(intent);
                break;
            case R.id.rl_to_live:
                Intent intentListen = new Intent(mContext, ListenPersonActivity.class);
                startActivity(intentListen);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Feedback (rl_suggest) opens even when logged out, and every other caller needs the stored
     * login flag. The view id goes out as "page_login" together with the cached sessionId, which
     * may lag behind preferences until a login event refreshes it.
     */
    private void jumpToPubFirst(int id){
        if (SharePreUtil.getBoolean(mContext, "login_state", false) || id == R.id.rl_suggest) {
            //公共的登录判断
            Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
            intent.putExtra("page_login", id);
            intent.putExtra("session", sessionId);
            startActivity(intent);
        } else {
            //未登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus stops holding and calling this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because getPersonerData's response ends in updateUI, which
     * changes views. Login and logout both reload session and flag from preferences before
     * fetching again; a password-reset message directly forces the logged-out UI without a
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session");
            getPersonerData();
        }
        if ("find_password".equals(loginEventBean.getMsg())) {
            updateUI(false);
        }
    }

    /**
     * A photo change re-fetches the whole profile, which reloads the avatar through updateUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PhotoNitifyEventBean photoNitifyEventBean) {
        getPersonerData();
    }


}
