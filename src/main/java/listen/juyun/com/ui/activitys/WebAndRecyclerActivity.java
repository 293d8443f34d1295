/*
 * Shows one content item as a web page inside a WebView, with that item's comment list below it in
 * a RecyclerView. The WebView sits in the list's header, so the page scrolls as the first row and
 * comments follow it. init takes the page URL, item id and share fields from the first non-null
 * serialized bean in the intent, in the order news, banner, favor, favor2. It appends userid and
 * session query parameters to the URL and registers several JavaScript bridges before loading.
 * Comment, like, collect and share actions send HTTP requests whose callbacks update shared fields
 * such as itemid, page and is_artical_collect. Page scripts and EventBus login events can replace
 * itemid and the session fields that later requests read.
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
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import torbeto.torbeto.parentsapp.wxapi.WXEntryImpl;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.IndexListBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.WXPayListener;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.DivergeViewSecond;
import listen.juyun.com.ui.view.FlutteringLayout;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.FileUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;
import listen.juyun.com.utils.getLiveUrl;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebAndRecyclerActivity extends BaseActivity implements View.OnClickListener, WXPayListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The end point and bitmap provider are set in initData after layout, because the end point
     * depends on the measured width.
     */
    @BindView(R.id.divergeView)
    DivergeViewSecond divergeView;           //点赞飘出动画
    /**
     * Hidden unless queryArticalComment gets a comment count above zero; a failed request also
     * hides it.
     */
    TextView tv_message_count;              //评论数量
    GoodView mGoodView;                    //点赞动画，收藏动画
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;        //刷新
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;             //列表
    /**
     * Only the first non-null one of these four beans, checked in declaration order, fills url,
     * itemid and the share fields in init.
     */
    NewsBean newsBean = null;              //新闻实体
    IndexListBean bannerBean;
    FavorBean favorBean = null;
    FavorBean2 favorBean2 = null;
    /**
     * Current page URL. After init it carries userid and session query parameters.
     * shouldOverrideUrlLoading replaces it with each followed same-host link. submitComment and
     * doCollect trim it with getSubStringBySign before sending.
     */
    String url = "";                       //网址
    String preview = "";                   //预览图
    /**
     * Never null after init, which turns null into "". The value "my_favor" changes the layout
     * algorithm; "music" blocks playVideo and lets stopMusic blank the page.
     */
    String flag = "";
    /**
     * uid defaults to "" while userId defaults to "0", although both read the same "userid" key,
     * so the two differ when no user is stored.
     */
    String uid = "";
    String sessionId = "";
    /**
     * Sent as the userid query parameter; "0" is used whenever the stored value is null or empty.
     */
    String userId = "0";
    String username = "";
    /**
     * SecondComment and CommentName are set by the page through CommentJSObject. The lowercase
     * secondComment and commentName are set by tapping reply in the native list. submitComment
     * consults both pairs.
     */
    private String SecondComment = "";     //评论
    private String CommentName = "";       //评论gui二级评论的名字
    /**
     * Id for every comment, like-count, collect and refresh request. Page scripts can replace it
     * through shareData, pushCommentAndroid or pushGlobalid, which redirects later requests to
     * that id.
     */
    String itemid = "";                    //条目ID
    String content = "";
    /**
     * From newsBean only; when true, playVideo always opens VideoPlayerActivity.
     */
    private boolean mRadio = false;
    String type;
    String channelid;
    String share_title = "";               //分享标题
    String share_image = "";               //分享图片
    String share_content = "";             //分享内容
    ShareUtils shareUtils;                 //分享类
    MainActivity mActivity = null;
    TextView news_detail_top_title;
    FlutteringLayout flutteringLayout;     //下雨的效果
    RelativeLayout loadingView;
    /**
     * Changed only by the responses of queryArticalColl, doCollect and deleteCollect. It decides
     * whether a collect tap adds or removes the item.
     */
    private boolean is_artical_collect = false;
    /**
     * When true, turning to landscape hides the top bar in onConfigurationChanged.
     */
    private boolean isTv = false;
    private boolean isSuggestOrAbout;
    private String firstUrl = "";
    private boolean isDingyue = false;
    private boolean isExlink = false;
    /**
     * The value "1" hides the comment bar in initView; any other value, including "", leaves it
     * shown.
     */
    private String allowcomment = "";

    private LinearLayoutManager mCartLinearLayoutManager;//定义线性布局管理器always
    private ChatHomeAdapter chatHomeAdapter;         //列表适配器
    private ArrayList<FavorBean2> mlist = new ArrayList<>();//列表数据
    /**
     * 1-based comment page. onRefresh resets it to 1. onLoadMoreRequested increments it before its
     * request and decrements it again only on a network error.
     */
    private int page = 1;                            //页数
    /**
     * Set after a successful comment so that the next refresh scrolls to position 1, the first
     * comment row after the web header, and then clears it.
     */
    private boolean isSubmitRefresh;                 //是否提交的刷新
    /**
     * Global id of the list comment whose reply button was tapped last. It is sent as "parent"
     * when the page-set pair does not apply, and cleared after a successful post.
     */
    private String secondComment = "";               //二级评论id
    private String commentName = "";                 //二级评论的名字
    private int mIndex = 0;
    /**
     * Count label in the row whose like icon was tapped last. doDianZan's callback increments
     * whatever this points to when the response arrives.
     */
    private TextView myZanView;                      //用于点击时的数量+1
    /**
     * Filled by setSource from a JSON array; launchPreviewActivity does nothing while it is null
     * or empty.
     */
    private ArrayList<String> mImageList = new ArrayList<>();//图片信息
    /**
     * Provider picks bitmaps by index from this list. onDestroy nulls it, after which Provider
     * returns null.
     */
    private ArrayList<Bitmap> mList;
    /**
     * Set by shareData. When present, its title, summary, image and URL take priority over the
     * share_* fields in both doShare methods.
     */
    private ShareItem mShareItem;
    /**
     * Rebuilt on each chooser selection after chosePic has run. So chosePic deletes the previous
     * selection's compressed file, and the new path is ready before the picker returns.
     */
    String compressPath = "";                        //选择图片后的路径
    private static final String TAG = "WebAndRecyclerActivity";
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending file-input callback from the page. It is set only while null, so a second request
     * while one is pending is ignored. cancelUpload and onActivityResult deliver a value and then
     * null it.
     */
    private ValueCallback<Uri> mUploadMessage;
    String imagePaths;
    Uri cameraUri;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a picker result.
     */
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;

    ImageView iv_collect;
    LinearLayout ll_comment;
    /**
     * From the last shareData call; when true, submitComment also sends the text as "message" and
     * itemid as "id".
     */
    boolean liveflag;
    ImageView iv_commnet;
    EditText et_comment;

    private WebView webview;
    private View headView;
    private RelativeLayout top_layout;
    private View notLoadingView;
    private PopupWindow mPopWindow;                  //分享的pop窗口

    /**
     * These three are non-null only while a page video is fullscreen; showCustomView sets them and
     * hideCustomView clears them.
     */
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params for the fullscreen holder and the view placed inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Read from the "config" file in init. onActivityResult later reads login fields from the
     * default preferences file instead.
     */
    SharedPreferences prefs;
    boolean login_state;
    private AlertDialog finishAlert;
    private ProgressDialog dialog;

    //重新加载当前网址
    private Handler mHandler = new Handler() {
        // Any message reloads url, which still includes the userid and session parameters appended
        // in init.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webview.loadUrl(url);
            LogUtil.i("sssss", url);
        }
    };


    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_webandrecycler;
    }


    /**
     * Order inside: find views and wire click listeners, read login fields, read intent extras,
     * choose url and itemid, start the collect and comment-count queries, build the list with the
     * web header, then configure and load the WebView. The WebView is found only after the header
     * is inflated, so settings must follow that step.
     */
    @Override
    public void init() {
         /*初始化View*/
        divergeView = (DivergeViewSecond) findViewById(R.id.divergeView);
        tv_message_count = (TextView) findViewById(R.id.tv_message_count);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        news_detail_top_title = (TextView) findViewById(R.id.news_detail_top_title);   //标题
        flutteringLayout = (FlutteringLayout) findViewById(R.id.flutteringLayout);    //下雨的布局
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);                 //加载布局
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        iv_commnet = (ImageView) findViewById(R.id.iv_commnet);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);

        // Only these five views get this activity as click listener here.
        findViewById(R.id.rL_message_counnt).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_collect).setOnClickListener(this);
        findViewById(R.id.news_detail_back).setOnClickListener(this);
        findViewById(R.id.bt_share_pop).setOnClickListener(this);
        Utils.hideSoftInput(mContext, et_comment);

        mGoodView = new GoodView(this);
        mList = new ArrayList<Bitmap>();
        // Order matters: Provider returns the bitmap at whatever index the diverge view asks for,
        // so this sequence fixes which image each index shows.
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.mipmap.jushi_ic_zan_done, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.mipmap.jushi_ic_zaninform, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.drawable.jushi_resource_heart0, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.drawable.jushi_resource_heart5, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.mipmap.jushi_ic_dianzan_xin_select, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(),R.mipmap.jushi_ic_zan_done, null)).getBitmap());
        shareUtils = new ShareUtils(this);

        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        //注册到Application
        JSMyApplication.getInstance().registerActivity(this);
        // Read once here. Only the login event handler and onActivityResult refresh these fields
        // later, and each refreshes only some of them.
        prefs = mContext.getSharedPreferences("config", 0);
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        userId = prefs.getString("userid", "0");

        // Each extra is null when absent; the if-else chain below relies on that to pick the
        // source bean.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        bannerBean = (IndexListBean) getIntent().getSerializableExtra("bannerBean");
        favorBean = (FavorBean) getIntent().getSerializableExtra("favorBean");
        favorBean2 = (FavorBean2) getIntent().getSerializableExtra("favorBean2");
        isSuggestOrAbout = getIntent().getBooleanExtra("isSuggestOrAbout", false); //更多的详情
        type = getIntent().getStringExtra("type");
        channelid = getIntent().getStringExtra("channelid");
        flag = getIntent().getStringExtra("flag");
        // Normalised so that flag.equals(...) in init, stopMusic and startVideo cannot throw.
        if (flag == null) {
            flag = "";
        }

        et_comment.clearFocus();

        //监听发送事件
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action submits. The keyboard is hidden first, and the box is
                // cleared after submitComment has already copied its text into the request.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment();
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false;
            }
        });


        // URL fallback order is content URL, then url, then share URL; the first non-empty one
        // wins.
        if (newsBean != null) {

            url = newsBean.getContentUrl();
            if (TextUtils.isEmpty(url)) {
                url = newsBean.getUrl();
            }
            if (TextUtils.isEmpty(url)) {
                url = newsBean.getShareurl();
            }
            firstUrl = newsBean.getContentUrl();
            preview = newsBean.getPhoto();
            itemid = newsBean.getContentID();
            // Without a content id, the id gets a "0" appended as text, for example 123 becomes
            // "1230".
            if (TextUtils.isEmpty(itemid)) {
                itemid = newsBean.getId() + "0";
            }
            share_title = newsBean.getTitle();
            share_content = newsBean.getSummary();
            share_image = newsBean.getPhoto();
            mRadio = newsBean.isRadio();
            isTv = newsBean.isTv();
            isExlink = newsBean.isExlink();
            allowcomment = newsBean.getAllowcomment();
            // Kept non-null so that allowcomment.equals("1") in initView is safe to call.
            if (allowcomment == null) {
                allowcomment = "";
            }


        } else if (bannerBean != null) {  //首页轮播图
            // The banner, favor and favor2 branches leave allowcomment as "" and do not set mRadio
            // or isTv.
            url = bannerBean.getContentUrl();
            firstUrl = bannerBean.getContentUrl();
            preview = bannerBean.getPhoto();
            preview = bannerBean.getPhoto();
            itemid = bannerBean.getContentID();
            share_title = bannerBean.getTitle();
            // Two spaces stand in for an empty summary, as doShare does when the share item has no
            // summary.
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
        } else if (favorBean2 != null) {   //收藏
            // Collected items map href to url and gid to itemid.
            url = favorBean2.getHref();
            firstUrl = favorBean2.getHref();
            preview = favorBean2.getPhoto();
            itemid = favorBean2.getGid();
            share_title = favorBean2.getTitle();
            share_content = favorBean2.getSummary();

            share_image = favorBean2.getPhoto();
            isExlink = favorBean2.isExlink();
        }
        // Both queries use itemid as chosen above. queryArticalColl skips an empty id, while
        // queryArticalComment sends it anyway.
        queryArticalColl(itemid);
        queryArticalComment(itemid);

        // The WebView lives inside the list header, so the page scrolls away with the list and the
        // comments follow it.
        headView = View.inflate(mContext, R.layout.jushi_head_webandrecycler, null);
        top_layout = (RelativeLayout) headView.findViewById(R.id.top_layout);
        webview = (WebView) headView.findViewById(R.id.news_detail_webview);
        news_detail_top_title.requestFocus();

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);

        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);//为RecyclerView指定布局管理器
        // Starts empty; onRefresh supplies the first page with setNewData.
        chatHomeAdapter = new ChatHomeAdapter(null);
        //设置禁用动画
        chatHomeAdapter.closeLoadAnimation();
        recyclerview.setAdapter(chatHomeAdapter);
        // The header takes adapter position 0, which is why a post-submit refresh scrolls to
        // position 1.
        chatHomeAdapter.addHeaderView(headView);
        chatHomeAdapter.setOnLoadMoreListener(this);

        // A relative path gets the home URL in front, for example "/a/1.html" becomes the home URL
        // followed by "/a/1.html".
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = NetApi.getHomeURL() + url;
            }

            // JavaScript must be on for the bridges registered below to be reachable from the
            // page.
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);

            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);

            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);

            settings.setLoadWithOverviewMode(true);
            // Pages are always fetched from the network, so each load carries the current userid
            // and session values.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Favorites pages are laid out as narrow columns to fit the screen.
            if (flag.equals("my_favor")) {
                //将网页调整为适应Webview的大小
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
            }


            JavaScriptInterface jsInterface = new JavaScriptInterface();
            // Decides for each link the page follows whether it stays in this WebView, gets
            // credentials appended, or leaves the app.
            webview.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            LogUtil.e(TAG, "shouldOverrideUrlLoading..................");
                            // A link equal to the stored url loads normally. Any other link whose
                            // host differs from the home host goes to an external app through
                            // ACTION_VIEW; relative, javascript: and other host-less links fall
                            // here too, because isHomeHost returns false for them.
                            if (url.equals(WebAndRecyclerActivity.this.url)) {
                                return false;
                            } else if (!isHomeHost(url)) {
                                // If no app can handle the link, it is only logged; returning true
                                // still keeps the WebView from loading it.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    LogUtil.e(TAG, "no app for " + url);
                                }
                                return true;
                            } else {
                                // Stores the bare link before the query parameters are added. For
                                // example, a link ".../b" is stored as ".../b" and loaded as
                                // ".../b?userid=...&session=...".
                                WebAndRecyclerActivity.this.url = url;
                                String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                                String userid = SharePreUtil.getString(mContext, "userid", "");
                                // Credentials are read fresh from SharePreUtil at each link, so a
                                // login after init shows up on the next page.
                                if (CommonUtils.isNull(userid)) {
                                    userid = "0";
                                }

                                if (!isHomeHost(url)) {
                                    view.loadUrl(url);
                                } else if (url.contains("?")) {
                                    // "&" joins onto an existing query string and "?" starts one;
                                    // the other branch below covers links without a query.
                                    view.loadUrl(url + "&userid=" + userid + "&session=" + sessionid);
                                } else {
                                    view.loadUrl(url + "?userid=" + userid + "&session=" + sessionid);
                                }
                                return true;
                            }
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);


                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // Any certificate error stops that load; there is no prompt to
                            // continue.
                            handler.cancel();
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            LogUtil.i("onPageStarted", url);
                        }
                    }
            );


            // Handles fullscreen video, the page's file inputs, load progress and JS alerts.
            webview.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // The WebView hands over its fullscreen video view; the callback must be told
                    // when it is dismissed.
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                // These overloads carry no @Override because they are not part of the public
                // WebChromeClient API. All three end up here, and a chooser opens only when no
                // upload is pending.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    if (mUploadMessage == null) {
                        mUploadMessage = uploadMsg;
                        selectImage();
                    }
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    openFileChooser(uploadMsg, "");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                    openFileChooser(uploadMsgs, acceptType);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // WebView progress runs 0 to 100 and the window progress scale runs 0 to
                    // 10000, so 45 becomes 4500.
                    setProgress(newProgress * 100);
                    // The loading overlay goes away at 80 percent, before the page has finished.
                    if (newProgress >= 80) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The native dialog replaces the page alert. confirm() runs at once, so the
                    // page script continues without waiting for the user to tap the button.
                    LogUtil.i("resu.......", "js result->" + message);
                    dialog(message).show();
                    // Returning true tells the WebView that the alert is handled, so it shows no
                    // dialog of its own.
                    result.confirm();
                    return true;
                }
            });


            // Each name becomes a global object in page scripts, whose @JavascriptInterface
            // methods the page can call on a background thread.
            webview.addJavascriptInterface(new LoginJSObject(), "TideApp");
            webview.addJavascriptInterface(jsInterface, "JSInterface");
            webview.addJavascriptInterface(new CommentJSObject(), "jushi_comment");
            webview.addJavascriptInterface(jsInterface, "JSInterface");
            // The activity is exposed under four names, so its own annotated methods, such as
            // shareData, setSource, getImageUrl and payment, can be called through any of them.
            webview.addJavascriptInterface(WebAndRecyclerActivity.this, "jushi_share");
            webview.addJavascriptInterface(WebAndRecyclerActivity.this, "onImageClick");
            webview.addJavascriptInterface(WebAndRecyclerActivity.this, "image");
            webview.addJavascriptInterface(WebAndRecyclerActivity.this, "download");
            webview.addJavascriptInterface(new KeyBordSearch(), "tidejsinterface");


            if (CommonUtils.isNull(userId)) {
                userId = "0";
            }
            // A URL that already has userid= is loaded as is, so the parameters are not added
            // twice.
            if (url.contains("userid=")) {
                webview.loadUrl(url);
            } else {
                if (url.contains("?")) {
                    url = url + "&userid=" + userId + "&session=" + sessionId;
                } else {
                    url = url + "?userid=" + userId + "&session=" + sessionId;
                }
                webview.loadUrl(url);
            }

            LogUtil.i("sssss", url);
        } else {
            // With no URL there is no page, but initView still asks for the comment list of
            // itemid.
            loadingView.setVisibility(View.GONE);
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
        }

        news_detail_top_title.setText("内容详情");
    }

    /**
     * Compares hosts without regard to case, so "News.Host" and "news.host" match. A null host on
     * either side, as in a relative or javascript: link, gives false.
     */
    private boolean isHomeHost(String link) {
        String homeHost = Uri.parse(NetApi.getHomeURL()).getHost();
        String host = Uri.parse(link).getHost();
        // Checking for null first avoids equalsIgnoreCase on a missing host.
        return host != null && homeHost != null && host.equalsIgnoreCase(homeHost);
    }

    /**
     * Hides the comment bar for external links, for suggest/about pages, or when allowcomment is
     * "1", then loads the first comment page.
     */
    @Override
    public void initView() {
        // The three checks are independent, so any one of them hides the bar.
        if (isExlink) {
            ll_comment.setVisibility(View.GONE);
        }
        if (isSuggestOrAbout) {
            ll_comment.setVisibility(View.GONE);
        }
        if (allowcomment.equals("1")) {
            ll_comment.setVisibility(View.GONE);
        }


        // Starts the page-1 comment request, which fills the list below the web header.
        onRefresh();
    }

    /**
     * Posting waits until divergeView has been laid out; before that its measured width is 0.
     */
    @Override
    public void initData() {
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                // The end point is the top center; for a width of 301, integer division gives x =
                // 150.
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new Provider());
            }
        });

    }

    /**
     * 获取评论列表数据
     */
    private void getRefreshData(String contentId) {
        // Fetches comments without a page parameter into mlist, and replaces mlist only when the
        // result is non-empty. The adapter is not touched here.
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取评论列表失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty result keeps the previous mlist; a parse error is only
                            // printed.
                            if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                mlist = favorResponse.getResult().getList();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Pull-to-refresh handler, also called by initView, by a successful comment and by the like
     * event. It always reloads page 1 and replaces the adapter data.
     */
    @Override
    public void onRefresh() {
        // Resets page so that a later load-more continues from page 2.
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", itemid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "") //第几页
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty or failed page only stops the spinner and keeps the rows
                            // already shown.
                            if (favorResponse != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                // setNewData replaces all rows, so earlier load-more pages
                                // disappear.
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                // The size of the first page is passed to openLoadMore.
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                // Removes the "no more comments" footer that an earlier load-more
                                // may have added.
                                chatHomeAdapter.removeAllFooterView();
                                swipeLayout.setRefreshing(false);
                                // Runs only after a successful post and scrolls past the web
                                // header to the newest comment row.
                                if (isSubmitRefresh && chatHomeAdapter.getItemCount() > 0) {
                                    Utils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerview.scrollToPosition(1);
                                            isSubmitRefresh = false;
                                        }
                                    });

                                }
                            } else {
                                // The spinner must stop on every path, or it stays on screen.
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }

                    }
                });
    }

    /**
     * Called by the adapter at the end of the list. It fetches the next page and appends it, or
     * shows a single "no more comments" footer.
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the request asks for the new page number.
        page++;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", itemid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "") //第几页
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the page number goes back, so the next scroll asks
                        // for the same page. An empty page or a parse failure keeps the number
                        // instead.
                        page--;
                        chatHomeAdapter.loadComplete();   //屏蔽自带的加载爱你更多图片

                        // One footer view is inflated once and reused for every later end-of-list.
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        chatHomeAdapter.removeAllFooterView();  //先清楚底部图片
                        // A View cannot be added while it still has a parent, so the reused footer
                        // is detached before being added again.
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parent1 = (ViewGroup) parent;
                            parent1.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);  //再添加本地的底部图片
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            // A non-empty page is appended; anything else shows the same footer as
                            // an error does.
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null
                                    && homeCommonBean.getResult().getList().size() > 0) {
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                // loadComplete ends the adapter's own loading state before the
                                // custom footer replaces it.
                                chatHomeAdapter.loadComplete();   //屏蔽自带的加载爱你更多图片
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }
                                chatHomeAdapter.removeAllFooterView();  //先清楚底部图片
                                ViewParent parent = notLoadingView.getParent();
                                if (parent != null) {
                                    ViewGroup parent1 = (ViewGroup) parent;
                                    parent1.removeView(notLoadingView);
                                }
                                chatHomeAdapter.addFooterView(notLoadingView);  //再添加本地的底部图片
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            chatHomeAdapter.loadComplete();   //屏蔽自带的加载爱你更多图片
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            chatHomeAdapter.removeAllFooterView();  //先清楚底部图片
                            ViewParent parent = notLoadingView.getParent();
                            if (parent != null) {
                                ViewGroup parent1 = (ViewGroup) parent;
                                parent1.removeView(notLoadingView);
                            }
                            chatHomeAdapter.addFooterView(notLoadingView);  //再添加本地的底部图片
                        }

                    }
                });

    }

    /**
     * Places the page's fullscreen view over the whole window. If one is already showing, the new
     * request is refused at once through its own callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view at a time; customView is non-null while one is showing.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The decor view is the root of the window, so a view added here covers the action bar and
        // all content.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        getWindow().getDecorView();
        decor = (FrameLayout) getWindow().getDecorView();

        // The holder has a black background and swallows touches, so nothing under it reacts while
        // the video plays.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Fullscreen video also hides the status bar; hideCustomView restores it.
        setStatusBarVisibility(false);
        // Kept so that hideCustomView can tell the WebView that the view was removed.
        customViewCallback = callback;

    }

    /**
     * Reverses showCustomView; it does nothing when no fullscreen view is showing.
     */
    private void hideCustomView() {
        // This guard also makes a second call harmless, since customViewCallback would otherwise
        // be read after the view was cleared.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView must be told that its custom view is gone, or it keeps treating the video as
        // fullscreen.
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * Wires pull-to-refresh and the list's row and child clicks: a row with replies opens its
     * reply thread, the reply button prefills the box, and the like icon sends a like.
     */
    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this); //下拉刷新
        //添加子项点击监听  展开评论详情的，点击里面的回复评论薄瓣哦你打开软键盘
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            // Position counts the header too, and adapter.getItem is checked for null before the
            // cast.
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null) {
                    // Rows without replies do nothing when tapped; rows with replies open the
                    // reply thread with the comment's global id and bean.
                    if (((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {  //二级评论展开
                        Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("url", url);
                        intent.putExtra("title", share_title);
                        intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                        intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int i = view.getId();
                // Reply prefills the box with "@name:" and remembers the comment's global id in
                // secondComment for submitComment's "parent".
                if (i == R.id.tv_replay) {
                    // A later "@name:" prefix is cut in submitComment at the first colon, leaving
                    // only the reply text.
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                    if (!commentName.equals("")) {
                        et_comment.setText(commentName);
                        Utils.toggleSoftInput(WebAndRecyclerActivity.this);
                        et_comment.requestFocus();
                        //获取焦点后设置。
                        et_comment.setSelection(et_comment.getText().length());
                    }

                } else if (i == R.id.iv_video_zan) {
                    // The count label is found next to the tapped icon in the same row and
                    // remembered for the like callback.
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                    // Sends the comment's global id as "id" and its plain id as "docid".
                    doDianZan(view, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId());
                }
            }
        });
    }

    /**
     * 评论点赞
     */
    private void doDianZan(final View view, String globalid, String id) {
        // Sends a like for one comment together with the session and a device id. On errcode 1 the
        // icon changes, "+1" floats up and the row count goes up locally without a reload.
        Utils.OkhttpGet().url(NetApi.DIANZHAN)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        // Any other errcode leaves the icon and count as they were, without a
                        // message.
                        if (status == 1) {
                            good(view);
                            // Increments the shown number, for example "12" becomes "13"; an empty
                            // label becomes "1".
                            if (!TextUtils.isEmpty(myZanView.getText())) {
                                myZanView.setText((Integer.parseInt(myZanView.getText().toString().trim()) + 1) + "");
                            } else {
                                myZanView.setText("1");
                            }

                        }
                    }
                });
    }


    /**
     * Single click handler for this activity, telling views apart by id.
     */
    @Override
    public void onClick(View view) {
        int i1 = view.getId();
        // Back steps through web history first and leaves the screen only when there is none.
        if (i1 == R.id.news_detail_back) {
            if (webview.canGoBack()) {
                LogUtil.e(TAG, "走canGoBack了。。。。。。。。。。。。。");
                webview.goBack();
            } else {
                // In landscape, back first returns to portrait instead of closing.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    // A portrait page is reloaded before finish.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        webview.reload();
                    }
                    finish();
                }
            }


        } else if (i1 == R.id.news_detail_refresh) {
            // Relative URLs get the home URL prefix, as in init.
            if (!"".equals(url)) {
                if (!url.startsWith("http")) {
                    url = NetApi.getHomeURL() + url;
                }
                webview.loadUrl(url);
            }
        } else if (i1 == R.id.btn_favor) {
            // When already collected, the item is removed; when logged out, the login screen opens
            // instead.
            if (is_artical_collect) {
                deleteCollect();

            } else if (login_state) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("userid", uid);
                param.put("username", username);
                param.put("gid", itemid);
                if (CommonUtils.isNull(channelid)) {
                    channelid = "1167996";
                }
                param.put("channelid", channelid);
                param.put("type", type);
                param.put("site", "53");
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (i1 == R.id.btn_share || i1 == R.id.iv_share || i1 == R.id.bt_share_pop) {
            // All three share buttons go through the same doShare.
            doShare();
        } else if (i1 == R.id.tv_submit) {   //提交评论
            submitComment();
            et_comment.setText("");
            et_comment.clearFocus();

        } else if (i1 == R.id.rL_message_counnt) {
            jumpToCommentDetail();
        } else if (i1 == R.id.iv_collect) {
            doCollect();
        }


    }

    /**
     * Opens the full comment screen. The clicked view id goes in the "page_login" extra, and
     * newsBean is null when this screen was opened from another bean.
     */
    public void jumpToCommentDetail() {
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        // The receiving screen reads this id as a plain int extra.
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", newsBean);
        startActivity(interstTopicIntent);
    }

    /**
     * 设置状态栏是否显示
     *
     * @param visible 是否显示状态栏
     */
    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask: value FLAG_FULLSCREEN sets fullscreen and
        // value 0 clears it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 提交评论
     */
    private void submitComment() {

        // Whitespace-only text counts as empty and gets a toast. A logged-out user is sent to
        // login, and the keyboard is toggled after either outcome.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            // Login state is read fresh from SharePreUtil here, not from the login_state field.
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                System.out.println(SecondComment + "ninini------Content=" + content);
                LogUtil.i(TAG, content + "youyouyou");
                // The page-chosen parent applies only while the text still starts with the page's
                // "@name:" prefix. Otherwise the list-chosen secondComment is used as parent, and
                // it may be "".
                if (content.startsWith(CommentName) && !"".equals(SecondComment)) {
                    param.put("parent", SecondComment);
                }

                // Both "itemid" and "item_gid" carry the same id.
                String tempUrl = Utils.getSubStringBySign(url, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl); //去掉userid后面的参数
                param.put("itemid", itemid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                // Example: after a reply prefill of "@Ann:", the text "@Ann:thanks" is sent as
                // "thanks"; everything up to and including the first colon is cut.
                if ((!"".equals(CommentName) && content.startsWith(CommentName))
                        || (!"".equals(commentName) && content.startsWith(commentName))) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("site", "53");
                // Live items send the text a second time as "message", with itemid as "id".
                if (liveflag) {
                    param.put("message", content);
                    param.put("id", itemid);
                }

                // Guarantees that "parent" is always present: either the page's comment id or the
                // list reply id.
                if (!param.containsKey("parent")) {
                    param.put("parent", secondComment);
                }

                ((PostFormBuilder) Utils.OkhttpPost().url(NetApi.URL_COMMENT)).params(param).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !content.equals(CommentName)) + "");
                        // Only errcode 1 counts as success. It clears secondComment, sets the
                        // scroll flag, refreshes the list and posts CommentSucEvent. The server
                        // message is shown either way.
                        if (status == 1) {
                            isSubmitRefresh = true;
                            secondComment = "";
                            onRefresh();
                            EventBus.getDefault().post(new CommentSucEvent(1));
                        }
                        // The count badge is queried again after every response, including
                        // failures.
                        queryArticalComment(itemid);

                    }
                });
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Toggles the keyboard after both the send and the login-redirect paths.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 查询文章是否已经收藏
     */
    private void queryArticalColl(String mItemId) {
        // Skipped for an empty id. Errcode 1 marks the item collected; any other errcode marks it
        // not collected, and a network error leaves the state as it was.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            // Uses the sessionId field, which the login event handler keeps current, not a fresh
            // SharePreUtil read.
            param.put("session", sessionId);
            param.put("GlobalID", mItemId);
            param.put("site", "53");

            ((GetBuilder) Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION)).params(param).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    int status = Utils.getErrcode(s);
                    if (status == 1) {
                        is_artical_collect = true; //是否收藏
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                    } else {
                        is_artical_collect = false;//收藏状态码
                        shareUtils.setCollectTrue(false);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    }
                }
            });
        }
    }

    //获取评论数量
    private void queryArticalComment(String itemid) {
        // Asks for counts of top-level comments ("parents" is "0") and uses only the first result
        // entry.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .addParams("site", "53")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    // The badge shows only counts above zero. An empty result list throws in
                    // get(0) and is caught, which leaves the badge as it was.
                    if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText(articalInfoResponse.getResult().get(0).getCommentnum() + "");
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });


    }


    @JavascriptInterface
    public void download(String str) {
        LogUtil.i("ssss", "aaaaaaaaaaaaaaa");

    }


    /**
     * 弹出对话框
     */
    protected AlertDialog dialog(String message) {
        // Builds the dialog, keeps it in finishAlert and returns it without showing it; onJsAlert
        // shows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        finishAlert = builder.create();
        return finishAlert;
    }


    /**
     * Called by the page with share info as JSON. Empty or non-JSON input is ignored. The parsed
     * item also sets liveflag and replaces itemid, so later comment, like and collect requests use
     * the page's id.
     */
    @JavascriptInterface
    public void shareData(String data) {
        LogUtil.i("from js", "data-1>" + data);
        // Both checks must pass before parsing, so malformed data leaves mShareItem unchanged.
        if (!CommonUtils.isNull(data) && CommonUtils.isJsonFormat(data)) {
            mShareItem = Utils.fromJson(data, ShareItem.class);
            liveflag = mShareItem.isLiveflag();
            // gid wins; globalid is used only when gid is empty.
            if (TextUtils.isEmpty(mShareItem.getGid())) {
                itemid = mShareItem.getGlobalid();
            } else {
                itemid = mShareItem.getGid();
            }
            LogUtil.i(TAG, "mshareItem->" + mShareItem);
        }
    }

    /**
     * The argument is ignored; preview always uses the list that setSource stored earlier.
     */
    @JavascriptInterface
    public void getImageUrl(String data) {

        launchPreviewActivity();
    }

    /**
     * Expects a JSON array of image URLs, for example ["a.jpg","b.jpg"] gives two entries. Null or
     * empty input keeps the previous list.
     */
    @JavascriptInterface
    public void setSource(String imageUrls) {

        LogUtil.i("from setSource", "imageUrls->" + imageUrls);
        if (!CommonUtils.isNull(imageUrls)) {
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            mImageList = new Gson().fromJson(imageUrls, listType);  //解析图片数据
            for (String image : mImageList) {
                LogUtil.i(TAG, "image->" + image);
            }
        }
    }

    /**
     * 进入图片预览
     */
    private void launchPreviewActivity() {
        // Without images from setSource there is nothing to preview, so no screen opens.
        if (mImageList == null || mImageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("selected_path_extra", mImageList);
        // Preview always opens at the first image, whichever one was tapped.
        intent.putExtra("position_extra", 0);
        startActivity(intent);
    }


    /**
     * True only when external storage is mounted; otherwise a toast asks for a storage card.
     */
    public final boolean checkSDcard() {
        boolean flag = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        if (!flag) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();

        }
        return flag;
    }


    /**
     * Delivers null so that the page's file input stops waiting, then clears the callback so that
     * a new chooser can open.
     */
    private void cancelUpload() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    protected final void selectImage() {
        // Without storage the pending upload is cancelled at once, so the page never waits on a
        // chooser that did not open.
        if (!checkSDcard()) {
            cancelUpload();
            return;
        }
        String[] selectPicTypeStr = {"从相册选择"};
        // Backing out of the dialog counts as a cancel; the pending callback then receives null.
        new AlertDialog.Builder(this)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelUpload();
                    }
                })
                .setItems(selectPicTypeStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                switch (which) {

                                    case 0:
                                        // The only item, index 0, opens the content picker.
                                        WebAndRecyclerActivity.this.chosePic();
                                        break;
                                }
                                // Runs after chosePic has been started, so the picker result finds
                                // the new compress path already set and its directory created.
                                compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                                new File(compressPath).mkdirs();
                                compressPath += File.separator + "compress.jpg";
                            }
                        }).show();
    }

    /**
     * Captures a photo into a timestamped file and gives the camera its file URI; onActivityResult
     * delivers that URI for REQ_CAMERA.
     */
    private void openCarcme() {
        // 自定义文件保存路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定开启系统相机的Action
        imagePaths = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/" + System.currentTimeMillis() + ".jpg";
        File vFile = new File(imagePaths);

        // A new path creates its parent directories; an existing file at the path is deleted so
        // the camera writes a fresh one.
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }
        // The camera writes the full image to this URI, which onActivityResult later hands to the
        // page.
        cameraUri = Uri.fromFile(vFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);//确定拍照  必须指定好图片存储地址
        startActivityForResult(intent, REQ_CAMERA);           //开启一个带有返回值的Activity
    }

    /**
     * Adds the captured photo to the gallery, then writes a compressed copy to compressPath. The
     * page still receives the uncompressed cameraUri.
     */
    private void afterOpenCamera() {
        File f = new File(imagePaths);
        addImageGallery(f);
        FileUtils.compressFile(f.getPath(), compressPath);

    }

    /**
     * Inserts only a path and a JPEG MIME type, so the gallery lists the file without scanning it.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Removes the previous compressed file before opening the picker, because compressPath still
     * holds the last path at this point.
     */
    private void chosePic() {

        FileUtils.delFile(compressPath);
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        String IMAGE_UNSPECIFIED = "*/*";
        innerIntent.setType(IMAGE_UNSPECIFIED); // 查看类型
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }

    /**
     * Returns null for no data or a null data string, which cancels the page upload. The toast for
     * a null data string speaks of format.
     */
    private Uri afterChosePic(Intent data) {
        Uri uri = null;
        if (data != null) {
            String path = data.getDataString();
            if (path != null) {
                // The extension check runs on the whole data string, so a content URI without an
                // extension skips compression and is passed through as is.
                if (path.endsWith(".png") || path.endsWith(".PNG") ||
                        path.endsWith(".jpg") || path.endsWith(".JPG") ||
                        path.endsWith(".JPG") || path.endsWith(".gif") || path.endsWith(".GIF")) {

                    String[] proj = {MediaStore.Images.Media.DATA};
                    // A null cursor counts as an unsupported image and returns null after the
                    // toast.
                    Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
                    if (cursor == null) {
                        Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
                    } else {
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        // Image files are compressed to compressPath, and the page gets the file
                        // URI of that copy, not the picked item.
                        uri = Uri.fromFile(FileUtils.compressFile(path, compressPath));
                    }
                } else {
                    // Non-image or extension-less picks are handed to the page unchanged.
                    uri = Uri.parse(path);
                }

            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }
        return uri;
    }


    /**
     * Removes the item from collections. On errcode 1 it switches the icon, floats "取消收藏" and
     * clears the collected state used by the next tap.
     */
    private void deleteCollect() {
        Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("item_gid", itemid)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("删除收藏失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        Utils.getErrMsg(s);
                        // Any other errcode leaves the icon and the collected state unchanged.
                        if (status == 1) {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                            mGoodView.show(iv_collect);
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(false);
                        }

                    }
                });
    }


    /**
     * Callable from the page; logs the order and registers this activity as the pay listener, so a
     * later success reaches onWXPaySuccess.
     */
    @JavascriptInterface
    public void payment(String orderId, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
        SharePreUtil.getString(mContext, "session_id", "");
        SharePreUtil.getString(mContext, "userid", "");
        // The listener is set on a shared instance, so this activity receives the next pay result.
        WXEntryImpl.getInstance().setOnWXPayListener(this);
        LogUtil.i("from href", "orderId,type->" + orderId + "," + type);
    }


    public void h5Share(String type, String share_image, String share_title, String share_content, String url) {
    }


    /**
     * 播放视频
     *
     * @param videoAddress
     */

    private void playVideo(String videoAddress) {
        // Null or empty addresses are ignored. Radio items open VideoPlayerActivity; other items
        // pick the advanced player or the default player by device and file type.
        if (!CommonUtils.isNull(videoAddress)) {
            int apiVersion = android.os.Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "videoAddress->" + videoAddress);
            LogUtil.i(TAG, "apiVersion->" + apiVersion);
            // Radio items always use the simple player, whatever the device.
            if (mRadio) {
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("isRadio", mRadio);
                intent.putExtra("video", videoAddress);
                intent.putExtra("jushi_photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            } else {


                String phone_model = android.os.Build.MODEL;
                String system_version = android.os.Build.VERSION.RELEASE;
                LogUtil.e(TAG, "手机型号是：" + phone_model + "---手机系统是===" + system_version);
                // The version check compares strings character by character, for example "7.0"
                // against "6.1" passes. Models matching either marker always use
                // AdvancedPlayActivity.
                if (system_version.compareTo("6.1") >= 0 && (phone_model.contains("Xiaomi") || phone_model.contains("MI"))) {
                    LogUtil.e(TAG, "走Xiaomi---MI这条线了");
                    Intent intent = new Intent(this, AdvancedPlayActivity.class);
                    intent.putExtra("isRadio", mRadio);
                    intent.putExtra("video", videoAddress);
                    intent.putExtra("jushi_photo", share_image);
                    intent.putExtra("name", share_title);
                    startActivity(intent);
                } else {


                    // Elsewhere, addresses ending in "mp4" go to CommonUtils.startVideo and all
                    // others to AdvancedPlayActivity.
                    if (videoAddress.endsWith("mp4")) {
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
        }

    }

    /**
     * Unregisters from EventBus and the application before releasing the bitmaps.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //取消注册
        JSMyApplication.getInstance().unregisterActivity(this);
        // After this, Provider returns null for every index.
        if (mList != null) { //释放资源
            mList.clear();
            mList = null;
        }
    }

    /**
     * Back with web history reloads, stops music and steps back, or first leaves fullscreen video
     * when one is showing. Back without history on the first press finishes. Volume and delete
     * keys skip the reload; every other key reloads the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Inside this branch canGoBack is checked again after the reloads, and fullscreen video is
        // closed before any history step.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webview.canGoBack()) {
            webview.reload();
            stopMusic();
            webview.reload();
            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }


            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Stops audio before leaving or stepping back, so music pages do not keep playing.
            stopMusic();
            webview.reload();
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_DEL) {
            // 音量键和删除键不刷新页面
        } else {
            // A held back key with no history also lands here, reloading and then using the
            // default handling.
            webview.reload();
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出停止音频！
     */
    private void stopMusic() {
        // Acts only while audio is playing and flag is "music"; it then blanks the WebView by
        // loading an empty URL.
        AudioManager am = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isAudioActive = am.isMusicActive();
        if (isAudioActive && flag.equals("music")) {
            webview.loadUrl("");
        }

    }

    /**
     * 分享点击事件
     */
    private void doShare() {
        // The share item from the page wins over the share_* fields. An empty summary becomes two
        // spaces.
        if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {
            LogUtil.i(TAG, "share_content->" + share_content);
            mShareItem.setSummary("  ");
        }
        if (mShareItem != null) {
            // A URL without "http" anywhere in it counts as relative and gets the home URL prefix;
            // the share_* fallback below does the same.
            if (mShareItem.getUrl().contains("http")) {  //处理相对地址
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
    }

    /**
     * 收藏文章，已收藏时取消收藏
     */
    private void doCollect() {

        // Same three-way decision as the favor button: remove when already collected, add when
        // logged in, otherwise go to login.
        if (is_artical_collect) {//说明已经收藏了
            deleteCollect();

        } else if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("username", SharePreUtil.getString(mContext, "username", ""));
            param.put("item_gid", itemid);
            // The page URL goes through the same getSubStringBySign helper that submitComment
            // uses, here with an escaped question mark.
            param.put("url", Utils.getSubStringBySign(url, "\\?"));
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("title", share_title);
            if (CommonUtils.isNull(channelid)) {
                channelid = "1167996";
            }
            param.put("site", "53");
            param.put("channelid", channelid);
            param.put("type", type);
            LogUtil.e(TAG, "收藏请求参数==" + param.toString());
            ((GetBuilder) Utils.OkhttpGet().url(NetApi.URL_FAVOR)).params(param).build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception arg1, int id) {
                            showToast("收藏失败");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            Utils.getErrMsg(s);
                            // Only errcode 1 marks the item collected and shows the icon
                            // animation; other errcodes change nothing.
                            if (status == 1) {
                                is_artical_collect = true;
                                shareUtils.setCollectTrue(true);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                                mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_collection_choosed));
                                mGoodView.show(iv_collect);
                            }
                        }
                    }
            );
        } else {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));

        }


    }

    /**
     * Overloads the Activity method with a String. It changes only share_title, which also renames
     * the page for the next StatService start and end calls.
     */
    public void setTitle(String title) {
        share_title = title;
    }


    /**
     * Any RESULT_OK, from any request, rereads login fields from the default preferences. A
     * pending page upload then gets the camera URI, the picked URI, or null for other request
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("====================");
        // Reads from the default preferences file, not the "config" file used in init.
        if (resultCode == Activity.RESULT_OK) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            login_state = prefs.getBoolean("login_state", false);
            uid = prefs.getString("userid", "");
            username = prefs.getString("username", "");
        }
        // Runs only while the page is waiting on a file input started by selectImage.
        if (null != mUploadMessage) {
            Uri uri = null;
            if (requestCode == REQ_CAMERA) {
                afterOpenCamera();
                uri = cameraUri;
            } else if (requestCode == REQ_CHOOSE) {
                uri = afterChosePic(data);
            }

            // The callback is answered once and cleared, so the next page file input can open a
            // chooser.
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }


    }

    /**
     * Page start and end use the same name rule, with a fallback when share_title is empty, so
     * they pair up unless setTitle runs in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("----------------");
        StatService.onResume(this);
        StatService.onPageStart(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }


    /**
     * Called on success with the order id and type. It posts the data to a handler created on the
     * main thread, so the WebView is only touched on that thread.
     */
    @Override
    public void onWXPaySuccess(String orderId, String type) {
        LogUtil.i(TAG, "微信支付成功 onWXPaySuccess orderId->" + orderId);
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "1");
        bundle.putString("returnType", type);
        message.setData(bundle);
        // Each message carries its own Bundle, so back-to-back successes do not overwrite each
        // other.
        mPaySuccessHandler.sendMessage(message);


    }

    /**
     * Runs the page's paycallback with the order data. Example: orderId "A1" and returnType "x"
     * give javascript:paycallback('A1',1,'x'). orderType is left unquoted, so the page receives a
     * number.
     */
    private Handler mPaySuccessHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                String orderId = bundle.getString("orderId");
                String orderType = bundle.getString("orderType");
                String returnType = bundle.getString("returnType");
                LogUtil.i(TAG, "onPaySuccess orderId,orderType->" + orderId + "," + orderType);
                // orderId and returnType are quoted as JS strings; a quote inside them would end
                // the string early.
                String method = "javascript:paycallback('" + orderId + "'," + orderType + ",'" + returnType + "')";
                LogUtil.i(TAG, "onPaySuccess method->" + method);
                webview.loadUrl(method);
                LogUtil.i("sssss", url);
            }

        }
    };

    /**
     * Portrait always shows the top bar. Landscape hides it only for TV items; other items keep
     * whatever state the bar had.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources, not from newConfig.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置为竖屏的时候显示返回布局
            top_layout.setVisibility(View.VISIBLE);
        } else if (isTv) {
            //当是视频页面的时候  横屏隐藏，竖屏显示
            top_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Login or logout rereads session and login state and refreshes the comment count. uid and
     * username stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            // Later collect queries read the sessionId field, so updating it here makes them use
            // the new session.
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session" + sessionId);
            queryArticalComment(itemid);
        }

    }


    /**
     * A like event, or logout, rereads login state and reloads page 1 of the comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        if ("success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到点钟成功广播了----login_state" + login_state);
            onRefresh();
        }

    }

    /**
     * The view must be an ImageView; the cast fails otherwise. These four helpers only change the
     * icon and float feedback over the view.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }


    /**
     * Floats the selected heart image instead of text.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }

    public void collection(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_collection_choosed);
        mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    public void bookmark(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_collection_choosed);
        mGoodView.setTextInfo("收藏成功", Color.parseColor("#ff941A"), 12);
        mGoodView.show(view);
    }

    /**
     * Turns the object the diverge view passes into an Integer index into mList.
     */
    class Provider implements DivergeViewSecond.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object obj) {
            // Returns null after onDestroy has released the list.
            return mList == null ? null : mList.get((Integer) obj);
        }
    }

    /**
     * Exposed to page scripts as "JSInterface". Its methods run on a WebView background thread,
     * not the UI thread.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void startVideo(String videoAddress) {
            LogUtil.e(TAG, "h5调用android的startvideo()方法了。。。。。");
            // Music pages never start the native player.
            if (!flag.equals("music")) {
                playVideo(videoAddress);
            }
        }

        @JavascriptInterface
        public void startLive(String channel, String appid) throws UnsupportedEncodingException {
            // Builds a live token from the channel and appid.
            String token = getLiveUrl.getLiveToken(channel, appid);
            Map<String, Object> param = new HashMap<>();
            param.put("token", String.valueOf(token));
        }

        @JavascriptInterface
        public void PayActivity(String orderid, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
            payment(orderid, type, Prepay_id, Nonce_str, Timestamp, Sign);
        }

        @JavascriptInterface
        public void doShare() {
            // Unlike the activity's doShare, this one uses a new ShareUtils and does not prefix
            // relative URLs.
            ShareUtils shareUtils = new ShareUtils(WebAndRecyclerActivity.this);
            if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            if (mShareItem != null) {
                // The share item's URL is passed as given, even when relative.
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(), mShareItem.getUrl());
            } else {
                shareUtils.setParams(share_title, share_content, share_image, url);
            }
            shareUtils.shareWindow();
        }

        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            // Marks that login was started by the page before opening the login screen.
            isDingyue = true;
            startActivity(new Intent(WebAndRecyclerActivity.this, LoginActivity.class));
        }



        @JavascriptInterface
        public void sharesingle(String type) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "h5调用android方法了。。。");
            new ShareUtils(WebAndRecyclerActivity.this);
            if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {

                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            if (mShareItem != null) {
                LogUtil.e(TAG, "分享参数：" + "share_title" + mShareItem.getTitle() + "--" + "share_content" + mShareItem.getSummary() + "--" +
                        "share_image" + mShareItem.getImage() + "--" + "url" + mShareItem.getUrl());
                // Both branches pass the fields in image, title, summary, URL order to h5Share.
                h5Share(type, mShareItem.getImage(), mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getUrl());
            } else {
                LogUtil.e(TAG, "分享参数：" + "share_title" + share_title + "--" + "share_content" + share_content + "--" +
                        "share_image" + share_image + "--" + "url" + url);
                h5Share(type, share_image, share_title, share_content, url);
            }
        }

        @JavascriptInterface
        public void rss(String itemid) throws UnsupportedEncodingException {
            LogUtil.e(TAG, "itemid==" + itemid);
            Intent listmoreIntent = new Intent(WebAndRecyclerActivity.this, PublicUseFirstActivity.class);
            // Opens PublicUseFirstActivity with the "personCenter" value 20 and the page's item id
            // as text.
            listmoreIntent.putExtra("personCenter", 20);
            listmoreIntent.putExtra("itemid", "" + itemid);
            startActivity(listmoreIntent);
        }
    }

    //订阅H5访问
    class LoginJSObject {
        /**
         * Exposed as "TideApp"; its login method lets the page open the native login screen.
         */
        public LoginJSObject() {
        }

        /*登录*/
        @JavascriptInterface
        public void login() {
            Intent i = new Intent(WebAndRecyclerActivity.this, LoginActivity.class);
            WebAndRecyclerActivity.this.startActivity(i);
        }
    }

    /**
     * Exposed as "tidejsinterface"; a keyword typed in the page opens SearchActivity with it.
     */
    class KeyBordSearch {
//       获取键盘搜索的值.
        @JavascriptInterface
        public void keyword(String keyword) {

            Intent intent = new Intent(WebAndRecyclerActivity.this,SearchActivity.class);
            LogUtil.e(TAG, "keyword==" + keyword);
            intent.putExtra("keyword", keyword);
            startActivity(intent);

        }
    }


    //评论 H5访问
    class CommentJSObject {
        @JavascriptInterface
        public void pushCommentAndroid(int commentid, int id, String name) {
            // Replaces itemid, so the reply and later count, like and collect requests use this
            // id.
            itemid = "" + id;
            System.out.println("我的ID" + commentid);
            SecondComment = "" + commentid;
            CommentName = "@" + name + ":";
            // Bridge calls run off the UI thread, so the edit box is changed through UpdateUI on
            // the main thread, after 500 ms.
            UpdateUI.sendEmptyMessageDelayed(0, 500);
            System.out.println("----------Hello  examplesoft");
            System.out.println("name" + name);
            System.out.println("id" + id);
        }

        @JavascriptInterface
        public void pushGlobalid(int globalid) {
            // Resets reply mode: empty CommentName and SecondComment make UpdateUI clear the box
            // and submitComment skip the page parent.
            itemid = "" + globalid;
            CommentName = "";
            SecondComment = "";
            System.out.println("--初次运行");
            UpdateUI.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Created on the main thread, so it may change et_comment on behalf of the bridge methods. A
     * non-empty CommentName is shown as a prefix; otherwise the box is cleared and the hint is
     * restored.
     */
    private Handler UpdateUI = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // setFocusable only makes the box focusable; it does not move focus or open the
            // keyboard.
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

    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

        }
    }

    /**
     * Black container for fullscreen page video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps from reaching the activity views under the
            // fullscreen video.
            return true;
        }
    }

}
