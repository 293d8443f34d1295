/*
 * Robolectric tests on a tall screen that go from the home screen's channel tabs into the video
 * detail, TV and radio channel, and live room screens. Several steps are tried once before
 * AppHost.signIn and then repeated, so that a step made while signed out comes before the one
 * expected to succeed. Server bodies are read with ArticleTest.server, rewritten for paging and
 * served through AppServer, then cleared in finally. The helpers find a shown text or fail, fill
 * and send a popup comment box or the room's chat field, and check that a like was kept and can be
 * taken back.
 */
package tide.juyun.com.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import appserver.AppServer;
import calberia.app.zstj.R;
import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.ui.fragment.ScrollVideoListFragment;

/** Video, TV and radio, and the live room, reached from the home screen's channel tabs. */
@Config(qualifiers = "w360dp-h1400dp")
public class MediaTest extends LauncherTest {

    @Test
    public void aVideoShowsItsDetailRelatedNewsTakesACommentAndReopensFromTheHistory() throws Exception {
        // The first page is served again with pagecount 2, so the list asks for list_2.json, which
        // returns the same rows. The expected 4 therefore means two rows on each page.
        String firstPage = ArticleTest.server("a/a/210/list.json");
        AppServer.start().serve("a/a/210/list.json", firstPage.replace("\"pagecount\":\"1\"", "\"pagecount\":\"2\""));
        AppServer.start().serve("a/a/210/list_2.json", firstPage);
        try {
            AppHost.click(shown(home, "视频"));
            ScrollVideoListFragment videos = null;
            // The loop keeps the last ScrollVideoListFragment among tab "0"'s children. If there
            // is none it stays null, and the next call throws.
            for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
                videos = tab instanceof ScrollVideoListFragment ? (ScrollVideoListFragment) tab : videos;
            }
            videos.onLoadMoreRequested(); // the second page is added below the first
            AppHost.idle();
            assertEquals(4, ((listen.juyun.com.brvahelper.BaseQuickAdapter) ((RecyclerView) videos.getView().findViewById(R.id.rv_content)).getAdapter()).getData().size());
        } finally {
            AppServer.start().serve("a/a/210/list.json", null);
            AppServer.start().serve("a/a/210/list_2.json", null);
        }
        AppHost.tap(shown(home, "地铁三号线试乘体验"));
        Activity video = AppHost.next();
        assertEquals(VideoInfoIJKPlayerActivity.class, video.getClass());
        shown(video, "记者提前试乘地铁三号线，带您看沿线二十座车站。");
        shown(video, "早间新闻播报");

        // This press comes before signIn; only the second press, made while signed in, is followed
        // by write and the check for the comment.
        AppHost.click(video.findViewById(R.id.tv_comment));
        AppHost.signIn("13900000201");
        AppHost.click(video.findViewById(R.id.tv_comment));
        write(video, "期待早日开通");
        shown(video, "期待早日开通");
        AppHost.click(shown(video, "评论")); // the bar's, not a comment row's
        write(video, "哪里能代开发票");
        // The reply comes back with part of the text replaced by "xxx", so only the filtered form
        // is looked for.
        shown(video, "哪里能xxx");

        AppHost.click(video.findViewById(R.id.iv_video_zan));
        assertEquals("1", ((TextView) video.findViewById(R.id.tv_video_zan)).getText().toString());

        AppHost.tap(video.findViewById(R.id.tv_replay));
        // Reply prefills the box with a leading "@" for the comment being answered.
        assertTrue(((EditText) video.findViewById(R.id.et_comment)).getText().toString().startsWith("@"));
        AppHost.tap(shown(video, "早间新闻播报"));
        assertEquals(VideoInfoIJKPlayerActivity.class, AppHost.next().getClass());

        AppHost.click(video.findViewById(R.id.iv_collect));
        AppHost.click(home.findViewById(R.id.btn_user));
        Activity again = null;
        // Both the reading history and the collection must reopen the same video. The player's url
        // field is read through reflection and must be the server's base URL plus the media path.
        for (int list : new int[]{R.id.ll_read_history, R.id.ll_my_collection}) {
            AppHost.click(home.findViewById(list));
            AppHost.tap(shown(AppHost.next(), "地铁三号线试乘体验"));
            again = AppHost.next();
            assertEquals(VideoInfoIJKPlayerActivity.class, again.getClass());
            assertEquals(AppServer.start().url() + "media/v211.mp4", ReflectionHelpers.getField(ReflectionHelpers.getField(again, "player"), "url"));
            shown(again, "发布：2026-12-03 09:00:00");
            shown(again, "期待早日开通");
        }
        // again holds the screen opened on the last pass, from the collection list.
        assertLikedOnceThenTakenBack(again, R.id.iv_video_zan, R.id.tv_video_zan, R.mipmap.ic_zan_done);
    }

    @Test
    public void aTvChannelShowsItsGuideTheOtherChannelsAndItsChatRoom() throws Exception {
        AppHost.click(shown(home, "直播"));
        AppHost.tap(shown(home, "城市新闻综合频道"));
        Activity tv = AppHost.next();
        assertEquals(JMDCanSwitchActivity.class, tv.getClass());
        shown(tv, "夜间剧场");

        // The player starts (asking first on mobile data); yesterday's first programme replays in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 86400000 ms is one day, so day is yesterday's date in the default time zone.
        // substring(5) drops the "yyyy-" prefix and leaves the "MM-dd" shown on the date tab.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        AppHost.tap(shown(tv, day.substring(5)));
        AppHost.tap(shown(tv, "夜间剧场"));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The replay range is the start and end epoch milliseconds of 00:00:00 and 05:59:59 on
        // that day, joined by a comma. The expected URL replaces "live" with that range and then
        // "221" with "live", so base + "media/221/live.m3u8" becomes base +
        // "media/live/<start>,<end>.m3u8".
        String times = time.parse(day + " 00:00:00").getTime() + "," + time.parse(day + " 05:59:59").getTime();
        assertEquals((AppServer.start().url() + "media/221/live.m3u8").replace("live", times).replace("221", "live"),
                ((JMDCanSwitchActivity) tv).mVideoPlayer.jzDataSource.getCurrentUrl());
        // The programme now replaying is drawn in main_blue.
        assertEquals(tv.getResources().getColor(R.color.main_blue), ((TextView) shown(tv, "夜间剧场")).getCurrentTextColor());

        AppHost.click(shown(tv, "聊天室"));
        // The first send is made while signed out; only the send after signIn is expected to raise
        // the success toast and show the message.
        AppHost.click(tv.findViewById(R.id.tv_chat));
        write(tv, "节目很好看");
        AppHost.signIn("13900000202");
        AppHost.click(tv.findViewById(R.id.tv_chat));
        write(tv, "节目很好看");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        shown(tv, "节目很好看");
        AppHost.click(tv.findViewById(R.id.tv_chat));
        write(tv, "网络赌博害人");
        shown(tv, "xxx害人");

        AppHost.click(shown(tv, "选台"));
        AppHost.tap(shown(tv, "城市交通广播"));
        shown(tv, "夜色电波");
        AppHost.click(shown(tv, "聊天室"));
        AppHost.click(tv.findViewById(R.id.tv_chat));
        write(tv, "路况播报很及时");
        shown(tv, "路况播报很及时");
        // 收藏 after 选台 keeps the channel switched to
        AppHost.click(tv.findViewById(com.chad.librarywl.R.id.iv_share));
        AppHost.click(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.collection_tv));
        // The collection list is fetched with the session id kept in shared preferences. It must
        // name the radio channel's json, the one switched to, and not the TV channel it started
        // from.
        String mine = ArticleTest.server("apiv3.5.2/collect_list.php?session=" + SharePreUtil.getString(home, "session_id", ""));
        assertTrue(mine, mine.contains("radio_222.json"));
        AppHost.click(shown(tv, "选台"));
        AppHost.tap(shown(tv, "城市新闻综合频道"));
        AppHost.click(shown(tv, "聊天室"));
        shown(tv, "节目很好看");

        AppHost.click(tv.findViewById(R.id.iv_dianzan));
        assertEquals("1", ((TextView) tv.findViewById(R.id.tv_jmdcanswitch_zan)).getText().toString());
        // The like is made on the first screen and checked on a new one, so it must come back from
        // the server and not from screen state.
        tv.finish();
        AppHost.tap(shown(home, "城市新闻综合频道"));
        tv = AppHost.next();
        AppHost.click(shown(tv, "聊天室")); // its bar holds the like
        assertLikedOnceThenTakenBack(tv, R.id.iv_dianzan, R.id.tv_jmdcanswitch_zan, R.mipmap.ic_zan_done);

        AppHost.click(shown(tv, "选台"));
        AppHost.tap(shown(tv, "发布会网页直播"));
        // The web live channel opens a WebView screen whose URL starts with the live page for this
        // id, followed by further query parameters.
        String page = shadowOf(HomeScreenTest.webView(AppHost.next().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(page, page.startsWith(AppServer.start().url() + "live.php?id=3646&")); // with the reader's session
        // The loaded path is requested from the server again so that the page body can be checked.
        assertTrue(ArticleTest.server(page.substring(AppServer.start().url().length())).contains("市政府新闻办召开新闻发布会，介绍今冬供暖保障工作。"));

        // a radio channel opened and closed leaves no listener on the player
        List<?> listeners = ReflectionHelpers.getField(AudioPlayer.get(), "listeners");
        int before = listeners.size();
        AppHost.tap(shown(home, "城市交通广播"));
        ActivityController<? extends Activity> radio = AppHost.nextScreen();
        shown(radio.get(), "夜色电波");
        radio.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }

    /** The reopened screen shows the reader's like and its count, and a press takes it back. */
    private static void assertLikedOnceThenTakenBack(Activity screen, int like, int count, int likedIcon) {
        ImageView icon = screen.findViewById(like);
        // getCreatedFromResId tells which drawable resource the icon was given. After the press
        // the count reads empty rather than "0".
        assertEquals(likedIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("1", ((TextView) screen.findViewById(count)).getText().toString());
        AppHost.click(icon);
        assertEquals("", ((TextView) screen.findViewById(count)).getText().toString());
    }

    @Test
    public void theLiveRoomOfALiveItemTakesTheChatOfItsSignedInUserAndALiveLinkOpensIt() throws Exception {
        AppHost.click(shown(home, "直播"));
        AppHost.tap(shown(home, "冬季供暖新闻发布会"));
        Activity room = AppHost.next();
        assertEquals(LibLiveActivity.class, room.getClass());
        shown(room, "发布会将于十点整开始，敬请关注。");
        shown(room, "市政府新闻办召开新闻发布会，介绍今冬供暖保障工作。");
        // This chat is sent while signed out. After signIn the room is reopened and the same text
        // is sent again, and only then is it expected to show.
        chat(room, "请问暖气什么时候来？");
        AppHost.signIn("13900000203");
        room.finish();

        AppHost.tap(shown(home, "冬季供暖新闻发布会"));
        room = AppHost.next();
        chat(room, "请问暖气什么时候来？");
        shown(room, "请问暖气什么时候来？");
        // full screen, then 标清 in the clarity panel: the player keeps the live stream
        AppHost.click(room.findViewById(com.live.tidemedia.juxian.R.id.iv_play_open));
        AppHost.click(room.findViewById(com.live.tidemedia.juxian.R.id.vod_display_full_screen));
        // The configuration is copied before its orientation is set, and onConfigurationChanged is
        // called by hand to play the device's part.
        Configuration turned = new Configuration(room.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        room.onConfigurationChanged(turned); // the device turns the screen that asked for landscape
        AppHost.click(room.findViewById(com.live.tidemedia.juxian.R.id.clarity_landscape));
        room.findViewById(com.live.tidemedia.juxian.R.id.clarity_normal).performClick(); // a radio button: AppHost.click would press its panel
        // After 标清 is chosen, the player's URL must still be the live stream path for id 3646 on
        // the server.
        assertEquals(AppServer.start().url() + "live/stream/3646.m3u8", AliyunVodPlayerUtils.get().mAliyunVodPlayer.getMediaInfo().getPostUrl());

        // Here the same live link, tapped on the home screen, opens the live room instead of a web
        // screen.
        AppHost.tap(shown(home, "发布会网页直播"));
        assertEquals(LibLiveActivity.class, AppHost.next().getClass());
    }

    private static void chat(Activity room, String text) {
        ((EditText) room.findViewById(com.live.tidemedia.juxian.R.id.et_chat)).setText(text);
        AppHost.click(room.findViewById(com.live.tidemedia.juxian.R.id.bt_send));
    }

    /** Sends the text from the comment box that the screen has popped up. */
    private static void write(Activity screen, String text) {
        // Assumes the popup's first child is the EditText and that a view showing 发送 is inside the
        // same box.
        ViewGroup box = (ViewGroup) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.getChildAt(0)).setText(text);
        AppHost.click(AppHost.find(box, "发送"));
    }

    /** The view on this screen that shows this text; fails when there is none. */
    public static View shown(Activity screen, String text) {
        // The text is the assertion message, so a failure names the text that was missing.
        View view = AppHost.find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }
}
