/*
 * Interface constants giving defaults for a floating text animation: Y offsets, text, colour and
 * size, plus distance, duration and an alpha fade from opaque to transparent.
 */
package listen.juyun.com.ui.view;

import android.graphics.Color;

public interface IGoodView {

    /**
     * 图片从初始位置Y方向的偏移量
     */
    static final int FROM_Y_DELTA = 0;

    /**
     * 图片Y方向最终偏移量
     */
    static final int TO_Y_DELTA = 60;

    /**
     * 显示文字
     */
    static final String TEXT = "";

    /**
     * 显示文字颜色 默认为黑色
     */
    static final int TEXT_COLOR = Color.BLACK;

    /**
     * 显示文字大小
     */
    static final int TEXT_SIZE = 16;
    static final int DISTANCE = 60;
    static final int DURATION = 800;
    static final float FROM_ALPHA = 1.0f;
    static final float TO_ALPHA = 0f;
}
