/*
 * Carries an int status with the font change; Serializable, with only a primitive field.
 */
package tide.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 字体大小改变
 */
public class FontChangeEvent implements Serializable {

    private int status;

    public FontChangeEvent(int status) {
        this.status = status;
    }
}
