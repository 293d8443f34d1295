/*
 * Shows the full comment list for one item, either a topic comment list or a regular comment list,
 * chosen by the "istopiccomment" intent flag. setUrl picks the item id and endpoint and stores
 * them in fields. onSubLoadFirst parses the inherited response text into mlist and total.
 * initAdaper builds the matching adapter from those fields. Swipe-to-refresh asks for page 1 again
 * and replaces the adapter data. Load-more asks for the next page and appends it, or shows a "no
 * more" footer when the page is empty, fails or can't be parsed. Tapping a comment that has
 * replies opens CommentSecDetailActivity, and the child buttons record a reply target or send a
 * like request.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.adapter.ComunityTopicListdapter;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.NetworkBaseActivity;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

/**
 * 第一条评论的详情页面
 */

public class CommentFirDetailActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    /**
     * Log tag, used only when printing the raw load-more response.
     */
    private static final String TAG = "CommentFirDetailActivity";
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    TextView title_name;
    ShareUtils shareUtils;
    /**
     * Holds the first page parsed in onSubLoadFirst and is handed to the adapter constructor;
     * later pages reach the adapter through setNewData or addData, not through this field.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    /**
     * One-based page number shared by refresh and load-more: refresh resets it to 1, load-more
     * bumps it before the request and takes it back on a network error, so a retry asks for the
     * same page again.
     */
    private int page = 1;
    private String content = "";
    private boolean login_state = false;
    private LinearLayoutManager mLinearlayoutManager;
    private String shareUrl = "";
    private String share_title = "";
    private String mUrl = "";
    private String share_content = "";
    private String autor = "";
    private boolean is_artical_collect = false;
    /**
     * Set when the reply button of a comment is tapped: that comment's global id here, and "@" +
     * username + ":" in commentName.
     */
    private String secondComment = "";
    private String commentName = "";
    private String source="";
    private String itemid ="";

    /**
     * Decides both the endpoint chosen in setUrl and which of the two adapters is built and driven
     * in every later step.
     */
    private boolean isTopicComment= false;//是否是话题评论
    /**
     * Base endpoint without a query string; setUrl stores it here, and refresh and load-more send
     * globalid as a request parameter instead of in the URL.
     */
    private String url = "";

    private ProgressDialog dialog;
    private ChatHomeAdapter chatHomeAdapter;
    private ComunityTopicListdapter comunityTopicListdapter;

    private NewsBean newsBean;
    /**
     * "No more comments" footer, inflated the first time it is needed and then reused for every
     * later footer.
     */
    private View notLoadingView;

    /**
     * 控制点击出现的小心形
     */
    GoodView mGoodView;
    /**
     * 点击过的控件
     */
    private TextView myZanView;
    /**
     * Total count from the first page; only the topic adapter receives it.
     */
    private int total = 0;
    private RelativeLayout rl_back;

    @Override
    public String setUrl() {
        // An intent NewsBean wins over the plain "itemid" extra; its content id is used unless
        // empty, then its global id, e.g. contentID "" and globalID "g1" give itemid "g1" and, for
        // a normal comment, COMMENT_LIST + "?globalid=g1".
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        isTopicComment = getIntent().getBooleanExtra("istopiccomment",false);
        if(newsBean != null){
            itemid = newsBean.getContentID();
            if( TextUtils.isEmpty(itemid)){
                itemid = newsBean.getGlobalID();
            }
        }else{
            itemid =  getIntent().getStringExtra("itemid");
        }
        // This local shadows the url field, so the field keeps the bare endpoint while the
        // returned string carries the query.
        String url = "";
        if(isTopicComment){
            this.url = NetApi.TOPIC_COMMENT_LIST;
            url = this.url+"?globalid="+itemid;
        }else{
            this.url = NetApi.COMMENT_LIST;
            url = NetApi.COMMENT_LIST+"?globalid="+itemid;
        }
        return url;
    }

    @Override
    public LoadingPage.ResultState onSubLoadFirst() {
        // Maps the first response to a page state: status 0 is empty with the server message; a
        // nonzero status with a non-empty list is success; a nonzero status with an empty or null
        // list is empty. Any exception, such as bad JSON or a null result, becomes the error
        // state.
        LoadingPage.ResultState lodeResult = null;
        try {
            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
            if (favorResponse.status == 0) {
                setEmptyHintText(favorResponse.message);
                lodeResult = LoadingPage.ResultState.STATE_EMPTY;
            } else {
                if(favorResponse.getResult().getList()!=null&&favorResponse.getResult().getList().size()>0){

                    // Keeps total and swaps mlist for the parsed list, so the adapter built later
                    // starts with this first page.
                    total = favorResponse.getResult().getTotal();
                    mlist = favorResponse.getResult().getList();
                    lodeResult = LoadingPage.ResultState.STATE_SUCCESSED;
                }else{//未评论
                    setEmptyHintText(favorResponse.message);
                    lodeResult = LoadingPage.ResultState.STATE_EMPTY;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lodeResult = LoadingPage.ResultState.STATE_ERROR;
        }
        return lodeResult;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_commentfir;
    }

    @Override
    public void init(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        title_name = (TextView) view.findViewById(R.id.title_name);
        // The back area is wired to this activity's onClick, which finishes the screen.
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        mGoodView = new GoodView(this);
        title_name.setText("全部评论");
        shareUtils = new ShareUtils(this);
        // Registered with the application object here and unregistered in onDestroy.
        JSMyApplication.getInstance().registerActivity(this);
        mLinearlayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearlayoutManager);
    }

    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        initAdaper();
    }

    /**
     * Passes the first-page size to openLoadMore; only the topic adapter also gets the total
     * count.
     */
    private void initAdaper() {
        if(isTopicComment){
            comunityTopicListdapter = new ComunityTopicListdapter(mContext,mlist);
            comunityTopicListdapter.setTotalCount(total);
            comunityTopicListdapter.openLoadAnimation();
            comunityTopicListdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(comunityTopicListdapter);
        }else{
            chatHomeAdapter = new ChatHomeAdapter(this, mlist, true, true);
            chatHomeAdapter.openLoadAnimation();
            chatHomeAdapter.openLoadMore(mlist.size());
            recyclerview.setAdapter(chatHomeAdapter);
        }


    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Refresh goes to onRefresh. The adapter that was built gets the load-more listener below,
        // which is why initAdaper must have run before this method.
        swipeLayout.setOnRefreshListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards positions with no data item, such as header or footer rows.
                if (adapter.getItem(position) == null) {
                    return;
                }
                // Only comments with at least one reply open the second-level page. It receives
                // the tapped position, the comment's global id and the comment object itself.
                if (((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("url", shareUrl);
                    intent.putExtra("title", share_title);
                    intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                    intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Two child buttons are handled: reply records who is being answered, and the like
                // icon sends a like request for that comment.
                int viewId = view.getId();
                if (viewId == R.id.tv_replay) {//回复某个评论
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                } else if (viewId == R.id.iv_video_zan) {
                    // The count TextView is looked up in the like icon's parent and kept in a
                    // field, so the async callback updates the row that was tapped.
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                    doDianZan(view, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId());
                }
            }
        });

        if(isTopicComment){
            comunityTopicListdapter.setOnLoadMoreListener(this);
        }else{
            chatHomeAdapter.setOnLoadMoreListener(this);
        }
    }

    /**
     * 对评论进行点赞
     */
    private void doDianZan(final View view, String globalid, String id) {
        // Sends the comment's global id as "id", its plain id as "docid", and the stored session
        // id, which defaults to an empty string when none is saved.
        Utils.OkhttpGet()
                .url(NetApi.DIANZHAN)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // Only errcode 1 counts as success: the icon and count change, e.g. "5"
                        // becomes "6", and an empty count becomes "1"; any other code leaves the
                        // row untouched.
                        if (Utils.getErrcode(s) == 1) {
                            //点赞成功后，点赞的数字加1
                            good(view);
                            if (!TextUtils.isEmpty(myZanView.getText())) {
                                myZanView.setText(Integer.parseInt(myZanView.getText().toString().trim()) + 1 + "");
                            } else {
                                myZanView.setText("1");
                            }
                        }
                    }
                });
    }

    /**
     * Swaps the like icon to its done state and floats a "+1" over it.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the statistics page span opened with the same name in onResume.
        StatService.onPageEnd(this, "评论详情");
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts from the first page, so a later load-more continues from page 2.
        page = 1;
        Utils.OkhttpGet()
                .url(url)
                .addParams("globalid",itemid)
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
                        try {
                            FavorBean2Response favorCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty or unparsable refresh only stops the spinner, so the list
                            // already on screen stays as it is.
                            if (favorCommonBean == null || favorCommonBean.getResult().getList() == null || !(favorCommonBean.getResult().getList().size() > 0)) {
                                //没有数据
                                swipeLayout.setRefreshing(false);
                                return;
                            }
                            recyclerview.setVisibility(View.VISIBLE);
                            if(isTopicComment){
                                // Replaces all rows, re-arms load-more with the new page size and
                                // removes any "no more" footer left by an earlier load-more, so
                                // paging can resume.
                                comunityTopicListdapter.setNewData(favorCommonBean.getResult().getList());
                                comunityTopicListdapter.openLoadMore(favorCommonBean.getResult().getList().size());
                                comunityTopicListdapter.removeAllFooterView();
                            }else{
                                chatHomeAdapter.setNewData(favorCommonBean.getResult().getList());
                                chatHomeAdapter.openLoadMore(favorCommonBean.getResult().getList().size());
                                chatHomeAdapter.removeAllFooterView();
                            }

                            // Stopped on every exit path, including the catch below, so the
                            // spinner never stays on.
                            swipeLayout.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }

                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Moved forward before the request; onError moves it back.
        page++;
        Utils.OkhttpGet()
                .url(url)
                .addParams("globalid", itemid)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        if (isTopicComment) {
                            comunityTopicListdapter.loadComplete();
                        } else {
                            chatHomeAdapter.loadComplete();
                        }
                        // A network failure also ends load-more and shows the "no more" footer,
                        // the same as an empty page.
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        // The reused footer may still be attached from an earlier add, and Android
                        // refuses to add a view that already has a parent, so it is detached
                        // first.
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parent1 = (ViewGroup) parent;
                            parent1.removeView(notLoadingView);
                        }

                        if(isTopicComment){
                            comunityTopicListdapter.removeAllFooterView();
                            comunityTopicListdapter.addFooterView(notLoadingView);
                        }else{
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG,"加载更多的数据:"+s);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            // An empty page or a null list ends paging: loading stops and the "no
                            // more" footer replaces any other footers.
                            if (homeCommonBean == null || homeCommonBean.getResult().getList() == null || !(homeCommonBean.getResult().getList().size() > 0)) {
                                //没有数据
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }
                                if (isTopicComment) {
                                    comunityTopicListdapter.loadComplete();
                                    comunityTopicListdapter.removeAllFooterView();
                                    comunityTopicListdapter.addFooterView(notLoadingView);
                                }else{
                                    chatHomeAdapter.loadComplete();
                                    chatHomeAdapter.removeAllFooterView();
                                    chatHomeAdapter.addFooterView(notLoadingView);
                                }
                                return;
                            }
                            // A non-empty page is appended to the rows already shown; page keeps
                            // its new value.
                            if (isTopicComment) {
                                comunityTopicListdapter.addData(homeCommonBean.getResult().getList());
                            }else{
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            }

                        } catch (Exception e) {
                            // A parse failure ends paging the same way as an empty page, but page
                            // is not decremented here.
                            e.printStackTrace();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            if (isTopicComment) {
                                comunityTopicListdapter.loadComplete();
                                comunityTopicListdapter.removeAllFooterView();
                                comunityTopicListdapter.addFooterView(notLoadingView);
                            }else{
                                chatHomeAdapter.loadComplete();
                                chatHomeAdapter.removeAllFooterView();
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerActivity call in init.
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
    @Override
    public void initStatusbar() {
    }

    @Override
    public void isSubHideHead() {
        // Hides the base header but keeps its back button, and mirrors both choices in the global
        // Constants flags.
        subHideHead(true);
        Constants.ISHASHEAD = false;

        subHideHeadBack(false);
        Constants.ISHASHEADBACK = true;
    }

    @Override
    public void onSubFinish() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the statistics page span that onPause closes.
        StatService.onPageStart(this, "评论详情");
    }
}
