/*
 * Builds a settings screen with three seek bars for pitch, speed and volume, four buttons that
 * open other screens, and a bottom bar, and places every view by hand in pixels. It fixes the
 * layout as a 9:16 column: the design width comes from the display height, and screenGap is added
 * to each left offset so the column sits centred on wider displays. In onCreate, the stored
 * settings are parsed from the JSON file that FilePath names, and the bars start from those
 * values. setSettingValue copies the bar positions back into the same SettingObject, serializes it
 * with Gson and overwrites that file, so the next time the screen opens it shows the saved values.
 * onDestroy hands the bitmaps of the seven image buttons to ImageLoaderHelper.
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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortalix.itranslate.R;
import com.tortalix.itranslate.model.SettingObject;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;
import com.tortalix.itranslate.utilities.ImageLoaderHelper;

public class SettingActivity extends Activity {

	/**
	 * Supplies the settings JSON path. The same path is read in onCreate and rewritten in
	 * setSettingValue.
	 */
	private FilePath filePath;
	private DataParser parser;
	/**
	 * Parsed once in onCreate. setSettingValue then changes and saves this same object, so any
	 * fields the bars do not touch are written back as they were loaded.
	 */
	private SettingObject setting;
	
	/**
	 * screenWidth is the real display width. screenGap is half of whatever remains after the
	 * design width, e.g. a 800x1280 display gives width 720 and screenGap 40. On a display
	 * narrower than 9:16 it goes negative, e.g. 720x1600 gives width 900 and screenGap -90, which
	 * shifts every view left.
	 */
	private int screenWidth, screenGap;
	private SeekBar pitchBar, speedBar, volumeBar;
	private TextView pitch_setting;
	private TextView speed_setting;
	private TextView volume_setting;
	private TextView txtAbout;
	private TextView txtWebsite;
	private TextView txtTwitter;
	private TextView txtOrg;
	private TextView txtSettings;
	private TextView txtPhrase;
	private ImageView lowPitch;
	private ImageView highPitch;
	private ImageView lowSpeed;
	private ImageView highSpeed;
	private ImageView lowVolume;
	private ImageView highVolume;
	private ImageButton btnAbout;
	private ImageButton btnWebsite;
	private ImageButton btnTwitter;
	private ImageButton btnOrg;
	private ImageButton btnPhrases;
	private ImageButton btnHome;
	private ImageButton btnSetting;
	/**
	 * Scratch objects reused for each view in turn during onCreate. Each view's block overwrites
	 * them before use, so they hold no lasting state.
	 */
	private ViewGroup.MarginLayoutParams marginParams;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * height is the full display height in pixels. width is the 9:16 design width derived from it,
	 * not the display width.
	 */
	private int width, height;
	/**
	 * 9/16, so width is what a 9:16 layout would measure at this height.
	 */
	private double ratio = 0.5625;

	/**
	 * The order of steps matters. The display size and screenGap must be known before any view is
	 * placed, and the setting must be parsed before the setProgress calls read it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
		setContentView(R.layout.activity_setting);

        WindowManager wm = getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        height = size.y;
        // Worked example on 720x1280: width = 0.5625 * 1280 = 720, screenWidth = 720, screenGap =
        // 0. The traced numbers below use this display.
        width = (int) (ratio * height);  
        screenWidth = size.x;
        screenGap = (screenWidth - width)/2;
        
        parser = new DataParser();
        filePath = new FilePath(this);
		// Must run before the three setProgress calls, which read pitch, speed and volume from
		// this object.
		setting = parser.parsingSetting(filePath.getSettingJsonPath());
	       
        //pitch Text
        pitch_setting = (TextView) this.findViewById(R.id.pitch_setting);
        pitch_setting.setTextColor(Color.WHITE);
        
        // Text size bands by real display width: up to 480 gives 10, 481 to 720 gives 14, except
        // exactly 600, which gives 20, and anything wider gives 20. setTextSize with a bare number
        // uses sp units.
        if(screenWidth <= 480)
        {
        	pitch_setting.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	pitch_setting.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		pitch_setting.setTextSize(20);
        	}
        }
        else
        {
        	pitch_setting.setTextSize(20);
        }
           
        pitch_setting.measure(0, 0);
        // The params set so far are copied into margin params and then wrapped as RelativeLayout
        // params. The left and top margins act as absolute x and y inside the RelativeLayout. Here
        // left = 720/6.54 = 110 and top = 1280/9.84 = 130.
        marginParams = new ViewGroup.MarginLayoutParams(pitch_setting.getLayoutParams());
        marginParams.setMargins((int)(width/6.54)+ screenGap,(int)(height/9.84), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        pitch_setting.setLayoutParams(layoutParams);
        
        
        //pitch bar
        pitchBar = (SeekBar) this.findViewById(R.id.pitchBar);
	    // The bar is given its size first, width/1.44 = 500 on the example display, so the margin
	    // params built next carry that width. It then spans x 110 to 610.
	    pitchBar.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/1.44), ViewGroup.LayoutParams.WRAP_CONTENT));
	    marginParams = new ViewGroup.MarginLayoutParams(pitchBar.getLayoutParams());
	    marginParams.setMargins(((int)(width/6.54))+ screenGap, (int)(height/7.11), 0, 0);
	    layoutParams = new RelativeLayout.LayoutParams(marginParams);
	    pitchBar.setLayoutParams(layoutParams);
	    
	    
	    // SeekBar clamps a stored value outside 0..max to the nearest end.
	    pitchBar.setProgress(setting.getPitch());
	    
	   //--------------------------------------------------
	    lowPitch = (ImageView) this.findViewById(R.id.imgLowPitch);
		// Square icon of width/9, i.e. 80 pixels. Its left of width/24 = 30 makes it end at 110,
		// exactly where the bar starts.
		lowPitch.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		marginParams = new ViewGroup.MarginLayoutParams(lowPitch.getLayoutParams());
		marginParams.setMargins((width/24)+ screenGap, (int)(height/7.31), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		lowPitch.setLayoutParams(layoutParams);

		//--------------------------------------------------
		highPitch = (ImageView) this.findViewById(R.id.imgHighPitch);
		highPitch.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		marginParams = new ViewGroup.MarginLayoutParams(highPitch.getLayoutParams());
		// width/1.18 = 610, so the high icon starts where the 500-pixel bar ends and runs to 690.
		marginParams.setMargins((int)(width/1.18)+ screenGap, (int)(height/7.31), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		highPitch.setLayoutParams(layoutParams);

		
	    //speed Text
        speed_setting = (TextView) this.findViewById(R.id.speed_setting);
        speed_setting.setTextColor(Color.WHITE);
        
        if(screenWidth <= 480)
        {
        	speed_setting.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	speed_setting.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		speed_setting.setTextSize(20);
        	}
        }
        else
        {
        	speed_setting.setTextSize(20);
        }
           
        speed_setting.measure(0, 0);
        marginParams = new ViewGroup.MarginLayoutParams(speed_setting.getLayoutParams());
        marginParams.setMargins((int)(width/6.54)+ screenGap, (int)(height/4.41), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        speed_setting.setLayoutParams(layoutParams);

        
	    //speed bar
	    speedBar = (SeekBar) this.findViewById(R.id.speedBar);
	    speedBar.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/1.44), ViewGroup.LayoutParams.WRAP_CONTENT));
	    marginParams = new ViewGroup.MarginLayoutParams(speedBar.getLayoutParams());
	    marginParams.setMargins((int)(width/6.54)+ screenGap, (int)(height/3.76), 0, 0);
	    layoutParams = new RelativeLayout.LayoutParams(marginParams);
	    speedBar.setLayoutParams(layoutParams);
	    
	    // Restores the stored speed. The same clamping applies as for pitch.
	    speedBar.setProgress(setting.getSpeed());
	    
	   //--------------------------------------------------
	    lowSpeed = (ImageView) this.findViewById(R.id.imgLowSpeed);
		lowSpeed.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		marginParams = new ViewGroup.MarginLayoutParams(lowSpeed.getLayoutParams());
		marginParams.setMargins((width/24)+ screenGap, (int)(height/3.87), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		lowSpeed.setLayoutParams(layoutParams);

		//--------------------------------------------------
		highSpeed = (ImageView) this.findViewById(R.id.imgHighSpeed);
		highSpeed.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		marginParams = new ViewGroup.MarginLayoutParams(highSpeed.getLayoutParams());
		marginParams.setMargins((int)(width/1.18)+ screenGap, (int)(height/3.87), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		highSpeed.setLayoutParams(layoutParams);

		
	    //volume Text
        volume_setting = (TextView) this.findViewById(R.id.volume_setting);
        volume_setting.setTextColor(Color.WHITE);
        
        if(screenWidth <= 480)
        {
        	volume_setting.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	volume_setting.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		volume_setting.setTextSize(20);
        	}
        }
        else
        {
        	volume_setting.setTextSize(20);
        }
           
        volume_setting.measure(0, 0);
        marginParams = new ViewGroup.MarginLayoutParams(volume_setting.getLayoutParams());
        marginParams.setMargins((int)(width/6.54)+ screenGap, (int)(height/2.94), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        volume_setting.setLayoutParams(layoutParams);

        
	    //volume bar
	    volumeBar = (SeekBar) this.findViewById(R.id.volumeBar);
	    volumeBar.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/1.44), ViewGroup.LayoutParams.WRAP_CONTENT));
	    marginParams = new ViewGroup.MarginLayoutParams(volumeBar.getLayoutParams());
	    marginParams.setMargins((int)(width/6.54)+ screenGap, (int)(height/2.66), 0, 0);
	    layoutParams = new RelativeLayout.LayoutParams(marginParams);
	    volumeBar.setLayoutParams(layoutParams);
	    
	    // Restores the stored volume into the third bar.
	    volumeBar.setProgress(setting.getVolume());
	    
	   //--------------------------------------------------
	    lowVolume = (ImageView) this.findViewById(R.id.imgLowVolume);
		// This icon is smaller than the others, width/14.4 = 50 pixels square, at left 50, so it
		// ends at 100 rather than at the bar's 110.
		lowVolume.setLayoutParams(new RelativeLayout.LayoutParams((int)(width/14.4), (int)(width/14.4)));
		marginParams = new ViewGroup.MarginLayoutParams(lowVolume.getLayoutParams());
		marginParams.setMargins((int)(width/14.4)+ screenGap, (int)(height/2.61), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		lowVolume.setLayoutParams(layoutParams);

		//--------------------------------------------------
		highVolume = (ImageView) this.findViewById(R.id.imgHighVolume);
		highVolume.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		marginParams = new ViewGroup.MarginLayoutParams(highVolume.getLayoutParams());
		marginParams.setMargins((int)(width/1.18)+ screenGap, (int)(height/2.72), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		highVolume.setLayoutParams(layoutParams);

		
		//--------------------------------------------------
		//Info image
		btnAbout = (ImageButton) this.findViewById(R.id.btnAbout);
		btnAbout.setLayoutParams(new RelativeLayout.LayoutParams(width/6, width/6));
		marginParams = new ViewGroup.MarginLayoutParams(btnAbout.getLayoutParams());
		marginParams.setMargins((int)(width/14.4)+ screenGap, height/2, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		btnAbout.setLayoutParams(layoutParams);
		
		btnAbout.setOnClickListener(new OnClickListener() {
					
			public void onClick(View v) 
			{
				Intent intentAbout = new Intent(SettingActivity.this, AboutActivity.class);
				startActivity(intentAbout); 
			}
		});
		
		//info Text
		txtAbout = (TextView) this.findViewById(R.id.txtAbout);
		
        if(screenWidth <= 480)
        {
        	txtAbout.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtAbout.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		txtAbout.setTextSize(20);
        	}
        }
        else
        {
        	txtAbout.setTextSize(20);
        }
		
		// The labels wrap their text and sit at height/1.66 = 771, just below the buttons, which
		// end at 640 + 120 = 760.
		txtAbout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtAbout.getLayoutParams());
		marginParams.setMargins(width/10+ screenGap, (int)(height/1.66), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtAbout.setLayoutParams(layoutParams);

		
		//--------------------------------------------------
		//Website image
		btnWebsite = (ImageButton) this.findViewById(R.id.btnWebsite);
		btnWebsite.setLayoutParams(new RelativeLayout.LayoutParams(width/6, width/6));
		marginParams = new ViewGroup.MarginLayoutParams(btnWebsite.getLayoutParams());
		marginParams.setMargins((int)(width/3.27)+ screenGap, height/2, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		btnWebsite.setLayoutParams(layoutParams);
		
		// Opens WebActivity. No setting is written on this path.
		btnWebsite.setOnClickListener(new OnClickListener() {
					
			public void onClick(View v) 
			{
				Intent intentWeb = new Intent(SettingActivity.this, WebActivity.class);
				startActivity(intentWeb); 
			}
		});
		
		//Website Text
		txtWebsite = (TextView) this.findViewById(R.id.txtWebsite);
		
        if(screenWidth <= 480)
        {
        	txtWebsite.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtWebsite.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		txtWebsite.setTextSize(20);
        	}
        }
        else
        {
        	txtWebsite.setTextSize(20);
        }
		
		txtWebsite.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtWebsite.getLayoutParams());
		marginParams.setMargins((int)(width/2.79)+ screenGap, (int)(height/1.66), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtWebsite.setLayoutParams(layoutParams);


		//--------------------------------------------------
		//Twitter image
		btnTwitter = (ImageButton) this.findViewById(R.id.btnTwitter);
		btnTwitter.setLayoutParams(new RelativeLayout.LayoutParams(width/6, width/6));
		marginParams = new ViewGroup.MarginLayoutParams(btnTwitter.getLayoutParams());
		marginParams.setMargins((int)(width/1.84)+ screenGap, height/2, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		btnTwitter.setLayoutParams(layoutParams);
		
		// Opens TwitterActivity. No setting is written on this path.
		btnTwitter.setOnClickListener(new OnClickListener() {
					
			public void onClick(View v) 
			{
				Intent intentTwitter = new Intent(SettingActivity.this, TwitterActivity.class);
				startActivity(intentTwitter); 
			}
		});
		
		//Twitter Text
		txtTwitter = (TextView) this.findViewById(R.id.txtTwitter);
		
        if(screenWidth <= 480)
        {
        	txtTwitter.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtTwitter.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		txtTwitter.setTextSize(20);
        	}
        }
        else
        {
        	txtTwitter.setTextSize(20);
        }
		
		txtTwitter.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtTwitter.getLayoutParams());
		marginParams.setMargins((int)(width/1.77)+ screenGap, (int)(height/1.66), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtTwitter.setLayoutParams(layoutParams);


		//--------------------------------------------------
		//Org image
		btnOrg = (ImageButton) this.findViewById(R.id.btnOrg);
		btnOrg.setLayoutParams(new RelativeLayout.LayoutParams(width/6, width/6));
		marginParams = new ViewGroup.MarginLayoutParams(btnOrg.getLayoutParams());
		marginParams.setMargins((int)(width/1.28)+ screenGap, height/2, 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		btnOrg.setLayoutParams(layoutParams);
		
		// Opens TeamActivity. No setting is written on this path.
		btnOrg.setOnClickListener(new OnClickListener() {
					
			public void onClick(View v) 
			{
				Intent intentTeam = new Intent(SettingActivity.this, TeamActivity.class);
				startActivity(intentTeam); 
			}
		});
		
		//Org Text
		txtOrg = (TextView) this.findViewById(R.id.txtOrg);
		
        if(screenWidth <= 480)
        {
        	txtOrg.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtOrg.setTextSize(14);
        	if(screenWidth == 600)
        	{
        		txtOrg.setTextSize(20);
        	}
        }
        else
        {
        	txtOrg.setTextSize(20);
        }
		
		txtOrg.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		marginParams = new ViewGroup.MarginLayoutParams(txtOrg.getLayoutParams());
		marginParams.setMargins((int)(width/1.23)+ screenGap, (int)(height/1.66), 0, 0);
		layoutParams = new RelativeLayout.LayoutParams(marginParams);
		txtOrg.setLayoutParams(layoutParams);

		
		//phrase Book
		btnPhrases = (ImageButton) findViewById(R.id.btnPhrases);
		// The bottom-bar icons are sized from both dimensions (width/18 by height/21.33, i.e. 40
		// by 60) and placed with setX and setY rather than margins.
		btnPhrases.setLayoutParams(new RelativeLayout.LayoutParams(width/18, (int)(height/21.33)));
		// x = 30 + 50 + screenGap = 80 on the example display.
		btnPhrases.setX((width/24)+ screenGap + (int)(width/14.4));
		// y = 1280 - 80 - 40 - 20 - 20 = 1120. The Home and Setting buttons use the same formula,
		// so all three icons line up.
		btnPhrases.setY(height - (height/16) - (width/18) - (height/64) - (height/64));
		
		btnPhrases.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) 
			{
				// The bar values are saved before leaving for the phrase book. setSettingValue is
				// called only here, from Home and on Back. Leaving through the About, Website,
				// Twitter or Org buttons does not write the bar values.
				setSettingValue();
				
				Intent intentPhrase = new Intent(SettingActivity.this, PharseBookActivity.class);
				startActivity(intentPhrase); 
			}
		});
		
		
		//PhraseBook Text
		txtPhrase = (TextView) this.findViewById(R.id.txtPhrase); 
		txtPhrase.setTextColor(Color.WHITE);
		// The label text is set in code here. The other labels keep the text from the layout.
		txtPhrase.setText("Phrase Book");
		
        // The bottom-bar labels use smaller sizes than the slider labels: 12 instead of 14, and 18
        // instead of 20.
        if(screenWidth <= 480)
        {
        	txtPhrase.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtPhrase.setTextSize(12);
        	if(screenWidth == 600)
        	{
        		txtPhrase.setTextSize(18);
        	}
        }
        else
        {
        	txtPhrase.setTextSize(18);
        }
           
		txtPhrase.measure(0, 0);
        marginParams = new ViewGroup.MarginLayoutParams(txtPhrase.getLayoutParams());
        // top = 1280 - 80 - 20 = 1180, which equals the icon's y 1120 plus its height 60, so the
        // label sits right under the icon.
        marginParams.setMargins((width/22)+ screenGap, height - (height/16) - (height/64), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        txtPhrase.setLayoutParams(layoutParams);

		
		
		//Home Button
		btnHome = (ImageButton) findViewById(R.id.btnHome);
		btnHome.setLayoutParams(new RelativeLayout.LayoutParams(width/9, width/9));
		// x = 720/2.25 = 320. With a width of 80 its centre is at 360, half of 720, which centres
		// it in the column.
		btnHome.setX((int)(width/2.25) + screenGap);		
		btnHome.setY(height - (height/16) - (width/18) - (height/64) - (height/64));
		
		btnHome.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) 
			{
				// Saves before going home, so HomeActivity and any later screens see the new
				// values in the file.
				setSettingValue();
				
				Intent intentHome = new Intent(SettingActivity.this, HomeActivity.class);
				startActivity(intentHome); 
			}
		});

	
		//Setting Button
		btnSetting = (ImageButton) findViewById(R.id.btnSetting);
		// Only placed here. No click listener is set on this button in onCreate.
		btnSetting.setLayoutParams(new RelativeLayout.LayoutParams(width/18, (int)(height/21.33)));
		// x = 720/1.22 = 590, mirroring the phrase button on the right side.
		btnSetting.setX((int)(width/1.22) + screenGap);
		btnSetting.setY(height - (height/16) - (width/18) - (height/64) - (height/64));
		
		//Settings Text
		txtSettings = (TextView) this.findViewById(R.id.txtSettings);
		txtSettings.setTextColor(Color.WHITE);
        
        if(screenWidth <= 480)
        {
        	txtSettings.setTextSize(10);
        }
        else if(screenWidth > 480 && screenWidth <= 720)
        {
        	txtSettings.setTextSize(12);
        	if(screenWidth == 600)
        	{
        		txtSettings.setTextSize(18);
        	}
        }
        else
        {
        	txtSettings.setTextSize(18);
        }
           
		txtSettings.measure(0, 0);
        marginParams = new ViewGroup.MarginLayoutParams(txtSettings.getLayoutParams());
        // left = 720/1.274 = 565, top 1180, under the Setting icon in the same way as the Phrase
        // Book label.
        marginParams.setMargins((int)(width/1.274)+ screenGap, height - (height/16) - (height/64), 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(marginParams);
        txtSettings.setLayoutParams(layoutParams);
		
	}
	
	/**
	 * Reads the current progress of all three bars, stores it in setting, serializes the whole
	 * object with Gson and overwrites the file at the settings path. That is the same path
	 * onCreate parses, which is how the values persist between visits.
	 */
	private void setSettingValue()
	{
		setting.setPitch(pitchBar.getProgress());
		setting.setSpeed(speedBar.getProgress());
		setting.setVolume(volumeBar.getProgress());
		
		Gson gson = new Gson();
		String json = gson.toJson(setting);
		
		filePath.writeFileToLocal(filePath.getSettingJsonPath(), json);
	}
	
	
	@Override
	public void onBackPressed()
	{
		// The save runs before super.onBackPressed so the file is written before the activity
		// finishes.
		setSettingValue();
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() 
	{
		// Only the seven image buttons are passed on. The six low and high icons above are not.
		super.onDestroy();
		
		//mem free
		//Info image
		destroyImageView(R.id.btnAbout);
		
		//Website image
		destroyImageView(R.id.btnWebsite);
		
		//Twitter image
		destroyImageView(R.id.btnTwitter);
		
		//ORG image
		destroyImageView(R.id.btnOrg);
	
		//Phrasebook image
		destroyImageView(R.id.btnPhrases);
		
		//home image
		destroyImageView(R.id.btnHome);
		
		//setting image
		destroyImageView(R.id.btnSetting);
	}

	
	/**
	 * Looks up the view by id, casts it to ImageButton and passes it to
	 * ImageLoaderHelper.destroyBitmapBtn. Any exception, such as a ClassCastException if the id is
	 * not an ImageButton, is printed and swallowed, so one failure does not stop the remaining
	 * calls in onDestroy.
	 */
	private void destroyImageView(int id)
	{
		try
		{
			ImageButton view = (ImageButton)findViewById(id);
			ImageLoaderHelper.destroyBitmapBtn(view);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
}
