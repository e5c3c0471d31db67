package com.lantavel.template;

import android.app.Application;
import android.preference.PreferenceManager;

import com.lantavel.template.model.Font;

import java.util.ArrayList;

/**
 * The application class. Holds the keyboard fonts in display order; the number after the
 * underscore in each name picks its letters_overlay_N drawable.
 */
public class UIApplication extends Application {
    public static ArrayList<Font> fonts = new ArrayList<>();

    static {
        int[] ids = {R.font.font_1, R.font.font_2, R.font.font_3, R.font.font_4, R.font.font_5,
                R.font.font_6, R.font.font_7, R.font.font_8, R.font.font_9, R.font.font_10};
        for (int i = 0; i < ids.length; i++) {
            fonts.add(new Font(ids[i], "font_" + (i + 1)));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalKeyboardSettings.follow(PreferenceManager.getDefaultSharedPreferences(this));
    }
}
