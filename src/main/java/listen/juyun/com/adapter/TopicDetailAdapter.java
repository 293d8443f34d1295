/*
 * Lists topic children as jushi_item_topicdetail rows in one of two modes chosen at construction.
 * In big-picture mode a row shows a large image, a title and an intro count. In small-picture mode
 * it shows a rounded image, a title, the intro count and a follow button whose text and selected
 * state come from watchstatus. The intro shows the watchcount for company lists and the
 * participate count otherwise.
 */
package listen.juyun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class TopicDetailAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child> {
    /**
     * Field initializers run before the constructor body, so these defaults (company true, focus
     * shown, small pictures) hold only where a constructor does not overwrite them.
     */
    private boolean mIsCompany = true;

    public TopicDetailAdapter(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean mShowFocus, boolean mBigPicType, boolean isCompany) {
        super(R.layout.jushi_item_topicdetail, data);
        this.mShowFocus = mShowFocus;
        this.isBigPic = mBigPicType;
        this.mIsCompany = isCompany;
    }

    public void setSelect(int select) {
        this.selectPosition = select;
    }

    private int selectPosition = 0;

    /**
     * Keeps company mode and small-picture mode from the field defaults.
     */
    public TopicDetailAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus) {
        super(R.layout.jushi_item_topicdetail, data);
        this.mShowFocus = showFocus;
    }

    private boolean mShowFocus = true;
    private boolean isBigPic = false;


    /**
     * Sets focus and picture mode, while company mode stays at its default of true.
     */
    public TopicDetailAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus, boolean bigPicType) {
        super(R.layout.jushi_item_topicdetail, data);
        this.mShowFocus = showFocus;
        isBigPic = bigPicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        int position = helper.getLayoutPosition();
        RelativeLayout rl_type_smallpic = helper.getView(R.id.rl_type_smallpic);
        RelativeLayout rl_type_bigpic = helper.getView(R.id.rl_type_bigpic);
        TextView tv_focus = helper.getView(R.id.tv_focus);

        // Both layout blocks sit in every row, and isBigPic decides which one is shown and which
        // is hidden.
        if (isBigPic) {
            rl_type_smallpic.setVisibility(View.GONE);
            rl_type_bigpic.setVisibility(View.VISIBLE);
            Utils.loadingImage((ImageView) helper.getView(R.id.iv_big_topic), item.getPhoto());
            helper.setText(R.id.tv_bigpic_title, item.getTitle());
            if (mIsCompany) {
                helper.setText(R.id.tv_intro, item.getWatchcount() + "粉丝");
            } else {
                helper.setText(R.id.tv_intro, item.getParticipate() + "人参与");
            }
        } else {
            rl_type_bigpic.setVisibility(View.GONE);
            rl_type_smallpic.setVisibility(View.VISIBLE);
            Utils.loadingImage((RoundedImageView) helper.getView(R.id.iv_school), item.getPhoto());
            helper.setText(R.id.tv_school, item.getTitle());
            if (item.getParticipate() == 0) {
                if (mIsCompany) {
                    helper.setText(R.id.tv_intro, item.getWatchcount() + "粉丝");
                } else {
                    helper.setText(R.id.tv_intro, item.getParticipate() + "人参与");
                }
            } else {
                if (mIsCompany) {
                    helper.setText(R.id.tv_intro, item.getWatchcount() + "粉丝");
                } else {
                    helper.setText(R.id.tv_intro, item.getParticipate() + "人参与");
                }
            }
            // The focus tap is registered as a child click with the base adapter and is not
            // handled here.
            helper.addOnClickListener(R.id.tv_focus);
            // Shown or hidden by mShowFocus on each bind.
            helper.setVisible(R.id.tv_focus, mShowFocus);
            // A watchstatus of 1 gives the followed text plus the selected state; any other value
            // gives the follow text and the unselected state.
            tv_focus.setText(item.getWatchstatus() == 1 ? "已关注" : "关注");
            if (item.getWatchstatus() == 1) {
                tv_focus.setSelected(true);
            } else {
                tv_focus.setSelected(false);
            }
        }
    }
}
