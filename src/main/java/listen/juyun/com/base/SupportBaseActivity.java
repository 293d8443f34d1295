/*
 * Base activity built on SupportActivity that runs a fixed startup sequence. It removes the title
 * bar, inflates the layout id from setLayoutId, binds ButterKnife views, then calls init,
 * initView, initData and initListener in that order. It also offers a generic findView and an
 * application-context toast helper.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import listen.juyun.com.interfaces.UiOperation;
import listen.juyun.com.utils.Utils;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class SupportBaseActivity extends SupportActivity implements UiOperation {
    protected Context mContext;
    protected Bundle mSavedInstanceState;
    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.mSavedInstanceState = savedInstanceState;
        // The no-title feature must be requested before super.onCreate and setContentView add any
        // content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayoutId());
        // Binding comes after setContentView so the views exist; the returned Unbinder is kept in
        // a field for later release.
        unbinder = ButterKnife.bind(this);
        // The init hooks run only after views are bound, so each of them can use the injected
        // fields.
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException where the result is assigned,
     * not inside this method.
     */
    public <T> T findView(int id) {
        T view = (T) this.findViewById(id);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showToast(CharSequence text) {
        // Uses the application context, so the toast keeps no reference to this activity.
        Utils.showToast(getApplicationContext(), text);
    }

    /** Called by screens that bind the player service once it is connected. */
    protected void onServiceBound() {
    }
}
