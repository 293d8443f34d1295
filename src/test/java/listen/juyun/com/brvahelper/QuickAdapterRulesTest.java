/*
 * Runs BaseQuickAdapter and BaseMultiItemQuickAdapter in a real RecyclerView inside a Robolectric
 * activity. The tests pin down header offsets, the positions that item clicks report, the
 * load-more handshake and per-type layouts. Each test sets an adapter and then calls layout() to
 * measure, lay out and drain the main looper, so view holders exist before rows are read or
 * tapped. The row helpers take layout positions, which count header rows, while listeners and
 * getItem work in data positions.
 */
package listen.juyun.com.brvahelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listen.juyun.com.brvahelper.entity.MultiItemEntity;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class QuickAdapterRulesTest {

    /**
     * setUp builds a new view for every test, so adapters and item touch listeners never carry
     * over from one test to the next.
     */
    private RecyclerView recyclerView;

    /**
     * One platform list row per string, with text1 showing the item.
     */
    static class TextAdapter extends BaseQuickAdapter<String> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    /**
     * A fixed 480 by 2000 frame is tall enough that every row in these tests is bound at once.
     * Idling the main looper runs anything the adapter or RecyclerView posted before the
     * assertions run.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With one header, data item 0 sits at layout position 1. The call fails if no holder is bound
     * at that position.
     */
    private String rowText(int position) {
        View row = recyclerView.findViewHolderForLayoutPosition(position).itemView;
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Sends a down and an up at the row centre, 10 ms apart, which the item touch listener treats
     * as one tap. Rows are direct children of the RecyclerView, so their left and top are already
     * in the frame the event needs.
     */
    private void tap(View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void itemsBindBelowTheHeaderAndATapReportsTheDataPosition() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        TextView header = new TextView(recyclerView.getContext());
        header.setText("header");
        adapter.addHeaderView(header);
        final List<Object> clicked = new ArrayList<>();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                clicked.add(position);
                clicked.add(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        layout();

        // Three items plus one header make 4 rows.
        assertEquals(4, adapter.getItemCount());
        assertEquals("a", rowText(1));
        assertEquals("c", rowText(3));
        // Layout position 2 is data position 1. The listener receives 1, and getItem(1) returns
        // "b", so the header offset has already been taken off the position.
        tap(recyclerView.findViewHolderForLayoutPosition(2).itemView);
        assertEquals(Arrays.<Object>asList(1, "b"), clicked);
        // A tap on the header reports nothing, so the list still has only the two entries from the
        // row tap.
        tap(header);
        assertEquals(2, clicked.size());
    }

    @Test
    public void loadMoreAsksOnceWhenTheEndBindsAndStopsAfterAShortPage() {
        final int pageSize = 3;
        final TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("1", "2", "3")));
        final List<List<String>> pages = new ArrayList<>();
        pages.add(Arrays.asList("4", "5", "6"));
        pages.add(Arrays.asList("7"));
        final int[] requests = {0};
        // Load more is turned on with a page size of 3, and the first page is exactly 3 items.
        // Binding the end of the list therefore asks for more once layout() runs.
        adapter.openLoadMore(pageSize);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
            }
        });
        recyclerView.setAdapter(adapter);
        layout();
        assertEquals(1, requests[0]);
        // Binding the last row again, before any data has come back, must not raise the count.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        layout();
        assertEquals("a request still running is not asked again", 1, requests[0]);

        for (List<String> page : pages) {
            // The full page of 3 keeps load more open, so binding the new end makes the second
            // request. The page of 1 is smaller than pageSize, so loadComplete ends loading and no
            // third request follows.
            adapter.addData(new ArrayList<>(page));
            if (page.size() < pageSize) {
                adapter.loadComplete();
            }
            layout();
        }

        assertEquals(2, requests[0]);
        // After loadComplete the count is exactly the 7 data items, with no extra trailing row.
        assertEquals(7, adapter.getItemCount());
        assertEquals("7", rowText(6));
    }

    /**
     * The value from getItemType picks the layout registered with addItemType.
     */
    static class Typed implements MultiItemEntity {
        final int type;
        final String text;

        Typed(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    @Test
    public void multiItemAdapterBindsEachTypeToItsLayout() {
        // The instance initializer runs in the anonymous subclass's constructor, so both layouts
        // are registered before setAdapter creates any holder.
        BaseMultiItemQuickAdapter<Typed> adapter = new BaseMultiItemQuickAdapter<Typed>(
                Arrays.asList(new Typed(1, "one line"), new Typed(2, "two lines"))) {
            {
                addItemType(1, android.R.layout.simple_list_item_1);
                addItemType(2, android.R.layout.simple_list_item_2);
            }

            @Override
            protected void convert(BaseViewHolder helper, Typed item) {
                helper.setText(android.R.id.text1, item.text);
            }
        };
        recyclerView.setAdapter(adapter);
        layout();

        // simple_list_item_1 has no text2 and simple_list_item_2 does, so this shows which layout
        // each type got. For both types, convert fills only text1.
        assertNull(recyclerView.findViewHolderForLayoutPosition(0).itemView.findViewById(android.R.id.text2));
        assertNotNull(recyclerView.findViewHolderForLayoutPosition(1).itemView.findViewById(android.R.id.text2));
        assertEquals("two lines", rowText(1));
    }
}
