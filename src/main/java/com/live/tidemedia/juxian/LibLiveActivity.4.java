package com.live.tidemedia.juxian;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.live.tidemedia.juxian.adapter.NumAdapter;
import com.live.tidemedia.juxian.bannar.ChildViewPager;
import com.live.tidemedia.juxian.bannar.CirclePageIndicator;
import com.live.tidemedia.juxian.bean.VideoClipBean;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.MediaNumberUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.Utils;
import com.live.tidemedia.juxian.view.DisplayProgressBar;
import com.live.tidemedia.juxian.view.HorizontalListView;
import com.live.tidemedia.juxian.view.HorizontalMarqueeView;
import com.live.tidemedia.juxian.view.LoadingView;
import com.live.tidemedia.juxian.view.PagerSlidingTabStrip;
import com.live.tidemedia.juxian.view.RecordingProgressBar;
import org.xutils.common.util.LogUtil;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener,KeyboardUtil.OnSoftKeyboardChangeListener {
    public static CommentPermissionListener mCommentListener;
    private AliyunVodPlayer mAliyunVodPlayer;
    private RadioGroup times;
    private RadioGroup clarity;
    private RadioGroup debug;
    private DisplayProgressBar displaySeekbar_brightness;
    private RelativeLayout displayDialog_brightness;
    private DisplayProgressBar displaySeekbar_volumn; //视频音量
    private RelativeLayout displayDialog_volumn;
    private RelativeLayout displayDialog_position; //视频位置
    private DisplayProgressBar displaySeekbar_position;
    private RadioButton times_10;
    private RadioButton times_125;
    private RadioButton times_15;
    private RadioButton times_20;
    private RadioButton debug_off;
    private RadioButton debug_on;
    private RadioButton clarity_super;
    private RadioButton clarity_high;
    private RadioButton clarity_normal;
    private RelativeLayout clarity_content;
    private RelativeLayout more_content;
    private SharedPreferences mSettings;
    private SharedPreferences.Editor editor;
    private TextView currentTime;
    private TextView totalTime;
    private ImageView pause;
    private ImageView full_screen;
    private ImageView cancleFullscreen;
    private RelativeLayout back;
    private RelativeLayout panel;
    private TextView tv_webview_title;
    private RelativeLayout video;
    private TextView media_number_title;
    private TextView media_number_count;
    private ImageView media_number_icon;
    LinearLayout videoClipContent;
    ImageView showClipState;
    private TextView showLiveState;
    ImageView channelline;
    private RelativeLayout content;
    private String videoUrl;//视频url
    private String coverUrl;// 封面Url
    private String videotitle;
    private ImageView playVideo;
    private int MmediaId;
    private TextView onlineTv;
    private TextView onlinePortrait;
    private ImageView liveStateImg;
    private ImageView livestatePortrait;
    private TextView onlineCover;
    private ImageView playCover;
    private ImageView play_cover_voice;
    private TextView sendMsg;//发送消息
    private RelativeLayout keyboardLayout;//键盘监听
    private RelativeLayout rlSendMsg;
    private Button chat_more;  //聊天工具展开按钮
    private RelativeLayout screen_cap_content;  //截屏面板
    private LinearLayout chat_more_layout;  //更多按钮实现的布局
    private LinearLayout liblive_webview_layout;
    private RecyclerView chat_more_recy;   //更多的按钮
    private ImageView close_webview;
    private WebView liblive_webview;// webview响应广告
    private EditText etSend;
    private RelativeLayout landscape_content;
    private RelativeLayout portrait_content;
    private ImageView back_landscape;
    private ImageView more_landscape;
    private ImageView pause_landscape;
    private ImageView next_landscape;
    private ImageView screen_cap;
    private ImageView screen_shot;
    private SeekBar seekBar_landscape;
    private SeekBar mPlayerSeekBar;
    private TextView total_time_landscape;
    private TextView current_time_landscape;
    private TextView video_name_landscape;
    private TextView video_name_portrait;
    private TextView clarity_landscape;
    private RelativeLayout landscape_top_panel;
    private RelativeLayout landscape_bottom_panel;
    private RelativeLayout portrait_more;
    private RelativeLayout include_layout;
    private RelativeLayout rootView;
    private TextView cap_text;
    private ImageView cap_pause;
    private RecordingProgressBar cap_progress;
    private TextView cap_save;
    private TextView cap_delete;
    private TextView mCpu;
    private TextView mMemInfo;
    private TextView mVideoBitrate;
    private TextView mVideoResolution;
    private TextView mVideoBufferTime;
    private TextView mAudioBufferTime;
    private TextView mServerIp;
    private TextView mDNSTime;
    private TextView mDecodeFps;
    private TextView mOutputFps;
    private TextView mHttpConnectionTime;
    private TextView mBufferEmptyCnt;
    private TextView mBufferEmptyDuration;
    private TextView mSdkVersion;
    private RelativeLayout save_bitmap;
    private RelativeLayout save_video;
    private TextView video_log;
    private TextView image_log;
    private ImageView volumn_image;
    private TextView mDialogSeekTime;
    private TextView mDialogTotalTime;
    private ImageView mDialogIcon;
    private String mDataSource;
    private ImageView loadingProgress;
    private PagerSlidingTabStrip tabLayout;
    private ViewPager viewPager; //视频界面
    private RelativeLayout  media_layout;
    private TextView bt_nmedia_number;
    private String session;
    private RelativeLayout rl_ad;
    private LoadingView loadingView;
    private RelativeLayout rl_act_ad ;
    private String focusMedia;
    private static ShareLiveListener mShareListener;
    private static String liveUserName;
    private static String liveUserAvatar;
    private static String liveUserId;
    private ImageView shareIcon;
    private ImageView openShareIcon;
    private ChildViewPager ad_viewpager;
    private CirclePageIndicator banner_indicator_news;
    private HorizontalListView mListview;
    private int clipState=0;  //0: 正常直播   1点播
    VideoClipBean videoClipBean;
    NumAdapter adapter;
    private HorizontalMarqueeView tv_market_ad;
    private HorizontalMarqueeView tv_act_ad ;
    private int screenHeight;
    private int screenWidth;
    private int video_height;
    private int video_width;


    /**
     * Looks up and wires every view, then restores the saved debug, speed and clarity choices. It
     * reads mSettings, mShareListener, MmediaId and the static user fields, so those must be set
     * before this runs.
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
        // The share buttons in all three places are shown only when a share listener was
        // registered. They are left INVISIBLE rather than GONE so the layout keeps their space.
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
        // Tapping the overlay hides both the keyboard and the overlay. The visibility check skips
        // the work when the overlay is already gone.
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
                // Toggles the chat tools panel. Opening it also hides the keyboard so the two
                // never show at once.
                if (chat_more_layout.getVisibility() == View.VISIBLE) {
                    chat_more_layout.setVisibility(View.GONE);

                } else {
                    chat_more_layout.setVisibility(View.VISIBLE);
                    hideKeyboard();  // 如果键盘出现，则消失。

                }
            }
        });
        // On notched screens the input bar is lifted 40dp so it is not covered. The first focus
        // change on the input resets this to 0.
        if (Utils.hasNotchScreen(mActivity)){
            RelativeLayout.LayoutParams paramsrlSendMsg = (RelativeLayout.LayoutParams) rlSendMsg.getLayoutParams();
            paramsrlSendMsg.bottomMargin = Utils.dp2px(mActivity,40);
            rlSendMsg.setLayoutParams(paramsrlSendMsg);
        }


        etSend = (EditText) findViewById(R.id.et_chat);

        etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on every focus change, whether gained or lost, so after the input is first
                // used the notch margin never returns.
                RelativeLayout.LayoutParams paramsrlSendMsg = (RelativeLayout.LayoutParams) rlSendMsg.getLayoutParams();
                paramsrlSendMsg.bottomMargin = Utils.dp2px(mActivity,0);
                rlSendMsg.setLayoutParams(paramsrlSendMsg);
                // The full-screen rootView overlay is shown while typing so that a tap outside the
                // input can dismiss the keyboard.
                if (hasFocus) {  // 获取焦点  显示键盘
                    chat_more_layout.setVisibility(View.GONE);
                    rootView.setVisibility(View.VISIBLE);
                } else {  // 失去焦点   键盘隐藏
                    rootView.setVisibility(View.GONE);
                }
            }
        });
        // Clicking an input that already has focus fires no focus change, so the overlay is
        // reshown here as well.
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
        // Sets the portrait player height to a 16:9 box based on screenWidth. For example, a width
        // of 1080 gives 1080 * 9 / 16 = 607, because integer division drops the .5. If screenWidth
        // is still 0 at this point, the box collapses to height 0.
        int height = screenWidth * 9 / 16;  // 竖屏情况下设置高度

        // The cast to LinearLayout.LayoutParams only holds while vod_content sits directly inside
        // a LinearLayout. Any other parent throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.height = height;
        content.setLayoutParams(params);

        LogUtil.e("height=" + height + "  width=" + screenWidth);

        // The height set above only takes effect after a layout pass, so the real size is read in
        // a global layout callback instead of right here.
        ViewTreeObserver vto2 = content.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                // Unregisters itself first so the size is captured once. Later layout passes, such
                // as going fullscreen, cannot overwrite the saved portrait size.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                video_height = content.getHeight();
                video_width = content.getWidth();
                // The portrait size is also stored as the full_screen_* values, which act as the
                // baseline for the measured video area.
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
        // playingTitle is used as it stands at this point. Later title changes need to update this
        // view separately.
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

        // When no "debug" key is saved, the empty default hits no case and neither debug button is
        // checked.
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

        // Equality on floats works here because 1, 1.25, 1.5 and 2 are exact in binary. Any other
        // saved speed matches no branch and leaves every speed button unchecked.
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
        // Called only after the three clarity buttons are looked up and the listener is attached,
        // so it can select one of them.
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
        MyDialog.init(loadingProgress);
        tabLayout=(PagerSlidingTabStrip) findViewById(R.id.tab_live);
        viewPager=(ViewPager)findViewById(R.id.container);
        mListview=(HorizontalListView)findViewById(R.id.recy_list);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until videoClipBean is loaded. position indexes that bean's
                // list, so the adapter must be showing the same list.
                if(videoClipBean!=null){
                    // clipState 1 marks on-demand clip playback, as opposed to 0 for the live
                    // stream. It stays 1 after this.
                    clipState=1;
                    liveStateImg.setImageResource(R.mipmap.jx_void_watch);
                    livestatePortrait.setImageResource(R.mipmap.jx_void_watch);
                    showLiveState.setBackgroundDrawable(getResources().getDrawable(R.drawable.jx_clip_bg_normal));
                    showLiveState.setTextColor(getResources().getColor(R.color.jx_head_text));
                    seekBar_landscape.setVisibility(View.VISIBLE);
                    mPlayerSeekBar.setVisibility(View.VISIBLE);
                    // Clears every item's check before marking the tapped one, so exactly one clip
                    // is highlighted after notifyDataSetChanged.
                    for (int i=0;i<videoClipBean.getList().size();i++) {
                        videoClipBean.getList().get(i).setCheck(false);
                    }
                    videoClipBean.getList().get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    videoUrl = videoClipBean.getList().get(position).getUrl();
                    coverUrl = videoClipBean.getList().get(position).getPhoto();// 封面Url
                    videotitle = videoClipBean.getList().get(position).getTitle();
                    mDataSource = videoUrl;
                    // This false is replaced by the true put later in the same editor before the
                    // single commit, so only true reaches storage.
                    editor.putBoolean("isPlaying",false);
                    if (playVideo.getVisibility() == View.VISIBLE) {
                        playVideo.setVisibility(View.GONE);
                    }
                    if (playCover.getVisibility() == View.VISIBLE) {
                        playCover.setVisibility(View.GONE);
                        onlineCover.setVisibility(View.INVISIBLE);
                        openShareIcon.setVisibility(View.INVISIBLE);

                    }
                    // The current playback is stopped before a new source is prepared on the same
                    // player instance.
                    if (mAliyunVodPlayer.isPlaying()) {
                        mAliyunVodPlayer.stop();
                    }
                    // A local source builder also accepts a network URL, so the clip's URL is
                    // passed straight in as the data source.
                    AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();                    //支持添加网络流
                    asb.setSource(mDataSource);
                    AliyunLocalSource mLocalSource = asb.build();
                    // Preparation is asynchronous, so the loading dialog is shown right away and
                    // playback starts once the player reports it is prepared.
                    mAliyunVodPlayer.prepareAsync(mLocalSource);
                    // Relies on MyDialog.init having been given loadingProgress earlier in this
                    // method.
                    MyDialog.show();
                    pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
                    pause.setImageResource(R.mipmap.jx_stop_full_screen);
                    // The seekbars were already made visible at the top of this handler, so this
                    // branch only matters if something hid them in between.
                    if (mPlayerSeekBar.getVisibility() == View.GONE) {
                        mPlayerSeekBar.setVisibility(View.VISIBLE);
                        seekBar_landscape.setVisibility(View.VISIBLE);
                    }
                    isPause = true;
                    AliyunVodPlayerUtils.get().AliIsPause = true;
                    // The playing flag and the pause flags are written together, and commit writes
                    // synchronously before the handler returns.
                    editor.putBoolean("isPlaying",true);
                    editor.commit();
                }
            }

        });
        // The display height is kept in screenHeight. The width read here stays local and is not
        // stored.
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
                        // This is the visible window height subtracted from the display height,
                        // which roughly equals the soft keyboard height when it is open.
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
        // A media id of 0 means no media account, so its row is hidden.
        if(MmediaId==0){
            media_layout.setVisibility(View.GONE);
        }else {
            media_layout.setVisibility(View.VISIBLE);
        }
        bt_nmedia_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following the media account requires the user name, avatar and id to be
                // non-empty. Otherwise the comment listener, if one is set, is asked to start a
                // login.
                if(!liveUserName.isEmpty()&&!liveUserAvatar.isEmpty()&&!liveUserId.isEmpty()){
                    // The constant 53 is passed through as given, together with MmediaId, session
                    // and focusMedia.
                    MediaNumberUtils.Builder().setParameter(MmediaId,53,session).setFocusPath(focusMedia).CompanyWatch();
                }else {
                    if(mCommentListener!=null){
                        mCommentListener.userLogin(mActivity);
                    }

                }
            }
        });
    }

}
