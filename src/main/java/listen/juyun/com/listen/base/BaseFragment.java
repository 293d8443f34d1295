/*
 * Base fragment that inflates its layout once and keeps it when the view is recreated. init,
 * initView, initData and initListener run only on the first creation.
 */
package listen.juyun.com.listen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listen.juyun.com.interfaces.UiOperation;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

public abstract class BaseFragment extends Fragment implements UiOperation {

	private final String TAG = getClass().getSimpleName();
	protected String Tag = getClass().getSimpleName();
	protected View rootView;
	public Context mContext;
	protected LayoutInflater inflater;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView != null) {
			mContext=getActivity();
			// A kept view may still sit in its old container. It is detached first, because a view
			// that has a parent cannot be added again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			mContext=getActivity();
			this.inflater = inflater;
			rootView = View.inflate(getContext(),setLayoutId(), null);
			init();
			initView();
			initData();
			initListener();
		}
		return rootView;
	}

	@Override
	public void onAttach(Context mContext) {
		super.onAttach(mContext);
		LogUtil.d(this.getClass(), "------>onAttach");
		// Falls back to getActivity() when a null context is passed.
		if (mContext!= null) {
			this.mContext = mContext;
		} else {
			this.mContext = getActivity();
		}
		if (!isAdded()) {
		}
	}

	public <T> T findView(int id) {
			// The cast is unchecked, so a wrong target type shows up as a ClassCastException where
			// the result is assigned. rootView must already exist, so call this only after
			// onCreateView.
			T view = (T) rootView.findViewById(id);
			return view;
	}

	public void showToast(CharSequence text) {
		Utils.showToast(mContext, text);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	protected void lazyFetchData() {
		Log.v(TAG, this.getClass().getName() + "------>lazyFetchData");
	}
}
