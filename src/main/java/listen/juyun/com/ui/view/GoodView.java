/*
 * A transparent popup that ignores touches and holds one TextView, used either for text or for a
 * background picture. show sizes the window to the content plus DISTANCE, places it above the
 * anchor, then moves and fades the content, dismissing the window when the animation ends. The
 * starting text and the animation values are the constants from IGoodView.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text ("+1", "收藏成功") or a picture that floats up from above a view and fades out.
 * The last of setTextInfo and setImage before show() decides what floats.
 */
public class GoodView extends PopupWindow implements IGoodView {
    /**
     * A single view carries both modes: text mode clears the background, and image mode clears the
     * text.
     */
    private final TextView mContent;

    public GoodView(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        mContent = new TextView(context);
        mContent.setIncludeFontPadding(false);
        mContent.setGravity(Gravity.CENTER);
        // Starts with the IGoodView defaults, so show works without calling either setter.
        mContent.setText(TEXT);
        mContent.setTextColor(TEXT_COLOR);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        root.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable and not focusable, so taps pass through to the screen below and the anchor
        // keeps focus. With clipping off, the window may extend past the screen edge when the
        // anchor is near the top.
        setTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
    }

    public void setTextInfo(String text, int textColor, int textSize) {
        // Removes any picture left by setImage, so new text does not appear over it.
        mContent.setBackground(null);
        mContent.setText(text);
        mContent.setTextColor(textColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setImage(Drawable drawable) {
        mContent.setText("");
        mContent.setBackground(drawable);
        if (drawable != null) {
            // The minimum size makes the empty text view as large as the picture it shows as
            // background. It stays in force after a later setTextInfo, so text shown after a
            // picture keeps at least the picture's size.
            mContent.setMinWidth(drawable.getIntrinsicWidth());
            mContent.setMinHeight(drawable.getIntrinsicHeight());
        }
    }

    public void show(View anchor) {
        // PopupWindow ignores show calls while it is already showing, so the popup is closed first
        // and a second call restarts the effect.
        if (isShowing()) {
            dismiss();
        }
        // UNSPECIFIED lets the content report its natural size, and that size becomes the window
        // size.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContent.getMeasuredWidth();
        // The extra DISTANCE in height gives the content room to rise inside the window; the
        // content starts at the bottom because of its gravity.
        int height = mContent.getMeasuredHeight() + DISTANCE;
        setWidth(width);
        // Example for the offset below: an anchor 100×40 and content 60×30 give an x offset of
        // (100−60)/2 = 20 and a y offset of −40−(30+DISTANCE).
        setHeight(height);
        // The window's bottom sits on the anchor's top edge, centred over it.
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - height);

        AnimationSet animation = new AnimationSet(true);
        // Moves the content on the y axis from −FROM_Y_DELTA to −TO_Y_DELTA pixels relative to its
        // place, negative being upward, while alpha runs from FROM_ALPHA to TO_ALPHA.
        animation.addAnimation(new TranslateAnimation(0, 0, -FROM_Y_DELTA, -TO_Y_DELTA));
        animation.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        animation.setDuration(DURATION);
        // fillAfter keeps the last frame until dismiss, so the content does not jump back before
        // the window closes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted instead of called inside the callback, so the window
                // closes only after the current animation pass returns.
                mContent.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContent.startAnimation(animation);
    }
}
