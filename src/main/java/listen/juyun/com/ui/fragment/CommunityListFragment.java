/*
 * Shows a paged feed of community posts for the channel described by a CategoryMore argument, and
 * handles liking, commenting, sharing, photo viewing and navigation from each row. setUrl reads
 * the fragment arguments and stores the list address in the url field, and onSubLoadFirst parses
 * the response text held in the inherited string field into mList. init builds the
 * CommunityListAdapter over that list and registers with EventBus, and initListener then wires row
 * and child clicks onto that adapter. onRefresh and onLoadMoreRequested reuse url with a page
 * number and the userid argument, sharing the page counter, which load-more rolls back when a
 * request fails. The EventBus subscribers all end in onRefresh, and onDestroy closes the
 * subscription.
 */
package listen.juyun.com.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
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
 * Serves as the swipe-refresh listener, the adapter's load-more listener and a dialog-dismiss
 * listener; the dialog callback onDialogEvents does nothing with the event it receives.
 */
public class CommunityListFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {

    @BindView(2131493479)
    RecyclerView recyclerview;
    @BindView(2131493780)
    TextView tv_empty;
    private CategoryMore categoryMore;
    /**
     * Rows shown by the adapter. onSubLoadFirst and a successful refresh replace the whole list
     * object, while a refresh answered with status 0 clears it in place. showLoadCompleteView
     * reads its size to pick a footer layout.
     */
    private ArrayList<CommunityListItemBean> mList = new ArrayList<CommunityListItemBean>();
    private CommunityListAdapter favorAdapter;
    private String channelId = "";
    private String prefix = "";
    private String mTitle = "";
    private boolean externalLink = false;
    private String linkType = "";
    private String mType = "";
    /**
     * One-based page number shared by refresh and load-more. Load-more raises it before sending
     * and lowers it again on failure, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Empty until setUrl runs; onRefresh and onLoadMoreRequested both request this address, so
     * setUrl has to have run before either of them is called.
     */
    private String url = "";
    private static final String TAG = "CommunityListFragment";
    /**
     * Filled only by parseData from the list_slide entry; the click handlers read it to decide
     * whether to shift the tapped position.
     */
    private ArrayList<RecyclerViewMoreBean> topList = new ArrayList<>();
    private ArrayList<NewsBean> categoryList = new ArrayList<>();
    private ProgressDialog dialog;
    private View headView;
    private LinearLayout horizontal_scroll_view, ll_management_container;
    private LinearLayout select_editions_container, select_editions_container2;
    private ListnerHoriScrooview hsv_container, hsv_container2;
    private LinearLayoutManager mLinearLayoutManager;
    private int mScreenWidth;
    /**
     * Both views are looked up in the tapped row just before each like request, and the response
     * callback animates mZanImageView, so they always refer to the row tapped most recently.
     */
    private TextView myZanView;
    private ImageView mZanImageView;
    GoodView mGoodView;
    ShareUtils shareUtils;

    private String secondComment = "";
    private String CommentName = "";
    private String userid = "";
    private boolean canGoToPost = true;//是否能够跳转至用户帖子列表
    private Transferee transferee;
    /**
     * Set when a row's share button is tapped, and read later by doShareStatistics together with
     * shareBeWatchUserid.
     */
    private String shareContentid = "";
    private String shareBeWatchUserid = "";
    /**
     * Index within the post's liked-avatar list of the avatar that matches the logged-in user, or
     * -1 when none matched; doDianZan sets it before its request, and the response removes that
     * entry when a like is taken back.
     */
    private int mZanPosition = -1;
    /**
     * Footer view, inflated once by showLoadCompleteView and reused on later calls.
     */
    private View notLoadingView;
    private Dialog dialog1;

    /**
     * Stores only the category under "category_more"; setUrl then falls back to an empty userid
     * and to canGoToPost true.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore) {
        CommunityListFragment channelFragment = new CommunityListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putSerializable("category_more", categoryMore);
        channelFragment.setArguments(fragmentArgs);
        return channelFragment;
    }

    /**
     * Same as the one-argument factory, but also stores the userid sent with refresh and load-more
     * requests.
     * canGoToPost keeps its default of true.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore, String userid) {
        CommunityListFragment channelFragment = new CommunityListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putSerializable("category_more", categoryMore);
        fragmentArgs.putString("userid", userid);
        channelFragment.setArguments(fragmentArgs);
        return channelFragment;
    }

    /**
     * Stores all three arguments; a false canGoToPost turns off the avatar tap that opens the
     * poster's post list.
     */
    public static CommunityListFragment getInstance(CategoryMore categoryMore, String userid, boolean canGoToPost) {
        CommunityListFragment channelFragment = new CommunityListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putSerializable("category_more", categoryMore);
        fragmentArgs.putString("userid", userid);
        fragmentArgs.putBoolean("canGoToPost", canGoToPost);
        channelFragment.setArguments(fragmentArgs);
        return channelFragment;
    }

    /**
     * Clears the global Constants.ISHASHEAD flag before asking the base class to hide its head
     * view.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // The "category_more" argument is required: with no CategoryMore stored, the getChannelID
        // call on the next lines throws.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        userid = getArguments().getString("userid", "");
        canGoToPost = getArguments().getBoolean("canGoToPost", true);
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();
        // Strips the first list file name that ends the URL to get prefix. The order matters where
        // one name ends another: "a/b/list_news.shtml" matches list_news.shtml before the later
        // news.shtml test, giving "a/b/". The split argument is a regex, so each dot matches any
        // character. With no matching suffix, prefix keeps its empty default.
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
        // A relative address gets the home URL in front; for example "x/list.json" becomes
        // NetApi.getHomeURL() + "x/list.json". The test is contains, not startsWith, so any
        // address holding "http" anywhere is kept as it is.
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }
        // The first page sends the category id as userid, while onRefresh and onLoadMoreRequested
        // send the userid argument instead.
        return url + "?userid=" + categoryMore.getId();
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState resultState;
        LogUtil.e(TAG, string);
        String json = "";
        if (TextUtils.isEmpty(json)) {
            try {
                CommunityListBean homeCommonBean = Utils.fromJson(string, CommunityListBean.class);
                // A status of 1 with a non-empty result replaces mList. A status of 1 with an
                // empty or null result still counts as success, so the empty-page hint configured
                // below takes effect.
                if (homeCommonBean.status == 1) {
                    if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                        mList = homeCommonBean.getResult();
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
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
                        // For an empty successful result the hint opens the topic list when the
                        // title contains "话题", the publish screen when it contains "我的帖子", and
                        // otherwise does nothing.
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
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                    }
                } else {
                    // Any status other than 1 gets the same hint text as the empty case, but its
                    // hint click opens the topic list whatever the title is.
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
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                }
            } catch (Exception e) {
                LogUtil.e("CommunityListFragment", "解析异常");
                resultState = LoadingPage.ResultState.STATE_ERROR;
            }
        } else {
            HashMap<String, Object> resultMap = new HashMap<>();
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
            if (resultMap == null || resultMap.isEmpty() || resultMap.get("list") == null || "".equals(resultMap.get("list")) || "[]".equals(resultMap.get("list").toString())) {
                //设置空页面数据
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            } else {
                String list_json = null;
                try {
                    list_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list"));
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
     * Reads the optional list_name and list_slide entries, where an entry counts as present only
     * if it is non-null, not "" and not "[]", then builds a fresh adapter over mList. list_name is
     * only logged; list_slide replaces topList.
     */
    void parseData(HashMap<String, Object> resultMap) {

        //get listName
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);

        }

        //get listSlide
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) && !"[]".equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            try {
                // The old slide list is cleared before being replaced; if reading the JSON fails,
                // topList is left as that cleared list.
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
                LogUtil.i(
                        "CommunityListFragment", "newsBean->" + newsBean);
            }
        }
        // A new adapter replaces any earlier one, with load-more opened for the current row count
        // and this fragment as its load-more listener.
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

        //注册eventbus
        EventBus.getDefault().register(this);
        //初始化自己的LinearLayoutManager
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    /**
     * Load-more is opened only when the first page produced rows, and its argument is that page's
     * row count; for example, 10 rows give openLoadMore(10). An empty first page leaves load-more
     * closed.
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

    /**
     * Attaches one touch listener that handles both whole-row taps and taps on child views, plus a
     * scroll listener that only calls through to the default methods.
     */
    @Override
    public void initListener() {
        favorAdapter.setOnLoadMoreListener(this);
        //给WRecyclerView的Item添加点击事件
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With both topList and categoryList non-empty, every position except 0 is lowered
                // by one before the item lookup, so a tap at position 3 reads item 2. With only
                // topList filled, or neither, the position is used unchanged.
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position--;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {
                    }
                }
                // A position with no item returns null here, and then the tap does nothing.
                final CommunityListItemBean communityListItemBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position + "null != newsBean-->" + (null != communityListItemBean));
                if (null != communityListItemBean) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", communityListItemBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position--;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {
                    }
                }
                final CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "item_position===" + position + "--" + (null != newsBean));
                if (null != newsBean) {
                    super.onItemChildClick(adapter, view, position);
                    switch (view.getId()) {
                        // Works only when canGoToPost is true. A logged-in user goes to the
                        // poster's post list with type 0 when the post's userid equals the stored
                        // userid (their own posts) and type 1 otherwise; a logged-out user goes to
                        // the login screen.
                        case R.id.iv_replay://跳转至用户帖子列表
                        {
                            if (canGoToPost) {
                                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                                    Intent intent = new Intent(mContext, MyPostListActivity.class);
                                    if (null != newsBean.getUserid() && newsBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                        intent.putExtra("type", 0);
                                    } else {
                                        intent.putExtra("type", 1);
                                    }
                                    intent.putExtra("communityListItemBean", newsBean);
                                    getContext().startActivity(intent);
                                } else {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }
                        }
                        break;
                        case R.id.tv_community_comment://评论
                        {
                            doComment(newsBean.getTitle(), newsBean.getContentid(), newsBean.getContenturl(), newsBean, position);
                        }
                        break;
                        case R.id.tv_community_dianzan://点赞
                        {
                            // The icon and count are looked up among the siblings of the tapped
                            // view through its parent. The post's contentid is passed both as the
                            // global id and as the document id.
                            mZanImageView = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_community_dianzan);
                            myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_community_dianzan);
                            doDianZan(newsBean.getZancount(), view, newsBean.getContentid(), newsBean.getContentid(), newsBean, position);
                        }
                        break;
                        case R.id.iv_community_scan://查看大图
                        {
                            final ArrayList<String> imageList = new ArrayList<>();
                            // Only the first photo goes into the viewer, so both image lists hold
                            // one entry and the start index is 0.
                            imageList.add(newsBean.getPhotos().get(0).getPhoto());
                            TransferConfig config = TransferConfig.build()
                                    .setNowThumbnailIndex(0)
                                    .setSourceImageList(imageList)
                                    .setThumbnailImageList(imageList)
                                    .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                                    .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                                    .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(), (ImageView) view))
                                    .setProgressIndicator(new ProgressPieIndicator())
                                    .setIndexIndicator(new NumberIndexIndicator())
                                    .setJustLoadHitImage(true)
                                    .setImageLoader(GlideImageLoader.with(mContext))
                                    .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                        @Override
                                        public void onLongClick(ImageView imageView, int pos) {
                                            // A long press in the viewer asks before saving the
                                            // picture that is currently displayed in the pressed
                                            // ImageView.
                                            showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);
                                        }
                                    })
                                    .create();
                            transferee.apply(config).show();
                        }
                        break;
                        case R.id.tv_community_share://分享
                        {
                            shareContentid = newsBean.getContentid();
                            shareBeWatchUserid = newsBean.getUserid();
                            // With a null or empty photo list, the share has an empty image
                            // address. Otherwise the first photo is used.
                            doShare(newsBean.getTitle(), newsBean.getContent(), newsBean.getPhotos() == null || newsBean.getPhotos().isEmpty() ? "" : newsBean.getPhotos().get(0).getPhoto(), newsBean.getShareurl());
                        }
                        break;
                        case R.id.tv_community_zan://赞美
                        {
                            Intent zanPhotoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                            zanPhotoIntent.putExtra("page_login", R.id.tv_community_zan);
                            // The docid extra is added only when the position is below the
                            // adapter's item count; otherwise the activity starts without one.
                            if (position < favorAdapter.getItemCount()) {
                                String docid = ((CommunityListItemBean) favorAdapter.getItem(position)).getContentid();
                                zanPhotoIntent.putExtra("docid", docid);
                            }
                            startActivity(zanPhotoIntent);
                        }
                        break;
                        case R.id.rl_text4://跳转至帖子详情
                        {
                            Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                            intent.putExtra("communityItemBean", newsBean);
                            startActivity(intent);
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        });
        // 监听列表滚动状态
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

    /**
     * 显示保存图片对话框
     */
    private void showDowloadDialog(final String url, String types, String message, final ImageView imageview) {
        // Replaces the dialog1 field on each call. Confirm closes the dialog and then saves the
        // picture; cancel only closes it. Touches outside the dialog are ignored, so only the two
        // buttons close it.
        dialog1 = new Dialog(getActivity(), R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog1.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText(message);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                saveImageByGlide(imageview);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * Request code passed to requestPermissions when write access to storage is missing.
     */
    protected static final int WRITE_EXTERNAL_STORAGE = 101;

    /**
     * 保存图片到本地
     */
    protected void saveImageByGlide(ImageView imagView) {
        // Saves only when write permission is already granted; otherwise the permission is
        // requested and nothing is saved, so the user has to ask again after granting it. The
        // drawable is cast to GlideBitmapDrawable, so the view must hold one, and the image title
        // is the current time in milliseconds.
        if (checkWriteStoragePermission()) {
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imagView.getDrawable();
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted; otherwise fires the permission request
     * and returns false at once, without waiting for the user's answer.
     */
    private boolean checkWriteStoragePermission() {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
            flag = false;
        }
        return flag;
    }

    private void launchPreviewActivity(ArrayList<String> mImageList, int position) {
        // A null or empty list is only logged; otherwise the list goes to PreviewActivity under
        // "selected_path_extra".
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
     * 点赞
     */
    private void doDianZan(final String zancount, View view, String globalid, String id, final CommunityListItemBean bean, final int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            mZanPosition = -1;
            // The search runs only when the post is already liked (canzan 1) and has avatars; the
            // last avatar equal to the stored one wins. Otherwise mZanPosition stays -1.
            if (null != bean.getZanlist() && bean.getZanlist().size() > 0 && bean.getCanzan() == 1) {
                for (int i = 0; i < bean.getZanlist().size(); i++) {
                    if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                        mZanPosition = i;
                    }
                }
            }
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
                            // Only status 1 changes the row. For a like, the count string is
                            // parsed and raised, for example "12" to "13", and the user's avatar
                            // is put at the front; a list of 7 first drops index 0, so it stays at
                            // 7 entries. A non-numeric count throws NumberFormatException here.
                            if (status == 1) {
                                if (bean.getCanzan() == 0) {
                                    good2(mZanImageView);
                                    bean.setCanzan(1);
                                    bean.setZancount(Integer.parseInt(zancount) + 1 + "");
                                    if (null != bean.getZanlist()) {
                                        if (bean.getZanlist().size() == 7) {
                                            bean.getZanlist().remove(0);
                                        }
                                        bean.getZanlist().add(0, new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                                    }
                                } else {
                                    // For taking a like back, the count drops by one and the
                                    // user's avatar is removed only when the search above found
                                    // it.
                                    bean.setCanzan(0);
                                    bean.setZancount(Integer.parseInt(zancount) - 1 + "");
                                    good(mZanImageView);
                                    if (mZanPosition != -1) {
                                        bean.getZanlist().remove(mZanPosition);
                                    }
                                }
                                // Rebinds only the tapped row so it shows the new count, flag and
                                // avatars.
                                favorAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Shows the unselected heart and floats a "-1" label over it.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * Shows the selected heart and floats the same heart image over it.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }

    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        // Parameters are set before the share window opens; the collect option is hidden after the
        // window is shown.
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.shareWindow();
        shareUtils.setCollectVisible(false);
    }

    /**
     * 统计分享
     */
    private void doShareStatistics() {
        // Reports the last shared post with the ids stored when its share button was tapped and
        // the fixed site value "53". The response and any error are both ignored.
        Utils.OkhttpGet().url(NetApi.TOPIC_SHARE)
                .addParams("contentid", shareContentid)
                .addParams("beshareuserid", shareBeWatchUserid)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {

                    }
                });
    }

    /**
     * 评论
     */
    private void doComment(final String title, final String contentid, final String contenturl, final CommunityListItemBean newsBean, final int position) {
        // Only popup item 0 submits the typed text as a comment; any other item is ignored.
        CommentPublishPop view = new CommentPublishPop(getActivity());
        view.showWindow();
        view.setOnItemClickListener(new CommentPublishPop.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0://文章评论
                        LogUtil.e("CommunityListFragment", "content==" + content);
                        submitComment(content, title, contentid, contenturl, newsBean, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment(final String content, final String title, final String contentid, final String contenturl, final CommunityListItemBean newsBean, final int position) {
        // Empty text only shows a toast. Logged-out users get a toast and the login screen, and no
        // request is sent. The soft keyboard is toggled in both non-empty cases.
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i("CommunityListFragment", content + "youyouyou");
                if (content.startsWith(CommentName)) {
                    if (!"".equals(secondComment)) {
                        param.put("parent", secondComment);
                    }
                }
                String tempUrl = Utils.getSubStringBySign(contenturl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", title);
                param.put("url", tempUrl);
                param.put("itemid", contentid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentid);
                String content1 = content;
                // A reply prefix is removed by cutting everything up to and including the first
                // colon; for example, with CommentName "re A", the text "re A:hello" is sent as
                // "hello". Text without a colon is unchanged, because indexOf returns -1 and
                // substring(0) keeps it all.
                if (!TextUtils.isEmpty(CommentName) && content1.startsWith(CommentName)) {
                    content1 = content1.substring(content1.indexOf(":") + 1);
                }
                param.put("content", content1);
                param.put("site", "53");
                // This put runs every time, so the request always sends parent as secondComment
                // and replaces any value set above.
                param.put("parent", secondComment);
                final String finalContent = content1;
                final String finalContent1 = content1;
                Utils.OkhttpPost(param, mContext).url(NetApi.TOPIC_COMMENT).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String s, int id) {
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                // The server's message is shown whatever the status; the row is
                                // updated only on status 1.
                                showToast(message);
                                LogUtil.e("CommunityListFragment", "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                                // A success clears the reply target, adds the new comment at the
                                // front of the post's list and raises the count: a null count
                                // becomes "1", and "4" becomes "5".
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
            Utils.toggleSoftInput(mContext);
        } else {
            Toast.makeText(mContext, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet().url(url).addParams("page", 1 + "").addParams("userid", userid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
            }

            @Override
            public void onResponse(String s, int id) {
                CommunityListBean homeCommonBean = Utils.fromJsonOrNull(s, CommunityListBean.class);
                if (homeCommonBean == null) {
                    showToast("刷新失败");
                    return;
                }
                if (homeCommonBean.status == 1) {
                    mList = homeCommonBean.getResult();
                    favorAdapter.setNewData(mList);
                    // Removes any end-of-list footer left by an earlier load-more, since the data
                    // now starts again from page 1.
                    favorAdapter.removeAllFooterView();
                } else if (homeCommonBean.status == 0) {
                    mList.clear();
                    favorAdapter.setNewData(mList);
                    favorAdapter.removeAllFooterView();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;

        Utils.OkhttpGet().url(url)
                .addParams("page", page + "")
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
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                                // Appends the new rows after the current ones.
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

    private void showLoadCompleteView() {
        // Ends the load-more spinner first. The footer is built only once, and only while the
        // fragment is attached to an activity, so later calls change nothing else.
        favorAdapter.loadComplete();
        if (null == notLoadingView && getActivity() != null) {
            // With rows on screen the plain end-of-list layout is used; with none, the layout is
            // chosen by whether the title contains "好友", "话题" or neither.
            if (mList != null && mList.size() > 0) {
                // The list's parent is passed only to supply layout parameters; false keeps the
                // view unattached until addFooterView adds it.
                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
            } else {
                if (mTitle.contains("好友")) {
                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_friend, (ViewGroup) recyclerview.getParent(), false);
                } else if (mTitle.contains("话题")) {
                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_topic, (ViewGroup) recyclerview.getParent(), false);
                } else {
                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_common, (ViewGroup) recyclerview.getParent(), false);
                }
            }
            if (null != notLoadingView) {
                notLoadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the footer opens the topic list for topic channels and the
                        // publish screen for "我的帖子"; other titles do nothing.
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
            // A view can have only one parent, so it is detached from any old one before being
            // added as the footer.
            ViewParent parent = notLoadingView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(notLoadingView);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublishTopicEvent loginEventBean) {
        if (loginEventBean.getStatus() == 1) {
            LogUtil.e(TAG, "收到话题发表成功广播了------");
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommunityRefreshEvent loginEventBean) {
        if (0 == loginEventBean.getPosition()) {
            if (loginEventBean.isRefrsh()) {
                LogUtil.e(TAG, "收到广播了------");
                onRefresh();
            }
        }


    }

    /**
     * 点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        LogUtil.e(TAG, "收到广播了------");
        onRefresh();
    }

    /**
     * 登录成功页面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        LogUtil.e(TAG, "收到广播了------LoginEventBean");
        onRefresh();
    }

    /**
     * 帖子删除刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {
        LogUtil.e(TAG, "收到广播了------LoginEventBean");
        onRefresh();
    }

    @OnClick(R.id.iv_communtiy_publish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_communtiy_publish://发表话题
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, PuplishTopicActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消eventBus
        EventBus.getDefault().unregister(this);
        if(null != favorAdapter){
            favorAdapter.treeDestoty();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
