/*
 * Implementations get the pager's scroll, selection and scroll-state events with a pager
 * listener's usual arguments, and receive the PositionData list to place themselves by through
 * onPositionDataProvide.
 */
package listen.juyun.com.indicator;

import java.util.List;

/**
 * 仿造 ViewPager.OnPageChangeListener 的接口
 * 这里的positon/offset等参数意义与ViewPager.OnPageChangeListener的参数用法完全相同
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 这里定义这个函数的原因：有时候对于下标的处理并非按照PagerAdapter的数据项个数处理。
     * 因此，这里将PagerAdapter的数据提供给你
     *
     * @param dataList
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
