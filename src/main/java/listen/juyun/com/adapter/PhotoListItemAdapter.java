/*
 * Fills each cell of a photo group's inner grid with that photo, loaded through
 * Utils.loadingImageNoCache.
 */
package listen.juyun.com.adapter;

import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class PhotoListItemAdapter extends BaseQuickAdapter<PhotoBean> {
    private OnItemClickListener listener;
    private String picType = "1";

    public PhotoListItemAdapter(List<PhotoBean> data) {
        super(R.layout.jushi_item_photolist_item, data);
        // picType becomes 0 for a null or single-photo list and 1 for two or more; it is set only
        // here in the constructor.
        if (data == null || data.size() <= 1) {
            picType = "0";//照片类型
        } else {
            picType = "1";
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PhotoBean item) {
        final int position = viewHolder.getAdapterPosition();

        ImageView iv_icon = viewHolder.getView(R.id.iv_item_community);
        // The image is set on each bind, so a recycled cell shows the current item's photo.
        Utils.loadingImageNoCache(iv_icon,item.getPhoto());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemClickListener(BaseQuickAdapter adapter, int position);
    }
}
