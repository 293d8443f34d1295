/*
 * Centred, single-line tab title that switches its text colour as the indicator's selection moves,
 * and reports the box its visible text fills so an indicator can be sized to the words rather than
 * the whole tab. Both colours start at 0, which is transparent, so they must be set before the
 * first onSelected or onDeselected. The four content edges use getLeft, getTop and the view's
 * size, so they mean something only after layout.
 */
package listen.juyun.com.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Title that shows the selected colour when selected and the normal colour otherwise.
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        this(context, 10);
    }

    /**
     * @param horizontalPaddingDp padding on each side of the text
     */
    protected SimplePagerTitleView(Context context, int horizontalPaddingDp) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Turns dp into pixels for this screen and truncates to an int: 10 dp at a density of 3
        // gives 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPaddingDp,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * Left empty, so the colour changes in one step on selection and never fades during a swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int contentWidth() {
        int textWidth = (int) getPaint().measureText(getText().toString());
        // Clamped to the room between the paddings, because single-line ellipsized text never
        // draws wider: with a width of 200, padding 30 on each side and text measuring 250, the
        // result is 140.
        return Math.min(textWidth, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int contentHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (metrics.bottom - metrics.top);
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - contentWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - contentHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + contentWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + contentHeight() / 2;
    }
}
