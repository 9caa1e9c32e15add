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

/** Jobs 7 and 8: the phrase book's categories and their phrase lists. */
@RunWith(RobolectricTestRunner.class)
public class PhraseBookTest {

    private static final List<Class<? extends Activity>> CATEGORIES = Arrays.asList(ConversationActivity.class,
            FoodActivity.class, TransportActivity.class, HotelActivity.class, EmergencyActivity.class,
            ShoppingActivity.class, FavouriteActivity.class);

    private TranslatorStub translator;

    @Before
    public void setUp() throws Exception {
        Screens.files();
        translator = Screens.startTranslator();
    }

    @After
    public void tearDown() {
        translator.stop();
    }

    @Test
    public void categoriesOpenTheirScreensAndBottomBarOpensHomeAndSettings() {
        PharseBookActivity book = Screens.open(PharseBookActivity.class);
        ListView list = book.findViewById(R.id.listCategory);
        assertEquals(7, list.getCount());
        for (int i = 0; i < CATEGORIES.size(); i++) {
            assertEquals(CATEGORIES.get(i).getSimpleName().replace("Activity", ""), list.getItemAtPosition(i));
            Screens.clickRow(book, R.id.listCategory, i);
            Screens.next(book, CATEGORIES.get(i));
        }
        book.findViewById(R.id.btnHome).performClick();
        Screens.next(book, HomeActivity.class);
        book.findViewById(R.id.btnSetting).performClick();
        Screens.next(book, SettingActivity.class);
    }

    @Test
    public void eachPhraseListSendsTheTappedPhraseHomeAndBackOpensThePhraseBook() {
        for (Class<? extends Activity> category : CATEGORIES.subList(0, 6)) {
            Activity screen = Screens.open(category);
            ListView list = screen.findViewById(R.id.listCategory);
            String last = (String) list.getItemAtPosition(list.getCount() - 1);
            assertEquals(last, ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString());
            Screens.clickRow(screen, R.id.listCategory, list.getCount() - 1);
            HomeActivity home = Screens.next(screen, HomeActivity.class);
            assertEquals(last, ((EditText) home.findViewById(R.id.txtInput)).getText().toString());
            screen.findViewById(R.id.imgBack).performClick();
            Screens.next(screen, PharseBookActivity.class);
        }
    }

    @Test
    public void thirdFoodPhraseReachesHomeAndIsTranslatedThere() throws Exception {
        FoodActivity food = Screens.open(FoodActivity.class);
        Screens.clickRow(food, R.id.listCategory, 2);
        HomeActivity home = Screens.next(food, HomeActivity.class);
        TextView result = home.findViewById(R.id.txtResult);
        Screens.waitFor(() -> result.length() > 0);
        assertEquals("[fr] Do you know a good restaurant?", result.getText().toString());
    }
}
