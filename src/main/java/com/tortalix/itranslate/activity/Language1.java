/*
 * Shows a scrollable list of languages from which the user picks the first language, and saves
 * that choice into a JSON settings file. onCreate first reads the settings file into a Language
 * object. It then reads the display size and places the header, the back button and the list in
 * absolute pixels, scaled from a width derived from the screen height and centred by screenGap.
 * initText must fill listLanguage before the adapter is built. A tap on an entry stores its title
 * as language1, serialises the whole Language object with Gson, overwrites the same file and opens
 * HomeActivity; the back button opens HomeActivity without writing anything.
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

/**
 * This activity shows the list of languages to choose as the first language
 */

public class Language1 extends Activity {
    /**
     * Settings object parsed from the language JSON file in onCreate; the list tap calls
     * setLanguage1 on it and then writes the entire object back to that same file.
     */
    private Language language;
    private DataParser parser;
    private FilePath filePath;
    /**
     * Entries for the list, built by initText; the click callback uses its position argument as a
     * direct index into this list, so the adapter must be given this same list in the same order.
     */
    private List<LangDescription> listLanguage;

    /**
     * Layout width computed as height times ratio, not the physical screen width; every horizontal
     * size and offset below scales from it.
     */
    private int width;
    private int height;
    private int screenWidth;
    /**
     * Half of the horizontal space left over beside the derived width, added to x offsets to
     * centre the content; it goes negative when the derived width exceeds the screen width, e.g. a
     * 600 by 1280 screen gives width 720 and gap -60.
     */
    private int screenGap;
    /**
     * Multiplier from screen height to layout width; a height of 1280 gives (int)(0.5625 * 1280) =
     * 720.
     */
    private double ratio = 0.5625;

    private ImageButton btnBack;
    private ListView listView;
    private TextView txtTitle;
    /**
     * Both of these are used only while placing the header title.
     */
    private ViewGroup.MarginLayoutParams marginParams;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the enter and exit animations for this activity's appearance, right after
        // super.onCreate and before the content view is set.
        this.overridePendingTransition(R.anim.activity_push_left_in,
                R.anim.activity_push_left_out);
        // Must come before the findViewById calls below, which search this inflated layout.
        setContentView(R.layout.activity_language1);

        filePath = new FilePath(this);
        parser = new DataParser();
        // Reads the file once per creation; the click handler writes to the same path, so a
        // selection replaces the file that was read here.
        language = parser.parsingLanguage(filePath.getLanguageJsonPath());

        WindowManager window = getWindowManager();
        Point point = new Point();
        // getSize fills point with the display size in pixels; x becomes screenWidth and y becomes
        // height.
        window.getDefaultDisplay().getSize(point);
        height = point.y;
        width = (int) (ratio * height);
        screenWidth = point.x;
        // Example: a 1080 by 1920 display gives width (int)(0.5625 * 1920) = 1080 and screenGap
        // (1080 - 1080) / 2 = 0.
        screenGap = (screenWidth - width) / 2;

        // Header
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setTextColor(Color.WHITE);
        // Text size is chosen from the screen width: up to 480 gives 18; 481 to 720 gives 28,
        // except exactly 600, which gives 34; anything wider gives 34. The one-argument
        // setTextSize uses scaled pixels.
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
        // Title width is width / 1.09; for a width of 720 that is (int) 660.55 = 660 px, and the
        // height wraps the text.
        txtTitle.setLayoutParams(new RelativeLayout.LayoutParams(
                (int) (width / 1.09), RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Copies the current params into margin params so margins can be added; the RelativeLayout
        // params built from them keep the 660 px width and take over the margins.
        marginParams = new ViewGroup.MarginLayoutParams(txtTitle.getLayoutParams());
        // For width 720, height 1280 and gap 0, the left margin is 720 / 24 = 30 and the top
        // margin is (int)(1280 / 36.57) = 35.
        marginParams.setMargins(width / 24 + screenGap, (int) (height / 36.57), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        txtTitle.setLayoutParams(layoutParams);

        // Button Back
        btnBack = (ImageButton) findViewById(R.id.imgBack);
        // Square button whose side is width / 14.4; a width of 720 gives 50 px.
        btnBack.setLayoutParams(new RelativeLayout.LayoutParams((int) (width / 14.4),
                (int) (width / 14.4)));
        // setX and setY place the button relative to its parent; for width 720 and height 1280
        // this gives x = 720 / 36 + gap = 20 + gap and y = (int)(1280 / 25.6) = 50. The integer
        // division means x drops any fraction.
        btnBack.setX(width / 36 + screenGap);
        btnBack.setY((int) (height / 25.6));

        // Listener Button Back
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HomeActivity without writing the settings file and without finishing this
                // activity, so this screen stays on the back stack.
                Intent iHome = new Intent(Language1.this, HomeActivity.class);
                startActivity(iHome);
            }
        });

        // Language List
        listView = (ListView)findViewById(R.id.listLanguage);
        // List height is the full height minus its top offset and minus height / 32 at the bottom;
        // for height 1280 that is 1280 - 130 - 40 = 1110, while the width wraps its content.
        listView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                height - (int)(height/9.84) - height/32));
        listView.setX(0);
        // The top offset matches the 130 px subtracted above, so the list ends height / 32 pixels
        // above the bottom edge.
        listView.setY((int)(height/9.84));

        // Must run before the adapter is created, because listLanguage is still null until
        // initText assigns it.
        initText();
        final LanguageAdapter adapter = new LanguageAdapter(Language1.this, listLanguage);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the entry's display title, not its code, as the first language; position
                // indexes the same list the adapter was given.
                language.setLanguage1(listLanguage.get(position).getTitle());
                Gson gson = new Gson();
                // Gson serialises every field of the Language object, so the file receives the
                // full settings and not only the changed value.
                String json = gson.toJson(language);
                // Replaces the contents of the file read in onCreate, so the next parse returns
                // this selection.
                filePath.writeFileToLocal(filePath.getLanguageJsonPath(), json); // Save json file
                // Opens HomeActivity only after the write has been called; this activity is not
                // finished here either.
                Intent home = new Intent(Language1.this, HomeActivity.class);
                startActivity(home);
            }
        });
    }

    /**
     * Replaces listLanguage with a new list of 50 fixed entries, indices 0 to 49. Each entry pairs
     * a display title with a language-region code set through setDes. The order of the add calls
     * is the order shown on screen and the index used by the click handler.
     */
    public void initText(){
        listLanguage = new ArrayList<>();

        LangDescription langDescription = new LangDescription();
        // The click handler in onCreate reads only this title; the code passed to setDes is not
        // read anywhere in this activity.
        langDescription.setTitle("English (UK)");
        langDescription.setDes("en-GB");
        listLanguage.add(langDescription);

        LangDescription langDescription1 = new LangDescription();
        langDescription1.setTitle("English (USA)");
        langDescription1.setDes("en-US");
        listLanguage.add(langDescription1);

        LangDescription langDescription2 = new LangDescription();
        langDescription2.setTitle("Arabic");
        langDescription2.setDes("ar-SA");
        listLanguage.add(langDescription2);

        LangDescription langDescription3 = new LangDescription();
        langDescription3.setTitle("Bulgarian");
        langDescription3.setDes("ru-RU");
        listLanguage.add(langDescription3);

        LangDescription langDescription4 = new LangDescription();
        langDescription4.setTitle("Catalan");
        // Codes can repeat across entries (this one matches the Spanish (ES) code further down).
        // Selection works by position and title, so nothing here depends on codes being unique.
        langDescription4.setDes("es-ES");
        listLanguage.add(langDescription4);

        LangDescription langDescription5 = new LangDescription();
        langDescription5.setTitle("Chinese");
        langDescription5.setDes("zh-CN");
        listLanguage.add(langDescription5);

        LangDescription langDescription6 = new LangDescription();
        langDescription6.setTitle("Chinese (HK)");
        langDescription6.setDes("zh-HK");
        listLanguage.add(langDescription6);

        LangDescription langDescription7 = new LangDescription();
        langDescription7.setTitle("Chinese (TW)");
        langDescription7.setDes("zh-TW");
        listLanguage.add(langDescription7);

        LangDescription langDescription8 = new LangDescription();
        langDescription8.setTitle("Czech");
        langDescription8.setDes("cs-CZ");
        listLanguage.add(langDescription8);

        LangDescription langDescription9 = new LangDescription();
        langDescription9.setTitle("Danish");
        langDescription9.setDes("da-DK");
        listLanguage.add(langDescription9);

        LangDescription langDescription10 = new LangDescription();
        langDescription10.setTitle("Dutch (BE)");
        langDescription10.setDes("nl-BE");
        listLanguage.add(langDescription10);

        LangDescription langDescription11 = new LangDescription();
        langDescription11.setTitle("Dutch (NL)");
        langDescription11.setDes("nl-NL");
        listLanguage.add(langDescription11);

        LangDescription langDescription12 = new LangDescription();
        langDescription12.setTitle("English (AU)");
        langDescription12.setDes("en-AU");
        listLanguage.add(langDescription12);

        LangDescription langDescription13 = new LangDescription();
        langDescription13.setTitle("English (IE)");
        langDescription13.setDes("en-IE");
        listLanguage.add(langDescription13);

        LangDescription langDescription14 = new LangDescription();
        langDescription14.setTitle("English (SA)");
        langDescription14.setDes("en-ZA");
        listLanguage.add(langDescription14);

        LangDescription langDescription15 = new LangDescription();
        langDescription15.setTitle("Estonian");
        langDescription15.setDes("pl-PL");
        listLanguage.add(langDescription15);

        LangDescription langDescription16 = new LangDescription();
        langDescription16.setTitle("Finnish");
        langDescription16.setDes("fi-FI");
        listLanguage.add(langDescription16);

        LangDescription langDescription17 = new LangDescription();
        langDescription17.setTitle("French (CA)");
        langDescription17.setDes("fr-CA");
        listLanguage.add(langDescription17);

        LangDescription langDescription18 = new LangDescription();
        langDescription18.setTitle("French (FR)");
        langDescription18.setDes("fr-FR");
        listLanguage.add(langDescription18);

        LangDescription langDescription19 = new LangDescription();
        langDescription19.setTitle("German");
        langDescription19.setDes("de-DE");
        listLanguage.add(langDescription19);

        LangDescription langDescription20 = new LangDescription();
        langDescription20.setTitle("Greek");
        langDescription20.setDes("el-GR");
        listLanguage.add(langDescription20);

        LangDescription langDescription21 = new LangDescription();
        langDescription21.setTitle("Haitian Creole");
        // Titles are all distinct, and that matters more than the codes, because the title is the
        // only value persisted on selection.
        langDescription21.setDes("fr-FR");
        listLanguage.add(langDescription21);

        LangDescription langDescription22 = new LangDescription();
        langDescription22.setTitle("Hebrew");
        langDescription22.setDes("ro-RO");
        listLanguage.add(langDescription22);

        LangDescription langDescription23 = new LangDescription();
        langDescription23.setTitle("Hindi");
        langDescription23.setDes("hi-IN");
        listLanguage.add(langDescription23);

        LangDescription langDescription24 = new LangDescription();
        langDescription24.setTitle("Hmong Daw");
        langDescription24.setDes("th-TH");
        listLanguage.add(langDescription24);

        LangDescription langDescription25 = new LangDescription();
        langDescription25.setTitle("Hungarian");
        langDescription25.setDes("hu-HU");
        listLanguage.add(langDescription25);

        LangDescription langDescription26 = new LangDescription();
        langDescription26.setTitle("Indonesian");
        langDescription26.setDes("id-ID");
        listLanguage.add(langDescription26);

        LangDescription langDescription27 = new LangDescription();
        langDescription27.setTitle("Italian");
        langDescription27.setDes("it-IT");
        listLanguage.add(langDescription27);

        LangDescription langDescription28 = new LangDescription();
        langDescription28.setTitle("Japanese");
        langDescription28.setDes("jp-JP");
        listLanguage.add(langDescription28);

        LangDescription langDescription29 = new LangDescription();
        langDescription29.setTitle("Korean");
        langDescription29.setDes("ko-KR");
        listLanguage.add(langDescription29);

        LangDescription langDescription30 = new LangDescription();
        langDescription30.setTitle("Lithuanian");
        langDescription30.setDes("pl-PL");
        listLanguage.add(langDescription30);

        LangDescription langDescription31 = new LangDescription();
        langDescription31.setTitle("Latvian");
        langDescription31.setDes("pl-PL");
        listLanguage.add(langDescription31);

        LangDescription langDescription32 = new LangDescription();
        langDescription32.setTitle("Malay");
        langDescription32.setDes("id-ID");
        listLanguage.add(langDescription32);

        LangDescription langDescription33 = new LangDescription();
        langDescription33.setTitle("Norwegian");
        langDescription33.setDes("no-NO");
        listLanguage.add(langDescription33);

        LangDescription langDescription34 = new LangDescription();
        langDescription34.setTitle("Persian");
        langDescription34.setDes("ar-SA");
        listLanguage.add(langDescription34);

        LangDescription langDescription35 = new LangDescription();
        langDescription35.setTitle("Polish");
        langDescription35.setDes("pl-PL");
        listLanguage.add(langDescription35);

        LangDescription langDescription36 = new LangDescription();
        langDescription36.setTitle("Portuguese (BR)");
        langDescription36.setDes("pt-BR");
        listLanguage.add(langDescription36);

        LangDescription langDescription37 = new LangDescription();
        langDescription37.setTitle("Portuguese (PT)");
        langDescription37.setDes("pt-PT");
        listLanguage.add(langDescription37);

        LangDescription langDescription38 = new LangDescription();
        langDescription38.setTitle("Romanian");
        langDescription38.setDes("ro-RO");
        listLanguage.add(langDescription38);

        LangDescription langDescription39 = new LangDescription();
        langDescription39.setTitle("Russian");
        langDescription39.setDes("ru-RU");
        listLanguage.add(langDescription39);

        LangDescription langDescription40 = new LangDescription();
        langDescription40.setTitle("Slovak");
        langDescription40.setDes("sk-SK");
        listLanguage.add(langDescription40);

        LangDescription langDescription41 = new LangDescription();
        langDescription41.setTitle("Slovenian");
        langDescription41.setDes("sk-SK");
        listLanguage.add(langDescription41);

        LangDescription langDescription42 = new LangDescription();
        langDescription42.setTitle("Spanish (MX)");
        langDescription42.setDes("es-MX");
        listLanguage.add(langDescription42);

        LangDescription langDescription43 = new LangDescription();
        langDescription43.setTitle("Spanish (ES)");
        langDescription43.setDes("es-ES");
        listLanguage.add(langDescription43);

        LangDescription langDescription44 = new LangDescription();
        langDescription44.setTitle("Swedish");
        langDescription44.setDes("sv-SE");
        listLanguage.add(langDescription44);

        LangDescription langDescription45 = new LangDescription();
        langDescription45.setTitle("Thai");
        langDescription45.setDes("th-TH");
        listLanguage.add(langDescription45);

        LangDescription langDescription46 = new LangDescription();
        langDescription46.setTitle("Turkish");
        langDescription46.setDes("tr-TR");
        listLanguage.add(langDescription46);

        LangDescription langDescription47 = new LangDescription();
        langDescription47.setTitle("Ukrainian");
        langDescription47.setDes("ru-RU");
        listLanguage.add(langDescription47);

        LangDescription langDescription48 = new LangDescription();
        langDescription48.setTitle("Urdu");
        langDescription48.setDes("ar-SA");
        listLanguage.add(langDescription48);

        LangDescription langDescription49 = new LangDescription();
        langDescription49.setTitle("Vietnamese");
        langDescription49.setDes("vi-VN");
        // Last entry, position 49; adding or reordering entries shifts the positions that map taps
        // to titles.
        listLanguage.add(langDescription49);
    }
}
