/*
 * Minimal FragmentActivity base: onCreate requests a title-less window before calling super and
 * keeps the saved bundle and the activity itself as a context for subclasses. findView casts the
 * found view to whatever type the caller assigns it to.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

public abstract class CheckPermissionBaseActivity
	extends FragmentActivity
	 {
	protected Context mContext;
	protected Bundle mSavedInstanceState;

	public CheckPermissionBaseActivity(
	) {
	}

	@Override
	protected void onCreate(
		Bundle savedInstanceState
	) {
		this.mSavedInstanceState = savedInstanceState;
		this.requestWindowFeature (Window.FEATURE_NO_TITLE);
		super.onCreate (savedInstanceState);
		mContext = this;
	}


	public <T> T findView(
		int resId
	) {
		return (T) this.findViewById (resId);
	}


	public void showToast(
		CharSequence strMsg
	) {
	}


	@Override
	protected void onResume(
	) {
		super.onResume ();
	}

	@Override
	protected void onPause(
	) {
		super.onPause ();
	}

}
