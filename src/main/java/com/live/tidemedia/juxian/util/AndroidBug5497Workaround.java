/*
 * Listens to every global layout of the activity's first content child and sizes that child to the
 * visible frame's bottom while the keyboard covers over a quarter of the window, and back to
 * MATCH_PARENT otherwise. The instance lives on only through the listener it registers.
 * assistActivity must run after setContentView, so that the child exists.
 */
package com.live.tidemedia.juxian.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent status bar, adjustResize does not shrink the content for the keyboard: this
 * sizes the activity's content to the window's visible height after each layout.
 */
public class AndroidBug5497Workaround {
    private final View content;
    /**
     * The visible bottom last applied. An unchanged value skips the resize, which keeps the
     * requestLayout below from causing endless layout passes.
     */
    private int lastHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visible = r.bottom;
        int full = content.getRootView().getHeight();
        if (visible <= 0 || visible == lastHeight) {
            return;
        }
        // For example, with a 1920 px root and a visible bottom of 1100, 820 px is covered, which
        // is more than 480, so the height becomes 1100. With a bottom of 1850, only 70 px is
        // covered, so the height goes back to MATCH_PARENT.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The keyboard is up when a quarter of the window is covered; else the content fills it.
        params.height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        lastHeight = visible;
    }
}
