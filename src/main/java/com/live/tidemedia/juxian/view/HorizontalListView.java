/*
 * An AdapterView that, on every layout, discards its children, asks the adapter for a fresh view
 * per item, measures each to its own width at the view's height and lays them end to end.
 * Scrolling is kept as a single offset: scrollContent shifts every child by the change and clamps
 * the offset between 0 and the overflow width. Layout re-applies the kept offset after rebuilding.
 * All touches go to a GestureDetector. A scroll moves the row, and a tap becomes performItemClick
 * on the child under the finger.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, scrolled sideways by the finger; a tap on an item is an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * How far the row is scrolled in pixels, from 0 to contentWidth minus the view's width.
     */
    private int offset;
    /**
     * The sum of the children's measured widths from the last layout.
     */
    private int contentWidth;
    private final GestureDetector gestures;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data sends the row back to its left end. A plain change keeps the
            // offset, which the next layout clamps.
            offset = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture from its first touch. Without it, no scroll or
                // tap callbacks would follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous minus the current position, so dragging left gives a
                // positive value and moves the content left.
                scrollContent((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect hit = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hit);
                    if (hit.contains((int) e.getX(), (int) e.getY())) {
                        // The child index serves as the adapter position, since onLayout adds one
                        // child per item in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        offset = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // All children are rebuilt on each pass with no view reuse, because getView always gets a
        // null convertView.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // An item with no params keeps its own width and fills the row's height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            // An UNSPECIFIED width lets an item take the width it wants, while its height is
            // forced to the view's.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        // Children were just placed from x 0, so offset is reset and the kept value replayed to
        // shift them and clamp it to the new width. For example, with offset 300 and content now
        // 500 wide in a 400 px view, the maximum is 100, so the offset becomes 100.
        int kept = offset;
        offset = 0;
        scrollContent(kept);
    }

    /** Moves the row by dx (positive: to the left), within its ends. */
    private void scrollContent(int dx) {
        int max = Math.max(0, contentWidth - getWidth());
        // For example, with content 1000 wide in a 400 px view, the maximum is 600. An offset of
        // 550 plus 100 stops at 600, and the children move left by 50.
        int next = Math.max(0, Math.min(max, offset + dx));
        for (int i = 0; i < getChildCount(); i++) {
            // offset minus next is negative when scrolling forward, which moves the children left.
            getChildAt(i).offsetLeftAndRight(offset - next);
        }
        offset = next;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps and scrolls are handled only through the detector.
        return gestures.onTouchEvent(event);
    }
}
