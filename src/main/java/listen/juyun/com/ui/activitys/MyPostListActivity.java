/*
 * Shows a user's profile page: a collapsing header with avatar, display name, follow and fan
 * counts, coins, gender icon, level tag and follow button, above a two-tab pager of posts and
 * photo album. The "type" extra picks the mode: 0 is the signed-in user's own page with an edit
 * entry, and any other value is another user's page with a follow toggle. Profile data is fetched
 * by requestPersonMsg and fetched again whenever one of the subscribed EventBus events arrives. A
 * new avatar moves through camera or gallery, then a crop activity, then dealZoomPhoto, submit, a
 * delayed upload on uploadPhotoHandler, uploadPhotoVideoBack, report and finally
 * commitPersonalInfo. That last step posts PhotoNitifyEventBean once the server accepts the
 * change.
 */
package listen.juyun.com.ui.activitys;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.makeramen.roundedimageview.RoundedImageView;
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
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.bean.LoginResponse;
import listen.juyun.com.bean.Response;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusFriendRigEvent;
import listen.juyun.com.bean.event.PhotoNitifyEventBean;
import listen.juyun.com.bean.event.SexChangeEvent;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.indicator.CommonNavigator;
import listen.juyun.com.indicator.CommonNavigatorAdapter;
import listen.juyun.com.indicator.IPagerIndicator;
import listen.juyun.com.indicator.IPagerTitleView;
import listen.juyun.com.indicator.LinePagerIndicator;
import listen.juyun.com.indicator.MagicIndicator;
import listen.juyun.com.indicator.ScaleTransitionPagerTitleView;
import listen.juyun.com.indicator.SimplePagerTitleView;
import tide.juyun.com.indicator.ViewPagerHelper;
import listen.juyun.com.ui.ImageFactory;
import tide.juyun.com.ui.activitys.AddressBookActivity;
import listen.juyun.com.ui.fragment.CommunityListFragment;
import listen.juyun.com.ui.fragment.MyPhotosFragment;
import listen.juyun.com.ui.view.CameraAlbumDialog;
import listen.juyun.com.ui.view.WrapContentHeightViewPager;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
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
 * 个人中心
 */

public class MyPostListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = "MyPostListActivity";
    /**
     * Request code for the gallery pick; it matches the literal 2 passed in showCameraAlbumDialog
     * and is tested in onActivityResult.
     */
    private static final int ALBUM = 2;//从相册获取图片
    /**
     * The single fixed file used both as the crop output and as the re-compressed avatar, so each
     * new avatar overwrites the previous one.
     */
    private static final String IMAGE_SAVE_PATH = Constants.CACHE_DIR + "demo.jpg";
    Toolbar toolbar;
    RoundedImageView riv_usericon;
    ImageView iv_sex;
    TextView tv_my_username;
    TextView tv_grade;
    TextView tv_signin;
    TextView tv_money;
    ImageView iv_takephoto;
    NestedScrollView nestedScrollView;
    TextView tv_focus;
    TextView tv_edit;
    RelativeLayout rl_my_post;
    MagicIndicator toolbarTab;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView tv_sign_tab;
    WrapContentHeightViewPager mViewPager;
    SwipeRefreshLayout scroll_swipeRefreshLayout;
    CoordinatorLayout coordinator_Layout;

    //标题
    private List<String> mTitleList;
    private ArrayList<Fragment> mFragmentList;//fragment列

    private MyPostAdapter mAdapter;

    private CommunityListItemBean communityListItemBean;
    private Transferee transferee;
    /**
     * 0 means the signed-in user's own page; any other value from the "type" extra means someone
     * else's page. It decides the profile URL, the post list URL and which header buttons are
     * visible.
     */
    private int mType=0;
    /**
     * Profile endpoint chosen in init from mType; requestPersonMsg reads it.
     */
    private String mTopUrl="";
    /**
     * Whose profile is shown: the passed bean's user id, or the stored "userid" when no bean was
     * given. It feeds the profile request, both fragments and the follow call.
     */
    private String userId="";

    //更换头像
    private Uri uritempFile;
    /**
     * Width and height requested from the crop activity in startPhotoZoom, giving a 320 by 320
     * avatar.
     */
    private int size_x=320;
    private int size_y=320;
    private File cutFile;//头像截取文件
    private ProgressDialog mUploadDialog;
    /**
     * Local files waiting to be uploaded; dealZoomPhoto replaces its content with one entry, and
     * its size is the target that isPhotosAllUploaded compares against.
     */
    private ArrayList<UploadEntity> mPathList=new ArrayList<>();//所有待上传的图片
    /**
     * Server results gathered by uploadPhotoVideoBack; report takes the first entry as the new
     * avatar.
     */
    private ArrayList<UploadEntity> mUploadPathList =new ArrayList<>();//所有上传到服务器的图片或者视频的地址
    /**
     * Count of successful uploads in the current batch; submit resets it to 0 before each batch.
     */
    private int mAlreadyUpload=0;
    private String compressStr;
    /**
     * Avatar value from the latest profile response, passed to the full-screen preview when the
     * avatar is tapped.
     */
    private String avater="";
    /**
     * Name from the latest profile response, or the nick when the name is empty; the collapsed
     * toolbar title is built from it.
     */
    private String name="";
    //appabarlayout的垂直偏移量
    private  int mVerticalOffset;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_my_post_list;
    }

    @Override
    public boolean needOtherstatusbarSet() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    /**
     * 滑动返回
     */
    @Override
    public void setSlideBack() {
        //滑动返回
        super.setSlideBack();
        SlidingLayout slideRootView = new SlidingLayout(this);
        slideRootView.bindActivity(this);
    }

    @Override
    public void initView() {
    }

    /**
     * Registers with EventBus first so that events posted during loading reach this page;
     * onDestroy unregisters. Mode and userId must be set before initFragments, and the fragment
     * and title lists must exist before setViewPagerAdapter builds the adapter. The profile
     * request runs asynchronously and fills the header later.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        riv_usericon = (RoundedImageView) findViewById(R.id.riv_usericon);
        rl_my_post = (RelativeLayout) findViewById(R.id.rl_my_post);
        toolbarTab = (MagicIndicator) findViewById(R.id.toolbarTab);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);
        mViewPager = (WrapContentHeightViewPager) findViewById(R.id.mViewPager);
        coordinator_Layout = (CoordinatorLayout) findViewById(R.id.coordinator_Layout);
        scroll_swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.scroll_swipeRefreshLayout);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_my_username = (TextView) findViewById(R.id.tv_my_username);
        iv_takephoto = (ImageView) findViewById(R.id.iv_takephoto);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_signin = (TextView) findViewById(R.id.tv_signin);
        nestedScrollView = (NestedScrollView) findView(R.id.nestedScrollView);
        tv_focus = (TextView) findViewById(R.id.tv_focus);
        tv_sign_tab = (TextView) findViewById(R.id.tv_sign_tab);
        findViewById(R.id.tv_grade).setOnClickListener(this);
        findViewById(R.id.tv_signin).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.riv_usericon).setOnClickListener(this);
        findViewById(R.id.iv_takephoto).setOnClickListener(this);
        findViewById(R.id.tv_focus).setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color));
        transferee = Transferee.getDefault(mContext);
        mType = getIntent().getIntExtra("type", 0);
        communityListItemBean = (CommunityListItemBean)getIntent().getSerializableExtra("communityListItemBean");
        // Without the bean, the page is the signed-in user's own.
        if (communityListItemBean!=null)
            userId=communityListItemBean.getUserid();
        else
            userId=SharePreUtil.getString(mContext, "userid", "");
        // Own page: shows edit and hides follow. Another user's page: shows follow and hides edit.
        // The photo button is hidden in both modes.
        if (mType == 0) {
            this.mTopUrl = NetApi.TOPIC_MINE_MSG;
            tv_focus.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            iv_takephoto.setVisibility(View.GONE);
        } else {
            this.mTopUrl = NetApi.TOPIC_OTHER_MSG;
            tv_focus.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
            iv_takephoto.setVisibility(View.GONE);
        }
        //获取用户相关信息
        requestPersonMsg();
        //初始化fragments
        initFragments();
        //把toolbar代替actionbar
        setToolBarReplaceActionBar();
        //titile
        setTitleToCollapsingToolbarLayout();
        //ViewPager
        setViewPagerAdapter();
    }

    /**
     * On API 19 and later, makes the status bar translucent and tints it with the main blue. It
     * then tries to switch MIUI's dark status bar mode through reflection.
     */
    private void initStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {// 4.4以上透明状态栏
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.jushi_main_blue);// 通知栏所需颜色
        Class clazz = getWindow().getClass();

        // MIUI状态栏深色模式
        try {
            // On ROMs without this class or method, reflection throws and the empty catch leaves
            // the status bar as already configured.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(getWindow(), darkModeFlag, 0);
        } catch (Exception e) {
        }
    }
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
        win.setAttributes(winParams);
    }

    /**
     * 获取用户信息
     */
    private void requestPersonMsg() {
        // GET with the stored session and the target userid. A network failure only shows a toast
        // and leaves the header as it was.
        Utils.OkhttpGet().url(mTopUrl)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("userid",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，获取个人数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LoginResponse personInfoBean = Utils.fromJson(response, LoginResponse.class);
                            if (personInfoBean != null) {
                                avater=personInfoBean.getResult().getAvatar();
                                // The title name prefers the name field and falls back to the
                                // nick; for example, name "" with nick "abc" gives "abc". A null
                                // result makes getResult() throw, and the catch below only prints
                                // the stack trace.
                                name=TextUtils.isEmpty(personInfoBean.getResult().getName())?personInfoBean.getResult().getNick():personInfoBean.getResult().getName();
                                updateUI(true, personInfoBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the header from one profile response; the order of the view updates does not matter,
     * because each one reads only the response and mVerticalOffset.
     */
    private void updateUI(boolean b, LoginResponse personInfoBean) {
        if(TextUtils.isEmpty(personInfoBean.getResult().getAvatar())){
            riv_usericon.setImageResource(R.mipmap.jushi_logo_jushi);
        }else{
            // A value containing "http" is treated as a full URL. Any other non-empty value is a
            // relative path and gets the home URL in front of it.
            if(personInfoBean.getResult().getAvatar().contains("http")){
                Utils.loadingImage(riv_usericon, personInfoBean.getResult().getAvatar());
            }else{
                Utils.loadingImage(riv_usericon, NetApi.getHomeURL()+ personInfoBean.getResult().getAvatar());
            }
        }
        // The displayed name is taken in this order: username, then nick, then name, even when
        // name is empty as well.
        if (!TextUtils.isEmpty(personInfoBean.getResult().getUsername())){
            tv_my_username.setText(personInfoBean.getResult().getUsername());
        }else if (!TextUtils.isEmpty(personInfoBean.getResult().getNick())){
            tv_my_username.setText(personInfoBean.getResult().getNick());
        }else{
            tv_my_username.setText(personInfoBean.getResult().getName());
        }
        // Each counter label is blanked when its value is empty rather than showing a bare prefix.
        tv_grade.setText(TextUtils.isEmpty(personInfoBean.getResult().getWatch()) ? "" : "关注：" + personInfoBean.getResult().getWatch());
        tv_signin.setText(TextUtils.isEmpty(personInfoBean.getResult().getFriends()) ? "" : "粉丝：" + personInfoBean.getResult().getFriends());
        tv_money.setText(TextUtils.isEmpty(personInfoBean.getResult().getScore()) ? "" : "金币：" + personInfoBean.getResult().getScore());
        // Gender 0 hides the icon, 1 shows the male icon, and every other value shows the female
        // icon.
        if (personInfoBean.getResult().getGender() == 0) {
            iv_sex.setVisibility(View.GONE);
        } else if (personInfoBean.getResult().getGender() == 1) {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.jushi_ic_sign_man);
        } else {
            iv_sex.setVisibility(View.VISIBLE);
            iv_sex.setImageResource(R.mipmap.jushi_ic_sign_female);
        }
        // A haswatch of 0 means "not following"; any other value shows the followed state. The
        // selected flag drives the button's look.
        if (personInfoBean.getResult().getHaswatch() == 0) {
            tv_focus.setText("+关注");
            tv_focus.setSelected(false);
        } else {
            tv_focus.setText("已关注");
            tv_focus.setSelected(true);
        }
        // The level tag is only made visible here and is never hidden again, so an empty level
        // keeps whatever state the layout had.
        if (!TextUtils.isEmpty(personInfoBean.getResult().getLevel())) {
            tv_sign_tab.setVisibility(View.VISIBLE);
            tv_sign_tab.setText(personInfoBean.getResult().getLevel());
        }
        // The same threshold as the offset listener: half the header height. For example, with
        // rl_my_post 400 px tall, an offset of -250 is at most -200 and shows "name的主页", while
        // -100 clears the title.
        if(this.mVerticalOffset<=-rl_my_post.getHeight()/2){
            if (!TextUtils.isEmpty(name)) {
                collapsingToolbarLayout.setTitle(name + "的主页");
            } else {
                collapsingToolbarLayout.setTitle("企业主页");
            }
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.jushi_black));
        }else{
            collapsingToolbarLayout.setTitle("");
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        //标题
        if (mTitleList != null)
            mTitleList.clear();
        //fragment
        if (mFragmentList != null)
            mFragmentList.clear();
        // Both modes build the same two titles; only the channel name and the list URL differ.
        // Index 0 is posts and index 1 is the album, and the fragment list below must keep that
        // same order.
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        CategoryMore categoryMore = new CategoryMore();
        if (mType==0){
            categoryMore.setChannelName("我的帖子");
            mTitleList.add("帖子");
            mTitleList.add("相册");
            categoryMore.setListUrl(NetApi.POST_MINE);
        }else{
            categoryMore.setChannelName("帖子");
            mTitleList.add("帖子");
            mTitleList.add("相册");
            categoryMore.setListUrl(NetApi.POST_OTHER);
        }
        categoryMore.setExlink(false);
        categoryMore.setId(userId);
        categoryMore.setCommunity(false);

        // The post list is keyed by userId through categoryMore.setId as well as by the direct
        // argument.
        mFragmentList.add(CommunityListFragment.getInstance(categoryMore, userId,false));
        mFragmentList.add(MyPhotosFragment.getInstance(mType,this.userId));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        //内容滚动时禁用下拉刷新
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Any scroll change of the content disables pull-to-refresh. Only the offset
                // listener below turns it back on.
                scroll_swipeRefreshLayout.setEnabled(false);
            }
        });
        //AppBarLayout未完全展开时禁用下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.e(TAG,"verticalOffset"+verticalOffset);
                // A negative offset means the app bar is partly collapsed. Refresh is re-enabled
                // only at offset 0, when the header is fully expanded.
                if (verticalOffset<0){
                    scroll_swipeRefreshLayout.setEnabled(false);
                }else{
                    scroll_swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        scroll_swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 把toolbar代替actionbar
     */
    private void setToolBarReplaceActionBar() {
        // Sets the toolbar as the action bar first, because getSupportActionBar() below is null
        // without this step.
        setSupportActionBar(toolbar);
        Drawable upArrow = getResources().getDrawable(R.mipmap.jushi_ic_gray_back_left);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() { //返回箭头的点击事件
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //title
    private void setTitleToCollapsingToolbarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Stored so that updateUI can repeat this title decision when the profile data
                // arrives later.
                mVerticalOffset=verticalOffset;
                // Offsets are 0 when fully expanded and grow more negative while collapsing. The
                // title appears once half of rl_my_post has scrolled away, and the expanded title
                // is made transparent so it shows only in the collapsed bar.
                if (verticalOffset <= -rl_my_post.getHeight() / 2) {
                    if (!TextUtils.isEmpty(name)) {
                        collapsingToolbarLayout.setTitle(name + "的主页");
                    } else {
                        collapsingToolbarLayout.setTitle("企业主页");
                    }
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.jushi_black));
                } else {
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    private void setViewPagerAdapter() {
        //绑定FagmentAdapter
        try {
            // The adapter keeps references to the same list objects that initFragments filled. Any
            // exception here is logged, and because the indicator setup sits inside the try, it is
            // skipped as well.
            mAdapter = new MyPostAdapter(getSupportFragmentManager(), mFragmentList,mTitleList);
            mViewPager.setAdapter(mAdapter);

            //设置自定义title文字缩放的navigator并绑定ViewPager
            initIndicatorZomm();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "initAdapter出错");
        }
    }

    /**
     * 自定义title文字缩放效果的navigator
     */
    private void initIndicatorZomm() {
        toolbarTab.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);// true滑动自适应的tab，不可以设置tab的宽度
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setIndicatorOnTop(true);//true指示器置顶,false指示器置底
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, which is 2 after initFragments.
                return mTitleList == null ? 0 :mTitleList.size() ;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.jushi_main_title_word_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.jushi_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager, and ViewPagerHelper.bind at the end
                        // moves the indicator in step with swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(Utils.dip2px(40));
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.jushi_main_blue));
                return indicator;
            }

            /**
             * 设置Tab的宽度权重，每个Tab均为1
             * @param context
             * @param index
             * @return
             */
            @Override
            public float getTitleWeight(Context context, int index) {
                // With adjust mode on and weight 1 for every tab, the two tabs split the width
                // equally.
                return 1.0f;
            }
        });

        toolbarTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(toolbarTab, mViewPager);
    }

    private void setTabBindViewPager() {
    }

    /**
     * 设置状态栏颜色
     */
    private void loadBlurAndSetStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color), 0);
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; nothing is reloaded.
        scroll_swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // One intent serves both counters; the "position" extra picks the tab in
        // AddressBookActivity, 0 for the follow list and 1 for the fans list.
        Intent intent=new Intent(mContext,AddressBookActivity.class);
        int i = view.getId();
        // The follow and fans counters open the list only on the user's own page (mType 0); on
        // another user's page the tap does nothing.
        if (i == R.id.tv_grade) {
            if (mType==0){
                intent.putExtra("position",0);
                startActivity(intent);
            }
        } else if (i == R.id.tv_signin) {
            if (mType==0){
                intent.putExtra("position",1);
                startActivity(intent);
            }
        } else if (i == R.id.tv_edit) {
            // Uses the stored "login_state" flag; the account screen opens only when it is true.
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {//登录了
                Intent accountmanageIntent = new Intent(mContext, AccountManageActivity.class);
                startActivity(accountmanageIntent);
            } else {
                showToast("请先登录");
            }
        } else if (i == R.id.riv_usericon) {
            toPreviewPhoto(riv_usericon,this.avater);
        } else if (i == R.id.iv_takephoto) {
            showCameraAlbumDialog();
        } else if (i == R.id.tv_focus) {
            focusFriend();
        }
    }
    /**
     * 拍照和相册选择
     */
    private void showCameraAlbumDialog() {
        CameraAlbumDialog dialog = new CameraAlbumDialog(mContext,false);
        dialog.setOnItemClickListener(new CameraAlbumDialog.ItemClickListener() {
            @Override
            public void OnItemClick(int item) {
                // Item 0 starts the camera with request code 1, and item 1 starts the gallery
                // picker with request code 2 (ALBUM). Both results come back in onActivityResult.
                switch (item) {
                    case 0:
                        //调用相机拍照
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        MyPostListActivity.this.startActivityForResult(camera, 1);
                        break;
                    case 1:
                        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//选择图片
                        MyPostListActivity.this.startActivityForResult(picture, 2);
                        break;
                }
            }
        });

        dialog.show();
    }

    /**
     * 拍照、相册选择和裁剪的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "requestCode"+requestCode);
        // Results that are not RESULT_OK, such as a cancelled camera, gallery or crop, are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode==1){//拍照回来
                LogUtil.e(TAG, "拍照回来的intent："+data.toString());
                // Without an output URI, the camera returns only a small bitmap in the "data"
                // extra.
                Bitmap picture= (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                //相册路径
                String image = MediaStore.Images.Media.insertImage(getContentResolver(), picture, "title", null);
                // insertImage returns a content URI string for the saved picture, which the crop
                // activity can open.
                Uri uriPhoto = Uri.parse(image);
                startPhotoZoom(uriPhoto);
            }else if (requestCode == ALBUM) {//相册选择回来
                if(data!=null){
                    Uri selectedImage = data.getData();
                    LogUtil.e(TAG, "相册回来的uri:"+selectedImage);
                    if (selectedImage != null) {
                        startPhotoZoom(selectedImage);
                    }
                }

            }else if (requestCode==5){
                // Request code 5 is the crop result from startPhotoZoom; the cropped file is at
                // uritempFile.
                dealZoomPhoto();
            }
        }
    }

    /**
     * 处理剪裁后
     */
    private void dealZoomPhoto() {
        LogUtil.e(TAG, "裁剪回来");
        try {

            // uritempFile is set only by startPhotoZoom, so without a prior crop request there is
            // nothing to read.
            if (uritempFile != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                if (bitmap != null) {
                    //把图片写入到文件file
                    boolean b = Utils.compressBitmap2file(bitmap, IMAGE_SAVE_PATH);
                    if(b){
                        LogUtil.e("剪裁之后图片地址",IMAGE_SAVE_PATH);
                    }
                    // The list is reset so that each crop uploads exactly one file,
                    // IMAGE_SAVE_PATH.
                    if (!CommonUtils.isNull(IMAGE_SAVE_PATH)) {
                        if (mPathList!=null){
                            mPathList.clear();
                        }
                        UploadEntity entity = new UploadEntity();
                        entity.setVideo(false);
                        entity.setPath(IMAGE_SAVE_PATH);
                        mPathList.add(entity);

                        initDisplay(IMAGE_SAVE_PATH);
                    }
                } else {
                    Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                }


            } else {
                LogUtil.e(TAG, "uritempFile为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDisplay(String uri) {
        // Shows the cropped image at once, before the upload finishes, then starts the upload.
        Bitmap btimap = BitmapFactory.decodeFile(uri);
        riv_usericon.setImageBitmap(btimap);
        submit();
    }

    private void submit() {
        if (validate()) {
            // An empty list skips uploading and reports whatever is already in mUploadPathList.
            if (mPathList == null || mPathList.isEmpty()) {
                showProgressDialog();
                report();
            } else {
                // Resets the batch counters so that isPhotosAllUploaded compares against this
                // batch only.
                mAlreadyUpload = 0;
                mUploadPathList.clear();
                for (UploadEntity entity : mPathList) {
                    showProgressDialog();
                    //进行压缩
                    File myFile = null;
                    try {
                        File file = new File(entity.getPath());
                        // The compressed copy goes into compressStr and myFile. A failure leaves
                        // myFile null and is only printed.
                        Bitmap bitmap = ImageFactory.getCompressBtimap(file.getAbsolutePath());
                        compressStr = ImageFactory.getCompressPath(bitmap, file);
                        bitmap.recycle();
                        myFile = new File(compressStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The video branch uploads the compressed file directly. The image branch
                    // instead queues the original path and uploads it 600 ms later through
                    // uploadPhotoHandler.
                    if (entity.isVideo()) {
                        //上传视频
                        Utils.OkhttpPost().url(NetApi.URL_UPLOAD_PHOTO).addFile("file", "network_head.jpeg", myFile).build().execute(new StringCallback() {
                             @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络错误，上传图片失败");
                             }

                             @Override
                             public void onResponse(String response, int id) {
                             }
                         });
                    } else {
                        //延迟上传图片
                        Message message=Message.obtain();
                        // The handler reads this String from msg.obj.
                        message.obj=entity.getPath();
                        uploadPhotoHandler.sendMessageDelayed(message,600);
                    }
                }
            }
        }
    }

    /**
     * Created as a field with the no-argument constructor, so it runs on the looper of the thread
     * that builds the activity. One message means one upload of the path it carries.
     */
    private Handler uploadPhotoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path= (String) msg.obj;
            if (!CommonUtils.isNull(path)) {
                // Multipart POST with the session, site "53" and the file under the part name
                // "file".
                Utils.OkhttpPost().url(NetApi.URL_UPLOAD_PHOTO).addParams("session",SharePreUtil.getString(mContext,"session_id","")).addParams("site","53").addFile("file", "network_head.jpeg", new File(path)).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismiss();
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismiss();
                        try {
                            Response response1= Utils.fromJson(response,Response.class);
                            showToast(response1.getMessage());
                            // Only status 1 counts as an upload. Other statuses show the server
                            // message and are not counted, so the batch never reaches its total.
                            if (response1.getStatus()==1){
                                uploadPhotoVideoBack(response1);
                            }
                        }catch (Exception e){
                        }
                    }
                });


            }
        }
    };

    /**
     * 上报
     */
    private void report() {
        ArrayList<UploadEntity> tempList = mUploadPathList;
        if (tempList != null && !tempList.isEmpty()) {
            int n = tempList.size();
            // Uses the local path of the first upload result when it is present, otherwise its
            // url. This value is sent as the new avatar.
            String photoPath = tempList.get(0).getPath();
            if (TextUtils.isEmpty(photoPath)){
                photoPath = tempList.get(0).getUrl();
            }
            commitPersonalInfo(R.id.riv_usericon,photoPath);
        }
    }

    /**
     * The id selects which profile field to send: the username confirm id sends "nick", the male
     * and female ids send "sex", and the avatar id sends "avatar". Any other id sends no request
     * at all.
     */
    private void commitPersonalInfo(int id, String text) {
        if (id == R.id.tv_popwindow_username_confirm || id == R.id.tv_popwindow_order_male
                || id == R.id.tv_popwindow_order_female||id == R.id.riv_usericon) {
            HashMap<String, String> param = new HashMap<String, String>();
            SharedPreferences settings = mContext.getSharedPreferences("config", 0);
            String session_id_ = settings.getString("session_id", "");
            param.put("session",session_id_);
            // 只传一个字段，不传则不修改该字段的值
            if(id == R.id.tv_popwindow_username_confirm){
                param.put("nick",text);
            }
            // The text "男" maps to sex "1"; any other text maps to "2".
            if(id == R.id.tv_popwindow_order_female ||
                    id == R.id.tv_popwindow_order_male){
                if(text.equals("男")){
                    param.put("sex","1");
                }else{
                    param.put("sex","2");
                }
            }
            param.put("site","53");
            if(id==R.id.riv_usericon){
                param.put("avatar",text);
            }

            Utils.OkhttpPost().url(NetApi.NOTIFY_USERINFO)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            int status = Utils.getErrcode(response);
                            String message = Utils.getErrMsg(response);
                            showToast(message);

                            // On status 1, broadcasts PhotoNitifyEventBean so that other screens
                            // can refresh the avatar; the server message is shown as a toast in
                            // every case.
                            if (status == 1) {
                                EventBus.getDefault().post(new PhotoNitifyEventBean(1));
                            }

                        }
                    });


        }
    }

    /**
     * 上传完毕
     *
     * @param response
     */
    private void uploadPhotoVideoBack(Response response) {
        // Counts only uploads that reached status 1, because the handler calls this method only
        // for those.
        mAlreadyUpload++;
        UploadEntity photo= (UploadEntity) response.getResult();
        // contains uses UploadEntity's equals, so a result that is already present is not added
        // twice.
        if (!mUploadPathList.contains(photo))
            mUploadPathList.add(photo);
        LogUtil.e(TAG,"到这了。。。。");
        // With one queued photo, the first success makes the count 1, which equals the list size
        // 1, so report runs.
        if (isPhotosAllUploaded()) {
            LogUtil.e(TAG,"到这了。。。。isPhotosAllUploaded");
            dismiss();
            if (!mUploadPathList.isEmpty()){
                report();
            }else{
                dismiss();
                showToast("提交失败");
            }
        }
    }

    private boolean isPhotosAllUploaded() {
        // Completion means the success count equals the number of queued files.
        return mPathList != null && mPathList.size() == mAlreadyUpload;
    }

    protected void showProgressDialog() {

        // Created lazily and then reused. The isShowing check means that the repeated calls inside
        // submit's loop show the dialog only once.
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
        //验证是否登入
        boolean login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
        if (!login_state) {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
    private void startPhotoZoom(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);// 裁剪框比例
            intent.putExtra("outputX", size_x);
            intent.putExtra("outputY", size_y);// 输出图片大小
            // 裁剪后的图片以固定文件名保存为临时文件
            uritempFile = Uri.parse("file:///"+IMAGE_SAVE_PATH);
            // The crop activity writes here, and dealZoomPhoto reads the same URI back after
            // request code 5 returns.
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

        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        intent.putExtra("return-data", true);
        // This variant writes to TAKE_PICTURE_PATH, creates the file if it is missing, and also
        // asks for the bitmap in the result through "return-data".
        cutFile = new File(Constants.TAKE_PICTURE_PATH);
        if (!cutFile.exists()) {
            try {
                cutFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // It returns under request code 5 as well, where dealZoomPhoto reads uritempFile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cutFile)); //保存裁剪后图片
        // 图片格式
        intent.putExtra("outputFormat", "JPEG");
        // 启动剪切程序
        startActivityForResult(intent, 5);
    }

    /**
     * 关注/取关好友
     */
    private void focusFriend() {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            // The same call both follows and unfollows; the server's reply tells which one
            // happened. Without login, the LoginActivity opens instead.
            Utils.OkhttpGet().url(NetApi.TOPIC_FREIEND_WATCH).addParams("bewatchuserid", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    String msg = Utils.getErrMsg(response);
                    if (status == 1) {
                        EventBus.getDefault().post(new FocusFriendRigEvent(1));//通知已关注
                        // The button state comes from the reply text: a message containing "取消"
                        // means the follow was removed. The event posted above is also received by
                        // this activity, which then reloads the profile.
                        if (msg.contains("取消")) {
                            tv_focus.setText("+关注");
                            tv_focus.setSelected(false);
                        } else {
                            tv_focus.setText("已关注");
                            tv_focus.setSelected(true);
                        }
                    }
                }
            });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
    private void toPreviewPhoto(ImageView view, String photo) {
        ArrayList<String> imageList=new ArrayList<>();
        // A one-image list, so the thumbnail index is 0 and the origin view list has one entry for
        // the transition from the avatar view.
        imageList.add(photo);
        // 以转场效果预览头像大图

        TransferConfig config = TransferConfig.build()
                .setNowThumbnailIndex(0)
                .setSourceImageList(imageList)
                .setThumbnailImageList(imageList)
                .setMissPlaceHolder(R.mipmap.jushi_logo_jushi)
                .setErrorPlaceHolder(R.mipmap.jushi_logo_jushi)
                .setOriginImageList(ImageUtils.wrapOriginImageViewListSign(imageList.size(),view))
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setImageLoader(GlideImageLoader.with(mContext))
                .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, int position) {
                    }
                })
                .create();
        // apply binds the config to the shared Transferee instance from init before show opens the
        // viewer.
        transferee.apply(config).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ===========eventBus回调===========
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendRigEvent loginEventBean) {
        // All three subscribers run on the main thread and simply reload the header from the
        // server.
        requestPersonMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(SexChangeEvent loginEventBean) {
        requestPersonMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendLeftEvent loginEventBean) {
        requestPersonMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page that onResume started, under the same page name.
        StatService.onPageEnd(this, "个人中心");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "个人中心");
    }

    /**
     * 帖子和相册页的fragmentStatePager适配器
     */
    private class MyPostAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment>  mFragmentList = null;
        private int currentPageIndex = 0;
        private List<String> titles = null;

        public MyPostAdapter(FragmentManager mFragmentManager, ArrayList<Fragment> fragmentList,List<String> titles) {
            super(mFragmentManager);
            this.mFragmentList = fragmentList;
            this.titles = titles;

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // An out-of-range position returns the first fragment instead of throwing.
            if (position < mFragmentList.size()) {
                fragment = mFragmentList.get(position);
            } else {
                fragment = mFragmentList.get(0);
            }

            return fragment;
        }

        /**
         * 返回 View 的个数
         */
        @Override
        public int getCount() {
            // An empty or null list gives 0 pages.
            return mFragmentList != null && mFragmentList.size() != 0 ? mFragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && titles.size() > 0 ? titles.get(position) : super.getPageTitle(position);

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the fragment's view from the container. The fragment objects stay in
            // the shared list and getItem hands them back.
            container.removeView(mFragmentList.get(position).getView());
        }

    }

}
