/*
 * Binds each actor entry to a row of the actor layout: the name as text, the avatar loaded through
 * Utils into a rounded image, and a role label that appears only when the role is non-empty. It
 * also holds an edit flag, a select-all flag and a checkbox listener. Setting select-all triggers
 * a full rebind.
 */
package listen.juyun.com.adapter;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.MovieBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class ActorheadAdapter extends BaseQuickAdapter<MovieBean.actorBean> {
    private OnCheckBoxSelectedChangedListner mListner;


    public boolean isEdit = false;
    private boolean ckechAll = false;


    public ActorheadAdapter(List<MovieBean.actorBean> data) {
        super(R.layout.jushi_item_actor, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MovieBean.actorBean item) {
        TextView headView = helper.getView(R.id.tv_actor_name);
        headView.setText(item.getName());
        RoundedImageView headimageView = helper.getView(R.id.rv_head);
        Utils.loadingImage(headimageView, item.getAvatar());

        TextView tv_type = helper.getView(R.id.tv_antor_type);
        // The role must be non-null, since equals is called on it. An empty role collapses the
        // label with GONE so it takes no space.
        if (item.getRole().equals("")) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(item.getRole());
        }
    }


    public void setCkechAll(boolean ckechAll) {
        this.ckechAll = ckechAll;
        // Rebinds every visible row after the flag changes.
        notifyDataSetChanged();
    }


    public void setOnCheckBoxSelectedChangedListner(
            OnCheckBoxSelectedChangedListner listner) {
        mListner = listner;
    }

    /**
     * Per-row callbacks for check, uncheck and right-click, each given the row position.
     */
    public interface OnCheckBoxSelectedChangedListner {
        void onItemChecked(int position);

        void onItemUnChecked(int position);

        void onRightClick(int position);
    }


}
