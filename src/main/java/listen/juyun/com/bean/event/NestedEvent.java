/*
 * Carries one int status, fixed when built and read back through getStatus.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 社区列表嵌套滑动 (status 1: 外层滚动)
 */
public class NestedEvent implements Serializable {

    private int status;

    public NestedEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
