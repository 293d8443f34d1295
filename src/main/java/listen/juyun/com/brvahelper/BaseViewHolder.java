/*
 * Holds a list row's views for binding. getView looks each id up in the row once and serves it
 * from a cache afterwards. The setters build on getView and return the holder, so calls can be
 * chained. Ids given to addOnClickListener are kept in order for ItemTapListener, which tests them
 * against each tap.
 */
package listen.juyun.com.brvahelper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A row of a {@link BaseQuickAdapter}: finds its views once by id and keeps the ids whose taps
 * count as child clicks.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Insertion order is kept and repeated ids are dropped. ItemTapListener checks the ids in this
     * order, so when two of these views overlap, the first one added takes the tap.
     */
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A failed lookup is stored as null, so a missing id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if V does not match the view's class, the ClassCastException appears
        // where the caller assigns the result.
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // The id must name a TextView in this row.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the view, or hides it without keeping its space. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** A tap on this view is reported as a child click of the row instead of an item click. */
    public BaseViewHolder addOnClickListener(int viewId) {
        childClickViewIds.add(viewId);
        return this;
    }

    Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}
