/*
 * Binds eight views of a MainActivityBgImg: the bottom bar, three message-count text views, a
 * progress layout with its text, and two home layouts. No click listeners are set. The constructor
 * fills the target's fields from the source view, and unbind nulls them and releases the target.
 * Ids come from the calberia.app.zstj R class.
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

public class MainActivityBgImg_ViewBinding<T extends MainActivityBgImg> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivityBgImg_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested class. Binding thus fails as a whole rather than leaving some fields
    // null.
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
    // unbind is single-use: once target is null, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainBottomBar = null;
    target.msgNumID = null;
    target.msgNumMe = null;
    target.msgNumOrder = null;
    target.rl_progress = null;
    target.tv_progress = null;
    target.rl_home_four = null;
    target.rl_home_five = null;

    // Dropping the reference last keeps the guard above meaningful for repeated calls.
    this.target = null;
  }
}
