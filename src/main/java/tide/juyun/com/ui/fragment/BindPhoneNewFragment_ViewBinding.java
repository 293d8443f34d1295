/*
 * Connects BindPhoneNewFragment's annotated fields to views found under the given root and sends
 * clicks on the code text and the submit button to its onClick. The constructor does every lookup
 * at once and fails if a required view is missing or has the wrong type. unbind nulls the fields,
 * detaches both listeners and clears target, so a second unbind throws.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.R;

public class BindPhoneNewFragment_ViewBinding<T extends BindPhoneNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the code text view.
   */
  private View view2131755610;

  private View view2131755611;

  @UiThread
  public BindPhoneNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.PhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'PhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.code_tv, "field 'CodeTimeButton' and method 'onClick'");
    target.CodeTimeButton = Utils.castView(view, calberia.app.zstj.R.id.code_tv, "field 'CodeTimeButton'", TextView.class);
    view2131755610 = view;
    // The debouncing listener collapses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, calberia.app.zstj.R.id.code_edit, "field 'mCode'", EditText.class);
    target.new_phone = Utils.findRequiredViewAsType(source, calberia.app.zstj.R.id.new_phone, "field 'new_phone'", EditText.class);
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.regButton, "field 'regButton' and method 'onClick'");
    target.regButton = Utils.castView(view, calberia.app.zstj.R.id.regButton, "field 'regButton'", Button.class);
    view2131755611 = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.PhoneNumber = null;
    target.CodeTimeButton = null;
    target.mCode = null;
    target.new_phone = null;
    target.regButton = null;

    // Removing the listeners drops their references to target, so the fragment is no longer held
    // by its views.
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;

    this.target = null;
  }
}
