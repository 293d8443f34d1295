// Stand-in for the dou361 ijkplayer library (not served): one stream of a video (its name and URL).
package com.dou361.ijkplayer.bean;

public class VideoijkBean {
    private String stream;
    private String url;

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
