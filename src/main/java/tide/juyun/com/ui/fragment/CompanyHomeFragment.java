/*
 * Shows a two-column company browser: a left list of categories and a right list of the companies
 * in the selected category, each with a watch toggle. getTopic_category fetches the whole tree,
 * keeps it in topicCategoryBean and mSelectCategoryList, and initLeftRecyclerView fills the left
 * list, then passes the child list at mCurrentProvincePosi to initRightRecyclerView. The same
 * fetch runs again from initData, from onResume when the stored login state has flipped, when the
 * fragment is unhidden, and on FocusTopicEvent or FocusFriendLeftEvent. Tapping a company opens
 * CompanyHomeActivity, and tapping its focus button calls focusTopic, which changes local state
 * only when the server answers with status 1.
 */
package tide.juyun.com.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.TopicCategoryAdapter;
import tide.juyun.com.adapter.TopicDetailAdapter;
import listen.juyun.com.base.BaseFragment;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusFriendLeftEvent;
import listen.juyun.com.bean.event.FocusTopicEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.ui.activitys.CompanyHomeActivity;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.StatusBarUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CompanyHomeFragment extends BaseFragment {


    @BindView(R.id.rv_province)
    RecyclerView rv_province;
    @BindView(R.id.rv_school)
    RecyclerView rv_school;


    /**
     * Both adapters stay null until the first non-empty category response. After that they are
     * reused, and only their data is swapped.
     */
    private TopicCategoryAdapter topicCategoryAdapter;
    private TopicDetailAdapter topicDetailAdapter;
    /**
     * Last parsed category response, or null while a response is being parsed or after parsing
     * failed. The left-list click listener reads it.
     */
    private TopicCategoryBean topicCategoryBean;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_status)
    TextView view_status;

    /**
     * Sent as the companycategory parameter. Nothing in this class reassigns it, so every request
     * sends "0".
     */
    private String plateid = "0";
    private String mSelectPlate = "";
    /**
     * Replaced by the response's result list on each non-empty load. The left adapter is built
     * from it, and the right list is taken from its element at mCurrentProvincePosi.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList = new ArrayList<>();
    /**
     * Index of the selected category. It is not reset on reload, so a refresh keeps the same row:
     * after picking row 2, the next load calls setSelect(2) and shows result[2]'s children.
     */
    private int mCurrentProvincePosi = 0;
    private boolean is_topstyle_white = true;
    private boolean isShowTitle = true;
    /**
     * The focus TextView of the row most recently tapped. focusTopic's response callback flips its
     * label and selected state, so it acts on whatever view this field holds when the response
     * arrives.
     */
    private TextView myFocusView;

    /**
     * Stores type, listUrl and isShowTitle. Of these, init reads only isShowTitle.
     */
    public static Fragment getInstance(int type, String listUrl, boolean isShowTitle) {
        Fragment newsFragment = new CompanyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("listUrl", listUrl);
        bundle.putBoolean("isShowTitle", isShowTitle);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    public static Fragment getInstance(boolean isShowTitle) {
        Fragment newsFragment = new CompanyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    /**
     * The bundle is empty, so init's getBoolean("isShowTitle") gets the Bundle default false, and
     * the title and status-bar spacer are hidden.
     */
    public static Fragment getInstance() {
        Fragment newsFragment = new CompanyHomeFragment();
        Bundle bundle = new Bundle();
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_companyhome;
    }

    @Override
    public void init() {

        // When the app name contains the literal 中山, the title text is replaced. Otherwise the
        // layout's own text stays.
        if (Utils.getAppName(mContext).contains("中山")) {
            tv_title.setText("中山号");
        }

        // Every getInstance variant sets a bundle, so getArguments is non-null for fragments made
        // through them.
        isShowTitle = getArguments().getBoolean("isShowTitle");
        is_topstyle_white = SharePreUtil.getBoolean(mContext, "is_top_style_white", true);

        // Sizes the spacer view to the status bar height so content under a translucent status bar
        // is pushed down.
        ViewGroup.LayoutParams param = view_status.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        view_status.setLayoutParams(param);
        // Snapshot of the login flag. onResume compares the stored preference against it to decide
        // whether to reload.
        isLogin = SharePreUtil.getBoolean(mContext, "login_state", false);
        // The isShowTitle branch that follows sets view_status visibility again in both of its
        // cases, so that branch decides what is finally shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view_status.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
        }
        if (isShowTitle == true) {
            view_status.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            view_status.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        }


        // Registration here is paired with unregister in onDestroy. The two @Subscribe methods
        // below receive their events on the main thread.
        EventBus.getDefault().register(this);

        rv_school.setLayoutManager(new LinearLayoutManager(mContext));
        rv_province.setLayoutManager(new LinearLayoutManager(mContext));

    }


    @Override
    public void initView() {


    }

    @Override
    public void initData() {

        // First load of the category tree. The adapters are created when its response arrives.
        getTopic_category();


    }


    @Override
    public void initListener() {
        rv_province.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against clicks outside the loaded list. Clicks while topicCategoryBean
                // is null are ignored.
                if (topicCategoryBean != null && topicCategoryBean.getResult() != null && position < topicCategoryBean.getResult().size()) {
                    // Remembered so that initLeftRecyclerView reselects this row after a reload.
                    mCurrentProvincePosi = position;
                    topicCategoryAdapter.setSelect(position);
                    // When the category has no child list, the right list keeps showing the
                    // previously selected category's companies.
                    if (topicCategoryBean.getResult().get(position).getChild() != null) {
                        topicDetailAdapter.setNewData(topicCategoryBean.getResult().get(position).getChild());
                    }
                }
            }
        });

        rv_school.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG, "position===" + position);

                if (communityListItemBean == null) return;
                if (communityListItemBean != null) {


                    // Passes the company's title as "name" and its company id as "company" to the
                    // company page.
                    Intent hotDetailIntent = new Intent(mContext, CompanyHomeActivity.class);
                    hotDetailIntent.putExtra("name", communityListItemBean.getTitle());
                    hotDetailIntent.putExtra("company", communityListItemBean.getCompanyid());
                    startActivity(hotDetailIntent);


                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // The clicked child's parent row is searched for tv_focus, and the result
                        // is kept so the asynchronous response can update that label.
                        myFocusView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_focus);
                        focusTopic((TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position), position);
                        break;
                }
            }
        });


    }

    private void focusTopic(final TopicCategoryBean.TopicCategoryItemBean.Child item, final int position) {
        // Login is judged from the stored login_state flag. Without it, the user is sent to the
        // login screen and no request is made.
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            //关注企业
            Utils.OkhttpGet()
                    .url(NetApi.COMPANY_WATCH)
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", "session"))
                    .addParams("bewatchuserid", item.getCompanyid())
                    .addParams("site", String.valueOf("112"))
                    .build()
                    .execute(new StringCallback() {
                        // On a failed request, neither the item nor the label changes.
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            LogUtil.e("关注话题", response);
                            int status = Utils.getErrcode(response);
                            String msg = Utils.getErrMsg(response);

                            // On status 1 the watch status flips: 0 becomes 1 and any other value
                            // becomes 0. The label text and selected state flip the same way,
                            // whatever their current values are.
                            if (status == 1) {
                                //1 说明操作成功
                                item.setWatchstatus(item.getWatchstatus() == 0 ? 1 : 0);
                                myFocusView.setText(myFocusView.getText().toString().trim().equals("已关注") ? "关注" : "已关注");
                                myFocusView.setSelected(myFocusView.isSelected() ? false : true);
                                // The count goes down only when the server message contains 取消 and
                                // the count is at least 1. Otherwise it goes up. For example, a 取消
                                // message with count 3 gives 2, and any other message with count 3
                                // gives 4.
                                if (msg.contains("取消") && item.getWatchcount() >= 1) {
                                    item.setWatchcount(item.getWatchcount() - 1);
                                } else {
                                    item.setWatchcount(item.getWatchcount() + 1);
                                }
                                // Rebinds only the tapped row so it reflects the item's new status
                                // and count.
                                topicDetailAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            //跳转登录页面
            Intent intent = new Intent(mContext, LoginNewActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends plateid as companycategory, the stored session id (or the literal "session" when none
     * is stored) and site "112". The response is handled on the StringCallback.
     */
    public void getTopic_category() {
        Utils.OkhttpGet()
                .url(NetApi.COMPANY_CANWATCH)
                .addParams("companycategory", plateid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", "session"))
                .addParams("site", String.valueOf("112"))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, String response) {
                // The field is cleared before parsing. If parsing fails, it stays null while the
                // old adapters still show data, and category clicks are then ignored.
                topicCategoryBean = null;
                try {
                    topicCategoryBean = Utils.fromJson(response, TopicCategoryBean.class);
                    LogUtil.e("获取话题分类", response);
                    // Only a non-empty result updates the lists. An empty result leaves both
                    // adapters showing the previous data, while topicCategoryBean now holds the
                    // empty response.
                    if (topicCategoryBean != null && topicCategoryBean.getResult() != null && topicCategoryBean.getResult().size() > 0) {
                        mSelectPlate = topicCategoryBean.getResult().get(0).getTitle();
                        mSelectCategoryList.clear();
                        mSelectCategoryList = topicCategoryBean.getResult();
                        initLeftRecyclerView();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Expects mSelectCategoryList to be non-empty, which the single caller checks. The first call
     * creates the left adapter and attaches it, and later calls swap its data and reapply the
     * remembered selection.
     */
    private void initLeftRecyclerView() {
        //初始化分类
        if (topicCategoryAdapter != null) {
            topicCategoryAdapter.setNewData(mSelectCategoryList);
            topicCategoryAdapter.setSelect(mCurrentProvincePosi);
        } else {
            topicCategoryAdapter = new TopicCategoryAdapter(mSelectCategoryList, true);
            rv_province.setAdapter(topicCategoryAdapter);
        }
        // The right list always follows the remembered index. For example, with index 1 it shows
        // result[1].getChild().
        initRightRecyclerView(mSelectCategoryList.get(mCurrentProvincePosi).getChild());

    }

    /**
     * Same lazy pattern as the left side: the first call creates and attaches the adapter, and
     * later calls only replace its data.
     */
    private void initRightRecyclerView(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topicCategoryItemBean) {
        if (topicDetailAdapter != null) {
            topicDetailAdapter.setNewData(topicCategoryItemBean);
        } else {
            topicDetailAdapter = new TopicDetailAdapter(topicCategoryItemBean, true, false, true);
            rv_school.setAdapter(topicDetailAdapter);
        }
    }


    @OnClick({R.id.news_detail_back, R.id.intersting_topic_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_detail_back://回退
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.intersting_topic_mine:
                Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                // The extra's value is this button's own view id, which PublicUseFirstActivity
                // receives under "page_login".
                interstTopicIntent.putExtra("page_login", R.id.intersting_topic_mine);
                startActivity(interstTopicIntent);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the StatService page timing under the same page name that onResume starts.
        StatService.onPageEnd(mContext, "企业号");
    }

    /**
     * Login state last acted on. It is set in init and flipped by onResume whenever the stored
     * flag differs.
     */
    private boolean isLogin = false;

    @Override
    public void onResume() {
        super.onResume();
        // Empty list used to blank the right column before a reload.
        List<TopicCategoryBean.TopicCategoryItemBean.Child> child = new ArrayList<>();
        StatService.onPageStart(mContext, "企业号");

        // Reloads when the login state has changed since the last check, in either direction. The
        // list is emptied first so rows from the other login state are not shown.
        // topicDetailAdapter is null until the first list loads, so before then only the reload runs.
        if (isLogin == false && SharePreUtil.getBoolean(mContext, "login_state", false)) {
            //切换为登录状态刷新数据

            if (topicDetailAdapter != null) {
                topicDetailAdapter.setNewData(child);
                topicDetailAdapter.notifyDataSetChanged();
            }
            getTopic_category();

            // Both checks read the same preference, so after this assignment the second check
            // cannot also fire in the same call.
            isLogin = true;
        }
        if (isLogin == true && !SharePreUtil.getBoolean(mContext, "login_state", false)) {
            if (topicDetailAdapter != null) {
                topicDetailAdapter.setNewData(child);
                topicDetailAdapter.notifyDataSetChanged();
            }
            getTopic_category();
            isLogin = false;
        }

    }

    //订阅话题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusTopicEvent loginEventBean) {
        // Any FocusTopicEvent reloads the whole category tree, so watch states changed elsewhere
        // are shown here.
        getTopic_category();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every change from hidden to shown triggers a full reload. Hiding only prints a line.
        if (hidden) {
            System.out.println("不可见");
        } else {
            System.out.println("当前可见");
            getTopic_category();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs and then calls super. Visibility changes through this hint do not reload data.
        LogUtil.e(Tag, "isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusFriendLeftEvent loginEventBean) {
        // Handled the same way as FocusTopicEvent: a full reload of the category tree.
        getTopic_category();
    }
}
