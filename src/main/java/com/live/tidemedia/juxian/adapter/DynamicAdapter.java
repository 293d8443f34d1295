/*
 * Feeds a list of feed entries to an Android list widget, drawing each entry as a photo post, a
 * video post or a text post. getItemViewType sorts an entry by what it carries, and getView hands
 * it to the matching builder. Each builder inflates its layout only when no recycled row is given,
 * keeps the child views in a holder stored as the row's tag, and then fills them from the entry at
 * that position. The builders share the list and two image-loading option sets made in the
 * constructor. Taps open a photo pager inside the app, or hand the video address to whatever
 * player the system offers.
 */
package com.live.tidemedia.juxian.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.tidemedia.juxian.bean.DynamicBean;
import com.live.tidemedia.juxian.ui.ImageViewPageActivity;
import com.live.tidemedia.juxian.view.PhotoGridView;
import com.live.tidemedia.juxian.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

@SuppressWarnings("ALL")
public class DynamicAdapter extends BaseAdapter {
    /**
     * Backing list read by every builder and click handler. After the constructor it is never
     * null, because setData swaps null for an empty list.
     */
    private List<DynamicBean.ListBean.ResultBean> mData;
    private LibLiveActivity mActivity;
    /**
     * Used only for the avatar on photo rows: 120dp square, rounded by 5dp, stretched to fit, with
     * the login placeholder shown while loading and on failure.
     */
    private ImageOptions avatarOptions;
    /**
     * Square 120dp center-cropped images with a generic picture placeholder. Used for photo covers
     * and video covers, and also for the avatars on video and text rows.
     */
    private ImageOptions imageOptions;

    public DynamicAdapter(List<DynamicBean.ListBean.ResultBean> data, LibLiveActivity activity) {
        mData = data;
        mActivity = activity;
        avatarOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setUseMemCache(true)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.mipmap.jx_ic_login_default)
                .setFailureDrawableId(R.mipmap.jx_ic_login_default)
                .build();
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setUseMemCache(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.jx_nor_pic)
                .setFailureDrawableId(R.mipmap.jx_nor_pic)
                .build();
        // Runs after both option sets are built, so a null list given by the caller becomes an
        // empty one before any getCount call.
        setData(mData);
    }

    private void setData(List<DynamicBean.ListBean.ResultBean> data) {
        if (data != null) {
            mData = data;
        } else {
            mData = new ArrayList<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Picks 1 when the entry has at least one photo, otherwise 2 when it has a video object,
        // otherwise 3. Photos therefore win over video: an entry with both is drawn as a photo
        // row.
        return mData.get(position).getPhotos() != null
                && mData.get(position).getPhotos().size() > 0 ? Type.TYPE_1 : mData.get(position).getVideo() != null ? Type.TYPE_2 : Type.TYPE_3;
    }

    @Override
    public int getViewTypeCount() {
        // The list widget needs each type value to be below this count to recycle rows. The types
        // run 1 to 3, so 4 keeps every one of them in range.
        return 4;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // The widget only passes in a recycled row of the same type, so the tag cast inside each
        // builder matches the holder class that builder created.
        switch (type) {
            case Type.TYPE_1:
                convertView = getView1(position, convertView, parent);
                break;
            case Type.TYPE_2:
                convertView = getView2(position, convertView, parent);
                break;
            case Type.TYPE_3:
                convertView = getView3(position, convertView, parent);
                break;
        }
        return convertView;
    }


    /**
     * Builds a photo row. It only runs for entries with one or more photos, so getPhotos() is
     * non-null and non-empty here.
     */
    public View getView1(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1;
        if (convertView == null) {
            viewHolder1 = new ViewHolder1();
            // Inflating with a null parent means the layout's own root layout parameters are not
            // applied to the row.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.jx_dynamic_item_mic, null);
            viewHolder1.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            viewHolder1.mNickname = (TextView) convertView.findViewById(R.id.tv_dynamic_name);
            viewHolder1.mContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder1.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder1.cover = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder1.mHonor = (TextView) convertView.findViewById(R.id.tv_admin);
            viewHolder1.mPhoto = (PhotoGridView) convertView.findViewById(R.id.dynamic_photo_grid_view2);
            viewHolder1.mPhoto2 = (PhotoGridView) convertView.findViewById(R.id.dynamic_photo_grid_view3);
            viewHolder1.mTop = (TextView) convertView.findViewById(R.id.tv_top);
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        x.image().bind(viewHolder1.mAvatar, mData.get(position).getUser_logo(), avatarOptions);
        // Exactly one photo shows the single cover image. Two photos use the first grid. Three or
        // more fall to the else branch and use the second grid. For example, 5 photos fail both
        // size checks and go to DynamicPhotosTAdapter.
        if (!mData.get(position).getPhotos().isEmpty() && mData.get(position).getPhotos().size() == 1) {
            viewHolder1.cover.setVisibility(View.VISIBLE);
            viewHolder1.mPhoto.setVisibility(View.GONE);
            viewHolder1.mPhoto2.setVisibility(View.GONE);
            x.image().bind(viewHolder1.cover, mData.get(position).getPhotos().get(0).getBig(), imageOptions);
            // A new listener is set on every bind, replacing the one from the row's earlier use.
            // It reads mData at tap time, so it follows whatever entry is then at this index.
            viewHolder1.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ImageViewPageActivity.class);
                    // The pager opens on the first image. The whole photo list is passed under
                    // "image", which requires the photo bean to be Parcelable.
                    intent.putExtra("position", 0);
                    ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photoList = mData.get(position).getPhotos();
                    intent.putParcelableArrayListExtra("image", photoList);
                    mActivity.startActivity(intent);
                }
            });
        } else if (mData.get(position).getPhotos().size() == 2) {
            viewHolder1.cover.setVisibility(View.GONE);
            viewHolder1.mPhoto.setVisibility(View.VISIBLE);
            viewHolder1.mPhoto2.setVisibility(View.GONE);

            ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photoList = new ArrayList<>();
            photoList = mData.get(position).getPhotos();
            DynamicPhotosAdapter dynamicPhotosAdapter = new DynamicPhotosAdapter(photoList, mActivity);
            // A fresh grid adapter is made on each bind, so a recycled row never keeps the
            // previous entry's photos.
            viewHolder1.mPhoto.setAdapter(dynamicPhotosAdapter);
        } else {
            viewHolder1.cover.setVisibility(View.GONE);
            viewHolder1.mPhoto.setVisibility(View.GONE);
            viewHolder1.mPhoto2.setVisibility(View.VISIBLE);

            ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photoList = new ArrayList<>();
            photoList = mData.get(position).getPhotos();
            DynamicPhotosTAdapter dynamicPhotosAdapter = new DynamicPhotosTAdapter(photoList, mActivity);
            viewHolder1.mPhoto2.setAdapter(dynamicPhotosAdapter);
        }
        viewHolder1.mHonor.setText(mData.get(position).getHost_name());
        viewHolder1.mNickname.setText(mData.get(position).getUser_name());
        viewHolder1.time.setText(mData.get(position).getDate());
        // Empty or null text hides the content view, so the row takes no blank space for it.
        if (mData.get(position).getMsg_content() != null && !mData.get(position).getMsg_content().equals("")) {
            viewHolder1.mContent.setVisibility(View.VISIBLE);
            String message = mData.get(position).getMsg_content();
            // Turns the two-character sequence of a backslash followed by n into a real line
            // break. For example, a message of a, backslash, n, b is shown as "a" and "b" on two
            // lines.
            if (message.contains("\\n")) {
                message = message.replace("\\n", "\n");
            }
            viewHolder1.mContent.setText(message);
        } else {
            viewHolder1.mContent.setVisibility(View.GONE);
        }
        // Visibility is set in both branches because rows are recycled. Setting it only when true
        // would leave a pinned marker visible on later unpinned entries.
        if (mData.get(position).isTop()) {
            viewHolder1.mTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.mTop.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds a video row. It is reached only when the entry has no photos and getVideo() is
     * non-null, so getVideo() is safe to use here.
     */
    public View getView2(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2;
        if (convertView == null) {
            viewHolder2 = new ViewHolder2();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.jx_dynamic_item_video, null);
            viewHolder2.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            viewHolder2.mNickname = (TextView) convertView.findViewById(R.id.tv_dynamic_name);
            viewHolder2.mContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder2.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder2.mCover = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder2.mHonor = (TextView) convertView.findViewById(R.id.tv_admin);
            viewHolder2.mOpenPlayer = (ImageView) convertView.findViewById(R.id.iv_play);
            viewHolder2.mTop = (TextView) convertView.findViewById(R.id.tv_top);
            convertView.setTag(viewHolder2);
        } else {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        }
        // Here the avatar uses imageOptions, so it is center-cropped without the rounded corners
        // that avatarOptions gives.
        x.image().bind(viewHolder2.mAvatar, mData.get(position).getUser_logo(), imageOptions);
        x.image().bind(viewHolder2.mCover, mData.get(position).getVideo().getPic(), imageOptions);
        viewHolder2.mHonor.setText(mData.get(position).getHost_name());
        viewHolder2.mNickname.setText(mData.get(position).getUser_name());
        viewHolder2.time.setText(mData.get(position).getDate());
        if (mData.get(position).getMsg_content() != null && !mData.get(position).getMsg_content().equals("")) {
            viewHolder2.mContent.setVisibility(View.VISIBLE);
            String message = mData.get(position).getMsg_content();
            if (message.contains("\\n")) {
                message = message.replace("\\n", "\n");
            }
            viewHolder2.mContent.setText(message);
        } else {
            viewHolder2.mContent.setVisibility(View.GONE);
        }
        viewHolder2.mOpenPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl = mData.get(position).getVideo().getUrl();
                Uri uri = Uri.parse(videoUrl);
                //调用系统自带的播放器
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                // Extra asking the receiving player for orientation value 1. Players are free to
                // ignore it.
                intent.putExtra("android.intent.extra.screenOrientation", 1);
                // If no app can handle the intent, startActivity throws. The user then gets a long
                // toast saying there is no default player, and the row stays in place.
                try {
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(mActivity, "没有默认的播放器", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        if (mData.get(position).isTop()) {
            viewHolder2.mTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.mTop.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds a text-only row for entries with neither photos nor a video.
     */
    public View getView3(final int position, View convertView, ViewGroup parent) {
        ViewHolder3 viewHolder3;
        if (convertView == null) {
            viewHolder3 = new ViewHolder3();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.jx_dynamic_item_text, null);
            viewHolder3.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            viewHolder3.mNickname = (TextView) convertView.findViewById(R.id.tv_dynamic_name);
            viewHolder3.mContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder3.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder3.mHonor = (TextView) convertView.findViewById(R.id.tv_admin);
            viewHolder3.mTop = (TextView) convertView.findViewById(R.id.tv_top);
            convertView.setTag(viewHolder3);
        } else {
            viewHolder3 = (ViewHolder3) convertView.getTag();
        }
        x.image().bind(viewHolder3.mAvatar, mData.get(position).getUser_logo(), imageOptions);
        viewHolder3.mHonor.setText(mData.get(position).getHost_name());
        viewHolder3.mNickname.setText(mData.get(position).getUser_name());
        viewHolder3.time.setText(mData.get(position).getDate());
        // Unlike the other builders, null or empty text is not hidden here. It is passed straight
        // to setText, leaving the content view visible but blank.
        String message = mData.get(position).getMsg_content();
        if (message != null && message.contains("\\n")) {
            message = message.replace("\\n", "\n");
        }
        viewHolder3.mContent.setText(message);
        if (mData.get(position).isTop()) {
            viewHolder3.mTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder3.mTop.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Row type values returned by getItemViewType and matched in getView. Each one must stay below
     * getViewTypeCount.
     */
    private class Type {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
    }

    /**
     * Child views of a photo row. cover shows a single photo, mPhoto is the grid for two photos,
     * and mPhoto2 is the grid for three or more. Exactly one of the three is made visible on each
     * bind.
     */
    private class ViewHolder1 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        ImageView cover;
        TextView mHonor;
        PhotoGridView mPhoto;//图片网格控件
        PhotoGridView mPhoto2;//图片网格控件
        TextView mTop;
    }

    /**
     * Child views of a video row. mOpenPlayer is the play button whose tap starts the external
     * player.
     */
    private class ViewHolder2 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        ImageView mCover;
        TextView mHonor;
        ImageView mOpenPlayer;
        TextView mTop;
    }

    /**
     * Child views of a text row, cached on the row's tag. getView3 fills only the avatar, names,
     * time, content and pinned marker.
     */
    private class ViewHolder3 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        TextView mHonor;
        ImageView mCover;
        ImageView mOpenPlayer;
        TextView mTop;
    }
}
