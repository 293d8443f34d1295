// Replacement for the Transferee image viewer (not served): what tells which page of how many is showing.
package com.hitomi.tilibrary.style;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

public interface IIndexIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);
}
