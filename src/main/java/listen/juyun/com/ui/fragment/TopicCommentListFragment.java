/*
 * Lists the comments on one topic, identified by the "itemid" fragment argument. setUrl builds the
 * list URL from that id. onSubLoadFirst parses the inherited response string into mlist and
 * reports success, empty or error. Pull-to-refresh fetches the same URL again, stores the reply in
 * string, re-runs onSubLoadFirst, and gives the adapter the new list only on success.
 */
package listen.juyun.com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ComunityTopicListdapter;
import listen.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class TopicCommentListFragment extends NetworkBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_title)
    TextView title_name;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayoutManager mLinearlayoutManager;
    private ComunityTopicListdapter comunityTopicListdapter;
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    private NewsBean newsBean;
    /**
     * Re-read from the arguments on every setUrl call, so the fragment must be created with an
     * arguments bundle.
     */
    private String itemid="";

    @Override
    public void isSubHideHead() {
        // Sets the shared static Constants.ISHASHEAD flag as well as hiding this fragment's
        // header.
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        itemid = getArguments().getString("itemid");
        // For example, itemid "42" gives NetApi.TOPIC_COMMENT_LIST + "?globalid=42".
        String url = NetApi.TOPIC_COMMENT_LIST + "?globalid=" + itemid;
        return url;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state;
        try {
            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            // status 0 means empty, with the server's message as the hint. A non-empty list means
            // success. A missing list or any parse failure falls to the empty or error states.
            if (favorResponse.status == 0) {
                setEmptyHintText(favorResponse.message);
                state = LoadingPage.ResultState.STATE_EMPTY;
            } else if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                // mlist is replaced, not filled in place, so the adapter keeps its old list until
                // setNewData is called.
                mlist = favorResponse.getResult().getList();
                state = LoadingPage.ResultState.STATE_SUCCESSED;
            } else {
                setEmptyHintText(favorResponse.message);
                state = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = LoadingPage.ResultState.STATE_ERROR;
        }
        return state;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_commentfir;
    }

    @Override
    public void init() {
        title_name.setText("全部评论");
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);

    }

    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        initAdaper();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh rebuilds the URL through setUrl. On error, or on a non-success state,
                // only the spinner stops and the shown list stays as it was.
                Utils.OkhttpGet().url(setUrl()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        string = response;
                        if (onSubLoadFirst() == LoadingPage.ResultState.STATE_SUCCESSED) {
                            comunityTopicListdapter.setNewData(mlist);
                        }
                        swipeLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initAdaper() {
        comunityTopicListdapter = new ComunityTopicListdapter(mContext, mlist);
        comunityTopicListdapter.openLoadAnimation();
        comunityTopicListdapter.openLoadMore(mlist.size());
        recyclerview.setAdapter(comunityTopicListdapter);
    }
}
