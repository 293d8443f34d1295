package listen.juyun.com.constants;

/**
 * The build's own server: the home address the channel and list files are read from.
 */
public class AutoPackageConstant {
    public static final String HOME_URL = "http://app.example/";

    public static String getHomeURL() {
        return HOME_URL;
    }
}
