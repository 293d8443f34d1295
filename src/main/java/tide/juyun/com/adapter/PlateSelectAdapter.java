/*
 * Binds each topic category item to an item_plate_select cell, loading its photo into iv_photo and
 * its title into tv_name, the same as the plain plate list.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.TopicCategoryBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class PlateSelectAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean , RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Only the layout differs from the plate adapter; the stored context is not read during
     * binding.
     */
    public PlateSelectAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.item_plate_select,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean item) {
        // The photo and the title are both set on every bind, so recycled cells never keep a
        // previous item's values.
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_photo),item.getPhoto());
        helper.setText(R.id.tv_name,item.getTitle());

    }
}
