// Replacement for the Transferee image viewer's Glide loader (not served): loads the viewer's images with Glide 3.
package com.hitomi.glideloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String url, String thumbnailUrl, ImageView imageView, Drawable placeholder,
                          int errorResId, final Callback callback) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(errorResId);
        if (thumbnailUrl != null && !thumbnailUrl.equals(url)) {
            request = request.thumbnail(Glide.with(context).load(thumbnailUrl));
        }
        request.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                       boolean isFirstResource) {
                callback.onFinish(false);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onFinish(true);
                return false;
            }
        }).into(imageView);
    }
}
