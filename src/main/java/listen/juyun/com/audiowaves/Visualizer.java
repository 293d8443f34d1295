/*
 * Wraps a platform Visualizer on audio session 0, keeps the latest waveform capture in a field and
 * draws it as 32 bars. startListening builds the Visualizer once. Detaching releases it, so a
 * later start builds a new one. If the platform refuses, the field stays null and nothing is
 * drawn.
 */
package listen.juyun.com.audiowaves;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars that follow the sound the device is playing (the radio screen's waves).
 */
public class Visualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private android.media.audiofx.Visualizer audioVisualizer;
    private byte[] waveform;

    public Visualizer(Context context) {
        this(context, null);
    }

    public Visualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Listens to the output mix (session 0) and redraws with each captured waveform. */
    public void startListening() {
        // Calls made while a Visualizer exists are ignored.
        if (audioVisualizer != null) {
            return;
        }
        try {
            audioVisualizer = new android.media.audiofx.Visualizer(0);
            // This is the smallest allowed capture size, so each capture has the fewest bytes.
            audioVisualizer.setCaptureSize(android.media.audiofx.Visualizer.getCaptureSizeRange()[0]);
            // The listener gets waveform data only (true, false), at half the maximum capture
            // rate.
            audioVisualizer.setDataCaptureListener(new android.media.audiofx.Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(android.media.audiofx.Visualizer visualizer, byte[] bytes, int samplingRate) {
                    // Captures may arrive off the UI thread, hence postInvalidate rather than
                    // invalidate.
                    waveform = bytes;
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(android.media.audiofx.Visualizer visualizer, byte[] bytes, int samplingRate) {
                }
            }, android.media.audiofx.Visualizer.getMaxCaptureRate() / 2, true, false);
            // Capturing starts only once enabled, after the listener is in place.
            audioVisualizer.setEnabled(true);
        } catch (RuntimeException e) {
            // No audio effects on this device (or no permission to record the output): no waves.
            audioVisualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (audioVisualizer != null) {
            audioVisualizer.release();
            audioVisualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is read once into a local, so a capture arriving during the draw cannot swap the
        // array mid-loop.
        byte[] data = waveform;
        if (data == null || data.length == 0) {
            return;
        }
        int bars = 32;
        float barWidth = getWidth() / (float) bars;
        // One sample is taken every step bytes: 128 bytes give step 4, so bytes 0, 4, … 124. Under
        // 32 bytes give step 1, and the loop stops at the data's end, with fewer bars.
        int step = Math.max(1, data.length / bars);
        for (int i = 0; i < bars && i * step < data.length; i++) {
            // 8-bit unsigned samples around 128: the distance from the middle is the loudness.
            float level = Math.abs((data[i * step] & 0xFF) - 128) / 128f;
            float top = getHeight() * (1 - level);
            // This leaves a 1 px gap on each side of every bar.
            canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
