/*
 * Shows one article's video or audio detail page, starting from the NewsBean passed in the intent.
 * It resolves a content ID and a detail URL, fetches that URL, and pulls a JSON object out of the
 * body. An audio item is queued into the shared AudioPlayer and drives the floating ball. A video
 * item builds a PlayerView on the header view. Whether the detail fetch succeeds or fails, it then
 * fires independent requests for related news, like status, browse history, the comment list, the
 * comment count and the collect state, and each callback fills its own views. Liking, collecting,
 * sharing, following and commenting call OkHttp and update views in their callbacks. EventBus
 * events refresh the cached login state. A screen wake lock is held while the page is in the
 * foreground.
 */
package tide.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnControlPanelVisibilityChangeListener;
import com.dou361.ijkplayer.listener.OnGPRSPlayListener;
import com.dou361.ijkplayer.listener.OnPlayTryAgainListenerListener;
import com.dou361.ijkplayer.listener.OnShowMyselfThumbnailListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.utils.NetworkUtils;
import com.dou361.ijkplayer.widget.PlayerView;
import com.live.calberia.juxian.JxLiveManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.adapter.NewsAdapterRelative;
import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import listen.juyun.com.base.SupportBaseActivity;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.CategoryMore;
import tide.juyun.com.bean.CheckWordBean;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.RecyclerViewMoreBean;
import tide.juyun.com.bean.VideoBean;
import tide.juyun.com.bean.VideoPlayingBean;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.bean.event.LoginEventBean;
import tide.juyun.com.floatutils.FloatUtil;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.listenjuxian.OnPlayerEventListener;
import tide.juyun.com.listenjuxian.PlayService;
import tide.juyun.com.listenjuxian.SystemUtils;
import tide.juyun.com.listenjuxian.model.Music;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.ui.view.CommentPuPopCommNoBG;
import listen.juyun.com.ui.activitys.CommentSecDetailActivity;
import listen.juyun.com.ui.activitys.PhotoDetailActivity;
import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;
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
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 视频信息
 * 列表页传入 -> 参数newsBean
 * 根据其中数据 拿到视频播放地址，请求数据，完成页面
 */
public class VideoInfoIJKPlayerActivity extends SupportBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnPlayerEventListener,
        SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "VideoInfoIJKPlayerActivity";
    @BindView(R.id.rL_message_counnt)
    RelativeLayout rL_message_counnt;
    @BindView(R.id.tv_video_summary)
    TextView tv_video_summary;
    /**
     * Created lazily in initVideo, and only on the video branch of the detail response, so it
     * stays null for audio items and before the response arrives; every lifecycle method checks it
     * for null first.
     */
    private PlayerView player;

    /**
     * Bound with findViewById to the same view id as tv_video_title, so writes through either
     * field land on the same TextView.
     */
    private TextView title_name;//视频标题
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;//视频标题
    @BindView(R.id.tv_video_zan)
    TextView tv_video_zan;
    @BindView(R.id.iv_video_zan)
    ImageView iv_video_zan;


    @BindView(R.id.iv_collect)
    ImageView iv_collect;//视频的收藏按钮
    // 相关新闻
    @BindView(R.id.rv_relative)
    FixedRecyclerView rv_relative;

    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    GoodView mGoodView;

    private NewsAdapterRelative newsAdapter;//相关新闻的适配器
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//这是视频以下评论的recycler、
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_video_playcount)
    TextView tv_video_playcount;
    @BindView(R.id.iv_player_start)
    ImageView iv_player_start;

    private String content = "";
    /**
     * Cached copy of the "login_state" preference. It is refreshed in initVideo and by the two
     * EventBus handlers, and the like buttons read this field rather than the preference.
     */
    private boolean login_state = false;
    /**
     * Starts as the intent's content URL and is replaced by the response's wapurl after the detail
     * fetch. It is the link shared, the URL passed to the reply-detail screen, and the source of
     * the comment's url parameter.
     */
    private String shareUrl = "";
    private String share_title = "";
    /**
     * Detail URL that getVideoUrl downloads. By the end of init it is either empty or carries an
     * absolute prefix, and it is reused by the retry paths.
     */
    private String mUrl = "";
    /**
     * Falls back to share_title when the detail response leaves it empty.
     */
    private String share_content = "";
    private String autor = "";
    /**
     * Mirrors the server's collect state for this item. doCollect reads it to decide between
     * deleting and adding a favourite.
     */
    private boolean is_artical_collect = false;
    /**
     * 用于区分一级评论和二级评论
     */
    private String secondComment = "";
    private String commentName = "";

    private ImageView iv_menu;

    ShareUtils shareUtils;

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.layout_error)
    RelativeLayout layout_error;

    @BindView(R.id.et_comment)
    EditText et_comment;//底部评论框
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_relative)
    LinearLayout ll_relative;

    @BindView(R.id.ll_audio_relative)
    LinearLayout ll_audio_relative;

    @BindView(R.id.myself_audio_thum)
    ImageView myself_audio_thum;

    // 音频播放进度条
    @BindView(R.id.play_seek)
    SeekBar sbVolume;
    @BindView(R.id.riv_company_focus)
    RoundedImageView riv_company_focus;
    @BindView(R.id.tv_company_focus)
    TextView tv_company_focus;
    @BindView(R.id.tv_company_focus_title)
    TextView tv_company_focus_title;
    @BindView(R.id.tv_company_focus_count)
    TextView tv_company_focus_count;
    /**
     * True while the user drags the audio seek bar, so that onPublish stops moving the thumb under
     * the finger.
     */
    private boolean isDraggingProgress;
    private String photo = "";
    private String videoTitle = "视频播放";
    /**
     * First page of comments. It is replaced only when a response carries a non-empty list, so an
     * empty reply keeps the previous contents.
     */
    private ArrayList<FavorBean2> mlist = new ArrayList<>();
    private ChatHomeAdapter chatHomeAdapter;
    /**
     * One-based comment page. onRefresh resets it to 1, and onLoadMoreRequested increments it
     * before the request and decrements it again on a network error.
     */
    private int page = 1;
    private String time = "";
    /**
     * Playback position in milliseconds last written to the time labels. onPublish uses it to
     * throttle label updates.
     */
    private long mLastProgress;
    /**
     * ID sent with every per-item request. It comes from the intent (the parent ID when opened
     * from favourites) and is replaced by the server's globalID once the detail response parses.
     */
    private String contentId;
    private String juxian_companyid;
    private int zanCount;
    private ProgressDialog dialog;
    private View headRootView;
    private boolean isSubmitRefresh;
    private NewsBean mNewBean;
    private RoundedImageView riv_columnicon;
    private TextView tv_columntitle;
    private TextView tv_columndate;
    private TextView tv_column_focus;
    private FavorBean2 mSelectFavorBean;
    private TextView myZanView;
    private RelativeLayout rl_share;
    /**
     * Session captured in init. onResume compares against it to notice a login made on another
     * screen and reload the comments.
     */
    private String session;
    /**
     * "No more comments" footer. It is inflated once and reused, and is detached from any previous
     * parent before it is added again.
     */
    private View notLoadingView;

    private MyLinearLayoutManager mLinearlayoutManager;
    private MyLinearLayoutManager mLinearlayoutManager2;
    private RelativeLayout rl_back;
    /**
     * Separate inflation of the page layout made in setLayoutId. The keyboard-height listener in
     * initListener measures this view.
     */
    private View rootView;
    private ServiceConnection serviceConnection;
    /**
     * Filled by PlayServiceConnection when the service connects; it stays null until then.
     */
    protected PlayService playService;

    // 收到消息时隐藏播放器控制栏
    private Handler bottomBarVisiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Hides every player control when a message arrives, then drops any further queued
            // what=0 messages so a burst of posts collapses into one hide.
            player.hideAllUI();
            bottomBarVisiHandler.removeMessages(0);
            return true;
        }
    });


    @Override
    public int setLayoutId() {
        // Wraps the activity in a SlidingLayout for slide-to-go-back and inflates rootView, then
        // returns the layout id for the base class to use as content.
        SlidingLayout slideRootView = new SlidingLayout(this);
        slideRootView.bindActivity(this);
        getLayoutInflater();
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_videoinfoijk, null);
        return R.layout.activity_videoinfoijk;
    }

    @Override
    public void init() {
        // Session at page open. onResume compares it with the stored session to detect a later
        // login.
        session = SharePreUtil.getString(mContext, "session_id", "");
        StatusBarUtil.setColor(this, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));

        // Full wake lock keeps the screen on during playback. It is released in onPause and
        // re-acquired in onResume when it is not held. The fields are declared further down the
        // class.
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        wakeLock.acquire();

        mGoodView = new GoodView(this);

        EventBus.getDefault().register(this);

        shareUtils = new ShareUtils(VideoInfoIJKPlayerActivity.this);

        MyApplication.getInstance().registerActivity(this);
        mNewBean = (NewsBean) getIntent().getSerializableExtra("newsBean");

        // Stops any text-to-speech reading. When a playMode is set (-1 means none), it also shows
        // the paused state and cancels the notification so the app's reading playback does not
        // overlap this page.
        MyApplication.getmTs().pauseSpeaking();
        // 暂停正在进行的语音播放
        if (MyApplication.playMode != -1) {
            CustomNotifier.get().showPause(null, null, MyApplication.playMode);
            CustomNotifier.get().cancelAll();
        }
        source = getIntent().getStringExtra("source");
        // All setup below needs the intent's bean. Without it, mUrl stays empty and initView never
        // starts the detail fetch.
        if (mNewBean != null) {
            // Prefers the string content ID and falls back to the numeric id turned into text.
            if (mNewBean.getContentID() != null) {
                contentId = mNewBean.getContentID();
            } else {
                contentId = mNewBean.getId() + "";
            }
            if (mNewBean != null) {
                juxian_companyid = mNewBean.getJuxian_companyid();

            }
            // Items opened from the favourites list carry the real article ID in their parent
            // field, and that ID overrides both earlier choices.
            if (source != null && source.equals("collect")) {//从收藏进入时使用parent作为ID
                contentId = mNewBean.getParent();
            }
            LogUtil.e(TAG, "source===" + source + "-----contentId===" + contentId);
            // Share link and title start from the list bean; getVideoUrl may later replace the
            // link with the wap URL.
            shareUrl = mNewBean.getContentUrl();
            share_title = mNewBean.getTitle();
            // Each nested list gets its own manager with scrolling turned off.
            mLinearlayoutManager = new MyLinearLayoutManager(mContext);
            mLinearlayoutManager2 = new MyLinearLayoutManager(mContext);
            recyclerview.setLayoutManager(mLinearlayoutManager);
            rv_relative.setLayoutManager(mLinearlayoutManager2);
            mLinearlayoutManager.setScrollEnabled(false);
            mLinearlayoutManager2.setScrollEnabled(false);

            if (!TextUtils.isEmpty(mNewBean.getPhoto())) {
                photo = mNewBean.getPhoto();
            }

            // The content URL wins over the plain url when both are present.
            if (!TextUtils.isEmpty(mNewBean.getContentUrl())) {

                mUrl = mNewBean.getContentUrl();
            } else {
                mUrl = mNewBean.getUrl();
            }
            // Any value without "http" in it is treated as relative and gets the home URL in
            // front, e.g. "/a/1.shtml" becomes home URL + "/a/1.shtml". Any string containing
            // "http" anywhere is left as it is.
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
                mUrl = NetApi.getHomeURL() + mUrl;
            }
            // photo defaults to "", so an item with no cover ends up as the bare home URL.
            if (photo != null && !photo.contains("http")) {
                photo = NetApi.getHomeURL() + photo;
            }
        }
    }

    private void bindService() {
        // Binds PlayService with auto-create. playService is set in
        // PlayServiceConnection.onServiceConnected, which then calls onServiceBound.
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Hook run from PlayServiceConnection after playService is set; this page does nothing with
     * it.
     */
    @Override
    protected void onServiceBound() {

    }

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
        // The share button in the title bar is forced visible on this page.
        rl_share.setVisibility(View.VISIBLE);
        headRootView = (View) findViewById(R.id.rootview);

        iv_menu = (ImageView) findViewById(R.id.app_video_menu);

        // Tapping the no-network text refetches the detail URL, which reruns the whole load chain
        // including every dependent request.
        findViewById(R.id.app_video_outoff_net_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVideoUrl(mUrl);
            }
        });
        Utils.getScreenWidth(mContext);
        // The player box takes 31% of the screen height, e.g. a 1920 px tall screen gives
        // (int)(1920 × 0.31) = 595 px.
        int height = Utils.getScreenHeight(mContext);
        LinearLayout.LayoutParams paramsF = (LinearLayout.LayoutParams) view_ij.getLayoutParams();
        paramsF.height = (int) (height * 0.31);
        view_ij.setLayoutParams(paramsF);
        // Shows the list title straight away; getVideoUrl overwrites it with the server title once
        // the detail parses.
        videoTitle = share_title;
        title_name.setText(share_title);
        String url = null;
        String url2 = null;
        list = new ArrayList<>();
        // The standard-definition entry uses my_video.mp4 at the external storage root when that
        // file exists, and otherwise a fixed remote URL. The high-definition entry always uses a
        // fixed URL.
        url = getLocalVideoPath("my_video.mp4");
        if (!new File(url).exists()) {
            url = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
        }
        url2 = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f30.mp4";
        VideoijkBean m1 = new VideoijkBean();
        m1.setStream("标清");
        m1.setUrl(url);
        VideoijkBean m2 = new VideoijkBean();
        m2.setStream("高清");
        m2.setUrl(url2);
        list.add(m1);
        list.add(m2);

        // Registers for AudioPlayer events so the play button and seek bar follow the shared
        // player. The listener is removed in onDestroy.
        AudioPlayer.get().addOnPlayEventListener(this);
        AudioPlayer.get().setOnPrepareListener(new AudioPlayer.OnPrepareListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        // Syncs the play button with the shared player, which may already be playing a track
        // started before this page opened.
        if (AudioPlayer.get().isPlaying()) {
            iv_player_start.setSelected(true);
        } else {
            iv_player_start.setSelected(false);
        }
        // Starts the load chain only when a detail URL was resolved in init.
        if (!TextUtils.isEmpty(mUrl)) {
            getVideoUrl(mUrl);
        }
    }

    private void getCompanyWatchStatus(String juxian_companyid) {
        // Asks whether the user follows the given company. The card is filled only when the
        // response status is "1".
        Utils.OkhttpGet()
                .url(NetApi.COMPANY_WATC_STATUS)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("bewatchuserid", juxian_companyid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        String status = Utils.getOtherMegString(s, "status");
                        String title = Utils.getOtherMegString(s, "title");
                        // This local photo shadows the field, so the company avatar never replaces
                        // the article cover.
                        String photo = Utils.getOtherMegString(s, "photo");
                        int watchcount = Utils.getOtherMeg(s, "watchcount");
                        int watchstatus = Utils.getOtherMeg(s, "watchstatus");
                        if (status.equals("1")) {
                            rl_company_focus.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCache(mContext, photo, riv_company_focus);
                            tv_company_focus_title.setText(title);
                            // A follower count of 0 shows blank text instead of "0 粉丝".
                            if (watchcount == 0) {
                                tv_company_focus_count.setText("");
                            } else {
                                tv_company_focus_count.setText(watchcount + " 粉丝");
                            }
                            // watchstatus 0 shows the unfollowed label; 1 selects the button and
                            // shows the followed label.
                            tv_company_focus.setText(watchstatus == 0 ? "关注" : "已关注");
                            tv_company_focus.setSelected(watchstatus == 1);
                            tv_company_focus.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    // 查询文章点赞情况
    private void queryArticalDianzan(String contentId) {
        // Skipped when no ID is known. Sends the session together with the device ID so the like
        // state can be found for the current user or device.
        if (!TextUtils.isEmpty(contentId)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("id", contentId);
            param.put("serial", DeviceInfoUtils.getDeviceId(this));
            param.put("site", String.valueOf("112"));
            param.put("deviceid", DeviceInfoUtils.getDeviceId(mContext));
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_ZAN_STATUS)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            // errcode 1 means already liked and picks the filled icon; any other
                            // code shows the empty icon.
                            int status = Utils.getErrcode(s);
                            zanCount = Utils.getOtherMeg(s, "zancount");
                            LogUtil.e(TAG, "zanCount==" + zanCount);
                            // A count of zero leaves the label empty rather than showing "0".
                            if (zanCount == 0) {
                                tv_video_zan.setText("");
                            } else {
                                tv_video_zan.setText(zanCount + "");
                            }
                            if (status == 1) {//点赞了
                                iv_video_zan.setImageResource(R.mipmap.ic_zan_done);
                            } else {//没有点赞
                                iv_video_zan.setImageResource(R.mipmap.ic_dianzan);
                            }
                        }
                    });
        }
    }


    private void initScanHistory() {
        // Reports a view of this item to the history endpoint; the response is ignored.
        Utils.OkhttpGet()
                .url(NetApi.HISTORY)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("globalid", contentId)
                .addParams("url", mUrl)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                    }
                });
    }

    private void getVideoUrl(String mUrl) {
        // Fetches the detail page, whose body holds the item JSON inside bracket lines.
        Utils.OkhttpGet()
                .url(mUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the dependent requests still run, using the contentId derived
                        // from the intent, so comments and related news can still appear.
                        getRelativeData();
                        queryArticalDianzan(contentId);
                        initScanHistory();
                        getRefreshData(contentId);
                        queryArticalComment(contentId);
                        queryArticalColl(contentId);
                    }

                    @Override
                    public void onResponse(Call call, String s) {

                        LogUtil.e(TAG, "获取播放地址：" + s);

                        try {
                            // Takes the text after the last "[" + newline and before the first
                            // newline + "]". For example the body "x=[\n{\"a\":1}\n];" yields
                            // {"a":1}.
                            String[] httpStr = s.split("\\[\n");
                            String videoJson = httpStr[httpStr.length - 1].split("\n\\]")[0];
                            VideoBean videobean = Utils.fromJson(videoJson, VideoBean.class);
                            if (videobean != null) {
                                LogUtil.e(TAG, "videobean:" + videobean.toString());
                                videoPlayingBean = new VideoPlayingBean();
                                videoPlayingBean.setTitle(videobean.getTitle());
                                videoPlayingBean.setVideoUrl(videobean.getVideourl());
                                videoPlayingBean.setWapUrl(videobean.getWapurl());
                                video_summary = videobean.getSummary();
                                // parseInt sits inside the try, so a non-numeric globalID jumps to
                                // the catch and skips the remaining assignments, including audio.
                                videoPlayingBean.setVideoId(Integer.parseInt(videobean.getGlobalID()));
                                title_name.setText(videobean.getTitle());
                                videoTitle = videobean.getTitle();
                                time = videobean.getTime();
                                audio = videobean.getAudio();
                                shareUrl = Utils.checkUrl(videobean.getWapurl());
                                // Switches every later request to the server's real ID and writes
                                // it back onto mNewBean, so jumpToCommentDetail passes the updated
                                // ID.
                                if (!TextUtils.isEmpty(videobean.getGlobalID())) {
                                    contentId = videobean.getGlobalID();//视频的真实ID
                                    mNewBean.setContentID(videobean.getGlobalID());//重新存一遍
                                }
                                if (TextUtils.isEmpty(share_content)) {
                                    share_content = share_title;
                                }
                                if (!TextUtils.isEmpty(videobean.getPhoto())) {
                                    photo = videobean.getPhoto();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析错误");
                            e.printStackTrace();
                        }
                        // audio is still "" when parsing failed before it was set, and that case
                        // follows the video branch below.
                        if (audio.equals("")) {
                        }
                        // "1" marks an audio item. The page then shows the audio panel, and the
                        // track goes through the shared AudioPlayer instead of PlayerView.
                        if (audio.equals("1")) {
                            if (mNewBean != null) {
                                // Stored on the application so the floating ball can reopen this
                                // item.
                                MyApplication.floatNewsBean = mNewBean;
                            }
                            ll_audio_relative.setVisibility(View.VISIBLE);
                            myself_audio_thum.setVisibility(View.VISIBLE);
                            ImageUtils.GildeWithNoCache(mContext, photo, myself_audio_thum);
                            if (!photo.contains("http")) {
                                photo = NetApi.getHomeURL() + photo;
                            }

                            // The seek bar works in percent (0..100); onPublish and
                            // onStopTrackingTouch convert to and from milliseconds on that scale.
                            sbVolume.setMax(100);
                            // Clears the queue and adds one track, so the track is at index 0 when
                            // play(0) is called.
                            AudioPlayer.get().deleteAll();
                            music = new Music();
                            music.setType(1);
                            music.setPath(videoPlayingBean.getVideoUrl());
                            music.setFileName(videoTitle);
                            music.setAlbumId(Long.parseLong(contentId));
                            music.setCoverPath(photo);
                            music.setTitle(videoTitle);
                            music.setArtist(autor);
                            music.setPrice("0");
                            music.setNeturl(videoPlayingBean.getVideoUrl());
                            AudioPlayer.get().addMusic(music);
                            // Starts playback only when the stored "playing_music_id" differs from
                            // this item. onChange saves the album ID, which is contentId, so
                            // reopening the item already playing leaves playback running.
                            if (!SharePreUtil.getString(mContext, "playing_music_id", "")
                                    .equals(contentId)) {
                                AudioPlayer.get().play(0);
                                MyApplication.isNotifiPlaying = true;
                            }
                            // When isNotifiFirstPlay is false and playback is on, the floating
                            // ball is shown at the left edge with y at the screen height. API 26
                            // and later need TYPE_APPLICATION_OVERLAY, and earlier versions use
                            // TYPE_TOAST.
                            if (!MyApplication.isNotifiFirstPlay) {
                                ImageUtils.GildeWithNoCache2(mContext, photo, MyApplication.riv_float);
                                if (MyApplication.isNotifiPlaying) {
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.TOP | Gravity.LEFT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                                new Point(0, Utils.getScreenHeight(VideoInfoIJKPlayerActivity.this)), null, true);
                                    } else {
                                        FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.TOP | Gravity.LEFT, WindowManager.LayoutParams.TYPE_TOAST,
                                                new Point(0, Utils.getScreenHeight(VideoInfoIJKPlayerActivity.this)), null, true);
                                    }
                                }
                                MyApplication.isFloatShow = true;
                                // startCheck on the track title decides whether the ball may stay
                                // visible; false hides it again and clears isFloatShow.
                                boolean canshow = CustomNotifier.get().startCheck(music.getTitle());
                                if (!canshow) {
                                    MyApplication.floatBallView.setVisibility(View.GONE);
                                    MyApplication.isFloatShow = false;
                                }
                            } else {
                                // When isNotifiFirstPlay is set the ball stays hidden here;
                                // onDestroy shows it when the page closes.
                                MyApplication.floatBallView.setVisibility(View.GONE);
                                MyApplication.isFloatShow = false;
                            }

                        } else {
                            // Video path: hides the floating ball, shows the paused state for mode
                            // 1 and cancels notifications. It builds the player only when parsing
                            // produced a videoPlayingBean.
                            MyApplication.floatBallView.setVisibility(View.GONE);
                            CustomNotifier.get().showPause(null, null, 1);
                            CustomNotifier.get().cancelAll();
                            if (videoPlayingBean != null) {
                                initVideo();
                            }
                        }
                        // Runs after either branch with the possibly updated contentId; every
                        // request below updates its own views independently.
                        getRelativeData();
                        queryArticalDianzan(contentId);
                        initScanHistory();
                        getRefreshData(contentId);
                        queryArticalComment(contentId);
                        queryArticalColl(contentId);
                    }
                });
    }


    private void getRefreshData(String contentId) {
        // Loads the first comment page without a page parameter and builds the adapter in both
        // callbacks, which is what lets onRefresh and onLoadMoreRequested use chatHomeAdapter
        // later.
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error it shows the tap-to-retry layout but still creates an
                        // empty or previous adapter.
                        layout_error.setVisibility(View.VISIBLE);
                        ll_comment.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                        initAdaper();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        FavorBean2Response favorResponse = null;
                        Log.d("VIDEO_IJK_ACT", "---gfd:"+s);
                        try {
                            // A null response or result throws inside the try and is only printed,
                            // so the adapter below is built from the previous mlist.
                            favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            if (favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                                mlist = favorResponse.getResult().getList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initAdaper();
                    }
                });
    }

    //查询文章的评论数
    private void queryArticalComment(String itemid) {
        // Requests the comment count for top-level items ("parents" = "0").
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
                    public void onResponse(Call call, String s) {
                        try {
                            ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                            // The badge is shown only for a non-empty count other than "0". An
                            // empty result list throws on get(0) and the catch hides the badge.
                            if (articalInfoResponse.getResult().get(0) != null
                                    && !TextUtils.isEmpty(articalInfoResponse.getResult().get(0).getCommentnum())
                                    && !articalInfoResponse.getResult().get(0).getCommentnum().equals("0")) {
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

    private void initAdaper() {
        // Builds a new adapter each time. openLoadMore uses the current list size as the page size
        // and registers this activity as the load-more listener.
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
     * 视频分享
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Every finishing callback closes the progress dialog, and only error and cancel also
            // show a toast.
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享取消");
        }
    };

    /**
     * 初始化视频播放
     */
    public void initVideo() {
        // The company follow card is requested only for a non-empty company ID other than "0".
        if (!TextUtils.isEmpty(juxian_companyid) && !juxian_companyid.equals("0")) {
            getCompanyWatchStatus(juxian_companyid);
        }

        tv_video_title.setText(videoTitle);
        // Prefixes the publish time from the detail response with the publish label.
        tv_video_playcount.setText("发布：" + time);
        if (!TextUtils.isEmpty(video_summary)) {
            tv_video_summary.setVisibility(View.VISIBLE);
            tv_video_summary.setText("" + video_summary);
        }
        // Refreshes the cached login flag that the like handlers read.
        login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
        LogUtil.e(TAG, "isfirstvideoplay==" + SharePreUtil.getBoolean(mContext, "is_video_first_play", true));
        // The player is built once. A later call, for example after a retry, reuses it without
        // setting a new source and only refreshes the statistics fields below.
        if (player == null) {
            player = new PlayerView(this, headRootView) {
                @Override
                public PlayerView toggleProcessDurationOrientation() {
                    // Hides the stream selector when the orientation value is 1, then flips the
                    // progress/duration layout between 0 and 1.
                    hideSteam(getScreenOrientation() == 1);
                    return setProcessDurationOrientation(getScreenOrientation() != 1 ? 1 : 0);
                }

                @Override
                public PlayerView setPlaySource(List<VideoijkBean> list) {
                    return super.setPlaySource(list);
                }


            }
                    .setTitle(share_title)
                    .setProcessDurationOrientation(0)//竖屏的方式。
                    .setScaleType(1)//竖屏的属性
                    .forbidTouch(false)
                    .hideSteam(true)
                    .hideCenterPlayer(true)
                    .setIsVideoFirstPlay(SharePreUtil.getBoolean(mContext, "is_video_first_play", true))
                    .showThumbnail(new OnShowThumbnailListener() {
                        @Override
                        public void onShowThumbnail(ImageView ivThumbnail) {
                            // Reads the photo field when the callback runs, so it picks up the
                            // cover set from the detail response.
                            Utils.loadingImage(ivThumbnail, photo);
                        }
                    })
                    .showMyselfThum(new OnShowMyselfThumbnailListener() {
                        @Override
                        public void onShowMyselfThumbnail(ImageView ivMyselffThum) {
                            Utils.loadingImage(ivMyselffThum, photo);
                        }
                    })
                    .setPlaySource(Utils.checkUrl(videoPlayingBean.getVideoUrl()))
                    .setChargeTie(false, 60 * 24 * 3600)
                    .startPlay()//开始播放
                    .setOnPlayTryAgain(new OnPlayTryAgainListenerListener() {
                        @Override
                        public void tryAgain(boolean portrait) {//播放失败，重新播放
                            // A playback failure reloads the detail URL, which repeats the full
                            // load chain.
                            getVideoUrl(mUrl);
                        }
                    })
                    .setOnControlPanelVisibilityChangListenter(new OnControlPanelVisibilityChangeListener() {
                        @Override
                        public void change(boolean isShowing) {

                        }

                    })

                    .setOnGPRSPlayListener(new OnGPRSPlayListener() {
                        @Override
                        public void gprsPlay(boolean b) {
                            LogUtil.e(TAG, "调用gprsPlay了");
                            // Stores is_video_first_play as false; setIsVideoFirstPlay reads this
                            // value the next time a player is built.
                            SharePreUtil.saveBoolean(mContext, "is_video_first_play", false);
                        }
                    });


            // 有网络时默认显示底部bar
            if (NetworkUtils.getNetworkType(mContext) != 0) {
                // When a network type is reported (non-zero), the bottom control bar starts
                // visible.
                player.setPlayerBottomBarVisi(true);
            }
            // The self-thumbnail overlay is shown only for audio items.
            if (audio.equals("1")) {
                player.setMyselffThumImageVisi(true);
            } else {
                player.setMyselffThumImageVisi(false);
            }
            // The share button inside the player opens the same share panel as the title-bar menu.
            player.setShareListener(new PlayerView.ShareListener() {
                @Override
                public void share() {
                    //分享
                    doShare(iv_menu);
                }
            });
        }
        // Bitrate is a fixed 1000, and the duration is read from the player as it stands right
        // after startPlay.
        videoPlayingBean.setBitrate(1000);
        videoPlayingBean.setDuration((int) player.getDuration());
        // Heartbeat reporting runs only when the "tongji" preference equals "1"; the default "-1"
        // keeps it off.
        if (SharePreUtil.getString(this, "tongji", "-1").equals("1")) {
            //心跳监测开启
            Utils.videoPlayingTongji(this, videoPlayingBean);
        }
    }


    @Override
    public void initListener() {
        sbVolume.setOnSeekBarChangeListener(this);
        // A height difference of more than 100 px between the root view and its window root is
        // treated as the soft keyboard being open; the system bars are shown then and the
        // navigation bar hidden otherwise.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > 100) {
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });

        //评论列表的事件方法
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                {
                    //recycerview的点击事件
                    if (adapter.getItem(position) != null && ((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {
                        //点击看更多评论
                        Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("url", shareUrl);
                        intent.putExtra("title", share_title);
                        intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                        intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                        startActivityForResult(intent, 10);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_replay:
                        //点击  二级评论
                        secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                        commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                        if (!commentName.equals("")) {
                            et_comment.setText(commentName);
                        }
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            //回复用户弹框
                            doComment(commentName);
                        } else {
                            startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                        break;

                    // Comment like: uses the cached login_state and finds the tv_zan_count label
                    // in the clicked icon's parent so the overload can adjust that row's count.
                    case R.id.iv_video_zan:
                        if (login_state) {
                            myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                            mSelectFavorBean = (FavorBean2) chatHomeAdapter.getItem(position);
                            doDianZan(view, myZanView, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId(), NetApi.DIANZHAN, (FavorBean2) adapter.getItem(position));
                        } else {
                            Toast.makeText(VideoInfoIJKPlayerActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(VideoInfoIJKPlayerActivity.this, LoginNewActivity.class));
                        }
                        break;
                    default://其它内容的点击事件
                        break;
                }
            }
        });

        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 提交评论
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action submits. Returning false lets the editor continue its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment(et_comment.getText().toString());//提交文本框的评论
                }
                return false;
            }
        });


        //相关新闻 列表的事件方法
        rv_relative.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                {
                    // Items that carry a button list are ignored. Otherwise jumptype "1" is posted
                    // on EventBus, and the rest are routed by doc_type: 4 live room, 3 channel
                    // list, 2 photo gallery, 1 another video page, then articles with comments off
                    // versus the web view.
                    NewsBean newsBean = (NewsBean) adapter.getItem(position);
                    LogUtil.e(TAG, "position===" + position);
                    //点击
                    if (newsBean.getButtonlist() != null && newsBean.getButtonlist().size() > 0) {
                        LogUtil.e(TAG, "走没有点击事件了---------");
                    } else {
                        if (newsBean != null) {
                            String type = newsBean.getType();
                            String doc_type = newsBean.getDoc_type();//内容类型
                            String jumptype = newsBean.getJumptype();
                            System.out.println("---------" + type + "-------" + newsBean.getTitle());
                            if (jumptype.equals("1")) {
                                EventBus.getDefault().post((NewsBean) newsBean);
                            } else {
                                if (!CommonUtils.isNull(doc_type) && "4".equals(doc_type)) {
                                    //直播跳转传入房间号
                                    LogUtil.e(TAG, "Juxian_liveid==" + newsBean.getJuxian_liveid());
                                    // Initialises the live manager before opening the room by the
                                    // live ID parsed as an int.
                                    JxLiveManager.getInstance(mContext);
                                    JxLiveManager.startLiveHome(mContext, Integer.parseInt(newsBean.getJuxian_liveid()),
                                            SharePreUtil.getString(mContext, "username", ""), SharePreUtil.getString(mContext, "avatar", ""),
                                            SharePreUtil.getString(mContext, "userid", ""),
                                            "", true);

                                    //跳转后会停止语音播放
                                    CustomNotifier.get().showPause(null, null, MyApplication.playMode);
                                    // Leaving for a live room stops reading playback, hides the
                                    // floating ball and clears both playback flags.
                                    CustomNotifier.get().cancelAll();
                                    MyApplication.floatBallView.setVisibility(View.GONE);
                                    MyApplication.isNotifiPlaying = false;
                                    MyApplication.isFloatShow = false;
                                } else if (!CommonUtils.isNull(doc_type) && "3".equals(doc_type)) {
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
                                } else if (!CommonUtils.isNull(doc_type) && "2".equals(doc_type)) {
                                    // 图片跳转
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    startActivity(intent);
                                } else if (!CommonUtils.isNull(doc_type) && "1".equals(doc_type)) {
                                    // 视频跳转
                                    Intent intent = new Intent(mContext, VideoInfoIJKPlayerActivity.class);
                                    // Opens another instance of this activity for the related
                                    // video, passing the bean the same way the list does.
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(newsBean.getAllowcomment()) && newsBean.getAllowcomment().equals("0")) {
                                    Intent intent = new Intent(mContext, ScrollviewRecyclerActivity.class);
                                    intent.putExtra("newsBean", newsBean);
                                    intent.putExtra("type", "news");
                                    intent.putExtra("channelid", newsBean.getContentID());
                                    startActivity(intent);
                                } else {
                                    Intent detailIntent = new Intent(mContext, NewsDetailX5WebActivity.class);
                                    // The web detail is opened with exlink forced on.
                                    newsBean.setExlink(true);
                                    detailIntent.putExtra("newsBean", newsBean);
                                    startActivity(detailIntent);
                                }
                            }
                        }
                    }
                }

            }
        });

        // Both rotations use fillAfter, so the arrow keeps its rotated pose between taps.
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        rotate.setFillAfter(true);
        final Animation rotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_back);
        rotate1.setFillAfter(true);
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            // Per-listener expand state; false means collapsed.
            Boolean flag = false;

            @Override
            public void onClick(View v) {
                LogUtil.i("tv.getLineCount()","点击切换了");
                // Collapsing limits the summary to two lines; expanding lifts the limit to 999
                // lines, but only when there is a summary.
                if (flag) {//隐藏文字
                    flag = false;
                    tv_video_title.setTextSize(16);
                    tv_video_summary.setMaxLines(2);
                    if (rotate1 != null) {
                        iv_arrow.startAnimation(rotate1);
                    } else {
                        iv_arrow.setAnimation(rotate1);
                        iv_arrow.startAnimation(rotate1);
                    }
                } else {//展示文字
                    flag = true;
                    tv_video_title.setTextSize(16);
                    if (!TextUtils.isEmpty(video_summary)) {
                        tv_video_summary.setMaxLines(999);
                    }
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

    private void doDianZan(final View view, final TextView countView, String globalid, String id, String URL) {
        // Article like toggle. A response message containing "取消" means the like was removed; any
        // other message counts as a new like.
        Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .addParams("serial", DeviceInfoUtils.getDeviceId(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        String msg = Utils.getErrMsg(s);
                        if (msg.contains("取消")) {
                            good2(view);
                            // Unlike lowers the visible count, e.g. "5" becomes "4", while "1" or
                            // blank becomes blank. The label must hold a plain integer for
                            // parseInt.
                            if (!TextUtils.isEmpty(countView.getText()) && countView != null && Integer.parseInt(countView.getText().toString().trim()) > 1) {
                                countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) - 1));
                            } else {
                                countView.setText("");
                            }
                        } else {
                            good(view);
                            if (!TextUtils.isEmpty(countView.getText()) && countView != null) {
                                // Like raises the count, e.g. "4" becomes "5", and a blank label
                                // becomes "1".
                                countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) + 1));
                            } else {
                                countView.setText("1");
                            }
                        }
                    }
                });
    }

    private void doDianZan(final View view, final TextView countView, String globalid, String id, String URL, final FavorBean2 item) {
        // Comment-like variant: sends the comment's global ID with docid and site instead of
        // serial, and applies the same count rules to the row's label.
        Utils.OkhttpGet()
                .url(URL)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .addParams("docid", id)
                .addParams("site", String.valueOf("112"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Utils.showToast(mContext, "访问接口出错！");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        String msg = Utils.getErrMsg(s);
                        if (msg.contains("取消")) {
                            good2(view);
                            if (!TextUtils.isEmpty(countView.getText()) && countView != null && Integer.parseInt(countView.getText().toString().trim()) > 1) {
                                countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) - 1));
                            } else {
                                countView.setText("");
                            }

                        } else {
                            good(view);
                            if (!TextUtils.isEmpty(countView.getText()) && countView != null) {
                                countView.setText("" + (Integer.parseInt(countView.getText().toString().trim()) + 1));
                            } else {
                                countView.setText("1");
                            }
                        }
                    }
                });
    }

    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    private void queryArticalColl(String mItemId) {
        // Skipped for an empty ID. errcode 1 means collected, and both outcomes also update
        // shareUtils so the share panel's collect entry matches the icon.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", String.valueOf("112"));
            Utils.OkhttpGet()
                    .url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            int status = Utils.getErrcode(s);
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
     * 跳出分享
     *
     * @param view
     */
    public void doShare(final View view) {
        // Parameters are set before the panel opens. The MORE entry acts as the collect toggle
        // instead of sharing.
        shareUtils.setParams(share_title, share_content, photo, shareUrl);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle,
                                        String mContent, String url) {
                if (platform == SHARE_MEDIA.MORE) {
                    doCollect(view);
                } else {
                    ShareUtilsNew.onShare(platform, VideoInfoIJKPlayerActivity.this,
                            mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }

    /**
     * 点击了收藏
     *
     * @param view
     */
    private void doCollect(View view) {
        // Removing a favourite needs no login check here. Adding one requires login and otherwise
        // opens the login screen.
        if (is_artical_collect) {
            deleteCollect();
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentId);
                param.put("url", mUrl);
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                // A blank contentId is replaced with a fixed ID and kept in the field for later
                // requests.
                if (CommonUtils.isNull(contentId)) {//加的判定，防止ID为空。
                    contentId = "1167996";
                }
                param.put("channelid", contentId);
                param.put("site", String.valueOf("112"));

                Utils.OkhttpGet().url(NetApi.URL_FAVOR)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("收藏失败");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                // errcode 1 means added; any other code is shown as removed and
                                // clears the flag.
                                int status = Utils.getErrcode(s);
                                Utils.getErrMsg(s);
                                if (status == 1) {// 收藏成功
                                    iv_collect.setImageResource(R.mipmap.collection_choosed);
                                    mGoodView.setImage(getResources().getDrawable(R.mipmap.collection_choosed));
                                    mGoodView.show(iv_collect);
                                    is_artical_collect = true;
                                    shareUtils.setCollectTrue(true);
                                } else {//取消收藏
                                    iv_collect.setImageResource(R.mipmap.collection_unchoosed);
                                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                                    mGoodView.show(iv_collect);
                                    is_artical_collect = false;
                                    shareUtils.setCollectTrue(false);
                                }
                            }
                        });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginNewActivity.class));
            }
        }
    }

    /**
     * 去掉收藏文章
     */
    private void deleteCollect() {
        HashMap<String, Object> param = new HashMap<>();
        // Deletes by contentId sent as both item_gid and gid. The UI changes only when errcode is
        // 1; any other reply leaves the state as it was.
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("gid", contentId);
        param.put("site", String.valueOf("112"));

        Utils.OkhttpPost()
                .url(NetApi.DELETE_COLLECT_URL)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("删除收藏失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        int status = Utils.getErrcode(s);
                        Utils.getErrMsg(s);
                        if (status == 1) {
                            iv_collect.setImageResource(R.mipmap.collection_unchoosed);
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                            mGoodView.show(iv_collect);
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and retry reload page 1. It needs chatHomeAdapter, which getRefreshData
        // creates.
        page = 1;//初始化页码
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        layout_error.setVisibility(View.VISIBLE);
                        ll_comment.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        FavorBean2Response favorResponse = null;
                        Log.d("VIDEO_IJK_ACT", "---ref:"+s);
                        try {
                            favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                            if (favorResponse != null) {
                                if (favorResponse.getResult().getList() != null) {
                                    layout_error.setVisibility(View.GONE);
                                    ll_comment.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                    // Replaces the data, resets load-more to the new page size and
                                    // removes the "no more" footer from an earlier end of list.
                                    chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                    chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                    chatHomeAdapter.removeAllFooterView();//去掉自定义的加载更多
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure, including a null result, switches to the retry
                            // layout.
                            layout_error.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                            ll_comment.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so page always names the page being fetched.
        page++;//加载下一页

        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls the page back so the next attempt asks for the same page again,
                        // then ends loading and shows the end footer.
                        page--;
                        chatHomeAdapter.loadComplete();
                        if (notLoadingView == null) {
                            notLoadingView = getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, null, false);
                        }
                        chatHomeAdapter.removeFooterView(notLoadingView);
                        // Android refuses to add a view that still has a parent, so the footer is
                        // detached first.
                        ViewParent parent = notLoadingView.getParent();
                        if (parent != null) {
                            ViewGroup parentGroup = (ViewGroup) parent;
                            parentGroup.removeView(notLoadingView);
                        }
                        chatHomeAdapter.addFooterView(notLoadingView);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "加载更多的数据:" + s);
                        FavorBean2Response homeCommonBean = null;
                        try {
                            homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                            if (homeCommonBean != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                                // A non-empty page is appended; page stays advanced for the next
                                // request.
                                chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                            } else {
                                // An empty page ends loading and shows the end footer; page keeps
                                // the incremented value.
                                chatHomeAdapter.loadComplete();//没有更多数据，加载完成
                                if (notLoadingView == null) {
                                    notLoadingView = getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, null, false);
                                }
                                chatHomeAdapter.removeFooterView(notLoadingView);
                                chatHomeAdapter.addFooterView(notLoadingView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            chatHomeAdapter.loadComplete();
                            if (notLoadingView == null) {
                                notLoadingView = getLayoutInflater().inflate(com.chad.librarywl.R.layout.not_more_comment, null, false);
                            }
                            chatHomeAdapter.removeAllFooterView();
                            ViewParent parent = notLoadingView.getParent();
                            if (parent != null) {
                                ViewGroup parentGroup = (ViewGroup) parent;
                                parentGroup.removeView(notLoadingView);
                            }
                            chatHomeAdapter.addFooterView(notLoadingView);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so its callbacks fire. Request code 10, the
        // reply-detail screen, resumes video playback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (player != null)
                player.onResume();
        }
    }

    @OnClick({R.id.rl_back, R.id.rL_message_counnt, R.id.iv_collect, com.chad.librarywl.R.id.iv_share, R.id.tv_video_share, R.id.rl_share,
            R.id.tv_comment, R.id.iv_video_zan, R.id.iv_player_start, R.id.layout_error, R.id.riv_company_focus, R.id.tv_company_focus, R.id.app_video_menu, R.id.app_video_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.app_video_finish:
                finish();
                break;
            case R.id.rL_message_counnt:
                // The comment-count badge opens the full comment screen.
                jumpToCommentDetail();
                break;
            case R.id.iv_collect:
                doCollect(view);
                break;
            case com.chad.librarywl.R.id.iv_share:
            case R.id.rl_share:
            case R.id.tv_video_share:
                doShare(view);
                break;
            case R.id.tv_comment:
                LogUtil.e(TAG, "rl_search");
                // The comment entry opens the popup only for logged-in users and otherwise sends
                // them to login.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    doComment("");
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case R.id.iv_video_zan:
                if (login_state) {
                    // Article like, using contentId for the like endpoint.
                    doDianZan(iv_video_zan, tv_video_zan, contentId, contentId, NetApi.ARTICAL_ZAN_DOC);
                } else {
                    Toast.makeText(VideoInfoIJKPlayerActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(VideoInfoIJKPlayerActivity.this, LoginNewActivity.class));
                }
                break;
            case R.id.iv_player_start:
                play();
                break;
            case R.id.layout_error:
                // Tapping the error layout retries the first comment page.
                onRefresh();
                break;
            case R.id.riv_company_focus://点击公司头像
                Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                hotDetailIntent.putExtra("company", juxian_companyid);
                startActivity(hotDetailIntent);
                break;
            case R.id.tv_company_focus://点击公司关注按钮
                // Follow or unfollow toggle for the item's company.
                focusTopic(juxian_companyid);
                break;
            case R.id.app_video_menu:
                doShare(view);
                break;
        }
    }

    private void play() {
        // Toggles the shared audio player. The button's selected state changes through
        // onPlayerStart and onPlayerPause, not here.
        AudioPlayer.get().playPause();
    }

    /**
     * 评论内容
     */
    private void doComment(String commentName) {
        // The popup is prefilled with the reply prefix, or empty for a new comment. Item 0 is the
        // send action.
        CommentPuPopCommNoBG commentPublishPop = new CommentPuPopCommNoBG(mContext, commentName);
        commentPublishPop.showWindow();//弹出评论发表框
        commentPublishPop.setOnItemClickListener(new CommentPuPopCommNoBG.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                //  pop的点击事件
                switch (item) {
                    case 0:
                        LogUtil.e(TAG, "content==" + content);
                        submitComment(content);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //关注代码
    private void focusTopic(String item) {
        // Follows or unfollows juxian_companyid. The button changes only when errcode is 1, and a
        // message containing "取消" marks an unfollow. The server message is shown either way.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.COMPANY_WATCH)
                    .addParams("bewatchuserid", juxian_companyid)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(Call call, String s) {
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

    public void jumpToCommentDetail() {
        // page_login carries this view's id so the target screen can pick the comment page, and
        // the bean carries the updated content ID.
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", mNewBean);
        startActivity(interstTopicIntent);
    }


    private void submitComment(final String content) {
        // Empty text only shows a toast. When sensitive-word checking is on, the text is checked
        // first: code 200 with type 0 posts it unchanged, and otherwise every occurrence of the
        // reported word becomes "xxx", e.g. "so bad" with word "bad" posts "so xxx". A failed
        // check posts nothing.
        if (!TextUtils.isEmpty(content)) {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                if (MyApplication.isHaveSensitiveWord()) {
                    Utils.OkhttpGet()
                            .url(NetApi.CHECK_WORD)
                            .addParams("word", content)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {

                                }

                                @Override
                                public void onResponse(Call call, String response) {
                                    try {
                                        CheckWordBean checkWordBean = Utils.fromJson(response, CheckWordBean.class);
                                        if (checkWordBean.getCode() == 200 && checkWordBean.getType() == 0) {
                                            subComment(content);
                                        } else {
                                            String word = checkWordBean.getWord();
                                            subComment(content.replace(word, "xxx"));
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            });
                } else {
                    subComment(content);
                }
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginNewActivity.class));
            }
            // Toggles the soft keyboard after either the send or the login redirect.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void subComment(String content) {
        final HashMap<String, Object> param = new HashMap<>();
        LogUtil.i(TAG, content + "youyouyou");
        String tempUrl = Utils.getSubStringBySign(shareUrl, "userid");
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("title", share_title);
        param.put("url", tempUrl);
        param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
        param.put("item_gid", contentId);
        // Strips the reply prefix by cutting after the first colon, e.g. "@Tom:hi" with
        // commentName "@Tom:" sends "hi".
        if (!TextUtils.isEmpty(commentName) && content.startsWith(commentName)) {
            //去掉回复时拼接的"@用户名:"前缀
            content = content.substring(content.indexOf(":") + 1);
        }
        param.put("content", content);
        // parent is "" for a top-level comment and the replied comment's global ID for a reply.
        param.put("parent", secondComment);
        param.put("site", String.valueOf("112"));

        Utils.OkhttpPost().url(NetApi.URL_COMMENT)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            //关闭评论弹框时需要进行的操作
                            et_comment.setText("");
                            et_comment.clearFocus();
                            Utils.hideSoftInput(VideoInfoIJKPlayerActivity.this, et_comment);
                            int status = Utils.getErrcode(s);
                            String message = Utils.getErrMsg(s);
                            showToast(message);
                            // On success the reply target is cleared, the list reloaded and
                            // CommentSucEvent posted. The count badge is refreshed in every case.
                            if (status == 1) {// 评论成功
                                secondComment = "";//清空当前回复的id
                                onRefresh();//发表评论更新
                                isSubmitRefresh = true;
                                //刷新列表
                                EventBus.getDefault().post(new CommentSucEvent(1));
                            }
                            queryArticalComment(contentId);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    //收到广播调此方法刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
        // Like or logout events refresh the cached login state and reload the comments so per-user
        // state is redrawn.
        if ("success".equals(loginEventBean.getMsg())
                || "logout_success".equals(loginEventBean.getMsg())) {
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);
            LogUtil.e(TAG, "收到点钟成功广播了----login_state" + login_state);
            getRefreshData(contentId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(LoginEventBean loginEventBean) {
        // Login and logout only refresh the cached flag that the like handlers read.
        if ("login_success".equals(loginEventBean.getMsg())
                || "logout_success".equals(loginEventBean.getMsg())) {
            login_state = SharePreUtil.getBoolean(Utils.getContext(), "login_state", false);

        }
    }


    private String getLocalVideoPath(String name) {
        // Joins the external storage root and the name, e.g. "my_video.mp4" becomes root +
        // "/my_video.mp4".
        String sdCard = Environment.getExternalStorageDirectory().getPath();
        String uri = sdCard + File.separator + name;
        return uri;
    }


    /**
     * 以下是生命周期处理
     */

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onPause() {
        LogUtil.e(TAG, "onPause");
        super.onPause();
        // Releases the lock taken in init or onResume; onResume re-acquires it.
        wakeLock.release();
        if (player != null) {
            player.pausePlay();
        }
        // For video items it gives up audio focus while paused.
        if (player != null && !audio.equals("1")) {
            //音频焦点控制
            MediaUtils.muteAudioFocus(mContext, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-acquires only when not held, which avoids stacking a second hold on the first resume
        // after init.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // Only video items resume the player and take audio focus back; audio items keep running
        // through AudioPlayer.
        if (player != null && !audio.equals("1")) {
            player.onResume();
            //音频焦点控制
            MediaUtils.muteAudioFocus(mContext, true);
        }
        // When the page opened without a session and one now exists, the page logged in elsewhere,
        // so it keeps the new session and reloads comments.
        if (session == null || session.isEmpty()) {
            if (SharePreUtil.getString(mContext, "session_id", "") != null && !SharePreUtil.getString(mContext, "session_id", "").isEmpty()) {
                session = SharePreUtil.getString(mContext, "session_id", "");
                getRefreshData(contentId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video items pause and destroy the player and release audio focus; destroy is then called
        // once more for any player.
        if (player != null && !audio.equals("1")) {

            player.onPause();
            player.onDestroy();
            //音频焦点控制
            MediaUtils.muteAudioFocus(mContext, false);
        }
        if (player != null) {
            player.onDestroy();
        }
        // Drops pending hide messages so the handler does not run against a destroyed player.
        if (bottomBarVisiHandler != null) {
            bottomBarVisiHandler.removeMessages(0);
        }
        if (et_comment != null) {
            et_comment.clearFocus();
        }
        // Unregisters from EventBus, the application registry and AudioPlayer, matching the
        // registrations made in init and initView.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().unregisterActivity(this);

        AudioPlayer.get().removeOnPlayEventListener(this);

        //音频内容退出时处理悬浮球
        if (audio.equals("1")) {
            if (music != null) {
                CustomNotifier.get().backCheck(music.getTitle());
            }
            if (MyApplication.isNotifiFirstPlay) {
                MyApplication.floatBallView.setVisibility(View.VISIBLE);
                MyApplication.isFloatShow = true;
                ImageUtils.GildeWithNoCache2(mContext, photo, MyApplication.riv_float);
                if (Build.VERSION.SDK_INT >= 26) {
                    FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.TOP | Gravity.LEFT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            new Point(0, Utils.getScreenHeight(this)), null, true);
                } else {
                    FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.TOP | Gravity.LEFT, WindowManager.LayoutParams.TYPE_TOAST,
                            new Point(0, Utils.getScreenHeight(this)), null, true);
                }
                MyApplication.isNotifiFirstPlay = false;
            }
        } else {
            // Leaving a video while reading playback has its ball showing: the ball and the play
            // state are restored, then switched to paused after 150 ms.
            if (MyApplication.isFloatShow && MyApplication.playMode != -1) {//如果是语音阅读
                MyApplication.floatBallView.setVisibility(View.VISIBLE);
                CustomNotifier.get().showPlay(null, null, MyApplication.playMode);//退出了才重新显示了

                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomNotifier.get().showPause(null, null, MyApplication.playMode);
                    }
                }, 150);


            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Passes orientation changes to the player so it can switch its layout.
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player does
        // not consume it.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        LogUtil.e(TAG, "onStop");
        super.onStop();
        // Also pauses on stop, since onPause alone may be followed by a return without an onResume
        // of the player for audio items.
        if (player != null) {
            player.pausePlay();
        }
    }

    @Override
    protected void onRestart() {
        LogUtil.e(TAG, "onRestart");
        super.onRestart();
    }

    public void getRelativeData() {
        // Loads related news for contentId. The list is revealed only for status 1 with at least
        // one item, but the adapter is set in any parsed case.
        Utils.OkhttpGet().url(NetApi.RELATIVE_NEWS)
                .addParams("contentid", contentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        try {
                            RecyclerViewMoreBean recyclerViewMoreBean = Utils.fromJson(s, RecyclerViewMoreBean.class);
                            if (recyclerViewMoreBean.status == 1) {
                                if (recyclerViewMoreBean.getResult() != null && recyclerViewMoreBean.getResult().size() > 0) {
                                    ll_relative.setVisibility(View.VISIBLE);
                                }
                            }
                            newsAdapter = new NewsAdapterRelative(recyclerViewMoreBean.getResult(), mContext, true);
                            rv_relative.setAdapter(newsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that does not parse shows a toast and leaves the previous
                            // adapter in place.
                            showToast("暂时没有内容");
                        }

                    }
                });
    }


    /**
     * "1" for audio items; stays "" until the detail response parses, and lifecycle methods branch
     * on it.
     */
    private String audio = "";
    private ArrayList<VideoijkBean> list = new ArrayList<>();
    /**
     * Null until the detail response parses; initVideo reads it without a null check.
     */
    private VideoPlayingBean videoPlayingBean = null;
    private String video_summary;
    private String source = "";
    /**
     * Track queued for this page; onDestroy reads its title for backCheck.
     */
    private Music music;

    @Override
    public void onChange(Music music) {
        LogUtil.e(TAG, "onChange");
        if (music != null) {//正常播放时都走这里
            // Saves the playing track's album ID, which is contentId, so getVideoUrl can tell
            // whether this item is already playing.
            SharePreUtil.saveString(mContext, "playing_music_id", music.getAlbumId() + "");
        }
    }

    @Override
    public void onPlayerStart() {
        // The play button's selected state mirrors the shared player.
        iv_player_start.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        iv_player_start.setSelected(false);
    }

    @Override
    public void onPublish(long progress, long maxProgress) {
        if (!isDraggingProgress) {
            // Converts to percent, e.g. 30000 ms of 120000 ms gives 25.
            sbVolume.setProgress((int) (100 * progress / maxProgress));
        }
        // 避免重复更新
        if (Math.abs(progress - mLastProgress) < 1000) {
            return;
        }
        tvCurrentTime.setText(formatTime(progress));
        tvTotalTime.setText(formatTime(maxProgress));
        mLastProgress = progress;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering percent drives the secondary bar on the same 0..100 scale.
        sbVolume.setSecondaryProgress(percent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("更新的进度是多少", "progress" + progress);
        if (seekBar == sbVolume) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbVolume) {
            // Freezes onPublish updates while the thumb is being dragged.
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbVolume) {
            isDraggingProgress = false;
            // Converts percent back to milliseconds, e.g. 25% of 120000 ms seeks to 30000. With
            // nothing playing or paused, the bar snaps back to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                long progress = seekBar.getProgress();
                long maxProgress = AudioPlayer.get().getMaxAudioposition();
                AudioPlayer.get().seekTo((int) (progress * maxProgress / 100));
            } else {
                seekBar.setProgress(0);
            }
        }
    }


    /**
     * 歌曲时间格式化
     */
    private String formatTime(long time) {
        // Formats milliseconds as minutes and seconds for the two time labels.
        return SystemUtils.formatTime("mm:ss", time);
    }

    @BindView(R.id.music_duration_played)
    TextView tvCurrentTime;
    @BindView(R.id.music_duration)
    TextView tvTotalTime;
    /**
     * Player container whose height initView sets to 31% of the screen.
     */
    @BindView(R.id.app_video_box)
    View view_ij;
    @BindView(R.id.rl_company_focus)
    RelativeLayout rl_company_focus;

    /**
     * Keeps the PlayService reference once bound and runs onServiceBound; a disconnect is only
     * logged.
     */
    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            playService = ((PlayService.PlayBinder) iBinder).getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(getClass().getSimpleName(), "service disconnected");
        }
    }
}
