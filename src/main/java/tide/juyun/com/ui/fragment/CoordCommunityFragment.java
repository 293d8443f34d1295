/*
 * Builds a community home screen: a collapsing header with an auto-playing image banner,
 * horizontal rows of plates, anchors, hot topics and hot posts, and below them three swipeable
 * post-list tabs under a tab strip. init reads the CategoryMore and a flag from the arguments.
 * initView sets up the rows and starts getTopData, which fetches one home JSON and fills each row;
 * its slide URL feeds getLunbo, which builds the banner ImageViews that pageAdapter serves. Banner
 * taps go through jumpByNewsBeanDoctype, which routes by jumptype and doc_type, while row taps
 * open fixed detail screens. Pull-to-refresh reloads the header and posts a CommunityRefreshEvent
 * naming the current tab, and it is enabled only while the app bar is fully expanded.
 */
package tide.juyun.com.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.adapter.AnchorsAdapter;
import listen.juyun.com.adapter.GalleryPagerAdapter;
import tide.juyun.com.adapter.HotPostAdapter;
import tide.juyun.com.adapter.HotTopicAdapter;
import tide.juyun.com.adapter.PlateAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityHomeBean;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.CommunityRefreshEvent;
import listen.juyun.com.bean.event.NestedEvent;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.indicator.ColorFlipPagerTitleView;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.indicator.ViewPagerHelper;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.startcontroller.StartSDKUtils;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import tide.juyun.com.ui.activitys.CompanyHomeActivity;
import tide.juyun.com.ui.activitys.InterstingTopicActivity;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import tide.juyun.com.ui.activitys.PDFViewActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.PlateDetailActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import tide.juyun.com.ui.activitys.PuplishTopicActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.fragment.CommunityListFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.ui.view.FixedRecyclerView;
import tide.juyun.com.ui.view.VpSwipeRefreshLayout;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StringUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 新媒体里边的可以滑动的部件
 */
public class CoordCommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final int AUTO_SWITCH_INTERVAL = 5000;

    /**
     * The views below are bound by ButterKnife by id from fragment_coordcommunity and are usable
     * only after binding has run.
     */
    @BindView(R.id.banner_indicator_news)
    CirclePageIndicator banner_indicator_news;
    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.scroll_swipeRefreshLayout)
    VpSwipeRefreshLayout scroll_swipeRefreshLayout;
    @BindView(R.id.banner_topTitle)
    TextView banner_topTitle;
    @BindView(R.id.newsGallery)
    ChildViewPager banner_newsGallery;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.rv_plate)
    FixedRecyclerView rv_plate;
    @BindView(R.id.btn_topic_publish)
    Button btn_topic_publish;
    @BindView(R.id.rv_hotpost)
    FixedRecyclerView rv_hotpost;
    @BindView(R.id.rv_hottopic)
    FixedRecyclerView rv_hottopic;
    @BindView(R.id.rv_anchors)
    FixedRecyclerView rv_anchors;
    @BindView(R.id.btn_hot_publish)
    Button btn_hot_publish;

    @BindView(R.id.divider_hottopic)
    View divider_hottopic;
    @BindView(R.id.divider_hotpost)
    View divider_hotpost;
    @BindView(R.id.ll_anchors)
    LinearLayout ll_anchors;
    @BindView(R.id.ll_hotpost)
    LinearLayout ll_hotpost;
    @BindView(R.id.big_title_tv1)
    TextView big_title_tv1;
    @BindView(R.id.big_title_tv2)
    TextView big_title_tv2;


    private GalleryPagerAdapter mGalleryPagerAdapter;
    private HotPostAdapter hotPostAdapter;
    private HotTopicAdapter hotTopicAdapter;

    /**
     * Comes from the argument CategoryMore and is passed on as the channelid extra to the gallery,
     * video, audio and native comment screens.
     */
    private String channelId = "";
    /**
     * The list URL with its trailing list file name cut off; it stays empty when none of the known
     * names matches.
     */
    private String prefix = "";
    /**
     * Set in init, where it ends holding NetApi.TOPIC_LIST.
     */
    private String url = "";

    private static final String TAG = "MultiScrollFragment";

    /**
     * Parsed banners. initBannerView receives this same list object, so after a load
     * mTopBannerList and topList refer to it too.
     */
    private ArrayList<NewsBean> mLunbos = new ArrayList<>();

    /**
     * One ImageView per banner, in banner order. pageAdapter serves these views directly, so its
     * page count equals this size.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private ArrayList<NewsBean> topList = new ArrayList<>();
    /**
     * Index of the banner page last selected, already reduced modulo the banner count; taps use it
     * to choose which banner to open.
     */
    private int top_position = 0;
    /**
     * Tabs for the lower ViewPager. initData fills it, and ChannelsAdapter and the tab strip both
     * read it, so pages and titles share one order.
     */
    private List<CategoryMore> newsList = new ArrayList<CategoryMore>();
    private CategoryMore categoryMore;
    /**
     * Four separate managers, because each RecyclerView row needs a LayoutManager of its own.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager plateGridLayoutManager;
    private LinearLayoutManager anchorsGridLayoutManager;
    private LinearLayoutManager hotPostGridLayoutManager;

    private PlateAdapter plateAdapter;
    private AnchorsAdapter anchorsAdapter;
    /**
     * True only when the first getInstance overload is given true; initView uses it to show or
     * hide the two publish buttons.
     */
    private boolean fromacticity = false;
    /**
     * Banner list whose size pageAdapter uses to wrap positions; each initBannerView call
     * reassigns it.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();

    /**
     * Serves the banner ImageViews from viewList. Views are reused rather than rebuilt, so each
     * one must be detached from any old parent before it is added again.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page objects are the ImageViews themselves, so an identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // The count follows viewList, so zero banners means zero pages.
            if (viewList != null && viewList.size() > 0) {
                return viewList.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Wraps the position into the banner list: with 3 banners, position 4 gives index 1.
            // It needs at least one banner, because a size of zero makes the modulo divide by
            // zero.
            int index = position % mTopBannerList.size();
            // Java's % keeps the sign of a negative position, so a negative result is clamped to
            // the first banner.
            if (index < 0) {
                index = 0;
            }
            ImageView view = viewList.get(index);
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that still has one, so it is first removed from wherever it sits.
            final ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }

            ((ViewPager) container).addView(viewList.get(index));
            return viewList.get(index);
        }

        // Removes the view at the raw position without wrapping, which matches getCount reporting
        // exactly viewList.size() pages.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        // Returning null means the ViewPager keeps no adapter state across recreation.
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    };


    /**
     * Packs the category and the publish-button flag into the arguments. init reads both back
     * under these same keys, so the key names must stay in step.
     */
    public static CoordCommunityFragment getInstance(CategoryMore categoryMore, boolean fromacticity) {
        CoordCommunityFragment communityListFragment = new CoordCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromacticity", fromacticity);
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Leaves the flag out, so Bundle.getBoolean later returns false and the publish buttons stay
     * hidden.
     */
    public static CoordCommunityFragment getInstance(CategoryMore categoryMore) {
        CoordCommunityFragment communityListFragment = new CoordCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_coordcommunity;
    }


    /**
     * Must run before initView, which reads the fromacticity value set here. It registers with
     * EventBus, sizes the banner header and then reads the arguments; a missing category or a null
     * list URL fails with NullPointerException.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams param = topLayout.getLayoutParams();
        // Picks the section titles and the header height ratio from a fixed string test: 9/16 of
        // the screen width in one branch, 29/69 in the other. On a 1080-pixel-wide screen, integer
        // arithmetic gives 607 or 453 pixels.
        if (!"http://app-host.example/".contains("zsbtv") && !"http://app-host.example/".contains("203.0.113.10")) {
            big_title_tv1.setText("热门话题");
            big_title_tv2.setText("热帖推荐");
            param.height = Utils.getScreenWidth(mContext) * 9 / 16;
        } else {
            big_title_tv1.setText("话题榜TOP20");
            big_title_tv2.setText("热帖榜TOP20");
            param.height = Utils.getScreenWidth(getContext()) * 29 / 69;
        }
        // The width is always the full screen width, so the ratio above sets the banner's aspect.
        param.width = Utils.getScreenWidth(mContext);
        topLayout.setLayoutParams(param);
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        fromacticity = getArguments().getBoolean("fromacticity");
        channelId = categoryMore.getChannelID();
        scroll_swipeRefreshLayout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
        String listUrl = categoryMore.getListUrl();
        // Cuts the list file name off the URL to get its folder. split takes a regular expression,
        // so each dot matches any character, and [0] is the text before the first match; for
        // example ".../c/list.shtml" gives ".../c/". list_news.shtml is tested before news.shtml,
        // which it also ends with.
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

        System.out.println("MultiScrollFragment----qukeji--mType=---" + "prefix" + prefix);
        url = listUrl;
        // Makes a relative list URL absolute with the home URL.
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }
        // From here on, the field holds NetApi.TOPIC_LIST.
        url = NetApi.TOPIC_LIST;
    }


    /**
     * Opens the screen for a banner item; a null bean does nothing. jumptype "1" hands the bean to
     * EventBus subscribers and opens nothing here. Otherwise doc_type picks the target, and a
     * missing or unlisted doc_type falls through to the content URL checks at the end.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();
            // A missing jumptype becomes an empty string, so the equals test below never runs on
            // null.
            String jumptype = (newsBean == null || TextUtils.isEmpty(newsBean.getJumptype())) ? "" : newsBean.getJumptype();
            int mediatype = newsBean.getMediatype();
            if (jumptype.equals("1")) {
                EventBus.getDefault().post(newsBean);
            } else {
                // doc_type 4 starts live playback through StartSDKUtils.
                if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {//直播
                    StartSDKUtils.startJxLiveManager(mContext, newsBean);
                } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {//pdf
                    Intent intent = new Intent(mContext, PDFViewActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("url", newsBean.getPdf());
                    startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {//跳转到栏目
                    CategoryMore categoryMore = new CategoryMore();
                    categoryMore.setChannelID(newsBean.getContentID());
                    categoryMore.setListUrl(newsBean.getContentUrl());
                    categoryMore.setTitle(newsBean.getTitle());
                    categoryMore.setExlink(newsBean.isExlink());
                    categoryMore.setLinkType(newsBean.getType());

                    Intent intents = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                    intents.putExtra("category_more", categoryMore);
                    mContext.startActivity(intents);
                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                    //图集
                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                    if (mediatype == 0) {
                        Intent videoIntent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                        videoIntent.putExtra("newsBean", newsBean);
                        videoIntent.putExtra("type", "news");
                        videoIntent.putExtra("channelid", channelId);
                        startActivity(videoIntent);
                    } else if ((mediatype == 1 || mediatype == 2)) {
                        //音频
                        Intent videoIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                        videoIntent.putExtra("newsBean", newsBean);
                        // Passes this fragment's own category list URL, not a URL taken from the
                        // bean.
                        videoIntent.putExtra("totalurl", categoryMore.getListUrl());
                        videoIntent.putExtra("type", "news");
                        videoIntent.putExtra("channelid", channelId);
                        getContext().startActivity(videoIntent);
                    }
                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                    // 热点直播
                    String url = newsBean.getContentUrl();
                    if (!url.startsWith("http")) {
                        url = NetApi.getHomeURL() + url;
                    }
                    Intent hotIntent = new Intent(mContext, NewsIndicatorActivity.class);
                    hotIntent.putExtra("listUrl", url);
                    mContext.startActivity(hotIntent);
                } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                    // 未登录时跳转登录
                    boolean isLogin = SharePreUtil.getBoolean(mContext, "login_state", false);
                    if (!isLogin) {
                        startActivity(new Intent(mContext, LoginNewActivity.class));
                    }
                } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
                    // Uses the native comment page only when both the app-wide whole_allowcomment
                    // setting and the item's allowcomment are "0"; the setting defaults to "1", so
                    // by default this branch is skipped.
                    if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                        //原生的评论回复和点赞
                        Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", channelId);
                        startActivity(intent);
                    } else {
                        // Item lists that are not adverts open as a column list; everything else
                        // opens in the web detail screen.
                        if (newsBean.isItemList() && !newsBean.isAdvert() && !newsBean.isListAdvert()) {
                            CategoryMore categoryMore = new CategoryMore();
                            categoryMore.setChannelID(newsBean.getContentID());
                            categoryMore.setListUrl(newsBean.getContentUrl());
                            categoryMore.setTitle(newsBean.getTitle());
                            categoryMore.setExlink(newsBean.isExlink());
                            categoryMore.setLinkType(newsBean.getType());
                            Intent headIntent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                            headIntent.putExtra("category_more", categoryMore);
                            mContext.startActivity(headIntent);
                        } else {
                            if (newsBean.isAdvert()) {

                            }
                            Intent detailIntent = new Intent(mContext, NewsDetailX5WebActivity.class);
                            // Sets exlink to true on the shared bean itself before passing it on,
                            // so the detail screen always receives true.
                            newsBean.setExlink(true);
                            detailIntent.putExtra("newsBean", newsBean);
                            startActivity(detailIntent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each horizontal row its own LinearLayoutManager, because RecyclerView refuses a layout
     * manager that is already attached to another view. The hot post and hot topic rows opt out of
     * nested scrolling so they do not drive the AppBarLayout. The header fetch starts last, after
     * all rows have managers.
     */
    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        plateGridLayoutManager = new LinearLayoutManager(getActivity());
        plateGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        anchorsGridLayoutManager = new LinearLayoutManager(getActivity());
        anchorsGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        hotPostGridLayoutManager = new LinearLayoutManager(getActivity());
        hotPostGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rv_hotpost.setLayoutManager(hotPostGridLayoutManager);
        rv_hotpost.setHasFixedSize(true);
        rv_hotpost.setNestedScrollingEnabled(false);
        rv_hottopic.setLayoutManager(linearLayoutManager);
        rv_hottopic.setHasFixedSize(true);
        rv_hottopic.setNestedScrollingEnabled(false);

        rv_plate.setLayoutManager(plateGridLayoutManager);
        rv_anchors.setLayoutManager(anchorsGridLayoutManager);

        // The publish buttons show only when the fragment was created with the flag set to true.
        if (fromacticity) {
            btn_hot_publish.setVisibility(View.VISIBLE);
            btn_topic_publish.setVisibility(View.VISIBLE);
        } else {
            btn_hot_publish.setVisibility(View.GONE);
            btn_topic_publish.setVisibility(View.GONE);
        }
        getTopData();
    }

    /**
     * Fetches the community home JSON and fills each header row that has data; a row whose list is
     * empty or absent keeps its previous state. Network errors are ignored. Any exception while
     * parsing or filling hides the banner, plate and anchor areas.
     */
    public void getTopData() {
        Utils.OkhttpGet().url(NetApi.CommunityChannelList.TOPIC_HOME).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    // Turns the body into a CommunityHomeBean; a null bean skips every row.
                    CommunityHomeBean communityHomeBean = Utils.fromJson(s, CommunityHomeBean.class);
                    // slide holds a URL, and getLunbo fetches the banners from it in a second
                    // request. result is read here without a null check, so a body with no result
                    // lands in the catch below.
                    if (communityHomeBean != null && !TextUtils.isEmpty(communityHomeBean.result.slide)) {
                        getLunbo(communityHomeBean.result.slide);
                    }
                    if (communityHomeBean != null && communityHomeBean.result != null && communityHomeBean.result.plate != null && communityHomeBean.result.plate.size() > 0) {
                        initPlate(communityHomeBean.result.plate);
                    }
                    if (communityHomeBean != null && communityHomeBean.result != null && communityHomeBean.result.compere_recomment != null && communityHomeBean.result.compere_recomment.size() > 0) {
                        // The anchor, hot topic and hot post areas become visible only when their
                        // lists are non-empty.
                        ll_anchors.setVisibility(View.VISIBLE);
                        initAnchors(communityHomeBean.result.compere_recomment);
                    }
                    if (communityHomeBean != null && communityHomeBean.result != null && communityHomeBean.result.hottopic != null && communityHomeBean.result.hottopic.size() > 0) {
                        rv_hottopic.setVisibility(View.VISIBLE);
                        initHotTopic(communityHomeBean.result.hottopic);
                    }
                    if (communityHomeBean != null && communityHomeBean.result != null && communityHomeBean.result.hotpost != null && communityHomeBean.result.hotpost.size() > 0) {
                        rv_hotpost.setVisibility(View.VISIBLE);

                        initHotPost(communityHomeBean.result.hotpost);
                    }
                } catch (Exception e) {
                    // Reached on a parse failure or on any runtime error in the fills above; the
                    // hot topic and hot post rows are not hidden here.
                    topLayout.setVisibility(View.GONE);
                    rv_plate.setVisibility(View.GONE);
                    rv_anchors.setVisibility(View.GONE);
                    ll_anchors.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns early only on null, so an empty list still gets an adapter. Each call creates a new
     * adapter instead of updating the old one.
     */
    private void initAnchors(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> plate) {
        if (plate == null || plate.size() < 0) {
            return;
        }

        anchorsAdapter = new AnchorsAdapter(getActivity(), plate);
        rv_anchors.setAdapter(anchorsAdapter);

    }


    /**
     * Same rule as initAnchors: returns on null only and replaces the adapter on every call.
     */
    private void initHotPost(ArrayList<CommunityListItemBean> hotpost) {
        if (hotpost == null || hotpost.size() < 0) {
            return;
        }

        hotPostAdapter = new HotPostAdapter(getActivity(), hotpost
        );
        rv_hotpost.setAdapter(hotPostAdapter);

    }

    /**
     * Same rule: returns on null only and sets a fresh PlateAdapter each time.
     */
    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        if (plate == null || plate.size() < 0) {
            return;
        }

        plateAdapter = new PlateAdapter(getActivity(), plate);
        rv_plate.setAdapter(plateAdapter);

    }

    /**
     * Same rule: returns on null only and sets a fresh HotTopicAdapter each time.
     */
    private void initHotTopic(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> hottopic) {
        if (hottopic == null || hottopic.size() < 0) {
            return;
        }


        hotTopicAdapter = new HotTopicAdapter(getActivity(), hottopic
        );
        rv_hottopic.setAdapter(hotTopicAdapter);
    }

    /**
     * 获取当前栏目的轮播图
     */
    private void getLunbo(String slide) {
        // Loads the banner JSON array. Every field except allowcomment is read with getString, so
        // one banner missing a field throws JSONException and stops the whole refresh. mLunbos is
        // replaced only after every banner parses, so the previous banners and views stay in step.
        Utils.OkhttpGet().url(slide).build().execute(new StringCallback() {

            // On network failure, hides the banner header, but only while magic_indicator is still
            // bound.
            @Override
            public void onError(Call call, Exception e) {
                if (magic_indicator != null) {
                    topLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    JSONArray arr = new JSONArray(s);
                    // The list is replaced only after every banner parses, so a
                    // malformed body keeps the previous banners.
                    ArrayList<NewsBean> parsed = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        NewsBean newsBean = new NewsBean();
                        newsBean.setTitle(temp.getString("title"));
                        newsBean.setContentID(temp.getString("contentID"));
                        newsBean.setContentUrl((temp.getString("contentUrl")));
                        newsBean.setFrame(temp.getString("frame"));
                        newsBean.setJumptype(temp.getString("jumptype"));
                        newsBean.setPhoto(temp.getString("photo"));
                        newsBean.setSecondcategory(temp.getString("secondcategory"));
                        // isNull is true for a missing key or a JSON null. Such banners keep
                        // allowcomment unset, so the comment check in jumpByNewsBeanDoctype treats
                        // them as not "0".
                        if (!temp.isNull("allowcomment")) {
                            newsBean.setAllowcomment(temp.getString("allowcomment"));
                        }
                        newsBean.setDoc_type(temp.getString("doc_type"));
                        newsBean.setJuxian_liveid(temp.getString("juxian_liveid"));
                        parsed.add(newsBean);
                    }
                    // Clearing and refilling keeps the same list object, which initBannerView then
                    // stores as both mTopBannerList and topList.
                    mLunbos.clear();
                    mLunbos.addAll(parsed);
                    initBannerView(mLunbos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the banner from list_slide: one ImageView per item into viewList, the first item's
     * title, the pager adapter, the dot indicator and the page listener. A null or empty list
     * hides the header and leaves viewList empty. The list is kept by reference, so later changes
     * to it show through mTopBannerList and topList.
     */
    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        viewList.clear();
        mTopBannerList = list_slide;
        if (list_slide != null && list_slide.size() != 0) {
            topLayout.setVisibility(View.VISIBLE);
            topList = list_slide;
            int mCount = 0;
            for (NewsBean topBanner : list_slide) {
                // 加载每一张图片
                LogUtil.i(TAG, "topList->" + topBanner.toString());
                // A new ImageView is made per item on each load, and its click listener captures
                // this call's list_slide.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                    // Loads the photo without caching; an item with no photo shows the logo_jushi
                    // resource instead.
                    ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.mipmap.logo_jushi);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the banner by the last selected page, not by which ImageView was
                        // clicked. top_position is already wrapped, and the extra modulo keeps it
                        // in range against viewList's size.
                        NewsBean newsBean = list_slide.get(top_position % viewList.size());
                        LogUtil.e(TAG, "position===" + top_position);
                        // Items with a non-empty button list only log; they never navigate.
                        if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                            LogUtil.e(TAG, "走没有点击事件了---------");
                        } else {
                            jumpByNewsBeanDoctype(newsBean);
                        }
                    }
                });
                mCount++;
                // mCount never exceeds the list size inside this loop, so each ImageView is added.
                if (mCount <= list_slide.size()) {
                    viewList.add(imageView);
                }

            }
            // Shows the first title before any page change happens.
            banner_topTitle.setText(list_slide.get(0).getTitle());
            // The adapter is set after viewList is filled, so getCount reports the new size.
            banner_newsGallery.setAdapter(pageAdapter);
            banner_indicator_news.setViewPager(banner_newsGallery);
            banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Wraps the page into the list and saves it for taps; with 3 banners, page
                        // 5 shows banner index 2. Errors are swallowed so that a stale page index
                        // cannot crash the listener.
                        banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                        top_position = position % topList.size();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Stops any auto-play left from an earlier load before starting a new one; a single
            // banner never auto-plays.
            banner_newsGallery.destory();
            if (list_slide.size() > 1) {
                banner_newsGallery.startAutoShow();
            }

            // Touch taps also open the banner at top_position, reading topList directly without
            // wrapping.
            banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch(View v) {
                    NewsBean newsBean = topList.get(top_position);
                    LogUtil.e(TAG, "position===" + top_position);
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else {
                        jumpByNewsBeanDoctype(newsBean);
                    }
                }
            });
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Appends three fixed tabs, each a CategoryMore that is neither a link nor community and
     * carries its own list URL, then wires the pager. Because it appends, a second call would add
     * three more tabs.
     */
    @Override
    public void initData() {
        for (int i = 0; i < 3; i++) {
            CategoryMore categoryMore = new CategoryMore();
            if (i == 0) {
                categoryMore.setChannelName("新鲜事");
                categoryMore.setListUrl(NetApi.TOPIC_LIST);
            } else if (i == 1) {
                categoryMore.setChannelName("好友动态");
                categoryMore.setListUrl(NetApi.TOPIC_FRIEND_LIST);
            } else if (i == 2) {
                categoryMore.setChannelName("关注话题");
                categoryMore.setListUrl(NetApi.TOPIC_LIST_WATCH);
            }
            categoryMore.setExlink(false);
            categoryMore.setCommunity(false);
            newsList.add(categoryMore);
        }
        initAdapter();
    }

    private void initAdapter() {
        // Uses the child fragment manager, so the tab fragments are nested under this fragment.
        viewpager.setAdapter(new ChannelsAdapter(getChildFragmentManager()));
        initMagicIndicator();
    }

    /**
     * Builds the tab strip from newsList: one title per tab, black whether selected or not, with a
     * red line under the selected tab that is 20dp wide and 2dp high with 3dp rounded ends.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null newsList gives an empty strip.
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to that tab without the slide animation.
                        viewpager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(Utils.dip2px(2));
                indicator.setLineWidth(Utils.dip2px(20));
                indicator.setRoundRadius(Utils.dip2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binds the strip to the pager so that swipes move the indicator.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    /**
     * Reloads the header and posts a CommunityRefreshEvent with the current tab index and true for
     * list subscribers. The spinner stops at once, not when the fetch completes.
     */
    @Override
    public void onRefresh() {
        getTopData();
        EventBus.getDefault().post(new CommunityRefreshEvent(viewpager.getCurrentItem(), true));
        scroll_swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {
        scroll_swipeRefreshLayout.setOnRefreshListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.e(TAG, "verticalOffset" + verticalOffset);
                // Swipe refresh is enabled only at offset 0, when the app bar is fully expanded.
                // Any collapse gives a negative offset and disables it, so the gesture scrolls the
                // content instead.
                if (verticalOffset < 0) {
                    scroll_swipeRefreshLayout.setEnabled(false);
                } else {
                    scroll_swipeRefreshLayout.setEnabled(true);
                }
            }
        });

        rv_hotpost.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the tapped position opens nothing.
                CommunityListItemBean communityListItemBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean == null) {
                    return;
                }

                Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                intent.putExtra("communityItemBean", communityListItemBean);
                startActivity(intent);

            }
        });

        rv_hottopic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean == null) {
                    return;
                }
                // Opens a topic's post list by its topiccategory with the topic category list URL,
                // passing 30 as page_login.
                CategoryMore category = new CategoryMore();
                category.setTitle(communityListItemBean.getTitle());
                category.setTopiccategory(communityListItemBean.getTopiccategory());
                category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                category.setExlink(false);
                Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotDetailIntent.putExtra("page_login", 30);
                hotDetailIntent.putExtra("category_more", category);
                startActivity(hotDetailIntent);

            }
        });

        rv_plate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "rv_plate===");
                TopicCategoryBean.TopicCategoryItemBean communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean) adapter.getItem(position);
                if (communityListItemBean == null) {
                    return;
                }
                // Passes the whole plate bean to the plate detail screen.
                Intent hotDetailIntent = new Intent(mContext, PlateDetailActivity.class);
                hotDetailIntent.putExtra("plate", communityListItemBean);
                startActivity(hotDetailIntent);

            }
        });

        rv_anchors.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "rv_plate===");
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean == null || communityListItemBean == null) {
                    return;
                }
                // Opens the company home page with the anchor's name and company id.
                Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                hotDetailIntent.putExtra("name", communityListItemBean.getName());
                hotDetailIntent.putExtra("company", communityListItemBean.getCompanyid());
                startActivity(hotDetailIntent);

            }
        });
    }


    /**
     * Creates one tab fragment per newsList entry. With listMoreFlag true, a linked entry gets
     * RecyclerViewMoreHeadFrag and every other entry gets CommunityListFragment, community or not,
     * so the three tabs from initData all take the latter. As a FragmentStatePagerAdapter, it may
     * destroy off-screen tab fragments and later recreate them through getItem.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            boolean listMoreFlag = true;
            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            } else {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();//是否是社区
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else {
                        if (community) {
                            fragment = CommunityListFragment.getInstance(entity);
                        } else {
                            fragment = CommunityListFragment.getInstance(entity);
                        }
                    }

                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero tabs when newsList is null or empty.
            return (newsList == null || newsList.size() == 0) ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Concatenating with an empty string turns a null channel name into the text "null".
            return newsList == null ? "" : ("" + newsList.get(position).getChannelName());
        }
    }


    /**
     * After the normal detach, clears the support Fragment's private mChildFragmentManager field
     * by reflection. A missing field or denied access is rethrown as a RuntimeException, so
     * detaching crashes on a support library that lacks that field.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NestedEvent loginEventBean) {

    }

    /**
     * Both header links open PublicUseFirstActivity with the clicked view's id as page_login, and
     * that id differs between the two links. The publish buttons check login_state in
     * SharedPreferences and send logged-out users to login instead.
     */
    @OnClick({R.id.btn_topic_publish, R.id.ll_hottopic, R.id.ll_hotpost, R.id.btn_hot_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hottopic:
                Intent hotTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotTopicIntent.putExtra("page_login", view.getId());
                startActivity(hotTopicIntent);
                break;
            case R.id.ll_hotpost:

                Intent hotPostIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotPostIntent.putExtra("page_login", view.getId());
                startActivity(hotPostIntent);
                break;
            case R.id.btn_topic_publish:
                boolean isLogin = SharePreUtil.getBoolean(mContext, "login_state", false);
                if (isLogin) {
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;


            case R.id.btn_hot_publish:
                boolean isLogin2 = SharePreUtil.getBoolean(mContext, "login_state", false);
                if (isLogin2) {
                    startActivity(new Intent(mContext, InterstingTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
        }
    }

    /**
     * Pages over a fragment list given by the caller. FragmentPagerAdapter calls getItem only for
     * a page whose fragment is not already held by the manager.
     */
    public class ComFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public ComFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // A null list yields zero pages.
            return fragments != null ? fragments.size() : 0;
        }
    }

}
