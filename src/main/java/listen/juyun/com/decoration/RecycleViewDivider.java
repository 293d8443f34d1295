/*
 * Reserves space after each item in getItemOffsets and paints the divider into that space in
 * onDraw, beneath the items. Both methods ask hasDivider, so the reserved space and the drawing
 * always agree. The orientation decides whether the divider sits on the bottom edge or the right
 * edge.
 */
package listen.juyun.com.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a given thickness and colour after each list item, inset by a margin at both ends;
 * the first headerCount items get none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMargin;
    private int mHeaderCount;

    /**
     * @param orientation RecyclerView.VERTICAL for a vertical list (lines across), or HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public void setHeaderCount(int headerCount) {
        mHeaderCount = headerCount;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // These are adapter positions: with headerCount 2, positions 0 and 1 get nothing and
        // position 2 onward gets a divider. A view being removed reports NO_POSITION (-1), so it
        // also gets none while headerCount is zero or more.
        return position >= mHeaderCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // Vertical lists get the space below the item. Any other orientation value is treated
            // as horizontal and gets the space on the right.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts below the child's bottom margin, which is where the space reserved in
                // getItemOffsets begins, and fills exactly mDividerHeight of it.
                int top = child.getBottom() + lp.bottomMargin;
                // Spans the parent's inner width less mMargin at each end; for example, width 1080
                // with no padding and a margin of 30 draws from x 30 to 1050.
                c.drawRect(parent.getPaddingLeft() + mMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - mMargin, top + mDividerHeight, mPaint);
            } else {
                // Mirrors the vertical case: starts past the right margin and spans the inner
                // height less mMargin at top and bottom.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + mMargin,
                        left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom() - mMargin, mPaint);
            }
        }
    }
}
