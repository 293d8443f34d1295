/*
 * Binds the views of UserMainNewActivity's layout into the activity's fields and wires its click
 * handling, then undoes both. The constructor looks up each required view by id under the given
 * root and assigns the typed views to the target's fields. It attaches a debouncing listener to
 * each of the twelve clickable views, and every listener forwards to the single target.onClick,
 * which must tell the views apart by id. This object keeps its own reference to each clickable
 * view so that unbind can detach the listeners after clearing the target's fields. unbind works
 * only once: it nulls target at the end, so a second call throws.
 */
package tide.juyun.com.ui.activitys;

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

public class UserMainNewActivity_ViewBinding<T extends UserMainNewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it, and unbind clears it as its
   * last step, so a null here also marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a clickable view so unbind can remove its listener later.
   * Several of them, such as the collection row and the back button, have no matching field on the
   * target, so this is the only reference kept to them.
   */
  private android.view.View topMenuView;

  private android.view.View weixinLoginView;

  private android.view.View qqLoginView;

  private android.view.View sinaLoginView;

  private android.view.View myCollectionView;

  private android.view.View usericonView;

  private android.view.View messageCenterView;

  private android.view.View phoneLoginView;

  private android.view.View arrowView;

  private android.view.View pushHistoryView;

  private android.view.View backView;

  private android.view.View readHistoryView;

  /**
   * Must run on the main thread with a source that contains every id below. findRequiredView
   * throws, naming the description string, when an id is absent, and castView throws when the
   * found view is not of the stated class. A layout change that drops or retypes one of these
   * views therefore fails here, at binding time, not later.
   */
  @UiThread
  public UserMainNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are looked up once. The raw View gets the
    // listener and is saved in this binding's field, while a cast reference goes to the target.
    view = Utils.findRequiredView(source, R.id.top_menu, "field 'top_menu' and method 'onClick'");
    target.top_menu = Utils.castView(view, R.id.top_menu, "field 'top_menu'", LinearLayout.class);
    topMenuView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind removes it. The debouncing base class drops a click that follows
    // another before the main thread has run again, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which does the lookup and the cast in
    // one call; this class attaches no listener to them.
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
    target.ll_home_msg = Utils.findRequiredViewAsType(source, R.id.ll_home_msg, "field 'll_home_msg'", LinearLayout.class);
    target.iv_to_user = Utils.findRequiredViewAsType(source, R.id.iv_to_user, "field 'iv_to_user'", ImageView.class);
    target.ll_user_msg = Utils.findRequiredViewAsType(source, R.id.ll_user_msg, "field 'll_user_msg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'iv_weixin_login' and method 'onClick'");
    target.iv_weixin_login = Utils.castView(view, R.id.iv_weixin_login, "field 'iv_weixin_login'", ImageView.class);
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'iv_qq_login' and method 'onClick'");
    target.iv_qq_login = Utils.castView(view, R.id.iv_qq_login, "field 'iv_qq_login'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina_login, "field 'iv_sina_login' and method 'onClick'");
    target.iv_sina_login = Utils.castView(view, R.id.iv_sina_login, "field 'iv_sina_login'", ImageView.class);
    sinaLoginView = view;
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
    // Here the field name differs from the layout id. The description quotes 'recyclerview', so a
    // missing-view error names the id, not mRvUserInfos.
    target.mRvUserInfos = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", FixedRecyclerView.class);
    target.msgNumMe = Utils.findRequiredViewAsType(source, R.id.msgNumMe, "field 'msgNumMe'", TextView.class);
    // From here on, views are bound only for clicks and get no target field; the description
    // mentions only the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_riv_usericon, "method 'onClick'");
    usericonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_center, "method 'onClick'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_login, "method 'onClick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_history, "method 'onClick'");
    pushHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_history, "method 'onClick'");
    readHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end, so a repeated call stops here. Without this check it would
    // reach the already-nulled listener fields and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the view hierarchy be freed even if the activity object is still
    // referenced after its layout is gone.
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
    target.ll_home_msg = null;
    target.iv_to_user = null;
    target.ll_user_msg = null;
    target.iv_weixin_login = null;
    target.iv_qq_login = null;
    target.iv_sina_login = null;
    target.iv_photo_bg = null;
    target.tv_my_collection = null;
    target.tv_read_history = null;
    target.tv_push_history = null;
    target.tv_message_center = null;
    target.mRvUserInfos = null;
    target.msgNumMe = null;

    // Removing each listener drops the anonymous object that captured target. Nulling the saved
    // View afterward stops this binding from pinning the views.
    topMenuView.setOnClickListener(null);
    topMenuView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    usericonView.setOnClickListener(null);
    usericonView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    pushHistoryView.setOnClickListener(null);
    pushHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    readHistoryView.setOnClickListener(null);
    readHistoryView = null;

    // Cleared last, so the guard above trips only after every field and listener has been
    // released.
    this.target = null;
  }
}
