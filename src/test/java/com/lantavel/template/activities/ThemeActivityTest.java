/*
 * Opens ThemeActivity on a tall screen and taps the last theme in its grid. It checks that the
 * activity finishes at once with RESULT_OK and a result intent carrying three values: the theme's
 * background resource id, its theme overlay number and its letters string. Each value is read from
 * the same position in the keyboard_background, theme_overlay and letters_overlay arrays. The
 * extras are keyed by string resources, so the test looks the keys up the same way.
 */
package com.lantavel.template.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.Keyboard;
import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall qualifier keeps even the last grid cell laid out; otherwise
 * findViewHolderForAdapterPosition(last) returns null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ThemeActivityTest {

    @Test
    public void tappedThemeReturnsItsBackgroundThemeNumberAndLetters() {
        Keyboard.set(true, true);
        Activity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Resources res = activity.getResources();
        // A TypedArray is needed because getResourceId yields the drawable ids stored in the array
        // rather than resolved values.
        TypedArray backgrounds = res.obtainTypedArray(R.array.keyboard_background);
        // The last theme: its letters name (letters_overlay_9) does not follow its position.
        int last = backgrounds.length() - 1;

        RecyclerView grid = activity.findViewById(R.id.theme_recycler_view);
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();

        // No looper idle comes between the click and these checks, so the activity must set its
        // result and finish within the click handler.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(backgrounds.getResourceId(last, 0),
                result.getIntExtra(res.getString(R.string.keyboard_background_key), -1));
        assertEquals(res.getIntArray(R.array.theme_overlay)[last],
                result.getIntExtra(res.getString(R.string.keyboard_theme_overlay_key), -1));
        assertEquals(res.getStringArray(R.array.letters_overlay)[last],
                result.getStringExtra(res.getString(R.string.keyboard_letters_overlay_key)));
        backgrounds.recycle();
    }
}
