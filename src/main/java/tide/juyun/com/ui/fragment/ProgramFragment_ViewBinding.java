/*
 * Binds the fragment's two RecyclerView fields to views found in the inflated layout, and clears
 * them again when unbind is called.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calberia.app.zstj.R;

public class ProgramFragment_ViewBinding<T extends ProgramFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.rv_week = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rv_week'", RecyclerView.class);
    target.rv_program = Utils.findRequiredViewAsType(source, R.id.rv_program, "field 'rv_program'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_week = null;
    target.rv_program = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
