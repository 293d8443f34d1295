/*
 * Binds hot-topic child beans into item_hottopic rows. Each bind sizes the photo view with
 * LayoutParamUtils, loads the topic photo, and shows the title and a participant count.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.utils.LayoutParamUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 热门话题
 */
public class HotTopicAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child, RecyclerView.ViewHolder> {

    /**
     * Needed only by the LayoutParamUtils call in convert.
     */
    private Context mContext;

    public HotTopicAdapter(Context context, List<TopicCategoryBean.TopicCategoryItemBean.Child> data) {
        super(R.layout.item_hottopic, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child child) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // The factors here are 0.4 and 0.6, while the hot post rows use 0.4 and 0.8. Params are
        // reapplied on each bind because rows are recycled.
        iv_photo.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, iv_photo, 0.4, 0.6));
        Utils.loadingImage(iv_photo, child.getPhoto());
        helper.setText(R.id.tv_name, child.getTitle());
        // The count is joined directly to the suffix, so a participate value of 25 shows as
        // "25人参与".
        helper.setText(R.id.tv_summary, child.getParticipate() + "人参与");
    }
}
