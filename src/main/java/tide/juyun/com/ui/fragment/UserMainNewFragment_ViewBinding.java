/*
 * Binds the views of a UserMainNewFragment layout to the fragment's fields and sends clicks on
 * selected views to its onClick. The constructor looks up each view in source by resource id,
 * casts it to the field's declared type and stores it on target. Views that take clicks also get a
 * DebouncingOnClickListener and are kept in private View fields so that unbind can detach them.
 * unbind clears the target fields, removes those listeners and then drops target, so a second call
 * throws instead of running again.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import listen.juyun.com.ui.view.FixedRecyclerView;

import calberia.app.zstj.R;

public class UserMainNewFragment_ViewBinding<T extends UserMainNewFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the very end of unbind; unbind uses this null value to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each private View field holds one click source found by the constructor, only so unbind can
   * remove its listener later; nothing else reads these fields.
   */
  private View view2131755303;

  private View view2131755506;

  private View view2131755507;

  private View view2131755508;

  private View view2131755510;

  private View view2131755499;

  private View view2131755518;

  private View view2131755505;

  private View view2131755509;

  private View view2131755514;

  private View view2131755512;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id used
   * here. A required id missing from source stops the binding here, and the quoted text names the
   * field or method that needed it, so the layout and these ids have to change together.
   */
  @UiThread
  public UserMainNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // top_menu is both a bound field and a click source, so it is looked up once, cast to
    // LinearLayout, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.top_menu, "field 'top_menu' and method 'onClick'");
    target.top_menu = Utils.castView(view, R.id.top_menu, "field 'top_menu'", LinearLayout.class);
    view2131755303 = view;
    // Every listener in this constructor forwards the clicked view to the same target.onClick, so
    // onClick has to tell the sources apart by the view it receives. The debouncing listener
    // passes clicks on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views use findRequiredViewAsType, which does the lookup and the cast in one call;
    // a view whose class does not match the field type fails here rather than at first use.
    target.riv_usericon = Utils.findRequiredViewAsType(source, R.id.riv_usericon, "field 'riv_usericon'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.ll_root2 = Utils.findRequiredViewAsType(source, R.id.ll_root2, "field 'll_root2'", RelativeLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tv_watch'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_discuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_signin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.tv_signin_num = Utils.findRequiredViewAsType(source, R.id.tv_signin_num, "field 'tv_signin_num'", TextView.class);
    target.tv_sign_tab = Utils.findRequiredViewAsType(source, R.id.tv_sign_tab, "field 'tv_sign_tab'", TextView.class);
    target.ll_scroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", ScrollView.class);
    target.ll_user_msg = Utils.findRequiredViewAsType(source, R.id.ll_user_msg, "field 'll_user_msg'", LinearLayout.class);
    target.ll_home_msg = Utils.findRequiredViewAsType(source, R.id.ll_home_msg, "field 'll_home_msg'", LinearLayout.class);
    target.iv_to_user = Utils.findRequiredViewAsType(source, R.id.iv_to_user, "field 'iv_to_user'", ImageView.class);
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.rl_login_reg = Utils.findRequiredViewAsType(source, R.id.rl_login_reg, "field 'rl_login_reg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'iv_weixin_login' and method 'onClick'");
    target.iv_weixin_login = Utils.castView(view, R.id.iv_weixin_login, "field 'iv_weixin_login'", ImageView.class);
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'iv_qq_login' and method 'onClick'");
    target.iv_qq_login = Utils.castView(view, R.id.iv_qq_login, "field 'iv_qq_login'", ImageView.class);
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina_login, "field 'iv_sina_login' and method 'onClick'");
    target.iv_sina_login = Utils.castView(view, R.id.iv_sina_login, "field 'iv_sina_login'", ImageView.class);
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_photo_bg = Utils.findRequiredViewAsType(source, R.id.iv_photo_bg, "field 'iv_photo_bg'", ImageView.class);
    target.tv_my_collection = Utils.findRequiredViewAsType(source, R.id.tv_my_collection, "field 'tv_my_collection'", TextView.class);
    target.tv_read_history = Utils.findRequiredViewAsType(source, R.id.tv_read_history, "field 'tv_read_history'", TextView.class);
    target.tv_push_history = Utils.findRequiredViewAsType(source, R.id.tv_push_history, "field 'tv_push_history'", TextView.class);
    target.tv_message_center = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'tv_message_center'", TextView.class);
    // The cast requires the layout to declare this view as FixedRecyclerView, not a plain
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", FixedRecyclerView.class);
    target.msgNumMe = Utils.findRequiredViewAsType(source, R.id.msgNumMe, "field 'msgNumMe'", TextView.class);
    // From here on the views only take clicks and have no field on target, so only the listener
    // and the private reference are set, and unbind has nothing to null on target for them.
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_riv_usericon, "method 'onClick'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_center, "method 'onClick'");
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_login, "method 'onClick'");
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_history, "method 'onClick'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_history, "method 'onClick'");
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target's view fields, then removes each stored click listener, then forgets target.
   * Each stored View is non-null once the constructor has finished, so the removals need no null
   * checks, and a second call stops at the target check before reaching them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_menu = null;
    target.riv_usericon = null;
    target.tv_username = null;
    target.ll_root2 = null;
    target.ll_login = null;
    target.tv_watch = null;
    target.tv_fans = null;
    target.tv_discuss = null;
    target.rl_top = null;
    target.tv_signin = null;
    target.tv_signin_num = null;
    target.tv_sign_tab = null;
    target.ll_scroll = null;
    target.ll_user_msg = null;
    target.ll_home_msg = null;
    target.iv_to_user = null;
    target.ll_third_login = null;
    target.rl_login_reg = null;
    target.iv_weixin_login = null;
    target.iv_qq_login = null;
    target.iv_sina_login = null;
    target.iv_photo_bg = null;
    target.tv_my_collection = null;
    target.tv_read_history = null;
    target.tv_push_history = null;
    target.tv_message_center = null;
    target.recyclerview = null;
    target.msgNumMe = null;

    // Each anonymous listener captures the final target, so a listener left on its view would keep
    // the fragment reachable from that view after unbind.
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;

    this.target = null;
  }
}
