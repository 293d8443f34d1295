/*
 * Shows recommended news items as a rounded cover image with a title, using item_recommend rows
 * built from the given list.
 */
package tide.juyun.com.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.ImageUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class MainRecommendAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public MainRecommendAdapter(List<NewsBean> mList) {
        super(R.layout.item_recommend, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        RoundedImageView downImageView = (RoundedImageView) helper.getView(R.id.downImageView);
        TextView tv_item_title = (TextView) helper.getView(R.id.tv_item_title);
        // The photo URL goes through Utils.checkUrl before loading. mContext here is the base
        // adapter's own field, since this class declares none.
        ImageUtils.setImageLoad(mContext, Utils.checkUrl(item.getPhoto()), downImageView);
        tv_item_title.setText(item.getTitle());
    }
}
