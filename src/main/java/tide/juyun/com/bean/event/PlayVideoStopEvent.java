package tide.juyun.com.bean.event;

/**
 * 切换底部栏时停止播放视频
 */
public class PlayVideoStopEvent {
}
