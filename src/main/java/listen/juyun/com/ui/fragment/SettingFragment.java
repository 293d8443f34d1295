/*
 * Settings screen that turns taps on its rows and logout button into actions: an update check,
 * help and about pages, clearing the cache, and logging out. initView reads the login keys from
 * the "config" preferences and shows or hides the logout button. Logout asks for confirmation,
 * calls the server, and on success resets user data, re-runs initView and opens the login screen
 * in a fresh task. The update check fetches version JSON, compares it with the installed
 * versionName and may offer a download. The download is installed only if its package name and
 * signatures match this app. onResume and onPause mark the start and end of the statistics page.
 */
package listen.juyun.com.ui.fragment;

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
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.LoginNewsActivity;
import listen.juyun.com.ui.activitys.AboutActivity;
import tide.juyun.com.ui.activitys.SimpleNewsDetailActivity;
import listen.juyun.com.ui.view.DialogClearCache;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.NetworkDetector;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "SettingFragment";

    /**
     * Each call returns a new fragment with no arguments set.
     */
    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    private TextView tv_version;

    private Button logout_btn;

    private TextView tv_cache_size;

    private Dialog dialog;

    private RelativeLayout rl_update;
    private RelativeLayout rl_helpuser;
    private RelativeLayout rl_aboutus;
    private RelativeLayout rl_clearcache;

    private DialogClearCache dialogClearCache;
    /**
     * Set from the "update" field of the update-check response and read by downloadApk, so a
     * download only makes sense after a check has succeeded.
     */
    private String downLoadUrl;
    private JSONObject jsonObject;

    /**
     * Snapshot of the login state, filled by initView; netOutLogin tests these same three fields.
     */
    private SharedPreferences prefs;

    private boolean login_state = false;
    private String username = "";
    private String session_id = "";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_setting;
    }

    @Override
    public void init() {
        dialogClearCache = new DialogClearCache(getActivity());
        tv_cache_size = (TextView) rootView.findViewById(R.id.tv_cache_size);
        // The label is set to "0M" only when Utils.getCacheSize() is below 10, in whatever unit it
        // returns; otherwise the layout's text is left as it is.
        if (Utils.getCacheSize() < 10) {
            tv_cache_size.setText("0M");
        }
    }

    @Override
    public void initView() {
        logout_btn = (Button) rootView.findViewById(R.id.logout_btn);
        tv_cache_size = (TextView) rootView.findViewById(R.id.tv_cache_size);
        rl_update = (RelativeLayout) rootView.findViewById(R.id.rl_update);
        rl_helpuser = (RelativeLayout) rootView.findViewById(R.id.rl_helpuser);
        rl_clearcache = (RelativeLayout) rootView.findViewById(R.id.rl_clearcache);
        rl_aboutus = (RelativeLayout) rootView.findViewById(R.id.rl_aboutus);

        tv_version = (TextView) rootView.findViewById(R.id.tv_version);
        // Shows the installed versionName, or "1.0" if the package lookup throws.
        tv_version.setText(getAppVersionCode(mContext));


        rootView.findViewById(R.id.rl_update).setOnClickListener(this);
        rootView.findViewById(R.id.rl_helpuser).setOnClickListener(this);
        rootView.findViewById(R.id.rl_clearcache).setOnClickListener(this);
        rootView.findViewById(R.id.rl_aboutus).setOnClickListener(this);

        rootView.findViewById(R.id.logout_btn).setOnClickListener(this);


        /**
         * 判断用户状态，确认是否显示退出按钮
         */
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        username = prefs.getString("username", "");
        session_id = prefs.getString("session_id", "");

        // Any one signal counts as logged in: for example, login_state false but a non-empty
        // username still enables the button.
        if (login_state || !TextUtils.isEmpty(session_id) || !TextUtils.isEmpty(username)) {
            logout_btn.setEnabled(true);
            logout_btn.setText("退出当前账号");

        } else {
            // When logged out, the button is disabled and also removed from the layout with GONE,
            // so the label and color set here are not seen unless it is shown again.
            logout_btn.setEnabled(false);
            logout_btn.setText("已退出当前账号");
            logout_btn.setVisibility(View.GONE);
            logout_btn.setTextColor(mContext.getResources().getColor(R.color.jushi_main_title));


        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    /**
     * 跳转到关于 webview
     *
     * @param id
     */
    private void jumpToAboutUs(int id) {
        Toast.makeText(getContext(), id + "id 是", Toast.LENGTH_SHORT).show();
        // The page URL and title travel to SimpleNewsDetailActivity inside a NewsBean under the
        // extra key "newsBean"; jumpToHelp does the same with the help URL.
        NewsBean newsBean = new NewsBean();
        newsBean.setContentUrl(NetApi.ABOUT_US);
        newsBean.setTitle("关于我们");
        Intent helpIntent = new Intent(mContext, SimpleNewsDetailActivity.class);
        helpIntent.putExtra("newsBean", newsBean);
        mContext.startActivity(helpIntent);
    }

    /**
     * 跳转到帮助中心webview
     *
     * @param id
     */
    private void jumpToHelp(int id) {
        NewsBean newsBean = new NewsBean();
        newsBean.setContentUrl(NetApi.HELP);
        newsBean.setTitle("帮助中心");
        Intent helpIntent = new Intent(mContext, SimpleNewsDetailActivity.class);
        helpIntent.putExtra("newsBean", newsBean);
        mContext.startActivity(helpIntent);
    }

    /**
     * 显示退出登录提示
     */
    private void showExitDialog() {
        // Reuses the clear-cache dialog layout and replaces its prompt text. The dialog field is
        // shared with showDialog: each call replaces it, and both button listeners dismiss through
        // that field.
        dialog = new Dialog(getActivity(), R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText("确认退出?");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logout request is sent before the dismiss, and its result arrives later in
                // the StringCallback.
                CancleLoginService();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Only the two buttons can close the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * 取消登陆
     */
    private void netOutLogin() {
        // Runs only if the snapshot looks logged in. It blanks the token, user id, username,
        // avatar and session keys, sets login_state false, then broadcasts "login_change_action"
        // and posts a logout EventBus event so other screens can react.
        if (login_state || !TextUtils.isEmpty(session_id) || !TextUtils.isEmpty(username)) {
            SharePreUtil.saveString(mContext, "token", "");
            SharePreUtil.saveBoolean(mContext, "login_state", false);
            SharePreUtil.saveString(mContext, "userid", "");
            SharePreUtil.saveString(mContext, "username", "");
            SharePreUtil.saveString(mContext, "avatar", "");
            SharePreUtil.saveString(mContext, "session_id", "");
            Intent intent = new Intent("login_change_action");
            getActivity().sendBroadcast(intent);
            /** 退出登录发通知 */
            EventBus.getDefault().post(new LoginEventBean("logout_success"));
        }
    }

    /**
     * 退出网络请求
     */
    void CancleLoginService() {
        // Reads the session id fresh from preferences, not from the field, and sends it as the
        // "session" parameter.
        String session_id = SharePreUtil.getString(mContext, "session_id", "");
        Utils.OkhttpGet()
                .url(NetApi.LOGOUT)
                .addParams("session", session_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络错误，稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server's message is toasted on every response, whether or not the
                        // logout succeeded.
                        showToast(Utils.getErrMsg(response));
                        if (Utils.getErrcode(response) == 1) {
                            //1代表返回正确
                            //重置登录信息
                            Utils.ResetUserData();
                            // initView re-reads the login keys, so the button reflects whatever
                            // ResetUserData left. NEW_TASK with CLEAR_TASK then clears the current
                            // task, leaving the login screen as its only activity.
                            initView();
                            //打开登陆界面
                            Intent intent = new Intent(mContext, LoginNewsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Handles only what == 0, which showDialog posts one second after clearing the cache to show
     * the "done" toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 0:
                    Toast.makeText(mContext, "清理完成", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private String versioncode;

    /**
     * 升级
     */
    private void updateVersion() {
        startService();
    }

    /**
     * 检查更新
     */
    private void startService() {
        // With no network, this shows a dialog offering the wireless settings instead of making
        // the request.
        if (NetworkDetector.detect(getActivity())) {
            Utils.OkhttpGet()
                    .url(NetApi.URL_UPDATE)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A request failure is reported to the user as "already the latest
                            // version".
                            showToast("已是最新版本");

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.e(TAG, "检测版本返回的数据:" + response);
                            String current_version = "";
                            try {
                                // If the versionName cannot be read, current_version stays "" and
                                // the code below takes the "already latest" branch.
                                current_version = CommonUtils.getVersionName(mContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString throws if "version" or "update" is missing; the catch
                                // below then only logs, so the user sees nothing. "log" is
                                // optional and becomes "" when absent.
                                versioncode = jsonObject.getString("version");
                                downLoadUrl = jsonObject.getString("update");
                                String message = jsonObject.optString("log");
                                if (current_version.equals("") || versioncode.equals("")) {
                                    Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Versions are compared part by part as numbers, split on
                                    // dots.
                                    if (CommonUtils.compareVersion(versioncode, current_version) > 0) {
                                        showUpdateDialog(message);
                                    } else {
                                        Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Build.VERSION.SDK is the API level as a string. Above level 10 the
                        // generic wireless settings action is used; otherwise an explicit settings
                        // component is targeted.
                        String sdkVersion = Build.VERSION.SDK;
                        Intent intent;
                        if (Integer.valueOf(sdkVersion) > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        startActivity(intent);
                        // After the settings screen is launched, the host activity is finished.
                        // Any failure, such as no activity handling the intent, is only logged.
                        getActivity().finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.show();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button.
     */
    protected void showUpdateDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("升级提示").setMessage(message)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();//app下载
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores a time two hours ahead (7200000 ms) as a string under "timer",
                        // for example now + 7,200,000 ms.
                        Long invalidTime = System.currentTimeMillis() + 7200000;
                        SharePreUtil.saveString(mContext, "timer", invalidTime + "");
                    }

                }).setCancelable(false).create();

        dialog.show();
        // AlertDialog creates its buttons during show(), so getButton and the recoloring must come
        // after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.jushi_main_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.jushi_main_blue));


    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        OkGo.get(downLoadUrl)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        LogUtil.e(TAG, file.getAbsolutePath());
                        // A file that fails the package and signature check is deleted and
                        // reported as a failed download, and no install is attempted.
                        if (!isSignedLikeInstalledApp(file.getAbsolutePath())) {
                            file.delete();
                            showToast("下载失败");
                            return;
                        }
                        showToast("下载成功");
                        intallApk(file.getAbsolutePath());
                    }

                    @Override public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        //下载进度回调
                        String downloadLength = 100 * currentSize / totalSize + "%";
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("下载失败");
                    }
                });
    }

    /**
     * 校验apk与当前应用包名及签名一致
     *
     * @param apkPath
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        // Returns true only when the file parses as a package, carries at least one signature, has
        // this app's package name, and its signature array equals the installed app's element by
        // element in the same order. Any exception yields false.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装apk
     *
     * @param absolutePath
     */
    private void intallApk(String absolutePath) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("file://" + absolutePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除缓存
     *
     * @param type
     */
    private void showDialog(int type) {
        // The prompt includes the current cache size formatted by Utils. Confirming dismisses the
        // dialog, clears the cache, and has the handler toast one second later.
        dialog = new Dialog(getActivity(), R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText("确认删除" + Utils.getFormatSize(Utils.getCacheSize()) + "缓存?");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Utils.clearCache();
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
        // Paired with onPageStart in onResume under the same page name, so each visible period is
        // counted once.
        StatService.onPageEnd(getActivity(), "系统设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "系统设置");
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids not listed here are ignored.
        int i = view.getId();
        if (i == R.id.rl_update) {
            updateVersion();
        } else if (i == R.id.rl_helpuser) {
            jumpToHelp(view.getId());
        } else if (i == R.id.rl_clearcache) {
            showDialog(1);
        } else if (i == R.id.rl_aboutus) {
            Intent intent = new Intent(getContext(), AboutActivity.class);
            startActivity(intent);
        } else if (i == R.id.logout_btn) {
            showExitDialog();
        }
    }

    /**
     * 获取App版本名 versionName
     *
     * @param context 上下文
     * @return versionName
     */
    public static String getAppVersionCode(Context context) {
        String versioncode = "1.0";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versioncode;
    }
}
