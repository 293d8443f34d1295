/*
 * Robolectric tests for two list adapters: ProgramDetailAdapter, which renders a day's programme
 * guide, and ProgramWeekAdapter, which renders day tabs. Each test puts the adapter in a
 * RecyclerView inside a plain activity. It then forces a fixed-size measure and layout so rows get
 * bound, and reads views and state from the bound view holders. Guide entries and tabs are built
 * from JSON with Gson, so they carry the same fields the app parses.
 */
package tide.juyun.com.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import calberia.app.zstj.R;
import listen.juyun.com.bean.Jmd;

@RunWith(RobolectricTestRunner.class)
public class ProgramGuideAdaptersTest {

    private Activity activity;
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    private void show(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A RecyclerView binds rows only after it is measured and laid out, and only for the area
        // it covers. Without this, findViewHolderForAdapterPosition would find nothing, so the
        // height is set large.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        // Runs any work the adapter posted to the main looper before the assertions read the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses a new Gson for each item, and each string becomes one element in the same order.
     */
    private static <T> ArrayList<T> fromJson(Class<T> type, String... items) {
        ArrayList<T> list = new ArrayList<>();
        for (String item : items) {
            list.add(new Gson().fromJson(item, type));
        }
        return list;
    }

    private View row(int position) {
        // Throws NullPointerException if the last layout did not bind the position.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private int titleColor(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    @Test
    public void programmeOnAirIsMarkedLiveAndPlaying() {
        ArrayList<Jmd.Epg> guide = fromJson(Jmd.Epg.class,
                "{\"title\":\"ended\",\"starttime\":\"2000-01-01 08:00:00\",\"endtime\":\"2000-01-01 09:00:00\"}",
                "{\"title\":\"on air\",\"starttime\":\"2000-01-01 09:00:00\",\"endtime\":\"2999-01-01 09:00:00\"}",
                "{\"title\":\"later\",\"starttime\":\"2999-01-01 09:00:00\",\"endtime\":\"2999-01-01 10:00:00\"}");
        // The dates around 2000 and 2999 place the middle entry in progress whatever the clock
        // reads when the test runs. So it must be the one marked playing, the first one ended and
        // the last one still to come.
        show(new ProgramDetailAdapter(recyclerView, guide, activity, 1));

        assertTrue(guide.get(1).isPlaying());
        assertFalse(guide.get(0).isPlaying());
        assertFalse(guide.get(2).isPlaying());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_sign_live).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_play_status).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_sign_live).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.main_blue), titleColor(1));
        assertEquals(activity.getResources().getColor(R.color.black), titleColor(0));
        assertEquals(activity.getResources().getColor(R.color.gray), titleColor(2));
        // The title view shows the start time as HH:mm, which is 09:00 here, while the summary
        // view carries the programme's title.
        assertEquals("09:00", ((TextView) row(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("on air", ((TextView) row(1).findViewById(R.id.tv_summary)).getText().toString());
    }

    @Test
    public void onlyTheChosenDayTabIsSelected() {
        // Builds three tabs, with the third one, at index 2, chosen at construction.
        ProgramWeekAdapter adapter = new ProgramWeekAdapter(
                fromJson(Jmd.JmdBean.class, "{\"title\":\"Mon\"}", "{\"title\":\"Tue\"}", "{\"title\":\"Wed\"}"),
                false, 2);
        show(adapter);
        assertTrue(row(2).isSelected());
        assertFalse(row(0).isSelected());

        // Runs show again so the rows are re-bound and reflect the new selection before they are
        // checked.
        adapter.setSelect(0);
        show(adapter);
        assertTrue(row(0).isSelected());
        assertFalse(row(2).isSelected());
    }
}
