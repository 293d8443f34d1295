/*
 * Binds the live/video detail screen of a NewLiveJMDActivity: a list, a comment box, counters, a
 * video player, a pager and several focus and share controls. Nine views get a click listener that
 * forwards to the activity's single onClick method. The constructor resolves all views from the
 * source view and keeps the clickable ones in private fields. unbind uses those fields to detach
 * the listeners, then nulls the target's fields and the target itself. It may run only once.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvdt.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;

import tide.juyun.com.ui.HSlidableListView;
import listen.juyun.com.ui.view.MyRelativeLayout;

import calberia.app.zstj.R;

public class NewLiveJMDActivity_ViewBinding<T extends NewLiveJMDActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; the null state is what the unbind guard
   * checks.
   */
  protected T target;

  /**
   * The nine private view fields exist only so unbind can reach each clicked view and remove its
   * listener.
   */
  private View view2131755255;

  private View view2131755258;

  private View view2131755278;

  private View view2131756067;

  private View view2131756068;

  private View view2131755259;

  private View view2131756063;

  private View view2131755339;

  private View view2131755613;

  @UiThread
  public NewLiveJMDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // Clickable views that also have a field are looked up once as a plain View and then cast, so
    // the same instance feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rL_message_counnt, "field 'rL_message_counnt' and method 'onClick'");
    target.rL_message_counnt = Utils.castView(view, R.id.rL_message_counnt, "field 'rL_message_counnt'", RelativeLayout.class);
    view2131755255 = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks
    // after the last one. Every listener calls the same target.onClick, which must branch on the
    // view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_video_playcount = Utils.findRequiredViewAsType(source, R.id.tv_video_playcount, "field 'tv_video_playcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_zan, "field 'iv_video_zan' and method 'onClick'");
    target.iv_video_zan = Utils.castView(view, R.id.iv_video_zan, "field 'iv_video_zan'", ImageView.class);
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_video_zan = Utils.findRequiredViewAsType(source, R.id.tv_video_zan, "field 'tv_video_zan'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_summary = Utils.findRequiredViewAsType(source, R.id.tv_video_summary, "field 'tv_video_summary'", TextView.class);
    target.rl_company_focus = Utils.findRequiredViewAsType(source, R.id.rl_company_focus, "field 'rl_company_focus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_company_focus, "field 'riv_company_focus' and method 'onClick'");
    target.riv_company_focus = Utils.castView(view, R.id.riv_company_focus, "field 'riv_company_focus'", RoundedImageView.class);
    view2131756067 = view;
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
    view2131756068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // These ids come from the listen.juyun.com R class rather than the calberia.app.zstj R class
    // imported at the top.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.videoplayer, "field 'mVideoPlayer'", JzvdStd.class);
    target.myrelativelayout = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.myrelativelayout, "field 'myrelativelayout'", MyRelativeLayout.class);
    target.msg_list = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.msg_list, "field 'msg_list'", HSlidableListView.class);
    // iv_share and back come from the com.chad.librarywl R class; these four views are bound for
    // clicks only and have no activity field.
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "method 'onClick'");
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_share, "method 'onClick'");
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.back, "method 'onClick'");
    view2131755339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again, or after another release, throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields read as null, so code that runs after unbinding must
    // not use them.
    target.recyclerview = null;
    target.et_comment = null;
    target.rL_message_counnt = null;
    target.tv_message_count = null;
    target.iv_collect = null;
    target.tv_video_playcount = null;
    target.iv_video_zan = null;
    target.tv_video_zan = null;
    target.iv_arrow = null;
    target.tv_video_title = null;
    target.tv_video_summary = null;
    target.rl_company_focus = null;
    target.riv_company_focus = null;
    target.tv_company_focus_title = null;
    target.tv_company_focus_count = null;
    target.tv_company_focus = null;
    target.viewpager = null;
    target.mVideoPlayer = null;
    target.myrelativelayout = null;
    target.msg_list = null;

    // Each listener captured the target, so removing it ends the reference from the view back to
    // the activity.
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;

    // Nulled last, so only a completed unbind arms the guard at the top.
    this.target = null;
  }
}
