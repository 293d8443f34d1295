/*
 * Wraps a sampled decode from FileUtils and a JPEG write into the cache folder, falling back to
 * the original path.
 */
package listen.juyun.com.ui;

import android.graphics.Bitmap;

import java.io.File;

import listen.juyun.com.constants.Constants;
import listen.juyun.com.utils.FileUtils;
import listen.juyun.com.utils.Utils;

/**
 * Shrinks a picture before it is uploaded: read at a reduced size, then written as a JPEG copy.
 */
public class ImageFactory {

    /** The picture at path, read at a reduced size; null when it can't be read. */
    public static Bitmap getCompressBtimap(String path) {
        return FileUtils.decodeSampled(path);
    }

    /**
     * Writes bitmap as a JPEG copy of file in the cache folder and returns the copy's path; the
     * original's path when the copy can't be written.
     */
    public static String getCompressPath(Bitmap bitmap, File file) {
        // For /sdcard/a/photo.jpg the copy is named compress_photo.jpg under Constants.CACHE_DIR,
        // so two pictures with the same file name get the same copy path.
        String path = Constants.CACHE_DIR + "compress_" + file.getName();
        return Utils.compressBitmap2file(bitmap, path) ? path : file.getAbsolutePath();
    }
}
