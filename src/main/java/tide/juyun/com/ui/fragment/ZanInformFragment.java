/*
 * Shows a paged list of like notifications for the current session and opens the post behind a
 * tapped item. onSubLoadFirst parses the first response into mList or chooses an empty or error
 * state, and initView wraps mList as it stands then in a ZanInformAdapter. Pull-to-refresh asks
 * again for page 1 and replaces the list; load-more asks for the next page and appends to it. The
 * page, url and mList fields are shared by these paths, and url is only filled by setUrl, which
 * both requests depend on.
 */
package tide.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.adapter.ZanInformAdapter;
import tide.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.ZanInformBean;
import listen.juyun.com.bean.event.MessageEvent;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.ui.activitys.CommunityPostDetailActivity;
import tide.juyun.com.ui.activitys.MainActivitySecond;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ZanInformFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MyMessageFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ZanInformAdapter zanInformAdapter;
    private ArrayList<ZanInformBean.ZanInformItemBean> mList = new ArrayList<>();
    /**
     * The last page requested: reset to 1 by a refresh, raised before each load-more and lowered
     * again when that request fails or returns a status other than 1, so the next attempt asks for
     * the same page.
     */
    private int page = 1;
    /**
     * Filled by setUrl and reused as the address of every refresh and load-more request.
     */
    private String url = "";
    private View notLoadingView;


    public static ZanInformFragment getInstance(boolean isBig) {
        ZanInformFragment communityListFragment = new ZanInformFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    /**
     * Clears the shared static Constants.ISHASHEAD flag before asking the base class to hide its
     * header, so any other code reading that flag sees the change.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    /**
     * Keeps the endpoint in url as well as returning it, so later refresh and load-more calls hit
     * the same address.
     */
    @Override
    public String setUrl() {
        url = NetApi.TOPIC_MSGMYZAN_LIST;
        return NetApi.TOPIC_MSGMYZAN_LIST;
    }

    /**
     * Parses the first response held in the inherited string field. Status 1 with at least one
     * item makes that list mList and reports success. Status 1 with a null or empty result shows
     * the empty state, with a tap that goes back to MainActivitySecond. Any other status reports
     * empty without the image or the tap. Any exception while parsing or reading the bean reports
     * an error.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        try {
            ZanInformBean commentInformBean = Utils.fromJson(string, ZanInformBean.class);
            if (commentInformBean.status == 1) {
                if (commentInformBean.result != null && commentInformBean.result.size() > 0) {
                    mList = commentInformBean.result;
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.no_data);
                    setEmptyHintText("暂时没有点赞通知哦");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, MainActivitySecond.class);
                            // CLEAR_TOP together with SINGLE_TOP reuses a running
                            // MainActivitySecond and closes the activities above it, instead of
                            // stacking a new copy.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    return LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                setEmptyHintText("暂时没有点赞通知哦");
                return LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            return LoadingPage.ResultState.STATE_ERROR;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void init() {
        // Posts a MessageEvent carrying "1" on the default EventBus every time init runs.
        EventBus.getDefault().post(new MessageEvent("1"));
        swipeLayout.setColorSchemeResources(listen.juyun.com.R.color.main_blue, com.zxinglib.R.color.colorAccent);
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        zanInformAdapter = new ZanInformAdapter(mContext, mList);
        // Passes the current item count, the size of the first page, as the page-size argument for
        // load-more.
        zanInformAdapter.openLoadMore(mList.size());
        zanInformAdapter.closeLoadAnimation();
        recyclerview.setAdapter(zanInformAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        zanInformAdapter.setOnLoadMoreListener(this);
        // Casts the tapped item to ZanInformItemBean and, when it is present, opens
        // CommunityPostDetailActivity with its contentid as a Serializable extra.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZanInformBean.ZanInformItemBean commentInformItemBean = (ZanInformBean.ZanInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (commentInformItemBean != null) {
                    Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                    intent.putExtra("contentid", (Serializable) commentInformItemBean.contentid);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Requests page 1 with the stored session id. Status 1 replaces the list and removes the end
     * footer, and status 0 empties the list. Any other reply or a network failure only stops the
     * spinner, so the old items stay.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet().url(url)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        ZanInformBean homeCommonBean = Utils.fromJson(s, ZanInformBean.class);
                        if (homeCommonBean != null && homeCommonBean.status == 1) {
                            mList.clear();
                            // The cleared list is replaced by the server's list, so the adapter
                            // and later pages work on the new instance. A null result is replaced
                            // by an empty list.
                            mList = homeCommonBean.result != null ? homeCommonBean.result : new ArrayList<ZanInformBean.ZanInformItemBean>();
                            zanInformAdapter.setNewData(mList);
                            zanInformAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            // Status 0 counts as no data, so the list is emptied instead of
                            // keeping stale items.
                            if (homeCommonBean != null && homeCommonBean.status == 0) {
                                mList.clear();
                                zanInformAdapter.setNewData(mList);
                                zanInformAdapter.removeAllFooterView();
                            }
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the parameter names the next page; for example, right after
        // a refresh page goes from 1 to 2.
        page += 1;
        Utils.OkhttpGet().url(url)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadCompleteView();
                        // Rolling page back on failure makes the next load-more ask for the same
                        // page again.
                        page--;
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        ZanInformBean goodsRecommentBean = Utils.fromJson(s, ZanInformBean.class);
                        if (goodsRecommentBean.status == 1) {
                            if (goodsRecommentBean.result != null && goodsRecommentBean.result.size() > 0) {
                                zanInformAdapter.addData(goodsRecommentBean.result);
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
     * Ends the adapter's loading state and shows a no-more footer. The footer is inflated once and
     * only while an activity is attached; if it cannot be made, only loadComplete takes effect. It
     * is removed from any earlier parent before being added again, since a view can have only one
     * parent, and the other footers are cleared first so it appears once.
     */
    private void showLoadCompleteView() {
        zanInformAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        zanInformAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        zanInformAdapter.addFooterView(notLoadingView);
    }
}
