/*
 * Shows the detail screen for one news video and its comments. init() reads a NewsBean from the
 * launching intent and derives contentId, the page URL mUrl and the cover photo. initView() then
 * starts several independent HTTP requests: video metadata, related news, like status, browse
 * history, the first comment page, the comment count and the collection status. Each request's
 * callback fills its own views. Later click, editor and EventBus handlers read shared mutable
 * fields such as contentId, the share fields, is_artical_collect, page and secondComment. A full
 * wake lock is taken in init and released or re-taken in onPause and onResume.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.adapter.NewsAdapterRelative;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.SupportBaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.MediaUtils;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh, load-more and click listener for its own views, so onRefresh,
 * onLoadMoreRequested and onClick are the entry points for those callbacks.
 */
public class VideoInfoIJKPlayerActivity extends SupportBaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private static final String TAG = "VideoInfoActivity";

    /**
     * Player container; initView sets its height to a fraction of the screen height through its
     * LinearLayout params.
     */
    @BindView(R.id.app_video_box)
    View view_ij;

    private RoundedImageView riv_columnicon;
    private TextView title_name;
    private TextView tv_columntitle;
    private TextView tv_columndate;
    private TextView tv_column_focus;
    private RelativeLayout rl_back;
    private RelativeLayout rl_share;
    /**
     * Default cover image, read from the "app.server.url" system property with a fallback base.
     * init replaces it with the bean's photo when that is non-empty and makes it absolute. doShare
     * passes it as the share image.
     */
    private String photo = System.getProperty("app.server.url", "http://203.0.113.10:32775/") + "images/2017/7/10/20177101499672139440_6.jpg";
    private View headRootView;
    /**
     * Overwritten with the "videourl" field when getVideoUrl parses the metadata.
     */
    private String mVideoUrl = "http://video.example/vod_mp4/mp4/sample_video.mp4";
    /**
     * Replaced by the metadata "title" and written to tv_video_title by initVideo.
     */
    private String videoTitle = "视频播放";

    /*********
     * 底部评论
     **********************/
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * One-based comment page number. onRefresh resets it to 1, and onLoadMoreRequested increments
     * it before requesting and decrements it on a network error so the same page is asked for
     * again. Example: after page 2 loads, the next request asks for 3; if that fails, page goes
     * back to 2.
     */
    private int page = 1;
    /**
     * Built in initAdaper only after the first comment request answers. onRefresh and
     * onLoadMoreRequested dereference it, so they depend on that first response having arrived.
     */
    private ChatHomeAdapter chatHomeAdapter;

    @BindView(R.id.ll_comment_bottom)
    LinearLayout ll_comment;
    /**
     * Text of the comment being sent, with any leading reply prefix removed by submitComment.
     */
    private String content = "";
    @BindView(R.id.et_comment)
    EditText et_comment;


    /**
     * Cached login flag refreshed by initVideo and by onShowMessageEvent; the collect, follow and
     * comment handlers read SharedPreferences directly instead.
     */
    private boolean login_state = false;
    @BindView(R.id.rL_message_counnt)
    RelativeLayout rL_message_counnt;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_video_playcount)
    TextView tv_video_playcount;
    @BindView(R.id.iv_video_zan)
    ImageView iv_video_zan;
    @BindView(R.id.tv_video_zan)
    TextView tv_video_zan;
    /**
     * Like count from ARTICAL_ZAN_STATUS; a value of 0 is shown as blank text.
     */
    private int zanCount;

    /**
     * 分享
     */
    private String shareUrl = "";
    private String share_title = "";
    /**
     * Page URL used for the metadata request, the history report and both collect calls; it
     * prefers the bean's content URL and falls back to its url.
     */
    private String mUrl = "";
    private String share_content = "";
    private String autor = "";
    /**
     * Identifier sent with nearly every request. It comes from getContentID(), falls back to
     * getId(), and is overridden by getParent() when source is "collect".
     */
    private String contentId;
    /**
     * Collection state; doCollect uses it to choose between adding and deleting, and
     * queryArticalColl copies it into shareUtils.
     */
    private boolean is_artical_collect = false;
    /**
     * Global id of the comment being replied to. It is sent as "parent" (empty for a top-level
     * comment) and cleared after a successful submit.
     */
    private String secondComment = "";
    private ProgressDialog dialog;
    /**
     * "No more comments" footer, inflated lazily once and reused. Because a view can have only one
     * parent, it is removed from the adapter or its old parent before being added again.
     */
    private View notLoadingView;
    private String commentName = "";
    /**
     * The two layout managers are created in init for the comment list and the related list, each
     * with setScrollEnabled(false).
     */
    private MyLinearLayoutManager mLinearlayoutManager;
    private MyLinearLayoutManager mLinearlayoutManager2;
    private NewsAdapterRelative newsAdapter;
    @BindView(R.id.rv_relative)
    FixedRecyclerView rv_relative;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_relative)
    LinearLayout ll_relative;
    /**
     * Value of the "source" intent extra; "collect" switches contentId to the bean's parent.
     */
    private String source = "";
    private String audio = "";
    private String time = "";
    @BindView(R.id.divider2)
    View divider2;
    /**
     * Count label beside the like icon in the comment row that was tapped, found through the
     * icon's parent view.
     */
    private TextView myZanView;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_summary)
    TextView tv_video_summary;
    private String video_summary;
    /**
     * The serialized "newsBean" extra. When it is missing, init leaves contentId null and mUrl
     * empty, so the requests guarded by empty checks are skipped.
     */
    private NewsBean mNewBean;
    @BindView(R.id.rl_company_focus)
    RelativeLayout rl_company_focus;
    @BindView(R.id.riv_company_focus)
    RoundedImageView riv_company_focus;
    @BindView(R.id.tv_company_focus_title)
    TextView tv_company_focus_title;
    @BindView(R.id.tv_company_focus_count)
    TextView tv_company_focus_count;
    @BindView(R.id.tv_company_focus)
    TextView tv_company_focus;
    /**
     * Company id from the bean, replaced by the metadata value. initVideo queries follow status
     * only when it is non-empty and not "0".
     */
    private String juxian_companyid;
    private View rootView;
    /**
     * Floating "+1"/"-1" indicator shown over a like icon by good and good2.
     */
    GoodView mGoodView;
    /**
     * Set to true after a comment is submitted successfully.
     */
    private boolean isSubmitRefresh;
    /**
     * Share popup helper; queryArticalColl also passes it the collection state.
     */
    ShareUtils shareUtils;

    /**
     * Binds a SlidingLayout to the activity, inflates the same layout again into rootView (which
     * initListener observes) and returns the layout resource id.
     */
    @Override
    public int setLayoutId() {
        SlidingLayout slideRootView = new SlidingLayout(this);
        slideRootView.bindActivity(this);
        getLayoutInflater();
        rootView = LayoutInflater.from(this).inflate(R.layout.jushi_old_activity_videoinfoijk, null);
        return R.layout.jushi_old_activity_videoinfoijk;
    }

    /**
     * Assigns every view field with findViewById and routes taps to onClick. It then takes the
     * wake lock and registers with EventBus and the application. Finally it derives the request
     * fields from the intent's NewsBean, which initView needs before it starts its requests.
     */
    @Override
    public void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color));
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment_bottom);
        et_comment = (EditText) findViewById(R.id.et_comment);
        rL_message_counnt = (RelativeLayout) findViewById(R.id.rL_message_counnt);
        tv_message_count = (TextView) findViewById(R.id.tv_message_count);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        tv_video_playcount = (TextView) findViewById(R.id.tv_video_playcount);
        iv_video_zan = (ImageView) findViewById(R.id.iv_video_zan);
        tv_video_zan = (TextView) findViewById(R.id.tv_video_zan);
        rv_relative = (FixedRecyclerView) findViewById(R.id.rv_relative);
        divider = findViewById(R.id.divider);
        ll_relative = (LinearLayout) findViewById(R.id.ll_relative);
        divider2 = findViewById(R.id.divider2);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        tv_video_title = (TextView) findViewById(R.id.tv_video_title);
        tv_video_summary = (TextView) findViewById(R.id.tv_video_summary);

        rl_company_focus = (RelativeLayout) findViewById(R.id.rl_company_focus);
        riv_company_focus = (RoundedImageView) findViewById(R.id.riv_company_focus);
        tv_company_focus_title = (TextView) findViewById(R.id.tv_company_focus_title);
        tv_company_focus_count = (TextView) findViewById(R.id.tv_company_focus_count);
        tv_company_focus = (TextView) findViewById(R.id.tv_company_focus);

        // Taps on these views land in onClick, which dispatches on the view id.
        rL_message_counnt.setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        iv_video_zan.setOnClickListener(this);
        tv_company_focus.setOnClickListener(this);
        riv_company_focus.setOnClickListener(this);

        //保持屏幕常亮，不进入休眠状态
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created once here; onPause releases it and onResume re-acquires it only when it is not
        // held.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        //wakeLock对象的acquire()方法使你的应用获得设备的电源锁，假设参数为PowerManager.FULL_WAKE_LOCK时，将会让设备变得可见并且会保持屏幕和键盘灯亮，假设参数为PowerManager.PARTIAL_WAKE_LOCK时，只会保持CPU运行，但屏幕和键盘灯将会关闭。
        wakeLock.acquire();

        mGoodView = new GoodView(this);
        // Needed for onShowMessageEvent to receive DianZanEvent; onDestroy unregisters it.
        EventBus.getDefault().register(VideoInfoIJKPlayerActivity.this);
        shareUtils = new ShareUtils(this);
        JSMyApplication.getInstance().registerActivity(this);

        mNewBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        source = getIntent().getStringExtra("source");
        // With no bean, none of the assignments below run, so contentId stays null, mUrl stays
        // empty and photo keeps its default.
        if (mNewBean != null) {
            // Example: ContentID "123" gives "123"; a null ContentID with getId() of 45 gives
            // "45".
            if (mNewBean.getContentID() != null) {
                contentId = mNewBean.getContentID();
            } else {
                contentId = mNewBean.getId() + "";
            }
            if (mNewBean != null) {
                juxian_companyid = mNewBean.getJuxian_companyid();
            }
            // For the "collect" source, the parent value replaces whichever id was picked above.
            if (source != null && source.equals("collect")) {//从收藏过来
                contentId = mNewBean.getParent();
            }
            LogUtil.e(TAG, "source===" + source + "-----contentId===" + contentId);
            shareUrl = mNewBean.getContentUrl();
            share_title = mNewBean.getTitle();
            // Both lists get their own manager with scrolling turned off.
            mLinearlayoutManager = new MyLinearLayoutManager(mContext);
            mLinearlayoutManager2 = new MyLinearLayoutManager(mContext);
            recyclerview.setLayoutManager(mLinearlayoutManager);
            rv_relative.setLayoutManager(mLinearlayoutManager2);
            mLinearlayoutManager.setScrollEnabled(false);
            mLinearlayoutManager2.setScrollEnabled(false);
            // An empty bean photo keeps the default cover.
            if (!TextUtils.isEmpty(mNewBean.getPhoto())) {
                photo = mNewBean.getPhoto();
            }

            if (!TextUtils.isEmpty(mNewBean.getContentUrl())) {
                mUrl = mNewBean.getContentUrl();
            } else {
                mUrl = mNewBean.getUrl();
            }
            // Relative paths are made absolute. For example, "/v/1.json" becomes
            // NetApi.getHomeURL() + "/v/1.json". Any value containing "http" anywhere is left
            // unchanged, and the same rule is applied to photo.
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = NetApi.getHomeURL() + mUrl;
            }
            if (photo != null && !photo.contains("http")) {
                photo = NetApi.getHomeURL() + photo;
            }
        }
    }


    /**
     * Sizes the player, shows the bean title, then starts the requests. The requests are
     * asynchronous and their callbacks can arrive in any order. tv_message_count is written by
     * both getRefreshData and queryArticalComment, so the later response decides the badge.
     */
    @Override
    public void initView() {

        title_name = (TextView) findViewById(R.id.tv_video_title);
        tv_video_playcount = (TextView) findViewById(R.id.tv_video_playcount);
        iv_video_zan = (ImageView) findViewById(R.id.iv_video_zan);
        tv_video_zan = (TextView) findViewById(R.id.tv_video_zan);
        tv_columntitle = (TextView) findViewById(R.id.tv_columntitle);
        tv_columndate = (TextView) findViewById(R.id.tv_columndate);
        tv_column_focus = (TextView) findViewById(R.id.tv_column_focus);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        rl_share.setVisibility(View.VISIBLE);

        headRootView = findViewById(R.id.rootview);

        int screenWidth = Utils.getScreenWidth(mContext);   //屏幕宽（像素，如：480px）
        int screenHeight = Utils.getScreenHeight(mContext); //屏幕高（像素，如：800p）

        // The layout params cast assumes view_ij's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_ij.getLayoutParams();

        // Example: a 1920 px tall screen gives 1920 × 0.31 = 595.2, which the int cast truncates
        // to 595 px.
        params.height = (int) (screenHeight * 0.31);// 高度设为屏幕高的31%

        view_ij.setLayoutParams(params);

        // Shows the bean title until initVideo replaces it with the metadata title.
        title_name.setText(share_title);

        String url1 = getLocalVideoPath("my_video.mp4");
        File videoFile = new File(url1);
        if (videoFile.exists()) {
        }
        // Video metadata, initVideo and the company follow card all depend on this request, so
        // none of them run when mUrl is empty.
        if (!TextUtils.isEmpty(mUrl)) {
            getVideoUrl(mUrl);
        }

        getRelativeData();
        // 查询文章被赞的状态。
        queryArticalDianzan(contentId);
        // 初始化浏览历史
        initScanHistory();
        getRefreshData(contentId);

        //查询文章评论数
        queryArticalComment(contentId);

        // 查询文章收藏状态
        queryArticalColl(contentId);
    }

    /**
     * Fetches follow status for the company with the stored session. Only a "status" of "1"
     * reveals the follow card; errors are ignored. The local photo variable shadows the field, so
     * the share cover is not changed here.
     */
    private void getCompanyWatchStatus(String juxian_companyid) {

        Utils.OkhttpGet().url(NetApi.COMPANY_WATC_STATUS)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("bewatchuserid", juxian_companyid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        String status = Utils.getOtherMegString(s, "status");
                        String title = Utils.getOtherMegString(s, "title");
                        String photo = Utils.getOtherMegString(s, "jushi_photo");
                        int watchcount = Utils.getOtherMeg(s, "watchcount");
                        int watchstatus = Utils.getOtherMeg(s, "watchstatus");//0：请关注1：已关注

                        if (status.equals("1")) {

                            rl_company_focus.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCache(mContext, photo, riv_company_focus);
                            tv_company_focus_title.setText(title);
                            // Example: a watchcount of 12 shows "12 粉丝", while 0 leaves the label
                            // empty.
                            if (watchcount == 0) {
                                tv_company_focus_count.setText("");
                            } else {
                                tv_company_focus_count.setText(watchcount + " 粉丝");
                            }

                            // A watchstatus of 0 shows "关注" unselected; any other value shows
                            // "已关注", and the view is selected only when the value is exactly 1.
                            tv_company_focus.setText(watchstatus == 0 ? "关注" : "已关注");
                            tv_company_focus.setSelected(watchstatus == 1 ? true : false);
                            tv_company_focus.setVisibility(View.VISIBLE);

                        }

                    }
                });


    }


    /**
     * Skipped for an empty id. It sends the session, id, device id and site "53". An errcode of 1
     * means the item is already liked and shows the filled icon; any other code shows the empty
     * one.
     */
    private void queryArticalDianzan(String contentId) {
        if (!(TextUtils.isEmpty(contentId))) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session",SharePreUtil.getString(mContext, "session_id", ""));
            param.put("id", contentId);
            param.put("deviceid", DeviceInfoUtils.getDeviceId(this));
            param.put("site", "53");

            Utils.OkhttpGet().url(NetApi.ARTICAL_ZAN_STATUS).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    int status = Utils.getErrcode(s);
                    zanCount = Utils.getOtherMeg(s, "zancount");
                    LogUtil.e(TAG, "zanCount==" + zanCount);
                    // A zero count is shown as blank rather than "0", matching the like toggle,
                    // which treats blank as zero.
                    if (zanCount == 0) {
                        tv_video_zan.setText("");
                    } else {
                        tv_video_zan.setText("" + zanCount);
                    }
                    if (status == 1) {
                        iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
                    } else {
                        iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
                    }
                }
            });

        }

    }

    /**
     * Reports this view to the history endpoint with doc_type "1", using contentId as both
     * teleplayid and globalid. Both success and error are ignored.
     */
    private void initScanHistory() {
        Utils.OkhttpGet().url(NetApi.HISTORY)
                .addParams("site", "53")
                .addParams("doc_type", "1")
                .addParams("teleplayid", contentId)
                .addParams("globalid", contentId)
                .addParams("url", mUrl)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))

                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {

            }
        });

    }

    /**
     * Requests mUrl and expects a JSON array whose first object holds the video metadata.
     */
    private void getVideoUrl(String mUrl) {
        Utils.OkhttpGet().url(mUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, s);
                try {
                    // Each getString throws JSONException when its key is missing. In that case
                    // the fields read before the failure keep their new values, the rest keep
                    // their old ones, and initVideo is never called.
                    JSONObject temp = (JSONObject) new JSONArray(s).get(0);
                    mVideoUrl = temp.getString("videourl");
                    share_title = temp.getString("title");
                    share_content = temp.getString("summary");
                    autor = temp.getString("autor");
                    shareUrl = temp.getString("wapurl");
                    videoTitle = temp.getString("title");
                    audio = temp.getString("audio");
                    time = temp.getString("time");
                    video_summary = temp.getString("summary");
                    juxian_companyid = temp.getString("juxian_companyid");

                    // An empty summary makes the share text fall back to the title.
                    if (TextUtils.isEmpty(share_content)) {
                        share_content = share_title;
                    }
                    initVideo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param contentId
     */


    private void getRefreshData(String contentId) {
        // Loads the first comment page with no page parameter. Both the error path and the success
        // path end in initAdaper, so the adapter is built once this request answers.
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取评论列表失败");
                        initAdaper();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            // A null or empty list leaves mlist and the badge unchanged. A null
                            // result makes the first getResult() call throw, and the catch below
                            // absorbs the exception.
                            if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                mlist = favorResponse.getResult().getList();

                                // The badge shows the server total, for example 37, while the
                                // adapter holds only the first page.
                                if (favorResponse.getResult() != null && favorResponse.getResult().getTotal() > 0) {
                                    tv_message_count.setVisibility(View.VISIBLE);
                                    tv_message_count.setText("" + favorResponse.getResult().getTotal());
                                } else {
                                    tv_message_count.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initAdaper();
                    }
                });
    }

    /**
     * Asks GET_ARTICAL_INFO for this id with parents "0" and shows the first result's comment
     * count. Any failure, including an empty result list that makes get(0) throw, hides the badge.
     */
    private void queryArticalComment(String itemid) {
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    if (articalInfoResponse.getResult().get(0) != null
                            && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText("" + articalInfoResponse.getResult().get(0).getCommentnum());
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tv_message_count.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Builds a fresh adapter over mlist with load animation and load-more enabled. It registers
     * this activity as the load-more listener, so scrolling to the end calls onLoadMoreRequested.
     */
    private void initAdaper() {
        chatHomeAdapter = new ChatHomeAdapter(this, mlist, false, false, false);
        chatHomeAdapter.openLoadAnimation();
        chatHomeAdapter.openLoadMore(mlist.size());
        recyclerview.setAdapter(chatHomeAdapter);
        chatHomeAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Called only after the metadata has parsed. It starts the follow-status query, fills the
     * title and the "发布：" + time line, and refreshes login_state.
     */
    public void initVideo() {

        if (!TextUtils.isEmpty(juxian_companyid) && !juxian_companyid.equals("0")) {
            getCompanyWatchStatus(juxian_companyid);
        }

        tv_video_title.setText(videoTitle);
        tv_video_playcount.setText("发布：" + time);
        // The summary text is filled in but left hidden; the arrow toggle in initListener makes it
        // visible.
        if (!TextUtils.isEmpty(video_summary)) {
            tv_video_summary.setVisibility(View.GONE);
            tv_video_summary.setText("" + video_summary);

        }

        login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
    }


    /**
     * Wires the keyboard layout watcher, the two list item listeners, the send action of the
     * comment box and the arrow that expands the title.
     */
    @Override
    public void initListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();

                // A height difference above 100 px is treated as an open keyboard and restores the
                // system UI; otherwise the navigation bar is hidden.
                if (heightDiff > 100) {//说明键盘是弹出状态
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                } else {//键盘收起
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }

            }
        });

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null) {
                    if (((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {

                    } else {

                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // Replying stores the target's global id and a prefix such as "@li:" for user
                // "li". It opens the keyboard and moves the caret to the end of the prefilled
                // text.
                if (viewId == R.id.tv_replay) {//回复评论
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                    if (!commentName.equals("")) {
                        et_comment.setText(commentName);
                        Utils.toggleSoftInput(VideoInfoIJKPlayerActivity.this);
                        et_comment.requestFocus();
                        et_comment.setSelection(et_comment.getText().length());
                    }
                } else if (viewId == R.id.iv_video_zan) {//点赞
                    myZanView = (TextView) ((View)view.getParent()).findViewById(R.id.tv_zan_count);
                    doDianZan(view, myZanView,((FavorBean2) adapter.getItem(position)).getId(), contentId, NetApi.DIANZHAN,((FavorBean2) adapter.getItem(position)));
                }
            }
        });


        /***
         * 评论栏监听
         */
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send key hides the keyboard before submitting. Returning false lets the
                // default editor action handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    VideoInfoIJKPlayerActivity.this.submitComment("");
                }
                return false;
            }
        });

        // Opens a related item according to its jumptype and doc_type, in this order: jumptype "1"
        // is posted on EventBus; doc_type "4" only logs; "3" opens a topic; "2" opens a gallery;
        // "1" opens a video. Otherwise a content URL containing "juxian" opens a news detail, and
        // anything else opens a list screen. Items with a non-empty buttonlist are ignored.
        rv_relative.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean newsBean = (NewsBean) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);
                if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                    LogUtil.e(TAG, "走没有点击事件了---------");
                } else if (newsBean != null) {
                    String type = newsBean.getType();
                    String doc_type = newsBean.getDoc_type();
                    String jumptype = newsBean.getJumptype();
                    System.out.println("---------" + type + "-------" + newsBean.getTitle());
                    if (jumptype.equals("1")) {
                        EventBus.getDefault().post(newsBean);
                    } else if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {//聚现直播
                        LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid());

                    } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {//专题
                        // The topic screen receives a CategoryMore built from the bean, plus
                        // page_login 20.
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelID(newsBean.getContentID());
                        categoryMore.setListUrl(newsBean.getContentUrl());
                        categoryMore.setTitle(newsBean.getTitle());
                        categoryMore.setExlink(newsBean.isExlink());
                        categoryMore.setLinkType(newsBean.getType());

                        Intent intent = new Intent(mContext, PublicUseFirstActivity.class);
                        intent.putExtra("category_more", categoryMore);
                        intent.putExtra("page_login", 20);

                        mContext.startActivity(intent);
                    } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {//图集
                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {//视频
                        // Targets the VideoInfoIJKPlayerActivity class in the
                        // tide.juyun.com.ui.activitys package, not this class.
                        Intent intent = new Intent(mContext, tide.juyun.com.ui.activitys.VideoInfoIJKPlayerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    } else if (newsBean.getContentUrl() != null && newsBean.getContentUrl().contains("juxian")) {

                        Intent detailIntent = new Intent(VideoInfoIJKPlayerActivity.this.mContext, NewsDetailActivity.class);
                        // The detail screen receives a new bean that carries only the URL and id,
                        // with exlink set to true.
                        NewsBean categoryMoreTemp = new NewsBean();
                        categoryMoreTemp.setContentUrl(newsBean.getContentUrl());
                        categoryMoreTemp.setContentID(newsBean.getContentID());
                        categoryMoreTemp.setExlink(true);
                        detailIntent.putExtra("newsBean", categoryMoreTemp);
                        VideoInfoIJKPlayerActivity.this.startActivity(detailIntent);
                    } else {
                        Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                        intent.putExtra("newsBean", newsBean);
                        intent.putExtra("type", "news");
                        intent.putExtra("channelid", newsBean.getContentID());
                        startActivity(intent);
                    }
                }


            }
        });

        // setFillAfter keeps the arrow at its rotated angle after each animation ends instead of
        // snapping back.
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim);
        rotate.setFillAfter(true);
        final Animation rotateBack = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim_back);
        rotateBack.setFillAfter(true);

        iv_arrow.setOnClickListener(new View.OnClickListener() {
            // Expanded state kept in the listener itself; it starts collapsed, and each tap flips
            // it.
            Boolean flag = false;

            @Override
            public void onClick(View v) {

                LogUtil.i("tv.getLineCount()", "点击切换了");

                // Collapsing makes the title one ellipsized line, hides the summary and rotates
                // the arrow back.
                if (flag) {//单行响应
                    flag = false;
                    tv_video_title.setSingleLine(true);
                    tv_video_title.setEllipsize(TextUtils.TruncateAt.END);
                    tv_video_title.setTextSize(16);

                    tv_video_summary.setVisibility(View.GONE);
                    if (rotate != null) {
                        iv_arrow.startAnimation(rotateBack); // 给箭头图片设置动画image为箭头
                    } else {
                        iv_arrow.setAnimation(rotateBack);
                        //启动动画,特别重要,否则无效
                        iv_arrow.startAnimation(rotateBack);
                    }
                } else {//多行显示
                    // Expanding lets the title wrap and shows the summary only when video_summary
                    // is non-empty.
                    flag = true;
                    tv_video_title.setEllipsize(null);
                    tv_video_title.setSingleLine(false);
                    tv_video_title.setTextSize(16);
                    tv_video_summary.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(video_summary)) {
                        tv_video_summary.setVisibility(View.GONE);
                    } else {
                        tv_video_summary.setVisibility(View.VISIBLE);
                    }

                    if (rotate != null) {
                        iv_arrow.startAnimation(rotate); // 给箭头图片设置动画image为箭头
                    } else {
                        iv_arrow.setAnimation(rotate);
                        //启动动画,特别重要,否则无效
                        iv_arrow.startAnimation(rotate);
                    }
                }
            }
        });


    }


    /**
     * 点赞 未带POSTFORM
     */
    private void doDianZan(View view, TextView countView, String globalid, String id, String URL) {
        Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(String s, int id) {
                String msg = Utils.getErrMsg(s);

                if (msg.contains("取消")) {
                    VideoInfoIJKPlayerActivity.this.good2(view);

                    if (!TextUtils.isEmpty(countView.getText()) && countView != null && Integer.parseInt(countView.getText().toString().trim()) > 1) {
                        countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) - 1));
                    } else {
                        countView.setText("");
                    }
                } else {
                    VideoInfoIJKPlayerActivity.this.good(view);
                    if (!TextUtils.isEmpty(countView.getText()) && countView != null) {
                        countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) + 1));
                    } else {
                        countView.setText("1");
                    }
                }
            }
        });
    }


    /**
     * Likes a comment row. A "status" of "0" only shows the server message. Otherwise the row
     * turns liked, and the item's canzan and zancount are updated to the displayed count plus one
     * (blank counts as 0) so that rebinding shows the same value.
     */
    private void doDianZan(View view, TextView countView, String globalid, String id, String URL, FavorBean2 item) {
         Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(String s, int id) {
                String status = Utils.getOtherMegString(s, "status");
                String msg = Utils.getErrMsg(s);
                if (status.equals("0")) {
                    showToast(msg);
                } else {
                    VideoInfoIJKPlayerActivity.this.good(view);
                    item.setCanzan(1);
                    if (!TextUtils.isEmpty(countView.getText()) && countView != null) {
                        item.setZancount(Integer.parseInt(countView.getText().toString().trim()) + 1);
                        countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) + 1));
                    } else {
                        item.setZancount(1);
                        countView.setText("1");
                    }
                }


            }
        });
    }


    /**
     * The view must be an ImageView because of the cast. It shows the unliked icon and floats "-1"
     * above it.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#ff00BAFF"), 12);
        mGoodView.show(view);
    }

    /**
     * Shows the liked icon and floats "+1" above it, using the same cast as good2.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#ff00BAFF"), 12);
        mGoodView.show(view);
    }

    /**
     * Skipped for an empty id. An errcode of 1 marks the item as collected. The flag, the share
     * helper and the icon are updated together; a network error leaves all three unchanged.
     */
    private void queryArticalColl(String mItemId) {
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", "53");
            Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String s, int id) {

                            int status = Utils.getErrcode(s);
                            if (status == 1) {
                                is_artical_collect = true;
                                shareUtils.setCollectTrue(is_artical_collect);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            } else {
                                is_artical_collect = false;
                                shareUtils.setCollectTrue(false);
                                iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            }


                        }
                    });

        }
    }

    /**
     * 分享
     */
    private void doShare(View view) {
        shareUtils.setParams(share_title, share_content, photo, shareUrl);
        shareUtils.shareWindow();
    }

    /**
     * A collected item is deleted without a login check. Adding requires the stored login flag;
     * without it, the user sees a toast and the login screen.
     */
    private void doCollect(View view) {
        if (is_artical_collect) {//已收藏,要删除收藏列表
            this.deleteCollect();
        } else {//未收藏,要添加收藏
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentId);
                param.put("url", mUrl);
                param.put("Title", share_title);
                if (CommonUtils.isNull(contentId)) {
                    contentId = "1167996";
                }
                param.put("doc_type", "1");
                param.put("channelid", contentId);
                param.put("site", "53");
                param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
                param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));

                // Adding is a GET to URL_FAVOR identified by username, while deleteCollect POSTs
                // to the same URL with the session.
                Utils.OkhttpGet().url(NetApi.URL_FAVOR)
                        .params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        String errMsg = Utils.getErrMsg(s);
                        // Only an errcode of 1 marks the item as collected; any other reply shows
                        // the unfilled icon and clears the flag.
                        if (status == 1) {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_collection_choosed));
                            is_artical_collect = true;
                        } else {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff00BAFF"), 12);
                            is_artical_collect = false;

                        }
                    }
                });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }

        }
    }


    /**
     * 删除收藏接口
     */
    private void deleteCollect() {
        HashMap<String, String> param = new HashMap<>();
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("url", mUrl);
        param.put("Title", share_title);
        param.put("doc_type", "1");
        param.put("site", "53");
        param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
        param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));

        Utils.OkhttpPost().url(NetApi.URL_FAVOR)
                .params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(String s, int id) {
                int status = Utils.getErrcode(s);
                String errMsg = Utils.getErrMsg(s);
                if (status == 1) {
                    iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff00baff"), 12);
                    is_artical_collect = false;
                }
            }
        });
    }


    /**
     * Reloads page 1 into the existing adapter and clears its footers, which removes the "no more"
     * marker. If the adapter has not been built yet, the resulting exception is caught below and
     * the refresh has no effect.
     */
    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，刷新失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            if (favorResponse != null && favorResponse.getResult().getList() != null) {
                                recyclerview.setVisibility(View.VISIBLE);
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                chatHomeAdapter.removeAllFooterView();

                                if (favorResponse.getResult() != null && favorResponse.getResult().getTotal() > 0) {
                                    tv_message_count.setVisibility(View.VISIBLE);
                                    tv_message_count.setText("" + favorResponse.getResult().getTotal());
                                } else {
                                    tv_message_count.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Requests the next comment page, appends non-empty results and shows the "no more" footer
     * otherwise. Example: with pages 1 and 2 shown, page becomes 3. An empty reply leaves page at
     * 3, while a network error returns it to 2.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        chatHomeAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        // The footer is removed from the adapter and detached from any remaining
                        // parent first, because adding a view that already has a parent throws
                        // IllegalStateException.
                        chatHomeAdapter.removeFooterView(notLoadingView);

                        // 要先把父移除掉。
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parentView = (ViewGroup) parent;
                            parentView.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            if (homeCommonBean == null
                                    || homeCommonBean.getResult().getList() == null
                                    || homeCommonBean.getResult().getList().size() <= 0) {
                                chatHomeAdapter.loadComplete();
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }
                                chatHomeAdapter.removeFooterView(notLoadingView);
                                chatHomeAdapter.addFooterView(notLoadingView);
                            } else {
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            chatHomeAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            // On a parse failure, all footers are removed before the single "no
                            // more" footer is added.
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches taps by view id. The article like sends contentId as both the comment id and the
     * document id to ARTICAL_ZAN_DOC. The company avatar opens the company page with the id under
     * "company".
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rL_message_counnt) {
        } else if (viewId == R.id.iv_collect) {
            doCollect(view);
        } else if (viewId == R.id.tv_video_share) {
            doShare(view);
        } else if (viewId == R.id.iv_share) {
            doShare(view);
        } else if (viewId == R.id.rl_share) {
            doShare(view);
        } else if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.iv_video_zan) {
            doDianZan(iv_video_zan, tv_video_zan, contentId, contentId, NetApi.ARTICAL_ZAN_DOC);
        } else if (viewId == R.id.tv_company_focus) {
            focusTopic(juxian_companyid);
        } else if (viewId == R.id.riv_company_focus) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", juxian_companyid);
            startActivity(hotDetailIntent);
        }
    }


    /**
     * Requires the stored login flag; otherwise it opens the login screen. The server message is
     * always shown. With an errcode of 1, a message containing "取消" means the company was
     * unfollowed and any other message means it was followed.
     */
    private void focusTopic(String item) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet().url(NetApi.COMPANY_WATCH)
                    .addParams("bewatchuserid", juxian_companyid)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    tv_company_focus.setVisibility(View.VISIBLE);
                    int status = Utils.getErrcode(s);
                    String msg = Utils.getErrMsg(s);
                    showToast(msg);
                    if (status == 1) {
                        if (!msg.contains("取消")) {
                            tv_company_focus.setText("已关注");
                            tv_company_focus.setSelected(true);
                        } else {
                            tv_company_focus.setText("关注");
                            tv_company_focus.setSelected(false);
                        }
                    }
                }
            });

        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }


    /**
     * Opens PublicUseFirstActivity with the comment-count view's id as the page_login value and
     * the current bean.
     */
    public void jumpToCommentDetail() {
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", mNewBean);
        startActivity(interstTopicIntent);
    }


    /**
     * Sends a non-blank comment, or reply, when logged in. A successful reply clears the reply
     * target, reloads page 1, marks isSubmitRefresh and posts CommentSucEvent(1). The count badge
     * is re-queried whatever the status.
     */
    private void submitComment(String parent) {
        //发送评论,获取发送评论接口
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<>();
                LogUtil.i(TAG, content + "youyouyou");
                // The url parameter is shareUrl cut by Utils.getSubStringBySign at "userid".
                String tempUrl = Utils.getSubStringBySign(shareUrl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("item_gid", contentId);
                // 去除开头的回复用户名
                if (!TextUtils.isEmpty(commentName) && content.startsWith(commentName)) {
                    // Everything up to the first colon is dropped. Example: "@li:great" becomes
                    // "great". The check only runs when the text still starts with the stored
                    // prefix, so an edited prefix is sent as typed.
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                 param.put("parent", secondComment);
                param.put("site", "53");

                Utils.OkhttpPost().url(NetApi.URL_COMMENT)
                        .params(param)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // Input is cleared and the keyboard hidden for every server reply,
                        // including a failed status.
                        et_comment.setText("");
                        et_comment.clearFocus();
                        Utils.hideSoftInput(VideoInfoIJKPlayerActivity.this, et_comment);
                        int status = Utils.getErrcode(s);
                        String message = Utils.getErrMsg(s);
                        showToast(message);
                        if (status == 1) {
                            secondComment = "";
                            VideoInfoIJKPlayerActivity.this.onRefresh();
                            isSubmitRefresh = true;
                            EventBus.getDefault().post(new CommentSucEvent(1));
                        }
                        queryArticalComment(contentId);
                    }
                });

            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Runs right after the request is queued or the login screen is opened, before any
            // response.
            Utils.toggleSoftInput(this);

        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Runs on the main thread. Either a "success" or a "logout_success" message re-reads the login
     * flag and reloads the first comment page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        if ("success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {//登录后发送了点赞成功
            this.login_state = SharePreUtil.getBoolean(Utils.getContext(),"login_state",false);
            LogUtil.e(TAG,"收到点钟成功广播了----login_state" + this.login_state);
            this.onRefresh();
        }
    }

    /**
     * Appends the name to the external storage directory. Example: with "/sdcard" as the
     * directory, "my_video.mp4" gives "/sdcard/my_video.mp4".
     */
    private String getLocalVideoPath(String name) {
        String sdCard = Environment.getExternalStorageDirectory().getPath();//取得sdcard文件路径
        String uri = sdCard + File.separator + name; //my_video.mp4
        return uri;
    }

    /**
     * Both fields are set in init. onPause and onResume dereference wakeLock, so init must run
     * before either.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;


    /**
     * Releases the wake lock only if it is held, so the screen may sleep while the activity is in
     * the background, and calls MediaUtils.muteAudioFocus with true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock.isHeld()) {
            wakeLock.release();//电源锁
        }
        MediaUtils.muteAudioFocus(mContext, true);
    }

    /**
     * Re-acquires the lock only when it is not held, keeping one acquire for each release, and
     * calls muteAudioFocus with false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // init() 已获取过一次，避免重复计数导致无法释放
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        MediaUtils.muteAudioFocus(mContext, false);
    }

    /**
     * Drops pending handler messages and undoes the EventBus and application registrations made in
     * init; the wake lock was already released in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (bottomBarVisiHandler != null) {
            bottomBarVisiHandler.removeMessages(0);
        }
        if (et_comment != null) {
            et_comment.clearFocus();
        }
        EventBus.getDefault().unregister(this);
        JSMyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * 横竖屏转化监听
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * On any message, it removes queued messages with what equal to 0 and reports the message as
     * handled.
     */
    private Handler bottomBarVisiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            bottomBarVisiHandler.removeMessages(0);
            return true;
        }
    });

    /**
     * Loads related news for contentId. The section is made visible only for status 1 with a
     * non-empty result, but the adapter is set either way. A parse exception shows "数据解析异常".
     */
    public void getRelativeData() {
        Utils.OkhttpGet().url(NetApi.RELATIVE_NEWS).addParams("contentid", contentId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                try {
                    RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                    if (recyclerViewMoreBean.status == 1 && recyclerViewMoreBean.getResult() != null && recyclerViewMoreBean.getResult().size() > 0) {
                        ll_relative.setVisibility(View.VISIBLE);

                    }
                    newsAdapter = new NewsAdapterRelative(recyclerViewMoreBean.getResult(), mContext, true);
                    rv_relative.setAdapter(newsAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }
        });
    }

}
