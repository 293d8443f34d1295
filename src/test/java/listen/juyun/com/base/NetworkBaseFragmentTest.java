/*
 * Robolectric tests of NetworkBaseFragment's end states, driven by a small ListPage subclass and a
 * local JDK HttpServer whose /list reply each test sets. show attaches the page to a new activity
 * and idles the main looper until the LoadingPage leaves its loading state. The tests then check
 * which of the error, empty, progress and content views are shown. The server counts requests, so
 * a test can prove that none was made.
 */
package listen.juyun.com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import listen.juyun.com.R;
import listen.juyun.com.ui.view.LoadingPage;

/** What a network page shows once its load ends: error, empty, its content, or nothing. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBaseFragmentTest {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * volatile because the server's handler thread reads it while the test thread sets it. It is
     * empty by default, which yields the empty state.
     */
    private volatile String reply = "";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", exchange -> {
            requests.incrementAndGet();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // -1 sends no body for an empty reply; 0 would make the server use chunked encoding
            // instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aFailedLoadShowsTheErrorPage() {
        // Nothing is expected to listen on port 1, so the request fails and the page goes to its
        // error state.
        ListPage page = show(new ListPage("http://127.0.0.1:1/list"));
        assertTrue(page.getView().findViewById(R.id.click_load_again).isShown());
        assertFalse(page.getView().findViewById(R.id.rl_pro).isShown());
    }

    @Test
    public void anEmptyReplyShowsTheEmptyPageWithItsHint() {
        ListPage page = show(new ListPage(url()));
        TextView hint = page.getView().findViewById(R.id.loading_empty_tv);
        assertTrue(hint.isShown());
        assertEquals("暂无相关数据", hint.getText().toString());
        assertFalse(page.getView().findViewById(R.id.click_load_again).isShown());
    }

    @Test
    public void aReplyWithDataShowsTheContentBuiltFromIt() {
        reply = "two items";
        ListPage page = show(new ListPage(url()));
        TextView content = page.getView().findViewById(R.id.iv_update);
        assertTrue(content.isShown());
        assertEquals("two items", content.getText().toString());
        assertFalse(page.getView().findViewById(R.id.loading_empty_tv).isShown());
    }

    @Test
    public void aPageThatNeedsLoginLoadsNothingForAGuest() {
        reply = "two items";
        ListPage page = new ListPage(url());
        // Set before show so the page sees it when it starts. With no logged-in user, no request
        // is sent.
        page.needLogin = true;
        show(page);
        assertEquals(0, requests.get());
        assertFalse(page.getView().findViewById(R.id.rl_pro).isShown());
        assertFalse(page.getView().findViewById(R.id.loading_empty_tv).isShown());
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
    }

    /** Adds the page to a screen and waits until its load has ended. */
    private static ListPage show(ListPage page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LoadingPage loadingPage = (LoadingPage) page.getView();
        long end = System.currentTimeMillis() + 10000;
        // Gives up after 10 s of real time, so a stuck load fails the view checks instead of
        // hanging.
        while (loadingPage.getResultState() == LoadingPage.STATE_LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        return page;
    }

    /** A list page: an empty reply is an empty list, any other reply is shown as it came. */
    public static class ListPage extends NetworkBaseFragment {
        private final String url;

        public ListPage(String url) {
            this.url = url;
        }

        @Override
        public String setUrl() {
            return url;
        }

        @Override
        public LoadingPage.ResultState onSubLoadFirst() {
            // string holds the reply the base fragment loaded. An empty reply means the empty
            // page; anything else means success.
            return string.isEmpty() ? LoadingPage.ResultState.STATE_EMPTY : LoadingPage.ResultState.STATE_SUCCESSED;
        }

        @Override
        public int setLayoutId() {
            return R.layout.dialog_updating;
        }

        /**
         * Runs after a successful load and puts the reply into the layout's iv_update view.
         */
        @Override
        public void initView() {
            ((TextView) findView(R.id.iv_update)).setText(string);
        }

        @Override
        public void isSubHideHead() {
        }

        @Override
        public void init() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListener() {
        }
    }
}
