/*
 * Opens a payment web page in a WebView with JavaScript enabled, appending the numeric uid extra
 * as a session query parameter. A WebChromeClient drives the window progress, hides the loading
 * overlay once loading reaches 80 percent, and turns page JavaScript alerts into native dialogs.
 * With no payment URL nothing is loaded and a toast reports the missing payment information.
 */
package listen.juyun.com.ui.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import listen.juyun.com.R;
import listen.juyun.com.base.BaseActivity;
import listen.juyun.com.utils.LogUtil;

public class PayUrlWebActivity extends BaseActivity implements View.OnClickListener {
	
	private WebView wPayPage;
	
	private RelativeLayout payurl_back;
	private TextView title;
	private RelativeLayout payurl_loadingView;
	private String payUrl;
	private int sessionid;
	private AlertDialog finishAlert;

	@Override
	public int setLayoutId() {
		return R.layout.jushi_activity_payurlweb;
	}

	@Override
	public void init() {

	}

	@Override
	public void initView() {
		
		wPayPage = (WebView) findViewById(R.id.payurl_detail_webview);
		payurl_back = (RelativeLayout) findViewById(R.id.rl_back);
		title = (TextView) findViewById(R.id.title_name);
		title.setText("支付");
		payurl_loadingView = (RelativeLayout) findViewById(R.id.payurl_loadingView);
		
		Intent i = getIntent();
		payUrl = i.getStringExtra("payUrl");
		// parseInt throws NumberFormatException if the uid extra is missing or not a whole number.
		// With uid "42", the page requested is payUrl followed by ?session=42.
		sessionid = Integer.parseInt(i.getStringExtra("uid"));

		if (payUrl != null && !payUrl.equals("")) {
			WebSettings set = wPayPage.getSettings();
			set.setJavaScriptEnabled(true);
			wPayPage.loadUrl(payUrl + "?session=" + sessionid);
			payurl_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			wPayPage.setWebChromeClient(new WebChromeClient() { // 设置获取title title、浏览器进度条
				@Override
				public void onReceivedTitle(WebView view, String titlexs) {
					super.onReceivedTitle(view, titlexs);
				}

				public void onShowCustomView(View view,
						WebChromeClient.CustomViewCallback callback) {
				}

				public void onHideCustomView() {
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType) {
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg) {
					openFileChooser(uploadMsg, "");
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg,
						String acceptType, String capture) {
					openFileChooser(uploadMsg, acceptType);
				}

				public void onProgressChanged(WebView view, int newProgress) {
					// Window progress runs from 0 to 10000, so WebView's percentage is scaled by
					// 100; for example, 45 becomes 4500.
					PayUrlWebActivity.this.setProgress(newProgress * 100);
					// Nothing here makes the overlay visible again, so it stays hidden for later
					// page loads.
					if (newProgress >= 80) {
						payurl_loadingView.setVisibility(View.GONE);
					}
				}

				@Override
				public boolean onJsAlert(WebView view, String url,
						String message, JsResult result) {
					LogUtil.i("resu.......", "js result->" + message);
					PayUrlWebActivity.this.dialog(message).show();
					// Confirming at once lets the page's script continue without waiting for the
					// user, and returning true stops WebView from showing its own alert.
					result.confirm();
					return true;
				}

			});
		} else {
			payurl_loadingView.setVisibility(View.GONE);
			Toast.makeText(this, "无支付信息！", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {	
	}
	
	/**
	 * Each call builds a fresh dialog and stores it in finishAlert, replacing any earlier one. Its
	 * only button dismisses it, and the caller must call show().
	 */
	protected AlertDialog dialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		finishAlert = builder.create();
		return finishAlert;
	}

}
