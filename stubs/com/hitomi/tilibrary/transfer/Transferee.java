// Replacement for the Transferee image viewer (not served): shows the configured images full screen in a ViewPager dialog.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Transferee {
    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, int pos);
    }

    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /** Opens the viewer on the configured page; a tap on an image closes it. */
    public void show() {
        // Opens with no zoom from the tapped view, unlike the Transferee library, and a tap closes
        // it with no zoom back either.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final Pages pages = new Pages(dialog);
        pager.setAdapter(pages);
        pager.setCurrentItem(config.nowThumbnailIndex, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.select(position);
            }
        });
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(root);
            config.indexIndicator.onShow(pager);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private class Pages extends PagerAdapter {
        private final Dialog dialog;
        private final SparseArray<FrameLayout> shown = new SparseArray<>();
        private final Set<Integer> loaded = new HashSet<>();
        private int current = config.nowThumbnailIndex;

        Pages(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            return config.sourceImageList == null ? 0 : config.sourceImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (config.longClickListener != null) {
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        config.longClickListener.onLongClick(image, position);
                        return true;
                    }
                });
            }
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(page);
            shown.put(position, page);
            loaded.remove(position);
            if (!config.justLoadHitImage || position == current) {
                load(position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            shown.remove(position);
            loaded.remove(position);
        }

        void select(int position) {
            current = position;
            load(position);
        }

        private void load(final int position) {
            FrameLayout page = shown.get(position);
            if (page == null || !loaded.add(position)) {
                return;
            }
            ImageView image = (ImageView) page.getChildAt(0);
            String url = config.sourceImageList.get(position);
            if (TextUtils.isEmpty(url) || config.imageLoader == null) {
                image.setImageResource(config.missPlaceHolder);
                return;
            }
            if (config.progressIndicator != null) {
                config.progressIndicator.attach(position, page);
            }
            config.imageLoader.showImage(url, at(config.thumbnailImageList, position), image, originPicture(position),
                    config.errorPlaceHolder, new ImageLoader.Callback() {
                        @Override
                        public void onFinish(boolean ok) {
                            if (config.progressIndicator != null) {
                                config.progressIndicator.onFinish(position);
                            }
                        }
                    });
        }

        private Drawable originPicture(int position) {
            ImageView origin = at(config.originImageList, position);
            return origin == null ? null : origin.getDrawable();
        }
    }

    private static <T> T at(List<T> list, int position) {
        return list != null && position < list.size() ? list.get(position) : null;
    }
}
