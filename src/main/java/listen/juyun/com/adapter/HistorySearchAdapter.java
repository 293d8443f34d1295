/*
 * Shows up to four search-history strings and pads an odd count with one blank cell, so the count
 * is always even. The list is held by reference and replaced through setNewData or setData, both
 * of which refresh the view.
 */
package listen.juyun.com.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;

public class HistorySearchAdapter extends BaseAdapter {
    private List<String> list;

    public HistorySearchAdapter(List<String> list) {
        this.list = list;
    }

    @Override

    public int getCount() {
        // More than four entries gives 4. Four or fewer gives an odd size plus one, or an even
        // size as is. Examples: 3 → 4, 1 → 2, 2 → 2, 0 → 0, 7 → 4.
        int count;
        if(list == null){
            count = 0;
        }else{
            int i = list.size();
            if (i <=4){
                if (list.size()%2==1){
                    i = list.size()+1;
                }else{
                    i = list.size();

                }
            }else{
               i=4;
            }
            count = i;
        }
        return count;
    }

    /**
     * Returns null here and 0 from getItemId for every position, so callers must read entries from
     * their own list.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HSViewHolder viewHolder;
        // Inflates a row and caches its TextView in the tag only when there is no view to reuse.
        if (convertView==null){
            viewHolder=new HSViewHolder();
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.jushi_item_history_search,parent,false);
            viewHolder.tv= (TextView) convertView.findViewById(R.id.tv_item_search_content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (HSViewHolder) convertView.getTag();
        }

        // The padding cell past the end of the list shows a single space. A null list never
        // reaches this line, because getCount returns 0 for it.
        if (position >= list.size()) {
            viewHolder.tv.setText(" ");
        } else {
            viewHolder.tv.setText(list.get(position));
        }
        return convertView;
    }

    /**
     * Neither setter copies the list; the adapter keeps the caller's reference.
     */
    public void setNewData(ArrayList<String> newData) {
        this.list=newData;
        notifyDataSetChanged();
    }

    public void setData(List<String> list) {
        this.list=list;
        notifyDataSetChanged();

    }

    class HSViewHolder{
       TextView tv;
    }
}
