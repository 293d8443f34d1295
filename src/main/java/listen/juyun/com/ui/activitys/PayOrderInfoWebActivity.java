/*
 * Keeps one flag. shouldOverrideUrlLoading sets it after handing a link to another app, and
 * onResume reads it to close the screen with the result.
 */
package listen.juyun.com.ui.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;

/**
 * Opens an order's pay page (the "url" extra) in a WebView. Links the page hands to a pay app
 * (any non-http scheme, e.g. weixin://) are passed to that app; once the user comes back from it,
 * the screen ends with result 1 so that the caller asks the server for the order's state.
 */
public class PayOrderInfoWebActivity extends BaseActivity {

	private boolean handedToPayApp;

	@Override
	public int setLayoutId() {
		return R.layout.jushi_activity_payurlweb;
	}

	@Override
	public void init() {
		((TextView) findViewById(R.id.title_name)).setText("支付");
		findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		final View loadingView = findViewById(R.id.payurl_loadingView);
		WebView webView = (WebView) findViewById(R.id.payurl_detail_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Both http and https stay in the WebView; every other scheme is offered to an
				// installed app.
				if (url.startsWith("http")) {
					return false;
				}
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					// Set only after startActivity succeeds, so a missing app shows the toast and
					// keeps the screen open.
					handedToPayApp = true;
				} catch (ActivityNotFoundException e) {
					showToast("未安装支付应用");
				}
				// True in both cases, so the WebView never tries to load the scheme itself.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Hidden as soon as a page finishes loading.
				loadingView.setVisibility(View.GONE);
			}
		});
		String url = getIntent().getStringExtra("url");
		if (url == null || url.isEmpty()) {
			loadingView.setVisibility(View.GONE);
			showToast("无支付信息！");
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// False on the first resume after creation. It is true only when the user comes back from
		// the pay app, which ends the screen with result 1.
		if (handedToPayApp) {
			setResult(1);
			finish();
		}
	}
}
