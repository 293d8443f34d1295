/*
 * Shows a paged list of collection rows for one of three sources, picked by the type stored in the
 * arguments by getInstance. setUrl chooses the endpoint, keeps it in url and returns the page-1
 * request. onSubLoadFirst parses the base class's response string into mList and picks the
 * loading-page state. init then binds mList to a FavorAdapter. onRefresh and onLoadMoreRequested
 * reuse url and the shared page counter, so both need setUrl to have run; refresh resets page and
 * replaces the rows, while load-more increments page, appends rows and steps page back when a
 * request fails.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.FavorAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.CollectionBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

/**
 * Lists favorites, reading history or pushed messages, chosen by the "type" argument: 0 is
 * favorites, 1 is history, 2 is pushes. The first page arrives through the base class's first
 * load; later pages come from pull-to-refresh and load-more.
 */
public class CollectionCommFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private static final String TAG = "CollectionCommFragment";
    private String sessionID = "";
    /**
     * Number of the last page requested. It starts at 1 and is shared by setUrl, onRefresh and
     * onLoadMoreRequested.
     */
    private int page = 1;

    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<CollectionBean.Result.Collection> mList = new ArrayList<>();
    private FavorAdapter favorAdapter;
    /**
     * Footer shown once load-more finds no more rows. It is inflated on the first such response
     * and reused after that.
     */
    private View notLoadingView;
    /**
     * Endpoint without any query, set by setUrl. Refresh and load-more add only the page parameter
     * to it.
     */
    private String url;
    private int type=0;

    /**
     * Stores the session string and list type under the keys "session" and "type", which setUrl
     * reads back from the arguments.
     */
    public static CollectionCommFragment getInstance(String s, int type) {
        CollectionCommFragment sf = new CollectionCommFragment();
        Bundle b = new Bundle();
        b.putString("session", s);
        b.putInt("type", type);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Clears the static Constants.ISHASHEAD flag before asking the base class to hide its header,
     * so the flag changes for all code that reads it, not only this fragment.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }


    /**
     * Reads the type and session from the arguments and returns the first request. For example,
     * type 1 with page 1 gives READ_HISTORY_LIST + "?page=1&per_num=10".
     */
    @Override
    public String setUrl() {
        // A type other than 0, 1 or 2 leaves s null, and url also stays null. onRefresh and
        // onLoadMoreRequested then request a null url.
        type = getArguments().getInt("type", 0);
        sessionID = getArguments().getString("session");
        String s = null;
        if (type == 0) {//收藏
            url = NetApi.URL_FAVOR_LIST;
            s = url + "?page=" + page + "&per_num=10";//加载该模块所需要的请求地址
        } else if (type == 1) {//历史浏览记录
            url = NetApi.READ_HISTORY_LIST;
            s = url + "?page=" + page + "&per_num=10";//加载该模块所需要的请求地址
        } else if (type == 2) {//推送消息
            url = tide.juyun.com.http.NetApi.PUSH_LIST;
            s = url + "?page=" + page + "&per_num=10";
        }
        return s;
    }

    /**
     * Parses the string field filled by the base class's first load. Status 1 with a non-empty
     * list stores that list in mList and reports success. Status 1 with no rows shows the empty
     * image, plus a hint text for types 0 and 1 only. Any other status shows the server message as
     * the empty hint. Any exception thrown while parsing or reading the bean gives STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        LoadingPage.ResultState resultState;
        try {
            CollectionBean homeCommonBean = Utils.fromJson(string, CollectionBean.class);
            if(homeCommonBean.status == 1){//请求成功
                if(null != homeCommonBean.getList()&& homeCommonBean.getList().size() > 0){//数据获取成功
                    mList = homeCommonBean.getList();
                    resultState = LoadingPage.ResultState.STATE_SUCCESSED;
                }else{//无数据   -----空页面
                    setEmptyHintImage(R.mipmap.jushi_empty_homecommon_data);
                    if(type == 0) {
                        setEmptyHintText("您未收藏相关文章");
                    }else if(type == 1) {
                        setEmptyHintText("您未浏览相关文章");
                    }
                    resultState = LoadingPage.ResultState.STATE_EMPTY;
                }
            }else{//请求异常
                setEmptyHintText(homeCommonBean.message);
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

    @Override
    public void init() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        initAdapter();
    }

    /**
     * Builds the adapter over mList as it stands at this point. The load animation is turned on
     * only when that list already has rows.
     */
    private void initAdapter() {
        favorAdapter = new FavorAdapter(mList);
        if (mList != null && mList.size() > 0) {
            favorAdapter.openLoadAnimation();
        }
        recyclerview.setAdapter(favorAdapter);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /**
     * Has to run after init, because favorAdapter is only created in initAdapter.
     */
    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        favorAdapter.setOnLoadMoreListener(this);
    }


    /**
     * Resets page to 1 and requests url with page=1. On status 1 the adapter's rows are replaced
     * and any end-of-list footer added by load-more is removed. The spinner is stopped on a
     * network error and on both status branches.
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
                            mList = homeCommonBean.getList();
                            favorAdapter.setNewData(mList);
                            favorAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            showToast(homeCommonBean.message);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Advances page before sending, so the query asks for the next page; after the first page,
     * page becomes 2. A network error or a status other than 1 puts page back (2 becomes 1) and
     * shows the retry view, so the next attempt asks for the same page again.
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
                        if (goodsRecommentBean.status == 1) {
                            if (null != goodsRecommentBean.getList() && goodsRecommentBean.getList().size() > 0) {
                                favorAdapter.addData(goodsRecommentBean.getList());
                            } else {
                                // Status 1 with a missing or empty list means there are no more
                                // pages: load-more is closed and the end footer is added below the
                                // rows.
                                favorAdapter.loadComplete();
                                if (null == notLoadingView) {
                                    notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                                }
                                favorAdapter.addFooterView(notLoadingView);
                            }
                        } else {
                            showToast("加载失败");
                            page--;
                            favorAdapter.showLoadMoreFailedView();
                        }
                    }
                });
    }
}
