/*
 * Shows topic plates in a left list and the topics of the selected plate in a right list, and lets
 * the user follow or unfollow a topic. init registers with EventBus and sets the layout managers,
 * and initView then requests the plates from NetApi.TOPIC_CANWATCH. A successful response is
 * stored in topicCategoryBean and builds both adapters, starting on the first plate. Tapping a
 * plate swaps the right list, and tapping a topic opens PublicUseFirstActivity with a
 * CategoryMore. Tapping a topic's focus button calls NetApi.TOPIC_WATCH when logged in, and a
 * FocusTopicEvent triggers a full reload.
 */
package tide.juyun.com.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tide.juyun.com.adapter.TopicCategoryAdapter;
import tide.juyun.com.adapter.TopicDetailAdapter;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.FocusTopicEvent;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 感兴趣的话题
 */

public class InterstingTopicActivity extends BaseActivity {
    /**
     * 板块
     */
    @BindView(R.id.rv_province)
    RecyclerView rv_province;
    /**
     * 话题
     */
    @BindView(R.id.rv_school)
    RecyclerView rv_school;

    /**
     * Latest parsed response; it stays null until the first successful fetch and is replaced on
     * every reload.
     */
    private TopicCategoryBean topicCategoryBean;
    private TopicCategoryAdapter topicCategoryAdapter;
    private TopicDetailAdapter topicDetailAdapter;
    /**
     * Sent as the plateid request parameter and never reassigned in this class.
     */
    private String plateid = "0";
    private String mSelectPlate ="";
    /**
     * After a load this is the very list returned by topicCategoryBean.getResult(), so the left
     * adapter and the bean share one list.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_interstingtopic;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // the finished activity reachable.
        EventBus.getDefault().register(this);
        rv_school.setLayoutManager(new LinearLayoutManager(mContext));
        rv_province.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initView() {
        // The adapters are created only when this request answers, so both lists stay empty until
        // then.
        getTopic_category();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        /***
         * 板块
         */
        rv_province.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The left adapter shows getResult() itself, so this bound matches the positions
                // the user can tap.
                if (position < topicCategoryBean.getResult().size()) {
                    topicCategoryAdapter.setSelect(position);
                    // A plate whose children are null leaves the right list showing the previously
                    // selected plate.
                    if (topicCategoryBean.getResult().get(position).getChild() != null) topicDetailAdapter.setNewData(topicCategoryBean.getResult().get(position).getChild());
                }
            }
        });
        /***
         * 话题
         */
        rv_school.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item skips navigation, so nothing opens for it.
                TopicCategoryBean.TopicCategoryItemBean.Child communityListItemBean = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                LogUtil.e(TAG,"position==="+position);
                if (communityListItemBean != null) {
                    CategoryMore category = new CategoryMore();
                    category.setTitle(communityListItemBean.getTitle());
                    category.setTopiccategory(communityListItemBean.getTopiccategory());
                    category.setListUrl(NetApi.TOPIC_CATEGORY_LIST);
                    category.setExlink(false);
                    Intent hotDetailIntent = new Intent(mContext, PublicUseFirstActivity.class);
                    // PublicUseFirstActivity picks its page from the page_login value 30 and reads
                    // the topic from category_more.
                    hotDetailIntent.putExtra("page_login", 30);
                    hotDetailIntent.putExtra("category_more", category);
                    startActivity(hotDetailIntent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // The tapped TextView is kept in a field because the network callback
                        // updates it later, after this method has returned.
                        myFocusView = (TextView) ((View) view.getParent()).findViewById(R.id.tv_focus);
                        TopicCategoryBean.TopicCategoryItemBean.Child item = (TopicCategoryBean.TopicCategoryItemBean.Child) adapter.getItem(position);
                        focusTopic(item, position);
                        break;
                }
            }
        });
    }

    /**
     * When the login_state preference is false, no request is sent; with it true, the topic's
     * topiccategory is sent along with the stored session and the fixed site value.
     */
    private void focusTopic(TopicCategoryBean.TopicCategoryItemBean.Child item, final int position) {
        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
            Utils.OkhttpGet()
                    .url(NetApi.TOPIC_WATCH)
                    .addParams("topiccategory", item.getTopiccategory())
                    .addParams("session", SharePreUtil.getString(mContext, "session_id", "session"))
                    .addParams("site", String.valueOf("112")).build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            // Only status 1 changes anything; other statuses and network errors
                            // leave the row untouched.
                            int status = Utils.getErrcode(response);
                            String msg = Utils.getErrMsg(response);
                            if (status == 1) {
                                // A watchstatus of 0 becomes 1, and any other value becomes 0.
                                item.setWatchstatus(item.getWatchstatus()==0?1:0);
                                // The label is flipped by comparing the current text, not by
                                // watchstatus, so the two can diverge if they started out of step.
                                myFocusView.setText(myFocusView.getText().toString().trim().equals("已关注") ? "关注" : "已关注");
                                myFocusView.setSelected(myFocusView.isSelected() ? false : true);
                                // The count is derived from the old watch count. For example, with
                                // watch count 5, a message containing "取消" sets it to 4, and any
                                // other message sets it to 6.
                                if(msg.contains("取消") && item.getWatchcount()>=1){
                                    item.setWatchcount(item.getWatchcount() - 1);
                                } else {
                                    // This branch is also taken when the message contains "取消" but
                                    // the count is 0, which gives a count of 1.
                                    item.setWatchcount(item.getWatchcount() + 1);
                                }
                                // Only the tapped row is redrawn, using the position captured when
                                // it was clicked.
                                topicDetailAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        } else {
            startActivity(new Intent(mContext, LoginNewActivity.class));
        }
    }

    /**
     * Public so it can also be called to reload; every successful reload rebuilds both adapters
     * from scratch.
     */
    public void getTopic_category() {
        Utils.OkhttpGet()
                .url(NetApi.TOPIC_CANWATCH)
                .addParams("plateid", plateid)
                .addParams("session", SharePreUtil.getString(mContext, "session_id", "session"))
                .addParams("site", String.valueOf("112")).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        try {
                            // A parse failure or any other exception is swallowed by the catch
                            // below and leaves the screen as it was.
                            topicCategoryBean = Utils.fromJson(response, TopicCategoryBean.class);
                            LogUtil.e("感兴趣话题", response.toString());
                            // A missing or empty result keeps the current adapters, so stale data
                            // stays visible.
                            if (topicCategoryBean!=null && topicCategoryBean.getResult()!=null && topicCategoryBean.getResult().size()>0) {
                                mSelectPlate=topicCategoryBean.getResult().get(0).getTitle();
                                mSelectCategoryList=topicCategoryBean.getResult();
                                // Each load, including reloads from FocusTopicEvent, restarts on
                                // plate 0 and drops the user's plate selection.
                                initLeftRecyclerView(0, mSelectPlate);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 加载左侧recyclerView
     */
    private void initLeftRecyclerView(int position, String plateTitle) {
        topicCategoryAdapter = new TopicCategoryAdapter(mSelectCategoryList);
        rv_province.setAdapter(topicCategoryAdapter);
        // The caller has already checked that the list is non-empty, so index 0 exists.
        initRightRecyclerView(mSelectCategoryList.get(position).getChild());
    }

    /**
     * 加载右侧recyclerView
     */
    private void initRightRecyclerView(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topicCategoryItemBean) {
        topicDetailAdapter = new TopicDetailAdapter(topicCategoryItemBean,true,false,false);
        rv_school.setAdapter(topicDetailAdapter);
    }

    @OnClick({R.id.news_detail_back, R.id.intersting_topic_mine})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.news_detail_back:
                finish();
                break;
            case R.id.intersting_topic_mine: //我的关注
                Intent interstTopicIntent = new Intent(mContext, PublicUseFirstActivity.class);
                // Here page_login carries the resource id of the clicked view rather than a fixed
                // number.
                interstTopicIntent.putExtra("page_login", R.id.intersting_topic_mine);
                startActivity(interstTopicIntent);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart under the same page name, so the statistics service can close
        // the page interval.
        StatService.onPageEnd(this, "感兴趣话题");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "感兴趣话题");
    }

    private TextView myFocusView;

    /**
     * Delivered on the main thread, so the reload and the adapter updates it causes run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FocusTopicEvent loginEventBean) {
        getTopic_category();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
