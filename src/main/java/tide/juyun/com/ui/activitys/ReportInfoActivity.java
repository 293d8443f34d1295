/*
 * Shows the detail of one submitted report passed in the intent: its text, time, location and
 * author, plus either a video that starts by itself, a single large photo or a grid of up to nine
 * photos. It also shows a review-status badge, but only on the user's own report, and a paged
 * comment list where users can reply, like, collect and share. init reads the intent extras that
 * initView and initData depend on, so it must run before them. initView fills the header and the
 * media; initData asks the server whether the item is collected and loads comment page one.
 * Sending a comment, liking and collecting each call NetApi endpoints, and their callbacks update
 * views and shared fields such as page, secondComment and is_artical_collect. A successful comment
 * reloads page one and scrolls the list back near the top.
 */
package tide.juyun.com.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvdt.Jzvd;
import cn.jzvdt.JzvdStdYwl;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuwen.analytics.SHWAnalytics;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import tide.juyun.com.base.BaseActivity;
import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.FavorBean2Response;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.NewthingsBeanx;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.layoutmanager.MyLinearLayoutManager;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.activitys.CommentSecDetailActivity;
import tide.juyun.com.ui.view.CommentPuPopCommNoBG;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Implements the adapter's load-more callback, so onLoadMoreRequested fetches the next comment
 * page when the list asks for more.
 */
public class ReportInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_photos)
    LinearLayout ll_photos;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.iv_icon)
    CirclePhoto iv_icon;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.downImageView)
    RoundedImageView downImageView;
    @BindView(R.id.downImageView1)
    RoundedImageView downImageView1;
    @BindView(R.id.downImageView2)
    RoundedImageView downImageView2;
    @BindView(R.id.downImageView3)
    RoundedImageView downImageView3;
    @BindView(R.id.downImageView4)
    RoundedImageView downImageView4;
    @BindView(R.id.downImageView5)
    RoundedImageView downImageView5;
    @BindView(R.id.downImageView6)
    RoundedImageView downImageView6;
    @BindView(R.id.downImageView7)
    RoundedImageView downImageView7;
    @BindView(R.id.downImageView8)
    RoundedImageView downImageView8;
    @BindView(R.id.downImageView9)
    RoundedImageView downImageView9;
    @BindView(R.id.video_player)
    View video_player;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_location)
    ImageView iv_location;

    //=======================分享===============================
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Share dialog helper created in init. doShare fills and opens it, and the collect callbacks
     * keep its collect state in step with is_artical_collect.
     */
    ShareUtils shareUtils;
    /**
     * Page address of the item, built in initView from the home URL and the item id. It stays
     * empty when no newthingsBeanx was passed, and it is reused for sharing, collecting and
     * commenting.
     */
    String url = "";
    private NewsBean newsBean;

    String content = "";

    @BindView(R.id.videoplayer)
    JzvdStdYwl mVideoPlayer;

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_info;
    }

    /**
     * Report data from the intent extra newthingsBeanx. When it is null, initView leaves the
     * layout defaults untouched and initData sends no requests.
     */
    private NewthingsBeanx newthingsBeanx;
    /**
     * Flag from the intent extra mIsSelfReport, false when absent. It decides whether the
     * review-status badge is visible.
     */
    private boolean mIsSelfReport;

    @Override
    public void init() {
        // Both extras are read by key. newsBean is only forwarded to the comment-count screen in
        // jumpToCommentDetail, while newthingsBeanx drives everything else.
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        newthingsBeanx = (NewthingsBeanx) getIntent().getSerializableExtra("newthingsBeanx");
        mIsSelfReport = getIntent().getBooleanExtra("mIsSelfReport", false);

        mGoodView = new GoodView(this);
        shareUtils = new ShareUtils(this, true);

        // The collect icon starts hidden, and the visibility of the share icon is left to
        // Utils.hiddenShare.
        iv_collect.setVisibility(View.GONE);
        Utils.hiddenShare(iv_share);
    }

    /**
     * mVideoUrl and photo are set by initView just before it calls initVideo.
     */
    private String mVideoUrl;
    private String videoTitle;
    private String photo;

    /**
     * Copies mVideoUrl into mCurrentPath and shows the player container. It then prepares the
     * player with that URL, loads photo as its thumbnail through Glide and schedules autoplay
     * through playVideo.
     */
    public void initVideo() {
        mCurrentPath = mVideoUrl;


        if (mVideoPlayer != null) {
            video_player.setVisibility(View.VISIBLE);

            mVideoPlayer.setbackButtonVisible(false);
            mVideoPlayer.setUp(mCurrentPath, videoTitle, 0);

            Glide.with(this).load(photo).into(mVideoPlayer.thumbImageView);
            playVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the Jzvd library resume or pause the current video together with the activity
        // lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press; in that case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player, so no video keeps playing after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    //============================================这里是视频播放的部分=================================================

    @SuppressLint("HandlerLeak")
    private Handler mStartHandler = new Handler() {
        // Every message that reaches this handler clicks the player's start button, which starts
        // playback the same way a user tap would. The null check covers a player view that was not
        // bound.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoPlayer != null) {
                mVideoPlayer.startButton.performClick();
            }
        }
    };

    /**
     * URL currently loaded into the player; initVideo sets it from mVideoUrl.
     */
    private String mCurrentPath = "";

    /**
     * Autoplay happens 200 ms after this call: the method posts an empty message to mStartHandler
     * instead of clicking the start button at once.
     */
    public void playVideo() {
        mStartHandler.sendEmptyMessageDelayed(0, 200);
    }

    public void playVideo(String videourl) {
        mVideoPlayer.changeUrl(mCurrentPath, "", 0L);
        mCurrentPath = videourl;
        mStartHandler.sendEmptyMessageDelayed(0, 200);
    }


    @Override
    public void initView() {

        rv_comment.setLayoutManager(new MyLinearLayoutManager(this));


        // Everything below needs the report bean. Without it the screen shows only its layout
        // defaults, and the fields used by collect and comment stay unset.
        if (newthingsBeanx != null) {
            if (newthingsBeanx.getContent() != null) {
                tv_title.setText(newthingsBeanx.getContent());
            }

            // Example: with item id 42 the address is the home URL followed by /baoliao/42.shtml.
            url = NetApi.getHomeURL() + "/baoliao/" + newthingsBeanx.getItemid() + ".shtml";

            // Collect and comment requests send the content id as both channel id and item id,
            // with type fixed to news.
            channelid = newthingsBeanx.getContentID();
            itemid = newthingsBeanx.getContentID();
            type = "news";


            //初始化九张图的尺寸
            DisplayMetrics dm = getResources().getDisplayMetrics();

            // The single large image is as wide as half the screen plus 20 dp and keeps a 194:345
            // height-to-width ratio. With widthPixels 1080 and dip2px(20) returning 60, the width
            // is 600 and the height is about 337.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) downImageView.getLayoutParams();//取控件当前的布局参数

            param.width = ((dm.widthPixels / 2) + Utils.dip2px(20));

            param.height = (int) (((float) Utils.dip2px(194) / Utils.dip2px(345)) * param.width);
            // Each grid cell becomes a square one third of the screen width, after 40 dp of
            // margins are removed; see setLayoutParams for a worked example.
            setLayoutParams(downImageView1, dm);
            setLayoutParams(downImageView2, dm);
            setLayoutParams(downImageView3, dm);
            setLayoutParams(downImageView4, dm);
            setLayoutParams(downImageView5, dm);
            setLayoutParams(downImageView6, dm);
            setLayoutParams(downImageView7, dm);
            setLayoutParams(downImageView8, dm);
            setLayoutParams(downImageView9, dm);

            ViewGroup.LayoutParams layoutParams = downImageView1.getLayoutParams();
            layoutParams.height = (dm.widthPixels - Utils.dip2px(40)) / 3;
            layoutParams.width = layoutParams.height;
            downImageView1.setLayoutParams(layoutParams);

            downImageView.setLayoutParams(param);

            // A non-empty video takes precedence: when a video URL is present, no photo is loaded
            // into the image views at all, and only the cover photo is used as the player
            // thumbnail.
            if (newthingsBeanx.getVideo() != null && !newthingsBeanx.getVideo().isEmpty()) {
                mVideoUrl = Utils.checkUrl(newthingsBeanx.getVideo());
                photo = newthingsBeanx.getPhoto();
                initVideo();
            } else {
                // The grid is used only when a second photo exists; the first photo then goes into
                // cell one. Rows two and three are hidden as a whole when photo four or photo
                // seven is empty.
                if (!TextUtils.isEmpty(newthingsBeanx.getPhoto2())) {
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto(), downImageView1);
                    // mImageList collects the preview URLs in display order. Only photos one to
                    // five are added, and those are the five grid cells that setClick opens in the
                    // preview.
                    mImageList.add(newthingsBeanx.getPhoto());
                    ll_photos.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto2(), downImageView2);
                    mImageList.add(newthingsBeanx.getPhoto2());

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto3())) {
                        downImageView3.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto3(), downImageView3);
                        mImageList.add(newthingsBeanx.getPhoto3());
                    } else {
                        // INVISIBLE rather than GONE keeps the empty cell's space, so the visible
                        // cells stay in their column positions.
                        downImageView3.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto4())) {
                        ll_second.setVisibility(View.VISIBLE);
                        downImageView4.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto4(), downImageView4);
                        mImageList.add(newthingsBeanx.getPhoto4());
                    } else {
                        downImageView4.setVisibility(View.INVISIBLE);
                        ll_second.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto5())) {
                        downImageView5.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto5(), downImageView5);
                        mImageList.add(newthingsBeanx.getPhoto5());
                    } else {
                        downImageView5.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto6())) {
                        downImageView6.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto6(), downImageView6);
                    } else {
                        downImageView6.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto7())) {
                        downImageView7.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto7(), downImageView7);
                        ll_third.setVisibility(View.VISIBLE);
                    } else {
                        ll_third.setVisibility(View.GONE);
                        downImageView7.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto8())) {
                        downImageView8.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto8(), downImageView8);
                    } else {
                        downImageView8.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(newthingsBeanx.getPhoto9())) {
                        downImageView9.setVisibility(View.VISIBLE);
                        ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto9(), downImageView9);
                    } else {
                        downImageView9.setVisibility(View.INVISIBLE);
                    }
                    downImageView.setVisibility(View.GONE);
                } else if (newthingsBeanx.getPhoto() != null && !newthingsBeanx.getPhoto().isEmpty()) {
                    ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getPhoto(), downImageView);
                    mImageList.add(newthingsBeanx.getPhoto());
                    ll_photos.setVisibility(View.GONE);
                    downImageView.setVisibility(View.VISIBLE);
                }
            }


            tv_time.setText(newthingsBeanx.getTime());
            // The location row is hidden when the location is missing or empty, or when it equals
            // the marker text 不显示位置 (do not show location). Otherwise the text and the pin icon
            // are shown.
            if (newthingsBeanx.getUser_location() != null && !newthingsBeanx.getUser_location().isEmpty()) {
                if (newthingsBeanx.getUser_location() != null && newthingsBeanx.getUser_location().equals("不显示位置")) {
                    tv_location.setVisibility(View.INVISIBLE);
                    iv_location.setVisibility(View.INVISIBLE);
                } else {
                    tv_location.setText(newthingsBeanx.getUser_location());
                    tv_location.setVisibility(View.VISIBLE);
                    iv_location.setVisibility(View.VISIBLE);
                }
            } else {
                tv_location.setVisibility(View.INVISIBLE);
                iv_location.setVisibility(View.INVISIBLE);
            }
            // Without an avatar URL, the bundled default user drawable is shown instead.
            if (newthingsBeanx.getAvatar() != null && !newthingsBeanx.getAvatar().isEmpty()) {
                ImageUtils.GildeWithNoCache(mContext, newthingsBeanx.getAvatar(), iv_icon);
            } else {
                iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_normal_user));
            }
            if (!TextUtils.isEmpty(newthingsBeanx.getName())) {
                tv_name.setText(newthingsBeanx.getName());
            }
            // A status description from the server overrides the local labels. Without one, status
            // 0, 1 and 2 map to under review, approved and rejected, and any other value leaves
            // the text as it was.
            if (TextUtils.isEmpty(newthingsBeanx.getBaoliaostatusdesc())) {
                if (newthingsBeanx.getBaoliaostatus() == 0) {
                    //待审核
                    tv_sign.setText("审核中");
                } else if (newthingsBeanx.getBaoliaostatus() == 1) {
                    //已通过
                    tv_sign.setText("已通过");
                } else if (newthingsBeanx.getBaoliaostatus() == 2) {
                    //未通过
                    tv_sign.setText("未通过");
                }
            } else {
                tv_sign.setText(newthingsBeanx.getBaoliaostatusdesc());
            }

            // The badge background follows the numeric status even when the text came from the
            // server's description, so text and colour can come from different sources. Statuses
            // other than 0, 1 and 2 keep the layout background.
            if (newthingsBeanx.getBaoliaostatus() == 0) {
                //待审核
                tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_shenhezhong));
            } else if (newthingsBeanx.getBaoliaostatus() == 1) {
                //已通过
                tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_yitongguo));
            } else if (newthingsBeanx.getBaoliaostatus() == 2) {
                //未通过
                tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_weitongguo));
            }
            // The badge is shown only on the user's own report, so other viewers never see a
            // review status.
            if (mIsSelfReport) {
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens PreviewActivity with the whole image list and the tapped index. Nothing happens when
     * no photo was collected, as for a video report.
     */
    private void launchPreviewActivity(int pos) {
        if (mImageList != null && !mImageList.isEmpty()) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("selected_path_extra", mImageList);
            intent.putExtra("position_extra", pos);
            startActivity(intent);
        }
    }

    /**
     * Image URLs handed to PreviewActivity, filled in initView in display order.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Floating feedback view shared by the like, unlike, collect and uncollect animations.
     */
    private GoodView mGoodView;
    /**
     * Comment list adapter. getRefreshData creates or refills it, and the load-more and like code
     * expect it to exist by the time they run.
     */
    private ChatHomeAdapter chatHomeAdapter;
    private CommentPuPopCommNoBG commentPublishPop;
    /**
     * Set in initView from the content id. doCollect substitutes a fixed channel when
     * CommonUtils.isNull reports channelid as null.
     */
    String channelid, type;
    String itemid;
    private String commentName = "", commentContent = "", SecondComment = "", CommentName = "";
    /**
     * Global id of the comment being answered, sent as parent by submitComment. It is empty for a
     * top-level comment and is cleared again after a successful send.
     */
    private String secondComment = "";
    /**
     * Whether the item is in the user's collection. It is set by queryArticalColl and the collect
     * callbacks, and doCollect reads it to choose between adding and deleting.
     */
    private boolean is_artical_collect = false;
    /**
     * Parent filter for the comment-count query; queryArticalComment turns an empty value into 0.
     */
    private String parent = "";
    /**
     * Like-count label of the row last tapped, which doDianZan's callback rewrites.
     */
    private TextView myZanView;

    @Override
    public void initData() {
        // Both requests use the content id. Without a report bean neither request is sent, and the
        // comment list stays without an adapter.
        if (newthingsBeanx != null) {
            queryArticalColl(newthingsBeanx.getContentID());
            getRefreshData(newthingsBeanx.getContentID());
        }

    }


    /**
     * Comment whose like icon was tapped last, recorded in initListener.
     */
    private FavorBean2 mSelectFavorBean;

    /**
     * Click handler for the header buttons, the comment bar and the first six image views. Grid
     * cells six to nine are not bound to it.
     */
    @OnClick({R.id.news_detail_back, R.id.iv_collect, R.id.iv_share, R.id.rl_search, R.id.rL_message_counnt, R.id.downImageView, R.id.downImageView1, R.id.downImageView2, R.id.downImageView3, R.id.downImageView4, R.id.downImageView5,})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.rL_message_counnt://评论条数
                jumpToCommentDetail();
                break;
            case R.id.iv_collect:
                doCollect();
                break;
            case R.id.iv_share:
                // Shares with a blank title, the report text and image, and the page URL built in
                // initView.
                doShare(" ", newthingsBeanx.getContent(), newthingsBeanx.getImage(), url);
                break;
            case R.id.news_detail_back://返回
                finish();
                break;
            case R.id.downImageView://点击放大查看图片
            // The large image and grid cell one both show the first photo, so both open the
            // preview at index 0.
            case R.id.downImageView1://点击放大查看图片
                launchPreviewActivity(0);
                break;
            case R.id.downImageView2://点击放大查看图片
                launchPreviewActivity(1);
                break;
            case R.id.downImageView3://点击放大查看图片
                launchPreviewActivity(2);
                break;
            case R.id.downImageView4://点击放大查看图片
                launchPreviewActivity(3);
                break;
            case R.id.downImageView5://点击放大查看图片
                launchPreviewActivity(4);
                break;
            case R.id.rl_search:
                // Clearing the reply target makes the new comment a top-level one, even after an
                // earlier reply tap. Without a login, the login screen opens instead of the popup.
                commentName = "";
                secondComment = "";
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    doComment(commentName);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
        }
    }

    //=================跳转到评论详情========================
    public void jumpToCommentDetail() {

        // Opens PublicUseFirstActivity, passing the rL_message_counnt view id under page_login and
        // the newsBean received in init.
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", newsBean);
        startActivity(interstTopicIntent);
    }


    @Override
    public void initListener() {

        // Tapping an item opens the second-level comment screen only for comments that already
        // have replies. The intent carries the position, type baoliao, the report title, the
        // comment's global id and the comment itself.
        rv_comment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null && ((FavorBean2) adapter.getItem(position)).getReply().size() > 0) {
                    Intent intent = new Intent(mContext, CommentSecDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("type", "baoliao");
                    intent.putExtra("title", newthingsBeanx.getTitle());
                    intent.putExtra("secondComment", ((FavorBean2) adapter.getItem(position)).getGlobalID());
                    intent.putExtra("favorBean2", (Serializable) adapter.getItem(position));
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_replay:
                        // Replying stores the target's global id as the parent and prefills both
                        // the input field and the popup with @username:, for example @Ann: for
                        // user Ann; submitComment strips this prefix again.
                        secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                        commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                        if (!commentName.equals("")) {
                            et_comment.setText(commentName);
                        }
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            doComment(commentName);
                        } else {
                            startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                        break;
                    case R.id.iv_video_zan:
                        // The count label is looked up through the icon's parent, so the network
                        // callback can later update the label in the same row.
                        myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                        mSelectFavorBean = (FavorBean2) chatHomeAdapter.getItem(position);
                        doDianZan(view, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId());
                        break;
                }
            }
        });
    }

    /**
     * Makes the view a square with side (widthPixels - dip2px(40)) / 3. With widthPixels 1080 and
     * dip2px(40) returning 120, each side is 320 px.
     */
    private void setLayoutParams(View view, DisplayMetrics dm) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (dm.widthPixels - Utils.dip2px(40)) / 3;
        layoutParams.width = layoutParams.height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 分享的方法
     *
     * @param share_title
     * @param share_content
     * @param share_image
     * @param share_url
     */
    private void doShare(String share_title, String share_content, String share_image, String share_url) {
        // The parameters are set before shareWindow opens the dialog. The collect option is then
        // hidden, and platform clicks are routed to the listener below.
        shareUtils.setParams(share_title, share_content, share_image, share_url);
        shareUtils.shareWindow();

        shareUtils.setCollectVisible(false);
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                // The MORE entry does nothing. Every other platform shares through ShareUtilsNew,
                // whose listener reports only errors (share failed) and cancels (share cancelled)
                // as toasts.
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, ReportInfoActivity.this, mImage, mTitle, mContent, url, new UMShareListener() {

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showToast("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showToast("取消分享");
                        }
                    });

                }
            }
        });

    }

    /**
     * 该用户的评论
     */
    private void doComment(String commentName) {
        // A new popup is created on every call, with the reply prefix filled in. Item 0 is the
        // send action, which passes the typed text to submitComment.
        commentPublishPop = new CommentPuPopCommNoBG(mContext, commentName);
        commentPublishPop.showWindow();
        commentPublishPop.setOnItemClickListener(new CommentPuPopCommNoBG.ItemClickListener() {
            @Override
            public void OnItemClick(int item, String content) {
                switch (item) {
                    case 0://点击了评论发送的方法
                        submitComment(content);
                        break;
                }
            }
        });
    }

    private void doCollect() {
        // An item that is already collected is removed instead. Adding needs a login; otherwise a
        // toast asks for one and the login screen opens.
        if (is_artical_collect) {
            deleteCollect();
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", itemid);
                param.put("url", Utils.getSubStringBySign(url, "\\?"));
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", newthingsBeanx.getTitle());
                if (CommonUtils.isNull(channelid)) {
                    channelid = "1167996";
                }
                param.put("site", String.valueOf("112"));

                param.put("channelid", channelid);
                param.put("type", type);

                // Only status 1 counts as success: the item is marked collected, the share dialog
                // is told, and the icon and the GoodView animation show the collected state. Other
                // responses and errors leave the flag unchanged.
                Utils.OkhttpGet().url(NetApi.URL_FAVOR).params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        int status = Utils.getErrcode(s);
                        String msg = Utils.getErrMsg(s);
                        if (status == 1) {
                            is_artical_collect = true;
                            shareUtils.setCollectTrue(true);
                            iv_collect.setImageResource(R.mipmap.collection_choosed);
                            iv_collect.setImageResource(R.mipmap.collection_choosed);
                            mGoodView.setImage(getResources().getDrawable(R.mipmap.collection_choosed));
                            mGoodView.show(iv_collect);
                        }
                    }
                });
            } else {
                showToast("请先登录！");
                startActivity(new Intent(this, LoginNewActivity.class));
            }
        }

    }

    private void deleteCollect() {
        // Removes the item using the session and content id. On status 1, the icon, the flag and
        // the share dialog return to not collected, and GoodView floats 取消收藏 (uncollect).
        Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("item_gid", newthingsBeanx.getContentID())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                int status = Utils.getErrcode(s);
                String msg = Utils.getErrMsg(s);
                if (status == 1) {
                    iv_collect.setImageResource(R.mipmap.collection_unchoosed);
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                    mGoodView.show(iv_collect);
                    is_artical_collect = false;
                    shareUtils.setCollectTrue(false);
                }
            }
        });
    }

    /*
     * 发送评论统计事件
     */
    public void newsCommentEvent() {
        if (!TextUtils.isEmpty("")) {
            ArrayMap<String, String> properties = new ArrayMap<>();
            properties.put("userid", SharePreUtil.getString(this, "userid", ""));//用户在应用内部的唯一ID
            properties.put("ip", DeviceInfoUtils.getIPAddress(mContext));//终端IP
            properties.put("targetID", newthingsBeanx.getContentID());//对象唯一标示
            properties.put("url", url);//被评论对象所在页面URL
            properties.put("organization", "");//地点/组织机构
            properties.put("applicationID", "zm1154-002");//web:zm{siteid}-{page} / app:zm{siteid}-{cid},评论单个对象的唯一标识，命名规范：产品简称-对象简称
            String tempUrl = Utils.getSubStringBySign(url, "userid");
            properties.put("targetURL", tempUrl);//被评论内容对象所在url
            properties.put("comment", commentContent);  //评论内容
            SHWAnalytics.recordEvent("comment", properties, true);
        }
    }

    /**
     * Blank content is rejected with a toast before the login check. A logged-out user gets a
     * toast and the login screen, and no request is sent.
     */
    private void submitComment(String content) {
        newsCommentEvent();
        if (!TextUtils.isEmpty(content)) {

            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, Object> param = new HashMap<>();
                if (this.content.startsWith(CommentName) && !"".equals(SecondComment)) {
                    param.put("parent", SecondComment);
                }

                // The request carries the session, the user id and name, the title, the derived
                // page URL, and the content id twice, as itemid and item_gid.
                String tempUrl = Utils.getSubStringBySign(url, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", newthingsBeanx.getTitle());
                param.put("url", tempUrl);
                param.put("itemid", newthingsBeanx.getContentID());
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", newthingsBeanx.getContentID());
                // A reply prefix is removed up to the first colon: with commentName @Ann: and
                // content @Ann:nice, the server receives nice. Text that does not start with the
                // prefix is sent as typed.
                param.put("content", !TextUtils.isEmpty(commentName) && content.startsWith(commentName) ? content.substring(content.indexOf(":") + 1) : content);
                param.put("site", String.valueOf("112"));
                // parent is written last, so secondComment decides the value the server receives;
                // it is empty for a top-level comment.
                param.put("parent", secondComment);

                Utils.OkhttpPost().url(NetApi.URL_COMMENT).params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        // Every response clears and unfocuses the input and shows the server
                        // message. Only status 1 resets the reply target and reloads page one with
                        // isSubmitRefresh set, while the comment count is refreshed in both cases.
                        et_comment.setText("");
                        et_comment.clearFocus();
                        int status = Utils.getErrcode(s);
                        String msg = Utils.getErrMsg(s);
                        showToast(msg);
                        if (status == 1) {
                            isSubmitRefresh = true;
                            secondComment = "";
                            getRefreshData(newthingsBeanx.getContentID());
                        }
                        queryArticalComment(newthingsBeanx.getContentID());
                    }
                });
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginNewActivity.class));
            }
            // The soft keyboard is toggled right after the request is queued, not when the answer
            // arrives.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void queryArticalComment(String itemid) {

        // Asks the article-info endpoint for the item's comment number. The count badge appears
        // only for a non-empty value other than 0, and it is hidden on request errors.
        if (TextUtils.isEmpty(parent)) {
            parent = "0";
        }
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO)
                .addParams("globalids", itemid)
                .addParams("parents", parent)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call call, String s) {
                // Parse errors and an empty result list throw inside this try and are swallowed,
                // leaving the badge as it was.
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(s, ArticalInfoResponse.class);
                    if (articalInfoResponse.getResult().get(0) != null && !TextUtils.isEmpty(articalInfoResponse.getResult().get(0).getCommentnum()) && !articalInfoResponse.getResult().get(0).getCommentnum().equals("0")) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText("" + articalInfoResponse.getResult().get(0).getCommentnum());
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    //查询用户是否已经收藏该文
    private void queryArticalColl(String mItemId) {
        // Skipped for an empty id. A response status of 1 means the item is already collected and
        // any other status means it is not, while request errors leave the flag unchanged.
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
                    iv_collect.setImageResource(R.mipmap.collection_choosed);
                    iv_collect.setImageResource(R.mipmap.collection_unchoosed);
                    is_artical_collect = status == 1;
                }
            });
        }
    }

    /**
     * Set before the reload that follows a successful comment, so getRefreshData reuses the
     * adapter and scrolls; it is cleared after the scroll.
     */
    private boolean isSubmitRefresh = false;

    private void doDianZan(final View view, String globalid, String id) {

        // Toggles the like on the server for the comment's global id and document id. The device
        // id is sent both as serial and as deviceid.
        Utils.OkhttpGet().url(NetApi.DIANZHAN)
                .addParams("id", globalid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id)
                .addParams("serial", DeviceInfoUtils.getDeviceId(this))
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .addParams("site", String.valueOf("112"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(Call call, String s) {
                int status = Utils.getErrcode(s);
                String msg = Utils.getErrMsg(s);
                // The response message decides the direction: text containing 取消 (cancel) means
                // the like was removed, and anything else means it was added. The status code is
                // not consulted.
                if (!msg.contains("取消")) {
                    good(view);
                    if (!TextUtils.isEmpty(myZanView.getText()) && myZanView != null) {
                        // Example: a label of 7 becomes 8, and an empty label becomes 1.
                        myZanView.setText("" + (Integer.parseInt(myZanView.getText().toString().trim()) + 1));
                    } else {
                        myZanView.setText("1");
                    }
                } else {
                    good2(view);
                    if (!TextUtils.isEmpty(myZanView.getText()) && myZanView != null && Integer.parseInt(myZanView.getText().toString().trim()) > 1) {
                        // Example: a label of 3 becomes 2, while 1 or less clears the label
                        // instead of showing 0.
                        myZanView.setText("" + (Integer.parseInt(myZanView.getText().toString().trim()) - 1));
                    } else {
                        myZanView.setText("");
                    }
                }
            }
        });


    }

    /**
     * Shows the filled like icon with a floating +1 in the like colour.
     */
    public void good(View view) {
        ((ImageView) view).setImageResource(R.mipmap.ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    /**
     * 取消点赞的方法
     *
     * @param view
     */
    public void good2(View view) {
        ((ImageView) view).setImageResource(R.mipmap.ic_dianzan);
        // Unlike counterpart of good: restores the outline icon and floats -1.
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(view);
    }

    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and lowered again only on a network error, so the next
        // attempt asks for the same page. An empty page keeps the raised value.
        page++;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", newthingsBeanx.getContentID())
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                page--;
                not_more_comment.setVisibility(View.VISIBLE);
                chatHomeAdapter.loadComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                try {

                    // Non-empty pages are appended and the footer is hidden. An empty page ends
                    // loading and shows the no-more-comments footer, while a parse error only ends
                    // loading.
                    FavorBean2Response homeCommonBean = Utils.fromJson(s, FavorBean2Response.class);
                    if (homeCommonBean != null && homeCommonBean.getResult() != null && homeCommonBean.getResult().getList() != null && homeCommonBean.getResult().getList().size() > 0) {
                        chatHomeAdapter.addData(homeCommonBean.getResult().getList());
                        not_more_comment.setVisibility(View.GONE);
                    } else {
                        chatHomeAdapter.loadComplete();
                        not_more_comment.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    chatHomeAdapter.loadComplete();
                }
            }
        });
    }

    /**
     * Views used by the comment callbacks: the count badge, the input field and the
     * no-more-comments footer.
     */
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.not_more_comment)
    LinearLayout not_more_comment;

    private void getRefreshData(String contentId) {
        // Resets paging to page one before fetching, so a later load-more continues from page two.
        page = 1;
        Utils.OkhttpGet().url(NetApi.COMMENT_LIST)
                .addParams("globalid", contentId)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("获取评论列表失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    FavorBean2Response favorResponse = Utils.fromJson(s, FavorBean2Response.class);
                    if (favorResponse != null && favorResponse.getResult() != null && favorResponse.getResult().getList() != null && favorResponse.getResult().getList().size() > 0) {
                        not_more_comment.setVisibility(View.GONE);
                        ll_comment.setVisibility(View.VISIBLE);
                        // After a submit, an existing adapter is refilled, its load-more is reset
                        // to the new list size and its footers are removed, keeping the same
                        // adapter attached.
                        if (isSubmitRefresh) {
                            if (chatHomeAdapter == null) {
                                chatHomeAdapter = new ChatHomeAdapter(mContext, favorResponse.getResult().getList(), false, false, false, false);
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                chatHomeAdapter.closeLoadAnimation();
                                rv_comment.setAdapter(chatHomeAdapter);
                                chatHomeAdapter.setOnLoadMoreListener(ReportInfoActivity.this);
                            } else {
                                chatHomeAdapter.setNewData(favorResponse.getResult().getList());
                                chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                                chatHomeAdapter.removeAllFooterView();
                            }

                        } else {
                            // The adapter built on the first load also gets the load-more listener,
                            // so later pages load as in the isSubmitRefresh branch above.
                            chatHomeAdapter = new ChatHomeAdapter(mContext, favorResponse.getResult().getList(), false, false, false, false);
                            chatHomeAdapter.openLoadMore(favorResponse.getResult().getList().size());
                            chatHomeAdapter.closeLoadAnimation();
                            rv_comment.setAdapter(chatHomeAdapter);
                            chatHomeAdapter.setOnLoadMoreListener(ReportInfoActivity.this);
                        }

                        // Once a refilled list has items, the scroll to position 1 and the reset
                        // of isSubmitRefresh run on the UI thread.
                        if (isSubmitRefresh && chatHomeAdapter.getItemCount() > 0) {
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rv_comment.scrollToPosition(1);
                                    isSubmitRefresh = false;
                                }
                            });
                        }

                    } else {
                        // With no comments, an empty adapter with load-more enabled is attached
                        // and the no-more footer is shown. onLoadMoreRequested is then called at
                        // once, which raises page to 2 and asks for it.
                        chatHomeAdapter = new ChatHomeAdapter(null, false);
                        chatHomeAdapter.setViewLineVisi(false);
                        chatHomeAdapter.openLoadMore(10);
                        chatHomeAdapter.closeLoadAnimation();
                        rv_comment.setAdapter(chatHomeAdapter);
                        not_more_comment.setVisibility(View.VISIBLE);
                        onLoadMoreRequested();
                    }

                } catch (Exception e) {
                    // Parse errors are only printed, and the list keeps its previous adapter and
                    // visibility.
                    e.printStackTrace();
                }
            }
        });
    }
}
