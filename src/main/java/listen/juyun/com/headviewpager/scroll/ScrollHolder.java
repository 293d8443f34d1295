package listen.juyun.com.headviewpager.scroll;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * @description:  滑动控件接口
 */
public interface ScrollHolder {

    //列表滑动
    void onRecyclerViewScroll(RecyclerView recyclerView, int dx, int dy);

    //滚动视图滑动
    void onScrollViewScroll(ScrollView scrollView, int x, int y, int oldx, int oldy, int heightPiexls);

    //listview滑动
    void onListViewScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int heightPixels);

    //滑动位置、距离
    void adjustScroll(int scrollHeight, int headerHeight);
}
