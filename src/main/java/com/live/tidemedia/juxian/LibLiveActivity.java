/*
 * Runs a live, replay and promo player screen for one room. onCreate reads the room id and the
 * user fields from the Intent, sends xUtils requests for view records, ads, clips and room info,
 * and attaches a SurfaceView to the player held by AliyunVodPlayerUtils. The room-info reply
 * builds the tabs and the extra menu grid, then starts a five-second poll whose parseDescLiveInfo
 * chooses the source and shows or hides the play button and seek bars. Player callbacks, buttons,
 * network changes and lifecycle methods share the flags isPause, isError and comeBackFromRestart,
 * and they mirror play state into the SETTINGS preference keys isPlaying and isVoicePlaying.
 * Surface gestures change brightness, volume or position, and a WebView shows menu pages through a
 * JavaScript bridge.
 */
package com.live.tidemedia.juxian;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.live.tidemedia.juxian.adapter.ChatAdapter;
import com.live.tidemedia.juxian.adapter.NumAdapter;
import com.live.calberia.juxian.bannar.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import com.live.calberia.juxian.bean.ActInfoBean;
import com.live.calberia.juxian.bean.AdListBean;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.MediaInfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.bean.QosBean;
import com.live.tidemedia.juxian.bean.VideoClipBean;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.fragment.ChatFragment;
import com.live.tidemedia.juxian.fragment.DynamicFragment;
import com.live.tidemedia.juxian.fragment.ExplainFragment;
import com.live.tidemedia.juxian.fragment.WebCoreFragment;
import com.live.tidemedia.juxian.fragment.WebExpandFragment;
import com.live.tidemedia.juxian.impl.CallBackUtils;
import com.live.tidemedia.juxian.impl.MediaNumberListener;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.swipebackLayout.UIUtil;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.ui.WebCommentActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.AndroidBug5497Workaround;
import com.live.tidemedia.juxian.util.Display;
import com.live.tidemedia.juxian.util.KeyboardPatch;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MediaNumberUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.NetStateUtil;
import com.live.tidemedia.juxian.util.Notifier;
import com.live.tidemedia.juxian.util.QosInfoThread;
import com.live.tidemedia.juxian.util.Strings;
import com.live.tidemedia.juxian.util.Utils;
import com.live.tidemedia.juxian.util.liveutil.LiveData;
import com.live.tidemedia.juxian.util.liveutil.LiveUtils;
import com.live.tidemedia.juxian.util.liveutil.SpaceItemDecoration;
import com.live.tidemedia.juxian.view.DisplayProgressBar;
import com.live.tidemedia.juxian.view.HorizontalListView;
import com.live.tidemedia.juxian.view.HorizontalMarqueeView;
import com.live.tidemedia.juxian.view.LoadingView;
import com.live.tidemedia.juxian.view.PagerSlidingTabStrip;
import com.live.tidemedia.juxian.view.RecordingProgressBar;
import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {

    // Log的TAG
    private static final String TAG = LibLiveActivity.class.getSimpleName();
    /**
     * Static, so a value set by onCreate or onLoginSuccess is seen by every instance of this
     * screen. An empty string counts as logged out in the checks before sending chat, following
     * the media account and isLogin.
     */
    private static String liveUserAvatar;
    private static String liveUserId;
    private static String liveUserName; //登录用户名称
    /**
     * Static hook set through setOnCommentPermissionListener. When present, it is asked to log the
     * user in whenever chat, follow or the chat list needs a user and a user field is empty. It is
     * also handed to each LiveData bridge.
     */
    public static CommentPermissionListener mCommentListener;
    /**
     * Set through setOnShareLiveListener. initView hides all three share icons when it is null,
     * the share buttons pass the title and cover to it, and onDestroy calls onSharefinish on it.
     */
    private static ShareLiveListener mShareListener;
    /**
     * Bridge object exposed as juxian on each new WebView. onLoginSuccess updates its user, so a
     * page that is already loaded sees the new login.
     */
    LiveData liveData;
    /**
     * Clip list adapter built in parseData. Clip taps and the live button change the check flags
     * of its items and then call notifyDataSetChanged so that the highlight follows.
     */
    NumAdapter adapter;

    private List<String> numList;
    private ChildViewPager ad_viewpager;
    //记录当前的播放状态
    private int playcurrentState = -1;

    /**
     * Tears down the menu WebView on whatever message it gets: it hides the container, destroys
     * the view, removes it and clears the field, so the next menu tap builds a fresh one through
     * initWebView. It is created in onCreate and so runs on the main looper, and closeWebView
     * posts to it from a worker thread. The activity is held through a WeakReference.
     */
    static class LiveHandler extends Handler {
        private WeakReference<LibLiveActivity> mActivity;

        public LiveHandler(LibLiveActivity mActivity) {
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LibLiveActivity activity = mActivity.get();
            activity.liblive_webview_layout.setVisibility(View.GONE);
            LiveUtils.destroyWebView(activity.liblive_webview);
            activity.liblive_webview_layout.removeView(activity.liblive_webview);
            activity.liblive_webview = null;
        }
    }

    /**
     * Lets anonymous inner classes pass this screen as a Context or Activity without writing
     * LibLiveActivity.this.
     */
    public LibLiveActivity mActivity = this;
    private String chatTitle;
    private Fragment chatFragment;
    private String introduceTitle;
    //修改刷新聊天栏
    private ChatMsgUpdateListener updateMsgListener;
    private Fragment explainFragment;
    private String dynamicTitle;
    private Fragment dynamicFragment;

    /**
     * Daemon timer and task used by initQosInfo, which sends message 103 every five seconds after
     * a two-second delay.
     */
    private Timer timer;
    private TimerTask timerTask;
    //匿名
    private boolean annoymous = true;
    /**
     * handleMessage matches the literal 105 and shows the save button in response.
     */
    public static final int CAP_FINISHED = 105;

    /**
     * startToPlay, onClickStart, setErrorReStart, a clip tap and the live button set this to true
     * when they start playback. onCLickStop and onCompletion set it to false. The pause buttons
     * call onCLickStop while it is true and start playback otherwise, and several paths copy it
     * into AliyunVodPlayerUtils.get().AliIsPause.
     */
    private Boolean isPause = false;
    private Boolean isControling;
    /**
     * Position in milliseconds saved when the network is lost while playing or when error 23
     * arrives. The error and restart branch of onPrepared seeks back to it.
     */
    private long quit_time;
    private int screenWidth;
    private int screenHeight;
    // 全屏时候播放按钮
    private ImageView pause;
    private ImageView full_screen;
    /**
     * Width and height of the video box, filled by the layout listeners. The gesture handler
     * splits this width into thirds and scales swipes by it, and dispatchTouchEvent treats a touch
     * whose y is above this height as a touch on the video.
     */
    private int full_screen_width = 0;
    private int full_screen_height = 0;
    private TextView currentTime;
    private TextView totalTime;
    // 视频播放进度条
    private SeekBar mPlayerSeekBar;
    private ImageView cap_pause;
    // 截图按钮
    private TextView cap_text;
    private RecordingProgressBar cap_progress;
    private TextView cap_save;
    private TextView cap_delete;
    /**
     * Message codes for mHandler. handleMessage switches on the same literals 101 to 105: QoS
     * data, QoS view refresh, progress tick, hiding the capture hint and showing the save button.
     */
    public static final int UPDATE_QOSMESS = 102;
    public static final int UPADTE_QOSVIEW = 103;
    private static final int UPDATE_SEEK_BAR_STATUS = 101;
    private RelativeLayout rootView;


    private Boolean toFloatingWindow = false; // 是否为退到小窗口
    /**
     * Set in onRestart and cleared at the end of onResume. While it is set, onPrepared takes its
     * restart branch and seeks to quit_time.
     */
    private Boolean comeBackFromRestart = false; // restart标识
    private AliyunMediaInfo mAliyunMediaInfo;
    //默认是在播放状态的
    private Boolean isPalying = true;
    private Boolean mTouching;
    private RelativeLayout portrait_content;
    private RelativeLayout landscape_content;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private RelativeLayout landscape_top_panel;
    private RelativeLayout landscape_bottom_panel;
    private ImageView back_landscape;
    private TextView video_name_landscape;
    private TextView video_name_portrait;
    private RelativeLayout portrait_more;
    private ImageView more_landscape;
    private ImageView pause_landscape;
    private ImageView next_landscape;
    private TextView current_time_landscape;
    private TextView total_time_landscape;
    /**
     * dealTouchEvent flips both flags on every tap whatever the orientation, so they always toggle
     * together. hideLandscapePanel and the delayed hide in onConfigurationChanged set only the
     * landscape flag to false.
     */
    private Boolean isPanelShowing_Portrait = true;
    private Boolean isPanelShowing_Landscape = true; // 全屏状态且控制面板可见状态
    // 全屏时的播放进度条
    private SeekBar seekBar_landscape;
    // 全屏时候清晰度按钮
    private TextView clarity_landscape;
    private TextView video_log;
    private TextView image_log;
    /**
     * Set by changeSettings from the choose_decode preference. While it is true, the record button
     * only shows a toast.
     */
    boolean useHwDecoder = false;
    private ImageView screen_cap;
    private RelativeLayout screen_cap_content; //截屏面板
    private ImageView cancleFullscreen;
    private RelativeLayout save_video;
    private RelativeLayout save_bitmap;
    private RadioGroup debug;
    private RadioButton debug_on;
    private RadioButton debug_off;
    private String chooseDebug;
    private RelativeLayout back;
    // 清晰度选择
    private RadioGroup clarity;
    // 清晰度按钮id
    private RadioButton clarity_super;
    private RadioButton clarity_high;
    private RadioButton clarity_normal;
    /**
     * Index computed by changeClarityId: super is 0, high is 1 and normal is 2. When playingId is
     * 1, 3 or 4, the super option is hidden and the other two shift down by one, so normal becomes
     * 1.
     */
    private int clarityId; // 播放器清晰度
    // 当前选择的解码方式
    private String chooseDecode;
    private RelativeLayout more_content;
    private RelativeLayout clarity_content; /* 横屏全屏下清晰度 */
    private TextView tv_webview_title;

    private String playingTitle = "";
    /**
     * Player control
     */
    private long mSeekTimePosition;
    protected AudioManager mAudioManager;
    private RelativeLayout displayDialog_brightness;
    private ImageView volumn_image;
    private DisplayProgressBar displaySeekbar_brightness;
    private RelativeLayout displayDialog_position; //视频位置
    private TextView volumn_text;
    private RelativeLayout displayDialog_volumn;
    private DisplayProgressBar displaySeekbar_position;
    private DisplayProgressBar displaySeekbar_volumn; //视频音量
    private float centerPointX;
    private float centerPointY;
    private float lastMoveX = -1;
    private float lastMoveY = -1;
    private boolean mChangePosition;
    private int mVideoProgress = 0;
    private TextView mSdkVersion;
    private TextView mCpu;
    private TextView mMemInfo;
    private TextView mServerIp;
    private TextView mDNSTime;
    private TextView mDecodeFps;
    private TextView mVideoResolution;
    private TextView mOutputFps;
    private TextView mHttpConnectionTime;
    private TextView mBufferEmptyCnt;
    private TextView mBufferEmptyDuration;
    private TextView mVideoBitrate;
    private TextView mAudioBufferTime;
    private TextView mVideoBufferTime;
    private String cpuUsage;
    private int pss;
    private long bits;
    // 当前缓冲时长
    private int bufferTime;
    private int readTimeout;
    // 视频缓冲区大小
    private int bufferSize;
    private int prepareTimeout;
    private RelativeLayout rlSendMsg;
    private TextView sendMsg; //发送消息
    private static final int THRESHOLD = 80;
    private int mGestureDownVolume;
    // 视频播放，全屏，声音面板
    private RelativeLayout panel;
    private long mStartTime = 0;
    private long mPauseStartTime = 0;
    private long mPausedTime = 0;
    private Boolean isChangingClarity = false;
    ImageView showClipState;
    private Boolean cap_stop = false;
    private ImageView play_cover_voice;

    // 质量测试工具
    private QosInfoThread mQosThread;
    private Boolean toEnd = false;
    private AliyunVodPlayer mAliyunVodPlayer;
    //播放地址
    private String videoPath;
    private RelativeLayout include_layout;
    private String videoUrl; //视频url
    private ViewPager viewPager; //视频界面
    public ChatAdapter chatAdapter;
    private String companyId;
    private ImageView openShareIcon; //分享按钮
    private int replyId = 0; //回复消息的id
    private String liveState;
    private int userId;
    private String username;
    private String title_custom1;
    private String mediaInfo;
    private String coverUrl; // 封面Url
    public static final int REMOVE_TIPS = 104;
    private List<InfoBean.Menu> menuList; //互动菜单
    private String session;
    private Context context;
    VideoClipBean videoClipBean;
    /**
     * True while the promo source chosen in parseDescLiveInfo is playing. onCompletion then
     * replays it through onRestartToPlay instead of stopping, and the live and replay branches set
     * it back to false.
     */
    private boolean PlayPublicity = false; //宣传片是否已开始播放
    private String address;
    private String show_video;
    private String show_view;
    /**
     * initDescActInfo uses this to choose between the static info json fetched by jumpJson and the
     * LIVE_ACT_INFO request. parseDescLiveInfo sets it to true after the first live status and to
     * false for replay or promo.
     */
    private boolean isJumpJson = false; //只解析一次json文件拿到视频播放地址之后就不再请求了，
    private LinearLayout chat_more_layout; //更多按钮实现的布局
    private Button chat_more; //聊天工具展开按钮
    LinearLayout videoClipContent;
    private RecyclerView chat_more_recy; //更多的按钮
    // 存放视频、图片的文件夹
    private File videoFile;
    private ImageView mDialogIcon;
    private TextView mDialogSeekTime;
    private TextView mDialogTotalTime;
    private TextView onlineCover;
    private TextView media_number_count;
    private ImageView livestatePortrait;
    private TextView onlinePortrait;
    private ImageView liveStateImg;
    /**
     * A clip tap sets this to 1 and the live button sets it to 0. While it is 1, later status
     * polls in parseDescLiveInfo leave the state icons and seek bar visibility unchanged.
     */
    private int clipState = 0; //0: 正常直播   1点播
    private ImageView shareIcon;
    private ImageView landshareIcon;
    private RelativeLayout keyboardLayout; //键盘监听
    private float startX;
    private float startY;
    private float movedDeltaX;
    private float movedDeltaY;
    private double lastSpan;
    /**
     * While true, the send button first registers the user through checkPermission. It becomes
     * false once that check passes, or when anonymous sending is allowed, and later messages are
     * posted directly.
     */
    private boolean FIRST_CHAT = true; //是否是第一次聊天
    private float currentBrighrness;
    private float deltaRatio;
    private float totalRatio;

    private ImageView playVideo; //暂停播放按钮
    private RelativeLayout home;
    /**
     * True while the current tab is the chat fragment. Returning to portrait shows the input bar
     * again only when it is set.
     */
    private boolean isshowKey = true;

    private int liveStateId;
    private HorizontalListView mListview;
    private ImageView loadingProgress;
    /**
     * Set on network loss and on error 23. The pause buttons and the network-restored cases then
     * rebuild the source through setErrorReStart, and onPrepared clears the flag after seeking
     * back.
     */
    private boolean isError = false; //设置与网络切换相关的错误监听

    private RelativeLayout video;
    KeyboardPatch keyboardPatch;
    private ImageView playCover;
    private ImageOptions imageOptions;
    ImageView channelline;
    /**
     * 1 in landscape and 0 in portrait, set by onConfigurationChanged. While it is 1,
     * onBackPressed rotates to portrait instead of leaving the screen.
     */
    private int currentState; // 当前全屏状态
    /**
     * Play state codes stored in playcurrentState. Some writes use literal numbers instead, and
     * the seek gesture compares the state with 7 and 0.
     */
    static final private int CURRENT_STATE_NORMAL = 0;
    static final private int CURRENT_STATE_PREPARING = 1;
    static final private int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    static final private int CURRENT_STATE_PLAYING = 3;

    static final private int CURRENT_STATE_PAUSE = 5;
    static final private int CURRENT_STATE_AUTO_COMPLETE = 6;
    static final private int CURRENT_STATE_ERROR = 7;

    private RelativeLayout content;
    private LoadingView loadingView;
    /**
     * Comes from the mediaId extra. A value of 0 keeps media_layout hidden and skips
     * initMediaNumber.
     */
    private int MmediaId;
    private int mediastate;
    /**
     * 0 means the account is not followed and 1 means followed. It is set from the server watch
     * status, and each successful follow call in companySuccess flips it.
     */
    private int Media_status = 0; //该用户未被关注
    private TextView media_number_title;
    private ImageView media_number_icon;
    private RelativeLayout rl_ad;
    private HorizontalMarqueeView tv_market_ad;

    /**
     * Comes from the need_seek_play extra. Together with urlPlayType "4", it makes play, pause and
     * error restart update Notifier and the shared AliIsPause flag, and it stops onPause from
     * pausing the player.
     */
    private boolean need_seek_play = false;
    public OnBackOnClickListener mListener;
    /**
     * Shows the surface 300 ms after a normal prepare. It is created together with the surface in
     * initSurfaceView, and onDestroy drops its pending messages.
     */
    private MyHandler surfaceViewVisiHandle;
    private SurfaceView mSurfaceView;
    private InfoBean mInfoBean;

    private int actStateId;
    private String avatar;
    private CirclePageIndicator banner_indicator_news;
    private Button btTest;
    private TextView bt_nmedia_number;
    // 切换清晰度时，视频seek的播放位置
    private int changing_clarity_time;
    List<VideoClipBean.ClipBean> cliList;
    //视频片段
    private String clipUrl;
    private ImageView close_webview;
    private float currentVol;
    private SharedPreferences.Editor editor;
    private EditText etSend;
    private String focusMedia;
    private int id_2;
    private File imageFile;
    /**
     * Per-page banner heights in pixels, filled as each image loads. A value of 0 means the image
     * has not loaded yet, and the page listener uses the default height for such pages.
     */
    private int[] imgheights;
    private int isChat;
    private int isDynamic;
    // 是否循环播放，默认false
    private Boolean isLooping;
    private int isLuck;
    private int isReward;
    private int isVote;
    private ImageView iv_chat;
    private int leftPosition;
    private WebView liblive_webview; // webview响应广告
    private LinearLayout liblive_webview_layout;
    private LiveHandler liveHandler;
    // 当前播放地址
    private String mDataSource;
    /**
     * Main-looper handler that uses this activity as its Handler.Callback. It carries the progress
     * tick (101), the QoS messages and several delayed UI runnables.
     */
    private Handler mHandler;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private SharedPreferences mSettings;
    private RelativeLayout media_layout;
    private int online;
    private TextView onlineTv;
    /**
     * changeClarityId compares it with 1, 3 and 4, and onCheckedChanged requires it to be at least
     * 0 before reloading for a clarity change.
     */
    private int playingId; // 播放资源的id
    private int progress;
    private String publicity_address; //宣传片的地址
    private int rightPosition;
    private RelativeLayout rl_act_ad;
    private ImageView screen_shot;
    private boolean showClipStateId;
    private boolean showIcon;
    private TextView showLiveState;
    private float startVol;
    private String stream;
    private PagerSlidingTabStrip tabLayout;
    private RadioGroup times;
    private RadioButton times_10;
    private RadioButton times_125;
    private RadioButton times_15;
    private RadioButton times_20;
    private String titleNum;
    private String token;
    private HorizontalMarqueeView tv_act_ad;
    private int video_height; // 视屏在竖屏下得高度
    private int video_width;
    //活动信息介绍
    private String videotitle;
    /**
     * parseInfoData fills the title, tabs and menus only while this is 0. parseDescLiveInfo sets
     * it to 1 after its first full pass, and later polls then only adjust icons and seek bars.
     */
    private int timeState = 0; //0 首次加载，1 已加载过
    private String replyUserName = "";
    private String replyMsg = "";
    String clipDisplay = "";
    private boolean needPaint = true;
    /**
     * Copied from the room info type. The value "4" shows the audio cover over the player,
     * switches on the isVoicePlaying preference and, with need_seek_play, switches on the Notifier
     * updates.
     */
    private String urlPlayType = "0"; // 活动类型
    private boolean isLogin = false;

    /**
     * Acts only while the activity is still reachable. Message 1 makes the given SurfaceView
     * visible, and onPrepared sends that message 300 ms after starting, so the surface stays GONE
     * for that time.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LibLiveActivity> mActivty;
        private SurfaceView surfaceView;

        public MyHandler(LibLiveActivity activity, SurfaceView mSurface) {
            mActivty = new WeakReference<>(activity);
            surfaceView = mSurface;
        }

        @Override
        public void handleMessage(Message msg) {
            LibLiveActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg != null) {
                    switch (msg.what) {
                        case 1:
                            if (surfaceView != null) {
                                surfaceView.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }

            }
        }
    }

    /**
     * Callback stored by registerListener. chatmsgUpdate is called after a message post returns
     * status 200.
     */
    public interface ChatMsgUpdateListener {
        void chatmsgUpdate();
    }

    /**
     * Consulted by onBackPressed in portrait. Returning true lets the default back handling run,
     * and returning false swallows the back press.
     */
    public interface OnBackOnClickListener {
        boolean onBackPressed();
    }

    //创建代理
    private IAliyunVodPlayer.OnPreparedListener mOnPreparedListener = new IAliyunVodPlayer.OnPreparedListener() {

        @Override
        public void onPrepared() {


            // The player calls this after prepareAsync finishes. It records the video size, starts
            // the progress tick and the QoS readout, and then resumes in one of three ways. A
            // clarity change seeks to changing_clarity_time. A normal prepare starts playback and
            // reveals the surface after 300 ms. A restart or error recovery seeks back to
            // quit_time and pauses again if isPalying is false. The loading image is dismissed in
            // every case.
            mVideoWidth = mAliyunVodPlayer.getVideoWidth();
            mVideoHeight = mAliyunVodPlayer.getVideoHeight();

            //准备成功
            playcurrentState = CURRENT_STATE_PLAYING;

            LogUtils.i("buffer-------视频加载结束");

            setVideoProgress(0);
            startQosInfo();
            if (!comeBackFromRestart && !isError) {
                if (isChangingClarity) {
                    mAliyunVodPlayer.seekTo(changing_clarity_time);
                    mAliyunVodPlayer.start();
                    pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                    pause.setImageResource(R.mipmap.jx_stop_full_screen);
                    isChangingClarity = false;
                } else {
                    LogUtils.e("我是从正常的地方回来的");
                    //如果之前在播放直播状态，就在这里进行判断

                    if (urlPlayType.equals("4") && mSettings.getBoolean("isVoicePlaying", false)) {
                        // For type "4", both branches store isVoicePlaying as true, so the
                        // preference ends up true whatever it held before.
                        if (urlPlayType.equals("4")) {
                            editor.putBoolean("isVoicePlaying", true);
                            editor.commit();
                        }
                    } else {
                        if (urlPlayType.equals("4")) {
                            editor.putBoolean("isVoicePlaying", true);
                            editor.commit();
                        }
                    }
                    mAliyunVodPlayer.start();
                    Message message = Message.obtain();
                    message.what = 1;
                    // The surface was added as GONE in initSurfaceView. This delayed message lets
                    // MyHandler show it 300 ms after start.
                    surfaceViewVisiHandle.sendMessageDelayed(message, 300);
                }


            } else {
                LogUtils.e("我是从Restart地方回来的");
                // quit_time was saved by the network-loss or error-23 handler, so playback resumes
                // where it was cut.
                mAliyunVodPlayer.seekTo((int) quit_time);
                mAliyunVodPlayer.start();
                if (!isPalying) {
                    mAliyunVodPlayer.pause();
                }
                isPalying = true;
                comeBackFromRestart = false;
                isError = false;
            }


            MyDialog.dismiss();
        }
    };


    /**
     * Marks the state as error and then handles three codes. Codes 2 and 8 toggle: if isPause is
     * true, playback restarts through startToPlay; otherwise the player is reset and the play icon
     * is shown, and the isPlaying and isVoicePlaying preferences follow. Code 23 keeps the current
     * position in quit_time and sets isError, so the next button press or network change rebuilds
     * the source. Other codes only change playcurrentState.
     */
    private IAliyunVodPlayer.OnErrorListener mOnErrorListener = new IAliyunVodPlayer.OnErrorListener() {
        @Override
        public void onError(int i, int errorEvent, String errorMsg) {

            LogUtil.e("errorEvent:" + errorEvent);
            //出现错误
            playcurrentState = CURRENT_STATE_ERROR;
            if (errorEvent == 2 || errorEvent == 8) {
                if (isPause) {
                    isPause = false;
                    AliyunVodPlayerUtils.get().AliIsPause = isPause;
                    pause.setImageResource(R.mipmap.jx_stop_full_screen);
                    pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                    startToPlay();
                    editor.putBoolean("isPlaying", true);
                    /**
                     * 当前播放的是直播语音
                     */
                    if (urlPlayType.equals("4")) {
                        editor.putBoolean("isVoicePlaying", true);
                    }
                } else {
                    isPause = true;
                    AliyunVodPlayerUtils.get().AliIsPause = false;
                    pause.setImageResource(R.mipmap.jx_start);
                    pause_landscape.setImageResource(R.mipmap.jx_start);
                    mAliyunVodPlayer.reset();
                    editor.putBoolean("isPlaying", false);
                    /**
                     * 当前播放的是直播语音
                     */
                    if (urlPlayType.equals("4")) {
                        editor.putBoolean("isVoicePlaying", false);
                    }
                    if (loadingProgress.getVisibility() == View.VISIBLE) {
                        MyDialog.dismiss();
                    }
                }
                editor.commit();
            } else if (errorEvent == 23) {
                isPause = false;
                AliyunVodPlayerUtils.get().AliIsPause = isPause;
                pause.setImageResource(R.mipmap.jx_start);
                pause_landscape.setImageResource(R.mipmap.jx_start);
                editor.putBoolean("isPlaying", false);
                if (loadingProgress.getVisibility() == View.VISIBLE) {
                    MyDialog.dismiss();
                }
                quit_time = mAliyunVodPlayer.getCurrentPosition();
                isError = true;
            }
        }
    };


    /**
     * Info code 101 shows the loading image and 102 dismisses it, and the log lines mark them as
     * the start and the end of a stall. All other codes are ignored.
     */
    private IAliyunVodPlayer.OnInfoListener mOnInfoListener = new IAliyunVodPlayer.OnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 101: {
                    LogUtils.e("buffer------卡顿了");
                    MyDialog.show();
                }
                ;
                break;
                case 102: {
                    MyDialog.dismiss();
                    LogUtils.e("buffer-----卡顿结束了");

                }
                ;
                break;
                default:

                    break;
            }
        }
    };
    /**
     * A finished promo is replayed through onRestartToPlay as long as videoUrl is known. Any other
     * end leaves the player paused with the play icon, clears isPlaying (and isVoicePlaying for
     * type "4"), and sets isPause to false so that the next button press starts playback.
     */
    private IAliyunVodPlayer.OnCompletionListener mOnCompletionListener = new IAliyunVodPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            if (PlayPublicity && videoUrl != null) {
                onRestartToPlay();
            } else {
                pause.setImageResource(R.mipmap.jx_start);
                pause_landscape.setImageResource(R.mipmap.jx_start);
                mAliyunVodPlayer.pause();
                editor.putBoolean("isPlaying", false);
                /**
                 * 当前播放的是直播语音
                 */
                if (urlPlayType.equals("4")) {
                    editor.putBoolean("isVoicePlaying", false);
                }
                if (loadingProgress.getVisibility() == View.VISIBLE) {
                    MyDialog.dismiss();
                }
                editor.commit();
                isPause = false;
                AliyunVodPlayerUtils.get().AliIsPause = isPause;
            }

        }
    };

    /**
     * Only onStopTrackingTouch acts. It reads the bar of the visible orientation and seeks to that
     * value. The bars are in milliseconds, because setVideoProgress sets their max to the
     * duration, so releasing at 30000 of 120000 seeks to 30 s.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener
            = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 当手动调节进度之后进行相应的跳转
            if (portrait_content.getVisibility() == View.VISIBLE) {
                mVideoProgress = seekBar.getProgress();
            } else {
                mVideoProgress = seekBar_landscape.getProgress();
            }

            if (mAliyunVodPlayer != null) {
                mAliyunVodPlayer.seekTo(mVideoProgress);
            }
        }
    };
    /**
     * Used only by showKeyboard to delay the keyboard by 100 ms. Its handleMessage ignores the
     * message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    /**
     * viewList gets one ImageView for each shown ad and only decides whether the banner appears.
     * bannerUrlList and image_list are filled together for type "3" ads, so a page index maps to
     * both its image and its click url.
     */
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private List<String> bannerUrlList = new ArrayList<>();
    private List<String> image_list = new ArrayList<>();
    /**
     * Index of the current page in the tab pager or the banner indicator, whichever changed last.
     * dispatchTouchEvent allows swipe-back only while it is 0.
     */
    private int mPosition = 0;
    /**
     * Five-second status poll. startTimer creates it and stopTimer cancels it from onDestroy.
     * TimerTask.run executes on the Timer's own background thread.
     */
    Timer acttimer = null;
    TimerTask acttask = null;

    /**
     * Called through CallBackUtils after a login. It stores the user in the static fields, loads
     * the media account if one was passed in, and pushes the user into an open WebView through
     * three routes: the LiveData bridge, the ChatAdapter statics and a javascript:setUser call.
     */
    @Override
    public void onLoginSuccess(String thridNick, String thirdAvatar, String thirdUserId) {
        liveUserName = thridNick;
        liveUserAvatar = thirdAvatar;
        liveUserId = thirdUserId;
        if (MmediaId != 0 && !TextUtils.isEmpty(mediaInfo) && !TextUtils.isEmpty(focusMedia)) {
            media_layout.setVisibility(View.VISIBLE);
            getMediaInfo();
        }
        if (liblive_webview != null) {
            if (liveData != null) {
                liveData.setUser(liveUserName, liveUserAvatar, liveUserId);
            }
            ChatAdapter.setUser(liveUserId, liveUserAvatar, liveUserName);
            // 转义反斜杠和单引号，防止拼接进脚本时被注入
            String jsUserName = String.valueOf(liveUserName).replace("\\", "\\\\").replace("'", "\\'");
            String jsUserAvatar = String.valueOf(liveUserAvatar).replace("\\", "\\\\").replace("'", "\\'");
            String jsUserId = String.valueOf(liveUserId).replace("\\", "\\\\").replace("'", "\\'");
            LiveUtils.loadUrl(liblive_webview, "javascript:setUser('" + jsUserName + "','" + jsUserAvatar + "','" + jsUserId + "')");
        }
    }

    /**
     * Gives the surface a fixed size of x by y pixels, centered horizontally. setmaxParams makes
     * it fill the parent instead.
     */
    private void setSmallParams(int x, int y) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.width = x;
        layoutParams.height = y;
        mSurfaceView.setLayoutParams(layoutParams);
    }

    private void setmaxParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * 动态创建surfaceView，并设置触屏监听
     *
     */
    private void initSurfaceView() {
        // The surface starts GONE, and surfaceViewVisiHandle reveals it after prepare. The holder
        // callback hands each new surface to the player and reports size changes, and destroying
        // the surface does nothing. This must run before initAliVcPlayer, which passes
        // mSurfaceView to AliyunVodPlayerUtils.init.
        mSurfaceView = new SurfaceView(this);
        surfaceViewVisiHandle = new MyHandler(this, mSurfaceView);
        mSurfaceView.setVisibility(View.GONE);
        video.addView(mSurfaceView);
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                mAliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder +
                        " ,  width = " + width +
                        " , height = " + height);

                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });

        // The gesture listener is attached to the surface, so gestures take effect only while the
        // surface is visible. onRestartToPlay sets it again.
        mSurfaceView.setOnTouchListener(mTouchListener);
    }



    /**
     * 初始化阿里云播放器
     */
    private void initAliVcPlayer() {
        // Resets the state to 0 and the volume base to 1.0, fetches the AudioManager used by the
        // volume gesture, and registers this screen's four player listeners with the shared
        // helper. It then takes the helper's player instance, so mAliyunVodPlayer is the object
        // held by AliyunVodPlayerUtils.get().
        playcurrentState = 0;
        startVol = 1.0f;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AliyunVodPlayerUtils.get().init(getApplicationContext(), mOnPreparedListener, mOnErrorListener, mOnInfoListener, mOnCompletionListener,mSurfaceView);
        mAliyunVodPlayer = AliyunVodPlayerUtils.get().mAliyunVodPlayer;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Stops playback through the shared helper, removes pending progress ticks and drops mHandler,
     * stops the QoS thread and records isPlaying as false. With mHandler null, setVideoProgress
     * stops scheduling itself.
     */
    private void videoPlayEnd() {
        AliyunVodPlayerUtils.get().stopPlay();
        if (mHandler != null) {
            mHandler.removeMessages(101);
            mHandler = null;
        }

        if (mQosThread != null) {
            mQosThread.stopThread();
            mQosThread = null;
        }
        if (editor != null) {
            editor.putBoolean("isPlaying", false);
            editor.commit();
        }
    }


    /**
     * Name of the last menu entry opened in the web panel. It stays empty until the first tap.
     */
    private String clickName = "";



    /**
     * Reacts to NetStateUtil codes. Code 997 shows the no-network toast and, if the player is
     * playing, saves the position to quit_time, stops the player, updates the icons and Notifier,
     * and sets isError. Codes 999 and 998 rebuild the source with setErrorReStart when isError is
     * set, and 999 also shows the mobile-data warning.
     */
    private NetStateUtil.NetChangeListener netChangeListener = new NetStateUtil.NetChangeListener() {
        @Override
        public void onNetStateChange(int netWorkState) {
            switch (netWorkState){
                case 997:
                    Toast.makeText(LibLiveActivity.this,"没有监测到网络,请检查网络连接",Toast.LENGTH_LONG).show();

                    if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()){
                        quit_time = mAliyunVodPlayer.getCurrentPosition();
                        mAliyunVodPlayer.stop();
                        pause.setImageResource(R.mipmap.jx_start);
                        pause_landscape.setImageResource(R.mipmap.jx_start);
                        startNotifier(false);
                        editor.putBoolean("isPlaying", false);
                        MyDialog.dismiss();
                        editor.commit();
                        isError = true ;
                    }

                    break ;
                case 999:
                    if (isError){
                        setErrorReStart();
                    }
                    Toast.makeText(LibLiveActivity.this,"目前是手机流量，请注意流量使用",Toast.LENGTH_LONG).show();
                    break ;
                case 998:
                    if (isError){
                        setErrorReStart();
                    }
                    break ;
            }
        }
    };


    /**
     * Measures the content box again on the next layout pass after a rotation and stores it as the
     * full-screen size used by gestures. The listener removes itself, so each call measures once.
     */
    private void observerView() {
        ViewTreeObserver vto2 = content.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                content.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                full_screen_height = content.getHeight();
                full_screen_width = content.getWidth();
            }
        });
    }


    /**
     * Player position when a horizontal seek gesture is recognized. The seek target is computed
     * relative to it.
     */
    long mGestureDownPosition = 0;
    /**
     * Gesture handling on the video surface. DOWN records the start point and the volume. A
     * single-finger MOVE with a step over 5 px is vertical when the step's dy exceeds twice its
     * dx, which changes brightness in the left third and volume in the right third. It is
     * horizontal when the total dx is over 80 px and more than twice the total dy, which starts a
     * seek. UP hides the overlays, applies a pending seek and treats a gesture without such a move
     * as a tap. The listener always consumes the event.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtils.e("我触摸了播放器");
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mTouching = false;
                    mChangePosition = false;
                    startX = event.getX();
                    startY = event.getY();
                    mGestureDownVolume = mAudioManager
                            .getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前值
                    // With a 1080 px content width, leftPosition is 360 and rightPosition is 720,
                    // so brightness needs a start left of 360 and volume needs a start right of
                    // 720.
                    leftPosition = full_screen_width / 3;
                    rightPosition = leftPosition * 2;
                    isControling = ((startX < leftPosition || startX > rightPosition) && full_screen_width > video_width);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) {
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // lastMoveX and lastMoveY are reset to -1 on UP and on a two-finger
                        // POINTER_UP, so the first move after either one measures a step of zero.
                        if (lastMoveX == -1 && lastMoveX == -1) {
                            //手指在屏幕上第一次触发MOVE事件
                            lastMoveX = moveX;
                            lastMoveY = moveY;
                        }
                        movedDeltaX = moveX - lastMoveX;
                        movedDeltaY = moveY - lastMoveY;
                        float distanceX = moveX - startX;
                        float distanceY = moveY - startY;
                        // Steps of 5 px or less skip classification and leave mTouching false, so
                        // a small jitter still counts as a tap on UP.
                        if (Math.abs(movedDeltaX) > 5 || Math.abs(movedDeltaY) > 5) {
                            if (Math.abs(movedDeltaY) > 2 * Math.abs(movedDeltaX)) {
                                // 斜率大于2,则视为上下动作
                                if (startX < leftPosition) {
                                    // Display.changeLight works from the upward distance and the
                                    // content height. Its result times 16 is shown on a bar whose
                                    // max is 16.
                                    float currentLight = Display.changeLight(LibLiveActivity.this, full_screen_height, startY - moveY, getWindow().getAttributes());
                                    displaySeekbar_brightness.setMax(16);
                                    displaySeekbar_brightness.setProgress((int) (currentLight * 16));
                                    displayDialog_brightness.setVisibility(View.VISIBLE);
                                } else if (startX > rightPosition) {
                                    // distanceY is negated so that an upward swipe is positive.
                                    // Three content heights of travel cover the whole range: with
                                    // max 15 and height 600, a 200 px swipe up gives 15*200*3/600
                                    // = 15 steps added to the volume read on DOWN.
                                    distanceY = -distanceY;
                                    int max = mAudioManager
                                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    int deltaV = (int) (max * distanceY * 3 / full_screen_height);
                                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                                    displayDialog_volumn.setVisibility(View.VISIBLE);
                                    // The overlay uses the same ratio on a 16-step scale. Starting
                                    // at 5 of 15, the base is 5*16/15 = 5 in integer division,
                                    // plus 200*48/600 = 16, which gives 21 and is clamped to 16. A
                                    // result of 0 or less shows the mute label and icon.
                                    float volTime = mGestureDownVolume * 16 / max + distanceY * 16 * 3 / full_screen_height;
                                    int vol = (int) volTime;
                                    if (vol <= 0) {
                                        volumn_text.setText("静音");
                                        volumn_image.setImageResource(R.mipmap.jx_novolumn);
                                    } else {
                                        volumn_text.setText("音量");
                                        volumn_image.setImageResource(R.mipmap.jx_volumn1);
                                    }

                                    vol = vol > 16 ? 16 : vol;
                                    vol = vol < 0 ? 0 : vol;
                                    displaySeekbar_volumn.setMax(16);
                                    displaySeekbar_volumn.setProgress(vol);
                                }
                            } else if (2 * Math.abs(distanceY) < Math.abs(distanceX)) {
                                if (Math.abs(distanceX) > 80) {
                                    // A seek starts only when the state is neither 7 nor 0 and the
                                    // portrait seek bar is visible. parseDescLiveInfo hides that
                                    // bar for live streams.
                                    if (playcurrentState != 7 && playcurrentState != 0 && mPlayerSeekBar.getVisibility() == View.VISIBLE) {
                                        mChangePosition = true;
                                        mGestureDownPosition = mAliyunVodPlayer.getCurrentPosition();
                                    }
                                }
                            }
                            mTouching = true;
                        }

                        if (mChangePosition) {
                            long totalTimeDuration = mAliyunVodPlayer.getDuration();
                            // One full content width of travel spans the whole duration. For a
                            // 600000 ms video, a width of 1080 and a 540 px drag right from
                            // 100000, the target is 100000 + 600000*540/1080 = 400000 ms, capped
                            // at the duration.
                            mSeekTimePosition = (int) (mGestureDownPosition + totalTimeDuration * distanceX / full_screen_width);
                            if (mSeekTimePosition > totalTimeDuration) {
                                mSeekTimePosition = totalTimeDuration;
                            }
                            String seekTime = Utils.stringForTime(mSeekTimePosition);
                            String totalTime = Utils.stringForTime(totalTimeDuration);

                            displayDialog_position.setVisibility(View.VISIBLE);
                            mDialogSeekTime.setText(seekTime);
                            mDialogTotalTime.setText(" / " + totalTime);
                            displaySeekbar_position.setMax(16);
                            // The position bar has 16 steps, so 400000 of 600000 shows 10. A zero
                            // or negative duration shows 0 instead of dividing by it.
                            displaySeekbar_position.setProgress(totalTimeDuration <= 0 ? 0 : (int) (mSeekTimePosition * 16 / totalTimeDuration));
                            if (movedDeltaX > 0) {
                                mDialogIcon.setBackgroundResource(R.mipmap.jx_jz_forward_icon);
                            } else {
                                mDialogIcon.setBackgroundResource(R.mipmap.jx_jz_backward_icon);
                            }
                        }
                        lastMoveX = moveX;
                        lastMoveY = moveY;

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lastMoveX = -1;
                    lastMoveY = -1;
                    Display.getCurrentLight();
                    if (mChangePosition) {
                        // The seek is applied once, on release, using the last computed target.
                        // setVideoProgress(0) then refreshes the bars from the player.
                        mAliyunVodPlayer.seekTo((int) mSeekTimePosition);
                        long totalTimeDuration = mAliyunVodPlayer.getDuration();
                        int progress = (int) (mSeekTimePosition * 100 / (totalTimeDuration == 0 ? 1 : totalTimeDuration));
                        setVideoProgress(0);
                    }
                    if (displayDialog_brightness.getVisibility() == View.VISIBLE) {
                        displayDialog_brightness.setVisibility(View.GONE);
                    }
                    if (displayDialog_volumn.getVisibility() == View.VISIBLE) {
                        displayDialog_volumn.setVisibility(View.GONE);
                    }
                    if (displayDialog_position.getVisibility() == View.VISIBLE) {
                        displayDialog_position.setVisibility(View.GONE);
                    }
                    startVol = currentVol;
                    // A release with no move over 5 px and no second finger counts as a tap, which
                    // toggles the control panels.
                    if (!mTouching) {
                        dealTouchEvent();
                    }
                    break;
                // A second finger marks the gesture as touched, so the release is not a tap. With
                // exactly two pointers, it records their distance and midpoint.
                case MotionEvent.ACTION_POINTER_DOWN:
                    mTouching = true;
                    if (event.getPointerCount() == 2) {
                        lastSpan = getCurrentSpan(event);
                        centerPointX = getFocusX(event);
                        centerPointY = getFocusY(event);
                    }

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getPointerCount() == 2) {
                        lastMoveX = -1;
                        lastMoveY = -1;
                    }

                    break;
            }
            return true;
        }
    };

    /**
     * Handles rotation without recreating the screen. Landscape hides the system bars on API 19
     * and later, disables swipe-back, hides the input bar, switches to the landscape panel, hides
     * that panel after one second and measures the box again. Portrait restores the system UI, the
     * input bar (only when the chat tab is current), swipe-back, the portrait layout and the saved
     * brightness, and zeroes the full-screen size until the listener registered by observerView
     * refills it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig); // 重要！

        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
            mSwipeBackHelper.setSwipeBackEnable(false);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (landscape_content.getVisibility() == View.VISIBLE) {
                        landscape_content.setVisibility(View.GONE);
                        isPanelShowing_Landscape = false;
                    }
                }
            }, 1000);
            if (rlSendMsg.getVisibility() == View.VISIBLE) {
                rlSendMsg.setVisibility(View.GONE);
            }

            showLandscapePanel();
            observerView();
            currentState = 1;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            observerView();
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(option);
            }
            if (isshowKey) {
                rlSendMsg.setVisibility(View.VISIBLE);
            }

            mSwipeBackHelper.setSwipeBackEnable(true);

            showPortraitPanel();

            Display.setLight(this, currentBrighrness, getWindow().getAttributes());

            full_screen_height = 0;
            full_screen_width = 0;
            currentState = 0;


        }
    }

    /**
     * Window setup comes before setContentView: resize on keyboard, keep the screen on, and a
     * translucent status bar. After the layout it reads the Intent extras, requests the pop-up
     * ads, builds the three fragments with one shared argument bundle, opens the SETTINGS
     * preferences and mHandler, sends the view records and the clip request, and binds the views.
     * initView must run before initPlayer because the surface is added to the video view, and
     * initAdList leads to the tabs once the sort order is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = UIUtil.getRealScreenWidth(this);
        CallBackUtils.setLoginSuccessListener(this);
        //界面自动顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        liveHandler = new LiveHandler(this);
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = this.getWindow();         // 透明状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Passing false abandons audio focus instead of requesting it.
        muteAudioFocus(mActivity, false);
        // The chat list's login hook forwards to the host login whenever a comment listener is
        // set.
        ChatAdapter.setLoginListener(new ChatAdapter.LoginListener() {
            @Override
            public void login() {
                if (mCommentListener != null) {
                    mCommentListener.userLogin(LibLiveActivity.this);
                }
            }
        });
        setContentView(R.layout.jx_layout_videoplayer);
        home = (RelativeLayout) findViewById(R.id.home_live);
        AndroidBug5497Workaround.assistActivity(mActivity);
        // Registered here and unregistered in onDestroy.
        NetStateUtil.registerNetState(this, netChangeListener);

        Intent intent = getIntent();
        id_2 = intent.getIntExtra("id", 0);
        session = intent.getStringExtra("session");
        liveUserName = intent.getStringExtra("username");
        liveUserAvatar = intent.getStringExtra("useravatar");
        liveUserId = intent.getStringExtra("userid");
        token = intent.getStringExtra("token");
        annoymous = intent.getBooleanExtra("anony", true);
        companyId = intent.getStringExtra("company");
        MmediaId = intent.getIntExtra("mediaId", 0);
        mediaInfo = intent.getStringExtra("mediaInfo");
        focusMedia=intent.getStringExtra("focusMedia");
        mediastate = intent.getIntExtra("site", 0);
        need_seek_play = intent.getBooleanExtra("need_seek_play",false);
        initUpAd();

        Bundle bundle = new Bundle();
        bundle.putInt("id", id_2);
        bundle.putString("session", session);
        bundle.putString("token", token);
        bundle.putString("liveUserName", liveUserName);
        bundle.putString("liveUserAvatar", liveUserAvatar);
        bundle.putString("liveUserId", liveUserId);

        LogUtils.e("session :  " + (session != null));
        dynamicFragment = new DynamicFragment();
        chatFragment = new ChatFragment();
        explainFragment = new ExplainFragment();
        chatFragment.setArguments(bundle);
        explainFragment.setArguments(bundle);
        dynamicFragment.setArguments(bundle);


        currentBrighrness = Display.getSystemBrightness(this);
        mHandler = new Handler(getMainLooper(), this);
        context = getApplicationContext();
        mSettings = getSharedPreferences("SETTINGS", 0);
        editor = mSettings.edit();
        currentState = 0;
        watchToRecord();//统计
        TongjiRecord();//统计

        initData();

        initView();

        Log.e(TAG, "isVoicePlaying=getBoolean=" + mSettings.getBoolean("isVoicePlaying", false));
        if (MmediaId != 0) {
            // When a mediaId was passed, media_layout is hidden first, and the media-number
            // request takes over.
            media_layout.setVisibility(View.GONE);
            initMediaNumber();
        }


        initPlayer();
        initAdList();
        // Pause and start requests that arrive through AliyunVodPlayerUtils run the same icon and
        // preference updates as the on-screen button.
        AliyunVodPlayerUtils.get().setOnPrepareListener(new AliyunVodPlayerUtils.OnPlayStateListener() {
            @Override
            public void pause() {

                onCLickStop();

            }

            @Override
            public void start() {
                onClickStart();

            }
        });

    }


    /**
     * Fetches the room's ad list (type 1) and passes it to checkAd, which shows the pop-up image
     * ads. A non-200 reply shows the server message, and parse errors are only logged. initAdList
     * sends the same request again for the banner.
     */
    private void initUpAd() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(NetConstant.ACT_AD);
        params.addBodyParameter("id", id_2 + "");
        params.addBodyParameter("type", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("initUpAd浏览入库的信息     " + s.toString());
                try {
                    JSONObject object = new JSONObject(s);          //解析json
                    int status = object.getInt("status");
                    String message = object.getString("message");
                    if (status == 200) {
                        JSONObject result = object.getJSONObject("result");
                        AdListBean adListBean = AdListBean.objectFromData(result.toString());
                        List<AdListBean.ListBean> bannaList = adListBean.getList();
                        checkAd(bannaList);
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.e(TAG + "initUpAd", throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Swipe-back is disabled for a touch whose y is inside the video box while the cover is
     * hidden. Elsewhere it is enabled only while the first tab or banner page is current, that is
     * while mPosition is 0.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentY = ev.getY();
        //触摸在全屏区域内且封面未显示时，禁止侧滑返回
        if (currentY < full_screen_height && playCover.getVisibility() != View.VISIBLE) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        } else {
            mSwipeBackHelper.setSwipeBackEnable(mPosition == 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Binds the views and listeners that the rest of the class relies on. The share icons are
     * hidden when no share listener is registered. The content box gets a 16:9 height from the
     * screen width, and its measured size seeds both the portrait video size and the full-screen
     * size. The saved preferences restore the debug, speed and clarity radio choices.
     */
    private void initView() {
        keyboardLayout=findViewById(R.id.rl_keyboard);
        shareIcon=findViewById(R.id.iv_more);
        shareIcon.setOnClickListener(this);
        ad_viewpager=findViewById(R.id.ad_viewpager);
        banner_indicator_news=findViewById(R.id.banner_indicator);
        cancleFullscreen=(ImageView)findViewById(R.id.cancel_landscape);
        cancleFullscreen.setOnClickListener(this);
        more_landscape=findViewById(R.id.more_landscape);
        openShareIcon=findViewById((R.id.iv_play_more));
        rl_ad=findViewById((R.id.rl_ad));
        tv_market_ad=findViewById(R.id.tv_market_ad);
        tv_act_ad=findViewById(R.id.tv_act_ad);
        rl_act_ad=findViewById(R.id.rl_act_ad);
        openShareIcon.setOnClickListener(this);
        if(mShareListener==null){ shareIcon.setVisibility(View.INVISIBLE); openShareIcon.setVisibility(View.INVISIBLE);more_landscape.setVisibility(View.INVISIBLE);} else {
            shareIcon.setVisibility(View.VISIBLE); openShareIcon.setVisibility(View.VISIBLE);more_landscape.setVisibility(View.VISIBLE);
        }
        loadingView=findViewById(R.id.loading);
        onlineCover = (TextView) findViewById(R.id.watch_num_cover);
        videoClipContent=findViewById(R.id.rl_live);
        showClipState=findViewById(R.id.frag_show_gone);
        channelline=findViewById(R.id.iv_channel);
        showClipState.setOnClickListener(this);
        showLiveState=findViewById(R.id.tv_live_state);
        showLiveState.setOnClickListener(this);
        onlineTv = (TextView) findViewById(R.id.watch_num_landscape);
        onlinePortrait = (TextView) findViewById(R.id.watch_num);
        livestatePortrait = (ImageView) findViewById(R.id.iv_live_state);
        liveStateImg = (ImageView) findViewById(R.id.iv_live_state_landscape);
        playCover = (ImageView) findViewById(R.id.play_cover);
        play_cover_voice = (ImageView) findViewById(R.id.play_cover_voice);
        playVideo = (ImageView) findViewById(R.id.iv_play_open);
        playVideo.setOnClickListener(this);
        video_name_portrait = (TextView) findViewById(R.id.tv_title);
        // 点击空白。隐藏
        rootView = findViewById(R.id.rl_soft_key);
        portrait_more = (RelativeLayout) findViewById(R.id.ll_hro_control);
        include_layout = (RelativeLayout) findViewById(R.id.include_layout);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootView.getVisibility() == View.VISIBLE) {
                    hideKeyboard();
                    rootView.setVisibility(View.GONE);
                }
            }
        });
        mPlayerSeekBar = (SeekBar) findViewById(R.id.vod_display_seekbar);
        back = (RelativeLayout) findViewById(R.id.vod_display_back_portrait);
        sendMsg = findViewById(R.id.bt_send);
        sendMsg.setOnClickListener(this);
        rlSendMsg = findViewById(R.id.ll_edit_content);

        // 聊天界面的布局
        chat_more_layout = (LinearLayout) findViewById(R.id.chat_more_layout);
        liblive_webview_layout = (LinearLayout) findViewById(R.id.liblive_webview);
        tv_webview_title=(TextView)findViewById(R.id.tv_webview_title);
        close_webview=(ImageView)findViewById(R.id.close_webview);
        close_webview.setOnClickListener(this);
        chat_more_recy = (RecyclerView) findViewById(R.id.chat_more_recy);
        initWebView();
        chat_more = (Button) findViewById(R.id.chat_more);
        chat_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chat_more_layout.getVisibility() == View.VISIBLE) {
                    chat_more_layout.setVisibility(View.GONE);

                } else {
                    chat_more_layout.setVisibility(View.VISIBLE);
                    hideKeyboard();  // 如果键盘出现，则消失。

                }
            }
        });
        // On notch screens the input bar gets a 40 dp bottom margin. The focus listener below sets
        // the margin to 0 on the first focus change.
        if (Utils.hasNotchScreen(mActivity)){
            RelativeLayout.LayoutParams paramsrlSendMsg = (RelativeLayout.LayoutParams) rlSendMsg.getLayoutParams();
            paramsrlSendMsg.bottomMargin = Utils.dp2px(mActivity,40);
            rlSendMsg.setLayoutParams(paramsrlSendMsg);
        }


        etSend = (EditText) findViewById(R.id.et_chat);

        etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                RelativeLayout.LayoutParams paramsrlSendMsg = (RelativeLayout.LayoutParams) rlSendMsg.getLayoutParams();
                paramsrlSendMsg.bottomMargin = Utils.dp2px(mActivity,0);
                rlSendMsg.setLayoutParams(paramsrlSendMsg);
                if (hasFocus) {  // 获取焦点  显示键盘
                    chat_more_layout.setVisibility(View.GONE);
                    rootView.setVisibility(View.VISIBLE);
                } else {  // 失去焦点   键盘隐藏
                    rootView.setVisibility(View.GONE);
                }
            }
        });
        etSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.setVisibility(View.VISIBLE);
            }
        });

        back.setOnClickListener(this);
        pause = (ImageView) findViewById(R.id.vod_display_pause);
        pause.setOnClickListener(this);
        full_screen = (ImageView) findViewById(R.id.vod_display_full_screen);
        full_screen.setOnClickListener(this);
        currentTime = (TextView) findViewById(R.id.vod_display_current_time);
        totalTime = (TextView) findViewById(R.id.vod_display_total_time);
        panel = (RelativeLayout) findViewById(R.id.vod_controller_bar);
        panel.setOnClickListener(this);
        video = (RelativeLayout) findViewById(R.id.vod_main_video);
        mPlayerSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mPlayerSeekBar.setEnabled(true);

        content = (RelativeLayout) findViewById(R.id.vod_content);
        // A 1080 px wide screen gives 1080*9/16 = 607 px in integer division.
        int height = screenWidth * 9 / 16;  // 竖屏情况下设置高度

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.height = height;
        content.setLayoutParams(params);

        LogUtil.e("height=" + height + "  width=" + screenWidth);

        ViewTreeObserver vto2 = content.getViewTreeObserver();
        // Runs once after the first layout. video_height is the height that showPortraitPanel
        // restores when returning from landscape.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                video_height = content.getHeight();
                video_width = content.getWidth();
                full_screen_height = video_height;
                full_screen_width = video_width;
            }
        });

        landscape_content = (RelativeLayout) findViewById(R.id.landscape_controller);
        portrait_content = (RelativeLayout) findViewById(R.id.portrait_controller);

        landscape_top_panel = (RelativeLayout) findViewById(R.id.landscape_top_panel);
        landscape_top_panel.setOnClickListener(this);
        landscape_bottom_panel = (RelativeLayout) findViewById(R.id.landscape_bottom_panel);
        landscape_bottom_panel.setOnClickListener(this);
        back_landscape = (ImageView) findViewById(R.id.vod_display_back_landscape);
        back_landscape.setOnClickListener(this);
        more_landscape.setOnClickListener(this);
        pause_landscape = (ImageView) findViewById(R.id.pause_landscape);   //播放或者停止的ICON
        pause_landscape.setOnClickListener(this);
        next_landscape = (ImageView) findViewById(R.id.next_landscape);
        next_landscape.setOnClickListener(this);
        screen_cap = (ImageView) findViewById(R.id.screen_cap);  //截屏
        screen_cap.setOnClickListener(this);
        screen_shot = (ImageView) findViewById(R.id.screen_shot);
        screen_shot.setOnClickListener(this);

        seekBar_landscape = (SeekBar) findViewById(R.id.seekbar_landscape);
        seekBar_landscape.setOnSeekBarChangeListener(mSeekBarChangeListener);

        total_time_landscape = (TextView) findViewById(R.id.total_time_landscape);
        current_time_landscape = (TextView) findViewById(R.id.current_time_landscape);
        video_name_landscape = (TextView) findViewById(R.id.video_name_landscape);
        video_name_landscape.setText(playingTitle);
        clarity_landscape = (TextView) findViewById(R.id.clarity_landscape);
        clarity_landscape.setOnClickListener(this);
        more_content = (RelativeLayout) findViewById(R.id.content_more);
        clarity_content = (RelativeLayout) findViewById(R.id.content_clarity);
        screen_cap_content = (RelativeLayout) findViewById(R.id.screen_cap_content);

        mCpu = (TextView) findViewById(R.id.player_cpu);
        mMemInfo = (TextView) findViewById(R.id.player_mem);
        mVideoResolution = (TextView) findViewById(R.id.player_re);
        mVideoBitrate = (TextView) findViewById(R.id.player_br);
        mVideoBufferTime = (TextView) findViewById(R.id.player_video_time);
        mAudioBufferTime = (TextView) findViewById(R.id.player_audio_time);
        mServerIp = (TextView) findViewById(R.id.player_ip);
        mSdkVersion = (TextView) findViewById(R.id.player_sdk_version);
        mDNSTime = (TextView) findViewById(R.id.player_dns_time);
        mHttpConnectionTime = (TextView) findViewById(R.id.player_http_connection_time);
        mBufferEmptyCnt = (TextView) findViewById(R.id.player_buffer_empty_count);
        mBufferEmptyDuration = (TextView) findViewById(R.id.player_buffer_empty_duration);
        mDecodeFps = (TextView) findViewById(R.id.player_decode_fps);
        mOutputFps = (TextView) findViewById(R.id.player_output_fps);

        times = (RadioGroup) findViewById(R.id.times);
        times.setOnCheckedChangeListener(this);

        debug = (RadioGroup) findViewById(R.id.debug);
        debug.setOnCheckedChangeListener(this);


        times_10 = (RadioButton) findViewById(R.id.times_1);
        times_125 = (RadioButton) findViewById(R.id.times_1_25);
        times_15 = (RadioButton) findViewById(R.id.times_1_5);
        times_20 = (RadioButton) findViewById(R.id.times_2);

        debug_off = (RadioButton) findViewById(R.id.debug_off);
        debug_on = (RadioButton) findViewById(R.id.debug_on);

        // An empty or unknown debug value leaves neither radio checked.
        String db = mSettings.getString("debug", "");

        switch (db) {
            case "debugon":
                debug.check(debug_on.getId());
                break;
            case "debugoff":
                debug.check(debug_off.getId());
                break;
            default:
                break;
        }

        // Exact float comparison works because 1, 1.25, 1.5 and 2 are exact in binary and
        // onCheckedChanged stores these same values. Any other stored speed checks no radio.
        if (mSettings.getFloat("times", 1f) == 1.0) {
            times.check(times_10.getId());
        } else if (mSettings.getFloat("times", 1f) == 1.25) {
            times.check(times_125.getId());
        } else if (mSettings.getFloat("times", 1f) == 1.5) {
            times.check(times_15.getId());
        } else if (mSettings.getFloat("times", 1f) == 2.0) {
            times.check(times_20.getId());
        }

        clarity = (RadioGroup) findViewById(R.id.clarity);
        clarity_high = (RadioButton) findViewById(R.id.clarity_high);
        clarity_super = (RadioButton) findViewById(R.id.clarity_super);
        clarity_normal = (RadioButton) findViewById(R.id.clarity_normal);
        clarity.setOnCheckedChangeListener(this);
        // Checking a clarity radio fires onCheckedChanged, which writes the same choice back and
        // schedules hideShade.
        changeClarityId();


        cap_save = (TextView) findViewById(R.id.save_cap);  //保存图片
        cap_save.setOnClickListener(this);
        cap_delete = (TextView) findViewById(R.id.delete_cap);
        cap_delete.setOnClickListener(this);
        cap_text = (TextView) findViewById(R.id.cap_text);
        cap_pause = (ImageView) findViewById(R.id.cap_pause);
        cap_pause.setOnClickListener(this);
        cap_progress = (RecordingProgressBar) findViewById(R.id.progressBar);
        save_bitmap = (RelativeLayout) findViewById(R.id.save_picture_dialog);
        save_video = (RelativeLayout) findViewById(R.id.save_video_dialog);

        video_log = (TextView) findViewById(R.id.video_log);
        image_log = (TextView) findViewById(R.id.image_log);

        video_log.setText("小视频已保存至DCIM/video");
        image_log.setText("截图已保存至DCIM/image");


        displaySeekbar_brightness = findViewById(R.id.diaplay_progress_brightness);
        displayDialog_brightness = findViewById(R.id.display_dialog_brightness);

        displaySeekbar_volumn = findViewById(R.id.diaplay_progress_volumn);
        displayDialog_volumn = findViewById(R.id.display_dialog_volumn);

        displayDialog_position = findViewById(R.id.display_dialog_position);
        displaySeekbar_position = findViewById(R.id.diaplay_progress_position);

        mDialogIcon = (ImageView) findViewById(R.id.position_image);
        mDialogSeekTime = (TextView) findViewById(R.id.tv_current);
        mDialogTotalTime = (TextView) findViewById(R.id.tv_duration);

        volumn_text = (TextView) findViewById(R.id.volumn_text);
        volumn_image = (ImageView) findViewById(R.id.volumn_image);

        loadingProgress = (ImageView) findViewById(R.id.iv_loading);
        // MyDialog is given this loading image, and its show and dismiss calls elsewhere in this
        // class bracket preparing and buffering.
        MyDialog.init(loadingProgress);
        tabLayout=(PagerSlidingTabStrip) findViewById(R.id.tab_live);
        viewPager=(ViewPager)findViewById(R.id.container);
        mListview=(HorizontalListView)findViewById(R.id.recy_list);
        // Switches to the tapped clip. It marks that clip as the only checked item, takes its url,
        // cover and title, hides the cover and play button, stops current playback, prepares the
        // new source on the player, and shows the loading image and the seek bars. Nothing happens
        // until parseData has built videoClipBean.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(videoClipBean!=null){
                    clipState=1;
                    liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                    livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                    showLiveState.setBackgroundDrawable(getResources().getDrawable(R.drawable.jx_clip_bg_normal));
                    showLiveState.setTextColor(getResources().getColor(R.color.jx_head_text));
                    seekBar_landscape.setVisibility(View.VISIBLE);
                    mPlayerSeekBar.setVisibility(View.VISIBLE);
                    for (int i=0;i<videoClipBean.getList().size();i++) {
                        videoClipBean.getList().get(i).setCheck(false);
                    }
                    videoClipBean.getList().get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    videoUrl = videoClipBean.getList().get(position).getUrl();
                    coverUrl = videoClipBean.getList().get(position).getPhoto();// 封面Url
                    videotitle = videoClipBean.getList().get(position).getTitle();
                    mDataSource = videoUrl;
                    editor.putBoolean("isPlaying",false);
                    if (playVideo.getVisibility() == View.VISIBLE) {
                        playVideo.setVisibility(View.GONE);
                    }
                    if (playCover.getVisibility() == View.VISIBLE) {
                        playCover.setVisibility(View.GONE);
                        onlineCover.setVisibility(View.INVISIBLE);
                        openShareIcon.setVisibility(View.INVISIBLE);

                    }
                    if (mAliyunVodPlayer.isPlaying()) {
                        mAliyunVodPlayer.stop();
                    }
                    AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();                    //支持添加网络流
                    asb.setSource(mDataSource);
                    AliyunLocalSource mLocalSource = asb.build();
                    mAliyunVodPlayer.prepareAsync(mLocalSource);
                    MyDialog.show();
                    pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                    pause.setImageResource(R.mipmap.jx_stop_full_screen);
                    if (mPlayerSeekBar.getVisibility() == View.GONE) {
                        mPlayerSeekBar.setVisibility(View.VISIBLE);
                        seekBar_landscape.setVisibility(View.VISIBLE);
                    }
                    isPause = true;
                    AliyunVodPlayerUtils.get().AliIsPause = true;
                    editor.putBoolean("isPlaying",true);
                    editor.commit();
                }
            }

        });
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        // r will be populated with the coordinates of your view that area still visible.
                        getWindow().getDecorView()  .getWindowVisibleDisplayFrame(r);
                        int heightDifference = screenHeight - (r.bottom - r.top);
                    }});
        //隐藏文字直播和点播切换
        liveStateImg.setVisibility(View.GONE);
        livestatePortrait.setVisibility(View.GONE);
         playVideo.setVisibility(View.GONE);
        onlineTv.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        onlinePortrait.setVisibility(View.GONE);
        media_number_title=(TextView)findViewById(R.id.media_number_title);
        media_number_count=(TextView)findViewById(R.id.media_number_count);
        bt_nmedia_number=(TextView)findViewById(R.id.bt_nmedia_number);
        media_layout=(RelativeLayout)findViewById(R.id.media_layout);
        media_number_icon=(ImageView)findViewById(R.id.media_number_icon);
        // The media account block is shown only when a media id was passed in.
        if(MmediaId==0){
            media_layout.setVisibility(View.GONE);
        }else {
            media_layout.setVisibility(View.VISIBLE);
        }
        // When all three user fields are set, it sends the follow request through MediaNumberUtils
        // with the same id, code and session as getMediaInfo plus the focus path. Otherwise it
        // asks the host to log the user in.
        bt_nmedia_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!liveUserName.isEmpty()&&!liveUserAvatar.isEmpty()&&!liveUserId.isEmpty()){
                    MediaNumberUtils.Builder().setParameter(MmediaId,53,session).setFocusPath(focusMedia).CompanyWatch();
                }else {
                    if(mCommentListener!=null){
                        mCommentListener.userLogin(mActivity);
                    }

                }
            }
        });
    }

    /**
     * 加载banner方法
     */
    private void initAdList() {
        // Sends the same ad request as initUpAd but uses the reply for the banner and the tab
        // order. The sort list goes to initActInfo and the items go to initBannerViewNew. On a
        // network error the tabs are still built, in default order with a null sort.
        RequestParams params = new RequestParams(NetConstant.ACT_AD);
        params.addBodyParameter("id", "" + id_2);
        params.addBodyParameter("type", "1");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("initAdList浏览入库的信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    if (status == 200) {
                        JSONObject jsonObject = root.getJSONObject("result");
                        AdListBean adListBean = AdListBean.objectFromData(jsonObject.toString());
                        List<AdListBean.ListBean> bannaList = adListBean.getList();
                        initActInfo(adListBean.getSort());
                        initBannerViewNew(bannaList);
                    } else
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                initActInfo(null);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Each shown ad (is_show "1") of type "1" opens its own dialog with its image loaded by Glide,
     * offset 40 px in y. Tapping the image opens the ad url in WebCommentActivity, so several such
     * ads open several dialogs.
     */
    private void checkAd(List<AdListBean.ListBean> bannaList) {
        //检查是否有跳转广告
        for (int i = 0; i < bannaList.size(); i++) {
            if (bannaList.get(i).getIs_show().equals("1")) {
                if (bannaList.get(i).getType().equals("1")) {
                    String imgUrl = bannaList.get(i).getPhoto();
                    final String adUrl = bannaList.get(i).getUrl();
                    final Dialog dia = new Dialog(this, R.style.ShowImageDialog);
                    dia.setContentView(R.layout.show_img_dialog);
                    ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
                    Glide.with(this).load(imgUrl).asBitmap().error(R.mipmap.jx_nor_pic).into(imageView);
                    dia.show();
                    dia.setCanceledOnTouchOutside(true);
                    Window w = dia.getWindow();
                    WindowManager.LayoutParams lp = w.getAttributes();
                    lp.x = 0;
                    final int y = 40;
                    lp.y = y;
                    dia.onWindowAttributesChanged(lp);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, WebCommentActivity.class);
                            intent.putExtra("url", adUrl);
                            mActivity.startActivity(intent);
                        }
                    });
                }
            }
        }
    }


    /**
     * 界面固定加载广告
     */
    private void initBannerViewNew(List<AdListBean.ListBean> list_slide) {
        // Sorts the shown ads by type. Type "3" ads with a photo become banner pages, types "4"
        // and "5" start the two marquee texts, and any other type gets a placeholder image. The
        // banner appears only when at least one type "3" image exists, and its height comes from
        // the first image after Glide loads it: a 750x300 image on a 1080 px screen gives 1080*0.4
        // = 432 px.
        if (list_slide != null && !list_slide.isEmpty()) {
            int i = 0;
            viewList.clear();
            for (AdListBean.ListBean topBanner : list_slide) {
                if (topBanner.getIs_show().equals("1")) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    viewList.add(imageView);
                    String photoUrl = topBanner.getPhoto();
                    String url = topBanner.getUrl();
                    Log.e(TAG, "photoUrl: " + photoUrl);
                    if (photoUrl != null && !photoUrl.equals("") && topBanner.getType().equals("3")) {
                        bannerUrlList.add(url);
                        image_list.add(photoUrl);
                        i++;
                    } else if (topBanner.getType().equals("4")) {
                        tv_market_ad.setMarqueeTv(topBanner.getSummary().toString());
                        tv_market_ad.setVisibility(View.VISIBLE);
                        tv_market_ad.setAnimDuration(20);
                        tv_market_ad.startAndTextAnim();
                        LogUtils.e("tv_market_ad:" + topBanner.getSummary().toString(), null);
                    } else if (topBanner.getType().equals("5")) {
                        tv_act_ad.setMarqueeTv(topBanner.getSummary().toString());
                        rl_act_ad.setVisibility(View.VISIBLE);
                        tv_act_ad.setAnimDuration(20);
                        tv_act_ad.startAndTextAnim();
                        LogUtils.e("tv_act_ad:" + topBanner.getSummary().toString(), null);
                    } else {
                        imageView.setImageResource(R.mipmap.jx_nor_pic);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
            if (viewList != null && !viewList.isEmpty()
                    && image_list.size() > 0) {
                rl_ad.setVisibility(View.VISIBLE);
                Glide.with(this).load(image_list.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        float scale = (float) resource.getHeight() / (float) resource.getWidth();
                        int defaultheight = (int) (screenWidth * scale);
                        initViewPager(defaultheight);
                    }
                });
            }
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    //加载ad_viewpager;
    private void initViewPager(final int defaultheight) {
        // getCount also reallocates imgheights whenever the page count differs from its length,
        // which drops the heights loaded so far. Each page sets the pager to the default height
        // and records its own height once its bitmap loads.
        ad_viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                if (imgheights == null || (imgheights.length != image_list.size())) {
                    imgheights = null;
                    imgheights = new int[image_list.size()];
                }
                return image_list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(LibLiveActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewGroup.LayoutParams params = ad_viewpager.getLayoutParams();
                params.height = defaultheight;
                ad_viewpager.setLayoutParams(params);

                Glide.with(LibLiveActivity.this.getApplicationContext()).load(image_list.get(position)).asBitmap().into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap loadedImage) {
                        if (loadedImage != null) {
                            float scale = (float) loadedImage.getHeight() / (float) loadedImage.getWidth();
                            imgheights[position] = (int) (screenWidth * scale);
                            imageView.setImageBitmap(loadedImage);
                        } else {
                            Toast.makeText(LibLiveActivity.this, "图片为空", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerUrlList.get(position) != null && !bannerUrlList.get(position).equals("")) {
                            Intent intent = new Intent(mActivity, WebCommentActivity.class);
                            intent.putExtra("url", bannerUrlList.get(position).toString());
                            startActivity(intent);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ad_viewpager.startAutoShow();
        ad_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While scrolling, the height blends linearly between the current page and the
                // next one: halfway between 400 px and 600 px pages gives 0.5*400 + 0.5*600 = 500.
                // Pages with no loaded height use defaultheight, and the last page is skipped
                // because it has no next page.
                if (position != imgheights.length - 1) {
                    float v1 = (1 - positionOffset) * (imgheights[position] == 0 ? defaultheight : imgheights[position]);
                    float v2 = positionOffset * (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]);
                    int i = (int) (v1 + v2);
                    ViewGroup.LayoutParams params = ad_viewpager.getLayoutParams();
                    params.height = i;
                    ad_viewpager.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_indicator_news.setViewPager(ad_viewpager);
        // mPosition and swipe-back follow the banner page with the same rule as the tabs.
        banner_indicator_news.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                //防止触摸滑动viewpager时候，侧滑关闭activity
                mSwipeBackHelper.setSwipeBackEnable(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void clearAllSource() {
    }

    /**
     * Adds the fragment and its title only when the room enables the feature with flag 1. initChat
     * uses the same rule.
     */
    private void initDynamic(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        if (isDynamic == 1) {
            pages.add(dynamicFragment);
            titls.add(dynamicTitle);
        }
    }

    private void initChat(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        if (isChat == 1) {
            pages.add(chatFragment);
            titls.add(chatTitle);
        }
    }

    /**
     * The introduce tab is added whenever this is called, without a flag check.
     */
    private void initIntroduce(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls) {
        pages.add(explainFragment);
        titls.add(introduceTitle);
    }

    /**
     * Adds at most one custom tab: the first menu entry whose name equals title_custom1. Content
     * type 1 becomes a WebExpandFragment for the entry url with the room id and session, and any
     * other type renders the entry's content in a WebCoreFragment. No tab is added when
     * title_custom1 is empty or no entry matches.
     */
    private void initCustom(ArrayList<android.support.v4.app.Fragment> pages, List<String> titls,
                            InfoBean infoBean) {
        if (!"".equals(title_custom1)) {
            for (int j = 0; j < infoBean.getMenu().size(); j++) {
                if (infoBean.getMenu().get(j).getName().equals(title_custom1)) {
                    String customUrl = infoBean.getMenu().get(j).getUrl();
                    String content = infoBean.getMenu().get(j).getContent();
                    titls.add(title_custom1);
                    if (infoBean.getMenu().get(j).getContent_type() == 1) {
                        pages.add(WebExpandFragment.newInstance(customUrl, id_2 + "", session));
                        return;
                    } else {
                        pages.add(WebCoreFragment.newInstance(content));
                        return;
                    }
                }
            }
        }
    }

    /**
     * With at least five sort entries, positions 0, 1, 2 and 4 give the keys of dynamic, chat,
     * introduce and custom, and the tabs are added in ascending key order. For
     * ["3","1","2","9","0"] the order is custom, chat, introduce, dynamic. Equal keys overwrite
     * each other in the map, so only the last of them is added. Without a usable sort list, the
     * order is dynamic, chat, introduce, custom.
     */
    private void initContentTitle(InfoBean infoBean, List<String> sort) {
        ArrayList<android.support.v4.app.Fragment> pages = new ArrayList<>();
        List<String> titls = new ArrayList<>();
        if (sort != null && sort.size() >= 5) {
            List<Integer> sort_list = new ArrayList<>();
            sort_list.add(Integer.parseInt(sort.get(0)));
            sort_list.add(Integer.parseInt(sort.get(1)));
            sort_list.add(Integer.parseInt(sort.get(2)));
            sort_list.add(Integer.parseInt(sort.get(4)));
            Map<Integer, String> map = new HashMap<>();
            map.put(sort_list.get(0), "dynamicTitle");
            map.put(sort_list.get(1), "chatTitle");
            map.put(sort_list.get(2), "introduceTitle");
            map.put(sort_list.get(3), "title_custom1");
            Object[] key = map.keySet().toArray();
            Arrays.sort(key); //按照key值排序
            for (int i = 0; i < key.length; i++) {//循环输出map值
                Log.i("sang", "value=>" + map.get(key[i]));
                if (map.get(key[i]).equals("dynamicTitle")) {//获取指定的值
                    initDynamic(pages, titls);
                } else if (map.get(key[i]).equals("chatTitle")) {
                    initChat(pages, titls);
                } else if (map.get(key[i]).equals("introduceTitle")) {
                    initIntroduce(pages, titls);
                } else if (map.get(key[i]).equals("title_custom1")) {
                    initCustom(pages, titls, infoBean);
                }
            }
        } else {
            initDynamic(pages, titls);
            initChat(pages, titls);
            initIntroduce(pages, titls);
            initCustom(pages, titls, infoBean);
        }

        //查看直播间是否有其他功能菜单
        if (menuList == null || menuList.isEmpty()) {
            chat_more.setVisibility(View.GONE);
        } else {
            chat_more.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            chat_more_recy.setLayoutManager(layoutManager);
            chat_more_recy.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(getApplicationContext(), 12), Utils.dp2px(getApplicationContext(), 10)));
            Myadapter ad = new Myadapter();
            chat_more_recy.setAdapter(ad);
        }
        //焦点默认在在第一个上，设置键盘的状态
        if (pages.get(0) instanceof ChatFragment) {
            isshowKey = true;
            rlSendMsg.setVisibility(View.VISIBLE);
        } else {
            isshowKey = false;
            rlSendMsg.setVisibility(View.GONE);
        }
        AbFragmentPagerAdapter fp = new AbFragmentPagerAdapter(getSupportFragmentManager(), pages, titls);
        viewPager.setAdapter(fp);
        // The input bar shows only on the chat tab. Leaving that tab also hides rootView, and
        // mPosition with swipe-back follows the page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                mPosition = pos;
                //防止触摸滑动viewpager时候，侧滑关闭activity
                mSwipeBackHelper.setSwipeBackEnable(pos == 0);
                LogUtils.e("当前的fragment的位置" + pos);
                LogUtils.e("" + pages.get(pos).getClass());
                if (pages.get(pos) instanceof ChatFragment) {
                    isshowKey = true;
                    rlSendMsg.setVisibility(View.VISIBLE);
                } else {
                    if (rootView.getVisibility() == View.VISIBLE) {
                        rootView.setVisibility(View.GONE);
                    }
                    isshowKey = false;
                    rlSendMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // All tabs are kept alive off screen, so switching tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(titls.size());
        tabLayout.setViewPager(viewPager);
        setTabsValue();
        tabLayout.setMsgToast(2, false);
        tabLayout.setMsgToast(4, false);
        tabLayout.setMsgToast(6, false);
    }


    /**
     * Fetches the status once right away and then every 5 s on the timer thread. An existing timer
     * and task are reused. stopTimer sets both to null, because a cancelled Timer or TimerTask
     * cannot be scheduled again.
     */
    private void startTimer() {
        initDescActInfo();  //每次可能不一样
        if (acttimer == null) {
            acttimer = new Timer();
        }
        if (acttask == null) {
            acttask = new TimerTask() {
                @Override
                public void run() {
                    initDescActInfo();  //每次可能不一样
                }
            };
        }
        if (acttimer != null && acttask != null) {
            acttimer.schedule(acttask, 5000, 5000); //5s轮询
        }
    }

    private void stopTimer() {
        if (acttimer != null) {
            acttimer.cancel();
            acttimer = null;
        }
        if (acttask != null) {
            acttask.cancel();
            acttask = null;
        }
    }

    //浏览量入库
    private void TongjiRecord() {
        // Records a view of the room (type 0, page 1, company id as token). Only a non-200 reply
        // or a network failure is shown to the user.
        RequestParams params = new RequestParams(NetConstant.ACT_TONGJI);
        params.addBodyParameter("id", id_2 + "");
        params.addBodyParameter("type", "0");
        params.addBodyParameter("p", "1");
        params.addBodyParameter("token", companyId + "");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("浏览入库的信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    if (status != 200)
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mActivity, "网络数据出错", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //浏览入库
    private void watchToRecord() {

        // Same pattern as TongjiRecord against the watch-record endpoint, without a token.
        RequestParams params = new RequestParams(NetConstant.WHATCH_RECORD);
        params.addBodyParameter("id", "" + id_2);
        params.addBodyParameter("type", "" + 0);
        params.addBodyParameter("p", "" + 1);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("浏览入库的信息     " + result.toString());

                //解析数据
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");

                    if (status != 200) {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Toast.makeText(mActivity, "网络数据出错", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Registers the media callbacks and loads the account only when all three user fields are
     * non-empty; otherwise the block stays hidden until onLoginSuccess loads it. getDataSuccess
     * hides the block unless the status is "1", or else fills the title, follower count and
     * circular avatar and sets the button from watchstatus. companySuccess flips the follow state
     * after a reply with status "1".
     */
    private void initMediaNumber() {
        MediaNumberUtils.Builder().setMediaNumberListener(new MediaNumberListener() {
            @Override
            public void getDataSuccess(MediaInfoBean mediaInfoBean) {
                LogUtils.e("媒体号数据解析:  " + mediaInfoBean.getStatus());

                if (mediaInfoBean != null) {

                    if (!mediaInfoBean.getStatus().equals("1")){
                        media_layout.setVisibility(View.GONE);
                    }else {
                        media_number_title.setText(mediaInfoBean.getTitle());
                        if (!TextUtils.isEmpty(mediaInfoBean.getWatchcount()) || mediaInfoBean.getWatchcount() != null) {
                            media_number_count.setText(mediaInfoBean.getWatchcount()+"关注");

                        }

                        ImageOptions imageOptions = new ImageOptions.Builder().setCircular(true).build();
                        x.image().bind(media_number_icon, mediaInfoBean.getPhoto(), imageOptions);
                        int watchstatus = mediaInfoBean.getWatchstatus();
                        if (watchstatus == 0) {//未被关注
                            Media_status=0;
                            setBtnMedia(false);
                        } else if (watchstatus == 1) {//被关注
                            Media_status=1;
                            setBtnMedia(true);

                        }
                    }



                }

            }

            @Override
            public void companySuccess(MediaInfoBean mediaInfoBean) {
                LogUtils.e("媒体号关注返回信息  " + mediaInfoBean.getMessage());
                if (mediaInfoBean.getStatus().equals("1")) {

                    if (Media_status==0){
                        Media_status=1;
                        setBtnMedia(true);
                    }else  if (Media_status==1){
                        Media_status=0;
                        setBtnMedia(false);
                    }


                }
            }
        });
        if (liveUserName.isEmpty() || liveUserAvatar.isEmpty() || liveUserId.isEmpty()) {
            media_layout.setVisibility(View.GONE);
        } else {
            media_layout.setVisibility(View.VISIBLE);
            media_layout.setVisibility(View.VISIBLE);
            getMediaInfo();

        }
    }

    //获取媒体号信息
    private void getMediaInfo() {
        // Requests the media account with the media id, the fixed code 53 and the session, using
        // the mediaInfo path from the Intent.
        MediaNumberUtils.Builder().setParameter(MmediaId, 53, session)
                .setMediaInfoPath(mediaInfo)
                .getCompany();
    }
    /**
     * true shows the followed label, color and background, and false shows the follow label.
     */
    public void setBtnMedia(boolean ised) {
        if (ised) {
            bt_nmedia_number.setText("已关注");
            bt_nmedia_number.setTextColor(getResources().getColor(R.color.bt_nmedia_number_color));
            bt_nmedia_number.setBackgroundResource(R.drawable.media_number_btn_ed);
        } else {
            bt_nmedia_number.setText("关注");
            bt_nmedia_number.setTextColor(getResources().getColor(R.color.jx_white));
            bt_nmedia_number.setBackgroundResource(R.drawable.media_number_btn);
        }
    }
    //初始化数据
    private void initData() {
        // Loads the clip list for the room and passes the result object to parseData. Network
        // errors are ignored.
        RequestParams params = new RequestParams(NetConstant.ACT_VIDEO_URL);
        params.addBodyParameter("id", "" + id_2);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("视频片段     " + result.toString());

                //解析数据
                try {
                    JSONObject js = new JSONObject(result);
                    int status = js.getInt("status");
                    String message = js.getString("message");
                    if (status == 200) {
                        JSONObject jsonObject = js.getJSONObject("result");
                        parseData(jsonObject.toString());
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void parseData(String data) {
        // Builds the clip bean and adapter. The clip area is hidden when there are no clips and
        // shown only if clipDisplay is already "1". The first clip url becomes clipUrl, which the
        // first replay status uses as the video source.
        if (data == null || data.equals("")) {
            return;
        }
         videoClipBean = VideoClipBean.objectFromData(data);

        cliList = videoClipBean.getList();


        //视频片段列表数据为空
        if (cliList == null || cliList.isEmpty()) {
            videoClipContent.setVisibility(View.GONE);
            showClipState.setVisibility(View.GONE);
            channelline.setVisibility(View.GONE);
        } else {
            if (clipDisplay.equals("1")) {//设置为显示


                videoClipContent.setVisibility(View.VISIBLE);
                showClipState.setVisibility(View.VISIBLE);

                channelline.setVisibility(View.VISIBLE);
            }


        }


            adapter = new NumAdapter(LibLiveActivity.this, cliList);
            mListview.setAdapter(adapter);

            if (cliList != null && !cliList.isEmpty()) {
                clipUrl = cliList.get(0).getUrl();
            }


    }

    /**
     * Shows the loading view, fetches the room info and passes it, with the tab sort order, to
     * parseInfoData. On failure the loading view shows its failed state, and a tap retries with
     * the same sort list.
     */
    private void initActInfo(final List<String> sort) {
        loadingView.loading();
        RequestParams params = new RequestParams(NetConstant.ACT_MSG);
        params.addBodyParameter("id", "" + id_2);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("活动信息介绍        " + result.toString());

                loadingView.loadSuccess();
                parseInfoData(result, sort);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("活动信息介绍错误信息        " + ex.getMessage());

                if (ex instanceof JSONException) {
                    LogUtils.e("活动信息介绍错误信息        JSON错误");
                }

                loadingView.loadFailed();
                loadingView.setOnFailedClickListener(new LoadingView.Faillistener() {
                    @Override
                    public void onFailClick() {
                        initActInfo(sort);
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Parses the room info on every call but fills most of the screen only while timeState is 0.
     * Each call stores the show flags and the type, shows the audio cover for type "4" (resuming
     * if the helper still marks playback on), updates the online count and starts the status poll
     * once. The first pass also sets the clip area, cover, title, stream, address, feature flags,
     * tab titles, grid entries, the tabs and the default video url. A non-200 reply or bad JSON
     * stops without a message.
     */
    private void parseInfoData(String str, List<String> sort) {
        //解析数据 信息介绍
        try {
            JSONObject jsonObject = new JSONObject(str);
            jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status != 200) {
                return;

            }

            JSONObject jsonStr = jsonObject.getJSONObject("result");
            mInfoBean = InfoBean.objectFromData(jsonStr.toString());
            show_video = mInfoBean.getShow_video();
            show_view = mInfoBean.getShow_view();
            LogUtils.e("show_video=========" + show_video + "show_view--------" + show_view);
            final String type = mInfoBean.getType();

            urlPlayType = mInfoBean.getType();
            if (type.equals("4")) {//音频
                play_cover_voice.setVisibility(View.VISIBLE);//显示背景图片

                if(AliyunVodPlayerUtils.get().AliIsPause){
                    Log.e("TAG", "处在播放状态 继续播放");
                    onRestartToPlay();
                    isPause=true;
                }

            } else {
                play_cover_voice.setVisibility(View.GONE);


            }

/******************************** / 在线人数配置 开始 /*****************************************************/
           // 获取在线人数
            online =  mInfoBean.getOnline();
            onlineTv.setText("" + online);
            onlinePortrait.setText("" + online);
            onlineCover.setText("" + online);



        // Checking acttimer keeps a retried info request from starting a second poll.
        if (acttimer==null){
            startTimer();
        }
/******************************** / 在线人数配置 结束 /*****************************************************/
            //视频片段是否显示
            clipDisplay =  mInfoBean.getDisplay();

            if (timeState == 0){
                if (mInfoBean.getDisplay().equals("1")) {//设置为显示

                    if (cliList  == null || cliList.isEmpty()) {
                        videoClipContent.setVisibility(View.GONE);
                        showClipState.setVisibility(View.GONE);
                        channelline.setVisibility(View.GONE);
                    } else {
                        videoClipContent.setVisibility(View.VISIBLE);
                        showClipState.setVisibility(View.VISIBLE);
                        channelline.setVisibility(View.VISIBLE);
                    }

                } else {// 设置为隐藏状态

                    videoClipContent.setVisibility(View.GONE);
                    showClipState.setVisibility(View.GONE);
                    channelline.setVisibility(View.GONE);
                }
                coverUrl = mInfoBean.getCoverpicture();
                x.image().bind(playCover, coverUrl, imageOptions);
                x.image().bind(play_cover_voice, coverUrl, imageOptions);

                videotitle = mInfoBean.getTitle();
                video_name_portrait.setText(videotitle);
                video_name_landscape.setText(videotitle);

                stream = mInfoBean.getStream();
                address = mInfoBean.getAddress();


                isChat = mInfoBean.getNarr().getChat();
                isLuck = mInfoBean.getNarr().getLuck();
                isVote = mInfoBean.getNarr().getVote();
                isDynamic = mInfoBean.getNarr().getPic();
                isReward = mInfoBean.getNarr().getReward();

                //需要设置 哪几项需要显示  并且拿到其正确的顺序
                titleNum = mInfoBean.getList().getNumber();
                introduceTitle = mInfoBean.getList().getTitle_introduce();
                Log.e("introduceTitle:", introduceTitle);
                chatTitle = mInfoBean.getList().getTitle_chat();
                dynamicTitle = mInfoBean.getList().getTitle_dynamic();
                title_custom1 = mInfoBean.getList().getTitle_custom1();

                menuList = new ArrayList<>();

                int type_t;
                // The grid takes entries of types 10, 7, 4, 9 or 8, or named 报名, and skips the
                // entry used as the custom tab.
                for (int i = 0; i < mInfoBean.getMenu().size(); i++) {
                    String name = mInfoBean.getMenu().get(i).getName();
                    type_t = mInfoBean.getMenu().get(i).getType();

                    if (name.equals(title_custom1)) {
                        //自定义不用处理
                    } else if (type_t == 10 || type_t == 7 || type_t == 4 || type_t == 9 || name.equals("报名") || type_t == 8) {
                        menuList.add(mInfoBean.getMenu().get(i));
                    }
                }

                // With four columns, more than four entries need a second row, so the panel height
                // is fixed at 170 dp.
                if (menuList.size() > 4) {
                    ViewGroup.LayoutParams lp = chat_more_layout.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 设置布局的约束
                    lp.height = Utils.dp2px(getApplicationContext(), 170);
                    chat_more_layout.setLayoutParams(lp);
                }

                // tab信息转换
                initContentTitle(mInfoBean, sort);
                // videoUrl takes the address only when it is non-empty.
                if (!address.equals("")) {//不为空
                    videoUrl = address;
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the status source. Once isJumpJson is set it uses the static info json through
     * jumpJson, and otherwise the LIVE_ACT_INFO request. Both replies go to parseDescLiveInfo,
     * errors are ignored, and the next poll tries again.
     */
    private void initDescActInfo() {
        if (isJumpJson) {
            jumpJson();
        } else {
            RequestParams params = new RequestParams(NetConstant.LIVE_ACT_INFO);
            params.addBodyParameter("id", "" + id_2);

            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("initDescActInfo详细的活动信息     " + result.toString());

                    parseDescLiveInfo(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * 0 or less gives an empty string and values below 10000 give the plain number. Larger values
     * become tens of thousands with one decimal, rounded half up, plus the 万 suffix: 12345 gives
     * 1.2万 and 15600 gives 1.6万.
     */
    private String intChange2Str(int number) {
        String str = "";
        if (number <= 0) {
            str = "";
        } else if (number < 10000) {
            str = number + "";
        } else {
            double num = (double) number / 10000;
            double f1 = new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            str = f1 + "万";
        }

        return str;
    }

    /*首次或者切换直播之后点击播放*/
    private void startToPlay() {
        // Starts videoUrl through the shared helper. It hides the cover, play button and share
        // icon, shows the loading image and pause icon, sets isPause to true and the state to 1,
        // and records isPlaying. For type "4" with need_seek_play it also updates Notifier and
        // marks the helper as playing, and onPrepared then starts output.
        isPause = true;
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);

        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);

        if (urlPlayType.equals("4") && need_seek_play) {
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }

        mDataSource = videoUrl;
        AliyunVodPlayerUtils.get().startPlay(mDataSource);

        playcurrentState = 1;
        editor.putBoolean("isPlaying", true);
        editor.commit();
    }

    /*直播的起起停停之后点击播放*/
    private void onRestartToPlay() {
        // Rebuilds playback on the player directly rather than through the helper. It reattaches
        // the touch listener and all four player listeners, prepares a local source for videoUrl
        // and updates Notifier. It is used to loop the promo and to resume type "4" audio.
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);

        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);

        mDataSource = videoUrl;
        mSurfaceView.setOnTouchListener(mTouchListener);
        mAliyunVodPlayer.setOnPreparedListener(mOnPreparedListener);
        mAliyunVodPlayer.setOnErrorListener(mOnErrorListener);
        mAliyunVodPlayer.setOnInfoListener(mOnInfoListener);
        mAliyunVodPlayer.setOnCompletionListener(mOnCompletionListener);

        startVol = 1f;

        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        startNotifier(true);

        asb.setSource(mDataSource);
        AliyunLocalSource mLocalSource = asb.build();
        mAliyunVodPlayer.prepareAsync(mLocalSource);

        mAliyunVodPlayer.setAutoPlay(false);

        editor.putBoolean("isPlaying", true);
        editor.commit();

    }

    /*读取设置并应用到播放器*/
    private void changeSettings() {
        //解码器，
        chooseDecode = mSettings.getString("choose_decode", "undefined");
        // Reads the player settings with defaults of buffer 10, size 15 and both timeouts 30. It
        // applies the max buffer duration when positive, the prepare timeout when both timeouts
        // are positive, the decoder flag, the saved speed, and the debug text according to the
        // saved choice.
        bufferTime = mSettings.getInt("buffertime", 10);
        bufferSize = mSettings.getInt("buffersize", 15);
        prepareTimeout = mSettings.getInt("preparetimeout", 30);
        readTimeout = mSettings.getInt("readtimeout", 30);

        isLooping = mSettings.getBoolean("isLooping", false);

        //缓存视频的最大时长
        if (bufferTime > 0) {
            mAliyunVodPlayer.setMaxBufferDuration(bufferTime);
        }

        //设置网络超时时长
        if (prepareTimeout > 0 && readTimeout > 0) {
            mAliyunVodPlayer.setNetworkTimeout(prepareTimeout);
        }

        if (chooseDecode.equals("useharddecode")) {
            useHwDecoder = true;
        } else {
            useHwDecoder = false;
        }
        if (useHwDecoder) {
        }

        //设置播放速度
        mAliyunVodPlayer.setPlaySpeed(mSettings.getFloat("times", 1.0f));
        if (mSettings.getString("debug", "debugoff").equals("debugon")) {
            //打开debug
            openDebug();
        } else if (mSettings.getString("debug", "debugoff").equals("debugoff")) {
            closeDebug();
        }
    }

    /**
     * Resets the player for videoUrl and shows the pause icon. For type "4" it also updates
     * Notifier.
     */
    private void playNextVideo() {
        mDataSource = videoUrl;
        mAliyunVodPlayer.reset();
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        if (urlPlayType.equals("4")) {
            startNotifier(true);      //换集重新播放
        }
    }

    /*解析从服务器获取的描述信息*/
    private void parseDescLiveInfo(String descLiveInfo) {
        // Applies one status poll. A promo (宣传片) with no address stops at once. Otherwise
        // show_view sets the online-count visibility and the state string branches: 回看 shows the
        // play button when show_video is "1" and nothing plays, 宣传片 switches to the promo address,
        // starts it once and returns, and 直播 fetches the live address once and moves to the json
        // poll. The first pass sets icons, seek bars and play button, and later passes only while
        // no clip is chosen.
        ActInfoBean infoBean = ActInfoBean.objectFromData(descLiveInfo.toString());
        liveState = infoBean.getLive_state();
        liveStateId = infoBean.getState();
        online = infoBean.getOnline();
        publicity_address = infoBean.getAddress();

        if (publicity_address == null && liveState.equals("宣传片")) {
            isJumpJson = false;
        } else {
            Log.e(TAG, "infoBean:" + infoBean.toString());

            Log.i("code27", show_view + "-------------观看人数------------" + show_video + "--------是否可回看-------------");

            if (!TextUtils.isEmpty(show_view) && show_view.equals("1")) {       //判断后台的设置是否显示人数
                onlineTv.setVisibility(View.VISIBLE);
                onlineCover.setVisibility(View.VISIBLE);
                onlinePortrait.setVisibility(View.VISIBLE);
            } else {
                onlineTv.setVisibility(View.GONE);
                onlineCover.setVisibility(View.INVISIBLE);
                onlinePortrait.setVisibility(View.GONE);
            }

            if (liveState.equals("回看")) {
                isJumpJson = false;
                PlayPublicity = false;
                if (!TextUtils.isEmpty(show_video) && show_video.equals("1") && !isPause) {
                    liveStateImg.setVisibility(View.VISIBLE);
                    livestatePortrait.setVisibility(View.VISIBLE);
                    playVideo.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.e("   隐藏播放按钮");
                    liveStateImg.setVisibility(View.GONE);
                    playVideo.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(show_video) && show_video.equals("0")) {
                        livestatePortrait.setVisibility(View.GONE);
                    }
                }
            } else {
                // Returning here skips the icon and seek bar updates below for the promo state.
                if (liveState.equals("宣传片")) {  //如果是宣传片，一切听从后台url设置
                    isJumpJson = false;
                    if (!PlayPublicity) {
                        videoUrl = publicity_address;
                        Log.e(TAG, "infoBean.getAddress():" + infoBean.getAddress());
                        playVideo.setVisibility(View.VISIBLE);
                        livestatePortrait.setVisibility(View.GONE);
                        liveStateImg.setVisibility(View.GONE);

                        PlayPublicity = true;
                        startToPlay();

                    }
                    return;
                } else {
                    if (liveState.equals("直播")) {
                        PlayPublicity = false;
                        livestatePortrait.setVisibility(View.VISIBLE);
                        // getLiveAddress runs once, because later polls go through jumpJson after
                        // isJumpJson becomes true.
                        if (!isJumpJson) {
                            getLiveAddress(id_2);
                            playVideo.setVisibility(View.VISIBLE);
                        }
                        isJumpJson = true;
                    }
                }
            }
            if (timeState == 1) {
                if (liveState.equals("回看")) {
                    if (clipState == 0) {
                        liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                        livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                        seekBar_landscape.setVisibility(View.VISIBLE);
                        mPlayerSeekBar.setVisibility(View.VISIBLE);
                    }
                    showLiveState.setVisibility(View.GONE);

                    if (urlPlayType.equals("4") && need_seek_play) { // 同时需要恢复上次的播放状态
                        if (AliyunVodPlayerUtils.get().AliIsPause) {
                            playVideo.setVisibility(View.GONE);
                        } else {
                            playVideo.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (liveState.equals("直播")) {
                    if (clipState == 0) {
                        liveStateImg.setImageResource(R.mipmap.jx_live_watch);
                        livestatePortrait.setImageResource(R.mipmap.jx_live_watch);
                        seekBar_landscape.setVisibility(View.GONE);
                        mPlayerSeekBar.setVisibility(View.GONE);
                    }

                    showLiveState.setVisibility(View.VISIBLE);

                } else {
                    if (clipState == 0) {
                        liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                        livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                        seekBar_landscape.setVisibility(View.GONE);
                        mPlayerSeekBar.setVisibility(View.GONE);
                    }
                    showLiveState.setVisibility(View.GONE);
                }
            } else {    //timeState ==0 首次加载
                if (liveState.equals("回看")) {
                    liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                    livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                    showLiveState.setVisibility(View.GONE);
                    seekBar_landscape.setVisibility(View.VISIBLE);
                    mPlayerSeekBar.setVisibility(View.VISIBLE);

                    if (urlPlayType.equals("4") && need_seek_play) { // 同时需要恢复上次的播放状态
                        if (AliyunVodPlayerUtils.get().AliIsPause) {
                            playVideo.setVisibility(View.GONE);
                        } else {
                            playVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(show_video) && show_video.equals("1") && !isPause) {
                            playVideo.setVisibility(View.VISIBLE);
                        }
                    }
                    if (clipUrl != null && !clipUrl.equals("")) {
                        videoUrl = clipUrl;
                    }
                } else if (liveState.equals("直播")) {
                    liveStateImg.setImageResource(R.mipmap.jx_live_watch);
                    livestatePortrait.setImageResource(R.mipmap.jx_live_watch);
                    showLiveState.setVisibility(View.VISIBLE);
                    seekBar_landscape.setVisibility(View.GONE);
                    mPlayerSeekBar.setVisibility(View.GONE);
                    if (urlPlayType.equals("4") && need_seek_play) { // 同时需要恢复上次的播放状态
                        if (AliyunVodPlayerUtils.get().AliIsPause) {
                            playVideo.setVisibility(View.GONE);
                        } else {
                            playVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        playVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                    livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                    showLiveState.setVisibility(View.GONE);
                    seekBar_landscape.setVisibility(View.GONE);
                    mPlayerSeekBar.setVisibility(View.GONE);
                    playVideo.setVisibility(View.GONE);
                }

                timeState = 1;
            }
        }
    }

    /*获取直播的播放地址*/
    private void getLiveAddress(int id) {
        // Fetches the room info and keeps only its address as videoUrl. A JSON error reloads the
        // full room info through initActInfo with the default tab order.
        RequestParams params = new RequestParams(NetConstant.ACT_MSG);
        params.addBodyParameter("id", "" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("getLiveAddress\u6d4f\u89c8\u5165\u5e93\u7684\u4fe1\u606f     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    if (status == 200) {
                        JSONObject jsonObject = root.getJSONObject("result");
                        InfoBean infoBean = InfoBean.objectFromData(jsonObject.toString());
                        videoUrl = infoBean.getAddress();
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    initActInfo(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /*请求活动的详细信息json*/
    private void jumpJson() {
        // Reads a static json file for the room, with a path built from the base url and the room
        // id, and feeds it to the same parser as the status request.
        String JsonUrl = NetConstant.BASIC_URL_NO_API + "live_info/" + id_2 + ".info.json";
        RequestParams params = new RequestParams(JsonUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("jumpJson\u8be6\u7ec6\u7684\u6d3b\u52a8\u4fe1\u606f     " + result.toString());
                parseDescLiveInfo(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("jumpJson\u8fd4\u56de\u6570\u636e\u6709\u8bef     " + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Order matters: the surface must exist before the helper is initialised with it.
     */
    private void initPlayer() {
        initSurfaceView();
        initAliVcPlayer();
    }

    /**
     * Saves the landscape bar position, resets the player and prepares videoUrl again.
     * isChangingClarity makes onPrepared seek back to that position, restore the pause icon and
     * clear the flag.
     */
    private void changeClarity() {

        isChangingClarity = true;
        changeClarityId();

        if (mAliyunVodPlayer != null) {

            mDataSource = videoUrl;

            editor.commit();
            changing_clarity_time = seekBar_landscape.getProgress();
            mAliyunVodPlayer.reset();
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(mDataSource);
            AliyunLocalSource mLocalSource = asb.build();
            mAliyunVodPlayer.prepareAsync(mLocalSource);
            MyDialog.show();
        }
    }

    /*播放器清晰度切换和视频清晰度切换对应起来*/
    private void changeClarityId() {
        // For playingId 1, 3 or 4 the super option is hidden and a saved super choice is rewritten
        // to high. The saved choice then checks its radio, sets the label and sets clarityId
        // (super 0, high 1, normal 2, each one lower for those ids), so normal with playingId 3
        // gives 1.
        if (playingId == 1 || playingId == 3 || playingId == 4) {
            clarity_super.setVisibility(View.GONE);
            // 设置超清选项为不可见，并且将默认清晰度重设为高清
            if (mSettings.getString("clarity", "clarity_high").equals("clarity_super")) {
                editor.putString("clarity", "clarity_high");
                editor.commit();
            }
        } else {
            clarity_super.setVisibility(View.VISIBLE);
        }

        switch (mSettings.getString("clarity", "clarity_high")) {
            case "clarity_super":
                clarityId = 0;
                clarity.check(clarity_super.getId());
                clarity_landscape.setText("超清");
                break;
            case "clarity_high":
                clarityId = 1;
                clarity.check(clarity_high.getId());
                clarity_landscape.setText("高清");

                if (playingId == 1 || playingId == 3 || playingId == 4) {
                    clarityId -= 1;
                }
                break;
            case "clarity_normal":
                clarityId = 2;
                clarity.check(clarity_normal.getId());
                clarity_landscape.setText("标清");
                if (playingId == 1 || playingId == 3 || playingId == 4) {
                    clarityId -= 1;
                }
                break;
        }
    }

    /**
     * Starts a daemon timer that sends message 103 every 5 s after 2 s, so handleMessage refreshes
     * the debug text. It also creates the QoS thread bound to mHandler, which startQosInfo starts.
     */
    private void initQosInfo() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        Message msg = new Message();
                        msg.what = 103;
                        if (mHandler != null && msg != null) {
                            mHandler.sendMessage(msg);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer(true);
        }
        timer.schedule(timerTask, 2000, 5000);
        // 创建质量监控线程
        mQosThread = new QosInfoThread(context, mHandler);
    }

    /**
     * Creates DCIM/video and DCIM/image on external storage when they are absent. mkdir creates
     * only the last path level.
     */
    private void initFile() {
        videoFile = new File(Environment.getExternalStorageDirectory(), "DCIM/video");
        imageFile = new File(Environment.getExternalStorageDirectory(), "DCIM/image");
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }
    }

    /**
     * Callback for mHandler. 102 copies QoS data, 103 refreshes the QoS text, 101 is the progress
     * tick that setVideoProgress posts again every second, 104 hides the capture hint and 105
     * shows the save button. Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                if (msg.obj instanceof QosBean) {
                    updateQosInfo((QosBean) msg.obj);
                }
                break;
            case 103:
                updateQosView();
                break;
            case 101:
                setVideoProgress(0);
                break;
            case 104:
                cap_text.setVisibility(View.GONE);
                break;
            case 105:
                cap_save.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    /**
     * Straight-line distance between the first two pointers: 30 px apart in x and 40 px in y gives
     * 50.
     */
    private double getCurrentSpan(MotionEvent event) {
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    // 获取两指中心点的 X 坐标
    private float getFocusX(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float xPoint1 = event.getX(1);
        return (xPoint0 + xPoint1) / 2;
    }

    // 获取两指中心点的 Y 坐标
    private float getFocusY(MotionEvent event) {
        float yPoint0 = event.getY(0);
        float yPoint1 = event.getY(1);
        return (yPoint0 + yPoint1) / 2;
    }

    /**
     * In portrait, the control bar and portrait_more toggle on isPanelShowing_Portrait. In
     * landscape, the pop-ups close, the landscape layout is applied again and the landscape panel
     * toggles. Both flags flip on every tap.
     */
    private void dealTouchEvent() {
        if (portrait_content.getVisibility() == View.VISIBLE) {
            if (isPanelShowing_Portrait) {
                panel.setVisibility(View.GONE);
                portrait_more.setVisibility(View.GONE);
            } else {
                panel.setVisibility(View.VISIBLE);
                portrait_more.setVisibility(View.VISIBLE);
            }
        } else {
            hideShade();
            showLandscapePanel();
            if (isPanelShowing_Landscape) {
                landscape_content.setVisibility(View.GONE);
            } else {
                landscape_content.setVisibility(View.VISIBLE);
            }
        }
        isPanelShowing_Landscape = !isPanelShowing_Landscape;
        isPanelShowing_Portrait = !isPanelShowing_Portrait;
    }

    // 设置播放进度

    public int setVideoProgress(int currentProgress) {
        // Refreshes the seek bar and time labels of the visible orientation, in milliseconds, and
        // posts message 101 so it runs again a second later while mHandler exists. A positive
        // argument is shown instead of the player position. It returns the shown position, or -1
        // when there is no player.
        if (mAliyunVodPlayer == null) {
            return -1;
        }
        long currentPosition;
        long duration;
        int progress = 0;
        if (currentProgress > 0) {
            currentPosition = currentProgress;
        } else {
            currentPosition = mAliyunVodPlayer.getCurrentPosition();
        }
        duration = mAliyunVodPlayer.getDuration();

        if (portrait_content.getVisibility() == View.VISIBLE) {
            mPlayerSeekBar.setMax((int) duration);
            LogUtils.e("视频的长度是        "+duration);
            mPlayerSeekBar.setProgress((int) currentPosition);
        } else {
            seekBar_landscape.setMax((int) duration);
            seekBar_landscape.setProgress((int) currentPosition);
        }

        if (currentPosition >= 0) {
            if (portrait_content.getVisibility() == View.VISIBLE) {
                currentTime.setText(Strings.millisToString(currentPosition));
                totalTime.setText(Strings.millisToString(duration));
            } else {
                current_time_landscape.setText(Strings.millisToString(currentPosition));
                total_time_landscape.setText(Strings.millisToString(duration));
            }
        }
        Message msg = new Message();
        msg.what = 101;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(msg, 1000);
        }
        progress = (int) currentPosition;
        return progress;
    }

    /**
     * Called from onPrepared. It takes the media info, starts the QoS thread once if the thread
     * exists and is not running, shows the server url, stamps the start time, and shows or hides
     * the debug text per the saved choice (empty counts as off).
     */
    private void startQosInfo() {
        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
        if (null != mQosThread && !mQosThread.isAlive()) {
            mQosThread.start();
        }
        if (mAliyunMediaInfo.getPostUrl() != null) {
            mServerIp.setText("ServerIP: " + mAliyunMediaInfo.getPostUrl());
        }
        mStartTime = System.currentTimeMillis();
        chooseDebug = mSettings.getString("debug", "debugoff");
        if (chooseDebug.isEmpty() || chooseDebug.equals("debugoff")) {
            closeDebug();
        } else {
            openDebug();
        }
    }

    // 更新播放中的信息
    private void updateQosInfo(QosBean obj) {
        // Keeps the values from the QoS thread until message 103 displays them.
        cpuUsage = obj.cpuUsage;
        pss = obj.pss;
    }

    // 更新播放中信息的View
    private void updateQosView() {
        mCpu.setText("Cpu usage:" + cpuUsage);
        mMemInfo.setText("Memory:" + pss + " KB");
        if (mAliyunVodPlayer != null) {
            mVideoBitrate.setText("Bitrate: " + bits + " kb/s");
        }
    }

    private void openDebug() {
        mSdkVersion.setVisibility(View.VISIBLE);
        mVideoResolution.setVisibility(View.VISIBLE);
        mVideoBitrate.setVisibility(View.VISIBLE);
        mCpu.setVisibility(View.VISIBLE);
        mMemInfo.setVisibility(View.VISIBLE);
        mVideoBufferTime.setVisibility(View.VISIBLE);
        mAudioBufferTime.setVisibility(View.VISIBLE);
        mServerIp.setVisibility(View.VISIBLE);
        mDNSTime.setVisibility(View.VISIBLE);
        mHttpConnectionTime.setVisibility(View.VISIBLE);
        mBufferEmptyCnt.setVisibility(View.VISIBLE);
        mBufferEmptyDuration.setVisibility(View.VISIBLE);
        mDecodeFps.setVisibility(View.VISIBLE);
        mOutputFps.setVisibility(View.VISIBLE);
    }

    private void closeDebug() {
        mSdkVersion.setVisibility(View.GONE);
        mVideoResolution.setVisibility(View.GONE);
        mVideoBitrate.setVisibility(View.GONE);
        mCpu.setVisibility(View.GONE);
        mMemInfo.setVisibility(View.GONE);
        mVideoBufferTime.setVisibility(View.GONE);
        mAudioBufferTime.setVisibility(View.GONE);
        mServerIp.setVisibility(View.GONE);
        mDNSTime.setVisibility(View.GONE);
        mHttpConnectionTime.setVisibility(View.GONE);
        mBufferEmptyCnt.setVisibility(View.GONE);
        mBufferEmptyDuration.setVisibility(View.GONE);
        mDecodeFps.setVisibility(View.GONE);
        mOutputFps.setVisibility(View.GONE);
    }

    // 显示横屏信息
    private void showLandscapePanel() {
        // Lets the content box fill the screen and swaps the portrait controls for the landscape
        // ones.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        portrait_content.setVisibility(View.GONE);
        landscape_content.setVisibility(View.VISIBLE);
    }

    // 隐藏横屏信息
    private void hideLandscapePanel() {
        landscape_content.setVisibility(View.GONE);
        isPanelShowing_Landscape = false;
    }

    // 竖屏布局
    private void showPortraitPanel() {
        // Restores the portrait height measured after the first layout and swaps back to the
        // portrait controls.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                video_height);
        content.setLayoutParams(params);
        landscape_content.setVisibility(View.GONE);
        portrait_content.setVisibility(View.VISIBLE);
    }

    private void hideShade() {
        // Closes the more, clarity and capture pop-ups.
        more_content.setVisibility(View.GONE);
        clarity_content.setVisibility(View.GONE);
        screen_cap_content.setVisibility(View.GONE);
    }

    // 保存图片

    private void saveBitmap() {

    }

    // 录屏

    private void saveVideo() {

    }

    // 删除视屏
    private void deleteVideo() {
        // Deletes the file at videoPath only when it exists and is a regular file.
        File video = new File(videoPath);
        if (video.exists() && video.isFile()) {
            video.delete();
        }
    }

    // 异常重播操作
    private void setErrorReStart() {
        // Recovers after a network loss or error 23 with the same UI steps as startToPlay, then
        // resets the player and prepares videoUrl directly. onPrepared sees isError, seeks to
        // quit_time and clears the flag.
        isPause = true;
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);
        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        if (urlPlayType.equals("4") && need_seek_play) {
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }
        mDataSource = videoUrl;
        mAliyunVodPlayer.reset();
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(mDataSource);
        AliyunLocalSource mLocalSource = asb.build();
        mAliyunVodPlayer.prepareAsync(mLocalSource);
        this.editor.putBoolean("isPlaying", true);
        this.editor.commit();
    }

    /**
     * Stored statically, so it applies to every instance of this screen. It is read each time a
     * login is needed and whenever a WebView bridge is created.
     */
    public static void setOnCommentPermissionListener(
            CommentPermissionListener mCommentPermissionListener) {
        LibLiveActivity.mCommentListener = mCommentPermissionListener;
    }

    /**
     * Click dispatch for all the views bound in initView. The pause buttons pause when isPause is
     * true, rebuild after an error, and otherwise start. Fullscreen rotates only once the cover is
     * hidden. Recording needs software decoding and the normal clarity. Send needs a full user,
     * checks permission on the first message and posts later ones directly. The live button moves
     * from a clip back to the live address. The three share buttons call the same share hook.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vod_display_back_portrait) {
            toFloatingWindow = true;
            finish();
        } else if (id == R.id.cancel_landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.vod_display_back_landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.vod_display_pause || id == R.id.pause_landscape) {
            if (isPause){
                onCLickStop();
            }else if (isError) {
                setErrorReStart();
            } else {
                onClickStart();
            }
            this.editor.commit();
        } else if (id == R.id.vod_display_full_screen) {
            if (playCover.getVisibility() != View.VISIBLE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (id == R.id.next_landscape) {
            playNextVideo();
        } else if (id == R.id.clarity_landscape) {
            hideLandscapePanel(); // 隐藏底部面板
            clarity_content.setVisibility(View.VISIBLE); // 显示分辨率面板
        } else if (id == R.id.screen_shot) {
            saveBitmap(); // 保存图片
        } else if (id == R.id.screen_cap) {
            if (useHwDecoder) {
                Toast.makeText(this, "录制视频请切换至软解", Toast.LENGTH_LONG).show();
            } else {
                String clarity = mSettings.getString("clarity", "clarity_high");
                if (clarity.equals("clarity_normal")) {
                    hideLandscapePanel();
                    screen_cap_content.setVisibility(View.VISIBLE);
                    saveVideo(); // 录制视频
                    screen_cap_content.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    Toast.makeText(this, "当前视频清晰度过高，请切换至标清", Toast.LENGTH_LONG).show();
                }
            }
        } else if (id == R.id.vod_controller_bar
                || id == R.id.landscape_bottom_panel
                || id == R.id.landscape_top_panel) {
            // 面板自身的点击不做处理
        } else if (id == R.id.cap_pause) {
            cap_stop = true; // 录屏暂停状态
        } else if (id == R.id.delete_cap) {
            cap_stop = true;
            landscape_content.setVisibility(View.VISIBLE);
            deleteVideo();
            screen_cap_content.setVisibility(View.GONE);
        } else if (id == R.id.save_cap) {
            /********* 存储视屏 ************/
            save_video.setVisibility(View.VISIBLE);
            // Asks the media scanner to index the recorded file, then hides the save dialog and
            // the capture panel after 2 s and shows the landscape controls again.
            File video = new File(videoPath);
            Uri uri = Uri.fromFile(video);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            /********* 存储视屏 ************/
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    save_video.setVisibility(View.GONE);
                    screen_cap_content.setVisibility(View.GONE);
                    landscape_content.setVisibility(View.VISIBLE);

                }
            }, 2000);
        } else if (id == R.id.bt_send) {
            if (!liveUserName.isEmpty() && !liveUserAvatar.isEmpty() && !liveUserId.isEmpty()) {
                if (etSend.getText().toString().trim().equals("")) {
                    hideKeyboard();
                } else if (FIRST_CHAT) {
                    checkPermission(liveUserName, liveUserAvatar, liveUserId);
                } else {
                    sendTextFromServer();
                }
            } else {
                if (mCommentListener != null) {
                    mCommentListener.userLogin(mActivity);
                }
            }
        } else if (id == R.id.iv_play_open) { // 开始播放视频
            // Playing needs a url from the room info, the status poll or a clip. Without one it
            // shows the missing-url message.
            if (videoUrl != null && !videoUrl.equals("")) {
                if (urlPlayType.equals("4")) {
                    this.editor.putBoolean("isAudioPlay", true);
                }
                startToPlay();
            } else
                Toast.makeText(mActivity, getResources().getString(R.string.jx_video_url_msg), Toast.LENGTH_SHORT)
                        .show();
        } else if (id == R.id.frag_show_gone) { // 合集显示隐藏
            // showClipStateId starts false, so the first tap hides the clip list and later taps
            // alternate.
            if (showClipStateId) {
                showClipState.setImageResource(R.mipmap.jx_high);
                videoClipContent.setVisibility(View.VISIBLE);
            } else {
                showClipState.setImageResource(R.mipmap.jx_high_below);
                videoClipContent.setVisibility(View.GONE);
            }
            showClipStateId = !showClipStateId;
        } else if (id == R.id.tv_live_state) { // 直播状态
            // 显示直播中图片，隐藏进度条
            // 播放当前直播地址
            clipState = 0;
            showLiveState.setBackgroundDrawable(getResources().getDrawable(R.drawable.jx_clip_bg_pressed));
            showLiveState.setTextColor(getResources().getColor(R.color.jx_white));
            liveStateImg.setImageResource(R.mipmap.jx_live_watch);
            livestatePortrait.setImageResource(R.mipmap.jx_live_watch);
            seekBar_landscape.setVisibility(View.GONE);
            mPlayerSeekBar.setVisibility(View.GONE);
            for (int i = 0; i < videoClipBean.getList().size(); i++) {
                videoClipBean.getList().get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            videoUrl = address;
            // When isPause is true, startToPlay restarts through the helper. Otherwise the live
            // source is prepared on the player directly, after hiding the cover and play button.
            if (isPause) {
                pause.setImageResource(R.mipmap.jx_stop_full_screen);
                pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                startToPlay(); // 重新播放
                this.editor.putBoolean("isPlaying", true);
                startNotifier(true);
            } else  {
                startNotifier(true);
                pause.setImageResource(R.mipmap.jx_stop_full_screen);
                pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                mDataSource = videoUrl;
                if (playVideo.getVisibility() == View.VISIBLE){
                    playVideo.setVisibility(View.GONE);
                }
                if (playCover.getVisibility() == View.VISIBLE){
                    playCover.setVisibility(View.GONE);
                    onlineCover.setVisibility(View.INVISIBLE);
                    openShareIcon.setVisibility(View.INVISIBLE);
                }
                AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                asb.setSource(mDataSource);
                AliyunLocalSource mLocalSource = asb.build();
                mAliyunVodPlayer.prepareAsync(mLocalSource);
                MyDialog.show();
            }
            this.editor.commit();
        } else if (id == R.id.iv_more) {
            if (mShareListener != null) {
                mShareListener.onShare(mActivity, "", videotitle, coverUrl);
            }
        } else if (id == R.id.more_landscape) {
            if (mShareListener != null) {
                mShareListener.onShare(mActivity, "", videotitle, coverUrl);
            }
        } else if (id == R.id.iv_play_more) {
            if (mShareListener != null) {
                mShareListener.onShare(mActivity, "", videotitle, coverUrl);
            }
        } else if (id == R.id.close_webview) {
            closeWebView();
        }
    }

    /**
     * Static. initView reads it to decide whether the share icons are visible, so it needs to be
     * set before this screen is created.
     */
    public static void setOnShareLiveListener(ShareLiveListener mShareLiveListener) {
        LibLiveActivity.mShareListener = mShareLiveListener;
    }

    /**
     * Shared by the speed, debug and clarity groups: each checked id writes its own preference and
     * the other branches do nothing. A clarity change reloads the video only while the clarity
     * panel is open. The saved speed is applied to the player every time, and the pop-ups close a
     * second later.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.times_1) {
            editor.putFloat("times",1);
        } else if(checkedId == R.id.times_1_25) {
            editor.putFloat("times",1.25f);
        } else if(checkedId == R.id.times_1_5) {
            editor.putFloat("times",1.5f);
        } else if(checkedId == R.id.times_2) {
            editor.putFloat("times",2);
        }
        if (checkedId == R.id.debug_on) {
            editor.putString("debug", "debugon");
            openDebug();
        } else if (checkedId == R.id.debug_off) {
            editor.putString("debug", "debugoff");
            closeDebug();
        }
        if (checkedId == R.id.clarity_normal) {
            editor.putString("clarity", "clarity_normal");
            clarity_landscape.setText("标清");
        } else if(checkedId == R.id.clarity_high) {
            editor.putString("clarity", "clarity_high");
            clarity_landscape.setText("高清");
        } else if(checkedId == R.id.clarity_super) {
            editor.putString("clarity", "clarity_super");
            clarity_landscape.setText("超清");
        }
        editor.commit();
        if (clarity_content.getVisibility() == View.VISIBLE && playingId >= 0){
            changeClarity();
        }
        if (mAliyunVodPlayer != null){
            mAliyunVodPlayer.setPlaySpeed(mSettings.getFloat("times",1));
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideShade();
            }
        }, 1000);
    }


    public void setOnBackListener(OnBackOnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait. Otherwise a registered back listener
        // decides: true finishes normally and false keeps the screen open.
        if (currentState == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            toFloatingWindow = true;
            if (mListener != null) {
                // 监听返回true时继续执行默认返回
                boolean goBack = mListener.onBackPressed();
                if (goBack) {
                    super.onBackPressed();
                    return;
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Marks the resume that follows as a return from the background. onResume clears the flag
        // again.
        super.onRestart();
        comeBackFromRestart = true;
        LogUtils.e("我是onRestart");
        if (playCover.getVisibility() != View.VISIBLE) {
        }
    }


    @Override
    protected void onResume() {
        // Resumes the QoS thread. When the cover is hidden and isPause is false, as onCLickStop
        // leaves it, it starts the player, shows the pause icon and sets isPause to true. Then it
        // clears the restart flag.
        super.onResume();
        LogUtils.e("我是onResume");
        if (mQosThread != null) {
            mQosThread.resume2();
        }
        if (playCover.getVisibility() != View.VISIBLE && !isPause) {
            mAliyunVodPlayer.start();
            pause_landscape.setVisibility(View.VISIBLE);
            pause.setImageResource(R.mipmap.jx_stop_full_screen);
            pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
            isPause = true;
        }
        comeBackFromRestart = false;
        if (isLogin) {
            isLogin = false;
        }
    }

    @Override
    protected void onPause() {
        // Pauses through onCLickStop unless this is type "4" audio with need_seek_play, in which
        // case the player is not paused.
        super.onPause();
        LogUtils.e("我是onPause");
        if (urlPlayType.equals("4") && need_seek_play) {
        } else {
            onCLickStop();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public boolean muteAudioFocus(Context context, boolean bMute) {
        boolean bool = false;
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        // Stops the status poll, the keyboard observer and the network receiver, then stops and
        // joins the QoS thread and ends playback with its preferences. It then notifies the share
        // listener, destroys the WebView and drops pending messages of both weak-reference
        // handlers.
        super.onDestroy();
        stopTimer();
        KeyboardUtil.removeSoftKeyboardObserver(this,mOnGlobalLayoutListener);
        NetStateUtil.unregisterNetState(this);
        if (mQosThread != null) {
            mQosThread.stopThread();
            try {
                mQosThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        mQosThread = null;
        if (urlPlayType.equals("4") && need_seek_play) {
            if (!AliyunVodPlayerUtils.get().isNotifilerShow) {
                videoPlayEnd();
                AliyunVodPlayerUtils.get().AliIsPause = false;
            }
        } else {
            editor.putBoolean("isPlaying", false);
            isPause = false;
            AliyunVodPlayerUtils.get().AliIsPause = false;
            videoPlayEnd();
        }
        videoPlayEnd();
        if (mShareListener != null)
            mShareListener.onSharefinish();
        surfaceViewVisiHandle.removeCallbacksAndMessages(null);
        LiveUtils.destroyWebView(liblive_webview);
        if (liveHandler != null)
            liveHandler.removeCallbacksAndMessages(null);
        finish();
    }




    @Override
    public void showKeyBoard() {
    }

    @Override
    public void showMsgReply(int id, String username, String message) {
        // Prefills the input with @name:, keeps the parent id and the quoted text for
        // sendTextFromServer, and opens the keyboard.
        replyId = id;
        replyUserName = username;
        replyMsg = message;
        String replayContent = "@" + username + ":";
        etSend.setText(replayContent);
        etSend.setSelection(replayContent.length());
        showChat();
    }

    @Override
    public void hideKeyBoard() {
        hideKeyboard();
    }

    /*
       为tab等控件配置数值
        */
    private void setTabsValue() {
        //获取屏幕的信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置tab的指标高度(2.5)
        tabLayout.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        //设置tab的指标颜色
        tabLayout.setIndicatorColorResource(R.color.jx_live_state_back);
        //是否给详情的tv设置下划线
        tabLayout.setIndicatorinFollowerTv(false);
        //在聊天下面滑过来的时候是否要现实聊天的toast
        tabLayout.setMsgToastPager(true);
        //设置tab的文字大小
        tabLayout.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        //设置tab选中的文字颜色
        tabLayout.setSelectedTextColorResource(R.color.jx_live_state_back);
        //设置tab的指示条下划线的高度
        tabLayout.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        //设置tab的指示条下划线的颜色
        tabLayout.setUnderlineColorResource(R.color.jx_white);
        //设置tab的rootview的背景
        tabLayout.setTabBackground(0);
        //设置tab的item的宽是否相等
        tabLayout.setShouldExpand(false);
    }

    private void showChat() {
        // Shows rootView, focuses the input and opens the keyboard 100 ms later.
        rootView.setVisibility(View.VISIBLE);
        etSend.requestFocus();
        showKeyboard();
    }



    private void sendTextFromServer() {
        // Posts the trimmed text as an HTML fragment with the user text HTML-escaped, so a<b is
        // sent as <p>a&lt;b</p>. Text containing @ gets a reply block with the escaped reply name
        // and message, and the parent id is sent alongside. On 200 the chat refreshes, the input
        // and reply id are cleared and the keyboard hides. Other statuses show the server message.
        final String msgContent = etSend.getText().toString().trim();
        if (!msgContent.equals("")) {
            final String htmlmsg;
            final String encodedContent = TextUtils.htmlEncode(msgContent);
            if (msgContent.contains("@")) {
                htmlmsg = "<span class=\"cic-corner\"></span><p>" + encodedContent + "</p><p class=\"replay\"><span>" + TextUtils.htmlEncode(replyUserName) + ":</span>" + TextUtils.htmlEncode(replyMsg) + "</p>";
            } else {
                htmlmsg = "<span class=\"cic-corner\"></span><p>" + encodedContent + "</p>";
            }
            RequestParams params = new RequestParams(NetConstant.SEND_MESSGAE);
            params.addBodyParameter("id", id_2 + "");
            params.addBodyParameter("send_type", 0 + "");
            params.addBodyParameter("message", htmlmsg);
            params.addBodyParameter("parent", replyId + "");
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("发送消息：   " + result);
                    LogUtils.e(result.toString());
                    JSONObject root = null;
                    try {
                        root = new JSONObject(result);
                        int code = root.getInt("status");
                        String msg = root.getString("message");
                        if (code == 200) {
                            updateMsgListener.chatmsgUpdate();
                            etSend.setText("");
                            replyId = 0;
                            hideKeyboard();
                        } else {
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtils.e("发送消息错误提示：   " + ex.toString());
                    Toast.makeText(mActivity, "网络连接错误，请稍后再试", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        }
    }

    private void showKeyboard() {
        // The keyboard is requested 100 ms after the focus request. SHOW_FORCED keeps it open
        // until it is hidden explicitly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSend, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    public void hideKeyboard() {
        // Hides rootView first, then closes the keyboard for the input's window whether or not it
        // is open.
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSend.getWindowToken(), 0);
    }

    //适配器ViewPager
    public class AbFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list that initContentTitle's page listener reads by index.
         */
        private ArrayList<Fragment> mFragmentList = null;
        private int currentPageIndex = 0;
        private List<String> titles = null;

        public AbFragmentPagerAdapter(FragmentManager mFragmentManager, ArrayList<Fragment> fragmentList, List<String> titles) {
            super(mFragmentManager);
            mFragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null && titles.size() > 0) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the fragment's view and does not call super, so the FragmentManager
            // keeps the fragment.
            container.removeView(mFragmentList.get(position).getView());
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions beyond the list fall back to the first fragment.
            Fragment fragment;
            if (position < mFragmentList.size()) {
                fragment = mFragmentList.get(position);
            } else {
                fragment = mFragmentList.get(0);
            }
            return fragment;
        }
    }

    /**
     * 直播界面彩蛋菜单RecycleView适配器
     */
    class Myadapter extends RecyclerView.Adapter<Myadapter.VH> {

        /**
         * Holds the icon, the label and the click area of one menu cell.
         */
        class VH extends RecyclerView.ViewHolder {
            ImageView iv;
            TextView tv;
            LinearLayout chat_recy_item_layout;

            public VH(View view) {
                super(view);
                iv = (ImageView) view.findViewById(R.id.chat_reward);
                tv = (TextView) view.findViewById(R.id.chat_recy_name);
                chat_recy_item_layout = (LinearLayout) view.findViewById(R.id.chat_recy_item_layout);
            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.chat_more_recy_item, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // The icon is chosen by menu type, and the name 报名 overrides it. A tap hides the input
            // bar, titles the web panel and loads the entry. The first tap builds the WebView if
            // needed. Tapping the last entry again only shows the panel, rebuilding it if it was
            // closed. A different entry destroys the old WebView and loads into a new one.
            // clickName remembers the last entry.
            final String name = menuList.get(position).getName();
            final int type = menuList.get(position).getType();
            holder.tv.setText(name);
            switch (type) {
                case 9:
                    holder.iv.setImageResource(R.mipmap.shangpin);
                    break;
                case 10:
                    holder.iv.setImageResource(R.mipmap.jinbi);
                    break;
                case 4: //问答
                    holder.iv.setImageResource(R.mipmap.wenda);
                    break;
                case 8:
                    holder.iv.setImageResource(R.mipmap.choujiang_copy);
                    break;
                case 7:
                    holder.iv.setImageResource(R.mipmap.toupiao);
                    break;
            }
            //名称为“报名”的菜单使用报名图标
            if(name.equals("报名")){
                holder.iv.setImageResource(R.mipmap.baoming);
            }
            holder.chat_recy_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlSendMsg.setVisibility(View.GONE);
                    LiveUtils.setTitleDrawable(getApplicationContext(), type, holder.tv.getText().toString(), tv_webview_title);
                    if (clickName.equals("")) {   //第一次点击的时候，实例化webView
                        if (liblive_webview == null) {
                            initWebView();
                        }
                        LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                    } else {
                        if (clickName.equals(name)) {
                            if (liblive_webview == null) {
                                initWebView();
                                LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                            }
                            liblive_webview_layout.setVisibility(View.VISIBLE);
                        } else {
                            LiveUtils.destroyWebView(liblive_webview);
                            liblive_webview_layout.removeView(liblive_webview);
                            liblive_webview = null;
                            initWebView();
                            LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                        }

                    }
                    clickName = name;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 while menuList is null or empty.
            if (menuList != null && menuList.size() != 0) {
                return menuList.size();
            }
            return 0;
        }
    }

    public void registerListener(ChatMsgUpdateListener chatMsgUpdateListener) {
        // Stores the listener called after a successful send. Only one listener is kept, and a
        // later call replaces it.
        this.updateMsgListener = chatMsgUpdateListener;
    }

    private void checkPermission(final String thridNick, final String thirdAvatar, final String thirdUserId) {
        // Registers the user with the chat backend before the first send. Status 200, or any other
        // status when anonymous chat is allowed, sends the message and sets FIRST_CHAT to false.
        // Otherwise it asks the host for a login. Network and JSON errors leave FIRST_CHAT true,
        // so the next send checks again.
        RequestParams params = new RequestParams(NetConstant.ACT_CHAT_USER_MSG);
        params.addBodyParameter("userid", thirdUserId);
        params.addBodyParameter("nick", thridNick);
        params.addBodyParameter("avatar", thirdAvatar);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("详细的用户信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    if (status == 200) {
                        FIRST_CHAT = false;
                        sendTextFromServer();
                    } else {
                        if (annoymous) {
                            FIRST_CHAT = false;
                            sendTextFromServer();
                        } else {
                            if (mCommentListener != null) {
                                mCommentListener.userLogin(mActivity);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("sso权限      " + ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void clearSession() {
        // Calls the session-clear endpoint and only logs the reply or the error.
        RequestParams params = new RequestParams(NetConstant.ACT_CHAT_CLEAR_SESSION);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("清除session     " + result.toString());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("sso权限      " + ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        // When the keyboard opens, the extra menu panel is closed.
        if (visible) {  //键盘显示
            if(chat_more_layout.getVisibility()==View.VISIBLE){
                chat_more_layout.setVisibility(View.GONE);
            }
        }
    }

    public boolean isLogin() {
        // Returns true when all three user fields are non-empty. Otherwise it asks the host to log
        // the user in and returns false.
        boolean isLogin = false;
        if (!liveUserName.isEmpty() && !liveUserAvatar.isEmpty() && !liveUserId.isEmpty()) {
            isLogin = true;
        } else {
            if (mCommentListener != null) {
                mCommentListener.userLogin(mActivity);
            }
        }
        return isLogin;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed.
        if((keyCode)== KeyEvent.KEYCODE_BACK){
            // Returning true keeps the system from handling the back key a second time.
            onBackPressed();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void closeWebView(View view) {
    }

    private void closeWebView() {
        // Shows the input bar again and posts the teardown to liveHandler from a short-lived
        // thread. The handler runs it on the main thread, and the empty message carries no data.
        rlSendMsg.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message message=new Message();
                liveHandler.sendMessage(message);
            }
        }.start();
    }

    private void initWebView() {
        // Creates a WebView that fills the menu container and configures it through LiveUtils. It
        // then exposes a LiveData bridge carrying the current user to page scripts under the name
        // juxian. Each call adds another WebView, so callers in this class destroy and remove the
        // old one first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        liblive_webview = new WebView(this);
        liblive_webview.setLayoutParams(params);
        liblive_webview_layout.addView(liblive_webview);
        LiveUtils.initWebView(this, liblive_webview_layout, liblive_webview);
        liveData = new LiveData(this, liveUserName, liveUserAvatar, liveUserId,mCommentListener);
        liblive_webview.addJavascriptInterface(liveData, "juxian");
    }



    private void startNotifier(boolean isPlaying) {
        // Passes the room info and the play state to Notifier. mInfoBean stays null until
        // parseInfoData has run.
        Notifier.get().showPlay(getApplicationContext(), mInfoBean, isPlaying);
    }

    public void onClickStart() {
        // Starts the player and shows the pause icon. For type "4" with need_seek_play it also
        // sets isVoicePlaying, updates Notifier and marks the helper as playing. It leaves isPause
        // true, and its preference edits are not committed here.
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        mAliyunVodPlayer.start();
        editor.putBoolean("isPlaying", true);
        if (urlPlayType.equals("4") && need_seek_play) {
            editor.putBoolean("isVoicePlaying", true);
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }
        isPause = true;
    }

    public void onCLickStop() {
        // Pauses the player and shows the play icon. For type "4" with need_seek_play it also
        // clears isVoicePlaying, updates Notifier and marks the helper as stopped. It dismisses a
        // visible loading image, leaves isPause false, and does not commit its preference edits.
        pause.setImageResource(R.mipmap.jx_start);
        pause_landscape.setImageResource(R.mipmap.jx_start);
        mAliyunVodPlayer.pause();
        editor.putBoolean("isPlaying", false);
        if (urlPlayType.equals("4") && need_seek_play) {
            editor.putBoolean("isVoicePlaying", false);
            startNotifier(false);
            AliyunVodPlayerUtils.get().AliIsPause = false;
        }
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            MyDialog.dismiss();
        }
        isPause = false;
    }
}
