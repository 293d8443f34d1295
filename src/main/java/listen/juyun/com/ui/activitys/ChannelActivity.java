/*
 * Loads the full channel list from the server, then splits it into my channels and more channels
 * by the user's saved selection. Two adapters share the same two lists crosswise, so a tap in
 * either grid moves an id from one list to the other and both grids refresh. finish saves my
 * channels in their order and posts a ChannelEvent, but only once the server list has loaded.
 */
package listen.juyun.com.ui.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.ChannelItem;
import listen.juyun.com.bean.event.ChannelEvent;
import listen.juyun.com.db.ChannelManage;
import listen.juyun.com.db.SqliteHelper;
import okhttp3.Call;
import tide.juyun.com.http.NetApi;
import tide.juyun.com.okhttputils.callback.StringCallback;
import tide.juyun.com.utils.Utils;

/**
 * The user picks the home channels: a tap moves a channel between "my channels" and "more
 * channels". On leaving, my channels are kept in their order and the channel bars reload.
 */
public class ChannelActivity extends BaseActivity {

    /** Channel id to its name (the order is kept by the lists below). */
    private final Map<String, String> names = new HashMap<>();
    /**
     * Ids the user keeps, in display and save order; more holds the rest, in server order.
     */
    private final List<String> mine = new ArrayList<>();
    private final List<String> more = new ArrayList<>();
    private ChannelAdapter mineAdapter;
    private ChannelAdapter moreAdapter;
    private ChannelManage manage;
    /**
     * Set once the server list has been split. Until then finish saves nothing, so a failed or
     * unfinished load never overwrites the saved channels with an empty list.
     */
    private boolean loaded;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_channel;
    }

    @Override
    public void init() {
        manage = ChannelManage.getManage(new SqliteHelper(mContext));
        // The same two lists are passed crosswise: each adapter shows its first list and moves
        // tapped items into its second.
        mineAdapter = new ChannelAdapter(mine, more);
        moreAdapter = new ChannelAdapter(more, mine);
    }

    @Override
    public void initView() {
        RecyclerView rv_mine = findView(R.id.rv_my_channel);
        rv_mine.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_mine.setAdapter(mineAdapter);
        RecyclerView rv_more = findView(R.id.rv_more_channel);
        rv_more.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_more.setAdapter(moreAdapter);
    }

    @Override
    public void initData() {
        Utils.OkhttpGet().url(NetApi.HomeChannelList.url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("频道加载失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                try {
                    // The response is normalised by convertStandardJSONString, then read as an
                    // array of objects with channelID and channelName. Bad JSON or any missing key
                    // ends the whole load with the toast.
                    JSONArray arr = new JSONArray(Utils.convertStandardJSONString(s));
                    List<String> all = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = arr.getJSONObject(i);
                        names.put(temp.getString("channelID"), temp.getString("channelName"));
                        all.add(temp.getString("channelID"));
                    }
                    showChannels(all);
                } catch (JSONException e) {
                    showToast("频道加载失败");
                }
            }
        });
    }

    /** Without channels of their own, the user has all of them, as the channel bar shows then. */
    private void showChannels(List<String> all) {
        // Saved ids keep their saved order, but only while the server still lists them. Example:
        // server [a, b, c, d] and saved [c, x, a] give mine [c, a] and more [b, d]; x is dropped.
        for (ChannelItem item : manage.getUserChannel()) {
            if (names.containsKey(item.getChannel())) {
                mine.add(item.getChannel());
            }
        }
        // When no saved channel is left, everything goes to mine and more stays empty.
        if (mine.isEmpty()) {
            mine.addAll(all);
        } else {
            for (String id : all) {
                if (!mine.contains(id)) {
                    more.add(id);
                }
            }
        }
        loaded = true;
        mineAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        if (loaded) {
            // Saved in the order of mine, which is the display order after the user's taps.
            manage.saveUserChannel(mine);
            EventBus.getDefault().post(new ChannelEvent("channel_changed"));
        }
        super.finish();
    }

    /** Shows one list of channels; a tap moves the channel to the end of the other list. */
    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> from;
        private final List<String> to;

        ChannelAdapter(List<String> from, List<String> to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jushi_item_channel, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView tv = holder.itemView.findViewById(R.id.tv_channel_name);
            tv.setText(names.get(from.get(position)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is read at tap time, since earlier taps may
                    // have shifted items after this row was bound.
                    int at = holder.getAdapterPosition();
                    if (at == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removes the item from this list and appends it to the other: tapping b at
                    // position 0 of more [b, d] turns mine [c, a] into [c, a, b] and more into
                    // [d]. Both adapters are told, since both lists changed.
                    to.add(from.remove(at));
                    mineAdapter.notifyDataSetChanged();
                    moreAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return from.size();
        }
    }
}
