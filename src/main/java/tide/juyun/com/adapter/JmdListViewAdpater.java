/*
 * A ListView adapter that shows the same programme-guide rows as the RecyclerView variant. It uses
 * a ViewHolder cached in each view's tag, and the list can be swapped through setNewData. The time
 * state is found by comparing the start and end strings with CommonUtils.getCurrentDate2().
 * mMediaType picks between two styles for rows that are neither live nor marked as playing. In
 * type 1, upcoming rows are grey and ended rows are black. In every other type, both kinds of row
 * are black with no icon.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import listen.juyun.com.bean.Jmd;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;

import calberia.app.zstj.R;

/**
 * 节目单ListViewAdapter
 */
public class JmdListViewAdpater extends BaseAdapter {

    private static final String TAG = "JmdListViewAdpater";
    private Context mContext;
    /**
     * Replaced by the constructor's argument, so it may be null. getCount treats null as empty.
     */
    private ArrayList<Jmd.Epg> list = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Public so callers can set it. In the code here it is only read for logging.
     */
    public int living_position = 0; //正在播放的位置
    /**
     * Set to 1 by the two-argument constructor, or to the caller's value by the three-argument
     * one.
     */
    private int mMediaType = 1;

    public JmdListViewAdpater(ArrayList<Jmd.Epg> list, Context context) {
        this.list = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Use this constructor to pick the styling branch in getView through mediaType.
     */
    public JmdListViewAdpater(ArrayList<Jmd.Epg> list, Context context, int mediaType) {
        this.list = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMediaType = mediaType;
    }

    @Override
    public int getCount() {
        // A null list gives 0, so getView is never called for a null list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check. Callers must pass a position below getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with entries when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final Jmd.Epg jmdItemList;
        // A null entry leaves jmdItemList null, so all of the binding below is skipped and the
        // view is returned as it was last filled.
        if (list.get(position) != null) {
            jmdItemList = list.get(position);
        } else {
            jmdItemList = null;
        }

        // The row is inflated only when there is no view to recycle. Its holder is stored in the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_jmd, parent, false);
            holder.iv_play_status = convertView.findViewById(R.id.iv_play_status);
            holder.tv_sign_live = convertView.findViewById(R.id.tv_sign_live);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_summary = convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //展示JmdItem数据
        if (jmdItemList != null) {
            holder.tv_title.setText(CommonUtils.getDateHM(jmdItemList.getStarttime()));
            holder.tv_summary.setText(jmdItemList.getTitle());
            String cuurentDate = CommonUtils.getCurrentDate2();
            String clickStartDate = jmdItemList.getStarttime();
            String clickEndDate = jmdItemList.getEndtime();
            // Both branches treat highlighted rows the same way. They differ only in how upcoming
            // and ended rows are styled.
            if (mMediaType == 1) {
                // A row is highlighted when isPlaying() is true or start <= now <= end.
                if (jmdItemList.isPlaying() ||
                        !(clickStartDate.compareTo(cuurentDate) > 0 || clickEndDate.compareTo(cuurentDate) < 0)) {
                    holder.tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));

                    // now >= start & now <= end 是正在直播
                    if (clickStartDate.compareTo(cuurentDate) <= 0 &&
                            clickEndDate.compareTo(cuurentDate) >= 0) {
                        // Live rows swap the play icon for the live tag. The log line only reports
                        // living_position and changes nothing.
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.VISIBLE); //直播
                        LogUtil.e(TAG, "living_position==" + living_position);
                    } else {
                        // This branch is reached only when isPlaying() is true but now is outside
                        // the window.
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.ic_play_jmd_ing);
                    }
                } else {
                    if (clickStartDate.compareTo(cuurentDate) > 0) {
                        // 本次条目还没开播，灰色显示
                        holder.tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                        holder.tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.gray));
                        // Upcoming rows hide the icon but still set its default image, so a
                        // recycled view does not carry over the playing image.
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
                    } else {
                        // 说明已经直播完了
                        holder.tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                        holder.tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
                    }
                }
            } else {
                // For media types other than 1, the highlighting rule is the same as above.
                if (jmdItemList.isPlaying() ||
                        !(clickStartDate.compareTo(cuurentDate) > 0 || clickEndDate.compareTo(cuurentDate) < 0)) {
                    holder.tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.main_blue));

                    // now >= start & now <= end 是正在直播
                    if (clickStartDate.compareTo(cuurentDate) <= 0 &&
                            clickEndDate.compareTo(cuurentDate) >= 0) {
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.VISIBLE); //直播
                    } else {
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.ic_play_jmd_ing);
                    }
                } else {
                    // Every row that is not highlighted is black with the icon hidden, whether it
                    // is upcoming or ended.
                    holder.tv_title.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(listen.juyun.com.R.color.black));
                    holder.iv_play_status.setVisibility(View.GONE);
                    holder.tv_sign_live.setVisibility(View.GONE);
                    holder.iv_play_status.setImageResource(R.mipmap.ic_play_jmd_default);
                }
            }
        }
        return convertView;
    }


    /**
     * Holds the four child views of one item_jmd row. Each holder is created once per inflated
     * view and kept in its tag.
     */
    public class ViewHolder {
        ImageView iv_play_status;
        TextView tv_sign_live, tv_title, tv_summary;
    }

    // 设置List更新数据源
    public void setNewData(ArrayList<Jmd.Epg> data) {
        // The given list is used directly as the new source, and notifyDataSetChanged makes the
        // ListView redraw. Passing null shows an empty list.
        list = data;
        notifyDataSetChanged();
    }

}
