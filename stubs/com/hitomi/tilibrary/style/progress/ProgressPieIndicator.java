// Replacement for the Transferee image viewer (not served): a spinning circle on each page until its image has loaded.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

/**
 * Shows an indeterminate spinner per page until onFinish, unlike Transferee's pie, which fills
 * with the load percentage.
 */
public class ProgressPieIndicator implements IProgressIndicator {
    private final SparseArray<ProgressBar> bars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        bar.setIndeterminate(true);
        page.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bars.put(position, bar);
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
            bars.remove(position);
        }
    }
}
