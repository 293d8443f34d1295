/*
 * Splits taps into two callbacks. A plain row tap goes to the abstract SimpleOnItemClick. A tap on
 * a child click view goes only to onItemChildClick, so it is never also reported as an item click.
 */
package listen.juyun.com.brvahelper.listener;

import android.view.View;

import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.ItemTapListener;

/**
 * Added to a RecyclerView (addOnItemTouchListener): a tap on an item gives its data position; a
 * tap on one of the row's child click views goes to onItemChildClick instead. Used raw, the
 * adapter is a {@link BaseQuickAdapter}; a renamed copy of this library names its own adapter as A.
 */
public abstract class OnItemClickListener<A extends BaseQuickAdapter> extends ItemTapListener<A> {

    public abstract void SimpleOnItemClick(A adapter, View view, int position);

    /**
     * Empty by default, so child taps are ignored unless this is overridden.
     */
    public void onItemChildClick(A adapter, View view, int position) {
    }

    @Override
    protected void onItemTap(A adapter, View view, int position) {
        SimpleOnItemClick(adapter, view, position);
    }

    @Override
    protected void onChildTap(A adapter, View view, int position) {
        onItemChildClick(adapter, view, position);
    }
}
