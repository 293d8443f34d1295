/*
 * Recolors the inherited comment bar for a dark screen: near-black bar, white text, gray hint. The
 * colors are set after super() because mBar and mEditText come from the parent.
 */
package tide.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Color;

/**
 * The comment box for the photo viewer: empty to start with, dark to match the photos.
 */
public class CommentPuPopPhotodetail extends CommentPuPopCommNoBG {

    public CommentPuPopPhotodetail(Context context) {
        super(context, null);
        mBar.setBackgroundColor(Color.parseColor("#222222"));
        mEditText.setTextColor(Color.WHITE);
        mEditText.setHintTextColor(Color.GRAY);
    }
}
