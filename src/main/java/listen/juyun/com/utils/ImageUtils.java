/*
 * Wraps Glide loads into image views in a few fixed variants, all built from two private builders:
 * request for plain drawable loads and byDpi for bitmap loads whose decode format depends on
 * screen density. Both bypass Glide's disk and memory caches when cache is false. The
 * rounded-corner and view-list helpers work on bitmaps and lists and do not touch Glide.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures loaded with Glide. "NoCache" ones are fetched again each time (the server replaces
 * pictures under the same address). "ByDpi" ones are decoded in full colour on screens of xhdpi
 * and up, where Glide's default 16-bit decoding shows bands, and in 16 bits below.
 */
public class ImageUtils {

    private static DrawableRequestBuilder<String> request(Context context, String url, boolean cache) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        // With cache false, both the disk and the memory cache are skipped, so every load fetches
        // the picture again.
        return cache ? request : request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    private static void byDpi(Context context, String url, ImageView view, boolean cache) {
        // For example, a 480 dpi screen is at least DENSITY_XHIGH (320) and gets ARGB_8888; a 240
        // dpi screen gets RGB_565, which takes half the memory per pixel.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap()
                .format(dpi >= DisplayMetrics.DENSITY_XHIGH ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565);
        // Each builder call returns a builder, so the result is assigned back before into is
        // called.
        if (!cache) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        request.into(view);
    }

    public static void setImageLoad(Context context, String url, ImageView view) {
        request(context, url, true).into(view);
    }

    public static void GildeWithNoCache(Context context, String url, ImageView view) {
        request(context, url, false).into(view);
    }

    /**
     * For the floating ball's round cover, which can't show Glide's cross-fade: the picture is set
     * without it, and loaded for the application, as the ball outlives the screen that sets it.
     */
    public static void GildeWithNoCache2(Context context, String url, ImageView view) {
        // The application context ties the request to the application's lifetime rather than to
        // the activity's.
        request(context.getApplicationContext(), url, false).dontAnimate().into(view);
    }

    /** A background picture: cropped to fill the view. */
    public static void GildeWithNoCacheImgBG(Context context, String url, ImageView view) {
        request(context, url, false).centerCrop().into(view);
    }

    public static void GildeWithNoCacheByDpi(Context context, String url, ImageView view) {
        byDpi(context, url, view, false);
    }

    public static void GildeWithCacheByDpi(Context context, String url, ImageView view) {
        byDpi(context, url, view, true);
    }

    /** A copy of the bitmap with its corners rounded by radius pixels. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        // The output is always ARGB_8888 so that its corners can be transparent, whatever the
        // input's config.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The order matters: the rounded rectangle is drawn first as a mask, then SRC_IN keeps the
        // bitmap's pixels only where the mask is, which leaves the corners clear.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source and destination rectangles are the same, so the bitmap is copied at its own
        // size.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * The origin views of a picture viewer that opens count pictures from one tapped view: that
     * view for each of them.
     */
    public static List<ImageView> wrapOriginImageViewListSign(int count, ImageView view) {
        // The list holds count references to the same view; a count of 0 or less gives an empty
        // list.
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(view);
        }
        return views;
    }
}
