package listen.juyun.com.indicator;

/**
 * 仿造 ViewPager.OnPageChangeListener 的接口
 * 这里的positon/offset等参数意义与ViewPager.OnPageChangeListener的参数用法完全相同
 */
public interface IPagerTitleView {
    /**
     * The index and totalCount let a title style the first or last entry differently.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 离开当前时的事件
     *
     * @param index        当前选中的索引
     * @param totalCount   总数量
     * @param leavePercent 离开的百分比。
     * @param leftToRight  true:从左到右离开。false:从右到左离开
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入到当前时的事件
     *
     * @param index        当前选中的索引
     * @param totalCount   总数量
     * @param enterPercent 进入的百分比
     * @param leftToRight  true:从左到右进入。false:从右到左进入
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
