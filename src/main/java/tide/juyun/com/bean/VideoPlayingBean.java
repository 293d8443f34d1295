/*
 * Mutable record of the video now playing, set field by field and read back through getters; each
 * field stays 0 or null until its setter is called.
 */
package tide.juyun.com.bean;

/**
 * 正在播放的视频 (播放统计用)
 */
public class VideoPlayingBean {

    private int videoId;
    private String title;
    private String videoUrl;
    private String wapUrl;
    /**
     * bitrate and duration are plain ints; this class sets no unit for them, so the caller decides
     * what the numbers mean.
     */
    private int bitrate;
    private int duration;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getDuration() {
        return duration;
    }
}
