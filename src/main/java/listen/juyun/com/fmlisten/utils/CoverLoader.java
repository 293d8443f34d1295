/*
 * Builds a blurred copy of a music item's cover from its local file by shrinking the bitmap and
 * scaling it back up, which smears the detail cheaply. One shared instance serves all callers.
 */
package listen.juyun.com.fmlisten.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import tide.juyun.com.listenjuxian.model.Music;

/**
 * Covers for the playing screen's background.
 */
public class CoverLoader {
    /** The blurred cover is drawn at 1/BLUR_SCALE of its size and scaled back up. */
    private static final int BLUR_SCALE = 8;
    private static final CoverLoader INSTANCE = new CoverLoader();

    public static CoverLoader get() {
        return INSTANCE;
    }

    private CoverLoader() {
    }

    /** The music's cover file, blurred; null when the cover is not a readable local image. */
    public Bitmap loadBlur(Music music) {
        Bitmap cover = music.getCoverPath() == null ? null : BitmapFactory.decodeFile(music.getCoverPath());
        if (cover == null) {
            return null;
        }
        int width = cover.getWidth();
        int height = cover.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(cover,
                Math.max(1, width / BLUR_SCALE), Math.max(1, height / BLUR_SCALE), true);
        // Filtering on both scalings is what softens the enlarged image.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
