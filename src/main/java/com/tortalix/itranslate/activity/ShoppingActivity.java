/*
 * Shows a fixed list of shopping phrases under a header and a back button. Every view is sized
 * from a 9:16 column derived from the display height. onCreate first measures the display and
 * computes width, height and the side gap, then places the title, back button and list. It fills
 * listShopping through initText before handing that list to PhraseTextAdapter. Tapping a row opens
 * HomeActivity with that phrase in the "TextTalk" extra, and the back button opens
 * PharseBookActivity.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tortalix.itranslate.R;
import com.tortalix.itranslate.adapter.PhraseTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends Activity {
	
	/**
	 * Width-to-height factor of the layout column: 0.5625 is 9/16, so a display 1920 pixels tall
	 * gets a column 1080 pixels wide.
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
	private ListView listView;
	private List<String> listShopping;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_shopping);
		
		WindowManager wm = this.getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		
		// get height of screen
		height = size.y;
		// calculating width of screen
		width = (int)(ratio * height);
		
		// calculating screen gap if exist
		screenWidth = size.x;
		// Half of the leftover width, added to x positions to center the column. A 1200x1920
		// display gives width 1080 and gap 60. A display narrower than 9:16, such as 1080x2400,
		// gives width 1350 and gap -135, which moves the left-anchored views left.
		screenGap = (screenWidth - width) / 2;
		
		// initializing header text view for this activity
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		// Text size in sp is picked by raw pixel width: 480 or less gives 18, and 481 to 720 gives
		// 28, except exactly 600, which gets 34. Anything wider also gets 34.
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
		// The size set here is carried into the margin copy below, so this width survives the
		// rewrap; on a 1080 column it is (int)(1080/1.09) = 990.
		txtTitle.setLayoutParams(new LayoutParams((int)(width / 1.09), LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
		// The left margin insets the title by width/24 inside the column, and the top margin
		// scales with height; for 480x800 that is 450/24 + 15 = 33 and (int)(800/36.57) = 21.
		marginParams.setMargins(width / 24 + screenGap, (int)(height / 36.57), 0, 0);
		layoutParams = new LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
		
		// initializing button X for this activity
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// Square back button of width/14.4 pixels, which is 75 on a 1080 column, placed at x =
		// 1080/36 = 30 plus the gap and y = (int)(1920/25.6) = 75.
		btnBack.setLayoutParams(new LayoutParams((int)(width / 14.4), (int)(width / 14.4)));
		btnBack.setX(width / 36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iPhraseBook = new Intent(ShoppingActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});
		
		listView = (ListView) findViewById(R.id.listCategory);
		// The list starts below the header and leaves a bottom strip: for a 1920 height it starts
		// at y 195 and is 1920 - 195 - 60 = 1665 tall.
		listView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height - (int)(height / 9.84) - (height / 32)));
		listView.setX(0);
		listView.setY((int)(height / 9.84));
		
		// Must run before the adapter is built, since listShopping is only assigned inside
		// initText and the adapter receives that list.
		initText();
		
		listView.setAdapter(new PhraseTextAdapter(ShoppingActivity.this, listShopping));
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ShoppingActivity.this, HomeActivity.class);
				// position indexes the same list the adapter was built from, so the extra carries
				// exactly the text of the tapped row.
				intent.putExtra("TextTalk", listShopping.get(position));
				startActivity(intent);
			}
		});
	}
	
	private void initText() {
		// Builds a new list on each call, and the order of the adds below is the order of the rows
		// on screen.
		listShopping = new ArrayList<>();
		listShopping.add("Where is the nearest shopping centre?");
		listShopping.add("Where is the nearest supermarket?");
		listShopping.add("Where is the nearest pharmacy?");
		listShopping.add("Where is the nearest bookstore?");
		listShopping.add("Where is the nearest bakery?");
		listShopping.add("How much does this cost?");
		listShopping.add("Can I pay by cash?");
		listShopping.add("Can I pay by credit card?");
		listShopping.add("What time do you open?");
		listShopping.add("What time do you close?");
		listShopping.add("Are you in the queue?");
		listShopping.add("I'd like to return this");
		listShopping.add("Could I speak to the manager?");
	}

}
