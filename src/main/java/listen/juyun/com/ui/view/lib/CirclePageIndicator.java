/*
 * Draws one dim dot per page of the attached ViewPager and a white dot that slides between them as
 * the pager scrolls. setViewPager registers this view as the pager's page-change listener. The
 * pager's callbacks then update mCurrentPage and mPageOffset, which onDraw reads. Every callback
 * is also passed on to the optional listener set with setOnPageChangeListener. The page count is
 * read from the pager's adapter at each measure and draw, so with no pager or no adapter nothing
 * is drawn.
 */
package listen.juyun.com.ui.view.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager, with a filled dot that follows the scroll.
 * It listens to the pager itself and passes the pager's events on to its own listener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels is 3dp times the screen density, so 6px at density 2. Dots are spaced
     * three radii apart everywhere.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPageOffset;
    /**
     * Tracked so onPageSelected can tell a settled pager from one that is still scrolling.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mPaintPage.setColor(0x88FFFFFF);
        mPaintFill.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        // Attaching the same pager again is ignored, so this view is not registered twice.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        mPageOffset = 0;
        // Layout is requested because the measured width depends on the new pager's page count.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int pageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: radius 6 and 5 pages give 90px plus the horizontal padding. The height is 12
        // plus the vertical padding plus 1, and resolveSize keeps both within the parent's limits.
        int width = (int) (pageCount() * 3 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float spacing = 3 * mRadius;
        // This is the centre of the first dot, with the row centred in the padded width. Width
        // 200, no padding, spacing 18 and 5 dots give 55 + 9 = 64, so the dots sit at 64, 82, 100,
        // 118 and 136.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2f + spacing / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, centerY, mRadius, mPaintPage);
        }
        // Page 1 with offset 0.5 puts the fill at 64 + 1.5 × 18 = 91, halfway between the second
        // and third dots. The modulo keeps a page index beyond the dot count inside the row.
        float fillX = startX + ((mCurrentPage % count) + mPageOffset) * spacing;
        canvas.drawCircle(fillX, centerY, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag or settle is running, onPageScrolled already moves the fill smoothly, so
        // jumping it here would skip ahead. Only a selection made while idle moves the fill at
        // once.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
