/*
 * Static helpers built on the library Utils: request builders from the app's OkHttpUtils, url and
 * text normalizers, a minute-precision date comparison, share-button visibility from stored
 * settings, statistics posts and push aliases. Every statistics call goes through one tongji,
 * which adds the common device fields and posts them. The callers differ only in url, in the name
 * of the time field and in any extra fields.
 */
package tide.juyun.com.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONTokener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import okhttp3.Call;
import tide.juyun.com.bean.VideoPlayingBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.OkHttpUtils;
import tide.juyun.com.okhttputils.builder.GetBuilder;
import tide.juyun.com.okhttputils.builder.PostFormBuilder;
import tide.juyun.com.okhttputils.callback.StringCallback;

/**
 * The app's helpers: the library's ones (inherited) plus those only the app uses. Its requests
 * go through the app's own okhttputils.
 */
public class Utils extends listen.juyun.com.utils.Utils {
    /**
     * Matches one character in the CJK ideograph range U+4E00 to U+9FA5; test needs only one such
     * character anywhere in the name.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static GetBuilder OkhttpGet() {
        return OkHttpUtils.get();
    }

    public static GetBuilder OkhttpGet(Map<String, ?> params, Context context) {
        return withParams(OkhttpGet(), params);
    }

    public static PostFormBuilder OkhttpPost() {
        return OkHttpUtils.post();
    }

    public static PostFormBuilder OkhttpPost(Map<String, ?> params, Context context) {
        return withParams(OkhttpPost(), params);
    }

    /**
     * A full address for an url of the server's replies: one with a scheme is kept, "//host/..."
     * gets "http:", a relative one is put under the home address; null or empty gives "".
     */
    public static String checkUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        url = url.trim();
        // Any scheme counts, so an https or ftp address comes back unchanged apart from trimming.
        if (url.contains("://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        // Every leading slash is dropped, so "/img/a.jpg" and "img/a.jpg" both become getHomeURL()
        // + "img/a.jpg".
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return NetApi.getHomeURL() + url;
    }

    /** Full-width characters (and the ideographic space) turned into their half-width forms. */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space lies outside the shifted block, so it is mapped on its own.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                // FF01 to FF5E line up with ASCII 21 to 7E, so subtracting FEE0 turns FF21 into
                // 0041, 'A'. Every other character is kept.
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" times (seconds, if any, are not looked at): 1 when the first
     * is later, -1 when it is earlier, 0 when they are equal or one does not parse.
     */
    public static int compare_date(String date1, String date2) {
        // A new format is made per call because SimpleDateFormat is not thread-safe. parse reads
        // only up to the minutes, so two times in the same minute that differ only in seconds give
        // 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            long t1 = format.parse(date1).getTime();
            long t2 = format.parse(date2).getTime();
            return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
        } catch (ParseException | NullPointerException e) {
            LogUtil.e("Utils", "compare_date: " + date1 + " / " + date2);
            return 0;
        }
    }

    /**
     * A reply made plain JSON: without a leading byte-order mark and blanks, and unwrapped when the
     * server sent the JSON as one quoted string.
     */
    public static String convertStandardJSONString(String data) {
        String json = data.replace("\uFEFF", "").trim();
        // A reply sent as the JSON string "{\"a\":1}" is decoded by nextValue into the text
        // {"a":1}. If tokenizing fails or gives a non-string, the trimmed text is returned
        // unchanged.
        if (json.startsWith("\"")) {
            try {
                Object value = new JSONTokener(json).nextValue();
                if (value instanceof String) {
                    return ((String) value).trim();
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /** True for a name without Chinese characters (its letters are narrower in a tab bar). */
    public static boolean test(String name) {
        // One matching character is enough, so "News中" gives false. An empty name gives true, and
        // a null one throws.
        return !CHINESE.matcher(name).find();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * Hides the share button when the app's settings show no share platform (QQ, WeChat, Weibo:
     * "0" shows one).
     */
    public static void hiddenShare(View share) {
        Context context = getContext();
        boolean any = false;
        for (String key : new String[]{"is_qq_relative_show", "is_wechat_relative_show", "is_sina_relative_show"}) {
            // A missing key counts as "1", so when none of the three is stored the button is gone.
            // A single "0" keeps it visible.
            any |= "0".equals(SharePreUtil.getString(context, key, "1"));
        }
        share.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    /** Counts a start of the app on the server's statistics. */
    public static void startTongji(Context context) {
        tongji(context, NetApi.TONGJI_START, "start");
    }

    /** Counts the app's exit on the server's statistics. */
    public static void exitTongji(Context context) {
        tongji(context, NetApi.TONGJI_EXIT, "end");
    }

    private static void tongji(Context context, String url, String timeKey) {
        tongji(context, url, timeKey, new HashMap<String, String>());
    }

    /**
     * params is filled in place, so a caller's map ends up with the common fields too, and any
     * same-named keys the caller set are overwritten.
     */
    private static void tongji(Context context, String url, String timeKey, Map<String, String> params) {
        params.put("deviceid", DeviceInfoUtils.getDeviceId(context));
        params.put("os", "Android");
        params.put("phone", DeviceInfoUtils.getDeviceInfo(context));
        params.put("resolution", DeviceInfoUtils.getResolution(context));
        params.put("ditch", DeviceInfoUtils.getChannelName(context, "UMENG_CHANNEL"));
        params.put("app_version", "V" + DeviceInfoUtils.getSoftVersion(context));
        params.put("service_provider", DeviceInfoUtils.getProvidersName(context));
        params.put("network", DeviceInfoUtils.getNetType(context));
        // timeKey is "start", "end" or "time" depending on the caller; the value is the current
        // clock as formatted by CommonUtils.
        params.put(timeKey, CommonUtils.convertToTime(System.currentTimeMillis()));
        // The reply is not read and a failure is only logged, so callers never learn whether the
        // count arrived.
        OkhttpPost(params, context).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("Utils", "tongji failed: " + e);
            }

            @Override
            public void onResponse(Call call, String response) {
            }
        });
    }

    /** Counts a video being played on the server's statistics (the heartbeat of the video screen). */
    public static void videoPlayingTongji(Context context, VideoPlayingBean bean) {
        // A null bean throws before anything is sent. Numeric fields go out as their
        // String.valueOf text.
        Map<String, String> params = new HashMap<>();
        params.put("videoid", String.valueOf(bean.getVideoId()));
        params.put("title", bean.getTitle());
        params.put("videourl", bean.getVideoUrl());
        params.put("wapurl", bean.getWapUrl());
        params.put("bitrate", String.valueOf(bean.getBitrate()));
        params.put("duration", String.valueOf(bean.getDuration()));
        tongji(context, NetApi.TONGJI_BROADCAST, "time", params);
    }

    /** Registers the user id as this device's push alias, so pushes can be sent to the user. */
    public static void savePushAlias(Context context, String userid) {
        MiPushClient.setAlias(context, userid, null);
    }

    /** Drops the logged-in user's push alias; call before the stored user id is cleared. */
    public static void unsetAlias(Context context) {
        MiPushClient.unsetAlias(context, SharePreUtil.getString(context, "userid", ""), null);
    }
}
