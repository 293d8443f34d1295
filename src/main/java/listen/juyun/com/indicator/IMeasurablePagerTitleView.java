package listen.juyun.com.indicator;

/**
 * 提供指示器计算所需的接口
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    /**
     * Together with the three getters below, gives the edges of the title's content rather than of
     * the whole view, so an indicator can size itself to the text.
     */
    int getContentLeft();//内容的左边位置

    int getContentTop();//内容的顶部位置

    int getContentRight();//内容的右边

    int getContentBottom();//内容的底部
}
