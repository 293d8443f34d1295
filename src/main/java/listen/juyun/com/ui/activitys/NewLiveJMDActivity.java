/*
 * Plays a live channel with its programme guide, and lets the user replay earlier programmes,
 * like, collect, share, comment on the item and follow the company that posted it. init reads the
 * NewsBean extra and derives contentId, mUrl and photo. initView then starts several independent
 * HTTP requests. The player is fed by a chain: getVideoUrl fills the stream and share fields,
 * initRelativeInfo either calls getLiveUrl for a token-based address or goes straight to
 * initVideo, and playVideo switches the player's URL and starts it a second later through
 * mStartHandler. getRefreshData fills mJmds (one entry per day), and initMagicIndicator builds the
 * day tabs, pager and programme list from it. A catch-up programme is played by rewriting the live
 * URL with mTss and td_liveid, while mPlayingEpgs and mPlayingPosition track the playing programme
 * across list taps and player events.
 */
package listen.juyun.com.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import listen.juyun.com.JiecaoVideoPlayerLib.JCMediaManager;
import listen.juyun.com.JiecaoVideoPlayerLib.JCVideoPlayer;
import listen.juyun.com.JiecaoVideoPlayerLib.VideoEvents;
import listen.juyun.com.JiecaoVideoPlayerLib.WLJCVideoPlayer;
import listen.juyun.com.R;
import listen.juyun.com.adapter.JmdAdpater;
import listen.juyun.com.adapter.JmdListViewAdpater;
import listen.juyun.com.app.JSMyApplication;
import listen.juyun.com.base.SupportBaseActivity;
import listen.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.bean.Jmd.Epg;
import listen.juyun.com.bean.Jmd.JmdBean;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.event.CommentSucEvent;
import listen.juyun.com.bean.event.DianZanEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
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
import tide.juyun.com.indicator.ViewPagerHelper;
import listen.juyun.com.share.ShareUtils;
import listen.juyun.com.ui.HSlidableListView;
import listen.juyun.com.ui.view.GoodView;
import listen.juyun.com.ui.view.MyRelativeLayout;
import listen.juyun.com.ui.view.slideback.SlidingLayout;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.DeviceInfoUtils;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.ProgressDialogUtils;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;
import listen.juyun.com.utils.getLiveUrl;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLiveJMDActivity extends SupportBaseActivity {
    private static final String TAG = "NewLiveJMDActivity";
    @BindView(2131493068)
    EditText et_comment;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    /**
     * Global id sent with most requests. It comes from the bean's ContentID, falling back to its
     * id, or from its parent when the page is opened from the collection list; doCollect may
     * overwrite it with a fixed fallback.
     */
    private String contentId = "";
    /**
     * Detail URL that getVideoUrl fetches and initScanHistory reports. init prefixes it with the
     * home URL when it has no "http" in it.
     */
    private String mUrl;
    private ProgressDialog dialog;
    @BindView(2131493479)
    RecyclerView recyclerview;
    @BindView(2131493993)
    WLJCVideoPlayer mVideoPlayer;
    private NewsBean mNewBean;
    /**
     * Days of the guide from EPG_LIST. It is replaced as a whole only when the server returns a
     * non-empty list, then reordered in place by initMagicIndicator. The tab navigator reads it
     * live, and the pager adapter holds this same list object.
     */
    private ArrayList<JmdBean> mJmds = new ArrayList<JmdBean>();
    private ArrayList<JmdBean> mJmdsNews = new ArrayList<>();
    /**
     * Programmes of the day the pager shows. initAdaper sets it to the first day and
     * onPageSelected to the selected day; a list tap copies it into mPlayingEpgs.
     */
    private ArrayList<Epg> mCurrentEpgs = new ArrayList<>();
    /**
     * The day's programmes that mPlayingPosition indexes; null until one is tapped, when the day on
     * screen is meant.
     */
    private ArrayList<Epg> mPlayingEpgs;
    private LinearLayoutManager mLinearlayoutManager;
    /**
     * 今日日历
     */
    private JmdBean mTodayJMDBean;
    /**
     * 昨日日历
     */
    private JmdBean mYesterdayJMDBean;
    /**
     * Built only by sortJmds, from that day's filtered and sorted programmes.
     */
    private JmdAdpater mJmdAdapter;
    @BindView(2131493391)
    HSlidableListView msg_list;
    /**
     * Created once in initAdaper, and only when days exist. Page changes swap its data with
     * setNewData rather than building a new adapter.
     */
    private JmdListViewAdpater mJmdListViewAdapter;
    private TextView myZanView;
    private String content = "", source = "";
    private String commentName;
    private String secondComment;
    /**
     * Mirrors the server's collect state for this item, and decides whether doCollect adds a
     * collection or removes one. Each update is also pushed into ShareUtils.
     */
    private boolean is_artical_collect;
    /**
     * Share text and link start from the NewsBean. getVideoUrl overwrites them with the summary
     * and wapurl from the detail response.
     */
    private String share_content = "", shareUrl;
    private GoodView mGoodView;
    @BindView(R.id.rL_message_counnt)
    RelativeLayout rL_message_counnt;
    @BindView(2131493808)
    TextView tv_message_count;
    @BindView(2131493396)
    MyRelativeLayout myrelativelayout;
    @BindView(2131493912)
    TextView tv_video_playcount;
    @BindView(2131493916)
    TextView tv_video_title;
    @BindView(2131493915)
    TextView tv_video_summary;
    @BindView(2131493918)
    TextView tv_video_zan;
    @BindView(R.id.iv_video_zan)
    ImageView iv_video_zan;
    private View rootView;
    /**
     * Live channel id from the detail response. When it is non-empty the stream is fetched through
     * a token, and in catch-up URLs its occurrences are replaced with mTss.
     */
    private String td_liveid = "";
    private String share_title;
    private String photo;
    /**
     * Base stream address. It is first the detail's videourl and may be replaced by the M3U8
     * address; every catch-up URL is derived from it.
     */
    private String mVideoUrl = "";
    /**
     * Like count from the last like-status query. The text view is updated on its own after each
     * tap.
     */
    private int zanCount;
    private boolean login_state;
    @BindView(2131493517)
    RelativeLayout rl_company_focus;
    @BindView(R.id.tv_company_focus)
    TextView tv_company_focus;
    @BindView(2131493766)
    TextView tv_company_focus_count;
    @BindView(2131493767)
    TextView tv_company_focus_title;
    @BindView(R.id.riv_company_focus)
    RoundedImageView riv_company_focus;
    @BindView(2131493171)
    ImageView iv_arrow;

    @Override
    public int setLayoutId() {
        // Besides returning the layout id, this binds a SlidingLayout to the activity and inflates
        // a second, parentless copy of the same layout into rootView. initListener watches
        // rootView's height to tell whether the soft keyboard is open.
        SlidingLayout slideRootView = new SlidingLayout(NewLiveJMDActivity.this);
        slideRootView.bindActivity(this);
        getLayoutInflater();
        rootView = LayoutInflater.from(this).inflate(R.layout.jushi_activity_newlivejmd, null);
        return R.layout.jushi_activity_newlivejmd;
    }


    @Override
    public void init() {
        // Registers with EventBus and with the application's activity registry; onDestroy undoes
        // both.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.jushi_main_title_word_color));
        mGoodView = new GoodView(this);
        EventBus.getDefault().register(this);
        shareUtils = new ShareUtils(this);

        JSMyApplication.getInstance().registerActivity(this);

        // The intent must carry a NewsBean under "newsBean". ContentID wins over id when both are
        // set.
        mNewBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        source = getIntent().getStringExtra("source");
        if (mNewBean.getContentID() != null) {
            contentId = mNewBean.getContentID();
        } else {
            contentId = mNewBean.getId() + "";
        }
        if (mNewBean != null) {
            mMediaType = mNewBean.getMediatype();
            juxian_companyid = mNewBean.getJuxian_companyid();
        }

        // A page opened from the collection list gets the content id from the bean's parent, which
        // replaces the id chosen above.
        if (source != null && source.equals("collect")) {
            contentId = mNewBean.getParent();
        }
        LogUtil.e(TAG, "source===" + source + "-----contentId===" + contentId);

        // Share defaults, later replaced by the detail response in getVideoUrl.
        shareUrl = mNewBean.getContentUrl();
        share_title = mNewBean.getTitle();

        mLinearlayoutManager = new LinearLayoutManager(mContext);
        if (!TextUtils.isEmpty(mNewBean.getPhoto())) {
            photo = mNewBean.getPhoto();
        }
        // The content URL wins over the plain URL when both are present.
        if (mNewBean != null) {
            if (!TextUtils.isEmpty(mNewBean.getContentUrl())) {
                mUrl = mNewBean.getContentUrl();
            } else {
                mUrl = mNewBean.getUrl();
            }
        }
        // Any address lacking "http" anywhere is taken as relative. For example "/live/x.json"
        // becomes NetApi.getHomeURL() + "/live/x.json"; the cover photo below gets the same
        // treatment.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("http")) {
            mUrl = NetApi.getHomeURL() + mUrl;
        }
        if (photo != null && !photo.contains("http")) {
            photo = NetApi.getHomeURL() + photo;
        }
    }

    @Override
    public void initView() {
        // The five requests run independently and their responses can arrive in any order. Only
        // getVideoUrl shows a progress dialog, and only it is skipped when there is no URL.
        if (!TextUtils.isEmpty(mUrl)) {
            getVideoUrl(mUrl);
        }
        queryArticalDianzan(contentId);
        initScanHistory();
        getRefreshData(contentId);
        queryArticalComment(contentId);
        queryArticalColl(contentId);
    }

    /**
     * Fetches the guide for the item, sending the session id. On a parse failure or an empty list,
     * mJmds keeps its previous content, which is empty on first load. onError does nothing, so the
     * tabs are never built on a network error.
     */
    private void getRefreshData(String contentId) {

        Utils.OkhttpGet().url(NetApi.EPG_LIST).addParams("globalid", contentId).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Jmd favorResponse = Utils.fromJson(response, Jmd.class);
                    // Only a non-empty list replaces mJmds and reveals the recycler view.
                    if (favorResponse.getList() != null && favorResponse.getList().size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        mJmds = favorResponse.getList();
                    }

                } catch (Exception e) {
                    //解析错误
                    LogUtil.e(TAG, "解析错误");
                    e.printStackTrace();
                }
                // Runs outside the try block, so the tabs and pager are set up even after a parse
                // error, using whatever mJmds holds.
                initMagicIndicator();
            }
        });
    }

    /**
     * Finds the entries titled today and yesterday and moves them into fixed slots. It then builds
     * the pager adapter, the tab navigator with its indicator and dividers, and the page listener
     * that swaps the programme list. Last it creates the list adapter and selects the last day.
     */
    private void initMagicIndicator() {
        // A value of -1 means the title was not found. If a title appears more than once, the last
        // match wins for both the index and the stored bean.
        int todayIndext = -1, yesterdayIndex = -1;
        if (mJmds != null && mJmds.size() > 0) {
            for (int i = 0; i < mJmds.size(); i++) {
                if (mJmds.get(i).getTitle().equals("今天")) {
                    mTodayJMDBean = mJmds.get(i);
                    todayIndext = i;
                }
                if (mJmds.get(i).getTitle().equals("昨天")) {
                    mYesterdayJMDBean = mJmds.get(i);
                    yesterdayIndex = i;
                }
            }
            // "今天" is moved to index 6 and "昨天" to index 5, so this is done only when both titles
            // are there and the list holds at least 7 days; otherwise the server's order is kept.
            // Removing the later index first keeps the earlier one valid.
            if (yesterdayIndex >= 0 && todayIndext > yesterdayIndex && mJmds.size() >= 7) {
                // Worked case with 8 days [a,b,Y,T,c,d,e,f]: removing T at 3 gives
                // [a,b,Y,c,d,e,f], and inserting it at 6 gives [a,b,Y,c,d,e,T,f]. Removing Y at 2
                // then gives [a,b,c,d,e,T,f], and inserting it at 5 gives [a,b,c,d,e,Y,T,f], so Y
                // sits at 5 and T at 6.
                mJmds.remove(todayIndext);
                mJmds.add(6, mTodayJMDBean);
                mJmds.remove(yesterdayIndex);
                mJmds.add(5, mYesterdayJMDBean);
            } else if (todayIndext >= 0 && yesterdayIndex > todayIndext && mJmds.size() >= 7) {
                // This branch runs when yesterday comes after today.
                mJmds.remove(yesterdayIndex);
                mJmds.add(5, mYesterdayJMDBean);

                mJmds.remove(todayIndext);
                mJmds.add(6, mTodayJMDBean);
            }

            // The pager gets an adapter only when days exist. The adapter shares the reordered
            // list, so its pages match the tab titles.
            mExamplePagerAdapter = new ExamplePagerAdapter(mJmds);
            viewpager.setAdapter(mExamplePagerAdapter);
        }

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads mJmds on each call, so the count follows whatever list the field holds
                // when the navigator asks.
                return mJmds.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles fade from gray to the theme red as a page becomes selected.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, 5);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#da251c"));
                simplePagerTitleView.setText(mJmds.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the pager's onPageSelected then
                        // updates the list and the indicator.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In exact mode the underline has the fixed 20dp width set below, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(Utils.dip2px(20));
                linePagerIndicator.setColors(Color.parseColor("#da251c"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // must after setNavigator
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider is a transparent ColorDrawable. Only its intrinsic width matters, giving a
        // 15dp gap between titles but none at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dip2px(15);
            }
        });

        // This helper animates the indicator from the pager's selection events, with an overshoot
        // of 300 ms. It is fed by hand through handlePageSelected.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentPosition is shared with the fling and horizontal-scroll handlers, which
                // step the pager from it.
                currentPosition = position;
                fragmentContainerHelper.handlePageSelected(position);
                if (mJmds != null && mJmds.size() > 0 && mJmds.size() >= position) {
                    mCurrentEpgs = mJmds.get(position).getEpg();
                    int living_position = position;
                    // living_position starts as the day index and becomes the index of the last
                    // programme with start <= now <= end. The times are compared as strings, so
                    // the programme times and getCurrentDate2 must share one fixed-width format,
                    // as in "yyyy-MM-dd HH:mm:ss".
                    if (mCurrentEpgs != null && mCurrentEpgs.size() > 0) {
                        for (int i = 0; i < mCurrentEpgs.size(); i++) {
                            String currentDate = CommonUtils.getCurrentDate2();

                            String clickStartDate = mCurrentEpgs.get(i).getStarttime();
                            String clickEndDate = mCurrentEpgs.get(i).getEndtime();

                            if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                                living_position = i;
                                LogUtil.e(TAG, "living_position==" + living_position);
                            }
                        }
                    }
                    // The list is replaced by the selected day's EPG. mPlayingPosition still
                    // indexes mPlayingEpgs, the day the programme was played from.
                    mJmdListViewAdapter.setNewData(mJmds.get(position).getEpg());
                    // Brings the programme that is on air into view. When none matches, the list
                    // scrolls to the index equal to the day's position.
                    msg_list.smoothScrollToPosition(living_position);
                }

            }
        });

        // The list adapter must exist before the page switch below. That switch fires
        // onPageSelected, which calls setNewData on the adapter.
        initAdaper();
        // 选中最后一页
        if (mJmds != null) {
            // Selecting the last day fires onPageSelected only when it differs from the current
            // item, page 0. With a single day the list keeps the first day's data set in
            // initAdaper. With seven days, reordered, the last page is today.
            viewpager.setCurrentItem(mJmds.size() - 1);
            magicIndicator.onPageSelected(mJmds.size() - 1);
        }
        // Keeps the indicator in step with the pager's scroll offsets as well as its selections.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Shows the first day's programmes in msg_list until a page is selected. The recycler view
     * only gets its layout manager here.
     */
    private void initAdaper() {
        recyclerview.setLayoutManager(mLinearlayoutManager);
        if (mJmds != null && mJmds.size() > 0) {
            mCurrentEpgs = mJmds.get(0).getEpg();
            mJmdListViewAdapter = new JmdListViewAdpater(mJmds.get(0).getEpg(), mContext, mMediaType);
            msg_list.setAdapter(mJmdListViewAdapter);
        }
    }

    /**
     * Drops in place every programme whose start, converted by convertLiveTime, differs from
     * today's date from getCurrentDate. It sorts the rest by start time with mJmdListComparator
     * and wraps them in a new JmdAdpater. A null list leaves mJmdAdapter untouched.
     */
    private void sortJmds(ArrayList<Epg> list) {
        if (list != null) {
            if (list != null && !list.isEmpty()) {
                String currentDate = CommonUtils.getCurrentDate();
                Iterator<Epg> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Epg jmd = iterator.next();
                    String startTime = jmd.getStarttime();
                    String formatStartTime = CommonUtils.convertLiveTime(startTime);
                    if (!currentDate.equals(formatStartTime)) {
                        iterator.remove();
                    }
                }
            }
            if (list != null) {
                Collections.sort(list, mJmdListComparator);
            }
            mJmdAdapter = new JmdAdpater(mContext, list);
        }
    }

    /**
     * 获取评论数
     */
    private void queryArticalComment(String itemid) {
        // The badge is shown only for a positive comment count in the first result. An error, an
        // empty result (get(0) throws and is caught) or a zero count hides it.
        Utils.OkhttpGet().url(NetApi.GET_ARTICAL_INFO).addParams("globalids", itemid).addParams("parents", "0").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_message_count.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ArticalInfoResponse articalInfoResponse = Utils.fromJson(response, ArticalInfoResponse.class);
                    if (articalInfoResponse.getResult().get(0) != null && articalInfoResponse.getResult().get(0).getCommentnum() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        tv_message_count.setText("" + articalInfoResponse.getResult().get(0).getCommentnum());
                    } else {
                        tv_message_count.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tv_message_count.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Opens the progress dialog for the whole playback chain. It is closed here on a network or
     * parse error, otherwise in initRelativeInfo or in a getLiveUrl callback.
     */
    private void getVideoUrl(String mUrl) {
        dialog = ProgressDialogUtils.creatProgressDialog(mContext, "加载中", true);
        dialog.show();
        Utils.OkhttpGet().url(mUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.cancel();
                showToast("网络异常，加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG, response);
                try {
                    JSONArray array = new JSONArray(response);
                    // The response is expected to be a JSON array whose first object carries every
                    // field below. getString throws if any key is missing, which skips
                    // initRelativeInfo and closes the dialog with a message.
                    JSONObject temp = (JSONObject) array.get(0);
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
                    // An empty summary falls back to the title, so the share sheet never gets
                    // blank text.
                    if (TextUtils.isEmpty(share_content)) {
                        share_content = share_title;
                    }
                    initRelativeInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.cancel();
                    showToast("数据解析异常");
                }
            }
        });
    }


    /**
     * Fills the title and clock, shows the company card when there is a real company id ("0"
     * counts as none), and then starts playback by one of two paths.
     */
    private void initRelativeInfo() {
        if (!TextUtils.isEmpty(juxian_companyid) && !juxian_companyid.equals("0")) {
            getCompanyWatchStatus(juxian_companyid);
        }
        tv_video_title.setText(videoTitle);
        // Shows the time at once; the runnable posted below refreshes it each second.
        tv_video_playcount.setText("当前时间：" + CommonUtils.getDateHMS(System.currentTimeMillis()));
        mHandler.removeCallbacks(mAutoSwitchRunnable);//防止重复调用
        mHandler.postDelayed(mAutoSwitchRunnable, 1000);//1秒后开始刷新当前时间

        // The summary is shown only when there is one. It is not hidden here, so an empty summary
        // leaves the view as the layout set it.
        if (!TextUtils.isEmpty(video_summary)) {
            tv_video_summary.setVisibility(View.VISIBLE);
            tv_video_summary.setText("" + video_summary);
        }
        login_state = SharePreUtil.getBoolean(mContext, "login_state", false);
        try {
            // With no live id, the detail's videourl is played directly and the dialog is closed
            // here. Otherwise getLiveUrl's callbacks close it.
            if (!TextUtils.isEmpty(td_liveid)) {
                getLiveUrl(td_liveid, "jushilive");
            } else {

                dialog.cancel();
                initVideo();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a token from the channel and the fixed app id and asks M3U8 for the stream. If the
     * server message contains "成功", address and tss replace mVideoUrl and mTss. Any other outcome,
     * including a network error, still plays the detail's videourl with mTss unchanged.
     */
    public void getLiveUrl(String channel, String appid) throws UnsupportedEncodingException {
        String token = getLiveUrl.getLiveToken(channel, appid);
        Utils.OkhttpGet().url(NetApi.M3U8).addParams("token", String.valueOf(token)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.cancel();
                initVideo();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.cancel();
                if (Utils.getErrMsg(response).contains("成功")) {
                    mVideoUrl = Utils.getOtherMegString(response, "address");
                    // A relative address is completed with the PHP host; an absolute one is used
                    // as it is.
                    if (!mVideoUrl.contains("http")) {
                        mVideoUrl = NetApi.getPHPURL() + mVideoUrl;
                    }
                    // mTss marks the part of the live URL that catch-up playback replaces. Left
                    // empty, it disables catch-up in all three playback handlers.
                    mTss = Utils.getOtherMegString(response, "tss");
                    initVideo();
                } else {
                    initVideo();
                }
            }
        });
    }

    /**
     * Resets mCurrentPath to the live stream, so any catch-up selection is dropped. The player is
     * set up with the cover photo and title.
     */
    public void initVideo() {
        mCurrentPath = mVideoUrl;
        mVideoPlayer.setUp(mCurrentPath, photo, videoTitle, true);
        playVideo();
    }

    private void playVideo() {
        LogUtil.i(TAG, "mCurrentPath->" + mCurrentPath);
        // switchUrl swaps the source, and the delayed message then triggers the player's thumb
        // click to start playing. Each call posts one more message.
        mVideoPlayer.switchUrl(mCurrentPath);
        mStartHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * 获取某个公司，是否被当前登录用户关注
     */
    private void getCompanyWatchStatus(String juxian_companyid) {
        // The card appears only when status is "1". A watch count of 0 shows no text, and
        // watchstatus 1 gives the selected "已关注" state while 0 gives "关注".
        Utils.OkhttpGet().url(NetApi.COMPANY_WATC_STATUS)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("bewatchuserid", juxian_companyid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String status = Utils.getOtherMegString(response, "status");
                String title = Utils.getOtherMegString(response, "title");
                // This local photo is the company avatar and hides the cover-photo field inside
                // this callback.
                String photo = Utils.getOtherMegString(response, "jushi_photo");
                int watchcount = Utils.getOtherMeg(response, "watchcount");
                int watchstatus = Utils.getOtherMeg(response, "watchstatus");
                if (status.equals("1")) {
                    rl_company_focus.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, photo, riv_company_focus);
                    tv_company_focus_title.setText(title);
                    if (watchcount == 0) {
                        tv_company_focus_count.setText("");
                    } else {
                        tv_company_focus_count.setText(watchcount + " 粉丝");
                    }
                    tv_company_focus.setText((watchstatus == 0) ? "关注" : "已关注");
                    tv_company_focus.setSelected((watchstatus == 1));
                    tv_company_focus.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 查询点赞状态及点赞数
     */
    private void queryArticalDianzan(String contentId) {
        // Asks for the like state with session and device id. Error code 1 means the item is
        // already liked and gives the filled icon; a count of 0 is shown as empty text.
        if (!TextUtils.isEmpty(contentId)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("id", contentId);
            param.put("deviceid", DeviceInfoUtils.getDeviceId(this));
            param.put("site", "53");
            GetBuilder postBuilder = (GetBuilder) Utils.OkhttpGet().url(NetApi.ARTICAL_ZAN_STATUS);
            postBuilder.params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    zanCount = Utils.getOtherMeg(response, "zancount");
                    LogUtil.e(TAG, "zanCount==" + zanCount);
                    if (zanCount == 0) {
                        tv_video_zan.setText("");
                    } else {
                        tv_video_zan.setText("" + zanCount);
                    }
                    if (status == 1) {
                        iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
                    } else {
                        iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
                    }

                }
            });
        }
    }

    /**
     * 记录阅读数
     */
    private void initScanHistory() {
        // Reports a view of this item. Both callbacks are empty, so a failure is silent.
        Utils.OkhttpGet().url(NetApi.HISTORY)
                .addParams("site", "53")
                .addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("globalid", contentId)
                .addParams("url", mUrl)
                .addParams("deviceid", DeviceInfoUtils.getDeviceId(mContext))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }


    /**
     * 查询文章是否收藏
     */
    private void queryArticalColl(String mItemId) {
        // Loads the collect state into is_artical_collect and ShareUtils, so both the star icon
        // and the share sheet agree.
        if (!TextUtils.isEmpty(mItemId)) {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
            param.put("GlobalID", mItemId);
            param.put("site", "53");
            GetBuilder postBuilder = (GetBuilder) Utils.OkhttpGet().url(NetApi.ARTICAL_IS_COLLECTION);
            postBuilder.params(param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    int status = Utils.getErrcode(response);
                    if (status == 1) {
                        is_artical_collect = true;
                        shareUtils.setCollectTrue(is_artical_collect);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                    } else {
                        is_artical_collect = false;
                        shareUtils.setCollectTrue(false);
                        iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    }

                }
            });
        }
    }

    /**
     * Passes the latest title, summary, cover and link. These come from the detail response once
     * it has arrived, otherwise from the NewsBean.
     */
    private void doShare(View v) {
        shareUtils.setParams(share_title, share_content, photo, shareUrl);
        shareUtils.shareWindow();
    }

    /**
     * Toggles collection. An item already collected is removed through deleteCollect; otherwise a
     * logged-in user adds it, and a logged-out user is sent to LoginActivity.
     */
    private void doCollect(View v) {
        //  假如已经收藏，则取消收藏
        if (is_artical_collect) {
            deleteCollect();
        } else {
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("username", SharePreUtil.getString(mContext, "username", ""));
                param.put("item_gid", contentId);
                param.put("url", mUrl);
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                // The fallback id is stored in the field, so later requests from this page use it
                // too.
                if (CommonUtils.isNull(contentId)) {
                    contentId = "1167996";
                }
                param.put("channelid", contentId + "");
                param.put("site", "53");
                GetBuilder postBuilder = (GetBuilder) Utils.OkhttpGet().url(NetApi.URL_FAVOR);
                postBuilder.params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int status = Utils.getErrcode(response);
                        String msg = Utils.getErrMsg(response);
                        // Any error code other than 1 is shown as not collected, with the same
                        // text animation as a removal.
                        if (status == 1) {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_choosed);
                            mGoodView.setImage(getResources().getDrawable(R.mipmap.jushi_collection_choosed));
                            mGoodView.show(iv_collect);
                            is_artical_collect = true;
                            shareUtils.setCollectTrue(is_artical_collect);
                        } else {
                            iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                            mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                            mGoodView.show(iv_collect);
                            is_artical_collect = false;
                            shareUtils.setCollectTrue(is_artical_collect);
                        }
                    }
                });
            } else {
                Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                Intent toLoginIntent = new Intent(this, LoginActivity.class);
                startActivity(toLoginIntent);
            }
        }
    }

    /**
     * Removes the collection by POST, sending contentId both as item_gid and gid. The state and
     * icon change only on error code 1, so a refused removal leaves the star set.
     */
    private void deleteCollect() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
        param.put("item_gid", contentId);
        param.put("gid", contentId);
        param.put("site", "53");
        PostFormBuilder postBuilder = (PostFormBuilder) Utils.OkhttpPost().url(NetApi.DELETE_COLLECT_URL);
        postBuilder.params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("删除收藏失败");
            }

            @Override
            public void onResponse(String response, int id) {
                int status = Utils.getErrcode(response);
                String MySuccess = Utils.getErrMsg(response);
                if (status == 1) {
                    iv_collect.setImageResource(R.mipmap.jushi_collection_unchoosed);
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#ff6600"), 12);
                    mGoodView.show(iv_collect);
                    is_artical_collect = false;
                    shareUtils.setCollectTrue(is_artical_collect);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clicks on these bound views are routed below: the comment badge opens the comment page, the
     * share ids open the share sheet, and the star toggles collection. The like icon toggles the
     * item's like, and the company button and avatar follow the company or open its home page.
     */
    @OnClick({R.id.rL_message_counnt, R.id.iv_video_share, R.id.iv_collect, 2131493914, R.id.iv_video_zan, R.id.tv_company_focus, R.id.riv_company_focus, 2131492922})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rL_message_counnt) {
            jumpToCommentDetail();

        } else if (i == R.id.iv_video_share || i == 2131493570 || i == 2131493914) {
            doShare(v);
        } else if (i == R.id.iv_collect) {
            doCollect(v);
        } else if (i == 2131493505) {
            finish();

        } else if (i == R.id.iv_video_zan) {
            // The item's own id is sent as both id and docid, through the document like endpoint.
            doDianZan(iv_video_zan, tv_video_zan, contentId, contentId, NetApi.ARTICAL_ZAN_DOC);
        } else if (i == R.id.tv_company_focus) {
            focusTopic(juxian_companyid);
        } else if (i == R.id.riv_company_focus) {
            Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
            hotDetailIntent.putExtra("company", juxian_companyid);
            startActivity(hotDetailIntent);
        } else if (i == 2131492922) {
            finish();
        }
    }

    /**
     * Toggles a like and updates the count text from the server's answer. A message containing
     * "取消" means the like was removed and is shown as a decrement; anything else is shown as an
     * increment.
     */
    private void doDianZan(final View view, final TextView zanTextView, String globalid, String id, String URL) {
        Utils.OkhttpGet().url(URL).addParams("id", globalid).addParams("session", SharePreUtil.getString(mContext, "session_id", "")).addParams("docid", id).addParams("deviceid", DeviceInfoUtils.getDeviceId(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(String response, int id) {
                if (Utils.getErrMsg(response).contains("取消")) {
                    good2(view);
                    // Counts above 1 drop by one, so "3" becomes "2"; "1" or empty text becomes
                    // empty, since a zero count is shown as blank.
                    if (!TextUtils.isEmpty(zanTextView.getText()) && zanTextView != null && Integer.parseInt(zanTextView.getText().toString().trim()) > 1) {
                        zanTextView.setText("" + (Integer.parseInt(zanTextView.getText().toString().trim()) - 1));
                    } else {
                        zanTextView.setText("");
                    }
                } else {
                    good(view);
                    if (!TextUtils.isEmpty(zanTextView.getText()) && zanTextView != null) {
                        // Empty text counts as zero, so the first like shows "1".
                        zanTextView.setText("" + (Integer.parseInt(zanTextView.getText().toString().trim()) + 1));
                    } else {
                        zanTextView.setText("1");
                    }
                }
            }
        });
    }

    /**
     * Likes a comment in the list. Status "0" only shows the server's message; otherwise the item
     * is marked liked and its cached count and text both go up by one. This overload never shows a
     * decrement.
     */
    private void doDianZan(final View view, final TextView zanTextView, String globalid, String id, String URL, final FavorBean2 item) {
        Utils.OkhttpGet().url(URL)
                .addParams("id", globalid).addParams("session", SharePreUtil.getString(mContext, "session_id", ""))
                .addParams("docid", id).addParams("deviceid", DeviceInfoUtils.getDeviceId(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "访问接口出错！");
            }

            @Override
            public void onResponse(String response, int id) {
                String status = Utils.getOtherMegString(response, "status");
                String msg = Utils.getErrMsg(response);
                if (status.equals("0")) {
                    showToast(msg);
                } else {
                    good(view);
                    item.setCanzan(1);
                    if (!TextUtils.isEmpty(zanTextView.getText()) && zanTextView != null) {
                        item.setZancount(Integer.parseInt(zanTextView.getText().toString().trim()) + 1);
                        zanTextView.setText("" + (Integer.parseInt(zanTextView.getText().toString().trim()) + 1));
                    } else {
                        item.setZancount(1);
                        zanTextView.setText("1");
                    }
                }
            }
        });
    }

    /**
     * The view passed in must be an ImageView. It gets the plain like icon and a floating red
     * "-1".
     */
    public void good2(View v) {
        ImageView iv = (ImageView) v;
        iv.setImageResource(R.mipmap.jushi_ic_dianzan);
        mGoodView.setTextInfo("-1", Color.parseColor("#f66467"), 12);
        mGoodView.show(v);
    }

    /**
     * Same as good2 but sets the filled icon and a "+1".
     */
    public void good(View v) {
        ImageView iv = (ImageView) v;
        iv.setImageResource(R.mipmap.jushi_ic_zan_done);
        mGoodView.setTextInfo("+1", Color.parseColor("#f66467"), 12);
        mGoodView.show(v);
    }

    /**
     * 关注公司
     */
    private void focusTopic(String itemid) {
        // Requires login, otherwise opens LoginActivity. The server toggles the follow; on error
        // code 1 a message containing "取消" means unfollowed, and any other message means followed.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet().url(NetApi.COMPANY_WATCH).addParams("bewatchuserid", juxian_companyid).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    tv_company_focus.setVisibility(View.VISIBLE);
                    int status = Utils.getErrcode(response);
                    String msg = Utils.getErrMsg(response);
                    showToast(msg);
                    if (status == 1) {
                        if (!msg.contains("取消")) {
                            tv_company_focus.setText("已关注");
                            tv_company_focus.setSelected(true);
                        } else {
                            tv_company_focus.setText("关注");
                            tv_company_focus.setSelected(false);
                        }
                    }
                }
            });
        } else {
            Intent toLoginIntent = new Intent(mContext, LoginActivity.class);
            startActivity(toLoginIntent);
        }

    }

    /**
     * 跳转到评论详情页面
     */
    public void jumpToCommentDetail() {
        // The new page receives this view's id under "page_login" and the NewsBean under
        // "newsBean".
        Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
        interstTopicIntent.putExtra("page_login", R.id.rL_message_counnt);
        interstTopicIntent.putExtra("newsBean", mNewBean);
        startActivity(interstTopicIntent);
    }

    /**
     * 发表评论
     */
    private void submitComment(String itemid) {
        // Blank or whitespace-only text only shows a toast. Login is required, and a logged-out
        // user is sent to LoginActivity.
        if (!et_comment.getText().toString().trim().equals("")) {
            content = et_comment.getText().toString();
            if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                HashMap<String, String> param = new HashMap<String, String>();
                LogUtil.i(TAG, content + "youyouyou");
                String tempUrl = Utils.getSubStringBySign(shareUrl, "userid");
                param.put("session", SharePreUtil.getString(mContext, "session_id", ""));
                param.put("title", share_title);
                param.put("url", tempUrl);
                param.put("userid", SharePreUtil.getString(mContext, "userid", ""));
                param.put("item_gid", contentId);
                // Removes the reply prefix set by a reply tap. For example, with commentName
                // "@abc:", the text "@abc:nice" is sent as "nice". secondComment is sent as the
                // parent of the reply.
                if (commentName != null && content.startsWith(commentName)) {
                    content = content.substring(content.indexOf(":") + 1);
                }
                param.put("content", content);
                param.put("parent", secondComment);
                param.put("site", "53");
                PostFormBuilder postBuilder = (PostFormBuilder) Utils.OkhttpPost().url(NetApi.URL_COMMENT);
                postBuilder.params(param).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The box is cleared whatever the outcome. Only error code 1 clears the
                        // reply target and posts CommentSucEvent, but the comment count is
                        // refreshed in every case.
                        et_comment.setText("");
                        et_comment.clearFocus();
                        Utils.hideSoftInput(NewLiveJMDActivity.this, et_comment);
                        int status = Utils.getErrcode(response);
                        String message = Utils.getErrMsg(response);
                        showToast(message);
                        // 送出成功
                        if (status == 1) {
                            secondComment = "";
                            EventBus.getDefault().post(new CommentSucEvent(1));
                        }
                        queryArticalComment(contentId);
                    }
                });
            } else {
                Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                Intent toLoginIntent = new Intent(this, LoginActivity.class);
                startActivity(toLoginIntent);
            }
            // Runs after both the send and the login redirect.
            Utils.toggleSoftInput(this);
        } else {
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DianZanEvent loginEventBean) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume");
    }

    /**
     * The player is stopped first, then all video players are released. Removing the clock
     * runnable ends its self-rescheduling chain, which would otherwise keep posting every second
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        LogUtil.e(TAG, "onDestroy");
        JCMediaManager.intance().mediaPlayer.stop(); //停止播放
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        EventBus.getDefault().unregister(this);

        JSMyApplication.getInstance().unregisterActivity(this);
        mHandler.removeCallbacks(mAutoSwitchRunnable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e(TAG, "onRestart");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        //设置左右滑动监听
        myrelativelayout.setOnLayoutScrollListner(new MyRelativeLayout.LayoutScrollListner() {
            @Override
            public void scrollByY(int dis) {
            }

            @Override
            public void scrollByX(int dis) {
                // 节目滚动
                if (currentPosition == mJmds.size()) {
                    currentPosition = 0;
                    viewpager.setCurrentItem(currentPosition);
                } else {
                    viewpager.setCurrentItem(currentPosition + 1);
                }

            }
        });

        // A height difference over 100 pixels between the window root and rootView is taken as the
        // soft keyboard being open. The navigation bar is shown then and hidden otherwise.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //判断窗口可见区域大小
                        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                        if (heightDiff > 100) {
                            //大小超过100时，一般为显示虚拟键盘事件
                            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        } else {
                            //大小小于100时，为不显示虚拟键盘或虚拟键盘隐藏
                            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    }
                });

        //点击播放
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the msg_list tap below, but the previous playing item is looked up
                // in this adapter's own data.
                final Epg jmd = (Epg) adapter.getItem(position);
                if (jmd != null) {
                    if (mMediaType == 0 || mMediaType == 2) {
                        //视频和图文
                    } else {
                        jmd.setPlaying(true);
                        // The old marker is cleared only while its index is still inside the
                        // current data. Both rows are then redrawn.
                        if (mPlayingPosition < adapter.getData().size()) {
                            ((Epg) adapter.getItem(mPlayingPosition)).setPlaying(false);
                        }
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemChanged(mPlayingPosition);

                        LogUtil.i(TAG, "播放的节目名称，时间->" + jmd.getTitle() + "," + jmd.getStarttime());
                        mPlayingPosition = position;

                        String currentDate = CommonUtils.getCurrentDate2();
                        String clickStartDate = jmd.getStarttime();
                        String clickEndDate = jmd.getEndtime();

                        // A programme whose start is at or after now has not begun, so only a
                        // toast is shown. Its marker has already moved.
                        if (clickStartDate.compareTo(currentDate) >= 0) {
                            LogUtil.i(TAG, "还没开始，不能播放");
                            showToast("还未开始，不能播放");
                        } else {
                            try {
                                // Both times are parsed with the pattern into epoch milliseconds.
                                // A ParseException is logged and nothing plays.
                                long startLong = CommonUtils.stringToLong(clickStartDate, "yyyy-MM-dd HH:mm:ss");
                                long endLong = CommonUtils.stringToLong(clickEndDate, "yyyy-MM-dd HH:mm:ss");

                                String templateurl = mVideoUrl;
                                String td_liveid = NewLiveJMDActivity.this.td_liveid;
                                // Catch-up needs both a live URL and a non-empty mTss. Without
                                // them the tap only moves the marker.
                                if (!CommonUtils.isNull(templateurl) && !CommonUtils.isNull(mTss)) {
                                    // The catch-up path comes from rewriting the live URL twice,
                                    // in this order. First every occurrence of mTss becomes
                                    // "start,end" in epoch milliseconds, then every occurrence of
                                    // td_liveid becomes mTss. Swapping the two calls would turn
                                    // the inserted mTss back into the time range. An empty mTss,
                                    // as when the token request failed, gives no catch-up path:
                                    // String.replace("") would insert the range between every
                                    // character.
                                    mCurrentPath = templateurl.replace(mTss, startLong + "," + endLong).replace(td_liveid, mTss);
                                    LogUtil.i(TAG, "111->" + mCurrentPath);
                                    playVideo();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int i = view.getId();
                if (i == R.id.tv_replay) {
                    secondComment = ((FavorBean2) adapter.getItem(position)).getGlobalID();
                    commentName = "@" + ((FavorBean2) adapter.getItem(position)).getUsername() + ":";
                    if (!commentName.equals("")) {
                        et_comment.setText(commentName);
                        Utils.toggleSoftInput(NewLiveJMDActivity.this);
                        et_comment.requestFocus();
                        et_comment.setSelection(et_comment.getText().length());
                    }
                } else if (i == R.id.iv_video_zan) {
                    myZanView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_zan_count);
                    doDianZan(view, myZanView, ((FavorBean2) adapter.getItem(position)).getGlobalID(), ((FavorBean2) adapter.getItem(position)).getId(), NetApi.DIANZHAN, (FavorBean2) adapter.getItem(position));
                }
            }
        });

        et_comment.clearFocus();
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send key hides the keyboard and submits. Returning false leaves the event to
                // the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //获取InputMethodManager，隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    submitComment("");
                }

                return false;
            }
        });
        msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the old marker, marks the tapped programme, records it as playing and
                // tries to play it. Media types 0 and 2 ignore taps.
                final Epg jmd = (Epg) mJmdListViewAdapter.getItem(position);
                if (jmd != null) {
                    if (mMediaType == 0 || mMediaType == 2) {
                        //视频和图文
                    } else {
                        // The old marker is cleared in the list it was set in, which may be
                        // another day's than the one on screen.
                        if (mPlayingEpgs != null && mPlayingPosition < mPlayingEpgs.size()) {
                            mPlayingEpgs.get(mPlayingPosition).setPlaying(false);
                        }
                        jmd.setPlaying(true);
                        mJmdListViewAdapter.notifyDataSetChanged();

                        LogUtil.i(TAG, "播放的节目名称，时间->" + jmd.getTitle() + "," + jmd.getStarttime());
                        mPlayingPosition = position;
                        // From here on, mPlayingPosition indexes the day shown when the tap
                        // happened.
                        mPlayingEpgs = mCurrentEpgs;

                        String currentDate = CommonUtils.getCurrentDate2();
                        String clickStartDate = jmd.getStarttime();
                        String clickEndDate = jmd.getEndtime();

                        if (clickStartDate.compareTo(currentDate) >= 0) {
                            LogUtil.i(TAG, "还没开始，不能播放");
                            showToast("还未开始，不能播放");
                        } else {
                            try {
                                long startLong = CommonUtils.stringToLong(clickStartDate, "yyyy-MM-dd HH:mm:ss");
                                long endLong = CommonUtils.stringToLong(clickEndDate, "yyyy-MM-dd HH:mm:ss");

                                String templateurl = mVideoUrl;
                                String td_liveid = NewLiveJMDActivity.this.td_liveid;
                                if (!CommonUtils.isNull(templateurl) && !CommonUtils.isNull(mTss)) {
                                    mCurrentPath = templateurl.replace(mTss, startLong + "," + endLong).replace(td_liveid, mTss);
                                    LogUtil.i(TAG, "111->" + mCurrentPath);
                                    playVideo();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        msg_list.setOnFlingListener(new HSlidableListView.OnFlingListener() {
            @Override
            public void onLeftFling() {
                LogUtil.e("y-p", "right");
                // The day index wraps over a fixed range of 0 to 6: a left fling from 6 goes to 0,
                // and a right fling from 0 goes to 6. onPageSelected then stores the page the
                // pager actually settled on.
                if (currentPosition < 6) {
                    currentPosition = currentPosition + 1;
                    viewpager.setCurrentItem(currentPosition);
                } else {
                    currentPosition = 0;
                    viewpager.setCurrentItem(currentPosition);
                }
            }

            @Override
            public void onRightFling() {
                if (currentPosition > 0) {
                    currentPosition = currentPosition - 1;
                    viewpager.setCurrentItem(currentPosition);
                } else {
                    currentPosition = 6;
                    viewpager.setCurrentItem(currentPosition);
                }
            }
        });

        // fillAfter keeps the arrow at its end angle, so the two animations swing it between its
        // expanded and collapsed positions.
        final Animation rotate = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim);
        rotate.setFillAfter(true);//动画结束后保持结束状态
        final Animation rotate1 = AnimationUtils.loadAnimation(this, R.anim.jushi_rotate_anim_back);
        rotate1.setFillAfter(true);//动画结束后保持结束状态
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            // Belongs to this listener: false means the title is collapsed to one ellipsized line,
            // true means it is expanded.
            Boolean flag = false;

            @Override
            public void onClick(View v) {
                LogUtil.i("tv.getLineCount()", "点击切换了");
                if (flag) {
                    flag = false;
                    tv_video_title.setSingleLine(true);
                    tv_video_title.setEllipsize(TextUtils.TruncateAt.END);
                    tv_video_title.setTextSize(16);
                    if (rotate != null) {
                        iv_arrow.startAnimation(rotate1);//开始动画
                    } else {
                        iv_arrow.setAnimation(rotate1);
                        iv_arrow.startAnimation(rotate1);
                    }
                } else {
                    flag = true;
                    // Expanding lets the title wrap over several lines; the summary view is set
                    // hidden in both branches of the check below.
                    tv_video_title.setEllipsize(null);
                    tv_video_title.setSingleLine(false);
                    tv_video_title.setTextSize(16);
                    tv_video_summary.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(video_summary)) {
                        tv_video_summary.setVisibility(View.GONE);
                    } else {
                        tv_video_summary.setVisibility(View.GONE);
                    }
                    if (rotate != null) {
                        iv_arrow.startAnimation(rotate);//开始动画
                    } else {
                        iv_arrow.setAnimation(rotate);
                        iv_arrow.startAnimation(rotate);
                    }
                }
            }
        });

        // Only logs the horizontal scroll distance; scrolling changes no state.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e(TAG, "recyclerview" + "-----dx==" + dx);
            }
        });
    }

    /**
     * 更新回放相关的事件
     *
     * @param videoEvents VidioEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoEvents videoEvents) {
        //根据video的播放状态切换到下一个节目
        if (mMediaType == 0 || mMediaType == 2) {
//                视频和图文
        } else {
            // Only this event type advances playback, and media types 0 and 2 never do.
            if (videoEvents.type == 367010) {
                // This only advances within the programme list of the day last played from. The
                // last programme of a day does not roll over to the next day.
                if (mPlayingEpgs == null) {
                    mPlayingEpgs = mCurrentEpgs;
                }
                if (mPlayingPosition + 1 < mPlayingEpgs.size()) {
                    (mPlayingEpgs.get(mPlayingPosition + 1)).setPlaying(true);
                    mPlayingEpgs.get(mPlayingPosition).setPlaying(false);
                    mJmdListViewAdapter.notifyDataSetChanged();
                    mPlayingPosition = mPlayingPosition + 1;

                    String currentDate = CommonUtils.getCurrentDate2();
                    String clickStartDate = mPlayingEpgs.get(mPlayingPosition).getStarttime();
                    String clickEndDate = mPlayingEpgs.get(mPlayingPosition).getEndtime();
                    // The next programme may not have begun yet. In that case the marker still
                    // moves and only a toast is shown.
                    if (clickStartDate.compareTo(currentDate) >= 0) {
                        LogUtil.i(TAG, "还没开始，不能播放");
                        showToast("还未开始，不能播放");
                    } else {
                        try {
                            long startLong = CommonUtils.stringToLong(clickStartDate, "yyyy-MM-dd HH:mm:ss");
                            long endLong = CommonUtils.stringToLong(clickEndDate, "yyyy-MM-dd HH:mm:ss");

                            String templateurl = mVideoUrl;
                            String td_liveid = NewLiveJMDActivity.this.td_liveid;
                            if (!CommonUtils.isNull(templateurl) && !CommonUtils.isNull(mTss)) {
                                mCurrentPath = templateurl.replace(mTss, startLong + "," + endLong).replace(td_liveid, mTss);
                                LogUtil.i(TAG, "111->" + mCurrentPath);
                                playVideo();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    //自定义ViewPager适配器
    public class ExamplePagerAdapter extends PagerAdapter {

        /**
         * Pages are plain centred TextViews showing each day's title. The list is the same object
         * that initMagicIndicator passes in, so its reordering shows up here.
         */
        private List<JmdBean> mDataList;

        public ExamplePagerAdapter(List<JmdBean> dataList) {
            mDataList = dataList;
        }

        @Override
        public int getCount() {
            // With a null list the pager has no pages.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(container.getContext());
            textView.setText(mDataList.get(position).getTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(24f);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view created in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            TextView textView = (TextView) object;
            String text = textView.getText().toString();
            int index = mDataList.indexOf(text);
            if (index >= 0) {
                return index;
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getTitle();
        }
    }

    private String videoTitle, audio, time, juxian_companyid, video_summary;
    /**
     * mTss starts empty and is set only from a successful M3U8 response. Catch-up playback is
     * possible only once it has been set.
     */
    private String autor, mTss = "";
    /**
     * Index of the playing programme in mPlayingEpgs, or in the recycler adapter's data for taps
     * made there.
     */
    private int mPlayingPosition = 0;
    /**
     * Copied from the NewsBean. Types 0 and 2 turn off every programme-playback path.
     */
    private int mMediaType;
    /**
     * URL last given to the player: the live stream from initVideo, or a catch-up URL rewritten
     * from it.
     */
    private String mCurrentPath = "";
    /**
     * Orders programmes by start-time string, which matches time order only for fixed-width times.
     * A null entry or a start time that CommonUtils.isNull rejects compares as equal.
     */
    Comparator<Epg> mJmdListComparator = new Comparator<Epg>() {
        @Override
        public int compare(Epg jmd1, Epg jmd2) {
            int value = 0;
            if (jmd1 != null && jmd2 != null) {
                String startTime1 = jmd1.getStarttime();
                String startTime2 = jmd2.getStarttime();
                if (!CommonUtils.isNull(startTime1) && !CommonUtils.isNull(startTime2)) {
                    value = startTime1.compareTo(startTime2);
                }
            }
            return value;
        }
    };
    @BindView(2131494011)
    ViewPager viewpager;
    /**
     * Page index last selected or stepped to; the fling handlers treat 0 to 6 as its range.
     */
    private int currentPosition = 0;
    private ExamplePagerAdapter mExamplePagerAdapter;
    private ShareUtils shareUtils;
    private Jmd.JmdBean mCurrentJMDBean = null;
    /**
     * Created while the activity is constructed on the main thread, so its runnables run on the
     * main thread and may update views.
     */
    private Handler mHandler = new Handler();
    /**
     * Refreshes the clock and posts itself again one second later. initRelativeInfo removes it
     * before posting, so only one chain runs, and onDestroy stops it.
     */
    private Runnable mAutoSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            tv_video_playcount.setText("当前时间：" + CommonUtils.getDateHMS(System.currentTimeMillis()));
            mHandler.postDelayed(this, 1000);//每秒刷新一次当前时间
        }
    };
    /**
     * Each message, sent one second after playVideo switches the URL, triggers the player's thumb
     * click to start that URL.
     */
    private Handler mStartHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mVideoPlayer.preformThumbClick();
        }
    };

}
