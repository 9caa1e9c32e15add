/*
 * Lets the user choose a second language from a fixed list and saves the choice to the language
 * settings JSON file. onCreate first parses the current Language object from the path FilePath
 * supplies. It then lays out the title, back button and list by hand inside a frame sized from the
 * screen height, and fills the list through initText before handing it to a LanguageAdapter.
 * Tapping a row stores that row's title as language2 on the parsed object, writes the whole object
 * back over the same file as JSON and opens HomeActivity. The back button opens HomeActivity
 * without writing anything.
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

import com.google.gson.Gson;
import com.tortalix.itranslate.R;
import com.tortalix.itranslate.adapter.LanguageAdapter;
import com.tortalix.itranslate.model.LangDescription;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.util.ArrayList;
import java.util.List;

public class Language2 extends Activity {

	private ListView listView;
	private ImageButton btnBack;
	/**
	 * Full display width in pixels, used both for centring the frame and for choosing text sizes.
	 */
	private int screenWidth;
	private int height;
	/**
	 * Width of the layout frame, derived from the height rather than read from the display.
	 */
	private int width;
	/**
	 * Horizontal offset that centres the frame on the screen; it is negative when the screen is
	 * narrower than the frame.
	 */
	private int screenGap;
	/**
	 * Frame width as a fraction of the screen height, so a 1280 px tall screen gets a 720 px wide
	 * frame.
	 */
	private double ratio = 0.5625;
	private RelativeLayout.LayoutParams layoutParams;
	private ViewGroup.MarginLayoutParams marginParams;
	private TextView txtTitle;
	
	// GET LANGUAGE IN JSON
	private FilePath filePath;
	/**
	 * Loaded once in onCreate; the item click handler changes and re-serializes this same
	 * instance, so every field other than language2 is written back as it was read.
	 */
	private Language language;
	private DataParser parser;
	// Language
	private List<LangDescription> listLanguage;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_push_left_in, R.anim.activity_push_left_out);
		setContentView(R.layout.activity_language2);
		
		// GET LANGUAGE FROM JSON FILE
		filePath = new FilePath(this);
		parser = new DataParser();
		// Parsing happens before any listener is attached, so the click handler always sees the
		// loaded object rather than null.
		language = parser.parsingLanguage(filePath.getLanguageJsonPath());
		
		WindowManager wm = getWindowManager();
		Point size = new Point();
		// getSize fills the Point with the display's usable size in pixels.
		wm.getDefaultDisplay().getSize(size);
		height = size.y;
		width = (int) (ratio * height);
		screenWidth = size.x;
		// Worked values: on 720 x 1280 the frame is 720 wide with a gap of 0; on 800 x 1280 the
		// frame is still 720 and the gap is 40; on 480 x 900 the frame is 506 and the gap is -13,
		// so the frame overhangs both sides equally.
		screenGap = (screenWidth - width) / 2;
		
		// TITLE
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextColor(Color.WHITE);
		// Title sizes are in sp: up to 480 px wide gives 18, 481 to 720 gives 28, and above 720
		// gives 34.
		if(screenWidth <= 480)
		txtTitle.setTextSize(18);
		else 
		if (screenWidth > 480 && screenWidth <= 720) {
			txtTitle.setTextSize(28);
			// Exactly 600 px falls inside the middle band, so this overrides the 28 set just
			// above.
			if( screenWidth == 600){
				txtTitle.setTextSize(34);
			}
		}
		else {
			txtTitle.setTextSize(34);
		}
		txtTitle.measure(0, 0);
		// The width must be set before the margin params below, because they copy it from
		// getLayoutParams(). For a 720 px frame the title is 720 / 1.09 = 660 px wide.
		txtTitle.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) (width/1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Built from the params set just before, so the new margins keep the 1.09-scaled width and
		// the WRAP_CONTENT height.
		marginParams = new ViewGroup.MarginLayoutParams(
				txtTitle.getLayoutParams());
		// With a 720 px frame and no gap, the left margin is 720 / 24 = 30 px and the top margin
		// is 1280 / 36.57 = 35 px.
		marginParams.setMargins(width / 24 + screenGap, (int) (height/36.57), 0, 0);
		// Converted to RelativeLayout params because the title's parent is a RelativeLayout.
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtTitle.setLayoutParams(layoutParams);
			
		// BUTTON BACK
		btnBack = (ImageButton) findViewById(R.id.imgBack);
		// Square button; on a 720 px frame each side is 720 / 14.4 = 50 px.
		btnBack.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) (width / 14.4), (int) (width / 14.4)));
		// On 720 x 1280 the button sits at x = 720 / 36 = 20 px plus the gap, and y = 1280 / 25.6
		// = 50 px.
		btnBack.setX(width / 36 + screenGap);
		btnBack.setY((int) (height/25.6));
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaves without saving, so the stored language2 stays unchanged.
				Intent iHome = new Intent(Language2.this, HomeActivity.class);
				startActivity(iHome);
			}
		});
		
		listView = (ListView) findViewById(R.id.listLanguage);
		// List height is the screen height minus the header and a bottom margin; for 1280 that is
		// 1280 - 130 - 40 = 1110 px.
		listView.setLayoutParams(new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, height -(int)(height/9.84) - height/32));
		listView.setX(0);
		// The list starts at the same 130 px offset that was subtracted from its height, just
		// below the header.
		listView.setY((int)(height/9.84));
	
		// init list language
		initText();
		
		listView.setAdapter(new LanguageAdapter(this, listLanguage));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		
				// position indexes listLanguage in insertion order, so the order in initText
				// decides which entry a tap selects. Only the title is stored; the code held in
				// des is not written.
				language.setLanguage2(listLanguage.get(position).getTitle());
				Gson gson = new Gson();
				// Gson serializes the entire Language object, so the saved file holds all of its
				// fields, not just the changed one.
				String json = gson.toJson(language);
				// Overwrites the same path the object was read from in onCreate.
				filePath.writeFileToLocal(filePath.getLanguageJsonPath(), json);
				// HomeActivity is started only after writeFileToLocal has returned.
				Intent home = new Intent(Language2.this, HomeActivity.class);
				startActivity(home);
			}
		});
	}
	/**
	 * Builds a new 50-entry list on every call. Each entry pairs a display title with a
	 * locale-style code in des, and several codes repeat across entries (ar-SA appears three
	 * times), so only the title identifies a choice.
	 */
	public void initText() {
	
		listLanguage = new ArrayList<LangDescription>();
		// The two English variants come first; after them the entries run roughly alphabetically
		// by title.
		LangDescription lang = new LangDescription();
		lang.setTitle("English (UK)");
		lang.setDes("en-GB");
		listLanguage.add(lang);
		
		LangDescription lang1 = new LangDescription();
		lang1.setTitle("English (USA)");
		lang1.setDes("en-US");
		listLanguage.add(lang1);
		
		LangDescription lang2 = new LangDescription();
		lang2.setTitle("Arabic");
		lang2.setDes("ar-SA");
		listLanguage.add(lang2);
		
		LangDescription lang3 = new LangDescription();
		lang3.setTitle("Bulgarian");
		lang3.setDes("ru-RU");
		listLanguage.add(lang3);
		
		LangDescription lang4 = new LangDescription();
		lang4.setTitle("Catalan");
		lang4.setDes("es-ES");
		listLanguage.add(lang4);
		
		LangDescription lang5 = new LangDescription();
		lang5.setTitle("Chinese");
		lang5.setDes("zh-CN");
		listLanguage.add(lang5);		
		
		LangDescription lang6 = new LangDescription();
		lang6.setTitle("Chinese (HK)");
		lang6.setDes("zh-HK");
		listLanguage.add(lang6);
		
		LangDescription lang7 = new LangDescription();
		lang7.setTitle("Chinese (TW)");
		lang7.setDes("zh-TW");
		listLanguage.add(lang7);
		
		LangDescription lang8 = new LangDescription();
		lang8.setTitle("Czech");
		lang8.setDes("cs-CZ");
		listLanguage.add(lang8);		
		
		LangDescription lang9 = new LangDescription();
		lang9.setTitle("Danish");
		lang9.setDes("da-DK");
		listLanguage.add(lang9);
		
		LangDescription lang10 = new LangDescription();
		lang10.setTitle("Dutch (BE)");
		lang10.setDes("nl-BE");
		listLanguage.add(lang10);
		
		LangDescription lang11 = new LangDescription();
		lang11.setTitle("Dutch (NL)");
		lang11.setDes("nl-NL");
		listLanguage.add(lang11);
		
		// The remaining English variants appear here in alphabetical position, not with the two at
		// the top.
		LangDescription lang12 = new LangDescription();
		lang12.setTitle("English (AU)");
		lang12.setDes("en-AU");
		listLanguage.add(lang12);
		
		LangDescription lang13 = new LangDescription();
		lang13.setTitle("English (IE)");
		lang13.setDes("en-IE");
		listLanguage.add(lang13);
		
		LangDescription lang14 = new LangDescription();
		lang14.setTitle("English (SA)");
		lang14.setDes("en-ZA");
		listLanguage.add(lang14);
		
		LangDescription lang15 = new LangDescription();
		lang15.setTitle("Estonian");
		lang15.setDes("pl-PL");
		listLanguage.add(lang15);
		
		LangDescription lang16 = new LangDescription();
		lang16.setTitle("Finnish");
		lang16.setDes("fi-FI");
		listLanguage.add(lang16);
		
		LangDescription lang17 = new LangDescription();
		lang17.setTitle("French (CA)");
		lang17.setDes("fr-CA");
		listLanguage.add(lang17);
		
		LangDescription lang18 = new LangDescription();
		lang18.setTitle("French (FR)");
		lang18.setDes("fr-FR");
		listLanguage.add(lang18);
		
		LangDescription lang19 = new LangDescription();
		lang19.setTitle("German");
		lang19.setDes("de-DE");
		listLanguage.add(lang19);
		
		LangDescription lang20 = new LangDescription();
		lang20.setTitle("Greek");
		lang20.setDes("el-GR");
		listLanguage.add(lang20);
		
		// This code matches French (FR) above, so two rows share fr-FR.
		LangDescription lang21 = new LangDescription();
		lang21.setTitle("Haitian Creole");
		lang21.setDes("fr-FR");
		listLanguage.add(lang21);
		
		LangDescription lang22 = new LangDescription();
		lang22.setTitle("Hebrew");
		lang22.setDes("ro-RO");
		listLanguage.add(lang22);
		
		LangDescription lang23 = new LangDescription();
		lang23.setTitle("Hindi");
		lang23.setDes("hi-IN");
		listLanguage.add(lang23);
		
		LangDescription lang24 = new LangDescription();
		lang24.setTitle("Hmong Daw");
		lang24.setDes("th-TH");
		listLanguage.add(lang24);
		
		LangDescription lang25 = new LangDescription();
		lang25.setTitle("Hungarian");
		lang25.setDes("hu-HU");
		listLanguage.add(lang25);
		
		LangDescription lang26 = new LangDescription();
		lang26.setTitle("Indonesian");
		lang26.setDes("id-ID");
		listLanguage.add(lang26);
		
		LangDescription lang27 = new LangDescription();
		lang27.setTitle("Italian");
		lang27.setDes("it-IT");
		listLanguage.add(lang27);
		
		LangDescription lang28 = new LangDescription();
		lang28.setTitle("Japanese");
		lang28.setDes("jp-JP");
		listLanguage.add(lang28);
		
		LangDescription lang29 = new LangDescription();
		lang29.setTitle("Korean");
		lang29.setDes("ko-KR");
		listLanguage.add(lang29);
		
		LangDescription lang30 = new LangDescription();
		lang30.setTitle("Lithuanian");
		lang30.setDes("pl-PL");
		listLanguage.add(lang30);
		
		LangDescription lang31 = new LangDescription();
		lang31.setTitle("Latvian");
		lang31.setDes("pl-PL");
		listLanguage.add(lang31);
		
		LangDescription lang32 = new LangDescription();
		lang32.setTitle("Malay");
		lang32.setDes("id-ID");
		listLanguage.add(lang32);
		
		LangDescription lang33 = new LangDescription();
		lang33.setTitle("Norwegian");
		lang33.setDes("no-NO");
		listLanguage.add(lang33);	
		
		LangDescription lang34 = new LangDescription();
		lang34.setTitle("Persian");
		lang34.setDes("ar-SA");
		listLanguage.add(lang34);
		
		LangDescription lang35 = new LangDescription();
		lang35.setTitle("Polish");
		lang35.setDes("pl-PL");
		listLanguage.add(lang35);
		
		LangDescription lang36 = new LangDescription();
		lang36.setTitle("Portuguese (BR)");
		lang36.setDes("pt-BR");
		listLanguage.add(lang36);
		
		LangDescription lang37 = new LangDescription();
		lang37.setTitle("Portuguese (PT)");
		lang37.setDes("pt-PT");
		listLanguage.add(lang37);
		
		// This code matches Hebrew above, so two rows share ro-RO.
		LangDescription lang38 = new LangDescription();
		lang38.setTitle("Romanian");
		lang38.setDes("ro-RO");
		listLanguage.add(lang38);
		
		LangDescription lang39 = new LangDescription();
		lang39.setTitle("Russian");
		lang39.setDes("ru-RU");
		listLanguage.add(lang39);
		
		LangDescription lang40 = new LangDescription();
		lang40.setTitle("Slovak");
		lang40.setDes("sk-SK");
		listLanguage.add(lang40);
		
		LangDescription lang41 = new LangDescription();
		lang41.setTitle("Slovenian");
		lang41.setDes("sk-SK");
		listLanguage.add(lang41);
		
		LangDescription lang42 = new LangDescription();
		lang42.setTitle("Spanish (MX)");
		lang42.setDes("es-MX");
		listLanguage.add(lang42);
		
		LangDescription lang43 = new LangDescription();
		lang43.setTitle("Spanish (ES)");
		lang43.setDes("es-ES");
		listLanguage.add(lang43);
		
		LangDescription lang44 = new LangDescription();
		lang44.setTitle("Swedish");
		lang44.setDes("sv-SE");
		listLanguage.add(lang44);
		
		LangDescription lang45 = new LangDescription();
		lang45.setTitle("Thai");
		lang45.setDes("th-TH");
		listLanguage.add(lang45);
		
		LangDescription lang46 = new LangDescription();
		lang46.setTitle("Turkish");
		lang46.setDes("tr-TR");
		listLanguage.add(lang46);	
		
		LangDescription lang47 = new LangDescription();
		lang47.setTitle("Ukrainian");
		lang47.setDes("ru-RU");
		listLanguage.add(lang47);
		
		LangDescription lang48 = new LangDescription();
		lang48.setTitle("Urdu");
		lang48.setDes("ar-SA");
		listLanguage.add(lang48);
		
		// Final entry at index 49, which is the highest position the click handler can receive.
		LangDescription lang49 = new LangDescription();
		lang49.setTitle("Vietnamese");
		lang49.setDes("vi-VN");
		listLanguage.add(lang49);
	
	}
}
