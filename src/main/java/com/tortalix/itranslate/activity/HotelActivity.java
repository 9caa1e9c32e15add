/*
 * Lists hotel and beach-holiday phrases on a screen laid out in pixels from the display size.
 * onCreate computes a 9:16 layout area from the display height and centres it with a horizontal
 * gap. It then positions the title, back button and list from fractions of that area. initText
 * builds the phrase list that both the adapter and the row click handler read. A row tap starts
 * HomeActivity carrying the chosen phrase, and the back button starts PharseBookActivity.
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
import com.tortalix.itranslate.adapter.PhraseTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelActivity extends Activity {

	private ImageButton btnBack;
	private TextView txtTitle;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private double ratio = 9.0 / 16.0;
	private int width;
	private int height;
	private int screenWidth;
	private int screenGap;
	private ListView listView;
	private List<String> listHotel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_hotel);
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		
		height = size.y;
		// The area's width follows height alone: a 1920-high display yields 1080. screenGap is
		// half the leftover real width, for example 40 px on an 800x1280 display, and it goes
		// negative when the display is narrower than 9:16.
		width = (int) (ratio * height);
		screenWidth = size.x;
		// Screen gap (for center)
		screenGap = (screenWidth - width) / 2;
		
		/** FOR TITLE **/
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
    	// Widths up to 480 px get title size 18, widths from 481 to 720 get 28 with an exception
    	// of 34 at exactly 600, and wider displays get 34.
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
    	// The title width of width/1.09, 990 px at width 1080, is carried into these params, which
    	// then get a left margin of 45 px plus the gap and a top margin of 52 px at 1920 high.
    	marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
    	marginParams.setMargins(width / 24 + screenGap, (int)(height / 36.57), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtTitle.setLayoutParams(layoutParams);
	  	
	  	/** BUTTON BACK **/
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// The back button is a square of width/14.4, placed width/36 plus the gap from the left
		// and height/25.6 down, which is 75 px, 30 px and 75 px on a 1080x1920 area.
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/14.4), (int)(width/14.4)));
		btnBack.setX(width/36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iPhraseBook = new Intent(HotelActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});

		/** FOR LISTVIEW **/
		listView = (ListView) findViewById(R.id.listCategory);
		// The list spans the full width, begins at height/9.84 and leaves height/32 below it: at
		// 1920 high it sits at y 195 with a height of 1665.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height - (int)(height / 9.84) - height / 32));
		listView.setX(0);
	    listView.setY((int)(height / 9.84));
	    
	    // The adapter below needs listHotel, which only exists after this call.
	    initText();
	    listView.setAdapter(new PhraseTextAdapter(HotelActivity.this, listHotel));
	    
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(HotelActivity.this, HomeActivity.class);
				// The row position indexes listHotel because the adapter was given that same list,
				// and the phrase reaches HomeActivity under the "TextTalk" extra key.
				intent.putExtra("TextTalk", listHotel.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Creates a fresh list of 35 fixed phrases on each call, and their order here is the order of
	 * the rows.
	 */
	private void initText()
	{
		//Phrases 
		listHotel = new ArrayList<String>();
		//Hotel
		listHotel.add("Can you recommend a hotel?");
		listHotel.add("Where is the nearest hotel?");
		listHotel.add("How much is the room?");
		listHotel.add("How much does it cost for the room?");
		listHotel.add("I want a single room");
		listHotel.add("I want a double room");
		listHotel.add("Does this hotel have internet?");
		listHotel.add("What time is check out?");
		listHotel.add("What time is the restaurant open?");
		listHotel.add("Do you have any vacancies?");
		listHotel.add("I would like a room");
		listHotel.add("I would like a room with a toilet.");
		listHotel.add("Is there a pool in the hotel?");
		listHotel.add("Is there a lifeguard?");
		listHotel.add("A beach towel");
		listHotel.add("A beach chair");
		listHotel.add("A beach umbrella");
		listHotel.add("A beach ball");
		listHotel.add("Water skies");
		listHotel.add("Where is the beach?");
		listHotel.add("Diving equipment");
		listHotel.add("Lets play tennis");
		listHotel.add("Is there a court near by?");
		listHotel.add("Are there bedrooms with showers?");
		listHotel.add("We need a double room with an extra bed.");
		listHotel.add("Is there anything better?");
		listHotel.add("Would you please show me a larger room?");
		listHotel.add("Do you have a room overlooking the sea?");
		listHotel.add("How much per night?");
		listHotel.add("How much is the service charge and tax?");
		listHotel.add("Does the price include breakfast?");
		listHotel.add("Do you need a deposit?");
		listHotel.add("When is check out time?");
		listHotel.add("I'll take this room for a day");
		listHotel.add("Could you put an extra bed in the room?");
	}
}
