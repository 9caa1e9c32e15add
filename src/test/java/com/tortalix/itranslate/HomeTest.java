/*
 * Exercises HomeActivity under Robolectric while the translator from Screens.startTranslator
 * answers requests, replying with the target code in brackets before the text. Tests type into
 * txtInput and click buttons. They then check the result view, toasts, the speech engine's last
 * call, the started Intents and the favourite file.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortalix.itranslate.activity.FavouriteActivity;
import com.tortalix.itranslate.activity.HelpActivity;
import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.PharseBookActivity;
import com.tortalix.itranslate.activity.SettingActivity;
import com.tortalix.itranslate.constant.Constant;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import translator.TranslatorStub;

/** The home screen, with the translation stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Constant.client_secret is a static field shared by all tests, so its value is saved here and
     * restored in tearDown after a test changes it.
     */
    private final String secret = Constant.client_secret;
    private FilePath filePath;
    private TranslatorStub translator;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        translator = Screens.startTranslator();
        home = Screens.start();
        filePath = Screens.files();
    }

    @After
    public void tearDown() {
        Constant.client_secret = secret;
        translator.stop();
    }

    private TextView result() {
        return home.findViewById(R.id.txtResult);
    }

    /**
     * The request runs on a worker thread, so this waits until a result or a toast appears instead
     * of returning right after the click.
     */
    private void translate(String phrase) throws InterruptedException {
        ((EditText) home.findViewById(R.id.txtInput)).setText(phrase);
        home.findViewById(R.id.btnTranslate).performClick();
        Screens.waitFor(() -> result().length() > 0 || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void typedPhraseIsTranslatedFromLanguage1ToLanguage2() throws Exception {
        // These are the defaults that FilePath.checkUsage writes.
        assertEquals("English (UK)", ((TextView) home.findViewById(R.id.txtLanguage1)).getText().toString());
        assertEquals("French (FR)", ((TextView) home.findViewById(R.id.txtLanguage2)).getText().toString());
        translate("Where is the exit?");
        // French (FR) maps to fr, which the reply echoes in brackets.
        assertEquals("[fr] Where is the exit?", result().getText().toString());
    }

    @Test
    public void refusedCredentialsShowAMessageInsteadOfAResult() throws Exception {
        // A wrong secret makes the token request fail, so no translation request follows.
        Constant.client_secret = "wrong";
        translate("Good Morning");
        assertEquals(home.getString(R.string.translate_failed), ShadowToast.getTextOfLatestToast());
        // The result was cleared before the request and stays empty.
        assertEquals("", result().getText().toString());
    }

    @Test
    public void emptyPhraseSendsNothingAndSaysSo() {
        // With no text typed, getPhrase shows the toast at once and nothing is sent, so no waiting
        // is needed.
        home.findViewById(R.id.btnTranslate).performClick();
        assertEquals(home.getString(R.string.empty_phrase), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btnFavourite).performClick();
        // An empty phrase is not saved either.
        assertTrue(new DataParser().parsingFavourite(filePath.getFavouriteJsonPath()).isEmpty());
    }

    @Test
    public void soundSpeaksTheTranslationInLanguage2WithTheStoredSettings() throws Exception {
        // Written before the translation, so speak() reads these values when the button is
        // clicked.
        filePath.writeFileToLocal(filePath.getSettingJsonPath(), "{\"pitch\":70,\"speed\":30,\"volume\":80}");
        translate("I am hungry");
        home.findViewById(R.id.btnSound).performClick();

        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("[fr] I am hungry", speech.getLastSpokenText());
        assertEquals(Locale.FRENCH, speech.getCurrentLanguage());
        Bundle engine = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        // Pitch 70 gives 0.5 + 0.70 = 1.2 and speed 30 gives 0.8; the engine stores them as
        // hundredths, 120 and 80.
        assertEquals(120, engine.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(80, engine.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        // Volume 80 is passed with the utterance as 80 / 100 = 0.8.
        assertEquals(0.8f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.001f);
    }

    @Test
    public void shareSendsTheTranslationThroughAChooser() throws Exception {
        translate("See you later");
        home.findViewById(R.id.btnShare).performClick();

        // The chooser is what gets started, with the send Intent inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("[fr] See you later", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteIsAppendedAndListedOnFavourites() {
        ((EditText) home.findViewById(R.id.txtInput)).setText("Excuse me");
        // Each click appends, so the list shows the phrases in the order they were saved.
        home.findViewById(R.id.btnFavourite).performClick();
        ((EditText) home.findViewById(R.id.txtInput)).setText("I understand");
        home.findViewById(R.id.btnFavourite).performClick();

        PharseBookActivity book = Screens.tap(home, R.id.btnPhrases, PharseBookActivity.class);
        // Row 6 of the category list opens Favourites.
        FavouriteActivity favourites = Screens.tapRow(book, R.id.listCategory, 6, FavouriteActivity.class);
        ListView list = favourites.findViewById(R.id.listFa);
        assertEquals(2, list.getCount());
        assertEquals("Excuse me", ((FavouriteText) list.getItemAtPosition(0)).getPhrase());
        assertEquals("I understand", ((FavouriteText) list.getItemAtPosition(1)).getPhrase());
    }

    @Test
    public void helpAndBottomBarOpenTheirScreens() {
        Screens.tap(home, R.id.btnHelp, HelpActivity.class);
        Screens.tap(home, R.id.btnPhrases, PharseBookActivity.class);
        Screens.tap(home, R.id.btnSetting, SettingActivity.class);
        // btnHome has no listener, so tapping it starts nothing.
        home.findViewById(R.id.btnHome).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
