/*
 * Carries the share content a web page hands over; only summary has a setter, so code can fill or
 * replace that text while every other value stays as received.
 */
package listen.juyun.com.bean;

/**
 * 网页通过 JS 传来的分享内容
 */
public class ShareItem {

    private String gid;
    private String globalid;
    private String title;
    private String summary;
    private String image;
    private String url;
    private boolean liveflag;

    public String getGid() {
        return gid;
    }

    public String getGlobalid() {
        return globalid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLiveflag() {
        return liveflag;
    }
}
