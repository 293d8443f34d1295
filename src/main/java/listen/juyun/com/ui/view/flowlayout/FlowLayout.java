/*
 * Measuring and layout share one walk, placeChildren. onMeasure first measures each visible child
 * with its margins, then runs the walk without placing anything to learn the widest line and the
 * total height. onLayout runs the walk again with the final width and places each child. The
 * LayoutParams overrides make every child carry MarginLayoutParams, which the walk casts to.
 */
package listen.juyun.com.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right, starting a new line when the next child does not fit.
 * Children's margins are kept.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // No width is counted as used, so each child may take up to a whole line.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // An unspecified width means no wrapping: every child goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int[] size = placeChildren(maxLineWidth, false);
        // An exact width is taken as given. Otherwise the width is the widest line plus padding,
        // capped at the offered size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : size[0] + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize fits the content height to the height spec; 300 px of content under AT_MOST
        // 200 gives 200.
        setMeasuredDimension(width, resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width from layout, which can differ from the width the measuring pass
        // wrapped with.
        placeChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the children line by line; lays them out when layout is true.
     *
     * @return the widest line and the total height
     */
    private int[] placeChildren(int maxLineWidth, boolean layout) {
        int widest = 0;
        int top = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the line already holds something, so a child wider than the
            // line still gets a line of its own. With maxLineWidth 300, children of 120, 120 and
            // 100 (margins included) make a line of 240, and the third starts a new line because
            // 340 > 300.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            if (layout) {
                // Margins shift the child inside its slot, and the child's frame is its measured
                // size, not the whole slot.
                int left = getPaddingLeft() + lineWidth + lp.leftMargin;
                int childTop = getPaddingTop() + top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line never reaches the wrap branch, so it is folded in here. In the example
        // above, the widest line is max(240, 100) = 240, and the height is the first line's height
        // plus the second's.
        return new int[]{Math.max(widest, lineWidth), top + lineHeight};
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams), so the cast in placeChildren always holds.
        return p instanceof MarginLayoutParams;
    }
}
