/*
 * Shows a pull-to-refresh, load-more list of user or company entries from the watch-info endpoint,
 * with the server list type taken from the "position" argument. The first page comes back through
 * onSubLoadFirst into mList, and initData hands that list to a FocusCountAdapter. onRefresh
 * replaces the data from page 1 and onLoadMoreRequested appends later pages. Tapping the focus
 * button changes an entry's watch flag on the server and posts FocusFriendLeftEvent, while a
 * FocusFriendRigEvent makes this list refresh. setUrl stores url and mPosition, which the later
 * requests read, so it has to run before them.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.FocusCountAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.FocusCountResponse;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusFriendRigEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.CompanyHomeActivity;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so both gestures arrive at onRefresh and
 * onLoadMoreRequested below.
 */
public class FocusCountLeftFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "FocusCountFragment";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    /**
     * Base endpoint without query, stored by setUrl and reused by onRefresh and
     * onLoadMoreRequested, which add page and listtype as parameters.
     */
    private String url;
    private FocusCountAdapter mFocusCountAdapter;
    private boolean isBig;
    private String docid = "";
    private TopicCategoryBean topicCategoryBean;
    private int count;
    /**
     * Watch flag of the last item whose focus button was tapped, read later inside the request
     * callback to decide the new flag.
     */
    int mWatch;
    /**
     * Footer inflated on the first showLoadCompleteView call and reused after that, detached from
     * any old parent before being added again.
     */
    private View notLoadingView;
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more request and
     * lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Server-side item count from the latest first load or refresh, printed in the footer text.
     */
    private int total;
    private ArrayList<FocusCountResponse.FocusCountItemBean> mList = new ArrayList<>();
    /**
     * List type sent as "listtype"; the code treats 0 and 1 differently for hints, footer text and
     * watch-flag changes.
     */
    private int mPosition;
    /**
     * Set only when the footer is built with mPosition 0, so later count updates reach only that
     * variant of the footer.
     */
    private TextView tv_text;

    /**
     * Puts the list type and list URL into the arguments bundle; setUrl reads back only
     * "position".
     */
    public static FocusCountLeftFragment getInstance(int position, String listUrl) {
        FocusCountLeftFragment focusCountFragment = new FocusCountLeftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("listUrl", listUrl);
        focusCountFragment.setArguments(bundle);
        return focusCountFragment;
    }

    @Override
    public void isSubHideHead() {
        // Sets the shared Constants.ISHASHEAD flag to false before asking the base class to hide
        // its header.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // A missing "position" argument defaults to 0.
        mPosition = getArguments().getInt("position", 0);
        url=NetApi.TOPIC_WATCH_INFO;
        return url+"?listtype="+mPosition;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        try {
            // string holds the first-page response that this method parses.
            FocusCountResponse topicCategoryBean = Utils.fromJson(string, FocusCountResponse.class);
            if (topicCategoryBean.status == 1) {
                // Records the count before the list check, so an empty result still updates total.
                total =topicCategoryBean.result.count;
                // Only a non-empty list counts as success; a null result, a null list or zero
                // items all lead to the empty state.
                if (topicCategoryBean.result!=null&&topicCategoryBean.result.list!=null&&topicCategoryBean.result.list.size()>0){
                    mList = topicCategoryBean.result.list;
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                }else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    // The empty hint text depends on list type: one message for 0, another for
                    // every other value.
                    if(mPosition == 0){
                        setEmptyHintText("您还未关注任何人,快去关注吧");
                    }else {
                        setEmptyHintText("您还未有粉丝～～");
                    }
                    // Tapping the empty view opens InterstingTopicActivity, reusing an existing
                    // instance through the single-top and clear-top flags.
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    return LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                // Any status other than 1 also ends in the empty state, but with a different hint
                // and no image or click handler.
                setEmptyHintText("您还未关注任何话题");
                return LoadingPage.ResultState.STATE_EMPTY;
            }
        }catch (Exception e){
            // A parse failure or a null result gives the error state instead of empty.
            LogUtil.e(TAG,"解析异常");
            return LoadingPage.ResultState.STATE_ERROR;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_focuscount;
    }

    @Override
    public void init() {
        // Registration here is paired with unregister in onDestroy; it lets onShowMessageEvent
        // receive FocusFriendRigEvent.
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue,R.color.colorAccent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mFocusCountAdapter = new FocusCountAdapter(mContext, mList,mPosition);
        // Load-more is opened with the size of the first page's list; onRefresh later reopens it
        // with total instead.
        mFocusCountAdapter.openLoadMore(mList.size());
        mFocusCountAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mFocusCountAdapter);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        mFocusCountAdapter.setOnLoadMoreListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusCountResponse.FocusCountItemBean focusCountItemBean = (FocusCountResponse.FocusCountItemBean) adapter.getItem(position);
                if (focusCountItemBean != null) {
                    // A non-empty companyid marks a company entry, which opens the company home;
                    // otherwise the entry is treated as a user.
                    if(!TextUtils.isEmpty(focusCountItemBean.companyid)){
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("name", focusCountItemBean.username);
                        hotDetailIntent.putExtra("company", focusCountItemBean.companyid);
                        startActivity(hotDetailIntent);
                    }else {
                        // User post lists need a logged-in state; without it the login screen
                        // opens instead.
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                            communityListItemBean.setUserid(focusCountItemBean.userid);
                            Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                            // Type 0 is sent when the entry's userid matches the stored "userid",
                            // so the viewer's own entry is told apart; any other or null userid
                            // gives type 1.
                            if (null != focusCountItemBean.userid && (focusCountItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", "")))) {
                                postIntent.putExtra("type", 0);
                            } else {
                                postIntent.putExtra("type", 1);
                            }
                            postIntent.putExtra("communityListItemBean", communityListItemBean);
                            getContext().startActivity(postIntent);
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // Only the focus button triggers a request; taps on the post header child
                        // are ignored.
                        final FocusCountResponse.FocusCountItemBean itenBean = (FocusCountResponse.FocusCountItemBean) mFocusCountAdapter.getItem(position);
                        focusFriend(itenBean,position);
                        break;
                    case R.id.rl_my_post_head:
                        break;
                }
            }
        });
    }

    /**
     * Sends the watch request for one entry and updates that row in place. Company entries use
     * COMPANY_WATCH with companyid; user entries use TOPIC_FREIEND_WATCH with userid. In both
     * cases the id is sent as "bewatchuserid".
     */
    private void focusFriend(final FocusCountResponse.FocusCountItemBean itenBean, final int position){
        String bewatchuserid;
        String focus_url;
        mWatch = itenBean.watchflag;
        LogUtil.e(TAG,"mWatch=="+mWatch);
        if(TextUtils.isEmpty(itenBean.companyid)){
            bewatchuserid=itenBean.userid;
            focus_url=NetApi.TOPIC_FREIEND_WATCH;
        }else {
            bewatchuserid=itenBean.companyid;
            focus_url=NetApi.COMPANY_WATCH;
        }
        // Without a login the request is skipped and the login screen opens.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet().url(focus_url)
                    .addParams("bewatchuserid", bewatchuserid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // getErrMsg is called for its side effects on the response; its return
                            // value is not used.
                            int status=Utils.getErrcode(response);
                            Utils.getErrMsg(response);
                            if(status==1){
                                // In list type 0 a flag of 0 or 1 becomes 2; any other flag
                                // reloads the whole list through onRefresh. In other list types
                                // the flag toggles, so 0 becomes 1 and 1 or 2 becomes 0.
                                if(mPosition == 0){
                                    if(mWatch==0||mWatch==1){
                                        itenBean.watchflag = 2;
                                    }else{
                                        onRefresh();
                                    }
                                }else {
                                    itenBean.watchflag = (mWatch==0)?1:0;
                                }
                                // Redraws only the tapped row; positions shift if the list changed
                                // meanwhile.
                                mFocusCountAdapter.notifyItemChanged(position);
                                // Tells listeners of FocusFriendLeftEvent that a watch state
                                // changed, after any success in either list type.
                                EventBus.getDefault().post(new FocusFriendLeftEvent(1));
                            }
                        }
                    });
        }else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 means later load-more calls fetch page 2 onward.
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("listtype", mPosition + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FocusCountResponse homeCommonBean =Utils.fromJson(response,FocusCountResponse.class);
                        // Status 1 with a result replaces the data, status 0 clears it, and
                        // anything else only stops the spinner. Every branch stops the spinner so
                        // the refresh gesture does not stay active.
                        if (homeCommonBean.status == 1 && homeCommonBean.result != null) {
                            total =homeCommonBean.result.count;
                            mList.clear();
                            // A null list becomes a new empty list, so the adapter never receives
                            // null.
                            mList = homeCommonBean.result.list != null ? homeCommonBean.result.list : new ArrayList<FocusCountResponse.FocusCountItemBean>();
                            mFocusCountAdapter.setNewData(mList);
                            // Reopens load-more with the new total and drops any "no more" footer
                            // left from an earlier load-more.
                            mFocusCountAdapter.openLoadMore(total);
                            mFocusCountAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else if (homeCommonBean.status == 0) {
                            mList.clear();
                            mFocusCountAdapter.setNewData(mList);
                            mFocusCountAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        }else {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; both failure paths lower it again so the next
        // attempt asks for the same page.
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .addParams("listtype", mPosition + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadCompleteView();
                        page--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FocusCountResponse goodsRecommentBean = Utils.fromJson(response, FocusCountResponse.class);
                        if (goodsRecommentBean.status == 1) {
                            // A successful but empty page ends paging with the footer and keeps
                            // the raised page number.
                            if (goodsRecommentBean.result!=null&&goodsRecommentBean.result.list!=null&&goodsRecommentBean.result.list.size()>0) {
                                mFocusCountAdapter.addData(goodsRecommentBean.result.list);
                            }else {
                                showLoadCompleteView();
                            }
                        } else {
                            // A non-1 status counts as failure: the page is rolled back and the
                            // footer is shown.
                            page--;
                            showLoadCompleteView();
                        }
                    }
                });
    }

            /**
             * Marks load-more finished, then shows a footer with total. The footer is built once
             * with text chosen by list type; with list type 0, later calls only refresh the count.
             * For example, with total 12 and mPosition 0 the footer reads with 12 friends. Any
             * other list type keeps the text set on the first call.
             */
            private void showLoadCompleteView() {
        mFocusCountAdapter.loadComplete();
        // If the activity is gone on the first call, notLoadingView stays null and no footer is
        // added.
        if (notLoadingView == null && getActivity()!=null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_focus, (ViewGroup) recyclerview.getParent(), false);
            if(mPosition == 0){
                tv_text = (TextView)notLoadingView.findViewById(R.id.tv_text);
                tv_text.setText("你关注了"+total+"位朋友");
            }else if(mPosition == 1){
                ((TextView)notLoadingView.findViewById(R.id.tv_text)).setText("你有"+total+"个粉丝");
            }
        }else if(notLoadingView!=null && tv_text!=null){
            // Reached only when the footer was first built with mPosition 0, because tv_text is
            // set only in that branch.
            tv_text.setText("你关注了"+total+"位朋友");
        }
        // Old footers are removed first so repeated calls leave exactly one footer.
        mFocusCountAdapter.removeAllFooterView();
        if (notLoadingView == null) {
            return;
        }
        // The view is reused, so it must leave any previous parent before it is added again, or
        // adding a view that already has a parent fails.
        ViewParent parent = notLoadingView.getParent();
        if(parent != null){
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        mFocusCountAdapter.addFooterView(notLoadingView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base cleanup so no more events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the refresh and its UI updates start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendRigEvent loginEventBean) {
        onRefresh();
    }

}
