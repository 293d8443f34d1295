/*
 * Wires PuplishTopicActivity to its layout with ButterKnife. The constructor finds each required
 * view in source and stores it in the activity's fields. It gives four views a debouncing click
 * listener that forwards to the activity's onClick. The clicked views are kept in private fields
 * so that unbind can detach their listeners after clearing the activity's view fields, and unbind
 * may run only once.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.flowlayout.TagFlowLayout;

import calberia.app.zstj.R;

public class PuplishTopicActivity_ViewBinding<T extends PuplishTopicActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener; all
   * are set once in the constructor.
   */
  private View view2131755444;

  private View view2131755285;

  private View view2131755439;

  private View view2131755441;

  /**
   * Every lookup is required: a missing id makes ButterKnife throw while the screen is being
   * bound.
   */
  @UiThread
  public PuplishTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    // The field name differs from its layout id, id_flowlayout.
    target.fl_topic_note = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'fl_topic_note'", TagFlowLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // rl_plate is both assigned to a field and given a click listener, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.rl_plate, "field 'rl_plate' and method 'onClick'");
    target.rl_plate = Utils.castView(view, R.id.rl_plate, "field 'rl_plate'", RelativeLayout.class);
    view2131755444 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, then passes the view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    // The back, publish and location views only get a listener; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.news_detail_back, "method 'onClick'");
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_puplish, "method 'onClick'");
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    view2131755441 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.gridview = null;
    target.tv_plate = null;
    target.fl_topic_note = null;
    target.tv_location = null;
    target.rl_plate = null;
    target.ll_common = null;

    // Listeners are cleared before the references are dropped, so these views no longer call back
    // into the activity.
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;

    this.target = null;
  }
}
