/*
 * Registers one connectivity broadcast receiver per context. On each broadcast, it maps the active
 * network to one of the three codes and hands it to that context's listener. Registering again for
 * the same context replaces the earlier receiver, and unregisterNetState must be given the same
 * context to release it.
 */
package com.live.tidemedia.juxian.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a screen of network changes: 997 no network, 998 Wi-Fi (or other), 999 mobile data.
 */
public class NetStateUtil {
    public static final int NONE = 997;
    public static final int WIFI = 998;
    public static final int MOBILE = 999;

    /**
     * Keyed by the context the receiver was registered on, so unregister can find it. The map
     * keeps that context referenced until it is unregistered.
     */
    private static final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public interface NetChangeListener {
        void onNetStateChange(int netWorkState);
    }

    public static void registerNetState(Context context, final NetChangeListener listener) {
        // Dropping any earlier receiver first keeps a context from being told twice.
        unregisterNetState(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onNetStateChange(state(context));
            }
        };
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterNetState(Context context) {
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    static int state(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing manager, no active network, or a network not yet connected all report NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected type other than mobile, such as Ethernet, counts as WIFI.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? MOBILE : WIFI;
    }
}
