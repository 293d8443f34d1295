/*
 * Shows a user account page: it reads the cached login values, picks between a logged-out panel
 * (ll_root2 with login buttons) and a logged-in header (top_menu), and fetches profile data to
 * fill that header through updateUI. Clicks all go through onClick, which opens
 * PublicUseFirstActivity with a "page_login" extra, or the login, account, VIP or live screens,
 * and checks the stored login_state flag before several of them. thirdLogin posts third-party
 * credentials and then either opens a bind page or, on success, stores session data, refreshes the
 * profile and posts a LoginEventBean. EventBus subscriptions are registered in init and removed in
 * onDestroy, and they re-run getPersonerData after login, logout, photo, phone-binding or
 * collection/history events.
 */
package listen.juyun.com.listen.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import listen.juyun.com.JsSDKEntryMannager;
import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.event.BindPhoneEvent;
import listen.juyun.com.bean.event.CollectHistoryDeleEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import tide.juyun.com.listenjuxian.OnGotoLoginListener;
import listen.juyun.com.ui.activitys.AccountManageActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.scroll.OverScrollDecoratorHelper;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserMainActivity extends BaseActivity implements View.OnClickListener  {
    private static final String TAG = "UserMainActivity";
    private RelativeLayout bottom_item;
   /**
    * Copies of login values read from the "config" preferences in init; onShowMessageEvent later
    * refreshes sessionId and login_state, but uid, username and userId are read only in init.
    */
   private boolean login_state=false;
   private String uid="";
   private String username="";
   private String sessionId="";
   private String userId="";
   /**
    * Holds the juxiancreate value from the app config response and stays empty if the request
    * fails or the key is missing.
    */
   private String isJuxianCreate="";
   LinearLayout top_menu;
   ScrollView ll_scroll;
   RoundedImageView riv_usericon;
   TextView tv_username,tv_watch,tv_fans,tv_discuss,tv_signin,tv_signin_num,tv_sign_tab;
   RelativeLayout ll_root2,rl_top,rl_mypost,rl_to_myreport,rl_to_live,rl_accountmanage;
   LinearLayout ll_login,ll_home_msg,ll_user_msg;
   ImageView iv_weixin_login, iv_qq_login, iv_sina_login,
           iv_photo_bg, iv_to_user;
   TextView tv_my_collection, tv_read_history, tv_push_history, tv_message_center;
   RelativeLayout rl_money,rl_grade;
   private RelativeLayout rl_book,rl_my_collect,rl_record,rl_my_download,rl_myvip;


   /**
    * Last profile parsed in getPersonerData; updateUI(true) reads it, so it must be assigned
    * before that branch runs, which the profile callback ensures by assigning it first.
    */
   private LoginResponse personalInfoBean;
    private RelativeLayout rl_to_plicelive;

    /**
     * Returns a new instance built with the plain constructor, with no arguments or extras
     * attached.
     */
    public static UserMainActivity newInstance() {
        UserMainActivity userMainFragment = new UserMainActivity();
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
        return R.layout.jushi_activity_usermain_new;
    }

    @Override
    public void init() {
        rl_to_plicelive = (RelativeLayout) findViewById(R.id.rl_to_plicelive);
        LogUtil.e(TAG, "haha");
        Utils.setStatusBar(this, false, false);
        Utils.setStatusTextColor(false, this);
        //设置信息
        initThirdConfig();
        // Paired with the unregister call in onDestroy; the four @Subscribe methods below receive
        // events only while this registration is active.
        EventBus.getDefault().register(this);
        //给内容页设置登录接口回调
        listener = JsSDKEntryMannager.listener;
        // Runs asynchronously, and its callback touches rl_to_live, so that view must already be
        // bound by the time the response arrives.
        getAppConfig();
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        //登录状态
        LogUtil.e(TAG, "login_state: " + prefs.getBoolean("login_state", false) + "   uid:  " + prefs.getString("userid", "") + "    username:  " + prefs.getString("username", "") + "  userId:  " + prefs.getString("userid", "0") + "");
        // userId falls back to "0" but uid falls back to "", so with no stored id userId is "0";
        // initView's non-empty check on userId then passes, which leaves login_state alone to
        // decide which panel shows.
        login_state=prefs.getBoolean("login_state", false);
        uid=prefs.getString("userid", "");
        username=prefs.getString("username", "");
        sessionId=prefs.getString("session_id", "");
        userId=prefs.getString("userid", "0");
        // The background is loaded only when an appconfig_photo value is cached; an empty value
        // leaves iv_photo_bg as laid out.
        if (!TextUtils.isEmpty(SharePreUtil.getString(mContext, "appconfig_photo", ""))) {
            ImageUtils.GildeWithNoCache(mContext,SharePreUtil.getString(mContext, "appconfig_photo", ""),iv_photo_bg);
        }
        setRegisterReplyMsg();
        setShareCall();
    }

    private void initThirdConfig() {
    }
    private ProgressDialog dialog;



    /**
     * Requests NetApi.APP_CONFIG and reads the juxiancreate key; network errors and bodies that
     * are not JSON return silently, and the layout stays unchanged.
     */
    public void getAppConfig() {
        //网络请求
        Utils.OkhttpGet()
                .url(NetApi.APP_CONFIG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONObject arr;
                        try {
                            arr = new JSONObject(s);
                        } catch (Exception e) {
                            return;
                        }
                        try {
                            // getString throws when the key is absent, and the empty catch
                            // swallows that; whether the value is "0" or anything else, rl_to_live
                            // ends up GONE.
                            isJuxianCreate = arr.getString("juxiancreate");
                            if (isJuxianCreate.equals("0")){
                                rl_to_live.setVisibility(View.GONE);
                            }else{
                                rl_to_live.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void setShareCall() {
    }
    private void doShare(Context context,String shareTitle,String shareSummary,String photoUrl,String shareUrl){
    }
    /**
     * Copies of the last thirdLogin arguments, read back inside its asynchronous callback to build
     * the bind-page intent.
     */
    private String openid;
    private String thirdusername;
    private String thirdavatar;
    private String fromplat;
    private void setRegisterReplyMsg(){
    }

    public void loginService(String name, String sessionId) {
    }

    @Override

    public void initView() {
        // Binds the views, registers this activity as the click listener for each clickable row,
        // then sets visibility from the cached feature switches and the login fields.
        bottom_item = (RelativeLayout) findViewById(R.id.bottom_item);
        top_menu=(LinearLayout)findViewById(R.id.top_menu);
        riv_usericon=(RoundedImageView)findViewById(R.id.riv_usericon);
        tv_username=(TextView)findViewById(R.id.tv_username);
        ll_root2 = (RelativeLayout)findViewById(R.id.ll_root2);
        ll_login = (LinearLayout)findViewById(R.id.ll_login);
        tv_watch = (TextView)findViewById(R.id.tv_watch);
        tv_fans = (TextView)findViewById(R.id.tv_fans);
        tv_discuss = (TextView)findViewById(R.id.tv_discuss);
        rl_mypost = (RelativeLayout)findViewById(R.id.rl_mypost);
        rl_top = (RelativeLayout)findViewById(R.id.rl_top);
        tv_signin = (TextView)findViewById(R.id.tv_signin);
        tv_signin_num = (TextView)findViewById(R.id.tv_signin_num);
        tv_sign_tab= (TextView)findViewById(R.id.tv_sign_tab);
        ll_scroll = (ScrollView)findViewById(R.id.ll_scroll);
        rl_to_myreport=(RelativeLayout)findViewById(R.id.rl_to_myreport);
        rl_to_live=(RelativeLayout)findViewById(R.id.rl_to_live);
        rl_accountmanage=(RelativeLayout)findViewById(R.id.rl_accountmanage);
        rl_accountmanage.setOnClickListener(this);


        ll_home_msg = (LinearLayout)findViewById(R.id.ll_home_msg);
        iv_to_user = (ImageView)findViewById(R.id.iv_to_user);
        ll_user_msg = (LinearLayout)findViewById(R.id.ll_user_msg);
        iv_weixin_login = (ImageView)findViewById(R.id.iv_weixin_login);
        iv_qq_login = (ImageView)findViewById(R.id.iv_qq_login);
        iv_sina_login = (ImageView)findViewById(R.id.iv_sina_login);
        rl_money= (RelativeLayout)findViewById(R.id.rl_money);
        rl_grade= (RelativeLayout)findViewById(R.id.rl_grade);

        iv_photo_bg = (ImageView)findViewById(R.id.iv_photo_bg);
        tv_my_collection = (TextView)findViewById(R.id.tv_my_collection);
        tv_read_history = (TextView)findViewById(R.id.tv_read_history);
        tv_push_history = (TextView)findViewById(R.id.tv_push_history);
        tv_message_center = (TextView)findViewById(R.id.tv_message_center);


        // These five rows are looked up through rootView rather than the activity itself; the same
        // ids are given click listeners below through findViewById.
        rl_book= (RelativeLayout) rootView.findViewById(R.id.rl_book);//我的专辑（作品）
        rl_my_collect= (RelativeLayout) rootView.findViewById(R.id.rl_my_collect);//我的收藏
        rl_my_download= (RelativeLayout) rootView.findViewById(R.id.rl_my_download);//我的下载
        rl_myvip= (RelativeLayout) rootView.findViewById(R.id.rl_myvip);//VIP
        rl_record= (RelativeLayout) rootView.findViewById(R.id.rl_record);//记录

        // onClick has branches for only some of these ids; taps on rl_readhistory,
        // ll_my_collection, top_menu, rl_grade, rl_shareapp, ll_push_history, ll_read_history and
        // rl_book match no branch in either if-chain.
        findViewById(R.id.rl_readhistory).setOnClickListener(this);
        findViewById(R.id.ll_my_collection).setOnClickListener(this);
        findViewById(R.id.rl_suggest).setOnClickListener(this);
        findViewById(R.id.rl_setting).setOnClickListener(this);
        findViewById(R.id.rl_riv_usericon).setOnClickListener(this);
        findViewById(R.id.top_menu).setOnClickListener(this);
        findViewById(R.id.ll_message_center).setOnClickListener(this);
        findViewById(R.id.rl_grade).setOnClickListener(this);
        findViewById(R.id.rl_to_live).setOnClickListener(this);
        findViewById(R.id.rl_shareapp).setOnClickListener(this);
        findViewById(R.id.rl_to_myreport).setOnClickListener(this);
        findViewById(R.id.iv_phone_login).setOnClickListener(this);
        findViewById(R.id.iv_weixin_login).setOnClickListener(this);
        findViewById(R.id.iv_qq_login).setOnClickListener(this);
        findViewById(R.id.iv_arrow).setOnClickListener(this);
        findViewById(R.id.iv_sina_login).setOnClickListener(this);
        findViewById(R.id.ll_push_history).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.ll_read_history).setOnClickListener(this);


        findViewById(R.id.rl_book).setOnClickListener(this);
        findViewById(R.id.rl_my_collect).setOnClickListener(this);
        findViewById(R.id.rl_my_download).setOnClickListener(this);
        findViewById(R.id.rl_myvip).setOnClickListener(this);
        findViewById(R.id.rl_record).setOnClickListener(this);

        initVerticalScrollView(ll_scroll);

        //是否显示qq第三方登录
        if (SharePreUtil.getString(mContext, "is_qq_relative_show", "1").equals("0")) {
            iv_qq_login.setVisibility(View.GONE);
        }
       //是否显示微信第三方登录
        if (SharePreUtil.getString(mContext, "is_wechat_relative_show", "1").equals("0")) {
            iv_weixin_login.setVisibility(View.GONE);
        }

        // When logged in, top_menu shows and the profile requests start; their callbacks can still
        // switch back to the logged-out panel through updateUI(false).
        if (login_state&&!TextUtils.isEmpty(userId)) {
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);
            getPersonerData();
        } else {
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
        }
        // With community off ("0"), the user message row and its arrow show; otherwise they are
        // hidden along with rl_money. rl_mypost and rl_grade end up GONE in both branches.
        if (SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")) {
            rl_mypost.setVisibility(View.GONE);
            ll_user_msg.setVisibility(View.VISIBLE);
            iv_to_user.setVisibility(View.VISIBLE);
            rl_grade.setVisibility(View.GONE);
        } else {
            rl_mypost.setVisibility(View.GONE);
            ll_user_msg.setVisibility(View.GONE);
            iv_to_user.setVisibility(View.GONE);
            rl_money.setVisibility(View.GONE);
            rl_grade.setVisibility(View.GONE);
        }
    }

    private void initVerticalScrollView(ScrollView scrollView) {
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    @Override

    public void initData() {
    }

    /**
     * Sends two separate GET requests with the cached session, and their callbacks may arrive in
     * either order. The first only sets the four counter labels to "0" when the message lacks 成功.
     * The second parses the profile into personalInfoBean and drives updateUI.
     */
    private void getPersonerData() {
        Utils.OkhttpGet()
                .url(NetApi.MY_MESSAGE)
                .addParams("session", SharePreUtil.getString(mContext,"session_id",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A null message or a parse failure throws into the catch below, which
                            // only prints the trace and leaves the counter labels as they were.
                            LoginResponse personalInfoBeanMsg = Utils.fromJson(response, LoginResponse.class);
                            //相关信息最终结果的获取
                            if (personalInfoBeanMsg.getMessage().contains("成功")) {
                                LogUtil.e("UserMainActivity", "personalInfoBeanMsg.getMessage().contains(\"成功\")");
                            }else{
                                tv_my_collection.setText("0");
                                tv_read_history.setText("0");
                                tv_push_history.setText("0");
                                tv_message_center.setText("0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //个人相关信息
        Utils.OkhttpGet()
                .url(perUrl)
                .addParams("session", SharePreUtil.getString(mContext,"session_id",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e("UserMainActivity", "UserMainActivity个人界面数据:" + s);
                        try {
                            // A parse failure lands in the catch, and so does an exception thrown
                            // inside updateUI(true), such as from a null result object; both fall
                            // back to updateUI(false) and the logged-out panel.
                            personalInfoBean = Utils.fromJson(s, LoginResponse.class);
                            LogUtil.e("UserMainActivity", "UserMainActivity   "+ personalInfoBean.toString());
                            //相关信息最终结果的获取
                            if (personalInfoBean.getStatus() == 1) {
                               updateUI(true);
                            }else{
                                updateUI(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateUI(false);
                        }

                    }
                });
    }

    /**
     * Full URL used by the second profile request in getPersonerData.
     */
    String perUrl="https://userinfo.example/apiv3.4/user_information.php";
    /**
     * true saves login_state as true and fills the header from personalInfoBean; false saves
     * login_state as false and shows the login panel. Only the true branch reads personalInfoBean.
     */
    private void updateUI(boolean b) {
        if (b) {
            SharePreUtil.saveBoolean(mContext,"login_state", true);
            ll_root2.setVisibility(View.GONE);
            top_menu.setVisibility(View.VISIBLE);

            // An empty or null avatar uses the bundled logo, and a value containing "http" is
            // loaded as it is. Any other value is treated as a path and put after
            // NetApi.getHomeURL(), so "/a.png" becomes the home URL followed by "/a.png".
            if (TextUtils.isEmpty(personalInfoBean.getResult().getAvatar())) {
                riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
            } else if (personalInfoBean.getResult().getAvatar().contains("http")) {
                Utils.loadingImage(riv_usericon,personalInfoBean.getResult().getAvatar());
            }else{
                Utils.loadingImage(riv_usericon,NetApi.getHomeURL()+personalInfoBean.getResult().getAvatar());
            }
            // With a nick, the nick is shown and the username is cached. Otherwise the uid is
            // shown, and the empty or null nick is saved under nick_name.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getNick())) {
                tv_username.setText(personalInfoBean.getResult().getNick());
                SharePreUtil.saveString(mContext,"username",personalInfoBean.getResult().getUsername());
            } else {
                tv_username.setText(personalInfoBean.getResult().getUid());
                SharePreUtil.saveString(mContext,"nick_name",personalInfoBean.getResult().getNick());
            }
            //存储相关的手机号
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getMobile())){
                SharePreUtil.saveString(mContext,"userphone",personalInfoBean.getResult().getMobile());
            }
            // currentday is concatenated onto "" so that a non-String value can be shown; a
            // hassign of 1 selects the sign-in label and any other value deselects it.
            tv_signin.setText(""+personalInfoBean.getResult().getCurrentday());
            tv_signin_num.setSelected(personalInfoBean.getResult().getHassign()==1 ? true : false);
            // A prefix such as 关注： or 粉丝： is added only when the count is present; an empty field
            // blanks the label instead of showing the prefix alone.
            tv_watch.setText(TextUtils.isEmpty(personalInfoBean.getResult().getWatch()) ? "" : "关注：" + personalInfoBean.getResult().getWatch());
            tv_fans.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personalInfoBean.getResult().getFriends());
            // The level tag appears only when a level exists and community is off ("0"), the same
            // switch that initView uses to show the user message row.
            if (!TextUtils.isEmpty(personalInfoBean.getResult().getLevel())&&SharePreUtil.getString(mContext, "is_community_relative_show", "1").equals("0")){
               tv_sign_tab.setVisibility(View.VISIBLE);
tv_sign_tab.setText(personalInfoBean.getResult().getLevel());
            }else{
                tv_sign_tab.setVisibility(View.GONE);
            }
            rl_accountmanage.setVisibility(View.GONE);
        } else {
            // Also hides the report row, which the logged-in branch never shows again; once hidden
            // here, it stays hidden for the life of this screen.
            rl_to_myreport.setVisibility(View.GONE);
            rl_accountmanage.setVisibility(View.GONE);
            tv_sign_tab.setVisibility(View.GONE);
            SharePreUtil.saveBoolean(mContext,"login_state", false);
            ll_root2.setVisibility(View.VISIBLE);
            top_menu.setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {

    }

    /**
     * Two separate if-chains run for each click, and since the ids are distinct at most one branch
     * fires in all. Most login-gated rows check the stored login_state through SharePreUtil, not
     * the login_state field.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_accountmanage) {//添加账号
            if (SharePreUtil.getBoolean(mContext,"login_state", false)){
                Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                startActivity(accountmanageIntent);
            }else{
                // Without the login listener taken from JsSDKEntryMannager in init, a logged-out
                // tap here returns without any feedback.
                if (listener == null) {
                    return;
                }
                listener.onLogin(mContext);
            }
        } else if (id == R.id.rl_theme) {
            // Posts an empty String event; none of this class's own subscribers take a String.
            EventBus.getDefault().post("");
        } else if (id == R.id.rl_suggest) {//建议
            jumpToPubFirst(view.getId());
        } else if (id == R.id.rl_setting) {//设置
            // Settings opens without the login check that jumpToPubFirst applies, and passes its
            // own view id as page_login.
            Intent settingIntent = new Intent(mContext, PublicUseFirstActivity.class);
            settingIntent.putExtra("page_login", view.getId());
            startActivity(settingIntent);
        } else if (id == R.id.ll_message_center) {//消息中心
            jumpToPubFirst(view.getId());
        } else if (id == R.id.rl_to_live) {//直播间
            Intent intentListen = new Intent(mContext, ListenPersonActivity.class);
            startActivity(intentListen);
        } else if (id == R.id.rl_to_myreport) {//我的爆料
            jumpToPubFirst(view.getId());
        } else if (id == R.id.iv_phone_login || id == R.id.iv_arrow) {
            //这里去登录
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        } else if (id == R.id.iv_weixin_login) {
            //这里去登录
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        } else if (id == R.id.iv_qq_login) {
            //这里去登录
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        } else if (id == R.id.iv_sina_login) {
            //这里去登录
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        } else if (id == R.id.rl_back) {
            finish();
        }

        // Unlike the rows above, these pass a fixed 100 or the ids rl_collection and
        // rl_readhistory as page_login, instead of the tapped view's id.
        if (id == R.id.rl_my_download) {
            Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
            intent.putExtra("page_login", 100);
            startActivity(intent);
        } else if (id == R.id.rl_my_collect) {
            Intent intent01 = new Intent(mContext, PublicUseFirstActivity.class);
            intent01.putExtra("page_login", R.id.rl_collection);
            startActivity(intent01);
        } else if (id == R.id.rl_record) {
            Intent historyIntent = new Intent(mContext, PublicUseFirstActivity.class);
            historyIntent.putExtra("page_login", R.id.rl_readhistory);
            startActivity(historyIntent);
        } else if (id == R.id.rl_myvip) {
            Intent intent03 = new Intent(mContext, MyVIPActivity.class);
            startActivity(intent03);
        } else if (id == R.id.rl_riv_usericon) {//用户信息
            // This row checks Utils.getLoginStatus rather than the stored login_state; when that
            // reports false, the tap does nothing.
            if (Utils.getLoginStatus()) {
                Intent intentUser = new Intent(mContext, AccountManageActivity.class);
                startActivity(intentUser);
            }
        }
    }
    private String tname="";
    /**
     * Posts the third-party identity as a form to Constants.Third.URL and saves the arguments in
     * fields so the asynchronous callback can forward them.
     */
    public void thirdLogin(String openid,String thirdusername, String thirdavatar,String fromplat) {

        HashMap<String, String> param = new HashMap<>();
        param.put("openid", openid);
        param.put("nick_name", thirdusername);
        param.put("photo", thirdavatar);
        param.put("platform", fromplat);
        param.put("site", "53");

        this.openid=openid;
        this.thirdusername=thirdusername;
        this.thirdavatar=thirdavatar;
        this.fromplat=fromplat;
        LogUtil.e("UserMainActivity","第三方请求接口参数--+-"+Constants.Third.URL+"--" + param.toString());
      ((PostFormBuilder) Utils.OkhttpPost()
                .url(Constants.Third.URL)).params(param)
       .build()
               .execute(new StringCallback() {
                   @Override
                   public void onError(Call call, Exception e, int id) {

                       // A network failure only shows a toast; no login state or preference is
                       // changed.
                       showToast("绑定失败");

                   }

                   @Override
                   public void onResponse(String s, int id) {
                       LogUtil.e("UserMainActivity",s);

                       // Both error-code branches open the bind page when the message is exactly
                       // 请绑定. Code 0 with any other message does nothing. A nonzero code with
                       // another message goes on to successLoginOperate, so code 1 logs in and
                       // code 2 shows the error toast.
                       int    state = Utils.getErrcode(s);
                       String msg   = Utils.getErrMsg(s);
                       if ( state == 0 ){
                           if (msg.equals("请绑定")){
                               //记录数据弹出弹框
                               Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                               Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                               // Opens the bind page with page_login 10 and all four third-party
                               // values, taken from the fields rather than from the method
                               // parameters.
                               data2.putExtra("page_login", 10);
                               data2.putExtra("openid", UserMainActivity.this.openid);
                               data2.putExtra("thirdusername", UserMainActivity.this.thirdusername);
                               data2.putExtra("thirdavatar", UserMainActivity.this.thirdavatar);
                               data2.putExtra("fromplat", UserMainActivity.this.fromplat);
                               startActivity(data2);
                           }
                       } else  {
                           if (msg.equals("请绑定")){
                               //记录数据弹出弹框
                               Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                               Intent data2 = new Intent(mContext, PublicUseFirstActivity.class);
                               data2.putExtra("page_login", 10);
                               data2.putExtra("openid", UserMainActivity.this.openid);
                               data2.putExtra("thirdusername", UserMainActivity.this.thirdusername);
                               data2.putExtra("thirdavatar", UserMainActivity.this.thirdavatar);
                               data2.putExtra("fromplat", UserMainActivity.this.fromplat);
                               startActivity(data2);
                           }else{
                               successLoginOperate(s);
                           }
                       }
                   }
               });
    }


    private void successLoginOperate(String s) {
        // The error code is parsed again from the raw response here; only a value of exactly 1
        // counts as success.
        if (Utils.getErrcode(s)==1) {
            successLogin(s);
        } else {
            showToast("UserMainActivity" + Utils.errmsg);
        }
    }
    SharedPreferences prefs;
    private OnGotoLoginListener listener;
    /**
     * Saves session_id, login_state, userid, username and avatar, and sets Utils' login flag. It
     * then refreshes the profile and posts login_success with the session id. This activity also
     * subscribes to that event, so getPersonerData runs a second time.
     */
    private void successLogin(String s) {
        showToast("UserMainActivity" + Utils.getErrMsg(s));
        try {
            // Stops at the first step that throws; any values saved before it remain stored, and
            // the login event is not posted.
            LoginResponse loginEntry = Utils.fromJson(s,LoginResponse.class);
            SharePreUtil.saveString(mContext,"session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(mContext,"login_state", true);
            Utils.setLoginStatus(true);
            SharePreUtil.saveString(mContext,"userid", loginEntry.getResult().getUserid());
            SharePreUtil.saveString(mContext,"username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(mContext,"avatar", loginEntry.getResult().getAvatar());
            if (!TextUtils.isEmpty(loginEntry.getResult().getMobile())) {
                LogUtil.e("UserMainActivity", "手机号不为空了......");
            }
            getPersonerData();

            //这里需要发送登录成功的事件
            EventBus.getDefault().post(new LoginEventBean("login_success",loginEntry.getResult().getSessionid()));
        } catch (Exception e) {
            LogUtil.e("UserMainActivity", "设置别名成功 ");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Suggestions open even when logged out; every other id goes to the login screen unless the
     * stored login_state is true. The session extra comes from the sessionId field, which is
     * refreshed only in init and on login or logout events.
     */
    private void jumpToPubFirst(int id) {
        if (SharePreUtil.getBoolean(mContext,"login_state", false) || id == R.id.rl_suggest) {
            Intent collectIntent = new Intent(mContext, PublicUseFirstActivity.class);
            collectIntent.putExtra("page_login", id);
            collectIntent.putExtra("session",sessionId);
            startActivity(collectIntent);
        } else {
            startActivity(new Intent(mContext,LoginNewsActivity.class));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the EventBus would keep a reference to the finished activity and go on
        // calling its subscribers.
        EventBus.getDefault().unregister( this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Login and logout both reload sessionId and login_state from storage and then fetch the
        // profile again, so the profile callbacks decide which panel shows.
        if ("login_success".equals(loginEventBean.getMsg())||"logout_success".equals(loginEventBean.getMsg())){
            sessionId= SharePreUtil.getString(Utils.getContext(),"session_id","");
            login_state= SharePreUtil.getBoolean(Utils.getContext(),"login_state",false);
            LogUtil.e(TAG,"收到登录成功广播了----login_state"+login_state);
         getPersonerData();
        }
        // A find_password event switches straight to the logged-out panel and saves login_state as
        // false, without making any request.
        if ("find_password".equals(loginEventBean.getMsg())){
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
    public void onShowMessageEvent(CollectHistoryDeleEvent collectHistoryDeleEvent) {
        getPersonerData();
    }
}
