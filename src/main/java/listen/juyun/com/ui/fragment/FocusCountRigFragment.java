/*
 * Shows one of two lists of people, chosen by the position argument: 0 lists the people the user
 * follows and 1 lists the user's fans, going by the field's doc and the empty-state texts. setUrl
 * reads that argument into mPosition and stores the base url; refresh and load-more both need
 * those fields, so setUrl has to run before either. onSubLoadFirst parses the first response into
 * mList and total. initData then wraps mList in the adapter, and initListener wires
 * pull-to-refresh, paging, row taps and the follow button. A follow toggle posts
 * FocusFriendRigEvent, a received FocusFriendLeftEvent triggers a refresh, and the EventBus
 * registration lasts from init until onDestroy.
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
import listen.juyun.com.bean.event.MessageEvent;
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

public class FocusCountRigFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "FocusCountFragment";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    private TopicCategoryBean topicCategoryBean;
    private FocusCountAdapter mFocusCountAdapter;
    /**
     * Rows shown by the adapter. onSubLoadFirst and onRefresh swap in the server's list object
     * rather than copying into this one, so after a swap the adapter only sees the new rows once
     * it is given them again through setNewData.
     */
    private ArrayList<FocusCountResponse.FocusCountItemBean> mList = new ArrayList<>();
    private boolean isBig;

    private String url;

    /**
     * Footer that marks the end of the list. It is inflated once, on the first call to
     * showLoadCompleteView, and reused after that.
     */
    private View notLoadingView;
    private String docid = "";
    /**
     * Page number, starting at 1. Load-more raises it before it sends the request and lowers it
     * again when that request fails.
     */
    private int page = 1;
    /**
     * mPosition=0:关注人脉；mPosition=1:我的粉丝
     */
    private int mPosition;
    /**
     * Copy of the tapped row's watchflag, taken in focusFriend and read later in the response
     * callback to work out the new flag.
     */
    int mWatch;//用户个人 ：0未关注 1已关注

    /**
     * Count taken from the first load only. The footer text uses it, and neither refresh nor
     * load-more changes it.
     */
    private int total;

    /**
     * Puts position and listUrl into the fragment's arguments so they are kept if the fragment is
     * recreated.
     */
    public static FocusCountRigFragment getInstance(int position,String listUrl) {
        FocusCountRigFragment focusCountFragment=new FocusCountRigFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putString("listUrl",listUrl);
        focusCountFragment.setArguments(bundle);
        return focusCountFragment;
    }

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // mPosition is set only here. The adapter, the empty-state texts, the listtype request
        // parameter and the footer text all read it afterwards.
        mPosition = getArguments().getInt("position",0);
        url=NetApi.TOPIC_WATCH_INFO;

        // For position 1 this returns TOPIC_WATCH_INFO + "?listtype=1". The url field keeps the
        // bare base, so onRefresh and onLoadMoreRequested add listtype as a separate parameter.
        return url + "?listtype=" + mPosition;
    }

    /**
     * Parses the inherited string field. Status 1 with a non-empty list gives success and fills
     * mList. Status 1 with no rows gives the empty state, with a hint that depends on mPosition
     * and a tap that opens InterstingTopicActivity. Any other status gives the empty state with a
     * fixed hint, and any exception gives STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        try {

            FocusCountResponse topicCategoryBean = Utils.fromJson(string, FocusCountResponse.class);
            if (topicCategoryBean.status == 1) {
                // Runs before the null check on result, so a response without a result throws here
                // and ends in STATE_ERROR instead of the empty state.
                total = topicCategoryBean.result.count;
                if (topicCategoryBean.result != null && topicCategoryBean.result.list != null && topicCategoryBean.result.list.size() > 0) {
                    mList = topicCategoryBean.result.list;
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    if (mPosition == 0) {
                        setEmptyHintText("您还未关注任何人,快去关注吧");
                    }else {
                        setEmptyHintText("您还未有粉丝～～");
                    }
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP brings an existing
                            // InterstingTopicActivity back to the top of the task instead of
                            // stacking a second copy.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                setEmptyHintText("您还未关注任何话题");
                state = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            state = LoadingPage.ResultState.STATE_ERROR;
        }


        return state;
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_focuscount;
    }

    @Override
    public void init() {
        // Registration comes before the post, and onDestroy must undo it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new MessageEvent("1"));

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);

    }

    @Override
    public void initView() {


    }


    @Override
    public void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets mPosition so it can lay rows out for following or fans. openLoadMore is
        // passed the size of the first page.
        mFocusCountAdapter =new FocusCountAdapter( mContext,mList,mPosition);
        mFocusCountAdapter.openLoadMore(mList.size());
        mFocusCountAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mFocusCountAdapter);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        mFocusCountAdapter.setOnLoadMoreListener(this);
        // Row taps go to CompanyHomeActivity when the row has a companyid. Otherwise a logged-in
        // user goes to MyPostListActivity, with type 0 if the row's userid matches the stored
        // userid and type 1 if not. A user who is not logged in goes to LoginActivity.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusCountResponse.FocusCountItemBean focusCountItemBean = (FocusCountResponse.FocusCountItemBean) adapter.getItem(position);
                if (focusCountItemBean != null) {
                    if (!TextUtils.isEmpty(focusCountItemBean.companyid)) {
                        Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                        hotDetailIntent.putExtra("name", focusCountItemBean.username);
                        hotDetailIntent.putExtra("company", focusCountItemBean.companyid);
                        startActivity(hotDetailIntent);
                    } else {
                        boolean login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
                        if (login_state) {
                            CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                            communityListItemBean.setUserid(focusCountItemBean.userid);
                            Intent hotDetailIntent = new Intent(mContext, MyPostListActivity.class);
                            if (focusCountItemBean != null && focusCountItemBean.userid != null && focusCountItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", ""))) {
                                hotDetailIntent.putExtra("type", 0);
                            }else {
                                hotDetailIntent.putExtra("type", 1);
                            }
                            hotDetailIntent.putExtra("communityListItemBean", communityListItemBean);
                            getContext().startActivity(hotDetailIntent);

                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));

                        }
                    }

                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // Only the tv_focus child view does anything: it toggles following for that row.
                if (viewId == R.id.tv_focus) {
                    focusFriend((FocusCountResponse.FocusCountItemBean)mFocusCountAdapter.getItem(position),position);
                } else if (viewId == R.id.rl_my_post_head) {
                }
            }
        });

    }

    /**
     * Follow and unfollow use the same endpoint. Only status 1 changes the row: watchflag 0
     * becomes 1 and 1 becomes 0, then that single position is redrawn. Without a login the request
     * is skipped and the login screen opens instead.
     */
    private void focusFriend(FocusCountResponse.FocusCountItemBean itenBean,final int position) {
        mWatch=itenBean.watchflag;
        LogUtil.e(TAG,"mWatch=="+mWatch);
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.TOPIC_FREIEND_WATCH)
                    .addParams("bewatchuserid", itenBean.userid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            Utils.getErrMsg(s);
                            if (status == 1) {
                                itenBean.watchflag= mWatch == 0 ? 1 : 0;
                                mFocusCountAdapter.notifyItemChanged(position);

                                // Tells other subscribers that a follow state changed here.
                                EventBus.getDefault().post(new FocusFriendRigEvent(1));
                            }
                        }
                    });

        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Reloads from page 1. Status 1 replaces the rows and clears the footer. Status 0 empties the
     * list. Any other status, and a network error, leave the rows as they are and only stop the
     * spinner.
     */
    @Override
    public void onRefresh() {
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
                    public void onResponse(String s, int id) {
                        FocusCountResponse homeCommonBean = Utils.fromJson(s, FocusCountResponse.class);
                        if (homeCommonBean.status == 1) {
                            mList.clear();
                            // The server's list replaces mList instead of being copied into it; a
                            // missing list leaves mList cleared.
                            if (homeCommonBean.result != null && homeCommonBean.result.list != null) {
                                mList = homeCommonBean.result.list;
                            }
                            // Needed because mList may now be a different object from the one the
                            // adapter holds.
                            mFocusCountAdapter.setNewData(mList);
                            mFocusCountAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            if (homeCommonBean.status == 0) {
                                mList.clear();
                                mFocusCountAdapter.setNewData(mList);
                                mFocusCountAdapter.removeAllFooterView();
                            }

                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, if loading page 2 fails, page goes back to 1, so the next attempt asks for
        // page 2 again. A successful status with no rows keeps the raised page and shows the end
        // footer.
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
                    public void onResponse(String s, int id) {
                        FocusCountResponse goodsRecommentBean = Utils.fromJson(s, FocusCountResponse.class);
                        if (goodsRecommentBean.status == 1) {
                            if (goodsRecommentBean.result != null && goodsRecommentBean.result.list != null && goodsRecommentBean.result.list.size() > 0) {
                                mFocusCountAdapter.addData(goodsRecommentBean.result.list);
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
     * Ends the load-more spinner and shows the end footer. With mPosition 0 and total 5 the footer
     * reads "你关注了5位朋友".
     */
    private void showLoadCompleteView() {
        mFocusCountAdapter.loadComplete();
        // If the fragment is detached on first call, notLoadingView stays null and no footer is
        // added.
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data_focus, (ViewGroup) recyclerview.getParent(), false);
            if (mPosition==0) {
                ((TextView)notLoadingView.findViewById(R.id.tv_text)).setText("你关注了"+total+"位朋友");
            }else if (mPosition==1){
                ((TextView)notLoadingView.findViewById(R.id.tv_text)).setText("你有"+total+"个粉丝");

            }
        }
        if (notLoadingView == null) {
            return;
        }
        // An Android View can have only one parent at a time, so the footer is taken off any old
        // parent before it is added again. Adding a view that already has a parent would throw.
        mFocusCountAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        mFocusCountAdapter.addFooterView(notLoadingView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendLeftEvent loginEventBean) {
        // When the other list reports a change, this list reloads from page 1.
        onRefresh();

    }
}
