/*
 * Shows the "my listening" page: six row views that open other screens, plus a three-column grid
 * with at most six recent play-history entries fetched from the server. initView wires up the
 * rows, the pull-to-refresh layout and a grid adapter taken from MusicPlayHistoryFragment.
 * initData requests the history list, trims it and hands it to setData, which replaces the adapter
 * contents. A pull-to-refresh gesture reruns initData, and both network callbacks stop the refresh
 * spinner. Tapping a grid item opens PlayingActivity with that entry's url, title, parent id and
 * photo.
 */
package listen.juyun.com.listen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.MyVIPActivity;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.bean.HistoryBean;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-听书界面
 */
public class MyListenBookFragment extends BaseFragment implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyListenBookFragment";


    /**
     * Bundle keys shared by newInstance and onCreate, so the two params survive fragment
     * recreation through the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private RelativeLayout rl_book, rl_my_collect, rl_my_download, rl_myvip, rl_record, rl_my_setting;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_list;
    private MusicPlayHistoryFragment.PlayHistoryAdapter mAdapter;
    private View emptyView;
    /**
     * Entries currently shown in the grid: at most six, possibly a subList view of the parsed
     * bean's list, or null when the server sends no list.
     */
    private List<HistoryBean.ListBean> mList;

    public MyListenBookFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyListenBookFragment.
     */
    public static MyListenBookFragment newInstance(String param1, String param2) {
        MyListenBookFragment fragment = new MyListenBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_my_listen_book;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Inflated once with a null parent so it can be handed to the adapter later, only when a
        // load comes back with no entries.
        emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.jushi_emptyview, null);
        rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        rl_book = (RelativeLayout) rootView.findViewById(R.id.rl_book);
        rl_my_collect = (RelativeLayout) rootView.findViewById(R.id.rl_my_collect);
        rl_my_download = (RelativeLayout) rootView.findViewById(R.id.rl_my_download);
        rl_myvip = (RelativeLayout) rootView.findViewById(R.id.rl_myvip);
        rl_record = (RelativeLayout) rootView.findViewById(R.id.rl_record);
        rl_my_setting = (RelativeLayout) rootView.findViewById(R.id.rl_my_setting);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        rl_book.setOnClickListener(this);
        rl_record.setOnClickListener(this);
        rl_my_download.setOnClickListener(this);
        rl_myvip.setOnClickListener(this);
        rl_my_collect.setOnClickListener(this);
        rl_my_setting.setOnClickListener(this);
        // Three columns, so the six-entry cap fills at most two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv_list.setLayoutManager(layoutManager);
        mAdapter = new MusicPlayHistoryFragment.PlayHistoryAdapter(mContext, R.layout.jushi_item_history);
        rv_list.setAdapter(mAdapter);
        rv_list.setFocusable(false);
    }

    @Override
    public void initData() {
        // Requests the history list from READ_HISTORY_LIST; the same callback serves the first
        // load and every pull-to-refresh through onRefresh.
        Utils.OkhttpGet()
                .url(NetApi.READ_HISTORY_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络数据出错，请稍后再试");
                        // The spinner runs only when the user pulled to refresh, so it is cleared
                        // only if it is running.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        try {
                            LogUtil.e(TAG, "s:" + s);
                            JSONObject jsonObject = new JSONObject(s.toString());
                            // Only status 200 is handled. Any other status leaves the grid as it
                            // was, including the 0 that optInt returns when the field is missing.
                            // A JSON parse error is caught and only printed.
                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("message");
                            if (status == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                HistoryBean historyBean = Utils.fromJson(jsonObject1.toString(), HistoryBean.class);
                                LogUtil.e(TAG, "initData:" + historyBean.toString());
                                // 最多显示 6 条
                                if (historyBean.getList() != null && historyBean.getList().size() > 6) {
                                    // For example, 9 entries become subList(0, 6), indices 0 to 5,
                                    // while 4 entries are kept as they are.
                                    mList = historyBean.getList().subList(0, 6);
                                } else {
                                    mList = historyBean.getList();
                                }

                                // The empty view is set only when there is nothing to show;
                                // setData still runs, so a previously shown list is replaced by
                                // the empty one.
                                if (mList == null || mList.isEmpty()) {
                                    mAdapter.setEmptyView(emptyView);
                                }
                                setData(true, mList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        rv_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which setData filled from mList, so the
                // entry matches the tapped cell.
                HistoryBean.ListBean listBean = (HistoryBean.ListBean) adapter.getData().get(position);
                String title = listBean.getTitle();
                // The entry's parent value is what gets sent as the "id" extra, as a String.
                int id = listBean.getParent();
                String url = listBean.getUrl();
                String photo = listBean.getPhoto();
                Intent intent = new Intent(mContext, PlayingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("id", id + "");
                intent.putExtra("photo", photo);
                mContext.startActivity(intent);
                // Enter animation for the playing screen; 0 means this screen gets no exit
                // animation.
                getActivity().overridePendingTransition(R.anim.jushi_open_enter, 0);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Four rows open PublicUseFirstActivity with a "page_login" extra that selects the page:
        // the literal 100 for downloads, and resource ids for collection, reading history and
        // settings. The VIP row opens MyVIPActivity directly. rl_book is registered but has no
        // branch here, so a tap on it starts nothing.
        int id = v.getId();
        if (id == R.id.rl_my_download) {
            Intent intent1 = new Intent(mContext, PublicUseFirstActivity.class);
            intent1.putExtra("page_login", 100);
            startActivity(intent1);
        } else if (id == R.id.rl_my_collect) {
            Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
            intent.putExtra("page_login", R.id.rl_collection);
            startActivity(intent);
        } else if (id == R.id.rl_record) {
            Intent intent2 = new Intent(mContext, PublicUseFirstActivity.class);
            intent2.putExtra("page_login", R.id.rl_readhistory);
            startActivity(intent2);
        } else if (id == R.id.rl_myvip) {
            Intent intent3 = new Intent(mContext, MyVIPActivity.class);
            startActivity(intent3);
        } else if (id == R.id.rl_my_setting) {
            Intent intent4 = new Intent(mContext, PublicUseFirstActivity.class);
            intent4.putExtra("page_login", R.id.rl_setting);
            startActivity(intent4);
        }
    }

    /**
     * When isRefresh is true, the adapter data is replaced with data, even if it is null or empty.
     * When it is false, data is appended, and only when size > 0, so a null or empty page adds
     * nothing.
     */
    private void setData(boolean isRefresh, List<HistoryBean.ListBean> data) {
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the full load, so the list is replaced rather than appended.
        initData();
    }

}
