/*
 * Shows the user's saved favourite phrases, parsed from a JSON file, with an edit toggle and a
 * back button to PharseBookActivity. Tapping a row sends its phrase to HomeActivity in the
 * "TextTalk" extra. The edit button and isEdit together track edit mode: turning it on swaps the
 * icon and shows a tagged view in each visible row. changeState and returnState are public so
 * other code can reset or reapply that state.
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
import com.tortalix.itranslate.adapter.FavouriteAdapter;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.util.List;

public class FavouriteActivity extends Activity {

	private TextView txtTitle;
	private ImageButton btnBack;
	private ImageButton btnEdit;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private ListView listView;
	private List<FavouriteText> listFavourite;
	private DataParser parser;
	private FilePath filePath;

	private int width;
	private int height;
	private double ratio = 0.5625;
	private int screenWidth;
	private int screenGap;
	/**
	 * This is true while edit mode is on. It is flipped only by the edit button and cleared by
	 * changeState.
	 */
	private boolean isEdit = false;

	private FavouriteAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_favourite);
		
		filePath = new FilePath(this);
		parser = new DataParser();
		// The favourites are loaded before any view work. The same list instance later backs the
		// adapter and the tap handler.
		listFavourite = parser.parsingFavourite(filePath.getFavouriteJsonPath());
		
		WindowManager w = getWindowManager();
		Point size = new Point();
		w.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		// For a 720x1280 display the design width is 720 and the gap is 0, and every x offset
		// below adds this gap.
		screenGap = (screenWidth - width) / 2;
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		
		// A screen width of exactly 600 gets 34, the size otherwise used above 720.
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
		// The margins are set on a MarginLayoutParams copy of the sized params, then rewrapped for
		// the RelativeLayout parent.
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
				Intent iPhraseBook = new Intent(FavouriteActivity.this, PharseBookActivity.class);
				startActivity(iPhraseBook);
			}
		});
		

		btnEdit = (ImageButton) findViewById(R.id.imgEdit);
		btnEdit.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 14.4), (int) (width / 14.4)));
		// The button mirrors the back button on the right edge: at width 720 it sits at x 649 plus
		// the gap and is 50 square.
		btnEdit.setX((int) (width / 1.108) + screenGap);
		btnEdit.setY((int) (height / 25.6));
		btnEdit.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// The click reads the listView field at click time, so the field is set by then
				// even though it is assigned further down in onCreate.
				if (!isEdit) {
					btnEdit.setBackgroundResource(R.drawable.edited_icon);
					// Only the rows on screen are children, so they are reached by child index up
					// to getChildCount(). Each row holds a view tagged with Integer 1, matched by
					// equals on the autoboxed tag, which is shown while editing and hidden otherwise.
					for (int i = 0; i < listView.getChildCount(); i++) {
						listView.getChildAt(i).findViewWithTag(1).setVisibility(View.VISIBLE);
					}
					isEdit = true;
				} else {
					btnEdit.setBackgroundResource(R.drawable.edit_icon);
					for (int i = 0; i < listView.getChildCount(); i++) {
						listView.getChildAt(i).findViewWithTag(1).setVisibility(View.INVISIBLE);
					}
					isEdit = false;
				}
			}
			
		});
		
		adapter = new FavouriteAdapter(this, listFavourite);
		
		// At height 1280 the list is 1110 tall, from y 130 just below the header.
		listView = (ListView) findViewById(R.id.listFa);
		listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height - (int) (height / 9.84) - height / 32));
		listView.setX(0);
		listView.setY((int) (height / 9.84));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FavouriteActivity.this, HomeActivity.class);
				// The row position indexes listFavourite, the list the adapter was built from.
				intent.putExtra("TextTalk", listFavourite.get(position).getPhrase());
				startActivity(intent);
			}
		});
		
		
	}
	
	/**
	 * Resets the icon and the flag to the non-edit state without touching the rows' tagged views.
	 */
	public void changeState() {
		btnEdit.setBackgroundResource(R.drawable.edit_icon);
		isEdit = false;
	}
	
	/**
	 * invalidateViews redraws the rows, and the loop then shows the tagged view in each row
	 * currently on screen. isEdit and the icon are left unchanged.
	 */
	public void returnState() {
		listView.invalidateViews();
		for (int i = 0; i < listView.getChildCount(); i++) {
			listView.getChildAt(i).findViewWithTag(1).setVisibility(View.VISIBLE);
		}
	}

}
