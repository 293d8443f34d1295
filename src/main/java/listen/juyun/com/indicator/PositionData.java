/*
 * Plain holder of one title's horizontal edges, filled by the navigator and read by indicators.
 */
package listen.juyun.com.indicator;

/**
 * Where one title sits across the navigator: its left and right edges and those of its content
 * (text), in the coordinates of the title container.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int horizontalCenter() {
        // The centre of the full edges: a left of 10 and a right of 51 give 30 after integer
        // division.
        return mLeft + (mRight - mLeft) / 2;
    }
}
