/*
 * Binds each topic category to a cell of jushi_item_plate showing its picture, loaded through
 * Utils.loadingImage, and its title.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * 板块adapter
 */
public class PlateAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean> {
    private Context mContext;

    public PlateAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.jushi_item_plate, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicCategoryBean.TopicCategoryItemBean item) {
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        Utils.loadingImage(iv_photo, item.getPhoto());
        // The title is set on every bind, replacing any text left by a recycled cell's earlier
        // item.
        holder.setText(R.id.tv_name, item.getTitle());
    }
}
