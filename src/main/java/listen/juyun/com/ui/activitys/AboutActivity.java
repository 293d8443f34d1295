/*
 * An activity that shows one web view, loads the about-us address from NetApi into it and uses the
 * default web clients.
 */
package listen.juyun.com.ui.activitys;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.http.NetApi;

public class AboutActivity extends BaseActivity{

    private WebView about_page;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_about;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // initData uses about_page, so this lookup must run first.
        about_page = findView(R.id.about_page);
    }

    @Override
    public void initData() {
        about_page.setWebChromeClient(new WebChromeClient());
        // With the default WebViewClient set, links open inside this view instead of being handed
        // to an external browser.
        about_page.setWebViewClient(new WebViewClient());
        about_page.loadUrl(NetApi.ABOUT_US);
    }

    @Override
    public void initListener() {

    }
}
