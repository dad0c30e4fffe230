/*
 * Shows a full-screen WebView for the URL intent extra with JavaScript enabled. It exposes a
 * js2java object whose clickToClose method lets page script finish this activity.
 */
package com.zalrilin.sdks.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra("URL");

		webview = new WebView(this);

		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);
		JsToJava jsobj = new JsToJava();
		webview.addJavascriptInterface(jsobj,"js2java"); //Android4.2及以上的设备需要增加@JavascriptInterface
		
		setContentView(webview);
	}
	
	private class JsToJava {
		// 供页面JS调用
		@JavascriptInterface
		public void clickToClose() {
			finish(); //关闭webview
		}
	}
}
