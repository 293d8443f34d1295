/*
 * Shows the signed-in user's personal center and routes taps on its rows to other screens. init
 * binds the views, sizes a status-bar placeholder, registers click handlers and EventBus, and
 * reads saved login values from the "config" preferences. initView then calls getPersonerData,
 * whose asynchronous callback parses the reply into personalInfoBean and hands it to updateUI to
 * fill in the avatar, name, VIP date, score, level and sign-in fields. A status other than 1
 * resets those fields and stores login_state as false, which later click checks read. The profile
 * is fetched again after login or logout events, photo notifications and whenever the fragment is
 * shown again. The EventBus registration made in init is released in onDestroy.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.PersonInfoBean;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.ui.activitys.VIPmannagerActivity;
import listen.juyun.com.ui.view.scroll.OverScrollDecoratorHelper;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserMainFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "UserMainFragment";
    RelativeLayout tv_back, rl_to_live;
    TextView tv_title, tv_watch, tv_fans, tv_discuss, tv_signin, tv_grade, tv_money, tv_signin_num, tv_sign_tab;
    RelativeLayout rl_search;
    ImageView iv_share_top;
    /**
     * Loaded from preferences in init and refreshed by the login event handler; the click handlers
     * read "login_state" through SharePreUtil instead of this field.
     */
    private boolean login_state = false;
    SharedPreferences prefs;
    private String uid = "";
    private String username = "";//登录用户名
    /**
     * Passed as the "session" extra by jumpToPubFirst; refreshed from "session_id" when a login or
     * logout event arrives.
     */
    private String sessionId = "";//登录标识
    private String userId = "";//用户Id
    /**
     * Holds the "juxiancreate" value from the app config reply.
     */
    private String isJuxianCreate = "";// 是否可以直播
    RelativeLayout rl_mypost;
    private RelativeLayout rl_shop_record;
    private RelativeLayout rl_mymovie, rl_tele;
    //登录后数据
    RoundedImageView riv_usericon;
    TextView tv_username;
    private ProgressDialog dialog;
    LinearLayout ll_root2, ll_login, top_menu;
    RelativeLayout rl_top;
    TextView status_view;
    ScrollView ll_scroll;
    private TextView tv_vipdate;

    public static UserMainFragment newInstance() {
        UserMainFragment mainFragment = new UserMainFragment();
        return mainFragment;
    }

    /**
     * Holds the last profile reply; updateUI(true) reads getResult() from it, so it must be set
     * before that call.
     */
    private LoginResponse personalInfoBean;
    private String userName = "";
    private String userAvatar = "";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_usermain;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so init must run only once per instance.
        EventBus.getDefault().register(this);
        // The config request is sent before rl_to_live is found, but its reply arrives through an
        // asynchronous callback after init has assigned the view.
        getAppConfig();
        status_view = (TextView) rootView.findViewById(R.id.view_status);
        ViewGroup.LayoutParams param = status_view.getLayoutParams();
        // Makes the placeholder exactly as tall as the system status bar, so the title row starts
        // below it.
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        status_view.setLayoutParams(param);
        rl_mymovie = (RelativeLayout) rootView.findViewById(R.id.rl_mymovie);
        rl_shop_record = (RelativeLayout) rootView.findViewById(R.id.rl_shop_record);
        rl_tele = (RelativeLayout) rootView.findViewById(R.id.rl_tele);
        rl_mymovie.setOnClickListener(this);
        rl_shop_record.setOnClickListener(this);
        rl_tele.setOnClickListener(this);
        tv_back = (RelativeLayout) rootView.findViewById(R.id.rl_back);
        top_menu = (LinearLayout) rootView.findViewById(R.id.top_menu);
        tv_title = (TextView) rootView.findViewById(R.id.title_name);
        rl_search = (RelativeLayout) rootView.findViewById(R.id.rl_share);
        tv_vipdate = (TextView) rootView.findViewById(R.id.tv_vip_date);
        // This row (id rl_share) is hidden, but it still gets a click listener below that opens
        // SearchActivity.
        rl_search.setVisibility(View.GONE);
        iv_share_top = (ImageView) rootView.findViewById(R.id.iv_share_top);
        tv_title.setText("个人中心");
        riv_usericon = (RoundedImageView) rootView.findViewById(R.id.riv_usericon);
        tv_username = (TextView) rootView.findViewById(R.id.tv_username);
        ll_root2 = (LinearLayout) rootView.findViewById(R.id.ll_root2);
        ll_login = (LinearLayout) rootView.findViewById(R.id.ll_login);
        tv_watch = (TextView) rootView.findViewById(R.id.tv_watch);
        tv_fans = (TextView) rootView.findViewById(R.id.tv_fans);
        tv_discuss = (TextView) rootView.findViewById(R.id.tv_discuss);
        rl_mypost = (RelativeLayout) rootView.findViewById(R.id.rl_my_post);
        rl_top = (RelativeLayout) rootView.findViewById(R.id.rl_top);
        tv_signin = (TextView) rootView.findViewById(R.id.tv_signin);
        tv_grade = (TextView) rootView.findViewById(R.id.tv_grade);
        tv_money = (TextView) rootView.findViewById(R.id.tv_money);
        tv_signin_num = (TextView) rootView.findViewById(R.id.tv_signin_num);
        tv_sign_tab = (TextView) rootView.findViewById(R.id.tv_sign_tab);
        ll_scroll = (ScrollView) rootView.findViewById(R.id.ll_scroll);
        rl_to_live = (RelativeLayout) rootView.findViewById(R.id.rl_to_live);
        rootView.findViewById(R.id.rl_accountmanage).setOnClickListener(this);
        rootView.findViewById(R.id.rl_readhistory).setOnClickListener(this);
        rootView.findViewById(R.id.rl_collection).setOnClickListener(this);
        rootView.findViewById(R.id.rl_suggest).setOnClickListener(this);
        rootView.findViewById(R.id.ll_root2).setOnClickListener(this);
        rootView.findViewById(R.id.rl_setting).setOnClickListener(this);
        rootView.findViewById(R.id.riv_usericon).setOnClickListener(this);
        rootView.findViewById(R.id.top_menu).setOnClickListener(this);
        rootView.findViewById(R.id.rl_mypost).setOnClickListener(this);
        rootView.findViewById(R.id.rl_message).setOnClickListener(this);
        rootView.findViewById(R.id.tv_grade).setOnClickListener(this);
        rootView.findViewById(R.id.rl_to_live).setOnClickListener(this);
        rl_search.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        iv_share_top.setBackgroundResource(R.mipmap.jushi_ic_search_home_black);
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        // Defaults to "0" rather than "", so the TextUtils.isEmpty(userId) test in initView is
        // false even when no user id was ever saved.
        userId = prefs.getString("userid", "0");
        setRegisterReplyMsg();
        setShareCall();
    }

    //得到配置信息，是否可以直播
    public void getAppConfig() {
        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // A body that is not JSON ends the callback at once, leaving the live row
                        // as the layout set it.
                        JSONObject arr;
                        try {
                            arr = new JSONObject(s);
                        } catch (Exception e) {
                            return;
                        }
                        try {
                            // getString throws if the key is absent; the empty catch below
                            // swallows that and leaves the view unchanged.
                            isJuxianCreate = arr.getString("juxiancreate");
                            if (isJuxianCreate.equals("0")) {
                                rl_to_live.setVisibility(View.GONE);
                            } else {
                                rl_to_live.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    private void setShareCall() {

    }

    /**
     * Builds ShareUtils on the given context, passes the title, summary, photo and URL in that
     * order, and opens its share window.
     */
    private void doShare(Context libLiveActivity, String juxianShareTitle, String juxianShareSummary, String juxianSharePhoto, String juxianShareUrl) {
        ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        shareUtils.shareWindow();
    }

    private void setRegisterReplyMsg() {

    }

    public void loginService(String name, String sessionId) {

    }

    @Override
    public void initView() {
        // Either branch hides the login prompt and the top menu and requests the profile; whether
        // the user is logged in is decided by the reply's status in updateUI.
        if (login_state && !TextUtils.isEmpty(userId)) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.GONE);
            getPersonerData();
        } else {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.GONE);
            getPersonerData();
        }
    }


    /**
     * Attaches over-scroll behaviour to the given ScrollView through OverScrollDecoratorHelper.
     */
    private void initVerticalScrollView(ScrollView view) {
        OverScrollDecoratorHelper.setUpOverScroll(view);
    }


    @Override
    public void initData() {

    }

    /**
     * Requests the profile; a network error only shows a toast and leaves the screen as it was,
     * while a reply with status 1 fills the UI and any other status resets it.
     */
    private void getPersonerData() {
        Utils.OkhttpGet()
                .url(NetApi.USER_IMFORMATION)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "个人界面数据:" + s);
                        try {
                            // If parsing yields null or malformed data, the exception from the
                            // next line lands in the catch below and only a stack trace is
                            // printed.
                            personalInfoBean = Utils.fromJson(s, LoginResponse.class);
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
     * Sends the stored "session_id" as the "session" parameter and updates only the fans and
     * follow counters from the reply.
     */
    private void requestMyMsg() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_MINE_MSG)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            PersonInfoBean personInfoBean = Utils.fromJson(s, PersonInfoBean.class);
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


    /**
     * b is true for a logged-in reply and requires personalInfoBean with a non-null result; false
     * clears the logged-in fields without touching personalInfoBean.
     */
    private void updateUI(boolean b) {
        if (b) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.GONE);
            // An empty avatar shows the bundled logo; one containing "http" is loaded as given;
            // anything else is treated as relative, e.g. "/up/a.jpg" becomes NetApi.getHomeURL() +
            // "/up/a.jpg".
            if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
                riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
            } else {
                if (personalInfoBean.getResult().getAvatar().contains("http")) {
                    Utils.loadingImage(riv_usericon, personalInfoBean.getResult().getAvatar());
                } else {
                    Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personalInfoBean.getResult().getAvatar());
                }
            }
            // Prefers the username and falls back to the nickname; whichever is shown is also
            // saved under "username".
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getUsername())) {
                tv_username.setText(personalInfoBean.getResult().getUsername());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getUsername());
            } else {
                tv_username.setText(personalInfoBean.getResult().getNick());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getNick());
            }
            // The expiry line appears only when vip is non-zero and expiredate is non-null and
            // non-empty, e.g. vip 1 with expiredate "X" shows "X到期"; vip 0 hides it whatever the
            // date.
            if (personalInfoBean.getResult().getVip() != 0 && personalInfoBean.getResult().getExpiredate() != null && !personalInfoBean.getResult().getExpiredate().equals("")) {
                tv_vipdate.setVisibility(View.VISIBLE);
                tv_vipdate.setText(personalInfoBean.getResult().getExpiredate() + "到期");
            } else {
                tv_vipdate.setVisibility(View.GONE);
            }
            // With an empty score tv_money keeps whatever text it already had.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getScore())) {
                tv_money.setText("" + personalInfoBean.getResult().getScore());
            }
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getScore())) {
                tv_grade.setText("" + personalInfoBean.getResult().getLevelnum());
            }
            tv_signin.setText("" + personalInfoBean.getResult().getCurrentday());
            // The counter is selected only when hassign equals 1; any other value clears the
            // selection.
            tv_signin_num.setSelected(personalInfoBean.getResult().getHassign() == 1 ? true : false);
            // An empty follow or fans value blanks the label instead of showing the prefix with
            // nothing after it.
            tv_watch.setText(TextUtils.isEmpty(personalInfoBean.getResult().getWatch()) ? "" : "关注：" + personalInfoBean.getResult().getWatch());
            tv_fans.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personalInfoBean.getResult().getFriends());
            // The level tag is only made visible here and only hidden in the logged-out branch, so
            // an empty level keeps its previous visibility.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getLevel())) {
                tv_sign_tab.setVisibility(View.VISIBLE);
                tv_sign_tab.setText(personalInfoBean.getResult().getLevel());
            }
        } else {
            // Storing login_state false makes the later preference checks in onClick and
            // jumpToPubFirst send taps to LoginActivity; the avatar and name shown are left as
            // they were.
            tv_sign_tab.setVisibility(View.GONE);
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.GONE);
            tv_money.setText("0");
            tv_grade.setText("0");
        }
    }

    @Override
    public void initListener() {
    }

    /**
     * Dispatches on the clicked view's id; ids without a matching branch do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.rl_accountmanage) {
            // Opens the VIP manager with empty "url" and "name" extras, without checking login.
            intent = new Intent(getActivity(), VIPmannagerActivity.class);
            intent.putExtra("url", "");
            intent.putExtra("name", "");
            startActivity(intent);
        } else if (id == R.id.rl_collection) {
            jumpToPubFirst(v.getId());
        } else if (id == R.id.rl_readhistory) {
            jumpToPubFirst(v.getId());
        } else if (id == R.id.rl_theme) {
            EventBus.getDefault().post("");
        } else if (id == R.id.rl_suggest) {
            jumpToPubFirst(v.getId());
        } else if (id == R.id.rl_setting) {
            // Settings opens PublicUseFirstActivity with the row id as "page_login" and no login
            // check, unlike the rows routed through jumpToPubFirst.
            Intent settingIntent = new Intent(mContext, PublicUseFirstActivity.class);
            settingIntent.putExtra("page_login", v.getId());
            getContext().startActivity(settingIntent);
        } else if (id == R.id.ll_root2) {
            getContext().startActivity(new Intent(mContext, LoginActivity.class));
        } else if (id == R.id.top_menu) {
            // The top menu and the my-post row behave the same way: when logged in they open
            // MyPostListActivity with type 0, otherwise LoginActivity.
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                Intent accountmanageIntent = new Intent(mContext, MyPostListActivity.class);
                accountmanageIntent.putExtra("type", 0);
                getContext().startActivity(accountmanageIntent);
            } else {
                getContext().startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (id == R.id.rl_mypost) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                postIntent.putExtra("type", 0);
                getContext().startActivity(postIntent);
            } else {
                getContext().startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (id == R.id.rl_message) {
            jumpToPubFirst(v.getId());
        } else if (id == R.id.tv_grade) {
            Intent gradeIntent = new Intent(mContext, CommonWebActivity.class);
            // Passes a relative page path as "url"; how it is resolved is left to
            // CommonWebActivity.
            gradeIntent.putExtra("url", "include/grade.shtml");
            startActivity(gradeIntent);
        } else if (id == R.id.rl_share) {
            intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_back) {
            // Closes the whole hosting activity, not just this fragment.
            getActivity().finish();
        } else if (id == R.id.rl_mymovie) {
            jumpToPubFirst(v.getId());
        } else if (id == R.id.rl_shop_record) {
            // Purchase records open the same target as settings, keyed by this row's id, also
            // without a login check.
            Intent payListIntent = new Intent(mContext, PublicUseFirstActivity.class);
            payListIntent.putExtra("page_login", v.getId());
            getContext().startActivity(payListIntent);
        } else if (id == R.id.rl_tele) {
            Utils.showToast(mContext, "暂未开通，敬请期待");
        }
    }

    /**
     * Logged-out users are sent to LoginActivity, except for the suggestion row, which always
     * opens; e.g. a logged-out tap on rl_collection opens login, while the same tap on rl_suggest
     * opens PublicUseFirstActivity.
     */
    private void jumpToPubFirst(int id) {
        if (!SharePreUtil.getBoolean(mContext, "login_state", false)&&id!=R.id.rl_suggest) {
            Intent gradeIntent = new Intent(mContext, LoginActivity.class);
            startActivity(gradeIntent);
        }else{
            Intent gradeIntent = new Intent(mContext, PublicUseFirstActivity.class);
            // PublicUseFirstActivity receives the clicked row id under "page_login" for each row
            // routed here.
            gradeIntent.putExtra("page_login", id);
            // Uses the sessionId field set in init or by the last login event, not a fresh read of
            // preferences.
            gradeIntent.putExtra("session",sessionId);
            getContext().startActivity(gradeIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in init so events are no longer delivered to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it updates views; login and logout both re-read the session
     * and login state from preferences before fetching the profile again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session" + sessionId);
            getPersonerData();
        }
        // A password-recovery event marks the user as logged out locally without any request.
        if("find_password".equals(loginEventBean.getMsg())){
            updateUI(false);
        }
    }

    /**
     * Re-fetches the profile so a changed avatar is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PhotoNitifyEventBean loginEventBean) {
        getPersonerData();
    }


    /**
     * Called on show or hide transactions, not on the first display, so the profile is fetched
     * again each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            System.out.println("不可见");
        } else {
            System.out.println("当前可见");
            getPersonerData();
        }
    }
}
