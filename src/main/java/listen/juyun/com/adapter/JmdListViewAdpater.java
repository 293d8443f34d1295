/*
 * ListView adapter for a programme guide that binds each entry much as the recycler version does,
 * but switches its colouring by a media type. For media type 1, upcoming rows are gray with no
 * icon and past rows are black with the default icon; for any other type, both are black with no
 * icon. Rows flagged playing or inside their time slot are blue in both modes, with the live tag
 * when now is inside the slot. The list is the caller's own object and is swapped by setNewData.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.Jmd;
import listen.juyun.com.utils.CommonUtils;
import listen.juyun.com.utils.LogUtil;

/**
 * Description: 节目单listView adapter
 */
public class JmdListViewAdpater extends BaseAdapter {
    private static final String TAG = "JmdListViewAdpater";
    /**
     * The initial empty list is overwritten by both constructors, which keep the caller's list
     * object, so later edits to it appear after notifyDataSetChanged.
     */
    private ArrayList<Jmd.Epg> list = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * 1 picks the three-colour scheme in getView; any other value picks the two-colour one.
     */
    private int mMediaType = 1;//媒体类型，默认为1
    private Context mContext;
    /**
     * Public, and only read by the log call for on-air rows; this class never changes it.
     */
    public int living_position = 0;

    /**
     * Keeps the media type at its default of 1.
     */
    public JmdListViewAdpater(ArrayList<Jmd.Epg> list, Context context) {
        this.list = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public JmdListViewAdpater(ArrayList<Jmd.Epg> list, Context context, int mediaType) {
        this.list = list;
        mContext = context;

        mInflater = LayoutInflater.from(mContext);
        mMediaType = mediaType;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever setNewData changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null entry leaves item null, and the row is returned without rebinding, so a recycled
        // view keeps its previous text and colours.
        Jmd.Epg item = null;
        if (list.get(position) != null) {
            item = list.get(position);
        }
        final ViewHolder holder;
        // Views are looked up once per inflated row and kept in a holder stored as the view's tag,
        // so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.jushi_item_jmd, parent, false);

            holder.iv_play_status = (ImageView) convertView.findViewById(R.id.iv_play_status);
            holder.tv_sign_live = (TextView) convertView.findViewById(R.id.tv_sign_live);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.tv_title.setText(CommonUtils.getDateHM(item.getStarttime()));
            holder.tv_summary.setText(item.getTitle());
            String currentDate = CommonUtils.getCurrentDate2();// 获取当前时间
            String clickStartDate = item.getStarttime();
            String clickEndDate = item.getEndtime();

            if (mMediaType == 1) {
                // A row counts as not current only when it isn't flagged playing and now is before
                // its start or after its end; for example, an unflagged slot that ended before the
                // current time takes the black branch.
                if (!item.isPlaying() && (clickStartDate.compareTo(currentDate) > 0 || clickEndDate.compareTo(currentDate) < 0)) {
                    if (clickStartDate.compareTo(currentDate) > 0) {// 未到播出时段
                        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_gray));
                        holder.tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_gray));

                        // In this mode an upcoming row hides both the icon and the live tag.
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.GONE);

                        holder.iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_default);

                    } else {// 过了播出时段的节目
                        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                        holder.tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_default);

                    }
                } else {
                    holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));

                    // Start and end are both inclusive, and the strings compare by character, so
                    // this matches time order only for a shared fixed-width format.
                    if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {// 处于播出时段,此处因该是直播状态
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.VISIBLE);
                        LogUtil.e(TAG, "living_position==" + living_position);
                    } else {// 正在播放但不在播出时段
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_ing);

                    }

                }

            } else {
                // Rows of other media types do not tell upcoming from past: both get black text
                // and neither the icon nor the tag.
                if (!item.isPlaying() && (clickStartDate.compareTo(currentDate) > 0 || clickEndDate.compareTo(currentDate) < 0)) {
                    holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_black));
                    holder.iv_play_status.setVisibility(View.GONE);
                    holder.tv_sign_live.setVisibility(View.GONE);
                    holder.iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_default);
                } else {
                    holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));
                    holder.tv_summary.setTextColor(mContext.getResources().getColor(R.color.jushi_main_blue));

                    if (clickStartDate.compareTo(currentDate) <= 0 && clickEndDate.compareTo(currentDate) >= 0) {// 处于播出时段,此处因该是直播状态
                        holder.iv_play_status.setVisibility(View.GONE);
                        holder.tv_sign_live.setVisibility(View.VISIBLE);
                    } else {// 正在播放但不在播出时段
                        holder.iv_play_status.setVisibility(View.VISIBLE);
                        holder.tv_sign_live.setVisibility(View.GONE);
                        holder.iv_play_status.setImageResource(R.mipmap.jushi_ic_play_jmd_ing);

                    }

                }

            }
        }


        return convertView;
    }

    /**
     * 设置新的数据
     *
     * @param newData 新的节目列表
     */
    public void setNewData(ArrayList<Jmd.Epg> newData) {
        // The new list replaces the reference without copying; passing null shows no rows, since
        // getCount treats it as empty.
        list = newData;
        notifyDataSetChanged();
    }

    /**
     * Holds the four views of one inflated row.
     */
    public class ViewHolder {
        ImageView iv_play_status;
        TextView tv_sign_live;

        TextView tv_title;
        TextView tv_summary;
    }
}
