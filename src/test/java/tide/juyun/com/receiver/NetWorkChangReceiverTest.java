/*
 * Calls NetWorkChangReceiver.onReceive directly with a connectivity broadcast and records what the
 * receiver reports to its NetStatusMonitor. The first call sees Robolectric's default connected
 * network, so it reports true. Then every network the ConnectivityManager shadow knows is replaced
 * by a disconnected one, and the second call reports false. The receiver is never registered, so
 * exactly these two reports arrive.
 */
package tide.juyun.com.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkChangReceiverTest {

    @Test
    public void eachChangeTellsTheMonitorWhetherANetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        final List<Boolean> states = new ArrayList<>();
        NetWorkChangReceiver receiver = new NetWorkChangReceiver();
        receiver.setStatusMonitor(new NetWorkChangReceiver.NetStatusMonitor() {
            @Override
            public void onNetChange(boolean netStatus) {
                states.add(netStatus);
            }
        });
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        receiver.onReceive(context, change);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces every network type, not just the active one, so no connected network remains
        // whichever one the receiver checks.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(manager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        receiver.onReceive(context, change);

        assertEquals(2, states.size());
        assertEquals(Boolean.TRUE, states.get(0));
        assertEquals(Boolean.FALSE, states.get(1));
    }
}
