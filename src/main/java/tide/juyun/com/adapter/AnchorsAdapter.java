/*
 * Binds each topic-category Child item to one item_anchors row, putting its photo into iv_photo
 * and its name into tv_name.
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

/**
 * Grid of the community's anchors (company accounts): picture and name.
 */
public class AnchorsAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child, BaseViewHolder> {

    public AnchorsAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean.Child> data) {
        super(R.layout.item_anchors, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        // Rows are recycled, so each bind sets both the image and the text again and no old
        // content is left behind.
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_photo), item.getPhoto());
        helper.setText(R.id.tv_name, item.getName());
    }
}
