package tide.juyun.com.ui.activitys;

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

import listen.juyun.com.JsSDKEntryMannager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.adapter.MyMeumAdapter;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.MessageBean;
import tide.juyun.com.bean.MyMebuBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PersonInfoBean;
import listen.juyun.com.bean.event.BindPhoneEvent;
import listen.juyun.com.bean.event.CollectHistoryDeleEvent;
import tide.juyun.com.bean.event.FontChangeEvent;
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
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.scroll.OverScrollDecoratorHelper;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Description:
 * 个人
 */

public class UserMainNewActivity extends BaseActivity {

    private final static String TAG = "UserMainActivity";
    @BindView(R.id.recyclerview)
    FixedRecyclerView mRvUserInfos;
    private Tencent mTencent;
    @BindView(R.id.riv_usericon)
    RoundedImageView riv_usericon;
    @BindView(R.id.ll_scroll)
    ScrollView ll_scroll;
    @BindView(R.id.iv_qq_login)
    ImageView iv_qq_login;
    @BindView(R.id.iv_weixin_login)
    ImageView iv_weixin_login;
    @BindView(R.id.iv_sina_login)
    ImageView iv_sina_login;
    @BindView(R.id.iv_to_user)
    ImageView iv_to_user;
    @BindView(R.id.ll_root2)
    RelativeLayout ll_root2;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_sign_tab)
    TextView tv_sign_tab;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_my_collection)
    TextView tv_my_collection;
    @BindView(R.id.tv_read_history)
    TextView tv_read_history;
    @BindView(R.id.tv_message_center)
    TextView tv_message_center;
    @BindView(R.id.top_menu)
    LinearLayout top_menu;
    @BindView(R.id.tv_push_history)
    TextView tv_push_history;
    @BindView(R.id.ll_user_msg)
    LinearLayout ll_user_msg;
    @BindView(R.id.iv_photo_bg)
    ImageView iv_photo_bg;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.tv_discuss)
    TextView tv_discuss;
    @BindView(R.id.tv_signin_num)
    TextView tv_signin_num;
    @BindView(R.id.ll_home_msg)
    LinearLayout ll_home_msg;
    @BindView(R.id.msgNumMe)
    TextView msgNumMe;

    private boolean login_state = false;
    private String uid = "";
    private String username = "";
    private String sessionId = "";
    private String userId = "";
    private ProgressDialog dialog;
    private LoginResponse personalInfoBean;
    private MyLinearLayoutManager mCartLinearLayoutManager;
    private String isJuxianCreate;
    SharedPreferences prefs;

    public static UserMainNewActivity newInstance() {
        UserMainNewActivity userMainFragment = new UserMainNewActivity();
        return userMainFragment;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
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
        return R.layout.activity_usermainnew;
    }

    @Override
    public void init() {
        LogUtil.e(TAG, "haha");
        Utils.setStatusBar(this, false, false);
        Utils.setStatusTextColor(false, this);
        umShareAPI = UMShareAPI.get(mContext);
        // Registered here and unregistered in onDestroy. Every @Subscribe method below depends on
        // this registration.
        EventBus.getDefault().register(this);
        getAppConfig();
        mCartLinearLayoutManager = new MyLinearLayoutManager(mContext);
        mRvUserInfos.setLayoutManager(mCartLinearLayoutManager);
        mCartLinearLayoutManager.setScrollEnabled(false);
        // The login fields are read once here. onShowMessageEvent(LoginEventBean) refreshes only
        // sessionId and login_state.
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        // userId defaults to "0" while uid defaults to "", so an absent user id still passes the
        // isEmpty check in initView.
        userId = prefs.getString("userid", "0");
        if (!TextUtils.isEmpty(SharePreUtil.getString(mContext, "appconfig_photo", ""))) {
            ImageUtils.GildeWithNoCache(mContext, SharePreUtil.getString(mContext, "appconfig_photo", ""), iv_photo_bg);
        }

        setRegisterReplyMsg();
        setShareCall();

        getMyMenuData();
    }

    private final static int REQUEST_CODE_SCAN = 0;
    private final static String DECODED_CONTENT_KEY = "codedContent";

    public void getAppConfig() {
        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            JSONObject arr = new JSONObject(s);
                            // getString throws when "juxiancreate" is absent. The exception is
                            // swallowed and the field stays null. The menu filter reads a
                            // preference, not this field.
                            isJuxianCreate = arr.getString("juxiancreate");

                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void setShareCall() {
        JxEntryManager.setOnShareClickReplyMsg(new OnJXShareClickCallBack() {
            @Override
            public void onShareOpen(final Context libLiveActivity, String juxianShareUrl, String juxianShareTitle, String juxianShareSummary, final String juxianSharePhoto) {
                LogUtil.e("分享的内容", "分享地址：" + juxianShareUrl
                        + "分享标题：" + juxianShareTitle
                        + "分享内容：" + juxianShareSummary
                        + "分享图片地址：" + juxianSharePhoto);
                doShare(libLiveActivity, juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
            }

            @Override
            public void onShareEnd() {

            }
        });
    }

    private void doShare(final Context libLiveActivity, String juxianShareTitle, String juxianShareSummary, final String juxianSharePhoto, String juxianShareUrl) {
        ShareUtils mShareUtils = new ShareUtils(libLiveActivity);
        mShareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        mShareUtils.shareWindow();
        mShareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA mPlatform, String mImage, String mTitle, String mContent, String url) {
                // MORE is ignored here. Only concrete platforms are passed to ShareUtilsNew.
                if (mPlatform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(mPlatform, libLiveActivity, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }

    /**
     * 注册回调
     */
    private void setRegisterReplyMsg() {
        JxEntryManager.setOnRegisterReplyMsg(new OnJXRegisterMsgCallBack() {
            @Override
            public void onRegisterSuccess(final String userName, final String userId, final String companyid) {
                LogUtils.e("回调的信息", userName + "   " + userId);
                // The Juxian register callback shows the name and id in a toast before logging in
                // to this server.
                ToastUtils.displayCenterToast(mContext, "用户名字：" + userName + "  用户id:" + userId);
                loginService(userName, userId);
            }

            @Override
            public void onRegisterFailure() {

            }
        });
    }

    /**
     * The sessionId argument is not used. The request sends the stored "session_id" instead.
     */
    public void loginService(String name, String sessionId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("username", name);
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        Utils.OkhttpPost()
                .url(NetApi.USER_LOGIN)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        if (!TextUtils.isEmpty(s) && s != null) {
                            try {
                                LoginResponse loginEntry = Utils.fromJson(s, LoginResponse.class);
                                // The new session is stored before getPersonerData, which reads it
                                // back from preferences.
                                SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());

                                getPersonerData();

                            } catch (Exception e) {
                                LogUtil.e(TAG, "解析错误");
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {

        initVerticalScrollView(ll_scroll);
        // The "*_relative_show" flags show an entry only when set to "0". A missing key defaults
        // to "1", which hides it.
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
        // Both branches request personal data. The first layout only fixes what is visible until
        // the server answers and updateUI runs.
        if (login_state && !TextUtils.isEmpty(userId)) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);
            getPersonerData();
        } else {
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
            getPersonerData();
        }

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
     * Sends two independent requests, counts and profile, that may finish in either order. Only
     * the profile response sets personalInfoBean, which updateUI(true) reads.
     */
    private void getPersonerData() {
        //请求个人数据的最新数数据
        Utils.OkhttpGet()
                .url(NetApi.MY_MESSAGE)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            LoginResponse personalInfoBeanMsg = Utils.fromJson(response, LoginResponse.class);
                            // Success is judged by the message text containing "成功", not by a
                            // status code.
                            if (personalInfoBeanMsg.getMessage().contains("成功")) {
                                tv_my_collection.setText("" + personalInfoBeanMsg.getResult().getTotal_collect());
                                tv_read_history.setText("" + personalInfoBeanMsg.getResult().getTotal_history());
                                tv_push_history.setText("" + personalInfoBeanMsg.getResult().getTotal_push());
                                tv_message_center.setText("" + personalInfoBeanMsg.getResult().getTotal_message());
                            } else {
                                tv_my_collection.setText("0");
                                tv_read_history.setText("0");
                                tv_push_history.setText("0");
                                tv_message_center.setText("0");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure to parse the counts marks the user logged out, just like a
                            // failed profile request.
                            updateUI(false);
                        }
                    }
                });

        //请求个人数据
        Utils.OkhttpGet()
                .url(NetApi.USER_IMFORMATION)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "个人界面数据:" + s);
                        try {
                            personalInfoBean = Utils.fromJson(s, LoginResponse.class);
                            // A bound mobile number is the condition for registering the user id
                            // as the push alias.
                            if (!TextUtils.isEmpty(personalInfoBean.getResult().getMobile())) {
                                LogUtil.e(TAG, "手机号不为空了......");
                                Utils.savePushAlias(mContext, personalInfoBean.getResult().getUserid());
                            }
                            //个人界面信息获取成功
                            if (personalInfoBean.getStatus() == 1) {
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
     * updateUI(true) expects personalInfoBean to be set. Only the profile callback assigns it
     * before making that call.
     */
    private void updateUI(boolean isLogin) {
        if (isLogin) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
                riv_usericon.setImageResource(R.mipmap.logo_jushi);
            } else {
                // An avatar containing "http" is used as is. Any other value is treated as a path
                // and prefixed with the home URL.
                if (personalInfoBean.getResult().getAvatar().contains("http")) {
                    Utils.loadingImage(riv_usericon, personalInfoBean.getResult().getAvatar());
                } else {
                    Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personalInfoBean.getResult().getAvatar());
                }
            }
            // An empty username falls back to the nickname, and whichever is shown is also saved
            // as "username".
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getUsername())) {
                tv_username.setText(personalInfoBean.getResult().getUsername());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getUsername());
            } else {
                tv_username.setText(personalInfoBean.getResult().getNick());
                SharePreUtil.saveString(mContext, "username", personalInfoBean.getResult().getNick());
            }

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

            tv_signin.setText("" + personalInfoBean.getResult().getCurrentday());
            // The sign-in marker is selected only when hassign is exactly 1.
            tv_signin_num.setSelected(personalInfoBean.getResult().getHassign() == 1);
            tv_watch.setText(TextUtils.isEmpty(personalInfoBean.getResult().getWatch()) ? "" : "关注：" + personalInfoBean.getResult().getWatch());
            tv_fans.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personalInfoBean.getResult().getFriends());
            tv_discuss.setText(TextUtils.isEmpty(personalInfoBean.getResult().getScore()) ? "" : "金币：" + personalInfoBean.getResult().getScore());


            // The level tag needs both a non-empty level and the community flag equal to "0".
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
            // The logged-out path also clears the stored login_state. Other screens reading that
            // key then see the user as logged out.
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        mRvUserInfos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position outside the adapter's current items.
                if (position < adapter.getItemCount()) {
                    MyMebuBean myMebuBean = (MyMebuBean) adapter.getItem(position);
                    String mediaidState = SharePreUtil.getString(mContext, "mediaidstate", "");

                        LogUtil.e(TAG,"position===" + position);

                    if (myMebuBean != null) {
                        NewsBean newsBeanNewDetail = new NewsBean();
                        String code = myMebuBean.getCode();
                        Intent intentnewsBean = new Intent(mContext, NewsDetailX5WebActivity.class);
                            if (!TextUtils.isEmpty(myMebuBean.getHref())) {
                                newsBeanNewDetail.setContentUrl(myMebuBean.getHref());
                                newsBeanNewDetail.setTitle(myMebuBean.getTitle());
                                newsBeanNewDetail.setAllowcomment("1");
                                newsBeanNewDetail.setExlink(true);
                                // A title containing "金币" sends the code extra as "jinbi". The
                                // live branch below overwrites it with the real code before
                                // starting.
                                if (myMebuBean.getTitle().contains("金币")) {
                                    intentnewsBean.putExtra("code", "jinbi");
                                } else {
                                    intentnewsBean.putExtra("code", code);
                                }
                                intentnewsBean.putExtra("newsBean", newsBeanNewDetail);

                                switch (code) {

                                    case "live":
                                        // The "会员等级" entry skips the login check and goes straight
                                        // to the phone check.
                                        if (SharePreUtil.getBoolean(mContext, "login_state", false) || myMebuBean.getTitle().equals("会员等级")) {
                                            Log.e(TAG, "live    " + mediaidState);
                                            // Live entries need a bound phone number. Without one
                                            // the phone-binding page opens instead.
                                            if (!SharePreUtil.getString(mContext, "userphone", "").equals("")) {
                                                // mediaidState comes from the last profile response.
                                                // State "2" opens the Juxian client, "1" shows a
                                                // review toast, and every other value opens the web
                                                // page.
                                                switch (mediaidState) {
                                                    case "0":
                                                        intentnewsBean.putExtra("code", code);
                                                        startActivity(intentnewsBean);
                                                        break;
                                                    case "1":
                                                        //审核中
                                                        showToast("审核中");
                                                        intentnewsBean.putExtra("code", code);
                                                        startActivity(intentnewsBean);
                                                        break;
                                                    case "2":
                                                        startJuxian();
                                                        break;
                                                    case "3":
                                                        intentnewsBean.putExtra("code", code);
                                                        startActivity(intentnewsBean);
                                                        break;
                                                    default:
                                                        intentnewsBean.putExtra("code", code);
                                                        startActivity(intentnewsBean);
                                                        break;
                                                }

                                            } else {
                                                Intent phoneIntet = new Intent(UserMainNewActivity.this, PublicUseFirstActivity.class);
                                                phoneIntet.putExtra("hasbindphone", false);
                                                phoneIntet.putExtra("page_login", R.id.rl_phone);
                                                startActivity(phoneIntet);
                                            }
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;
                                    default:
                                        startActivity(intentnewsBean);
                                        break;
                                }
                            } else {
                                switch (code) {
                                    /**
                                     * 点击扫一扫
                                     */
                                    case "scan":

                                        Intent intent = new Intent(mContext, CaptureActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                                        break;
                                    /**
                                     * 点击进入账户管理界面
                                     */
                                    case "account":
                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                            Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                                            startActivity(accountmanageIntent);
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;
                                    /**
                                     * 点击参与报料
                                     */
                                    case "baoliao":
                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {

                                            Intent baoliaoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                                            baoliaoIntent.putExtra("url", NetApi.URL_NEWTHINGS);
                                            baoliaoIntent.putExtra("page_login", 120);
                                            baoliaoIntent.putExtra("isSelfReport", true);
                                            startActivity(baoliaoIntent);

                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;

                                    /**
                                     * 点击我的听书
                                     */
                                    case "book":

                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                            JsSDKEntryMannager.startListenCenter(mContext, SharePreUtil.getString(mContext, "userid", ""), SharePreUtil.getString(mContext, "userphone", ""), SharePreUtil.getString(mContext, "username", ""), "1", SharePreUtil.getString(mContext, "avatar", ""));
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }

                                        break;

                                    /**
                                     * 点击进入我的发帖列表
                                     */
                                    case "homepage":

                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                            Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                                            postIntent.putExtra("type", 0);
                                            startActivity(postIntent);
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;
                                    /**
                                     * 点击我的关注
                                     */
                                    case "myconcern":
                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                            Intent intentconcern = new Intent(mContext, AddressBookActivity.class);
                                            intentconcern.putExtra("position", 0);
                                            startActivity(intentconcern);
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;
                                    /**
                                     * 点击我的粉丝
                                     */
                                    case "myfans":
                                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                            Intent intentmyfans = new Intent(mContext, AddressBookActivity.class);
                                            intentmyfans.putExtra("position", 1);
                                            startActivity(intentmyfans);
                                        } else {
                                            startActivity(new Intent(mContext, LoginNewActivity.class));
                                        }
                                        break;
                                     /*
                                    * 意见反馈
                                    */
                                    case "feedback":
                                        // 90 is passed as the page_login value for
                                        // PublicUseFirstActivity.
                                        jumpToPubFirst(90);
                                        break;

                                    /*
                                    * 点击邀请分享
                                    */
                                    case "share":
                                        newsBeanNewDetail.setContentUrl(NetApi.SHARE_APP);
                                        newsBeanNewDetail.setTitle("邀请分享页");
                                        newsBeanNewDetail.setAllowcomment("1");
                                        newsBeanNewDetail.setExlink(true);
                                        intentnewsBean.putExtra("newsBean", newsBeanNewDetail);
                                        startActivity(intentnewsBean);
                                        break;
                                    /*
                                        * 设置
                                        */
                                    case "setup":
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
        });
    }

    /**
     * Needs a stored login. The stored phone number is passed to JxEntryManager.start before the
     * password and config setup calls.
     */
    private void startJuxian() {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            JxEntryManager.start(this, true, mContext.getString(listen.juyun.com.R.string.juxian_company_tilte),
                    "", SharePreUtil.getString(mContext, "userphone", ""));
            JxEntryManager.setPwdRegisterMsg(this, true,
                    mContext.getString(listen.juyun.com.R.string.juxian_person_title),
                    true, mContext.getString(listen.juyun.com.R.string.juxian_find_pwd_name));
            JxEntryManager.config(mContext, true, "", true, "");
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    @OnClick({R.id.rl_back, R.id.iv_arrow, R.id.iv_phone_login, R.id.iv_weixin_login, R.id.iv_qq_login,
            R.id.iv_sina_login, R.id.ll_my_collection, R.id.ll_read_history, R.id.ll_push_history, R.id.ll_message_center,
            R.id.rl_to_live, R.id.top_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.top_menu:
                // When logged in, the community flag decides the target. With "0" the post list
                // opens, otherwise account management.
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
            case R.id.rl_riv_usericon:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                    startActivity(accountmanageIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.iv_arrow:
            case R.id.iv_phone_login:
                startActivity(new Intent(mContext, LoginNewActivity.class));
                break;
            case R.id.iv_weixin_login:
                doAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq_login:
                doAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_sina_login:
                doAuth(SHARE_MEDIA.SINA);
                break;
            //我的收藏
            case R.id.ll_my_collection:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent collectionIntent = new Intent(mContext, CollectHistoryActivity.class);
                    collectionIntent.putExtra("showtype", "0");
                    startActivity(collectionIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            //阅读历史
            case R.id.ll_read_history:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent readIntent = new Intent(mContext, CollectHistoryActivity.class);
                    readIntent.putExtra("showtype", "1");
                    startActivity(readIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }

                break;
            case R.id.ll_push_history:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    //即时作为新闻推送记录
                    Intent push_history_intent = new Intent(mContext, CollectHistoryActivity.class);
                    push_history_intent.putExtra("showtype", "2");
                    startActivity(push_history_intent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;

            case R.id.ll_message_center:
                // The clicked view's resource id itself is passed on as the page_login value.
                jumpToPubFirst(view.getId());
                break;
            case R.id.rl_to_live:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {

                    JxEntryManager.start(mContext, true, mContext.getString(listen.juyun.com.R.string.juxian_company_tilte),
                            "", SharePreUtil.getString(mContext, "userphone", ""));
                    JxEntryManager.setPwdRegisterMsg(mContext, true,
                            mContext.getString(listen.juyun.com.R.string.juxian_person_title),
                            true, mContext.getString(listen.juyun.com.R.string.juxian_find_pwd_name));
                    JxEntryManager.config(mContext, true, "", true, "");
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 授权。如果授权成功，则获取用户信息
     *
     * @param platform
     */
    private void doAuth(SHARE_MEDIA platform) {

        umShareAPI.getPlatformInfo(this, platform, umAuthListenerUserInfo);
    }

    private String openid;
    private String thirdusername;
    private String thirdavatar;
    private String fromplat;

    /**
     * Copies the third-party identity into fields before the request, because the "请绑定" branch
     * needs it to open the binding page.
     */
    public void thirdLogin(String thirdId, String userName, String photo, String platType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("openid", thirdId);
        param.put("nick_name", userName);
        // A null or empty avatar is sent as the literal text "photo", so the parameter is never
        // blank.
        if (photo != null && !photo.isEmpty()) {
            param.put("photo", photo);
        } else {
            param.put("photo", "photo");
        }
        param.put("platform", platType);
        // The site id is sent as the fixed string "112" on every third-party login.
        param.put("site", String.valueOf("112"));
        openid = thirdId;
        thirdusername = userName;
        thirdavatar = photo;
        fromplat = platType;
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
                        LogUtil.e(TAG, s);
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        // The message "请绑定" opens the binding page whatever the status is. With
                        // status 0 and any other message, nothing happens.
                        if (status == 0) {

                            if (message.equals("请绑定")) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                                data2.putExtra("page_login", 10);
                                data2.putExtra("openid", openid);
                                data2.putExtra("thirdusername", thirdusername);
                                data2.putExtra("thirdavatar", thirdavatar);
                                data2.putExtra("fromplat", fromplat);
                                startActivity(data2);
                            }
                        } else {
                            if (message.equals("请绑定")) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                                data2.putExtra("page_login", 10);
                                data2.putExtra("openid", openid);
                                data2.putExtra("thirdusername", thirdusername);
                                data2.putExtra("thirdavatar", thirdavatar);
                                data2.putExtra("fromplat", fromplat);
                                startActivity(data2);
                            } else {
                                // Any nonzero status that is not a bind request goes on to
                                // successLoginOperate. That method checks the code again and only
                                // treats 1 as a login.
                                successLoginOperate(s);
                            }
                        }
                    }
                });
    }

    /**
     * 授权监听事件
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

        @Override
        public void onComplete(SHARE_MEDIA platform,
                               int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // A null data map ends the flow silently after the dialog is closed.
            if (data != null) {
                Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    LogUtil.e(TAG, "授权获取获取用户信息成功" + "key:" + entry.getKey());
                }

                String openid = null;
                String oauth_username = null;
                String oauth_picurl = null;
                String typePlat = null;
                //QQ
                if (platform == SHARE_MEDIA.QQ) {
                    openid = data.get("uid");
                    typePlat = "QQ";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                    //微信
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    typePlat = "wechat";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");

                    //新浪
                } else if (platform == SHARE_MEDIA.SINA) {
                    openid = data.get("uid");
                    typePlat = "weibo";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");

                }

                // Any other platform reaches the server with null id and platform type. Only QQ,
                // WEIXIN and SINA are mapped above.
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
        }
    };
    private UMShareListener umShareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA sharePlatform) {
            SocializeUtils.safeShowDialog(dialog);

        }

        @Override
        public void onResult(SHARE_MEDIA sharePlatform) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA sharePlatform, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA sharePlatform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }

    };
    private UMShareAPI umShareAPI;

    private void successLoginOperate(String s) {
        // Only error code 1 counts as success. Every other code shows the text held in
        // Utils.errmsg.
        if (Utils.getErrcode(s) == 1) {
            successLogin(s);
        } else {
            showToast(Utils.errmsg);
        }
    }

    private void successLogin(String s) {
        showToast(Utils.getErrMsg(s));
        try {
            LoginResponse loginEntry = Utils.fromJson(s, LoginResponse.class);

            // Stores the session before calling getPersonerData. Both requests there read
            // "session_id" from preferences, not from this response.
            SharePreUtil.saveString(mContext, "session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(mContext, "login_state", true);
            Utils.setLoginStatus(true);
            SharePreUtil.saveString(mContext, "userid", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext, "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext, "avatar", loginEntry.getResult().getAvatar());
            // The push alias is set only when a user id came back.
            if (!TextUtils.isEmpty(loginEntry.getResult().getUserid())) {
                LogUtil.e(TAG, "手机号不为空了......");
                Utils.savePushAlias(mContext, loginEntry.getResult().getUserid());
            }
            getPersonerData();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is handled here. Every other result, including canceled scans,
        // goes to UMShareAPI so its third-party login and share callbacks can finish.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                // Only non-empty text that does not start with "http" is rejected. Null or empty
                // content falls through to the web page branch. An "https" link passes because it
                // starts with "http".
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

            }
        } else {
            SocializeUtils.safeCloseDialog(dialog);
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the sessionId field. That field is read in init and refreshed only by login or logout
     * events.
     */
    private void jumpToPubFirst(int id) {
        Intent collectIntent = new Intent(mContext, PublicUseFirstActivity.class);
        collectIntent.putExtra("page_login", id);
        collectIntent.putExtra("session", sessionId);
        startActivity(collectIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries unread messages on every resume, so the dot reflects changes made on other
        // screens.
        getMsg();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Login and logout both re-read session and state from preferences before refreshing the
        // data.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了");
            getPersonerData();//登录成功后请求接口

        }
        // A password reset always shows the logged-out layout and clears the stored login_state.
        if ("find_password".equals(loginEventBean.getMsg())) {
            updateUI(false);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PhotoNitifyEventBean loginEventBean) {
        getPersonerData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(BindPhoneEvent bindPhoneEvent) {
        getPersonerData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FontChangeEvent bindPhoneEvent) {
        // Recreating rebuilds the layout so the new font size applies. init runs again, and
        // registration is balanced by onDestroy.
        this.recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CollectHistoryDeleEvent collectHistoryDeleEvent) {
        getPersonerData();
    }
    /**
     * Both lists are fields and are only appended to. They match the server menu only because
     * getMyMenuData runs once, from init.
     */
    private ArrayList<MyMebuBean> newsList = new ArrayList<>();
    private ArrayList<Integer> cutoffrulePosiList = new ArrayList<Integer>();
    public void getMyMenuData() {
        Utils.OkhttpGet()
                .url((NetApi.MY_MENU))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            JSONArray arr = new JSONArray(response);
                            // 已跳过的条目数，用于换算分割线在列表中的位置
                            int mispos = 0;
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject temp = (JSONObject) arr.get(i);
                                MyMebuBean categoryMore = new MyMebuBean();
                                categoryMore.setTitle(temp.getString("Title"));
                                categoryMore.setPhoto(temp.getString("photo"));
                                categoryMore.setHref(temp.getString("href"));
                                categoryMore.setCode(temp.getString("code"));

                                // The && binds tighter than ||, so the test reads as (homepage and
                                // community hidden) or (device_type empty) or (device_type lacks
                                // "1"). Any entry without a "1" in device_type is dropped here,
                                // whatever its code.
                                if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("homepage")
                                        && !SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    mispos++;
                                } else if (!TextUtils.isEmpty(temp.getString("Title")) && temp.getString("Title").equals("会员等级")
                                        && !SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    mispos++;
                                } else if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("live")
                                        && !SharePreUtil.getString(mContext, "juxiancreate", "1").equals("0")
                                        || TextUtils.isEmpty(temp.getString("device_type")) || !temp.getString("device_type").contains("1")) {
                                    //聚现去创作开关关闭时，不显示
                                    mispos++;
                                } else {
                                    // A divider records the index of the kept row just before it,
                                    // (i - 1) - mispos. For example, with source entries 0..4,
                                    // entry 1 dropped (mispos = 1) and a divider at i = 3, it
                                    // records (3 - 1) - 1 = 1. A divider at i = 0 is kept as a row
                                    // but records no position.
                                    if (!TextUtils.isEmpty(temp.getString("code")) && temp.getString("code").equals("cutoffrule") && i != 0) {
                                        cutoffrulePosiList.add((i - 1) - mispos);
                                    }
                                    // Dividers are added as rows too, so the recorded indexes are
                                    // counted in the same list the adapter receives.
                                    newsList.add(categoryMore);
                                }
                            }
                            // An empty result leaves the RecyclerView with no adapter at all.
                            if (!ListUtil.isEmpty(newsList)) {
                                initAdapter(newsList, cutoffrulePosiList);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The adapter shares these list instances, so adding to them later changes what it holds.
     */
    private void initAdapter(ArrayList<MyMebuBean> newsList, ArrayList<Integer> cutoffrulePosiList) {
        mineAdapter = new MyMeumAdapter(newsList, cutoffrulePosiList);
        mRvUserInfos.setAdapter(mineAdapter);
    }
    private MyMeumAdapter mineAdapter;

    private void getMsg() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_MSG_LIST)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        Log.d("getMsg()", s);

                        try {
                            MessageBean messageBean = Utils.fromJson(s, MessageBean.class);
                            List<Integer> list0 = new ArrayList<>();
                            // A dot update happens only for status 1 with a non-empty result.
                            // Otherwise the current dot is left as it is.
                            if (messageBean.status == 1 && messageBean.result != null && !messageBean.result.isEmpty()) {
                                for (int i = 0; i < messageBean.result.size(); i++) {
                                    // Counts entries whose readstatus is 0. Only whether the list
                                    // is empty matters, not how many there are.
                                    if (messageBean.result.get(i).readstatus == 0) {
                                        list0.add(0);
                                    }
                                }
                                if (!list0.isEmpty()) {
                                    msgNumMe.setVisibility(View.VISIBLE);
                                    //消息数量小红点
                                    EventBus.getDefault().post(new HidePointEvent(false));

                                } else {
                                    msgNumMe.setVisibility(View.GONE);
                                    //消息数量小红点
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
        // A null check, because the event can arrive while the view is not bound.
        if (null != msgNumMe) {
            if (hidePointEvent.isIshide()) {
                msgNumMe.setVisibility(View.GONE);
            } else {
                msgNumMe.setVisibility(View.VISIBLE);
            }
        }
    }
}
