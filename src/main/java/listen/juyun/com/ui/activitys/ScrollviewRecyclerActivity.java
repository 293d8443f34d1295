/*
 * Shows one piece of content (an article, live or video page) in a WebView, with a native comment
 * list, a related-items list and bars for commenting, collecting, sharing and liking below it.
 * init takes the first non-null bean among the newsBean, bannerBean, favorBean and favorBean2
 * extras and uses it to fill url, itemid and the share fields. It then asks the server for the
 * collect state and comment count, and loads the page with userid and session appended when the
 * page is on the home host. Every finished page load calls getRelativeData and onRefresh, and
 * onLoadMoreRequested pages through further comments with the shared page counter. Page scripts on
 * the home host reach native code through JavaScript bridges that can replace itemid, the reply
 * target and mShareItem, which later comment, collect and share requests read. initView hides the
 * comment bar based on flags that init sets, so it only sees them if it runs after init.
 */
package listen.juyun.com.ui.activitys;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import listen.juyun.com.adapter.NewsAdapterRelative;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.FavorBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.IndexListBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.WXPayListener;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.DivergeViewSecond;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.FlutteringLayout;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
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

/**
 * 用于显式文章评论内容，有新闻，直播，视频点播
 */
public class ScrollviewRecyclerActivity extends BaseActivity implements View.OnClickListener, WXPayListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ScrollviewRecyclerActivity";
    /**
     * Hidden once WebView progress reaches 80, or straight away in init when there is no URL to
     * load.
     */
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;//进度条
    @BindView(R.id.news_detail_webview)
    WebView webview;//WebView组件
    @BindView(R.id.rv_relative)
    FixedRecyclerView rv_relative;//相关内容recyclerview
    @BindView(R.id.news_detail_top_title)
    TextView news_detail_top_title;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * The four possible content sources. init reads them in the order newsBean, bannerBean,
     * favorBean, favorBean2, and only the first non-null one fills url, itemid and the share
     * fields.
     */
    IndexListBean bannerBean;
    NewsBean newsBean = null;
    FavorBean favorBean = null;
    FavorBean2 favorBean2 = null;
    /**
     * Address of the page being shown. init may prefix it with the home URL and append userid and
     * session. shouldOverrideUrlLoading replaces it on in-page navigation. The share, comment and
     * collect requests all read whatever value it holds at that moment.
     */
    String url = "";
    String preview = "";
    /**
     * Intent "flag" extra. init turns null into "", so the flag.equals checks in init, startVideo
     * and stopMusic can run without a null check.
     */
    String flag = "";
    String uid = "";
    /**
     * Read from the "config" preferences in init and re-read on login or logout events.
     * queryArticalColl sends this cached value, while most other requests read the session from
     * SharePreUtil each time.
     */
    String sessionId = "";
    /**
     * Defaults to "0", and init also turns an empty value into "0", so the userid query parameter
     * appended to home-host URLs is never blank.
     */
    String userId = "0";
    String username = "";
    /**
     * Reply target set from the page through CommentJSObject. It is kept apart from the lower-case
     * secondComment and commentName, which are set by tapping reply in the native list, and
     * submitComment checks both pairs.
     */
    private String SecondComment = "";
    private String CommentName = "";
    /**
     * Global id of the content. It is the key for the collect, comment list, comment count,
     * related-items and like requests. shareData and CommentJSObject can overwrite it after init.
     */
    String itemid = "";
    String content = "";
    @BindView(R.id.et_comment)
    EditText et_comment;//输入框
    /**
     * When true, playVideo sends any video address to the radio player instead of the video
     * players.
     */
    private boolean mRadio = false;
    String share_title = "";
    String share_image = "";
    String share_content = "";
    MainActivity mActivity = null;
    /**
     * Set by queryArticalColl, doCollect and deleteCollect, and mirrored into shareUtils. The
     * collect button adds the item when this is false and removes it when true.
     */
    private boolean is_artical_collect = false;//默认未收藏
    private boolean isTv = false;
    private String firstUrl = "";
    private boolean isDingyue = false;
    String channelid;//请求必须参数
    String type;//请求必须参数
    /**
     * When true, initView hides the comment bar.
     */
    private boolean isExlink = false;//是否外链
    private boolean isSuggestOrAbout;//是否是建议反馈或者关于聚贤
    /**
     * initView hides the comment bar when this equals "1". init turns null into "" so that check
     * cannot throw.
     */
    private String allowcomment = "";//是否支持评论
    /**
     * Replaced by getRefreshData only when the response holds at least one comment, so an empty
     * response keeps the earlier list.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    @BindView(R.id.iv_commnet)
    ImageView iv_commnet;//评论
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//评论recyclerview
    /**
     * Comment page last requested. onRefresh sets it to 1, onLoadMoreRequested increments it
     * before requesting, and a failed load-more request decrements it again.
     */
    private int page = 1;
    /**
     * Global id of the comment chosen through the native reply button. submitComment sends it as
     * parent when it is non-empty, and a successful post resets it to "".
     */
    private String secondComment = "";
    @BindView(R.id.divider2)
    View divider2;//分割线
    @BindView(R.id.divider)
    View divider;//分割线
    private String commentName = "";
    private ChatHomeAdapter chatHomeAdapter;//主页评论adapter
    /**
     * "No more comments" footer, inflated once and reused. It is detached from any earlier parent
     * before being re-added, because a View can have only one parent.
     */
    private View notLoadingView;//没有评论时的view
    /**
     * Set after a comment posts successfully, so onRefresh reuses the existing adapter and
     * scrolls. It is cleared only after that scroll has run.
     */
    private boolean isSubmitRefresh;//判断是否提交评论成功后刷新
    private MyLinearLayoutManager mCartLinearLayoutManager;
    boolean login_state;
    /**
     * Copied from the page's share data. When true, submitComment also sends message and id
     * parameters.
     */
    boolean liveflag;
    SharedPreferences prefs;
    GoodView mGoodView;
    /**
     * Bitmaps for the diverge animation. Provider.getBitmap uses the object it receives as an
     * index into this list.
     */
    private ArrayList<Bitmap> mList;
    @BindView(R.id.flutteringLayout)
    FlutteringLayout flutteringLayout;
    @BindView(R.id.divergeView)
    DivergeViewSecond divergeView;
    @BindView(R.id.ll_relative)
    LinearLayout ll_relative;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    private int mIndex = 0;
    /**
     * The comment and its count TextView captured when like is tapped. The doDianZan response
     * writes the new count into both, so they must be set before doDianZan is called.
     */
    private FavorBean2 mSelectFavorBean;
    private TextView myZanView;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_scrollviewrecycler;
    }

    //开启滑动返回
    @Override
    public void setSlideBack() {
        // Wraps the activity in a SlidingLayout so a sideways swipe can close it.
        super.setSlideBack();
        SlidingLayout slideRootView = new SlidingLayout(this);
        slideRootView.bindActivity(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        // Each view is looked up and assigned here, so the fields hold views even without
        // annotation-driven binding.
        news_detail_top_title = (TextView) findViewById(R.id.news_detail_top_title);
        flutteringLayout = (FlutteringLayout) findViewById(R.id.flutteringLayout);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        iv_commnet = (ImageView) findViewById(R.id.iv_commnet);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        tv_message_count = (TextView) findViewById(R.id.tv_message_count);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        divergeView = (DivergeViewSecond) findViewById(R.id.divergeView);
        webview = (WebView) findViewById(R.id.news_detail_webview);
        rv_relative = (FixedRecyclerView) findViewById(R.id.rv_relative);
        divider = findViewById(R.id.divider);
        divider2 = findViewById(R.id.divider2);
        ll_relative = (LinearLayout) findViewById(R.id.ll_relative);
        findViewById(R.id.rL_message_counnt).setOnClickListener(this);//评论
        findViewById(R.id.iv_share).setOnClickListener(this);//分享
        findViewById(R.id.iv_collect).setOnClickListener(this);//收藏
        findViewById(R.id.news_detail_back).setOnClickListener(this);//返回
        findViewById(R.id.bt_share_pop).setOnClickListener(this);
        // Floating "+1"/icon feedback shown over a view after like, collect and un-collect.
        mGoodView = new GoodView(this);
        mList = new ArrayList<Bitmap>();
        // Six bitmaps at indices 0 to 5, which is the valid range for the Provider index. Each
        // resource must decode to a BitmapDrawable, otherwise the cast throws a
        // ClassCastException.
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.mipmap.jushi_ic_zan_done, null))).getBitmap());//点赞
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.mipmap.jushi_ic_zaninform, null))).getBitmap());
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.drawable.jushi_resource_heart0, null))).getBitmap());
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.drawable.jushi_resource_heart5, null))).getBitmap());
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.mipmap.jushi_ic_dianzan_xin_select, null))).getBitmap());
        mList.add(((BitmapDrawable) (ResourcesCompat.getDrawable(getResources(), R.mipmap.jushi_ic_zan_done, null))).getBitmap());
        // Created before queryArticalColl, whose callback writes the collect state into it. A
        // share then reflects that state.
        shareUtils = new ShareUtils(this);
        // Registers for the LoginEventBean and DianZanEvent handlers at the bottom of the class.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        JSMyApplication.getInstance().registerActivity(this);
        prefs = mContext.getSharedPreferences("config", MODE_PRIVATE);
        login_state = prefs.getBoolean("login_state", false);
        // uid and userId both come from "userid" but have different defaults: "" for uid and "0"
        // for userId.
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        sessionId = prefs.getString("session_id", "");
        userId = prefs.getString("userid", "0");
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        bannerBean = (IndexListBean) getIntent().getSerializableExtra("bannerBean");
        favorBean = (FavorBean) getIntent().getSerializableExtra("favorBean");
        favorBean2 = (FavorBean2) getIntent().getSerializableExtra("favorBean2");
        isSuggestOrAbout = getIntent().getBooleanExtra("isSuggestOrAbout", false);//是否是建议反馈或者关于聚贤
        type = getIntent().getStringExtra("type");
        channelid = getIntent().getStringExtra("channelid");
        flag = getIntent().getStringExtra("flag");
        if (flag == null) {
            flag = "";
        }
        //软键盘发送键提交评论
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Send key on the soft keyboard: hide the keyboard, post the comment, then clear the
            // box. Returning false leaves the editor's default handling of the action in place.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //输入完毕后的操作
                    submitComment();//提交评论调用接口
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                return false;
            }
        });
        //step3 初始化数据
        if (newsBean != null) {
            // Falls back from contentUrl to url to shareurl. For example, an empty contentUrl and
            // a url of "news/1.html" gives url = "news/1.html", which is later prefixed with the
            // home URL.
            url = newsBean.getContentUrl();
            if (TextUtils.isEmpty(url)) {
                url = newsBean.getUrl();
            }
            if (TextUtils.isEmpty(url)) {
                url = newsBean.getShareurl();
            }
            // Keeps the raw contentUrl even when one of the fallbacks supplied url.
            firstUrl = newsBean.getContentUrl();
            preview = newsBean.getPhoto();
            itemid = newsBean.getContentID();
            // With no content id, the bean id plus a trailing "0" is used. An id of 12 gives
            // itemid "120".
            if (TextUtils.isEmpty(itemid)) {
                itemid = newsBean.getId() + "0";
            }
            share_title = newsBean.getTitle();
            share_content = newsBean.getSummary();
            share_image = newsBean.getPhoto();
            mRadio = newsBean.isRadio();
            isTv = newsBean.isTv();
            isExlink = newsBean.isExlink();//是否是外链
            allowcomment = newsBean.getAllowcomment();
            if (allowcomment == null) {
                allowcomment = "";
            }
        } else if (bannerBean != null) {
            // Banner items carry no summary, so share_content is set to two spaces, giving share
            // targets a non-empty summary.
            url = bannerBean.getContentUrl();
            firstUrl = bannerBean.getContentUrl();
            preview = bannerBean.getPhoto();
            preview = bannerBean.getPhoto();
            itemid = bannerBean.getContentID();
            share_title = bannerBean.getTitle();
            share_content = "  ";
            share_image = bannerBean.getPhoto();
        } else if (favorBean != null) {
            // Favourites use getUrl and getImage in place of the content URL and photo used by the
            // other beans.
            url = favorBean.getUrl();
            firstUrl = favorBean.getUrl();
            preview = favorBean.getImage();
            itemid = favorBean.getId();
            share_title = favorBean.getTitle();
            share_content = "  ";
            share_image = favorBean.getImage();
        } else if (favorBean2 != null) {
            // favorBean2 also sets isExlink, so a comment favourite that points to an external
            // page hides the comment bar.
            url = favorBean2.getHref();
            firstUrl = favorBean2.getHref();
            preview = favorBean2.getPhoto();
            itemid = favorBean2.getGid();
            share_title = favorBean2.getTitle();
            share_content = favorBean2.getSummary();
            share_image = favorBean2.getPhoto();
            isExlink = favorBean2.isExlink();//是否是外链
        }
        // Both queries run before the page loads. When no bean was passed, itemid is still "":
        // queryArticalColl skips an empty id, but queryArticalComment still sends it.
        queryArticalColl(itemid);//请求接口取到当前条目收藏状态
        queryArticalComment(itemid);//评论数量
        //获取焦点
        news_detail_top_title.requestFocus();

        //step4 初始化评论RecyclerView
        mCartLinearLayoutManager = new MyLinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        //step3 初始化相关内容RecyclerView
        rv_relative.setLayoutManager(new LinearLayoutManager(mContext));
        mCartLinearLayoutManager.setScrollEnabled(false);
        //step3 加载文章详情
        if (!TextUtils.isEmpty(url)) {
            // A relative address gets the home URL in front. "news/1.html" becomes
            // NetApi.getHomeURL() + "news/1.html", so isHomeUrl can then see the host.
            if (!url.startsWith("http")) {
                url = NetApi.getHomeURL() + url;
            }
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            // File access is granted only when the page is on the home host.
            settings.setAllowFileAccess(isHomeUrl(url));//设置可以访问文件
            settings.setAppCacheEnabled(true);//是否使用缓存
            settings.setDomStorageEnabled(true);//DOM Storage
            settings.setDatabaseEnabled(true);//开启database storage API功能
            settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            // Pages are always fetched from the network even though app cache and DOM storage are
            // on.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

            //如果是我喜欢的,webview使用窄列布局
            if (flag.equals("my_favor")) {
                // "my_favor" pages wrap text into narrow columns to fit the screen width.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
            }
            final JavaScriptInterface jsInterface = new JavaScriptInterface();
            webview.setWebViewClient(new WebViewClient() {
                // Handles in-page navigation. Addresses that are off the home host and do not
                // contain "live" open in an outside app. The current URL is left for the WebView
                // to load. Any other address becomes the new url: home-host addresses get userid
                // and session added, addresses containing "live" open NewsDetailActivity, and the
                // rest load in this WebView.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {//通过该方法拦截到webview传过来的参数
                    boolean hasHandledJump = true;
                    LogUtil.e(TAG, "shouldOverrideUrlLoading..................");
                    //外部链接交给浏览器打开，不在带有javascript接口的页面中加载
                    if (!isHomeUrl(url) && !url.contains("live")) {
                        // If no app can open the link, the failure is only logged. Returning true
                        // still keeps the link out of this WebView.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e(TAG, "no app for " + url);
                        }
                        return true;
                    }
                    //避免重复加载
                    if (url.equals(ScrollviewRecyclerActivity.this.url)) {
                        // Returning false lets the WebView load the same address itself, without
                        // this code calling loadUrl again.
                        hasHandledJump = false;
                    } else {
                        // The parameter shadows the field, so the field is named through the outer
                        // instance to record the new address.
                        ScrollviewRecyclerActivity.this.url = url;
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");//避免最后一个参数为空
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }

                        String s = url;
                        if (isHomeUrl(url)) {
                            // Chooses the separator by whether a query string exists. "a.html"
                            // gets "?userid=0&session=…", while "a.html?x=1" gets
                            // "&userid=0&session=…".
                            if (url.contains("?")) {
                                s = url + "&userid=" + userid + "&session=" + sessionid;
                            } else {
                                s = url + "?userid=" + userid + "&session=" + sessionid;
                            }
                        }
                        // Matches "live" anywhere in the address, including the parameters just
                        // added. Such pages open in NewsDetailActivity as external links with
                        // comments allowed, and this WebView stays on its current page.
                        if (s.contains("live")) {
                            Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                            NewsBean categoryMoreTemp = new NewsBean();
                            categoryMoreTemp.setContentUrl(s);
                            categoryMoreTemp.setAllowcomment("1");
                            categoryMoreTemp.setExlink(true);
                            intent2.putExtra("newsBean", categoryMoreTemp);
                            startActivity(intent2);
                        } else {
                            view.loadUrl(s);
                        }
                    }
                    //返回true代表拦截url跳转，false则进行默认的url跳转
                    return hasHandledJump;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs on every page finish, including in-page navigation, so the related list
                    // and the first comment page are fetched again each time. onRefresh also
                    // resets page to 1.
                    getRelativeData();//获取相关内容
                    onRefresh();//获取评论数据
                }

                // Any certificate error stops the load instead of continuing.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    //证书校验失败时中止加载
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Logs only the part before "?", so userid and session stay out of the log.
                    // String.valueOf turns a null address into "null" instead of throwing.
                    LogUtil.i("onPageStarted", String.valueOf(url).split("\\?")[0]);
                }
            });
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // Full-screen requests from the page, such as video, are handed to
                    // showCustomView and hideCustomView.
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                //WebView选择上传文件时回调
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    // All three file-chooser overloads lead to the two-argument one.
                    openFileChooser(uploadMsg, "");
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    // A chooser request is only taken while none is pending. mUploadMessage stays
                    // set until onActivityResult delivers a result and clears it, and requests
                    // made before then are ignored.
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
                    // WebView progress runs from 0 to 100, and Activity.setProgress uses 0 to
                    // 10000, so 80 becomes 8000.
                    ScrollviewRecyclerActivity.this.setProgress(newProgress * 100);
                    if (newProgress >= 80) {
                        // The loading overlay goes away at 80 percent instead of waiting for the
                        // full load.
                        loadingView.setVisibility(View.GONE);
                    }
                }

                //alert对话框
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    LogUtil.i("resu.......", "js result->" + message);
                    // The alert is shown as a native dialog and confirmed at once, so page script
                    // continues without waiting for the user to close it.
                    dialog(message).show();
                    result.confirm();//这里必须调用，否则页面会阻塞造成假死
                    return true;
                }
            });
            // Bridges are added only for pages on the home host.
            if (isHomeUrl(url)) {//仅对主页服务器的页面开放javascript接口
                webview.addJavascriptInterface(new LoginJSObject(), "TideApp");//添加javascript接口
                webview.addJavascriptInterface(jsInterface, "JSInterface");//添加javascript接口
                webview.addJavascriptInterface(new CommentJSObject(), "jushi_comment");//添加javascript接口
                webview.addJavascriptInterface(jsInterface, "JSInterface");//添加javascript接口
                // The activity itself is added under four names. Only its methods marked
                // @JavascriptInterface (download, shareData, getImageUrl, setSource) can be called
                // from the page.
                webview.addJavascriptInterface(this, "jushi_share");//添加javascript接口
                webview.addJavascriptInterface(this, "onImageClick");//添加javascript接口
                webview.addJavascriptInterface(this, "image");//添加javascript接口
                webview.addJavascriptInterface(this, "download");//添加javascript接口
                webview.addJavascriptInterface(new KeyBordSearch(), "tidejsinterface");//添加javascript接口--键盘回收时获取keyword
            }
            if (CommonUtils.isNull(userId)) {
                userId = "0";
            }

            // Parameters are appended only once, and only for the home host. A URL that already
            // contains "userid=" is loaded unchanged.
            if (!url.contains("userid=") && isHomeUrl(url)) {
                if (url.contains("?")) {
                    url = url + "&userid=" + userId + "&session=" + sessionId;
                } else {
                    url = url + "?userid=" + userId + "&session=" + sessionId;
                }
            }
            webview.loadUrl(url);
            LogUtil.i("sssss", String.valueOf(url).split("\\?")[0]);
        } else {
            // With no address from any bean, the overlay is hidden and a "no content" toast is
            // shown instead of loading a page.
            loadingView.setVisibility(View.GONE);
            Toast.makeText(this, "无内容详情！", Toast.LENGTH_SHORT).show();
        }
        news_detail_top_title.setText("内容详情");//默认为“内容详情”
    }

    //判断链接是否指向主页所在的服务器
    private boolean isHomeUrl(String link) {
        // Compares only host names, ignoring case, scheme and port. A null link, or a relative one
        // such as "news/1.html" that has no host, returns false, as it does when the home URL
        // itself has no host.
        if (link == null) {
            return false;
        }
        String targetHost = Uri.parse(link).getHost();
        String homeHost = Uri.parse(NetApi.getHomeURL()).getHost();
        return targetHost != null && homeHost != null && targetHost.equalsIgnoreCase(homeHost);
    }

    /**
     * Exposed to home-host pages under the name "JSInterface".
     */
    public class JavaScriptInterface {
        //播放视频 H5回调
        @JavascriptInterface
        public void startVideo(String videoAddress) {
            LogUtil.e(TAG, "h5调用android的startvideo()方法了。。。。。");
            // Video playback is not started while the activity was opened for music.
            if (!flag.equals("music")) {//判定条件为true，说明是音频播放，不能出发跳转到视频播放页面的时间
                playVideo(videoAddress);
            }
        }

        //播放直播 H5回调
        @JavascriptInterface
        public void startLive(String channel, String appid) throws UnsupportedEncodingException {
            String token = getLiveUrl.getLiveToken(channel, appid);
            Map<String, Object> param = new HashMap<>();
            param.put("token", String.valueOf(token));
        }

        //支付 H5回调
        @JavascriptInterface
        public void PayActivity(String orderid, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {
            // Forwards the payment request. onWXPaySuccess later reports the result back to the
            // page.
            payment(orderid, type, Prepay_id, Nonce_str, Timestamp, Sign);
        }

        //分享 H5回调
        @JavascriptInterface
        public void doShare() {

            // Uses a new ShareUtils, so the collect state recorded on the activity's shareUtils is
            // not carried into this share window.
            ShareUtils shareUtils = new ShareUtils(ScrollviewRecyclerActivity.this);
            // An empty summary from the page is replaced by two spaces before sharing. This
            // changes mShareItem itself.
            if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            // Values sent by the page through shareData take priority. Without them, the fields
            // filled in init and the current url are used.
            if (mShareItem != null) {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(),
                        mShareItem.getUrl());
            } else {
                shareUtils.setParams(share_title, share_content, share_image,
                        url);
            }

            shareUtils.shareWindow();
        }

        //H5调用
        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            // Marks that login was requested from the page before opening the login screen.
            isDingyue = true;
            startActivity(new Intent(ScrollviewRecyclerActivity.this, LoginActivity.class));
        }

        //H5调用 分享链接使用
        @JavascriptInterface
        public void sharesingle(String type) throws UnsupportedEncodingException {
            // Chooses between the page's share data and the activity's fields, in the same way
            // doShare does, then passes the values to h5Share.
            LogUtil.e(TAG, "h5调用android方法了。。。");
            ShareUtils shareUtils = new ShareUtils(ScrollviewRecyclerActivity.this);
            if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {
                LogUtil.i(TAG, "share_content->" + share_content);
                mShareItem.setSummary("  ");
            }
            if (mShareItem != null) {
                LogUtil.e(TAG, "分享参数：share_title" + mShareItem.getTitle() + "--share_content" + mShareItem.getSummary() + "--share_image" + mShareItem.getImage() + "--url" + mShareItem.getUrl());
                h5Share(type, mShareItem.getImage(), mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getUrl());
            } else {
                LogUtil.e(TAG, "分享参数：share_title" + share_title + "--share_content" + share_content + "--share_image" + share_image + "--url" + String.valueOf(url).split("\\?")[0]);
                h5Share(type, share_image, share_title, share_content, url);
            }
        }

        //H5调用 跳转到订阅页面
        @JavascriptInterface
        public void rss(String itemid) throws UnsupportedEncodingException {
            // Opens PublicUseFirstActivity with personCenter 20. Concatenating with "" turns a
            // null id into the text "null".
            LogUtil.e(TAG, "itemid==" + itemid);
            Intent listmoreIntent = new Intent(ScrollviewRecyclerActivity.this, PublicUseFirstActivity.class);
            listmoreIntent.putExtra("personCenter", 20);
            listmoreIntent.putExtra("itemid", "" + itemid);
            startActivity(listmoreIntent);
        }
    }

    //设置自定义View布局属性
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null while a full-screen view from the page is shown. showCustomView and hideCustomView
     * test it to decide what to do.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    //添加自定义View方法
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one full-screen view is kept. A second request is told at once that its view is
            // hidden, and the first stays in place.
            callback.onCustomViewHidden();
            return;
        }
        // 1. Stash the current state
        customView = view;
        // 2. Stash the custom view callback
        customViewCallback = callback;
        // 3. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The page's view is placed in a black container that fills the decor view, so it covers
        // the whole window, and the status bar is then hidden.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(customView, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 4. Change the state of the window
        setStatusBarVisibility(false);
    }

    //隐藏自定义View方法
    private void hideCustomView() {
        // 1. Remove the two views from the view hierarchy
        if (customView == null) {
            // Nothing to undo when no full-screen view is shown.
            return;
        }
        // 2. Restore the state to it's original form
        setStatusBarVisibility(true);
        // The status bar is brought back before the container is removed. Both fields are cleared
        // before the callback runs, so the next showCustomView call is accepted.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // 3. Call the custom view callback
        customViewCallback.onCustomViewHidden();

        // Makes sure the page is visible again once the full-screen view is gone.
        webview.setVisibility(View.VISIBLE);
    }

    //自定义全屏View对象
    static class FullscreenHolder extends FrameLayout {
        /**
         * Black backdrop behind a full-screen page view.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Takes every touch that reaches the container, so taps do not fall through to the
            // views beneath it.
            return true;
        }
    }

    @Override
    public void initView() {
        // Any one of the three conditions hides the comment bar. onRefresh shows it again once its
        // request returns.
        if (isExlink) {//为true是不能评论
            ll_comment.setVisibility(View.GONE);
        }
        if (isSuggestOrAbout) {
            ll_comment.setVisibility(View.GONE);
        }
        if (allowcomment.equals("1")) {
            ll_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Posted so that it runs after layout, when the view's measured width is known. The end
        // point is the horizontal centre of the top edge: a width of 400 gives (200, 0).
        divergeView.post(new Runnable() {//等待布局
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));//设置中心
                divergeView.setDivergeViewProvider(new Provider());
            }
        });
    }

    private void getRefreshData(final String contentId) {
        // Fetches the comment list for a given id without a page parameter and keeps the result
        // only in mlist.
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST).addParams("globalid", contentId).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取评论列表失败");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                    if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {//评论数据不为空记录下所有评论
                        mlist = favorResponse.getResult().getList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //======================评论相关 start===============
    @Override
    public void onRefresh() {
        // Always starts again from the first page.
        page = 1;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST).addParams("globalid", itemid).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，刷新失败");
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                    // Each level is null-checked, so a response without a result or list takes the
                    // empty branch instead of throwing.
                    if (favorResponse != null && favorResponse.getResult() != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        ll_comment.setVisibility(View.VISIBLE);
                        // After a posted comment the adapter is reused and given the new data.
                        // Otherwise a new adapter is built, which also drops any "no more" footer.
                        if (isSubmitRefresh) {//评论提交后刷新
                            if (chatHomeAdapter == null) {
                                chatHomeAdapter = new ChatHomeAdapter(mContext, favorResponse.getResult().getList(), false, false, false);
                                // The size of the first page is passed to openLoadMore as the page
                                // size for later load-more requests.
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                chatHomeAdapter.closeLoadAnimation();
                                recyclerview.setAdapter(chatHomeAdapter);
                                chatHomeAdapter.setOnLoadMoreListener(ScrollviewRecyclerActivity.this);
                            } else {
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                chatHomeAdapter.removeAllFooterView();
                            }
                        } else {
                            chatHomeAdapter = new ChatHomeAdapter(mContext, favorResponse.getResult().getList(), false, false, false);
                            chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                            chatHomeAdapter.closeLoadAnimation();
                            recyclerview.setAdapter(chatHomeAdapter);
                            chatHomeAdapter.setOnLoadMoreListener(ScrollviewRecyclerActivity.this);
                        }
                        // After a post, the list is moved to position 1 on the UI thread, and only
                        // then is the post-refresh flag cleared.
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
                        // With no comments, an empty adapter is built with a page size of 10, and
                        // load-more is started at once. That increments page to 2.
                        ll_comment.setVisibility(View.VISIBLE);
                        chatHomeAdapter = new ChatHomeAdapter(null);
                        chatHomeAdapter.setViewLineVisi(false);
                        chatHomeAdapter.openLoadMore(10);
                        LogUtil.e(TAG, "list集合为空了----");
                        chatHomeAdapter.closeLoadAnimation();
                        recyclerview.setAdapter(chatHomeAdapter);
                        chatHomeAdapter.setOnLoadMoreListener(ScrollviewRecyclerActivity.this);
                        onLoadMoreRequested();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure still shows the comment bar, so comments can be written
                    // without a list.
                    ll_comment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request. After a first page (page 1) this asks for page 2.
        page++;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST).addParams("globalid", itemid).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls the counter back so that the next attempt asks for the same page again,
                // then ends the loading state and shows the "no more" footer.
                page--;
                chatHomeAdapter.loadComplete();
                if (notLoadingView == null) {
                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                }
                chatHomeAdapter.removeAllFooterView();
                // The footer may still be attached from an earlier call. It is removed from that
                // parent first, because adding a View that already has a parent throws
                // IllegalStateException.
                ViewParent viewParent = notLoadingView.getParent();
                if (null != viewParent) {
                    ViewGroup viewParent1 = (ViewGroup) viewParent;
                    viewParent1.removeView(notLoadingView);
                }
                chatHomeAdapter.addFooterView(notLoadingView);
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, "加载更多的数据:" + s);
                try {
                    FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                    // A non-empty page is appended to the list. An empty page or a parse error
                    // shows the "no more" footer without rolling page back.
                    if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                        chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                    } else {
                        chatHomeAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        chatHomeAdapter.removeAllFooterView();
                        ViewParent viewParent = notLoadingView.getParent();
                        if (null != viewParent) {
                            ViewGroup viewParent1 = (ViewGroup) viewParent;
                            viewParent1.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    chatHomeAdapter.loadComplete();
                    if (notLoadingView == null) {
                        notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                    }
                    chatHomeAdapter.removeAllFooterView();
                    ViewParent viewParent = notLoadingView.getParent();
                    if (null != viewParent) {
                        ViewGroup viewParent1 = (ViewGroup) viewParent;
                        viewParent1.removeView(notLoadingView);
                    }
                    chatHomeAdapter.addFooterView(notLoadingView);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Tapping a comment opens its reply thread, but only when that comment has at least one
        // reply. The thread page receives the comment's global id and the comment itself.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null && ((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("url", url);
                    intent.putExtra("title", share_title);
                    intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                    intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int i = view.getId();
                // Reply: the comment's global id becomes the parent for the next post, and
                // "@name:" is put into the box with the cursor after it and the keyboard toggled
                // on.
                if (i == R.id.tv_replay) {
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                    if (!commentName.equals("")) {
                        et_comment.setText(commentName);
                        Utils.toggleSoftInput(ScrollviewRecyclerActivity.this);
                        et_comment.requestFocus();
                        et_comment.setSelection(et_comment.getText().length());//光标定位
                    }
                } else if (i == R.id.iv_video_zan) {
                    // The count TextView is looked up through the tapped view's parent, so
                    // tv_zan_count must share that parent with the like icon.
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                    mSelectFavorBean = ((FavorBean2) chatHomeAdapter.getItem(position));

                    doDianZan(view, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId());
                }
            }
        });
        rv_relative.addOnItemTouchListener(new OnItemClickListener() {
            // Related items are routed in this order. Items with a button list do nothing.
            // jumptype "1" is posted on EventBus. doc_type 4 is only logged, and doc_type 3, 2, 1
            // and 9 open their own screens. A content URL containing "juxian" opens
            // NewsDetailActivity as an external link. Everything else opens a new instance of this
            // activity.
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else if (newsBean != null) {
                    String type = newsBean.getType();
                    String doc_type = newsBean.getDoc_type();
                    String jumptype = newsBean.getJumptype();
                    System.out.println("---------" + type + "-------" + newsBean.getTitle());
//                doc_type 表示的内容如下：
//                1.视频，跳转视频播放页
//                2.图集，跳转图集
//                3.H5,  跳转到ui实现的列表页面
                    if (jumptype.equals("1")) {
                        EventBus.getDefault().post(newsBean);
                    } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                        LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid());
                    } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelID(newsBean.getContentID());
                        categoryMore.setListUrl(newsBean.getContentUrl());
                        categoryMore.setTitle(newsBean.getTitle());
                        categoryMore.setExlink(newsBean.isExlink());
                        categoryMore.setLinkType(newsBean.getType());
                        Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                        intent.putExtra("category_more", categoryMore);
                        intent.putExtra("page_login", 20);
                        mContext.startActivity(intent);

                    } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {//图集
                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                        // doc_type "1" and "9" open two different player activities with the same
                        // extras.
                        Intent intent = new Intent(mContext, tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {//视频
                        Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    } else if (newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian")) {
                        //外部链接单独扣出来case直接跳转 跳老页面
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        // Only the content URL and id are copied into a new bean, and it is
                        // flagged as an external link so the target screen treats it as one.
                        NewsBean categoryMoreTemp = new NewsBean();
                        categoryMoreTemp.setContentUrl(newsBean.getContentUrl());
                        categoryMoreTemp.setContentID(newsBean.getContentID());
                        categoryMoreTemp.setExlink(true);
                        intent.putExtra("newsBean", categoryMoreTemp);
                        startActivity(intent);
                    } else {//图文
                        Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void doDianZan(final View view, String globalid, String id) {
        // The comment's global id is sent as id and its own id as docid, along with the device id
        // and session.
        Utils.OkhttpGet().url(NetApi.DIANZHAN).addParams("id", globalid).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("docid", id).addParams("deviceid", DeviceInfoUtils.getDeviceId(ScrollviewRecyclerActivity.this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(String s, int id) {
                // On status 1 the icon changes, the bean is marked as liked, and the count is
                // increased by one in both the TextView and the bean: "12" becomes "13", and an
                // empty count becomes "1". Any other status shows the server message.
                int status = Utils.getErrcode(s);
                if (status == 1) {
                    ScrollviewRecyclerActivity.this.good(view);
                    mSelectFavorBean.setCanzan(1);
                    if (!TextUtils.isEmpty(myZanView.getText())) {
                        // Integer.parseInt throws if the count text is not a plain number.
                        myZanView.setText((Integer.parseInt(myZanView.getText().toString().trim()) + 1) + "");
                        mSelectFavorBean.setZancount(Integer.parseInt(myZanView.getText().toString().trim()));
                    } else {
                        myZanView.setText("1");
                        mSelectFavorBean.setZancount(1);
                    }
                } else {
                    showToast(Utils.getErrMsg(s));
                }
            }
        });
    }

    //页面按钮点击处理
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids that match no branch are ignored.
        int i = v.getId();
        if (i == R.id.news_detail_back) {
            // Back first moves through the WebView's history. With no history, landscape switches
            // to portrait instead of closing. Portrait stops music and closes. Any other
            // orientation closes without stopping music.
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
        } else if (i == R.id.news_detail_refresh) {
            // Reloads the current url, after adding the home URL in front of a relative one.
            if (!"".equals(url)) {
                if (!url.startsWith("http")) {
                    url = NetApi.getHomeURL() + url;
                }
                webview.loadUrl(url);
            }
        } else if (i == R.id.btn_favor) {
            // Tapping collect on an already-collected item removes it. When not logged in, the
            // login screen opens.
            if (is_artical_collect) {
                //已经被收藏情况做的事情
                deleteCollect();
            } else {//未被收藏情况做的事情
                if (login_state) {
                    Map<String, Object> param = new HashMap<>();
                    //请求必须参数
                    param.put("userid", uid);
                    param.put("username", username);
                    param.put("gid", itemid);
                    if (CommonUtils.isNull(channelid)) {
                        // A channel id is used whenever none was passed in.
                        channelid = "1167996";//没有必然给定聚贤
                    }
                    param.put("channelid", channelid);
                    param.put("type", type);
                    param.put("site", "53");
                } else {
                    Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        } else if (i == R.id.btn_share || i == R.id.iv_share || i == R.id.bt_share_pop) {//分享
            // All three share buttons lead to the same share window.
            doShare();
        } else if (i == R.id.tv_submit) {
            // The box is cleared right after the call, while the request is still running.
            // submitComment has already copied the text into content.
            submitComment();
            et_comment.setText("");
            et_comment.clearFocus();
        } else if (i == R.id.rL_message_counnt) {
            jumpToCommentDetail();

        } else if (i == R.id.iv_collect) {
            doCollect();
        }
    }
    //======================评论相关 end===============

    public void jumpToCommentDetail() {
        // The clicked view id is passed as the page_login extra. The newsBean extra is null when
        // the screen was opened from another kind of bean.
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", newsBean);
        startActivity(interstTopicIntent);
    }

    //切换全屏显示
    private void setStatusBarVisibility(boolean visible) {
        // setFlags(value, mask) changes only FLAG_FULLSCREEN: passing 0 clears it and shows the
        // status bar, and passing the flag sets it and hides the status bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void submitComment() {
        // Blank or whitespace-only input only shows a toast. Login is checked through stored
        // preferences, not the cached login_state field.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                System.out.println(SecondComment + "ninini------Content=" + content);
                LogUtil.i(TAG, content + "youyouyou");
                // startsWith("") is true, so a parent id from the page is sent whenever it is
                // non-empty, even when no "@name:" prefix was set.
                if (content.startsWith(CommentName)) {//输入内容以回复前缀开头
                    if (!"".equals(SecondComment)) {
                        //二次评论
                        param.put("parent", SecondComment);
                    }
                }
                String tempUrl = Utils.getSubStringBySign(url, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl);
                param.put("itemid", itemid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                // Removes the reply prefix by cutting everything up to and including the first
                // ":". "@Tom:hello" becomes "hello".
                if ((!"".equals(CommentName) && content.startsWith(CommentName)) || (!"".equals(commentName) && content.startsWith(commentName))) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("site", "53");
                if (liveflag) {
                    param.put("message", content);
                    param.put("id", itemid);
                }
                // The native reply target takes priority. If the page set parent "77" and
                // secondComment is "", parent stays "77". If secondComment is "88", parent becomes
                // "88". With neither set, parent is sent as "".
                if (!param.containsKey("parent") || !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                ((PostFormBuilder) Utils.OkhttpPost().url(NetApi.URL_COMMENT)).params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // The box is cleared on any response. Only status 1 resets the native
                        // reply target and refreshes the list with the post-refresh flag set, but
                        // the comment count is fetched again either way.
                        et_comment.setText("");//刷新输入框为空
                        et_comment.clearFocus();//清除焦点
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        showToast(message);
                        LogUtil.e(TAG,"message != null && !content.equals(CommentName)===" + (message != null && !content.equals(CommentName)) + "");
                        if (status == 1) {
                            isSubmitRefresh = true;
                            secondComment = "";//刷新第二级评论
                            onRefresh();//更新评论列表
                        }
                        queryArticalComment(itemid);//获取评论数量
                    }
                });
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Runs whether or not the user was logged in.
            Utils.toggleSoftInput(this);//切换软键盘
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private AlertDialog finishAlert;

    /**
     * Builds, but does not show, an alert with a single confirm button that closes it. The last
     * dialog built is kept in finishAlert.
     */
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
        finishAlert = builder.create();
        return finishAlert;
    }

    private void queryArticalColl(String mItemId) {
        // An empty id sends no request, and the icon stays as it is.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("session", sessionId);
            param.put("GlobalID", mItemId);
            param.put("site", "53");
            ((GetBuilder) (Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION))).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String s, int id) {
                    int status = Utils.getErrcode(s);
                    // Status 1 means collected. Any other status marks the item as not collected.
                    // A network error leaves the current state unchanged.
                    if (status == 1) {
                        is_artical_collect = true;
                        shareUtils.setCollectTrue(is_artical_collect);//保存已收藏故事分享那边接收值使用
                        iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                    } else {
                        is_artical_collect = false;
                        shareUtils.setCollectTrue(false);//保存未收藏故事分享那边接收值使用
                        iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    }
                }
            });
        }

    }

    private void queryArticalComment(String itemid) {
        // Asks for the top-level count ("parents" = "0") of this item and reads the first result
        // only.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO).addParams("globalids", itemid).addParams("parents", "0").addParams("site", "53").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    // The badge shows only a count above zero. A parse error, or a missing first
                    // result, is swallowed and leaves the badge as it was, while a network error
                    // hides it.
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

    // H5下载 交互
    @JavascriptInterface
    public void download(String data) {
        LogUtil.i("ssss", "aaaaaaaaaaaaaaa");
    }

    // H5分享 交互
    private ShareItem mShareItem;

    //h5分享数据传递过来保存到mShareItem
    @JavascriptInterface
    public void shareData(String data) {
        // Called by page script on a WebView bridge thread, not the main thread.
        LogUtil.i("from js", "data-1>" + data);
        // Only non-empty JSON is parsed. Other input leaves the earlier mShareItem, liveflag and
        // itemid in place.
        if (!CommonUtils.isNull(data) && CommonUtils.isJsonFormat(data)) {//避免传递为空后解析参数异常
            mShareItem = Utils.fromJson(data, ShareItem.class);
            liveflag = mShareItem.isLiveflag();
            // The gid is preferred as the new itemid. The global id is used only when the gid is
            // empty.
            if (TextUtils.isEmpty(mShareItem.getGid())) {
                itemid = mShareItem.getGlobalid();
            } else {
                itemid = mShareItem.getGid();
            }
            LogUtil.i(TAG, "mshareItem->" + mShareItem);
        }
    }

    // H5 交互 点击图片方法的实现js代码
    @JavascriptInterface
    public void getImageUrl(String data) {
        // The argument is not used. The preview always opens on the first image of the list sent
        // through setSource.
        launchPreviewActivity();
    }

    /**
     * Image addresses sent by the page through setSource.
     */
    private ArrayList<String> mImageList = new ArrayList<String>();

    @JavascriptInterface
    public void setSource(String imageUrls) {
        LogUtil.i("from setSource", "imageUrls->" + imageUrls);
        // Replaces the whole list with the parsed JSON array. '["a.jpg","b.jpg"]' gives two
        // entries. Empty input keeps the previous list.
        if (!CommonUtils.isNull(imageUrls)) {
            //注意泛型的类型
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            mImageList = new Gson().fromJson(imageUrls, listType);
            for (String image : mImageList) {
                LogUtil.i(TAG, "image->" + image);
            }
        }
    }

    private void launchPreviewActivity() {
        // Does nothing until the page has sent at least one image.
        if (mImageList == null || mImageList.isEmpty()) return;

        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("selected_path_extra", mImageList);
        intent.putExtra("position_extra", 0);
        startActivity(intent);
    }

    /**
     * Created on the main thread with the activity, so any message it receives reloads url on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webview.loadUrl(url);
            LogUtil.i("sssss", String.valueOf(url).split("\\?")[0]);

        }
    };

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

        }
    }

    private ProgressDialog dialog;
    //JS回调刷新UI
    private Handler UpdateUI = new Handler() {
        // Created on the main thread, so the delayed messages sent from the page bridges update
        // the input box there. A non-empty CommentName fills the box. An empty one clears it and
        // sets the hint.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!CommentName.equals("")) {
                et_comment.setText(CommentName);
                //获取焦点
                et_comment.setFocusable(true);
            } else {
                et_comment.setText("");
                et_comment.setHint("写跟帖");
                et_comment.setFocusable(true);
            }
        }
    };

    /**
     * Exposed as "jushi_comment". These methods run on a bridge thread and change shared reply
     * state that submitComment reads.
     */
    class CommentJSObject {
        @JavascriptInterface
        public void pushCommentAndroid(int commentid, int id, String name) {
            // The page also switches the item that comments are posted against.
            itemid = id + "";
            System.out.println("我的ID" + commentid);
            //二级回复
            SecondComment = commentid + "";
            // A name "Li" with comment id 7 gives the prefix "@Li:" and the parent "7". The box is
            // updated 500 ms later through UpdateUI.
            CommentName = "@" + name + ":";
            UpdateUI.sendEmptyMessageDelayed(0, 500);
            System.out.println("----------Hello  acme");
            System.out.println("name" + name);
            System.out.println("id" + id);
        }

        @JavascriptInterface
        public void pushGlobalid(int globalid) {
            // Switches to another item and clears the reply target, so the next post is a
            // top-level comment.
            itemid = globalid + "";
            CommentName = "";
            //二级回复
            SecondComment = "";
            System.out.println("--初次运行");
            UpdateUI.sendEmptyMessageDelayed(0, 500);
        }
    }

    class KeyBordSearch {
        @JavascriptInterface
        public void keyword(String keyword) {
            // Opens the search screen with the keyword the page reports when the keyboard closes.
            Intent intent = new Intent(ScrollviewRecyclerActivity.this, SearchActivity.class);
            LogUtil.e(TAG, "keyword==" + keyword);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        }
    }

    /**
     * Exposed as "TideApp". It opens the login screen, or a company page for the given id.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(ScrollviewRecyclerActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void company(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", companyId);
            startActivity(hotDetailIntent);
        }
    }
//-------------------------------------相关内容 start---------

    /**
     * 获取相关内容列表
     */
    public void getRelativeData() {
        // Requests related items for the current itemid. Network errors are ignored.
        Utils.OkhttpGet()
                .url(NetApi.RELATIVE_NEWS)
                .addParams("contentid", itemid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                            // The section becomes visible only with status 1 and a non-empty
                            // result. The adapter is set in every case, even when the result is
                            // empty or null.
                            if (recyclerViewMoreBean.status == 1 && recyclerViewMoreBean.getResult() != null && recyclerViewMoreBean.getResult().size() > 0) {//有数据时显示ll_relative
                                ll_relative.setVisibility(View.VISIBLE);
                            }
                            newsAdapter = new NewsAdapterRelative(recyclerViewMoreBean.getResult(), mContext, true);
                            rv_relative.setAdapter(newsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }
                });
    }

    private NewsAdapterRelative newsAdapter;

    /**
     * Takes a String, so it overloads rather than replaces Activity.setTitle(CharSequence). A call
     * with a String lands here and changes only the share title, not the window title.
     */
    public void setTitle(String title) {
        share_title = title;
    }

    public static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Request codes that onActivityResult matches to decide how to read the chosen image.
     */
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;
    String imagePaths;
    Uri cameraUri;
    String compressPath = "";

    protected final void selectImage() {
        // Without mounted external storage, a toast is shown and no dialog opens.
        if (!checkSDcard()) return;

        String[] selectPicTypeStr = {"从相册选择"};

        new AlertDialog.Builder(this)
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // chosePic runs first, so the delete it performs uses the compressPath
                        // from before this click. The new path is set right after, before the
                        // picker can return a result.
                        switch (which) {
                            case 0:
                                chosePic();
                                break;
                        }
                        // Rebuilt from scratch on each choice, so the file name does not pile up
                        // over repeated picks.
                        compressPath = Environment.getExternalStorageDirectory().getPath()
                                + "/fuiou_wmp/temp";
                        new File(compressPath).mkdirs();
                        compressPath += (File.separator + "compress.jpg");
                    }
                }).show();
    }

    public final boolean checkSDcard() {
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    private void openCarcme() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A timestamped file name gives each capture its own path. An existing file with that name
        // is deleted, and otherwise the parent folder is created.
        imagePaths = Environment.getExternalStorageDirectory().getPath()
                + "/fuiou_wmp/temp/" + System.currentTimeMillis() + ".jpg";
        File vFile = new File(imagePaths);

        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }

        // The camera writes into this file. onActivityResult hands cameraUri to the page's
        // chooser.
        cameraUri = Uri.fromFile(vFile);
        i.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(i, REQ_CAMERA);
    }

    private void afterOpenCamera() {
        // Registers the photo with the media store, then writes a compressed copy to compressPath.
        File f = new File(imagePaths);
        addImageGallery(f);

        FileUtils.compressFile(f.getPath(), compressPath);
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Adds a MediaStore row that points at the file so gallery apps can list it.
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void chosePic() {
        // Deletes the previous compressed copy before a new pick.
        FileUtils.delFile(compressPath);

        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);

        // Accepts any MIME type. afterChosePic decides by file extension how to handle the result.
        String IMAGE_UNSPECIFIED = "*/*";
        innerIntent.setType(IMAGE_UNSPECIFIED); // 查看类型

        Intent wrapperIntent = Intent.createChooser(innerIntent, null);

        startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }

    /**
     * Returns null when there is no result data or no data string. The caller passes this null on
     * to the page.
     */
    private Uri afterChosePic(Intent data) {
        Uri uri = null;

        if (data != null) {
            String path = data.getDataString();

            if (path != null) {
                // Addresses ending in a png, jpg or gif extension are compressed into compressPath
                // and returned as a file URI. Any other address, for example a content address
                // with no extension, is returned unchanged.
                if (path.endsWith(".png") || path.endsWith(".PNG")
                        || path.endsWith(".jpg") || path.endsWith(".JPG")
                        || path.endsWith(".JPG") || path.endsWith(".gif")
                        || path.endsWith(".GIF")) {

                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The query only serves as a check. A null cursor shows the format toast and
                    // returns null.
                    Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
                    if (cursor == null) {
                        Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
                    } else {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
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

    /**
     * Created on the main thread, so the page's pay callback runs on the WebView's thread
     * whichever thread reported the payment.
     */
    private Handler mPaySuccessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            if (bundle != null) {
                String orderId = bundle.getString("orderId");
                String orderType = bundle.getString("orderType");
                String returnType = bundle.getString("returnType");

                LogUtil.i(TAG, "onPaySuccess orderId,orderType->" + orderId + "," + orderType);

                // orderType is inserted without quotes, so "1" arrives in the page as the number
                // 1. With orderId "A1" and returnType "x", the call is
                // javascript:paycallback('A1',1,'x').
                String method = "javascript:paycallback('" + orderId + "'," + orderType + ",'" + returnType + "')";
                LogUtil.i(TAG, "onPaySuccess method->" + method);

                webview.loadUrl(method);
                LogUtil.i("sssss", String.valueOf(url).split("\\?")[0]);
            }
        }
    };

    /**
     * Callback for the pending file-chooser request. While it is set, new chooser requests are
     * ignored.
     */
    private ValueCallback<Uri> mUploadMessage;

    public void h5Share(String type, String share_image, String share_title, String share_content, String share_url) {
    }

    private void playVideo(String videoAddress) {
        // An empty or null address is ignored.
        if (!CommonUtils.isNull(videoAddress)) {

            int apiVersion = android.os.Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "videoAddress->" + videoAddress);
            LogUtil.i(TAG, "apiVersion->" + apiVersion);

            if (mRadio) {//广播
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("isRadio", mRadio);
                intent.putExtra("video", videoAddress);
                intent.putExtra("jushi_photo", share_image);
                intent.putExtra("name", share_title);
                startActivity(intent);
            } else {
                String phone_model = android.os.Build.MODEL;
                String system_version = Build.VERSION.RELEASE;
                LogUtil.e(TAG, "手机型号是：" + phone_model + "---手机系统是===" + system_version);
                // The version is compared as a string, so "7.0" counts as 6.1 or above, but "10"
                // counts as below, because "1" sorts before "6". The model test is case sensitive.
                // Both conditions must hold to take the AdvancedPlayActivity-only route.
                if (!(system_version.compareTo("6.1") >= 0) || !(phone_model.contains("Xiaomi") || phone_model.contains("MI"))) {
                    // Outside that route, addresses ending in "mp4" go to CommonUtils.startVideo
                    // and everything else goes to AdvancedPlayActivity.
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
                } else {
                    //6.1系统以上并且是小米手机
                    LogUtil.e(TAG, "走Xiaomi---MI这条线了");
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

    @Override
    protected void onDestroy() {//销毁activity
        super.onDestroy();
        // Balances the register call in init.
        EventBus.getDefault().unregister(this);
        JSMyApplication.getInstance().unregisterActivity(this);

        // After this, Provider.getBitmap returns null instead of a bitmap.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (et_comment != null) {
            et_comment.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back = true;
        // Back with WebView history reloads the current page and stops music first. It then closes
        // a full-screen view if one is shown, otherwise goes back in history, otherwise finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.reload();
            stopMusic();

            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {
                webview.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // First press of Back without history stops music and finishes. A held Back key with
            // repeatCount above 0 falls through to the last branch.
            stopMusic();
            if (webview.canGoBack()) {
                webview.goBack();//网页回退
            } else {
                finish();
            }
        } else if (keyCode == 25 || keyCode == 24 || keyCode == 67) {//音量键和删除键不停止音乐
            // 24, 25 and 67 are KEYCODE_VOLUME_UP, KEYCODE_VOLUME_DOWN and KEYCODE_DEL. These
            // reach the default handling without calling stopMusic.
            back = super.onKeyDown(keyCode, event);
        } else {
            stopMusic();
            back = super.onKeyDown(keyCode, event);
        }
        // True for the Back cases handled above, otherwise whatever the default handler returns.
        return back;
    }

    private void stopMusic() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 判断音乐是否在播放
        if (am.isMusicActive() && flag.equals("music")) {
            webview.loadUrl("");
        }
    }

    /**
     * Created in init and shared with the collect code, which records the collect state on it for
     * the share window.
     */
    ShareUtils shareUtils;

    private void doShare() {
        // An empty summary from the page is replaced by two spaces. This changes mShareItem
        // itself.
        if (mShareItem != null && CommonUtils.isNull(mShareItem.getSummary())) {
            LogUtil.i(TAG, "share_content->" + share_content);
            mShareItem.setSummary("  ");
        }
        //链接不含http时拼接主页地址
        if (mShareItem != null) {
            // A link without "http" gets the home URL in front: "news/1.html" becomes
            // NetApi.getHomeURL() + "news/1.html". Without page share data, the init fields and
            // the current url are used in the same way.
            if (mShareItem.getUrl().contains("http")) {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(),
                        mShareItem.getUrl());
            } else {
                shareUtils.setParams(mShareItem.getTitle(), mShareItem.getSummary(), mShareItem.getImage(),
                        NetApi.getHomeURL() + mShareItem.getUrl());
            }
        } else {
            if (url.contains("http")) {
                shareUtils.setParams(share_title, share_content, share_image,
                        url);
            } else {

                shareUtils.setParams(share_title, share_content, share_image,
                        NetApi.getHomeURL() + url);
            }
        }

        shareUtils.shareWindow();
    }


    private void doCollect() {
        // Acts as a toggle: a collected item is removed, otherwise it is added. Without a stored
        // login, the login screen opens and nothing is sent.
        if (is_artical_collect) {
            //已经被收藏情况做的事情
            deleteCollect();
        } else {//未被收藏情况做的事情
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                //收藏请求url
                HashMap<String, String> param = new HashMap<String, String>();
                //请求必须参数
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                param.put("url", Utils.getSubStringBySign(url, "\\?"));//去掉url中的？参数再进行访问
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                if (CommonUtils.isNull(channelid)) {
                    // Without a passed-in channel id, this fixed one is used and also kept in the
                    // field.
                    channelid = "1167996";//没有必然给定聚贤
                }
                param.put("site", "53");
                param.put("channelid", channelid);
                param.put("type", type);
                // The log copy leaves out the session so it is not written to the log.
                HashMap<String, String> logParam = new HashMap<String, String>(param);
                logParam.remove("session");
                LogUtil.e(TAG, "收藏请求参数==" + logParam.toString());
                ((GetBuilder) (Utils.OkhttpGet().url(NetApi.URL_FAVOR))).params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        // Only status 1 changes the icon and state. Any other status leaves them
                        // unchanged and shows no message.
                        if (status == 1) {
                            is_artical_collect = true;
                            shareUtils.setCollectTrue(true);//保存已收藏故事分享那边接收值使用
                            iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_collection_choosed));
                            mGoodView.show(iv_collect);
                        }

                    }
                });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    private void deleteCollect() {
        // Removes the item from favourites by item_gid. A network error only shows a toast.
        Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL).addParams("site", "53").addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("item_gid", itemid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(String s, int id) {
                int status = Utils.getErrcode(s);
                String message = Utils.getErrMsg(s);
                // On success the icon, flag and shareUtils state all return to not collected, and
                // "取消收藏" floats above the button.
                if (status == 1) {
                    iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                    mGoodView.show(iv_collect);
                    is_artical_collect = false;
                    shareUtils.setCollectTrue(false);//保存未收藏故事分享那边接收值使用

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("====================");

        // After any successful result, the login fields are re-read from PreferenceManager's
        // default preferences, which is a different file from the "config" preferences read in
        // init.
        if (resultCode == RESULT_OK) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            //判定登陆状态
            login_state = prefs.getBoolean("login_state", false);
            uid = prefs.getString("userid", "");
            username = prefs.getString("username", "");
        }
        // Only handles results while a page file chooser is waiting. Camera results go through
        // afterOpenCamera, and picker results through afterChosePic.
        if (mUploadMessage != null) {
            Uri uri = null;

            if (requestCode == REQ_CAMERA) {
                afterOpenCamera();
                uri = cameraUri;
            } else if (requestCode == REQ_CHOOSE) {
                uri = afterChosePic(data);
            }
            // The value is delivered even when it is null, for example after a cancelled pick, so
            // the page's chooser is closed. Clearing the callback afterwards lets the next chooser
            // request through.
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    @Override
    public void onResume() {//统计时长
        super.onResume();
        System.out.println("----------------ScrollviewRecyclerActivity");
        StatService.onResume(this);
        // Statistics page name: the share title, or "内容详情" when it is empty.
        StatService.onPageStart(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }

    @Override
    public void onPause() {//统计时长
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, TextUtils.isEmpty(share_title) ? "内容详情" : share_title);
    }


    // 微信支付完成时回调的方法
    @Override
    public void onWXPaySuccess(String orderId, String type) {
        LogUtil.i(TAG, "微信支付成功 onWXPaySuccess orderId->" + orderId);

        // The order type is fixed at "1" and the reported type becomes returnType. The handler
        // then calls the page on the main thread.
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "1");
        bundle.putString("returnType", type);
        message.setData(bundle);
        mPaySuccessHandler.sendMessage(message);
    }

    //h5 调起支付功能，同时记录日志
    public void payment(String orderId, String type, String Prepay_id, String Nonce_str, String Timestamp, String Sign) {

        String session = SharePreUtil.getString(mContext, "session_id", "");
        String userid = SharePreUtil.getString(mContext, "userid", "");

        // Registers this activity so the payment entry point can call onWXPaySuccess.
        WXEntryImpl.getInstance().setOnWXPayListener(this);
        LogUtil.i("from href", "orderId,type->" + orderId + "," + type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // On login or logout, the cached session and login flag are updated and the comment count
        // is fetched again. The collect state is not queried again here.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            sessionId = SharePreUtil.getString(Utils.getContext(), "session_id", "");
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到登录成功广播了----session");
            queryArticalComment(itemid);//获取评论数量
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        // A like reported elsewhere, or a logout, reloads the first comment page so the counts
        // stay current.
        if ("success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到点钟成功广播了----login_state" + login_state);
            onRefresh();
        }
    }

    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        // The view must be an ImageView. The icon switches to the liked one and "+1" floats above
        // it.
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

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
     * 粒子动画
     */
    class Provider implements DivergeViewSecond.DivergeViewProvider {

        /**
         * The object must be an Integer index from 0 to 5 into mList. After onDestroy this returns
         * null.
         */
        @Override
        public Bitmap getBitmap(Object obj) {
            return mList == null ? null : mList.get((int) obj);
        }

    }

}
