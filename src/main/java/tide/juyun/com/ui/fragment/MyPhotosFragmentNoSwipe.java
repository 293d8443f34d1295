/*
 * Shows a paged list of photo posts for one user in a RecyclerView with no pull-to-refresh layout.
 * init reads the type and userid arguments to choose the endpoint, and initData loads page 1
 * through onRefresh. The adapter then calls onLoadMoreRequested to append further pages, and both
 * methods share the mPage counter. In the code shown, a refresh starts from initData or from a
 * PostDeleteEvent on the EventBus. showLoadCompleteView marks the end of paging with a single
 * reused footer view.
 */
package tide.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.PhotoListAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.PhotoListBean;
import listen.juyun.com.bean.event.PostDeleteEvent;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.utils.LogUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class MyPhotosFragmentNoSwipe extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * A value of 0 selects the current user's endpoint, and any other value selects
     * TOPIC_OTHERPHOTO_LIST.
     */
    private int mType;


    /**
     * Set to 1 by each refresh and raised by each load-more. It is lowered again when a page
     * request fails or returns a status other than 1.
     */
    private int mPage = 1;

    private String url = "";

    private List<PhotoListBean.PhotoListItem> mList = new ArrayList<>();

    private PhotoListAdapter photoListAdapter;

    /**
     * Chooses in onRefresh between building and attaching a new adapter and refilling the existing
     * one.
     */
    private boolean isFirstRefresh = true;

    /**
     * Inflated at most once, when an activity is available, and then reused as the end-of-list
     * footer.
     */
    private View notLoadingView;

    private String userId = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_myphotos_noswipe;
    }

    /**
     * The fragment depends on these arguments, because init reads both of them without a fallback.
     */
    public static MyPhotosFragmentNoSwipe getInstance(int type, String userid) {
        MyPhotosFragmentNoSwipe myPhotosFragment = new MyPhotosFragmentNoSwipe();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userid",userid);
        myPhotosFragment.setArguments(bundle);
        return myPhotosFragment;
    }

    @Override
    public void init() {

        // Paired with the unregister in onDestroy, so deleted-post events reach this fragment only
        // while it is alive.
        EventBus.getDefault().register(this);
        isFirstRefresh = true;
        mType = getArguments().getInt("type");

        userId = getArguments().getString("userid");

        // Type 0 lists the current user's photos and any other type uses the other-user endpoint.
        // The userid parameter is sent in both cases.
        if (mType == 0) {
            url = NetApi.TOPIC_MYPHOTO_LIST;
        } else {
            url = NetApi.TOPIC_OTHERPHOTO_LIST;
        }


        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Page 1 is requested as soon as the data phase starts.
        onRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {

        // Paging starts over, so the next load-more asks for page 2.
        mPage = 1;

        Utils.OkhttpGet ()
                .url(url)
                .addParams ("page",""+ mPage)
                .addParams ("userid",userId)
                .build ()
                .execute (new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only a toast is shown, because there is no refresh spinner to stop in
                        // this variant.
                        showToast("刷新失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        // Status 1 loads the result and status 0 empties the list. Other statuses
                        // change nothing.
                        PhotoListBean homeCommonBean = Utils.fromJson(response, PhotoListBean.class);

                        if (homeCommonBean.status == 1) {

                            mList = homeCommonBean.getResult ();

                            // The first successful refresh creates the adapter and attaches it.
                            // Later refreshes replace the adapter's data and drop its footers.
                            if (isFirstRefresh) {

                                photoListAdapter = new PhotoListAdapter(getActivity (), mList);

                                photoListAdapter.closeLoadAnimation();

                                // Enables load-more, passing the number of items on the first
                                // page.
                                photoListAdapter.openLoadMore (mList.size ());

                                if(recyclerview != null){
                                    recyclerview.setAdapter(photoListAdapter);
                                }

                                // Makes the adapter call onLoadMoreRequested on this fragment when
                                // the list end is reached.
                                photoListAdapter.setOnLoadMoreListener (MyPhotosFragmentNoSwipe.this);

                            } else {
                                if (photoListAdapter != null) {
                                    photoListAdapter.setNewData(mList);
                                    photoListAdapter.removeAllFooterView();
                                }
                            }

                        } else if (homeCommonBean.status == 0){
                            // With status 0 the shown list is cleared, so the screen becomes
                            // empty.
                            mList.clear ();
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

        // Advanced before the request. The error path and the non-1 status path step it back, so
        // the same page is requested on the next scroll.
        mPage++;

        Utils.OkhttpGet ()
                .url(url)
                .addParams ("page",""+ mPage)
                .addParams ("userid",userId)
                .build ()
                .execute (new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        LogUtil.e("多页加载的异常-------------->",e.toString ());

                        showLoadCompleteView ();
                        mPage--;

                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        PhotoListBean goodsRecommentBean = Utils.fromJson(response,  PhotoListBean.class);

                        if (goodsRecommentBean.status == 1) {
                            // An empty or null result with status 1 is treated as the last page,
                            // and mPage keeps its value.
                            if(goodsRecommentBean.getResult() != null
                                    && goodsRecommentBean.getResult().size() > 0){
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


    /**
     * Ends the loading state and places the reused end-of-list view as a footer. Unlike the swipe
     * variant, it removes only this footer view and returns early when the view could not be
     * inflated.
     */
    private void showLoadCompleteView() {

        photoListAdapter.loadComplete ();

        if (notLoadingView == null) {
            if(getActivity () != null){
                notLoadingView = getActivity ().getLayoutInflater ().inflate (com.chad.librarywl.R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
            }

        }
        // With no footer view there is nothing to add, so the method returns after only clearing
        // the loading state.
        if (notLoadingView == null) {
            return;
        }
        // Only this footer is removed, so any other footers the adapter holds stay in place.
        photoListAdapter.removeFooterView(notLoadingView);

        // A view can belong to only one parent, so it is detached before being re-added as a
        // footer.
        ViewParent viewParent = notLoadingView.getParent ();

        if (viewParent != null) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView (notLoadingView);
        }

        photoListAdapter.addFooterView(notLoadingView);
    }


    @Override
    public void onDialogEvents(int whichEvent) {

    }


    /**
     * Delivered on the main thread, and each event reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {

        onRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription registered in init.
        EventBus.getDefault().unregister(this);
    }
}
