/*
 * Read-only video detail; every field is a String, including the time and the audio flag, and
 * nothing is parsed here.
 */
package tide.juyun.com.bean;

/**
 * 视频详情 (GlobalID 为视频的真实 ID, audio "1" 为音频)
 */
public class VideoBean {

    /**
     * Text here, while VideoPlayingBean keeps its video id as an int, so copying from one to the
     * other needs a parse.
     */
    private String GlobalID;
    private String title;
    private String summary;
    private String photo;
    private String time;
    /**
     * A text flag, so compare it with "1" using equals.
     */
    private String audio;
    private String videourl;
    private String wapurl;

    public String getGlobalID() {
        return GlobalID;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTime() {
        return time;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getWapurl() {
        return wapurl;
    }
}
