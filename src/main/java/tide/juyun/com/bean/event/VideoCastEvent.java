package tide.juyun.com.bean.event;

/**
 * 节目单刷新
 */
public class VideoCastEvent {
}
