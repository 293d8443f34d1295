/*
 * Reports only child taps, passing them to SimpleOnItemChildClick. A tap elsewhere on a row
 * reaches the inherited empty onItemTap and is dropped.
 */
package listen.juyun.com.brvahelper.listener;

import android.view.View;

import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.ItemTapListener;

/**
 * Added to a RecyclerView (addOnItemTouchListener): reports taps on the rows' child click views
 * with the item's data position.
 */
public abstract class OnItemChildClickListener extends ItemTapListener<BaseQuickAdapter> {

    public abstract void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onChildTap(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemChildClick(adapter, view, position);
    }
}
