/*
 * Shows the phrase book category list above a bottom bar with a phrases button, a home button and
 * a settings button, plus two text labels. onCreate sizes a frame from the screen height and
 * places each control by hand at pixel positions derived from that frame. It then fills the list
 * with the seven category names from initCategory through a PhraseAdapter. Tapping a row opens the
 * activity matching its position. The home and settings buttons open their own screens.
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortalix.itranslate.R;
import com.tortalix.itranslate.adapter.PhraseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PharseBookActivity extends Activity {

	/**
	 * The order of this list must match the position checks in the item click handler, because a
	 * row is identified only by its index.
	 */
	List<String> listCategory;
	private ListView listOfCat;
	private ImageButton btnPhrases;
	private ImageButton btnHome;
	private ImageButton btnSetting;
	private int screenWidth;
	private int height;
	private int width;
	private int screenGap;
	private double ratio = 0.5625;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Reused for both labels, but each label is given a freshly built instance, so no two views
	 * share params.
	 */
	private ViewGroup.MarginLayoutParams marginParams;
	private TextView txtPhrase;
	private TextView txtSettings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
		setContentView(R.layout.activity_pharse_book);
			
		WindowManager wm = getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		screenGap = (screenWidth - width) / 2;
		
		// BUTTON PHRASES
		btnPhrases = (ImageButton) findViewById(R.id.btnPhrases);
		// On 720 x 1280 the button is 720 / 9 = 80 px wide and 1280 / 21.33 = 60 px tall.
		btnPhrases.setLayoutParams(new RelativeLayout.LayoutParams(width/9,	(int) (height/21.33)));
		btnPhrases.setX(width/12 + screenGap);
		// The three bar buttons share this y; for 720 x 1280 it is 1280 - 80 - 40 - 20 - 20 = 1120
		// px.
		btnPhrases.setY(height - height/16 - width/18 - height/64 - height/64);
	
		txtPhrase = (TextView) findViewById(R.id.txtPhrase);
		txtPhrase.setTextColor(Color.WHITE);
		txtPhrase.setText("Phrase Book");
		// Label sizes are in sp: up to 480 px wide gives 10, 481 to 720 gives 12 with exactly 600
		// raised to 18, and above 720 gives 18.
		if(screenWidth <= 480)
			txtPhrase.setTextSize(10);
			else 
			if (screenWidth > 480 && screenWidth <= 720) {
				txtPhrase.setTextSize(12);
				if( screenWidth == 600){
					txtPhrase.setTextSize(18);
				}
			}
			else {
				txtPhrase.setTextSize(18);
			}
		txtPhrase.measure(0, 0);
		marginParams = new ViewGroup.MarginLayoutParams(txtPhrase.getLayoutParams());
		// The label sits below the buttons: on 720 x 1280 its top margin is 1280 - 80 - 20 = 1180
		// px and its left margin is 720 / 22 = 32 px plus the gap.
		marginParams.setMargins(width/22 + screenGap, height - height/16 - height/64, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtPhrase.setLayoutParams(layoutParams);
			
		// BUTTON HOME
		btnHome = (ImageButton) findViewById(R.id.btnHome);
		btnHome.setLayoutParams(new RelativeLayout.LayoutParams(width/9,	width/9));
		// On a 720 px frame x = 320, so the 80 px wide button spans 320 to 400 and is centred at
		// 360, half the frame.
		btnHome.setX((int)(width/2.25) + screenGap);
		btnHome.setY(height - height/16 - width/18 - height/64 - height/64);
		btnHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentHome = new Intent(PharseBookActivity.this, HomeActivity.class);
				startActivity(intentHome);
			}
		});
		// BUTTON SETTING
		btnSetting = (ImageButton) findViewById(R.id.btnSetting);
		btnSetting.setLayoutParams(new RelativeLayout.LayoutParams(width/18,	(int) (height/21.33)));
		// On a 720 px frame x = 720 / 1.22 = 590 px plus the gap; this button is half as wide as
		// the other two.
		btnSetting.setX((int)(width/1.22) + screenGap);
		btnSetting.setY(height - height/16 - width/18 - height/64 - height/64);
		btnSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentSetting = new Intent(PharseBookActivity.this, SettingActivity.class);
				startActivity(intentSetting);
			}
		});
		
		txtSettings = (TextView) findViewById(R.id.txtSettings);
		txtSettings.setTextColor(Color.WHITE);
		if(screenWidth <= 480)
					txtSettings.setTextSize(10);
					else 
					if (screenWidth > 480 && screenWidth <= 720) {
						txtSettings.setTextSize(12);
						if( screenWidth == 600){
							txtSettings.setTextSize(18);
						}
					}
					else {
						txtSettings.setTextSize(18);
					}
		txtSettings.measure(0, 0);
		marginParams = new ViewGroup.MarginLayoutParams(txtSettings.getLayoutParams());
		// On a 720 px frame the left margin is 720 / 1.274 = 565 px plus the gap, a little left of
		// the settings button.
		marginParams.setMargins((int)(width/1.274) + screenGap, height - height/16 - height/64, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtSettings.setLayoutParams(layoutParams);
		// END BUTTON
		
		listOfCat = (ListView) findViewById(R.id.listCategory);
		// The list fills the screen from the top down to the bar; for 1280 that is 1280 - 60 - 10
		// = 1210 px.
		listOfCat.setLayoutParams(new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, height -(int)(height/21.33) - height/128));
		listOfCat.setX(0);
		listOfCat.setY(0);
		// A null divider removes the separator lines between rows.
		listOfCat.setDivider(null);
		
		// init list category
		initCategory();
		
		listOfCat.setAdapter(new PhraseAdapter(this, listCategory));
		listOfCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		
					// Positions 0 to 6 follow the order in initCategory; any other position starts
					// nothing.
					if(position == 0){
						Intent conversation = new Intent(PharseBookActivity.this, ConversationActivity.class);
						startActivity(conversation);
					}
					else if(position == 1){
						Intent food = new Intent(PharseBookActivity.this, FoodActivity.class);
						startActivity(food);
					}
					else if(position == 2){
						Intent transport = new Intent(PharseBookActivity.this, TransportActivity.class);
						startActivity(transport);
					}
					else if(position == 3){
						Intent hotel = new Intent(PharseBookActivity.this, HotelActivity.class);
						startActivity(hotel);
					}
					else if(position == 4){
						Intent emergency = new Intent(PharseBookActivity.this, EmergencyActivity.class);
						startActivity(emergency);
					}
					else if(position == 5){
						Intent shopping = new Intent(PharseBookActivity.this, ShoppingActivity.class);
						startActivity(shopping);
					}
					else if(position == 6){
						Intent favourite = new Intent(PharseBookActivity.this, FavouriteActivity.class);
						startActivity(favourite);
					}
			}
		});
	}
	
	/**
	 * Replaces listCategory with a new seven-item list on each call; it must run before the
	 * adapter is built.
	 */
	public void initCategory(){
		listCategory = new ArrayList<String>();
		listCategory.add("Conversation");
		listCategory.add("Food");
		listCategory.add("Transport");
		listCategory.add("Hotel");
		listCategory.add("Emergency");
		listCategory.add("Shopping");
		listCategory.add("Favourite");
	}
}
