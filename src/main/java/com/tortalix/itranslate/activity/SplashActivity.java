package com.tortalix.itranslate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tortalix.itranslate.R;
import com.tortalix.itranslate.utilities.FilePath;

/**
 * Splash screen
 * 
 */

public class SplashActivity extends Activity {
	private double ratio = 0.5625;
	private int height;
	private int width;
	private int screenWidth;
	
	private int screenGap;
	
	private MarginLayoutParams marginParams;
	private LayoutParams layoutParams;
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The splash keeps no state beyond the layout. It hands over to the home screen after a
		// fixed delay.
		setContentView(R.layout.activity_splash2);
		
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		
		// get height of screen
		height = size.y;
		// calculating width of screen
		width = (int)(ratio * height);
		
		// calculating screen gap if exist
		screenWidth = size.x;
		screenGap = (screenWidth - width) / 2;
		
		TextView title = (TextView) findViewById(R.id.txtTitle);
		// Sizes are in scaled pixels. A 600 px wide screen takes the largest size, the same as
		// screens above 720.
		if (screenWidth <= 480) {
			title.setTextSize(36);	
		} else if (screenWidth > 480 && screenWidth <= 720) {
			title.setTextSize(50);
			if (screenWidth == 600) {
				title.setTextSize(65);
			}
		} else {
			title.setTextSize(65);
		}
		title.measure(0, 0);
		marginParams = new ViewGroup.MarginLayoutParams(title.getLayoutParams());
		// The only margin is at the top: height/12.8, which is 100 px on a 1280 px tall screen.
		marginParams.setMargins(0, (int)(height / 12.8), 0, 0);
		layoutParams = new LayoutParams(marginParams);
		title.setLayoutParams(layoutParams);
		
		FilePath filePath = new FilePath(this);
		filePath.checkUsage();
		
		// show the splash screen for a fixed delay
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start the home activity
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				// The splash finishes right after this, so Back from the home screen does not
				// return to it.
				startActivity(i);

				// close this activity
				finish();
			}
		}, 3000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash before the delay cancels the home screen.
		handler.removeCallbacksAndMessages(null);
	}
}
