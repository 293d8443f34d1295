/*
 * Shows a pull-to-refresh, paged list of community posts for one channel, which is described by a
 * CategoryMore passed in the fragment arguments. setUrl builds the list address from that
 * argument. The base fragment then loads the first page, which onSubLoadFirst parses into mList,
 * and a CommunityListAdapter displays it. onRefresh reloads page 1 and onLoadMoreRequested appends
 * later pages, both through the shared page counter. Taps on a row's child views start likes,
 * comments, shares, profile views and image viewing, and each gated action opens the login screen
 * when the stored login flag is false.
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
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MainActivity;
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
 * Serves as its own pull-to-refresh listener, the adapter's load-more listener and a
 * dialog-dismiss listener. A list address containing "topic_hot_list" gets no load-more listener,
 * so that list shows only what the first load and refreshes return.
 */
public class CommunityListSwipeFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {

    private static final String TAG="CommunityListFragment";

    //资讯和标签id
    private String channelId = "";
    //主页地址前缀
    private String prefix = "";
    //频道标题
    private String mTitle = "";
    //是否是外链
    private boolean externalLink = false;
    private String linkType = "";

    private String mType = "";
    /**
     * Page number of the last requested page, starting at 1. onRefresh resets it to 1, and
     * onLoadMoreRequested raises it before each request and lowers it again when that request
     * fails.
     */
    private int page = 1;
    /**
     * Full list address set by setUrl, with the home URL put in front when the configured address
     * has no "http". Refresh and paging requests reuse it and send page and topiccategory as
     * parameters.
     */
    private String url = "";
    private ArrayList<RecyclerViewMoreBean> topList = new ArrayList<>();
    private ArrayList<NewsBean> categoryList = new ArrayList<>();
    private View headView;
    private CategoryMore categoryMore;
    private ProgressDialog dialog;
    ShareUtils shareUtils;
    /**
     * secondComment is the parent id sent with every comment, and CommentName is the reply prefix
     * stripped from typed text. submitComment reads both and clears secondComment after a
     * successful post.
     */
    private String secondComment="";
    private String CommentName="";
    /**
     * 全局的点赞GoodView
     */
    GoodView mGoodView;
    /**
     * Heart icon and count text of the row last tapped for a like. The asynchronous like callback
     * animates whichever icon is stored here when the response arrives, so a second tap before
     * then changes the target.
     */
    private ImageView mZanImageView;
    private TextView myZanView;
    /**
     * Category value sent as topiccategory on the first-page address and on every refresh and
     * paging request.
     */
    private String mTopiccategory="";
    private int mScreenWidth;
    private ListnerHoriScrooview hsv_container,hsv_container2;
    private LinearLayout horizontal_scroll_view,ll_management_container;
    private LinearLayout select_editions_container,select_editions_container2;
    /**
     * End-of-list footer, inflated once by showLoadCompleteView and re-attached on each later
     * call.
     */
    private View notLoadingView;
    /**
     * Stores the category under "category_more", the key setUrl reads back, so the fragment needs
     * to be created through this method or with that argument set.
     */
    public static CommunityListSwipeFragment getInstance(CategoryMore categoryMore) {
        CommunityListSwipeFragment communityListFragment = new CommunityListSwipeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_more", categoryMore);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        // Clears the shared head flag in Constants before asking the base class to hide its head
        // view.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Data shown by the adapter. onRefresh points this field at the server's new result list, so
     * code holding the old list reference will not see the new items.
     */
    private ArrayList<CommunityListItemBean> mList = new ArrayList<>();
    private CommunityListAdapter favorAdapter;
    @Override
    public String setUrl() {
        // Reads the category back from the arguments and cuts a known list-page file name off its
        // list address to get the channel prefix; ".../topic/list.shtml" gives ".../topic/". An
        // address ending in none of these names leaves prefix empty. list_news.shtml is tested
        // before news.shtml, which is also its ending, so the full name is the one removed.
        categoryMore = (CategoryMore) getArguments().getSerializable("category_more");
        channelId = categoryMore.getChannelID();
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
        mTitle = categoryMore.getTitle();
        externalLink = categoryMore.isExlink();
        linkType = categoryMore.getLinkType();
        mType = categoryMore.getType();
        System.out.println("CommunityListFragment----qukeji--mType=" + mType + "---linkType" + linkType + "---prefix" + prefix);
        url = listUrl;
        // Relative addresses are joined to the home URL; an address containing "http" anywhere is
        // used as it is.
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }
        mTopiccategory=categoryMore.getTopiccategory();
        // The base class loads the first page from this address with the query attached. Later
        // requests use url without the query and pass topiccategory as a parameter instead.
        return url+"?topiccategory="+mTopiccategory;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        String json = "";
        if (!TextUtils.isEmpty(json)) {
            HashMap<String, Object> resultMap = new HashMap<>();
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
            if (resultMap == null || resultMap.isEmpty() || resultMap.get("list") == null
                    || "".equals(resultMap.get("list")) || "[]".equals(resultMap.get("list").toString())) {
                state = LoadingPage.ResultState.STATE_EMPTY;
                return state;
            }
            String list_json = null;
            try {
                list_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list"));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            try {
                mList = (ArrayList) JsonUtils.objectMapper.readValue(list_json,
                        new TypeReference<List<NewsBean>>() {
                        });
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            state = LoadingPage.ResultState.STATE_SUCCESSED;
        } else {
            // string 为基类已请求到的列表数据
            try {
                // string holds the base class's first-page response. Status 1 with at least one
                // result gives the success state; status 1 with an empty or missing result gives
                // an empty page whose click returns to MainActivity; any other status gives an
                // empty page with a different hint.
                CommunityListBean homeCommonBean = Utils.fromJson(string, CommunityListBean.class);
                if (homeCommonBean.status == 1) {
                    if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                        mList = homeCommonBean.getResult();
                        state = LoadingPage.ResultState.STATE_SUCCESSED;
                    } else {
                        setEmptyHintImage(R.mipmap.jushi_no_data);
                        setEmptyHintText("暂时还没有相关内容");
                        onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                            @Override
                            public void onSubEmptyClick() {
                                Intent goHomeIntent = new Intent(mContext, MainActivity.class);
                                // CLEAR_TOP together with SINGLE_TOP brings an existing
                                // MainActivity in the task to the front and closes the activities
                                // above it, instead of stacking a new copy.
                                goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mContext.startActivity(goHomeIntent);
                            }
                        });
                        state = LoadingPage.ResultState.STATE_EMPTY;
                    }
                } else {
                    setEmptyHintText("暂无相关话题");
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } catch (Exception e1) {
                LogUtil.e(TAG, "解析异常");
                // Any exception while parsing or reading the bean ends in the error state rather
                // than crashing the load; if fromJson returned null, reading status would throw
                // and land here as well.
                state = LoadingPage.ResultState.STATE_ERROR;
            }
        }
        return state;
    }

    void parseData(HashMap<String, Object> resultMap) {
        if (resultMap.get("list_name") != null && !"".equals(resultMap.get("list_name"))
                && !"[]".equals(resultMap.get("list_name").toString())) {
            String listName = "";
            try {
                listName = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_name"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            LogUtil.i("listViewMore", "listName->" + listName);
        }
        if (resultMap.get("list_slide") != null && !"".equals(resultMap.get("list_slide")) &&
                !("[]").equals(resultMap.get("list_slide").toString())) {
            String list_slide_json = null;
            try {
                list_slide_json = JsonUtils.objectMapper.writeValueAsString(resultMap.get("list_slide"));
            } catch (JsonProcessingException e1) {
                e1.printStackTrace();
            }
            try {
                if (topList != null) {
                    topList.clear();
                }
                topList = (ArrayList) JsonUtils.objectMapper.readValue(list_slide_json,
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
                LogUtil.i("CommunityListFragment", "newsBean->" + newsBean);
            }
        }

        favorAdapter = new CommunityListAdapter(mContext, mList);
        favorAdapter.closeLoadAnimation();
        favorAdapter.openLoadMore(mList.size());
        if (!url.contains("topic_hot_list")) {
            favorAdapter.setOnLoadMoreListener(this);
        }
        recyclerview.setAdapter(favorAdapter);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_communityswipe;
    }

    @Override
    public void init() {
        // Runs the one-time setup. The EventBus registration here is undone in onDestroy, and the
        // layout manager and item animator are installed before initAdapter attaches the adapter.
        mGoodView = new GoodView(mContext);
        // Single image viewer, reused by every big-image tap with a new config.
        transferee = Transferee.getDefault(mContext);
        shareUtils = new ShareUtils(mContext);
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Registration lets the @Subscribe methods below receive events on this fragment until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setItemAnimator(new MyItemAnimator());
        initAdapter();
    }

    /**
     * Creates the adapter over the current mList. openLoadMore is called with the current item
     * count only when the list already has items; load animation is turned off in either case.
     */
    private void initAdapter() {
        favorAdapter = new CommunityListAdapter(mContext, mList);
        if (mList != null && mList.size() > 0) {
            favorAdapter.openLoadMore(mList.size());
        }
        favorAdapter.closeLoadAnimation();
        // If setUrl has not run yet, url is still empty, contains returns false, and the listener
        // is attached.
        if (!url.contains("topic_hot_list")) {
            favorAdapter.setOnLoadMoreListener(this);
        }
        recyclerview.setAdapter(favorAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }
    private Dialog dialog1;
    @Override
    public void initListener() {
        // Sets the load-more listener again, under the same hot-list rule as initAdapter.
        swipeLayout.setOnRefreshListener(this);
        if (!url.contains("topic_hot_list")) {
            favorAdapter.setOnLoadMoreListener(this);
        }
        // One touch listener handles taps on whole rows and on their child views. Both paths fetch
        // the bean by adapter position and do nothing when getItem returns null.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (topList != null && !topList.isEmpty()
                        && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty() && position != 0) {
                }
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("communityItemBean", newsBean);
                    // The whole bean travels as an intent extra, which putExtra accepts only for a
                    // Serializable or Parcelable type.
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                if (topList != null && !topList.isEmpty()
                        && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position = position - 1;
                    }
                } else if (topList != null && !topList.isEmpty() && position != 0) {
                }
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean != null) {
                    // Runs the listener's default child-click handling before the view-specific
                    // branches below.
                    super.onItemChildClick(adapter, view, position);
                    int viewId = view.getId();
                    if (viewId == R.id.ll_community_dianzan) {
                        // The heart icon and count text are siblings of the tapped like area, so
                        // they are found through its parent and stored in fields for the doDianZan
                        // callback.
                        mZanImageView = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_community_dianzan);
                        myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_community_dianzan);
                        // The content id is passed both as the like request's id and as its docid.
                        doDianZan(newsBean.getZancount(), view, newsBean.getContentid(), newsBean.getContentid(), newsBean, position);
                    } else if (viewId == R.id.ll_community_comment) {
                        doComment(newsBean.getTitle(), newsBean.getContentid(), newsBean.getContenturl());
                    } else if (viewId == R.id.ll_community_share) {
                        // Stored in fields for doShareStatistics, which sends them with the share
                        // statistics request.
                        shareContentid = newsBean.getContentid();
                        shareBeWatchUserid = newsBean.getUserid();
                        // Only the first photo is used as the share image. A null or empty
                        // photo list shares no image.
                        doShare(newsBean.getTitle(), newsBean.getContent(), newsBean.getPhotos() == null || newsBean.getPhotos().isEmpty() ? "" : newsBean.getPhotos().get(0).getPhoto(), newsBean.getShareurl());
                    } else if (viewId == R.id.ll_community_zantotal) {
                        Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                        intent.putExtra("page_login", 2131493300);
                        // The position is checked against the adapter's count before the second
                        // lookup; when it is past the end, the docid extra is left out.
                        if (position < favorAdapter.getItemCount()) {
                            intent.putExtra("docid", ((CommunityListItemBean) favorAdapter.getItem(position)).getContentid());
                        }
                        startActivity(intent);
                    } else if (viewId == R.id.tv_look_whole) {
                        Intent intent2 = new Intent(mContext, CommunityPostDetailActivity.class);
                        intent2.putExtra("communityItemBean",newsBean);
                        startActivity(intent2);
                    } else if (viewId == R.id.iv_icon) {
                        //已登陆
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            Intent myPostIntent = new Intent(mContext, MyPostListActivity.class);
                            if (newsBean.getUserid() != null && newsBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                //我的话题
                                myPostIntent.putExtra("type", 0);
                            } else {
                                //他的话题
                                myPostIntent.putExtra("type", 1);
                            }
                            myPostIntent.putExtra("communityListItemBean", newsBean);
                            getContext().startActivity(myPostIntent);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    } else if (viewId == R.id.iv_pic_big) {
                        // Only the first photo is opened, so the viewer starts at index 0 and uses
                        // one single-item list as both source and thumbnail list.
                        final ArrayList<String> imageList=new ArrayList<>();
                        imageList.add(newsBean.getPhotos().get(0).getPhoto());
                        TransferConfig config = TransferConfig.build()
                                .setNowThumbnailIndex(0)
                                .setSourceImageList(imageList)
                                .setThumbnailImageList(imageList)
                                .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                                .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                                .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(1,(ImageView)view))
                                .setProgressIndicator(new ProgressPieIndicator())
                                .setIndexIndicator(new NumberIndexIndicator())
                                .setJustLoadHitImage(true)
                                .setImageLoader(GlideImageLoader.with(mContext))
                                //设置长按图片时的监听
                                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                    @Override
                                    public void onLongClick(final ImageView imageView, int pos) {
                                        // A long press asks for confirmation before saving. pos
                                        // indexes imageList, which holds one entry here.
                                        showDowloadDialog(imageList.get(pos),"1","确认保存到手机？",imageView);
                                    }
                                    })
                                .create();
                        transferee.apply(config).show();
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

    private Transferee transferee;
    /**
     * Builds a confirmation dialog from the clear-cache layout and shows the given message in it.
     * Confirming saves the image currently shown in the given ImageView; cancelling only closes
     * the dialog. The dialog is kept in dialog1 so both click listeners can dismiss it.
     */
    private void showDowloadDialog(String url, String types, String message, final ImageView imageview) {
        dialog1 = new Dialog(getActivity(), R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        dialog1.setContentView(view);
        TextView tv_confirm_delete = (TextView) view
                .findViewById(R.id.tv_confirm_delete);
        tv_confirm_delete.setText(message);
        TextView tv_confirm = (TextView) view
                .findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then saves from the ImageView that was long-pressed.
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
        // Touching outside does not close the dialog, so the user has to choose one of the two
        // buttons.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }
    // 保存图片到相册
    protected void saveImageByGlide(ImageView imageView) {
        // Saves only when write permission is already granted. Otherwise
        // checkWriteStoragePermission requests it and this call saves nothing, so the user has to
        // long-press again after granting.
        if (checkWriteStoragePermission()) {
            // The drawable is cast to Glide's bitmap drawable, so this expects an image Glide
            // loaded as a bitmap. The current time in milliseconds becomes the saved image's
            // title.
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imageView.getDrawable();
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Request code sent with the storage permission request, so the permission result can be
     * matched to it.
     */
    protected static final int WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Returns true only when permission is already granted. When it is not, it starts the system
     * request and returns false at once, without waiting for the user's answer.
     */
    private boolean checkWriteStoragePermission() {
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, WRITE_EXTERNAL_STORAGE);
        } else {
            flag = true;
        }
        return flag;
    }

    private void launchPreviewActivity(ArrayList<String> mImageList, int position) {
        if (mImageList == null || mImageList.isEmpty()) {
            LogUtil.e(TAG, "mImageList为空");
            return;
        }
        LogUtil.e(TAG, mImageList.toString());
        Intent intent = new Intent(mContext, PreviewActivity.class);
        intent.putExtra("selected_path_extra", mImageList);
        intent.putExtra("position_extra", 0);
        startActivity(intent);
    }

    /**
     * Index in the bean's like list of the current user's avatar, found before a like request is
     * sent; -1 when the avatar is not found or the post is not yet liked.
     */
    private int mZanPosition = -1;
    /**
     * 点赞或取消点赞
     *
     * @param zancount 当前点赞数
     * @param view     点击的view
     */
    private void doDianZan(final String zancount, final View view, String globalid, String id, final CommunityListItemBean bean, final int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            mZanPosition = -1;
            // The avatar is searched for only when canzan is 1, the case in which the response
            // removes the user's entry. If the avatar appears more than once, the last match wins.
            if (bean.getZanlist() != null && bean.getZanlist().size() > 0 && bean.getCanzan() == 1) {
                for (int i = 0; i < bean.getZanlist().size(); i++) {
                    if (bean.getZanlist().get(i).getAvatar().equals(SharePreUtil.getString(mContext, "avatar", ""))) {
                        mZanPosition = i;
                    }
                }
            }
            Utils.OkhttpGet()
                    .url(NetApi.TOPIC_ZAN)
                    .addParams("id", globalid)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .addParams("docid", id)
                    .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request shows a toast and leaves the bean and the row unchanged.
                    LogUtil.e("点赞异常", e.toString());
                    Utils.showToast(mContext, "访问接口出错！");
                }

                @Override
                public void onResponse(String s, int id) {
                    int status = Utils.getErrcode(s);
                    // The server's message is shown as a toast for every response, and only status
                    // 1 changes anything.
                    Utils.showToast(mContext, Utils.getErrMsg(s));
                    if (status == 1) {
                        // canzan 0 flips to liked. The count captured at tap time goes up by one,
                        // so "12" becomes "13", and the user's avatar goes to the front of the
                        // like list.
                        if (bean.getCanzan() == 0) {
                            bean.setCanzan(1);
                            bean.setZancount(Integer.parseInt(zancount) + 1 + "");
                            good2(mZanImageView);
                            // A like list of exactly seven entries drops its first entry before
                            // the new avatar is added, so it stays at seven.
                            if (bean.getZanlist() != null && bean.getZanlist().size() == 7) {
                                bean.getZanlist().remove(0);
                            }
                            if (bean.getZanlist() != null) {
                                bean.getZanlist().add(0, new FavorBean2(SharePreUtil.getString(mContext, "avatar", "")));
                            }
                        } else {
                            // Otherwise the like is undone: the count goes down by one, and the
                            // avatar found earlier at mZanPosition is removed when one was found.
                            bean.setCanzan(0);
                            bean.setZancount(Integer.parseInt(zancount) - 1 + "");
                            good(mZanImageView);
                            if (mZanPosition != -1){
                                bean.getZanlist().remove(mZanPosition);
                            }
                        }
                        // Redraws only this row from the updated bean.
                        favorAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }


    /**
     * 没有点赞的样式
     *
     * @param view
     */
    public void good(View view) {
        // Shows the not-liked heart on the tapped icon and floats a red "-1" from it, at text size
        // 12, through the shared GoodView.
        ImageView tempView = (ImageView) view;
        tempView.setImageResource(R.mipmap.jushi_ic_dianzan_xin);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * 点赞的样式
     *
     * @param view
     */
    public void good2(View view) {
        // Shows the liked heart on the tapped icon and floats the same heart image from it through
        // the shared GoodView.
        ImageView tempView = (ImageView) view;
        tempView.setImageResource(R.mipmap.jushi_ic_dianzan_xin_select);
        mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_ic_dianzan_xin_select));
        mGoodView.show(view);
    }

    private String shareContentid = "";
    private String shareBeWatchUserid = "";
    /**
     * 分享
     *
     * @param share_title   分享标题
     * @param share_content 分享内容
     * @param share_image   分享图片
     * @param share_url     分享
     */
    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        // Passes the title, text, image and link to ShareUtils and opens its share window with the
        // collect option hidden.
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.setCollectVisible(false);
        shareUtils.shareWindow();
    }

    private void doShareStatistics() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_SHARE)
                .addParams("contentid", shareContentid)
                .addParams("beshareuserid", shareBeWatchUserid)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build().execute(new StringCallback() {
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
    private void doComment(final String title, final String contentid, final String contenturl) {

        // Opens the comment popup. Only item 0, which carries the typed text, submits a comment;
        // any other item does nothing here.
        CommentPublishPop commentPublishPop = new CommentPublishPop(getActivity());
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPublishPop.ItemClickListener() {

            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0:
                        LogUtil.e(TAG, "content==" + content);
                        submitComment(content, title, contentid, contenturl);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void submitComment(final String content, String title, String contentid, String contenturl) {

        // Empty text is refused with a toast. Non-empty text needs the login flag, or the login
        // screen opens. The soft keyboard is toggled after either non-empty outcome.
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                // Sets parent only when the text starts with CommentName and a reply target is
                // stored; when CommentName is empty, startsWith is true for any text.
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
                String com = content;
                // Strips a reply prefix. With CommentName "Reply Tom" and text "Reply Tom:hello",
                // indexOf finds the colon and only "hello" is sent. With no colon, indexOf gives
                // -1 and the whole text is kept.
                if (!"".equals(CommentName) && content.startsWith(CommentName)) {
                    com = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", com);
                param.put("site", "53");
                // This put replaces any parent set above, so the request carries secondComment as
                // parent in every case.
                param.put("parent", secondComment);
                final String finalContent = com;
                // The comment is posted as a form built from param; a network error only shows a
                // toast.
                Utils.OkhttpPost(param, mContext).url(NetApi.TOPIC_COMMENT).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                        // On success the reply target is cleared and the list reloads from page 1.
                        if (status == 1) {
                            secondComment = "";
                            onRefresh();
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
        // Reloads from page 1. The refresh spinner is stopped on both success and error.
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("topiccategory", mTopiccategory)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                swipeLayout.setRefreshing(false);
                CommunityListBean homeCommonBean = Utils.fromJson(s, CommunityListBean.class);
                // Status 1 replaces the list and 0 empties it; any other status leaves the shown
                // list as it was. Both handled cases remove the footers, so an end-of-list footer
                // left by earlier paging goes away.
                if (homeCommonBean.status == 1) {
                        // mList now refers to the server's result list instead of the old one, or
                        // to a new empty list if the server sends no result.
                        mList = homeCommonBean.getResult() != null ? homeCommonBean.getResult() : new ArrayList<CommunityListItemBean>();
                        favorAdapter.setNewData(mList);
                        favorAdapter.closeLoadAnimation();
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
        // The page number goes up before the request and back down on an error or a non-1 status,
        // so the same page is requested next time. For example, a failed request for page 3 leaves
        // page at 2.
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("topiccategory", mTopiccategory)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showLoadCompleteView();
                page--;
            }

            @Override
            public void onResponse(String s, int id) {
                CommunityListBean goodsRecommentBean = Utils.fromJson(s, CommunityListBean.class);
                if (goodsRecommentBean.status == 1) {
                    // Results are appended to the adapter's data. An empty result keeps the raised
                    // page number and shows the end footer instead.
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
    private void showLoadCompleteView(){
        // Ends the adapter's loading state and shows the end-of-list footer. The footer is
        // inflated only once, and only while the fragment has an activity, then reused on later
        // calls.
        favorAdapter.loadComplete();
        if(notLoadingView==null&&getActivity()!=null){
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        favorAdapter.removeAllFooterView();
        // A view can have only one parent, so the footer is detached from any earlier container
        // before addFooterView adds it again.
        ViewParent parent = notLoadingView.getParent();
        if(parent!=null){
            ViewGroup viewGroup=(ViewGroup) parent;
            viewGroup.removeView(notLoadingView);
        }
        favorAdapter.addFooterView(notLoadingView);
    }


    @Override
    public void onDialogEvents(int whichEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublishTopicEvent loginEventBean) {
        // Reloads the list when a topic publish reports status 1. MAIN thread mode runs these
        // handlers on the UI thread, where the views are touched.
        if(loginEventBean.getStatus() == 1){
            LogUtil.e(TAG, "收到话题发表成功广播了------");
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Any login event reloads the list, whatever the event contains.
        LogUtil.e(TAG, "收到话题发表成功广播了------");
        onRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommunityRefreshEvent loginEventBean) {
        // Reloads only when the event is for position 0 and asks for a refresh.
        if (loginEventBean.getPosition() == 0&&loginEventBean.isRefrsh()) {
            LogUtil.e(TAG, "收到广播了------");
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        // Like events from other screens reload the list from page 1, so counts changed elsewhere
        // show here.
        LogUtil.e(TAG, "收到广播了------");
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {
        // A deleted post elsewhere reloads the list from page 1, so the removed post disappears.
        LogUtil.e(TAG, "收到广播了------LoginEventBean");
        onRefresh();

    }

    @OnClick(R.id.iv_heart)
    public void onClick(View view) {
        // The publish button opens the topic-publishing screen for a logged-in user and the login
        // screen otherwise.
        if (view.getId() == R.id.iv_heart) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                Intent intent = new Intent(mContext, PuplishTopicActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it EventBus would keep a reference to this
        // fragment and keep calling its handlers after destruction.
        EventBus.getDefault().unregister(this);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
