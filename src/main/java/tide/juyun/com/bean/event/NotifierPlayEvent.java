package tide.juyun.com.bean.event;

/**
 * 通知栏播放/暂停
 */
public class NotifierPlayEvent {
}
