// Replacement for com.chad.librarywl's BaseQuickAdapter (a renamed adapter-helper fork, not served): the listen library's adapter.
package com.chad.librarywl.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/** K names the holder type only; rows are bound through convert with this package's holder. */
public abstract class BaseQuickAdapter<T, K extends RecyclerView.ViewHolder> extends listen.juyun.com.brvahelper.BaseQuickAdapter<T> {

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    protected final void convert(listen.juyun.com.brvahelper.BaseViewHolder helper, T item) {
        convert((BaseViewHolder) helper, item);
    }

    @Override
    protected listen.juyun.com.brvahelper.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }
}
