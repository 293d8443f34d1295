/*
 * Sets up a title bar that shows the fixed topic label and has a back button that finishes the
 * activity. It then fills fl_content with a RecyclerViewMoreFragment built from a fresh
 * CategoryMore whose only set field is the list URL from the intent. All the work happens in init;
 * the other hooks of the base class are left empty.
 */
package listen.juyun.com.ui.activitys;

import android.view.View;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.bean.CategoryMore;
import listen.juyun.com.ui.fragment.RecyclerViewMoreFragment;

/**
 * A special topic ("专题"): the news list at the "list_url" extra, shown by the column list
 * fragment under a title bar.
 */
public class ZhuanTiActivity extends BaseActivity {

	@Override
	public int setLayoutId() {
		return R.layout.jushi_activity_publicusefirst;
	}

	@Override
	public void init() {
		TextView title = (TextView) findViewById(R.id.title_name);
		title.setVisibility(View.VISIBLE);
		title.setText("专题");
		findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A new fragment is added only when mSavedInstanceState is null. A recreated activity gets
		// its fragment back from the fragment manager, and replacing it here would discard that
		// restored fragment and its state.
		if (mSavedInstanceState == null) {
			CategoryMore categoryMore = new CategoryMore();
			String listUrl = getIntent().getStringExtra("list_url");
			// A missing extra becomes an empty string, so the CategoryMore never carries a null
			// list URL.
			categoryMore.setListUrl(listUrl == null ? "" : listUrl);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_content, RecyclerViewMoreFragment.getInstance(categoryMore)).commit();
		}
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
	}
}
