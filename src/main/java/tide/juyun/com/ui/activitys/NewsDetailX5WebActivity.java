package tide.juyun.com.ui.activitys;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * The detail web page of a news item: loads the "newsBean" extra's content url, shows its title
 * (then the page's own), and goes back through the page history before closing.
 */
public class NewsDetailX5WebActivity extends DetailPageActivity {

    private WebView webview;
    private View loadingView;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_commonweb;
    }

    @Override
    public void init() {
        webview = (WebView) findViewById(R.id.news_detail_webview);
        loadingView = findViewById(R.id.loadingView);
        NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        if (newsBean == null) {
            finish();
            return;
        }
        initTitleBar(newsBean.getTitle());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    titleView.setText(title);
                }
            }
        });
        webview.loadUrl(Utils.checkUrl(newsBean.getContentUrl()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
