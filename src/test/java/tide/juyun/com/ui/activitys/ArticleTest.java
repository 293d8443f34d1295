package tide.juyun.com.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import appserver.AppServer;
import calberia.app.zstj.R;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.AppHost;

/** Articles, photo sets and their share panel, opened from the home screen's lists against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private Activity home;

    @Before
    public void start() throws Exception {
        AppHost.start();
        home = AppHost.launch();
    }

    @Test
    public void anArticleShowsItsPageAndCommentsTakesOneAndLandsInTheReadingHistory() throws Exception {
        signIn("13800001201");
        Activity article = open("要闻", "新建地铁三号线开通试运营");
        assertTrue(loaded(article).contains("a/a/1/content_32.shtml"));

        comment(article, "期待早日通车");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppHost.find(article.getWindow().getDecorView(), "期待早日通车"));
        assertTrue(server("api/my_history.jsp?session=" + SharePreUtil.getString(home, "session_id", "")).contains("\"globalid\":32"));
    }

    private Activity open(String channel, String title) throws Exception {
        AppHost.click(AppHost.find(home.getWindow().getDecorView(), channel));
        TextView item = AppHost.find(home.getWindow().getDecorView(), title);
        View rows = item;
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        AppHost.tap((RecyclerView) rows, item);
        return AppHost.next();
    }

    /** The screen's page, reported loaded as the browser engine would; its address. */
    private static String loaded(Activity screen) {
        WebView page = HomeScreenTest.webView(screen.getWindow().getDecorView());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        AppHost.idle();
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Types into the screen's comment box and presses the keyboard's send key. */
    static void comment(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_comment);
        box.requestFocus();
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.idle();
    }

    /** Signs in with a text-message code from the user tab. */
    private void signIn(String phone) throws Exception {
        AppHost.click(home.findViewById(R.id.btn_user));
        AppHost.click(home.findViewById(R.id.iv_phone_login));
        Activity login = AppHost.next();
        ((EditText) login.findViewById(R.id.phonecode_phone_edit)).setText(phone);
        AppHost.click(login.findViewById(R.id.phonecode_code_tv));
        ((EditText) login.findViewById(R.id.phonecode_code_edit)).setText(AppServer.start().sentCode(phone));
        AppHost.click(login.findViewById(R.id.phonecode_login_btn));
        assertTrue(login.isFinishing());
        AppHost.click(home.findViewById(R.id.btn_home));
    }

    private static String server(String path) throws IOException {
        try (Scanner in = new Scanner(new URL(AppServer.start().url() + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
