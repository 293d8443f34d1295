/*
 * Indicator view that draws one rounded rectangle along the bottom of its area. Each scroll or
 * selection stores a page and an offset; update then works out the rectangle's left and right
 * edges from the two titles' PositionData and the mode, blends the paint colour and redraws.
 * onDraw sets only the vertical span. Position data comes from the navigator after each layout,
 * and until it arrives the line has no width.
 */
package listen.juyun.com.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom that follows the selected title while the pager scrolls. Its start
 * and end edges move with their own interpolators, so the line can stretch as it travels.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Null until setColors is called, and the paint keeps its default colour until then.
     */
    private List<Integer> mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mPositionOffset;
    private int mScrollState = ScrollState.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults of 3dp for the height and 10dp for the width, converted to pixels.
        mLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        mLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        mMode = mode;
        // The mode changes the edges, so the rectangle is worked out again; height and radius only
        // affect drawing, so their setters just redraw.
        update();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        update();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Takes effect at the next scroll step and does not redraw.
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /**
     * One colour, or one per page in turn; between two pages the colour blends.
     */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array, so the list has a fixed size.
        mColors = Arrays.asList(colors);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the vertical span is set here; the horizontal edges come from update.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        update();
    }

    @Override
    public void onPageSelected(int position) {
        // Without a scroll to follow, the line goes straight to the selected title.
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE) {
            mPosition = position;
            mPositionOffset = 0;
            update();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only recorded here; onPageSelected is the one that reads it.
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        update();
    }

    private float lineLeft(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        } else if (mMode == MODE_EXACTLY) {
            // In exact mode, a centre of 200 and a width of 30 give edges at 185 and 215.
            return data.horizontalCenter() - mLineWidth / 2;
        }
        return data.mLeft;
    }

    private float lineRight(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        } else if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() + mLineWidth / 2;
        }
        return data.mRight;
    }

    private void update() {
        if (mColors != null && !mColors.isEmpty()) {
            int size = mColors.size();
            // The colour cycles through the list by page: with three colours, page 4 blends from
            // colour 1 to colour 2, and Math.abs keeps the index non-negative.
            int from = mColors.get(Math.abs(mPosition) % size);
            int to = mColors.get(Math.abs(mPosition + 1) % size);
            mPaint.setColor(ColorTransitionPagerTitleView.blend(from, to, mPositionOffset));
        }
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Clamping makes the last page serve as its own next page, so the line rests there.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(mPosition + 1, last)));
        // Separate fractions for each edge: if the end edge moves faster early in the scroll than
        // the start edge, the right edge leads and the line stretches mid-scroll.
        float startFraction = mStartInterpolator.getInterpolation(mPositionOffset);
        float endFraction = mEndInterpolator.getInterpolation(mPositionOffset);
        // For example, a left edge moving from 0 to 100 with a start fraction of 0.25 lands at 25.
        mLineRect.left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * startFraction;
        mLineRect.right = lineRight(current) + (lineRight(next) - lineRight(current)) * endFraction;
        invalidate();
    }
}
