/*
 * An item decoration that leaves a fixed gap between RecyclerView items, to the right or below
 * each one depending on the layout's scroll direction.
 */
package listen.juyun.com.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels after every item of a list but the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter position is compared with the state's item count, so only the final item
        // gets no gap.
        boolean last = position == state.getItemCount() - 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout that scrolls horizontally gets the gap on the right; a vertical layout, or a
        // missing layout manager, gets it at the bottom.
        boolean horizontal = lm != null && lm.canScrollHorizontally();
        if (!last) {
            if (horizontal) {
                outRect.right = space;
            } else {
                outRect.bottom = space;
            }
        }
    }
}
