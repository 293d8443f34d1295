/*
 * Binds each topic category item to an item_plate cell by loading its photo into iv_photo and
 * setting its title in tv_name.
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

public class PlateAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean , RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The context is stored, but binding does not read it.
     */
    public PlateAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.item_plate,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean item) {
        // Each bind loads the photo again, so a recycled cell shows the current item's image and
        // title.
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_photo),item.getPhoto());
        helper.setText(R.id.tv_name,item.getTitle());

    }
}
