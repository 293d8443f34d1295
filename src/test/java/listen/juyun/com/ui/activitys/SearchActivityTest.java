/*
 * Opens the search screen the way a user does, by pressing the home screen's search box, then
 * drives it only through the search box and taps on list rows. One test checks the hot words,
 * typed searches and their results, the history list, a tap into a video, and the paging of a
 * later search. The other checks that a blank search is refused. Each test starts from a fresh
 * app, and every action idles the main thread so the server's replies arrive before the assertions
 * run.
 */
package listen.juyun.com.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import listen.juyun.com.R;
import tide.juyun.com.AppHost;

/** The search screen, opened from the home screen's search box, against the server stand-in's data.json. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The search screen built in start(); search() and every assertion read their views from it.
     */
    private Activity search;

    @Before
    public void start() throws Exception {
        // This must come before launch(), because each test runs a new Application that needs the
        // server, the services and the window callbacks again.
        AppHost.start();
        Activity home = AppHost.launch();
        // click() first checks, through pressable(), that the search box could really be pressed.
        AppHost.click(home.findViewById(R.id.rl_search));
        search = AppHost.next();
    }

    @Test
    public void theHotWordsShowAndATypedSearchShowsItsResultsAndJoinsTheHistory() throws Exception {
        assertNotNull(AppHost.find(search.findViewById(R.id.hot_recyclerview), "供暖"));

        search("地铁");
        // A width above zero shows that the row was laid out on screen, not just added to the
        // tree.
        assertTrue(AppHost.find(search.findViewById(R.id.recyclerview), "新建地铁三号线开通试运营").getWidth() > 0);
        assertNotNull(AppHost.find(search.findViewById(R.id.lv_history_record), "地铁"));
        // The tap is sent as touch events to the result list, so it goes through the list's own
        // item-click handling rather than a direct call.
        AppHost.tap(AppHost.find(search.findViewById(R.id.recyclerview), "地铁三号线试乘体验"));
        assertEquals(tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class, AppHost.next().getClass());
        Thread.sleep(1600); // the screen refuses a search within 1.5 s of the last one
        search("电梯");
        assertTrue(AppHost.find(search.findViewById(R.id.recyclerview), "老旧小区加装电梯工作启动").getWidth() > 0);

        // a search after one that paged starts again at its first page
        RecyclerView results = search.findViewById(R.id.recyclerview);
        Thread.sleep(1600);
        // With 5 results a page, 13 results fill rows 1 to 5 first.
        search("市"); // 13 results, 5 a page
        // Scrolling to row 5 asks for page 2, so this search has moved past its first page.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1); // its foot: the next page loads
        AppHost.idle();
        Thread.sleep(1600);
        // 7 results give two pages: rows 1 to 5, then rows 6 and 7.
        search("城市"); // 7 results
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppHost.idle();
        // Rows 6 and 7 show only if the scroll above asked for page 2 of this search.
        for (String result : new String[] {"城市新闻综合频道", "早间新闻播报"}) { // its second page
            assertNotNull(result, AppHost.find(results, result));
        }
    }

    @Test
    public void anEmptySearchIsRefused() {
        // A lone space counts as empty.
        search(" ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // The result area stays hidden and the hot words stay on screen.
        assertFalse(search.findViewById(R.id.swipeLayout).isShown());
        assertTrue(search.findViewById(R.id.hot_recyclerview).isShown());
    }

    /** Types into the search box and presses the keyboard's search key. */
    private void search(String words) {
        // The focus request matters because AppHost's window callbacks turn it into the activity's
        // current focus, as a device would.
        EditText box = search.findViewById(R.id.et_content);
        box.requestFocus();
        box.setText(words);
        // This sends the keyboard's search action straight to the box, so the screen's
        // editor-action listener handles it just as it would a real key press.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This idles until the server's reply has filled the lists.
        AppHost.idle();
    }
}
