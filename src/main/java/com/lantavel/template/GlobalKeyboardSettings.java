package com.lantavel.template;

import android.content.SharedPreferences;

/**
 * Keyboard settings kept in memory for the whole process. CUSTOM_IMAGE_LOCATION follows the
 * "CUSTOM_IMAGE_LOCATION" preference: it is read when the app starts and kept current whenever
 * the preference changes.
 */
public class GlobalKeyboardSettings {
    public static String CUSTOM_IMAGE_LOCATION = "";

    // Held here because SharedPreferences keeps its listeners only weakly.
    private static final SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    if ("CUSTOM_IMAGE_LOCATION".equals(key)) {
                        CUSTOM_IMAGE_LOCATION = prefs.getString(key, "");
                    }
                }
            };

    public static void follow(SharedPreferences prefs) {
        CUSTOM_IMAGE_LOCATION = prefs.getString("CUSTOM_IMAGE_LOCATION", "");
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }
}
