/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout and draws the underline
 * and the moving bar itself in onDraw. setViewPager must come after the pager has its adapter. It
 * adds a page listener whose scroll callback stores the page and offset that onDraw interpolates
 * between. Its selection callback recolours the tabs and may take away a dot. The style setters
 * store a value, then either redraw (bar and line) or restyle every tab through updateTabs.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.tidemedia.juxian.R;

/**
 * The tabs of a ViewPager's pages, by their titles: the page shown has its title coloured and a bar
 * under it that follows the swipe, over a thin line under all tabs. A tab can carry a dot (new
 * messages), taken away when its page is reached if so set.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * This is the left page of the current scroll, set by onPageScrolled; together with
     * currentOffset (0 up to below 1) it places the bar.
     */
    private int current;
    private float currentOffset;
    /**
     * This starts at 0, as does underlineHeight, so neither rect shows until its height is set.
     */
    private float indicatorHeight;
    private int indicatorColor;
    private boolean indicatorFollowsText = true;
    private boolean clearDotOnPage;
    private int textSize;
    private int textColor;
    private int selectedTextColor;
    private float underlineHeight;
    private int underlineColor;
    private int tabBackground;
    private boolean shouldExpand;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport keeps the tab row at least as wide as the strip, which the equal weights
        // of shouldExpand need.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this line no underline or bar would be
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Every colour starts from this one resource, so until the setters run, the selected tab
        // and the bar look like the rest.
        textColor = getResources().getColor(R.color.jx_head_text);
        selectedTextColor = textColor;
        indicatorColor = textColor;
        underlineColor = textColor;
        // 14sp is converted to pixels because updateTabs applies textSize in pixel units.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                current = position;
                currentOffset = positionOffset;
                // Only a redraw happens here; the tab colours change in onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                if (clearDotOnPage) {
                    setMsgToast(position, false);
                }
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs are rebuilt from the adapter, which must be set by now because getAdapter() is
        // dereferenced.
        tabs.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // This is 16dp of padding on each side, equal on both so the title stays centred for
            // span().
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the page fires onPageSelected, which then restyles the tabs.
                    pager.setCurrentItem(page);
                }
            });
            tabs.addView(tab);
        }
        // This places the bar on the current page at once, without waiting for a scroll callback.
        current = pager.getCurrentItem();
        updateTabs();
    }

    /** Shows or takes away the dot of the tab at this index (none there: nothing happens). */
    public void setMsgToast(int index, boolean show) {
        // Indexes out of range are ignored, for example before setViewPager has made any tabs.
        if (index < 0 || index >= tabs.getChildCount()) {
            return;
        }
        ((TextView) tabs.getChildAt(index)).setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? R.drawable.jx_msg_dot : 0, 0);
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /** Whether the bar is as wide as the title (true) or as the whole tab. */
    public void setIndicatorinFollowerTv(boolean followsText) {
        indicatorFollowsText = followsText;
        invalidate();
    }

    /** Whether reaching a page takes its tab's dot away. */
    public void setMsgToastPager(boolean clear) {
        clearDotOnPage = clear;
    }

    public void setTextSize(int px) {
        textSize = px;
        updateTabs();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        updateTabs();
    }

    public void setUnderlineHeight(float height) {
        underlineHeight = height;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = getResources().getColor(resId);
        invalidate();
    }

    /** The background of each tab; 0 for none. */
    public void setTabBackground(int resId) {
        tabBackground = resId;
        updateTabs();
    }

    /** Whether the tabs share the whole width equally. */
    public void setShouldExpand(boolean expand) {
        shouldExpand = expand;
        updateTabs();
    }

    private void updateTabs() {
        // This is -1 before a pager is set, so no tab gets the selected colour.
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
            // A resource of 0 clears the background.
            tab.setBackgroundResource(tabBackground);
            // Width 0 with weight 1 splits the row equally; otherwise each tab is as wide as its
            // title and padding.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole tab row and is drawn first, so the bar paints over it.
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        // With no tabs, or a stored page past the tab count, only the underline is drawn.
        if (tabs.getChildCount() == 0 || current >= tabs.getChildCount()) {
            return;
        }
        float[] from = span((TextView) tabs.getChildAt(current));
        // Between pages, both ends move linearly toward the next tab. For example, spans of
        // 100–200 and 200–320 at offset 0.5 give 150–260.
        if (currentOffset > 0 && current + 1 < tabs.getChildCount()) {
            float[] to = span((TextView) tabs.getChildAt(current + 1));
            from[0] += (to[0] - from[0]) * currentOffset;
            from[1] += (to[1] - from[1]) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(from[0], height - indicatorHeight, from[1], height, paint);
    }

    /** Left and right of the bar under this tab. */
    private float[] span(TextView tab) {
        if (!indicatorFollowsText) {
            return new float[]{tab.getLeft(), tab.getRight()};
        }
        // The title is measured with the tab's own paint, so a text size change is followed. A tab
        // at 100–300 with an 80 px title gives 160–240.
        float text = tab.getPaint().measureText(String.valueOf(tab.getText()));
        float middle = (tab.getLeft() + tab.getRight()) / 2f;
        return new float[]{middle - text / 2, middle + text / 2};
    }
}
