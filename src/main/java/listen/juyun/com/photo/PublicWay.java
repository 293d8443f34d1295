/*
 * Holds mutable static state shared across the whole process: an int that starts at 5, a list of
 * strings and a list of files.
 */
package listen.juyun.com.photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    public static int num = 5;

    public PublicWay() {

    }

    public static List<String> list = new ArrayList<String>();
    public static List<File> fileList = new ArrayList<File>();
}
