/*
 * Carries a position and a title, but only position has a getter, so title cannot be read from
 * outside.
 */
package listen.juyun.com.bean.event;

/**
 * 选中板块 (位置和板块名)
 */
public class PlateSelectEvent {

    private int position;
    private String title;

    public PlateSelectEvent(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }
}
