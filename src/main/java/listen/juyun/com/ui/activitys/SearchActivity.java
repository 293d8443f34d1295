/*
 * Runs a search screen that shows server-supplied hot keywords, keeps the user's past queries in a
 * local SQLite table and shows paged search results that open different detail screens. init binds
 * the views, reads an optional "keyword" extra, creates the DAO and requests hot keywords.
 * initData and initListener rely on the views and DAO that init sets up. Every search path (hot
 * tap, history tap, keyboard search key or the incoming keyword) stores the query in history,
 * reloads the history list and calls getSearchData. The fields content, page, list, values and
 * searchDataAdapter hold the state that the network callbacks and listeners share.
 */
package listen.juyun.com.ui.activitys;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.HistorySearchAdapter;
import listen.juyun.com.adapter.HistorySearchQuickAdapter;
import listen.juyun.com.adapter.HotSearchAdapter;
import listen.juyun.com.adapter.SearchAdapter;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.SearchBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.db.SearchSqliteDao;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.ClearEditText;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pull-to-refresh reloads page 1 of the current query, load-more fetches the next page, and
 * onClick handles the two header buttons.
 */
public class SearchActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    /**
     * =====
     * 其他
     */
    private static final String TAG = "SearchActivity";
    /**
     * Wall-clock time in milliseconds of the last search that doSearch let through; 0 means none
     * yet. It drives the 1500 ms throttle.
     */
    private long mLastTime;

    /**
     * ====搜索
     */
    private static SearchSqliteDao dao;
    /**
     * Hot keywords behind the hot grid. getHotKeys clears and refills it on each response, and it
     * may end with a single " " padding entry.
     */
    private ArrayList<String> values = new ArrayList<>();
    /**
     * History words read from the DAO. This reference is replaced on every reload, and the history
     * adapters are built from whichever list exists when showData first runs.
     */
    private ArrayList<String> list = new ArrayList<>();
    private View footView;
    private TextView tv_footer;
    private Dialog clearDialog;
    /**
     * The current query. Click handlers, the incoming keyword and doSearch set it, and onRefresh
     * and onLoadMoreRequested send it again as the "keyword" parameter.
     */
    private String content;
    private HistorySearchAdapter adapter;

    /**
     * =========adapter 相关
     */
    private SearchAdapter searchDataAdapter;
    /**
     * Page of results last requested. getSearchData resets it to 1, and load-more raises it before
     * the request and lowers it on failure, so a retry asks for the same page. For example, 1
     * becomes 2, and after an error it goes back to 1.
     */
    private int page = 1;   //刷新页码
    /**
     * Replaced by getStringExtra in init, which gives null when the extra is absent. initData
     * checks it with TextUtils.isEmpty, which treats null and "" the same.
     */
    private String keyword = "";
    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_search;
    }

    @Override
    public void init() {
        mTitle = (TextView) findViewById(R.id.title_name);
        // Registers with the application object. onDestroy unregisters it.
        JSMyApplication.getInstance().registerActivity(this);
        mTitle.setText("搜索");
        et_content = (ClearEditText) findViewById(R.id.et_content);
        tv_search = (TextView) findViewById(R.id.et_content);
        hot_recyclerview = (RecyclerView) findViewById(R.id.hot_recyclerview);
        ll_hirtory = (LinearLayout) findViewById(R.id.ll_hirtory);
        lv_history_record = (MyGridView) findViewById(R.id.lv_history_record);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        history_recyclerview = (FixedRecyclerView) findViewById(R.id.history_recyclerview);
        tv_clear_hirstory = (TextView) findViewById(R.id.tv_clear_hirstory);
        tv_refresh_hot = (TextView) findViewById(R.id.tv_refresh_hot);
        rl_et_search = (RelativeLayout) findViewById(R.id.rl_et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);

        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("keyword");
        }

        //隐藏
        ll_hirtory.setVisibility(View.GONE);
        // The history container and the results list both start hidden. The results list becomes
        // visible only after a search returns data, so pull-to-refresh can't fire before
        // searchDataAdapter exists.
        swipeLayout.setVisibility(View.GONE);

        // The DAO is static, so each new instance replaces it. Its db is kept so insertDB can
        // write rows directly.
        dao = new SearchSqliteDao(this);
        db = dao.db;
        // The first hot-keyword request runs without a progress dialog. The dialog field is still
        // null then, so the callbacks skip cancelling it.
        getHotKeys();


    }

    /**
     * ===============搜索
     */

    private ImageButton ic_search;

    RelativeLayout rl_et_search;
    ClearEditText et_content;
    TextView tv_search;
    RecyclerView hot_recyclerview;
    LinearLayout ll_hirtory;
    MyGridView lv_history_record;
    FixedRecyclerView history_recyclerview;
    SwipeRefreshLayout swipeLayout;
    RelativeLayout rl_back;
    TextView tv_clear_hirstory;
    TextView tv_refresh_hot;
    private TextView mTitle;
    private View notLoadingView;

    private SQLiteDatabase db;
    private HistorySearchQuickAdapter historyQuickAdapter;
    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        // Looks up the hot grid and history grid again by the same ids that init used.
        hot_recyclerview = (RecyclerView) findView(R.id.hot_recyclerview);
        lv_history_record = (MyGridView) findView(R.id.lv_history_record);
        //底部尾布局
        footView = View.inflate(mContext, R.layout.jushi_item_history_record_footer, null);
        tv_footer = (TextView) footView.findViewById(R.id.tv_footer);

    }

    @Override
    public void initData() {
        // Starts the results list as a vertical list. initAdapter swaps it for a 3-column grid
        // once results arrive.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        history_recyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
        // Tapping a hot keyword puts it in the edit box, stores it in history and runs doSearch.
        // doSearch reads the box again and trims it, so the " " padding entry ends as an
        // empty-query toast. The position check ignores taps past the end of values.
        hot_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapte1, View view, int position) {
                //判断长度
                if (position < values.size()) {
                    content = values.get(position);
                    et_content.setText(content);
                    insertDB(content);
                    doSearch();
                }
            }
        });
        //动态查询表table
        String dbName = getDBName(0);
        // Table index 0 maps to "search_product", the same table insertDB writes to.
        dao.setTabName(dbName);

        //更新列表
        list = dao.getAllData();
        // With at least one row, the grid form of the history (lv_history_record) is shown and the
        // recycler form is hidden. ll_hirtory stays hidden in both branches.
        if (list != null) {
            if (list.size() > 0) {
                ll_hirtory.setVisibility(View.GONE);
                lv_history_record.setVisibility(View.VISIBLE);
                history_recyclerview.setVisibility(View.GONE);
                showData();
            } else {
                ll_hirtory.setVisibility(View.GONE);
            }
        }

        // An incoming keyword sets content directly and goes to commitSearch. That skips
        // doSearch's throttle and leaves mLastTime at 0. It is inserted twice, but isExist keeps
        // it to one row.
        if (!TextUtils.isEmpty(keyword)) {
            //获取数据
            et_content.setText(keyword);
            content = keyword;
            //加入数据库
            insertDB(keyword);
            //搜索数据
            commitSearch(keyword);
        }
    }

    /**
     * 根据位置返回搜索历史表名
     */
    private String getDBName(int position) {
        // Maps 0, 1 and 2 to three table names. Any other position returns null.
        String name = null;
        if (position == 0) {
            //词条
            name = "search_product";
        } else if (position == 1) {
            name = "search_meal";
        } else if (position == 2) {
            name = "search_artical";
        }

        return name;
    }

    /**
     * 展示数据
     */
    private void showData() {
        // The first call builds both history adapters on the current list. Later calls give the
        // reloaded list only to the grid adapter through setData.
        if (adapter == null) {
            adapter = new HistorySearchAdapter(list);
            historyQuickAdapter = new HistorySearchQuickAdapter(list);
            history_recyclerview.setAdapter(historyQuickAdapter);
            lv_history_record.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }


    @Override
    public void initListener() {
        //监听键盘
        et_content.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    // Reacts only to the keyboard's search action: it hides the keyboard, searches
                    // and drops focus. Both branches return false, so the event is not marked as
                    // consumed.
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        //判断是否是搜索键
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //隐藏输入法
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(SearchActivity.this
                                            .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            //执行搜索动作
                            doSearch();//搜索内容
                            et_content.clearFocus();//输入框失去焦点

                            return false;
                        }
                        return false;
                    }
                });

        // Each tap creates a new progress dialog and stores it in the dialog field, and
        // getHotKeys' callbacks cancel it on success or error.
        tv_refresh_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中", true);
                dialog.show();
                getHotKeys();
            }
        });
        // Deletes every row of the history table. The in-memory list is cleared only when the DAO
        // reports success.
        tv_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dbName = getDBName(0);
                dao.setTabName(dbName);
                boolean flag = dao.deleteAllData();//删除所有数据
                if (flag) {
                    list.clear();//清空当前列表
                    adapter.setNewData(list);//更新列表
                }
            }
        });

        tv_clear_hirstory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除所有数据
                showDialog();
            }
        });

        // Same flow as a hot-keyword tap, but the word comes from the history list. The bound
        // check ignores positions past its end.
        history_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapte1, View view, int position) {
                 if(position<list.size()){
                    content = list.get(position);
                    et_content.setText(content);
                    insertDB(content);
                    doSearch();
                }
            }
        });


        // Grid version of the history tap above, with the same bound check and search flow.
        lv_history_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < list.size()) {
                    content = list.get(position);
                    et_content.setText(content);
                    insertDB(content);

                    doSearch();
                }
            }
        });

        //下拉刷新，加载更多
        swipeLayout.setOnRefreshListener(this);

        // Routes a tapped result. Items with a non-empty button list are only logged. Otherwise
        // the checks run in this order: doc type "xxxxx", jumptype "1" (posted on EventBus), doc
        // types "3", "2" and "1", allowcomment "1", and finally the article screen. Because
        // jumptype comes before the doc types, an item with doc type "2" and jumptype "1" is
        // posted on the bus and opens no screen.
        recyclerview.addOnItemTouchListener(
                new OnItemClickListener() {
                    @Override
                    public void SimpleOnItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        NewsBean newsBean = (NewsBean) adapter1.getItem(position);
                        if (newsBean != null && newsBean.getButtonlist()!=null && newsBean.getButtonlist().size()>0){
                            LogUtil.e(TAG,"走没有点击事件了---------");
                        }else if (newsBean != null) {
                            // Appending "" turns the doc type into text whatever its type, so all
                            // the checks below compare strings.
                            String doc_type = newsBean.getDoctype()+"";
                            String jumptype = newsBean.getJumptype();
                            System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());
                            if (!CommonUtils.isNull(doc_type) && "xxxxx".equals(doc_type)) {
                                Intent intent = new Intent(mContext, ZhuanTiActivity.class);
                                intent.putExtra("list_url", newsBean.getContentUrl());
                                startActivity(intent);
                            } else if (newsBean != null) {
                                System.out.println("---------" + doc_type + "-------" + newsBean.getTitle());

                                if (jumptype!=null && jumptype.equals("1")) {
                                    EventBus.getDefault().post(newsBean);

                                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
                                    //专题  3

                                    CategoryMore categoryMore = new CategoryMore();
                                    // Copies the item's id, URL, title, link flag and type into a
                                    // CategoryMore, which is passed whole to the next screen.
                                    categoryMore.setChannelID(newsBean.getContentID());
                                    categoryMore.setListUrl(newsBean.getContentUrl());
                                    categoryMore.setTitle(newsBean.getTitle());

                                    //传递数据
                                    categoryMore.setExlink(newsBean.isExlink());
                                    categoryMore.setLinkType(newsBean.getType());

                                    Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                                    intent.putExtra("category_more", categoryMore);
                                    intent.putExtra("page_login", 20);
                                    mContext.startActivity(intent);

                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                    //图片列表
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    startActivity(intent);

                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                    //视频
                                    Intent intent = new Intent(mContext, tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    startActivity(intent);
                                } else if(!TextUtils.isEmpty(newsBean.getAllowcomment())&&newsBean.getAllowcomment().equals("1")){
                                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    mContext.startActivity(intent);
                                }else {
                                    //文章
                                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * 提示删除对话框
     */
    private void showDialog() {
        // A new dialog is built on every call from the clear-cache layout, with its confirm label
        // and message text replaced.
        clearDialog = new Dialog(mContext, R.style.jushi_MyDilogTheme);
        View view = Utils.inflate(R.layout.jushi_dialog_sure_clearcache);
        //设置确定
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("清除");
        clearDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_confirm_delete)).setText("确认清空搜索历史？");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        //设置点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then deletes. The list is emptied, the container hidden and the
                // grid refreshed only if deleteAllData reports success.
                clearDialog.dismiss();
                String dbName = getDBName(0);
                dao.setTabName(dbName);
                boolean flag = dao.deleteAllData();
                if (flag) {
                    list.clear();
                    ll_hirtory.setVisibility(View.GONE);
                    adapter.setData(list);
                }
            }
        });
        // Cancel only closes the dialog and leaves the history untouched.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        // Touching outside does not close it, so the user must pick confirm or cancel.
        clearDialog.setCanceledOnTouchOutside(false);
        clearDialog.show();
    }


    /**
     * 将搜索内容加到数据库（已存在则不插入）
     */
    private void insertDB(String content) {
        // This local ContentValues hides the values field of hot keywords within this method.
        ContentValues values = new ContentValues();
        values.put("words", content);
        String str = values.getAsString("words");
        // Writes straight to "search_product" through db, whatever table name the DAO currently
        // has, and only when isExist finds no matching word. Searching "abc" twice still leaves
        // one row.
        if (!dao.isExist(str)) {
            db.insert("search_product", null, values);
        }
    }


    @Override
    public void onRefresh() {
        // Sends page 1 explicitly. On data, it replaces the adapter contents, re-arms load-more
        // with the first page's size as the page size and removes footers such as the "no more"
        // view. Every outcome stops the spinner.
        loginService();
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.SEARCH)
                .addParams("keyword", content)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        SearchBean homeCommonBean = Utils.fromJson(s, SearchBean.class);
                        if (homeCommonBean.getData() != null && homeCommonBean.getData().size() > 0) {
                            searchDataAdapter.setNewData(homeCommonBean.getData());
                            searchDataAdapter.openLoadMore(homeCommonBean.getData().size());
                            searchDataAdapter.removeAllFooterView();
                            swipeLayout.setRefreshing(false);
                        } else {
                            showToast("刷新失败");
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        loginService();
        // Page is raised before the request so the parameter carries the next page. Both failure
        // paths undo it.
        page += 1;   //刷新页码
        Utils.OkhttpGet()
                .url(NetApi.SEARCH)
                .addParams("keyword", content)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，加载失败");
                        page--;
                        searchDataAdapter.showLoadMoreFailedView();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e("SearchActivity", "加载更多的数据:" + s);
                        SearchBean homeCommonBean = Utils.fromJson(s, SearchBean.class);
                        // Only code 200 counts as success. A non-empty page is appended, and an
                        // empty page ends loading and shows the "no more" footer.
                        if (homeCommonBean.getCode() == 200) {
                            if (homeCommonBean.getData()!=null &&  homeCommonBean.getData().size()>0) {
                                searchDataAdapter.addData(homeCommonBean.getData());
                            } else {
                                searchDataAdapter.loadComplete();
                                // The "no more" view is inflated once and reused on later empty
                                // pages.
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) recyclerview.getParent(), false);
                                }

                                // 1.如果已加载，就去除
                                ViewParent vp = notLoadingView.getParent();
                                if (vp != null) {
                                    ViewGroup parent = (ViewGroup) vp;
                                    parent.removeView(notLoadingView);
                                }
                                // 2.移除所有的Footer 添加新的Footer
                                searchDataAdapter.removeAllFooterView();
                                searchDataAdapter.addFooterView(notLoadingView);
                            }
                        } else {
                            showToast("加载失败");
                            // A non-200 reply is treated like a network error: the page goes back
                            // and the adapter shows its failed state.
                            page--;
                            searchDataAdapter.showLoadMoreFailedView();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (et_content != null) {
            et_content.clearFocus();
        }
        //关闭数据库
        if (dao != null) {
            // Closes the static DAO made in init.
            dao.onClose();
        }

        Utils.hideSoftInput(mContext, et_content);
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    RecyclerView recyclerview;

    @Override
    public void onClick(View v) {
        // Both the tv_search view and the back area simply close the screen.
        int i = v.getId();
        if (i == R.id.tv_search) {
            finish();
        } else if (i == R.id.rl_back) {
            finish();
        }
    }

    public void loginService() {

    }

    /**
     * 执行搜索动作
     */
    private void doSearch() {

         // Reads the box, not the tapped word, and trims it, so whitespace-only input counts as
         // empty.
         content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("搜索内容不能为空");
        } else {
            //搜索
            if (mLastTime != 0 && (System.currentTimeMillis() - mLastTime) <= 1500) {
                showToast("搜索太快了，休息一下");
                return;
            }
            commitSearch(content);
            mLastTime = System.currentTimeMillis();
        }
    }

    private void commitSearch(String content) {
        // Stores the query, reloads history with the same visibility rules as initData, then
        // starts the network search.
        insertDB(content);
        //动态查询表table
        String dbName = getDBName(0);
        dao.setTabName(dbName);
        //更新列表
        list = dao.getAllData();
        if (list != null) {
            if (list.size() > 0) {
                ll_hirtory.setVisibility(View.GONE);
                lv_history_record.setVisibility(View.VISIBLE);
                history_recyclerview.setVisibility(View.GONE);
                showData();
            } else {
                ll_hirtory.setVisibility(View.GONE);
            }
        }
        /**
         * =======================搜索
         */
        getSearchData(content);
    }

    private void getSearchData(String content) {
        LogUtil.e("SearchActivity", "调用NetApi.SEARCH接口：" + NetApi.SEARCH);
        // Resets paging for a new query. This first request carries no page parameter, and
        // onLoadMoreRequested goes on from page 2.
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.SEARCH)
                .addParams("keyword", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismiss();
                        showToast("网络错误");
                        LogUtil.e("SearchActivity", e.toString());
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // Closes the upload progress dialog if it is showing, in both callbacks,
                        // before the result is handled.
                        dismiss();
                        try {
                            LogUtil.e("SearchActivity", "s:" + s);
                            SearchBean recyclerViewMoreBean = Utils.fromJson(s, SearchBean.class);
                            // A new adapter is built for every search that returns results. Refresh
                            // and load-more callbacks read the searchDataAdapter field, so they
                            // always act on the adapter that is shown.
                            if (recyclerViewMoreBean.getCode() == 200) {
                                if (recyclerViewMoreBean.getData()!=null && recyclerViewMoreBean.getData().size()>0) {
                                    LogUtil.e("SearchActivity", "走初始化界面。。。。。。。。。");
                                    searchDataAdapter = new SearchAdapter(recyclerViewMoreBean.getData(), SearchActivity.this);
                                    // Results replace the history area. When nothing is found,
                                    // only a toast appears and any earlier results stay on screen.
                                    ll_hirtory.setVisibility(View.GONE);
                                    swipeLayout.setVisibility(View.VISIBLE);
                                    initAdapter(recyclerViewMoreBean);
                                }else {
                                    showToast("未搜索到相关内容");
                                }
                            } else {
                                showToast("未搜索到相关内容");
                            }
                        } catch (Exception e) {
                            LogUtil.e("SearchActivity", "搜索解析异常。。。");
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Needs searchDataAdapter already built with at least one item. getSearchData calls it only in
     * that case.
     */
    public void initAdapter(SearchBean recyclerViewMoreBean) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(layoutManager);
        //加载更多
        searchDataAdapter.setOnLoadMoreListener(this);
        //1.设置动画
        searchDataAdapter.openLoadAnimation();
        //2.选择加载模式，这里采用是否全部显示条目来判断是否开启加载更多
        searchDataAdapter.openLoadMore(recyclerViewMoreBean.getData().size());
        //添加到列表中
        recyclerview.setAdapter(searchDataAdapter);

    }


    /**
     * Created lazily by showProgressDialog and reused afterwards.
     */
    private ProgressDialog mUploadDialog;

    /**
     * Creates the dialog on the first call and shows it only if it is not already showing, so
     * repeated calls don't stack dialogs.
     */
    protected void showProgressDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中...", false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    protected void dismiss() {
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Progress dialog made by the hot-keyword refresh button and cancelled by getHotKeys'
     * callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Requests hot keywords for site "53" and expects a JSON array of objects, each with a
     * "keywords" string. Each successful response rebuilds the 3-column hot grid with a new
     * adapter.
     */
    public void getHotKeys() {
        //获取热词
        loginService();
        Utils.OkhttpGet()
                .url(NetApi.HOT_KEYWORDS)
                .addParams("site", "53")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the dialog is cancelled, and the grid keeps what
                        // it showed before.
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {

                        if (dialog != null) {
                            dialog.cancel();
                        }

                        // Cleared before parsing. If parsing fails partway, the catch block shows
                        // the keywords read up to that point.
                        values.clear();
                        try {
                            JSONArray arr = new JSONArray(s);
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject temp = (JSONObject) arr.get(i);
                                values.add(temp.getString("keywords"));
                            }
                            if (values != null && values.size() > 0) {

                                // When there are 10 or fewer keywords and the count is odd, a " "
                                // entry is added to make it even. Seven keywords become 8 entries,
                                // while 11 stay as they are.
                                if ( values != null && values.size() <= 10) {
                                    if(values.size()%2==1){
                                        values.add(" ");
                                    }
                                }

                                //把list放入显示的
                                hot_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                                hot_recyclerview.setAdapter(new HotSearchAdapter(values));

                            } else {
                                //使用本地默认热词
                                String[] array1;
                                // An empty array from the server falls back to the keyword list
                                // bundled in resources.
                                array1 = getResources().getStringArray(R.array.jushi_hot_search);
                                for (int i = 0; i < array1.length; i++) {
                                    values.add(array1[i]);
                                }
                                hot_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                                hot_recyclerview.setAdapter(new HotSearchAdapter(values));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shows whatever was collected before the JSON error, which may be
                            // nothing.
                            hot_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                            hot_recyclerview.setAdapter(new HotSearchAdapter(values));
                        }
                    }
                });
    }
}
