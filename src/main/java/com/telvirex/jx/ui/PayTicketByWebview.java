/*
 * Shows a payment web page inside a WebView for a URL handed in through the intent. onCreate reads
 * referUrl and payCode, picks the title from payCode, then configures the WebView, shows loading
 * dialog 0 and starts the load. Dialog 0 is removed when the page finishes or when the user
 * cancels it. Every link the user follows is loaded inside the same WebView. Leaving through the
 * top-left button, or through back when there is no page history, sets RESULT_OK before finishing,
 * so the caller gets the same result code either way.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.telvirex.jx.R;
import com.telvirex.jx.utils.AppLog;

public class PayTicketByWebview extends MyActivity {
	private WebView webView;
	private AnimationDrawable loadingAnim;
	/**
	 * Both start empty and are overwritten in onCreate with the intent extras, which are null when
	 * the caller omits them.
	 */
	private String referUrl = "";
	private String payCode = "";

	private void setUpWebViewAndLoadPage() {
		// 绑定监听
		leftMenuButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setDefaultFontSize(20);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		// 设置不可访问本地文件
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);// 设置缓冲大小，我设的是8M
		// The application cache is kept under the app's private cache directory.
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAppCacheEnabled(true);
		// Loading dialog 0 stays visible until onPageFinished removes it or the user cancels it.
		showDialog(0);
		webView.loadUrl(referUrl);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				PayTicketByWebview.this.removeDialog(0);
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				AppLog.logInfo("-------------->" , url);
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Returning RESULT_OK matches the back-key exit in onKeyDown; super.onClick still runs for
		// every view.
		if (v == leftMenuButton) {
			setResult(RESULT_OK);
			finish();
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.bdwallet_pay);
		referUrl = getIntent().getStringExtra("referUrl");
		payCode = getIntent().getStringExtra("payCode");
		// "P10".equals(payCode) is false when the extra is missing, so a null payCode gets the
		// generic title.
		if("P10".equals(payCode)){
			setTitleText("招行支付");
		}else{
			setTitleText("支付");
		}
		
		setUpWebViewAndLoadPage();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog reVal = null;

		switch (id) {
		case 0: {
			LayoutInflater factoryV0 = LayoutInflater.from(this);
			View viewV0 = factoryV0.inflate(R.layout.loding_wait, null);
			ImageView animImgV0 = (ImageView) viewV0
					.findViewById(R.id.animImg);
			// The image's background must be an AnimationDrawable; starting it in a posted
			// Runnable lets start run after the view is attached to the dialog window.
			loadingAnim = (AnimationDrawable) animImgV0.getBackground();

			animImgV0.post(new Runnable() {
				public void run() {
					loadingAnim.start();
				}
			});
			reVal = new Dialog(this, R.style.dialog);
			reVal.setContentView(viewV0);
			reVal.setCancelable(true);

			// Cancelling stops the animation and removes dialog 0, so a later showDialog(0) builds
			// a fresh one.
			reVal.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					loadingAnim.stop();
					PayTicketByWebview.this.removeDialog(0);
				}
			});

			break;
		}
		
		default:
			reVal = super.onCreateDialog(id);
		}

		return reVal;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back first walks the WebView history: after two link clicks, two back presses return to
		// the first page and a third ends the activity; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			// 返回网页上一页
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
			setResult(RESULT_OK);
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
