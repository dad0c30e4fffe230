/*
 * Starts the web view activity with a URL extra. It checks that the activity shows a WebView
 * loading that URL with JavaScript enabled, and that the page can close the activity through the
 * js2java interface.
 */
package com.zalrilin.sdks.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	@Test
	public void showsTheUrlAndThePageClosesIt() throws Exception {
		String url = "https://www.example.com/notice.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url);
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webview = (WebView) shadowOf(activity).getContentView();
		assertEquals(url, shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());

		Object js2java = shadowOf(webview).getJavascriptInterface("js2java");
		Method clickToClose = js2java.getClass().getMethod("clickToClose");
		// setAccessible lets reflection invoke the method even when the class of the interface
		// object is not public.
		clickToClose.setAccessible(true);
		clickToClose.invoke(js2java);
		assertTrue(activity.isFinishing());
	}
}
