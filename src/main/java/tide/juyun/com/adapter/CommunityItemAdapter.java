/*
 * Shows a list of PhotoBean images, loading each one into item_community_item through the no-cache
 * image loader. picType records whether the constructor got more than one photo, and a custom
 * item-click listener can be stored.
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

public class CommunityItemAdapter extends BaseQuickAdapter<PhotoBean,RecyclerView.ViewHolder>{

    /**
     * Callback that carries the adapter and the clicked position.
     */
    public interface OnItemClickListener{  //自定义的OnItemClickListener
        public void itemClickListener(BaseQuickAdapter adapter, int position);
    }

    private OnItemClickListener listener;

    /**
     * The constructor always overwrites this default, so null or single-item data yields "0".
     */
    private String  picType="1";

    public CommunityItemAdapter(List<PhotoBean> data) {
        super(R.layout.item_community_item,data);
        // 多于一张图时为 "1"，否则为 "0"
        if (data!=null && data.size()>1){
            picType="1";
        }else {
            picType="0";
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final PhotoBean product) {

        int position = viewHolder.getAdapterPosition();//当前item的位置
        ImageView iv_icon = viewHolder.getView(R.id.iv_item_community);
        // Every bind reloads the photo through the no-cache path instead of reusing a cached copy.
        Utils.loadingImageNoCache(iv_icon,product.getPhoto());
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
