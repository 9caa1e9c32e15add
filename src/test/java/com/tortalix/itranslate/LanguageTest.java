package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.Language1;
import com.tortalix.itranslate.activity.Language2;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: choosing language 1 and language 2 from Home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static String shown(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenLanguagesAreStoredAndShownOnHomeAlsoAfterARestart() {
        FilePath filePath = Screens.files();
        HomeActivity home = Screens.open(HomeActivity.class);

        home.findViewById(R.id.txtLanguage1).performClick();
        Language1 language1 = Screens.next(home, Language1.class);
        ListView list = language1.findViewById(R.id.listLanguage);
        assertEquals(50, list.getCount());
        assertEquals("German", ((TextView) list.getAdapter().getView(19, null, list)).getText().toString());
        Screens.clickRow(language1, R.id.listLanguage, 19);
        home = Screens.next(language1, HomeActivity.class);
        assertEquals("German", shown(home, R.id.txtLanguage1));
        assertEquals("French (FR)", shown(home, R.id.txtLanguage2));

        home.findViewById(R.id.txtLanguage2).performClick();
        Language2 language2 = Screens.next(home, Language2.class);
        assertEquals(50, ((ListView) language2.findViewById(R.id.listLanguage)).getCount());
        Screens.clickRow(language2, R.id.listLanguage, 49);
        home = Screens.next(language2, HomeActivity.class);
        assertEquals("German", shown(home, R.id.txtLanguage1));
        assertEquals("Vietnamese", shown(home, R.id.txtLanguage2));

        filePath.checkUsage();
        Language stored = new DataParser().parsingLanguage(filePath.getLanguageJsonPath());
        assertEquals("German", stored.getLanguage1());
        assertEquals("Vietnamese", stored.getLanguage2());
    }
}
