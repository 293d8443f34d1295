/*
 * Hosts a tab strip and pager of channel lists, where the channel set comes from an endpoint
 * chosen by the type argument. init reads the arguments, shows the top bar only for type 0,
 * registers with EventBus and calls getChannels. getChannels fills newsList and the parallel
 * mChannalIDList and then calls initAdapter, which builds a fresh pager adapter and links the tabs
 * to it. A NewsBean event with frame "3" empties both lists, fetches the channels again and makes
 * initAdapter jump to the requested channel.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    /**
     * Channels in tab order; ChannelsAdapter reads it on demand for the page count, titles and
     * page fragments.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    private ChannelsAdapter mAdapter;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Values 0 to 4 select the channel endpoint in getChannels; 0 also shows the top bar.
     */
    private int type = 0;
    /**
     * Channel ids in the same order as newsList, so the index of an id is also its tab index.
     */
    ArrayList<String> mChannalIDList = new ArrayList<>();
    private static final String TAG = "ServiceFragment";
    private String mFrame = ""; //跳转接口来的   frame
    private String mSecondcategory = ""; //跳转接口来的   secondcategory 聚视id
    private String listUrl = " ";


    public static CommunityFragment getInstance(int type, String listUrl) {
        CommunityFragment newsFragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout;
    }


    @Override
    public void init() {
        // Requires arguments set through getInstance; without them getArguments() returns null and
        // this line throws.
        type = getArguments().getInt("type");
        listUrl = getArguments().getString("listUrl");
        if (type == 0) {
            rl_home_top.setVisibility(View.VISIBLE);
        } else {
            rl_home_top.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy, so events sent between those calls reach
        // onShowMessageEvent.
        EventBus.getDefault().register(this);
        //获取频道列表  buttonlist里面的点击跳转
        getChannels();
    }

    /**
     * 获取频道列表
     */
    private void getChannels() {

        // Stays empty when type is outside 0 to 4.
        String url = "";
        if (type == 0) {
            url = NetApi.HomeChannelList.url;
        }
        if (type == 1) {
            url = NetApi.AuditionChannellList.url;
        }
        if (type == 2) {
            url = NetApi.ServiceChannelList.url;
        }
        if (type == 3) {
            url = NetApi.LifeChannelList.url;
        }
        if (type == 4) {
            url = NetApi.CommunityChannelList.url;
        }
        Utils.OkhttpGet().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Replies that arrive after the fragment is no longer added are dropped so no
                // views are touched.
                if (!isAdded()) {
                    return;
                }
                mChannalIDList.clear();
                newsList.clear();


                // On failure a single fallback community tab is shown, with TOPIC_LIST as its list
                // url and an empty channel id.
                CategoryMore categoryMore = new CategoryMore();
                categoryMore.setChannelName("社区");
                categoryMore.setChannelID("");
                mChannalIDList.add("");
                categoryMore.setListUrl(NetApi.TOPIC_LIST);
                categoryMore.setExlink(false);
                newsList.add(categoryMore);


                // With one fallback tab the count is never above 6, so this path always ends with
                // fixed tabs.
                if (newsList != null && newsList.size() > 6) {
                    tablayout.setTabGravity(Gravity.CENTER);
                    tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tablayout.setTabGravity(Gravity.CENTER);
                    tablayout.setTabMode(TabLayout.MODE_FIXED);
                }
                initAdapter();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONArray arr = new JSONArray(response);
                    mChannalIDList.clear();
                    newsList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = (JSONObject) arr.get(i);
                        CategoryMore categoryMore = new CategoryMore();
                        categoryMore.setChannelName(temp.getString("channelName"));
                        categoryMore.setChannelID(temp.getString("channelID"));
                        mChannalIDList.add(temp.getString("channelID"));
                        categoryMore.setListUrl(temp.getString("listUrl"));
                        categoryMore.setExlink(temp.getBoolean("exlink"));
                        newsList.add(categoryMore);
                    }

                    // More than 7 channels make the tabs scroll; for example, 8 tabs scroll while
                    // 7 stay fixed.
                    if (newsList != null && newsList.size() > 7) {
                        tablayout.setTabGravity(Gravity.CENTER);
                        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tablayout.setTabGravity(Gravity.CENTER);
                        tablayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    initAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAdapter() {
        try {
            // A new adapter on each call makes the pager replace its old pages and rebuild them
            // from the current newsList.
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewPager);

            // mFrame is set only by a frame "3" event and is not reset, so later rebuilds also
            // jump to the last requested channel. An id that is not in the list leaves the
            // selection as it is.
            if (mFrame.equals("3")) {
                int index = mChannalIDList.indexOf(mSecondcategory);
                if (index >= 0)
                    viewPager.setCurrentItem(index, true);
            }


        } catch (Exception e) {
            e.printStackTrace();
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


    /**
     * Delivered on the main thread. Only events whose frame is "3" and whose second category is
     * non-empty change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {

        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");

            if (!TextUtils.isEmpty(newsBean.getFrame()) && !TextUtils.isEmpty(newsBean.getSecondcategory())) {
                if (newsBean.getFrame().equals("3")) {
                    mFrame = newsBean.getFrame();
                    mSecondcategory = newsBean.getSecondcategory();

                    // Emptying the lists and notifying makes the current adapter report zero pages
                    // while the new channel list loads.
                    if (mChannalIDList != null) {
                        mChannalIDList.clear();
                    }
                    if (newsList != null)
                        newsList.clear();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();

                    getChannels();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {

            // Sets Fragment's private child manager to null by reflection, so the next call to
            // getChildFragmentManager creates a new one. If the field does not exist, detaching
            // throws.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    private class ChannelsAdapter extends FragmentStatePagerAdapter {

        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean listMoreFlag = true;
            if (listMoreFlag) {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                BaseFragment listMoreFragmentSten;
                if (entity == null) {
                    System.out.println("这里返回为空");
                    listMoreFragmentSten = null;
                } else {
                    // External-link channels and plain channels both get RecyclerViewMoreHeadFrag;
                    // only community channels that are not external links get
                    // CommunityListSecondFrag.
                    boolean exlink = entity.isExlink();
                    boolean community = entity.isCommunity();
                    if (exlink) {    //网页
                        listMoreFragmentSten = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else if (community) {
                        listMoreFragmentSten = CommunityListSecondFrag.getInstance(entity);
                    } else {
                        listMoreFragmentSten = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }
                return listMoreFragmentSten;

            } else {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                BaseFragment listMoreFragmentSten;
                if (entity == null) {
                    System.out.println("这里返回为空");
                    listMoreFragmentSten = null;
                } else {
                    System.out.println("----");
                    listMoreFragmentSten = RecyclerViewMoreHeadFrag.getInstance(entity);
                }
                return listMoreFragmentSten;
            }
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is null or empty, and its size otherwise.
            return newsList == null || newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (newsList == null) return "";
            // A null channel name is shown as the text "null" because of the string concatenation.
            return newsList.get(position).getChannelName() + "";
        }
    }
}
