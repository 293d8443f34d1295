/*
 * Holds the server base address, read once from a system property when the class loads.
 */
package listen.juyun.com.constants;

/**
 * Build-time constants of the listen library.
 */
public class AutoPackageConstant {

    /** Address of the app's server; the setting app.server.url points it elsewhere. */
    public static final String HOME_URL = System.getProperty("app.server.url", "http://app.example/");

    /**
     * Returns the value fixed at class load; changing the property later has no effect.
     */
    public static String getHomeURL() {
        return HOME_URL;
    }
}
