/*
 * Hosts a single WebView built in code, set up by LiveUtils.initWebView, that loads the "url"
 * extra. Back walks the page history before leaving the activity, and the view is torn down in
 * onDestroy.
 */
package com.live.tidemedia.juxian.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.live.tidemedia.juxian.util.liveutil.LiveUtils;

/**
 * A web page opened from the room (an ad, a banner): the address is the extra "url".
 */
public class WebCommentActivity extends BaseActivity {
    /**
     * Protected so a subclass such as the red packet page can replace the client after this
     * onCreate has run.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        LiveUtils.initWebView(this, null, webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops, detaches and destroys the view before the activity itself goes.
        LiveUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
