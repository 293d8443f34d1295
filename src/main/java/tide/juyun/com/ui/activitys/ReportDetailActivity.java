/*
 * Shows one report, passed in as a serialized NewthingsBeanx extra, with its author header, photos
 * and review badge above a paged comment list, and lets a logged-in user post a comment. init
 * reads the extra and contentId. initView builds the header, and initHeadData fills it, creates
 * the list adapter and attaches the header. Requests then fetch the collect state, the comment
 * count and page 1 of comments. onRefresh and onLoadMoreRequested share the page counter and
 * chatHomeAdapter. A successful post sets isSubmitRefresh so the refresh callback scrolls to the
 * comments. EventBus registration in init is paired with unregistration in onDestroy.
 */
package tide.juyun.com.ui.activitys;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.transfer.Transferee;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listen.juyun.com.adapter.ChatHomeAdapter;
import tide.juyun.com.adapter.CommentSecondadapter;
import tide.juyun.com.base.BaseActivity;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.CirclePhoto;
import tide.juyun.com.ui.view.CommentPuPopPhotodetail;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ReportDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.news_detail_top_title)
    TextView title_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * True only when the collection query returns status 1; the same value is pushed into
     * shareUtils.
     */
    private boolean is_artical_collect;
    ShareUtils shareUtils;
    /**
     * Comes from the report extra and is sent as globalid, globalids, item_gid or GlobalID; it
     * stays null when no extra was passed, and queryArticalColl then sends nothing.
     */
    private String contentId;
    /**
     * Replaced by the extra's own list, not a copy, when that list is non-empty; otherwise it
     * stays the empty list created here.
     */
    private ArrayList<FavorBean2> mCommentList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page index sent with every comment request: onRefresh resets it to 1,
     * onLoadMoreRequested increments it before requesting, and a failed load-more decrements it
     * again.
     */
    private int page = 1;
    /**
     * Created in initHeadData with the header attached when the extra is present; the refresh
     * callback builds one without a header only when it is still null during a post-submit
     * refresh.
     */
    private ChatHomeAdapter chatHomeAdapter;
    /**
     * Inflated once in initView and handed to the adapter as its header row.
     */
    private View headView;
    private TextView tv_name, tv_title, tv_report_time, tv_location, tv_report_comment_count, tv_sign;
    private CirclePhoto iv_icon;
    private RoundedImageView downImageView;
    private RoundedImageView downImageView1;
    private RoundedImageView downImageView2;
    private RoundedImageView downImageView3;
    private RoundedImageView downImageView4;
    private RoundedImageView downImageView5;
    private LinearLayout ll_photos, ll_second;
    private LinearLayout ll_second_comment;
    private FixedRecyclerView rv_second_comment;
    private NewthingsBeanx newthingsBeanx;
    /**
     * Lazily inflated "no more" footer, reused for every end-of-list signal.
     */
    private View notLoadingView;
    /**
     * Sent as the parent parameter of a new comment and reset to empty after a successful post.
     */
    private String secondComment = "";
    /**
     * When non-empty and the typed text starts with it, submitComment drops everything up to the
     * first colon.
     */
    private String commentName = "";
    private GoodView mGoodView;
    /**
     * Set after a successful post so the next refresh response replaces the list and scrolls to
     * the comments; the scroll runnable clears it.
     */
    private boolean isSubmitRefresh = false;

    private static final String TAG = "ReportDetailActivity";
    private Transferee transferee;

    @Override
    public int setLayoutId() {
        return R.layout.activity_reportdetail;
    }

    /**
     * Registers for EventBus events, matched by the unregister in onDestroy, and reads the report
     * extra that the header and all requests depend on.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mGoodView = new GoodView(this);
        transferee = Transferee.getDefault(mContext);
        newthingsBeanx = (NewthingsBeanx) getIntent().getSerializableExtra("report_item_extra");
        if (newthingsBeanx != null) {
            contentId = newthingsBeanx.getContentid();
            if (newthingsBeanx != null && newthingsBeanx.getCommentlist() != null && newthingsBeanx.getCommentlist().size() > 0) {
                mCommentList.clear();
                // Reassigns the field to the extra's list, so the clear() just above empties only
                // the previous, initially empty list.
                mCommentList = newthingsBeanx.getCommentlist();
            }
        }
        shareUtils = new ShareUtils(this);

    }

    /**
     * Inflates the header, looks up its views, and sizes the single large image before filling it.
     * It then starts the collect-state, comment-count and first comment-page requests.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        swipeLayout.setColorSchemeResources(R.color.main_blue, R.color.colorAccent);
        headView = View.inflate(mContext, R.layout.head_reportdetail, null);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        iv_icon = (CirclePhoto) headView.findViewById(R.id.iv_icon);
        tv_location = (TextView) headView.findViewById(R.id.tv_location);
        tv_title = (TextView) headView.findViewById(R.id.tv_title);
        downImageView = (RoundedImageView) headView.findViewById(R.id.downImageView);
        tv_report_time = (TextView) headView.findViewById(R.id.tv_report_time);
        ll_second_comment = (LinearLayout) headView.findViewById(R.id.ll_second_comment);
        rv_second_comment = (FixedRecyclerView) headView.findViewById(R.id.rv_second_comment);
        tv_sign = (TextView) headView.findViewById(R.id.tv_sign);
        LinearLayoutManager secondCommentLayoutManager = new LinearLayoutManager(mContext);
        rv_second_comment.setLayoutManager(secondCommentLayoutManager);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) downImageView.getLayoutParams();
        // Height is 9/16 of the screen width minus 20dp, using integer division: a 1080px screen
        // at density 3 gives (1080 - 60) * 9 / 16 = 573.
        param.height = (int) (Utils.getScreenWidth(mContext) - Utils.dip2px(20)) * 9 / 16;
        downImageView.setLayoutParams(param);
        ll_photos = (LinearLayout) headView.findViewById(R.id.ll_photos);
        downImageView1 = (RoundedImageView) headView.findViewById(R.id.downImageView1);
        downImageView2 = (RoundedImageView) headView.findViewById(R.id.downImageView2);
        downImageView3 = (RoundedImageView) headView.findViewById(R.id.downImageView3);
        downImageView4 = (RoundedImageView) headView.findViewById(R.id.downImageView4);
        downImageView5 = (RoundedImageView) headView.findViewById(R.id.downImageView5);
        ll_second = (LinearLayout) headView.findViewById(R.id.ll_second);
        initHeadData();
        queryArticalColl(contentId);
        queryArticalComment(contentId);
        onRefresh();
    }

    /**
     * Picks the image layout, sets the status badge and text fields, then creates the adapter.
     * Nothing is built when the extra is missing, so chatHomeAdapter stays null in that case.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initHeadData() {
        if (newthingsBeanx == null) {
            LogUtil.e(TAG, "newthingsBeanx==null");
        } else {
            // A non-empty photo2 switches to the grid: photo and photo2 fill the first two slots,
            // and slots three to five appear only when their photos exist. Otherwise photo is
            // shown alone in the large 16:9 image.
            if (!TextUtils.isEmpty(newthingsBeanx.getPhoto2())) {
                ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto(), downImageView1);
                ll_photos.setVisibility(View.VISIBLE);
                ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto2(), downImageView2);
                if (!TextUtils.isEmpty(newthingsBeanx.getPhoto3())) {
                    downImageView3.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto3(), downImageView3);
                } else {
                    // INVISIBLE keeps the empty slot's space in the row, whereas GONE would let
                    // the remaining images take it.
                    downImageView3.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(newthingsBeanx.getPhoto4())) {
                    // The second row is shown only when photo4 exists, so a report with three
                    // photos shows a single row.
                    ll_second.setVisibility(View.VISIBLE);
                    downImageView4.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto4(), downImageView4);
                } else {
                    downImageView4.setVisibility(View.INVISIBLE);
                    ll_second.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(newthingsBeanx.getPhoto5())) {
                    downImageView5.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto5(), downImageView5);
                } else {
                    downImageView5.setVisibility(View.INVISIBLE);
                }
                downImageView.setVisibility(View.GONE);
            } else {
                ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto(), downImageView);
                ll_photos.setVisibility(View.GONE);
                downImageView.setVisibility(View.VISIBLE);
            }
            // A non-empty server description wins. Otherwise status 0, 1 and 2 map to "under
            // review", "approved" and "rejected", and any other code leaves the layout's text.
            if (TextUtils.isEmpty(newthingsBeanx.getBaoliaostatusdesc())) {
                if (newthingsBeanx.getBaoliaostatus() == 0) {
                    tv_sign.setText("审核中");
                } else if (newthingsBeanx.getBaoliaostatus() == 1) {
                    tv_sign.setText("已通过");
                } else if (newthingsBeanx.getBaoliaostatus() == 2) {
                    tv_sign.setText("未通过");
                }
            } else {
                tv_sign.setText(newthingsBeanx.getBaoliaostatusdesc());
            }

            // The background follows the numeric status even when the text came from the
            // description. For example, status 2 always gets the rejected shape.
            if (newthingsBeanx.getBaoliaostatus() == 0) {
                tv_sign.setBackground(mContext.getDrawable(R.drawable.shape_report_shenhezhong));
            } else if (newthingsBeanx.getBaoliaostatus() == 1) {
                tv_sign.setBackground(mContext.getDrawable(R.drawable.shape_report_yitongguo));
            } else if (newthingsBeanx.getBaoliaostatus() == 2) {
                tv_sign.setBackground(mContext.getDrawable(R.drawable.shape_report_weitongguo));
            }
            ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getAvatar(), iv_icon);
            ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto(), downImageView);
            // Each text field is set only when the value is non-empty, so missing values keep
            // whatever the layout defines.
            if (!TextUtils.isEmpty(newthingsBeanx.getName())) {
                tv_name.setText(newthingsBeanx.getName());
            }
            if (!TextUtils.isEmpty(newthingsBeanx.getUser_location())) {
                tv_location.setText(newthingsBeanx.getUser_location());
            }
            if (!TextUtils.isEmpty(newthingsBeanx.getTitle())) {
                tv_title.setText(newthingsBeanx.getTitle());
            }
            if (!TextUtils.isEmpty(newthingsBeanx.getTime())) {
                tv_report_time.setText(newthingsBeanx.getTime());
            }
            // The nested comment block is hidden in both branches; the extra's comments only get
            // an adapter bound when the list is non-empty.
            if (newthingsBeanx.getCommentlist() != null && newthingsBeanx.getCommentlist().size() > 0) {
                ll_second_comment.setVisibility(View.GONE);
                CommentSecondadapter commentSecondadapter = new CommentSecondadapter(newthingsBeanx.getCommentlist());
                rv_second_comment.setAdapter(commentSecondadapter);
            } else {
                ll_second_comment.setVisibility(View.GONE);
            }
            // Starts with no data so the header shows before any comments arrive; this activity is
            // the load-more listener.
            chatHomeAdapter = new ChatHomeAdapter(null);
            chatHomeAdapter.openLoadMore(10);
            LogUtil.e(TAG, "list集合为空了----");
            chatHomeAdapter.closeLoadAnimation();
            chatHomeAdapter.setOnLoadMoreListener(this);
            mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(mLinearLayoutManager);
            recyclerview.setAdapter(chatHomeAdapter);
            // A View can have only one parent, and Android throws when adding one that is still
            // attached, so the header is detached first.
            ViewParent vp = headView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(headView);
            }
            LogUtil.e(TAG, "addHeaderView");
            chatHomeAdapter.addHeaderView(headView);
        }
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call call, String string) {
                        swipeLayout.setRefreshing(false);
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(string, FavorBean2Response.class);
                            if (favorResponse != null && favorResponse.getResult() != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {

				                recyclerview.setVisibility(View.VISIBLE);

                                // After a post, a missing adapter is built from the fetched list
                                // without the header; an existing one just gets the new data and
                                // loses its footer.
                                if (isSubmitRefresh) {

                                    if (chatHomeAdapter == null) {
                                        chatHomeAdapter = new ChatHomeAdapter(mContext, favorResponse.getResult().getList(), false, false, false);
                                        chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                        chatHomeAdapter.closeLoadAnimation();
                                        recyclerview.setAdapter(chatHomeAdapter);
                                        chatHomeAdapter.setOnLoadMoreListener(ReportDetailActivity.this);
                                    } else {
                                        chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                        chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                        chatHomeAdapter.removeAllFooterView();
                                    }
                                } else {
			                        // Normal refresh: the new data replaces the list, and the "no
			                        // more" footer from an earlier end-of-list is removed.
			                        recyclerview.setVisibility(View.VISIBLE);
                                    chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                    chatHomeAdapter.closeLoadAnimation();
                                    chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                    chatHomeAdapter.removeAllFooterView();
                                }
                                // Position 1 is the first row after position 0, which is the
                                // header when the adapter has one; the flag is cleared only once
                                // the scroll runnable runs.
                                if (isSubmitRefresh) {
                                    if (chatHomeAdapter.getItemCount() > 0) {
                                        Utils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerview.scrollToPosition(1);
                                                isSubmitRefresh = false;
                                            }
                                        });
                                    }
                                }
                            } else {
                                onLoadMoreRequested();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        page--;
                        chatHomeAdapter.loadComplete();
                        loadCompleteView();
                    }

                    @Override
                    public void onResponse(Call call, String string) {
                        LogUtil.e(TAG, "加载更多的数据:" + string);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(string, FavorBean2Response.class);
                            if (homeCommonBean != null && homeCommonBean.getResult() != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                // Non-empty pages are appended to what the adapter already holds.
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                chatHomeAdapter.loadComplete();
                                loadCompleteView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is treated like the end of the list: loading stops
                            // and the "no more" footer is shown.
                            chatHomeAdapter.loadComplete();
                            loadCompleteView();
                        }
                    }
                });
    }

    /**
     * Inflated with the list's parent only to get layout params and not attached there. All
     * footers are removed and the view is detached from any parent before being re-added, so
     * repeated calls leave exactly one copy.
     */
    private void loadCompleteView() {
        if (notLoadingView == null) {
            notLoadingView = getLayoutInflater()
                    .inflate(com.chad.librarywl.R.layout.not_more_comment, (ViewGroup) recyclerview.getParent(), false);
        }
        chatHomeAdapter.removeAllFooterView();
        ViewParent parent = notLoadingView.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(notLoadingView);
        }
        chatHomeAdapter.addFooterView(notLoadingView);

    }

    /**
     * Empty text only shows a toast. A logged-out user gets a "please log in first" toast and the
     * login screen. Otherwise the comment is posted with the session, user id, report title, item
     * id and parent. The soft-input toggle runs in both of the non-empty branches.
     */
    private void submitComment(String content) {
        if (!TextUtils.isEmpty(content)) {
            boolean loginState = SharePreUtil.getBoolean(mContext, "login_state", false);
            if (loginState) {
                HashMap<String, Object> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", newthingsBeanx.getTitle());
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("item_gid", contentId);
                // strips a leading reply prefix ("name:") when replying to someone
                param.put("content", !TextUtils.isEmpty(commentName) && content.startsWith(commentName) ? content.substring(content.indexOf(":") + 1) : content);
                param.put("parent", secondComment);
                param.put("site", String.valueOf("112"));

                Utils.OkhttpPost()
                        .url(NetApi.URL_COMMENT)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                // Input is cleared and the keyboard hidden for any server answer,
                                // and the server's message is shown whether it reports success or
                                // not.
                                et_comment.setText("");
                                et_comment.clearFocus();
                                Utils.hideSoftInput(ReportDetailActivity.this, et_comment);
                                int status = Utils.getErrcode(s);
                                String message = Utils.getErrMsg(s);
                                showToast(message);
                                // Status 1 means the post succeeded. Then the parent is cleared,
                                // comments reload, the scroll flag is set for the refresh
                                // callback, and other screens get CommentSucEvent(1).
                                if (status == 1) {
                                    secondComment = "";
                                    onRefresh();
                                    isSubmitRefresh = true;
                                    EventBus.getDefault().post(new CommentSucEvent(1));
                                }
                                // The count badge is re-queried after every answer, including
                                // failures.
                                queryArticalComment(contentId);

                            }
                        });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginNewActivity.class));
            }
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the comment count badge only when the first result exists and its count is neither
     * empty nor "0". Any exception hides the badge, including a null result or an empty list where
     * get(0) throws.
     */
    private void queryArticalComment(String itemid) {
        Utils.OkhttpGet()
                .url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        tv_message_count.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call call, String string) {
                        try {
                            ArticalInfoResponse articalInfoResponse = Utils.fromJson(string, ArticalInfoResponse.class);
                            if (!(articalInfoResponse.getResult().get(0) != null && !TextUtils.isEmpty(articalInfoResponse.getResult().get(0).getCommentnum()) && !articalInfoResponse.getResult().get(0).getCommentnum().equals("0"))) {
                                tv_message_count.setVisibility(View.GONE);
                            } else {
                                tv_message_count.setVisibility(View.VISIBLE);
                                tv_message_count.setText("" + articalInfoResponse.getResult().get(0).getCommentnum());
                            }
                        } catch (Exception e) {
                            tv_message_count.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Skipped for an empty id. Status 1 shows the collected icon and marks shareUtils collected.
     * Any other status shows the uncollected icon. A network error leaves both unchanged.
     */
    private void queryArticalColl(String mItemId) {
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", String.valueOf("112"));
            Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(Call call, String response) {
                    int status = Utils.getErrcode(response);
                    if (status == 1) {
                        is_artical_collect = true;
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(R.mipmap.collection_choosed);


                    } else {
                        is_artical_collect = false;
                        shareUtils.setCollectTrue(false);
                        iv_collect.setImageResource(R.mipmap.collection_unchoosed);
                    }
                }
            });
        }
    }

    /**
     * Back closes the screen. The comment bar opens the comment popup for a logged-in user and the
     * login screen otherwise.
     */
    @OnClick({R.id.news_detail_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_detail_back:
                finish();
                break;

            case R.id.rl_search:
                LogUtil.e(TAG, "rl_search");
                boolean loginState = SharePreUtil.getBoolean(mContext, "login_state", false);
                if (loginState) {
                    doComment("");
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
        }
    }

    /**
     * Only popup item 0 submits the entered text; other items are ignored.
     */
    private void doComment(final String commentName1) {
        CommentPuPopPhotodetail commentPublishPop = new CommentPuPopPhotodetail(mContext);
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPuPopPhotodetail.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0:
                        LogUtil.e(TAG, "content==" + content);
                        submitComment(content);
                        break;
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the collect icon can be updated. Login and logout both
     * re-query it because the answer depends on the stored session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        if ("login_success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            queryArticalColl(contentId);
        }
    }

    /**
     * Unregistering matches the register in init, so no login events reach this activity after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
