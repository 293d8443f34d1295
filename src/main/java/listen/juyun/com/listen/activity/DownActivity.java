/*
 * Shows download entries read from DownFileStore and lets the user pause or resume them. initData
 * loads the list on a background thread and passes it, with DownService's prepare-task ids, to
 * DownLoadingAdapter. DownStatus, registered in onStart and unregistered in onStop, turns progress
 * and task-start broadcasts into a refresh of the running task's row and a task-change broadcast
 * into a full reload.
 */
package listen.juyun.com.listen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.listen.downmusic.DownService;
import listen.juyun.com.listen.downmusic.DownloadDBEntity;
import listen.juyun.com.listen.provider.DownFileStore;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StatusBarUtil;
import listen.juyun.com.utils.Utils;

public class DownActivity extends BaseActivity{
    private static final String TAG  = "";
    private RecyclerView recyclerView;
    private TextView status_view;
    private RelativeLayout rl_back;
    private ArrayList<DownloadDBEntity> mList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private DownLoadingAdapter mAdapter;
    private DownFileStore downFileStore;
    /**
     * Cover source from the "photo" Intent extra, loaded into every row's image; it becomes null
     * if the extra is missing.
     */
    String photo = "";
    /**
     * A new instance is made in each onStart, and onStop unregisters that same one, so these two
     * callbacks must stay paired.
     */
    private DownStatus downStatus;

    @Override
    public int setLayoutId() {
        return R.layout.jushi_activity_down;
    }

    @Override
    protected void onStart() {
        super.onStart();
        downStatus = new DownStatus();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tide.juyun.com.taskstart");
        intentFilter.addAction("tide.juyun.com.updatedown");
        intentFilter.addAction("tide.juyun.com.taskchanges");
        mContext.registerReceiver(downStatus, new IntentFilter(intentFilter));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Broadcasts sent while the screen is stopped are not received by this instance.
        mContext.unregisterReceiver(downStatus);
    }


    @Override
    public void init() {
    }

    @Override
    public void initView() {
        photo = getIntent().getStringExtra("photo");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        status_view = (TextView) findViewById(R.id.status_view);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup.LayoutParams layoutParams = status_view.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        status_view.setLayoutParams(layoutParams);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DownLoadingAdapter();
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                downFileStore = DownFileStore.getInstance(mContext);
                mList = downFileStore.getDownLoadedListAllDowning();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // convert treats the first id in the prepare-task list as the running download and
                // every listed id as preparing.
                mAdapter.update(mList, DownService.getPrepareTasks());
            }
        }.execute();
    }


    @Override
    public void initListener() {

    }

    /**
     * Binds each entry's title, cover, size text, progress and control icon; the running task's
     * byte counts live in the completed and totalsize fields, fed by notifyItem.
     */
    private class  DownLoadingAdapter extends BaseQuickAdapter<DownloadDBEntity, BaseViewHolder>{
        private ArrayList mList;
        /**
         * Set by update; convert reads its size without a null check, so update must run before
         * any row is bound.
         */
        private ArrayList<String> currentTaskList;
        private long completed = 0;
        private long totalsize = -1;
        public DownLoadingAdapter() {
            super(R.layout.jushi_item_layout_down);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DownloadDBEntity item) {
            TextView textView = helper.getView(R.id.tv_title);
            final ProgressBar progressBar = helper.getView(R.id.civ);
            final ImageView imageView = helper.getView(R.id.iv_down_control);
            RoundedImageView roundedImageView = helper.getView(R.id.iv_downcover);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_size = helper.getView(R.id.tv_file_size);
            progressBar.setMax(100);
            // The bound position is kept as the image tag, so the cover loads only when this view
            // shows a new position, not on every progress refresh.
            String tag = "" + helper.getLayoutPosition();
            if (!tag.equals(roundedImageView.getTag())) {
                roundedImageView.setTag("" + tag);
                Utils.loadingImage(roundedImageView, photo);
            }
            boolean isCurrent = false;
            boolean isPreparing = false;
            textView.setText(item.getFileName());
            // The first id marks the running task; being anywhere in the list, the first slot
            // included, marks a row as preparing.
            if (currentTaskList.size() > 0) {
                LogUtil.d(TAG, "currentlist size = " + currentTaskList.size());
                isCurrent = currentTaskList.get(0).equals(item.getDownloadId()) ? true : false;
                if (isCurrent) {
                    downPosition = helper.getLayoutPosition();
                }
                if (currentTaskList.contains(item.getDownloadId())){
                    isPreparing = true;
                }
            }
            if (isCurrent) {
                imageView.setImageResource(R.drawable.jushi_download_pause);
                // Each counter becomes the larger of its field value and the entity's stored
                // value, and the field keeps that maximum.
                completed =
                        completed > item.getCompletedSize() ? completed : item.getCompletedSize();
                totalsize =
                        totalsize > item.getTotalSize() ? totalsize : item.getTotalSize();
                // A counter still at its starting value means the size is unknown, so the bar is
                // hidden and placeholder text is shown.
                if (completed == 0 || totalsize == -1) {
                    tv_size.setText("正在计算文件大小");
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Sizes are shown in MB to one decimal: 5767168 bytes / 1048576 = 5.5, times
                    // 10 = 55, rounded and divided by 10 gives 5.5M.
                    tv_size.setText(Math.round((float) completed / 1048576 * 10) / 10f + "M" + "/" + Math.round((float) totalsize / 1048576 * 10) / 10f + "M");
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Guards against division by zero. Progress is the remaining share: with 3 of
                    // 12 MB done, 100 * 3 / 12 = 25, so the bar is set to 75.
                    if (totalsize > 0) {
                        progressBar.setProgress(100 - (int) (100 * completed / totalsize));
                    }
                }
            } else {
                if (isPreparing){
                    progressBar.setVisibility(View.GONE);
                    tv_size.setText("准备中");
                    imageView.setImageResource(R.drawable.jushi_download_wait);
                }else {
                    tv_size.setText("已经暂停，点击继续下载");
                    imageView.setImageResource(R.drawable.jushi_download_start);
                }
            }
            final boolean isPreparing1 = isPreparing;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A preparing row, the running one included, gets a pause request; every other
                    // row gets a resume request. The icon changes at once, before the service
                    // answers, and setPackage limits the Intent to this app.
                    if(isPreparing1){
                        LogUtil.d(TAG,"isprepaing");
                        imageView.setImageResource(R.drawable.jushi_download_start);
                        Intent intent = new Intent("tide.juyun.com.pausetask");
                        intent.setPackage(getPackageName());
                        intent.putExtra("downloadid",item.getDownloadId());
                        mContext.startService(intent);
                    }else {
                        LogUtil.d(TAG,"not isprepaing");
                        imageView.setImageResource(R.drawable.jushi_download_pause);
                        Intent intent = new Intent("tide.juyun.com.resumestarttask");
                        intent.setPackage(getPackageName());
                        intent.putExtra("downloadid",item.getDownloadId());
                        mContext.startService(intent);
                    }
                }
            });
        }

        /**
         * Replaces the data and task ids and resets the byte counters, so the running row falls
         * back to the entity's stored sizes.
         */
        public void update(ArrayList list, ArrayList<String> currentTaskList) {
            this.mList = list;
            this.currentTaskList = currentTaskList;
            completed = 0;
            totalsize = -1;
            setNewData(mList);
        }

        /**
         * completed is overwritten even if lower, while a total of -1, the default for a missing
         * extra, keeps the known total; only the row at downPosition is rebound.
         */
        public void notifyItem(long completed,long total){
            this.completed = completed;
            if(total != -1){
                totalsize = total;
            }
            notifyItemChanged(downPosition);
        }
    }

    private class DownStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "tide.juyun.com.updatedown":
                    mAdapter.notifyItem(intent.getLongExtra("completesize",0),intent.getLongExtra("totalsize",-1));
                    break;
                case "tide.juyun.com.taskstart":
                    mAdapter.notifyItem(intent.getLongExtra("completesize",0),intent.getLongExtra("totalsize",-1));
                    break;
                case "tide.juyun.com.taskchanges":
                    // A change in the task set reloads entries and prepare-task ids, which also
                    // resets the counters through update.
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Position of the row last bound as the running task; starts at -1 and is not cleared by
     * update.
     */
    private int downPosition = -1;
}
