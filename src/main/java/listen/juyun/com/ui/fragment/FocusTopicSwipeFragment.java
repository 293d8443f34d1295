/*
 * Shows the topics the user follows as a swipeable list, read from one of two endpoints chosen by
 * the flag given to getInstance. setUrl turns that flag into url, onSubLoadFirst parses the base
 * class's string into topicCategoryBean and picks the page state, and initData builds mList from
 * that bean and creates the adapter that initListener and every later callback depend on. The list
 * keeps only children whose watchstatus is 1, flattened out of the categories. Swiping a row to
 * follow or unfollow goes through focusTopic, which on success posts a FocusTopicEvent and reloads
 * page 1 through onRefresh.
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
import listen.juyun.com.adapter.TopicDetailSwipeAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusTopicEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.LoginActivity;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.ui.view.swipe.SwipeItemLayout2;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//我关注的话题
public class FocusTopicSwipeFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "FocusTopicFragment";
    @BindView(R.id.recyclerview)
    FixedRecyclerView recyclerview;//列表布局

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//刷新控件


    /**
     * Created in initData; initListener, the refresh callbacks and showLoadCompleteView all
     * dereference it, so they need initData to have run first.
     */
    private TopicDetailSwipeAdapter mTopicDetaiAdapter;

    /**
     * The single list instance handed to the adapter; onRefresh clears and refills this same
     * object instead of replacing it.
     */
    private List<TopicCategoryBean.TopicCategoryItemBean.Child> mList = new ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child>();

    private String docid = "";
    /**
     * Set in setUrl from the "type" argument, then passed to the adapter and tested in initData.
     */
    private boolean isBig;
    /**
     * Written by onSubLoadFirst and read once by initData to seed mList.
     */
    private TopicCategoryBean topicCategoryBean;
    /**
     * Filled by setUrl so that onRefresh and onLoadMoreRequested request the same endpoint as the
     * first load.
     */
    private String url;
    /**
     * Footer inflated once by showLoadCompleteView and reused on every later call.
     */
    private View notLoadingView;

    /**
     * The flag is stored under "type" so that setUrl can read it back after the fragment is
     * recreated from its arguments.
     */
    public static FocusTopicSwipeFragment getInstance(boolean isBig) {
        FocusTopicSwipeFragment communityListFragment = new FocusTopicSwipeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBig);
        communityListFragment.setArguments(bundle);
        return communityListFragment;
    }

    @Override
    public void isSubHideHead() {
        // Constants.ISHASHEAD is a static field, so this write is seen by any other code that
        // reads it.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // Missing arguments fall back to false, which selects TOPIC_CANWATCH.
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
            // Any parse failure, or a null bean when status is read, lands in the catch below and
            // yields STATE_ERROR.
            topicCategoryBean = Utils.fromJson(string, TopicCategoryBean.class);

            // Status 1 with at least one category gives success; status 1 with no categories gives
            // the empty page with a tappable hint; any other status gives the empty page with text
            // only.
            if (topicCategoryBean.status == 1) {
                if (topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                    subLoadFirst = LoadingPage.ResultState.STATE_SUCCESSED;
                } else {
                    setEmptyHintImage(R.mipmap.jushi_no_data);
                    setEmptyHintText("您还未关注任何话题,快去关注吧");
                    onSetSubEmptyClick(new NetworkSuperFragment.OnSubEmptyClickInterface() {
                        @Override
                        public void onSubEmptyClick() {
                            Intent goHomeIntent = new Intent(mContext, InterstingTopicActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings back an InterstingTopicActivity
                            // already in the task and drops the activities above it, instead of
                            // stacking a new copy.
                            goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(goHomeIntent);
                        }
                    });

                    subLoadFirst = LoadingPage.ResultState.STATE_EMPTY;
                }

            } else {
                setEmptyHintText("您还未关注任何话题");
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
        if (isBig) {
            if (topicCategoryBean.getResult() != null) {
            }

        } else {
            // Flattens categories into one list of followed children; for example categories
            // holding children with watchstatus [1, 0] and [1] add two rows, while null categories
            // and null or empty child lists are skipped.
            for (int i = 0; i < topicCategoryBean.getResult().size(); i++) {
                if (topicCategoryBean.getResult().get(i) != null && topicCategoryBean.getResult().get(i).getChild() != null && topicCategoryBean.getResult().get(i).getChild().size() > 0) {
                    for (int j = 0; j < topicCategoryBean.getResult().get(i).getChild().size(); j++) {
                        //关注的话题Watchstatus是1
                        if (topicCategoryBean.getResult().get(i).getChild().get(j).getWatchstatus() == 1) {
                            mList.add(topicCategoryBean.getResult().get(i).getChild().get(j));
                        }
                    }
                }
            }

        }
        mTopicDetaiAdapter = new TopicDetailSwipeAdapter(mList, false, isBig);
        // Passes the initial row count to the adapter's load-more setup.
        mTopicDetaiAdapter.openLoadMore(mList.size());
        mTopicDetaiAdapter.closeLoadAnimation();
        recyclerview.setAdapter(mTopicDetaiAdapter);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        // Lets SwipeItemLayout2 rows respond to horizontal swipe gestures inside the list.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout2.OnSwipeItemTouchListener(mContext));

        mTopicDetaiAdapter.setOnDelListener(new TopicDetailSwipeAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Delete and follow both send the same TOPIC_WATCH request for the row's
                // topiccategory; the server response decides the outcome.
                focusTopic(pos, mTopicDetaiAdapter.getItem(pos));
            }

            @Override
            public void onFocus(int pos) {
                focusTopic(pos, mTopicDetaiAdapter.getItem(pos));
            }

            @Override
            public void onToDetail(int pos) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = mTopicDetaiAdapter.getItem(pos);
                LogUtil.e(TAG, "position===" + pos);
                if (communityListItemBean != null) {
                    // Builds the CategoryMore that PublicUseFirstActivity reads from
                    // "category_more" to list that topic through TOPIC_CATEGORY_LIST.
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
     * 关注话题
     */
    private void focusTopic(final int position, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        // Without the "login_state" flag the request is not sent and the login screen opens
        // instead.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.TOPIC_WATCH)
                    .addParams("topiccategory", item.getTopiccategory())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            // The server message is toasted whatever the status, so failures reach
                            // the user too.
                            int status = Utils.getErrcode(s);
                            String msg = Utils.getErrMsg(s);
                            showToast(msg);
                            if (status == 1) {
                                // Posting the event lets other screens that subscribe react to the
                                // change, and the refresh reloads page 1, where the watchstatus
                                // filter drops a topic that is no longer followed.
                                EventBus.getDefault().post(new FocusTopicEvent(1));
                                onRefresh();

                            }

                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }


    /**
     * Page number sent as the "page" parameter; onRefresh resets it to 1 and onLoadMoreRequested
     * advances it.
     */
    private int page;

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
                        // A body that cannot be parsed only stops the spinner and leaves the
                        // current rows in place.
                        TopicCategoryBean homeCommonBean = Utils.fromJsonOrNull(s, TopicCategoryBean.class);
                        if (homeCommonBean == null) {
                            swipeLayout.setRefreshing(false);
                            return;
                        }

                        if (homeCommonBean.status == 1) {
                            // Same watchstatus filter as initData, except that a null result is
                            // also tolerated here and simply leaves the list empty.
                            mList.clear();
                            for (int i = 0; homeCommonBean.getResult() != null && i < homeCommonBean.getResult().size(); i++) {
                                if (homeCommonBean.getResult().get(i) != null && homeCommonBean.getResult().get(i).getChild() != null && homeCommonBean.getResult().get(i).getChild().size() > 0) {
                                    for (int j = 0; j < homeCommonBean.getResult().get(i).getChild().size(); j++) {
                                        //关注的话题Watchstatus是1
                                        if (homeCommonBean.getResult().get(i).getChild().get(j).getWatchstatus() == 1) {
                                            mList.add(homeCommonBean.getResult().get(i).getChild().get(j));
                                        }
                                    }
                                }
                            }
                            mTopicDetaiAdapter.setNewData(mList);
                            // Removes the "no more" footer that an earlier load-more may have
                            // added.
                            mTopicDetaiAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);

                        } else if (homeCommonBean.status == 0) {

                            // Status 0 means nothing is followed, so the list is emptied.
                            mList.clear();
                            mTopicDetaiAdapter.setNewData(mList);
                            mTopicDetaiAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {

                            // Any other status keeps the old rows and only stops the spinner.
                            swipeLayout.setRefreshing(false);
                        }

                    }
                });

    }


    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onError steps it back so that the next attempt asks for the
        // same page again.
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
                        // Any response ends loading and shows the "no more" footer.
                        showLoadCompleteView();

                    }
                });
    }


    private void showLoadCompleteView() {
        mTopicDetaiAdapter.loadComplete();
        // Inflated against the list's parent only so that its layout params resolve, without being
        // attached to it.
        if (notLoadingView == null && getActivity() != null) {
            notLoadingView = getActivity().getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
        }
        mTopicDetaiAdapter.removeAllFooterView();
        // A view can have only one parent, so it is detached from the previous one before
        // addFooterView adds it again.
        ViewParent parent= notLoadingView.getParent();
        if (parent != null){
            ((ViewGroup)parent).removeView(notLoadingView);
        }
        mTopicDetaiAdapter.addFooterView(notLoadingView);
    }
}
