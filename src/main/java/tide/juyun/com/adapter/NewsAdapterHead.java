package tide.juyun.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.JsSDKEntryMannager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.bean.AdvertBean;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryBean;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.constants.AutoPackageConstant;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.listenjuxian.ScreenUtils;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.startcontroller.StartSDKUtils;
import listen.juyun.com.ui.activitys.CommonWebActivity;
import tide.juyun.com.ui.activitys.CompanyHomeActivity;
import tide.juyun.com.ui.activitys.CoordCommunityActivity;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import listen.juyun.com.ui.activitys.NewLiveJMDActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import tide.juyun.com.ui.activitys.PDFViewActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.WebAndRecyclerActivity;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.MyViewPager;
import listen.juyun.com.ui.view.NewsGridView;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.TextUtil;
import tide.juyun.com.utils.Utils;

import listen.juyun.com.adapter.ButtonGridViewAdapter;
import calberia.app.zstj.R;

/**
 * Adapter for the mixed news feed. It is also the carousel indicator's page-change listener: only
 * onPageSelected does work, updating the shared topTitle view and top_position, so a tap on the
 * carousel opens the entry that is currently shown.
 */
public class NewsAdapterHead extends BaseMultiItemQuickAdapter<NewsBean> implements ViewPager.OnPageChangeListener {

    private static final String TAG = "NewsAdapterHead";
    /**
     * View type for section rows, registered against layout_section_item by each of the four
     * constructors; convert binds it as a titled grid of buttons.
     */
    public final static int TYPE_LEVEL_0 = 0;
    /**
     * View type for content rows, registered against news_item_layout; convert binds it by showing
     * one block of that large layout and hiding the others.
     */
    public final static int TYPE_LEVEL_1 = 1;

    /**
     * Title view of the carousel from the latest position-0 bind. onPageSelected writes into it,
     * so a page change before any carousel bind would find it null.
     */
    TextView topTitle;
    /**
     * Carousel entries. Only the category constructor assigns it; with the other constructors it
     * stays empty, so convert skips carousel mode and uses the recommendation, banner and
     * item_type branches instead.
     */
    private List<NewsBean> topList = new ArrayList<NewsBean>();
    /**
     * Reference to the list given to the constructor, the same one handed to the base adapter;
     * notifyDataSetChanged(List) appends to it and getList returns it.
     */
    private List<NewsBean> mList = new ArrayList<NewsBean>();
    /**
     * Carousel page views, cleared and rebuilt from topList at each position-0 bind. pageAdapter
     * maps any page position onto this list with a modulo, so it must hold at least one view
     * whenever the pager asks for a page.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    /**
     * Pages for the category pager, replaced at each position-1 bind with the GridViews that
     * NewsGridView builds from CategoryList; CategorypageAdapter serves them one per page in list
     * order.
     */
    private List<GridView> gridViewList = new ArrayList<GridView>();
    /**
     * Category entries. When non-empty in carousel mode, position 1 shows the category pager and
     * the plain rows start one position later; when empty, position 1 is bound as a plain row.
     */
    private List<CategoryBean> CategoryList = new ArrayList<CategoryBean>();
    private AdvertBean mCurrentAdvert;

    private Context mContext;
    private String from = "";
    /**
     * Kept between 0 and topList.size() - 1 by onPageSelected; the carousel tap handler reads it
     * to choose which entry to open.
     */
    private int top_position = 0;//顶部自动轮播图的位置
    /**
     * Only the size of this list is read: pageAdapter reports a practically endless page count
     * when it has more than one entry and no pages otherwise, so setSlideList decides whether the
     * carousel shows and scrolls at all.
     */
    private ArrayList<NewsBean> mSlideList = new ArrayList<NewsBean>();
    private int initCount = 0;
    private boolean isRrfresh = false;
    /**
     * Per-row extras (comment count, date, read count, company photo and title, view count, live
     * status) looked up by the row's position, so it has to stay aligned with the items. A short
     * list, an index past its end or a null entry leaves the row's values as empty strings and
     * zeros.
     */
    private ArrayList<ArticalInfoResponse.ArticalInfoBean> mArticalInfoList = new ArrayList<ArticalInfoResponse.ArticalInfoBean>();
    /**
     * True unless a constructor says otherwise. When false, a button-grid tap that posts its item
     * over EventBus also finishes the hosting Activity, provided the context is an Activity.
     */
    private boolean isComeformFrag = true;
    /**
     * Global comment switch loaded from preferences by three constructors; the category
     * constructor keeps the default "1". jumpByNewsBeanDoctype reads the preference again itself
     * instead of using this field.
     */
    private String whole_allowcomment = "1";
    /**
     * Global read-count switch. A read count can appear only when this is "0" and the item's own
     * showread is "0" as well, so the default "1" keeps read counts hidden.
     */
    private String whole_readcount_show = "1";
    /**
     * Optional channel context set through setCategoryMore. Tap handlers use its channel id and
     * list URL when present; when it is null, the carousel tap sends an empty channel id and
     * jumpByNewsBeanDoctype leaves those extras out.
     */
    private CategoryMore mCategoryMore;
    /**
     * Set only by the four-argument constructor. When true, rows that reach the item_type branch
     * of convert are all drawn as live-channel rows whose source line gets an asynchronously
     * loaded programme title.
     */
    private boolean isTv = false;

    /**
     * Registers both view types and reads the comment and read-count switches from preferences,
     * each defaulting to "1". The host is treated as a fragment, so EventBus button taps do not
     * finish an Activity.
     */
    public NewsAdapterHead(List<NewsBean> newsbean,
                           Context context) {
        super(newsbean);
        this.mContext = context;
        mList = newsbean;
        addItemType(TYPE_LEVEL_0, R.layout.layout_section_item);
        addItemType(TYPE_LEVEL_1, R.layout.news_item_layout);
        whole_allowcomment = SharePreUtil.getString(mContext, "whole_allowcomment", "1");
        whole_readcount_show = SharePreUtil.getString(mContext, "whole_readcount_show", "1");
    }
    /**
     * Same setup as the two-argument form plus the host kind; passing false makes button taps that
     * post over EventBus also finish the hosting Activity.
     */
    public NewsAdapterHead(List<NewsBean> newsbean,
                           Context context, boolean isfragment) {
        super(newsbean);
        this.mContext = context;
        isComeformFrag = isfragment;
        mList = newsbean;
        addItemType(TYPE_LEVEL_0, R.layout.layout_section_item);
        addItemType(TYPE_LEVEL_1, R.layout.news_item_layout);
        whole_allowcomment = SharePreUtil.getString(mContext, "whole_allowcomment", "1");
        whole_readcount_show = SharePreUtil.getString(mContext, "whole_readcount_show", "1");
    }

    /**
     * Adds the TV flag on top of the three-argument form; with isTv true, the default branch of
     * convert binds its rows as live channels and starts one EPG request per bind.
     */
    public NewsAdapterHead(List<NewsBean> newsbean,
                           Context context, boolean isfragment,boolean isTv) {
        super(newsbean);
        this.mContext = context;
        isComeformFrag = isfragment;
        mList = newsbean;
        this.isTv = isTv;
        addItemType(TYPE_LEVEL_0, R.layout.layout_section_item);
        addItemType(TYPE_LEVEL_1, R.layout.news_item_layout);
        whole_allowcomment = SharePreUtil.getString(mContext, "whole_allowcomment", "1");
        whole_readcount_show = SharePreUtil.getString(mContext, "whole_readcount_show", "1");
    }

    //分类的适配器
    public NewsAdapterHead(List<NewsBean> mOriginalNewBeanList, Context mActivity, List<CategoryBean> CategoryList, ArrayList<NewsBean> list_slide) {
        // Category constructor: the only one that fills topList and CategoryList, which switches
        // convert into carousel mode (carousel at position 0, category pager or plain row at
        // position 1). It does not read the preference switches, so both keep their default "1".
        super(mOriginalNewBeanList);
        this.mList = mOriginalNewBeanList;
        this.mContext = mActivity;
        this.CategoryList = CategoryList;
        this.topList = list_slide;
        addItemType(TYPE_LEVEL_0, R.layout.layout_section_item);
        addItemType(TYPE_LEVEL_1, R.layout.news_item_layout);
    }

    /**
     * Stores the channel context used by tap handlers for the channelid and totalurl extras. It
     * may be left unset, except before launchAds, which reads it without a null check.
     */
    public void setCategoryMore(CategoryMore categoryMore) {
        this.mCategoryMore = categoryMore;
    }

    /**
     * Returns the held list itself, so changes made by the caller are seen at the next bind.
     */
    public List<CategoryBean> getCategoryList() {
        return CategoryList;
    }

    /**
     * Replacing the categories changes what position 1 shows and how later rows offset their
     * index, but nothing is redrawn until the caller notifies the adapter.
     */
    public void setCategoryList(List<CategoryBean> categoryList) {
        this.CategoryList = categoryList;
    }

    public List<NewsBean> getList() {
        return mList;
    }

    /**
     * Binds one row. Section rows get a button grid. Content rows look up the views of
     * news_item_layout, size the image views from the screen width, hide the top-level blocks,
     * then show one block chosen in this order: carousel mode keyed on position, recommendation
     * strip, single banner, and finally the item_type branches. A notice flipper check runs last
     * for content rows.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final NewsBean item) {
        Log.d("NewsAHEAD", "---:" + SharePreUtil.getString(mContext, "list_type", ""));
        Log.d("NEWS_ADAPTER_HEAD_LOG","----:"+item.getTitle()+"----pos:"+helper.getAdapterPosition());
        // The view type comes from the holder's layout position, so it reflects the item stored at
        // that position in the base adapter's data.
        switch (getItemViewType(helper.getLayoutPosition())) {
            case TYPE_LEVEL_0:
                // Registers ll_content as a child click target, so taps on the section container
                // reach whatever child-click listener the host set on this adapter.
                helper.addOnClickListener(R.id.ll_content);
                MyGridView myGridView = (MyGridView) helper.getView(R.id.gv_news_section);
                TextView tvTitle = (TextView) helper.getView(R.id.tv_section_title);
                // Section titles are sized 13 through TextUtil; the title row collapses (GONE) for
                // a null or empty title instead of keeping blank space.
                TextUtil.setTextSize(tvTitle, 13);
                if (item.getTitle() == null || item.getTitle().equals("")) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getTitle());
                }
                // A new SectionGridAdapter is made at each bind from the item's button list, so a
                // reused holder does not keep another section's buttons; the click listener below
                // reads from this same adapter instance.
                final SectionGridAdapter sectionGridAdapter = new SectionGridAdapter(mContext, item.getButtonlist());
                myGridView.setAdapter(sectionGridAdapter);
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped bean is fetched from the grid's adapter by position, and a
                        // null bean is ignored. Its jumptype is compared with equals directly, so
                        // the bean needs a non-null jumptype.
                        NewsBean mNewBean = sectionGridAdapter.getItem(position);
                        if (mNewBean != null) {
                            // jumptype "1" is handed to EventBus subscribers instead of opening a
                            // screen here; all other values go through the doc_type checks below,
                            // tried in order.
                            if (mNewBean.getJumptype().equals("1")) {
                                EventBus.getDefault().post(mNewBean);
                            } else {
                                String type = mNewBean.getType();
                                int mediatype = mNewBean.getMediatype();
                                String doc_type = mNewBean.getDoc_type();
                                // doc_type "4" starts a live session through StartSDKUtils after
                                // MyApplication.jumpTsType is reset to 0.
                                if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {//开启直播
                                    MyApplication.jumpTsType = 0;
                                    StartSDKUtils.startJxLiveManager(mContext, mNewBean);
                                } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                                    // 该类型不跳转
                                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                    // doc_type "3" opens a channel list: the CategoryMore built
                                    // here carries the bean's content id, URL, title, exlink flag
                                    // and type into RecyclerViewMoreHeadAct.
                                    CategoryMore categoryMore = new CategoryMore();
                                    categoryMore.setChannelID(mNewBean.getContentID());
                                    categoryMore.setListUrl(mNewBean.getContentUrl());
                                    categoryMore.setTitle(mNewBean.getTitle());

                                    categoryMore.setExlink(mNewBean.isExlink());
                                    categoryMore.setLinkType(mNewBean.getType());
                                    Intent intent;
                                    intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);

                                    intent.putExtra("category_more", categoryMore);
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                    // doc_type "2" opens the photo gallery with the bean, the
                                    // fixed type "news" and the bean's own content id as channel
                                    // id.
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putExtra("newsBean", mNewBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", mNewBean.getContentID());
                                    mContext.startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                    // doc_type "1" depends on mediatype: 0 opens the video player,
                                    // 1 or 2 open the live page, and any other mediatype opens
                                    // nothing.
                                    if (mediatype == 0) {//视频
                                        Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                        intent.putExtra("newsBean", mNewBean);
                                        intent.putExtra("type", "news");
                                        intent.putExtra("channelid", mNewBean.getContentID());
                                        mContext.startActivity(intent);
                                    } else if (mediatype == 1 || mediatype == 2) {//直播
                                        Intent jmdIntent = new Intent(mContext, NewLiveJMDActivity.class);
                                        jmdIntent.putExtra("newsBean", mNewBean);
                                        jmdIntent.putExtra("type", "news");
                                        jmdIntent.putExtra("channelid", mNewBean.getContentID());
                                        mContext.startActivity(jmdIntent);
                                    }
                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                                    // doc_type "9" opens an indicator page for a list URL. A
                                    // relative URL gets the home URL in front, e.g. "list/1.json"
                                    // becomes NetApi.getHomeURL() + "list/1.json", while a URL
                                    // starting with "http" is used as is. contentUrl must not be
                                    // null here, since startsWith is called on it.
                                    String url = mNewBean.getContentUrl();
                                    if (!url.startsWith("http")) {
                                        url = NetApi.getHomeURL() + url;
                                    }
                                    Intent intent;
                                    intent = new Intent(mContext, NewsIndicatorActivity.class);
                                    intent.putExtra("listUrl", url);
                                    mContext.startActivity(intent);

                                } else if (mNewBean.getContentUrl() != null && mNewBean.getContentUrl().contains("juxian")
                                        || !TextUtils.isEmpty(mNewBean.getAllowcomment()) && mNewBean.getAllowcomment().equals("1")) {
                                    // Reached for the remaining doc types when the content URL
                                    // contains "juxian" or allowcomment is "1"; && binds tighter
                                    // than ||, so either side alone is enough. exlink is set to
                                    // true on the bean before it goes into the intent.
                                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                                    mNewBean.setExlink(true);
                                    intent.putExtra("newsBean", mNewBean);
                                    mContext.startActivity(intent);
                                } else {
                                    // Everything else opens the native article screen with type
                                    // "news" and the bean's content id as channel id.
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
            case TYPE_LEVEL_1:     //显示正常的View
                // Content rows: the views of news_item_layout are looked up up front, because the
                // later branches switch between its blocks by visibility instead of inflating
                // separate layouts.
                ChildViewPager newsGallery = (ChildViewPager) helper.getView(R.id.newsGallery);
                CirclePageIndicator indicator = (CirclePageIndicator) helper.getView(R.id.indicator_news);
                FrameLayout topLayout = (FrameLayout) helper.getView(R.id.topLayout);
                TextView topTitle = (TextView) helper.getView(R.id.topTitle);
                TextUtil.setTextSize(topTitle, 16);
                // Kept in the field so onPageSelected can change the title later; after several
                // carousel binds, the view from the last bind is the one updated.
                this.topTitle = topTitle;

                LinearLayout downLayout = (LinearLayout) helper.getView(R.id.downLayout);
                ImageView downImageView = (ImageView) helper.getView(R.id.downImageView);
                TextView downTextViewTitle = (TextView) helper.getView(R.id.downTextViewTitle);
                RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
                ImageView videoFlagImg = (ImageView) helper.getView(R.id.video_flag_img);
                TextView dateTv = (TextView) helper.getView(R.id.date_tv);
                TextView numsTv = (TextView) helper.getView(R.id.nums_tv);
                TextView placeTv = (TextView) helper.getView(R.id.place_tv);

                TextView downZhuanTiTv = (TextView) helper.getView(R.id.down_zhuanti_tv);
                LinearLayout downNormalLayout = (LinearLayout) helper.getView(R.id.downNormalLayout);
                TextView down_love_tv = (TextView) helper.getView(R.id.down_love_tv);
                TextView baoliao_time_tv = (TextView) helper.getView(R.id.baoliao_time_tv);
                // Text sizes are reapplied at each bind through TextUtil, so a recycled holder
                // gets the same sizes whatever it showed before.
                TextUtil.setTextSize(downTextViewTitle, 16);
                TextUtil.setTextSize(downZhuanTiTv, 10);
                TextUtil.setTextSize(down_love_tv, 12);
                TextUtil.setTextSize(baoliao_time_tv, 12);

                ImageView downImageView_Left = (ImageView) helper.getView(R.id.downImageView_left);
                TextView downTextViewTitle_Left = (TextView) helper.getView(R.id.downTextViewTitle_left);
                RelativeLayout relativeLayout_Left = (RelativeLayout) helper.getView(R.id.relativeLayout_left);
                ImageView videoFlagImgLeft = (ImageView) helper.getView(R.id.video_flag_img_left);
                TextView dateTvLeft = (TextView) helper.getView(R.id.date_tv_left);
                TextView numsTvLeft = (TextView) helper.getView(R.id.nums_tv_left);
                TextView placeTvLeft = (TextView) helper.getView(R.id.place_tv_left);

                TextView downZhuanTiTv_Left = (TextView) helper.getView(R.id.down_zhuanti_tv_left);
                LinearLayout downNormalLayout_left = (LinearLayout) helper.getView(R.id.downNormalLayout_left);
                TextView down_love_tv_Left = (TextView) helper.getView(R.id.down_love_tv_left);
                TextView baoliao_time_tv_Left = (TextView) helper.getView(R.id.baoliao_time_tv_left);
                TextUtil.setTextSize(downTextViewTitle_Left, 16);
                TextUtil.setTextSize(downZhuanTiTv_Left, 10);
                TextUtil.setTextSize(down_love_tv_Left, 12);
                TextUtil.setTextSize(baoliao_time_tv_Left, 12);

                ViewGroup.LayoutParams downImageView_LeftParams = downImageView_Left.getLayoutParams();
                // Thumbnail width is a third of the screen minus 36dp of margins, and the height
                // is 5/8 of that width. E.g. on a 1080px screen where dip2px(36) is 108px: (1080 -
                // 108) / 3 = 324px wide and 324 * 5 / 8 = 202px high, with integer division.
                downImageView_LeftParams.width = (Utils.getScreenWidth(mContext) - Utils.dip2px(36)) / 3;
                downImageView_LeftParams.height = downImageView_LeftParams.width * 5 / 8;
                downImageView_Left.setLayoutParams(downImageView_LeftParams);
                ViewGroup.LayoutParams downImageViewParams = downImageView.getLayoutParams();
                downImageViewParams.width = (Utils.getScreenWidth(mContext) - Utils.dip2px(36)) / 3;
                downImageViewParams.height = downImageViewParams.width * 5 / 8;
                downImageView.setLayoutParams(downImageViewParams);


                //企业号 右
                LinearLayout down_company_linear = (LinearLayout) helper.getView(R.id.down_company_linear);
                RoundedImageView down_company_img = (RoundedImageView) helper.getView(R.id.down_company_img);
                TextView down_company_title = (TextView) helper.getView(R.id.down_company_title);
                TextView down_company_time = (TextView) helper.getView(R.id.down_company_time);
                //企业号 左
                LinearLayout down_company_linear_left = (LinearLayout) helper.getView(R.id.down_company_linear_left);
                RoundedImageView down_company_img_left = (RoundedImageView) helper.getView(R.id.down_company_img_left);
                TextView down_company_title_left = (TextView) helper.getView(R.id.down_company_title_left);
                TextView down_company_time_left = (TextView) helper.getView(R.id.down_company_time_left);

                TextUtil.setTextSize(down_company_title, 15);
                TextUtil.setTextSize(down_company_time, 12);
                TextUtil.setTextSize(down_company_title_left, 15);
                TextUtil.setTextSize(down_company_time_left, 12);
                // Both company containers are also registered as child click targets; the
                // setOnClickListener calls right after attach the direct handlers that open the
                // company page.
                helper.addOnClickListener(R.id.down_company_linear);
                helper.addOnClickListener(R.id.down_company_linear_left);

                //企业号跳转
                down_company_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("company", item.getJuxian_companyid());
                        mContext.startActivity(hotDetailIntent);
                    }
                });

                //企业号跳转
                down_company_linear_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("company", item.getJuxian_companyid());
                        mContext.startActivity(hotDetailIntent);
                    }
                });

                LinearLayout imagesLayout = (LinearLayout) helper.getView(R.id.images_layout);
                TextView imagesTitleTv = (TextView) helper.getView(R.id.images_title_tv);
                ImageView images1Img = (ImageView) helper.getView(R.id.images1_img);
                ImageView images2Img = (ImageView) helper.getView(R.id.images2_img);
                ImageView images3Img = (ImageView) helper.getView(R.id.images3_img);
                TextView imagesDateTv = (TextView) helper.getView(R.id.images_date_tv);
                TextView imagesCountTv = (TextView) helper.getView(R.id.images_count_tv);
                TextView imagelayoutZhuantiTvTop = (TextView) helper.getView(R.id.imagelayout_zhuanti_tv_top);


                TextView imagelayout_zhuanti_tv = (TextView) helper.getView(R.id.imagelayout_zhuanti_tv);
                TextView imagelayout_love_tv = (TextView) helper.getView(R.id.imagelayout_love_tv);
                TextView imagelayout_comment = (TextView) helper.getView(R.id.imagelayout_comment);
                TextView imagelayoutFocusTv = (TextView) helper.getView(R.id.imagelayout_focus);
                TextView imagelayout_date = (TextView) helper.getView(R.id.imagelayout_date);

                // Sizes for the three-image block's title and its meta line of tag, read count,
                // comment count and date.
                TextUtil.setTextSize(imagesTitleTv, 18);
                TextUtil.setTextSize(imagelayout_zhuanti_tv, 12);
                TextUtil.setTextSize(imagelayout_love_tv, 12);
                TextUtil.setTextSize(imagelayout_comment, 12);
                TextUtil.setTextSize(imagelayout_date, 12);

                // The three images share the thumbnail width, a third of the screen minus 36dp.
                // The second and third heights are computed from the first image's width, which is
                // the same value, so all three end up the same size.
                ViewGroup.LayoutParams images1Params = images1Img.getLayoutParams();
                images1Params.width = (Utils.getScreenWidth(mContext) - Utils.dip2px(36)) / 3;
                images1Params.height = images1Params.width * 5 / 8;
                images1Img.setLayoutParams(images1Params);

                ViewGroup.LayoutParams images2Params = images2Img.getLayoutParams();
                images2Params.width = (Utils.getScreenWidth(mContext) - Utils.dip2px(36)) / 3;
                images2Params.height = images1Params.width * 5 / 8;
                images2Img.setLayoutParams(images2Params);

                ViewGroup.LayoutParams images3Params = images3Img.getLayoutParams();
                images3Params.width = (Utils.getScreenWidth(mContext) - Utils.dip2px(36)) / 3;
                images3Params.height = images1Params.width * 5 / 8;
                images3Img.setLayoutParams(images3Params);


                LinearLayout images_company_linear = (LinearLayout) helper.getView(R.id.images_company_linear);
                RoundedImageView images_company_img = (RoundedImageView) helper.getView(R.id.images_company_img);
                TextView images_company_title = (TextView) helper.getView(R.id.images_company_title);
                TextView images_company_time = (TextView) helper.getView(R.id.images_company_time);

                TextUtil.setTextSize(images_company_title, 15);
                TextUtil.setTextSize(images_company_time, 12);


                LinearLayout ads3Layout = (LinearLayout) helper.getView(R.id.ads3_layout);
                ImageView ads3Img1 = (ImageView) helper.getView(R.id.ads3_img1);
                ImageView ads3Img2 = (ImageView) helper.getView(R.id.ads3_img2);
                ImageView ads3Img3 = (ImageView) helper.getView(R.id.ads3_img3);
                TextView ads3TitleTv1 = (TextView) helper.getView(R.id.ads3_title_tv1);
                TextView ads3TitleTv2 = (TextView) helper.getView(R.id.ads3_title_tv2);
                TextView ads3TitleTv3 = (TextView) helper.getView(R.id.ads3_title_tv3);

                LinearLayout ads1Layout = (LinearLayout) helper.getView(R.id.ads1_layout);
                ImageView ads1Img = (ImageView) helper.getView(R.id.ads1_img);
                TextView ads1TitleTv = (TextView) helper.getView(R.id.ads1_title_tv);

                LinearLayout myVideoLayout = (LinearLayout) helper.getView(R.id.news_video_layout);
                TextView myVideoTitle = (TextView) helper.getView(R.id.video_downTextViewTitle);
                ImageView myVideoImage = (ImageView) helper.getView(R.id.video_downImageView);
                ImageView videoCenterIcon = (ImageView) helper.getView(R.id.video_center_img);
                TextUtil.setTextSize(myVideoTitle, 18);
                // doc_type "4" covers get a 16:9 height from the screen width minus 20dp; e.g. a
                // 1080px screen where 20dp is 60px gives (1080 - 60) * 9 / 16 = 573px.
                if (item.getDoc_type() != null && item.getDoc_type().equals("4")) {
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myVideoImage.getLayoutParams();
                    param.height = (Utils.getScreenWidth(mContext) - Utils.dip2px(20)) * 9 / 16;
                    myVideoImage.setLayoutParams(param);
                } else {
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myVideoImage.getLayoutParams();
                    // Other doc types use the same 16:9 height unless the build's home URL
                    // contains one of the two listed hosts, where the cover is flatter at 29/69 of
                    // that width; e.g. (1080 - 60) * 29 / 69 = 428px.
                    if (AutoPackageConstant.getHomeURL().indexOf("app.broadcast.example") != -1
                            || AutoPackageConstant.getHomeURL().indexOf("203.0.113.10:800") != -1) {
                        param.height = (Utils.getScreenWidth(mContext) - Utils.dip2px(20)) * 29 / 69;
                    } else {
                        param.height = (Utils.getScreenWidth(mContext) - Utils.dip2px(20)) * 9 / 16;
                    }
                    myVideoImage.setLayoutParams(param);
                }


                TextView video_zhuanti_tv = (TextView) helper.getView(R.id.video_zhuanti_tv);
                TextView videolayout_love_tv = (TextView) helper.getView(R.id.videolayout_love_tv);
                TextView videoFocusTv = (TextView) helper.getView(R.id.video_focus);
                TextView video_date = (TextView) helper.getView(R.id.video_date);
                TextView video_comment = (TextView) helper.getView(R.id.video_comment);
                TextUtil.setTextSize(video_zhuanti_tv, 12);
                TextUtil.setTextSize(videolayout_love_tv, 12);
                TextUtil.setTextSize(video_date, 12);
                TextUtil.setTextSize(video_comment, 12);
                LinearLayout video_company_linear = (LinearLayout) helper.getView(R.id.video_company_linear);
                RoundedImageView video_company_img = (RoundedImageView) helper.getView(R.id.video_company_img);
                TextView video_company_title = (TextView) helper.getView(R.id.video_company_title);
                TextView video_company_time = (TextView) helper.getView(R.id.video_company_time);
                LinearLayout video_companylive = (LinearLayout) helper.getView(R.id.video_companylive);
                TextView video_companylive_count = (TextView) helper.getView(R.id.video_companylive_count);
                ImageView video_companylive_img = (ImageView) helper.getView(R.id.video_companylive_img);
                TextView video_companylive_time = (TextView) helper.getView(listen.juyun.com.R.id.video_companylive_time);

                TextUtil.setTextSize(video_company_title, 15);
                TextUtil.setTextSize(video_company_time, 12);
                TextUtil.setTextSize(video_companylive_count, 12);
                TextUtil.setTextSize(video_companylive_time, 14);


                //视频企业号跳转
                video_company_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("company", item.getJuxian_companyid());
                        mContext.startActivity(hotDetailIntent);
                    }
                });

                // Category pager views; they are filled only when position 1 of a carousel-mode
                // adapter has categories.
                FrameLayout categoryLayout = (FrameLayout) helper.getView(R.id.categoryLayout);
                MyViewPager gridGallery = (MyViewPager) helper.getView(R.id.categoryGallery);
                CirclePageIndicator gridindicator = (CirclePageIndicator) helper.getView(R.id.indicator_category);

                // Button-list block: a title row, a GridView of buttons and a divider line, used
                // by item_type "4" rows and by plain rows that carry buttons.
                LinearLayout ll_button_list = (LinearLayout) helper.getView(R.id.ll_button_list);
                TextView tv_buttonlist_title = (TextView) helper.getView(R.id.tv_buttonlist_title);
                MyGridView rv_buttonlist = (MyGridView) helper.getView(R.id.rv_buttonlist);
                LinearLayout ll_button_list_title = (LinearLayout) helper.getView(R.id.ll_button_list_title);
                View view_line = (View) helper.getView(R.id.view_line);

                //视频播放icon
                ImageView video_center_img = (ImageView) helper.getView(R.id.video_center_img);


                // This later size of 13 replaces the 14 set a few lines earlier for the same view.
                TextUtil.setTextSize(video_companylive_time, 13);
                TextView down_comefrom_tv_left = (TextView) helper.getView(R.id.down_comefrom_tv_left);
                TextView down_comefrom_tv = (TextView) helper.getView(R.id.down_comefrom_tv);
                TextView videolayout_comefrom_tv = (TextView) helper.getView(R.id.videolayout_comefrom_tv);
                TextView imagelayout_comefrom_tv = (TextView) helper.getView(R.id.imagelayout_comefrom_tv);


                // Second reference to date_tv, the same view as dateTv. The carousel-mode branches
                // put the comment count text into it rather than a date.
                TextView down_date_tv = (TextView) helper.getView(R.id.date_tv);

                //文字大小
                TextUtil.setTextSize(down_comefrom_tv_left, 12);
                TextUtil.setTextSize(down_comefrom_tv, 12);
                TextUtil.setTextSize(videolayout_comefrom_tv, 12);
                TextUtil.setTextSize(imagelayout_comefrom_tv, 12);
                TextUtil.setTextSize(down_date_tv, 12);


                // Recommendation strip, single-banner image and notice flipper: top-level blocks
                // that belong to their own kinds of item.
                View recommedn_list = (View) helper.getView(R.id.recommedn_list);
                RecyclerView rv_recommend = (RecyclerView) helper.getView(R.id.rv_recommend);
                RoundedImageView item_special = (RoundedImageView) helper.getView(R.id.item_special);
                View notice = (View) helper.getView(R.id.notice);
                ViewFlipper vf_content = (ViewFlipper) helper.getView(R.id.vf_content);
                // Layout position of this row: carousel mode uses it to decide the row's role, and
                // it indexes mArticalInfoList.
                final int position = helper.getLayoutPosition();


                // All top-level blocks start hidden at each bind so a reused holder does not keep
                // the previous item's block; each branch then shows only its own. Inner views such
                // as downNormalLayout are not reset here, so each branch sets them itself.
                topLayout.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.GONE);
                downLayout.setVisibility(View.GONE);
                recommedn_list.setVisibility(View.GONE);
                item_special.setVisibility(View.GONE);
                notice.setVisibility(View.GONE);

                // Carousel mode, only for adapters made with the category constructor: position 0
                // is the carousel, position 1 the category pager or a plain row, and later
                // positions plain rows. The recommendation, banner and default branches further
                // down are not reached in this mode.
                if (ListUtil.isNotEmpty(topList)) {
                    item_special.setVisibility(View.GONE);
                    recommedn_list.setVisibility(View.GONE);
                    LogUtil.i("测试NewsAdaptertopList2", "----" + "positon==" + position);
                    if (position == 0) {
                        downLayout.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.GONE);
                        if (ListUtil.isNotEmpty(topList)) {
                            // The page views are rebuilt from topList at each position-0 bind, one
                            // ImageView per entry, stretched to fill the page.
                            viewList.clear();
                            topLayout.setVisibility(View.VISIBLE);
                            for (NewsBean newsBean : topList) {
                                ImageView imageView = new ImageView(mContext);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // An entry with no photo shows the launcher icon centred instead
                                // of a stretched image.
                                if (StringUtil.isNotEmpty(newsBean.getPhoto())) {
                                    Utils.loadingImage(imageView, newsBean.getPhoto());
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                                    imageView.setImageResource(R.mipmap.ic_launcher);
                                }

                                viewList.add(imageView);
                            }
                            // The title starts at the first entry; onPageSelected replaces it as
                            // pages change.
                            topTitle.setText(topList.get(0).getTitle());

                            // The indicator is tied to the pager and receives this adapter as its
                            // page listener, so page changes reach onPageSelected.
                            newsGallery.setAdapter(pageAdapter);
                            indicator.setViewPager(newsGallery);

                            indicator.setOnPageChangeListener(this);
                            // destory is called at each bind before auto-show may start again;
                            // auto-show starts only when there is more than one entry, so a single
                            // image stays still.
                            newsGallery.destory();

                            if (topList.size() > 1) {
                                newsGallery.startAutoShow();
                            }
                            // A single tap opens the entry at top_position. showtype "special"
                            // opens a shareable web page built from its content URL and title with
                            // link type "1"; any other showtype opens WebAndRecyclerActivity with
                            // the bean.
                            newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                                @Override
                                public void onSingleTouch(View v) {

                                    NewsBean newsBean = topList.get(top_position);
                                    String type = newsBean.getShowtype();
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
                                        // The type extra is the value set by setFrom when it is
                                        // "travel" or "food"; any other value, including the
                                        // default empty string, sends "news".
                                        if ("travel".equals(from) || "food".equals(from)) {
                                            intent.putExtra("type", from);

                                        } else {
                                            intent.putExtra("type", "news");
                                        }

                                        // The channel id comes from mCategoryMore when set;
                                        // otherwise an empty string is sent, so the extra is
                                        // present either way.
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
                        //分类列表
                        System.out.println("不为空" + ListUtil.isNotEmpty(CategoryList));
                        // Position 1 shows the category pager only when categories exist;
                        // otherwise the row is bound as a plain item below, with the same
                        // item_type rules as later rows.
                        if (ListUtil.isNotEmpty(CategoryList)) {
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);
                            downNormalLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                            // Column width is a fifth of the width stored on MyApplication; e.g.
                            // 1080 gives 216-pixel columns, so five categories fit across a page.
                            int ColumnWidth = MyApplication.getInstance().width / 5;
                            System.out.println(ColumnWidth + "宽度" + MyApplication.getInstance().width);
                            // The GridView pages are rebuilt from CategoryList at each bind and
                            // reach CategorypageAdapter through the field; with a single page the
                            // dots are hidden, as there is nothing to swipe to.
                            gridViewList = new NewsGridView().getView(mContext, ColumnWidth, 10, 10, CategoryList);
                            if (gridViewList.size() == 1) {
                                gridindicator.setVisibility(View.GONE);
                            }
                            System.out.println("GridView数量" + gridViewList.size());
                            // Setting the adapter after the page list is replaced makes the pager
                            // read the new pages.
                            gridGallery.setAdapter(CategorypageAdapter);
                            gridindicator.setViewPager(gridGallery);
                        } else {
                            // No categories: position 1 falls back to a plain row driven by the
                            // item's item_type, doc_type and show flags.
                            topLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                            System.out.println("---标题" + item.getTitle()+"--序列"+position);
                            String type = item.getItem_type();
                            String doc = item.getDoc_type();
                            String showcomment = item.getShowcomment();
                            String showtime = item.getShowtime();
                            String content_type = item.getContent_type();
                            String picssumary = item.getPicssumary();
                            String commetCount = "";
                            String commetcount = "";
                            // The extras entry is read at the same layout position, guarded
                            // against a null list, an empty list, an index past the end and a null
                            // entry; a failed guard leaves both strings empty. commetCount adds a
                            // suffix, e.g. count "12" becomes "12 评论".
                            if (mArticalInfoList != null && mArticalInfoList.size() > 0 && position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                commetcount = mArticalInfoList.get(position).getCommentnum();
                                commetCount = mArticalInfoList.get(position).getCommentnum() + " 评论";
                            }

                            //时间戳
                            String date = "";
                            // The date comes from the same entry under the same guards, or stays
                            // empty.
                            if (mArticalInfoList != null && mArticalInfoList.size() > 0 && position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                                date = mArticalInfoList.get(position).getDate();
                            }

                            // item_type "0": a plain row. A button list takes priority when the
                            // item has buttons and a title; otherwise the number of photos picks a
                            // single-thumbnail or three-image layout.
                            if ("0".equals(type)) //普通列表
                            {
                                String photo = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();


                                //来源
                                if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                    down_comefrom_tv.setVisibility(View.VISIBLE);
                                    down_comefrom_tv.setText(item.getDocfrom());
                                } else {
                                    down_comefrom_tv.setVisibility(View.GONE);
                                }

                                //按钮列表
                                if ((item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle()))
                                        || item.getItem_type().equals("4")) {

                                    ll_button_list.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    view_line.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    tv_buttonlist_title.setText(item.getTitle());
                                    new GridLayoutManager(mContext, 4);
                                } else {
                                    ll_button_list.setVisibility(View.GONE);

                                    //没有二、三 图片
                                    if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                            downNormalLayout.setVisibility(View.GONE);
                                            downNormalLayout_left.setVisibility(View.VISIBLE);

                                            //来源
                                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                                down_comefrom_tv.setVisibility(View.VISIBLE);
                                                down_comefrom_tv.setText(item.getDocfrom());
                                            } else {
                                                down_comefrom_tv.setVisibility(View.GONE);
                                            }

                                            // doc_type sets the tag text: content_type when
                                            // present, otherwise a fixed label for types "0" to
                                            // "3", with picssumary preferred over content_type for
                                            // galleries ("2"). Only "1" shows the play icon; an
                                            // unknown doc_type hides the tag entirely.
                                            if ("0".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv_Left.setText(content_type);
                                                } else {
                                                    downZhuanTiTv_Left.setText("图文");
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else if ("1".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv_Left.setText(content_type);
                                                } else {
                                                    downZhuanTiTv_Left.setText("视频");
                                                }
                                                video_center_img.setVisibility(View.VISIBLE);
                                            } else if ("2".equals(doc)) {
                                                if (!TextUtils.isEmpty(picssumary)) {
                                                    downZhuanTiTv_Left.setText(picssumary);
                                                } else {
                                                    if (!TextUtils.isEmpty(content_type)) {
                                                        downZhuanTiTv_Left.setText(content_type);
                                                    } else {
                                                        downZhuanTiTv_Left.setText("图集");
                                                    }
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else if ("3".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv_Left.setText(content_type);
                                                } else {
                                                    downZhuanTiTv_Left.setText("专题");
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else {
                                                downZhuanTiTv_Left.setVisibility(View.GONE);
                                                video_center_img.setVisibility(View.GONE);
                                            }
                                            // The photo URL becomes the view's tag only when
                                            // non-empty; loadingImage is called either way with
                                            // the same value.
                                            final String url = item.getPhoto();
                                            if (StringUtil.isNotEmpty(item.getPhoto())) {
                                                downImageView_Left.setTag(url);
                                            }
                                            Utils.loadingImage(downImageView_Left, url);

                                            final String title = item.getTitle();
                                            downTextViewTitle_Left.setText(title);
                                        } else {
                                            // Right-image variant of the single-thumbnail row,
                                            // with the same tag rules applied to downZhuanTiTv.
                                            downNormalLayout.setVisibility(View.VISIBLE);
                                            imagesLayout.setVisibility(View.GONE);
                                            myVideoLayout.setVisibility(View.GONE);
                                            downNormalLayout_left.setVisibility(View.GONE);
                                            if ("0".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv.setText(content_type);
                                                } else {
                                                    downZhuanTiTv.setText("图文");
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else if ("1".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv.setText(content_type);
                                                } else {
                                                    downZhuanTiTv.setText("视频");
                                                }
                                                video_center_img.setVisibility(View.VISIBLE);
                                            } else if ("2".equals(doc)) {
                                                if (!TextUtils.isEmpty(picssumary)) {
                                                    downZhuanTiTv.setText(picssumary);
                                                } else {
                                                    if (!TextUtils.isEmpty(content_type)) {
                                                        downZhuanTiTv.setText(content_type);
                                                    } else {
                                                        downZhuanTiTv.setText("图集");
                                                    }
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else if ("3".equals(doc)) {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv.setText(content_type);
                                                } else {
                                                    downZhuanTiTv.setText("专题");
                                                }
                                                video_center_img.setVisibility(View.GONE);
                                            } else {
                                                downZhuanTiTv.setVisibility(View.GONE);
                                                video_center_img.setVisibility(View.GONE);
                                            }
                                            final String url = item.getPhoto();
                                            if (StringUtil.isNotEmpty(item.getPhoto())) {
                                                downImageView.setTag(url);
                                            }
                                            Utils.loadingImage(downImageView, url);

                                            final String title = item.getTitle();
                                            downTextViewTitle.setText(title);
                                        }
                                    } else {//组图
                                        // Two or more photos: the three-image block, whose title
                                        // row collapses when the title is empty.
                                        imagesLayout.setVisibility(View.VISIBLE);
                                        downNormalLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.GONE);
                                        imagesTitleTv.setText(item.getTitle());
                                        //标题是否显示
                                        if (CommonUtils.isNull(item.getTitle())) {
                                            imagesTitleTv.setVisibility(View.GONE);
                                        } else {
                                            imagesTitleTv.setVisibility(View.VISIBLE);
                                        }

                                        Utils.loadingImage(images1Img, photo);
                                        Utils.loadingImage(images2Img, photo2);
                                        // A missing third photo makes its slot INVISIBLE rather
                                        // than GONE, so its space is kept and the first two images
                                        // keep their width and place.
                                        if (CommonUtils.isNull(photo3)) {
                                            images3Img.setVisibility(View.INVISIBLE);
                                        } else {
                                            images3Img.setVisibility(View.VISIBLE);
                                            Utils.loadingImage(images3Img, photo3);
                                        }
                                    }
                                    if (showcomment.equals("0")) {
                                        if (!TextUtils.isEmpty(commetcount) && !commetcount.equals("0")) {
                                            if (!commetcount.equals("0")) {
                                                down_date_tv.setVisibility(View.GONE);

                                            } else {
                                                down_date_tv.setVisibility(View.VISIBLE);
                                                down_date_tv.setText(commetCount);
                                            }
                                        } else {
                                            down_date_tv.setVisibility(View.GONE);
                                        }

                                    } else {
                                        down_date_tv.setVisibility(View.GONE);
                                    }


                                    // showtime "0" shows the date from the extras, as empty text
                                    // when there is none; any other value hides it. showtime and
                                    // showcomment are compared with equals directly, so these
                                    // items must carry both fields.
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
                            // item_type "1": multi-image row. The tag text follows the doc_type
                            // rules, and the layout drops to a single thumbnail when only the
                            // first photo exists.
                            if ("1".equals(type)) {//多图
                                String photo = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();
                                if ("0".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("图文");
                                    }
                                } else if ("1".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("视频");
                                    }
                                } else if ("2".equals(doc)) {
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        imagelayout_zhuanti_tv.setText(picssumary);
                                    } else {
                                        if (!TextUtils.isEmpty(content_type)) {
                                            imagelayout_zhuanti_tv.setText(content_type);
                                        } else {
                                            imagelayout_zhuanti_tv.setText("图集");
                                        }

                                    }
                                } else if ("3".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("专题");
                                    }
                                } else {
                                    imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                }
                                ll_button_list.setVisibility(View.GONE);

                                //来源
                                if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                    imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                                    imagelayout_comefrom_tv.setText(item.getDocfrom());
                                } else {
                                    imagelayout_comefrom_tv.setVisibility(View.GONE);
                                }

                                //没有二、三 图片
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    // Single-photo fallback of a multi-image row: the list_type
                                    // preference again picks the left or right thumbnail layout.
                                    if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.VISIBLE);

                                        if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                            down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                            down_comefrom_tv_left.setText(item.getDocfrom());
                                        } else {
                                            down_comefrom_tv_left.setVisibility(View.GONE);
                                        }

                                        final String url = item.getPhoto();
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView_Left.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView_Left, url);

                                        final String title = item.getTitle();
                                        downTextViewTitle_Left.setText(title);

                                        // The comment count shows only when showcomment is "0" and
                                        // the count is non-empty and not "0"; e.g. a count of "0"
                                        // or a missing extras entry hides it.
                                        if (showcomment.equals("0") && !TextUtils.isEmpty(commetcount) && !commetcount.equals("0")) {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        } else {
                                            down_date_tv.setVisibility(View.GONE);
                                        }

                                        // The date goes to the left layout's own time view here;
                                        // the right layout below uses baoliao_time_tv.
                                        if (showtime.equals("0")) {
                                            baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                            baoliao_time_tv_Left.setText(date);
                                        } else {
                                            baoliao_time_tv_Left.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.VISIBLE);

                                        final String url = item.getPhoto();
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView, url);

                                        final String title = item.getTitle();
                                        downTextViewTitle.setText(title);
                                        if (showcomment.equals("0") && !TextUtils.isEmpty(commetcount) && !commetcount.equals("0")) {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        } else {
                                            down_date_tv.setVisibility(View.GONE);
                                        }
                                        if (showtime.equals("0")) {
                                            baoliao_time_tv.setVisibility(View.VISIBLE);
                                            baoliao_time_tv.setText(date);
                                        } else {
                                            baoliao_time_tv.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Three-image block for multi-image rows; here the comment
                                    // count and date go to the block's own meta views instead of
                                    // the thumbnail ones.
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout_left.setVisibility(View.GONE);
                                    imagesTitleTv.setText(item.getTitle());

                                    if (showcomment.equals("0")) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        imagelayout_comment.setText(commetCount);
                                    } else {
                                        imagelayout_comment.setVisibility(View.GONE);
                                    }

                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else {
                                        imagelayout_date.setVisibility(View.GONE);
                                    }
                                    //标题是否显示
                                    if (CommonUtils.isNull(item.getTitle())) {
                                        imagesTitleTv.setVisibility(View.GONE);
                                    } else {
                                        imagesTitleTv.setVisibility(View.VISIBLE);
                                    }

                                    Utils.loadingImage(images1Img, photo);
                                    Utils.loadingImage(images2Img, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3Img.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3Img.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3Img, photo3);
                                    }
                                }

                                // This runs after the layout choice: when the extras give a date,
                                // baoliao_time_tv is made visible with it, and hidden otherwise,
                                // whatever the showtime test above decided for that view.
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
                            // item_type "2": a video row with a large cover; the tag and play icon
                            // follow doc_type as in the other rows.
                            if ("2".equals(type)) {//视频
                                LogUtil.i("测试type3", type);
                                imagesLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                downNormalLayout_left.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.VISIBLE);
                                Utils.loadingImage(myVideoImage, item.getPhoto());

                                //来源
                                if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                    videolayout_comefrom_tv.setVisibility(View.VISIBLE);
                                    videolayout_comefrom_tv.setText(item.getDocfrom());
                                } else {
                                    videolayout_comefrom_tv.setVisibility(View.GONE);
                                }


                                // Same doc_type tag rules, here on the video block's tag with the
                                // play icon shown only for doc_type "1".
                                if ("0".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("图文");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("1".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("视频");
                                    }
                                    video_center_img.setVisibility(View.VISIBLE);
                                } else if ("2".equals(doc)) {
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        video_zhuanti_tv.setText(picssumary);
                                    } else {
                                        if (!TextUtils.isEmpty(content_type)) {
                                            video_zhuanti_tv.setText(content_type);
                                        } else {
                                            video_zhuanti_tv.setText("图集");
                                        }

                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("3".equals(doc)) {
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
                                final String title = item.getTitle();
                                myVideoTitle.setText(title);

                                // The count shows when showcomment is "0" and the count is
                                // non-empty and non-zero; otherwise the view stays visible with
                                // empty text.
                                if (showcomment.equals("0") && !TextUtils.isEmpty(commetcount) && !commetcount.equals("0")) {
                                    video_comment.setVisibility(View.VISIBLE);
                                    video_comment.setText(commetCount);
                                } else {
                                    video_comment.setVisibility(View.VISIBLE);
                                    video_comment.setText("");
                                }

                                // Video rows show their date only when showtime is "0".
                                if (showtime.equals("0")) {
                                    video_date.setVisibility(View.VISIBLE);
                                    video_date.setText(date);
                                } else {
                                    video_date.setVisibility(View.GONE);
                                }
                            }


                            // item_type "3": a titled group row; with one photo it uses a
                            // thumbnail layout, with more it uses the three-image block.
                            if ("3".equals(type)) {//集团组图标题

                                String photo = item.getPhoto();
                                String photo2 = item.getPhoto2();
                                String photo3 = item.getPhoto3();

                                // The tag text follows the doc_type rules on the right layout's
                                // tag view, without touching the play icon.
                                if ("0".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("图文");
                                    }
                                } else if ("1".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("视频");
                                    }
                                } else if ("2".equals(doc)) {
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        downZhuanTiTv.setText(picssumary);
                                    } else {
                                        if (!TextUtils.isEmpty(content_type)) {
                                            downZhuanTiTv.setText(content_type);
                                        } else {
                                            downZhuanTiTv.setText("图集");
                                        }
                                    }
                                } else if ("3".equals(doc)) {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("专题");
                                    }
                                } else {
                                    video_zhuanti_tv.setVisibility(View.GONE);
                                }


                                // Single-photo group row: the side comes from list_type as before,
                                // and the button list is hidden explicitly because this branch
                                // does not pass through the button-list check.
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.VISIBLE);
                                        ll_button_list.setVisibility(View.GONE);

                                        final String url = item.getPhoto();
                                        //来源
                                        if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                            down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                            down_comefrom_tv_left.setText(item.getDocfrom());
                                        } else {
                                            down_comefrom_tv_left.setVisibility(View.GONE);
                                        }
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView_Left.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView_Left, url);

                                        final String title = item.getTitle();
                                        downTextViewTitle_Left.setText(title);

                                        // Here the comment text shows whenever showcomment is "0",
                                        // whatever the count; with no extras entry that text is
                                        // empty.
                                        if (showcomment.equals("0")) {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        } else {
                                            down_date_tv.setVisibility(View.GONE);
                                        }


                                        if (showtime.equals("0")) {
                                            baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                            baoliao_time_tv_Left.setText(date);
                                        } else {
                                            baoliao_time_tv_Left.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.VISIBLE);
                                        downNormalLayout_left.setVisibility(View.GONE);
                                        ll_button_list.setVisibility(View.GONE);

                                        final String url = item.getPhoto();
                                        //来源
                                        if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                            down_comefrom_tv.setVisibility(View.VISIBLE);
                                            down_comefrom_tv.setText(item.getDocfrom());
                                        } else {
                                            down_comefrom_tv.setVisibility(View.GONE);
                                        }
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView, url);

                                        final String title = item.getTitle();
                                        downTextViewTitle.setText(title);

                                        if (showcomment.equals("0")) {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        } else {
                                            down_date_tv.setVisibility(View.GONE);
                                        }


                                        if (showtime.equals("0")) {
                                            baoliao_time_tv.setVisibility(View.VISIBLE);
                                            baoliao_time_tv.setText(date);
                                        } else {
                                            baoliao_time_tv.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Group row with several photos: three-image block, with
                                    // source, title, images, comment count and date filled as for
                                    // multi-image rows.
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    downNormalLayout_left.setVisibility(View.GONE);
                                    imagesTitleTv.setText(item.getTitle());

                                    if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                        imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                                        imagelayout_comefrom_tv.setText(item.getDocfrom());
                                    } else {
                                        imagelayout_comefrom_tv.setVisibility(View.GONE);
                                    }
                                    //标题是否显示
                                    if (CommonUtils.isNull(item.getTitle())) {
                                        imagesTitleTv.setVisibility(View.GONE);
                                    } else {
                                        imagesTitleTv.setVisibility(View.VISIBLE);
                                    }
                                    Utils.loadingImage(images1Img, photo);
                                    Utils.loadingImage(images2Img, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3Img.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3Img.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3Img, photo3);
                                    }
                                    if (showcomment.equals("0") && !TextUtils.isEmpty(commetcount) && !commetcount.equals("0")) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        imagelayout_comment.setText(commetCount);
                                    } else {
                                        imagelayout_comment.setVisibility(View.GONE);
                                    }

                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else {
                                        imagelayout_date.setVisibility(View.GONE);
                                    }
                                }


                                // relativeLayout is hidden when the group row has no first photo
                                // and shown otherwise.
                                if (TextUtils.isEmpty(photo)) {
                                    relativeLayout.setVisibility(View.GONE);
                                } else {
                                    relativeLayout.setVisibility(View.VISIBLE);
                                }

                            }


                            // item_type "4": a button-list row. The block stays visible only when
                            // the item has buttons and a title; otherwise it is hidden again at
                            // the end.
                            if (("4".equals(type))) {//按钮列表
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
                                        new GridLayoutManager(mContext, 4);
                                    } else {
                                        new GridLayoutManager(mContext, 3);
                                    }
                                } else {
                                    ll_button_list.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        // Plain rows after position 1 in carousel mode. position_index is the
                        // item's place among plain rows: position minus the carousel row, and
                        // minus the category row when categories exist; e.g. position 5 with
                        // categories gives 3. It is only logged, and the extras lookup below still
                        // uses position.
                        topLayout.setVisibility(View.GONE);
                        downLayout.setVisibility(View.VISIBLE);
                        categoryLayout.setVisibility(View.GONE);
                        int position_index = position - 1;
                        if (ListUtil.isNotEmpty(CategoryList)) {
                            position_index = position - 2;
                        }
                        System.out.println("---标题" + item.getTitle()+"--序列"+position_index);
                        String type = item.getItem_type();
                        String doc = item.getDoc_type();
                        String showcomment = item.getShowcomment();
                        String showtime = item.getShowtime();
                        String content_type = item.getContent_type();
                        String commetCount = "";
                        String picssumary = item.getPicssumary();


                        //评论数
                        if (mArticalInfoList != null && mArticalInfoList.size() > 0 && position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                            commetCount = mArticalInfoList.get(position).getCommentnum() + " 评论";
                        }
                        //时间戳
                        String date = "";
                        if (mArticalInfoList != null && mArticalInfoList.size() > 0 && position < mArticalInfoList.size() && mArticalInfoList.get(position) != null) {
                            date = mArticalInfoList.get(position).getDate();
                        }


                        if ("0".equals(type)) //普通列表
                        {
                            String photo = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                down_comefrom_tv.setVisibility(View.VISIBLE);
                                down_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                down_comefrom_tv.setVisibility(View.GONE);
                            }


                            // Same button-list test as at position 1, hiding the video block and
                            // right layout when it passes.
                            if ((item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle()))
                                    || item.getItem_type().equals("4")) {

                                ll_button_list.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                tv_buttonlist_title.setText(item.getTitle());

                                // Four or more buttons pick a four-column manager and fewer pick
                                // three; the manager is created but not set on any view here.
                                if (item.getButtonlist().size() >= 4) {
                                    new GridLayoutManager(mContext, 4);
                                } else {
                                    new GridLayoutManager(mContext, 3);
                                }
                            } else {
                                ll_button_list.setVisibility(View.GONE);
                                // No second or third photo: a single-thumbnail row whose side
                                // comes from list_type, with the doc_type tag rules.
                                if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                    if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.VISIBLE);

                                        if ("0".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv_Left.setText(content_type);
                                            } else {
                                                downZhuanTiTv_Left.setText("图文");
                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else if ("1".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv_Left.setText(content_type);
                                            } else {
                                                downZhuanTiTv_Left.setText("视频");
                                            }
                                            video_center_img.setVisibility(View.VISIBLE);
                                        } else if ("2".equals(doc)) {
                                            if (!TextUtils.isEmpty(picssumary)) {
                                                downZhuanTiTv_Left.setText(picssumary);
                                            } else {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv_Left.setText(content_type);
                                                } else {
                                                    downZhuanTiTv_Left.setText("图集");
                                                }

                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else if ("3".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv_Left.setText(content_type);
                                            } else {
                                                downZhuanTiTv_Left.setText("专题");
                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else {
                                            downZhuanTiTv_Left.setVisibility(View.GONE);
                                            video_center_img.setVisibility(View.GONE);
                                        }
                                        final String url = item.getPhoto();
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView_Left.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView_Left, url);

                                        //来源
                                        if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                            down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                            down_comefrom_tv_left.setText(item.getDocfrom());
                                        } else {
                                            down_comefrom_tv_left.setVisibility(View.GONE);
                                        }

                                        final String title = item.getTitle();
                                        downTextViewTitle_Left.setText(title);

                                        // Comment text shows unless showcomment is a non-empty
                                        // value other than "0", so a missing showcomment counts as
                                        // show; e.g. "1" hides it, while "" or "0" shows it.
                                        if (!TextUtils.isEmpty(showcomment) && !showcomment.equals("0")) {
                                            down_date_tv.setVisibility(View.GONE);
                                        } else {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        }

                                        // showtime is compared with equals directly, so it must
                                        // not be null for these rows.
                                        if (showtime.equals("0")) {
                                            baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                            baoliao_time_tv_Left.setText(date);
                                        } else {
                                            baoliao_time_tv_Left.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imagesLayout.setVisibility(View.GONE);
                                        myVideoLayout.setVisibility(View.GONE);
                                        downNormalLayout_left.setVisibility(View.GONE);
                                        downNormalLayout.setVisibility(View.VISIBLE);
                                        if ("0".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv.setText(content_type);
                                            } else {
                                                downZhuanTiTv.setText("图文");
                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else if ("1".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv.setText(content_type);
                                            } else {
                                                downZhuanTiTv.setText("视频");
                                            }
                                            video_center_img.setVisibility(View.VISIBLE);
                                        } else if ("2".equals(doc)) {
                                            if (!TextUtils.isEmpty(picssumary)) {
                                                downZhuanTiTv.setText(picssumary);
                                            } else {
                                                if (!TextUtils.isEmpty(content_type)) {
                                                    downZhuanTiTv.setText(content_type);
                                                } else {
                                                    downZhuanTiTv.setText("图集");
                                                }

                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else if ("3".equals(doc)) {
                                            if (!TextUtils.isEmpty(content_type)) {
                                                downZhuanTiTv.setText(content_type);
                                            } else {
                                                downZhuanTiTv.setText("专题");
                                            }
                                            video_center_img.setVisibility(View.GONE);
                                        } else {
                                            downZhuanTiTv.setVisibility(View.GONE);
                                            video_center_img.setVisibility(View.GONE);
                                        }
                                        final String url = item.getPhoto();
                                        if (StringUtil.isNotEmpty(item.getPhoto())) {
                                            downImageView.setTag(url);
                                        }
                                        Utils.loadingImage(downImageView, url);

                                        final String title = item.getTitle();
                                        downTextViewTitle.setText(title);

                                        if (!TextUtils.isEmpty(showcomment) && !showcomment.equals("0")) {
                                            down_date_tv.setVisibility(View.GONE);
                                        } else {
                                            down_date_tv.setVisibility(View.VISIBLE);
                                            down_date_tv.setText(commetCount);
                                        }

                                        if (showtime.equals("0")) {
                                            baoliao_time_tv.setVisibility(View.VISIBLE);
                                            baoliao_time_tv.setText(date);
                                        } else {
                                            baoliao_time_tv.setVisibility(View.GONE);
                                        }
                                    }

                                } else {//图集

                                    // Two or more photos: three-image block, with comment text and
                                    // date on the block's own views under the showcomment and
                                    // showtime switches.
                                    imagesLayout.setVisibility(View.VISIBLE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout_left.setVisibility(View.GONE);
                                    imagesTitleTv.setText(item.getTitle());
                                    //标题是否显示
                                    if (CommonUtils.isNull(item.getTitle())) {
                                        imagesTitleTv.setVisibility(View.GONE);
                                    } else {
                                        imagesTitleTv.setVisibility(View.VISIBLE);
                                    }

                                    Utils.loadingImage(images1Img, photo);
                                    Utils.loadingImage(images2Img, photo2);
                                    if (CommonUtils.isNull(photo3)) {
                                        images3Img.setVisibility(View.INVISIBLE);
                                    } else {
                                        images3Img.setVisibility(View.VISIBLE);
                                        Utils.loadingImage(images3Img, photo3);
                                    }
                                    if (showcomment.equals("0")) {
                                        imagelayout_comment.setVisibility(View.VISIBLE);
                                        imagelayout_comment.setText(commetCount);
                                    } else {
                                        imagelayout_comment.setVisibility(View.GONE);
                                    }

                                    if (showtime.equals("0")) {
                                        imagelayout_date.setVisibility(View.VISIBLE);
                                        imagelayout_date.setText(date);
                                    } else {
                                        imagelayout_date.setVisibility(View.GONE);
                                    }
                                }


                                // After the layout choice, baoliao_time_tv takes the extras date
                                // and is shown only when that date is not empty, whichever layout
                                // was picked above.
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

                        // item_type "1" for later rows: same rules as in the position-1 case, with
                        // the button list hidden in each layout.
                        if ("1".equals(type)) {//多图
                            String photo = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();

                            // Tag text for the three-image block from doc_type, with picssumary
                            // first for galleries and the fixed label when content_type is empty.
                            if ("0".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("图文");
                                }

                            } else if ("1".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("视频");
                                }

                            } else if ("2".equals(doc)) {
                                if (!TextUtils.isEmpty(picssumary)) {
                                    imagelayout_zhuanti_tv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("图集");
                                    }


                                }
                            } else if ("3".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("专题");
                                }

                            } else {
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            }
                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                                imagelayout_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                imagelayout_comefrom_tv.setVisibility(View.GONE);
                            }


                            // Only the first photo: list_type picks the left or right thumbnail,
                            // and the comment text shows whenever showcomment is "0".
                            if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    downNormalLayout_left.setVisibility(View.VISIBLE);
                                    ll_button_list.setVisibility(View.GONE);

                                    final String url = item.getPhoto();
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView_Left.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView_Left, url);


                                    if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                        down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                        down_comefrom_tv_left.setText(item.getDocfrom());
                                    } else {
                                        down_comefrom_tv_left.setVisibility(View.GONE);
                                    }
                                    final String title = item.getTitle();
                                    downTextViewTitle_Left.setText(title);


                                    if (showcomment.equals("0")) {
                                        down_date_tv.setVisibility(View.VISIBLE);
                                        down_date_tv.setText(commetCount);
                                    } else {
                                        down_date_tv.setVisibility(View.GONE);
                                    }

                                    if (showtime.equals("0")) {
                                        baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                        baoliao_time_tv_Left.setText(date);
                                    } else {
                                        baoliao_time_tv_Left.setVisibility(View.GONE);
                                    }
                                } else {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.VISIBLE);
                                    downNormalLayout_left.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);

                                    final String url = item.getPhoto();
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView, url);

                                    final String title = item.getTitle();
                                    downTextViewTitle.setText(title);
                                    if (showcomment.equals("0")) {
                                        down_date_tv.setVisibility(View.VISIBLE);
                                        down_date_tv.setText(commetCount);
                                    } else {
                                        down_date_tv.setVisibility(View.GONE);
                                    }
                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        baoliao_time_tv.setText(date);
                                    } else {
                                        baoliao_time_tv.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Several photos: three-image block whose title row is hidden when
                                // the title is empty.
                                imagesLayout.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                downNormalLayout_left.setVisibility(View.GONE);
                                imagesTitleTv.setText(item.getTitle());

                                downNormalLayout.setVisibility(View.GONE);
                                //标题是否显示
                                if (CommonUtils.isNull(item.getTitle())) {
                                    imagesTitleTv.setVisibility(View.GONE);
                                } else {
                                    imagesTitleTv.setVisibility(View.VISIBLE);
                                }
                                Utils.loadingImage(images1Img, photo);
                                Utils.loadingImage(images2Img, photo2);
                                if (CommonUtils.isNull(photo3)) {
                                    images3Img.setVisibility(View.INVISIBLE);
                                } else {
                                    images3Img.setVisibility(View.VISIBLE);
                                    Utils.loadingImage(images3Img, photo3);
                                }
                                if (showcomment.equals("0")) {
                                    imagelayout_comment.setVisibility(View.VISIBLE);
                                    imagelayout_comment.setText(commetCount);
                                } else {
                                    imagelayout_comment.setVisibility(View.GONE);
                                }

                                if (showtime.equals("0")) {
                                    imagelayout_date.setVisibility(View.VISIBLE);
                                    imagelayout_date.setText(date);
                                } else {
                                    imagelayout_date.setVisibility(View.GONE);
                                }
                            }

                            // As in the position-1 branch, the final state of baoliao_time_tv
                            // depends only on whether the extras supplied a date.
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

                        // item_type "2": video row with cover, doc_type tag, source line and
                        // title.
                        if ("2".equals(type)) {//视频
                            LogUtil.i("测试type3", type);
                            imagesLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            downNormalLayout_left.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.VISIBLE);
                            Utils.loadingImage(myVideoImage, item.getPhoto());

                            // Tag and play icon follow doc_type; only "1" shows the play icon.
                            if ("0".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("图文");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("1".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("视频");
                                }
                                video_center_img.setVisibility(View.VISIBLE);
                            } else if ("2".equals(doc)) {
                                if (!TextUtils.isEmpty(picssumary)) {
                                    video_zhuanti_tv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("图集");
                                    }
                                }

                                video_center_img.setVisibility(View.GONE);
                            } else if ("3".equals(doc)) {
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
                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                videolayout_comefrom_tv.setVisibility(View.VISIBLE);
                                videolayout_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                videolayout_comefrom_tv.setVisibility(View.GONE);
                            }

                            final String title = item.getTitle();
                            myVideoTitle.setText(title);

                            // showcomment "0" shows the comment text; any other value keeps the
                            // view visible with empty text.
                            if (showcomment.equals("0")) {
                                video_comment.setVisibility(View.VISIBLE);
                                video_comment.setText(commetCount);
                            } else {
                                video_comment.setVisibility(View.VISIBLE);

                                video_comment.setText("");
                            }

                            if (showtime.equals("0")) {
                                video_date.setVisibility(View.VISIBLE);
                                video_date.setText(date);
                            } else {
                                video_date.setVisibility(View.GONE);
                            }
                        }


                        // item_type "3": group row with the same layout choice as at position 1.
                        if ("3".equals(type)) {//集团组图标题

                            String photo = item.getPhoto();
                            String photo2 = item.getPhoto2();
                            String photo3 = item.getPhoto3();

                            // Tag text from doc_type on the right layout's tag view.
                            if ("0".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("图文");
                                }
                            } else if ("1".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("视频");
                                }
                            } else if ("2".equals(doc)) {
                                if (!TextUtils.isEmpty(picssumary)) {
                                    downZhuanTiTv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("图集");
                                    }

                                }
                            } else if ("3".equals(doc)) {
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("专题");
                                }
                            } else {
                                video_zhuanti_tv.setVisibility(View.GONE);
                            }


                            // Single photo: thumbnail layout chosen by list_type; the comment text
                            // follows showcomment only.
                            if (CommonUtils.isNull(photo2) && CommonUtils.isNull(photo3)) {
                                if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.GONE);
                                    downNormalLayout_left.setVisibility(View.VISIBLE);
                                    ll_button_list.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);

                                    final String url = item.getPhoto();
                                    //来源
                                    if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                        down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                        down_comefrom_tv_left.setText(item.getDocfrom());
                                    } else {
                                        down_comefrom_tv_left.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView_Left.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView_Left, url);

                                    final String title = item.getTitle();
                                    downTextViewTitle_Left.setText(title);

                                    if (showcomment.equals("0")) {
                                        down_date_tv.setVisibility(View.VISIBLE);
                                        down_date_tv.setText(commetCount);
                                    } else {
                                        down_date_tv.setVisibility(View.GONE);
                                    }


                                    if (showtime.equals("0")) {
                                        baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                        baoliao_time_tv_Left.setText(date);
                                    } else {
                                        baoliao_time_tv_Left.setVisibility(View.GONE);
                                    }
                                } else {
                                    imagesLayout.setVisibility(View.GONE);
                                    myVideoLayout.setVisibility(View.GONE);
                                    downNormalLayout.setVisibility(View.VISIBLE);
                                    downNormalLayout_left.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);
                                    ll_button_list.setVisibility(View.GONE);

                                    final String url = item.getPhoto();
                                    //来源
                                    if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                        down_comefrom_tv.setVisibility(View.VISIBLE);
                                        down_comefrom_tv.setText(item.getDocfrom());
                                    } else {
                                        down_comefrom_tv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.isNotEmpty(item.getPhoto())) {
                                        downImageView.setTag(url);
                                    }
                                    Utils.loadingImage(downImageView, url);

                                    final String title = item.getTitle();
                                    downTextViewTitle.setText(title);

                                    if (showcomment.equals("0")) {
                                        down_date_tv.setVisibility(View.VISIBLE);
                                        down_date_tv.setText(commetCount);
                                    } else {
                                        down_date_tv.setVisibility(View.GONE);
                                    }


                                    if (showtime.equals("0")) {
                                        baoliao_time_tv.setVisibility(View.VISIBLE);
                                        baoliao_time_tv.setText(date);
                                    } else {
                                        baoliao_time_tv.setVisibility(View.GONE);
                                    }
                                }
                            } else {

                                // Several photos: source line, three-image block, and its own
                                // comment and date views.
                                if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                    imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                                    imagelayout_comefrom_tv.setText(item.getDocfrom());
                                } else {
                                    imagelayout_comefrom_tv.setVisibility(View.GONE);
                                }
                                imagesLayout.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                ll_button_list.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout_left.setVisibility(View.GONE);
                                imagesTitleTv.setText(item.getTitle());

                                downNormalLayout.setVisibility(View.GONE);
                                //标题是否显示
                                if (CommonUtils.isNull(item.getTitle())) {
                                    imagesTitleTv.setVisibility(View.GONE);
                                } else {
                                    imagesTitleTv.setVisibility(View.VISIBLE);
                                }

                                Utils.loadingImage(images1Img, photo);
                                Utils.loadingImage(images2Img, photo2);
                                if (CommonUtils.isNull(photo3)) {
                                    images3Img.setVisibility(View.INVISIBLE);
                                } else {
                                    images3Img.setVisibility(View.VISIBLE);
                                    Utils.loadingImage(images3Img, photo3);
                                }
                                if (showcomment.equals("0")) {
                                    imagelayout_comment.setVisibility(View.VISIBLE);
                                    imagelayout_comment.setText(commetCount);
                                } else {
                                    imagelayout_comment.setVisibility(View.GONE);
                                }

                                if (showtime.equals("0")) {
                                    imagelayout_date.setVisibility(View.VISIBLE);
                                    imagelayout_date.setText(date);
                                } else {
                                    imagelayout_date.setVisibility(View.GONE);
                                }
                            }
                            // The thumbnail container is hidden when there is no first photo.
                            if (TextUtils.isEmpty(photo)) {
                                relativeLayout.setVisibility(View.GONE);
                            } else {
                                relativeLayout.setVisibility(View.VISIBLE);
                            }

                        }

                        // item_type "4": the button-list row is kept only when the item has
                        // buttons and a title.
                        if ("4".equals(type)) {//按钮列表
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                            downLayout.setVisibility(View.VISIBLE);
                            downNormalLayout.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.VISIBLE);
                            if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && !TextUtils.isEmpty(item.getTitle())) {
                                tv_buttonlist_title.setText(item.getTitle());

                                if (item.getButtonlist().size() >= 4) {
                                    new GridLayoutManager(mContext, 4);
                                } else {
                                    new GridLayoutManager(mContext, 3);
                                }
                            } else {
                                ll_button_list.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (item.isRecommen()) { //编辑推荐列表
                    // Recommendation row outside carousel mode: only the horizontal strip is
                    // shown, filled with the item's sub-list.
                    item_special.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                    downLayout.setVisibility(View.GONE);
                    recommedn_list.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and adapter are set at each bind, replacing
                    // what a reused holder carried.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    rv_recommend.setLayoutManager(linearLayoutManager);
                    final MainRecommendAdapter recommendAdapter = new MainRecommendAdapter(item.getList());
                    rv_recommend.setAdapter(recommendAdapter);
                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Card taps route through jumpByNewsBeanDoctype, using the adapter's
                            // current data at the tapped position.
                            jumpByNewsBeanDoctype((NewsBean) recommendAdapter.getData().get(position));
                        }
                    });
                    recommedn_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on the strip outside the cards opens the full list page built
                            // from the row item's own id, URL, title, exlink flag and type.
                            CategoryMore categoryMore = new CategoryMore();
                            categoryMore.setChannelID(item.getContentID());
                            categoryMore.setListUrl(item.getContentUrl());
                            categoryMore.setTitle(item.getTitle());
                            categoryMore.setExlink(item.isExlink());
                            categoryMore.setLinkType(item.getType());
                            Intent intent = null;
                            intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);

                            intent.putExtra("category_more", categoryMore);
                            mContext.startActivity(intent);
                        }
                    });
                } else if (item.isItemList() && !item.isListAdvert() && !item.isRecommen()) { //只显示一张图图片的列表
                    // Single-banner row: an item-list item that is neither a list advert nor a
                    // recommendation shows one full-width image and nothing else.
                    item_special.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = item_special.getLayoutParams();
                    // Banner height keeps a 55:345 ratio to the screen width minus 30dp; e.g.
                    // 1080px at 3x density: (1080 - 90) * 55 / 345 = 157.8, cast to 157px.
                    layoutParams.height = (int) ((Utils.getScreenWidth(mContext) - ScreenUtils.dp2px(30.0F)) * (55f / 345f));
                    item_special.setLayoutParams(layoutParams);
                    topLayout.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                    downLayout.setVisibility(View.GONE);
                    recommedn_list.setVisibility(View.GONE);
                    ImageUtils.setImageLoad(mContext, Utils.checkUrl(item.getPhoto()), item_special);
                } else { //以下为不同的布局样式,根据item_type来区分
                    // Default branch, where item_type picks the block. Null or empty fields become
                    // "" first, so the equals tests on these values below do not meet null.
                    downLayout.setVisibility(View.VISIBLE);
                    item_special.setVisibility(View.GONE);
                    recommedn_list.setVisibility(View.GONE);
                    final String type = TextUtils.isEmpty(item.getItem_type()) ? "" : item.getItem_type();
                    final String doc = TextUtils.isEmpty(item.getDoc_type()) ? "" : item.getDoc_type();
                    final String showtype = TextUtils.isEmpty(item.getShowtype()) ? "" : item.getShowtype();
                    final String showtime = TextUtils.isEmpty(item.getShowtime()) ? "" : item.getShowtime();
                    final String showread = TextUtils.isEmpty(item.getShowread()) ? "" : item.getShowread();
                    final String showcompanyinfo = TextUtils.isEmpty(item.getShowcompanyinfo()) ? "" : item.getShowcompanyinfo();
                    // isAdvert turns the tag of the chosen layout into a grey advert label.
                    final boolean isAdvert = item.isAdvert();


                    String photo = item.getPhoto();
                    String photo2 = item.getPhoto2();
                    String photo3 = item.getPhoto3();
                    // Relative photo paths are made absolute with the home URL, while a path
                    // containing "http" anywhere is kept; e.g. "upload/a.jpg" becomes
                    // NetApi.getHomeURL() + "upload/a.jpg".
                    if (!TextUtils.isEmpty(photo) && !photo.contains("http"))
                        photo = NetApi.getHomeURL() + photo;
                    if (!TextUtils.isEmpty(photo2) && !photo2.contains("http"))
                        photo2 = NetApi.getHomeURL() + photo2;
                    if (!TextUtils.isEmpty(photo3) && !photo3.contains("http"))
                        photo3 = NetApi.getHomeURL() + photo3;
                    final String picssumary = item.getPicssumary();
                    final String content_type = item.getContent_type();


                    // Extras default to empty strings and zeros, which hide dates, read counts and
                    // company details below.
                    String date = "";
                    String readCount = "";
                    String company_photo = "";
                    String company_title = "";
                    int company_views = 0;
                    int company_livestatus = 0;

                    // pos maps the layout position to an extras index: when a header view is
                    // attached, data starts at layout position 1, so one is subtracted; e.g.
                    // layout position 3 with a header reads entry 2.
                    int pos = position;

                    if (getHeaderLayout() != null) {
                        pos = position - 1;
                    }
                    // All six extras come from the same entry under the usual guards; a failed
                    // guard keeps every default.
                    if (mArticalInfoList != null && mArticalInfoList.size() > 0 && pos < mArticalInfoList.size() && mArticalInfoList.get(pos) != null) {
                        date = mArticalInfoList.get(pos).getDate();
                        readCount = mArticalInfoList.get(pos).getReadcount();
                        company_photo = mArticalInfoList.get(pos).getPhoto();
                        company_title = mArticalInfoList.get(pos).getTitle();
                        company_views = mArticalInfoList.get(pos).getViews();
                        company_livestatus = mArticalInfoList.get(pos).getLivestatus();
                    }

                    LogUtil.i("测试type", type + "isTv=" + isTv);

                    // TV mode: rows here are live channels in the thumbnail layout, whatever their
                    // item_type; the source line is later overwritten with the programme now on
                    // air.
                    if (isTv) {
                        view_line.setVisibility(View.VISIBLE);
                        ll_button_list.setVisibility(View.GONE);
                        down_comefrom_tv.setVisibility(View.VISIBLE);
                        // Starts an EPG request for this channel's content id; the callback writes
                        // into down_comefrom_tv when the response arrives, after convert has
                        // returned.
                        getLiveList(item.getContentID(), down_comefrom_tv, helper.getAdapterPosition());
                        ll_button_list.setVisibility(View.GONE);
                        imagesLayout.setVisibility(View.GONE);
                        myVideoLayout.setVisibility(View.GONE);
                        // list_type "1" puts the thumbnail on the left; other values use the right
                        // layout.
                        if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                            downNormalLayout.setVisibility(View.GONE);
                            downNormalLayout_left.setVisibility(View.VISIBLE);

                            // The thumbnail is loaded through GildeWithNoCacheByDpi and the title
                            // passed through Utils.ToDBC before display.
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo, downImageView_Left);
                            downTextViewTitle_Left.setText(Utils.ToDBC(item.getTitle()));

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                down_comefrom_tv_left.setText(item.getDocfrom());
                            } else {
                                down_comefrom_tv_left.setVisibility(View.GONE);
                            }

                            if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                    //阅读
                                    down_love_tv_Left.setVisibility(View.GONE);
                                    down_love_tv_Left.setText(readCount + " 阅读");
                                } else {
                                    down_love_tv_Left.setVisibility(View.GONE);
                                    down_love_tv_Left.setText("");
                                }
                            } else {
                                down_love_tv_Left.setVisibility(View.GONE);
                                down_love_tv_Left.setText("");
                            }

                            //企业号
                            showCompanyInfo(showcompanyinfo, company_photo, company_title, date, down_company_linear, down_company_img, down_company_title, down_company_time);
                            // Both company headers are bound from the same extras; each shows the
                            // company photo, title and date only when showcompanyinfo is "0".
                            showCompanyInfoLeft(showcompanyinfo, company_photo, company_title, date, down_company_linear_left, down_company_img_left, down_company_title_left, down_company_time_left);


                            if (!CommonUtils.isNull(date) && showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                baoliao_time_tv_Left.setVisibility(View.GONE);
                                baoliao_time_tv_Left.setText("" + date);
                            } else {
                                baoliao_time_tv_Left.setVisibility(View.GONE);
                            }

                            // TV rows carry the live tag with a fixed text whatever their
                            // doc_type, and their thumbnail container is made visible.
                            downZhuanTiTv_Left.setText("直播中");
                            downZhuanTiTv_Left.setVisibility(View.VISIBLE);
                            relativeLayout_Left.setVisibility(View.VISIBLE);

                        } else {
                            // Right-thumbnail TV row, mirroring the left variant.
                            downNormalLayout.setVisibility(View.VISIBLE);

                            imagesLayout.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout_left.setVisibility(View.GONE);

                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo, downImageView);
                            downTextViewTitle.setText(Utils.ToDBC(item.getTitle()));

                            if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                    //阅读
                                    down_love_tv.setVisibility(View.GONE);
                                    down_love_tv.setText(readCount + " 阅读");
                                } else {
                                    down_love_tv.setVisibility(View.GONE);
                                    down_love_tv.setText("");
                                }
                            } else {
                                down_love_tv.setVisibility(View.GONE);
                                down_love_tv.setText("");
                            }

                            //企业号
                            showCompanyInfo(showcompanyinfo, company_photo, company_title, date, down_company_linear, down_company_img, down_company_title, down_company_time);
                            showCompanyInfoLeft(showcompanyinfo, company_photo, company_title, date, down_company_linear_left, down_company_img_left, down_company_title_left, down_company_time_left);

                            if (!CommonUtils.isNull(date) && showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                baoliao_time_tv.setVisibility(View.GONE);
                                baoliao_time_tv.setText("" + date);
                            } else {
                                baoliao_time_tv.setVisibility(View.GONE);
                            }

                            downZhuanTiTv.setText("直播中");
                            downZhuanTiTv.setVisibility(View.VISIBLE);
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-TV rows: the carousel and category blocks are hidden again before
                        // the item_type branches.
                        categoryLayout.setVisibility(View.GONE);
                        topLayout.setVisibility(View.GONE);

                        if ("0".equals(type)) //普通列表
                        {
                            // item_type "0": plain row with divider and source line; the button
                            // list, three-image and video blocks are hidden.
                            view_line.setVisibility(View.VISIBLE);
                            ll_button_list.setVisibility(View.GONE);

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                down_comefrom_tv.setVisibility(View.VISIBLE);
                                down_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                down_comefrom_tv.setVisibility(View.GONE);
                            }
                            ll_button_list.setVisibility(View.GONE);
                            imagesLayout.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.GONE);

                            // list_type "1" selects the left-thumbnail layout; any other value the
                            // right-thumbnail one.
                            if (SharePreUtil.getString(mContext, "list_type", "").equals("1")) {
                                downNormalLayout.setVisibility(View.GONE);
                                downNormalLayout_left.setVisibility(View.VISIBLE);

                                //来源
                                if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                    down_comefrom_tv_left.setVisibility(View.VISIBLE);
                                    down_comefrom_tv_left.setText(item.getDocfrom());
                                } else {
                                    down_comefrom_tv_left.setVisibility(View.GONE);
                                }

                                // Each doc_type hides the tag and prepares its text and the play
                                // icon; the advert block below decides whether the tag finally
                                // shows and with what text.
                                if ("0".equals(doc)) {//图文
                                    downZhuanTiTv_Left.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv_Left.setText(content_type);
                                    } else {
                                        downZhuanTiTv_Left.setText("图文");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("1".equals(doc)) {//视频
                                    downZhuanTiTv_Left.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv_Left.setText(content_type);
                                    } else {
                                        downZhuanTiTv_Left.setText("视频");
                                    }
                                    video_center_img.setVisibility(View.VISIBLE);
                                } else if ("2".equals(doc)) {//图集
                                    downZhuanTiTv_Left.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        downZhuanTiTv_Left.setText(picssumary);
                                    } else {
                                        if (!TextUtils.isEmpty(content_type)) {
                                            downZhuanTiTv_Left.setText(content_type);
                                        } else {
                                            downZhuanTiTv_Left.setText("图集");
                                        }
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("3".equals(doc)) {
                                    downZhuanTiTv_Left.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv_Left.setText(content_type);
                                    } else {
                                        downZhuanTiTv_Left.setText("专题");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else {
                                    downZhuanTiTv_Left.setVisibility(View.GONE);
                                    video_center_img.setVisibility(View.GONE);
                                }

                                ImageUtils.GildeWithNoCacheByDpi(mContext, photo, downImageView_Left);
                                downTextViewTitle_Left.setText(Utils.ToDBC(item.getTitle()));

                                // Read counts show only when the global switch and the item's
                                // showread are both "0" and the count is non-empty and not "0";
                                // e.g. readCount "35" gives "35 阅读", while "0" hides the view.
                                if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                    if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                        //阅读
                                        down_love_tv_Left.setVisibility(View.VISIBLE);
                                        down_love_tv_Left.setText(readCount + " 阅读");
                                    } else {
                                        down_love_tv_Left.setVisibility(View.GONE);
                                        down_love_tv_Left.setText("");
                                    }
                                } else {
                                    down_love_tv_Left.setVisibility(View.GONE);
                                    down_love_tv_Left.setText("");
                                }

                                //企业号
                                showCompanyInfo(showcompanyinfo, company_photo, company_title, date, down_company_linear, down_company_img, down_company_title, down_company_time);
                                // The company headers take photo, title and date from the extras
                                // when showcompanyinfo is "0".
                                showCompanyInfoLeft(showcompanyinfo, company_photo, company_title, date, down_company_linear_left, down_company_img_left, down_company_title_left, down_company_time_left);


                                // The plain date shows only when there is a date, showtime is "0"
                                // and the company header is not shown, since that header already
                                // carries the date.
                                if (!CommonUtils.isNull(date) && showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                    baoliao_time_tv_Left.setVisibility(View.VISIBLE);
                                    baoliao_time_tv_Left.setText("" + date);
                                } else {
                                    baoliao_time_tv_Left.setVisibility(View.GONE);
                                }

                                // Adverts override the tag with a grey bordered label at size 10.
                                // Otherwise the tag shows content_type in blue at size 12 only
                                // when showtype is "0", and is hidden in all other cases.
                                if (isAdvert) {
                                    downZhuanTiTv_Left.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_shape));
                                    downZhuanTiTv_Left.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                                    downZhuanTiTv_Left.setVisibility(View.VISIBLE);
                                    downZhuanTiTv_Left.setTextSize(10);
                                    downZhuanTiTv_Left.setGravity(Gravity.CENTER);
                                    downZhuanTiTv_Left.setIncludeFontPadding(false);
                                    downZhuanTiTv_Left.setText("广告");
                                } else {
                                    if (!TextUtils.isEmpty(content_type) && showtype.equals("0")) {
                                        downZhuanTiTv_Left.setTextSize(12);
                                        downZhuanTiTv_Left.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_shape));
                                        downZhuanTiTv_Left.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                                        downZhuanTiTv_Left.setVisibility(View.VISIBLE);
                                        downZhuanTiTv_Left.setIncludeFontPadding(false);
                                        downZhuanTiTv_Left.setText(content_type);

                                    } else {
                                        downZhuanTiTv_Left.setVisibility(View.GONE);
                                    }
                                }
                                // The thumbnail container is shown for plain rows in this layout.
                                relativeLayout_Left.setVisibility(View.VISIBLE);
                            } else {
                                // Right-thumbnail variant with the same tag, read-count, company
                                // and date rules.
                                downNormalLayout.setVisibility(View.VISIBLE);
                                imagesLayout.setVisibility(View.GONE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout_left.setVisibility(View.GONE);
                                if ("0".equals(doc)) {//图文
                                    downZhuanTiTv.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("图文");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("1".equals(doc)) {//视频
                                    downZhuanTiTv.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("视频");
                                    }
                                    video_center_img.setVisibility(View.VISIBLE);
                                } else if ("2".equals(doc)) {//图集
                                    downZhuanTiTv.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(picssumary)) {
                                        downZhuanTiTv.setText(picssumary);
                                    } else {
                                        if (!TextUtils.isEmpty(content_type)) {
                                            downZhuanTiTv.setText(content_type);
                                        } else {
                                            downZhuanTiTv.setText("图集");
                                        }
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else if ("3".equals(doc)) {
                                    downZhuanTiTv.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("专题");
                                    }
                                    video_center_img.setVisibility(View.GONE);
                                } else {
                                    downZhuanTiTv.setVisibility(View.GONE);
                                    video_center_img.setVisibility(View.GONE);
                                }

                                ImageUtils.GildeWithNoCacheByDpi(mContext, photo, downImageView);
                                downTextViewTitle.setText(Utils.ToDBC(item.getTitle()));

                                if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                    if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                        //阅读
                                        down_love_tv.setVisibility(View.VISIBLE);
                                        down_love_tv.setText(readCount + " 阅读");
                                    } else {
                                        down_love_tv.setVisibility(View.GONE);
                                        down_love_tv.setText("");
                                    }
                                } else {
                                    down_love_tv.setVisibility(View.GONE);
                                    down_love_tv.setText("");
                                }

                                //企业号
                                showCompanyInfo(showcompanyinfo, company_photo, company_title, date, down_company_linear, down_company_img, down_company_title, down_company_time);
                                showCompanyInfoLeft(showcompanyinfo, company_photo, company_title, date, down_company_linear_left, down_company_img_left, down_company_title_left, down_company_time_left);


                                if (!CommonUtils.isNull(date) && showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                    baoliao_time_tv.setVisibility(View.VISIBLE);
                                    baoliao_time_tv.setText("" + date);
                                } else {
                                    baoliao_time_tv.setVisibility(View.GONE);
                                }

                                if (isAdvert) {
                                    downZhuanTiTv.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_shape));
                                    downZhuanTiTv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                                    downZhuanTiTv.setVisibility(View.VISIBLE);
                                    downZhuanTiTv.setTextSize(10);
                                    downZhuanTiTv.setGravity(Gravity.CENTER);
                                    downZhuanTiTv.setIncludeFontPadding(false);
                                    downZhuanTiTv.setText("广告");
                                } else {
                                    if (!TextUtils.isEmpty(content_type) && showtype.equals("0")) {
                                        downZhuanTiTv.setTextSize(12);
                                        downZhuanTiTv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_shape));
                                        downZhuanTiTv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                                        downZhuanTiTv.setVisibility(View.VISIBLE);
                                        downZhuanTiTv.setIncludeFontPadding(false);
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setVisibility(View.GONE);
                                    }
                                }
                                relativeLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // item_type "1": three-image row. The doc_type tag text is prepared but
                        // hidden; the advert block below decides the final tag.
                        if ("1".equals(type)) {//多图
                            ll_button_list.setVisibility(View.GONE);
                            if ("0".equals(doc)) {//图文
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("图文");
                                }

                            } else if ("1".equals(doc)) {//视频
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("视频");
                                }

                            } else if ("2".equals(doc)) {//图集
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(picssumary)) {
                                    imagelayout_zhuanti_tv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        imagelayout_zhuanti_tv.setText(content_type);
                                    } else {
                                        imagelayout_zhuanti_tv.setText("图集");
                                    }
                                }
                            } else if ("3".equals(doc)) {
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setText("专题");
                                }
                            } else {
                                imagelayout_zhuanti_tv.setVisibility(View.GONE);
                            }

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                // The source line shows the item's docfrom when it is non-empty.
                                imagelayout_comefrom_tv.setVisibility(View.VISIBLE);
                                imagelayout_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                imagelayout_comefrom_tv.setVisibility(View.GONE);
                            }

                            //时间
                            if (!showtime.equals("0") || showcompanyinfo.equals("0")) {
                                // The block's date is hidden when showtime is not "0" or when the
                                // company header is shown, as that header carries the date.
                                imagelayout_date.setVisibility(View.GONE);
                            } else {
                                imagelayout_date.setVisibility(View.VISIBLE);
                                imagelayout_date.setText(date);
                            }


                            imagesLayout.setVisibility(View.VISIBLE);
                            downNormalLayout.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout_left.setVisibility(View.GONE);

                            //企业号
                            if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                                // Company header inside the three-image block: photo, title and
                                // date from the extras when showcompanyinfo is "0".
                                images_company_linear.setVisibility(View.VISIBLE);
                                ImageUtils.GildeWithNoCacheByDpi(mContext, company_photo, images_company_img);
                                images_company_title.setText(company_title);
                                images_company_time.setText(date);
                            } else {
                                images_company_linear.setVisibility(View.GONE);
                            }

                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.GONE);
                            imagesTitleTv.setText(Utils.ToDBC(item.getTitle()));
                            downNormalLayout.setVisibility(View.GONE);
                            //标题是否显示
                            if (CommonUtils.isNull(item.getTitle())) {
                                imagesTitleTv.setVisibility(View.GONE);
                            } else {
                                imagesTitleTv.setVisibility(View.VISIBLE);
                            }


                            // All three photo slots are loaded here, each with the URL already
                            // made absolute.
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo, images1Img);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo2, images2Img);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo3, images3Img);
                            // Advert and content_type rules as for plain rows, applied to the
                            // three-image tag.
                            if (isAdvert) {
                                imagelayout_zhuanti_tv.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_shape));
                                imagelayout_zhuanti_tv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                                imagelayout_zhuanti_tv.setVisibility(View.VISIBLE);
                                imagelayout_zhuanti_tv.setTextSize(10);
                                imagelayout_zhuanti_tv.setGravity(Gravity.CENTER);
                                imagelayout_zhuanti_tv.setIncludeFontPadding(false);
                                imagelayout_zhuanti_tv.setText("广告");
                            } else {
                                if (!TextUtils.isEmpty(content_type) && showtype.equals("0")) {
                                    imagelayout_zhuanti_tv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_shape));
                                    imagelayout_zhuanti_tv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                                    imagelayout_zhuanti_tv.setTextSize(12);
                                    imagelayout_zhuanti_tv.setIncludeFontPadding(false);
                                    imagelayout_zhuanti_tv.setVisibility(View.VISIBLE);
                                    imagelayout_zhuanti_tv.setText(content_type);
                                } else {
                                    imagelayout_zhuanti_tv.setVisibility(View.GONE);
                                }

                            }

                            // baoliao_time_tv gets the date text and shows it when a date exists
                            // and the company header is not shown.
                            if (!TextUtils.isEmpty(date)) {
                                baoliao_time_tv.setText("" + date);
                            } else {
                                baoliao_time_tv.setText("");
                            }

                            if (!CommonUtils.isNull(date) && !showcompanyinfo.equals("0")) {
                                baoliao_time_tv.setVisibility(View.VISIBLE);
                            } else {
                                baoliao_time_tv.setVisibility(View.GONE);
                            }

                            // Same read-count rule as for plain rows, on the three-image block's
                            // own view.
                            if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                    //阅读
                                    imagelayout_love_tv.setVisibility(View.VISIBLE);
                                    imagelayout_love_tv.setText(readCount + " 阅读");
                                } else {
                                    imagelayout_love_tv.setVisibility(View.GONE);
                                    imagelayout_love_tv.setText("");
                                }
                            } else {
                                imagelayout_love_tv.setVisibility(View.GONE);
                                imagelayout_love_tv.setText("");
                            }

                        }

                        // item_type "2": video row with cover, tag, source, title, date, read
                        // count, company header and live badge.
                        if ("2".equals(type)) {//视频
                            view_line.setVisibility(View.VISIBLE);
                            LogUtil.i("测试type3", type);
                            imagesLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            downNormalLayout_left.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.VISIBLE);
                            ll_button_list.setVisibility(View.GONE);
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo, myVideoImage);


                            // Here the tag is made visible per doc_type before the advert rules,
                            // which may still hide it.
                            if ("0".equals(doc)) {
                                video_zhuanti_tv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("图文");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("1".equals(doc)) {
                                video_zhuanti_tv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setText("视频");
                                }
                                video_center_img.setVisibility(View.VISIBLE);
                            } else if ("2".equals(doc)) {
                                video_zhuanti_tv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(picssumary)) {
                                    video_zhuanti_tv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        video_zhuanti_tv.setText(content_type);
                                    } else {
                                        video_zhuanti_tv.setText("图集");
                                    }
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("3".equals(doc)) {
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

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                videolayout_comefrom_tv.setVisibility(View.VISIBLE);
                                videolayout_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                videolayout_comefrom_tv.setVisibility(View.GONE);
                            }

                            final String title = item.getTitle();
                            myVideoTitle.setText(Utils.ToDBC(title));

                            // The video date shows when showtime is "0" and the company header is
                            // not shown.
                            if (showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                video_date.setVisibility(View.VISIBLE);
                                video_date.setText(date);
                            } else {
                                video_date.setVisibility(View.GONE);
                            }

                            // Read-count rule as elsewhere, on the video block's count view.
                            if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                    //阅读
                                    videolayout_love_tv.setVisibility(View.VISIBLE);
                                    videolayout_love_tv.setText(readCount + " 阅读");
                                } else {
                                    videolayout_love_tv.setVisibility(View.GONE);
                                    videolayout_love_tv.setText("");
                                }
                            } else {
                                videolayout_love_tv.setVisibility(View.GONE);
                                videolayout_love_tv.setText("");
                            }

                            // Advert and content_type rules for the video tag, with the same
                            // colours and sizes as the other layouts.
                            if (isAdvert) {
                                video_zhuanti_tv.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_shape));
                                video_zhuanti_tv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                                video_zhuanti_tv.setTextSize(10);
                                video_zhuanti_tv.setGravity(Gravity.CENTER);
                                video_zhuanti_tv.setIncludeFontPadding(false);
                                video_zhuanti_tv.setVisibility(View.VISIBLE);
                                video_zhuanti_tv.setText("广告");
                            } else {
                                if (!TextUtils.isEmpty(content_type) && showtype.equals("0")) {
                                    video_zhuanti_tv.setTextSize(12);
                                    video_zhuanti_tv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_shape));
                                    video_zhuanti_tv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                                    video_zhuanti_tv.setVisibility(View.VISIBLE);
                                    video_zhuanti_tv.setIncludeFontPadding(false);
                                    video_zhuanti_tv.setText(content_type);
                                } else {
                                    video_zhuanti_tv.setVisibility(View.GONE);
                                }

                            }

                            //企业号
                            if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
                                // The video company header shows when showcompanyinfo is "0".
                                video_company_linear.setVisibility(View.VISIBLE);
                                ImageUtils.GildeWithNoCacheByDpi(mContext, company_photo, video_company_img);
                                video_company_title.setText(company_title);
                                video_company_time.setText(date);
                            } else {
                                video_company_linear.setVisibility(View.GONE);
                            }

                            // The live badge shows for a non-empty juxian_liveid other than "0".
                            if (!TextUtils.isEmpty(item.getJuxian_liveid()) && !item.getJuxian_liveid().equals("0")) {
                                video_companylive.setVisibility(View.VISIBLE);
                                //直播状态：0:预告，1直播中，2:回顾
                                if (company_livestatus == 0) {
                                    // Status 0, 1 and 2 pick the badge icon; any other status
                                    // leaves the icon the view already had.
                                    video_companylive_img.setImageResource(R.mipmap.ic_companylive_pre);
                                } else if (company_livestatus == 1) {
                                    video_companylive_img.setImageResource(R.mipmap.ic_companylive_ing);
                                } else if (company_livestatus == 2) {
                                    video_companylive_img.setImageResource(R.mipmap.ic_companylive_done);
                                }
                                // A view count of -1 hides both the count and the time; otherwise
                                // the count is shown as plain digits.
                                if (company_views == -1) {
                                    video_companylive_count.setVisibility(View.GONE);
                                    video_companylive_time.setVisibility(View.GONE);
                                } else {
                                    video_companylive_count.setVisibility(View.VISIBLE);
                                    video_companylive_time.setVisibility(View.VISIBLE);
                                    video_companylive_count.setText(company_views + "");
                                }
                            } else {
                                video_companylive.setVisibility(View.GONE);
                            }

                        }

                        // item_type "3": group title row using the right-thumbnail layout with a
                        // visible tag per doc_type.
                        if ("3".equals(type)) {//集团组图标题
                            view_line.setVisibility(View.VISIBLE);

                            imagesLayout.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.VISIBLE);
                            ll_button_list.setVisibility(View.GONE);
                            // The cover goes into the right thumbnail view before the container
                            // holding it is hidden further down.
                            ImageUtils.GildeWithNoCacheByDpi(mContext, photo, downImageView);

                            //来源
                            if (item.getDocfrom() != null && !item.getDocfrom().isEmpty()) {
                                down_comefrom_tv.setVisibility(View.VISIBLE);
                                down_comefrom_tv.setText(item.getDocfrom());
                            } else {
                                down_comefrom_tv.setVisibility(View.GONE);
                            }

                            downTextViewTitle.setText(Utils.ToDBC(item.getTitle()));

                            if ("0".equals(doc)) {
                                downZhuanTiTv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("图文");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("1".equals(doc)) {
                                downZhuanTiTv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("视频");
                                }
                                video_center_img.setVisibility(View.VISIBLE);
                            } else if ("2".equals(doc)) {
                                downZhuanTiTv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(picssumary)) {
                                    downZhuanTiTv.setText(picssumary);
                                } else {
                                    if (!TextUtils.isEmpty(content_type)) {
                                        downZhuanTiTv.setText(content_type);
                                    } else {
                                        downZhuanTiTv.setText("图集");
                                    }
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else if ("3".equals(doc)) {
                                downZhuanTiTv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(content_type)) {
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setText("专题");
                                }
                                video_center_img.setVisibility(View.GONE);
                            } else {
                                downZhuanTiTv.setVisibility(View.GONE);
                                video_center_img.setVisibility(View.GONE);
                            }


                            // Read-count rule as for plain rows.
                            if ((whole_readcount_show.equals("0")) && showread.equals("0")) {
                                if (!TextUtils.isEmpty(readCount) && !readCount.equals("0")) {
                                    //阅读
                                    down_love_tv.setVisibility(View.VISIBLE);
                                    down_love_tv.setText(readCount + " 阅读");
                                } else {
                                    down_love_tv.setVisibility(View.GONE);
                                    down_love_tv.setText("");
                                }
                            } else {
                                down_love_tv.setVisibility(View.GONE);
                                down_love_tv.setText("");
                            }

                            // Advert and content_type rules for the group row's tag.
                            if (isAdvert) {
                                downZhuanTiTv.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_shape));
                                downZhuanTiTv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                                downZhuanTiTv.setTextSize(10);
                                downZhuanTiTv.setGravity(Gravity.CENTER);
                                downZhuanTiTv.setVisibility(View.VISIBLE);
                                downZhuanTiTv.setIncludeFontPadding(false);
                                downZhuanTiTv.setText("广告");
                            } else {
                                if (!TextUtils.isEmpty(content_type) && showtype.equals("0")) {
                                    downZhuanTiTv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_shape));
                                    downZhuanTiTv.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                                    downZhuanTiTv.setTextSize(12);
                                    downZhuanTiTv.setVisibility(View.VISIBLE);
                                    downZhuanTiTv.setText(content_type);
                                } else {
                                    downZhuanTiTv.setVisibility(View.GONE);
                                }

                            }

                            //企业号
                            showCompanyInfo(showcompanyinfo, company_photo, company_title, date, down_company_linear, down_company_img, down_company_title, down_company_time);
                            // Both company headers follow showcompanyinfo as in the other rows.
                            showCompanyInfoLeft(showcompanyinfo, company_photo, company_title, date, down_company_linear_left, down_company_img_left, down_company_title_left, down_company_time_left);
                            // The thumbnail container is then hidden for group rows, leaving title
                            // and meta line.
                            relativeLayout.setVisibility(View.GONE);


                            // The date shows when showtime is "0" and the company header is not
                            // shown.
                            if (showtime.equals("0") && !showcompanyinfo.equals("0")) {
                                baoliao_time_tv.setVisibility(View.VISIBLE);
                                baoliao_time_tv.setText(date);
                            } else {
                                baoliao_time_tv.setVisibility(View.GONE);
                            }

                        }

                        // item_type "4": button grid with an optional title row.
                        if ("4".equals(type)) {//按钮列表
                            view_line.setVisibility(View.VISIBLE);
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            imagesLayout.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.VISIBLE);

                            // The title row shows only for a non-empty title; the grid can still
                            // show without it.
                            if (!TextUtils.isEmpty(item.getTitle())) {

                                ll_button_list_title.setVisibility(View.VISIBLE);
                                tv_buttonlist_title.setText(item.getTitle());
                            } else {
                                ll_button_list_title.setVisibility(View.GONE);
                            }

                            // With buttons present the grid shows them and the video and thumbnail
                            // layouts are hidden.
                            if (item.getButtonlist() != null && ListUtil.isNotEmpty(item.getButtonlist()) && item.getButtonlist().size() > 0) {
                                rv_buttonlist.setVisibility(View.VISIBLE);
                                myVideoLayout.setVisibility(View.GONE);
                                downNormalLayout.setVisibility(View.GONE);
                                // Column count is the button count capped at five; e.g. 3 buttons
                                // give 3 columns, 8 buttons give 5 columns over two rows.
                                if (item.getButtonlist().size() >= 5) {
                                    rv_buttonlist.setNumColumns(5);
                                } else {
                                    rv_buttonlist.setNumColumns(item.getButtonlist().size());

                                }


                                // A new adapter is set at each bind so a reused grid shows this
                                // item's buttons; the click listener reads from this same
                                // instance.
                                final ButtonGridViewAdapter adapter = new ButtonGridViewAdapter(mContext, item.getButtonlist());
                                rv_buttonlist.setAdapter(adapter);


                                rv_buttonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The tapped bean comes from the grid adapter, and null
                                        // does nothing. Report buttons are checked first, then
                                        // jumptype, then doc_type.
                                        NewsBean mNewBean = adapter.getItem(position);

                                        if (mNewBean != null) {
                                            // Report buttons open PublicUseFirstActivity on the
                                            // fixed report URL, not as self-report, with
                                            // page_login 120.
                                            boolean baoliao = mNewBean.isBaoliao();
                                            if (baoliao) {
                                                Intent baoliaoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                                                baoliaoIntent.putExtra("url", NetApi.URL_NEWTHINGS);
                                                baoliaoIntent.putExtra("isSelfReport", false);
                                                baoliaoIntent.putExtra("page_login", 120);
                                                mContext.startActivity(baoliaoIntent);

                                            } else if (mNewBean.getJumptype().equals("1")) {
                                                // jumptype "1": unless the home URL contains either
                                                // listed host, the bean is posted over EventBus and
                                                // a non-fragment host Activity is finished; for
                                                // those hosts a community page opens instead, with a
                                                // fixed channel-list path and the bean's id, title,
                                                // exlink flag and type.
                                                if (AutoPackageConstant.getHomeURL().indexOf("www.localpaper.example") == -1 && AutoPackageConstant.getHomeURL().indexOf("info.localpaper.example") == -1) {
                                                    EventBus.getDefault().post(mNewBean);
                                                    if (!isComeformFrag && mContext instanceof Activity) {
                                                        ((Activity) mContext).finish();
                                                    }
                                                } else {
                                                    CategoryMore categoryMore = new CategoryMore();
                                                    categoryMore.setChannelID(mNewBean.getContentID());
                                                    categoryMore.setListUrl("a/f/channel_list_1_0.json");
                                                    categoryMore.setTitle(mNewBean.getTitle());
                                                    categoryMore.setExlink(mNewBean.isExlink());
                                                    categoryMore.setLinkType(mNewBean.getType());
                                                    Intent intent = null;
                                                    intent = new Intent(mContext, CoordCommunityActivity.class);
                                                    intent.putExtra("category_more", categoryMore);
                                                    mContext.startActivity(intent);
                                                }
                                            } else {
                                                // Other jumptypes go by doc_type; unlike the section
                                                // grid, doc_type "1" opens WebAndRecyclerActivity
                                                // whatever the mediatype, and there are no branches
                                                // for "4" or "5".
                                                String type = mNewBean.getType();
                                                LogUtil.e("NewsAdapterHead", "adapter---------" + type + "-------" + mNewBean.getTitle() + "position==" + position);
                                                String doc_type = mNewBean.getDoc_type();
                                                if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                                    CategoryMore categoryMore = new CategoryMore();
                                                    categoryMore.setChannelID(mNewBean.getContentID());
                                                    categoryMore.setListUrl(mNewBean.getContentUrl());
                                                    categoryMore.setTitle(mNewBean.getTitle());

                                                    categoryMore.setExlink(mNewBean.isExlink());
                                                    categoryMore.setLinkType(mNewBean.getType());
                                                    Intent intent;
                                                    intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                                                    intent.putExtra("category_more", categoryMore);
                                                    mContext.startActivity(intent);
                                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                                    // doc_type "2": gallery screen with the bean's own
                                                    // content id as channel id.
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
                                                } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {

                                                    // doc_type "9": a relative URL gets the home URL in
                                                    // front; the URL must not be null.
                                                    String url = mNewBean.getContentUrl();
                                                    if (!url.startsWith("http")) {
                                                        url = NetApi.getHomeURL() + url;
                                                    }
                                                    Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                                                    intent.putExtra("listUrl", url);
                                                    mContext.startActivity(intent);
                                                } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                                                    // doc_type "10": a logged-in user enters the JS SDK
                                                    // with id, phone, name and avatar from preferences
                                                    // and the fixed argument "1"; others are sent to
                                                    // login.
                                                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                                        JsSDKEntryMannager.start(mContext, SharePreUtil.getString(mContext, "userid", ""),
                                                                SharePreUtil.getString(mContext, "userphone", ""),
                                                                SharePreUtil.getString(mContext, "username", ""), "1", SharePreUtil.getString(mContext, "avatar", ""), true);
                                                    } else {
                                                        mContext.startActivity(new Intent(mContext, LoginNewActivity.class));
                                                    }
                                                } else if (mNewBean.getContentUrl() != null && mNewBean.getContentUrl().contains("juxian") || !TextUtils.isEmpty(mNewBean.getAllowcomment()) && mNewBean.getAllowcomment().equals("1")) {
                                                    // A URL containing "juxian" or allowcomment "1"
                                                    // opens the web detail screen with type and channel
                                                    // id, leaving exlink as it is.
                                                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                                                    intent.putExtra("newsBean", mNewBean);
                                                    intent.putExtra("type", "news");
                                                    intent.putExtra("channelid", mNewBean.getContentID());
                                                    mContext.startActivity(intent);
                                                } else {
                                                    // Any other button opens the native article screen.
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
                                // No buttons: the grid is hidden and only the title row, if any,
                                // remains.
                                rv_buttonlist.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.isEmpty(type)) {
                            // An empty item_type hides the button list, video, thumbnail,
                            // three-image, carousel and category blocks, leaving downLayout
                            // without visible content.
                            view_line.setVisibility(View.GONE);
                            ll_button_list.setVisibility(View.GONE);
                            myVideoLayout.setVisibility(View.GONE);
                            downNormalLayout.setVisibility(View.GONE);
                            imagesLayout.setVisibility(View.GONE);
                            topLayout.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // Notice rows: this check runs after the branches above, so a notice item gets the
                // flipper on top of whichever block was chosen, while other items hide it.
                if (item.isNotice()) {//公告
                    // A non-empty notice list hides the banner and rebuilds the flipper.
                    if (item.getNoticelist() != null && !item.getNoticelist().isEmpty()) {
                        notice.setVisibility(View.VISIBLE);
                        item_special.setVisibility(View.GONE);
                        vf_content.clearFocus();
                        // Child views are cleared and added again on every bind, so a rebound
                        // holder shows only this item's pages.
                        vf_content.removeAllViews();
                        for (int i = 0; i < item.noticelist.size(); i++) {
                            // One page per notice, inflated without a parent and added to the
                            // flipper below.
                            final View noticeItemView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, null);
                            TextView tv_content = (TextView) noticeItemView.findViewById(R.id.tv_content);
                            TextUtil.setTextSize(tv_content, 18);
                            tv_content.setText(item.noticelist.get(i).getTitle());
                            // finalI captures the loop index, so each page opens its own notice
                            // entry in the web detail screen.
                            final int finalI = i;
                            tv_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                                    intent.putExtra("newsBean", item.noticelist.get(finalI));
                                    mContext.startActivity(intent);
                                }
                            });
                            vf_content.addView(noticeItemView);
                        }
                        // Pages advance every 4000 ms, that is 4 seconds, and flipping starts
                        // again at each bind.
                        vf_content.setFlipInterval(4000);
                        vf_content.startFlipping();
                    } else {
                        // A notice item with no entries hides both the flipper and the banner.
                        notice.setVisibility(View.GONE);
                        item_special.setVisibility(View.GONE);
                    }


                } else {
                    notice.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the list whose size decides the carousel page count; the page images themselves come
     * from topList.
     */
    public void setSlideList(ArrayList<NewsBean> slideList) {
        mSlideList = slideList;
    }

    /**
     * Appends the new items to the held list and redraws all rows. The extras are separate:
     * addArticalInfoList must append the matching entries in the same order, or counts and dates
     * land on the wrong rows.
     */
    public void notifyDataSetChanged(List<NewsBean> mNewBeans) {
        mList.addAll(mNewBeans);
        super.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Reduces the near-endless page index to an entry; e.g. page 7 with 3 entries gives 7 % 3 = 1.
     * topList must be non-empty and topTitle bound before pages change.
     */
    @Override
    public void onPageSelected(int arg0) {
        topTitle.setText(topList.get(arg0 % topList.size()).getTitle());
        top_position = arg0 % topList.size();

    }

    /**
     * 轮播图适配器
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // More than one slide gives Integer.MAX_VALUE pages so the carousel can keep scrolling
            // forward; one slide or none gives 0, so no page is shown.
            return mSlideList.size() > 1 ? Integer.MAX_VALUE : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Positions wrap onto viewList; e.g. position 10 with 4 images uses image 2. The same
            // ImageView can back many positions, so it is detached from any current parent before
            // being added to the pager.
            ImageView zoomImageView = viewList.get(position % viewList.size());
            ViewParent vp = zoomImageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(zoomImageView);
            }
            ((ViewPager) container).addView(zoomImageView);

            return zoomImageView;
        }

        // Removes the view mapped to the position by the same modulo rule.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position % viewList.size()));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        // No pager state is saved or restored.
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    };
    /**
     * Pages of the category pager, one GridView per entry of gridViewList, in list order.
     */
    private PagerAdapter CategorypageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // The page count follows gridViewList, so a new list takes effect when the adapter is
            // set again at the next position-1 bind.
            return gridViewList.size();
        }

        // Adds the GridView for this page to the pager and returns it as the page key, matching
        // the identity test in isViewFromObject.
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
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    };

    /**
     * Sets the origin that the carousel tap passes as type when it is "travel" or "food".
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Opens the item in WebAndRecyclerActivity with type "news" and no channel id.
     */
    public void launchImages(NewsBean contentBean, int position) {
        Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
        intent.putExtra("newsBean", contentBean);
        intent.putExtra("type", "news");
        mContext.startActivity(intent);
    }

    /**
     * Same screen as launchImages plus the channel id; setCategoryMore must have been called
     * first, since mCategoryMore is read without a null check.
     */
    public void launchAds(NewsBean contentBean) {
        Intent intent = new Intent(mContext, WebAndRecyclerActivity.class);
        intent.putExtra("newsBean", contentBean);
        intent.putExtra("type", "news");
        intent.putExtra("channelid", mCategoryMore.getChannelID());
        mContext.startActivity(intent);
    }

    public void setRefresh(boolean isRef) {
        isRrfresh = isRef;
    }

    /**
     * Replaces the extras list; its entries must line up with layout positions, shifted by one
     * when a header view is attached.
     */
    public void setArticalInfoList(ArrayList<ArticalInfoResponse.ArticalInfoBean> mArticalInfoList) {
        this.mArticalInfoList = mArticalInfoList;
    }

    /**
     * Appends extras in place to the current list, for use after items are appended with
     * notifyDataSetChanged(List).
     */
    public void addArticalInfoList(ArrayList<ArticalInfoResponse.ArticalInfoBean> mArticalInfoList) {
        this.mArticalInfoList.addAll(mArticalInfoList);
    }

    /**
     * 根据 doc_type 跳转到对应页面
     *
     * @param newsBean
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        // Routing order: jumptype "1" first (EventBus), then doc_type 4, 5, 3, 2, 1, 9, 10, then
        // any bean with a content URL; a null bean or one matching none of these does nothing.
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();
            // A null jumptype becomes "" so the comparison below is safe from null.
            String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
            int mediatype = newsBean.getMediatype();
            if (jumptype.equals("1")) {
                EventBus.getDefault().post(newsBean);
            } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {//开启直播
                // doc_type "4" starts the live SDK; "5" opens the PDF viewer with the bean's pdf
                // URL.
                StartSDKUtils.startJxLiveManager(mContext, newsBean);
            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
                pdfIntent.putExtra("newsBean", newsBean);
                pdfIntent.putExtra("url", newsBean.getPdf());
                mContext.startActivity(pdfIntent);
            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                // doc_type "3" opens the channel list with a CategoryMore copied from the bean.
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setChannelID(newsBean.getContentID());
                categoryMore.setListUrl(newsBean.getContentUrl());
                categoryMore.setTitle(newsBean.getTitle());

                categoryMore.setExlink(newsBean.isExlink());
                categoryMore.setLinkType(newsBean.getType());
                Intent intent;
                intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);

                intent.putExtra("category_more", categoryMore);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                // doc_type "2": gallery screen; the channel id comes from mCategoryMore when set,
                // not from the bean.
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                if (mCategoryMore != null) {
                    intent.putExtra("channelid", mCategoryMore.getChannelID());
                }
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                // doc_type "1": mediatype 0 opens the video player; 1 or 2 open the switchable
                // live screen with the channel's list URL and id when known; other mediatypes open
                // nothing.
                if (mediatype == 0) {//视频
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    if (mCategoryMore != null) {
                        intent.putExtra("channelid", mCategoryMore.getChannelID());
                    }
                    mContext.startActivity(intent);

                } else if (mediatype == 1 || mediatype == 2) {//直播

                    Intent jmdIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                    jmdIntent.putExtra("newsBean", newsBean);
                    if (mCategoryMore != null) {
                        jmdIntent.putExtra("totalurl", mCategoryMore.getListUrl());
                        jmdIntent.putExtra("channelid", mCategoryMore.getChannelID());
                    }
                    jmdIntent.putExtra("type", "news");
                    mContext.startActivity(jmdIntent);


                }
            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                // doc_type "9": a relative URL is prefixed with the home URL as in the other
                // handlers; the URL must not be null.
                String url = newsBean.getContentUrl();
                if (!url.startsWith("http")) {
                    url = NetApi.getHomeURL() + url;
                }
                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                intent.putExtra("listUrl", url);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                // doc_type "10": a logged-out user goes to login, while a logged-in user is not
                // navigated anywhere here.
                if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    mContext.startActivity(new Intent(mContext, LoginNewActivity.class));
                }
            } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) {
                // Beans with a content URL: the native article screen only when comments are off
                // both globally (preference "0") and for the bean (allowcomment "0"); otherwise
                // the web detail screen.
                if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {

                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    if (mCategoryMore != null) {
                        intent.putExtra("channelid", mCategoryMore.getChannelID());
                    }
                    mContext.startActivity(intent);
                } else {
                    if (newsBean.isAdvert()) {
                        // Adverts have their content URL replaced by the advert jump URL with the
                        // bean's id and a fixed site parameter before opening.
                        newsBean.setContentUrl(NetApi.ADAVERT_JUMP_URL + "?id=" + newsBean.getContentID() + "&site=112");
                    }
                    // exlink is forced true on the bean before it is sent to the web detail
                    // screen.
                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                    newsBean.setExlink(true);
                    intent.putExtra("newsBean", newsBean);
                    mContext.startActivity(intent);

                }

            }
        }
    }

    //直播节目
    private void getLiveList(String contentID, final TextView textView, int pos) {
        // Requests the EPG for a channel with the stored session id and writes the title of the
        // programme on air into textView; network errors, parse errors and no match all leave a
        // fixed fallback label.
        Utils.OkhttpGet()
                .url(NetApi.EPG_LIST)
                .addParams("globalid", contentID)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On request failure the fallback label replaces whatever the view showed.
                        textView.setText("精彩节目");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            Jmd favorResponse = Utils.fromJson(response, Jmd.class);
                            // Only the last element of the response's list is scanned; an empty
                            // list gives index -1, which throws and lands in the catch.
                            int pos = favorResponse.getList().size() - 1;
                            Log.d("getLiveList", pos + "-" + response);
                            if (!favorResponse.getList().get(pos).getEpg().isEmpty()) {
                                for (Jmd.Epg bean : favorResponse.getList().get(pos).getEpg()) {
                                    String currentDate = CommonUtils.getCurrentDate2();
                                    String clickStartDate = bean.getStarttime(); //日期
                                    String clickEndDate = bean.getEndtime(); //日期
                                    Log.d("getLiveList","----currentDate:"+currentDate+"---clickStartDate:"+clickStartDate+"---clickEndDate:"+clickEndDate);
                                    Log.d("getLiveList","----compareTo1:"+clickStartDate.compareTo(currentDate)+"---compareTo2:"+clickEndDate.compareTo(currentDate));
                                    //当前时间落在节目开始时间与结束时间之间
                                    if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                                        // A programme matches when start <= now <= end, both ends
                                        // inclusive. The strings are compared lexicographically,
                                        // which follows time order only when getCurrentDate2 and
                                        // the EPG use the same fixed-width format. The first match
                                        // sets its title and ends the search.
                                        textView.setText(bean.getTitle());
                                        return;
                                    } else {
                                        // A non-matching entry sets the fallback label, which a
                                        // later match overwrites before returning.
                                        textView.setText("精彩节目");
                                    }
                                }
                            } else {
                                // An empty programme list for that element also shows the fallback
                                // label.
                                textView.setText("精彩节目");
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or indexing falls back to the fixed
                            // label.
                            textView.setText("精彩节目");
                        }
                    }
                });
    }

    /*企业号 右*/
    private void showCompanyInfo(String showcompanyinfo, String company_photo, String company_title, String date,
                                 LinearLayout down_company_linear, RoundedImageView down_company_img, TextView down_company_title, TextView down_company_time) {
        // Shows the company header with photo, title and date only when showcompanyinfo is "0";
        // any other value, including empty, hides it.
        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
            down_company_linear.setVisibility(View.VISIBLE);
            Utils.loadingImageByDpi(mContext, down_company_img, company_photo);
            down_company_title.setText(company_title);
            down_company_time.setText(date);
        } else {
            down_company_linear.setVisibility(View.GONE);
        }
    }

    /*企业号 左*/
    private void showCompanyInfoLeft(String showcompanyinfo, String company_photo, String company_title, String date,
                                     LinearLayout down_company_linear, RoundedImageView down_company_img, TextView down_company_title, TextView down_company_time) {
        // Same rule as showCompanyInfo, applied to the left-thumbnail layout's header views.
        if (!TextUtils.isEmpty(showcompanyinfo) && showcompanyinfo.equals("0")) {
            down_company_linear.setVisibility(View.VISIBLE);
            Utils.loadingImageByDpi(mContext, down_company_img, company_photo);
            down_company_title.setText(company_title);
            down_company_time.setText(date);
        } else {
            down_company_linear.setVisibility(View.GONE);
        }
    }
}
