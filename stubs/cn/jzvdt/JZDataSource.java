// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the served cn.jzvd data source with a share listener.
package cn.jzvdt;

public class JZDataSource extends cn.jzvd.JZDataSource {
    public interface ShareListener {
        void onShare();
    }

    private ShareListener shareListener;

    /** The same URLs, title and settings as the given source. */
    JZDataSource(cn.jzvd.JZDataSource source) {
        super(source.urlsMap, source.title);
        currentUrlIndex = source.currentUrlIndex;
        headerMap = source.headerMap;
        looping = source.looping;
        objects = source.objects;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    void share() {
        if (shareListener != null) {
            shareListener.onShare();
        }
    }
}
