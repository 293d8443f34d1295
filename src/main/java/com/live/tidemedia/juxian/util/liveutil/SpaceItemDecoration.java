/*
 * Gives every item the same half-spacing on each side, so two neighbours together are separated by
 * about the full horizontal or vertical value.
 */
package com.live.tidemedia.juxian.util.liveutil;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the items of a grid: horizontal on the left and right, vertical on top and bottom.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: with horizontal 15, each side gets 7, so neighbours end up 14 apart.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
