/*
 * Base for detail screens: subclasses call initTitleBar after their layout is set, and the empty
 * initView, initData and initListener let them override only what they need.
 */
package tide.juyun.com.ui.activitys;

import android.view.View;
import android.widget.TextView;

import tide.juyun.com.base.BaseActivity;

import calberia.app.zstj.R;

/**
 * A detail screen under a title bar whose back button closes it (layouts with news_detail_back
 * and news_detail_top_title).
 */
abstract class DetailPageActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;

    protected void initTitleBar(String title) {
        findViewById(R.id.news_detail_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.news_detail_top_title);
        titleView.setText(title);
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

    @Override
    public void onClick(View v) {
        // Any view that routes its click here closes the screen; initTitleBar registers only the
        // back button.
        finish();
    }
}
