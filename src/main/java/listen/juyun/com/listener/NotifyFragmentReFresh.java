/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package listen.juyun.com.listener;

public interface NotifyFragmentReFresh {
    void onRefreshFrament();
}
