package com.live.tidemedia.juxian;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.live.tidemedia.juxian.adapter.NumAdapter;
import com.live.tidemedia.juxian.bean.InfoBean;
import com.live.tidemedia.juxian.bean.MediaInfoBean;
import com.live.tidemedia.juxian.bean.NetConstant;
import com.live.tidemedia.juxian.bean.VideoClipBean;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.impl.MediaNumberListener;
import com.live.tidemedia.juxian.impl.onLoginSuccessListener;
import com.live.tidemedia.juxian.ui.BaseActivity;
import com.live.tidemedia.juxian.util.AliyunVodPlayerUtils;
import com.live.tidemedia.juxian.util.KeyboardUtil;
import com.live.tidemedia.juxian.util.LogUtils;
import com.live.tidemedia.juxian.util.MediaNumberUtils;
import com.live.tidemedia.juxian.util.Utils;
import com.live.tidemedia.juxian.view.HorizontalListView;
import com.live.tidemedia.juxian.view.LoadingView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LibLiveActivity extends BaseActivity implements  View.OnClickListener
        , Handler.Callback
        , RadioGroup.OnCheckedChangeListener
        , SoftKeyVisibleInterface, onLoginSuccessListener, KeyboardUtil.OnSoftKeyboardChangeListener {

    public LibLiveActivity mActivity = this;

    private LoadingView loadingView;
    private int id_2;

    //活动信息介绍
    private String videotitle;
    private TextView video_name_portrait;
    private TextView video_name_landscape;
    private TextView onlineTv;
    private TextView onlineCover;
    private TextView onlinePortrait;

    private int isChat, isDynamic, isReward, isVote, isLuck;
    private LinearLayout chat_more_layout;
    private String session;

    ImageView channelline;
    private Boolean isPause = false;
    private int timeState = 0;

    private HorizontalListView mListview;
    //视频片段
    private String clipUrl;
    LinearLayout videoClipContent;
    ImageView showClipState;
    VideoClipBean videoClipBean;
    List<VideoClipBean.ClipBean> cliList;
    private InfoBean mInfoBean;
    private int online;
    private List<InfoBean.Menu> menuList;

    private String coverUrl;
    private String chatTitle;
    private String dynamicTitle;
    private String titleNum;
    private String show_video;
    private String show_view;

    private String introduceTitle;
    private String title_custom1;
    private String stream;
    private String address;
    private ImageOptions imageOptions;

    private RelativeLayout media_layout;
    private ImageView media_number_icon;
    private TextView media_number_title;
    private TextView media_number_count;
    private TextView bt_nmedia_number;
    private int MmediaId;
    private String mediaInfo;
    private static String liveUserId;
    private static String liveUserName;
    private static String liveUserAvatar;
    String clipDisplay = "";
    private boolean isJumpJson = false;
    NumAdapter adapter;
    private ImageView playCover;
    private ImageView play_cover_voice;
    private String urlPlayType = "0";// 活动类型
    private String videoUrl;
    private int Media_status=0;//该用户未被关注
    Timer acttimer = null;
    //浏览入库
    private void watchToRecord() {

        // Reports a view of this activity with type 0 and p 1. Network failure shows a generic
        // error toast.
        RequestParams params = new RequestParams(NetConstant.WHATCH_RECORD);
        params.addBodyParameter("id", "" + id_2);
        params.addBodyParameter("type", "" + 0);
        params.addBodyParameter("p", "" + 1);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("浏览入库的信息     " + result.toString());

                //解析数据
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");

                    // A non-200 status shows the server message as a toast. A response that does
                    // not parse is only printed to the stack trace.
                    if (status != 200) {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Toast.makeText(mActivity, "网络数据出错", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Registers the media-number listener and then decides whether to show the block and fetch its
     * info. The listener is registered before the request so the response has a handler.
     */
    private void initMediaNumber() {
        MediaNumberUtils.Builder().setMediaNumberListener(new MediaNumberListener() {
            @Override
            public void getDataSuccess(MediaInfoBean mediaInfoBean) {
                LogUtils.e("媒体号数据解析:  " + mediaInfoBean.getStatus());

                if (mediaInfoBean != null) {

                    // A status other than "1" hides the whole media-number block.
                    if (!mediaInfoBean.getStatus().equals("1")){
                        media_layout.setVisibility(View.GONE);
                    }else {
                        media_number_title.setText(mediaInfoBean.getTitle());
                        // The count text is set whenever the watch count is non-null, since a
                        // non-empty check implies non-null.
                        if (!TextUtils.isEmpty(mediaInfoBean.getWatchcount()) || mediaInfoBean.getWatchcount() != null) {
                            media_number_count.setText(mediaInfoBean.getWatchcount()+"关注");

                        }

                        ImageOptions imageOptions = new ImageOptions.Builder().setCircular(true).build();
                        x.image().bind(media_number_icon, mediaInfoBean.getPhoto(), imageOptions);
                        int watchstatus = mediaInfoBean.getWatchstatus();
                        // Watch status 0 means not followed and 1 means followed. Any other value
                        // leaves the button and Media_status as they were.
                        if (watchstatus == 0) {//未被关注
                            Media_status=0;
                            setBtnMedia(false);
                        } else if (watchstatus == 1) {//被关注
                            Media_status=1;
                            setBtnMedia(true);

                        }
                    }



                }

            }

            @Override
            public void companySuccess(MediaInfoBean mediaInfoBean) {
                LogUtils.e("媒体号关注返回信息  " + mediaInfoBean.getMessage());
                // The follow toggle is applied only when the response status is "1".
                if (mediaInfoBean.getStatus().equals("1")) {

                    // A successful follow call toggles the local follow state rather than reading
                    // it back from the server, so the button flips on every success.
                    if (Media_status==0){
                        Media_status=1;
                        setBtnMedia(true);
                    }else  if (Media_status==1){
                        Media_status=0;
                        setBtnMedia(false);
                    }


                }
            }
        });
        // The media-number block appears only when the live user's id, name and avatar are all
        // non-empty, and only then is its info requested.
        if (liveUserName.isEmpty() || liveUserAvatar.isEmpty() || liveUserId.isEmpty()) {
            media_layout.setVisibility(View.GONE);
        } else {
            media_layout.setVisibility(View.VISIBLE);
            media_layout.setVisibility(View.VISIBLE);
            getMediaInfo();

        }
    }

    //获取媒体号信息
    private void getMediaInfo() {
        // The request uses the media id, the fixed value 53 and the current session.
        MediaNumberUtils.Builder().setParameter(MmediaId, 53, session)
                .setMediaInfoPath(mediaInfo)
                .getCompany();
    }
    /**
     * Switches the follow button between its followed and unfollowed text, colour and background.
     */
    public void setBtnMedia(boolean ised) {
        if (ised) {
            bt_nmedia_number.setText("已关注");
            bt_nmedia_number.setTextColor(getResources().getColor(R.color.bt_nmedia_number_color));
            bt_nmedia_number.setBackgroundResource(R.drawable.media_number_btn_ed);
        } else {
            bt_nmedia_number.setText("关注");
            bt_nmedia_number.setTextColor(getResources().getColor(R.color.jx_white));
            bt_nmedia_number.setBackgroundResource(R.drawable.media_number_btn);
        }
    }
    //初始化数据
    private void initData() {
        RequestParams params = new RequestParams(NetConstant.ACT_VIDEO_URL);
        params.addBodyParameter("id", "" + id_2);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("视频片段     " + result.toString());

                //解析数据
                try {
                    JSONObject js = new JSONObject(result);
                    int status = js.getInt("status");
                    String message = js.getString("message");
                    // Only status 200 carries a "result" object to parse. Other statuses show the
                    // server message instead.
                    if (status == 200) {
                        JSONObject jsonObject = js.getJSONObject("result");
                        parseData(jsonObject.toString());
                    } else {
                        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the video clip list from the result object. An empty or null string leaves the
     * current list and views unchanged.
     */
    private void parseData(String data) {
        if (data == null || data.equals("")) {
            return;
        }
         videoClipBean = VideoClipBean.objectFromData(data);

        cliList = videoClipBean.getList();


        //视频片段列表数据为空
        if (cliList == null || cliList.isEmpty()) {
            videoClipContent.setVisibility(View.GONE);
            showClipState.setVisibility(View.GONE);
            channelline.setVisibility(View.GONE);
        } else {
            // A non-empty clip list is shown only when the clip display flag is "1". Otherwise the
            // visibility set earlier stays as it is.
            if (clipDisplay.equals("1")) {//设置为显示


                videoClipContent.setVisibility(View.VISIBLE);
                showClipState.setVisibility(View.VISIBLE);

                channelline.setVisibility(View.VISIBLE);
            }


        }


            // The adapter is created even when cliList is null or empty, so the list is always
            // reset by the latest response.
            adapter = new NumAdapter(LibLiveActivity.this, cliList);
            mListview.setAdapter(adapter);

            // The first clip's URL becomes the default clip to play.
            if (cliList != null && !cliList.isEmpty()) {
                clipUrl = cliList.get(0).getUrl();
            }


    }

    /**
     * Loads the activity description. The loading view is shown first and cleared in the success
     * or error callback.
     */
    private void initActInfo(final List<String> sort) {
        loadingView.loading();
        RequestParams params = new RequestParams(NetConstant.ACT_MSG);
        params.addBodyParameter("id", "" + id_2);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("活动信息介绍        " + result.toString());

                loadingView.loadSuccess();
                parseInfoData(result, sort);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("活动信息介绍错误信息        " + ex.getMessage());

                if (ex instanceof JSONException) {
                    LogUtils.e("活动信息介绍错误信息        JSON错误");
                }

                // On failure the loading view switches to its failed state, and tapping it issues
                // the same request again.
                loadingView.loadFailed();
                loadingView.setOnFailedClickListener(new LoadingView.Faillistener() {
                    @Override
                    public void onFailClick() {
                        // Retrying reuses the same sort list, so a retried request builds the tabs
                        // in the same order.
                        initActInfo(sort);
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Parses the activity-info response. It fills the online counters on every call and, on the
     * first pass, the title, cover, feature flags, menu and tabs. The sort order is passed on to
     * initContentTitle.
     */
    private void parseInfoData(String str, List<String> sort) {
        //解析数据 信息介绍
        try {
            JSONObject jsonObject = new JSONObject(str);
            jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            // Any status other than 200 is dropped silently. Unlike the other requests, this one
            // shows no toast.
            if (status != 200) {
                return;

            }

            JSONObject jsonStr = jsonObject.getJSONObject("result");
            mInfoBean = InfoBean.objectFromData(jsonStr.toString());
            show_video = mInfoBean.getShow_video();
            show_view = mInfoBean.getShow_view();
            LogUtils.e("show_video=========" + show_video + "show_view--------" + show_view);
            final String type = mInfoBean.getType();

            urlPlayType = mInfoBean.getType();
            // Type "4" is audio: the cover image stays visible over the player area. If the shared
            // player reports a paused state, playback is restarted and isPause is set.
            if (type.equals("4")) {//音频
                play_cover_voice.setVisibility(View.VISIBLE);//显示背景图片

                if(AliyunVodPlayerUtils.get().AliIsPause){
                    Log.e("TAG", "处在播放状态 继续播放");
                    onRestartToPlay();
                    isPause=true;
                }

            } else {
                play_cover_voice.setVisibility(View.GONE);


            }

/******************************** / 在线人数配置 开始 /*****************************************************/
           // 获取在线人数
            online =  mInfoBean.getOnline();
            onlineTv.setText("" + online);
            onlinePortrait.setText("" + online);
            onlineCover.setText("" + online);



        // The online-count timer is started only once. Later refreshes of the activity info find
        // acttimer set and reuse the running timer instead of stacking a second one.
        if (acttimer==null){
            startTimer();
        }
/******************************** / 在线人数配置 结束 /*****************************************************/
            //视频片段是否显示
            clipDisplay =  mInfoBean.getDisplay();

            // The title, cover, stream, tab and menu setup runs only while timeState is 0. The
            // online count above is updated on every call.
            if (timeState == 0){
                if (mInfoBean.getDisplay().equals("1")) {//设置为显示

                    if (cliList  == null || cliList.isEmpty()) {
                        videoClipContent.setVisibility(View.GONE);
                        showClipState.setVisibility(View.GONE);
                        channelline.setVisibility(View.GONE);
                    } else {
                        videoClipContent.setVisibility(View.VISIBLE);
                        showClipState.setVisibility(View.VISIBLE);
                        channelline.setVisibility(View.VISIBLE);
                    }

                } else {// 设置为隐藏状态

                    videoClipContent.setVisibility(View.GONE);
                    showClipState.setVisibility(View.GONE);
                    channelline.setVisibility(View.GONE);
                }
                coverUrl = mInfoBean.getCoverpicture();
                x.image().bind(playCover, coverUrl, imageOptions);
                x.image().bind(play_cover_voice, coverUrl, imageOptions);

                videotitle = mInfoBean.getTitle();
                video_name_portrait.setText(videotitle);
                video_name_landscape.setText(videotitle);

                stream = mInfoBean.getStream();
                address = mInfoBean.getAddress();


                isChat = mInfoBean.getNarr().getChat();
                isLuck = mInfoBean.getNarr().getLuck();
                isVote = mInfoBean.getNarr().getVote();
                isDynamic = mInfoBean.getNarr().getPic();
                isReward = mInfoBean.getNarr().getReward();

                //需要设置 哪几项需要显示  并且拿到其正确的顺序
                titleNum = mInfoBean.getList().getNumber();
                introduceTitle = mInfoBean.getList().getTitle_introduce();
                Log.e("introduceTitle:", introduceTitle);
                chatTitle = mInfoBean.getList().getTitle_chat();
                dynamicTitle = mInfoBean.getList().getTitle_dynamic();
                title_custom1 = mInfoBean.getList().getTitle_custom1();

                menuList = new ArrayList<>();

                int type_t;
                for (int i = 0; i < mInfoBean.getMenu().size(); i++) {
                    String name = mInfoBean.getMenu().get(i).getName();
                    type_t = mInfoBean.getMenu().get(i).getType();

                    // A menu entry whose name equals the custom tab title is left out. Otherwise
                    // only types 10, 7, 4, 9 and 8, or an entry named "报名", go into menuList.
                    if (name.equals(title_custom1)) {
                        //自定义不用处理
                    } else if (type_t == 10 || type_t == 7 || type_t == 4 || type_t == 9 || name.equals("报名") || type_t == 8) {
                        menuList.add(mInfoBean.getMenu().get(i));
                    }
                }

                // With more than four entries the more-options panel is given a fixed height of
                // 170dp at full width. With four or fewer it keeps its layout height.
                if (menuList.size() > 4) {
                    ViewGroup.LayoutParams lp = chat_more_layout.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 设置布局的约束
                    lp.height = Utils.dp2px(getApplicationContext(), 170);
                    chat_more_layout.setLayoutParams(lp);
                }

                // tab信息转换
                initContentTitle(mInfoBean, sort);
                // videoUrl is replaced only when the server sends a non-empty address. Otherwise
                // it keeps its previous value.
                if (!address.equals("")) {//不为空
                    videoUrl = address;
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initDescActInfo() {
        // When isJumpJson is set, the data comes from jumpJson instead of a network request.
        if (isJumpJson) {
            jumpJson();
        } else {
            RequestParams params = new RequestParams(NetConstant.LIVE_ACT_INFO);
            params.addBodyParameter("id", "" + id_2);

            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("initDescActInfo详细的活动信息     " + result.toString());

                    parseDescLiveInfo(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * Formats a count for display: empty for non-positive values, plain digits below ten thousand,
     * otherwise one decimal in units of ten thousand.
     */
    private String intChange2Str(int number) {
        String str = "";
        // Zero and negative counts give an empty string rather than "0", so the caller shows
        // nothing for them.
        if (number <= 0) {
            str = "";
        } else if (number < 10000) {
            // Counts from 1 to 9999 are shown as plain digits.
            str = number + "";
        } else {
            // Values of 10000 and above are shown in units of ten thousand, rounded half-up to one
            // decimal place with the "万" suffix, so 12345 becomes 1.2万 and 15500 becomes 1.6万. The
            // BigDecimal is built from the double, so the rounding works on its exact binary
            // value.
            double num = (double) number / 10000;
            double f1 = new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            str = f1 + "万";
        }

        return str;
    }



}
