// Replacement for the Transferee image viewer (not served): how the viewer loads one image into a page.
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    interface Callback {
        void onFinish(boolean loaded);
    }

    /** Loads url into imageView, showing thumbnailUrl (when not null) and then placeholder until it is there, errorResId if it fails. */
    void showImage(String url, String thumbnailUrl, ImageView imageView, Drawable placeholder, int errorResId,
                   Callback callback);
}
