/*
 * Robolectric tests for the font picker. They check that each row is drawn in its own font, that
 * only the stored font's row is marked and that a tap moves the mark. They also check that saving
 * writes the chosen font's resource id and finishes with RESULT_OK. Each test stores a font id in
 * the default shared preferences before it builds the activity, so the activity sees it at setup.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;
import com.lantavel.template.UIApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets the RecyclerView lay out every font row. Without it,
 * findViewHolderForAdapterPosition returns null for rows off screen and row() throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FontActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Each test starts with both keyboard flags true, which the main screen tests treat as
        // enabled and set as default.
        Keyboard.set(true, true);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Maps a list position to the font resource id held by UIApplication.fonts. The tests use
     * positions up to 7, so the list needs at least eight entries or get() throws.
     */
    private static int fontId(int position) {
        return UIApplication.fonts.get(position).getFontId();
    }

    private static TextView row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.font_recycler_view);
        // Throws if the row at this position has no bound view holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.font_text_item);
    }

    /** Position of the only row with the selected background; fails unless exactly one has it. */
    private static int markedRow(Activity activity) {
        // Stays -1 when no row has the selected background, so a caller's assertEquals against a
        // real position fails.
        int marked = -1;
        for (int i = 0; i < UIApplication.fonts.size(); i++) {
            // getCreatedFromResId gives the drawable resource the background was inflated from, so
            // rows are compared by resource id rather than by drawable instance.
            int background = shadowOf(row(activity, i).getBackground()).getCreatedFromResId();
            if (background == R.drawable.list_item_bg_sel) {
                assertEquals("second marked row", -1, marked);
                marked = i;
            } else {
                // Any row that is neither selected nor plain fails here, so every row must use one
                // of the two backgrounds.
                assertEquals(R.drawable.list_item_bg, background);
            }
        }
        return marked;
    }

    @Test
    public void listsFontsInTheirOwnTypefaceAndSavesTheTappedOne() {
        prefs.edit().putInt("FONT_VALUE", fontId(2)).commit();
        Activity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        // Runs tasks posted to the main looper so the rows are bound before they are read.
        shadowOf(getMainLooper()).idle();

        for (int i = 0; i < UIApplication.fonts.size(); i++) {
            assertEquals(ResourcesCompat.getFont(activity, fontId(i)), row(activity, i).getTypeface());
        }
        assertEquals(2, markedRow(activity));

        // Tapping row 5 should move the single mark from 2 to 5. The idle lets the adapter rebind
        // the rows.
        row(activity, 5).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(5, markedRow(activity));

        activity.findViewById(R.id.save_font).performClick();
        // The -1 default makes a missing key fail instead of matching some font id.
        assertEquals(fontId(5), prefs.getInt(activity.getString(R.string.selected_font_key), -1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutATapStoresTheMarkedFont() {
        // No idle and no tap here: saving at once must still store the seeded font, position 7.
        prefs.edit().putInt("FONT_VALUE", fontId(7)).commit();
        Activity activity = Robolectric.buildActivity(FontActivity.class).setup().get();

        activity.findViewById(R.id.save_font).performClick();
        assertEquals(fontId(7), prefs.getInt(activity.getString(R.string.selected_font_key), -1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
