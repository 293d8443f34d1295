/*
 * Hosts many secondary screens in one activity. init reads a numeric page_login code and optional
 * extras from the launching Intent. The branch whose code matches sets up the title bar and puts
 * the matching fragment into the fl_content container. A code is either a resource id of the view
 * that launched the screen or a small literal number such as 10, 20 or 120. The title bar's edit
 * button toggles a delete mode, forwarded through an OnDeleteButtonListner that a hosted fragment
 * can register, and the activity registers itself with MyApplication in init and unregisters in
 * onDestroy.
 */
package tide.juyun.com.ui.activitys;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.ui.fragment.BindPhoneNewFragment;
import listen.juyun.com.ui.fragment.BindPhoneThirdFragment;
import listen.juyun.com.ui.fragment.CollectionHistoryFragment;
import tide.juyun.com.ui.fragment.CommentFirDetailFragment;
import listen.juyun.com.ui.fragment.CommentInformFragment;
import listen.juyun.com.ui.fragment.CommunityListSwipeFragment;
import tide.juyun.com.ui.fragment.CompanyHomeFragment;
import tide.juyun.com.ui.fragment.FeedBackFragment;
import tide.juyun.com.ui.fragment.FindPasswordFragment;
import listen.juyun.com.ui.fragment.FocusCountRigFragment;
import listen.juyun.com.ui.fragment.FocusTopicSwipeFragment;
import listen.juyun.com.ui.fragment.HotTopicFragment;
import listen.juyun.com.ui.fragment.MyMessageFragment;
import listen.juyun.com.ui.fragment.NewthingsOfMyFragment;
import listen.juyun.com.ui.fragment.PurseInformFragment;
import listen.juyun.com.ui.fragment.ReadHistoryFragment;
import tide.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import listen.juyun.com.ui.fragment.RegisterFragment;
import listen.juyun.com.ui.fragment.RegisterNewFragment;
import listen.juyun.com.ui.fragment.RelativeTopicFragment;
import tide.juyun.com.ui.fragment.ReportFragment;
import tide.juyun.com.ui.fragment.SettingFragment;
import tide.juyun.com.ui.fragment.ZanInformFragment;
import listen.juyun.com.ui.fragment.ZanPhotosFragment;
import listen.juyun.com.ui.view.theme.ColorRelativeLayout;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 二级页面
 */
public class PublicUseFirstActivity extends BaseActivity {

    /**
     * Back button container; a tap reaches onClick, which finishes the activity.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;//返回
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Whole title bar; the register and wallet screens hide it, while the message center sets it
     * visible.
     */
    @BindView(R.id.title)
    ColorRelativeLayout title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Edit button, made visible only by the collection branch of init; taps toggle delete mode in
     * onClick.
     */
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;//编辑
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.iv_share_top)
    ImageView iv_share_top;
    /**
     * Bound with an id from the listen.juyun.com R class rather than the app's own R; the register
     * screen hides it together with the title bar.
     */
    @BindView(listen.juyun.com.R.id.view_divider)
    View view_divider;
    /**
     * Search entry in the title bar, hidden for codes 110 and 120.
     */
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Receiver of delete-mode toggles; stays null until OnSetDeleteButtonListner is called, and
     * onClick skips the callback while it is null.
     */
    private OnDeleteButtonListner mListner;

    /**
     * The layout must contain every id bound above, including fl_content, which each branch in
     * init fills.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_publicusefirst;
    }

    /**
     * Copied from the session extra in init; it is null when the extra is absent, because
     * getStringExtra returns null then.
     */
    private String session = "";
    /**
     * Current delete-mode state, starting false; every edit tap flips it, whether or not a
     * listener is set.
     */
    private boolean isOpen = false;

    @Override
    public void initView() {

    }

    /**
     * Each code is checked by a separate if statement, not else-if, so the remaining checks still
     * run after a match.
     */
    @Override
    public void init() {
        // Paired with the unregisterActivity call in onDestroy.
        MyApplication.getInstance().registerActivity(this);
        // Defaults to -1 when the extra is missing; that value matches none of the literal codes
        // below, so fl_content then gets no fragment.
        int page_login = getIntent().getIntExtra("page_login", -1);
        boolean hasbindphone = getIntent().getBooleanExtra("hasbindphone", false);
        String itemid = getIntent().getStringExtra("itemid");
        String gid = getIntent().getStringExtra("gid");
        String openid = getIntent().getStringExtra("openid");
        String thirdusername = getIntent().getStringExtra("thirdusername");
        String thirdavatar = getIntent().getStringExtra("thirdavatar");
        String fromplat = getIntent().getStringExtra("fromplat");
        session = getIntent().getStringExtra("session");
        String docid = getIntent().getStringExtra("docid");
        boolean isTopComment = getIntent().getBooleanExtra("istopiccomment", false);
        // Read under the key palteId, so the sender must use that exact spelling; only code 40
        // uses it, passing it to RelativeTopicFragment.
        String plateId = getIntent().getStringExtra("palteId");
        String url = getIntent().getStringExtra("url");
        // Defaults to true, so code 120 opens the fragment with true unless the sender passes
        // false.
        boolean isSelfReport = getIntent().getBooleanExtra("isSelfReport", true);

        // Only codes 20 and 30 read categoryMore, and both call getTitle on it, so those codes
        // need the category_more extra.
        CategoryMore categoryMore = (CategoryMore) getIntent().getSerializableExtra("category_more");
        // Only the all-comments code uses newsBean; when it is null that branch shows nothing.
        NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");

        // The register screen hides the whole title bar and divider, so the title bar's back
        // button is not shown there.
        if (page_login == R.id.tv_register) {//立即注册
            title.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            RegisterNewFragment registerFragment = RegisterNewFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            // replace removes any fragment already in fl_content; commit schedules the transaction
            // instead of running it immediately.
            fm.beginTransaction().replace(R.id.fl_content, registerFragment).commit();
        }
        if (page_login == R.id.register_tv) {//注册
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("注册");
            RegisterFragment registerFragment = RegisterFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, registerFragment).commit();
        }
        // Two launch sources, the find-password link and the password row, share this screen and
        // its title.
        if (page_login == R.id.passwordlogin__findpassword || page_login == R.id.rl_password) {//重设密码
            title_name.setVisibility(View.VISIBLE);
            if (page_login == R.id.rl_password) {
                title_name.setText("重置密码");
            } else {
                title_name.setText("重置密码");
            }

            FindPasswordFragment findPasswordFragment = FindPasswordFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, findPasswordFragment).commit();
        }
        // Settings opens either from the settings row id or from the literal code 100.
        if (page_login == R.id.rl_setting || page_login == 100) {//设置
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("设置");
            SettingFragment settingFragment = SettingFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, settingFragment).commit();
        }
        // Third-party phone binding passes the username, avatar, openid and platform extras to the
        // fragment in that order.
        if (page_login == 10) {//绑定手机号
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("绑定手机号");
            BindPhoneThirdFragment bindPhoneThirdFragment = BindPhoneThirdFragment.getInstance(thirdusername, thirdavatar, openid, fromplat);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, bindPhoneThirdFragment).commit();
        }
        // Shows the edit button as an icon with its text hidden; no other branch makes it visible.
        // This fragment gets 0, while read history below gets 1.
        if (page_login == R.id.ll_my_collection) {//收藏
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("收藏");
            rl_delete.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            CollectionHistoryFragment collectionCommFragment = CollectionHistoryFragment.getInstance(0);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, collectionCommFragment).commit();
        }
        if (page_login == R.id.rl_readhistory || page_login == R.id.ll_read_history) {//阅读历史
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("阅读历史");
            ReadHistoryFragment collectionCommFragment = ReadHistoryFragment.getInstance(1);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, collectionCommFragment).commit();
        }
        // Feedback opens from the suggest row id or from code 90, and is built with its
        // constructor rather than getInstance.
        if (page_login == R.id.rl_suggest || page_login == 90) {//意见反馈
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("意见反馈");
            FeedBackFragment feedBackFragment = new FeedBackFragment();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, feedBackFragment).commit();
        }
        // Code 20 shows the caller's category in RecyclerViewMoreHeadFrag; code 30 below shows it
        // in CommunityListSwipeFragment instead.
        if (page_login == 20) {//新闻更多列表
            title_name.setVisibility(View.VISIBLE);
            title_name.setText(categoryMore.getTitle());
            RecyclerViewMoreHeadFrag recyclerViewMoreHeadFrag = RecyclerViewMoreHeadFrag.getInstance(categoryMore);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, recyclerViewMoreHeadFrag).commit();
        }
        if (page_login == R.id.intersting_topic_mine) {//感兴趣的话题-关注话题
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("关注话题");
            FocusTopicSwipeFragment rocusTopicFragment = FocusTopicSwipeFragment.getInstance(false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, rocusTopicFragment).commit();
        }
        if (page_login == R.id.ll_community_zantotal) {//点赞头像详情
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("看看都谁点赞了");
            ZanPhotosFragment zanPhotosFragment = ZanPhotosFragment.getInstance(docid);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, zanPhotosFragment).commit();
        }
        // Hot posts build their own CategoryMore pointing at NetApi.TOPIC_HOT_LIST, with exlink
        // and community both false, so unlike code 30 no extra is needed.
        if (page_login == R.id.ll_hotpost) {//热帖推荐
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("热帖推荐");
            CategoryMore hotCategoryMore = new CategoryMore();
            hotCategoryMore.setListUrl(NetApi.TOPIC_HOT_LIST);
            hotCategoryMore.setExlink(false);
            hotCategoryMore.setCommunity(false);
            CommunityListSwipeFragment hotPostFragment = CommunityListSwipeFragment.getInstance(hotCategoryMore);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotPostFragment).commit();
        }
        if (page_login == R.id.ll_hottopic) {//热门话题
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("热门话题");
            HotTopicFragment hotTopicFragment = HotTopicFragment.getInstance(true);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if (page_login == 30) {//频道更多列表
            title_name.setVisibility(View.VISIBLE);
            title_name.setText(categoryMore.getTitle());
            CommunityListSwipeFragment hotPostFragment = CommunityListSwipeFragment.getInstance(categoryMore);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotPostFragment).commit();
        }
        // Skipped entirely when newsBean is null, leaving the title unset and fl_content empty;
        // isTopComment comes from the istopiccomment extra and defaults to false.
        if (page_login == R.id.rL_message_counnt) {//查看全部评论
            if (newsBean != null) {
                title_name.setVisibility(View.VISIBLE);
                title_name.setText("全部评论");
                CommentFirDetailFragment zanPhotosFragment = CommentFirDetailFragment.getInstance(newsBean, isTopComment);
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.fl_content, zanPhotosFragment).commit();
            }
        }
        if (page_login == 40) {//相关话题
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("相关话题");
            RelativeTopicFragment hotTopicFragment = RelativeTopicFragment.getInstance(plateId);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        // Unlike the other titled branches, this one sets the whole title bar visible rather than
        // title_name.
        if (page_login == R.id.ll_message_center) {//消息中心
            title.setVisibility(View.VISIBLE);
            title_name.setText("消息中心");
            MyMessageFragment hotTopicFragment = MyMessageFragment.getInstance(true);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if (page_login == 50) {//我的粉丝
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的粉丝");
            // Passes 1 and NetApi.TOPIC_WATCH_INFO to the follow-count fragment.
            FocusCountRigFragment hotTopicFragment = FocusCountRigFragment.getInstance(1, NetApi.TOPIC_WATCH_INFO);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if (page_login == 60) {//评论通知
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("评论通知");
            CommentInformFragment hotTopicFragment = CommentInformFragment.getInstance(false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        // The wallet hides the title bar but, unlike register, keeps the divider.
        if (page_login == 70) {//我的钱包
            title.setVisibility(View.GONE);
            PurseInformFragment hotTopicFragment = PurseInformFragment.getInstance(false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if (page_login == 80) {
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("点赞通知");
            ZanInformFragment hotTopicFragment = ZanInformFragment.getInstance(false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        // hasbindphone, default false, picks the title: 更改手机号 when it is true, 绑定手机 otherwise. The
        // same fragment opens in both cases.
        if (page_login == R.id.rl_phone) {//更改绑定手机号
            title_name.setVisibility(View.VISIBLE);
            if (hasbindphone) {
                title_name.setText("更改手机号");
            } else {
                title_name.setText("绑定手机");
            }
            BindPhoneNewFragment hotTopicFragment = BindPhoneNewFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if (page_login == R.id.rl_to_myreport) {//我的爆料
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的爆料");
            NewthingsOfMyFragment hotTopicFragment = NewthingsOfMyFragment.getInstance();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        // The title depends on the app name: 中山号 when it contains 中山, 发现 otherwise; search is
        // hidden.
        if (page_login == 110) {
            title_name.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            if (Utils.getAppName(mContext).contains("中山")) {
                title_name.setText("中山号");
            } else {
                title_name.setText("发现");
            }
            CompanyHomeFragment companyHomeFragment = (CompanyHomeFragment) CompanyHomeFragment.getInstance(false);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fl_content, companyHomeFragment).commit();
        }
        // Both branches pass url and false as the last argument; only the middle argument differs,
        // taken from isSelfReport, which defaults to true.
        if (page_login == 120) {
            title_name.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            title_name.setText("爆料");
            if (isSelfReport) {
                ReportFragment reportFragment = ReportFragment.getInstance(url, true, false);
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.fl_content, reportFragment).commit();

            } else {
                ReportFragment reportFragment = ReportFragment.getInstance(url, false, false);
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.fl_content, reportFragment).commit();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to the back and edit buttons only; the share and search views get no click handling
     * here.
     */
    @OnClick({R.id.rl_back, R.id.rl_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_delete://编辑
                // Example: the first tap, with isOpen false, calls openDelete and sets isOpen to
                // true; the next tap calls closeDelete and resets it to false.
                if (isOpen) {
                    if (mListner != null) {
                        mListner.closeDelete();
                    }
                    isOpen = false;
                } else {
                    if (mListner != null) {
                        mListner.openDelete();
                    }
                    isOpen = true;
                }
                break;
            case R.id.rl_back://返回
                finish();
                break;
        }
    }

    /**
     * Replaces any previous listener; passing null stops the callbacks, while onClick still flips
     * isOpen.
     */
    public void OnSetDeleteButtonListner(OnDeleteButtonListner listner) {
        this.mListner = listner;

    }

    /**
     * onClick calls these two methods alternately, starting with openDelete, as long as a listener
     * is set.
     */
    public interface OnDeleteButtonListner {
        void openDelete();

        void closeDelete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made at the start of init.
        MyApplication.getInstance().unregisterActivity(this);
    }
}
