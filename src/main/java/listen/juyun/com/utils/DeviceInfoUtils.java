/*
 * Collects text values about the device and its connection, each from its own source: system
 * settings, Build fields, display metrics, the package's meta-data, the telephony service, the
 * network interfaces and system properties read by reflection. None of the lookups throws; any
 * that can fail gives an empty string, or SYS_OTHER for getSystem. Only getDeviceId keeps state, a
 * fallback id stored through SharePreUtil under "deviceid", so later calls on a device without
 * ANDROID_ID return the same value. Utils uses getSystem to choose the status-bar icon switch.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * What the statistics and the requests tell the server about the device.
 */
public class DeviceInfoUtils {
    /**
     * The values getSystem returns; Utils.isMIUI and Utils.isFlyme compare against SYS_MIUI and
     * SYS_FLYME.
     */
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_OTHER = "sys_other";

    /**
     * The device's id: ANDROID_ID, or, where the system gives none, an id made once and kept in
     * the preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The stored id is read only when ANDROID_ID is null or empty, so a device that has one
        // never touches the preference.
        if (TextUtils.isEmpty(id)) {
            id = SharePreUtil.getString(context, "deviceid", "");
            if (TextUtils.isEmpty(id)) {
                // A random UUID without its dashes, 32 hex characters; it is saved before
                // returning, so the next call reads it back instead of making a new one.
                id = UUID.randomUUID().toString().replace("-", "");
                SharePreUtil.saveString(context, "deviceid", id);
            }
        }
        return id;
    }

    /** The phone's maker and model. */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The screen as "width*height" pixels. */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a display 1080 pixels wide and 1920 high gives "1080*1920".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** The channel the build was made for: the application's meta-data under key. */
    public static String getChannelName(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf also takes meta-data stored as a number. A missing key, a missing
            // bundle or a package that can't be found all fall through to the empty string.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getSoftVersion(Context context) {
        return CommonUtils.getVersionName(context);
    }

    /** The name of the SIM's operator, empty without a SIM. */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both a missing telephony service and a null operator name give an empty string.
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }

    /** The connection: "WIFI", "2G", "3G", "4G", or "" without one. */
    public static String getNetType(Context context) {
        String type = NetworkDetector.NetType(context);
        // NetworkDetector.NetType gives a code: "1" becomes WIFI, "0" becomes empty, and any other
        // code gets "G" appended, so "4" gives "4G".
        if ("1".equals(type)) {
            return "WIFI";
        }
        return "0".equals(type) ? "" : type + "G";
    }

    /** The device's first IPv4 address that is not the loopback one, empty without one. */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first match wins. Any exception, including a null enumeration handed to
            // Collections.list, ends the search with an empty result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A raw address of four bytes is IPv4; IPv6 addresses have sixteen and are
                    // skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The maker's system on the phone: SYS_MIUI, SYS_FLYME, SYS_EMUI or SYS_OTHER. */
    public static String getSystem() {
        // The order matters: MIUI is checked first, then EMUI, then Flyme by the display build
        // string, so a device that matches several reports the first.
        if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (!TextUtils.isEmpty(systemProperty("ro.build.version.emui"))) {
            return SYS_EMUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get by reflection. Any failure, such as a
     * missing class or method, gives an empty string, which getSystem treats as an absent
     * property.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
