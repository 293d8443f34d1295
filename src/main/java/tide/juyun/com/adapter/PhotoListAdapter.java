/*
 * Binds timeline entries, each a date plus its photos, into rows with a date label, a vertical
 * line sized to the photo count, and a nested four-column thumbnail grid. Tapping a thumbnail
 * collects the entry's photo URLs and opens the shared Transferee viewer at the tapped index, with
 * the grid's thumbnail views as the origin images. Long-pressing an image in the viewer opens a
 * confirm dialog. Confirming saves the shown bitmap to the media store, but only if write-storage
 * permission is already granted. The Transferee instance and the dialog field are shared across
 * all rows and clicks.
 */
package tide.juyun.com.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.chad.librarywl.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.PhotoBean;
import listen.juyun.com.bean.PhotoListBean;
import listen.juyun.com.ui.activitys.ShowPictureActivity;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.ui.view.photoview.NormalUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

/**
 * Rows use the item_timeline2 layout; each row's data is one PhotoListItem whose photos fill the
 * inner grid.
 */
public class PhotoListAdapter extends BaseQuickAdapter<PhotoListBean.PhotoListItem, RecyclerView.ViewHolder> {

    private LayoutInflater mInflator;
    private ArrayList<PhotoListBean.PhotoListItem> mList;
    private Transferee transferee;
    private Activity mContext;

    public PhotoListAdapter(Activity c, List<PhotoListBean.PhotoListItem> list) {
        super(R.layout.item_timeline2, list);
        // One viewer is created per adapter and reused by every row's click handler, each click
        // applying a fresh config to it.
        transferee = Transferee.getDefault(c);
        mContext = c;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PhotoListBean.PhotoListItem item) {
        TextView tv_date;
        FixedRecyclerView rv_second_comment;
        View view_line;
        tv_date = helper.getView(R.id.tv_date);
        rv_second_comment = helper.getView(R.id.rv_second_comment);
        view_line = helper.getView(R.id.view_line);
        if (!TextUtils.isEmpty(item.getDate())) {
            tv_date.setText(item.getDate());
            tv_date.setVisibility(View.VISIBLE);
        } else {
            // The date view is hidden for items without a date and shown again for dated items.
            tv_date.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_line.getLayoutParams();
        // The row count is (n + 3) / 4, the ceiling of n / 4 for four columns, and the height adds
        // 78dp of cells and 3dp of spacing per row plus 55dp. For example, 5 photos give (5 + 3) /
        // 4 = 2 rows, so the terms are 156dp, 55dp and 6dp, each converted separately. The code
        // assumes getPhotos() is non-null here.
        params.height = Utils.dip2px((item.getPhotos().size() + 3) / 4 * 78) + Utils.dip2px(55) + Utils.dip2px((item.getPhotos().size() + 3) / 4 * 3);
        view_line.setLayoutParams(params);

        //每行4列
        rv_second_comment.setLayoutManager(new GridLayoutManager(DeviceConfig.context, 4));
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // item's photos.
        rv_second_comment.setAdapter(new PhotoListItemAdapter(item.getPhotos()));
        // The touch listener from the previous bind is removed before a new one is added.
        Object oldListener = rv_second_comment.getTag(R.id.rv_second_comment);
        // The listener is stored as a tag keyed by the grid's own view id. This lets a later bind
        // of the same recycled view find and remove it, so taps don't open the viewer more than
        // once.
        if (oldListener instanceof RecyclerView.OnItemTouchListener) {
            rv_second_comment.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        // The library listener is a RecyclerView item touch listener, so the position it reports
        // is the tapped cell's index within this row's grid.
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击图片
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    // The same URL list serves as source and thumbnail list, so list index i
                    // matches photo i and grid cell i.
                    ArrayList<String> imageList = new ArrayList<String>();
                    for (int i = 0; i < item.getPhotos().size(); i++) {
                        imageList.add(item.getPhotos().get(i).getPhoto());
                    }

                    // The viewer starts at the tapped position, shows the logo on missing or
                    // failed loads, and shows a pie progress and number index. The origin views
                    // come from the grid's current children.
                    TransferConfig config = TransferConfig.build()
                            .setNowThumbnailIndex(position)
                            .setSourceImageList(imageList)
                            .setThumbnailImageList(imageList)
                            .setMissPlaceHolder(R.mipmap.logo_jushi)
                            .setErrorPlaceHolder(R.mipmap.logo_jushi)
                            .setOriginImageList(wrapOriginImageViewList(imageList.size(), rv_second_comment))
                            .setProgressIndicator(new ProgressPieIndicator())
                            .setIndexIndicator(new NumberIndexIndicator())
                            .setJustLoadHitImage(true)
                            .setImageLoader(GlideImageLoader.with(mContext))
                            .setOnLongClcikListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, int pos) {
                                    // The URL and the "1" type are passed along, but the save path
                                    // reads only the long-pressed ImageView's drawable.
                                    showDowloadDialog(imageList.get(pos), "1", "确认保存到手机？", imageView);
                                }
                            })
                            .create();

                    // apply must come before show, so the viewer opens with this row's images
                    // rather than a previous config.
                    transferee.apply(config).show();
                }
            }
        };
        rv_second_comment.setTag(R.id.rv_second_comment, listener);
        rv_second_comment.addOnItemTouchListener(listener);


    }


    /**
     * Each showDowloadDialog call overwrites this field; the button handlers dismiss whatever
     * dialog it holds when they run.
     */
    private Dialog dialog;

    /**
     * 显示下载对话框
     */
    private void showDowloadDialog(final String url, final String types, String message, final ImageView imageview) {
        dialog = new Dialog(mContext, R.style.MyDilogTheme);
        View view = Utils.inflate(R.layout.dialog_sure_clearcache);
        dialog.setContentView(view);
        TextView tv_confirm_delete = (TextView) view.findViewById(R.id.tv_confirm_delete);//中间文本
        tv_confirm_delete.setText(message);

        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);//确认按钮
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消按钮

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before saving, so it closes even if the save path
                // returns early without permission.
                dialog.dismiss();
                saveImageByGlide(imageview);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Tapping outside does not close the dialog; the confirm and cancel buttons both dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();//显示
    }

    /**
     * 保存图片
     */
    protected void saveImageByGlide(ImageView imageView) {
        // When permission is missing, the check only issues a request and returns false, so
        // nothing is saved on this call. Nothing here retries after the user grants it, so they
        // must long-press again.
        if (checkWriteStoragePermission()) {
            // The drawable must be a Glide bitmap drawable, as loaded by the Glide loader
            // configured above, for this cast to hold.
            GlideBitmapDrawable bmpDrawable = (GlideBitmapDrawable) imageView.getDrawable();
            // The current time in milliseconds is the image title, and the description is empty.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    protected static final int WRITE_EXTERNAL_STORAGE = 101;

    /**
     * Returns true only when permission is already granted; otherwise it starts the asynchronous
     * system request and returns false at once.
     */
    private boolean checkWriteStoragePermission() {
        boolean granted = false;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            granted = true;
        }

        return granted;
    }

    /**
     * Precondition: the grid has at least size attached children, each a LinearLayout whose first
     * child is the thumbnail ImageView. Child i is taken as the view for photo i.
     */
    protected List<ImageView> wrapOriginImageViewList(int size, FixedRecyclerView gridview) {
        List<ImageView> originImgList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // 每个条目的第一个子View为缩略图
            LinearLayout itemView = (LinearLayout) gridview.getChildAt(i);
            ImageView thumImg = (ImageView) itemView.getChildAt(0);
            originImgList.add(thumImg);
        }
        return originImgList;
    }


    /**
     * Packs the tapped view's window position and size, the URL list as JSON, the start position,
     * a 3-column layout and 3dp spacings into a bundle for ShowPictureActivity. It does nothing
     * for a null or empty list. The receiving keys include "hight" as spelled.
     */
    private void launchPreviewActivity(ArrayList<String> mImageList, int position, View view, RecyclerView recyclerView) {
        if (mImageList != null && !mImageList.isEmpty()) {
            Intent intent = new Intent(mContext, ShowPictureActivity.class);
            Bundle bundle = new Bundle();
            int[] location = new int[2];
            // location receives the view's x and y within the window, in pixels.
            view.getLocationInWindow(location);
            int width = view.getWidth();
            int hight = view.getHeight();
            int x = location[0] ;
            int y = location[1] ;
            bundle.putInt("x", x);
            bundle.putInt("y", y);
            bundle.putInt("width", width);
            bundle.putInt("hight", hight);
            bundle.putString("imgdatas", new Gson().toJson(mImageList));
            bundle.putInt("position", position);
            bundle.putInt("column_num",3);
            bundle.putInt("horizontal_space", NormalUtil.dip2px(mContext,3));
            bundle.putInt("vertical_space", NormalUtil.dip2px(mContext,3));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

    }

}
