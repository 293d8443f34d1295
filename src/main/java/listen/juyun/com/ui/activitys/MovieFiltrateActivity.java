/*
 * Shows a filterable grid of video search results. The filter groups come from the JSON array
 * parsed in onSubLoadFirst; init builds five horizontal tab rows from groups 0 to 4, gives each
 * filter a default value and runs getSearchMovieList for the first page. Tab taps, clearing the
 * keyword and load-more requests all read the same filter fields (videoGenre, year, area,
 * movieType, order, title, uid) and the shared page counter. getSearchMovieList resets that
 * counter to 1, and every non-empty response advances it. Tapping a result opens the video player
 * with a NewsBean built from that result.
 */
package listen.juyun.com.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listen.juyun.com.R;
import listen.juyun.com.adapter.MovieContentAdapter;
import listen.juyun.com.adapter.MovieTabAdapter;
import listen.juyun.com.base.NetworkBaseActivity;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.SearchMovieBean;
import listen.juyun.com.bean.TabTypeBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.EmptyRecyclerView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.SpacesItemDecoration;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频类型筛选
 */
public class MovieFiltrateActivity extends NetworkBaseActivity implements  View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    private static final String TAG = "MovieFiltrateActivity";
    private RelativeLayout mBack;
    /**
     * Five horizontal filter rows inside headView, each tied to one group of tabList by index:
     * rv_synthesis 0, rv_region 1, rv_form 2, rv_year 3, rv_charging 4.
     */
    private RecyclerView rv_synthesis, rv_region, rv_form, rv_year, rv_charging;
    /**
     * Filter groups parsed from the tab-column response; the row init methods read entries 0 to 4
     * by index.
     */
    private List<TabTypeBean> tabList;
    /**
     * Child lists of groups 0 to 4, in row order; each is handed to its MovieTabAdapter, and the
     * click listeners flip setCheck on these same objects before calling notifyDataSetChanged.
     */
    private List<TabTypeBean.ChildFieldBean> tabChildList;
    private List<TabTypeBean.ChildFieldBean> tabregionList;
    private List<TabTypeBean.ChildFieldBean> tabFormList;
    private List<TabTypeBean.ChildFieldBean> tabYearList;
    private List<TabTypeBean.ChildFieldBean> tabchargList;
    private EmptyRecyclerView rv_content_list;
    private GridLayoutManager gridLayoutManager;
    /**
     * Latest first-page search result; getSearchMovieList replaces it on every response that
     * parses.
     */
    private List<SearchMovieBean> mList;
    private MovieContentAdapter mAdapter;
    /**
     * Next page to send as currPage. getSearchMovieList sets it to 1 and a non-empty first page
     * makes it 2, so the first load-more asks for page 2. setUrl also sends it, where it is still
     * 0 unless a search has already run.
     */
    private int page = 0;
    /**
     * order holds the value of the charging row (group 4) and is sent as the order parameter.
     */
    private String order = "", currPage = "";
    /**
     * year is filled from rv_region (group 1) and area from rv_year (group 3), in both the init
     * methods and the click listeners, so a change to one place needs the same change in the
     * other. title is the keyword from extra "key"; uid is extra "id", and a non-empty uid hides
     * the header and search button. requestCode is extra "type", whose first digits choose the
     * initial videoGenre; titleStr is the heading.
     */
    private String year = "", area = "", movieType = "", videoGenre = "", title = "", uid = "", requestCode = "", titleStr = "";
    private LinearLayoutManager linearLayoutManager;
    private MovieTabAdapter movieTabAdapter, movieTabAdapter2, movieTabAdapter3, movieTabAdapter4, movieTabAdapter5;
    private LinearLayoutManager linearLayoutManager2;
    private LinearLayoutManager linearLayoutManager3;
    private LinearLayoutManager linearLayoutManager4;
    private LinearLayoutManager linearLayoutManager5;
    private ImageView iv_share_top, iv_clear;
    private RelativeLayout rl_search, rl_searchtitle;
    /**
     * headView holds the filter rows, the keyword bar and tv_empty, and is added to mAdapter only
     * when uid is empty; notLoadingView is the end-of-list footer, inflated on the first empty
     * load-more page and reused after that.
     */
    private View headView, notLoadingView;
    /**
     * Empty-state view used only when uid is set; it is inflated once, added to the list's parent
     * and reused by later empty or failed searches.
     */
    private View emptyview;
    private TextView tv_title, keytitle,tv_empty;
    private TextView status_view;
    private ScrollView sr_filtrate;
    /**
     * Set to the tab-column endpoint by setUrl before the query string is appended.
     */
    String url = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page start to Baidu Mobile Stats with an empty page name.
        StatService.onPageStart(this,"");
    }

    @Override
    public String setUrl() {
        // Builds the tab-column request from page, a page size of 10, type 1, and the user token,
        // area code and client credentials read from SharePreUtil, each defaulting to an empty
        // string when not stored.
        url = NetApi.USER_TAB_COLUMN;
        return url + "?page="+ String.valueOf(page) +"&per_num=10&userId=" + SharePreUtil.getString(mContext, "jushi_token", "")
                + "&areaCode=" + SharePreUtil.getString(mContext, "jushi_areaCode", "")
                + "&type=" + 1 + "&clientId=" + SharePreUtil.getString(mContext, "jushi_clientid", "")
                + "&clientSecret=" + SharePreUtil.getString(mContext, "jushi_clientid_secret", "");
    }

    /**
     * Turns the tab-column response into a loading page state; init later needs tabList exactly as
     * set here.
     */
    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        LoadingPage.ResultState resultState;
        try {
            // Parses the inherited response string as a JSON array of filter groups; text that is
            // not a JSON array ends in STATE_ERROR.
            JSONArray jsonObject=new JSONArray(string);
            tabList = TabTypeBean.arrayTabTypeBeanFromData(jsonObject.toString());
            LogUtil.e(TAG, "tabList.size():" + tabList.size());
            LogUtil.e(TAG, "tabList.size():" + String.valueOf(tabList.size()));
            // A null group list, or one with fewer than the five groups init reads, yields STATE_EMPTY.
            if (tabList != null && tabList.size() >= 5) {
                resultState = LoadingPage.ResultState.STATE_SUCCESSED;
            } else {
                resultState = LoadingPage.ResultState.STATE_EMPTY;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultState = LoadingPage.ResultState.STATE_ERROR;
        }
        return resultState;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_movie_filtrate;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init(View view) {
        Utils.setStatusTextColor(true, this);
        // Launch extras that are missing stay null. title and uid are turned into empty strings
        // below, and requestCode and titleStr are null-checked where they are used.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("key");
            uid = intent.getStringExtra("id");
            requestCode = intent.getStringExtra("type");
            titleStr = intent.getStringExtra("title");
        }
        status_view = (TextView) view.findViewById(R.id.status_view);
        ViewGroup.LayoutParams param = status_view.getLayoutParams();
        mBack = (RelativeLayout) view.findViewById(R.id.rl_back);
        // Inflated without a parent. Its views are looked up and wired in every case, but it is
        // attached to the adapter as a header only when uid is empty.
        headView = LayoutInflater.from(mContext).inflate(R.layout.jushi_top_layout, null);
        tv_title = (TextView) view.findViewById(R.id.title_name);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_share);
        rl_search.setVisibility(View.VISIBLE);
        iv_share_top = (ImageView) view.findViewById(R.id.iv_share_top);
        tv_empty = (TextView) headView.findViewById(R.id.tv_empty);
        iv_share_top.setBackgroundResource(R.mipmap.jushi_ic_search_home_gray);

        mBack.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        // Makes the status_view spacer as tall as the system status bar.
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        rv_synthesis = (RecyclerView) headView.findViewById(R.id.rv_synthesis);
        rv_region = (RecyclerView) headView.findViewById(R.id.rv_region);
        rv_form = (RecyclerView) headView.findViewById(R.id.rv_form);
        rv_year = (RecyclerView) headView.findViewById(R.id.rv_year);
        rv_charging = (RecyclerView) headView.findViewById(R.id.rv_charging);
        rl_searchtitle = (RelativeLayout) headView.findViewById(R.id.rl_search_title);
        iv_clear = (ImageView) headView.findViewById(R.id.id_clear_title);
        iv_clear.setOnClickListener(this);
        keytitle = (TextView) headView.findViewById(R.id.tv_title);
        // A non-empty keyword is shown in the keyword bar; otherwise title becomes an empty
        // string, so the search always sends a string for title.
        if (title != null && !title.equals("")) {
            keytitle.setText("关键词：" + title);
            rl_searchtitle.setVisibility(View.VISIBLE);
        } else {
            title = "";
            rl_searchtitle.setVisibility(View.GONE);
        }

        // Falls back to the fixed heading when no title extra is passed.
        if (titleStr != null && !titleStr.equals("")) {
            tv_title.setText(titleStr);
        } else {
            tv_title.setText("相关视频");
        }

        rv_content_list = (EmptyRecyclerView) view.findViewById(R.id.rv_content_list);
        //布局1
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager4 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager5 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        //adapter
        movieTabAdapter = new MovieTabAdapter(tabChildList);
        // Like the first one, these adapters are created before the child lists are read from
        // tabList, so they start with null lists; each row's init method later gives them data
        // through setNewData.
        movieTabAdapter2 = new MovieTabAdapter(tabregionList);
        movieTabAdapter3 = new MovieTabAdapter(tabFormList);
        movieTabAdapter4 = new MovieTabAdapter(tabYearList);
        movieTabAdapter5 = new MovieTabAdapter(tabchargList);

        rv_synthesis.setLayoutManager(linearLayoutManager);
        rv_region.setLayoutManager(linearLayoutManager2);
        rv_form.setLayoutManager(linearLayoutManager3);
        rv_year.setLayoutManager(linearLayoutManager4);
        rv_charging.setLayoutManager(linearLayoutManager5);

        //间距
        rv_synthesis.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));
        // 8 dp of spacing, converted to pixels, between the tabs of every row.
        rv_region.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));
        rv_form.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));
        rv_year.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));
        rv_charging.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));

        //adapter
        rv_synthesis.setAdapter(movieTabAdapter);
        rv_region.setAdapter(movieTabAdapter2);
        rv_form.setAdapter(movieTabAdapter3);
        rv_year.setAdapter(movieTabAdapter4);
        rv_charging.setAdapter(movieTabAdapter5);

        //布局2
        gridLayoutManager = new GridLayoutManager(this, 3);
        // Results are laid out three per row.
        rv_content_list.setLayoutManager(gridLayoutManager);
        mAdapter = new MovieContentAdapter(mList);
        // Turns on load-more; the listener set a few lines below sends those requests to
        // onLoadMoreRequested and from there to initMoreData.
        mAdapter.openLoadMore(10);
        // With a uid the screen is a fixed listing: the search button is hidden and no filter
        // header is attached, so empty states use emptyview. Without one, uid becomes an empty
        // string and the filter header is added.
        if (uid != null && !uid.equals("")) {
            rl_search.setVisibility(View.INVISIBLE);
        } else {
            uid = "";
            mAdapter.addHeaderView(headView);
        }
        mAdapter.setOnLoadMoreListener(this);
        rv_content_list.setAdapter(mAdapter);
        // These read tabList entries 0 to 4 by index, so at least five groups are needed.
        initTabContent(tabList);
        initReginTab(tabList);
        initformTab(tabList);
        inityearTab(tabList);
        initcharging(tabList);
        // The first search runs only after all five rows have set their default filter values.
        getSearchMovieList();

    }

    /**
     * Returns the first run of decimal digits in content, or an empty string if there is none; for
     * "type12ab34" the loop finds "12" and stops at the break. content must not be null, because
     * Pattern.matcher throws on null.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        String number = "";
        while (matcher.find()) {
            number = matcher.group(0);
            break;
        }
        return number;
    }

    @Override
    public void initListener() {
        //列表条目点击监听
        rv_synthesis.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clears every tab in the row, checks the tapped one, redraws
                // the row, stores its value as the filter and runs a fresh page-1 search. The
                // listeners below repeat this pattern for the other rows.
                for (TabTypeBean.ChildFieldBean childFieldBean : tabChildList) {
                    childFieldBean.setCheck(false);
                }
                tabChildList.get(position).setCheck(true);
                movieTabAdapter.notifyDataSetChanged();
                videoGenre = tabChildList.get(position).getValue();
                getSearchMovieList();
            }
        });
        // Group 1 row; its value goes into year.
        rv_region.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (TabTypeBean.ChildFieldBean childFieldBean : tabregionList) {
                    childFieldBean.setCheck(false);
                }
                tabregionList.get(position).setCheck(true);
                movieTabAdapter2.notifyDataSetChanged();
                year = tabregionList.get(position).getValue();
                getSearchMovieList();
            }
        });
        // Group 3 row; its value goes into area.
        rv_year.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (TabTypeBean.ChildFieldBean childFieldBean : tabYearList) {
                    childFieldBean.setCheck(false);
                }
                tabYearList.get(position).setCheck(true);
                movieTabAdapter4.notifyDataSetChanged();
                area = tabYearList.get(position).getValue();
                getSearchMovieList();
            }
        });
        // Group 4 row; its value goes into order.
        rv_charging.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (TabTypeBean.ChildFieldBean childFieldBean : tabchargList) {
                    childFieldBean.setCheck(false);
                }
                tabchargList.get(position).setCheck(true);
                movieTabAdapter5.notifyDataSetChanged();
                order = tabchargList.get(position).getValue();
                getSearchMovieList();
            }
        });
        // Group 2 row; its value goes into movieType.
        rv_form.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (TabTypeBean.ChildFieldBean childFieldBean : tabFormList) {
                    childFieldBean.setCheck(false);
                }
                tabFormList.get(position).setCheck(true);
                movieTabAdapter3.notifyDataSetChanged();
                movieType = tabFormList.get(position).getValue();
                getSearchMovieList();
            }
        });

        rv_content_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a NewsBean from the result's getAppurl and getHengtu values for the
                // player activity, passing "news" as the type extra.
                SearchMovieBean searchMovieBean = (SearchMovieBean) adapter.getItem(position);

                Intent intent = new Intent(mContext, NewVideoInfoIJKPlayerActivity.class);
                NewsBean newsBean = new NewsBean();
                newsBean.setContentUrl(searchMovieBean.getAppurl());
                newsBean.setPhoto(searchMovieBean.getHengtu());
                intent.putExtra("newsBean", newsBean);
                intent.putExtra("type", "news");
                startActivity(intent);

            }
        });
    }

    public void loginService() {
    }

    private void initTabData() {
        loginService();
        Utils.OkhttpGet().url(NetApi.USER_TAB_COLUMN)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!response.equals("")) {
                    try {
                        JSONArray jsonObject=new JSONArray(response.toString());
                        tabList = TabTypeBean.arrayTabTypeBeanFromData(jsonObject.toString());
                        if (tabList != null && !tabList.isEmpty()) {
                            initTabContent(tabList);
                            initReginTab(tabList);
                            initformTab(tabList);
                            inityearTab(tabList);
                            initcharging(tabList);
                            getSearchMovieList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sets up the video-genre row. If requestCode is present, its first digits become videoGenre;
     * otherwise the first tab's value is used. Every tab whose value equals videoGenre is checked,
     * and position keeps the last match: for values [1, 5, 9] and requestCode "t5", index 1 is
     * checked and scrolled to. If nothing matches, no tab is checked, the row stays at index 0 and
     * videoGenre is still sent.
     */
    private void initTabContent(List<TabTypeBean> tabList) {
        int position = 0;
        tabChildList = tabList.get(0).getChild_field();
        if (requestCode != null && !requestCode.equals("")) {
            videoGenre = getNumbers(requestCode);
        } else if (tabChildList != null && !tabChildList.isEmpty()) {
            videoGenre = tabChildList.get(0).getValue();
        }
        if (tabChildList != null && !tabChildList.isEmpty()) {
            for (int i = 0; i < tabChildList.size(); i++) {
                if (tabChildList.get(i).getValue().equals(videoGenre)) {
                    tabChildList.get(i).setCheck(true);
                    position = i;
                }
            }
            // The adapter gets the same list objects, so the setCheck calls above appear on the
            // first draw.
            movieTabAdapter.setNewData(tabChildList);
            rv_synthesis.scrollToPosition(position);
        } else {
            // An empty group hides its row; videoGenre then keeps whatever value came from
            // requestCode, if there was one.
            rv_synthesis.setVisibility(View.GONE);
        }
    }

    /**
     * Group 1 fills rv_region, sets year to its first value and checks that tab. An empty group
     * hides the row and leaves year unchanged.
     */
    private void initReginTab(List<TabTypeBean> tabList) {
        tabregionList = tabList.get(1).getChild_field();
        if (tabregionList != null && !tabregionList.isEmpty()) {
            year = tabregionList.get(0).getValue();
            tabregionList.get(0).setCheck(true);
            movieTabAdapter2.setNewData(tabregionList);
        } else {
            rv_region.setVisibility(View.GONE);
        }
    }

    /**
     * Group 2 fills rv_form and sets movieType to its first tab; an empty group hides the row.
     */
    private void initformTab(List<TabTypeBean> tabList) {
        tabFormList = tabList.get(2).getChild_field();
        if (tabFormList != null && !tabFormList.isEmpty()) {
            movieType = tabFormList.get(0).getValue();
            tabFormList.get(0).setCheck(true);
            movieTabAdapter3.setNewData(tabFormList);
        } else {
            rv_form.setVisibility(View.GONE);
        }

    }

    /**
     * Group 3 fills rv_year but sets area, which matches the rv_year click listener.
     */
    private void inityearTab(List<TabTypeBean> tabList) {
        tabYearList = tabList.get(3).getChild_field();
        if (tabYearList != null && !tabYearList.isEmpty()) {
            area = tabYearList.get(0).getValue();
            tabYearList.get(0).setCheck(true);
            movieTabAdapter4.setNewData(tabYearList);
        } else {
            rv_year.setVisibility(View.GONE);
        }
    }


    /**
     * Group 4 fills rv_charging and sets order to its first tab; an empty group hides the row.
     */
    private void initcharging(List<TabTypeBean> tabList) {
        tabchargList = tabList.get(4).getChild_field();
        if (tabchargList != null && !tabchargList.isEmpty()) {
            order = tabchargList.get(0).getValue();
            tabchargList.get(0).setCheck(true);
            movieTabAdapter5.setNewData(tabchargList);
        } else {
            rv_charging.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int key = v.getId();
        if (key == R.id.rl_back) {
            finish();
        } else if (key == R.id.rl_share) {
            // Opening search also finishes this screen, so leaving search does not come back here.
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            finish();
        } else if (key == R.id.id_clear_title) {
            // Clearing the keyword hides its bar and reruns the search from page 1 with the
            // current tab filters and an empty title.
            rl_searchtitle.setVisibility(View.GONE);
            title = "";
            getSearchMovieList();
        }
    }

    /**
     * Runs a first-page search with every current filter and replaces the grid content. A null or
     * empty result, or JSON that fails to parse, shows an empty state: the shared emptyview when
     * uid is set, otherwise tv_empty in the header. Only a non-empty result advances page. A
     * failed request just calls loadComplete and leaves the grid as it was.
     */
    public void getSearchMovieList() {
        loginService();
        // Reset before the request, so later load-more calls continue from this search and not
        // from an earlier filter.
        page = 1;
        Utils.OkhttpGet().url(NetApi.SEARCH_LIST)
                .addParams("id", "" + uid)
                .addParams("order", "" + order)
                .addParams("year", "" + year)
                .addParams("area", "" + area)
                .addParams("title", title)
                .addParams("movietype", "" + movieType)
                .addParams("videoGenre", "" + videoGenre)
                .addParams("currPage", "" + page)
                .build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mAdapter.loadComplete();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty("s")) {
                            try {
                                JSONObject juhe=new JSONObject(response.toString());
                                // Results are read from the videoInfo array; a missing key throws
                                // JSONException and is handled in the catch block.
                                JSONArray jsonArray = juhe.getJSONArray("videoInfo");
                                mList = SearchMovieBean.arraySearchMovieBeanFromData(jsonArray.toString());
                                // A null list from the parser is replaced by an empty one before
                                // it reaches the adapter.
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                    if (uid != null && !uid.equals("")) {
                                        // The empty view is inflated and added to the list's
                                        // parent only once; later calls just set it again with
                                        // setEmptyView.
                                        if (emptyview == null) {
                                            emptyview = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, (ViewGroup) rv_content_list.getParent(), false);
                                            ((ViewGroup) rv_content_list.getParent()).addView(emptyview);
                                        }
                                        rv_content_list.setEmptyView(emptyview);
                                    } else {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.setNewData(mList);
                                } else if (mList.isEmpty()) {
                                    if (uid != null && !uid.equals("")) {
                                        if (emptyview == null) {
                                            emptyview = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, (ViewGroup) rv_content_list.getParent(), false);
                                            ((ViewGroup) rv_content_list.getParent()).addView(emptyview);
                                        }
                                        rv_content_list.setEmptyView(emptyview);
                                    } else {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.setNewData(mList);
                                } else {
                                    // Moves from page 1 to page 2, ready for initMoreData.
                                    page++;
                                    tv_empty.setVisibility(View.GONE);
                                    initMovieContentAdapter(mList);
                                }
                                // Removes any end-of-list footer left by an earlier load-more,
                                // whether the new result is empty or not.
                                mAdapter.removeAllFooterView();
                            } catch (JSONException e) {
                                // On a parse failure the grid keeps its old items, but the empty
                                // state is still shown.
                                if (uid != null && !uid.equals("")) {
                                    if (emptyview == null) {
                                        emptyview = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, (ViewGroup) rv_content_list.getParent(), false);
                                        ((ViewGroup) rv_content_list.getParent()).addView(emptyview);
                                    }
                                    rv_content_list.setEmptyView(emptyview);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }


    /**
     * Replaces the adapter's data with the given first-page list.
     */
    private void initMovieContentAdapter(List<SearchMovieBean> mList) {
        mAdapter.setNewData(mList);
    }

    @Override
    public void onLoadMoreRequested() {
        initMoreData();
    }

    /**
     * Fetches the page held in page with the same filters and appends it. A non-empty page is
     * added and page advances (2 becomes 3 after the first load-more). An empty or null page calls
     * loadComplete and replaces the footers with the not-loading view, which is inflated only
     * once. A network error shows the adapter's load-more failed view; a parse error is only
     * logged.
     */
    private void initMoreData() {
        loginService();
        Utils.OkhttpGet().url(NetApi.SEARCH_LIST)
                .addParams("id", "" + uid)
                .addParams("order", order)
                .addParams("year", "" + year)
                .addParams("area", "" + area)
                .addParams("title", title)
                .addParams("movietype", "" + movieType)
                .addParams("videoGenre", "" + videoGenre)
                .addParams("currPage", "" + page)
                .build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mAdapter.showLoadMoreFailedView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty("s")) {
                            try {
                                JSONObject juhe=new JSONObject(response.toString());
                                JSONArray jsonArray = juhe.getJSONArray("videoInfo");
                                List<SearchMovieBean> searchMovieBeanList = SearchMovieBean.arraySearchMovieBeanFromData(jsonArray.toString());
                                if (searchMovieBeanList == null || searchMovieBeanList.isEmpty()) {
                                    mAdapter.loadComplete();
                                    if (notLoadingView == null) {
                                        notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_loading, (ViewGroup) rv_content_list.getParent(), false);
                                    }
                                    mAdapter.removeAllFooterView();
                                    mAdapter.addFooterView(notLoadingView);
                                } else {
                                    page++;
                                    mAdapter.addData(searchMovieBeanList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
        );
    }


    @Override
    public void initStatusbar() {

    }

    @Override
    public void isSubHideHead() {
        // Asks the base class to hide its head and its back button, and sets the shared
        // Constants.ISHASHEAD and ISHASHEADBACK flags next to the matching calls.
        subHideHead(true);
        Constants.ISHASHEAD = false;

        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    @Override
    public void onSubFinish() {

    }

}
