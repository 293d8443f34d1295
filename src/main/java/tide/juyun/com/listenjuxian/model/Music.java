/*
 * Plain data holder with a getter and setter per field; MusicDao maps each field to one column,
 * and MusicPlayer reads path and writes duration.
 */
package tide.juyun.com.listenjuxian.model;

/**
 * One playable item of a player's list (a listen episode, an audio article or a radio stream).
 * path is what the player opens; duration is filled in by the player once the media is prepared.
 * Stored by storage.MusicDao, whose key is id.
 */
public class Music {
    /**
     * Null until stored: MusicDao leaves a null id unbound so the database assigns one, then
     * writes the row id back through setId; hasKey treats null as not yet stored.
     */
    private Long id;
    /**
     * Stored as a NOT NULL integer, like songId, albumId, duration and fileSize; the primitive
     * types give 0 on a new item.
     */
    private int type;
    private long songId;
    private long albumId;
    private String title;
    private String artist;
    private String album;
    private String coverPath;
    private long duration;
    /**
     * Stored in a NOT NULL column and bound as it is, like neturl and price.
     */
    private String path;
    private String fileName;
    private long fileSize;
    private String neturl;
    /**
     * Kept as text, not as a number.
     */
    private String price;

    public Long getId() {
        return id;
    }

    /**
     * MusicDao.readEntity also calls this, with null when the key column is null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getNeturl() {
        return neturl;
    }

    public void setNeturl(String neturl) {
        this.neturl = neturl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
