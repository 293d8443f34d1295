/*
 * Describes one picture or video to upload: path and video are set by the app, while url has no
 * setter and only comes in with the upload reply.
 */
package listen.juyun.com.bean;

import java.util.Objects;

/**
 * 待上传的图片/视频 (本地 path) 或上传后服务器返回的地址 (url)
 */
public class UploadEntity {

    private String path;
    private String url;
    private boolean video;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * The same file (same path and url) counts once in the upload lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadEntity)) {
            return false;
        }
        UploadEntity other = (UploadEntity) o;
        // The video flag counts too, so the same path marked once as video and once not gives two
        // entries; Objects.equals lets two nulls match.
        return video == other.video && Objects.equals(path, other.path) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal entities hash alike in a HashSet
        // or HashMap.
        return Objects.hash(path, url, video);
    }
}
