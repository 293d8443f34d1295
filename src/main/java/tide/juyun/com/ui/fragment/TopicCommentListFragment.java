/*
 * Shows the comment list for one topic; the topic id comes from the "itemid" argument and is added
 * to the list URL. onSubLoadFirst parses the response text held in the inherited string field into
 * mlist and reports success, empty or error. Pull-to-refresh sends the same request itself, reuses
 * onSubLoadFirst for parsing, and replaces the adapter data only on success.
 */
package tide.juyun.com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import okhttp3.Call;

import listen.juyun.com.adapter.ComunityTopicListdapter;
import tide.juyun.com.base.NetworkBaseFragment;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.LoadingPage;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class TopicCommentListFragment extends NetworkBaseFragment {

    private NewsBean newsBean;
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    private ComunityTopicListdapter comunityTopicListdapter;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_name)
    TextView title_name;

    private LinearLayoutManager mLinearlayoutManager;
    private String itemid = "";


    @Override
    public void isSubHideHead() {
        Constants.ISHASHEAD = false;
        subHideHead(true);
    }

    @Override
    public String setUrl() {
        // getArguments() must be non-null and carry "itemid". This runs again on each refresh, so
        // itemid is read afresh every time.
        itemid = getArguments().getString("itemid");

        return NetApi.TOPIC_COMMENT_LIST + "?globalid=" + itemid;

    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState state = null;
        try {
            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            // Status 0 counts as empty and shows the server message. A non-zero status with a null
            // or empty list is also empty. Any exception, such as a null result, gives the error
            // state.
            if (favorResponse.status == 0) {
                setEmptyHintText(favorResponse.message);

                return LoadingPage.ResultState.STATE_EMPTY;
            } else {
                if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                    // Replaces the reference instead of filling the existing list, so the adapter
                    // built earlier keeps its old list until setNewData is called.
                    mlist = favorResponse.getResult().getList();

                    state = LoadingPage.ResultState.STATE_SUCCESSED;

                } else {
                    setEmptyHintText(favorResponse.message);
                    state = LoadingPage.ResultState.STATE_EMPTY;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            state = LoadingPage.ResultState.STATE_ERROR;
        }


        return state;
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_commentfir;
    }

    @Override
    public void init() {
        title_name.setText("全部评论");
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);
    }

    @Override
    public void initView() {

        swipeLayout.setColorSchemeResources(R.color.main_blue,
                R.color.colorAccent);

        initAdaper();
    }

    private void initAdaper() {
        // The adapter is built over mlist as it stands when initView runs.
        comunityTopicListdapter = new ComunityTopicListdapter(mContext, mlist);

        comunityTopicListdapter.openLoadAnimation();
        comunityTopicListdapter.openLoadMore(mlist.size());

        recyclerview.setAdapter(comunityTopicListdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Utils.OkhttpGet().url(setUrl()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        string = response;
                        // A refresh changes the list only on success. Empty or error results keep
                        // the current items and only stop the spinner.
                        if (onSubLoadFirst() == LoadingPage.ResultState.STATE_SUCCESSED) {
                            comunityTopicListdapter.setNewData(mlist);
                        }
                        swipeLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

}
