/*
 * Binds the views of a JMDCanSwitchActivity layout into the activity's fields and wires eight
 * clickable views to its onClick, in ButterKnife's binding style. The constructor looks each view
 * up by id inside the given root view, takes some ids from the R classes of other modules whose
 * layouts are included, and keeps every clickable view in a private field. unbind reverses this:
 * it nulls the activity's view fields, detaches each stored listener and drops the target. unbind
 * may run only once, because a second call throws.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvdt.JzvdStdYwl;

import listen.juyun.com.indicator.MagicIndicator;

import calberia.app.zstj.R;

/**
 * Holds the target activity until unbind clears it. Each private View field keeps a view that was
 * given a listener, so unbind can remove that listener again.
 */
public class JMDCanSwitchActivity_ViewBinding<T extends JMDCanSwitchActivity> implements Unbinder {
  protected T target;

  private View dianzanView;

  private View playerStartView;

  private View shareView;

  private View switchVideoView;

  private View retryBackView;

  private View chatView;

  private View videoFinishView;

  private View videoCancelView;

  /**
   * Runs on the UI thread and needs the content view to exist, since every id is searched under
   * source. If an id is missing, findRequiredView throws and names the field or method given in
   * the message string. castView throws if the view is not of the requested class.
   */
  @UiThread
  public JMDCanSwitchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_jmdcanswitch_zan = Utils.findRequiredViewAsType(source, R.id.tv_jmdcanswitch_zan, "field 'tv_jmdcanswitch_zan'", TextView.class);
    // The player id comes from listen.juyun.com's R class, so that module's player view must
    // appear in this layout under that id or binding fails here.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.videoplayer, "field 'mVideoPlayer'", JzvdStdYwl.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan' and method 'onClick'");
    target.iv_dianzan = Utils.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    dianzanView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. Every listener in this constructor passes the clicked view on to the activity's
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_indictor_bg = Utils.findRequiredViewAsType(source, R.id.iv_indictor_bg, "field 'iv_indictor_bg'", ImageView.class);
    target.ll_edit_content = Utils.findRequiredViewAsType(source, R.id.ll_edit_content, "field 'll_edit_content'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator4, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_player_start, "field 'iv_player_start' and method 'onClick'");
    target.iv_player_start = Utils.castView(view, R.id.iv_player_start, "field 'iv_player_start'", ImageView.class);
    playerStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two stay plain View, so any view type under those ids is accepted without a cast
    // check.
    target.play_audio = Utils.findRequiredView(source, R.id.play_audio, "field 'play_audio'");
    target.play_jmd = Utils.findRequiredView(source, R.id.play_jmd, "field 'play_jmd'");
    target.myself_audio_thum = Utils.findRequiredViewAsType(source, R.id.myself_audio_thum, "field 'myself_audio_thum'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'tvTotalTime'", TextView.class);
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'sbVolume'", SeekBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", LinearLayout.class);
    // The share, switch-video and retry-back ids are resolved from other modules' R classes, so
    // those modules' layouts must be part of this screen.
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, com.chad.librarywl.R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.jzvdt.R.id.btn_switch_video, "field 'btn_switch_video' and method 'onClick'");
    target.btn_switch_video = Utils.castView(view, cn.jzvdt.R.id.btn_switch_video, "field 'btn_switch_video'", ImageView.class);
    switchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_switch_bc = Utils.findRequiredViewAsType(source, R.id.ll_switch_bc, "field 'll_switch_bc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, cn.jzvdt.R.id.retry_back, "field 'retry_back' and method 'onClick'");
    target.retry_back = Utils.castView(view, cn.jzvdt.R.id.retry_back, "field 'retry_back'", ImageView.class);
    retryBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound only for clicks. The activity keeps no field for them, so
    // only this binding holds them and their listeners.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_finish, "method 'onClick'");
    videoFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_cancel, "method 'onClick'");
    videoCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty fields the constructor set, so the activity no longer holds its view tree
    // after unbind.
    target.tv_jmdcanswitch_zan = null;
    target.mVideoPlayer = null;
    target.iv_dianzan = null;
    target.iv_indictor_bg = null;
    target.ll_edit_content = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.iv_player_start = null;
    target.play_audio = null;
    target.play_jmd = null;
    target.myself_audio_thum = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.sbVolume = null;
    target.tv_title = null;
    target.rl_indicator = null;
    target.iv_share = null;
    target.btn_switch_video = null;
    target.ll_switch_bc = null;
    target.retry_back = null;

    // Removing each listener drops the views' reference to the anonymous class, and through it to
    // target. Each field is then nulled so this binding lets go of the view as well.
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    playerStartView.setOnClickListener(null);
    playerStartView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    switchVideoView.setOnClickListener(null);
    switchVideoView = null;
    retryBackView.setOnClickListener(null);
    retryBackView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    videoFinishView.setOnClickListener(null);
    videoFinishView = null;
    videoCancelView.setOnClickListener(null);
    videoCancelView = null;

    // Cleared last, because the check at the top relies on it to detect a repeated call.
    this.target = null;
  }
}
