/*
 * Plays one video or audio stream from a URL taken from the intent, inside a full-window
 * VideoView. setLayoutId also reads the extras and the screen size, and init registers the
 * activity with the application. initData starts loading, and initListener wires the prepare,
 * error, completion and click handlers. Once the stream is prepared, playback starts, the loading
 * view and title bar hide, and radio mode keeps the cover and starts the visualizer. setVideoScale
 * either stretches the video to the captured screen size or fits its aspect ratio inside it, and
 * configuration changes switch between the two.
 */
package listen.juyun.com.ui.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import butterknife.BindView;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.audiowaves.Visualizer;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.ui.view.VideoView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StatusBarUtil;

public class VideoPlayerActivity extends BaseActivity {

    private static final String TAG = "VideoPlayerActivity";
    @BindView(R.id.vv)
    VideoView vv = null;
    // 两种状态控制（普通、全屏）
    private static final int SCREEN_DEFAULT = 1;
    /**
     * Mode codes for setVideoScale, not sizes.
     */
    private static final int SCREEN_FULL = 0;

    // 记录当前屏幕尺寸
    private static int screenWidth = 0;
    /**
     * Static fields, so every instance shares the size most recently read by getScreenSize.
     */
    private static int screenHeight = 0;

    private boolean isPaused = false;
    private boolean isFullScreen = false;// 标记当前屏幕切换状态
    private MediaController mediaControls;
    // 节目和背景图地址
    private String mVideoUrl;
    private String mPhoto;
    private boolean mIsControlShow = true; // 是否显示标题栏
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.iv_cover)
    ImageView mCoverImg;

    /**
     * True when the intent asks for radio mode: the cover stays visible and the visualizer runs.
     */
    private boolean mRadio = false;
    @BindView(R.id.backImg)
    ImageView mBackImg;
    @BindView(R.id.loadingLinearLayout)
    LinearLayout loadingLinearLayout;
    @BindView(R.id.visualizer)
    Visualizer visualizer;

    @Override
    public int setLayoutId() {
        // Loads the screen size and the intent extras here as well as choosing the layout; the
        // keep-screen-on flag stops the display from sleeping while this window is shown.
        getScreenSize();
        initFirst();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.jushi_player;
    }

    private void getScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        // Display.getHeight and getWidth give pixel sizes for the current orientation, so the two
        // values swap after a rotation.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

    private void initFirst() {
        Intent intent = getIntent();
        if (intent != null) {
            mVideoUrl = intent.getStringExtra("video");
            mPhoto = intent.getStringExtra("jushi_photo");
            // mRadio defaults to false when the extra is missing.
            mRadio = intent.getBooleanExtra("mRadio", false);
        }

        // The playback controller is created once per instance.
        if (mediaControls == null) {
            mediaControls = new MediaController(VideoPlayerActivity.this);
        }

    }

    @Override
    public void init() {
        JSMyApplication.getInstance().registerActivity(this);

        // 设置透明状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_translucent), 0);

        IntentFilter mScreenOnOff = new IntentFilter();
        mScreenOnOff.addAction(Intent.ACTION_SCREEN_OFF);

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        playVideo();
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        Uri video = Uri.parse(mVideoUrl);

        if (video != null) {
            // Stops any earlier playback before attaching the controller and the new URI; errors
            // while attaching them are logged. Playback itself starts only in onPrepared.
            vv.stopPlayback();
            try {
                vv.setMediaController(mediaControls);
                vv.setVideoURI(video);

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            vv.requestFocus();

        }
    }


    @Override
    public void initListener() {
        // 视频播放出错处理
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                vv.stopPlayback();
                String error = "播放失败！";
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);
                builder.setTitle("错误").setMessage(error)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                vv.stopPlayback();
                                finish();

                            }
                        }).setCancelable(false).show();

                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call the completion listener set below.
                return false;
            }
        });
        vv.setMySizeChangeLinstener(new VideoView.MySizeChangeLinstener() {

            @Override
            public void doMyThings() {
                // Recomputes the fitted size whenever the VideoView reports a size change.
                setVideoScale(SCREEN_DEFAULT);
            }
        });

        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Each preparation returns to fitted mode and clears the full-screen flag.
                setVideoScale(SCREEN_DEFAULT);

                isFullScreen = false;

                if (!mRadio) {
                    mCoverImg.setVisibility(View.GONE);
                } else {
                    visualizer.setVisibility(View.VISIBLE);
                }
                int duration = vv.getDuration();
                LogUtil.i(TAG, "onPrepared");
                vv.start();
                // 开启谱线
                if (mRadio) {
                    visualizer.startListening();
                }
                loadingLinearLayout.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.GONE);
            }
        });

        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();

            }
        });
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCoverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleVideoViewClick();
            }
        });
    }

    // 视频部分可点击时处理事件
    private void handleVideoViewClick() {
        // Only taps on the cover image reach this toggle.
        mIsControlShow = !mIsControlShow;
        mTitleBar.setVisibility(mIsControlShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the screen size again for the new orientation before rescaling; isFullScreen then
        // flips, so successive changes alternate between stretched and fitted modes.
        getScreenSize();
        if (isFullScreen) {
            setVideoScale(SCREEN_DEFAULT);
        } else {
            setVideoScale(SCREEN_FULL);
        }

        isFullScreen = !isFullScreen;

        if (isPaused) {
            vv.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Starts playback whenever the view is not already playing, the first resume included.
        if (!vv.isPlaying()) {
            vv.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        Log.i("activity destroy!", "");
        // Releases the player, then removes the activity from the application registry it joined
        // in init.
        vv.stopPlayback();
        JSMyApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }


    /**
     * 设置视频屏幕大小
     *
     * @param scale 屏幕大小模式 SCREEN_DEFAULT为普通模式，SCREEN_FULL为全屏模式
     */
    private void setVideoScale(int scale) {
        switch (scale) {
            case SCREEN_FULL:
                // 隐藏状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Full mode stretches the video to the whole screen and ignores its aspect ratio.
                vv.setVideoScale(screenWidth, screenHeight);
                break;
            case SCREEN_DEFAULT:

                int videoWidth = vv.getVideoWidth();
                int videoHeight = vv.getVideoHeight();
                int mWidth = screenWidth;
                // 25 pixels come off the screen height before the video is fitted.
                int mHeight = screenHeight - 25;

                // Until the player knows the video size it reports 0, and the reduced screen area
                // is used unscaled.
                if (videoWidth > 0 && videoHeight > 0) {
                    // Compares aspect ratios by cross-multiplying. A wider video keeps the full
                    // width and gets a smaller height, and a taller one keeps the full height and
                    // gets a smaller width. For example, a 1920x1080 video in a 1080x1895 area
                    // gives 1920*1895 > 1080*1080, so the height becomes 1080*1080/1920 = 607.
                    if (videoWidth * mHeight > mWidth * videoHeight) {
                        mHeight = mWidth * videoHeight / videoWidth;
                    } else if (videoWidth * mHeight < mWidth * videoHeight) {
                        mWidth = mHeight * videoWidth / videoHeight;
                    }
                }
                // 隐藏状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                vv.setVideoScale(mWidth, mHeight);
                break;
            default:
                break;
        }
    }
}
