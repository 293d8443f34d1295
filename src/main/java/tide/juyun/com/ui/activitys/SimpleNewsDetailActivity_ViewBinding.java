/*
 * Binds the activity's views and tap handlers by resource id. The constructor looks up each
 * required view, casts it and stores it in the target's fields, and routes rl_back and rl_share
 * taps through a debouncing listener to target.onClick. unbind() reverses this by clearing the
 * fields and listeners; a second call throws because target is already null.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.ui.view.theme.ColorTextView;

import calberia.app.zstj.R;

public class SimpleNewsDetailActivity_ViewBinding<T extends SimpleNewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the listener after the target's own field is cleared.
   */
  private View rlBackView;

  private View rlShareView;

  @UiThread
  public SimpleNewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.rl_share = null;
    target.loadingView = null;
    target.ll_web = null;
    target.webview = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;

    this.target = null;
  }
}
