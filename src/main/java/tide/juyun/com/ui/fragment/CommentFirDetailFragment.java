/*
 * Shows the comment list for one news item, or for a topic when the isTopComment argument is true,
 * and loads it page by page. getInstance stores the NewsBean and the flag as arguments. setUrl
 * reads them back and fixes the endpoint, the item ID and the mode. onSubLoadFirst turns the base
 * fragment's first response into mlist and total. initAdaper and initListener then pick one of two
 * adapters by the mode. After that, setRefresh and setLoadMoreRequested fetch pages by the shared
 * page counter, and EventBus events restart loading. isTopicComment is assigned only in setUrl, so
 * the adapter choice depends on setUrl having run first.
 */
package tide.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listen.juyun.com.adapter.ComunityTopicListdapter;
import tide.juyun.com.adapter.NeoChatHomeAdapter;
import tide.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.bean.event.CommentEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import tide.juyun.com.bean.event.RefreshChatHomeEvent;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CommentFirDetailFragment extends NetworkBaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private static final String TAG = "CommentFirDetailActivity";
    private NeoChatHomeAdapter chatHomeAdapter;

    private LinearLayoutManager mLinearlayoutManager;
    private TextView myZanView;
    private FavorBean2 mSelectFavorBean;
    /**
     * First page of comments; onSubLoadFirst replaces it with the parsed list, and in topic mode
     * the same list object is handed to the topic adapter.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    private RelativeLayout rl_back;
    private ProgressDialog dialog;
    /**
     * Total comment count from the first response; only the topic adapter uses it, through
     * setTotalCount.
     */
    private int total;
    /**
     * One-based page index shared by refresh and load more. For example, a refresh sets it to 1,
     * the next load more asks for page 2, and a network error drops it back to 1, so a retry asks
     * for page 2 again.
     */
    private int page = 1;
    private String content = "";// 评论内容
    private boolean login_state = false;
    private String shareUrl = "";
    private String share_title = "";
    private String mUrl = "";
    private String share_content = "";
    private String autor = "";
    private boolean is_artical_collect = false;
    private NewsBean newsBean;
    private String secondComment = "";
    private String commentName = "";
    private String source = "";
    /**
     * Value sent as the globalid parameter. It is the content ID, or the global ID when the
     * content ID is empty; that fallback applies in topic mode and after a CommentEvent.
     */
    private String itemid = "";
    ShareUtils shareUtils;
    /**
     * Endpoint without a query string, set in setUrl; refresh and load more add globalid, page and
     * session as parameters to it.
     */
    private String url = "";
    private boolean isTopicComment =false;
    private ComunityTopicListdapter comunityTopicListdapter;

    /**
     * Packs the Serializable NewsBean and the mode flag into the arguments bundle that setUrl
     * reads back.
     */
    public static CommentFirDetailFragment getInstance(NewsBean newsBean, boolean isTopComment) {
        CommentFirDetailFragment newsFragment = new CommentFirDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsBean", newsBean);
        bundle.putBoolean("isTopComment", isTopComment);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }
    @Override
    public String setUrl() {

         // The arguments must carry a newsBean, because getContentID is called on it without a
         // null check.
         newsBean = (NewsBean) getArguments().getSerializable("newsBean");
         itemid=newsBean.getContentID();
         isTopicComment = getArguments().getBoolean("isTopComment");
        if (isTopicComment) {
            url = NetApi.TOPIC_COMMENT_LIST;
            // Only topic mode falls back to the global ID here; the ordinary comment list is
            // requested with the content ID even when it is empty.
            if (TextUtils.isEmpty(itemid)){
                itemid =newsBean.getGlobalID();
            }
            Log.d("onLoadMoreRequested", "setUrl---:" + url + "?globalid=" + itemid);
            return url + "?globalid=" + itemid;
        }else{
            url = NetApi.COMMENT_LIST;
            Log.d("onLoadMoreRequested", "setUrl---:" + url + "?globalid=" + itemid);
            return NetApi.COMMENT_LIST+"?globalid=" + itemid;
        }
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = null;
        try {
            Log.d("onLoadMoreRequested", "onSubLoadFirst---:"+string);
            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            if (0 == favorResponse.status) {
                setEmptyHintText(favorResponse.message);
                state = LoadingPage.ResultState.STATE_EMPTY;
            }else{
                if(favorResponse.getResult().getList()==null||favorResponse.getResult().getList().size()==0){
                    setEmptyHintText(favorResponse.message);
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }else{
                    total = favorResponse.getResult().getTotal();
                    mlist = favorResponse.getResult().getList();
                    // Only the ordinary adapter is updated here, and only if it already exists;
                    // the topic adapter receives mlist and total when initAdaper builds it.
                    if (chatHomeAdapter!=null){
                    chatHomeAdapter.setNewData(mlist);
                    }
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = LoadingPage.ResultState.STATE_ERROR;
        }
        return state;

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_commentfir;
    }

    @Override
    public void init() {
        // The registration pairs with the unregister in onDestroy; between the two, both event
        // handlers below can fire.
        EventBus.getDefault().register(this);
        shareUtils = new ShareUtils(mContext);
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);
    }

    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
        initAdaper();
    }

    private void initAdaper() {
        // chatHomeAdapter is created even in topic mode, where it is never shown.
        chatHomeAdapter = new NeoChatHomeAdapter();
        if (isTopicComment){
            // The topic adapter is built around the current mlist and total, and openLoadMore gets
            // the first page's size.
            comunityTopicListdapter = new ComunityTopicListdapter(mContext, this.mlist);
            comunityTopicListdapter.setTotalCount(total);
            comunityTopicListdapter.openLoadAnimation();
            comunityTopicListdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(comunityTopicListdapter);
        }else{
            if (mlist!=null){
                chatHomeAdapter.setNewData(mlist);
            }
            chatHomeAdapter.openLoadAnimation();
            recyclerview.setAdapter(chatHomeAdapter);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }
        });
        // The two adapters come from different BaseQuickAdapter packages, so each takes its own
        // listener type; only the ordinary one is also given the RecyclerView.
        if (isTopicComment){
            comunityTopicListdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    setLoadMoreRequested();
                }
            });
        }else{
            chatHomeAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    setLoadMoreRequested();
                }
            }, recyclerview);
        }
    }

    /**
     * Sends a like request and, when the errcode is 1, posts a DianZanEvent, switches the icon and
     * updates the count text. If myZanView shows "12", zancount goes from 12 to 13 and "13" is
     * shown. A zancount_desc containing "w" is shown as it is instead. Empty text becomes "1". The
     * view must be an ImageView, and myZanView and mSelectFavorBean must be set before the
     * response arrives.
     */
    private void doDianZan(final View view, String globalid, String id) {
        Utils.OkhttpGet().url(NetApi.DIANZHAN)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .addParams("serial", DeviceInfoUtils.getDeviceId(mContext)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // Any errcode other than 1 leaves the icon and the count as they were,
                        // with no message.
                        if (Utils.getErrcode(s) == 1) {
                            EventBus.getDefault().post(new DianZanEvent("success"));
                            ((ImageView) view).setImageResource(R.mipmap.ic_zan_done);
                            if (!TextUtils.isEmpty(myZanView.getText())) {
                                mSelectFavorBean.setZancount(mSelectFavorBean.getZancount() + 1);
                                if (!TextUtils.isEmpty(mSelectFavorBean.getZancount_desc()) && mSelectFavorBean.getZancount_desc().contains("w")) {
                                    myZanView.setText("" + mSelectFavorBean.getZancount_desc());
                                } else {
                                    myZanView.setText("" + mSelectFavorBean.getZancount());
                                }
                            } else {
                                myZanView.setText("1");
                            }
                        }
                    }
                });
    }

    /**
     * Resets page to 1 before the request, so the next load more asks for page 2. Every path,
     * including failure, stops the swipe spinner.
     */
    public void setRefresh() {
        page = 1;
        Log.d("onLoadMoreRequested", "onRefresh---:" +url + "?globalid=" + itemid + "&page=" + page);
        Utils.OkhttpGet().url(url)
                .addParams("globalid", itemid)
                .addParams("page", page + "")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }
                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            // A non-empty list replaces the adapter data and removes footers. An
                            // empty list keeps the current data. A missing result throws and is
                            // caught below.
                            if (favorResponse != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                if (isTopicComment){
                                    comunityTopicListdapter.setNewData(favorResponse.getResult().getList());
                                    comunityTopicListdapter.removeAllFooterView();

                                }else{
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                chatHomeAdapter.removeAllFooterView();
                                }
                                swipeLayout.setRefreshing(false);
                            }else{
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Increments page before sending, so the request is for the next page after the last one
     * loaded.
     */
    public void setLoadMoreRequested() {
        page++;
        Log.d("onLoadMoreRequested", "onLoadMoreRequested---:" + url + "?globalid=" + itemid + "&page=" + page);
        Utils.OkhttpGet().url(url)
                .addParams("globalid", itemid)
                .addParams("page", page + "")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Undoes the increment so a retry asks for the same page.
                        page--;
                        if (isTopicComment){
                            comunityTopicListdapter.showLoadMoreFailedView();
                        }else{
                            chatHomeAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);

                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty page ends loading. The topic adapter calls loadComplete and
                            // the ordinary one calls loadMoreEnd.
                            if (homeCommonBean == null || homeCommonBean.getResult().getList() == null || homeCommonBean.getResult().getList().size() <= 0) {
                                if (isTopicComment){
                                    comunityTopicListdapter.loadComplete();
                                }else{
                                    chatHomeAdapter.loadMoreEnd();
                                }
                            } else {
                                if (isTopicComment){
                                    // Appends the new page to the items already shown.
                                    comunityTopicListdapter.addData(homeCommonBean.getResult().getList());

                                }else{
                                    chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isTopicComment){
                                comunityTopicListdapter.loadComplete();
                            }else{
                                chatHomeAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so it can deliver the share callbacks below.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the header flags into static fields on Constants as well as hiding the header through
     * the base class, so other screens reading those fields see the change.
     */
    @Override
    public void isSubHideHead() {
        subHideHead(true);
        Constants.ISHASHEAD = false;
        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    /**
     * Each share callback closes the progress dialog through SocializeUtils' safe helpers and
     * shows a toast for the outcome; onStart opens the dialog.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享取消");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(RefreshChatHomeEvent refreshChatHomeEvent) {
        // Any RefreshChatHomeEvent reloads page 1 for the current item.
        setRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CommentEvent commentEvent) {
        showToast("onShowMessageEvent");
        if (commentEvent.getBean()!=null){
            newsBean = commentEvent.getBean();
            itemid=commentEvent.getBean().getContentID();
            if (TextUtils.isEmpty(itemid)){
                itemid =commentEvent.getBean().getGlobalID();
            }
            showToast(itemid);
            if (isTopicComment){
                // Clears the old item's comments at once; if the refresh then returns an empty
                // list, the list stays empty.
                comunityTopicListdapter.setNewData(new ArrayList<FavorBean2>());
            }else{
                chatHomeAdapter.setNewData(new ArrayList<FavorBean2>());
            }
            setRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
