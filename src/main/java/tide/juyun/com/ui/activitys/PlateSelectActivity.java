/*
 * Shows community board categories passed in through the intent in a five-column grid and reports
 * the tapped one to other components. init reads the TopicCategoryBean extra, and initView builds
 * the grid from its result list when that list is non-empty. The item listener posts a
 * PlateSelectEvent with the position and title on EventBus, then closes the screen. The back
 * button closes it without posting.
 */
package tide.juyun.com.ui.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import listen.juyun.com.R;

import org.greenrobot.eventbus.EventBus;

import tide.juyun.com.adapter.PlateSelectAdapter;
import tide.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.PlateSelectEvent;
import listen.juyun.com.ui.view.FixedRecyclerView;

/**
 * 说明：社区板块选择
 **/
public class PlateSelectActivity extends BaseActivity {
    @BindView(R.id.rv_plate)
    FixedRecyclerView rv_plate;

    private PlateSelectAdapter plateAdapter;
    private GridLayoutManager plateGridLayoutManager;
    private TopicCategoryBean mTopicCategoryBean;
    /**
     * Starts empty so the item listener's bounds check works even when no categories arrived;
     * initPlate replaces it with the bean's list.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return calberia.app.zstj.R.layout.activity_plateselect;
    }

    @Override
    public void init() {
        // Null when the extra is missing; initView then leaves the grid without an adapter.
        mTopicCategoryBean = (TopicCategoryBean) getIntent().getSerializableExtra("topicCategoryBean");
    }

    @Override
    public void initView() {
        plateGridLayoutManager = new GridLayoutManager(mContext, 5);
        rv_plate.setLayoutManager(plateGridLayoutManager);
        if (mTopicCategoryBean != null && mTopicCategoryBean.getResult() != null && mTopicCategoryBean.getResult().size() > 0) {
            initPlate(mTopicCategoryBean.getResult());
        }
    }

    /**
     * 初始化板块
     */
    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        // mList and the adapter hold the same list, so a tapped position maps directly to its
        // item.
        mList = plate;
        if (plate != null && plate.size() >= 0) {
            plateAdapter = new PlateSelectAdapter(mContext, plate);
            rv_plate.setAdapter(plateAdapter);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        rv_plate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the list, e.g. with 5 items a position of 5 posts nothing
                // and the screen stays open.
                if (position < mList.size()) {
                    // Subscribers receive both the index into the category list and its title, and
                    // the screen closes right after posting.
                    EventBus.getDefault().post(new PlateSelectEvent(position, mList.get(position).getTitle()));
                    finish();
                }
            }
        });
    }

    @OnClick({calberia.app.zstj.R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case calberia.app.zstj.R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Start and end are recorded under the same page name so the statistics service can match
        // them.
        StatService.onPageEnd(this, "社区板块选择");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区板块选择");

    }

}
