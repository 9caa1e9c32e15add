/*
 * Runs the main translate screen. onCreate reads the chosen language titles from the language
 * file, measures the display, and places every view with place() and setText() before wiring the
 * buttons. translate() sends the typed phrase to the web service on a worker thread, using the two
 * titles' codes from LANGUAGE_CODES, and shows the answer in txtResult. speak() reads that answer
 * aloud and the share button sends it on. addFavourite() appends the phrase to the favourite file.
 * A phrase passed in the launching Intent is translated only after all views are placed, so that
 * step must stay last in onCreate.
 */
package com.tortalix.itranslate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tortalix.itranslate.R;
import com.tortalix.itranslate.constant.Constant;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.model.SettingObject;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: the two chosen languages, the phrase and its translation, with buttons to hear,
 * share and keep it, above the bottom bar. Views are placed in the same 9:16 column as on the
 * other screens.
 */
public class HomeActivity extends Activity {

	/**
	 * Each language title of Language1 and Language2 with the translation service's code for it.
	 */
	private static final String[][] LANGUAGE_CODES = {
		{"English (UK)", "en"}, {"English (USA)", "en"}, {"Arabic", "ar"}, {"Bulgarian", "bg"},
		{"Catalan", "ca"}, {"Chinese", "zh-CHS"}, {"Chinese (HK)", "zh-CHT"}, {"Chinese (TW)", "zh-CHT"},
		{"Czech", "cs"}, {"Danish", "da"}, {"Dutch (BE)", "nl"}, {"Dutch (NL)", "nl"},
		{"English (AU)", "en"}, {"English (IE)", "en"}, {"English (SA)", "en"}, {"Estonian", "et"},
		{"Finnish", "fi"}, {"French (CA)", "fr"}, {"French (FR)", "fr"}, {"German", "de"},
		{"Greek", "el"}, {"Haitian Creole", "ht"}, {"Hebrew", "he"}, {"Hindi", "hi"},
		{"Hmong Daw", "mww"}, {"Hungarian", "hu"}, {"Indonesian", "id"}, {"Italian", "it"},
		{"Japanese", "ja"}, {"Korean", "ko"}, {"Lithuanian", "lt"}, {"Latvian", "lv"},
		{"Malay", "ms"}, {"Norwegian", "no"}, {"Persian", "fa"}, {"Polish", "pl"},
		{"Portuguese (BR)", "pt"}, {"Portuguese (PT)", "pt"}, {"Romanian", "ro"}, {"Russian", "ru"},
		{"Slovak", "sk"}, {"Slovenian", "sl"}, {"Spanish (MX)", "es"}, {"Spanish (ES)", "es"},
		{"Swedish", "sv"}, {"Thai", "th"}, {"Turkish", "tr"}, {"Ukrainian", "uk"},
		{"Urdu", "ur"}, {"Vietnamese", "vi"}};

	/**
	 * Kept for the whole screen, since speak() and addFavourite() reread their files on every tap.
	 */
	private FilePath filePath;
	private DataParser parser;
	/**
	 * Read only in onCreate, so the labels and the codes sent stay as they were when this instance
	 * was created.
	 */
	private Language language;
	/**
	 * Created with no init listener in onCreate and shut down in onDestroy; every tap of the sound
	 * button reuses it.
	 */
	private TextToSpeech textToSpeech;

	private TextView txtTitle;
	private TextView txtLanguage1;
	private TextView txtLanguage2;
	private EditText txtInput;
	private TextView txtResult;
	private TextView txtPhrase;
	private TextView txtSettings;
	private ImageButton btnHelp;
	private ImageButton btnTranslate;
	private ImageButton btnSound;
	private ImageButton btnShare;
	private ImageButton btnFavourite;
	private ImageButton btnPhrases;
	private ImageButton btnHome;
	private ImageButton btnSetting;

	/**
	 * width is the 9:16 column's width, derived from the display height; height is the full
	 * display height. Example: a 1200 x 1920 display gives width 1080 and screenGap 60.
	 */
	private int width;
	private int height;
	/**
	 * 9/16, the column's width over its height.
	 */
	private double ratio = 0.5625;
	private int screenWidth;
	/**
	 * Left offset that centres the column, and place() adds it to every x. It is negative when the
	 * display is narrower than 9/16 of its height: a 1080 x 2400 display gives width 1350 and a
	 * gap of -135, so the column overhangs both sides.
	 */
	private int screenGap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
		setContentView(R.layout.activity_home);

		filePath = new FilePath(this);
		parser = new DataParser();
		// The language file must already exist, because a null Language would fail at getLanguage1
		// below; FilePath.checkUsage writes it with defaults.
		language = parser.parsingLanguage(filePath.getLanguageJsonPath());
		textToSpeech = new TextToSpeech(this, null);

		WindowManager wm = getWindowManager();
		Point size = new Point();
		// getSize gives the display size in pixels for the current rotation, without system decor
		// such as the navigation bar.
		wm.getDefaultDisplay().getSize(size);
		height = size.y;
		// The cast truncates; a height of 1920 gives a width of exactly 1080.
		width = (int) (ratio * height);
		screenWidth = size.x;
		screenGap = (screenWidth - width) / 2;

		// TITLE AND HELP
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		// Must run after screenWidth is set above, because setText picks its size band from it.
		setText(txtTitle, 18, 28, 34);
		place(txtTitle, (int) (width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT, width / 24, (int) (height / 36.57));

		btnHelp = (ImageButton) findViewById(R.id.btnHelp);
		place(btnHelp, (int) (width / 14.4), (int) (width / 14.4), (int) (width / 1.108), (int) (height / 25.6));
		btnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, HelpActivity.class));
			}
		});

		// LANGUAGES
		txtLanguage1 = (TextView) findViewById(R.id.txtLanguage1);
		// The stored title is shown as is, and the same title is later looked up in
		// LANGUAGE_CODES.
		txtLanguage1.setText(language.getLanguage1());
		setText(txtLanguage1, 12, 14, 20);
		place(txtLanguage1, (int) (width / 2.4), RelativeLayout.LayoutParams.WRAP_CONTENT, width / 24, (int) (height / 9.84));
		txtLanguage1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, Language1.class));
			}
		});

		txtLanguage2 = (TextView) findViewById(R.id.txtLanguage2);
		txtLanguage2.setText(language.getLanguage2());
		setText(txtLanguage2, 12, 14, 20);
		place(txtLanguage2, (int) (width / 2.4), RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (width / 1.85), (int) (height / 9.84));
		txtLanguage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, Language2.class));
			}
		});

		// PHRASE AND TRANSLATION
		txtInput = (EditText) findViewById(R.id.txtInput);
		setText(txtInput, 12, 14, 20);
		// The field is light, so its text is dark.
		txtInput.setTextColor(Color.BLACK);
		place(txtInput, (int) (width / 1.09), (int) (height / 6.4), width / 24, (int) (height / 5.82));

		btnTranslate = (ImageButton) findViewById(R.id.btnTranslate);
		place(btnTranslate, width / 9, width / 9, (int) (width / 1.2), (int) (height / 2.61));
		btnTranslate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				translate();
			}
		});

		txtResult = (TextView) findViewById(R.id.txtResult);
		setText(txtResult, 12, 14, 20);
		place(txtResult, (int) (width / 1.09), (int) (height / 6.4), width / 24, (int) (height / 2.13));

		// SOUND, SHARE AND FAVOURITE
		btnSound = (ImageButton) findViewById(R.id.btnSound);
		place(btnSound, width / 9, width / 9, width / 12, (int) (height / 1.45));
		btnSound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speak();
			}
		});

		btnShare = (ImageButton) findViewById(R.id.btnShare);
		place(btnShare, width / 9, width / 9, (int) (width / 2.25), (int) (height / 1.45));
		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The send Intent is wrapped in a chooser so the user picks the receiving app each
				// time rather than a remembered default.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, txtResult.getText().toString());
				startActivity(Intent.createChooser(share, getString(R.string.share_with)));
			}
		});

		btnFavourite = (ImageButton) findViewById(R.id.btnFavourite);
		place(btnFavourite, width / 9, width / 9, (int) (width / 1.25), (int) (height / 1.45));
		btnFavourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addFavourite();
			}
		});

		// BOTTOM BAR
		int barY = height - (height / 16) - (width / 18) - (height / 64) - (height / 64);
		btnPhrases = (ImageButton) findViewById(R.id.btnPhrases);
		place(btnPhrases, width / 9, (int) (height / 21.33), width / 12, barY);
		btnPhrases.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, PharseBookActivity.class));
			}
		});

		txtPhrase = (TextView) findViewById(R.id.txtPhrase);
		setText(txtPhrase, 10, 12, 18);
		// Labels sit height/16 + height/64 above the bottom, at 1770 on a 1920 display, which puts
		// them below the icons at barY.
		place(txtPhrase, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, width / 22, height - (height / 16) - (height / 64));

		btnHome = (ImageButton) findViewById(R.id.btnHome);
		// No click listener is set, so tapping this button does nothing on this screen.
		place(btnHome, width / 9, width / 9, (int) (width / 2.25), barY);

		btnSetting = (ImageButton) findViewById(R.id.btnSetting);
		place(btnSetting, width / 18, (int) (height / 21.33), (int) (width / 1.22), barY);
		btnSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, SettingActivity.class));
			}
		});

		txtSettings = (TextView) findViewById(R.id.txtSettings);
		setText(txtSettings, 10, 12, 18);
		place(txtSettings, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (width / 1.274), height - (height / 16) - (height / 64));

		// A phrase sent by a phrase screen or by Favourites is translated at once.
		String phrase = getIntent().getStringExtra("TextTalk");
		// Null when the launching Intent has no "TextTalk" extra; the input then starts empty and
		// no request is sent.
		if (phrase != null) {
			txtInput.setText(phrase);
			translate();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the speech engine bound in onCreate; the object cannot be used after this.
		textToSpeech.shutdown();
	}

	/**
	 * White text in sp, by the raw pixel width bands of the other screens: up to 480, 481 to 720,
	 * and above 720, where exactly 600 takes the large size.
	 */
	private void setText(TextView view, int small, int middle, int large) {
		view.setTextColor(Color.WHITE);
		// Examples: 480 takes small, 720 takes middle, 600 takes large, 1080 takes large.
		if (screenWidth <= 480) {
			view.setTextSize(small);
		} else if (screenWidth <= 720 && screenWidth != 600) {
			view.setTextSize(middle);
		} else {
			view.setTextSize(large);
		}
	}

	/**
	 * Sizes a view and puts it at x, y of the centred column.
	 */
	private void place(View view, int w, int h, int x, int y) {
		// Replaces the view's layout params, so margins and rules from the XML layout no longer
		// apply; the position comes only from setX and setY.
		view.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		// setX and setY move the view to that pixel position inside its parent; only x is shifted
		// by screenGap.
		view.setX(x + screenGap);
		view.setY(y);
	}

	/**
	 * The typed phrase, or null after telling the user to type one.
	 */
	private String getPhrase() {
		// trim() makes a phrase of only spaces count as empty, and the trimmed text is what gets
		// sent or saved.
		String phrase = txtInput.getText().toString().trim();
		if (phrase.length() == 0) {
			Toast.makeText(this, R.string.empty_phrase, Toast.LENGTH_SHORT).show();
			return null;
		}
		return phrase;
	}

	/**
	 * Linear search of LANGUAGE_CODES by exact title. A title missing from the table, or a null
	 * one, falls back to "en". Example: "French (FR)" gives "fr" and "Chinese (HK)" gives
	 * "zh-CHT".
	 */
	private static String getCode(String title) {
		for (String[] pair : LANGUAGE_CODES) {
			if (pair[0].equals(title)) {
				return pair[1];
			}
		}
		return "en";
	}

	/**
	 * Translates the phrase from language 1 to language 2 off the main thread, then shows the
	 * result, or a message when the service refuses or cannot be reached.
	 */
	private void translate() {
		final String phrase = getPhrase();
		if (phrase == null) {
			return;
		}
		// Cleared before the request so that a failed request leaves the result empty rather than
		// showing the previous translation.
		txtResult.setText("");
		// The codes are looked up on the main thread and captured as finals for the worker.
		final String from = getCode(language.getLanguage1());
		final String to = getCode(language.getLanguage2());
		// Android does not allow network calls on the main thread, so each tap starts a new thread
		// for the request.
		new Thread(new Runnable() {

			@Override
			public void run() {
				String result = null;
				// Any exception leaves result null and leads to the toast. This covers an HTTP
				// error status, which surfaces as an IOException from getInputStream, a token
				// reply that is not a JSON object, and a missing access_token field.
				try {
					result = requestTranslation(phrase, from, to);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				final String translation = result;
				// Views may only be touched on the UI thread, so the outcome is posted back there.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (translation == null) {
							Toast.makeText(HomeActivity.this, R.string.translate_failed, Toast.LENGTH_SHORT).show();
						} else {
							txtResult.setText(translation);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Asks the service for an access token with the client credentials, then for the translation.
	 */
	private static String requestTranslation(String phrase, String from, String to) throws IOException {
		// The first request POSTs the client credentials as a form, since setDoOutput(true) makes
		// HttpURLConnection send a POST.
		HttpURLConnection tokenRequest = (HttpURLConnection) new URL(Constant.token_url).openConnection();
		tokenRequest.setDoOutput(true);
		tokenRequest.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Both values are URL-encoded so that characters such as & or = inside them cannot split
		// the form.
		String form = "grant_type=client_credentials&client_id=" + URLEncoder.encode(Constant.client_id, "UTF-8")
				+ "&client_secret=" + URLEncoder.encode(Constant.client_secret, "UTF-8");
		// Writing and closing the body sends the request; read() then blocks until the reply
		// arrives.
		OutputStream out = tokenRequest.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		// The reply must be a JSON object with a string access_token.
		String token = JsonParser.parseString(read(tokenRequest)).getAsJsonObject().get("access_token").getAsString();

		// Only the phrase is URL-encoded; from and to come from LANGUAGE_CODES and contain only
		// letters and hyphens. Example: "Good Morning" from en to fr becomes
		// ?text=Good+Morning&from=en&to=fr.
		HttpURLConnection translateRequest = (HttpURLConnection) new URL(Constant.translate_url + "?text="
				+ URLEncoder.encode(phrase, "UTF-8") + "&from=" + from + "&to=" + to).openConnection();
		// The token is sent as a bearer credential, and this second request is a plain GET.
		translateRequest.setRequestProperty("Authorization", "Bearer " + token);
		// The body is returned unparsed and shown as is.
		return read(translateRequest);
	}

	/**
	 * Reads the whole response body as UTF-8 text, 1024 chars at a time until read returns -1, and
	 * closes the reader even on failure. An error status makes getInputStream throw before
	 * anything is read.
	 */
	private static String read(HttpURLConnection connection) throws IOException {
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[1024];
		try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
			for (int n = reader.read(buffer); n != -1; n = reader.read(buffer)) {
				text.append(buffer, 0, n);
			}
		}
		return text.toString();
	}

	/**
	 * Speaks the translation in language 2 with the pitch, speed and volume stored by Settings;
	 * a bar's middle gives the normal pitch and speed.
	 */
	private void speak() {
		// Settings are reread on every tap, so changes made on the Settings screen apply without
		// reopening this one.
		SettingObject setting = parser.parsingSetting(filePath.getSettingJsonPath());
		// Only the part before a hyphen is used as the locale language: "zh-CHS" becomes "zh" and
		// "fr" stays "fr".
		textToSpeech.setLanguage(new Locale(getCode(language.getLanguage2()).split("-")[0]));
		// Maps the 0 to 100 bar to 0.5 to 1.5, where 1.0 is normal. Example: 70 gives 0.5 + 0.7 =
		// 1.2.
		textToSpeech.setPitch(0.5f + setting.getPitch() / 100f);
		// The rate uses the same mapping; 30 gives 0.8, a slower voice.
		textToSpeech.setSpeechRate(0.5f + setting.getSpeed() / 100f);
		Bundle params = new Bundle();
		// Scales 0 to 100 down to 0.0 to 1.0, so 80 gives 0.8.
		params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, setting.getVolume() / 100f);
		// QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the speech
		// instead of queueing it.
		textToSpeech.speak(txtResult.getText(), TextToSpeech.QUEUE_FLUSH, params, "translation");
	}

	/**
	 * Appends the phrase to the favourite file, where Favourites finds it.
	 */
	private void addFavourite() {
		String phrase = getPhrase();
		if (phrase == null) {
			return;
		}
		// The whole list is read, extended at the end and written back. Favourites therefore keep
		// the order they were added in, and the same phrase can be stored more than once.
		List<FavouriteText> listFavourite = parser.parsingFavourite(filePath.getFavouriteJsonPath());
		FavouriteText favourite = new FavouriteText();
		favourite.setPhrase(phrase);
		listFavourite.add(favourite);
		filePath.writeFileToLocal(filePath.getFavouriteJsonPath(), new Gson().toJson(listFavourite));
	}
}
