/*
 * Shows topic categories as jushi_item_topiccategory rows with a single selected row. convert
 * marks the title view selected when its layout position equals the stored selection, and
 * setSelect changes that selection and rebinds every row.
 */
package listen.juyun.com.adapter;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;

public class TopicCategoryAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean> {

    /**
     * Defaults to 0, so the first row appears selected until setSelect is called.
     */
    private int mSelectPosition;
    private boolean mIsCompany;

    public TopicCategoryAdapter(List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.jushi_item_topiccategory, data);
    }

    public TopicCategoryAdapter(ArrayList<TopicCategoryBean.TopicCategoryItemBean> mSelectCategoryList, boolean isCompany) {
        super(R.layout.jushi_item_topiccategory, mSelectCategoryList);
        this.mIsCompany = isCompany;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_school_province = helper.getView(R.id.tv_school_province);
        tv_school_province.setText(item.getTitle());

        if (position == mSelectPosition) {
            tv_school_province.setSelected(true);
        } else {
            tv_school_province.setSelected(false);
        }
    }

    public void setSelect(int select) {
        this.mSelectPosition = select;
        // A full refresh rebinds both the old and the new selected row; for example, setSelect(2)
        // clears row 0 and selects row 2.
        notifyDataSetChanged();
    }
}
