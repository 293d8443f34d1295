/*
 * Shows a paged list of photo posts for one user in a pull-to-refresh RecyclerView. init reads the
 * arguments set by getInstance to pick the endpoint and user id, then initData calls onRefresh,
 * which fetches page 1 and either builds the adapter or refills it. When the user scrolls to the
 * end, the adapter calls onLoadMoreRequested, which appends later pages and shares the mPage
 * counter with onRefresh. showLoadCompleteView ends paging with a footer, and a PostDeleteEvent
 * from the EventBus reloads from page 1, so the register in init must be matched by the unregister
 * in onDestroy.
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

public class MyPhotosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Listing mode from the "type" argument: 0 selects TOPIC_MYPHOTO_LIST, and any other value
     * selects TOPIC_OTHERPHOTO_LIST.
     */
    private int mType;


    /**
     * Last page asked for. onRefresh resets it to 1, and load-more raises it before each request
     * and lowers it again when that page fails, so a failed page is asked for again.
     */
    private int mPage = 1;

    private String url = "";

    /**
     * Items currently shown. Each successful refresh replaces this list with the result list,
     * which is then handed to the adapter.
     */
    private List<PhotoListBean.PhotoListItem> mList = new ArrayList<>();

    private PhotoListAdapter photoListAdapter;

    /**
     * Decides in onRefresh whether a new adapter is built and attached or the existing one is
     * given new data.
     */
    private boolean isFirstRefresh = true;

    /**
     * End-of-list footer. showLoadCompleteView inflates it once and reuses it on later calls.
     */
    private View notLoadingView;

    /**
     * Sent as the userid query parameter with every page request, on refresh and on load-more
     * alike.
     */
    private String userId = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_myphotos;
    }

    /**
     * Stores type and userid in the fragment arguments, which init reads back. A fragment created
     * without these arguments makes getArguments() return null in init.
     */
    public static MyPhotosFragment getInstance(int type,String userid) {
        MyPhotosFragment myPhotosFragment = new MyPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userid",userid);
        myPhotosFragment.setArguments(bundle);
        return myPhotosFragment;
    }

    @Override
    public void init() {

        // Registered here and unregistered in onDestroy. Every PostDeleteEvent posted in between
        // reloads the list.
        EventBus.getDefault().register(this);
        isFirstRefresh = true;
        mType = getArguments().getInt("type");

        userId = getArguments().getString("userid");

        if (mType == 0) {
            url = NetApi.TOPIC_MYPHOTO_LIST;
        } else {
            url = NetApi.TOPIC_OTHERPHOTO_LIST;
        }

        swipeLayout.setColorSchemeResources(listen.juyun.com.R.color.main_blue, com.zxinglib.R.color.colorAccent);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The first page is loaded through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {

        // Restarts paging so that the next load-more asks for page 2.
        mPage = 1;

        Utils.OkhttpGet ()
                .url(url)
                .addParams ("page",""+ mPage)
                .addParams ("userid",userId)
                .build ()
                .execute (new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("刷新失败");
                        // The bound view may already be released when the response arrives, so it
                        // is checked for null before the spinner is stopped.
                        if(swipeLayout != null){
                            swipeLayout.setRefreshing (false);
                        }

                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        if(swipeLayout != null){
                            swipeLayout.setRefreshing (false);
                        }
                        // A status of 1 replaces the list and a status of 0 empties it. Any other
                        // status leaves the screen unchanged, apart from the spinner, which was
                        // stopped above.
                        PhotoListBean homeCommonBean = Utils.fromJson(response, PhotoListBean.class);

                        if (homeCommonBean.status == 1) {

                            mList = homeCommonBean.getResult ();

                            // While isFirstRefresh is true, a new adapter is created and attached.
                            // Otherwise the existing adapter gets the new list and any end-of-list
                            // footer is removed.
                            if (isFirstRefresh) {

                                photoListAdapter = new PhotoListAdapter(getActivity (), mList);

                                photoListAdapter.closeLoadAnimation();

                                // Turns on load-more, passing the size of this first page.
                                photoListAdapter.openLoadMore (mList.size ());

                                if(recyclerview != null){
                                    recyclerview.setAdapter(photoListAdapter);
                                }

                                // Makes this fragment receive onLoadMoreRequested when the user
                                // reaches the end of the list.
                                photoListAdapter.setOnLoadMoreListener (MyPhotosFragment.this);

                            } else {
                                if (photoListAdapter != null) {
                                    photoListAdapter.setNewData(mList);
                                    photoListAdapter.removeAllFooterView();
                                }
                            }

                        } else if (homeCommonBean.status == 0){
                            // Clearing the list and passing it to the adapter empties the screen
                            // when status is 0.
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

        // Advances the page before the request is sent, and both failure paths below step it back.
        // For example, if page 3 fails, mPage returns to 2, so the next scroll asks for page 3
        // again.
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
                            // A page that succeeds but is empty or null ends paging without
                            // stepping mPage back.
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
     * Ends the adapter's loading state and shows the cached end-of-list view as the only footer.
     * The view is inflated once against the RecyclerView's parent so it gets layout params, but it
     * is not attached there. If no activity is available, the view is never created and only the
     * loading state is cleared.
     */
    private void showLoadCompleteView() {

        photoListAdapter.loadComplete ();

        if (notLoadingView == null) {
            if(getActivity () != null){
                notLoadingView = getActivity ().getLayoutInflater ().inflate (com.chad.librarywl.R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
            }

        }
        // Removing every footer first ensures the end-of-list view is not shown twice.
        photoListAdapter.removeAllFooterView();

        if (notLoadingView == null) {
            return;
        }

        // An Android view can have only one parent, so the footer is detached from its previous
        // container before it is added again.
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
     * ThreadMode.MAIN delivers the event on the main thread. Any deleted post triggers a reload
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PostDeleteEvent loginEventBean) {

        onRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init. Without it, the bus keeps a reference to the destroyed
        // fragment and goes on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
