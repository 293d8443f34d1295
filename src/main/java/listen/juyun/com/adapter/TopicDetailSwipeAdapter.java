/*
 * Shows topic category children as swipeable rows with a photo, title, participant count and a
 * follow label, and passes each tap to one onSwipeListener with the row's position. The follow
 * label and the stick button both report onFocus, delete reports onDel, and the small-picture area
 * reports onToDetail. Each handler closes the row's SwipeItemLayout2 after calling the listener.
 * Until setOnDelListener supplies a listener, every tap is ignored.
 */
package listen.juyun.com.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.ui.view.swipe.SwipeItemLayout2;
import listen.juyun.com.utils.Utils;

public class TopicDetailSwipeAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child> {
    private int selectPosition = 0;
    private onSwipeListener mOnSwipeListener;
    /**
     * Starts true, but both constructors overwrite it with their showFocus argument.
     */
    private boolean mShowFocus = true;
    private boolean isBigPic = false;//是否是大图展示

    public TopicDetailSwipeAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus) {
        super(R.layout.jushi_item_topicdetailswipe, data);
        mShowFocus = showFocus;
    }
    /**
     * Same as the two-argument constructor, but also stores bigPicType in isBigPic.
     */
    public TopicDetailSwipeAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus,boolean bigPicType) {
        super(R.layout.jushi_item_topicdetailswipe, data);
        mShowFocus = showFocus;
        isBigPic=bigPicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicCategoryBean.TopicCategoryItemBean.Child item) {
        // Read once when the row is bound; all four click handlers report this value, not a
        // position looked up at click time.
        final int position = helper.getLayoutPosition();
        final TextView tv_focus = helper.getView(R.id.tv_focus);
        final SwipeItemLayout2 swipeItemLayout2 = (SwipeItemLayout2) helper.getView(R.id.swipeItemLayout2);
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_school), item.getPhoto());
        helper.setText(R.id.tv_school, item.getTitle());
        // The participant count gets the suffix "人参与", so a count of 12 shows "12人参与".
        helper.setText(R.id.tv_intro, item.getParticipate() + "人参与");

        Button stick = helper.getView(R.id.stick);
        Button delete = helper.getView(R.id.delete);
        RelativeLayout rl_type_smallpic=helper.getView(R.id.rl_type_smallpic);
        tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing at all, and the swipe row is not closed
                // either, because close() is inside the same check.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onFocus(position);
                    swipeItemLayout2.close();
                }
            }
        });
        // Stick reports onFocus exactly like the follow label, so the listener cannot tell which
        // of the two was tapped.
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onFocus(position);
                    swipeItemLayout2.close();
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                    swipeItemLayout2.close();
                }
            }
        });

        rl_type_smallpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onToDetail(position);
                    swipeItemLayout2.close();
                }
            }
        });
        // Applies to every row; a hidden follow label keeps its click handler.
        helper.setVisible(R.id.tv_focus, mShowFocus);
        // A watchstatus of 1 means followed: the label shows "已关注" and is selected. Any other
        // value, such as 0 or 2, shows "+关注" and is unselected. Both branches set the state, so a
        // reused row view does not keep the previous item's state.
        tv_focus.setText(item.getWatchstatus() == 1 ? "已关注" : "+关注");
        if (item.getWatchstatus() == 1) {
            tv_focus.setSelected(true);
        } else {
            tv_focus.setSelected(false);
        }
    }

    public void setSelect(int select) {
        selectPosition = select;
    }

    /**
     * Each callback gets the layout position captured in convert when the row was bound.
     */
    public interface onSwipeListener {
        void onDel(int position);

        void onFocus(int position);
        void onToDetail(int position);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    /**
     * Replaces any earlier listener; passing null turns off all four callbacks and the automatic
     * close.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
}
