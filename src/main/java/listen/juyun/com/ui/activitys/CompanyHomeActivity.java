/*
 * Shows a company's home page: a collapsing header with avatar, name, fan count and a follow
 * button, above a paged list of that company's content channels. Each onResume, and each
 * FocusFriendRigEvent or SexChangeEvent, calls requestPersonMsg, which fetches the profile by
 * company id. The first parsed response fills newsList with one channel per list URL the server
 * returned and attaches ChannelsAdapter plus the MagicIndicator tabs; later responses only refresh
 * the header. A separate avatar flow runs camera or gallery, then crop to IMAGE_SAVE_PATH, then a
 * delayed upload through uploadPhotoHandler, then report, which posts the returned path as the
 * user's avatar. EventBus registration in init is paired with unregistering in onDestroy.
 */
package listen.juyun.com.ui.activitys;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.CompanyHomeBean;
import listen.juyun.com.bean.Response;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusFriendRigEvent;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.bean.event.SexChangeEvent;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.indicator.ColorTransitionPagerTitleView;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.FragmentContainerHelper;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.SimplePagerTitleView;
import listen.juyun.com.ui.ImageFactory;
import tide.juyun.com.ui.activitys.AddressBookActivity;
import listen.juyun.com.ui.fragment.CommunityListFragment;
import listen.juyun.com.ui.fragment.CommunityListSecondFrag;
import listen.juyun.com.ui.fragment.MyPhotosFragment;
import listen.juyun.com.ui.fragment.RecyMoreHeadNoSwipeFrag;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;
import listen.juyun.com.ui.view.CameraAlbumDialog;
import listen.juyun.com.ui.view.WrapContentHeightViewPager;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.SystemBarTintManager;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业号首页
 */
public class CompanyHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinator_Layout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager mViewPager;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    private static final String TAG="CompanyHomeActivity";
    // 图片保存地址
    private static final String IMAGE_SAVE_PATH = Constants.CACHE_DIR+"demo.jpg";

    /**
     * Created lazily by showProgressDialog and then reused, so the several show calls inside one
     * submit round share a single dialog.
     */
    private ProgressDialog mUploadDialog;//上传文件的进度对话框
    @BindView(R.id.riv_usericon)// 头像选择
            RoundedImageView riv_usericon;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Filled only by updateUIFirst and read live by ChannelsAdapter and the navigator adapter, so
     * page count, page titles and tab titles all come from this one list.
     */
    public List<CategoryMore> newsList=new ArrayList<>(); // 频道列表
    @BindView(R.id.scroll_swipeRefreshLayout)
    SwipeRefreshLayout scroll_swipeRefreshLayout;
    /**
     * Taken from the "type" extra, defaulting to 0 when absent; it gates the follow and fan
     * shortcuts in onClick and picks POST_MINE or POST_OTHER in initFragments.
     */
    private int mType=0;//默认是自己的帖子列表 1是别人的列表
    /**
     * Set to COMPANY_HOME_LIST in init; requestPersonMsg fetches the profile from this URL.
     */
    private String mTopUrl="";
    /**
     * Passed as the id to the fragments built in initFragments.
     */
    private String userId="";
    /**
     * Raw photo value from the latest profile response, used as the preview URL when the avatar is
     * tapped; it stays empty until the first response arrives.
     */
    private String avater="";
    /**
     * Crop output width; size_y gives the height, so startPhotoZoom asks for a 320 by 320 image.
     */
    private int size_x = 320;
    private int size_y = 320;
    /**
     * Company id from the "company" extra, sent as "company" when fetching the profile and as
     * "bewatchuserid" when toggling follow.
     */
    private String company;
    /**
     * Path of the compressed copy made for the entry currently handled in submit's loop; each loop
     * pass overwrites it.
     */
    private String compressStr;
    private ArrayList<UploadEntity> mPathList = new ArrayList<>(); //原始数据集合
    private ArrayList<UploadEntity> mUploadPathList = new ArrayList<>(); //上传结果集合
    /**
     * Count of successful uploads in the current submit round; submit resets it to 0 and
     * isPhotosAllUploaded compares it with mPathList's size.
     */
    private int mAlreadyUpload = 0;
    private ChannelsAdapter mAdapter;
    @BindView(R.id.tv_my_username)
    TextView tv_my_username;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    /**
     * Starts as the "name" extra and is replaced by the server's title whenever that title is
     * non-empty; the collapsed toolbar title is built from it.
     */
    private  String name="";
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private ArrayList<Fragment> mFragmentList;
    private List<String> mTitleList;
    /**
     * Ensures the channel tabs and pager adapter are built by the first parsed response only;
     * later responses take the lighter updateUISecond path.
     */
    private boolean isFirst=true;
    private CommunityListItemBean communityListItemBean;
    /**
     * Last app bar offset seen by the title listener; updateUISecond reuses it to recompute the
     * title without waiting for another scroll.
     */
    private int mVerticalOffset;
    /**
     * Full-screen image viewer created in init and configured on each avatar preview.
     */
    private Transferee transferee;


    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_companyhome;
    }

    /**
     * Wraps the activity in a SlidingLayout bound to it, adding slide-to-go-back to this screen.
     */
    @Override
    public void setSlideBack() {
        super.setSlideBack();
        SlidingLayout rootView = new SlidingLayout(this);
        rootView.bindActivity(this);
    }

    @Override
    public boolean needOtherstatusbarSet() {
        return true;
    }

    @Override
    public boolean needUserDefinedStatusBar() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Logs the detected system id plus device model, SDK level and release before the vendor
        // check.
        LogUtil.e(TAG, "手机系统--" + DeviceInfoUtils.getSystem() + "===Product Model: " + android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE);
        if (DeviceInfoUtils.getSystem().equals("sys_miui")) {
        }
    }

    /**
     * Only wires up listeners and reads the intent here; profile data is not requested until
     * onResume calls requestPersonMsg.
     */
    @Override
    public void init() {
        // Needed so the two @Subscribe handlers below receive events; onDestroy unregisters, and
        // leaving it registered would keep this activity reachable after it is destroyed.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color));
        transferee = Transferee.getDefault(mContext);
        // Defaults to 0 when the caller gives no "type" extra.
        mType=getIntent().getIntExtra("type",0);
        company=getIntent().getStringExtra("company");
        name= getIntent().getStringExtra("name");
        mTopUrl=NetApi.COMPANY_HOME_LIST;
        // These three must run after the views are bound; each one attaches listeners to the
        // toolbar, app bar, tabs or pager.
        setToolBarReplaceActionBar();
        setTitleToCollapsingToolbarLayout();
        setTabBindViewPager();
    }

    /**
     * 兼容小米Miui系统的状态栏
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.jushi_main_blue);//通知栏所需颜色

        Class<? extends Window> clazz = getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // Throws ClassNotFoundException where this vendor class does not exist, which jumps
            // straight to the catch and skips the remaining reflection steps.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Calls the window's setExtraFlags with the looked-up flag value and 0 as its two int
            // arguments.
            extraFlagField.invoke(getWindow(), darkModeFlag, 0);
        } catch (Exception e) {

        }
    }

    /**
     * 使状态栏透明
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only when the params are written back to the window.
        win.setAttributes(winParams);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Any scroll of the nested content disables pull-to-refresh; only the app bar listener
        // below turns it back on.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scroll_swipeRefreshLayout.setEnabled(false);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.e(TAG, "verticalOffset" + verticalOffset);
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses, so refresh is allowed only with the header fully open; at -1 or lower
                // it is off.
                if (verticalOffset < 0) {
                    scroll_swipeRefreshLayout.setEnabled(false);
                } else {
                    scroll_swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        // The activity itself handles onRefresh.
        scroll_swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setToolBarReplaceActionBar() {
        setSupportActionBar(toolbar);
        Drawable upArrow =getResources().getDrawable(R.mipmap.jushi_ic_gray_back_left);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow closes the page instead of doing any up navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows a title only once the app bar has collapsed past half the height of rl_top. With
     * rl_top 400px tall the threshold is -200: an offset of -250 shows "<name>的主页", or "企业主页" when
     * name is empty, and -100 clears it. Integer division rounds the half down, so 401px also
     * gives -200.
     */
    private void setTitleToCollapsingToolbarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset=verticalOffset;
                if (verticalOffset <= -( rl_top.getHeight()/2)) {
                    LogUtil.e(TAG, "name==" + name+"--mVerticalOffset=="+mVerticalOffset);
                    if (!TextUtils.isEmpty(name)) {
                        collapsingToolbarLayout.setTitle(name + "的主页");
                    } else {
                        collapsingToolbarLayout.setTitle("企业主页");
                    }
                    //设置展开后标题的颜色
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    //设置收缩后标题的颜色
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.jushi_black));
                } else {
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    private void setViewPagerAdapter() {
    }

    //Tablayout绑定ViewPager
    private void setTabBindViewPager() {
        // Two-way sync: swiping the pager moves the selected tab, and selecting a tab moves the
        // pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab));
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    private void loadBlurAndSetStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color), 0);
    }


    @OnClick({R.id.tv_edit, R.id.riv_usericon,R.id.tv_watch})
    public void onClick(View view) {
        // Built before the switch so the two address-book cases can share it; the other cases
        // never use it.
        Intent intent = new Intent(mContext, AddressBookActivity.class);
        switch (view.getId()) {
            case R.id.tv_follows:
                if (mType == 0) {//个人首页
                    // Position 0 and position 1 choose which page AddressBookActivity opens on;
                    // both shortcuts are honoured only when mType is 0.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.tv_fans:
                if (mType == 0) {//个人首页
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                // The login flag is checked here to show a toast; focusFriend checks it again and
                // opens LoginActivity instead.
                if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                    focusFriend();
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.riv_usericon:
                // Previews the stored avatar value in the full-screen viewer, using the tapped
                // view as the animation origin.
                toPreviewPhoto(riv_usericon, avater);
                break;
            case R.id.tv_pic://修改图片
                showCameraAlbumDialog();//弹出 相机，相册类型的dialog
                break;
            case R.id.tv_watch:
                break;
            default:
        }
    }


    /**
     * Sends a GET carrying only the company id and lets the server decide whether to follow or
     * unfollow. On errcode 1 it posts FocusFriendLeftEvent(1) and sets the button from the server
     * message: a message containing "取消" shows the unfollowed label and deselects the button; any
     * other message shows the followed label and selects it. Network errors leave the button as it
     * was.
     */
    private void focusFriend() {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet().url(NetApi.COMPANY_WATCH)
                    .addParams("bewatchuserid", company)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String s, int id) {
                            int errcode = Utils.getErrcode(s);
                            String errMsg = Utils.getErrMsg(s);
                            // Any errcode other than 1 leaves the button untouched, with no toast.
                            if (errcode == 1) {
                                EventBus.getDefault().post(new FocusFriendLeftEvent(1));
                                if (errMsg.contains("取消")) {
                                    tv_edit.setText("关注");
                                    tv_edit.setSelected(false);
                                } else {
                                    tv_edit.setText("已关注");
                                    tv_edit.setSelected(true);
                                }
                            }
                        }
                    });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Fetches the profile with the saved session and the company id. It runs on every onResume and
     * on the two subscribed events, so coming back to this screen always refreshes the header.
     * Parse failures, or a bean without a result, raise exceptions inside the try and are only
     * printed, leaving the UI as it was.
     */
    private void requestPersonMsg() {
        Utils.OkhttpGet().url(mTopUrl)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("company", company)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        try {
                            CompanyHomeBean personInfoBean = Utils.fromJson(s, CompanyHomeBean.class);
                            if (personInfoBean != null) {
                                avater = personInfoBean.getResult().getPhoto();
                                // The server title wins when non-empty; otherwise the name passed
                                // in the intent is kept, for the collapsed toolbar title.
                                name=TextUtils.isEmpty(personInfoBean.getResult().getTitle())?name :personInfoBean.getResult().getTitle();
                                // isFirst turns false only after updateUIFirst returns normally,
                                // so if it throws, the next response tries to build the tabs
                                // again.
                                if (isFirst){
                                    updateUIFirst(true, personInfoBean);
                                    isFirst=false;
                                }else {
                                    updateUISecond(true, personInfoBean);
                                }



                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refreshes the header and builds the channel list. The photo is handled three ways: empty
     * shows the bundled logo; a value containing "http" is loaded as is; anything else is prefixed
     * with NetApi.getHomeURL(), so "/img/a.jpg" becomes home URL + "/img/a.jpg". The boolean
     * parameter is not read.
     */
    private void updateUIFirst(boolean b, CompanyHomeBean personInfoBean) {
        if (TextUtils.isEmpty(personInfoBean.getResult().getPhoto())) {
            riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
        } else if (personInfoBean.getResult().getPhoto().contains("http")) {
            Utils.loadingImage(riv_usericon, personInfoBean.getResult().getPhoto());
        } else {
            Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personInfoBean.getResult().getPhoto());
        }
        if (!TextUtils.isEmpty(personInfoBean.getResult().getTitle())) {
            tv_my_username.setText(personInfoBean.getResult().getTitle());
        }
        // An empty fan count clears the label instead of showing "粉丝: " with no number.
        tv_watch.setText( TextUtils.isEmpty(personInfoBean.getResult().getWatchount())?"" :"粉丝: "+personInfoBean.getResult().getWatchount());
        // Cleared first so a rebuild cannot stack duplicate channels.
        newsList.clear();
        // Channels are added in a fixed order (dynamic, live, short video, image-text), each only
        // when its list URL is non-null; if only live_list is null the result is three tabs: 动态,
        // 短视频, 图文.
        if (personInfoBean.getResult().getDynamic() != null) {
            CategoryMore cate1 = new CategoryMore();
            cate1.setChannelName("动态");
            cate1.setListUrl(personInfoBean.getResult().getDynamic());
            newsList.add(cate1);
        }
        if (personInfoBean.getResult().getLive_list() != null) {
            CategoryMore cate1 = new CategoryMore();
            cate1.setChannelName("直播");
            cate1.setListUrl(personInfoBean.getResult().getLive_list());
            newsList.add(cate1);
        }
        if (personInfoBean.getResult().getVideo_list() != null) {
            CategoryMore cate1 = new CategoryMore();
            cate1.setChannelName("短视频");
            cate1.setListUrl(personInfoBean.getResult().getVideo_list());
            newsList.add(cate1);
        }
        if (personInfoBean.getResult().getTextimage_list() != null) {
            CategoryMore cate1 = new CategoryMore();
            cate1.setChannelName("图文");
            cate1.setListUrl(personInfoBean.getResult().getTextimage_list());
            newsList.add(cate1);
        }
        // Exactly "0" means not followed; any other value shows the followed state. A null status
        // throws here, and the catch in requestPersonMsg absorbs it before initMagicIndicator
        // runs.
        if (personInfoBean.getResult().getWatchstatus().equals("0")) {
            tv_edit.setText("关注");
            tv_edit.setSelected(false);
        } else {
            tv_edit.setText("已关注");
            tv_edit.setSelected(true);
        }
        // Must come after newsList is filled, because the adapters read its size and entries.
        initMagicIndicator();
    }

    /**
     * Same header refresh as updateUIFirst, but it leaves newsList and the pager alone. It also
     * posts FocusFriendLeftEvent(1) on every refresh and recomputes the collapsed title from the
     * stored offset, because name may have just changed.
     */
    private void updateUISecond(boolean b, CompanyHomeBean personInfoBean) {
        if (TextUtils.isEmpty(personInfoBean.getResult().getPhoto())) {
            riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
        } else if (personInfoBean.getResult().getPhoto().contains("http")) {
            Utils.loadingImage(riv_usericon, personInfoBean.getResult().getPhoto());
        } else {
            Utils.loadingImage(riv_usericon, NetApi.getHomeURL() + personInfoBean.getResult().getPhoto());
        }
        if (!TextUtils.isEmpty(personInfoBean.getResult().getTitle())) {
            tv_my_username.setText(personInfoBean.getResult().getTitle());
        }
        tv_watch.setText( TextUtils.isEmpty(personInfoBean.getResult().getWatchount())?"" :"粉丝: "+personInfoBean.getResult().getWatchount());
        EventBus.getDefault().post(new FocusFriendLeftEvent(1));
        if (personInfoBean.getResult().getWatchstatus().equals("0")) {
            tv_edit.setText("关注");
            tv_edit.setSelected(false);
        } else {
            tv_edit.setText("已关注");
            tv_edit.setSelected(true);
        }

        // Same half-of-rl_top threshold as the offset listener, applied to the last recorded
        // offset.
        if (mVerticalOffset <= -( rl_top.getHeight()/2)) {
            if (!TextUtils.isEmpty(name)) {
                collapsingToolbarLayout.setTitle(name + "的主页");
            } else {
                collapsingToolbarLayout.setTitle("企业主页");
            }
            //设置展开后标题的颜色
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
            //设置收缩后标题的颜色
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.jushi_black));
        } else {
            collapsingToolbarLayout.setTitle("");
        }
    }

    /**
     * Builds a two-page set (post list and photos) whose tab titles are the same for both values
     * of mType; only the channel name and list URL change between POST_MINE and POST_OTHER.
     */
    private void initFragments() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        CategoryMore categoryMore = new CategoryMore();
        if (mType == 0) {
            categoryMore.setChannelName("我的帖子");
            mTitleList.add("帖子");
            mTitleList.add("相册");
            categoryMore.setListUrl(NetApi.POST_MINE);
        } else {
            categoryMore.setChannelName("帖子");
            mTitleList.add("帖子");
            mTitleList.add("相册");
            categoryMore.setListUrl(NetApi.POST_OTHER);
        }
        categoryMore.setExlink(false);
        categoryMore.setId(userId);
        categoryMore.setCommunity(false);
        mFragmentList.add(CommunityListFragment.getInstance(categoryMore,userId,false));
        mFragmentList.add(MyPhotosFragment.getInstance(mType, userId));
    }


    /**
     * One page per newsList entry, built lazily by the FragmentStatePagerAdapter base class; the
     * fragment type is picked from the entry's flags.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag=true;
            if (listMoreFlag){
                System.out.println("----=============");
                // newsList.get throws if position is out of range; positions stay in range because
                // getCount returns the same list's size.
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                } else {
                    boolean isExLink = entity.isExlink();
                    boolean isCommunityList = entity.isCommunity();
                    BaseFragment fragment;
                    // Exlink entries and plain entries both use RecyMoreHeadNoSwipeFrag; only
                    // non-exlink entries marked as community get CommunityListSecondFrag.
                    if (isExLink) {
                        fragment = RecyMoreHeadNoSwipeFrag.getInstance(entity);
                    } else {
                        if (isCommunityList) {
                            fragment = CommunityListSecondFrag.getInstance(entity);
                        } else {
                            fragment = RecyMoreHeadNoSwipeFrag.getInstance(entity);
                        }
                    }
                    return fragment;
                }
            }else {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                    return null;
                } else {
                    System.out.println("----");
                    return RecyclerViewMoreFragment.getInstance(entity);
                }
            }

        }

        @Override
        public int getCount() {
            // Gives 0 for a null or empty list, otherwise the list size, so an empty profile shows
            // no pages.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The + "" turns a null channel name into the text "null" instead of returning null.
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }
    }


    /**
     * Pager adapter over a fixed fragment list with optional titles.
     */
    private class MyPostAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mFragmentList = null ;
        // 记录当前选中的页
        private int currentPageIndex=0;
        /**指示器Tab标题集**/
        private List<String> titles=null;
        public MyPostAdapter(FragmentManager mFragmentManager,ArrayList<Fragment> fragmentList,List<String> titles) {
            super(mFragmentManager);
            this.mFragmentList =fragmentList;
            this.titles=titles;
        }
        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions fall back to the first fragment: with two fragments, position
            // 3 returns index 0.
            return mFragmentList.get(position < mFragmentList.size() ? position : 0);
        }
        @Override
        public int getCount() {
            return mFragmentList==null || mFragmentList.size()==0 ? 0 : mFragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // With no titles it defers to the superclass's default title.
            if(titles==null || titles.size()<=0){
                return super.getPageTitle(position);
            }else{
                return titles.get(position);
            }
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the page's view from the container and does not call the superclass's
            // destroyItem.
            container.removeView( mFragmentList.get(position).getView());
        }

    }
    /**
     * Sets a fresh ChannelsAdapter on the pager, then builds the tab strip over newsList: evenly
     * spread titles that turn from black to the main blue when selected, a 1.5dp line fixed at
     * 46dp wide, and 15dp spacers between titles. The indicator moves only through onPageSelected,
     * animated by FragmentContainerHelper with a 2.0 overshoot over 300 ms.
     */
    private void initMagicIndicator() {
        mAdapter = new ChannelsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setText(newsList.get(index).getChannelName());
                // Tapping a title only moves the pager; the page-change listener below then moves
                // the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(Utils.dip2px(1.5f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(Utils.dip2px(46));
                indicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so overriding only its intrinsic width
        // turns it into a transparent 15dp gap placed between titles by SHOW_DIVIDER_MIDDLE.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px( 15);
            }
        });
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // This listener is added each time initMagicIndicator runs, on top of the TabLayout
        // listener added in setTabBindViewPager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    //ViewPager绑定Adapter
    private void initAdapter() {
        mAdapter = new ChannelsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter); //给ViewPager设置适配器
        toolbarTab.setupWithViewPager(mViewPager);
    }

    /**
     * The pull gesture only clears the spinner; profile data comes from requestPersonMsg in
     * onResume and the event handlers.
     */
    @Override
    public void onRefresh() {
        scroll_swipeRefreshLayout.setRefreshing(false);

    }


    /************************************* 点击上传照片 *********************************************/

    /**
     * 选择头像
     */
    private static final int ALBUM = 2;
    /**
     * File URI of IMAGE_SAVE_PATH, set by startPhotoZoom and read back by dealZoomPhoto; it is
     * null until a crop has been started.
     */
    private Uri uritempFile;

    /**
     * 打开 拍照/相册 对话框
     */
    private void showCameraAlbumDialog() {
        CameraAlbumDialog dialog = new CameraAlbumDialog(mContext, false);
        dialog.setOnItemClickListener(new CameraAlbumDialog.ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                switch (position) {
                    case 0:
                        Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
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

    // 返回后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "requestCode" + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                LogUtil.e(TAG, "拍照回来的intent：" + data.toString());
                // With no output URI given, the camera returns only a small thumbnail Bitmap under
                // the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Saves the thumbnail to the media store; the returned string is a content URI,
                // which the crop activity can open.
                String photoName = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "title", null);
                Uri uriPhoto = Uri.parse(photoName);
                startPhotoZoom(uriPhoto);

            } else if (requestCode == 2) {// 相册回来
                if (data != null) {
                    Uri originalUri = data.getData();
                    LogUtil.e(TAG, "相册回来的uri:" + originalUri);
                    if (originalUri != null) {
                        startPhotoZoom(originalUri);
                    }
                }
            } else if (requestCode == 5) {
                dealZoomPhoto();
            }
        }
    }

    /**
     * Decodes the cropped image from uritempFile, writes it to IMAGE_SAVE_PATH through
     * Utils.compressBitmap2file, and makes it the only entry in mPathList with video set to false.
     * It then shows the image and starts the upload. An undecodable result shows a crop-failed
     * toast, and a null uritempFile only logs.
     */
    private void dealZoomPhoto() {
        LogUtil.e(TAG, "裁剪回来");
        try {
            if (uritempFile != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                if (bitmap != null) {
                    //把裁切过的图片保存到跟原图片相同的地址下，覆盖原图片
                    boolean isSuccess = Utils.compressBitmap2file(bitmap, IMAGE_SAVE_PATH);
                    if (isSuccess) {
                        LogUtil.e("剪裁之后图片地址", IMAGE_SAVE_PATH);
                    }
                    if (!CommonUtils.isNull(IMAGE_SAVE_PATH)) {
                        // Clearing first keeps a single-avatar round: mPathList holds exactly one
                        // entry, so one successful upload completes it.
                        if (mPathList != null)
                            mPathList.clear();
                        UploadEntity entity = new UploadEntity();
                        entity.setVideo(false);
                        entity.setPath(IMAGE_SAVE_PATH);
                        mPathList.add(entity);//添加到要上传的集合中
                        //在图片上显示
                        initDisplay(IMAGE_SAVE_PATH);
                    }

                } else {
                    Toast.makeText(CompanyHomeActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                }

            } else {
                LogUtil.e(TAG, "uritempFile为空");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the saved file into the avatar view right away, before the upload finishes, then
     * starts submit.
     */
    private void initDisplay(String path) {
        Bitmap bm = BitmapFactory.decodeFile(path);
        riv_usericon.setImageBitmap(bm);
        submit();
    }


    /**
     * 如果有图片，成功一次上传加1
     */
    private void submit() {
        if (!validate())
            return;
        if (null != mPathList && !mPathList.isEmpty()) {//有图片
            mAlreadyUpload = 0;
            mUploadPathList.clear();
            for (UploadEntity entity : mPathList) {
                showProgressDialog();
                File myFile = null;
                try {
                    File file = new File(entity.getPath());
                    // If compression throws, for example on an unreadable file, myFile stays null
                    // and compressStr keeps its previous value.
                    Bitmap bitmap2 = ImageFactory.getCompressBtimap(file.getAbsolutePath());
                    //调用压缩方法得到压缩路径
                    compressStr = ImageFactory.getCompressPath(bitmap2, file);
                    //回收bitmap
                    bitmap2.recycle();
                    myFile = new File(compressStr);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (entity.isVideo()) {
                    Utils.OkhttpPost().url(NetApi.URL_UPLOAD_PHOTO)
                            .addFile("file", "network_head.jpeg", myFile)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast("网络错误，上传图片失败");
                                }

                                @Override
                                public void onResponse(String s, int id) {
                                }
                            });
                } else {
                    // The message carries entity.getPath(), the original file, not compressStr, so
                    // image entries upload the uncompressed file.
                    Message msg = Message.obtain();
                    msg.obj = entity.getPath();
                    uploadPhotoHandler.sendMessageDelayed(msg, 600);
                }
            }
        } else {//无图片

            // With nothing to upload, report sends an avatar only if mUploadPathList still has
            // entries.
            showProgressDialog();
            report();
        }
    }

    // 延时上传图片
    private Handler uploadPhotoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String path = (String) msg.obj;
            // Skips the request when the path is null or empty per CommonUtils.isNull.
            if (!CommonUtils.isNull(path)) {
                Utils.OkhttpPost().url(NetApi.URL_UPLOAD_PHOTO)
                        .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                        .addParams("site", "53")
                        .addFile("file", "network_head.jpeg", new File(path))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismiss();
                                showToast("网络错误");
                            }

                            @Override
                            public void onResponse(String s, int id) {
                                dismiss();
                                try {
                                    Response response = Utils.fromJson(s, Response.class);
                                    showToast(response.getMessage());
                                    if (response.getStatus() == 1) {
                                        uploadPhotoVideoBack(response);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        });
            }
        }
    };

    /**
     * 提交上传后的头像地址
     */
    private void report() {
        ArrayList<UploadEntity> tempList = mUploadPathList;//有图片，用上传服务器返回的图片地址
        if (tempList != null && !tempList.isEmpty()) {
            int size = tempList.size();
            String path = tempList.get(0).getPath();
            if (TextUtils.isEmpty(path)) {
                path = tempList.get(0).getUrl();
            }
            commitPersonalInfo(R.id.riv_usericon, path);
        }
    }


    /**
     * 修改个人信息
     *
     * @param id
     * @param content
     */
    private void commitPersonalInfo(int id, final String content) {

        if (id == R.id.tv_popwindow_username_confirm
                || id == R.id.tv_popwindow_order_male
                || id == R.id.tv_popwindow_order_female
                || id == R.id.riv_usericon) {

            final HashMap<String, String> param = new HashMap<>();
            String session_id_ = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).getString("session_id", "");
            param.put("session", session_id_);
            if (id == R.id.tv_popwindow_username_confirm) {//昵称
                param.put("nick", content);
            }
            if (id == R.id.tv_popwindow_order_female || id == R.id.tv_popwindow_order_male) {//性别
                // Content exactly "男" maps to sex "1"; any other text, including an empty string,
                // maps to "2".
                if (content.equals("男")) {
                    param.put("sex", "1");
                } else {
                    param.put("sex", "2");
                }

            }
            param.put("site", "53");
            if (id == R.id.riv_usericon) {
                param.put("avatar", content);
            }

            PostFormBuilder postFormBuilder = (PostFormBuilder) Utils.OkhttpPost().url(NetApi.NOTIFY_USERINFO);
            postFormBuilder.params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络错误");
                }

                @Override
                public void onResponse(String result, int id) {
                    int state = Utils.getErrcode(result);
                    String msg = Utils.getErrMsg(result);
                    showToast(msg);
                    if (state == 1) {
                        EventBus.getDefault().post(new PhotoNitifyEventBean(1));
                    }
                }
            });
        }

    }


    /**
     * 拍照或上传后返回
     */
    private void uploadPhotoVideoBack(Response response) {
        ++mAlreadyUpload;
        UploadEntity photo = (UploadEntity) response.getResult();
        if (!mUploadPathList.contains(photo))
            mUploadPathList.add(photo);
        LogUtil.e(TAG, "到这了。。。。");
        if (isPhotosAllUploaded()) {
            LogUtil.e(TAG, "到这了。。。。isPhotosAllUploaded");
            dismiss();
            if (!mUploadPathList.isEmpty()) {
                report();
            } else {
                dismiss();
                showToast("提交失败");
            }
        }
    }


    /**
     * 用于判断所有的照片是否已上传完成
     */
    private boolean isPhotosAllUploaded() {
        // Equality rather than >= means the report fires once, on the exact upload that completes
        // the round.
        return null != mPathList && mPathList.size() == mAlreadyUpload;
    }

    /**
     * 显示提交时的进度
     */
    protected void showProgressDialog() {
        if (null == mUploadDialog) {
            mUploadDialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中...", false);
        }
        if (null != mUploadDialog && !mUploadDialog.isShowing())
            mUploadDialog.show();
    }

    /**
     * 解散提交时的进度对话框
     */
    protected void dismiss() {
        if (null != mUploadDialog && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    // 验证是否通过
    private boolean validate() {
        boolean validate = false;
        // 是否登陆
        boolean login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
        if (!login_state) {// 未登录则取消提交要求登陆
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * 点击裁剪
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");

            //比例1：1
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // aspectX , aspectY 是宽高的比例
            //裁剪图片宽高
            intent.putExtra("outputX", size_x);
            intent.putExtra("outputY", size_y);
            /**
             * 将图片保存在Uri中，调用时将Uri转换为Bitmap
             */
            uritempFile = Uri.parse("file:///" + IMAGE_SAVE_PATH);
            intent.putExtra("output", uritempFile);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 5);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Your device doesn't support the crop action!";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File cutFile;

    /**
     * Another crop request at 250 by 250 that also asks for returned data and writes to
     * TAKE_PICTURE_PATH, creating the file if missing. It shares request code 5 with
     * startPhotoZoom, so its result also goes to dealZoomPhoto.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);   // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250); // 输出图片大小
        intent.putExtra("outputY", 250);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);

        cutFile = new File(Constants.TAKE_PICTURE_PATH);
        if (!cutFile.exists()) {
            try {
                cutFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cutFile));
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        startActivityForResult(intent, 5);
    }


    /**
     * Opens the viewer on a one-item list in which the same URL serves as both source and
     * thumbnail. The bundled logo covers missing or failed loads, and the tapped view is the zoom
     * origin. Long presses do nothing.
     */
    private void toPreviewPhoto(ImageView view, String URL) {
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(URL);
        TransferConfig config = TransferConfig.build()
                .setNowThumbnailIndex(0)
                .setSourceImageList(imageList)
                .setThumbnailImageList(imageList)
                .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(), view))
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
        // Pairs with the register call in init, so events stop once the page is gone.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Both subscriptions run on the main thread and simply refetch the profile, which goes through
     * updateUISecond once the tabs exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendRigEvent loginEventBean) {
        requestPersonMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(SexChangeEvent loginEventBean) {
        requestPersonMsg();
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "onPause");
        super.onPause();
        // Ends the page-statistics session begun in onResume, under the same page name.
        StatService.onPageEnd(this, "企业号首页"); //统计页面
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "onResume");
        // Requested before super.onResume. Because this runs on every resume, the first visit
        // builds the tabs and later visits only refresh the header.
        requestPersonMsg();
        super.onResume();
        StatService.onPageStart(this, "企业号首页"); //统计页面
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e(TAG, "onRestart");
    }


}
