/*
 * Shows one selectable tab per entry with its title, where the row whose layout position equals
 * the stored selection is drawn selected and all others unselected; setSelect moves that
 * selection.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import listen.juyun.com.bean.Jmd;
import listen.juyun.com.utils.LogUtil;

import calberia.app.zstj.R;

public class ProgramWeekAdapter extends BaseQuickAdapter<Jmd.JmdBean, RecyclerView.ViewHolder> {

    private boolean mIsCompany;
    private int mSelectPosition;


    /**
     * Leaves the selection at its default of 0, so the first row starts selected.
     */
    public ProgramWeekAdapter(ArrayList<Jmd.JmdBean> mJmds) {
        super(R.layout.item_topiccategory, mJmds);
    }


    public ProgramWeekAdapter(ArrayList<Jmd.JmdBean> mJmds,boolean isCompany,int selectposition) {
        super(R.layout.item_topiccategory, mJmds);
        mIsCompany=isCompany;
        LogUtil.e(TAG,"mSelectPosition=="+mSelectPosition);
        mSelectPosition=selectposition;
    }


    @Override
    protected void convert(BaseViewHolder helper, Jmd.JmdBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_school_province = helper.getView(R.id.tv_school_province);
        tv_school_province.setText(item.getTitle());
        if (position==mSelectPosition){
            tv_school_province.setSelected(true);
        }else{
            tv_school_province.setSelected(false);
        }
    }



    /**
     * notifyDataSetChanged rebinds every row, so the old selection is cleared and the new one is
     * marked in the same pass.
     */
    public void setSelect(int select) {
        this.mSelectPosition = select;
        notifyDataSetChanged();
    }
}
