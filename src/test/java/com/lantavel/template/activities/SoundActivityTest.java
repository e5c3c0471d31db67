/*
 * Drives SoundActivity under Robolectric and checks four things: the labels of its list rows,
 * which row's switch is on, the stored "sound_type" preference, and what the activity's SoundPool
 * is asked to load and play. Each test seeds the default preferences before opening the screen,
 * because the activity reads the stored choice when it is set up. The helpers reach each row
 * through the RecyclerView's view holders. They reach the pool through the private mSoundPool
 * field by reflection.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/**
 * The h3000dp qualifier gives a 3000 dp tall screen, so every row is laid out.
 * findViewHolderForAdapterPosition returns null for rows that are not laid out, and on a short
 * screen row() would throw for the lower rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SoundActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(SoundActivity.class).setup().get();
        // Runs the tasks that setup posted to the main looper, so the views are in their settled
        // state before the test reads them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.sound_recycler_view);
        // Throws NullPointerException when the position has no laid-out holder, which is why the
        // class asks for a tall screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The only row whose switch shows switch_on; fails unless exactly one does. */
    private static int rowSwitchedOn(Activity activity) {
        int on = -1;
        int rows = ((RecyclerView) activity.findViewById(R.id.sound_recycler_view)).getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            ImageView switchView = row(activity, i).findViewById(R.id.sound_switch_view);
            // getCreatedFromResId tells which drawable resource the image was made from, so the
            // check compares resource ids rather than pixels.
            if (shadowOf(switchView.getDrawable()).getCreatedFromResId() == R.drawable.switch_on) {
                assertEquals("second row on", -1, on);
                on = i;
            }
        }
        return on;
    }

    private static ShadowSoundPool pool(Activity activity) throws Exception {
        // Reflection ties the test to the private field name mSoundPool; renaming the field in
        // SoundActivity makes this throw NoSuchFieldException.
        Field field = SoundActivity.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(activity));
    }

    /** Reports the load of resId as done; false when the screen never asked to load it. */
    private static boolean completeLoad(ShadowSoundPool pool, int resId) {
        try {
            // The shadow rejects a resource that was never passed to load with
            // IllegalArgumentException. The catch below turns that rejection into false.
            pool.notifyResourceLoaded(resId, true);
            return true;
        } catch (IllegalArgumentException notLoaded) {
            return false;
        }
    }

    private static int sound(Activity activity, int n) {
        // Looks up the raw resources sound0, sound1 and so on by name; getIdentifier returns 0
        // when no such resource exists.
        return activity.getResources().getIdentifier("sound" + n, "raw", activity.getPackageName());
    }

    @Test
    public void listsTheSoundsMarksTheStoredOneAndATapStoresAndPlaysIt() throws Exception {
        // commit writes synchronously, unlike apply, so the value is in place when the activity
        // reads it during setup.
        prefs.edit().putInt("sound_type", 3).commit();
        Activity activity = open();
        String[] names = activity.getResources().getStringArray(R.array.key_sound_names);
        // Row 0 is labelled with the sound_off string, not names[0], so the loop below starts at
        // 1.
        assertEquals(activity.getString(R.string.sound_off),
                ((TextView) row(activity, 0).findViewById(R.id.sound_text_view)).getText().toString());
        for (int i = 1; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(activity, i).findViewById(R.id.sound_text_view)).getText().toString());
        }
        assertEquals(3, rowSwitchedOn(activity));

        row(activity, 5).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(5, rowSwitchedOn(activity));
        assertEquals(5, prefs.getInt("sound_type", -1));
        ShadowSoundPool pool = pool(activity);
        // The load is completed before wasResourcePlayed is asked. The check then holds whether
        // the activity plays at once or from its load-complete listener.
        assertTrue(completeLoad(pool, sound(activity, 5)));
        assertTrue(pool.wasResourcePlayed(sound(activity, 5)));
    }

    @Test
    public void rowZeroIsStoredAndPlaysNothing() throws Exception {
        prefs.edit().putInt("sound_type", 2).commit();
        Activity activity = open();

        row(activity, 0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, rowSwitchedOn(activity));
        assertEquals(0, prefs.getInt("sound_type", -1));
        ShadowSoundPool pool = pool(activity);
        // Every index of the names array is checked, row 0 included. Choosing off must therefore
        // leave the pool without any load request.
        for (int n = 0; n < activity.getResources().getStringArray(R.array.key_sound_names).length; n++) {
            assertFalse("sound" + n + " loaded", completeLoad(pool, sound(activity, n)));
        }
    }
}
