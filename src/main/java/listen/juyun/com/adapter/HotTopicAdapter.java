/*
 * Shows each hot-topic child as a row of the jushi_item_hottopic layout: convert resizes the photo
 * view, loads the item's photo into it, and writes the title and a participant line.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.LayoutParamUtils;
import listen.juyun.com.utils.Utils;

/**
 * Description: 发现页--热门话题adapter
 */
public class HotTopicAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child> {
    private Context mContext;

    public HotTopicAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean.Child> data) {
        super(R.layout.jushi_item_hottopic, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // The size is recomputed from the factors 0.4 and 0.6 by LayoutParamUtils on every bind,
        // so a recycled row gets it as well.
        iv_photo.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, iv_photo, 0.4, 0.6));
        Utils.loadingImage(iv_photo, item.getPhoto());
        //话题名称
        helper.setText(R.id.tv_name, item.getTitle());

        // A participate value of 12 shows as 12人参与.
        helper.setText(R.id.tv_summary, item.getParticipate() + "人参与");
    }
}
