/*
 * Robolectric tests that start the live room the way the app does, through
 * JxLiveManager.startLiveHome, then build the activity from the captured intent. The room talks to
 * the test server over real HTTP off the main thread. Every check therefore runs through waitFor,
 * which alternates short sleeps with idling the main looper until the UI shows the expected state.
 * Users are created on the app's server by code login. A static permission listener records each
 * time the room asks for a login.
 */
package com.live.tidemedia.juxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.calberia.juxian.JxLiveManager;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import appserver.AppServer;
import tide.juyun.com.AppHost;
import okhttp3.Response;

/** The live room, opened through JxLiveManager as the app opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LiveRoomTest {
    /**
     * Live activity id used to open the room and to read its chat from the server; the expected
     * stream path ends in it too.
     */
    private static final int ACTIVITY = 3646;
    private static AppServer server;
    private ActivityController<LibLiveActivity> controller;
    /**
     * Filled by the listener set in open. Each test instance gets a fresh list, though the
     * listener itself is static on LibLiveActivity.
     */
    private final List<LibLiveActivity> loginAsked = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @After
    public void closeRoom() {
        if (controller != null) {
            // Runs the room through pause, stop and destroy so that one test's room does not stay
            // alive into the next.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theRoomOpensPlaysListsAndChats() throws Exception {
        LibLiveActivity room = open("市民小李", "avatar", appUser("13900000001"), true);

        // The title, description, a preset message and an earlier chat line all come from the
        // server, so each is awaited separately.
        waitFor(() -> "冬季供暖新闻发布会".equals(text(room, R.id.tv_title)));
        waitFor(() -> shows(room, "市政府新闻办召开新闻发布会，介绍今冬供暖保障工作。"));
        waitFor(() -> shows(room, "发布会现场已准备就绪。"));
        waitFor(() -> shows(room, "今年什么时候开始供暖？"));

        waitFor(() -> room.findViewById(R.id.iv_play_open).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.iv_play_open).performClick();
        AliyunVodPlayer player = AliyunVodPlayerUtils.get().mAliyunVodPlayer;
        waitFor(player::isPlaying);
        assertEquals(server.url() + "live/stream/3646.m3u8", player.getMediaInfo().getPostUrl());

        send(room, "请问暖气费会涨吗？");
        waitFor(() -> shows(room, "请问暖气费会涨吗？"));
        assertTrue(shows(room, "市民小李"));
        assertEquals("", ((EditText) room.findViewById(R.id.et_chat)).getText().toString());
    }

    @Test
    public void aUserWhoIsNotLoggedInIsAskedToLogInAndNothingIsSent() throws Exception {
        LibLiveActivity room = open("", "", "", true);
        waitFor(() -> shows(room, "今年什么时候开始供暖？"));

        send(room, "没登录也想说话");

        // Checked right after the click with no wait. In the unknown-user case the login request
        // only follows the server's answer, so that test waits.
        assertEquals(1, loginAsked.size());
        // settle gives any stray request time to reach the server, so the message's absence there
        // means nothing was posted.
        settle();
        assertFalse(chatOnServer().contains("没登录也想说话"));
    }

    @Test
    public void aUserTheServerDoesNotKnowIsAskedToLogInWhereTheRoomIsNotAnonymous() throws Exception {
        // The user id is unknown to the server and anony is false, so only the server's refusal
        // can lead to the login request.
        LibLiveActivity room = open("陌生人", "avatar", "99999", false);
        waitFor(() -> shows(room, "今年什么时候开始供暖？"));

        send(room, "我是谁");
        waitFor(() -> loginAsked.size() == 1);

        settle();
        assertFalse(chatOnServer().contains("我是谁"));
    }

    @Test
    public void aTappedMessageIsAnsweredAndListedAsAReply() throws Exception {
        LibLiveActivity room = open("市民小张", "avatar", appUser("13900000002"), true);
        waitFor(() -> shows(room, "今年什么时候开始供暖？"));

        // Tapping a chat line prefills the input with an @-mention of its sender.
        AppHost.find(room.getWindow().getDecorView(), "今年什么时候开始供暖？").performClick();
        EditText input = room.findViewById(R.id.et_chat);
        assertEquals("@市民小王:", input.getText().toString());
        send(room, input.getText() + "十一月十五日");

        // A reply is recognized by a second_chat_msg view that quotes the original sender and
        // message.
        waitFor(() -> {
            for (TextView reply : textViews(room.getWindow().getDecorView(), new ArrayList<>())) {
                String text = reply.getText().toString();
                if (reply.getId() == R.id.second_chat_msg && text.startsWith("市民小王:") && text.endsWith("今年什么时候开始供暖？")) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(shows(room, "@市民小王:十一月十五日"));
    }

    /** Opens the room through the app's entry, with the login listener the app sets. */
    private LibLiveActivity open(String name, String avatar, String userId, boolean anony) {
        Application app = RuntimeEnvironment.getApplication();
        // The listener is static, so each open replaces the one an earlier test set; onFailure is
        // ignored.
        LibLiveActivity.setOnCommentPermissionListener(new CommentPermissionListener() {
            @Override
            public void onFailure(LibLiveActivity activity) {
            }

            @Override
            public void userLogin(LibLiveActivity activity) {
                loginAsked.add(activity);
            }
        });
        JxLiveManager.getInstance(app);
        JxLiveManager.startLiveHome(app, ACTIVITY, name, avatar, userId, "", anony);
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // setup drives create, start, resume and visible, so the room's views exist on return.
        controller = Robolectric.buildActivity(LibLiveActivity.class, started).setup();
        return controller.get();
    }

    private static void send(LibLiveActivity room, String message) {
        ((EditText) room.findViewById(R.id.et_chat)).setText(message);
        room.findViewById(R.id.bt_send).performClick();
        idle();
    }

    /** A user of the app: logged in with a code on the app's server; its user id. */
    private static String appUser(String phone) throws IOException {
        post("apiv3.5.2/code.php", "phone", phone);
        // Logs in with the code instead of a password. The room is given the user id, not the
        // session.
        JsonObject login = post("apiv3.5.2/login.php", "username", phone, "code", server.sentCode(phone));
        return login.getAsJsonObject("result").get("userid").getAsString();
    }

    private static String chatOnServer() throws IOException {
        return post("live/api/chat_list", "id", String.valueOf(ACTIVITY), "min_id", "0").toString();
    }

    private static JsonObject post(String path, String... form) throws IOException {
        PostFormBuilder request = OkHttpUtils.post().url(server.url() + path);
        for (int i = 0; i < form.length; i += 2) {
            request.addParams(form[i], form[i + 1]);
        }
        try (Response response = request.build().execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static void idle() {
        // Moves the paused main looper 50 ms ahead and runs whatever is due, including results
        // posted from network threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Gives a request the room might have made the time to reach the server. */
    private static void settle() throws InterruptedException {
        // Takes half a second of real time in all, as 25 sleeps of 20 ms, and 1.25 s of looper
        // time, as 25 idles of 50 ms.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Runs the main looper until the condition holds (the room's calls go over the network). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails after 15 s of real time. The condition is checked first, so one that already holds
        // returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private static String text(LibLiveActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private static boolean shows(LibLiveActivity room, String text) {
        return AppHost.find(room.getWindow().getDecorView(), text) != null;
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
