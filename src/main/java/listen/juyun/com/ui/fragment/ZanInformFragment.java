/*
 * Shows a paged list of the signed-in user's like notifications with pull-to-refresh and
 * load-more. setUrl fixes the endpoint in url, and onSubLoadFirst parses the inherited response
 * text into mList. initView then wraps whatever mList holds at that moment in a ZanInformAdapter.
 * onRefresh reloads page 1 and onLoadMoreRequested appends later pages; both share the page
 * counter and the url field. Tapping an item opens that user's post list, or the login screen when
 * no login is stored.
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

import listen.juyun.com.R;
import listen.juyun.com.adapter.ZanInformAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.ZanInformBean;
import listen.juyun.com.bean.event.MessageEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ZanInformFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The tag text differs from the class name, so log lines from this fragment appear under that
     * tag.
     */
    private static final String TAG = "MyMessageFragment";
    private ZanInformAdapter zanInformAdapter;
    /**
     * Replaced rather than refilled by onSubLoadFirst and by a successful onRefresh, so the field
     * holds whichever list was assigned last.
     */
    private ArrayList<ZanInformBean.ZanInformItemBean> mList = new ArrayList<>();
    /**
     * Last page number asked for. It is reset to 1 by refresh and advanced before each load-more
     * request. It is stepped back when that request errors or returns a status other than 1, so
     * the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Empty until setUrl assigns it, so refresh and load-more depend on setUrl having run first.
     */
    private String url="";
    /**
     * Footer shown when loading has finished; it is inflated once and reused by
     * showLoadCompleteView.
     */
    private View notLoadingView;

    /**
     * Stores isBig in the arguments bundle under the key "type".
     */
    public static ZanInformFragment getInstance(boolean isBig) {
        ZanInformFragment communityListFragment = new ZanInformFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        // Clears the shared ISHASHEAD flag before asking the base to hide the header.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // Keeps the endpoint in url as well as returning it, because the later page requests add
        // only a page parameter to this same address.
        url=NetApi.TOPIC_MSGMYZAN_LIST;
        return NetApi.TOPIC_MSGMYZAN_LIST;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        try {
            // If parsing yields null, reading status throws, and the catch below turns that into
            // STATE_ERROR.
            ZanInformBean commentInformBean = Utils.fromJson(string,ZanInformBean.class);
            if (commentInformBean.status == 1) {
                if (commentInformBean.result != null && commentInformBean.result.size() > 0) {
                    // A non-empty first page becomes the list that initView later hands to the
                    // adapter.
                    mList = commentInformBean.result;
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("暂时没有点赞通知哦");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, MainActivity.class);
                            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and drops
                            // the activities above it instead of stacking a new copy.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    return LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                // A status other than 1 sets only the hint text; no image or click handler is set
                // on this path.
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
        return R.layout.jushi_fragment_community;
    }

    @Override
    public void init() {
        // Posts MessageEvent("1") on the default EventBus every time init runs.
        EventBus.getDefault().post(new MessageEvent("1"));
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        zanInformAdapter = new ZanInformAdapter(mContext, mList);
        // Load-more is opened with the number of first-page items, which is 0 when the first load
        // found nothing.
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
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZanInformBean.ZanInformItemBean commentInformItemBean = (ZanInformBean.ZanInformItemBean) adapter.getItem(position);
                LogUtil.e(TAG,"position==="+position);
                if (commentInformItemBean != null) {
                    // The login flag comes from shared preferences; without it the tap only opens
                    // LoginActivity.
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        CommunityListItemBean communityListItemBean = new CommunityListItemBean();
                        communityListItemBean.setUserid(commentInformItemBean.userid);
                        Intent postIntent = new Intent(mContext,MyPostListActivity.class);
                        // type 0 is sent when the item's userid equals the stored userid, and 1
                        // otherwise, including when the item's userid is null.
                        if (commentInformItemBean.userid != null && commentInformItemBean.userid.equals(SharePreUtil.getString(mContext, "userid", ""))) {
                            postIntent.putExtra("type",0);
                        }else{
                            postIntent.putExtra("type",1);
                        }
                        postIntent.putExtra("communityListItemBean", communityListItemBean);
                        getContext().startActivity(postIntent);
                    }else{
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {

        // A refresh always restarts paging, so the next load-more asks for page 2.
        page = 1;
        Utils.OkhttpGet().url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ZanInformBean homeCommonBean = Utils.fromJson(response, ZanInformBean.class);
                        if (homeCommonBean != null && homeCommonBean.status == 1) {
                            // This clears the list the adapter currently holds, and then the field
                            // is re-pointed at the new result. If result is null, setNewData
                            // receives an empty list.
                            mList.clear();
                            mList = homeCommonBean.result != null ? homeCommonBean.result : new ArrayList<ZanInformBean.ZanInformItemBean>();
                            zanInformAdapter.setNewData(mList);
                            zanInformAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else if (homeCommonBean != null && homeCommonBean.status == 0) {
                            mList.clear();
                            zanInformAdapter.setNewData(mList);
                            zanInformAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            // Any other reply, or unparseable text, only stops the spinner and
                            // leaves the shown items unchanged.
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before sending. Example: after page 1 it becomes 2, and it falls back to 1
        // if that request fails.
        page++;
        Utils.OkhttpGet().url(url)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showLoadCompleteView();
                page--;
            }

            @Override
            public void onResponse(String response, int id) {

                ZanInformBean goodsRecommentBean = Utils.fromJson(response, ZanInformBean.class);
                if (goodsRecommentBean != null && goodsRecommentBean.status == 1) {
                    // An empty page shows the finished footer but keeps the incremented number.
                    // Example: an empty page 3 leaves page at 3, so a later request asks for 4.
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
     * 显示加载完成的view
     */
    private void showLoadCompleteView() {
        // Stops the adapter's load-more state before the footer is swapped.
        zanInformAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            // Inflating against the RecyclerView's parent with attach false gives the footer
            // layout params without adding it to that parent.
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        zanInformAdapter.removeAllFooterView();
        // no footer view can be inflated once the fragment is detached
        if (notLoadingView == null) {
            return;
        }
        // A View may have only one parent, and adding one that is still attached throws
        // IllegalStateException, so it is detached from any earlier holder first.
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.removeView(notLoadingView);
        }
        zanInformAdapter.addFooterView(notLoadingView);
    }
}
