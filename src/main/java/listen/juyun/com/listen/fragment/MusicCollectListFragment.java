/*
 * Shows the user's collected listening items as a paged list fetched from the server, with
 * pull-to-refresh, load-more paging and a batch delete mode. initData loads page 1 and replaces
 * the adapter data, and onLoadMoreRequested fetches the current page and appends it; both pass
 * results through setData, which also sets whether more pages exist. The host activity switches
 * delete mode on and off through a listener registered in initView. Selection state lives on each
 * list bean, where checkedListNum counts it and deleteHistory collects it for the delete request,
 * followed by a refresh on success.
 */
package listen.juyun.com.listen.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.bean.HistoryBean;
import listen.juyun.com.listen.view.AlertDialog;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.GlideUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the swipe-refresh listener and the adapter's load-more listener; initView
 * registers it for each.
 */
public class MusicCollectListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private CollectHistoryAdapter mAdapter;
    private List<HistoryBean.ListBean> mList;
    /**
     * Number of the next page to request: initData resets it to 1 and raises it to 2 on success,
     * and each successful load-more raises it again, so after a refresh the first load-more asks
     * for page 2.
     */
    private int page = 1;
    private View emptyView;
    /**
     * A returned page shorter than this means the list has ended; the requests send "10" literally
     * as per_num, so the two must stay equal.
     */
    private static int PAGE_SIZE = 10;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CheckBox cb_allSelected;
    private TextView tv_deleteNum;
    private PublicUseFirstActivity mActivity;
    private TextView tv_delete;
    private RelativeLayout rl_delete;
    private List<String> gidlist = new ArrayList<>();
    /**
     * Set by the host activity's delete callbacks; setData reads it so rows loaded while deleting
     * also show their selectors.
     */
    private boolean isDeleteMode = false;

    public MusicCollectListFragment() {
        // Required empty public constructor
    }

    public static MusicCollectListFragment newInstance(String param1, String param2) {
        MusicCollectListFragment fragment = new MusicCollectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMoreRequested() {

        // Requests the page held in the page field and appends it; the counter only moves on
        // status 200, so a failed page is asked for again with the same number.
        Utils.OkhttpGet()
                .url(NetApi.LISTEN_COLLECT_LIST)
                .addParams("page", page + "")
                .addParams("per_num", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络数据出错，请稍后再试");
                        // Puts the adapter's load-more footer into its failed state.
                        mAdapter.loadMoreFail();
                        if (swipeRefreshLayout.isRefreshing()) {

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // Stops the spinner in case a pull-to-refresh began while this request was
                        // in flight.
                        if (swipeRefreshLayout.isRefreshing()) {

                            swipeRefreshLayout.setRefreshing(false);
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("message");
                            if (status == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                HistoryBean historyBean = Utils.fromJson(jsonObject1.toString(), HistoryBean.class);
                                // mList now holds only this page, not the whole list; setData
                                // appends it to the adapter's own data.
                                mList = historyBean.getList();

                                page++;
                                mAdapter.setEnableLoadMore(true);

                                setData(false, mList);
                            } else {
                                // Any status other than 200 is treated as a failed load so the
                                // footer can offer another try.
                                mAdapter.loadMoreFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_music_collect_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Inflated once without a parent; it is attached only when the first page comes back
        // empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, null);

        cb_allSelected = (CheckBox) rootView.findViewById(R.id.iv_all_seclet);
        tv_deleteNum = (TextView) rootView.findViewById(R.id.tv_num);
        tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);
        rl_delete = (RelativeLayout) rootView.findViewById(R.id.rl_download_seclet);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CollectHistoryAdapter();

        //关闭第一次加载
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, recyclerView);


        recyclerView.setAdapter(mAdapter);


        mList = new ArrayList<>();

        // The cast requires the host to be a PublicUseFirstActivity, otherwise it throws
        // ClassCastException; the host then drives delete mode through the listener below.
        mActivity = (PublicUseFirstActivity) getActivity();
        mActivity.OnSetDeleteButtonListner(new PublicUseFirstActivity.OnDeleteButtonListner() {
            @Override
            public void openDelete() {

                // Turning delete mode on sets the show flag on every loaded item and reveals the
                // bottom delete bar.
                isDeleteMode = true;
                mAdapter.notifyItemShow();
                rl_delete.setVisibility(View.VISIBLE);
            }

            @Override
            public void closeDelete() {

                // Turning it off hides every row's selector and the delete bar again.
                isDeleteMode = false;
                mAdapter.notifyItemGone();
                rl_delete.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        // Resets paging so that, after this first page succeeds, load-more continues from page 2.
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.LISTEN_COLLECT_LIST)
                .addParams("page", "1")
                .addParams("per_num", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络数据出错，请稍后再试");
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
                            JSONObject jsonObject = new JSONObject(s.toString());
                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("message");
                            if (status == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                HistoryBean historyBean = Utils.fromJson(jsonObject1.toString(), HistoryBean.class);
                                mList = historyBean.getList();
                                // An empty or null first page gets the empty view; setData then
                                // still runs with that list.
                                if (mList == null || mList.isEmpty()) {
                                    mAdapter.setEmptyView(emptyView);
                                }

                                page++;
                                mAdapter.setEnableLoadMore(true);

                                setData(true, mList);
                                // Recounts the selection because the adapter now holds freshly
                                // parsed items, replacing the old ones.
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

        // Cleared before the listener is attached, so this initial state does not trigger a bulk
        // deselect.
        cb_allSelected.setChecked(false);
        cb_allSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Toggling the box selects or clears every loaded item, swaps its background, then
                // updates the count label.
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

                // Asks for confirmation; only the positive button sends the delete request.
                new AlertDialog(mActivity).builder()
                        .setMsg("是否确定删除")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                deleteHistory();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        })
                        .show();
            }
        });
        // Tapping a row opens PlayingActivity with that item's url, title, photo and its parent
        // value as the id.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                HistoryBean.ListBean listBean = (HistoryBean.ListBean) adapter.getData().get(position);
                String title = listBean.getTitle();
                int id = listBean.getParent();
                String url = listBean.getUrl();
                String photo = listBean.getPhoto();

                Intent intent = new Intent(mContext, PlayingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                // The parent value is passed as a string extra.
                intent.putExtra("id", id + "");
                intent.putExtra("photo", photo);
                mContext.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.jushi_open_enter, 0);
            }
        });
        // Child clicks only arrive from the selector icon, the one child view registered in
        // convert; a tap flips that item's selection, recounts and redraws just that row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HistoryBean.ListBean listBean = (HistoryBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_seclet) {

                    if (listBean.isSelected()) {

                        listBean.setSelected(false);
                    } else {
                        listBean.setSelected(true);
                    }
                    checkedListNum();
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * Null data counts as size 0; a refresh replaces the adapter data while a later page is
     * appended only when non-empty. Example: a page of 7 items is below 10, so
     * loadMoreEnd(isRefresh) stops paging, passing true on a refresh to hide the end footer; a
     * full page of 10 calls loadMoreComplete, so a final page of exactly 10 leads to one more
     * request that returns fewer items.
     */
    private void setData(boolean isRefresh, List<HistoryBean.ListBean> data) {
        int size;
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Reapplies the show flag to all items so rows added while in delete mode display
        // selectors too.
        if (isDeleteMode) {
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
     * Binds one row per item; the show and selected flags stored on each bean decide the
     * selector's visibility and image, so the bulk methods below only change flags and redraw.
     */
    private class CollectHistoryAdapter extends BaseQuickAdapter<HistoryBean.ListBean, BaseViewHolder> {
        public CollectHistoryAdapter() {
            super(R.layout.jushi_item_history_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean.ListBean item) {


            ImageView iv_selector = helper.getView(R.id.iv_seclet);
            TextView tv_name = helper.getView(R.id.tv_title);
            TextView view = helper.getView(R.id.tv_name_writter);
            TextView tv_summary = helper.getView(R.id.tv_summary);
            RoundedImageView iv_cover = helper.getView(R.id.iv_cover);
            GlideUtils.loadImageViewLoding(mContext, item.getPhoto(), iv_cover,
                    R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);


            tv_name.setText(item.getTitle());
            tv_summary.setText(item.getSubtitle());


            // Registers the selector as a clickable child so the fragment's
            // OnItemChildClickListener receives its taps.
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


        /**
         * Marks every loaded item selected and redraws the whole list.
         */
        public void notifySelected() {

            for (int i = 0; i < mData.size(); i++) {

                HistoryBean.ListBean listBean = mData.get(i);
                listBean.setSelected(true);
            }
            notifyDataSetChanged();

        }

        /**
         * Clears selection on every loaded item and redraws the whole list.
         */
        public void notifyCancellSelected() {

            for (int i = 0; i < mData.size(); i++) {

                HistoryBean.ListBean listBean = mData.get(i);
                listBean.setSelected(false);
            }
            notifyDataSetChanged();
        }


        /**
         * Shows the selector on every loaded item.
         */
        public void notifyItemShow() {

            for (int i = 0; i < mData.size(); i++) {

                HistoryBean.ListBean listBean = mData.get(i);
                listBean.setShow(true);
            }
            notifyDataSetChanged();

        }

        /**
         * Hides the selector on every loaded item.
         */
        public void notifyItemGone() {

            for (int i = 0; i < mData.size(); i++) {

                HistoryBean.ListBean listBean = mData.get(i);
                listBean.setShow(false);
            }
            notifyDataSetChanged();

        }

    }

    //删除历史
    private void deleteHistory() {

        // Builds a comma-separated list of the parent values of selected items. Example: parents
        // 12 and 34 selected give "12,34," and the trailing comma is cut to "12,34".
        List<HistoryBean.ListBean> mdata = mAdapter.getData();
        String gids = "";
        for (HistoryBean.ListBean listBean : mdata) {

            if (listBean.isSelected()) {

                gids = gids + listBean.getParent() + ",";
            }
        }
        if (gids.endsWith(",")) {

            gids = gids.substring(0, gids.length() - 1);
        }
        // With nothing selected a toast is shown and no request is sent.
        if (gids.equals("") || gids.equals(null)) {

            Toast.makeText(getActivity(), "未收藏图书!", Toast.LENGTH_SHORT).show();
        } else {
            // All selected values go in one gid parameter, so the whole batch is deleted in a
            // single request.
            Utils.OkhttpGet().url(NetApi.LISTEN_DELETE_COLLECT_URL)
                    .addParams("gid", gids)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            showToast("删除失败");
                        }

                        @Override
                        public void onResponse(String s, int id) {

                            // Status and message are read from the raw response; on 200 the
                            // server's message is shown and the list reloads from page 1, which
                            // also refreshes the count label.
                            int status = Utils.getErrcode(s);
                            String message = Utils.getErrMsg(s);
                            LogUtil.e("删除历史", s);
                            if (status == 200) {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                onRefresh();
                            }
                        }
                    });
        }

    }

    /**
     * Counts selected items among those loaded into the adapter; zero clears the label, otherwise
     * 3 selected shows "已选择3本书籍".
     */
    private void checkedListNum() {

        List<HistoryBean.ListBean> checkedlist = mAdapter.getData();
        int mNum = 0;
        for (HistoryBean.ListBean listBean : checkedlist) {

            if (listBean.isSelected()) {

                mNum++;
            }
        }

        if (mNum == 0) {

            tv_deleteNum.setText("");
        } else {

            tv_deleteNum.setText("已选择" + mNum + "本书籍");
        }

    }

    public interface OnFragmentInteractionListener {

        public void onFragmentInteraction(Uri uri);
    }
}
