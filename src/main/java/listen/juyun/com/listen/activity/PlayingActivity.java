/*
 * Shows the playback screen for one audio item whose detail address arrives in the launching
 * intent. The detail JSON fills the texts and covers. Unless the "from" extra is true, it also
 * replaces the AudioPlayer queue with the item's episodes and starts the first one; when it is
 * true, the screen only reflects the track already playing. The screen registers as a player event
 * listener in initView and unregisters in onDestroy, and player callbacks keep the percent-based
 * seek bar and the time labels current. The favorite state is queried on entry and toggled through
 * the favor endpoint, and a history record is posted once.
 */
package listen.juyun.com.listen.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import tide.juyun.com.listenjuxian.model.Music;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import listen.juyun.com.fmlisten.service.OnPlayerEventListener;
import listen.juyun.com.fmlisten.utils.CoverLoader;
import tide.juyun.com.listenjuxian.SystemUtils;
import tide.juyun.com.listenjuxian.ToastUtils;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.bean.PlayDetailBean;
import listen.juyun.com.listen.fragment.PlayQueueFragment;
import listen.juyun.com.listen.fragment.SimpleMoreFragment;
import listen.juyun.com.listen.view.LikeAnimationView;
import listen.juyun.com.utils.GlideUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 播放界面
 *
 */
public class PlayingActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {
    private TextView statusView;
    private ImageView iv_back;
    private ImageView iv_loadMusic;
    private LikeAnimationView likeAnimationView;
    private LinearLayout ll_playerList;
    private RoundedImageView mCoverImg;
    private RoundedImageView mHeadCover;
    private SeekBar sbVolume;
    private TextView audioText;
    private TextView audioSummary;
    private TextView audioAuthor;
    private TextView audiotitle;
    private TextView tvOpenVIP;
    /**
     * Episode list from the detail response; it stays null until initContent runs, which is why
     * the playlist row starts disabled.
     */
    private List<PlayDetailBean.ListBean> mList;
    private AudioManager mAudioManager;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    /**
     * After initView this holds an absolute detail address, or null when the intent carried no
     * "url" extra.
     */
    private String url = "";
    private ImageView ivPrev;
    private ImageView ivPlay;
    private ImageView ivNext;

    private List<Music> mData;//音乐集合

    /**
     * True while the user holds the seek bar thumb, so onPublish does not move it out from under
     * the finger.
     */
    private boolean isDraggingProgress; // 是否正在拖拽进度条
    private TextView tvContentTitle;
    /**
     * Player position at the last time-label refresh, used to throttle label updates to one per
     * 1000 units of progress.
     */
    private long mLastProgress;

    /**
     * When true, the screen attaches to the current player state instead of rebuilding the queue
     * from the detail list.
     */
    private boolean from;

    String contentId;
    String photo;
    String share_title;
    String collect_type;
    /**
     * Favorite state as last reported by the server; doCollect reads it to decide between adding
     * and cancelling.
     */
    private boolean is_artical_collect;
    /**
     * Absolute copy of the detail address sent with favor and history requests; it stays empty
     * when no "url" extra was given.
     */
    private String mUrl = "";

    private String id_2 = "";

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_playing;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // Registration happens before any request, so player callbacks can reach this screen from
        // the start; onDestroy removes it.
        AudioPlayer.get().addOnPlayEventListener(this);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        contentId = intent.getStringExtra("id");
        share_title = intent.getStringExtra("title");
        photo = intent.getStringExtra("photo");
        from = intent.getBooleanExtra("from", false);
        if (url != null) {
            if (!url.startsWith("http")) {
                url = NetApi.getHomeURL() + url;
            }
            mUrl = url;
        }

        //查询收藏状态
        queryArticalColl(contentId);

        //记录历史
        history();

        //播放进度条
        sbVolume = (SeekBar) findViewById(R.id.play_seek);
        // The bar works in percent, from 0 to 100, not in player units, so onPublish, onChangeImpl
        // and onStopTrackingTouch convert in each direction.
        sbVolume.setMax(100);

        statusView = (TextView) findViewById(R.id.status_view);
        // The placeholder view is sized to the status bar height so the content starts below the
        // bar.
        ViewGroup.LayoutParams param = statusView.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        statusView.setLayoutParams(param);

        iv_back = (ImageView) findViewById(R.id.iv_play_back);
        iv_loadMusic = (ImageView) findViewById(R.id.iv_upload);
        likeAnimationView = (LikeAnimationView) findViewById(R.id.fr_collect);
        ll_playerList = (LinearLayout) findViewById(R.id.ll_playerList);
        // Kept disabled until initContent has an episode list to hand to PlayQueueFragment.
        ll_playerList.setEnabled(false);
        mCoverImg = (RoundedImageView) findViewById(R.id.iv_play_cover);
        audioAuthor = (TextView) findViewById(R.id.tv_summary);
        audioText = (TextView) findViewById(R.id.tv_name);
        audioSummary = (TextView) findViewById(R.id.tv_content);
        tvContentTitle = (TextView) findViewById(R.id.tv_content_title);
        audiotitle = (TextView) findViewById(R.id.tv_title);
        mHeadCover = (RoundedImageView) findViewById(R.id.iv_head);
        tvCurrentTime = (TextView) findViewById(R.id.music_duration_played);
        tvTotalTime = (TextView) findViewById(R.id.music_duration);
        ivNext = (ImageView) findViewById(R.id.iv_right);
        ivPrev = (ImageView) findViewById(R.id.iv_left_music);
        ivPlay = (ImageView) findViewById(R.id.iv_player_start);
        tvOpenVIP = (TextView) findViewById(R.id.tv_open_vip);


        iv_back.setOnClickListener(this);
        iv_loadMusic.setOnClickListener(this);
        ll_playerList.setOnClickListener(this);
        likeAnimationView.setOnClickListener(this);
        sbVolume.setOnSeekBarChangeListener(this);
        ivPlay.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvOpenVIP.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Log.e("sdk", "play");
        if (url != null) {
            // The detail request is sent only when a url exists; otherwise the texts, covers and
            // queue are never filled.
            Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.showToast(mContext, "网络数据出错，请稍后再试");
                }

                @Override
                public void onResponse(String s, int id) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(s.toString());
                        // If "message" is missing, this throws and lands in the catch below, so
                        // the response is dropped with only a stack trace and no toast.
                        jsonObject.getString("message");
                        // Only status 200 with a "result" object builds the screen; any other
                        // status shows the network-error toast.
                        if (jsonObject.getInt("status") == 200) {
                            JSONObject resultjson = jsonObject.getJSONObject("result");
                            PlayDetailBean playDetailBean = Utils.fromJson(resultjson.toString(), PlayDetailBean.class);
                            initContent(playDetailBean);
                        } else {
                            Utils.showToast(mContext, "网络数据出错，请稍后再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_play_back) {
            //关闭当前界面
            finish();
            overridePendingTransition(0, R.anim.jushi_close_exit);
        } else if (i == R.id.iv_upload) {
            //选择下载或分享
            final SimpleMoreFragment moreFragment = SimpleMoreFragment.newInstance(
                    mList, share_title, photo, contentId, url);

            moreFragment.show(getSupportFragmentManager(), "music");

        } else if (i == R.id.ll_playerList) {
            //转到播放列表界面

            PlayQueueFragment playQueueFragment = PlayQueueFragment.newsInstance(mList);
            playQueueFragment.show(getSupportFragmentManager(), "playlistframent");

        } else if (i == R.id.fr_collect) {
            //收藏
            doCollect();
        } else if (i == R.id.iv_left_music) {
            //上一首
            prev();
        } else if (i == R.id.iv_right) {
            //点下一首的时候，首先判断一下是否登录，再判断一下是否是会员

            if (Utils.getLoginStatus()){
                // The "vip" preference defaults to 0, and only an exact value of 1 lets the user
                // skip ahead; any other value sends them to the membership screen.
                int vip = SharePreUtil.getInt(JSMyApplication.getContext(), "vip", 0);
                if (vip == 1){
                    next();
                } else {
                    ToastUtils.show("当前书籍需要付费");
                    startActivity(new Intent(mContext, MyVIPActivity.class));
                }
            } else {
                ToastUtils.show("请先登录");
                startActivity(new Intent(mContext, LoginNewsActivity.class));
            }

        } else if (i == R.id.iv_player_start) {
            //播放/暂停
            play();
        } else if (i == R.id.tv_open_vip) {
            //点击去开通会员的时候跳转到购买会员界面
            startActivity(new Intent(mContext, MyVIPActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed because the method always returns true. Back closes the screen
        // with the same exit animation as the back icon, the volume keys adjust the music stream
        // with the system volume UI shown, and all other keys do nothing.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.jushi_close_exit);
        } else
            //调高声音
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

            } else
                //降低声音
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

                }
        return true;
    }

    /**
     * 初始化数据
     * 1.初始化界面，播放音频。
     * 2.获取续集集合
     */
    private void initContent(PlayDetailBean playDetailBean) {

        // Enabled only here, once mList holds the episode list that the playlist dialog needs.
        ll_playerList.setEnabled(true);

        audiotitle.setText(playDetailBean.getName());
        audioText.setText(playDetailBean.getName());
        audioSummary.setText(playDetailBean.getSummary());
        // If the summary is empty, the summary heading is hidden; the heading is never shown again
        // if a later call sets a non-empty summary.
        if (audioSummary.getText().toString().equals("") ||
                TextUtils.isEmpty(audioSummary.getText().toString())) {
            tvContentTitle.setVisibility(View.GONE);
        }
        mList = playDetailBean.getList();
        for (int i = 0; i < mList.size(); i++) {
            LogUtil.e("mList", mList.get(i).toString());
        }

        String url = playDetailBean.getPhoto();
        // Covers use NetApi.getHomesURL() as the prefix for relative paths, whereas the detail
        // address uses getHomeURL(). The Music entries below still receive the unprefixed photo
        // path.
        if (!playDetailBean.getPhoto().startsWith("http")) {
            url = NetApi.getHomesURL() + playDetailBean.getPhoto();
        }

        GlideUtils.loadImageViewLoding(mContext, url, mCoverImg, R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);
        GlideUtils.loadImageViewLoding(mContext, url, mHeadCover, R.mipmap.jushi_logo_jushi, R.mipmap.jushi_logo_jushi);

        mData = new ArrayList<>();
        // In the attach branch, mData stays empty and only the current track's progress and button
        // state are shown.
        if (from) {
            onChangeImpl(AudioPlayer.get().getPlayMusic());
        } else {
            // The queue is cleared first, so after the loop queue index i is episode i of mList,
            // and play(0) below is the first episode.
            AudioPlayer.get().deleteAll();

            for (PlayDetailBean.ListBean liBean : mList) {
                Music music = new Music();
                music.setType(1);
                music.setPath(liBean.getUrl());
                music.setFileName("");
                // Both ids must be numeric strings. A null or non-numeric value throws
                // NumberFormatException, which reaches onResponse's catch and leaves the queue
                // partly filled with nothing playing.
                music.setSongId(Long.parseLong(liBean.getId()));
                music.setAlbumId(Long.parseLong(contentId));
                music.setCoverPath(playDetailBean.getPhoto());
                music.setTitle(liBean.getName());
                music.setArtist(playDetailBean.getAuthor());
                music.setNeturl(mUrl);
                music.setPrice(liBean.getPrice());
                AudioPlayer.get().addMusic(music);
                mData.add(music);
            }
            AudioPlayer.get().play(0);//播放第一集
        }

    }

    //收藏
    private void doCollect() {

        if (Utils.getLoginStatus()) {
            // The tap toggles the state. If the item is already a favorite, type "0" is sent
            // through cancalCollect; otherwise type "1" is sent right here.
            if (is_artical_collect) {
                collect_type = "0";
                cancalCollect();
            } else {
                collect_type = "1";

                HashMap<String, String> param = new HashMap<>();
                param.put("gid", contentId);
                param.put("url", mUrl);
                param.put("title", share_title);
                param.put("photo", photo);
                param.put("type", collect_type);

                Utils.OkhttpGet().url(NetApi.URL_FAVOR)
                        .params(param)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        int errcode = Utils.getErrcode(s);
                        // The new state is taken from the server message: text containing "取消"
                        // means the favorite was removed, and anything else means it was added,
                        // whatever the error code.
                        if (!Utils.getErrMsg(s).contains("取消")) {
                            is_artical_collect = true;
                            likeAnimationView.start();
                        } else {
                            is_artical_collect = false;
                            likeAnimationView.cancel();
                        }
                    }
                });
            }
        } else {
            startActivity(new Intent(mContext, LoginNewsActivity.class));
        }
    }

    //取消收藏
    private void cancalCollect() {
        // This sends the same parameters as the add branch of doCollect and relies on doCollect
        // having set collect_type to "0" first.
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", contentId);
        param.put("url", mUrl);
        param.put("title", share_title);
        param.put("photo", photo);
        param.put("type", collect_type);
        Utils.OkhttpGet().url(NetApi.URL_FAVOR)
                .params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("收藏失败");
            }

            @Override
            public void onResponse(String s, int id) {
                int errcode = Utils.getErrcode(s);
                if (!Utils.getErrMsg(s).contains("取消")) {
                    is_artical_collect = true;
                    likeAnimationView.start();
                } else {
                    is_artical_collect = false;
                    likeAnimationView.cancel();
                }
            }
        });
    }

    //查询文章收藏
    private void queryArticalColl(String mItemId) {

        // When the id is null or empty, no request is made and is_artical_collect keeps its
        // default of false.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("gid", mItemId);
            Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION)
                    .params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    int errcode = Utils.getErrcode(s);
                    // An error code of 200 is read as "already a favorite". The icon is then set
                    // with end(), not the start() used after a tap, and any other code, or a
                    // failed request, leaves the icon cancelled or untouched.
                    if (errcode == 200) {
                        is_artical_collect = true;
                        likeAnimationView.end();
                    } else {
                        is_artical_collect = false;
                        likeAnimationView.cancel();

                    }
                }
            });
        }
    }

    //历史记录
    private void history() {
        // Posts one history entry with the same gid, url, title and photo used for favorites; the
        // response has no effect on the screen.
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", contentId);
        param.put("url", mUrl);
        param.put("title", share_title);
        param.put("photo", photo);


        Utils.OkhttpGet().url(NetApi.HISTORY)
                .params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                int errcode = Utils.getErrcode(s);
                String errMsg = Utils.getErrMsg(s);
            }
        });
    }

    private void setMusicData() {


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
            isDraggingProgress = true;
        }
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbVolume) {
            isDraggingProgress = false;
            // Seeking is applied only while the player is playing or paused; otherwise the bar
            // snaps back to 0. For example, 25 percent of a maximum of 200000 gives seekTo(25 *
            // 200000 / 100) = 50000. Multiplying in long before dividing keeps small percentages
            // from truncating to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                long progress = seekBar.getProgress();
                long maxProgress = AudioPlayer.get().getMaxAudioposition();
                AudioPlayer.get().seekTo((int) (progress * maxProgress / 100));
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onChange(Music music) {
    }

    @Override
    public void onPlayerStart() {
        ivPlay.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
    }

    /**
     * 更新播放进度
     *
     * @param progress
     * @param maxProgress
     */
    @Override
    public void onPublish(long progress, long maxProgress) {

        Log.e("不断更新的进度是多少", "progress" + progress);
        if (!isDraggingProgress) {
            // For example, progress 30000 of 120000 gives 100 * 30000 / 120000 = 25. A maxProgress
            // of 0 would throw ArithmeticException here.
            sbVolume.setProgress((int) (100 * progress / maxProgress));
        }
        // progress 相对 mLastProgress 变化超过1秒更新 UI
        if (Math.abs(progress - mLastProgress) >= 1000) {
            tvCurrentTime.setText(formatTime(progress));
            tvTotalTime.setText(formatTime(maxProgress));
            mLastProgress = progress;
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The buffering percent fits the bar directly because its maximum is 100.
        sbVolume.setSecondaryProgress(percent);
    }

    /**
     * onChange implement
     *
     * @param music
     */
    private void onChangeImpl(Music music) {
        // With no current track, nothing on the screen is changed.
        if (music == null) {
            return;
        }

        // Despite its name, this holds the track length. When it is 0 or less, the bar is set to 1
        // percent instead of dividing by zero.
        long currentprogress = AudioPlayer.get().getMaxAudioposition();
        if (currentprogress > 0) {
            sbVolume.setProgress((int) (100 * AudioPlayer.get().getAudioPosition() / currentprogress));
        } else {
            sbVolume.setProgress(1);
        }

        // Resetting to 0 means the next onPublish at 1000 or more refreshes both labels, even if
        // the position shown before was larger.
        mLastProgress = 0;
        tvCurrentTime.setText("00:00");
        tvTotalTime.setText(formatTime(music.getDuration()));

        // A preparing track counts as playing for the button state, so the button already shows
        // playing before playback actually starts.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
        } else {
            ivPlay.setSelected(false);
        }
    }

    private String formatTime(long time) {
        // Formats a position in the player's time units as minutes and seconds through
        // SystemUtils.
        return SystemUtils.formatTime("mm:ss", time);
    }

    private void setCoverAndBg(Music music) {
        mHeadCover.setImageBitmap(CoverLoader.get().loadBlur(music));
        mCoverImg.setImageBitmap(CoverLoader.get().loadBlur(music));
    }

    private void play() {
        // The play button's selected state is not changed here; it follows the onPlayerStart and
        // onPlayerPause callbacks.
        AudioPlayer.get().playPause();
    }

    private void next() {
        Log.e("sdk", "next方法");
        AudioPlayer.get().next();
    }

    private void prev() {
        AudioPlayer.get().prev();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is notified with argument 1 before this screen stops listening, so no further
        // callbacks reach the destroyed views.
        AudioPlayer.get().onactivityDestroy(1);
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    @Override
    public void destroyActivity(int type) {

    }
}
