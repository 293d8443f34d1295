/*
 * A plain View that only holds two values set from outside, an end point and a
 * DivergeViewProvider. It has no drawing or measuring of its own.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer for the like particles: holds the point they float towards and the source of their
 * pictures.
 */
public class DivergeViewSecond extends View {
    private PointF mEndPoint;
    private DivergeViewProvider mProvider;

    /**
     * Maps an object supplied by the caller to the bitmap to show for it.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    public DivergeViewSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        mEndPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        mProvider = provider;
    }
}
