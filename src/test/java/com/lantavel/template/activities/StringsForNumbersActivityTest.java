/*
 * Checks that StringsForNumbersActivity fills its ten fields from the preferences num_string_0 to
 * num_string_9, and that the save button starts SettingsActivity with FLAG_ACTIVITY_CLEAR_TOP. It
 * also checks that edited text reaches the preferences once the activity is paused. The steps run
 * in a fixed order: seed, set up, edit, tap save, pause, then read back.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StringsForNumbersActivityTest {
    /**
     * FIELDS[n] is the field for preference num_string_n, so the array order must match the key
     * numbers.
     */
    private static final int[] FIELDS = {R.id.number_0_text, R.id.number_1_text, R.id.number_2_text,
            R.id.number_3_text, R.id.number_4_text, R.id.number_5_text, R.id.number_6_text,
            R.id.number_7_text, R.id.number_8_text, R.id.number_9_text};

    @Test
    public void loadsTheTenStringsSavesThemOnPauseAndSaveGoesToSettings() {
        Keyboard.set(true, true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor editor = prefs.edit();
        for (int n = 0; n < 10; n++) {
            editor.putString("num_string_" + n, "old " + n);
        }
        editor.commit();

        // Keeping the controller, not only the activity, lets the test drive the pause step later.
        ActivityController<StringsForNumbersActivity> controller =
                Robolectric.buildActivity(StringsForNumbersActivity.class).setup();
        Activity activity = controller.get();
        for (int n = 0; n < 10; n++) {
            EditText field = activity.findViewById(FIELDS[n]);
            assertEquals("old " + n, field.getText().toString());
            field.setText("new " + n);
        }

        activity.findViewById(R.id.hotkeys_save_btn).performClick();
        // getNextStartedActivity returns the intent passed to startActivity without launching
        // anything.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The new text is read back only after pause, the point at which the activity is expected
        // to have written it.
        controller.pause();
        for (int n = 0; n < 10; n++) {
            assertEquals("new " + n, prefs.getString("num_string_" + n, null));
        }
    }
}
