/*
 * Shows a team screen with a header, a back button, a globe image and a body text block. All of
 * them are placed on a 9:16 column worked out from the display height and centered by the side
 * gap. All work happens once in onCreate, and the back button opens SettingActivity. The title and
 * body each get a text size chosen from the raw screen width, then a size and margins set through
 * RelativeLayout params.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tortalix.itranslate.R;

/**
 * Interaction for team activity
 * 
 */

public class TeamActivity extends Activity {
	
	/**
	 * 0.5625 is 9/16, so an 800-pixel-tall display yields a column of (int)(0.5625*800) = 450
	 * pixels.
	 */
	private double ratio = 0.5625;
	private int height;
	private int width;
	private int screenWidth;
	
	private int screenGap;
	
	private TextView txtTitle;
	private MarginLayoutParams marginParams;
	private LayoutParams layoutParams;
	private ImageButton btnBack;
	private ImageView imgGlobe;
	private TextView txtContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_team);
		
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		
		// get height of screen
		height = size.y;
		// calculating width of screen
		width = (int)(ratio * height);
		
		// calculating screen gap if exist
		screenWidth = size.x;
		// For 480x800 the gap is (480-450)/2 = 15, and every x position below adds it so the
		// column stays centered.
		screenGap = (screenWidth - width) / 2;
		
		// initializing header text view for this activity
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		// Title sizes in sp: 18 up to 480 wide, 28 for 481 to 720, and 34 for exactly 600 or
		// anything wider than 720.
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
		// The back button is width/14.4 square, 31 pixels on a 450 column, at x = 450/36 + 15 = 27
		// and y = (int)(800/25.6) = 31.
		btnBack.setLayoutParams(new LayoutParams((int)(width / 14.4), (int)(width / 14.4)));
		btnBack.setX(width / 36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iSetting = new Intent(TeamActivity.this, SettingActivity.class);
				startActivity(iSetting);
			}
		});
		
		imgGlobe = (ImageView) findViewById(R.id.imgGlobe);
		// The globe is a square of width/2.4, 450 pixels on a 1080 column. Its x is
		// (int)(1080/3.42) = 315 plus the gap, so its center lands at 315 + 225 = 540, the middle
		// of the column.
		imgGlobe.setLayoutParams(new LayoutParams((int)(width / 2.4), (int)(width / 2.4)));
		imgGlobe.setX((int)(width / 3.42) + screenGap);
		imgGlobe.setY((int)(height / 8.53));
		
		txtContent = (TextView) findViewById(R.id.txtContent);
		txtContent.setTextColor(Color.WHITE);
		// Body text uses smaller sizes than the title: 12 up to 480, 14 for 481 to 720, and 20 for
		// exactly 600 or anything wider.
		if (screenWidth <= 480) {
			txtContent.setTextSize(12);	
		} else if (screenWidth > 480 && screenWidth <= 720) {
			txtContent.setTextSize(14);
			if (screenWidth == 600) {
				txtContent.setTextSize(20);
			}
		} else {
			txtContent.setTextSize(20);
		}
		txtContent.measure(0, 0);
		// The body box has a fixed size, (int)(1080/1.09) = 990 wide and (int)(1920/1.28) = 1500
		// tall on a 1080x1920 display, and is rewrapped with margins below.
		txtContent.setLayoutParams(new LayoutParams((int)(width / 1.09), (int)(height / 1.28)));
		marginParams = new ViewGroup.MarginLayoutParams(txtContent.getLayoutParams());
		// The top margin is (int)(1920/2.97) = 646 on a 1920 display. The marginParams and
		// layoutParams fields are reassigned here after the title already took its own params
		// object.
		marginParams.setMargins(width / 24 + screenGap, (int)(height / 2.97), 0, 0);
		layoutParams = new LayoutParams(marginParams);
		txtContent.setLayoutParams(layoutParams);
	}
}
