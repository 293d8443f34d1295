/*
 * Tabbed channel screen whose channel set depends on the type argument: 0, 1, 2 and 3 each pick
 * one channel-list URL, and only type 0 shows the top bar. init fetches the channel array, fills
 * newsList and the parallel mChannalIDList in the same order, then builds a
 * FragmentStatePagerAdapter that makes one RecyclerViewMoreHeadFrag page per channel. A NewsBean
 * posted on EventBus with frame 3 clears both lists and refetches, and the rebuild selects the tab
 * whose channel id matches the event's secondcategory. The fragment registers on EventBus in init
 * and unregisters in onDestroy.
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

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends BaseFragment {

    private static final String TAG = "ServiceFragment";
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.channel_add_im)
    ImageView channel_add_im;
    @BindView(R.id.rl_home_top)
    RelativeLayout rl_home_top;
    @BindView(R.id.tv_home_top_title)
    TextView tv_home_top_title;
    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    private LinearLayoutManager mCartLinearLayoutManager;
    /**
     * Page source for the adapter; index i here matches index i of mChannalIDList.
     */
    public List<CategoryMore> newsList = new ArrayList<>();
    private ChannelsAdapter mAdapter;
    private int type = 0; // 首页 = 0 音频 = 1  服务 = 2  生活 = 3
    /**
     * Channel ids as strings, used only to find the tab to select for a frame-3 event.
     */
    ArrayList<String> mChannalIDList = new ArrayList<String>();
    public static ServiceFragment getInstance(int type) {
        ServiceFragment newsFragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }
    /**
     * Set only by a frame-3 event and never reset, so every later rebuild also jumps to
     * mSecondcategory.
     */
    private String mFrame = ""; // 传值
    private String mSecondcategory = ""; // 传值
    @Override
    public int setLayoutId() {
        return R.layout.jushi_home_layout;
    }

    @Override
    public void init() {
        // getInstance stores the type; any value other than 0 hides the top bar, and a value
        // outside 0 to 3 also leaves the URL empty in getChannels.
        type = getArguments().getInt("type");
        if (type == 0) {
            rl_home_top.setVisibility(View.VISIBLE);
        } else {
            rl_home_top.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        getChannels();

    }

    private void getChannels() {
        // Stays empty for a type outside 0 to 3, and the request is still built with it.
        String url = "";
        if (type==0){
            // 首页
            url = NetApi.HomeChannelList.url;
        }
        if (type==1){
            // 音频
            url = NetApi.AuditionChannellList.url;
        }
        if (type==2){
            // 服务
            url = NetApi.ServiceChannelList.url;
        }
        if (type==3){
            // 生活
            url = NetApi.LifeChannelList.url;
        }

        Utils.OkhttpGet().url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.showToast(mContext, "网络错误，获取栏目失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The response must be a top-level JSON array of objects with
                            // channelName, channelID, listUrl and exlink; a missing key or wrong
                            // type throws JSONException, which is only printed, leaving the lists
                            // partly filled and the adapter not rebuilt.
                            JSONArray arr = new JSONArray(response);
                            // Both lists are cleared together so their indices stay aligned.
                            mChannalIDList.clear();
                            newsList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject temp = (JSONObject) arr.get(i);
                                CategoryMore categoryMore = new CategoryMore();


                                // "channelName": "视频",
                                categoryMore.setChannelName(temp.getString("channelName"));
                                //"channelID": 5,
                                categoryMore.setChannelID(temp.getString("channelID"));
                                // getString turns a numeric id into text, e.g. 5 becomes "5", so
                                // it can be matched against the event's secondcategory string.
                                mChannalIDList.add(temp.getString("channelID"));

                                categoryMore.setListUrl(temp.getString("listUrl"));

                                categoryMore.setExlink(temp.getBoolean("exlink"));
                                newsList.add(categoryMore);

                            }
                            // More than seven channels scroll, seven or fewer share the width; 8
                            // channels give MODE_SCROLLABLE, 7 give MODE_FIXED.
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
            // A new adapter is built after every fetch, on the child fragment manager so the pages
            // belong to this fragment.
            mAdapter = new ChannelsAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewPager);

            // For a stored frame-3 request the tab is the channel id's position: ids ["5","12"]
            // with secondcategory "12" select page 1, and an id not found keeps the default tab.
            if(mFrame.equals("3")) {
                int index = mChannalIDList.indexOf(mSecondcategory);
                if(index >= 0) {
                    viewPager.setCurrentItem(index, true);
                }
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
     * Pages, count and titles read newsList live, so the list must be refilled before
     * notifyDataSetChanged or a new adapter.
     */
    private class ChannelsAdapter extends FragmentStatePagerAdapter {
        public ChannelsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;
            // With this flag fixed true and both type branches below creating the same page, every
            // non-null entry yields RecyclerViewMoreHeadFrag.getInstance(entity).
            boolean listMoreFlag = true;
            if (!listMoreFlag) {
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    System.out.println("----");
                    frag = RecyclerViewMoreHeadFrag.getInstance(entity);
                }

            } else {
                System.out.println("----=============");
                CategoryMore entity = newsList == null ? null : newsList.get(position);
                if (entity == null) {
                    System.out.println("这里返回为空");
                } else {
                    String type = entity.getType();
                    LogUtil.i("sssssssss", type);
                    if (!CommonUtils.isNull(type)) {
                        frag = RecyclerViewMoreHeadFrag.getInstance(entity);
                    } else {
                        frag = RecyclerViewMoreHeadFrag.getInstance(entity);
                    }
                }

            }
            return frag;
        }

        @Override
        public int getCount() {
            // Zero when the list is null or empty, otherwise its size.
            return newsList == null ? 0 : newsList.size() == 0 ? 0 : newsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // String concatenation turns a null channel name into the text null instead of
            // throwing.
            return newsList == null ? "" : "" + newsList
                    .get(position).getChannelName();
        }

    }

    /**
     * Runs on the main thread, so it can clear the lists and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(NewsBean newsBean) {
        if (newsBean != null) {
            LogUtil.e(TAG, "收到buttonList跳转广播了---------");
            // Events missing frame or secondcategory are dropped; only frame 3 acts, any other
            // value does nothing.
            if (TextUtils.isEmpty(newsBean.getFrame()) || TextUtils.isEmpty(newsBean.getSecondcategory())) {
                return;
            }
            if (newsBean.getFrame().equals("3")) {
                mFrame = newsBean.getFrame();
                mSecondcategory = newsBean.getSecondcategory();
                if (mChannalIDList != null) {
                    mChannalIDList.clear();
                }
                if (newsList != null) {
                    newsList.clear();
                }
                // Notifying after both lists are cleared empties the pager at once, until
                // getChannels rebuilds it and selects the requested tab.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                getChannels();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
