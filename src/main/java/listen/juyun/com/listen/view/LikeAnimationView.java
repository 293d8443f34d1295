/*
 * Draws a heart-shaped path and switches it between a grey outline and a filled red shape. The
 * path is rebuilt whenever the size changes, and onDraw picks the paint style and colour from the
 * liked flag on every draw. start, end and cancel all go through show, which stops any running
 * scale animation before setting the flag; start then adds a pop from half size that overshoots
 * before settling at full size.
 */
package listen.juyun.com.listen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Heart for the collect button: an outline when not collected, filled red when collected.
 * start() fills it with a small pop, end() fills it at once, cancel() empties it.
 */
public class LikeAnimationView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private boolean mLiked;

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke of 2 dp, converted to pixels by the screen density; it only shows while the
        // outline is drawn.
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float centerX = left + width / 2;
        mHeart.reset();
        // The tip sits at 90% of the inner height. For a 100 by 100 view without padding it is at
        // (50, 90), and the two curves meet at the top notch (50, 25). The control points lie
        // outside the padding box so that the lobes bulge outward.
        mHeart.moveTo(centerX, top + height * 0.9f);
        mHeart.cubicTo(left - width * 0.1f, top + height * 0.5f, left + width * 0.15f, top - height * 0.1f,
                centerX, top + height * 0.25f);
        mHeart.cubicTo(left + width * 0.85f, top - height * 0.1f, left + width * 1.1f, top + height * 0.5f,
                centerX, top + height * 0.9f);
        mHeart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLiked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#f66467"));
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
        }
        canvas.drawPath(mHeart, mPaint);
    }

    private void show(boolean liked) {
        // Cancelling and resetting the scale keeps an end or cancel during the pop from leaving
        // the heart half-sized.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        mLiked = liked;
        invalidate();
    }

    public void start() {
        show(true);
        setScaleX(0.5f);
        setScaleY(0.5f);
        // Overshoot tension 3 over 300 ms: the heart grows from 0.5 past 1, then settles back at
        // 1.
        animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator(3f)).setDuration(300).start();
    }

    public void end() {
        show(true);
    }

    public void cancel() {
        show(false);
    }
}
