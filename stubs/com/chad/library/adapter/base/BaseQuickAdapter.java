// Replacement for BRVAH 2.x's BaseQuickAdapter (com.chad.library, not served): the 2.x names over the listen library's adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import listen.juyun.com.brvahelper.ItemTapListener;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends listen.juyun.com.brvahelper.BaseQuickAdapter<T> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    /** Hands the taps on this adapter's rows to the listeners set on the adapter. */
    private final ItemTapListener<BaseQuickAdapter> mTapListener = new ItemTapListener<BaseQuickAdapter>() {
        @Override
        protected void onItemTap(BaseQuickAdapter adapter, View view, int position) {
            if (adapter == BaseQuickAdapter.this && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapter, view, position);
            }
        }

        @Override
        protected void onChildTap(BaseQuickAdapter adapter, View view, int position) {
            if (adapter == BaseQuickAdapter.this && mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(adapter, view, position);
            }
        }
    };

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        // Load more starts switched on here, while in BRVAH 2.x it stays off until a load-more
        // listener is set.
        setLoadMoreEnable(true);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    protected final void convert(listen.juyun.com.brvahelper.BaseViewHolder helper, T item) {
        convert((K) helper, item);
    }

    @Override
    protected listen.juyun.com.brvahelper.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Load more is on unless switched off; the list is the one the adapter is attached to. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The recyclerView argument is ignored here, while BRVAH 2.x attaches the adapter to it
        // when the adapter has no list yet.
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        setLoadMoreEnable(enable);
    }

    /** The requested page has come: the next end of the list asks again. */
    public void loadMoreComplete() {
        setLoadMoreState(LOAD_MORE_LOADING, false);
    }

    public void loadMoreFail() {
        setLoadMoreState(LOAD_MORE_FAIL, false);
    }

    /** No more data: the load-more row says so, or goes away when gone. */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreState(LOAD_MORE_END, gone);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** Header and footer rows always take a whole row of a grid here, never a cell. */
    public boolean isHeaderViewAsFlow() {
        return false;
    }

    public boolean isFooterViewAsFlow() {
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(mTapListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnItemTouchListener(mTapListener);
    }
}
