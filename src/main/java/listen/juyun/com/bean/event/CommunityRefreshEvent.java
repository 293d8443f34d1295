/*
 * Pairs a list position with a flag telling whether a refresh is needed. The constructor sets both
 * values, and the accessors read or replace them.
 */
package listen.juyun.com.bean.event;

import java.io.Serializable;

/**
 * 点击消息栏传递的数据
 */

public class CommunityRefreshEvent implements Serializable {

    private int position;//当前条目
    private boolean isRefrsh;//是否需要刷新

    @Override
    public String toString() {
        return "CommunityRefreshEvent{" +
                "position=" + position +
                ", isRefrsh=" + isRefrsh +
                '}';
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The getter and setter keep the field's spelling, so isRefrsh() and setRefrsh() are the names
     * callers must use.
     */
    public boolean isRefrsh() {
        return isRefrsh;
    }

    public void setRefrsh(boolean refrsh) {
        isRefrsh = refrsh;
    }

    public CommunityRefreshEvent(int currentItem, boolean refresh) {
        this.position = currentItem;
        this.isRefrsh = refresh;
    }
}
