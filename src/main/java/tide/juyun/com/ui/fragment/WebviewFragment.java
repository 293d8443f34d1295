/*
 * Hosts a web page in a fragment. It turns the address from its arguments into an absolute one,
 * sets up the WebView, keeps links to the start host or the home site in-app, and hands other
 * links to the system browser. Home-site addresses get user id, session, font size and site query
 * parameters appended. Only a home-site start page gets the JavaScript bridge objects, which let
 * page scripts open native screens, share, play video, start login and read font settings. The
 * chrome client drives the title, the loading overlay, fullscreen video and file uploads, and
 * holds each upload callback until onActivityResult answers it. initData installs the chrome
 * client built in init and reads the url init stores, so init has to have run first.
 */
package tide.juyun.com.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.live.calberia.juxian.JxLiveManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.ShareItem;
import tide.juyun.com.bean.event.WebviewGobackEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import listen.juyun.com.ui.activitys.AdvancedPlayActivity;
import tide.juyun.com.ui.activitys.CompanyHomeActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.PreviewActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.ui.activitys.VideoPlayerActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.FileUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.getLiveUrl;

import calberia.app.zstj.R;

public class WebviewFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    public static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    /**
     * Request code used by both upload paths, since onShowFileChooser and chosePic both start
     * activities with it; onActivityResult ignores results for any other code.
     */
    private static final int REQ_CHOOSE = 3;
    @BindView(R.id.ll_web)
    LinearLayout ll_webview;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    //web  全屏
    private FrameLayout fullscreenContainer;
    /**
     * Non-null exactly while a page's fullscreen view is shown. showCustomView refuses a second
     * view while it is set, and hideCustomView and onKeyDown check it to decide whether fullscreen
     * must be left.
     */
    private View customView;
    /**
     * Stored together with customView and told the view is gone when hideCustomView leaves
     * fullscreen, so the page can restore its inline player.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Fills the parent in both directions; used both for the page's view inside the holder and for
     * the holder inside the window's decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    //web相机调用
    private final static String TAG = "WebviewFragment";
    /**
     * Single-Uri upload callback from the openFileChooser overloads. While it is pending, further
     * requests through those overloads are ignored, and onActivityResult clears it after
     * delivering a result.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri upload callback from onShowFileChooser. Before it is replaced, a pending one is
     * answered with null, so the page is not left waiting on a request that will never finish.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private WebChromeClient myWebChromeClient;
    ShareUtils shareUtils;
    /**
     * Holds the address from the arguments, made absolute in initData and then replaced by each
     * in-app link that shouldOverrideUrlLoading loads. The share methods use it as the fallback
     * link when no share item is set.
     */
    private String url = "";
    /**
     * Host of the first loaded address; a later link with the same host stays in the WebView even
     * when it is not under the home URL.
     */
    private String startHost;
    private boolean isDingyue = false;
    WebSettings settings = null;
    /**
     * Last address before the user and session parameters were appended. Set by initData and by
     * every intercepted link.
     */
    private String finalUrl = "";
    private boolean isSuccess = false;
    /**
     * Set by either onReceivedError variant during a load. onPageFinished reads it to pick the
     * error or the web layout, then resets it for the next load.
     */
    private boolean isError = false;
    @BindView(R.id.error_parent)
    View error_parent;
    private String sessionId = "";
    private String userId = "";
    /**
     * Static, so it is shared by every instance. It becomes false once any link is intercepted and
     * true again when onKeyDown reloads or a fragment is destroyed.
     */
    public static boolean isFirstFloorWeb = true;
    /**
     * Compared with "music": when equal, startVideo does not start playback.
     */
    private String flag = "";
    private boolean mRadio;
    /**
     * Fallback share values used when mShareItem is null; share_content is filled from the page
     * title if it is still empty when the title arrives.
     */
    String share_title = "";
    String share_image = "";
    String share_content = "";
    /**
     * 调用h5界面的TTS方法，传id给h5界面
     */
    private String mTTScontent = "";
    /**
     * When non-null, its title, summary, image and link are used for sharing in place of the
     * share_ fields, with an empty summary first replaced by two spaces.
     */
    private ShareItem mShareItem;
    /**
     * Kept between calls. h5Share overwrites it only for a recognised type, so an unrecognised
     * type reuses the previously chosen platform, or null on the first call.
     */
    private SHARE_MEDIA mShareMedia = null;
    private boolean isShowTitle = false;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.view_status)
    View view_status;
    private ProgressDialog dialog;
    /**
     * Shows the progress dialog when a share starts and closes it on result, error or cancel; only
     * an error also shows a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };

    //获得webview对象
    public static WebviewFragment getInstance(String url) {
        // Passes the address through the arguments bundle rather than a constructor, because the
        // framework recreates fragments with the no-argument constructor and restores their
        // arguments.
        WebviewFragment webviewFragment = new WebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webviewFragment.setArguments(bundle);
        return webviewFragment;
    }

    /**
     * Same as the one-argument factory, but also stores whether the title bar is shown; init reads
     * the flag with a default of false.
     */
    public static WebviewFragment getInstance(String url, boolean isShowTitle) {
        WebviewFragment webviewFragment = new WebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isShowTitle", isShowTitle);
        webviewFragment.setArguments(bundle);
        return webviewFragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void init() {
        // The status bar placeholder is shown only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // Registers for WebviewGobackEvent delivery to onShowMessageEvent; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        shareUtils = new ShareUtils(mContext, true);
        // Expects the fragment to be created through getInstance; without the arguments bundle
        // this call fails, and without the url key initData cannot build an address.
        url = getArguments().getString("url");
        isShowTitle = getArguments().getBoolean("isShowTitle", false);
        if (isShowTitle) {
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }
        // Built here but installed on the WebView only in initData, together with the
        // WebViewClient.
        myWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title goes into the title bar and, the first time share_content is
                // empty, becomes the share text.
                tv_title.setText(title);
                if (TextUtils.isEmpty(share_content))
                    share_content = title;
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // These overloads carry no @Override because they are not part of the public
            // WebChromeClient API; older WebView versions look them up by name. All three funnel
            // into this two-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // A second request while one is pending is dropped, so only one chooser dialog is
                // open at a time for this path.
                if (mUploadMessage == null) {
                    mUploadMessage = uploadMsg;
                    //选择
                    selectImage();
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                this.openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                this.openFileChooser(uploadMsg, acceptType);
            }

            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Answering the previous callback with null ends its pending request before the
                // new callback takes its place.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // The WebView builds the chooser intent from the page's accepted types.
                Intent intent = fileChooserParams.createIntent();

                try {
                    startActivityForResult(intent, REQ_CHOOSE);
                } catch (ActivityNotFoundException e) {
                    // Clearing the callback here keeps onActivityResult from delivering to it
                    // later. Returning false tells the WebView this callback will not be invoked.
                    uploadMessage = null;
                    Toast.makeText(mContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the overlay before the page fully loads. For example, progress 79 leaves
                // it shown and 80 hides it. Later calls only repeat the hide.
                if (newProgress >= 80) {
                    if (loadingView != null)
                        loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.i("resu.......", "js result->" + message);
                // Shows an app dialog instead of the WebView's own alert and confirms at once, so
                // the page script continues without waiting for the user to press the button.
                dialog(message).show();
                result.confirm();
                return true;
            }
        };
    }

    /**
     * Holds the most recent dialog built by dialog(); each call replaces it.
     */
    private AlertDialog finishAlert;

    /**
     * 自定义对话框，不是系统alert
     *
     * @param string 需要显示的信息
     * @return
     */
    protected AlertDialog dialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(string);
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        finishAlert = builder.create();
        return finishAlert;
    }

    /**
     * Enters fullscreen: it sets the fullscreen window flag, forces landscape, and wraps the
     * page's view in a black holder that is added on top of the decor view, so it covers the whole
     * window including the fragment.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The new view is ended at once, and the fullscreen view already shown stays.
            callback.onCustomViewHidden();
            return;
        }

        getActivity().getWindow().getDecorView();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        // The holder sits between the page's view and the decor view, so hideCustomView can remove
        // both with one removeView call.
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black full-window container for fullscreen video. Its onTouchEvent returns true, so touches
     * that reach it go no further down to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));

        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: visible passes 0 and
        // clears it, hidden passes the flag and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reverses showCustomView in order: it restores the status bar and free orientation, removes
     * the holder, clears both references and only then notifies the page. Nothing is done when no
     * fullscreen view is shown.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    public final boolean checkSDcard() {
        // Any storage state other than mounted counts as no card; the toast is shown and
        // selectImage stops before any dialog appears.
        boolean flag = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast.makeText(mContext, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    protected final void selectImage() {
        if (!checkSDcard())
            return;
        // Only one option is offered, so index 0 is the only case the switch handles.
        String[] selectPicTypeStr = {"从相册选择"};
        new AlertDialog.Builder(mContext)
                .setItems(selectPicTypeStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                switch (which) {
                                    case 0:
                                        chosePic();
                                        break;

                                }
                                // The temporary path is built after chosePic returns, so chosePic
                                // deletes whatever compressPath held before this click, not the
                                // file under this new path.
                                compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                                new File(compressPath).mkdirs();// 生成path目录
                                compressPath = compressPath + File.separator + "compress.jpg";//压缩成功后的存放路径
                            }
                        }).show();
    }

    String compressPath = "";

    private void chosePic() {
        FileUtils.delFile(compressPath);
        // Asks for content of any MIME type and wraps the request in a system chooser so the user
        // picks the app.
        Intent innerIntent = new Intent("android.intent.action.GET_CONTENT");
        String IMAGE_UNSPECIFIED = "*/*";
        innerIntent.setType(IMAGE_UNSPECIFIED); // 查看类型
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CHOOSE) {
            return;
        }
        // A cancelled pick or a result without data gives a null Uri, and it is still delivered.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (uploadMessage != null) {
            // The multi-file callback gets a one-element array, or null on cancel, so the page can
            // request again.
            uploadMessage.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadMessage = null;
        }
        if (mUploadMessage != null) {
            // Both callbacks are answered independently; whichever chooser path started the
            // request is the one that is non-null here.
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    Uri cameraUri;
    String imagePaths;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // An address not beginning with "http" (which also covers "https") is treated as relative
        // to the home URL, e.g. "news/1.html" becomes the home URL followed by "news/1.html".
        if (!url.startsWith("http")) {
            url = NetApi.getHomeURL() + url;
        }

        startHost = Uri.parse(url).getHost();
        settings = webview.getSettings();
        String ua = settings.getUserAgentString();
        // Appends ";TideApp/" and the app version to the default user agent.
        settings.setUserAgentString(ua + ";TideApp/" + CommonUtils.getVersion(mContext));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets pages start media without a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode allows some insecure content on secure pages, following the
            // WebView's mixed-content rules.
            settings.setMixedContentMode(settings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置能够与 Js 交互
        settings.setJavaScriptEnabled(true);

        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A fixed 100 percent text zoom keeps the system font scale from resizing page text; the
        // page gets the app font size through the query string and getConfig instead.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true); // 说明：页面宽度大于WebView是不是允许页面自动放大填充
        settings.setSupportZoom(true); // 设置是否开启应用内置缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true); // 说明：是不是允许页面自适应大小
        // LOAD_NO_CACHE makes every load go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        JavaScriptInterface jsInterface = new JavaScriptInterface();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                isFirstFloorWeb = false;
                finalUrl = url;
                LogUtil.e(TAG, "shouldOverrideUrlLoading..................");
                // A link equal to the current address goes to the browser instead of reloading in
                // place.
                if (url.equals(WebviewFragment.this.url)) {
                    openWebPage(url);
                } else if (url.contains("//") && !url.startsWith("http")) {
                    //非http开头的网址，通过系统浏览器打开
                    openWebPage(url);
                } else if (!isHomeUrl(url) && !TextUtils.equals(startHost, Uri.parse(url).getHost())) {
                    //其他网站的链接，通过系统浏览器打开
                    openWebPage(url);
                } else {
                    WebviewFragment.this.url = url;
                    String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                    String userid = SharePreUtil.getString(mContext, "userid", "");
                    if (CommonUtils.isNull(userid)) {
                        // An empty stored user id is sent as "0".
                        userid = "0";
                    }
                    if (isHomeUrl(url)) {
                        // The separator depends on whether a query string already exists, e.g.
                        // "…/a?x=1" gets "&userid=…" and "…/a" gets "?userid=…".
                        if (url.contains("?")) {
                            view.loadUrl(url + "&userid=" + userid + "&session=" + sessionid + "&font=" + SharePreUtil.getInt(mContext, "font_size", 3) + "&site=112");
                        } else {
                            view.loadUrl(url + "?userid=" + userid + "&session=" + sessionid + "&font=" + SharePreUtil.getInt(mContext, "font_size", 3) + "&site=112");
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When no error was flagged, the load counts as a success and the web layout is
                // shown; otherwise the error layout replaces it.
                if (!isError) {
                    isSuccess = true;
                    error_parent.setVisibility(View.GONE);
                    ll_webview.setVisibility(View.VISIBLE);
                } else {
                    error_parent.setVisibility(View.VISIBLE);
                    ll_webview.setVisibility(View.GONE);
                }
                isError = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every page with a certificate error is cancelled, so such pages do not load.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.i("onPageStarted", url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and above, the request-based overload below handles errors, so this older
                // callback flags an error only on earlier versions.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    isError = true;
                    isSuccess = false;
                }

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts and other subresources are ignored; only a failed
                // main document switches to the error layout.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }
        });


        webview.setWebChromeClient(myWebChromeClient);
        // Which bridges to add is decided once, from the initial address, when the WebView is set
        // up.
        if (isHomeUrl(url)) {
            webview.addJavascriptInterface(new LoginJSObject(), "TideApp");
            webview.addJavascriptInterface(jsInterface, "JSInterface");
            // The fragment itself is registered under four names. Among its own methods only
            // payment carries @JavascriptInterface, so that is the only method scripts can call
            // through these names.
            webview.addJavascriptInterface(WebviewFragment.this, "share");
            webview.addJavascriptInterface(WebviewFragment.this, "onImageClick");
            webview.addJavascriptInterface(WebviewFragment.this, "image");
            webview.addJavascriptInterface(WebviewFragment.this, "download");
            webview.addJavascriptInterface(new KeyBordSearch(), "tidejsinterface");
        }
        // Read from the "config" preferences; a missing or empty user id becomes "0".
        sessionId = mContext.getSharedPreferences("config", 0).getString("session_id", "");
        userId = mContext.getSharedPreferences("config", 0).getString("userid", "0");
        if (CommonUtils.isNull(userId)) {
            userId = "0";
        }
        finalUrl = url;
        // Addresses that already carry "userid=" are loaded unchanged. For example, a home page
        // with "?a=1" becomes "?a=1&userid=…&session=…&font=3&site=112" when no font size is
        // stored.
        if (isHomeUrl(url) && !url.contains("userid=")) {
            if (url.contains("?")) {
                url = url + "&userid=" + SharePreUtil.getString(mContext, "userid", "") + "&session=" + sessionId + "&font=" + SharePreUtil.getInt(mContext, "font_size", 3) + "&site=112";
            } else {
                url = url + "?userid=" + SharePreUtil.getString(mContext, "userid", "") + "&session=" + sessionId + "&font=" + SharePreUtil.getInt(mContext, "font_size", 3) + "&site=112";
            }
        }
        webview.loadUrl(url);
        // the loaded url carries the session, so only the plain address is logged
        LogUtil.i("sssss", finalUrl);

    }

    /**
     * True only when the address starts with the home URL at a path boundary. With a home URL
     * ending in "/app", "…/app?x" and "…/app/b" match but "…/apple" does not. A home URL ending in
     * "/" matches any address with that prefix. An empty home URL or a null address never matches.
     */
    private static boolean isHomeUrl(String address) {
        String home = NetApi.getHomeURL();
        if (TextUtils.isEmpty(home) || address == null || !address.startsWith(home)) {
            return false;
        }
        if (home.endsWith("/") || address.length() == home.length()) {
            return true;
        }
        char next = address.charAt(home.length());
        return next == '/' || next == '?' || next == '#';
    }

    /**
     * 浏览器打开新页面
     */
    public void openWebPage(String weburl) {
        try {
            Uri webpage = Uri.parse(weburl);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 单张图片的预览
     *
     * @param imagelist
     */
    private void launchPreviewSingleActivity(ArrayList<String> imagelist) {
        // A null or empty list opens nothing; otherwise the preview starts at index 0.
        if ((imagelist == null) || imagelist.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, PreviewActivity.class);
        intent.putExtra("selected_path_extra", imagelist);
        intent.putExtra("position_extra", 0);
        startActivity(intent);
    }

    @JavascriptInterface
    public void payment(String orderId, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
        String sessionId = SharePreUtil.getString(mContext, "session_id", "");
        String userId = SharePreUtil.getString(mContext, "userid", "");
        LogUtil.i("from href", "orderId,type->" + orderId + "," + type);
    }


    /**
     * Maps the page's type string to a SHARE_MEDIA constant and shares straight to that platform
     * without showing the picker window.
     */
    public void h5Share(String type, String share_image, String share_title, String share_content, String url) {
        if ("qq".equals(type))
            mShareMedia = SHARE_MEDIA.QQ;
        if ("qqzone".equals(type))
            mShareMedia = SHARE_MEDIA.QZONE;
        if ("sina".equals(type))
            mShareMedia = SHARE_MEDIA.SINA;
        if ("wechat".equals(type))
            mShareMedia = SHARE_MEDIA.WEIXIN;
        if ("wechatfriend".equals(type))
            mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        if ("qqweibo".equals(type))
            mShareMedia = SHARE_MEDIA.TENCENT;
        ShareUtilsNew.onShare(mShareMedia, mContext, share_image, share_title, share_content, url, umShareListener);
    }

    //处理js调用的android方法
    public class JavaScriptInterface {
        @JavascriptInterface
        public void startVideo(String videoAddress) {
            LogUtil.e(TAG, "h5调用android的startvideo()方法了。。。。。");
            if (!flag.equals("music"))
                playVideo(videoAddress);
        }

        @JavascriptInterface
        public void startLive(String channel, String appid) throws UnsupportedEncodingException {
            String token = getLiveUrl.getLiveToken(channel, appid);
            Map<String, Object> param = new HashMap<>();
            param.put("token", String.valueOf(token));
        }

        @JavascriptInterface
        public void PayActivity(String orderid, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
            payment(orderid, type, Prepay_id, Nonce_str, Timestamp, Sign);
        }


        /**
         * Uses a new ShareUtils, not the field created in init, and opens the share window with
         * the share item or the fallback fields.
         */
        @JavascriptInterface
        public void doShare() {
            ShareUtils shareUtils = new ShareUtils(mContext);
            if ((mShareItem != null) && (CommonUtils.isNull(mShareItem.getSummary()))) {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            if (mShareItem != null) {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            } else {
                shareUtils.setParams(share_title, share_content, share_image, url);
            }
            shareUtils.shareWindow();

        }


        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            isDingyue = true;
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void sharesingle(String type) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "h5调用android方法了。。。");
            ShareUtils shareUtils = new ShareUtils(mContext);
            if ((mShareItem != null) && (CommonUtils.isNull(mShareItem.getSummary()))) {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            if (mShareItem != null) {
                LogUtil.e(TAG, "分享参数：share_title" + mShareItem.getTitle() + "--share_content" + mShareItem.getSummary() + "--share_image" + mShareItem.getImage() + "--url" + mShareItem.getUrl());
                h5Share(type, mShareItem.getImage(), mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getUrl());
            } else {
                LogUtil.e(TAG, "分享参数：share_title" + share_title + "--share_content" + share_content + "--share_image" + share_image + "--url" + url);
                h5Share(type, share_image, share_title, share_content, url);
            }
        }

        @JavascriptInterface
        public void rss(String itemid) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "itemid==" + itemid);
            Intent listmoreIntent = new Intent(mContext, PublicUseFirstActivity.class);
            // The extras are passed as they stand to PublicUseFirstActivity; the id is turned into
            // a string.
            listmoreIntent.putExtra("personCenter", 20);
            listmoreIntent.putExtra("itemid", "" + itemid);
            startActivity(listmoreIntent);
        }

        @JavascriptInterface
        public void toAndroidJXPlaySdk(String juxian_liveid) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "juxian_liveid==" + juxian_liveid);
            if (!TextUtils.isEmpty(juxian_liveid)) {
                JxLiveManager.getInstance(mContext);
                JxLiveManager.startLiveHome(mContext, Integer.parseInt(juxian_liveid), SharePreUtil.getString(mContext, "username", ""), SharePreUtil.getString(mContext, "avatar", ""), SharePreUtil.getString(mContext, "userid", ""), "", true);
            }
        }


        @JavascriptInterface
        public void toAndroidPreviewImageSingle(String imageurl) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "imageurl==" + imageurl);
            if (!TextUtils.isEmpty(imageurl)) {
                String s = imageurl;
                if (!(s.contains("http"))) {
                    s = NetApi.getHomeURL() + imageurl;
                }
                ArrayList<String> imagelist = new ArrayList<>();
                imagelist.add(s);
                launchPreviewSingleActivity(imagelist);
            }
        }


        @JavascriptInterface
        public void toAndroidBrowser(String weburl) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "weburl==" + weburl);
            if (!TextUtils.isEmpty(weburl)) {
                String s = weburl;
                if (!(s.contains("http"))) {
                    s = NetApi.getHomeURL() + weburl;
                }
                openWebPage(s);
            }
        }

        @JavascriptInterface
        public void toAndroidTTS(String weburl) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "weburl==" + weburl);
            if (!TextUtils.isEmpty(weburl)) {
                mTTScontent = weburl;
            }
        }

    }

    /**
     * Registered as "TideApp" for home-site pages; each method opens a native screen, or sends
     * settings back to the page.
     */
    class LoginJSObject {

        //h5调用Android方法
        @JavascriptInterface
        public void company(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", companyId);
            startActivity(hotDetailIntent);
        }

        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void androidCompanyList(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
            hotDetailIntent.putExtra("page_login", 110);
            startActivity(hotDetailIntent);
        }

        /**
         * Sends the font settings back by calling the page's own getConfig function. With size 3
         * and the default font, it loads javascript:getConfig('{"size":3,"font":0}').
         */
        @JavascriptInterface
        public void getConfig() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("size", SharePreUtil.getInt(mContext, "font_size", 3));
                if (SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                    jsonObject.put("font", 0);
                } else {
                    jsonObject.put("font", 1);
                }
                final String jsonConfig = "'" + jsonObject.toString() + "'";
                final WebView page = webview;
                // Bridge methods run off the main thread, and WebView calls must happen on its own
                // thread, so the load is posted to the view.
                page.post(new Runnable() {
                    @Override
                    public void run() {
                        page.loadUrl("javascript:getConfig(" + jsonConfig + ")");
                    }
                });
            } catch (Exception e) {
                LogUtil.e(TAG, "字体设置传参给h5出错");
            }
        }


    }

    /**
     * An empty address does nothing. With mRadio set, the address goes to VideoPlayerActivity;
     * otherwise the branch depends on the device model and release, and for other devices on
     * whether the address ends in "mp4".
     */
    private void playVideo(String videoAddress) {
        if (CommonUtils.isNull(videoAddress)) {
            return;
        }
        int apiVersion = Build.VERSION.SDK_INT;
        LogUtil.i(TAG, "videoAddress->" + videoAddress);
        LogUtil.i(TAG, "apiVersion->" + apiVersion);
        if (mRadio) {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);//跳转至视频播放界面
            intent.putExtra("isRadio", mRadio);
            intent.putExtra("video", videoAddress);//视频链接
            intent.putExtra("photo", share_image);
            intent.putExtra("name", share_title);
            startActivity(intent);
        } else {
            String phone_model = android.os.Build.MODEL;
            String system_version = android.os.Build.VERSION.RELEASE;
            LogUtil.e(TAG, "手机型号是：" + phone_model + "---手机系统是===" + system_version);
            // Models containing either substring, on a release string that sorts at or after
            // "6.1", always use AdvancedPlayActivity.
            if (system_version.compareTo("6.1") >= 0 && (phone_model.contains("Xiaomi") || phone_model.contains("MI"))) {
                LogUtil.e(TAG, "走Xiaomi---MI这条线了");
                Intent intent = new Intent(mContext, AdvancedPlayActivity.class);
                intent.putExtra("isRadio", mRadio);
                intent.putExtra("video", videoAddress);
                intent.putExtra("photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            } else {
                // Addresses ending in "mp4" play through CommonUtils.startVideo; any other address
                // uses AdvancedPlayActivity.
                if (videoAddress.endsWith("mp4")) {
                    CommonUtils.startVideo(mContext, videoAddress);
                } else {
                    Intent intent = new Intent(mContext, AdvancedPlayActivity.class);
                    intent.putExtra("isRadio", mRadio);
                    intent.putExtra("video", videoAddress);
                    intent.putExtra("photo", share_image);
                    intent.putExtra("name", share_title);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Runs on the main thread and forwards the event's key code and event to onKeyDown, which
     * always consumes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(WebviewGobackEvent newsBean) {
        if (newsBean != null) {
            onKeyDown(newsBean.getKeyCode(), newsBean.getKeyEvent());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removes the fullscreen holder from the decor view, in case the view is destroyed while a
        // video is fullscreen.
        ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();
        view.removeView(fullscreenContainer);
        EventBus.getDefault().unregister(this);
        if (webview != null) {
            // The page is replaced with an empty document, its history cleared and the view
            // detached from its parent before destroy; the field is then nulled so later calls can
            // check it.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
    }


    /**
     * Always returns true. Back with history leaves fullscreen if a custom view is shown,
     * otherwise goes back one page. A first back press with no history reloads the page. Any key
     * other than back, volume up, volume down and delete also reloads. Repeated back presses with
     * no history do nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {
                webview.goBack();
            } else {
                isFirstFloorWeb = true;
                webview.reload();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webview.canGoBack()) {
                webview.goBack();// 返回前一个页面
            } else {
                isFirstFloorWeb = true;
                webview.reload();
            }

        } else if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_DEL) {
            isFirstFloorWeb = true;
            webview.reload();
        }
        return true;
    }

    private void stopMusic() {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive() && flag.equals("music")) {
            // 此方法意为停止音乐
            webview.loadUrl("");
        }
    }

    private void doShare() {
        if ((mShareItem != null) && (CommonUtils.isNull(mShareItem.getSummary()))) {
            LogUtil.i(TAG, "share_content->" + share_content);
            mShareItem.setSummary("  ");
        }
        if (mShareItem != null) {
            if (mShareItem.getUrl().contains("http")) {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            } else {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), NetApi.getHomeURL() + mShareItem.getUrl());
            }
        } else {
            if (url.contains("http")) {
                shareUtils.setParams(share_title, share_content, share_image, url);
            } else {
                shareUtils.setParams(share_title, share_content, share_image, NetApi.getHomeURL() + url);
            }

        }
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.DINGTALK) {
                    ShareUtilsNew.onShare(platform, mContext, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }

    /**
     * Registered as "tidejsinterface" for home-site pages; it opens the search screen with the
     * page's keyword.
     */
    class KeyBordSearch { //定义js调用的方法
        @JavascriptInterface
        public void keyword(String keyword) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            LogUtil.e(TAG, "keyword==" + keyword);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag, which any other instance of this fragment also sees.
        isFirstFloorWeb = true;

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs when hidden; each time the fragment becomes visible again, the current page is
        // reloaded.
        if (hidden) {
            System.out.println("不可见");
        } else {
            System.out.println("当前可见");
            webview.reload();
        }
    }
}
