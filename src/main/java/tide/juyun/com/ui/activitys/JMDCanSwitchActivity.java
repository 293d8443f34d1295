/*
 * Plays one broadcast item, either as live video in the embedded player or as audio through the
 * shared AudioPlayer, and adds like, collect, share and comment actions. The NewsBean extra gives
 * an item id and a detail URL, and the JSON fetched from that URL sets the stream address, the
 * audio/video mode (its audio field), the share texts and an optional live id. When a live id
 * exists, a token request resolves the final address and then builds three tabs under the player.
 * The audio and play_state fields and static fields of MyApplication then decide whether playback,
 * a floating ball and a notification outlast the screen.
 */
package tide.juyun.com.ui.activitys;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvdt.Jzvd;
import cn.jzvdt.JzvdStdYwl;
import cn.jzvdt.R;

import com.bumptech.glide.Glide;
import com.calberia.juxian.util.LogUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tide.juyun.com.app.CustomNotifier;
import tide.juyun.com.app.MyApplication;
import listen.juyun.com.base.SupportBaseActivity;
import listen.juyun.com.bean.CategoryMore;
import tide.juyun.com.bean.CheckWordBean;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.bean.event.RefreshChatHomeEvent;
import tide.juyun.com.floatutils.FloatUtil;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.ScaleTransitionPagerTitleView;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.indicator.ViewPagerHelper;
import tide.juyun.com.listenjuxian.AudioPlayer;
import tide.juyun.com.listenjuxian.OnPlayerEventListener;
import tide.juyun.com.listenjuxian.SystemUtils;
import tide.juyun.com.listenjuxian.model.Music;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.ui.fragment.CommentFirDetailFragment;
import tide.juyun.com.ui.fragment.ProgramFragment;
import tide.juyun.com.ui.fragment.RecyViewMorHeadVideoCastFrag;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import tide.juyun.com.ui.view.CommentPuPopCommNoBG;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.ScreenUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import tide.juyun.com.utils.Utils;
import listen.juyun.com.utils.getLiveUrl;

public class JMDCanSwitchActivity extends SupportBaseActivity {
    private static final String TAG = "JMDCanSwitchActivity";
    /**
     * List URL from the intent's totalurl extra; it becomes the second tab's list URL and, in
     * audio mode, MyApplication.totalUrl.
     */
    private String totalurl;
    /**
     * Whether the server last reported the item as collected; doCollect reads it to choose between
     * adding and deleting, and every change is mirrored into shareUtils so the share window shows
     * the matching state.
     */
    private boolean is_artical_collect;
    @BindView(calberia.app.zstj.R.id.iv_dianzan)
    ImageView iv_dianzan;
    @BindView(calberia.app.zstj.R.id.tv_jmdcanswitch_zan)
    TextView tv_jmdcanswitch_zan;
    @BindView(R.id.btn_switch_video)
    ImageView btn_switch_video;
    private String video_summary;
    @BindView(calberia.app.zstj.R.id.play_audio)
    View play_audio;
    @BindView(calberia.app.zstj.R.id.myself_audio_thum)
    ImageView myself_audio_thum;
    @BindView(calberia.app.zstj.R.id.tv_title)
    TextView tv_title;
    @BindView(calberia.app.zstj.R.id.play_jmd)
    View play_jmd;
    @BindView(calberia.app.zstj.R.id.iv_player_start)
    ImageView iv_player_start;
    @BindView(listen.juyun.com.R.id.videoplayer)
    public JzvdStdYwl mVideoPlayer;

    @BindView(calberia.app.zstj.R.id.magic_indicator4)
    MagicIndicator magicIndicator;

    @BindView(calberia.app.zstj.R.id.iv_indictor_bg)
    ImageView iv_indictor_bg;

    @BindView(calberia.app.zstj.R.id.play_seek)
    SeekBar sbVolume;

    @BindView(calberia.app.zstj.R.id.music_duration)
    TextView tvTotalTime;
    @BindView(calberia.app.zstj.R.id.music_duration_played)
    TextView tvCurrentTime;
    @BindView(com.chad.librarywl.R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.retry_back)
    ImageView retry_back;

    /**
     * Audio position at which the time labels were last redrawn; onPublish compares the new
     * position with it so the labels change at most once per second of playback movement.
     */
    private long mLastProgress;
    private OnPlayerEventListener mPlayerEventListener;
    private String photo;
    private String time;

    @BindView(calberia.app.zstj.R.id.rl_indicator)
    LinearLayout rl_indicator;

    /**
     * True from the user's touch start to touch end on the seek bar, so onPublish stops moving the
     * thumb under the finger.
     */
    private boolean isDraggingProgress;
    private GoodView mGoodView;

    private ChannelsAdapter mAdapter;

    /**
     * Id used for likes, collection, comments and as the audio album id; it starts empty, and the
     * like and collection lookups skip their requests while it is empty.
     */
    private String contentId = "";
    private NewsBean mNewBean;
    private String mVideoUrl;

    private ShareUtils shareUtils;

    private String shareUrl;
    private String juxian_companyid;
    private String share_title;
    @BindView(calberia.app.zstj.R.id.ll_switch_bc)
    RelativeLayout ll_switch_bc;
    @BindView(calberia.app.zstj.R.id.ll_edit_content)
    RelativeLayout ll_edit_content;
    @BindView(calberia.app.zstj.R.id.viewpager)
    ViewPager viewpager;

    private String share_content;

    /**
     * Stream address currently handed to a player; initVideo copies it from mVideoUrl and
     * playVideo(String) replaces it.
     */
    private String mCurrentPath = "";
    private String mUrl;
    private int mMediaType;
    private String audio;
    private String autor;
    private String videoTitle;
    /**
     * tss value from a successful live-address reply, passed on to the program tab; it stays empty
     * when no such reply arrived.
     */
    private String mTss = "";
    /**
     * Live channel id from the detail JSON; a non-empty value means the stream address is resolved
     * through getLiveUrl before anything plays.
     */
    private String td_liveid;
    private String source;
    /**
     * Besides the value taken from the detail reply, the switch button toggles it between 0 and 1
     * and the cancel button resets it to 0.
     */
    private int play_state = 0;
    private ProgressDialog dialog;
    /**
     * Starts playback by simulating a tap on the player's start button; playVideo posts to it with
     * a 200 ms delay, so the click runs on a later main-loop pass after setUp or changeUrl has
     * returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler mStartHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mVideoPlayer != null){
                mVideoPlayer.startButton.performClick();
            }
        }
    };
    /**
     * Share SDK callback that shows the progress dialog while a share runs and closes it on
     * result, error or cancel, with a toast only on error; dialog is the same field getVideoUrl
     * assigns, so it is whichever loading dialog was created last.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };


    /**
     * Tab definitions read by index by both the pager adapter and the title navigator, so the two
     * always show the same tabs in the same order.
     */
    public List<CategoryMore> newsList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return calberia.app.zstj.R.layout.activity_jmdcanswitch;
    }

    @Override
    public void init() {
        Utils.hiddenShare(iv_share);
        StatusBarUtil.setColor(this, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
        mGoodView = new GoodView(this);
        // A playMode other than -1 means earlier playback left a notification behind; it is
        // switched to its paused form and then every notification is cleared.
        if (MyApplication.playMode != -1) {
            CustomNotifier.get().showPause(null, null, MyApplication.playMode);
            CustomNotifier.get().cancelAll();
        }
        shareUtils = new ShareUtils(this);
        MyApplication.getInstance().registerActivity(this);

        // The newsBean extra is dereferenced right away, so every caller must supply it.
        mNewBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        source = getIntent().getStringExtra("source");
        // The id prefers the bean's ContentID string and falls back to its numeric id, e.g. an id
        // of 42 gives "42".
        if (mNewBean.getContentID() != null) {
            contentId = mNewBean.getContentID();
        } else {
            contentId = "" + mNewBean.getId();
        }
        if (mNewBean != null) {
            mMediaType = mNewBean.getMediatype();
            juxian_companyid = mNewBean.getJuxian_companyid();
        }

        // Items opened from the collection list carry the real item id in parent, which overrides
        // the id chosen above.
        if (source != null && source.equals("collect")) {
            contentId = mNewBean.getParent();
        }
        totalurl = getIntent().getStringExtra("totalurl");
        LogUtil.e(TAG, "source===" + source + "-----contentId===" + contentId + "--totalurl==" + totalurl);
        shareUrl = mNewBean.getContentUrl();
        share_title = mNewBean.getTitle();
        if (!TextUtils.isEmpty(mNewBean.getPhoto())) {
            photo = mNewBean.getPhoto();
        }
        // The detail JSON address prefers contentUrl over url; a value without "http" gets the
        // home URL prepended, e.g. "/a/b.json" becomes NetApi.getHomeURL() + "/a/b.json", and
        // photo is treated the same way below.
        if (!TextUtils.isEmpty(mNewBean.getContentUrl())) {
            mUrl = mNewBean.getContentUrl();
        } else {
            mUrl = mNewBean.getUrl();
        }
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http"))
            mUrl = NetApi.getHomeURL() + mUrl;
        if (photo != null && !photo.contains("http")) {
            photo = NetApi.getHomeURL() + photo;
        }

    }

    @TargetApi(21)
    @Override
    public void initView() {

        // An empty stored background photo falls back to the bundled default image behind the tab
        // bar.
        if(TextUtils.isEmpty(SharePreUtil.getString(mContext, "tv_background_photo", ""))){
            iv_indictor_bg.setImageResource(calberia.app.zstj.R.mipmap.ic_videocast_default_bg);
        }else{
            ImageUtils.GildeWithNoCacheImgBG(mContext, SharePreUtil.getString(mContext, "tv_background_photo", ""), iv_indictor_bg);
        }

        // Loading starts only when a detail URL exists; the like and collection lookups run in
        // either case.
        if (!TextUtils.isEmpty(mUrl)) {
            getVideoUrl(mUrl);
        }
        queryArticalDianzan(contentId);
        queryArticalColl(contentId);
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the detail JSON and starts the loading chain: the reply is read as an array whose
     * first object supplies stream address, texts, audio flag and live id, then initRelativeInfo
     * decides whether a live-address lookup comes next. The progress dialog opened here is closed
     * on a network error, on a parse error, or further along the chain once a stream is chosen.
     */
    private void getVideoUrl(String mUrl) {
        LogUtil.e(TAG, "\u83b7\u53d6\u5ba4\u76a4\u653e\u64ad\u653e\u5730\u5740 " + mUrl);
        // The parameter shadows the mUrl field, so this prefix only affects the request;
        // switchFragment depends on it because it passes the raw contentUrl.
        if (!mUrl.startsWith("http")) {
            mUrl = NetApi.getHomeURL() + mUrl;

        }
        LogUtil.e(TAG, "\u83b7\u53d6\u5ba4\u76a4\u653e\u64ad\u653e\u5730\u5740" + mUrl);

        dialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中", true);
        dialog.show();
        Utils.OkhttpGet()
                .url(mUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.cancel();
                        showToast("网络异常，加载失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, "\u83b7\u53d6\u5ba4\u76a4\u653e\u64ad\u653e\u6570\u636e" + s);
                        JSONObject temp;
                        try {
                            // getString throws JSONException for any missing key, so one absent
                            // field makes the whole reply count as unparsable and nothing plays.
                            JSONArray array = new JSONArray(s);
                            temp = (JSONObject) array.get(0);
                            mVideoUrl = temp.getString("videourl");
                            share_title = temp.getString("title");
                            share_content = temp.getString("summary");
                            autor = temp.getString("autor");
                            shareUrl = temp.getString("wapurl");
                            videoTitle = temp.getString("title");
                            audio = temp.getString("audio");
                            time = temp.getString("time");
                            video_summary = temp.getString("summary");
                            juxian_companyid = temp.getString("juxian_companyid");
                            td_liveid = temp.getString("td_liveid");
                            // An empty summary falls back to the title, so the share text is
                            // filled whenever a title exists.
                            if (TextUtils.isEmpty(share_content))
                                share_content = share_title;
                            // The switch button is offered only when audio is set and is not "1";
                            // "1" selects the audio panel in initVideo, where the button has no
                            // role.
                            if (!TextUtils.isEmpty(audio) && !audio.equals("1")) {
                                btn_switch_video.setVisibility(View.VISIBLE);
                            }
                            // play_state takes the numeric value of audio, or 0 if it is not a
                            // number. onPause and onDestroy treat play_state 1 as "keep the video
                            // running".
                            try {
                                play_state = Integer.parseInt(audio);
                            } catch (NumberFormatException e) {
                                play_state = 0;
                            }
                            initRelativeInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.e(TAG, "getVideoUrl()失败");
                            dialog.cancel();
                            showToast("数据解析异常");
                        }

                    }
                });
    }

    /**
     * Same request and parsing as getVideoUrl, but with no loading dialog, no toasts, no
     * play_state update, and network errors ignored; the follow-up goes through
     * initRelativeInfoNoInit.
     */
    private void getVideoUrlNoInit(String mUrl) {
        Utils.OkhttpGet()
                .url(mUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(TAG, s);
                        JSONObject temp;
                        try {
                            JSONArray array = new JSONArray(s);
                            temp = (JSONObject) array.get(0);
                            mVideoUrl = temp.getString("videourl");
                            share_title = temp.getString("title");
                            share_content = temp.getString("summary");
                            autor = temp.getString("autor");
                            shareUrl = temp.getString("wapurl");
                            videoTitle = temp.getString("title");
                            audio = temp.getString("audio");
                            time = temp.getString("time");
                            video_summary = temp.getString("summary");
                            juxian_companyid = temp.getString("juxian_companyid");
                            td_liveid = temp.getString("td_liveid");
                            if (TextUtils.isEmpty(share_content))
                                share_content = share_title;
                            initRelativeInfoNoInit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    @OnClick({com.chad.librarywl.R.id.iv_share, calberia.app.zstj.R.id.tv_video_cancel, calberia.app.zstj.R.id.iv_player_start, calberia.app.zstj.R.id.app_video_finish, calberia.app.zstj.R.id.iv_dianzan, calberia.app.zstj.R.id.tv_chat, R.id.btn_switch_video,R.id.retry_back})
    public void onClick(View view) {
        // Handles every bound click target; each case acts on its own and leaves the others' state
        // alone.
        switch (view.getId()) {
            case com.chad.librarywl.R.id.iv_share:
                doShare();
                break;
            case calberia.app.zstj.R.id.tv_video_cancel:
                // Cancel leaves the switched state: the switch button returns, the panel hides,
                // and play_state 0 lets onPause and onDestroy pause and release the video again.
                btn_switch_video.setVisibility(View.VISIBLE);
                play_state = 0;
                ll_switch_bc.setVisibility(View.GONE);
                break;
            case calberia.app.zstj.R.id.iv_player_start:
                // Toggles the shared AudioPlayer; the icon follows through onPlayerStart and
                // onPlayerPause in the listener set up by initVideo.
                AudioPlayer.get().playPause();
                break;
            case R.id.retry_back:
            case calberia.app.zstj.R.id.app_video_finish:
                finish();
                break;
            case calberia.app.zstj.R.id.iv_dianzan:
                // Liking needs the stored login flag; contentId is passed both as the item id and
                // as the deviceid parameter.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    doDianZan(iv_dianzan, tv_jmdcanswitch_zan, contentId, contentId, NetApi.ARTICAL_ZAN_DOC);
                } else {
                    startActivity(new Intent(this, LoginNewActivity.class));
                }
                break;
            case calberia.app.zstj.R.id.tv_chat:
                doComment(commentContent);
                break;
            case R.id.btn_switch_video:
                // Flips between play_state 1, which shows the ll_switch_bc panel and posts a
                // playing notification, and play_state 0, which hides the panel and clears
                // notifications; the button hides itself either way until the cancel action shows
                // it again.
                if (!audio.equals("1")) {
                    btn_switch_video.setVisibility(View.GONE);
                    if (play_state == 1) {
                        play_state = 0;
                        ll_switch_bc.setVisibility(View.GONE);
                        CustomNotifier.get().cancelAll();
                    } else {
                        ll_switch_bc.setVisibility(View.VISIBLE);
                        play_state = 1;
                        CustomNotifier.get().showPlay(videoTitle, "fdfdfdfd", 3);
                    }
                }
                break;
        }
    }

    /**
     * Toggles the like on the server and mirrors the result on screen; the server's message says
     * which way the toggle went, so no local like state is read before the request.
     */
    private void doDianZan(final View view, final TextView tv_jmdcanswitch_zan, String globalid, String ID, String URL) {
        Utils.OkhttpGet().url(URL).addParams("id", globalid).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("deviceid", ID).addParams("serial", DeviceInfoUtils.getDeviceId(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(Call call, String s) {
                // A message containing the checked text means the like was removed: the icon
                // reverts and the count drops by one, with 1 or less shown blank, e.g. "5" becomes
                // "4" and "1" becomes "".
                if (Utils.getErrMsg(s).contains("取消")) {
                    good2(view);
                    if (!TextUtils.isEmpty(tv_jmdcanswitch_zan.getText()) && tv_jmdcanswitch_zan != null && Integer.parseInt(tv_jmdcanswitch_zan.getText().toString().trim()) > 1) {
                        tv_jmdcanswitch_zan.setText("" + (Integer.parseInt(tv_jmdcanswitch_zan.getText().toString().trim()) - 1));
                    } else {
                        tv_jmdcanswitch_zan.setText("");
                    }
                } else {
                    // Otherwise the like was added and the count rises by one, with a blank label
                    // starting at "1"; parsing the label works because this class only writes
                    // digits or an empty string to it.
                    good(view);
                    if (!TextUtils.isEmpty(tv_jmdcanswitch_zan.getText()) && tv_jmdcanswitch_zan != null) {
                        tv_jmdcanswitch_zan.setText("" + (Integer.parseInt(tv_jmdcanswitch_zan.getText().toString().trim()) + 1));
                    } else {
                        tv_jmdcanswitch_zan.setText("1");
                    }
                }
            }
        });
    }

    /**
     * Shows the unliked icon and floats a red "-1" above the view; the view must be an ImageView
     * because of the cast.
     */
    public void good2(final View view) {
        ((ImageView) (view)).setImageResource(calberia.app.zstj.R.mipmap.ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * Shows the liked icon and floats a copy of that icon above the view; the view must be an
     * ImageView.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(calberia.app.zstj.R.mipmap.ic_zan_done);
        mGoodView.setImage(getResources().getDrawable(calberia.app.zstj.R.mipmap.ic_zan_done));
        mGoodView.show(view);
    }

    /**
     * Asks whether the item is collected: errcode 1 means yes, any other code means no, and a
     * network error keeps the previous state.
     */
    private void queryArticalColl(String mItemId) {
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", String.valueOf("112"));
            Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(Call call, String s) {
                    int status = Utils.getErrcode(s);
                    if (status == 1) {
                        is_artical_collect = true;
                        shareUtils.setCollectTrue(is_artical_collect);
                    } else {
                        is_artical_collect = false;
                        shareUtils.setCollectTrue(false);
                    }
                }
            });
        }
    }

    /**
     * Opens the share sheet with the current title, summary, cover and wap URL, which are the
     * NewsBean values from init until the detail reply replaces them. The MORE entry acts as the
     * collect toggle; every other platform goes to ShareUtilsNew with umShareListener.
     */
    private void doShare() {
        shareUtils.setParams(share_title, share_content, photo, shareUrl);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                if (platform == SHARE_MEDIA.MORE) {
                    doCollect();
                } else {
                    ShareUtilsNew.onShare(platform, JMDCanSwitchActivity.this, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }


    /**
     * Adds or removes the item from the collection based on is_artical_collect; removal goes
     * straight to deleteCollect, while adding needs the login flag and otherwise opens the login
     * screen.
     */
    private void doCollect() {
        if (is_artical_collect == true) {
            deleteCollect();
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentId);
                param.put("url", mUrl);
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                // When CommonUtils.isNull reports contentId, a fixed id replaces it; the
                // replacement is stored in the field, so later like, comment and collect calls use
                // it too, while this request's item_gid keeps the earlier value.
                if (CommonUtils.isNull(contentId)) {
                    contentId = "1167996";
                }
                param.put("channelid", contentId);
                param.put("site", String.valueOf("112"));
                Utils.OkhttpGet()
                        .url(NetApi.URL_FAVOR)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("收藏失败");
                            }

                            @Override
                            public void onResponse(Call call, String s) {

                                int status = Utils.getErrcode(s);
                                String msg = Utils.getErrMsg(s);
                                // Only errcode 1 counts as collected; any other code marks the
                                // item as not collected.
                                if (status == 1) {
                                    is_artical_collect = true;
                                    shareUtils.setCollectTrue(true);
                                } else {
                                    is_artical_collect = false;
                                    shareUtils.setCollectTrue(false);
                                }
                            }
                        });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginNewActivity.class));
            }
        }
    }

    /**
     * Removes the item by POST, sending contentId as both item_gid and gid; only errcode 1 flips
     * the state to not collected, and other codes or network errors leave it as it was.
     */
    private void deleteCollect() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("gid", contentId);
        param.put("site", String.valueOf("112"));
        Utils.OkhttpPost()
                .url(NetApi.DELETE_COLLECT_URL)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("删除收藏失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        int status = Utils.getErrcode(s);
                        String msg = Utils.getErrMsg(s);
                        if (status == 1) {
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(false);
                        }
                    }
                });
    }

    /**
     * Handles text from the comment popup: rejects empty text, requires the login flag, and when
     * MyApplication reports a sensitive-word list, has the server check the text before subComment
     * posts it.
     */
    private void submitComment(final String content) {
            if (!TextUtils.isEmpty(content)) {
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    if (MyApplication.isHaveSensitiveWord()) {
                        Utils.OkhttpGet().url(NetApi.CHECK_WORD).addParams("word", content).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(Call call, String response) {
                                try {
                                    CheckWordBean checkWordBean = Utils.fromJson(response, CheckWordBean.class);
                                    // code 200 with type 0 means the text passed and is posted
                                    // unchanged; any other answer replaces every occurrence of the
                                    // returned word with xxx, e.g. "abcQQdef" with word "QQ" posts
                                    // "abcxxxdef". A failed check request or an unparsable answer
                                    // posts nothing.
                                    if (checkWordBean.getCode() == 200 && checkWordBean.getType() == 0) {
                                        subComment(content);
                                    } else {
                                        String noSoundWord = checkWordBean.getWord();
                                        String containSoundContent = content.replace(noSoundWord, "xxx");
                                        subComment(containSoundContent);
                                    }

                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        subComment(content);
                    }
                } else {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginNewActivity.class));
                }
                // The keyboard toggle runs for any non-empty text, including when the user is sent
                // to log in.
                Utils.toggleSoftInput(this);
            } else {
                Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Posts the comment with session, user id, title, item id and a URL derived from shareUrl; the
     * server's message is always toasted, and errcode 1 also posts RefreshChatHomeEvent(1) on
     * EventBus.
     */
    private void subComment(String containSoundContent) {
        HashMap<String, Object> param = new HashMap<>();
        LogUtil.i(TAG, containSoundContent + "youyouyou");
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("title", share_title);
        param.put("url", Utils.getSubStringBySign(shareUrl, "userid"));
        param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
        param.put("item_gid", contentId);
        param.put("content", containSoundContent);
        param.put("site", String.valueOf("112"));
        Utils.OkhttpPost()
                .url(NetApi.URL_COMMENT)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        int status = Utils.getErrcode(s);
                        String msg = Utils.getErrMsg(s);
                        showToast(msg);
                        if (status == 1) {
                            //评论 chat fragment 刷新
                            EventBus.getDefault().post(new RefreshChatHomeEvent(1));
                        }
                    }
                });
    }

    private String formatTime(long time) {
        // Formats a playback position with the mm:ss pattern for the audio time labels.
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can finish third-party share flows and report to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the three tabs under the player and binds the pager, a page listener and the title
     * navigator to the same newsList. It runs after each live-address reply, so newsList is
     * cleared first and a new adapter replaces the old one; ChannelsAdapter creates each fragment
     * later from the values the activity holds at that time.
     */
    private void initMagicIndicator() {

        newsList.clear();
        CategoryMore newBean = new CategoryMore();
        // ChannelsAdapter turns this tab into ProgramFragment by its title; the second carries
        // totalurl and the tv flag and, matching neither title, becomes
        // RecyViewMorHeadVideoCastFrag; the third becomes the chat fragment.
        newBean.setContentID(contentId);
        newBean.setTitle("节目单");
        newsList.add(newBean);

        CategoryMore newBean1 = new CategoryMore();
        newBean1.setContentID(contentId);
        newBean1.setListUrl(totalurl);
        newBean1.setTitle("选台");
        newBean1.setTv(true);
        newsList.add(newBean1);


        CategoryMore newBean2 = new CategoryMore();
        newBean2.setContentID(contentId);
        newBean2.setTitle("聊天室");
        newBean2.setTv(true);
        newsList.add(newBean2);

        mAdapter = new ChannelsAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The comment bar belongs to the third tab (index 2) only; onPageScrolled also
                // updates it, so during a drag it follows the leftmost visible page, e.g. dragging
                // from index 2 back toward 1 reports position 1 and hides the bar at once.
                if (position == 2) {
                    ll_edit_content.setVisibility(View.VISIBLE);
                } else {
                    ll_edit_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    ll_edit_content.setVisibility(View.VISIBLE);
                } else {
                    ll_edit_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full bar width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList == null ? 0 : newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(newsList.get(index).getTitle());
                // A false is_font_defaut switches titles to the bundled font asset; onResume makes
                // the tab bar taller for the same setting.
                if (!SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
                    simplePagerTitleView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/jiansong.ttf"));
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                }
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped index is stored in ViewPagerHelper.selePos as well as
                        // selected in the pager.
                        ViewPagerHelper.selePos = index;
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 20 dp wide, 4 dp high with 5 dp rounding, speeding up as
                // it leaves a tab and slowing down by a factor of 2 as it reaches the next.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(ScreenUtil.dip2px(context, 4));
                indicator.setLineWidth(ScreenUtil.dip2px(context, 20));
                indicator.setRoundRadius(ScreenUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's position in step with the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    /**
     * Moves the screen to another item: returns to the first tab, replaces cover, id and URL, then
     * reruns the detail fetch and the like lookup, with mNewBean replaced last. The bean must have
     * a contentUrl, because getVideoUrl calls startsWith on it.
     */
    public void switchFragment(NewsBean bean) {
        photo = bean.getPhoto();
        viewpager.setCurrentItem(0);
        contentId = bean.getContentID();
        mUrl = bean.getContentUrl();
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http"))
            mUrl = NetApi.getHomeURL() + mUrl;
        getVideoUrl(bean.getContentUrl());
        queryArticalDianzan(contentId);
        mNewBean = bean;
    }

    private CommentPuPopCommNoBG commentPublishPop;
    /**
     * Initial text passed to the comment popup when it opens.
     */
    private String commentContent = "";

    /**
     * Opens the comment popup with commentName as its preset text; only item index 0 submits, and
     * any other index is ignored.
     */
    private void doComment(String commentName) {
            commentPublishPop = new CommentPuPopCommNoBG(mContext,commentName, "说点什么吧");
            commentPublishPop.showWindow();
            commentPublishPop.setOnItemClickListener(new CommentPuPopCommNoBG.ItemClickListener() {
                @Override
                public void OnItemClick(int index, String content) {
                    switch (index) {
                        case 0:
                            LogUtil.e(TAG,"content=="+content);
                            submitComment(content);
                    }
                }
            });
    }

    /**
     * Second step after the detail reply: a live id hands the work to getLiveUrl, which closes the
     * dialog when it answers; otherwise the dialog closes now and the videourl from the reply
     * plays. An encoding failure while building the token closes the dialog without playing
     * anything.
     */
    private void initRelativeInfo() {
        try {
            if (!TextUtils.isEmpty(td_liveid)) {
                getLiveUrl(td_liveid, "YOUR_LIVE_APP_ID");
            } else {
                dialog.cancel();
                initVideo();
            }
        } catch (UnsupportedEncodingException e) {
            dialog.cancel();
            e.printStackTrace();
        }
    }


    /**
     * Same branching as initRelativeInfo, acting on the same dialog field, which here is whichever
     * loading dialog getVideoUrl created last.
     */
    private void initRelativeInfoNoInit() {
        try {
            if (!TextUtils.isEmpty(td_liveid)) {
                getLiveUrl(td_liveid, "YOUR_LIVE_APP_ID");
            } else {
                dialog.cancel();
                initVideo();
            }
        } catch (UnsupportedEncodingException e) {
            dialog.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Turns the live channel id into a playable address by sending a token built from channel and
     * app id to the M3U8 endpoint. A reply whose message contains the checked text supplies
     * address and tss, with the PHP URL prepended to a relative address; any other reply, or a
     * network error, plays the videourl from the detail JSON.
     */
    public void getLiveUrl(String channel, String appid) throws UnsupportedEncodingException {
        String token = getLiveUrl.getLiveToken(channel, appid);
        Utils.OkhttpGet().url(NetApi.M3U8).addParams("token", String.valueOf(token)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dialog.cancel();
                initVideo();
            }

            @Override
            public void onResponse(Call call, String s) {
                dialog.cancel();
                if (Utils.getErrMsg(s).contains("成功")) {
                    mVideoUrl = Utils.getOtherMegString(s, "address");
                    if (!mVideoUrl.contains("http")) {
                        mVideoUrl = NetApi.getPHPURL() + mVideoUrl;
                    }
                    mTss = Utils.getOtherMegString(s, "tss");
                    initVideo();
                } else {
                    initVideo();
                }
                // The tabs are built only here, after a reply, so the program tab gets the
                // resolved address and tss; a network error does not reach this step.
                initMagicIndicator();
            }
        });

    }

    /**
     * Plays mVideoUrl in the mode chosen by audio: "1" queues it as the only track of the shared
     * AudioPlayer and shows the audio panel, and anything else, null included, loads it into the
     * embedded video player and starts it.
     */
    public void initVideo() {
        mCurrentPath = mVideoUrl;

        if (audio != null && audio.equals("1")) {
            // Each time audio content is initialised, for example on every switchFragment, the
            // previous listener is replaced by a new one; onDestroy removes the last.
            AudioPlayer.get().removeOnPlayEventListener(mPlayerEventListener);
            mPlayerEventListener = new OnPlayerEventListener() {
                @Override
                public void onChange(Music music) {
                    if (music != null) {
                        SharePreUtil.saveString(mContext, "playing_music_id", music.getAlbumId() + "");
                    }
                }

                @Override
                public void onPlayerStart() {
                    iv_player_start.setSelected(true);
                }

                @Override
                public void onPlayerPause() {
                    iv_player_start.setSelected(false);
                }

                @Override
                public void onPublish(long progress, long duration) {
                    // A duration of 0 or less hides both time labels and the seek bar, because
                    // there is no length to show progress against.
                    if (duration <= 0) {
                        tvTotalTime.setVisibility(View.INVISIBLE);
                        tvCurrentTime.setVisibility(View.INVISIBLE);
                        sbVolume.setVisibility(View.INVISIBLE);
                    } else {
                        tvTotalTime.setVisibility(View.VISIBLE);
                        tvCurrentTime.setVisibility(View.VISIBLE);
                        sbVolume.setVisibility(View.VISIBLE);
                    }
                    if (!isDraggingProgress) {
                        try {
                            // The bar runs from 0 to 100, e.g. position 30000 of 120000 gives 25;
                            // with duration 0 the long division throws ArithmeticException and the
                            // catch leaves the bar as it was.
                            sbVolume.setProgress((int) (progress * 100 / duration));
                        } catch (Exception e) {
                        }
                    }
                    // Labels are redrawn only after the position has moved at least one second
                    // from the last redraw, e.g. 4500 after 3400 redraws because the gap is 1100.
                    if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                        tvCurrentTime.setText(formatTime(progress));
                        tvTotalTime.setText(formatTime(duration));
                        mLastProgress = progress;
                    }
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    sbVolume.setSecondaryProgress(percent);
                }
            };
            AudioPlayer.get().addOnPlayEventListener(mPlayerEventListener);
            AudioPlayer.get().setOnPrepareListener(new AudioPlayer.OnPrepareListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });
            // The play icon is set from the player's current state because the listener only
            // reports later changes.
            if (AudioPlayer.get().isPlaying()) {
                iv_player_start.setSelected(true);
            } else {
                iv_player_start.setSelected(false);
            }
            tv_title.setText(videoTitle);
            sbVolume.setMax(100);
            ImageUtils.GildeWithNoCache(mContext, photo, myself_audio_thum);
            // The shared queue is emptied so this item is the only track; contentId must parse as
            // a long because it becomes the album id, which onChange stores as playing_music_id.
            AudioPlayer.get().deleteAll();

            Music music;
            music = new Music();
            music.setType(1);
            music.setPath(mCurrentPath);
            music.setFileName(videoTitle);
            music.setAlbumId(Long.parseLong(contentId));
            music.setCoverPath(photo);
            music.setTitle(videoTitle);
            music.setArtist(autor);
            music.setPrice("0");
            music.setNeturl(mCurrentPath);
            AudioPlayer.get().addMusic(music);
            play_audio.setVisibility(View.VISIBLE);
            play_jmd.setVisibility(View.GONE);
            // These statics keep audio playback state after the screen closes: playMode 1 and
            // isNotifiPlaying mark audio as active, and floatNewsBean with totalUrl describe what
            // is playing.
            MyApplication.totalUrl = totalurl;
            MyApplication.floatNewsBean = mNewBean;
            MyApplication.playMode = 1;
            MyApplication.isNotifiPlaying = true;
            MyApplication.floatBallView.setVisibility(View.GONE);

            // Except on the first notification play, isFloatShow is set to true only when
            // CustomNotifier.startCheck returns false for this title; onDestroy's video branch
            // shows the floating ball only when isFloatShow is true.
            if(!MyApplication.isNotifiFirstPlay){
                ImageUtils.GildeWithNoCache2(mContext, photo, MyApplication.riv_float);
                if (CustomNotifier.get().startCheck(share_title)) {
                    MyApplication.isFloatShow = false;
                } else {
                    MyApplication.isFloatShow = true;
                }
            }else{
                MyApplication.isFloatShow = false;
            }

        } else {
            play_audio.setVisibility(View.GONE);
            play_jmd.setVisibility(View.VISIBLE);
            MyApplication.floatBallView.setVisibility(View.GONE);
            if (mVideoPlayer != null) {
                mVideoPlayer.setbackButtonVisible(true);
                // setUp takes the path, the title and screen mode 0; the thumbnail loads from
                // photo, and playback starts after playVideo's delay.
                mVideoPlayer.setUp(mCurrentPath, videoTitle, 0);
                Glide.with(this).load(photo).into(mVideoPlayer.thumbImageView);
                playVideo();
            }
        }
    }

    /**
     * Marks the player as live and schedules the start click for 200 ms later through
     * mStartHandler.
     */
    public void playVideo() {
        LogUtils.i("PLAYER_VIDEO_TEST","mCurrentPath->"+mCurrentPath);
        mVideoPlayer.isLive(true);
        mStartHandler.sendEmptyMessageDelayed(0,200);
    }

    /**
     * Swaps the stream address without rebuilding the screen. In audio mode the shared queue is
     * rebuilt around the new path and nothing starts here; in video mode the player changes URL
     * and the start click follows 200 ms later.
     */
    public void playVideo(String videourl) {
        LogUtils.i("PLAYER_VIDEO_TEST","change->"+mCurrentPath);
        mCurrentPath = videourl;
        if (audio != null && audio.equals("1")) {
            AudioPlayer.get().deleteAll();

            Music music;
            music = new Music();
            music.setType(1);
            music.setPath(mCurrentPath);
            music.setFileName(videoTitle);
            music.setAlbumId(Long.parseLong(contentId));
            music.setCoverPath(photo);
            music.setTitle(videoTitle);
            music.setArtist(autor);
            music.setPrice("0");
            music.setNeturl(mCurrentPath);
            AudioPlayer.get().addMusic(music);
        } else {
            mVideoPlayer.changeUrl(mCurrentPath, "", 0);
            mStartHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Like total from the last status lookup; 0 is shown as an empty label, which matches the
     * blank-for-zero rule in doDianZan.
     */
    private int zanCount;

    /**
     * Loads the like total and whether this session or device already liked the item; errcode 1
     * shows the liked icon, and a network error leaves both views unchanged. The parameter shadows
     * the contentId field.
     */
    private void queryArticalDianzan(String contentId) {//查询是否已经点赞过
        if (!TextUtils.isEmpty(contentId)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("id", contentId);
            param.put("site", String.valueOf("112"));
            param.put("deviceid", DeviceInfoUtils.getDeviceId(mContext));
            Utils.OkhttpGet().url(NetApi.ARTICAL_ZAN_STATUS).params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(Call call, String s) {
                    int status = Utils.getErrcode(s);
                    zanCount = Utils.getOtherMeg(s, "zancount");
                    LogUtil.e(TAG, "zanCount==" + zanCount);
                    if(zanCount == 0){
                        tv_jmdcanswitch_zan.setText("");
                    }else{
                        tv_jmdcanswitch_zan.setText(""+zanCount);
                    }

                    if (status == 1) {
                        iv_dianzan.setImageResource(calberia.app.zstj.R.mipmap.ic_zan_done);
                    } else {
                        iv_dianzan.setImageResource(calberia.app.zstj.R.mipmap.ic_dianzan);
                    }
                }
            });

        }

    }


    @Override
    public void initListener() {
        // Seek bar handling for audio mode; onProgressChanged only logs, and the actual seek
        // happens when the finger lifts.
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("更新的进度是多少", "progress" + progress);
                if (seekBar == sbVolume) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbVolume) {
                    isDraggingProgress = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbVolume) {
                    isDraggingProgress = false;
                    // Seeking works only while audio is playing or paused; otherwise the thumb
                    // snaps back to 0. The target is the bar percent times the player's maximum
                    // position, e.g. 40 with a maximum of 180000 seeks to 72000.
                    if (!AudioPlayer.get().isPlaying() && !AudioPlayer.get().isPausing()) {
                        seekBar.setProgress(0);
                    } else {
                        long currentProgress = seekBar.getProgress();
                        long maxProgress = AudioPlayer.get().getMaxAudioposition();
                        try {
                            AudioPlayer.get().seekTo((int) (currentProgress * maxProgress / 100));
                        } catch (Exception e) {

                        }
                    }

                }


            }
        });
        // The player's own back button closes the whole screen.
        mVideoPlayer.setOnBackFinishEvent(new JzvdStdYwl.OnBackFinishEvent() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }


    /**
     * Creates tab fragments from newsList on demand; as a FragmentStatePagerAdapter it may destroy
     * off-screen fragments and call getItem again, and each call reads contentId, mTss, td_liveid
     * and mVideoUrl as they are at that moment.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            CategoryMore entity = null;
            boolean exlink;
            boolean community;
            boolean listMoreFlag = true;

            listMoreFlag = true;

            if (listMoreFlag) {//有单独头布局的视频
                System.out.println("----=============");
                entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {

                    exlink = entity.isExlink();
                    community = entity.isCommunity();
                    boolean watch = entity.isWatch();
                    String mtitle = entity.getTitle();
                    // A watch entry gets its list URL replaced by the company watch list before
                    // its fragment is made.
                    if (watch) {
                        entity.setListUrl(NetApi.COMPANY_WATCH_LIST);
                    }
                    // The exlink flag takes precedence over both title matches.
                    if (exlink) {
                        fragment = RecyViewMorHeadVideoCastFrag.getInstance(entity, mNewBean);

                    } else if (mtitle.equals("节目单")) {
                        // The program tab receives the media type, item id, tss, live id and
                        // resolved address as they are when the fragment is created.
                        fragment = ProgramFragment.getInstance(mMediaType, contentId, mTss, td_liveid, mVideoUrl);

                    } else if (mtitle.equals("聊天室")) {

                        fragment = CommentFirDetailFragment.getInstance(mNewBean, false);

                    } else {
                        fragment = RecyViewMorHeadVideoCastFrag.getInstance(entity, mNewBean);
                    }
                }
            } else {//无头布局得视频没用到
                System.out.println("----");
                entity = newsList == null ? null : newsList.get(position);

                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero while newsList is empty, so the pager shows nothing until initMagicIndicator
            // fills the list.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the entry's channel name; the tabs built in initMagicIndicator set only a
            // title, which the navigator shows instead.
            return newsList == null ? "" : "" + newsList.get(position).getChannelName();
        }

    }


    @Override
    protected void onResume() {
        // Resumes the embedded player, keeps the floating ball hidden while this screen is
        // visible, and sets the tab bar to 36 dp for the default font or 42 dp for the bundled
        // one.
        super.onResume();
        Jzvd.goOnPlayOnResume();
        MyApplication.floatBallView.setVisibility(View.GONE);
        if (SharePreUtil.getBoolean(mContext, "is_font_defaut", true)) {
            ViewGroup.LayoutParams lp = rl_indicator.getLayoutParams();
            lp.height = Utils.dip2px(36);
            rl_indicator.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = rl_indicator.getLayoutParams();
            lp.height = Utils.dip2px(42);
            rl_indicator.setLayoutParams(lp);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video pauses when the screen is left unless the item is audio ("1") or the switch button
        // set play_state 1.
        if ((audio == null || !audio.equals("1")) && play_state != 1) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same condition decides whether every video player is released; audio items and
        // play_state 1 keep playing.
        if ((audio == null || !audio.equals("1")) && play_state != 1) {
            Jzvd.releaseAllVideos();
        }

        // Audio outlives the screen: CustomNotifier.backCheck runs with the title, and on the
        // first notification play the floating ball is added as an overlay at the left edge with y
        // equal to the screen height, after which isNotifiFirstPlay is cleared so later closes
        // skip this until it is set again.
        if(audio != null && audio.equals("1")){

            CustomNotifier.get().backCheck(share_title);
            if(MyApplication.isNotifiFirstPlay){
                MyApplication.floatBallView.setVisibility(View.VISIBLE);
                MyApplication.isFloatShow = true;
                    ImageUtils.GildeWithNoCache2(mContext, photo, MyApplication.riv_float);
                // From API 26 on, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY;
                // earlier versions use TYPE_TOAST.
                if(Build.VERSION.SDK_INT >= 26){
                    FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.LEFT | Gravity.TOP, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, new Point(0,Utils.getScreenHeight(this)), null, true);
                }else{
                    FloatUtil.showFloatView(MyApplication.floatBallView, Gravity.LEFT | Gravity.TOP, WindowManager.LayoutParams.TYPE_TOAST, new Point(0,Utils.getScreenHeight(this)), null, true);
                }
                MyApplication.isNotifiFirstPlay = false;
            }
        }else{
            // For video items the floating ball and the paused notification return only if earlier
            // audio playback had isFloatShow set.
            if (MyApplication.isFloatShow) {
                MyApplication.floatBallView.setVisibility(View.VISIBLE);
                CustomNotifier.get().showPause(null, null, MyApplication.playMode);
            }
        }
        // AudioPlayer is shared, so the listener is removed to stop it from calling into this
        // closed screen's views.
        MyApplication.getInstance().unregisterActivity(this);
        AudioPlayer.get().removeOnPlayEventListener(mPlayerEventListener);
    }
}
