/*
 * Shows either the hot-topic list or the full topic list, depending on the flag given to
 * getInstance, and opens a topic's detail screen on tap. setUrl maps the flag to an endpoint in
 * url, onSubLoadFirst parses the base class's string into a HotTopicBean and picks the page state,
 * and initData puts the parsed result list straight into the adapter without filtering.
 * Pull-to-refresh replaces the rows with page 1, and only the full list pages further through
 * onLoadMoreRequested, which tracks its position in page.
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
import listen.juyun.com.bean.HotTopicBean;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.MainActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

//热门话题和精彩话题
public class HotTopicFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "FocusTopicFragment";
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;//列表布局

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//刷新控件


    /**
     * Built in initData and required by initListener, the refresh callbacks and
     * showLoadCompleteView.
     */
    private TopicDetailAdapter mTopicDetaiAdapter;

    /**
     * Starts as an empty ArrayList but is reassigned to the parsed result list in initData and
     * onRefresh.
     */
    private List<TopicCategoryBean.TopicCategoryItemBean.Child> mList = new ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child>();

    private String docid = "";
    private boolean isBig;//一个是热门话题，一个是全部话题
    /**
     * Set by onSubLoadFirst and read by initData to seed the adapter.
     */
    private HotTopicBean topicCategoryBean;
    /**
     * Set by setUrl and reused for every refresh and load-more request.
     */
    private String url;
    private View notLoadingView;

    /**
     * The flag is saved under "type" so that setUrl reads it back from the arguments.
     */
    public static HotTopicFragment getInstance(boolean isBig) {
        HotTopicFragment communityListFragment = new HotTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        // Writes the static Constants.ISHASHEAD, so other readers of that field see false.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // Missing arguments default to false, which selects TOPIC_CANWATCH and enables paging.
        isBig = getArguments().getBoolean("type", false);
        if (isBig) {
            url = NetApi.TOPIC_HOT_CATEGORY;
        } else {
            url = NetApi.TOPIC_CANWATCH;
        }
        return url;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {

        LoadingPage.ResultState subLoadFirst;
        try {
            // A parse failure or a null bean is caught below and reported as STATE_ERROR.
            topicCategoryBean = Utils.fromJson(string, HotTopicBean.class);

            // Status 1 with rows gives success, status 1 without rows gives the empty page that
            // opens MainActivity on tap, and any other status gives the empty page with text only.
            if (topicCategoryBean.status == 1) {
                if (topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                    subLoadFirst = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("暂时没有热门话题哦");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, MainActivity.class);
                            // Returns to an existing MainActivity in the task, clearing the
                            // activities above it, instead of opening a new one.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });

                    subLoadFirst = LoadingPage.ResultState.STATE_EMPTY;
                }

            } else {
                setEmptyHintText("暂时没有热门话题哦");
                subLoadFirst = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            //解析异常
            LogUtil.e(TAG, "解析异常");
            subLoadFirst = LoadingPage.ResultState.STATE_ERROR;
        }

        return subLoadFirst;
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
        // The parsed list itself becomes the adapter's data; a null result keeps the empty list
        // created with the field.
        if (topicCategoryBean.getResult()!=null){
            mList=topicCategoryBean.getResult();
        }
        mTopicDetaiAdapter = new TopicDetailAdapter((ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child>) mList, false, isBig, false);
        recyclerview.setAdapter(mTopicDetaiAdapter);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        // Only the full-topic list (isBig false) registers for load-more, so the hot list never
        // pages beyond what the first load returned.
        if (!isBig)
            mTopicDetaiAdapter.setOnLoadMoreListener(HotTopicFragment.this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                //处理列表的点击事件
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    // Same extras as the followed-topic screen, so PublicUseFirstActivity lists
                    // the tapped topic through TOPIC_CATEGORY_LIST.
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }
            }
        });

    }


    /**
     * Current page; reset to 1 by onRefresh and advanced by onLoadMoreRequested.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // A parse failure here is not caught inside this callback.
                        HotTopicBean homeCommonBean = Utils.fromJson(s, HotTopicBean.class);
                        if (homeCommonBean.status == 1) {
                            mList.clear();
                            // If status is 1 but the result is null, the cleared list is kept so
                            // mList never becomes null.
                            if (homeCommonBean.getResult() != null) {
                                mList = homeCommonBean.getResult();
                            }
                            mTopicDetaiAdapter.setNewData(mList);
                            // Removes the "no more" footer left from earlier paging, so paging can
                            // resume after a refresh.
                            mTopicDetaiAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);

                        } else if (homeCommonBean.status == 0) {

                            // Status 0 empties the list; any other status below keeps the current
                            // rows.
                            mList.clear();
                            mTopicDetaiAdapter.setNewData(mList);
                            mTopicDetaiAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {

                            swipeLayout.setRefreshing(false);
                        }

                    }
                });

    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; for example, after page 1 this asks for page 2, and a
        // failure brings it back to 1 so that the next attempt asks for page 2 again.
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadCompleteView();
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        HotTopicBean goodsRecommentBean = Utils.fromJson(s, HotTopicBean.class);
                        if (goodsRecommentBean.status == 1) {
                            // A non-empty page is appended; an empty page ends paging with the
                            // footer, and page stays advanced.
                            if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                                mTopicDetaiAdapter.addData(goodsRecommentBean.getResult());
                            } else {
                                showLoadCompleteView();
                            }
                        } else {
                            // A non-1 status undoes the increment so the same page is asked for
                            // again.
                            page--;
                            showLoadCompleteView();
                        }
                    }
                });
    }


    private void showLoadCompleteView() {
        mTopicDetaiAdapter.loadComplete();
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        // Without an activity the footer cannot be inflated, so loading ends without showing it.
        if (notLoadingView == null) {
            return;
        }
        mTopicDetaiAdapter.removeAllFooterView();
        // A view can have only one parent, so it is detached first; otherwise adding it again
        // would fail.
        ViewParent parent= notLoadingView.getParent();
        if (parent != null){
            ((ViewGroup)parent).removeView(notLoadingView);
        }
        mTopicDetaiAdapter.addFooterView(notLoadingView);
    }
}
