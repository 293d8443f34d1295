/*
 * Lets the user pick a community board. The category list passed in the intent is shown as a
 * five-column grid, and a tap posts a PlateSelectEvent with the chosen position and title over
 * EventBus and then closes the screen.
 */
package listen.juyun.com.ui.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.PlateSelectAdapter;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.bean.event.PlateSelectEvent;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.listener.OnItemClickListener;
import listen.juyun.com.ui.view.FixedRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class PlateSelectActivity extends BaseActivity {

    @BindView(R.id.rv_plate)
    FixedRecyclerView rv_plate;
    private PlateSelectAdapter plateAdapter;

    private GridLayoutManager plateGridLayoutManager;
    private TopicCategoryBean mTopicCategoryBean;
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean> mList = new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_plateselect;
    }

    @Override
    public void init() {
        mTopicCategoryBean = (TopicCategoryBean) getIntent().getSerializableExtra("topicCategoryBean");
    }

    @Override
    public void initView() {
        // Five items per grid row.
        plateGridLayoutManager = new GridLayoutManager(mContext, 5);
        rv_plate.setLayoutManager(plateGridLayoutManager);
        // The adapter is set only for a non-empty category list. Otherwise the grid stays empty
        // and mList stays empty, so taps are ignored.
        if (mTopicCategoryBean != null && mTopicCategoryBean.getResult() != null && mTopicCategoryBean.getResult().size() > 0) {

            initPlate(mTopicCategoryBean.getResult());
        }

    }

    private void initPlate(ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate) {
        // mList is the same list the adapter shows, so click positions index the displayed items.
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
                // Bounds check so a position outside the shown list posts nothing.
                if (position < mList.size()) {
                    // Posting before finish delivers the selection while this screen is still
                    // closing.
                    EventBus.getDefault().post(new PlateSelectEvent(position, mList.get(position).getTitle()));
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume under the same label.
        StatService.onPageEnd(this, "社区板块选择");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区板块选择");
    }
}
