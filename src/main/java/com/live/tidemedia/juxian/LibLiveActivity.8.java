package com.live.tidemedia.juxian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.live.tidemedia.juxian.adapter.NumAdapter;
import com.live.tidemedia.juxian.bean.QosBean;
import com.live.tidemedia.juxian.bean.VideoClipBean;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.QosInfoThread;
import com.live.tidemedia.juxian.util.Strings;

import java.io.File;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback,
        RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener,
        KeyboardUtil.OnSoftKeyboardChangeListener {

    public LibLiveActivity mActivity = this;
    private AliyunVodPlayer mAliyunVodPlayer;
    private ImageView livestatePortrait, pause, pause_landscape, screen_cap, next_landscape;
    private TextView totalTime, onlineCover;
    private RelativeLayout landscape_top_panel, landscape_bottom_panel, landscape_content;
    private TextView currentTime;
    private TextView current_time_landscape, total_time_landscape, clarity_landscape;
    private SeekBar mPlayerSeekBar, seekBar_landscape;
    private TextView mSdkVersion, mVideoResolution, mCpu, mMemInfo, mVideoBufferTime, mAudioBufferTime, mServerIp,
            mDNSTime, mHttpConnectionTime, mBufferEmptyCnt, mBufferEmptyDuration, mDecodeFps, mOutputFps, mVideoBitrate;

    private RelativeLayout content, portrait_content;
    private RelativeLayout more_content;
    private RelativeLayout clarity_content; /* 横屏全屏下清晰度 */
    private ImageView screen_shot, cap_pause;
    private RelativeLayout screen_cap_content, save_video; /* 全屏录屏全局布局 */
    private String videoUrl, videoPath, coverUrl; /* 视频链接地址 */
    private String videotitle;
    private Handler mHandler;
    private RadioButton debug_on, debug_off, clarity_super, clarity_high, clarity_normal;

    private ImageView close_webview;
    private ImageView more_landscape;
    private Context context;

    private int pss;
    private String address,cpuUsage;
    private long bits;

    private int currentState; // 当前全屏状态
    private Boolean isPause = false;
    private Boolean toFloatingWindow = false; // 是否为退到小窗口
    private Boolean comeBackFromRestart = false; // restart标识
    private Boolean isPanelShowing_Landscape = true; // 全屏状态且控制面板可见状态
    boolean useHwDecoder = false;

    private int video_height; // 视屏在竖屏下得高度
    private long mStartTime = 0;

    public OnBackOnClickListener mListener;
    private int playingId;

    NumAdapter adapter;

    private Boolean cap_stop = false;
    private SharedPreferences mSettings;
    private SharedPreferences.Editor editor;
    private String chooseDebug;

    private ImageView playCover, playVideo;
    private TextView showLiveState;
    LinearLayout videoClipContent;
    ImageView showClipState;
    private boolean showClipStateId;
    private ImageView liveStateImg;
    public static CommentPermissionListener mCommentListener;
    private static ShareLiveListener mShareListener;
    VideoClipBean videoClipBean;
    private String mDataSource;
    private int clipState = 0;
    private EditText etSend;
    private boolean FIRST_CHAT = true;
    private boolean isError = false;
    private AliyunMediaInfo mAliyunMediaInfo;
    private QosInfoThread mQosThread;
    private String urlPlayType = "0";
    private ImageView openShareIcon;
    private static String liveUserName;
    private static String liveUserAvatar;
    private static String liveUserId;
    private boolean isLogin = false;
    private boolean need_seek_play = false;

    // 设置播放进度

    public int setVideoProgress(int currentProgress) {
        if (mAliyunVodPlayer == null) {
            return -1;
        }
        long currentPosition;
        long duration;
        int progress = 0;
        // A positive argument is used as the position to display. Zero or a negative value means
        // the player's own current position is read instead.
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
        // Message 101 is sent again one second later, so each call schedules the next refresh for
        // as long as mHandler is set. A new Message is built each time because a message that has
        // already been queued cannot be sent again.
        Message msg = new Message();
        msg.what = 101;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(msg, 1000);
        }
        // The returned value is the displayed position in milliseconds, or -1 when there is no
        // player.
        progress = (int) currentPosition;
        return progress;
    }

    /**
     * This reads the media info of the current source and sets the start time used for QoS data.
     * The player must already hold a prepared source here, because getMediaInfo() and getPostUrl()
     * are dereferenced without null checks.
     */
    private void startQosInfo() {
        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
        // A thread can be started only once, so start() runs only when the thread exists and is
        // not yet alive. Calling it on a thread that has already finished would throw
        // IllegalThreadStateException.
        if (null != mQosThread && !mQosThread.isAlive()) {
            mQosThread.start();
        }
        if (mAliyunMediaInfo.getPostUrl() != null) {
            mServerIp.setText("ServerIP: " + mAliyunMediaInfo.getPostUrl());
        }
        mStartTime = System.currentTimeMillis();
        // A missing or empty "debug" preference counts as off. Only a stored value other than
        // "debugoff" shows the debug overlay.
        chooseDebug = mSettings.getString("debug", "debugoff");
        if (chooseDebug.isEmpty() || chooseDebug.equals("debugoff")) {
            closeDebug();
        } else {
            openDebug();
        }
    }

    // 更新播放中的信息
    private void updateQosInfo(QosBean obj) {
        cpuUsage = obj.cpuUsage;
        pss = obj.pss;
    }

    // 更新播放中信息的View
    private void updateQosView() {
        // Bitrate is shown only while a player exists. The CPU and memory lines show the last
        // cached values, even if they are null or zero.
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
        // In landscape the video container fills its parent. Portrait mode restores the height
        // from video_height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        portrait_content.setVisibility(View.GONE);
        landscape_content.setVisibility(View.VISIBLE);
    }

    // 隐藏横屏信息
    private void hideLandscapePanel() {
        // Besides hiding the view, this clears isPanelShowing_Landscape so the stored flag matches
        // what is on screen.
        landscape_content.setVisibility(View.GONE);
        isPanelShowing_Landscape = false;
    }

    // 竖屏布局
    private void showPortraitPanel() {
        // video_height must already hold the portrait video height, or the container collapses to
        // that value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                video_height);
        content.setLayoutParams(params);
        landscape_content.setVisibility(View.GONE);
        portrait_content.setVisibility(View.VISIBLE);
    }

    private void hideShade() {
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
        // videoPath must not be null, because the File constructor throws on null. Only a regular
        // file is deleted, never a directory.
        File video = new File(videoPath);
        if (video.exists() && video.isFile()) {
            video.delete();
        }
    }

    // 异常重播操作
    private void setErrorReStart() {
        isPause = true;
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);
        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        // For play type "4" with a pending seek, the notifier is started and the shared player
        // state is marked before the new source is prepared.
        if (urlPlayType.equals("4") && need_seek_play) {
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }
        mDataSource = videoUrl;
        // reset() drops the old data source, and prepareAsync then loads mDataSource
        // asynchronously while MyDialog stays shown.
        mAliyunVodPlayer.reset();
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(mDataSource);
        AliyunLocalSource mLocalSource = asb.build();
        mAliyunVodPlayer.prepareAsync(mLocalSource);
        this.editor.putBoolean("isPlaying", true);
        this.editor.commit();
    }

    /**
     * The listener is stored in a static field, so it outlives this activity and is shared by
     * every instance.
     */
    public static void setOnCommentPermissionListener(
            CommentPermissionListener mCommentPermissionListener) {
        LibLiveActivity.mCommentListener = mCommentPermissionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Setting toFloatingWindow before finish() records that this exit goes to the small window
        // rather than a plain close.
        if (id == R.id.vod_display_back_portrait) {
            toFloatingWindow = true;
            finish();
        } else if (id == R.id.cancel_landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.vod_display_back_landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.vod_display_pause || id == R.id.pause_landscape) {
            // isPause is true while playback runs, because starting playback sets it. A tap while
            // it is true therefore calls the stop handler.
            if (isPause){
                onCLickStop();
            }else if (isPause && isError) {
                setErrorReStart();
            } else {
                onClickStart();
            }
            // commit() writes on the calling thread, so preference changes made by the start or
            // stop handlers are saved before the next tap.
            this.editor.commit();
        } else if (id == R.id.vod_display_full_screen) {
            // Full screen is allowed only after the cover is hidden, which means playback has
            // started.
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
            // Recording is refused with hardware decoding. With software decoding it is allowed
            // only at the "clarity_normal" setting, and the default "clarity_high" is refused.
            if (useHwDecoder) {
                Toast.makeText(this, "录制视频请切换至软解", Toast.LENGTH_LONG).show();
            } else {
                String clarity = mSettings.getString("clarity", "clarity_high");
                if (clarity.equals("clarity_normal")) {
                    hideLandscapePanel();
                    screen_cap_content.setVisibility(View.VISIBLE);
                    saveVideo(); // 录制视频
                    // An empty listener makes the overlay consume taps, so they do not reach the
                    // views behind it during recording.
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
            File video = new File(videoPath);
            Uri uri = Uri.fromFile(video);
            // Scanning the saved file adds it to the media store so gallery apps can see it.
            // videoPath must point to the recorded file.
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
            // The three user fields are static and must be non-null before isEmpty() is called. If
            // any one is empty, the comment listener's login flow runs instead of sending.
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
            if (videoUrl != null && !videoUrl.equals("")) {
                // Play type "4" marks the session as audio playback before starting. The flag is
                // put into the editor but not committed here.
                if (urlPlayType.equals("4")) {
                    this.editor.putBoolean("isAudioPlay", true);
                }
                startToPlay();
            } else
                Toast.makeText(mActivity, getResources().getString(R.string.jx_video_url_msg), Toast.LENGTH_SHORT)
                        .show();
        } else if (id == R.id.frag_show_gone) { // 合集显示隐藏
            if (showClipStateId) {
                showClipState.setImageResource(R.mipmap.jx_high);
                videoClipContent.setVisibility(View.VISIBLE);
            } else {
                showClipState.setImageResource(R.mipmap.jx_high_below);
                videoClipContent.setVisibility(View.GONE);
            }
            // The flag flips after each tap, so the first tap shows the list only when the flag
            // starts true.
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
            // Every clip is unchecked so no recorded clip stays highlighted while the live address
            // plays. videoClipBean and adapter must already be set.
            for (int i = 0; i < videoClipBean.getList().size(); i++) {
                videoClipBean.getList().get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            videoUrl = address;
            // When playback is running, startToPlay restarts it from the new URL. Otherwise the
            // player prepares the live address directly and hides the cover views first.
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

    public static void setOnShareLiveListener(ShareLiveListener mShareLiveListener) {
        LibLiveActivity.mShareListener = mShareLiveListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One RadioGroup listener handles speed, debug and clarity groups. Each block only acts on
        // its own IDs, so a change in one group leaves the other settings as they were.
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
        // A clarity change is applied only while the clarity panel is open and a valid playingId
        // is set, so restoring saved checks elsewhere does not switch streams.
        if (clarity_content.getVisibility() == View.VISIBLE && playingId >= 0){
            changeClarity();
        }
        if (mAliyunVodPlayer != null){
            // Speed is re-read from preferences after commit, with a default of 1, so it follows
            // every change, including ones from other groups.
            mAliyunVodPlayer.setPlaySpeed(mSettings.getFloat("times",1));
        }
        // The panels close one second later so the new selection stays visible briefly.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideShade();
            }
        }, 1000);
    }

    public interface OnBackOnClickListener {
        boolean onBackPressed();
    }

    public void setOnBackListener(OnBackOnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBackPressed() {
        // State 1 is full screen. Back there returns to portrait instead of leaving.
        if (currentState == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            toFloatingWindow = true;
            // A registered listener decides whether the default back action runs. If it returns
            // false, the activity stays open.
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
        super.onRestart();
        // This flag marks that the activity came back through onRestart rather than a fresh
        // create.
        comeBackFromRestart = true;
        LogUtils.e("我是onRestart");
        if (playCover.getVisibility() != View.VISIBLE) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("我是onResume");
        if (mQosThread != null) {
            mQosThread.resume2();
        }
        // Playback resumes only when the cover is hidden and isPause is false. The player must
        // exist here, because start() is called without a null check.
        if (playCover.getVisibility() != View.VISIBLE && !isPause) {
            mAliyunVodPlayer.start();
            pause_landscape.setVisibility(View.GONE);
            pause.setImageResource(R.mipmap.jx_stop_full_screen);
            pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
            isPause = true;
        }
        if (isLogin) {
            isLogin = false;
        }
    }
}
