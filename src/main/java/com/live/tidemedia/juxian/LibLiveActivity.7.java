package com.live.tidemedia.juxian;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.live.tidemedia.juxian.bean.ActInfoBean;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.bean.QosBean;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.QosInfoThread;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {
    // 上下文
    public LibLiveActivity mActivity = this;
    // Log的TAG
    private static final String TAG = LibLiveActivity.class.getSimpleName();

    private AliyunVodPlayer mAliyunVodPlayer;
    private SharedPreferences.Editor editor;
    private SharedPreferences mSettings;

    private Context context;

    // 当前选择的解码方式
    private String chooseDecode;
    // 当前缓冲时长
    private int bufferTime;
    // 视频缓冲区大小
    private int bufferSize;
    // 是否循环播放，默认false
    private Boolean isLooping;

    private SurfaceView mSurfaceView;

    // 播放器状态
    private int playcurrentState = -1;

    // 当前播放地址
    private String mDataSource;
    private String videoUrl;
    private String clipUrl;
    private String show_view, show_video;
    private TextView onlineTv, onlineCover;

    // 切换清晰度时，视频seek的播放位置
    private int changing_clarity_time = 0;

    // 视频播放进度条
    private SeekBar mPlayerSeekBar;
    // 全屏时候清晰度按钮
    private TextView clarity_landscape;
    // 全屏时候播放按钮
    private ImageView pause, pause_landscape;
    // 视频播放，全屏，声音面板
    private RelativeLayout panel, portrait_content, landscape_content, portrait_more;
    // 全屏时的播放进度条
    private SeekBar seekBar_landscape;
    // 清晰度选择
    private RadioGroup clarity;
    // 清晰度按钮id
    private RadioButton clarity_super, clarity_high, clarity_normal;
    // 截图按钮
    private TextView cap_text, cap_save;
    // 存放视频、图片的文件夹
    private File videoFile, imageFile;

    private ImageView openShareIcon; //分享按钮
    // 质量测试工具
    private QosInfoThread mQosThread;

    private Handler mHandler;

    private int id_2;
    private String urlPlayType = "0";   //播放地址的属性 type
    private int clarityId;      // 播放器清晰度
    private int playingId;      // 播放资源的id
    private boolean need_seek_play = false;

    private ImageView playCover;
    private ImageView playVideo;  //暂停播放按钮
    private Timer timer;
    private TimerTask timerTask;

    private int readTimeout;
    private int prepareTimeout;

    private ImageView livestatePortrait, liveStateImg;
    private TextView onlinePortrait, showLiveState;
    private int liveStateId;
    private String liveState;
    private int online;

    private String publicity_address;     //宣传片的地址
    private Boolean isPause = false;
    private Boolean isPanelShowing_Portrait = true;
    private Boolean isPanelShowing_Landscape = true;
    boolean useHwDecoder = false;

    private Boolean isChangingClarity = false;

    private boolean PlayPublicity = false;   //宣传片是否已开始播放
    private boolean isJumpJson = false;      //只解析一次json文件拿到视频播放地址之后就不再请求了，

    private int timeState = 0;        //0 首次加载，1 已加载过
    private int clipState = 0;        //是否是切片状态

    private float startVol;

    /*首次或者切换直播之后点击播放*/
    private void startToPlay() {
        isPause = true;
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);

        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);

        // Seek-resume only applies to type "4" sources with need_seek_play set; the notifier
        // starts and the shared pause flag is forced true before startPlay, so later checks of
        // AliIsPause see a paused state.
        if (urlPlayType.equals("4") && need_seek_play) {
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }

        mDataSource = videoUrl;
        AliyunVodPlayerUtils.get().startPlay(mDataSource);

        // State 1 marks playback as started; the field starts at -1 before any play request.
        playcurrentState = 1;
        // The "isPlaying" preference is written synchronously with commit, so a read right after
        // this method already sees true.
        editor.putBoolean("isPlaying", true);
        editor.commit();
    }

    /*直播的起起停停之后点击播放*/
    private void onRestartToPlay() {
        playCover.setVisibility(View.GONE);
        playVideo.setVisibility(View.GONE);
        onlineCover.setVisibility(View.INVISIBLE);
        openShareIcon.setVisibility(View.INVISIBLE);

        MyDialog.show();
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);

        // Unlike startToPlay, this path prepares the player directly and re-attaches touch,
        // prepared, error, info and completion listeners before the source is built.
        mDataSource = videoUrl;
        mSurfaceView.setOnTouchListener(mTouchListener);
        mAliyunVodPlayer.setOnPreparedListener(mOnPreparedListener);
        mAliyunVodPlayer.setOnErrorListener(mOnErrorListener);
        mAliyunVodPlayer.setOnInfoListener(mOnInfoListener);
        mAliyunVodPlayer.setOnCompletionListener(mOnCompletionListener);

        startVol = 1f;

        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // The notifier is started here for every source type, not only type "4" as in startToPlay.
        startNotifier(true);

        asb.setSource(mDataSource);
        AliyunLocalSource mLocalSource = asb.build();
        mAliyunVodPlayer.prepareAsync(mLocalSource);

        // Auto play is turned off after prepareAsync, so playback waits for an explicit start once
        // the prepared listener fires.
        mAliyunVodPlayer.setAutoPlay(false);

        editor.putBoolean("isPlaying", true);
        editor.commit();

    }

    /*读取设置并应用到播放器*/
    private void changeSettings() {
        //解码器，
        chooseDecode = mSettings.getString("choose_decode", "undefined");
        // Defaults apply when a key was never saved: buffer 10, size 15, both timeouts 30.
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

        // Any decode setting other than "useharddecode", including the "undefined" default, means
        // software decoding.
        if (chooseDecode.equals("useharddecode")) {
            useHwDecoder = true;
        } else {
            useHwDecoder = false;
        }
        if (useHwDecoder) {
        }

        //设置播放速度
        mAliyunVodPlayer.setPlaySpeed(mSettings.getFloat("times", 1.0f));
        // A debug value that is neither "debugon" nor "debugoff" leaves the debug state unchanged.
        if (mSettings.getString("debug", "debugoff").equals("debugon")) {
            //打开debug
            openDebug();
        } else if (mSettings.getString("debug", "debugoff").equals("debugoff")) {
            closeDebug();
        }
    }

    private void playNextVideo() {
        mDataSource = videoUrl;
        mAliyunVodPlayer.reset();
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        // After reset, only type "4" sources restart the notifier when switching episodes.
        if (urlPlayType.equals("4")) {
            startNotifier(true);      //换集重新播放
        }
    }

    /*解析从服务器获取的描述信息*/
    private void parseDescLiveInfo(String descLiveInfo) {
        // The string from the server must parse into a bean with a non-null live state, since
        // liveState.equals is called on it below.
        ActInfoBean infoBean = ActInfoBean.objectFromData(descLiveInfo.toString());
        liveState = infoBean.getLive_state();
        liveStateId = infoBean.getState();
        online = infoBean.getOnline();
        publicity_address = infoBean.getAddress();

        // A "宣传片" state without an address does nothing beyond clearing isJumpJson, so the next
        // poll can try again.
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

            // Entering replay clears both flags, so a later "直播" or "宣传片" state fetches or plays
            // again.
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
                if (liveState.equals("宣传片")) {  //如果是宣传片，一切听从后台url设置
                    isJumpJson = false;
                    // PlayPublicity ensures the promo starts only once per entry into this state;
                    // repeated polls in the same state do nothing, and the early return skips all
                    // icon updates below.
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
                        // isJumpJson makes the live address request run once per live session; it
                        // is reset whenever the state leaves "直播".
                        if (!isJumpJson) {
                            getLiveAddress(id_2);
                            playVideo.setVisibility(View.VISIBLE);
                        }
                        isJumpJson = true;
                    }
                }
            }
            // timeState 1 is a repeat poll: clipState 0 decides whether icons and seek bars are
            // refreshed, and the play button is kept unless a type "4" resume is pending.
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
                    // On first load in replay, a non-empty clip URL replaces the play URL.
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

                // Set only on the first pass that reaches this branch; after that every poll takes
                // the timeState 1 path.
                timeState = 1;
            }
        }
    }

    /*获取直播的播放地址*/
    private void getLiveAddress(int id) {
        RequestParams params = new RequestParams(NetConstant.ACT_MSG);
        // The id is sent as a string body parameter on a GET request.
        params.addBodyParameter("id", "" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("getLiveAddress\u6d4f\u89c8\u5165\u5e93\u7684\u4fe1\u606f     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    String message = root.getString("message");
                    // On status 200 only videoUrl is updated; playback is not started here. Any
                    // other status shows the server message.
                    if (status == 200) {
                        JSONObject jsonObject = root.getJSONObject("result");
                        InfoBean infoBean = InfoBean.objectFromData(jsonObject.toString());
                        videoUrl = infoBean.getAddress();
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A malformed response falls back to initActInfo with null.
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
        // Builds the info URL from the activity id, for example id 12 gives
        // "live_info/12.info.json" after the base URL.
        String JsonUrl = NetConstant.BASIC_URL_NO_API + "live_info/" + id_2 + ".info.json";
        RequestParams params = new RequestParams(JsonUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("jumpJson\u8be6\u7ec6\u7684\u6d3b\u52a8\u4fe1\u606f     " + result.toString());
                // The raw body is passed on unchecked; the parser relies on liveState being
                // present.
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

    private void initPlayer() {
        initSurfaceView();
        initAliVcPlayer();
    }

    private void changeClarity() {

        // The flag is set before the id mapping so that listeners reacting to the reset can tell a
        // clarity switch from a normal stop.
        isChangingClarity = true;
        changeClarityId();

        if (mAliyunVodPlayer != null) {

            mDataSource = "http://player.alicdn.com/video/aliyunmedia.mp4";

            editor.commit();
            // The landscape bar position is saved before reset so playback can seek back to it
            // once the new source is prepared.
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
        // Sources 1, 3 and 4 have no super option; a saved "clarity_super" drops to "clarity_high"
        // so the switch below never selects a hidden button.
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

                // For these sources the list has no super entry, so indices shift down by one:
                // high 1 becomes 0 and normal 2 becomes 1.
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

    private void initQosInfo() {
        // The task and timer are created once and reused; scheduling the same TimerTask a second
        // time throws IllegalStateException.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        Message msg = new Message();
                        // Message 103 makes the handler refresh the quality view on the handler's
                        // thread instead of the timer thread.
                        msg.what = 103;
                        // The null check guards against the timer firing after the handler has
                        // been cleared; msg itself is never null here.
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
            // A daemon timer does not keep the process alive. The first tick comes after 2 s, then
            // one every 5 s.
            timer = new Timer(true);
        }
        timer.schedule(timerTask, 2000, 5000);
        // 创建质量监控线程
        mQosThread = new QosInfoThread(context, mHandler);
    }

    private void initFile() {
        // mkdir creates only the last folder, so it fails quietly if DCIM is missing; its result
        // is not checked.
        videoFile = new File(Environment.getExternalStorageDirectory(), "DCIM/video");
        imageFile = new File(Environment.getExternalStorageDirectory(), "DCIM/image");
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 101 resets progress to 0, 102 carries a QosBean, 103 is the timer tick, 104 hides the
        // capture text and 105 shows the save button.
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
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private double getCurrentSpan(MotionEvent event) {
        // Requires at least two pointers; index 1 throws when only one finger is down. For fingers
        // at (0,0) and (3,4) the distance is 5.
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    // 获取两指中心点的 X 坐标
    private float getFocusX(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float xPoint1 = event.getX(1);
        // For x values 100 and 300 the centre is 200.
        return (xPoint0 + xPoint1) / 2;
    }

    // 获取两指中心点的 Y 坐标
    private float getFocusY(MotionEvent event) {
        float yPoint0 = event.getY(0);
        float yPoint1 = event.getY(1);
        return (yPoint0 + yPoint1) / 2;
    }

    private void dealTouchEvent() {
        // A visible portrait container means portrait mode; otherwise the landscape panel is
        // toggled.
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
        // Both flags flip on every tap whatever the orientation, so they stay in step and the next
        // tap in either mode reverses the last one.
        isPanelShowing_Landscape = !isPanelShowing_Landscape;
        isPanelShowing_Portrait = !isPanelShowing_Portrait;
    }

}
