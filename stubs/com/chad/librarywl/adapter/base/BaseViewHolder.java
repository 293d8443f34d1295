// Replacement for com.chad.librarywl's BaseViewHolder (a renamed adapter-helper fork, not served): the listen library's holder.
package com.chad.librarywl.adapter.base;

import android.view.View;

public class BaseViewHolder extends listen.juyun.com.brvahelper.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
