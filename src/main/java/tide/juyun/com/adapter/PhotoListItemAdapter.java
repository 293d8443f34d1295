/*
 * Binds each PhotoBean to a grid cell by loading its photo URL, without caching, into the
 * iv_item_community image. picType is set from the list size at construction.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.PhotoBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class PhotoListItemAdapter extends BaseQuickAdapter<PhotoBean,RecyclerView.ViewHolder> {

    private OnItemClickListener listener;//点击回调

    private String picType="1";

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PhotoListItemAdapter(List<PhotoBean> data) {
        super(R.layout.item_photolist_item,data);
        // A list of two or more photos sets "1"; one photo, an empty list or null sets "0".
        if (data != null && data.size() > 1) {
            picType = "1";
        } else {
            picType ="0";
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PhotoBean item) {
        viewHolder.getAdapterPosition();
        ImageView iv_icon;
        iv_icon = viewHolder.getView(R.id.iv_item_community);

        // No click handling happens here; taps on cells are handled by the item touch listener the
        // parent row adds to the grid.
        Utils.loadingImageNoCache(iv_icon, item.getPhoto());
    }

    public interface OnItemClickListener {
        void itemClickListener(BaseQuickAdapter adapter,int position);
    }

}
