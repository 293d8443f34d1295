/*
 * Shows one channel either as a web page or as a paged news list with a sliding banner header,
 * depending on the CategoryMore extra it is started with. init reads that extra and strips the
 * list file name from the list URL to get a prefix. initView then either sets up and loads the
 * WebView, or builds the banner header and calls getFirstData to fetch the first page. Every list
 * response goes through getArticalInfos, which fetches per-article info first; the shared page and
 * isRefresh fields then decide whether the items replace the adapter data, are appended, or get a
 * new adapter with its banner. Banner, row and report clicks all go through jumpByNewsBeanDoctype,
 * which picks the next screen from doc_type. EventBus login and comment events reload the web page
 * or refresh the list.
 */
package listen.juyun.com.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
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

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.adapter.GalleryPagerAdapter;
import listen.juyun.com.adapter.NewsAdapterHead;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.Channel;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.JsonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：带有我的头部的列表页面
 */
public class RecyclerViewMoreHeadAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "RecyclerViewMoreHeadAct";
    /**
     * Delay in milliseconds between automatic banner steps in mAutoSwitchRunnable. It is also the
     * delay before the first step after initGallery.
     */
    private static final int AUTO_SWITCH_INTERVAL = 5000;
    /**
     * Match-parent params are used twice in showCustomView: once to put the video view inside
     * FullscreenHolder, and once to add that holder to the decor view, so the player covers the
     * whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    RelativeLayout loadingView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    /**
     * The last parsed page-1 response. getRefreshData and onRefresh set it; load-more responses
     * never replace it. The report button and the sign-up text read it, so they always act on the
     * first page's metadata.
     */
    RecyclerViewMoreBean recyclerViewMoreBean;
    RelativeLayout mBottomBar;
    EditText comment;
    ImageView btn_comment;
    ImageView btn_favor;
    ImageView btn_share;
    ImageView mReportImg;
    WebView mWebView;
    ImageView news_detail_back;
    TextView news_detail_top_title;
    TextView tv_sign_report;
    /**
     * Read from the "category_more" extra in init and used there at once, so starting this
     * activity without that extra fails with a NullPointerException.
     */
    CategoryMore categoryMore;
    /**
     * onRefresh sets this true so that getArticalInfos replaces the data in the existing adapter
     * instead of building and attaching a new one. It is cleared once page 1 has been handled, or
     * when the info request fails.
     */
    private boolean isRefresh;
    /**
     * The "no more data" footer. It is inflated lazily once and reused on every empty or failed
     * load-more.
     */
    private View notLoadingView;
    private LinearLayoutManager mCartLinearLayoutManager;
    private View headView;
    /**
     * Target item id for comments sent from the comment box. Only shareData fills it, when the
     * page script reports share data, so a comment sent before that carries an empty itemid.
     */
    private String mItemId = "";
    private GalleryPagerAdapter mGalleryPagerAdapter;
    private FrameLayout banner_framlayout;
    private ChildViewPager banner_newsGallery;
    private CirclePageIndicator banner_indicator_news;
    private TextView banner_topTitle;
    private ArrayList<NewsBean> channelList = new ArrayList<>();
    /**
     * Only the first parseData call parses the "channel" section. parseData sets this false at its
     * end.
     */
    private boolean isFirstLoad = true;
    /**
     * When true, getMoreUrl builds later page URLs from clickPrefix instead of prefix, for the
     * list_new_3, list_news_4_3 and list_1_0 list types only.
     */
    private boolean isSecondClumnClick = false;
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";
    private String channelId = "";
    /**
     * externalLink, linkType and mType are copied from the extra in init. Together they choose web
     * mode or list mode and decide how WebView links are routed.
     */
    private boolean externalLink = false;
    private String linkType = "-1";
    private String mType = "0";
    private String mTitle = "";
    private List<NewsBean> topList = new ArrayList<>();
    private List<NewsBean> mList = new ArrayList<>();
    /**
     * The list URL with its list file name cut off, set in init. getMoreUrl appends numbered page
     * file names to it.
     */
    String prefix;
    /**
     * The last URL the WebView was told to load or navigated to, kept without any session
     * parameters added. onShowMessageEvent reloads it with fresh credentials after login or
     * logout.
     */
    private String finalUrl = "";
    /**
     * 1-based number of the last list page requested. onLoadMoreRequested raises it before
     * building the URL and lowers it again on failure. onRefresh resets it to 1. getArticalInfos
     * uses page > 1 to choose append over replace.
     */
    private int page = 1;
    private List<CategoryBean> categoryList = new ArrayList<>();
    /**
     * One ImageView per banner slide, backing pageAdapter. It is cleared before each rebuild so
     * old slides are not kept.
     */
    private List<ImageView> viewList = new ArrayList<>();
    /**
     * Index of the banner slide currently shown, already reduced modulo the slide count by the
     * indicator's page listener. The click handlers read it to find the tapped slide.
     */
    private int top_position = 0;
    private boolean isBaoLiao;
    private String from = "";
    /**
     * initGallery's touch listener sets this false while a finger is on the banner. The runnable
     * then skips the step but keeps rescheduling itself.
     */
    private boolean mIsAutoSwitch = true;
    private Handler mHandler = new Handler();
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();
    private NewsAdapterHead newsAdapter;
    /**
     * Moves the banner one page on and wraps after the last page. With 3 pages and current page 2,
     * (2 + 1) % 3 = 0. It always reposts itself, so it keeps running until removeCallbacks is
     * called. Only initGallery posts it, after giving the pager a non-empty adapter, so count is
     * at least 1 here.
     */
    private Runnable mAutoSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoSwitch) {
                int currentItem = banner_newsGallery.getCurrentItem();
                int count = mGalleryPagerAdapter.getCount();
                banner_newsGallery.setCurrentItem((currentItem + 1) % count);

            }
            mHandler.postDelayed(this, AUTO_SWITCH_INTERVAL);
        }
    };
    /**
     * Pager adapter over viewList, used by initBannerViewNew and initBannerView. getCount equals
     * the list size, so positions never run past the list and no endless wrapping is offered.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            if (viewList == null || viewList.size() <= 0) {
                return 0;
            } else {
                return viewList.size();
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Keeps the index inside viewList. Because getCount equals the list size, position is
            // already in range and i equals position. For example, position 2 of 3 views gives 2.
            int i = position % viewList.size();
            if (i < 0) {
                i = 0;
            }
            ImageView view = viewList.get(i);
            // After a rebuild, a reused ImageView can still be attached to an earlier pager.
            // addView would throw if the view already had a parent, so it is detached first.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager) container).addView(view);

            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no state across configuration changes; the
            // banner is rebuilt from fresh data instead.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    };
    /**
     * Shows the "please log in" toast on the main thread. It is created in a field initializer on
     * the main thread, so messages sent from WebView callbacks or JavaScript-bridge threads are
     * handled on the UI thread.
     */
    private Handler mLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext, "请先登录");
        }
    };
    /**
     * Image options for the report icon. The logo is shown while loading, for an empty URI and on
     * failure. RGB_565 uses two bytes per pixel instead of four.
     */
    private DisplayImageOptions mOptions;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_recyclerviewmore_act;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy. While registered, the two @Subscribe methods
        // below receive login and comment events.
        EventBus.getDefault().register(this);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mBottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        comment = (EditText) findViewById(R.id.comment);
        btn_comment = (ImageView) findViewById(R.id.btn_comment);
        btn_favor = (ImageView) findViewById(R.id.btn_favor);
        btn_share = (ImageView) findViewById(R.id.btn_share);
        mReportImg = (ImageView) findViewById(R.id.report_img);
        mWebView = (WebView) findViewById(R.id.webview);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        news_detail_back = (ImageView) findViewById(R.id.news_detail_back);
        news_detail_top_title = (TextView) findViewById(R.id.news_detail_top_title);
        tv_sign_report = (TextView) findViewById(R.id.tv_sign_report);
        categoryMore = (CategoryMore) getIntent().getSerializableExtra("category_more");
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();
        // The suffix tests mirror those in getMoreUrl, and the two lists must stay in step. Longer
        // names are tested before shorter names they end with: "list_news.shtml" comes before
        // "news.shtml". split takes a regular expression and [0] keeps the text before the first
        // match. For example, ".../a/b/list.shtml" gives ".../a/b/".
        if (listUrl.endsWith("list.shtml")) {
            prefix = categoryMore.getListUrl().split("list.shtml")[0];
        } else if (listUrl.endsWith("list_news.shtml")) {
            prefix = categoryMore.getListUrl().split("list_news.shtml")[0];
        } else if (listUrl.endsWith("list_v1_7.shtml")) {
            prefix = categoryMore.getListUrl().split("list_v1_7.shtml")[0];
        } else if (listUrl.endsWith("list.json")) {
            prefix = categoryMore.getListUrl().split("list.json")[0];
        } else if (listUrl.endsWith("list_news_2_0.shtml")) {
            prefix = categoryMore.getListUrl().split("list_news_2_0.shtml")[0];
        } else if (listUrl.endsWith("list_2_0.shtml")) {
            prefix = categoryMore.getListUrl().split("list_2_0.shtml")[0];
        } else if (listUrl.endsWith("news.shtml")) {
            prefix = categoryMore.getListUrl().split("news.shtml")[0];
        } else if (listUrl.endsWith("list_new_3.shtml")) {
            prefix = categoryMore.getListUrl().split("list_new_3.shtml")[0];
        } else if (listUrl.endsWith("list_news_4_3.shtml")) {
            prefix = categoryMore.getListUrl().split("list_news_4_3.shtml")[0];

        } else if (listUrl.endsWith("list_1_0.shtml")) {
            prefix = categoryMore.getListUrl().split("list_1_0.shtml")[0];
        } else {
            // For any other list file name, the prefix is everything up to and including the last
            // slash. For example, "/a/b/index.json" gives "/a/b/". With no slash, lastIndexOf
            // returns -1 and the prefix is empty.
            prefix = listUrl.substring(0, listUrl.lastIndexOf("/") + 1);
        }
        mTitle = categoryMore.getTitle();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        isBaoLiao = categoryMore.isBaoliao();
        System.out.println("qukeji--mType=" + mType + "---linkType" + linkType + "---prefix" + prefix + "---isBaoLiao=" + isBaoLiao);
    }

    public String getText() {
        return channelId;
    }

    /**
     * Maps positions 0 to 3 to four fixed names and returns null for any other position.
     */
    private String getDBName(int position) {
        String name = null;
        if (position == 0) {
            name = "search_product";
        } else if (position == 1) {
            name = "search_meal";

        } else if (position == 2) {
            name = "search_artical";
        } else if (position == 3) {
            name = "read_artical";
        }
        return name;
    }

    @Override
    public void initView() {
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        //设置图片轮播
        headView = View.inflate(mContext, R.layout.jushi_banner_layout, null);
        banner_framlayout = (FrameLayout) headView.findViewById(R.id.banner_framlayout);
        Utils.getScreenWidth(mContext);
        int screenHeight = Utils.getScreenHeight(mContext);
        // The cast assumes banner_framlayout sits in a LinearLayout in the banner layout. The
        // banner gets 31% of the screen height, truncated: a 1920-pixel screen gives (int) 595.2 =
        // 595.
        LinearLayout.LayoutParams paramsF = (LinearLayout.LayoutParams) banner_framlayout.getLayoutParams();
        paramsF.height = (int) (screenHeight * 0.31);
        banner_framlayout.setLayoutParams(paramsF);

        banner_indicator_news = (CirclePageIndicator) headView.findViewById(R.id.banner_indicator_news);
        banner_topTitle = (TextView) headView.findViewById(R.id.banner_topTitle);
        banner_newsGallery = (ChildViewPager) headView.findViewById(R.id.banner_newsGallery);

        swipeLayout.setColorSchemeResources(
                R.color.jushi_main_blue,
                R.color.colorAccent
        );

        // Type "4" channels show the report icon right away, and getIconUrl loads its image
        // asynchronously.
        if ("4".equals(mType)) {
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }
        // The bottom bar starts hidden for every type. Only onProgressChanged shows it, and only
        // for one channel name.
        mBottomBar.setVisibility(("5".equals(mType) ? View.GONE : View.GONE));
        // Web mode. An external link or link type "1" shows the page in the WebView and hides the
        // list.
        if (externalLink || "1".equals(linkType)) {
            mWebView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            WebSettings ws = mWebView.getSettings();
            ws.setDomStorageEnabled(true);
            ws.setJavaScriptEnabled(true);
            // This override always returns true, so the WebView never follows a link on its own.
            // Each link either dials a number, opens another activity, or is loaded again by hand
            // with extra headers.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // finalUrl is recorded before any userid or session parameters are appended,
                    // so a later login reload can add fresh credentials.
                    finalUrl = url;
                    // These bridge objects are added again on every navigation. Objects added this
                    // way become visible to script from the next page load on.
                    mWebView.addJavascriptInterface(new JS(), "android");
                    view.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
                    categoryMore.getShare();
                    if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                        LogUtil.i(RecyclerViewMoreHeadAct.TAG, "电话->" + url);
                        // "tel:12345" splits into ["tel", "12345"] and dials the second part.
                        // Anything with more than one colon gives more than two parts and is
                        // ignored.
                        String[] tel = url.split(":");
                        if (tel != null && tel.length == 2) {
                            CommonUtils.dail(mContext, tel[1]);
                        }
                    } else if ("5".equals(mType) && !url.equals(categoryMore.getListUrl())) {
                        LogUtil.i(RecyclerViewMoreHeadAct.TAG, "房产详情页面");
                        Intent intent2 = new Intent(mContext, CommonWebActivity.class);
                        CategoryMore categoryMoreTemp = new CategoryMore();
                        categoryMoreTemp.setListUrl(url);
                        categoryMoreTemp.setShare("1");
                        categoryMoreTemp.setChannelID(categoryMore.getChannelID());
                        intent2.putExtra("category_more", categoryMoreTemp);

                        startActivity(intent2);
                    } else {
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        // A missing user id is sent as "0". The pay check below also treats "0" as
                        // not logged in.
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // Credentials are appended only for links on the home host that don't
                        // already have a userid. "?" or "&" is chosen by whether a query string
                        // already exists: a link ending "?a=1" becomes "?a=1&userid=…&session=…".
                        if (!url.contains("userid=") && isSiteUrl(url)) {
                            if (url.contains("?")) {
                                url = url + "&userid=" + userid + "&session=" + sessionid;
                            } else {
                                url = url + "?userid=" + userid + "&session=" + sessionid;
                            }
                        }
                        // Links marked isuppay=1 need a logged-in user. Anonymous users only get
                        // the toast, posted through mLoginHandler; others open UPPayActivity with
                        // the full URL.
                        if (url.contains("isuppay=1")) {
                            if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                                mLoginHandler.sendEmptyMessage(0);
                            } else {
                                Intent intent = new Intent(mContext, UPPayActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }

                        } else if (url.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);

                        } else if (url.startsWith("https://wx")){
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer","http://referer.example/");
                            view.loadUrl(url,extraHeaders);

                        } else {
                            Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                            NewsBean categoryMoreTemp = new NewsBean();
                            categoryMoreTemp.setContentUrl(url);
                            categoryMoreTemp.setContentID(categoryMore.getChannelID());
                            categoryMoreTemp.setExlink(externalLink);
                            intent2.putExtra("newsBean", categoryMoreTemp);
                            startActivity(intent2);
                        }
                    }
                    return true;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {//全屏播放按钮
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress reports repeat, so everything here must be harmless to run more
                    // than once. At 90% the spinner is hidden, and for one named channel the
                    // bottom bar is shown.
                    if (newProgress >= 90) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if (categoryMore.getChannelName() != null && categoryMore.getChannelName().equals("E购商城")) {
                            mBottomBar.setVisibility(View.VISIBLE);
                        }

                    }

                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    LogUtil.i("resu.......", "js result->" + message);
                    dialog(message).show();
                    //注意:
                    //必须要这一句代码:result.confirm()表示:
                    //处理结果为确定状态同时唤醒WebCore线程
                    //否则不能继续点击按钮
                    result.confirm();
                    return true;
                }

            });

            LogUtil.i("categoryMore.getListUrl()", "categoryMore.getListUrl()->" + categoryMore.getListUrl());
            String listUrl1 = categoryMore.getListUrl();
            LogUtil.i("qqqqq", listUrl1);
            // A relative list URL gets the home URL in front. startsWith is used here, while
            // getFirstData and onRefresh use contains("http").
            if (!listUrl1.startsWith("http")) {
                listUrl1 = NetApi.getHomeURL() + listUrl1;

            }
            String sessionid = SharePreUtil.getString(mContext, "session_id", "");
            String userid = SharePreUtil.getString(mContext, "userid", "");
            if (CommonUtils.isNull(userid)) {
                userid = "0";
            }
            // finalUrl keeps the URL without credentials. Credentials go only into listUrl1, the
            // URL actually loaded.
            finalUrl = listUrl1;
            if (!listUrl1.contains("userid=") && isSiteUrl(listUrl1)) {
                if (listUrl1.contains("?")) {
                    listUrl1 = listUrl1 + "&userid=" + userid + "&session=" + sessionid;
                } else {
                    listUrl1 = listUrl1 + "?userid=" + userid + "&session=" + sessionid;
                }
            }
            JavaScriptInterface jsInterface = this.new JavaScriptInterface();
            JS jsXinhua = new JS();
            // 日志中不输出带会话参数的地址
            LogUtil.i("ddd", "jushi_load url->" + finalUrl);
            // The activity itself is added under two names, "pay" and "jushi_share", so page
            // script can call its @JavascriptInterface methods shareData, getImageUrl and payment
            // under either name.
            mWebView.addJavascriptInterface(this, "pay");
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(jsXinhua, "android");
            mWebView.addJavascriptInterface(this, "jushi_share");
            mWebView.loadUrl(listUrl1);
            LogUtil.i("ssssssssssss", finalUrl);
        } else {
            System.out.println("--------给隐藏了");
            // List mode. The WebView is hidden; the swipe layout and list stay visible.
            mWebView.setVisibility(View.GONE);
        }
        // The manager must be set before getFirstData, because the response callbacks attach an
        // adapter to this RecyclerView.
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        getFirstData();


    }

    /**
     * Page-1 loader. In web mode it does nothing. Otherwise, an empty json string means the list
     * is fetched from the network. A non-empty one is parsed into a map for parseData, with a
     * network fetch as fallback when parsing gives an empty map.
     */
    private void getFirstData() {
        if (externalLink || "1".equals(linkType)) {
        } else {
            String json = "";
            System.out.println("-===" + json);
            String url = "";
            if (categoryMore != null) {
                url = categoryMore.getListUrl();
            }
            if (TextUtils.isEmpty(json)) {
                System.out.println("-===走json为空了");
                // A list URL without "http" anywhere in it is taken as relative to the home URL.
                if (!url.contains("http")) {
                    if (categoryMore != null) {
                        url = NetApi.getHomeURL() + categoryMore.getListUrl();
                    }

                }

                getRefreshData(url);

            } else {
                HashMap<String, Object> resultMap = new HashMap<>();
                try {
                    resultMap = JsonUtils.objectMapper.readValue(json, new TypeReference<HashMap<String, Object>>() {
                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (resultMap != null && !resultMap.isEmpty()) {
                    parseData(resultMap);
                } else {
                    System.out.println("-===读取内存数据失败-----重新获取数据");
                    getRefreshData(url);
                }
            }
        }
    }

    /**
     * Fetches page 1. On success it sets the title and report controls, stores the slides in
     * topList and builds a new adapter without attaching it. Attaching is left to getArticalInfos,
     * which runs only after the article-info request.
     */
    private void getRefreshData(String url) {
        // The userId parameter comes from the "jushi_token" preference, not from "userid".
        // onRefresh and onLoadMoreRequested send the same two parameters.
        Utils.OkhttpGet()
                .url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络错误");
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                        try {
                            recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                            if (recyclerViewMoreBean != null) {
                                news_detail_top_title.setText(recyclerViewMoreBean.getList_name());
                                // Report-entry layout comes from the response. Location 0 shows an
                                // image button using the response photo. Location 1 shows a text
                                // button, but only if a button name is given.
                                if (recyclerViewMoreBean.isBaoliao() && recyclerViewMoreBean.getLocation() == 0) {
                                    mReportImg.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage((recyclerViewMoreBean.getPhoto().startsWith("http://") ? recyclerViewMoreBean.getPhoto() : (NetApi.getHomeURL() + recyclerViewMoreBean.getPhoto())), mReportImg, mOptions);
                                } else if (recyclerViewMoreBean.isBaoliao() && recyclerViewMoreBean.getLocation() == 1 && !TextUtils.isEmpty(recyclerViewMoreBean.getButtonname())) {
                                    tv_sign_report.setText(recyclerViewMoreBean.getButtonname());
                                    tv_sign_report.setVisibility(View.VISIBLE);
                                }
                            }
                            // The slides must be stored before getArticalInfos, because the
                            // banner's page listener reads titles from topList.
                            topList = recyclerViewMoreBean.getList_slide();
                            // Kept in the field so that getArticalInfos can give it article info
                            // and initAdapter can attach it.
                            newsAdapter = new NewsAdapterHead(recyclerViewMoreBean.getList(), mContext);
                            getArticalInfos(recyclerViewMoreBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Builds four parallel comma-separated lists, one entry per list item, using "0" for blank
     * parent, live id and company id. For example, items with content ids 11 and 12 and parents ""
     * and "5" give globalids "11,12" and parents "0,5". After the info request, page and isRefresh
     * decide where the list items go.
     */
    private void getArticalInfos(final RecyclerViewMoreBean recyclerViewMoreBean) {
        String globalids = "";
        String parents = "";
        String juxian_liveids = "";
        String juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {
            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                // Only the last item is added without a trailing comma, so no list ends in a
                // separator.
                if (i >= recyclerViewMoreBean.getList().size() - 1) {
                    globalids += recyclerViewMoreBean.getList().get(i).getContentID();
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents += "0";
                    } else {
                        parents += recyclerViewMoreBean.getList().get(i).getParent();
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids += "0";
                    } else {
                        juxian_liveids += recyclerViewMoreBean.getList().get(i).getJuxian_liveid();
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids += "0";
                    } else {
                        juxian_companyids += recyclerViewMoreBean.getList().get(i).getJuxian_companyid();
                    }
                } else {
                    globalids += recyclerViewMoreBean.getList().get(i).getContentID() + ",";
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents += "0,";
                    } else {
                        parents += recyclerViewMoreBean.getList().get(i).getParent() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids += "0,";
                    } else {
                        juxian_liveids += recyclerViewMoreBean.getList().get(i).getJuxian_liveid() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids += "0,";
                    } else {
                        juxian_companyids += recyclerViewMoreBean.getList().get(i).getJuxian_companyid() + ",";
                    }
                }
            }
        }
        LogUtil.e(TAG, "globalids==" + globalids + "--parents==" + parents);
        Utils.OkhttpGet()
                .url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", globalids)
                .addParams("parents", parents)
                .addParams("juxian_liveid", juxian_liveids)
                .addParams("juxian_companyid", juxian_companyids)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // If the info request fails, page 1 is still shown through initAdapter.
                        // For later pages, the items fetched in this round are not added and page
                        // is left as is.
                        isRefresh = false;
                        if (page > 1) {
                            LogUtil.e(TAG, "哈哈哈---错了");

                        } else {
                            initAdapter(recyclerViewMoreBean);
                        }


                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                            // Article info is stored before the list items, so rows have their
                            // info when they bind. Page 1 replaces the stored info and later pages
                            // add to it.
                            if (newsAdapter != null && articalInfoResponse.getResult() != null && articalInfoResponse.getResult().size() > 0) {
                                if (page > 1) {
                                    newsAdapter.addArticalInfoList(articalInfoResponse.getResult());
                                } else {
                                    newsAdapter.setArticalInfoList(articalInfoResponse.getResult());
                                }

                            }

                            // Three cases. A later page appends to the current adapter. A refresh
                            // of page 1 replaces the data in place and rebuilds or removes the
                            // banner. The first load attaches the adapter through initAdapter.
                            if (page > 1 && newsAdapter != null) {
                                newsAdapter.addData(recyclerViewMoreBean.getList());
                            } else {
                                // On refresh, newsAdapter is the one already attached, since
                                // onRefresh doesn't build a new one.
                                if (isRefresh) {
                                    newsAdapter.setNewData(recyclerViewMoreBean.getList());
                                    if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                                        initBanner(recyclerViewMoreBean);
                                    } else {
                                        newsAdapter.removeAllHeaderView();
                                    }
                                } else {
                                    initAdapter(recyclerViewMoreBean);
                                }
                                isRefresh = false;
                            }
                        } catch (Exception e) {
                            // If the info response can't be parsed, the list is still shown
                            // through initAdapter without article info.
                            initAdapter(recyclerViewMoreBean);
                        }
                    }
                });

    }

    /**
     * Banner setup for the cached-data path in parseData. It uses a fragment-based
     * GalleryPagerAdapter and this activity's own auto-switch runnable, while initBannerViewNew
     * relies on ChildViewPager's startAutoShow.
     */
    private void initGallery(final ArrayList<NewsBean> list_slide) {
        if (list_slide == null || list_slide.isEmpty()) {
            return;
        }

        mGalleryPagerAdapter = new GalleryPagerAdapter(mContext, getSupportFragmentManager(), list_slide);
        banner_newsGallery.setAdapter(mGalleryPagerAdapter);

        // The dots indicator is shown and bound only when there is more than one slide.
        if (list_slide != null && list_slide.size() > 1) {
            banner_indicator_news.setVisibility(View.VISIBLE);
            banner_indicator_news.setViewPager(banner_newsGallery);
        }

        banner_topTitle.setText(list_slide.get(0).getTitle() + "");
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Titles come from list_slide, which gallery positions map to one-to-one.
                banner_topTitle.setText(list_slide.get(position).getTitle() + "");
            }
        });

        // Auto-switching pauses while a finger is down or moving and resumes on up or cancel.
        // Returning false lets the pager still handle the swipe.
        banner_newsGallery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mIsAutoSwitch = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mIsAutoSwitch = true;
                        break;
                }
                return false;
            }
        });
        banner_newsGallery.requestFocus();
        // Any pending runnable is removed before posting again, so repeated calls don't stack
        // copies that would step the banner several times per interval.
        mHandler.removeCallbacks(mAutoSwitchRunnable);
        mHandler.postDelayed(mAutoSwitchRunnable, AUTO_SWITCH_INTERVAL);
    }

    /**
     * Builds one ImageView per slide, binds them through pageAdapter, and starts ChildViewPager's
     * own auto show. Taps are handled both by each ImageView's click listener and by
     * onSingleTouch. Both use top_position to find the slide. Callers pass a non-empty list, since
     * the title is read from element 0.
     */
    private void initBannerViewNew(final ArrayList<NewsBean> list_slide) {

        // Cleared again here, even though initBanner also clears it, so a rebuild never adds
        // slides on top of old ones.
        viewList.clear();
        for (NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Slides without a photo show the logo resource instead of an image load.
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // top_position is already reduced modulo topList's size. Taking it modulo
                    // viewList's size again keeps it inside list_slide. With 3 slides, index 4
                    // becomes 1.
                    NewsBean newsBean = list_slide.get(top_position % viewList.size());
                    LogUtil.e(TAG, "position===" + top_position);
                    // Slides that carry a button list ignore taps.
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else {
                        //跳转
                        if (newsBean != null) {
                            String type = newsBean.getType();
                            String doc_type = newsBean.getDoc_type();
                            String jumptype = newsBean.getJumptype();
                            System.out.println("---------" + type + "-------" + newsBean.getTitle());


                            // jumptype "1" posts the bean on EventBus for some other subscriber to
                            // handle. doc_type "4" only logs here.
                            if ("1".equals(jumptype)) {
                                EventBus.getDefault().post(newsBean);
                            } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                                LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid());
                            } else if (CommonUtils.isNull(doc_type) || !"4".equals(doc_type)) {
                                // Mirrors jumpByNewsBeanDoctype, with two differences. A topic
                                // (doc_type "3") opens PublicUseFirstActivity with page_login 20
                                // instead of this activity. Video (doc_type "1") does not split by
                                // mediatype.
                                if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                    //专题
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

                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                    //图集
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);

                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                    //视频
                                    Intent intent = new Intent(mContext, tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                                    //视频新闻
                                    Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                } else {
                                    //新闻
                                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            viewList.add(imageView);
        }
        banner_topTitle.setText(list_slide.get(0).getTitle());
        banner_newsGallery.setAdapter(pageAdapter);
        banner_indicator_news.setViewPager(banner_newsGallery);
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Titles and top_position come from topList. Every caller of initBanner passes a
                // response whose slides were stored in topList, so positions match list_slide.
                banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                top_position = position % topList.size();
            }
        });

        banner_newsGallery.destory();
        // Auto show starts only when there is something to rotate, that is more than one slide.
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }


        // Uses the same slide lookup and button-list rule as the ImageView click listener, then
        // dispatches through jumpByNewsBeanDoctype.
        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                NewsBean newsBean = list_slide.get(top_position % viewList.size());
                LogUtil.e(TAG, "position===" + top_position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }


            }
        });
    }

    /**
     * Variant banner builder using FIT_XY images. It adds a view only while the running count is
     * at most topList's size, so viewList never holds more views than topList has slides. It
     * doesn't clear viewList itself. Its tap handler indexes topList directly with top_position.
     */
    private void initBannerView(final ArrayList<NewsBean> list_slide) {

        int mCount = 0;
        for (NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                ImageUtils.GildeWithNoCache(mContext, topBanner.getPhoto(), imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            mCount++;
            if (mCount <= topList.size()) {
                viewList.add(imageView);
            }
        }


        banner_topTitle.setText(list_slide.get(0).getTitle());
        banner_newsGallery.setAdapter(pageAdapter);
        banner_indicator_news.setViewPager(banner_newsGallery);
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                top_position = position % topList.size();
            }
        });

        banner_newsGallery.destory();
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }


        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                NewsBean newsBean = topList.get(top_position);
                LogUtil.e(TAG, "position===" + top_position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }


            }
        });
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Builds the URL for the current page number by inserting "_" and the page before the
     * extension. The suffix order must match init. For example, list URL "/a/list_news.shtml",
     * prefix "/a/" and page 2 give home URL + "/a/list_news_2.shtml". A prefix without "http" gets
     * the home URL in front; clickPrefix is used as is.
     */
    private String getMoreUrl() {
        String moreUrl = null;
        if (categoryMore.getListUrl().endsWith("list.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("list_news.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_news_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_news_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("list_v1_7.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_v1_7_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_v1_7_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("list.json")) {

            if (prefix.contains("http")) {
                moreUrl = prefix + "list_" + page + ".json";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_" + page + ".json";
            }
        } else if (categoryMore.getListUrl().endsWith("list_news_2_0.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_news_2_0_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_news_2_0_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("list_2_0.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_2_0_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_2_0_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("news.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = prefix + "news_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "news_" + page + ".shtml";
            }
        } else if (categoryMore.getListUrl().endsWith("list_new_3.shtml")) {
            // For second-column clicks, the page name depends on whether secondClumnClickUrl names
            // a list_news_2_0 list.
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                    moreUrl = clickPrefix + "list_news_2_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_" + page + ".shtml";
                }
            } else {
                if (prefix.contains("http")) {
                    moreUrl = prefix + "list_new_3_" + page + ".shtml";
                } else {
                    moreUrl = NetApi.getHomeURL() + prefix + "list_new_3_" + page + ".shtml";
                }
            }
        } else if (categoryMore.getListUrl().endsWith("list_news_4_3.shtml")) {
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                    moreUrl = clickPrefix + "list_news_2_0_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_news_2_0_" + page + ".shtml";
                }
            } else {
                if (prefix.contains("http")) {
                    moreUrl = prefix + "list_news_4_3_" + page + ".shtml";
                } else {
                    moreUrl = NetApi.getHomeURL() + prefix + "list_news_4_3_" + page + ".shtml";
                }

            }
        } else if (categoryMore.getListUrl().endsWith("list_1_0.shtml")) {
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_1_0.shtml")) {
                    moreUrl = clickPrefix + "list_1_0_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_1_0_" + page + ".shtml";
                }
            } else {
                if (prefix.contains("http")) {
                    moreUrl = prefix + "list_1_0_" + page + ".shtml";
                } else {
                    moreUrl = NetApi.getHomeURL() + prefix + "list_1_0_" + page + ".shtml";
                }

            }

        } else {
            // Any other list file name falls back to the "list_N.shtml" pattern under the
            // slash-based prefix from init.
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_" + page + ".shtml";
            }
        }
        LogUtil.i(TAG, "moreUrl->" + moreUrl);
        return moreUrl;
    }

    /**
     * Attaches newsAdapter, turns on load-more with the first page's item count, and registers
     * this activity for load-more callbacks. It then adds or removes the banner header. Both
     * checks guard against a callback arriving before the adapter or view exists.
     */
    public void initAdapter(final RecyclerViewMoreBean recyclerViewMoreBean) {
        if (newsAdapter != null && recyclerview != null) {
            newsAdapter.openLoadAnimation();
            newsAdapter.openLoadMore(recyclerViewMoreBean.getList().size());
            recyclerview.setAdapter(newsAdapter);
            newsAdapter.setOnLoadMoreListener(RecyclerViewMoreHeadAct.this);
            if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                // mTopBannerList is kept in step with the slides shown by this path.
                mTopBannerList = recyclerViewMoreBean.getList_slide();
                initBanner(recyclerViewMoreBean);
            } else {
                newsAdapter.removeAllHeaderView();
            }
        }
    }

    /**
     * headView can only have one parent. An earlier adapter's RecyclerView may still hold it, so
     * it is detached before being added as the current adapter's header.
     */
    private void initBanner(RecyclerViewMoreBean recyclerViewMoreBean) {
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        newsAdapter.addHeaderView(headView);
        viewList.clear();
        initBannerViewNew(recyclerViewMoreBean.getList_slide());
    }

    /**
     * Builds the list from a JSON map instead of a network response. Each section is written back
     * to JSON and read into typed lists; a failed section is logged and the earlier value kept. It
     * then attaches a new adapter, adds the banner only when topList has entries, shows the list
     * and ends the first load.
     */
    void parseData(HashMap<String, Object> resultMap) {


        // 频道列表解析
        LogUtil.e(TAG, "走读取缓存了。。。。。");

        // A section counts as present only if it is not null, not "", and does not print as "[]".
        if (resultMap.get("list") != null && !"".equals(resultMap.get("list")) && !"[]".equals(resultMap.get("list").toString())) {
            String list_json = null;
            try {
                list_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                mList = JsonUtils.objectMapper.readValue(list_json, new TypeReference<List<NewsBean>>() {
                });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        //解析list_name
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }

        // 顶部幻灯片解析
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                // topList is cleared before the read. If the read fails, topList stays that same
                // emptied list and no banner is added below.
                if (topList != null)
                    topList.clear();
                topList = JsonUtils.objectMapper.readValue(list_slide_json, new TypeReference<List<NewsBean>>() {
                });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (mList != null) {
            for (NewsBean newsBean : mList) {
                LogUtil.i(TAG, "newsBean->" + newsBean);
            }
        }
        if (topList != null) {
            for (NewsBean newsBean : topList) {
                LogUtil.i(TAG, "newsBean->----toplist" + newsBean);
            }
        }
        // The "channel" section is read only on the first load. Later calls keep whatever
        // channelList already holds.
        if (isFirstLoad) {
            if (channelList != null)
                channelList.clear();
            // 另一种频道列表的解析
            if (resultMap.get("channel") != null && !"".equals(resultMap.get("channel")) && !"[]".equals(resultMap.get("channel").toString())) {
                String list_channel_json = null;
                try {
                    list_channel_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("channel"));
                } catch (JsonProcessingException e1) {
                    e1.printStackTrace();
                }
                try {
                    channelList = (ArrayList) JsonUtils.objectMapper.readValue(list_channel_json, new TypeReference<List<CategoryMore>>() {
                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (channelList == null || channelList.size() == 0) {
                    LogUtil.e(TAG, "channelList的size==" + 0);
                } else {
                    LogUtil.e(TAG, "channelList的size==" + channelList.size());
                }
            }
        }
        newsAdapter = new NewsAdapterHead(mList, mContext);
        newsAdapter.openLoadAnimation();
        newsAdapter.setCategoryMore(categoryMore);
        newsAdapter.setOnLoadMoreListener(RecyclerViewMoreHeadAct.this);
        recyclerview.setAdapter(newsAdapter);
        // The banner header and gallery are set up only when slides were parsed. Otherwise the new
        // adapter has no header.
        if (topList != null && topList.size() > 0) {
            viewList.clear();
            ViewParent vp = headView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(headView);
            }
            newsAdapter.addHeaderView(headView);
            initGallery((ArrayList<NewsBean>) topList);
        }


        loadingView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
        isFirstLoad = false;

    }

    /**
     * Handles a fullscreen video request from WebChromeClient. If one is already showing, the new
     * request is answered as hidden at once. Otherwise the view is put in a black FullscreenHolder
     * on the decor view, and the status bar is hidden. The callback is kept for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();
        // The window's decor view is a FrameLayout on Android, so it can host the fullscreen
        // holder directly.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        customView = view;
        //隐藏状态栏
        setStatusBarVisibility(false);

        customViewCallback = callback;
    }

    // 显示状态栏
    private void hideCustomView() {
        // Does the reverse of showCustomView. It returns at once if nothing is showing, so extra
        // calls are harmless. The callback is told last, after the holder has been removed.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * True only when the URL's host matches the home URL's host, ignoring case. An empty URL, or
     * one with no host such as a relative path or a "tel:" link, gives false. Callers use it to
     * decide whether to append userid and session.
     */
    private boolean isSiteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String homeHost = Uri.parse(NetApi.getHomeURL()).getHost();
        return host.equalsIgnoreCase(homeHost);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask, so passing 0 clears the flag and shows the
        // status bar, while passing the flag sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private FrameLayout fullscreenContainer;

    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView;


    /**
     * Called from page script under the "pay" or "jushi_share" name, on a WebView background
     * thread rather than the UI thread. Valid JSON becomes mShareItem. Its gid, or globalid when
     * gid is blank, becomes the comment target id.
     */
    @JavascriptInterface
    public void shareData(String data) {
        LogUtil.i("from js", "data-3>" + data);
        if (!CommonUtils.isNull(data) && CommonUtils.isJsonFormat(data)) {
            mShareItem = Utils.fromJson(data, ShareItem.class);
            if (mShareItem != null) {
                mItemId = mShareItem.getGid();
                if (CommonUtils.isNull(mItemId)) {
                    mItemId = mShareItem.getGlobalid();
                }
            }
            LogUtil.i(TAG, "mshareItem->" + mShareItem);
        }
    }

    /**
     * Opens ImageDisplayActivity for a non-blank image URL passed from page script.
     */
    @JavascriptInterface
    public void getImageUrl(String data) {
        LogUtil.i("from getImageUrl", "imageUrl->" + data);
        if (!CommonUtils.isNull(data)) {
            Intent intent = new Intent(mContext, ImageDisplayActivity.class);
            intent.putExtra("image_url", data);
            startActivity(intent);
        }
    }

    /**
     * Checks login with the "uid" key in the default SharedPreferences, not the "userid" key read
     * through SharePreUtil elsewhere. A missing or "0" value posts the login toast through
     * mLoginHandler, because this method runs on a WebView thread.
     */
    @JavascriptInterface
    public void payment(String orderId, String type) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        sp.getString("session_id", "");
        String userid = PreferenceManager.getDefaultSharedPreferences(mContext).getString("uid", "0");
        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
            mLoginHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Plays a video sent by page script. mp4 addresses, and any address on API 14 or later, go to
     * CommonUtils.startVideo. Older devices open AdvancedPlayActivity with the channel photo and
     * title. Blank addresses are ignored.
     */
    private void playVideo(String videoAddress) {
        if (CommonUtils.isNull(videoAddress)) {
            return;
        }
        final int apiVersion = Build.VERSION.SDK_INT;
        LogUtil.i(TAG, "videoAddress->" + videoAddress);
        LogUtil.i(TAG, "apiVersion->" + apiVersion);
        if (videoAddress.endsWith("mp4")) {
            CommonUtils.startVideo(mContext, videoAddress);
        } else {
            if (apiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                CommonUtils.startVideo(mContext, videoAddress);
            } else {
                Intent intent = new Intent(mContext, AdvancedPlayActivity.class);
                intent.putExtra("video", videoAddress);
                intent.putExtra("jushi_photo", categoryMore.getPhoto());
                intent.putExtra("name", mTitle);
                startActivity(intent);
            }
        }
    }

    /**
     * Loads the report icon for type "4" channels. Failures, and responses without a photo, leave
     * the icon as it is.
     */
    private void getIconUrl() {
        Utils.OkhttpGet()
                .url(NetApi.IconUrl.ICON_URL)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            Channel channel = (Channel) Utils.fromJson(s, Channel.class);
                            if (!TextUtils.isEmpty(channel.getPhoto())) {
                                Utils.loadingImage(mReportImg, channel.getPhoto());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Added to the WebView under the name "android". openPay does nothing.
     */
    class JS {
        @JavascriptInterface
        public void openPay() {

        }
    }

    /**
     * Builds a one-button confirm dialog for JavaScript alerts and keeps the last one built in
     * finishAlert. The caller must call show().
     */
    protected AlertDialog dialog(String s) {
        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        b.setMessage(s);
        b.setTitle("提示");
        b.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        finishAlert = b.create();
        return finishAlert;
    }

    private AlertDialog finishAlert;


    private ProgressDialog dialog;
    private ShareItem mShareItem;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is reduced by one only when both topList and categoryList have
                // entries. In every other case it is left as is.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {


                    if (position != 0) {
                        position--;
                    }

                } else {
                    if (topList != null && !topList.isEmpty()) {
                        if (position != 0) {


                        }
                    }
                }

                final NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                // Rows that carry a button list ignore taps, matching the banner handlers.
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        //刷新已读状态
                        if (topList != null && topList.size() > 0) {
                            // With a banner header the data index is one less than the adapter
                            // row, so the row to refresh is position + 1. For example, data item 2
                            // is row 3.
                            adapter.notifyItemChanged(position + 1);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }

            }
        });
        swipeLayout.setOnRefreshListener(this);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is EditorInfo.IME_ACTION_SEND, and 2 passed below is
                // InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is hidden before the send is
                // handled.
                if (actionId == 4) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), 2);
                    if (!comment.getText().toString().trim().equals("")) {
                        String content = comment.getText().toString();
                        SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        String username = SharePreUtil.getString(mContext, "username", "");

                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // A blank user id has already been turned into "0", so one check catches
                        // both not-logged-in states.
                        if (CommonUtils.isNull(userid) || ("0").equals(userid)) {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        } else {

                            HashMap<String, Object> param = new HashMap<>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid" + mItemId + "------" + userid + "--------" + username + "===" + content);
                            // The comment is sent as GET query parameters with the current
                            // mItemId. The server's message, taken from the response by
                            // Utils.getErrMsg, is shown as a toast.
                            Utils.OkhttpGet().url(NetApi.URL_COMMENT)
                                    .addParams("itemid", mItemId)
                                    .addParams("userid", userid)
                                    .addParams("username", username)
                                    .addParams("content", content)
                                    .build()
                                    .execute(new StringCallback() {

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(mContext,
                                                    "网络错误，评论失败", Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                        @Override
                                        public void onResponse(String s, int id) {
                                            Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }
                    }
                    // The box is cleared on every send action, including whitespace-only and
                    // logged-out cases. Returning false lets the default editor handling continue.
                    comment.setText("");
                    comment.clearFocus();
                }
                return false;
            }
        });

        // When a response exists and gives a doc_type other than "0", the report entry opens as
        // content through jumpByNewsBeanDoctype. Otherwise logged-in users get ReportActivity,
        // with the response or, if there is none, the channel extra. Anyone else goes to
        // LoginActivity.
        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerViewMoreBean != null) {
                    if (!TextUtils.isEmpty(recyclerViewMoreBean.getDoc_type()) && !recyclerViewMoreBean.getDoc_type().equals("0")) {
                        NewsBean mNewsBean = new NewsBean();
                        mNewsBean.setContentUrl((recyclerViewMoreBean.getContentUrl().startsWith("http://") ? recyclerViewMoreBean.getContentUrl() : (NetApi.getHomeURL() + recyclerViewMoreBean.getContentUrl())));
                        mNewsBean.setTitle(recyclerViewMoreBean.getList_name());
                        mNewsBean.setDoc_type(recyclerViewMoreBean.getDoc_type());
                        mNewsBean.setExlink(false);
                        jumpByNewsBeanDoctype(mNewsBean);
                    } else {
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("recyclerview_more", recyclerViewMoreBean);
                            bundle.putString("serial", recyclerViewMoreBean.getSerial());
                            bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                            CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                } else {
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category_more", categoryMore);
                        bundle.putString("serial", null);
                        bundle.putInt("showcategory", 0);
                        CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
        // getRefreshData makes this text visible only after storing recyclerViewMoreBean, so it is
        // already set when the button can be tapped.
        tv_sign_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharePreUtil.getBoolean(mContext, "login_state"
                        , false)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recyclerview_more", recyclerViewMoreBean);
                    bundle.putString("serial", recyclerViewMoreBean.getSerial());
                    bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                    CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });

        news_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks the next screen for a news item. jumptype "1" posts the bean on EventBus. doc_type "4"
     * stores share fields and records a view. "5" does nothing. "3" opens another instance of this
     * activity. "2" is a photo gallery. "1" is video, split by mediatype 0 or 1/2, with other
     * values doing nothing. "9" is video news. "6" is an indicator page. Anything else is an
     * article.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            newsBean.getType();
            String doc_type = newsBean.getDoc_type();
            // A null jumptype becomes "", so the equals call below never runs on null.
            String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
            int mediatype = newsBean.getMediatype();
            System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());


            if (jumptype.equals("1")) {
                EventBus.getDefault().post(newsBean);
            } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                juxianShareTitle = newsBean.getTitle();
                juxianShareUrl = newsBean.getShareliveurl();
                juxianShareSummary = newsBean.getSummary();
                juxianSharePhoto = newsBean.getPhoto();
                initScanHistory(newsBean.getContentID(), newsBean.getContentUrl());
                LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid() + "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);

            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {


            } else {
                if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                    //专题
                    CategoryMore categoryMore = new CategoryMore();
                    categoryMore.setChannelID(newsBean.getContentID());
                    categoryMore.setListUrl(newsBean.getContentUrl());
                    categoryMore.setTitle(newsBean.getTitle());
                    categoryMore.setExlink(newsBean.isExlink());
                    categoryMore.setLinkType(newsBean.getType());
                    Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                    intent.putExtra("category_more", categoryMore);
                    mContext.startActivity(intent);

                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                    //图集
                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);

                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {

                    if (mediatype == 0) {
                        //视频
                        Intent intent = new Intent(mContext, tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", channelId);
                        startActivity(intent);

                    } else if (mediatype == 1 || mediatype == 2) {
                        //视频
                        Intent jmdIntent = new Intent(mContext, NewLiveJMDActivity.class);
                        jmdIntent.putExtra("newsBean", newsBean);
                        jmdIntent.putExtra("type", "news");
                        jmdIntent.putExtra("channelid", channelId);
                        startActivity(jmdIntent);

                    }
                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                    //视频新闻
                    Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "6".equals(doc_type)) {
                    //新闻专题
                    String url = newsBean.getContentUrl();
                    if (!url.startsWith("http")) {
                        url = NetApi.getHomeURL() + url;
                    }
                    Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                    intent.putExtra("listUrl", url);
                    mContext.startActivity(intent);
                } else {
                    // Articles whose URL contains "juxian", or that allow comments, open in
                    // NewsDetailActivity with exlink forced to true. All others open
                    // ScrollviewRecyclerActivity.
                    if ((newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian") || (!TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("1")))) {
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        newsBean.setExlink(true);
                        intent.putExtra("newsBean", newsBean);
                        startActivity(intent);
                    } else {
                        //新闻
                        Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", channelId);
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * These four share fields are static, so all instances share them. A doc_type "4" click writes
     * them and doShare reads them, and the last click in any instance wins.
     */
    private static String juxianShareTitle = "";
    private static String juxianShareUrl = "";
    private static String juxianShareSummary = "";
    private static String juxianSharePhoto = "";


    /**
     * Records that an item was viewed. A non-empty URL without "http" gets the home URL in front.
     * The response and any error are ignored.
     */
    private void initScanHistory(String contentId, String url) {
        String s1;
        if (TextUtils.isEmpty(url) || url.contains("http")) {
            s1 = url;
        } else {
            s1 = NetApi.getHomeURL() + url;
        }

        Utils.OkhttpGet().url(NetApi.HISTORY).addParams("site", "53").addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("globalid", contentId).addParams("url", s1).addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String s, int id) {
            }
        });
    }

    /**
     * Opens the share window with the four shared fields, using the Activity passed in as the
     * host.
     */
    private void doShare(Activity libLiveActivity) {
        ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        LogUtil.e(TAG, "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
        shareUtils.shareWindow();
    }

    /**
     * Pull-to-refresh. Setting isRefresh and resetting page before the request makes
     * getArticalInfos replace the current adapter's data instead of appending to it. A response
     * with no list clears mList and shows it empty.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        String url = categoryMore.getListUrl();
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + categoryMore.getListUrl();
        }
        Utils.OkhttpGet()
                .url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isRefresh = false;
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                            // The refreshed response replaces recyclerViewMoreBean, so the report
                            // controls act on the latest page 1.
                            recyclerViewMoreBean = homeCommonBean;
                            if (homeCommonBean.getList() != null) {
                                // topList must hold the new slides before getArticalInfos rebuilds
                                // the banner, because the page listener reads titles from it.
                                topList = homeCommonBean.getList_slide();
                                getArticalInfos(homeCommonBean);
                                swipeLayout.setRefreshing(false);
                            } else {
                                isRefresh = false;
                                mList.clear();
                                newsAdapter.setNewData(mList);
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析异常");
                        }

                    }
                });


    }

    /**
     * Added under the name "TideApp". Page script can call login() to open LoginActivity.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Added under the name "JSInterface", both at first load and on every navigation. It lets page
     * script start a video or open the login screen.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void startVideo(String videoAddress) {
            playVideo(videoAddress);
        }

        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    @Override
    public void onLoadMoreRequested() {

        page++;
        Utils.OkhttpGet()
                .url(getMoreUrl())
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        newsAdapter.loadComplete();
                        if (notLoadingView == null) {
                            // Inflated against the RecyclerView's parent to get layout params, but
                            // not attached (false). The same view is reused afterwards.
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                        }
                        // Removing the footer from the adapter, then detaching it from any parent,
                        // and only then adding it, means it never appears twice and addFooterView
                        // never sees a view that already has a parent.
                        newsAdapter.removeFooterView(notLoadingView);
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parent1 = (ViewGroup) parent;
                            parent1.removeView(notLoadingView);
                        }
                        newsAdapter.addFooterView(notLoadingView);
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);
                        RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                        if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                            getArticalInfos(homeCommonBean);
                        } else {
                            newsAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                            }
                            newsAdapter.removeFooterView(notLoadingView);
                            ViewParent parent = notLoadingView.getParent();
                            if (parent != null) {
                                ViewGroup parent1 = (ViewGroup) parent;
                                parent1.removeView(notLoadingView);
                            }
                            newsAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }


    /**
     * Black backdrop for fullscreen video. onTouchEvent always returns true, so touches that fall
     * through the video never reach the content below.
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

    @Override
    public void onDestroy() {
        // Unregistering here ends the EventBus registration made in init.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            if (!isSiteUrl(finalUrl)) {
                mWebView.loadUrl(finalUrl);
            } else if (!finalUrl.contains("userid=")) {
                if (finalUrl.contains("?")) {
                    finalUrl = finalUrl + "&userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                } else {
                    finalUrl = finalUrl + "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                }
                mWebView.loadUrl(finalUrl);
            } else {
                String tempUrl = finalUrl;
                tempUrl = tempUrl + "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                mWebView.loadUrl(tempUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentSucEvent loginEventBean) {
        if (loginEventBean.getStatus() == 1) {
            onRefresh();
        }

    }

}
