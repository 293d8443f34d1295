/*
 * Binds the fragment's three views by id from a source view and later clears them. The constructor
 * fails if any id is missing or has the wrong type; unbind sets those fields to null and drops the
 * target, and calling unbind a second time throws.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calberia.app.zstj.R;

public class ScrollVideoListFragment_ViewBinding<T extends ScrollVideoListFragment> implements Unbinder {
  /**
   * Held only until unbind runs; the null left afterwards is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ScrollVideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swip_layout = Utils.findRequiredViewAsType(source, R.id.swip_layout, "field 'swip_layout'", SwipeRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swip_layout = null;
    target.rv_content = null;
    target.loadingView = null;

    this.target = null;
  }
}
