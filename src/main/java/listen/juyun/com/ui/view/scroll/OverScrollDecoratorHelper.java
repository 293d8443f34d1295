/*
 * Installs a touch listener that leaves normal scrolling to the ScrollView. Once a pull goes past
 * either end, the listener moves the content child by translationY instead. Each call creates its
 * own listener, so the last finger position is kept per ScrollView. Returning false passes an
 * event on to the ScrollView; returning true keeps it.
 */
package listen.juyun.com.ui.view.scroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Gives a ScrollView an elastic end: pulled past its top or bottom, its content follows the
 * finger at half speed and springs back on release.
 */
public class OverScrollDecoratorHelper {
    private static final float DRAG_RATIO = 0.5f;
    private static final long SPRING_BACK_MS = 200;

    public static void setUpOverScroll(final ScrollView scrollView) {
        // The platform edge glow is switched off so the stretch is the only effect at the ends.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // NaN means there is no position yet, as after a release or for a move that arrived
            // without a down.
            private float mLastY = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = scrollView.getChildAt(0);
                if (content == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastY = event.getY();
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        if (Float.isNaN(mLastY)) {
                            mLastY = event.getY();
                            return false;
                        }
                        float dy = event.getY() - mLastY;
                        mLastY = event.getY();
                        float offset = content.getTranslationY();
                        boolean pullDownAtTop = dy > 0 && !scrollView.canScrollVertically(-1);
                        boolean pullUpAtBottom = dy < 0 && !scrollView.canScrollVertically(1);
                        // When the content is not stretched and the pull is not past an end, the
                        // ScrollView scrolls as usual.
                        if (offset == 0 && !pullDownAtTop && !pullUpAtBottom) {
                            return false;
                        }
                        // Moves the content by half the finger travel, so a 40px pull moves it
                        // 20px.
                        float next = offset + dy * DRAG_RATIO;
                        // Coming back past the rest position ends the stretch; scrolling resumes.
                        if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) {
                            // From an offset of 10, a move of -30 would give -5, so the content
                            // stops at 0 instead of stretching the other end.
                            next = 0;
                        }
                        content.setTranslationY(next);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mLastY = Float.NaN;
                        if (content.getTranslationY() != 0) {
                            // The event is kept while springing back, so the ScrollView does not
                            // also react to this release.
                            content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
