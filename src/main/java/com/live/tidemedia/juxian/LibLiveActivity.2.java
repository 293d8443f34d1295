package com.live.tidemedia.juxian;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.live.tidemedia.juxian.adapter.ChatAdapter;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.Display;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.NetStateUtil;
import com.live.tidemedia.juxian.util.QosInfoThread;
import com.live.tidemedia.juxian.util.Utils;
import com.live.tidemedia.juxian.util.liveutil.LiveData;
import com.live.tidemedia.juxian.util.liveutil.LiveUtils;
import com.live.tidemedia.juxian.view.DisplayProgressBar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {

    private static final String TAG = LibLiveActivity.class.getSimpleName();
    private static String liveUserName;
    private static String liveUserAvatar;
    private static String liveUserId;

    private RelativeLayout video, content, media_layout, portrait_content;
    private Context context;
    private SharedPreferences.Editor editor;
    private float startX, startY;
    private float currentVol, startVol;
    private RelativeLayout displayDialog_position, displayDialog_volumn, displayDialog_brightness;
    private TextView volumn_text;
    private ImageView volumn_image;
    private DisplayProgressBar displaySeekbar_position, displaySeekbar_volumn, displaySeekbar_brightness;
    private TextView mDialogSeekTime, mDialogTotalTime;
    private ImageView pause_landscape, pause;
    private TextView totalTime;
    private SeekBar seekBar_landscape;
    private WebView liblive_webview;
    private int leftPosition;
    private int rightPosition;
    private int video_width, MmediaId;
    private float centerPointX;
    private float centerPointY;
    private ImageView mDialogIcon;
    private SeekBar mPlayerSeekBar;

    private double lastSpan;
    private String mediaInfo, focusMedia;
    private int full_screen_width = 0;
    private int full_screen_height = 0;
    private float lastMoveX = -1;
    private float lastMoveY = -1;
    private AliyunVodPlayer mAliyunVodPlayer;
    private boolean mChangePosition;
    private SurfaceView mSurfaceView;
    LiveData liveData;
    private long quit_time;
    private int mVideoProgress = 0;
    private Boolean isControling;
    private Boolean mTouching;
    private QosInfoThread mQosThread;
    private float movedDeltaX;
    private float movedDeltaY;
    private long mSeekTimePosition;
    private MyHandler surfaceViewVisiHandle;

    protected AudioManager mAudioManager;
    private Handler mHandler;
    private boolean isError = false ;   //设置与网络切换相关的错误监听
    private int mGestureDownVolume;

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive.
     * Message 1 reveals the surface, which starts out GONE.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<LibLiveActivity> mActivty;
        private SurfaceView surfaceView;

        public MyHandler(LibLiveActivity activity, SurfaceView mSurface) {
            mActivty = new WeakReference<LibLiveActivity>(activity);
            this.surfaceView = mSurface;
        }

        @Override
        public void handleMessage(Message msg) {

            LibLiveActivity activity = mActivty.get();
            super.handleMessage(msg);

            if (activity != null) {
                switch (msg.what){
                    case 1:
                        if (surfaceView != null){
                            surfaceView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener
            = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }

        // Applies the seek only when the drag ends. It reads the portrait bar if the portrait
        // content is visible, otherwise the landscape bar.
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
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    private List<ImageView> viewList = new ArrayList<ImageView>();
    private List<String> bannerUrlList = new ArrayList<>();
    private List<String> image_list = new ArrayList<>();
    private int mPosition = 0;
    Timer acttimer = null;
    TimerTask acttask = null;

    @Override
    public void onLoginSuccess(String thridNick, String thirdAvatar, String thirdUserId) {
        liveUserName = thridNick;
        liveUserAvatar = thirdAvatar;
        liveUserId = thirdUserId;
        // Media info is loaded only when an id and both media strings are already set. This
        // callback can arrive before they are.
        if (MmediaId != 0 && !TextUtils.isEmpty(mediaInfo) && !TextUtils.isEmpty(focusMedia)) {
            media_layout.setVisibility(View.VISIBLE);
            getMediaInfo();
        }
        if (liblive_webview != null) {
            if (liveData != null) {
                liveData.setUser(liveUserName, liveUserAvatar, liveUserId);
            }
            // The user is pushed to LiveData, the chat adapter and the page script so all three
            // show the same identity.
            ChatAdapter.setUser(liveUserId, liveUserAvatar, liveUserName);
            // 转义反斜杠和单引号，防止拼接进脚本时被注入
            String jsUserName = String.valueOf(liveUserName).replace("\\", "\\\\").replace("'", "\\'");
            String jsUserAvatar = String.valueOf(liveUserAvatar).replace("\\", "\\\\").replace("'", "\\'");
            String jsUserId = String.valueOf(liveUserId).replace("\\", "\\\\").replace("'", "\\'");
            LiveUtils.loadUrl(liblive_webview, "javascript:setUser('" + jsUserName + "','" + jsUserAvatar + "','" + jsUserId + "')");
        }
    }

    /**
     * Fixed-size surface centered horizontally. setmaxParams below fills the parent instead.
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
        // The surface starts hidden and is shown later via surfaceViewVisiHandle message 1.
        mSurfaceView = new SurfaceView(this);
        surfaceViewVisiHandle = new MyHandler(this, mSurfaceView);
        mSurfaceView.setVisibility(View.GONE);
        video.addView(mSurfaceView);
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                // The player must already exist when the surface is created; initAliVcPlayer sets
                // mAliyunVodPlayer.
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

        mSurfaceView.setOnTouchListener(mTouchListener);
    }

    private int playcurrentState = -1;

    /**
     * 初始化阿里云播放器
     */
    private void initAliVcPlayer() {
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
     * Stops playback, drops pending message 101 and the QoS thread, and records isPlaying false.
     * Fields are nulled so a repeated call does nothing extra.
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


    private String clickName = "";



    private NetStateUtil.NetChangeListener netChangeListener = new NetStateUtil.NetChangeListener() {
        @Override
        public void onNetStateChange(int netWorkState) {
            switch (netWorkState){
                case 997:
                    Toast.makeText(LibLiveActivity.this,"没有监测到网络,请检查网络连接",Toast.LENGTH_LONG).show();

                    // Only an active playback is stopped. Its position is saved in quit_time and
                    // isError is set, so a later 998 or 999 state restarts it through
                    // setErrorReStart.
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
                // 999 also shows the mobile-data warning. 998 only restarts after an earlier 997
                // stop.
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
     * Records the content size after the first layout, then removes the listener so later layouts
     * do not overwrite it. Gesture math divides by these sizes.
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


    long mGestureDownPosition = 0;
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
                    // The width is split into thirds: left for brightness, right for volume,
                    // middle left to horizontal seeking.
                    leftPosition = full_screen_width / 3;
                    rightPosition = leftPosition * 2;
                    // Side-edge gestures for brightness and volume are allowed only when the touch
                    // starts in the outer thirds and the full-screen width exceeds video_width.
                    // Before observerView has measured the content, full_screen_width is 0, so
                    // this is false.
                    isControling = ((startX < leftPosition || startX > rightPosition) && full_screen_width > video_width);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) {
                        float moveX = event.getX();
                        float moveY = event.getY();
                        if (lastMoveX == -1 && lastMoveX == -1) {
                            //手指在屏幕上第一次触发MOVE事件
                            lastMoveX = moveX;
                            lastMoveY = moveY;
                        }
                        movedDeltaX = moveX - lastMoveX;
                        movedDeltaY = moveY - lastMoveY;
                        float distanceX = moveX - startX;
                        float distanceY = moveY - startY;
                        // Moves under 6 px since the last event are ignored as jitter. Only larger
                        // moves classify the gesture and mark the touch as a drag, which later
                        // suppresses the tap handling on ACTION_UP.
                        if (Math.abs(movedDeltaX) > 5 || Math.abs(movedDeltaY) > 5) {
                            // A vertical step must be more than twice the horizontal step to count
                            // as brightness or volume. Horizontal seeking instead compares total
                            // distance from the touch-down point.
                            if (Math.abs(movedDeltaY) > 2 * Math.abs(movedDeltaX)) {
                                // 斜率大于2,则视为上下动作
                                if (startX < leftPosition) {
                                    float currentLight = Display.changeLight(LibLiveActivity.this, full_screen_height, startY - moveY, getWindow().getAttributes());
                                    displaySeekbar_brightness.setMax(16);
                                    displaySeekbar_brightness.setProgress((int) (currentLight * 16));
                                    displayDialog_brightness.setVisibility(View.VISIBLE);
                                } else if (startX > rightPosition) {
                                    mGestureDownVolume = mAudioManager
                                            .getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前值
                                    // Screen Y grows downward, so the sign is flipped to make an
                                    // upward swipe raise the volume.
                                    distanceY = -distanceY;
                                    int max = mAudioManager
                                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    // Volume change scales so that a vertical swipe of one third
                                    // of the full height covers the whole stream range. For
                                    // example, max 15, 300 px up on 1800 px gives 15*300*3/1800 =
                                    // 7 steps added to the volume at this move.
                                    int deltaV = (int) (max * distanceY * 3 / full_screen_height);
                                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                                    displayDialog_volumn.setVisibility(View.VISIBLE);
                                    // The dialog shows volume on a 16-step scale: the current
                                    // level mapped to 16ths plus the same one-third-height swipe
                                    // rule. The integer division mGestureDownVolume * 16 / max
                                    // truncates before the float part is added.
                                    float volTime = mGestureDownVolume * 16 / max + distanceY * 16 * 3 / full_screen_height;
                                    int vol = (int) volTime;
                                    if (vol <= 0) {
                                        volumn_text.setText("静音");
                                        volumn_image.setImageResource(R.mipmap.jx_novolumn);
                                    } else {
                                        volumn_text.setText("音量");
                                        volumn_image.setImageResource(R.mipmap.jx_volumn1);
                                    }

                                    // Clamp to 0..16 only after choosing the mute or volume label,
                                    // so the label reflects the unclamped value while the bar
                                    // stays within its max.
                                    vol = vol > 16 ? 16 : vol;
                                    vol = vol < 0 ? 0 : vol;
                                    displaySeekbar_volumn.setMax(16);
                                    displaySeekbar_volumn.setProgress(vol);
                                }
                            } else if (2 * Math.abs(distanceY) < Math.abs(distanceX)) {
                                // Seeking starts only after 80 px of horizontal travel, and only
                                // in states other than 0 and 7 with the portrait seek bar visible.
                                // The position at that moment becomes the base for all later seek
                                // moves.
                                if (Math.abs(distanceX) > 80) {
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
                            // Seek target is the position at touch-down plus a share of the
                            // duration proportional to horizontal travel across the full width.
                            // For example, 600000 ms duration, 240 px drag on a 1080 px wide area
                            // from 60000 ms gives 60000 + 600000*240/1080 = 193333 ms. Only the
                            // upper bound is clamped, so a leftward drag can yield a negative
                            // target.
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
                            // The position bar uses 16 steps like the other dialogs. A
                            // non-positive duration shows 0 instead of dividing by it.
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
                    // Resetting to -1 marks the next MOVE as the first of a new gesture, so deltas
                    // are not measured from the previous touch.
                    lastMoveX = -1;
                    lastMoveY = -1;
                    Display.getCurrentLight();
                    // The seek is applied only on release. During the move, only the dialog is
                    // updated.
                    if (mChangePosition) {
                        mAliyunVodPlayer.seekTo((int) mSeekTimePosition);
                        long totalTimeDuration = mAliyunVodPlayer.getDuration();
                        // Division by zero is avoided by using 1 when the duration is 0.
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
                    // A touch with no drag and no second finger is handed to dealTouchEvent as a
                    // tap.
                    if (!mTouching) {
                        dealTouchEvent();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger marks the touch as handled, so lifting does not count as a
                    // tap. Span and focus are recorded as the base for a two-finger gesture.
                    mTouching = true;
                    if (event.getPointerCount() == 2) {
                        lastSpan = getCurrentSpan(event);
                        centerPointX = getFocusX(event);
                        centerPointY = getFocusY(event);
                    }

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When the pointer count is 2 as one finger lifts, the move baseline is reset
                    // so the remaining finger does not jump.
                    if (event.getPointerCount() == 2) {
                        lastMoveX = -1;
                        lastMoveY = -1;
                    }

                    break;
            }
            return true;
        }
    };

}
