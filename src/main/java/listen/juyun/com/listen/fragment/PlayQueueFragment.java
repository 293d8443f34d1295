/*
 * Bottom dialog listing the current play queue, shown as two RecyclerViews that share one adapter:
 * one in normal order and one with a reversed layout manager, with only one visible at a time. The
 * order choice is read from and saved to shared preferences under "opposite", so it carries over
 * to the next opening. The queue arrives as a parcelable list through newsInstance. onChange marks
 * the entry whose name equals the playing music's title, so the adapter can color it. Tapping an
 * entry checks login and, for priced items, VIP status before asking AudioPlayer to play that
 * position.
 */
package listen.juyun.com.listen.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.app.JSMyApplication;
import tide.juyun.com.listenjuxian.model.Music;
import listen.juyun.com.fmlisten.service.AudioPlayer;
import listen.juyun.com.fmlisten.service.OnPlayerEventListener;
import tide.juyun.com.listenjuxian.ToastUtils;
import listen.juyun.com.listen.activity.LoginNewsActivity;
import listen.juyun.com.listen.activity.MyVIPActivity;
import listen.juyun.com.listen.base.AttachDialogFragment;
import listen.juyun.com.listen.bean.MusicInfo;
import listen.juyun.com.listen.bean.PlayDetailBean;
import listen.juyun.com.listen.utils.HandlerUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.SharePreUtil;
import listen.juyun.com.utils.Utils;

/**
 * queue列表
 */
public class PlayQueueFragment extends AttachDialogFragment implements OnPlayerEventListener {

    private static int FLAGTAG = 1;
    private Handler mHandler;
    private PlaylistAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private TextView addToPlaylist;//加入收藏列表
    private TextView playlistNumber;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private LinearLayoutManager layoutManager2;
    private TextView clearAll;//反序
    private Button bt_close;//关闭
    private MusicInfo musicInfo;
    private List<PlayDetailBean.ListBean> mList;
    private int currentlyPlayingPosition = 0;
    /**
     * Last tapped position, set by both click handlers and only logged in onChange.
     */
    private int pos = 0;
    /**
     * true shows recyclerView, top-down; false shows recyclerView2, whose layout manager lays
     * items out from the bottom.
     */
    private boolean opposite = true;//判断顺序还是倒序，默认是顺序

    @Override
    public void onChange(Music music) {
        // Matching is by title against each entry's name, so every entry with an equal name is
        // marked playing and all others are cleared. A null music leaves the marks untouched. One
        // notifyDataSetChanged redraws both lists, since they share the adapter.
        if (music != null) {
            String title = music.getTitle();
            LogUtil.e("onChange", title);
            LogUtil.e("onChange position", "" + pos);
            if (mList != null && !mList.isEmpty()) {
                for (int i = 0; i < mList.size(); i++) {
                    if (title.equals(mList.get(i).getName())) {
                        mList.get(i).setIsPlay(true);
                    } else {
                        mList.get(i).setIsPlay(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(long progress, long maxProgress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * play queue 的监听
     */
    public interface PlayQuueuListener {
        /**
         * Receives a queue position to play; set through setQueueListener.
         */
        void onPlay(int position);
    }

    private PlayQuueuListener mQueueListener;

    public void setQueueListener(PlayQuueuListener listener) {
        mQueueListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style with a custom theme; the window size is set later in onStart.
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        mHandler = HandlerUtil.getInstance(mContext);
        // Restores the saved order before onCreateView decides which list to show; defaults to
        // normal order.
        opposite = SharePreUtil.getBoolean(mContext, "opposite", true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static reference to the last instance built by newsInstance; each call replaces it.
     */
    static PlayQueueFragment playQueueFragment;

    public static PlayQueueFragment newsInstance(List<PlayDetailBean.ListBean> list) {
        playQueueFragment = new PlayQueueFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList of Parcelable elements; onCreateView
        // reads it back under "list".
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        playQueueFragment.setArguments(bundle);
        return playQueueFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Anchors the dialog window at the bottom of the screen, centered horizontally.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.jushi_fragment_queue, container);
        addToPlaylist = (TextView) view.findViewById(R.id.playlist_addto);
        clearAll = (TextView) view.findViewById(R.id.playlist_clear_all);
        bt_close = (Button) view.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addToPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips opposite, swaps which list is visible, and saves the new value so
                // the next dialog opens in the same order.
                LogUtil.e("opposite", "" + opposite);
                //切换正序还是反序
                if (opposite) {
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    opposite = false;

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    opposite = true;
                }
                SharePreUtil.saveBoolean(mContext, "opposite", opposite);
            }
        });
        mList = getArguments().getParcelableArrayList("list");
        recyclerView = (RecyclerView) view.findViewById(R.id.play_list);
        recyclerView2 = (RecyclerView) view.findViewById(R.id.play_list_opposite);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // reverseLayout is true here, so the same data is laid out from the bottom up, showing the
        // queue in reverse order without a second copy of the list.
        layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView2.setHasFixedSize(true);
        // One adapter backs both lists, so the play marks set in onChange appear in whichever view
        // is visible.
        adapter = new PlaylistAdapter(mList);
        recyclerView.setAdapter(adapter);
        recyclerView2.setAdapter(adapter);
        if (opposite) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        }
        // Loads the list, then calls onChange with the current track so the playing entry is
        // colored before the dialog appears.
        adapter.setNewData(mList);
        onChange(AudioPlayer.get().getPlayMusic());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only logged-in users can play; others get a toast and the login screen. A user
                // whose stored "vip" int is 0 (also the default) cannot play an entry whose price
                // parses above 0 and is sent to MyVIPActivity instead. For example, "0.00" plays
                // but "1.5" does not.
                if (Utils.getLoginStatus()) {
                    pos = position;
                    LogUtil.e("position", "" + position);
                    PlayDetailBean.ListBean listBean = (PlayDetailBean.ListBean) adapter.getData().get(position);
                    String price = listBean.getPrice();
                    int vip = SharePreUtil.getInt(JSMyApplication.getContext(), "vip", 0);
                    if (vip == 0 && Double.valueOf(price) > 0) {
                        ToastUtils.show("当前书籍需要付费");
                        Intent intent1 = new Intent(mContext, MyVIPActivity.class);
                        startActivity(intent1);
                    } else {
                        // Plays by adapter index, then calls onChange at once so the highlight
                        // moves without waiting for a player event.
                        AudioPlayer.get().play(position);
                        onChange(AudioPlayer.get().getPlayMusic());
                    }

                } else {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(mContext, LoginNewsActivity.class));
                }

            }
        });

        // Same handling for the reversed list; positions are still adapter indexes, so reversing
        // the layout does not change which entry plays.
        recyclerView2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.getLoginStatus()) {
                    pos = position;
                    LogUtil.e("position", "" + position);
                    PlayDetailBean.ListBean listBean = (PlayDetailBean.ListBean) adapter.getData().get(position);
                    String price = listBean.getPrice();
                    int vip = SharePreUtil.getInt(JSMyApplication.getContext(), "vip", 0);
                    if (vip == 0 && Double.valueOf(price) > 0) {
                        ToastUtils.show("当前书籍需要付费");
                        Intent intent1 = new Intent(mContext, MyVIPActivity.class);
                        startActivity(intent1);
                    } else {
                        AudioPlayer.get().play(position);
                        onChange(AudioPlayer.get().getPlayMusic());
                    }

                } else {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(mContext, LoginNewsActivity.class));
                }

            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog height to 60% of the screen height, truncated, at full width. For
        // example, a 1920-pixel-high screen gives 1152.
        int dialogHeight = (int) ((mContext.getResources().getDisplayMetrics().heightPixels) * 0.6); // 屏幕高度（像素）
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight);
        getDialog().setCanceledOnTouchOutside(true);
    }


    private class loadSongs extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    private String readTextFromSDcard(InputStream is) throws Exception {

        // Reads the stream line by line and appends "\n" after each line, including the last, so
        // input "a\nb" comes back as "a\nb\n".
        InputStreamReader reader = new InputStreamReader(is);

        BufferedReader bufferedReader = new BufferedReader(reader);

        StringBuffer buffer = new StringBuffer("");

        String str;

        while ((str = bufferedReader.readLine()) != null) {

            buffer.append(str);

            buffer.append("\n");

        }

        return buffer.toString();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void destroyActivity(int type) {

    }

    /**
     * Adapter shared by both lists; convert sets each row's name color from its isPlay flag and
     * picks a price badge.
     */
    class PlaylistAdapter extends BaseQuickAdapter<PlayDetailBean.ListBean, BaseViewHolder> {
        ImageView iv_sign;
        TextView musicName;
        TextView artist;

        public PlaylistAdapter(List<PlayDetailBean.ListBean> data) {
            super(R.layout.jushi_fragment_playqueue_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlayDetailBean.ListBean item) {
            // These fields are reassigned on every bind, so they hold only the most recently bound
            // row's views.
            iv_sign = (ImageView) helper.getView(R.id.iv_sign);
            musicName = (TextView) helper.getView(R.id.play_list_musicname);
            musicName.setText(item.getName());
            if (item.getIsPlay()) {
                musicName.setTextColor(getResources().getColor(R.color.jushi_main_blue3));
            } else {
                musicName.setTextColor(getResources().getColor(R.color.jushi_default_text2));
            }
            // Price is parsed as a double: 0 or less shows the gray badge and above 0 the orange
            // one. For example, "0" gives gray and "9.9" gives orange.
            if (Double.valueOf(item.getPrice()) <= 0) {
                iv_sign.setImageResource(R.drawable.no_vip_gray);
            } else if (Double.valueOf(item.getPrice()) > 0) {
                iv_sign.setImageResource(R.drawable.vip_orange);
            }
        }
    }

}
