/*
 * Binds message beans into item_message rows. Each row shows the title, date, message text and an
 * avatar, and the view with id view is hidden on the first row only.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import listen.juyun.com.bean.MessageBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageItemBean, RecyclerView.ViewHolder> {

    /**
     * 普通消息
     *
     * @param mContext
     * @param mList
     */
    public MessageAdapter(Context mContext, ArrayList<MessageBean.MessageItemBean> mList) {
        super(R.layout.item_message, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageItemBean bean) {
        // The position comes from the holder, so the check below follows the row's current place
        // in the list.
        int position = helper.getPosition();
        ImageView view = helper.getView(R.id.message_sign);
        // Only row 0 hides this view. Every other row sets it visible again, so a recycled first
        // row does not leave it hidden elsewhere.
        if (position == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        // The text is read straight from the bean's public fields. Each chained setText returns
        // the same holder.
        helper.setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_time, bean.date)
                .setText(R.id.tv_summary, bean.msg);
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        // 头像
        Utils.loadingImage(iv_img, bean.photo);
    }
}
