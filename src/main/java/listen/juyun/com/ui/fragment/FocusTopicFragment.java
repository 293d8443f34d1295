/*
 * Lists topics from one of two endpoints, picked by the isBig argument: TOPIC_HOT_CATEGORY when it
 * is true and TOPIC_CANWATCH when it is false. onSubLoadFirst keeps the parsed first response in
 * topicCategoryBean, and initData reads that field to build mList. When isBig is false, mList gets
 * the children of every category joined into one flat list. Refresh re-fetches page 1 and rebuilds
 * mList in place. Tapping a topic opens PublicUseFirstActivity with a CategoryMore object built
 * from that row.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.TopicDetailAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class FocusTopicFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "FocusTopicFragment";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;
    private TopicCategoryBean topicCategoryBean;
    private TopicDetailAdapter mTopicDetaiAdapter;
    /**
     * Child topics from all categories, kept in one flat list. Refresh clears and refills this
     * same object instead of replacing it.
     */
    private List<TopicCategoryBean.TopicCategoryItemBean.Child> mList = new ArrayList<>();
    private boolean isBig;

    private String url;

    private View notLoadingView;
    private String docid = "";
    private int page = 1;

    /**
     * Stores isBig under the "type" key. setUrl reads it back under that key.
     */
    public static FocusTopicFragment getInstance(boolean isBig) {
        FocusTopicFragment communityListFragment = new FocusTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // isBig is set only here. initData uses it to decide whether to flatten the categories and
        // passes it on to the adapter.
        isBig = getArguments().getBoolean("type", false);
        if (isBig) {
            url = NetApi.TOPIC_HOT_CATEGORY;
        } else {
            url = NetApi.TOPIC_CANWATCH;
        }

        return url;
    }

    /**
     * Keeps the parse result in the field, because initData reads it later. Success needs at least
     * one category, even if that category has no children. An empty result gives a hint and a tap
     * that opens InterstingTopicActivity. A status other than 1 gives a fixed hint, and a parse
     * exception gives STATE_ERROR.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        try {

            topicCategoryBean = Utils.fromJson(string, TopicCategoryBean.class);
            if (topicCategoryBean.status == 1) {
                if (topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                    state = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("您还未关注任何话题,快去关注吧");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }
            } else {
                setEmptyHintText("您还未关注任何话题");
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
        return R.layout.jushi_fragment_community;
    }

    @Override
    public void init() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);

    }

    @Override
    public void initView() {

    }





    @Override
    public void initData() {

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        if (isBig) {
            if (topicCategoryBean.getResult() != null) {
            }
        } else {
            // Joins each category's children in order, skipping null categories and empty child
            // lists. For example, categories with 2, 0 and 3 children give 5 rows.
            for (int i = 0; i < topicCategoryBean.getResult().size(); i++) {
                if (topicCategoryBean.getResult().get(i) != null && topicCategoryBean.getResult().get(i).getChild() != null && topicCategoryBean.getResult().get(i).getChild().size() > 0) {
                    mList.addAll(topicCategoryBean.getResult().get(i).getChild());
                }
            }
        }
        mTopicDetaiAdapter = new TopicDetailAdapter(mList, false, isBig);

        // Passes the flattened row count as the size of the first page.
        mTopicDetaiAdapter.openLoadMore(mList.size());
        mTopicDetaiAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mTopicDetaiAdapter);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        mTopicDetaiAdapter.setOnLoadMoreListener(this);

        // Each tap builds a CategoryMore holding the row's title and topiccategory, the
        // TOPIC_CATEGORY_LIST url and exlink set to false, then opens PublicUseFirstActivity with
        // page_login 30.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }

            }



        });


    }


    /**
     * Reloads page 1. An unparseable body only stops the spinner. Status 1 with a result rebuilds
     * mList from every category's children. Status 0 empties the list. Any other status leaves the
     * rows and stops the spinner.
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
                    public void onResponse(String s, int id) {
                        TopicCategoryBean homeCommonBean = Utils.fromJsonOrNull(s, TopicCategoryBean.class);
                        if (homeCommonBean == null) {
                            swipeLayout.setRefreshing(false);
                            return;
                        }
                        if (homeCommonBean.status == 1 && homeCommonBean.getResult() != null) {
                            mList.clear();
                            for (int i = 0; i < homeCommonBean.getResult().size(); i++) {
                                if (homeCommonBean.getResult().get(i) != null && homeCommonBean.getResult().get(i).getChild() != null && homeCommonBean.getResult().get(i).getChild().size() > 0) {
                                    mList.addAll(homeCommonBean.getResult().get(i).getChild());
                                }
                            }
                            mTopicDetaiAdapter.setNewData(mList);
                            mTopicDetaiAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            if (homeCommonBean.status == 0) {
                                mList.clear();
                                mTopicDetaiAdapter.setNewData(mList);
                                mTopicDetaiAdapter.removeAllFooterView();
                            }

                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request and lowered again on a network error.
        // Whether the request succeeds or fails, the end-of-list footer is shown.
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadCompleteView();
                        page--;

                    }

                    @Override
                    public void onResponse(String s, int id) {


                        showLoadCompleteView();


                    }
                });

    }


    /**
     * Ends the load-more spinner and shows the same footer view every time. The footer is removed
     * from any previous parent before it is added, because an Android View can have only one
     * parent.
     */
    private void showLoadCompleteView() {
        mTopicDetaiAdapter.loadComplete();
        // Inflated once and reused; if the fragment is detached on first call, no footer is added.
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        if (notLoadingView == null) {
            return;
        }
        mTopicDetaiAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        mTopicDetaiAdapter.addFooterView(notLoadingView);
    }

}
