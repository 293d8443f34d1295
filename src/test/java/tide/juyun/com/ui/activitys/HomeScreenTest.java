/*
 * Robolectric tests that drive the home activity `home`, which it inherits from LauncherTest. They
 * find views by the text they show through AppHost and call AppHost.idle so that background loads
 * finish before each check. Fragments are looked up by their manager tags, "0" for the first
 * bottom tab and "2" for the web tab. Tests that need another server reply put a body on an
 * AppServer path, relaunch with AppHost.launch, and clear the path in a finally block. The helpers
 * find a tab, the visible news list, its adapter's row count and the first WebView in a view tree;
 * webView is package-visible so that MediaTest can reuse it.
 */
package tide.juyun.com.ui.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import appserver.AppServer;
import calberia.app.zstj.R;
import tide.juyun.com.AppHost;
import tide.juyun.com.LauncherTest;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.ui.fragment.DefaultFragment;
import tide.juyun.com.ui.fragment.NewsFragmentIndicator;
import tide.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import tide.juyun.com.ui.fragment.WebviewFragment;

/** The home screen from the launcher, against the server stand-in's data.json. */
public class HomeScreenTest extends LauncherTest {

    /**
     * The four bottom labels come from the channel config. Tag "0" must hold the channel indicator
     * fragment, already showing the first channel's name and one of its headlines.
     */
    @Test
    public void startShowsTheBottomBarFromTheChannelConfigAndTheFirstTabsNews() {
        assertEquals("首页", ((TextView) home.findViewById(R.id.btn_home)).getText().toString());
        assertEquals("本地", ((TextView) home.findViewById(R.id.btn_goods)).getText().toString());
        assertEquals("服务", ((TextView) home.findViewById(R.id.btn_service)).getText().toString());
        assertEquals("听书", ((TextView) home.findViewById(R.id.btn_order)).getText().toString());
        assertTrue(tab("0") instanceof NewsFragmentIndicator);
        assertNotNull(AppHost.find(home.getWindow().getDecorView(), "要闻"));
        assertNotNull(AppHost.find(home.getWindow().getDecorView(), "市政府召开常务会议部署冬季供暖工作"));
    }

    @Test
    public void channelTabsListsPagingAndOpeningAnItem() {
        AppHost.click(AppHost.find(home.getWindow().getDecorView(), "民生"));
        assertNotNull(AppHost.find(home.getWindow().getDecorView(), "社区医院开设夜间门诊"));

        AppHost.click(AppHost.find(home.getWindow().getDecorView(), "要闻"));
        RecyclerViewMoreHeadFrag list = list("要闻");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview);
        // Rows are counted from the adapter's data, not from laid-out children, so rows scrolled
        // off screen still count.
        int firstPage = items(rows);
        // Load-more is called directly instead of by scrolling, and idle lets the second page's
        // reply arrive and be appended.
        list.onLoadMoreRequested();
        AppHost.idle();
        int bothPages = items(rows);
        assertTrue(bothPages > firstPage);
        list.onLoadMoreRequested(); // past the last page: nothing more is asked for
        AppHost.idle();
        assertEquals(bothPages, items(rows));
        // A refresh replaces the appended pages instead of adding to them, so the count drops back
        // to about one page.
        list.onRefresh();
        AppHost.idle();
        // page 1 again, now with the channel's advert that the refresh fetches placed in it
        assertEquals(firstPage + 1, items(rows));

        AppHost.tap(rows, AppHost.find(rows, "新建地铁三号线开通试运营"));
        // The tap only records the started intent on the application shadow, so the detail
        // activity is built by hand from that intent.
        Intent opened = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailX5WebActivity.class.getName(), opened.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(NewsDetailX5WebActivity.class, opened).setup().get();
        WebView page = webView(article.getWindow().getDecorView());
        // Only the path suffix is checked, because the host part comes from the configured home
        // URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("a/a/1/content_32.shtml"));
    }

    @Test
    public void aChannelListItemOpensItsChannelsTabsOnTheirOwnScreen() {
        // The list URL is built on NetApi.getHomeURL(), so this screen reads from the same server
        // as the launcher.
        Intent intent = new Intent(home, NewsIndicatorActivity.class)
                .putExtra("listUrl", NetApi.getHomeURL() + "a/a/channel_list_1_0.json");
        Activity channels = Robolectric.buildActivity(NewsIndicatorActivity.class, intent).setup().get();
        // The channel list loads after setup returns, so the looper is drained before the tabs are
        // looked for.
        AppHost.idle();
        assertNotNull(AppHost.find(channels.getWindow().getDecorView(), "民生"));
        assertNotNull(AppHost.find(channels.getWindow().getDecorView(), "市政府召开常务会议部署冬季供暖工作"));
    }

    @Test
    public void aChannelWhoseListIsAWebPageOpensItInTheWebTabWithItsJsBridge() throws Exception {
        AppHost.click(home.findViewById(R.id.btn_service));
        Fragment web = tab("2");
        assertTrue(web instanceof WebviewFragment);
        assertTrue(web.isVisible());
        // Switching tabs hides tab "0" rather than removing it, so both fragments can still be
        // found by tag.
        assertFalse(tab("0").isVisible());
        WebView page = webView(web.getView());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("html/service.html"));
        assertNotNull(shadowOf(page).getJavascriptInterface("JSInterface"));

        // a link to another site opens in the browser
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://elsewhere.example/page.html"));
        // Robolectric's package manager resolves no intent by default, so a browser entry is
        // registered for this exact ACTION_VIEW intent so that the web client can hand the link
        // off.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(browse, browser);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, browse.getDataString());
        // The last loaded URL is unchanged, which shows the link was not loaded inside the tab;
        // the started activity carries the same Uri instead.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("html/service.html"));
        assertEquals(browse.getData(), shadowOf(home).getNextStartedActivity().getData());

        // a file chosen for the page's upload field reaches the page
        final Uri[][] given = new Uri[1][];
        // The one-slot array lets the lambda store the callback's value, because a captured local
        // must be effectively final.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, files -> given[0] = files, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Uri file = Uri.parse("content://media/external/images/media/7");
        // The chooser intent is taken from the activity's started list and answered with RESULT_OK
        // and a data Uri, which passes through onActivityResult to the callback.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, given[0]);

        // the page's share button, a public bridge method as a page script needs, opens the share panel
        Object bridge = shadowOf(page).getJavascriptInterface("JSInterface");
        // The method is invoked by name through reflection, the same way a page script reaches it,
        // so it must stay public and keep this name.
        bridge.getClass().getMethod("doShare").invoke(bridge);
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());

        // a full-screen video turns the screen, and leaving it gives the turn back
        shadowOf(page).getWebChromeClient().onShowCustomView(new View(home), () -> { });
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        shadowOf(page).getWebChromeClient().onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.getRequestedOrientation());

        // closing the web tab leaves the home screen shown
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().remove(tab("2")).commitNow();
        assertNotNull(home.findViewById(R.id.btn_home));
    }

    @Test
    public void anEmptyOrBrokenChannelConfigShowsTheNetworkMessage() throws Exception {
        AppServer server = AppServer.start();
        // Two failing replies are tried in turn, an empty JSON array and a non-JSON body. Each
        // must leave DefaultFragment in tab "0", raise the toast and show the error string.
        for (String config : new String[] {"[]", "<html>busy</html>"}) {
            server.serve("f/appbot.json", config);
            try {
                home = AppHost.launch();
            } finally {
                // Clearing the override in finally keeps later launches and tests off the failing
                // body, even when launch throws.
                server.serve("f/appbot.json", null);
            }
            assertTrue(tab("0") instanceof DefaultFragment);
            assertEquals("无网络链接 或 网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
            assertNotNull(AppHost.find(home.getWindow().getDecorView(), home.getString(R.string.home_network_error)));
        }
    }

    @Test
    public void aChannelWithNoArticlesShowsAnEmptyList() throws Exception {
        AppServer server = AppServer.start();
        // A single page with no articles and no slides; the visible list's adapter must end up
        // with zero rows.
        server.serve("a/a/1/list.json", "{\"list\":[],\"list_slide\":[],\"pagecount\":\"1\"}");
        try {
            home = AppHost.launch();
        } finally {
            server.serve("a/a/1/list.json", null);
        }
        assertEquals(0, items((RecyclerView) list("要闻").getView().findViewById(R.id.recyclerview)));
    }

    /**
     * Returns null when no fragment has the tag, so callers that dereference the result fail
     * there.
     */
    private Fragment tab(String tag) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The news list of the first tab's channel with this name. */
    private RecyclerViewMoreHeadFrag list(String channel) {
        // The channel name is not matched; it only labels the failure. The list taken is the first
        // child that is both visible and holds the user-visible hint, which marks the current
        // pager page.
        for (Fragment f : tab("0").getChildFragmentManager().getFragments()) {
            if (f instanceof RecyclerViewMoreHeadFrag && f.isVisible() && f.getUserVisibleHint()) {
                return (RecyclerViewMoreHeadFrag) f;
            }
        }
        throw new AssertionError("no list shown for " + channel);
    }

    private static int items(RecyclerView rows) {
        // Assumes the list's adapter is the library's BaseQuickAdapter and counts its data
        // entries.
        return ((listen.juyun.com.brvahelper.BaseQuickAdapter) rows.getAdapter()).getData().size();
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null. For a view
     * that is neither a WebView nor a ViewGroup the loop condition fails at once.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
