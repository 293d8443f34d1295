package tide.juyun.com.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tauth.Tencent;
import com.calberia.juxian.JxEntryManager;
import com.calberia.juxian.listener.OnJXRegisterMsgCallBack;
import com.calberia.juxian.listener.OnJXShareClickCallBack;
import com.calberia.juxian.util.LogUtils;
import com.calberia.juxian.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.zxinglib.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listen.juyun.com.JsSDKEntryMannager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.adapter.MyMeumAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.MessageBean;
import tide.juyun.com.bean.MyMebuBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PersonInfoBean;
import listen.juyun.com.bean.event.BindPhoneEvent;
import listen.juyun.com.bean.event.CollectHistoryDeleEvent;
import tide.juyun.com.bean.event.HidePointEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import listen.juyun.com.ui.activitys.AccountManageActivity;
import tide.juyun.com.ui.activitys.AddressBookActivity;
import tide.juyun.com.ui.activitys.CollectHistoryActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.scroll.OverScrollDecoratorHelper;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * @des 个人中心
 */

public class UserMainNewFragment extends BaseFragment {
    private static final String TAG = "UserMainFragment";
    @BindView(R.id.ll_scroll)
    ScrollView ll_scroll;
    @BindView(R.id.riv_usericon)
    RoundedImageView riv_usericon;
    @BindView(R.id.iv_to_user)
    ImageView iv_to_user;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.tv_signin_num)
    TextView tv_signin_num;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.tv_sign_tab)
    TextView tv_sign_tab;
    @BindView(R.id.iv_weixin_login)
    ImageView iv_weixin_login;
    @BindView(R.id.iv_qq_login)
    ImageView iv_qq_login;
    @BindView(R.id.iv_sina_login)
    ImageView iv_sina_login;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.top_menu)
    LinearLayout top_menu;
    @BindView(R.id.tv_read_history)
    TextView tv_read_history;
    @BindView(R.id.tv_push_history)
    TextView tv_push_history;
    @BindView(R.id.tv_my_collection)
    TextView tv_my_collection;
    @BindView(R.id.tv_message_center)
    TextView tv_message_center;
    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.rl_login_reg)
    RelativeLayout rl_login_reg;
    @BindView(R.id.ll_root2)
    RelativeLayout ll_root2;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    SharedPreferences prefs;
    private boolean login_state = false;
    private String uid = "";
    private String username = "";
    private String sessionId = "";
    private String userId = "";
    private UMShareAPI umShareAPI;//分享类
    private Tencent mTencent;  //qq登录需要
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    private MyLinearLayoutManager mCartLinearLayoutManager;
    private ArrayList<MyMebuBean> newsList = new ArrayList<>();
    private MyMeumAdapter myMenuAdapter;
    private String isJuxianCreate ="";
    private static final int REQUEST_CODE_SCAN = 0;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private ArrayList<Integer> cutoffrulePosiList = new ArrayList<>();
    @BindView(R.id.msgNumMe)
    TextView msgNumMe;
    private ProgressDialog dialog;
    @BindView(R.id.iv_photo_bg)
    ImageView iv_photo_bg;
    @BindView(R.id.ll_user_msg)
    LinearLayout ll_user_msg;
    @BindView(R.id.ll_home_msg)
    LinearLayout ll_home_msg;

    private LoginResponse personalInfoBean;

    public static UserMainNewFragment newInstance() {

        UserMainNewFragment userMainFragment = new UserMainNewFragment();
        return userMainFragment;
    }

    @Override
    public int setLayoutId() {
        mTencent = Tencent.createInstance("", getActivity());
        return R.layout.fragment_usermainnew;
    }

    /**
     * Registers with EventBus, and onDestroy unregisters. The subscriber methods below only
     * receive events between those two calls.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        getAppConfig();
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);//获取Activity所对应的配置文件
        mCartLinearLayoutManager = new MyLinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        mCartLinearLayoutManager.setScrollEnabled(false);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        // userid is read twice with different defaults. userId defaults to "0", so
        // TextUtils.isEmpty(userId) is true only when an empty string was stored.
        userId = prefs.getString("userid", "0");
        umShareAPI = UMShareAPI.get(mContext);
        // The background photo is loaded only when a URL has been cached in preferences. Otherwise
        // the layout default stays.
        if (!TextUtils.isEmpty(SharePreUtil.getString(mContext, "appconfig_photo", ""))) {
            ImageUtils.GildeWithNoCache(mContext, SharePreUtil.getString(mContext,
                    "appconfig_photo", ""), iv_photo_bg);
        }
        // Registers callbacks with JxEntryManager. They must be in place before startJuxian can
        // run from the menu.
        setRegisterReplyMsg();
        setShareCall();
        getMyMenuData();

    }

    /**
     * Fetches the app config. Keys are read in order, so a missing key stops the later saves and
     * is ignored without notice.
     */
    public void getAppConfig() {
        Utils.OkhttpGet().
                url(NetApi.APP_CONFIG).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        JSONObject arr = null;
                        try {
                            arr = new JSONObject(s);
                            isJuxianCreate = arr.getString("juxiancreate");
                            SharePreUtil.saveString(getActivity(), "Audit_avator", arr.getString("Audit_avator"));
                            SharePreUtil.saveString(getActivity(), "Audit_nickname", arr.getString("Audit_nickname"));
                        } catch (Exception e) {
                        }

                    }
                });
    }
    private void setShareCall() {
        JxEntryManager.setOnShareClickReplyMsg(new OnJXShareClickCallBack() {
            @Override
            public void onShareOpen(Context context, String juxianShareSourceUrl, String juxianShareTitle,
                                    String juxianShareSummary, String juxianSharePhoto) {
                LogUtil.e("分享的内容",
                        "分享地址：" + juxianShareSourceUrl + "分享标题：" + juxianShareTitle + "分享内容：" + juxianShareSummary +
                                "分享图片地址：" + juxianSharePhoto);
                doShare(context, juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareSourceUrl);
            }

            @Override
            public void onShareEnd() {
            }
        });
    }
    private void doShare(Context context, String juxianShareTitle, String juxianShareSummary, String juxianSharePhoto, String juxianShareUrl) {
        ShareUtils shareUtils = new ShareUtils(context);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                // The MORE entry is not sent to ShareUtilsNew.
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, context, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }
    /**
     * 设置注册碎片的回调
     */
    private void setRegisterReplyMsg() {
        JxEntryManager.setOnRegisterReplyMsg(new OnJXRegisterMsgCallBack() {
            @Override
            public void onRegisterSuccess(String juxiancontributionsPersonName,
                                          String juxiancontributionsPersonId, String companyid) {
                LogUtils.e("回调的信息", juxiancontributionsPersonName + "   " + juxiancontributionsPersonId);
                ToastUtils.displayCenterToast(mContext, "用户名字：" + juxiancontributionsPersonName + "  用户id:" + juxiancontributionsPersonId);
                // The platform's person id is passed as the second argument, but the request sends
                // the session already stored in preferences.
                loginService(juxiancontributionsPersonName, juxiancontributionsPersonId);


            }

            @Override
            public void onRegisterFailure() {

            }
        });
    }

    public void loginService(String name, String sessionId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("username", name);

        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("site", String.valueOf("112"));

        Utils.OkhttpPost().
                url(NetApi.USER_LOGIN).
                params(param).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // An empty body is ignored. On success the new session is saved before
                        // getPersonerData so that call uses it.
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {

                                LoginResponse loginEntry = (LoginResponse) (Utils.fromJson(s, LoginResponse.class));
                                SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
                                getPersonerData();
                            } catch (Exception e) {
                                LogUtil.e(TAG, "解析错误");
                            }

                        }


                    }
                });


    }

    /**
     * For the platform flags in preferences, "0" means shown and the default "1" means hidden.
     */
    @Override
    public void initView() {
        initVerticalScrollView(ll_scroll);
        if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0")) {
            iv_qq_login.setVisibility(View.VISIBLE);
        } else {
            iv_qq_login.setVisibility(View.GONE);
        }
        if (SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0")) {
            iv_weixin_login.setVisibility(View.VISIBLE);
        } else {
            iv_weixin_login.setVisibility(View.GONE);
        }
        if (SharePreUtil.getString(mContext, "is_sina_relative_show", "1").equals("0")) {
            iv_sina_login.setVisibility(View.VISIBLE);
        } else {
            iv_sina_login.setVisibility(View.GONE);
        }
        //判断用户是否第一次登录
        if (!login_state || TextUtils.isEmpty(userId)) {
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
            getPersonerData();
        } else {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);
            getPersonerData();
        }
        //判断用户是否有社区栏目
        if (SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")) {
            ll_user_msg.setVisibility(View.VISIBLE);
            iv_to_user.setVisibility(View.VISIBLE);
        } else {
            ll_user_msg.setVisibility(View.GONE);
            iv_to_user.setVisibility(View.GONE);
        }

    }

    private void initVerticalScrollView(ScrollView scrollView) {
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    @Override
    public void initData() {
    }


    /**
     * Fires two independent requests that read session_id from preferences at call time. The order
     * of their responses is not fixed, and either one can call updateUI(false).
     */
    private void getPersonerData() {
        //请求个人中心信息
        Utils.OkhttpGet()
                .url(NetApi.MY_MESSAGE)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            LoginResponse personalInfoBeanMsg = (LoginResponse) Utils.fromJson(s, LoginResponse.class);
                            // Success is detected by the message text containing "成功", not by a
                            // status code. Any other message resets all four counters to "0".
                            if (personalInfoBeanMsg.getMessage().contains("成功")) {
                                tv_my_collection.setText(personalInfoBeanMsg.getResult().getTotal_collect() + "");
                                tv_read_history.setText(personalInfoBeanMsg.getResult().getTotal_history() + "");
                                tv_push_history.setText(personalInfoBeanMsg.getResult().getTotal_push() + "");
                                tv_message_center.setText(personalInfoBeanMsg.getResult().getTotal_message() + "");
                            } else {
                                tv_my_collection.setText("0");
                                tv_read_history.setText("0");
                                tv_push_history.setText("0");
                                tv_message_center.setText("0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure on the counters request also logs the user out in
                            // the UI through updateUI(false).
                            updateUI(false);
                        }
                    }
                });

        Utils.OkhttpGet().
                url(NetApi.USER_IMFORMATION).
                addParams("session", SharePreUtil.getString(mContext, "session_id", "")).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }
                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "个人界面数据:" + s);
                        try {
                            // This response alone feeds personalInfoBean, which updateUI(true)
                            // reads next.
                            personalInfoBean = (LoginResponse) Utils.fromJson(s, LoginResponse.class);
                            // The push alias is registered whenever a userid comes back, even if
                            // the message check below then fails.
                            if (personalInfoBean.getResult() != null && !TextUtils.isEmpty(personalInfoBean.getResult().getUserid())) {
                                LogUtil.e(TAG, "手机号不为空了......");
                                //设置别名
                                Utils.savePushAlias(getActivity(), personalInfoBean.getResult().getUserid());
                            }
                            if (personalInfoBean.getMessage().contains("成功")) {
                                updateUI(true);
                            } else {
                                updateUI(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateUI(false);
                        }
                    }
                });
    }

    private void requestMyMsg() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_MINE_MSG)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            PersonInfoBean personInfoBean = (PersonInfoBean) Utils.fromJson(s, PersonInfoBean.class);
                            if (personInfoBean != null) {
                                tv_fans.setText("粉丝：" + personInfoBean.friends);
                                tv_watch.setText("关注：" + personInfoBean.watch);
                                tv_discuss.setText("金币:   " + personInfoBean.score);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
    /**
     * Only call with true after personalInfoBean has been assigned from a parsed response, because
     * this branch reads its result without a null check. The false branch hides the profile area,
     * shows the login area and clears the stored login_state.
     */
    private void updateUI(boolean loginSuccess) {
        if (loginSuccess) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);
            // An empty avatar falls back to the bundled logo. A value containing "http" is used as
            // it stands. Anything else is treated as a path relative to NetApi.getHomeURL().
            if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
                riv_usericon.setImageResource(R.mipmap.logo_jushi);
            } else if (personalInfoBean.getResult().getAvatar().contains("http")) {
                Utils.loadingImage(riv_usericon, personalInfoBean.getResult().getAvatar());
            } else {
                Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personalInfoBean.getResult().getAvatar());
            }
            // The username is preferred, with the nick as fallback. Whichever is shown is also
            // saved as "username" for the other screens that read it from preferences.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getUsername())) {
                tv_username.setText(personalInfoBean.getResult().getUsername());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getUsername());
            } else {
                tv_username.setText(personalInfoBean.getResult().getNick());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getNick());
            }
            // These values are saved only when non-empty, so an empty field in the response leaves
            // the previously stored value in place.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getMobile())) {
                SharePreUtil.saveString(mContext, "userphone", personalInfoBean.getResult().getMobile());
            }

            if (!TextUtils.isEmpty(personalInfoBean.getResult().getMediaIdState())) {
                SharePreUtil.saveString(mContext, "mediaidstate", personalInfoBean.getResult().getMediaIdState());
            }
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getAvatar_status())) {
                SharePreUtil.saveString(mContext, "avatar_status", personalInfoBean.getResult().getAvatar_status());
            }
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getNickname_status())) {
                SharePreUtil.saveString(mContext, "nickname_status", personalInfoBean.getResult().getNickname_status());
            }

            tv_signin.setText(personalInfoBean.getResult().getCurrentday() + "");
            // The sign-in marker is selected only when hassign is exactly 1.
            tv_signin_num.setSelected(personalInfoBean.getResult().getHassign() == 1 ? true : false);
            tv_watch.setText(TextUtils.isEmpty(personalInfoBean.getResult().getWatch()) ? "" : "关注：" + personalInfoBean.getResult().getWatch());
            tv_fans.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personalInfoBean.getResult().getFriends());
            tv_discuss.setText(TextUtils.isEmpty(personalInfoBean.getResult().getScore()) ? "" : "金币：" + personalInfoBean.getResult().getScore());
            // The level tag needs both a non-empty level and the community flag set to "0".
            // Otherwise it is hidden.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getLevel())) {
                if (SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")) {
                    tv_sign_tab.setVisibility(View.VISIBLE);
                    tv_sign_tab.setText(personalInfoBean.getResult().getLevel());
                } else {
                    tv_sign_tab.setVisibility(View.GONE);
                }
            } else {
                tv_sign_tab.setVisibility(View.GONE);
            }

        } else {
            tv_sign_tab.setVisibility(View.GONE);
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            //登陆请求失败 提示先登录
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches clicks on menu items. Items with an href open the web detail page, with "live"
     * given extra checks. Items without an href are routed by code. Most targets require
     * login_state and otherwise open the login screen.
     */
    @Override
    public void initListener() {
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the adapter's current item count.
                if (position < adapter.getItemCount()) {
                    MyMebuBean myMebuBean = (MyMebuBean) adapter.getItem(position);
                    String mediaidState = SharePreUtil.getString(mContext, "mediaidstate", "");
                    if (myMebuBean != null) {
                        NewsBean newsBeanNewDetail = new NewsBean();
                        Intent intentnewsBean = new Intent(mContext, NewsDetailX5WebActivity.class);
                        String code = myMebuBean.getCode();
                        // A non-empty href takes priority over the code. A known code such as
                        // "scan" with an href still opens the web page, and is not handled by the
                        // code switch below.
                        if (!TextUtils.isEmpty(myMebuBean.getHref())) {
                            //菜单带链接，进入网页
                            newsBeanNewDetail.setContentUrl(myMebuBean.getHref());
                            newsBeanNewDetail.setTitle(myMebuBean.getTitle());
                            newsBeanNewDetail.setAllowcomment("1");
                            newsBeanNewDetail.setExlink(true);
                            intentnewsBean.putExtra("newsBean", newsBeanNewDetail);
                            intentnewsBean.putExtra("code", code);
                            switch (code) {
                                case "live":
                                    // For "live", login is required except when the title is
                                    // "会员等级".
                                    if (!SharePreUtil.getBoolean(mContext, "login_state", false)
                                            && !myMebuBean.getTitle().equals("会员等级")) {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                        break;
                                    }
                                    Log.e(TAG, "live    " + mediaidState);
                                    // A bound phone number is required before "live" is entered.
                                    // Without it the phone binding page opens instead.
                                    if (!SharePreUtil.getString(mContext, "userphone", "").equals("")) {
                                        // mediaidstate "1" shows the in-review toast and still
                                        // opens the page. "2" starts the Juxian entry. Any other
                                        // value, including empty, opens the page.
                                        switch (mediaidState) {
                                            case "1":
                                                showToast("审核中");
                                                intentnewsBean.putExtra("code", code);
                                                startActivity(intentnewsBean);
                                                break;
                                            case "2":
                                                startJuxian();
                                                break;
                                            default:
                                                intentnewsBean.putExtra("code", code);
                                                startActivity(intentnewsBean);
                                                break;
                                        }
                                    } else {
                                        //未绑定手机号，先去绑定
                                        Intent phoneIntent = new Intent(getContext(), PublicUseFirstActivity.class);
                                        phoneIntent.putExtra("hasbindphone", false);
                                        phoneIntent.putExtra("page_login", R.id.rl_phone);
                                        startActivity(phoneIntent);
                                    }
                                    break;
                                default:
                                    startActivity(intentnewsBean);
                                    break;
                            }
                        } else {
                            switch (code) {
                                case "scan"://扫一扫
                                    // The result comes back to onActivityResult under
                                    // REQUEST_CODE_SCAN.
                                    startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE_SCAN);
                                    break;
                                case "account"://账号管理
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                                        startActivity(accountmanageIntent);
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "baoliao"://爆料
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        Intent baoliaoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                                        baoliaoIntent.putExtra("url", NetApi.URL_NEWTHINGS);
                                        baoliaoIntent.putExtra("isSelfReport", true);
                                        // These page_login values are numbers that
                                        // PublicUseFirstActivity switches on. The value picks the
                                        // page it shows.
                                        baoliaoIntent.putExtra("page_login", 120);
                                        startActivity(baoliaoIntent);
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "book":
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        JsSDKEntryMannager.startListenCenter(mContext,
                                                SharePreUtil.getString(mContext, "userid", ""),
                                                SharePreUtil.getString(mContext, "userphone", ""),
                                                SharePreUtil.getString(mContext, "username", ""), "1",
                                                SharePreUtil.getString(mContext, "avatar", ""));
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "homepage"://个人主页
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                                        postIntent.putExtra("type", 0);
                                        startActivity(postIntent);
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "myconcern"://我的关注
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        Intent intentconcern = new Intent(mContext, AddressBookActivity.class);
                                        intentconcern.putExtra("position", 0);
                                        startActivity(intentconcern);
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "myfans"://我的粉丝
                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                        Intent intentmyfans = new Intent(mContext, AddressBookActivity.class);
                                        intentmyfans.putExtra("position", 1);
                                        startActivity(intentmyfans);
                                    } else {
                                        startActivity(new Intent(mContext, LoginNewActivity.class));
                                    }
                                    break;
                                case "feedback"://意见反馈
                                    jumpToPubFirst(90);
                                    break;
                                case "share"://邀请分享
                                    newsBeanNewDetail.setContentUrl(NetApi.SHARE_APP);
                                    newsBeanNewDetail.setTitle("邀请分享页");
                                    newsBeanNewDetail.setAllowcomment("1");
                                    newsBeanNewDetail.setExlink(true);
                                    intentnewsBean.putExtra("newsBean", newsBeanNewDetail);
                                    startActivity(intentnewsBean);
                                    break;
                                case "setup"://设置
                                    Intent settingIntent = new Intent(mContext, PublicUseFirstActivity.class);
                                    settingIntent.putExtra("page_login", 100);
                                    startActivity(settingIntent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    /**
     * Requires login. JxEntryManager.start is called before setPwdRegisterMsg and config, so those
     * two settings are applied after the entry has started.
     */
    private void startJuxian() {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            JxEntryManager.start(getActivity(), true,
                    mContext.getString(listen.juyun.com.R.string.juxian_company_tilte), "",
                    SharePreUtil.getString(mContext, "userphone", ""));
            JxEntryManager.setPwdRegisterMsg(getActivity(), true,
                    mContext.getString(listen.juyun.com.R.string.juxian_person_title), true,
                    mContext.getString(listen.juyun.com.R.string.juxian_find_pwd_name));
            JxEntryManager.config(mContext, true, "", true, "");
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * Click handler for the header, login buttons and counter tiles. Protected tiles open the
     * login screen when login_state is false.
     */
    @OnClick({R.id.top_menu, R.id.rl_riv_usericon,
            R.id.iv_phone_login, R.id.iv_arrow, R.id.iv_weixin_login, R.id.iv_qq_login, R.id.iv_sina_login,
            R.id.ll_my_collection, R.id.ll_read_history, R.id.ll_push_history, R.id.ll_message_center})
    public void onClick(View view) {
        NewsBean newsBean = new NewsBean();
        Intent intentnewsBean = new Intent(mContext, NewsDetailX5WebActivity.class);
        switch (view.getId())
        {
            case R.id.top_menu://进入账号管理
                // When community is enabled (flag "0"), a logged-in user goes to their post list.
                // Otherwise a logged-in user goes to account management.
                if (SharePreUtil.getBoolean(mContext, "login_state", false) && SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")) {
                    Intent accountmanageIntent = new Intent(mContext, MyPostListActivity.class);
                    accountmanageIntent.putExtra("type", 0);
                    startActivity(accountmanageIntent);
                } else if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, AccountManageActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }

                break;
            case R.id.rl_riv_usericon://进入账号管理
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                    getContext().startActivity(accountmanageIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }

                break;
            case R.id.iv_phone_login:
            case R.id.iv_arrow://进入登录
                startActivity(new Intent(mContext, LoginNewActivity.class));
                break;
            case R.id.iv_weixin_login://微信三方登录
                doAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq_login://QQ三方登录
                doAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_sina_login://微博三方登录
                doAuth(SHARE_MEDIA.SINA);
                break;
            case R.id.ll_my_collection://个人收藏
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent collectionIntent = new Intent(mContext, CollectHistoryActivity.class);
                    collectionIntent.putExtra("showtype", "0");
                    startActivity(collectionIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.ll_read_history://历史记录
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {

                    Intent readIntent = new Intent(mContext, CollectHistoryActivity.class);
                    readIntent.putExtra("showtype", "1");
                    startActivity(readIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.ll_push_history://推送消息
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent push_history_intent = new Intent(mContext, CollectHistoryActivity.class);
                    push_history_intent.putExtra("showtype", "2");
                    startActivity(push_history_intent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.ll_message_center://消息中心
                // The view id itself is passed as page_login, so PublicUseFirstActivity must
                // recognise R.id.ll_message_center as a page value.
                jumpToPubFirst(view.getId());
                break;
        }
    }

    /**
     * UMShareAPI is fetched again with the activity, because getPlatformInfo needs an Activity to
     * start the platform's screen.
     */
    private void doAuth(SHARE_MEDIA platform) {
        umShareAPI = UMShareAPI.get(getActivity());
        umShareAPI.getPlatformInfo(getActivity(), platform, umAuthListenerUserInfo);
    }
    private String openid;
    private String thirdusername;
    private String thirdavatar;
    private String fromplat;

    //三方登录接口
    public void thirdLogin(String thirdId, String userName, String photo, String platType) {
        HashMap<String, Object> param = new HashMap<>();

        param.put("openid", thirdId);
        param.put("nick_name", userName);
        // An empty or null photo is replaced by the literal "photo", so the parameter is always
        // present.
        if (photo != null && !photo.isEmpty()) {
            param.put("photo", photo);
        } else {
            param.put("photo", "photo");
        }
        param.put("platform", platType);
        // The site id is fixed at "112" here and in loginService.
        param.put("site", String.valueOf("112"));

        openid = thirdId;
        thirdusername = userName;
        thirdavatar = photo;
        fromplat = platType;
        LogUtil.e(TAG, "三方请求接口参数--+-" + Constants.Third.URL + "--" + param.toString());
        Utils.OkhttpPost().
                url(Constants.Third.URL).
                params(param).
                build().
                execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("绑定失败");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                LogUtil.e(TAG, s);
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                // With status 0, only the "请绑定" message leads anywhere, to the
                                // bind-account page. Any other message with status 0 does nothing.
                                if (status == 0) {
                                    if (message.equals("请绑定")) {
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        //跳到绑定已有账户界面

                                        Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                                        data2.putExtra("page_login", 10);
                                        data2.putExtra("openid", openid);//第三方的唯一标识
                                        data2.putExtra("thirdusername", thirdusername);//第三方昵称
                                        data2.putExtra("thirdavatar", thirdavatar);//第三方头像
                                        data2.putExtra("fromplat", fromplat);//第三方类型
                                        startActivity(data2);
                                    }
                                } else {
                                    // With a non-zero status, "请绑定" still opens the bind page.
                                    // Anything else goes on to the errcode check in
                                    // successLoginOperate.
                                    if (message.equals("请绑定")) {
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        //跳到绑定已有账户界面

                                        Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                                        data2.putExtra("page_login", 10);
                                        data2.putExtra("openid", openid);//第三方的唯一标识
                                        data2.putExtra("thirdusername", thirdusername);//第三方昵称
                                        data2.putExtra("thirdavatar", thirdavatar);//第三方头像
                                        data2.putExtra("fromplat", fromplat);//第三方类型
                                        startActivity(data2);
                                    } else {
                                        successLoginOperate(s);
                                    }

                                }

                            }
                        }
                );
    }

    private void successLoginOperate(String s) {
        // Only errcode 1 counts as a logged-in result. Other codes show the shared Utils.errmsg.
        if (Utils.getErrcode(s) == 1) {
            successLogin(s);
        } else {
            showToast(Utils.errmsg);
        }
    }

    /**
     * Stores the session and identity before refreshing. getPersonerData reads session_id from
     * preferences, so it has to run after the save.
     */
    private void successLogin(String s) {
        showToast(Utils.getErrMsg(s));
        try {
            LoginResponse loginEntry = (LoginResponse) (Utils.fromJson(s, LoginResponse.class));

            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            // 改变登陆状态
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            // The in-memory flag is set as well as the stored one, since other code may read
            // either.
            Utils.setLoginStatus(true);

            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            // 用户名
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());//头像
            // The push alias is bound to the userid only when one is present.
            if (!TextUtils.isEmpty(loginEntry.getResult().getUserid())) {
                LogUtil.e(TAG, "手机号不为空了......");
                //设置别名
                Utils.savePushAlias(getActivity(), loginEntry.getResult().getUserid());
            }
            getPersonerData();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }

    }

    /**
     * 分享 成功回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Receives the platform profile after authorisation and maps it onto the login request. QQ and
     * Weibo identify the user by "uid", WeChat by "openid".
     */
    private UMAuthListener umAuthListenerUserInfo = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @param data     用户资料返回
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // A null data map ends the flow without a login request.
            if (data != null) {
                Set<Map.Entry<String, String>> entrySet = data.entrySet();
                for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> entry = iterator.next();
                    LogUtil.e(TAG, "授权获取获取用户信息成功key:" + entry.getKey() + "----values:" + entry.getValue());
                }
                String openid = null;
                String typePlat = null;
                String oauth_username = null;
                String oauth_picurl = null;
                // A platform outside these three leaves every value null, and thirdLogin is then
                // called with nulls.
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
                thirdLogin(openid, oauth_username, oauth_picurl, typePlat);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };
    /**
     * Scan results are handled here. Every other result is passed to UMShareAPI, which third-party
     * login and share need in order to deliver their callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码回调
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            String content = data.getStringExtra(DECODED_CONTENT_KEY);
            // Only non-empty content that does not start with "http" is rejected with a toast. All
            // other content is opened in the web page as an external link.
            if (content != null && !content.isEmpty() && !content.startsWith("http")) {
                tide.juyun.com.listenjuxian.ToastUtils.show("链接无法访问");
            } else {
                NewsBean newsBean = new NewsBean();
                newsBean.setContentUrl(content);
                newsBean.setTitle("");
                newsBean.setExlink(true);
                Intent intentnewsBean = new Intent(mContext, NewsDetailX5WebActivity.class);
                intentnewsBean.putExtra("newsBean", newsBean);
                intentnewsBean.putExtra("jump", true);
                startActivity(intentnewsBean);

            }
        } else {
            //三方登录/分享回调
            SocializeUtils.safeCloseDialog(dialog);
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * page_login picks the page in PublicUseFirstActivity. The session passed is the sessionId
     * field, which is refreshed only on login and logout events, not read from preferences here.
     */
    private void jumpToPubFirst(int id) {
        Intent collectIntent = new Intent(mContext, PublicUseFirstActivity.class);
        collectIntent.putExtra("page_login", id);
        collectIntent.putExtra("session", sessionId);

        getContext().startActivity(collectIntent);

    }

    @Override
    public void onResume() {
        super.onResume();
        getMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        //login_success和logout_success两种,都需要重新获取session值
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session" + sessionId);
            getPersonerData();
        }
        // "find_password" shows the logged-out UI without a request.
        if ("find_password".equals(loginEventBean.getMsg())) {
            updateUI(false);
        }

    }

    //头像更改成功接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PhotoNitifyEventBean photoNitifyEventBean) {
        getPersonerData();
    }

    /*点击底部导航刷新页面回调*/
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(BindPhoneEvent bindPhoneEvent) {//绑定手机号
        getPersonerData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CollectHistoryDeleEvent collectHistoryDeleEvent) {//删除跟新数据
        getPersonerData();
    }



    /**
     * Builds the menu list from the server array. Items are filtered here, and the positions of
     * the "cutoffrule" dividers are recorded against the filtered list, so the adapter gets both
     * lists together.
     */
    public void getMyMenuData() {
        Utils.OkhttpGet().url(NetApi.MY_MENU).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            JSONArray arr = new JSONArray(response);
                            int mispos = 0;
                            // Because && binds tighter than ||, each of the three skip conditions
                            // also matches any item whose device_type is empty or does not contain
                            // "1". Such an item is therefore always skipped by the first branch,
                            // whatever its code or title.
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject temp = (JSONObject) arr.get(i);
                                MyMebuBean categoryMore = new MyMebuBean();
                                categoryMore.setTitle(temp.getString("Title"));
                                categoryMore.setPhoto(temp.getString("photo"));
                                categoryMore.setHref(temp.getString("href"));
                                categoryMore.setCode(temp.getString("code"));
                                //跳过不显示的菜单项并计数，用于修正分割线位置
                                if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("homepage")
                                        && !SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    // mispos counts the items skipped so far. Each later divider
                                    // index is shifted down by that count so it refers to a
                                    // position in newsList rather than in the raw array.
                                    mispos++;
                                } else if (!TextUtils.isEmpty(temp.getString("Title")) && temp.getString("Title").equals("会员等级")
                                        && !SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    mispos++;
                                } else if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("live")
                                        && !SharePreUtil.getString(mContext, "juxiancreate", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    mispos++;
                                } else {
                                    // i != 0 keeps a leading divider from recording index -1.
                                    if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("cutoffrule") && i != 0) {
                                        // This records the index of the kept item just before the
                                        // divider. For example, with raw items [a, b(skipped), c,
                                        // cutoffrule], at i = 3 and mispos = 1 the stored value is
                                        // 3 - 1 - 1 = 1, which is c's index in newsList [a, c,
                                        // cutoffrule].
                                        cutoffrulePosiList.add(i - 1 - mispos);
                                    }
                                    // Divider items are themselves added to newsList, so they take
                                    // a row of their own as well as being listed in
                                    // cutoffrulePosiList.
                                    newsList.add(categoryMore);
                                }
                            }

                            // An empty result leaves the RecyclerView with no adapter.
                            if (!ListUtil.isEmpty(newsList)) {
                                initAdapter(newsList, cutoffrulePosiList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void initAdapter(ArrayList<MyMebuBean> newsList, ArrayList<Integer> cutoffrulePosiList) {
        myMenuAdapter = new MyMeumAdapter(newsList, cutoffrulePosiList);
        recyclerview.setAdapter(myMenuAdapter);
    }

    /**
     * Refreshes the unread badge on every resume. The badge changes only when status is 1 and the
     * result list is non-empty. Any other response or a parse error leaves it as it was.
     */
    private void getMsg() {
        //消息集合
        Utils.OkhttpGet().url(NetApi.TOPIC_MSG_LIST).
                addParams("session", SharePreUtil.getString(mContext, "session_id", "")).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        Log.d("getMsg()", s);
                        try {
                            MessageBean messageBean = (MessageBean) Utils.fromJson(s, MessageBean.class);
                            // The list is only used as a non-empty test; it holds one 0 per unread
                            // message.
                            List<Integer> list0 = new ArrayList<>();
                            if (messageBean.status == 1 && messageBean.result != null && !messageBean.result.isEmpty()) {
                                for (int i = 0; i < messageBean.result.size(); i++) {
                                    if (messageBean.result.get(i).readstatus == 0) {//状态为0则表示未读
                                        list0.add(0);
                                    }
                                }
                                if (!list0.isEmpty()) {
                                    msgNumMe.setVisibility(View.VISIBLE);
                                    // The same visibility is also broadcast as a HidePointEvent.
                                    // This fragment's own subscriber receives it and sets the
                                    // badge again, and other subscribers can mirror the red dot.
                                    EventBus.getDefault().post(new HidePointEvent(false));
                                } else {
                                    msgNumMe.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new HidePointEvent(true));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析异常");
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(HidePointEvent hidePointEvent) {
        // The null check covers an event that arrives before the views are bound.
        if (msgNumMe != null) {
            if (hidePointEvent.isIshide()) {
                msgNumMe.setVisibility(View.GONE);
            } else {
                msgNumMe.setVisibility(View.VISIBLE);
            }
        }
    }

}
