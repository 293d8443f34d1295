/*
 * Shows one comment passed in through the intent with its replies, and lets the user like or
 * unlike the comment or any reply, page in more replies and post a new reply. init reads the
 * intent and finds the views, initView fills the header from the passed FavorBean2, initData puts
 * the adapter over the reply list, and initListener wires refresh, load-more, the keyboard send
 * key and per-row clicks. secondComment holds the id sent as the parent of a new reply; tapping a
 * row's reply button replaces it and stores an "@name:" prefix that submitComment strips from the
 * typed text. Likes on the header and on rows both go through doDianZan, which flips the icon and
 * changes whichever count label it is given.
 */
package listen.juyun.com.ui.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 评论详情 二级评论专用
 *
 */
public class CommentSecDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    private static final String TAG = "CommentDetailActivity";

    LinearLayoutManager mLinearLayoutManager;
    TextView title_name;
    CirclePhoto iv_icon;
    TextView tv_name;
    TextView tv_comment;
    TextView tv_time;
    TextView tv_zan_count;
    RecyclerView lv_comment_second;
    TextView tv_message_count;
    SwipeRefreshLayout swipeLayout;
    EditText et_comment;
    @BindView(R.id.rL_message_counnt)
    RelativeLayout rL_message_counnt;
    @BindView(R.id.iv_video_zan)
    ImageView iv_video_zan;
    @BindView(R.id.tv_whole_comment)
    TextView tv_whole_comment;
    GoodView mGoodView;
    private TextView myZanView;
    /**
     * Page number of the last requested reply page; it starts at 1 because the first replies
     * arrive inside the passed comment, is raised before each load-more request and is lowered
     * again when that request fails.
     */
    private int page = 1;
    private String item_id = "";
    private String content = "";
    private String share_title = "";//分享的标题
    private String contentId = "";//内容的id
    private String shareUrl = "";//分享的地址
    private String commentName = "";//子评论名字
    /**
     * Id sent as "parent" when a reply is posted; it starts from the "secondComment" extra and is
     * overwritten by the global id of any reply row whose reply button is tapped.
     */
    private String secondComment = "";//二级评论

    /**
     * Replaced in init by the reply list of the passed comment, which initView counts and initData
     * hands to the adapter.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<FavorBean2>();
    private ChatHomeAdapter chatHomeAdapter;
    /**
     * Footer shown once no more replies can be loaded; it is inflated on first need and reused for
     * every later failure or empty page.
     */
    private View notLoadingView;

    private FavorBean2 favorBean2;
    private String videoid;
    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_commentdetail;
    }

    @Override
    public void init() {
        title_name = (TextView) findViewById(R.id.title_name);
        iv_icon = (CirclePhoto) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_zan_count = (TextView)findViewById(R.id.tv_zan_count);//评论赞
        lv_comment_second = (RecyclerView) findViewById(R.id.lv_comment_second);
        tv_message_count = (TextView) findViewById(R.id.tv_message_count);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        et_comment = (EditText) findViewById(R.id.et_comment);
        rL_message_counnt = (RelativeLayout) findViewById(R.id.rL_message_counnt);
        iv_video_zan = (ImageView) findViewById(R.id.iv_video_zan);//一级评论
        tv_whole_comment = (TextView) findViewById(R.id.tv_whole_comment);//全部评论

        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rL_message_counnt).setOnClickListener(this);
        findViewById(R.id.iv_video_zan).setOnClickListener(this);

        mGoodView = new GoodView(this);

        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        // Callers must pass a FavorBean2 under "favorBean2": item_id, every header view and the
        // reply list are all read from it.
        favorBean2 = (FavorBean2) getIntent().getSerializableExtra("favorBean2");
        // Index into a fetched page used by onLoadMoreRequested to choose whose replies to append;
        // it is -1 when the caller passes no "position" extra.
        position = getIntent().getIntExtra("position",-1);
        secondComment = getIntent().getStringExtra("secondComment");

        item_id = favorBean2.getGlobalid();

        LogUtil.e(TAG, "item_id->" + item_id + "secondComment->" + secondComment);
        share_title = getIntent().getStringExtra("title");//分享
        shareUrl = getIntent().getStringExtra("url");
        videoid = getIntent().getStringExtra("videoid");
        // From here on the screen shows the replies carried by the passed comment; nothing is
        // fetched until load-more asks for page 2.
        mlist = favorBean2.getReply();
    }

    /**
     * Filled in init from the "position" extra, before initView and the load-more callback read
     * anything.
     */
    private int position;
    @Override
    public void initView() {
        tv_message_count.setVisibility(View.GONE);
        title_name.setText("评论详情");//二级评论
        Utils.loadingImage(iv_icon,favorBean2.getAvatar());
        tv_name.setText(favorBean2.getUsername());
        tv_comment.setText(favorBean2.getContent());
        tv_time.setText(favorBean2.getDate());
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        lv_comment_second.setLayoutManager(mLinearLayoutManager);

        if (mlist != null && mlist.size() > 0) {
            // For example three replies give the header "全部评论(3)"; a null or empty list gives
            // plain "全部评论".
            tv_whole_comment.setText("全部评论(" + mlist.size() + ")");
        } else {
            tv_whole_comment.setText("全部评论");
        }
        tv_zan_count.setText("" + favorBean2.getZancount());
        //点赞的数量
        if(favorBean2.getCanzan() == 1){
            // A canzan value of 1 shows the filled like icon; any other value shows the empty one.
            iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
        }else{
            iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
        }


        //判断二级数据有没有数据 做隐藏处理
        if(mlist.size()<=0){
            // With no replies the reply list view is hidden altogether.
            lv_comment_second.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // openLoadMore is given the number of replies already shown; the load-more listener is set
        // here and again in initListener.
        chatHomeAdapter = new ChatHomeAdapter(this, mlist, true, false, false);
        chatHomeAdapter.openLoadAnimation();
        chatHomeAdapter.openLoadMore(mlist.size());
        lv_comment_second.setAdapter(chatHomeAdapter);
        chatHomeAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
        // initData must have run before this, because chatHomeAdapter is created there.
        chatHomeAdapter.setOnLoadMoreListener(this);

        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts; the input is cleared right after
                // submitComment returns, before the server answers.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Posts the typed text as a reply to whatever id secondComment holds at that
                    // moment.
                    submitComment("");
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                // Returning false leaves the editor's own handling of the action in place as well.
                return false;
            }
        });
        lv_comment_second.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (adapter.getItem(position) != null && ((FavorBean2) adapter.getItem(position)).getReply().size() <= 0) {
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                if (id == R.id.tv_replay) {
                    // Tapping reply on a row makes that reply the parent of the next post and
                    // remembers the "@name:" prefix that will be stripped from the text.
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                } else if (id == R.id.iv_video_zan) {
                    // The row's count label is looked up through the like icon's parent, so both
                    // must sit in the same container in the row layout.
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);//底部，点赞
                    // Sends videoid as the document id and the tapped row's id as the comment id.
                    doDianZan(view, myZanView,videoid,((FavorBean2) adapter.getItem(position)).getId());
                }
            }
        });
    }

    /**
     * Unliked look: empty icon plus a floating "-1" from mGoodView; view must be an ImageView or
     * the cast throws.
     */
    public void good2(View view) {
        ImageView iv = (ImageView) view;
        iv.setImageResource(R.mipmap.jushi_ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#00bdff"), 12);
        mGoodView.show(view);
    }

    /**
     * 点赞或取消点赞
     */
    private void doDianZan(final View view, final TextView tv_zan_count, String globalid, String id) {
        // A single endpoint toggles the like, and the server's errcode says which way it went: 1
        // for a new like, 2 for a removed one; any other code is shown as a toast with the
        // server's message.
        Utils.OkhttpGet()
                .url(NetApi.DIANZHAN)
                .addParams("id", id)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", globalid)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int errcode = Utils.getErrcode(response);
                        String errMsg = Utils.getErrMsg(response);
                        // Only a new like posts DianZanEvent on the EventBus; an unlike posts
                        // nothing.
                        if (errcode == 1) {
                            //点赞数量+1
                            EventBus.getDefault().post(new DianZanEvent("success"));
                            good(view);
                            //点赞数量+1
                            if(!TextUtils.isEmpty(tv_zan_count.getText()) && tv_zan_count!=null){
                                // For example a label of "5" becomes "6" here and "4" on unlike;
                                // an empty label becomes "1" or "0" instead. The label text must
                                // be a plain integer for parseInt.
                                int oldCount = Integer.parseInt(tv_zan_count.getText().toString().trim());
                                tv_zan_count.setText((oldCount+1)+"");
                            }else{
                                tv_zan_count.setText("1");
                            }
                        } else if (errcode == 2) { //取消点赞
                            good2(view);
                            //点赞数量-1
                            if(!TextUtils.isEmpty(tv_zan_count.getText()) && tv_zan_count!=null){
                                int oldCount = Integer.parseInt(tv_zan_count.getText().toString().trim());
                                tv_zan_count.setText((oldCount - 1)+"");
                            }else{
                                tv_zan_count.setText("0");
                            }
                        }  else {
                            showToast(Utils.getErrMsg(response));
                        }
                    }
                });
    }

    /**
     * 点赞成功
     */
    public void good(View view) {
        // Liked look: filled icon plus a floating "+1"; view must be an ImageView.
        ImageView iv = (ImageView) view;
        iv.setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; nothing is reloaded.
        swipeLayout.setRefreshing(false);
    }


    /**
     * 加载评论的列表
     */
    @Override
    public void onLoadMoreRequested() {

        // Id choice: the content id when it is set, otherwise the comment's global id, else the
        // request goes out with an empty id.
        String id = "";
        if (!TextUtils.isEmpty(favorBean2.getContentID())) {
            id = favorBean2.getContentID();
        } else if (!TextUtils.isEmpty(favorBean2.getGlobalid())) {
            id = favorBean2.getGlobalID();
        }
        // Raised before the request, so the first load-more asks for page 2 and the next one page
        // 3.
        page++;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST).addParams("globalid", id).addParams("page", page + "").build()
                .execute(new StringCallback() {
                    /**
                     * 数据失败
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undone on failure so that a later attempt asks for the same page again.
                        page--;
                        chatHomeAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) lv_comment_second.getParent(), false);
                        }
                        chatHomeAdapter.removeAllFooterView();
                        // A view can have only one parent, so the reused footer is detached from
                        // any earlier container before it is added again.
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup vg = (ViewGroup) parent;
                            vg.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }

                    /**
                     * 加载数据成功
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + response);
                        // Parse errors and an index outside the fetched page both throw and land
                        // in the catch below, which ends loading the same way as an empty page.
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(response, FavorBean2Response.class);
                            //添加数据到列表
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                // Appends only the replies of the entry at index position of the
                                // fetched page, not the page's entries themselves.
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList().get(position).getReply());
                            } else {
                                //没有更多数据
                                chatHomeAdapter.loadComplete();
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) lv_comment_second.getParent(), false);
                                }
                                chatHomeAdapter.removeAllFooterView();
                                // An empty or missing list stops loading and shows the no-more
                                // footer.
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            chatHomeAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) lv_comment_second.getParent(), false);
                            }
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rL_message_counnt) {
            // The send button below the list posts with the same parent id as the keyboard send.
            submitComment(item_id);
        } else if (id == R.id.iv_video_zan){//点赞
            // Likes the top comment itself, so the header's tv_zan_count is the label updated.
            doDianZan(v, tv_zan_count,videoid,favorBean2.getId());
        }
    }

    /**
     * 提交网络评论
     */
    private void submitComment(String parent) {
        // Blank or whitespace-only input is refused with a toast; otherwise the untrimmed text is
        // what gets sent.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();

            // Without the stored login flag nothing is posted and the user is sent to
            // LoginActivity.
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);//分享的标题
                param.put("url", shareUrl);//分享的地址
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));//用户的id
                param.put("item_gid", item_id);//内容的id
                if (!TextUtils.isEmpty(commentName) && content.startsWith(commentName)) {
                    // Example: with commentName "@user:" and the text "@user:hello", everything
                    // through the first colon is cut and "hello" is sent.
                    content = content.substring(content.indexOf(":") + 1);//将截取的名字去掉
                }
                param.put("content", content);//评论的内容
                param.put("parent", secondComment);//一条评论记录的ID
                param.put("site", "53");
                // 日志中不输出session
                HashMap<String, String> logParam = new HashMap<>(param);
                logParam.remove("session");
                LogUtil.e(TAG, "参数是：" + logParam.toString());
                ((PostFormBuilder) Utils.OkhttpPost()
                        .url(NetApi.URL_COMMENT))
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Any server answer clears the input and toasts the server's
                                // message, whatever the code; a code of 1 also runs onRefresh.
                                et_comment.setText("");
                                int errcode = Utils.getErrcode(response);
                                String errMsg = Utils.getErrMsg(response);
                                showToast(errMsg);
                                if (errcode == 1) {
                                    onRefresh();
                                }
                            }
                        });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            // The soft keyboard is toggled on both the logged-in and the logged-out path.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //页面结束
        StatService.onPageEnd(this, "二级评论列表");
    }

    /**
     * onResume starts and onPause ends the same named page in Baidu Mobile Stats, so the two names
     * have to match.
     */
    @Override
    public void onResume() {
        super.onResume();
        //页面统计
        StatService.onPageStart(this, "二级评论列表");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (et_comment != null) {
            et_comment.clearFocus();
        }
    }

}
