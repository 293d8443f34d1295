/*
 * Integer constants 0 through 3 naming a position: normal, begin, end and only one.
 */
package listen.juyun.com.timelineview;

public class LineType {

    public LineType() {
    }

    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

}
