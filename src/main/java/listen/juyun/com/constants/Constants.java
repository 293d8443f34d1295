/*
 * Shared app settings: loading-page flags that code may change at run time, file paths used for
 * picture upload, a preferences key, and the third-party sign-in address.
 */
package listen.juyun.com.constants;

import android.os.Environment;

import listen.juyun.com.http.NetApi;

public class Constants {
    /** Whether the loading page shows its title bar, and the back button on it. */
    public static boolean ISHASHEAD = true;
    /**
     * A mutable static: whoever writes it changes the value for every later reader.
     */
    public static boolean ISHASHEADBACK = false;

    /** Where pictures picked or cut for upload are kept (ends with a separator). */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/juyun/cache/";
    /** The file a cut avatar is written to. */
    public static final String TAKE_PICTURE_PATH = CACHE_DIR + "take_picture.jpg";

    /** The preferences key of the signed-in user's mobile number. */
    public static final String PHONE_NUMBER = "userphone";

    /** Sign-in with a third-party account (QQ, WeChat, Weibo). */
    public interface Third {
        /**
         * Built when Third is first used, from whatever NetApi.getPHPURL returns at that moment.
         */
        String URL = NetApi.getPHPURL() + "third_login.php";
    }
}
