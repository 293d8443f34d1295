/*
 * Supplies NetworkSuperFragment's load and content callbacks. onSubLoad returns the not-logged
 * state when needLogin is set and no user is logged in. Otherwise it performs a blocking OkGo GET
 * with userId and areaCode read from preferences, stores the body in string and lets
 * onSubLoadFirst decide the LoadingPage state. onCreateSubSuccessedView inflates and binds the
 * layout, runs the init hooks, marks the view prepared and may trigger lazyFetchData.
 * setUserVisibleHint can also trigger it, and hasFetchData limits it to one call per instance.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class NetworkBaseFragment
	extends NetworkSuperFragment {
	/**
	 * 存放访问网络返回结果的成员变量
	 * 提供给子类使用
	 */
	protected String string;

	protected Context mContext;
	protected Unbinder unbinder;
	protected View rootView = null;

	protected static OkHttpClient client;

	/**
	 * Per-instance result of the last completed load; onSubLoad's local variable shadows it.
	 */
	public LoadingPage.ResultState state = null;

	protected boolean needLogin = false;
	private final String TAG = this.getClass()
			.getSimpleName();
	private static final String tag = "NetworkBaseFragment";
	private boolean hasFetchData;
	private boolean isViewPrepared;

	@Override
	public LoadingPage.ResultState onSubLoad() {
		LoadingPage.ResultState state;
		/**
		 * 根据登录状态，去加载
		 *
		 */
		if (this.needLogin && !Utils.getLoginStatus()) {
			//未登录状态，设置未加载状态,之后的展示由LoadingPage负责
			state = this.onSubLoadNotLogged();
		} else {
			//登录状态或者不需要登录则进行网络请求，根据网络请求的结果来加载显示

			HttpHeaders headers = new HttpHeaders();
			headers.put("version", "1");
			headers.put("token", Utils.getToken());
			Map<String, String> params = new HashMap<String, String>();
			if (this.needLogin()) {
			}
			// userId is read from the jushi_token preference, and both values default to empty;
			// mContext must already be set by onAttach.
			params.put("userId", SharePreUtil
					.getString(mContext,
							"jushi_token",
							""));
			params.put("areaCode",SharePreUtil
					.getString(mContext,
							"jushi_areaCode",
							""));

			String url = this.setUrl();
			// Only null is rejected here; an empty string still goes to the request.
			if (url != null) {
				try {
					OkGo.getInstance();
					// execute() blocks until the response arrives, so this must run off the main
					// thread; the URL also serves as the cache key.
					Response response =
							OkGo.<String>get(url)
									.params(params)
									.cacheKey(url).execute();

					// A failed HTTP status is reported as an error state.
					if (response.isSuccessful()) {
						string = response.body()
								.string();
						if (string != null) {
							// An exact "Access Denied" body is treated as refusal, and
							// onSubLoadFirst is not called.
							if ("Access Denied".equals(string)) {
								this.state = LoadingPage.ResultState.STATE_ERROR;

							} else {
								// onSubLoadFirst runs with string already holding the body.
								this.state = this.onSubLoadFirst();


							}
						}


					} else {
						this.state = LoadingPage.ResultState.STATE_ERROR;
					}
				} catch (IOException e) {
					this.state = LoadingPage.ResultState.STATE_ERROR;
					e.printStackTrace();
				}


			} else {
				this.state = LoadingPage.ResultState.STATE_ERROR;

			}
			// Copies the field into the returned local; the field keeps the value for later reads.
			state = this.state;
		}
		return state;
	}

	/***
	 * 子类可重写，表示当前的网络请求是否需要登录
	 */
	public boolean needLogin(
	) {
		return true;
	}

	public abstract String setUrl();

	/**
	 * 可以让子类去访问网络，根据不同的请求
	 * 对于状态的返回进行不同的处理
	 */
	public abstract LoadingPage.ResultState onSubLoadFirst();

	@Override
	public View onCreateSubSuccessedView() {
		rootView = View.inflate (mContext,setLayoutId (),null);
		// Binds this fragment against rootView.
		unbinder = ButterKnife.bind (this,rootView);

		this.init ();
		this.initView ();
		this.initData ();
		this.initListener ();
		// Set only after the hooks, so lazyFetchData never runs before the views are bound.
		isViewPrepared = true;
		// Example: if the fragment is visible when its view is built, the fetch fires here; if the
		// view is built while hidden, it fires on the next setUserVisibleHint(true).
		lazyFetchDataIfPrepared ();
		return rootView;
	}

	public abstract void init();

	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	public abstract int setLayoutId();

	@Override
	public void onAttach(
		Context mContext
	) {
		super.onAttach (mContext);
		LogUtil.d (this.getClass (),"------>onAttach");
		// Falls back to the host activity if the framework passes a null context.
		if (mContext != null) {
			this.mContext = mContext;
		} else {
			this.mContext = this.getActivity ();
		}
	}

	public <T> T findView(
		int resId
	) {
		// Works only after onCreateSubSuccessedView has set rootView; earlier calls throw
		// NullPointerException.
		return (T) rootView.findViewById (resId);
	}

	public void showToast(
		CharSequence strMsg
	) {
		Utils.showToast (mContext,strMsg);
	}

	public LoadingPage.ResultState onSubLoadNotLogged(
	) {
		// Default result when login is required but missing; subclasses may override it.
		return LoadingPage.ResultState.STATE_UNLOAD;
	}

	@Override
	public void onDestroyView(
	) {
		super.onDestroyView ();
		// unbinder is null if the content view was never built.
		if (unbinder != null) {
			unbinder.unbind ();
		}
	}

	protected void lazyFetchData(
	) {
		//lazyFetchData()的主要作用就是让子类去重写，实现懒加载，当对用户可见的时机去加载内容
		//如果子类没有去实现lazyFetchData()方法，那么此时即便setUserVisibleHint(true) ，也是不会响应lazyFetchData()事件的。
		Log.v (TAG,this.getClass ()
				.getName () + "------>" + "lazyFetchData");
	}

	private void lazyFetchDataIfPrepared(
	) {
		// 用户可见fragment && 没有加载过数据 && view已经准备好了
		if (getUserVisibleHint () && !hasFetchData && isViewPrepared) {
			// The flag is set before the call and never reset, so a recreated view does not fetch
			// again.
			hasFetchData = true;
			lazyFetchData ();
		}
	}

	@Override
	public void setUserVisibleHint(
		boolean isVisibleToUser
	) {
		super.setUserVisibleHint (isVisibleToUser);
		Log.v (TAG,this.getClass ()
				.getName () + "------>" + "isVisibleToUser = " + isVisibleToUser);
		// Only becoming visible tries the fetch; becoming hidden does nothing here.
		if (isVisibleToUser) {
			lazyFetchDataIfPrepared ();
		}
	}
}
