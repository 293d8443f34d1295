/*
 * Shows the wallet's notification list with the coin total above it, with swipe-to-refresh and
 * paging. onSubLoadFirst parses the first page into mList and score, and initView then shows the
 * total and wraps mList in the adapter. Refresh and load-more reuse the url that setUrl stored,
 * adding their own page number; they share the page counter and the footer helper
 * showLoadCompleteView. Row taps and avatar taps both open the sender's post list when logged in,
 * and the login screen otherwise.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.PurseInformAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.PurseBean;
import listen.juyun.com.bean.event.MessageEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: [ 我的钱包-钱包通知 ]
 */

public class PurseInformFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "MyMessageFragment";
    /**
     * These views are bound by ButterKnife from the inflated layout and stay null until that
     * binding runs, so init, initView and initListener depend on it.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The 1-based number of the last page requested; a failed or non-1 load-more decrements it
     * again.
     */
    private int page = 1;
    /**
     * Holds the path stored by setUrl, with no page parameter; refresh and load-more add page
     * themselves.
     */
    private String url = "";
    /**
     * Starts as an empty list, and no shown path sets it to null, so initView can call size() even
     * after an empty first load.
     */
    private ArrayList<PurseBean.PurseInformItemBean> mList = new ArrayList<>();
    private PurseInformAdapter purseInformAdapter;
    private View notLoadingView;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    /**
     * The coin total from the first successful load; it stays 0 if parsing failed.
     */
    private int score;

    /**
     * The flag is stored in the arguments Bundle under "type" so it survives fragment recreation.
     */
    public static PurseInformFragment getInstance(boolean isBig) {
        PurseInformFragment communityListFragment = new PurseInformFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        url = NetApi.TOPIC_MSGMYMONEY_LIST;
        return NetApi.TOPIC_MSGMYMONEY_LIST;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        try {
            PurseBean commentInformBean = Utils.fromJson(string, PurseBean.class);
            if (commentInformBean.status == 1) {
                // Read before the list check, so an empty wallet still shows its total, e.g. score
                // 120 with no notices shows "金币：120".
                score = commentInformBean.result.score;
                if (commentInformBean.result != null && commentInformBean.result.list != null && commentInformBean.result.list.size() > 0) {
                    mList = commentInformBean.result.list;
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("暂时没有钱包通知哦");
                    // Tapping the empty view opens MainActivity with CLEAR_TOP and SINGLE_TOP,
                    // which brings an existing instance to the front and finishes the activities
                    // above it.
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, MainActivity.class);
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });

                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                // A status other than 1 shows the empty page without the go-home click handler.
                setEmptyHintText("暂时没有评论通知哦");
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
        return R.layout.jushi_fragment_purseinform;
    }

    @Override
    public void init() {
        // Posts a MessageEvent with the text "1" to the default EventBus each time init runs.
        EventBus.getDefault().post(new MessageEvent("1"));
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
    }

    @Override
    public void initView() {
        // Uses the score set by onSubLoadFirst, so the first load must come before this.
        tv_total_money.setText("金币：" + score);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        purseInformAdapter = new PurseInformAdapter(mContext, mList);
        // Load-more is switched on with the first page's item count, even when that count is 0.
        purseInformAdapter.openLoadMore(mList.size());
        purseInformAdapter.closeLoadAnimation();
        recyclerview.setAdapter(purseInformAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The listeners depend on purseInformAdapter from initView, so initView must run first.
        swipeLayout.setOnRefreshListener(this);
        purseInformAdapter.setOnLoadMoreListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored. When logged in, the list opens with type 0 if the
                // sender's userid equals the stored "userid", and type 1 for anyone else.
                PurseBean.PurseInformItemBean commentInformItemBean = (PurseBean.PurseInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (commentInformItemBean != null) {
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                        communityListItemBean.setUserid(commentInformItemBean.userid);
                        Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                        if (commentInformItemBean.userid != null && commentInformItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", ""))) {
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

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurseBean.PurseInformItemBean commentInformItemBean = (PurseBean.PurseInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "item_position===" + position);
                super.onItemChildClick(adapter, view, position);
                if (commentInformItemBean != null) {
                    // Only taps on the avatar child view act, with the same routing as a row tap.
                    if (view.getId() == R.id.iv_icon) {
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                            communityListItemBean.setUserid(commentInformItemBean.userid);
                            Intent postIntent = new Intent(mContext, MyPostListActivity.class);
                            if (commentInformItemBean.userid != null && commentInformItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", ""))) {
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
        });

    }

    @Override
    public void onRefresh() {
        // Resetting here makes the next load-more ask for page 2.
        page = 1;
        Utils.OkhttpGet().url(url).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                PurseBean homeCommonBean = Utils.fromJson(s, PurseBean.class);
                if (homeCommonBean.status == 1) {
                    // Clearing first means that a null result list leaves an empty list, so the
                    // adapter shows no rows instead of stale ones.
                    mList.clear();
                    if (homeCommonBean.result != null && homeCommonBean.result.list != null) {
                        mList = homeCommonBean.result.list;
                    }
                    purseInformAdapter.setNewData(mList);
                    purseInformAdapter.removeAllFooterView();
                    swipeLayout.setRefreshing(false);

                } else if (homeCommonBean.status == 0) {
                    // Status 0 empties the shown list in place.
                    mList.clear();
                    purseInformAdapter.setNewData(mList);
                    purseInformAdapter.removeAllFooterView();

                    swipeLayout.setRefreshing(false);
                } else {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, e.g. from 1 to 2.
        page++;
        Utils.OkhttpGet().url(url).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network failure the end footer is shown and the page is rolled back, so the
                // counter matches the last page loaded.
                showLoadCompleteView();
                page--;
            }

            @Override
            public void onResponse(String s, int id) {
                PurseBean goodsRecommentBean = Utils.fromJson(s, PurseBean.class);
                if (goodsRecommentBean.status == 1) {
                    if (goodsRecommentBean.result != null && goodsRecommentBean.result.list != null && goodsRecommentBean.result.list.size() > 0) {
                        purseInformAdapter.addData(goodsRecommentBean.result.list);
                    } else {
                        // An empty page ends paging and keeps the advanced page number.
                        showLoadCompleteView();
                    }
                } else {
                    // A non-1 status rolls the page back, e.g. from 3 to 2, before showing the end
                    // footer.
                    page--;
                    showLoadCompleteView();
                }
            }
        });
    }

    /**
     * Stops the adapter's loading state and shows the "no more" footer. The footer is inflated
     * once, and only while an activity is attached; if the fragment is detached and nothing was
     * inflated yet, it returns early. All footers are removed first so repeated calls do not stack
     * copies, and the view is detached from any earlier parent because an Android View can have
     * only one parent.
     */
    private void showLoadCompleteView() {
        purseInformAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        purseInformAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(notLoadingView);
        }
        purseInformAdapter.addFooterView(notLoadingView);
    }

    /**
     * The header back button finishes the host activity rather than popping this fragment.
     */
    @OnClick(R.id.subHeadBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subHeadBack:
                getActivity().finish();
                break;
        }
    }
}
