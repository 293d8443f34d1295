/*
 * Reads the version and download address from the intent extras under UpdateService's keys. The
 * update button hands the download to UpdateUtils along with the state label, and the later button
 * stores the next prompt time in shared preferences under timer.
 */
package listen.juyun.com.ui.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.service.UpdateService;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.UpdateUtils;

/**
 * Asks whether to install the new version that UpdateService was told about (its version and
 * download address are the extras). "Update" downloads and installs it; "later" puts the question
 * off for two hours, as the app's other update prompts do.
 */
public class UpdateEditionActivity extends Activity implements View.OnClickListener {

	private TextView tv_update_state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jushi_activity_update_edition);
		String version = getIntent().getStringExtra(UpdateService.VERSION);
		((TextView) findViewById(R.id.tv_update_title)).setText("发现新版本" + (version == null ? "" : version));
		tv_update_state = (TextView) findViewById(R.id.tv_update_state);
		findViewById(R.id.tv_update_now).setOnClickListener(this);
		findViewById(R.id.tv_update_later).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_update_now) {
			String url = getIntent().getStringExtra(UpdateService.URL);
			// Without an address the prompt stays open and only the message changes.
			if (url == null || url.isEmpty()) {
				tv_update_state.setText("没有下载地址");
				return;
			}
			// The button is hidden so the download cannot be started twice.
			v.setVisibility(View.GONE);
			tv_update_state.setText("正在升级中···");
			UpdateUtils.getInstance(this, url, getIntent().getStringExtra(UpdateService.VERSION)).download(tv_update_state);
		} else {
			// Now plus 7,200,000 ms (two hours), stored as a string of milliseconds.
			SharePreUtil.saveString(this, "timer", (System.currentTimeMillis() + 2 * 60 * 60 * 1000) + "");
			finish();
		}
	}
}
