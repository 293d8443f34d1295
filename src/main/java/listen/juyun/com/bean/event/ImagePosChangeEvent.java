/*
 * Carries an image position, the total image count and a summary text. The constructor sets all
 * three together, and each can be changed on its own afterwards.
 */
package listen.juyun.com.bean.event;

/**
 * 图片点击事件bean
 */
public class ImagePosChangeEvent {

    //滑动到详情界面的监听
    private int position;
    /**
     * Nothing here checks that position lies below total or that either is non-negative; the
     * constructor and setters store values exactly as given.
     */
    private int total;
    private String picsSummary;

    public void setPicsSummary(String picsSummary) {
        this.picsSummary = picsSummary;
    }

    public String getPicsSummary() {
        return picsSummary;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Quotes picsSummary but not the two ints, so a null summary prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "ImagePosChangeEvent{" +
                "position=" + position +
                ", total=" + total +
                ", picsSummary='" + picsSummary + '\'' +
                '}';
    }

    public ImagePosChangeEvent(int position, int total, String picsSummary) {
        this.position = position;
        this.total = total;
        this.picsSummary = picsSummary;
    }
}
