/*
 * Drives the bottom playback bar from the shared AudioPlayer singleton, acting as its event
 * listener. onChange fills in the cover, title, artist, play/pause state and a 0–100 progress
 * value for the current Music, and hides the bar through the PlayControlListener when nothing is
 * loaded. onPlayerStart and onPlayerPause toggle the button and start or pause an endless cover
 * rotation, while onPublish keeps the progress current. Because initView calls onChange right
 * away, setStateListener must be called before the view is built. Tapping the bar opens
 * PlayingActivity for the current song, and onDestroy unregisters the listener and cancels the
 * animator.
 */
package listen.juyun.com.listen.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import listen.juyun.com.R;
import tide.juyun.com.listenjuxian.model.Music;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import listen.juyun.com.fmlisten.service.OnPlayerEventListener;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.base.BaseFragment;
import listen.juyun.com.listen.listener.PlayControlListener;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.Utils;

/**
 * 底部播放条
 */

public class QuickControlsFragment extends BaseFragment implements View.OnClickListener, OnPlayerEventListener {

    private static QuickControlsFragment fragment;
    private ImageView mPlayPause, next, playQueue;
    private TextView mTitle, mArtist;
    private RoundedImageView mAlbumArt;
    private ProgressBar mProgress;
    private String TAG = "QuickControlsFragment";
    /**
     * Receives onShow/onHide from onChange; it is dereferenced without a null check, so it must be
     * set before initView runs.
     */
    private PlayControlListener mListener;
    private ObjectAnimator coverAnimator;
    private LinearInterpolator mLinearInterpolator = new LinearInterpolator();
    RotateAnimation rotate;

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    public void setStateListener(PlayControlListener listener) {
        mListener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the player from calling back into views that are gone, and
        // cancelling ends the infinite animation that still references the cover view.
        AudioPlayer.get().removeOnPlayEventListener(this);
        if (coverAnimator != null) {
            coverAnimator.cancel();
        }
    }

    public void updateState() {

    }

    public void updateTrackInfo() {

    }

    /**
     * Builds, but does not start, a linear rotation of the target from 0 to 359 degrees lasting
     * 15000 ms and restarting forever, so the cover turns about once every 15 seconds; onChange or
     * onPlayerStart starts it.
     */
    public void initAlbumPic(View target) {
        coverAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 359f);
        coverAnimator.setDuration(15000);
        coverAnimator.setRepeatCount(Animation.INFINITE);
        coverAnimator.setRepeatMode(ObjectAnimator.RESTART);
        coverAnimator.setInterpolator(mLinearInterpolator);
    }


    @Override
    public int setLayoutId() {
        return R.layout.jushi_bottom_nav;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mPlayPause = (ImageView) rootView.findViewById(R.id.control);
        mProgress = (ProgressBar) rootView.findViewById(R.id.song_progress_normal);
        // Progress is kept as a percentage, so every setProgress call below scales position
        // against duration into 0–100.
        mProgress.setMax(100);
        mTitle = (TextView) rootView.findViewById(R.id.playbar_info);
        mArtist = (TextView) rootView.findViewById(R.id.playbar_singer);
        mAlbumArt = (RoundedImageView) rootView.findViewById(R.id.playbar_img);
        initAlbumPic(mAlbumArt);
        next = (ImageView) rootView.findViewById(R.id.play_next);
        playQueue = (ImageView) rootView.findViewById(R.id.play_list);
        mPlayPause.setOnClickListener(this);
        next.setOnClickListener(this);
        playQueue.setOnClickListener(this);
        AudioPlayer.get().setOnPrepareListener(new AudioPlayer.OnPrepareListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        // Syncs the bar with whatever is already loaded, or hides it if nothing is.
        onChange(AudioPlayer.get().getPlayMusic());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music song = AudioPlayer.get().getPlayMusic();
                if (song != null) {
                    Intent intent = new Intent(mContext, PlayingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The song's values are copied into the fragment fields before becoming
                    // extras; the album id is turned into a string by concatenation.
                    url = song.getNeturl();
                    title = song.getTitle();
                    id_2 = song.getAlbumId() + "";
                    photo = song.getCoverPath();
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("id", id_2);
                    intent.putExtra("photo", photo);
                    intent.putExtra("from", true);
                    // The exit animation is 0, so only the playing screen's enter animation runs.
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.jushi_open_enter,0);

                } else {
                    showToast("尚未有播放内容");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Hold the values of the most recently opened song and start as empty strings.
     */
    String url = "", title = "", id_2 = "", photo = "";


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.control) {
            AudioPlayer.get().playPause();
        } else if (i == R.id.play_list) {
            // The play_list view steps to the previous track rather than opening a list.
            AudioPlayer.get().prev();
        } else if (i == R.id.play_next) {
            AudioPlayer.get().next();
        }
    }

    @Override
    public void onChange(Music music) {
        if (music == null) {
            // A null track hides the whole bar and skips every view update below.
            mListener.onHide();
            return;
        } else {
            mListener.onShow();
        }
        String coverUri = music.getCoverPath();
        Utils.loadingImage(mAlbumArt, coverUri);
        mTitle.setText(music.getTitle());
        if (CommonUtils.isNull(music.getArtist())) {
            mArtist.setText("");
        } else {
            mArtist.setText("作者：" + music.getArtist());
        }
        // The button shows as playing while a track is still preparing, not only once playback has
        // begun.
        mPlayPause.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        if (AudioPlayer.get().getMaxAudioposition() > 0) {
            // The 100L keeps the multiplication in long arithmetic; for example, position 30000 of
            // 120000 gives 3000000 / 120000 = 25.
            mProgress.setProgress((int) (100L * AudioPlayer.get().getAudioPosition() / AudioPlayer.get().getMaxAudioposition()));
        } else {
            // With no known duration (0 or less), a token value of 1 is shown and the division by
            // zero is avoided.
            mProgress.setProgress(1);
        }
        if (AudioPlayer.get().isPlaying()) {
            //开始动画
            coverAnimator.start();
        }
    }

    @Override
    public void onPlayerStart() {
        mPlayPause.setSelected(true);
        Log.e("播放器的状态", "正在运行");
        coverAnimator.start();
    }

    /**
     * ObjectAnimator.pause exists only from API 19, which is why this callback is marked for
     * KitKat.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onPlayerPause() {
        Log.e("播放器的状态", "已经停止");
        mPlayPause.setSelected(false);
        coverAnimator.pause();
    }

    @Override
    public void onPublish(long progress, long maxProgress) {
        // The null check covers updates that arrive before initView has run, and maxProgress > 0
        // avoids dividing by zero.
        if (mProgress != null && maxProgress > 0) {
            mProgress.setProgress((int) (100L * progress / maxProgress));
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    private void setAnimation(RoundedImageView image) {
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(4500);//设置动画持续周期
        rotate.setRepeatCount(-1);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        image.setAnimation(rotate);
    }

    private void startAnimation() {

        rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);

        rotate.setDuration(4500);//设置动画持续周期
        rotate.setRepeatCount(-1);//设置重复次数
        rotate.setFillAfter(true);// 动画执行完后是否停留在执行完的状态

        mAlbumArt.setAnimation(rotate);
        rotate.startNow();
    }

    @Override
    public void destroyActivity(int value) {

    }

    private void stopAnimation() {
        rotate.cancel();
    }

}
