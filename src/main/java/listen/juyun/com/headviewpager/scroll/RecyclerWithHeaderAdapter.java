/*
 * Reserves adapter position 0 for a blank placeholder view and passes every other view type to the
 * subclass. A new placeholder is built each time RecyclerView asks for a header holder. It copies
 * the previous placeholder's layout params so its size carries over, and getPlaceHolderView
 * returns the newest one. Binding is left to subclasses, whose onBindViewHolder also receives the
 * placeholder holder at position 0.
 */
package listen.juyun.com.headviewpager.scroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * @description: 第一项为占位头部视图的适配器
 */
public abstract class RecyclerWithHeaderAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_HEADER = -0x650;
    private View placeHolderView;

    @Override
    public final int getItemViewType(int position) {
        // Because this is final, all positions after 0 take the base adapter's type, which
        // subclasses cannot change.
        return position == 0 ? TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_HEADER) {
            View headerView = new View(viewGroup.getContext());
            if (placeHolderView == null || placeHolderView.getLayoutParams() == null) {
                // The parent must be a RecyclerView; any other ViewGroup makes this cast throw
                // ClassCastException.
                headerView.setLayoutParams(((RecyclerView) viewGroup).getLayoutManager().generateDefaultLayoutParams());
            } else {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(placeHolderView.getLayoutParams()));
            }
            placeHolderView = headerView;
            return new RecyclerPlaceViewHolder(placeHolderView);
        }
        return oncreateViewHolder(viewGroup, type);

    }


    public View getPlaceHolderView() {
        return placeHolderView;
    }

    public abstract T oncreateViewHolder(ViewGroup viewGroup, int type);


    private class RecyclerPlaceViewHolder extends RecyclerView.ViewHolder {
        public RecyclerPlaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
