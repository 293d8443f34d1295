// Replacement for BRVAH 2.x's BaseViewHolder (com.chad.library, not served): the listen library's holder.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends listen.juyun.com.brvahelper.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
