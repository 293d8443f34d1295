/*
 * Base for the app's activities. onCreate drops the title bar and styles the status bar according
 * to which Utils check matches or the API level. It then sets the subclass layout, binds
 * ButterKnife, creates a main-thread Handler and binds to PlayService, and finally runs the init,
 * initView, initData and initListener hooks in that order. Binding is asynchronous, so playService
 * is set only when PlayServiceConnection receives the binder, and onServiceBound then lets
 * subclasses react. onDestroy unbinds through the same connection object.
 */
package listen.juyun.com.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import listen.juyun.com.R;
import tide.juyun.com.listenjuxian.PlayService;
import tide.juyun.com.interfaces.UiOperation;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

public abstract class BaseActivity
	extends AppCompatActivity
		implements UiOperation {
	protected Bundle mSavedInstanceState;
	protected Activity mContext;
	protected Unbinder unbinder;
	protected String Tag;
	protected View rootView;
	private InputMethodManager manager;
	private ServiceConnection serviceConnection;
	protected PlayService playService;
	protected Bundle savedInstanceState;
	protected Handler handler;

	public BaseActivity(
		) {
		// Tag is the runtime subclass's simple name; for example, a subclass named MainActivity
		// gets "MainActivity".
		Tag = this.getClass ().getSimpleName ();
		rootView = null;
		// onCreate stores the bundle in mSavedInstanceState, so this field is only ever assigned
		// null here.
		savedInstanceState = null;
	}

	@Override
	protected void onCreate(
		Bundle savedInstanceState
	) {
		this.mSavedInstanceState = savedInstanceState;
		// Window features must be requested before any content view is set, so this comes ahead of
		// setContentView.
		this.requestWindowFeature (Window.FEATURE_NO_TITLE);
		super.onCreate (savedInstanceState);
		this.mContext = this;
		// Both hooks are empty here; a subclass override runs before the layout is set.
		this.setStatusBar ();
		this.setSlideBack ();
		setContentView (this.setLayoutId ());
		// The four branches are exclusive. MIUI and Android 6.0+ get a white bar, Flyme only gets
		// light-mode icons with no colour call, and older APIs get the divider colour.
		if (Utils.isMIUI ()) {
			StatusBarUtil.MIUISetStatusBarLightMode (this.mContext.getWindow (),true);
			this.mContext.getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			StatusBarUtil.setColor (this.mContext,this.getResources ().getColor (R.color.jushi_white),0);
		} else if (Utils.isFlyme ()) {
			StatusBarUtil.FlymeSetStatusBarLightMode (this.mContext.getWindow (),true);
			this.mContext.getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.mContext.getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			StatusBarUtil.setColor (this.mContext,this.getResources ().getColor (R.color.jushi_white),0);
		} else {
			this.mContext.getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			StatusBarUtil.setColor (this.mContext,this.getResources ().getColor (R.color.jushi_divider_color),0);
		}
		// rootView is a second, detached inflation of the same layout; ButterKnife.bind(this)
		// below works on the content view set above, not on rootView.
		this.rootView = this.getLayoutInflater ().inflate (setLayoutId (),null);
		unbinder = ButterKnife.bind (this);
		// Tasks posted to this handler run on the main thread, whichever thread posts them.
		handler = new Handler (Looper.getMainLooper ());
		// Binding starts before the init hooks, but the binder arrives later, so playService is
		// still null while those hooks run.
		bindService ();
		init ();
		initView ();
		initData ();
		initListener ();
	}

	private void bindService(
	) {
		Intent intent = new Intent ();
		intent.setClass (this,PlayService.class);
		// The connection is kept in a field because onDestroy must pass this same object to
		// unbindService.
		serviceConnection = new PlayServiceConnection ();
		// BIND_AUTO_CREATE starts PlayService if it is not running and keeps it alive while this
		// activity stays bound.
		bindService (intent,serviceConnection,Context.BIND_AUTO_CREATE);
	}

	@Override
	public void setStatusBar(
	) {
	}

	public void setSlideBack(
	) {
	}

	public boolean needUserDefinedStatusBar(
	) {
		return false;
	}

	public boolean needOtherstatusbarSet(
	) {
		return false;
	}

	protected boolean enableSliding(
	) {
		return false;
	}

	/**
	 * Runs after each successful connection, once playService holds the service; empty by default.
	 */
	protected void onServiceBound(
	) {
	}

	@Override
	public <T> T findView(
		int resId
	) {
		// Unchecked cast: the caller's assignment target chooses T, and a mismatched view type
		// fails with ClassCastException at that assignment.
		return (T) this.findViewById (resId);
	}

	@Override
	public void showToast(
		CharSequence strMsg
	) {
		Utils.showToast (this.getApplicationContext (),strMsg);
	}

	@Override
	protected void onResume(
	) {
		super.onResume ();

	}

	@Override
	protected void onDestroy(
	) {
		super.onDestroy ();
		unbindService (serviceConnection);
	}
	private class PlayServiceConnection
		implements ServiceConnection {
		@Override
		public void onServiceConnected(
			ComponentName name,IBinder service
		) {
			// The binder must be PlayService's PlayBinder; any other binder type throws
			// ClassCastException here.
			BaseActivity.this.playService = ((PlayService.PlayBinder) service).getService ();
			BaseActivity.this.onServiceBound ();
		}

		@Override
		public void onServiceDisconnected(
			ComponentName name
		) {
			Log.e (getClass ().getSimpleName (),"service disconnected");
		}
	}
}
