/*
 * Shows the photos passed under the extra "image" in a ViewPager built in code, one full-size
 * ImageView per page, loaded through xUtils from each photo's big address, and starts at the page
 * given by "position". The pager asks for pages as they are needed and removes them through
 * destroyItem, so only pages near the current one exist at a time. A tap on any picture finishes
 * the activity.
 */
package com.live.tidemedia.juxian.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.tidemedia.juxian.bean.DynamicBean;

import org.xutils.x;

import java.util.ArrayList;

/**
 * The pictures of a dynamic, one a page, opened at the extra "position"; a tap closes it.
 */
public class ImageViewPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves photos null. getCount then reports 0 pages, so instantiateItem is
        // never called and the pager shows nothing.
        final ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photos =
                getIntent().getParcelableArrayListExtra("image");
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageViewPageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                x.image().bind(image, photos.get(position).getBig());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here keeps the container from holding every page built so far.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an index past the last page. With no extra, the first page shows.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
