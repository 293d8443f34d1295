/*
 * Binds one programme-guide entry per row, showing its formatted start time, its title, a colour
 * and icon for its state, and a live tag when the current time falls between its start and end.
 * Times are compared as strings against CommonUtils.getCurrentDate2(), so both must share one
 * format in which text order equals time order. A row marked playing can scroll the host
 * RecyclerView. Until a live row is found, the adapter marks the first live row it binds as the
 * playing one.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import listen.juyun.com.bean.Jmd;
import listen.juyun.com.utils.CommonUtils;

import calberia.app.zstj.R;

public class ProgramDetailAdapter extends BaseQuickAdapter<Jmd.Epg, RecyclerView.ViewHolder> {

    /**
     * Selects the branch in convert: 1 greys entries that start later than now, and any other
     * value leaves them black.
     */
    private int mMediaType = 1;
    /**
     * The list this adapter is attached to; convert scrolls it so that the playing row has rows
     * above it.
     */
    private RecyclerView recyclerView;
    /** Adapter position of the playing row the list was last scrolled to, or -1. */
    private int mScrolledPosition = -1;

    private Context mContext;
    /**
     * True from construction until convert first binds a row whose time range contains now; it
     * makes that one row the playing row.
     */
    private boolean isFirst = false;

    public ProgramDetailAdapter(RecyclerView recyclerView,ArrayList<Jmd.Epg> topicCategoryItemBean, Context mContext, int mediaType) {
        super(R.layout.item_jmd, topicCategoryItemBean);
        this.mContext = mContext;
        this.mMediaType = mediaType;
        this.recyclerView = recyclerView;
        isFirst=true;
    }

    @Override
    protected void convert(BaseViewHolder helper, Jmd.Epg item) {
        ImageView iv_play_status = helper.getView(R.id.iv_play_status);
        TextView tv_sign_live = helper.getView(R.id.tv_sign_live);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_summary = helper.getView(R.id.tv_summary);
        tv_title.setText(CommonUtils.getDateHM(item.getStarttime()));
        tv_summary.setText(item.getTitle());

        String currentDate= CommonUtils.getCurrentDate2();
        String clickStartDate= item.getStarttime();
        String clickEndDate= item.getEndtime();
        if (mMediaType==1){
            if (item.isPlaying()) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_ing);
                // Scrolls only past the fourth row and only once per position, because convert
                // runs again on every rebind; for a playing row at position 10 the list scrolls to
                // 7, leaving three rows above it.
                if (helper.getAdapterPosition()>3 && helper.getAdapterPosition()!=mScrolledPosition){
                    mScrolledPosition = helper.getAdapterPosition();
                    recyclerView.scrollToPosition(helper.getAdapterPosition()-3);
                }
            } else {
                // A start string greater than now means the entry has not begun yet.
                if (clickStartDate.compareTo(currentDate) > 0) {
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_summary.setTextColor(mContext.getResources().getColor(R.color.gray));
                    iv_play_status.setVisibility(View.GONE);
                    tv_sign_live.setVisibility(View.GONE);
                    iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
                }else{
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_summary.setTextColor(mContext.getResources().getColor(R.color.black));
                    iv_play_status.setVisibility(View.VISIBLE);
                    tv_sign_live.setVisibility(View.GONE);
                    iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
                }
            }
            // Runs after the branch above and decides the final visibility of the icon and live
            // tag: if now lies between start and end, inclusive, the tag shows, otherwise the
            // icon.
            if (clickStartDate.compareTo(currentDate)<=0 && clickEndDate.compareTo(currentDate)>=0){
                iv_play_status.setVisibility(View.GONE);
                tv_sign_live.setVisibility(View.VISIBLE);
            }else{
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
            }
         }else{
            if (item.isPlaying()) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_ing);
                if (helper.getAdapterPosition()>3 && helper.getAdapterPosition()!=mScrolledPosition){
                    mScrolledPosition = helper.getAdapterPosition();
                    recyclerView.scrollToPosition(helper.getAdapterPosition()-3);
                }
            } else {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.black));
                iv_play_status.setVisibility(View.GONE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
            }
            if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {
                iv_play_status.setVisibility(View.GONE);
                tv_sign_live.setVisibility(View.VISIBLE);
            } else {
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
            }
        }

        // Only the colours and the playing flag change here; setPlaying(true) makes later binds of
        // this item take the isPlaying branch, and clearing isFirst keeps a second live row from
        // being marked.
        if (isFirst){
            if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0){
                tv_title.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                item.setPlaying(true);
                isFirst=false;
            }
        }

    }

}
