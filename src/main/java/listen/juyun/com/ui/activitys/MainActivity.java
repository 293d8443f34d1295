/*
 * Main screen that hosts a five-tab bottom bar and swaps tab fragments inside one container. At
 * start it asks for storage and phone permissions, registers with the application and EventBus,
 * and fires two requests. The channel-list request fills newsList and then wires the bottom bar
 * and opens the first tab. The profile request either stores the login fields or clears them. Tabs
 * can also be switched by NewsBean events, and the class holds an update dialog that downloads and
 * installs an APK with a progress row, plus a confirm-to-exit dialog.
 */
package listen.juyun.com.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.SystemConfig;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.ListenHomeActivity;
import listen.juyun.com.ui.fragment.AuditionFragment;
import listen.juyun.com.ui.fragment.CommunityFragment;
import listen.juyun.com.ui.fragment.CompanyHomeFragment;
import listen.juyun.com.ui.fragment.LifeFragment;
import listen.juyun.com.ui.fragment.NewsFragment;
import listen.juyun.com.ui.fragment.NewsFragmentIndicator;
import listen.juyun.com.ui.fragment.NewsFragmentIndicatorOther;
import listen.juyun.com.ui.fragment.ServiceFragment;
import listen.juyun.com.ui.fragment.UserMainFragment;
import listen.juyun.com.ui.view.MainBottomBar;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.NetworkDetector;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.SystemBarTintManager;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Set to this instance in init() so code outside the activity can reach it.
     */
    public static Activity activity;
    MainBottomBar bottomBar;
    /**
     * Channels parsed from the channel-list response; switchFrafmentByPos reads the entries at
     * indexes 0 to 2 when choosing those tabs' fragments.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    public boolean isChannelOpen = true;

    /**
     * Version name that the update dialog puts in its title.
     */
    private String versioncode;
    private AlertDialog finishAlert;
    /**
     * Progress dialog opened when the user accepts an update; kept here so a finished download can
     * dismiss it.
     */
    private android.support.v7.app.AlertDialog dialog_updating;
    private long mLastSystime;
    /**
     * Row and label that show the download percentage; hidden again when the download succeeds or
     * fails.
     */
    RelativeLayout rl_progress;
    TextView tv_progress;
    /**
     * Address that downloadApk fetches the APK from.
     */
    private String downLoadUrl;
    public static final String SAMPLE_USER_NAME = "sampleUser";
    TextView msgNumID;
    TextView msgNumMe;
    TextView msgNumOrder;

    private ServiceFragment serviceFragment;
    private TextView btn_home;
    private TextView btn_goods;
    private TextView btn_service;
    private TextView btn_order;
    private TextView btn_user;
    private TextView statusView;
    private static final String TAG = "MainActivity";
    private RoundedImageView enterLogo;

    /**
     * Runs the base status-bar setup first, then logs the system name reported by DeviceInfoUtils.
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
        return R.layout.jushi_activity_main;
    }

    /**
     * Steps run in this order: permission request, registration, view lookup, then the network
     * requests that need mContext and the views already in place.
     */
    @Override
    public void init() {
        //兼容android6.0动态权限管理问题
        String[] mPermissionList = null;
        // Run-time permissions exist only from API 23. Below that the block is skipped, and above
        // it a request with code 123, the code doNext checks, goes out only when
        // Utils.checkPermissionStrings reports a need.
        if (Build.VERSION.SDK_INT >= 23) {

            mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

            boolean isNeed = Utils.checkPermissionStrings(this, mPermissionList);
            if (isNeed) {
                ActivityCompat.requestPermissions(this, mPermissionList, 123);
            }
        }
        activity = this;
        JSMyApplication.getInstance().registerActivity(this);
        // Registration is paired with the unregister in onDestroy; onShowMessageEvent gets events
        // only between the two.
        EventBus.getDefault().register(this);

        bottomBar = (MainBottomBar) findViewById(R.id.bottomBar);
        msgNumID = (TextView) findViewById(R.id.msgNumID);
        msgNumMe = (TextView) findViewById(R.id.msgNumMe);
        msgNumOrder = (TextView) findViewById(R.id.msgNumOrder);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        // The tab buttons are looked up inside bottomBar rather than the whole layout, so the ids
        // must exist in the bar's own view tree.
        btn_home = (TextView) bottomBar.findViewById(R.id.btn_home);
        btn_goods = (TextView) bottomBar.findViewById(R.id.btn_goods);
        btn_service = (TextView) bottomBar.findViewById(R.id.btn_service);
        btn_order = (TextView) bottomBar.findViewById(R.id.btn_order);
        btn_user = (TextView) bottomBar.findViewById(R.id.btn_user);
        enterLogo = (RoundedImageView) findViewById(R.id.goto_listen);
        enterLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ListenHomeActivity.class);
                startActivity(intent);
            }
        });
        // The request is asynchronous. The bottom bar gets its click listener and first tab only
        // when it ends, on success, on a network error or on a parse error, so tabs cannot be
        // switched before then.
        getFirstClumnData();

        getPersonerData();
        getScreenData();
    }

    //获取个人界面数据
    private void getPersonerData() {
        // Each missing preference is sent as an empty string, so the request always carries all
        // five parameters. The body goes to successLoginOperate, which decides between storing and
        // clearing the login fields.
        Utils.OkhttpGet()
                .url(NetApi.USER_IMFORMATION)
                .addParams("type", "1")
                .addParams("clientId", SharePreUtil.getString(mContext, "jushi_clientid", ""))
                .addParams("clienSecret", SharePreUtil.getString(mContext, "jushi_clientid_secret", ""))
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "个人界面数据:" + s);
                        // Only a non-empty body is handed on; an empty reply changes no stored
                        // login data.
                        if (!TextUtils.isEmpty(s) && s != null) {
                            successLoginOperate(s);
                        }
                    }
                });

    }

    //获取屏幕宽高度以及状态栏高度
    public void getScreenData() {
        // Stores the window's pixel width, height and status-bar height in SystemConfig so other
        // screens can read them without a Context.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        //窗口高度
        int screenHeigh = dm.heightPixels;
        //状态栏的高度
        int screenTop = SystemConfig.getStatusHeight(mContext);
        SystemConfig.setHight(screenHeigh);
        SystemConfig.setWidth(screenWidth);
        SystemConfig.setTop(screenTop);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.jushi_main_blue);

        Class clazz = getWindow().getClass();
        try {
            //MIUI 状态栏深色模式
            int tranceFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            tranceFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(getWindow(), tranceFlag, tranceFlag);



        } catch (Exception e) {
        }
    }


    @TargetApi(19) private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 检测是否有可用的网络，没有的话进行设置
     */
    private void startService() {
        if (NetworkDetector.detect(this)) {
            //获取版本信息
            Utils.OkhttpGet().url(NetApi.URL_UPDATE).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    LogUtil.e(TAG, "检测版本返回的数据:" + s);
                    String current_version = "";
                    try {
                        current_version = CommonUtils.getVersionName(MainActivity.this);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "解析错误1.。。");
                        e.printStackTrace();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        versioncode = jsonObject.getString("androidversion");
                        downLoadUrl = jsonObject.getString("linkurl");
                        String forceupdate = jsonObject.getString("forceupdate");
                        String message = jsonObject.getString("summary");

                        LogUtil.e(TAG, "versioncode==" + versioncode + "current_version==" + current_version);

                        if (!current_version.equals("") && !versioncode.equals("")) {
                            // Versions are compared part by part as numbers, so "2.10" is newer
                            // than "2.9". The dialog shows only when the server version is
                            // strictly newer than the installed name.
                            if (CommonUtils.compareVersion(versioncode, current_version) > 0) {
                                showUpdateDialog(message, forceupdate);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e(TAG, "解析错误2.。。");
                    }
                }
            });
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {

                        String sdkVersion = android.os.Build.VERSION.SDK;
                        Intent intent;
                        if (Integer.valueOf(sdkVersion) > 10) {
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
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
     * 显示更新升级对话框
     */
    protected void showUpdateDialog(String message, String forceupdate) {
        // The confirm button opens a non-cancelable progress dialog and starts downloadApk. The
        // title is "新版本" followed by the current versioncode field.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // Not cancelable, so back and outside taps do nothing; the user must choose a button.
        builder.setCancelable(false);
        builder.setTitle("新版本" + versioncode);
        builder.setMessage(message);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // This inner builder shadows the outer one. Its dialog is kept in dialog_updating
                // so the download's success callback can close it.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(false);
                builder.setView(R.layout.jushi_dialog_updating);
                dialog_updating = builder.show();

                downloadApk();
            }
        });
        // The postpone button is added only when forceupdate is not "1"; null or empty also count
        // as optional. For a forced update the non-cancelable dialog therefore leaves only the
        // update button.
        if (TextUtils.isEmpty(forceupdate) || !forceupdate.equals("1")) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // 1000 * 60 * 60 * 2 = 7,200,000 ms, two hours from now; the sum is stored as
                    // a decimal string under "timer".
                    Long invalidTime = (System.currentTimeMillis() + 1000 * 60 * 60 * 2);
                    SharePreUtil.saveString(MainActivity.this, "timer", invalidTime + "");
                }
            });
        }
        builder.show();


    }

    private void downloadApk() {

        // OkGo performs a GET on downLoadUrl and its FileCallback writes the body to a file.
        // Progress updates, success and error all act on views of this activity.
        OkGo.get(downLoadUrl)
                .execute(new FileCallback() {

                    @Override public void onSuccess(File file, Call call, Response response) {
                        showToast("下载成功");
                        rl_progress.setVisibility(View.GONE);
                        LogUtil.e(TAG, file.getAbsolutePath());
                        // dialog_updating is set only after the update button is pressed, so it is
                        // checked before dismissing.
                        if (dialog_updating != null) {
                            dialog_updating.dismiss();
                        }
                        intallApk(file.getAbsolutePath());
                    }

                    @Override public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        // The multiplication comes first so integer division still yields a
                        // percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25, shown
                        // as "25%".
                        String text = 100 * currentSize / totalSize + "%";
                        rl_progress.setVisibility(View.VISIBLE);
                        tv_progress.setText(text);
                    }

                    // Failure hides the progress row and shows a toast.
                    @Override public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("下载失败");
                        rl_progress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 自己将apk安装到手机

     */
    private void intallApk(String absolutePath) {
        // Builds an INSTALL_PACKAGE intent that points at the downloaded file through a file: URI.
        // It adds NEW_TASK, and any exception from starting it is printed and swallowed, so the
        // user sees no further message.
        try {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.INSTALL_PACKAGE");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("file://" + absolutePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * 上传纪录登录者的统计数据
     */
    private void uploadData() {
        String deviceid = DeviceInfoUtils.getDeviceId(this);
        String os = "Android";
        String phone = DeviceInfoUtils.getDeviceInfo(this);
        String resolution = DeviceInfoUtils.getResolution(this);
        String ditch = DeviceInfoUtils.getChannelName(this, "UMENG_CHANNEL");
        String app_version = "V" + DeviceInfoUtils.getSoftVersion(this);
        String service_provider = DeviceInfoUtils.getProvidersName(this);
        String network = DeviceInfoUtils.getNetType(this);
        String area = "";
        String start = CommonUtils.convertToTime(System.currentTimeMillis());

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceid", deviceid);
        params.put("os", os);
        params.put("phone", phone);
        params.put("resolution", resolution);
        params.put("ditch", ditch);
        params.put("app_version", app_version);
        params.put("service_provider", service_provider);
        params.put("network", network);
        params.put("area", area);
        params.put("start", start);


        Utils.OkhttpPost().url("http://stats.example/tongji/app_statistics_tongji_login.php").build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {

            }

            @Override public void onResponse(String response, int id) {

            }
        });
    }

    public void loginService() {

        HashMap<String, String> param = new HashMap<String, String>();
        String username = SharePreUtil.getString(this, "username", "");
        String sessionid = SharePreUtil.getString(this, "session_id", "");

        param.put("username", username);
        param.put("session", sessionid);
    }

    /**
     * An errcode of 1 stores the profile. Any other code resets the session, login flag, user id,
     * name and avatar, in preferences and in Utils' login status, so the app treats the user as
     * logged out. If getErrcode throws, nothing is stored or cleared.
     */
    private void successLoginOperate(String s) {
        try {
            int code = Utils.getErrcode(s);

            if (code == 1) {
                successLogin(s);
            } else {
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
     * Becomes true only in successLogin, after every login field has been written.
     */
    private boolean isSuccessLogin;

    /**
     * Maps the LoginResponse result into preferences under the same keys that successLoginOperate
     * clears. If parsing or a getter throws partway, writes made before that point stay and
     * isSuccessLogin remains false.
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
        } catch (Exception e) {
            LogUtil.e(TAG, "设置别名成功 ");
            e.printStackTrace();
        }
    }

    private void init(Bundle savedInstanceState) {
        // Forwards the bar's tab index, 0 to 4, to switchFrafmentByPos.
        bottomBar.setOnClickListener(new MainBottomBar.OnClickListener() {

            @Override
            public void onClick(View v, int position) {
                switchFrafmentByPos(position);
            }

        });

        // On a fresh start tab 0 is opened. After a restore the FragmentManager brings back the
        // tagged fragments itself, so no initial click is made.
        if (savedInstanceState == null) {
            bottomBar.callOnClickAt(0);
        }
    }

    /**
     * Fragments are tagged with their position as a string, so a tab created once is found again
     * by tag and reused rather than rebuilt. Only tabs not yet in the manager go through the
     * switch.
     */
    private void switchFrafmentByPos(int position) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(position));

        if (null == fragment) {
            switch (position) {
                case 0:
                    // Tabs 0 to 2 use server channels only when newsList has an entry at that
                    // index. For example, with two channels, tabs 0 and 1 use them and tab 2 falls
                    // back to CommunityFragment.
                    if (newsList != null && newsList.size() > 0 && position < newsList.size()) {
                        // A channel flagged as company opens CompanyHomeFragment with its list
                        // URL; other channels open the indicator fragment for their tab.
                        if (newsList.get(position).isCompany()) {
                            fragment = CompanyHomeFragment.getInstance(position, newsList.get(position).getListUrl());
                        } else {

                            fragment = NewsFragmentIndicator
                                .getInstance(position, newsList.get(position).getListUrl(), newsList.get(position).isCompany());
                        }
                    } else {
                        fragment = NewsFragment.getInstance(0, NetApi.HomeChannelList.url);
                    }

                    break;
                case 1:
                    if (newsList != null && newsList.size() > 0 && position < newsList.size()) {
                        if (newsList.get(position).isCompany()) {
                            fragment = CompanyHomeFragment.getInstance(position, newsList.get(position).getListUrl());
                        } else {

                            fragment = NewsFragmentIndicatorOther
                                .getInstance(position, newsList.get(position).getListUrl(), newsList.get(position).isCompany());
                        }
                    } else {
                        fragment = AuditionFragment.getInstance(position, NetApi.AuditionChannellList.url);
                    }

                    break;
                case 2:
                    if (newsList != null && newsList.size() > 0 && position < newsList.size()) {
                        if (newsList.get(position).isCompany()) {
                            fragment = CompanyHomeFragment.getInstance(position, newsList.get(position).getListUrl());
                        } else {

                            fragment = NewsFragmentIndicatorOther
                                .getInstance(position, newsList.get(position).getListUrl(), newsList.get(position).isCompany());
                        }
                    } else {
                        // This fallback is created with index 4, but it is still added under tag
                        // "2" below, so later lookups for tab 2 find it.
                        fragment = CommunityFragment.getInstance(4, NetApi.CommunityChannelList.url);
                    }
                    break;
                // Tabs 3 and 4 ignore newsList and always build the same fragments.
                case 3:
                    fragment = LifeFragment.getInstance(3, NetApi.LifeChannelList.url);

                    break;
                case 4:

                    fragment = UserMainFragment.newInstance();
                    break;
                // Positions outside 0 to 4 give null, and the null check below then makes the
                // click do nothing.
                default:
                    fragment = null;
                    break;

            }
        }

        // A fragment that is already visible is left alone, so tapping the current tab starts no
        // transaction.
        if (null != fragment && !fragment.isVisible()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Every other tag from "0" to "4" that is visible gets hidden in the same transaction,
            // so only one tab shows at a time.
            for (int i = 0; i < 5; i++) {
                if (i != position) {
                    Fragment last = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                    if (null != last && last.isVisible()) {
                        ft.hide(last);
                    }
                }
            }

            // The first time, the fragment is added into fl_content under its position tag. Later
            // it is only shown, and only if it was hidden.
            if (!fragment.isAdded()) {
                ft.add(R.id.fl_content, fragment, String.valueOf(position));

            } else if (fragment.isHidden()) {
                ft.show(fragment);
            }

            // The allowing-state-loss variant does not throw when this runs after
            // onSaveInstanceState, for example from a late network callback. The price is that the
            // change may not survive a state restore.
            ft.commitAllowingStateLoss();

        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Builds the confirm-to-exit dialog without showing it; the caller must call show() on the
     * returned dialog, which is also kept in finishAlert.
     */
    protected AlertDialog dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The image loader's disk cache is cleared before leaving, so images are fetched
                // again on the next launch.
                ImageLoader.getInstance().clearDiskCache();
                MainActivity.this.finish();
                // System.exit(0) ends the whole process after finish(), taking the other
                // activities and all static state with it.
                System.exit(0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        finishAlert = builder.create();
        return finishAlert;
    }

    /**
     * Undoes both registrations made in init(), so EventBus and the application stop holding this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * Delivered on the main thread because it touches the bottom bar. frame is a 1-based tab
     * number, so "3" clicks tab index 2; a non-numeric frame makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            if (!TextUtils.isEmpty(newsBean.getFrame())) {
                bottomBar.callOnClickAt(Integer.parseInt(newsBean.getFrame()) - 1);
            }
        }

    }

    /**
     * 获取MainListFragment的数据
     */
    public void getFirstClumnData() {
        // Sends the same credential parameters as getPersonerData and expects a JSON array of
        // channels. The bottom bar is initialised on every outcome, so the tabs work with fallback
        // fragments when the request fails.
        Utils.OkhttpGet()
            .url(NetApi.MainChannelList.url)
            .addParams("type", "1")
            .addParams("clientId", SharePreUtil.getString(mContext, "jushi_clientid", ""))
            .addParams("clienSecret", SharePreUtil.getString(mContext, "jushi_clientid_secret", ""))
            .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
            .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    init(mSavedInstanceState);
                }

                @Override
                public void onResponse(String s, int id) {
                    try {
                        // Each object must carry channelName, channelID, listUrl and a boolean
                        // company. A missing key throws JSONException, which stops the loop:
                        // entries already added stay in newsList and the catch still runs init.
                        JSONArray arr = new JSONArray(s);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject temp = (JSONObject) arr.get(i);
                            CategoryMore categoryMore = new CategoryMore();
                            categoryMore.setChannelName(temp.getString("channelName"));
                            categoryMore.setChannelID(temp.getString("channelID"));
                            categoryMore.setListUrl(temp.getString("listUrl"));
                            categoryMore.setCompany(temp.getBoolean("company"));
                            // Entries are appended and the list is never cleared here, so newsList
                            // holds whatever earlier calls added as well.
                            newsList.add(categoryMore);
                        }
                        initFragmentData();
                    } catch (JSONException e) {
                        init(mSavedInstanceState);
                        e.printStackTrace();

                    }
                }
            });
    }

    /**
     * Sets four of the tab labels from code, leaving btn_service with its layout text, then wires
     * the bar and opens the first tab.
     */
    private void initFragmentData() {
        btn_home.setText("首页");
        btn_goods.setText("发现");
        btn_order.setText("频道");
        btn_user.setText("我的");

        init(mSavedInstanceState);
    }

    private void initBaidu() {
        LogUtil.e(TAG, "走百度了。。。。。");
        //百度激活时间
        StatService.setSessionTimeOut(30);
        StatService.setOn(this, 1);

        StatService.setLogSenderDelayed(0);
        StatService.setSendLogStrategy(this, SendStrategyEnum.SET_TIME_INTERVAL, 1, false);

        StatService.setDebugOn(false);
    }

    /**
     * Page end and page start (in onResume) use the same page name "主界面", so Baidu statistics can
     * pair them and measure the time this screen was in front.
     */
    @Override public void onPause() {
        LogUtil.e(TAG, "onPause");
        super.onPause();
        StatService.onPageEnd(this, "主界面");

    }

    @Override public void onResume() {
        LogUtil.e(TAG, "onResume");
        super.onResume();
        StatService.onPageStart(this, "主界面");
    }

    public void refreshLogInfo() {
    }

    /**
     * The base call runs first, then the request code and results are passed to doNext, which
     * matches them against the code 123 used in init().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //ActivityCompat.OnRequestPermissionsResultCallback的实现。
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 123) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    @Override protected void onRestart() {
        LogUtil.e(TAG, "onRestart");
        super.onRestart();
    }
}
