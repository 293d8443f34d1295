/*
 * Binds the photo detail screen's views to fields of a PhotoDetailActivity and routes six
 * clickable views to its single onClick method. The constructor looks up each id in the source
 * view and casts it where a field needs a specific type. It also keeps every click view in its own
 * field so unbind can detach that view's listener later. unbind must follow the constructor
 * exactly once: it nulls the activity's fields, clears the listeners and then drops the target.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.app.zstj.R;

public class PhotoDetailActivity_ViewBinding<T extends PhotoDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view found by the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131755421;

  private View view2131755258;

  private View view2131755235;

  private View view2131755255;

  private View view2131755259;

  private View view2131755613;

  @UiThread
  public PhotoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source, so a layout lacking any of
    // these views fails at bind time instead of leaving a null field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleTv'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.layou_title_bar = Utils.findRequiredView(source, R.id.layou_title_bar, "field 'layou_title_bar'");
    // One lookup serves both the rl_share field and its click handler; the same View is cast to
    // RelativeLayout for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view2131755421 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the clicked view to
    // onClick, which must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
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
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_photodetail = Utils.findRequiredViewAsType(source, R.id.ll_photodetail, "field 'll_photodetail'", LinearLayout.class);
    // rl_back, rL_message_counnt, iv_share and rl_search have no field on the activity; they are
    // looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rL_message_counnt, "method 'onClick'");
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "method 'onClick'");
    view2131755259 = view;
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.size = null;
    target.layou_title_bar = null;
    target.rl_share = null;
    target.et_comment = null;
    target.tv_message_count = null;
    target.iv_collect = null;
    target.ll_comment = null;
    target.ll_photodetail = null;

    // Each stored view loses its listener, so the anonymous listeners, which capture target, no
    // longer reach the activity through these views.
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;

    // Cleared last so that the check above rejects any later call.
    this.target = null;
  }
}
