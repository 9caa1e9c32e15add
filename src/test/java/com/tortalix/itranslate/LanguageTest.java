/*
 * Checks that picking a row in the Language1 and Language2 lists changes only the matching label
 * on Home, and that the choice survives launching the app again. Each pick must itself start Home.
 * The final Screens.start relaunches through the splash, so the names shown then can only come
 * from what was stored.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.Language1;
import com.tortalix.itranslate.activity.Language2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing language 1 and language 2 from Home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static String shown(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenLanguagesAreStoredAndShownOnHomeAlsoAfterARestart() {
        HomeActivity home = Screens.start();

        Language1 language1 = Screens.tap(home, R.id.txtLanguage1, Language1.class);
        ListView list = language1.findViewById(R.id.listLanguage);
        // Both lists hold the same 50 entries: row 19 is German, and row 49, the last, is
        // Vietnamese, as the later asserts show.
        assertEquals(50, list.getCount());
        assertEquals("German", ((TextView) list.getAdapter().getView(19, null, list)).getText().toString());
        home = Screens.tapRow(language1, R.id.listLanguage, 19, HomeActivity.class);
        assertEquals("German", shown(home, R.id.txtLanguage1));
        // Language 2 keeps its starting value, French (FR), when only language 1 is changed.
        assertEquals("French (FR)", shown(home, R.id.txtLanguage2));

        Language2 language2 = Screens.tap(home, R.id.txtLanguage2, Language2.class);
        assertEquals(50, ((ListView) language2.findViewById(R.id.listLanguage)).getCount());
        home = Screens.tapRow(language2, R.id.listLanguage, 49, HomeActivity.class);
        assertEquals("German", shown(home, R.id.txtLanguage1));
        assertEquals("Vietnamese", shown(home, R.id.txtLanguage2));

        home = Screens.start();
        assertEquals("German", shown(home, R.id.txtLanguage1));
        assertEquals("Vietnamese", shown(home, R.id.txtLanguage2));
    }
}
