/*
 * Binds user rows in a follow list: avatar, name, level tag, gender icon, follower count and a
 * follow button. The button's text and selected state come from watchflag, read one way when the
 * adapter was built with position 0 and another way otherwise. Taps on tv_focus go to the child
 * click listener registered with addOnClickListener.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.FocusCountResponse;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class FocusCountAdapter extends BaseQuickAdapter<FocusCountResponse.FocusCountItemBean> {
    private int selectPosition = 0;
    private boolean mShowFocus = true;
    private boolean isBigPic = false;
    private boolean isMineFocus = true;//true 我的关注
    /**
     * Position 0 sets isMineFocus to true; any other value sets it to false.
     */
    public FocusCountAdapter(Context context, ArrayList<FocusCountResponse.FocusCountItemBean> mList, int position) {
        super(R.layout.jushi_item_focuscount, mList);
        // mContext is assigned here because convert reads drawables and colours through it.
        this.mContext = context;
        if (position == 0) {
            isMineFocus = true;
        } else {
            isMineFocus = false;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FocusCountResponse.FocusCountItemBean item) {
        RoundedImageView riv_usericon = helper.getView(R.id.riv_usericon);
        ImageView iv_takephoto = helper.getView(R.id.iv_takephoto);
        TextView tv_focus_name = helper.getView(R.id.tv_focus_name);
        TextView tv_sign_tab = helper.getView(R.id.tv_sign_tab);
        TextView tv_intro = helper.getView(R.id.tv_intro);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        Utils.loadingImage(riv_usericon, item.avatar);
        helper.addOnClickListener(R.id.tv_focus);
        tv_focus_name.setText(TextUtils.isEmpty(item.username)?"":item.username);
        // Position-0 mapping: watchflag 0 gives "已关注" selected, 1 gives "相互关注" selected, and any
        // other value gives "关注" unselected.
        if (isMineFocus) {
            if (item.watchflag == 0) {
                tv_focus.setText("已关注");
                tv_focus.setSelected(true);
            } else if (item.watchflag == 1) {
                tv_focus.setText("相互关注");
                tv_focus.setSelected(true);
            } else {
                tv_focus.setText("关注");
                tv_focus.setSelected(false);
            }
        } else {
            // Other mapping: watchflag 0 gives "关注" unselected, and any nonzero value gives "相互关注"
            // selected.
            tv_focus.setText(item.watchflag == 0 ? "关注" : "相互关注");
            if (item.watchflag==0){
                tv_focus.setSelected(false);
            }else{
                tv_focus.setSelected(true);
            }
        }

        // A non-empty companyid picks the community shape with white text; otherwise the yellow
        // shape with the common level colour is used. The style is applied even when the tag is
        // hidden below.
        if (!TextUtils.isEmpty(item.companyid)) {
            tv_sign_tab.setBackground(mContext.getResources().getDrawable(R.drawable.jushi_shape_community_sign));
            tv_sign_tab.setTextColor(mContext.getResources().getColor(R.color.jushi_white));
        } else {
            tv_sign_tab.setBackground(mContext.getResources().getDrawable(R.drawable.jushi_shape_sign_yellow));
            tv_sign_tab.setTextColor(mContext.getResources().getColor(R.color.jushi_level_sign_common));
        }
        if (!TextUtils.isEmpty(item.level)) {
            tv_sign_tab.setVisibility(View.VISIBLE);
            tv_sign_tab.setText(item.level);
        } else {
            tv_sign_tab.setVisibility(View.GONE);
        }
        // Gender values other than 0, 1 and 2 change nothing, so the icon keeps the state it had
        // from an earlier bind.
        if (item.gender == 0) {
            iv_takephoto.setVisibility(View.GONE);
        } else if (item.gender == 1) {
            iv_takephoto.setVisibility(View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.jushi_ic_sign_man);
        } else if (item.gender == 2) {
            iv_takephoto.setVisibility(View.VISIBLE);
            iv_takephoto.setImageResource(R.mipmap.jushi_ic_sign_female);
        }
        // A zero count clears tv_intro.
        if (item.watchcount != 0) {
            // Example: a watchcount of 12 shows "粉丝：12".
            tv_intro.setText("粉丝：" + item.watchcount);
        } else {
            tv_intro.setText("");
        }

    }




}
