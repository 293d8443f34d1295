/*
 * Binds the views of a detail screen, which holds a web view, comment bar, related list, loading
 * and error layouts and a TTS control, to a ScrollviewRecyclerActivity. Clicks from nine of those
 * views go to its onClick method. The constructor fills the activity's fields from a root view and
 * attaches listeners. The listener-bearing views are kept here so unbind can detach them after
 * nulling the fields. Fields are valid only between construction and the single allowed unbind.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import listen.juyun.com.ui.view.DivergeViewSecond;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.FlutteringLayout;

import calberia.app.zstj.R;

/**
 * target is this binder's only reference to the activity and doubles as the bound/unbound flag.
 */
public class ScrollviewRecyclerActivity_ViewBinding<T extends ScrollviewRecyclerActivity> implements Unbinder {
    protected T target;
    /**
     * These nine fields hold the views given a click listener, including seven that have no
     * matching activity field; unbind clears listeners through them.
     */
    private View view2131755258;
    private View view2131755484;
    private View view2131755255;
    private View view2131755259;
    private View view2131755285;
    private View view2131755288;
    private View view2131755477;
    private View view2131755476;
    private View view2131755613;

    /**
     * Must be called on the main thread. A missing id or a view of the wrong class makes the
     * lookup throw IllegalStateException, whose message includes the quoted description.
     */
    @UiThread
    public ScrollviewRecyclerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.news_detail_top_title = Utils.findRequiredViewAsType(source, R.id.news_detail_top_title, "field 'news_detail_top_title'", TextView.class);
        target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", FlutteringLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
        // loadingView and loading_view are different views. This one's id is taken from the
        // listen.juyun.com resource class and must be a LinearLayout, while loadingView uses the
        // app's id and must be a RelativeLayout.
        target.loading_view = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.loading_view, "field 'loading_view'", LinearLayout.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.iv_commnet = Utils.findRequiredViewAsType(source, R.id.iv_commnet, "field 'iv_commnet'", ImageView.class);
        // Fetched untyped and then cast, so the same View instance gets both the field and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        view2131755258 = view;
        // The listener captures target and forwards the clicked view to onClick; onClick receives
        // clicks from every bound source and must distinguish them by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeViewSecond.class);
        // The activity field is named webview but is bound from the news_detail_webview id.
        target.webview = Utils.findRequiredViewAsType(source, R.id.news_detail_webview, "field 'webview'", WebView.class);
        target.rv_relative = Utils.findRequiredViewAsType(source, R.id.rv_relative, "field 'rv_relative'", FixedRecyclerView.class);
        // divider, divider2 and error_parent stay plain Views with no type check beyond existence.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
        target.ll_relative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'll_relative'", LinearLayout.class);
        target.scrollview_webview = Utils.findRequiredViewAsType(source, R.id.scrollview_webview, "field 'scrollview_webview'", ScrollView.class);
        target.error_parent = Utils.findRequiredView(source, R.id.error_parent, "field 'error_parent'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        // The TTS container is both a field and a click source; the two TTS icons that follow are
        // fields only.
        view = Utils.findRequiredView(source, R.id.ll_tts_play, "field 'll_tts_play' and method 'onClick'");
        target.ll_tts_play = Utils.castView(view, R.id.ll_tts_play, "field 'll_tts_play'", RelativeLayout.class);
        view2131755484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_tts = Utils.findRequiredViewAsType(source, R.id.iv_tts, "field 'iv_tts'", ImageView.class);
        target.iv_tts_play = Utils.findRequiredViewAsType(source, R.id.iv_tts_play, "field 'iv_tts_play'", GifImageView.class);
        // The remaining seven lookups attach listeners without setting any activity field, so only
        // the view fields below keep them.
        view = Utils.findRequiredView(source, R.id.rL_message_counnt, "method 'onClick'");
        view2131755255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Unlike in the report binder, iv_share here is a listener-only view; its id comes from
        // the com.chad.librarywl resource class.
        view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "method 'onClick'");
        view2131755259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_detail_back, "method 'onClick'");
        view2131755285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share_pop, "method 'onClick'");
        view2131755288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_error, "method 'onClick'");
        view2131755477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_error_back, "method 'onClick'");
        view2131755476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        view2131755613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Overrides must call super. It nulls every activity field, then detaches all nine listeners,
     * then marks the binder unbound; a second call throws before changing anything.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.news_detail_top_title = null;
        target.flutteringLayout = null;
        target.loadingView = null;
        target.loading_view = null;
        target.ll_comment = null;
        target.et_comment = null;
        target.iv_commnet = null;
        target.iv_collect = null;
        target.tv_message_count = null;
        target.recyclerview = null;
        target.divergeView = null;
        target.webview = null;
        target.rv_relative = null;
        target.divider = null;
        target.divider2 = null;
        target.ll_relative = null;
        target.scrollview_webview = null;
        target.error_parent = null;
        target.top_layout = null;
        target.ll_tts_play = null;
        target.iv_tts = null;
        target.iv_tts_play = null;

        // Removing each listener drops its captured reference to the activity. All nine fields are
        // non-null here because the constructor assigns them before returning.
        view2131755258.setOnClickListener(null);
        view2131755258 = null;
        view2131755484.setOnClickListener(null);
        view2131755484 = null;
        view2131755255.setOnClickListener(null);
        view2131755255 = null;
        view2131755259.setOnClickListener(null);
        view2131755259 = null;
        view2131755285.setOnClickListener(null);
        view2131755285 = null;
        view2131755288.setOnClickListener(null);
        view2131755288 = null;
        view2131755477.setOnClickListener(null);
        view2131755477 = null;
        view2131755476.setOnClickListener(null);
        view2131755476 = null;
        view2131755613.setOnClickListener(null);
        view2131755613 = null;

        // Set last so the null check at the top only trips after a completed unbind.
        this.target = null;
    }
}
