/*
 * Feeds a ViewPager with GalleryPhotoFragment pages. Each page gets the whole NewsBean list plus
 * its own index, and the page count is the list size. Saving and destroying page state is left to
 * FragmentStatePagerAdapter.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.ui.fragment.GalleryPhotoFragment;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    @SuppressWarnings("unused")
    private final static String TAG = GalleryPagerAdapter.class.getSimpleName();

    private Context mContext;

    private ArrayList<NewsBean> mImages;

    public GalleryPagerAdapter(Context context, FragmentManager fm, ArrayList<NewsBean> images) {
        super(fm);
        mContext = context;
        mImages = images;
    }

    /**
     * This override and startUpdate only delegate to super.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public Fragment getItem(int i) {
        // Creates a new fragment through Fragment.instantiate by class name, then sets its
        // position and the shared list before returning it.
        GalleryPhotoFragment fragment = (GalleryPhotoFragment) GalleryPhotoFragment
                .instantiate(mContext, GalleryPhotoFragment.class.getName());
        fragment.setPosition(i);
        fragment.setImages(mImages);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages.
        return mImages == null? 0 : mImages.size();
    }
}
