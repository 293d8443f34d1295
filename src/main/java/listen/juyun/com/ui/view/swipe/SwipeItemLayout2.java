/*
 * Lays the row out at full width, with the buttons lined up past its right edge. It reveals them
 * by scrolling this layout's content left through scrollX, which is kept between 0 and the
 * buttons' total width. Touch handling records the down, starts a drag once mDrag judges the move
 * sideways, follows the finger while dragging, and on release settles open or closed through a
 * short animation. The nested OnSwipeItemTouchListener, added to a RecyclerView, closes open rows
 * when a touch starts elsewhere.
 */
package listen.juyun.com.ui.view.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import listen.juyun.com.ui.view.SideDragDetector;

/**
 * List row with buttons hidden at its right: the first child is the row, the others are the
 * buttons, laid in a line after it. Swiping the row left slides the buttons in; let go past
 * half their width and the row stays open, otherwise it closes.
 */
public class SwipeItemLayout2 extends ViewGroup {
    private static final long SETTLE_MS = 200;

    private final SideDragDetector mDrag;
    private float mLastX;
    private boolean mDragging;
    /**
     * The running settle animation, kept so that a new one can cancel it.
     */
    private ValueAnimator mAnimator;

    public SwipeItemLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrag = new SideDragDetector(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The row is measured with the parent's constraints and alone decides this layout's size.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A button with a fixed width gets exactly that width; otherwise it measures at its
            // natural width.
            int menuWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Buttons are stretched to the row's height.
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The row fills the layout, and each button starts where the previous child ended. At
            // width 1000 with two 150px buttons, they sit at 1000 to 1150 and 1150 to 1300,
            // outside the bounds until scrolled in.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + width, height);
            x += width;
        }
    }

    /**
     * The total button width, which is the largest allowed scroll: 300 in the example above.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void onDown(MotionEvent ev) {
        mDrag.onDown(ev);
        mLastX = ev.getX();
    }

    private void startDragIfSideways(MotionEvent ev) {
        if (!mDragging && mDrag.isSideways(ev)) {
            mDragging = true;
            // Keeps the list around the row from treating the gesture as a vertical scroll once
            // the swipe has begun.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                break;
            default:
                break;
        }
        // Taking over a sideways drag sends the rest of the gesture to onTouchEvent instead of the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (mDragging) {
                    // Moving the finger left raises the scroll: at scrollX 40, a move from 300 to
                    // 280 gives 60, which is then clamped between 0 and menuWidth.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                }
                // Updated on every move, dragging or not, so a drag starts from the latest point
                // without a jump.
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With 300px of buttons, a drag released at 160 opens fully to 300, while one
                // released at 120 closes. A release without dragging always closes.
                if (mDragging || getScrollX() != 0) {
                    // A tap on an open row closes it.
                    smoothScrollTo(mDragging && getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothScrollTo(int x) {
        // Any running settle is cancelled first, so two animations never fight over scrollX.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.setDuration(SETTLE_MS);
        mAnimator.start();
    }

    public void close() {
        // Closes with the same animation used on release.
        smoothScrollTo(0);
    }

    /**
     * Closes any open row of a RecyclerView when a touch starts on another row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Runs on every down before the rows see it, so a touch on one row closes any other
            // open row, and a touch on empty space closes them all. Returning false leaves the
            // touch to the list and the row.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched) {
                        closeIn(child);
                    }
                }
            }
            return false;
        }

        /**
         * Searches down through nested groups, because a swipe row may sit inside the list's item
         * view. It stops at the first SwipeItemLayout2 on each branch.
         */
        private static void closeIn(View view) {
            if (view instanceof SwipeItemLayout2) {
                SwipeItemLayout2 item = (SwipeItemLayout2) view;
                if (item.getScrollX() != 0) {
                    item.close();
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    closeIn(group.getChildAt(i));
                }
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
