/*
 * Named int values for idle, dragging and settling, the same numbers ViewPager uses.
 */
package listen.juyun.com.indicator;

/**
 * 模仿ViewPager的ScrollState
 */

public interface ScrollState {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
}
