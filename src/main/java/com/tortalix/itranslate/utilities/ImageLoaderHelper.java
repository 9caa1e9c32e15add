/*
 * Two static helpers clear what a view draws, one for an ImageView's image and one for an
 * ImageButton's background, and leave the bitmaps themselves unrecycled.
 */
package com.tortalix.itranslate.utilities;

import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Lets a closing screen give up the bitmaps its views show. The bitmaps come from the shared
 * resource cache, so a view lets go of its drawable for the collector rather than recycling the
 * bitmap that other screens may still draw.
 */
public class ImageLoaderHelper {

	/**
	 * Releases the image an ImageView shows.
	 */
	public static void destroyBitmap(ImageView view) {
		view.setImageDrawable(null);
	}

	/**
	 * Releases the background image of an ImageButton.
	 */
	public static void destroyBitmapBtn(ImageButton view) {
		view.setBackground(null);
	}
}
