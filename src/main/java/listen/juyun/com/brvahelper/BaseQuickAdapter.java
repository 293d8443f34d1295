/*
 * Maps a list of items, plus optional header, footer, empty and load-more rows, onto RecyclerView
 * rows, deriving every row count from a few fields instead of storing it. Each change that can add
 * or drop a fixed row first records whether the row existed, then makes the change and sends the
 * matching insert, remove or change notice, which keeps positions in step with getItemCount.
 * Subclasses bind items in convert and register extra layouts with addItemType; the attached
 * RecyclerView is remembered for posting load-more requests.
 */
package listen.juyun.com.brvahelper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.brvahelper.entity.MultiItemEntity;

/**
 * A RecyclerView adapter over a list of items, each bound by {@link #convert}. Rows in order: one
 * header row holding every header view, the items (or the empty view while there are none), one
 * footer row holding every footer view, and the load-more row. While load more is open and at
 * least a page of items is shown, binding the load-more row asks the listener for the next page,
 * once, until the adapter hears how that request ended (new data, complete, failed).
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * Types of the fixed rows; an item type from getItemType equal to one of these would be
     * handled as that fixed row, so item types must avoid all four.
     */
    static final int HEADER_VIEW = 0x10000111;
    static final int LOADING_VIEW = 0x10000222;
    static final int FOOTER_VIEW = 0x10000333;
    static final int EMPTY_VIEW = 0x10000555;

    protected static final int LOAD_MORE_LOADING = 1;
    protected static final int LOAD_MORE_FAIL = 2;
    protected static final int LOAD_MORE_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private SparseIntArray mItemLayouts;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * Defaults to 1, so until openLoadMore sets another size the row shows whenever there is at
     * least one item.
     */
    private int mPageSize = 1;
    private int mLoadMoreState = LOAD_MORE_LOADING;
    /**
     * With LOAD_MORE_END, true drops the row instead of leaving it to show its end text.
     */
    private boolean mLoadMoreEndGone;
    /**
     * True from the moment a request is made until addData, setNewData, openLoadMore or a state
     * change ends it, so a rebound load-more row does not ask the listener twice.
     */
    private boolean mLoadingMore;

    private boolean mAnimationEnable;
    private int mLastAnimatedPosition = -1;

    private RecyclerView mRecyclerView;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Keeps the given list itself, not a copy, so the caller's later edits become the adapter's
     * data, though they reach the screen only after a notify call; null becomes an empty list.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /** Makes the holder of every row; the renamed forks give their own holder class. */
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    // ---- data

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null where there is none (header, footer, past the end). */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data (null empties it) and opens paging again. */
    public void setNewData(List<T> data) {
        // Clears load-more state and the fade mark but keeps page size, enabled flag and listener,
        // so paging restarts with the same settings.
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreState = LOAD_MORE_LOADING;
        mLoadMoreEndGone = false;
        mLoadingMore = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends a page; the load-more request that asked for it has ended. */
    public void addData(List<T> newData) {
        // Read before adding, since reaching a full page can make the row appear: with page size
        // 10, 6 old and 4 new items, there is no row before and one after, so it is inserted.
        boolean hadLoadMore = getLoadMoreViewCount() == 1;
        int oldSize = mData.size();
        // newData must not be null, since addAll throws on a null collection.
        mData.addAll(newData);
        mLoadingMore = false;
        // From an empty list, the empty view's row may turn into item rows, so everything is
        // redrawn instead of a ranged insert.
        if (oldSize == 0) {
            notifyDataSetChanged();
            return;
        }
        // New items follow the header and old items and come before footer and load-more row: with
        // a header and 5 old items they start at 6.
        notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        notifyLoadMoreRow(hadLoadMore);
    }

    // ---- multiple item types

    /** Items are {@link MultiItemEntity}s once a type is added: each type has its own layout. */
    protected void addItemType(int type, int layoutResId) {
        // Made on first use; its existence alone switches the adapter from the single layout to
        // typed items.
        if (mItemLayouts == null) {
            mItemLayouts = new SparseIntArray();
        }
        mItemLayouts.put(type, layoutResId);
    }

    /**
     * Without registered types every item row is type 0; with them each item must be a
     * MultiItemEntity, or the cast throws.
     */
    private int getDefItemViewType(int position) {
        if (mItemLayouts == null) {
            return 0;
        }
        return ((MultiItemEntity) getItem(position)).getItemType();
    }

    private int getLayoutId(int viewType) {
        if (mItemLayouts == null) {
            return mLayoutResId;
        }
        // 0 also means not found, so a type without a layout fails here, naming the type, instead
        // of during inflation.
        int layoutResId = mItemLayouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return layoutResId;
    }

    // ---- header, footer, empty view

    public void addHeaderView(View header) {
        // Only the first header makes a row: later ones go into the same LinearLayout, which lays
        // itself out again, so they need no notice.
        boolean had = getHeaderLayoutCount() == 1;
        if (mHeaderLayout == null) {
            // Built from the first header's context and kept after removeAllHeaderView for the
            // next header.
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (!had) {
            notifyItemInserted(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    /** The row holding the header views, or null while there is none. */
    public LinearLayout getHeaderLayout() {
        return getHeaderLayoutCount() == 0 ? null : mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void addFooterView(View footer) {
        boolean had = getFooterLayoutCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (!had) {
            // Counted after the header row and the data rows: with a header and 3 items the footer
            // row is at 4.
            notifyItemInserted(getFooterPosition());
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        // Other footers share this row, so only removing the last one removes the row.
        if (getFooterLayoutCount() == 0) {
            notifyItemRemoved(getFooterPosition());
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyItemRemoved(getFooterPosition());
    }

    public int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterPosition() {
        return getHeaderLayoutCount() + getDataRowCount();
    }

    /** Shown in place of the items while there are none. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // A full redraw, since adding or dropping the empty view can change both row count and
        // types; null removes it.
        notifyDataSetChanged();
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // ---- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        boolean had = getLoadMoreViewCount() == 1;
        mLoadMoreListener = listener;
        notifyLoadMoreRow(had);
    }

    /** Opens paging: the load-more row shows once at least pageSize items are there. */
    public void openLoadMore(int pageSize) {
        boolean had = getLoadMoreViewCount() == 1;
        // A size of 0 or less shows the row whenever the list is non-empty, since size >= pageSize
        // then always holds.
        mPageSize = pageSize;
        mLoadMoreEnable = true;
        mLoadMoreState = LOAD_MORE_LOADING;
        mLoadMoreEndGone = false;
        mLoadingMore = false;
        notifyLoadMoreRow(had);
    }

    /** There is no more data: the load-more row goes away until new data is set. */
    public void loadComplete() {
        // Also ends any running request; setNewData or openLoadMore brings the row back.
        setLoadMoreState(LOAD_MORE_END, true);
    }

    /** The last request failed: the load-more row says so and a tap on it asks again. */
    public void showLoadMoreFailedView() {
        // endGone stays false, so the row remains to show its fail view and take the tap.
        setLoadMoreState(LOAD_MORE_FAIL, false);
    }

    protected void setLoadMoreEnable(boolean enable) {
        boolean had = getLoadMoreViewCount() == 1;
        mLoadMoreEnable = enable;
        notifyLoadMoreRow(had);
    }

    /** Ends the running request; the end state's row is left out when endGone. */
    protected void setLoadMoreState(int state, boolean endGone) {
        // Clearing mLoadingMore also cancels a posted request that has not yet run, since the
        // Runnable checks it first.
        boolean had = getLoadMoreViewCount() == 1;
        mLoadMoreState = state;
        mLoadMoreEndGone = endGone;
        mLoadingMore = false;
        notifyLoadMoreRow(had);
    }

    private int getLoadMoreViewCount() {
        // Needs a listener, paging enabled, a non-empty list of at least a page, and no end with
        // endGone; so the row never shows beside the empty view.
        boolean shown = mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty()
                && mData.size() >= mPageSize && !(mLoadMoreState == LOAD_MORE_END && mLoadMoreEndGone);
        return shown ? 1 : 0;
    }

    /** The load-more row is the last one: tell the RecyclerView whether it came, went or changed. */
    private void notifyLoadMoreRow(boolean had) {
        // Positions are taken after the change: with 10 items and the row at 10, loadComplete
        // leaves a count of 10, so row 10 is removed; when the row stays, it sits at
        // getItemCount() - 1 and is only changed.
        boolean has = getLoadMoreViewCount() == 1;
        int position = getItemCount() - (has ? 1 : 0);
        if (had && has) {
            notifyItemChanged(position);
        } else if (had) {
            notifyItemRemoved(position);
        } else if (has) {
            notifyItemInserted(position);
        }
    }

    private void bindLoadMore(final BaseViewHolder holder) {
        holder.getView(R.id.brvah_loading).setVisibility(
                mLoadMoreState == LOAD_MORE_LOADING ? View.VISIBLE : View.GONE);
        holder.getView(R.id.brvah_load_fail).setVisibility(
                mLoadMoreState == LOAD_MORE_FAIL ? View.VISIBLE : View.GONE);
        holder.getView(R.id.brvah_load_end).setVisibility(
                mLoadMoreState == LOAD_MORE_END ? View.VISIBLE : View.GONE);
        // Only a LOADING row with no request running asks the listener; failed and ended rows just
        // show their text, and a rebind while waiting asks nothing.
        if (mLoadMoreState != LOAD_MORE_LOADING || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        // Posted: the listener may change the data, which a RecyclerView refuses during layout.
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // Checked again when the post runs: new data or a state change in between clears
                // mLoadingMore and so cancels the call.
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- animation

    /** Each item fades in the first time it comes into view. */
    public void openLoadAnimation() {
        mAnimationEnable = true;
    }

    public void closeLoadAnimation() {
        mAnimationEnable = false;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // With no items the empty view takes one row if set: a header, an empty list and an empty
        // view give 2 rows.
        int items = mData.isEmpty() && mEmptyView != null ? 1 : mData.size();
        return getHeaderLayoutCount() + items + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    /** Rows between header and footer; a subclass may count them its own way through getItemCount. */
    private int getDataRowCount() {
        return getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount() - getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, 3 items, a footer and load-more (6 rows): 0 is the header, 1 to 3 are
        // items 0 to 2, 4 is the footer, 5 is load-more.
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        int rows = getDataRowCount();
        if (index < rows) {
            return mData.isEmpty() && mEmptyView != null ? EMPTY_VIEW : getDefItemViewType(index);
        }
        return index - rows < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW
                || viewType == LOADING_VIEW;
    }

    /** The data position of an item row, or -1 for header, footer, empty and load-more rows. */
    int getDataPosition(RecyclerView.ViewHolder holder) {
        if (isFixedViewType(holder.getItemViewType())) {
            return -1;
        }
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                // Every header, footer and empty holder shares one view, which detached first
                // takes from any older holder.
                view = detached(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                view = detached(mFooterLayout);
                break;
            case EMPTY_VIEW:
                view = detached(mEmptyView);
                break;
            case LOADING_VIEW:
                view = mLayoutInflater.inflate(R.layout.brvah_load_more, parent, false);
                view.findViewById(R.id.brvah_load_fail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLoadMoreState(LOAD_MORE_LOADING, false);
                    }
                });
                break;
            default:
                view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        }
        return createBaseViewHolder(view);
    }

    /** Header, footer and empty rows reuse one view; a new holder takes it from the old one. */
    private static View detached(View view) {
        // A view can have only one parent, so it leaves the old one before the new holder adds it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMore(holder);
        } else if (!isFixedViewType(viewType)) {
            // Subtracting the header row gives the data position; the empty row never gets here,
            // being a fixed type.
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Fades an item row only when its position is past the highest one already faded: after
        // rows 1 to 8 fade in, scrolling back to 3 leaves it alone; setNewData resets the mark to
        // -1.
        if (mAnimationEnable && !isFixedViewType(holder.getItemViewType()) && position > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = position;
        }
    }

    /** The list this adapter is attached to, or null while it is attached to none. */
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Done only at attach, so the grid must be the layout manager by then for fixed rows to
        // span it.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup itemSpans = gridManager.getSpanSizeLookup();
            // On a second attach the earlier wrapper is unwrapped, so wrappers do not stack and
            // item spans keep coming from the original lookup.
            if (itemSpans instanceof BaseQuickAdapter.FullRowSpans) {
                itemSpans = ((BaseQuickAdapter<?>.FullRowSpans) itemSpans).itemSpans;
            }
            gridManager.setSpanSizeLookup(new FullRowSpans(gridManager, itemSpans));
        }
    }

    /** Header, footer, empty and load-more rows take the whole width of a grid. */
    private final class FullRowSpans extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridManager;
        private final GridLayoutManager.SpanSizeLookup itemSpans;

        FullRowSpans(GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup itemSpans) {
            this.gridManager = gridManager;
            this.itemSpans = itemSpans;
        }

        @Override
        public int getSpanSize(int position) {
            // Fixed rows span all columns; item rows keep the original lookup's size, 1 by
            // default.
            return isFixedViewType(getItemViewType(position))
                    ? gridManager.getSpanCount() : itemSpans.getSpanSize(position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }
}
