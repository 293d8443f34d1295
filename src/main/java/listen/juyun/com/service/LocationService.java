/*
 * The constructor takes a Context, locks a private monitor and does nothing inside the lock.
 */
package listen.juyun.com.service;

import android.content.Context;

public class LocationService {

    private Object objLock = new Object();        //同步锁

    public LocationService(Context locationContext) {
        synchronized (objLock) {

        }
    }

}
