package listen.juyun.com.listen.bean;

/** A kind of listen content; the listen home keeps a list of this type but reads nothing from it. */
public class MusicTypeBean {
}
