/*
 * onShareOpen gets a context and the page's link, title, summary and photo to share; onShareEnd
 * takes nothing.
 */
package com.calberia.juxian.listener;

import android.content.Context;

/**
 * The host app's share panel for a Juxian page.
 */
public interface OnJXShareClickCallBack {
    void onShareOpen(Context context, String juxianShareUrl, String juxianShareTitle, String juxianShareSummary,
                     String juxianSharePhoto);

    void onShareEnd();
}
