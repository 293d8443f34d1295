/*
 * Shows one news channel in one of two modes: as a pull-to-refresh, paged RecyclerView list with a
 * slide banner header and inserted advert rows, or, when the channel is an external link or its
 * linkType is "1", as an in-app WebView with JavaScript bridges. In list mode, init derives the
 * paging prefix from the list URL and initView chooses the mode. getFirstData or onRefresh then
 * fetches a page, splices in the adverts chosen by parseAdvertData, and passes the rows to
 * getArticalInfos, which fetches per-article info before filling the adapter through initAdapter
 * or setNewData. Taps on rows, banner slides and the report button all go to
 * jumpByNewsBeanDoctype. EventBus events, registered in init and dropped in onDestroy, drive
 * back-key handling, reloads after login and refreshes after a comment.
 */
package tide.juyun.com.ui.fragment;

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
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.live.calberia.juxian.JxLiveManager;
import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.makeramen.roundedimageview.RoundedImageView;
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
import java.util.Collections;
import java.util.Comparator;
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
import tide.juyun.com.bean.event.ZbShowEvent;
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
import tide.juyun.com.ui.activitys.SimpleNewsDetailActivity;
import listen.juyun.com.ui.activitys.UPPayActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.JsonUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.SortComparator;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.TextUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Acts as both the SwipeRefreshLayout refresh listener (onRefresh, attached in initListener) and
 * the adapter's load-more listener (onLoadMoreRequested, attached wherever an adapter is built).
 * Both callbacks therefore work on the shared page, totalPage, isRefresh and advert-list fields
 * below.
 */
public class RecyclerViewMoreHeadFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so every instance of this fragment shares one value. shouldOverrideUrlLoading sets
     * it to false once the web page navigates. onDestroy and the reload branches of onKeyDown set
     * it back to true.
     */
    public static boolean isFirstFloorWeb = true;
    private TextView banner_topTitle;
    private CirclePageIndicator banner_indicator_news;
    private RelativeLayout banner_framlayout;
    private int currentAdvertPosition;
    /**
     * Read only by getMoreUrl, for the list_new_3, list_news_4_3 and list_1_0 suffixes. While the
     * flag is true, page URLs are built from clickPrefix, and the file pattern is chosen from
     * secondClumnClickUrl instead of prefix.
     */
    private boolean isSecondClumnClick = false;
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";
    @BindView(R.id.report_img)
    ImageView mReportImg;
    @BindView(R.id.bottom_bar)
    RelativeLayout mBottomBar;
    @BindView(R.id.btn_share)
    ImageView btn_share;
    @BindView(R.id.btn_comment)
    ImageView btn_comment;
    @BindView(R.id.btn_favor)
    ImageView btn_favor;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.webview)
    WebView mWebView;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    private DisplayImageOptions mOptions;
    private ShareItem mShareItem;
    /**
     * Id of the item the web page last reported through shareData (gid, else globalid). The
     * comment box sends it as itemid, so it stays empty until a page calls shareData.
     */
    private String mItemId = "";
    private String channelId = "";
    /**
     * externalLink, and a linkType of "1", each switch initView into web mode. The defaults false
     * and "-1" keep list mode until init copies the channel's own values.
     */
    private boolean externalLink = false;
    private String linkType = "-1";
    /**
     * Channel type string: "4" shows the report button with an icon fetched from the server, and
     * "5" makes in-page links open in CommonWebActivity.
     */
    private String mType = "0";
    private String mTitle = "";
    CategoryMore categoryMore;
    private NewsAdapterHead newsAdapter;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private AlertDialog finishAlert;

    private View customView;
    private FrameLayout fullscreenContainer;
    private boolean isBaoLiao;
    private boolean isTv;

    /**
     * -1 is MATCH_PARENT for both width and height, so the full-screen video holder and the view
     * inside it fill the whole decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    private Handler handler;
    private GalleryPagerAdapter mGalleryPagerAdapter;
    private View headView;
    private ChildViewPager banner_newsGallery;
    private CircleIndicator indicator;
    private LoopViewPager viewpager;
    private TextView textview;
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastTimeMillis;
    /**
     * Share fields for the live screen. jumpByNewsBeanDoctype fills them before starting a live
     * room (the live.php branch refreshes only the URL), and doShare reads them when the live
     * screen asks to share. They are static, so the values written last by any instance are the
     * ones shared.
     */
    private static String juxianShareTitle = "";

    private static String juxianShareUrl = "";
    private static String juxianShareSummary = "";
    private static String juxianSharePhoto = "";
    private int currentPosition;
    private ProgressDialog dialog;
    /**
     * Index of the banner slide currently shown, kept between 0 and the slide count minus one by
     * onPageSelected. Both banner click handlers use it to pick the NewsBean to open.
     */
    private int top_position = 0;
    private String from = "";
    /**
     * When set in initView, this is the page URL without the appended credentials; after that it
     * is the last URL passed to shouldOverrideUrlLoading. The login/logout handler reloads it with
     * fresh userid and session values.
     */
    private String finalUrl = "";
    /**
     * Set only for the channel whose name matches the literal checked in initView. showClick and
     * onResume reload it with the current session appended.
     */
    private String zbShowUrl = "";

    /**
     * Gate and handler for mAutoSwitchRunnable. The runnable reposts itself on mHandler every
     * AUTO_SWITCH_INTERVAL ms whatever the flag's value, and advances the gallery only while the
     * flag is true.
     */
    private boolean mIsAutoSwitch = true;
    private Handler mHandler = new Handler();
    /**
     * Slides last passed to initAdapter. pageAdapter.instantiateItem reduces its position modulo
     * this list's size.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();
    /**
     * True from onRefresh until the article-info callback consumes it. While true, getArticalInfos
     * replaces the existing adapter's rows with setNewData instead of attaching the adapter
     * through initAdapter.
     */
    private boolean isRefresh;
    /**
     * Page count parsed from the list response's pagecount; onLoadMoreRequested stops requesting
     * once page exceeds it. It stays 0 until a response arrives, so a load-more request before
     * that just completes after the delay.
     */
    private int totalPage = 0;
    /**
     * Adverts chosen by parseAdvertData. advertBeanList holds at most one advert per list
     * position, and advertBeanListSecound holds the extras that lost a same-position contest,
     * sorted by position. Both are rebuilt on every parse and spliced into the first page.
     */
    private ArrayList<AdvertBean> advertBeanList = new ArrayList<>();
    private ArrayList<AdvertBean> advertBeanListSecound = new ArrayList<>();
    /**
     * Last parsed first-page response. parseAdvertData filters adverts by its list_id, and the
     * report button reads its doc_type, contentUrl, serial and showcategory.
     */
    RecyclerViewMoreBean recyclerViewMoreBean;

    /**
     * When true, any web navigation to a URL other than the initially loaded webUrl opens in
     * SimpleNewsDetailActivity instead of inside this fragment.
     */
    private boolean isIntercept = false;

    /**
     * Only the category goes into the arguments; with no isIntercept entry, init reads false.
     */
    public static RecyclerViewMoreHeadFrag getInstance(CategoryMore categoryMore) {
        RecyclerViewMoreHeadFrag recyclerViewMoreFragment = new RecyclerViewMoreHeadFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }

    /**
     * Same as the one-argument factory, plus the isIntercept flag that init reads back.
     */
    public static RecyclerViewMoreHeadFrag getInstance(CategoryMore categoryMore, boolean isIntercept) {
        RecyclerViewMoreHeadFrag recyclerViewMoreFragment = new RecyclerViewMoreHeadFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putBoolean("isIntercept", isIntercept);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_recyclerviewmore;
    }

    @Override
    public void init() {
        handler = new Handler(Looper.getMainLooper());
        // getArguments() has to be non-null, so the fragment must be created through one of the
        // getInstance factories; a missing isIntercept key defaults to false.
        isIntercept = getArguments().getBoolean("isIntercept", false);
        // Universal Image Loader options for the report icon. The logo is shown while loading, for
        // an empty URI and on failure. RGB_565 uses two bytes per pixel instead of ARGB_8888's
        // four, at the cost of alpha.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo_jushi)                //设置加载时的默认图片
                .showImageForEmptyUri(R.mipmap.logo_jushi)              //设置默认URI为空时的默认图片
                .showImageOnFail(R.mipmap.logo_jushi)                   //设置默认加载失败时的默认图片
                .cacheInMemory(true)                                     //是否打开内存缓存
                .cacheOnDisk(true)                                       //是否打开磁盘缓存
                .considerExifParams(true)                                //是否可以旋转图片
                .bitmapConfig(Bitmap.Config.RGB_565)                    //设置图片颜色格式
                .build();
        // Pairs with the unregister call in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so init must run only once per instance.
        EventBus.getDefault().register(this);
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();

        // Derives prefix, the directory part of the list URL, which getMoreUrl extends with
        // page-numbered file names. String.split takes a regex and only the piece before the first
        // match is kept, so ".../a/list.shtml" gives ".../a/". The tests run in order, and
        // list_news.shtml is checked before news.shtml because it also ends in news.shtml. Watch
        // channels skip this step, since getMoreUrl then reuses the list URL unchanged.
        if (categoryMore != null && categoryMore.getListUrl() != null) {
            String listUrl = categoryMore.getListUrl();
            watch = categoryMore.isWatch();
            if (!watch) {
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
            }
            // These fields decide behaviour later on: externalLink and linkType choose web or list
            // mode in initView, mType drives the report button and link handling, and isTv is
            // passed to every NewsAdapterHead.
            mTitle = categoryMore.getTitle();
            externalLink = categoryMore.isExlink();
            linkType = categoryMore.getLinkType();
            mType = categoryMore.getType();
            isBaoLiao = categoryMore.isBaoliao();
            watch = categoryMore.isWatch();
            isTv = categoryMore.isTv();
            System.out.println("channel--mType=" + mType + "---linkType" + linkType + "---prefix" + prefix + "---isBaoLiao=" + isBaoLiao + "isTv==" + isTv);
        }
    }


    /**
     * Rebuilds advertBeanList, advertBeanListSecound and advertbeanPosiList from an advert JSON
     * array. An advert is kept only when its position is "0", its dropchannel_id contains the
     * current list_id, and its online window covers the current time. When two kept adverts share
     * a listposition, a coin flip decides whether the newcomer competes at all; if it does,
     * compare_date on the two onlinetimes decides which one stays in the main list. Called by
     * getRefreshData with the cached advert string and by onRefresh with the fresh response.
     */
    private void parseAdvertData(String advert) {
        Log.d("parseAdvertData", "----:" + advert);
        //获取当前时间
        Date date = new Date();
        // Current time as a formatted string; compare_date below compares it with each advert's
        // onlinetime and Revoketime.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentdata = dateFormat.format(date);
        // All three lists are cleared first, so each call replaces earlier results. Adverts
        // accepted before a JSON error further on stay in the lists.
        advertBeanListSecound.clear();
        advertBeanList.clear();
        advertbeanPosiList.clear();
        AdvertBean advertBean;
        try {
            final JSONArray arr = new JSONArray(advert);
            for (int i = 0; i < arr.length(); i++) {
                final JSONObject temp = (JSONObject) arr.get(i);
                advertBean = new AdvertBean();
                // getString and getInt throw JSONException for a missing key, and the outer catch
                // then ends the whole loop. One incomplete advert therefore drops itself and every
                // advert after it. The optString/optBoolean fields default to "" and false
                // instead.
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
                advertBean.id = temp.optString("id");
                advertBean.advert = temp.optBoolean("advert");
                advertBean.recommen = temp.optBoolean("recommen");
                try {
                    advertBean.notice = temp.optBoolean("notice");
                } catch (Exception e1) {
                    advertBean.notice = false;
                }
                //添加广告的列表
                try {
                    // The nested list is optional. When it is absent, optString gives "", new
                    // JSONArray("") throws, and the empty catch leaves advertBean.list unassigned.
                    // A bad element stops filling the list without failing the advert.
                    JSONArray list = new JSONArray(temp.optString("list"));
                    advertBean.list = new ArrayList<>();
                    for (int x = 0; x < list.length(); x++) {
                        JSONObject temp2 = (JSONObject) temp.optJSONArray("list").get(x);
                        NewsBean advertNewBean = new NewsBean();
                        advertNewBean.setContentID(temp2.getString("contentID"));
                        advertNewBean.setTitle(temp2.getString("title"));
                        advertNewBean.setItem_type(temp2.getString("item_type"));
                        advertNewBean.setPhoto(temp2.getString("photo"));
                        advertNewBean.setPhoto2(temp2.getString("photo2"));
                        advertNewBean.setPhoto3(temp2.getString("photo3"));
                        advertNewBean.setContentUrl(temp2.getString("contentUrl"));
                        advertNewBean.setDoc_type(temp2.getString("doc_type"));
                        advertNewBean.setParent(temp2.getString("parent"));
                        advertNewBean.setJuxian_liveid(temp2.getString("juxian_liveid"));
                        advertNewBean.setJuxian_companyid(temp2.getString("juxian_companyid"));
                        advertNewBean.setWapUrl(temp2.getString("sharewapurl"));
                        advertBean.list.add(advertNewBean);
                    }
                } catch (Exception e1) {
                }
                // noticelist is read only when notice is true, with the same tolerant parsing as
                // list.
                if (advertBean.notice) {
                    try {
                        JSONArray list = new JSONArray(temp.optString("noticelist"));
                        advertBean.noticelist = new ArrayList<>();
                        for (int x = 0; x < list.length(); x++) {
                            JSONObject temp2 = (JSONObject) temp.optJSONArray("noticelist").get(x);
                            NewsBean advertNewBean = new NewsBean();
                            advertNewBean.setTitle(temp2.getString("title"));
                            advertNewBean.setPhoto(temp2.getString("photo"));
                            advertNewBean.setContentUrl(temp2.getString("contentUrl"));
                            advertNewBean.setGlobalID(temp2.getString("globalid"));
                            advertBean.noticelist.add(advertNewBean);
                        }
                    } catch (Exception e1) {
                    }
                }
                //根据栏目id做广告的筛选
                if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getList_id()) && advertBean.dropchannel_id.contains(recyclerViewMoreBean.getList_id()) && temp.getString("position").equals("0")) {
                    // Reached only when a list response with a non-empty list_id is loaded,
                    // dropchannel_id contains that id as a substring, and position is "0". The
                    // advert is then kept only if compare_date reports the current time after
                    // onlinetime (result 1) and before Revoketime (result -1).
                    LogUtil.e(TAG, "recyclerViewMoreBean.getList_id--contains");
                    //大于上线时间小于结束时间
                    if (Utils.compare_date(currentdata, advertBean.onlinetime) == 1 && Utils.compare_date(currentdata, advertBean.Revoketime) == -1) {
                        // advertbeanPosiList records the positions already taken in
                        // advertBeanList, so a repeated position enters the contest below instead
                        // of being appended.
                        if (!ListUtil.isEmpty(advertbeanPosiList) && advertbeanPosiList.contains(temp.getInt("listposition"))) {
                            Random random = new Random();
                            // nextInt(2) yields 0 or 1. On 0 the newcomer is dropped from both
                            // lists, so a same-position advert is considered only about half the
                            // time.
                            int randint = random.nextInt(2);
                            if (randint == 1) {
                                // Searches for the advert that holds this position. Only one can
                                // exist, because a position is registered once and a swap replaces
                                // one advert with another.
                                for (int j = 0; j < advertBeanList.size(); j++) {
                                    if (advertBeanList.get(j).listposition == temp.getInt("listposition")) {
                                        if (Utils.compare_date(advertBeanList.get(j).onlinetime, advertBean.onlinetime) == 1) {
                                            //位置相同 时间靠前在后面
                                            advertBeanListSecound.add(advertBean);
                                        } else {
                                            //位置相同 时间靠后在前面
                                            advertBeanListSecound.add(advertBeanList.remove(j));
                                            // Swap: the holder moves to the second list and the
                                            // newcomer takes its place at the end of the main
                                            // list. break ends the scan because the list has just
                                            // changed under index j.
                                            advertBeanList.add(advertBean);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // First advert at this position: the position is registered and the
                            // advert is appended to the main list.
                            advertbeanPosiList.add(temp.getInt("listposition"));
                            advertBeanList.add(advertBean);
                        }
                    }
                }
            }

        } catch (JSONException e1) {
            LogUtil.e(TAG, "advertBeanList解析错误==" + e1.getMessage());
            e1.printStackTrace();
        }
        // Sorts the runners-up by listposition in ascending order, so the splice loops insert them
        // front to back.
        if (!advertBeanListSecound.isEmpty()) {
            Collections.sort(advertBeanListSecound, new Comparator<AdvertBean>() {
                @Override
                public int compare(AdvertBean dataBean, AdvertBean t1) {
                    return dataBean.listposition - t1.listposition;
                }
            });
        }
        LogUtil.e("Collections_advert", "advertBeanListSecound==" + advertBeanListSecound);
    }

    /**
     * Directory part of the list URL. init sets it for non-watch channels, and getMoreUrl extends
     * it into page URLs.
     */
    String prefix;
    /**
     * Watch channels page through the unchanged list URL and send the page number only as a
     * request parameter.
     */
    private boolean watch;

    /**
     * Returns the channel id that init took from the category.
     */
    public String getText() {
        return channelId;
    }

    /**
     * Maps positions 0 to 3 onto fixed table names; any other position yields null.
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
        // The banner header is inflated once per view creation and then reused. initBanner and
        // parseData detach it from any earlier parent before adding it as the adapter header.
        headView = View.inflate(mContext, R.layout.banner_layout_superindicator, null);
        banner_framlayout = (RelativeLayout) headView.findViewById(R.id.banner_framlayout);
        viewpager = (LoopViewPager) headView.findViewById(R.id.viewpager);
        // Banner height follows the screen width minus 20dp, at a ratio of either 29:69 or 16:9
        // chosen by the literal check below. With a 1080px screen and 20dp = 60px, 1020*9/16 gives
        // 573 and 1020*29/69 gives 428, both after integer division.
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        if ("http://portal.example/".contains("zsbtv") || "http://portal.example/".contains("203.0.113.10")) {
            layoutParams.height = (Utils.getScreenWidth(getContext()) - Utils.dip2px(20)) * 29 / 69;  //设置当前控件布局的高度
        } else {
            layoutParams.height = (Utils.getScreenWidth(getContext()) - Utils.dip2px(20)) * 9 / 16;  //设置当前控件布局的高度
        }
        viewpager.setLayoutParams(layoutParams);
        textview = (TextView) headView.findViewById(R.id.textview);
        TextUtil.setTextSize(textview, 17);
        indicator = (CircleIndicator) headView.findViewById(R.id.indicator);
        // The refresh spinner cycles through these two colours.
        swipeLayout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
        // Channel type "4" always shows the report button and loads its icon from the server;
        // getRefreshData may also show it for a baoliao list.
        if ("4".equals(mType)) {
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }
        mBottomBar.setVisibility("5".equals(mType) ? View.GONE : View.GONE);
        // Web mode hides the list and loads the channel URL in the WebView with JavaScript, DOM
        // storage and zoom enabled. Otherwise the WebView is hidden and the RecyclerView path
        // runs.
        if (externalLink || "1".equals(linkType)) {
            mWebView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            WebSettings ws = mWebView.getSettings();
            // Playing media without a user tap needs API 17, and mixed-content compatibility mode
            // (https pages loading some http resources) needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                ws.setMediaPlaybackRequiresUserGesture(false);
            if (Build.VERSION.SDK_INT >= 21) {
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            ws.setJavaScriptEnabled(true);
            ws.setAllowFileAccess(true);
            ws.setAppCacheEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);
            ws.setBuiltInZoomControls(true);//支持缩放
            // A fixed 100% text zoom keeps page text from scaling with the system font-size
            // setting.
            ws.setTextZoom(100);
            ws.setUseWideViewPort(true);//将图片调整到适合webview的大小
            ws.setSupportZoom(true);//支持缩放
            ws.setLoadWithOverviewMode(true);//缩放至屏幕的大小
            // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every navigation passes through here and true is always returned, so the WebView
            // never loads a URL on its own. Each branch either opens another screen or calls
            // loadUrl itself, which is where credentials and headers get added.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Intercept mode: any URL other than the first one loaded opens in a separate
                    // detail activity, so this fragment stays on its starting page.
                    if (isIntercept && url != null && !url.equals(webUrl)) {
                        Log.d("RecyclerViewHead", "--:" + webUrl + "---url:" + url + "--:" + url.equals(webUrl));
                        Intent intent = new Intent(mContext, SimpleNewsDetailActivity.class);
                        NewsBean newsBean = new NewsBean();
                        newsBean.setContentUrl(url);
                        newsBean.setExlink(categoryMore.isExlink());
                        intent.putExtra("newsBean", newsBean);
                        startActivity(intent);
                    } else {
                        isFirstFloorWeb = false;//判断是否是首个界面--该界面不允许被监听返回键
                        // Stored so the login/logout handler can reload the current page with
                        // updated credentials.
                        finalUrl = url;
                        // Objects added with addJavascriptInterface only become visible to the
                        // next page loaded, so they are added again on each navigation.
                        mWebView.addJavascriptInterface(new JS(), "android");
                        view.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
                        categoryMore.getShare();
                        if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                            //调用拨号方法
                            String[] tel = url.split(":");
                            // "tel:123" splits into ["tel", "123"] and the number is dialled; a
                            // URL with any other number of colon-separated parts is ignored.
                            if (tel != null && tel.length == 2) {
                                CommonUtils.dail(getActivity(), tel[1]);
                            }
                        } else if ("5".equals(mType) && !(url.equals(categoryMore.getListUrl()))) {
                            // In channel type "5", any link other than the channel's own list URL
                            // opens in CommonWebActivity as a shareable page of the same channel.
                            LogUtil.i(TAG, "房产详情页面");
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
                            // A logged-out user is sent as userid "0".
                            if (CommonUtils.isNull(userid)) {
                                userid = "0";
                            }
                            if (!url.contains("userid=") && isSameHost(url)) {
                                if (url.contains("?")) {
                                    url = url + "&userid=" + userid + "&session=" + sessionid + "&site=112";
                                } else {
                                    url = url + "?userid=" + userid + "&session=" + sessionid + "&site=112";
                                }
                            }
                            // Pages flagged isuppay=1 need a logged-in user. Without one, a toast
                            // is posted through mLoginHandler; with one, the URL opens in
                            // UPPayActivity.
                            if (url.contains("isuppay=1")) {
                                if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                                    mLoginHandler.sendEmptyMessage(0);
                                } else {
                                    //跳转UPPayActivity
                                    Intent intent = new Intent(mContext, UPPayActivity.class);
                                    intent.putExtra("url", url);
                                    mContext.startActivity(intent);
                                }
                            } else if (url.startsWith("weixin://wap/pay?")) {
                                // This pay scheme is not loaded in the WebView; it is handed to
                                // whichever app handles it. If no app handles it, the
                                // ActivityNotFoundException is only logged.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    LogUtil.e(TAG, "no activity for->" + url);
                                }
                            } else if (url.startsWith("https://wx")) {
                                // URLs with this prefix are loaded with a fixed Referer header
                                // added.
                                Map<String, String> extraHeaders = new HashMap<String, String>();
                                extraHeaders.put("Referer", "http://live-test.example/");
                                view.loadUrl(url, extraHeaders);
                            } else {
                                view.loadUrl(url);
                            }
                        }
                    }
                    return true;
                }
            });
            // Chrome client: full-screen video goes through showCustomView and hideCustomView,
            // progress of 90 or more hides the loading overlay, and JavaScript alerts become
            // native dialogs.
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
                    //结束加载进度条
                    if (newProgress >= 90) {
                        if (null != loadingView) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // Only the channel whose name equals this literal shows the bottom bar
                        // once the page has mostly loaded.
                        if (null != categoryMore.getChannelName() && categoryMore.getChannelName().equals("E购商城")) {
                            mBottomBar.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    LogUtil.i("resu.......", "js result->" + message);
                    dialog(message).show();
                    // Confirming at once lets the page's alert() call return right away. Returning
                    // true tells the WebView the alert is handled, so it shows no dialog of its
                    // own.
                    result.confirm();
                    return true;
                }
            });
            LogUtil.i("categoryMore.getListUrl()", "categoryMore.getListUrl()->" + categoryMore.getListUrl());
            String listUrl = categoryMore.getListUrl();
            LogUtil.i("qqqqq", listUrl);
            // A relative channel URL is resolved against the home URL.
            if (!listUrl.startsWith("http")) {
                listUrl = NetApi.getHomeURL() + listUrl;
            }
            String sessionid = SharePreUtil.getString(mContext, "session_id", "");
            String userid = SharePreUtil.getString(mContext, "userid", "");
            if (CommonUtils.isNull(userid)) {
                userid = "0";
            }
            // This channel ignores its list URL and loads a share page keyed by company id, with
            // the session appended. finalUrl is not set in this branch.
            if (categoryMore.getChannelName().equals("主播秀")) {
                zbShowUrl = NetApi.getHomeURL() + "share/anchor-show.html?site=112&id=" + categoryMore.getCompanyid();
                listUrl = zbShowUrl + "&session=" + sessionid;
            } else {
                // finalUrl keeps the URL before credentials are added, because the login handler
                // adds them itself.
                finalUrl = listUrl;
                if (!listUrl.contains("userid=") && isSameHost(listUrl)) {
                    if (listUrl.contains("?")) {
                        listUrl = listUrl + "&userid=" + userid + "&session=" + sessionid + "&site=112";
                    } else {
                        listUrl = listUrl + "?userid=" + userid + "&session=" + sessionid + "&site=112";
                    }
                }
            }
            JavaScriptInterface jsInterface = new JavaScriptInterface();
            JS xinhuaJS = new JS();
            LogUtil.i("ddd", "load url->" + listUrl);
            // The fragment itself is exposed twice, under "pay" and "share", so pages can call
            // shareData, getImageUrl and payment through either name. TideApp, JSInterface and
            // android expose the helper classes.
            mWebView.addJavascriptInterface(this, "pay");//pay变量为H5支付之后回调函数所需
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(xinhuaJS, "android");
            mWebView.addJavascriptInterface(this, "share");
            // webUrl is the URL actually loaded, credentials included; intercept mode compares
            // later navigations against it.
            webUrl = listUrl;
            mWebView.loadUrl(listUrl);
            LogUtil.i("ssssssssssss", listUrl);
        } else {
            System.out.println("--------给隐藏了");
            LogUtil.i("ssssssssssss", "--------给隐藏了");
            mWebView.setVisibility(View.GONE);
        }
        // The layout manager is set in both modes; in web mode getFirstData returns without making
        // a request.
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        getFirstData();
    }

    /**
     * 获取首次数据
     */
    private void getFirstData() {
        // List mode only. json starts out empty, so the request branch runs: a URL without "http"
        // is resolved against the home URL and then fetched by getRefreshData. A non-empty json
        // would instead be parsed by Jackson into a map and rendered by parseData, falling back to
        // the network when parsing yields nothing.
        if (!externalLink && !"1".equals(linkType)) {
            String json = "";
            System.out.println("-===" + json);
            String url = "";
            if (null != categoryMore) {
                url = categoryMore.getListUrl();
            }
            if (TextUtils.isEmpty(json)) {
                System.out.println("-===走" + "json为空了");
                if (TextUtils.isEmpty(url) || !(url.contains("http"))) {
                    if (null != categoryMore) {
                        url = NetApi.getHomeURL() + categoryMore.getListUrl();
                    }
                }
                getRefreshData(url);
            } else {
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
     * 获取列表数据
     *
     * @param url
     */
    private void getRefreshData(String url) {
        // Fetches the first page, sending page as a parameter (it is still 1 when getFirstData
        // calls this). In onResponse it parses the page, splices in adverts from the cached advert
        // string, builds a new NewsAdapterHead over the combined rows, and hands off to
        // getArticalInfos, which attaches the adapter. Any exception inside onResponse is logged,
        // and no adapter is attached.
        Log.d("RVMH_FAG", "--:" + url);
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // On failure the loading overlay is removed and both backgrounds turn
                        // white, the same look initAdapter sets when there is no banner.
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
                            // pagecount arrives as a string. A non-numeric value throws
                            // NumberFormatException, and the catch below then only logs it.
                            if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getPagecount())) {
                                totalPage = Integer.parseInt(recyclerViewMoreBean.getPagecount());
                            }
                            // A baoliao list with location 0 shows the report button using the
                            // list's photo, which gets the home URL prefix when it does not start
                            // with http.
                            if (recyclerViewMoreBean != null && recyclerViewMoreBean.isBaoliao() && recyclerViewMoreBean.getLocation() == 0) {
                                mReportImg.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(recyclerViewMoreBean.getPhoto().startsWith("http") ? recyclerViewMoreBean.getPhoto() : NetApi.getHomeURL() + recyclerViewMoreBean.getPhoto(), mReportImg, mOptions);
                            }

                            // topList keeps this page's slides; the row-click handler in
                            // initListener reads it to decide the header offset.
                            topList = recyclerViewMoreBean.getList_slide();
                            ArrayList<NewsBean> mOriginalNewBeanList = new ArrayList<>();
                            mOriginalNewBeanList.clear();
                            mOriginalNewBeanList = recyclerViewMoreBean.getList();
                            // Adverts come from the string saved under "advert" in preferences.
                            // When nothing is saved, the advert lists keep whatever the last parse
                            // left in them.
                            String advert = SharePreUtil.getString(mContext, "advert", "");
                            if (!TextUtils.isEmpty(advert)) {
                                parseAdvertData(advert);
                                LogUtils.e(TAG, "advert-----:" + advert);
                            }
                            //获取当前时间
                            Date date = new Date();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String currentdata = dateFormat.format(date);
                            LogUtils.e(TAG, "currentdata==" + currentdata);
                            //双图排序后添加
                            if (!ListUtil.isEmpty(advertBeanList)) {
                                // Main adverts are spliced in ascending position order, so each
                                // listposition counts rows of the final list.
                                Collections.sort(advertBeanList, new SortComparator(SortComparator.SortEnum.ASC, "POSTION"));
                                for (int i = 0; i < advertBeanList.size(); i++) {
                                    // listposition counts rows from 1, and 0 also means the first
                                    // row; top turns it into an index. With 10 news rows, an
                                    // advert at position 3 goes in at index 2, the third row. An
                                    // advert at position 15, beyond the row count, goes in at
                                    // index 10 - 1 = 9, just above the last row. Adverts at 3 and
                                    // 5 end up as rows 3 and 5, because the first insert has
                                    // already shifted the list.
                                    int top = advertBeanList.get(i).listposition == 0 ? 0 : 1;
                                    LogUtils.e(TAG, "advertBeanList" + advertBeanList.get(i).listposition);
                                    AdvertBean currentAdvertBean = advertBeanList.get(i);
                                    int currentaddposition;//当前添加到那个地方
                                    if (ListUtil.isEmpty(mOriginalNewBeanList) && mOriginalNewBeanList.size() <= 0) {
                                        currentaddposition = 0;
                                    } else {
                                        currentaddposition = mOriginalNewBeanList.size();
                                    }
                                    NewsBean advertNewBean;
                                    if (advertBeanList.get(i).listposition > mOriginalNewBeanList.size()) {
                                        //上限
                                        advertNewBean = new NewsBean();
                                        advertNewBean.setTitle(currentAdvertBean.Title);
                                        advertNewBean.setItem_type(currentAdvertBean.item_type);
                                        advertNewBean.setPhoto(currentAdvertBean.Photo);
                                        advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                        advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                        advertNewBean.setContentUrl(currentAdvertBean.href);
                                        advertNewBean.setContentID(currentAdvertBean.id);
                                        advertNewBean.setRecommen(currentAdvertBean.recommen);
                                        advertNewBean.setListAdvert(currentAdvertBean.advert);
                                        // itemList true, combined with the advert flag, decides
                                        // routing in jumpByNewsBeanDoctype: with advert false the
                                        // row opens as a sub-list, and with advert true it opens
                                        // the web detail page.
                                        advertNewBean.setItemList(true);
                                        advertNewBean.setList(currentAdvertBean.list);
                                        // Parent, live id and company id of "0" give these rows
                                        // the same placeholders that getArticalInfos uses for
                                        // empty values.
                                        advertNewBean.setParent("0");
                                        advertNewBean.setJuxian_liveid("0");
                                        advertNewBean.setJuxian_companyid("0");
                                        advertNewBean.setAdvert(currentAdvertBean.advert);
                                        advertNewBean.setNotice(currentAdvertBean.notice);
                                        if (currentAdvertBean.noticelist != null) {
                                            advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                        }
                                        mOriginalNewBeanList.add(currentaddposition - top, advertNewBean);
                                        LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                    } else {
                                        //在指定的位置之间添加
                                        advertNewBean = new NewsBean();
                                        advertNewBean.setTitle(currentAdvertBean.Title);
                                        advertNewBean.setItem_type(currentAdvertBean.item_type);
                                        advertNewBean.setPhoto(currentAdvertBean.Photo);
                                        advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                        advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                        advertNewBean.setContentUrl(currentAdvertBean.href);
                                        advertNewBean.setContentID(currentAdvertBean.id);
                                        advertNewBean.setRecommen(currentAdvertBean.recommen);
                                        advertNewBean.setListAdvert(currentAdvertBean.advert);
                                        advertNewBean.setItemList(true);
                                        advertNewBean.setList(currentAdvertBean.list);
                                        advertNewBean.setParent("0");
                                        advertNewBean.setJuxian_liveid("0");
                                        advertNewBean.setJuxian_companyid("0");
                                        advertNewBean.setNotice(currentAdvertBean.notice);
                                        if (currentAdvertBean.noticelist != null) {
                                            advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                        }
                                        advertNewBean.setAdvert(currentAdvertBean.advert);
                                        mOriginalNewBeanList.add(advertBeanList.get(i).listposition - top, advertNewBean);
                                        LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                    }
                                }
                            }
                            //添加没有占据的位置
                            if (!ListUtil.isEmpty(advertBeanListSecound)) {
                                // Runners-up are inserted after all the main adverts, each at its
                                // own position. One that shares a slot with a main advert
                                // therefore ends up above it: when both target position 3, each is
                                // inserted at index 2 in turn, pushing the main advert to row 4.
                                for (int a = 0; a < advertBeanListSecound.size(); a++) {
                                    int top = advertBeanListSecound.get(a).listposition == 0 ? 0 : 1;
                                    LogUtils.e(TAG, "advertBeanList" + advertBeanListSecound.get(a).listposition);
                                    AdvertBean currentAdvertBean = advertBeanListSecound.get(a);
                                    int currentaddposition;//当前添加到那个地方
                                    if (ListUtil.isEmpty(mOriginalNewBeanList) && mOriginalNewBeanList.size() <= 0) {
                                        currentaddposition = 0;
                                    } else {
                                        currentaddposition = mOriginalNewBeanList.size();
                                    }
                                    NewsBean advertNewBean;
                                    if (advertBeanListSecound.get(a).listposition > mOriginalNewBeanList.size()) {
                                        //上限
                                        advertNewBean = new NewsBean();
                                        advertNewBean.setTitle(currentAdvertBean.Title);
                                        advertNewBean.setItem_type(currentAdvertBean.item_type);
                                        advertNewBean.setPhoto(currentAdvertBean.Photo);
                                        advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                        advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                        advertNewBean.setContentUrl(currentAdvertBean.href);
                                        advertNewBean.setContentID(currentAdvertBean.id);
                                        advertNewBean.setRecommen(currentAdvertBean.recommen);
                                        advertNewBean.setListAdvert(currentAdvertBean.advert);
                                        advertNewBean.setItemList(true);
                                        advertNewBean.setList(currentAdvertBean.list);
                                        advertNewBean.setParent("0");
                                        advertNewBean.setJuxian_liveid("0");
                                        advertNewBean.setJuxian_companyid("0");
                                        advertNewBean.setAdvert(currentAdvertBean.advert);
                                        advertNewBean.setNotice(currentAdvertBean.notice);
                                        if (currentAdvertBean.noticelist != null) {
                                            advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                        }
                                        mOriginalNewBeanList.add(currentaddposition - top, advertNewBean);
                                        LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                    } else {
                                        //在指定的位置之间添加
                                        advertNewBean = new NewsBean();
                                        advertNewBean.setTitle(currentAdvertBean.Title);
                                        advertNewBean.setItem_type(currentAdvertBean.item_type);
                                        advertNewBean.setPhoto(currentAdvertBean.Photo);
                                        advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                        advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                        advertNewBean.setContentUrl(currentAdvertBean.href);
                                        advertNewBean.setContentID(currentAdvertBean.id);
                                        advertNewBean.setRecommen(currentAdvertBean.recommen);
                                        advertNewBean.setListAdvert(currentAdvertBean.advert);
                                        advertNewBean.setItemList(true);
                                        advertNewBean.setList(currentAdvertBean.list);
                                        advertNewBean.setParent("0");
                                        advertNewBean.setJuxian_liveid("0");
                                        advertNewBean.setJuxian_companyid("0");
                                        advertNewBean.setNotice(currentAdvertBean.notice);
                                        if (currentAdvertBean.noticelist != null) {
                                            advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                        }
                                        advertNewBean.setAdvert(currentAdvertBean.advert);
                                        mOriginalNewBeanList.add(advertBeanListSecound.get(a).listposition - top, advertNewBean);
                                        LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                    }
                                }
                            }
                            // The adapter is only built here; initAdapter attaches it once the
                            // article-info request returns or fails.
                            newsAdapter = new NewsAdapterHead(mOriginalNewBeanList, mContext, true, isTv);
                            getArticalInfos(recyclerViewMoreBean);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "getrefresh=" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    private LinearLayoutManager mCartLinearLayoutManager;

    /**
     * Builds comma-separated globalids, parents, live ids and company ids from the bean's rows in
     * one pass, using "0" for empty values. Rows with contentIDs 11 and 12 and parents "" and "7"
     * send globalids "11,12" and parents "0,7"; with no rows all four are empty. Both callbacks
     * then place the rows: page > 1 appends to the adapter, a refresh replaces its data, and
     * otherwise initAdapter attaches it, so the list also appears when the info request fails.
     */
    private void getArticalInfos(final RecyclerViewMoreBean recyclerViewMoreBean) {
        String globalids = "";
        String parents = "";
        String juxian_liveids = "";
        String juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {
            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                // The last row is joined without a trailing comma.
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
                    globalids += (recyclerViewMoreBean.getList().get(i).getContentID() + ",");
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents += "0,";
                    } else {
                        parents += (recyclerViewMoreBean.getList().get(i).getParent() + ",");
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids += "0,";
                    } else {
                        juxian_liveids += (recyclerViewMoreBean.getList().get(i).getJuxian_liveid() + ",");
                    }
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids += "0,";
                    } else {
                        juxian_companyids += (recyclerViewMoreBean.getList().get(i).getJuxian_companyid() + ",");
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
                    public void onError(Call call, Exception e) {
                        // A failed info request still shows the rows, only without the extra
                        // article info.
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
                            // Article info is applied before the rows are added; page 1 replaces
                            // it and later pages add to it.
                            if (newsAdapter != null && articalInfoResponse.getResult() != null && articalInfoResponse.getResult().size() > 0) {
                                if (page > 1) {
                                    newsAdapter.addArticalInfoList(articalInfoResponse.getResult());
                                } else {
                                    newsAdapter.setArticalInfoList(articalInfoResponse.getResult());
                                }
                            }
                            if (page > 1 && newsAdapter != null) {
                                newsAdapter.addData(recyclerViewMoreBean.getList());
                            } else {
                                // After pull-to-refresh the existing adapter takes the new rows,
                                // and the banner header is rebuilt or removed depending on whether
                                // the new response has slides.
                                if (isRefresh) {
                                    newsAdapter.setNewData(recyclerViewMoreBean.getList());
                                    //刷新头部轮播图处理
                                    if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                                        initBanner(recyclerViewMoreBean);
                                    } else {
                                        newsAdapter.removeAllHeaderView();
                                    }
                                } else {
                                    initAdapter(recyclerViewMoreBean);
                                }
                                // Cleared here, so only the first response after onRefresh takes
                                // the replace path.
                                isRefresh = false;
                            }
                        } catch (Exception e) {
                            // Any exception, including a reply that does not parse as
                            // ArticalInfoResponse, falls back to initAdapter with the rows as they
                            // are.
                            initAdapter(recyclerViewMoreBean);
                        }
                    }
                });
    }


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Slides of the latest page, set by getRefreshData, onRefreshOriginal and parseData; the
     * row-click handler and the banner title listener read it.
     */
    private List<NewsBean> topList = new ArrayList<NewsBean>();
    private List<NewsBean> mList = new ArrayList<NewsBean>();
    private ArrayList<NewsBean> channelList = new ArrayList<>();

    /**
     * True until parseData has run once; second-level channels are parsed only on that first pass.
     */
    private boolean isFirstLoad = true;
    /**
     * 1-based index of the last list page requested. onRefresh resets it to 1, and
     * onLoadMoreRequested increments it and steps back on failure.
     */
    private int page = 1;

    /**
     * The row-click handler subtracts one for the banner header only when this list and topList
     * are both non-empty.
     */
    private List<CategoryBean> categoryList = new ArrayList<>();
    private List<ImageView> viewList = new ArrayList<ImageView>();

    /**
     * 初始化Adapter
     */
    public void initAdapter(final RecyclerViewMoreBean recyclerViewMoreBean) {
        // Does nothing until getRefreshData has built the adapter and the view is bound.
        // openLoadMore receives the first page's row count. The banner header is added only when
        // the response has slides, with transparent backgrounds behind it; otherwise any old
        // header is removed and the backgrounds turn white.
        if (newsAdapter == null || recyclerview == null) {
            return;
        }
        newsAdapter.openLoadAnimation();
        newsAdapter.openLoadMore(recyclerViewMoreBean.getList().size());
        if (recyclerview != null) {
            recyclerview.setAdapter(newsAdapter);
            newsAdapter.setOnLoadMoreListener(this);
            //刷新之后恢复头布局
            if (recyclerViewMoreBean.getList_slide() != null && recyclerViewMoreBean.getList_slide().size() > 0) {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                recyclerview.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (getParentFragment() instanceof NewsFragmentIndicatorImg) {
                }
                // Kept for pageAdapter, which reduces positions modulo this list's size.
                mTopBannerList = recyclerViewMoreBean.getList_slide();
                initBanner(recyclerViewMoreBean);
            } else {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
                newsAdapter.removeAllHeaderView();
            }
        }
    }

    /**
     * 刷新banner操作
     *
     * @param recyclerViewMoreBean
     */
    private void initBanner(RecyclerViewMoreBean recyclerViewMoreBean) {
        // A view can have only one parent, and addView on a view that is already attached throws
        // IllegalStateException, so the header is detached from its previous list before being
        // added again.
        ViewParent vp = headView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(headView);
        }
        newsAdapter.addHeaderView(headView);
        viewList.clear();
        initBannerSuperLib(recyclerViewMoreBean.getList_slide());
    }

    /**
     * An empty slide list leaves the banner unchanged. Looping is enabled only with more than one
     * slide, and the title under the banner follows the selected page: with 3 slides, looped
     * position 4 shows slide 4 % 3 = 1.
     */
    private void initBannerSuperLib(final ArrayList<NewsBean> list_slide) {
        if (ListUtil.isEmpty(list_slide)) {
            return;
        }
        PicAdapter adapter = new PicAdapter(mContext, list_slide);
        viewpager.setAdapter(adapter);
        if (list_slide.size() > 1) {
            viewpager.setLooperPic(true);
        } else {
            viewpager.setLooperPic(false);
        }
        indicator.setViewPager(viewpager);
        textview.setText(list_slide.get(0).getTitle());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                textview.setText(list_slide.get(position % list_slide.size()).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 解析列表数据
     *
     * @param resultMap
     */
    void parseData(HashMap<String, Object> resultMap) {
        // Renders a response map already held in memory instead of fetching one. Each of list,
        // list_name, list_slide and channel is used only when it is present, not "" and not "[]"
        // as text. Jackson writes the value back to JSON and reads it as a typed list, and read
        // failures are only printed. list_name is only logged. A new adapter is then built and
        // attached, with the banner header when there are slides, and the list is made visible.
        LogUtil.e(TAG, "走读取缓存了。。。。。");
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

        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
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
                LogUtil.i("RecyclerViewMoreHeadFrag", "newsBean->" + newsBean);
            }
        }
        if (topList != null) {
            for (NewsBean newsBean : topList) {
                LogUtil.i("RecyclerViewMoreHeadFrag", "newsBean->----toplist" + newsBean);
            }
        }
        if (isFirstLoad) {//第一次加载时，加载二级栏目内容
            // On the first call channelList is cleared and refilled from "channel"; later calls
            // leave it as it is.
            if (channelList != null) {
                channelList.clear();
            }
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
                if (channelList != null && channelList.size() != 0) {
                    LogUtil.e(TAG, "channelList的size==" + channelList.size());
                } else {
                    LogUtil.e(TAG, "channelList的size==0");
                }
            }
        }
        // The new adapter gets the category and this fragment as its load-more listener before it
        // is attached.
        newsAdapter = new NewsAdapterHead(mList, mContext, true, isTv);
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
        isFirstLoad = false;
    }

    /**
     * Builds one rounded image per slide, then pads viewList with a copy of the last slide at the
     * front and of the first at the end, so slides A, B, C become [C, A, B, C, A]. When scrolling
     * settles on a padding page, onPageScrollStateChanged jumps without animation to the matching
     * real page (index 0 to size-2, index size-1 to 1), which makes the loop endless.
     * setCurrentItem(1) starts on the first real slide.
     */
    private void initBannerViewNew(final ArrayList<NewsBean> list_slide) {
        if (!ListUtil.isEmpty(list_slide)) {
            viewList.clear();
            for (final NewsBean topBanner : list_slide) {

                LogUtil.i("RecyclerViewMoreHeadFrag", "topList->" + topBanner.toString());
                RoundedImageView imageView = new RoundedImageView(mContext);
                imageView.setBorderWidth(getResources().getDimension(R.dimen.dimen_0dp));
                imageView.setCornerRadius(6f);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A slide without a photo shows the logo instead.
                if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                    ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.mipmap.logo_jushi);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // top_position is already below the slide count, so the modulo leaves it
                        // unchanged. The chosen slide opens through jumpByNewsBeanDoctype unless
                        // it carries a button list.
                        NewsBean newsBean = list_slide.get(top_position % viewList.size());

                        LogUtil.e(TAG, "position===" + top_position);
                        if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                            LogUtil.e(TAG, "走没有点击事件了---------");
                        } else if (newsBean != null) {
                            jumpByNewsBeanDoctype(newsBean);
                        }

                    }
                });
                viewList.add(imageView);
            }
            // The padding entries are the same ImageView objects as the real ones, which is why
            // pageAdapter detaches a view before adding it.
            viewList.add(0, viewList.get(viewList.size() - 1));
            viewList.add(viewList.get(1));

            banner_topTitle.setText(list_slide.get(0).getTitle());
            banner_newsGallery.setAdapter(pageAdapter);
            banner_indicator_news.setViewPager(banner_newsGallery);
            banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    if (topList != null && topList.size() > 0) {
                        banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                        top_position = position % topList.size();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 0 is SCROLL_STATE_IDLE, so the jump waits until the scroll has
                    // settled.
                    if (state == 0) {
                        if (currentPosition == 0) {
                            banner_newsGallery.setCurrentItem(viewList.size() - 2, false);
                        } else if (currentPosition == viewList.size() - 1) {
                            banner_newsGallery.setCurrentItem(1, false);
                        }
                    }
                }
            });
            // Any earlier auto-scroll is stopped before a new one starts, and a new one starts
            // only when there is more than one slide.
            banner_newsGallery.destory();
            if (list_slide.size() > 1) {
                banner_newsGallery.startAutoShow();
            }
            banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch(View v) {
                    NewsBean newsBean = list_slide.get(top_position % viewList.size());
                    LogUtil.e(TAG, "position===" + top_position);
                    // Slides with a button list, or with item_type "4", do not respond to a tap.
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else if (newsBean.getItem_type() != null && newsBean.getItem_type().equals("4")) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else if (newsBean != null) {
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }
            });
            banner_newsGallery.setCurrentItem(1);

        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    private boolean isFirstLoadWeb = true;
    private boolean isGoBack = false;

    /**
     * Builds the URL of the page held in page. Watch channels reuse the list URL as it is.
     * Otherwise the list file's suffix picks a pattern and the page number goes before the
     * extension, so ".../a/list.shtml" at page 2 becomes ".../a/list_2.shtml"; a prefix without
     * "http" gets the home URL in front. The suffix tests run in the same order as in init, with
     * list_news.shtml before news.shtml.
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
                // While isSecondClumnClick is set, pages are built from clickPrefix, which is used
                // as it is, without the home URL.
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
                // Any other file name pages as list_N.shtml under prefix.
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

    private static final String TAG = "RecyclerViewMoreHeadFrag";
    /**
     * Created without a looper argument, so it is bound to the thread that builds the fragment. A
     * sender on another thread, such as the JavaScript bridge in payment, has the login toast
     * shown on that thread.
     */
    private Handler mLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext, "请先登录");
        }
    };

    /**
     * Exposed to pages as "TideApp". Bridge methods run on a WebView background thread, so
     * anything that touches the WebView is posted back to it.
     */
    class LoginJSObject {
        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            startActivity(intent);
            LogUtil.e("RVMH_FRAG", "login----:" + finalUrl);
        }

        /**
         * Opens the company home screen for the id the page passes in.
         */
        @JavascriptInterface
        public void company(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", companyId);
            startActivity(hotDetailIntent);
        }

        /**
         * The companyId argument is not used; the list screen opens with a fixed page_login extra.
         */
        @JavascriptInterface
        public void androidCompanyList(String companyId) {
            Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
            hotDetailIntent.putExtra("page_login", 110);
            startActivity(hotDetailIntent);
        }

        /**
         * Sends font settings back to the page's getConfig function. size defaults to 3, and font
         * is 0 when is_font_defaut is true, otherwise 1. With both defaults the page receives
         * javascript:getConfig('{"size":3,"font":1}'); the single quotes make the JSON arrive as a
         * string literal.
         */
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
                final String jsonConfig = "'" + jsonObject.toString() + "'";
                // Posted because WebView methods must run on the WebView's own thread, not on the
                // bridge thread this method is called on.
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

    class JS {
        @JavascriptInterface
        public void openPay() {

        }
    }

    /**
     * Positions already claimed in advertBeanList during the current parseAdvertData run.
     */
    private ArrayList<Integer> advertbeanPosiList = new ArrayList<>();

    /**
     * Advances the gallery one page, wrapping with modulo (with a count of 5, page 4 goes to 0),
     * then reposts itself to run again 5000 ms later.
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
    private static final int AUTO_SWITCH_INTERVAL = 5000;
    /**
     * Serves the padded viewList built by initBannerViewNew to the news gallery.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        //判断ImageView和初始化好的key对象生成映射关系
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //判断数据源有多少个
        @Override
        public int getCount() {
            if (viewList != null && viewList.size() > 0) {
                return viewList.size();
            } else {
                return 0;
            }
        }

        //初始化ImageView对象，并将其添加到容器里
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Before viewList is indexed, the position is wrapped by mTopBannerList's size when
            // that list is non-empty, and clamped to 0 if negative.
            if (mTopBannerList != null && mTopBannerList.size() > 0) {
                position = position % mTopBannerList.size();
            }
            if (position < 0) {
                position = 0;
            }
            ImageView view = viewList.get(position);
            // The same ImageView may be requested again while it is still attached, because
            // padding entries share views and destroyItem removes nothing. It is detached first so
            // addView does not throw IllegalStateException.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    };

    /**
     * WebView返回键事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(WebviewGobackEvent newsBean) {
        // Passes back-key events posted by the hosting screen to onKeyDown, which handles them as
        // WebView navigation.
        if (newsBean != null) {
            onKeyDown(newsBean.getKeyCode(), newsBean.getKeyEvent());
        }
    }

    /**
     * For the channel matching this name, the page in zbShowUrl is reloaded from the network with
     * the current session, after the view, cache and form data are cleared; other channels ignore
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClick(ZbShowEvent newsBean) {
        if (categoryMore.getChannelName().equals("主播秀")) {
            if (zbShowUrl != null && !zbShowUrl.isEmpty()) {
                mWebView.clearView();
                mWebView.clearCache(true); //清除缓存
                mWebView.clearFormData();
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.loadUrl(zbShowUrl + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", ""));
            }
        }
    }

    /**
     * Reports a viewed item to the history endpoint with the session, content id, device id and an
     * absolute URL (relative URLs get the home URL prefix). The result and any error are ignored.
     */
    private void initScanHistory(String contentId, String mUrl) {
        String session = SharePreUtil.getString(mContext, "session_id", "");
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http"))
            mUrl = NetApi.getHomeURL() + mUrl;
        final String s3 = mUrl;
        Utils.OkhttpGet()
                .url(NetApi.HISTORY)
                .addParams("session", session)
                .addParams("globalid", contentId)
                .addParams("url", s3)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                    }
                });
    }

    /**
     * Exposed as "JSInterface": pages can start video playback or open the login screen.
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
     * Empty addresses are ignored. Addresses ending in mp4, and any address on API 14 or later, go
     * to CommonUtils.startVideo. Only older devices playing other formats use
     * AdvancedPlayActivity, which also receives the channel photo and title.
     */
    private void playVideo(String videoAddress) {
        if (!CommonUtils.isNull(videoAddress)) {
            int apiVersion = android.os.Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "videoAddress->" + videoAddress);
            LogUtil.i(TAG, "apiVersion->" + apiVersion);
            if (videoAddress.endsWith("mp4")) {
                CommonUtils.startVideo(mContext, videoAddress);
            } else if (apiVersion >= 14) {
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
     * Loads the report button's icon from the icon endpoint. A failed request, a reply that does
     * not parse, or an empty photo all fall back to the bundled ic_report image.
     */
    private void getIconUrl() {
        Utils.OkhttpGet()
                .url(NetApi.IconUrl.ICON_URL)
                .build()
                .execute(new StringCallback() {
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
     * Builds a titled alert whose one confirm button just dismisses it. The dialog is also stored
     * in finishAlert, replacing the previous one.
     */
    protected AlertDialog dialog(String message) {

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

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Registered through static setters on LibLiveActivity. A share request from the live
        // screen runs doShare with the static share fields, and either comment-permission callback
        // opens the login screen.
        LibLiveActivity.setOnShareLiveListener(new ShareLiveListener() {
            @Override
            public void onShare(LibLiveActivity libLiveActivity, String shareTitle, String shareUrl, String photo) {
                doShare(libLiveActivity);
            }

            @Override
            public void onSharefinish() {
            }
        });

        //设置回调 查询会话ID 有无登录状态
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is shifted back by one, to skip the banner header, only when
                // there are slides and categoryList is non-empty; row 0 is never shifted.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty() && position != 0) {
                }
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                // Rows with item_type "4" and recommen rows do not respond to a tap; all other
                // rows go through jumpByNewsBeanDoctype.
                if (newsBean.getItem_type() != null && newsBean.getItem_type().equals("4")) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                    return;
                } else {
                    LogUtil.e("SimpleOnItemClick_", "----" + (newsBean != null));
                    if (newsBean != null) {
                        if (newsBean.isRecommen()) {
                            return;
                        } else {
                            jumpByNewsBeanDoctype(newsBean);
                        }
                    }
                }

            }
        });

        swipeLayout.setOnRefreshListener(this);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action posts a comment; the keyboard is hidden first in every
                // send case.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    if (!comment.getText().toString().trim().equals("")) {
                        String content = comment.getText().toString();
                        SharePreUtil.getString(mContext, "session_id", "");
                        String userid = SharePreUtil.getString(mContext, "userid", "");
                        String username = SharePreUtil.getString(mContext, "username", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // Sending needs a logged-in user; otherwise only a toast appears. The
                        // comment goes out as GET parameters, with mItemId taken from the page's
                        // shareData call, and the server's message is shown as a toast.
                        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, Object> param = new HashMap<String, Object>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid" + mItemId + "------" + userid + "--------" + username + "===" + content);
                            Utils.OkhttpGet()
                                    .url(NetApi.URL_COMMENT)
                                    .addParams("itemid", mItemId)
                                    .addParams("userid", userid)
                                    .addParams("username", username)
                                    .addParams("content", content)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            Toast.makeText(mContext, "网络错误，评论失败", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onResponse(Call call, String s) {
                                            Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();

                                        }
                                    });
                        }
                    }
                    // The box is cleared and loses focus after any send action, whether or not a
                    // comment was posted.
                    comment.setText("");
                    comment.clearFocus();
                }
                // Returning false lets the system carry on with its default handling of the
                // action.
                return false;
            }

        });
        // When the list response names a doc_type other than "0", the report button opens that
        // content the same way a row would. Otherwise a logged-in user gets FocusWriteNewActivity
        // with the list bean and its serial and showcategory, and a logged-out user gets the login
        // screen. Before any response arrives, the category is sent instead of the bean.
        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                            CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class,
                                    bundle);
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
                        CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class,
                                bundle);
                    } else {
                        startActivity(new Intent(mContext, LoginNewActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Routes a tapped row, slide or report target to its screen. jumptype "1" takes precedence and
     * hands the bean to EventBus subscribers. Otherwise doc_type is checked in the order 4, 5, 3,
     * 2, 1, 9, 10, and any other type with a content URL goes to the comment/advert/web-page
     * branch. A null bean, or an unknown type with no content URL, does nothing.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();
            String jumptype;
            if (TextUtils.isEmpty(newsBean.getJumptype())) {
                jumptype = "";
            } else {
                jumptype = newsBean.getJumptype();
            }
            int mediatype = newsBean.getMediatype();
            if (jumptype.equals("1")) {
                EventBus.getDefault().post(newsBean);
            } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                // Live room: the share fields are stored in the static juxian fields for doShare,
                // the view is recorded, and notification playback and its floating ball are
                // stopped. The live id must be a decimal string, because parseInt throws
                // NumberFormatException otherwise.
                juxianShareTitle = newsBean.getTitle();
                juxianShareUrl = newsBean.getShareliveurl();
                juxianShareSummary = newsBean.getSummary();
                juxianSharePhoto = newsBean.getPhoto();
                initScanHistory(newsBean.getContentID(), newsBean.getContentUrl());
                LogUtil.e("RecyclerViewMoreHeadFrag", "Juxian_liveid==" + newsBean.getJuxian_liveid() + "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
                JxLiveManager.getInstance(mContext);
                JxLiveManager.startLiveHome(mContext, Integer.parseInt(newsBean.getJuxian_liveid()), SharePreUtil.getString(mContext, "username", ""), SharePreUtil.getString(mContext, "avatar", ""), SharePreUtil.getString(mContext, "userid", ""), "", true);
                CustomNotifier.get().showPause(null, null, MyApplication.playMode);
                CustomNotifier.get().cancelAll();
                MyApplication.floatBallView.setVisibility(View.GONE);
                MyApplication.isNotifiPlaying = false;
                MyApplication.isFloatShow = false;
            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                // The PDF URL comes from the bean's pdf field, not its content URL.
                Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
                pdfIntent.putExtra("newsBean", newsBean);
                pdfIntent.putExtra("url", newsBean.getPdf());
                startActivity(pdfIntent);
            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                // Type 3 is a sub-channel: a new CategoryMore built from the row opens in
                // RecyclerViewMoreHeadAct. The row's type is copied to linkType, so a type of "1"
                // opens that channel in web mode.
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
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                // Video rows: mediatype 0 plays in VideoInfoIJKPlayerActivity, and 1 or 2 open
                // JMDCanSwitchActivity with this channel's list URL; any other mediatype does
                // nothing.
                if (mediatype == 0) {
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (mediatype == 1 || mediatype == 2) {
                    Intent jmdIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                    jmdIntent.putExtra("newsBean", newsBean);
                    jmdIntent.putExtra("totalurl", Utils.checkUrl(categoryMore.getListUrl()));
                    jmdIntent.putExtra("type", "news");
                    jmdIntent.putExtra("channelid", channelId);
                    this.getContext().startActivity(jmdIntent);
                }
            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                // Type 9 opens NewsIndicatorActivity with the row's URL, made absolute when
                // needed.
                String url = newsBean.getContentUrl();
                if (!url.startsWith("http")) {
                    url = NetApi.getHomeURL() + url;
                }
                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                intent.putExtra("listUrl", url);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                // Type 10 sends a logged-out user to the login screen; for a logged-in user
                // nothing opens.
                if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                    return;
                }
            } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
                // When both whole_allowcomment (default "1") and the row's allowcomment are "0",
                // the row opens in ScrollviewRecyclerActivity.
                if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else {
                    // Rows flagged itemList that are neither advert nor listAdvert are treated as
                    // channel links and open as a sub-list. Inserted advert rows with advert false
                    // take this path.
                    if (newsBean.isItemList() && newsBean.isAdvert() == false && newsBean.isListAdvert() == false) {
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelID(newsBean.getContentID());
                        categoryMore.setListUrl(newsBean.getContentUrl());
                        categoryMore.setTitle(newsBean.getTitle());
                        categoryMore.setExlink(newsBean.isExlink());
                        categoryMore.setLinkType(newsBean.getType());
                        Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                        intent.putExtra("category_more", categoryMore);
                        mContext.startActivity(intent);
                    } else {
                        if (newsBean.isAdvert() == true) {
                        }
                        String contentUrl = newsBean.getContentUrl();
                        // live.php links open a live room by id. For ".../live.php?id=42&x=1", the
                        // text after "?id=" is "42&x=1", and the split keeps "42".
                        if (contentUrl.indexOf("live.php") != -1) {
                            juxianShareUrl = newsBean.getShareurl();
                            String id = contentUrl.substring(contentUrl.indexOf("?id=") + 4);
                            if (id.indexOf("&") != -1) {
                                id = id.split("&")[0];
                            }
                            LogUtil.e(TAG, "Webview跳转id :" + contentUrl);
                            LogUtil.e(TAG, "Webview跳转id :" + id);
                            StartSDKUtils.startJxLiveManager(mContext, id);
                        } else {
                            initScanHistory(newsBean.getContentID(), newsBean.getContentUrl());
                            Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                            // After the view is recorded, web detail rows are marked exlink and
                            // opened in NewsDetailX5WebActivity.
                            newsBean.setExlink(true);
                            intent.putExtra("newsBean", newsBean);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * 分享
     *
     * @param libLiveActivity
     */
    private void doShare(final Activity libLiveActivity) {

        // Opens the share window for the live screen using the static share fields. Picking any
        // platform other than MORE shares through ShareUtilsNew, and umShareListener reports the
        // result.
        ShareUtils shareUtils = new ShareUtils(libLiveActivity);
        shareUtils.setParams(juxianShareTitle, juxianShareSummary, juxianSharePhoto, juxianShareUrl);
        LogUtil.e(TAG, "分享数据==" + juxianShareTitle + "," + juxianShareUrl + "," + juxianShareSummary + "," + juxianSharePhoto);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, libLiveActivity, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }

    /**
     * Shows the progress dialog while a share runs and closes it on result, error or cancel, with
     * a toast for error and cancel.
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
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 下拉刷新原来的数据
     */
    private void onRefreshOriginal(int page, String url) {
        // Fetches the first page again for pull-to-refresh and splices in adverts the same way
        // getRefreshData does. The combined rows are written back into the bean and the existing
        // adapter is kept, so getArticalInfos sees isRefresh and calls setNewData. A response with
        // no list empties the adapter. A failed request clears isRefresh and stops the spinner.
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        isRefresh = false;
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        Log.e("3.5.1", s);
                        try {
                            recyclerViewMoreBean = null;
                            recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                            if (recyclerViewMoreBean != null && !TextUtils.isEmpty(recyclerViewMoreBean.getPagecount())) {
                                totalPage = Integer.parseInt(recyclerViewMoreBean.getPagecount());
                            }
                            if (recyclerViewMoreBean.getList() != null) {//不为空继续

                                topList = recyclerViewMoreBean.getList_slide();
                                ArrayList<NewsBean> mOriginalNewBeanList = new ArrayList<>();
                                mOriginalNewBeanList.clear();
                                mOriginalNewBeanList = recyclerViewMoreBean.getList();


                                //获取当前时间
                                Date date = new Date();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                String currentdata = dateFormat.format(date);
                                LogUtils.e(TAG, "currentdata==" + currentdata);
                                if (!ListUtil.isEmpty(advertBeanList)) {//广告集合不为空
                                    Collections.sort(advertBeanList, new SortComparator(SortComparator.SortEnum.ASC, "POSTION"));
                                    for (int i = 0; i < advertBeanList.size(); i++) {
                                        int top = advertBeanList.get(i).listposition == 0 ? 0 : 1;
                                        LogUtils.e(TAG, "advertBeanList" + advertBeanList.get(i).listposition);
                                        AdvertBean currentAdvertBean = advertBeanList.get(i);
                                        int currentaddposition;//当前添加到那个地方
                                        if (ListUtil.isEmpty(mOriginalNewBeanList) && mOriginalNewBeanList.size() <= 0) {
                                            currentaddposition = 0;
                                        } else {
                                            currentaddposition = mOriginalNewBeanList.size();
                                        }
                                        NewsBean advertNewBean;
                                        if (advertBeanList.get(i).listposition > mOriginalNewBeanList.size()) {
                                            //上限  这样就无论如何都要添加
                                            advertNewBean = new NewsBean();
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
                                            advertNewBean.setAdvert(currentAdvertBean.advert);
                                            advertNewBean.setRecommen(currentAdvertBean.recommen);
                                            advertNewBean.setListAdvert(currentAdvertBean.advert);
                                            advertNewBean.setList(currentAdvertBean.list);
                                            advertNewBean.setNotice(currentAdvertBean.notice);
                                            if (currentAdvertBean.noticelist != null) {
                                                advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                            }
                                            advertNewBean.setItemList(true);
                                            mOriginalNewBeanList.add(currentaddposition - top, advertNewBean);
                                            LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                        } else {
                                            //在指定的位置之间添加
                                            advertNewBean = new NewsBean();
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
                                            advertNewBean.setAdvert(currentAdvertBean.advert);
                                            advertNewBean.setNotice(currentAdvertBean.notice);
                                            if (currentAdvertBean.noticelist != null) {
                                                advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                            }
                                            advertNewBean.setItemList(true);
                                            advertNewBean.setRecommen(currentAdvertBean.recommen);
                                            advertNewBean.setListAdvert(currentAdvertBean.advert);
                                            advertNewBean.setList(currentAdvertBean.list);
                                            mOriginalNewBeanList.add(advertBeanList.get(i).listposition - top, advertNewBean);
                                            LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                        }
                                    }
                                } else {
                                    LogUtils.e(TAG, "advertBeanList==为空了");
                                }
                                //添加没有占据的位置
                                if (!ListUtil.isEmpty(advertBeanListSecound)) {
                                    for (int a = 0; a < advertBeanListSecound.size(); a++) {
                                        int top = advertBeanListSecound.get(a).listposition == 0 ? 0 : 1;
                                        LogUtils.e(TAG, "advertBeanList" + advertBeanListSecound.get(a).listposition);
                                        AdvertBean currentAdvertBean = advertBeanListSecound.get(a);
                                        int currentaddposition;//当前添加到那个地方
                                        if (ListUtil.isEmpty(mOriginalNewBeanList) && mOriginalNewBeanList.size() <= 0) {
                                            currentaddposition = 0;
                                        } else {
                                            currentaddposition = mOriginalNewBeanList.size();
                                        }
                                        NewsBean advertNewBean;
                                        if (advertBeanListSecound.get(a).listposition > mOriginalNewBeanList.size()) {
                                            //上限  这样就无论如何都要添加
                                            advertNewBean = new NewsBean();
                                            advertNewBean.setTitle(currentAdvertBean.Title);
                                            advertNewBean.setItem_type(currentAdvertBean.item_type);
                                            advertNewBean.setPhoto(currentAdvertBean.Photo);
                                            advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                            advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                            advertNewBean.setContentUrl(currentAdvertBean.href);
                                            advertNewBean.setContentID(currentAdvertBean.id);
                                            advertNewBean.setRecommen(currentAdvertBean.recommen);
                                            advertNewBean.setListAdvert(currentAdvertBean.advert);
                                            advertNewBean.setItemList(true);
                                            advertNewBean.setList(currentAdvertBean.list);
                                            advertNewBean.setParent("0");
                                            advertNewBean.setJuxian_liveid("0");
                                            advertNewBean.setJuxian_companyid("0");
                                            advertNewBean.setAdvert(currentAdvertBean.advert);
                                            advertNewBean.setNotice(currentAdvertBean.notice);
                                            if (currentAdvertBean.noticelist != null) {
                                                advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                            }
                                            mOriginalNewBeanList.add(currentaddposition - top, advertNewBean);
                                            LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                        } else {
                                            //在指定的位置之间添加
                                            advertNewBean = new NewsBean();
                                            advertNewBean.setTitle(currentAdvertBean.Title);
                                            advertNewBean.setItem_type(currentAdvertBean.item_type);
                                            advertNewBean.setPhoto(currentAdvertBean.Photo);
                                            advertNewBean.setPhoto2(currentAdvertBean.Photo1);
                                            advertNewBean.setPhoto3(currentAdvertBean.Photo2);
                                            advertNewBean.setContentUrl(currentAdvertBean.href);
                                            advertNewBean.setContentID(currentAdvertBean.id);
                                            advertNewBean.setRecommen(currentAdvertBean.recommen);
                                            advertNewBean.setListAdvert(currentAdvertBean.advert);
                                            advertNewBean.setItemList(true);
                                            advertNewBean.setList(currentAdvertBean.list);
                                            advertNewBean.setParent("0");
                                            advertNewBean.setJuxian_liveid("0");
                                            advertNewBean.setJuxian_companyid("0");
                                            advertNewBean.setNotice(currentAdvertBean.notice);
                                            if (currentAdvertBean.noticelist != null) {
                                                advertNewBean.setNoticelist(currentAdvertBean.noticelist);
                                            }
                                            advertNewBean.setAdvert(currentAdvertBean.advert);
                                            mOriginalNewBeanList.add(advertBeanListSecound.get(a).listposition - top, advertNewBean);
                                            LogUtils.e(TAG, "mOriginalNewBeanList.add----：" + advertNewBean.getTitle() + "----:" + advertNewBean.getContentUrl());
                                        }
                                    }
                                }
                                // Writing the spliced rows back is what makes getArticalInfos
                                // query info for the advert rows too and pass them to setNewData.
                                recyclerViewMoreBean.setList(mOriginalNewBeanList);
                                getArticalInfos(recyclerViewMoreBean);

                                swipeLayout.setRefreshing(false);
                            } else {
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
        // A refresh always restarts at page 1 and sets the replace path in getArticalInfos.
        page = 1;
        String url = categoryMore.getListUrl();
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + categoryMore.getListUrl();
        }
        // Copied into a local because url is reassigned above, and the anonymous callback can only
        // capture an effectively final variable.
        String finalUrl = url;
        // Adverts are fetched before the list so the splice uses fresh ones. If the advert request
        // fails, the list still refreshes with the adverts left from the last parse.
        Utils.OkhttpGet().url(NetApi.ADAVERT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onRefreshOriginal(page, finalUrl);
            }

            @Override
            public void onResponse(Call call, String response) {
                if (!TextUtils.isEmpty(response)) {
                    parseAdvertData(response);
                    onRefreshOriginal(page, finalUrl);
                }
            }
        });

    }

    /**
     * Advances page. Past totalPage, viewShowHandler completes the load-more footer after a 1 s
     * delay and page stays above totalPage, so later calls take the same path; with totalPage 3,
     * the call after page 3 sets page 4 and only completes. Otherwise getMoreUrl's page is
     * requested, with the page number also sent as a parameter, and the rows go to
     * getArticalInfos, which appends them because page > 1. A request error, or a reply that does
     * not parse, steps page back so the next attempt repeats it; a parse failure also shows the
     * no-more footer.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        if (page > totalPage) {
            viewShowHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            Map param = new HashMap<>();
            param.put("page", page + "");
            Utils.OkhttpGet(param, mContext).url(getMoreUrl()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    newsAdapter.loadComplete();
                    page--;
                }

                @Override
                public void onResponse(Call call, String s) {
                    LogUtil.e(TAG, "加载更多的数据:" + s);
                    try {
                        RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                        if (page <= totalPage && homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                            getArticalInfos(homeCommonBean);
                        } else {
                            newsAdapter.loadComplete();
                        }
                    } catch (Exception e) {
                        page--;
                        newsAdapter.loadComplete();
                        showCompleteView();
                    }

                }
            });
        }
    }

    /**
     * Completes the load-more state on the thread that created the fragment. onDestroy removes its
     * pending messages.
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

    private String webUrl = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag together with the instance's teardown.
        isFirstFloorWeb = true;
        if (null != viewShowHandler) {
            viewShowHandler.removeMessages(0);
        }
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentSucEvent loginEventBean) {
        // A comment event with status 1 triggers a full pull-to-refresh.
        if (loginEventBean.getStatus() == 1) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            if (!isSameHost(finalUrl)) {
                mWebView.loadUrl(finalUrl);
            } else if (!finalUrl.contains("userid=")) {
                String url;
                if (finalUrl.contains("?")) {
                    url = finalUrl + "&userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "") + "&site=112";
                } else if (finalUrl.endsWith("/")) {
                    url = finalUrl + "?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "") + "&site=112";
                } else {
                    url = finalUrl + "/?userid=" + SharePreUtil.getString(Utils.getContext(), "userid", "") + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", "") + "&site=112";
                }
                mWebView.clearView();
                mWebView.clearCache(true); //清除缓存
                mWebView.clearFormData();
                mWebView.loadUrl(url);
                Log.d("ssssssssssss", "--finalUrl:" + url + "----:" + externalLink + "--:" + finalUrl);
            } else {
                // Pages that already carry userid have the userid and session values replaced in
                // place. The group ([?&]) keeps the separator through $1, and quoteReplacement
                // stops a $ or \ in the stored values from being read as a group reference.
                // "?userid=0&session=&site=112" becomes "?userid=5&session=s&site=112".
                String url = finalUrl.replaceAll("([?&])userid=[^&#]*", "$1userid=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "userid", "")));
                url = url.replaceAll("([?&])session=[^&#]*", "$1session=" + Matcher.quoteReplacement(SharePreUtil.getString(Utils.getContext(), "session_id", "")));
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Compares hosts with the home URL, ignoring case. Null, empty or host-less strings, such as
     * relative paths or tel: URLs, give false, so credentials are never appended to them.
     */
    private boolean isSameHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String homeHost = Uri.parse(NetApi.getHomeURL()).getHost();
        return host.equalsIgnoreCase(homeHost);
    }

    /**
     * Puts the WebView's full-screen video view in a black holder covering the whole window and
     * hides the status bar. The callback is kept so hideCustomView can tell the WebView when the
     * view goes away.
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
     * Black full-screen backdrop whose onTouchEvent returns true, so touches the video view does
     * not consume stop here instead of reaching the screen underneath.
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
     * Undoes showCustomView in reverse order: the status bar comes back, the holder is removed and
     * the state cleared, and only then is the WebView told the view is hidden. Does nothing when
     * no custom view is showing.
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
        // setFlags(flags, mask) changes only FLAG_FULLSCREEN: 0 clears it, which shows the status
        // bar, and FLAG_FULLSCREEN sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 传递分享数据
     *
     * @param data
     */
    @JavascriptInterface
    public void shareData(String data) {
        // Called from page JavaScript with a JSON share description; empty or non-JSON input is
        // ignored. mItemId takes gid, or globalid when gid is empty, and is later used as the
        // comment item id.
        LogUtil.i("from js", "data-3>" + data);

        if (!CommonUtils.isNull(data)) {
            if (CommonUtils.isJsonFormat(data)) {

                mShareItem = Utils.fromJson(data, ShareItem.class);
                //获取当前分享内容的数据
                if (mShareItem != null) {
                    mItemId = mShareItem.getGid();
                    if (CommonUtils.isNull(mItemId)) {
                        mItemId = mShareItem.getGlobalid();
                    }
                }

                LogUtil.i(TAG, "mshareItem->" + mShareItem);
            }
        }
    }


    /**
     * 打开图片展示页面
     *
     * @param data
     */
    @JavascriptInterface
    public void getImageUrl(String data) {
        // Opens the image viewer for any non-empty string the page passes in.
        LogUtil.i("from getImageUrl", "imageUrl->" + data);
        if (!CommonUtils.isNull(data)) {
            Intent intent = new Intent(mContext, ImageDisplayActivity.class);
            intent.putExtra("image_url", data);
            startActivity(intent);
        }
    }

    /**
     * Reads uid from the default shared preferences, defaulting to "0". A missing or "0" id posts
     * the login toast through mLoginHandler, which moves it off the bridge thread.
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
     * Inflates the no-more footer once, then re-adds it after removing it from the adapter and
     * from any parent. Repeated calls therefore keep a single footer, and addView never receives a
     * view that is still attached. Does nothing when no activity is attached.
     */
    private void showCompleteView() {
        if (getActivity() != null) {
            if (notLoadingView == null) {
                notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_loading,
                        (ViewGroup) recyclerview.getParent(), false);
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

    private View notLoadingView;

    @Override
    public void onResume() {
        super.onResume();
        // In web mode, the channel matching this name reloads its page with the current session on
        // every resume, bypassing the cache.
        if (externalLink || "1".equals(linkType)) {
            LogUtil.e("RecyclerViewMoreHeadFrag", "onResume");
            if (categoryMore.getChannelName().equals("主播秀")) {
                mWebView.clearView();
                mWebView.clearCache(true); //清除缓存
                mWebView.clearFormData();
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.loadUrl(zbShowUrl + "&session=" + SharePreUtil.getString(Utils.getContext(), "session_id", ""));
                LogUtil.e("RVMH_FRAG", "onResume----url:" + finalUrl);
            }
        }
    }

    /**
     * 监听返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Always returns true, so the caller treats every key as handled. Back with page history
        // leaves full-screen video if it is showing, and otherwise goes back one page. A first
        // back press with no history, and any key other than back, volume or delete (repeated back
        // presses included), reloads the page and resets isFirstFloorWeb. Volume and delete keys
        // do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            if (customView != null) {
                hideCustomView();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                isFirstFloorWeb = true;
                mWebView.reload();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                isFirstFloorWeb = true;
                mWebView.reload();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DEL) {
        } else {
            isFirstFloorWeb = true;
            mWebView.reload();
        }
        return true;
    }

}
