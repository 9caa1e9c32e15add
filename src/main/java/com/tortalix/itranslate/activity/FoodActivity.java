/*
 * Shows a scrollable list of food and restaurant phrases on a screen whose layout is computed in
 * pixels from the display size. onCreate reads the display, derives a 9:16 layout area centred
 * horizontally, then sizes and places the title, back button and list inside it. initText must
 * fill the phrase list before the adapter is built. Tapping a row opens HomeActivity with that
 * phrase, and the back button opens PharseBookActivity.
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

public class FoodActivity extends Activity {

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
	private List<String> listFood;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_food);
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		
		height = size.y;
		// The layout area is always 9/16 of the display height wide, whatever the real width: 1920
		// high gives 1080. screenGap centres it, so on 800x1280 the area is 720 wide with a 40 px
		// gap, and on a display narrower than 9:16 the gap is negative.
		width = (int) (ratio * height);
		screenWidth = size.x;
		// Screen gap (for center)
		screenGap = (screenWidth - width) / 2;
		
		/** FOR TITLE **/
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
    	// Title size steps by display width: up to 480 gives 18, 481 to 720 gives 28 except
    	// exactly 600 which gets 34, and anything wider gets 34.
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
    	marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
    	marginParams.setMargins(width / 24 + screenGap, (int)(height / 36.57), 0, 0);
    	layoutParams = new RelativeLayout.LayoutParams(marginParams);
    	txtTitle.setLayoutParams(layoutParams);
	  	
	  	/** BUTTON BACK **/
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/14.4), (int)(width/14.4)));
		btnBack.setX(width/36 + screenGap);
		btnBack.setY((int)(height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iPhraseBook = new Intent(FoodActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});

		/** FOR LISTVIEW **/
		listView = (ListView) findViewById(R.id.listCategory);
		// The list starts height/9.84 from the top and stops height/32 short of the bottom: at
		// 1920 high it sits at y 195 and is 1920 - 195 - 60 = 1665 tall.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height - (int)(height / 9.84) - height / 32));
		listView.setX(0);
	    listView.setY((int)(height / 9.84));
	    
	    // listFood is null until initText runs, so this call has to come before the adapter is
	    // created.
	    initText();
	    listView.setAdapter(new PhraseTextAdapter(FoodActivity.this, listFood));
	    
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FoodActivity.this, HomeActivity.class);
				// The phrase text travels to HomeActivity under the "TextTalk" key; position
				// indexes listFood directly because the adapter was handed this same list.
				intent.putExtra("TextTalk", listFood.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Builds a new list of 12 fixed phrases each time it is called, and their order here is the
	 * row order on screen.
	 */
	private void initText()
	{
		//Phrases 
		listFood = new ArrayList<String>();
		//FOOD
		listFood.add("I am hungry");
		listFood.add("I am thirsty");
		listFood.add("Do you know a good restaurant?");
		listFood.add("Where is the nearest restaurant?");
		listFood.add("Can we have the menu please?");
		listFood.add("Do you have a children menu?");
		listFood.add("What is special for today?");
		listFood.add("I would like to order");
		listFood.add("How much is this?");
		listFood.add("Can I have the bill please?");
		listFood.add("Some place not too expensive");
		listFood.add("I want the best local food");
	}
}
