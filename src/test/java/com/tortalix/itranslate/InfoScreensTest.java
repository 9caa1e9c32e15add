/*
 * Checks under Robolectric that the About, Team and Help screens show their string resources
 * beside a loaded image, and that the Website and Twitter screens load a fixed address, reload on
 * refresh and lead back. setUp opens Home through the launcher and then Settings. Every test
 * reaches its screens from those two, so each screen is built from the intent the app itself
 * started. The private helpers both assert and navigate: assertBackOpens taps imgBack and fails
 * unless the expected screen was started.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalix.itranslate.activity.AboutActivity;
import com.tortalix.itranslate.activity.HelpActivity;
import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.SettingActivity;
import com.tortalix.itranslate.activity.TeamActivity;
import com.tortalix.itranslate.activity.TwitterActivity;
import com.tortalix.itranslate.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About, Team, Help, Website and Twitter. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private HomeActivity home;
    private SettingActivity settings;

    @Before
    public void setUp() {
        home = Screens.start();
        settings = Screens.tap(home, R.id.btnSetting, SettingActivity.class);
    }

    /**
     * Compares the view's text with the resource string rather than a literal, so a wording change
     * in the strings file still passes; a non-null drawable is the only check made on the image.
     */
    private static void assertShows(Activity screen, int textId, int stringId, int imageId) {
        assertEquals(screen.getString(stringId), ((TextView) screen.findViewById(textId)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(imageId)).getDrawable());
    }

    /**
     * Screens.tap fails unless the next started activity is of class to, so this asserts where
     * back leads; the screen it opens is dropped.
     */
    private static void assertBackOpens(Activity screen, Class<? extends Activity> to) {
        Screens.tap(screen, R.id.imgBack, to);
    }

    @Test
    public void aboutTeamAndHelpShowTheirTextsAndImagesAndGoBack() {
        AboutActivity about = Screens.tap(settings, R.id.btnAbout, AboutActivity.class);
        assertShows(about, R.id.txtContent, R.string.about_content, R.id.imgGlobe);
        assertShows(about, R.id.txtDesign, R.string.about_design, R.id.imgLogo);
        assertBackOpens(about, SettingActivity.class);

        TeamActivity team = Screens.tap(settings, R.id.btnOrg, TeamActivity.class);
        assertShows(team, R.id.txtContent, R.string.team_content, R.id.imgGlobe);
        assertBackOpens(team, SettingActivity.class);

        // Help is opened from Home, not from Settings, and its back button must return to Home.
        HelpActivity help = Screens.tap(home, R.id.btnHelp, HelpActivity.class);
        // Help's txtContent has no image beside it, so it gets a plain text check instead of
        // assertShows.
        assertEquals(help.getString(R.string.help_content), ((TextView) help.findViewById(R.id.txtContent)).getText().toString());
        assertShows(help, R.id.txtSound, R.string.help_sound, R.id.imgSound);
        assertShows(help, R.id.txtShare, R.string.help_share, R.id.imgShare);
        assertShows(help, R.id.txtDone, R.string.help_done, R.id.imgDone);
        assertBackOpens(help, HomeActivity.class);
    }

    /**
     * The shadow WebView records the last URL given to loadUrl and counts reload calls, so one tap
     * on refresh must give exactly one reload; both web screens must lead back to Settings.
     */
    private static void assertLoadsAndReloads(Activity screen, String url) {
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        screen.findViewById(R.id.btnRefresh).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertBackOpens(screen, SettingActivity.class);
    }

    @Test
    public void websiteAndTwitterLoadTheirAddressesAndRefreshReloads() {
        assertLoadsAndReloads(Screens.tap(settings, R.id.btnWebsite, WebActivity.class), "http://www.appmaker.example");
        assertLoadsAndReloads(Screens.tap(settings, R.id.btnTwitter, TwitterActivity.class), "https://twitter.com/appmaker");
    }
}
