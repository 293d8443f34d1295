package listen.juyun.com.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import cn.jzvd.JzvdStd;
import com.alipay.sdk.app.PayTask;
import listen.juyun.com.R;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import listen.juyun.com.listen.activity.ListenHomeActivity;
import listen.juyun.com.listen.activity.ListenPersonActivity;
import listen.juyun.com.listen.activity.LoginNewsActivity;
import listen.juyun.com.listen.activity.MusicListActivity;
import listen.juyun.com.listen.activity.MyVIPActivity;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.bean.PlayDetailBean;
import listen.juyun.com.listen.downmusic.DownService;
import listen.juyun.com.listen.downmusic.DownloadDBEntity;
import listen.juyun.com.listen.provider.DownFileStore;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.MovieFiltrateActivity;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.NewsIndicatorActivity;
import listen.juyun.com.ui.activitys.UserMainActivity;
import listen.juyun.com.utils.SharePreUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tide.juyun.com.AppHost;
import tide.juyun.com.ui.activitys.LoginNewActivity;

/** The listen section and the library's own home, from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // every row of the listen home laid out, whatever height its banner takes
public class ListenTest {

    private static int users;
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Activity home;

    @Before
    public void start() throws Exception {
        // The device plays any episode the server hands out: a minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        AppHost.start();
        home = AppHost.launch();
        click(home.findViewById(calberia.app.zstj.R.id.btn_order));
        Activity login = AppHost.signIn(String.valueOf(13900000250L + users++));
        assertTrue(login instanceof LoginNewActivity);
        assertTrue(login.isFinishing());
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.remove(i).pause().stop().destroy();
        }
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().deleteAll();
    }

    @Test
    public void theListenTabListsAlbumsByCategoryAndSearch() {
        Activity list = musicList();
        assertNotNull(find(list, "听书"));
        assertNotNull(find(list, "城市往事"));
        assertNotNull(find(list, "冬夜故事"));
        click(find(list, "相声评书"));
        assertNotNull(find(list, "相声精选"));
        assertNull(find(list, "城市往事"));

        EditText box = list.findViewById(R.id.et_content);
        box.requestFocus();
        shadowOf(list).setCurrentFocus(box);
        box.setText("冬夜");
        click(list.findViewById(R.id.iv_music_search));
        assertNotNull(find(list, "冬夜故事"));
        assertNull(find(list, "相声精选"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key: the box gives its focus up
        shadowOf(list).setCurrentFocus(null); // to no view on a device, which is in touch mode (Robolectric's window is not, and refocuses rl_back)
        click(list.findViewById(R.id.iv_music_search)); // the icon, with no view focused
        assertNotNull(find(list, "冬夜故事"));
    }

    @Test
    public void anAlbumPlaysPausesAndMovesThroughItsQueue() {
        Activity play = album();
        assertNotNull(find(play, "讲述老城区百年变迁的有声故事。"));
        assertEquals("第一集 老街", AudioPlayer.get().getPlayMusic().getTitle());
        assertTrue(AudioPlayer.get().isPlaying());
        click(play.findViewById(R.id.iv_player_start));
        assertTrue(AudioPlayer.get().isPausing());

        View queue = dialog(play, R.id.ll_playerList, "playlistframent");
        AppHost.tap(AppHost.find(queue, "第二集 旧桥"));
        assertEquals("第二集 旧桥", AudioPlayer.get().getPlayMusic().getTitle());
        assertTrue(AudioPlayer.get().isPlaying());
        click(queue.findViewById(R.id.playlist_clear_all));
        assertTrue(queue.findViewById(R.id.play_list_opposite).isShown());
        click(play.findViewById(R.id.iv_left_music));
        assertEquals("第一集 老街", AudioPlayer.get().getPlayMusic().getTitle());
        click(play.findViewById(R.id.iv_play_back));
        assertTrue(play.isFinishing());
    }

    @Test
    public void aPaidEpisodeIsRefusedToAUserWhoHasNotPaid() {
        Activity play = album();
        AppHost.tap(AppHost.find(dialog(play, R.id.ll_playerList, "playlistframent"), "第三集 新城"));
        assertEquals("当前书籍需要付费", ShadowToast.getTextOfLatestToast());
        assertEquals(MyVIPActivity.class.getName(), started(play).getComponent().getClassName());
        click(play.findViewById(R.id.iv_right));
        assertEquals(MyVIPActivity.class.getName(), started(play).getComponent().getClassName());
        assertEquals("第一集 老街", AudioPlayer.get().getPlayMusic().getTitle());

        // The player's own moves: previous from the first episode goes round to the third.
        click(play.findViewById(R.id.iv_left_music));
        assertEquals(MyVIPActivity.class.getName(), started(play).getComponent().getClassName());
        assertEquals("第一集 老街", AudioPlayer.get().getPlayMusic().getTitle());
        // The second episode, played to its end, stops there.
        AppHost.tap(AppHost.find(dialog(play, R.id.ll_playerList, "playlistframent"), "第二集 旧桥"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(MyVIPActivity.class.getName(), started(play).getComponent().getClassName());
        assertEquals("第二集 旧桥", AudioPlayer.get().getPlayMusic().getTitle());
        assertFalse(AudioPlayer.get().isPlaying());
    }

    @Test
    public void myVipShowsTheUnpaidStateAndAnInvalidExchangeCodeIsRefused() {
        Activity play = album();
        click(play.findViewById(R.id.tv_open_vip));
        Activity vip = open();
        assertNotNull(find(vip, "未开通VIP"));
        assertNotNull(find(vip, "¥30.00"));
        click(vip.findViewById(R.id.rl_myvip));
        Activity exchange = open();
        ((EditText) exchange.findViewById(R.id.et_code)).setText("VIP2027");
        click(exchange.findViewById(R.id.tv_code_exchange));
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        // The library's 我的: no purchase and no film given; its 会员管理 sells the combos to a user
        // who is no VIP (no expiry date, so the line that says so stays hidden), and its order stays unpaid.
        Activity main = libraryHome();
        click(main.findViewById(R.id.btn_user));
        click(main.findViewById(R.id.rl_shop_record));
        Activity record = open();
        click(find(record, "待付款"));
        click(find(record, "已付款"));
        click(main.findViewById(R.id.rl_mymovie));
        assertNotNull(find(open(), "您未收藏相关赠片"));
        click(main.findViewById(R.id.rl_accountmanage));
        vip = open();
        assertEquals("开通VIP会员即可观看新片", ((TextView) vip.findViewById(R.id.tv_title_content)).getText().toString());
        assertFalse(vip.findViewById(R.id.tv_title_content).isShown());
        assertNotNull(find(vip, "一年内全站有声书与影视免费畅听"));
        click(vip.findViewById(R.id.iv_weixin));
        View buy = ((View) find(vip, "一年内全站有声书与影视免费畅听").getParent()).findViewById(R.id.tv_open_baoyue);
        AppHost.tap(buy);
        Activity pay = open();
        String order = pay.getIntent().getStringExtra("orderid");
        WebView page = pay.findViewById(R.id.payurl_detail_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("html/wxpay.html?prepayid=" + order));
        // The page hands the order to WeChat; back from it, the screen asks the server how the order stands.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=" + order);
        opened.get(opened.size() - 1).pause().resume();
        shadowOf(vip).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("网络异常，获取个人数据失败"));
        // 支付宝 takes no payment; when it says paid, the server still has the order unpaid.
        click(vip.findViewById(R.id.iv_zhifubao));
        AppHost.tap(buy);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTask.answer("9000");
        try {
            AppHost.tap(buy);
        } finally {
            PayTask.answer(null);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        // My VIP left before the profile arrives
        click(play.findViewById(R.id.tv_open_vip));
        Robolectric.buildActivity(MyVIPActivity.class, started(home)).create().start().resume().pause().stop().destroy();
        AppHost.idle();
        assertEquals(0, SharePreUtil.getInt(home, "vip", -1));

        // signed out, My VIP sends to the login once and closes when the login is left
        click(home.findViewById(calberia.app.zstj.R.id.btn_user)); // signed out on the app's own 我的 → 设置
        RecyclerView rows = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("5").getView().findViewById(calberia.app.zstj.R.id.recyclerview);
        AppHost.tap(rows, AppHost.find(rows, "设置"));
        click(find(open(), "退出当前账号"));
        click(ShadowDialog.getLatestDialog().findViewById(calberia.app.zstj.R.id.tv_confirm));
        click(play.findViewById(R.id.tv_open_vip));
        vip = open();
        assertEquals(1, logins());
        opened.get(opened.size() - 1).pause().resume(); // back from the login screen, still signed out
        assertEquals(0, logins());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void anAlbumsPlayHistoryAndItsDownload() throws Exception {
        Activity play = album();
        click(dialog(play, R.id.iv_upload, "music").findViewById(R.id.iv_music_record));
        assertNotNull(find(open(), "城市往事"));

        click(dialog(play, R.id.iv_upload, "music").findViewById(R.id.iv_download));
        Activity choose = open();
        click(choose.findViewById(R.id.iv_all_seclet));
        click(choose.findViewById(R.id.tv_download));
        Intent download;
        do {
            download = shadowOf(choose.getApplication()).getNextStartedService();
        } while (!"tide.juyun.com.multidowntaskadd".equals(download.getAction()));
        Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);
        DownloadDBEntity first = null;
        for (int i = 0; i < 50 && (first == null || !first.isFinished()); i++) {
            Thread.sleep(100);
            AppHost.idle();
            first = DownFileStore.getInstance(choose).getEntity(choose.getIntent().<PlayDetailBean.ListBean>getParcelableArrayListExtra("list").get(0).getUrl());
        }
        assertTrue(new File(first.getFilePath()).length() > 0);

        Activity person = listenPerson(listenHome());
        click(person.findViewById(R.id.rl_my_download));
        assertNotNull(find(open(), "城市往事"));
    }

    @Test
    public void myCollectionListsTheCollectedAlbumsAndTakesThemOutByCollectOrDelete() throws Exception {
        Activity play = album();
        click(play.findViewById(R.id.fr_collect));
        click(album("冬夜故事").findViewById(R.id.fr_collect));
        signInElsewhere("13900000299"); // the shelves stay the signed-in user's
        Activity person = listenPerson(listenHome());
        click(person.findViewById(R.id.rl_my_collect));
        Activity collection = open();
        besideItsCover(find(collection, "城市往事"));
        besideItsCover(find(collection, "冬夜故事"));

        click(play.findViewById(R.id.fr_collect));
        click(person.findViewById(R.id.rl_my_collect));
        collection = open();
        assertNull(find(collection, "城市往事"));

        click(collection.findViewById(R.id.rl_delete));
        click(collection.findViewById(R.id.iv_all_seclet));
        click(find(collection, "删除"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(find(collection, "冬夜故事"));
    }

    @Test
    public void theListenHomeOpensAChannelAndMyListenPage() {
        Activity listenHome = listenHome();
        assertNotNull(find(listenHome, "热门有声书"));
        assertNotNull(find(listenHome, "冬夜故事"));
        click(find(listenHome, "相声评书"));
        Activity list = open();
        assertTrue(list instanceof MusicListActivity);
        assertNotNull(find(list, "相声精选"));
        assertNull(find(list, "城市往事"));
        opens(listenHome.findViewById(R.id.tv_search), MusicListActivity.class);
        opens(listenHome.findViewById(R.id.tv1), MyVIPActivity.class);
        AppHost.tap(find(listenHome, "更多"));
        assertTrue(open() instanceof MusicListActivity);

        album();
        // The play bar: play/pause, next, and the last button, which steps back.
        click(listenHome.findViewById(R.id.control));
        assertTrue(AudioPlayer.get().isPausing());
        click(listenHome.findViewById(R.id.play_next));
        assertEquals("第二集 旧桥", AudioPlayer.get().getPlayMusic().getTitle());
        click(listenHome.findViewById(R.id.play_list));
        assertEquals("第一集 老街", AudioPlayer.get().getPlayMusic().getTitle());
        Activity person = listenPerson(listenHome);
        assertNotNull(find(person, "城市往事"));
        click(person.findViewById(R.id.rl_book)); // 我的专辑: the code gives it nothing to do
        opens(person.findViewById(R.id.rl_myvip), MyVIPActivity.class);
        click(person.findViewById(R.id.rl_record));
        Activity history = open();
        View select = besideItsCover(find(history, "城市往事")).findViewById(R.id.iv_seclet);
        AppHost.pressable(select);
        AppHost.tap(select);
        assertNotNull(find(history, "已选择1首声音"));
        click(person.findViewById(R.id.rl_my_setting));
        assertNotNull(find(open(), "系统设置"));
        click(person.findViewById(R.id.rl_back));
        assertTrue(person.isFinishing());
        opens(((ViewGroup) listenHome.findViewById(R.id.banner_newsGallery)).getChildAt(0), PlayingActivity.class);
    }

    @Test
    public void theLibrarysHomeShowsItsTabsFromTheServer() {
        Activity main = libraryHome();
        assertNotNull(find(main, "市政府召开常务会议部署冬季供暖工作"));
        click(main.findViewById(R.id.btn_goods));
        assertNotNull(find(main, "城市之声推出冬夜听书节目"));
        // The film: its free first episode plays, its priced second offers the purchase; 更多 lists the other films of its genre.
        AppHost.tap(find(main, "城市记忆"));
        Activity film = open();
        assertTrue(film instanceof NewVideoInfoIJKPlayerActivity);
        JzvdStd player = film.findViewById(R.id.video_view);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().startsWith(AppServer.start().url() + "media/film/2731.mp4?"));
        assertNull(find(film, "5元购买本片"));
        int plays = Integer.parseInt(((TextView) film.findViewById(R.id.tv_video_playnum)).getText().toString());
        click(AppHost.find(film.findViewById(R.id.gv_arrow_juji), "2"));
        assertNotNull(find(film, "5元购买本片"));
        click(film.findViewById(R.id.iv_video_zan));
        assertEquals("1", ((TextView) film.findViewById(R.id.tv_video_zan)).getText().toString());
        click(film.findViewById(R.id.iv_video_zan)); // taken back only when the server kept the episode's like
        assertEquals("", ((TextView) film.findViewById(R.id.tv_video_zan)).getText().toString());
        click(find(film, "5元购买本片")); // its WeChat order, unpaid, is listed in 购买记录 below
        payBy(R.id.ll_pay_weixin);
        open();
        click(find(film, "5元购买本片")); // 支付宝 takes no payment
        payBy(R.id.ll_pay_zhifubao);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        click(film.findViewById(R.id.tv_more));
        Activity more = open();
        assertTrue(more instanceof MovieFiltrateActivity);
        assertNotNull(find(more, "老城新貌"));
        assertNull(find(more, "江畔人家"));
        AppHost.tap(find(main, "城市新闻各栏目"));
        Activity columns = open();
        assertTrue(columns instanceof NewsIndicatorActivity);
        assertNotNull(find(columns, "民生"));
        assertNotNull(find(columns, "市政府召开常务会议部署冬季供暖工作"));
        View user = columns.findViewById(R.id.user_info);
        assertTrue(user.isShown());
        click(user);
        Activity userMain = open();
        assertTrue(userMain instanceof UserMainActivity);
        opens(userMain.findViewById(R.id.tv_grade), CommonWebActivity.class);
        click(main.findViewById(R.id.btn_service));
        assertNotNull(find(main, "社区邻里节本周末举行"));
        click(main.findViewById(R.id.btn_order));
        assertNotNull(find(main, "本地特色农产品展销会开幕"));
        click(main.findViewById(R.id.btn_user));
        assertNotNull(find(main, SharePreUtil.getString(main, "username", "")));
        click(main.findViewById(R.id.rl_shop_record));
        Activity record = open();
        AppHost.tap(((View) find(record, "城市记忆").getParent()).findViewById(R.id.tv_pay_state_no));
        payBy(R.id.ll_pay_zhifubao);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.rl_shop_record));
        assertTrue(((View) find(open(), "城市记忆").getParent()).findViewById(R.id.tv_pay_state_no).isShown());
        click(main.findViewById(R.id.btn_goods));
        AppHost.tap(find(main, "城市记忆")); // opened again, it has been played once more
        assertTrue(Integer.parseInt(((TextView) open().findViewById(R.id.tv_video_playnum)).getText().toString()) > plays);
    }

    @Test
    public void withoutAChannelConfigTheLibrarysHomeTabUsesItsOwnList() throws Exception {
        AppServer.start().serve("a/channel.json", "[]");
        try {
            Activity main = libraryHome();
            assertNotNull(find(main, "要闻"));
            assertNotNull(find(main, "社区医院开设夜间门诊"));
        } finally {
            AppServer.start().serve("a/channel.json", null);
        }

        // the library's home left before its tabs have their channels
        String life = "{\"channelName\": \"本地\", \"channelID\": \"201\", \"listUrl\": \"a/d/1/list.json\", \"exlink\": false}";
        AppServer.start().serve("a/d/channel_list_1_0.json", "[" + life + "," + life + "," + life + "]"); // enough 生活 channels for its tabs to scroll
        try {
            for (String config : new String[]{null, "[]"}) { // the server's tab config, then none: its own lists, NewsFragment first
                AppServer.start().serve("a/channel.json", config);
                click(home.findViewById(calberia.app.zstj.R.id.btn_user));
                click(home.findViewById(calberia.app.zstj.R.id.ll_message_center));
                click(open().findViewById(R.id.iv_empty));
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(home)).create().start().resume();
                while (main.get().getSupportFragmentManager().findFragmentByTag("0") == null) { // until the first tab asks for its channels
                    if (shadowOf(Looper.getMainLooper()).isIdle()) {
                        Thread.sleep(10);
                    } else {
                        shadowOf(Looper.getMainLooper()).runOneTask();
                    }
                }
                for (int tab : new int[]{R.id.btn_goods, R.id.btn_service, R.id.btn_order}) {
                    main.get().findViewById(tab).performClick(); // each other tab too, and the home left at once
                }
                main.pause().stop().destroy();
                AppHost.idle();
            }
        } finally {
            AppServer.start().serve("a/channel.json", null);
            AppServer.start().serve("a/d/channel_list_1_0.json", null);
        }
    }

    /** Another device signs this number in with the code the server sends it. */
    private static void signInElsewhere(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String url = AppServer.start().url() + "apiv3.5.2/";
        http.newCall(new Request.Builder().url(url + "code.php?phone=" + phone).build()).execute().close();
        http.newCall(new Request.Builder().url(url + "login.php?username=" + phone + "&code=" + AppServer.start().sentCode(phone)).build()).execute().close();
    }

    /** The listen tab of the bottom bar: the signed-in user's album list. */
    private Activity musicList() {
        click(home.findViewById(calberia.app.zstj.R.id.btn_order));
        Activity list = open();
        assertTrue(list instanceof MusicListActivity);
        return list;
    }

    /** The album 城市往事 from the listen tab, playing. */
    private Activity album() {
        return album("城市往事");
    }

    private Activity album(String name) {
        Activity list = musicList();
        AppHost.tap(find(list, name));
        Activity play = open();
        assertTrue(play instanceof PlayingActivity);
        return play;
    }

    /**
     * The library's home, reached as its callers reach it: the message centre of the user tab,
     * empty for a new user, sends its tap on the empty page there.
     */
    private Activity libraryHome() {
        click(home.findViewById(calberia.app.zstj.R.id.btn_user));
        click(home.findViewById(calberia.app.zstj.R.id.ll_message_center));
        Activity messages = open();
        click(messages.findViewById(R.id.iv_empty));
        Activity main = open();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private Activity listenHome() {
        Activity main = libraryHome();
        click(main.findViewById(R.id.goto_listen));
        Activity listenHome = open();
        assertTrue(listenHome instanceof ListenHomeActivity);
        return listenHome;
    }

    private static Activity listenPerson(Activity listenHome) {
        click(listenHome.findViewById(R.id.rl_selfcenter));
        Activity person = open();
        assertTrue(person instanceof ListenPersonActivity);
        return person;
    }

    /** Picks this pay method in the pay window that popped up, and confirms it. */
    private static void payBy(int method) {
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pay.findViewById(method));
        click(pay.findViewById(R.id.tv_pay_sure));
    }

    /** Taps the view that opens a dialog fragment and returns the dialog's window. */
    private static View dialog(Activity activity, int opener, String tag) {
        click(activity.findViewById(opener));
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** An album's title in its row of a list: shown with a size, to the right of the row's cover; the row. */
    private static View besideItsCover(View title) {
        AppHost.pressable(title);
        View row = (View) title.getParent().getParent();
        View cover = row.findViewById(R.id.iv_cover);
        int[] at = new int[2];
        int[] coverAt = new int[2];
        title.getLocationInWindow(at);
        cover.getLocationInWindow(coverAt);
        assertTrue(cover.getWidth() > 0 && coverAt[0] + cover.getWidth() <= at[0]);
        return row;
    }

    /** Taps the control and sees the screen it opens. */
    private static void opens(View control, Class<? extends Activity> screen) {
        click(control);
        assertTrue(screen.isInstance(open()));
    }

    /** How many login screens the app has asked for since it was last asked. */
    private int logins() {
        int n = 0;
        for (Intent next = started(home); next != null; next = started(home)) {
            n += next.getComponent() != null && next.getComponent().getClassName().equals(LoginNewsActivity.class.getName()) ? 1 : 0;
        }
        return n;
    }

    private static Intent started(Activity from) {
        return shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, as the platform would; closed after the test. */
    private static Activity open() {
        try {
            ActivityController<? extends Activity> screen = AppHost.nextScreen();
            opened.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(Activity activity, String text) {
        return AppHost.find(activity.getWindow().getDecorView(), text);
    }

    /** A finger's tap on the view: it takes it if it is clickable, else the nearest clickable view above it or its grid. */
    private static void click(View v) {
        AppHost.pressable(v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) v.getParent();
            int position = grid.getPositionForView(v);
            grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        AppHost.idle();
    }
}
