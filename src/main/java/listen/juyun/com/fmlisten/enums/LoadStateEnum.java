/*
 * Marks whether a screen's data is still loading, has arrived, or has failed to load.
 */
package listen.juyun.com.fmlisten.enums;

/** Which of a screen's three views shows: the content, the loading view or the failure view. */
public enum LoadStateEnum {
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAIL
}
