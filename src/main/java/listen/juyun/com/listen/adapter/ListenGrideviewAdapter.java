/*
 * Fills the grid of top tracks inside one home-list section. Each cell shows a cover picture and a
 * name, and tapping it opens PlayingActivity with that track's URL, title, id and photo. The
 * context must be an Activity, because the constructor casts it and uses it to start the activity
 * and set the transition. Cells reuse a holder kept in the view tag, and the cell count is cut by
 * one when the list is longer than three.
 */
package listen.juyun.com.listen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ButtonGridViewAdapter;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.activity.PlayingActivity;
import listen.juyun.com.listen.bean.ListenHomeBean;

public class ListenGrideviewAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private ArrayList<ListenHomeBean.ListBean.TopBean> mPhotoList;
    private LayoutInflater mInflater;
    private int mScreenWidth;
    private BitmapFactory.Options mDecodingOptions;
    private ButtonGridViewAdapter.PathListener mListener;
    private Activity mContext;


    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions; // 设置图片显示相关参数
    public interface PathListener {
        void onAddPath(int position);

        void onPathDeleted(UploadEntity path, int position);
    }

    public ListenGrideviewAdapter(Context context, ArrayList<ListenHomeBean.ListBean.TopBean> list) {
        // The cast throws ClassCastException unless the caller passes an Activity.
        mContext = (Activity) context;
        mPhotoList = list;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        // The decoding options carry a third of the screen width; 720 px gives 240.
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(context);
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi).showImageOnFail(R.mipmap.jushi_logo_jushi).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 设置图片的解码类型
    }

    @Override
    public int getCount() {
        if (mPhotoList == null || mPhotoList.size() == 0) {
            return 0;
        }

        // Lists of up to three items are shown in full, and longer lists drop their last item: 3
        // items give 3 cells, 4 give 3, and 6 give 5.
        return (mPhotoList.size() == 0) ? 0 : (mPhotoList.size()<=3 ? mPhotoList.size():mPhotoList.size()-1);
    }

    @Override
    public ListenHomeBean.ListBean.TopBean getItem(int position) {
        if (mPhotoList == null) {
            return null;
        }
        return mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (mContext == null) {
            return null;
        }

        ListenHomeBean.ListBean.TopBean item = null;
        // Only positions inside the list get an item; any other position leaves it null and hides
        // the cover.
        if (mPhotoList != null && position < mPhotoList.size()) {
            item = getItem(position);
        }

        final ViewHolder holder;
        // New cells are inflated and looked up here; recycled cells reuse the holder stored in
        // their tag.
        if (view == null) {
            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.jushi_item_music_list, parent, false);
            holder.iv_item_community = (ImageView) view.findViewById(R.id.iv_cover);
            holder.tv_button = (TextView) view.findViewById(R.id.tv_music_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (item == null) {
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            String url;

            // A photo address starting with "http" is used directly; a relative one is prefixed
            // with NetApi.getHomeURL().
            if(item.getPhoto().startsWith("http")){
                url=item.getPhoto();
            }else {
                url= NetApi.getHomeURL()+item.getPhoto();
            }

            mImageLoader.displayImage(url, holder.iv_item_community, mOptions);
            holder.tv_button.setText(item.getName());
        }


        // The item's fields are copied into final locals at bind time. The listener set on a
        // recycled cell therefore opens the track now shown there, not the one it showed before.
        final String url = item.getUrl();
        final String title = item.getName();
        final String id = item.getId();
        final String photo = item.getPhoto();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(mContext, PlayingActivity.class);
                mIntent.putExtra("url",url);
                mIntent.putExtra("title",title);
                mIntent.putExtra("id",id);
                mIntent.putExtra("photo",photo);
                mContext.startActivity(mIntent);//跳转
                // Runs right after startActivity, so the new screen comes in with the open
                // animation; 0 means this screen gets no exit animation.
                mContext.overridePendingTransition(R.anim.jushi_open_enter, 0);
            }
        });

        return view;
    }

    private class ViewHolder{
        ImageView iv_item_community;
        TextView tv_button;
        TextView downZhuanTiTv;
        TextView downZhuanTiTvtop;
    }
    public void setOnPathListener(ButtonGridViewAdapter.PathListener listener) {
        mListener = listener;
    }
}
