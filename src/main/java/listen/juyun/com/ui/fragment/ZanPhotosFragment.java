/*
 * Lists the users who liked one topic, chosen by the docid passed to getInstance, with
 * pull-to-refresh and load-more in pages of 10. setUrl reads docid from the arguments and builds
 * the first-page address, and onSubLoadFirst parses the inherited response text into mList for
 * initView's adapter. onRefresh and onLoadMoreRequested reuse that docid and share mPage. Tapping
 * a user opens their post list when a login is stored, otherwise the login screen.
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
import listen.juyun.com.adapter.ZanPhotoAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.ZanPhotoBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.MyPostListActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class ZanPhotosFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Bean parsed from the first-page response; it is kept after onSubLoadFirst returns.
     */
    private ZanPhotoBean zanPhotoBean;
    private List<ZanPhotoBean.ZanPhotoItemBean> mList = new ArrayList<>();
    private ZanPhotoAdapter mZanPhotoAdapter;
    /**
     * Set only in setUrl, so the refresh and load-more requests send it only after setUrl has run.
     */
    private String docid;
    private static final String TAG = "ZanPhotosFragment";
    /**
     * Page last asked for: refresh sets it to 1, load-more raises it before sending and lowers it
     * again on error or a status other than 1.
     */
    private int mPage = 1;
    private View notLoadingView;

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    /**
     * Stores the topic id in the arguments under "docid" for setUrl to read.
     */
    public static ZanPhotosFragment getInstance(String docid) {
        ZanPhotosFragment communityListFragment = new ZanPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("docid", docid);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public String setUrl() {
        docid = getArguments().getString("docid");
        // Example: docid "42" gives TOPIC_ZAN_LIST + "?docid=42&page=1&pagesize=10"; a missing
        // docid is concatenated as the text "null".
        return NetApi.TOPIC_ZAN_LIST + "?docid=" + docid + "&page=1&pagesize=10";
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        try {
            // A null bean makes the status read throw, and the catch returns STATE_ERROR.
            zanPhotoBean = Utils.fromJson(string, ZanPhotoBean.class);
            if (zanPhotoBean.status == 1) {
                if (zanPhotoBean.getResult() != null && zanPhotoBean.getResult().size() > 0) {
                    mList = zanPhotoBean.getResult();
                    return LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    // Stores the empty or null result in mList before showing the empty hint.
                    mList = zanPhotoBean.getResult();
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("该话题还没有人点赞哦");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            // SINGLE_TOP with CLEAR_TOP reuses an existing InterstingTopicActivity
                            // and clears the activities above it.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    return LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                // A status other than 1 sets only the hint text, without image or click handler.
                setEmptyHintText("该话题还没有人点赞哦");
                return LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "解析异常");
            return LoadingPage.ResultState.STATE_ERROR;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_zanphoto;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        // The colour scheme is set here rather than in init, which is left empty.
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mZanPhotoAdapter = new ZanPhotoAdapter(mContext, mList);
        // Load-more is opened with the number of first-page items, which is 0 when nothing was
        // found.
        mZanPhotoAdapter.openLoadMore(mList.size());
        mZanPhotoAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mZanPhotoAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        mZanPhotoAdapter.setOnLoadMoreListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position without an item, such as a footer, ends the tap here.
                ZanPhotoBean.ZanPhotoItemBean zanPhotoItemBean = (ZanPhotoBean.ZanPhotoItemBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position + "null != newsBean-->" + (zanPhotoItemBean != null));
                if (zanPhotoItemBean == null) {
                    return;
                }
                // Copies id, avatar as photo, name and gender into a CommunityListItemBean, the
                // extra that MyPostListActivity is given.
                CommunityListItemBean newsBean =new CommunityListItemBean();
                newsBean.setUserid(zanPhotoItemBean.getUserid());
                newsBean.setPhoto(zanPhotoItemBean.getAvatar());
                newsBean.setName(zanPhotoItemBean.getName());
                newsBean.setGender(zanPhotoItemBean.getGender());
                if (zanPhotoItemBean != null) {
                    if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                        Intent postIntent = new Intent(mContext,MyPostListActivity.class);
                        // type 0 marks the stored user's own id and 1 anyone else, including a
                        // null id.
                        if (newsBean.getUserid() != null && newsBean.getUserid().equals(SharePreUtil.getString(mContext, "userid", ""))) {
                            postIntent.putExtra("type",0);
                        }else{
                            postIntent.putExtra("type",1);
                        }
                        postIntent.putExtra("communityListItemBean", newsBean);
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

        mPage = 1;
        // The endpoint is prefixed with the home URL when it lacks "http". Example: a relative
        // path becomes getHomeURL() followed by that path.
        String url = NetApi.TOPIC_ZAN_LIST;
        if (!url.contains("http")) {
            url = NetApi.getHomeURL() + url;
        }
        Utils.OkhttpGet().url(url)
                .addParams("page", mPage + "")
                .addParams("docid", docid)
                .addParams("pagesize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ZanPhotoBean homeCommonBean = Utils.fromJson(response, ZanPhotoBean.class);
                        // Only a non-empty result replaces the list; status is not read here, and
                        // an empty or unparsed reply leaves the shown users in place.
                        if (homeCommonBean != null && homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                            mZanPhotoAdapter.setNewData(homeCommonBean.getResult());
                            mZanPhotoAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Raised before sending. Example: after page 2 it becomes 3, and it drops back to 2 on
        // failure.
        mPage++;


        // Unlike refresh, this uses TOPIC_ZAN_LIST exactly as stored, without the home-URL prefix
        // check.
        Utils.OkhttpGet().url(NetApi.TOPIC_ZAN_LIST)
                .addParams("page", mPage + "")
                .addParams("docid", docid)
                .addParams("pagesize", "10")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPage--;
                showLoadCompleteView();
            }

            @Override
            public void onResponse(String response, int id) {

                ZanPhotoBean goodsRecommentBean = Utils.fromJson(response, ZanPhotoBean.class);
                if (goodsRecommentBean.status == 1) {
                    if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                        mZanPhotoAdapter.addData(goodsRecommentBean.getResult());
                    } else {
                        // An empty page ends loading with the footer and keeps the raised page
                        // number.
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
     * 显示加载完成的view
     */
    private void showLoadCompleteView() {
        // Ends the adapter's load-more state first, and then replaces any footer with the single
        // finished view.
        mZanPhotoAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            // Inflation needs the host activity, so while the fragment is detached the view stays
            // null and the guard below returns.
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        mZanPhotoAdapter.removeAllFooterView();
        // no footer view can be inflated once the fragment is detached
        if (notLoadingView == null) {
            return;
        }
        // The reused view may still sit in an earlier footer container, and a View can have only
        // one parent, so it is detached before being added.
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.removeView(notLoadingView);
        }
        mZanPhotoAdapter.addFooterView(notLoadingView);
    }

}
