/*
 * Receives the same pager scroll, selection and state events as an indicator, plus hooks for
 * refreshing data and for attaching and detaching.
 */
package listen.juyun.com.indicator;

/**
 * 仿造 ViewPager.OnPageChangeListener 的接口
 * 这里的positon/offset等参数意义与ViewPager.OnPageChangeListener的参数用法完全相同
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
