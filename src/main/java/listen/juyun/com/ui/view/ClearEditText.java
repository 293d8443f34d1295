/*
 * Keeps one clear drawable and toggles it in and out of the right compound-drawable slot. Focus
 * changes and text changes decide whether it shows, and a touch lifted over the slot empties the
 * text. The touch test treats a filled right slot as the icon being visible.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Input with a clear icon at its right end, shown while it has focus and text; tapping the icon
 * empties the input.
 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A right drawable given in the layout becomes the clear icon. Otherwise the system clear
        // icon is used, sized to 1.2 times the text size: 48 px text gives a 57 px square. Bounds
        // have to be set because setCompoundDrawables uses the drawable's own bounds.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // Hidden at first; the icon appears only once the field has both focus and text.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // The check matters because EditText's own constructor can call onTextChanged before
        // mClearDrawable is assigned.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // affected.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width, measured in from the edge of the right padding,
            // over the full height of the view. On a 400 px wide field with 10 px right padding
            // and a 57 px icon, x from 333 to 390 clears the text.
            if (event.getX() >= right - mClearDrawable.getBounds().width() && event.getX() <= right) {
                setText("");
            }
        }
        // The event still reaches EditText, so its normal touch handling runs for this tap as
        // well.
        return super.onTouchEvent(event);
    }
}
