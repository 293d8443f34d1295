/*
 * Lets the user pick tracks from a list handed in by the launching Intent and queue them for
 * download. initView reads the list and album metadata from the Intent and binds the list to the
 * adapter. Each item's check flag holds the selection; single taps and the select-all box both
 * change it. On the download button, the checked items' urls and names go to a download service
 * through an implicit Intent, a record is posted to the server, and DownActivity opens.
 */
package listen.juyun.com.listen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.adapter.DownLoadFileAdapter;
import listen.juyun.com.listen.bean.PlayDetailBean;
import listen.juyun.com.listen.provider.DownFileStore;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

import okhttp3.Call;

public class DownLoadActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DownLoadFileAdapter mAdapter;
    private RelativeLayout mback;
    private TextView mTitle;
    /**
     * Parcelable list from the "list" extra; the adapter shows these same item objects, so
     * flipping an item's check flag and notifying the adapter is enough to redraw its state.
     */
    private List<PlayDetailBean.ListBean> contentList;
    private TextView tv_downLoad;

    private CheckBox iv_selectorAll;
    /**
     * Rebuilt from the checked items on every download click.
     */
    private List<PlayDetailBean.ListBean> downLoadList = new ArrayList<>();//下载的列表
    private boolean isAllLoad = false;
    String artist;
    String photo = "";
    String url = "";
    String id_2 = "";
    /**
     * Urls of the checked items, kept in the same order as lnames so index i in both lists
     * describes one track.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private ArrayList<String> lids = new ArrayList<>();
    private ArrayList<String> lnames = new ArrayList<>();
    private ArrayList<String> lartists = new ArrayList<>();
    private String[] ids;
    private String[] names;
    private String[] artists;
    private TextView status_view;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_down_load;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        DownFileStore.getInstance(this).getDownLoadedListAll();
        Intent intent = getIntent();
        // The launcher must supply "list": the select-all and download loops call
        // contentList.size() without a null check.
        contentList = intent.getParcelableArrayListExtra("list");
        artist = intent.getStringExtra("artist");
        photo = intent.getStringExtra("photo");
        url = intent.getStringExtra("url");
        id_2 = intent.getStringExtra("id");
        status_view = (TextView)findViewById(R.id.status_view);
        // Sizes the placeholder view to the status bar height reported by StatusBarUtil.
        ViewGroup.LayoutParams param = status_view.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        status_view.setLayoutParams(param);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mback = (RelativeLayout) findViewById(R.id.rl_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mTitle.setText("下载目录");
        mback.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the select icon flips the item's flag, and notifyItemChanged redraws
                // only that row.
                PlayDetailBean.ListBean listBean = (PlayDetailBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_seclet) {//添加到下载
                    if (listBean.isCheck()) {
                        listBean.setCheck(false);
                        mAdapter.notifyItemChanged(position);
                    } else {
                        listBean.setCheck(true);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        iv_selectorAll = (CheckBox) findViewById(R.id.iv_all_seclet);
        iv_selectorAll.setChecked(false);
        iv_selectorAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all marks or clears every item, including ones toggled one by one, then
                // redraws all rows; unchecking clears any earlier single picks too.
                if (isChecked) {
                    isAllLoad = true;
                    iv_selectorAll.setBackgroundResource(R.mipmap.jushi_seclet_yes);
                    for (int i = 0; i < contentList.size(); i++) {
                        contentList.get(i).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    isAllLoad = false;
                    iv_selectorAll.setBackgroundResource(R.mipmap.jushi_seclet_no);
                    for (int i = 0; i < contentList.size(); i++) {
                        contentList.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_downLoad = (TextView) findViewById(R.id.tv_download);
        // onClick has no branch for this id, so the box acts only through its checked-change
        // listener.
        iv_selectorAll.setOnClickListener(this);
        tv_downLoad.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DownLoadFileAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(contentList);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        // Queues the service download first, then posts the record, then opens DownActivity, which
        // gets only the photo extra.
        if (id1 == R.id.tv_download) {
            downloadMusic();//下载音频
            initDownLoadData();
            Intent intent = new Intent(this, DownActivity.class);
            intent.putExtra("photo", photo);
            startActivity(intent);
        } else if (id1 == R.id.rl_back) {
            this.finish();
        }

    }

    private void downloadMusic() {
        lids.clear();
        lnames.clear();
        mList.clear();
        downLoadList.clear();
        // Collects the checked items in list order; for example, with items 0 and 2 checked,
        // downLoadList holds two entries and mList and lnames hold their urls and names at indices
        // 0 and 1.
        for (int j = 0; j < contentList.size(); j++) {
            if (contentList.get(j).isCheck()) {
                downLoadList.add(contentList.get(j));
            }
        }
        for (int i = 0; i < downLoadList.size(); i++) {
            mList.add(downLoadList.get(i).getUrl());
            lnames.add(downLoadList.get(i).getName());
            lartists.add(artist);
        }

        // Names and artists go out as String[] extras, while the urls go out as an ArrayList
        // extra.
        names = lnames.toArray(new String[lnames.size()]);
        artists = lartists.toArray(new String[lartists.size()]);
        // With nothing checked no service is started, though onClick still posts the record and
        // opens DownActivity.
        if (downLoadList != null && !downLoadList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("names", names);
            intent.putExtra("artists", artists);
            intent.putExtra("urls", mList);
            intent.setAction("tide.juyun.com.multidowntaskadd");
            // Setting the package limits the implicit service Intent to this app; Android 5.0 and
            // later rejects startService with an implicit Intent that names no package.
            intent.setPackage(getPackageName());
            mContext.startService(intent);
        }
    }

    /**
     * 管理下载
     */
    private void initDownLoadData() {
        // Posts title=artist, the album url, type "1" and gid=id_2 asynchronously; both callbacks
        // are empty, so neither the response nor an error changes anything on screen.
        Utils.OkhttpPost().url(NetApi.LISTEN_LOAD_RECORD)
                .addParams("title", artist)
                .addParams("url", url)
                .addParams("type", "1")
                .addParams("gid", id_2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
}
