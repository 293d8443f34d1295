// Replacement for the Transferee image viewer (not served): what shows on a page while its image loads.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

public interface IProgressIndicator {
    void attach(int position, FrameLayout page);

    void onFinish(int position);
}
