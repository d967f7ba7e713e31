/*
 * Displays, in a WebView, the page whose address arrives in the "url" string extra, such as the
 * transport list built by AirportStrategyIndex. onCreate reads the extra, then configures and
 * loads the WebView, with loading dialog 0 covering the wait until the first page finishes. Links
 * open inside the same view, and the back key walks its history before closing.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

//机场攻略详情
public class AirportTransportWebView extends MyActivity {

    private WebView webView;
    private String url = "";
    private AnimationDrawable loadingAnimation;

    /**
     * getStringExtra returns null when the extra is absent, replacing the empty default.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
    }

    public void setupAndLoadWebView() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        // 页面支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 加载网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultFontSize(20);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Every load goes to the network instead of the HTTP cache; DOM storage and an 8 MB
        // application cache in the app's cache directory are turned on.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webView.loadUrl(url);
        // Shown once loading starts; onPageFinished or a user cancel removes it.
        showDialog(0);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                removeDialog(0);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Requests focus as a touch would, so the page can take input without the user first
        // tapping the view.
        webView.requestFocusFromTouch();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.airport_info);
        loadIntentData();
        setupAndLoadWebView();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            // Cancelable loading dialog: cancelling stops the animation and removes the dialog, so
            // a later showDialog(0) rebuilds it.
            case 0:
                LayoutInflater inflater = LayoutInflater.from(this);
                View vLoad = inflater.inflate(R.layout.loding_wait, null); // 得到加载view
                ImageView imageView = (ImageView) vLoad
                        .findViewById(R.id.animImg);
                loadingAnimation = (AnimationDrawable) imageView.getBackground();
                imageView.post(new Runnable() {
                    public void run() {
                        loadingAnimation.start();
                    }
                });
                dialog = new Dialog(this, R.style.dialog); // 创建自定义样式dialog
                dialog.setContentView(vLoad);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        loadingAnimation.stop();
                        removeDialog(0);
                    }
                });
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists and closes the activity only when it
        // does not; other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
