/*
 * Connects the views of a NewsFragmentIndicatorImg layout to the fragment's fields and its click
 * handler. The constructor looks up each required view in source by id and stores it in the
 * matching target field. It routes clicks from six views to target.onClick and keeps its own
 * references to those six views. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.indicator.MagicIndicator;

import calberia.app.zstj.R;

public class NewsFragmentIndicatorImg_ViewBinding<T extends NewsFragmentIndicatorImg> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * References to the clickable views, kept so that unbind can remove their listeners. Three of
   * these views have no field on the target.
   */
  private View ivHomeTopNewMineView;

  private View llChannelView;

  private View llChannel2View;

  private View btnHomeTopSearchView;

  private View rlSearchView;

  private View ivHomeTopView;

  @UiThread
  public NewsFragmentIndicatorImg_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is of another
    // type. The quoted text names the field in that error message.
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_home_top_title = Utils.findRequiredViewAsType(source, R.id.tv_home_top_title, "field 'tv_home_top_title'", TextView.class);
    target.rl_home_top = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'rl_home_top'", RelativeLayout.class);
    // Reused for each clickable view: the view is looked up untyped, cast for the field when one
    // exists, and then given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_top_new_mine, "field 'iv_home_top_new_mine' and method 'onClick'");
    target.iv_home_top_new_mine = Utils.castView(view, R.id.iv_home_top_new_mine, "field 'iv_home_top_new_mine'", ImageView.class);
    ivHomeTopNewMineView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled on the
    // main thread. All six handlers pass the clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_home_top_new_mine = Utils.findRequiredViewAsType(source, R.id.rl_home_top_new_mine, "field 'rl_home_top_new_mine'", RelativeLayout.class);
    target.ll_top_new = Utils.findRequiredViewAsType(source, R.id.ll_top_new, "field 'll_top_new'", LinearLayout.class);
    target.tv_title_tab = Utils.findRequiredViewAsType(source, R.id.tv_title_tab, "field 'tv_title_tab'", TextView.class);
    target.ll_ml = Utils.findRequiredViewAsType(source, R.id.ll_ml, "field 'll_ml'", LinearLayout.class);
    target.channel_add_im = Utils.findRequiredViewAsType(source, R.id.channel_add_im, "field 'channel_add_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_channel, "field 'll_channel' and method 'onClick'");
    target.ll_channel = Utils.castView(view, R.id.ll_channel, "field 'll_channel'", LinearLayout.class);
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_channel_add = Utils.findRequiredViewAsType(source, R.id.rl_channel_add, "field 'rl_channel_add'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_channel2, "field 'll_channel2' and method 'onClick'");
    target.ll_channel2 = Utils.castView(view, R.id.ll_channel2, "field 'll_channel2'", LinearLayout.class);
    llChannel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.channel_total = Utils.findRequiredViewAsType(source, R.id.channel_total, "field 'channel_total'", RelativeLayout.class);
    target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
    target.msgNumMe = Utils.findRequiredViewAsType(source, R.id.msgNumMe, "field 'msgNumMe'", TextView.class);
    target.msgNumMe2 = Utils.findRequiredViewAsType(source, R.id.msgNumMe2, "field 'msgNumMe2'", TextView.class);
    // This view and the next two are click targets only, so they get no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_home_top_search, "method 'onClick'");
    btnHomeTopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_top, "method 'onClick'");
    ivHomeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Annotated with CallSuper, so any override must call this method for the fields and listeners
   * to be released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_status = null;
    target.tablayout = null;
    target.viewPager = null;
    target.tv_home_top_title = null;
    target.rl_home_top = null;
    target.iv_home_top_new_mine = null;
    target.rl_home_top_new_mine = null;
    target.ll_top_new = null;
    target.tv_title_tab = null;
    target.ll_ml = null;
    target.channel_add_im = null;
    target.ll_channel = null;
    target.rl_channel_add = null;
    target.ll_channel2 = null;
    target.channel_total = null;
    target.iv_home_bg = null;
    target.msgNumMe = null;
    target.msgNumMe2 = null;

    // Listeners are removed so that the views no longer hold handlers that reach back to the
    // fragment.
    ivHomeTopNewMineView.setOnClickListener(null);
    ivHomeTopNewMineView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    llChannel2View.setOnClickListener(null);
    llChannel2View = null;
    btnHomeTopSearchView.setOnClickListener(null);
    btnHomeTopSearchView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivHomeTopView.setOnClickListener(null);
    ivHomeTopView = null;

    // Cleared last. This null is what the check above uses to reject a repeated unbind.
    this.target = null;
  }
}
