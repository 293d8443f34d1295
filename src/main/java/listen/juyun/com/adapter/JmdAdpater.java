/*
 * Shows one programme-guide entry per row: the start time as hour-minute and the title, then a
 * colour and status mark chosen by comparing the start and end strings with the current time
 * string. Rows that are not flagged playing and lie outside their slot turn gray if upcoming or
 * black if over, both with the default play icon. Other rows turn blue and show the live tag when
 * now is inside the slot, or the in-progress icon when it is not.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;

/**
 * Description: 节目单adapter
 */
public class JmdAdpater extends BaseQuickAdapter<Jmd.Epg> {
    private Context mContext;

    public JmdAdpater(Context context, List<Jmd.Epg> data) {
        super(R.layout.jushi_item_jmd, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Jmd.Epg item) {
        helper.setText(R.id.tv_title, CommonUtils.getDateHM(item.getStarttime())).setText(R.id.tv_summary, item.getTitle());
        ImageView iv_play_status = helper.getView(R.id.iv_play_status);
        TextView tv_sign_live = helper.getView(R.id.tv_sign_live);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_summary = helper.getView(R.id.tv_summary);

        String currentDate = CommonUtils.getCurrentDate2();// 获取当前时间
        String clickStartDate = item.getStarttime();
        String clickEndDate = item.getEndtime();

        // compareTo orders these strings character by character, so it follows time order only
        // while getCurrentDate2 and the item's start and end share one fixed-width layout.
        if (!item.isPlaying() && (clickStartDate.compareTo(currentDate) > 0 || clickEndDate.compareTo(currentDate) < 0)) {
            if (clickStartDate.compareTo(currentDate) > 0) {// 未到播出时段
                tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_gray));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_gray));

                // Each branch sets both the icon and the live tag visibility, because a recycled
                // row may still show the other state.
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_default);

            } else {// 过了播出时段的节目
                tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_default);

            }
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));
            tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));

            // Both ends are inclusive: a start string equal to the current one already counts as
            // on air.
            if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {// 处于播出时段,此处因该是直播状态
                LogUtil.i(TAG, "还没开始，不能播放");
                iv_play_status.setVisibility(View.GONE);
                tv_sign_live.setVisibility(View.VISIBLE);
            } else {// 正在播放但不在播出时段
                iv_play_status.setVisibility(View.VISIBLE);
                tv_sign_live.setVisibility(View.GONE);
                iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_ing);

            }

        }
    }
}
