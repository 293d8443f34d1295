/*
 * Shows a paged feed of community posts in a RecyclerView and lets the user like, comment on,
 * share, open and preview them. setUrl reads the fragment arguments and builds the list URL;
 * onSubLoadFirst parses the base class's first response into mList, and onRefresh and
 * onLoadMoreRequested later reuse the stored url field to fetch page 1 or the next page. Like and
 * comment requests change the tapped CommunityListItemBean in place and then call
 * notifyItemChanged on its adapter position. init registers with EventBus and onDestroy
 * unregisters; several event types trigger a page-1 refresh.
 */
package listen.juyun.com.headviewpager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.CommunityListAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListBean;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.event.CommunityRefreshEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.bean.event.PostDeleteEvent;
import listen.juyun.com.bean.event.PublishTopicEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.activitys.PreviewActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import tide.juyun.com.ui.activitys.PuplishTopicActivity;
import listen.juyun.com.ui.view.CommentPublishPop;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.ListnerHoriScrooview;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.JsonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.MyItemAnimator;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the swipe-to-refresh and load-more callbacks, it takes dialog dismiss events through
 * onDialogEvents, which does nothing here.
 */
public class CommunityListFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {

    /**
     * Floating animation shown over the like icon: good shows a "-1" text and good2 shows the
     * selected heart image.
     */
    GoodView mGoodView;
    private int mScreenWidth;
    /**
     * Set from the tapped row just before doDianZan, and read later inside that request's async
     * callback, so it points at the most recently tapped row's icon.
     */
    private ImageView mZanImageView;
    private CommunityListAdapter favorAdapter;
    ShareUtils shareUtils;
    private View headView;
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    private View notLoadingView;
    /**
     * Backs the adapter. onSubLoadFirst and a status-1 refresh replace it with the server list, a
     * status-0 refresh clears it, and showLoadCompleteView checks its size to pick the footer
     * layout.
     */
    private ArrayList<CommunityListItemBean> mList = new ArrayList<>();
    private ListnerHoriScrooview hsv_container;
    private LinearLayout horizontal_scroll_view;
    private LinearLayout ll_management_container;
    private LinearLayout select_editions_container;
    private ListnerHoriScrooview hsv_container2;
    private LinearLayout select_editions_container2;
    private Transferee transferee;
    /**
     * channelId, prefix, mTitle, externalLink, linkType and mType are all filled from the
     * CategoryMore argument in setUrl.
     */
    private String channelId = "";
    private String prefix = "";
    /**
     * The empty hints and footers are chosen by substring tests on this title, not by channel id.
     */
    private String mTitle = "";
    private boolean externalLink = false;
    private String linkType = "";
    private String mType = "";
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page counter; onRefresh resets it to 1 and onLoadMoreRequested steps it.
     */
    private int page = 1;
    /**
     * Base list URL without any query string, made absolute in setUrl.
     */
    private String url = "";
    /**
     * Filled only by parseData from "list_slide"; the click handlers check it and categoryList to
     * decide whether to shift tapped positions.
     */
    private ArrayList<RecyclerViewMoreBean> topList = new ArrayList<>();
    private ArrayList<NewsBean> categoryList = new ArrayList<>();
    private static final String TAG = "CommunityListFragment";
    /**
     * secondComment and CommentName drive reply handling in submitComment: a non-empty
     * secondComment is sent as "parent", and a leading CommentName prefix is stripped from the
     * text.
     */
    private String secondComment = "";
    private String CommentName = "";
    private CategoryMore categoryMore;
    private String userid = "";
    private ProgressDialog dialog;
    /**
     * When false, tapping a post's avatar does nothing; it defaults to true when the argument is
     * absent.
     */
    private boolean canGoToPost = true;

    @BindView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * Builds an instance with only the category; setUrl then falls back to an empty userid and to
     * canGoToPost = true.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore) {
        CommunityListFragment communityListFragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Adds a userid, which is sent as the "userid" parameter on every list request.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore, String userid) {
        CommunityListFragment communityListFragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putString("userid", userid);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }
    /**
     * Also carries canGoToPost, which controls whether avatar taps open the poster's post list.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore, String userid, boolean canGoToPost) {
        CommunityListFragment communityListFragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putString("userid", userid);
        bundle.putBoolean("canGoToPost", canGoToPost);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Writes the shared static Constants.ISHASHEAD before asking the base class to hide its
     * header, so other code reading that flag sees the change too.
     */
    @Override
    public void isSubHideHead() {
        //禁用父类隐藏头部
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }


    @Override
    public String setUrl() {
        // Requires arguments built by one of the getInstance factories; without "category_more"
        // the categoryMore calls below throw NullPointerException.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        userid = getArguments().getString("userid", "");
        canGoToPost = getArguments().getBoolean("canGoToPost", true);
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();
        // The first suffix that matches wins, so the order of these tests matters. For
        // "c/12/list_news.shtml", the list.shtml test fails and the list_news.shtml test splits
        // the string, giving prefix "c/12/". split takes a regular expression and [0] keeps the
        // text before its first match. If no suffix matches, prefix keeps its previous value.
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
        mTitle = categoryMore.getChannelName();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        LogUtil.e(TAG, "url==" + url);
        url = listUrl;
        // Any URL containing "http" anywhere counts as absolute. A relative one such as
        // "c/12/list.json" becomes NetApi.getHomeURL() + "c/12/list.json".
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }
        // The stored url field has no query string. onRefresh and onLoadMoreRequested add their
        // own page and userid parameters to it.
        return url+"?userid="+userid;
    }


    /**
     * Parses the inherited string field as CommunityListBean and maps it to a page state. Status 1
     * with rows returns STATE_SUCCESSED with mList set. Status 1 with no rows configures the empty
     * hint but still returns STATE_SUCCESSED. Any other status returns STATE_EMPTY, and any
     * exception returns STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        LoadingPage.ResultState resultState;
        if (TextUtils.isEmpty("")) {
            try {
                // Any exception thrown in this block, including a NullPointerException from a null
                // parse result, is caught below and yields STATE_ERROR.
                CommunityListBean homeCommonBean = Utils.fromJson(string, CommunityListBean.class);
                if (homeCommonBean.status == 1) {
                    if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                        mList = homeCommonBean.getResult();
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                    } else {
                        // The hint text is picked in order: "好友" (friends), then "话题" (topics),
                        // then "我的帖子" (my posts), then a generic text, so a title containing two
                        // of these gets the earlier one.
                        setEmptyHintImage(R.mipmap.jushi_bank_white);
                        if (mTitle.contains("好友")) {
                            setEmptyHintText("您还没有任何关注的好友,快去关注吧～");
                        } else if (mTitle.contains("话题")) {
                            setEmptyHintText("您还未关注任何话题,快去关注吧～");
                        } else if (mTitle.contains("我的帖子")) {
                            setEmptyHintText("您还未发表任何话题,快去发表吧～");
                        } else {
                            setEmptyHintText("数据空空如也～");
                        }
                        // Tapping the empty view opens topic browsing for topic titles and post
                        // publishing for my-posts titles; other titles do nothing.
                        onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                            @Override
                            public void onSubEmptyClick() {
                                if (mTitle.contains("话题")) {
                                    Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                                    mContext.startActivity(goHomeIntent);
                                } else if (mTitle.contains("我的帖子")) {
                                    Intent goHomeIntent = new Intent(mContext, PuplishTopicActivity.class);
                                    mContext.startActivity(goHomeIntent);
                                }
                            }
                        });
                        // Reports success even though the list is empty, unlike the non-1 status
                        // branch, which returns STATE_EMPTY.
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                    }
                } else {
                    setEmptyHintImage(R.mipmap.jushi_bank_white);
                    if (mTitle.contains("好友")) {
                        setEmptyHintText("您还没有任何关注的好友,快去关注吧～");
                    } else if (mTitle.contains("话题")) {
                        setEmptyHintText("您还未关注任何话题,快去关注吧～");
                    } else if (mTitle.contains("我的帖子")) {
                        setEmptyHintText("您还未发表任何话题,快去发表吧～");
                    } else {
                        setEmptyHintText("数据空空如也～");
                    }
                    // In this branch a tap always opens InterstingTopicActivity, whatever the
                    // title.
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    resultState = LoadingPage.ResultState.STATE_EMPTY;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "解析异常");
                resultState = LoadingPage.ResultState.STATE_ERROR;
            }
        } else {
            HashMap<String, Object> map = new HashMap<>();
            try {
                map = JsonUtils.objectMapper.readValue("", new TypeReference<HashMap<String, Object>>() {
                });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (map == null || map.isEmpty() || map.get("list") == null || "".equals(map.get("list")) || "[]".equals(map.get("list").toString())) {
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            } else {
                String list_json = null;
                try {
                    list_json = JsonUtils.objectMapper.writeValueAsString(map.get("list"));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                try {
                    mList = (ArrayList) JsonUtils.objectMapper.readValue(list_json, new TypeReference<List<NewsBean>>() {
                    });
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                resultState = LoadingPage.ResultState.STATE_SUCCESSED;
            }
        }
        return resultState;
    }

    /**
     * Reads optional "list_name" and "list_slide" entries from a parsed response map, then builds
     * a new adapter over mList that replaces the one set by initAdapter.
     */
    void parseData(HashMap<String, Object> resultMap){
        String listName = "";
        // An entry counts as absent when it is null, equals the empty string, or prints as "[]";
        // the same test guards "list_slide" below.
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            try {
                // The old list is cleared before parsing, so if readValue throws, topList remains
                // that emptied list rather than keeping the old slides.
                if (topList != null) {
                    topList.clear();
                }
                topList = (ArrayList) JsonUtils.objectMapper.readValue(list_slide_json, new TypeReference<List<NewsBean>>() {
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
            for (CommunityListItemBean newsBean : mList) {
                LogUtil.i(TAG, "newsBean->" + newsBean);
            }
        }

        // The new adapter gets the same load-more listener and item animator as before, so the
        // load-more flow keeps working after the swap.
        favorAdapter = new CommunityListAdapter(mContext, mList);
        favorAdapter.closeLoadAnimation();
        favorAdapter.openLoadMore(mList.size());
        favorAdapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(favorAdapter);
        recyclerview.setItemAnimator(new MyItemAnimator());
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_communitynoswipe;
    }


    @Override
    public void init() {
        mGoodView = new GoodView(mContext);
        transferee = Transferee.getDefault(mContext);
        shareUtils = new ShareUtils(mContext);
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        EventBus.getDefault().register(this);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is turned off so this list does not pass scroll events to an enclosing
        // scrolling parent.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    /**
     * Load-more is switched on only when mList already has rows at this point; with an empty list,
     * openLoadMore is not called.
     */
    private void initAdapter() {
        favorAdapter = new CommunityListAdapter(mContext, mList);
        if (mList != null && mList.size() > 0) {
            favorAdapter.openLoadMore(mList.size());
        }
        favorAdapter.closeLoadAnimation();
        favorAdapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(favorAdapter);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    private TextView myZanView;

    /**
     * Uses favorAdapter, so it must run after init has built the adapter through initAdapter.
     */
    @Override
    public void initListener() {

        favorAdapter.setOnLoadMoreListener(this);
        // A single touch listener handles both whole-row taps (SimpleOnItemClick) and taps on
        // child views inside a row (onItemChildClick).
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When both topList and categoryList hold entries, every position after 0 is
                // reduced by one, so a tap at 3 reads item 2. With only topList filled,
                // subtracting 0 leaves the position as it is.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {
                        position = position - 0;
                    }
                }
                // A null item, for example at an out-of-range position, makes the tap do nothing.
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position + "null != newsBean-->" + (null != newsBean));
                if (newsBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", newsBean);
                    startActivity(intent);

                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {
                        position = position - 0;
                    }
                }
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "item_position===" + position + "--" + (null != newsBean));
                if (newsBean != null) {
                    // The base handler receives the adjusted position, not the raw one.
                    super.onItemChildClick(adapter, view, position);
                    int viewId = view.getId();
                    if (viewId == R.id.ll_community_dianzan) {
                        //点赞
                        mZanImageView = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_community_dianzan);
                        myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_community_dianzan);
                        // The content id is passed as both globalid and id, so the like request
                        // sends the same value as "id" and "docid".
                        doDianZan(newsBean.getZancount(), view, newsBean.getContentid(), newsBean.getContentid(), newsBean, position);
                    } else if (viewId == R.id.ll_community_comment) {
                        //评论
                        doComment(newsBean.getTitle(), newsBean.getContentid(), newsBean.getContenturl(), newsBean, position);
                    } else if (viewId == R.id.ll_community_share) {
                        //分享
                        doShare(newsBean.getTitle(), newsBean.getContent(),
                                newsBean.getPhotos() == null || newsBean.getPhotos().isEmpty() ? "" : newsBean.getPhotos().get(0).getPhoto(), newsBean.getShareurl());
                    } else if (viewId == R.id.ll_community_zantotal) {
                        //跳转至所有点赞界面
                        Intent zanPhotoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                        zanPhotoIntent.putExtra("page_login", 2131493300);

                        // The docid extra is added only when the position is inside the adapter's
                        // item count; otherwise the activity starts without it.
                        if (position < favorAdapter.getItemCount()) {
                            zanPhotoIntent.putExtra("docid", ((CommunityListItemBean) favorAdapter.getItem(position)).getContentid());
                        }
                        startActivity(zanPhotoIntent);
                    } else if (viewId == R.id.tv_look_whole) {
                        //点击全文跳转至posts详情界面
                        Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                        intent.putExtra("communityItemBean", newsBean);
                        startActivity(intent);
                    } else if (viewId == R.id.iv_pic_big) {
                        ArrayList<String> imageList = new ArrayList<>();
                        // Only the post's first photo is previewed, so the lists hold one URL and
                        // the shown index is 0.
                        imageList.add(newsBean.getPhotos().get(0).getPhoto());
                        //Glide库加载大图
                        TransferConfig.Builder builder = TransferConfig.build()
                                .setNowThumbnailIndex(0)
                                .setSourceImageList(imageList)
                                .setThumbnailImageList(imageList)
                                .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                                .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi);

                        // The tapped ImageView is used as the origin view for the one image, which
                        // lets the viewer open from that thumbnail.
                        TransferConfig config = builder.setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(), ((ImageView) view))) // only for ImageView.
                                .setProgressIndicator(new ProgressPieIndicator())
                                .setIndexIndicator(new NumberIndexIndicator())
                                .setJustLoadHitImage(true)
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                    @Override
                                    public void onLongClick(ImageView imageView, int pos) {
                                    }
                                })
                                .create();

                        // apply installs the configuration before show displays the viewer, so the
                        // two calls must stay in this order.
                        transferee.apply(config).show();
                    } else if (viewId == R.id.iv_icon && canGoToPost) {
                        // Avatar taps need both canGoToPost and a logged-in state; otherwise the
                        // login screen opens.
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                            // type 0 means the post's author is the stored current userid; a null
                            // author id counts as another user and gives type 1.
                            if (newsBean.getUserid() != null && newsBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                postIntent.putExtra("type", 0);
                            } else {
                                postIntent.putExtra("type", 1);
                            }
                            postIntent.putExtra("communityListItemBean", newsBean);
                            getContext().startActivity(postIntent);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                }
            }
        });

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //查看大图方法得到List
    private void launchPreviewActivity(ArrayList<String> mImageList, int position) {
        // Sends the list to PreviewActivity starting at index 0; a null or empty list only logs.
        if (mImageList != null && !mImageList.isEmpty()) {
            LogUtil.e(TAG, mImageList.toString());
            Intent intent = new Intent(mContext, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", 0);
            startActivity(intent);
        } else {
            LogUtil.e(TAG, "mImageList为空");
        }

    }

    /**
     * 记录当前用户头像在点赞列表中的位置
     */
    private int mZanPosition = -1;

    //点赞
    private void doDianZan(String zancount, View view, String globalid, String id, final CommunityListItemBean bean, final int position) {
        // When not logged in, no request is sent and the login screen opens instead.
        if (SharePreUtil.getBoolean(mContext, "login_state",false)) {
            mZanPosition = -1;
            // The avatar is searched for only when canzan is 1, meaning this post is already
            // liked. The loop does not stop at a match, so the last match wins: avatars [a, b, a]
            // with the user's avatar a give mZanPosition 2.
            if (bean.getZanlist() != null && bean.getZanlist().size() > 0 && bean.getCanzan() == 1) {
                for (int i = 0; i < bean.getZanlist().size(); i++) {
                    if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                        mZanPosition = i;
                    }
                }
            }
            // The same endpoint is used to like and to unlike; the bean's canzan value at response
            // time decides which local change is made.
            Utils.OkhttpGet().url(NetApi.TOPIC_ZAN)
                    .addParams("id", globalid)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .addParams("docid", id)
                    .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.e("点赞异常", e.toString());
                            Utils.showToast(mContext, "访问接口出错！");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            // The post is changed locally only on status 1; other statuses and
                            // network errors leave it as it was.
                            if (status == 1) {
                                if (bean.getCanzan() == 0) {
                                    good2(mZanImageView);
                                    bean.setCanzan(1);
                                    // Counts from the zancount captured at tap time, not from the
                                    // bean's current value: "5" becomes "6" here, and "5" becomes
                                    // "4" in the unlike branch.
                                    bean.setZancount((Integer.parseInt(zancount) + 1) + "");
                                    // Keeps at most 7 avatars. At exactly 7, index 0 is dropped
                                    // before the new avatar is inserted at index 0.
                                    if (bean.getZanlist() != null && bean.getZanlist().size() == 7) {
                                        bean.getZanlist().remove(0);
                                    }
                                    if (bean.getZanlist() != null) {
                                        bean.getZanlist().add(0, new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                                    }
                                } else {
                                    bean.setCanzan(0);
                                    bean.setZancount((Integer.parseInt(zancount) - 1) + "");
                                    good(mZanImageView);
                                    // The avatar is removed only if the search before the request
                                    // found the user's entry; -1 means it was not found.
                                    if (mZanPosition != -1) {
                                        bean.getZanlist().remove(mZanPosition);
                                    }
                                }
                                // Rebinds only this row, using the position as adjusted in the
                                // click handler.
                                favorAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

   /**
    * Shown on unlike: restores the unselected heart and floats a "-1" label in the given color.
    */
   public  void good(View view){
       ((ImageView)view).setImageResource(R.mipmap.jushi_ic_dianzan_xin);
       mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
       mGoodView.show(view);
   }
    /**
     * Shown on like: sets the selected heart and floats the same drawable over the icon.
     */
    public  void good2(View view){
        ((ImageView)view).setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
   }


    /**
     * The share parameters are set before the share window opens; the collect option is hidden
     * after the window is created.
     */
    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.shareWindow();
        shareUtils.setCollectVisible(false);
    }

    //评论方法
    private void doComment(final String title, final String contentid, final String contenturl, final CommunityListItemBean newsBean, final int position) {
        // Only item 0 of the pop-up submits the typed text; every other item is ignored.
        CommentPublishPop commentPublishPop = new CommentPublishPop(getActivity());
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPublishPop.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0:
                        LogUtil.e(TAG, "content==" + content);
                        submitComment(content, title, contentid, contenturl, newsBean, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Empty text only shows a toast. Non-empty text is posted when logged in, and otherwise
     * redirects to login. The soft keyboard is toggled in both non-empty paths.
     */
    private void submitComment(String content, String title, String contentid, String contenturl, final CommunityListItemBean newsBean, final int position) {
        if (!TextUtils.isEmpty(content)) {

            if (SharePreUtil.getBoolean(mContext, "login_state",false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                LogUtil.i(TAG, content+"youyouyou");
                // The parent is set here only when the text starts with CommentName and
                // secondComment is non-empty; an empty CommentName matches any text.
                if (content.startsWith(CommentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                String tempUrl = Utils.getSubStringBySign(contenturl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id",""));
                param.put("title", title);
                param.put("url", tempUrl);
                param.put("itemid", contentid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentid);
                // Strips the reply prefix: with CommentName "Ann", text "Ann:hello" becomes
                // "hello", the text after the first colon. An empty CommentName skips this step.
                if (!TextUtils.isEmpty(CommentName) && content.startsWith(CommentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                // HashMap.put replaces any earlier entry, so the request always carries the
                // current secondComment as "parent".
                param.put("parent", secondComment);
                final String finalContent = content;
                final String finalContent1 = content;
                Utils.OkhttpPost(param, mContext).url(NetApi.TOPIC_COMMENT)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String s, int id) {
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                // The server message, prefixed with TAG, is shown as a toast
                                // whatever the status is.
                                showToast(TAG+message);
                                LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                                // On success the reply target is cleared, the new comment is put
                                // first in the post's comment list, and the count goes up: "4"
                                // becomes "5", and a null count becomes "1".
                                if (status == 1) {
                                    secondComment = "";
                                    newsBean.getCommentlist().add(0, new FavorBean2(finalContent1, SharePreUtil.getString(mContext, "username", ""), newsBean.getName()));
                                    if (newsBean.getCommentcount() == null) {
                                        newsBean.setCommentcount("1");
                                    } else {
                                        newsBean.setCommentcount((Integer.parseInt(newsBean.getCommentcount()) + 1) + "");
                                    }
                                    favorAdapter.notifyItemChanged(position);
                                }
                            }
                        });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));

            }
            // The keyboard is toggled even after the login redirect.
            Utils.toggleSoftInput(mContext);

        } else {
            Toast.makeText(mContext, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches page 1 again from the stored url. Status 1 replaces the rows, status 0 empties them,
     * and any other status leaves the list as it was. In the first two cases all footers are
     * removed.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet().url(url)
                .addParams("page", "" + page)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // A response that cannot be parsed shows the same toast as a network
                        // failure and changes nothing.
                        CommunityListBean homeCommonBean = Utils.fromJsonOrNull(s, CommunityListBean.class);
                        if (homeCommonBean == null) {
                            showToast("刷新失败");
                            return;
                        }
                        if (homeCommonBean.status == 1) {
                            mList = homeCommonBean.getResult();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView();
                        } else if (homeCommonBean.status == 0) {
                            // Clears whichever list mList currently refers to, which after an
                            // earlier status-1 refresh is the server result list held by the
                            // adapter.
                            mList.clear();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView();
                        }

                    }
                });
    }


    /**
     * Requests the next page. The counter is raised before the request and lowered again on
     * network error or a non-1 status, so a retry asks for the same page. An empty successful page
     * keeps the raised counter and shows the end footer.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet().url(url)
                .addParams("page", "" + page)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("多页加载的异常-------------->", e.toString());
                        showLoadCompleteView();
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        CommunityListBean goodsRecommentBean = Utils.fromJsonOrNull(s, CommunityListBean.class);
                        if (goodsRecommentBean == null) {
                            showLoadCompleteView();
                            page--;
                            return;
                        }
                        if (goodsRecommentBean.status == 1) {
                            // Rows are appended to the adapter's data. An empty page ends loading
                            // and shows the footer.
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                                favorAdapter.addData(goodsRecommentBean.getResult());
                            } else {
                                showLoadCompleteView();
                            }
                        } else {
                            page--;
                            showLoadCompleteView();
                        }

                    }
                });

    }

    /**
     * 加载完成没有数据，显示没有数据信息
     */
    private void showLoadCompleteView() {
        // loadComplete runs on every call, but the footer is built and added only while
        // notLoadingView is null. Since it is never reset, the footer is created once for the
        // fragment's life, and a refresh that removed it does not recreate it.
        favorAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            // When rows exist, a plain "no more" footer is used; otherwise the layout is picked by
            // title: friends, then topics, then a common layout.
            if (mList != null && mList.size() > 0) {
                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
            } else if (mTitle.contains("好友")) {
                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_friend, (ViewGroup) recyclerview.getParent(), false);

            } else if (mTitle.contains("话题")) {
                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_topic, (ViewGroup) recyclerview.getParent(), false);
            } else {
                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_common, (ViewGroup) recyclerview.getParent(), false);
            }
            if (notLoadingView != null) {
                notLoadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the footer opens topic browsing for topic titles and post
                        // publishing for my-posts titles; other titles do nothing.
                        if (mTitle.contains("话题")) {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            mContext.startActivity(goHomeIntent);
                        } else if (mTitle.contains("我的帖子")) {
                            Intent goHomeIntent = new Intent(mContext, PuplishTopicActivity.class);
                            mContext.startActivity(goHomeIntent);
                        }
                    }
                });
            }
            favorAdapter.removeAllFooterView();
            // An Android view can have only one parent, so the footer is detached from any earlier
            // parent before addFooterView attaches it again.
            ViewParent parent = notLoadingView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(notLoadingView);
            }

            favorAdapter.addFooterView(notLoadingView);

        }
    }

    @Override
    public boolean setLoadVisible() {
        return false;
    }


    @Override
    public void onDialogEvents(int whichEvent) {
    }

    /**
     * Refreshes only when the publish event carries status 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublishTopicEvent loginEventBean) {
        if (loginEventBean.getStatus() == 1) {
            LogUtil.e(TAG, "收到话题发表成功广播了------");
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommunityRefreshEvent loginEventBean) {
        // Refreshes only for position 0 with the refresh flag set; other positions are ignored.
        if (loginEventBean.getPosition() == 0 && loginEventBean.isRefrsh()) {
            LogUtil.e(TAG, "收到广播了------");
            onRefresh();
        }
    }

    /**
     * Like, login and post-delete events always trigger a page-1 refresh, on the main thread as
     * declared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        LogUtil.e(TAG, "收到广播了------");
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        LogUtil.e(TAG, "收到广播了------LoginEventBean");
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {
        LogUtil.e(TAG, "收到广播了------LoginEventBean");
        onRefresh();
    }


    /**
     * Opening the publish screen requires a logged-in state; otherwise the login screen opens.
     */
    @OnClick({R.id.iv_camera})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_camera) {
            //启动发帖子
            if (SharePreUtil.getBoolean(mContext,"login_state",false)) {
                startActivity(new Intent(mContext, PuplishTopicActivity.class));
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    /**
     * Unregistering balances the register call in init. The adapter call needs favorAdapter to
     * have been built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        favorAdapter.treeDestoty();
    }

    /**
     * Only forwards to the base class; no request codes are handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
