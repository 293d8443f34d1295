/*
 * Turns each received broadcast into one onNetChange call, with the network state checked at that
 * moment.
 */
package tide.juyun.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listen.juyun.com.utils.NetworkDetector;

/**
 * Registered by the home screens for wifi and connectivity changes; tells the monitor whether a
 * network is connected now.
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    public interface NetStatusMonitor {
        void onNetChange(boolean netStatus);
    }

    /**
     * Null until set; broadcasts that arrive before then are dropped.
     */
    private NetStatusMonitor netStatusMonitor;

    public void setStatusMonitor(NetStatusMonitor netStatusMonitor) {
        this.netStatusMonitor = netStatusMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (netStatusMonitor != null) {
            // The state comes from NetworkDetector, not from the intent's extras, so every
            // registered action leads to the same check.
            netStatusMonitor.onNetChange(NetworkDetector.detect(context));
        }
    }
}
