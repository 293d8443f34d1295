/*
 * Binds thirteen views of RecyclerViewMoreHeadAct's layout to the activity's fields with
 * ButterKnife and releases them in unbind. It attaches no listeners and keeps no view references
 * of its own. unbind therefore only clears the target's fields and then its own target.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calberia.app.zstj.R;

public class RecyclerViewMoreHeadAct_ViewBinding<T extends RecyclerViewMoreHeadAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of later.
   */
  @UiThread
  public RecyclerViewMoreHeadAct_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Several fields are named differently from their ids: bottom_bar, report_img and webview.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", ImageView.class);
    target.btn_favor = Utils.findRequiredViewAsType(source, R.id.btn_favor, "field 'btn_favor'", ImageView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", ImageView.class);
    target.mReportImg = Utils.findRequiredViewAsType(source, R.id.report_img, "field 'mReportImg'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.news_detail_back = Utils.findRequiredViewAsType(source, R.id.news_detail_back, "field 'news_detail_back'", ImageView.class);
    target.news_detail_top_title = Utils.findRequiredViewAsType(source, R.id.news_detail_top_title, "field 'news_detail_top_title'", TextView.class);
    target.tv_sign_report = Utils.findRequiredViewAsType(source, R.id.tv_sign_report, "field 'tv_sign_report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so any code that touches them after unbind
    // fails.
    target.swipeLayout = null;
    target.recyclerview = null;
    target.mBottomBar = null;
    target.comment = null;
    target.btn_comment = null;
    target.btn_favor = null;
    target.btn_share = null;
    target.mReportImg = null;
    target.mWebView = null;
    target.loadingView = null;
    target.news_detail_back = null;
    target.news_detail_top_title = null;
    target.tv_sign_report = null;

    this.target = null;
  }
}
