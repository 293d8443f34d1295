/*
 * Supplies LazyNetworkSuperFragment's load and content callbacks. onSubLoad either returns the
 * not-logged state or performs a blocking OkHttp GET to the subclass URL. On success it stores the
 * body in string and lets onSubLoadFirst turn it into a LoadingPage state.
 * onCreateSubSuccessedView inflates the subclass layout, binds ButterKnife and runs the init
 * hooks. The HTTP client and the result state are static, so all instances share them. A separate
 * visibility gate calls lazyFetchData at most once per instance.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class LazyNetworkBaseFragment
	extends LazyNetworkSuperFragment {
	/**
	 * 存放访问网络返回结果的成员变量
	 * 提供给子类使用
	 */
	protected String string;
	protected Context mContext;
	protected Unbinder unbinder;
	protected View rootView = null;
	protected static OkHttpClient client;
	protected static LoadingPage.ResultState state = null;
	/**
	 * A subclass sets this to true to make onSubLoad skip the request when Utils reports no login.
	 */
	protected boolean needLogin = false;
	private final String TAG = this.getClass().getSimpleName();
	private static final String tag = "NetworkBaseFragment";
	private boolean hasFetchData;
	private boolean isViewPrepared;
	@Override
	public LoadingPage.ResultState onSubLoad() {
		LoadingPage.ResultState state;
		/**
		 * 根据登录状态，去加载
		 *
		 */if (this.needLogin && !Utils.getLoginStatus()) {
			//未登录状态，设置未加载状态,之后的展示由LoadingPage负责
			state = this.onSubLoadNotLogged();
		} else {
			//登录状态或者不需要登录则进行网络请求，根据网络请求的结果来加载显示

			 /**
			 * 获取网络访问客户端，以及设置访问超时
			 */
			client = new OkHttpClient();
			// Each load builds a fresh client with a 3-second connect timeout and overwrites the
			// shared static field.
			client = client.newBuilder().connectTimeout(3, TimeUnit.SECONDS).build();
				String url = this.setUrl();
				if (url != null) {
					// Each request carries a version header fixed at "1" and the current token
					// from Utils.
					Request.Builder bulider = new Request.Builder()
							.url(url)
							.addHeader("version", "1")
							.addHeader("token", Utils.getToken());
					Request request = bulider.build();
					// execute() blocks until the response arrives, so onSubLoad must run off the
					// main thread, where Android rejects network I/O.
					try {
						// 同步请求
						Response response = client.newCall(request).execute();
						// A failed HTTP status sets the error state.
						if (response.isSuccessful()) {
							//如果访问成功了，先对string的成员变量赋值，为了让子类网络访问成功后可以获取到json
							string = response.body().string();
							// A body that equals exactly "Access Denied" is treated as a refusal,
							// and onSubLoadFirst is not called.
							if (string != null) {
								//确定请求回来的json的字符串不为空
								if ("Access Denied".equals(string)) {
									//如果请求回来的json字符串只是一个提示，而不是映射实体的json，
									// 则设置加载，错误的状态
									LazyNetworkBaseFragment.state = LoadingPage.ResultState.STATE_ERROR;
								}else {
									// string already holds the body here, so onSubLoadFirst can
									// parse it and return the page state.
									LazyNetworkBaseFragment.state = this.onSubLoadFirst();
								}
							}
						} else {
							LazyNetworkBaseFragment.state = LoadingPage.ResultState.STATE_ERROR;
						}
					} catch (IOException e) {
						//网络访问失败，则设置加载错误的状态
						LazyNetworkBaseFragment.state = LoadingPage.ResultState.STATE_ERROR;
						e.printStackTrace();
					}
				} else {
					//如果url == null,则直接设置加载错误的页面，然后在loadingPage中不同的加载状态生成不同的页面
					LazyNetworkBaseFragment.state = LoadingPage.ResultState.STATE_ERROR;
				}
				// This reads the static field, which any instance of this class or its subclasses
				// can overwrite.
				state = LazyNetworkBaseFragment.state;

		}
		return state;
	}


	public abstract String setUrl();
	/**
	 * 可以让子类去访问网络，根据不同的请求
	 * 对于状态的返回进行不同的处理
	 *
	 * */
	public abstract LoadingPage.ResultState  onSubLoadFirst();

	/**
	 * Default result when login is required but missing; subclasses may override it to show a
	 * different page.
	 */
	public LoadingPage.ResultState onSubLoadNotLogged(
	) {
		return LoadingPage.ResultState.STATE_UNLOAD;
	}
	@Override
	public View onCreateSubSuccessedView() {
		// Inflation uses mContext from onAttach, so this must run after the fragment is attached.
		rootView = View.inflate (mContext,setLayoutId (),null);
		// Binds this fragment against rootView.
		unbinder = ButterKnife.bind (this, rootView);
		init();
		initView();
		initData();
		initListener();
		return rootView;
	}
	public abstract void init();
	public abstract void initView();

	public abstract void initData();
	public abstract void initListener();
	public abstract int setLayoutId();
	/**
	 * Falls back to the host activity if the framework passes a null context.
	 */
	public void onAttach(Context mContext) {
		super.onAttach (mContext);
		LogUtil.d (this.getClass (),"------>onAttach");
		if (mContext != null) {
			this.mContext = mContext;
		}else{
			this.mContext = this.getActivity ();
		}
	}

	/**
	 * Valid only after onCreateSubSuccessedView has set rootView; earlier calls throw
	 * NullPointerException.
	 */
	public <T> T findView(int resId) {
		return (T) rootView.findViewById (resId);
	}
	public void showToast(CharSequence strMsg) {
		Utils.showToast (mContext,strMsg);
	}
	@Override
	public void onDestroyView(
	) {
		super.onDestroyView ();
		// unbinder is null if the content view was never built, for example when the load failed.
		if (unbinder != null) {
			unbinder.unbind ();
		}
	}
	protected void lazyFetchData() {
		//lazyFetchData()的主要作用就是让子类去重写，实现懒加载，当对用户可见的时机去加载内容
		//如果子类没有去实现lazyFetchData()方法，那么此时即便setUserVisibleHint(true) ，也是不会响应lazyFetchData()事件的。
		Log.v(TAG, this.getClass().getName() + "------>" + "lazyFetchData");
	}

	/**
	 * All three conditions must hold; hasFetchData is set before the call and never reset, so
	 * lazyFetchData runs at most once per instance.
	 */
	private void lazyFetchDataIfPrepared() {
		// 用户可见fragment && 没有加载过数据 && view已经准备好了
		if (getUserVisibleHint() && !hasFetchData && isViewPrepared) {
			hasFetchData = true;
			lazyFetchData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.v(TAG, this.getClass().getName() + "------>" + "isVisibleToUser = " + isVisibleToUser);
		if (isVisibleToUser) {
			// Only becoming visible tries the fetch; becoming hidden does nothing here.
			lazyFetchDataIfPrepared();
		}
	}
}
