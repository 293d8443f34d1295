// Replacement for BRVAH 2.x's listener.OnItemClickListener (com.chad.library, not served): the listen library's tap watcher.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listen.juyun.com.brvahelper.ItemTapListener;

public abstract class OnItemClickListener extends ItemTapListener<BaseQuickAdapter> {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onItemTap(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }
}
