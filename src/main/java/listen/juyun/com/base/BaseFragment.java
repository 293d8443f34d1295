/*
 * Inflates setLayoutId() once, binds ButterKnife, then runs init, initView, initData and
 * initListener in that order. Later view creations return the same root, taken from its old
 * parent, without running those steps again. mContext is set in onAttach. Unbinding waits until
 * onDestroy because the bound view is kept for reuse.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import listen.juyun.com.interfaces.UiOperation;
import listen.juyun.com.utils.Utils;

/**
 * Fragment base for screens with bound views: the layout is inflated and bound once, then the init
 * steps run; a recreated view reuses it.
 */
public abstract class BaseFragment extends Fragment implements UiOperation {

    protected String Tag = getClass().getSimpleName();
    protected View rootView;
    public Context mContext;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view has only one parent, so adding the kept root again while it is still attached
        // would throw IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        initView();
        initData();
        initListener();
        return rootView;
    }

    /**
     * This is an unchecked cast: the wrong type fails with ClassCastException at the caller's
     * assignment. rootView must already exist.
     */
    public <T> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public void showToast(CharSequence text) {
        Utils.showToast(mContext, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Shows the server's message, or the fallback when it sent none. */
    public void showToast(String text, boolean longTime, String fallback) {
        // The fallback is used when the text is null or empty.
        Toast.makeText(mContext, TextUtils.isEmpty(text) ? fallback : text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
