package com.live.tidemedia.juxian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.live.tidemedia.juxian.adapter.ChatAdapter;
import com.live.tidemedia.juxian.bean.AdListBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.fragment.ChatFragment;
import com.live.tidemedia.juxian.fragment.DynamicFragment;
import com.live.tidemedia.juxian.fragment.ExplainFragment;
import com.live.tidemedia.juxian.impl.CallBackUtils;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.swipebackLayout.UIUtil;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.AndroidBug5497Workaround;
import com.live.tidemedia.juxian.util.Display;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.NetStateUtil;
import com.live.tidemedia.juxian.util.liveutil.LiveUtils;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener,
        Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {


    private static final String TAG = LibLiveActivity.class.getSimpleName();
    public static CommentPermissionListener mCommentListener;
    public  LibLiveActivity mActivity = this;
    private boolean annoymous = true;
    private int full_screen_width = 0;
    private int full_screen_height = 0;
    private static String liveUserName;
    private static String liveUserAvatar;
    private static String liveUserId;

    private int MmediaId;
    private Fragment chatFragment;
    private String companyId;
    private Context context;
    private float currentBrighrness;
    private int currentState;
    private Fragment dynamicFragment;
    private SharedPreferences.Editor editor;
    private Fragment explainFragment;
    private RelativeLayout home;
    private int id_2;
    private RelativeLayout landscape_content;
    private Handler mHandler;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private SharedPreferences mSettings;
    private RelativeLayout media_layout;
    private ImageView pause;
    private ImageView playCover;
    private RelativeLayout rlSendMsg;
    private int screenWidth;
    private String session;
    private int mPosition = 0;


    private Boolean isPanelShowing_Landscape = true;

    private boolean isshowKey = true;


    private int mediastate;

    private String token;


    private String mediaInfo;
    private String focusMedia;
    private boolean need_seek_play=false;

    static class LiveHandler extends Handler {

        private WeakReference<LibLiveActivity> mActivity;

        public LiveHandler(LibLiveActivity activity) {
            this.mActivity = new WeakReference<LibLiveActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LibLiveActivity activity = mActivity.get();
            // Nothing here checks for null: the handler only holds a weak reference, so a message
            // delivered after the activity is collected would fail on this line.
            activity.liblive_webview_layout.setVisibility(View.GONE);
            // The web view is destroyed before it is removed from its parent and the field is
            // cleared. Clearing the field lets later code read null as "no web view showing".
            LiveUtils.destroyWebView(activity.liblive_webview);
            activity.liblive_webview_layout.removeView(activity.liblive_webview);
            activity.liblive_webview = null;
        }
    }

    private LiveHandler liveHandler;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig); // 重要！

        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= 19) {
                // The literal combines immersive full-screen system UI flags, so the status and
                // navigation bars stay hidden while in landscape.
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
            // Swipe-back is turned off in landscape so a horizontal drag across the video does not
            // close the activity. Portrait turns it back on.
            mSwipeBackHelper.setSwipeBackEnable(false);

            // The landscape panel is hidden one second after rotation, so it stays visible briefly
            // after showLandscapePanel() and then tucks away. isPanelShowing_Landscape records the
            // hidden state so the panel can be toggled again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (landscape_content.getVisibility() == View.VISIBLE) {
                        landscape_content.setVisibility(View.GONE);
                        isPanelShowing_Landscape = false;
                    }
                }
            }, 1000);
            if (rlSendMsg.getVisibility() == View.VISIBLE) {
                rlSendMsg.setVisibility(View.GONE);
            }

            showLandscapePanel();
            observerView();
            // currentState is 1 for landscape and 0 for portrait. onCreate starts it at 0.
            currentState = 1;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            observerView();
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(option);
            }
            // The send-message bar comes back in portrait only when isshowKey allows it. Landscape
            // always hides it.
            if (isshowKey) {
                rlSendMsg.setVisibility(View.VISIBLE);
            }

            mSwipeBackHelper.setSwipeBackEnable(true);

            showPortraitPanel();

            // Brightness is put back to the value captured in onCreate, so changes made while in
            // full screen do not carry over to portrait.
            Display.setLight(this, currentBrighrness, getWindow().getAttributes());

            // Zeroing the full-screen size makes the check in dispatchTouchEvent (currentY < 0)
            // always false, so swipe-back then depends only on mPosition.
            full_screen_height = 0;
            full_screen_width = 0;
            currentState = 0;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = UIUtil.getRealScreenWidth(this);
        CallBackUtils.setLoginSuccessListener(this);
        //界面自动顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        liveHandler = new LiveHandler(this);
        // The returned listener is kept so it can be detached from the view tree later. Keeping
        // the activity registered after it is gone would leak it.
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = this.getWindow();         // 透明状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Passed false here, presumably so the activity does not take audio focus away from other
        // playback yet.
        muteAudioFocus(mActivity, false);
        ChatAdapter.setLoginListener(new ChatAdapter.LoginListener() {
            @Override
            public void login() {
                if (mCommentListener != null) {
                    mCommentListener.userLogin(LibLiveActivity.this);
                }
            }
        });
        // findViewById and AndroidBug5497Workaround both need the content view, so they must run
        // after setContentView.
        setContentView(R.layout.jx_layout_videoplayer);
        home = (RelativeLayout) findViewById(R.id.home_live);
        AndroidBug5497Workaround.assistActivity(mActivity);
        NetStateUtil.registerNetState(this, netChangeListener);

        Intent intent = getIntent();
        // Missing extras fall back to 0, null, or true for "anony". A mediaId of 0 means no media
        // number is loaded and media_layout stays visible.
        id_2 = intent.getIntExtra("id", 0);
        session = intent.getStringExtra("session");
        liveUserName = intent.getStringExtra("username");
        liveUserAvatar = intent.getStringExtra("useravatar");
        liveUserId = intent.getStringExtra("userid");
        token = intent.getStringExtra("token");
        annoymous = intent.getBooleanExtra("anony", true);
        companyId = intent.getStringExtra("company");
        MmediaId = intent.getIntExtra("mediaId", 0);
        mediaInfo = intent.getStringExtra("mediaInfo");
        focusMedia=intent.getStringExtra("focusMedia");
        mediastate = intent.getIntExtra("site", 0);
        need_seek_play = intent.getBooleanExtra("need_seek_play",false);
        // initUpAd reads id_2, so it must be called after the intent extras are read.
        initUpAd();

        Bundle bundle = new Bundle();
        bundle.putInt("id", id_2);
        bundle.putString("session", session);
        bundle.putString("token", token);
        bundle.putString("liveUserName", liveUserName);
        bundle.putString("liveUserAvatar", liveUserAvatar);
        bundle.putString("liveUserId", liveUserId);

        // Only whether a session is present is logged, never the session value itself.
        LogUtils.e("session :  " + (session != null));
        dynamicFragment = new DynamicFragment();
        chatFragment = new ChatFragment();
        explainFragment = new ExplainFragment();
        chatFragment.setArguments(bundle);
        explainFragment.setArguments(bundle);
        dynamicFragment.setArguments(bundle);


        currentBrighrness = Display.getSystemBrightness(this);
        // mHandler has to exist before onConfigurationChanged can post the delayed landscape hide.
        mHandler = new Handler(getMainLooper(), this);
        context = getApplicationContext();
        mSettings = getSharedPreferences("SETTINGS", 0);
        editor = mSettings.edit();
        currentState = 0;
        watchToRecord();//统计
        TongjiRecord();//统计

        initData();

        initView();

        Log.e(TAG, "isVoicePlaying=getBoolean=" + mSettings.getBoolean("isVoicePlaying", false));
        if (MmediaId != 0) {
            initMediaNumber();
            // When a mediaId was passed, media_layout is hidden after initView has set it up, and
            // the media-number request takes over.
            media_layout.setVisibility(View.GONE);
        }


        initPlayer();
        initAdList();
        // The player's pause and start callbacks are routed to the same handlers the on-screen
        // buttons use, so the UI state stays in step with the player.
        AliyunVodPlayerUtils.get().setOnPrepareListener(new AliyunVodPlayerUtils.OnPlayStateListener() {
            @Override
            public void pause() {

                onCLickStop();

            }

            @Override
            public void start() {
                onClickStart();

            }
        });

    }


    private void initUpAd() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(NetConstant.ACT_AD);
        // The id is sent as a string body parameter even though the request is made with GET. Type
        // "1" selects which kind of ad list is requested.
        params.addBodyParameter("id", id_2 + "");
        params.addBodyParameter("type", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("initUpAd浏览入库的信息     " + s.toString());
                try {
                    JSONObject object = new JSONObject(s);          //解析json
                    int status = object.getInt("status");
                    String message = object.getString("message");
                    // Only status 200 carries a result. Any other status shows the server's
                    // message to the user. JSON that fails to parse is only logged, and no ad is
                    // shown.
                    if (status == 200) {
                        JSONObject result = object.getJSONObject("result");
                        AdListBean adListBean = AdListBean.objectFromData(result.toString());
                        List<AdListBean.ListBean> bannaList = adListBean.getList();
                        checkAd(bannaList);
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.e(TAG + "initUpAd", throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentY = ev.getY();
        //触摸在全屏区域内且封面未显示时，禁止侧滑返回
        if (currentY < full_screen_height && playCover.getVisibility() != View.VISIBLE) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        } else {
            // Outside the video band, swipe-back is allowed only while the first tab (mPosition 0)
            // is selected.
            mSwipeBackHelper.setSwipeBackEnable(mPosition == 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
