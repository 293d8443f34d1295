/*
 * Shows a paged list of first-level comments for one content item inside a swipe-to-refresh
 * RecyclerView, using either a topic comment endpoint and adapter or a regular comment endpoint
 * and adapter, chosen by the "isTopComment" argument. The argument-reading step in setUrl fills
 * itemid, contentId, url and isTopicComment, and every later request and adapter choice depends on
 * those fields. The first page is parsed in onSubLoadFirst into mlist and total, which initAdaper
 * then hands to whichever adapter is active. After that, onRefresh reloads page 1 and
 * onLoadMoreRequested appends the following pages, both tracked by the shared page counter.
 * Tapping a comment with replies opens the second-level detail screen, and tapping its like icon
 * toggles the like through doDianZan.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.adapter.ComunityTopicListdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.MovieBean;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.activitys.CommentSecDetailActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CommentFirDetailFragment extends NetworkBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CommentFirDetailActivity";
    private MovieBean newsBean;
    private LinearLayoutManager mLinearlayoutManager;
    private ChatHomeAdapter chatHomeAdapter;
    private ComunityTopicListdapter comunityTopicListdapter;
    /**
     * Holds the first page parsed in onSubLoadFirst; initAdaper gives this same list to the
     * adapter, so it must be filled before the adapter is built.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    /**
     * Last page requested: onRefresh resets it to 1, and onLoadMoreRequested raises it before each
     * request and lowers it again on a network error.
     */
    private int page = 1;
    private int total;
    private ProgressDialog dialog;

    private String content = "";
    private boolean login_state = false;
    /**
     * Count label next to the last like icon tapped; it is shared by all rows, so each like
     * response writes to whichever row was tapped most recently.
     */
    private TextView myZanView;
    private String shareUrl = "";
    private String share_title = "";
    private String mUrl = "";
    private String share_content = "";
    private String autor = "";
    private boolean is_artical_collect = false;

    private RelativeLayout rl_back;
    private String secondComment = "";
    private String commentName = "";

    private String source = "";
    private String itemid = "";
    /**
     * Endpoint chosen in setUrl and reused without query parameters by onRefresh and
     * onLoadMoreRequested, which add globalid and page as separate parameters.
     */
    private String url = "";
    /**
     * Picks the endpoint, the adapter class and the load-more listener target; every branch on it
     * must stay in step, or the inactive adapter field would be null.
     */
    private boolean isTopicComment = false;
    private String contentId = "";
    /**
     * "No more comments" footer, inflated lazily once and then reused as the footer of whichever
     * adapter is active.
     */
    private View notLoadingView;

    ShareUtils shareUtils;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    /**
     * Packs the arguments under the keys "newsBean", "isTopComment" and "contentid", which setUrl
     * reads back; contentId is later sent as the docid of like requests.
     */
    public static CommentFirDetailFragment getInstance(MovieBean newsBean, boolean isTopComment,String contentId){
        CommentFirDetailFragment newsFragment = new CommentFirDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsBean", newsBean);
        bundle.putBoolean("isTopComment", isTopComment);
        bundle.putString("contentid", contentId);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public String setUrl() {
        // Arguments are read here rather than in a constructor, so any code that needs itemid, url
        // or isTopicComment has to run after this method.
        newsBean = getArguments().getParcelable("newsBean");
        itemid = newsBean.getVideoid();
        contentId = getArguments().getString("contentid");
        isTopicComment = getArguments().getBoolean("isTopComment");
        String s;
        if(isTopicComment){//话题
            url = NetApi.TOPIC_COMMENT_LIST;
            if(TextUtils.isEmpty(itemid)){
                itemid = newsBean.getVideoid();
            }
            // For example, an item whose video id is "abc" gives the topic list URL followed by
            // "?globalid=abc"; the regular branch builds the same query on the comment list URL.
            s = NetApi.TOPIC_COMMENT_LIST + "?globalid=" + itemid;
        }else {
            url = NetApi.COMMENT_LIST;
            s = NetApi.COMMENT_LIST + "?globalid=" + itemid;
        }
        return s;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {

        try {
            // Parses the inherited response text of the first request; a null response or a
            // missing result throws inside this try and ends up as STATE_ERROR.
            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            // A status of 0 is treated as an empty page, and the server's message becomes the
            // empty hint.
            if (favorResponse.status == 0) {
                setEmptyHintText(favorResponse.message);
                return LoadingPage.ResultState.STATE_EMPTY;
            } else {
                if (favorResponse.getResult().getList() != null &&
                        favorResponse.getResult().getList().size()>0) {
                    // The total is stored only when the list is non-empty; otherwise it keeps its
                    // default of 0.
                    total = favorResponse.getResult().getTotal();
                    mlist = favorResponse.getResult().getList();
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintText(favorResponse.message);
                    return LoadingPage.ResultState.STATE_EMPTY;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return LoadingPage.ResultState.STATE_ERROR;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_commentfir;
    }

    @Override
    public void init() {
        shareUtils = new ShareUtils(mContext);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);



    }

    @Override
    public void initView() {

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);

        initAdaper();
    }

    private void initAdaper() {
        // Only the topic adapter is told the total count, and both adapters start load-more with
        // the size of the first page, for example 10 when ten comments arrived.
        if(isTopicComment){//话题
            comunityTopicListdapter = new ComunityTopicListdapter(mContext,mlist);
            comunityTopicListdapter.setTotalCount(total);
            comunityTopicListdapter.openLoadAnimation();
            comunityTopicListdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(comunityTopicListdapter);
        }else {
            chatHomeAdapter = new ChatHomeAdapter(getActivity(), mlist,true,true);
            chatHomeAdapter.openLoadAnimation();
            chatHomeAdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(chatHomeAdapter);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Guards against positions that map to no data item, such as a footer row.
                if(adapter.getItem(position) == null){
                    return;
                }
                // Only comments that already have replies open the second-level screen; tapping a
                // comment without replies does nothing.
                if(((FavorBean2) adapter.getItem(position)).getReply().size()>0){
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("url", shareUrl);
                    intent.putExtra("title", share_title);
                    intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalid());
                    // The whole comment is passed as a Serializable extra, so FavorBean2 must stay
                    // serializable for this intent to work.
                    intent.putExtra("favorBean2",(Serializable)adapter.getItem(position));

                    mContext.startActivity(intent);

                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // The reply button only records the reply target, as the comment id plus a prefix
                // such as "@name:"; no request is sent here.
                if (viewId == R.id.tv_replay) {
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                } else if (viewId == R.id.iv_video_zan) {
                    // The count label is found through the icon's parent, so it relies on
                    // tv_zan_count being a sibling of iv_video_zan in the row layout.
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                    doDianZan(view, contentId, (FavorBean2) adapter.getItem(position));
                }
            }
        });

        if(isTopicComment){//话题
            comunityTopicListdapter.setOnLoadMoreListener(this);
        }else {
            chatHomeAdapter.setOnLoadMoreListener(this);
        }
    }

    /**
     * Sends a like toggle for one comment, with the fragment's contentId as docid, and updates the
     * icon, the stored count and the label according to the returned code.
     */
    private void doDianZan(final View view, String globalid, final FavorBean2 comment) {

        Utils.OkhttpGet()
                .url(NetApi.DIANZHAN)
                .addParams("id", comment.getId())
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", globalid)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {

                        // A code of 1 means the like was added and 2 means it was removed; any
                        // other code leaves the icon and the count unchanged.
                        int status = Utils.getErrcode(s);
                        if (status == 1) {
                            EventBus.getDefault().post(new DianZanEvent("success"));
                            ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
                            // The count is the comment's own: a community comment's label shows its floor ("2楼").
                            comment.setZancount(comment.getZancount() + 1);
                            // The count is changed on the adapter's own item, so it stays correct
                            // when the row is rebound; for example 5 becomes 6 on code 1, or 4 on
                            // code 2.
                            myZanView.setText("" + comment.getZancount());
                        } else if (status == 2) {
                            EventBus.getDefault().post(new DianZanEvent("success"));
                            ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan);
                            comment.setZancount(comment.getZancount() - 1);
                            myZanView.setText("" + comment.getZancount());
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 here makes the next load-more request page 2 again after a refresh.
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("globalid", itemid)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s,int id) {

                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty or unparseable response keeps the current list on screen;
                            // only a non-empty page replaces it.
                            if (favorResponse != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                if(isTopicComment){//话题
                                    comunityTopicListdapter.setNewData(favorResponse.getResult().getList());
                                    comunityTopicListdapter.openLoadMore(favorResponse.getResult().getList().size());
                                    // Clears any "no more comments" footer left by an earlier
                                    // load-more, since paging restarts from the first page.
                                    comunityTopicListdapter.removeAllFooterView();
                                }else {
                                    chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                    chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                    chatHomeAdapter.removeAllFooterView();
                                }
                                // The spinner is stopped on every path, both error and response,
                                // so a failed or empty refresh never leaves it spinning.
                                swipeLayout.setRefreshing(false);

                            } else {
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });


    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so that the callbacks and the query all refer to
        // the page being fetched.
        page += 1;//页数增加
        Utils.OkhttpGet()
                .url(url)
                .addParams("globalid", itemid)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        // Undoing the increment on a network error means the next attempt asks for
                        // the same page again; for example, a failed request for page 3 sets page
                        // back to 2.
                        page--;
                        if (isTopicComment) {
                            comunityTopicListdapter.loadComplete();
                        } else {
                            chatHomeAdapter.loadComplete();
                        }
                        if (getActivity() != null) {
                            if (notLoadingView == null & getActivity() != null) {
                                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            // A View can have only one parent, so the reused footer is detached
                            // from its previous container before it is added again.
                            ViewParent parent = notLoadingView.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(notLoadingView);
                            }

                            if(isTopicComment){//话题

                                comunityTopicListdapter.removeAllFooterView();
                                comunityTopicListdapter.addFooterView(notLoadingView);

                            }else {
                                chatHomeAdapter.removeAllFooterView();
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        }


                    }

                    @Override
                    public void onResponse(String s,int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);

                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            // A non-empty page is appended; an empty list or a null response ends
                            // loading and shows the no-more footer instead.
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {

                                if(isTopicComment){//话题

                                    comunityTopicListdapter.addData(homeCommonBean.getResult().getList());
                                }else {

                                    chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                                }
                            } else if (getActivity() != null) {
                                // Inflating the footer needs the activity's inflater, so the
                                // footer is only created and added while the fragment is attached.
                                if (getActivity() != null & notLoadingView == null & getActivity() != null) {
                                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }

                                if(isTopicComment){//话题

                                    comunityTopicListdapter.loadComplete();

                                    comunityTopicListdapter.removeAllFooterView();
                                    comunityTopicListdapter.addFooterView(notLoadingView);
                                }else {

                                    chatHomeAdapter.loadComplete();
                                    chatHomeAdapter.removeAllFooterView();
                                    chatHomeAdapter.addFooterView(notLoadingView);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is handled like the end of the list: loading stops
                            // and the no-more footer is shown.
                            e.printStackTrace();
                            if (notLoadingView == null & getActivity() != null) {
                                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }

                            if(isTopicComment){//话题

                                comunityTopicListdapter.loadComplete();
                                comunityTopicListdapter.removeAllFooterView();
                                comunityTopicListdapter.addFooterView(notLoadingView);
                            }else {

                                chatHomeAdapter.loadComplete();
                                chatHomeAdapter.removeAllFooterView();
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }

                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void isSubHideHead() {
        // Hides the header and then sets the global Constants flags to match, so other screens
        // that read ISHASHEAD and ISHASHEADBACK see this fragment's header state.
        subHideHead(true);
        Constants.ISHASHEAD = false;
        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }
}
