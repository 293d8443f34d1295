/*
 * Builds a new WebView for each view, sets it up through LiveUtils and lets load fill it;
 * WebExpandFragment overrides only load.
 */
package com.live.tidemedia.juxian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.tidemedia.juxian.util.liveutil.LiveUtils;

/**
 * A custom tab of the room that shows the HTML content its menu holds.
 */
public class WebCoreFragment extends Fragment {
    private WebView webView;

    /**
     * The content travels in the arguments, which Android keeps when it recreates the fragment.
     */
    public static WebCoreFragment newInstance(String content) {
        WebCoreFragment fragment = new WebCoreFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        LiveUtils.initWebView(getActivity(), null, webView);
        load(webView, getArguments());
        return webView;
    }

    protected void load(WebView webView, Bundle args) {
        // String.valueOf turns a missing content into the text null; with no base URL, relative
        // links have nothing to resolve against.
        webView.loadDataWithBaseURL(null, String.valueOf(args.getString("content")), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        // Each view's WebView is handed to LiveUtils here, before the view goes away; a rebuilt
        // view gets a new one.
        LiveUtils.destroyWebView(webView);
        super.onDestroyView();
    }
}
