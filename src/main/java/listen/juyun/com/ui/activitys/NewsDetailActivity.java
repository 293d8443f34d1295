/*
 * Shows one article in a WebView and wires the page to native comment, collect, share, login,
 * video and payment features. init takes the address, item id and share fields from the first
 * non-null intent bean, asks the server for collect state and comment count, then configures the
 * WebView, appends userid and session to the address and loads it. Pages call back through several
 * JavaScript bridge objects, and those calls change itemid, mShareItem and the reply target that
 * later comment and collect requests send. Server callbacks update is_artical_collect, the collect
 * icon and the comment badge. Login and logout events reload the page with fresh credentials, and
 * a page file request travels from openFileChooser through selectImage to onActivityResult.
 */
package listen.juyun.com.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import torbeto.torbeto.parentsapp.wxapi.WXEntryImpl;

import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.IndexListBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.WXPayListener;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.FileUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;
import listen.juyun.com.utils.getLiveUrl;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import calberia.app.zstj.R;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, WXPayListener {
    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.news_detail_top_title)
    TextView news_detail_top_title;

    /**
     * init reads all four intent beans and takes the first non-null one, in the order newsBean,
     * bannerBean, favorBean, favorBean2, as the source of url, itemid and the share fields;
     * jumpToCommentDetail forwards newsBean even when it is null.
     */
    NewsBean newsBean = null;
    IndexListBean bannerBean;
    FavorBean favorBean = null;
    FavorBean2 favorBean2 = null;
    /**
     * url is the address currently shown. init prefixes a relative value with the home URL and
     * appends userid and session to it, and shouldOverrideUrlLoading replaces it with each newly
     * followed in-site link before credentials are added. userId starts as "0" so a missing stored
     * id still produces userid=0.
     */
    String url = "", preview = "", flag = "", uid = "",
            sessionId = "", userId = "0", username = "";
    private String SecondComment = "";
    private String CommentName = "";
    String itemid = "";
    @BindView(R.id.bt_share_pop)
    Button bt_share_pop;
    @BindView(R.id.comment)
    EditText comment;

    private ShareItem mShareItem;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_commnet)
    ImageView iv_commnet;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.Bottom_rl)
    RelativeLayout Bottom_rl;
    private View bottom_lv;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    private boolean mRadio = false;
    String share_title = "", share_image = "", share_content = "";
    MainActivity mActivity = null;
    ShareUtils shareUtils;
    String type;
    String channelid;
    /**
     * Collect state as last reported by the server. queryArticalColl, doCollect and deleteCollect
     * set it and keep shareUtils and the iv_collect icon in step, and the collect clicks branch on
     * it to choose between adding and deleting.
     */
    private boolean is_artical_collect = false;
    private boolean isTv = false;
    private String firstUrl = "";
    private boolean isDingyue = false;
    private boolean isExlink = false;
    private String allowcomment = "";
    /**
     * finalUrl keeps the page address without the appended userid and session, so
     * onShowMessageEvent can rebuild it with fresh credentials after a login or logout.
     */
    private String finalUrl = "";
    /**
     * Host of the first loaded address; isOwnHost accepts it alongside the two NetApi hosts.
     */
    private String pageHost;
    private boolean isSuggestOrAbout;
    /**
     * Set from the share JSON in shareData; when true, submitComment adds message and id
     * parameters to the comment request.
     */
    boolean liveflag;//是否是直播
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webview.loadUrl(url);
            LogUtil.i("sssss", url);
        }
    };
    private Handler UpdateUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!CommentName.equals("")) {
                et_comment.setText(CommentName);
                et_comment.setFocusable(true);
            } else {
                et_comment.setText("");
                et_comment.setHint("写跟帖");
                et_comment.setFocusable(true);
            }
        }
    };
    SharedPreferences prefs;
    boolean login_state;
    String content = "";
    private PopupWindow mPopWindow;
    private AlertDialog finishAlert;

    private FrameLayout fullscreenContainer;
    private View customView;
    /**
     * Shared layout params so both the fullscreen holder and the custom view fill their parent.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Saved by showCustomView and called from hideCustomView so the WebView learns its fullscreen
     * view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private ProgressDialog dialog;
    /**
     * Pending file request from the page. It stays non-null from openFileChooser until
     * onActivityResult hands over a result and clears it, and a new request arriving while it is
     * set is ignored.
     */
    private ValueCallback<Uri> mUploadMessage;
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;

    /**
     * openCarcme sets both before launching the camera; afterOpenCamera reads the file at
     * imagePaths and onActivityResult returns cameraUri to the page.
     */
    String imagePaths;
    Uri cameraUri;

    /**
     * Destination of the compressed upload image. selectImage points it at compress.jpg under a
     * temp folder on external storage, and afterChosePic and afterOpenCamera write there.
     */
    String compressPath = "";
    /**
     * Filled by setSource from the page and read by launchPreviewActivity.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Turns a payment result into a page call. For orderId "A1", orderType "1" and returnType "x"
     * it loads javascript:paycallback('A1',1,'x'); orderType is inserted without quotes, so the
     * page receives it as a number.
     */
    private Handler mPaySuccessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (null != bundle) {
                String orderId = bundle.getString("orderId");
                String orderType = bundle.getString("orderType");
                String returnType = bundle.getString("returnType");
                LogUtil.i(TAG, "onPaySuccess orderId,orderType->" + orderId + "," + orderType);
                String method = "javascript:paycallback('" + orderId + "'," + orderType + ",'" + returnType + "')";
                LogUtil.i(TAG, "onPaySuccess method->" + method);
                webview.loadUrl(method);
                LogUtil.i("sssss", url);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return listen.juyun.com.R.layout.jushi_news_detail;
    }

    /**
     * Reads login fields and intent extras, derives the address and share data, starts the two
     * server queries, then configures and loads the WebView. Most other methods in the class read
     * the fields set here.
     */
    @Override
    public void init() {
        shareUtils = new ShareUtils(this);
        EventBus.getDefault().register(this);
        // 保存该Activity以便某时关闭活动
        JSMyApplication.getInstance().registerActivity(this);
        // Login fields come from the "config" preferences file here; onActivityResult later
        // rereads them from the default shared preferences.
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        userId = prefs.getString("userid", "0");

        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        bannerBean = (IndexListBean) getIntent().getSerializableExtra("bannerBean");
        favorBean = (FavorBean) getIntent().getSerializableExtra("favorBean");
        favorBean2 = (FavorBean2) getIntent().getSerializableExtra("favorBean2");
        isSuggestOrAbout = getIntent().getBooleanExtra("isSuggestOrAbout", false);
        //内容收藏时使用
        type = getIntent().getStringExtra("type");
        channelid = getIntent().getStringExtra("channelid");


        // A missing flag becomes "" so the later flag.equals calls cannot throw; "my_favor"
        // changes the layout algorithm and "music" changes video and audio handling.
        flag = getIntent().getStringExtra("flag");
        if (flag == null)
            flag = "";
        // Looks these views up again by the ids of the other R class. bottom_lv is bound only
        // here, and it is the bar that media addresses hide.
        comment = (EditText) findViewById(listen.juyun.com.R.id.comment);

        bottom_lv = (View) findViewById(listen.juyun.com.R.id.bottom_lv);
        Bottom_rl = (RelativeLayout) findViewById(listen.juyun.com.R.id.Bottom_rl);
        news_detail_top_title.requestFocus();

        System.out.println("=================dodododod");
        // Pressing send on the keyboard hides the keyboard, submits, then clears the field.
        // submitComment reads the text before it is cleared, so that order must stay.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    NewsDetailActivity.this
                                            .getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment();
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                // Returning false lets the editor still run its default handling of the action.
                return false;
            }
        });
        if (newsBean != null) {
            // The content URL is preferred, and getUrl is the fallback when it is empty.
            url = newsBean.getContentUrl();
            if (TextUtils.isEmpty(url))
                url = newsBean.getUrl();

            firstUrl = newsBean.getContentUrl();
            preview = newsBean.getPhoto();
            itemid = newsBean.getContentID();

            // Without a content id the numeric id gets a "0" appended, so an id of 123 becomes
            // item id "1230".
            if (TextUtils.isEmpty(itemid))
                itemid = newsBean.getId() + "0";

            //分享标题和内容
            share_title = newsBean.getTitle();
            share_content = newsBean.getSummary();
            share_image = newsBean.getPhoto();

            mRadio = newsBean.isRadio();
            isTv = newsBean.isTv();
            isExlink = newsBean.isExlink();
            allowcomment = newsBean.getAllowcomment();
            // A null value becomes "" so initView's equals check works; only "1" hides the comment
            // bar.
            if (allowcomment == null) {
                allowcomment = "";
            }

        } else if (bannerBean != null) {
            // Banner and favorite sources use two spaces as share content, and mRadio, isTv and
            // allowcomment keep their defaults on these paths.
            url = bannerBean.getContentUrl();
            firstUrl = bannerBean.getContentUrl();
            preview = bannerBean.getPhoto();
            preview = bannerBean.getPhoto();
            itemid = bannerBean.getContentID();
            share_title = bannerBean.getTitle();
            share_content = "  ";
            share_image = bannerBean.getPhoto();
        } else if (favorBean != null) {
            url = favorBean.getUrl();
            firstUrl = favorBean.getUrl();
            preview = favorBean.getImage();
            itemid = favorBean.getId();
            share_title = favorBean.getTitle();
            share_content = "  ";
            share_image = favorBean.getImage();
        } else if (favorBean2 != null) {
            url = favorBean2.getHref();
            firstUrl = favorBean2.getHref();
            preview = favorBean2.getPhoto();
            itemid = favorBean2.getGid();
            share_title = favorBean2.getTitle();
            share_content = favorBean2.getSummary();
            share_image = favorBean2.getPhoto();
            isExlink = favorBean2.isExlink();

        }
        //显示当前是否有收藏
        queryArticalColl(itemid);
        queryArticalComment(itemid);

        // With no address the WebView is never set up; the else branch hides the loading view and
        // shows a toast.
        if (!url.equals("")) {
            // A relative address such as "/a/1.html" becomes NetApi.getHomeURL() + "/a/1.html";
            // the prefix check also matches https.
            if (!url.startsWith("http"))
                url = NetApi.getHomeURL() + url;
            // The host is taken after prefixing, so relative article links count as this page's
            // own host.
            pageHost = Uri.parse(url).getHost();
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);

            settings.setDatabaseEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (flag.equals("my_favor")) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
            }

            JavaScriptInterface jsInterface = new JavaScriptInterface();
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!isOwnHost(url)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e(TAG, "no app for " + url);
                        }
                        return true;
                    }
                    boolean handled = false;
                    finalUrl = url;
                    LogUtil.e(TAG, "shouldOverrideUrlLoading..................");
                    // When the link equals the current url, handled stays false and the WebView
                    // loads it itself, without appending credentials again.
                    if (!url.equals(NewsDetailActivity.this.url)) {
                        NewsDetailActivity.this.url = url;
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");

                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        String s1;
                        if (url.contains("?")) {
                            s1 = url + "&userid=" + userid + "&session=" + sessionid;
                        } else {
                            s1 = url + "?userid=" + userid + "&session=" + sessionid;
                        }
                        // Addresses containing "media.example" hide the bottom comment bar; every
                        // other address shows it again.
                        if (s1.contains("media.example")) {
                            bottom_lv.setVisibility(View.GONE);
                        } else {
                            bottom_lv.setVisibility(View.VISIBLE);
                        }
                        view.loadUrl(s1);
                        handled = true;
                    }
                    return handled;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // Every certificate error cancels that load, so such pages stay blank.
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtil.i("onPageStarted", url);

                }
            });
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {

                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                // These overloads carry no @Override because WebChromeClient does not declare
                // them. All of them funnel into the two-argument form, which stores the callback
                // and opens the picker only when no request is pending.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    openFileChooser(uploadMsg, "");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    if (mUploadMessage == null) {
                        mUploadMessage = uploadMsg;
                        selectImage();
                    }
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    openFileChooser(uploadMsg, acceptType);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // WebView progress runs 0 to 100 while Activity progress runs 0 to 10000,
                    // hence the factor: 50 becomes 5000. The loading overlay goes away at 80
                    // rather than waiting for 100.
                    setProgress(newProgress * 100);
                    if (newProgress >= 80) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    LogUtil.i("resu.......", "js result->" + message);
                    dialog(message).show();
                    result.confirm();
                    return true;
                }
            });

            // Bridge names the page uses. The activity itself is registered under four names, so
            // each @JavascriptInterface method on it (shareData, setSource, getImageUrl, payment,
            // download) is reachable through any of them.
            webview.addJavascriptInterface(new LoginJSObject(), "TideApp");
            webview.addJavascriptInterface(jsInterface, "JSInterface");
            webview.addJavascriptInterface(new CommentJSObject(), "jushi_comment");

            webview.addJavascriptInterface(jsInterface, "JSInterface");
            webview.addJavascriptInterface(this, "jushi_share");
            webview.addJavascriptInterface(this, "onImageClick");
            webview.addJavascriptInterface(this, "image");
            webview.addJavascriptInterface(this, "download");
            webview.addJavascriptInterface(new KeyBordSearch(), "tidejsinterface");//在webView上绑定搜索接口
            if (CommonUtils.isNull(userId)) {
                userId = "0";
            }
            // Recorded before credentials are appended, which lets onShowMessageEvent swap them
            // out later.
            finalUrl = url;

            // Credentials are appended only when the address has no userid yet, using "&" or "?"
            // depending on whether a query already exists.
            if (!url.contains("userid=")) {
                if (url.contains("?")) {
                    url += "&userid=" + userId + "&session=" + sessionId;
                } else {
                    url += "?userid=" + userId + "&session=" + sessionId;
                }
            }

            if (url.contains("media.example")) {
                bottom_lv.setVisibility(View.GONE);
            } else {
                bottom_lv.setVisibility(View.VISIBLE);
            }
            webview.loadUrl(url);
            LogUtil.i("sssss", url);
        } else {
            loadingView.setVisibility(View.GONE);
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
        }
        news_detail_top_title.setText("内容详情");

    }

    @Override
    public void initView() {
        // Reads flags that init fills from the intent beans, so it only takes effect when it runs
        // after init. Any one of external link, suggest/about page or allowcomment "1" hides the
        // comment bar.
        if (isExlink) {
            ll_comment.setVisibility(View.GONE);
        }
        if (isSuggestOrAbout) {
            bt_share_pop.setVisibility(View.GONE);
            ll_comment.setVisibility(View.GONE);
        }
        if (allowcomment.equals("1")) {
            ll_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Exposed to the page as TideApp: login opens the login screen, and company opens a company
     * page with the given id as the "company" extra.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(NewsDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void company(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", companyId);
            startActivity(hotDetailIntent);
        }

    }

    /**
     * Only one custom view at a time: a second request is dismissed at once through its own
     * callback. The view goes into a black holder added to the window decor, on top of everything,
     * and the status bar is hidden.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black backdrop for the fullscreen view; onTouchEvent returns true so touches that reach it
     * do not pass to the activity views underneath.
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

    /**
     * Reverses showCustomView: restores the status bar, removes the holder, clears both fields and
     * notifies the saved callback. A call with nothing shown returns early.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.top_back_ll, R.id.top_fresh_ll, R.id.tv_comment_submit, 2131492952,
            R.id.ll_readcomments, R.id.bt_share_pop, 2131493475, R.id.tv_look_more_comments, R.id.iv_collect})
    public void onClick(View view) {
        // Back steps through WebView history first. With no history, a landscape request only
        // rotates back to portrait; otherwise music is stopped when portrait was requested and the
        // activity finishes.
        switch (view.getId()) {
            case R.id.top_back_ll:
                if (webview.canGoBack()) {
                    LogUtil.e(TAG, "走canGoBack了。。。。。。。。。。。。。");
                    webview.goBack();
                } else {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            stopMusic();
                        }
                        finish();
                    }
                }
                break;
            // Reloads url as it stands, prefixing the home URL when it is relative.
            case R.id.top_fresh_ll: {
                if (!"".equals(url)) {
                    if (!url.startsWith("http"))
                        url = NetApi.getHomeURL() + url;
                    webview.loadUrl(url);
                }
            }
            break;
            case R.id.bt_share_pop:
            case R.id.ll_readcomments:
            case R.id.tv_look_more_comments: {
                doShare();
            }
            break;
            // Removes the collect when the item is already collected. Otherwise this branch checks
            // the login_state field, while doCollect checks the stored login flag again before
            // sending anything.
            case 2131492952:
                if (is_artical_collect) {
                    deleteCollect();
                } else if (login_state) {
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("userid", uid);
                    param.put("username", username);
                    param.put("gid", itemid);
                    if (CommonUtils.isNull(channelid)) {
                        channelid = "1167996";
                    }
                    param.put("channelid", channelid);
                    param.put("type", type);
                    doCollect();
                } else {
                    Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }


                break;
            // Opens the comment list for the current itemid, which may have been changed by the
            // page through shareData or CommentJSObject.
            case 2131492951:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("itemid", itemid);
                startActivity(intent);
                break;
            case R.id.tv_comment_submit:
                // Submits before clearing, because submitComment reads et_comment.
                submitComment();
                et_comment.setText("");
                et_comment.clearFocus();
                break;
            case 2131493475:
                jumpToCommentDetail();
                break;
            case R.id.iv_collect:
                doCollect();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards newsBean, which is null when the screen was opened from a banner or favorite bean.
     */
    public void jumpToCommentDetail() {
        Intent intent = new Intent(mContext, CommentFirDetailActivity.class);
        intent.putExtra("newsBean", newsBean);
        mContext.startActivity(intent);
    }

    /**
     * Only newbean is forwarded to the new screen; the other arguments are not read.
     */
    public static void startActivityByUrl(Activity mActivity, NewsBean newbean,
                                          String 内容详情, boolean flag1, boolean flag2, boolean flag3, Object object) {
        Intent intent = new Intent(mActivity, NewsDetailActivity.class);
        intent.putExtra("newsBean", newbean);
        mActivity.startActivity(intent);
    }

    /**
     * Matches the link's host against this page's host and the hosts of both NetApi base URLs. A
     * link without a host, such as "tel:123", gets null and counts as foreign, so it goes to an
     * outside app.
     */
    private boolean isOwnHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && (host.equals(pageHost) || host.equals(Uri.parse(NetApi.getHomeURL()).getHost())
                || host.equals(Uri.parse(NetApi.getHomesURL()).getHost()));
    }

    /**
     * setFlags uses FLAG_FULLSCREEN as the mask, so visible clears that flag and hidden sets it,
     * leaving all other window flags alone.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 提交评论
    private void submitComment() {
        // Blank or whitespace-only text only shows a toast. Login is checked from stored
        // preferences, not the field. The request carries session, user, item and title values,
        // and its reply refreshes the comment badge.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();

                System.out.println(SecondComment + "ninini------Content="
                        + content);
                LogUtil.i(TAG, content + "youyouyou");
                // A parent id is sent only while the text still starts with the reply prefix and a
                // parent is set; if the user erased "@name:", the comment goes out as a top-level
                // post.
                if (content.startsWith(CommentName)
                        && !"".equals(SecondComment)) {
                    param.put("parent", SecondComment);
                }

                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", url);
                param.put("itemid", itemid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                // Strips the reply prefix up to the first colon: "@Ann:hello" is sent as "hello".
                if (!TextUtils.isEmpty(CommentName) && content.startsWith(CommentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("site", "53");
                if (liveflag) {
                    param.put("message", content);
                    param.put("id", itemid);

                }

                ((PostFormBuilder) Utils.OkhttpPost().url(NetApi.URL_COMMENT)).params(param)
                        .build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)==="
                                + (message != null && !content
                                .equals(CommentName)) + "");
                        // Asks the page to load more comments when the server returned a message
                        // and the text was more than the bare prefix, then recounts comments.
                        if (message != null && !content.equals(CommentName)) {
                            webview.loadUrl("javascript:more_data()");
                        }
                        queryArticalComment(itemid);
                    }
                });

            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exposed as tidejsinterface: the page hands over a search keyword and a search screen opens
     * with it.
     */
    class KeyBordSearch {//弹出键盘上的放大搜索按钮回调
        @JavascriptInterface
        public void keyword(String keyword) {
            Intent intent = new Intent(NewsDetailActivity.this, SearchActivity.class);
            LogUtil.e(TAG, "keyword==" + keyword);
            intent.putExtra("keyword", keyword);
            startActivity(intent);

        }
    }

    class CommentJSObject {
        @JavascriptInterface
        public void pushCommentAndroid(int commentid, int id, String name) {
            itemid = "" + id;
            System.out.println("我的ID" + commentid);
            SecondComment = "" + commentid;
            CommentName = "@" + name + ":";
            UpdateUI.sendEmptyMessageDelayed(0, 500);
            System.out.println("----------Hello  sample");
            System.out.println("name" + name);
            System.out.println("id" + id);
        }

        @JavascriptInterface
        public void pushGlobalid(int globalid) {
            itemid = "" + globalid;
            CommentName = "";
            SecondComment = "";
            System.out.println("--初次运行");
            UpdateUI.sendEmptyMessageDelayed(0, 500);
        }
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }


    public class JavaScriptInterface {

        @JavascriptInterface
        public void startVideo(String videoAddress) {
            LogUtil.e(TAG, "h5调用android的startvideo()方法了。。。。。");
            if (!flag.equals("music")) {
                playVideo(videoAddress);
            }
        }

        @JavascriptInterface
        public void startLive(String channel, String appid) throws UnsupportedEncodingException {
            String token = getLiveUrl.getLiveToken(channel, appid);
            Map<String, Object> param = new HashMap<>();
            param.put("token", String.valueOf(token));
        }

        //实现支付
        @JavascriptInterface
        public void PayActivity(String orderid, final String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
            payment(orderid, type, Prepay_id, Nonce_str, Timestamp, Sign);
        }

        /**
         * Prefers the share data pushed by the page over the intent fields, replacing a blank
         * summary with two spaces. Unlike the private doShare, it does not prefix relative
         * addresses.
         */
        @JavascriptInterface
        public void doShare() {
            ShareUtils shareUtils = new ShareUtils(NewsDetailActivity.this);
            if (mShareItem != null) {
                if (CommonUtils.isNull(mShareItem.getSummary())) {
                    LogUtil.i("NewsDetailActivity", "share_content->" + share_content);
                    mShareItem.setSummary("  ");
                }
            }

            if (mShareItem != null) {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            } else {
                shareUtils.setParams(share_title, share_content
                        , share_image, url);
            }

            shareUtils.shareWindow();
        }

        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            isDingyue = true;
            startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
        }

        @JavascriptInterface //有声刊全部分享
        public void sharesingle(String type) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "h5调用android方法了。。。");
            new ShareUtils(NewsDetailActivity.this);
            if (mShareItem != null) {
                if (CommonUtils.isNull(mShareItem.getSummary())) {
                    LogUtil.i("NewsDetailActivity", "share_content->" + share_content);
                    mShareItem.setSummary("  ");
                }
            }

            if (mShareItem != null) {
                LogUtil.e(TAG, "分享参数：share_title" + mShareItem.getTitle() +
                        "--share_content" + mShareItem.getSummary() +
                        "--share_image" + mShareItem.getImage() +
                        "--url" + mShareItem.getUrl()
                );
                h5Share(type, mShareItem.getImage(), mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getUrl());


            } else {
                LogUtil.e(TAG, "分享参数：share_title" + share_title +
                        "--share_content" + share_content +
                        "--share_image" + share_image +
                        "--url" + url);
                h5Share(type, share_image, share_title, share_content, url);
            }
        }

        @JavascriptInterface
        public void rss(String itemid) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "itemid==" + itemid);
            Intent listmoreIntent = new Intent(NewsDetailActivity.this, PublicUseFirstActivity.class);
            listmoreIntent.putExtra("personCenter", 20);
            listmoreIntent.putExtra("itemid", itemid + "");
            startActivity(listmoreIntent);
        }
    }


    public void h5Share(final String type, final String share_image, final String share_title, final String share_content, final String url) {

    }

    /**
     * Radio items go to VideoPlayerActivity. Otherwise devices matching the model check go to
     * AdvancedPlayActivity, addresses ending in "mp4" go to CommonUtils.startVideo, and everything
     * else goes to AdvancedPlayActivity.
     */
    private void playVideo(String videoAddress) {
        if (CommonUtils.isNull(videoAddress))
            return;

        int apiVersion = android.os.Build.VERSION.SDK_INT;
        LogUtil.i(TAG, "videoAddress->" + videoAddress);
        LogUtil.i(TAG, "apiVersion->" + apiVersion);
        if (mRadio) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("isRadio", mRadio);
            intent.putExtra("video", videoAddress);
            intent.putExtra("jushi_photo", share_image);
            intent.putExtra("name", share_title);
            startActivity(intent);
        } else {
            String phone_model = android.os.Build.MODEL;//手机型号。
            String system_version = android.os.Build.VERSION.RELEASE;//手机系统

            LogUtil.e(TAG, "手机型号是："+phone_model+"---手机系统是==="+system_version);
            // The version check compares strings, not numbers: "7.0" passes against "6.1", but
            // "10" does not, because '1' sorts before '6'. The model check is a substring match.
            if ( system_version.compareTo("6.1")>=0 && (phone_model.contains("Xiaomi")||phone_model.contains("MI"))){
                LogUtil.e(TAG, "走Xiaomi---MI这条线了");
                Intent intent = new Intent(this, AdvancedPlayActivity.class);
                intent.putExtra("isRadio", mRadio);
                intent.putExtra("video", videoAddress);
                intent.putExtra("jushi_photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            }else if (videoAddress.endsWith("mp4")) {
                CommonUtils.startVideo(this, videoAddress);
            } else {
                Intent intent = new Intent(this, AdvancedPlayActivity.class);
                intent.putExtra("isRadio", mRadio);
                intent.putExtra("video", videoAddress);
                intent.putExtra("jushi_photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register calls in init; without unregistering, EventBus would keep
        // delivering login events to a destroyed activity.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (et_comment != null)
            et_comment.clearFocus();

        JSMyApplication.getInstance().unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.reload();
            stopMusic();

            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {

                webview.goBack();// 返回上一页面
            } else {
                finish();
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            stopMusic();

            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } else {
            if (keyCode != 25 && keyCode != 24 && keyCode != 67) {
                stopMusic();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    // 停止有声刊音频播放
    private void stopMusic() {
        // Acts only when audio is active and the screen was opened with flag "music"; other
        // screens keep playing.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive() == true && flag.equals("music")) {
            webview.loadUrl("");
        }
    }

    /**
     * 分享
     */
    private void doShare() {
        // Like the bridge doShare, page share data wins and a blank summary becomes two spaces,
        // but here a URL without "http" is prefixed with the home URL: "/a.html" becomes
        // NetApi.getHomeURL() + "/a.html".
        if (mShareItem != null) {
            if (CommonUtils.isNull(mShareItem.getSummary())) {
                LogUtil.i("NewsDetailActivity", "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
        }

        if (mShareItem != null) {
            if (mShareItem.getUrl().contains("http"))
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            else
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), NetApi.getHomeURL() + mShareItem.getUrl());
        } else {
            if (url.contains("http"))
                shareUtils.setParams(share_title, share_content, share_image, url);
            else
                shareUtils.setParams(share_title, share_content, share_image, NetApi.getHomeURL() + url);
        }
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
        });
    }

    /**
     * 收藏
     */
    private void doCollect() {
        // Toggles the collect: a collected item is deleted. Otherwise, when logged in, it sends a
        // GET to URL_FAVOR, and a status of 1 sets the collected state and the filled icon. Any
        // other status only shows the server message.
        if (is_artical_collect) {
            deleteCollect();
        } else if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("username", SharePreUtil.getString(mContext, "username", ""));
            param.put("item_gid", itemid);
            param.put("url", Utils.getSubStringBySign(url, "\\?"));
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("title", share_title);
            param.put("site", "53");
            // A missing channel id gets a fixed default before the request is built.
            if (CommonUtils.isNull(channelid)) {
                channelid = "1167996";
            }
            param.put("channelid", channelid);
            param.put("type", type);
            param.put("site", "53");
            LogUtil.e(TAG, "收藏请求参数==" + param.toString());
            ((GetBuilder) Utils.OkhttpGet().url(NetApi.URL_FAVOR)).params(param)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("收藏失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    String message = Utils.getErrMsg(response);
                    showToast(message);
                    if (status == 1) {
                        is_artical_collect = true;
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(listen.juyun.com.R.mipmap.jushi_collection_choosed);
                    }
                }
            });
        } else {
            Toast.makeText(NewsDetailActivity.this, "请先登录！", Toast.LENGTH_SHORT)
                    .show();
            startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
        }
    }


    /**
     * Only stores the share title, which share dialogs and the statistics page name use.
     */
    public void setTitle(String title) {
        share_title = title;
    }

    /**
     * 查询当前文章是否收藏
     *
     * @param mItemId 文章id
     */
    private void queryArticalColl(final String mItemId) {
        // Needs an item id; an empty one skips the request. Status 1 means collected and any other
        // status means not collected. A network error leaves the current state unchanged.
        if (TextUtils.isEmpty(mItemId))
            return;

        HashMap<String, String> param = new HashMap<>();
        param.put("session", sessionId);
        param.put("GlobalID", mItemId);
        param.put("site", "53");
        ((GetBuilder) Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION)).params(param).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int status = Utils.getErrcode(response);
                        if (status == 1) {
                            is_artical_collect = true;
                            shareUtils.setCollectTrue(is_artical_collect);
                            iv_collect.setImageResource(listen.juyun.com.R.mipmap.jushi_collection_choosed);
                        } else {
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(is_artical_collect);
                            iv_collect.setImageResource(listen.juyun.com.R.mipmap.jushi_collection_unchoosed);
                        }
                    }
                });
    }

    private void queryArticalComment(String itemid) {
        // Counts top-level comments (parents 0) for the item. The badge shows only for a positive
        // count, and a network error hides it.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(response, ArticalInfoResponse.class);
                    // Any parse failure or an empty result list throws into the catch below, which
                    // leaves the badge as it was.
                    if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText(""+articalInfoResponse.getResult().get(0).getCommentnum());
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @JavascriptInterface
    public void download(String data) {
        LogUtil.i("ssss", "aaaaaaaaaaaaaaa");
    }

    //        弹出警告框
    protected AlertDialog dialog(String message) {
        // Keeps the built dialog in finishAlert; the caller is the one that shows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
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

    @JavascriptInterface
    public void shareData(String data) {
        LogUtil.i("from js", "data-1>" + data);
        if (CommonUtils.isNull(data))
            return;
        if (CommonUtils.isJsonFormat(data)) {
            mShareItem = Utils.fromJson(data, ShareItem.class);
            liveflag = mShareItem.isLiveflag();
            if (TextUtils.isEmpty(mShareItem.getGid())) {//数据GID为空(点播评论需要用到GID)
                itemid = mShareItem.getGlobalid();
            } else {
                itemid = mShareItem.getGid();//数据Gid不为空(评论需要globalid参数)
            }
            LogUtil.i(TAG, "mshareItem->" + mShareItem);
        }
    }

    @JavascriptInterface
    public void getImageUrl(String data) {
        launchPreviewActivity();
    }

    @JavascriptInterface
    public void setSource(String imageUrls) {
        LogUtil.i("from setSource", "imageUrls->" + imageUrls);
        if (CommonUtils.isNull(imageUrls))
            return;
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        mImageList = (ArrayList<String>) Utils.fromJson(imageUrls, listType.getClass());
        for (String image : mImageList) {
            LogUtil.i(TAG, "image->" + image);
        }
    }

    private void launchPreviewActivity() {
        // Opens the preview at the first image, and only when there is at least one.
        if (mImageList != null && !mImageList.isEmpty()) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", 0);
            startActivity(intent);
        }
    }

    public final boolean checkSDcard() {
        // Upload work needs mounted external storage; otherwise a toast explains and false is
        // returned.
        boolean flag = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    protected final void selectImage() {
        // Offers a single gallery option. Without mounted storage the dialog never appears and
        // mUploadMessage stays set.
        if (!checkSDcard())
            return;
        String[] selectPicTypeStr = {"从相册选择"};
        new AlertDialog.Builder(this)
                .setItems(selectPicTypeStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                switch (which) {
                                    case 0:
                                        chosePic();
                                        break;
                                    default:
                                        break;
                                }

                                // compressPath is recomputed after chosePic starts the picker. The
                                // result comes back later, so afterChosePic writes to the new
                                // path, while chosePic deleted the file at the old one.
                                compressPath = Environment
                                        .getExternalStorageDirectory()
                                        .getPath() + "/fuiou_wmp/temp";
                                new File(compressPath).mkdirs();
                                compressPath = compressPath + File.separator + "compress.jpg";

                            }
                        }).show();
    }

    private void openCarcme() {
        // Gives the camera a fresh timestamped file, creating the folder first or deleting an
        // older file at the same path. EXTRA_OUTPUT makes the camera write the photo there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePaths = Environment
                .getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/" + System.currentTimeMillis() + ".jpg";
        File file = new File(imagePaths);
        if (!file.exists()) {
            File parentDir = file.getParentFile();
            parentDir.mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        cameraUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQ_CAMERA);

    }

    private void afterOpenCamera() {
        // Registers the photo in the media store, then compresses it into compressPath.
        File f = new File(imagePaths);
        addImageGallery(f);
        FileUtils.compressFile(f.getPath(), compressPath);
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void chosePic() {
        // Clears any earlier compressed file, then asks for content of any type through a chooser.
        FileUtils.delFile(compressPath);
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        String IMAGE_UNSPECIFIED = "*/*";
        innerIntent.setType(IMAGE_UNSPECIFIED);
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }

    private Uri afterChosePic(Intent data) {
        // Null data yields null. An address ending in a listed image suffix is compressed into
        // compressPath and returned as a file Uri; any other address, such as one ending in
        // ".../5", is returned unchanged.
        Uri uri = null;
        if (data != null) {
            //获取图片的路径
            String path = data.getDataString();
            if (path != null) {
                if (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") ||
                        path.endsWith(".JPG") || path.endsWith(".JPG") || path.endsWith(".gif") ||
                        path.endsWith(".GIF")) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // A null cursor is reported to the user as an unsupported format and uri stays
                    // null.
                    Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
                    if (cursor == null) {
                        Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        uri = Uri.fromFile(FileUtils.compressFile(path, compressPath));
                    }
                } else {
                    uri = Uri.parse(path);
                }
            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }
        return uri;
    }

    private void deleteCollect() {
        // Removes the collect on the server; status 1 clears the collected state and icon, and any
        // other status only shows the message.
        Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("item_gid", itemid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(String response, int id) {
                int status = Utils.getErrcode(response);
                String message = Utils.getErrMsg(response);
                showToast(message);
                if (status == 1) {
                    is_artical_collect = false;
                    shareUtils.setCollectTrue(is_artical_collect);
                    iv_collect.setImageResource(listen.juyun.com.R.mipmap.jushi_collection_unchoosed);
                }
            }
        });
    }

    //支付
    @JavascriptInterface
    public void payment(String orderId, final String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
        // Registers this activity with WXEntryImpl so a payment success comes back through
        // onWXPaySuccess.
        SharePreUtil.getString(mContext, "session_id", "");
        SharePreUtil.getString(mContext, "userid", "");
        //设置支付回调
        WXEntryImpl.getInstance().setOnWXPayListener(this);
        LogUtil.i("from href", "orderId,type->" + orderId + "," + type);
    }

    @Override
    public void onWXPaySuccess(String orderId, String type) {
        LogUtil.i(TAG, "微信支付成功 onWXPaySuccess orderId->" + orderId);
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "1");
        bundle.putString("returnType", type);
        message.setData(bundle);
        mPaySuccessHandler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result refreshes the login fields, whichever screen returned it. The
        // upload part runs only while a page request is pending.
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("====================");
        if (resultCode == Activity.RESULT_OK) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            login_state = prefs.getBoolean("login_state", false);
            uid = prefs.getString("userid", "");
            username = prefs.getString("username", "");
        }
        if (null == mUploadMessage)
            return;
        Uri result = null;
        // The camera branch returns cameraUri even when the capture was cancelled; the gallery
        // branch depends on the data intent.
        if (requestCode == REQ_CAMERA) {
            afterOpenCamera();
            result = cameraUri;
        } else if (requestCode == REQ_CHOOSE) {
            result = afterChosePic(data);
        }
        // The result, possibly null, is handed over and the pending request cleared, so
        // openFileChooser accepts the next one.
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    @Override
    public void onResume() {
        // The statistics page name is the share title, or a default title when it is empty;
        // onPause ends the same name.
        super.onResume();
        System.out.println("----------------");
        StatService.onResume(this);//百度统计
        StatService.onPageStart(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait always shows the top bar; landscape hides it only for TV items.
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            top_layout.setVisibility(View.VISIBLE);
        } else {
            if (isTv) {
                top_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 登陆成功之后刷新本地session
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Login and logout both refresh sessionId and login_state, but uid and username keep their
        // values. The page reloads with credentials taken from stored preferences.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session");
            // Existing userid and session parameters are replaced and every other parameter is
            // kept: "h/p?a=1&userid=0&session=x" becomes "h/p?a=1&userid=5&session=y". The else
            // branch appends them to finalUrl itself, so the next event takes this branch.
            if (finalUrl.contains("userid=")) {
                Uri oldUri = Uri.parse(finalUrl);
                Uri.Builder builder = oldUri.buildUpon().clearQuery();
                for (String name : oldUri.getQueryParameterNames()) {
                    if (!"userid".equals(name) && !"session".equals(name)) {
                        for (String value : oldUri.getQueryParameters(name)) {
                            builder.appendQueryParameter(name, value);
                        }
                    }
                }
                builder.appendQueryParameter("userid", SharePreUtil.getString(Utils.getContext(), "userid", ""))
                        .appendQueryParameter("session", SharePreUtil.getString(Utils.getContext(), "session_id", ""));
                String tempUrl = builder.build().toString();
                webview.loadUrl(tempUrl);
            } else {
                if (finalUrl.contains("?")) {
                    finalUrl += "&userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "")
                            + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                } else {
                    finalUrl += "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "")
                            + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                }
                webview.loadUrl(finalUrl);
            }
            LogUtil.e(TAG, "收到登录成功广播了----session");

            queryArticalComment(itemid);
        }
    }
}
