/*
 * Shows one company's home page: a header with avatar, title, summary, follower and popularity
 * counts and a follow button, above a pager of tabs whose set comes from the server's option
 * string. Every onResume calls requestPersonMsg; the first successful response builds newsList,
 * the pager and the indicator through updateUIFirst and initMagicIndicator, and later responses
 * refresh only the header through updateUISecond. Two AppBarLayout offset listeners share the
 * collapse state: one allows pull-to-refresh only when the header is fully expanded, the other
 * stores mVerticalOffset and shows the collapsed title past half of rl_top's height. The camera
 * icon starts a capture-or-pick, crop, compress, upload and profile-update chain that passes state
 * through uritempFile, mPathList, mUploadPathList and mAlreadyUpload. EventBus is registered in
 * init and unregistered in onDestroy; two subscribed events re-request the page, and refresh,
 * follow and avatar changes post events of their own.
 */
package tide.juyun.com.ui.activitys;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CompanyHomeBean;
import tide.juyun.com.bean.FansCountBean;
import listen.juyun.com.bean.Response;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.bean.event.CommunityRefreshEvent;
import tide.juyun.com.bean.event.CompanyHomeEvent;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusFriendRigEvent;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.bean.event.SexChangeEvent;
import listen.juyun.com.constants.Constants;
import tide.juyun.com.http.NetApi;
import listen.juyun.com.indicator.ColorTransitionPagerTitleView;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.FragmentContainerHelper;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import listen.juyun.com.ui.ImageFactory;
import tide.juyun.com.ui.fragment.CommunityListFragmentPopNoBG;
import tide.juyun.com.ui.fragment.MyPhotosFragmentNoSwipe;
import listen.juyun.com.ui.fragment.RecyMoreHeadNoSwipeFrag;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.ui.view.CameraAlbumDialog;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.SystemBarTintManager;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 企业号主页
 */
public class CompanyHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    private static final String TAG = "CompanyHomeActivity";

    /**
     * Last offset reported by the listener in setTitleToCollapsingToolbarLayout: 0 when the header
     * is fully expanded and more negative as it collapses. updateUISecond reads it to decide
     * whether the refreshed name goes into the collapsed title.
     */
    private int mVerticalOffset;

    private ArrayList<Fragment> mFragmentList;
    private List<String> mTitleList;
    /**
     * Rebuilt by every initMagicIndicator call, which runs only after a first page response has
     * filled newsList.
     */
    private ChannelsAdapter mAdapter;

    @BindView(R.id.riv_usericon)
    RoundedImageView riv_usericon;
    @BindView(R.id.tv_username)
    TextView tv_my_username;
    @BindView(R.id.tv_summary)
    TextView tv_summary;

    @BindView(R.id.tv_fans)
    TextView tv_fans;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinator_Layout;

    @BindView(R.id.toolbarTab)
    TabLayout toolbarTab;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_photo_bg)
    ImageView iv_photo_bg;

    @BindView(R.id.scroll_swipeRefreshLayout)
    SwipeRefreshLayout scroll_swipeRefreshLayout;

    @BindView(R.id.tv_popularity_before)
    TextView tv_popularity_before;

    @BindView(R.id.tv_popularity)
    TextView tv_popularity;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.report_img)
    ImageView report_img;

    /**
     * Taken from each page response; it feeds the "朋友圈" tab descriptor and is passed to
     * PuplishTopicActivity from the report_img click.
     */
    private int topiccategory;

    /**
     * Share link from the latest response that had one, made absolute by prefixing
     * NetApi.getHomeURL() when it lacks "http". A response with an empty share URL leaves the
     * previous value, and doShare sends whatever is here.
     */
    private String shareurl = "";

    /**
     * Tab descriptors built by updateUIFirst. The pager adapter and the indicator navigator both
     * read it by index, so its order is the tab order, and each entry's type "0" to "3" selects
     * the fragment class in ChannelsAdapter.getItem.
     */
    public List<CategoryMore> newsList = new ArrayList<>();

    /**
     * From the "type" intent extra, default 0; only the ll_signin branch of onClick reads it.
     */
    private int mType = 0;

    /**
     * Set in init and used by requestPersonMsg as the request URL, so init has to run before the
     * first page request.
     */
    private String mTopUrl = "";

    /**
     * Company id from the "company" intent extra. It is sent as the company parameter of the page
     * request, as bewatchuserid when following, and embedded in the live and fans-list tab URLs.
     */
    private String company;

    private String userId = "";

    /**
     * Avatar URL from the last page response, always absolute after requestPersonMsg: a relative
     * path gets NetApi.getHomeURL() in front, and a null photo becomes the home URL alone. Used
     * for the full-screen preview and as the share image.
     */
    private String avater = "";

    /**
     * Crop output width in pixels; together with size_y and the 1:1 aspect in startPhotoZoom it
     * asks for a 320 by 320 square.
     */
    private int size_x = 320;

    private int size_y = 320;

    /**
     * File URI handed to the crop activity as its output target in startPhotoZoom and read back in
     * dealZoomPhoto; it stays null until a crop has been started.
     */
    private Uri uritempFile;

    /**
     * Local files queued for upload. dealZoomPhoto clears it and adds the single cropped image,
     * and isPhotosAllUploaded compares its size against mAlreadyUpload.
     */
    private ArrayList<UploadEntity> mPathList = new ArrayList<>();

    /**
     * Server results of the current upload round, cleared at the start of each round in submit;
     * report takes its first entry as the new avatar.
     */
    private ArrayList<UploadEntity> mUploadPathList = new ArrayList<>();

    /**
     * Crop target file used by crop, created on demand under Constants.TAKE_PICTURE_PATH.
     */
    private File cutFile;

    /**
     * Created lazily by showProgressDialog and reused afterwards; dismiss only hides it.
     */
    private ProgressDialog mUploadDialog;

    /**
     * Successful uploads in the current round: submit resets it to 0 and uploadPhotoVideoBack
     * increments it once per successful response.
     */
    private int mAlreadyUpload = 0;

    /**
     * One fixed file serves as the crop output and as the target of the recompressed bitmap, so
     * each new crop overwrites the previous image.
     */
    private static final String IMAGE_SAVE_PATH = Constants.CACHE_DIR + "demo.jpg";

    /**
     * Path of the compressed copy produced by ImageFactory.getCompressPath for the entry being
     * processed in submit.
     */
    private String compressStr;

    /**
     * Progress dialog passed to SocializeUtils' show and close helpers by umShareListener during a
     * share.
     */
    private ProgressDialog dialog;

    /**
     * Display name: it starts as the "name" intent extra and is replaced by every non-empty title
     * in a response. It builds the collapsed title "<name>的主页" and is both title and text of a
     * share.
     */
    private String name = "";

    /**
     * Index of the selected page as a string, "0" until the user switches tabs; onRefresh posts it
     * in CompanyHomeEvent so subscribers can tell which tab was showing.
     */
    private String currentPosition = "0";

    /**
     * Comma-separated tab codes from the response. For example "2,3,4" gives the tabs "朋友圈", "帖子"
     * and "相册" in that order when updateUIFirst builds newsList.
     */
    private String option = "";

    /**
     * Full-screen image viewer obtained in init and configured per call in toPreviewPhoto.
     */
    private Transferee transferee;

    /**
     * Server user id of the company account; passed to the "帖子" tab, the posts list fragment and
     * the album fragment.
     */
    private int userid;

    /**
     * Taken from the response and passed with topiccategory when opening PuplishTopicActivity.
     */
    private int topicplate = 0;

    /**
     * True until a first response has passed through updateUIFirst, so only that response builds
     * the tabs. If updateUIFirst throws, it stays true and the next response tries again.
     */
    private boolean isFirst = true;

    /**
     * Request code for the gallery pick; the camera uses 1 and the crop activity uses 5, and
     * onActivityResult dispatches on these three.
     */
    private static final int ALBUM = 2;


    /**
     * Share callbacks for doShare: the dialog is shown on start and closed on result, error or
     * cancel, and only an error also shows a failure toast.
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
            Toast.makeText(CompanyHomeActivity.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);

        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_companyhome;
    }

    /**
     * Keeps the base swipe-back setup and then binds a SlidingLayout to this activity.
     */
    @Override
    public void setSlideBack() {
        super.setSlideBack();
        SlidingLayout slideRootView = new SlidingLayout(this);
        slideRootView.bindActivity(this);
    }

    @Override
    public boolean needOtherstatusbarSet() {
        return true;
    }

    @Override
    public boolean needUserDefinedStatusBar() {
        return true;
    }

    /**
     * After the base setup, logs the ROM name from DeviceInfoUtils together with the build model,
     * SDK and release strings.
     */
    @Override
    public void setStatusBar() {
        super.setStatusBar();
        LogUtil.e(TAG, "手机系统--" + DeviceInfoUtils.getSystem() + "===Product Model: " + Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE);
        if (DeviceInfoUtils.getSystem().equals("sys_miui")) {
        }
    }

    /**
     * One-time setup: registers for EventBus (paired with unregister in onDestroy), reads the
     * intent extras, sets the page URL, loads an optional background image, then wires the
     * toolbar, the collapsing-title listener and the tab-to-pager binding. No page request is made
     * here; onResume makes it.
     */
    @Override
    public void init() {
        scroll_swipeRefreshLayout.setEnabled(true);
        // EventBus rejects a second registration of the same subscriber, so this must run once per
        // instance, matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(listen.juyun.com.R.color.main_title_word_color));
        transferee = Transferee.getDefault(mContext);
        mType = getIntent().getIntExtra("type", 0);
        company = getIntent().getStringExtra("company");
        name = getIntent().getStringExtra("name");
        mTopUrl = NetApi.COMPANY_HOME_LIST;
        // The background image comes from the cached "appconfig_photo" preference and is loaded
        // without cache; when that preference is empty the layout's own image stays.
        if (!TextUtils.isEmpty(SharePreUtil.getString(mContext, "appconfig_photo", ""))) {
            ImageUtils.GildeWithNoCache(mContext, Utils.checkUrl(SharePreUtil.getString(mContext, "appconfig_photo", "")), iv_photo_bg);
        }
        setToolBarReplaceActionBar();
        setTitleToCollapsingToolbarLayout();
        setTabBindViewPager();
    }

    /**
     * Makes the status bar translucent on API 19 and above, tints it main_blue, then looks up
     * MIUI's dark-status-bar flag by reflection and applies it with setExtraFlags. On systems
     * without MiuiWindowManager the lookup throws and the empty catch leaves the window as it was.
     */
    private void initStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(listen.juyun.com.R.color.main_blue);
        Class<? extends Window> clazz = getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager" + "$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            setExtraFlagsMethod.invoke(getWindow(), darkModeFlag, 0);
        } catch (Exception e) {

        }
    }

    /**
     * 设置窗口flag，实现透明状态栏
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets only the translucent-status bit and AND with its complement clears only that
        // bit, so every other window flag keeps its value.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the window's LayoutParams take effect only after they are written back with
        // setAttributes.
        win.setAttributes(winParams);
    }

    /**
     * 请求主页信息
     */
    private void requestPersonMsg() {
        // GET of the company page with the stored session id and the company id; on network
        // failure only a toast is shown and the views keep their previous state.
        Utils.OkhttpGet()
                .url(mTopUrl)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("company", company)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        Log.d("SSSSSSS", s);
                        try {
                            // Any exception from parsing or from the handling below, including a
                            // null getResult(), is caught and only printed, so a bad response
                            // leaves the screen as it was.
                            CompanyHomeBean personInfoBean = Utils.fromJson(s, CompanyHomeBean.class);
                            if (personInfoBean != null) {
                                // Example: a photo "upload/a.jpg" becomes NetApi.getHomeURL() +
                                // "upload/a.jpg"; a value already containing "http" is kept as is.
                                avater = personInfoBean.getResult().getPhoto() == null ? "" : personInfoBean.getResult().getPhoto();
                                if (!avater.contains("http")) {
                                    avater = NetApi.getHomeURL() + avater;
                                }
                                userid = personInfoBean.getResult().getUserid();
                                topiccategory = personInfoBean.getResult().getTopiccategory();
                                option = personInfoBean.getResult().getOption();
                                // Keeps the intent name when the server title is empty; if both
                                // are empty the collapsed title later falls back to "企业主页".
                                name = TextUtils.isEmpty(personInfoBean.getResult().getTitle()) ? name : personInfoBean.getResult().getTitle();
                                topicplate = personInfoBean.getResult().getTopicplate();

                                //popularity为1时才显示人气值
                                if (personInfoBean.getResult().getPopularity() == 1) {
                                    tv_popularity.setVisibility(View.VISIBLE);
                                    tv_popularity_before.setVisibility(View.VISIBLE);
                                } else {
                                    tv_popularity.setVisibility(View.GONE);
                                    tv_popularity_before.setVisibility(View.GONE);
                                }

                                // The share URL is replaced only when the response carries a
                                // non-empty one, so an earlier value survives a response without
                                // it.
                                if (personInfoBean != null && personInfoBean.getResult() != null && !TextUtils.isEmpty(personInfoBean.getResult().getShareurl())) {
                                    shareurl = personInfoBean.getResult().getShareurl();
                                    if (!shareurl.contains("http")) {
                                        shareurl = NetApi.getHomeURL() + shareurl;
                                    }
                                }

                                // The tab set is decided by the first response only: updateUIFirst
                                // builds newsList and the pager, while later responses from
                                // onResume or the subscribed events go to updateUISecond, which
                                // leaves the tabs alone. Both paths then fetch the popularity
                                // count.
                                if (isFirst) {
                                    updateUIFirst(true, personInfoBean);
                                    getFansCount(personInfoBean);
                                    isFirst = false;
                                } else {
                                    updateUISecond(true, personInfoBean);
                                    getFansCount(personInfoBean);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取粉丝数，通过id获取
     *
     * @param personInfoBean
     */
    private void getFansCount(CompanyHomeBean personInfoBean) {
        // Second GET keyed by the result's juxian user id, used only for the popularity number.
        // Status 200 shows the returned number; any other status falls back to the page's
        // personwatch value; a network error or parse exception leaves tv_popularity unchanged.
        Utils.OkhttpGet()
                .url(System.getProperty("app.server.url", "http://api.fanscount.example/") + "popularity.php?uid=" + personInfoBean.getResult().getJuxian_userid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            FansCountBean bean = Utils.fromJson(response, FansCountBean.class);
                            if (bean.getStatus() == 200) {
                                tv_popularity.setText("" + bean.getNumber());
                            } else {
                                tv_popularity.setText("" + personInfoBean.getResult().getPersonwatch());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * 第一次更新
     */
    private void updateUIFirst(boolean b, CompanyHomeBean personInfoBean) {
        // An empty photo shows the bundled logo; a photo without "http" is loaded from
        // NetApi.getHomeURL() plus the relative path.
        if (TextUtils.isEmpty(personInfoBean.getResult().getPhoto())) {
            riv_usericon.setImageResource(R.mipmap.logo_jushi);
        } else {
            if (personInfoBean.getResult().getPhoto().contains("http")) {
                Utils.loadingImage(riv_usericon, personInfoBean.getResult().getPhoto());
            } else {
                Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personInfoBean.getResult().getPhoto());
            }
        }

        if (!TextUtils.isEmpty(personInfoBean.getResult().getTitle())) {
            tv_my_username.setText(personInfoBean.getResult().getTitle());
        }
        //判断对方是否有简介或者其他介绍
        if (!TextUtils.isEmpty(personInfoBean.getResult().getSummary())) {
            tv_summary.setText("简介：" + personInfoBean.getResult().getSummary());
        } else {
            tv_summary.setText("简介：暂无介绍");
        }
        // An empty watch count shows "0" here, whereas updateUISecond shows an empty string for
        // the same case.
        tv_fans.setText(TextUtils.isEmpty(personInfoBean.getResult().getWatchount()) ? "0" : "" + personInfoBean.getResult().getWatchount());
        // Cleared before rebuilding so the tabs from an earlier attempt are not kept alongside the
        // new ones.
        newsList.clear();
        try {
            // Tokens are handled in the order they appear: unknown tokens add nothing and a
            // repeated token adds its tab again. Example "4,1,9": "相册", then "动态" only when
            // getDynamic() is non-null, then "粉丝榜".
            List<String> result = Arrays.asList(option.split(","));
            for (String str : result) {
                switch (str) {
                    case "1":
                        // Type "0" tabs are list or web pages shown by RecyMoreHeadNoSwipeFrag
                        // from their listUrl; this one is skipped when the response has no dynamic
                        // URL.
                        if (personInfoBean.getResult().getDynamic() != null) {
                            CategoryMore cate1 = new CategoryMore();
                            cate1.setChannelName("动态");
                            cate1.setType("0");
                            cate1.setListUrl(personInfoBean.getResult().getDynamic());
                            newsList.add(cate1);

                        }
                        break;
                    case "2":
                        // Type "1" tab listing topics of topiccategory from TOPIC_CATEGORY_LIST;
                        // its title "朋友圈" is also what makes report_img visible while it is
                        // selected.
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setTopiccategory("" + topiccategory);
                        categoryMore.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                        categoryMore.setExlink(false);
                        categoryMore.setType("1");
                        categoryMore.setChannelName("朋友圈");
                        newsList.add(categoryMore);
                        break;
                    case "3":
                        // Type "2" tab listing posts from POST_OTHER for userid; getItem builds it
                        // with the userid as a separate argument.
                        CategoryMore categoryMore2 = new CategoryMore();
                        categoryMore2.setChannelName("帖子");
                        categoryMore2.setListUrl(NetApi.POST_OTHER);
                        categoryMore2.setId("" + userid);
                        categoryMore2.setType("2");
                        newsList.add(categoryMore2);
                        break;
                    case "4":
                        // Type "3" tab with no URL; getItem shows the album of userid.
                        CategoryMore categoryMore3 = new CategoryMore();
                        categoryMore3.setChannelName("相册");
                        categoryMore3.setType("3");
                        newsList.add(categoryMore3);
                        break;
                    case "5":
                        // Live tab with linkType "1" and a built page URL. When the juxian user id
                        // is present and not "0" the URL carries uid, otherwise it carries cid
                        // with the company id; both forms carry the fixed site value and the
                        // session id.
                        if (personInfoBean.getResult().getLive_list() != null) {
                            CategoryMore cate1 = new CategoryMore();
                            cate1.setChannelName("直播");
                            cate1.setType("0");
                            cate1.setLinkType("1");

                            if (personInfoBean.getResult().getJuxian_userid() != null && !personInfoBean.getResult().getJuxian_userid().equals("0")) {
                                cate1.setListUrl(NetApi.getHomeURL() + "share/anchor-live.html?" + "uid="+personInfoBean.getResult().getJuxian_userid() + "&site=112"
                                        + "&session=" + SharePreUtil.getString(mContext, "session_id", ""));
                            } else {
                                cate1.setListUrl(NetApi.getHomeURL() + "share/anchor-live.html?" + "&site=112"
                                        + "&session=" + SharePreUtil.getString(mContext, "session_id", "") + "&cid=" + company);
                            }
                            newsList.add(cate1);
                        }
                        break;
                    case "6":
                        if (personInfoBean.getResult().getVideo_list() != null) {
                            CategoryMore cate1 = new CategoryMore();
                            cate1.setType("0");
                            cate1.setChannelName("视频");
                            cate1.setListUrl(personInfoBean.getResult().getVideo_list());
                            newsList.add(cate1);
                        }
                        break;
                    case "7":
                        if (personInfoBean.getResult().getTextimage_list() != null) {
                            CategoryMore cate1 = new CategoryMore();
                            cate1.setType("0");
                            cate1.setChannelName("图文");
                            cate1.setListUrl(personInfoBean.getResult().getTextimage_list());
                            newsList.add(cate1);
                        }
                        break;
                    case "8":
                        // The card tab is always added for code 8; only a non-empty card URL gives
                        // it linkType "1" and a listUrl, otherwise it has neither.
                        CategoryMore categoryMore4 = new CategoryMore();
                        categoryMore4.setType("0");
                        categoryMore4.setChannelName("主持人名片");
                        if (personInfoBean.getResult().getCard_url() != null && !personInfoBean.getResult().getCard_url().isEmpty()) {
                            categoryMore4.setLinkType("1");
                            categoryMore4.setListUrl(personInfoBean.getResult().getCard_url());
                        }
                        newsList.add(categoryMore4);
                        break;
                    case "9":
                        // Fans-list tab built from LIVE_FANS with the company id, the fixed site
                        // value and the session id.
                        CategoryMore categoryMore5 = new CategoryMore();
                        categoryMore5.setType("0");
                        categoryMore5.setLinkType("1");
                        categoryMore5.setChannelName("粉丝榜");
                        categoryMore5.setListUrl(NetApi.LIVE_FANS + "?id=" + company + "&site=112" + "&session="
                                + SharePreUtil.getString(mContext, "session_id", ""));
                        newsList.add(categoryMore5);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(option) && option.contains("5")) {
                if (personInfoBean.getResult().getLive_list() != null) {
                    CategoryMore cate1 = new CategoryMore();
                    cate1.setChannelName("直播");
                    cate1.setType("0");
                    cate1.setLinkType("1");
                    if (personInfoBean.getResult().getJuxian_userid() != null && !personInfoBean.getResult().getJuxian_userid().equals("0")) {
                        cate1.setListUrl(NetApi.getHomeURL() + "share/anchor-live.html?" + "uid="+ personInfoBean.getResult().getJuxian_userid() + "&site=112"
                                + "&session=" + SharePreUtil.getString(mContext, "session_id", ""));
                    } else {
                        cate1.setListUrl(NetApi.getHomeURL() + "share/anchor-live.html?" + "&site=112"
                                + "&session=" + SharePreUtil.getString(mContext, "session_id", "") + "&cid=" + company);
                    }
                    newsList.add(cate1);
                }
            }
            if (!TextUtils.isEmpty(option) && option.contains("8")) {
                CategoryMore categoryMore4 = new CategoryMore();
                categoryMore4.setType("0");
                categoryMore4.setChannelName("主持人名片");
                if (personInfoBean.getResult().getCard_url() != null && !personInfoBean.getResult().getCard_url().isEmpty()) {
                    categoryMore4.setLinkType("1");
                    categoryMore4.setListUrl(personInfoBean.getResult().getCard_url());
                }
                newsList.add(categoryMore4);
            }
            if (!TextUtils.isEmpty(option) && option.contains("2")) {
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setTopiccategory("" + topiccategory);
                categoryMore.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                categoryMore.setExlink(false);
                categoryMore.setType("1");
                categoryMore.setChannelName("朋友圈");
                newsList.add(categoryMore);
            }
            if (!TextUtils.isEmpty(option) && option.contains("9")) {
                CategoryMore categoryMore5 = new CategoryMore();
                categoryMore5.setType("0");
                categoryMore5.setLinkType("1");
                categoryMore5.setChannelName("粉丝榜");
                categoryMore5.setListUrl(NetApi.LIVE_FANS + "?id=" + company + "&site=112" + "&session="
                        + SharePreUtil.getString(mContext, "session_id", ""));
                newsList.add(categoryMore5);
            }
            if (!TextUtils.isEmpty(option) && option.contains("1")) {
                if (personInfoBean.getResult().getDynamic() != null) {
                    CategoryMore cate1 = new CategoryMore();
                    cate1.setChannelName("动态");
                    cate1.setType("0");
                    cate1.setListUrl(personInfoBean.getResult().getDynamic());
                    newsList.add(cate1);
                }
            }
            if (!TextUtils.isEmpty(option) && option.contains("3")) {
                CategoryMore categoryMore2 = new CategoryMore();
                categoryMore2.setChannelName("帖子");
                categoryMore2.setListUrl(NetApi.POST_OTHER);
                categoryMore2.setId("" + userid);
                categoryMore2.setType("2");
                newsList.add(categoryMore2);
            }
            if (!TextUtils.isEmpty(option) && option.contains("4")) {
                CategoryMore categoryMore3 = new CategoryMore();
                categoryMore3.setChannelName("相册");
                categoryMore3.setType("3");
                newsList.add(categoryMore3);
            }
            if (!TextUtils.isEmpty(option) && option.contains("6")) {
                if (personInfoBean.getResult().getVideo_list() != null) {
                    CategoryMore cate1 = new CategoryMore();
                    cate1.setType("0");
                    cate1.setChannelName("视频");
                    cate1.setListUrl(personInfoBean.getResult().getVideo_list());
                    newsList.add(cate1);
                }
            }
            if (!TextUtils.isEmpty(option) && option.contains("7")) {
                if (personInfoBean.getResult().getTextimage_list() != null) {
                    CategoryMore cate1 = new CategoryMore();
                    cate1.setType("0");
                    cate1.setChannelName("图文");
                    cate1.setListUrl(personInfoBean.getResult().getTextimage_list());
                    newsList.add(cate1);
                }
            }
        }
        // Watch status "0" shows the unfollowed "关注" state and any other value the followed one. A
        // null status throws here, so requestPersonMsg's catch swallows it, initMagicIndicator is
        // skipped and isFirst stays true for the next response.
        if (personInfoBean.getResult().getWatchstatus().equals("0")) {
            tv_edit.setText("关注");
            tv_edit.setSelected(false);
        } else {
            tv_edit.setText("已关注");
            tv_edit.setSelected(true);
        }
        // The pager and indicator are created only now, after newsList is complete, because both
        // read its size and entries.
        initMagicIndicator();
    }

    /**
     * 第二次更新
     */
    private void updateUISecond(boolean b, CompanyHomeBean personInfoBean) {
        // Refreshes only the header views from a later response; newsList, the pager and the
        // indicator are left as built the first time.
        if (TextUtils.isEmpty(personInfoBean.getResult().getPhoto())) {
            riv_usericon.setImageResource(R.mipmap.logo_jushi);
        } else {
            if (personInfoBean.getResult().getPhoto().contains("http")) {
                Utils.loadingImage(riv_usericon, personInfoBean.getResult().getPhoto());
            } else {
                Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personInfoBean.getResult().getPhoto());
            }
        }
        if (!TextUtils.isEmpty(personInfoBean.getResult().getTitle())) {
            tv_my_username.setText(personInfoBean.getResult().getTitle());
        }
        //判断对方是否有简介或者其他介绍
        if (!TextUtils.isEmpty(personInfoBean.getResult().getSummary())) {
            tv_summary.setText("简介：" + personInfoBean.getResult().getSummary());
        } else {
            tv_summary.setText("简介：暂无介绍");
        }
        tv_fans.setText(TextUtils.isEmpty(personInfoBean.getResult().getWatchount()) ? "" : "" + personInfoBean.getResult().getWatchount());
        // Posted on every header refresh, including refreshes caused by events this activity
        // itself receives.
        EventBus.getDefault().post(new FocusFriendLeftEvent(1));
        if (personInfoBean.getResult().getWatchstatus().equals("0")) {
            tv_edit.setText("关注");
            tv_edit.setSelected(false);
        } else {
            tv_edit.setText("已关注");
            tv_edit.setSelected(true);
        }
        // Reapplies the collapsed-title rule with the last stored offset, because name may have
        // changed. Example: rl_top 600 px high gives a threshold of -300, so an offset of -350
        // shows "<name>的主页" and an offset of -100 clears the title.
        if (mVerticalOffset <= -rl_top.getHeight() / 2) {
            if (!TextUtils.isEmpty(name)) {
                collapsingToolbarLayout.setTitle(name + "的主页");
            } else {
                collapsingToolbarLayout.setTitle("企业主页");
            }
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(listen.juyun.com.R.color.black));
        } else {
            collapsingToolbarLayout.setTitle("");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Swipe refresh is allowed only at offset 0, when the header is fully expanded; any
        // collapse, even one pixel, disables it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.e(TAG, "verticalOffset" + verticalOffset);
                if (verticalOffset < 0) {
                    scroll_swipeRefreshLayout.setEnabled(false);
                } else {
                    scroll_swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        // This activity is the refresh listener, so a pull calls onRefresh below.
        scroll_swipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * toolbar直接replace给actionbar
     */
    private void setToolBarReplaceActionBar() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // must come before the two calls below.
        setSupportActionBar(toolbar);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_white_back_left);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow closes the page directly rather than going through the action bar's
        // up handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取appbar偏移量，根据偏移量设置标题
     */
    private void setTitleToCollapsingToolbarLayout() {
        // Stores each offset for updateUISecond and switches the title at half of rl_top's height.
        // Example: a 400 px header gives -200, so offsets of -200 and below show "<name>的主页" (or
        // "企业主页" when name is empty) in black, with a transparent expanded colour; smaller
        // collapses show an empty title.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset = verticalOffset;
                if (verticalOffset <= -rl_top.getHeight() / 2) {
                    LogUtil.e(TAG, "name==" + name + "--mVerticalOffset==" + mVerticalOffset);
                    if (!TextUtils.isEmpty(name)) {
                        collapsingToolbarLayout.setTitle(name + "的主页");
                    } else {
                        collapsingToolbarLayout.setTitle("企业主页");
                    }
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(listen.juyun.com.R.color.black));
                } else {
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    /**
     * Attaches a new ChannelsAdapter and a navigator whose count and titles are read from
     * newsList, so the pager and the tab strip list the same tabs in the same order.
     */
    private void initMagicIndicator() {
        mAdapter = new ChannelsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is black by default and main_blue when selected, with text from the
                // matching newsList entry.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, 1);

                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(listen.juyun.com.R.color.main_blue));
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                // report_img is shown or hidden as each title view is created and again on every
                // page selection, depending on whether that tab is "朋友圈".
                if (!ListUtil.isEmpty(newsList) && newsList.get(index).getChannelName().equals("朋友圈")) {
                    report_img.setVisibility(View.VISIBLE);
                } else {
                    report_img.setVisibility(View.GONE);
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the page listener below then updates
                        // the indicator and currentPosition.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Indicator line is 1.5 dp high and 45 dp wide in main_blue.
                linePagerIndicator.setLineHeight(Utils.dip2px(1.5f));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(Utils.dip2px(45));
                linePagerIndicator.setColors(getResources().getColor(listen.juyun.com.R.color.main_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The divider is a ColorDrawable reporting a 5 dp intrinsic width, which puts a 5 dp gap
        // between neighbouring titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(5);
            }
        });
        // Animates the indicator to the selected tab with an overshoot tension of 2.0 over 300 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        //add on pagechange Listener
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!ListUtil.isEmpty(newsList) && newsList.get(position).getChannelName().equals("朋友圈")) {
                    report_img.setVisibility(View.VISIBLE);
                } else {
                    report_img.setVisibility(View.GONE);
                }
                // Stored as a string because onRefresh posts it directly in CompanyHomeEvent.
                currentPosition = "" + position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }


    private void setViewPagerAdapter() {
    }

    /**
     * Binds both directions: page swipes move the TabLayout selection, and tab taps move the
     * ViewPager.
     */
    private void setTabBindViewPager() {
        //将tabLayout与ViewPager绑定在一起
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab));
        //给tab的点击事件
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    /**
     * 设置状态栏颜色
     */
    private void loadBlurAndSetStatusBar() {
        // Sets the same status bar colour as init, with an extra argument of 0.
        StatusBarUtil.setColor(this, getResources().getColor(listen.juyun.com.R.color.main_title_word_color), 0);
    }


    /**
     * Stops the spinner at once and only notifies other components: CompanyHomeEvent with the
     * current tab index and CommunityRefreshEvent(0, true). The header data is not requested again
     * here.
     */
    @Override
    public void onRefresh() {
        scroll_swipeRefreshLayout.setRefreshing(false);
        EventBus.getDefault().post(new CompanyHomeEvent(currentPosition));
        EventBus.getDefault().post(new CommunityRefreshEvent(0, true));


    }

    /**
     * Creates a new fragment for each pager position from the matching newsList entry; as a state
     * adapter it keeps only the saved state of pages that leave the window.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            boolean listMoreFlag = true;
            // listMoreFlag is a local set to true just above, so the first branch is the one
            // taken.
            if (listMoreFlag) {
                System.out.println("----=============");
                CategoryMore entity;
                if (newsList == null)
                    entity = null;
                else
                    entity = newsList.get(position);

                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    // Type "0" and any unrecognised type use RecyMoreHeadNoSwipeFrag; "1" and "2"
                    // use CommunityListFragmentPopNoBG, with "2" adding userid and false; "3"
                    // shows the album for userid. A null type throws at the first equals call.
                    String type = entity.getType();
                    if (type.equals("0")) {
                        fragment = RecyMoreHeadNoSwipeFrag.getInstance(entity);
                    } else if (type.equals("1")) {
                        fragment = CommunityListFragmentPopNoBG.getInstance(entity);
                    } else if (type.equals("2")) {
                        fragment = CommunityListFragmentPopNoBG.getInstance(entity, "" + userid, false);
                    } else if (type.equals("3")) {
                        fragment = MyPhotosFragmentNoSwipe.getInstance(1, "" + userid);
                    } else {
                        fragment = RecyMoreHeadNoSwipeFrag.getInstance(entity);
                    }
                }
            } else {
                CategoryMore entity;
                if (newsList == null)
                    entity = null;
                else
                    entity = newsList.get(position);

                if (entity == null) {
                    System.out.println("这里返回为空");
                    fragment = null;
                } else {
                    System.out.println("----");
                    fragment = RecyclerViewMoreFragment.getInstance(entity);
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {

            // A null or empty newsList gives 0 pages, so the pager shows nothing until the first
            // response has been handled.
            return (newsList == null || newsList.size() == 0) ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles mirror the channel names, the same source the navigator uses for its title
            // views.
            return newsList == null ? "" : ("" + newsList.get(position).getChannelName());
        }
    }


    @OnClick({R.id.tv_edit, R.id.riv_usericon, R.id.btnRight, R.id.report_img, R.id.iv_takephoto})
    public void onClick(View view) {
        // The AddressBookActivity intent is built on every click but started only by the ll_signin
        // branch when mType is 0, with position 1.
        Intent intent = new Intent(mContext, AddressBookActivity.class);
        switch (view.getId()) {
            case R.id.riv_usericon:
                //大图预览
                String photo1 = avater.contains("http") ? avater : NetApi.getHomeURL() + avater;
                toPreviewPhoto(riv_usericon, photo1);
                break;
            case R.id.tv_edit:
                focusFriend();
                break;
            case R.id.iv_takephoto:
                showCameraAlbumDialog();
                break;
            case R.id.btnRight:
                doShare();
                break;
            case R.id.report_img:
                // Publishing needs the stored login state; otherwise the login screen opens and
                // nothing else happens.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    Intent puplishTopIntent = new Intent(mContext, PuplishTopicActivity.class);
                    puplishTopIntent.putExtra("topicplate", topicplate);
                    puplishTopIntent.putExtra("topiccategory", topiccategory);
                    puplishTopIntent.putExtra("start_type", 1);
                    startActivity(puplishTopIntent);
                } else {
                    startActivity(new Intent(mContext, LoginNewActivity.class));
                }
                break;
            case listen.juyun.com.R.id.ll_signin:
                if (mType == 0) {
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Opens the share window with name as title and text, avater as image and shareurl as link.
     * Choosing the MORE platform does nothing; every other platform is shared through
     * ShareUtilsNew with umShareListener.
     */
    private void doShare() {
        ShareUtils shareUtils = new ShareUtils(mContext);
        shareUtils.setParams(name, name, avater, shareurl);
        shareUtils.shareWindow();
        shareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage, String mTitle, String mContent, String url) {
                if (platform != SHARE_MEDIA.MORE) {
                    ShareUtilsNew.onShare(platform, CompanyHomeActivity.this, mImage, mTitle, mContent, url, umShareListener);
                }
            }
        });
    }

    /**
     * 关注或取消关注
     */
    private void focusFriend() {
        // The same endpoint follows or unfollows, depending on the server's current state; without
        // a stored login state the login screen opens instead. A network error does nothing.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.COMPANY_WATCH)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                    .addParams("site", String.valueOf("112"))
                    .addParams("bewatchuserid", company)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            int status = Utils.getErrcode(s);
                            String msg = Utils.getErrMsg(s);
                            // The server message is always shown, and the code below also uses it
                            // to decide the new button state.
                            showToast(msg);
                            // On status 1 a FocusFriendLeftEvent(1) is posted; a message
                            // containing "取消" means the company is now unfollowed, any other
                            // message means it is followed.
                            if (status == 1) {
                                EventBus.getDefault().post(new FocusFriendLeftEvent(1));
                                if (msg.contains("取消")) {
                                    tv_edit.setText("关注");
                                    tv_edit.setSelected(false);
                                } else {
                                    tv_edit.setText("已关注");
                                    tv_edit.setSelected(true);
                                }
                            } else {
                                // On failure, a message containing "绑定" opens
                                // PublicUseFirstActivity on its phone-binding page with
                                // hasbindphone false.
                                if (msg.contains("绑定")) {
                                    Intent phoneIntet = new Intent(mContext, PublicUseFirstActivity.class);
                                    phoneIntet.putExtra("hasbindphone", false);
                                    phoneIntet.putExtra("page_login", R.id.rl_phone);
                                    startActivity(phoneIntet);
                                }
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * 调用拍照或者相册
     */
    private void showCameraAlbumDialog() {
        // Item 0 starts the camera with request code 1 and item 1 the gallery with ALBUM; any
        // other item does nothing.
        CameraAlbumDialog dialog = new CameraAlbumDialog(mContext, false);
        dialog.setOnItemClickListener(new CameraAlbumDialog.ItemClickListener() {
            @Override
            public void OnItemClick(int item) {
                switch (item) {
                    case 0:
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(camera, 1);
                        break;
                    case 1:
                        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(picture, ALBUM);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Results form a chain: camera (1) saves the bitmap to the media store and starts a crop,
     * gallery (ALBUM) crops the picked URI, and crop (5) goes on to dealZoomPhoto. Results other
     * than RESULT_OK only reach the share SDK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "requestCode" + requestCode);
        Uri uriPhoto;
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                LogUtil.e(TAG, "拍照回来的intent：" + data.toString());
                // Without an output URI in the capture intent, the camera returns a small
                // thumbnail bitmap in the "data" extra; that bitmap is what gets saved and
                // cropped.
                Bitmap picture = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // insertImage stores the bitmap in the media store and returns its content URI as
                // a string, which is parsed and passed to the crop activity.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), picture, "title", null);
                uriPhoto = Uri.parse(path);
                startPhotoZoom(uriPhoto);
            } else if (requestCode == ALBUM) {
                // Cancelled or empty picks are skipped, so no crop starts without a selected
                // image.
                if (data != null) {
                    Uri selectedImage = data.getData();
                    LogUtil.e(TAG, "相册回来的uri:" + selectedImage);
                    if (selectedImage != null) {
                        startPhotoZoom(selectedImage);
                    }
                }
            } else if (requestCode == 5) {
                dealZoomPhoto();
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 裁剪后的图片回来
     */
    private void dealZoomPhoto() {
        LogUtil.e(TAG, "裁剪回来");
        try {
            if (uritempFile != null) {
                // Reads the crop output from uritempFile and recompresses it to IMAGE_SAVE_PATH,
                // the same file the crop wrote, so the rest of the chain works from one path.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                if (bitmap != null) {
                    boolean b = Utils.compressBitmap2file(bitmap, IMAGE_SAVE_PATH);
                    if (b) {
                        LogUtil.e("剪裁之后图片地址", IMAGE_SAVE_PATH);
                    }
                    if (!CommonUtils.isNull(IMAGE_SAVE_PATH)) {
                        // The upload queue is replaced by exactly one non-video entry for the
                        // cropped image, so isPhotosAllUploaded waits for a single success.
                        if (mPathList != null) {
                            mPathList.clear();
                        }
                        UploadEntity entity = new UploadEntity();
                        entity.setVideo(false);
                        entity.setPath(IMAGE_SAVE_PATH);
                        mPathList.add(entity);
                        initDisplay(IMAGE_SAVE_PATH); //得到图片的全路径，并设置URI，更换头像,并上传到服务器
                    }
                } else {
                    // A crop output that cannot be decoded ends the chain with a toast; read
                    // errors are only printed.
                    Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                LogUtil.e(TAG, "uritempFile为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化界面显示 得到图片的全路径，并设置URI，更换头像
     */
    private void initDisplay(String uri) {
        // Shows the new avatar at once from the local file and then starts the upload, before the
        // server has accepted it.
        Bitmap btimap = BitmapFactory.decodeFile(uri);
        riv_usericon.setImageBitmap(btimap);
        submit();
    }

    private void submit() {
        // validate toasts and stops the whole upload when no login state is stored.
        if (validate()) {
            if (mPathList != null && !mPathList.isEmpty()) {
                // Resets the round counters before queueing, since uploadPhotoVideoBack compares
                // mAlreadyUpload against the size of mPathList.
                mAlreadyUpload = 0;
                mUploadPathList.clear();
                for (UploadEntity entity : mPathList) {
                    // showProgressDialog only shows the dialog when it is hidden, so calling it
                    // for every entry still shows one dialog.
                    showProgressDialog();
                    File myFile = null;
                    try {
                        File file = new File(entity.getPath());
                        Bitmap bitmap2 = ImageFactory.getCompressBtimap(file.getAbsolutePath());
                        compressStr = ImageFactory.getCompressPath(bitmap2, file);
                        // The compressed bitmap is recycled once getCompressPath has produced the
                        // file, and it must not be used after this line.
                        bitmap2.recycle();
                        myFile = new File(compressStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Video entries upload the compressed file directly, without the session
                    // parameter.
                    if (entity.isVideo()) {
                        Utils.OkhttpPost()
                                .url(NetApi.URL_UPLOAD_PHOTO)
                                .addFile("file", "network_head.jpeg", myFile)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        showToast("网络错误，上传图片失败");
                                    }

                                    @Override
                                    public void onResponse(Call call, String s) {

                                    }
                                });
                    } else {
                        // Image entries are handed to uploadPhotoHandler with their original path,
                        // delayed by 600 ms; the compressed file is used only by the video branch.
                        Message message = Message.obtain();
                        message.obj = entity.getPath();
                        uploadPhotoHandler.sendMessageDelayed(message, 600);
                    }
                }
            } else {
                // With nothing queued, report runs on whatever mUploadPathList already holds from
                // an earlier round.
                showProgressDialog();
                report();
            }
        }
    }

    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     * Each message uploads one file with the session; status 1 passes the parsed result to
     * uploadPhotoVideoBack, and the dialog is dismissed on every outcome.
     */
    private Handler uploadPhotoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            if (!CommonUtils.isNull(path)) {
                Utils.OkhttpPost()
                        .url(NetApi.URL_UPLOAD_PHOTO)
                        .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                        .addFile("file", "network_head.jpeg", new File(path))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                dismiss();
                                showToast("网络错误");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                dismiss();
                                try {
                                    Response response = Utils.fromJson(s, Response.class);
                                    // The server message is shown for success and failure alike; a
                                    // parse failure is silently ignored.
                                    showToast(response.getMessage());
                                    if (response.getStatus() == 1) {
                                        uploadPhotoVideoBack(response);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
            }
        }
    };

    private void report() {
        // Only the first upload result is used: its path, or its url when the path is empty,
        // becomes the avatar value sent to the server.
        ArrayList<UploadEntity> tempList = mUploadPathList;
        if (tempList != null && !tempList.isEmpty()) {
            int size = tempList.size();
            String photoPath = tempList.get(0).getPath();
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = tempList.get(0).getUrl();
            }
            commitPersonalInfo(R.id.riv_usericon, photoPath);
        }
    }

    /**
     * 提交个人信息：头像，性别，账户信息
     *
     * @param id   哪个view出发的提交
     * @param text 要提交的信息
     */
    private void commitPersonalInfo(int id, String text) {
        // The three popup ids fall through to the avatar case, so all four share one request; the
        // ifs below add fields per id. Example: riv_usericon sends session, site and avatar only.
        // Any other id sends nothing.
        switch (id) {
            case R.id.tv_popwindow_order_male:
            case R.id.tv_popwindow_order_female:
            case R.id.tv_popwindow_username_confirm:

            case R.id.riv_usericon:      //头像  text是头像的路径

                HashMap<String, Object> param = new HashMap<>();
                // The session id here is read from the "config" preferences file with the key
                // "session_id".
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
                String session_id_ = sharedPreferences.getString("session_id", "");
                param.put("session", session_id_);
                if (id == R.id.tv_popwindow_username_confirm) {
                    param.put("nick", text);
                }
                if (id == R.id.tv_popwindow_order_female || id == R.id.tv_popwindow_order_male) {
                    // The text "男" maps to sex "1"; any other text maps to "2".
                    if (text.equals("男")) {
                        param.put("sex", "1");
                    } else param.put("sex", "2");
                }
                param.put("site", String.valueOf("112"));

                if (id == R.id.riv_usericon)
                    param.put("avatar", text);

                Utils.OkhttpPost()
                        .url(NetApi.NOTIFY_USERINFO)
                        .params(param)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                showToast("网络错误");
                            }

                            @Override
                            public void onResponse(Call call, String s) {
                                int errcode = Utils.getErrcode(s);
                                String errMsg = Utils.getErrMsg(s);
                                showToast(errMsg);
                                // errcode 1 posts PhotoNitifyEventBean(1); any outcome also shows
                                // the server message as a toast.
                                if (errcode == 1) {
                                    EventBus.getDefault().post(new PhotoNitifyEventBean(1));
                                }
                            }
                        });

                break;
            default:
                break;
        }
    }


    /**
     * 上传图片后的回调
     *
     * @param response
     */
    private void uploadPhotoVideoBack(Response response) {
        // Counts every success, adds each result only once (by equals), and reports when the count
        // reaches the size of mPathList. Example with one cropped image: count 1 equals size 1, so
        // the dialog closes and report sends that result as the avatar.
        mAlreadyUpload++;
        UploadEntity photo = (UploadEntity) response.getResult();
        if (!mUploadPathList.contains(photo))
            mUploadPathList.add(photo);
        LogUtil.e(TAG, "到这了。。。。");
        if (isPhotosAllUploaded()) {
            LogUtil.e(TAG, "到这了。。。。isPhotosAllUploaded");
            dismiss();
            // The count can be complete while the result list is empty, in which case a failure
            // toast is shown instead of reporting.
            if (!mUploadPathList.isEmpty()) {
                report();
            } else {
                dismiss();
                showToast("提交失败");
            }
        }
    }

    private boolean isPhotosAllUploaded() {
        // A null queue never counts as fully uploaded.
        return mPathList != null && (mPathList.size() == mAlreadyUpload);
    }

    protected void showProgressDialog() {
        // The dialog is created on first use and reused afterwards.
        if (mUploadDialog == null) {
            mUploadDialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中...", false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    protected void dismiss() {
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    private boolean validate() {
        // Login is judged only by the stored "login_state" flag.
        boolean b = SharePreUtil.getBoolean(mContext, "login_state", false);
        if (!b) {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size_x);
            intent.putExtra("outputY", size_y);
            uritempFile = Uri.parse("file:///" + IMAGE_SAVE_PATH);


            intent.putExtra("output", uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 5);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Your device doesn't support the crop action!";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alternative crop request: 250 by 250 pixels, face detection off, return-data on, output to a
     * file under Constants.TAKE_PICTURE_PATH created when absent. It also uses request code 5, so
     * onActivityResult sends its result to dealZoomPhoto.
     */
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);

        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);
        cutFile = new File(Constants.TAKE_PICTURE_PATH);
        if (!cutFile.exists()) {
            try {
                cutFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri uriCut = Uri.fromFile(cutFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCut);
        intent.putExtra("outputFormat", "JPEG"); // 图片格式

        startActivityForResult(intent, 5);
    }


    /**
     * 预览大图
     */
    private void toPreviewPhoto(ImageView view, String photo) {
        // Shows one image full screen: the same URL is source and thumbnail at index 0, the logo
        // covers missing or failed loads, the tapped view is the origin for the transition, and
        // long press does nothing.
        ArrayList<String> list = new ArrayList<>();
        list.add(photo);
        TransferConfig config = TransferConfig.build()
                .setNowThumbnailIndex(0)
                .setSourceImageList(list)
                .setThumbnailImageList(list)
                .setMissPlaceHolder(R.mipmap.logo_jushi)
                .setErrorPlaceHolder(R.mipmap.logo_jushi)
                .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(list.size(), view))
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setImageLoader(GlideImageLoader.with(mContext))
                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, int pos) {

                    }
                })
                .create();

        transferee.apply(config).show();
    }


    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        super.onDestroy();
        // Pairs with the register in init; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-requests the page; after the first response this refreshes only the header through
     * updateUISecond.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendRigEvent loginEventBean) {
        requestPersonMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(SexChangeEvent loginEventBean) {
        requestPersonMsg();
    }


    /**
     * Pager adapter over a prebuilt fragment list; a position past the end returns fragment 0, and
     * titles come from the title list when it is non-empty.
     */
    private class MyPostAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragmentList = null;
        private int currentPageIndex = 0;
        private List<String> titles = null;

        public MyPostAdapter(FragmentManager mFragmentManager, ArrayList<Fragment> fragmentList, List<String> titles) {
            super(mFragmentManager);
            mFragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
        }

        @Override
        public int getCount() {

            return (mFragmentList == null || mFragmentList.size() == 0) ? 0 : mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && titles.size() > 0 ? titles.get(position) : super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the fragment's view from the container, and does not call the
            // superclass's state-saving removal.
            container.removeView(mFragmentList.get(position).getView());
        }
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "onPause");
        super.onPause();

        // Ends the statistics page started in onResume under the same page name.
        StatService.onPageEnd(this, "企业号首页");
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "onResume");
        // The page is requested on every resume, including the first one after init, so the header
        // reflects changes made while another screen was in front.
        requestPersonMsg();
        super.onResume();
        StatService.onPageStart(this, "企业号首页");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e(TAG, "onRestart");
    }

}
