/*
 * Wraps an activity's content in a frame that can slide it right under the finger. bindActivity
 * must run before any of this has effect: it moves the decor view's first child into this layout
 * and puts this layout into the decor. Touches are taken over only for a rightward, sideways move
 * whose down began within mEdgeSize of the left edge. From then on onTouchEvent moves the content,
 * and the release either slides it out and finishes the activity or returns it to rest.
 */
package listen.juyun.com.ui.view.slideback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import listen.juyun.com.ui.view.SideDragDetector;

/**
 * Swipe-back for an activity: a drag to the right that starts at the left edge moves the whole
 * screen with the finger; let go past a third of the width and the activity finishes, otherwise
 * the screen springs back.
 */
public class SlidingLayout extends FrameLayout {
    private static final long SETTLE_MS = 200;

    private final SideDragDetector mDrag;
    /**
     * Width of the grab zone: 30dp in pixels, which is 60 at density 2.
     */
    private final int mEdgeSize;
    private Activity mActivity;
    private View mContentView;
    private boolean mDragging;

    public SlidingLayout(Context context) {
        super(context);
        mDrag = new SideDragDetector(context);
        mEdgeSize = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the activity's window content into this layout.
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContentView = decor.getChildAt(0);
        // Removed before being added here, because a view may have only one parent.
        decor.removeView(mContentView);
        addView(mContentView);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag.onDown(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once these conditions hold, the rest of the gesture is taken from the children
                // and delivered to onTouchEvent.
                if (mDrag.getDownX() < mEdgeSize && mDrag.dx(ev) > 0 && mDrag.isSideways(ev)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when no child took the down and it began at the edge.
                // The down position comes from onInterceptTouchEvent, which saw this down first.
                return mDrag.getDownX() < mEdgeSize;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mDrag.getDownX() < mEdgeSize && mDrag.dx(ev) > 0 && mDrag.isSideways(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Follows the finger from the down point but never moves left of the rest
                    // position.
                    mContentView.setTranslationX(Math.max(0, mDrag.dx(ev)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The threshold is a third of the width: on a 1080px-wide layout, a release
                    // past 360 closes the activity.
                    if (mContentView.getTranslationX() > getWidth() / 3f) {
                        mContentView.animate().translationX(getWidth()).setDuration(SETTLE_MS)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        mActivity.finish();
                                        // No window animation is used, because the screen has
                                        // already slid away.
                                        mActivity.overridePendingTransition(0, 0);
                                    }
                                }).start();
                    } else {
                        // A listener set on the view's animator stays for later animations, so it
                        // is cleared here to keep the spring-back from finishing the activity.
                        mContentView.animate().translationX(0).setDuration(SETTLE_MS).setListener(null).start();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
