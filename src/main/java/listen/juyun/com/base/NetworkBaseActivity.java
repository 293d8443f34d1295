/*
 * Builds on NetworkSuperActivity. onSubLoad performs a blocking OkGo GET to the subclass URL with
 * version and token headers plus session and site parameters. It stores the body in string and
 * lets onSubLoadFirst produce the LoadingPage state. onCreateSubSuccessedView then inflates the
 * subclass layout, binds ButterKnife, styles the status bar and runs init(rootView), initView,
 * initData and initListener in that order. The state is an instance field here, and there is no
 * login check before the request.
 */
package listen.juyun.com.base;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class NetworkBaseActivity
	extends NetworkSuperActivity {

	protected LoadingPage.ResultState state = null;
	protected OkHttpClient client;
	protected View rootView;
	protected Activity mContext;
	protected Unbinder unbinder;
	protected String string;

	/**
	 * 网络请求的地方，请求成功后将结果存入string，
	 * 再交由子类的onSubLoadFirst()进一步处理并返回加载状态
	 */
	@Override
	public LoadingPage.ResultState onSubLoad() {

		HttpHeaders headers = new HttpHeaders();
		headers.put("version", "1");
		headers.put("token", Utils.getToken());
		Map<String, String> params = new HashMap<String, String>();
		// A missing session_id preference sends an empty session parameter instead of failing.
		params.put("session", SharePreUtil
				.getString(this, "session_id", ""));
		params.put("site", "53");

		String url = this.setUrl();
		// TextUtils.isEmpty rejects both null and "", and either one yields the error state
		// without a request.
		if (!TextUtils.isEmpty(url)) {
			try {
				OkGo.getInstance();
				// The cast restores the GetRequest type so params and cacheKey can be chained
				// after headers. execute() blocks, so this must run off the main thread, and the
				// URL doubles as the cache key.
				Response response = ((GetRequest) OkGo.<String>get(url)
						.headers(headers))
						.params(params)
						.cacheKey(url).execute();

				// A failed HTTP status gives the error state.
				if (response.isSuccessful()) {
					string = response.body()
							.string();
					// An exact "Access Denied" body means refusal, and onSubLoadFirst is skipped.
					if ("Access Denied".equals(string)) {
						state = LoadingPage.ResultState.STATE_ERROR;
					}else{
						// string already holds the body when onSubLoadFirst runs and decides the
						// state.
						state = onSubLoadFirst();
					}
				} else {
					state = LoadingPage.ResultState.STATE_ERROR;
				}
			} catch (IOException e) {
				state = LoadingPage.ResultState.STATE_ERROR;
				e.printStackTrace();
			}
		} else {
			state = LoadingPage.ResultState.STATE_ERROR;
		}
		return state;
	}

	public abstract String setUrl();
	public abstract LoadingPage.ResultState onSubLoadFirst();

	@Override
	public View onCreateSubSuccessedView() {
		// The root is inflated with the activity as context, and ButterKnife binds this activity's
		// fields against it.
		rootView = View.inflate(this, setLayoutId(), null);
		unbinder = ButterKnife.bind(this, rootView);
		// mContext is only set here; onSubLoad reads the session through the activity itself.
		mContext = this;
		// Same four exclusive status-bar branches as BaseActivity, applied when the content view
		// is built.
		if (Utils.isMIUI()) {
			StatusBarUtil.MIUISetStatusBarLightMode(mContext.getWindow(), true);
			mContext.getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			StatusBarUtil.setColor(mContext, getResources()
					.getColor(R.color.jushi_white), 0);
		} else if (Utils.isFlyme()) {
			StatusBarUtil.FlymeSetStatusBarLightMode(mContext.getWindow(),
					true);
			mContext.getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mContext.getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			StatusBarUtil.setColor(mContext, getResources()
					.getColor(R.color.jushi_white), 0);
		} else {
			mContext.getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			StatusBarUtil.setColor(mContext, getResources()
					.getColor(R.color.jushi_divider_color), 0);
		}
		// init receives the same rootView that is returned to the loading page.
		this.init(rootView);
		this.initView();
		this.initData();
		this.initListener();

		return rootView;
	}
	public abstract void init(View rootView);

	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	public abstract int setLayoutId();

	public boolean needUserDefinedStatusBar(
	) {
		return false;
	}

	public boolean needOtherstatusbarSet(
	) {
		return false;
	}

	public <T> T findView(int resId) {
		// Works only after onCreateSubSuccessedView has set rootView; earlier calls throw
		// NullPointerException.
		return (T) rootView.findViewById(resId);
	}

	public void showToast(CharSequence strMsg) {
		Utils.showToast(this, strMsg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
