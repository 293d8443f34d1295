package com.live.tidemedia.juxian;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.customInterface.CommentPermissionListener;
import com.live.tidemedia.juxian.customInterface.ShareLiveListener;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MyDialog;
import com.live.tidemedia.juxian.util.NetStateUtil;
import com.live.tidemedia.juxian.util.Notifier;
import com.live.tidemedia.juxian.util.QosInfoThread;
import com.live.tidemedia.juxian.util.liveutil.LiveData;
import com.live.tidemedia.juxian.util.liveutil.LiveUtils;
import com.live.tidemedia.juxian.view.PagerSlidingTabStrip;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, RadioGroup.OnCheckedChangeListener, SoftKeyVisibleInterface, onLoginSuccessListener,
        KeyboardUtil.OnSoftKeyboardChangeListener {
    public LibLiveActivity mActivity = this;
    private QosInfoThread mQosThread;
    private boolean annoymous = true;
    private InfoBean mInfoBean;
    private EditText etSend;
    private RelativeLayout rlSendMsg;
    private RelativeLayout rootView;
    private int id_2;
    private PagerSlidingTabStrip tabLayout;
    private ImageView loadingProgress, pause, pause_landscape;
    private AliyunVodPlayer mAliyunVodPlayer;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private MyHandler surfaceViewVisiHandle;

    private Boolean isPause = false;
    private int replyId = 0;//回复消息的id
    private boolean FIRST_CHAT = true; //是否是第一次聊天
    private String replyUserName = "";
    private String replyMsg = "";
    private static String liveUserName;//登录用户名称
    private static String liveUserAvatar;
    private static String liveUserId;
    private LinearLayout liblive_webview_layout, chat_more_layout;
    private TextView tv_webview_title;
    private WebView liblive_webview; //新建的webview
    private List<InfoBean.Menu> menuList; //互动菜单
    private SharedPreferences.Editor editor;
    public static CommentPermissionListener mCommentListener;
    private static ShareLiveListener mShareListener;
    LiveData liveData;
    /**
     * Makes the surface visible on message what == 1. Other messages are ignored. The activity is
     * held weakly so a queued message does not keep it alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LibLiveActivity> mActivty;
        private SurfaceView surfaceView;

        public MyHandler(LibLiveActivity activity, SurfaceView mSurface) {
            mActivty = new WeakReference<LibLiveActivity>(activity);
            surfaceView = mSurface;
        }

        @Override
        public void handleMessage(Message msg) {
            LibLiveActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what == 1) {
                    if (surfaceView != null) {
                        surfaceView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("我是onPause");
        // Audio-only playback (type "4" with need_seek_play) keeps running while the activity is
        // in the background, driven by the notification, so only other playback is paused here.
        if (urlPlayType.equals("4") && need_seek_play) {
        } else {
            onCLickStop();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public boolean muteAudioFocus(Context context, boolean bMute) {
        boolean bool = false;
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        KeyboardUtil.removeSoftKeyboardObserver(this,mOnGlobalLayoutListener);
        NetStateUtil.unregisterNetState(this);
        // The QoS thread is stopped first and then joined, so it has finished before the field is
        // cleared. An interrupt while waiting is logged and teardown goes on.
        if (mQosThread != null) {
            mQosThread.stopThread();
            try {
                mQosThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        mQosThread = null;
        // For background audio, playback is ended only when the notification is not showing, so
        // audio the notification still controls survives the activity. All other playback clears
        // the stored isPlaying flag and the pause state before ending.
        if (urlPlayType.equals("4") && need_seek_play) {
            if (!AliyunVodPlayerUtils.get().isNotifilerShow) {
                videoPlayEnd();
                AliyunVodPlayerUtils.get().AliIsPause = false;
            }
        } else {
            editor.putBoolean("isPlaying", false);
            isPause = false;
            AliyunVodPlayerUtils.get().AliIsPause = false;
            videoPlayEnd();
        }
        videoPlayEnd();
        if (mShareListener != null)
            mShareListener.onSharefinish();
        // Pending messages are dropped so neither handler touches views after the activity is
        // gone.
        surfaceViewVisiHandle.removeCallbacksAndMessages(null);
        LiveUtils.destroyWebView(liblive_webview);
        if (liveHandler != null)
            liveHandler.removeCallbacksAndMessages(null);
        finish();
    }




    @Override
    public void showKeyBoard() {
    }

    @Override
    public void showMsgReply(int id, String username, String message) {
        replyId = id;
        replyUserName = username;
        replyMsg = message;
        String replayContent = "@" + username + ":";
        etSend.setText(replayContent);
        etSend.setSelection(replayContent.length());
        showChat();
    }

    @Override
    public void hideKeyBoard() {
        hideKeyboard();
    }

    /*
       为tab等控件配置数值
        */
    private void setTabsValue() {
        //获取屏幕的信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置tab的指标高度(2.5)
        tabLayout.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        //设置tab的指标颜色
        tabLayout.setIndicatorColorResource(R.color.jx_live_state_back);
        //是否给详情的tv设置下划线
        tabLayout.setIndicatorinFollowerTv(false);
        //在聊天下面滑过来的时候是否要现实聊天的toast
        tabLayout.setMsgToastPager(true);
        //设置tab的文字大小
        tabLayout.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        //设置tab选中的文字颜色
        tabLayout.setSelectedTextColorResource(R.color.jx_live_state_back);
        //设置tab的指示条下划线的高度
        tabLayout.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        //设置tab的指示条下划线的颜色
        tabLayout.setUnderlineColorResource(R.color.jx_white);
        //设置tab的rootview的背景
        tabLayout.setTabBackground(0);
        //设置tab的item的宽是否相等
        tabLayout.setShouldExpand(false);
    }

    private void showChat() {
        rootView.setVisibility(View.VISIBLE);
        etSend.requestFocus();
        showKeyboard();
    }



    /**
     * Blank or whitespace-only input sends nothing. User text, reply name and reply message are
     * all HTML-escaped before they go into the markup, so typed tags show as text.
     */
    private void sendTextFromServer() {
        final String msgContent = etSend.getText().toString().trim();
        if (!msgContent.equals("")) {
            final String htmlmsg;
            final String encodedContent = TextUtils.htmlEncode(msgContent);
            // Any "@" in the text adds the quoted reply block built from replyUserName and
            // replyMsg. showMsgReply prefills "@name:", which routes replies here.
            if (msgContent.contains("@")) {
                htmlmsg = "<span class=\"cic-corner\"></span><p>" + encodedContent + "</p><p class=\"replay\"><span>" + TextUtils.htmlEncode(replyUserName) + ":</span>" + TextUtils.htmlEncode(replyMsg) + "</p>";
            } else {
                htmlmsg = "<span class=\"cic-corner\"></span><p>" + encodedContent + "</p>";
            }
            RequestParams params = new RequestParams(NetConstant.SEND_MESSGAE);
            params.addBodyParameter("id", id_2 + "");
            params.addBodyParameter("send_type", 0 + "");
            params.addBodyParameter("message", htmlmsg);
            // The parent is the id of the message being answered. It is 0 when this is not a
            // reply, and it is reset to 0 after a successful send.
            params.addBodyParameter("parent", replyId + "");
            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("发送消息：   " + result);
                    LogUtils.e(result.toString());
                    JSONObject root = null;
                    try {
                        root = new JSONObject(result);
                        int code = root.getInt("status");
                        String msg = root.getString("message");
                        // Only status 200 counts as sent. The listener is told to refresh the chat
                        // and the input is cleared. Any other status shows the server's message as
                        // a toast.
                        if (code == 200) {
                            // updateMsgListener is set only through registerListener, so a
                            // fragment must register before a message is sent.
                            updateMsgListener.chatmsgUpdate();
                            etSend.setText("");
                            replyId = 0;
                            hideKeyboard();
                        } else {
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtils.e("发送消息错误提示：   " + ex.toString());
                    Toast.makeText(mActivity, "网络连接错误，请稍后再试", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        }
    }

    /**
     * The 100 ms delay lets the chat bar become visible and take focus before the keyboard is
     * requested. SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
     */
    private void showKeyboard() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSend, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    /**
     * Hides the chat bar as well as the keyboard, so the two always disappear together.
     */
    public void hideKeyboard() {
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSend.getWindowToken(), 0);
    }

    private LiveHandler liveHandler;

    /**
     * Tears the menu WebView down on the main looper. closeWebView sends the message from a worker
     * thread, and the view work happens here. The activity is held weakly so a queued message does
     * not keep it alive.
     */
    static class LiveHandler extends Handler {
        private WeakReference<LibLiveActivity> mActivity;

        public LiveHandler(LibLiveActivity libLiveActivity) {
            mActivity = new WeakReference<LibLiveActivity>(libLiveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LibLiveActivity liveActivity = mActivity.get();
            // The order matters. The layout is hidden, the WebView is destroyed, then it is
            // detached, and the field is nulled last. The menu click handler treats a null field
            // as "build a new WebView".
            liveActivity.liblive_webview_layout.setVisibility(View.GONE);
            LiveUtils.destroyWebView(liveActivity.liblive_webview);
            liveActivity.liblive_webview_layout.removeView(liveActivity.liblive_webview);
            liveActivity.liblive_webview = null;
        }
    }



    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    //适配器ViewPager
    public class AbFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragmentList = null;
        private int currentPageIndex = 0;
        private List<String> titles = null;

        public AbFragmentPagerAdapter(FragmentManager mFragmentManager, ArrayList<Fragment> fragmentList, List<String> titles) {
            super(mFragmentManager);
            mFragmentList = fragmentList;
            this.titles = titles;
        }

        /**
         * Titles are looked up by the same position as fragments, so a non-empty titles list must
         * have at least as many entries as the fragment list.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null && titles.size() > 0) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }

        /**
         * super is not called, so the fragment is not detached. Only its view is removed from the
         * pager, and the same fragment instance is reused by getItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mFragmentList.get(position).getView());
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * An out-of-range position falls back to the first fragment instead of throwing.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position < mFragmentList.size()) {
                fragment = mFragmentList.get(position);
            } else {
                fragment = mFragmentList.get(0);
            }
            return fragment;
        }
    }

    public interface OnBackOnClickListener {
        boolean onBackPressed();
    }

    /**
     * 直播界面彩蛋菜单RecycleView适配器
     */
    class Myadapter extends RecyclerView.Adapter<Myadapter.VH> {

        class VH extends RecyclerView.ViewHolder {
            ImageView iv;
            TextView tv;
            LinearLayout chat_recy_item_layout;

            public VH(View view) {
                super(view);
                iv = (ImageView) view.findViewById(R.id.chat_reward);
                tv = (TextView) view.findViewById(R.id.chat_recy_name);
                chat_recy_item_layout = (LinearLayout) view.findViewById(R.id.chat_recy_item_layout);
            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.chat_more_recy_item, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final String name = menuList.get(position).getName();
            final int type = menuList.get(position).getType();
            holder.tv.setText(name);
            switch (type) {
                case 9:
                    holder.iv.setImageResource(R.mipmap.shangpin);
                    break;
                case 10:
                    holder.iv.setImageResource(R.mipmap.jinbi);
                    break;
                case 4: //问答
                    holder.iv.setImageResource(R.mipmap.wenda);
                    break;
                case 8:
                    holder.iv.setImageResource(R.mipmap.choujiang_copy);
                    break;
                case 7:
                    holder.iv.setImageResource(R.mipmap.toupiao);
                    break;
            }
            //名称为“报名”的菜单使用报名图标
            if(name.equals("报名")){
                holder.iv.setImageResource(R.mipmap.baoming);
            }
            // clickName holds the last opened menu name. On the first click a WebView is created
            // if needed and loaded. Clicking the same menu again reuses the existing page and just
            // shows it, reloading only if the WebView was torn down meanwhile. A different menu
            // destroys the old WebView and loads a fresh one.
            holder.chat_recy_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlSendMsg.setVisibility(View.GONE);
                    LiveUtils.setTitleDrawable(getApplicationContext(), type, holder.tv.getText().toString(), tv_webview_title);
                    if (clickName.equals("")) {   //第一次点击的时候，实例化webView
                        if (liblive_webview == null) {
                            initWebView();
                        }
                        LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                    } else {
                        if (clickName.equals(name)) {
                            if (liblive_webview == null) {
                                initWebView();
                                LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                            }
                            liblive_webview_layout.setVisibility(View.VISIBLE);
                        } else {
                            LiveUtils.destroyWebView(liblive_webview);
                            liblive_webview_layout.removeView(liblive_webview);
                            liblive_webview = null;
                            initWebView();
                            LiveUtils.startMenu(name, menuList, id_2, liblive_webview, liblive_webview_layout);
                        }

                    }
                    clickName = name;
                }
            });
        }

        @Override
        public int getItemCount() {
            if (menuList != null && menuList.size() != 0) {
                return menuList.size();
            }
            return 0;
        }
    }

    private String clickName = "";

    /**
     * 聊天消息发送成功后通知刷新
     */
    public interface ChatMsgUpdateListener {
        void chatmsgUpdate();
    }

    private ChatMsgUpdateListener updateMsgListener;

    public void registerListener(ChatMsgUpdateListener chatMsgUpdateListener) {
        this.updateMsgListener = chatMsgUpdateListener;
    }

    /**
     * A send goes ahead when the server accepts the user (status 200) or when anonymous chat is
     * allowed. Otherwise the host app is asked to log the user in through mCommentListener, if one
     * is set. Network errors are only logged.
     */
    private void checkPermission(final String thridNick, final String thirdAvatar, final String thirdUserId) {
        RequestParams params = new RequestParams(NetConstant.ACT_CHAT_USER_MSG);
        params.addBodyParameter("userid", thirdUserId);
        params.addBodyParameter("nick", thridNick);
        params.addBodyParameter("avatar", thirdAvatar);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("详细的用户信息     " + result.toString());
                try {
                    JSONObject root = new JSONObject(result);
                    int status = root.getInt("status");
                    if (status == 200) {
                        FIRST_CHAT = false;
                        sendTextFromServer();
                    } else {
                        if (annoymous) {
                            FIRST_CHAT = false;
                            sendTextFromServer();
                        } else {
                            if (mCommentListener != null) {
                                mCommentListener.userLogin(mActivity);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("sso权限      " + ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void clearSession() {
        RequestParams params = new RequestParams(NetConstant.ACT_CHAT_CLEAR_SESSION);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("清除session     " + result.toString());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("sso权限      " + ex.toString());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opening the keyboard closes the "more" menu panel so the two do not show at once.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        if (visible) {  //键盘显示
            if(chat_more_layout.getVisibility()==View.VISIBLE){
                chat_more_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts as logged in only when name, avatar and id are all non-empty. Otherwise the host app
     * is asked to show its login before false is returned.
     */
    public boolean isLogin() {
        boolean isLogin = false;
        if (!liveUserName.isEmpty() && !liveUserAvatar.isEmpty() && !liveUserId.isEmpty()) {
            isLogin = true;
        } else {
            if (mCommentListener != null) {
                mCommentListener.userLogin(mActivity);
            }
        }
        return isLogin;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly instead of using the default back handling.
        if((keyCode)== KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void closeWebView(View view) {
    }

    /**
     * The send bar comes back at once. The WebView teardown is queued through liveHandler, see
     * LiveHandler.
     */
    private void closeWebView() {
        rlSendMsg.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message message=new Message();
                liveHandler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Each new WebView gets a fresh LiveData bridge with the current user fields, exposed to page
     * scripts as "juxian".
     */
    private void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        liblive_webview = new WebView(this);
        liblive_webview.setLayoutParams(params);
        liblive_webview_layout.addView(liblive_webview);
        LiveUtils.initWebView(this, liblive_webview_layout, liblive_webview);
        liveData = new LiveData(this, liveUserName, liveUserAvatar, liveUserId,mCommentListener);
        liblive_webview.addJavascriptInterface(liveData, "juxian");
    }



    private void startNotifier(boolean isPlaying) {
        Notifier.get().showPlay(getApplicationContext(), mInfoBean, isPlaying);
    }

    /**
     * Switches both pause buttons to the stop icon and records playing in the preferences. In
     * audio mode it also updates the notification and the shared pause flag. isPause is true after
     * this call and false after onCLickStop.
     */
    public void onClickStart() {
        pause.setImageResource(R.mipmap.jx_stop_full_screen);
        pause_landscape.setImageResource(R.mipmap.jx_stop_full_screen);
        mAliyunVodPlayer.start();
        editor.putBoolean("isPlaying", true);
        if (urlPlayType.equals("4") && need_seek_play) {
            editor.putBoolean("isVoicePlaying", true);
            startNotifier(true);
            AliyunVodPlayerUtils.get().AliIsPause = true;
        }
        isPause = true;
    }

    /**
     * The reverse of onClickStart. A loading dialog left open is dismissed so it does not stay
     * over paused playback.
     */
    public void onCLickStop() {
        pause.setImageResource(R.mipmap.jx_start);
        pause_landscape.setImageResource(R.mipmap.jx_start);
        mAliyunVodPlayer.pause();
        editor.putBoolean("isPlaying", false);
        if (urlPlayType.equals("4") && need_seek_play) {
            editor.putBoolean("isVoicePlaying", false);
            startNotifier(false);
            AliyunVodPlayerUtils.get().AliIsPause = false;
        }
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            MyDialog.dismiss();
        }
        isPause = false;
    }

    private String urlPlayType = "0";
    private boolean isLogin = false;
    private boolean need_seek_play = false;


}
