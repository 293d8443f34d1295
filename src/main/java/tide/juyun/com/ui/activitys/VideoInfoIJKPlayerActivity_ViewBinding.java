/*
 * Connects the views of VideoInfoIJKPlayerActivity's layout to the activity's fields and routes
 * taps on fourteen clickable views to target.onClick. The constructor walks the ids in a fixed
 * order. Views the activity reads get a typed field on the target, and views that only react to
 * taps get a debouncing listener plus a private reference here. Some views are both. unbind
 * reverses this: it nulls the target's fields, detaches each listener through the saved
 * references, and then clears target. After that, a further unbind throws instead of running
 * again.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import listen.juyun.com.ui.view.FixedRecyclerView;

import calberia.app.zstj.R;

public class VideoInfoIJKPlayerActivity_ViewBinding<T extends VideoInfoIJKPlayerActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until the end of unbind, and the null
   * check in unbind relies on that.
   */
  protected T target;

  /**
   * The private View fields below hold each clickable view so its listener can be removed on
   * unbind. Views such as rl_back and tv_comment have no field on the target, so these are their
   * only references.
   */
  private android.view.View messageCountView;

  private android.view.View layoutErrorView;

  private android.view.View collectView;

  private android.view.View videoZanView;

  private android.view.View companyFocusImageView;

  private android.view.View companyFocusView;

  private android.view.View playerStartView;

  private android.view.View backView;

  private android.view.View shareView;

  private android.view.View iconShareView;

  private android.view.View finishView;

  private android.view.View videoShareView;

  private android.view.View commentView;

  private android.view.View menuView;

  /**
   * Call on the main thread with a source holding every id below. target is final because every
   * anonymous listener captures it, and each of them calls target.onClick with the tapped view.
   */
  @UiThread
  public VideoInfoIJKPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bindings run top to bottom. The first id that is missing from source, or has the wrong type,
    // throws, so the constructor does not complete and the fields after that id stay unset.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // One lookup serves both roles: a RelativeLayout-typed reference goes to rL_message_counnt,
    // and the same View is saved and given the listener.
    view = Utils.findRequiredView(source, R.id.rL_message_counnt, "field 'rL_message_counnt' and method 'onClick'");
    target.rL_message_counnt = Utils.castView(view, R.id.rL_message_counnt, "field 'rL_message_counnt'", RelativeLayout.class);
    messageCountView = view;
    // Rapid repeat taps are dropped by DebouncingOnClickListener until the main thread has
    // processed its next message. onClick therefore sees one tap per burst for each view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error' and method 'onClick'");
    target.layout_error = Utils.castView(view, R.id.layout_error, "field 'layout_error'", RelativeLayout.class);
    layoutErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_ij, divider and divider2 are bound as plain View with no cast, so any view type under
    // those ids is accepted. view_ij takes the app_video_box id.
    target.view_ij = Utils.findRequiredView(source, R.id.app_video_box, "field 'view_ij'");
    target.tv_video_playcount = Utils.findRequiredViewAsType(source, R.id.tv_video_playcount, "field 'tv_video_playcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_zan, "field 'iv_video_zan' and method 'onClick'");
    target.iv_video_zan = Utils.castView(view, R.id.iv_video_zan, "field 'iv_video_zan'", ImageView.class);
    videoZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_video_zan = Utils.findRequiredViewAsType(source, R.id.tv_video_zan, "field 'tv_video_zan'", TextView.class);
    target.rv_relative = Utils.findRequiredViewAsType(source, R.id.rv_relative, "field 'rv_relative'", FixedRecyclerView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ll_relative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'll_relative'", LinearLayout.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_summary = Utils.findRequiredViewAsType(source, R.id.tv_video_summary, "field 'tv_video_summary'", TextView.class);
    target.rl_company_focus = Utils.findRequiredViewAsType(source, R.id.rl_company_focus, "field 'rl_company_focus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_company_focus, "field 'riv_company_focus' and method 'onClick'");
    target.riv_company_focus = Utils.castView(view, R.id.riv_company_focus, "field 'riv_company_focus'", RoundedImageView.class);
    companyFocusImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company_focus_title = Utils.findRequiredViewAsType(source, R.id.tv_company_focus_title, "field 'tv_company_focus_title'", TextView.class);
    target.tv_company_focus_count = Utils.findRequiredViewAsType(source, R.id.tv_company_focus_count, "field 'tv_company_focus_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_focus, "field 'tv_company_focus' and method 'onClick'");
    target.tv_company_focus = Utils.castView(view, R.id.tv_company_focus, "field 'tv_company_focus'", TextView.class);
    companyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_audio_relative = Utils.findRequiredViewAsType(source, R.id.ll_audio_relative, "field 'll_audio_relative'", LinearLayout.class);
    // tvCurrentTime, tvTotalTime and sbVolume use ids unlike their names: music_duration_played,
    // music_duration and play_seek. Their description strings quote the field names, so an error
    // names the field, not the id.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_player_start, "field 'iv_player_start' and method 'onClick'");
    target.iv_player_start = Utils.castView(view, R.id.iv_player_start, "field 'iv_player_start'", ImageView.class);
    playerStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'sbVolume'", SeekBar.class);
    target.myself_audio_thum = Utils.findRequiredViewAsType(source, R.id.myself_audio_thum, "field 'myself_audio_thum'", ImageView.class);
    // The remaining views are wired only for clicks. The target gets no field for them, so onClick
    // must recognise them by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share is resolved through another library's R class rather than the app's. It must still
    // be a descendant of source, or binding fails like any other missing required view.
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "method 'onClick'");
    iconShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_share, "method 'onClick'");
    videoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper obliges a subclass that overrides unbind to call this method, so the fields and
   * listeners below are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled only on the last line, this check catches a second unbind before it
    // reaches the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first, so the activity stops referencing the views it was
    // given.
    target.recyclerview = null;
    target.ll_comment = null;
    target.et_comment = null;
    target.rL_message_counnt = null;
    target.layout_error = null;
    target.tv_message_count = null;
    target.iv_collect = null;
    target.view_ij = null;
    target.tv_video_playcount = null;
    target.iv_video_zan = null;
    target.tv_video_zan = null;
    target.rv_relative = null;
    target.divider = null;
    target.ll_relative = null;
    target.divider2 = null;
    target.iv_arrow = null;
    target.tv_video_title = null;
    target.tv_video_summary = null;
    target.rl_company_focus = null;
    target.riv_company_focus = null;
    target.tv_company_focus_title = null;
    target.tv_company_focus_count = null;
    target.tv_company_focus = null;
    target.ll_audio_relative = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.iv_player_start = null;
    target.sbVolume = null;
    target.myself_audio_thum = null;

    // Each listener is removed before its saved View is nulled. Once the reference is gone, the
    // listener and its captured target could no longer be detached.
    messageCountView.setOnClickListener(null);
    messageCountView = null;
    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    videoZanView.setOnClickListener(null);
    videoZanView = null;
    companyFocusImageView.setOnClickListener(null);
    companyFocusImageView = null;
    companyFocusView.setOnClickListener(null);
    companyFocusView = null;
    playerStartView.setOnClickListener(null);
    playerStartView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    iconShareView.setOnClickListener(null);
    iconShareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    videoShareView.setOnClickListener(null);
    videoShareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    // Set last, so this binding counts as cleared only once every field and listener above has
    // been released.
    this.target = null;
  }
}
