/*
 * Builds the listening home screen: a header holding a banner carousel and a channel grid, above a
 * vertical list of sections, all filled from one GET of the home endpoint. initView finds the
 * views, wires the click targets and adapters, and only then calls refreshData; a swipe refresh
 * calls refreshData again. On a status 200 reply the parsed carousel, channel and list fields
 * replace topList, channelBeanList and mList, and initAdapter hands them to the grid adapter, the
 * banner and the list adapter. The banner pager reads the shared viewList, which initBannerViewNew
 * rebuilds on each load. Login fields are re-read from the "config" preferences in initView, on
 * each refresh and on each resume.
 */
package listen.juyun.com.listen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import listen.juyun.com.fmlisten.storage.preference.Preferences;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.adapter.HeadModuleAdapter;
import listen.juyun.com.listen.adapter.ListenHomeAdapter;
import listen.juyun.com.listen.base.BaseActivity;
import listen.juyun.com.listen.bean.ListenHomeBean;
import listen.juyun.com.listen.bean.MusicTypeBean;
import listen.juyun.com.listen.view.CustomSwipeRefeshLayout;
import listen.juyun.com.ui.view.MyGridView;
import listen.juyun.com.ui.view.ChildViewPager;
import listen.juyun.com.ui.view.lib.CirclePageIndicator;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.json.JSONObject;

public class ListenHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * setData compares the number of returned sections with this; for example, 4 sections on a
     * refresh is fewer than 10, so loadMoreEnd(true) is called, while 10 or more calls
     * loadMoreComplete.
     */
    private static int PAGE_SIZE = 10;
    //轮播-------------------------------------------------
    private ChildViewPager banner_newsGallery;// 图片组件
    private RelativeLayout banner_framlayout;// 图片布局容器
    private CirclePageIndicator banner_indicator_news;
    private RelativeLayout jump_search;
    private TextView tv_search;
    private RelativeLayout rl_title;
    private LinearLayoutManager headLinearManager;
    private LinearLayoutManager mLinearLayoutManager;
    private MyGridView headRecyclerview;
    private HeadModuleAdapter headModuleAdapter;
    private RecyclerView recyclerView;
    /**
     * Inflated once with no parent; it holds the VIP entry, the banner and the channel grid, and
     * is attached to newsAdapter as its header only while the carousel is non-empty.
     */
    private View headView;
    private RelativeLayout rl_selfcenter;
    private RelativeLayout rl_home_back;
    private TextView jump_vip;
    /**
     * The banner's pages: initBannerViewNew clears and refills it, and pageAdapter reads it for
     * both its count and the page views.
     */
    private List<ImageView> viewList = new ArrayList<>();
    private ImageButton ib_search;
    private List<ListenHomeBean.CarouselBean> topList = new ArrayList<>();
    /**
     * Replaced by reference on each successful response; the grid adapter gets the new list
     * through notifyData in initAdapter.
     */
    private List<ListenHomeBean.ChannelBean> channelBeanList = new ArrayList<>();
    private List<ListenHomeBean.ListBean> mList = new ArrayList<>();
    private List<ListenHomeBean.ListBean> moreList = new ArrayList<>();
    private List<MusicTypeBean> musicList = new ArrayList<>();
    private ListenHomeAdapter newsAdapter;
    private CustomSwipeRefeshLayout swipeRefreshLayout;
    /**
     * Inflated once and set on newsAdapter only when a response has an empty carousel, channel
     * list and section list.
     */
    private View emptyView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.jushi_activity_listen_home;
    }

    @Override
    public void initView() {
        Utils.setStatusBar(this, false, false);
        Utils.setStatusTextColor(false, this);
        ll_head.setVisibility(View.GONE);
        // Stores play mode 3 each time this screen is set up, before any loading starts.
        Preferences.savePlayMode(3);
        getUserData();
        // A null parent lets headView be added later as an adapter header; jump_vip, the banner
        // and the grid are looked up in headView, not in the activity layout.
        headView = LayoutInflater.from(mContext).inflate(R.layout.jushi_listen_home_head, null);
        jump_vip = headView.findViewById(R.id.tv1);
        jump_search = findViewById(R.id.rl_home_search);
        tv_search = findViewById(R.id.tv_search);
        rl_title = findViewById(R.id.rl_title);
        rl_selfcenter = findViewById(R.id.rl_selfcenter);
        rl_home_back = findViewById(R.id.rl_home_back);
        iv_back.setImageResource(R.mipmap.jushi_ic_gray_back_left);
        // The "jushi_app_back" flag picks which corner entry shows: true shows the back row and
        // hides the personal entry; the default false does the opposite.
        if (SharePreUtil.getBoolean(mContext, "jushi_app_back", false)) {
            rl_home_back.setVisibility(View.VISIBLE);
            rl_selfcenter.setVisibility(View.GONE);
        } else {
            rl_home_back.setVisibility(View.GONE);
            rl_selfcenter.setVisibility(View.VISIBLE);
        }

        rl_home_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both search entries open MusicListActivity with an empty category and the search title.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MusicListActivity.class);
                intent.putExtra("category", "");
                intent.putExtra("title", "搜索");
                startActivity(intent);

            }
        });

        jump_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MusicListActivity.class);
                intent.putExtra("category", "");
                intent.putExtra("title", "搜索");
                startActivity(intent);

            }
        });
        // Opens the VIP screen only when Utils.getLoginStatus() is true, otherwise the login
        // screen; the logged user id plays no part in the choice.
        jump_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e(TAG, SharePreUtil.getString(mContext, "userid", ""));
                if (Utils.getLoginStatus()) {
                    Intent intentListen = new Intent(mContext, MyVIPActivity.class);
                    startActivity(intentListen);
                } else {
                    startActivity(new Intent(mContext, LoginNewsActivity.class));
                }
            }
        });

        // Same login gate as the VIP entry, leading to the personal screen instead.
        rl_selfcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e(TAG, SharePreUtil.getInt(mContext, "uid", -1) + "");
                if (Utils.getLoginStatus()) {
                    Intent intentListen = new Intent(mContext, ListenPersonActivity.class);
                    startActivity(intentListen);
                } else {
                    startActivity(new Intent(mContext, LoginNewsActivity.class));
                }

            }
        });


        banner_framlayout = headView.findViewById(R.id.banner_framlayout);
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerview);
        headRecyclerview = headView.findViewById(R.id.head_recycler);
        banner_indicator_news = headView.findViewById(R.id.banner_indicator_news);
        banner_newsGallery = headView.findViewById(R.id.banner_newsGallery);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.jushi_emptyview, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);//滑动流畅
        recyclerView.setLayoutManager(mLinearLayoutManager);


        newsAdapter = new ListenHomeAdapter(mContext);
        // Built around the list as it is now, before any response, so it starts empty until
        // notifyData supplies the loaded channels.
        headModuleAdapter = new HeadModuleAdapter(mContext, channelBeanList);
        headRecyclerview.setAdapter(headModuleAdapter);
        headRecyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped channel's channel_id becomes the category and its name the title of
                // the list screen.
                ListenHomeBean.ChannelBean channelBean = (ListenHomeBean.ChannelBean) parent.getItemAtPosition(position);
                LogUtil.e(TAG + " channelBean:", channelBean.toString());
                Intent intent = new Intent(mContext, MusicListActivity.class);
                intent.putExtra("category", channelBean.getChannel_id());
                intent.putExtra("title", channelBean.getName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(newsAdapter);
        // Load-more is switched off here; setData still calls loadMoreEnd or loadMoreComplete
        // after each load.
        newsAdapter.setEnableLoadMore(false);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                ListenHomeBean.ListBean listBean = (ListenHomeBean.ListBean) adapter.getData().get(position);

                LogUtil.e(TAG + " listBean:", listBean.toString());
                // Only taps on the "more" child act; the section's channel_id and name open its
                // full list.
                if (id == R.id.tv_more) {
                    Intent intent = new Intent(mContext, MusicListActivity.class);
                    intent.putExtra("category", listBean.getChannel_id());
                    intent.putExtra("title", listBean.getName());
                    startActivity(intent);
                }
            }
        });

        // Runs last because the response callback touches the adapters, header views and refresh
        // layout set up above.
        refreshData();

    }

    /**
     * Works from the topList, channelBeanList and mList fields filled by refreshData, not from its
     * parameter, and pushes them to the grid, the banner and the list in that order.
     */
    public void initAdapter(List<ListenHomeBean.ChannelBean> list) {

        newsAdapter.openLoadAnimation();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e(TAG, "dianjile" + position);

            }
        });

        headModuleAdapter.notifyData(channelBeanList);
        initBannerViewNew(topList);
        // true makes setData replace the list contents instead of appending.
        setData(true, mList);
    }


    /**
     * A null or empty carousel removes every header, which takes the channel grid with it since
     * both live in headView. Otherwise the header is added only when none is present, so repeat
     * loads do not stack it, and viewList is rebuilt with one rounded image per slide.
     */
    private void initBannerViewNew(List<ListenHomeBean.CarouselBean> list_slide) {
        if (list_slide == null || list_slide.isEmpty()) {
            if (newsAdapter.getHeaderLayoutCount() > 0) {
                newsAdapter.removeAllHeaderView();
            }
            return;
        }

        if (newsAdapter.getHeaderLayoutCount() == 0) {
            newsAdapter.addHeaderView(headView);
        }
        LogUtil.e("头不是图是否存在", newsAdapter.isHeaderViewAsFlow() + "  " + newsAdapter.isFooterViewAsFlow());
        LogUtil.e("头视图的数量", newsAdapter.getHeaderLayoutCount() + "  " + newsAdapter.getFooterLayoutCount());

        viewList.clear();


        for (int i = 0; i < list_slide.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(mContext);
            ListenHomeBean.CarouselBean topBanner = list_slide.get(i);
            // Final copies are captured by this slide's click listener, so each page opens
            // PlayingActivity with its own url, title, id and photo.
            final String url;
            final String title;
            final String id;
            final String photo;
            url = topBanner.getUrl();
            title = topBanner.getName();
            id = topBanner.getId();
            photo = topBanner.getPhoto();
            if (StringUtil.isNotEmpty(topBanner.getPhoto())) {
                // A photo path containing "http" is loaded as is; any other path is prefixed with
                // NetApi.getHomeURL(), so "/img/a.jpg" becomes the home URL followed by
                // "/img/a.jpg". DiskCacheStrategy.NONE keeps these images out of Glide's disk
                // cache.
                Glide.with(mContext)
                        .load(topBanner.getPhoto().contains("http") ? topBanner.getPhoto() : NetApi.getHomeURL() + topBanner.getPhoto())
                        .placeholder(R.mipmap.jushi_logo_picture)
                        .error(R.mipmap.jushi_logo_picture)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(imageView);
            } else {
                // With no photo the page shows the local logo instead.
                imageView.setImageResource(R.mipmap.jushi_logo_jushi);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setCornerRadius(6);
            }
            // Applied after both branches, so every page gets fit-center scaling and the corner
            // radius whether or not it had a photo.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setCornerRadius(6);//圆角

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(ListenHomeActivity.this, PlayingActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("id", id);
                    intent.putExtra("photo", photo);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.jushi_open_enter, 0);

                }
            });

            viewList.add(imageView);
        }


        // Setting the adapter again after viewList is rebuilt makes the pager ask for its pages
        // anew; the indicator is then bound to the same pager.
        banner_newsGallery.setAdapter(pageAdapter);
        banner_indicator_news.setViewPager(banner_newsGallery);
        banner_indicator_news
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }
                });
        // destory() is called on each rebuild before the auto-show decision; startAutoShow runs
        // only for two or more slides, so a single slide stays still.
        banner_newsGallery.destory();
        if (list_slide.size() > 1) {
            banner_newsGallery.startAutoShow();
        }

        banner_newsGallery.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {

            @Override
            public void onSingleTouch(View v) {

            }
        });
    }

    /**
     * Serves the ImageViews already built in viewList instead of creating pages, so a page view is
     * reused each time its position comes back.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
//            判断滑动的视图对象和返回的对象view是否是同一个
            return arg0 == arg1;
        }

        // An empty viewList gives a count of 0, so the pager shows no pages.
        @Override
        public int getCount() {
//            返回要滑动的View的个数
            return viewList != null && viewList.size() > 0 ? viewList.size() : 0;
        }

        // The position is wrapped into the list's range: with 3 pages, position 4 gives 4 % 3 = 1,
        // the second image.
        @Override
        public Object instantiateItem(View container, int position) {
//            将要显示的view添加到容器中
//            position 可能会超过viewpagerlist 真实的大小我 么你需要取余
            position = position % viewList.size();
            if (position < 0) {
                position = 0;
            }
            ImageView img = viewList.get(position);
            // A view can have only one parent, and a reused image may still be attached from an
            // earlier binding, so it is detached first; addView would throw IllegalStateException
            // otherwise.
            ViewParent vp = img.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(img);
            }
            ((ViewPager) container).addView(img);
            return img;
        }

        // Only takes the view off the pager; it stays in viewList for later reuse.
        @Override
        public void destroyItem(View container, int position, Object object) {
//            将不需要显示的View销毁
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {
//            view滑动链接结束
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        // No pager state is kept, so restoring starts from the current viewList.
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
//            view开始滑动链接

        }
    };

    /**
     * Pull-to-refresh reloads the whole screen through the same request as the first load.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }


    /**
     * 重写返回键事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen at once and returns true to consume the event; every
        // other key goes to the base class.
        boolean flag;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * On refresh the adapter data is replaced, null included; otherwise data is appended only when
     * non-empty. Size is 0 for null, so a null refresh ends load-more with isRefresh passed to
     * loadMoreEnd.
     */
    private void setData(boolean isRefresh, List<ListenHomeBean.ListBean> data) {
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            newsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                newsAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            newsAdapter.loadMoreEnd(isRefresh);
        } else {
            newsAdapter.loadMoreComplete();
        }
    }

    private SharedPreferences prefs;
    private boolean login_state;
    private String uid;
    private String userId;
    private String username;
    private String sessionId;

    /**
     * Reads the "config" preferences with empty-string and false defaults; called on create,
     * before every request and on resume, so the fields follow login changes made on other
     * screens.
     */
    private void getUserData() {
        prefs = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        sessionId = prefs.getString("session_id", "");
        login_state = prefs.getBoolean("login_state", false);
        uid = prefs.getString("userid", "");
        username = prefs.getString("username", "");
        LogUtil.e(TAG + "  getUserData : ", prefs.getAll().keySet().toString());

    }

    /**
     * Issues the GET on NetApi.LISTEN_HOME; on a network error it shows a toast and stops the
     * refresh spinner, leaving the current content in place.
     */
    private void refreshData() {
        getUserData();
        Utils.OkhttpGet()
                .url(NetApi.LISTEN_HOME)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.showToast(mContext, "网络数据出错，请稍后再试");
                // The first load does not come from a swipe, so the spinner is stopped only when
                // it is showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtil.e(TAG, "s: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    // getString throws JSONException when "message" is absent, so such a reply is
                    // dropped through the catch below without updating the screen.
                    jsonObject.getString("message");
                    int status = jsonObject.getInt("status");
                    // Only status 200 is parsed; any other status shows the same error toast as a
                    // network failure.
                    if (status == 200) {
                        JSONObject resultjson = jsonObject.getJSONObject("result");
                        ListenHomeBean listenHomeBean = (ListenHomeBean) Utils.fromJson(resultjson.toString(), ListenHomeBean.class);
                        LogUtil.e(TAG + " refreshData ", listenHomeBean.toString());
                        if (listenHomeBean != null) {
                            topList = listenHomeBean.getCarousel();
                            channelBeanList = listenHomeBean.getChannel();
                            mList = listenHomeBean.getList();
                            // The empty view is set only when all three lists are empty, and
                            // initAdapter still runs so the header is removed and the list
                            // cleared.
                            if (topList.isEmpty() && channelBeanList.isEmpty() && mList.isEmpty()) {
                                newsAdapter.setEmptyView(emptyView);
                            }
                            initAdapter(channelBeanList);
                        }
                    } else {
                        Utils.showToast(mContext, "网络数据出错，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after success, a non-200 status or a parse failure alike, so the spinner
                // never stays on after a reply.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a login or logout made on another screen while this one was paused.
        getUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the shared AudioPlayer this screen is gone, after the base class has handled its
        // own teardown.
        AudioPlayer.get().onactivityDestroy(0);
    }
}
