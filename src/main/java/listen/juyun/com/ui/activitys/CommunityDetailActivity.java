/*
 * Shows one community post with its author, text, date and photo grid in a list header, and a
 * paged list of comments below it that can be refreshed, extended, replied to and liked. `init`
 * reads the `NewsBean` from the launching intent and derives `itemid`, which every request uses.
 * `init` also builds the header and adapter that `initView` then fills, so `init` must run first.
 * `onRefresh` and `onLoadMoreRequested` share the `page` counter. The reply button stores
 * `secondComment` and `commentName` for `submitComment` to use, and the collect state in
 * `is_artical_collect` is set by the query and changed by the collect and uncollect requests.
 * EventBus is registered in `init` and unregistered in `onDestroy`, and login and like events
 * trigger reloads.
 */
package listen.juyun.com.ui.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.adapter.CommunityItemAdapter;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区详情页
 */
public class CommunityDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "CommunityDetailActivity";
    private TextView tv_time;
    private CirclePhoto iv_icon;
    private TextView tv_name;
    private TextView tv_comment;
    private RecyclerView rv_photos;

    private ChatHomeAdapter chatHomeAdapter;
    private TextView tv_sign;
    private ImageView iv_sign_top;
    private View headView;
    /**
     * Count label of the comment row whose like icon was tapped last. Each like tap overwrites it,
     * and the like response updates whichever view it holds when that response arrives.
     */
    private TextView myZanView;
    GoodView mGoodView;
    /**
     * `channelid` falls back to a fixed value in `doCollect` when it is empty. `type` is sent as
     * it stands.
     */
    String channelid;
    String type;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Footer that says there are no more comments. It is inflated once, on first need, and then
     * reused.
     */
    private View notLoadingView;
    /**
     * Set after a comment is posted successfully, so that the next successful refresh scrolls to
     * the first comment and then clears the flag.
     */
    private boolean isSubmitRefresh;

    @BindView(R.id.news_detail_top_title)
    TextView news_detail_top_title;

    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;  //收藏

    @BindView(R.id.iv_commnet)
    ImageView iv_commnet;   //评论

    @BindView(R.id.tv_message_count)
    TextView tv_message_count;  //评论数量
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;   //下方评论布局
    @BindView(R.id.et_comment)
    EditText et_comment;

    private AlertDialog finishAlert;
    private ProgressDialog dialog;

    /**
     * Comes from the intent extra "newsBean". `init` uses it with no null check, so callers must
     * supply it.
     */
    NewsBean newsBean = null;
    private String SecondComment = "";    //二级评论ID
    private String CommentName = "";    //评论人的名称


    /**
     * Global ID of the post. When that is empty, the numeric id with "0" appended is used instead,
     * so id 42 becomes "420".
     */
    String itemid = "";        //文章ID
    String content = "";       //评论的内容

    String share_title = "";    //分享标题
    String share_image = "";    //分享标图片
    String share_content = "";      //分享的文本
    private boolean is_artical_collect = false; //文章是否已经收藏

    private String allowcomment = "";  //判断该分类是否可以评论
    private ArrayList<FavorBean2> mlist = new ArrayList<FavorBean2>();
    /**
     * One-based page number of the comment list. `onRefresh` resets it to 1, load-more increments
     * it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Global ID of the comment being replied to, set by the reply button and cleared after a
     * successful post.
     */
    private String secondComment = "";
    private String commentName = "";
    /**
     * Share URL taken from the post. It is used for sharing and, after trimming, in the comment
     * and collect requests.
     */
    private String url = "";

    private PopupWindow mPopWindow;

    /**
     * Image paths handed to the preview screen.
     */
    private ArrayList<String> mImageList = new ArrayList();

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_webandrecycler;
    }

    @Override
    public void init() {
        // Floating "+1" animation shown when a comment is liked.
        mGoodView = new GoodView(this);
        loadingView.setVisibility(View.GONE);
        shareUtils = new ShareUtils(this);
        EventBus.getDefault().register(this);
        JSMyApplication.getInstance().registerActivity(this);
        // `getSerializableExtra` returns null when the extra is absent, and the next line would
        // then throw.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        url = newsBean.getShareurl();
        itemid = newsBean.getGlobalID();
        // Falls back to the numeric id when the post has no global ID.
        if (TextUtils.isEmpty(itemid)) {
            itemid = newsBean.getId() + "0";
        }
        share_content = newsBean.getContent();
        // Only the first photo becomes the share image, and only when the post has at least one
        // photo.
        if (newsBean.getPhotos() != null && newsBean.getPhotos().size() > 0)
            share_image = newsBean.getPhotos().get(0).getPhoto();
        share_title = newsBean.getTitle();
        System.out.println("=================dodododod");

        // The keyboard's send action hides the keyboard, posts the comment, then clears and
        // unfocuses the box. Returning false tells the framework the action was not consumed.
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment();
                    et_comment.setText("");
                    et_comment.clearFocus();
                }
                return false;
            }
        });

        // Both requests run asynchronously and update the collect icon and the comment count badge
        // when they return.
        queryArticalColl(itemid);
        queryArticalComment(itemid);


        // The post itself is drawn with the list item layout and added as the adapter's header.
        // Adapter position 0 is therefore the post, and the first comment sits at position 1.
        headView = View.inflate(mContext, R.layout.jushi_item_communitylist, null);
        iv_icon = headView.findViewById(R.id.iv_icon);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_sign = headView.findViewById(R.id.tv_sign);
        tv_comment = headView.findViewById(R.id.tv_comment);
        rv_photos = headView.findViewById(R.id.rv_photos);
        tv_time = headView.findViewById(R.id.tv_time);
        iv_sign_top = headView.findViewById(R.id.iv_sign_top);
        // The list item layout has sign views that this header does not use.
        tv_sign.setVisibility(View.GONE);
        iv_sign_top.setVisibility(View.GONE);
        news_detail_top_title.requestFocus();
        swipeLayout.setColorSchemeResources(R.color.jushi_main_blue, R.color.colorAccent);
        mCartLinearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerview.setLayoutManager(mCartLinearLayoutManager);
        //创建适配器
        chatHomeAdapter = new ChatHomeAdapter(null);
        chatHomeAdapter.closeLoadAnimation();
        //设置适配器
        recyclerview.setAdapter(chatHomeAdapter);
        chatHomeAdapter.addHeaderView(headView);

        // Load-more requests call `onLoadMoreRequested` on this activity.
        chatHomeAdapter.setOnLoadMoreListener(this);
        news_detail_top_title.setText("正文详情");
    }

    @Override
    public void initView() {
        // Fills the header from the post. It relies on the header views found in `init`.
        Utils.loadingImage(iv_icon, newsBean.getAvatar());
        tv_name.setText(TextUtils.isEmpty(newsBean.getUserName()) ? "" : newsBean.getUserName());
        // Empty text or date hides its view rather than showing a blank line.
        if (TextUtils.isEmpty(newsBean.getContent())) {
            tv_comment.setVisibility(View.GONE);
        } else {
            tv_comment.setText(newsBean.getContent());
        }
        if (TextUtils.isEmpty(newsBean.getDate())) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setText(newsBean.getDate());
        }

        // Photos are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        CommunityItemAdapter adapter = new CommunityItemAdapter(newsBean.getPhotos());
        rv_photos.setAdapter(adapter);
        rv_photos.setLayoutManager(gridLayoutManager);

        if (allowcomment.equals("1")) {
            ll_comment.setVisibility(View.GONE);   //隐藏评论布局
        }
        // Loads the first page of comments.
        onRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Pulling down the list calls `onRefresh`.
        swipeLayout.setOnRefreshListener(this);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap opens the reply-detail screen only when the comment has at least one
                // reply. It passes the position, share URL, title, the comment's global ID and the
                // whole comment bean.
                if (baseQuickAdapter.getItem(i) != null && ((FavorBean2) baseQuickAdapter.getItem(i)).getReply().size() > 0) {
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", i);
                    intent.putExtra("url", url);
                    intent.putExtra("title", share_title);
                    intent.putExtra("secondComment", ((FavorBean2) baseQuickAdapter.getItem(i)).getGlobalID());
                    intent.putExtra("favorBean2", (Serializable) baseQuickAdapter.getItem(i));
                    mContext.startActivity(intent);
                }
            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    case R.id.tv_replay:  //回复
                        // Remembers which comment is being answered. For user Tom the box becomes
                        // "@Tom:", the keyboard opens, and the cursor moves to the end so typing
                        // follows the prefix.
                        secondComment = ((FavorBean2) adapter.getItem(i)).getGlobalID();
                        commentName = "@" + ((FavorBean2) adapter.getItem(i)).getUsername() + ":";
                        if (!commentName.equals("")) {
                            et_comment.setText(commentName);
                            //自动弹出软键盘
                            Utils.toggleSoftInput(CommunityDetailActivity.this);
                            et_comment.requestFocus();
                            et_comment.setSelection(et_comment.getText().length());
                        }

                        break;
                    case R.id.iv_video_zan:  //点赞
                        // Finds the count label next to the tapped icon through their shared
                        // parent, so that the response can increase that row's number.
                        myZanView = ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                        doDianZan(view, ((FavorBean2) adapter.getItem(i)).getGlobalID(), ((FavorBean2) adapter.getItem(i)).getId());
                        break;
                }
            }
        });
    }

    /**
     * Sends a like for one comment, using its global ID as "id" and its numeric id as "docid",
     * together with the session and the device ID. Only errcode 1 changes the screen: the icon
     * switches and the count goes up, so "12" becomes "13" and an empty label becomes "1".
     */
    private void doDianZan(View view, String globalid, String id) {
        Utils.OkhttpGet()
                .url(NetApi.DIANZHAN)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(CommunityDetailActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (Utils.getErrcode(response) == 1) {
                            good(view);
                            if (!TextUtils.isEmpty(myZanView.getText())) {
                                myZanView.setText("" + (Integer.parseInt(myZanView.getText().toString().trim()) + 1));
                            } else {
                                myZanView.setText("1");
                            }
                        }
                    }
                });
    }

    /* 点赞 */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        //GoodView
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        // Switches the icon to its liked image and plays a red "+1" over the view.
        mGoodView.show(view);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1 and replaces the list.
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_COMMENT_LIST)
                .addParams("globalid", itemid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常，刷新失败");
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(response, FavorBean2Response.class);
                            // If the response parses to null or has no comments, only the spinner
                            // stops and the current list stays on screen. Parse exceptions are
                            // caught below with the same result.
                            if (favorResponse != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                // The size of the first page is given as the page size for
                                // load-more.
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                //移除FooterView
                                chatHomeAdapter.removeAllFooterView();
                                swipeLayout.setRefreshing(false);
                                // After a posted comment, jumps to position 1, the first comment
                                // below the header, and clears the flag so that later refreshes do
                                // not scroll.
                                if (isSubmitRefresh && chatHomeAdapter.getItemCount() > 0) {
                                    Utils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerview.scrollToPosition(1);
                                            isSubmitRefresh = false;
                                        }
                                    });
                                }
                            } else {
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * RecyclerView加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so the request asks for the next page.
        page++;
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_COMMENT_LIST)
                .addParams("globalid", itemid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Steps back so that a later retry asks for the same page again. Loading
                        // is ended and the "no more" footer is shown.
                        page--;
                        chatHomeAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        chatHomeAdapter.removeAllFooterView();
                        // A view can have only one parent, so the reused footer is detached from
                        // any earlier parent before it is added again.
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parent1 = (ViewGroup) parent;
                            parent1.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.e(TAG, "加载更多的数据:" + response);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(response, FavorBean2Response.class);
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                // Appends the new page below the existing comments.
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                // An empty page ends loading and shows the footer. `page` stays
                                // increased.
                                chatHomeAdapter.loadComplete();
                                //Set the Item is empty, cannot be scrolled, then set the TextView in recyclerview to no more.
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }
                                chatHomeAdapter.removeAllFooterView();
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that cannot be parsed is treated like an empty page.
                            chatHomeAdapter.loadComplete();
                            //Set the Item is empty, cannot be scrolled, then set the TextView in recyclerview to no more.
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }

    //请求评论列表数据
    private void getRefreshData(String contentId) {
        // Fetches the comment list into `mlist`, keeping the old list when the response has no
        // comments.
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("获取评论列表失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(response, FavorBean2Response.class);
                            if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                mlist = favorResponse.getResult().getList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    @OnClick({2131493475, 2131493242, R.id.iv_collect, 2131493403, 2131492950})
    public void onClick(View v) {
        // Dispatches on the clicked view's ID, including raw IDs that are bound by the `@OnClick`
        // list above.
        switch (v.getId()) {
            case 2131493403:  //返回按钮
                // Closes this screen.
                CommunityDetailActivity.this.finish();
                break;
            case 2131492952:
                if (is_artical_collect) {
                    deleteCollect();
                } else if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                    param.put("username", SharePreUtil.getString(mContext, "username", ""));
                    param.put("gid", itemid);
                    if (CommonUtils.isNull(channelid)) {
                        channelid = "1167996";
                    }
                    param.put("channelid", channelid);
                    param.put("type", type);
                    param.put("site", "53");
                } else {
                    Toast.makeText(CommunityDetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(CommunityDetailActivity.this, LoginActivity.class));
                }
                break;
            case 2131492964:
            case 2131493242:
            case 2131492950: //分享相关
                // Each of these IDs opens the share panel.
                doShare();
                break;
            case 2131493894: //发送评论
                // Same steps as the keyboard's send action: post the comment, then clear the box.
                submitComment();
                et_comment.setText("");
                et_comment.clearFocus();
                break;
            case 2131493475:  //评论按钮
                jumpToCommentDetail();
                break;
            case R.id.iv_collect: //收藏相关
                // Collects or uncollects the post, depending on its current state.
                doCollect();
                break;
        }
    }

    /**
     * 跳转文章详情里面的评论页面
     */
    public void jumpToCommentDetail() {
        // Opens the full comment screen for this post and passes the whole post bean.
        Intent intent = new Intent(mContext, CommentFirDetailActivity.class);
        intent.putExtra("newsBean", newsBean);
        mContext.startActivity(intent);
    }

    /* 提交评论内容到服务器 */
    private void submitComment() {
        // Text that is only whitespace is refused with a toast. Otherwise the untrimmed text is
        // what gets sent.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            // Without the stored login flag, the user is sent to the login screen and nothing is
            // posted.
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                System.out.println(SecondComment + "ninini------Content=" + content);
                LogUtil.i(TAG, content + "youyouyou");
                if (content.startsWith(CommentName) && !"".equals(SecondComment)) {
                    param.put("parent", SecondComment);
                }
                // The share URL goes through `Utils.getSubStringBySign` with "userid" before being
                // sent as the post's URL.
                String tempUrl = Utils.getSubStringBySign(url, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl);
                param.put("itemid", itemid);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);  //关键参数
                // Strips everything up to and including the first colon, so "@Tom:hello" is sent
                // as "hello". The check uses commentName, the prefix set by the reply button, and
                // text is cut only when such a prefix is set and the text still begins with it.
                if (!"".equals(commentName) && content.startsWith(commentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                // This put replaces any "parent" set above, so the reply target always comes from
                // `secondComment`. It stays empty unless the reply button was used.
                param.put("parent", secondComment);  // 关键参数二级评论
                param.put("site", "53");
                Utils.OkhttpPost().url(NetApi.TOPIC_COMMENT)
                        .params(param)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The server's message is shown whether or not the post succeeded.
                        int status = Utils.getErrcode(response);// 返回为1 表示评论成功
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        LogUtil.e(TAG, "message != null && !content.equals(CommentName)===" + (message != null && !content.equals(CommentName)) + "");
                        // Only errcode 1 clears the reply target and reloads the list with
                        // scrolling enabled.
                        if (status == 1) {
                            isSubmitRefresh = true;
                            secondComment = "";
                            onRefresh();
                        }
                        //更新评论数量
                        queryArticalComment(itemid);
                    }
                });
            } else {
                Toast.makeText(CommunityDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(CommunityDetailActivity.this, LoginActivity.class));
            }
            //关闭输入面板
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(CommunityDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断文章是否已被收藏
     *
     * @param mItemId
     */
    private void queryArticalColl(String mItemId) {
        // An empty ID skips the query, and the collect icon keeps its current image.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", "53");
            Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(String response, int i) {
                    int status = Utils.getErrcode(response);
                    // Errcode 1 means the post is already collected. The flag, the share panel's
                    // collect state and the icon are kept in step. Request errors are ignored.
                    if (status == 1) {
                        is_artical_collect = true;
                        //用于详情页中点击右上角旗子时显示文章是否已收藏
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                    } else {
                        is_artical_collect = false;
                        //用于详情页中点击右上角旗子时显示文章是否已收藏
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    }
                }
            });
        }
    }

    /**
     * 查询文章评论的数量
     */
    private void queryArticalComment(String itemid) {
        // Asks for the post's info with parents "0" and shows the comment count from the first
        // result.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(response, ArticalInfoResponse.class);
                    // The badge shows only when the count is above zero. A response that cannot be
                    // parsed leaves the badge as it was, while a request error hides it.
                    if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText(articalInfoResponse.getResult().get(0).getCommentnum() + "");
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /*创建提示对话框*/
    protected AlertDialog dialog(String message) {
        // Builds an alert with one confirm button that only dismisses it. The dialog is stored in
        // `finishAlert` and returned, not shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        finishAlert = builder.create();
        return finishAlert;
    }

    private void launchPreviewActivity() {
        // Opens the image preview at the first image, but only when there are images.
        if (mImageList != null && !mImageList.isEmpty()) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", 0);
            startActivity(intent);
        }
    }

    /**
     * 删除文章收藏
     */
    private void deleteCollect() {

        // Removes the post from the user's collection by session and global ID. The server message
        // is always shown, and only errcode 1 turns the flag and icon back to uncollected.
        Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("item_gid", itemid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(String response, int i) {
                int status = Utils.getErrcode(response);
                String message = Utils.getErrMsg(response);
                showToast(message);
                if (status == 1) {
                    is_artical_collect = false;
                    //用于详情页中点击右上角旗子时显示文章是否已收藏
                    shareUtils.setCollectTrue(is_artical_collect);
                    iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                }
            }
        });

    }

    ShareUtils shareUtils;

    @Override
    protected void onDestroy() {
        // Pairs with the registrations made in `init`. Without them this activity would go on
        // receiving events after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (et_comment != null)
            et_comment.clearFocus();
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    private void doShare() {
        // A relative URL gets the home URL in front of it, so "/a/1.html" becomes the home URL
        // followed by "/a/1.html". A URL containing "http" is used unchanged.
        shareUtils.setParams(share_title, share_content, share_image, url.contains("http") ? url : (NetApi.getHomeURL() + url));
        shareUtils.shareWindow();
    }

    /**
     * Toggles collection. An already-collected post is removed, a logged-in user adds it, and
     * anyone else is sent to login.
     */
    private void doCollect() {
        //先判断该文章是否已经收藏
        if (is_artical_collect) {//已经收藏
            deleteCollect();//删除该收藏并刷新
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                // The share URL goes through `Utils.getSubStringBySign` with an escaped question
                // mark before being sent.
                param.put("url", Utils.getSubStringBySign(url, "\\?"));
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                if (CommonUtils.isNull(channelid)) {
                    channelid = "1167996";
                }
                param.put("channelid", channelid);
                param.put("type", type);
                param.put("site", "53");
                LogUtil.e(TAG, "收藏请求参数==" + param.toString());
                Utils.OkhttpGet().url(NetApi.URL_FAVOR)
                        .params(param)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        int status = Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        // Errcode 1 marks the post as collected in the flag, the share panel and
                        // the icon. The server message is shown whatever the status.
                        if (status == 1) { //收藏成功
                            is_artical_collect = true;
                            //用于详情页中点击右上角旗子时显示文章是否已收藏
                            shareUtils.setCollectTrue(true);
                            iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                        }
                    }
                });
            } else {
                Toast.makeText(CommunityDetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(CommunityDetailActivity.this, LoginActivity.class));
            }
        }

    }

    /**
     * Overloads `Activity.setTitle`. A String argument selects this method, which changes only the
     * title used for sharing, commenting and collecting, not the window title.
     */
    public void setTitle(String title) {
        this.share_title = title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("====================");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("----------------");
        // Paired with `StatService.onPause` so the page-visit statistics record when this screen
        // is in the foreground.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


    /**
     * 登录状态变化时刷新评论数量
     *
     * @param loginEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Delivered on the main thread. A login or logout refreshes the comment count badge.
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            queryArticalComment(itemid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        // A like event whose message is "success" or "logout_success" reloads the comment list
        // from page 1.
        if ("success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            onRefresh();
        }
    }
}
