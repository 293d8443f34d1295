/*
 * Shows the current user's posts on top of NetworkBaseFragment, which learns the POST_MINE
 * endpoint through setUrl. init sends a GET to that same endpoint with the stored session id and
 * the device id, and shows a toast if the request fails. getInstance hands out one shared
 * instance, and onDestroy releases it so that the next call builds a fresh one. The swipe layout
 * is supplied from outside through setSwipeRefreshLayout.
 */
package listen.juyun.com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zhy.http.okhttp.callback.StringCallback;

import listen.juyun.com.R;
import listen.juyun.com.adapter.MyPostAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

/**
 * 用户帖子首次进入时动态 加载
 */

public class MyPostFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {
    /**
     * Shared single instance. Every getInstance caller receives the same fragment, with whatever
     * state it already holds, until that fragment is destroyed.
     */
    private static MyPostFragment myPostFragment;

    private FixedRecyclerView mRecycleView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyPostAdapter myPostAdapter;
    private static final String TAG = "MyPostFragment";


    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_post_my;
    }

    @Override
    public void init() {
        requestPost();//访问这个接口请求网络
    }

    @Override
    public void initView() {

        mRecycleView = (FixedRecyclerView) findView(R.id.recyclerview);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Lazy creation; once onDestroy has reset the field, the next call builds a new instance.
     */
    public static MyPostFragment getInstance() {
        if (myPostFragment == null) {
            myPostFragment = new MyPostFragment();
        }
        return myPostFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points at this fragment, so destroying
        // a stale instance cannot drop a newer shared one.
        if (myPostFragment == this) {
            myPostFragment = null;
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onDialogEvents(int whichEvent) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public String setUrl() {
        return NetApi.POST_MINE;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LogUtil.e(TAG, string);
        return null;
    }

    /**
     * Writes a global flag, so any other code reading Constants.ISHASHEAD sees the no-header
     * state, then asks the base class to hide the header.
     */
    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    /**
     * 获取用户帖子信息
     */
    private void requestPost() {

        // Uses the same endpoint that setUrl reports to the base class. An empty session string is
        // sent when no session id has been stored.
        Utils.OkhttpGet()
                .url(NetApi.POST_MINE)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("点赞异常", e.toString());
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {

                    }
                });
    }


}
