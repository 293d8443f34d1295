/*
 * An empty interface that adds nothing to OkHttp's Callback, so implementers still supply its
 * response and failure methods.
 */
package listen.juyun.com.listener;

import okhttp3.Callback;

public interface StringCallback extends Callback {
}
