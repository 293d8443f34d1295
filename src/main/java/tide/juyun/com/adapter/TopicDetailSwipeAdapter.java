/*
 * Binds topic child entries into item_topicdetailswipe rows built around a SwipeItemLayout2 that
 * has stick and delete buttons. Each row forwards four taps to the onSwipeListener, using the
 * layout position captured when the row was bound: the focus text, the stick button, the delete
 * button and the row body. After forwarding, it closes the swipe layout. Without a listener these
 * taps do nothing and the layout is not closed. The focus text shows "已关注" in the selected state
 * for watchstatus 1 and "+关注" otherwise, and its visibility follows mShowFocus.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.TopicCategoryBean;
import listen.juyun.com.ui.view.swipe.SwipeItemLayout2;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class TopicDetailSwipeAdapter extends BaseQuickAdapter<TopicCategoryBean.TopicCategoryItemBean.Child, RecyclerView.ViewHolder> {
    private int selectPosition = 0;
    private onSwipeListener mOnSwipeListener;
    private boolean mShowFocus = true;
    private boolean isBigPic = false;

    public TopicDetailSwipeAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus) {
        super(R.layout.item_topicdetailswipe, data);
        mShowFocus = showFocus;
    }

    public TopicDetailSwipeAdapter(List<TopicCategoryBean.TopicCategoryItemBean.Child> data, boolean showFocus, boolean bigPicType) {
        super(R.layout.item_topicdetailswipe, data);
        mShowFocus = showFocus;
        isBigPic = bigPicType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryBean.TopicCategoryItemBean.Child item) {
        // Captured once per bind, so if items are inserted or removed without a rebind, the
        // callbacks report the position the row had when it was bound.
        final  int position = helper.getLayoutPosition();
        final TextView tv_focus = helper.getView(R.id.tv_focus);
        final SwipeItemLayout2 swipeItemLayout2 = helper.getView(R.id.swipeItemLayout2);

        Utils.loadingImage((ImageView)helper.getView(R.id.iv_school),item.getPhoto());
        helper.setText(R.id.tv_school,item.getTitle());
        // The intro always shows participants, e.g. participate 5 gives "5人参与".
        helper.setText(R.id.tv_intro,item.getParticipate()+"人参与");

        Button stick = helper.getView(R.id.stick);
        Button delete = helper.getView(R.id.delete);
        RelativeLayout rl_type_smallpic =  helper.getView(R.id.rl_type_smallpic);

        tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the swipe layout closes, and the layout closes only
                // when a listener is set.
                if (mOnSwipeListener!=null){
                    mOnSwipeListener.onFocus(position);
                    swipeItemLayout2.close();
                }
            }
        });
        // The stick button reports through onFocus, the same callback as the focus text.
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener!=null){
                    mOnSwipeListener.onFocus(position);
                    swipeItemLayout2.close();
                }
            }
        });

        // The delete button reports through onDel with the row's bound position.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener!=null){
                    mOnSwipeListener.onDel(position);
                    swipeItemLayout2.close();
                }
            }
        });

        // A tap on the row body reports through onToDetail.
        rl_type_smallpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener!=null){
                    mOnSwipeListener.onToDetail(position);
                    swipeItemLayout2.close();
                }
            }
        });


        helper.setVisible(R.id.tv_focus,mShowFocus);
        tv_focus.setText(item.getWatchstatus() == 1 ? "已关注" : "+关注");
        // Only watchstatus 1 selects the focus text; any other value leaves it unselected.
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
     * Despite the name, this returns the single onSwipeListener that receives all four callbacks.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Receives the row actions; every pos argument is the layout position captured when the row
     * was bound.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onFocus(int pos);

        void onToDetail(int pos);
    }

}
