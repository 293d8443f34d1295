/*
 * Binds the four inputs and the code button of FindPasswordFragment from its layout. Debounced
 * clicks on both the code button and the submit button go to the same onClick, which tells them
 * apart by view id. The submit button is wired for clicks only and is not stored in the fragment.
 * unbind clears the fields, removes both listeners and rejects a second call.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.app.zstj.R;

public class FindPasswordFragment_ViewBinding<T extends FindPasswordFragment> implements Unbinder {
  protected T target;

  private View view2131755610;

  private View view2131755696;

  @UiThread
  public FindPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onClick'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    // The repeat-password id comes from a different R class than the other ids, matching the
    // fragment's own BindView on that field.
    target.repassword_edit = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.repassword_edit, "field 'repassword_edit'", EditText.class);
    // Only the click is bound here, so this view is kept in view2131755696 alone, for unbind to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view2131755696 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone_edit = null;
    target.code_edit = null;
    target.code_tv = null;
    target.password_edit = null;
    target.repassword_edit = null;

    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;

    this.target = null;
  }
}
