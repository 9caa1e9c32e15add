/*
 * Lists eleven fixed health and emergency phrases, and a tap sends the chosen phrase to
 * HomeActivity in the "TextTalk" extra. onCreate scales the header from the display height, with a
 * design width of 0.5625 of it and a centring gap, then builds the list with initText before
 * giving it to PhraseTextAdapter. Back opens PharseBookActivity.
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

public class EmergencyActivity extends Activity {

	private TextView txtTitle;
	private ImageButton btnBack;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private ListView listView;
	private List<String> listEmergency;

	private int width;
	private int height;
	private double ratio = 0.5625;
	private int screenWidth;
	private int screenGap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_emergency);
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		// For a 720x1280 display the design width is 720 and the gap is 0, and this gap is added
		// to each x offset.
		screenGap = (screenWidth - width) / 2;
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		
		// A screen width of exactly 600 gets the largest title size, 34, like widths above 720.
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
		txtTitle.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The margins go on a copy of the sized params, and the result is rewrapped for the
		// RelativeLayout parent.
		marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
		marginParams.setMargins((width / 24) + screenGap, (int) (height / 36.57), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
		
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 14.4), (int) (width / 14.4)));
		btnBack.setX((width / 36) + screenGap);
		btnBack.setY((int) (height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent iPhraseBook = new Intent(EmergencyActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});
		
		listView = (ListView) findViewById(R.id.listCategory);
		// The list height is height minus the header offset minus height/32, which is 1110 at y
		// 130 for height 1280.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height - (int) (height / 9.84) - height / 32));
		listView.setX(0);
		listView.setY((int) (height / 9.84));
		
		// The adapter below needs listEmergency, which stays null until this call.
		initText();
		
		listView.setAdapter(new PhraseTextAdapter(this, listEmergency));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(EmergencyActivity.this, HomeActivity.class);
				// position indexes the list that was handed to the adapter.
				intent.putExtra("TextTalk", listEmergency.get(position));
				startActivity(intent);
			}
		});
		
	}

	private void initText() {
		listEmergency = new ArrayList<String>();
		listEmergency.add("Where is the nearest hospital?");
		listEmergency.add("Where is the nearest pharmacy?");
		listEmergency.add("Where is the nearest dentist");
		listEmergency.add("I need a doctor");
		listEmergency.add("I feel ill");
		listEmergency.add("I have a headache");
		listEmergency.add("I have a fever");
		listEmergency.add("I am in pain");
		listEmergency.add("I have stomach pain");
		listEmergency.add("I have a sore throat");
		listEmergency.add("I don't feel well");
	}
	
}
