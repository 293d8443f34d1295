/*
 * Lists the NewsBean names in recycled rows. Selection goes by name equality with mSelectCategory,
 * not by position. So setSelectCategory only stores the name and asks for a rebind.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;

/**
 * The categories a reader report can be filed under, one name a row; the row whose name is the
 * chosen category is drawn selected.
 */
public class BaoliaoCategoryAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<NewsBean> mList;
    private String mSelectCategory;

    public BaoliaoCategoryAdapter(Context context, List<NewsBean> list, String selectCategory) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        mSelectCategory = selectCategory;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NewsBean getItem(int position) {
        // There is no range check; positions come from the list view within getCount().
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is none to recycle. Its text and selected state are
        // set on every bind, since a recycled row keeps the old ones.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jushi_item_baoliaocategory, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_category);
        String category = getItem(position).getName();
        name.setText(category);
        // A null name is never selected, and a null choice selects nothing. Duplicate names are
        // all selected together.
        name.setSelected(category != null && category.equals(mSelectCategory));
        return convertView;
    }

    public void setSelectCategory(String selectCategory) {
        mSelectCategory = selectCategory;
        notifyDataSetChanged();
    }
}
