/*
 * Shows a bottom-anchored, frameless dialog, 30% of the screen tall, with two entries: download
 * and listening history. newInstance packs the track list, artist, cover, id and url into the
 * arguments, and onCreateView reads them back. The download entry passes those same values on to
 * DownLoadActivity and closes the dialog. The history entry opens PublicUseFirstActivity on the
 * reading-history page when the user is logged in, and otherwise opens the login screen while the
 * dialog stays open.
 */
package listen.juyun.com.listen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.listen.activity.DownLoadActivity;
import listen.juyun.com.listen.activity.LoginNewsActivity;
import listen.juyun.com.listen.base.AttachDialogFragment;
import listen.juyun.com.listen.bean.MusicInfo;
import listen.juyun.com.listen.bean.PlayDetailBean;
import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.utils.Utils;

/**
 * 下载与收听记录的弹窗
 */
public class SimpleMoreFragment extends AttachDialogFragment {

    /**
     * Share of the screen height the dialog takes; on a 1920 px tall screen, onStart gives
     * (int)(1920 * 0.3) = 576 px.
     */
    private double heightPercent=0.3;
    private ImageView iv_download;
    private ImageView iv_record;
    private Button bt_close;
    private List<PlayDetailBean.ListBean>  mList;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private TextView topTitle;
    private String musicName;
    private MusicInfo adapterMusicInfo;
    private long args;
    String photo="";
    String id="";
    String url="";
    private String artist;

    /**
     * The list is cast to ArrayList, so a caller passing any other List type gets a
     * ClassCastException here, and its items must be Parcelable to fit in the Bundle.
     */
    public static SimpleMoreFragment newInstance(List<PlayDetailBean.ListBean> list, String artist, String cover, String id, String url) {
        SimpleMoreFragment fragment = new SimpleMoreFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        args.putString("artist",artist);
        args.putString("photo",cover);
        args.putString("id",id);
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this runs before the
        // layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Anchors the dialog to the bottom edge, centred horizontally.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        // Without arguments, mList stays null (so the download entry does nothing), and photo, id
        // and url keep their empty defaults.
        if(getArguments()!=null){
            Bundle bundle=getArguments();
            mList=bundle.getParcelableArrayList("list");
            artist=bundle.getString("artist");
            photo=bundle.getString("photo");
            id=bundle.getString("id");
            url=bundle.getString("url");
        }
        View view = inflater.inflate(R.layout.jushi_download_dialog, container);
        bt_close= view.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_download= view.findViewById(R.id.iv_download);
        iv_record= view.findViewById(R.id.iv_music_record);
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when no list was supplied.
                if(mList!=null){
                    Intent intent=new Intent(getActivity(), DownLoadActivity.class);
                    intent.putParcelableArrayListExtra("list",(ArrayList<? extends Parcelable>)mList);
                    intent.putExtra("artist",artist);
                    intent.putExtra("photo",photo);
                    intent.putExtra("id",id);
                    intent.putExtra("url",url);
                    startActivity(intent);
                    dismiss();
                }
            }
        });
        iv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is logged in, the history page is opened and the dialog is
                // dismissed; when not, the login screen opens and the dialog stays up.
                if (Utils.getLoginStatus()) {
                        Intent collectIntent = new Intent(mContext, PublicUseFirstActivity.class);
                        collectIntent.putExtra("page_login", R.id.rl_readhistory);
                        collectIntent.putExtra("session", "");
                        getContext().startActivity(collectIntent);
                        dismiss();
                } else {
                    startActivity(new Intent(mContext, LoginNewsActivity.class));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is frameless, and its look comes from the named style.
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, when the dialog window exists, using full width and the
        // computed height each time the dialog starts.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * heightPercent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Touching outside the dialog closes it.
        getDialog().setCanceledOnTouchOutside(true);
    }

}
