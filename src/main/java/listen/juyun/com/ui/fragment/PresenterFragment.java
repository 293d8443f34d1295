/*
 * Shows the signed-in user's gift films as a paged, swipe-to-refresh list and opens the video
 * player when a row is tapped. setUrl builds a base query from stored credentials and keeps it in
 * url. onSubLoadFirst parses the first page into mList, and initView wraps mList in the adapter.
 * onRefresh and onLoadMoreRequested reuse url with their own page number, so they rely on setUrl
 * having run. page is shared by both: refresh resets it to 1, and load-more advances it.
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

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.PresenterMovieAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PrensenterMovieBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both listener interfaces are served by this fragment itself: swipe refreshes come in through
 * onRefresh and the adapter's end-of-list requests through onLoadMoreRequested.
 */
public class PresenterFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CollectionCommFragment";

    private LinearLayoutManager linearLayoutManager;
    /**
     * The 1-based number of the last page requested, e.g. after two successful load-mores it is 3.
     */
    private int page = 1;
    /**
     * The base query without a page parameter; it is filled by setUrl.
     */
    private String url;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until the first load returns at least one item; a refresh with status 1 replaces it
     * with the server's list.
     */
    private List<PrensenterMovieBean.ListBean> mList;
    private PresenterMovieAdapter mAdapter;
    /**
     * The end-of-list footer, inflated once and reused for every later "no more data" case.
     */
    private View notLoadingView;
    private int type = 0;
    private String sessionID = "";

    /**
     * Puts the values in the arguments Bundle rather than in fields, because Android keeps
     * arguments across fragment recreation; setUrl reads "type" back.
     */
    public static PresenterFragment getInstance(String session, int type) {
        PresenterFragment articleFragment = new PresenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("session", session);
        bundle.putInt("type", type);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public String setUrl() {
        // A missing "type" argument falls back to 0, and absent preference keys fall back to empty
        // strings in the query.
        type = getArguments().getInt("type", 0);
        sessionID = SharePreUtil.getString(mContext, "session_id", "");
        // The query always asks for 10 items per page and for type 1.
        url = NetApi.USER_PRESENTER + "?per_num=10" + "&userId=" + SharePreUtil.getString(mContext, "jushi_token", "") + "&areaCode=" + SharePreUtil.getString(mContext, "jushi_areaCode", "") + "&type=1" + "&clientId=" + SharePreUtil.getString(mContext, "jushi_clientid", "") + "&clientSecret=" + SharePreUtil.getString(mContext, "jushi_clientid_secret", "");
        // Only the returned string carries the page, e.g. "...&page=1" on the first load, while
        // url keeps the base.
        return url + "&page=" + page;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        // string is the inherited text parsed here as a JSON object holding message, status and
        // result.
        LogUtil.e(TAG, string);
        try {
            JSONObject js = new JSONObject(string);
            String message = js.getString("message");
            int status = js.getInt("status");
            // Only status 1 carries data. Any other status shows the empty page.
            if (status == 1) {
                JSONObject result = js.getJSONObject("result");
                PrensenterMovieBean prensenterMovieBean = PrensenterMovieBean.objectFromData(result.toString());
                // A result whose list is null or empty counts as empty, not as success.
                if (prensenterMovieBean != null && prensenterMovieBean.getList() != null && prensenterMovieBean.getList().size() > 0) {
                    mList = prensenterMovieBean.getList();
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("您未收藏相关赠片");
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                setEmptyHintText("您未收藏相关赠片");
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
        return R.layout.jushi_fragment_presenter;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        swipeRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        initAdapter();

    }

    /**
     * mList is null after an empty or failed first load. Load animation and load-more are only
     * switched on when the first page has items, so an empty first load never asks for page 2.
     */
    private void initAdapter() {
        mAdapter = new PresenterMovieAdapter(mContext, mList);
        if (mList != null && mList.size() > 0) {
            mAdapter.openLoadAnimation();
            mAdapter.openLoadMore(mList.size());
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Depends on mAdapter, which initView creates, so initView must run before this.
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the row's url, title and photo into a NewsBean with an empty content ID
                // and setExlink(true), and opens the player with source "collect".
                PrensenterMovieBean.ListBean jushi_collection = (PrensenterMovieBean.ListBean) adapter.getItem(position);
                NewsBean newsBean = new NewsBean();
                newsBean.setContentID("");
                newsBean.setContentUrl(jushi_collection.getUrl());
                newsBean.setTitle(jushi_collection.getTitle());
                newsBean.setPhoto(jushi_collection.getPhoto());
                newsBean.setExlink(true);
                Intent collectIntent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                collectIntent.putExtra("newsBean", newsBean);
                collectIntent.putExtra("type", "news");
                collectIntent.putExtra("source", "collect");
                collectIntent.putExtra("channelid", "");
                mContext.startActivity(collectIntent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting here makes the next load-more request page 2.
        page = 1;
        Utils.OkhttpGet().url(url).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    JSONObject js = new JSONObject(s);
                    String message = js.getString("message");
                    int status = js.getInt("status");
                    if (status == 1) {
                        JSONObject result = js.getJSONObject("result");
                        PrensenterMovieBean prensenterMovieBean = PrensenterMovieBean.objectFromData(result.toString());
                        mList = prensenterMovieBean.getList();
                        mAdapter.setNewData(mList);
                        // Drops the end-of-list footer that an earlier load-more may have added,
                        // so the refreshed list can page again.
                        mAdapter.removeAllFooterView();
                        swipeRefreshLayout.setRefreshing(false);
                    } else if (status == 0) {
                        // Status 0 clears the current list in place; mList can be null here if the
                        // first load never filled it, so an empty list is made instead.
                        if (mList != null) {
                            mList.clear();
                        } else {
                            mList = new ArrayList<>();
                        }
                        mAdapter.setNewData(mList);
                        mAdapter.removeAllFooterView();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, e.g. from 1 to 2, so the query asks for page=2.
        page++;
        Utils.OkhttpGet().url(url).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，加载失败");
                // Rolls back so that the retry from the failed view asks for the same page again.
                page--;
                mAdapter.showLoadMoreFailedView();
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    JSONObject js = new JSONObject(s);
                    String message = js.getString("message");
                    int status = js.getInt("status");
                    if (status == 1) {
                        JSONObject result = js.getJSONObject("result");
                        PrensenterMovieBean prensenterMovieBean = PrensenterMovieBean.objectFromData(result.toString());

                        if (prensenterMovieBean != null && prensenterMovieBean.getList() != null && prensenterMovieBean.getList().size() > 0) {
                            // Appends the page to the adapter's existing rows.
                            mAdapter.addData(prensenterMovieBean.getList());
                        } else {
                            mAdapter.loadComplete();
                            if (notLoadingView == null) {
                                // Passing the list's parent gives the footer proper layout params,
                                // and false keeps the inflater from attaching it.
                                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerView.getParent(), false);
                            }
                            // An Android View can have only one parent, so the footer is detached
                            // from any earlier host before it is added again.
                            ViewParent parent = notLoadingView.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(notLoadingView);
                            }
                            mAdapter.addFooterView(notLoadingView);
                        }
                    } else {
                        // Any status other than 1 is treated as the end of the list, and the same
                        // footer is shown.
                        mAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerView.getParent(), false);
                        }
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(notLoadingView);
                        }
                        mAdapter.addFooterView(notLoadingView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void isSubHideHead() {
        // Sets the shared static Constants.ISHASHEAD flag to false before asking the base class to
        // hide the header.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }
}
