// Replacement for com.chad.librarywl's listener.OnItemClickListener (a renamed adapter-helper fork, not served): the listen library's listener over this package's adapter.
package com.chad.librarywl.adapter.base.listener;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends listen.juyun.com.brvahelper.listener.OnItemClickListener<BaseQuickAdapter> {
}
