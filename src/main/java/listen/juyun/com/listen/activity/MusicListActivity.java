/*
 * Shows a searchable, filterable three-column grid of audio items and opens a player screen when
 * an item is tapped. initView reads the Intent extras and wires the views, then asks for the
 * category list and the first result page at the same time. Every search request sends the same
 * five fields (keyword, page, category, vip, lianzai), which are shared between the search box,
 * the category buttons, pull-to-refresh and load-more. getSearchData always asks for page 1 and
 * replaces the grid, while onLoadMoreRequested asks for the current page and appends to it.
 * Load-more stays off until the scroll view reports that it has reached its end.
 */
package listen.juyun.com.listen.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.CategoryEntity;
import listen.juyun.com.bean.CategoryModel;
import listen.juyun.com.bean.CategoryModelChild;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.base.BaseActivity;
import listen.juyun.com.listen.bean.MusicTypeListBean;
import listen.juyun.com.ui.view.CategoryView;
import listen.juyun.com.ui.view.ClearEditText;
import listen.juyun.com.ui.view.nested.CustomScrollView;
import listen.juyun.com.utils.GlideUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for three sources: pull-to-refresh on the swipe layout, load-more on the
 * adapter, and start/end events from the custom scroll view.
 */
public class MusicListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CustomScrollView.OnScrollChangeListener {

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private PlayListAdapter mAdapter;
    /**
     * Holds only the most recently parsed page and is replaced on each response; the adapter keeps
     * the accumulated rows.
     */
    private List<MusicTypeListBean> mList;
    /**
     * A response with fewer items than this is treated as the last page in setData.
     */
    private static int PAGE_SIZE = 6;

    private ProgressDialog mUploadDialog;
    /**
     * Starts as the Intent's category extra; doSearch clears it and the category buttons overwrite
     * it.
     */
    private String category = "";
    private String title = "";
    private ImageView iv_music_search;
    private RelativeLayout rl_et_search;
    private CategoryView categoryview;
    ClearEditText et_content;
    TextView tv_search;
    /**
     * Read from the Intent only to decide whether the search container becomes focusable; it is
     * never sent to the server.
     */
    private String keyword = "";
    /**
     * The trimmed search text sent as the keyword parameter; it starts empty and changes only when
     * doSearch runs.
     */
    private String content = "";
    /**
     * Time in milliseconds of the last accepted search, 0 until the first one; doSearch uses it
     * for a 1500 ms throttle.
     */
    private long mLastTime;

    /**
     * Both filters are sent as "-1" until a filter button sets vip to "1" or "0", or lianzai to
     * "1" or "0".
     */
    private String vip = "-1";
    private String lianzai = "-1";
    private CustomScrollView scrollview;
    /**
     * The next page to request: getSearchData sets it to 1 and a non-empty first page moves it to
     * 2, and each load-more answered with code 200 moves it up by one.
     */
    private int page = 1;
    private RelativeLayout rl_back;
    /**
     * Inflated once and attached to the adapter when a first page comes back empty.
     */
    private View emptyView;

    @Override
    public int getLayout() {
        return R.layout.jushi_activity_music_list;
    }

    @Override
    public void initView() {
        Log.e("sdk", "music");
        Intent intent = getIntent();
        // Either extra may be null if the caller did not supply it; title is also compared against
        // button text in the category handler.
        category = intent.getStringExtra("category");
        title = intent.getStringExtra("title");
        LogUtil.e(TAG + "title ", title);
        mTitle.setText(title);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, null);


        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        iv_music_search = (ImageView) findViewById(R.id.iv_music_search);
        categoryview = (CategoryView) findViewById(R.id.categoryview);
        rl_et_search = (RelativeLayout) findViewById(R.id.rl_et_search);
        et_content = (ClearEditText) findViewById(R.id.et_content);
        tv_search = (TextView) findViewById(R.id.et_content);
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("keyword");
        }
        scrollview = (CustomScrollView) findViewById(R.id.scrollview);
        scrollview.setOnScrollChangeListener(this);
        mList = new ArrayList<>();
        mAdapter = new PlayListAdapter();
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more starts disabled; onScrollToEnd is the only place here that turns it on.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's accumulated data, so items from appended pages
                // resolve correctly; four of their fields are passed as extras to PlayingActivity.
                MusicTypeListBean musicTypeListBean = (MusicTypeListBean) adapter.getData().get(position);
                LogUtil.e("onSimpleItemClick", musicTypeListBean.toString());
                String title = musicTypeListBean.getTitle();
                String id = musicTypeListBean.getId();
                String url = musicTypeListBean.getContent_url();
                String photo = musicTypeListBean.getPhoto();
                Intent intent = new Intent(mContext, PlayingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                intent.putExtra("photo", photo);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.jushi_open_enter, 0);
            }
        });

        // Only a non-empty keyword extra makes the search container focusable; the first search
        // below still uses an empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            rl_et_search.setFocusable(true);
            rl_et_search.setFocusableInTouchMode(true);
        }

        // Both requests are asynchronous, so the category buttons and the first page can arrive in
        // either order.
        getCategory();
        getSearchData("");
        initListener();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the last accepted search text and the current filters.
        LogUtil.e("onRefresh", "我被调用了");
        getSearchData(content);
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same fields as getSearchData but with the current page; for example, after the
        // first page has loaded page is 2, this requests page 2, and a code-200 answer moves page
        // to 3.
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", content);
        params.put("page", "" + page);
        params.put("category", category);
        params.put("vip", vip);
        params.put("lianzai", lianzai);

        Utils.OkhttpGet(params, MusicListActivity.this).url(NetApi.SEARCH).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "网络数据出错，请稍后再试");
                mAdapter.loadMoreFail();
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);//让刷新图标消失
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);//让刷新图标消失
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt yields 0 when "code" is missing, so such a response takes the failure
                    // branch instead of throwing.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONArray resultjson = jsonObject.getJSONArray("data");
                        // The new page replaces mList; setData with false appends it to the
                        // adapter instead of replacing.
                        mList = MusicTypeListBean.arrayMusicTypeListBeanFromData(resultjson.toString());
                        page++;
                        // Load-more is switched off after every appended page and comes back only
                        // when the scroll view next reports its end.
                        mAdapter.setEnableLoadMore(false);
                        setData(false, mList);
                    } else {
                        // page is not advanced here, so the next load-more asks for the same page
                        // again.
                        mAdapter.loadMoreFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.loadMoreFail();
                }

            }
        });
    }

    public void initListener() {
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action and returns false in every case, so
                // the action is never reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // 搜索逻辑操作
                    doSearch();
                    et_content.clearFocus();
                }
                return false;
            }
        });
        iv_music_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先隐藏键盘
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // 搜索逻辑操作
                doSearch();
            }
        });
    }

    /**
     * Empty text after trimming is rejected; otherwise a search is accepted only if more than 1500
     * ms have passed since the last accepted one. Example: accepted at 10000 ms, then at 11200 ms
     * the gap is 1200 and it is refused, then at 11600 ms the gap is 1600 and it is accepted. An
     * accepted search clears category, so it spans all categories while keeping the vip and
     * lianzai filters, and only accepted searches update mLastTime.
     */
    private void doSearch() {
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Utils.showToast(getApplicationContext(), "搜索内容不能为空");
        } else {
            if (mLastTime == 0 || (System.currentTimeMillis() - mLastTime) > 1500) {
                category = "";
                getSearchData(content);
                mLastTime = System.currentTimeMillis();
            } else {
                Utils.showToast(getApplicationContext(), "搜索太快了，休息一下");
            }
        }
    }

    /**
     * The dialog is created on first use and reused afterwards; show is called only when it is not
     * already showing.
     */
    protected void showProgressDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中...",
                    false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    protected void dismiss() {
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    public void onScrollToStart() {

    }

    @Override
    public void onScrollToEnd() {
        // Runs each time the scroll view reports its end: it turns load-more on, registers this
        // listener again and re-attaches the adapter to the RecyclerView.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    private void getSearchData(String content) {
        // Reset before the parameters are built, so this request is always for the first page.
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", content);
        params.put("page", "" + page);
        params.put("category", category);
        params.put("vip", vip);
        params.put("lianzai", lianzai);
        LogUtil.e(TAG, "parmas:" + params.toString());
        Utils.OkhttpGet(params, MusicListActivity.this).url(NetApi.SEARCH).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "网络数据出错，请稍后再试");
                LogUtil.e(TAG, "getSearchData:" + e.toString());
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);//让刷新图标消失
                }
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtil.e(TAG, "getSearchData:" + response);
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);//让刷新图标消失
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws when "code" is missing, and the catch below swallows it; the
                    // refresh spinner was already stopped above.
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray resultjson = jsonObject.getJSONArray("data");
                        mList = MusicTypeListBean.arrayMusicTypeListBeanFromData(resultjson.toString());
                        // An empty page shows the empty view and skips setData, so rows from the
                        // previous query stay in the adapter.
                        if (mList == null || mList.isEmpty()) {
                            mAdapter.setEmptyView(emptyView);
                        }
                        if (mList.size() > 0) {
                            // A non-empty first page moves page to 2 and replaces the adapter's
                            // rows; a code other than 200 changes nothing.
                            page++;
                            mAdapter.setEnableLoadMore(true);
                            setData(true, mList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void getCategory() {
        // The base address comes from the "app.server.url" system property, with a built-in
        // default, and the category file path is appended to it; this response reports success in
        // "status" rather than "code".
        Utils.OkhttpGet().url(System.getProperty("app.server.url", "http://203.0.113.10:32770/") + "aa//category.json").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(TAG, e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("status");
                    // list collects the children of one group for a single categoryview.add call
                    // and is then replaced, while finalList flattens every child for lookup by
                    // button text. Example: groups with 3 and 2 children produce two add calls and
                    // a finalList of 5 entries.
                    List<CategoryModelChild> list = new ArrayList<CategoryModelChild>();
                    if (code == 200) {
                        CategoryEntity recyclerViewMoreBean = Utils.fromJson(response, CategoryEntity.class);
                        List<CategoryModelChild> finalList = new ArrayList<>();
                        Log.e("tingshu", recyclerViewMoreBean.data.size() + "");
                        for (int i = 0; i < recyclerViewMoreBean.data.size(); i++) {
                            CategoryModel model = recyclerViewMoreBean.data.get(i);
                            String mTitle = model.title;
                            for (int j = 0; j < model.category.size(); j++) {
                                list.add(model.category.get(j));
                                finalList.add(model.category.get(j));
                            }
                            categoryview.add(mTitle, list, title);
                            list = new ArrayList<CategoryModelChild>();
                        }

                        if (recyclerViewMoreBean.data == null || recyclerViewMoreBean.data.size() < 1) {
                        } else {
                        }

                        // Registered only after a successful parse, so the filter buttons do
                        // nothing if the category request fails.
                        categoryview.setOnClickCategoryListener(new CategoryView.OnClickCategoryListener() {
                            @Override
                            public void click(RadioGroup group, int checkedId) {
                                RadioButton button = (RadioButton) group.findViewById(checkedId);
                                recyclerView.setFocusable(false);

                                LogUtil.e("categoryview", button.getText().toString());
                                String text = button.getText().toString();
                                // Maps the button text to an index: "单集" gives 0, "连载" 1, "vip" 2
                                // and "免费" 3, and any other text stays -1 and falls to the
                                // category lookup.
                                int i = -1;
                                switch (text){
                                    case "单集":
                                        i=0;
                                        break;
                                    case "连载":
                                        i=1;
                                        break;
                                    case "vip":
                                        i=2;
                                        break;
                                    case "免费":
                                        i=3;
                                        break;
                                }
                                switch (i) {
                                    // A vip choice leaves lianzai as it was and the reverse, so
                                    // both filters can be active together.
                                    case 2:
                                        vip = "1";
                                        break;
                                    case 3:
                                        vip = "0";
                                        break;
                                    case 1:
                                        lianzai = "1";
                                        break;
                                    case 0:
                                        lianzai = "0";
                                        break;

                                    default:
                                        // Scans finalList for a child whose title equals the
                                        // button text and uses its id. At an index that does not
                                        // match, a button whose text equals the Intent title
                                        // restores the Intent's category and ends the scan. If
                                        // neither case ever matches, category keeps its previous
                                        // value.
                                        for (int k = 0; k < finalList.size(); k++) {
                                            Log.e(TAG, "button.getText().toString():" + button.getText().toString());
                                            Log.e(TAG, "title:" + title);
                                            if (button.getText().toString().equals(finalList.get(k).title)) {
                                                category = finalList.get(k).id + "";
                                                break;
                                            } else {
                                                // A button whose text equals the title passed in the
                                                // Intent takes the category passed in the Intent.
                                                if (button.getText().toString().equals(title)) {
                                                    category = getIntent().getStringExtra("category");
                                                    break;
                                                }
                                            }
                                        }
                                        Log.e(TAG, "category:" + category);
                                }
                                // Every filter change reloads page 1 with the current search text.
                                getSearchData(content);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds each row's title text and loads its cover photo through GlideUtils, passing the same
     * logo drawable as both fallback image arguments.
     */
    class PlayListAdapter extends BaseQuickAdapter<MusicTypeListBean, BaseViewHolder> {

        public PlayListAdapter() {
            super(R.layout.jushi_music_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicTypeListBean item) {

            RoundedImageView coverImage = helper.getView(R.id.iv_cover);
            TextView title = helper.getView(R.id.tv_title);
            title.setText(item.getTitle());
            LogUtil.e(TAG + "item.getPhoto()", item.getPhoto());
            GlideUtils.loadImageViewLoding(mContext, item.getPhoto(), coverImage, R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);
        }
    }


    /**
     * A refresh replaces the adapter's rows, and a load-more appends only when it has items. Fewer
     * than PAGE_SIZE items ends load-more, and the isRefresh flag is passed on as loadMoreEnd's
     * argument. Examples: a first page of 4 items replaces the rows and calls loadMoreEnd(true);
     * an appended page of 6 calls loadMoreComplete; an empty appended page adds nothing and calls
     * loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List<MusicTypeListBean> data) {
        // A null list counts as size 0, so a null load-more result appends nothing and ends
        // loading.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}
