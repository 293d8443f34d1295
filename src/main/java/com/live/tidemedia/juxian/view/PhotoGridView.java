/*
 * Adds nothing to MyGridView but its own type and the XML-inflation constructor.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.util.AttributeSet;

import listen.juyun.com.ui.view.MyGridView;

/**
 * A grid of pictures inside a list row: the library's grid that is as tall as all its rows.
 */
public class PhotoGridView extends MyGridView {

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
