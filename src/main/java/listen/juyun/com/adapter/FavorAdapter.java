/*
 * Binds saved entries (photo, title, date) with a checkbox panel used for selecting rows. isEdit
 * shows the panel unchecked. ckechAll, set through setCkechAll, shows it and checks every row. Row
 * taps and checkbox toggles are passed to OnCheckBoxSelectedChangedListner along with the position
 * captured when the row was bound.
 */
package listen.juyun.com.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.CollectionBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

public class FavorAdapter extends BaseQuickAdapter<CollectionBean.Result.Collection> {

    /**
     * A public field with no setter, so callers that change it must refresh the adapter
     * themselves.
     */
    public boolean isEdit=false;
    private OnCheckBoxSelectedChangedListner mListner;
    private boolean ckechAll=false;

    public FavorAdapter(List<CollectionBean.Result.Collection> data) {
        super(R.layout.jushi_item_favor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionBean.Result.Collection item) {
        // Captured at bind time. Both listeners report this value, not the row's current position.
        final int position = helper.getPosition();
        final ImageView downImageView= (ImageView) helper.getView(R.id.iv_photo);
        final TextView tv_title =helper.getView(R.id.tv_title);
        final TextView tv_date =helper.getView(R.id.tv_date);
        final RelativeLayout rl_person_comment=helper.getView(R.id.rl_person_comment);
        final CheckBox cb_item=helper.getView(R.id.cb_item);
        LinearLayout ll_item_favor=helper.getView(R.id.ll_item_favor);
        Utils.loadingImage(downImageView, item.getPhoto());

        // Empty titles and dates are set to "" so a recycled row does not keep the previous item's
        // text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_title.setText(item.getTitle());
        }else{
            tv_title.setText("");
        }

        if (!TextUtils.isEmpty(item.getDate())) {
            tv_date.setText("发布时间："+item.getDate());
        }else{
            tv_date.setText("");
        }
          cb_item.setOnCheckedChangeListener(null);
          // Both branches uncheck the box, so check state is not kept across binds; only ckechAll
          // below checks it.
          if (isEdit){
              rl_person_comment.setVisibility(View.VISIBLE);
              // setChecked runs before this bind's listener is attached; the listener left on the
              // recycled view, which holds the old position, is cleared above.
              cb_item.setChecked(false);
          }else{
              rl_person_comment.setVisibility(View.GONE);
              cb_item.setChecked(false);
          }

          // Checks the box and shows the panel even when isEdit is false.
          if (ckechAll){
              rl_person_comment.setVisibility(View.VISIBLE);
              cb_item.setChecked(true);
          }
          ll_item_favor.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (mListner!=null){
                      mListner.onRightClick(position);
                  }
              }
          });
          // Calls onItemChecked or onItemUnChecked depending on the new state, but only if a
          // listener has been set.
          cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  if (isChecked){
                      if (mListner!=null){
                          mListner.onItemChecked(position);
                      }
                  }else{
                      if (mListner!=null){
                          mListner.onItemUnChecked(position);
                      }
                  }
              }
          });
    }

    /**
     * Rebinds every row. Passing false leaves every row unchecked, because each bind resets the
     * box to false.
     */
    public void setCkechAll(boolean ckechAll){
        this.ckechAll=ckechAll;
        notifyDataSetChanged();
    }

    public void setOnCheckBoxSelectedChangedListner(OnCheckBoxSelectedChangedListner listner){
        mListner=listner;
    }
    /**
     * Every method receives the position captured when the row was bound.
     */
    public interface OnCheckBoxSelectedChangedListner{
        void onItemChecked(int position);
        void onItemUnChecked(int position);
        void onRightClick(int position);

    }
}
