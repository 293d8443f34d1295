/*
 * Lists topic categories as title rows and marks one of them as selected. setSelect stores a
 * layout position and rebinds every row, so only the row at that position has its title view in
 * the selected state for its styling. mSelectPosition starts at 0, so the first row is selected
 * until setSelect is called.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.TopicCategoryBean;

import calberia.app.zstj.R;

public class TopicCategoryAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean, RecyclerView.ViewHolder> {
    private int mSelectPosition;
    private boolean mIsCompany;

    public TopicCategoryAdapter(List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.item_topiccategory, data);
    }

    public TopicCategoryAdapter(ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList,boolean mIsCompany) {
        super(R.layout.item_topiccategory, mSelectCategoryList);
        this.mIsCompany=mIsCompany;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_school_province = (TextView) helper.getView(R.id.tv_school_province);
        tv_school_province.setText(item.getTitle());
        // Compares the row's layout position with the stored selection; a selection outside the
        // list leaves every row unselected.
        if (position == mSelectPosition) {
            tv_school_province.setSelected(true);
        } else {
            tv_school_province.setSelected(false);
        }
    }

    /**
     * Rebinding all rows is needed so the previously selected row drops its selected state.
     */
    public void setSelect(int select) {
        mSelectPosition = select;
        notifyDataSetChanged();
    }
}
