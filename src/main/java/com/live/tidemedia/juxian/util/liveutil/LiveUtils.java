/*
 * Helpers for the room's menu web views: picking a menu icon by type or name, setting up a WebView
 * for script pages, loading a menu's address or inline content, and tearing a view down. startMenu
 * finds the menu by name, loads it and makes its container visible. setTitleDrawable uses menuIcon
 * for the title's left drawable.
 */
package com.live.tidemedia.juxian.util.liveutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.InfoBean;

import java.util.List;

/**
 * The web pages of the room's menus (vote, lottery, questions, shop, sign-up) and of its tabs.
 */
public class LiveUtils {

    /** The icon of a menu: by its type, or its name for sign-up; 0 for none. */
    public static int menuIcon(int type, String name) {
        // The name is checked before the type, so this menu gets its icon whatever its type.
        if ("报名".equals(name)) {
            return R.mipmap.baoming;
        }
        switch (type) {
            case 9:
                return R.mipmap.shangpin;
            case 10:
                return R.mipmap.jinbi;
            case 4:
                return R.mipmap.wenda;
            case 8:
                return R.mipmap.choujiang_copy;
            case 7:
                return R.mipmap.toupiao;
            default:
                // Types not listed give 0, which setTitleDrawable passes on as no drawable.
                return 0;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(Activity activity, LinearLayout layout, WebView webView) {
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on for the menu pages. A wide viewport with overview
        // mode fits each page's width to the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Every link is loaded in this same view rather than handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public static void loadUrl(WebView webView, String url) {
        // A null view is skipped.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        // The view is detached from its parent before it is destroyed.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /** The title bar of a menu page: its name with its icon. */
    public static void setTitleDrawable(Context context, int type, String title, TextView titleView) {
        titleView.setText(title);
        int icon = menuIcon(type, title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /** Opens the menu of this name over the room: its address with the activity's id, or its content. */
    public static void startMenu(String name, List<InfoBean.Menu> menuList, int id, WebView webView, LinearLayout layout) {
        if (menuList == null || webView == null) {
            return;
        }
        for (InfoBean.Menu menu : menuList) {
            // Only the first menu with this name is opened. With no match, nothing changes.
            if (menu.getName().equals(name)) {
                if (menu.getUrl() != null && !menu.getUrl().isEmpty()) {
                    // The id is added as a query parameter. For example, page?x=1 with id 42
                    // becomes page?x=1&id=42, and an address without a query gets ?id=42.
                    webView.loadUrl(Uri.parse(menu.getUrl()).buildUpon()
                            .appendQueryParameter("id", String.valueOf(id)).build().toString());
                } else {
                    // With no address, the menu's content is shown as HTML. String.valueOf makes
                    // null content the text "null".
                    webView.loadDataWithBaseURL(null, String.valueOf(menu.getContent()), "text/html", "utf-8", null);
                }
                layout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
