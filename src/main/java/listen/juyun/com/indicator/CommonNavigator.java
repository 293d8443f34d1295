/*
 * A row of pager titles plus one indicator, rebuilt from a CommonNavigatorAdapter whenever the
 * navigator is attached to a MagicIndicator or told that its data changed. Pager events come in
 * through onPageScrolled, onPageSelected and onPageScrollStateChanged; the navigator passes them
 * to the indicator and turns scroll offsets into enter and leave fractions for each title. After
 * every layout it collects each title's position into PositionData for the indicator. Outside
 * adjust mode it also scrolls the row so the selected title stays at the pivot. Adjust mode and
 * indicator order take effect only at the next rebuild.
 */
package listen.juyun.com.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator that lays the adapter's titles in a row with the indicator over or under them.
 * In adjust mode the titles share the width by weight; otherwise they keep their own width and
 * the row scrolls so the selected title sits at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    /**
     * Can be set before or after attaching; with no adapter the row is built empty.
     */
    private CommonNavigatorAdapter mAdapter;
    /**
     * Null in adjust mode, where the row does not scroll; every scrolling step checks for null.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /**
     * Titles in adapter order; an index in this list is the page index used by every callback.
     */
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    /**
     * Rebuilt on every layout and empty between init and the next layout, so row scrolling is
     * skipped until positions exist.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();

    private boolean mAdjustMode;
    private boolean mSmoothScroll = true;
    private float mScrollPivotX = 0.5f;
    private boolean mIndicatorOnTop;
    private boolean mSkimOver;

    private int mCurrentIndex;
    /**
     * The last state the pager reported; onLayout and onPageSelected move the row only while it is
     * idle.
     */
    private int mScrollState = ScrollState.SCROLL_STATE_IDLE;
    /** The running scroll goes to a page more than one step away from the last one. */
    private boolean mJumping;
    /**
     * The previous position plus offset, compared with the new one to tell which way the scroll
     * goes.
     */
    private float mLastPositionSum;
    /** How far each title has entered the selected look: 1 selected, 0 normal. */
    private float[] mEnterFractions = new float[0];

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // Before attachment the container is null, and init waits for onAttachToMagicIndicator.
        if (mTitleContainer != null) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        // Read only by init, so set it before attaching or call notifyDataSetChanged afterwards.
        mAdjustMode = adjustMode;
    }

    /**
     * Whether the row scrolls smoothly to a title selected while the pager is idle.
     */
    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    /**
     * Where in the visible width (0 left .. 1 right) the selected title's centre is kept.
     */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * True draws the indicator over the titles, false under them.
     */
    public void setIndicatorOnTop(boolean indicatorOnTop) {
        // Also read only by init.
        mIndicatorOnTop = indicatorOnTop;
    }

    /**
     * True lets the titles passed over during a jump to a far page light up in turn; false
     * switches straight from the old title to the new one.
     */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    /**
     * The row holding the titles; null until the navigator is set on a MagicIndicator.
     */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    private void init() {
        // Everything is rebuilt from scratch, dropping the old title and indicator views.
        removeAllViews();
        Context context = getContext();
        mTitleContainer = new LinearLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        // A FrameLayout draws its children in the order they were added, so the layer added second
        // draws over the first.
        if (mIndicatorOnTop) {
            content.addView(mTitleContainer, matchParent());
            content.addView(indicatorContainer, matchParent());
        } else {
            content.addView(indicatorContainer, matchParent());
            content.addView(mTitleContainer, matchParent());
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, matchParent());
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the visible width when the titles are narrower
            // than it.
            mScrollView.setFillViewport(true);
            // A wrap-content width lets the row grow wider than the screen, so it can scroll.
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, matchParent());
        }

        mTitles.clear();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            // A title that is not a View is still kept in mTitles and receives callbacks, but
            // takes no space.
            if (title instanceof View) {
                // In adjust mode a width of 0 plus the adapter's weight shares out the width:
                // weights 1, 1 and 2 give a quarter, a quarter and a half.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(context, i))
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, matchParent());
        }

        mEnterFractions = new float[count];
        // Keeps the current index inside a shorter list: going from 5 titles to 3 moves index 4 to
        // 2, and an empty list gives 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        // The old positions no longer match the new views; the next onLayout fills the list again.
        mPositionDataList = new ArrayList<>();
        applySelection();
        // Places the indicator on the current page with no offset, so after a rebuild it does not
        // start from an old position.
        if (mIndicator != null && count > 0) {
            mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // Positions are read after super.onLayout has placed the children, so getLeft and getRight
        // are current; a title that is not a View gets an entry with zero edges, which keeps list
        // indices equal to page indices.
        List<PositionData> list = new ArrayList<>();
        for (IPagerTitleView title : mTitles) {
            PositionData data = new PositionData();
            if (title instanceof View) {
                View v = (View) title;
                data.mLeft = v.getLeft();
                data.mRight = v.getRight();
                // Measurable titles report their text bounds, so an indicator can span just the
                // text; other titles use their full edges.
                if (title instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) title;
                    data.mContentLeft = measurable.getContentLeft();
                    data.mContentRight = measurable.getContentRight();
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentRight = data.mRight;
                }
            }
            list.add(data);
        }
        mPositionDataList = list;
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(list);
        }
        // While the pager moves, onPageScrolled drives the row; when idle, the row jumps to the
        // current title without animation.
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE) {
            scrollToTitle(mCurrentIndex, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            // The indicator gets every scroll step, even when there are no titles.
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float positionSum = position + positionOffset;
        // Works out the direction: after a sum of 1.2, position 1 with offset 0.4 gives 1.4, so
        // leftToRight is true.
        boolean leftToRight = positionSum >= mLastPositionSum;
        mLastPositionSum = positionSum;
        // During a settling jump of more than one page without skim-over, the pages in between are
        // not lit; onPageSelected has already applied the final selection.
        if (mSkimOver || !(mJumping && mScrollState == ScrollState.SCROLL_STATE_SETTLING)) {
            for (int i = 0; i < count; i++) {
                // Only the two pages on either side of the scroll are lit: position 2 with offset
                // 0.3 gives title 2 a fraction of 0.7, title 3 a fraction of 0.3, and every other
                // title 0.
                float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                dispatchFraction(i, fraction, leftToRight);
            }
        }
        // Only while the pager moves and positions exist; the idle case goes through
        // scrollToTitle.
        if (mScrollView != null && mScrollState != ScrollState.SCROLL_STATE_IDLE
                && !mPositionDataList.isEmpty()) {
            int last = mPositionDataList.size() - 1;
            // Both indices are clamped, so position + 1 on the last page reuses the last title.
            float from = scrollTarget(Math.max(0, Math.min(position, last)));
            float to = scrollTarget(Math.max(0, Math.min(position + 1, last)));
            // Interpolates between the two scroll targets: targets of 100 and 300 at an offset of
            // 0.25 scroll to 150.
            mScrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int lastIndex = mCurrentIndex;
        mCurrentIndex = position;
        // A jump is any move of more than one page, such as from page 0 to page 3.
        mJumping = Math.abs(position - lastIndex) > 1;
        // An idle selection, such as a tap with no scroll, and a jump without skim-over set the
        // titles at once; otherwise the scroll fractions carry the change.
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE || (mJumping && !mSkimOver)) {
            applySelection();
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // If the pager is already scrolling, the row follows through onPageScrolled instead.
        if (mScrollState == ScrollState.SCROLL_STATE_IDLE) {
            scrollToTitle(position, mSmoothScroll);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        // At rest every title is forced into its settled look, clearing any fraction left part
        // way, and the jump ends.
        if (state == ScrollState.SCROLL_STATE_IDLE) {
            mJumping = false;
            applySelection();
        }
    }

    /**
     * Puts every title in its settled look: the current one selected, the others not.
     */
    private void applySelection() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) {
                // Resetting the stored fractions gives later dispatchFraction calls the settled
                // values to compare against.
                mEnterFractions[i] = 1;
                mTitles.get(i).onSelected(i, count);
            } else {
                mEnterFractions[i] = 0;
                mTitles.get(i).onDeselected(i, count);
            }
        }
    }

    private void dispatchFraction(int index, float fraction, boolean leftToRight) {
        float old = mEnterFractions[index];
        // An unchanged fraction sends nothing, so titles far from the scroll get no repeated
        // calls.
        if (old == fraction) {
            return;
        }
        mEnterFractions[index] = fraction;
        // A rising fraction is reported as an enter with the new fraction, and a falling one as a
        // leave with 1 minus it: going from 1 to 0.7 reports a leave of 0.3.
        if (fraction > old) {
            mTitles.get(index).onEnter(index, mTitles.size(), fraction, leftToRight);
        } else {
            mTitles.get(index).onLeave(index, mTitles.size(), 1 - fraction, leftToRight);
        }
    }

    private float scrollTarget(int index) {
        // The scroll offset that puts the title's centre at the pivot: a centre of 500, a visible
        // width of 400 and a pivot of 0.5 give 300.
        return mPositionDataList.get(index).horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
    }

    private void scrollToTitle(int index, boolean smooth) {
        // Nothing to scroll in adjust mode or before positions are known.
        if (mScrollView == null || index < 0 || index >= mPositionDataList.size()) {
            return;
        }
        int x = (int) scrollTarget(index);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
