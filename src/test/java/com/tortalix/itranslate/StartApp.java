/*
 * Runs the app end to end to show Home rather than to assert anything. It starts TranslatorStub,
 * launches through the splash, prints every text view under the window and draws the root view
 * into a PNG. The fixed qualifiers give a 360 by 640 dp screen at xhdpi, and native graphics mode
 * makes drawing produce real pixels.
 */
package com.tortalix.itranslate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import translator.TranslatorStub;

/**
 * Starts the app as Android would, with Robolectric as the host and the translation stand-in on
 * this machine: mvn -B test -Dtest=StartApp. Prints the home screen's texts and saves it as
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslatorStub translator = Screens.startTranslator();
        Activity home = Screens.start();

        View root = home.getWindow().getDecorView();
        print(root);
        // ARGB_8888 keeps full colour; for PNG the quality argument of 100 is ignored, since that
        // format is lossless.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(home.getClass().getSimpleName() + " saved as target/home.png");
        translator.stop();
    }

    /**
     * Depth-first walk: a text view prints its resource entry name and its text, or its hint in
     * parentheses when the text is empty. getResourceEntryName throws for a view without an id, so
     * every TextView in the tree needs one.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
