/*
 * Shows the user's download records in a pull-to-refresh, paged RecyclerView and lets the user
 * select records and delete them on the server. initData loads the first page and
 * onLoadMoreRequested appends later pages; both responses go through setData, which chooses
 * between replacing and appending and decides whether more pages may follow. The host
 * PublicUseFirstActivity switches delete mode through a listener, which sets each record's show
 * flag so the adapter draws a selector icon. Selection lives in each record's selected flag and is
 * counted by checkedListNum. deleteHistory sends the selected records' parent values and reloads
 * the list when the server returns status 200.
 */
package listen.juyun.com.listen.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.DownloadRecordBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.view.AlertDialog;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.GlideUtils;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载历史记录
 */
public class DownLoadRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private DownRecordAdapter mAdapter;
    /**
     * Holds only the most recently received page; each response replaces it, while the adapter
     * keeps the accumulated list.
     */
    private List<DownloadRecordBean.ListBean> mList;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PublicUseFirstActivity mActivity;
    private TextView tv_delete;
    /**
     * Next page number to request: initData resets it to 1 and raises it to 2 on success, so the
     * first load-more request asks for page 2.
     */
    private int page = 1;
    /**
     * A response with fewer than this many records is treated as the last page in setData.
     */
    private static int PAGE_SIZE = 10;
    private RelativeLayout rl_delete;
    private CheckBox cb_allSelected;
    private View emptyView;
    private TextView tv_deleteNum;
    private List<String> gidlist = new ArrayList<>();
    /**
     * Mirrors the host's delete state so that setData can show selectors on records loaded while
     * delete mode is open.
     */
    private boolean isDeleteMode = false;

    public DownLoadRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the fragment arguments so they survive recreation of the fragment;
     * onCreate copies them into fields.
     */
    public static DownLoadRecordFragment newInstance(String param1, String param2) {
        DownLoadRecordFragment fragment = new DownLoadRecordFragment();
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

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_down_load_record;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Inflated without a parent; initData hands it to the adapter when the first page comes
        // back empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, null);
        cb_allSelected = rootView.findViewById(R.id.iv_all_seclet);
        tv_deleteNum = rootView.findViewById(R.id.tv_num);
        tv_delete = rootView.findViewById(R.id.tv_delete);
        rl_delete = rootView.findViewById(R.id.rl_download_seclet);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.rv_list);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DownRecordAdapter();
        // Load-more stays off until the first page arrives; initData turns it on after a
        // successful response.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // The host must be a PublicUseFirstActivity, otherwise this cast throws a
        // ClassCastException.
        mActivity = (PublicUseFirstActivity) getActivity();
        mActivity.OnSetDeleteButtonListner(new PublicUseFirstActivity.OnDeleteButtonListner() {
            @Override
            public void openDelete() {
                isDeleteMode = true;
                // notifyItemShow only marks records already in the adapter; records loaded later
                // are marked through the isDeleteMode check in setData.
                mAdapter.notifyItemShow();
                rl_delete.setVisibility(View.VISIBLE);
            }

            @Override
            public void closeDelete() {
                isDeleteMode = false;
                mAdapter.notifyItemGone();
                rl_delete.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        // Resetting the page makes pull-to-refresh and reload-after-delete start the paging
        // sequence again.
        page = 1;
        // Unlike onLoadMoreRequested, this request carries no page parameter.
        Utils.OkhttpGet().url(NetApi.LISTEN_LOAD_RECORD_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络数据出错，请稍后再试");
                // The refresh spinner is stopped on both the error path and the success path, so a
                // failed pull does not leave it spinning.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s.toString());

                    int status = jsonObject.optInt("status");
                    String message = jsonObject.optString("message");
                    if (status == 200) {
                        // getJSONObject throws JSONException when "result" is missing; that
                        // exception is caught below and only printed.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                        DownloadRecordBean historyBean = Utils.fromJson(jsonObject1.toString(), DownloadRecordBean.class);

                        mList = historyBean.getList();
                        // BaseQuickAdapter shows the registered empty view whenever its data list
                        // is empty.
                        if (mList == null || mList.isEmpty()) {
                            mAdapter.setEmptyView(emptyView);
                        }
                        page++;
                        mAdapter.setEnableLoadMore(true);
                        // Replaces the adapter data, then recounts so the selection label matches
                        // the new list.
                        setData(true, mList);
                        checkedListNum();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initListener() {
        // The checkbox is reset before its listener is attached, so this call does not trigger
        // select-all or clear-all.
        cb_allSelected.setChecked(false);
        cb_allSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sets the selected flag on every loaded record; unchecking
                // clears it on every record. The background is swapped to match.
                if (isChecked) {
                    cb_allSelected.setBackgroundResource(R.mipmap.jushi_seclet_yes);
                    mAdapter.notifySelected();
                } else {
                    cb_allSelected.setBackgroundResource(R.mipmap.jushi_seclet_no);
                    mAdapter.notifyCancellSelected();
                }
                checkedListNum();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the positive button; the negative button's handler is
                // empty.
                new AlertDialog(mActivity).builder().setMsg("是否确定删除").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteHistory();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

            }
        });
        // Only the selector view is registered for child clicks in convert, so this handler sees
        // taps on iv_seclet only.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped record's selected flag, updates the count label, and redraws
                // only that row.
                DownloadRecordBean.ListBean listBean = (DownloadRecordBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_seclet:
                        if (listBean.isSelected()) {
                            listBean.setSelected(false);
                        } else {
                            listBean.setSelected(true);
                        }
                        checkedListNum();
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current page value; for example, after the first load this requests page 2.
        Utils.OkhttpGet()
                .url(NetApi.LISTEN_LOAD_RECORD_LIST)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络数据出错，请稍后再试");
                        // loadMoreFail leaves the footer in its failed state so the user can retry
                        // the same page.
                        mAdapter.loadMoreFail();
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s.toString());

                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("message");
                            if (status == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                DownloadRecordBean historyBean = Utils.fromJson(jsonObject1.toString(), DownloadRecordBean.class);


                                mList = historyBean.getList();

                                // Incremented only after a successful parse, so a failed page is
                                // requested again; for example, page 2 succeeds and the next
                                // request is page 3.
                                page++;
                                mAdapter.setEnableLoadMore(true);
                                setData(false, mList);

                            } else {
                                mAdapter.loadMoreFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mAdapter.loadMoreFail();
                        }

                    }
                });
    }

    /**
     * Example: a refresh with 7 records calls loadMoreEnd(true), which hides the "no more data"
     * footer on a short first page. An append with 7 records calls loadMoreEnd(false), which shows
     * that footer. Exactly 10 records calls loadMoreComplete, which allows another request. A null
     * list counts as size 0.
     */
    private void setData(boolean isRefresh, List<DownloadRecordBean.ListBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // Appending is skipped for an empty page, but the size check below still ends
                // loading.
                mAdapter.addData(data);
            }
        }
        if (isDeleteMode) {
            // Marks the whole list again, including the appended records, so selectors remain
            // visible in delete mode.
            mAdapter.notifyItemShow();
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 删除
     */
    private void deleteHistory() {
        // Builds a comma-joined list of the selected records' parent values, then strips the
        // trailing comma; for example, parents "a" and "b" give "a,b".
        List<DownloadRecordBean.ListBean> mdata = mAdapter.getData();
        String gids = "";
        for (DownloadRecordBean.ListBean listBean : mdata) {
            if (listBean.isSelected()) {
                gids += listBean.getParent() + ",";
            }
        }
        if (gids.endsWith(",")) {
            gids = gids.substring(0, gids.length() - 1);
        }
        Utils.OkhttpGet().url(NetApi.LISTEN_LOAD_RECORD_DELETE)
                .addParams("gid", gids)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除失败");
            }

            @Override
            public void onResponse(String s, int id) {
                // The server message is shown for every response. Only status 200 triggers a
                // reload, and that reload replaces the list through initData.
                int status = Utils.getErrcode(s);
                String message = Utils.getErrMsg(s);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                if (status == 200) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Counts the selected records in the adapter's full list. Zero clears the label; otherwise the
     * count is inserted into the text, so 3 selected records give "已选择3首声音".
     */
    private void checkedListNum() {
        List<DownloadRecordBean.ListBean> checkedlist = mAdapter.getData();
        int mNum = 0;
        for (DownloadRecordBean.ListBean listBean : checkedlist) {
            if (listBean.isSelected()) {
                mNum++;
            }
        }
        if (mNum == 0) {
            tv_deleteNum.setText("");
        } else {
            tv_deleteNum.setText("已选择" + "" + mNum + "首声音");
        }

    }


    /**
     * Binds each record to a jushi_item_history_list row. The selector's visibility follows the
     * show flag and its image follows the selected flag. The bulk methods set one of these flags
     * on every record in mData and redraw the whole list.
     */
    private class DownRecordAdapter extends BaseQuickAdapter<DownloadRecordBean.ListBean, BaseViewHolder> {

        public DownRecordAdapter() {
            super(R.layout.jushi_item_history_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownloadRecordBean.ListBean item) {
            ImageView iv_selector = helper.getView(R.id.iv_seclet);
            TextView tv_name = helper.getView(R.id.tv_title);
            TextView writter_name = helper.getView(R.id.tv_name_writter);
            TextView tv_summary = helper.getView(R.id.tv_summary);
            RoundedImageView iv_cover = helper.getView(R.id.iv_cover);
            // Passes the logo resource for both image arguments of the loader.
            GlideUtils.loadImageViewLoding(mContext, item.getUrl(), iv_cover, R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);

            tv_name.setText(item.getTitle());
            tv_summary.setText(item.getSummary());
            // Registers the selector for child clicks so the fragment's OnItemChildClickListener
            // receives taps on it.
            helper.addOnClickListener(R.id.iv_seclet);
            if (item.isShow()) {
                iv_selector.setVisibility(View.VISIBLE);
            } else {
                iv_selector.setVisibility(View.GONE);
            }
            if (item.isSelected()) {
                iv_selector.setImageResource(R.mipmap.jushi_single_seclet_yes);
            } else {
                iv_selector.setImageResource(R.mipmap.jushi_single_selector_no);
            }
        }

        public void notifySelected() {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(true);
            }
            notifyDataSetChanged();
        }

        public void notifyCancellSelected() {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

        public void notifyItemShow() {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShow(true);
            }
            notifyDataSetChanged();
        }

        public void notifyItemGone() {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShow(false);
            }
            notifyDataSetChanged();
        }
    }
}
