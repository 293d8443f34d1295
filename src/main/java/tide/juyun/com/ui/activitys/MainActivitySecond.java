/*
 * Hosts the app's bottom-tab main screen: it downloads the channel list, labels and shows or hides
 * the tab buttons to match it, and swaps one fragment per tab in and out of R.id.fl_content.
 * init() starts the work: it registers with EventBus and the network receiver, looks up the tab
 * buttons, fires the channel request, and runs the update check, profile check and deep-link
 * handling. The channel response fills newsList and calls initFragmentData, which ends in
 * init(Bundle); the channel request's error paths call init(Bundle) directly. init(Bundle) wires
 * the bottom bar and selects tab 0. The newsList, pos, mSecondcategory and is_topstyle_white
 * fields are shared between the click handler, the fragment switcher and the EventBus subscribers.
 * Back-key exit, login-state cleanup, the unread-message dot and third-party authorization results
 * are also handled here.
 */
package tide.juyun.com.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listen.juyun.com.fmlisten.service.AudioPlayer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.MessageBean;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.bean.event.FontChangeEvent;
import tide.juyun.com.bean.event.HidePointEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.bean.event.NotifierCancelEvent;
import tide.juyun.com.bean.event.PlayVideoStopEvent;
import listen.juyun.com.bean.event.SystemConfig;
import tide.juyun.com.bean.event.WebviewGobackEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.listenjuxian.QuitTimer;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.receiver.NetWorkChangReceiver;
import tide.juyun.com.service.CheckExitService;
import tide.juyun.com.startcontroller.StartSDKUtils;
import tide.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import tide.juyun.com.ui.fragment.UserMainNewFragment;
import tide.juyun.com.ui.fragment.WebviewFragment;
import listen.juyun.com.ui.view.MainBottomBar;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.NetworkDetector;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.SystemBarTintManager;
import tide.juyun.com.utils.UpdateUtils;
import tide.juyun.com.utils.Utils;

import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * 功能：主界面－底部导航栏<br>
 */
public class MainActivitySecond extends BaseActivity {

    public static final String SAMPLE_USER_NAME = "sampleUser";
    private static final String TAG = "MainActivity";

    @BindView(R.id.bottomBar)
    MainBottomBar mMainBottomBar;

    private NetWorkChangReceiver netWorkChangReceiver;

    @BindView(R.id.msgNumOrder)
    TextView msgNumOrder;
    @BindView(R.id.msgNumID)
    TextView msgNumID;

    @BindView(R.id.msgNumMe)
    TextView msgNumMe;
    private UMShareAPI umShareAPI;

    @BindView(R.id.rl_home_four)
    RelativeLayout rl_home_four;
    @BindView(R.id.rl_home_five)
    RelativeLayout rl_home_five;
    /**
     * Second-level category that the NewsBean event stores before it clicks a tab; it is passed to
     * every fragment that StartSDKUtils.BottomBarSelect builds later. A value received after a
     * tab's fragment already exists does not reach that fragment.
     */
    private String mSecondcategory = "";
    /**
     * Read from "is_top_style_white" in init. When true, tabs 0 to 4 get light status-bar text
     * (setStatusTextColor(true)) on re-selection; tab 5 always gets dark text.
     */
    private boolean is_topstyle_white = true;
    /**
     * Loaded from preferences in init and rewritten on every tab click, as "1" for tab 0 when
     * MyApplication.GET_IS_LEFT is "1" and as "0" otherwise.
     */
    private String list_type = "0";
    /**
     * Index of the tab the bottom bar currently shows as selected. It changes only when the click
     * handler accepts a position, so a click on a rejected channel leaves it unchanged.
     */
    private int pos=0;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    private String versioncode;
    private String downLoadUrl;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no such
     * press yet, so the first press can never exit.
     */
    private long mLastSystime;
    private boolean isSuccessLogin;
    String mPackName="com.huawei.liwenzhi.weixinasr";
    private AlertDialog finishAlert;
    /**
     * Channel list parsed from NetApi.MainChannelList in server order. Index i feeds the label of
     * tab i and is handed to StartSDKUtils.BottomBarSelect together with the position.
     */
    public List<CategoryMore> newsList = new ArrayList<CategoryMore>();
    private TextView btn_home;
    private TextView btn_goods;
    private TextView btn_service;
    private TextView btn_order;
    private TextView btn_user;
    private TextView btn_media;
    public boolean isChannelOpen = true;


    /**
     * Runs the base status-bar setup, then logs the device system string reported by
     * DeviceInfoUtils.
     */
    @Override
    public void setStatusBar() {

        super.setStatusBar();
        LogUtil.e(TAG, "系统：" + DeviceInfoUtils.getSystem());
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
        return R.layout.activity_main;
    }

    /**
     * Order matters here. The tab TextViews are looked up before getFirstClumnData starts, because
     * its response calls initFragmentData, which writes to them. EventBus registration also comes
     * before any request, so events posted by the callbacks have a live subscriber.
     */
    @Override
    public void init() {

        list_type = SharePreUtil.getString(mContext, "list_type", "0");
        // Keeps the screen on while this window is visible and dims whatever lies behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        //存储一下当前播放的音乐ID
        //音乐
        SharePreUtil.saveString(mContext,"playing_music_id","");

        //视频
        SharePreUtil.saveBoolean(mContext,"is_video_first_play",true);
        // Read once per creation; a change to the stored flag takes effect only after the activity
        // is rebuilt, for example by the recreate() in the FontChangeEvent handler.
        is_topstyle_white= SharePreUtil.getBoolean(mContext, "is_top_style_white", true);

        Utils.setStatusBar(this,false,false);

        // The default Calligraphy font is installed only when "is_font_defaut" is false. Because
        // this runs in init, a font switch needs the activity to be recreated before views pick it
        // up.
        if (!SharePreUtil.getBoolean(mContext,"is_font_defaut",false)){
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/jiansong.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            );
        }

        // Paired with unregisterReceiver in onDestroy; netWorkChangReceiver stays null only if
        // this call is never reached.
        registerNetworkStateReceiver();

        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,};
            // Request code 123 is the one doNext checks. The request is made only when
            // Utils.checkPermissionStrings returns true for this list.
            if(Utils.checkPermissionStrings(this,mPermissionList))
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
            if (Build.VERSION.SDK_INT >= 26) {
                boolean canDrawOverlays = Settings.canDrawOverlays(this);
                if (!canDrawOverlays) {

                }

            }

        }
        // Configures StatService before onResume calls StatService.onPageStart.
        initBaidu();


        // Paired with unregisterActivity in onDestroy, just as the EventBus registration below is
        // paired with unregister there.
        MyApplication.getInstance().registerActivity(this);

        EventBus.getDefault().register(this);
        // Bound through mMainBottomBar rather than through @BindView, so these lookups must follow
        // view binding and precede initFragmentData.
        btn_home = (TextView) mMainBottomBar.findViewById(R.id.btn_home);
        btn_goods = ((TextView) mMainBottomBar.findViewById(R.id.btn_goods));
        btn_service = ((TextView) mMainBottomBar.findViewById(R.id.btn_service));
        btn_order = ((TextView) mMainBottomBar.findViewById(R.id.btn_order));
        btn_user = (TextView) mMainBottomBar.findViewById(R.id.btn_user);
        btn_media = (TextView) mMainBottomBar.findViewById(R.id.btn_media);
        // Asynchronous; the bottom bar gets its click handler and its first selection only when
        // this request finishes, by success or by error.
        getFirstClumnData();

        // The no-argument startService() is this class's own update check; startService(Intent) on
        // the next line is the platform call that launches CheckExitService.
        startService();
        startService(new Intent(this, CheckExitService.class));
        //个人信息表请求
        getPersonerData();

        // Publishes width, height and status-bar height to SystemConfig for other screens to read.
        getScreenData();
        Intent mgetvalue = getIntent();
        String maction = mgetvalue.getAction();
        // Only a launch with ACTION_VIEW and a data URI opens a detail page at startup;
        // onNewIntent drops the action check.
        if (Intent.ACTION_VIEW.equals(maction)) {
            Uri uri = mgetvalue.getData();
            if (uri != null) {
                jumptoDetailUri(uri);
            }
        }

        // Statistics start only when the stored "tongji" value is exactly "1"; the default "-1"
        // skips them.
        if (SharePreUtil.getString(this, "tongji", "-1").equals("1")) {
            Utils.startTongji(this);
        }
    }

    /**
     * 注册监听网络变化的广播接收器
     */
    private void registerNetworkStateReceiver() {


        // Listens for Wi-Fi state, Wi-Fi network and connectivity broadcasts with one receiver
        // instance, which is stored so onDestroy can unregister it.
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, filter);
        // The monitor only logs when a connection comes back; a lost connection does nothing here.
        netWorkChangReceiver.setStatusMonitor(new NetWorkChangReceiver.NetStatusMonitor() {
            @Override
            public void onNetChange(boolean netWorkState) {
                if (netWorkState) {
                    //有网络
                    LogUtil.e(TAG,"收到receiver了");
                }

            }
        });
    }

    private void getPersonerData(){
        // Sends the saved session_id, or "" when there is none, to the user-information endpoint.
        // successLoginOperate then clears local login data if the reply's errcode is not 1.
        Utils.OkhttpGet().url(NetApi.USER_IMFORMATION)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", "")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG,"个人界面数据:"+s);
                        // An empty reply is ignored, so a blank response leaves the stored login
                        // untouched.
                        if (!TextUtils.isEmpty(s)&&s!=null){
                            successLoginOperate(s);
                        }

                    }
                });

    }

    /**
     * The pixel sizes come from the default display's metrics, and the top value from
     * SystemConfig.getStatusHeight.
     */
    public void getScreenData() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;
        int screenTop = SystemConfig.getStatusHeight(mContext);
        SystemConfig.setHight(screenHeigh);
        SystemConfig.setWidth(screenWidth);
        SystemConfig.setTop(screenTop);
    }

    //适配小米
    private void initStatusBar() {
        // Makes the status bar translucent on API 19 and above, tints it with main_blue, then
        // tries a vendor dark-mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(listen.juyun.com.R.color.main_blue);

        // The vendor LayoutParams class and setExtraFlags are found by reflection. On devices
        // without them, Class.forName or getMethod throws and the empty catch leaves the window as
        // it is.
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(getWindow(),darkModeFlag,darkModeFlag);
        } catch (Exception e) {

        }
    }

    /**
     * Toggles a single bit in the window flags and writes the attributes back; other flags are
     * kept.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // With flags 0x0 and on=true the result is flags|FLAG_TRANSLUCENT_STATUS. With on=false,
        // flags & ~FLAG_TRANSLUCENT_STATUS clears only that bit.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    //检查版本更新，无网络时提示设置网络
    private void startService() {

        // With a network the update endpoint is queried. Without one, a dialog offers the wireless
        // settings screen instead.
        if (NetworkDetector.detect(MainActivitySecond.this)) {
            //检查版本升级
            Utils.OkhttpGet().url(NetApi.URL_UPDATE).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                }
                @Override
                public void onResponse(Call call, String s) {
                    LogUtil.e(TAG,"检测版本返回的数据:"+s);
                    String current_version="";
                    try {
                        // If the version name cannot be read, current_version stays "" and the
                        // comparison below is skipped, so no update dialog appears.
                        current_version = CommonUtils.getVersionName(MainActivitySecond.this);

                    } catch (Exception e) {
                        LogUtil.e(TAG, "解析错误1。。");
                        e.printStackTrace();
                    }
                    try {

                        // All four keys are read with getString, so a reply missing any of them
                        // throws JSONException and no dialog is shown.
                        JSONObject jsonObject = new JSONObject(s);
                        versioncode = jsonObject.getString("androidversion");
                        downLoadUrl = jsonObject.getString("linkurl");
                        String forceupdate = jsonObject.getString("forceupdate");
                        String message = jsonObject.getString("summary");
                        LogUtil.e(TAG, "versioncode==" + versioncode + "current_version==" + current_version);
                        // The dialog appears only when both version strings are non-empty and
                        // CommonUtils.compareVersion reports the server's androidversion as
                        // greater than the installed one. The forceupdate string is passed to
                        // showUpdateDialog unchanged.
                        if (!current_version.equals("")&&!versioncode.equals("") && CommonUtils.compareVersion(versioncode, current_version) > 0) {
                            UpdateUtils.getInstance(mContext, downLoadUrl, versioncode).showUpdateDialog(message, forceupdate);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e(TAG, "解析错误2。。");
                    }


                }


            });
        } else {
            // Shown only when NetworkDetector.detect reports no network at startup.
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        String sdkVersion = Build.VERSION.SDK;
                        Intent intent;
                        // Build.VERSION.SDK is a numeric string. Above 10 the platform
                        // ACTION_WIRELESS_SETTINGS screen is opened; otherwise the settings app's
                        // wireless activity is named explicitly.
                        if (Integer.valueOf(sdkVersion) > 10) {
                            intent = new Intent(
                                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
                        // The main screen closes after it opens settings, so returning from
                        // settings does not come back to this instance. Any failure is only
                        // printed.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Posts the stored username and session_id, then applies the same errcode check as
     * getPersonerData through successLoginOperate.
     */
    public void loginService() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("username", SharePreUtil.getString(this, "username", ""));
        param.put("session", SharePreUtil.getString(this, "session_id", ""));
        Utils.OkhttpPost().url(NetApi.USER_LOGIN).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String s) {
                if (!TextUtils.isEmpty(s)&&s!=null){
                    successLoginOperate(s);
                }
            }
        });
    }

    //登录状态失效时清除本地登录信息
    private void successLoginOperate(String s) {
        try {
            // Despite the method name, this only clears: any errcode other than 1 wipes
            // session_id, userid, username and avatar and sets the login state to false. A parse
            // exception is printed and leaves everything as stored.
            if (Utils.getErrcode(s) != 1) {
                SharePreUtil.saveString(Utils.getContext(), "session_id", "");
                SharePreUtil.saveBoolean(Utils.getContext(), "login_state", false);
                Utils.setLoginStatus(false);
                SharePreUtil.saveString(Utils.getContext(), "userid", "");
                SharePreUtil.saveString(Utils.getContext(), "username", "");
                SharePreUtil.saveString(Utils.getContext(), "avatar", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a LoginResponse and stores its session, id, username and avatar with login_state
     * true. It then posts LoginEventBean("login_success", sessionid) and finishes this activity.
     */
    private void successLogin(String s) {
        try {
            LoginResponse loginEntry = Utils.fromJson(s, LoginResponse.class);
            SharePreUtil.saveString(Utils.getContext(), "session_id", loginEntry.getResult().getSessionid());
            SharePreUtil.saveBoolean(Utils.getContext(), "login_state", true);
            Utils.setLoginStatus(true);

            SharePreUtil.saveString(Utils.getContext(), "userid", loginEntry.getResult().getId());
            SharePreUtil.saveString(Utils.getContext(), "username", loginEntry.getResult().getUsername());
            SharePreUtil.saveString(Utils.getContext(), "avatar", loginEntry.getResult().getAvatar());
            isSuccessLogin = true;


            // The event is posted before finish(), so subscribers get the new session while this
            // activity is still registered.
            EventBus.getDefault().post(new LoginEventBean("login_success", loginEntry.getResult().getSessionid()));
            finish();
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    /**
     * Wires the bottom bar. This runs once per creation, through initFragmentData or through the
     * error paths of getFirstClumnData.
     */
    private void init(Bundle savedInstanceState) {

        // Tab 5 is always selected. Other tabs are selected only if they index into newsList and
        // their CategoryMore type is non-null and not "1". A rejected tab still reaches
        // switchFrafmentByPos, but the bar keeps highlighting the previous tab. Example: if
        // newsList[2] has type "1", a click on tab 2 leaves pos unchanged.
        mMainBottomBar.setOnClickListener(new MainBottomBar.OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                //选中第一个tab且GET_IS_LEFT为1时，list_type设置为1

                if (position==0&&MyApplication.GET_IS_LEFT!=null&&MyApplication.GET_IS_LEFT.equals("1")){
                    SharePreUtil.saveString(mContext, "list_type", "1");
                }else {
                    SharePreUtil.saveString(mContext, "list_type", "0");
                }
                // Video is stopped only when the clicked tab differs from the highlighted one, so
                // a repeated click on the current tab keeps playback running.
                if (pos!=position){
                    EventBus.getDefault().post(new PlayVideoStopEvent());
                }

                if (position==5){
                    pos=position;

                    mMainBottomBar.setSelectedButton(pos);

                }else if (newsList != null && newsList.size() != 0&&position<newsList.size()) {
                    if (newsList.get(position).getType()!=null && !newsList.get(position).getType().equals("1")) {
                        pos=position;
                        mMainBottomBar.setSelectedButton(pos);

                    }

                }

                switchFrafmentByPos(position);
            }
        });


        // On a fresh start tab 0 is clicked programmatically, which runs the same handler. After a
        // restore, the fragment manager is expected to bring back the tabs it saved.
        if (savedInstanceState == null) {
            //默认选中第一个
            mMainBottomBar.callOnClickAt(0
            );
        }

    }

    /**
     * Every tab's fragment is tagged with its position as a string ("0" to "5"). That lets the
     * method find an existing fragment instead of building a new one, and lets the auth listener
     * look up tab 5 by "5".
     */
    private void switchFrafmentByPos(int position) {
        if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
            // Nothing happens once mContext is destroyed or finishing, because async callbacks and
            // EventBus events can arrive late.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(position));

                if (fragment == null) {
                    // Tab 0 passes 0 as the second argument to StartSDKUtils.BottomBarSelect, tabs
                    // 1 to 4 pass 2, and tab 5 uses UserMainNewFragment. A position outside 0 to 5
                    // leaves fragment null, so no transaction runs.
                    switch (position) {
                        case 0:
                            fragment = StartSDKUtils.BottomBarSelect(MainActivitySecond.this, 0, is_topstyle_white, position, newsList, mSecondcategory);
                            break;
                        case 1:
                            fragment = StartSDKUtils.BottomBarSelect(MainActivitySecond.this, 2, is_topstyle_white, position, newsList, mSecondcategory);
                            break;
                        case 2:
                            fragment = StartSDKUtils.BottomBarSelect(MainActivitySecond.this, 2, is_topstyle_white, position, newsList, mSecondcategory);
                            break;
                        case 3:
                            fragment = StartSDKUtils.BottomBarSelect(MainActivitySecond.this, 2, is_topstyle_white, position, newsList, mSecondcategory);
                            break;
                        case 4:
                            fragment = StartSDKUtils.BottomBarSelect(MainActivitySecond.this, 2, is_topstyle_white, position, newsList, mSecondcategory);
                            break;
                        case 5:
                            fragment = UserMainNewFragment.newInstance();
                            Utils.setStatusTextColor(false, this);
                            break;
                    }
                } else if ("1".equals("1")) {
                    // Since "1".equals("1") always holds, this branch runs for every existing
                    // fragment. Tab 5 gets dark status text; other tabs follow is_topstyle_white.
                    if (position == 5) {
                        Utils.setStatusTextColor(false,this);
                    } else {
                        if (is_topstyle_white) {
                            Utils.setStatusTextColor(true, this);
                        } else {
                            Utils.setStatusTextColor(false, this);
                        }
                    }
                } else {
                    if (is_topstyle_white) {
                        Utils.setStatusTextColor(true, this);
                    } else {
                        Utils.setStatusTextColor(false, this);
                    }
                }
            // An already visible fragment is skipped, so re-clicking the current tab commits
            // nothing.
            if (fragment != null && !fragment.isVisible() && !isDestroyed()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // 隐藏其他可见的fragment
                for (int i = 0; i < 6; ++i) {
                    // All six tags are scanned and every other visible fragment is hidden rather
                    // than removed, so each tab keeps its state.
                    if (i != position) {
                        Fragment last = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                        if (last != null && last.isVisible()) {
                            ft.hide(last);
                        }
                    }
                }


                // 未添加则添加，已隐藏则显示
                if (!fragment.isAdded()) {
                    // A new fragment is added under its position tag; an added but hidden one is
                    // shown again.
                    ft.add(R.id.fl_content, fragment, String.valueOf(position));
                } else if (fragment.isHidden()) {
                    ft.show(fragment);
                }
                // Allows the commit even after the state has been saved, for example when a
                // network callback or event arrives late. Such a change may be lost if the
                // activity is later restored.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void initView() {


    }

    /**
     * Below API 23 the status bar gets a solid main_title_word_color background.
     */
    @Override
    public void initData() {
        //6.0以下设置状态栏的背景色
        if (Build.VERSION.SDK_INT < 23) {
            StatusBarUtil.setColor(this, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
        }

    }


    @Override
    public void initListener() {

    }

    /**
     * Only the back key is handled here; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean alreadyHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The app exits only when both WebviewFragment and RecyclerViewMoreHeadFrag report
            // their first-level page. Otherwise the press is forwarded to the web view. Example: a
            // press at 10,000 ms shows the toast; another at 12,500 ms (2,500 apart) exits; one at
            // 13,500 ms (3,500 apart) shows the toast again and restarts the window.
            if (WebviewFragment.isFirstFloorWeb&&RecyclerViewMoreHeadFrag.isFirstFloorWeb) {
                //3秒内再次按返回键退出程序
                if (mLastSystime != 0 && (System.currentTimeMillis() - mLastSystime <= 3000)) {
                    //退出程序

                    if (MyApplication.jumpTsType == 0) {
                        EventBus.getDefault().post(new NotifierCancelEvent());
                    }
                    // Playback in both AudioPlayer classes, the quit timer and text-to-speech are
                    // stopped before finish, because they would otherwise keep running after the
                    // main screen is gone.
                    AudioPlayer.get().stopPlayer();
                    tide.juyun.com.listenjuxian.AudioPlayer.get().stopPlayer();
                    QuitTimer.get().stop();
                    //播放文本要关闭
                    MyApplication.getmTs().stopSpeaking();

                    // The notification is switched to paused and then all notifications are
                    // removed; isNotifiFirstPlay is reset so the next playback is treated as a
                    // first play.
                    CustomNotifier.get().showPause(null, null, MyApplication.jumpTsType);
                    CustomNotifier.get().cancelAll();
                    MyApplication.isNotifiFirstPlay =true;
                    //关闭悬浮窗
                    MyApplication.isFloatShow = false;
                    MyApplication.floatBallView.setVisibility(View.GONE);

                    // finish() closes only this activity; unlike dialog(), the process is not
                    // ended.
                    finish();

                } else {
                    // The first press, or any press more than 3000 ms after the last one, only
                    // records the time and asks for a second press.
                    Utils.showToast(this, "再按一次退出程序");
                    LogUtil.i(TAG, "点击back键退出程序");
                    mLastSystime = System.currentTimeMillis();
                }
            } else {
                // Returns false without calling super.onKeyDown, leaving the press to whoever
                // subscribes to WebviewGobackEvent.
                EventBus.getDefault().post(new WebviewGobackEvent(keyCode, event));
                alreadyHandled = false;
            }

        } else {
            // Other keys get the superclass's default handling and its return value.
            alreadyHandled = super.onKeyDown(keyCode, event);
        }
        return alreadyHandled;
    }

    //退出确认对话框
    protected AlertDialog dialog() {
        // Builds and stores an exit confirmation. Confirming clears the ImageLoader disk cache,
        // finishes the activity and calls System.exit(0), which ends the whole process.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ImageLoader.getInstance().clearDiskCache();
                MainActivitySecond.this.finish();
                System.exit(0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        finishAlert = builder.create();
        return finishAlert;
    }

    /**
     * Undoes what init registered: the video first-play flag, EventBus, the application's activity
     * registry, the network receiver and pending handler messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "ondestroy");
        // Resetting is_video_first_play here means the next launch starts with it true, matching
        // the value init writes.
        SharePreUtil.saveBoolean(mContext,"is_video_first_play",true);
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().unregisterActivity(this);
        if (netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
        }
        if (handler != null) {
            handler.removeMessages(0);
        }


    }


    /**
     * A NewsBean carrying a frame switches tabs. The frame is 1-based, so "3" clicks position 2. A
     * non-numeric frame makes parseInt throw inside this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {

        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame())) {
                // The category is stored before the click, so it is in place when
                // switchFrafmentByPos builds a new fragment for that tab.
                mSecondcategory = newsBean.getSecondcategory();
                mMainBottomBar.callOnClickAt(
                        Integer.parseInt(newsBean.getFrame()) - 1
                );

            }

        }


    }



    /**
     * Message handler whose only use in this class is the removeMessages(0) call in onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    /**
     * 获取第一级数据
     */

    public void getFirstClumnData() {
        // Fetches the channel array. Success fills newsList and calls initFragmentData; a request
        // error or a JSON error still calls init(mSavedInstanceState), so the bottom bar always
        // gets its click handler.
        Utils.OkhttpGet().url(NetApi.MainChannelList.url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                init(mSavedInstanceState);
            }

            @Override
            public void onResponse(Call call, String s) {
                try {

                    // Entries are appended to newsList without clearing it first, so the list
                    // simply grows if this method runs again on the same instance.
                    JSONArray arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        // channelName, channelID, listUrl and company are required. A missing one
                        // throws into the outer catch, which keeps the entries parsed so far but
                        // skips initFragmentData, so the tab labels and visibility stay as laid
                        // out.
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setCompany(temp.getBoolean("company"));
                        // baoliao, type and title are optional and read in order, so a missing
                        // baoliao also leaves type and title unset. A null type makes the click
                        // handler refuse to select that tab.
                        try {
                            categoryMore.setBaoliao(temp.getBoolean("baoliao"));
                            categoryMore.setType(temp.getString("type"));
                            categoryMore.setTitle(temp.getString("title"));
                        }catch (Exception e){

                        }
                        newsList.add(categoryMore);
                    }

                    // Runs only after every entry parsed, so the labels and tab visibility always
                    // see the complete list.
                    initFragmentData();
                } catch (JSONException e) {
                    // The fallback path also wires the bar, with whatever newsList holds at this
                    // point.
                    init(mSavedInstanceState);
                    e.printStackTrace();
                }

            }

        });
    }


    /**
     * Labels tabs 0 to 4 from newsList, using the string resource when a channel name is empty,
     * then sets tab visibility by list size. Example: 3 channels hide rl_home_four and btn_media
     * and show rl_home_five; 5 channels show both btn_media and rl_home_four and hide
     * rl_home_five.
     */
    private void initFragmentData() {

        if (newsList != null && newsList.size() > 0) {
            // The size checks keep each get(i) inside the list; tabs beyond the list keep their
            // layout text.
            btn_home.setText(!TextUtils.isEmpty(newsList.get(0).getChannelName()) ? newsList.get(0).getChannelName() : getResources().getString(R.string.main_bottom_bar_str_1));

        }


        if (newsList != null && newsList.size() > 1) {
            btn_goods.setText(!TextUtils.isEmpty(newsList.get(1).getChannelName()) ? newsList.get(1).getChannelName() : getResources().getString(R.string.main_bottom_bar_str_2));

        }

        if (newsList != null && newsList.size() > 2) {
            btn_service.setText(!TextUtils.isEmpty(newsList.get(2).getChannelName()) ? newsList.get(2).getChannelName() : getResources().getString(R.string.main_bottom_bar_str_3));

        }


        if (newsList != null && newsList.size() > 3) {
            btn_order.setText(!TextUtils.isEmpty(newsList.get(3).getChannelName()) ? newsList.get(3).getChannelName() : getResources().getString(R.string.main_bottom_bar_str_4));
        }



        // The first operand is always false, so the test reduces to newsList.size() > 4: btn_media
        // appears only with at least five channels.
        if ((!"1".equals("1") && newsList != null && newsList.size() > 4 )||(newsList!=null&&newsList.size()>4)) {

            btn_media.setVisibility(View.VISIBLE);
            btn_media.setText(!TextUtils.isEmpty(newsList.get(4).getChannelName()) ? newsList.get(4).getChannelName() : getResources().getString(R.string.main_bottom_bar_str_6));

        } else {
            btn_media.setVisibility(View.GONE);
        }

        // Always true, so the user tab is always labeled "我的".
        if ("1".equals("1")) {
            btn_user.setText("我的");
        }


        //控制底部界面的显示
        if ((newsList != null && newsList.size() <= 3)) {
            // Three or fewer channels hide rl_home_four; four or more show it.
            rl_home_four.setVisibility(View.GONE);
        } else {
            rl_home_four.setVisibility(View.VISIBLE);

        }


        // With the constant test always true, rl_home_five is shown for four or fewer channels and
        // hidden for five or more.
        if ((("1".equals("1") && newsList == null) || (("1".equals("1") && newsList != null && newsList.size() <= 4)))) {
            rl_home_five.setVisibility(View.VISIBLE);
        } else {
            rl_home_five.setVisibility(View.GONE);

        }

        // The bar is wired last, after the labels are set, so the programmatic click on tab 0 runs
        // against a filled newsList.
        init(mSavedInstanceState);
    }


    /**
     * Closes the progress dialog and forwards the result to UMShareAPI, which delivers share and
     * authorization outcomes to listeners such as umAuthListenerUserInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocializeUtils.safeCloseDialog(dialog);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "分享了MainActivity");
    }

    /**
     * Sets up StatService with a session timeout of 30 and no sender delay. The time-interval send
     * strategy is applied only when "baidu_tongji" is "1".
     */
    private void initBaidu() {
        LogUtil.e(TAG, "走百度了。。。。。");
        StatService.setSessionTimeOut(30);
        StatService.setOn(this, 1);
        StatService.setLogSenderDelayed(0);

        if (SharePreUtil.getString(mContext, "baidu_tongji", "0").equals("1")) {
            //设置动态策略
            StatService.setSendLogStrategy(this, SendStrategyEnum.SET_TIME_INTERVAL, 1, false);
        }

        StatService.setDebugOn(false);


    }


    /**
     * StatService.onPageEnd here pairs with onPageStart in onResume under the same page name, so
     * the time on the main screen is measured between them.
     */
    @Override
    public void onPause() {
        LogUtil.e(TAG,"onPause");
        super.onPause();
        StatService.onPageEnd(this, "主界面");

    }

    @Override
    public void onResume() {
        LogUtil.e(TAG,"onResume");
        super.onResume();
        // The unread-message request runs on every resume, so the dot reflects messages read on
        // other screens.
        getMsg();
        StatService.onPageStart(this, "主界面");

    }


    /**
     * Builds a NewsBean from the url and id query parameters. The list-style
     * ScrollviewRecyclerActivity opens only when "whole_allowcomment" is "0" and the URI's
     * allowcoment parameter is also "0". Every other case opens NewsDetailX5WebActivity with
     * exlink true; for example, the default "1" always takes the web route.
     */
    private void jumptoDetailUri(Uri uri) {
        String allowcoment = uri.getQueryParameter("allowcoment");
        String url = uri.getQueryParameter("url");
        String globalid = uri.getQueryParameter("id");
        NewsBean newsBean = new NewsBean();
        newsBean.setContentUrl(url);
        newsBean.setContentID(globalid);
        if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0")) {
            if (!TextUtils.isEmpty(allowcoment)) {
                if (allowcoment.equals("0")) {
                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", globalid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                    newsBean.setExlink(true);
                    intent.putExtra("newsBean", newsBean);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                newsBean.setExlink(true);
                intent.putExtra("newsBean", newsBean);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
            newsBean.setExlink(true);
            intent.putExtra("newsBean", newsBean);
            startActivity(intent);
        }

    }


    public void refreshLogInfo() {
    }


    /**
     * Passes the permission result on to doNext after the superclass has seen it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);


    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only request code 123 from init is examined. Each result is logged, and isAllGrant turns
        // false if any entry is PERMISSION_DENIED.
        if (requestCode == 123) {
            if (grantResults != null && grantResults.length > 0) {
                boolean isAllGrant = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isAllGrant = false;

                    }
                    Log.i(TAG, "申请的权限为：" + grantResults[i] + ",申请结果：" + grantResults[i]);
                }
            }
        }
    }

    /**
     * The dialog is built once and reused on later calls. Its positive button opens this app's
     * details screen in system settings.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // The "package:" scheme together with getPackageName() is what makes
                            // the settings intent open the details page of this app.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }


    /**
     * Built lazily by showPermissionDialog and read by cancelPermissionDialog.
     */
    AlertDialog mPermissionDialog;

    private void cancelPermissionDialog() {
        // Dismisses only when the dialog exists, is showing and the activity is not destroyed.
        if (mPermissionDialog != null && mPermissionDialog.isShowing() && !mContext.isDestroyed()) {
            mPermissionDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        LogUtil.e(TAG, "onRestart");
        super.onRestart();
    }

    /**
     * Asks UMShareAPI for the user's profile on the given platform; the result arrives in
     * umAuthListenerUserInfo.
     */
    private void doAuth(SHARE_MEDIA platform) {
        umShareAPI = UMShareAPI.get(mContext);
        umShareAPI.getPlatformInfo(mContext, platform, umAuthListenerUserInfo);
    }






    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Handles deep links that arrive while this activity already exists. Unlike init, any intent
     * with a data URI is routed, whatever its action.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            jumptoDetailUri(uri);
        }


    }


    /**
     * Turns a platform profile into openid, type, name and avatar and hands them to the tab-5
     * fragment's thirdLogin. The progress dialog is closed in every outcome.
     */
    private UMAuthListener umAuthListenerUserInfo = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // A null data map ends the callback without further effect.
            if (data != null) {
                for (Iterator<Map.Entry<String, String>> it = data.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    LogUtil.e(TAG, "授权获取获取用户信息成功key:" + entry.getKey());
                }
                String openid = null;
                String type = null;
                String oauth_username = null;
                String oauth_picurl = null;
                // QQ and SINA take the id from "uid", WEIXIN from "openid". Any other platform
                // passes four nulls to thirdLogin.
                if (platform == SHARE_MEDIA.QQ) {
                    openid = data.get("uid");
                    type = "QQ";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid");
                    type = "wechat";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                } else if (platform == SHARE_MEDIA.SINA) {
                    openid = data.get("uid");
                    type = "weibo";
                    oauth_username = data.get("name");
                    oauth_picurl = data.get("iconurl");
                }

                // The result is used only if tab 5 (tag "5") has been created; otherwise the
                // profile is dropped.
                if (getSupportFragmentManager().findFragmentByTag("5") != null) {
                    ((UserMainNewFragment) getSupportFragmentManager().findFragmentByTag("5")).thirdLogin(openid, oauth_username, oauth_picurl, type);

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // Failure closes the dialog and shows a short "授权失败" toast; nothing else is retried.
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "授权失败", android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };

    /**
     * Progress dialog shown and closed by the auth listener and closed again in onActivityResult.
     */
    private ProgressDialog dialog;

    /**
     * 字体改变
     *
     * @param bindPhoneEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FontChangeEvent bindPhoneEvent) {
        // recreate() rebuilds the activity, which runs init again and so reapplies the Calligraphy
        // default font chosen from "is_font_defaut".
        recreate();
    }
    /**
     * Fetches the topic message list with the stored session. Any item with readstatus 0 counts as
     * unread, which shows the dot and broadcasts HidePointEvent(false); none unread hides it and
     * broadcasts true.
     */
    private void getMsg() {
        Utils.OkhttpGet().url(NetApi.TOPIC_MSG_LIST).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }
            @Override
            public void onResponse(Call call, String s) {
                Log.d("getMsg()", s);
                try {
                    MessageBean messageBean = Utils.fromJson(s, MessageBean.class);
                    List<Integer> list0 = new ArrayList<>();
                    // The dot changes only for status 1 with a non-empty result. An error status
                    // or an empty list leaves it as it was, and parse failures are only logged.
                    if (messageBean.status == 1 && messageBean.result != null && !messageBean.result.isEmpty()) {
                        for (int i = 0; i < messageBean.result.size(); i++) {
                            if (messageBean.result.get(i).readstatus == 0) {
                                list0.add(0);
                            }
                        }
                        if (!list0.isEmpty()) {
                            msgNumMe.setVisibility(View.VISIBLE);
                            // This activity also subscribes to HidePointEvent, so the post
                            // re-enters onShowMessageEvent here as well as updating other screens.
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
        // The bound view may be null when the event arrives before binding or after teardown, so
        // the handler returns early.
        if (msgNumMe == null) {
            return;
        }
        if (hidePointEvent.isIshide()) {
            msgNumMe.setVisibility(View.GONE);
        } else {
            msgNumMe.setVisibility(View.VISIBLE);
        }
    }

}
