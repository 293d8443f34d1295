/*
 * Adapts the listen library's ChatHomeAdapter to the load-more calls the app's list screens use,
 * passing each one on to the base adapter's own method.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import listen.juyun.com.adapter.ChatHomeAdapter;
import listen.juyun.com.bean.FavorBean2;

/**
 * The library's comment rows, made empty and filled through setNewData/addData, with the
 * load-more calls of the app's list screens.
 */
public class NeoChatHomeAdapter extends ChatHomeAdapter {

    public NeoChatHomeAdapter() {
        // Starts with an empty list, so a screen can create the adapter before its first page
        // arrives.
        super(new ArrayList<FavorBean2>());
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void loadMoreFail() {
        showLoadMoreFailedView();
    }

    public void loadMoreEnd() {
        // Puts the footer into the end state; the false is handed straight to setLoadMoreState.
        setLoadMoreState(LOAD_MORE_END, false);
    }
}
