/*
 * Binds topic child entries into item_topicdetail rows, each holding both a big-picture and a
 * small-picture block. isBigPic chooses which block is shown for every row. The intro line shows a
 * fan count when mIsCompany is true and a participant count otherwise. Only the small-picture
 * block uses the focus button: its text and selected state follow watchstatus, its visibility
 * follows mShowFocus, and its taps go to the adapter's child click listener.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.TopicCategoryBean;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class TopicDetailAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child, RecyclerView.ViewHolder> {
    private int selectPosition = 0;
    /**
     * Starts true, and only the four-argument constructor changes it, so the two- and
     * three-argument constructors always show fan counts.
     */
    private boolean mIsCompany=true;
    /**
     * Affects only small-picture rows, since the focus button is set up only there.
     */
    private boolean mShowFocus = true;
    private boolean isBigPic = false;

    public TopicDetailAdapter(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean mShowFocus,boolean isBigPic,boolean mIsCompany) {
        super(R.layout.item_topicdetail, data);
        this.mShowFocus = mShowFocus;
        this.isBigPic = isBigPic;
        this.mIsCompany=mIsCompany;
    }
  public TopicDetailAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus) {
        super(R.layout.item_topicdetail, data);
        mShowFocus = showFocus;
    }

    public TopicDetailAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus, boolean bigPicType) {
        super(R.layout.item_topicdetail, data);
        mShowFocus = showFocus;
        isBigPic = bigPicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        int position = helper.getLayoutPosition();
        RelativeLayout rl_type_smallpic =  helper.getView(R.id.rl_type_smallpic);
        RelativeLayout rl_type_bigpic =  helper.getView(R.id.rl_type_bigpic);

        TextView tv_focus = helper.getView(R.id.tv_focus);
        // Each row holds both blocks, so one is hidden and the other shown on every bind to keep
        // recycled rows consistent.
        if (isBigPic) {
            rl_type_smallpic.setVisibility(View.GONE);
            rl_type_bigpic.setVisibility(View.VISIBLE);
            Utils.loadingImage((ImageView)helper.getView(R.id.iv_big_topic),item.getPhoto());
            helper.setText(R.id.tv_bigpic_title,item.getTitle());
            if (mIsCompany){
                // Company mode shows followers, e.g. watchcount 12 gives "12粉丝"; otherwise
                // participants, e.g. 5 gives "5人参与".
                helper.setText(R.id.tv_intro,item.getWatchcount()+"粉丝");
            }else {
                helper.setText(R.id.tv_intro,item.getParticipate()+"人参与");
            }

            // The big-picture count always shows participants, whatever mIsCompany is.
            helper.setText(R.id.tv_bigpic_count,item.getParticipate()+"人参与");
        } else {
            rl_type_bigpic.setVisibility(View.GONE);
            rl_type_smallpic.setVisibility(View.VISIBLE);
            Utils.loadingImage((RoundedImageView)helper.getView(R.id.iv_school),item.getPhoto());
            helper.setText(R.id.tv_school,item.getTitle());
            // Whether participate is zero or not, the intro text depends only on mIsCompany.
            if (item.getParticipate()==0){
                if (mIsCompany){
                    helper.setText(R.id.tv_intro,item.getWatchcount()+"粉丝");
                }else {
                    helper.setText(R.id.tv_intro,item.getParticipate()+"人参与");
                }

            }else {
                if (mIsCompany){
                    helper.setText(R.id.tv_intro,item.getWatchcount()+"粉丝");
                }else {
                    helper.setText(R.id.tv_intro,item.getParticipate()+"人参与");
                }

            }

            // The focus tap is registered with BaseQuickAdapter's child click handling, so the
            // screen's item-child listener receives it.
            helper.addOnClickListener(R.id.tv_focus);
            helper.setVisible(R.id.tv_focus,mShowFocus);
            // Only watchstatus 1 counts as followed, giving "已关注" and the selected state; any
            // other value gives "关注" and unselected.
            tv_focus.setText(item.getWatchstatus() == 1 ? "已关注" : "关注");
            if (item.getWatchstatus() == 1) {
                tv_focus.setSelected(true);
            } else {
                tv_focus.setSelected(false);
            }
        }
    }

    public void setSelect(int select) {
        selectPosition = select;
    }
}
