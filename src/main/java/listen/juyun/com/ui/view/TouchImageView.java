/*
 * Hands zoom and pan to a PhotoViewAttacher built on this view. Whenever the image changes through
 * any of the three setters, the attacher is told to update.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import listen.juyun.com.ui.view.photoview.PhotoViewAttacher;

/**
 * Image that can be pinched, dragged and double-tapped to zoom. The scale type set on it is the
 * fit the zoom starts from (FIT_CENTER or CENTER_CROP).
 */
public class TouchImageView extends ImageView {
    private PhotoViewAttacher mAttacher;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The check matters because ImageView's constructor calls these setters when the layout
        // gives a src, before mAttacher is assigned.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // While ImageView's own constructor runs, the attacher does not exist yet and the scale
        // type goes to ImageView. After that it goes only to the attacher, as its base fit.
        if (mAttacher == null) {
            super.setScaleType(scaleType);
        } else {
            mAttacher.setBaseScaleType(scaleType);
        }
    }
}
