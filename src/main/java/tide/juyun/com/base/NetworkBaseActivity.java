/*
 * Activity base for screens whose content depends on one GET request. onSubLoad requests setUrl()
 * with a session and site parameter and maps the outcome to a LoadingPage state, handing a
 * successful body to onSubLoadFirst through the string field. When the page asks for its success
 * view, onCreateSubSuccessedView inflates setLayoutId(), binds ButterKnife to that view, styles
 * the status bar and runs init, initView, initData and initListener in order.
 */
package tide.juyun.com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import listen.juyun.com.ui.view.LoadingPage;
import listen.juyun.com.utils.FitStateUI;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class NetworkBaseActivity extends NetworkSuperActivity {

    protected OkHttpClient client;
    /**
     * This field hides the Context mContext of NetworkSuperActivity; it stays null until
     * onCreateSubSuccessedView sets it.
     */
    protected Activity mContext;
    protected View rootView;
    protected Unbinder unbinder;
    public abstract void init();
    public abstract void initData();
    public abstract void initListener();
    /**
     * Raw body of the last successful response, set just before onSubLoadFirst is called.
     */
    protected String string;
    protected LoadingPage.ResultState state = null;
    public abstract LoadingPage.ResultState onSubLoadFirst();
    public abstract String setUrl() ;

    @Override
    public LoadingPage.ResultState onSubLoad() {
        //请求网络获取数据 ，返回相应 的状态


        HttpHeaders headers = new HttpHeaders();
        headers.put("version", "1");
        headers.put("token", Utils.getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("session", SharePreUtil.getString(this, "session_id", ""));
        params.put("site", String.valueOf("112"));
        String url = setUrl();
        // A null or empty URL skips the request and reports an error.
        if (!TextUtils.isEmpty(url)) {
            Response execute = null;
            try {
                // execute() blocks until the response arrives, so this must not run on the main
                // thread.
                execute = Utils.OkhttpGet().url(url).params(params).build().execute();
                // A response that is not successful ends as an error.
                state = LoadingPage.ResultState.STATE_ERROR;
                if (execute.isSuccessful()) {
                    // body().string() reads and closes the body, so it can be read only once; the
                    // text is kept in string for onSubLoadFirst.
                    string = execute.body().string();

                    // A body of exactly "Access Denied" counts as an error even with a success
                    // code; any other body is passed to the subclass, which picks the state.
                    if ("Access Denied".equals(string)) {
                        state=LoadingPage.ResultState.STATE_ERROR;
                    }else{


                        state=    onSubLoadFirst();
                    }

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

    @Override
    public View onCreateSubSuccessedView() {
        // mContext is set here, which is later than onSubLoad, so the session lookup there uses
        // the activity itself.
        mContext = this;
        // Here a missing preference defaults to true, so the font is only set up when the flag was
        // saved as false.
        boolean is_defaut_font = SharePreUtil.getBoolean(mContext, "is_font_defaut", true);
        if (!is_defaut_font) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("font/jiansong.ttf")//设置字体
                    .setFontAttrId(R.attr.fontPath)//设置属性
                    .build()                      //进行构建
            );
        }

        rootView = View.inflate(this, setLayoutId(), null);
        // Binds to rootView rather than the window, because this view is returned for the
        // LoadingPage to display.
        unbinder = ButterKnife.bind(this, rootView);
        if (needOtherstatusbarSet()) {
            if (!needUserDefinedStatusBar()) {
                StatusBarUtil.setColor(mContext, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                FitStateUI.setImmersionStateMode(mContext);
            } else {
                try {
                    StatusBarUtil.setColor(mContext, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                } catch (Exception e) {

                }
            }
        }
        // The hooks run after binding, so bound fields can be used in all of them.
        init();
        initView();
        initData();
        initListener();
        return rootView;
    }
    public abstract int setLayoutId() ;
    public boolean needUserDefinedStatusBar() {

        return false;
    }

    public boolean needOtherstatusbarSet() {

        return false;
    }
    public abstract void initView();
    public <T> T findView(int id) {
        // Needs rootView, so calling it before onCreateSubSuccessedView throws
        // NullPointerException.
        T view = (T) rootView.findViewById(id);
        return view;
    }

    public void showToast(CharSequence text) {
        Utils.showToast(this, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }
}
