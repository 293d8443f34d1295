/*
 * A ProgressBar that always takes the horizontal bar style when inflated from layout XML.
 */
package com.live.tidemedia.juxian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The level bar of the player's brightness, volume and seek signs.
 */
public class DisplayProgressBar extends ProgressBar {

    public DisplayProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
