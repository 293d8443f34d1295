/*
 * Binds a mixed list of news rows: each row is either a section with a grid of buttons or a news
 * row whose many sub-layouts all sit in one item view and are shown or hidden per row. For news
 * rows, the row position and whether a slide list is present decide the role: with slides, row 0
 * is a looping image carousel, row 1 is a paged category grid when categories exist, and later
 * rows are news cards; without slides every row is a news card. Card counters and dates come from
 * a separate article-info list indexed by row. Taps on buttons and slides route by doc type, show
 * type or jump type to different activities.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseMultiItemQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import listen.juyun.com.ui.activitys.MovieFiltrateActivity;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.NewsDetailActivity;
import listen.juyun.com.ui.activitys.NewsIndicatorActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import listen.juyun.com.ui.activitys.WebAndRecyclerActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.MyViewPager;
import listen.juyun.com.ui.view.NewsGridView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/** 
 * 新闻模块列表适配器
 * 
 */
public class NewsAdapterHead extends BaseMultiItemQuickAdapter<NewsBean> implements ViewPager.OnPageChangeListener {

    /**
     * Channel description given by setCategoryMore; a slide tap reads its channel id (falling back
     * to an empty string when this is null), and launchAds reads it with no null check, so
     * launchAds needs this set first.
     */
    private CategoryMore mCategoryMore;
    /**
     * View type for section rows; the two-argument constructor maps it to the section layout and
     * convert handles it as case 0.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type for news rows; the two-argument constructor maps it to the news item layout and
     * convert handles it as case 1.
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Tag passed to LogUtil for the click and binding logs below.
     */
    private static final String TAG = "NewsAdapterHead";
    private LayoutInflater mInflator;
    private View mListView;
    /**
     * Slide items for the carousel; when non-empty, convert treats row 0 as the carousel and row 1
     * as the category row. The four-argument constructor replaces this with its slide list; the
     * two-argument constructor leaves it empty, which sends every news row through the no-slide
     * branch.
     */
    private List<NewsBean> topList = new ArrayList<NewsBean>();
    /**
     * Same list object the constructor hands to the base adapter, so appending to it in
     * notifyDataSetChanged(List) changes the rows the adapter shows.
     */
    private List<NewsBean> mList = new ArrayList<NewsBean>();
    /**
     * One ImageView per slide, cleared and rebuilt each time row 0 is bound; pageAdapter reads it
     * on every instantiateItem, so it must match topList in size and order.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    /**
     * Pages of the category pager; each bind of row 1 replaces it with a new list from
     * NewsGridView.getView, and CategorypageAdapter reads it by index.
     */
    private List<GridView> gridViewList = new ArrayList<GridView>();
    /**
     * Category entries; a non-empty list turns row 1 into the paged category grid and makes later
     * rows subtract 2 instead of 1 when computing position_index.
     */
    private List<CategoryBean> CategoryList = new ArrayList<CategoryBean>();
    /**
     * Set by setFrom; on a slide tap, "travel" or "food" is passed on as the "type" extra, and any
     * other value sends "news".
     */
    private String from = "";
    ImageLoader imageLoader;
    DisplayImageOptions options;
    /**
     * Caption of the carousel, captured while row 0 is bound so onPageSelected can change its
     * text; it stays null until row 0 has been bound once.
     */
    TextView topTitle;

    /**
     * Index into topList of the slide now shown, kept in range by onPageSelected's modulo; the
     * carousel tap listener reads it to pick the tapped bean.
     */
    private int top_position = 0;
    /**
     * Context used to create slide ImageViews, grid adapters and intents, and to start every
     * activity this adapter opens.
     */
    private Context mContext;
    private ArrayList<NewsBean> mSlideList = new ArrayList<NewsBean>();

    private int initCount = 0;
    /**
     * Pager adapter for the category row: one page per GridView in gridViewList, mapped one to one
     * by position, using the View-container overloads of PagerAdapter.
     */
    private PagerAdapter CategorypageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // only when they are the same object.
            return arg0 == arg1;
        }


        @Override
        public int getCount() {
            // Reads the current gridViewList, which row 1 reassigns before calling setAdapter, so
            // the count always reflects the grids built in that bind.
            return gridViewList.size();
        }

        // Adds the grid at this index to the pager and returns that same grid, which
        // isViewFromObject then matches by identity.
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(gridViewList.get(position));
            return gridViewList.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(gridViewList.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        // Returning null means the pager keeps no saved page state for this adapter; restoreState
        // below ignores what it gets, so nothing is restored either.
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    };

    /**
     * Pager adapter for the slide carousel over viewList; getCount makes it endless when there are
     * two or more slides, and instantiateItem wraps the virtual position back onto a real slide.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public int getCount() {
            // With more than one slide the count is reported as Integer.MAX_VALUE so the pager can
            // keep scrolling forward. With zero or one slide the count is the number of slides.
            return viewList.size() > 1 ? Integer.MAX_VALUE : viewList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Maps the virtual position to a slide with modulo; with 3 slides, positions 1, 4 and
            // 7 all give slide 1. getCount is 0 for an empty list, so this is not reached with
            // zero slides.
            ImageView view = viewList.get(position % viewList.size());
            // One ImageView serves several virtual positions, so it may still be attached to the
            // pager from an earlier position; ViewGroup.addView throws IllegalStateException for a
            // child that already has a parent, hence the detach first.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewPager) container).addView(view);
            return view;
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
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    };

    private boolean isRrfresh = false;
    /**
     * Per-row counters and metadata (comment count, date, read count, organisation photo and
     * title, views, live status), looked up by row index during binding; an index at or past its
     * end, or a null entry, leaves the card with empty text and zero counts.
     */
    private ArrayList<ArticalInfoResponse.ArticalInfoBean> mArticalInfoList = new ArrayList<ArticalInfoResponse.ArticalInfoBean>();


    /**
     * Stores the data, category and slide lists but registers no item layouts here, unlike the
     * two-argument constructor; a non-empty slide list makes row 0 the carousel and row 1 the
     * category row.
     */
    public NewsAdapterHead(ArrayList<NewsBean> list, Context context, List<CategoryBean> CategoryList, ArrayList<NewsBean> list_slide) {
        super(list);
        this.mList = list;
        this.mContext = context;
        this.CategoryList = CategoryList;
        this.topList = list_slide;
    }


    /**
     * Registers the section and news layouts for the two view types; topList stays empty with this
     * constructor, so news rows use the no-slide branch and its header offset.
     */
    public NewsAdapterHead(List<NewsBean> data, Context context) {
        super(data);
        mContext = context;
        mList = data;
        addItemType(TYPE_LEVEL_0, R.layout.jushi_layout_section_item);
        addItemType(TYPE_LEVEL_1, R.layout.jushi_news_item_layout);
    }


    /**
     * Only stores the value; it is read later when a slide is tapped and in launchAds.
     */
    public void setCategoryMore(CategoryMore categoryMore) {
        mCategoryMore = categoryMore;
    }


    public List<CategoryBean> getCategoryList() {
        return CategoryList;
    }

    /**
     * Replaces the category list without refreshing; the change shows on the next bind of row 1
     * and in the 2-row offset used for later rows.
     */
    public void setCategoryList(List<CategoryBean> categoryList) {
        CategoryList = categoryList;
    }

    /**
     * Returns the live backing list, not a copy, so edits to it change the adapter's data.
     */
    public List<NewsBean> getList() {
        return mList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewsBean item) {

        // The view type is taken from the base adapter for the holder's layout position; case 0
        // and case 1 match TYPE_LEVEL_0 and TYPE_LEVEL_1.
        switch (getItemViewType(helper.getLayoutPosition())) {
            case 0:
                final MyGridView myGridView = (MyGridView) helper.getView(R.id.gv_news_section);
                TextView tvTitle = (TextView) helper.getView(R.id.tv_section_title);
                // A null or empty title hides the section heading; otherwise it is shown and set,
                // so a recycled row never keeps an old heading hidden or stale.
                if (item.getTitle() == null || item.getTitle().equals("")) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getTitle());
                }
                // A new SectionGridAdapter is created for each bind over the item's button list,
                // and the click listener below reads beans back from this same adapter by grid
                // position.
                final SectionGridAdapter sectionGridAdapter = new SectionGridAdapter(mContext, item.getButtonlist());
                myGridView.setAdapter(sectionGridAdapter);
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                        NewsBean mNewBean = sectionGridAdapter.getItem(position);
                        if (mNewBean != null) {
                            // Jump type "1" hands the whole bean to the default EventBus so its
                            // subscribers handle it, and nothing is opened here; the comparison
                            // expects jumptype to be non-null.
                            if (mNewBean.getJumptype().equals("1")) {
                                EventBus.getDefault().post(mNewBean);
                            } else {
                                // Other taps are routed by doc_type in this order: "3" list
                                // screen, "2" photo set, "1" web plus list, "9" video player, "6"
                                // indicator list; then a content URL containing "juxian" or
                                // allowcomment "1" opens the detail screen; anything else opens
                                // the scroll view screen.
                                String type = mNewBean.getType();
                                LogUtil.e(TAG, "adapter---------" + type + "-------" + mNewBean.getTitle() + "position==" + position);
                                String doc_type = mNewBean.getDoc_type();
                                if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                    // Doc type "3" builds a CategoryMore from the bean (content id
                                    // as channel id, content URL as list URL, title, external-link
                                    // flag and link type) and passes it under "category_more".
                                    CategoryMore categoryMore = new CategoryMore();
                                    categoryMore.setChannelID(mNewBean.getContentID());
                                    categoryMore.setListUrl(mNewBean.getContentUrl());
                                    categoryMore.setTitle(mNewBean.getTitle());
                                    categoryMore.setExlink(mNewBean.isExlink());
                                    categoryMore.setLinkType(mNewBean.getType());
                                    Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                                    intent.putExtra("category_more", categoryMore);
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                    //判断是不是图集
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    // The photo, web and video screens all receive the same three
                                    // extras: the bean as "newsBean", "news" as "type", and the
                                    // content id as "channelid".
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                    Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                                    Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "6".equals(doc_type)) {
                                    String url = mNewBean.getContentUrl();
                                    if (!url.startsWith("http://")) {
                                        url = NetApi.getHomeURL() + url;
                                    }
                                    Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                                    intent.putExtra("listUrl", url);
                                    mContext.startActivity(intent);
                                } else if ((mNewBean.getContentUrl() != null && mNewBean.getContentUrl().contains("juxian")) || (!TextUtils.isEmpty(mNewBean.getAllowcomment()) && mNewBean.getAllowcomment().equals("1"))) {
                                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                });

                break;
            // All news sub-layouts live in one item view and are looked up on every bind; the
            // branches below only toggle their visibility and content. Because holders are reused,
            // a view set GONE or given text by an earlier row stays that way unless this bind sets
            // it again.
            case 1:
                ChildViewPager newsGallery = (ChildViewPager) helper.getView(R.id.newsGallery);
                CirclePageIndicator indicator_news = (CirclePageIndicator) helper.getView(R.id.indicator_news);
                FrameLayout topLayout = (FrameLayout) helper.getView(R.id.topLayout);
                TextView topTitle = (TextView) helper.getView(R.id.topTitle);
                LinearLayout downLayout = (LinearLayout) helper.getView(R.id.downLayout);
                ImageView downImageView = (ImageView) helper.getView(R.id.downImageView);
                TextView downTextViewTitle = (TextView) helper.getView(R.id.downTextViewTitle);
                RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
                ImageView videoFlag = (ImageView) helper.getView(R.id.video_flag_img);
                TextView date_tv = (TextView) helper.getView(R.id.date_tv);

                TextView nums_tv = (TextView) helper.getView(R.id.nums_tv);
                TextView place_tv = (TextView) helper.getView(R.id.place_tv);
                TextView down_zhuanti_tv = (TextView) helper.getView(R.id.down_zhuanti_tv);

                LinearLayout downNormalLayout = (LinearLayout) helper.getView(R.id.downNormalLayout);

                TextView down_love_tv = (TextView) helper.getView(R.id.down_love_tv);
                LinearLayout down_company_linear = (LinearLayout) helper.getView(R.id.down_company_linear);

                RoundedImageView down_company_img = (RoundedImageView) helper.getView(R.id.down_company_img);
                TextView down_company_title = (TextView) helper.getView(R.id.down_company_title);
                TextView down_company_time = (TextView) helper.getView(R.id.down_company_time);
                // Registers the organisation strip of the single-image card as a clickable child
                // with the holder, so its taps are reported separately from taps on the whole row.
                helper.addOnClickListener(R.id.down_company_linear);

                LinearLayout imagesLayout = (LinearLayout) helper.getView(R.id.images_layout);

                TextView images_title_tv = (TextView) helper.getView(R.id.images_title_tv);
                ImageView images1 = (ImageView) helper.getView(R.id.images1_img);
                ImageView images2 = (ImageView) helper.getView(R.id.images2_img);
                ImageView images3 = (ImageView) helper.getView(R.id.images3_img);
                TextView images_date_tv = (TextView) helper.getView(R.id.images_date_tv);
                TextView images_title_count_tv = (TextView) helper.getView(R.id.images_count_tv);
                TextView imagelayout_zhuanti_tv_top = (TextView) helper.getView(R.id.imagelayout_zhuanti_tv_top);

                TextView imagelayout_zhuanti_tv = (TextView) helper.getView(R.id.imagelayout_zhuanti_tv);
                TextView imagelayout_love_tv = (TextView) helper.getView(R.id.imagelayout_love_tv);
                TextView imagelayout_comment = (TextView) helper.getView(R.id.imagelayout_comment);
                TextView imagelayout_focus = (TextView) helper.getView(R.id.imagelayout_focus);
                TextView imagelayout_date = (TextView) helper.getView(R.id.imagelayout_date);

                LinearLayout images_company_linear = (LinearLayout) helper.getView(R.id.images_company_linear);
                RoundedImageView images_company_img = (RoundedImageView) helper.getView(R.id.images_company_img);
                TextView images_company_title = (TextView) helper.getView(R.id.images_company_title);
                TextView images_company_time = (TextView) helper.getView(R.id.images_company_time);


                LinearLayout ads3Layout = (LinearLayout) helper.getView(R.id.ads3_layout);

                ImageView ads3_img1 = (ImageView) helper.getView(R.id.ads3_img1);
                ImageView ads3_img2 = (ImageView) helper.getView(R.id.ads3_img2);
                ImageView ads3_img3 = (ImageView) helper.getView(R.id.ads3_img3);
                TextView ads3_title_tv1 = (TextView) helper.getView(R.id.ads3_title_tv1);
                TextView ads3_title_tv2 = (TextView) helper.getView(R.id.ads3_title_tv2);
                TextView ads3_title_tv3 = (TextView) helper.getView(R.id.ads3_title_tv3);

                LinearLayout ads1Layout = (LinearLayout) helper.getView(R.id.ads1_layout);
                ImageView ads1_img = (ImageView) helper.getView(R.id.ads1_img);
                TextView ads1_title_tv = (TextView) helper.getView(R.id.ads1_title_tv);

                LinearLayout myVideoLayout = (LinearLayout) helper.getView(R.id.news_video_layout);
                TextView myVideoTitleTv = (TextView) helper.getView(R.id.video_downTextViewTitle);
                ImageView myVideoImageView = (ImageView) helper.getView(R.id.video_downImageView);
                ImageView video_center_img = (ImageView) helper.getView(R.id.video_center_img);
                TextView baoliao_time_tv = (TextView) helper.getView(R.id.baoliao_time_tv);
                TextView video_zhuanti_tv = (TextView) helper.getView(R.id.video_zhuanti_tv);
                TextView video_zhuanti_tv_top = (TextView) helper.getView(R.id.video_zhuanti_tv_top);
                TextView videolayout_love_tv = (TextView) helper.getView(R.id.videolayout_love_tv);
                TextView video_focus = (TextView) helper.getView(R.id.video_focus);
                TextView video_date = (TextView) helper.getView(R.id.video_date);
                TextView video_comment = (TextView) helper.getView(R.id.video_comment);

                LinearLayout video_company_linear = (LinearLayout) helper.getView(R.id.video_company_linear);
                RoundedImageView video_company_img = (RoundedImageView) helper.getView(R.id.video_company_img);
                TextView video_company_title = (TextView) helper.getView(R.id.video_company_title);
                TextView video_company_time = (TextView) helper.getView(R.id.video_company_time);


                LinearLayout video_companylive = (LinearLayout) helper.getView(R.id.video_companylive);
                TextView video_companylive_count = (TextView) helper.getView(R.id.video_companylive_count);
                ImageView video_companylive_img = (ImageView) helper.getView(R.id.video_companylive_img);


                FrameLayout categoryLayout = (FrameLayout) helper.getView(R.id.categoryLayout);
                MyViewPager gridGallery = (MyViewPager) helper.getView(R.id.categoryGallery);
                CirclePageIndicator gridindicator = (CirclePageIndicator) helper.getView(R.id.indicator_category);

                LinearLayout ll_button_list = (LinearLayout) helper.getView(R.id.ll_button_list);


                TextView tv_buttonlist_title = (TextView) helper.getView(R.id.tv_buttonlist_title);
                MyGridView rv_buttonlist = (MyGridView) helper.getView(R.id.rv_buttonlist);
                LinearLayout ll_button_list_title = (LinearLayout) helper.getView(R.id.ll_button_list_title);
                View view_line = (View) helper.getView(R.id.view_line);

                TextView down_comefrom_tv = (TextView) helper.getView(R.id.down_comefrom_tv);
                TextView videolayout_comefrom_tv = (TextView) helper.getView(R.id.videolayout_comefrom_tv);
                TextView imagelayout_comefrom_tv = (TextView) helper.getView(R.id.imagelayout_comefrom_tv);
                // Looks up the same id as date_tv, so down_date_tv and date_tv name one view.
                TextView down_date_tv = (TextView) helper.getView(R.id.date_tv);


                // Layout position in the list, counting any header rows; it selects carousel,
                // category row or card below and, in some branches, indexes mArticalInfoList.
                int position = helper.getLayoutPosition();
                //判断是否是顶部广告位
                if (ListUtil.isNotEmpty(topList)) {
                    LogUtil.i("测试NewsAdaptertopList2", "----positon==" + position);
                    // Row 0 becomes the carousel: the lower card area and category pager are
                    // hidden and the slide area is built from topList.
                    if (position == 0) {
                        downLayout.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.GONE);
                        if (ListUtil.isNotEmpty(topList)) {
                            // viewList is rebuilt from topList on each bind so pageAdapter, which
                            // shares it, never shows images for slides that were removed or
                            // replaced.
                            viewList.clear();
                            topLayout.setVisibility(View.VISIBLE);
                            for (NewsBean bean : topList) {
                                ImageView imageView = new ImageView(mContext);
                                // A slide with a photo loads it through Utils.loadingImage; one
                                // without a photo shows the logo resource center-cropped instead.
                                if (StringUtil.isNotEmpty(bean.getPhoto())) {
                                    Utils.loadingImage(imageView, bean.getPhoto());
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setImageResource(R.mipmap.jushi_logo_jushi);
                                }
                                viewList.add(imageView);
                            }
                            // Shows the first slide's caption before any page change, and keeps
                            // this caption view so onPageSelected can update it later.
                            topTitle.setText(topList.get(0).getTitle());
                            this.topTitle = topTitle;
                            newsGallery.setAdapter(pageAdapter);
                            // The indicator is attached to the pager and the page listener is set
                            // on the indicator, which passes page changes on to onPageSelected.
                            indicator_news.setViewPager(newsGallery);
                            indicator_news.setOnPageChangeListener(this);
                            // destory is called on every bind, and startAutoShow only when there
                            // are two or more slides; a single slide gets neither endless paging
                            // nor the auto-show call.
                            newsGallery.destory();
                            if (topList.size() > 1) {
                                newsGallery.startAutoShow();
                            }

                            newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                                @Override
                                public void onSingleTouch(View v) {
                                    // top_position is the real slide index kept by onPageSelected,
                                    // so the tapped bean is the one whose caption is shown.
                                    NewsBean newsBean = topList.get(top_position);
                                    String type = newsBean.getShowtype();
                                    // Show type "special" opens the common web screen with a
                                    // CategoryMore carrying the content URL, title as channel
                                    // name, link type "1" and share "1"; other slides open the web
                                    // plus list screen with the bean.
                                    if (!CommonUtils.isNull(type) && "special".equals(type)) {
                                        CategoryMore categoryMore = new CategoryMore();
                                        categoryMore.setListUrl(newsBean.getContentUrl());
                                        categoryMore.setChannelName(newsBean.getTitle());
                                        categoryMore.setLinkType("1");
                                        categoryMore.setShare("1");
                                        Intent intent = new Intent(mContext, CommonWebActivity.class);
                                        intent.putExtra("category_more", categoryMore);
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
                                        intent.putExtra("newsBean", newsBean);
                                        if ("travel".equals(from) || "food".equals(from)) {
                                            intent.putExtra("type", from);
                                        } else {
                                            intent.putExtra("type", "news");
                                        }
                                        // The channel id comes from mCategoryMore when it was set,
                                        // else it is sent as an empty string.
                                        String tempChannelId = "";
                                        if (mCategoryMore != null) {
                                            tempChannelId = mCategoryMore.getChannelID();
                                        }
                                        intent.putExtra("channelid", tempChannelId);
                                        mContext.startActivity(intent);
                                    }

                                }
                            });
                        } else {
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                        }
                    } else if (1 == position) {
                        System.out.println("不为空" + ListUtil.isNotEmpty(CategoryList));
                        if (ListUtil.isNotEmpty(CategoryList)) {
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);
                            downNormalLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                            JSMyApplication app = (JSMyApplication) JSMyApplication.getInstance();
                            // Each category column is one fifth of the stored screen width; with
                            // width 1080 that gives 216.
                            int ColumnWidth = app.width / 5;
                            System.out.println(ColumnWidth + "宽度" + app.width);
                            // The grids are rebuilt from CategoryList with the column width and
                            // the two values 10, then set as the pager's pages before its adapter
                            // is attached.
                            gridViewList = new NewsGridView().getView(mContext, ColumnWidth, 10, 10, CategoryList);
                            // With a single grid page the indicator has nothing to page through
                            // and is hidden.
                            if (gridViewList.size() == 1) {
                                gridindicator.setVisibility(View.GONE);
                            }
                            System.out.println("GridView数量" + gridViewList.size());
                            gridGallery.setAdapter(CategorypageAdapter);
                            gridindicator.setViewPager(gridGallery);
                        } else {
                            topLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                            int position_index = position;

                            System.out.println("---标题" + item.getTitle()+ "--序列" + position_index);
                            // These item fields are used with equals() further down without null
                            // checks, so rows reaching this branch are expected to carry them.
                            String type = item.getItem_type();
                            String doc = item.getDoc_type();
                            String movietype = item.getMovietype();
                            String docfrom = item.getDocfrom();
                            String showcomment = item.getShowcomment();//0显示 1隐藏
                            String showcollect = item.getShowcollect(); //0显示 1隐藏
                            String showtime = item.getShowtime();//0显示 1隐藏
                            String content_type = item.getContent_type();
                            String picssumary = item.getPicssumary();
                            String showread = item.getShowread();//阅读次数
                            int commetcount = 0;
                            String update = "";
                            // Article info here is looked up by the raw row position, so index 1
                            // of mArticalInfoList feeds row 1; an index past its end leaves the
                            // count 0 and the text empty.
                            if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                                if (position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                    commetcount = mArticalInfoList.get(position).getCommentnum();
                                    update = mArticalInfoList.get(position).getCommentnum() + " 评论";
                                }
                            }
                            String date = "";
                            if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                                if (position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                    date = mArticalInfoList.get(position).getDate();
                                }
                            }
                            //type=0显示的是单张图的画面
                            if ("0".equals(type)) {
                                String downImage = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();
                                if (!TextUtils.isEmpty(docfrom)) {
                                    down_comefrom_tv.setText(docfrom);
                                } else {
                                    down_comefrom_tv.setVisibility(View.GONE);
                                }
                                // Because && binds tighter than ||, this reads as (button list
                                // non-empty and title non-empty) or item_type equal to "4".
                                if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle()) || item.getItem_type().equals("4"))
                                {
                                    ll_button_list.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    view_line.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    tv_buttonlist_title.setText(item.getTitle());
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                                } else {
                                    ll_button_list.setVisibility(View.GONE);
                                    // With neither a second nor a third photo the single-image
                                    // card is used; with either of them the three-image strip is
                                    // used.
                                    if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.VISIBLE);
                                        // Movie type "1" shows a 付费 badge, "2" a VIP badge, and
                                        // "0" or any other value hides it.
                                        if (movietype.equals("0")) {
                                            down_zhuanti_tv.setVisibility(View.GONE);
                                        } else if (movietype.equals("1")) {
                                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                                            down_zhuanti_tv.setText("付费");
                                        } else if (movietype.equals("2")) {
                                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                                            down_zhuanti_tv.setText("VIP");
                                        } else {
                                            down_zhuanti_tv.setVisibility(View.GONE);
                                        }
                                        String url = item.getPhoto();
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView, url);
                                        String title = item.getTitle();
                                        downTextViewTitle.setText(title);
                                    } else {
                                        imagesLayout.setVisibility(View.VISIBLE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.GONE);
                                        images_title_tv.setText(item.getTitle());
                                        downNormalLayout.setVisibility(View.GONE);
                                        //判断标题是否为空，为空影藏标题栏，不为空则赋值
                                        images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                        //第三张图片为空时隐藏
                                        Utils.loadingImage(images1, downImage);
                                        Utils.loadingImage(images2, photo2);
                                        // An empty third photo makes that slot INVISIBLE rather
                                        // than GONE, so it keeps its space and the first two
                                        // images keep their size.
                                        if (CommonUtils.isNull(photo3)) {
                                            images3.setVisibility(View.INVISIBLE);
                                        } else {
                                            images3.setVisibility(View.VISIBLE);
                                            Utils.loadingImage(images3, photo3);
                                        }
                                    }
                                    // The comment count shows only when showcomment is "0" and the
                                    // count is non-zero; for example a count of 12 shows "12 评论".
                                    if ((showcomment.equals("0") && commetcount != 0)) {
                                        if (commetcount == 0) {
                                            date_tv.setVisibility(View.GONE);
                                        } else {
                                            date_tv.setVisibility(View.VISIBLE);
                                            date_tv.setText(update);
                                        }
                                    } else {
                                        date_tv.setVisibility(View.GONE);
                                    }


                                    // Show time "0" shows the date view with the looked-up date,
                                    // or empty text when there is none; any other value hides it.
                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(date)) {
                                            baoliao_time_tv.setText("" + date);
                                        } else {
                                            baoliao_time_tv.setText("");
                                        }
                                    } else {
                                        baoliao_time_tv.setVisibility(View.GONE);
                                    }
                                }
                            }
                            //type=1显示的是横向三张图的画面
                            if ("1".equals(type)) {

                                String photo = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();
                                // The badge text follows doc_type: content_type wins when set,
                                // else the default for "0", "1", "2" or "3"; doc "2" prefers
                                // picssumary over content_type. Any other doc type hides the
                                // badge.
                                if ("0".equals(doc))//普通文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("图文");
                                    }
                                } else if ("1".equals(doc))//视频文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("视频");
                                    }
                                } else if ("2".equals(doc))//图集文档
                                {
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        imagelayout_zhuanti_tv.setText(picssumary);
                                    } else if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("图集");
                                    }
                                } else if ("3".equals(doc))//专题文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("专题");
                                    }
                                } else {
                                    imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                }
                                ll_button_list.setVisibility(View.GONE);
                                //判断来自
                                if (!TextUtils.isEmpty(docfrom)) {
                                    imagelayout_comefrom_tv.setText(docfrom);
                                } else {
                                    imagelayout_comefrom_tv.setVisibility(View.GONE);
                                }
                                // Even for item type "1", a row with neither a second nor a third
                                // photo falls back to the single-image card.
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.VISIBLE);
                                    String url = item.getPhoto();
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView, url);
                                    String title = item.getTitle();
                                    downTextViewTitle.setText(title);
                                    if (showcomment.equals("0") && commetcount != 0) {
                                        date_tv.setVisibility(View.VISIBLE);
                                        date_tv.setText(update);
                                    } else {
                                        date_tv.setVisibility(View.GONE);
                                    }
                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        baoliao_time_tv.setText(date);
                                    } else {
                                        baoliao_time_tv.setVisibility(View.GONE);
                                    }
                                } else {
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    images_title_tv.setText(item.getTitle());
                                    String title = item.getTitle();
                                    if (showcomment.equals("0")) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        date_tv.setText(update);
                                    } else
                                        imagelayout_comment.setVisibility(View.GONE);
                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else
                                        imagelayout_date.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                    Utils.loadingImage(images1, photo);
                                    Utils.loadingImage(images2, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3, photo3);
                                    }
                                }
                                // This runs after the layout branch, so the date view's final
                                // visibility here depends only on whether a date exists, not on
                                // showtime.
                                if (!CommonUtils.isNull(date)) {
                                    baoliao_time_tv.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(date)) {
                                        baoliao_time_tv.setText("" + date);
                                    } else {
                                        baoliao_time_tv.setText("");
                                    }
                                } else {
                                    baoliao_time_tv.setVisibility(View.GONE);
                                }

                            }
                            //type=2显示的是视频的画面
                            if ("2".equals(type)) {
                                LogUtil.i("测试type3", type);
                                imagesLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.VISIBLE);
                                Utils.loadingImage(myVideoImageView, item.getPhoto());
                                if (!TextUtils.isEmpty(docfrom)) {
                                    videolayout_comefrom_tv.setText(docfrom);
                                } else {
                                    videolayout_comefrom_tv.setVisibility(View.GONE);
                                }


                                if (movietype.equals("0")) {
                                    video_zhuanti_tv_top.setVisibility(View.GONE);
                                } else if (movietype.equals("1")) {
                                    video_zhuanti_tv_top.setVisibility(View.VISIBLE);
                                    video_zhuanti_tv_top.setText("付费");
                                } else if (movietype.equals("2")) {
                                    video_zhuanti_tv_top.setVisibility(View.VISIBLE);
                                    video_zhuanti_tv_top.setText("VIP");
                                } else {
                                    video_zhuanti_tv_top.setVisibility(View.GONE);
                                }

                                // Only doc type "1" shows the centered play icon; the other doc
                                // types hide it and set badge text as in the image strip.
                                if ("0".equals(doc))//普通文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("图文");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("1".equals(doc))//视频文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("视频");
                                    }
                                    video_center_img.setVisibility(View.VISIBLE);
                                } else if ("2".equals(doc))//图集文档
                                {
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        video_zhuanti_tv.setText(picssumary);
                                    } else if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("图集");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("3".equals(doc))//专题文档
                                {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("专题");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else {
                                    video_zhuanti_tv.setVisibility(View.GONE);
                                    video_center_img.setVisibility(View.GONE);
                                }
                                String title = item.getTitle();
                                myVideoTitleTv.setText(title);
                                // The comment view is kept visible in both cases; when comments
                                // should not show, it is left with empty text.
                                if (showcomment.equals("0") && commetcount != 0) {
                                    video_comment.setVisibility(View.VISIBLE);
                                    video_comment.setText(update);
                                } else {
                                    video_comment.setVisibility(View.VISIBLE);
                                    video_comment.setText("");
                                }
                                if (showtime.equals("0")) {
                                    video_date.setVisibility(View.VISIBLE);
                                    video_date.setText(date);
                                } else
                                    video_date.setVisibility(View.GONE);


                            }
                            //type=3显示的是一张大图的画面
                            if ("3".equals(type)) {

                                String downImage = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();
                                // Unlike item type "0", a movie type other than "0", "1" or "2"
                                // leaves the badge as a previous bind left it.
                                if (movietype.equals("0")) {
                                    down_zhuanti_tv.setVisibility(View.GONE);
                                } else if (movietype.equals("1")) {
                                    down_zhuanti_tv.setVisibility(View.VISIBLE);
                                    down_zhuanti_tv.setText("付费");
                                } else if (movietype.equals("2")) {
                                    down_zhuanti_tv.setVisibility(View.VISIBLE);
                                    down_zhuanti_tv.setText("VIP");
                                }
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.VISIBLE);
                                    ll_button_list.setVisibility(View.GONE);
                                    String url = item.getPhoto();
                                    if (!TextUtils.isEmpty(docfrom)) {
                                        down_comefrom_tv.setText(docfrom);
                                    } else {
                                        down_comefrom_tv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView, url);
                                    String title = item.getTitle();
                                    downTextViewTitle.setText(title);
                                    if (showcomment.equals("0")) {
                                        date_tv.setVisibility(View.VISIBLE);
                                        date_tv.setText(update);
                                    } else
                                        date_tv.setVisibility(View.GONE);
                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        baoliao_time_tv.setText(date);
                                    } else
                                        baoliao_time_tv.setVisibility(View.GONE);
                                } else {
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    images_title_tv.setText(item.getTitle());
                                    if (!TextUtils.isEmpty(docfrom)) {
                                        imagelayout_comefrom_tv.setText(docfrom);
                                    } else {
                                        imagelayout_comefrom_tv.setVisibility(View.GONE);
                                    }

                                    downNormalLayout.setVisibility(View.GONE);
                                    images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                    Utils.loadingImage(images1, downImage);
                                    Utils.loadingImage(images2, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3, photo3);
                                    }
                                    if (showcomment.equals("0") && commetcount != 0) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        imagelayout_comment.setText(update);
                                    } else
                                        imagelayout_comment.setVisibility(View.GONE);
                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else
                                        imagelayout_date.setVisibility(View.GONE);

                                }
                                if (TextUtils.isEmpty(downImage)) {
                                    relativeLayout.setVisibility(View.GONE);
                                } else {
                                    relativeLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // 这里是按钮数组的视图
                            if ("4".equals(type)) {
                                topLayout.setVisibility(View.GONE);
                                categoryLayout.setVisibility(View.GONE);
                                downLayout.setVisibility(View.VISIBLE);
                                downNormalLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.VISIBLE);
                                if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle())) {
                                    ll_button_list.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    tv_buttonlist_title.setText(item.getTitle());
                                    view_line.setVisibility(View.GONE);
                                    if (item.getButtonlist().size() >= 4) {
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                                    } else {
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                                    }
                                } else {
                                    ll_button_list.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Rows from 2 onward with slides present are always cards.
                        topLayout.setVisibility(View.GONE);
                        downLayout.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);

                        // The offset is one for the carousel plus one more for the category row
                        // when categories exist; for example row 5 gives 3 with categories and 4
                        // without. The value is used in the log line below, while the lookups here
                        // use position.
                        int position_index = position - 1;
                        if (ListUtil.isNotEmpty(CategoryList)) {
                            position_index = position - 2;
                        }
                        //不为空表示Listview拥有头部view 那么就要-1

                        System.out.println("---标题" + item.getTitle() + "--序列" + position_index);
                        String type = item.getItem_type();
                        String doc = item.getDoc_type();
                        String movietype = item.getMovietype();
                        String docfrom = item.getDocfrom();
                        String showcomment = item.getShowcomment();//0显示 1隐藏
                        String showcollect = item.getShowcollect(); //0显示 1隐藏
                        String showtime = item.getShowtime();//0显示 1隐藏
                        String content_type = item.getContent_type();
                        String picssumary = item.getPicssumary();
                        String update = "";
                        // Comment text and date come from the raw row position in
                        // mArticalInfoList; an index past its end leaves both empty.
                        if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                            if (position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                update = mArticalInfoList.get(position).getCommentnum() + " 评论";
                            }
                        }
                        String date = "";
                        if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                            if (position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                date = mArticalInfoList.get(position).getDate();
                            }
                        }
                        //type=0显示的是单张图的画面
                        if ("0".equals(type)) {
                            String downImage = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();
                            if (!TextUtils.isEmpty(docfrom)) {
                                down_comefrom_tv.setText(docfrom);
                            } else {
                                down_comefrom_tv.setVisibility(View.GONE);
                            }
                            if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle()) || item.getItem_type().equals("4"))
                            {
                                ll_button_list.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                tv_buttonlist_title.setText(item.getTitle());
                                if (item.getButtonlist().size() >= 4) {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                                } else {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                                }
                            } else {
                                ll_button_list.setVisibility(View.GONE);
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.VISIBLE);
                                    if (movietype.equals("0")) {
                                        down_zhuanti_tv.setVisibility(View.GONE);
                                    } else if (movietype.equals("1")) {
                                        down_zhuanti_tv.setVisibility(View.VISIBLE);
                                        down_zhuanti_tv.setText("付费");
                                    } else if (movietype.equals("2")) {
                                        down_zhuanti_tv.setVisibility(View.VISIBLE);
                                        down_zhuanti_tv.setText("VIP");
                                    }
                                    String url = item.getPhoto();
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView, url);
                                    downTextViewTitle.setText(item.getTitle());
                                    // Here the count view shows whenever showcomment is null,
                                    // empty or "0", and hides only for another non-empty value.
                                    if (!TextUtils.isEmpty(showcomment) && !showcomment.equals("0")) {
                                        date_tv.setVisibility(View.GONE);
                                    } else {
                                        date_tv.setVisibility(View.VISIBLE);
                                        date_tv.setText(update);
                                    }
                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        baoliao_time_tv.setText(date);
                                    } else {
                                        baoliao_time_tv.setVisibility(View.GONE);
                                    }
                                } else {
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    images_title_tv.setText(item.getTitle());

                                    downNormalLayout.setVisibility(View.GONE);
                                    //判断标题是否为空，为空影藏标题栏，不为空则赋值
                                    images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                    //第三张图片为空时隐藏
                                    Utils.loadingImage(images1, downImage);
                                    Utils.loadingImage(images2, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3, photo3);
                                    }
                                    if (showcomment.equals("0")) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        imagelayout_comment.setText(update);
                                    } else
                                        imagelayout_comment.setVisibility(View.GONE);
                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else
                                        imagelayout_date.setVisibility(View.GONE);
                                }
                                // After the layout branch the date view gets the date text, and
                                // its visibility depends only on whether a date exists.
                                if (!TextUtils.isEmpty(date)) {
                                    baoliao_time_tv.setText("" + date);
                                } else {
                                    baoliao_time_tv.setText("");
                                }
                                if (!CommonUtils.isNull(date)) {
                                    baoliao_time_tv.setVisibility(View.VISIBLE);
                                } else {
                                    baoliao_time_tv.setVisibility(View.GONE);
                                }
                            }
                        }
                        //type=1显示的是横向三张图的画面
                        if ("1".equals(type)) {

                            String photo = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();
                            if ("0".equals(doc))//普通文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("图文");
                                }
                            } else if ("1".equals(doc))//视频文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("视频");
                                }
                            } else if ("2".equals(doc))//图集文档
                            {
                                if (!TextUtils.isEmpty(picssumary)) {
                                    imagelayout_zhuanti_tv.setText(picssumary);
                                } else if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("图集");
                                }
                            } else if ("3".equals(doc))//专题文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("专题");
                                }
                            } else {
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            }
                            //判断来自
                            if (!TextUtils.isEmpty(docfrom)) {
                                imagelayout_comefrom_tv.setText(docfrom);
                            } else {
                                imagelayout_comefrom_tv.setVisibility(View.GONE);
                            }
                            // A type "1" row without extra photos uses the single-image card, with
                            // comment and time views driven by showcomment and showtime.
                            if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                imagesLayout.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.VISIBLE);
                                ll_button_list.setVisibility(View.GONE);
                                String url = item.getPhoto();
                                if (StringUtil.isNotEmpty(item.getPhoto())) {
                                    downImageView.setTag(url);
                                }
                                Utils.loadingImage(downImageView, url);
                                String title = item.getTitle();
                                downTextViewTitle.setText(title);
                                if (showcomment.equals("0")) {
                                    date_tv.setVisibility(View.VISIBLE);
                                    date_tv.setText(update);
                                } else {
                                    date_tv.setVisibility(View.GONE);
                                }
                                if (showtime.equals("0")) {
                                    baoliao_time_tv.setVisibility(View.VISIBLE);
                                    baoliao_time_tv.setText(update);
                                } else {
                                    baoliao_time_tv.setVisibility(View.GONE);
                                }
                            } else {
                                imagesLayout.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                images_title_tv.setText(item.getTitle());

                                downNormalLayout.setVisibility(View.GONE);
                                //判断标题是否为空，为空影藏标题栏，不为空则赋值
                                images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                //第三张图片为空时隐藏
                                Utils.loadingImage(images1, photo);
                                Utils.loadingImage(images2, photo2);
                                if (CommonUtils.isNull(photo3)) {
                                    images3.setVisibility(View.INVISIBLE);
                                } else {
                                    images3.setVisibility(View.VISIBLE);
                                    Utils.loadingImage(images3, photo3);
                                }
                                if (showcomment.equals("0")) {
                                    imagelayout_comment.setVisibility(View.VISIBLE);
                                    imagelayout_comment.setText(update);
                                } else
                                    imagelayout_comment.setVisibility(View.GONE);
                                if (showtime.equals("0")) {
                                    imagelayout_date.setVisibility(View.VISIBLE);
                                    imagelayout_date.setText(date);
                                } else
                                    imagelayout_date.setVisibility(View.GONE);
                            }
                            // Runs after the layout branch and sets the date view's text and
                            // visibility from the date alone.
                            if (!TextUtils.isEmpty(date)) {
                                baoliao_time_tv.setText("" + date);
                            } else {
                                baoliao_time_tv.setText("");
                            }
                            if (!CommonUtils.isNull(date)) {
                                baoliao_time_tv.setVisibility(View.VISIBLE);
                            } else {
                                baoliao_time_tv.setVisibility(View.GONE);
                            }
                        }
                        //type=2显示的是视频的画面
                        if ("2".equals(type)) {
                            LogUtil.i("测试type3", type);
                            imagesLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.VISIBLE);
                            Utils.loadingImage(myVideoImageView, item.getPhoto());
                            // Badge text follows doc_type as in the image strip, and only doc type
                            // "1" shows the play icon on the cover.
                            if ("0".equals(doc))//普通文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("图文");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("1".equals(doc))//视频文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("视频");
                                }
                                video_center_img.setVisibility(View.VISIBLE);
                            } else if ("2".equals(doc))//图集文档
                            {
                                if (!TextUtils.isEmpty(picssumary)) {
                                    video_zhuanti_tv.setText(picssumary);
                                } else if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("图集");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("3".equals(doc))//专题文档
                            {
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("专题");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else {
                                video_zhuanti_tv.setVisibility(View.GONE);
                                video_center_img.setVisibility(View.GONE);
                            }
                            //判断来自
                            if (!TextUtils.isEmpty(docfrom)) {
                                videolayout_comefrom_tv.setText(docfrom);
                            } else {
                                videolayout_comefrom_tv.setVisibility(View.GONE);
                            }
                            String title = item.getTitle();
                            myVideoTitleTv.setText(title);
                            // The comment view stays visible either way; it carries the comment
                            // text for showcomment "0" and empty text otherwise.
                            if (showcomment.equals("0")) {
                                video_comment.setVisibility(View.VISIBLE);
                                video_comment.setText(update);
                            } else {
                                video_comment.setVisibility(View.VISIBLE);
                                video_comment.setText("");
                            }
                            if (showtime.equals("0")) {
                                video_date.setVisibility(View.VISIBLE);
                                video_date.setText(date);
                            } else
                                video_date.setVisibility(View.GONE);


                        }
                        //type=3显示的是一张大图的画面
                        if ("3".equals(type)) {

                            String downImage = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();

                            if (movietype.equals("0")) {
                                down_zhuanti_tv.setVisibility(View.GONE);
                            } else if (movietype.equals("1")) {
                                down_zhuanti_tv.setVisibility(View.VISIBLE);
                                down_zhuanti_tv.setText("付费");
                            } else if (movietype.equals("2")) {
                                down_zhuanti_tv.setVisibility(View.VISIBLE);
                                down_zhuanti_tv.setText("VIP");
                            }
                            // A type "3" row without extra photos uses the single-image card;
                            // otherwise the three-image strip with its own comment and date views.
                            if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                imagesLayout.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.VISIBLE);
                                ll_button_list.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                String url = item.getPhoto();
                                if (!TextUtils.isEmpty(docfrom)) {
                                    down_comefrom_tv.setText(docfrom);
                                } else {
                                    down_comefrom_tv.setVisibility(View.GONE);
                                }
                                if (StringUtil.isNotEmpty(item.getPhoto())) {
                                    downImageView.setTag(url);
                                }
                                Utils.loadingImage(downImageView, url);
                                String title = item.getTitle();
                                downTextViewTitle.setText(title);
                                if (showcomment.equals("0")) {
                                    date_tv.setVisibility(View.VISIBLE);
                                    date_tv.setText(update);
                                } else
                                    date_tv.setVisibility(View.GONE);
                                if (showtime.equals("0")) {
                                    baoliao_time_tv.setVisibility(View.VISIBLE);
                                    baoliao_time_tv.setText(date);
                                } else
                                    baoliao_time_tv.setVisibility(View.GONE);
                            } else {
                                //判断来自
                                if (!TextUtils.isEmpty(docfrom)) {
                                    imagelayout_comefrom_tv.setText(docfrom);
                                } else {
                                    imagelayout_comefrom_tv.setVisibility(View.GONE);
                                }

                                imagesLayout.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                images_title_tv.setText(item.getTitle());

                                downNormalLayout.setVisibility(View.GONE);
                                //判断标题是否为空，为空影藏标题栏，不为空则赋值
                                images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                                //第三张图片为空时隐藏
                                Utils.loadingImage(images1, downImage);
                                Utils.loadingImage(images2, photo2);
                                if (CommonUtils.isNull(photo3)) {
                                    images3.setVisibility(View.INVISIBLE);
                                } else {
                                    images3.setVisibility(View.VISIBLE);
                                    Utils.loadingImage(images3, photo3);
                                }
                                if (showcomment.equals("0")) {
                                    imagelayout_comment.setVisibility(View.VISIBLE);
                                    imagelayout_comment.setText(update);
                                } else
                                    imagelayout_comment.setVisibility(View.GONE);
                                if (showtime.equals("0")) {
                                    imagelayout_date.setVisibility(View.VISIBLE);
                                    imagelayout_date.setText(date);
                                } else
                                    imagelayout_date.setVisibility(View.GONE);

                            }
                            // The image container follows the first photo: hidden when it is
                            // empty, shown otherwise.
                            if (TextUtils.isEmpty(downImage)) {
                                relativeLayout.setVisibility(View.GONE);
                            } else {
                                relativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // 这里是按钮数组的视图
                        if ("4".equals(type)) {
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.VISIBLE);
                            downNormalLayout.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.VISIBLE);
                            // The button list stays visible only when the item has buttons and a
                            // title; otherwise it is hidden again.
                            if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle())) {
                                tv_buttonlist_title.setText(item.getTitle());
                                if (item.getButtonlist().size() >= 4) {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                                } else {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                                }
                            } else {
                                ll_button_list.setVisibility(View.GONE);
                            }

                        }

                    }
                } else {
                    // No-slide branch, used with the two-argument constructor: every row is a
                    // card, and the carousel and category pager are hidden.
                    categoryLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                    int position_index = position;
                    //不为空表示列表拥有头部view 那么就要-1
                    if (null != getHeaderLayout()) {
                        position_index = position - 1;
                    }

                    // Null or empty fields are turned into "" so the equals() calls below never
                    // run on null.
                    String type = TextUtils.isEmpty(item.getItem_type()) ? "" : item.getItem_type();
                    String doc = TextUtils.isEmpty(item.getDoc_type()) ? "" : item.getDoc_type();
                    String movietype = TextUtils.isEmpty(item.getMovietype()) ? "" : item.getMovietype();
                    String docfrom = TextUtils.isEmpty(item.getDocfrom()) ? "" : item.getDocfrom();
                    String showcomment = TextUtils.isEmpty(item.getShowcomment()) ? "" : item.getShowcomment();//0显示 1隐藏
                    String showcollect = TextUtils.isEmpty(item.getShowcollect()) ? "" : item.getShowcollect(); //0显示 1隐藏
                    String showtime = TextUtils.isEmpty(item.getShowtime()) ? "" : item.getShowtime();//0显示 1隐藏
                    String showread = TextUtils.isEmpty(item.getShowread()) ? "" : item.getShowread();
                    String showcompanyinfo = TextUtils.isEmpty(item.getShowcompanyinfo()) ? "" : item.getShowcompanyinfo();
                    String jushi_photo = item.getPhoto();
                    String jushi_photo2 = item.getPhoto2();
                    String jushi_photo3 = item.getPhoto3();
                    // A photo path that is non-empty and does not contain "http" anywhere is
                    // prefixed with NetApi.getHomeURL(); for example "upload/a.jpg" becomes the
                    // home URL followed by "upload/a.jpg".
                    if (!TextUtils.isEmpty(jushi_photo) && !jushi_photo.contains("http")) {
                        jushi_photo = NetApi.getHomeURL() + jushi_photo;
                    }
                    if (!TextUtils.isEmpty(jushi_photo2) && !jushi_photo2.contains("http")) {
                        jushi_photo2 = NetApi.getHomeURL() + jushi_photo2;
                    }
                    if (!TextUtils.isEmpty(jushi_photo3) && !jushi_photo3.contains("http")) {
                        jushi_photo3 = NetApi.getHomeURL() + jushi_photo3;
                    }
                    String picssumary = item.getPicssumary();
                    String content_type = item.getContent_type();
                    LogUtil.e(TAG, "position==" + position_index + "--type==" + type + "--doc==" + doc + "--docfrom==" + docfrom + "--jushi_photo==" + jushi_photo);
                    String date = "";
                    int readcount = 0;
                    String update = "";
                    String juxian_photo = "";
                    String juxian_title = "";
                    int juxian_views = 0;
                    int juxian_livestatus = 0;
                    int juxian_watchcount = 0;
                    // One lookup at position_index fills the date, read count, organisation photo
                    // and title, views, live status and watch count; an index past the end or a
                    // null entry keeps these defaults.
                    if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                        if (position_index < mArticalInfoList.size() && mArticalInfoList.get(position_index) != null) {
                            date = mArticalInfoList.get(position_index).getDate();
                            readcount = mArticalInfoList.get(position_index).getReadcount();
                            juxian_photo = mArticalInfoList.get(position_index).getPhoto();
                            juxian_title = mArticalInfoList.get(position_index).getTitle();
                            juxian_views = mArticalInfoList.get(position_index).getViews();
                            juxian_livestatus = mArticalInfoList.get(position_index).getLivestatus();
                            juxian_watchcount = mArticalInfoList.get(position_index).getWatchcount();
                        }
                    }
                    if (mArticalInfoList != null && mArticalInfoList.size() > 0) {
                        if (position_index < mArticalInfoList.size() && mArticalInfoList.get(position_index) != null) {
                            update = mArticalInfoList.get(position_index).getCommentnum() + " 评论";
                        }
                    }


                    LogUtil.i("测试type", type);
                    //type=0显示的是单张图的画面
                    if ("0".equals(type)) {
                        // Item type "0" is always the single-image card in this branch, whatever
                        // the extra photos hold.
                        view_line.setVisibility(View.VISIBLE);
                        ll_button_list.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(docfrom)) {
                            down_comefrom_tv.setVisibility(View.VISIBLE);
                            down_comefrom_tv.setText(docfrom);
                        } else {
                            down_comefrom_tv.setVisibility(View.GONE);
                        }

                        ll_button_list.setVisibility(View.GONE);
                        imagesLayout.setVisibility(View.GONE);
                        myVideoLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.VISIBLE);
                        // The movie type badge set here is overridden further down: a non-empty
                        // content_type replaces its text and an empty one hides it.
                        if (movietype.equals("0")) {
                            down_zhuanti_tv.setVisibility(View.GONE);
                        } else if (movietype.equals("1")) {
                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                            down_zhuanti_tv.setText("付费");
                        } else if (movietype.equals("2")) {
                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                            down_zhuanti_tv.setText("VIP");
                        }
                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                        }
                        // The cover is loaded through ImageUtils.GildeWithNoCacheByDpi using the
                        // prefixed photo URL.
                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo, downImageView);
                        downTextViewTitle.setText(item.getTitle());
                        // The read count shows only when showread is "0" and the count is
                        // non-zero; 25 reads shows "25 阅读". Otherwise it is hidden and cleared.
                        if (showread.equals("0") && readcount != 0) {
                            down_love_tv.setVisibility(View.VISIBLE);
                            down_love_tv.setText(readcount + " 阅读");
                        } else {
                            down_love_tv.setVisibility(View.GONE);
                            down_love_tv.setText("");
                        }
                        // Show company info "0" shows the organisation strip with its photo, title
                        // and date from the article info; the time view below then stays hidden so
                        // the date does not appear twice.
                        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                            down_company_linear.setVisibility(View.VISIBLE);
                            //机构图片
                            Utils.loadingImageByDpi(mContext, down_company_img, juxian_photo);
                            down_company_title.setText(juxian_title);
                            down_company_time.setText(date);
                        } else {
                            down_company_linear.setVisibility(View.GONE);
                        }
                        // The standalone date shows only with a date, showtime "0", and the
                        // organisation strip off.
                        if (!CommonUtils.isNull(date) && showtime.equals("0") && !showcompanyinfo.equals("0")) {
                            baoliao_time_tv.setVisibility(View.VISIBLE);
                            baoliao_time_tv.setText("" + date);
                        } else {
                            baoliao_time_tv.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(content_type)) {
                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                            down_zhuanti_tv.setText(content_type);
                        } else {
                            down_zhuanti_tv.setVisibility(View.GONE);
                        }
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                    //type=1显示的是横向三张图的画面
                    if ("1".equals(type)) {
                        ll_button_list.setVisibility(View.GONE);
                        // Each doc branch hides the badge and sets its text, but the content_type
                        // check after the images decides its final text and visibility, so
                        // doc-based defaults never end up shown.
                        if ("0".equals(doc))//普通文档
                        {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(content_type)) {
                                imagelayout_zhuanti_tv.setText(content_type);
                            } else {
                                imagelayout_zhuanti_tv.setText("图文");
                            }
                        } else if ("1".equals(doc))//视频文档
                        {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(content_type)) {
                                imagelayout_zhuanti_tv.setText(content_type);
                            } else {
                                imagelayout_zhuanti_tv.setText("视频");
                            }
                        } else if ("2".equals(doc))//图集文档
                        {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(picssumary)) {
                                imagelayout_zhuanti_tv.setText(picssumary);
                            } else if (!TextUtils.isEmpty(content_type)) {
                                imagelayout_zhuanti_tv.setText(content_type);
                            } else {
                                imagelayout_zhuanti_tv.setText("图集");
                            }
                        } else if ("3".equals(doc))//专题文档
                        {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(content_type)) {
                                imagelayout_zhuanti_tv.setText(content_type);
                            } else {
                                imagelayout_zhuanti_tv.setText("专题");
                            }
                        } else {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                        }
                        //判断来自
                        if (!TextUtils.isEmpty(docfrom)) {
                            imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                            imagelayout_comefrom_tv.setText(docfrom);
                        } else {
                            imagelayout_comefrom_tv.setVisibility(View.GONE);
                        }
                        // The strip date shows for showtime "0" unless the organisation strip is
                        // on, which carries the date itself.
                        if (showtime.equals("0") && !showcompanyinfo.equals("0")) {
                            imagelayout_date.setVisibility(View.VISIBLE);
                            imagelayout_date.setText(date);
                        } else
                            imagelayout_date.setVisibility(View.GONE);
                        imagesLayout.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                            images_company_linear.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, juxian_photo, images_company_img);
                            images_company_title.setText(juxian_title);
                            images_company_time.setText(date);
                        } else {
                            images_company_linear.setVisibility(View.GONE);
                        }
                        myVideoLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.GONE);
                        ll_button_list.setVisibility(View.GONE);
                        images_title_tv.setText(item.getTitle());

                        downNormalLayout.setVisibility(View.GONE);
                        //判断标题是否为空，为空影藏标题栏，不为空则赋值
                        images_title_tv.setVisibility(CommonUtils.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
                        // All three image slots are loaded from the prefixed URLs; no slot is
                        // hidden for an empty photo in this branch.
                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo, images1);
                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo2, images2);
                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo3, images3);
                        if (!TextUtils.isEmpty(content_type)) {
                            imagelayout_zhuanti_tv.setVisibility(View.VISIBLE);
                            imagelayout_zhuanti_tv.setText(content_type);
                        } else {
                            imagelayout_zhuanti_tv.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(date)) {
                            baoliao_time_tv.setText("" + date);
                        } else {
                            baoliao_time_tv.setText("");
                        }
                        // The lower date view shows only when a date exists and the organisation
                        // strip is off.
                        if (!CommonUtils.isNull(date) && !showcompanyinfo.equals("0")) {
                            baoliao_time_tv.setVisibility(View.VISIBLE);
                        } else {
                            baoliao_time_tv.setVisibility(View.GONE);
                        }
                        if (showread.equals("0") && readcount != 0) {
                            imagelayout_love_tv.setVisibility(View.VISIBLE);
                            imagelayout_love_tv.setText(readcount + " 阅读");
                        } else {
                            imagelayout_love_tv.setVisibility(View.GONE);
                            imagelayout_love_tv.setText("");
                        }
                    }
                    //type=2显示的是视频的画面
                    if ("2".equals(type)) {
                        view_line.setVisibility(View.VISIBLE);
                        LogUtil.i("测试type3", type);
                        imagesLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.GONE);
                        myVideoLayout.setVisibility(View.VISIBLE);
                        ll_button_list.setVisibility(View.GONE);

                        // The cover's layout params are cast to RelativeLayout params, so the
                        // cover must sit in a RelativeLayout.
                        RelativeLayout.LayoutParams      param = (RelativeLayout.LayoutParams)myVideoImageView.getLayoutParams();
                        // The cover height is set to a 16:9 frame over the screen width less 20
                        // dip; with a 1080-pixel screen and dip2px(20) giving 60, that is (1080 -
                        // 60) * 9 / 16 = 573 after integer division.
                        param.height = (Utils.getScreenWidth(mContext) - Utils.dip2px(20)) * 9 / 16;
                        myVideoImageView.setLayoutParams(param);

                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo, myVideoImageView);
                        if (movietype.equals("0")) {
                            video_zhuanti_tv_top.setVisibility(View.GONE);
                        } else if (movietype.equals("1")) {
                            video_zhuanti_tv_top.setVisibility(View.VISIBLE);
                            video_zhuanti_tv_top.setText("付费");
                        } else if (movietype.equals("2")) {
                            video_zhuanti_tv_top.setVisibility(View.VISIBLE);
                            video_zhuanti_tv_top.setText("VIP");
                        } else {
                            video_zhuanti_tv_top.setVisibility(View.GONE);
                        }
                        // Doc type decides the badge default and the play icon (shown only for
                        // "1"); the content_type check further down then sets the badge's final
                        // text and visibility.
                        if ("0".equals(doc))//普通文档
                        {
                            video_zhuanti_tv.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(content_type)) {
                                video_zhuanti_tv.setText(content_type);
                            } else {
                                video_zhuanti_tv.setText("图文");
                            }
                            video_center_img.setVisibility(View.GONE);
                        } else if ("1".equals(doc))//视频文档
                        {
                            video_zhuanti_tv.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(content_type)) {
                                video_zhuanti_tv.setText(content_type);
                            } else {
                                video_zhuanti_tv.setText("视频");
                            }
                            video_center_img.setVisibility(View.VISIBLE);
                        } else if ("2".equals(doc))//图集文档
                        {
                            video_zhuanti_tv.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(picssumary)) {
                                video_zhuanti_tv.setText(picssumary);
                            } else if (!TextUtils.isEmpty(content_type)) {
                                video_zhuanti_tv.setText(content_type);
                            } else {
                                video_zhuanti_tv.setText("图集");
                            }
                            video_center_img.setVisibility(View.GONE);
                        } else if ("3".equals(doc))//专题文档
                        {
                            video_zhuanti_tv.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(content_type)) {
                                video_zhuanti_tv.setText(content_type);
                            } else {
                                video_zhuanti_tv.setText("专题");
                            }
                            video_center_img.setVisibility(View.GONE);
                        } else {
                            video_zhuanti_tv.setVisibility(View.GONE);
                            video_center_img.setVisibility(View.GONE);
                        }
                        //判断来自
                        if (!TextUtils.isEmpty(docfrom)) {
                            videolayout_comefrom_tv.setVisibility(View.VISIBLE);
                            videolayout_comefrom_tv.setText(docfrom);
                        } else {
                            videolayout_comefrom_tv.setVisibility(View.GONE);
                        }
                        String title = item.getTitle();
                        myVideoTitleTv.setText(title);
                        // The video date shows for showtime "0" unless the organisation strip is
                        // on.
                        if (showtime.equals("0") && !showcompanyinfo.equals("0")) {
                            video_date.setVisibility(View.VISIBLE);
                            video_date.setText(date);
                        } else
                            video_date.setVisibility(View.GONE);
                        if (showread.equals("0") && readcount != 0) {
                            videolayout_love_tv.setVisibility(View.VISIBLE);
                            videolayout_love_tv.setText(readcount + " 阅读");
                        } else {
                            videolayout_love_tv.setVisibility(View.GONE);
                            videolayout_love_tv.setText("");
                        }
                        if (!TextUtils.isEmpty(content_type)) {
                            video_zhuanti_tv.setVisibility(View.VISIBLE);
                            video_zhuanti_tv.setText(content_type);
                        } else {
                            video_zhuanti_tv.setVisibility(View.GONE);
                        }
                        // The organisation strip follows show company info "0" and takes photo,
                        // title and date from the article info lookup.
                        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                            video_company_linear.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, juxian_photo, video_company_img);
                            video_company_title.setText(juxian_title);
                            video_company_time.setText(date);
                        } else {
                            video_company_linear.setVisibility(View.GONE);
                        }
                        // A live id that is non-empty and not "0" shows the live strip: status 0,
                        // 1 and 2 pick their icons, any other status leaves the icon from a
                        // previous bind, and the views count is shown as text.
                        if (!TextUtils.isEmpty(item.getJuxian_liveid()) && !item.getJuxian_liveid().equals("0")) {
                            video_companylive.setVisibility(View.VISIBLE);
                            if (juxian_livestatus == 0) {
                                video_companylive_img.setImageResource(R.mipmap.jushi_ic_companylive_pre);
                            } else if (juxian_livestatus == 1) {
                                video_companylive_img.setImageResource(R.mipmap.jushi_ic_companylive_ing);
                            } else if (juxian_livestatus == 2) {
                                video_companylive_img.setImageResource(R.mipmap.jushi_ic_companylive_done);
                            }
                            video_companylive_count.setText(juxian_views + "");
                        } else
                            video_companylive.setVisibility(View.GONE);

                    }
                    //type=3显示的是一张大图的画面
                    if ("3".equals(type)) {
                        // Item type "3" here is the single-image card with the image container
                        // always hidden.
                        view_line.setVisibility(View.VISIBLE);
                        imagesLayout.setVisibility(View.GONE);
                        myVideoLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.VISIBLE);
                        ll_button_list.setVisibility(View.GONE);
                        String url = item.getPhoto();
                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                        }

                        ImageUtils.GildeWithNoCacheByDpi(mContext, jushi_photo, downImageView);
                        //判断来自
                        if (!TextUtils.isEmpty(docfrom)) {
                            down_comefrom_tv.setVisibility(View.VISIBLE);
                            down_comefrom_tv.setText(docfrom);
                        } else {
                            down_comefrom_tv.setVisibility(View.GONE);
                        }
                        String title = item.getTitle();
                        downTextViewTitle.setText(title);
                        // As in item type "3" above, a movie type outside "0", "1" and "2" leaves
                        // the badge as it was.
                        if (movietype.equals("0")) {
                            down_zhuanti_tv.setVisibility(View.GONE);
                        } else if (movietype.equals("1")) {
                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                            down_zhuanti_tv.setText("付费");
                        } else if (movietype.equals("2")) {
                            down_zhuanti_tv.setVisibility(View.VISIBLE);
                            down_zhuanti_tv.setText("VIP");
                        }
                        if (showread.equals("0") && readcount != 0) {
                            down_love_tv.setVisibility(View.VISIBLE);
                            down_love_tv.setText(readcount + " 阅读");
                        } else {
                            down_love_tv.setVisibility(View.GONE);
                            down_love_tv.setText("");
                        }
                        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                            down_company_linear.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, juxian_photo, down_company_img);
                            down_company_title.setText(juxian_title);
                            down_company_time.setText(date);
                        } else {
                            down_company_linear.setVisibility(View.GONE);
                        }
                        relativeLayout.setVisibility(View.GONE);
                        // The time view shows for showtime "0" unless the organisation strip is
                        // on.
                        if (showtime.equals("0") && !showcompanyinfo.equals("0")) {
                            baoliao_time_tv.setVisibility(View.VISIBLE);
                            baoliao_time_tv.setText(date);
                        } else
                            baoliao_time_tv.setVisibility(View.GONE);
                    }

                    if ("4".equals(type)) {
                        // Item type "4" shows the button grid; the title bar shows only when the
                        // item has a title.
                        view_line.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.GONE);
                        imagesLayout.setVisibility(View.GONE);
                        ll_button_list.setVisibility(View.VISIBLE);

                        if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && item.getButtonlist().size() > 0) {
                            ll_button_list.setVisibility(View.VISIBLE);
                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(item.getTitle())) {
                                ll_button_list_title.setVisibility(View.VISIBLE);
                                tv_buttonlist_title.setText(item.getTitle());
                            } else {
                                ll_button_list_title.setVisibility(View.GONE);
                            }
                            // The column count is the button count capped at 5: 3 buttons give 3
                            // columns and 7 buttons give 5 columns.
                            if (item.getButtonlist().size() >= 5) {
                                rv_buttonlist.setNumColumns(5);
                            } else {
                                rv_buttonlist.setNumColumns(item.getButtonlist().size());
                            }
                            // A new ButtonGridViewAdapter is made for each bind, and the click
                            // listener reads beans back from it by grid position.
                            final ButtonGridViewAdapter adapter = new ButtonGridViewAdapter(mContext, item.getButtonlist());
                            rv_buttonlist.setAdapter(adapter);
                            rv_buttonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                                    NewsBean mNewBean = adapter.getItem(position);
                                    if (mNewBean != null) {
                                        // Jump type "1" opens the movie filter screen with the
                                        // bean's request param as "type" and its title; other taps
                                        // are routed by doc_type as in the section grid, except
                                        // that doc type "9" has no video branch here.
                                        if (mNewBean.getJumptype().equals("1")) {
                                            Intent intent = new Intent(mContext, MovieFiltrateActivity.class);
                                            intent.putExtra("type", mNewBean.getRequestparam());
                                            intent.putExtra("title", mNewBean.getTitle());
                                            mContext.startActivity(intent);
                                        } else {
                                            String type = mNewBean.getType();
                                            LogUtil.e(TAG, "adapter---------" + type + "-------" + mNewBean.getTitle() + "position==" + position);
                                            String doc_type = mNewBean.getDoc_type();
                                            if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                                CategoryMore categoryMore = new CategoryMore();
                                                categoryMore.setChannelID(mNewBean.getContentID());
                                                categoryMore.setListUrl(mNewBean.getContentUrl());
                                                categoryMore.setTitle(mNewBean.getTitle());
                                                categoryMore.setExlink(mNewBean.isExlink());
                                                categoryMore.setLinkType(mNewBean.getType());
                                                Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                                                intent.putExtra("category_more", categoryMore);
                                                mContext.startActivity(intent);
                                            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                                //判断是不是图集
                                                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                                intent.putExtra("newsBean", mNewBean);
                                                intent.putExtra("type", "news");
                                                intent.putExtra("channelid", mNewBean.getContentID());
                                                mContext.startActivity(intent);
                                            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                                Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
                                                intent.putExtra("newsBean", mNewBean);
                                                intent.putExtra("type", "news");
                                                intent.putExtra("channelid", mNewBean.getContentID());
                                                mContext.startActivity(intent);
                                            } else if (!CommonUtils.isNull(doc_type) && "6".equals(doc_type)) {
                                                String url = mNewBean.getContentUrl();
                                                if (!url.startsWith("http://")) {
                                                    url = NetApi.getHomeURL() + url;
                                                }
                                                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                                                intent.putExtra("listUrl", url);
                                                mContext.startActivity(intent);
                                            } else if ((mNewBean.getContentUrl() != null && mNewBean.getContentUrl().contains("juxian")) || (!TextUtils.isEmpty(mNewBean.getAllowcomment()) && mNewBean.getAllowcomment().equals("1"))) {
                                                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                                intent.putExtra("newsBean", mNewBean);
                                                intent.putExtra("type", "news");
                                                intent.putExtra("channelid", mNewBean.getContentID());
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                                intent.putExtra("newsBean", mNewBean);
                                                intent.putExtra("type", "news");
                                                intent.putExtra("channelid", mNewBean.getContentID());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            ll_button_list.setVisibility(View.GONE);
                        }
                    }


                    // A row with no item type hides every part of the card, leaving nothing shown.
                    if (TextUtils.isEmpty(type)) {
                        view_line.setVisibility(View.GONE);
                        ll_button_list.setVisibility(View.GONE);
                        myVideoLayout.setVisibility(View.GONE);
                        downNormalLayout.setVisibility(View.GONE);
                        imagesLayout.setVisibility(View.GONE);
                        topLayout.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.GONE);

                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Stores the list only; the carousel is built from topList, not from this field.
     */
    public void setSlideList(ArrayList<NewsBean> slideList) {
        this.mSlideList = slideList;
    }

    /**
     * Appends to the list the base adapter was built with and refreshes the whole list; passing
     * three items to a list of ten leaves thirteen rows.
     */
    public void notifyDataSetChanged(List<NewsBean> list) {
        mList.addAll(list);
        this.notifyDataSetChanged();

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        top_position = position % topList.size();
        topTitle.setText(topList.get(top_position).getTitle());
    }

    /**
     * Changes the "type" extra for later slide taps; rows already bound read the field when
     * tapped, so no refresh is needed.
     */
    public void setFrom(String from) {
        this.from = from;
    }


    /**
     * Opens the web plus list screen for the bean with type "news" and, unlike launchAds, no
     * channel id extra.
     */
    public void launchImages(NewsBean bean, int position) {
        Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
        intent.putExtra("newsBean", bean);
        intent.putExtra("type", "news");
        mContext.startActivity(intent);
    }

    /**
     * Opens the web plus list screen with type "news" and the channel id from mCategoryMore, which
     * must have been set through setCategoryMore.
     */
    public void launchAds(NewsBean bean) {
        Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
        intent.putExtra("newsBean", bean);
        intent.putExtra("type", "news");
        intent.putExtra("channelid", mCategoryMore.getChannelID());
        mContext.startActivity(intent);

    }


    public void setRefresh(boolean refresh) {
        this.isRrfresh = refresh;
    }


    /**
     * Replaces the article info list without refreshing; cards read the new values on their next
     * bind, and its indices must line up with the row indexing used in convert.
     */
    public void setArticalInfoList(ArrayList<ArticalInfoResponse.ArticalInfoBean> articalInfoList) {
        this.mArticalInfoList = articalInfoList;
    }

    /**
     * Appends to the current article info list so new entries line up with rows added after the
     * existing ones; like setArticalInfoList it triggers no refresh.
     */
    public void addArticalInfoList(ArrayList<ArticalInfoResponse.ArticalInfoBean> result) {
        this.mArticalInfoList.addAll(result);
    }
}
