/*
 * Rebuilds a circular path whenever the view is resized and clips the canvas to it around
 * ImageView's normal drawing, so the image and its scale type work as usual but show only inside
 * the circle.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to the largest circle that fits the view, for avatars.
 */
public class CirclePhoto extends ImageView {
    private final Path mClip = new Path();

    public CirclePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // The circle sits at the view's centre with a radius of half the shorter side. A 200×120
        // view gets radius 60 at (100, 60).
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip limited to the image, so it does not apply to anything
        // drawn after this view.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
