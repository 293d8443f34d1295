// Replacement for com.chad.librarywl's BaseMultiItemQuickAdapter (a renamed adapter-helper fork, not served): the listen library's item types.
package com.chad.librarywl.adapter.base;

import java.util.List;

import listen.juyun.com.brvahelper.entity.MultiItemEntity;

/** Each item type is bound to the layout given with addItemType. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
