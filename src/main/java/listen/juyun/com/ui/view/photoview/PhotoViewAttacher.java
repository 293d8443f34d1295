/*
 * Drives an ImageView's image matrix from touch gestures. The matrix drawn is mBaseMatrix, which
 * fits the picture into the padded view, followed by mSuppMatrix, which holds the user's zoom and
 * pan. Gestures only ever change mSuppMatrix. Every change goes through apply, which first pulls
 * the picture back into bounds and then hands the combined matrix to the view. The attacher takes
 * over the view's touch listener and scale type, and refits whenever the view's size changes.
 */
package listen.juyun.com.ui.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to scale (1x to 3x), drag when zoomed, double tap to zoom
 * in or back out, long press reported to the listener, single tap to the view's click listener.
 * The picture starts fitted by the base scale type; call update() after changing the picture.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * The fit from picture to view, rebuilt only by updateBaseMatrix. It stays identity while
     * there is no picture or no view size.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base fit, so its x scale is the zoom factor relative to
     * the fitted picture.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix reused both for the bounds check and for the matrix handed to the view.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private ImageView.ScaleType mBaseScaleType;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // The scale type set on the view before attaching becomes the base fit. The view is then
        // switched to MATRIX so that the image matrix takes effect.
        mBaseScaleType = imageView.getScaleType();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        Context context = imageView.getContext();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so the zoom stays between 1 and 3. At zoom 2.5, a factor of 1.5
                // is cut to 1.2, giving exactly 3.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning waits while a pinch is in progress, so the two gestures never both move
                // the picture.
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fit resets to the fit; at the fit, the picture doubles around
                // the tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps reach the view's click listener only through here, because onTouch consumes
                // every event.
                return mImageView.performClick();
            }
        });
        // Runs last, after both detectors exist. The view already uses MATRIX at this point, so
        // the base type read above is kept.
        update();
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * The fit the zoom starts from; MATRIX keeps the current one.
     */
    public void setBaseScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is the type the attacher itself uses, so it cannot serve as the base fit.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            mBaseScaleType = scaleType;
        }
        update();
    }

    /**
     * Fits the current picture again and drops any zoom.
     */
    public void update() {
        // A scale type set on the view from outside becomes the new base fit before the view is
        // put back to MATRIX.
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            mBaseScaleType = mImageView.getScaleType();
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        updateBaseMatrix();
        mSuppMatrix.reset();
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Only the x scale is read, since the gestures always give both axes the same factor.
        return values[Matrix.MSCALE_X];
    }

    private int viewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int viewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable drawable = mImageView.getDrawable();
        int width = viewWidth();
        int height = viewHeight();
        // Without a picture, a laid-out view, or a picture with its own size, the base stays
        // identity. onLayoutChange refits once the size arrives.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        if (mBaseScaleType == ImageView.ScaleType.CENTER_CROP) {
            // Covers the view and centres the overflow: a 500×500 picture in a 1000×500 view
            // scales by 2 to 1000×1000, then moves up 250.
            float scale = Math.max(width / dw, height / dh);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((width - dw * scale) / 2f, (height - dh * scale) / 2f);
        } else {
            // Every other base type fits the picture inside the view, keeping its proportions and
            // centring it.
            mBaseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
    }

    /**
     * Keeps the zoomed picture over the view: centred along an axis where it is smaller than the
     * view, with no gap at the edges where it is larger.
     */
    private void checkBounds() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // Combines the base matrix and then the user matrix to find where the picture currently
        // lies on screen.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        mSuppMatrix.postTranslate(correction(mDisplayRect.left, mDisplayRect.right, viewWidth()),
                correction(mDisplayRect.top, mDisplayRect.bottom, viewHeight()));
    }

    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            // A picture smaller than the view is centred. With width 1000 and the picture at 100
            // to 700, the shift is 200 - 100 = 100, landing it at 200 to 800.
            return (size - length) / 2f - start;
        } else if (start > 0) {
            // A larger picture with a gap at the start, such as one at 50 to 2050 in a 1000-wide
            // view, shifts by -50 to close the gap. A gap at the end is closed the same way.
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private void apply() {
        checkBounds();
        // Rebuilt after checkBounds because the bounds check has just changed mSuppMatrix.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            // While zoomed the drags move the picture, not the pager around it.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Always consuming keeps the rest of the gesture flowing to the detectors. The view's own
        // click handling is replaced by onSingleTapConfirmed.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size refits. The user's zoom is kept and checked again against the new
        // bounds.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
            apply();
        }
    }
}
