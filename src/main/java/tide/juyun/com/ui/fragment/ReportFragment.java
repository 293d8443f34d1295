/*
 * Shows a paged list of report items from the server in a pull-to-refresh RecyclerView, with a
 * floating image that opens a compose screen. init reads the fragment arguments, sets up the views
 * and requests the first page. That response builds a new ReportFragAdapter, and only then are the
 * refresh and load-more listeners attached, so onRefresh and onLoadMoreRequested can rely on
 * reportFragAdapter existing. The page counter and mList are shared by the three request paths:
 * refresh resets page to 1, and load-more advances it and steps it back when nothing new arrives.
 * A BaoliaoEent on the EventBus triggers a refresh; the registration made in init is undone in
 * onDestroy.
 */
package tide.juyun.com.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.ReportFragAdapter;
import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.NewthingBeanxResult2;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.bean.event.BaoliaoEent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.startcontroller.StartSDKUtils;
import tide.juyun.com.ui.activitys.FocusWriteNewActivity;
import tide.juyun.com.ui.activitys.JMDCanSwitchActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.NewsDetailX5WebActivity;
import tide.juyun.com.ui.activitys.NewsIndicatorActivity;
import tide.juyun.com.ui.activitys.PDFViewActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.RecyclerViewMoreHeadAct;
import tide.juyun.com.ui.activitys.ReportInfoActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.CommentPublishPop;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * The fragment is its own refresh and load-more listener, but both are wired to the views in
 * initAdapter rather than in init.
 */
public class ReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(listen.juyun.com.R.id.view_divider)
    View view_divider;
    @BindView(listen.juyun.com.R.id.textView)
    TextView textView;
    @BindView(R.id.report_img)
    ImageView mReportImg;
    @BindView(R.id.view_status)
    TextView view_status;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Created once in init; doShare reuses this instance for every share.
     */
    private ShareUtils shareUtils;
    /**
     * Options for the report image: the logo shows while loading, for an empty URI and on failure;
     * images are cached in memory and on disk and decoded as RGB_565.
     */
    private DisplayImageOptions mOptions;
    /**
     * The list the adapter is built over. A non-empty server result replaces the reference;
     * otherwise it stays as the emptied previous list.
     */
    private List<NewthingsBeanx> mList = new ArrayList<>();
    /**
     * The last parsed first-page response, kept so a click on the report image can pass its
     * serial, showcategory and the bean itself to the compose screen. It is null until the first
     * response parses.
     */
    private NewthingBeanxResult2 recyclerViewMoreBean;
    private String url;
    private String categoryserial;
    private ReportFragAdapter reportFragAdapter;
    /**
     * Read from the arguments. It picks the type query value and is passed to both the adapter and
     * the detail screen.
     */
    private boolean isselfreport = false;
    private boolean isShowTitle = true;
    /**
     * The 1-based page sent with each list request. Load-more increments it before the request and
     * decrements it on an error, an unparsable response or an empty result, so the next attempt
     * asks for the same page again.
     */
    private int page = 1;
    private String type = "";
    private static final String TAG = "ReportFragment";
    /**
     * The parent id sent with each submitted comment; it is reset to empty after a comment is
     * accepted.
     */
    private String secondComment = "";
    /**
     * The prefix submitComment uses to spot a reply; matching content has its text up to the first
     * colon stripped.
     */
    private String CommentName = "";
    /**
     * The footer shown when load-more returns no items. It is inflated on first need and reused
     * after that.
     */
    private View notLoadingView;
    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; init reads them back
     * under the same keys.
     */
    public static ReportFragment getInstance(String url, boolean isselfreport, boolean isShowTitle, String CategorySerial) {
        ReportFragment newthingsChildFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isselfreport", isselfreport);
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putString("categoryserial", CategorySerial);
        newthingsChildFragment.setArguments(bundle);
        return newthingsChildFragment;
    }
    /**
     * Same as the four-argument factory but without categoryserial, so init reads null for that
     * key.
     */
    public static ReportFragment getInstance(String url, boolean isselfreport, boolean isShowTitle) {
        ReportFragment newthingsChildFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isselfreport", isselfreport);
        bundle.putBoolean("isShowTitle", isShowTitle);
        newthingsChildFragment.setArguments(bundle);
        return newthingsChildFragment;
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_report;
    }
    @Override
    public void init() {
        // Lets onShowMessageEvent receive BaoliaoEent. It must be balanced by the unregister in
        // onDestroy, because EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);

        shareUtils= new ShareUtils(getContext());
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo_jushi)
                .showImageForEmptyUri(R.mipmap.logo_jushi)
                .showImageOnFail(R.mipmap.logo_jushi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        swipeLayout.setColorSchemeResources(listen.juyun.com.R.color.main_blue, com.zxinglib.R.color.colorAccent);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // Sizes the spacer to the device status bar height so the title row sits below the status
        // bar.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        url = getArguments().getString("url");
        isselfreport = getArguments().getBoolean("isselfreport");
        isShowTitle = getArguments().getBoolean("isShowTitle");
        categoryserial = getArguments().getString("categoryserial");
        // Maps the flag to the API's type value: a self report sends "0", and anything else sends
        // "1".
        if (isselfreport) {
            type = "0";
        } else {
            type = "1";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // This branch sets the spacer's visibility either way, so it decides the final state
        // regardless of the API-level check above it.
        if (isShowTitle) {
            view_status.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
        }
        url = NetApi.URL_NEWTHINGS;
        // Any value not beginning with "http" is treated as a path on the home host and gets the
        // home URL prefixed.
        if (!url.startsWith("http")) {
            url = NetApi.getHomeURL() + url;
        }
        // The first page load; page is still 1 here because only refresh and load-more change it.
        getRefreshData(url);
    }
    private void getRefreshData(String url) {
        // Unlike the refresh and load-more requests, this one also sends site and the stored
        // session id.
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("site", "112")
                .addParams("type", type)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new tide.juyun.com.okhttputils.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the adapter is still built over whatever mList
                        // holds, so the listeners get attached and the user can pull to refresh.
                        initAdapter();
                    }
                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            NewthingBeanxResult2 homeCommonBean = Utils.fromJson(s, NewthingBeanxResult2.class);
                            recyclerViewMoreBean = homeCommonBean;
                            // Cleared before the result is checked, so a response with no items
                            // leaves an empty list.
                            mList.clear();
                            // The report image is shown only when the response enables it and its
                            // location is 0. A photo path not starting with "http" gets the home
                            // URL prefixed.
                            if (homeCommonBean!=null&&homeCommonBean.isBaoliao()){
                                if (homeCommonBean.getLocation() == 0) {
                                    mReportImg.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(homeCommonBean.getPhoto().startsWith("http")?homeCommonBean.getPhoto():NetApi.getHomeURL()+homeCommonBean.getPhoto(), mReportImg, mOptions);
                                }
                            }
                            if (homeCommonBean != null) {
                                if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                                    mList = homeCommonBean.getResult();
                                }                            }
                            // A new adapter is created on each first-page load and replaces the
                            // previous one on the RecyclerView.
                            initAdapter();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析错误+" + e.getMessage());
                        }
                    }
                });
    }
    /**
     * Builds the adapter over mList with the self-report flag, passes the current item count to
     * openLoadMore, and turns on the item load animation.
     */
    private void initAdapter() {
        reportFragAdapter = new ReportFragAdapter(mContext, mList,isselfreport);
        reportFragAdapter.openLoadMore(mList.size());
        reportFragAdapter.openLoadAnimation();
        // Looks the list up in rootView when the bound field is null, so setAdapter has a view to
        // work on.
        if (recyclerview==null){
            recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        }
        try {
            recyclerview.setAdapter(reportFragAdapter);
            // The refresh and load-more listeners are attached only here, after the adapter
            // exists, because their callbacks use reportFragAdapter directly.
            swipeLayout.setOnRefreshListener(this);
            reportFragAdapter.setOnLoadMoreListener(this);
        }  catch (Exception e){
        }
    }
    @Override
    public void initView() {
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListener() {
        // A single touch listener handles both whole-row taps and taps on child views.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewthingsBeanx newthingsBeanx = reportFragAdapter.getItem(position);
                // The null check skips positions that have no item.
                if (newthingsBeanx != null) {
                    NewsBean newsBean = new NewsBean();
                    // The detail URL is built from the item id as home URL + "/baoliao/" + itemid
                    // + ".shtml"; for example, itemid 42 gives the home URL followed by
                    // /baoliao/42.shtml.
                    newsBean.setContentUrl(NetApi.getHomeURL() + "/baoliao/" + newthingsBeanx.getItemid() + ".shtml");
                    newsBean.setTitle(newthingsBeanx.getTitle());
                    newsBean.setExlink(true);
                    newsBean.setContent(newthingsBeanx.getContent());
                    newsBean.setContentID(newthingsBeanx.getContentID());
                    Intent intent = new Intent(mContext, ReportInfoActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    // The raw list item is passed as well, cast to Serializable so it can go into
                    // the intent extra.
                    intent.putExtra("newthingsBeanx", (Serializable) reportFragAdapter.getData().get(position));
                    intent.putExtra("mIsSelfReport", isselfreport);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the share icon is handled. It shares the same .shtml URL the detail
                    // page opens, with a blank title and the item's content and image.
                    case com.chad.librarywl.R.id.iv_share:
                        doShare(" ", reportFragAdapter.getData().get(position).getContent(),
                                reportFragAdapter.getData().get(position).getImage(),
                                NetApi.getHomeURL() + "/baoliao/" + reportFragAdapter.getData().get(position).getItemid() + ".shtml");
                        break;
                    default:
                        break;
                }
            }
        });
        mReportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no parsed response, a logged-in user still reaches the compose screen, with
                // an empty bundle.
                if (recyclerViewMoreBean != null) {
                    // With a response, the compose screen opens only when doc_type is empty or
                    // "0"; any other value makes the click do nothing.
                    if (TextUtils.isEmpty(recyclerViewMoreBean.getDoc_type())||recyclerViewMoreBean.getDoc_type().equals("0")) {
                        // Login is read from the stored login_state flag, defaulting to false; a
                        // logged-out user is sent to the login screen instead.
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("recyclerview_more",recyclerViewMoreBean);
                            bundle.putString("serial",recyclerViewMoreBean.getSerial());
                            bundle.putInt("showcategory", recyclerViewMoreBean.getShowcategory());
                            CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class, bundle);
                        } else {
                            startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                    }
                } else {
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        Bundle bundle = new Bundle();
                        CommonUtils.launchActivity(mContext, FocusWriteNewActivity.class, bundle);
                    } else {
                        startActivity(new Intent(mContext, LoginNewActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Loads the content into the shared ShareUtils, opens its window with the collect option
     * hidden, and registers a platform callback. Choosing MORE does nothing here. Any other
     * platform is shared through ShareUtilsNew, which toasts on failure and on cancel and stays
     * silent on success.
     */
    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.shareWindow();
        shareUtils.setCollectVisible(false);
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, getActivity(), mImage, mTitle, mContent, url, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }
                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showToast("分享失败");
                        }
                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showToast("取消分享");
                        }
                    });
                }
            }
        });
    }
    /**
     * Opens a comment input popup. Item 0 passes the typed text to submitComment along with this
     * item's identifiers and list position; other items are ignored.
     */
    private void doComment(final String title, final String contentid, final String contenturl, final NewthingsBeanx newsBean, final int position) {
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
     * Empty content only shows a toast. A logged-out user gets a toast and the login screen.
     * Otherwise the comment is posted, and the soft keyboard is toggled after either of these two
     * branches.
     */
    private void submitComment(String content, final String title, final String contentid, final String contenturl, final NewthingsBeanx newsBean, final int position) {
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, Object> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                // The text counts as a reply when it starts with CommentName and a parent id is
                // pending.
                if (content.startsWith(CommentName) && !"".equals(secondComment)) {
                    param.put("parent", secondComment);
                }
                // contenturl goes through Utils.getSubStringBySign with "userid" before it is sent
                // as url.
                String tempUrl = Utils.getSubStringBySign(contenturl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", title);
                param.put("url", tempUrl);
                param.put("itemid", contentid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentid);
                // Strips the reply prefix by dropping everything up to and including the first
                // colon, so "Name:hello" becomes "hello". With no colon, indexOf gives -1 and
                // substring(0) keeps the whole text.
                if (content.startsWith(CommentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                // This put replaces any parent set above, so parent is always sent, as an empty
                // string when no reply is pending.
                param.put("parent", secondComment);
                final String finalContent = content;
                final String finalContent1 = content;
                Utils.OkhttpPost(param, mContext)
                        .url(NetApi.URL_COMMENT)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                // A status of 1 means success. The server message is toasted
                                // whatever the status.
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                showToast(message);
                                LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !finalContent.equals(CommentName)) + "");
                                if (status == 1) {
                                    secondComment = "";
                                    // On success the new comment goes to the top of the item's
                                    // comment list, and the count is incremented as a string: "4"
                                    // becomes "5", and null becomes "1". Only that row is redrawn.
                                    newsBean.getCommentlist().add(0, new FavorBean2(finalContent1, SharePreUtil.getString(mContext, "username", ""), newsBean.getName()));
                                    if (newsBean.getCommentcount() == null)
                                        newsBean.setCommentcount("1");
                                    else
                                        newsBean.setCommentcount("" + (Integer.parseInt(newsBean.getCommentcount()) + 1));
                                    reportFragAdapter.notifyItemChanged(position);
                                }
                            }
                        });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
            Utils.toggleSoftInput(mContext);
        } else {
            Toast.makeText(mContext, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes a NewsBean to a screen. A jumptype of "1" is posted on the EventBus and nothing else
     * happens. Otherwise doc_type picks the target: 4 starts the SDK live manager, 5 a PDF, 3 a
     * column list, 2 a gallery, 1 video, 9 an indicator list, and 10 only checks login. Any other
     * value with a content URL opens an article.
     */
    private void jumpByNewsBeanDoctype(NewsBean newsBean) {
        if (newsBean != null) {
            String doc_type = newsBean.getDoc_type();
            String jumptype = TextUtils.isEmpty(newsBean.getJumptype()) ? "" : newsBean.getJumptype();
            int mediatype = newsBean.getMediatype();
            System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());
            if (jumptype.equals("1")) {
                //抛事件出去
                EventBus.getDefault().post(newsBean);
                return;
            }
            if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                // Once the doc_type 4 screen is started, the notification is paused and cancelled,
                // the floating ball is hidden, and the app-wide playing flags are cleared.
                StartSDKUtils.startJxLiveManager(mContext, newsBean);
                //清空所有播放状态值
                CustomNotifier.get().showPause(null, null, MyApplication.playMode);
                CustomNotifier.get().cancelAll();
                MyApplication.floatBallView.setVisibility(View.GONE);
                MyApplication.isNotifiPlaying = false;
                MyApplication.isFloatShow = false;

            } else if (!CommonUtils.isNull(doc_type) && "5".equals(doc_type)) {
                Intent pdfIntent = new Intent(mContext, PDFViewActivity.class);
                pdfIntent.putExtra("newsBean", newsBean);
                pdfIntent.putExtra("url", newsBean.getPdf());
                startActivity(pdfIntent);
            } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) { //专栏
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setChannelID(newsBean.getContentID());
                categoryMore.setListUrl(newsBean.getContentUrl());
                categoryMore.setTitle(newsBean.getTitle());
                categoryMore.setExlink(newsBean.isExlink());
                categoryMore.setLinkType(newsBean.getType());
                Intent intent = new Intent(mContext, RecyclerViewMoreHeadAct.class);
                intent.putExtra("category_more", categoryMore);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) { //图集
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                intent.putExtra("channelid", newsBean.getContentID());
                startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) { //视频
                // mediatype 0 opens the IJK player screen and 1 or 2 the switchable screen; any
                // other value opens nothing.
                if (mediatype == 0) {
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", newsBean.getContentID());
                    startActivity(intent);
                } else if (mediatype == 1 || mediatype == 2) {
                    Intent jmdIntent = new Intent(mContext, JMDCanSwitchActivity.class);
                    jmdIntent.putExtra("newsBean", newsBean);
                    jmdIntent.putExtra("type", "news");
                    jmdIntent.putExtra("channelid", newsBean.getContentID());
                    getContext().startActivity(jmdIntent);
                }
            } else if (!CommonUtils.isNull(doc_type) && "9".equals(doc_type)) {
                String url = newsBean.getContentUrl();
                // Relative content URLs get the home URL prefixed, the same way init handles its
                // endpoint.
                if (!url.startsWith("http"))
                    url = NetApi.getHomeURL() + url;
                Intent intent = new Intent(mContext, NewsIndicatorActivity.class);
                intent.putExtra("listUrl", url);
                mContext.startActivity(intent);
            } else if (!CommonUtils.isNull(doc_type) && "10".equals(doc_type)) {
                // 未登录时跳转登录页
                if (!SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                    return;
                }
            } else if (!TextUtils.isEmpty(newsBean.getContentUrl())) { //普通文章
                // The comment-free screen is used only when comments are off both app-wide
                // (whole_allowcomment "0", default "1") and on this item (allowcomment "0").
                if (SharePreUtil.getString(mContext, "whole_allowcomment", "1").equals("0") && !TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", newsBean.getContentID());
                    startActivity(intent);
                } else {
                    if (newsBean.isAdvert()) {
                        // Adverts are redirected through ADAVERT_JUMP_URL with the content id and
                        // site=112.
                        newsBean.setContentUrl(NetApi.ADAVERT_JUMP_URL + "?id=" + newsBean.getContentID() + "&site=112");
                    }
                    Intent intent = new Intent(mContext, NewsDetailX5WebActivity.class);
                    newsBean.setExlink(true);
                    intent.putExtra("newsBean", newsBean);
                    startActivity(intent);
                }
            }
        }
    }
    @Override
    public void onRefresh() {
        // Goes back to page 1 and reloads. This request sends only page and type.
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // The spinner stops on every response, including one that fails to parse.
                        swipeLayout.setRefreshing(false);
                        NewthingBeanxResult2 homeCommonBean = Utils.fromJson(s, NewthingBeanxResult2.class);
                        if (homeCommonBean == null) {
                            return;
                        }
                        // A non-empty result replaces the adapter data and removes all footers,
                        // including the no-more view.
                        if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                            mList.clear();
                            mList = homeCommonBean.getResult();
                            reportFragAdapter.setNewData(mList);
                            reportFragAdapter.removeAllFooterView();
                        } else {
                            // An empty result with status 0 empties the list; an empty result with
                            // any other status keeps the current rows.
                            if (homeCommonBean.getStatus() == 0) {
                                mList.clear();
                                reportFragAdapter.setNewData(mList);
                                reportFragAdapter.removeAllFooterView();
                            }
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so it names the page being fetched; every failure path
        // below steps it back.
        page = page + 1;
        Utils.OkhttpGet().url(url).addParams("page", page + "").
                addParams("type", type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("多页加载的异常-------------->", e.toString());
                // loadComplete ends the adapter's loading state so another load-more can fire.
                reportFragAdapter.loadComplete();
                page--;
            }

            @Override
            public void onResponse(Call call, String response) {
                reportFragAdapter.loadComplete();
                NewthingBeanxResult2 goodsRecommentBean = Utils.fromJson(response, NewthingBeanxResult2.class);
                if (goodsRecommentBean == null) {
                    page--;
                    return;
                }
                // New items are appended. An empty page marks the end and shows the no-more
                // footer.
                if (goodsRecommentBean.getResult()!= null && goodsRecommentBean.getResult().size() > 0) {
                    reportFragAdapter.addData(goodsRecommentBean.getResult());
                } else {
                    page--;
                    showLoadCompleteView();
                }
            }
        });
    }
    /**
     * Inflates the footer once, then detaches it from the adapter and from any parent before
     * adding it again, since a view can have only one parent. Repeated end-of-list responses
     * therefore show a single footer.
     */
    private void showLoadCompleteView() {
        if (getActivity() != null) {
            if ((getActivity() != null) & (notLoadingView == null)) {
                notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
            }
            reportFragAdapter.removeFooterView(notLoadingView);
            ViewParent parent = notLoadingView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(notLoadingView);
            }
            reportFragAdapter.addFooterView(notLoadingView);
        }
    }
    /**
     * Any message to this handler only ends the adapter's load-more state, and only if an adapter
     * exists.
     */
    private Handler viewShowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reportFragAdapter!=null){
                reportFragAdapter.loadComplete();
            }
        }
    };
    /**
     * Delivered on the main thread so the refresh callbacks can touch views. Any BaoliaoEent
     * reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(BaoliaoEent loginEventBean) {
        onRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init; without it the bus would keep delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
