/*
 * Base screen that wraps each subclass layout in a shared frame with a status bar spacer, a header
 * and a bottom slot for playback controls. onCreate sets the frame layout and styles the status
 * bar. It then goes through both setContentView overrides to insert the subclass view and call
 * initView, and finally binds PlayService. When the service connects, the quick-controls fragment
 * is added to the bottom slot and registered with AudioPlayer for play events. The service is
 * unbound in onDestroy.
 */
package listen.juyun.com.listen.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import tide.juyun.com.listenjuxian.PlayService;
import listen.juyun.com.listen.fragment.QuickControlsFragment;
import listen.juyun.com.listen.listener.PlayControlListener;
import listen.juyun.com.listen.utils.RomUtils;
import listen.juyun.com.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayout();
    public abstract void initView();

    private TextView statusView;
    protected LinearLayout ll_head;
    protected RelativeLayout rl_back;
    protected TextView mTitle;

    protected RelativeLayout rl_search;
    protected ImageView iv_back;
    protected ImageView iv_search;
    protected RelativeLayout rl_delete;
    /**
     * 标签，类名
     */
    protected String TAG = getClass().getSimpleName();
    protected View rootView = null;
    protected Activity mContext;
    protected Bundle savedInstanceState = null;
    protected Bundle mSavedInstanceState;
    protected Unbinder unbinder;
    protected Handler handler;
    protected boolean miuiDark;
    protected boolean flymeDark;
    private QuickControlsFragment fragment;
    protected PlayService playService;
    private FrameLayout rootLayout;
    private FrameLayout playControlLayout;
    private InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the framework method directly so the frame exists before the overrides below look
        // up its views. Going through this class's overrides first would find no tv_status and
        // fail on its layout params.
        super.setContentView(R.layout.jushi_activity_base);
        // Set before the ROM checks, which pass it to StatusBarUtil.
        mContext = this;
        // 设置状态栏文字颜色及图标为深色
        if (RomUtils.isMIUI()) {
            // MIUI and Flyme get their vendor light-mode calls, and MIUI also gets a white bar
            // colour.
            StatusBarUtil.MIUISetStatusBarLightMode(mContext.getWindow(), true);
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarUtil.setColor(mContext, getResources().getColor(R.color.jushi_white), 0);

        } else if (RomUtils.isFlyme()) {
            StatusBarUtil.FlymeSetStatusBarLightMode(mContext.getWindow(), true);
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // On other systems from Android 6.0 on, the bar is white with
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Older releases get the hint colour instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil.setColor(mContext, getResources().getColor(R.color.jushi_white), 0);
            } else {
                mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil.setColor(mContext,  getResources().getColor(R.color.jushi_hint_color_small), 0);

            }
        }

        // Ends in the int override below, which inflates getLayout() and passes the view to
        // setContentView(View).
        setContentView(getLayout());
        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        handler = new Handler(Looper.getMainLooper());
        // playService stays null until onServiceConnected runs, so subclasses should use it only
        // from onServiceBound on.
        bindService();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The id argument is not read; getLayout() is inflated every time.
        rootView = getLayoutInflater().inflate(getLayout(), null);
        setContentView(rootView);
    }



    protected void showQuickControl(boolean show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first request adds the fragment to bottom_container, and later requests only show or
        // hide it. Hiding before the fragment exists does nothing. commitAllowingStateLoss avoids
        // the exception a commit would raise after onSaveInstanceState.
        if (show) {
            if (fragment == null) {
                fragment = QuickControlsFragment.newInstance();
                ft.add(R.id.bottom_container, fragment)
                        .commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
        } else {
            if (fragment != null) {
                ft.hide(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void setContentView(View view) {
        statusView = findViewById(R.id.tv_status);
        ll_head = findViewById(R.id.ll_head);
        rl_back = findViewById(R.id.rl_back);
        iv_back = findViewById(R.id.iv_back);
        rl_search = findViewById(R.id.rl_search);
        iv_search = findViewById(R.id.iv_search);
        rl_delete = findViewById(R.id.rl_delete);
        mTitle = findViewById(R.id.title_name);
        // Sizes the spacer to the status bar height, because the layout is drawn under the bar
        // with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
        ViewGroup.LayoutParams param = statusView.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        statusView.setLayoutParams(param);

        rootLayout=((FrameLayout) findViewById(R.id.fr_base_menu));
        playControlLayout=((FrameLayout) findViewById(R.id.bottom_container));

        // The subclass view is added, the activity registered with the application and initView
        // called only when the frame contains fr_base_menu. initView can therefore rely on its
        // views being in place.
        if(rootLayout!=null){
            rootLayout.addView(view);

            JSMyApplication.getInstance().registerActivity(this);
            initView();

        }

    }

    public boolean needOtherSet(){
        return false;
    }
    public void setStatusBar() {
    }

    public void showPlayControlView() {
        playControlLayout.setVisibility(View.VISIBLE);
    }

    public void hidePlayControlView() {
        playControlLayout.setVisibility(View.GONE);
    }
    private ServiceConnection serviceConnection;

    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        // The connection is kept in a field so onDestroy can unbind the same object.
        // BIND_AUTO_CREATE creates the service if it is not already running.
        serviceConnection = new PlayServiceConnection();
        //在页面启动时绑定播放器服务，使用Context.BIND_AUTO_CREATE保证服务的自动创建
        this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder to PlayService.PlayBinder, which hands back the service instance.
            playService = ((PlayService.PlayBinder) service).getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(this.getClass().getSimpleName(), "service disconnected");
        }

    }

    /**
     * 当服务与页面绑定后调用
     */
    protected void onServiceBound() {
//        初始化悬浮控制条
        showQuickControl(true);

//        显示/隐藏悬浮控制条
        if (fragment != null) {
            // Lets the fragment show or collapse the bottom slot itself.
            fragment.setStateListener(new PlayControlListener() {
                @Override
                public void onShow() {
                    playControlLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onHide() {
                    playControlLayout.setVisibility(View.GONE);
                }
            });
        }
//        绑定播放器事件
        AudioPlayer.get().addOnPlayEventListener(fragment);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bind done in onCreate and releases the connection held in serviceConnection.
        unbindService(serviceConnection);
    }
}
