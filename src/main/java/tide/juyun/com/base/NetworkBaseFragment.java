/*
 * Fragment base that loads one GET request through the LoadingPage flow of NetworkSuperFragment,
 * then builds the content view and runs a one-time lazy fetch. onSubLoad either goes straight to
 * onSubLoadNotLogged when login is required and absent, or requests setUrl() and maps the result
 * to a state, keeping the body in string for onSubLoadFirst. onCreateSubSuccessedView inflates and
 * binds the layout, runs the init hooks and marks the view prepared. lazyFetchData runs the first
 * time the view is prepared and the fragment is visible, whichever comes last.
 */
package tide.juyun.com.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import listen.juyun.com.base.NetworkSuperFragment;
import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

public abstract class NetworkBaseFragment extends NetworkSuperFragment {

    protected Context mContext;
    protected static OkHttpClient client;
    private static final String tag = "NetworkBaseFragment";
    protected View rootView;
    protected String string;
    protected Unbinder unbinder;
    public LoadingPage.ResultState state = null;
    /**
     * Checked before any request is made. It is separate from the needLogin() method, which only
     * decides whether the session parameter is sent.
     */
    protected boolean needLogin = false;

    private final String TAG = this.getClass().getSimpleName();

    public abstract void init();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public abstract LoadingPage.ResultState onSubLoadFirst();

    public abstract String setUrl();

    @Override
    public LoadingPage.ResultState onSubLoad() {
        //请求网络获取数据 ，返回相应 的状态
        LoadingPage.ResultState state;
        // With needLogin set and no login, no request is made; the default onSubLoadNotLogged
        // returns STATE_UNLOAD.
        if (needLogin&&!Utils.getLoginStatus()) {
            state = onSubLoadNotLogged();
        } else {

            HttpHeaders headers = new HttpHeaders();
            headers.put("version", "1");
            headers.put("token", Utils.getToken());
            Map<String, Object> params = new HashMap<>();
            if (needLogin()) {
                params.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            }

            params.put("site", String.valueOf("112"));
            String url = setUrl();


            // Only null is rejected here; unlike the activity version, an empty string is still
            // requested.
            if (url != null) {
                Response execute = null;
                try {
                    // Synchronous: blocks the calling thread until the server answers.
                    execute = Utils.OkhttpGet().url(url).params(params).build().execute();
                    Log.d("onLoadMoreRequested", "OkhttpGet---:" + url);
                    // A failed response sets the error state.
                    if (execute.isSuccessful()) {
                        string = execute.body().string();
                        if (string != null) {
                            // The literal "Access Denied" body is treated as an error; anything
                            // else goes to onSubLoadFirst.
                            if ("Access Denied".equals(string)) {
                                this.state = LoadingPage.ResultState.STATE_ERROR;
                            } else {
                                this.state = onSubLoadFirst();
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
            // Copies the field to the local result.
            state = this.state;
        }
        return state;

    }

    /**
     * Defaults to true, so the saved session id, or an empty string if none is saved, is sent with
     * every request.
     */
    public boolean needLogin() {
        return true;
    }

    @Override
    public View onCreateSubSuccessedView() {

        // Inflated with the context from onAttach and not attached to a parent; the returned view
        // is what the page displays.
        rootView = View.inflate(mContext, setLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);

        init();
        initView();
        initData();
        initListener();
        // Set only after the init hooks have run, so lazyFetchData never sees unbound views.
        isViewPrepared = true;
        lazyFetchDataIfPrepared();
        return rootView;
    }

    public abstract int setLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(getClass(), "------>onAttach");
        if (context != null) {
            // Uses getActivity() when a null context is passed.
            mContext = context;
        } else {
            mContext = getActivity();
        }
    }

    private void initTypeFace(boolean isfontdefaut) {
        Typeface typeface;
        if (isfontdefaut) {
            typeface = Typeface.DEFAULT;
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf");

        }
        try {
            Field staticField = Typeface.class
                    .getDeclaredField("MONOSPACE");
            staticField.setAccessible(true);
            staticField.set(null, typeface);
        } catch (Exception e) {
            LogUtil.e(TAG, "initTypeFace---exception");
        }

    }

    public <T> T findView(int id) {
        T view = (T) rootView.findViewById(id);
        return view;
    }

    public void showToast(CharSequence text) {
        Utils.showToast(mContext, text);
    }

    public LoadingPage.ResultState onSubLoadNotLogged() {
       return LoadingPage.ResultState.STATE_UNLOAD;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateSubSuccessedView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void lazyFetchData() {
        Log.v(TAG, getClass().getName() + "------>lazyFetchData");
    }

    private boolean hasFetchData;
    private boolean isViewPrepared;
    private void lazyFetchDataIfPrepared() {
        // hasFetchData is never cleared, so lazyFetchData runs at most once per fragment instance,
        // even if the view is destroyed and rebuilt.
        if (getUserVisibleHint() && !hasFetchData && isViewPrepared) {
            hasFetchData = true;
            lazyFetchData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.v(TAG, getClass().getName() + "------>isVisibleToUser = " + isVisibleToUser);
        // Becoming hidden does nothing here; only a visible hint can trigger the pending fetch.
        if (isVisibleToUser) {
            lazyFetchDataIfPrepared();
        }

    }
}
