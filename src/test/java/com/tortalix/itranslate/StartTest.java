/*
 * Checks the first launch: before the splash runs no language file exists. The splash then creates
 * the language, setting and favourite files with defaults and starts Home only once three seconds
 * have passed, finishing itself. The second test shows that a later launch leaves existing files
 * untouched. Both tests read the files back with DataParser, so they depend on the JSON shape it
 * expects.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.SplashActivity;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.model.SettingObject;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash prepares the data files and hands over to Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final DataParser parser = new DataParser();

    @Test
    public void launcherSplashPreparesFilesAndOpensHomeAfterThreeSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        FilePath filePath = new FilePath(RuntimeEnvironment.getApplication());
        // The file is absent before launch, so the values read below must have been written by the
        // splash while open created, resumed and idled it.
        assertFalse(new File(filePath.getLanguageJsonPath()).exists());

        SplashActivity splash = Screens.open(SplashActivity.class, launch);
        assertEquals("Translator", ((TextView) splash.findViewById(R.id.txtTitle)).getText().toString());
        Language language = parser.parsingLanguage(filePath.getLanguageJsonPath());
        assertEquals("English (UK)", language.getLanguage1());
        assertEquals("French (FR)", language.getLanguage2());
        SettingObject setting = parser.parsingSetting(filePath.getSettingJsonPath());
        assertEquals(50, setting.getPitch());
        assertEquals(50, setting.getSpeed());
        assertEquals(100, setting.getVolume());
        assertTrue(parser.parsingFavourite(filePath.getFavouriteJsonPath()).isEmpty());

        // 2900 ms and then 100 ms bracket the delay: nothing has started just before 3 seconds,
        // and Home has started at 3000 ms. peek leaves the intent queued for next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomeActivity home = Screens.next(splash, HomeActivity.class);
        // A finished splash is removed, so back from Home cannot return to it.
        assertTrue(splash.isFinishing());
        assertEquals("English (UK)", ((TextView) home.findViewById(R.id.txtLanguage1)).getText().toString());
    }

    @Test
    public void nextStartKeepsTheFilesTheUserChanged() {
        // The first start creates the files. They are then overwritten with values that match no
        // default, 7, 8, 9 and one favourite, so a second start that rewrote them would be caught.
        Screens.start();
        FilePath filePath = Screens.files();
        filePath.writeFileToLocal(filePath.getSettingJsonPath(), "{\"pitch\":7,\"speed\":8,\"volume\":9}");
        filePath.writeFileToLocal(filePath.getFavouriteJsonPath(), "[{\"phrase\":\"Excuse me\"}]");

        Screens.start();

        assertEquals(7, parser.parsingSetting(filePath.getSettingJsonPath()).getPitch());
        assertEquals("Excuse me", parser.parsingFavourite(filePath.getFavouriteJsonPath()).get(0).getPhrase());
    }
}
