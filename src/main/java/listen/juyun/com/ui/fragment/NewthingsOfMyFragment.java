/*
 * Lists the items for one category serial, paged and with pull-to-refresh, and lets the user
 * delete an item with a long press. The first response is parsed in onSubLoadFirst into mList, and
 * initData gives that list to the adapter. onRefresh then replaces the rows from page 1, and
 * onLoadMoreRequested appends later pages, each sending page and categoryserial to the endpoint
 * cached by setUrl. A long press stores the row in mSelectedBean and opens a confirm dialog, and a
 * confirm reaches deleteCollect through onDialogEvents. From init until onDestroy the fragment is
 * registered with EventBus, and each BaoliaoEent posted in that span triggers a refresh.
 */
package listen.juyun.com.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.NewthingsAdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewthingBeanxResult2;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.bean.event.BaoliaoEent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.interfaces.DialogDismissListener;
import listen.juyun.com.receiver.RecyclerViewClickListener2;
import listen.juyun.com.ui.activitys.InterstingTopicActivity;
import listen.juyun.com.ui.activitys.NewthingsDetailActivity;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.DialogUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewthingsOfMyFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DialogDismissListener {
    private static final String TAG = "NewthingsChildFragment";
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Category serial sent with every request; empty unless the three-argument constructor
     * supplied it, and getInstance never does.
     */
    private String serial = "";
    private NewthingsAdapter newsAdapter;
    /**
     * Page last requested; a refresh resets it to 1, a load-more raises it, and any failed or
     * empty load-more steps it back.
     */
    private int page = 1;
    private boolean mIsFocused;
    private List<NewthingsBeanx> topList = new ArrayList<>();
    private List<NewthingsBeanx> mList = new ArrayList<>();
    private View notLoadingView;
    private String url = "";

    /**
     * Row chosen by the most recent long press. deleteCollect reads it, so a long press must
     * precede a confirm, and it stays set until the next long press.
     */
    private NewthingsBeanx mSelectedBean;
    private ArrayList<CategoryMore> categoryList = new ArrayList<>();

    public NewthingsOfMyFragment() {

    }

    public NewthingsOfMyFragment(boolean isFocused) {
        mIsFocused = isFocused;
    }

    public NewthingsOfMyFragment(boolean isFocused, String serial) {
        mIsFocused = isFocused;
        this.serial = serial;
    }

    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    /**
     * url keeps the bare endpoint, because later requests add their own parameters. The returned
     * string for the first load carries the serial, site 53, the stored session and page 1 in its
     * query. For example, serial "abc" yields ?categoryserial=abc&site=53&session=…&page=1, with
     * an empty session when none is stored.
     */
    @Override
    public String setUrl() {
        url = NetApi.URL_NEWTHINGS;
        return NetApi.URL_NEWTHINGS + "?categoryserial=" + serial + "&site=53&session=" + SharePreUtil.getString(mContext, "session_id", "") + "&page=1";
    }

    /**
     * Here the status is numeric. A status of 1 with a non-empty result list gives success and
     * fills mList. A null or empty list, or any other status, gives the empty state, whose tap
     * opens InterstingTopicActivity. Any exception while parsing gives the error state.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = null;
        try {
            NewthingBeanxResult2 homeCommonBean = Utils.fromJson(string, NewthingBeanxResult2.class);
            if (homeCommonBean.getStatus() == 1) {
                if (homeCommonBean.getResult() != null && homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                    mList = homeCommonBean.getResult();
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
        // Paired with the unregister in onDestroy; between the two, BaoliaoEent posts reach
        // onShowMessageEvent.
        EventBus.getDefault().register(this);
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        newsAdapter = new NewthingsAdapter(mContext, topList, mList);
        newsAdapter.openLoadMore(mList.size());
        newsAdapter.openLoadAnimation();
        recyclerview.setAdapter(newsAdapter);

    }

    @Override
    public void initListener() {
        newsAdapter.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        // initData must run before this, since the load-more listener goes onto newsAdapter.
        recyclerview.addOnItemTouchListener(new RecyclerViewClickListener2(mContext, recyclerview, new RecyclerViewClickListener2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With a non-empty topList, a tap at position 3 reads item 2; position 0, or an
                // empty topList, uses the position as is.
                int i = (topList == null || topList.isEmpty() || position == 0) ? position : position - 1;
                NewthingsBeanx newsBean = (NewthingsBeanx) newsAdapter.getItem(i);
                if (newsBean != null) {
                    Intent intent = new Intent(mContext, NewthingsDetailActivity.class);
                    intent.putExtra("id", newsBean.getContentID());
                    // The row is sent whole as well as by ID; the cast to Serializable fails at
                    // run time unless NewthingsBeanx implements it.
                    intent.putExtra("newthingsbeanx", (Serializable) newsBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Remembers the long-pressed row for the confirm dialog, which gets this fragment
                // as its listener, so the user's choice comes back through onDialogEvents.
                NewthingsBeanx favorBean = (NewthingsBeanx) newsAdapter.getItem(position);
                if (null != favorBean) {
                    LogUtil.i("collect", "bean->" + favorBean);
                    mSelectedBean = favorBean;
                    DialogUtils.showSinglePictureDialog(mContext, NewthingsOfMyFragment.this, true);
                }
            }
        }));
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Page is reset to 1, and categoryserial is sent again because url carries no query.
        Utils.OkhttpGet().url(url)
                .addParams("page", "" + page)
                .addParams("categoryserial", serial)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        NewthingBeanxResult2 homeCommonBean = Utils.fromJson(s, NewthingBeanxResult2.class);
                        swipeLayout.setRefreshing(false);
                        // The outcome depends on the list, not the status. A non-empty result
                        // replaces the rows. A null or empty list clears them only when the status
                        // is 0, and otherwise the shown rows stay.
                        if (homeCommonBean.getResult() != null && homeCommonBean.getResult().size() > 0) {
                            mList = homeCommonBean.getResult();
                            newsAdapter.setNewData(mList);
                            newsAdapter.removeAllFooterView();
                        } else {
                            if (homeCommonBean.getStatus() == 0) {
                                mList.clear();
                                newsAdapter.setNewData(mList);
                                newsAdapter.removeAllFooterView();
                            }
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so after the first page this asks for page 2.
        page++;
        Utils.OkhttpGet().url(url)
                .addParams("page", "" + page)
                .addParams("categoryserial", serial)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("多页加载的异常-------------->", e.toString());
                        showLoadCompleteView();
                        // Stepped back so the next attempt asks for the same page again.
                        page--;
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        NewthingBeanxResult2 goodsRecommentBean = Utils.fromJson(s, NewthingBeanxResult2.class);
                        // Any null or empty result steps the page back and ends paging with the
                        // footer; for example, an empty page 4 leaves page at 3.
                        if (goodsRecommentBean.getResult() != null && goodsRecommentBean.getResult().size() > 0) {
                            newsAdapter.addData(goodsRecommentBean.getResult());
                        } else {
                            page--;
                            showLoadCompleteView();
                        }
                    }
                });
    }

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
        // A view can have only one parent, so the reused footer is detached before it is added
        // again.
        if (viewParent != null) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.removeView(notLoadingView);
        }
        newsAdapter.addFooterView(notLoadingView);
    }

    /**
     * 0 is a cancel and is only logged, 1 is a confirm and starts the delete, and any other value
     * is ignored.
     */
    @Override
    public void onDialogEvents(int whichEvent) {
        if (whichEvent == 0) {
            LogUtil.i("tag", "取消");
        } else if (1 == whichEvent) {
            LogUtil.i("tag", "确定");
            deleteCollect();
        }
    }

    /**
     * Sends the stored session and the selected row's content ID. Rows change only when the reply
     * parses and its status is "1". A missing "message" key makes getString throw, so such a reply
     * is handled like malformed JSON: the error is printed and the list is left as it was.
     */
    private void deleteCollect() {
        Utils.OkhttpGet().url(NetApi.DELETE_BAOLIAO_URL).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("id", mSelectedBean.getContentID())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("接口出错");
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.i("删除爆料返回的json", s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject.getString("message");
                        String status = jsonObject.getString("status");
                        if ("1".equals(status)) {
                            // Removing through the iterator lets the list shrink during the walk
                            // without a ConcurrentModificationException. Only the first entry
                            // equal to mSelectedBean is removed before the loop breaks.
                            for (Iterator<NewthingsBeanx> iterator = mList.iterator(); iterator.hasNext(); ) {
                                NewthingsBeanx tempBean = iterator.next();
                                if (tempBean.equals(mSelectedBean)) {
                                    iterator.remove();
                                    newsAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the refresh's view updates run there; every event restarts
     * the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(BaoliaoEent loginEventBean) {
        LogUtil.e("NewthingsChildFragment", "收到广播了------LoginEventBean");
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment and releases
        // EventBus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a fragment with an empty serial and a false focus flag.
     */
    public static NewthingsOfMyFragment getInstance() {
        return new NewthingsOfMyFragment();
    }
}
