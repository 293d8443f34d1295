/*
 * Runs a movie or series detail screen built around a JzvdStd player, with comments, likes,
 * favourites, related titles and paid playback. init reads the NewsBean passed in the intent into
 * contentId, mUrl and photo. initView requests mUrl, and getVideoUrl parses the first element of
 * the returned JSON array into movieBean before firing the episode, related-movie, permission,
 * related-news, like, history, comment and favourite requests. getMoviePermission either plays the
 * first returned video or shows a buy or VIP overlay chosen by movieType. A purchase goes doShare,
 * requestOrder, paytoMovie, then a delayed getOrderStatus that reloads the page through
 * getVideoUrl once the server reports the order paid.
 */
package listen.juyun.com.ui.activitys;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ActorheadAdapter;
import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.adapter.NewsAdapterRelative;
import listen.juyun.com.adapter.VipMovieAdapter;
import listen.juyun.com.adapter.XuanjiAdapter;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.SupportBaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.MovieBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.PayInfoResult;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import listen.juyun.com.bean.SearchMovieBean;
import listen.juyun.com.bean.VIPmvBean;
import listen.juyun.com.bean.XuanjiBean;
import listen.juyun.com.bean.event.AuthResult;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.PayResult;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.http.NetApi;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import listen.juyun.com.share.PayUtils;
import listen.juyun.com.ui.view.CollapsedTextView;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.GlideUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.SpacesItemDecoration;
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
 * The activity is its own listener for pull-to-refresh, comment load-more and view clicks.
 * onRefresh and onLoadMoreRequested share the page counter and the chatHomeAdapter that initAdaper
 * builds. onClick dispatches on the clicked view's id. Most network callbacks read and write the
 * same fields (contentId, mUrl, photo, movieType, mList), so a later request uses whatever the
 * last response stored.
 */
public class NewVideoInfoIJKPlayerActivity extends SupportBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private static final String TAG = "VideoInfoActivity";

    /**
     * Passed to doCollect and deleteCollect as menuId to choose where the favourite popup appears:
     * 1 anchors it on iv_collect_top, 2 on the bottom iv_collect.
     */
    private static int SHOW_TOP = 1;
    private static int SHOW_BOTTOM = 2;
    View divider,divider2;
    EditText et_comment;
    LinearLayout ll_comment;
//播放主页面
    private JzvdStd jzVideoPlayer;
    TextView tv_video_title,tv_company_focus_title,tv_company_focus_count,tv_message_count;
    private TextView tv_video_playcount,tv_video_playnum;
    ImageView iv_video_zan,iv_collect;
    private ImageView iv_arrow,iv_arrow_juji,iv_cover_back;
    private TextView tv_video_zan, tv_columntitle, tv_columndate, tv_column_focus, tv_centerControl,tv_movieType,tv_star;
    private TextView title_name;
    private RecyclerView actorRecycleview,recyclerview;
    private List<MovieBean.actorBean> actorList;
    private ActorheadAdapter headAdapter;
    private LinearLayoutManager actorLimanager;
    private LinearLayout ll_actor,ll_rating;

    private RelativeLayout fr_center_control,rl_back,rl_share,rL_message_counnt,rl_company_focus;

    private RoundedImageView iv_CoverTop,riv_columnicon;
    private View rootView;

    private MyGridView rv_xuxanji,rv_refer;
    TextView tv_company_focus;
    FixedRecyclerView rv_relative;
    CollapsedTextView tv_video_summary;
    LinearLayout ll_relative,llxuanji;
    View view_ij;

    private ChatHomeAdapter chatHomeAdapter ;

    private MyLinearLayoutManager mLinearlayoutManager, mLinearlayoutManager2;
    private View headRootView;
    private View headView;
    private View notLoadingView;
    private ProgressDialog dialog;

    private String share_price;
    private VipMovieAdapter vipMovieAdapter;
    private String share_date;
    private XuanjiAdapter xuanjiAdapter;

    private NewsAdapterRelative newsAdapter;
    GoodView mGoodView,mGoodView2;
    private ImageView iv_collect_top;
    private TextView myZanView;

    /**
     * Set in getVideoUrl to true when movieBean has at least one episode. It decides whether
     * contentId becomes the first episode's id, and whether the history and comment requests send
     * a teleplayid.
     */
    private boolean istelesion;
    private XuanjiBean  xuanjiBean;
    /**
     * Full episode list from movieBean. initxuanjiAdapter and the expand arrow copy slices of it
     * into xuanjiList and xuanjiList2, and the copies hold the same episode objects.
     */
    private List<MovieBean.EpisodesBean> mList;
    private List<XuanjiBean> xuanjiList3;
    private  List<MovieBean.EpisodesBean> xuanjiList;
    /**
     * Default cover URL, built from the app.server.url system property with a fixed fallback host.
     * It is replaced by the NewsBean photo in init, by movieBean.getPhoto() in getVideoUrl, or by
     * a related movie's hengtu, and each time a value without "http" gets the home URL prefixed.
     */
    private String photo = System.getProperty("app.server.url", "http://203.0.113.10:32775/") + "images/2017/7/10/20177101499672139440_6.jpg";

    private String mVideoUrl = "http://video.example/vod_mp4/mp4/1500522795234_9abAKcT.mp4";
    /**
     * The id most requests key on. init takes it from the NewsBean, getVideoUrl replaces it with
     * the first episode's or the movie's video id, and an episode click switches it to that
     * episode's video id.
     */
    private String contentId;

    private String  videoTitle = "视频播放";

    /**
     * Comment list handed to ChatHomeAdapter by initAdaper. getRefreshData replaces it only when
     * the server returns a non-empty list, so an empty reply leaves the previous contents in
     * place.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    private String share_title = "";
//传过来的实体
    private NewsBean mNewBean;


    private boolean isSubmitRefresh;
    /**
     * Comment page number. onRefresh resets it to 1, onLoadMoreRequested increments it before the
     * request, and a failed load-more decrements it again so the next attempt asks for the same
     * page.
     */
    private int page = 1;

    private String content = "";

    private boolean login_state = false;
    private String shareUrl = "";

    private String mUrl = "";
    private String share_content = "";
    private String score;
    private String autor = "";
    /**
     * Favourite state for the current contentId. doCollect reads it to choose between adding and
     * deleting, and it is written by queryArticalColl and by the add and delete responses.
     */
    private boolean is_artical_collect = false;

    private  int zanCount;
    private String secondComment = "";
    private String commentName = "";
    private String source = "";
    private String audio = "";
    /**
     * Always movieBean.getVideoid(), even for a series where contentId points at an episode.
     * submitComment and initScanHistory send it as teleplayid only when istelesion is true.
     */
    private  String teleId;
    private String time = "";
    /**
     * A FULL_WAKE_LOCK taken in init keeps the screen and CPU on while the page is open, and
     * onDestroy releases it if it is still held.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    private String mPhoto = "";
    /**
     * Movie type string from movieBean. getMoviePermission maps "0", "1" and "2" to different
     * overlay states, and onClick on tv_shop_watch starts the purchase flow for "1" or opens
     * VIPmannagerActivity for "2".
     */
    private String movieType = "";

    MovieBean movieBean;
    private List<SearchMovieBean> movieList;
    private String oldUrl = "";
    private String globalid;
    private String moviewDate = "";
    private String video_summary;

    private PayUtils payUtils;

    /**
     * Image passed to PayUtils for the purchase window: movieBean's shutu, or an empty string when
     * none is supplied.
     */
    private String videoPayCover = "";

    private int episodeNum = 0;
    /**
     * Filled by paytoMovie from the order reply and the video id before payment starts, and read
     * later by getOrderStatus to query that order.
     */
    private String orderId = "";
    private String productId = "";
    private String juxian_companyid;


    //支付回调参数
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built on the main thread as a field of the activity, so payByAli's worker thread can hand
     * the payment result here and the toasts and follow-up posts run where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, which PayResult wraps to
                    // expose the result status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 延时向服务端查询订单状态
                        orderHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getOrderStatus();
                            }
                        }, 2000);

                    } else {
                        Toast.makeText(NewVideoInfoIJKPlayerActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(NewVideoInfoIJKPlayerActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(NewVideoInfoIJKPlayerActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Has no message handling of its own; it only delays getOrderStatus, and onDestroy clears its
     * queue so no pending query fires after the activity is gone.
     */
    private Handler orderHandler = new Handler() {
    };

    @Override
    public int setLayoutId() {
        // A SlidingLayout is created and bound to this activity as a side effect; the value
        // returned is only the content layout id.
        SlidingLayout rootView = new SlidingLayout(this);
        rootView.bindActivity(this);
        return R.layout.jushi_activity_videoinfoijk;
    }
    @Override
    public void init() {
        // Registration is paired with unregister in onDestroy; onShowMessageEvent receives
        // DianZanEvent only while registered.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color));
        jzVideoPlayer =  (JzvdStd) findViewById(R.id.video_view);
        // Gives the player an empty source so it exists before any URL is known; playVideo sets it
        // up again with the real address.
        jzVideoPlayer.setUp("", "", 0);

        llxuanji = (LinearLayout) findViewById(R.id.ll_xuanji);
        tv_More = (TextView)findViewById(R.id.tv_more);
        tv_More.setOnClickListener(this);

        actorRecycleview = (RecyclerView)findViewById(R.id.actor_list);
        ll_actor = (LinearLayout)findViewById(R.id.ll_actor);
        ll_rating = (LinearLayout)findViewById(R.id.ll_rating);
        iv_CoverTop = (RoundedImageView) findViewById(R.id.iv_cover_top);
        fr_center_control = (RelativeLayout) findViewById(R.id.rl_center_vip);
        tv_centerControl = (TextView) findViewById(R.id.tv_shop_watch);
        tv_centerControl.setOnClickListener(this);
        tv_star = (TextView)findViewById(R.id.tv_star);
        tv_video_playnum = (TextView)findViewById(R.id.tv_video_playnum);
        actorLimanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        actorRecycleview.setLayoutManager(actorLimanager);
        // actorList is still null at this point; getVideoUrl fills the adapter later through
        // setNewData once the cast is known.
        headAdapter = new ActorheadAdapter(actorList);
        actorRecycleview.setAdapter(headAdapter);
        actorRecycleview.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(8)));
        iv_cover_back = (ImageView)findViewById(R.id.iv_cover_back);
        iv_cover_back.setOnClickListener(this);
        recyclerview = (RecyclerView)findViewById(R.id.recyclerview);
        ll_comment = (LinearLayout)findViewById(R.id.ll_comment_bottom);
        et_comment = (EditText)findViewById(R.id.et_comment);
        rL_message_counnt = (RelativeLayout)findViewById(R.id.rL_message_counnt);
        tv_message_count = (TextView)findViewById(R.id.tv_message_count);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_collect_top = (ImageView) findViewById(R.id.iv_collect_content_top);
        tv_movieType = (TextView)findViewById(R.id.tv_video_type);
        tv_video_playcount =(TextView)findViewById(R.id.tv_video_playcount);
        iv_video_zan = (ImageView)findViewById(R.id.iv_video_zan);
        tv_video_zan = (TextView)findViewById(R.id.tv_video_zan);
        rv_relative = (FixedRecyclerView) findViewById(R.id.rv_relative);
        divider = findViewById(R.id.divider);
        ll_relative = (LinearLayout) findViewById(R.id.ll_relative);
        divider2 = findViewById(R.id.divider2);
        iv_arrow = (ImageView)findViewById(R.id.iv_arrow);
        tv_video_title = (TextView)findViewById(R.id.tv_video_title);
        tv_video_summary = (CollapsedTextView)findViewById(R.id.tv_video_summary);
        rl_company_focus = (RelativeLayout)findViewById(R.id.rl_company_focus);
        tv_company_focus_title = (TextView)findViewById(R.id.tv_company_focus_title);
        tv_company_focus_count = (TextView)findViewById(R.id.tv_company_focus_count);
        tv_company_focus = (TextView) findViewById(R.id.tv_company_focus);
        rv_xuxanji = (MyGridView)findViewById(R.id.gv_arrow_juji);
        rv_refer = (MyGridView)findViewById(R.id.rv_refer);
        iv_arrow_juji = (ImageView) findViewById(R.id.iv_arrow_juji);
        rL_message_counnt.setOnClickListener(this);


        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        iv_collect_top.setOnClickListener(this);
        findViewById(R.id.tv_video_share).setOnClickListener(this);
        iv_video_zan.setOnClickListener(this);
        tv_company_focus.setOnClickListener(this);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock=powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        wakeLock.acquire();
        mGoodView = new GoodView(this);
        mGoodView2 = new GoodView(this);
        payUtils = new PayUtils(this, true);
        JSMyApplication.getInstance().registerActivity(this);
        // Everything below depends on the "newsBean" extra. Without it contentId, mUrl and
        // shareUrl stay unset, mUrl remains empty, and initView starts no request.
        mNewBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        source = getIntent().getStringExtra("source");
//新闻ID
        if (mNewBean != null) {
            // contentID wins when present, otherwise the numeric id is turned into a string, e.g.
            // id 123 gives "123".
            if (mNewBean.getContentID() != null) {
            contentId = mNewBean.getContentID();
           } else {
            contentId = "" +mNewBean.getId();
        }
            if(mNewBean!=null){
            juxian_companyid = mNewBean.getJuxian_companyid();
        }
        // Opened from the favourites list ("collect"), the bean's parent value is used as
        // contentId instead.
        if(source!=null && source.equals("collect")){
                contentId = mNewBean.getParent();
            }
        LogUtil.e(TAG,"source==="+source+"-----contentId==="+contentId);
//拿到的分享链接 分享标题
            shareUrl = mNewBean.getContentUrl();
            share_title = mNewBean.getTitle();
            // Each list gets its own MyLinearLayoutManager with scrolling switched off, so neither
            // the comment list nor the related list scrolls by itself.
            mLinearlayoutManager = new MyLinearLayoutManager(mContext);
            mLinearlayoutManager2 = new MyLinearLayoutManager(mContext);
            recyclerview.setLayoutManager(mLinearlayoutManager);
            rv_relative.setLayoutManager(mLinearlayoutManager2);
            mLinearlayoutManager.setScrollEnabled(false);
            mLinearlayoutManager2.setScrollEnabled(false);
        if (!TextUtils.isEmpty(mNewBean.getPhoto())) {
            photo = mNewBean.getPhoto();
         }
        // contentUrl is preferred; url is the fallback when contentUrl is empty.
        if (!TextUtils.isEmpty(mNewBean.getContentUrl())) {
            mUrl = mNewBean.getContentUrl();
        } else {
            mUrl = mNewBean.getUrl();
        }

//路径不带http时补上home地址
        if (!TextUtils.isEmpty(mUrl)) {
            // The check is a substring test, not a prefix test: "video/list?id=5" becomes home URL
            // + "video/list?id=5", while any value containing "http" anywhere is left as is.
            if (!mUrl.contains("http")) {
                mUrl = NetApi.getHomeURL() + mUrl;
            }
        }
            if (photo != null && !photo.contains("http")) {
                photo = NetApi.getHomeURL() + photo;
            }

        }
    }

    private void initRating(float size) {
    }
    /**
     * Marks the first episode selected and builds two lists of at most six episodes. With 10
     * episodes both lists hold episodes 1–6 and the adapter shows xuanjiList; with 3 episodes both
     * hold all 3 and the adapter shows xuanjiList2. initArror later swaps the adapter data between
     * a six-item list and the full mList.
     */
    private void initxuanjiAdapter() {
        if(mList != null && !mList.isEmpty() ) {
            // setCheck changes the shared episode object, so the highlight also shows in the
            // sub-lists built below and in mList when the grid is expanded.
            mList.get(0).setCheck(true);
            xuanjiList = new ArrayList<>();
            xuanjiList2 = new ArrayList();
            if(mList.size()>6 ) {
                for (int i = 0; i < 6; i++) {
                    xuanjiList.add(mList.get(i));
                    xuanjiList2.add(mList.get(i));
                }
                xuanjiAdapter = new XuanjiAdapter(this, xuanjiList);
                rv_xuxanji.setAdapter(xuanjiAdapter);
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    xuanjiList.add(mList.get(i));
                    xuanjiList2.add(mList.get(i));
                }
                xuanjiAdapter = new XuanjiAdapter(this, xuanjiList2);
                rv_xuxanji.setAdapter(xuanjiAdapter);
            }

        }
    }
    private List<MovieBean.EpisodesBean> xuanjiList2;
    private void initMovieVipAdapter(List<SearchMovieBean> list) {
        vipMovieAdapter = new VipMovieAdapter(this, list);
        rv_refer.setAdapter(vipMovieAdapter);
    }
    /**
     * Installs a fresh toggle on the episode arrow each time getVideoUrl loads a title, so its
     * flag starts collapsed again. Expanding shows all of mList when there are more than six
     * episodes; collapsing goes back to the six-item list. rotate keeps its end position through
     * setFillAfter.
     */
    private void initArror() {
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim);
        rotate.setFillAfter(true);
        final Animation rotateBack = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim_back);
        iv_arrow_juji.setOnClickListener(new View.OnClickListener() {
            Boolean flag = false;

            @Override
            public void onClick(View v) {
                LogUtil.i("tv.getLineCount()", "点击切换了");
                if (flag) {

                    flag = false;
                    if(mList != null && !mList.isEmpty() ) {
                       if(mList.size()>6 ) {
                        // For more than six episodes, collapsing returns to xuanjiList2, which
                        // holds the same first six episodes as xuanjiList.
                        xuanjiAdapter.changeListData(xuanjiList2);
                    } else {
                        xuanjiAdapter.changeListData(xuanjiList);
                    }

                    if (rotate != null) {
                        iv_arrow_juji.startAnimation(rotateBack);
                    } else {
                        iv_arrow_juji.setAnimation(rotateBack);
                        iv_arrow_juji.startAnimation(rotateBack);
                    }
                }

                } else {
                    flag = true;
                    if(mList.size() > 6 ) {
                        xuanjiAdapter.changeListData(mList);
                    } else {
                        xuanjiAdapter.changeListData(xuanjiList);
                    }

                    if (rotate != null) {
                        iv_arrow_juji.startAnimation(rotate);
                    } else {
                        iv_arrow_juji.setAnimation(rotate);
                        iv_arrow_juji.startAnimation(rotate);
                    }
                }
            }
        });
    }
    /**
     * Sizes the episode grid for six columns: rows = ceil(count / 6.0), and the first item is
     * measured with unspecified specs for the row height. With 8 episodes and a 40 px item, rows =
     * 2 and the height becomes 80 px. It returns early when either the grid or the adapter is
     * missing.
     */
    protected void setListViewHeightBasedOnChildren(MyGridView gridview) {
        // 按每行6个计算选集网格的高度
        if (gridview == null || xuanjiAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int rows = (int) Math.ceil(xuanjiAdapter.getCount() / 6.0);

            View listItem = xuanjiAdapter.getView(0, null, gridview);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight = listItem.getMeasuredHeight(); // 单行高度

        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight * rows;
        gridview.setLayoutParams(params);
    }
    private TextView tv_More;
    @Override
    public void initView() {
        title_name = (TextView) findViewById(R.id.tv_video_title);
        tv_video_playcount = (TextView)findViewById(R.id.tv_video_playcount);
        iv_video_zan = (ImageView)findViewById(R.id.iv_video_zan);
        tv_video_zan = (TextView)findViewById(R.id.tv_video_zan);
        tv_columntitle = (TextView) findViewById(R.id.tv_columntitle);
        tv_columndate = (TextView) findViewById(R.id.tv_columndate);
        tv_column_focus = (TextView) findViewById(R.id.tv_column_focus);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        rl_share.setVisibility(View.VISIBLE);
        // The screen width and height are requested, but their results are not kept.
        Utils.getScreenWidth(this.mContext);
        Utils.getScreenHeight(this.mContext);
        title_name.setText(share_title);
        String videoName = "my_video.mp4";
        String videoPath = getLocalVideoPath(videoName);

        File file = new File(videoPath);
        if (!file.exists()) {
        }
        if (!TextUtils.isEmpty(mUrl) ) {
            getVideoUrl(mUrl);
        }
    }
//查询是否关注公司
private void getCompanyWatchStatus(String juxian_companyid) {
    Utils.OkhttpGet()
            .url(NetApi.COMPANY_WATC_STATUS)
            .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
            .addParams("bewatchuserid", juxian_companyid)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String s, int id) {
                    String status = Utils.getOtherMegString(s,"status");
                    String title = Utils.getOtherMegString(s,"title");
                    Utils.getOtherMegString(s,"jushi_photo");
                    int watchcount = Utils.getOtherMeg(s, "watchcount");
                    int watchstatus = Utils.getOtherMeg(s, "watchstatus");
                    if(status.equals("1")){
                        rl_company_focus.setVisibility(View.VISIBLE);
                        tv_company_focus_title.setText(title);
                        if(watchcount==0){
                            tv_company_focus_count.setText("");
                        }else{
                            tv_company_focus_count.setText(watchcount+" 粉丝");
                        }
                        tv_company_focus.setText(watchstatus==0?"关注":"已关注");
                        tv_company_focus.setSelected(watchstatus==1);
                        tv_company_focus.setVisibility(View.VISIBLE);
                    }


                }
            });
}

    //文章点赞状态查询
    private void queryArticalDianzan(String newId) {
        if (!TextUtils.isEmpty(newId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("id", newId);
            param.put("deviceid", DeviceInfoUtils.getDeviceId(this));
            param.put("site", "53");
            param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
            param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_ZAN_STATUS)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            zanCount =  Utils.getOtherMeg(s, "zancount");
                            LogUtil.e(TAG, "zanCount==" + zanCount);
                            if (zanCount == 0) {
                                tv_video_zan.setText("");
                            } else {
                                tv_video_zan.setText("" + zanCount);
                            }
                            if ( status == 1) {
                                iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
                            } else {
                                iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
                            }
                        }
                    });
        }
    }

    //查询历史记录
    private void initScanHistory() {
         if(istelesion && teleId!=null){
        Utils.OkhttpGet()
                .url(NetApi.HISTORY)
                .addParams("site", "53")
                .addParams("doc_type", "9")
                .addParams("globalid", contentId)
                .addParams("url", mUrl)
                .addParams("teleplayid", teleId)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            String data = jsonObject.getString("readcount");
                            if (data != null && !data.equals("")) {
                                tv_video_playnum.setVisibility(View.VISIBLE);
                                tv_video_playnum.setText(data);
                            } else {
                                tv_video_playnum.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
         }else{
             Utils.OkhttpGet()
                     .url(NetApi.HISTORY)
                     .addParams("site", "53")
                     .addParams("doc_type", "9")
                     .addParams("globalid", contentId)
                     .addParams("url", mUrl)
                     .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                     .build()
                     .execute(new StringCallback() {
                         @Override
                         public void onError(Call call, Exception e, int id) {
                         }

                         @Override
                         public void onResponse(String s, int id) {
                             try {
                                 JSONObject jsonObject = new JSONObject(s.toString());
                                 String data = jsonObject.getString("readcount");
                                 if (data != null && !data.equals("")) {
                                     tv_video_playnum.setVisibility(View.VISIBLE);
                                     tv_video_playnum.setText(data);
                                 } else {
                                     tv_video_playnum.setVisibility(View.GONE);
                                 }

                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }
                         }

                     });
         }
    }
    // 获取视频地址
    private void getVideoUrl(String url) {
        Utils.OkhttpGet()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG,s);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            JSONObject temp = (JSONObject) jsonArray.get(0);
                            movieBean = MovieBean.objectFromData(temp.toString());
                            if (movieBean != null) {
                                mList = movieBean.getEpisodes();
                                moviewDate = movieBean.getMoviedate();
                                share_price = movieBean.getPrice();
                                share_date = movieBean.getTime();
                                tv_video_title.setText(movieBean.getTitle());
                                share_title = movieBean.getTitle();
                                actorList = movieBean.getActor();
                                if (actorList != null && !actorList.isEmpty()) {
                                    ll_actor.setVisibility(View.VISIBLE);
                                    headAdapter.setNewData(actorList);
                                } else {
                                    ll_actor.setVisibility(View.GONE);
                                }
                                if(mList != null && mList.size()>0) {
                                    llxuanji.setVisibility(View.VISIBLE);
                                    istelesion =true;
                                }else{
                                    istelesion =false;
                                    llxuanji.setVisibility(View.GONE);
                                }
                                // For a series contentId becomes the first episode's video id,
                                // while teleId keeps the whole title's video id; for a single
                                // movie both end up equal.
                                if(istelesion){
                                    contentId = mList.get(0).getVideoid();} else {
                                    contentId = movieBean.getVideoid();
                                }
                                teleId = movieBean.getVideoid();
                                video_summary = movieBean.getSummary();
                                movieType = movieBean.getMovietype();
                                if(video_summary!=null) {
                                    tv_video_summary.setText(video_summary);
                                }
                                // An empty or null score hides the rating row; otherwise the text
                                // is shown and parsed as a float for initRating, e.g. "8.5" gives
                                // 8.5f.
                                if (movieBean.getScore() != null && !(movieBean.getScore().equals(""))) {
                                    ll_rating.setVisibility(View.VISIBLE);
                                    tv_star.setText(movieBean.getScore());
                                    float size = Float.parseFloat(movieBean.getScore());
                                    initRating(size);
                                } else {
                                    ll_rating.setVisibility(View.GONE);
                                }
                                if (movieBean.getMovietime()!= null && !(movieBean.getMovietime().equals(""))) {
                                    tv_video_playcount.setText(movieBean.getMovietime()+" ·");
                                } else {
                                    tv_video_playcount.setVisibility(View.GONE);

                                }
                                if (movieBean.getVideoGenre() != null && !(movieBean.getVideoGenre().equals(""))) {
                                    tv_movieType.setText(movieBean.getVideoGenre()+" ·");
                                } else {
                                    tv_movieType.setText("");
                                }
                                // A non-empty movie photo replaces the cover, and a value without
                                // "http" gets the home URL prefixed, the same rule init applies.
                                if (!TextUtils.isEmpty(movieBean.getPhoto())) {
                                    photo = movieBean.getPhoto();
                                }
                                if (photo != null && !photo.contains("http")) {
                                    photo = NetApi.getHomeURL() + photo;
                                }
                                if (movieBean.getShutu() != null && !(movieBean.getShutu().equals(""))) {
                                    videoPayCover = movieBean.getShutu();
                                } else {
                                    videoPayCover = "";
                                }

//                                初始化选集适配器
                                initxuanjiAdapter();
                                initArror();

                                // The share text falls back to the title when nothing else has set
                                // it.
                                if (TextUtils.isEmpty(share_content)) {
                                    share_content = share_title;
                                }
                                // These calls come after movieType, contentId and teleId are set
                                // above: getMoviePermission reads movieType and contentId, and the
                                // like, history, comment and favourite queries all key on the new
                                // contentId.
                                getSearchMovieList(movieBean);
                                initVideo();
                                getMoviePermission();
//                               详情页的相关新闻
                                getRelativeData();
                                queryArticalDianzan(contentId);
                                initScanHistory();
                                getRefreshData(contentId);//评论列表
                                queryArticalColl(contentId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void getRefreshData(String globalid) {
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", globalid)
                .addParams("session",SharePreUtil.getString(mContext,"session_id", ""))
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
                           if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                               mlist = favorResponse.getResult().getList();
                                if(favorResponse.getResult()!= null && favorResponse.getResult().getTotal()>0){
                                    tv_message_count.setVisibility(View.VISIBLE);
                                    tv_message_count.setText(favorResponse.getResult().getTotal()+"");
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
    //获取评论总数
    private void queryArticalComment(String itemid) {
        Utils.OkhttpGet()
                .url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_message_count.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                            if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                                tv_message_count.setVisibility(View.VISIBLE);
                                tv_message_count.setText(articalInfoResponse.getResult().get(0).getCommentnum() + "");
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
     * Builds a new adapter over mlist each time and passes the current list size to openLoadMore,
     * then registers this activity as the load-more listener.
     */
    private void initAdaper() {
        chatHomeAdapter = new ChatHomeAdapter(this,mlist,false,false,false);
        chatHomeAdapter.openLoadAnimation();
        chatHomeAdapter.openLoadMore(mlist.size());
        recyclerview.setAdapter(chatHomeAdapter);
        chatHomeAdapter.setOnLoadMoreListener(this);
    }
    @Override
    public void initData() {
    }
    //根据判断接口播放视频
    private void playVideo(VIPmvBean viPmvBean) {

        fr_center_control.setVisibility(View.GONE);
        String videoUrl = viPmvBean.getUrl();
        videoUrl += "?site=53&areaCode=360200&clientId=YOUR_CLIENT_ID&clientSecret=YOUR_CLIENT_SECRET&userId=demo_user";
        jzVideoPlayer.setUp(videoUrl, share_title, 0);
        jzVideoPlayer.startButton.performClick();
    }
    public void initVideo() {
//播放器封图
        GlideUtils.loadImageViewLoding(this.mContext, photo, iv_CoverTop, R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);
    }
    @Override
    public void initListener() {
        // An episode tap highlights the cell, records its position, switches contentId to that
        // episode's video id and asks getMoviePermission again, which either plays it or shows the
        // overlay.
        rv_xuxanji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MovieBean.EpisodesBean xuanjiBean = (MovieBean.EpisodesBean) parent.getItemAtPosition(position);
                xuanjiAdapter.notifyList(position);
                episodeNum = position;
                contentId =xuanjiBean.getVideoid();
                getMoviePermission();
            }
        });
        // A related-movie tap stops playback, hides the buy button, resolves the new mUrl and
        // cover the same way init does, clears comment footers and reloads the whole page through
        // getVideoUrl.
        rv_refer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchMovieBean searchMovieBean = (SearchMovieBean) parent.getItemAtPosition(position);
                if(jzVideoPlayer != null) {
                    Jzvd.releaseAllVideos();
                }
                tv_centerControl.setVisibility(View.GONE);
                mUrl = searchMovieBean.getAppurl();
                if (!TextUtils.isEmpty(mUrl)) {
                    if (!mUrl.contains("http")) {
                        mUrl = NetApi.getHomeURL() + mUrl;
                    }
                }
                if (!TextUtils.isEmpty(searchMovieBean.getHengtu())){
                    photo = searchMovieBean.getHengtu();
                }
                if (photo!= null && !photo.contains("http")) {
                    photo = NetApi.getHomeURL() + photo;
                }
                if (chatHomeAdapter != null) {
                    chatHomeAdapter.removeAllFooterView();
                }
                if (!TextUtils.isEmpty(mUrl)) {
                    getVideoUrl(mUrl);
                }
            }
        });
// 留言回复与点赞
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null) {
                    if (((FavorBean2) adapter.getItem(position)).getReply().size() <= 0) {
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int i = view.getId();
                if (i == R.id.tv_replay) {
                        secondComment = ((FavorBean2) adapter.getItem(position)).getId();
                        commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                        if (!commentName.equals("")) {
                            et_comment.setText(commentName);
                            Utils.toggleSoftInput(NewVideoInfoIJKPlayerActivity.this);
                            et_comment.requestFocus();
                            et_comment.setSelection(et_comment.getText().length());
                        }
                } else if (i == R.id.iv_video_zan) {
                        myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                        doDianZan(view, myZanView, ((FavorBean2) adapter.getItem(position)).getId(), contentId, NetApi.DIANZHAN, ((FavorBean2) adapter.getItem(position)));
                }
            }
        });
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is the value of EditorInfo.IME_ACTION_SEND, so the keyboard's send key posts
                // the comment; returning false leaves the default editor handling in place.
                if (actionId == 4) {
                    submitComment(teleId);
                }
                return false;
            }
        });

//展开全文旋转增效果
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim);
        rotate.setFillAfter(true);
        final Animation rotateBack = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim_back);
        rotateBack.setFillAfter(true);
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            Boolean flag = false;
            @Override
            public void onClick(View v) {
                LogUtil.i("tv.getLineCount()", "点击切换了");
                if (flag) {
                    flag = false;
                    tv_video_title.setSingleLine(true);
                    tv_video_title.setEllipsize(TextUtils.TruncateAt.END);
                    tv_video_title.setTextSize(16);
                  // 控制全文收缩
                    tv_video_summary.controltextExpand(false);
                    if (rotate != null) {
                        iv_arrow.startAnimation(rotateBack);
                    } else {
                        iv_arrow.setAnimation(rotateBack);
                        iv_arrow.startAnimation(rotateBack);
                    }
                } else {
                    flag = true;
                    tv_video_title.setEllipsize(null);
                    tv_video_title.setSingleLine(false);
                    tv_video_title.setTextSize(16);
                    tv_video_summary.setVisibility(View.VISIBLE);
                    tv_video_summary.controltextExpand(true);
                    if (rotate != null) {
                        iv_arrow.startAnimation(rotate);

                    } else {
                        iv_arrow.setAnimation(rotate);
                        iv_arrow.startAnimation(rotate);
                    }
                }
            }
        });
    }

    /**
     * 文章点赞
     */
    private void doDianZan(final View view, final TextView zanCountView, final String globalid, String id, String URL) {
        Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext,"session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (Utils.getErrMsg(s).contains("取消")) {
                            good2(view);
                            if (!TextUtils.isEmpty(zanCountView.getText()) && zanCountView != null && Integer.parseInt(zanCountView.getText().toString().trim()) > 1) {
                                zanCountView.setText((Integer.parseInt(zanCountView.getText().toString().trim()) - 1 + ""));
                            } else {
                                zanCountView.setText("");
                            }
                        } else {
                            good(view);
                            if (!TextUtils.isEmpty(zanCountView.getText()) && zanCountView != null) {
                                zanCountView.setText((Integer.parseInt(zanCountView.getText().toString().trim()) + 1 + ""));
                            } else {
                                zanCountView.setText("1");
                            }
                        }
                    }


                });
    }

    /**
     * 点赞操作
     */
    private void doDianZan(final View view, final TextView zanCountView, final String globalid, String id, String URL,final FavorBean2 item ) {
        Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext,"session_id", ""))
                .addParams("docid", id)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        String status = Utils.getOtherMegString(s, "status");
                        String msg = Utils.getErrMsg(s);
                        if (status.equals("0") ) {
                            showToast(msg);
                        } else {
                            good(view);
                            item.setCanzan(1);
                            if(!TextUtils.isEmpty(zanCountView.getText()) && zanCountView != null){
                                item.setZancount(Integer.parseInt(zanCountView.getText().toString().trim())+1);
                                zanCountView.setText((Integer.parseInt(zanCountView.getText().toString().trim())+1+""));
                            }else{
                                item.setZancount(1);
                                zanCountView.setText("1");
                            }
                        }
                    }


                });
    }
    /**
     * Both popups use mGoodView in the same colour and size; good2 shows "-1" with the normal
     * icon, good shows "+1" with the done icon.
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#00bdff"), 12);
        mGoodView.show(view);
    }
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#00bdff"), 12);
        mGoodView.show(view);
    }

    /**
     * 查询文章收藏状态
     */
    private void queryArticalColl(String newId) {
        if (!TextUtils.isEmpty(newId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext,"session_id", ""));
            param.put("GlobalID", newId);
            param.put("site", "53");
            param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
            param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            if (status == 1) {
                                is_artical_collect = true;
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                                iv_collect_top.setImageResource(R.mipmap.jushi_icon_collect_sel_top);
                            } else {
                                is_artical_collect = false;
                                iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                                iv_collect_top.setImageResource(R.mipmap.jushi_icon_collect_nor_top);
                            }
                        }
                    });
        }
    }

    /**
     * Passes title, date, cover, link, price and contentId to PayUtils and opens its window. The
     * chosen option comes back as id and anction and goes straight to requestOrder.
     */
    private void doShare(View view) {
        payUtils.setParams(share_title, moviewDate, videoPayCover, shareUrl, share_price, contentId);
        payUtils.shareWindow();
        payUtils.setOnClickSharePlatform(new PayUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(String mImage, String mTitle, String mContent, String url, String id, String anction) {
                requestOrder(id,anction);
            }
        });

    }

    /**
     * 订单请求获取支付参数
     * @param videoId 视频ID
     * @param anctionID 支付方式 4微信 5支付宝
     */
    private void requestOrder(final String videoId,final String anctionID) {
        // Without a payment method the user is told to choose one and no order is created.
        if(anctionID==null||anctionID.equals("")){
            Utils.showToast(mContext,"请选择支付方式");
            return;
        }
        HashMap<String,String> param = new HashMap<>();
        param.put("action",anctionID );
        param.put("videoId", videoId);
        param.put("requesttype", "1");
        param.put("device",DeviceInfoUtils.getDeviceId(this));
        param.put("site", "53");
        param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
        param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
        // A reply with status 1 is turned into a PayInfoResult and paid; any other status ends
        // silently, and only a JSON error shows the failure toast.
        Utils.OkhttpPost()
                .url(NetApi.USER_ORDER)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("订单信息获取失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            int status = jsonObject.getInt("status");
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            if (status == 1) {
                                PayInfoResult payResultBean = PayInfoResult.objectFromData(resultObject.toString());
                                paytoMovie(payResultBean,anctionID,videoId);
                            }
                        } catch (JSONException e) {
                            showToast("订单信息获取失败");
                        }


                    }

                });

    }

    /**
     * 获取后台参数，调起支付
     *
     * @param anctionId 支付方式 4-微信；5-支付宝
     * @param videoid
     */
    private void paytoMovie(PayInfoResult payResultBean,String anctionId ,String videoid) {
        if (payResultBean != null) {
            String payParams = payResultBean.getPayparams();
            orderId = payResultBean.getOrder_no();
            productId = videoid;
            if (anctionId.equals("4")) {
                payByWechat(payParams, videoid);
            } else if (anctionId.equals("5")) {
                payByAli(payParams);
            }
        }
    }
    /**
     * 调起微信支付
     */
    private void payByWechat(String orderInfo, String videoId) {
        // Request code 0 is not checked; onActivityResult reacts only to result code 1 from the
        // page it opens.
        Intent intent = new Intent(mContext, PayOrderInfoWebActivity.class);
        intent.putExtra("url", orderInfo);
        intent.putExtra("productid", videoId);
        intent.putExtra("orderid", orderId);
        startActivityForResult(intent, 0);
    }

    /**
     * 调起支付宝
     */
    private void payByAli(final String orderInfo) {
        // payV2 runs on a new thread, and its result map is wrapped in a SDK_PAY_FLAG Message for
        // mHandler, which checks the status and schedules the order query.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(NewVideoInfoIJKPlayerActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //文章收藏操作
    private void doCollect(View view, final int menuId) {
        if (is_artical_collect) {
            deleteCollect(menuId);
        } else if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            HashMap<String,String> param = new HashMap<>();
            param.put("username", SharePreUtil.getString(mContext, "username", ""));
            param.put("item_gid", contentId);
            param.put("url", mUrl);
            param.put("Title", share_title);
            if(CommonUtils.isNull(contentId)){
                contentId = "1167996";
            }
            param.put("doc_type", "9");
            param.put("channelid",contentId);
            param.put("site", "53");
            param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
            param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
            Utils.OkhttpGet()
                    .url(NetApi.URL_FAVOR)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("收藏失败");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int status = Utils.getErrcode(s);
                            Utils.getErrMsg(s);
                            // Success marks the item as a favourite and shows the icon popup on
                            // the anchor menuId selects; any other status resets both icons, shows
                            // the "取消收藏" text and clears the flag.
                            if (status == 1) {
                                iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                                iv_collect_top.setImageResource(R.mipmap.jushi_icon_collect_sel_top);
                                mGoodView.setImage(getResources().getDrawable((R.mipmap.jushi_collection_choosed)));
                                mGoodView2.setImage(getResources().getDrawable((R.mipmap.jushi_collection_choosed)));
                                if (menuId == SHOW_TOP) {
                                    mGoodView.show(iv_collect_top);
                                } else if (menuId == SHOW_BOTTOM) {
                                    mGoodView.show(iv_collect);
                                }
                                is_artical_collect = true;

                            } else {
                                iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                                iv_collect_top.setImageResource(R.mipmap.jushi_icon_collect_nor_top);
                                mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff00BAFF"), 12);
                                mGoodView2.setTextInfo("取消收藏", Color.parseColor("#ff00BAFF"), 12);
                                if (menuId == SHOW_TOP) {
                                    mGoodView.show(iv_collect_top);
                                } else if (menuId == SHOW_BOTTOM) {
                                    mGoodView.show(iv_collect);
                                }
                                is_artical_collect = false;
                            }
                        }
                    });
        } else {
            Toast.makeText(NewVideoInfoIJKPlayerActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(NewVideoInfoIJKPlayerActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 删除收藏
     */
    private void deleteCollect(final int menuId) {
        HashMap<String,String> param = new HashMap<>();
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("url", mUrl);
        param.put("Title", share_title);
        param.put("doc_type", "9");
        param.put("site", "53");
        param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
        param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
        Utils.OkhttpPost()
                .url(NetApi.URL_FAVOR)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("删除收藏失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int status = Utils.getErrcode(s);
                        Utils.getErrMsg(s);
                        if (status == 1) {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            iv_collect_top.setImageResource(R.mipmap.jushi_icon_collect_nor_top);
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff00baff"), 12);
                            mGoodView2.setTextInfo("取消收藏", Color.parseColor("#ff00baff"), 12);
                            if (menuId == SHOW_TOP) {
                                mGoodView.show(iv_collect_top);
                            } else if (menuId == SHOW_BOTTOM) {
                                mGoodView.show(iv_collect);
                            }
                            is_artical_collect = false;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext,"session_id", ""))
                .addParams("page", page + "")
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
                                if(favorResponse.getResult()!= null && favorResponse.getResult().getTotal()>0){
                                    tv_message_count.setVisibility(View.VISIBLE);
                                    tv_message_count.setText(favorResponse.getResult().getTotal()+"");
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

    @Override
    public void onLoadMoreRequested() {
        page++;
        Utils.OkhttpGet()
                .url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext,"session_id", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        page--;
                        chatHomeAdapter.loadComplete();
                        // The footer view is inflated once and reused. Because a view may have
                        // only one parent, it is detached from any previous parent before being
                        // added again.
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                        }
                        chatHomeAdapter.removeFooterView(notLoadingView);
                        ViewParent viewParent = notLoadingView.getParent();
                        if (null != viewParent) {
                            ViewGroup parent = (ViewGroup) viewParent;
                            parent.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);
                        try {
                            FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                chatHomeAdapter.loadComplete();
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                                }
                                chatHomeAdapter.removeFooterView(notLoadingView);
                                ViewParent viewParent = notLoadingView.getParent();
                                if (null != viewParent) {
                                    ViewGroup parent = (ViewGroup) viewParent;
                                    parent.removeView(notLoadingView);
                                }
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            chatHomeAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(R.layout.jushi_not_more_comment, (ViewGroup) recyclerview.getParent(), false);
                            }
                            chatHomeAdapter.removeAllFooterView();
                            chatHomeAdapter.removeFooterView(notLoadingView);
                            ViewParent viewParent = notLoadingView.getParent();
                            if (null != viewParent) {
                                ViewGroup parent = (ViewGroup) viewParent;
                                parent.removeView(notLoadingView);
                            }
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rL_message_counnt) {//评论
        } else if (i == R.id.iv_collect) {//收藏
                doCollect(view, SHOW_BOTTOM);
        } else if (i == R.id.iv_collect_content_top) {//收藏
                doCollect(view, SHOW_TOP);
        } else if (i == R.id.rl_back) {
                finish();
        } else if (i == R.id.iv_video_zan) {//点赞
                doDianZan(iv_video_zan, tv_video_zan, contentId, contentId, NetApi.ARTICAL_ZAN_DOC);
        } else if (i == R.id.tv_company_focus) {
                focusTopic(juxian_companyid);
        } else if (i == R.id.tv_more) {
                Intent intent = new Intent(mContext, MovieFiltrateActivity.class);
                intent.putExtra("id",contentId);
                startActivity(intent);
        } else if (i == R.id.tv_shop_watch) {
                if(movieType.equals("1")){
                    doShare(view);
                } else if(movieType.equals("2")){
                    Intent intents = new Intent(this,VIPmannagerActivity.class);
                    startActivity(intents);
                }
        } else if (i == R.id.iv_cover_back) {
                finish();
        }
    }

    /**
     * 关注公司
     * @param item
     */
    private void focusTopic(String item){
        if(SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.COMPANY_WATCH)
                    .addParams("bewatchuserid", juxian_companyid)
                    .build()
                    .execute(new StringCallback() {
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
        }else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Passes movieBean under the "newsBean" key along with the current contentId and the message
     * button id as "page_login".
     */
    public void jumpToCommentDetail() {
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", movieBean);
        interstTopicIntent.putExtra("contentid",contentId);
        startActivity(interstTopicIntent);

    }


    /**
     * A blank or whitespace-only comment only shows a toast. A logged-out user is sent to
     * LoginActivity. The keyboard toggle at the end runs after both the posting and the login
     * branch.
     */
    private void submitComment(String teleId) {
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String,String> param = new HashMap<>();
                LogUtil.i(TAG, content+"youyouyou");
                String tempUrl = Utils.getSubStringBySign(shareUrl, "userid");
                param.put("session", SharePreUtil.getString(mContext,"session_id", ""));
                param.put("title", share_title);
                param.put("url",tempUrl);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                // Strips the reply prefix the reply tap inserted, cutting at the first colon:
                // "@user:nice" becomes "nice".
                if (!TextUtils.isEmpty(commentName) && content.startsWith(commentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                if(istelesion && teleId != null){
                param.put("teleplayid", teleId);
                }
                param.put("item_gid", contentId);
                param.put("content", content);
                param.put("parent", secondComment);
                param.put("site", "53");
                param.put("userId", SharePreUtil.getString(mContext, "jushi_token", ""));
                param.put("areaCode", SharePreUtil.getString(mContext, "jushi_areaCode", ""));
                Utils.OkhttpPost()
                        .url(NetApi.URL_COMMENT)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("评论失败");
                            }

                            @Override
                            public void onResponse(String s, int id) {
                                et_comment.setText("");
                                et_comment.clearFocus();
                                Utils.hideSoftInput(NewVideoInfoIJKPlayerActivity.this, et_comment);
                                int status = Utils.getErrcode(s);

                                String message = Utils.getErrMsg(s);

                                showToast(message);
                                // On success the reply target is cleared, the comment list reloads
                                // from page 1 and CommentSucEvent(1) is posted for other EventBus
                                // subscribers.
                                if(status == 1) {
                                    secondComment = "";
                                    onRefresh();
                                    isSubmitRefresh = true;
                                    EventBus.getDefault().post(new CommentSucEvent(1));
                                }

                            }
                        });

            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Delivered on the main thread. Only the "success" and "logout_success" messages re-read the
     * stored login state and reload the comments; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        if ("success".equals(loginEventBean.getMsg()) || "logout_success".equals(loginEventBean.getMsg())) {
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到点钟成功广播了----login_state"+login_state);
            onRefresh();
        }
    }

    /**
     * Joins the external storage root and the name, e.g. "<root>/my_video.mp4"; the file itself is
     * not touched here.
     */
    private String getLocalVideoPath(String videoName) {
        String localPath;
        String sdPath = Environment.getExternalStorageDirectory().getPath();
        localPath = sdPath + File.separator + videoName;
        return localPath;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These static Jzvd calls pause and resume the current player together with the activity.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors init: the player is released, the EventBus and application
        // registrations are removed, pending order queries are dropped and the wake lock is
        // released if held.
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (et_comment != null) {
            et_comment.clearFocus();
        }
        EventBus.getDefault().unregister(this);
        JSMyApplication.getInstance().unregisterActivity(this);
        orderHandler.removeCallbacksAndMessages(null);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
    @Override
    public void onBackPressed() {
        // The activity closes only when the player does not consume the back press itself.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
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
     * 获取相关新闻
     */
    public void  getRelativeData() {
        Utils.OkhttpGet()
                .url(NetApi.RELATIVE_NEWS)
                .addParams("contentid", contentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s,RecyclerViewMoreBean.class);
                            if(recyclerViewMoreBean.status ==1 && recyclerViewMoreBean.getResult()!= null && recyclerViewMoreBean.getResult().size()>0){
                                ll_relative.setVisibility(View.VISIBLE);
                            }
                            newsAdapter = new NewsAdapterRelative(recyclerViewMoreBean.getResult(),mContext,true);
                            rv_relative.setAdapter(newsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }
                });
    }
    /**
     * 判断当前影片是否付费
     */
    public void getMoviePermission() {
        // A null id is replaced by an empty string before it is added as the videoID parameter.
        if(contentId == null){
            contentId = "";
        }
        Utils.OkhttpPost()
                .url(NetApi.USER_PLAY_PERMISSION)
                .addParams("videoID", contentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if(!TextUtils.isEmpty(s)) {

                            try {
                                JSONObject jsonObject = new JSONObject(s.toString());
                                int status = jsonObject.getInt("status");
                                jsonObject.getString("message");
                                // Status 1 plays the first returned video, if any. Otherwise
                                // movieType picks the overlay: "0" hides it, "1" shows the price,
                                // e.g. "9.9" gives "9.9元购买本片", "2" shows the VIP text, and any
                                // other value shows the overlay with its button hidden.
                                if(status == 1){
                                    List<VIPmvBean> VIPmvBeanList = VIPmvBean.arrayVIPmvBeanFromData(jsonObject.getJSONArray("videos").toString());
                                    if(VIPmvBeanList != null && !VIPmvBeanList.isEmpty()) {
                                        playVideo(VIPmvBeanList.get(0));
                                    }
                                } else  {
                                    if(movieType.equals("0")){
                                        fr_center_control.setVisibility(View.GONE);
                                    } else if(movieType.equals("1")){
                                        fr_center_control.setVisibility(View.VISIBLE);
                                        tv_centerControl.setVisibility(View.VISIBLE);
                                        tv_centerControl.setText(movieBean.getPrice()+"元购买本片");
                                    } else if(movieType.equals("2")){
                                        fr_center_control.setVisibility(View.VISIBLE);
                                        tv_centerControl.setVisibility(View.VISIBLE);
                                        tv_centerControl.setText("开通VIP  即可免费观看");
                                    } else {
                                        fr_center_control.setVisibility(View.VISIBLE);
                                        tv_centerControl.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                });
    }
    /**
     * 找相关电影
     * @param movieBean
     */
    public void  getSearchMovieList(MovieBean movieBean) {
        Utils.OkhttpGet()
                .url(NetApi.SEARCH_LIST)
                .addParams("order", "1")
                .addParams("year", "0")
                .addParams("area", "0")
                .addParams("movietype", "0")
                .addParams("videoGenre", "0")
                .addParams("id", movieBean.getVideoid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if(!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s.toString());
                                JSONArray videoArray = jsonObject.getJSONArray("videoInfo");
                                movieList = SearchMovieBean.arraySearchMovieBeanFromData(videoArray.toString());
                                if(movieList != null && !movieList.isEmpty()) {
                                    if (movieList.size() > 6) {
                                        List<SearchMovieBean> movieList2 = new ArrayList<>();
                                        for(int i=0;i<6;i++) {
                                            movieList2.add(movieList.get(i));
                                        }
                                        initMovieVipAdapter(movieList2);
                                    } else {
                                        initMovieVipAdapter(movieList);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; result code 1 from the payment page waits two seconds,
        // then checks the order.
        if (resultCode == 1) {
            orderHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderStatus();
                }
            }, 2000);

        }
    }
    /**
     * Queries the stored orderId and productId. Only status 1 with paystatus 2 counts as paid:
     * playback is released, the buy button hidden, footers cleared and the page reloaded through
     * getVideoUrl, which runs getMoviePermission again. Any other paystatus, or a network error,
     * shows "支付未完成".
     */
    private  void getOrderStatus(){
        {
            Utils.OkhttpGet()
                    .url(NetApi.USER_PAY_STATUS)
                    .addParams("payorder", orderId)
                    .addParams("productid", productId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.showToast(mContext, "支付未完成");
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            LogUtil.e("", "个人界面数据:" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s.toString());
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    JSONObject result = jsonObject.getJSONObject("result");
                                    int paystatus = result.getInt("paystatus");
                                    if (paystatus == 2) {
                                        Utils.showToast(mContext, "支付成功");
                                        if(jzVideoPlayer != null) {
                                            Jzvd.releaseAllVideos();
                                            tv_centerControl.setVisibility(View.GONE);
                                        }
                                        chatHomeAdapter.removeAllFooterView();
                                        if (!TextUtils.isEmpty(mUrl)) {
                                            getVideoUrl(mUrl);
                                        }

                                    } else {
                                        Utils.showToast(mContext, "支付未完成");
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }
}
