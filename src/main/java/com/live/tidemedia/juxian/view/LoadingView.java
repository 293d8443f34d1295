/*
 * A covering overlay with three states, hidden at first: loading() shows only the spinner,
 * loadFailed() shows only the error text, and loadSuccess() hides the whole overlay. A tap on the
 * error text goes to the listener from setOnFailedClickListener, and the caller decides what
 * loading again means. Both children are switched in each visible state, so the spinner and the
 * message never show together.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.tidemedia.juxian.R;

/**
 * Covers the room while its activity loads; on failure it says so and loads again when tapped.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView failed;
    private Faillistener failListener;

    public interface Faillistener {
        void onFailClick();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failed = new TextView(context);
        failed.setText(R.string.base_load_error);
        failed.setGravity(Gravity.CENTER);
        // MATCH_PARENT makes the whole overlay the tap target, while the gravity keeps the text
        // centred.
        addView(failed, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        failed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (failListener != null) {
                    failListener.onFailClick();
                }
            }
        });
        // The overlay stays hidden until loading() or loadFailed() is called.
        setVisibility(GONE);
    }

    public void loading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        failed.setVisibility(GONE);
    }

    public void loadSuccess() {
        // The children are left as they were; the next loading() or loadFailed() sets both of them
        // again.
        setVisibility(GONE);
    }

    public void loadFailed() {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        failed.setVisibility(VISIBLE);
    }

    public void setOnFailedClickListener(Faillistener listener) {
        failListener = listener;
    }
}
