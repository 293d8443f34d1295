/*
 * RecyclerView that turns off nested scrolling and installs MyItemAnimator in all three
 * constructors. It reports upward scrolling as possible while its first child is clipped at the
 * top, and can zero all item animation durations.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;

import listen.juyun.com.utils.MyItemAnimator;

public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
        setItemAnimator(new MyItemAnimator());
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
        setItemAnimator(new MyItemAnimator());
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        setItemAnimator(new MyItemAnimator());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        boolean result = false;
        // Directions below 1 (up, and 0) take the adjusted path, which reduces to original or a
        // first child whose top is above 0. A top of -12 gives true even when the superclass says
        // false, and an empty list falls back to original.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // scrolling up is also possible while the first child is partly above the top edge
            result = !original && (getChildAt(0) != null && getChildAt(0).getTop() < 0) || original;
        } else result = super.canScrollVertically(direction);
        return result;
    }

    public void closeDefaultAnimator(){
        getItemAnimator().setAddDuration(0);
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setMoveDuration(0);
        getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
