/*
 * Binds programme-guide entries into item_jmd rows and colours each row by how its time window
 * relates to the current time. The start and end times are compared as strings with
 * CommonUtils.getCurrentDate2(). That compare only orders times correctly when all three strings
 * share the same fixed-width format. Each row ends in one of four states: live, playing outside
 * its window, not yet started, or finished.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.calberia.juxian.util.LogUtils;

import java.util.List;

import listen.juyun.com.bean.Jmd;
import listen.juyun.com.utils.CommonUtils;

import calberia.app.zstj.R;

/**
 * 节目单Adapter
 */
public class JmdAdpater extends BaseQuickAdapter<Jmd.Epg, RecyclerView.ViewHolder> {

    private Context mContext;

    public JmdAdpater(Context context, List<Jmd.Epg> data) {
        super(R.layout.item_jmd, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Jmd.Epg epg) {
        // The first view shows the start time through CommonUtils.getDateHM, and the second shows
        // the programme title.
        helper.setText(R.id.tv_title, CommonUtils.getDateHM(epg.getStarttime()))
                .setText(R.id.tv_summary, epg.getTitle());
        ImageView iv_play_status = helper.getView(R.id.iv_play_status);
        TextView tv_sign_live = helper.getView(R.id.tv_sign_live);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_summary = helper.getView(R.id.tv_summary);
        // The current time is read on every bind, so a row changes state only when it is bound
        // again.
        String cuurentDate = CommonUtils.getCurrentDate2();
        String clickStartDate = epg.getStarttime();
        String clickEndDate = epg.getEndtime();
        // A row is highlighted when isPlaying() is true or when start <= now <= end. For example,
        // if now sorts between start and end, the row is highlighted even when isPlaying() is
        // false.
        if (epg.isPlaying() ||
                !(clickStartDate.compareTo(cuurentDate) > 0 || clickEndDate.compareTo(cuurentDate) < 0)) {
            tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
            tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));

            // now >= start & now <= end 是正在直播
            if (clickStartDate.compareTo(cuurentDate) <= 0 &&
                    clickEndDate.compareTo(cuurentDate) >= 0) {
                // This branch runs when now lies inside the window: the live tag replaces the play
                // icon.
                LogUtils.i(TAG, "还没开始，不能播放");
                iv_play_status.setVisibility(View.GONE);
                tv_sign_live.setVisibility(View.VISIBLE);
            } else {
                // This branch is reached only when isPlaying() is true but now falls outside the
                // window, and it shows the playing icon.
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_ing);
            }
        } else {
            // Outside the highlighted case, start > now means the programme has not started yet.
            // Otherwise end < now, which means it has ended.
            if (clickStartDate.compareTo(cuurentDate) > 0) {
                // 本次条目还没开播，灰色显示
                tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
            } else {
                // 说明已经直播完了
                tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
            }
        }
    }
}
