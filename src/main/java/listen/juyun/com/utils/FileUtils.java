/*
 * File helpers: a recursive delete and a size walk over a tree, and a picture shrink that decodes
 * a downsampled bitmap and writes it through Utils.compressBitmap2file. compressFile chains
 * decodeSampled and that write. On any failure it falls back to the original path, so callers
 * always get a File to upload.
 */
package listen.juyun.com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Files: deleting, sizes, and shrinking a picture before it is uploaded.
 */
public class FileUtils {
    /** The longest side a compressed picture keeps, in pixels. */
    private static final int MAX_SIDE = 1280;

    public static void delFile(String path) {
        // A null or empty path does nothing.
        if (path != null && path.length() > 0) {
            delete(new File(path));
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        // Children go first because a folder can only be deleted once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The bytes of a file, or of everything in a folder. */
    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A missing path counts as 0 bytes.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Writes the picture at path as a JPEG of at most MAX_SIDE pixels a side to compressPath and
     * returns that file; returns the original file when the picture can't be read or written.
     */
    public static File compressFile(String path, String compressPath) {
        Bitmap bitmap = decodeSampled(path);
        if (bitmap != null && Utils.compressBitmap2file(bitmap, compressPath)) {
            return new File(compressPath);
        }
        return new File(path);
    }

    /** The picture at path, halved until neither side is over MAX_SIDE pixels; null when it can't be read. */
    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles because the decoder works in powers of two. For a 4000 by 3000
        // picture: 4000 at 1, 2000 at 2, 1000 at 4, which is at most 1280, so it decodes at 1000
        // by 750. For an unreadable file the bounds are -1, the loop ends at once and the second
        // decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Accepts null and swallows the IOException, so it can sit in a finally block after a failed
     * open.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
