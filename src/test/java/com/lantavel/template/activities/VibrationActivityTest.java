/*
 * Checks VibrationActivity's five mode buttons, starting with the stored VIB_MODE showing as the
 * only switched-on switch. A tap on modes 1 to 4 stores the mode, sets vibrate_on, stores a key
 * press length under LatinIME.PREF_VIBRATE_LEN and starts a sample pulse. The off button clears
 * vibrate_on and stores mode 0 but leaves the length alone. Preferences are seeded with commit
 * before the activity is built.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.lantavel.template.LatinIME;
import com.lantavel.template.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationActivityTest {
    /**
     * Index i of BUTTONS and of SWITCHES belongs to mode i, and mode 0 is off.
     */
    private static final int[] BUTTONS = {R.id.vibration_off, R.id.vibration_1, R.id.vibration_2,
            R.id.vibration_3, R.id.vibration_4};
    private static final int[] SWITCHES = {R.id.vibration_off_switch, R.id.vibration_1_switch,
            R.id.vibration_2_switch, R.id.vibration_3_switch, R.id.vibration_4_switch};
    // Per mode 1..4 (index 0 unused): the stored key press length and the sample pulse.
    private static final int[] STORED_LENGTH = {0, 20, 70, 200, 400};
    /**
     * PULSE is long because ShadowVibrator.getMilliseconds returns a long. Mode 2 is where the
     * tables differ: it stores 70 but pulses 100.
     */
    private static final long[] PULSE = {0, 20, 100, 200, 400};

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The only mode whose switch shows switch_on; fails unless exactly one does. */
    private static int modeSwitchedOn(Activity activity) {
        int on = -1;
        for (int mode = 0; mode < SWITCHES.length; mode++) {
            ImageView switchView = activity.findViewById(SWITCHES[mode]);
            if (shadowOf(switchView.getDrawable()).getCreatedFromResId() == R.drawable.switch_on) {
                // A second lit switch fails here with "second switch on", since on is no longer
                // -1.
                assertEquals("second switch on", -1, on);
                on = mode;
            }
        }
        return on;
    }

    @Test
    public void showsTheStoredModeAndEachModeIsStoredSwitchedOnAndPulsed() {
        prefs.edit().putInt("VIB_MODE", 3).commit();
        Activity activity = Robolectric.buildActivity(VibrationActivity.class).setup().get();
        assertEquals(3, modeSwitchedOn(activity));
        // The shadow records the vibrate call, so isVibrating and getMilliseconds after each click
        // describe the pulse that click started.
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));

        // The modes are tapped in rising order on one activity, so each step also checks that the
        // previous mode's switch went off.
        for (int mode = 1; mode <= 4; mode++) {
            activity.findViewById(BUTTONS[mode]).performClick();
            assertEquals(mode, modeSwitchedOn(activity));
            assertTrue(prefs.getBoolean("vibrate_on", false));
            assertEquals(STORED_LENGTH[mode], prefs.getInt(LatinIME.PREF_VIBRATE_LEN, -1));
            assertEquals(mode, prefs.getInt("VIB_MODE", -1));
            assertTrue(vibrator.isVibrating());
            assertEquals("mode " + mode, PULSE[mode], vibrator.getMilliseconds());
        }
    }

    @Test
    public void offKeepsTheStoredLength() {
        prefs.edit().putInt("VIB_MODE", 4).commit();
        Activity activity = Robolectric.buildActivity(VibrationActivity.class).setup().get();

        activity.findViewById(R.id.vibration_off).performClick();
        assertEquals(0, modeSwitchedOn(activity));
        assertFalse(prefs.getBoolean("vibrate_on", true));
        assertEquals(0, prefs.getInt("VIB_MODE", -1));
        // Only VIB_MODE 4 was seeded, and Robolectric gives each test fresh preferences. The 400
        // here, which is STORED_LENGTH[4], must therefore be written by the activity from the
        // stored mode rather than carried over from elsewhere.
        assertEquals(400, prefs.getInt(LatinIME.PREF_VIBRATE_LEN, -1));
    }
}
