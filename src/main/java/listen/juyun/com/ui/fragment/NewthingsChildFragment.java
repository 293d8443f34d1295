/*
 * Shows a paged list with pull-to-refresh, filled from one fixed endpoint. The first page is
 * parsed in onSubLoadFirst from the inherited response text `string`, and that list becomes mList.
 * initData then hands mList to the adapter along with topList. After that, onRefresh replaces the
 * rows starting from page 1, and onLoadMoreRequested appends the next page. Both share the page
 * counter, and showLoadCompleteView ends paging by pinning one footer. initListener uses the
 * adapter, so initData must run before it, and tapping a row opens a detail screen with that row's
 * content ID.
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

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.NewthingsAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.NewthingBeanxResult;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.NewthingsDetailActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class NewthingsChildFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {
    private static final String TAG = "NewthingsChildFragment";
    /**
     * Last page number requested: reset to 1 by a refresh, raised by each load-more, and stepped
     * back when that load-more fails or returns a status other than "1".
     */
    private int page = 1;
    private boolean mIsFocused = false;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private NewthingsAdapter newsAdapter;
    /**
     * Given to the adapter as its header data and read by the tap handler to shift positions;
     * nothing in this class adds to it.
     */
    private List<NewthingsBeanx> topList = new ArrayList<>();
    /**
     * Current rows. First load and refresh replace the reference instead of copying into it, so
     * the adapter works on whichever list setNewData last received.
     */
    private List<NewthingsBeanx> mList = new ArrayList<>();
    private View notLoadingView;
    /**
     * Empty until setUrl runs; refresh and load-more request this value, so setUrl must have been
     * called before either.
     */
    private String url = "";
    /**
     * Read only by onItemChildClick to decide the header offset; nothing in this class adds to it.
     */
    private ArrayList<CategoryMore> categoryList = new ArrayList<>();


    public NewthingsChildFragment() {

    }

    /**
     * Stores the flag in the field; the no-argument constructor leaves it false.
     */
    public NewthingsChildFragment(boolean isFocused) {
        mIsFocused = isFocused;
    }


    /**
     * Builds and returns a fresh fragment instead of configuring this one, and passes the flag
     * through the arguments Bundle under "mIsFocused" rather than through the field.
     */
    public NewthingsChildFragment getInstance(boolean isFocused) {
        NewthingsChildFragment newthingsChildFragment = new NewthingsChildFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsFocused", isFocused);
        newthingsChildFragment.setArguments(bundle);
        return newthingsChildFragment;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void isSubHideHead() {
        // Clears the shared static header flag before asking the base class to hide its header, so
        // any other code reading Constants.ISHASHEAD sees the change.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // Caches the bare endpoint in url for refresh and load-more, which add their own "page"
        // parameter.
        url = NetApi.URL_NEWTHINGS;
        return NetApi.URL_NEWTHINGS;
    }

    /**
     * Sorts the first response into three outcomes. Status "1" with a non-empty list gives
     * success, and mList takes that list. Status "1" with a missing or empty list, or any other
     * status, gives the empty state, and tapping it opens InterstingTopicActivity. Any exception
     * while parsing gives the error state, including a null bean or status, since equals on a null
     * status throws.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = null;
        try {
            NewthingBeanxResult homeCommonBean = Utils.fromJson(string, NewthingBeanxResult.class);
            if (homeCommonBean.getStatus().equals("1")) {
                if (homeCommonBean.getResult() != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                    mList = homeCommonBean.getResult().getList();
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("数据空空的～");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            }else {
                setEmptyHintImage(R.mipmap.jushi_no_data);
                setEmptyHintText("数据空空的～");
                onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                    @Override
                    public void onSubEmptyClick() {
                        Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                        mContext.startActivity(goHomeIntent);
                    }
                });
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
        return R.layout.jushi_news_list_layout;
    }

    @Override
    public void init() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Built from the list parsed in onSubLoadFirst, so that parse must have happened first;
        // openLoadMore receives the first page's row count.
        newsAdapter = new NewthingsAdapter(mContext, topList, mList);
        newsAdapter.openLoadMore(mList.size());
        newsAdapter.openLoadAnimation();
        recyclerview.setAdapter(newsAdapter);


    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        newsAdapter.setOnLoadMoreListener(this);

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With a non-empty topList the tapped position is shifted back by one. For
                // example, a tap at position 3 reads item 2, while position 0 or an empty topList
                // uses the position unchanged.
                int i = (topList == null || topList.isEmpty() || position == 0) ? position : position - 1;
                NewthingsBeanx newsBean = (NewthingsBeanx) newsAdapter.getItem(i);

                if (newsBean != null) {
                    Intent intent = new Intent(mContext, NewthingsDetailActivity.class);
                    intent.putExtra("id", newsBean.getContentID());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skip the header row when both the top list and categories are shown
                if (topList != null && !topList.isEmpty() && categoryList != null && categoryList.size() > 0) {
                    if (position != 0) {
                        position--;
                    }
                }
                // This path only logs the position and whether the adapter returned an item; it
                // opens nothing.
                CommunityListItemBean newsBean = (CommunityListItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "item_position===" + position + "--" + (newsBean != null));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset so the next load-more after a refresh asks for page 2.
        page = 1;
        Utils.OkhttpGetNoSession().url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        // Stopping the spinner on failure as well keeps it from spinning forever.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        swipeLayout.setRefreshing(false);
                        NewthingBeanxResult homeCommonBean = Utils.fromJson(s, NewthingBeanxResult.class);
                        if (homeCommonBean.getStatus().equals("1")) {
                            // A null result or list leaves the current data shown.
                            if (homeCommonBean.getResult() != null && homeCommonBean.getResult().getList() != null) {
                                mList = homeCommonBean.getResult().getList();
                                newsAdapter.setNewData(mList);
                                // Drops any "no data" footer left by an earlier load-more end, so
                                // paging shows as open again after a refresh.
                                newsAdapter.removeAllFooterView();
                            }
                        } else if (homeCommonBean.getStatus().equals("0")) {
                            mList.clear();
                            newsAdapter.setNewData(mList);
                            newsAdapter.removeAllFooterView();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so it asks for the next page; after the first page it becomes
        // 2.
        page++;
        Utils.OkhttpGetNoSession().url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("多页加载的异常-------------->", e.toString());
                        showLoadCompleteView();
                        // Stepping back lets the next attempt request the same page again.
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        NewthingBeanxResult goodsRecommentBean = Utils.fromJson(s, NewthingBeanxResult.class);
                        if (goodsRecommentBean.getStatus().equals("1")) {
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().getList() != null && goodsRecommentBean.getResult().getList().size() > 0) {
                                newsAdapter.addData(goodsRecommentBean.getResult().getList());
                            } else {
                                // Status "1" with an empty list leaves page advanced. For example,
                                // if page 3 comes back empty, page stays 3 and the footer marks
                                // the end.
                                showLoadCompleteView();
                            }
                        } else {
                            // A non-"1" status rolls the page back, as a network error does.
                            page--;
                            showLoadCompleteView();
                        }
                    }
                });
    }

    /**
     * Ends load-more and shows a single "no data" footer. The view is inflated once and reused. If
     * getActivity() is null on the first call, notLoadingView stays null and no footer is added.
     */
    private void showLoadCompleteView() {
        newsAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_data, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        // Clearing footers first keeps repeated calls from stacking several "no data" footers.
        newsAdapter.removeAllFooterView();
        ViewParent viewParent = notLoadingView.getParent();
        // A view can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so the reused view is detached first.
        if (viewParent != null) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.removeView(notLoadingView);
        }
        newsAdapter.addFooterView(notLoadingView);
    }

    /**
     * Dialog events are ignored by this fragment.
     */
    @Override
    public void onDialogEvents(int whichEvent) {

    }
}
