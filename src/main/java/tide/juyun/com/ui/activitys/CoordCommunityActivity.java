/*
 * Builds the community home screen: a slide banner, horizontal rows of plates, anchors, hot topics
 * and hot posts, and a three-tab pager of community lists under a collapsing app bar. init reads
 * the "category_more" and "fromacticity" extras, and initView depends on both, so init must run
 * before initView. initView configures the rows and calls getTopData, which fetches the home JSON,
 * fills each row, and issues a second request for the slide list that initBannerView turns into
 * banner pages. initData builds the tab descriptors that both ChannelsAdapter and the
 * MagicIndicator read. Pull-to-refresh repeats getTopData and posts a CommunityRefreshEvent to the
 * tab fragments, and banner and row taps open other activities through intents.
 */
package tide.juyun.com.ui.activitys;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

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
import tide.juyun.com.base.BaseActivity;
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
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.PlateDetailActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.ui.fragment.CommunityListFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import tide.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StringUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CoordCommunityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used by every LogUtil call in this class, including the banner click and app bar
     * offset logs.
     */
    private static final String TAG = "MultiScrollFragment";
    @BindView(R.id.scroll_swipeRefreshLayout)
    SwipeRefreshLayout scroll_swipeRefreshLayout;
    private static final int AUTO_SWITCH_INTERVAL = 5000;
    /**
     * Set from the launching CategoryMore in init and passed as the "channelid" extra when a slide
     * opens photo, video or article screens.
     */
    private String channelId = "";
    /**
     * Stays "" unless the list URL ends with one of the file names checked in init.
     */
    private String prefix = "";
    private String url = "";
    @BindView(R.id.newsGallery)
    ChildViewPager banner_newsGallery;
    /**
     * Replaced by a freshly parsed list on each successful slide response, then handed to
     * initBannerView.
     */
    private ArrayList<NewsBean> mLunbos = new ArrayList<>();
    @BindView(R.id.banner_indicator_news)
    CirclePageIndicator banner_indicator_news;
    private GalleryPagerAdapter mGalleryPagerAdapter;
    /**
     * Holds one ImageView per slide, rebuilt by initBannerView; its size is the page count that
     * pageAdapter reports.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    /**
     * Same list as mTopBannerList after initBannerView; the page-change and single-touch listeners
     * read titles and click targets from it.
     */
    private ArrayList<NewsBean> topList = new ArrayList<>();
    @BindView(R.id.banner_topTitle)
    TextView banner_topTitle;
    /**
     * Index of the slide currently shown, already reduced modulo the slide count in onPageSelected
     * and reset to 0 whenever the banner is rebuilt.
     */
    private int top_position = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    /**
     * Tab descriptors built once in initData; tab position i maps to newsList.get(i) in both the
     * pager adapter and the title navigator.
     */
    private List<CategoryMore> newsList = new ArrayList<>();
    /**
     * Read from the "fromacticity" extra in init; initView shows both publish buttons only when it
     * is true.
     */
    private boolean fromacticity = false;
    /**
     * Used by pageAdapter.instantiateItem to wrap page positions with a modulo.
     */
    private ArrayList<NewsBean> mTopBannerList = new ArrayList<>();
    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btn_topic_publish)
    Button btn_topic_publish;
    @BindView(R.id.divider_hotpost)
    View divider_hotpost;
    @BindView(R.id.divider_hottopic)
    View divider_hottopic;
    @BindView(R.id.btn_hot_publish)
    Button btn_hot_publish;
    @BindView(R.id.ll_hotpost)
    LinearLayout ll_hotpost;
    @BindView(R.id.rv_hotpost)
    FixedRecyclerView rv_hotpost;
    @BindView(R.id.rv_hottopic)
    FixedRecyclerView rv_hottopic;
    @BindView(R.id.rv_plate)
    FixedRecyclerView rv_plate;
    @BindView(R.id.rv_anchors)
    FixedRecyclerView rv_anchors;
    @BindView(R.id.big_title_tv1)
    TextView big_title_tv1;
    @BindView(R.id.big_title_tv2)
    TextView big_title_tv2;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.ll_anchors)
    LinearLayout ll_anchors;
    /**
     * All four managers are horizontal; this one drives the hot topic row, the others are named
     * for the row they serve.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager plateGridLayoutManager;
    private LinearLayoutManager anchorsGridLayoutManager;
    private LinearLayoutManager hotPostGridLayoutManager;
    private HotTopicAdapter hotTopicAdapter;
    private HotPostAdapter hotPostAdapter;
    private PlateAdapter plateAdapter;
    private AnchorsAdapter anchorsAdapter;
    /**
     * Taken from the "category_more" extra; init calls its getters without a null check, so the
     * launching intent must carry this extra.
     */
    private CategoryMore categoryMore;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_coordcommunity;
    }

    @Override
    public void init() {
        top_layout.setVisibility(View.VISIBLE);
        // Registration lets onShowMessageEvent receive NestedEvent posts on the main thread.
        EventBus.getDefault().register(this);
        if ("http://media.example/".contains("citytv") || "http://media.example/".contains("203.0.113.196")) {
            big_title_tv1.setText("话题榜TOP20");
            big_title_tv2.setText("热帖榜TOP20");
        } else {
            big_title_tv1.setText("热门话题");
            big_title_tv2.setText("热帖推荐");
        }
        //顶部轮播高度设为宽度的9:16
        ViewGroup.LayoutParams param = topLayout.getLayoutParams();
        // Integer arithmetic truncates the height: a 1080 px wide screen gives 1080 * 9 / 16 = 607
        // px.
        param.height = Utils.getScreenWidth(mContext) * 9 / 16;
        param.width = Utils.getScreenWidth(mContext);
        topLayout.setLayoutParams(param);
        categoryMore = (CategoryMore) getIntent().getSerializableExtra("category_more");
        fromacticity = getIntent().getBooleanExtra("fromacticity", false);
        channelId = categoryMore.getChannelID();
        scroll_swipeRefreshLayout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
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
        }
        System.out.println("MultiScrollFragment----qukeji--mType=---prefix" + prefix);
        url = listUrl;
        // A list URL with no "http" in it is treated as relative and prefixed with the home URL.
        if (url.contains("http")) {
        } else {
            url = NetApi.getHomeURL() + url;
        }
        url = NetApi.TOPIC_LIST;
    }

    /**
     * 点击事件
     *
     * @param newsBean
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean == null) {
            return;
        }
        String doc_type = newsBean.getDoc_type();
        // A null or empty jumptype becomes "" so the equals call below cannot throw.
        String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
        int mediatype = newsBean.getMediatype();
        if (jumptype.equals("1")) {
            EventBus.getDefault().post(newsBean);
        } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
            StartSDKUtils.startJxLiveManager(mContext, newsBean);
        } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {//doc_type ==5为PDF格式
            Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
            pdfIntent.putExtra("newsBean", newsBean);
            pdfIntent.putExtra("url", newsBean.getPdf());
            startActivity(pdfIntent);
        } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
            // This local CategoryMore shadows the field only inside this branch; it carries the
            // slide's content ID and URL to the topic list screen.
            CategoryMore categoryMore = new CategoryMore();
            categoryMore.setChannelID(newsBean.getContentID());
            categoryMore.setListUrl(newsBean.getContentUrl());
            categoryMore.setTitle(newsBean.getTitle());
            categoryMore.setExlink(newsBean.isExlink());
            categoryMore.setLinkType(newsBean.getType());
            Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);//专题
            intent.putExtra("category_more", categoryMore);
            mContext.startActivity(intent);
        } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
            intent.putExtra("newsBean", newsBean);
            intent.putExtra("type", "news");
            intent.putExtra("channelid", channelId);
            startActivity(intent);
        } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//doc_type ==1视频
            // mediatype 0 opens the IJK player, 1 or 2 the switchable player; any other value
            // leaves the tap without effect.
            if (mediatype == 0) {
                Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            } else if (mediatype == 1 || mediatype == 2) {
                Intent jmdIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                jmdIntent.putExtra("newsBean", newsBean);
                // No local categoryMore exists in this branch, so this is the activity's own
                // field, and its list URL is passed as "totalurl".
                jmdIntent.putExtra("totalurl", categoryMore.getListUrl());
                jmdIntent.putExtra("type", "news");
                jmdIntent.putExtra("channelid", channelId);
                startActivity(jmdIntent);
            }
        } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
            String url = newsBean.getContentUrl();
            // A content URL not starting with "http" is treated as relative and prefixed with the
            // home URL, as in init.
            if (!url.startsWith("http")) {
                url = NetApi.getHomeURL() + url;
            }
            Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
            intent.putExtra("listUrl", url);
            mContext.startActivity(intent);
        } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
            // For doc_type "10", a logged-in user gets no navigation; only a logged-out user is
            // sent to login.
            if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
            // Taken only when comments are turned off both globally (the "whole_allowcomment"
            // preference, default "1") and on this item; both must be "0".
            if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && (!TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0"))) {
                Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            } else if (newsBean.isItemList() && !newsBean.isAdvert() && !newsBean.isListAdvert()) {//专题
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setChannelID(newsBean.getContentID());
                categoryMore.setListUrl(newsBean.getContentUrl());
                categoryMore.setTitle(newsBean.getTitle());
                categoryMore.setExlink(newsBean.isExlink());
                categoryMore.setLinkType(newsBean.getType());
                Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);//专题
                intent.putExtra("category_more", categoryMore);
                mContext.startActivity(intent);
            } else {
                if (newsBean.isAdvert()) {
                }
                Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                // Marks the bean itself as an external link before passing it on; the bean is the
                // slide object kept in topList, so the flag stays set for later taps.
                newsBean.setExlink(true);
                intent.putExtra("newsBean", newsBean);
                startActivity(intent);
            }
        }
    }


    @Override
    public void initView() {
        // Layout managers are assigned here and adapters only later, when getTopData's response
        // arrives.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        plateGridLayoutManager = new LinearLayoutManager(this);
        plateGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorsGridLayoutManager = new LinearLayoutManager(this);
        anchorsGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotPostGridLayoutManager = new LinearLayoutManager(this);
        hotPostGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hotpost.setLayoutManager(hotPostGridLayoutManager);
        rv_hotpost.setHasFixedSize(true);
        // Turning off nested scrolling stops these rows from dispatching nested scroll events to
        // the enclosing coordinator layout; the plate and anchor rows keep the default.
        rv_hotpost.setNestedScrollingEnabled(false);
        rv_hottopic.setLayoutManager(linearLayoutManager);
        rv_hottopic.setHasFixedSize(true);
        rv_hottopic.setNestedScrollingEnabled(false);
        rv_plate.setLayoutManager(plateGridLayoutManager);
        rv_anchors.setLayoutManager(anchorsGridLayoutManager);
        if (fromacticity) {
            btn_hot_publish.setVisibility(View.VISIBLE);
            btn_topic_publish.setVisibility(View.VISIBLE);
        } else {
            btn_hot_publish.setVisibility(View.GONE);
            btn_topic_publish.setVisibility(View.GONE);
        }
        // Called last so every row already has its layout manager when the response sets adapters.
        getTopData();
    }

    /**
     * Issues one GET for the community home data; onResponse fills the banner and each row
     * independently, skipping any section that is null or empty, so an empty section keeps
     * whatever it showed before a refresh. A failed request changes nothing on screen.
     */
    public void getTopData() {
        Utils.OkhttpGet().url(NetApi.CommunityChannelList.TOPIC_HOME).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            CommunityHomeBean communityHomeBean = Utils.fromJson(s, CommunityHomeBean.class);
                            // result is dereferenced here before the null checks below; any
                            // exception thrown in this block, including from this access or from
                            // Gson parsing, lands in the catch, which hides the banner, plate and
                            // anchor rows.
                            if (communityHomeBean != null && !TextUtils.isEmpty(communityHomeBean.result.slide)) {
                                // Starts the second request that loads the slide list from the URL
                                // given in the home data.
                                getLunbo(communityHomeBean.result.slide);
                            }
                            if (communityHomeBean != null && communityHomeBean.result != null) {
                                if (communityHomeBean.result.plate != null && communityHomeBean.result.plate.size() > 0) {
                                    initPlate(communityHomeBean.result.plate);
                                }
                            }
                            if (communityHomeBean != null && communityHomeBean.result != null) {
                                if (communityHomeBean.result.compere_recomment != null && communityHomeBean.result.compere_recomment.size() > 0) {
                                    // The anchors container is made visible only when anchor data
                                    // is present; a later empty response does not hide it again.
                                    ll_anchors.setVisibility(View.VISIBLE);
                                    initAnchors(communityHomeBean.result.compere_recomment);
                                }
                            }
                            if (communityHomeBean != null && communityHomeBean.result != null) {
                                if (communityHomeBean.result.hottopic != null && communityHomeBean.result.hottopic.size() > 0) {
                                    rv_hottopic.setVisibility(View.VISIBLE);
                                    initHotTopic(communityHomeBean.result.hottopic);
                                }
                            }
                            if (communityHomeBean != null && communityHomeBean.result != null) {
                                if (communityHomeBean.result.hotpost != null && communityHomeBean.result.hotpost.size() > 0) {
                                    rv_hotpost.setVisibility(View.VISIBLE);
                                    initHotPost(communityHomeBean.result.hotpost);
                                }
                            }
                        } catch (Exception e) {
                            // Hides the banner and the plate and anchor rows after a parse
                            // failure; the hot topic and hot post rows keep their current
                            // visibility.
                            topLayout.setVisibility(View.GONE);
                            rv_plate.setVisibility(View.GONE);
                            rv_anchors.setVisibility(View.GONE);
                            ll_anchors.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Each init method below builds a fresh adapter around the given list and sets it on its row,
     * so a refresh replaces any earlier adapter rather than adding to it.
     */
    private void initAnchors(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> plate) {
        if (plate == null || plate.size() < 0) return;
        anchorsAdapter = new AnchorsAdapter(this, plate);
        rv_anchors.setAdapter(anchorsAdapter);
    }

    private void initHotPost(ArrayList<CommunityListItemBean> hotpost) {
        if (hotpost == null || hotpost.size() < 0) return;
        hotPostAdapter = new HotPostAdapter(this, hotpost);
        rv_hotpost.setAdapter(hotPostAdapter);
    }

    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        if (plate == null || plate.size() < 0) return;
        plateAdapter = new PlateAdapter(this, plate);
        rv_plate.setAdapter(plateAdapter);
    }

    private void initHotTopic(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> hottopic) {
        if (hottopic == null || hottopic.size() < 0) return;
        hotTopicAdapter = new HotTopicAdapter(this, hottopic);
        rv_hottopic.setAdapter(hotTopicAdapter);
    }

    private void getLunbo(String slide) {
        // Loads the slide JSON array from the URL delivered in the home data.
        Utils.OkhttpGet().url(slide).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (magic_indicator == null) {
                    return;
                }
                // A failed slide request hides the whole banner area.
                topLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    JSONArray arr = new JSONArray(s);
                    // Slides are parsed into a new list, so a refresh replaces the slides instead
                    // of appending to them. If parsing fails partway, the shown slides stay as
                    // they were, and initBannerView is not called.
                    ArrayList<NewsBean> slides = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        // Each element is cast to JSONObject and needs all seven keys below;
                        // JSONObject.getString throws JSONException for a missing key.
                        JSONObject temp = (JSONObject) arr.get(i);
                        NewsBean newsBean = new NewsBean();
                        newsBean.setTitle(temp.getString("title"));
                        newsBean.setContentID(temp.getString("contentID"));
                        newsBean.setContentUrl(temp.getString("contentUrl"));
                        newsBean.setFrame(temp.getString("frame"));
                        newsBean.setJumptype(temp.getString("jumptype"));
                        newsBean.setPhoto(temp.getString("photo"));
                        newsBean.setSecondcategory(temp.getString("secondcategory"));
                        slides.add(newsBean);
                    }
                    mLunbos = slides;
                    initBannerView(mLunbos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 轮播广告
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList != null && viewList.size() > 0 ? viewList.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Pages are mapped back onto the slide list by modulo, e.g. with 3 slides position 4
            // shows slide 1. This runs only when getCount is above 0, and viewList and
            // mTopBannerList are built from the same list.
            position %= mTopBannerList.size();
            position = position < 0 ? 0 : position;
            ImageView view = viewList.get(position);
            ViewParent vp = view.getParent();
            // The same ImageView instance is reused for its slide, so it is removed from any old
            // parent first; adding a view that still has a parent throws IllegalStateException.
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager) container).addView(view);
            return view;
        }

        // Removes the view stored at this position from the pager when it leaves the retained
        // range.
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

        @Override
        public Parcelable saveState() {
            // Returns no saved state, so the pager keeps no banner state across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    };

    private void initBannerView(final ArrayList<NewsBean> list_slide) {
        // mTopBannerList and topList are assigned the same list object that getLunbo built
        // (mLunbos).
        mTopBannerList = list_slide;
        // An empty or null list hides the banner and returns before any views or listeners are
        // rebuilt.
        if (list_slide == null || list_slide.size() == 0) {
            topLayout.setVisibility(View.GONE);
            return;
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }

        topList = list_slide;
        // Restarts at the first slide so click handling and the title match a freshly set adapter.
        top_position = 0;
        // 刷新时重新生成轮播图，避免重复累加
        viewList.clear();
        int mCount = 0;
        // Builds one ImageView per slide; a slide without a photo shows the app logo instead.
        for (NewsBean topBanner : list_slide) {
            LogUtil.i(TAG, "topList->" + topBanner.toString());
            ImageView imageView = new ImageView(mContext);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                ImageUtils.GildeWithNoCacheByDpi(mContext, topBanner.getPhoto(), imageView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.logo_jushi);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                // Every image resolves its slide from top_position at tap time, not from the loop,
                // so a tap always opens the slide currently selected.
                @Override
                public void onClick(View v) {
                    NewsBean newsBean = list_slide.get(top_position % viewList.size());
                    LogUtil.e(TAG, "position===" + top_position);
                    // Slides carrying a non-empty button list are left without navigation; only
                    // the log line runs.
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else {
                        jumpByNewsBeanDoctype(newsBean);

                    }
                }
            });
            mCount++;
            // mCount runs from 1 to the list size, so every image built in this loop is added.
            if (mCount <= list_slide.size()) {
                viewList.add(imageView);
            }
        }
        // The title starts at the first slide; onPageSelected updates it after that.
        banner_topTitle.setText(list_slide.get(0).getTitle());
        // Set after viewList is filled so the adapter reports the new page count.
        banner_newsGallery.setAdapter(pageAdapter);
        banner_indicator_news.setViewPager(banner_newsGallery);
        // Keeps the title and top_position in step with the visible page; any exception, such as
        // modulo by an empty list, is swallowed and leaves both unchanged.
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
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
        // Auto-advance starts only with two or more slides; a single slide stays still.
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }
        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                // top_position is already within range because onPageSelected stores it modulo the
                // slide count and a rebuild resets it to 0.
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
        // Adapters are created only after newsList is complete, because both read its size.
        initAdapter();
    }

    private void initAdapter() {
        viewpager.setAdapter(new ChannelsAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width; the pivot only matters when
        // titles scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                // Normal and selected colours are the same black, so only the red line indicator
                // marks the selected tab.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.black));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tab without the swipe animation.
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
                indicator.setColors(ContextCompat.getColor(mContext, R.color.red));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Bound after setNavigator so the indicator follows swipes as well as taps.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    public void onRefresh() {
        getTopData();//刷新顶部数据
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
                // Pull-to-refresh is allowed only at offset 0, with the app bar fully expanded;
                // any negative offset, e.g. -10 after a small scroll up, disables it so a downward
                // drag scrolls the content back first.
                if (verticalOffset < 0) {
                    scroll_swipeRefreshLayout.setEnabled(false);
                } else {
                    scroll_swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        // Each row's tap listener reads the tapped item from the adapter and opens a matching
        // screen; a null item is ignored. Hot posts open post detail with the full bean.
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
                    // The topic is passed as a CategoryMore pointing at the topic category
                    // endpoint with exlink false.
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    // Sends page_login 30 for a topic tap, while onClick passes view IDs under the
                    // same key.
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
                TopicCategoryBean.TopicCategoryItemBean communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean) adapter.getItem(position);
                if (communityListItemBean != null) {
                    Intent hotDetailIntent = new Intent(mContext, PlateDetailActivity.class);
                    // The whole plate item is passed to PlateDetailActivity under "plate".
                    hotDetailIntent.putExtra("plate", communityListItemBean);
                    startActivity(hotDetailIntent);
                }
            }
        });
        rv_anchors.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "rv_plate===");
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    if (communityListItemBean != null) {
                        // Opens the anchor's company page, passing the anchor's name and company
                        // ID.
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("name", communityListItemBean.getName());
                        hotDetailIntent.putExtra("company", communityListItemBean.getCompanyid());
                        startActivity(hotDetailIntent);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens topic publishing for a logged-in user, otherwise login, using the "login_state"
     * preference with default false.
     */
    public void startPuplishTopic(View v) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            startActivity(new Intent(mContext, PuplishTopicActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * Same login gate as above, leading to the followed-topics screen.
     */
    public void startInterstingTopic(View v) {//关注的话题
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            startActivity(new Intent(mContext, InterstingTopicActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NestedEvent loginEventBean) {

    }

    /**
     * 内容适配器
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
            return fragments != null ? fragments.size() : 0;
        }
    }

    @OnClick({R.id.btn_topic_publish, R.id.ll_hottopic,
            R.id.ll_hotpost, R.id.btn_hot_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topic_publish:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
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

            case R.id.btn_hot_publish:
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, InterstingTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
        }
    }

    /**
     * Creates each tab's fragment on demand from newsList; the state adapter may destroy
     * off-screen fragments and rebuild them later through getItem.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            boolean listMoreFlag = true;
            if (listMoreFlag) {
                System.out.println("----=============");
                // A tab whose CategoryMore is external-link gets the headed list fragment; every
                // other tab, community or not, gets CommunityListFragment.
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    if (exlink) {
                        fragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        fragment = CommunityListFragment.getInstance(entity);
                    } else {
                        fragment = CommunityListFragment.getInstance(entity);
                    }
                }
            } else {
                System.out.println("----");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows newsList, which initData fills with three tabs before this
            // adapter is created.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Concatenating with "" turns a null channel name into the text "null" rather than
            // returning null.
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();
        }
    }


}
