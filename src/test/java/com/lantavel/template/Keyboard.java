/*
 * Fakes the input method state the app reads: the InputMethodManager's enabled list and the secure
 * default setting.
 */
package com.lantavel.template;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Sets this keyboard's state as a user would in the system's input method settings. */
public final class Keyboard {
    public static final String ID = "com.lantavel.template/.LatinIME";
    /**
     * A second keyboard, so the enabled list is never empty and the default always names
     * something.
     */
    private static final String OTHER = "com.other.keyboard/.OtherIME";

    public static void set(boolean enabled, boolean isDefault) {
        Context context = RuntimeEnvironment.getApplication();
        List<InputMethodInfo> list = new ArrayList<>();
        // Always present, whether or not this keyboard is enabled.
        list.add(new InputMethodInfo("com.other.keyboard", "com.other.keyboard.OtherIME", "Other", null));
        if (enabled) {
            list.add(new InputMethodInfo("com.lantavel.template", "com.lantavel.template.LatinIME", "Keyboard", null));
        }
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(list);
        // This keyboard is default only when enabled and isDefault are both true; set(false, true)
        // still reports OTHER.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                enabled && isDefault ? ID : OTHER);
    }
}
