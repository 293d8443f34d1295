/*
 * Shows one news item's web page in a WebView and lets that page call back into the activity.
 * init() reads a NewsBean or a FavorBean2 from the intent and takes the URL, title, summary and
 * photo from whichever is present. It prefixes relative URLs with the home URL, then configures
 * the WebView through setAttribute() before loading. Page JavaScript reaches the activity under
 * several names: it can hand over share data and an image list, which doShare() and
 * launchPreviewActivity() later read from fields, and it can open the keyboard for a comment or
 * start a video or live room.
 */
package tide.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.ShareItem;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.startcontroller.StartSDKUtils;
import listen.juyun.com.ui.view.theme.ColorTextView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;
import listen.juyun.com.ui.activitys.AdvancedPlayActivity;

import calberia.app.zstj.R;

public class SimpleNewsDetailActivity
        extends BaseActivity
{

    private static final String TAG = "SimpleNewsDetailActivity";
    @BindView(R.id.rl_back)
    RelativeLayout  rl_back;
    @BindView(R.id.title_name)
    ColorTextView   title_name;
    @BindView(R.id.rl_share)
    RelativeLayout  rl_share;
    @BindView(R.id.loadingView)
    View            loadingView;
    @BindView(R.id.ll_web)
    LinearLayout    ll_web;
    @BindView(R.id.webview)
    WebView         webview;
    /**
     * Page address. It stays empty when neither bean is supplied, which init() treats as no
     * content. It is also the reference host for link handling and the fallback share link.
     */
    String url = "";
    String preview = "";
    /**
     * The "flag" extra, set to "" when absent so the later equals() calls never see null. The
     * value "music" blocks video playback from the page and enables stopMusic().
     */
    String flag = "";
    String share_title;
    String share_content;
    String share_image;
    /**
     * Set from the page by pushCommentAndroid(); init() resets it to empty.
     */
    private String        commentid;
    private NewsBean      newsBean;
    private FavorBean2    favorBean2;
    private ProgressDialog dialog;
    String itemid;
    boolean login_state;
    String  uid, username, channelid, type;
    /**
     * Any message posted here reloads whatever url holds at that moment.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            webview.loadUrl(url);
        }
    };

    /**
     * Share payload parsed from the page by shareData(). While it is null, doShare() uses the
     * bean's title, summary, photo and url instead.
     */
    private ShareItem mShareItem;

    /**
     * Keeps the progress dialog in step with a share: it is shown on start and closed on every
     * outcome, with a long toast for failure and for cancel.
     */
    private UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onStart(SHARE_MEDIA share_media)
        {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Image URLs from setSource(). The list starts empty, so launchPreviewActivity() does nothing
     * until the page sends a list.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    public int setLayoutId()
    {
        return R.layout.activity_simplenewsdetail;
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void init()
    {
        // Registered here and unregistered in onDestroy(), so the application's activity registry
        // covers this screen for its whole lifetime.
        MyApplication.getInstance().registerActivity(this);
        commentid = "";
        // newsBean wins over favorBean2 when both are present; each supplies the same five values
        // through differently named getters.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("channelid"))
        {
            channelid = getIntent().getStringExtra("channelid");
        }
        favorBean2 = (FavorBean2) getIntent().getSerializableExtra("favorBean2");
        flag = getIntent().getStringExtra("flag");
        if (flag == null)
        {
            flag = "";
        }
        uid = SharePreUtil.getString(mContext, "userid", "");
        username = SharePreUtil.getString(mContext, "username", "");
        login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
        if (newsBean != null)
        {
            url = newsBean.getContentUrl();
            preview = newsBean.getPhoto();
            itemid = newsBean.getContentID();
            share_title = newsBean.getTitle();
            share_content = newsBean.getSummary();
            share_image = newsBean.getPhoto();
        }
        else if (favorBean2 != null)
        {
            url = favorBean2.getHref();
            preview = favorBean2.getPhoto();
            itemid = favorBean2.getGid();
            share_title = favorBean2.getTitle();
            share_content = favorBean2.getSummary();
            share_image = favorBean2.getPhoto();
        }

        // An empty url means neither bean was supplied, so the loading view is hidden and a short
        // toast is shown instead of loading.
        if (!url.equals(""))
        {
            // Any URL not beginning with "http" (which also covers https) counts as relative; for
            // example "/news/1.html" becomes getHomeURL() + "/news/1.html".
            if (!url.startsWith("http"))
            {
                url = NetApi.getHomeURL() + url;
            }
            // Settings, clients and JS bridges must be installed before loadUrl() so the first
            // page already has them.
            setAttribute();
            webview.loadUrl(url);
        }
        else
        {
            loadingView.setVisibility(View.GONE);
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
        }

        // The header falls back to a fixed title when the article title is missing, including when
        // the page came from favorBean2.
        if (newsBean != null && !TextUtils.isEmpty(newsBean.getTitle()))
        {
            title_name.setText(newsBean.getTitle());
        }
        else
        {
            title_name.setText("内容详情");
        }
    }

    @Override
    public void initListener()
    {

    }


    @Override
    public void initData()
    {

    }

    /**
     * Sets up the WebView for article pages: JavaScript, DOM storage and database on, a zoomable
     * wide viewport, no caching and media playback without a tap on newer API levels. It also
     * installs the link and progress handlers and the JS bridges.
     */
    private void setAttribute()
    {
        WebSettings settings = webview.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // This setter exists from API 17, hence the version check.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= 21)
        {
            //兼容WebView可以加载http与https混合的网页
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//其他模式为ALWAYS_ALLOW
        }
        //JavaScriptEnable 可用
        settings.setJavaScriptEnabled(true);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //设置webview缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        //开启本地数据库
        settings.setDatabaseEnabled(true);
        //设置WebView支持缩放
        settings.setBuiltInZoomControls(true);
        //设置WebView字体大小百分比
        settings.setTextZoom(100);
        //支持viewport宽度
        settings.setUseWideViewPort(true);
        //支持缩放
        settings.setSupportZoom(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //缓存模式
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // Zoom Overview mode 全屏根据手机屏幕进行缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // This later call replaces SINGLE_COLUMN, so NARROW_COLUMNS is the layout in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用插件
        settings.setPluginState(WebSettings.PluginState.ON);

        // Exposed as "JSInterface", so only its startVideo method is callable under that name.
        JavaScriptInterface jsInterface = new JavaScriptInterface();

        //响应webView中的链接
        webview.setWebViewClient(new WebViewClient()
        {
            // Links on the article's own host (compared case-insensitively) stay in this WebView.
            // Anything else goes to the system as an ACTION_VIEW intent, for example a tel: link
            // or another site. Both branches return true, so the WebView never navigates on its
            // own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Uri target = Uri.parse(url);
                // Reads the field url rather than the parameter, so the reference host is always
                // the article's, even after in-page navigation.
                String host = Uri.parse(SimpleNewsDetailActivity.this.url).getHost();
                if (host != null && host.equalsIgnoreCase(target.getHost()))
                {
                    view.loadUrl(url);

                    return true;//在WebView中跳转
                }
                // If no activity handles the URI, startActivity throws; the exception is only
                // logged and the tap is dropped.
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                }
                catch (Exception e)
                {
                    LogUtil.i(TAG, "no activity for " + url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                LogUtil.i("onPageStarted", url);
            }
        });

        webview.setWebChromeClient(new WebChromeClient()
        {
            //全屏播放
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
            {

            }

            // setProgress expects 0–10000 while the WebView reports 0–100, hence p * 100 (45
            // becomes 4500). The loading overlay is hidden from 90 onward rather than at 100.
            @Override
            public void onProgressChanged(WebView view, int p)
            {
                SimpleNewsDetailActivity.this.setProgress(p * 100);
                if (p >= 90)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                LogUtil.i("resu.......", "js result->" + message);
                return super.onJsAlert(view, url, message, result);
            }
        });

        //设置Java和JS互调
        webview.addJavascriptInterface(jsInterface, "JSInterface");
        //设置Java和JS互调
        webview.addJavascriptInterface(this, "share");

        // The activity itself is bound under several names, so each of its @JavascriptInterface
        // methods (shareData, pushCommentAndroid, getImageUrl, setSource, startLiveHome) can be
        // called through any of them.
        webview.addJavascriptInterface(this, "comment");
        webview.addJavascriptInterface(this, "onImageClick");
        webview.addJavascriptInterface(this, "image");
        webview.addJavascriptInterface(this, "JxLive");
    }

    /**
     * Runs on the WebView's JavaScript thread, not the UI thread. Non-empty JSON text replaces
     * mShareItem; anything else leaves the previous value in place.
     */
    @JavascriptInterface
    public void shareData(String data)
    {
        LogUtil.i("from js", "data->" + data);
        if (!CommonUtils.isNull(data))
        {
            boolean isJson = CommonUtils.isJsonFormat(data);
            if (isJson)
            {
                mShareItem = Utils.fromJson(data, ShareItem.class);
                LogUtil.i(TAG, "mshareItem->" + mShareItem);
            }
        }

    }

    /**
     * Only commentid is kept. The soft keyboard is toggled so the user can type a comment.
     */
    @JavascriptInterface
    public void pushCommentAndroid(String commentid, String globalid, String name)
    {
        this.commentid = commentid;
        InputMethodManager ism = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);

        ism.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//软键盘

    }

    /**
     * Wired through the generated binding, which debounces both taps.
     */
    @OnClick({R.id.rl_back, R.id.rl_share})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                doShare();
                break;
        }
    }

    /**
     * Empty addresses are ignored. From API 21, CommonUtils.startVideo plays the video; older
     * devices open AdvancedPlayActivity with the address, plus the article's share image and title
     * as its "photo" and "name" extras.
     */
    private void playVideo(String videoAddress)
    {
        if (!CommonUtils.isNull(videoAddress))
        {
            if (Build.VERSION.SDK_INT >= 21)
            {
                CommonUtils.startVideo(SimpleNewsDetailActivity.this, videoAddress);
            }
            else
            {
                Intent intent = new Intent(SimpleNewsDetailActivity.this, AdvancedPlayActivity.class);
                intent.putExtra("video", videoAddress);
                intent.putExtra("photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            }
        }
    }

    /**
     * Pauses the WebView, lets UMShareAPI release what it holds for this activity, and undoes the
     * registration made in init().
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        webview.onPause();
        UMShareAPI.get(this).release();
        MyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * Bridge registered as "JSInterface". startVideo does nothing when flag is "music", so music
     * pages cannot open the player.
     */
    public class JavaScriptInterface
    {

        @JavascriptInterface
        public void startVideo(String videoAddress)
        {
            if (!flag.equals("music"))
            {
                playVideo(videoAddress);
            }
        }

    }

    /**
     * Every key except volume up and down first runs stopMusic(). Back with page history goes back
     * one page and consumes the event. Volume keys pass to the default handling untouched. Any
     * other key, including back with no history, reloads the page and finishes the activity before
     * the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            stopMusic();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack())
        {
            webview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {

        }
        else
        {
            webview.reload();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts only when the audio system reports music active and flag is "music".
     */
    private void stopMusic()
    {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean playMusic = am.isMusicActive();
        if (playMusic && flag.equals("music"))
        {
            webview.loadUrl("");
        }
    }


    /**
     * Forwards results to UMShareAPI so share flows that return through another activity can
     * complete and reach umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Uses the page's ShareItem when the page supplied one, otherwise the bean values from init().
     * A blank page summary becomes two spaces. Links without "http" get the home URL prepended.
     * Choosing any platform except MORE shares through ShareUtilsNew with umShareListener.
     */
    private void doShare()
    {
        ShareUtils shareUtils = new ShareUtils(this);
        if (mShareItem != null)
        {
            if (CommonUtils.isNull(mShareItem.getSummary()))
            {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
        }

        if (mShareItem != null)
        {
            // Uses contains rather than startsWith, so a link with "http" anywhere in it is
            // treated as absolute.
            if (mShareItem.getUrl().contains("http"))
            {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            }
            else
            {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), NetApi.getHomeURL() + mShareItem.getUrl());
            }
        }
        else
        {
            if (url.contains("http"))
            {
                shareUtils.setParams(share_title, share_content, share_image, url);
            }
            else
            {
                shareUtils.setParams(share_title, share_content, share_image, NetApi.getHomeURL() + url);
            }
        }

        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform()
        {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url)
            {
                if (platform != SHARE_MEDIA.MORE)
                    ShareUtilsNew.onShare(platform, SimpleNewsDetailActivity.this
                            , mImage, mTitle, mContent, url, umShareListener);
            }
        });
    }

    /**
     * The argument is ignored; the preview always opens on the list last sent through setSource().
     */
    @JavascriptInterface
    public void getImageUrl(String data)
    {
        launchPreviewActivity();
    }

    /**
     * Expects a JSON array of strings, for example ["a.jpg","b.jpg"], which replaces mImageList as
     * a whole.
     */
    @JavascriptInterface
    public void setSource(String imageUrls)
    {
        LogUtil.i("from setSource", "imageUrls->" + imageUrls);
        if (!CommonUtils.isNull(imageUrls))
        {
            Type listType = new TypeToken<ArrayList<String>>()
            {
            }.getType();
            mImageList = new Gson().fromJson(imageUrls, listType);
            for (String image : mImageList)
            {
                LogUtil.i(TAG, "image->" + image);
            }
        }
    }

    /**
     * Opens the live room whose id the page passes, using the application context.
     */
    @JavascriptInterface
    public void startLiveHome(String live_id)
    {
        StartSDKUtils.startJxLiveManager(getApplicationContext(), live_id);
    }

    /**
     * Opens PreviewActivity on the whole list, starting at position 0, but only once setSource()
     * has supplied a non-empty list.
     */
    private void launchPreviewActivity()
    {
        if (mImageList != null && !mImageList.isEmpty())
        {
            Intent intent = new Intent(SimpleNewsDetailActivity.this, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", 0);
            startActivity(intent);
        }
    }
}
