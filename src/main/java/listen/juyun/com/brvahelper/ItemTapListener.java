/*
 * Turns touches on a RecyclerView into item and child tap callbacks without consuming them. Every
 * touch passes through a gesture detector, and a completed single tap is mapped to the row under
 * it, that row's holder and the adapter's data position. Subclasses override onItemTap and
 * onChildTap, which both do nothing by default.
 */
package listen.juyun.com.brvahelper;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches the taps on a RecyclerView whose adapter is a {@link BaseQuickAdapter}: a tap on an
 * item row is reported with the item's data position, as a child tap when it hit one of the
 * views the row added with {@link BaseViewHolder#addOnClickListener}. Header, footer, empty and
 * load-more rows report nothing. The touches still reach the rows.
 */
public abstract class ItemTapListener<A extends BaseQuickAdapter> implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    protected void onItemTap(A adapter, View view, int position) {
    }

    protected void onChildTap(A adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector is built on the first touch and built again if the listener is added to a
        // different RecyclerView, so recyclerView always names the view whose touches are being
        // seen.
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatchTap(event);
                    // onSingleTapUp fires when the finger lifts after a tap, not after a scroll or
                    // long press. The return value has no effect because the detector's result is
                    // ignored below.
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never intercepts, so the rows still receive the touches, and
        // onTouchEvent here is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @SuppressWarnings("unchecked")
    private void dispatchTap(MotionEvent e) {
        // The event's coordinates are relative to the RecyclerView, which is what
        // findChildViewUnder expects.
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        A adapter = (A) recyclerView.getAdapter();
        // The adapter's rows must be BaseViewHolder instances, or this cast throws.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
        int position = adapter.getDataPosition(holder);
        // A negative data position ends the tap with no callback.
        if (position < 0) {
            return;
        }
        for (int viewId : holder.getChildClickViewIds()) {
            View child = holder.getView(viewId);
            // isShown needs the view and all its ancestors to be visible, so a hidden child click
            // view never takes the tap.
            if (child != null && child.isShown() && isHit(child, e)) {
                onChildTap(adapter, child, position);
                return;
            }
        }
        onItemTap(adapter, row, position);
    }

    private boolean isHit(View child, MotionEvent e) {
        // Starts from the child's own bounds and shifts them into RecyclerView coordinates. For
        // example, a 100×50 child at (40, 10) in a row whose top is at 200 becomes (40, 210)–(140,
        // 260). A tap at (60.7, 230.2) truncates to (60, 230), which is a hit. The right and
        // bottom edges are exclusive.
        Rect bounds = new Rect(0, 0, child.getWidth(), child.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(child, bounds);
        return bounds.contains((int) e.getX(), (int) e.getY());
    }

    /**
     * Log tag that the callers' anonymous listeners log under.
     */
    protected static final String TAG = "ItemTapListener";
}
