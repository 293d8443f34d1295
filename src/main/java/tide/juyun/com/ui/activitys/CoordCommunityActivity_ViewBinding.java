/*
 * Binds the views of a CoordCommunityActivity layout to the activity's fields and wires its click
 * handlers, then releases them again on unbind. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on target. The ids come from two R
 * classes, calberia.app.zstj.R and listen.juyun.com.R, and both must resolve inside the same view
 * hierarchy. Four views get a debouncing click listener that forwards to target.onClick, and each
 * is also kept in a private field. unbind nulls every target field, detaches those listeners and
 * finally clears target, so only one unbind can succeed.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;

import calberia.app.zstj.R;

public class CoordCommunityActivity_ViewBinding<T extends CoordCommunityActivity> implements Unbinder {
  /**
   * The bound activity: set in the constructor and set back to null by unbind, which treats null
   * as "already unbound".
   */
  protected T target;

  /**
   * These four view fields hold the views that received click listeners, so unbind can detach each
   * listener without looking the view up again.
   */
  private View view2131755740;

  private View view2131755429;

  private View view2131755743;

  private View view2131755735;

  /**
   * Must run on the UI thread after the layout is inflated; a missing id or a view of the wrong
   * class makes the lookup throw, and the message quotes the description string given for that
   * field.
   */
  @UiThread
  public CoordCommunityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.banner_indicator_news = Utils.findRequiredViewAsType(source, R.id.banner_indicator_news, "field 'banner_indicator_news'", CirclePageIndicator.class);
    target.banner_topTitle = Utils.findRequiredViewAsType(source, R.id.banner_topTitle, "field 'banner_topTitle'", TextView.class);
    target.banner_newsGallery = Utils.findRequiredViewAsType(source, R.id.newsGallery, "field 'banner_newsGallery'", ChildViewPager.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.rv_plate = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.rv_plate, "field 'rv_plate'", FixedRecyclerView.class);
    target.rv_anchors = Utils.findRequiredViewAsType(source, R.id.rv_anchors, "field 'rv_anchors'", FixedRecyclerView.class);
    target.rv_hotpost = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.rv_hotpost, "field 'rv_hotpost'", FixedRecyclerView.class);
    target.rv_hottopic = Utils.findRequiredViewAsType(source, R.id.rv_hottopic, "field 'rv_hottopic'", FixedRecyclerView.class);
    target.divider_hotpost = Utils.findRequiredView(source, listen.juyun.com.R.id.divider_hotpost, "field 'divider_hotpost'");
    // The view is fetched once as a plain View and then cast, so the field and the listener refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_hotpost, "field 'll_hotpost' and method 'onClick'");
    target.ll_hotpost = Utils.castView(view, R.id.ll_hotpost, "field 'll_hotpost'", LinearLayout.class);
    view2131755740 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled in the same frame, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, which has to tell the sources apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.divider_hottopic = Utils.findRequiredView(source, listen.juyun.com.R.id.divider_hottopic, "field 'divider_hottopic'");
    target.ll_anchors = Utils.findRequiredViewAsType(source, R.id.ll_anchors, "field 'll_anchors'", LinearLayout.class);
    view = Utils.findRequiredView(source, listen.juyun.com.R.id.btn_topic_publish, "field 'btn_topic_publish' and method 'onClick'");
    target.btn_topic_publish = Utils.castView(view, listen.juyun.com.R.id.btn_topic_publish, "field 'btn_topic_publish'", Button.class);
    view2131755429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, listen.juyun.com.R.id.btn_hot_publish, "field 'btn_hot_publish' and method 'onClick'");
    target.btn_hot_publish = Utils.castView(view, listen.juyun.com.R.id.btn_hot_publish, "field 'btn_hot_publish'", Button.class);
    view2131755743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.big_title_tv1 = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.big_title_tv1, "field 'big_title_tv1'", TextView.class);
    target.big_title_tv2 = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.big_title_tv2, "field 'big_title_tv2'", TextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.scroll_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scroll_swipeRefreshLayout, "field 'scroll_swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_hottopic gets a listener but no field, so this private field is the only reference to its
    // view.
    view = Utils.findRequiredView(source, R.id.ll_hottopic, "method 'onClick'");
    view2131755735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super so that these fields and listeners are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_indicator_news = null;
    target.banner_topTitle = null;
    target.banner_newsGallery = null;
    target.topLayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.magic_indicator = null;
    target.rv_plate = null;
    target.rv_anchors = null;
    target.rv_hotpost = null;
    target.rv_hottopic = null;
    target.divider_hotpost = null;
    target.ll_hotpost = null;
    target.divider_hottopic = null;
    target.ll_anchors = null;
    target.btn_topic_publish = null;
    target.btn_hot_publish = null;
    target.big_title_tv1 = null;
    target.big_title_tv2 = null;
    target.top_layout = null;
    target.scroll_swipeRefreshLayout = null;

    // Each listener is an anonymous class that captures target, so it is removed to stop the views
    // from keeping the activity reachable.
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
    view2131755743.setOnClickListener(null);
    view2131755743 = null;
    view2131755735.setOnClickListener(null);
    view2131755735 = null;

    this.target = null;
  }
}
