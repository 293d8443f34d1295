/*
 * Robolectric tests that drive the launcher's user tab by clicking and typing, much as a person
 * would, and then check toasts, stored preferences and the server's answers. Before each test, the
 * user button is clicked and the view of the fragment tagged "5" is kept in `tab`, and every
 * helper starts from that view. AppHost.click opens a screen and AppHost.next returns the activity
 * it started, so each next call must follow the click that opened that screen. Code flows go in a
 * fixed order: the send-code link is clicked before AppServer.sentCode is asked for the code. The
 * static post and page helpers reach the server directly over OkHttp to set up data or check it.
 */
package tide.juyun.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import appserver.AppServer;
import calberia.app.zstj.R;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.ui.activitys.AccountManageActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.SharePreUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.SimpleNewsDetailActivity;

/**
 * The account and the user centre from the launcher's 我的 tab, against the server stand-in's
 * data.json (member 13800000101 is 市民小王, with posts, follows and notices). The screen is tall
 * enough for the whole menu.
 */
@Config(qualifiers = "h1600dp")
public class UserCentreTest extends LauncherTest {

    /**
     * The number whose server data already holds posts, follows, fans and notices; the counter,
     * profile and message tests count on that data.
     */
    private static final String MEMBER = "13800000101";

    /**
     * Filled anew before each test; some tests switch to another tab and back and keep reading
     * this same view.
     */
    private View tab;

    @Before
    public void openTheUserTab() {
        // The button has to be clicked first so the fragment exists; otherwise findFragmentByTag
        // returns null and getView throws a NullPointerException.
        AppHost.click(home.findViewById(R.id.btn_user));
        tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("5").getView();
    }

    @Test
    public void registerFromTheLoginScreenSignsTheNewNumberIn() throws Exception {
        // A finishing register screen means the registration went through, and the tab then shows
        // the new number as the user name.
        assertTrue(register("13900000001", true).isFinishing());
        assertEquals("13900000001", ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(SharePreUtil.getBoolean(home, "login_state", false));
    }

    @Test
    public void registerTakesAnElevenDigitNumberACodeAndTheAgreement() throws Exception {
        // The agreement link is checked on the login screen first and then on the register screen.
        AppHost.click(tab.findViewById(R.id.iv_arrow));
        agreementLoads(AppHost.next().findViewById(R.id.role_tv));
        Activity register = openRegister();
        agreementLoads(register.findViewById(R.id.role_tv));
        View button = register.findViewById(R.id.register_btn);
        // A ten-digit number is refused with the length toast by the time the code has been typed.
        type(register, R.id.phonecode_phone_edit, "1390000000");
        type(register, R.id.phonecode_code_edit, "123456");
        assertEquals("请输入正确长度手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.phonecode_phone_edit, "13900000002");
        // With eleven digits and a code in place, only the agreement checkbox turns the button on,
        // and clicking it again turns the button off.
        assertFalse(button.isEnabled());
        AppHost.click(register.findViewById(R.id.have_read_chk));
        assertTrue(button.isEnabled());
        AppHost.click(register.findViewById(R.id.have_read_chk));
        assertFalse(button.isEnabled());
    }

    @Test
    public void aWrongCodeNeitherRegistersNorBindsAPhone() throws Exception {
        Activity register = register("13900000003", false);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(SharePreUtil.getBoolean(home, "login_state", false));

        register.finish();
        signIn("13900000004");
        // The bind attempt is made while signed in as another new number, so the stored phone can
        // show whether anything changed.
        Activity bind = bindPhone("13900000005", false);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // The stored phone is still the signed-in number, so the wrong code changed nothing.
        assertEquals("13900000004", SharePreUtil.getString(bind, "userphone", ""));
    }

    @Test
    public void bindAnotherPhoneFromAccountManagement() throws Exception {
        signIn("13900000006");
        bindPhone("13900000007", true);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A freshly built account screen reads the phone again, so it shows what the bind stored.
        Activity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("13900000007", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void theThirdPartySignInButtonsSayTheSignInFailed() throws Exception {
        // Each button is first checked as shown while signed out, and the toast is reset so the
        // assertion sees only that click's toast.
        for (int button : new int[]{R.id.iv_weixin_login, R.id.iv_qq_login, R.id.iv_sina_login}) {
            ShadowToast.reset();
            assertTrue(tab.findViewById(button).isShown());
            AppHost.click(tab.findViewById(button));
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        }
        AppHost.click(tab.findViewById(R.id.iv_arrow));
        Activity login = AppHost.next();
        // The login screen's buttons are found by their labels and give the same failure toast.
        for (String platform : new String[]{"微信", "QQ", "微博"}) {
            ShadowToast.reset();
            AppHost.click(AppHost.find(login.getWindow().getDecorView(), platform));
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(SharePreUtil.getBoolean(home, "login_state", false));
    }

    @Test
    public void logoutFromSettingsEndsTheSessionHereAndOnTheServer() throws Exception {
        signIn(MEMBER);
        // The session is saved before logout so the server can still be asked about it afterwards.
        String session = SharePreUtil.getString(home, "session_id", "");
        menu("设置");
        Activity settings = AppHost.next();
        AppHost.click(AppHost.find(settings.getWindow().getDecorView(), "退出当前账号"));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // All three keys must come back as the empty default, which means they were cleared.
        for (String key : new String[]{"session_id", "userid", "jushi_token"}) {
            assertEquals("", SharePreUtil.getString(home, key, ""));
        }
        // The default here is true, so reading false proves that false was stored explicitly.
        assertFalse(SharePreUtil.getBoolean(home, "login_state", true));
        assertTrue(tab.findViewById(R.id.ll_root2).isShown());
        // The server answers status 0 for the old session.
        assertEquals(0, status(post("apiv3.5.2/user_information.php", "session", session)));
    }

    @Test
    public void theCountersShowCollectionsReadsAndNotices() throws Exception {
        signIn(MEMBER);
        // One read and one collection are added, giving the 1 and 1 below; the 2, 3 and 2 come
        // from the member's own data.
        readAndCollect();
        // Switching to another tab and back makes the user tab load its counters again.
        AppHost.click(home.findViewById(R.id.btn_home));
        AppHost.click(home.findViewById(R.id.btn_user));
        assertEquals("1", text(R.id.tv_my_collection));
        assertEquals("1", text(R.id.tv_read_history));
        assertEquals("2", text(R.id.tv_push_history));
        assertEquals("3", text(R.id.tv_message_center));
        assertEquals("关注：2", text(R.id.tv_watch));
    }

    @Test
    public void theMenuListsItsEntriesAndOpensShareScanAndReports() throws Exception {
        for (String entry : new String[]{"我的主页", "关注", "粉丝", "爆料", "扫一扫", "分享", "意见反馈", "设置"}) {
            assertNotNull(entry, AppHost.find(tab, entry));
        }
        menu("分享");
        WebView page = AppHost.next().findViewById(R.id.news_detail_webview);
        // The share page's address, with its double slash, as the app builds it.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("agreement/share//sharecode.html"));
        // The share page is fetched over HTTP to check its content, because the shadow WebView
        // does not render it.
        assertTrue(page(shadowOf(page).getLastLoadedUrl()).contains("邀请好友"));
        menu("扫一扫");
        assertEquals("com.zxinglib.zxing.android.CaptureActivity", AppHost.next().getClass().getName());
        menu("爆料");
        // While signed out, this entry leads to the login screen.
        assertEquals(LoginNewActivity.class, AppHost.next().getClass());
    }

    @Test
    public void myPageShowsTheProfilePostsPhotosAndTheAvatarPickedOnACompanyHome() throws Exception {
        signIn(MEMBER);
        // From the community list the test opens a company home, where the avatar is picked.
        AppHost.click(home.findViewById(R.id.btn_goods));
        AppHost.click(AppHost.find(home.getWindow().getDecorView(), "社区"));
        RecyclerView anchors = home.findViewById(R.id.rv_anchors);
        AppHost.tap(anchors, AppHost.find(anchors, "市交通局"));
        Activity company = AppHost.next();
        // Take-photo button, then the album choice in the dialog it opens.
        AppHost.click(company.findViewById(R.id.iv_takephoto));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.album_tv));
        // the album hands back a red picture, and the crop screen writes it where it is asked to
        File picked = new File(company.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album request, which is the next started activity, with the file's Uri; the
        // app then starts the crop request.
        shadowOf(company).receiveResult(shadowOf(company).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(company).getNextStartedActivity();
        // The crop intent's "output" extra names the file the app expects; its directories are
        // created and the picture is copied there.
        Path cropped = Paths.get(((Uri) crop.getParcelableExtra("output")).getPath());
        Files.createDirectories(cropped.getParent());
        Files.copy(picked.toPath(), cropped);
        shadowOf(company).receiveResult(crop, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen uploads it after 600 ms
        // Runs whatever the upload left queued, so the tab can show the new avatar.
        AppHost.idle();
        AppHost.click(home.findViewById(R.id.btn_user));
        assertTrue(showsRed(tab.findViewById(R.id.riv_usericon)));
        menu("设置"); // signed in again, the account page shows the new avatar
        AppHost.click(AppHost.find(AppHost.next().getWindow().getDecorView(), "退出当前账号"));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The account is signed in again after the logout, so the tab loads the avatar from the
        // server.
        signIn(MEMBER);
        AppHost.click(tab.findViewById(R.id.rl_riv_usericon));
        assertTrue(showsRed(AppHost.next().findViewById(R.id.riv_usericon)));
        menu("我的主页");
        Activity page = AppHost.next();
        assertTrue(showsRed(page.findViewById(R.id.riv_usericon)));
        assertTrue(page instanceof MyPostListActivity);
        View root = page.getWindow().getDecorView();
        // Profile texts that come from the member's data.
        for (String shown : new String[]{"市民小王", "关注：2", "粉丝：1", "金币：35", "地铁三号线试运营第一天，车厢很宽敞。", "2026-11-27 09:20:00", "1人评论"}) {
            assertNotNull(shown, AppHost.find(root, shown));
        }
        RecyclerView photos = root.findViewById(R.id.swipeLayout).findViewById(R.id.recyclerview);
        // The member's data has two photos.
        assertEquals(2, ((BaseQuickAdapter) photos.getAdapter()).getData().size());
    }

    /** Whether the avatar shows the red picture (as the JPEG it was sent as). */
    private static boolean showsRed(View avatar) {
        // Reads the centre pixel of the bitmap behind the rounded drawable.
        Bitmap shown = ((RoundedDrawable) ((ImageView) avatar).getDrawable()).getSourceBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The thresholds leave room for JPEG drift: 255,0,0 passes, and so would 250,6,3, while
        // 230,0,0 fails.
        return Color.red(c) > 0xf0 && Color.green(c) < 0x10 && Color.blue(c) < 0x10;
    }

    @Test
    public void followsAndFansListWhoFollowsWhom() throws Exception {
        signIn(MEMBER);
        menu("关注");
        // The follow list is the view pager of the screen this menu entry opens.
        View follows = AppHost.next().findViewById(R.id.viewPager);
        assertNotNull(AppHost.find(follows, "你关注了2位朋友"));
        assertNotNull(AppHost.find(follows, "已关注"));
        AppHost.tap(AppHost.find(follows, "摄影爱好者老李"));
        Activity lee = AppHost.next();
        TextView focus = lee.findViewById(R.id.tv_focus);
        assertEquals("已关注", focus.getText().toString());
        assertNotNull(AppHost.find(lee.getWindow().getDecorView(), "清晨的滨河公园。"));
        AppHost.click(focus); // unfollowed on his page: one friend left; then followed again
        // After unfollowing, the list below counts one friend instead of two.
        assertEquals("+关注", focus.getText().toString());
        menu("关注");
        assertNotNull(AppHost.find(AppHost.next().findViewById(R.id.viewPager), "你关注了1位朋友"));
        // Following again brings the count back to two before the fans list is checked.
        AppHost.click(focus);
        assertEquals("已关注", focus.getText().toString());
        menu("粉丝");
        View fans = AppHost.next().findViewById(R.id.viewPager);
        assertNotNull(AppHost.find(fans, "你有1个粉丝"));
    }

    @Test
    public void messagesListEachKindAndOpenItsNotices() throws Exception {
        signIn(MEMBER);
        // Each pair is a row label and a text that should appear on the screen it opens.
        String[][] kinds = {{"评论通知", "步道拍得真好，周末也去走走。"}, {"我的钱包", "优质帖子奖励"}, {"点赞通知", "赞了你的帖子"}};
        for (String[] kind : kinds) {
            // The message centre is opened again on each pass from the tab.
            AppHost.click(tab.findViewById(R.id.ll_message_center));
            RecyclerView rows = AppHost.next().findViewById(R.id.recyclerview);
            AppHost.tap(rows, AppHost.find(rows, kind[0]));
            assertNotNull(kind[0], AppHost.find(AppHost.next().getWindow().getDecorView(), kind[1]));
        }
    }

    @Test
    public void collectionsAndReadingHistoryListTheArticles() throws Exception {
        signIn(MEMBER);
        readAndCollect();
        // A second collection is added, so a single delete has to remove both titles.
        post("apiv3.5.2/collect.php", "session", SharePreUtil.getString(home, "session_id", ""), "item_gid", "34");
        AppHost.click(tab.findViewById(R.id.ll_my_collection));
        Activity collection = AppHost.next();
        assertNotNull(AppHost.find(collection.getWindow().getDecorView(), "全市中小学开展冬季安全教育"));
        // Delete, then the dialog's positive button, clears the whole list.
        AppHost.click(collection.findViewById(R.id.rl_delete));
        AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        for (String title : new String[]{"全市中小学开展冬季安全教育", "市图书馆延长周末开放时间"}) {
            assertNull(title, AppHost.find(collection.getWindow().getDecorView(), title));
        }
        AppHost.click(tab.findViewById(R.id.ll_read_history));
        View history = AppHost.next().getWindow().getDecorView();
        assertNotNull(AppHost.find(history, "市图书馆延长周末开放时间"));
        // The reading history is emptied the same way as the collections.
        AppHost.click(history.findViewById(R.id.rl_delete));
        AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(AppHost.find(history, "市图书馆延长周末开放时间"));
    }

    @Test
    public void settingsCheckForUpdatesClearTheCacheSetTheFontAndShowHelpAndAbout() throws Exception {
        menu("设置");
        Activity settings = AppHost.next();
        View root = settings.getWindow().getDecorView();
        AppHost.click(AppHost.find(root, "检查更新"));
        // The update dialog shows the version that the server offers.
        assertNotNull(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新版本1.1"));
        AppHost.click(AppHost.find(root, "清除缓存"));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Clearing finishes on a delay, so the main looper is run for a second before the toast is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // Label to click, and the end of the address its page must load.
        String[][] pages = {{"帮助", "user//help.html"}, {"关于我们", "agreement/about//about.html"}};
        for (String[] row : pages) {
            AppHost.click(AppHost.find(root, row[0]));
            Activity page = AppHost.next();
            assertTrue(page instanceof SimpleNewsDetailActivity);
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url.endsWith(row[1]));
            // The page, fetched over HTTP, contains the row's own label.
            assertTrue(page(url).contains(row[0]));
        }
        agreementLoads(AppHost.find(root, "用户协议"));
        AppHost.click(AppHost.find(root, "字体大小"));
        // Picking this typeface stores false under is_font_defaut; the default of true shows the
        // write.
        AppHost.click(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宋体"));
        assertFalse(SharePreUtil.getBoolean(home, "is_font_defaut", true));
    }

    @Test
    public void feedbackIsSentAndClosesItsPage() throws Exception {
        menu("意见反馈");
        Activity feedback = AppHost.next();
        type(feedback, R.id.yijian, "希望增加夜间模式");
        // The contact field takes a phone number; both fields are filled before submitting.
        type(feedback, R.id.lxfs, "13900000008");
        AppHost.click(feedback.findViewById(R.id.submit));
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    /** The login screen's 注册 (register) page, from the tab. */
    private Activity openRegister() throws Exception {
        AppHost.click(tab.findViewById(R.id.iv_arrow));
        // The register link is on the login screen that the arrow opens.
        AppHost.click(AppHost.next().findViewById(R.id.tv_register));
        return AppHost.next();
    }

    /** The 《用户协议》 link: the agreement's page loads. */
    private static void agreementLoads(View link) throws Exception {
        AppHost.click(link);
        // The next activity's web view address is fetched, and its text must contain the agreement
        // title.
        assertTrue(page(shadowOf((WebView) AppHost.next().findViewById(R.id.news_detail_webview)).getLastLoadedUrl()).contains("用户协议"));
    }

    /** Registers the number with the code sent to it, or a wrong one, having agreed to the terms. */
    private Activity register(String phone, boolean rightCode) throws Exception {
        Activity register = openRegister();
        type(register, R.id.phonecode_phone_edit, phone);
        // Clicking the send-code link makes the server issue a code, which AppServer.sentCode then
        // reads back.
        AppHost.click(register.findViewById(R.id.phonecode_code_tv));
        String sent = AppServer.start().sentCode(phone);
        // Either the code that was sent or one sure to differ from it.
        type(register, R.id.phonecode_code_edit, rightCode ? sent : wrong(sent));
        // The agreement checkbox must be ticked, or the register button stays disabled.
        AppHost.click(register.findViewById(R.id.have_read_chk));
        AppHost.click(register.findViewById(R.id.register_btn));
        return register;
    }

    /** Signs in from the tab with a code, as the login screen offers (a new number is registered). */
    private void signIn(String phone) throws Exception {
        AppHost.click(tab.findViewById(R.id.iv_arrow));
        // AppHost.signIn goes through the login screen that the arrow opened; a finishing screen
        // means sign-in succeeded.
        assertTrue(AppHost.signIn(phone).isFinishing());
    }

    /** Account management (the avatar) → the phone row → the new phone and the code sent to it, or a wrong one. */
    private Activity bindPhone(String phone, boolean rightCode) throws Exception {
        // The avatar opens account management, and its phone row opens the bind screen.
        AppHost.click(tab.findViewById(R.id.rl_riv_usericon));
        AppHost.click(AppHost.next().findViewById(R.id.rl_phone));
        Activity bind = AppHost.next();
        type(bind, R.id.phone, phone);
        AppHost.click(bind.findViewById(R.id.code_tv));
        String sent = AppServer.start().sentCode(phone);
        type(bind, R.id.code_edit, rightCode ? sent : wrong(sent));
        AppHost.click(bind.findViewById(R.id.regButton));
        return bind;
    }

    /** What the article screens send when the user reads article 34 and collects article 33. */
    private void readAndCollect() throws IOException {
        String session = SharePreUtil.getString(home, "session_id", "");
        // History is keyed by the session, the article id and this device's id, so the read counts
        // for this user.
        post("apiv3.5.2/history.php", "session", session, "globalid", "34", "deviceid", DeviceInfoUtils.getDeviceId(home));
        post("apiv3.5.2/collect.php", "session", session, "item_gid", "33");
    }

    private void menu(String entry) {
        // Menu entries are rows of the tab's recycler view, found by their text.
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        AppHost.tap(rows, AppHost.find(rows, entry));
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A six-digit code that is not the one sent. */
    private static String wrong(String sent) {
        // Example: if "000000" was sent the result is "111111"; for any other sent code it is
        // "000000".
        return "000000".equals(sent) ? "111111" : "000000";
    }

    private static int status(String reply) {
        // Parses the JSON reply and returns its integer "status" field.
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("status").getAsInt();
    }

    /** The page at this address as a browser gets it, once answered 200. */
    private static String page(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The address is the failure message, so a failed assertion shows which page failed.
            assertEquals(url, 200, response.code());
            // The body is read inside the try, before the response is closed.
            return response.body().string();
        }
    }

    /** Posts the form to the server as the app would, for what a test sets up; the answer. */
    public static String post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // The arguments are name, value pairs: ("session", s, "item_gid", "33") gives two fields,
        // and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The path is appended straight to the server's base address, so it is written without a
        // leading slash.
        Request request = new Request.Builder().url(AppServer.start().url() + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the body whatever the HTTP status; callers check the reply themselves.
            return response.body().string();
        }
    }
}
