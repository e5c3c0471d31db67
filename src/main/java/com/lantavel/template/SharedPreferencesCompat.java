package com.lantavel.template;

import android.content.SharedPreferences;

/**
 * Writes an editor's changes asynchronously; the settings screens share this one entry point.
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
