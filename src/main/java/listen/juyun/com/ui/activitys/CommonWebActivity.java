/*
 * Loads one web page in a WebView, taking its address from the "url" extra or from a passed
 * CategoryMore, making relative paths absolute with the home URL, and adding the stored userid and
 * session to the query before loading. The WebViewClient adds the same pair to links that stay on
 * the home host or the starting host, and loads other hosts unchanged. The WebChromeClient puts
 * the page title in the header, hides the loading view at 80% progress and shows JavaScript alerts
 * as native dialogs. Session values are masked before any URL is logged.
 */
package listen.juyun.com.ui.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;

/**
 * 加载网页链接
 */
public class CommonWebActivity extends BaseActivity implements View.OnClickListener{
    private AlertDialog finishAlert;
    TextView news_detail_top_title;
    WebView webview;
    RelativeLayout loadingView;
    private String url;
    /**
     * Host of the first page loaded; links on this host count as the app's own and receive userid
     * and session.
     */
    private String startHost;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_commonweb;
    }

    @Override
    public void init() {
        webview = (WebView) findViewById(R.id.news_detail_webview);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        news_detail_top_title = (TextView) findViewById(R.id.news_detail_top_title);

        findViewById(R.id.news_detail_back).setOnClickListener(this);
        //将当前的页面注册
        JSMyApplication.getInstance().registerActivity(this);
        //获取内容详情ｕｒｌ
        url = getIntent().getStringExtra("url");
        // Callers that pass a CategoryMore give the page address as its list URL.
        CategoryMore categoryMore = (CategoryMore) getIntent().getSerializableExtra("category_more");
        // The "url" extra wins; the CategoryMore list URL is used only when that extra is absent.
        if (url == null && categoryMore != null) url = categoryMore.getListUrl();
        if (url != null && !url.equals("")){
            // Example: "/news/1.html" becomes the home URL followed by "/news/1.html"; anything
            // starting with "http", https included, is left as it is.
            if(!url.startsWith("http")){
                url = NetApi.getHomeURL()+url;
            }
            // Taken after prefixing, so a relative start path yields the home URL's host.
            startHost = Uri.parse(url).getHost();
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true); // 设置js可用
            settings.setAllowFileAccess(true); // 允许访问文件
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The activity's url field follows the last link the page navigated to.
                    CommonWebActivity.this.url = url;
                    // Links to other hosts load exactly as given, without userid or session.
                    if (!isOwnHost(url)) {
                        view.loadUrl(url);
                        return true;
                    }
                    String sessionid = SharePreUtil.getString(mContext, "session_id","");
                    String userid = SharePreUtil.getString(mContext, "userid","");
                    // When CommonUtils.isNull judges the stored user id null, "0" is sent in its
                    // place.
                    if(CommonUtils.isNull(userid))userid="0";
                    // Example: ".../a?x=1" loads as ".../a?x=1&userid=7&session=s", while ".../a"
                    // gets "?userid=7&session=s".
                    if(url.contains("?")){
                        view.loadUrl(url+"&userid="+userid+"&session="+sessionid);
                    }else{
                        view.loadUrl(url+"?userid="+userid+"&session="+sessionid);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // A certificate error cancels the load, so that page is not shown.
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtil.i("onPageStarted",maskSession(url));

                }
            });
            webview.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if(title!=null)
                     news_detail_top_title.setText(title);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                }

                @Override
                public void onHideCustomView() {
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    openFileChooser(uploadMsg, "");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    openFileChooser(uploadMsg, acceptType);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, hence
                    // the factor of 100.
                    CommonWebActivity.this.setProgress(newProgress*100);
                    // The loading view is hidden at 80%, before the page has fully finished.
                    if(newProgress>=80){
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    LogUtil.i("resu.......","js result->"+message);
                    // The alert text goes into a native dialog and is confirmed at once, so page
                    // script continues without waiting for the user to dismiss it.
                    dialog(message).show();
                    result.confirm();
                    return true;
                }
            });
            // The start URL gets userid and session only if it has no "userid=" yet; here an empty
            // stored user id is sent as it is, with no "0" in its place.
            if(!url.contains("userid="))
            if(url.contains("?")){
                url = url + "&userid="+SharePreUtil.getString(mContext, "userid","") +
                        "&session="+SharePreUtil.getString(mContext, "session_id","");
            }else{
                url = url + "?userid="+SharePreUtil.getString(mContext, "userid","") +
                        "&session="+SharePreUtil.getString(mContext, "session_id","");
            }
            webview.loadUrl(url);
            LogUtil.i("sssss",maskSession(url));
        }else {
            loadingView.setVisibility(View.GONE);
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
        }

        // Set after loading begins; onReceivedTitle replaces it once the page reports a non-null
        // title.
        news_detail_top_title.setText("内容详情");
    }

    private boolean isOwnHost(String target) {
        // Hosts are compared case-insensitively with the home URL's host and with startHost; a URL
        // with no host, such as a relative or javascript: link, counts as foreign.
        String host = target == null ? null : Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(NetApi.getHomeURL()).getHost())
                || host.equalsIgnoreCase(startHost);
    }

    // 日志中隐藏session的值
    private static String maskSession(String url) {
        // Example: "a?userid=1&session=abc&x=2" is logged as "a?userid=1&session=***&x=2".
        return url == null ? null : url.replaceAll("session=[^&]*", "session=***");
    }

    protected AlertDialog dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Each alert builds a new dialog; finishAlert keeps only the most recent one.
        finishAlert=builder.create();
        return finishAlert;

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        //页面结束
        StatService.onPageEnd(this, "内容详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面统计
        StatService.onPageStart(this, "内容详情");

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.news_detail_back){
            finish();
        }
    }
}
