/*
 * Builds a bare, centre-cropped ImageView page from one NewsBean in a shared list. setPosition and
 * setImages must both be called before the view is created, because onCreateView reads the two
 * fields only at that moment.
 */
package listen.juyun.com.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.utils.Utils;

/**
 * One page of the banner gallery (GalleryPagerAdapter): shows the photo of the slide at its position.
 */
public class GalleryPhotoFragment extends Fragment {

    /**
     * Both values live only in fields, not in the arguments. A copy that the system recreates
     * therefore starts with no images and shows a blank page.
     */
    private int mPosition;
    private ArrayList<NewsBean> mImages;

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setImages(ArrayList<NewsBean> images) {
        mImages = images;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no list, or a position at or past its end, the page stays a blank image view
        // instead of throwing. For example, position 3 with 3 slides shows nothing.
        if (mImages != null && mPosition < mImages.size()) {
            NewsBean slide = mImages.get(mPosition);
            imageView.setContentDescription(slide.getTitle());
            Utils.loadingImage(imageView, slide.getPhoto());
        }
        return imageView;
    }
}
