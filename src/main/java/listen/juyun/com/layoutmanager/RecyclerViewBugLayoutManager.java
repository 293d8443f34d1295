/*
 * Linear list layout that turns an IndexOutOfBoundsException thrown while laying out children into
 * a log line instead of letting it reach the app.
 */
package listen.juyun.com.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Vertical list manager that survives the "Inconsistency detected" crash RecyclerView throws
 * when the adapter's data changes without a matching notify: the layout pass is skipped and the
 * next notify lays the list out again.
 */
public class RecyclerViewBugLayoutManager extends LinearLayoutManager {

    public RecyclerViewBugLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("RecyclerViewBugLayout", "layout skipped: " + e.getMessage());
        }
    }
}
