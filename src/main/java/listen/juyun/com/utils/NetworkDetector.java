/*
 * Reports whether any network is connected, and classifies the active network into a code string.
 * NetType returns "0" for no network or an unclassified one, "1" for Wi-Fi, "2" and "3" for listed
 * mobile subtypes when not roaming, and "4" for LTE.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkDetector {
    public static boolean detect(Context context) {
        boolean netstate = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            // Scans every reported network, not only the active one, and stops at the first
            // CONNECTED entry. It returns false when the manager or array is null.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();

            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        netstate = true;
                        break;
                    }
                }
            }
        }
        return netstate;
    }
    public static  String  NetType(Context context) {
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (connectionManager != null) {
            NetworkInfo info = connectionManager.getActiveNetworkInfo();
            if (info == null) {
                return "0";
            } else {
                // Checks run in order, so Wi-Fi is decided before the subtype matters.
                int TypeInfo = info.getSubtype();
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "1";
                }
                // UMTS, HSPA-family and EVDO subtypes give "3" only when not roaming. A roaming
                // device on these falls past every branch to the final "0".
                if(info.getType()==ConnectivityManager.TYPE_MOBILE&&(TypeInfo == TelephonyManager.NETWORK_TYPE_UMTS||TypeInfo == TelephonyManager.NETWORK_TYPE_HSUPA||TypeInfo == TelephonyManager.NETWORK_TYPE_HSPA||TypeInfo == TelephonyManager.NETWORK_TYPE_HSPAP||TypeInfo == TelephonyManager.NETWORK_TYPE_HSDPA||TypeInfo == TelephonyManager.NETWORK_TYPE_EVDO_0||TypeInfo == TelephonyManager.NETWORK_TYPE_EVDO_A||TypeInfo == TelephonyManager.NETWORK_TYPE_EVDO_B) && !mTelephony.isNetworkRoaming()){
                    return "3";
                }
                // GPRS, CDMA, EDGE and 1xRTT give "2", under the same non-roaming rule.
                if(info.getType()==ConnectivityManager.TYPE_MOBILE&&(TypeInfo == TelephonyManager.NETWORK_TYPE_GPRS
                        || TypeInfo == TelephonyManager.NETWORK_TYPE_CDMA ||TypeInfo == TelephonyManager.NETWORK_TYPE_EDGE || TypeInfo == TelephonyManager.NETWORK_TYPE_1xRTT)&& !mTelephony.isNetworkRoaming()){
                    return "2";
                }
                // LTE gives "4" whether or not the device is roaming.
                if(info.getType()==ConnectivityManager.TYPE_MOBILE&&TypeInfo ==TelephonyManager.NETWORK_TYPE_LTE){
                    return "4";
                }
                if(info.getType()==ConnectivityManager.TYPE_MOBILE&&TypeInfo ==TelephonyManager.NETWORK_TYPE_UNKNOWN){
                    return "0";
                }
            }
        }
        // Any other type or subtype, such as a roaming UMTS link, ends here as "0".
        return "0";
    }
}
