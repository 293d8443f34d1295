package tide.juyun.com.bean.event;

/**
 * 通知栏关闭播放
 */
public class NotifierCancelEvent {
}
