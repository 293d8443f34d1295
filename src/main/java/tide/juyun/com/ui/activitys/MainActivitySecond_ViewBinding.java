/*
 * Binds eight views of a MainActivitySecond, using the same ids and field names as the
 * MainActivityBgImg binding: bottom bar, message counters, progress layout and two home layouts.
 * Since no listeners are attached, unbind only has to null the fields and the target.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listen.juyun.com.ui.view.MainBottomBar;

import calberia.app.zstj.R;

public class MainActivitySecond_ViewBinding<T extends MainActivitySecond> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivitySecond_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view class raises IllegalStateException naming the field, so the
    // layout must provide every one of these eight ids.
    target.mMainBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mMainBottomBar'", MainBottomBar.class);
    target.msgNumID = Utils.findRequiredViewAsType(source, R.id.msgNumID, "field 'msgNumID'", TextView.class);
    target.msgNumMe = Utils.findRequiredViewAsType(source, R.id.msgNumMe, "field 'msgNumMe'", TextView.class);
    target.msgNumOrder = Utils.findRequiredViewAsType(source, R.id.msgNumOrder, "field 'msgNumOrder'", TextView.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.rl_home_four = Utils.findRequiredViewAsType(source, R.id.rl_home_four, "field 'rl_home_four'", RelativeLayout.class);
    target.rl_home_five = Utils.findRequiredViewAsType(source, R.id.rl_home_five, "field 'rl_home_five'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainBottomBar = null;
    target.msgNumID = null;
    target.msgNumMe = null;
    target.msgNumOrder = null;
    target.rl_progress = null;
    target.tv_progress = null;
    target.rl_home_four = null;
    target.rl_home_five = null;

    // Clearing target after the fields means a partly failed unbind leaves the guard open for a
    // retry.
    this.target = null;
  }
}
