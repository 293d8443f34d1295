/*
 * Shows the user's listening history as a paged list fetched from the server, with
 * pull-to-refresh, load-more, per-item and select-all checkboxes, and deletion of the selected
 * entries. initData loads the first page and moves the page counter forward, and
 * onLoadMoreRequested appends later pages; both pass each page to setData. Selection lives as a
 * flag on each bean held in the adapter's data, so checkedListNum recounts it from there after
 * every change. A confirmed delete sends the selected parent ids to the server and, on success,
 * reloads from the first page. initData and initListener use the views and adapter created in
 * initView, so initView has to run first.
 */
package listen.juyun.com.listen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.base.BaseFragment;
import listen.juyun.com.listen.bean.HistoryBean;
import listen.juyun.com.listen.view.AlertDialog;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicPlayHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Activity mActivity;

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private PlayHistoryAdapter mAdapter;
    /**
     * A page with fewer items than this is treated as the last one in setData.
     */
    private static int PAGE_SIZE = 10;
    /**
     * Holds only the most recently fetched page and is replaced by each response; the adapter
     * keeps the accumulated rows.
     */
    private List<HistoryBean.ListBean> mList;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page number for onLoadMoreRequested; initData resets it to 1 and each successful
     * non-empty first load or any successful load-more adds one.
     */
    private int page = 1;
    private List<String> gidlist = new ArrayList<String>();//要删除的条目的id
    /**
     * Shown by the adapter when the first page comes back empty.
     */
    private View emptyView;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private TextView tv_deleteNum;//选中item的数量
    private TextView tv_delete;//删除
    private CheckBox cb_allSelected;

    private RelativeLayout rl_delete;//删除页面区域


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicPlayHistoryFragment.
     */
    public static MusicPlayHistoryFragment newInstance(String param1, String param2) {
        // Both values go into the fragment's arguments, so onCreate can read them again when the
        // system recreates the fragment.
        MusicPlayHistoryFragment fragment = new MusicPlayHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MusicPlayHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance.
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

    /***
     * 设置layoutid
     *
     * @return
     */
    @Override
    public int setLayoutId() {
        return R.layout.jushi_fragment_music_play_history;
    }

    @Override
    public void init() {

    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // Inflated once without a parent and reused each time the history turns out empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, null);
        cb_allSelected = (CheckBox) rootView.findViewById(R.id.iv_all_seclet);
        tv_deleteNum = (TextView) rootView.findViewById(R.id.tv_num);
        tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);

        rl_delete = (RelativeLayout) rootView.findViewById(R.id.rl_download_seclet);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Because this layout id is not jushi_item_history, the adapter constructor skips building
        // its display options and the other layout-specific fields.
        mAdapter = new PlayHistoryAdapter(mContext, R.layout.jushi_item_history_list);
        // Load-more stays off until the first page arrives; initData turns it on only when that
        // page has items.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        mActivity = getActivity();
    }

    /***
     * 初始化数据
     */
    @Override
    public void initData() {
        // A refresh always restarts paging, whether it comes from the first load, a swipe or a
        // successful delete.
        page = 1;
        // This request sends no page parameter; after a non-empty answer page becomes 2, so the
        // first load-more asks for page 2.
        Utils.OkhttpGet().url(NetApi.READ_HISTORY_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络数据出错，请稍后再试");
                // The swipe spinner is stopped on failure as well as on success, so a failed
                // refresh does not leave it spinning.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("message");
                    // Any status other than 200 leaves the list and the page counter unchanged.
                    if (status == 200) {
                        // A missing result object throws JSONException, which is caught below and
                        // also leaves the list untouched.
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        HistoryBean historyBean = Utils.fromJson(resultObject.toString(), HistoryBean.class);
                        LogUtil.e("MusicPlayHistoryFragment", "initData:" + historyBean.toString());
                        mList = historyBean.getList();
                        // An empty first page clears any old rows, shows the empty view and,
                        // through checkedListNum, blanks the selection label.
                        if (mList == null || mList.isEmpty()) {
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.setNewData(new ArrayList<HistoryBean.ListBean>());
                            mAdapter.setEmptyView(emptyView);
                            checkedListNum();
                        }
                        // Example: from page 1, a page of 10 items sets page to 2, replaces the
                        // adapter data and keeps load-more on; a page of 4 also replaces the data,
                        // but setData then ends load-more.
                        if (mList != null && mList.size() > 0) {
                            page++;
                            mAdapter.setEnableLoadMore(true);
                            setData(true, mList);
                            checkedListNum();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });


    }

    /***
     * 设置监听
     */
    @Override
    public void initListener() {
        // Reset before the listener is attached, so this call does not trigger the select-all
        // handler.
        cb_allSelected.setChecked(false);
        cb_allSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning select-all off clears every item's flag, including items the user ticked
                // one by one; both paths rebind all rows and then recount.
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
                // Deletion runs only from the positive button; the negative button just dismisses
                // the dialog.
                new AlertDialog(mActivity).builder().setMsg("是否确定删除")
                        .setPositiveButton("确定", new View.OnClickListener() {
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


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's accumulated data, so rows from any loaded page
                // map to their own bean; the parent id is passed to PlayingActivity as a string.
                HistoryBean.ListBean listBean = (HistoryBean.ListBean) adapter.getData().get(position);
                String title = listBean.getTitle();
                int id = listBean.getParent();
                String url = listBean.getUrl();
                String photo = listBean.getPhoto();
                Intent intent = new Intent(mContext, PlayingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("id", "" + id);
                intent.putExtra("photo", photo);
                mContext.startActivity(intent);
                // Applies a custom enter animation and no exit animation to the activity switch.
                getActivity().overridePendingTransition(R.anim.jushi_open_enter, 0);

            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBean.ListBean listBean = (HistoryBean.ListBean) adapter.getData().get(position);
                // Only iv_seclet is registered as a clickable child in convert, so this branch
                // toggles that row's flag, updates the count, and rebinds just that row.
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

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Sends the current page counter, which initData has already moved past the first page.
        Utils.OkhttpGet().url(NetApi.READ_HISTORY_LIST).addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络数据出错，请稍后再试");
                // Marks the load as failed so the adapter lets the user retry the same page; page
                // is not advanced.
                mAdapter.loadMoreFail();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s, int id) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("message");
                    if (status == 200) {
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        HistoryBean historyBean = Utils.fromJson(resultObject.toString(), HistoryBean.class);
                        mList = historyBean.getList();
                        // The counter moves forward even for an empty page; setData then sees size
                        // 0, which is below PAGE_SIZE, and ends load-more.
                        page++;
                        mAdapter.setEnableLoadMore(true);
                        setData(false, mList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /***
     * 数据加载完成之后，状态设置
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List<HistoryBean.ListBean> data) {
        // A null list counts as size 0 and is handled like an empty page.
        int size = data == null ? 0 : data.size();
        // A refresh replaces all rows; a load-more appends only when the page has items.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Passes isRefresh as the gone flag of loadMoreEnd, so a short first page hides the footer
        // while a short later page shows the end-of-list footer; a full page of 10 calls
        // loadMoreComplete and allows another request.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /***
     * 删除
     */
    private void deleteHistory() {
        // Walks every loaded row, not only the visible ones; example: selected parents 12 and 40
        // build "12,40," and the trailing comma is trimmed to "12,40".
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
        // With nothing selected, gids stays empty and the request is still sent with an empty gid
        // value.
        Utils.OkhttpGet().url(NetApi.DELETE_HISTORY_URL)
                .addParams("gid", gids)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除失败");
            }

            @Override
            public void onResponse(String s, int id) {
                // The server's message is shown whatever the status; only status 200 reloads the
                // list from page one.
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
     * 计算选中的总数量
     */
    private void checkedListNum() {
        // Counts selected flags across all loaded rows; zero clears the label instead of showing a
        // count of 0.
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
            tv_deleteNum.setText("已选择" + mNum + "首声音");
        }
    }

    /**
     * 收听历史
     */
    public static class PlayHistoryAdapter extends BaseQuickAdapter<HistoryBean.ListBean, BaseViewHolder> {
        /**
         * mScreenWidth, mInflater, mDecodingOptions and mOptions are set only when the adapter is
         * built with jushi_item_history; otherwise they keep their default values.
         */
        private int mScreenWidth;
        private LayoutInflater mInflater;
        private BitmapFactory.Options mDecodingOptions;
        private DisplayImageOptions mOptions;
        private ImageLoader mImageLoader;

        public PlayHistoryAdapter(Context mContext, int layout_id) {
            super(layout_id);
            // Uses the shared ImageLoader singleton for the cover images.
            mImageLoader = ImageLoader.getInstance();
            if (layout_id == R.layout.jushi_item_history) {
                /***
                 * 封面大小
                 */
                mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

                mDecodingOptions = new BitmapFactory.Options();
                // Example: on a screen 1080 px wide the decoding width is set to 360 px.
                mDecodingOptions.outWidth = mScreenWidth / 3;
                mInflater = LayoutInflater.from(mContext);
                // The logo is used while loading, for an empty URI and on failure; images are
                // cached in memory and on disk, and RGB_565 takes 2 bytes per pixel.
                mOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                        .showImageForEmptyUri(R.mipmap.jushi_logo_jushi)
                        .showImageOnFail(R.mipmap.jushi_logo_jushi)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .decodingOptions(mDecodingOptions)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
            }

        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_title);
            TextView tv_writter = helper.getView(R.id.tv_name_writter);
            TextView tv_summary = helper.getView(R.id.tv_summary);
            RoundedImageView iv_cover = helper.getView(R.id.iv_cover);
            // A photo path that does not start with http is treated as relative and prefixed with
            // NetApi.getHomeURL().
            mImageLoader.displayImage(item.getPhoto().startsWith("http") ? item.getPhoto() :
                    NetApi.getHomeURL() + item.getPhoto(), iv_cover, mOptions);
            tv_name.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getSubtitle())) {
            }

            // Registers the checkbox as a child click target, so taps on it reach the fragment's
            // OnItemChildClickListener instead of the row click handler.
            helper.addOnClickListener(R.id.iv_seclet);


        }

        /***
         * 设置所有条目处于被选中状态
         */

        public void notifySelected() {
            // Sets the flag on every bean in the adapter's data and then rebinds all rows;
            // checkedListNum in the fragment reads these flags afterwards.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(true);
            }
            notifyDataSetChanged();
        }


        /***
         * 设置所有条目未选中状态
         */
        public void notifyCancellSelected() {
            // Clears every flag and rebinds all rows, so the fragment's recount then finds zero
            // selected.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

        /***
         * 设置所有条目显示状态
         */

        public void notifyItemShow() {
            // Sets the show flag on every bean and rebinds all rows; convert in this adapter does
            // not read that flag.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShow(true);
            }
            notifyDataSetChanged();
        }


        /**
         * 设置所有条目隐藏
         */
        public void notifyItemGone() {
            // Clears the show flag on every bean and rebinds all rows.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShow(false);
            }
            notifyDataSetChanged();
        }
    }

}
