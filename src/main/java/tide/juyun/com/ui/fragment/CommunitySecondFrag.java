/*
 * Builds a community home screen: a banner carousel, horizontal lists of plates, hot topics and
 * hot posts, and below them a tabbed pager of three post feeds, all inside a nested scroll view.
 * init reads the passed CategoryMore and sizes the banner box; initView sets up the lists and
 * scroll tracking, then calls getTopData, whose response fills the lists and, when a slide address
 * is present, triggers getLunbo, which parses banner items and hands them to initBannerView.
 * initData builds the three tab entries that ChannelsAdapter turns into child fragments. Whether
 * the outer scroll view scrolls is switched by the tab strip's screen position, by NestedEvent
 * messages and by pull-to-refresh, which also posts a CommunityRefreshEvent for the current tab.
 * Banner taps go through jumpByNewsBeanDoctype, which picks a target screen from jumptype,
 * doc_type and mediatype.
 */
package tide.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.startcontroller.StartSDKUtils;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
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
import listen.juyun.com.ui.fragment.CommunityListNestedFrag;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.ui.view.nested.JudgeNestedScrollView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.StringUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Implements the refresh listener so that initListener can register this fragment with the swipe
 * layout and receive onRefresh calls.
 */
public class CommunitySecondFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "CommunitySecondFrag";
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ChannelsAdapter mAdapter;
    private CategoryMore categoryMore;
    /**
     * Set in init from the passed CategoryMore and forwarded as the "channelid" extra when a
     * banner item opens a photo, video, JMD or comment-list screen.
     */
    private String channelId = "";//category_more传递过来的
    /**
     * Set in init to the part of the list address before a known file name; it stays empty when no
     * listed suffix matches.
     */
    private String prefix = "";
    private String url = "";
    @BindView(listen.juyun.com.R.id.magic_indicator_title)
    TabLayout magicIndicatorTitle;
    @BindView(R.id.scroll_swipeRefreshLayout)
    SwipeRefreshLayout scroll_swipeRefreshLayout;

    @BindView(R.id.newsGallery)
    ChildViewPager banner_newsGallery;
    @BindView(R.id.banner_indicator_news)
    CirclePageIndicator banner_indicator_news;
    @BindView(R.id.banner_topTitle)
    TextView banner_topTitle;
    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.rv_hottopic)
    FixedRecyclerView rv_hottopic;
    @BindView(listen.juyun.com.R.id.rv_plate)
    FixedRecyclerView rv_plate;
    @BindView(listen.juyun.com.R.id.rv_hotpost)
    FixedRecyclerView rv_hotpost;
    private HotTopicAdapter hotTopicAdapter;
    private HotPostAdapter hotPostAdapter;
    private LinearLayoutManager plateGridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager hotPostGridLayoutManager;

    @BindView(R.id.ll_hotpost)
    LinearLayout ll_hotpost;
    @BindView(listen.juyun.com.R.id.divider_hotpost)
    View divider_hotpost;
    @BindView(listen.juyun.com.R.id.divider_hottopic)
    View divider_hottopic;

    @BindView(cn.jzvdt.R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(listen.juyun.com.R.id.collapse)
    CollapsingToolbarLayout collapse;

    /**
     * Both publish buttons read the saved login_state flag (default false) and send a user who is
     * not logged in to the login screen instead. The two list headers open PublicUseFirstActivity,
     * passing the id of the clicked view as the page_login extra.
     */
    @OnClick({listen.juyun.com.R.id.btn_topic_publish, R.id.ll_hottopic, R.id.ll_hotpost, listen.juyun.com.R.id.btn_hot_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case listen.juyun.com.R.id.btn_topic_publish:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case listen.juyun.com.R.id.btn_hot_publish:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, InterstingTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.ll_hotpost:
                Intent hotPostIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotPostIntent.putExtra("page_login", R.id.ll_hotpost);
                startActivity(hotPostIntent);
                break;
            case R.id.ll_hottopic:
                Intent hotTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotTopicIntent.putExtra("page_login", R.id.ll_hottopic);
                startActivity(hotTopicIntent);
                break;
            default:
                break;
        }
    }

    private PlateAdapter plateAdapter;
    private List<CategoryMore> newsList = new ArrayList<CategoryMore>();
    private static final int AUTO_SWITCH_INTERVAL = 5000;
    private boolean mIsAutoSwitch = true;
    /**
     * getLunbo appends each parsed banner item here before passing the list to initBannerView.
     */
    private ArrayList<NewsBean> mLunbos = new ArrayList<>();
    /**
     * Stores the CategoryMore under "category_more"; init reads it back from the arguments, so the
     * fragment must be created through this method or init fails on the missing bundle.
     */
    public static CommunitySecondFrag getInstance(CategoryMore listUrl) {
        CommunitySecondFrag communityListFragment = new CommunitySecondFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", listUrl);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_communitysecond;
    }

    /**
     * Status bar height in pixels, measured in the post in initView; the scroll listener uses it
     * as the top offset when deciding whether the tab strip has reached the top bar.
     */
    private int toolBarPositionY;

    @Override
    public void init() {
        // Registration lets onShowMessageEvent receive NestedEvent messages.
        EventBus.getDefault().register(this);
        // The banner box is as wide as the screen. Its height is 29/69 of the width when the
        // portal string contains either marker, otherwise 9/16, using integer division: a 1080 px
        // wide screen gives 1080*9/16 = 607 px, or 1080*29/69 = 453 px.
        ViewGroup.LayoutParams param = topLayout.getLayoutParams();
        if ("http://portal.example/".contains("stationtv") || "http://portal.example/".contains("203.0.113.196"))
            param.height = (Utils.getScreenWidth(mContext) * 29) / 69;
        else
            param.height = (Utils.getScreenWidth(mContext) * 9) / 16;
        param.width = Utils.getScreenWidth(mContext);
        topLayout.setLayoutParams(param);
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
        scroll_swipeRefreshLayout.setColorSchemeResources(listen.juyun.com.R.color.main_blue, com.zxinglib.R.color.colorAccent);
        String listUrl = categoryMore.getListUrl();
        if (listUrl.endsWith("list.shtml")) {
            prefix = categoryMore.getListUrl().split("list.shtml")[0];
        } else if (listUrl.endsWith("list_news.shtml")) {
            prefix = categoryMore.getListUrl().split("list_news.shtml")[0];
        } else if (listUrl.endsWith("list_v1_7.shtml")) {
            prefix = categoryMore.getListUrl().split("list_v1_7.shtml")[0];
        } else if (listUrl.endsWith("list.json")) {//根据请求地址推断的前缀
            //取得前缀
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

        System.out.println("CommunityListFragment----qukeji--mType=---prefix" + prefix);
        url = listUrl;
        // A relative list address gets the home URL put in front, so "c/list.json" becomes the
        // home URL followed by "c/list.json".
        if (!url.contains("http")) {//相对地址时拼接主页地址
            url = NetApi.getHomeURL() + url;
        }
        url = NetApi.TOPIC_LIST;
    }

    @Override
    public void initView() {
        // Each horizontal list gets its own LinearLayoutManager, since a RecyclerView layout
        // manager can be attached to only one RecyclerView at a time.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        plateGridLayoutManager = new LinearLayoutManager(getActivity());
        plateGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotPostGridLayoutManager = new LinearLayoutManager(getActivity());
        hotPostGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv_hotpost.setLayoutManager(hotPostGridLayoutManager);
        rv_hotpost.setHasFixedSize(true);
        // Turning off nested scrolling keeps these lists from taking part in the outer scroll
        // view's nested scrolling.
        rv_hotpost.setNestedScrollingEnabled(false);
        rv_hottopic.setLayoutManager(linearLayoutManager);
        rv_hottopic.setHasFixedSize(true);
        rv_hottopic.setNestedScrollingEnabled(false);
        rv_plate.setLayoutManager(plateGridLayoutManager);

        // Posting runs after layout, so tablayout.getHeight() returns the measured height rather
        // than 0.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                toolBarPositionY = StatusBarUtil.getStatusBarHeight(mContext);
                LogUtil.e(TAG, "----------------toolBarPositionY------------:" + toolBarPositionY);
                //获取到tabLayout的ViewPager
                ViewGroup.LayoutParams params = viewpager.getLayoutParams();
                //设置高度
                int screenHeight = Utils.getScreenHeight(mContext);
                // The pager is sized to the screen height minus the status bar, a 40dp bar and the
                // tab strip, plus 1 px. For example, a 1920 px screen with a 72 px status bar,
                // 40dp = 120 px at 3x density and a 132 px tab strip gives 1920 - 72 - 120 - 132 +
                // 1 = 1597 px.
                params.height = (Utils.getScreenHeight(mContext) - toolBarPositionY) - Utils.dip2px(40) - tablayout.getHeight() + 1;
                LogUtil.e(TAG, "----------------screenHeight------------:" + screenHeight);
                viewpager.setLayoutParams(params);
            }
        });
        // Tracks the tab strip's absolute screen position on every scroll, not the scroll offset,
        // because the sticky-header and scroll-handoff decisions depend on where the strip sits on
        // screen.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            int h = Utils.dp2px(mContext, 170);
            int color = ContextCompat.getColor(mContext, listen.juyun.com.R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                tablayout.getLocationOnScreen(location); // 获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
                int i = location[0];
                int yPosition = location[1];
                // Once the tab strip's top rises above the status bar plus 40dp, the copy tab
                // strip is shown; it is hidden again when the strip moves back down.
                if (yPosition < (toolBarPositionY + Utils.dip2px(40))) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                }
                // When the tab strip's top is within 40dp of the screen top, the outer view's
                // need-scroll flag is cleared; lower than that it is set again.
                if (yPosition < Utils.dip2px(40)) {
                    scrollView.setNeedScroll(false);
                } else {
                    scrollView.setNeedScroll(true);
                }
                lastScrollY = scrollY;
            }
        });
        getTopData();
    }

    /**
     * Runs on the main thread because it touches the scroll view. A NestedEvent status of 1 sets
     * the need-scroll flag, and any other value clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NestedEvent loginEventBean) {
        if (loginEventBean.getStatus() == 1) {
            scrollView.setNeedScroll(true);
        } else {
            scrollView.setNeedScroll(false);
        }
    }

    private final Handler mHandler = new Handler();

    /**
     * Stores the list in mTopBannerList, which pageAdapter uses for its modulo, then either hides
     * the banner box for a null or empty list or builds one ImageView per item into viewList.
     */
    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        mTopBannerList = list_slide;
        if (list_slide == null || list_slide.size() == 0) {
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            topList = list_slide;
            int mCount = 0;
            for (NewsBean topBanner : list_slide) {
                LogUtil.i(TAG, "topList->" + topBanner.toString());
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An item without a photo shows the bundled logo image instead.
                if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                    ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.mipmap.logo_jushi);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the item at top_position modulo the number of banner views. An
                        // item whose button list is non-empty takes no action on tap.
                        NewsBean newsBean = list_slide.get(top_position % viewList.size());
                        LogUtil.e(TAG, "position===" + top_position);
                        if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                            LogUtil.e(TAG, "走没有点击事件了---------");
                        } else {
                            jumpByNewsBeanDoctype(newsBean);
                        }
                    }
                });
                mCount++;
                if (mCount <= list_slide.size()) {
                    viewList.add(imageView);
                }
            }
            //默认第一个为选中状态，所以你需要将名字设置为第一张图片的名字
            banner_topTitle.setText(list_slide.get(0).getTitle());
            // The adapter is attached only after viewList is filled, since its getCount reads the
            // size of viewList.
            banner_newsGallery.setAdapter(pageAdapter);
            banner_indicator_news.setViewPager(banner_newsGallery);
            banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Keeps the title and top_position in step with the shown page; the modulo
                        // keeps the index inside topList, and any exception, for example from an
                        // empty topList, is swallowed.
                        banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                        top_position = position % topList.size();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner_newsGallery.destory();
            if (list_slide.size() > 1) {//只有一张的时候不需要轮播
                banner_newsGallery.startAutoShow();
            }
            // A single touch on the pager uses top_position directly as the index into topList and
            // follows the same button-list rule as the image click.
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
        }

    }

    /**
     * Index of the selected banner item, written by onPageSelected and read by both tap handlers;
     * it starts at 0, so a tap before any page change opens the first item.
     */
    private int top_position = 0;
    /**
     * One ImageView per banner item, created in initBannerView and reused by pageAdapter.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private ArrayList<NewsBean> topList = new ArrayList<>();

    /**
     * Builds the three tabs in a fixed order, each with its NetApi list address. Because exlink
     * and community are both false, getItem creates a CommunityListNestedFrag for every tab.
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

    /**
     * Uses the child fragment manager because the pages are fragments nested in this one. Both tab
     * strips are set up with the same pager, so they show the same titles and selection, and any
     * failure is logged rather than thrown.
     */
    private void initAdapter() {
        try {
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewpager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewpager);
            magicIndicatorTitle.setupWithViewPager(viewpager);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "initAdapter出错");
        }
    }

    /**
     * Being a state pager adapter, it can destroy page fragments and recreate them later, so
     * getItem builds a new fragment from newsList each time it is called.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;


            //获取点击Tab传递过来的集合实体
            boolean listMoreFlag = true;
            if (listMoreFlag == true) {
                System.out.println("----=============");
                CategoryMore entity;

                if (newsList == null) {
                    entity = null;
                } else {
                    entity = (CategoryMore) newsList.get(position);
                }
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    // An exlink entry gets a RecyclerViewMoreHeadFrag; every other entry gets a
                    // CommunityListNestedFrag, whether or not community is set.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    if (exlink) {//外部跳转链接
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        fragment = CommunityListNestedFrag.getInstance(entity);
                    } else {
                        fragment = CommunityListNestedFrag.getInstance(entity);
                    }
                }
            } else {
                CategoryMore entity;

                if (newsList == null) {
                    entity = null;
                } else {
                    entity = (CategoryMore) newsList.get(position);
                }
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            }

            // Returns null when no entry was found for the position.
            return fragment;
        }

        @Override
        public int getCount() {
            // Gives 0 for a null or empty list, so the pager then shows no pages.
            return (newsList != null && newsList.size() != 0) ? newsList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The empty-string concatenation turns a null channel name into the text "null".
            return (newsList == null) ? "" : "" + newsList.get(position).getChannelName();
        }
    }

    @Override
    public void initListener() {
        scroll_swipeRefreshLayout.setOnRefreshListener(this);
        rv_hotpost.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityListItemBean communityListItemBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", communityListItemBean);
                    startActivity(intent);
                }
            }
        });
        rv_hottopic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    // Passes the fixed page_login value 30 together with a CategoryMore built from
                    // the tapped topic's title and topic category, listed from
                    // TOPIC_CATEGORY_LIST.
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more",category);
                    startActivity(hotDetailIntent);
                }
            }
        });
        rv_plate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "rv_plate===");
                TopicCategoryBean.TopicCategoryItemBean communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean) adapter.getItem(position);
                if (communityListItemBean != null) {
                    Intent hotDetailIntent = new Intent(mContext, PlateDetailActivity.class);
                    hotDetailIntent.putExtra("plate", communityListItemBean);
                    startActivity(hotDetailIntent);
                }
            }
        });
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /**
     * Fetches TOPIC_HOME and parses it into a CommunityHomeBean. Each section is filled only when
     * it is present and non-empty, network errors are ignored, and any exception during handling
     * hides the banner box and the plate list.
     */
    public void getTopData() {
        Utils.OkhttpGet().url(NetApi.CommunityChannelList.TOPIC_HOME).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    CommunityHomeBean communityHomeBean = Utils.fromJson(s, CommunityHomeBean.class);
                    if (communityHomeBean != null) {
                        // The slide field holds an address for a second request, which getLunbo
                        // makes to fetch the banner items.
                        if (!TextUtils.isEmpty(communityHomeBean.result.slide)) {
                            getLunbo(communityHomeBean.result.slide);
                        }
                    }
                    if (communityHomeBean != null && communityHomeBean.result.plate != null && communityHomeBean.result.plate.size() > 0) {
                        initPlate(communityHomeBean.result.plate);
                    }
                    if (communityHomeBean != null && communityHomeBean.result.hottopic != null && communityHomeBean.result.hottopic.size() > 0) {
                        rv_hottopic.setVisibility(View.VISIBLE);
                        initHotTopic(communityHomeBean.result.hottopic);
                    }
                    if (communityHomeBean != null && communityHomeBean.result.hotpost != null && communityHomeBean.result.hotpost.size() > 0) {
                        rv_hotpost.setVisibility(View.VISIBLE);
                        initHotPost(communityHomeBean.result.hotpost);
                    }
                } catch (Exception e) {
                    topLayout.setVisibility(View.GONE);
                    rv_plate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each call builds a new adapter, which replaces any adapter the list already had.
     */
    private void initHotPost(ArrayList<CommunityListItemBean> hotpost) {
        if (hotpost != null && hotpost.size() >= 0) {
            hotPostAdapter = new HotPostAdapter(getActivity(), hotpost);
            rv_hotpost.setAdapter(hotPostAdapter);
        }
    }

    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        if (plate != null && plate.size() >= 0) {
            plateAdapter = new PlateAdapter(getActivity(), plate);
            rv_plate.setAdapter(plateAdapter);
        }
    }

    private void initHotTopic(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> hottopic) {
        if (hottopic != null && hottopic.size() >= 0) {
            hotTopicAdapter = new HotTopicAdapter(getActivity(), hottopic);
            rv_hottopic.setAdapter(hotTopicAdapter);
        }
    }

    /**
     * pageAdapter takes positions modulo this list's size in instantiateItem, so initBannerView
     * must set it before the pager adapter is attached.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<NewsBean>();

    /**
     * Expects a JSON array of objects. getString throws when any of the seven keys is missing,
     * which skips initBannerView and only prints the error; a network error hides the banner box,
     * but only while the bound tablayout is still non-null.
     */
    private void getLunbo(String slide) {
        Utils.OkhttpGet().url(slide).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (tablayout != null) {
                    topLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                JSONArray arr;
                try {
                    arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        NewsBean categoryMore = new NewsBean();
                        categoryMore.setTitle(temp.getString("title"));
                        categoryMore.setContentID(temp.getString("contentID"));
                        categoryMore.setContentUrl(temp.getString("contentUrl"));
                        categoryMore.setFrame(temp.getString("frame"));
                        categoryMore.setJumptype(temp.getString("jumptype"));
                        categoryMore.setPhoto(temp.getString("photo"));
                        categoryMore.setSecondcategory(temp.getString("secondcategory"));
                        mLunbos.add(categoryMore);
                    }
                    initBannerView(mLunbos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the need-scroll flag, posts a CommunityRefreshEvent carrying the current tab index and
     * true for subscribers elsewhere, and stops the spinner at once without waiting for any
     * reload.
     */
    @Override
    public void onRefresh() {
        scrollView.setNeedScroll(true);
        EventBus.getDefault().post(new CommunityRefreshEvent(viewpager.getCurrentItem(), true));
        scroll_swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Serves the ImageViews already built in viewList rather than creating views, so one view can
     * move between pager slots.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return (viewList != null && viewList.size() > 0) ? viewList.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Maps a pager position to a banner item by modulo, with negatives forced to 0; with 3
            // items, position 4 maps to view 1.
            int pos = (position % mTopBannerList.size());
            pos = (pos < 0) ? 0 : pos;
            ImageView imageView = viewList.get(pos);
            // 同一个ImageView只能有一个父布局，先从旧的父布局中移除
            final ViewParent vp = imageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }
            ((ViewPager) container).addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        // Returning null means no pager state is saved for this adapter.
        @Override
        public Parcelable saveState() {
            return null;
        }
    };

    /**
     * After detaching, sets the support Fragment's private mChildFragmentManager field to null
     * through reflection; if the field is missing or cannot be accessed, the error is rethrown as
     * a RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores a null bean. A jumptype of "1" posts the bean itself on EventBus; otherwise doc_type
     * values are checked in order, and when none match, a non-empty content URL leads to a
     * comment-list, list or web detail screen.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();
            String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
            int mediatype = newsBean.getMediatype();
            if (jumptype.equals("1")) {
                //走点击
                EventBus.getDefault().post(newsBean);
            } else {
                //走doc_type
                if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {//直播
                    StartSDKUtils.startJxLiveManager(mContext, newsBean);
                } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {//PDF
                    Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
                    pdfIntent.putExtra("newsBean", newsBean);
                    pdfIntent.putExtra("url", newsBean.getPdf());
                    startActivity(pdfIntent);
                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                    CategoryMore categoryMore = new CategoryMore();
                    categoryMore.setChannelID(newsBean.getContentID());
                    categoryMore.setListUrl(newsBean.getContentUrl());
                    categoryMore.setTitle(newsBean.getTitle());
                    categoryMore.setExlink(newsBean.isExlink());
                    categoryMore.setLinkType(newsBean.getType());
                    Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                    intent.putExtra("category_more", categoryMore);
                    mContext.startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {//图集
                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", channelId);
                    startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                    // A mediatype of 0 opens the IJK video player, 1 or 2 opens
                    // JMDCanSwitchActivity with this fragment's list address as "totalurl", and
                    // any other value does nothing.
                    if (mediatype == 0) {
                        Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", channelId);
                        startActivity(intent);
                    } else if (mediatype == 1 || mediatype == 2) {
                        Intent jmdIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                        jmdIntent.putExtra("newsBean", newsBean);
                        jmdIntent.putExtra("totalurl", categoryMore.getListUrl());
                        jmdIntent.putExtra("type", "news");
                        jmdIntent.putExtra("channelid", channelId);
                        getContext().startActivity(jmdIntent);
                    }
                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                    // A relative content address gets the home URL put in front before
                    // NewsIndicatorActivity opens it.
                    String url = newsBean.getContentUrl();
                    if (!url.startsWith("http"))
                        url = NetApi.getHomeURL() + url;
                    Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                    intent.putExtra("listUrl", url);
                    mContext.startActivity(intent);
                } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                    // A doc_type of "10" only opens the login screen for a user who is not logged
                    // in; for a logged-in user nothing happens.
                    if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        //用户未登录，弹出登录界面
                        startActivity(new Intent(mContext, LoginNewActivity.class));
                    }
                } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
                    // ScrollviewRecyclerActivity opens only when the saved whole_allowcomment is
                    // "0" (it defaults to "1") and the bean's own allowcomment is also "0".
                    if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                        Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", channelId);
                        startActivity(intent);
                    } else {
                        // A list item that is neither an advert nor a list advert opens the list
                        // screen; anything else opens the web detail screen, with exlink set to
                        // true on the bean before it is passed.
                        if (newsBean.isItemList() && !newsBean.isAdvert() && !newsBean.isListAdvert()) {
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
                            if (newsBean.isAdvert()) {
                            }
                            Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                            newsBean.setExlink(true);
                            intent.putExtra("newsBean", newsBean);
                            startActivity(intent);
                        }
                    }

                }
            }
        }
    }

}
