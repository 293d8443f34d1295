/*
 * Binds the views of a search screen to a SearchActivity: its input, result and history lists,
 * refresh layout and labels. Only the search button and the back area forward clicks, both to
 * onClick. Both of those views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.ui.view.ClearEditText;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.MyGridView;

import calberia.app.zstj.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;
    /**
     * The two views given click listeners; both also have activity fields.
     */
    private View view2131755488;
    private View view2131755235;

    /**
     * Main-thread only. Each required lookup throws IllegalStateException naming the quoted field
     * when the id is missing or the view has another class.
     */
    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ClearEditText.class);
        // Looked up untyped, cast for the field, and reused for the listener so onClick gets this
        // same view as its argument.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        view2131755488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hot_recyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hot_recyclerview'", RecyclerView.class);
        target.ll_hirtory = Utils.findRequiredViewAsType(source, R.id.ll_hirtory, "field 'll_hirtory'", LinearLayout.class);
        target.lv_history_record = Utils.findRequiredViewAsType(source, R.id.lv_history_record, "field 'lv_history_record'", MyGridView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The back area is the second and last click source; onClick must tell it from tv_search
        // by the view it receives.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131755235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.history_recyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'history_recyclerview'", FixedRecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tv_clear_hirstory = Utils.findRequiredViewAsType(source, R.id.tv_clear_hirstory, "field 'tv_clear_hirstory'", TextView.class);
        target.tv_refresh_hot = Utils.findRequiredViewAsType(source, R.id.tv_refresh_hot, "field 'tv_refresh_hot'", TextView.class);
        target.rl_et_search = Utils.findRequiredViewAsType(source, R.id.rl_et_search, "field 'rl_et_search'", RelativeLayout.class);
    }

    /**
     * Overrides must call super. It nulls the thirteen activity fields, detaches both listeners so
     * they stop referencing the activity, and clears target; a repeat call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.et_content = null;
        target.tv_search = null;
        target.hot_recyclerview = null;
        target.ll_hirtory = null;
        target.lv_history_record = null;
        target.swipeLayout = null;
        target.recyclerview = null;
        target.rl_back = null;
        target.history_recyclerview = null;
        target.divider = null;
        target.tv_clear_hirstory = null;
        target.tv_refresh_hot = null;
        target.rl_et_search = null;

        // Both fields were set in the constructor, so the listener removal here cannot meet null.
        view2131755488.setOnClickListener(null);
        view2131755488 = null;
        view2131755235.setOnClickListener(null);
        view2131755235 = null;

        this.target = null;
    }
}
