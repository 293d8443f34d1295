// Replacement for the Transferee image viewer (not served): what the viewer shows and how, built with TransferConfig.build().
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.List;

public class TransferConfig {
    int nowThumbnailIndex;
    List<String> sourceImageList;
    List<String> thumbnailImageList;
    int missPlaceHolder;
    int errorPlaceHolder;
    List<ImageView> originImageList;
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;
    boolean justLoadHitImage;
    ImageLoader imageLoader;
    Transferee.OnTransfereeLongClickListener longClickListener;

    private TransferConfig() {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        /** The page shown first (from 0). */
        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        /** The images, one page each (network URLs or local paths). */
        public Builder setSourceImageList(List<String> list) {
            config.sourceImageList = list;
            return this;
        }

        /** Smaller images shown while the source images load, by the same index. */
        public Builder setThumbnailImageList(List<String> list) {
            config.thumbnailImageList = list;
            return this;
        }

        /** Shown for a page that has no image. */
        public Builder setMissPlaceHolder(int resId) {
            config.missPlaceHolder = resId;
            return this;
        }

        /** Shown for a page whose image fails to load. */
        public Builder setErrorPlaceHolder(int resId) {
            config.errorPlaceHolder = resId;
            return this;
        }

        /** The views the images were tapped in, by the same index: their pictures show while loading. */
        public Builder setOriginImageList(List<ImageView> list) {
            config.originImageList = list;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        /** Loads a page's image only once the user is on that page. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder setImageLoader(ImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        public Builder setOnLongClcikListener(Transferee.OnTransfereeLongClickListener listener) {
            config.longClickListener = listener;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
