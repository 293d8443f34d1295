/*
 * Binds each topic category to a jushi_item_plate_select cell, loading its picture with
 * Utils.loadingImage and showing its title.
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
public class PlateSelectAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean> {
    private Context mContext;

    public PlateSelectAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean> data) {
        super(R.layout.jushi_item_plate_select, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicCategoryBean.TopicCategoryItemBean item) {
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        Utils.loadingImage(iv_photo, item.getPhoto());
        // The title is written on every bind, so a recycled cell never keeps the previous
        // category's name.
        holder.setText(R.id.tv_name, item.getTitle());
    }
}
