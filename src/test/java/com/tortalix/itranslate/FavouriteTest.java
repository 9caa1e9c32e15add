/*
 * Drives the Favourites screen end to end under Robolectric. Each test writes the favourite file
 * directly and opens Favourites by tapping row 6 of the phrase book's category list. It then taps
 * rows, the edit button and delete controls, and checks both the screen and the file read back
 * through DataParser. The translator from Screens.startTranslator runs during each test and is
 * stopped afterwards.
 */
package com.tortalix.itranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tortalix.itranslate.activity.FavouriteActivity;
import com.tortalix.itranslate.activity.HomeActivity;
import com.tortalix.itranslate.activity.PharseBookActivity;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.utilities.DataParser;
import com.tortalix.itranslate.utilities.FilePath;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translator.TranslatorStub;

/** The Favourites screen, its edit mode and its deletes. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    private FilePath filePath;
    private TranslatorStub translator;
    /**
     * The phrase book opened in setUp; openWith and the reopen check start Favourites from it.
     */
    private PharseBookActivity book;

    @Before
    public void setUp() throws Exception {
        // Stopped in tearDown, so each test runs with a freshly started translator.
        translator = Screens.startTranslator();
        book = Screens.tap(Screens.start(), R.id.btnPhrases, PharseBookActivity.class);
        filePath = Screens.files();
    }

    @After
    public void tearDown() {
        translator.stop();
    }

    /**
     * Writes count favourites named Phrase 0 to Phrase count-1 and opens the screen. Example:
     * count 2 writes [{"phrase":"Phrase 0"},{"phrase":"Phrase 1"}], and count 0 writes [].
     */
    private FavouriteActivity openWith(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // A comma goes before every entry except the first.
            json.append(i == 0 ? "" : ",").append("{\"phrase\":\"Phrase ").append(i).append("\"}");
        }
        filePath.writeFileToLocal(filePath.getFavouriteJsonPath(), json.append("]").toString());
        // Row 6 of listCategory is the entry that opens Favourites.
        return Screens.tapRow(book, R.id.listCategory, 6, FavouriteActivity.class);
    }

    /**
     * Only rows laid out on screen are children of the ListView, so this sees the visible rows
     * rather than every favourite; each entry is one row's delete control visibility.
     */
    private static List<Integer> deleteVisibility(FavouriteActivity favourites) {
        ListView list = favourites.findViewById(R.id.listFa);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(list.getChildAt(i).findViewWithTag(1).getVisibility());
        }
        return shown;
    }

    /**
     * The resource id the edit button's current background was created from: edit_icon outside
     * edit mode, edited_icon inside it.
     */
    private static int editIcon(FavouriteActivity favourites) {
        return shadowOf(favourites.findViewById(R.id.imgEdit).getBackground()).getCreatedFromResId();
    }

    /**
     * The phrases as stored in the file, used to check that deletes reached disk and not only the
     * list.
     */
    private List<String> stored() {
        List<String> phrases = new ArrayList<>();
        for (FavouriteText favourite : new DataParser().parsingFavourite(filePath.getFavouriteJsonPath())) {
            phrases.add(favourite.getPhrase());
        }
        return phrases;
    }

    @Test
    public void tappedFavouriteOpensHomeWithItsPhraseAndBackOpensThePhraseBook() {
        FavouriteActivity favourites = openWith(3);
        assertEquals(3, ((ListView) favourites.findViewById(R.id.listFa)).getCount());
        HomeActivity home = Screens.tapRow(favourites, R.id.listFa, 1, HomeActivity.class);
        assertEquals("Phrase 1", ((EditText) home.findViewById(R.id.txtInput)).getText().toString());
        // Back from Favourites leads to the phrase book.
        Screens.tap(favourites, R.id.imgBack, PharseBookActivity.class);
    }

    @Test
    public void editAndDeleteWorkAlsoWithMoreFavouritesThanRows() {
        // 40 entries overflow the screen, so fewer rows than favourites exist and rows are reused.
        FavouriteActivity favourites = openWith(40);
        ListView list = favourites.findViewById(R.id.listFa);
        assertTrue(list.getChildCount() > 0 && list.getChildCount() < 40);
        // Delete controls start hidden.
        assertTrue(deleteVisibility(favourites).stream().allMatch(v -> v == View.INVISIBLE));

        favourites.findViewById(R.id.imgEdit).performClick();
        assertEquals(R.drawable.edited_icon, editIcon(favourites));
        assertTrue(deleteVisibility(favourites).stream().allMatch(v -> v == View.VISIBLE));

        // Deleting the first row removes Phrase 0, so Phrase 1 moves to index 0 in the file.
        list.getChildAt(0).findViewWithTag(1).performClick();
        // Runs the layout posted after notifyDataSetChanged, so the rows are rebuilt before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39, stored().size());
        assertEquals("Phrase 1", stored().get(0));
        // With 39 favourites left, edit mode is still on.
        assertTrue(deleteVisibility(favourites).stream().allMatch(v -> v == View.VISIBLE));

        // A second tap on the edit button leaves edit mode and hides every delete control.
        favourites.findViewById(R.id.imgEdit).performClick();
        assertEquals(R.drawable.edit_icon, editIcon(favourites));
        assertTrue(deleteVisibility(favourites).stream().allMatch(v -> v == View.INVISIBLE));
    }

    @Test
    public void deleteRemovesExactlyThatFavouriteAndKeepsEditModeUntilTheLastIsGone() {
        FavouriteActivity favourites = openWith(3);
        ListView list = favourites.findViewById(R.id.listFa);
        favourites.findViewById(R.id.imgEdit).performClick();

        // Child 1 is the middle favourite, Phrase 1.
        list.getChildAt(1).findViewWithTag(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Phrase 0", "Phrase 2"), stored());
        assertEquals(2, list.getCount());
        // Edit mode survives a delete that leaves two favourites.
        assertEquals(R.drawable.edited_icon, editIcon(favourites));
        assertTrue(deleteVisibility(favourites).stream().allMatch(v -> v == View.VISIBLE));

        // Two deletes of the first row empty the list, and each idle lets the list rebuild before
        // the next tap.
        list.getChildAt(0).findViewWithTag(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewWithTag(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), stored());
        // Removing the last favourite switches the edit button back to its normal icon.
        assertEquals(R.drawable.edit_icon, editIcon(favourites));

        // Reopening the screen shows that the empty list was saved, not only shown.
        FavouriteActivity reopened = Screens.tapRow(book, R.id.listCategory, 6, FavouriteActivity.class);
        assertEquals(0, ((ListView) reopened.findViewById(R.id.listFa)).getCount());
    }
}
