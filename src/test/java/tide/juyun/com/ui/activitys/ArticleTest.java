/*
 * Opens articles and photo sets from the home screen's channel lists, then checks commenting,
 * collecting, likes, the reading history, the share panel and WeChat pay results. open() taps a
 * channel and a title and builds the screen that starts. loaded() tells the WebView's client that
 * the page finished, because nothing loads pages in the test's WebView, and the page's bar depends
 * on that report. comment() types into the comment box and presses the keyboard's send key.
 * server() reads raw answers from AppServer, so the tests can check state kept on the server
 * rather than only what the screen shows. Tests that need an account sign in first, each with its
 * own phone number.
 */
package tide.juyun.com.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import appserver.AppServer;
import calberia.app.zstj.R;
import calberia.app.zstj.wxapi.WXPayEntryActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;

/** Articles, photo sets and their share panel, opened from the home screen's lists against the server stand-in's data.json. */
@Config(qualifiers = "h1400dp")
public class ArticleTest extends LauncherTest {

    @Test
    public void anArticleShowsItsPageAndCommentsTakesOneAndLandsInTheReadingHistory() throws Exception {
        signIn("13800001201");
        Activity article = open("要闻", "新建地铁三号线开通试运营");
        // loaded() returns the last address handed to the WebView, which must be the article's
        // content page.
        assertTrue(loaded(article).contains("a/a/1/content_32.shtml"));

        comment(article, "期待早日通车");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppHost.find(article.getWindow().getDecorView(), "期待早日通车"));
        // The reading history is checked on the server with the session id kept after sign-in, not
        // on screen.
        assertTrue(server("api/my_history.jsp?session=" + session()).contains("\"globalid\":32"));
    }

    @Test
    public void aPhotoSetShowsItsBigPicturesWithCaptionsPagesAndTakesAComment() throws Exception {
        signIn("13800001202");
        Activity photos = open("民生", "初雪中的城市");
        TextView counter = photos.findViewById(R.id.size);
        // The counter reads "index/total", two spaces, then the caption of the picture shown.
        assertEquals("1/3  清晨的滨河公园银装素裹。", counter.getText().toString());
        // Universal Image Loader keys its memory cache by image uri plus "_" and the target size,
        // so this proves the first big picture was loaded.
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().toString().contains("images/p50-1.png_"));

        // The pager is the first child of R.id.content. setCurrentItem(1) moves to the second
        // picture, so the counter must read 2/3.
        ViewPager pager = (ViewPager) ((ViewGroup) photos.findViewById(R.id.content)).getChildAt(0);
        pager.setCurrentItem(1);
        AppHost.idle();
        assertEquals("2/3  环卫工人连夜清扫主干道积雪。", counter.getText().toString());

        comment(photos, "雪景真美");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The message count beside the comment button goes from empty to 1 after the one comment.
        assertEquals("1", ((TextView) photos.findViewById(R.id.tv_message_count)).getText().toString());
        AppHost.click(photos.findViewById(R.id.iv_collect));
        assertTrue(server("api/has_collect.jsp?GlobalID=50&session=" + session()).contains("\"status\":1"));
        AppHost.click(photos.findViewById(R.id.rl_share));
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
        AppHost.click(photos.findViewById(R.id.rL_message_counnt));
        Activity comments = AppHost.next();
        assertNotNull(AppHost.find(comments.getWindow().getDecorView(), "雪景真美"));
        TextView likes = comments.findViewById(R.id.tv_zan_count);
        for (String count : new String[]{"1", "0", "1"}) { // a like, taken back, and liked again
            AppHost.tap(comments.findViewById(R.id.iv_video_zan));
            assertEquals(count, likes.getText().toString());
        }
        // The comments screen is closed and opened again, so the like icon is read from a freshly
        // loaded page. The drawable's resource id must be the "done" like picture, showing that
        // the like was kept.
        comments.finish();
        AppHost.click(photos.findViewById(R.id.rL_message_counnt));
        ImageView liked = AppHost.next().findViewById(R.id.iv_video_zan);
        assertEquals(R.mipmap.jushi_ic_zan_done, shadowOf(liked.getDrawable()).getCreatedFromResId());

        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.click(home.findViewById(R.id.ll_read_history));
        assertNotNull(AppHost.find(AppHost.next().getWindow().getDecorView(), "初雪中的城市"));
    }

    @Test
    public void theSharePanelReachesAPlatformWhoseFailureTheAppShowsAndAPayResultReachesThePageThatPaid() throws Exception {
        Activity article = open("要闻", "新建地铁三号线开通试运营");
        loaded(article); // the page's bar shows once the page is in
        AppHost.click(article.findViewById(R.id.iv_share));
        PopupWindow panel = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());

        // Sharing to WeChat fails here. The panel must still close, and the failure must be shown
        // as a toast.
        AppHost.click(panel.getContentView().findViewById(R.id.weixin_tv));
        assertFalse(panel.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        AppHost.click(AppHost.find(home.getWindow().getDecorView(), "要闻"));
        // Tapping the news gallery opens a web page screen whose WebView has the app's bridge
        // under the name JSInterface.
        AppHost.tap(home.findViewById(R.id.newsGallery));
        WebView page = HomeScreenTest.webView(AppHost.next().getWindow().getDecorView());
        Object bridge = shadowOf(page).getJavascriptInterface("JSInterface");
        bridge.getClass().getMethod("doShare").invoke(bridge); // the page's share button, a public bridge method as a page script needs
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
        ((ScrollviewRecyclerActivity.JavaScriptInterface) bridge).PayActivity("A1", "1", "", "", "", "");

        // WeChat's answer for each outcome (done, failed, cancelled), sent to the app's pay callback as its SDK sends it.
        String[][] outcomes = {{"0", "1"}, {"-1", "2"}, {"-2", "0"}};
        // Each outcome pairs WeChat's errCode with the status the page's callback must get: 0
        // gives 1, -1 gives 2, and -2 gives 0.
        for (String[] outcome : outcomes) {
            // extData carries the order id "A1" given to PayActivity above, and the expected
            // callback must name that same id.
            PayResp result = new PayResp();
            result.errCode = Integer.parseInt(outcome[0]);
            result.extData = "A1";
            // The pay response is packed into a bundle and sent through the SDK's own sender,
            // aimed at the app's WXPayEntryActivity. The token entry marks the bundle as a
            // message, as the SDK's sender does.
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = home.getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.bundle = new Bundle();
            result.toBundle(args.bundle);
            args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.send(home, args);
            // This builds the started pay entry screen so it handles the intent, which then loads
            // the JavaScript callback into the page that paid.
            AppHost.next();
            assertEquals("javascript:paycallback('A1',1,'" + outcome[1] + "')", shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void collectingAnArticleTwiceTakesItBackOut() throws Exception {
        signIn("13800001203");
        Activity article = open("要闻", "新建地铁三号线开通试运营");
        loaded(article);
        // has_collect answers "status":1 while the article is collected and "status":0 when it is
        // not. One address is reused, so both clicks are checked against the same query.
        String isCollected = "api/has_collect.jsp?GlobalID=32&session=" + session();
        AppHost.click(article.findViewById(R.id.iv_collect));
        assertTrue(server(isCollected).contains("\"status\":1"));

        AppHost.click(article.findViewById(R.id.iv_collect));
        assertTrue(server(isCollected).contains("\"status\":0"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        Activity article = open("要闻", "新建地铁三号线开通试运营");
        loaded(article);
        // The comment list is read before sending. An equal answer afterwards shows that the blank
        // comment never reached the server.
        String comments = server("api/comment_list.jsp?globalid=32");
        // The comment is only spaces, so it is refused as empty even though the box is not.
        comment(article, "  ");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, server("api/comment_list.jsp?globalid=32"));
    }

    private Activity open(String channel, String title) throws Exception {
        AppHost.click(AppHost.find(home.getWindow().getDecorView(), channel));
        AppHost.tap(AppHost.find(home.getWindow().getDecorView(), title));
        return AppHost.next();
    }

    /** The screen's page, reported loaded as the browser engine would; its address. */
    private static String loaded(Activity screen) {
        WebView page = HomeScreenTest.webView(screen.getWindow().getDecorView());
        // Robolectric's WebView records the loaded address but never finishes a page, so
        // onPageFinished is called by hand with that address.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        AppHost.idle();
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Types into the screen's comment box and presses the keyboard's send key. */
    private static void comment(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_comment);
        // The box is focused before the text is set and send is pressed, as a user would focus it
        // before typing.
        box.requestFocus();
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.idle();
    }

    /** Signs in with a text-message code from the user tab, then goes back to the news tab. */
    private void signIn(String phone) throws Exception {
        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.click(home.findViewById(R.id.iv_phone_login));
        // AppHost.signIn returns the login screen. Its finishing after the code is entered is the
        // proof that sign-in succeeded.
        assertTrue(AppHost.signIn(phone).isFinishing());
        AppHost.click(home.findViewById(R.id.btn_home));
    }

    private String session() {
        // The session id is kept in shared preferences under "session_id". It is "" when nobody
        // has signed in.
        return SharePreUtil.getString(home, "session_id", "");
    }

    static String server(String path) throws IOException {
        // The delimiter "\\A" matches only the start of input, so next() returns the whole answer
        // as one token. An empty answer makes next() throw NoSuchElementException.
        try (Scanner in = new Scanner(new URL(AppServer.start().url() + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
