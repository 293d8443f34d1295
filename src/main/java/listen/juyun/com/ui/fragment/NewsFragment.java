/*
 * Builds a home screen whose tabs are channels fetched from the server. init sizes the status-bar
 * spacer, reads the type and listUrl arguments, registers with EventBus and starts getChannels.
 * The channel JSON fills newsList and the parallel mChannalIDList, whose indexes match tab and
 * ViewPager positions. initAdapter then creates a ChannelsAdapter that builds one child fragment
 * per channel. A NewsBean event jumps to the page with the matching channel id, the search views
 * open SearchActivity, and onDetach clears the framework's child fragment manager by reflection.
 */
package listen.juyun.com.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.ui.activitys.SearchActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：新闻页面主 有多个栏目
 * 用ViewPager与tablayout的话，Viewpager的索引 正好与栏目列表index对应起来就方便了
 */

public class NewsFragment extends BaseFragment {
    private static final String TAG = "NewsFragment";
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.ll_tablayout)
    LinearLayout ll_tablayout;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_top_new)
    LinearLayout ll_top_new;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    public List<CategoryMore> newsList = new ArrayList<>();
    private int type = 0;  //0 新闻首页布局  1 视听首页布局   2 社区首页布局  3 生活首页布局
    /**
     * Channel ids in the same order as newsList, used to turn a channel id into a pager index.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();
    /**
     * Endpoint for the channel list; init replaces it with the listUrl argument, and getChannels
     * makes it absolute if it is relative.
     */
    private String listUrl = " ";

    private ChannelsAdapter mAdapter;
    private LinearLayoutManager mCartLinearLayoutManager;
    private ProgressDialog mUploadDialog;


    //根据不同的type构成不同首页
    //0 新闻首页布局 1 视听首页布局 2 社区首页布局
    public static Fragment getInstance(int newsType, String listUrl) {
        NewsFragment shopCartFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", newsType);
        bundle.putString("listUrl", listUrl);
        shopCartFragment.setArguments(bundle);
        return shopCartFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout;
    }

    /**
     * 可处理 缓存，网络请求，初始化数据，初始化view，绑定事件
     */
    @Override
    public void init() {
        // The spacer view takes the status bar's height so the content starts below the status
        // bar.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        int top = StatusBarUtil.getStatusBarHeight(mContext);
        param.height = top;
        view_status.setLayoutParams(param);
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        if (type != 0) {
            ll_top_new.setVisibility(View.GONE); //整个标题和线头都不要显示了
            rl_home_top.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroy, so NewsBean events arrive only while the
        // fragment is alive.
        EventBus.getDefault().register(this);
        getChannels();
    }

    //网络请求获取栏目数据
    private void getChannels() {
        String url = "";
        // A non-empty listUrl argument takes priority over the type. Without one, types 0 to 3
        // each pick a fixed channel-list endpoint, and any other type leaves the url empty.
        if(!TextUtils.isEmpty(listUrl)){
            //先 判断是否包含http  没有的话 自己拼接
            if(!listUrl.contains("http")){
               // Example: a listUrl of "channels/a" becomes NetApi.getHomeURL() + "channels/a".
               // The field keeps the absolute form, so a second call finds "http" and does not
               // prefix it again.
               listUrl = NetApi.getHomeURL()+listUrl;
            }
            url = listUrl;
        }else {
            if (type == 0) {
                url = NetApi.HomeChannelList.url;
            } else if (type == 1) {
                url = NetApi.AuditionChannellList.url;
            } else if (type == 2) {
                url = NetApi.CommunityChannelList.url;
            }else if(type == 3){
                url = NetApi.LifeChannelList.url;
            }
        }

        Utils.OkhttpGet()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络错误，获取栏目失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after the fragment has left its activity, and
                        // getResources and getChildFragmentManager below need it attached.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            // Both lists are emptied first so that a repeated fetch replaces the
                            // channels instead of appending to them.
                            mChannalIDList.clear();
                            newsList.clear();
                            //解析后给栏目的list 赋值
                            JSONArray arr = new JSONArray(response);
                            for (int i = 0; i < arr.length(); i++) {
                                // Each object must carry all six keys with the right types. A
                                // missing key throws JSONException, which stops parsing, leaves
                                // the lists partly filled and skips initAdapter.
                                JSONObject temp = (JSONObject) arr.get(i);
                                CategoryMore categoryMore = new CategoryMore();
                                categoryMore.setChannelName(temp.getString("channelName"));
                                categoryMore.setChannelID(temp.getString("channelID"));
                                mChannalIDList.add(temp.getString("channelID"));
                                categoryMore.setListUrl(temp.getString("listUrl"));
                                categoryMore.setExlink(temp.getBoolean("exlink"));
                                categoryMore.setCommunity(temp.getBoolean("community"));
                                categoryMore.setBaoliao(temp.getBoolean("baoliao"));
                                newsList.add(categoryMore);
                            }
                            //设置tablelayout
                            //栏目达到4个则采取滑动的布局
                            if (newsList != null && newsList.size() >= 4) {
                                // Four or more channels switch the tab strip to scrollable mode.
                                tablayout.setTabGravity(17);
                                tablayout.setTabMode(TabLayout.MODE_SCROLLABLE); //模式则为滑动
                            }

                            // With zero or one channel the tab strip is hidden and both tab colors
                            // are the same. Two or more channels show the strip with blue as the
                            // selected color.
                            if (newsList != null && newsList.size() <= 1) {
                                tablayout.setTabTextColors(getResources().getColor(R.color.jushi_main_title_word_color), getResources().getColor(R.color.jushi_main_title_word_color));
                                ll_tablayout.setVisibility(View.GONE);
                            } else {
                                tablayout.setTabTextColors(getResources().getColor(R.color.jushi_main_title_word_color), getResources().getColor(R.color.jushi_main_blue));
                                ll_tablayout.setVisibility(View.VISIBLE);
                            }
                            initAdapter();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //新的分类使用ChannelsAdapter
    private void initAdapter() {
        //实例化 适配器
        mAdapter = new ChannelsAdapter(getChildFragmentManager());
        // A new adapter is built on each successful fetch and replaces the pages shown before.
        viewPager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Opens on the second page. With a single channel the ViewPager clamps this to the first
        // page, and with no channels there is no page to select.
        viewPager.setCurrentItem(1);
    }


    /**
     * 初始化好view后进行view操作
     * 此部分不用
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    /**
     * 进行接口回调的 监听
     */
    @Override
    public void initListener() {
        // Keeps the tab text style in step with the selection and switches pages without animation
        // when a tab is chosen.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.e(TAG, "onTabSelected");
                int position = tab.getPosition();
                Utils.setTabTextStyle(tablayout, true, position);
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Utils.setTabTextStyle(tablayout, false, position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 首页分类点击跳转监听接口
     *
     * @param newsBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            // A page switch is tried only when both a frame and a second category are present.
            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                //判断下标 然后跳转指定的fragment
                int index = mChannalIDList.indexOf(newsBean.getSecondcategory());
                // The pager position equals the channel's index in mChannalIDList. An unknown id
                // gives -1 and the page stays unchanged.
                if (index >= 0) {
                    viewPager.setCurrentItem(index,true);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*  控件点击事件放这里
    */
    @OnClick({R.id.riv_head, R.id.top_view})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.riv_head:  //搜索item
            case R.id.top_view:
                //搜索
                intent = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the Fragment class's private mChildFragmentManager field to null through
            // reflection after detaching. If that field does not exist or cannot be written, the
            // error is rethrown as a RuntimeException and onDetach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);//设置fragment 为null 防止viewpager报错
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * //新的分类使用
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        /**
         * FragmentStatePagerAdapter saves and destroys off-screen page fragments, so getItem can
         * be called again for a position when the user swipes back to it.
         */
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;

            boolean listMoreFlag = true;
            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    baseFragment = RecyclerViewMoreFragment.getInstance(entity);  //列表新闻
                }
            } else {
                //列表带头部
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    boolean exlink = entity.isExlink();
                    boolean isCommunity = entity.isCommunity(); //社区栏目用CommunityListSecondFrag
                    // The exlink flag is checked first: exlink channels and plain channels both
                    // get RecyclerViewMoreHeadFrag, and only community channels without exlink get
                    // CommunityListSecondFrag.
                    if (exlink) {
                        baseFragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (isCommunity) {
                        baseFragment = CommunityListSecondFrag.getInstance(entity);
                    } else {
                        baseFragment = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }

                }
            }

            return baseFragment;
        }

        @Override
        public int getCount() {
            // Zero channels give zero pages; otherwise there is one page per channel, which keeps
            // getItem and getPageTitle positions inside newsList.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the channel names, so setupWithViewPager labels each tab with
            // its channel.
            return newsList == null ? "" : newsList.get(position).getChannelName() + "";
        }

    }


}
