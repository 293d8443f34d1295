// Stand-in for Aliyun's video player SDK (not served): what the player knows of the source it prepared.
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
    private final String postUrl;

    AliyunMediaInfo(String postUrl) {
        this.postUrl = postUrl;
    }

    /** The address the player was given. */
    public String getPostUrl() {
        return postUrl;
    }
}
