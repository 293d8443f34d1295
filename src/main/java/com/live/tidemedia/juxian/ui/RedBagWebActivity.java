/*
 * Loads the red packet page through the parent web activity. After every page finish, it runs a
 * setUser script call carrying the user's name, avatar and id from the intent extras.
 */
package com.live.tidemedia.juxian.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page of a red packet sent in the chat; once it has loaded it is told who opens it
 * (its script's setUser, as the room's menu pages are).
 */
public class RedBagWebActivity extends WebCommentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The script is built once. Each value passes through js so that a quote in it cannot end
        // the string literal early: it's becomes it\'s.
        final String script = "javascript:setUser('" + js(getIntent().getStringExtra("liveUserName")) + "','"
                + js(getIntent().getStringExtra("liveUserAvatar")) + "','"
                + js(getIntent().getStringExtra("liveUserId")) + "')";
        // Replaces the client set by initWebView in the parent. The script runs after every page
        // that finishes loading, later navigations included.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl(script);
            }
        });
    }

    /** The text as a string of a script in single quotes. */
    private static String js(String text) {
        // String.valueOf turns a null extra into the text "null". Backslashes are doubled before
        // quotes are escaped, so the backslashes added for quotes are not doubled again.
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'");
    }
}
