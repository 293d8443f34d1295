/*
 * Splits a category list into groups of up to eight and builds one GridView per group. Each grid
 * auto-fits columns of the given width, stretches them, applies the given spacings and a
 * transparent cache colour hint, and is backed by its own CategoryGridAdpater.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.adapter.CategoryGridAdpater;
import listen.juyun.com.bean.CategoryBean;

public class NewsGridView {

	private static final String TAG = "NewsGridView";

	public List<GridView> getView(Context context, int ColumnWidth, int verticalSpacing, int horizontalSpacing, List<CategoryBean> bean) {
		List<GridView> gridViewList = new ArrayList<GridView>();
		ArrayList<CategoryBean> data_list = new ArrayList<>();
		for (int i=0;i<bean.size();i++){
			CategoryBean Singlebean = bean.get(i);
			data_list.add(Singlebean);
			// A grid is closed after every eighth item and after the last one. For example, 19
			// items give grids of 8, 8 and 3, and an empty list gives no grids.
			if((i+1)%8 == 0 || i==(bean.size()-1)) {
				System.out.println("满载了");
				GridView view = new GridView(context);
				// -1 is GridView.AUTO_FIT, so the column count follows the available width and the
				// column width.
				view.setNumColumns(-1);
				view.setColumnWidth(ColumnWidth);
				view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				view.setVerticalSpacing(verticalSpacing);
				view.setHorizontalSpacing(horizontalSpacing);
				view.setCacheColorHint(context.getResources().getColor(R.color.jushi_transparent));
				CategoryGridAdpater sim_adapter = new CategoryGridAdpater(context, data_list);
				view.setAdapter(sim_adapter);
				gridViewList.add(view);
				// A new list is started for each group, so no adapter shares its list with the
				// next grid.
				data_list = new ArrayList<>();
			}
		}

		return gridViewList;
	}

}
