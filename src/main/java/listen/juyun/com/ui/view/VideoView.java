/*
 * Installs its own prepared listener on the platform VideoView at construction. When a video is
 * prepared, that listener records the video size and hooks a size-change listener, which resizes
 * the surface and notifies MySizeChangeLinstener. It then forwards the event to the caller's
 * prepared listener. Once setVideoScale has given a positive width and height, onMeasure uses them
 * instead of the platform's measuring.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * VideoView that tells the video's size, reports size changes, and can be given a display
 * size (setVideoScale) that it keeps instead of its own measuring.
 */
public class VideoView extends android.widget.VideoView {
    /**
     * Zero until the player is prepared, then updated on every size change.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mScaleWidth;
    private int mScaleHeight;
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MySizeChangeLinstener mSizeChangeListener;

    public interface MySizeChangeLinstener {
        void doMyThings();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called because this class's setOnPreparedListener only stores the caller's
        // listener, so the wrapper set here stays the one the platform calls.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                // Set on each prepared MediaPlayer, so every new player gets its own size
                // listener.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        mVideoWidth = width;
                        mVideoHeight = height;
                        // A 0×0 report is stored but does not resize the surface; the size
                        // listener is told in either case.
                        if (width != 0 && height != 0) {
                            getHolder().setFixedSize(width, height);
                            requestLayout();
                        }
                        if (mSizeChangeListener != null) {
                            mSizeChangeListener.doMyThings();
                        }
                    }
                });
                // The caller's listener runs after the size fields are set, so it can read
                // getVideoWidth and getVideoHeight.
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Only stored; this override keeps callers from replacing the wrapper installed in the
        // constructor.
        mPreparedListener = listener;
    }

    public void setMySizeChangeLinstener(MySizeChangeLinstener listener) {
        mSizeChangeListener = listener;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setVideoScale(int width, int height) {
        mScaleWidth = width;
        mScaleHeight = height;
        // The surface buffer takes the same size. setVideoScale(1280, 720) gives a 1280×720 view
        // and surface, whatever size the parent offers.
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values must be positive; otherwise the platform's measuring applies.
        if (mScaleWidth > 0 && mScaleHeight > 0) {
            setMeasuredDimension(mScaleWidth, mScaleHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
