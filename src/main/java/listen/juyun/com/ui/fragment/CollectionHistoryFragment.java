/*
 * Shows the signed-in user's favorites in a paged list with select-all and delete. setUrl builds
 * the favorites query from stored preferences and keeps it in url, and onSubLoadFirst turns the
 * base class's first response into mList. init finds the views and builds a FavorAdapter whose
 * checkbox callbacks fill positionSet. Pull-to-refresh and load-more share the page counter with
 * setUrl. A delete can start from the bottom bar, from this fragment's dialog callback or from the
 * host activity's delete button; when it succeeds, page is reset and a refresh runs. init casts
 * the host to PublicUseFirstActivity, so the fragment must be placed in that activity.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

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
import listen.juyun.com.utils.DialogUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class CollectionHistoryFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener, View.OnClickListener {
    /**
     * These views are looked up by id in init rather than bound by annotation, so they stay null
     * until init runs.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    LinearLayout ll_bottom;
    private static final String TAG = "CollectionCommFragment";
    private String sessionID = "";
    private int page = 1;

    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<CollectionBean.Result.Collection> mList = new ArrayList<>();
    private FavorAdapter favorAdapter;
    private View notLoadingView;
    private String url;
    private int type = 0;
    /**
     * Adapter positions of the checked rows, kept in the order they were checked. The set holds
     * each position only once.
     */
    private LinkedHashSet<Integer> positionSet = new LinkedHashSet<>();
    private boolean isLongClick = true;

    /**
     * Stores the session and type in the arguments. setUrl reads only the type back; it takes the
     * session from preferences instead.
     */
    public static CollectionHistoryFragment getInstance(String s, int type) {
        CollectionHistoryFragment sf = new CollectionHistoryFragment();
        Bundle b = new Bundle();
        b.putString("session", s);
        b.putInt("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }


    /**
     * Reads the type from the arguments but the session from the "session_id" preference. With
     * page 1, the returned request ends in "&page=1".
     */
    @Override
    public String setUrl() {
        type = getArguments().getInt("type", 0);
        sessionID = SharePreUtil.getString(mContext, "session_id", "");
            // The URL is always the favorites list, whatever type was passed. The url field keeps
            // the query without page; onRefresh and onLoadMoreRequested add just the page.
            url = NetApi.URL_FAVOR_LIST + "?per_num=10" +
                    "&userId=" + SharePreUtil.getString(mContext, "jushi_token", "")
                    + "&areaCode=" + SharePreUtil.getString(mContext, "jushi_areaCode", "") +
                    "&type=1&clientId=" + SharePreUtil.getString(mContext, "jushi_clientid", "") +
                    "&clientSecret=" + SharePreUtil.getString(mContext, "jushi_clientid_secret", "");
            return url + "&page=" + page;
    }

    /**
     * Unlike CollectionCommFragment, rows are read from getResult().getList(), and a missing
     * result counts as no data. Every non-success case shows the same not-collected hint, and a
     * parse exception gives STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        LoadingPage.ResultState resultState;
        try {
            CollectionBean homeCommonBean = Utils.fromJson(string, CollectionBean.class);
            if (homeCommonBean.status == 1) {//请求成功
                if (null != homeCommonBean.getResult() && null != homeCommonBean.getResult().getList() && homeCommonBean.getResult().getList().size() > 0) {//数据获取成功
                    mList = homeCommonBean.getResult().getList();
                    resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {//无数据   -----空页面
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                        setEmptyHintText("您未收藏相关文章");
                    resultState = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {//请求异常
                setEmptyHintText("您未收藏相关文章");
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            resultState = LoadingPage.ResultState.STATE_ERROR;
        }
        return resultState;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_collectioncommom;
    }

    /**
     * Finds the views and routes the select-all and delete buttons to onClick before the adapter
     * is built, because initAdapter and the later listener setup use these views.
     */
    @Override
    public void init() {
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        ll_bottom = (LinearLayout)rootView.findViewById(R.id.ll_bottom);
        rootView.findViewById(R.id.tv_all).setOnClickListener(this);
        rootView.findViewById(R.id.tv_delete).setOnClickListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    /**
     * The load animation and load-more are both enabled only when the first load produced rows.
     */
    private void initAdapter() {
        favorAdapter = new FavorAdapter(mList);
        if (mList != null && mList.size() > 0) {
            favorAdapter.openLoadAnimation();
            favorAdapter.openLoadMore(mList.size());
        }
        recyclerview.setAdapter(favorAdapter);

        // Checking a row adds its position once and unchecking removes it, so positionSet follows
        // the checked state that the adapter reports.
        favorAdapter.setOnCheckBoxSelectedChangedListner(new FavorAdapter.OnCheckBoxSelectedChangedListner() {
            @Override
            public void onItemChecked(int position) {
                LogUtil.e(TAG, "收到adapter回调了" + position);
                if (!positionSet.contains(position)) {
                    positionSet.add(position);
                }

            }

            @Override
            public void onRightClick(int position) {
            }

            @Override
            public void onItemUnChecked(int position) {
                LogUtil.e(TAG, "收到adapter回调了" + position);
                if (positionSet.contains(position)) {
                    // The set has no index-based remove, so the int is boxed and remove(Object)
                    // deletes that position value.
                    positionSet.remove(position);
                }
            }
        });
        // The host activity's delete button opens a confirmation dialog, and event 1 from that
        // dialog runs deleteCollect. The cast throws if the host activity is of any other class.
        if(getActivity() !=null){
            ((PublicUseFirstActivity)getActivity()).OnSetDeleteButtonListner(new PublicUseFirstActivity.OnDeleteButtonListner() {
                @Override
                public void openDelete() {
                    DialogUtils.showSinglePictureDialog(mContext, new DialogDismissListener() {
                        @Override
                        public void onDialogEvents(int whichEvent) {
                            if(whichEvent == 1){
                                deleteCollect();
                            }
                        }
                    },false);
                }

                @Override
                public void closeDelete() {

                }
            });
        }
    }

    @Override
    public void initView() {
        // The bottom bar with the select-all and delete buttons starts hidden.
        ll_bottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        favorAdapter.setOnLoadMoreListener(this);

        // Tapping a row opens a player screen for that favorite.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Copies the row's id, url, title and photo into a NewsBean marked as a link. A
              // doc_type of "1" opens VideoInfoIJKPlayerActivity. Any other or empty doc_type
              // opens NewVideoInfoIJKPlayerActivity with source "collect".
              CollectionBean.Result.Collection jushi_collection = (CollectionBean.Result.Collection)adapter.getItem(position);
                NewsBean newsBean = new NewsBean();
                newsBean.setContentID(jushi_collection.getId()+"");
                newsBean.setContentUrl(jushi_collection.getUrl());
                newsBean.setTitle(jushi_collection.getTitle());
                newsBean.setPhoto(jushi_collection.getPhoto());
                newsBean.setExlink(true);//超链接

                String doctype = jushi_collection.getDoc_type();
                if (!CommonUtils.isNull(doctype) && "1".equals(doctype)) {
                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                    intent.putExtra("newsBean", newsBean);
                    intent.putExtra("type", "news");
                    intent.putExtra("channelid", jushi_collection.getId());
                    startActivity(intent);

                } else {
                    Intent collectIntent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                    collectIntent.putExtra("newsBean", newsBean);
                    collectIntent.putExtra("type", "news");
                    collectIntent.putExtra("source", "collect");
                    collectIntent.putExtra("channelid", jushi_collection.getId());
                    mContext.startActivity(collectIntent);

                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });


    }


    /**
     * Resets page to 1 and requests the first page again. Status 1 replaces the rows, using an
     * empty list when the result or its list is missing, and removes the end footer. Status 0
     * clears the current rows, and any other status leaves them in place. The spinner is stopped
     * on each of these paths and on a network error.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);

                    }

                    @Override
                    public void onResponse(String jsonData, int id) {
                        CollectionBean homeCommonBean = Utils.fromJson(jsonData, CollectionBean.class);
                        if (homeCommonBean.status == 1) {
                            mList = null != homeCommonBean.getResult() && null != homeCommonBean.getResult().getList() ? homeCommonBean.getResult().getList() : new ArrayList<CollectionBean.Result.Collection>();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        }else{
                            if(homeCommonBean.status == 0){
                                mList.clear();
                                favorAdapter.setNewData(mList);
                                favorAdapter.removeAllFooterView();
                            }
                            swipeLayout.setRefreshing(false);
                        }

                    }
                });
    }

    /**
     * Advances page and requests it. Rows are appended whenever the response has a non-empty
     * result list, whatever its status. Otherwise load-more is closed and the end footer is added.
     * A network error steps page back, for example from 3 to 2, so a retry asks for the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，加载失败");
                        page--;
                        favorAdapter.showLoadMoreFailedView();

                    }

                    @Override
                    public void onResponse(String jsonData, int id) {
                        CollectionBean goodsRecommentBean = Utils.fromJson(jsonData, CollectionBean.class);
                        if (null != goodsRecommentBean.getResult() && null != goodsRecommentBean.getResult().getList() && goodsRecommentBean.getResult().getList().size() > 0) {
                            favorAdapter.addData(goodsRecommentBean.getResult().getList());
                        } else {
                            favorAdapter.loadComplete();
                            if (null == notLoadingView) {
                                notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                            }
                            // The footer view is reused from an earlier response and may still
                            // have a parent. It is detached first, because Android's addView
                            // throws IllegalStateException for a child that already has a parent.
                            ViewParent viewParent = notLoadingView.getParent();
                            if (null != viewParent) {
                                ViewGroup parent = (ViewGroup) viewParent;
                                parent.removeView(notLoadingView);
                            }

                            favorAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Select-all puts positions 0 through getItemCount() - 2 into positionSet; for
            // example, 11 adapter items give positions 0 to 9. It then asks the adapter to check
            // all rows.
            case R.id.tv_all://全选

                isLongClick = false;
              positionSet.clear();
                for (int i = 0; i < favorAdapter.getItemCount() -1; i++) {
                    positionSet.add(i);
                }

                favorAdapter.setCkechAll(true);

                break;
            case R.id.tv_delete://删除
                this.deleteCollect();
                break;
        }
    }

    /**
     * 恢复默认设置
     */
    private void restoreDefault() {
        favorAdapter.isEdit = false;
        if (positionSet != null) {
            positionSet.clear();
        }
        if (favorAdapter != null) {
            favorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDialogEvents(int whichEvent) {
        if (whichEvent == 0) {
            //取消按钮
            LogUtil.i("tag", "取消");
        } else if (1 == whichEvent) {
            //确定按钮
            LogUtil.i("tag", "确定");
            deleteCollect();
        }
    }

    /**
     * Posts site "53" with the stored user token and area code to DELETE_COLLECT_URL. On status 1
     * it shows the server message, resets page to 1, shows the spinner and refreshes. A different
     * status does nothing visible, and a network error shows a toast.
     */
    private void deleteCollect() {
        HashMap<String, String> param = new HashMap<>();
        param.put("site", "53");
        param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
        param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
        Utils.OkhttpPost()
                .url(NetApi.DELETE_COLLECT_URL)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("删除失败");
                    }


                    @Override
                    public void onResponse(String response, int id) {

                        int status = Utils.getErrcode(response);
                        String msg = Utils.getErrMsg(response);

                        if (status == 1) {//删除成功
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                            //删除后调用网络刷新
                            page = 1;

                            swipeLayout.measure(0,0);//先测量再显示刷新
                            swipeLayout.setRefreshing(true);
                            onRefresh();
                        }
                    }

                });
    }

    /**
     * Empties the checked positions when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != positionSet) {
            positionSet.clear();
        }
    }

    /** For callers without a session: the list reads the session from the preferences anyway. */
    public static CollectionHistoryFragment getInstance(int type) {
        return getInstance("", type);
    }
}
