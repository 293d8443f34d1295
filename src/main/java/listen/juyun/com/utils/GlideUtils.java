/*
 * One Glide call that loads a url into an ImageView with placeholder and error images, using
 * Glide's default caching.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /** Loads the picture, showing loadingRes meanwhile and errorRes when it fails. */
    public static void loadImageViewLoding(Context context, String url, ImageView view, int loadingRes, int errorRes) {
        Glide.with(context).load(url).placeholder(loadingRes).error(errorRes).into(view);
    }
}
