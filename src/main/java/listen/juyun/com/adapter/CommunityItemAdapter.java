/*
 * Shows each PhotoBean's photo in a row image, loaded through Utils without caching. The
 * constructor records in picType whether more than one photo was given, and a click listener can
 * be stored.
 */
package listen.juyun.com.adapter;

import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class CommunityItemAdapter extends BaseQuickAdapter<PhotoBean> {
    private OnItemClickListener listener;
    private String picType = "1";

    public CommunityItemAdapter(List<PhotoBean> data) {
        super(R.layout.jushi_item_community_item, data);
        // 多张图片为"1"，否则为"0"
        if (data != null && data.size() > 1) {
            picType = "1";
        } else {
            picType = "0";
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PhotoBean item) {
        viewHolder.getAdapterPosition();
        ImageView iv_icon = viewHolder.getView(R.id.iv_item_community);
        Utils.loadingImageNoCache(iv_icon, item.getPhoto());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemClickListener(BaseQuickAdapter adapter, int position);
    }


}
