/*
 * Shows a social profile page inside a WebView between a header with a back button and a refresh
 * button near the bottom. onCreate sizes every view from a 9:16 column derived from the display
 * height, centered by the side gap. It then configures the WebView, starts loading the page and
 * attaches a WebViewClient so that links open in place. The back button opens SettingActivity, and
 * refresh reloads whatever page the view currently shows.
 */
package com.tortalix.itranslate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tortalix.itranslate.R;

public class TwitterActivity extends Activity {
	
	private double ratio = 0.5625;
	private int height;
	private int width;
	private int screenWidth;
	
	private int screenGap;
	
	private TextView txtTitle;
	private MarginLayoutParams marginParams;
	private LayoutParams layoutParams;
	private ImageButton btnBack;
	private WebView webView;
	private ImageButton btnRefresh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_twitter);
		
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		
		// get height of screen
		height = size.y;
		// calculating width of screen
		width = (int)(ratio * height);
		
		// calculating screen gap if exist
		screenWidth = size.x;
		// Every x position adds this gap; for 1200x1920 the column is 1080 wide with 60 pixels on
		// each side.
		screenGap = (screenWidth - width) / 2;
		
		// initializing header text view for this activity
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		// Title sizes in sp: 18 up to 480 wide, 28 from 481 to 720, and 34 at exactly 600 or above
		// 720.
		if (screenWidth <= 480) {
			txtTitle.setTextSize(18);	
		} else if (screenWidth > 480 && screenWidth <= 720) {
			txtTitle.setTextSize(28);
			if (screenWidth == 600) {
				txtTitle.setTextSize(34);
			}
		} else {
			txtTitle.setTextSize(34);
		}
		txtTitle.measure(0, 0);
		txtTitle.setLayoutParams(new LayoutParams((int)(width / 1.09), LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
		marginParams.setMargins(width / 24 + screenGap, (int)(height / 36.57), 0, 0);
		layoutParams = new LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
		
		// initializing button X for this activity
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		btnBack.setLayoutParams(new LayoutParams((int)(width / 14.4), (int)(width / 14.4)));
		btnBack.setX(width / 36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iSetting = new Intent(TwitterActivity.this, SettingActivity.class);
				startActivity(iSetting);
			}
		});
		webView = (WebView) findViewById(R.id.webView);
		// The web view spans the full parent width, ignoring the gap, and is (int)(1920/1.28) =
		// 1500 tall from y = 195 on a 1920 display.
		webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int)(height / 1.28)));
		webView.setX(0);
		webView.setY((int)(height / 9.84));
		// Turns on JavaScript, file and content access, and DOM storage for pages shown in this
		// view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Replaces the device's default user agent with this fixed string, so the site receives
		// this string instead.
		webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
		// Loading starts before the client below is attached, and the client then handles
		// navigation from that point on.
		webView.loadUrl("https://twitter.com/appmaker");
		// keep link navigation inside this web view
		webView.setWebViewClient(new WebViewClient() {
			// Returning false means this WebView loads the requested address itself rather than
			// passing it on to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		
		btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
		// The refresh button is width/9 square, 120 on a 1080 column, at x = (int)(1080/1.14) =
		// 947 plus the gap and y = (int)(1920/1.127) = 1703.
		btnRefresh.setLayoutParams(new LayoutParams(width / 9, width / 9));
		btnRefresh.setX((int)(width / 1.14) + screenGap);
		btnRefresh.setY((int)(height / 1.127));
		btnRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloads the page currently shown, which after link taps may differ from the one
				// first loaded.
				webView.reload();
			}
		});
	}
}
