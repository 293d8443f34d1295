/*
 * true when speech playback starts, false when it stops; the value is fixed at construction.
 */
package tide.juyun.com.bean.event;

/**
 * 讯飞语音播报开始/停止
 */
public class XunFeiPlayEvent {

    private boolean play;

    public XunFeiPlayEvent(boolean play) {
        this.play = play;
    }

    public boolean isPlay() {
        return play;
    }
}
