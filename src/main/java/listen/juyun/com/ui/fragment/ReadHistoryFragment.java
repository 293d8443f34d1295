/*
 * Shows the user's reading history as a paged list with pull-to-refresh, load-more, tap-to-open
 * and a delete-all action. setUrl builds the request from the fragment arguments and stored
 * preferences, and saves the base query in url. onSubLoadFirst parses the inherited response
 * string into mList, and initAdapter wraps whatever mList holds when init runs. onRefresh and
 * onLoadMoreRequested reuse url with their own page number, sharing the page counter.
 * deleteCollect posts a delete and, on success, calls onRefresh to reload from page 1.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.FavorAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.CollectionBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.ui.activitys.NewVideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.DialogUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

/**
 * 阅读足迹
 */

public class ReadHistoryFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "ReadHistoryFragment";

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    private LinearLayoutManager mLinearLayoutManager;
    private FavorAdapter favorAdapter;
    private String sessionID = "";


    /**
     * Last page requested. onRefresh and deleteCollect reset it to 1, and load-more raises it,
     * lowering it again if that request fails.
     */
    private int page = 1;
    /**
     * Null until setUrl has run, and both paging requests read it.
     */
    private String url;
    private ArrayList<CollectionBean.Result.Collection> mList = new ArrayList<>();
    private int type = 0;

    /**
     * Session and type travel in the argument bundle so they survive fragment recreation, and
     * setUrl reads them back.
     */
    public static ReadHistoryFragment getInstance(String mSession, int mType) {
        ReadHistoryFragment collectionCommFragment = new ReadHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("session", mSession);
        bundle.putInt("type", mType);
        collectionCommFragment.setArguments(bundle);
        return collectionCommFragment;
    }


    /**
     * Clears the shared Constants.ISHASHEAD flag and asks the base class to hide its header.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // Falls back to 0 when the argument was not put.
        type = getArguments().getInt("type", 0);
        sessionID = getArguments().getString("session");
        // The url field keeps the query without page and deviceid. onRefresh and onLoadMore reuse
        // it and add just those two, so every page carries the user, area and client parameters
        // sent here.
        url = NetApi.READ_HISTORY_LIST + "?per_num=10&userId=" + SharePreUtil.getString(mContext, "jushi_token", "") + "&areaCode=" + SharePreUtil.getString(mContext, "jushi_areaCode", "") + "&type=1"
                + "&clientId=" + SharePreUtil.getString(mContext, "jushi_clientid", "") + "&clientSecret=" + SharePreUtil.getString(mContext, "jushi_clientid_secret", "");
        // The first load sends page 1, for example
        // "...&clientSecret=<secret>&page=1&deviceid=<id>", since page starts at 1.
        return url + "&page=" + page + "&deviceid=" + DeviceInfoUtils.getDeviceId(mContext);
    }


    /**
     * 子类重写实现自己解析
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {

        // string is inherited and holds the response text for the first load.
        LogUtil.e(TAG, string);

        try {
            // If parsing yields null, reading status throws, and the catch turns that into
            // STATE_ERROR, as it does for malformed JSON.
            CollectionBean homeCommonBean = Utils.fromJson(string, CollectionBean.class);
            // Only status 1 counts as success. Any other status shows the server message as the
            // empty-page hint.
            if (homeCommonBean.status == 1) {
                //成功
                if (homeCommonBean.getList() != null && homeCommonBean.getList().size() > 0) {
                    // Replaces mList with the server list so initAdapter can wrap it.
                    mList = homeCommonBean.getList();
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("您未浏览相关文章");
                    return LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                setEmptyHintText(homeCommonBean.message);
                return LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            return LoadingPage.ResultState.STATE_ERROR;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_readhistory;
    }

    @Override
    public void init() {
        // initListener dereferences favorAdapter, so it needs this method to have run first.
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }


    private void initAdapter() {
        favorAdapter = new FavorAdapter(mList);
        // Animation and load-more are switched on only when the first page returned items, and
        // openLoadMore gets the current item count.
        if (mList != null && mList.size() > 0) {
            favorAdapter.openLoadAnimation();
            favorAdapter.openLoadMore(mList.size());
        }
        recyclerview.setAdapter(favorAdapter);

        // The cast requires the host to be PublicUseFirstActivity, or it throws
        // ClassCastException.
        if (getActivity() != null) {
            ((PublicUseFirstActivity) getActivity()).OnSetDeleteButtonListner(new PublicUseFirstActivity.OnDeleteButtonListner() {
                @Override
                public void openDelete() {
                    DialogUtils.showSinglePictureDialog(mContext, new DialogDismissListener() {
                        @Override
                        public void onDialogEvents(int whichEvent) {
                            // Only event 1, the confirm choice, deletes. Any other event leaves
                            // the history unchanged.
                            if (whichEvent == 1) {
                                //删除阅读记录
                                deleteCollect();
                            }
                        }
                    }, false);
                }

                @Override
                public void closeDelete() {

                }
            });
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

        swipeLayout.setOnRefreshListener(this);
        favorAdapter.setOnLoadMoreListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position is looked up from the adapter, and a null item
                // makes the tap do nothing.
                CollectionBean.Result.Collection collection = (CollectionBean.Result.Collection) adapter.getItem(position);
                if (collection != null) {
                    NewsBean newsBean = new NewsBean();
                    if (!TextUtils.isEmpty(collection.getId() + "")) {
                        newsBean.setContentID(collection.getId() + "");
                    } else {
                        newsBean.setContentID(collection.getId() + "");
                    }
                    // The company id is copied only when it is non-empty and not "0".
                    if (!TextUtils.isEmpty(collection.getJuxian_companyid()) && !collection.getJuxian_companyid().equals("0")) {
                        newsBean.setJuxian_companyid(collection.getJuxian_companyid());
                    }
                    newsBean.setContentUrl(collection.getUrl());
                    newsBean.setTitle(collection.getTitle());
                    newsBean.setExlink(true);

                    // A doc_type of "1" opens VideoInfoIJKPlayerActivity. Any other value,
                    // including null, opens NewVideoInfoIJKPlayerActivity, and both receive the
                    // same three extras.
                    String doctype = collection.getDoc_type();
                    if (!CommonUtils.isNull(doctype) && "1".equals(doctype)) {
                        Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", collection.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", collection.getId());
                        startActivity(intent);
                    }
                }

            }
        });
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 before sending, so after success the next load-more asks for page 2.
        page = 1;
        Utils.OkhttpGet().url(url).addParams("page", page + "").addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("刷新失败");
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {

                CollectionBean homeCommonBean = Utils.fromJson(s, CollectionBean.class);
                // A null parse or a status other than 1 shows the server message, or "刷新失败" when
                // nothing was parsed. Both paths and onError stop the spinner.
                if (homeCommonBean != null && homeCommonBean.status == 1) {
                    // A null list becomes an empty list, so the adapter and openLoadMore never
                    // receive null.
                    mList = homeCommonBean.getList() != null ? homeCommonBean.getList() : new ArrayList<CollectionBean.Result.Collection>();
                    favorAdapter.setNewData(mList);
                    favorAdapter.openLoadMore(mList.size());
                    // Removes the end-of-list footer that load-more may have added, so the fresh
                    // list can page again.
                    favorAdapter.removeAllFooterView();
                    swipeLayout.setRefreshing(false);
                } else {
                    showToast(homeCommonBean != null ? homeCommonBean.message : "刷新失败");
                    swipeLayout.setRefreshing(false);
                }
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request and decremented in onError, so a retry asks for the same
        // page. For example, if page 2 fails, page returns to 1 and the next attempt requests 2
        // again.
        page++;
        Utils.OkhttpGet().url(url).addParams("page", page + "").addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常，加载失败");
                page--;
                favorAdapter.showLoadMoreFailedView();
            }

            @Override
            public void onResponse(String s, int id) {

                CollectionBean goodsRecommentBean = Utils.fromJson(s, CollectionBean.class);
                // Any response with a non-empty list is appended. A null parse, a null list or an
                // empty list is treated as the end of the data.
                if (goodsRecommentBean != null && goodsRecommentBean.getList() != null && goodsRecommentBean.getList().size() > 0) {
                    favorAdapter.addData(goodsRecommentBean.getList());
                } else {
                    favorAdapter.loadComplete();
                    // The footer is inflated once and cached. It is detached from any earlier
                    // parent before being added again, because a View can have only one parent.
                    if (notLoadingView == null) {
                        notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                    }
                    final ViewParent parent = notLoadingView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(notLoadingView);

                    }

                    favorAdapter.addFooterView(notLoadingView);

                }
            }
        });
    }

    /**
     * Cached "no more data" footer, shared across load-more calls.
     */
    private View notLoadingView;


    /**
     * Posts the user and area from preferences to the delete endpoint and shows the server message
     * whatever the result.
     */
    private void deleteCollect() {
        HashMap<String, String> param = new HashMap<>();
        param.put("site", "53");
        param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
        param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
        ((PostFormBuilder) Utils.OkhttpPost().url(NetApi.DELETE_HISTORY_URL)).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除失败");
            }

            @Override
            public void onResponse(String s, int id) {

                int result = Utils.getErrcode(s);
                String msg = Utils.getErrMsg(s);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                // Only errcode 1 counts as a successful delete and triggers the reload.
                if (result == 1) {
                    page = 1;
                    swipeLayout.measure(0, 0);
                    // setRefreshing(true) only shows the spinner without firing the refresh
                    // listener, so onRefresh is called directly.
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });


    }

    /** For callers without a session to pass. */
    public static ReadHistoryFragment getInstance(int type) {
        // Delegates with an empty session.
        return getInstance("", type);
    }
}
