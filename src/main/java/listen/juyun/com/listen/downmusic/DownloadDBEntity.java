/*
 * Immutable snapshot of one stored download; progress is never changed in place but written to
 * DownFileStore as new sizes and read back as a fresh entity.
 */
package listen.juyun.com.listen.downmusic;

/**
 * One download as DownFileStore keeps it. The id is the file's url; totalSize is -1 while the size
 * is not known, and the download is done when completedSize reaches totalSize.
 */
public class DownloadDBEntity {
    private final String downloadId;
    private final String fileName;
    private final String artist;
    private final String filePath;
    private final long completedSize;
    private final long totalSize;

    public DownloadDBEntity(String downloadId, String fileName, String artist, String filePath,
            long completedSize, long totalSize) {
        this.downloadId = downloadId;
        this.fileName = fileName;
        this.artist = artist;
        this.filePath = filePath;
        this.completedSize = completedSize;
        this.totalSize = totalSize;
    }

    public String getDownloadId() {
        return downloadId;
    }

    /** The url the file is fetched from. */
    public String getUrl() {
        // Returns the same value as getDownloadId, since the url doubles as the row's key.
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getArtist() {
        return artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * A total of -1 always reads as unfinished; 10000 of 10000 bytes reads as finished, and so
     * does any count above the total.
     */
    public boolean isFinished() {
        return totalSize >= 0 && completedSize >= totalSize;
    }
}
