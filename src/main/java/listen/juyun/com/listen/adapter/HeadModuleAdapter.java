/*
 * Feeds a list of channels to an AdapterView, one cell per channel, each showing a name and a
 * picture loaded by Universal Image Loader. The list is held by reference and replaced through
 * notifyData, which triggers a redraw. getView reuses recycled cells through a holder stored in
 * the view tag, and works out each picture URL before loading it.
 */
package listen.juyun.com.listen.adapter;

import android.content.Context;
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

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.ButtonGridViewAdapter;
import listen.juyun.com.bean.UploadEntity;
import listen.juyun.com.http.NetApi;
import listen.juyun.com.listen.bean.ListenHomeBean;

public class HeadModuleAdapter extends BaseAdapter {
    private static final String TAG = "PhotoGridAdapter";
    private List<ListenHomeBean.ChannelBean> mPhotoList;
    private LayoutInflater mInflater;
    private int mScreenWidth;
    private BitmapFactory.Options mDecodingOptions;
    private ButtonGridViewAdapter.PathListener mListener;
    private Context mContext;


    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions; // 设置图片显示相关参数
    public interface PathListener {
        void onAddPath(int position);

        void onPathDeleted(UploadEntity path, int position);
    }

    public HeadModuleAdapter(Context context, List<ListenHomeBean.ChannelBean> list) {
        mContext = context;
        mPhotoList = list;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;

        mDecodingOptions = new BitmapFactory.Options();
        // A third of the screen width goes into the decoding options given to the image loader; a
        // screen 1080 px wide gives 360.
        mDecodingOptions.outWidth = mScreenWidth / 3;
        mInflater = LayoutInflater.from(context);
        // Loading, empty-URI and failed loads all show the app logo. Images are cached in memory
        // and on disk and decoded as RGB_565, which takes two bytes per pixel instead of four.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jushi_logo_jushi)
                .showImageForEmptyUri(R.mipmap.jushi_logo_jushi).showImageOnFail(R.mipmap.jushi_logo_jushi).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).decodingOptions(mDecodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 设置图片的解码类型
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero cells.
        if (mPhotoList == null || mPhotoList.size() == 0) {
            return 0;
        }

        return (mPhotoList.size() == 0) ? 0 : mPhotoList.size();
    }

    @Override
    public ListenHomeBean.ChannelBean getItem(int position) {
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

        ListenHomeBean.ChannelBean item = null;
        // A position past the end of the list leaves item null, which hides the picture instead of
        // reading out of range.
        if (mPhotoList != null && position < mPhotoList.size()) {
            item = getItem(position);
        }

        final ViewHolder holder;
        // Views are inflated and looked up only once; recycled views carry their holder in the
        // tag.
        if (view == null) {
            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.jushi_head_module, parent, false);
            holder.iv_item_community = (ImageView) view.findViewById(R.id.roundimage);
            holder.tv_button = (TextView) view.findViewById(R.id.tv_button);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (item == null) {
            holder.iv_item_community.setVisibility(View.INVISIBLE);
        } else {
            String url;

            // A photo address that starts with "http" is used as it is. Anything else is appended
            // to NetApi.getHomeURL(), so "/a.png" becomes the home URL followed by "/a.png".
            if(item.getPhoto().startsWith("http")){
                url=item.getPhoto();
            }else {
                url= NetApi.getHomeURL()+item.getPhoto();
            }
            mImageLoader.displayImage(url, holder.iv_item_community, mOptions);
            holder.tv_button.setText(item.getName());
        }

        return view;
    }

    private class ViewHolder{
        ImageView iv_item_community;
        TextView tv_button;
    }
    public void notifyData(List<ListenHomeBean.ChannelBean> list) {
        // Swaps in the new list by reference; notifyDataSetChanged then makes the view read
        // getCount and getView again.
        mPhotoList = list;
        notifyDataSetChanged();
    }



    public void setOnPathListener(ButtonGridViewAdapter.PathListener listener) {
        mListener = listener;
    }
}
