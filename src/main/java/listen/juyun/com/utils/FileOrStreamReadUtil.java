/*
 * Reads a cached reply file whole as UTF-8 text, and gives an empty string when the file is absent
 * or unreadable.
 */
package listen.juyun.com.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Reads a list reply kept in the app's cache folder, in a file named by the MD5 of its address.
 */
public class FileOrStreamReadUtil {

    /** The kept reply for url, "" when none is kept. */
    public static String getCacheFile(String url, Context context) {
        // The file name is the MD5 of the whole url, from GetSmsCode.getMd5. The same url always
        // maps to the same file, and any change in the url, even in one parameter, finds no cache.
        File file = new File(context.getCacheDir(), GetSmsCode.getMd5(url));
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1; only the n bytes read each time are
            // copied.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            // Runs on every path, including a read error, so the stream is always closed.
            FileUtils.close(in);
        }
    }
}
