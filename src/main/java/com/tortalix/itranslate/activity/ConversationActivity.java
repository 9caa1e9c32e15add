/*
 * Shows a fixed list of 32 everyday English phrases, and tapping one opens HomeActivity with that
 * phrase in the "TextTalk" extra. onCreate first scales the header from the display height, using
 * a design width of 0.5625 of the height and a centring gap. It then fills the list with initText
 * and gives it to PhraseTextAdapter. The back button opens PharseBookActivity.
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

public class ConversationActivity extends Activity {
	
	private TextView txtTitle;
	private ImageButton btnBack;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private ListView listView;
	private List<String> listConversation;

	private int width;
	private int height;
	private double ratio = 0.5625;
	private int screenWidth;
	private int screenGap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_conversation);
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		// The gap is half the screen width left over beyond the design width. For an 800x1280
		// display, width is 720 and the gap is 40, which is added to each x below.
		screenGap = (screenWidth - width) / 2;
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		
		// Text sizes step by screen width in scaled pixels, and exactly 600 is bumped to 34.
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
		// The sized params are copied into MarginLayoutParams so margins can be set, then wrapped
		// back as RelativeLayout.LayoutParams, which keep both size and margins.
		marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
		marginParams.setMargins((width / 24) + screenGap, (int) (height / 36.57), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
		
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// At width 720 the button is 50 square, at x 20 plus the gap, with y height/25.6.
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 14.4), (int) (width / 14.4)));
		btnBack.setX((width / 36) + screenGap);
		btnBack.setY((int) (height / 25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// This starts a new PharseBookActivity instead of finishing the current one.
				Intent iPhraseBook = new Intent(ConversationActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});
		
		listView = (ListView) findViewById(R.id.listCategory);
		// The list starts below the header at height/9.84 and stops height/32 short of the bottom.
		// For height 1280 that is 1280 - 130 - 40 = 1110 tall at y 130.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height - (int) (height / 9.84) - height / 32));
		listView.setX(0);
		listView.setY((int) (height / 9.84));
		
		// This must run before the adapter is built, because listConversation is null until
		// initText creates it.
		initText();
		
		listView.setAdapter(new PhraseTextAdapter(this, listConversation));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ConversationActivity.this, HomeActivity.class);
				// The tap position indexes the same list instance given to the adapter, so the
				// phrase sent matches the tapped row.
				intent.putExtra("TextTalk", listConversation.get(position));
				startActivity(intent);
			}
		});
		
		
	}

	/**
	 * Builds a new list on each call, and insertion order is both the display order and the index
	 * used on tap.
	 */
	private void initText() {
		listConversation = new ArrayList<String>();
		listConversation.add("Good Morning");
		listConversation.add("Good evening");
		listConversation.add("Do you speak English?");
		listConversation.add("Can you help me?");
		listConversation.add("Is there a public phone here?");
		listConversation.add("Can I get on the internet?");
		listConversation.add("Please say that one more time");
		listConversation.add("Excuse me");
		listConversation.add("What is your name?");
		listConversation.add("I understand");
		listConversation.add("I do not understand");
		listConversation.add("Where are you going?");
		listConversation.add("Goodbye, see you tomorrow");
		listConversation.add("See you later");
		listConversation.add("What would you like to do?");
		listConversation.add("Where is the toilet?");
		listConversation.add("Where are you from?");
		listConversation.add("Where is it?");
		listConversation.add("What does it mean?");
		listConversation.add("I'd like to make an appointment for a haircut");
		listConversation.add("Please cut and blow dry my hair");
		listConversation.add("Where is the shopping area?");
		listConversation.add("Where is the nearest bookstore?");
		listConversation.add("When do you open?");
		listConversation.add("Is there a tax-free shop nearby?");
		listConversation.add("How much do they charge per hour?");
		listConversation.add("Can I rent a racket?");
		listConversation.add("Do you sell balls?");
		listConversation.add("Do they have ski lifts?");
		listConversation.add("How much does it cost?");
		listConversation.add("Can I rent equipment?");
		listConversation.add("Can I rent skis?");
	}

}
