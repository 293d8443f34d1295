/*
 * Shows a paged list of community posts in a RecyclerView and lets the user open, like, comment
 * on, share and tip each post, or view and save its picture. setUrl reads the category and user id
 * from the arguments and builds the list URL. onSubLoadFirst parses the first-load response into
 * mList, which a CommunityListAdapter displays. onRefresh and onLoadMoreRequested then fetch
 * page-numbered results from the same url and replace or append the adapter's data. Successful
 * like and comment replies edit the tapped post's bean in place and redraw only its row. EventBus
 * is registered in init and unregistered in onDestroy; publish, refresh, like, login and delete
 * events trigger a refresh, and scrolling posts NestedEvent values saying whether the list is at
 * its top.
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
import listen.juyun.com.bean.event.NestedEvent;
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
import listen.juyun.com.ui.view.CommentPublishPopComm;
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
 * 社区帖子（发表的帖子、回复的帖子、我关注的人的帖子）
 */

public class CommunityListNestedFrag extends NetworkBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {


    private static final String TAG = "CommunityListNestedFrag";

    @BindView(R.id.tv_empty)
    TextView tv_empty; // 空界面的提示

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Adapter over the post beans, first built in initAdapter and rebuilt by parseData. onRefresh
     * replaces its data and onLoadMoreRequested appends to it. The like and comment callbacks
     * redraw one of its rows by position.
     */
    private CommunityListAdapter favorAdapter;

    /**
     * Post beans for the list. onSubLoadFirst and onRefresh point it at the parsed result list
     * rather than filling it in place. showLoadCompleteView reads its size to choose which footer
     * layout to inflate.
     */
    private ArrayList<CommunityListItemBean> mList = new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;

    private String channelId = "";
    private String prefix = "";

    private String mTitle = "";// 标题

    private boolean externalLink = false; // 外部链接

    private String linkType = "";

    private String mType = ""; // 下载

    /**
     * Page number of the latest list request. onRefresh resets it to 1, and onLoadMoreRequested
     * steps it up and rolls it back when a page fails.
     */
    private int page = 1;
    /**
     * Bare list URL with no query, set in setUrl. Refresh and load-more add their own page and
     * userid parameters to it.
     */
    private String url = "";

    private View headView;

    /**
     * Footer shown at the end of the list. showLoadCompleteView builds it only while this is null,
     * so once it is set every later call reuses it without inflating again.
     */
    private View notLoadingView;

    /**
     * Together with categoryList, decides in both item click handlers whether the adapter position
     * is moved back by one before the bean lookup.
     */
    private ArrayList<RecyclerViewMoreBean> topList = new ArrayList<>();// 滚动列表

    private ArrayList<NewsBean> categoryList = new ArrayList<>();

    private LinearLayout ll_management_container;
    private LinearLayout select_editions_container;
    private ListnerHoriScrooview hsv_container;
    private LinearLayout select_editions_container2;
    private LinearLayout horizontal_scroll_view;
    private ListnerHoriScrooview hsv_container2;


    /**
     * Clears the global ISHASHEAD flag before asking the base class to hide its head, so the flag
     * already reads false when subHideHead runs.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    /**
     * Id sent as the parent parameter of a new comment. A successful comment post clears it.
     */
    private String secondComment = "";
    /**
     * When a comment's text starts with this prefix, submitComment keeps only the part after the
     * first colon.
     */
    private String CommentName = ""; // 回复某人
    /**
     * Confirmation dialog for saving a picture. It is kept in a field so its two button listeners
     * can dismiss it.
     */
    private Dialog dialog1;
    private ProgressDialog dialog;

    ShareUtils shareUtils;

    private CategoryMore categoryMore;

    /**
     * Full-screen image viewer, obtained in init and given a new config on each tap on a post
     * picture.
     */
    private Transferee transferee;

    /**
     * @param categoryMore 分类的实体
     */
    public static CommunityListNestedFrag getInstance(CategoryMore categoryMore) {
        // Packs the category into the arguments. setUrl reads it back, with userid defaulting to
        // an empty string and canGoToPost to true when they are absent.
        CommunityListNestedFrag communityListFragment = new CommunityListNestedFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * @param categoryMore 分类的实体
     */
    public static CommunityListNestedFrag getInstance(CategoryMore categoryMore, String userid) {
        // Also stores the user id, which is sent as the userid parameter on the first load, on
        // refresh and on load-more.
        CommunityListNestedFrag communityListFragment = new CommunityListNestedFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putString("userid", userid);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Lets the caller turn off the tap on a post's author line, which otherwise opens
     * MyPostListActivity.
     */
    public static CommunityListNestedFrag getInstance(CategoryMore categoryMore, String userid, boolean canGoToPost) {
        CommunityListNestedFrag communityListFragment = new CommunityListNestedFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        bundle.putString("userid", userid);
        bundle.putBoolean("canGoToPost",canGoToPost);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Id whose posts are listed. An empty id is still sent, as an empty userid parameter.
     */
    private String userid = "";

    /**
     * Read from the arguments in setUrl; tv_mypost taps do nothing while it is false.
     */
    private boolean canGoToPost = true; // 是否可以进入用户的帖子列表

    @Override
    public String setUrl() {
        // All arguments are read here, so this must run before any list request or click handler
        // needs them. The category argument must be present, because its getters are called right
        // away.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        userid = getArguments().getString("userid", "");
        canGoToPost = getArguments().getBoolean("canGoToPost",true);
        channelId = categoryMore.getChannelID();
        String listUrl = categoryMore.getListUrl();
        // Takes the part of the list URL before its file name as prefix. The checks run in order,
        // and split cuts at the first match of the name, which it treats as a regular expression.
        // Example: a URL ending in /abc/list_news.shtml fails the first test, matches the second
        // and gives a prefix ending in /abc/. A URL ending in none of these names leaves prefix
        // empty.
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
        }else if (listUrl.endsWith("news.shtml")) {
            prefix = categoryMore.getListUrl().split("news.shtml")[0];
        }else if (listUrl.endsWith("list_new_3.shtml")) {
            prefix = categoryMore.getListUrl().split("list_new_3.shtml")[0];
        }  else if (listUrl.endsWith("list_news_4_3.shtml")) {
            prefix = categoryMore.getListUrl().split("list_news_4_3.shtml")[0];
        } else if (listUrl.endsWith("list_1_0.shtml")) {
            prefix = categoryMore.getListUrl().split("list_1_0.shtml")[0];
        }

        // The channel name becomes mTitle, which later chooses empty hints, footers and tap
        // targets by testing for 好友, 话题 or 我的帖子.
        mTitle = categoryMore.getChannelName();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        LogUtil.e(TAG, "url==" + url);

        // A list URL without http anywhere in it gets the home URL put in front; any other URL is
        // kept as given. Example: community/list.shtml becomes the home URL followed by
        // community/list.shtml.
        url = listUrl;
        if(!url.contains("http")){
            url = NetApi.getHomeURL() + url;
        }
        // The first load adds the userid argument. Refresh and load-more instead call the bare url
        // with their own parameters.
        return url+"?userid="+userid;

    }

    /**
     * Turns the first-load response text held in string into a page state. A status-1 reply with
     * posts fills mList and succeeds. An empty list or a non-1 status still reports success but
     * sets the empty hint image, text and tap action. Only an exception during parsing gives
     * STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        LoadingPage.ResultState resultState;
        String json = "";

        if (TextUtils.isEmpty(json)) {
            try {
                CommunityListBean homeCommonBean = Utils.fromJson(string, CommunityListBean.class);
                // Status 1 means the server answered normally; the result list may still be null
                // or empty.
                if (homeCommonBean.status == 1) {
                    if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                        mList = homeCommonBean.getResult();
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                    } else {

                        // NestedEvent(1) is posted on every empty, failed or unparsable first
                        // load, the same value the scroll listener sends when the list sits at its
                        // top.
                        EventBus.getDefault().post(new NestedEvent(1));
                        setEmptyHintImage(R.mipmap.jushi_no_data);

                        // The title picks the hint, tested in this order, so a title holding both
                        // 好友 and 话题 gets the friend text.
                        if(mTitle.contains("好友")){
                            setEmptyHintText("您还没有任何关注的好友,快去关注吧～");
                        }else if(mTitle.contains("话题")){
                            setEmptyHintText("您还未关注任何话题,快去关注吧～");
                        }else if(mTitle.contains("我的帖子")){
                            setEmptyHintText("您还未发表任何话题,快去发表吧～");
                        }else {
                            setEmptyHintText("数据空空如也～");
                        }

                        // Tapping the empty page opens topic browsing for topic titles and the
                        // publish screen for my-posts titles; any other title does nothing.
                        onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                            @Override
                            public void onSubEmptyClick() {
                                if(mTitle.contains("话题")){
                                    Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                                    mContext.startActivity(goHomeIntent);
                                }else if(mTitle.contains("我的帖子")){
                                    Intent goHomeIntent = new Intent(mContext, PuplishTopicActivity.class);
                                    mContext.startActivity(goHomeIntent);
                                }

                            }
                        });

                        // Reported as STATE_SUCCESSED rather than STATE_EMPTY even though no posts
                        // arrived.
                        resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                    }
                } else {

                    EventBus.getDefault().post(new NestedEvent(1));

                    setEmptyHintImage(R.mipmap.jushi_no_data);

                     if (mTitle.contains("好友")) {
                        setEmptyHintText("您还没有任何关注的好友,快去关注吧～");
                    } else if (mTitle.contains("话题")) {
                        setEmptyHintText("您还未关注任何话题,快去关注吧～");
                    } else if (mTitle.contains("我的帖子")) {
                        setEmptyHintText("您还未发表任何话题,快去发表吧～");
                    } else {
                        setEmptyHintText("数据空空如也～");
                    }

                    // Unlike the empty-list case, a tap here opens topic browsing whatever the
                    // title is.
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
                // A parse failure also tells listeners the list is at its top before the error
                // state is returned.
                EventBus.getDefault().post(new NestedEvent(1));
                LogUtil.e(TAG, "解析异常");
                resultState = LoadingPage.ResultState.STATE_ERROR;
            }

        } else {
            HashMap<String, Object> resultMap = new HashMap<String, Object>();
            try {
                resultMap = JsonUtils.objectMapper.readValue(json,
                        new TypeReference<HashMap<String, Object>>() {
                        });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (resultMap != null && !resultMap.isEmpty()) {

                if (resultMap.get("list") != null && !"".equals(resultMap.get("list")) && !"[]".equals(resultMap.get("list").toString())) {
                    String list_json = null;
                    try {
                        list_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list"));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    try {
                        mList = JsonUtils.objectMapper.readValue(list_json,
                                new TypeReference<List<NewsBean>>() {
                                });
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    resultState = LoadingPage.ResultState.STATE_EMPTY;
                }


            } else {
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            }
        }


        return resultState;
    }

    /**
     * Heart icon of the last tapped like button. The like response animates whatever this holds
     * when it arrives, so a second tap before the first reply points both replies at the newer
     * row's icon.
     */
    private ImageView mZanImageView; // 点赞
    private TextView myZanView; // 我的点赞


    /**
     * Logs the list_name entry, replaces topList from a non-empty list_slide entry, then builds a
     * new adapter over mList. An entry counts as empty when it is null, an empty string or prints
     * as [].
     */
    void parseData(HashMap<String, Object> resultMap) {

        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name")) && !"[]".equals(resultMap.get("list_name").toString())) {

            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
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
                // topList is cleared before the parse, so if parsing throws it is left empty
                // rather than holding the old slides.
                if (topList != null) {
                    topList.clear();
                }
                topList = JsonUtils.objectMapper.readValue(list_slide_json,
                        new TypeReference<List<NewsBean>>() {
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
        // The new adapter replaces the one from initAdapter, so animation, load-more and the
        // listener are set again on it before it is attached.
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
        // Creates the like animation, image viewer and share helper that the click handlers use
        // later, and reads the screen width.
        mGoodView = new GoodView(mContext);


        transferee = Transferee.getDefault(mContext);

        shareUtils = new ShareUtils(mContext);

        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Registered here and unregistered in onDestroy; every @Subscribe method below runs on the
        // main thread.
        EventBus.getDefault().register(this);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);

        // With nested scrolling off, this list does not pass its scroll to a nested-scrolling
        // parent.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        recyclerview.setLayoutManager(mLinearLayoutManager);

        // Attaches an adapter now, built over whatever mList holds at this point.
        initAdapter();

    }

    /**
     * Binds a fresh adapter over mList with load-more enabled and this fragment as its load-more
     * listener.
     */
    private void initAdapter() {
        favorAdapter = new CommunityListAdapter(mContext, mList);

        favorAdapter.openLoadMore(mList.size());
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

    @Override
    public void initListener() {
        // One touch listener handles both whole-row taps and taps on child views inside a row.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When both topList and categoryList hold items, any position past 0 is moved back
                // by one before the lookup. Example: a tap at position 3 reads item 2, while
                // position 0 stays 0.
                if (topList != null && !topList.isEmpty()
                        && categoryList != null && categoryList.size() > 0) { // 都不为空
                    if (position != 0) {
                        position--;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {

                    }
                }

                CommunityListItemBean communityListItemBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position + "null != newsBean-->" + (null != communityListItemBean));
                if (communityListItemBean != null) {
                    // The detail screen receives the whole bean as an extra.
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", communityListItemBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (topList != null && !topList.isEmpty()
                        && categoryList != null && categoryList.size() > 0) { // 都不为空
                    if (position != 0) {
                        position--;
                    }
                } else if (topList != null && !topList.isEmpty()) {
                    if (position != 0) {

                    }

                }

                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "item_position===" + position + "--" + (null != newsBean));
                if (newsBean != null) {
                    // The base handler runs first, then the fragment dispatches on the tapped
                    // view's id.
                    super.onItemChildClick(adapter, view, position);

                    switch (view.getId()) {
                        case R.id.tv_mypost: // 再次点击我的帖子或者回复帖子
                            // A logged-in user opens the post list with type 0 when the post's
                            // userid equals the stored userid and 1 for anyone else; a user not
                            // logged in is sent to login.
                            if(canGoToPost){
                                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {

                                    Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                                    // 这一界面点击可以进入MyPostListActivity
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

                            break;
                        case R.id.tv_community_comment:
                            // Opens the comment popup; a successful post then updates this bean
                            // and redraws its row.
                            doComment(newsBean.getTitle(), newsBean.getContentid(), newsBean.getContenturl(), newsBean, position);
                            break;
                        case R.id.tv_community_dianzan:
                            // The heart icon and count are looked up through the tapped view's
                            // parent and kept in fields, because the like reply arrives later and
                            // animates that icon.
                            mZanImageView = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_community_dianzan);
                            myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_community_dianzan);

                            // The content id is passed twice, as both the request id and the
                            // docid.
                            doDianZan(newsBean.getZancount(), view, newsBean.getContentid(), newsBean.getContentid(), newsBean, position);
                            break;
                        case R.id.tv_community_share:
                            // Kept in fields so the share statistics request can read them.
                            shareContentid = newsBean.getContentid();
                            shareBeWatchUserid = newsBean.getUserid();
                            // A post with a null or empty photo list shares an empty image.
                            doShare(newsBean.getTitle(), newsBean.getContent(), newsBean.getPhotos() == null || newsBean.getPhotos().isEmpty() ? "" : newsBean.getPhotos().get(0).getPhoto(), newsBean.getShareurl());
                            break;
                        case R.id.tv_community_dashang:
                            // Opens the tip screen; the docid extra is added only while the
                            // position is within the adapter's item count.
                            Intent zanPhotoIntent = new Intent(mContext, PublicUseFirstActivity.class);
                            zanPhotoIntent.putExtra("page_login", R.id.tv_community_dashang);
                            if (position < favorAdapter.getItemCount()) {
                                zanPhotoIntent.putExtra("docid", favorAdapter.getItem(position).getContentid());
                            }
                            startActivity(zanPhotoIntent);
                            break;
                        case R.id.rl_item_content:
                            Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                            intent.putExtra("communityItemBean", newsBean);
                            startActivity(intent);
                            break;
                        case R.id.iv_community_pic:


                            // Only the first photo goes to the viewer, at index 0, with the tapped
                            // ImageView passed as its origin image view.
                            final ArrayList<String> imageList = new ArrayList<>();

                            imageList.add(newsBean.getPhotos().get(0).getPhoto());

                            TransferConfig config = TransferConfig.build()
                                    .setNowThumbnailIndex(0)    //当前透传过来的图片位置（从0开始）
                                    .setSourceImageList(imageList)//设置透传的图片url，可以是网络，可以是本地
                                    .setThumbnailImageList(imageList) // 设置缩略图
                                    .setMissPlaceHolder(R.mipmap.jushi_logo_jushi) // 没有图片资源时显示的图片
                                    .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi) // 加载错误时显示的图片
                                    .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(), (ImageView) view))
                                    .setProgressIndicator(new ProgressPieIndicator())   //设置自定义的ProgressIndicator
                                    .setIndexIndicator(new NumberIndexIndicator()) //设置自定义的IndexIndicator
                                    .setJustLoadHitImage(true)//仅仅加载用户可见item的资源
                                    .setImageLoader(GlideImageLoader.with(mContext))    //设置图片加载器，实现ImageLoader接口即可
                                    .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {// 长按保存图片
                                        @Override
                                        public void onLongClick(ImageView imageView, final int pos) {

                                            // A long press asks before saving; the image saved is
                                            // the bitmap in the viewer's ImageView, not a fresh
                                            // download of the URL.
                                            showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);

                                        }
                                    }).create();
                            transferee.apply(config).show();
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        // 列表滑动监听
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(-1) is false when the list is at its top, so NestedEvent(1)
                // is sent then and 0 otherwise, on each scroll state change.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus.getDefault().post(new NestedEvent(1));
                } else {

                    EventBus.getDefault().post(new NestedEvent(0));
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // During a scroll only reaching the top is reported, so a 0 is posted only from
                // state changes.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus.getDefault().post(new NestedEvent(1));
                }
            }
        });
    }

    /**
     * Shows a two-button dialog with message as the prompt. Confirm dismisses it and then saves
     * the image shown in imageview; cancel only dismisses it.
     */
    private void showDowloadDialog(final String url, final String types, String message, final ImageView imageview) {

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

        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();

    }

    /**
     * 将ImageView中的图片保存到相册
     */
    protected void saveImageByGlide(ImageView imageView) {

        // 先检查是否有写SD卡权限

        if (checkWriteStoragePermission()) {
            // Without the permission this tap only starts the request and saves nothing; the user
            // has to try again after granting it. The drawable must be a GlideBitmapDrawable for
            // the cast, and the current time in milliseconds becomes the saved image's title.
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imageView.getDrawable();
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpDrawable.getBitmap(),
                    String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code sent with the storage permission request.
     */
    protected static final int WRITE_EXTERNAL_STORAGE = 101;

    /**
     * Returns true only when write permission is already held; otherwise it asks for it and
     * returns false at once, without waiting for the answer.
     */
    private boolean checkWriteStoragePermission() {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            result = false;
        }

        return result;
    }

    /**
     * Opens the preview screen only for a non-null, non-empty list, sending the list with a start
     * index of 0.
     */
    private void launchPreviewActivity(ArrayList<String> mImageList, int position) {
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
     * Index of the user's own avatar in the like list of the last liked post. It is reset to -1
     * on each tap and stays -1 unless found.
     */
    private int mZanPosition = -1; // 自己的赞的位置

    /**
     * For a logged-in user, first finds where the user's own avatar sits in the like list, then
     * sends the toggle request; a status-1 reply flips canzan and adjusts the count and avatar
     * list. canzan 0 means not yet liked, since a successful like sets it to 1. Other users go to
     * login.
     */
    private void doDianZan(final String zancount, View view, final String globalid, String id, final CommunityListItemBean bean, final int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {

            mZanPosition = -1;
            if (bean.getZanlist() != null) {
                if (bean.getZanlist().size() > 0) {

                    // 已点过赞时，找出自己的赞在列表中的位置

                    if (bean.getCanzan() == 1) {

                        for (int i = 0; i < bean.getZanlist().size(); i++) {
                            // Avatars are compared with the stored one; the loop does not stop at
                            // a match, so with duplicate avatars the last index wins.
                            if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                                mZanPosition = i;
                            }
                        }
                    }

                }
            }


            Utils
                    .OkhttpGet()
                    .url(NetApi.TOPIC_ZAN)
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
                            // Only status 1 changes local state; any other reply leaves the bean
                            // and row as they were.
                            int status = Utils.getErrcode(s);
                            if (status == 1) {
                                if (bean.getCanzan() == 0) {
                                    good2(mZanImageView);
                                    bean.setCanzan(1);
                                    // zancount is the count at tap time and must be a decimal
                                    // string. Example: 5 becomes 6 on like and 4 on unlike.
                                    bean.setZancount("" + (Integer.parseInt(zancount) + 1));
                                    if (bean.getZanlist() != null) {
                                        // The avatar list is held at seven: at size 7 the entry at
                                        // index 0 is dropped before the new avatar goes in at
                                        // index 0.
                                        if (bean.getZanlist().size() == 7) {
                                            bean.getZanlist().remove(0);
                                        }
                                        // The user's avatar is added only when the like list exists.
                                        bean.getZanlist().add(0, new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                                    }
                                } else {
                                    bean.setCanzan(0);
                                    bean.setZancount("" + (Integer.parseInt(zancount) - 1));
                                    good(mZanImageView);
                                    // Removes the index found before the request; if no avatar
                                    // matched, the list is left as is.
                                    if (mZanPosition != -1) {
                                        bean.getZanlist().remove(mZanPosition);
                                    }
                                }
                                // 局部刷新
                                favorAdapter.notifyItemChanged(position);

                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }


    /**
     * Floating feedback drawn over a heart icon by good and good2.
     */
    GoodView mGoodView;

    private int mScreenWidth;

    /**
     * Unlike feedback: sets the plain heart and floats a red -1 at size 12 over the view, which
     * must be an ImageView for the cast.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }


    /**
     * Like feedback: sets the selected heart on the view and floats the same image above it.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }


    // 广场id，分享时候用的
    private String shareContentid = "";
    /**
     * Author id of the last shared post, set with shareContentid when the share button is tapped.
     */
    private String shareBeWatchUserid = "";

    /**
     * 弹出分享窗口
     */
    private void doShare(String share_title, String share_content, String share_image, final String share_url) {
        // Parameters are set before the share window opens, and the collect option is hidden.
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.shareWindow();
        shareUtils.setCollectVisible(false);

    }

    /**
     * 分享统计
     */
    private void doShareStatistics() {

        // Reports a share with the stored content id, author id and site 53; both the error and
        // the response are ignored.
        Utils
                .OkhttpGet()
                .url(NetApi.TOPIC_SHARE)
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
     * Opens the comment popup. Only item 0 submits, and the post's title, ids, URL, bean and row
     * are passed through so the success handler can update that row.
     */
    private void doComment(final String title, final String contentid, final String contenturl, final CommunityListItemBean newsBean, final int position) {

        final CommentPublishPopComm commentPublishPop = new CommentPublishPopComm(getActivity());
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPublishPopComm.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0:
                        LogUtil.e("CommunityListNestedFrag", "content==" + content);
                        submitComment(content, title, contentid, contenturl, newsBean, position);
                        break;
                }
            }

        });

    }

    /**
     * Empty text only shows a toast. A user not logged in gets a toast and the login screen. The
     * soft keyboard is toggled for any non-empty text, logged in or not.
     */
    private void submitComment(String content, String title, String contentid, String contenturl, final CommunityListItemBean newsBean, final int position) {
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                final HashMap<String, String> param = new HashMap<String, String>();
                LogUtil.i(TAG, content + "youyouyou");
                // 因为只有回复同一个人才传parent，所以判断下，不过目前好像没用
                if (content.startsWith(CommentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                String tempUrl = Utils.getSubStringBySign(contenturl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", title);
                param.put("url", tempUrl);
                param.put("itemid", contentid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentid);

                // 回复某人时去掉前缀

                if (!"".equals(CommentName) && content.startsWith(CommentName)) {
                    // Keeps only the text after the first colon. Example: with CommentName Tom,
                    // Tom:hello is sent as hello. With no colon, indexOf gives -1 and the whole
                    // text stays.
                    content = content.substring(content.indexOf(":") + 1);
                }


                param.put("content", content);
                param.put("site", "53");
                param.put("parent",secondComment);

                final String finalContent = content;
                final String finalContent1 = content;
                Utils
                        .OkhttpPost(param, mContext)
                        .url(NetApi.TOPIC_COMMENT)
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
                                showToast(message);
                                LogUtil.e("CommunityListNestedFrag", "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                                // On success the comment is put at the top of the post's comment
                                // list and secondComment is cleared, so the next comment carries
                                // no parent.
                                if (status == 1) {
                                    secondComment = "";
                                    newsBean.getCommentlist().add(0, new FavorBean2(finalContent1, SharePreUtil.getString(mContext, "username", ""), newsBean.getName()));


                                    if (newsBean.getCommentcount() == null) {
                                        newsBean.setCommentcount("1");
                                    } else {
                                        // commentcount must be a decimal string. Example: 9
                                        // becomes 10, while a null count becomes 1.
                                        newsBean.setCommentcount("" + (Integer.parseInt(newsBean.getCommentcount()) + 1));
                                    }
                                    // 插入数据后刷新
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

    /**
     * Reloads page 1 from the bare url with the user id. Every event handler below calls this as
     * well.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Utils
                .OkhttpGet()
                .url(url)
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
                        // 解析数据
                        CommunityListBean homeCommonBean = Utils.fromJsonOrNull(s, CommunityListBean.class);
                        // A reply that does not parse only shows a toast and leaves the list
                        // unchanged.
                        if (homeCommonBean == null) {
                            showToast("刷新失败");
                            return;
                        }
                        // Status 1 swaps in the new list and status 0 empties it; both remove
                        // footers so the end view is not shown twice. Any other status changes
                        // nothing.
                        if (homeCommonBean.status == 1) {
                            mList = homeCommonBean.getResult();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView(); // 防止多次看
                        } else if (homeCommonBean.status == 0) {
                            mList.clear();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView(); // 防止多次看
                        }
                    }
                });
    }

    /**
     * page is incremented before the request and rolled back on error or a non-1 status, so a
     * failed page is asked for again next time.
     */
    @Override
    public void onLoadMoreRequested() {

        // Incremented first so the request names the next page. Example: after page 1, page 2 is
        // asked for, and on failure page drops back to 1 so the next call asks for 2 again.
        page++;

        Utils
                .OkhttpGet()
                .url(url)
                .addParams("page", "" + page)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("多页加载的异常-------------->", e.toString());
                        showLoadCompleteView();
                        // A network error ends the loading state and rolls back the page.
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // 解析数据,
                        CommunityListBean goodsRecommentBean = Utils.fromJsonOrNull(s, CommunityListBean.class);
                        // An unparsable reply also ends loading and rolls back the page.
                        if (goodsRecommentBean == null) {
                            showLoadCompleteView();
                            page--;
                            return;
                        }
                        // Status 1 with posts appends them. Status 1 with none ends paging without
                        // rolling back the page. Any other status rolls back the page and ends
                        // paging.
                        if (goodsRecommentBean.status == 1) {
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                                favorAdapter.addData(goodsRecommentBean.getResult());
                            } else {
                                // 没有更多数据，显示底部布局
                                showLoadCompleteView();
                            }
                        } else {// 请求失败，也显示底部布局
                            page--;
                            showLoadCompleteView();
                        }
                    }
                });

    }

    /**
     * 显示没有更多数据的底部布局
     */
    private void showLoadCompleteView() {

        // Ends the adapter's loading state first. The footer is built only while none exists and
        // an activity is attached. A list with posts gets the end-of-data layout; an empty list
        // gets a friend, topic or common no-data layout chosen by title.
        favorAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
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
                // Tapping the footer opens topic browsing for topic titles and the publish screen
                // for my-posts titles; other titles do nothing.
                notLoadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

            favorAdapter.removeAllFooterView(); // 防止多次看见
            // A view can have only one parent, so any old parent is removed before the footer is
            // added again.
            ViewParent parent = notLoadingView.getParent();
            if (parent != null) {
                ViewGroup parent1 = (ViewGroup) parent;
                parent1.removeView(notLoadingView);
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
        // Only an event for position 0 with its refresh flag set reloads this list.
        if (loginEventBean.getPosition() == 0 && loginEventBean.isRefrsh()) {
            LogUtil.e(TAG, "收到广播了------");
            onRefresh();
        }
    }

    /**
     * Like, login and delete events each reload the list from page 1 unconditionally.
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
     * ButterKnife binds this to the tv_edit view. Publishing needs login; otherwise the login
     * screen opens.
     */
    @OnClick({R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_edit: // 发布帖子 事件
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

        // Unregisters from EventBus to match init, then lets the adapter release what it holds.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (favorAdapter != null) {
            favorAdapter.treeDestoty();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only forwards the result to the base class and logs; nothing here reads the result.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "分享了" + TAG);
    }
}
