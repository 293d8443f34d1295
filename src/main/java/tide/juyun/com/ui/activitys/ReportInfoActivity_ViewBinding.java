/*
 * Binds the views of a report-detail screen to fields of a ReportInfoActivity and routes their
 * clicks to its setClick method. The constructor looks up each view under a given root, stores it
 * on the activity, and gives click listeners to a subset of them. That subset is also kept in this
 * object's own fields. unbind later reverses both steps. The activity's view fields are usable
 * only between construction and unbind, and unbind may run once.
 */
package tide.juyun.com.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvdt.JzvdStdYwl;

import com.makeramen.roundedimageview.RoundedImageView;

import listen.juyun.com.ui.view.CirclePhoto;

import calberia.app.zstj.R;

/**
 * The type parameter lets the same binder fill a subclass of ReportInfoActivity; target is the
 * only link from this object to the activity.
 */
public class ReportInfoActivity_ViewBinding<T extends ReportInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses null here to detect that
     * bindings were already cleared.
     */
    protected T target;
    /**
     * Each of these eleven fields holds one view that received a click listener, so unbind can
     * detach exactly those listeners; views bound only as fields are not kept here.
     */
    private View view2131755258;
    private View view2131755470;
    private View view2131755459;
    private View view2131755460;
    private View view2131755461;
    private View view2131755463;
    private View view2131755464;
    private View view2131755259;
    private View view2131755285;
    private View view2131755613;
    private View view2131755255;

    /**
     * Must run on the main thread. Each required lookup throws IllegalStateException if the id is
     * absent under source or the view is not of the requested class. The quoted description ends
     * up in that message, so a failure names the field or method that needed the view. If a lookup
     * throws partway, fields assigned before it stay set on the activity.
     */
    @UiThread
    public ReportInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CirclePhoto.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // This id comes from the listen.juyun.com resource class rather than the app's own, so the
        // layout must contain a view carrying that library id.
        target.tv_location = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.tv_location, "field 'tv_location'", TextView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
        // Views that need both a field and a listener are looked up untyped first, then cast, so
        // the same View object is reused for the listener; the description mentions both uses.
        View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'setClick'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        // Saved before the listener is attached so that unbind can later find this view and clear
        // its listener.
        view2131755258 = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick. Every bound
        // view forwards to the same setClick with the clicked view as its argument, so setClick
        // must tell the sources apart from that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // The three photo rows are plain fields with no listener.
        target.ll_photos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'll_photos'", LinearLayout.class);
        target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
        target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.downImageView, "field 'downImageView' and method 'setClick'");
        target.downImageView = Utils.castView(view, R.id.downImageView, "field 'downImageView'", RoundedImageView.class);
        view2131755470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downImageView1, "field 'downImageView1' and method 'setClick'");
        target.downImageView1 = Utils.castView(view, R.id.downImageView1, "field 'downImageView1'", RoundedImageView.class);
        view2131755459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downImageView2, "field 'downImageView2' and method 'setClick'");
        target.downImageView2 = Utils.castView(view, R.id.downImageView2, "field 'downImageView2'", RoundedImageView.class);
        view2131755460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downImageView3, "field 'downImageView3' and method 'setClick'");
        target.downImageView3 = Utils.castView(view, R.id.downImageView3, "field 'downImageView3'", RoundedImageView.class);
        view2131755461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downImageView4, "field 'downImageView4' and method 'setClick'");
        target.downImageView4 = Utils.castView(view, R.id.downImageView4, "field 'downImageView4'", RoundedImageView.class);
        view2131755463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downImageView5, "field 'downImageView5' and method 'setClick'");
        target.downImageView5 = Utils.castView(view, R.id.downImageView5, "field 'downImageView5'", RoundedImageView.class);
        view2131755464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // downImageView6 to downImageView9 are bound as fields only; unlike downImageView to
        // downImageView5 they get no listener, so taps on them never reach setClick.
        target.downImageView6 = Utils.findRequiredViewAsType(source, R.id.downImageView6, "field 'downImageView6'", RoundedImageView.class);
        target.downImageView7 = Utils.findRequiredViewAsType(source, R.id.downImageView7, "field 'downImageView7'", RoundedImageView.class);
        target.downImageView8 = Utils.findRequiredViewAsType(source, R.id.downImageView8, "field 'downImageView8'", RoundedImageView.class);
        target.downImageView9 = Utils.findRequiredViewAsType(source, R.id.downImageView9, "field 'downImageView9'", RoundedImageView.class);
        target.not_more_comment = Utils.findRequiredViewAsType(source, R.id.not_more_comment, "field 'not_more_comment'", LinearLayout.class);
        // The player id again comes from the listen.juyun.com resource class, and the view must be
        // a JzvdStdYwl or the lookup throws.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, listen.juyun.com.R.id.videoplayer, "field 'mVideoPlayer'", JzvdStdYwl.class);
        // Kept as a plain View, so no type check is made beyond the view existing.
        target.video_player = Utils.findRequiredView(source, R.id.video_player, "field 'video_player'");
        // iv_share's id belongs to the com.chad.librarywl resource class; this view is both a
        // field and a click source.
        view = Utils.findRequiredView(source, com.chad.librarywl.R.id.iv_share, "field 'iv_share' and method 'setClick'");
        target.iv_share = Utils.castView(view, com.chad.librarywl.R.id.iv_share, "field 'iv_share'", ImageView.class);
        view2131755259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // From here on, views are looked up only to receive a listener. No activity field points
        // at them, so the view fields are the only references this binder keeps.
        view = Utils.findRequiredView(source, R.id.news_detail_back, "method 'setClick'");
        view2131755285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'setClick'");
        view2131755613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rL_message_counnt, "method 'setClick'");
        view2131755255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super. It clears every activity field set by the
     * constructor and detaches every listener it attached, then marks itself unbound. A second
     * call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is set to null only at the end of a successful unbind, so a repeated call
        // fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the activity's fields means code that runs after unbind sees null instead of
        // views from a discarded layout.
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_location = null;
        target.iv_location = null;
        target.tv_sign = null;
        target.tv_title = null;
        target.rv_comment = null;
        target.ll_comment = null;
        target.et_comment = null;
        target.tv_message_count = null;
        target.iv_collect = null;
        target.ll_photos = null;
        target.ll_second = null;
        target.ll_third = null;
        target.downImageView = null;
        target.downImageView1 = null;
        target.downImageView2 = null;
        target.downImageView3 = null;
        target.downImageView4 = null;
        target.downImageView5 = null;
        target.downImageView6 = null;
        target.downImageView7 = null;
        target.downImageView8 = null;
        target.downImageView9 = null;
        target.not_more_comment = null;
        target.mVideoPlayer = null;
        target.video_player = null;
        target.iv_share = null;

        // Each anonymous listener captured target. Clearing the listener drops that reference, so
        // the views no longer keep the activity reachable. These fields are all non-null here
        // because the constructor sets every one of them before returning.
        view2131755258.setOnClickListener(null);
        view2131755258 = null;
        view2131755470.setOnClickListener(null);
        view2131755470 = null;
        view2131755459.setOnClickListener(null);
        view2131755459 = null;
        view2131755460.setOnClickListener(null);
        view2131755460 = null;
        view2131755461.setOnClickListener(null);
        view2131755461 = null;
        view2131755463.setOnClickListener(null);
        view2131755463 = null;
        view2131755464.setOnClickListener(null);
        view2131755464 = null;
        view2131755259.setOnClickListener(null);
        view2131755259 = null;
        view2131755285.setOnClickListener(null);
        view2131755285 = null;
        view2131755613.setOnClickListener(null);
        view2131755613 = null;
        view2131755255.setOnClickListener(null);
        view2131755255 = null;

        // Cleared last; this is the flag the null check above relies on.
        this.target = null;
    }
}
