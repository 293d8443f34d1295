package listen.juyun.com.listen.bean;

/** A track's details; the screens keep a field of this type but read nothing from it. */
public class MusicInfo {
}
