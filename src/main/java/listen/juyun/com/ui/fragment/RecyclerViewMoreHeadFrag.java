/*
 * A news channel screen that either lists articles with a banner carousel on top or hosts a web
 * page, depending on the CategoryMore passed in through getInstance. In list mode, init derives a
 * URL prefix from the list URL, and getFirstData fetches the first page through getRefreshData.
 * getArticalInfos then fetches per-article counters and decides whether to build the adapter,
 * replace its rows or append a page. In web mode, the WebView intercepts every navigation and
 * routes it to dialer, payment, detail or web activities, adding userid and session parameters for
 * the home host. Taps on rows, slides and the report icon all go through jumpByNewsBeanDoctype.
 * EventBus login and comment events reload the page or refresh the list.
 */
package listen.juyun.com.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import listen.juyun.com.layoutmanager.RecyclerViewBugLayoutManager;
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
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ReportActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.ui.activitys.UPPayActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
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
 * initView reads the views and the CategoryMore-derived fields that init sets, so init must run
 * before initView. initListener also needs the views that init finds. This class is the swipe
 * layout's refresh listener and the adapter's load-more listener.
 */
public class RecyclerViewMoreHeadFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private static final String TAG = RecyclerViewMoreHeadFrag.class.getSimpleName();

    private  ProgressDialog dialog;
    /**
     * Holds the last dialog built by dialog(); each call replaces it.
     */
    private  AlertDialog finishAlert;
    /**
     * Sent as the itemid parameter with comments posted from the bottom bar.
     */
    private  String mItemId = "";
    /**
     * Universal Image Loader options built in init: a bundled placeholder for loading, empty or
     * failed images, caching in memory and on disk, and RGB_565 bitmaps. They are used for the
     * report icon that the list response may supply.
     */
    private DisplayImageOptions mOptions;

    // view holder view start
    SwipeRefreshLayout swipeLayout;
    /**
     * Hosts the article list; getSlidableView hands it out to callers.
     */
    RecyclerView recyclerview;
    /**
     * Shown only in web mode (externalLink true or linkType "1"); otherwise initView hides it.
     */
    WebView mWebView;
    // view holder view end

    RelativeLayout loadingView;// 网页加载中视图

    // 底部bar start
    RelativeLayout mBottomBar;
    /**
     * Pressing the keyboard's send action here posts a comment (see initListener).
     */
    EditText comment;
    ImageView btn_comment;
    ImageView btn_favor;
    ImageView btn_share;
    /**
     * Report icon. It is made visible for channel type "4", or when the list response is flagged
     * baoliao with location 0.
     */
    ImageView mReportImg;
    // 底部bar end

    private ShareItem mShareItem;
    /**
     * Cleared and refilled from the "channel" value only by parseData, and only while isFirstLoad
     * is true.
     */
    private ArrayList<NewsBean> channelList = new ArrayList<>();
    /**
     * Set to false at the end of parseData, so later parseData calls keep the channel list.
     */
    private boolean isFirstLoad = true;

    /**
     * While false, its initial value, getMoreUrl builds list_new_3, list_news_4_3 and list_1_0
     * page URLs from prefix instead of clickPrefix.
     */
    private boolean isSecondClumnClick = false;//判断是否是二级列表第一个频道点击进来的
    private String secondClumnClickUrl = "";//判断是否是二级列表第一个频道点击进来的url
    private String clickPrefix = "";//判断是否是二级列表第一个频道点击进来的url前缀
    /**
     * These four share fields are static, so every instance of this fragment sees the values
     * written by the most recent doc_type "4" jump, and doShare reads them.
     */
    private static String juxianShareTitle = "";
    private static String juxianShareUrl = "";
    private static String juxianShareSummary = "";
    private static String juxianSharePhoto = "";

    /**
     * Copied from the CategoryMore in init; returned by getText and sent as the "channelid" extra
     * to detail activities.
     */
    private String channelId = "";

    /**
     * Fill-parent parameters that make the fullscreen container cover the decor view and the video
     * view fill the container.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while a web video is in fullscreen; showCustomView refuses a second custom
     * view while it is set.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Together with linkType this picks the mode: externalLink true or linkType "1" means web
     * mode, and anything else means list mode.
     */
    private boolean externalLink = false;
    private String linkType = "-1";
    /**
     * Type "4" shows the report icon and fetches its image. Type "5" makes in-page links other
     * than the list URL open CommonWebActivity.
     */
    private String mType = "0";// 频道类型
    private String mTitle = "";
    /**
     * Slide items for the banner, replaced by list_slide on each first-page or refresh response.
     * The banner's page listener takes indexes modulo its size.
     */
    private List<NewsBean> topList = new ArrayList<NewsBean>();
    /**
     * Filled only by parseData. onRefresh clears it when a response has no list, and the load-more
     * error path checks whether it has more than 10 items.
     */
    private List<NewsBean> mList = new ArrayList<>();
    CategoryMore categoryMore;
    private GalleryPagerAdapter mGalleryPagerAdapter;
    RecyclerViewMoreBean recyclerViewMoreBean;
    private List<CategoryBean> categoryList = new ArrayList<>(); // category标签数组
    private View headView;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerViewBugLayoutManager mCartLinearLayoutManager;
    /**
     * Index of the slide currently shown, set by the banner page listener as index %
     * topList.size(). Tap handlers read it to pick the slide to open.
     */
    private int top_position = 0;
    /**
     * Created in getRefreshData or parseData. getArticalInfos then either attaches it through
     * initAdapter or writes new rows into it.
     */
    private NewsAdapterHead newsAdapter;

    private boolean isBaoLiao = false ;
    private String from = "";

    /**
     * Delay in milliseconds between automatic banner advances.
     */
    private static final int AUTO_SWITCH_INTERVAL = 5000;

    /**
     * Cleared while a finger is down or moving on the banner and set again on up or cancel, so
     * automatic advancing pauses during a drag.
     */
    private boolean mIsAutoSwitch = true;

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * fragment; it runs mAutoSwitchRunnable.
     */
    private Handler mHandler = new Handler();
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();

    /**
     * Advances the gallery by one page with wrap-around. With 3 pages and the current page at 2,
     * (2 + 1) % 3 = 0 returns to the first page.
     */
    private Runnable mAutoSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            // A skipped tick while the user is touching does not stop the loop; the runnable still
            // reposts below.
            if (mIsAutoSwitch) {
                int cur = banner_newsGallery.getCurrentItem();
                int count = mGalleryPagerAdapter.getCount();
                banner_newsGallery.setCurrentItem((cur + 1) % count);
            }
            // Reposting on every run keeps the loop going. The only removeCallbacks for it is in
            // initGallery, right before it is posted again, so at most one chain is pending.
            mHandler.postDelayed(this, AUTO_SWITCH_INTERVAL);
        }
    };


    // banner view start
    private FrameLayout banner_framlayout;
    private ChildViewPager banner_newsGallery;
    private CirclePageIndicator banner_indicator_news;
    private TextView banner_topTitle;
    // banner view end

    String prefix;//url的前缀
    /**
     * Last URL the WebView was told to load or navigate to, stored before any userid and session
     * parameters are appended. The login event handler reloads it.
     */
    private String finalUrl = "";
    /**
     * Footer shown when no more pages load; inflated once on first need and reused.
     */
    private View notLoadingView;
    /**
     * One-based page number. onLoadMoreRequested increments it before building the URL and
     * decrements it after a network error. onRefresh resets it to 1, and getArticalInfos appends
     * rows whenever it is above 1.
     */
    private int page = 1;
    /**
     * True from onRefresh until getArticalInfos handles the first page. While true, that page
     * replaces the rows of the existing adapter instead of going through initAdapter.
     */
    private boolean isRefresh;

    /**
     * Stores the CategoryMore under "category_more", the key init reads back, so instances should
     * be created here.
     */
    public static   RecyclerViewMoreHeadFrag getInstance(CategoryMore categoryMore){
        RecyclerViewMoreHeadFrag recyclerViewMoreHeadFrag = new RecyclerViewMoreHeadFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        recyclerViewMoreHeadFrag.setArguments(bundle);
        return recyclerViewMoreHeadFrag;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_recyclerviewmore;
    }

    /**
     * Binds views, builds image options and registers with EventBus; the matching unregister is in
     * onDestroy. It then reads the CategoryMore and derives prefix, the part of the list URL
     * before its page file name, which getMoreUrl later extends with page numbers.
     */
    @Override
    public void init() {
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // 底部bar
        mBottomBar = (RelativeLayout) rootView.findViewById(R.id.bottom_bar);
        comment = (EditText) rootView.findViewById(R.id.comment);
        btn_comment = (ImageView) rootView.findViewById(R.id.btn_comment);
        btn_favor = (ImageView) rootView.findViewById(R.id.btn_favor);
        btn_share = (ImageView) rootView.findViewById(R.id.btn_share);
        // 举报图标
        mReportImg = (ImageView) rootView.findViewById(R.id.report_img);
        mWebView = (WebView) rootView.findViewById(R.id.webview);

        loadingView = (RelativeLayout) rootView.findViewById(R.id.loadingView);

        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                .showImageOnFail(R.mipmap.jushi_logo_jushi).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        EventBus.getDefault().register(this);
        // Reads back the CategoryMore stored by getInstance.
        this.categoryMore = (CategoryMore) getArguments().getSerializable("category_more");

        this.channelId = this.categoryMore.getChannelID();

        // The suffix checks run in order, and order matters because "list_news.shtml" also ends
        // with "news.shtml". For example, ".../c/list_news_2_0.shtml" fails the first four checks
        // and yields the prefix ".../c/". Any other file name keeps everything through the last
        // slash, so "a/b.html" gives "a/", and a URL with no slash gives an empty prefix.
        if (this.categoryMore != null && categoryMore.getListUrl() != null) {
            String listUrl = this.categoryMore.getListUrl();
            if (listUrl.endsWith("list.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list.shtml")[0];
            } else if (listUrl.endsWith("list_news.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_news.shtml")[0];
            } else if (listUrl.endsWith("list_v1_7.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_v1_7.shtml")[0];
            } else if (listUrl.endsWith("list.json")) {
                prefix = this.categoryMore.getListUrl().split("list.json")[0];
            } else if (listUrl.endsWith("list_news_2_0.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_news_2_0.shtml")[0];
            } else if (listUrl.endsWith("list_2_0.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_2_0.shtml")[0];
            } else if (listUrl.endsWith("news.shtml")) {
                prefix = this.categoryMore.getListUrl().split("news.shtml")[0];
            } else if (listUrl.endsWith("list_new_3.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_new_3.shtml")[0];
            } else if (listUrl.endsWith("list_news_4_3.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_news_4_3.shtml")[0];
            } else if (listUrl.endsWith("list_1_0.shtml")) {
                prefix = this.categoryMore.getListUrl().split("list_1_0.shtml")[0];
            } else {
                prefix = listUrl.substring(0, listUrl.lastIndexOf("/") + 1);
            }

            // These fields are set only when a list URL exists. Otherwise the defaults
            // (externalLink false, linkType "-1", mType "0") leave the fragment in list mode.
            mTitle = this.categoryMore.getTitle();

            externalLink = this.categoryMore.isExlink();
            linkType = this.categoryMore.getLinkType();
            mType = this.categoryMore.getType();

            isBaoLiao = this.categoryMore.isBaoliao();

            System.out.println("qukeji--mType=" + mType + "---linkType" + linkType+"---prefix"+prefix+"---isBaoLiao="+isBaoLiao);
        }
    }

    /**
     * 获取当前频道id
     *
     * @return
     */
    public String getText() {
        return channelId;
    }

    /**
     * Maps positions 0 to 3 to fixed names; any other position returns null.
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

    /**
     * Builds the banner header view, applies the channel-type tweaks, sets up the WebView when in
     * web mode, installs the layout manager and starts the first list load.
     */
    @Override
    public void initView() {
        headView = View.inflate(mContext, R.layout.jushi_banner_layout, null);
        banner_framlayout = (FrameLayout) headView.findViewById(R.id.banner_framlayout);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) banner_framlayout.getLayoutParams();
        // The banner is sized 16:9 from the screen width; on a 1080-pixel-wide screen, 1080 * 9 /
        // 16 in integer math gives 607.
        param.height = Utils.getScreenWidth(mContext) * 9 / 16;
        banner_framlayout.setLayoutParams(param);
        banner_indicator_news = (CirclePageIndicator) headView.findViewById(R.id.banner_indicator_news);
        banner_topTitle = (TextView) headView.findViewById(R.id.banner_topTitle);
        banner_newsGallery = (ChildViewPager) headView.findViewById(R.id.banner_newsGallery);

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        if("4".equals(mType)){
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }

        mBottomBar.setVisibility("5".equals(mType)?View.GONE:View.GONE);

        // List mode only hides the WebView. Web mode hides the swipe list and shows the loading
        // view until page progress reaches 90.
        if (!externalLink && !"1".equals(linkType)) {
            System.out.println("--------给隐藏了");
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            WebSettings ws = mWebView.getSettings();
            // 启用DOM存储
            ws.setDomStorageEnabled(true);
            // 启用js
            ws.setJavaScriptEnabled(true);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The URL is recorded before userid and session are appended further down.
                    finalUrl=url;
                    // The script bridges are registered again on each intercepted navigation,
                    // under the same names as at first load.
                    mWebView.addJavascriptInterface(new JS(), "android");
                    view.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
                    categoryMore.getShare();
                    if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                        LogUtil.i(TAG, "电话->" + url);
                        // "tel:123" splits into ["tel", "123"] and dials 123. A URL with another
                        // colon splits into more parts and dials nothing.
                        String[] tel = url.split(":");
                        if (null != tel && tel.length == 2) {
                            CommonUtils.dail(RecyclerViewMoreHeadFrag.this.getActivity(), tel[1]);
                        }
                    } else if ("5".equals(mType) && !url.equals(categoryMore.getListUrl())) {
                        // 打开新activity
                        LogUtil.i(TAG, "房产详情页面");
                        Intent intent = new Intent(mContext, CommonWebActivity.class);
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setListUrl(url);
                        categoryMore.setShare("1");
                        categoryMore.setChannelID(RecyclerViewMoreHeadFrag.this.categoryMore.getChannelID());
                        intent.putExtra("category_more", categoryMore);
                        startActivity(intent);
                    } else {
                        // An empty stored userid becomes "0", which the payment check below treats
                        // as logged out.
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        if (CommonUtils.isNull(userid)){
                            userid = "0";
                        }

                        // Parameters are appended only for links on the home URL's host that do
                        // not already carry userid. For example, a home-host link ".../p" with no
                        // query becomes ".../p?userid=0&session=" for a logged-out user.
                        if (!url.contains("userid=") && isSessionHost(url)) {
                            if (url.contains("?")) {
                                url = url + "&userid=" + userid + "&session=" + sessionid;
                            } else {
                                url = url + "?userid=" + userid + "&session=" + sessionid;
                            }
                        }
                        // Bank payment pages need a login. Without one, mLoginHandler shows a
                        // toast and nothing is opened.
                        if (url.contains("isuppay=1")) {
                            if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                                //去登陆
                                mLoginHandler.sendEmptyMessage(0);
                            } else {
                                //交易详情页--为银联支付页面
                                Intent intent = new Intent(mContext, UPPayActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        } else if (url.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(url);
                            intent.setData(uri);
                            // If no installed app handles the weixin link, the failure is only
                            // logged.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                LogUtil.e(TAG, "no activity for->" + url);
                            }
                        } else if (url.startsWith("https://wx")) {
                            // WeChat pages are loaded in place with an explicit Referer header
                            // instead of opening another screen.
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", "http://referer.example/");
                            view.loadUrl(url, extraHeaders);
                        } else {
                            Intent intent = new Intent(mContext, NewsDetailActivity.class);
                            // This local NewsBean named categoryMore hides the field of the same
                            // name; the qualified RecyclerViewMoreHeadFrag.this is used to reach
                            // the field.
                            NewsBean categoryMore = new NewsBean();
                            categoryMore.setContentUrl(url);
                            categoryMore.setContentID(RecyclerViewMoreHeadFrag.this.categoryMore.getChannelID());
                            categoryMore.setExlink(RecyclerViewMoreHeadFrag.this.externalLink);
                            intent.putExtra("newsBean", categoryMore);
                            startActivity(intent);
                        }
                    }
                    return true;
                }

            });
            // Forwards fullscreen video requests to showCustomView and hideCustomView, hides the
            // loading view near the end of loading, and turns script alerts into native dialogs.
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
                    // Loading is treated as finished at 90 percent. From then on, one specific
                    // channel name also reveals the bottom bar.
                    if (newProgress >= 90) {
                        if (null != loadingView) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if(categoryMore.getChannelName()!=null&&categoryMore.getChannelName().equals("E购商城")){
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
            // A relative list URL gets the home URL prepended before loading.
            if (!listUrl.startsWith("http")){
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            String sessionid = SharePreUtil.getString(mContext, "session_id", "");
            String userid = SharePreUtil.getString(mContext, "userid", "");
            if (CommonUtils.isNull(userid)){
                userid = "0";
            }

            // finalUrl keeps the URL without session parameters; the login handler appends or
            // replaces them later.
            finalUrl = listUrl;
            if (!listUrl.contains("userid=") && isSessionHost(listUrl)){
                if (listUrl.contains("?")) {
                    listUrl = listUrl + "&userid="  + userid+ "&session=" + sessionid;
                } else {
                    listUrl = listUrl + "?userid=" + userid + "&session=" + sessionid;
                }
            }

            JavaScriptInterface jsInterface = new JavaScriptInterface();
            JS xinhuaJS = new JS();
            LogUtil.i("ddd", "jushi_load url->" + listUrl);
            // The fragment itself is registered under two names, "pay" and "jushi_share". Its
            // payment method is the one marked @JavascriptInterface.
            mWebView.addJavascriptInterface(this, "pay");
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(xinhuaJS, "android");
            mWebView.addJavascriptInterface(this, "jushi_share");
            mWebView.loadUrl(listUrl);
            LogUtil.i("ssssssssssss",listUrl);
        }

        // The layout manager is installed in both modes, even when the list stays hidden.
        mCartLinearLayoutManager = new RecyclerViewBugLayoutManager(mContext);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);

        getFirstData();
    }

    /**
     * 初始化加载数据
     */
    private void getFirstData() {
        // Runs only in list mode, the same test initView uses. A list URL without "http" anywhere
        // in it is treated as relative and gets the home URL in front.
        if (!externalLink && !"1".equals(linkType)) {
            String json = "";
            System.out.println("-===" + json);
            String url = "";
            if (categoryMore != null) {
                url = categoryMore.getListUrl();
            }
            if (TextUtils.isEmpty(json)) {
                System.out.println("-===走json为空了");
                if (!url.contains("http")) {
                    if (categoryMore != null) {
                        url = NetApi.getHomeURL() + categoryMore.getListUrl();
                    }
                }
                getRefreshData(url);
            } else {
                // Parses a cached JSON map and hands it to parseData; if parsing leaves the map
                // empty, it falls back to a network fetch.
                HashMap<String, Object> resultMap = new HashMap<String, Object>();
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
     * Fetches the first page with the stored token as userId and the stored area code. On success
     * it keeps the parsed bean in a field and creates, but does not attach, a new adapter for its
     * list. getArticalInfos attaches it once the counters call finishes. A network error only
     * hides the loading view, and a parse exception shows a toast and leaves the list empty.
     */
    private void getRefreshData(String url) {
        Utils.OkhttpGet().url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode",SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                    if (recyclerViewMoreBean!=null){
                        // A relative report icon path from the response gets the home URL in front
                        // before loading.
                        if (recyclerViewMoreBean.isBaoliao()&&recyclerViewMoreBean.getLocation()==0){
                            mReportImg.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(recyclerViewMoreBean.getPhoto().startsWith("http")?recyclerViewMoreBean.getPhoto():NetApi.getHomeURL()+recyclerViewMoreBean.getPhoto(),mReportImg,mOptions);
                        }
                    }

                    topList = recyclerViewMoreBean.getList_slide();
                    newsAdapter = new NewsAdapterHead(recyclerViewMoreBean.getList(), mContext);
                    // 请求文章的具体信息
                    getArticalInfos(recyclerViewMoreBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }
        });
    }

    /**
     * 该接口返回的是文章的具体信息，留言数，评论数等
     */
    private void getArticalInfos(final RecyclerViewMoreBean recyclerViewMoreBean) {
        // Builds four comma-separated lists with one entry per article, in the same order, so the
        // server can match them by position. Empty fields become "0". For items with ids 11 and
        // 12, where only the second has parent "7", globalids is "11,12" and parents is "0,7". The
        // last entry has no trailing comma, and an empty list sends four empty strings.
        String globalids = "";
        String parents = "";
        String juxian_liveids = "";
        String juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {
            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                if (i >= recyclerViewMoreBean.getList().size() - 1) {
                    globalids = globalids + recyclerViewMoreBean.getList().get(i).getContentID();
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents = parents + "0";
                    } else {
                        parents = parents + recyclerViewMoreBean.getList().get(i).getParent();
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids = juxian_liveids + "0";
                    } else {
                        juxian_liveids = juxian_liveids + recyclerViewMoreBean.getList().get(i).getJuxian_liveid()
                        ;
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + "0";
                    } else {
                        juxian_companyids = juxian_companyids + recyclerViewMoreBean.getList().get(i).getJuxian_companyid()
                        ;
                    }
                } else {
                    globalids = globalids + recyclerViewMoreBean.getList().get(i).getContentID() + ",";
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents = parents + "0,";
                    } else {
                        parents = parents + recyclerViewMoreBean.getList().get(i).getParent() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids = juxian_liveids + "0,";
                    } else {
                        juxian_liveids = juxian_liveids
                                + recyclerViewMoreBean.getList().get(i).getJuxian_liveid() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + "0,";
                    } else {
                        juxian_companyids = juxian_companyids
                                + recyclerViewMoreBean.getList().get(i).getJuxian_companyid() + ",";
                    }
                }
            }
        }
        LogUtil.e(TAG,"globalids=="+globalids+"--parents=="+parents);
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO).addParams("globalids", globalids)
                .addParams("parents", parents).addParams("juxian_liveid", juxian_liveids)
                .addParams("juxian_companyid", juxian_companyids).addParams("deviceid",
                DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {
            // Counters are optional: on failure the rows are still shown, appended for later pages
            // or built through initAdapter for the first page, using the bean passed to this
            // method.
            @Override
            public void onError(Call call, Exception e, int id) {
                isRefresh = false;
                if (page > 1) {
                    LogUtil.e(TAG,"哈哈哈---错了");
                    if (newsAdapter != null) {
                        newsAdapter.addData(recyclerViewMoreBean.getList());
                    }
                } else {
                    initAdapter(recyclerViewMoreBean);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                // The counter list is set or appended before the rows are set or appended. For
                // page 1 during a refresh, the existing adapter gets the new rows, and the banner
                // header is rebuilt or removed to match list_slide. Otherwise initAdapter attaches
                // everything. Any exception falls back to initAdapter with the same bean.
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    if (newsAdapter != null && articalInfoResponse.getResult() != null
                            && articalInfoResponse.getResult().size() > 0) {
                        if (page > 1) {
                            newsAdapter.addArticalInfoList(articalInfoResponse.getResult());
                        } else {
                            newsAdapter.setArticalInfoList(articalInfoResponse.getResult());
                        }
                    }
                    if (page > 1 && newsAdapter != null) {
                        newsAdapter.addData(recyclerViewMoreBean.getList());
                    } else {
                        if (isRefresh) {
                            newsAdapter.setNewData(recyclerViewMoreBean.getList());
                            if (recyclerViewMoreBean.getList_slide() != null
                                    && recyclerViewMoreBean.getList_slide().size() > 0) {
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
     * 拼接列表下一页的地址
     *
     * @return
     */
    private String getMoreUrl() {
        String moreUrl;
        if (categoryMore.getListUrl().endsWith("list.shtml")) {
            if (prefix.contains("http")) {
                moreUrl = this.prefix + "list_" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + this.prefix + "list_" + page + ".shtml";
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
            // The second-column branches build from clickPrefix as is, without the home URL in
            // front.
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
            // Unlisted file names fall back to the list_N.shtml pattern on the prefix from init.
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
     * Does nothing unless both the adapter and the RecyclerView exist. It enables the load
     * animation, passes the first page's item count to openLoadMore, attaches the adapter and
     * registers this fragment for load-more calls. A banner header is added only when list_slide
     * has items.
     */
    public void initAdapter(RecyclerViewMoreBean recyclerViewMoreBean) {
        if (newsAdapter != null && recyclerview != null) {
            newsAdapter.openLoadAnimation();
            newsAdapter.openLoadMore(recyclerViewMoreBean.getList().size());
            recyclerview.setAdapter(newsAdapter);
            newsAdapter.setOnLoadMoreListener(RecyclerViewMoreHeadFrag.this);
            if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                mTopBannerList = recyclerViewMoreBean.getList_slide();
                initBanner(recyclerViewMoreBean);
            } else {
                newsAdapter.removeAllHeaderView();
            }
        }
    }

    /**
     * A view can have only one parent, so the shared headView is first detached from wherever a
     * previous adapter placed it, then added as this adapter's header. The banner pages are then
     * rebuilt from list_slide.
     */
    private void initBanner(RecyclerViewMoreBean recyclerViewMoreBean) {
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        newsAdapter.addHeaderView(headView);
        viewList.clear();
        mTopBannerList = recyclerViewMoreBean.getList_slide();
        initBannerViewNew(recyclerViewMoreBean.getList_slide());
    }

    /**
     * Turns each map value into typed lists by writing it back to JSON and reading it with
     * Jackson. A key is skipped when its value is null, equals "" or prints as "[]". If a
     * conversion throws, the previous value of that list is kept, except topList, which has
     * already been cleared by then. It finishes by attaching a fresh adapter over mList, adding
     * the banner when slides exist, and showing the list.
     */
    void parseData(HashMap<String, Object> resultMap) {
        LogUtil.e(TAG, "走读取缓存了。。。。。");
        if (resultMap.get("list") != null && !"".equals(resultMap.get("list"))
                && !"[]".equals(resultMap.get("list").toString())) {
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
        // The list_name value is only serialized and logged.
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name"))
                && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }

        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide"))
                && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                if (topList != null) {
                    topList.clear();
                }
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

        // Channels are read only on the first parse; later calls leave channelList as it was.
        if (isFirstLoad) {
            if (channelList != null) {
                channelList.clear();
            }
            if (resultMap.get("channel") != null && !"".equals(resultMap.get("channel"))
                    && !"[]".equals(resultMap.get("channel").toString())) {
                String list_channel_json = null;
                try {
                    list_channel_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("channel"));
                } catch (JsonProcessingException e1) {
                    e1.printStackTrace();
                }
                try {
                    channelList = (ArrayList) JsonUtils.objectMapper.readValue(list_channel_json,
                            new TypeReference<List<CategoryMore>>() {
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

        // The adapter built here gets the CategoryMore; the one built in getRefreshData does not.
        newsAdapter = new NewsAdapterHead(mList, mContext);
        newsAdapter.openLoadAnimation();
        newsAdapter.setCategoryMore(categoryMore);

        newsAdapter.setOnLoadMoreListener(RecyclerViewMoreHeadFrag.this);
        recyclerview.setAdapter(newsAdapter);
        // banner展示
        if (topList != null && topList.size() > 0) {
            // viewList is emptied before the header is re-added, because this path fills the
            // banner through GalleryPagerAdapter and not through pageAdapter.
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
     * 初始化轮播图
     */
    private void initGallery(ArrayList<NewsBean> list_slide) {
        // Feeds the slides to a GalleryPagerAdapter. The dot indicator is shown only for more than
        // one slide, and the first slide's title is displayed. The indicator's page listener keeps
        // the title in step with the selected slide.
        if (list_slide != null && !list_slide.isEmpty()) {
            mGalleryPagerAdapter = new GalleryPagerAdapter(mContext, getFragmentManager(), list_slide);
            banner_newsGallery.setAdapter(mGalleryPagerAdapter);
            if (list_slide != null && list_slide.size() > 1) {
                banner_indicator_news.setVisibility(View.VISIBLE);
                banner_indicator_news.setViewPager(banner_newsGallery);
            }
            banner_topTitle.setText("" + list_slide.get(0).getTitle());
            banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int index) {
                    banner_topTitle.setText("" + list_slide.get(index).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
            // The touch listener returns false so the pager still gets every event; it only pauses
            // and resumes automatic advancing.
            banner_newsGallery.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            mIsAutoSwitch = false;
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            mIsAutoSwitch = true;
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });
            banner_newsGallery.requestFocus();
            // The pending tick is removed before a new one is posted, so calling this again does
            // not start a second advancing loop.
            mHandler.removeCallbacks(mAutoSwitchRunnable);
            mHandler.postDelayed(mAutoSwitchRunnable, AUTO_SWITCH_INTERVAL);
        }
    }

    /**
     * Pages come from viewList, with the same ImageView objects reused across rebuilds. This
     * adapter overrides the View-based instantiateItem and destroyItem, which PagerAdapter's
     * ViewGroup versions call by default.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList != null && viewList.size() > 0 ? viewList.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int index) {
            // The page index is reduced modulo the slide count; with 3 slides, index 4 maps to
            // view 1.
            int pos = index % mTopBannerList.size();
            index = pos < 0 ? 0 : pos;
            ImageView view = viewList.get(index);
            // A reused ImageView may still be attached from an earlier instantiation and must be
            // detached before it is added again.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager)container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int index, Object object) {
            ((ViewPager) container).removeView(viewList.get(index));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no pager state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    };

    /**
     * Builds one ImageView per slide and installs pageAdapter, the indicator and two tap handlers.
     * Images load only while the hosting activity exists and is not destroyed; otherwise the view
     * stays blank. A slide with no photo shows the bundled logo.
     */
    private void initBannerViewNew(final ArrayList<NewsBean> list_slide) {
        viewList.clear();
        for (NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                if (null==getActivity()||getActivity().isDestroyed()){

                }else{
                    ImageUtils.GildeWithNoCacheByDpi(getActivity(),topBanner.getPhoto(), imageView);
                }

            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            //设置点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slide to open is top_position modulo the number of views. Slides with a
                    // non-empty button list are ignored on tap, and all others go through
                    // jumpByNewsBeanDoctype.
                    NewsBean newsBean = list_slide.get(top_position%viewList.size());
                    LogUtil.e(TAG, "position===" + top_position);
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else {//这里只处理有点击事件的
                        if (newsBean != null) {
                            jumpByNewsBeanDoctype(newsBean);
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
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                // The title and top_position come from topList, which getRefreshData and onRefresh
                // set from the same list_slide this banner was built from.
                if (topList != null && topList.size() > 0) {
                    banner_topTitle.setText(topList.get(index % topList.size()).getTitle());
                    top_position = index % topList.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // destory is called on every rebuild, and startAutoShow only when there is more than one
        // slide.
        banner_newsGallery.destory();
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }

        // A single touch on the pager opens the current slide by the same rule as the image click
        // handler.
        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                NewsBean newsBean = list_slide.get(top_position%viewList.size());
                LogUtil.e(TAG, "position===" + top_position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {//这里只处理有点击事件的
                    if (newsBean != null) {
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }
            }
        });
    }

    /**
     * Banner page views shared by pageAdapter and the banner builders; each rebuild clears it
     * first.
     */
    private List<ImageView> viewList = new ArrayList<>();

    /**
     * old
     *
     * @param list_slide
     */
    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        // Older banner builder that stretches images with FIT_XY.
        int mCount = 0;
        for (NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                ImageUtils.GildeWithNoCache(mContext, topBanner.getPhoto(), imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
            }
            mCount++;
            // Only the first topList.size() slides get views; with 5 slides and 3 entries in
            // topList, views are kept for 3.
            if (mCount <= topList.size()) {
                viewList.add(imageView);
            }
        }

        banner_topTitle.setText(list_slide.get(0).getTitle());
        banner_newsGallery.setAdapter(pageAdapter);

        banner_indicator_news.setViewPager(banner_newsGallery);
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                if (topList != null && topList.size() > 0) {
                    banner_topTitle.setText(topList.get(index % topList.size()).getTitle());
                    top_position = index % topList.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        banner_newsGallery.destory();
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }

        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                // Routing here is simpler than jumpByNewsBeanDoctype: jumptype "1" posts the bean
                // on EventBus, and everything else opens the video player.
                NewsBean newsBean = topList.get(top_position);
                LogUtil.e(TAG, "position===" + top_position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {//这里只处理有点击事件的
                    if (newsBean != null) {
                        String type = newsBean.getType();
                        newsBean.getDoc_type();
                        String jumptype = newsBean.getJumptype();
                        newsBean.getMediatype();
                        System.out.println("---------" + type + "-------" + newsBean.getTitle());
                        if (jumptype.equals("1")) {
                            //是跳转新activity的url;
                            EventBus.getDefault().post(newsBean);
                        } else {
                            Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                            intent.putExtra("newsBean", newsBean);
                            intent.putExtra("type", "news");
                            intent.putExtra("channelid", channelId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * The JS bridge and WebViewClient paths send a message here instead of showing the toast
     * directly, so the toast is shown on this handler's thread.
     */
    private Handler mLoginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext,"请先登录");

        }
    };


    @Override
    public void initData() {

    }

    /**
     * Installs the row tap handler, pull-to-refresh, the comment send action and the report icon
     * handler.
     */
    @Override
    public void initListener() {

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When there are both slides and categories, every position except 0 is shifted
                // down by one before the row is looked up.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position == 0) {

                    } else {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty() && position != 0) {
                }
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {//这里只处理有点击事件的
                    if (newsBean != null) {
                        // When slides exist, the banner header sits ahead of the rows, so the
                        // changed row is notified at position + 1.
                        if (topList != null && topList.size() > 0) {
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

        // Handles only the send action. It hides the keyboard, ignores blank text and needs a
        // userid other than "0". It then sends the comment as a GET with item id, user id, user
        // name and content, and toasts the message Utils.getErrMsg extracts from the reply.
        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!comment.getText().toString().trim().equals("")) {
                        String content = comment.getText().toString();
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        String username = SharePreUtil.getString(mContext, "username", "");
                        if (CommonUtils.isNull(userid)){
                            userid = "0";
                        }
                        if (!CommonUtils.isNull(userid) && !"0".equals(userid)) {
                            HashMap<String,Object> param = new HashMap<>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid"+mItemId+"------"+userid+"--------"+username+"==="+content);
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
                                            Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The field is cleared and unfocused after every send action, including blank
                    // input and logged-out attempts.
                    comment.setText("");
                    comment.clearFocus();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });


        // There are three outcomes. If the list bean names a doc_type other than empty or "0",
        // that content opens through jumpByNewsBeanDoctype with an absolute URL. Otherwise a
        // logged-in user gets ReportActivity with the bean, serial and showcategory, and others
        // get LoginActivity. Without a bean, as in web mode or before the first load,
        // ReportActivity receives the CategoryMore instead.
        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerViewMoreBean!=null){
                    if (!TextUtils.isEmpty(recyclerViewMoreBean.getDoc_type())&&!recyclerViewMoreBean.getDoc_type().equals("0")){
                        NewsBean mNewsBean= new NewsBean();
                        mNewsBean.setContentUrl(recyclerViewMoreBean.getContentUrl().startsWith("http")?recyclerViewMoreBean.getContentUrl():NetApi.getHomeURL()+recyclerViewMoreBean.getContentUrl());
                        mNewsBean.setTitle(recyclerViewMoreBean.getList_name());
                        mNewsBean.setDoc_type(recyclerViewMoreBean.getDoc_type());
                        mNewsBean.setExlink(false);
                        jumpByNewsBeanDoctype(mNewsBean);
                    }else {
                        if (SharePreUtil.getBoolean(mContext,"login_state",false)){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("recyclerview_more", recyclerViewMoreBean);
                            bundle.putString("serial", recyclerViewMoreBean.getSerial());
                            bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                            CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                        }else {
                            startActivity(new Intent(mContext,LoginActivity.class));
                        }

                    }
                }else {
                    if (SharePreUtil.getBoolean(mContext,"login_state",false)){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category_more", categoryMore);
                        if (recyclerViewMoreBean != null) {
                            bundle.putString("serial", recyclerViewMoreBean.getSerial());
                            bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                        }
                        CommonUtils.launchActivity(mContext, ReportActivity.class, bundle);
                    }else {
                        startActivity(new Intent(mContext,LoginActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Chooses the screen for an item. jumptype "1" comes first and posts the bean on EventBus
     * whatever its doc_type. doc_type then picks in this order: "4", "5", "3", "2", "1", "6" and
     * "9". After those, a content URL containing "juxian" or allowcomment "1" opens
     * NewsDetailActivity with exlink forced true, and anything else opens
     * ScrollviewRecyclerActivity.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean){
        if (newsBean!=null){
            String doc_type = newsBean.getDoc_type();
            // A null or empty jumptype becomes "", so the comparison below cannot fail on null.
            String jumptype=TextUtils.isEmpty(newsBean.getJumptype()) ? "":newsBean.getJumptype();
            int mediatype=newsBean.getMediatype();
            System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());
            if (jumptype.equals("1")) {
                //是跳转新activity的url;
                EventBus.getDefault().post(newsBean);
            } else  if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                // doc_type "4" opens no screen; it only stores the share fields and reports the
                // view to the history endpoint.
                juxianShareTitle = newsBean.getTitle();
                juxianShareUrl = newsBean.getShareliveurl();
                juxianShareSummary = newsBean.getSummary();
                juxianSharePhoto = newsBean.getPhoto();
                // 记录历史足迹
                initScanHistory(newsBean.getContentID(), newsBean.getContentUrl());
                LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid() + "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                //房产详情页面
            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                //电台，直接进入频道列表
                CategoryMore categoryMore = new CategoryMore();
                // doc_type "3" opens another instance of this list screen, with the item's type
                // used as the new channel's linkType.
                categoryMore.setChannelID(newsBean.getContentID());
                categoryMore.setListUrl(newsBean.getContentUrl());
                categoryMore.setTitle(newsBean.getTitle());
                categoryMore.setExlink(newsBean.isExlink());
                categoryMore.setLinkType(newsBean.getType());
                Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                intent.putExtra("category_more", categoryMore);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {// 图集

                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");// 区分只是详情还是详情列表
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {// 视频 0的话是视频类型 1 的话是直播类型 2是边听边看
                // Media type 0 plays on demand, while 1 and 2 open the live screen. Any other
                // media type opens nothing.
                if (mediatype == 0) {// 点播
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");// 区分只是详情还是详情列表
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (mediatype == 1 || mediatype == 2) {// 直播audiotype==2的情况不需要单独处理
                    Intent intent = new Intent(mContext, NewLiveJMDActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");// 区分只是详情还是详情列表
                    intent.putExtra("channelid", channelId);
                    getContext().startActivity(intent);
                }
            } else if (!CommonUtils.isNull(doc_type) && "6".equals(doc_type)) {
                //页面栏目跳转
                String url = newsBean.getContentUrl();
                // Relative section URLs get the home URL in front before NewsIndicatorActivity
                // receives them.
                if (!url.startsWith("http")) {
                    url = NetApi.getHomeURL() + url;
                }
                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                intent.putExtra("listUrl", url);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                // 直播 音视频底层结合版本
                Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");// 区分只是详情还是详情列表
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            } else if ((newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian"))
                    || (!TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("1"))) {
                //跳入原来的文稿详情新活动
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                //文稿类型
                newsBean.setExlink(true);
                intent.putExtra("newsBean", newsBean);
                startActivity(intent);
            } else {
                // 跳入文稿详情
                Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");// 区分只是详情还是详情列表
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends a view-history record as a GET with the session, content id, device id and an absolute
     * form of the URL. Both callbacks are empty, so success and failure are not reported.
     */
    private void initScanHistory(String contentId, String mUrl) {
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http"))
            mUrl = NetApi.getHomeURL() + mUrl;
        Utils.OkhttpGet().url(NetApi.HISTORY)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("globalid", contentId)
                .addParams("url", mUrl)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {

            }
        });
    }

    /**
     * Shares whatever the static share fields last held; they are set only by a doc_type "4" jump.
     */
    private void doShare(Activity libLiveActivity) {
        ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        LogUtil.e(TAG, "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
        shareUtils.shareWindow();
    }

    /**
     * Also called when a CommentSucEvent with status 1 arrives. It sets isRefresh and resets page
     * to 1 so getArticalInfos replaces rows instead of appending. The spinner stops as soon as the
     * counters request starts, not when it completes. A response without a list empties mList and
     * shows it as the new data.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        String url = categoryMore.getListUrl();
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + categoryMore.getListUrl();
        }
        Utils.OkhttpGet().url(url)
                .addParams("userId", SharePreUtil.getString(mContext, "jushi_token", ""))
                .addParams("areaCode",SharePreUtil.getString(mContext, "jushi_areaCode", ""))
                .build().execute(new StringCallback() {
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
                    if (homeCommonBean.getList() != null) {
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
     * Incrementing page before getMoreUrl makes the request fetch the next page; after the first
     * page, page 2 gives for example "list_2.shtml". A network error decrements page again so the
     * next attempt asks for the same page. An empty list or unparseable reply ends loading and
     * shows the no-more footer.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet().url(getMoreUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                newsAdapter.loadComplete();
                if (getActivity() == null) {
                    return;
                }
                // The footer is inflated once against the RecyclerView's parent without attaching,
                // then removed from any previous parent before it is added again.
                if (notLoadingView == null && getActivity() != null) {
                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                }
                newsAdapter.removeFooterView(notLoadingView);
                ViewParent vp = notLoadingView.getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(notLoadingView);
                }

                // After a network error the footer is added only when mList holds more than 10
                // items.
                if (mList != null && mList.size() > 10){
                    newsAdapter.addFooterView(notLoadingView);
                }

                page--;
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, "加载更多的数据:" + s);
                try {
                    RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                        getArticalInfos(homeCommonBean);
                    } else {
                        newsAdapter.loadComplete();
                        if (getActivity() == null) {
                            return;
                        }
                        if (notLoadingView == null & getActivity() != null) {
                            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                        }
                        newsAdapter.removeFooterView(notLoadingView);
                        ViewParent vp = notLoadingView.getParent();
                        if (vp != null) {
                            ViewGroup parent = (ViewGroup) vp;
                            parent.removeView(notLoadingView);
                        }
                        newsAdapter.addFooterView(notLoadingView);
                    }
                } catch (Exception e) {
                    showToast("json格式错误");
                    newsAdapter.loadComplete();
                    if (getActivity() == null) {
                        return;
                    }
                    if (notLoadingView == null & getActivity() != null) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                    }
                    newsAdapter.removeFooterView(notLoadingView);
                    ViewParent vp = notLoadingView.getParent();
                    if (vp != null) {
                        ViewGroup parent = (ViewGroup) vp;
                        parent.removeView(notLoadingView);
                    }
                    newsAdapter.addFooterView(notLoadingView);
                }
            }
        });
    }

    /**
     * Balances the EventBus registration made in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*全屏*/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The new view is rejected through its own callback, so the WebView knows it was not
            // shown.
            callback.onCustomViewHidden();
            return;
        }

        View decorView = this.getActivity().getWindow().getDecorView();
        // The custom view is wrapped in a black FullscreenHolder and laid over the whole window
        // through the decor view, with the status bar hidden. The callback is kept for
        // hideCustomView.
        FrameLayout decor = (FrameLayout) RecyclerViewMoreHeadFrag.this.getActivity().getWindow().getDecorView();

        fullscreenContainer = new FullscreenHolder(getActivity());

        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Undoes showCustomView in reverse: the status bar is restored and the container removed
        // before the WebView's callback is told the view is gone.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is both the mask and, when hiding, the value, so only that flag changes:
        // 0 clears it and FLAG_FULLSCREEN sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Registered as "android" for page script; openPay has an empty body.
     */
    class JS {
        @JavascriptInterface
        public void openPay() {
        }
    }

    /**
     * Registered as "JSInterface": startVideo hands the address to playVideo, and toAndroidLogin
     * opens LoginActivity.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public void startVideo(String videoAddress) {
            playVideo(videoAddress);
        }

        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            // 跳转到登录页面
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Empty addresses are ignored. Addresses ending in "mp4", or any address on API level 14 or
     * above, go to CommonUtils.startVideo. Only older devices with other formats open
     * AdvancedPlayActivity with the channel photo and title.
     */
    private void playVideo(String videoAddress) {
        if (!CommonUtils.isNull(videoAddress)) {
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
     * On login or logout the page is reloaded with current credentials. Pages off the home host
     * are reloaded as stored, and a URL without userid gets userid and session appended. A URL
     * that already has them gets both replaced through replaceUserQuery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        //涉及到列表的登录与注销直接刷新
        if ("login_success".equals(loginEventBean.getMsg())||"logout_success".equals(loginEventBean.getMsg())){
            if (!TextUtils.isEmpty(finalUrl) && !isSessionHost(finalUrl)) {
                mWebView.loadUrl(finalUrl);
            } else if (!finalUrl.contains("userid=")) {
                if (finalUrl.contains("?")) {
                    finalUrl = finalUrl + "&userid=" + (SharePreUtil.getString(Utils.getContext(), "userid", "")) + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                } else {
                    finalUrl = finalUrl + "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "");
                }
                mWebView.loadUrl(finalUrl);
            } else {
                String tempUrl = finalUrl;
                tempUrl = replaceUserQuery(tempUrl, SharePreUtil.getString(Utils.getContext(), "userid", ""), SharePreUtil.getString(Utils.getContext(), "session_id", ""));
                mWebView.loadUrl(tempUrl);
            }
        }
    }

    private String replaceUserQuery(String url, String userid, String sessionid) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if ("userid".equals(name) || "session".equals(name)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        builder.appendQueryParameter("userid", userid).appendQueryParameter("session", sessionid);
        return builder.build().toString();
    }

    /**
     * True only when the URL has a host and it equals the home URL's host ignoring letter case.
     * Relative URLs have no host and return false.
     */
    private boolean isSessionHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(NetApi.getHomeURL()).getHost());
    }

    /**
     * A successful comment, status 1, reloads the first page through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentSucEvent loginEventBean) {
        if (loginEventBean.getStatus()==1){
            onRefresh();
        }
    }

    // 全屏容器界面
    static class FullscreenHolder extends FrameLayout {

        /**
         * Black backdrop behind the fullscreen video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch that reaches the holder keeps it from falling through to the
            // screen underneath.
            return true;
        }

    }

    /**
     * 返回可滑动的列表视图
     *
     * @return
     */
    public View getSlidableView() {
        return recyclerview;
    }

    /**
     * 获取举报图标地址
     */
    private void  getIconUrl(){
        // Loads the report icon from the icon endpoint. A network error, an empty photo field or
        // an unparseable reply all fall back to the bundled report icon.
        Utils.OkhttpGet().url(NetApi.IconUrl.ICON_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mReportImg!=null){
                    mReportImg.setImageResource(R.mipmap.jushi_ic_report);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    Channel channel = Utils.fromJson(s, Channel.class);
                    if (TextUtils.isEmpty(channel.getPhoto())) {
                        mReportImg.setImageResource(R.mipmap.jushi_ic_report);
                    } else {
                        Utils.loadingImage(mReportImg,channel.getPhoto());
                    }
                } catch (Exception e) {
                    mReportImg.setImageResource(R.mipmap.jushi_ic_report);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付入口，未登录时提示先登录
     * @param orderId
     * @param type 交易类型
     */
    @JavascriptInterface
    public void payment(String orderId,String type) {
        // Called from page script through the "pay" bridge. It reads "uid" from the default shared
        // preferences, with "0" as the default. Only the logged-out case has an effect: a login
        // toast posted through mLoginHandler.
        String sessionid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("session_id", "");
        String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uid", "0");
        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
            //去登陆
            mLoginHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Registered as "TideApp"; page script calls login to open LoginActivity.
     */
    class LoginJSObject {

        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 展示提示信息
     *
     * @param message 提示信息
     * @return AlertDialog
     */
    protected AlertDialog dialog(String message) {
        // Builds a "提示" dialog with a single confirm button that only dismisses it. The caller
        // must call show, as onJsAlert does.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
}
