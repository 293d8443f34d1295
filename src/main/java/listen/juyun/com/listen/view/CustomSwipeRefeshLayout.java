/*
 * Refresh layout that stops intercepting a gesture once mDrag reports a move as sideways, leaving
 * the rest of it to the child.
 */
package listen.juyun.com.listen.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import listen.juyun.com.ui.view.SideDragDetector;

/**
 * Pull-to-refresh that leaves sideways drags to its children, so a banner pager inside it can
 * be swiped without starting a refresh.
 */
public class CustomSwipeRefeshLayout extends SwipeRefreshLayout {
    private final SideDragDetector mDrag;
    /**
     * True from the first sideways move until the gesture ends, so a drag that later turns
     * vertical still stays with the child.
     */
    private boolean mHorizontalDrag;

    public CustomSwipeRefeshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrag = new SideDragDetector(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture records its start and clears the flag; the down event still
                // reaches the parent class so a vertical pull can begin.
                mDrag.onDown(ev);
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag || mDrag.isSideways(ev)) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                mHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
