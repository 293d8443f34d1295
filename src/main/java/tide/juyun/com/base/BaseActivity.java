/*
 * Base for screens that set their own layout. onCreate picks a title-less window, an optional
 * Calligraphy font, the status bar style and the layout, starts NotifiPlayService and binds
 * PlayService, then runs the subclass hooks init, initView, initData and initListener in that
 * order. getResources pins the font scale to 1, so the system text-size setting does not resize
 * the UI. The PlayService binding is asynchronous: playService is filled and onServiceBound is
 * called later, from the connection callback, and the binding is released in onDestroy.
 */
package tide.juyun.com.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tide.juyun.com.interfaces.UiOperation;
import tide.juyun.com.listenjuxian.PlayService;
import tide.juyun.com.service.NotifiPlayService;
import listen.juyun.com.utils.FitStateUI;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements UiOperation {

    private ServiceConnection serviceConnection;
    protected PlayService playService;
    protected Activity mContext;
    private InputMethodManager manager;
    protected Unbinder unbinder;
    protected String Tag = this.getClass().getSimpleName();
    protected View rootView = null;
    private static final String TAG = "BaseActivity";
    protected Bundle savedInstanceState = null;
    protected Bundle mSavedInstanceState;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The Configuration taken from res is edited in place, so the reset also carries into the
        // resources returned on later calls.
        if (res != null && config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API 17, a context built from the edited configuration supplies the returned
                // resources; older versions update the existing resources in place instead.
                Context configurationContext = createConfigurationContext(config);
                res = configurationContext.getResources();
                // Example: with fontScale 1.3 and density 3.0, scaledDensity goes from 3.9 to 3.0,
                // so sp sizes render the same as dp.
                dm.scaledDensity = dm.density * config.fontScale;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // A window feature must be requested before any content is set or the framework throws, so
        // this comes ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        // The flag defaults to false, so when no preference is saved the global Calligraphy font
        // is installed. This must happen before setContentView so this layout's inflation picks it
        // up, through the wrapper added in attachBaseContext.
        boolean is_defaut_font = SharePreUtil.getBoolean(mContext, "is_font_defaut", false);
        if (!is_defaut_font) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("font/jiansong.ttf")//设置字体
                    .setFontAttrId(R.attr.fontPath)//设置属性
                    .build()                      //进行构建
            );
        }

        setStatusBar();
        setSlideBack();

        setContentView(setLayoutId());
        Intent intentNoti = new Intent(this, NotifiPlayService.class);
        startService(intentNoti);
        // Three outcomes. With both hooks true the status bar is left to the subclass. With only
        // needOtherstatusbarSet true the title color is painted. Otherwise API 23+ uses immersion
        // mode, and older versions fall back to the color and ignore any failure.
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

        // rootView is a separate, detached inflation of the same layout; ButterKnife.bind(this)
        // below binds fields to the views shown by setContentView, not to rootView.
        rootView = this.getLayoutInflater().inflate(setLayoutId(), null);
        unbinder = ButterKnife.bind(this);

        //控制音量
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The bind is asynchronous, so playService is still null while the init hooks below run;
        // code that needs it belongs in onServiceBound.
        bindService();
        init();
        initView();
        initData();
        initListener();
    }

    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates PlayService if it is not already running.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Expects the binder to be a PlayService.PlayBinder; any other binder type throws
            // ClassCastException here.
            playService = ((PlayService.PlayBinder) service).getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; playService keeps its last reference.
            Log.e(getClass().getSimpleName(), "service disconnected");
        }
    }

    /**
     * Called on each connection, after playService is set; does nothing by default.
     */
    protected void onServiceBound() {

    }

    public void setSlideBack() {

    }

    protected boolean enableSliding() {
        return false;
    }

    public boolean needUserDefinedStatusBar() {

        return false;
    }

    public boolean needOtherstatusbarSet() {

        return false;
    }

    public void setStatusBar() {


    }

    /**
     * Unchecked cast: a wrong T shows up as a ClassCastException at the caller's assignment, not
     * here.
     */
    public <T> T findView(int id) {
        T view = (T) findViewById(id);
        return view;
    }

    public void showToast(CharSequence text) {
        Utils.showToast(getApplicationContext(), text);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate; serviceConnection is only set there.
        unbindService(serviceConnection);


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the configured font to views as they
        // are inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }
}
