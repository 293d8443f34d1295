/*
 * Decides for each touch whether this NestedScrollView may take a gesture away from its children.
 * The down event is shown to the parent class but never intercepted. Moves are refused while
 * scrolling is switched off or while mDrag judges the move sideways. Only the remaining moves
 * reach the parent class's own decision.
 */
package listen.juyun.com.ui.view.nested;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import listen.juyun.com.ui.view.SideDragDetector;

/**
 * NestedScrollView whose own scrolling can be switched off (setNeedScroll(false)) so the lists
 * inside take the drags; sideways drags are always left to the children.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean mNeedScroll = true;
    private final SideDragDetector mDrag;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrag = new SideDragDetector(context);
    }

    public void setNeedScroll(boolean needScroll) {
        mNeedScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag.onDown(ev);
                // Lets NestedScrollView record the down position it needs for later moves, while
                // still returning false so the children receive the gesture.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mNeedScroll || mDrag.isSideways(ev)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
