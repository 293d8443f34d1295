/*
 * Shows one news channel either as a web page or as a paged list with an optional slide banner,
 * chosen from the CategoryMore passed in the fragment arguments. In list mode, init derives a URL
 * prefix, initView sets up the RecyclerView and getFirstData fetches page one. Every list response
 * then goes through getArticalInfos, which asks for extra per-article info before the adapter is
 * built, refreshed or extended; the page and isRefresh fields tell those three cases apart. In web
 * mode the WebView loads the channel URL with user id and session added for the home host, sends
 * clicked links to native screens and exposes several JavaScript bridges. EventBus login, logout
 * and comment events reload the page or the list, so the register in init and the unregister in
 * onDestroy must stay paired.
 */
package listen.juyun.com.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.inputmethod.EditorInfo;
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

import butterknife.BindView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import listen.juyun.com.R;
import listen.juyun.com.adapter.GalleryPagerAdapter;
import listen.juyun.com.adapter.NewsAdapterHead;
import listen.juyun.com.base.BaseFragment;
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
import listen.juyun.com.ui.activitys.AdvancedPlayActivity;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.ui.activitys.ImageDisplayActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.NewLiveJMDActivity;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.NewsDetailActivity;
import listen.juyun.com.ui.activitys.NewsIndicatorActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ReportActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.ui.activitys.UPPayActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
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
 * Implements both the refresh callback (onRefresh) and the adapter's load-more callback
 * (onLoadMoreRequested). onRefresh is also called directly when a successful-comment event
 * arrives, so it must not depend on any refresh widget state.
 */
public class RecyMoreHeadNoSwipeFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    private LinearLayoutManager mLinearLayoutManager;
    private static final String TAG = "RecyclerViewMoreHeadFrag";
    /**
     * Delay in milliseconds between automatic banner page turns; used for the first post of
     * mAutoSwitchRunnable and for each repost it makes of itself.
     */
    private static final int AUTO_SWITCH_INTERVAL = 5000;
    /**
     * Article id taken from the page's share data (gid, or globalid when gid is empty); sent as
     * itemid when the bottom-bar comment is posted.
     */
    private String mItemId = "";
    /**
     * Filled from the channel entry of a parsed map, and only on the first parseData call while
     * isFirstLoad is still true.
     */
    private ArrayList<NewsBean> channelList = new ArrayList<>();
    /**
     * Stays true until parseData has run once, so later parses leave channelList as it was.
     */
    private boolean isFirstLoad = true;
    /**
     * When true, getMoreUrl builds later pages from clickPrefix and secondClumnClickUrl instead of
     * prefix, for the three list suffixes that check this flag.
     */
    private boolean isSecondClumnClick = false;
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";
    private String channelId = "";

    private boolean externalLink = false;
    /**
     * Together with externalLink this picks the mode: externalLink true or linkType "1" means web
     * mode, anything else means list mode.
     */
    private String linkType = "-1";
    /**
     * "4" shows the report icon; "5" sends in-page links other than the channel URL to
     * CommonWebActivity.
     */
    private String mType = "0";

    /**
     * Also shows the report icon, in addition to mType "4".
     */
    private boolean isBaoLiao;

    private String mTitle = "";
    private NewsAdapterHead newsAdapter;

    private View headView;
    private ChildViewPager banner_newsGallery;
    private CirclePageIndicator banner_indicator_news;
    private FrameLayout banner_framlayout;
    private TextView banner_topTitle;


    /**
     * Slide items behind the banner. pageAdapter and the banner click listener both index into it,
     * so it must hold the same items the banner is showing.
     */
    private List<NewsBean> topList = new ArrayList<>();

    /**
     * List items from parseData; onRefresh also clears it and pushes it into the adapter when a
     * refresh returns no list.
     */
    private List<NewsBean> mList = new ArrayList<>();


    /**
     * Last share payload the page sent through shareData.
     */
    private ShareItem mShareItem;
    //标识是否处于刷新
    private boolean isRefresh;
    //加载更多底部视图
    private View notLoadingView;
    /**
     * Last URL loaded or clicked in the WebView, stored before user parameters are added; the
     * login/logout handler reloads it.
     */
    private String finalUrl = "";

    /**
     * One-based page number. Any value above 1 makes getArticalInfos append to the adapter instead
     * of replacing its data; load more raises it before the request and lowers it again on error.
     */
    private int page = 1;
    //分类下的名字
    private List<CategoryBean> categoryList = new ArrayList<>();

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading)
    RelativeLayout loadingView;
    @BindView(R.id.ll_bottom_bar)
    RelativeLayout mBottomBar;
    @BindView(R.id.btn_comment)
    ImageView btn_comment;
    @BindView(R.id.btn_favor)
    ImageView btn_favor;
    @BindView(R.id.btn_share)
    ImageView btn_share;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.report_icon_img)
    ImageView mReportImg;

    /**
     * Channel URL up to its list file name, worked out in init and used by getMoreUrl to build
     * later page URLs.
     */
    String prefix;

    /**
     * One ImageView per slide, built by initBannerView; its size decides whether pageAdapter pages
     * endlessly, shows one page or none.
     */
    private List<ImageView> viewList = new ArrayList<>();
    CategoryMore categoryMore;
    /**
     * Slide index last selected in the banner, kept inside 0..topList.size()-1 by the modulo in
     * onPageSelected; read by the single-tap listener.
     */
    private int top_position = 0;
    private String from = "";


    /**
     * Keeps the last dialog built by dialog(), which a JavaScript alert shows.
     */
    private AlertDialog finishAlert;

    /**
     * Full-screen video state: customView is non-null exactly while a custom view from the WebView
     * covers the window.
     */
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private ProgressDialog dialog;
    /**
     * Match-parent parameters used both for the video view inside its holder and for the holder
     * inside the window decor.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // 分享所用到的字段
    private static String juxianShareTitle = "";
    /**
     * These share fields are static, so every instance of this fragment shares them; the latest
     * live item (doc_type "4") clicked in any instance sets what doShare uses.
     */
    private static String juxianShareUrl = "";
    private static String juxianShareSummary = "";
    private static String juxianSharePhoto = "";

    //提示登录
    private Handler mLoginHandler = new Handler() {
        // The handler is created with the fragment, so it is bound to that thread's looper;
        // JavaScript bridge methods run on a WebView thread, so they reach the toast through
        // sendEmptyMessage instead of calling it directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext, "请先登录");
        }
    };


    /**
     * 获取实例
     *
     * @param categoryMore
     * @return
     */
    public static RecyMoreHeadNoSwipeFrag getInstance(CategoryMore categoryMore) {
        // init reads the CategoryMore back from the category_more argument, so the fragment has to
        // be created through this method; with no arguments, getArguments() returns null and init
        // cannot run.
        RecyMoreHeadNoSwipeFrag recyclerViewMoreFragment = new RecyMoreHeadNoSwipeFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }

    @Override
    public int setLayoutId() {
        // Layout that must contain every view bound with @BindView above, such as the WebView,
        // RecyclerView, loading overlay and bottom bar.
        return R.layout.jushi_fragment_recyclerviewmorenoswipe;
    }


    @Override
    public void init() {
        // Subscribes the two onShowMessageEvent methods; onDestroy unregisters, and registering
        // again without that would throw in EventBus.
        EventBus.getDefault().register(this);
        // Everything else in this fragment reads categoryMore, so it has to be set before initView
        // runs.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();
        // The suffixes are tested from the more specific to the more general: list_news.shtml also
        // ends with news.shtml, so it must be checked before the news.shtml case. split takes its
        // argument as a regular expression, and [0] keeps the text before the first match; for
        // example "a/b/list.shtml" gives the prefix "a/b/".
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
            prefix = listUrl.substring(0, listUrl.lastIndexOf("/") + 1);
        }
        // Copies the mode fields out of categoryMore; initView and getFirstData read them to
        // choose between web mode and list mode.
        mTitle = categoryMore.getTitle();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        isBaoLiao = categoryMore.isBaoliao();
        System.out.println("qukeji--mType=" + mType + "---linkType" + linkType + "---prefix" + prefix + "---isBaoLiao=" + isBaoLiao);

    }

    /**
     * Returns the channel id from the arguments, not any displayed text.
     */
    public String getText() {
        return channelId;
    }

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
        // The banner header is inflated only once and reused by every adapter that this fragment
        // builds, so each use detaches it from any old parent first.
        headView = View.inflate(mContext, R.layout.jushi_banner_layout, null);
        banner_framlayout = (FrameLayout) headView.findViewById(R.id.banner_framlayout);
        // The cast assumes the banner frame sits in a LinearLayout inside the banner layout. The
        // frame height is then set to 9/16 of screen width: 1080 px wide gives 1080*9/16 = 607 px
        // after integer division.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) banner_framlayout.getLayoutParams();

        //获取当前控件的布局对象
        param.height = Utils.getScreenWidth(mContext) * 9 / 16;//设置当前控件布局的高度
        banner_framlayout.setLayoutParams(param);
        banner_indicator_news = (CirclePageIndicator) headView.findViewById(R.id.banner_indicator_news);
        banner_topTitle = (TextView) headView.findViewById(R.id.banner_topTitle);
        banner_newsGallery = (ChildViewPager) headView.findViewById(R.id.banner_newsGallery);

        // Channels of type "4" or marked baoliao show the report icon, and its image is fetched
        // from the server.
        if ("4".equals(mType) || isBaoLiao) {
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }
        //隐藏底部的编辑与分享栏
        mBottomBar.setVisibility(View.GONE);
        // List mode hides the WebView; web mode shows it with the loading overlay until the page
        // reaches 90% progress.
        if (!externalLink && !"1".equals(linkType)) {
            System.out.println("--------给隐藏了");
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            // DOM storage and JavaScript are both turned on, as the bridges registered below only
            // work with scripts enabled.
            WebSettings ws = mWebView.getSettings();
            ws.setDomStorageEnabled(true);
            //设置支持js
            ws.setJavaScriptEnabled(true);
            // Every link the page follows comes through here and the method returns true, so the
            // WebView itself does not navigate; the only in-place load is the explicit loadUrl
            // with a Referer header in the web-pay branch.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Stored before any user parameters are added, so a later login reload starts
                    // from the bare URL.
                    finalUrl = url;
                    mWebView.addJavascriptInterface(new JS(), "android");
                    view.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
                    categoryMore.getShare();
                    // Phone links are split on ":" and dialled only when exactly two parts come
                    // out: "tel:123" gives ["tel", "123"], while a number with another colon in it
                    // gives three parts and nothing happens.
                    if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                        LogUtil.i(TAG, "电话->" + url);
                        String[] tel = url.split(":");
                        if (tel != null && tel.length == 2) {
                            CommonUtils.dail(getActivity(), tel[1]);
                        }
                    } else if ("5".equals(mType) && !url.equals(categoryMore.getListUrl())) {
                        LogUtil.i(TAG, "房产详情页面");
                        Intent intent2 = new Intent(mContext, CommonWebActivity.class);
                        CategoryMore categoryMoreTemp = new CategoryMore();
                        categoryMoreTemp.setListUrl(url);
                        categoryMoreTemp.setShare("1");
                        categoryMoreTemp.setChannelID(categoryMore.getChannelID());
                        intent2.putExtra("category_more", categoryMoreTemp);
                        startActivity(intent2);
                    } else {
                        // A missing userid becomes "0". For links on the home host without
                        // userid=, the id and session are added with "&" when the URL has a query
                        // already and with "?" when it does not.
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        //拼接用户信息
                        if (!url.contains("userid=") && isSessionHost(url))
                            if (url.contains("?"))//如果本身就携带参数
                                url += "&userid=" + userid + "&session=" + sessionid;
                            else
                                url += "?userid=" + userid + "&session=" + sessionid;

                        // Links carrying isuppay=1 need a logged-in user; userid "0" leads to the
                        // login toast through mLoginHandler instead of the payment screen.
                        if (url.contains("isuppay=1")) {//银联支付
                            if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                                mLoginHandler.sendEmptyMessage(0);
                            } else {
                                Intent intent = new Intent(mContext, UPPayActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        } else if (url.startsWith("weixin://wap/pay?")) {//微信支付
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                LogUtil.e(TAG, "no activity for->" + url);
                            }
                        } else if (url.startsWith("https://wx")) {//微信网页支付
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", "http://test.example/");
                            view.loadUrl(url, extraHeaders);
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

            // Routes full-screen video requests to showCustomView and hideCustomView, and handles
            // loading progress and JavaScript alerts.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress can pass 90 several times during one load; the null check covers
                    // calls that arrive after the bound views are gone.
                    if (newProgress >= 90) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                        // The bottom bar is shown again only for a channel whose name equals the
                        // fixed string in this check.
                        if (categoryMore.getChannelName() != null && categoryMore.getChannelName().equals("E购商城")) {
                            mBottomBar.setVisibility(View.VISIBLE);
                        }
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

            LogUtil.i("categoryMore.getListUrl()", "categoryMore.getListUrl()->" + categoryMore.getListUrl());
            String listUrl = categoryMore.getListUrl();
            LogUtil.i("qqqqq", listUrl);

            // A relative channel URL gets the home URL put in front of it before the host check
            // and the load.
            if (!listUrl.startsWith("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            //添加用户信息
            String sessionid = SharePreUtil.getString(mContext, "session_id", "");
            String userid = SharePreUtil.getString(mContext, "userid", "");
            if (CommonUtils.isNull(userid)) {
                userid = "0";
            }
            // finalUrl keeps the URL without user parameters; the login handler adds fresh ones on
            // a later reload.
            finalUrl = listUrl;
            if (!listUrl.contains("userid=") && isSessionHost(listUrl)) {
                if (listUrl.contains("?")) {
                    listUrl += "&userid=" + userid + "&session=" + sessionid;
                } else {
                    listUrl += "?userid=" + userid + "&session=" + sessionid;
                }
            }

            JavaScriptInterface jsInterface = new JavaScriptInterface();
            JS xinhuaJS = new JS();
            LogUtil.i("ddd", "jushi_load url->" + listUrl);
            // The fragment is registered under two names, pay and jushi_share, so scripts can
            // reach shareData, getImageUrl and payment through either name.
            mWebView.addJavascriptInterface(this, "pay");
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(xinhuaJS, "android");
            mWebView.addJavascriptInterface(this, "jushi_share");

            mWebView.loadUrl(listUrl);
            LogUtil.i("ssssssssssss", listUrl);
        }

        // The list uses this vertical manager in both modes; nested scrolling is off so the list
        // scrolls together with its parent layout.
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mCartLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mCartLinearLayoutManager.setAutoMeasureEnabled(true);
        //设置固定大小
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);


        // Called in web mode too, but getFirstData checks the same mode test and does nothing
        // there.
        getFirstData();

    }

    /**
     * Runs only in list mode. With a non-empty json string it would parse that into a map for
     * parseData; an empty string, or a map that is empty after parsing, sends the request to the
     * network instead.
     */
    private void getFirstData() {
        //判断是否是外链或单页
        if (!externalLink && !"1".equals(linkType)) {
            //获取栏目的json数据
            String json = "";
            System.out.println("-===" + json);
            String url = "";
            if (categoryMore != null) {
                url = categoryMore.getListUrl();
            }
            if (TextUtils.isEmpty(json)) {//如果没有就去联网获取
                System.out.println("-===走json为空了");
                // A list URL with no "http" in it is treated as relative and the home URL is put
                // in front of it.
                if (!url.contains("http")) {
                    if (categoryMore != null)
                        url = NetApi.getHomeURL() + categoryMore.getListUrl();
                }
                getRefreshData(url);
            } else {//存在，就解析json数据
                //将数据解析放进实体类中
                HashMap<String, Object> resultMap = new HashMap<>();
                try {
                    resultMap = JsonUtils.objectMapper
                            .readValue(
                                    json,
                                    new TypeReference<HashMap<String, Object>>() {
                                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An empty or failed parse leaves resultMap empty, which also falls back to the
                // network request.
                if (resultMap != null && !resultMap.isEmpty()) {
                    parseData(resultMap);
                } else {//如果解析出来为空。重新获取
                    System.out.println("-===读取内存数据失败-----重新获取数据");
                    getRefreshData(url);
                }

            }
        }
    }

    /**
     * 获取网络
     */
    private void getRefreshData(String url) {
        // Sends the stored token as userId and the stored area code; either becomes an empty
        // string when it is not stored.
        Utils.OkhttpGet().url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading overlay is hidden on failure too, so a failed request leaves an
                // empty list rather than a spinner that never stops.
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
                    // Any parse problem is caught and only logged, so a malformed body leaves the
                    // list without an adapter.
                    final RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    // topList is replaced and a new adapter is created here, but the adapter is
                    // only attached to the RecyclerView from getArticalInfos, after the info
                    // request finishes.
                    topList = recyclerViewMoreBean.getList_slide();
                    newsAdapter = new NewsAdapterHead(recyclerViewMoreBean.getList(), mContext);
                    getArticalInfos(recyclerViewMoreBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取新闻详细信息
     * @param recyclerViewMoreBean
     */
    private void getArticalInfos(RecyclerViewMoreBean recyclerViewMoreBean) {
        // Builds four comma-separated lists that run parallel to the items, in list order, with
        // "0" put in for empty values. Example: two items with content ids 11 and 12 and parents
        // "" and "3" give globalids "11,12" and parents "0,3". An empty or null list sends four
        // empty strings.
        String globalids = "";
        String parents = "";

        String juxian_liveids = "";
        String juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {

            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                // Only the last item is added without a trailing comma, so each list has one entry
                // per item and no empty entry at the end.
                if (i >= recyclerViewMoreBean.getList().size() - 1) {
                    globalids += recyclerViewMoreBean.getList().get(i).getContentID();
                    if(TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())){
                        parents += "0";
                    }else{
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
                    if(TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())){
                        parents += "0,";
                    }else{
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
        // The request also sends the device id, and its result is matched to the adapter's items
        // by the adapter's own info-list methods.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", globalids)
                .addParams("parents", parents)
                .addParams("juxian_liveid",juxian_liveids)
                .addParams("juxian_companyid",juxian_companyids)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is still shown for page one, just without the extra info;
                // for a later page nothing is added, although page has already been raised.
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
                    // Info is appended for later pages and replaces the old info for page one, and
                    // only when the adapter exists and the result is not empty.
                    if (newsAdapter != null && articalInfoResponse.getResult() != null && articalInfoResponse.getResult().size() > 0) {

                        if (page > 1) {
                            newsAdapter.addArticalInfoList(articalInfoResponse.getResult());
                        } else {
                            newsAdapter.setArticalInfoList(articalInfoResponse.getResult());
                        }
                    }
                    // Page above 1 appends the new items to the current adapter. Page one either
                    // refreshes the adapter already attached (isRefresh) or attaches it through
                    // initAdapter on first load.
                    if (page > 1 && newsAdapter != null) {

                        newsAdapter.addData(recyclerViewMoreBean.getList());
                    } else {
                        // On refresh the existing adapter keeps its listeners and only its data
                        // changes; the banner is rebuilt when slides came back and removed when
                        // none did.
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
                    initAdapter(recyclerViewMoreBean);
                }

            }
        });

    }

    /**
     * 初始化图片
     *
     * @param list_slide
     */
    private void initGallery(final ArrayList<NewsBean> list_slide) {
        // Banner setup through GalleryPagerAdapter, used by the parseData path; a null or empty
        // slide list leaves the banner alone.
        if (list_slide == null || list_slide.isEmpty()) {
            return;
        }
        mGalleryPagerAdapter = new GalleryPagerAdapter(mContext, getFragmentManager(), list_slide);
        banner_newsGallery.setAdapter(mGalleryPagerAdapter);
        /**
         * 大于一条数据，才会进行设置监听
         */
        if (list_slide != null && list_slide.size() > 1) {
            banner_indicator_news.setVisibility(View.VISIBLE);
            banner_indicator_news.setViewPager(banner_newsGallery);
        }
        banner_topTitle.setText(list_slide.get(0).getTitle() + "");
        // The title is kept in step with the selected slide; positions come straight from
        // list_slide, so this adapter is expected to have one page per slide.
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                banner_topTitle.setText(list_slide.get(position).getTitle() + "");
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
        // A finger on the banner pauses automatic paging and lifting it (or a cancel) resumes it;
        // returning false lets the pager still handle the swipe.
        banner_newsGallery.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 按下时停止自动轮播
                        mIsAutoSwitch = false;
                        break;
                    case MotionEvent.ACTION_MOVE:   // 滑动时停止自动轮播
                        mIsAutoSwitch = false;
                        break;
                    case MotionEvent.ACTION_UP:     // 将自动迭代页面的标志位置为true
                        mIsAutoSwitch = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mIsAutoSwitch = true;
                        break;
                }
                return false;
            }
        });
        banner_newsGallery.requestFocus();

        // Any pending switch is removed before posting, so calling initGallery again does not
        // stack a second runnable on the handler.
        mHandler.removeCallbacks(mAutoSwitchRunnable);
        mHandler.postDelayed(mAutoSwitchRunnable, AUTO_SWITCH_INTERVAL);
    }

    /**
     * 初始化顶部banner
     *
     * @param list_slide
     */
    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        // Banner setup through pageAdapter and the pager's own auto-show, used by initBanner. It
        // builds one ImageView per slide, showing the default logo when a slide has no photo.
        int mCount = 0;

        for (final NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                Utils.loadingImage(imageView, topBanner.getPhoto());
            }else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            mCount++;
            // mCount caps viewList at topList.size(), so the count pageAdapter reads never goes
            // above the number of slides it can index.
            if (mCount <= topList.size()) {
                viewList.add(imageView);
            }
        }
        banner_topTitle.setText(list_slide.get(0).getTitle());
        // pageAdapter builds fresh ImageViews in instantiateItem; the views in viewList only
        // decide its page count.
        banner_newsGallery.setAdapter(pageAdapter);
        banner_indicator_news.setViewPager(banner_newsGallery);
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With endless paging the raw position is large, so it is reduced modulo the slide
                // count: with 3 slides, position 7 gives 7 % 3 = 1, the second slide.
                banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                top_position = position % topList.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto show is stopped first and started again only when there is more than one slide, so
        // a rebuild does not leave the old auto show running and a single slide stays still.
        banner_newsGallery.destory();
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }

        /**
         * 轮播图片的监听方法
         */

        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                // top_position starts at 0 and follows onPageSelected, so a tap opens the slide
                // that is showing.
                NewsBean newsBean = topList.get(top_position);
                LogUtil.e(TAG, "position===" + top_position);
                // Slides with a non-empty button list do not respond to taps.
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        int mediatype = newsBean.getMediatype();
                        String type = newsBean.getType();
                        String doc_type = newsBean.getDoc_type();
                        String jumptype = newsBean.getJumptype();
                        System.out.println("---------" + type + "-------" + newsBean.getTitle());
                        // jumptype "1" posts the item on EventBus for some subscriber to open.
                        // Other items are routed by doc_type: "4" only stores the share fields,
                        // "5" does nothing, "3" opens a channel screen, "2" photos, "1" video or
                        // live by mediatype, "6" an indicator screen, and the rest open a detail
                        // screen or ScrollviewRecyclerActivity.
                        if (jumptype.equals("1")) { //容器内跳转
                            EventBus.getDefault().post(newsBean);
                        } else {
                            if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                                juxianShareTitle = newsBean.getTitle();
                                juxianShareUrl = newsBean.getShareliveurl();
                                juxianShareSummary = newsBean.getSummary();
                                juxianSharePhoto = newsBean.getPhoto();
                                LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid() + "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
                            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                                // 不处理
                            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                // The slide becomes a new CategoryMore for
                                // RecyclerViewMoreHeadAct, with the slide's type used as its link
                                // type, so that screen picks web or list mode from it.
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
                                //组图
                                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                intent.putExtra("newsBean", newsBean);
                                intent.putExtra("type", "news");
                                intent.putExtra("channelid", channelId);
                                startActivity(intent);
                            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                                // For doc_type "1", mediatype 0 opens the video player and
                                // mediatype 1 or 2 opens the live screen.
                                if (mediatype == 0) {
                                    //播放视频
                                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                                    if (mediatype == 0) {
                                        //播放视频
                                        Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                        intent.putExtra("newsBean", newsBean);
                                        intent.putExtra("type", "news");
                                        intent.putExtra("channelid", channelId);
                                        startActivity(intent);
                                    }
                                } else if (mediatype == 1 || mediatype == 2) {
                                    Intent jmdIntent = new Intent(mContext, NewLiveJMDActivity.class);
                                    jmdIntent.putExtra("newsBean", newsBean);
                                    jmdIntent.putExtra("type", "news");
                                    jmdIntent.putExtra("channelid", channelId);
                                    getContext().startActivity(jmdIntent);
                                }
                            } else if (!CommonUtils.isNull(doc_type) && "6".equals(doc_type)) {
                                // A relative content URL gets the home URL in front before
                                // NewsIndicatorActivity receives it.
                                String url = newsBean.getContentUrl();
                                if (!url.startsWith("http")) {
                                    url = NetApi.getHomeURL() + url;
                                }
                                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                                intent.putExtra("listUrl", url);
                                mContext.startActivity(intent);
                            } else if (
                                    ((newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian"))
                                            || (!TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("1")))
                                    ) {
                                // Items whose URL contains the fixed marker string, or that allow
                                // comments ("1"), open NewsDetailActivity with exlink forced to
                                // true on the item itself.
                                Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                                newsBean.setExlink(true);
                                intent2.putExtra("newsBean", newsBean);
                                startActivity(intent2);
                            } else {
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

    }


    /**
     * 轮播图适配器
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the ImageViews returned by instantiateItem, so a view belongs to a page
            // only if it is that same object.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // More than one slide reports Integer.MAX_VALUE pages so the banner can be swiped in
            // one direction without end; one slide reports 1 and no slides report 0.
            int i = 0;
            if (viewList != null && viewList.size() > 1) {
                i = Integer.MAX_VALUE;
            } else if (viewList != null && viewList.size() == 1) {
                i = 1;
            }
            return i;
        }

        @Override
        public int getItemPosition(Object object) {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The page position is folded onto a slide index: position 10 with 4 slides shows
            // slide 2. The negative check guards the index before topList.get.
            int i = (position % topList.size());
            if (i < 0) {
                i = 0;
            }
            // The application context is used for these views, so they do not hold a reference to
            // the activity.
            ImageView ima = new ImageView(mContext.getApplicationContext());
            ima.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Utils.loadingImage(ima, topList.get(i).getPhoto());
            ((ViewPager) container).addView(ima);
            return ima;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No state is saved, so after a restore the banner starts again from its adapter data.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    };


    /**
     * 设置来源
     */
    public void setFrom(String from) {
        // Stores where this fragment was opened from.
        this.from = from;
    }


    private GalleryPagerAdapter mGalleryPagerAdapter;


    /**
     * Created on the thread that builds the fragment; it runs mAutoSwitchRunnable on that thread.
     */
    private Handler mHandler = new Handler();
    private boolean mIsAutoSwitch = true;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Runs every AUTO_SWITCH_INTERVAL ms once posted and reposts itself even while paused, so the
     * banner moves on again as soon as a touch ends. It wraps around: with 3 pages and page 2
     * showing, (2 + 1) % 3 = 0.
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
     * The page number goes before the file extension of the channel's list file, under the same
     * suffix order as init. Example: list URL "a/b/list.shtml", prefix "a/b/", page 2 gives
     * "a/b/list_2.shtml" with the home URL in front, because the prefix does not contain "http".
     */
    private String getMoreUrl() {
        String moreUrl;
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

        } else if (categoryMore.getListUrl().endsWith("list_news_2_0.shtml")) {//列表页2.0接口
            if (prefix.contains("http")) {
                moreUrl = prefix + "list_news_2_0_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_news_2_0_" + page + ".shtml";
            }

        } else if (categoryMore.getListUrl().endsWith("list_2_0.shtml")) {//列表页2.0接口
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

        } else if (categoryMore.getListUrl().endsWith("list_new_3.shtml")) {//列表页3.0接口
            // For these suffixes a set isSecondClumnClick switches to clickPrefix, and the file
            // pattern depends on whether secondClumnClickUrl contains the given list name;
            // clickPrefix is used as it is, with no home URL added.
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                    moreUrl = clickPrefix + "list_news_2_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_" + page + ".shtml";
                }
            } else if (prefix.contains("http")) {
                moreUrl = prefix + "list_new_3_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_new_3_" + page + ".shtml";
            }

        } else if (categoryMore.getListUrl().endsWith("list_news_4_3.shtml")) {//list_news_4_3列表页4.0接口
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                    moreUrl = clickPrefix + "list_news_2_0_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_news_2_0_" + page + ".shtml";
                }
            } else if (prefix.contains("http")) {
                moreUrl = prefix + "list_news_4_3_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_news_4_3_" + page + ".shtml";
            }

        } else if (categoryMore.getListUrl().endsWith("list_1_0.shtml")) {//list_1_0.shtml
            if (isSecondClumnClick) {
                if (secondClumnClickUrl.contains("list_1_0.shtml")) {
                    moreUrl = clickPrefix + "list_1_0_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_1_0_" + page + ".shtml";
                }
            } else if (prefix.contains("http")) {
                moreUrl = prefix + "list_1_0_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_1_0_" + page + ".shtml";
            }

        } else {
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
     * Does nothing until getRefreshData has built newsAdapter, or once the view is gone, so a late
     * network callback cannot attach an adapter to a missing list.
     */
    public void initAdapter(final RecyclerViewMoreBean recyclerViewMoreBean) {

        if (newsAdapter == null || recyclerview == null) {
            return;
        }

        newsAdapter.openLoadAnimation();
        // Load more is turned on with the first page's item count, and the fragment gets
        // onLoadMoreRequested calls from then on.
        newsAdapter.openLoadMore(recyclerViewMoreBean.getList().size());
        recyclerview.setAdapter(newsAdapter);
        newsAdapter.setOnLoadMoreListener(this);
        // The banner header is added only when the response has slides; otherwise any header from
        // an earlier adapter state is removed.
        if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
            initBanner(recyclerViewMoreBean);
        } else {
            newsAdapter.removeAllHeaderView();
        }
    }

    private void initBanner(RecyclerViewMoreBean recyclerViewMoreBean) {

        // headView may still be attached to an earlier adapter's view; a View can have only one
        // parent, so it is removed before being added as a header again.
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        newsAdapter.addHeaderView(headView);

        // viewList is cleared before the rebuild; without this, slides from the earlier load would
        // stay and inflate the page count.
        viewList.clear();
        initBannerView(recyclerViewMoreBean.getList_slide());
    }


    /**
     * 解析数据
     *
     * @param resultMap
     */
    void parseData(HashMap<String, Object> resultMap) {

        // Turns a parsed map into the list and banner. Each key is skipped when it is null, an
        // empty string or prints as "[]"; otherwise its value is written back to JSON and read
        // again as a typed list.
        LogUtil.e(TAG, "走读取缓存了。。。。。");
        if (resultMap.get("list") != null && !"".equals(resultMap.get("list")) && !"[]".equals(resultMap.get("list").toString())) {
            String list_json = null;
            try {
                list_json = JsonUtils.objectMapper
                        .writeValueAsString(resultMap.get("list"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            // If writing failed, list_json stays null and this read fails and is logged, so mList
            // keeps its old contents.
            try {
                mList = JsonUtils.objectMapper
                        .readValue(list_json, new TypeReference<List<NewsBean>>() {
                        });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //list_name
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper
                        .writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }

        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper
                        .writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }

            try {
                // The old slides are cleared before the new ones are read, so a failed read leaves
                // an empty banner list rather than stale slides.
                if (topList != null) {
                    topList.clear();
                }
                topList = JsonUtils.objectMapper
                        .readValue(
                                list_slide_json,
                                new TypeReference<List<NewsBean>>() {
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

        // Channels are parsed only on the first call; channelList is cleared first, so a missing
        // or failed channel entry leaves it empty.
        if (isFirstLoad) {
            if (channelList != null) {
                channelList.clear();
            }
            if (resultMap.get("channel") != null && !"".equals(resultMap.get("channel")) && !"[]".equals(resultMap.get("channel").toString())) {
                String list_channel_json = null;
                try {
                    list_channel_json = JsonUtils.objectMapper
                            .writeValueAsString(resultMap.get("channel"));
                } catch (JsonProcessingException e1) {
                    e1.printStackTrace();
                }
                try {
                    channelList = (ArrayList) JsonUtils.objectMapper
                            .readValue(list_channel_json, new TypeReference<List<CategoryMore>>() {
                            });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (channelList != null && channelList.size() != 0) {
                    LogUtil.e(TAG, "channelList的size==" + channelList.size());
                } else {
                    LogUtil.e(TAG, "channelList的size==0");
                }

            }

        }
        // Each call builds a new adapter around mList and attaches it at once, replacing any
        // adapter that was there.
        newsAdapter = new NewsAdapterHead(mList, mContext);
        newsAdapter.openLoadAnimation();
        newsAdapter.setCategoryMore(categoryMore);
        newsAdapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(newsAdapter);
        //判断是否有轮播图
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
        // Marks the first load done, so later parses skip the channel entry.
        loadingView.setVisibility(View.GONE);
        isFirstLoad = false;
    }


    class JS {
        @JavascriptInterface
        public void openPay() {
        }
    }

    /**
     * 供网页调用的接口
     */
    public class JavaScriptInterface {

        /**
         * Called by page scripts on a WebView thread; playVideo picks the player by file ending
         * and API level.
         */
        @JavascriptInterface
        public void startVideo(String videoAddress) {
            playVideo(videoAddress);
        }

        /**
         * Lets a page ask for the native login screen; a successful login then comes back as a
         * LoginEventBean that reloads the page.
         */
        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    /**
     * Reached from scripts as pay.shareData or jushi_share.shareData. Only non-empty, well-formed
     * JSON is read; the item id comes from gid, or from globalid when gid is empty, and feeds the
     * comment request.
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
     * Opens the image viewer for any non-empty URL the page sends; an empty value is ignored.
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
     * Treats a missing or "0" uid in the default preferences as logged out and shows the login
     * toast through mLoginHandler; for a logged-in user nothing else happens here.
     */
    @JavascriptInterface
    public void payment(String orderId, String type) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("session_id", "");
        String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uid", "0");
        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
            mLoginHandler.sendEmptyMessage(0);
        }
    }


    /**
     * Addresses ending in "mp4", and any address on API level 14 or later, go to
     * CommonUtils.startVideo; only older devices with other formats use AdvancedPlayActivity with
     * the channel photo and title. Empty addresses are ignored.
     */
    private void playVideo(String videoAddress) {
        if (!CommonUtils.isNull(videoAddress)) {
            //获取android版本
            int apiVersion = Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "videoAddress->" + videoAddress);
            LogUtil.i(TAG, "apiVersion->" + apiVersion);
            if (videoAddress.endsWith("mp4")) {
                CommonUtils.startVideo(mContext, videoAddress);
            } else {
                if (apiVersion >= 14) {
                    CommonUtils.startVideo(mContext, videoAddress);
                } else {
                    Intent intent = new Intent(getActivity(), AdvancedPlayActivity.class);
                    intent.putExtra("video", videoAddress);
                    intent.putExtra("jushi_photo", categoryMore.getPhoto());
                    intent.putExtra("name", mTitle);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The report icon falls back to the built-in image when the request fails, the body cannot be
     * parsed, or the returned photo is empty.
     */
    private void getIconUrl() {
        Utils.OkhttpGet().url(NetApi.IconUrl.ICON_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mReportImg.setImageResource(R.mipmap.jushi_ic_report);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    Channel channel = Utils.fromJson(s, Channel.class);
                    if (TextUtils.isEmpty(channel.getPhoto())) {
                        mReportImg.setImageResource(R.mipmap.jushi_ic_report);
                    } else {
                        Utils.loadingImage(mReportImg, channel.getPhoto());
                    }
                } catch (Exception e) {
                    mReportImg.setImageResource(R.mipmap.jushi_ic_report);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a titled dialog with one confirm button that only closes it; the result is also kept
     * in finishAlert.
     */
    protected AlertDialog dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        finishAlert = builder.create();
        return finishAlert;
    }


    /**
     * Black full-screen holder for WebView video; onTouchEvent returns true so touches do not
     * reach the views beneath it.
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
    public void initData() {

    }

    @Override
    public void initListener() {
        // Item clicks on the list use the same kind of routing as the banner, with some
        // differences in the doc_type cases.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When both the banner and categoryList have items, every position except 0 is
                // shifted down by one before the item is looked up: position 3 becomes item 2.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {

                    if (position != 0) {
                        position--;
                    }
                }
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        String type = newsBean.getType();
                        String doc_type = newsBean.getDoc_type();
                        String jumptype = newsBean.getJumptype();
                        System.out.println("---------" + type + "-------" + newsBean.getTitle());
                        int mediatype = newsBean.getMediatype();
                        // jumptype "1" posts the item on EventBus, as on the banner. Unlike the
                        // banner, doc_type "3" opens PublicUseFirstActivity with page_login 20,
                        // there is no "6" case, and only the URL marker (not allowcomment) leads
                        // to NewsDetailActivity.
                        if (jumptype.equals("1")) { //容器内跳转
                            EventBus.getDefault().post(newsBean);

                        } else {
                            // Live items only store the share fields here; doShare reads them
                            // later.
                            if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                                //直播
                                juxianShareTitle = newsBean.getTitle();
                                juxianShareUrl = newsBean.getShareliveurl();
                                juxianShareSummary = newsBean.getSummary();
                                juxianSharePhoto = newsBean.getPhoto();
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
                            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                //组图
                                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                intent.putExtra("newsBean", newsBean);
                                intent.putExtra("type", "news");
                                intent.putExtra("channelid", channelId);
                                startActivity(intent);
                            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                                if (mediatype == 0) {
                                    //播放视频
                                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                }
                            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {//视频
                                if (mediatype == 0) {
                                    //播放视频
                                    Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                }
                            } else if ((
                                    (newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian")))
                                    ) {

                                Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                                newsBean.setExlink(true);
                                intent2.putExtra("newsBean", newsBean);
                                startActivity(intent2);
                            } else {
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

        //点击发送按钮
        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled. The keyboard is hidden first, and the text is
                // cleared and the field loses focus whether or not anything was sent.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input sends nothing.
                    if (!comment.getText().toString().trim().equals("")) {
                        String content = comment.getText().toString();
                        SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        String username = SharePreUtil.getString(mContext, "username", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // A missing userid was turned into "0" above, so the check treats both as
                        // logged out and shows a toast instead.
                        if (!CommonUtils.isNull(userid) && !"0".equals(userid)) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid" + mItemId + "------" + userid + "--------" + username + "===" + content);

                            // The comment is sent as query parameters of a GET request, with the
                            // item id taken from the page's share data.
                            Utils.OkhttpGet().url(NetApi.URL_COMMENT)
                                    .addParams("itemid", mItemId)
                                    .addParams("userid", userid)
                                    .addParams("username", username)
                                    .addParams("content", content)
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(mContext, "网络错误，评论失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String s, int id) {
                                    // The server response is shown through Utils.getErrMsg whether
                                    // it reports success or not.
                                    Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();

                                }
                            });
                        } else {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                    //清空编辑框内容
                    comment.setText("");
                    //再将编辑框设置为不获取焦点
                    comment.clearFocus();
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report screen opens only when the stored login_state is true; otherwise the
                // login screen opens.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) { // 已经登录
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category_more", categoryMore);
                    CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

    }

    /**
     * 执行分享操作
     */
    private void doShare(Activity libLiveActivity) {
        // Shares the values stored in the static share fields, which means the latest live item
        // clicked in any instance.
        ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        LogUtil.e(TAG, "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
        shareUtils.shareWindow();
    }

    @Override
    public void onRefresh() {
        // Resets to page one and marks a refresh, so getArticalInfos swaps data in the adapter
        // that is already attached.
        isRefresh = true;
        page = 1;
        String url = categoryMore.getListUrl();

        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + categoryMore.getListUrl();
        }
        Utils.OkhttpGet().url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed refresh clears the flag so a later load-more is not taken for a
                // refresh.
                isRefresh = false;
                showToast("网络异常，刷新失败");

            }

            @Override
            public void onResponse(String s, int id) {
                RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                // A response with no list clears the flag and shows an empty list; one with a list
                // goes through getArticalInfos like a first load.
                if (homeCommonBean.getList() != null) {
                    topList = homeCommonBean.getList_slide();

                    getArticalInfos(homeCommonBean);
                } else {
                    isRefresh = false;
                    mList.clear();
                    newsAdapter.setNewData(mList);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so getMoreUrl builds the next URL, and lowered
        // again on error so the same page is tried next time.
        page++;
        Utils.OkhttpGet().url(getMoreUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                newsAdapter.loadComplete();
                //初始化视图
                if (notLoadingView == null && getActivity() != null) {
                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                    newsAdapter.removeFooterView(notLoadingView);
                    ViewParent parent = notLoadingView.getParent();
                    if (parent != null) {
                        ViewGroup parent1 = (ViewGroup) parent;
                        parent1.removeView(notLoadingView);
                    }
                    newsAdapter.addFooterView(notLoadingView);
                }
                page--;
            }

            @Override
            public void onResponse(String s, int id) {
                // loadComplete ends the adapter's loading state before the result is looked at.
                newsAdapter.loadComplete();
                LogUtil.e(TAG, "加载更多的数据:" + s);
                RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                // A non-empty page goes through getArticalInfos, where page above 1 appends. An
                // empty page adds the footer and leaves page raised, so the next request asks for
                // the page after it.
                if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                    getArticalInfos(homeCommonBean);
                } else {
                    if (notLoadingView == null) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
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
     * Registered as TideApp; login() lets a page open the native login screen.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    //-----webview全屏代码
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getActivity().getWindow().getDecorView();

        // The window decor is cast to FrameLayout and the black holder is added over the whole
        // window with the video view inside it.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden for the full-screen video, and the callback is kept so
        // hideCustomView can tell the WebView the view was closed.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no custom view is showing, so a second hide request is ignored.
        if (customView == null) {
            return;
        }

        // Undoes showCustomView: the status bar comes back, the holder leaves the decor, the state
        // fields are cleared and the WebView is told the view is gone.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private boolean isSessionHost(String url) {
        // Decides whether user id and session may be added to a URL: true only when its host
        // matches the home URL's host, ignoring case. A URL with no host, such as a relative path,
        // returns false.
        if (CommonUtils.isNull(url)) {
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
        // setFlags changes only the bits in the mask, so passing 0 clears FLAG_FULLSCREEN and
        // passing the flag sets it, without touching other window flags.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match the register in init, so events no longer reach a
        // destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //登录或退出之后刷新webview
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Only the login_success and logout_success messages reload the WebView; other messages
        // are ignored.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            LogUtil.e(TAG, "收到登录成功广播了----session");
            // Three cases: URLs off the home host reload unchanged; home URLs without userid= get
            // the current id and session added to finalUrl itself, so the next event takes the
            // third case; URLs that already carry them have their values replaced.
            if (!isSessionHost(finalUrl)) {
                mWebView.loadUrl(finalUrl);
            } else if (!finalUrl.contains("userid=")) {
                if (finalUrl.contains("?")) {
                    finalUrl += "&userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                } else {
                    finalUrl += "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                }

                mWebView.loadUrl(finalUrl);
            } else {
                // Each pattern keeps the "?" or "&" before the key and swaps the value up to the
                // next "&" or "#". With userid 42 and session ab, "p?userid=0&session=&x=1"
                // becomes "p?userid=42&session=ab&x=1". quoteReplacement stops "$" or "\" in the
                // values from being read as group references.
                String tempUrl = finalUrl.replaceAll("([?&])userid=[^&#]*", "$1userid=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "userid", "")));
                tempUrl = tempUrl.replaceAll("([?&])session=[^&#]*", "$1session=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "session_id", "")));
                mWebView.loadUrl(tempUrl);
            }


        }
    }

    /**
     * 评论成功
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentSucEvent loginEventBean) {
        // Status 1 reloads the list from page one through onRefresh; other statuses are ignored.
        if (loginEventBean.getStatus() == 1) {
            onRefresh();
        }
    }

}
