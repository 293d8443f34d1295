/*
 * Drives the app's push handling by broadcasting a tapped MiPushMessage, with a JSON "extra", to
 * the app's own receiver, then checks which screens the app starts. push() sends the message and
 * waits for the app to react. screens() empties Robolectric's queue of started activity intents
 * and returns their names. The @Before step empties that queue first, so each test sees only the
 * screens its own pushes start. The first test follows one video push, the push list in the user
 * tab, a pushed TV channel's guide and playback, and a channel page that fails to load. The second
 * test maps each form of extra to the screens it opens.
 */
package tide.juyun.com.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import appserver.AppServer;
import calberia.app.zstj.R;
import cn.jzvd.Jzvd;
import listen.juyun.com.JiecaoVideoPlayerLib.VideoEvents;
import listen.juyun.com.ui.activitys.NewLiveJMDActivity;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.ui.activitys.CollectHistoryActivity;
import tide.juyun.com.ui.activitys.MediaTest;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;

/** Push messages as the push service sends them to the app, and the list of them in the user tab. */
public class PushTest extends LauncherTest {

    @Before
    public void drainStartedScreens() {
        // The returned list is thrown away. The call only empties the queue of screens the launch
        // started, so that the first case in eachPushTypeOpensItsScreen compares only what its own
        // push opens.
        screens();
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aTappedPushOpensItsVideoAndTheUserTabListsThePushes() throws Exception {
        // The contentUrl is absolute, built on AppServer's base url, so the video screen reads
        // video_211.json from that server.
        push("{\"contentID\":\"211\",\"doc_type\":\"1\",\"mediatype\":0,\"contentUrl\":\"" + AppServer.start().url() + "a/a/210/video_211.json\"}");
        Activity video = AppHost.next(); // over the home screen that the push starts first
        assertEquals(VideoInfoIJKPlayerActivity.class, video.getClass());
        assertNotNull(AppHost.find(video.getWindow().getDecorView(), "记者提前试乘地铁三号线，带您看沿线二十座车站。"));

        // The first tap on the push history entry comes before sign-in. The list screen is only
        // taken from the queue after signIn and the second tap.
        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.click(home.findViewById(R.id.ll_push_history));
        AppHost.signIn("13900000204");
        AppHost.click(home.findViewById(R.id.ll_push_history));
        Activity pushes = AppHost.next();
        assertEquals(CollectHistoryActivity.class, pushes.getClass());
        assertNotNull(AppHost.find(pushes.getWindow().getDecorView(), "地铁三号线试乘体验"));
        assertNotNull(AppHost.find(pushes.getWindow().getDecorView(), "市政府召开常务会议部署冬季供暖工作"));

        // a pushed TV channel shows its guide and goes on with the day played from
        push("{\"contentID\":\"221\",\"doc_type\":\"1\",\"mediatype\":1,\"contentUrl\":\"" + AppServer.start().url() + "a/a/220/tv_221.json\"}");
        Activity tv = AppHost.next();
        assertEquals(NewLiveJMDActivity.class, tv.getClass());
        // Yesterday is now minus 86,400,000 ms (24 hours), written as yyyy-MM-dd. Its substring(5)
        // drops the year and dash and leaves MM-dd, which is the label of that day's tab in the
        // guide.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        AppHost.click(MediaTest.shown(tv, day.substring(5)));
        playRow(tv, "午间新闻");
        // on today's guide, yesterday's programme ends: the next one of yesterday plays
        AppHost.click(MediaTest.shown(tv, new SimpleDateFormat("MM-dd").format(new Date())));
        EventBus.getDefault().post(new VideoEvents(VideoEvents.AUTO_COMPLETE)); // what the player says at a programme's end
        AppHost.idle();
        // The screen's player sits in the private field mVideoPlayer, so it is read by reflection
        // to get the address it was handed.
        Jzvd player = ReflectionHelpers.getField(tv, "mVideoPlayer");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // These are the epoch milliseconds of yesterday's 19:00:00 and 19:59:59 in the default
        // time zone, joined by a comma. That is the window the programme after 午间新闻 is expected to
        // play.
        String times = time.parse(day + " 19:00:00").getTime() + "," + time.parse(day + " 19:59:59").getTime();
        // The order of the two replaces matters. "media/221/live.m3u8" first becomes
        // "media/221/<start>,<end>.m3u8", then "221" is replaced with "live", giving
        // "media/live/<start>,<end>.m3u8".
        assertEquals((AppServer.start().url() + "media/221/live.m3u8").replace("live", times).replace("221", "live"), player.jzDataSource.getCurrentUrl());
        playRow(tv, "早安城市");
        AppHost.click(MediaTest.shown(tv, day.substring(5)));
        // After playing 早安城市 and going back to yesterday's tab, the row 城市新闻联播 must be drawn in
        // the jushi_black colour from the library's resources.
        assertEquals(tv.getResources().getColor(listen.juyun.com.R.color.jushi_black), ((TextView) MediaTest.shown(tv, "城市新闻联播")).getCurrentTextColor());

        // a pushed channel whose page is gone closes its loading dialog and says so
        push("{\"contentID\":\"222\",\"doc_type\":\"1\",\"mediatype\":1,\"contentUrl\":\"" + AppServer.start().url() + "a/a/220/tv_222.json\"}");
        // tv_222.json is not served, so the channel screen still opens. Its loading dialog must be
        // closed, and the latest toast must be the network failure text.
        assertEquals(NewLiveJMDActivity.class, AppHost.next().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络异常，加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** A finger's tap on the programme guide's row that shows this text. */
    private static void playRow(Activity screen, String text) {
        // The guide rows live in the library's msg_list ListView, which takes the click through
        // performItemClick rather than a touch on the row.
        ListView rows = screen.findViewById(listen.juyun.com.R.id.msg_list);
        View row = MediaTest.shown(screen, text);
        AppHost.pressable(row);
        // getPositionForView gives the adapter position, but getChildAt counts only the visible
        // children. The click therefore subtracts the first visible position: for example,
        // position 5 with first visible 3 is child 2.
        int position = rows.getPositionForView(row);
        rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
        AppHost.idle();
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        // Each case holds an extra (null sends a message without one) and the expected toString of
        // screens(). "[]" means the push starts nothing. The number after PublicUseFirstActivity
        // is its page_login extra.
        String[][] cases = {
                {null, "[MainActivitySecond]"},
                {"{\"push_type\":\"1\",\"type\":\"1\"}", "[PublicUseFirstActivity 50]"},
                {"{\"push_type\":\"1\",\"type\":\"2\"}", "[PublicUseFirstActivity 70]"},
                {"{\"push_type\":\"1\",\"type\":\"3\"}", "[PublicUseFirstActivity 80]"},
                {"{\"push_type\":\"1\",\"type\":\"4\"}", "[PublicUseFirstActivity 60]"},
                {"{\"push_type\":\"1\",\"type\":\"5\"}", "[]"},
                {"{\"doc_type\":\"4\",\"juxian_liveid\":\"3646\"}", "[MainActivitySecond, LibLiveActivity]"},
                {"{\"doc_type\":\"3\",\"contentUrl\":\"a/a/1/list.json\"}", "[MainActivitySecond, RecyclerViewMoreHeadAct]"},
                {"{\"doc_type\":\"2\"}", "[MainActivitySecond, PhotoDetailActivity]"},
                {"{\"doc_type\":\"1\",\"mediatype\":0}", "[MainActivitySecond, VideoInfoIJKPlayerActivity]"},
                {"{\"doc_type\":\"1\",\"mediatype\":1}", "[MainActivitySecond, NewLiveJMDActivity]"},
                {"{\"doc_type\":\"9\",\"contentUrl\":\"a/a/channel_list_1_0.json\"}", "[MainActivitySecond, NewsIndicatorActivity]"},
                {"{\"allowcomment\":\"1\"}", "[MainActivitySecond, NewsDetailX5WebActivity]"},
                {"{\"allowcomment\":\"0\"}", "[MainActivitySecond, ScrollviewRecyclerActivity]"},
                {"{\"jumptype\":\"1\",\"doc_type\":\"1\"}", "[]"},
        };
        // Each case's extra is also the assertion message, so a failure names the push that caused
        // it (null for the first case).
        for (String[] push : cases) {
            push(push[0]);
            assertEquals(push[0], push[1], screens().toString());
        }
    }

    /** Sends a tapped notification to the app, as the push service does, with this news item as its extra. */
    private static void push(String extra) {
        // A fresh message carries no extras. The JSON goes under the key "extra", and a null
        // argument leaves that key out entirely.
        MiPushMessage message = new MiPushMessage();
        if (extra != null) {
            message.getExtra().put("extra", extra);
        }
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. The message travels under the
        // SDK's own action and key, just as the push service delivers it.
        app.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        // The step waits until the app has handled the broadcast before anyone reads the started
        // screens.
        AppHost.idle();
    }

    /** The app's screens started since the last call, in order, with the page each PublicUseFirstActivity shows. */
    private static List<String> screens() {
        List<String> screens = new ArrayList<>();
        // getNextStartedActivity removes each intent as it returns it, so the loop empties the
        // queue and stops at null. Intents without a component are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                String name = i.getComponent().getShortClassName();
                // Each name goes to the front of the list, so the list runs opposite to the order
                // the queue hands out. The name keeps only what follows the last dot, and a name
                // with no dot stays whole, since -1 + 1 = 0. A page_login extra is appended, as in
                // "PublicUseFirstActivity 50".
                screens.add(0, name.substring(name.lastIndexOf('.') + 1) + (i.hasExtra("page_login") ? " " + i.getIntExtra("page_login", 0) : ""));
            }
        }
        return screens;
    }
}
