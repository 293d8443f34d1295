/*
 * Binds the login screen's views to fields of a LoginNewActivity and wires thirteen clickable
 * views to its onClick method. The constructor looks up each view in the inflated source view. It
 * assigns typed references into the target's fields and keeps every clickable view in a private
 * field. unbind undoes all of this: it nulls the target's view fields, detaches each listener and
 * drops the target. It must be called at most once, after the constructor, on the UI thread. Ids
 * are resolved from three R classes: listen.juyun.com, calberia.app.zstj and com.chad.librarywl.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.R;

public class LoginNewActivity_ViewBinding<T extends LoginNewActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * released, which is what makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Each of these view fields holds one clicked view only so unbind can remove its listener later;
   * the digits are just part of the name.
   */
  private View view2131755381;

  private View view2131755394;

  private View view2131755383;

  private View view2131755388;

  private View view2131755235;

  private View view2131755397;

  private View view2131755396;

  private View view2131755398;

  private View view2131755392;

  private View view2131755387;

  private View view2131755262;

  private View view2131755393;

  private View view2131755390;

  @UiThread
  public LoginNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_phonecode = Utils.findRequiredViewAsType(source, R.id.ll_phonecode, "field 'll_phonecode'", LinearLayout.class);
    target.ll_passwordlogin = Utils.findRequiredViewAsType(source, R.id.ll_passwordlogin, "field 'll_passwordlogin'", LinearLayout.class);
    target.phonecode_phone_edit = Utils.findRequiredViewAsType(source, calberia.app.zstj.R.id.phonecode_phone_edit, "field 'phonecode_phone_edit'", EditText.class);
    // The view is fetched untyped first because it serves two uses: castView gives the typed
    // field, and the plain View is kept for the listener, so one lookup covers both.
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.phonecode_code_tv, "field 'phonecode_code_tv' and method 'onClick'");
    target.phonecode_code_tv = Utils.castView(view, calberia.app.zstj.R.id.phonecode_code_tv, "field 'phonecode_code_tv'", TextView.class);
    view2131755381 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onClick once. All thirteen
    // listeners forward to the same target.onClick, which has to tell the views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phonecode_code_edit = Utils.findRequiredViewAsType(source, calberia.app.zstj.R.id.phonecode_code_edit, "field 'phonecode_code_edit'", EditText.class);
    target.passwordlogin_phone_edit = Utils.findRequiredViewAsType(source, R.id.passwordlogin_phone_edit, "field 'passwordlogin_phone_edit'", EditText.class);
    target.passwordlogin_password_edit = Utils.findRequiredViewAsType(source, R.id.passwordlogin_password_edit, "field 'passwordlogin_password_edit'", EditText.class);
    target.have_read_chk = Utils.findRequiredViewAsType(source, calberia.app.zstj.R.id.have_read_chk, "field 'have_read_chk'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phonecode, "field 'tv_phonecode' and method 'onClick'");
    target.tv_phonecode = Utils.castView(view, R.id.tv_phonecode, "field 'tv_phonecode'", TextView.class);
    view2131755394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_register_psswordlogin = Utils.findRequiredViewAsType(source, R.id.ll_register_psswordlogin, "field 'll_register_psswordlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phonecode_login_btn, "field 'phonecode_login_btn' and method 'onClick'");
    target.phonecode_login_btn = Utils.castView(view, R.id.phonecode_login_btn, "field 'phonecode_login_btn'", Button.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordlogin_btn, "field 'passwordlogin_btn' and method 'onClick'");
    target.passwordlogin_btn = Utils.castView(view, R.id.passwordlogin_btn, "field 'passwordlogin_btn'", Button.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, calberia.app.zstj.R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_third_login = Utils.findRequiredViewAsType(source, R.id.rl_third_login, "field 'rl_third_login'", RelativeLayout.class);
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.qq_tv, "field 'qq_tv' and method 'onClick'");
    target.qq_tv = Utils.castView(view, calberia.app.zstj.R.id.qq_tv, "field 'qq_tv'", TextView.class);
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.weixin_tv, "field 'weixin_tv' and method 'onClick'");
    target.weixin_tv = Utils.castView(view, calberia.app.zstj.R.id.weixin_tv, "field 'weixin_tv'", TextView.class);
    view2131755396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.weibo_tv, "field 'weibo_tv' and method 'onClick'");
    target.weibo_tv = Utils.castView(view, calberia.app.zstj.R.id.weibo_tv, "field 'weibo_tv'", TextView.class);
    view2131755398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no field in the activity; they are looked up only to attach a
    // click listener, so unbind has no target field to null for them.
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.tv_register, "method 'onClick'");
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordlogin__findpassword, "method 'onClick'");
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the com.chad.librarywl R class, so the login layout must contain a view
    // carrying that library's iv_close id.
    view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_close, "method 'onClick'");
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, calberia.app.zstj.R.id.role_tv, "method 'onClick'");
    view2131755390 = view;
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
    // A second call, or a call after this binding has released its target, fails here instead of
    // touching views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the activity no longer points at its views after
    // unbinding, so reading any of them afterwards gives null.
    target.ll_phonecode = null;
    target.ll_passwordlogin = null;
    target.phonecode_phone_edit = null;
    target.phonecode_code_tv = null;
    target.phonecode_code_edit = null;
    target.passwordlogin_phone_edit = null;
    target.passwordlogin_password_edit = null;
    target.have_read_chk = null;
    target.tv_phonecode = null;
    target.ll_register_psswordlogin = null;
    target.phonecode_login_btn = null;
    target.passwordlogin_btn = null;
    target.rl_back = null;
    target.rl_third_login = null;
    target.qq_tv = null;
    target.weixin_tv = null;
    target.weibo_tv = null;

    // Each anonymous listener holds the captured target, so the view still references the activity
    // through its listener until it is cleared here.
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755396.setOnClickListener(null);
    view2131755396 = null;
    view2131755398.setOnClickListener(null);
    view2131755398 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;

    // Cleared last, so the null check at the top trips only when a full unbind has already run.
    this.target = null;
  }
}
