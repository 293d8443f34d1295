/*
 * Callback pair with no arguments; the implementer decides what showing and hiding mean.
 */
package listen.juyun.com.listen.listener;

/** Told by the bottom play bar whether there is something to show. */
public interface PlayControlListener {
    void onShow();

    void onHide();
}
