/*
 * Shows each clip's title in a recycled row and marks the clip whose check flag is set, by
 * selected state and by color. The adapter only reads check. Code that changes the playing clip
 * sets the flags on this shared list and then needs to refresh the adapter.
 */
package com.live.tidemedia.juxian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.VideoClipBean;

import java.util.List;

/**
 * The row of an activity's recorded clips under the player; the clip playing is marked.
 */
public class NumAdapter extends BaseAdapter {
    private final LibLiveActivity activity;
    private final List<VideoClipBean.ClipBean> clips;

    public NumAdapter(LibLiveActivity activity, List<VideoClipBean.ClipBean> clips) {
        this.activity = activity;
        this.clips = clips;
    }

    @Override
    public int getCount() {
        // A null clip list shows no rows.
        return clips == null ? 0 : clips.size();
    }

    @Override
    public Object getItem(int position) {
        return clips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for its layout params but not attached, because the list
            // view adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.jx_item_video_clip, parent, false);
        }
        VideoClipBean.ClipBean clip = clips.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.clip_title);
        title.setText(clip.getTitle());
        // Both selected state and color are set on every bind, so a recycled row never keeps an
        // old mark.
        title.setSelected(clip.isCheck());
        title.setTextColor(activity.getResources().getColor(clip.isCheck() ? R.color.jx_live_state_back : R.color.jx_head_text));
        return convertView;
    }
}
