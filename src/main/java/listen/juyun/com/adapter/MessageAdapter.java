/*
 * Binds message rows: title, date and text go to three text views, the photo is loaded into a
 * rounded image, and the divider is hidden on the first row.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.MessageBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * Description: 消息页--消息列表
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageItemBean> {

    public MessageAdapter(Context mContext, ArrayList<MessageBean.MessageItemBean> mList) {
        super(R.layout.jushi_item_message, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageItemBean item) {
        int position = helper.getPosition();
        ImageView view = helper.getView(R.id.message_sign);
        // Only position 0 hides the divider view; every other row sets it visible again, since a
        // recycled first row would otherwise stay hidden.
        if (position == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        // The setters chain because each one returns the holder.
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_time, item.date)
                .setText(R.id.tv_summary, item.msg);
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        Utils.loadingImage(iv_img, item.photo);
    }
}
