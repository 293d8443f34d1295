/*
 * Shows one channel in one of two modes: a paged news list with an optional slide banner on top,
 * or a WebView page when the channel is an external link or has link type "1". In list mode, init
 * derives a URL prefix from the channel's list URL and initView fetches page 1. The response is
 * merged with cached adverts, per-article counters are fetched in getArticalInfos, and only then
 * is the data pushed into NewsAdapterHead through initAdapter, setNewData or addData.
 * Pull-to-refresh reloads the advert config before page 1, and load-more builds each later page
 * URL from prefix and page. In web mode, JavaScript bridges, a fullscreen video holder and
 * EventBus login and back-key events drive the WebView, while list clicks are routed by
 * jumpByNewsBeanDoctype according to doc_type.
 */
package tide.juyun.com.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calberia.juxian.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listen.juyun.com.adapter.GalleryPagerAdapter;
import tide.juyun.com.adapter.NewsAdapterHead;
import tide.juyun.com.adapter.PicAdapter;
import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import listen.juyun.com.base.BaseFragment;
import tide.juyun.com.bean.AdvertBean;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.Channel;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.bean.event.WebviewGobackEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.startcontroller.StartSDKUtils;
import tide.juyun.com.superindicatorlibray.CircleIndicator;
import tide.juyun.com.superindicatorlibray.LoopViewPager;
import listen.juyun.com.ui.activitys.AdvancedPlayActivity;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import tide.juyun.com.ui.activitys.CompanyHomeActivity;
import tide.juyun.com.ui.activitys.FocusWriteNewActivity;
import listen.juyun.com.ui.activitys.ImageDisplayActivity;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import tide.juyun.com.ui.activitys.PDFViewActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.ui.activitys.UPPayActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.JsonUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Acts as both the swipe-refresh listener and the adapter's load-more listener. Both callbacks
 * move the shared page, totalPage and isRefresh state, so a change to one path must keep the other
 * consistent.
 */
public class RecyViewMorHeadVideoCastFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RecyViewMorHeadVideoCastFrag";

    /**
     * Target item id for comments posted from the bottom editor. It is filled only by shareData,
     * from the page's gid or, failing that, its globalid, so it stays empty until the loaded page
     * has sent share data.
     */
    private String mItemId = "";
    private static long lastTimeMillis;
    private static final long MIN_CLICK_INTERVAL = 1000;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_comment)
    ImageView btn_comment;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.btn_share)
    ImageView btn_share;
    @BindView(R.id.btn_favor)
    ImageView btn_favor;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Report entry button. It is made visible when mType is "4" or when a list response carries
     * the baoliao flag with location 0. Its click listener in initListener chooses between opening
     * content and opening the write screen.
     */
    @BindView(R.id.report_img)
    ImageView mReportImg;

    private LinearLayoutManager mLinearLayoutManager;


    /**
     * Cleared and refilled only on the first parseData call, from the response's "channel" entry;
     * later calls leave it as it was.
     */
    private ArrayList<NewsBean> channelList = new ArrayList<>();
    /**
     * Stays true until the first parseData run finishes, which gates the one-time channel list
     * parse.
     */
    private boolean isFirstLoad = true;
    //判断2级栏目是否被点击
    private boolean isSecondClumnClick = false;
    /**
     * When isSecondClumnClick is true, getMoreUrl builds later pages from clickPrefix, checking
     * secondClumnClickUrl, instead of prefix for the list_new_3, list_news_4_3 and list_1_0
     * templates.
     */
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";

    /**
     * Channel descriptor read from the fragment arguments. It supplies the list URL, title, link
     * flags, type and share setting used across both modes.
     */
    CategoryMore categoryMore;
    private String channelId = ""; //频道id

    /**
     * Together with linkType "1", a true value puts the fragment in web mode: initView shows the
     * WebView and getFirstData returns without loading a list.
     */
    private boolean externalLink = false;//是否外链
    private String linkType = "-1";//link类型
    /**
     * Type code for the channel: "4" shows the report button and fetches its icon, and "5" makes
     * in-page links other than the channel URL open in CommonWebActivity.
     */
    private String mType = "0";
    private String mTitle = "";
    /**
     * Latest page-1 response. getRefreshData and onRefreshOriginal replace it, while load-more
     * responses are handed to getArticalInfos directly and do not overwrite it. The report click
     * handler and parseAdvertData read it, the latter for its list id.
     */
    RecyclerViewMoreBean recyclerViewMoreBean;
    /**
     * Slide entries of the latest response. A non-empty value also makes the item click handler
     * add one to the position it passes to notifyItemChanged, to skip the banner header.
     */
    private List<NewsBean> topList = new ArrayList<>();
    private List<NewsBean> mList = new ArrayList<>();
    /**
     * "No more data" footer, inflated once by showCompleteView and then reused.
     */
    private View notLoadingView;
    /**
     * URL most recently sent to the WebView, recorded before any userid and session parameters are
     * appended, so that the login event handler can add or replace them with fresh values.
     */
    private String finalUrl = "";

    /**
     * 1-based page index. onRefresh resets it to 1, onLoadMoreRequested increments it, and failed
     * load-more requests and parse errors step it back.
     */
    private int page = 1;
    /**
     * List URL with its template file name cut off, for example "news/list_news.shtml" gives
     * "news/". getMoreUrl appends the page-numbered file name to it. It stays unset in watch mode
     * or when no known template name matches.
     */
    String prefix;
    private List<CategoryBean> categoryList = new ArrayList<>();

    //设置图片
    private List<ImageView> viewList = new ArrayList<>();
    private int top_position = 0;

    /**
     * customView is non-null exactly while a page video is shown fullscreen; showCustomView sets
     * it, fullscreenContainer and customViewCallback together, and hideCustomView clears them
     * together.
     */
    private View customView;                          //全屏时的布局view
    private FrameLayout fullscreenContainer;          //全屏时的布局view
    private WebChromeClient.CustomViewCallback customViewCallback;//接口对象
    /**
     * Match-parent parameters shared by the fullscreen holder inside the decor view and by the
     * video view inside the holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    //分享
    private static String juxianShareTitle = "";
    private static String juxianShareUrl = "";
    private static String juxianShareSummary = "";
    private static String juxianSharePhoto = "";
    private ProgressDialog dialog;

    //轮播逻辑 修改
    private boolean watch;//true 为监控 false 不是监控
    /**
     * Banner header inflated once in initView. Because a view may have only one parent, it is
     * detached from any current parent each time before being added to a new adapter as a header.
     */
    private View headView;
    private LoopViewPager viewpager;
    private TextView textview;
    private CircleIndicator indicator;

    private LinearLayoutManager mCartLinearLayoutManager;
    private String from = "";
    /**
     * Optional news item from the second getInstance overload; it is null when the first overload
     * was used.
     */
    private NewsBean mNewBean;
    /**
     * Stores the channel under "category_more", the key init reads back, so CategoryMore must be
     * Serializable for putSerializable.
     */
    public static RecyViewMorHeadVideoCastFrag getInstance(CategoryMore categoryMore) {
        RecyViewMorHeadVideoCastFrag recyclerViewMoreFragment = new RecyViewMorHeadVideoCastFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }
    /**
     * Same as the overload above, but also stores a news item under "mNewBean", which init reads
     * back.
     */
    public static RecyViewMorHeadVideoCastFrag getInstance(CategoryMore categoryMore, NewsBean mNewBean) {
        RecyViewMorHeadVideoCastFrag recyclerViewMoreFragment = new RecyViewMorHeadVideoCastFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putSerializable("mNewBean", mNewBean);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_recyclerviewmore;
    }

    @Override
    public void init() {
        // The logo stands in while loading, for an empty URI and on failure. RGB_565 uses 2 bytes
        // per pixel instead of 4, at the cost of alpha.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo_jushi)
                .showImageForEmptyUri(R.mipmap.logo_jushi)
                .showImageOnFail(R.mipmap.logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Paired with the unregister call in onDestroy; the three @Subscribe handlers receive
        // events only while registered.
        EventBus.getDefault().register(this);
        mNewBean = (NewsBean) getArguments().getSerializable("mNewBean");
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
        // Without a channel or list URL the rest of setup is skipped.
        if (categoryMore == null || categoryMore.getListUrl() == null) {
            return;
        }
        String listUrl = categoryMore.getListUrl();
        watch = categoryMore.isWatch();
        if (!watch) {
            // The ending checks are an ordered chain. "list_news.shtml" must be tested before
            // "news.shtml" because it also ends with "news.shtml". split keeps only the text
            // before the first occurrence of the template name.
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
            }
        }
        mTitle = categoryMore.getTitle();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        isBaoLiao = categoryMore.isBaoliao();
        watch = categoryMore.isWatch();
        // Every NewsAdapterHead built by this fragment receives this flag as its last constructor
        // argument.
        isTv=true;

        System.out.println("qukeji--" + "mType=" + mType
                + "---linkType" + linkType + "---prefix" + prefix
                + "---isBaoLiao=" + isBaoLiao + "isTv==" + isTv);
    }

    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            if (viewList != null && viewList.size() > 0) {
                return viewList.size();
            } else
                return 0;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mTopBannerList != null && mTopBannerList.size() > 0) {
                position %= mTopBannerList.size();
            }
            if (position < 0) {
                position = 0;
            }
            ImageView view = viewList.get(position);
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void destroyItem(View arg0, int position, Object arg2) {
        }
    };


    /**
     * Holds the most recent dialog built by dialog(); each call replaces it.
     */
    private AlertDialog finishAlert;

    @Override
    public void initView() {
        headView = View.inflate(mContext, R.layout.banner_layout_superindicator, null);
        banner_framlayout = (RelativeLayout) headView.findViewById(R.id.banner_framlayout);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) banner_framlayout.getLayoutParams();
        // The banner is sized to a 16:9 box from the screen width, using integer division; for
        // example, a width of 1080 gives 1080*9/16 = 607.
        param.height = Utils.getScreenWidth(mContext) * 9 / 16;
        banner_framlayout.setLayoutParams(param);
        banner_framlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_banner));

        viewpager = (LoopViewPager) headView.findViewById(R.id.viewpager);
        textview = (TextView) headView.findViewById(R.id.textview);
        indicator = (CircleIndicator) headView.findViewById(R.id.indicator);
        swipeLayout.setColorSchemeResources(R.color.main_blue,
                R.color.colorAccent);
        // Type "4" channels show the report button with an icon fetched from the server.
        if ("4".equals(mType)) {
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }
        // The bottom bar starts hidden; in web mode, the progress callback can reveal it for one
        // specific channel name.
        mBottomBar.setVisibility(View.GONE);
        if (externalLink || "1".equals(linkType)) {
            // 传入链接
            mWebView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);

            WebSettings ws = mWebView.getSettings();
            // Lets page media start without a user tap; this setting exists from API 17
            // (JELLY_BEAN_MR1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ws.setMediaPlaybackRequiresUserGesture(false);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // From API 21 the WebView blocks mixed content by default; compatibility mode lets
                // https pages load some http resources.
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            ws.setJavaScriptEnabled(true);
            ws.setAllowFileAccess(true);
            ws.setAppCacheEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);
            ws.setBuiltInZoomControls(true);
            ws.setTextZoom(100);
            ws.setUseWideViewPort(true);
            ws.setSupportZoom(true);
            ws.setLoadWithOverviewMode(true);
            // Every load goes to the network rather than to the WebView cache.
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Every branch of shouldOverrideUrlLoading returns true, so the WebView never
            // navigates by itself. Each link is dialed, opened in another activity, handed to the
            // system, or loaded explicitly with loadUrl.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any in-page navigation marks the page as no longer the first level. The flag
                    // is static and is reset by a reload in onKeyDown or by onDestroy.
                    isFirstFloorWeb = false;
                    // Recorded before the session parameters are appended below, so the login
                    // handler can work from the plain link.
                    finalUrl = url;
                    // The bridges are registered again on each navigation. An interface added with
                    // addJavascriptInterface only becomes visible to JavaScript after the next
                    // page load.
                    mWebView.addJavascriptInterface(new JS(), "android");
                    view.addJavascriptInterface(new RecyViewMorHeadVideoCastFrag.JavaScriptInterface(), "JSInterface");
                    categoryMore.getShare();
                    // 处理Tel类型
                    if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                        String[] tel = url.split(":");
                        if (tel != null && tel.length == 2) {
                            CommonUtils.dail(getActivity(), tel[1]);
                        }
                    } else if ("5".equals(mType) && !url.equals(categoryMore.getListUrl())) {
                        LogUtil.i(TAG, "房产详情页面");
                        Intent intent = new Intent(mContext, CommonWebActivity.class);
                        CategoryMore categoryMoreTemp = new CategoryMore();
                        categoryMoreTemp.setListUrl(url);
                        categoryMoreTemp.setShare("1");
                        categoryMoreTemp.setChannelID(categoryMore.getChannelID());
                        intent.putExtra("category_more", categoryMoreTemp);
                        startActivity(intent);
                    } else {

                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // Only links on the home host that do not already carry a userid get the
                        // user and session appended. With no stored user the userid is "0", for
                        // example "a?x=1" becomes "a?x=1&userid=0&session=s1" when the session id
                        // is s1.
                        if (!url.contains("userid=") && isSiteHost(url)) {
                            if (url.contains("?")) {
                                url += ("&userid=" + userid + "&session=" + sessionid);
                            } else {
                                url += ("?userid=" + userid + "&session=" + sessionid);
                            }
                        }
                        // UnionPay links need a logged-in user; with no user or user "0", the
                        // login handler shows a toast instead of opening the payment screen.
                        if (url.contains("isuppay=1")) {
                            if (!CommonUtils.isNull(userid) && !"0".equals(userid)) {

                                Intent intent = new Intent(mContext, UPPayActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            } else {
                                mLoginHandler.sendEmptyMessage(0);
                            }
                        } else if (url.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else if (url.startsWith("https://wx")) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "http://test.media.example/");
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url);
                        }
                    }
                    return true;
                }
            });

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
                    // Only a progress report equal to 90 hides the loading overlay and, for the
                    // one matching channel name, shows the bottom bar.
                    if (newProgress == 90) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if (categoryMore.getChannelName() != null &&
                                categoryMore.getChannelName().equals("E购商城")) {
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
            // A relative list URL is resolved against the home URL before the session parameters
            // are added.
            if (!listUrl.startsWith("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            String sessionid = SharePreUtil.getString(mContext, "session_id", "");
            String userid = SharePreUtil.getString(mContext, "userid", "");
            if (CommonUtils.isNull(userid)) {
                userid = "0";
            }
            // finalUrl gets the URL before the session parameters are appended, matching what
            // shouldOverrideUrlLoading stores.
            finalUrl = listUrl;
            if (!listUrl.contains("userid=") && isSiteHost(listUrl)) {
                if (listUrl.contains("?")) {
                    listUrl += ("&userid=" + userid + "&session=" + sessionid);
                } else {
                    listUrl += ("?userid=" + userid + "&session=" + sessionid);
                }
            }

            JavaScriptInterface jsInterface = new JavaScriptInterface();
            JS xinhuaJS = new JS();
            LogUtil.i("ddd", "load url->" + listUrl);
            // Five bridge names are registered. Both "pay" and "share" expose this fragment, whose
            // @JavascriptInterface methods are shareData, getImageUrl and payment.
            mWebView.addJavascriptInterface(this, "pay");
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(xinhuaJS, "android");
            mWebView.addJavascriptInterface(this, "share");
            mWebView.loadUrl(listUrl);
            LogUtil.i("ssssssssssss", listUrl);


        } else {
            // List mode hides the WebView and leaves the RecyclerView in charge.
            System.out.println("--------给隐藏了");
            mWebView.setVisibility(View.GONE);
        }
        // The layout manager is set in both modes, before getFirstData can attach an adapter.
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        getFirstData();
    }

    /**
     * Compares the URL's host, ignoring case, with the host of the home URL. A relative path or
     * any string without a host returns false, so it never receives session parameters.
     */
    private boolean isSiteHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(NetApi.getHomeURL()).getHost());
    }

    /**
     * Resolves the page-1 URL from the channel and starts the network load. Web mode returns at
     * once because the WebView loads the page itself.
     */
    private void getFirstData() {
        if (externalLink || "1".equals(linkType)) {
            return;
        }

        String json = "";
        System.out.println("-===" + json);
        String url = "";
        if (categoryMore != null) {
            url = categoryMore.getListUrl();
        }

        if (TextUtils.isEmpty(json)) {
            System.out.println("-===走json为空了");
            // A list URL without "http" is treated as relative and prefixed with the home URL.
            if (TextUtils.isEmpty(url) || !url.contains("http")) {
                if (categoryMore != null) {
                    url = NetApi.getHomeURL() + categoryMore.getListUrl();
                }
            }
            //没有给缓存
            getRefreshData(url);
        } else {
            HashMap<String, Object> resultMap = new HashMap<String, Object>();
            try {
                resultMap = JsonUtils.objectMapper.readValue(json,
                        new TypeReference<HashMap<String, Object>>() {
                        });
            } catch (JsonParseException e1) {
                e1.printStackTrace();
            } catch (JsonMappingException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (resultMap == null || resultMap.isEmpty()) {
                System.out.println("-===读取内存数据失败-----重新获取数据");
                getRefreshData(url);
            } else {
                parseData(resultMap);
            }
        }
    }

    /**
     * Loads one list page with the current page number. On success it parses the response, updates
     * totalPage and the report icon, splices cached adverts into the list and builds a new
     * adapter. It then defers to getArticalInfos, which attaches or updates the adapter once
     * counters arrive or fail.
     */
    private void getRefreshData(final String url) {
        Utils.OkhttpGet().url(url).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The loading overlay is hidden on both outcomes; a failed request leaves an empty
                // white list.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onResponse(Call call, String s) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                try {
                    recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getPagecount())) {
                        // totalPage comes from the response's pagecount text. Text that is not a
                        // number makes parseInt throw, and the catch below shows the empty-content
                        // toast.
                        totalPage = Integer.parseInt(recyclerViewMoreBean.getPagecount());
                    }
                    // A baoliao response with location 0 shows the report button. A relative icon
                    // path is prefixed with the home URL.
                    if (recyclerViewMoreBean != null && recyclerViewMoreBean.isBaoliao() && recyclerViewMoreBean.getLocation() == 0) {
                        mReportImg.setVisibility(View.VISIBLE);
                        //加载报料图标
                        boolean isBaoliaoStartWithHTTP = recyclerViewMoreBean.getPhoto().startsWith("http");
                        String image = isBaoliaoStartWithHTTP ? recyclerViewMoreBean.getPhoto()
                                : NetApi.getHomeURL() + recyclerViewMoreBean.getPhoto();
                        ImageLoader.getInstance().displayImage(image, mReportImg, mOptions);
                    }
                    topList = recyclerViewMoreBean.getList_slide();
                    ArrayList<NewsBean> mOriginalNewBeanList = new ArrayList<NewsBean>();
                    mOriginalNewBeanList.clear();
                    mOriginalNewBeanList = recyclerViewMoreBean.getList();

                    //这里先解析广告的json  在根据广告的条件解析列表的广告数据
                    String advert = SharePreUtil.getString(mContext, "advert", "");
                    if (!TextUtils.isEmpty(advert)) {
                        parseAdvertData(advert);
                    }
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String currentdata = sdf.format(date);
                    LogUtils.e(TAG, "currentdata==" + currentdata);
                    if (!ListUtil.isEmpty(advertBeanList)) {
                        for (int i = 0; i < advertBeanList.size(); i++) {
                            LogUtils.e(TAG, "advertBeanList" + advertBeanList.get(i).listposition);
                            AdvertBean currentAdvertBean = advertBeanList.get(i);
                            int currentaddposition = 0;
                            if (!ListUtil.isEmpty(mOriginalNewBeanList) || mOriginalNewBeanList.size() > 0) {
                                currentaddposition = mOriginalNewBeanList.size();
                            }
                            //如果广告位置大于从后台获取到的列表的长度 就添加到列表末尾
                            if (advertBeanList.get(i).listposition > mOriginalNewBeanList.size()) {
                                NewsBean advertNewBean = new NewsBean();
                                advertNewBean.setTitle(currentAdvertBean.Title);
                                advertNewBean.setItem_type(currentAdvertBean.item_type);
                                advertNewBean.setPhoto(currentAdvertBean.Photo);
                                advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                advertNewBean.setContentUrl(currentAdvertBean.href);
                                advertNewBean.setContentID(currentAdvertBean.id);
                                advertNewBean.setParent("0");
                                advertNewBean.setJuxian_liveid("0");
                                advertNewBean.setJuxian_companyid("0");
                                advertNewBean.setAdvert(true);
                                advertNewBean.setExlink(true);
                                mOriginalNewBeanList.add(currentaddposition, advertNewBean);
                            } else {
                                NewsBean advertNewBean = new NewsBean();
                                advertNewBean.setTitle(currentAdvertBean.Title);
                                advertNewBean.setItem_type(currentAdvertBean.item_type);
                                advertNewBean.setPhoto(currentAdvertBean.Photo);
                                advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                advertNewBean.setContentUrl(currentAdvertBean.href);
                                advertNewBean.setContentID(currentAdvertBean.id);
                                advertNewBean.setParent("0");
                                advertNewBean.setJuxian_liveid("0");
                                advertNewBean.setJuxian_companyid("0");
                                advertNewBean.setAdvert(true);
                                advertNewBean.setExlink(true);
                                mOriginalNewBeanList.add(advertBeanList.get(i).listposition, advertNewBean);
                            }
                        }

                    }
                    // The adapter is created here but attached to the RecyclerView only later, in
                    // initAdapter, after the counter request completes.
                    newsAdapter = new NewsAdapterHead(mOriginalNewBeanList, mContext, true, isTv);
                    /**
                     * 点赞数 评论数 收藏数 等数据的刷新
                     */
                    getArticalInfos(recyclerViewMoreBean);
                } catch (Exception e) {
                    swipeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
                    LogUtil.e(TAG, "getrefresh=" + e.getMessage());
                    e.printStackTrace();
                    showToast("暂时没有内容");
                }


            }
        });
    }

    /**
     * Joins the content id, parent, live id and company id of each listed item into four parallel
     * comma-separated strings and requests their counters. The callback then merges the counters
     * and the items into the adapter. Inside the callback, recyclerViewMoreBean is this parameter,
     * not the field, so load-more pages append their own items.
     */
    private void getArticalInfos(RecyclerViewMoreBean recyclerViewMoreBean) {
        String globalids = "";
        String parents = "";
        String juxian_liveids = "";
        String juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {
            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                // The last item gets no trailing comma; items with ids 7, 8 and 9 give "7,8,9".
                if (i >= recyclerViewMoreBean.getList().size() - 1) {
                    globalids = globalids + recyclerViewMoreBean.getList().get(i).getContentID();

                    // An empty value is sent as "0" so the four strings keep one entry per item in
                    // the same order.
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents = parents + ("0");
                    } else {
                        parents = parents + recyclerViewMoreBean.getList().get(i).getParent();
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids = juxian_liveids + ("0");
                    } else {
                        juxian_liveids = juxian_liveids + recyclerViewMoreBean.getList().get(i).getJuxian_liveid();
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + ("0");
                    } else {
                        juxian_companyids = juxian_companyids + recyclerViewMoreBean.getList().get(i).getJuxian_companyid();
                    }
                } else {
                    globalids = globalids + recyclerViewMoreBean.getList().get(i).getContentID() + ",";
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents = parents + ("0,");
                    } else {
                        parents = parents + recyclerViewMoreBean.getList().get(i).getParent() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids = juxian_liveids + ("0,");
                    } else {
                        juxian_liveids = juxian_liveids + recyclerViewMoreBean.getList().get(i).getJuxian_liveid() + ",";
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + ("0,");
                    } else {
                        juxian_companyids = juxian_companyids + recyclerViewMoreBean.getList().get(i).getJuxian_companyid() + ",";
                    }
                }
            }
        }
        LogUtil.e(TAG, "globalids==" + globalids + "--parents==" + parents);

        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO).addParams("globalids", globalids).addParams("parents", parents)
                .addParams("juxian_liveid", juxian_liveids)
                .addParams("juxian_companyid", juxian_companyids)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed counter request still shows the list: later pages are appended, and
                // page 1 goes through initAdapter, which also ends the refresh.
                isRefresh = false;
                if (page > 1) {
                    LogUtil.e(TAG, "哈哈哈---错了");
                    if (newsAdapter != null) {
                        newsAdapter.addData(recyclerViewMoreBean.getList());
                    }
                } else {
                    initAdapter(recyclerViewMoreBean);
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    // Counters are merged only when the adapter exists and the result is
                    // non-empty; page 1 replaces the adapter's counters and later pages add to
                    // them.
                    if (newsAdapter != null && articalInfoResponse.getResult() != null && articalInfoResponse.getResult().size() > 0) {
                        if (page > 1) {
                            newsAdapter.addArticalInfoList(articalInfoResponse.getResult());
                        } else {
                            newsAdapter.setArticalInfoList(articalInfoResponse.getResult());
                        }
                    }
                    // A later page appends only that page's items to the existing adapter.
                    if (page > 1 && newsAdapter != null) {
                        newsAdapter.addData(recyclerViewMoreBean.getList());
                    } else {
                        // During a pull-to-refresh the existing adapter keeps its place and only
                        // its data is replaced; the banner is rebuilt or the header removed to
                        // match the new slides. A first load goes through initAdapter instead. In
                        // both cases the refresh flag is then cleared.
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
                    // Any failure while merging still falls back to attaching the adapter for the
                    // response.
                    initAdapter(recyclerViewMoreBean);
                }
            }
        });
    }

    private int currentAdvertPosition;
    private int currentPosition;
    /**
     * Copied from the channel in init and logged there.
     */
    private boolean isBaoLiao;

    private void initBannerViewNew(ArrayList<NewsBean> list_slide) {
        if(ListUtil.isEmpty(list_slide)){

        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Builds the URL for the current page from prefix and the template name of the channel's list
     * URL. For example, prefix "news/" with "list_news.shtml" and page 3 gives the home URL
     * followed by "news/list_news_3.shtml". A prefix that contains "http" is used as is, without
     * the home URL.
     */
    private String getMoreUrl() {
        String moreUrl;
        if (watch) {
            moreUrl = categoryMore.getListUrl();
        } else {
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
                // When isSecondClumnClick is set, pages come from clickPrefix, with no home URL
                // added.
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
                // Any other list URL ending uses the plain "list_N.shtml" pattern.
                if (prefix.contains("http")) {
                    moreUrl = prefix + "list_" + page + ".shtml";
                } else {
                    moreUrl = NetApi.getHomeURL() + prefix + "list_" + page + ".shtml";
                }
            }
            LogUtil.i(TAG, "moreUrl->" + moreUrl);
        }
        return moreUrl;
    }

    /**
     * Attaches the prepared adapter and sets up load-more, using the first page's item count as
     * the page size. When there are slides it makes the backgrounds transparent, stores the slides
     * in mTopBannerList and builds the banner; otherwise it uses white backgrounds and removes the
     * header. It does nothing while the adapter or RecyclerView is null.
     */
    public void initAdapter(RecyclerViewMoreBean recyclerViewMoreBean) {
        if (newsAdapter != null && recyclerview != null) {
            newsAdapter.openLoadAnimation();
            newsAdapter.openLoadMore(recyclerViewMoreBean.getList().size());
            if (recyclerview != null) {
                recyclerview.setAdapter(newsAdapter);
                newsAdapter.setOnLoadMoreListener(this);
                if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                    swipeLayout.setBackgroundColor(getResources().getColor(com.zxinglib.R.color.transparent));
                    recyclerview.setBackgroundColor(getResources().getColor(com.zxinglib.R.color.transparent));
                    if (getParentFragment() instanceof NewsFragmentIndicatorImg) {

                    }
                    mTopBannerList = recyclerViewMoreBean.getList_slide();
                    initBanner(recyclerViewMoreBean);
                } else {
                    swipeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
                    newsAdapter.removeAllHeaderView();
                }
            }
        }
    }

    /**
     * Detaches the shared header view before adding it; adding a view that already has a parent
     * throws IllegalStateException. viewList is cleared before the banner is rebuilt from the
     * slides.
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
        initBannerSuperLib(recyclerViewMoreBean.getList_slide());
    }

    /**
     * Binds the slides to the looping pager. Looping is enabled only for more than one slide, and
     * the caption starts with the first slide's title.
     */
    private void initBannerSuperLib(final ArrayList<NewsBean> list_slide) {
        if (ListUtil.isEmpty(list_slide)){
            return;
        }
        viewpager.setAdapter(new PicAdapter(mContext,list_slide));
        if (list_slide.size() > 1) {
            viewpager.setLooperPic(true);
        } else {
            viewpager.setLooperPic(false);
        }
        indicator.setViewPager(viewpager);
        textview.setText(list_slide.get(0).getTitle());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The position is reduced modulo the slide count, so an index past the end still
                // maps to a slide; for example, 5 with 3 slides shows slide 2's title.
                textview.setText(list_slide.get(position % list_slide.size()).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Fills mList, topList and, on first load, channelList from a decoded response map, then
     * builds and attaches a new adapter, adds the banner header when slides exist, and swaps the
     * loading view for the list.
     */
    void parseData(HashMap<String, Object> resultMap) {
        LogUtil.e(TAG, "走读取缓存了。。。。。");
        // An entry is used only when it is present, not an empty string, and does not print as
        // "[]".
        if (resultMap.get("list") != null && !"".equals(resultMap.get("list"))
                && !"[]".equals(resultMap.get("list").toString())) {
            String list_json = null;
            try {
                // Each map value is written back to JSON text and read again as a typed list,
                // turning the generic maps from the first decoding into NewsBean objects.
                list_json = JsonUtils.objectMapper.writeValueAsString(resultMap
                        .get("list"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                mList = JsonUtils.objectMapper.readValue(list_json,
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
        if (resultMap.get("list_name") != null
                && !"".equals(resultMap.get("list_name"))
                && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper
                        .writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }

            LogUtil.i("listViewMore", "listName->" + listName);
        }

        if (resultMap.get("list_slide") != null
                && !"".equals(resultMap.get("list_slide"))
                && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper
                        .writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                // The old slide list is cleared before the parsed one replaces it.
                if (topList != null) {
                    topList.clear();
                }
                topList = JsonUtils.objectMapper.readValue(list_slide_json,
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

        if (isFirstLoad) {
            if (channelList != null) {
                channelList.clear();
            }
            if (resultMap.get("channel") != null
                    && !"".equals(resultMap.get("channel"))
                    && !"[]".equals(resultMap.get("channel").toString())) {
                String list_channel_json = null;
                try {
                    list_channel_json = JsonUtils.objectMapper
                            .writeValueAsString(resultMap.get("channel"));
                } catch (JsonProcessingException e1) {
                    e1.printStackTrace();
                }
                try {
                    channelList = (ArrayList) JsonUtils.objectMapper.readValue(
                            list_channel_json,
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
        // A new adapter replaces any earlier one, and load-more is wired to it before it is
        // attached.
        newsAdapter = new NewsAdapterHead(mList, mContext, true,isTv);
        newsAdapter.openLoadAnimation();
        newsAdapter.setCategoryMore(categoryMore);
        newsAdapter.setOnLoadMoreListener(this);
        if (recyclerview != null) {
            recyclerview.setAdapter(newsAdapter);
        }

        if (topList != null && topList.size() > 0) {
            viewList.clear();
            ViewParent vp = headView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(headView);
            }
            newsAdapter.addHeaderView(headView);
            initBannerViewNew((ArrayList<NewsBean>) topList);

        }
        loadingView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
        // Marks the first load as done so later calls skip the channel parse.
        isFirstLoad = false;
    }

    @Override
    public void initData() {

    }

    /**
     * Places the page's video view over the whole window inside a black holder on the decor view
     * and hides the status bar. A second request while one is already shown is refused by calling
     * onCustomViewHidden on its callback at once.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black holder for fullscreen video. onTouchEvent returns true, so touches that reach it stop
     * there and do not fall through to the views beneath.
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
     * Does nothing when no video is fullscreen. Otherwise it undoes showCustomView: it restores
     * the status bar, removes the holder, clears both references, and tells the WebView through
     * the saved callback that the view is hidden.
     */
    private void hideCustomView() {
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
        // FLAG_FULLSCREEN is passed as the mask, so only that bit changes: passing the flag hides
        // the status bar, and passing 0 shows it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Last share payload received from the page through shareData.
     */
    private ShareItem mShareItem;

    /**
     * Exposed to page scripts as "JSInterface": startVideo plays a video URL and toAndroidLogin
     * opens the login screen.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void startVideo(String videoAddress) {
            playVideo(videoAddress);
        }

        @JavascriptInterface
        public void toAndroidLogin() throws UnsupportedEncodingException {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * Accepts only non-empty text that CommonUtils reports as JSON. The item id is taken from gid,
     * or from globalid when gid is empty, and it becomes the target of posted comments.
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

    @JavascriptInterface
    public void getImageUrl(String data) {
        LogUtil.i("from getImageUrl", "imageUrl->" + data);
        if (!CommonUtils.isNull(data)) {
            Intent intent = new Intent(mContext, ImageDisplayActivity.class);
            intent.putExtra("image_url", data);
            startActivity(intent);
        }
    }

    @JavascriptInterface
    public void payment(String orderId, String type) {
        String sessionid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("session_id", "");
        String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uid", "0");
        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
            mLoginHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 播放视频
     *
     * @param videoAddress 视频的地址
     */
    private void playVideo(String videoAddress) {
        if (CommonUtils.isNull(videoAddress)) return;

        int apiVersion = android.os.Build.VERSION.SDK_INT;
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
                intent.putExtra("photo", categoryMore.getPhoto());
                intent.putExtra("name", mTitle);
                startActivity(intent);
            }
        }
    }

    /**
     * Exposed to page scripts under the name "android".
     */
    class JS {
        @JavascriptInterface
        public void openPay() {

        }
    }

    /**
     * Exposed to page scripts as "TideApp": it opens login, a company home page by id, the company
     * list screen (page_login 110), and returns the reader's font settings.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void company(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", companyId);
            startActivity(hotDetailIntent);
        }

        @JavascriptInterface
        public void androidCompanyList(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
            hotDetailIntent.putExtra("page_login", 110);
            startActivity(hotDetailIntent);
        }

        @JavascriptInterface
        public void getConfig() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("size", SharePreUtil.getInt(mContext, "font_size", 3));
                if (SharePreUtil.getBoolean(mContext, "is_font_defaut", false)) {
                    jsonObject.put("font", 0);
                } else {
                    jsonObject.put("font", 1);
                }
                // The JSON is wrapped in single quotes so the page's function receives it as a
                // string literal, not as an object expression.
                final String jsonConfig = "'" + jsonObject.toString() + "'";
                // Bridge methods are called off the UI thread, while WebView methods must run on
                // it, so the callback is posted to the WebView.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:getConfig(" + jsonConfig + ")");
                    }
                });
            } catch (Exception e) {
                LogUtil.e(TAG, "字体设置传参给h5出错");
            }
        }
    }

    private void getIconUrl() {
        // Fetches the report icon. A request error, an empty photo or any parse failure falls back
        // to the bundled report icon.
        Utils.OkhttpGet().url(NetApi.IconUrl.ICON_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (mReportImg != null) {
                    mReportImg.setImageResource(R.mipmap.ic_report);
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    Channel channel = Utils.fromJson(s, Channel.class);
                    if (TextUtils.isEmpty(channel.getPhoto())) {

                        mReportImg.setImageResource(R.mipmap.ic_report);
                    } else {
                        Utils.loadingImage(mReportImg, channel.getPhoto());
                    }
                } catch (Exception e) {

                    mReportImg.setImageResource(R.mipmap.ic_report);
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 弹出框
     *
     * @return 返回AlertDialog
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
     * Any message shows the please-log-in toast. The WebView client and the payment bridge post to
     * it instead of showing the toast directly.
     */
    private Handler mLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext, "请先登录");
        }
    };
    @Override
    public void initListener() {
        LibLiveActivity.setOnShareLiveListener(new ShareLiveListener() {
            @Override
            public void onShare(LibLiveActivity libLiveActivity, String juxianShareUrl, String title, String image) {
                juxianShareTitle = title;
                juxianSharePhoto = image;
                doShare(libLiveActivity);
            }

            @Override
            public void onSharefinish() {
            }
        });

        LibLiveActivity.setOnCommentPermissionListener(new CommentPermissionListener() {
            @Override
            public void onFailure(LibLiveActivity mActivity) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }

            @Override
            public void userLogin(LibLiveActivity libLiveActivity) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // When both slides and categories are present, every position except 0 is moved
                // back by one before the item is looked up.
                int position = pos;
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position--;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                }
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                // Items carrying a button list are skipped and get no click handling.
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    //屏蔽adview的数据
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else if (newsBean != null) {
                    if (topList != null && topList.size() > 0) {
                        // With a banner header, adapter row positions are one ahead of item
                        // positions, so the refreshed row is position + 1.
                        adapter.notifyItemChanged(position + 1);
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                    jumpByNewsBeanDoctype(newsBean);
                }
            }
        });

        //添加下拉刷新监听器
        swipeLayout.setOnRefreshListener(this);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action posts. The keyboard is hidden first. Blank input is not
                // sent, and the box is cleared and unfocused either way.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(comment.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    if (!comment.getText().toString().trim().equals("")) {
                        String content = comment.getText().toString();
                        String sessionid = SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        String username = SharePreUtil.getString(mContext, "username", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // Posting needs a stored user id other than "0"; the comment is sent to
                        // URL_COMMENT against mItemId, and the server's message is shown as a
                        // toast.
                        if (!CommonUtils.isNull(userid) && !"0".equals(userid)) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid" + mItemId + "------" + userid + "--------" + username + "===" + content);
                            Utils.OkhttpGet().url(NetApi.URL_COMMENT)
                                    .addParams("itemid", mItemId).addParams("userid", userid)
                                    .addParams("username", username).addParams("content", content)
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Toast.makeText(mContext, "网络错误，评论失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(Call call, String s) {
                                    Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                    comment.setText("");
                    comment.clearFocus();
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });
        //文件报料
        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list response names a doc_type other than "0", the report button opens
                // that content through jumpByNewsBeanDoctype, with its URL made absolute.
                // Otherwise a logged-in user gets FocusWriteNewActivity with the list response, or
                // with the channel when no response has arrived yet. Users who are not logged in
                // get the login screen.
                if (recyclerViewMoreBean != null) {
                    if (!TextUtils.isEmpty(recyclerViewMoreBean.getDoc_type()) && !recyclerViewMoreBean.getDoc_type().equals("0")) {
                        NewsBean mNewsBean = new NewsBean();
                        mNewsBean.setContentUrl(recyclerViewMoreBean.getContentUrl().startsWith("http") ? recyclerViewMoreBean.getContentUrl() : NetApi.getHomeURL() + recyclerViewMoreBean.getContentUrl());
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
                            CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class, bundle);
                        } else {
                            startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                    }
                } else {
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category_more", categoryMore);
                        if (recyclerViewMoreBean != null) {
                            bundle.putString("serial", recyclerViewMoreBean.getSerial());
                            bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                        }
                        CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class, bundle);
                    } else {
                        startActivity(new Intent(mContext, LoginNewActivity.class));
                    }
                }

            }
        });
    }

    /**
     * Opens a list item according to its fields, checked in a fixed order. jumptype "1" comes
     * first and posts the bean to EventBus whatever its doc_type. Then doc_type selects the
     * screen: 4 live, 5 PDF, 3 sub-column, 2 photo topic, 1 video, 9 indicator, and 10 a login
     * check. Any other type with a content URL opens a detail page.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();//文章类型
            String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();//是否自跳转
            int mediatype = newsBean.getMediatype();//是否为视频

            System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());
            /**
             * 内部链接
             */
            if (jumptype.equals("1")) {
                // Any EventBus subscriber for NewsBean receives the item; nothing is opened here.
                EventBus.getDefault().post(newsBean);
            }
            /**
             * 跳转直播
             */
            // 直播 和 预约
            else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                // The share fields are saved into the static fields so the live SDK's later share
                // callback can reuse them.
                juxianShareTitle = newsBean.getTitle();
                juxianShareUrl = newsBean.getShareliveurl();
                juxianShareSummary = newsBean.getSummary();
                juxianSharePhoto = newsBean.getPhoto();
                // Records a view-history entry before the live screen starts.
                initScanHistory(newsBean.getContentID(), newsBean.getContentUrl());
                LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid() + "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);

                StartSDKUtils.startJxLiveManager(mContext, newsBean);
                /**
                 * 启动直播后把悬浮球停止播放
                 */
                CustomNotifier.get().showPause(null, null, MyApplication.playMode);
                CustomNotifier.get().cancelAll();
                MyApplication.floatBallView.setVisibility(View.GONE);
                MyApplication.isNotifiPlaying = false;
                MyApplication.isFloatShow = false;
            }
            //跳转到pdf
            else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
                pdfIntent.putExtra("newsBean", newsBean);
                pdfIntent.putExtra("url", newsBean.getPdf());
                startActivity(pdfIntent);

            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                // 栏目类型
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

                // 普通专题类型
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                intent.putExtra("channelid", channelId);
                startActivity(intent);

            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                // 视频类型
                if (mediatype == 0) {
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (mediatype == 1 || mediatype == 2) {
                    LogUtil.e(TAG, "mediatype==" + mediatype);
                    if (getActivity() != null && getActivity() instanceof JMDCanSwitchActivity)
                        ((JMDCanSwitchActivity) getActivity()).switchFragment(newsBean);
                }
            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                // 指标
                String url = newsBean.getContentUrl();

                // A relative indicator URL is prefixed with the home URL.
                if (!url.startsWith("http")) {

                    url = NetApi.getHomeURL() + url;

                }

                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);

                intent.putExtra("listUrl", url);

                mContext.startActivity(intent);

            } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                // This type only sends users who are not logged in to the login screen; a
                // logged-in user gets no navigation.
                if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }

            } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
                // 全局和本条都不允许评论时打开无评论的页面
                if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") &&
                        !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                    // 普通内容类型
                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else {
                    // 普通内容类型
                    if (newsBean.isAdvert()) {
                        // Advert items are sent through the advert jump URL with their content id,
                        // and exlink is set to true before the detail screen starts.
                        newsBean.setContentUrl(NetApi.ADAVERT_JUMP_URL + "?id=" + newsBean.getContentID() + "&site=112");
                    }
                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                    newsBean.setExlink(true);
                    intent.putExtra("newsBean", newsBean);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Reports a view-history entry and ignores the result. A relative URL is prefixed with the
     * home URL; an empty one is sent unchanged.
     */
    private void initScanHistory(String contentID, String mUrl) {

        String fullUrl = !TextUtils.isEmpty(mUrl) && !mUrl.contains("http") ? NetApi.getHomeURL() + mUrl : mUrl;

        Utils.OkhttpGet().url(NetApi.HISTORY)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("globalid", contentID)
                .addParams("url", fullUrl)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(Call call, String s) {
            }
        });
    }

    /**
     * Opens the share window with the static share fields. Each platform the user picks, except
     * MORE, is shared through ShareUtilsNew, with umShareListener reporting progress.
     */
    private void doShare(final Activity libLiveActivity) {
        final ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        LogUtil.e(TAG, "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String mUrl) {
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, libLiveActivity, mImage, mTitle, mContent, mUrl, umShareListener);
                }
            }
        });
    }

    /**
     * Shows the progress dialog when sharing starts, closes it on every outcome, and adds a toast
     * for errors and cancellations.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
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
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    private final static int AUTO_SWITCH_INTERVAL = 5000;
    private Handler mHandler = new Handler();
    private boolean mIsAutoSwitch = true;
    private Runnable mAutoSwitchRunnable = new Runnable() {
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
     * Set to true in init and passed to every adapter built here.
     */
    private boolean isTv = false;
    private NewsAdapterHead newsAdapter;
    /**
     * Banner slides stored by initAdapter; the pager adapter above also uses its size to wrap
     * positions.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();
    private DisplayImageOptions mOptions;
    private ChildViewPager banner_newsGallery;
    private GalleryPagerAdapter mGalleryPagerAdapter;
    private CirclePageIndicator banner_indicator_news;
    private TextView banner_topTitle;
    /**
     * 0 until a response gives pagecount; onLoadMoreRequested stops requesting once page passes
     * it.
     */
    private int totalPage = 0;
    private RelativeLayout banner_framlayout;
    /**
     * True from onRefresh until getArticalInfos finishes or the refresh fails. While true, page 1
     * replaces the existing adapter's data instead of attaching a new adapter.
     */
    private boolean isRefresh;
    /**
     * Reloads the given page for pull-to-refresh, splices the already refreshed adverts into its
     * list in the same way as getRefreshData, and writes the merged list back so getArticalInfos
     * sends counters for adverts too. A response without a list empties the adapter. Both outcomes
     * stop the spinner.
     */
    private void onRefreshOriginal(int page, String url) {
        Utils.OkhttpGet().url(url).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                isRefresh = false;
                showToast("网络异常，刷新失败");
                if (swipeLayout != null)
                    swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    // The field is cleared first, so if parsing throws, the field stays null.
                    recyclerViewMoreBean = null;
                    recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getPagecount())) {
                        totalPage = Integer.parseInt(recyclerViewMoreBean.getPagecount());
                    }
                    if (recyclerViewMoreBean.getList() != null) {
                        topList = recyclerViewMoreBean.getList_slide();
                        ArrayList<NewsBean> mOriginalNewBeanList = new ArrayList<NewsBean>();
                        mOriginalNewBeanList.clear();
                        mOriginalNewBeanList = recyclerViewMoreBean.getList();

                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        String currentdata = sdf.format(date);
                        LogUtils.e(TAG, "currentdata==" + currentdata);
                        if (!ListUtil.isEmpty(advertBeanList)) {
                            for (int i = 0; i < advertBeanList.size(); i++) {
                                LogUtils.e(TAG, "advertBeanList" + advertBeanList.get(i).listposition);
                                AdvertBean currentAdvertBean = advertBeanList.get(i);
                                int currentaddposition = 0;
                                if (!ListUtil.isEmpty(mOriginalNewBeanList) || mOriginalNewBeanList.size() > 0) {
                                    currentaddposition = mOriginalNewBeanList.size();
                                }
                                //如果广告位置大于从后台获取到的列表的长度 就添加到列表末尾
                                if (advertBeanList.get(i).listposition > mOriginalNewBeanList.size()) {
                                    NewsBean advertNewBean = new NewsBean();
                                    advertNewBean.setTitle(currentAdvertBean.Title);
                                    advertNewBean.setItem_type(currentAdvertBean.item_type);
                                    advertNewBean.setPhoto(currentAdvertBean.Photo);
                                    advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                    advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                    advertNewBean.setContentUrl(currentAdvertBean.href);
                                    advertNewBean.setContentID(currentAdvertBean.id);
                                    advertNewBean.setParent("0");
                                    advertNewBean.setJuxian_liveid("0");
                                    advertNewBean.setJuxian_companyid("0");
                                    advertNewBean.setAdvert(true);
                                    advertNewBean.setExlink(true);
                                    mOriginalNewBeanList.add(currentaddposition, advertNewBean);
                                } else {
                                    NewsBean advertNewBean = new NewsBean();
                                    advertNewBean.setTitle(currentAdvertBean.Title);
                                    advertNewBean.setItem_type(currentAdvertBean.item_type);
                                    advertNewBean.setPhoto(currentAdvertBean.Photo);
                                    advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                    advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                    advertNewBean.setContentUrl(currentAdvertBean.href);
                                    advertNewBean.setContentID(currentAdvertBean.id);
                                    advertNewBean.setParent("0");
                                    advertNewBean.setJuxian_liveid("0");
                                    advertNewBean.setJuxian_companyid("0");
                                    advertNewBean.setAdvert(true);
                                    advertNewBean.setExlink(true);
                                    mOriginalNewBeanList.add(advertBeanList.get(i).listposition, advertNewBean);
                                }
                            }

                        } else {
                            LogUtils.e(TAG, "advertBeanList==为空了");
                        }
                        // The merged list is written back into the response before the counter
                        // request reads it.
                        recyclerViewMoreBean.setList(mOriginalNewBeanList);
                        getArticalInfos(recyclerViewMoreBean);

                        swipeLayout.setRefreshing(false);
                    } else {
                        // A response without a list ends the refresh and shows an empty list.
                        isRefresh = false;
                        mList.clear();
                        newsAdapter.setNewData(mList);
                        swipeLayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    LogUtil.e(TAG, "解析异常" + e.getMessage());
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        String url = categoryMore.getListUrl();
        if (!url.contains("http"))
            url = NetApi.getHomeURL() + categoryMore.getListUrl();
        final String finalUrl1 = url;

        Utils.OkhttpGet().url(NetApi.ADAVERT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onRefreshOriginal(page, finalUrl1);
            }

            @Override
            public void onResponse(Call call, String response) {
                if (!TextUtils.isEmpty(response)) {
                    // parseAdvertData filters by the list id of the response loaded before this
                    // refresh, because the new page has not arrived yet.
                    parseAdvertData(response);
                }
                onRefreshOriginal(page, finalUrl1);
            }
        });
    }

    /**
     * Adverts chosen for the current list, with the list positions already taken; parseAdvertData
     * rebuilds both on each call.
     */
    private ArrayList<AdvertBean> advertBeanList = new ArrayList<>();
    private ArrayList<Integer> advertbeanPosiList = new ArrayList<>();


    /**
     * Keeps the adverts whose drop channels contain the current list id, whose position field is
     * "0" and whose online and revoke times enclose the current time, as judged by
     * Utils.compare_date returning 1 and -1. Any missing required key throws JSONException, which
     * stops the loop and keeps only the adverts already accepted.
     */
    private void parseAdvertData(String advert) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentdata = sdf.format(date);
        //这里先给空处理
        advertBeanList.clear();
        advertbeanPosiList.clear();
        try {
            JSONArray arr = new JSONArray(advert);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject temp = (JSONObject) arr.get(i);

                AdvertBean advertBean = new AdvertBean();
                advertBean.Title = temp.getString("Title");
                advertBean.onlinetime = temp.getString("onlinetime");
                advertBean.Photo = temp.getString("Photo");
                advertBean.Photo1 = temp.getString("Photo1");
                advertBean.Photo2 = temp.getString("Photo2");
                advertBean.Revoketime = temp.getString("Revoketime");
                advertBean.dropchannel_id = temp.getString("dropchannel_id");
                advertBean.href = temp.getString("href");
                advertBean.item_type = temp.getString("item_type");
                advertBean.listposition = temp.getInt("listposition");
                advertBean.position = temp.getString("position");
                // optString tolerates a missing id, unlike the getString calls above, which throw.
                advertBean.id = temp.optString("id");
                //这里还要对唯一的刊例id做出对比
                if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getList_id())) {
                    // The list id is matched as a substring of the advert's drop channel text.
                    if (advertBean.dropchannel_id.contains(recyclerViewMoreBean.getList_id())) {
                        if (temp.getString("position").equals("0")) {
                            LogUtil.e(TAG, "recyclerViewMoreBean.getList_id--contains");
                            // 判断是否在投放时间内
                            if (Utils.compare_date(currentdata, advertBean.onlinetime) == 1 && Utils.compare_date(currentdata, advertBean.Revoketime) == -1) {
                                LogUtil.e(TAG, "compare_date");
                                // When two adverts want the same list position, nextInt(2) gives 0
                                // or 1, so each later one has a one-in-two chance of replacing the
                                // earlier one. The replacement is moved to the end of
                                // advertBeanList.
                                if (!ListUtil.isEmpty(advertbeanPosiList) && advertbeanPosiList.contains(temp.getInt("listposition"))) {
                                    int randint = new Random().nextInt(2);
                                    LogUtil.e(TAG, "randint==" + (randint == 1));
                                    if (randint == 1) {
                                        LogUtil.e(TAG, "listposition==进入了");
                                        for (int j = 0; j < advertBeanList.size(); j++) {
                                            LogUtil.e(TAG, "listposition==" + advertBeanList.size());
                                            if (advertBeanList.get(j).listposition == temp.getInt("listposition")) {
                                                LogUtil.e(TAG, "listposition==" + advertBeanList.get(j).listposition + "--temp.getInt==" + temp.getInt("listposition"));
                                                advertBeanList.remove(j);
                                                advertBeanList.add(advertBean);
                                            }
                                        }
                                    }
                                } else {
                                    advertbeanPosiList.add(temp.getInt("listposition"));
                                    advertBeanList.add(advertBean);
                                }

                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "advertBeanList解析错误==" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Returns the channel id, not any displayed text.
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
    public void onLoadMoreRequested() {
        page++;
        if (page > totalPage) {
            viewShowHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            Map param = new HashMap();
            param.put("page", page + "");
            Utils.OkhttpGet(param, mContext).url(getMoreUrl()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    newsAdapter.loadComplete();
                    // A network failure ends load-more and steps page back, so the next attempt
                    // requests the same page again.
                    page--;
                }

                @Override
                public void onResponse(Call call, String s) {
                    LogUtil.e(TAG, "加载更多的数据:" + s);
                    try {
                        RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                        // A non-empty page goes to getArticalInfos, which appends it because page
                        // is now above 1.
                        if (page <= totalPage && homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                            getArticalInfos(homeCommonBean);
                        } else {

                            // An empty page ends load-more without stepping the page back.
                            newsAdapter.loadComplete();
                        }
                    } catch (Exception e) {
                        // A parse failure steps the page back, shows a toast and adds the "no
                        // more" footer.
                        page--;
                        showToast("json格式错误");
                        newsAdapter.loadComplete();
                        showCompleteView();
                    }
                }
            });
        }
    }

    /**
     * Ends the load-more spinner when the delayed message arrives; onDestroy removes any pending
     * message.
     */
    private Handler viewShowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (newsAdapter != null) {
                newsAdapter.loadComplete();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Resets the static first-level flag, drops the pending load-more message and stops
        // EventBus delivery.
        super.onDestroy();
        isFirstFloorWeb = true;
        if (viewShowHandler != null)
            viewShowHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(WebviewGobackEvent newsBean) {
        if (newsBean != null) {
            onKeyDown(newsBean.getKeyCode(), newsBean.getKeyEvent());
        }
    }

    /**
     * Decides what a relayed key does to the page. Back with history first leaves fullscreen video
     * if it is showing, otherwise goes back a page. Back without history and without repeats, and
     * any key not listed, reloads the page and marks it first-level. Volume and delete keys are
     * ignored. The method returns true in every case.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if (customView != null) {
                hideCustomView();
            }
            else if (mWebView.canGoBack())
                mWebView.goBack();
            else {
                isFirstFloorWeb = true;
                mWebView.reload();
            }
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            if (mWebView.canGoBack())
                mWebView.goBack();
            else {
                isFirstFloorWeb = true;
                mWebView.reload();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_DEL) { // 音量
        } else {
            isFirstFloorWeb = true;
            mWebView.reload();
        }
        return true;
    }

    /**
     * Static, so shared by every instance and readable from outside. It becomes false after any
     * in-page navigation and true after a reload or onDestroy.
     */
    public static boolean isFirstFloorWeb = true;

    /**
     * Shows the "no more data" footer once. The view is inflated on first use and detached from
     * any old parent before being added, so it never appears twice.
     */
    private void showCompleteView() {
        if (getActivity() != null) {
            if (notLoadingView == null & getActivity() != null)
                notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
            newsAdapter.removeFooterView(notLoadingView);
            ViewParent parent = notLoadingView.getParent();
            if (parent != null) {
                ViewGroup parent1 = (ViewGroup) parent;
                parent1.removeView(notLoadingView);
            }
            newsAdapter.addFooterView(notLoadingView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            if (!finalUrl.contains("userid=")) {

                if (isSiteHost(finalUrl)) {
                    if (finalUrl.contains("?")) {
                        finalUrl += ("&userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", ""));
                    } else {
                        finalUrl += ("?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", ""));
                    }
                }
                mWebView.loadUrl(finalUrl);
            } else {
                // An existing userid or session value is replaced in place. For example,
                // "?a=1&userid=5&session=x" becomes "?a=1&userid=9&session=y" for user 9 with
                // session y. quoteReplacement escapes any "$" or "\" in the stored values, and a
                // URL on another host is reloaded unchanged.
                String tempUrl = finalUrl;
                if (isSiteHost(tempUrl)) {
                    tempUrl = tempUrl.replaceAll("([?&])userid=[^&#]*", "$1userid=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "userid", "")))
                            .replaceAll("([?&])session=[^&#]*", "$1session=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "session_id", "")));
                }
                mWebView.loadUrl(tempUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentSucEvent loginEventBean) {
        // A comment success with status 1 reloads the list from page 1.
        if (loginEventBean.getStatus() == 1) {
            onRefresh();
        }
    }

    /**
     * The page view used in web mode. onKeyDown and the login handler also use it, and list mode
     * only hides it.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Bottom bar, hidden in initView; in web mode, the progress callback shows it for one named
     * channel.
     */
    @BindView(R.id.bottom_bar)
    RelativeLayout mBottomBar;
}
