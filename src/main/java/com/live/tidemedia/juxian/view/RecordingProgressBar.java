/*
 * Adds nothing to DisplayProgressBar but its own type and the XML-inflation constructor.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar of a screen recording's length.
 */
public class RecordingProgressBar extends DisplayProgressBar {

    public RecordingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
