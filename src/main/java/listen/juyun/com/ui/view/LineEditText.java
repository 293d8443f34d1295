/*
 * EditText that underlines itself with a 2 px gray line.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditText extends EditText {
    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeWidth(2);

        mPaint.setColor(Color.GRAY);

    }
    @Override

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Drawn after super so it sits on top of the text. y is height minus 1, the last pixel
        // row, so a 48 px view gets its line at y 47.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
    }
}
