/*
 * Binds comment-notification items to rows with name, level, time, the replied-to text and the
 * comment, loads the avatar into a CirclePhoto, and picks a gender badge. Taps on the avatar and
 * the follow button are registered with addOnClickListener. The Context argument is not kept.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.CommentInformBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.utils.Utils;

public class CommentInformAdapter extends BaseQuickAdapter<CommentInformBean.CommentInformItemBean> {

    public CommentInformAdapter(Context mContext, ArrayList<CommentInformBean.CommentInformItemBean> mList) {
        super(R.layout.jushi_item_commentinform, mList);

    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentInformBean.CommentInformItemBean item) {
        CirclePhoto iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_icon_sign = helper.getView(R.id.iv_icon_sign);

        //点击头像
        helper.addOnClickListener(R.id.iv_icon);
        //点击关注
        helper.addOnClickListener(R.id.tv_focus);


        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_sign_tab, item.level)
                .setText(R.id.tv_time, item.date)
                .setText(R.id.tv_your_topic, item.replaymsg)
                .setText(R.id.tv_comment, item.msg);

        Utils.loadingImage(iv_icon, item.avatar);

        //设置头像性别标识：0 不显示  1 男  2 女
        if (item.gender == 0) {
            // Gender 0 hides the badge, 1 shows the male icon and 2 the female icon. Any other
            // value leaves the badge as the recycled row had it.
            iv_icon_sign.setVisibility(View.GONE);
        } else if (item.gender == 1) {
            iv_icon_sign.setVisibility(View.VISIBLE);
            iv_icon_sign.setImageResource(R.mipmap.jushi_ic_sign_man);
        } else if (item.gender == 2) {
            iv_icon_sign.setVisibility(View.VISIBLE);
            iv_icon_sign.setImageResource(R.mipmap.jushi_ic_sign_female);
        }

    }
}
