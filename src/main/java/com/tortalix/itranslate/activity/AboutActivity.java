/*
 * Builds the about screen in code by sizing and placing a title, back button, globe image, content
 * text, design credit and logo, all scaled from the display height. onCreate computes a design
 * width of 0.5625 of the height once and adds half the spare screen width to every x offset, which
 * centres the layout. The back button opens SettingActivity, and onDestroy hands the three image
 * views to ImageLoaderHelper.destroyBitmap.
 */
package com.tortalix.itranslate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortalix.itranslate.R;
import com.tortalix.itranslate.utilities.ImageLoaderHelper;

public class AboutActivity extends Activity {

	private TextView txtTitle;
	private ImageButton btnBack;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private TextView txtContent;
	private TextView txtDesign;
	private ImageView imgGlobe;
	private ImageView imgLogo;

	private int width;
	private int height;
	/**
	 * The design width is the display height times this, which is 9/16 of it, so a 1280-pixel-tall
	 * display gives width 720.
	 */
	private double ratio = 0.5625;
	private int screenWidth;
	/**
	 * Half of the screen width beyond the design width, added to every x. With screenWidth 800 and
	 * width 720 it is 40, and a screen narrower than the design width makes it negative.
	 */
	private int screenGap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is called before the content view is set so the push-left animations play as this
		// screen opens.
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_about);
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		screenGap = (screenWidth - width) / 2;
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		
		// Sizes are in scaled pixels and step up with screen width. A width of exactly 600 gets
		// 34, the size otherwise used only above 720.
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
		// The first params carry only the size. They are copied into MarginLayoutParams to add
		// margins, then wrapped back into RelativeLayout.LayoutParams for the RelativeLayout
		// parent. With width 720, height 1280 and gap 40, the title is 660 wide at left 70 and top
		// 35.
		txtTitle.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
		marginParams.setMargins((width / 24) + screenGap, (int) (height / 36.57), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
		
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// The square button is 1/14.4 of the width, which is 50 at width 720, placed at x 20 plus
		// the gap and y 50.
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 14.4), (int) (width / 14.4)));
		btnBack.setX((width / 36) + screenGap);
		btnBack.setY((int) (height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent iSetting = new Intent(AboutActivity.this, SettingActivity.class);
				startActivity(iSetting);
			}
		});
		
		imgGlobe = (ImageView) findViewById(R.id.imgGlobe);
		imgGlobe.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 2.4), (int) (width / 2.4)));
		imgGlobe.setX((int) (width / 3.42) + screenGap);
		imgGlobe.setY((int) (height / 8.53));
		
		txtContent = (TextView) findViewById(R.id.txtContent);
		txtContent.setTextColor(Color.WHITE);
		
		if (screenWidth <= 480) {
			txtContent.setTextSize(10);
		} else if (screenWidth > 480 && screenWidth <= 720) {
			txtContent.setTextSize(14);
			if (screenWidth == 600) {
				txtContent.setTextSize(20);
			}
		} else {
			txtContent.setTextSize(20);
		} 
		
		txtContent.measure(0, 0);
		// The content box is height/1.28 tall and starts at height/2.97, so for height 1280 it is
		// 1000 tall and starts at top 430.
		txtContent.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 1.09), (int) (height / 1.28)));
		marginParams = new ViewGroup.MarginLayoutParams(txtContent.getLayoutParams());
		marginParams.setMargins((width / 24) + screenGap, (int) (height / 2.97), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtContent.setLayoutParams(layoutParams);
		
		txtDesign = (TextView) findViewById(R.id.txtDesign);
		txtDesign.setTextColor(Color.LTGRAY);
		if (screenWidth <= 480) {
			txtDesign.setTextSize(10);
		} else {
			txtDesign.setTextSize(14);
		} 
		
		txtDesign.measure(0, 0);
		txtDesign.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtDesign.getLayoutParams());
		marginParams.setMargins((width / 24) + screenGap, (int) (height / 1.54), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtDesign.setLayoutParams(layoutParams);
		
		imgLogo = (ImageView) findViewById(R.id.imgLogo);
		imgLogo.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 1.8), (int) (width / 2.4)));
		imgLogo.setX((int) (width / 4.5) + screenGap);
		imgLogo.setY((int) (height / 1.49));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ImageButton extends ImageView, so the back button's id also passes the cast in
		// destroyImageView.
		destroyImageView(R.id.imgGlobe);
		destroyImageView(R.id.imgLogo);
		destroyImageView(R.id.imgBack);
	}
	
	/**
	 * Any exception is caught and printed, so one failing view neither escapes onDestroy nor stops
	 * the calls for the rest.
	 */
	private void destroyImageView(int id) {
		try {
			ImageLoaderHelper.destroyBitmap((ImageView) findViewById(id));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
