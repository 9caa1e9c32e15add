/*
 * Lays out a static help screen by computing pixel sizes and positions for every view from the
 * display size. onCreate derives a 9:16 layout area from the display height, centres it
 * horizontally, and then places the title, back button, a body text block and three icon-and-label
 * rows in that area. Each view gets a text size chosen from the display width and a fresh set of
 * layout params built from fractions of the area. The back button opens HomeActivity; nothing else
 * on the screen reacts to input.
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

public class HelpActivity extends Activity {
	
	private ImageButton btnBack;
	private TextView txtTitle;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private double ratio = 9.0 / 16.0;
	private int width;
	private int height;
	private int screenWidth;
	private int screenGap;
	private ImageView imgSound;
	private ImageView imgShare;
	private ImageView imgDone;
	private TextView txtSound;
	private TextView txtShare;
	private TextView txtDone;
	private TextView txtContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_help);
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		
		height = size.y;
		// Width is derived only from height, so a 1080x1920 display gives a 1080-wide area with
		// screenGap 0, while 800x1280 gives 720 wide and a 40 px gap that is added to each x
		// position below.
		width = (int) (ratio * height);
		screenWidth = size.x;
		// Screen gap (for center)
		screenGap = (screenWidth - width) / 2;
		
		/** FOR TITLE **/
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
    	// Title text is 18 up to 480 px wide, 28 from 481 to 720, but 34 at exactly 600 and above
    	// 720.
    	if (screenWidth <= 480)
    		txtTitle.setTextSize(18);
    	else if (screenWidth > 480 && screenWidth <= 720)
    	{
    		txtTitle.setTextSize(28);
    		if (screenWidth == 600)
    		{
    			txtTitle.setTextSize(34);
    		}
    	}
    	else
    		txtTitle.setTextSize(34);
    	txtTitle.measure(0, 0);
    	txtTitle.setLayoutParams(new RelativeLayout.LayoutParams((int)(width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
    	// The width set just before is copied into these margin params, then wrapped in new
    	// RelativeLayout params, so each view ends up with its own object even though marginParams
    	// and layoutParams are reused for every view below.
    	marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
    	marginParams.setMargins(width / 24 + screenGap, (int)(height / 36.57), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtTitle.setLayoutParams(layoutParams);
	  	
	  	/** BUTTON BACK **/
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// The back button is a square one fourteen-point-fourth of the area width, 75 px at width
		// 1080, placed 30 px plus the gap from the left and 75 px down at height 1920.
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/14.4), (int)(width/14.4)));
		btnBack.setX(width/36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iHome = new Intent(HelpActivity.this, HomeActivity.class);
				startActivity(iHome);
			}
		});
		
		/** FOR CONTENT **/
		txtContent = (TextView) findViewById(R.id.txtContent);
		txtContent.setTextColor(Color.WHITE);
    	// Body texts use a smaller scale than the title: 12, then 14, with 600 and anything above
    	// 720 getting 20.
    	if (screenWidth <= 480)
    		txtContent.setTextSize(12);
    	else if (screenWidth > 480 && screenWidth <= 720)
    	{
    		txtContent.setTextSize(14);
    		if (screenWidth == 600)
    		{
    			txtContent.setTextSize(20);
    		}
    	}
    	else
    		txtContent.setTextSize(20);
    	txtContent.measure(0, 0);
    	// The content block has a fixed box of width/1.16 by height/1.83, about 931x1049 on a
    	// 1080x1920 area, placed 75 px plus the gap left and 225 px down.
    	txtContent.setLayoutParams(new RelativeLayout.LayoutParams((int)(width / 1.16), (int)(height / 1.83)));
    	marginParams = new ViewGroup.MarginLayoutParams(txtContent.getLayoutParams());
    	marginParams.setMargins((int)(width / 14.4) + screenGap, (int)(height / 8.53), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtContent.setLayoutParams(layoutParams);
    	
    	/** FOR SOUND **/
		imgSound = (ImageView) findViewById(R.id.imgSound);
		// All three icons share one column: squares of width/9, 120 px at width 1080, starting
		// width/12 plus the gap from the left.
		imgSound.setLayoutParams(new RelativeLayout.LayoutParams(width / 9, width / 9));
		imgSound.setX(width/12 + screenGap);
		imgSound.setY((int)(height / 2.67));
		
		txtSound = (TextView) findViewById(R.id.txtSound);
		txtSound.setTextColor(Color.WHITE);
    	if (screenWidth <= 480)
    		txtSound.setTextSize(12);
    	else if (screenWidth > 480 && screenWidth <= 720)
    	{
    		txtSound.setTextSize(14);
    		if (screenWidth == 600)
    		{
    			txtSound.setTextSize(20);
    		}
    	}
    	else
    		txtSound.setTextSize(20);
    	txtSound.measure(0, 0);
    	txtSound.setLayoutParams(new RelativeLayout.LayoutParams((int)(width / 1.44), RelativeLayout.LayoutParams.WRAP_CONTENT));
    	marginParams = new ViewGroup.MarginLayoutParams(txtSound.getLayoutParams());
    	// Labels start at width/4 plus the gap, right of the icon column, and a little lower than
    	// their icon: at 1920 high the sound icon is at y 719 and its label at 758.
    	marginParams.setMargins(width / 4 + screenGap, (int)(height / 2.53), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtSound.setLayoutParams(layoutParams);
    	
    	/** FOR SHARE **/
		imgShare = (ImageView) findViewById(R.id.imgShare);
		imgShare.setLayoutParams(new RelativeLayout.LayoutParams(width / 9, width / 9));
		imgShare.setX(width/12 + screenGap);
		// Share row at 1920 high: icon at y 870, label at 893.
		imgShare.setY((int)(height / 2.206));
		
		txtShare = (TextView) findViewById(R.id.txtShare);
		txtShare.setTextColor(Color.WHITE);
    	if (screenWidth <= 480)
    		txtShare.setTextSize(12);
    	else if (screenWidth > 480 && screenWidth <= 720)
    	{
    		txtShare.setTextSize(14);
    		if (screenWidth == 600)
    		{
    			txtShare.setTextSize(20);
    		}
    	}
    	else
    		txtShare.setTextSize(20);
    	txtShare.measure(0, 0);
    	txtShare.setLayoutParams(new RelativeLayout.LayoutParams((int)(width / 1.44), RelativeLayout.LayoutParams.WRAP_CONTENT));
    	marginParams = new ViewGroup.MarginLayoutParams(txtShare.getLayoutParams());
    	marginParams.setMargins(width / 4 + screenGap, (int)(height / 2.15), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtShare.setLayoutParams(layoutParams);
    	
    	/** FOR DONE **/
		imgDone = (ImageView) findViewById(R.id.imgDone);
		imgDone.setLayoutParams(new RelativeLayout.LayoutParams(width / 9, width / 9));
		imgDone.setX(width/12 + screenGap);
		// Done row at 1920 high: icon at y 1021, label at 1043, the lowest pair on the screen.
		imgDone.setY((int)(height / 1.88));
		
		txtDone = (TextView) findViewById(R.id.txtDone);
		txtDone.setTextColor(Color.WHITE);
    	if (screenWidth <= 480)
    		txtDone.setTextSize(12);
    	else if (screenWidth > 480 && screenWidth <= 720)
    	{
    		txtDone.setTextSize(14);
    		if (screenWidth == 600)
    		{
    			txtDone.setTextSize(20);
    		}
    	}
    	else
    		txtDone.setTextSize(20);
    	txtDone.measure(0, 0);
    	txtDone.setLayoutParams(new RelativeLayout.LayoutParams((int)(width / 1.44), RelativeLayout.LayoutParams.WRAP_CONTENT));
    	marginParams = new ViewGroup.MarginLayoutParams(txtDone.getLayoutParams());
    	marginParams.setMargins(width / 4 + screenGap, (int)(height / 1.84), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtDone.setLayoutParams(layoutParams);
	}
}
