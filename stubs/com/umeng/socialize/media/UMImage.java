// Stand-in for UMeng's share SDK (not served): an image to share, by URL or resource id.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stores neither the URL nor the id.
 */
public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int resId) {
    }
}
