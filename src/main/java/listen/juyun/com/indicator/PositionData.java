package listen.juyun.com.indicator;

/**
 * Where one title sits in the navigator: its whole bounds and the bounds of its content (text),
 * in the coordinates of the title container.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
