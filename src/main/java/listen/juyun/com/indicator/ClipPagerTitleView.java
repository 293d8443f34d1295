/*
 * Pager title view that paints its text twice: first in the text colour, then in the clip colour
 * inside a clip rectangle. The navigator's selection and scroll callbacks set which edge the
 * rectangle grows from and how much of the width it covers, and onDraw turns those two values into
 * the rectangle. The view also reports its text bounds, so an indicator can span just the text.
 */
package listen.juyun.com.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Title drawn in the text colour with a window of the clip colour over it; the window slides in
 * from the side the scroll comes from, so the colour seems to pass from title to title.
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    /**
     * The side the clip rectangle is anchored to; selection callbacks keep whichever side the last
     * scroll used.
     */
    private boolean mClipFromLeft = true;
    /**
     * Fraction of the view width covered by the clip colour, from 0 to 1.
     */
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        // Text size of 16sp and horizontal padding of 10dp, converted to pixels with the display
        // metrics.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        // Null becomes an empty string, so measuring and drawing never see null.
        mText = text == null ? "" : text;
        // The text width sets the measured width, so new text needs a layout as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    private int textWidth() {
        return (int) mPaint.measureText(mText);
    }

    private int textHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Full font height from top to bottom, so the measured height fits any glyph.
        return (int) (metrics.bottom - metrics.top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = textWidth() + getPaddingLeft() + getPaddingRight();
        int height = textHeight() + getPaddingTop() + getPaddingBottom();
        // resolveSize honours an exact or at-most size from the parent and otherwise uses the text
        // size plus padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the text across the view: a width of 100 with text 60 wide puts the text at
        // x=20.
        float x = (getWidth() - textWidth()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Places the baseline so the middle of the glyphs sits at the view's middle; ascent is
        // negative, so subtracting half of ascent plus descent moves the baseline down.
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        // save and restore limit the clip to the second drawing only.
        canvas.save();
        if (mClipFromLeft) {
            // Anchored left: a percent of 0.3 on a width of 100 clips x from 0 to 30.
            canvas.clipRect(0, 0, getWidth() * mClipPercent, getHeight());
        } else {
            // Anchored right: a percent of 0.3 on a width of 100 clips x from 70 to 100.
            canvas.clipRect(getWidth() * (1 - mClipPercent), 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    private void clip(boolean fromLeft, float percent) {
        mClipFromLeft = fromLeft;
        mClipPercent = percent;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Selection covers the whole title and keeps the current anchor side.
        clip(mClipFromLeft, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clip(mClipFromLeft, 0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Scrolling to the right, the colour enters this title through its left edge.
        clip(leftToRight, enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Scrolling to the right, the colour leaves this title through its right edge.
        clip(!leftToRight, 1 - leavePercent);
    }

    @Override
    public int getContentLeft() {
        // The text's span, centred in the view the same way onDraw centres it, and offset by the
        // view's position in its parent.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - textHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + textHeight() / 2;
    }
}
