/*
 * Shows one channel, described by a CategoryMore passed in through getInstance, in one of two
 * modes chosen in initView. When the channel is an external link or its link type is "1", the
 * channel URL opens in a WebView with session parameters, several JavaScript bridges, native
 * alerts and fullscreen video. Otherwise a RecyclerView of NewsBean items is filled from a cached
 * file or a network request. init must run before initView, because it copies the link flags and
 * derives prefix, which getMoreUrl combines with page to build the next page's address. mItemId,
 * set when the page calls shareData, is the item id sent with comments from the bottom bar.
 */
package listen.juyun.com.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.NewsAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.Channel;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.ShareItem;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.ui.activitys.ImageDisplayActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.UPPayActivity;
import listen.juyun.com.ui.activitys.WebAndRecyclerActivity;
import listen.juyun.com.ui.activitys.ZhuanTiActivity;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.FileOrStreamReadUtil;
import listen.juyun.com.utils.JsonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

/**
 * Acts as its own pull-to-refresh listener, registered in initListener, and as the adapter's
 * load-more listener, registered on each adapter built from a network response.
 */
public class RecyclerViewMoreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Log tag passed to LogUtil throughout this fragment.
     */
    private static final String TAG = "RecyclerViewMoreFragment";

    /**
     * Visible only in web mode, that is when externalLink is true or linkType is "1"; in list mode
     * initView hides it.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Covers the content until web progress reaches 90 or a list request returns; hidden on both
     * success and error.
     */
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Pressing the keyboard's send action here posts a comment for mItemId; see initListener.
     */
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.btn_comment)
    ImageView btn_comment;
    @BindView(R.id.btn_favor)
    ImageView btn_favor;
    @BindView(R.id.btn_share)
    ImageView btn_share;


    /**
     * Non-null only while a WebView fullscreen view is shown, and used as the guard that allows a
     * single fullscreen view at a time.
     */
    private View customView;
    /**
     * Black, touch-absorbing holder added to the window decor view while customView is shown; set
     * to null again on hide.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Kept from onShowCustomView so hideCustomView can tell the WebView the fullscreen view has
     * gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params for both the holder and the video view inside it, so each fills
     * the whole screen.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Holds the last dialog built by dialog(); each call replaces it.
     */
    private AlertDialog finishAlert;
    @BindView(R.id.iv_report)
    ImageView mReportImg;
    @BindView(R.id.bottom_bar)
    RelativeLayout mBottomBar;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Vertical manager attached to recyclerview in initView, in both display modes.
     */
    private LinearLayoutManager mCartLinearLayoutManager;

    /**
     * Empty until the page reports a share item through shareData; sent as the itemid parameter
     * when a comment is posted.
     */
    private String mItemId = "";

    private NewsAdapter newsAdapter;
    /**
     * End-of-list footer, inflated once on the first empty load-more page and reused on later
     * ones.
     */
    private View notLoadingView;
    CategoryMore categoryMore;
    /**
     * Replaced from the "channel" key of a cached response, and only on the first parse.
     */
    private ArrayList<CategoryMore> channelList = new ArrayList<>();
    /**
     * True until parseData finishes once, so the channel list is read only from the first parsed
     * response.
     */
    private boolean isFirstLoad = true;
    /**
     * Channel list URL up to its file name, set in init; getMoreUrl appends a paged file name to
     * it.
     */
    String prefix;
    /**
     * While true, getMoreUrl builds the list_new_3, list_news_4_3 and list_1_0 pages from
     * clickPrefix instead of prefix.
     */
    private boolean isSecondClumnClick = false;
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";
    private String channelId = "";
    /**
     * Together with linkType "1", selects web mode in initView and makes getFirstData do nothing.
     */
    private boolean externalLink = false;
    private String linkType = "-1";
    /**
     * "4" shows the report icon, and "5" opens in-page navigations that leave the list URL in a
     * new CommonWebActivity.
     */
    private String mType = "0";
    /**
     * Last share data parsed in shareData; null until the page calls it with valid JSON.
     */
    private ShareItem mShareItem;
    private String mTitle = "";


    /**
     * Slide items from the cached "list_slide" key; when non-empty, item clicks shift the position
     * to skip header rows.
     */
    private List<NewsBean> topList = new ArrayList<>();
    /**
     * Items parsed from the cached "list" key; keeps its previous value when that key is missing
     * or empty.
     */
    private List<NewsBean> mList = new ArrayList<>();

    /**
     * Page number used by getMoreUrl; onRefresh resets it to 1, load-more raises it before the
     * request and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Checked with topList when mapping clicked positions to items; the shift is 2 only when both
     * lists are non-empty.
     */
    private List<CategoryBean> categoryList = new ArrayList<>();

    /**
     * Stores the CategoryMore under the key "category_more", which init reads back, so the
     * fragment should be created through this method rather than the bare constructor.
     */
    public static RecyclerViewMoreFragment getInstance(CategoryMore categoryMore) {
        RecyclerViewMoreFragment recyclerViewMoreFragment = new RecyclerViewMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        recyclerViewMoreFragment.setArguments(bundle);
        return recyclerViewMoreFragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_recyclerviewmore;
    }

    /**
     * Reads the CategoryMore argument and derives prefix by cutting the list URL before its known
     * file name, e.g. "c/12/list_news.shtml" gives "c/12/". The longer names are tested before
     * "news.shtml", which they also end with. For an unknown name, prefix runs to the last slash
     * inclusive, and a URL with no slash gives an empty prefix. Also copies the title, link flags
     * and type that initView uses.
     */
    @Override
    public void init() {
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();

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

        mTitle = categoryMore.getTitle();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();

        System.out.println("qukeji--mType=" + mType + "---linkType" + linkType + "---prefix" + prefix);

    }

    /**
     * Returns the channel id taken from the CategoryMore in init.
     */
    public String getText() {
        return channelId;
    }

    /**
     * Compares hosts case-insensitively with the home URL's host. A relative URL has no host, so
     * it returns false, and user and session ids are added only to absolute URLs on the app's own
     * host.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String homeHost = Uri.parse(NetApi.getHomeURL()).getHost();
        return host.equalsIgnoreCase(homeHost);
    }

    /**
     * Chooses the display mode. Web mode sets up the WebView clients and JavaScript bridges, then
     * loads the list URL with login parameters added. List mode hides the WebView. Both modes
     * attach the layout manager and call getFirstData, which does nothing in web mode.
     */
    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);

        // 获取上报频道的图标
        if ("4".equals(mType)) {
            // For the report channel type the icon is shown at once and its image is fetched
            // separately; getIconUrl falls back to a bundled image.
            mReportImg.setVisibility(View.VISIBLE);
            getIconUrl();
        }

        // 底部bar默认隐藏
        mBottomBar.setVisibility(View.GONE);


        // Web mode: the swipe list is hidden, and the loading cover stays until onProgressChanged
        // reports at least 90.
        if (externalLink || "1".equals(linkType)) {
            mWebView.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            WebSettings ws = mWebView.getSettings();
            ws.setDomStorageEnabled(true);
            ws.setJavaScriptEnabled(true);
            // Takes over every navigation by returning true, so the WebView never loads a URL on
            // its own; each branch decides whether to dial, open an activity, or load the URL
            // itself.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mWebView.addJavascriptInterface(new JS(), "android");
                    categoryMore.getShare();
                    // "tel:123" splits into two parts and dials "123"; a tel URL with extra colons
                    // splits into more parts and dials nothing.
                    if (!CommonUtils.isNull(url) && (url.startsWith("tel:") || url.startsWith("TEL:"))) {
                        LogUtil.i(TAG, "电话->" + url);
                        String[] tel = url.split(":");
                        if (tel != null && tel.length == 2) {
                            CommonUtils.dail(getActivity(), tel[1]);
                        }
                    } else if ("5".equals(mType) && !url.equals(categoryMore.getListUrl())) {
                        // 房产
                        LogUtil.i(TAG, "房产详情页面");
                        // Property-channel links (type "5") other than the list page itself open
                        // in a new CommonWebActivity, with sharing on and the same channel id.
                        Intent intent = new Intent(mContext, CommonWebActivity.class);
                        CategoryMore categoryMoreTemp = new CategoryMore();
                        categoryMoreTemp.setListUrl(url);
                        categoryMoreTemp.setShare("1");
                        categoryMoreTemp.setChannelID(categoryMore.getChannelID());
                        intent.putExtra("category_more", categoryMoreTemp);
                        startActivity(intent);
                    } else {
                        // A missing or empty uid is treated as "0", the value the payment check
                        // below reads as not logged in.
                        String sessionid = PreferenceManager.getDefaultSharedPreferences(mContext).getString("session_id", "");
                        String userid = PreferenceManager.getDefaultSharedPreferences(mContext).getString("uid", "0");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }
                        // Adds ids only once, and only for the app's own host, e.g. a page URL
                        // ending "?a=1" with no login becomes "?a=1&userid=0&sessionid=".
                        if (!url.contains("userid=") && isAppHost(url)) {
                            if (url.contains("?")) {
                                url += "&userid=" + userid + "&sessionid=" + sessionid;
                            } else {
                                url += "?userid=" + userid + "&sessionid=" + sessionid;
                            }
                        }
                        // Payment URLs never load in this WebView: without a login only a toast
                        // appears through mLoginHandler, otherwise UPPayActivity receives the URL
                        // with ids attached.
                        if (url.contains("isuppay=1")) {
                            if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                                mLoginHandler.sendEmptyMessage(0);
                            } else {
                                Intent intent = new Intent(mContext, UPPayActivity.class);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        } else {
                            view.loadUrl(url);
                        }
                    }
                    return true;
                }

            });


            // Routes fullscreen video to showCustomView/hideCustomView, hides the loading cover
            // near the end of loading, and turns JS alerts into native dialogs.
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
                    // Progress at or above 90 counts as loaded; the bottom comment bar is shown
                    // only for one particular channel name.
                    if (newProgress >= 90) {
                        loadingView.setVisibility(View.GONE);
                        if (categoryMore.getChannelName() != null && categoryMore.getChannelName().equals("E购商城")) {
                            mBottomBar.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // Shows the message in a native dialog and confirms the JsResult right away, so
                // the page script continues without waiting for the button; returning true stops
                // the WebView's own alert.
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                    LogUtil.i("resu.......", "js result->" + message);
                    dialog(message).show();
                    result.confirm();
                    return true;
                }

            });

            LogUtil.i("categoryMore.getListUrl()", "categoryMore.getListUrl()->" + categoryMore.getListUrl());
            String listUrl = categoryMore.getListUrl();
            LogUtil.i("qqqqq", listUrl);
            // A relative list URL is put under the home URL so it can load and so isAppHost can
            // find its host.
            if (!listUrl.startsWith("http")){
                listUrl=NetApi.getHomeURL()+listUrl;
            }
            // 判断用户是否登录
            String sessionid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("session_id", "");
            String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uid", "0");

            if (CommonUtils.isNull(userid)) {
                userid = "0";
            }
            // Same rule as for in-page navigation: ids are added only when absent and the host is
            // the app's own.
            if (!listUrl.contains("userid=") && isAppHost(listUrl)) {
                if (listUrl.contains("?")) {
                    listUrl += "&userid=" + userid + "&sessionid=" + sessionid;
                } else {
                    listUrl += "?userid=" + userid + "&sessionid=" + sessionid;
                }
            }


            // Bridge names seen by page scripts: "pay" and "jushi_share" both reach this
            // fragment's shareData, getImageUrl and payment, "TideApp" reaches login,
            // "JSInterface" reaches startVideo, and "android" reaches openPay.
            JavaScriptInterface jsInterface = new JavaScriptInterface();
            JS xinhuaJS = new JS();
            mWebView.addJavascriptInterface(this, "pay");
            mWebView.addJavascriptInterface(new LoginJSObject(), "TideApp");
            mWebView.addJavascriptInterface(jsInterface, "JSInterface");
            mWebView.addJavascriptInterface(xinhuaJS, "android");
            mWebView.addJavascriptInterface(this, "jushi_share");
            // Bridges are registered before this load so the first page can already see them.
            mWebView.loadUrl(listUrl);
        } else {
            System.out.println("--------给隐藏了");
            mWebView.setVisibility(View.GONE);
        }

        // Attached even in web mode, where the list stays hidden behind the WebView.
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);

        // In web mode getFirstData returns without doing anything.
        getFirstData();
    }


    /**
     * 可能是缓存
     */
    private void getFirstData() {
        // List mode only. Tries the cached file keyed by the home URL plus the list URL; an empty
        // cache, or cached JSON that parses to nothing, falls back to a network request, otherwise
        // the cache is shown through parseData.
        if (!externalLink && !"1".equals(linkType)) {
            String json = "";
            if (categoryMore != null) {
                json = FileOrStreamReadUtil.getCacheFile(NetApi.getHomeURL() + categoryMore.getListUrl(), mContext);
            }
            System.out.println("-===" + json);

            String url = "";
            if (categoryMore != null) {
                url = categoryMore.getListUrl();
            }

            // With nothing cached, a list URL without "http" is made absolute before the request;
            // an absolute one is used as-is.
            if ("".equals(json)) {
                if (!url.contains("http")) {
                    if (categoryMore != null) {
                        url = NetApi.getHomeURL() + categoryMore.getListUrl();
                    }
                }
                getRefreshData(url);
            } else {
                HashMap<String, Object> resultMap = new HashMap<>();
                try {
                    // Any parse failure is only printed, leaving resultMap as the empty map
                    // created above, which the check below sends to the network path.
                    resultMap = JsonUtils.objectMapper.readValue(json, new TypeReference<HashMap<String, Object>>() {
                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (resultMap == null || resultMap.isEmpty()) {
                    getRefreshData(url);
                } else {
                    parseData(resultMap);
                }
            }
        }
    }


    /**
     * 网络请求
     *
     * @param url
     */
    private void getRefreshData(final String url) {
        // Fetches the list page and builds a fresh adapter from its list, category list and slide
        // list, with this fragment as load-more listener. A parse exception is printed and leaves
        // the previous adapter in place; the loading cover is hidden either way.
        Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "网络错误");
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int id) {
                // Hidden before parsing so it does not stay up when the response cannot be read.
                loadingView.setVisibility(View.GONE);
                try {
                    RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    newsAdapter = new NewsAdapter(recyclerViewMoreBean.getList(), mContext, recyclerViewMoreBean.getCategoryList(), recyclerViewMoreBean.getList_slide());

                    newsAdapter.setOnLoadMoreListener(RecyclerViewMoreFragment.this);
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获得加载更多的url
     *
     * @return
     */
    private String getMoreUrl() {
        // Builds the URL for the current page from prefix and the list file name, testing names in
        // the same order as init. For example, list URL "c/12/list.shtml" with page 2 gives the
        // home URL plus "c/12/list_2.shtml". A prefix containing "http" is used without the home
        // URL, and unknown names fall back to the list_<page>.shtml pattern.
        String moreUrl = "";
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
                moreUrl = prefix + "list_v1_7" + page + ".shtml";
            } else {
                moreUrl = NetApi.getHomeURL() + prefix + "list_v1_7" + page + ".shtml";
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
            // In second-column mode clickPrefix is used as the full base, with no home URL added.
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
                    moreUrl = clickPrefix + "list_1_" + page + ".shtml";
                } else {
                    moreUrl = clickPrefix + "list_1_" + page + ".shtml";
                }
            } else {
                if (prefix.contains("http")) {
                    moreUrl = prefix + "list_1_" + page + ".shtml";
                } else {
                    moreUrl = NetApi.getHomeURL() + prefix + "list_1_" + page + ".shtml";
                }
            }
        } else {
            // Fallback for list names not tested above, paired with the last-slash prefix from
            // init.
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
     * Turns on the adapter's item animation before attaching it; it is called after every adapter
     * replacement.
     */
    public void initAdapter() {
        newsAdapter.openLoadAnimation();
        recyclerview.setAdapter(newsAdapter);
    }


    /**
     * 解析从后台返回的JOSN
     *
     * @param resultMap
     */
    void parseData(HashMap<String, Object> resultMap) {
        // Reads the cached response map. Each key counts only when it is non-null, not an empty
        // string and not the string "[]". Sub-objects are turned back into JSON and read as typed
        // lists, so a bad "list" leaves mList unchanged. "list_name" is only logged, and "channel"
        // is read only on the first parse. Finally a new adapter is built from mList with the
        // channel's CategoryMore, and the list is shown.
        if (resultMap.get("list") != null && !"".equals(resultMap.get("list")) && !"[]".equals(resultMap.get("list").toString())) {
            String list_json = null;
            try {
                // Writes the generic map value back to JSON so it can be read again as
                // List<NewsBean>.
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
        //列表名称
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);

        }

        // Slide items go to topList, which also controls the position shift in the item click
        // listener.
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }

            try {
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
        // The channel list is cleared and replaced only on the first parse, and isFirstLoad is set
        // to false at the end of this method.
        if (isFirstLoad) {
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
                    // The cast holds because Jackson reads a List target as an ArrayList by
                    // default.
                    channelList = (ArrayList<CategoryMore>) JsonUtils.objectMapper.readValue(list_channel_json, new TypeReference<List<CategoryMore>>() {
                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (channelList == null || channelList.size() == 0) {
                    LogUtil.e(TAG, "channelList的size==0");
                } else {
                    LogUtil.e(TAG, "channelList的size==" + channelList.size());
                }
            }
        }
        //设置adapter
        newsAdapter = new NewsAdapter(mList, mContext);
        // The adapter gets the channel's CategoryMore; topList and channelList stay only in their
        // fields.
        newsAdapter.setCategoryMore(categoryMore);
        recyclerview.setAdapter(newsAdapter);
        loadingView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
        isFirstLoad = false;
    }


    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The callback tells the WebView its new fullscreen request was dropped, so only the
            // first one stays on screen.
            callback.onCustomViewHidden();
            return;
        }
        getActivity().getWindow().getDecorView();
        // Places the holder over the activity's whole decor view, hides the status bar, and keeps
        // view and callback for hideCustomView.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(getActivity());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏自定义View
    private void hideCustomView() {

        // Does nothing unless a fullscreen view is showing, so repeated hide calls are harmless.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        // Removes the holder and clears both fields, which lets showCustomView accept the next
        // request.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the fullscreen view is gone only after it has left the decor view.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Black container for fullscreen video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so nothing reaches the views beneath the fullscreen holder.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with the FLAG_FULLSCREEN mask sets that flag when hiding the status bar and
        // clears it when showing it, leaving other window flags as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up item clicks, pull-to-refresh and comment sending. The click listener maps an adapter
     * position past header rows to an item and opens the matching screen.
     */
    @Override
    public void initListener() {

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Non-zero positions shift past header rows: by 2 when slides and categories both
                // exist, by 1 with slides only, e.g. position 3 with both maps to item 1. Position
                // 0 is never shifted.
                if (topList != null && !topList.isEmpty() && categoryList != null && !categoryList.isEmpty()) {
                    if (position != 0) {
                        position -= 2;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {
                        position -= 1;
                    }
                }
                // Assumes an item exists at the shifted position; the null check below covers only
                // a null item.
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                // Items that carry their own buttons open nothing on a row click.
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else {
                    if (newsBean != null) {
                        String type = newsBean.getType();
                        System.out.println("---------" + type + "-------" +newsBean.getTitle());
                        // Items whose type equals this literal open ZhuanTiActivity with their
                        // content URL; all others open WebAndRecyclerActivity with the channel id.
                        if (!CommonUtils.isNull(type) && "xxxxx".equals(type)) {
                            Intent intent = new Intent(mContext, ZhuanTiActivity.class);
                            intent.putExtra("list_url", newsBean.getContentUrl());
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
                            intent.putExtra("newsBean", newsBean);
                            intent.putExtra("type", "news");
                            intent.putExtra("channelid", channelId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Pull-to-refresh calls onRefresh on this fragment.
        swipeLayout.setOnRefreshListener(this);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action does anything: it hides the keyboard, posts a non-blank
                // comment when logged in, and always clears the field afterwards.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏虚拟键盘
                    imm.hideSoftInputFromWindow(comment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only input sends nothing, but the field is still cleared
                    // below.
                    if (!comment.getText().toString().trim().equals("")) {
                        //获取输入的评论内容，访问服务器
                        String content = comment.getText().toString();

                        //从shared preference获取用户id
                        String session_id = PreferenceManager.getDefaultSharedPreferences(mContext).getString("session_id", "");
                        String userid = PreferenceManager.getDefaultSharedPreferences(mContext).getString("uid", "0");
                        String username = PreferenceManager.getDefaultSharedPreferences(mContext).getString("username", "");
                        if (CommonUtils.isNull(userid)) {
                            userid = "0";
                        }

                        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
                            // 没有登录
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("itemid", mItemId);
                            param.put("userid", userid);
                            param.put("username", username);
                            param.put("content", content);
                            System.out.println("itemid" + mItemId + "------" + userid + "--------" + username + "===" + content);
                            // Sends the comment as query parameters of a GET request; mItemId is
                            // empty when the page has not called shareData.
                            Utils.OkhttpGet().url(NetApi.URL_COMMENT).addParams("itemid", mItemId).addParams("userid", userid).addParams("username", username).addParams("content", content).build().execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(mContext, "网络错误，评论失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String s, int id) {
                                    // The toast shows whatever message Utils.getErrMsg reads from
                                    // the server reply, success or not.
                                    Toast.makeText(mContext, Utils.getErrMsg(s), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                    // Cleared and unfocused whether or not a comment was sent or the user was
                    // logged in.
                    comment.setText("");
                    comment.clearFocus();

                    // Returning false leaves any further handling of the action to the default
                    // behavior.
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resets page to 1 so the next load-more asks for page 2, then reloads the list URL, made
        // absolute if needed.
        page = 1;
        Utils.OkhttpGet().url(categoryMore.getListUrl().contains("http") ? categoryMore.getListUrl() : NetApi.getHomeURL()+categoryMore.getListUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                // The adapter is replaced only when the refreshed list is non-empty; an empty or
                // missing list keeps the current items and shows a toast. The spinner stops in
                // every branch.
                if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                    RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    newsAdapter = new NewsAdapter(recyclerViewMoreBean.getList(), mContext, recyclerViewMoreBean.getCategoryList(), recyclerViewMoreBean.getList_slide());
                    newsAdapter.setOnLoadMoreListener(RecyclerViewMoreFragment.this);
                    initAdapter();
                    swipeLayout.setRefreshing(false);
                } else {
                    showToast("刷新失败");
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before getMoreUrl reads it, so the first load-more after a refresh
        // requests page 2.
        page++;
        Utils.OkhttpGet().url(getMoreUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，加载失败");
                // Rolls page back so a retry asks for the same page again.
                page--;
                newsAdapter.showLoadMoreFailedView();
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, "加载更多的数据:" + s);
                RecyclerViewMoreBean homeCommonBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                // A non-empty page is appended and any end footer removed; an empty but present
                // list marks the end; a missing list counts as a failure and rolls page back.
                if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                    newsAdapter.addData(homeCommonBean.getList());
                    newsAdapter.removeAllFooterView();
                    swipeLayout.setRefreshing(false);
                } else if (homeCommonBean.getList() != null) {
                    newsAdapter.loadComplete();
                    // The end footer is inflated only once and reused, with the list's parent as
                    // layout parent but not attached.
                    if (notLoadingView == null) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                    }
                    newsAdapter.addFooterView(notLoadingView);
                } else {
                    showToast("加载失败");
                    page--;
                    newsAdapter.showLoadMoreFailedView();
                }
            }
        });
    }


    /**
     * Called by page scripts; runs on the WebView's JavaScript thread, not the UI thread. Valid
     * JSON becomes mShareItem, and its gid, or globalid when gid is empty, becomes mItemId for
     * later comments; invalid input changes nothing.
     */
    @JavascriptInterface
    public void shareData(String data) {
        LogUtil.i("from js", "data-3>" + data);
        if (!CommonUtils.isNull(data) && CommonUtils.isJsonFormat(data)) {
            // 可以分享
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


    //webview 加载的图片全屏预览
    @JavascriptInterface
    public void getImageUrl(String data) {
        LogUtil.i("from getImageUrl", "imageUrl->" + data);
        // Opens the full-screen image viewer only for a non-empty URL.
        if (!CommonUtils.isNull(data)) {
            Intent intent = new Intent(mContext, ImageDisplayActivity.class);
            intent.putExtra("image_url", data);
            startActivity(intent);
        }
    }

    //webview 调取支付，未登录时提示登录
    @JavascriptInterface
    public void payment(String orderId, String type) {
        // Reads the login state; only when uid is empty or "0" does it act, showing the login
        // toast through mLoginHandler rather than from the bridge thread.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("session_id", "");
        String userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uid", "0");
        if (CommonUtils.isNull(userid) || "0".equals(userid)) {
            mLoginHandler.sendEmptyMessage(0);
        }
    }

    class JS {
        @JavascriptInterface
        public void openPay() {

        }
    }

    /**
     * Exposed to pages as "JSInterface"; startVideo forwards the address to playVideo.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void startVideo(String videoAddress) {
            playVideo(videoAddress);
        }
    }


    /***
     * 播放视频
     */
    private void playVideo(String videoAddress) {
        // Ignores empty addresses. Addresses ending in "mp4" always start playback; others start
        // only on API level 14 or higher, and below that nothing happens.
        if (!CommonUtils.isNull(videoAddress)) {
            int apiVersion = Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "videoAddress->" + videoAddress);
            LogUtil.i(TAG, "apiVersion->" + apiVersion);

            if (videoAddress.endsWith("mp4")) {
                CommonUtils.startVideo(mContext, videoAddress);
            } else if (apiVersion >= 14) {
                // 可以播放
                CommonUtils.startVideo(mContext, videoAddress);
            }
        }
    }

    /**
     * 获得上报频道的头像地址
     */
    private void getIconUrl() {
        // Fetches the report channel's icon. A network error, a parse exception or an empty photo
        // field all fall back to the bundled icon; otherwise the photo URL is loaded into
        // mReportImg.
        Utils.OkhttpGet().url(NetApi.IconUrl.ICON_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mReportImg.setImageResource(R.mipmap.jushi_ic_baoguangtai);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    Channel channel = Utils.fromJson(s, Channel.class);
                    if (TextUtils.isEmpty(channel.getPhoto())) {
                        mReportImg.setImageResource(R.mipmap.jushi_ic_baoguangtai);
                    } else {
                        Utils.loadingImage(mReportImg, channel.getPhoto());
                    }
                } catch (Exception e) {
                    mReportImg.setImageResource(R.mipmap.jushi_ic_baoguangtai);
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 供网页调用的登录接口
     */
    class LoginJSObject {
        /**
         * js方法
         */

        @JavascriptInterface
        public void login() {
            //弹出登陆界面
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Exposed to pages as "TideApp"; the page's login() call opens LoginActivity.
            startActivity(intent);
        }

    }

    /**
     * 警告dialog
     *
     * @param message
     * @return
     */
    protected AlertDialog dialog(String message) {
        // Builds, but does not show, an alert with the given message and one button that dismisses
        // it; the caller shows it, and the result is also kept in finishAlert.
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


    /**
     * Any message, whatever its what value, shows the login toast; the payment branches send it so
     * the toast is shown from the handler's looper.
     */
    private Handler mLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showToast(mContext, "请先登录");
        }
    };


}
