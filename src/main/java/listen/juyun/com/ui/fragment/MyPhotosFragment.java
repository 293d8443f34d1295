/*
 * Shows a paged, pull-to-refresh list of photo posts belonging either to the current user or to
 * another user, chosen by the type argument. init reads the arguments, picks the list endpoint and
 * sets up the RecyclerView. initData then triggers onRefresh, which loads page 1 and builds or
 * refills the adapter. The adapter calls onLoadMoreRequested for later pages, which shares mPage
 * with onRefresh, and showLoadCompleteView puts up the end-of-list footer. A PostDeleteEvent from
 * EventBus reloads page 1, and the EventBus registration lasts from init until onDestroy.
 */
package listen.juyun.com.ui.fragment;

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
import listen.juyun.com.adapter.PhotoListAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.PhotoListBean;
import listen.juyun.com.bean.event.PostDeleteEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPhotosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page last requested, counted from 1; onRefresh resets it and onLoadMoreRequested rolls it
     * back when a page fails.
     */
    private int mPage = 1;
    private int mType;
    private String url = "";
    private PhotoListAdapter photoListAdapter;
    /**
     * Footer shown once no more pages load; it is inflated lazily and the same view is reused on
     * later calls.
     */
    private View notLoadingView;
    private List<PhotoListBean.PhotoListItem> mList = new ArrayList<>();
    /**
     * While true, a successful refresh builds a new adapter instead of refilling the existing one.
     */
    private boolean isFirstRefresh = true;
    private String userId = "";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_myphotos;
    }

    /**
     * @param type         0 为 我的拍客 1，其他人的拍客
     */
    public static MyPhotosFragment getInstance(int type,String userid) {
        // init reads both keys back with getArguments, so they must be set before the fragment is
        // attached.
        MyPhotosFragment myPhotosFragment = new MyPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userid", userid);
        myPhotosFragment.setArguments(bundle);
        return myPhotosFragment;
    }

    @Override
    public void init() {
        // Registered first so that PostDeleteEvents reach onShowMessageEvent; the unregister in
        // onDestroy balances it.
        EventBus.getDefault().register(this);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        isFirstRefresh = true;
        mType = getArguments().getInt("type");
        userId = getArguments().getString("userid");
        // Type 0 lists the user's own photos and any other value lists someone else's; userid is
        // sent with the request in either case.
        if (mType == 0) {
            url = NetApi.TOPIC_MYPHOTO_LIST;
        } else {
            url = NetApi.TOPIC_OTHERPHOTO_LIST;
        }
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue,
                R.color.colorAccent);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onDialogEvents(int whichEvent) {

    }

    
    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so the next load-more asks for page 2.
        mPage = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", mPage + "")
                .addParams("userid",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        // The spinner is stopped on failure too, so the refresh indicator does not
                        // stay on after an error.
                        if (swipeLayout != null)
                            swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (swipeLayout != null)
                            swipeLayout.setRefreshing(false);
                        PhotoListBean  homeCommonBean = Utils.fromJson(s, PhotoListBean.class);
                        // Status 1 carries a new first page. Status 0 means an empty result and
                        // clears the shown items. Any other status leaves the list as it was.
                        if (homeCommonBean.status == 1) {
                            mList = homeCommonBean.getResult();
                            if (isFirstRefresh) {
                                photoListAdapter = new PhotoListAdapter(getActivity(), mList);
                                photoListAdapter.closeLoadAnimation();
                                // Load-more is enabled with the first page's item count, and this
                                // fragment becomes the listener the adapter calls for later pages.
                                photoListAdapter.openLoadMore(mList.size());
                                recyclerview.setAdapter(photoListAdapter);
                                photoListAdapter.setOnLoadMoreListener(MyPhotosFragment.this);
                            } else {
                                photoListAdapter.setNewData(mList);
                                // Drops any end-of-list footer left by an earlier load-more, since
                                // the list now starts over.
                                photoListAdapter.removeAllFooterView();
                            }
                        } else if (homeCommonBean.status == 0) {
                            mList.clear();
                            // the adapter only exists after a first successful load
                            if (photoListAdapter != null) {
                                photoListAdapter.setNewData(mList);
                                photoListAdapter.removeAllFooterView();
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, and each failure path below steps it
        // back so the next attempt asks for the same page. Example: page 2 is loaded, the request
        // for 3 fails, mPage returns to 2, and the next scroll requests 3 again.
        mPage++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", mPage + "")
                .addParams("userid",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("多页加载的异常-------------->", e.toString());
                        showLoadCompleteView();
                        mPage--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        PhotoListBean goodsRecommentBean = Utils.fromJson(s, PhotoListBean.class);
                        if (goodsRecommentBean.status == 1) {
                            // A missing or empty result on a good status means the last page was
                            // passed, so the footer is shown and mPage is not rolled back.
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0){
                              photoListAdapter.addData(goodsRecommentBean.getResult());
                            }else {
                                showLoadCompleteView();
                            }
                        } else {
                            mPage--;
                            showLoadCompleteView();
                        }
                    }
                });
    }

   
    private void showLoadCompleteView() {
        // Ends the adapter's loading state before the footer is swapped in.
        photoListAdapter.loadComplete();
        // If getActivity() is null on the first call, notLoadingView stays null and no footer is
        // added.
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading,
                    (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        // Clears existing footers so the not-loading view is never added twice.
        photoListAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        // An Android View can have only one parent, so it is detached from its previous parent
        // before being added again.
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        photoListAdapter.addFooterView(notLoadingView);
    }

    
    /**
     * A post created or deleted elsewhere triggers a full reload of page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {
        //发帖子 删除帖子 跟新
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
