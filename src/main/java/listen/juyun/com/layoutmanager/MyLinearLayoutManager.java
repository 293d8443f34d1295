/*
 * Vertical list layout with a switch that turns its vertical scrolling off, so the RecyclerView
 * stops consuming drags.
 */
package listen.juyun.com.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager whose scrolling can be switched off, for lists inside a scroll view.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean mScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so the switch can turn scrolling off but never turns on
        // scrolling the parent class refuses.
        return mScrollEnabled && super.canScrollVertically();
    }
}
