package com.live.tidemedia.juxian;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.live.tidemedia.juxian.adapter.ChatAdapter;
import com.live.tidemedia.juxian.adapter.NumAdapter;
import com.live.tidemedia.juxian.bannar.ChildViewPager;
import com.live.tidemedia.juxian.bannar.CirclePageIndicator;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.VideoClipBean;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardPatch;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.QosInfoThread;
import com.live.tidemedia.juxian.util.liveutil.LiveData;
import com.live.tidemedia.juxian.util.liveutil.LiveUtils;
import com.live.tidemedia.juxian.view.DisplayProgressBar;
import com.live.tidemedia.juxian.view.HorizontalListView;
import com.live.tidemedia.juxian.view.HorizontalMarqueeView;
import com.live.tidemedia.juxian.view.LoadingView;
import com.live.tidemedia.juxian.view.PagerSlidingTabStrip;
import com.live.tidemedia.juxian.view.RecordingProgressBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {

    private static final String TAG = LibLiveActivity.class.getSimpleName();
    /**
     * These static fields are shared by every instance and outlive the activity. Listeners stored
     * here keep their referents alive until they are replaced.
     */
    private static String liveUserAvatar;
    private static String liveUserId;
    private static String liveUserName;
    public static CommentPermissionListener mCommentListener;
    private static ShareLiveListener mShareListener;
    LiveData liveData;
    NumAdapter adapter;

    private List<String> numList;
    private ChildViewPager ad_viewpager;
    //记录当前的播放状态
    private int playcurrentState = -1;

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive. On
     * any message it hides the web view layout, destroys the web view, detaches it and drops the
     * reference.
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
            // The field is nulled after the view is removed. Code that touches liblive_webview
            // later must check for null.
            activity.liblive_webview = null;
        }
    }

    /**
     * Self-reference so inner classes and listeners can reach the activity without qualifying
     * this.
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

    private Timer timer;
    private TimerTask timerTask;
    //匿名
    private boolean annoymous = true;
    /**
     * Message codes used by the activity's handlers. They must stay distinct from each other and
     * from 1, which MyHandler uses for surface visibility.
     */
    public static final int CAP_FINISHED = 105;

    private Boolean isPause = false;
    private Boolean isControling;
    private long quit_time;
    private int screenWidth;
    private int screenHeight;
    private ImageView pause;
    private ImageView full_screen;
    private int full_screen_width = 0;
    private int full_screen_height = 0;
    private TextView currentTime;
    private TextView totalTime;
    private SeekBar mPlayerSeekBar;
    private ImageView cap_pause;
    private TextView cap_text;
    private RecordingProgressBar cap_progress;
    private TextView cap_save;
    private TextView cap_delete;
    public static final int UPDATE_QOSMESS = 102;
    public static final int UPADTE_QOSVIEW = 103;
    private static final int UPDATE_SEEK_BAR_STATUS = 101;
    private RelativeLayout rootView;


    private Boolean toFloatingWindow = false;
    private Boolean comeBackFromRestart = false;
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
    private Boolean isPanelShowing_Portrait = true;
    private Boolean isPanelShowing_Landscape = true;
    private SeekBar seekBar_landscape;
    private TextView clarity_landscape;
    private TextView video_log;
    private TextView image_log;
    boolean useHwDecoder = false;
    private ImageView screen_cap;
    private RelativeLayout screen_cap_content;
    private ImageView cancleFullscreen;
    private RelativeLayout save_video;
    private RelativeLayout save_bitmap;
    private RadioGroup debug;
    private RadioButton debug_on;
    private RadioButton debug_off;
    private String chooseDebug;
    private RelativeLayout back;
    private RadioGroup clarity;
    private RadioButton clarity_super;
    private RadioButton clarity_high;
    private RadioButton clarity_normal;
    private int clarityId;
    private String chooseDecode;
    private RelativeLayout more_content;
    private RelativeLayout clarity_content;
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
    private RelativeLayout displayDialog_position;
    private TextView volumn_text;
    private RelativeLayout displayDialog_volumn;
    private DisplayProgressBar displaySeekbar_position;
    private DisplayProgressBar displaySeekbar_volumn;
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
    private int bufferTime;
    private int readTimeout;
    private int bufferSize;
    private int prepareTimeout;
    private RelativeLayout rlSendMsg;
    private TextView sendMsg;
    /**
     * Threshold in pixels that a touch must move before it counts as a gesture.
     */
    private static final int THRESHOLD = 80;
    private int mGestureDownVolume;
    private RelativeLayout panel;
    private long mStartTime = 0;
    private long mPauseStartTime = 0;
    private long mPausedTime = 0;
    private Boolean isChangingClarity = false;
    ImageView showClipState;
    private Boolean cap_stop = false;
    private ImageView play_cover_voice;

    private QosInfoThread mQosThread;
    private Boolean toEnd = false;
    private AliyunVodPlayer mAliyunVodPlayer;
    //播放地址
    private String videoPath;
    private RelativeLayout include_layout;
    private String videoUrl;
    private ViewPager viewPager;
    public ChatAdapter chatAdapter;
    private String companyId;
    private ImageView openShareIcon;
    private int replyId = 0;
    private String liveState;
    private int userId;
    private String username;
    private String title_custom1;
    private String mediaInfo;
    private String coverUrl;
    public static final int REMOVE_TIPS = 104;
    private List<InfoBean.Menu> menuList;
    private String session;
    private Context context;
    VideoClipBean videoClipBean;
    private boolean PlayPublicity = false;
    private String address;
    private String show_video;
    private String show_view;
    private boolean isJumpJson = false;
    private LinearLayout chat_more_layout;
    private Button chat_more;
    LinearLayout videoClipContent;
    private RecyclerView chat_more_recy;
    private File videoFile;
    private ImageView mDialogIcon;
    private TextView mDialogSeekTime;
    private TextView mDialogTotalTime;
    private TextView onlineCover;
    private TextView media_number_count;
    private ImageView livestatePortrait;
    private TextView onlinePortrait;
    private ImageView liveStateImg;
    private int clipState = 0;
    private ImageView shareIcon;
    private ImageView landshareIcon;
    private RelativeLayout keyboardLayout;
    private float startX;
    private float startY;
    private float movedDeltaX;
    private float movedDeltaY;
    private double lastSpan;
    private boolean FIRST_CHAT = true;
    private float currentBrighrness;
    private float deltaRatio;
    private float totalRatio;

    private ImageView playVideo;
    private RelativeLayout home;
    private boolean isshowKey = true;

    private int liveStateId;
    private HorizontalListView mListview;
    private ImageView loadingProgress;
    private boolean isError = false;

    private RelativeLayout video;
    KeyboardPatch keyboardPatch;
    private ImageView playCover;
    private ImageOptions imageOptions;
    ImageView channelline;
    private int currentState;
    /**
     * Player state values. The value 4 is not used by this set. playcurrentState starts at -1
     * before any prepare.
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
    private int MmediaId;
    private int mediastate;
    private int Media_status = 0;
    private TextView media_number_title;
    private ImageView media_number_icon;
    private RelativeLayout rl_ad;
    private HorizontalMarqueeView tv_market_ad;

    private boolean need_seek_play = false;
    public OnBackOnClickListener mListener;
    private MyHandler surfaceViewVisiHandle;
    private SurfaceView mSurfaceView;
    private InfoBean mInfoBean;

    private int actStateId;
    private String avatar;
    private CirclePageIndicator banner_indicator_news;
    private Button btTest;
    private TextView bt_nmedia_number;
    private int changing_clarity_time;
    List<VideoClipBean.ClipBean> cliList;
    private String clipUrl;
    private ImageView close_webview;
    private float currentVol;
    private SharedPreferences.Editor editor;
    private EditText etSend;
    private String focusMedia;
    private int id_2;
    private File imageFile;
    private int[] imgheights;
    private int isChat;
    private int isDynamic;
    private Boolean isLooping;
    private int isLuck;
    private int isReward;
    private int isVote;
    private ImageView iv_chat;
    private int leftPosition;
    private WebView liblive_webview;
    private LinearLayout liblive_webview_layout;
    private LiveHandler liveHandler;
    private String mDataSource;
    private Handler mHandler;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private SharedPreferences mSettings;
    private RelativeLayout media_layout;
    private int online;
    private TextView onlineTv;
    private int playingId;
    private int progress;
    private String publicity_address;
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
    private int video_height;
    private int video_width;
    private String videotitle;
    private int timeState = 0;
    private String replyUserName = "";
    private String replyMsg = "";
    String clipDisplay = "";
    private boolean needPaint = true;
    private String urlPlayType = "0";
    private boolean isLogin = false;

    /**
     * Holds the activity weakly and the surface strongly. Messages are ignored once the activity
     * has been collected, and only what = 1 is handled, which shows the surface.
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
     * Callback that refreshes the chat list after a message change.
     */
    public interface ChatMsgUpdateListener {
        void chatmsgUpdate();
    }

    /**
     * Lets a hosted view intercept back presses. It returns true when it consumed the press.
     */
    public interface OnBackOnClickListener {
        boolean onBackPressed();
    }

    //创建代理
    private IAliyunVodPlayer.OnPreparedListener mOnPreparedListener = new IAliyunVodPlayer.OnPreparedListener() {

        @Override
        public void onPrepared() {


            // The video size is read only once the player is prepared. It is stored for layout
            // code that runs after this point.
            mVideoWidth = mAliyunVodPlayer.getVideoWidth();
            mVideoHeight = mAliyunVodPlayer.getVideoHeight();

            //准备成功
            playcurrentState = CURRENT_STATE_PLAYING;

            LogUtils.i("buffer-------视频加载结束");

            // Progress is reset before any seek below. The restart and clarity branches then move
            // the player, not this value.
            setVideoProgress(0);
            startQosInfo();
            // Branch order matters. A restart or an earlier error takes priority over a pending
            // clarity change. If either comeBackFromRestart or isError is set,
            // changing_clarity_time is ignored and isChangingClarity stays set until a later
            // normal prepare.
            if (!comeBackFromRestart && !isError) {
                if (isChangingClarity) {
                    // A clarity change reloads the stream, so playback continues from the position
                    // captured before the switch instead of from zero. The flag is cleared
                    // afterwards so that only this one prepare seeks.
                    mAliyunVodPlayer.seekTo(changing_clarity_time);
                    mAliyunVodPlayer.start();
                    pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                    pause.setImageResource(R.mipmap.jx_stop_full_screen);
                    isChangingClarity = false;
                } else {
                    LogUtils.e("我是从正常的地方回来的");
                    //如果之前在播放直播状态，就在这里进行判断

                    if (urlPlayType.equals("4") && mSettings.getBoolean("isVoicePlaying", false)) {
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
                    // The surface is made visible 300 ms after start, through
                    // surfaceViewVisiHandle with what = 1. That is the only message MyHandler acts
                    // on, so the two must stay in step.
                    Message message = Message.obtain();
                    message.what = 1;
                    surfaceViewVisiHandle.sendMessageDelayed(message, 300);
                }


            } else {
                LogUtils.e("我是从Restart地方回来的");
                // Resume path, taken when coming back from a restart or after an error. The player
                // is reprepared from scratch, so the position saved in quit_time is restored
                // before starting. quit_time is a long and is narrowed to int here; positions past
                // Integer.MAX_VALUE milliseconds would not survive the cast.
                mAliyunVodPlayer.seekTo((int) quit_time);
                mAliyunVodPlayer.start();
                // Playback is always started first and then paused, so a user who had paused comes
                // back to a prepared, paused player at the saved position. isPalying is then reset
                // to true, so this only applies once per resume.
                if (!isPalying) {
                    mAliyunVodPlayer.pause();
                }
                isPalying = true;
                // Both flags are cleared here so the next onPrepared takes the normal or
                // clarity-change branch instead of seeking to a stale quit_time.
                comeBackFromRestart = false;
                isError = false;
            }


            // The loading dialog is dismissed on every prepare, whichever branch ran.
            MyDialog.dismiss();
        }
    };


    private IAliyunVodPlayer.OnErrorListener mOnErrorListener = new IAliyunVodPlayer.OnErrorListener() {
        @Override
        public void onError(int i, int errorEvent, String errorMsg) {

            LogUtil.e("errorEvent:" + errorEvent);
            //出现错误
            playcurrentState = CURRENT_STATE_ERROR;
            // Error codes 2 and 8 toggle between two outcomes based on isPause. If isPause was
            // set, playback is retried and the pause flag cleared. Otherwise the player is reset
            // and marked paused. Two such errors in a row therefore alternate between retry and
            // stop.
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
                    // AliIsPause is written as false here, not copied from isPause, which has just
                    // become true. Code that reads AliyunVodPlayerUtils sees a different value
                    // from this activity.
                    AliyunVodPlayerUtils.get().AliIsPause = false;
                    pause.setImageResource(R.mipmap.jx_start);
                    pause_landscape.setImageResource(R.mipmap.jx_start);
                    // After reset the player must be prepared again before it can play. Resuming
                    // from this state goes through startToPlay or onRestartToPlay, not start().
                    mAliyunVodPlayer.reset();
                    editor.putBoolean("isPlaying", false);
                    /**
                     * 当前播放的是直播语音
                     */
                    if (urlPlayType.equals("4")) {
                        editor.putBoolean("isVoicePlaying", false);
                    }
                    // The dialog is dismissed only while the loading indicator is visible. It is
                    // left alone otherwise.
                    if (loadingProgress.getVisibility() == View.VISIBLE) {
                        MyDialog.dismiss();
                    }
                }
                // The earlier putBoolean calls in both branches are only written when this commit
                // runs. The code-23 branch below has no commit of its own, so its isPlaying=false
                // is not saved until some later commit.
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
                // The current position is saved and isError set, so the next onPrepared takes the
                // resume branch and seeks back to this point.
                quit_time = mAliyunVodPlayer.getCurrentPosition();
                isError = true;
            }
        }
    };


    private IAliyunVodPlayer.OnInfoListener mOnInfoListener = new IAliyunVodPlayer.OnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                // Info 101 shows the loading dialog and 102 dismisses it, as the log lines around
                // them say. Every other code is ignored.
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
    private IAliyunVodPlayer.OnCompletionListener mOnCompletionListener = new IAliyunVodPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            // With PlayPublicity set and a videoUrl present, completion restarts playback, so the
            // clip loops. Otherwise the player is paused and the stored playing flags are cleared.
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
                // isPause is cleared rather than set, which is not the same as the state used by
                // the error toggle above. A later code-2 or code-8 error takes the stop branch
                // first.
                isPause = false;
                AliyunVodPlayerUtils.get().AliIsPause = isPause;
            }

        }
    };
}
