/*
 * Static helpers with no shared state: text checks, formatting and parsing of time text, reading
 * this app's package version, and starting activities. Date text is produced and read through one
 * private format helper with a fixed locale. Every activity start goes through start, which adds
 * the new-task flag when the caller is not an activity.
 */
package listen.juyun.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts, dates, versions and starting other screens. Programme times come from the server as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CommonUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /** True for null, blank text or the text "null". */
    public static boolean isNull(String text) {
        // The text is trimmed before both checks, so whitespace-only text and " NULL " also count
        // as null.
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /** True when the text is a JSON object or array. */
    public static boolean isJsonFormat(String text) {
        try {
            // A string, number or literal parses but is neither type, so it gives false; any
            // exception, including a parse failure, also gives false.
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    public static int dip2px(Context context, float dp) {
        return Utils.dp2px(context, dp);
    }

    // ---- dates ----

    private static String format(String pattern, long time) {
        // A new formatter is made on each call because SimpleDateFormat is not safe to share
        // between threads. The fixed locale keeps digits and layout independent of the device,
        // while the device's time zone still applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return format(DATE, System.currentTimeMillis());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form the programme times have. */
    public static String getCurrentDate2() {
        return convertToTime(System.currentTimeMillis());
    }

    public static String convertToTime(long time) {
        return format(DATE_TIME, time);
    }

    public static String getDateHMS(long time) {
        return format("HH:mm:ss", time);
    }

    /** The "HH:mm" of a "yyyy-MM-dd HH:mm:ss" time; the text itself when it is not one. */
    public static String getDateHM(String time) {
        long millis = millisOrZero(time, DATE_TIME);
        // Null text parses to 0 and so comes back as null; text that does not parse, such as
        // "live", comes back unchanged.
        return millis == 0 ? time : format("HH:mm", millis);
    }

    /** The day ("yyyy-MM-dd") of a programme's "yyyy-MM-dd HH:mm:ss" start. */
    public static String convertLiveTime(String time) {
        long millis = millisOrZero(time, DATE_TIME);
        return millis == 0 ? time : format(DATE, millis);
    }

    /** The time in milliseconds of a text in the given pattern (0 for null). */
    public static long stringToLong(String time, String pattern) throws ParseException {
        if (time == null) {
            return 0;
        }
        // Text that does not match the pattern throws ParseException to the caller.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }

    /** stringToLong, 0 when the text does not parse. */
    private static long millisOrZero(String time, String pattern) {
        try {
            return stringToLong(time, pattern);
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- the app ----

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // If the lookup of this app's own package fails, or the version name is missing, the
        // result is empty text rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code. */
    public static int getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** Compares two version names part by part as numbers, so "2.10" is newer than "2.9". */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing parts count as 0, so "1.2" and "1.2.0" compare equal.
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                // A part that is not a number falls back to text order, so "2b" sorts after "2a".
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                // Only the sign of the result matters, since the text fallback can return values
                // other than -1 and 1.
                return c;
            }
        }
        return 0;
    }

    // ---- other screens ----

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as a service or the
            // application, requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    /** Opens the dialler with the number filled in. */
    public static void dail(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Plays a video address in the system's video player. */
    public static void startVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // When no installed app handles the address, startActivity throws
        // ActivityNotFoundException, which reaches the caller.
        start(context, intent);
    }
}
