/*
 * Robolectric tests for the language picker. It checks rows from a comma-terminated code string in
 * shared preferences and allows at most four checks. On save it writes the codes in list order and
 * removes the key when nothing is checked. Rows are read through their background drawable: the
 * selected drawable means checked.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen keeps all eight language rows bound so row() never gets a null view holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LanguageSelectionActivityTest {
    // Rows of languages_list_array: English (en), French (fr), German (de), Spanish (es),
    // Italian (it), Portuguese (pt), Russian (ru), Turkish (tr).
    private static final int EN = 0, FR = 1, DE = 2, IT = 4, RU = 6;

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Keyboard.set(true, true);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() drives the activity through create, start and resume. The idle runs posted work so
     * the RecyclerView rows exist.
     */
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.languages_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lang_text_item);
    }

    /**
     * Compares the drawable resource the background came from with the selected-row background.
     */
    private static boolean checked(Activity activity, int position) {
        int background = shadowOf(row(activity, position).getBackground()).getCreatedFromResId();
        return background == R.drawable.list_item_bg_sel;
    }

    @Test
    public void checksSavedLanguagesCapsAtFourAndSavesCodesInListOrder() {
        // The stored order is ru, de, en, not list order, and the string ends with a comma.
        // Loading should still check positions 0, 2 and 6.
        prefs.edit().putString("selected_languages", "ru,de,en,").commit();
        Activity activity = open();
        assertTrue(checked(activity, EN));
        assertTrue(checked(activity, DE));
        assertTrue(checked(activity, RU));
        assertFalse(checked(activity, FR));

        // Italian is the fourth check, still within the cap, so no toast appears.
        row(activity, IT).performClick();
        assertTrue(checked(activity, IT));
        assertNull(ShadowToast.getLatestToast());

        // A fifth check is refused: French stays unchecked and the maximum-four toast shows.
        row(activity, FR).performClick();
        assertFalse(checked(activity, FR));
        assertEquals(activity.getString(R.string.select_max_4_lang), ShadowToast.getTextOfLatestToast());

        // Unchecking English frees a slot, so French can now be checked.
        row(activity, EN).performClick();
        assertFalse(checked(activity, EN));
        row(activity, FR).performClick();
        assertTrue(checked(activity, FR));

        activity.findViewById(R.id.save_languages).performClick();
        // The saved string follows list positions fr(1), de(2), it(4), ru(6), each ending in a
        // comma, not the order of the taps.
        assertEquals("fr,de,it,ru,", prefs.getString("selected_languages", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingWithNoneCheckedRemovesTheKey() {
        prefs.edit().putString("selected_languages", "fr,").commit();
        Activity activity = open();
        // French was the only checked row, so this tap leaves none checked.
        row(activity, FR).performClick();

        activity.findViewById(R.id.save_languages).performClick();
        // With nothing checked, saving removes the key rather than writing an empty string.
        assertFalse(prefs.contains("selected_languages"));
    }
}
