/*
 * The contentid is set once in the constructor and can only be read back afterwards.
 */
package tide.juyun.com.bean.event;

/**
 * 切换频道 (节目单按新的 contentid 刷新)
 */
public class MediaTypeChangeEvent {

    private String contentid;

    public MediaTypeChangeEvent(String contentid) {
        this.contentid = contentid;
    }

    public String getContentid() {
        return contentid;
    }
}
