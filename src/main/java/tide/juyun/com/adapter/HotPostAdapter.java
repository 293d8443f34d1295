/*
 * Binds each community post bean to one item_hotpost row of a RecyclerView. For every bind it
 * resizes the photo and name views with LayoutParamUtils, loads the photo and avatar images
 * through Utils.loadingImage, and writes the post's content into tv_name and its name into
 * tv_title.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.utils.LayoutParamUtils;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * 热门帖子
 */
public class HotPostAdapter extends BaseQuickAdapter<CommunityListItemBean, RecyclerView.ViewHolder> {

    /**
     * Held only to pass to LayoutParamUtils when a row's sizes are computed.
     */
    private Context mContext;
    private LayoutInflater mInflator;
    private ArrayList<CommunityListItemBean> mList;

    public HotPostAdapter(Context context, List<CommunityListItemBean> data) {
        super(R.layout.item_hotpost, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityListItemBean bean) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        // Layout params are set again on every bind, so a recycled row always gets them reapplied.
        iv_photo.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, iv_photo, 0.4, 0.8));
        tv_name.setLayoutParams(LayoutParamUtils.getViewGroupParam(mContext, tv_name, 0.4, 0.8));
        Utils.loadingImage(iv_photo, bean.getPhoto());
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_icon), bean.getAvatar());
        helper.setText(R.id.tv_name, bean.getContent());
        helper.setText(R.id.tv_title, bean.getName());
    }
}
