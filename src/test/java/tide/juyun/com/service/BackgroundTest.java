/*
 * Launcher tests of what keeps running behind the screens. playAndClose opens the video channel's
 * sound item and closes its screen, which leaves the floating ball that two tests inspect. The
 * update tests rely on the optional version 1.1 offer that the test server makes at each start.
 * launchForcedOffer serves a forced offer for one launch only and then reverts it in a finally
 * block.
 */
package tide.juyun.com.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;
import calberia.app.zstj.R;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.app.MyApplication;
import tide.juyun.com.receiver.NetWorkChangReceiver;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;

/** The app's background parts, from the launcher: the floating ball, the exit check, the update, the network. */
public class BackgroundTest extends LauncherTest {

    @Test
    public void aClosedSoundItemLeavesTheFloatingBallWhichOpensItAgain() throws Exception {
        playAndClose();
        assertEquals(View.VISIBLE, MyApplication.floatBallView.getVisibility());
        assertNotNull(MyApplication.floatBallView.getParent()); // its window's

        AppHost.click(MyApplication.floatBallView.findViewById(R.id.ball));
        // The ball reopens the same item's screen, identified by its title text.
        Activity again = AppHost.next();
        assertEquals(VideoInfoIJKPlayerActivity.class, again.getClass());
        assertNotNull(AppHost.find(again.getWindow().getDecorView(), "早间新闻播报"));
    }

    @Test
    public void theExitCheckStartedAtLaunchClearsThePlayingWhenTheAppIsSwipedAway() throws Exception {
        // Started services are consumed one by one until CheckExitService's intent turns up. If
        // the list runs out first, the null intent fails the test with a NullPointerException.
        Intent started = shadowOf(home.getApplication()).getNextStartedService();
        while (!CheckExitService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(home.getApplication()).getNextStartedService();
        }
        // The service is built from the very intent the app started, then created and given a
        // start command.
        CheckExitService exit = Robolectric.buildService(CheckExitService.class, started).create().startCommand(0, 1).get();
        playAndClose();

        // Task removal resets the floating state: the ball is hidden, the show flag is cleared and
        // playMode goes back to -1.
        exit.onTaskRemoved(home.getIntent());
        assertEquals(View.GONE, MyApplication.floatBallView.getVisibility());
        assertFalse(MyApplication.isFloatShow);
        assertEquals(-1, MyApplication.playMode);
    }

    @Test
    public void aNewerVersionIsOfferedAtStartDownloadedAndHandedToTheInstaller() throws Exception {
        Dialog offer = offered();
        AppHost.click(offer.findViewById(android.R.id.button1));
        // Idles the looper up to 20 times, stopping early once the success toast appears. The
        // installer check below runs either way.
        for (int i = 0; i < 20 && !"下载成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppHost.idle();
        }
        Intent install = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is handed a content URI, not a file URI.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void onlyAnOptionalUpdateCanBePutOff() throws Exception {
        Button later = offered().findViewById(android.R.id.button2);
        assertEquals("以后再说", later.getText().toString());
        AppHost.click(later);
        // The timer preference holds an absolute time in ms. Putting the update off sets it at
        // most two hours ahead, so the check is 0 < putOff ≤ 7,200,000.
        long putOff = Long.parseLong(SharePreUtil.getString(home, "timer", "0")) - System.currentTimeMillis();
        assertTrue(putOff > 0 && putOff <= 2 * 60 * 60 * 1000);

        // With forceupdate set to 1, the later button exists but is not shown.
        assertFalse(launchForcedOffer().findViewById(android.R.id.button2).isShown());
    }

    @Test
    public void theHomeScreenListensForNetworkChanges() {
        List<BroadcastReceiver> receivers = shadowOf(home.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Exactly one receiver is found, so launching registers it only once.
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof NetWorkChangReceiver);
    }

    /** Opens the sound item of the video channel, which starts playing, and closes it. */
    private void playAndClose() throws Exception {
        AppHost.click(AppHost.find(home.getWindow().getDecorView(), "视频"));
        AppHost.tap(AppHost.find(home.getWindow().getDecorView(), "早间新闻播报"));
        // Calls pause, stop and destroy in that order, as the system does when a screen closes, so
        // the ball shows once the item's screen has ended.
        AppHost.nextScreen().pause().stop().destroy();
    }

    /** Starts the app while the server offers version 1.1 as a forced update; the dialog that offers it. */
    private Dialog launchForcedOffer() throws Exception {
        AppServer server = AppServer.start();
        // The forced reply applies to this launch only, because finally serves null for the same
        // path again even if the launch throws.
        server.serve("app/app_update.json", "{\"androidversion\": \"1.1\", \"linkurl\": \"" + server.url() + "app/zstj.apk\", "
                + "\"forceupdate\": \"1\", \"summary\": \"修复已知问题\"}");
        try {
            // Reassigning home makes later lookups in the test use the newly launched screen.
            home = AppHost.launch();
        } finally {
            server.serve("app/app_update.json", null);
        }
        return offered();
    }

    /** The dialog that offers the server's version 1.1 (data.json's, optional, at each start). */
    private static Dialog offered() {
        // Takes the dialog shown last as the update offer, and fails unless it shows the 新版本1.1
        // text.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(AppHost.find(offer.getWindow().getDecorView(), "新版本1.1"));
        return offer;
    }
}
