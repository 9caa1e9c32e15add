/*
 * Checks that the pitch, speed and volume bars on Settings keep moved values when Settings is left
 * by Phrase book, Home or the back key, and keep the old values when it is left by About. Also
 * checks that destroying Settings and About clears their images. setUp overwrites the setting JSON
 * with 10, 20 and 30, so every test opens Settings from known values and a kept change shows as
 * 61, 62 and 63. Results are read only from a newly opened Settings, so what is checked is what
 * Settings stores and reads back.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.tortalix.itranslate.activity.AboutActivity;
import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.PharseBookActivity;
import com.tortalix.itranslate.activity.SettingActivity;
import com.tortalix.itranslate.activity.TeamActivity;
import com.tortalix.itranslate.activity.TwitterActivity;
import com.tortalix.itranslate.activity.WebActivity;
import com.tortalix.itranslate.utilities.FilePath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Settings screen's bars, its buttons and its release of bitmaps. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Same order as the pitch, speed and volume arguments of assertBars.
     */
    private static final int[] BARS = {R.id.pitchBar, R.id.speedBar, R.id.volumeBar};

    private HomeActivity home;

    @Before
    public void setUp() {
        home = Screens.start();
        FilePath filePath = Screens.files();
        // Written after Screens.start, so the splash's first-run defaults, which StartTest shows
        // as 50, 50 and 100, are already in place and get replaced.
        filePath.writeFileToLocal(filePath.getSettingJsonPath(), "{\"pitch\":10,\"speed\":20,\"volume\":30}");
    }

    private static void assertBars(SettingActivity settings, int pitch, int speed, int volume) {
        int[] expected = {pitch, speed, volume};
        for (int i = 0; i < BARS.length; i++) {
            assertEquals(expected[i], ((SeekBar) settings.findViewById(BARS[i])).getProgress());
        }
    }

    /** Opens Settings from Home and moves its bars. */
    private SettingActivity moveBars() {
        SettingActivity settings = Screens.tap(home, R.id.btnSetting, SettingActivity.class);
        // Seeing the file's values on the bars shows that Settings reads them when it opens.
        assertBars(settings, 10, 20, 30);
        // Bar i gets 61 + i, which gives pitch 61, speed 62 and volume 63; these differ from the
        // file's values, so a stored change can be told apart.
        for (int i = 0; i < BARS.length; i++) {
            ((SeekBar) settings.findViewById(BARS[i])).setProgress(61 + i);
        }
        return settings;
    }

    /** Moves the bars, leaves by button to the screen to, and comes back to Settings by returnId. */
    private SettingActivity moveBarsAndLeave(int button, Class<? extends Activity> to, int returnId) {
        // The Settings returned is a new activity opened by the second screen's button, so its
        // bars can only show values read back from storage.
        return Screens.tap(Screens.tap(moveBars(), button, to), returnId, SettingActivity.class);
    }

    @Test
    public void barsComeBackAsLeftAfterLeavingByPhraseBook() {
        assertBars(moveBarsAndLeave(R.id.btnPhrases, PharseBookActivity.class, R.id.btnSetting), 61, 62, 63);
    }

    @Test
    public void barsComeBackAsLeftAfterLeavingByHome() {
        assertBars(moveBarsAndLeave(R.id.btnHome, HomeActivity.class, R.id.btnSetting), 61, 62, 63);
    }

    @Test
    public void barsComeBackAsLeftAfterLeavingByTheBackKey() {
        SettingActivity settings = moveBars();
        // A full down and up pair is sent, since a back press is handled on key up; the screen
        // must be finishing afterwards.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
        // Settings is reopened from the original Home, which stays alive for the whole test.
        assertBars(Screens.tap(home, R.id.btnSetting, SettingActivity.class), 61, 62, 63);
    }

    @Test
    public void barsKeepTheOldValuesAfterLeavingByAboutAndLinksOpenTheirScreens() {
        // Leaving through About and its back button gives the file's 10, 20 and 30 again, so the
        // moved values are not stored on that path.
        SettingActivity settings = moveBarsAndLeave(R.id.btnAbout, AboutActivity.class, R.id.imgBack);
        assertBars(settings, 10, 20, 30);
        Screens.tap(settings, R.id.btnWebsite, WebActivity.class);
        Screens.tap(settings, R.id.btnTwitter, TwitterActivity.class);
        Screens.tap(settings, R.id.btnOrg, TeamActivity.class);
    }

    @Test
    public void leavingSettingsAndAboutReleasesTheirBitmaps() {
        home.findViewById(R.id.btnSetting).performClick();
        // Built with ActivityController rather than Screens.next, so the test keeps the controller
        // and can drive pause, stop and destroy itself.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settings.get().findViewById(R.id.btnAbout).performClick();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup();

        // Every image button of Settings, the bottom bar included, must lose its background.
        int[] buttons = {R.id.btnAbout, R.id.btnWebsite, R.id.btnTwitter, R.id.btnOrg, R.id.btnPhrases, R.id.btnHome, R.id.btnSetting};
        // Checked before destroy, so the null asserts below show a change rather than a background
        // that was never set.
        assertNotNull(((ImageButton) settings.get().findViewById(R.id.btnHome)).getBackground());
        settings.pause().stop().destroy();
        for (int id : buttons) {
            assertNull(((ImageButton) settings.get().findViewById(id)).getBackground());
        }

        // Settings is already destroyed here while About, which it started, is still alive, and
        // About's image must still be loaded.
        assertNotNull(((ImageView) about.get().findViewById(R.id.imgGlobe)).getDrawable());
        about.pause().stop().destroy();
        assertNull(((ImageView) about.get().findViewById(R.id.imgGlobe)).getDrawable());
        assertNull(((ImageView) about.get().findViewById(R.id.imgLogo)).getDrawable());
    }
}
