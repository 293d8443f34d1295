package listen.juyun.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.http.NetApi;

/**
 * The helpers both trees share: requests, server replies, the login flag, images, sizes, the soft
 * keyboard, the status bar and the app's cache.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final Gson GSON = new Gson();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final DisplayImageOptions CACHED = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    private static final DisplayImageOptions NOT_CACHED = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisk(false).build();

    /** The message of the last reply read by {@link #getErrcode}. */
    public static String errmsg = "";

    public static Context getContext() {
        return JSMyApplication.getContext();
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    // ---- requests ----

    /**
     * A GET that carries the signed-in user's session, as the cookie "session" that the login
     * answer sets (a call's own "session" parameter, where it gives one, stands beside it).
     */
    public static GetBuilder OkhttpGet() {
        return OkHttpUtils.get().addHeader("Cookie", session());
    }

    /** A GET that carries no session. */
    public static GetBuilder OkhttpGetNoSession() {
        return OkHttpUtils.get();
    }

    public static GetBuilder OkhttpGet(Map<String, ?> params, Context context) {
        return withParams(OkhttpGet(), params);
    }

    /** A POST that carries the signed-in user's session, as {@link #OkhttpGet()} does. */
    public static PostFormBuilder OkhttpPost() {
        return OkHttpUtils.post().addHeader("Cookie", session());
    }

    public static PostFormBuilder OkhttpPost(Map<String, ?> params, Context context) {
        return withParams(OkhttpPost(), params);
    }

    private static String session() {
        return "session=" + SharePreUtil.getString(getContext(), "session_id", "");
    }

    /** Adds each request parameter to builder as text; a null value is sent as an empty one. */
    protected static <B extends OkHttpRequestBuilder<?>> B withParams(B builder, Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                builder.addParams(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        return builder;
    }

    /** The API token sent in the "token" header. */
    public static String getToken() {
        return NetApi.TOKEN;
    }

    // ---- server replies ----

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** The reply read as clazz, or null when it is empty or no such JSON, such as a server's error page. */
    public static <T> T fromJsonOrNull(String json, Class<T> clazz) {
        try {
            return fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JSONObject reply(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The result code of a reply: "errcode", or "status" in the replies that use that form; 0 when
     * the reply has neither or is no JSON object. The reply's message is kept in {@link #errmsg}.
     */
    public static int getErrcode(String json) {
        JSONObject o = reply(json);
        errmsg = errMsg(o);
        return o.has("errcode") ? o.optInt("errcode") : o.optInt("status");
    }

    /** The message of a reply: "errmsg", else "message", else "msg"; empty when there is none. */
    public static String getErrMsg(String json) {
        return errMsg(reply(json));
    }

    private static String errMsg(JSONObject o) {
        for (String key : new String[]{"errmsg", "message", "msg"}) {
            if (o.has(key) && !o.isNull(key)) {
                return o.optString(key);
            }
        }
        return "";
    }

    /** Another number of the reply, 0 when missing. */
    public static int getOtherMeg(String json, String key) {
        return reply(json).optInt(key);
    }

    /** Another text of the reply, empty when missing. */
    public static String getOtherMegString(String json, String key) {
        return reply(json).optString(key);
    }

    /** The part of the text before the first match of the pattern sign, e.g. an url cut at "userid". */
    public static String getSubStringBySign(String text, String sign) {
        if (text == null) {
            return "";
        }
        return text.split(sign, 2)[0];
    }

    // ---- login ----

    public static boolean getLoginStatus() {
        return JSMyApplication.getLoginStatus();
    }

    public static void setLoginStatus(boolean login) {
        SharePreUtil.saveBoolean(getContext(), "login_state", login);
    }

    /** Forgets the signed-in user: session, flag, id, name and avatar. */
    public static void ResetUserData() {
        Context context = getContext();
        SharePreUtil.saveString(context, "session_id", "");
        setLoginStatus(false);
        SharePreUtil.saveString(context, "userid", "");
        SharePreUtil.saveString(context, "username", "");
        SharePreUtil.saveString(context, "avatar", "");
    }

    // ---- images ----

    public static void loadingImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view, CACHED);
    }

    public static void loadingImageNoCache(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view, NOT_CACHED);
    }

    public static void loadingImageByDpi(Context context, ImageView view, String url) {
        ImageUtils.GildeWithCacheByDpi(context, url, view);
    }

    /** Writes the bitmap as a JPEG to path, making its folder; false when it could not. */
    public static boolean compressBitmap2file(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "compressBitmap2file: " + e);
            return false;
        } finally {
            FileUtils.close(out);
        }
    }

    // ---- sizes and resources ----

    public static int dip2px(float dp) {
        return dp2px(getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of the navigation bar drawn over the screen, 0 when there is none. */
    public static int getVirtualBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        wm.getDefaultDisplay().getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static float getDimen(int dimenId) {
        return getContext().getResources().getDimension(dimenId);
    }

    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Bold text for the selected tab, normal for the others. */
    public static void setTabTextStyle(TabLayout tabLayout, boolean selected, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
        }
        TextView text = findTextView(tabView);
        if (text != null) {
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- soft keyboard ----

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- status bar and system ----

    public static boolean isMIUI() {
        return DeviceInfoUtils.SYS_MIUI.equals(DeviceInfoUtils.getSystem());
    }

    public static boolean isFlyme() {
        return DeviceInfoUtils.SYS_FLYME.equals(DeviceInfoUtils.getSystem());
    }

    /**
     * Lets the content draw under the status bar. The bar takes the theme's colorPrimaryDark when
     * useThemeColor, else it is transparent; darkText asks for dark icons on it.
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkText) {
        int color = 0;
        if (useThemeColor) {
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
            color = value.data;
        }
        StatusBarUtil.setTransparentStatusBar(activity, color);
        setStatusTextColor(darkText, activity);
    }

    /** Dark status bar icons and text when dark, light ones otherwise. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        StatusBarUtil.setLightMode(activity, dark);
    }

    /** True when one of the permissions is not granted yet, so it has to be asked for. */
    public static boolean checkPermissionStrings(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    // ---- cache ----

    /** The bytes held in the app's cache folders. */
    public static long getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += FileUtils.sizeOf(dir);
        }
        return size;
    }

    public static void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtils.delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = getContext();
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    /** A size in bytes as text: B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB". */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? ((long) size) + units[0] : String.format(java.util.Locale.US, "%.2f%s", size, units[unit]);
    }
}
