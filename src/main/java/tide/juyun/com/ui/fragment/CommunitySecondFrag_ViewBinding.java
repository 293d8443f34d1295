/*
 * Connects the views of a CommunitySecondFrag to its fields and sends clicks on four views to
 * target.onClick. The constructor finds each view by ID under source and casts it to the field's
 * type. A required view that is missing makes the lookup throw. The four clickable views are kept
 * in fields so that unbind can detach their listeners. unbind sets every bound field to null and
 * must run at most once.
 */
package tide.juyun.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.ui.view.nested.JudgeNestedScrollView;

import calberia.app.zstj.R;

/**
 * T is bounded by CommunitySecondFrag, so subclasses of that fragment can reuse this binding.
 */
public class CommunitySecondFrag_ViewBinding<T extends CommunitySecondFrag> implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * This field and the three below hold the clickable views so that unbind can remove their
     * listeners.
     */
    private View view2131755740;

    private View view2131755429;

    private View view2131755743;

    private View view2131755735;

    @UiThread
    public CommunitySecondFrag_ViewBinding(final T target, View source) {
        this.target = target;

        // The IDs come from several resource classes, and each lookup throws if its view is absent
        // or has the wrong type.
        target.banner_indicator_news = Utils.findRequiredViewAsType(source, R.id.banner_indicator_news, "field 'banner_indicator_news'", CirclePageIndicator.class);
        target.banner_topTitle = Utils.findRequiredViewAsType(source, R.id.banner_topTitle, "field 'banner_topTitle'", TextView.class);
        target.banner_newsGallery = Utils.findRequiredViewAsType(source, R.id.newsGallery, "field 'banner_newsGallery'", ChildViewPager.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.rv_plate = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.rv_plate, "field 'rv_plate'", FixedRecyclerView.class);
        target.rv_hotpost = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.rv_hotpost, "field 'rv_hotpost'", FixedRecyclerView.class);
        target.rv_hottopic = Utils.findRequiredViewAsType(source, R.id.rv_hottopic, "field 'rv_hottopic'", FixedRecyclerView.class);
        target.scroll_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scroll_swipeRefreshLayout, "field 'scroll_swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.divider_hotpost = Utils.findRequiredView(source, listen.juyun.com.R.id.divider_hotpost, "field 'divider_hotpost'");
        // ll_hotpost is both a field and a click target, so the view is found once, then cast and
        // stored.
        View view = Utils.findRequiredView(source, R.id.ll_hotpost, "field 'll_hotpost' and method 'onClick'");
        target.ll_hotpost = Utils.castView(view, R.id.ll_hotpost, "field 'll_hotpost'", LinearLayout.class);
        view2131755740 = view;
        // The debouncing listener ignores a click that follows another too quickly, so fast double
        // taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.divider_hottopic = Utils.findRequiredView(source, listen.juyun.com.R.id.divider_hottopic, "field 'divider_hottopic'");
        target.scrollView = Utils.findRequiredViewAsType(source, cn.jzvdt.R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.collapse = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
        target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.magic_indicator_title, "field 'magicIndicatorTitle'", TabLayout.class);
        // This view and the next two only get click handlers. All four share target.onClick, which
        // has to tell them apart by the clicked view.
        view = Utils.findRequiredView(source, listen.juyun.com.R.id.btn_topic_publish, "method 'onClick'");
        view2131755429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, listen.juyun.com.R.id.btn_hot_publish, "method 'onClick'");
        view2131755743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hottopic, "method 'onClick'");
        view2131755735 = view;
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
        // A second unbind call, or a call made after target was cleared, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.banner_indicator_news = null;
        target.banner_topTitle = null;
        target.banner_newsGallery = null;
        target.topLayout = null;
        target.viewpager = null;
        target.tablayout = null;
        target.rv_plate = null;
        target.rv_hotpost = null;
        target.rv_hottopic = null;
        target.scroll_swipeRefreshLayout = null;
        target.divider_hotpost = null;
        target.ll_hotpost = null;
        target.divider_hottopic = null;
        target.scrollView = null;
        target.collapse = null;
        target.magicIndicatorTitle = null;

        // The listeners are removed so the views no longer hold anonymous listeners that reference
        // the target.
        view2131755740.setOnClickListener(null);
        view2131755740 = null;
        view2131755429.setOnClickListener(null);
        view2131755429 = null;
        view2131755743.setOnClickListener(null);
        view2131755743 = null;
        view2131755735.setOnClickListener(null);
        view2131755735 = null;

        // Clearing target makes any later unbind call fail the check above.
        this.target = null;
    }
}
