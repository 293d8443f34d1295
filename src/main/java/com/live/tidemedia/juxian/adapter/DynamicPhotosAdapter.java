/*
 * Binds each photo's big URL into a square-cropped ImageView. A tap opens ImageViewPageActivity
 * with the whole list and the tapped index. The list is kept as given, not copied, so changes the
 * caller makes show after notifyDataSetChanged. One pixel size, worked out once, sets the row
 * height and the decode size for every picture.
 */
package com.live.tidemedia.juxian.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.DynamicBean;
import com.live.tidemedia.juxian.ui.ImageViewPageActivity;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.util.ArrayList;

/**
 * The pictures of a dynamic in a grid of two; a tap opens them full screen at that picture.
 */
public class DynamicPhotosAdapter extends BaseAdapter {
    private final ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photos;
    private final LibLiveActivity activity;
    private final int size;
    /**
     * Built once per adapter: pictures are decoded at size by size, and the same placeholder shows
     * while loading and on failure.
     */
    private final ImageOptions options;

    public DynamicPhotosAdapter(ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photos, LibLiveActivity activity) {
        this(photos, activity, 150);
    }

    protected DynamicPhotosAdapter(ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photos, LibLiveActivity activity,
                                   int sizeDp) {
        this.photos = photos;
        this.activity = activity;
        // Converted from dp to pixels for this screen; at density 2, 150 dp is about 300 px.
        size = DensityUtil.dip2px(sizeDp);
        options = new ImageOptions.Builder().setSize(size, size)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.jx_nor_pic)
                .setFailureDrawableId(R.mipmap.jx_nor_pic)
                .build();
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid rather than failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns ImageViews, so every recycled view
        // is one of its own.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        x.image().bind(image, photos.get(position).getBig(), options);
        // Each bind sets a new listener that captures this position, so a recycled view opens the
        // picture it now shows.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImageViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("image", photos);
                activity.startActivity(intent);
            }
        });
        return image;
    }
}
