/*
 * Builds a community home screen as a fragment. It sends one request for a home feed whose result
 * holds a slide URL and plate, hot-topic and hot-post lists, then fills a banner pager and three
 * horizontal lists from that feed. A second request, to the slide URL, supplies the banner items.
 * Below the lists, a ViewPager of three tabbed list pages comes from ChannelsAdapter over
 * newsList, and two TabLayouts mirror it; the copy in magicIndicatorTitle appears once the inner
 * tab strip scrolls near the top of the screen. The scroll view's needScroll flag changes with the
 * tab strip's screen position and with NestedEvent messages from the event bus. Pull-to-refresh
 * does not reload here: it posts a CommunityRefreshEvent carrying the current tab index.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.GalleryPagerAdapter;
import listen.juyun.com.adapter.HotPostAdapter;
import listen.juyun.com.adapter.HotTopicAdapter;
import listen.juyun.com.adapter.PlateAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityHomeBean;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.CommunityRefreshEvent;
import listen.juyun.com.bean.event.NestedEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.PlateDetailActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import tide.juyun.com.ui.activitys.PuplishTopicActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.WebAndRecyclerActivity;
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
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture lands in onRefresh; initListener
 * registers this fragment as that listener.
 */
public class CommunitySecondFrag extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "CommunitySecondFrag";
    private static final int AUTO_SWITCH_INTERVAL = 5000;

    //状态栏高度，用于判断标签栏是否到达顶部
    private int toolBarPositionY;

    /**
     * Filled in init from the category argument, and passed as the "channelid" extra by every
     * banner tap that opens a photo, video or list detail activity.
     */
    private String channelId = "";
    private String prefix = "";
    private boolean mIsAutoSwitch = true;//设置是否自动轮换

    private CategoryMore categoryMore;

    @BindView(R.id.banner_topTitle)
    TextView banner_topTitle;
    @BindView(R.id.banner_newsGallery)
    ChildViewPager banner_newsGallery;
    @BindView(R.id.banner_indicator_news)
    CirclePageIndicator banner_indicator_news;
    @BindView(R.id.top_layout)
    FrameLayout topLayout;
    @BindView(R.id.scroll_swipeRefreshLayout)
    SwipeRefreshLayout scroll_swipeRefreshLayout;
    /**
     * A second TabLayout bound to the same pager as tablayout; the scroll listener makes it
     * visible only while the inner tab strip sits within the status bar plus 40dp of the screen
     * top.
     */
    @BindView(R.id.magicIndicatorTitle)
    TabLayout magicIndicatorTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    /**
     * Custom scroll view whose setNeedScroll flag is set from three places: the scroll listener,
     * NestedEvent messages and onRefresh.
     */
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;


    @BindView(R.id.rv_hottopic)
    FixedRecyclerView rv_hottopic;//横向热门话题的RecycleView
    @BindView(R.id.rv_plate)
    FixedRecyclerView rv_plate;//横向版块的RecycleView
    @BindView(R.id.rv_hotpost)
    FixedRecyclerView rv_hotpost;//横向热帖的RecycleView

    @BindView(R.id.ll_hotpost)
    LinearLayout ll_hotpost;
    @BindView(R.id.divider_hottopic)
    View divider_hottopic;
    @BindView(R.id.divider_hotpost)
    View divider_hotpost;

    private HotTopicAdapter hotTopicAdapter;
    private PlateAdapter plateAdapter;
    private HotPostAdapter hotPostAdapter;

    private LinearLayoutManager hotPostGridLayoutManager;
    private LinearLayoutManager plateGridLayoutManager;

    private GalleryPagerAdapter mGalleryPagerAdapter;
    private Handler mHandler = new Handler();


    /**
     * Holds the three tab definitions built in initData. ChannelsAdapter reads its count, titles
     * and pages from this list, so it must be filled before initAdapter sets the adapter.
     */
    private List<CategoryMore> newsList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList;
    private LinearLayoutManager linearLayoutManager;
    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Stores the category under "category_more". init reads it back and dereferences it without a
     * check, so the fragment needs these arguments before init runs.
     */
    public static CommunitySecondFrag getInstance(CategoryMore categoryMore) {
        CommunitySecondFrag communityListFragment = new CommunitySecondFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_communitysecond;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        //轮播图区域按16:9设置高度.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // Banner height is screen width times 9/16 in integer math, e.g. a width of 1080 gives
        // 9720 / 16 = 607 (607.5 truncated).
        param.height = Utils.getScreenWidth(mContext) * 9 / 16;
        topLayout.setLayoutParams(param);
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
        scroll_swipeRefreshLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        String listUrl = categoryMore.getListUrl();

        // The suffixes are tested in order, and the first match wins; "list_news.shtml" is tested
        // before "news.shtml", so ".../x/list_news.shtml" loses the whole "list_news.shtml". split
        // takes the suffix as a regex pattern, and element 0 is the text before its first match.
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
        System.out.println("CommunityListFragment----acme--mType=---prefix" + prefix);
        url = listUrl;
        // A list URL without "http" in it is treated as relative and gets the home URL prepended.
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }


        // Whatever the category's list URL was, url ends up holding NetApi.TOPIC_LIST once init
        // finishes.
        url = NetApi.TOPIC_LIST;

    }

    @Override
    public void initView() {
        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // just one RecyclerView at a time.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        plateGridLayoutManager = new LinearLayoutManager(getActivity());
        plateGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotPostGridLayoutManager = new LinearLayoutManager(getActivity());
        hotPostGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hotpost.setLayoutManager(hotPostGridLayoutManager);
        rv_hotpost.setHasFixedSize(true);
        // Turning nested scrolling off keeps these horizontal lists from feeding scroll deltas
        // into the enclosing nested scroll view.
        rv_hotpost.setNestedScrollingEnabled(false);
        rv_hottopic.setLayoutManager(linearLayoutManager);
        rv_hottopic.setHasFixedSize(true);
        rv_hottopic.setNestedScrollingEnabled(false);
        rv_plate.setLayoutManager(plateGridLayoutManager);
        // Posting to tablayout delays this block until after layout, so tablayout.getHeight()
        // returns the measured height instead of 0.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                // Until this runnable runs, toolBarPositionY is 0, and the scroll listener
                // compares against 40dp alone.
                toolBarPositionY = StatusBarUtil.getStatusBarHeight(mContext);
                LogUtil.e("CommunitySecondFrag","----------------toolBarPositionY------------:"+toolBarPositionY);
                ViewGroup.LayoutParams params=viewpager.getLayoutParams();
                int screenHeight=Utils.getScreenHeight(mContext);
                // Pager height is screen height minus status bar, a 40dp band and the tab strip,
                // plus 1; e.g. 1920 − 72 − 120 − 144 + 1 = 1585 px at density 3. When the content
                // is scrolled up, the tab strip and pager then fill the space below that band.
                params.height =Utils.getScreenHeight(mContext)-toolBarPositionY-Utils.dip2px(40)-tablayout.getHeight()+1;
                LogUtil.e("CommunitySecondFrag","----------------screenHeight------------:"+screenHeight);
                viewpager.setLayoutParams(params);
            }
        });

        //获取View顶部位置
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            /**
             * int h：颜色渐变的高度值这里设置为Dp值
             * int color_2：去掉透明度的白色
             * int lastScrollY：上一次滑动的Y值
             */
            int lastScrollY = 0;
            int h = Utils.dp2px(mContext, 170);
            // Masking with 0x00ffffff keeps the white's RGB bits and clears its alpha byte.
            int color_2 = ContextCompat.getColor(mContext, R.color.jushi_white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocationOnScreen gives absolute screen coordinates, which is why the
                // thresholds below are built from the status bar height.
                int[] location = new int[2];
                tablayout.getLocationOnScreen(location);
                //            location[0]:控件相对于坐标原点的X坐标，location[1]:控件相对于坐标原点的y坐标
                int x = location[0];
                int yPosition = location[1];
                // Example with a 72 px status bar and 40dp = 120 px: any tab strip top above y =
                // 192 shows the sticky tab copy, and 192 or below hides it.
                if (yPosition < (toolBarPositionY+Utils.dip2px(40))) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                }

                // Once the tab strip's top passes above 40dp from the screen top, needScroll
                // becomes false; below that line it becomes true again.
                if(yPosition<Utils.dip2px(40)){
                    scrollView.setNeedScroll(false);
                }else{
                    scrollView.setNeedScroll(true);
                }

                lastScrollY = scrollY;
            }
        });

        // The header request starts here, so the banner and the three horizontal lists fill
        // asynchronously after the views are configured.
        getTopData();
    }

    /**
     * Delivered on the main thread by the event bus. Status 1 turns needScroll on, and any other
     * status turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NestedEvent loginEventBean) {
        if (loginEventBean.getStatus()==1){
            scrollView.setNeedScroll(true);
        }else{
            scrollView.setNeedScroll(false);
        }
    }
    /**
     * Replaced by initBannerView with the latest slide list; instantiateItem takes its size as the
     * modulus for page positions.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();//Top数据
    /**
     * Pages are the ImageViews in viewList, so the page count equals viewList.size(). The
     * View-based overloads are used for instantiateItem and destroyItem.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public int getCount() {
            if (viewList != null && viewList.size() > 0) {
                return viewList.size();
            } else {
                return 0;
            }
        }

        public Object instantiateItem(View container, int position) {
            // Reduces the page position modulo the banner count. The i < 0 guard pins any negative
            // remainder to the first image.
            int i = position % mTopBannerList.size();
            if (i < 0) {
                i = 0;
            }
            ImageView view = viewList.get(i);
            // A View can have only one parent, so the image is detached from any previous
            // container first; addView would throw IllegalStateException otherwise.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager) container).addView(view);
            return view;
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        public void finishUpdate(View arg0) {
        }

        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        // Returning null means no pager state is kept across recreation.
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View arg0) {
        }

    };

    private ArrayList<NewsBean> topList = new ArrayList<>();
    private List<ImageView> viewList = new ArrayList<>();

    //初始化头部的广告
    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        // A null or empty slide list hides the whole banner area and builds no pages.
        mTopBannerList = list_slide;
        if (list_slide == null || list_slide.size() == 0) {
            topLayout.setVisibility(View.GONE);
        } else {

            topLayout.setVisibility(View.VISIBLE);
            topList = list_slide;
            // mCount never exceeds list_slide.size() inside this loop, so each ImageView created
            // here is appended to viewList.
            int mCount = 0;
            for (NewsBean topBanner : list_slide) {
                LogUtil.i(TAG, "topList->" + topBanner.toString());
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                    // A slide without a photo URL shows the app logo as a placeholder.
                    ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.mipmap.jushi_logo_jushi);
                }
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //topviewpage的点击事件
                        NewsBean newsBean = list_slide.get(top_position % viewList.size());
                        LogUtil.e(TAG, "position===" + top_position);
                        //点击图片直接跳转
                        if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                            //走没有点击事件了，比如直播了
                            LogUtil.e(TAG, "走没有点击事件了---------");
                        } else if (newsBean != null) {
                            String type = newsBean.getType();
                            String doc_type = newsBean.getDoc_type();
                            String jumptype = newsBean.getJumptype();
                            System.out.println("---------" + type + "-------" + newsBean.getTitle());

                            // A jumptype of "1" posts the bean on the event bus for a subscriber
                            // to handle. Otherwise doc_type picks the target: "4" only logs, "3"
                            // opens PublicUseFirstActivity with a CategoryMore, "2" opens the
                            // photo viewer, "1" and "9" open the two video players, and any other
                            // value opens ScrollviewRecyclerActivity.
                            if (jumptype.equals("1")) {
                                //普通跳转
                                EventBus.getDefault().post(newsBean);
                            } else {
                                if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                                    //暂时没做
                                    LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid());
                                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {//专题
                                    // Copies the slide's id, URL, title, external-link flag and
                                    // type into a CategoryMore, so PublicUseFirstActivity receives
                                    // it the same way this fragment receives its own argument.
                                    CategoryMore categoryMore = new CategoryMore();
                                    categoryMore.setChannelID(newsBean.getContentID());
                                    categoryMore.setListUrl(newsBean.getContentUrl());
                                    categoryMore.setTitle(newsBean.getTitle());
                                    categoryMore.setExlink(newsBean.isExlink());
                                    categoryMore.setLinkType(newsBean.getType());

                                    Intent intent_other = new Intent(mContext, PublicUseFirstActivity.class);
                                    intent_other.putExtra("category_more", categoryMore);
                                    intent_other.putExtra("page_login", 20);
                                    mContext.startActivity(intent_other);
                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {//图片
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", channelId);
                                    startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                                    Intent intentV = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                    intentV.putExtra("newsBean", newsBean);
                                    intentV.putExtra("type", "news");
                                    intentV.putExtra("channelid", channelId);
                                    startActivity(intentV);
                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {//视频
                                    Intent intentV = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                    intentV.putExtra("newsBean", newsBean);
                                    intentV.putExtra("type", "news");
                                    intentV.putExtra("channelid", channelId);
                                    startActivity(intentV);
                                } else {
                                    Intent intentV = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                    intentV.putExtra("newsBean", newsBean);
                                    intentV.putExtra("type", "news");
                                    intentV.putExtra("channelid", channelId);
                                    startActivity(intentV);
                                }
                            }

                        }

                    }
                });
                mCount++;
                if (mCount <= list_slide.size()) {
                    viewList.add(imageView);
                }
            }
            // Shows the first slide's title before any page change; onPageSelected updates it from
            // then on.
            banner_topTitle.setText(list_slide.get(0).getTitle());
            banner_newsGallery.setAdapter(pageAdapter);
            // The indicator wraps the pager, which is why the page listener below is set on the
            // indicator and not on the pager.
            banner_indicator_news.setViewPager(banner_newsGallery);

            banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageSelected(int position) {
                    try {
                        // Updates the title and top_position modulo topList.size(); any exception
                        // here is swallowed, leaving the previous title and index.
                        banner_topTitle.setText(topList.get(position % topList.size()).getTitle());
                        top_position = position % topList.size();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPageScrolled(int position, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
            // destory() runs on the pager first. Auto show starts only when there are two or more
            // slides, so a single banner stays still.
            banner_newsGallery.destory();

            if (list_slide.size() > 1) {
                banner_newsGallery.startAutoShow();
            }
            // Routes taps the same way as the per-image click listener, with three differences: it
            // indexes topList by top_position directly, has no doc_type "4" branch, and falls back
            // to WebAndRecyclerActivity.
            banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch(View v) {
                    //topviewpage的点击事件
                    NewsBean newsBean = topList.get(top_position);
                    LogUtil.e(TAG, "position===" + top_position);
                    //点击图片直接跳转
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        //走没有点击事件了，比如直播了
                        LogUtil.e(TAG, "走没有点击事件了---------");

                    } else if (newsBean != null) {
                        String type = newsBean.getType();
                        String doc_type = newsBean.getDoc_type();
                        String jumptype = newsBean.getJumptype();
                        System.out.println("---------" + type + "-------" + newsBean.getTitle());

                        if (jumptype.equals("1")) {
                            EventBus.getDefault().post(newsBean);
                        } else {
                            if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {//专题
                                CategoryMore categoryMore = new CategoryMore();
                                categoryMore.setChannelID(newsBean.getContentID());
                                categoryMore.setListUrl(newsBean.getContentUrl());
                                categoryMore.setTitle(newsBean.getTitle());
                                categoryMore.setExlink(newsBean.isExlink());
                                categoryMore.setLinkType(newsBean.getType());

                                Intent intent_other = new Intent(mContext, PublicUseFirstActivity.class);
                                intent_other.putExtra("category_more", categoryMore);
                                intent_other.putExtra("page_login", 20);
                                mContext.startActivity(intent_other);
                            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {//图片
                                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                intent.putExtra("newsBean", newsBean);
                                intent.putExtra("type", "news");
                                intent.putExtra("channelid", channelId);
                                startActivity(intent);
                            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                                Intent intent_1 = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                intent_1.putExtra("newsBean", newsBean);
                                intent_1.putExtra("type", "news");
                                intent_1.putExtra("channelid", channelId);
                                startActivity(intent_1);
                            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {//视频
                                Intent intent_1 = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                intent_1.putExtra("newsBean", newsBean);
                                intent_1.putExtra("type", "news");
                                intent_1.putExtra("channelid", channelId);
                                startActivity(intent_1);
                            } else {
                                Intent intent_2 = new Intent(mContext, WebAndRecyclerActivity.class);
                                intent_2.putExtra("newsBean", newsBean);
                                intent_2.putExtra("type", "news");
                                intent_2.putExtra("channelid", channelId);
                                startActivity(intent_2);
                            }

                        }

                    }


                }
            });
        }
    }



    @Override
    public void initData() {
        // Builds the three tabs, each with its own list endpoint. Setting exlink and community to
        // false sends every tab to CommunityListNestedFrag in ChannelsAdapter.getItem.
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
        // Called after newsList is filled, since the adapter's count and titles come from that
        // list.
        initAdapter();
    }

    private ChannelsAdapter mAdapter;

    private void initAdapter() {
        try {
            // The child fragment manager is used because the pages are nested inside this
            // fragment. Both TabLayouts are bound to the same pager, so they follow the same page
            // changes.
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewpager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewpager);
            magicIndicatorTitle.setupWithViewPager(viewpager);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("CommunitySecondFrag", "initAdapter出错");
        }
    }

    @Override
    public void initListener() {
        scroll_swipeRefreshLayout.setOnRefreshListener(this);
        // A hot-post tap opens the post detail screen with the tapped item; a null item is
        // ignored.
        rv_hotpost.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityListItemBean communityListItemBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    Intent hotDetailIntent = new Intent(mContext, CommunityPostDetailActivity.class);
                    hotDetailIntent.putExtra("communityItemBean", communityListItemBean);
                    startActivity(hotDetailIntent);
                }
            }
        });

        rv_hottopic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot-topic tap wraps the topic's title and category in a CategoryMore pointing
                // at TOPIC_CATEGORY_LIST, then opens PublicUseFirstActivity with extra
                // "page_login" set to 30.
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    //自定义类型
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);

                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);

                }
            }
        });
        rv_plate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "rv_plate===");

                // A plate tap passes the tapped plate item to PlateDetailActivity under "plate".
                TopicCategoryBean.TopicCategoryItemBean communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean) adapter.getItem(position);
                if (communityListItemBean != null) {
                    Intent hotDetailIntent = new Intent(mContext, PlateDetailActivity.class);
                    hotDetailIntent.putExtra("plate", communityListItemBean);
                    startActivity(hotDetailIntent);
                }
            }
        });

        // Each callback moves the pager to the tab's position. Unselected is dispatched before
        // selected, so the pager ends on the newly selected tab.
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

    private String url = "";
    /**
     * Index of the banner slide on screen, kept within 0..size−1 by onPageSelected and read by
     * both banner tap handlers.
     */
    private int top_position = 0;

    //新增头部数据的请求
    /**
     * 1. apiCommunity.topic_home
     * 2. slide ：幻灯
     * 3. plate ：板块
     * 4. hotpost  热帖
     * 5. hottopic  热门话题
     */
    public void getTopData() {
        // A failed request is ignored, leaving the header sections as laid out. On success, each
        // section is filled only when its data is present and non-empty. Any exception while
        // handling the response, such as a null result, hides the banner area and the plate list.
        Utils.OkhttpGet().url(NetApi.CommunityChannelList.TOPIC_HOME).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    CommunityHomeBean communityHomeBean = Utils.fromJson(s, CommunityHomeBean.class);
                    if (communityHomeBean != null) {
                        //轮播图的数据.
                        if (!TextUtils.isEmpty(communityHomeBean.result.slide)) {
                            getLunbo(communityHomeBean.result.slide);
                        }
                    }
                    //板块的数据.
                    if (communityHomeBean != null && communityHomeBean.result.plate != null && communityHomeBean.result.plate.size() > 0) {
                        initPlate(communityHomeBean.result.plate);
                    }
                    //加载热门的数据信息.
                    if (communityHomeBean != null && communityHomeBean.result.hottopic != null && communityHomeBean.result.hottopic.size() > 0) {
                        rv_hottopic.setVisibility(View.VISIBLE);
                        initHotTopic(communityHomeBean.result.hottopic);
                    }

                    //热帖的数据.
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
     * Accumulates parsed slides across getLunbo responses, and is the list handed to
     * initBannerView.
     */
    private ArrayList<NewsBean> mLunbos = new ArrayList<>();

    //热点的信息的加载
    private void initHotPost(ArrayList<CommunityListItemBean> hotpost) {
        // getTopData only calls this with a non-empty list; a null list returns early.
        if (hotpost == null || hotpost.size() < 0) {
            return;
        }
        hotPostAdapter = new HotPostAdapter(getActivity(), hotpost);
        rv_hotpost.setAdapter(hotPostAdapter);

    }

    //初始化板块的信息
    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        if (plate == null || plate.size() < 0) {
            return;
        }

        plateAdapter = new PlateAdapter(getActivity(), plate);
        rv_plate.setAdapter(plateAdapter);
    }

    private void initHotTopic(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> hottopic) {
        if (hottopic == null || hottopic.size() < 0) {
            return;
        }

        hotTopicAdapter = new HotTopicAdapter(getActivity(), hottopic);
        rv_hottopic.setAdapter(hotTopicAdapter);
    }


    //获取轮播图的方法
    private void getLunbo(String slide) {
        //轮播图的url
        Utils.OkhttpGet().url(slide).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Hides the banner area when the slide request fails; the tablayout null check
                // skips this once the views are no longer bound.
                if (tablayout != null) {
                    topLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    JSONArray arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);

                        NewsBean categoryMore = new NewsBean();
                        categoryMore.setTitle(temp.getString("title"));
                        categoryMore.setContentID(temp.getString("contentID"));
                        categoryMore.setContentUrl(temp.getString("contentUrl"));
                        categoryMore.setFrame(temp.getString("frame"));
                        categoryMore.setJumptype(temp.getString("jumptype"));
                        // The banner image URL comes from the "jushi_photo" key, not from a
                        // "photo" key.
                        categoryMore.setPhoto(temp.getString("jushi_photo"));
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

    @Override
    public void onRefresh() {
        // Restores needScroll, then posts the current tab index with true so the tab's page can
        // reload. The spinner stops at once instead of waiting for data.
        scrollView.setNeedScroll(true);
        //刷新整个页面，获取最新的数据.
        EventBus.getDefault().post(new CommunityRefreshEvent(viewpager.getCurrentItem(), true));
        scroll_swipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears Fragment's private mChildFragmentManager through reflection after detach. If
            // the support library has no field of that name, or access fails, the exception is
            // rethrown as a RuntimeException.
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
     * Publishing a topic and opening interest topics both need the shared-preference flag
     * "login_state" to be true; otherwise LoginActivity opens. The hot-topic and hot-post entries
     * pass their own view id as the "page_login" extra.
     */
    @OnClick({R.id.ibtn_reply, R.id.ibtn_dynamic, R.id.ll_hottopic, R.id.ll_hotpost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_reply://发布话题
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    //判断登录状态进入这里.
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ibtn_dynamic://兴趣话题.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, InterstingTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;

            case R.id.ll_hottopic://热门话题
                Intent hotTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotTopicIntent.putExtra("page_login", R.id.ll_hottopic);
                startActivity(hotTopicIntent);


                break;

            case R.id.ll_hotpost://热门帖子
                Intent hotPostIntent = new Intent(mContext, PublicUseFirstActivity.class);
                hotPostIntent.putExtra("page_login", R.id.ll_hotpost);
                startActivity(hotPostIntent);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the fragment stops receiving NestedEvent and
        // other events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves one page per entry in newsList. As a FragmentStatePagerAdapter, it can drop
     * off-screen page fragments and keep only their saved state.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // With listMoreFlag set to true, the else branch below chooses the page fragment.
            boolean listMoreFlag = true;//选择页面.

            //根据参数数目选择返回一个默认的fragment,或者templateEntity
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
                    // Categories flagged as external links get RecyclerViewMoreHeadFrag; all
                    // others get CommunityListNestedFrag, whether or not community is set.
                    boolean exlink = entity.isExlink();//只有列表普通的类型.
                    boolean community = entity.isCommunity();//只有列表普通的类型.
                    //判断是否有外链.需要别的frament
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        fragment = CommunityListNestedFrag.getInstance(entity);
                    } else {
                        fragment = CommunityListNestedFrag.getInstance(entity);

                    }

                }
            }
            // Null when newsList is null or its entry at this position is null.
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero for a null or empty list; otherwise the tab count equals newsList.size(), three
            // after initData.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text is the channel name, e.g. the first entry built in initData.
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();
        }

    }
}
