/*
 * Stores url, id and session as arguments, and overrides load to open the url with them as query
 * parameters.
 */
package com.live.tidemedia.juxian.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A custom tab of the room that shows the page its menu names, told the activity and the session.
 */
public class WebExpandFragment extends WebCoreFragment {

    public static WebExpandFragment newInstance(String url, String id, String session) {
        WebExpandFragment fragment = new WebExpandFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("id", id);
        args.putString("session", session);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(WebView webView, Bundle args) {
        Uri.Builder url = Uri.parse(String.valueOf(args.getString("url"))).buildUpon()
                .appendQueryParameter("id", args.getString("id"));
        // session is added only when present: a url of page with id 12 and no session gives
        // page?id=12, with the values encoded.
        if (args.getString("session") != null) {
            url.appendQueryParameter("session", args.getString("session"));
        }
        webView.loadUrl(url.build().toString());
    }
}
