/*
 * Settings screen that reads the stored login data to show or hide the logout button, shows the
 * app version and cache size, and sends taps on its rows to update checks, cache clearing, web
 * pages, font choice and logout. Logout first sends a request with the stored session, then blanks
 * the stored user fields and posts events and a broadcast so other screens can react. The update
 * path fetches version data, compares it with the installed version and hands newer builds to an
 * update dialog. The download path here checks that a downloaded package carries the same signing
 * certificates as the running app before asking the system to install it. Page start and end are
 * reported to a statistics service on resume and pause.
 */
package tide.juyun.com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.app.MyApplication;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.bean.event.FontChangeEvent;
import tide.juyun.com.bean.event.HidePointEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import tide.juyun.com.ui.activitys.SimpleNewsDetailActivity;
import tide.juyun.com.ui.view.ActionSheetDialog;
import listen.juyun.com.ui.view.DialogClearCache;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.NetworkDetector;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.UpdateUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SettingFragment extends BaseFragment {


    private static final String TAG = "SettingFragment";
    @BindView(R.id.tv_versionname)
    TextView tv_versionname;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    private JSONObject jsonObject;
    /**
     * versioncode and downLoadUrl are filled from the last update response. showUpdateDialog and
     * downloadApk read them, so they only hold meaningful values after a successful update check.
     */
    private String versioncode, downLoadUrl;
    private SharedPreferences prefs;
    /**
     * Copies of the stored login data, taken in initView. netOutLogin decides whether to log out
     * from these copies, not from a fresh read of the preferences.
     */
    private boolean login_state = false;
    private String username = "";
    private String session_id = "";

    /**
     * Shared by the exit dialog and the clear-cache dialog. Each open replaces it, and the button
     * listeners dismiss whichever dialog was built last.
     */
    private Dialog dialog;
    private DialogClearCache dialogClearCache;

    public static SettingFragment getInstance() {
        SettingFragment settingFragment = new SettingFragment();
        return settingFragment;
    }

    @BindView(R.id.logout_btn)
    Button logout_btn;



    @Override
    public int setLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void init() {


        dialogClearCache = new DialogClearCache(getActivity());

        //获取当前缓存大小
        if (Utils.getCacheSize() < 10) {
            // Below the threshold the label reads 0M. Otherwise the label keeps whatever the
            // layout gives it, because no other branch here writes it.
            tv_cache_size.setText("0M");
        }

    }

    @Override
    public void initView() {
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        username = prefs.getString("username", "");
        session_id = prefs.getString("session_id", "");
        // The button is hidden only when all three login markers are absent. Any one of a true
        // login flag, a non-empty session id or a non-empty username keeps logout available.
        if (!login_state && TextUtils.isEmpty(session_id) && TextUtils.isEmpty(username)) {
            logout_btn.setEnabled(false);
            logout_btn.setText("已退出当前账号");
            logout_btn.setVisibility(View.GONE);
            logout_btn.setTextColor(mContext.getResources().getColor(R.color.main_title));
        } else {
            logout_btn.setEnabled(true);
            logout_btn.setText("退出当前账号");
        }

        String current_version = "";
        try {
            // If the version name cannot be read, the label shows an empty string and the screen
            // still opens.
            current_version = CommonUtils.getVersionName(mContext);
        } catch (Exception e) {
            LogUtil.e(TAG, "解析错误1.。。");
            e.printStackTrace();
        }
        if(tv_versionname != null){
            tv_versionname.setText(current_version);
        }
    }

    @Override
    public void initData() {



    }

    @Override
    public void initListener() {


    }

    /**
     * One handler serves every settings row. Only the ids listed in the annotation are bound to
     * it, so the default branch is just a guard.
     */
    @OnClick({R.id.rl_update, R.id.rl_clearcache, R.id.rl_protocal, R.id.rl_aboutus, R.id.rl_font_set, R.id.logout_btn, R.id.rl_helpuser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_update://检测更新
                updateVersion();
                break;

            case R.id.rl_helpuser://帮助中心
                jumpToHelp(view.getId());
                break;
            case R.id.rl_clearcache://清除缓存
                showDialog(1);

                break;
            case R.id.rl_protocal://用户注册协议
                Intent gradeIntent = new Intent(mContext, CommonWebActivity.class);
                gradeIntent.putExtra("url", NetApi.USER_REGISTER_PROTOCAL);
                startActivity(gradeIntent);
                break;
            case R.id.rl_aboutus://关于我们
                jumpToAboutUs(view.getId());
                break;
            case R.id.rl_font_set://字体设置
                showActionDialogFont();
                break;

            case R.id.logout_btn://退出当前账号
                showExitDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Both choices do the same steps in turn: store the font flag, set the global MyApplication
     * flag, install a new default Calligraphy font path, post a FontChangeEvent and recreate the
     * activity. The system choice passes an empty default path; the other uses the bundled font
     * asset.
     */
    private void showActionDialogFont() {
        new ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("系统字体", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                SharePreUtil.saveBoolean(mContext, "is_font_defaut", true);
                                MyApplication.isFontDefaut = true;
                                initTypeFace(true);
                                CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build());
                                EventBus.getDefault().post(new FontChangeEvent(1));
                                // Recreating the activity inflates its views again under the new
                                // default font configuration.
                                getActivity().recreate();

                            }
                        }).addSheetItem("宋体", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        MyApplication.isFontDefaut = false;
                        SharePreUtil.saveBoolean(mContext, "is_font_defaut", false);

                        initTypeFace(false);
                        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                                .setDefaultFontPath("font/jiansong.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build());

                        EventBus.getDefault().post(new FontChangeEvent(1));
                        getActivity().recreate();
                    }
                }).show();
    }

    private void initTypeFace(boolean isfontdefaut) {

    }


    /**
     * Starts this package's launch intent with FLAG_ACTIVITY_CLEAR_TOP, which removes any
     * activities above an existing instance of that activity in the task.
     */
    public void reStartApp() {
        final Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(
                mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mContext.startActivity(intent);

    }


    private void jumpToAboutUs(int id) {
        // Wraps the about-page URL and title in a NewsBean, because SimpleNewsDetailActivity reads
        // its page from the "newsBean" extra.
        NewsBean newsBean = new NewsBean();

        newsBean.setContentUrl(NetApi.ABOUT_US);
        newsBean.setTitle("关于我们");
        Intent helpIntent = new Intent(mContext, SimpleNewsDetailActivity.class);
        helpIntent.putExtra("newsBean", newsBean);
        mContext.startActivity(helpIntent);
    }

    private void jumpToHelp(int id) {
        // Same NewsBean pattern as jumpToAboutUs, pointed at the help URL.
        NewsBean newsBean = new NewsBean();
        newsBean.setContentUrl(NetApi.HELP);
        newsBean.setTitle("帮助中心");
        Intent helpIntent = new Intent(mContext, SimpleNewsDetailActivity.class);
        helpIntent.putExtra("newsBean", newsBean);
        mContext.startActivity(helpIntent);
    }

    private void showExitDialog() {
        dialog = new Dialog(getActivity(), R.style.MyDilogTheme);
        // Reuses the clear-cache layout and replaces its prompt text, so the exit and clear-cache
        // dialogs share the same view ids.
        View view = Utils.inflate(R.layout.dialog_sure_clearcache);
        dialog.setContentView(view);

        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText("确认退出?");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The logout request is asynchronous, so the dialog closes without waiting for the
                // server.
                netOutLogin();//退出登录

                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    private void netOutLogin() {
        // Acts only if a login marker from the initView copies is present, so logout on copies
        // that already show no login does nothing.
        if (login_state || !TextUtils.isEmpty(session_id) || !TextUtils.isEmpty(username)) {

            // 须在清除session_id之前发起注销请求
            CancleLoginService();//注销登录

           Utils.unsetAlias(getActivity());
            //清除sp里面存储的数据
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            SharePreUtil.saveString(mContext, "userid", "");
            SharePreUtil.saveString(mContext, "jushi_token", "");
            SharePreUtil.saveString(mContext, "username", "");
            SharePreUtil.saveString(mContext, "avatar", "");
            SharePreUtil.saveString(mContext, "session_id", "");


            EventBus.getDefault().post(new HidePointEvent(true));//发送通知列表红点消失
            // Any receiver registered for this action string is told that the login state changed.
            Intent intent = new Intent("login_change_action");
            getActivity().sendBroadcast(intent);

        }


    }


    //注销登录
    void CancleLoginService() {
        new HashMap<>();
        // Reads the session id from preferences at call time, which is why netOutLogin must call
        // this before it blanks session_id.
        String session_id = SharePreUtil.getString(mContext, "session_id", "");
        Utils.OkhttpGet().url(NetApi.LOGOUT).addParams("session", session_id).build().execute(new StringCallback() {//注销登录
            @Override
            public void onError(Call call, Exception e) {
                showToast("网络错误，稍后再试");
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    // Every server reply shows its message and posts a logout event, whatever the
                    // error code. Only code 1 re-runs initView to refresh the button from
                    // preferences.
                    showToast(Utils.getErrMsg(s));
                    EventBus.getDefault().post(new LoginEventBean("logout_success"));
                    if(Utils.getErrcode(s) == 1){

                        initView();
                    }

                } catch (Exception e) {

                }
            }
        });
    }



    private void updateVersion() {
        startService();
    }

    private void startService() {
        // Without a network, the user is offered the wireless settings instead of a request.
        if (NetworkDetector.detect(mContext)) {
            Utils.OkhttpGet().url(NetApi.URL_UPDATE).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {


                }

                @Override
                public void onResponse(Call call, String s) {
                    LogUtil.e(TAG, "检测版本返回的数据:" + s);
                    String current_version = "";
                    String message = "";
                    try {
                        current_version = CommonUtils.getVersionName(mContext);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "解析错误1.。。");
                        e.printStackTrace();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getString throws JSONException when a key is missing, so all four keys
                        // must be present before any dialog or toast appears. A parse failure is
                        // only logged.
                        versioncode = jsonObject.getString("androidversion");


                        downLoadUrl = jsonObject.getString("linkurl");

                        String forceupdate = jsonObject.getString("forceupdate");

                         message = jsonObject.getString("summary");


                        LogUtil.e(TAG, "versioncode==" + versioncode
                                + "current_version==" + current_version);
                        // An empty installed version or an empty server version is treated as up
                        // to date.
                        if (!current_version.equals("") && !versioncode.equals("")) {
                            // Versions are compared part by part as numbers. For example,
                            // "2.10.0" is greater than "2.9.9".
                            if (CommonUtils.compareVersion(versioncode, current_version) > 0) {
                                // Only a strictly greater server version opens the update dialog,
                                // which gets the summary text and the force-flag string.
                                UpdateUtils.getInstance(mContext,downLoadUrl,versioncode).showUpdateDialog(message,forceupdate);

                            } else {
                                Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT) .show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e(TAG, "解析错误2.。。");
                    }

                }
            });

        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    mContext);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = null;
                                // Build.VERSION.SDK is the API level as a string. Above level 10
                                // the public wireless-settings action is used; otherwise the
                                // settings component is addressed directly by name.
                                String sdkVersion = android.os.Build.VERSION.SDK;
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
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }


    /**
     * 显示弹出框
     */
    protected void showUpdateDialog(String message, final String force) {
        // Builds a dialog that cannot be cancelled, titled with versioncode from the last check.
        // Accepting shows a progress layout that also cannot be cancelled, then starts the
        // download.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setTitle("新版本" + versioncode);
        builder.setMessage(message);
        builder.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false);

                        builder.setView(R.layout.dialog_updating);

                        builder.show();

                        downloadApk();
                    }
                });

        // The postpone button is added only when the force flag is not exactly "1", so a forced
        // update leaves only the update button. A null or empty flag counts as optional.
        if (TextUtils.isEmpty(force) || !force.equals("1")) {
            builder.setNegativeButton("以后再说",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Stores a time two hours ahead as a string under "timer": 1000 * 60 *
                            // 120 = 7,200,000 ms.
                            Long invalidTime = System.currentTimeMillis() + 1000 * 60 * 120;
                            SharePreUtil.saveString(mContext, "timer", invalidTime + "");
                        }
                    });
        }

        builder.show();
    }


    private void downloadApk() {


        // OkGo downloads the file from downLoadUrl. The file is kept only if its signing
        // certificates match the installed app; otherwise it is deleted, and a failure toast
        // follows the success toast.
        OkGo.get(downLoadUrl).execute(new FileCallback() {


            @Override
            public void onSuccess(File file, Call call, Response response) {
                showToast("下载成功");

                LogUtil.e(TAG, file.getAbsolutePath());
                if (!hasSameSignatureAsApp(file.getAbsolutePath())) {
                    file.delete();
                    showToast("下载失败");
                    return;
                }
                intallApk(file.getAbsolutePath());
            }


            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);

                // Percentage from byte counts: 512 of 2048 bytes gives 512 * 100 / 2048 = 25%.
                // Multiplying before the integer division keeps the whole-percent value.
                String per = (currentSize * 100) / (totalSize) + "%";


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                showToast("下载失败");
            }


        });


    }

    /**
     * Compares the certificate arrays of the downloaded archive and of the installed package with
     * Arrays.equals, which needs the same certificates in the same order. Missing archive info,
     * absent or empty archive signatures, or any exception give false, so a file that cannot be
     * read is never passed on for install.
     */
    private boolean hasSameSignatureAsApp(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || own == null || own.signatures == null) {
                return false;
            }
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void intallApk(String absolutePath) {
        // Repeats the signature check, so this method keeps the rule on its own and not only when
        // called from onSuccess.
        if (!hasSameSignatureAsApp(absolutePath)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(
                    Uri.parse("file://" + absolutePath));
            // FLAG_ACTIVITY_NEW_TASK lets the install activity start from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(mContext, "清理完成", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    };


    private void showDialog(int type) {
        dialog = new Dialog(getActivity(), R.style.MyDilogTheme);
        View view = Utils.inflate(R.layout.dialog_sure_clearcache);
        dialog.setContentView(view);

        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);

        // The prompt shows the formatted cache size measured at the moment the dialog opens.
        tv_confirm_delete.setText("确认删除" + Utils.getFormatSize(Utils.getCacheSize()) + "缓存?");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Utils.clearCache();

                // The completion toast is posted through mHandler one second after clearCache
                // returns.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Paired with onPageStart in onResume under the same page name, so the statistics service
        // can measure visits to this screen.
        StatService.onPageEnd(getActivity(), "设置");

    }

    @Override
    public void onResume() {
        super.onResume();

        StatService.onPageStart(getActivity(), "设置");

    }

}
