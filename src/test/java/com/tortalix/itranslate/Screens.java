/*
 * Drives the app's screens under Robolectric by following the intents the app itself fires. A tap
 * or row click makes an activity call startActivity, and its shadow records the intent. next then
 * builds the recorded target through the full lifecycle and idles the main looper. start begins at
 * the manifest's launcher intent, so SplashActivity's delayed hand-over to Home is exercised too.
 * startTranslator rewrites static URL fields in Constant, so only translations started after it
 * reach the local server.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.SplashActivity;
import com.tortalix.itranslate.constant.Constant;
import com.tortalix.itranslate.utilities.FilePath;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import translator.TranslatorStub;

/** Test helper: opens screens as Android would, from the intents the app itself starts. */
public final class Screens {

    private Screens() {
    }

    /** The app's data files. */
    public static FilePath files() {
        // Each call builds a new FilePath over the application context; tests use it to read or
        // overwrite the app's JSON files.
        return new FilePath(RuntimeEnvironment.getApplication());
    }

    /** Starts the app from the manifest's launcher intent and opens the Home that the splash opens. */
    public static HomeActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails at once if the manifest's launcher is not SplashActivity, since the rest of start
        // relies on the splash opening Home.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = open(SplashActivity.class, launch);
        // Moves the main looper's clock on by 3 seconds so the splash's delayed start of Home
        // runs. StartTest shows it fires at 3000 ms, so with a shorter idle next would find no
        // started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, HomeActivity.class);
    }

    /** Taps a button of from and opens the screen it starts. */
    public static <T extends Activity> T tap(Activity from, int buttonId, Class<T> type) {
        // performClick runs the click listener synchronously, so the intent is already recorded
        // when next reads it.
        from.findViewById(buttonId).performClick();
        return next(from, type);
    }

    /** Taps a row of a list of from and opens the screen it starts. */
    public static <T extends Activity> T tapRow(Activity from, int listId, int position, Class<T> type) {
        clickRow(from, listId, position);
        return next(from, type);
    }

    /** Starts the translation stand-in for the app's own credentials and points the app at it. */
    public static TranslatorStub startTranslator() throws IOException {
        // Port 0 lets the OS pick a free port, and the server accepts only the credentials held in
        // Constant.
        TranslatorStub stub = new TranslatorStub(0, Constant.client_id, Constant.client_secret);
        Constant.token_url = stub.getBaseUrl() + "/token";
        Constant.translate_url = stub.getBaseUrl() + "/translate";
        return stub;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible; the idle that follows runs
        // whatever those callbacks posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen that from started last, checking that it is of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is opened at most once. If nothing was started it returns null, and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    public static void clickRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The assert fails unless the shadow reports that the row click was handled.
        assertTrue(shadowOf(list).performItemClick(position));
    }

    /** Runs the main looper until done holds, for work that a background thread hands back. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each
        // time so results posted back from a background thread are delivered; the final check
        // reports a timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
