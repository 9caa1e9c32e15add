/*
 * Checks the phrase book: its seven category rows and the screen each opens, that tapping a phrase
 * puts it in Home's input box, and that a food phrase is then translated there. setUp starts
 * TranslatorStub before any screen and points the app's token and translate URLs at it, so
 * translations made on Home reach that local server. tearDown stops the server, and each test gets
 * a fresh one on a free port.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortalix.itranslate.activity.ConversationActivity;
import com.tortalix.itranslate.activity.EmergencyActivity;
import com.tortalix.itranslate.activity.FavouriteActivity;
import com.tortalix.itranslate.activity.FoodActivity;
import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.HotelActivity;
import com.tortalix.itranslate.activity.PharseBookActivity;
import com.tortalix.itranslate.activity.SettingActivity;
import com.tortalix.itranslate.activity.ShoppingActivity;
import com.tortalix.itranslate.activity.TransportActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translator.TranslatorStub;

/** The phrase book's categories and their phrase lists. */
@RunWith(RobolectricTestRunner.class)
public class PhraseBookTest {

    /**
     * Order matters: entry i is the screen that category row i must open, and its simple name
     * without "Activity" is the row's text, e.g. FoodActivity for row 1, "Food".
     */
    private static final List<Class<? extends Activity>> CATEGORIES = Arrays.asList(ConversationActivity.class,
            FoodActivity.class, TransportActivity.class, HotelActivity.class, EmergencyActivity.class,
            ShoppingActivity.class, FavouriteActivity.class);

    private TranslatorStub translator;
    private PharseBookActivity book;

    @Before
    public void setUp() throws Exception {
        translator = Screens.startTranslator();
        book = Screens.tap(Screens.start(), R.id.btnPhrases, PharseBookActivity.class);
    }

    @After
    public void tearDown() {
        translator.stop();
    }

    @Test
    public void categoriesOpenTheirScreensAndBottomBarOpensHomeAndSettings() {
        ListView list = book.findViewById(R.id.listCategory);
        assertEquals(7, list.getCount());
        // Every row is tapped on the same book screen; tapRow consumes the intent each tap records
        // before the next tap is made.
        for (int i = 0; i < CATEGORIES.size(); i++) {
            assertEquals(CATEGORIES.get(i).getSimpleName().replace("Activity", ""), list.getItemAtPosition(i));
            Screens.tapRow(book, R.id.listCategory, i, CATEGORIES.get(i));
        }
        Screens.tap(book, R.id.btnHome, HomeActivity.class);
        Screens.tap(book, R.id.btnSetting, SettingActivity.class);
    }

    @Test
    public void eachPhraseListSendsTheTappedPhraseHomeAndBackOpensThePhraseBook() {
        // The loop stops at 6, so FavouriteActivity, row 6, is not walked here.
        for (int i = 0; i < 6; i++) {
            Activity screen = Screens.tapRow(book, R.id.listCategory, i, CATEGORIES.get(i));
            // The phrase screens reuse the listCategory id for their phrase list.
            ListView list = screen.findViewById(R.id.listCategory);
            String last = (String) list.getItemAtPosition(list.getCount() - 1);
            // The row view must show the adapter's item, so the last phrase is both what the user
            // sees and what must arrive in txtInput.
            assertEquals(last, ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString());
            HomeActivity home = Screens.tapRow(screen, R.id.listCategory, list.getCount() - 1, HomeActivity.class);
            assertEquals(last, ((EditText) home.findViewById(R.id.txtInput)).getText().toString());
            // The back tap is made on the phrase screen, not on the Home just opened, and must
            // start PharseBookActivity.
            Screens.tap(screen, R.id.imgBack, PharseBookActivity.class);
        }
    }

    @Test
    public void thirdFoodPhraseReachesHomeAndIsTranslatedThere() throws Exception {
        FoodActivity food = Screens.tapRow(book, R.id.listCategory, 1, FoodActivity.class);
        // Row 2 is the third phrase. Its translation is set from a background thread, so waitFor
        // runs the main looper until txtResult has text; the "[fr] " prefix is the target code
        // that TranslatorStub puts in front of the text.
        HomeActivity home = Screens.tapRow(food, R.id.listCategory, 2, HomeActivity.class);
        TextView result = home.findViewById(R.id.txtResult);
        Screens.waitFor(() -> result.length() > 0);
        assertEquals("[fr] Do you know a good restaurant?", result.getText().toString());
    }
}
