/*
 * Turns a long enough pull at the top into one refresh call, and an idle stop at the end into one
 * load call. The refreshing and loading flags block repeat calls until the screen reports it is
 * done. The header and footer rows show the state and can never be selected.
 */
package com.live.tidemedia.juxian.customListview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.live.tidemedia.juxian.R;

/**
 * A list that is pulled down at its top to refresh and loads more when scrolled to its end; the
 * screen ends each with reflashComplete and loadCompleted.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView header;
    private final TextView footer;
    /**
     * 60 dp in pixels. It is the pull that arms a refresh and, divided by 4, the padding of the
     * edge texts: at density 3 that is 180 px with 45 px padding.
     */
    private final int pullDistance;
    private RLoadListener refreshListener;
    private ILoadListener loadListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int lastVisible;
    private int totalItems;

    public interface RLoadListener {
        void onRefresh();
    }

    public interface ILoadListener {
        void onLoad();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // Added in the constructor, before any adapter, because older Android versions refuse
        // header and footer views after setAdapter.
        header = addEdge(true);
        footer = addEdge(false);
        footer.setText(R.string.base_loading);
        // The list is its own scroll listener; setting another one would replace it and stop
        // loading more.
        setOnScrollListener(this);
    }

    private TextView addEdge(boolean top) {
        LinearLayout box = new LinearLayout(getContext());
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = pullDistance / 4;
        text.setPadding(0, pad, 0, pad);
        text.setVisibility(GONE);
        box.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (top) {
            addHeaderView(box, null, false);
        } else {
            addFooterView(box, null, false);
        }
        return text;
    }

    public void setReflashInterface(RLoadListener listener) {
        refreshListener = listener;
    }

    public void setInterface(ILoadListener listener) {
        loadListener = listener;
    }

    public void reflashComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void loadCompleted() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These counts include the header and footer rows.
        lastVisible = firstVisibleItem + visibleItemCount;
        totalItems = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // True when the last row, the footer, is on screen: 20 items plus two edge rows, with
        // first 14 and 8 visible, gives 22 of 22.
        if (scrollState == SCROLL_STATE_IDLE && lastVisible == totalItems && !loading && loadListener != null) {
            loading = true;
            footer.setVisibility(VISIBLE);
            loadListener.onLoad();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Position 0 is the header row, so this holds only at the very top; the pull is
                // measured from where the finger went down.
                if (!refreshing && getFirstVisiblePosition() == 0 && ev.getY() - downY > pullDistance) {
                    header.setText(R.string.jx_release_to_refresh);
                    header.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release starts a refresh only if the pull had already shown the header.
                if (!refreshing && header.getVisibility() == VISIBLE) {
                    refreshing = true;
                    header.setText(R.string.jx_refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
