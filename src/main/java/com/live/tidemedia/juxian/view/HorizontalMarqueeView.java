/*
 * Slides one single-line text across a FrameLayout with a repeating TranslateAnimation. Set the
 * text and the duration first, then call startAndTextAnim. The animation reads the view's width
 * and the text's width when it is built, so a later text or duration change only takes effect at
 * the next start. onMeasure lets the text measure without limit, so a long line is never cut to
 * this view's width.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A line of text that runs from the right edge out to the left, over and over.
 */
public class HorizontalMarqueeView extends FrameLayout {
    private final TextView text;
    /** Seconds of one run. */
    private int animDuration = 10;

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setSingleLine();
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setMarqueeTv(String content) {
        text.setText(content);
    }

    public void setAnimDuration(int seconds) {
        animDuration = seconds;
    }

    public void startAndTextAnim() {
        post(new Runnable() {
            @Override
            public void run() {
                // This is posted so it runs after layout, when getWidth() and the text width are
                // no longer 0. The run goes from just past the right edge to the point where the
                // text's right end has left the left edge. For example, a width of 300 and a text
                // of 500 give a travel of 800 px per run.
                TranslateAnimation run = new TranslateAnimation(getWidth(), -text.getWidth(), 0, 0);
                // This converts seconds to milliseconds; the long literal keeps the product from
                // overflowing an int.
                run.setDuration(animDuration * 1000L);
                run.setRepeatCount(Animation.INFINITE);
                run.setInterpolator(new LinearInterpolator());
                text.startAnimation(run);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text keeps its whole width even when it is wider than this view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // UNSPECIFIED in both directions lets the TextView report its full width and height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        text.measure(unspecified, unspecified);
    }
}
