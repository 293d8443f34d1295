// Replacement for BRVAH 2.x's listener.OnItemChildClickListener (com.chad.library, not served): the listen library's tap watcher.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listen.juyun.com.brvahelper.ItemTapListener;

public abstract class OnItemChildClickListener extends ItemTapListener<BaseQuickAdapter> {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onChildTap(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }
}
