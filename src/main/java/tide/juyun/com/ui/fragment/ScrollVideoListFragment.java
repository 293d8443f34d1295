/*
 * Shows a pull-to-refresh, paged list of video items built from a category's list URL, and fetches
 * extra per-item info that the share actions need. init reads the category from the arguments and
 * derives a URL prefix by cutting a known file name off the list URL. getFirstData loads page 1,
 * and onLoadMoreRequested fetches later pages through getMoreUrl, which rebuilds the file name
 * with the page number on that prefix. Each page response is also passed to getArticalInfos, which
 * asks a second endpoint about that page's rows and refills or extends the shared list that the
 * adapter and both share paths search by content id. Inline video playback is paused or released
 * on pause, when the fragment is hidden, on an item click and on a stop event.
 */
package tide.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvdt.JzShareEvent;
import cn.jzvdt.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.ScrollViewListAdapter;
import listen.juyun.com.base.BaseFragment;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import tide.juyun.com.bean.event.PlayVideoStopEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.utils.DeviceInfoUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Also serves as the adapter's load-more listener, which initListener registers.
 */
public class ScrollVideoListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swip_layout)
    SwipeRefreshLayout swip_layout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Category read back from the arguments in init; when it is null or has no list URL, prefix,
     * watch, linkType and externalLink keep their defaults.
     */
    private CategoryMore categoryMore;

    private ScrollViewListAdapter scrollViewListAdapter;
    /**
     * Extra info records from the info endpoint, matched to adapter rows by comparing a row's
     * content id with a record's global id as a string; a refresh clears and refills it, and each
     * later page appends to it.
     */
    private ArrayList<ArticalInfoResponse.ArticalInfoBean> list;
    /**
     * When true, the list URL is used unchanged for every page and no prefix is derived.
     */
    private boolean watch;
    // 外链
    private boolean externalLink = false,isRefresh;
    /**
     * The value "1", like externalLink being true, makes getFirstData skip loading entirely.
     */
    private String linkType = "-1";

    /**
     * Page currently requested, counted from 1; pull-to-refresh resets it to 1, a load-more
     * increments it before the request, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * The list's page count from the first page; onLoadMoreRequested ends loading past it.
     */
    private int totalPage;
    /**
     * Part of the list URL before its known file name, e.g. "a/b/list.shtml" gives "a/b/"; it
     * stays null when watch is true or when no known name matches.
     */
    private String prefix;
    /**
     * When true, getMoreUrl builds pages for the list_new_3, list_news_4_3 and list_1_0 kinds on
     * clickPrefix instead of prefix, and picks the file name by what secondClumnClickUrl contains.
     */
    private boolean isSecondClumnClick = false;
    private String secondClumnClickUrl = "";
    private String clickPrefix = "";

    /**
     * Stores the category under "category_more", the key that init reads back, so the value
     * travels with the fragment's arguments.
     */
    public static ScrollVideoListFragment getInstance(CategoryMore categoryMore) {
        ScrollVideoListFragment subTypeFragment = new ScrollVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        subTypeFragment.setArguments(bundle);
        return subTypeFragment;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // Arguments must be present; an instance made without getInstance fails here.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        scrollViewListAdapter = new ScrollViewListAdapter();
        list = new ArrayList<>();
        if (categoryMore != null && categoryMore.getListUrl() != null) {
            String url = categoryMore.getListUrl();
            watch = categoryMore.isWatch();
            if (!watch) {
                // The first matching suffix wins, so the order of tests matters: list_news.shtml
                // is tested before news.shtml, which keeps a list_news.shtml URL from matching the
                // shorter name.
                if (url.endsWith("list.shtml")) {
                    prefix = categoryMore.getListUrl().split("list.shtml")[0];
                } else if (url.endsWith("list_news.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_news.shtml")[0];
                } else if (url.endsWith("list_v1_7.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_v1_7.shtml")[0];
                } else if (url.endsWith("list.json")) {
                    prefix = categoryMore.getListUrl().split("list.json")[0];
                } else if (url.endsWith("list_news_2_0.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_news_2_0.shtml")[0];
                } else if (url.endsWith("list_2_0.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_2_0.shtml")[0];
                } else if (url.endsWith("news.shtml")) {
                    prefix = categoryMore.getListUrl().split("news.shtml")[0];
                } else if (url.endsWith("list_new_3.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_new_3.shtml")[0];
                } else if (url.endsWith("list_news_4_3.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_news_4_3.shtml")[0];
                } else if (url.endsWith("list_1_0.shtml")) {
                    prefix = categoryMore.getListUrl().split("list_1_0.shtml")[0];
                }
            }
            // Read even when watch is true, because getFirstData uses these two values to decide
            // whether to load anything.
            linkType = categoryMore.getLinkType();
            externalLink = categoryMore.isExlink();
        }
    }

    /**
     * On a share event from the video player, shares the adapter's selected row (getSelectPos
     * returning -1 means none is selected). It does so once for each info record whose global id
     * equals that row's content id, and does nothing while the info list is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(JzShareEvent shareEvent) {
        showToast("JzShareEvent");
        if (scrollViewListAdapter.getSelectPos()!=-1&&list != null && !list.isEmpty()) {
            for (ArticalInfoResponse.ArticalInfoBean articalInfoBean : list) {
                // Appending "" turns the global id into a string so that it can be compared with
                // the row's content id.
                if (((NewsBean) scrollViewListAdapter.getData().get(scrollViewListAdapter.getSelectPos())).getContentID().equals(articalInfoBean.getGlobalid() + "")) {
                    doShare((NewsBean) scrollViewListAdapter.getData().get(scrollViewListAdapter.getSelectPos()), articalInfoBean);
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_scroll_video;
    }

    @Override
    public void initView() {
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(scrollViewListAdapter);
        swip_layout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1, and getRefreshData then replaces both
                // the rows and the info list.
                page = 1;
                getFirstData();
            }
        });
    }

    @Override
    public void initData() {
        // First load; pull-to-refresh goes through the same call.
        getFirstData();
    }

    @Override
    public void initListener() {
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        scrollViewListAdapter.setOnLoadMoreListener(this, rv_content);
        scrollViewListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_share:
                        // The share button uses the clicked row; if no info records are loaded
                        // yet, the click does nothing, and a row that matches several records
                        // opens the share window once for each match.
                        if (list!=null&&!list.isEmpty()) {
                            for (ArticalInfoResponse.ArticalInfoBean articalInfoBean : list) {
                                if (((NewsBean) scrollViewListAdapter.getData().get(position)).getContentID().equals(articalInfoBean.getGlobalid() + "")) {
                                    doShare((NewsBean) scrollViewListAdapter.getData().get(position), articalInfoBean);
                                }
                            }
                        }
                        break;
                }
            }
        });

        scrollViewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the adapter's playing position and releases every player before opening
                // the full player, then redraws the row so it no longer shows inline playback.
                scrollViewListAdapter.playPos = -1;
                Jzvd.releaseAllVideos();
                scrollViewListAdapter.notifyItemChanged(position);
                Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                // The row is cast to Serializable, so the adapter's row type must implement it or
                // this cast throws.
                intent.putExtra("newsBean", (Serializable) scrollViewListAdapter.getData().get(position));
                intent.putExtra("type", "news");
                startActivity(intent);
            }
        });
    }

    private void getFirstData() {
        // For external links or link type "1" no request is made at all.
        if (!externalLink && !"1".equals(linkType)) {
            String url = "";
            if(categoryMore != null){
                url =  categoryMore.getListUrl();
            }
            // 判断url地址是否是全部地址，避免错误的传值，导致崩溃（url为空或者不包含http的地址）
            if (TextUtils.isEmpty(url) || !url.contains("http"))
                if(categoryMore != null){
                    // A relative list URL is resolved against the home URL, e.g. "a/list.shtml"
                    // becomes the home URL followed by "a/list.shtml".
                    url = NetApi.getHomeURL() + categoryMore.getListUrl();
                }
            getRefreshData(url);
        }
    }

    private void getRefreshData(String url) {
        // Sends the page as a query parameter on the first-page URL. Both callbacks hide the
        // spinner and the loading view, and they null-check the views because unbind can clear
        // these fields before the response arrives.
        Utils.OkhttpGet().url(url).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network error leaves the rows as they were, stops the spinner and turns the
                // backgrounds white.
                if (null!=swip_layout)swip_layout.setRefreshing(false);
                if (null!=loadingView)loadingView.setVisibility(View.GONE);
                if (null!=swip_layout)swip_layout.setBackgroundColor(getResources().getColor(R.color.white));
                if (null!=rv_content)rv_content.setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onResponse(Call call, String response) {
                if (null!=swip_layout)swip_layout.setRefreshing(false);
                if (null!=loadingView)loadingView.setVisibility(View.GONE);
                try {
                    // totalPage changes only when pagecount is non-empty, otherwise the earlier
                    // value stays (0 before any successful parse); a pagecount that is not a
                    // number throws and ends up in the catch with the rows unchanged.
                    RecyclerViewMoreBean homeCommonBean = Utils.fromJson(response, RecyclerViewMoreBean.class);
                    if (!TextUtils.isEmpty(homeCommonBean.getPagecount())) {
                        totalPage = Integer.parseInt(homeCommonBean.getPagecount());
                    }
                    // Starts the info request for these rows with isRefresh set to true, so its
                    // response replaces the whole info list; that response may arrive after
                    // setNewData, and the adapter receives the list at that point.
                    getArticalInfos(homeCommonBean,true);
                    scrollViewListAdapter.setNewData(homeCommonBean.getList());
                } catch (Exception e) {
                    // Malformed JSON keeps the previous rows and only whitens the backgrounds, the
                    // same as a network error.
                    if (null!=swip_layout)swip_layout.setBackgroundColor(getResources().getColor(R.color.white));
                    if (null!=rv_content)rv_content.setBackgroundColor(getResources().getColor(R.color.white));
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the player currently holds when the fragment leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the share window with the row's title, photo and checked share URL and with the info
     * record's share text. The platform the user picks is then handled by the click listener
     * below.
     */
    private void doShare(NewsBean newsBean, ArticalInfoResponse.ArticalInfoBean articalInfoBean) {
        ShareUtils shareUtils = new ShareUtils(mContext);
        shareUtils.setParams(newsBean.getTitle(), articalInfoBean.getShare(), newsBean.getPhoto(), Utils.checkUrl(newsBean.getSharewapurl()));
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA share_media, String mImage, String mTitle, String mContent, String mUrl) {
                // MORE is skipped; every other platform starts a share through ShareUtilsNew, and
                // its listener ignores all outcomes.
                if (share_media != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(share_media, mContext, mImage, mTitle, mContent, mUrl, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {


                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Builds the URL for the current page by inserting "_" and the page number before the
     * extension of the known file name. Example: prefix "a/", a list_news.shtml list and page 3
     * give the home URL followed by "a/list_news_3.shtml". A prefix that contains "http" is used
     * as it is; any other prefix gets the home URL in front.
     */
    private String getMoreUrl() {
        String url = "";
        // Watch lists request the same URL every time; the page travels only in the parameter map
        // that onLoadMoreRequested adds.
        if (watch) {
            url = categoryMore.getListUrl();
        } else {
            if (categoryMore.getListUrl().endsWith("list.shtml")) {
                // The same pattern repeats for each file name that init recognises; the final else
                // covers list URLs that end in none of them.
                if (prefix.contains("http"))
                    url = prefix + "list_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("list_news.shtml")) {
                if (prefix.contains("http"))
                    url = prefix + "list_news_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_news_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("list_v1_7.shtml")) {
                if (prefix.contains("http"))
                    url = prefix + "list_v1_7_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_v1_7_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("list.json")) {
                if (prefix.contains("http"))
                    url = prefix + "list_" + page + ".json";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_" + page + ".json";
                }
            } else if (categoryMore.getListUrl().endsWith("list_news_2_0.shtml")) {
                if (prefix.contains("http"))
                    url = prefix + "list_news_2_0_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_news_2_0_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("list_2_0.shtml")) {
                if (prefix.contains("http"))
                    url = prefix + "list_2_0_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "list_2_0_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("news.shtml")) {
                if (prefix.contains("http"))
                    url = prefix + "news_" + page + ".shtml";
                else {
                    url = NetApi.getHomeURL() + prefix + "news_" + page + ".shtml";
                }
            } else if (categoryMore.getListUrl().endsWith("list_new_3.shtml")) {
                // With the alternate column active, the page URL is built on clickPrefix without
                // the home URL, whatever clickPrefix contains.
                if (isSecondClumnClick) {
                    if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                        url = clickPrefix + "list_news_2_" + page + ".shtml";
                    } else {
                        url = clickPrefix + "list_" + page + ".shtml";
                    }
                } else {
                    if (prefix.contains("http"))
                        url = prefix + "list_new_3_" + page + ".shtml";
                    else {
                        url = NetApi.getHomeURL() + prefix + "list_new_3_" + page + ".shtml";
                    }
                }
            } else if (categoryMore.getListUrl().endsWith("list_news_4_3.shtml")) {
                if (isSecondClumnClick) {
                    if (secondClumnClickUrl.contains("list_news_2_0.shtml")) {
                        url = clickPrefix + "list_news_2_0_" + page + ".shtml";
                    } else {
                        url = clickPrefix + "list_news_2_0_" + page + ".shtml";
                    }
                } else {
                    if (prefix.contains("http"))
                        url = prefix + "list_news_4_3_" + page + ".shtml";
                    else {
                        url = NetApi.getHomeURL() + prefix + "list_news_4_3_" + page + ".shtml";
                    }
                }
            } else if (categoryMore.getListUrl().endsWith("list_1_0.shtml")) {
                if (isSecondClumnClick) {
                    if (secondClumnClickUrl.contains("list_1_0.shtml")) {
                        url = clickPrefix + "list_1_0_" + page + ".shtml";
                    } else {
                        url = clickPrefix + "list_1_0_" + page + ".shtml";
                    }
                } else {
                    if (prefix.contains("http"))
                        url = prefix + "list_1_0_" + page + ".shtml";
                    else {
                        url = NetApi.getHomeURL() + prefix + "list_1_0_" + page + ".shtml";
                    }
                }
            } else {
                if (prefix.contains("http"))
                    url = prefix + "list_" + page + ".shtml";
                else
                    url = NetApi.getHomeURL() + prefix + "list_" + page + ".shtml";
            }
        }
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request. Example: with totalPage 3 and page 3, page becomes 4, which
        // is greater than 3, so loading ends without any request.
        page++;
        if (page > totalPage) {
            scrollViewListAdapter.loadMoreEnd();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("page", page + "");
            // Unlike the first page, the page goes both into the parameter map and, for non-watch
            // lists, into the path that getMoreUrl builds.
            Utils.OkhttpGet(param, mContext).url(getMoreUrl()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // Rolling back means the next load-more asks for the same page again.
                    scrollViewListAdapter.loadMoreFail();
                    page--;
                }

                @Override
                public void onResponse(Call call, String response) {
                    try {
                        RecyclerViewMoreBean homeCommonBean = Utils.fromJson(response, RecyclerViewMoreBean.class);
                        // isRefresh false appends this page's info records to the list instead of
                        // replacing it.
                        getArticalInfos(homeCommonBean,false);
                        if (page > totalPage) {
                            scrollViewListAdapter.loadMoreEnd();
                        } else {
                            // An empty page ends loading; a non-empty one is added to the rows.
                            if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                                scrollViewListAdapter.addData(homeCommonBean.getList());
                            } else {
                                scrollViewListAdapter.loadMoreEnd();
                            }
                        }
                    } catch (Exception e) {
                        // A parse error is handled like a network error: page is rolled back and
                        // the adapter marks the load as failed.
                        page--;
                        scrollViewListAdapter.loadMoreFail();
                    }
                }
            });
        }
    }

    /**
     * Joins the rows' content ids, parents, live ids and company ids into four comma-separated
     * strings whose positions line up, writing "0" for any empty value. It then asks the info
     * endpoint about all of them at once, adding the device id. Example: rows with ids 5 and 7 and
     * parents "" and "2" give globalids "5,7" and parents "0,2". With no rows, all four strings
     * are empty and the request is still sent.
     */
    private void getArticalInfos(RecyclerViewMoreBean recyclerViewMoreBean,boolean isRefresh) {
        String globalids = "", parents = "", juxian_liveids = "", juxian_companyids = "";
        if (recyclerViewMoreBean.getList() != null && recyclerViewMoreBean.getList().size() > 0) {
            for (int i = 0; i < recyclerViewMoreBean.getList().size(); i++) {
                // Only the last item is written without a trailing comma.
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
                        juxian_liveids = juxian_liveids + recyclerViewMoreBean.getList().get(i).getJuxian_liveid();
                    }

                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + "0";
                    } else {
                        juxian_companyids = juxian_companyids + recyclerViewMoreBean.getList().get(i).getJuxian_companyid();
                    }
                } else {
                    globalids = globalids + recyclerViewMoreBean.getList().get(i).getContentID() + ",";
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getParent())) {
                        parents = parents + "0" + ",";
                    } else {
                        parents = parents + recyclerViewMoreBean.getList().get(i).getParent() + ",";
                    }

                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_liveid())) {
                        juxian_liveids = juxian_liveids + "0" + ",";
                    } else {
                        juxian_liveids = juxian_liveids + recyclerViewMoreBean.getList().get(i).getJuxian_liveid() + ",";
                    }


                    if (TextUtils.isEmpty(recyclerViewMoreBean.getList().get(i).getJuxian_companyid())) {
                        juxian_companyids = juxian_companyids + "0" + ",";
                    } else {
                        juxian_companyids = juxian_companyids + recyclerViewMoreBean.getList().get(i).getJuxian_companyid() + ",";
                    }
                }
            }
        }

        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO).addParams("globalids", globalids)
                .addParams("parents", parents)
                .addParams("juxian_liveid", juxian_liveids)
                .addParams("juxian_companyid", juxian_companyids)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {
            // Errors are ignored and the info list stays as it was, so share actions find no match
            // for these rows.
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(Call call, String response) {
                Log.d("GET_ARTICAL_INFO", response);
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(response, ArticalInfoResponse.class);
                    // A refresh clears the list first so records from earlier pages are dropped;
                    // the adapter receives the same list instance every time, and parse failures
                    // are swallowed without changing it.
                    if(isRefresh){
                        list.clear();
                        list.addAll(articalInfoResponse.getResult());
                    }else{
                        list.addAll(articalInfoResponse.getResult());
                    }
                    scrollViewListAdapter.setArticalInfoBean(list);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * When the fragment becomes hidden, pauses playback only if the adapter reports that something
     * is playing; the null check covers calls made before init has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && scrollViewListAdapter != null) {
            if (scrollViewListAdapter.isplay) {
                Jzvd.goOnPlayOnPause();
            }
        }
    }

    /**
     * Same pause as when the fragment is hidden, triggered by a stop event delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PlayVideoStopEvent playStopEvent) {
        if (scrollViewListAdapter != null) {
            if (scrollViewListAdapter.isplay) {
                Jzvd.goOnPlayOnPause();
            }
        }
    }
}
