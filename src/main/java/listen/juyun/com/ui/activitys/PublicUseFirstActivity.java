/*
 * Hosts one of many screens inside the single fl_content container, selected by the integer
 * "page_login" extra. init first looks up the title-bar views and reads every extra any screen
 * might need. It then runs a chain of separate if checks that compare page_login against view ids
 * or small fixed codes (10, 20, 30 and so on). The matching branch sets the title text and
 * visibility and replaces the container with a fragment built from the relevant extras. The delete
 * area toggles an open/closed state and reports each change to an OnDeleteButtonListner registered
 * from outside.
 */
package listen.juyun.com.ui.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.MovieBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.fragment.DownLoadRecordFragment;
import listen.juyun.com.listen.fragment.MusicCollectListFragment;
import listen.juyun.com.listen.fragment.MusicPlayHistoryFragment;
import listen.juyun.com.ui.fragment.BindPhoneThirdFragment;
import listen.juyun.com.ui.fragment.CommentFirDetailFragment;
import listen.juyun.com.ui.fragment.CommentInformFragment;
import listen.juyun.com.ui.fragment.CommunityListSwipeFragment;
import listen.juyun.com.ui.fragment.FeedBackFragment;
import listen.juyun.com.ui.fragment.FindPasswordFragment;
import listen.juyun.com.ui.fragment.FocusCountRigFragment;
import listen.juyun.com.ui.fragment.FocusTopicSwipeFragment;
import listen.juyun.com.ui.fragment.HotTopicFragment;
import listen.juyun.com.ui.fragment.MyMessageFragment;
import listen.juyun.com.ui.fragment.PayListFragment;
import listen.juyun.com.ui.fragment.PresenterFragment;
import listen.juyun.com.ui.fragment.PurseInformFragment;
import listen.juyun.com.ui.fragment.RecyclerViewMoreHeadFrag;
import listen.juyun.com.ui.fragment.RegisterFragment;
import listen.juyun.com.ui.fragment.RegisterNewFragment;
import listen.juyun.com.ui.fragment.RelativeTopicFragment;
import listen.juyun.com.ui.fragment.SettingFragment;
import listen.juyun.com.ui.fragment.ZanInformFragment;
import listen.juyun.com.ui.fragment.ZanPhotosFragment;
import listen.juyun.com.ui.view.theme.ColorRelativeLayout;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

/**
 * describe:公用承载Activity
 */
public class PublicUseFirstActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Title-bar and container views, found by id in init before any branch uses them.
     */
    ImageView iv_back,iv_share_top,iv_delete;
    RelativeLayout rl_back,rl_delete;
    FrameLayout fl_content;
    TextView tv_delete;
    RelativeLayout rl_share;
    ColorRelativeLayout title;
    TextView title_name;
    /**
     * Comes from the "session" extra, so it can become null when the extra is absent. The played
     * and gift-film screens receive it.
     */
    private String session = "";
    /**
     * Comes from the "contentid" extra and is handed to the comment-detail screen.
     */
    private String contentid = "";
    /**
     * Gets told when delete mode opens or closes. While it is null, clicks only flip isOpen.
     */
    private OnDeleteButtonListner mListner;
     /**
      * Delete-mode state. It starts closed and flips on each click of rl_delete.
      */
     private boolean isOpen = false;
    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_publicusefirst;
    }

    @Override
    public void init() {
        JSMyApplication.getInstance().registerActivity(this);
        Utils.setStatusTextColor(true, this);
        rl_back = findViewById(R.id.rl_back);
        title_name = findViewById(R.id.title_name);
        fl_content = findViewById(R.id.fl_content);
        rl_delete = findViewById(R.id.rl_delete);
        title = findViewById(R.id.title);
        rl_share = findViewById(R.id.rl_share);
        iv_back = findViewById(R.id.iv_back);
        iv_share_top = findViewById(R.id.iv_share_top);
        tv_delete = findViewById(R.id.tv_delete);
        iv_delete = findViewById(R.id.iv_delete);
        rl_back.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        View view_divider = findViewById(R.id.view);

        // This is the same view as rl_delete, wired to onClick so it can toggle delete mode.
        findViewById(R.id.rl_delete).setOnClickListener(this);
        // With no extra the value is -1. Generated view ids are positive and the fixed codes are
        // also positive, so -1 selects no screen and the container stays empty.
        int page_login = getIntent().getIntExtra("page_login", -1);
        String itemid = getIntent().getStringExtra("itemid");
        String gid = getIntent().getStringExtra("gid");
        String openid = getIntent().getStringExtra("openid");
        String thirdusername = getIntent().getStringExtra("thirdusername");
        String thirdavatar = getIntent().getStringExtra("thirdavatar");
        String fromplat = getIntent().getStringExtra("fromplat");
        session = getIntent().getStringExtra("session");
        String docid = getIntent().getStringExtra("docid");
        boolean istopiccomment = getIntent().getBooleanExtra("istopiccomment", false);
        String palteId = getIntent().getStringExtra("palteId");

        // The codes 20 and 30 need this extra, because both branches call getTitle on it.
        CategoryMore  category_more = (CategoryMore) getIntent().getSerializableExtra("category_more");
        // Only the comment screen (rL_message_counnt) uses this. That branch can replace it with a
        // value built from a Serializable item stored under the same key.
        MovieBean newsBean = getIntent().getParcelableExtra("newsBean");
        contentid = getIntent().getStringExtra("contentid");

        // The branches are independent ifs. Every view id and every code is a distinct value, so
        // one page_login selects at most one screen. The register screen hides the whole title bar
        // and the divider instead of setting a title.
        if(page_login == R.id.tv_register){
            title.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            RegisterNewFragment registerFragment = RegisterNewFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, registerFragment).commit();
        }

        if(page_login == R.id.register_tv){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("注册");
            RegisterFragment registerFragment = RegisterFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, registerFragment).commit();
        }

        // Both ids open the same password fragment under the same title.
        if(page_login == R.id.findpass_tv || page_login == R.id.rl_password){
            title_name.setVisibility(View.VISIBLE);
            if(page_login == R.id.rl_password){
                title_name.setText("修改密码");
            }else{
                title_name.setText("修改密码");
            }
            FindPasswordFragment findPasswordFragment = FindPasswordFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, findPasswordFragment).commit();
        }

        if(page_login == R.id.rl_setting){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("系统设置");
            SettingFragment settingFragment = SettingFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, settingFragment).commit();
        }

        // Code 10 passes the third-party account details (name, avatar, openid, platform) read
        // from the extras.
        if(page_login == 10){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("绑定手机号");
            BindPhoneThirdFragment bindPhoneThirdFragment = BindPhoneThirdFragment.getInstance(thirdusername, thirdavatar,  openid, fromplat);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, bindPhoneThirdFragment).commit();
        }

        // The collection screen shows the delete area with its icon, so clicks on rl_delete toggle
        // delete mode through onClick.
        if(page_login == R.id.rl_collection){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的收藏");
            rl_delete.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            MusicCollectListFragment musicCollectListFragment = MusicCollectListFragment.newInstance("", "");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, musicCollectListFragment).commit();
        }

        if(page_login == R.id.rl_mymovie){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的赠片");
            PresenterFragment presenterFragment = PresenterFragment.getInstance(session, 0);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, presenterFragment).commit();
        }

        if(page_login == R.id.rl_readhistory){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("播放记录");
            rl_delete.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            // Resets the stored "isBottom" flag to false before the history fragment opens.
            SharePreUtil.saveBoolean(mContext,"isBottom",false);
            MusicPlayHistoryFragment musicPlayHistoryFragment = MusicPlayHistoryFragment.newInstance(session, "1");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, musicPlayHistoryFragment).commit();
        }

        //下载
        if(page_login == 100){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的下载");
            rl_back.setVisibility(View.VISIBLE);
            // The download screen takes two empty arguments and needs no extras.
            DownLoadRecordFragment downLoadRecordFragment = DownLoadRecordFragment.newInstance("", "");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, downLoadRecordFragment).commit();
        }

        if(page_login == R.id.rl_suggest){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("意见反馈");
            FeedBackFragment feedBackFragment = new FeedBackFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, feedBackFragment).commit();
        }
        //更多
        if (page_login == 20){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText(category_more.getTitle());
            RecyclerViewMoreHeadFrag recyclerViewMoreHeadFrag = RecyclerViewMoreHeadFrag.getInstance(category_more);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, recyclerViewMoreHeadFrag).commit();
        }
        if(page_login == R.id.intersting_topic_mine){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("关注话题");
            FocusTopicSwipeFragment rocusTopicFragment = FocusTopicSwipeFragment.getInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, rocusTopicFragment).commit();
        }
        if(page_login == R.id.ll_community_zantotal){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("看看都谁点赞了");
            ZanPhotosFragment zanPhotosFragment = ZanPhotosFragment.getInstance(docid);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, zanPhotosFragment).commit();
        }

        if(page_login == R.id.ll_hotpost){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("热帖推荐");

            // Hot posts build their own CategoryMore from the hot-list URL, with exlink and
            // community both false. They ignore any category_more extra.
            CategoryMore categoryMore = new CategoryMore();
            categoryMore.setListUrl(NetApi.TOPIC_HOT_LIST);
            categoryMore.setExlink(false);
            categoryMore.setCommunity(false);
            CommunityListSwipeFragment hotPostFragment = CommunityListSwipeFragment.getInstance(categoryMore);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotPostFragment).commit();
        }

        if(page_login == R.id.ll_hottopic){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("热门话题");
            HotTopicFragment hotTopicFragment = HotTopicFragment.getInstance(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }

        if(page_login == 30){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText(category_more.getTitle());
            // Code 30 uses the same list fragment as hot posts, but with the caller's
            // CategoryMore.
            CommunityListSwipeFragment hotPostFragment = CommunityListSwipeFragment.getInstance(category_more);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotPostFragment).commit();
        }

        if(page_login == R.id.rL_message_counnt){
            // A news item or a post comes as a Serializable NewsBean: its comments are its content id's.
            NewsBean item = (NewsBean) getIntent().getSerializableExtra("newsBean");
            if (item != null) {
                newsBean = new MovieBean(item.getContentID());
            }
            // When neither the Parcelable nor the Serializable read produced an item, no fragment
            // is placed and the title stays as laid out.
            if(newsBean!=null){
                title_name.setVisibility(View.VISIBLE);
                title_name.setText("全部评论");

                CommentFirDetailFragment zanPhotosFragment = CommentFirDetailFragment.getInstance(newsBean, istopiccomment,contentid);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, zanPhotosFragment).commit();
            }
        }

        if(page_login == 40){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("相关话题");
            // Code 40 lists topics related to the "palteId" extra.
            RelativeTopicFragment hotTopicFragment = RelativeTopicFragment.getInstance(palteId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }

        //消息
        if(page_login == R.id.rl_message){
            // This branch shows the whole title bar and does not change title_name's visibility.
            title.setVisibility(View.VISIBLE);
            title_name.setText("消息");
            MyMessageFragment hotTopicFragment = MyMessageFragment.getInstance(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }

        if(page_login == 50){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("我的粉丝");
            // Code 50 passes 1 with the watch-info URL.
            FocusCountRigFragment hotTopicFragment = FocusCountRigFragment.getInstance(1, NetApi.TOPIC_WATCH_INFO);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if(page_login == 60){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("评论通知");
            CommentInformFragment hotTopicFragment = CommentInformFragment.getInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }
        if(page_login == 70){
            // Code 70 hides the whole title bar, as the register screen does.
            title.setVisibility(View.GONE);
            PurseInformFragment hotTopicFragment = PurseInformFragment.getInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }

        if(page_login == 80){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("点赞通知");
            ZanInformFragment hotTopicFragment = ZanInformFragment.getInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, hotTopicFragment).commit();
        }

        if(page_login == R.id.rl_shop_record){
            title_name.setVisibility(View.VISIBLE);
            title_name.setText("购买记录");
            PayListFragment payListFragment = new PayListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, payListFragment).commit();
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

    }

    @Override
    public void onClick(View v) {
        // Only the rl_back and rl_delete ids trigger an action here.
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_delete) {
            // Each click alternates the calls. The first click calls openDelete and sets isOpen to
            // true, and the second calls closeDelete and sets it back to false. The state flips
            // even when no listener is set.
            if(isOpen){
                if (mListner != null)
                    mListner.closeDelete();
                isOpen=false;
            }else {
                if (mListner != null)
                    mListner.openDelete();
                isOpen=true;
            }
        }
    }

    public interface OnDeleteButtonListner {
        void openDelete();
        void closeDelete();
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks but not the toggling.
     */
    public void OnSetDeleteButtonListner(OnDeleteButtonListner listner)
    {
        mListner = listner;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registerActivity call in init.
        JSMyApplication.getInstance().unregisterActivity(this);
    }


}
