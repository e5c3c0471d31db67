/*
 * Robolectric tests for the settings menu. Each menu row must start its screen, and customize must
 * start for a result that focuses the test field only on RESULT_OK. The banner ad must show with a
 * real size. The tests also cover exits through set keyboard and back, with an interstitial
 * delaying the third exit. On resume the screen hides the new-content mark, stores nothing after a
 * failed review flow and leaves when the keyboard is not default.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;
import com.lantavel.template.helpers.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static AdManager instance only before each test. Within a test, every
        // activity shares one manager.
        Field instance = AdManager.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Keyboard.set(true, true);
    }

    private static Activity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Clicks a row and returns the class of the next activity it started. That intent is taken
     * from the queue, and a row that starts nothing throws here.
     */
    private static String started(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuRowsOpenTheirScreensAndTheBannerShows() {
        Activity activity = open();
        assertEquals(LanguageSelectionActivity.class.getName(), started(activity, R.id.btn_language));
        assertEquals(StringsForNumbersActivity.class.getName(), started(activity, R.id.btn_hot_keys));
        assertEquals(VibrationActivity.class.getName(), started(activity, R.id.btn_vibration));
        assertEquals(SoundActivity.class.getName(), started(activity, R.id.btn_sound));

        activity.findViewById(R.id.btn_customize).performClick();
        ShadowActivity.IntentForResult customize = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomizeActivity.class.getName(), customize.intent.getComponent().getClassName());
        // Customize is started for a result with request code 10001.
        assertEquals(10001, customize.requestCode);

        View testField = activity.findViewById(R.id.test_edit_text);
        // A cancelled result leaves the test field unfocused; only RESULT_OK moves focus to it.
        shadowOf(activity).receiveResult(customize.intent, Activity.RESULT_CANCELED, null);
        assertFalse(testField.isFocused());
        shadowOf(activity).receiveResult(customize.intent, Activity.RESULT_OK, new Intent());
        assertTrue(testField.isFocused());

        // Running posted work lets the banner load into its holder as its single child.
        shadowOf(getMainLooper()).idle();
        ViewGroup bannerHolder = activity.findViewById(R.id.adsdkContent);
        assertEquals(1, bannerHolder.getChildCount());
        assertEquals(View.VISIBLE, bannerHolder.getVisibility());
        assertTrue(bannerHolder.getChildAt(0).getWidth() > 0 && bannerHolder.getChildAt(0).getHeight() > 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setKeyboardAndBackLeaveThroughTheInterstitialRule() {
        Activity first = open();
        // The interstitial is set up on the first activity and loaded by the idle. The same
        // AdManager then serves the next two activities.
        AdManager.getInstance().initInterstitial(first);
        shadowOf(getMainLooper()).idle();

        first.findViewById(R.id.btn_set_keyboard).performClick();
        // The first and second exits finish at once.
        assertTrue(first.isFinishing());

        Activity second = open();
        second.findViewById(R.id.header).findViewById(R.id.back_button).performClick();
        assertTrue(second.isFinishing());

        Activity third = open();
        third.findViewById(R.id.btn_set_keyboard).performClick();
        // The third exit does not finish at once. It finishes only after the main looper runs its
        // queued work.
        assertFalse(third.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(third.isFinishing());
    }

    @Test
    public void resumeHidesTheNewMarkKeepsAskingForReviewAndLeavesWhenNotDefault() {
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class).setup();
        Activity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        // The preferences file is named after the package.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        View mark = activity.findViewById(R.id.new_content_icon);
        // The new-content mark shows until KEY_NEW_CONTENT_1 is stored and the screen resumes.
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The review flow fails here (no Play Store): nothing may be stored, so it is asked again.
        assertFalse(prefs.contains("ALREADY_RATED"));

        prefs.edit().putBoolean("KEY_NEW_CONTENT_1", true).commit();
        controller.pause().resume();
        assertEquals(View.GONE, mark.getVisibility());
        assertFalse(activity.isFinishing());

        // With the keyboard enabled but not default, the next resume finishes the settings screen.
        Keyboard.set(true, false);
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
