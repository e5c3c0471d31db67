package com.lantavel.template;

import android.inputmethodservice.InputMethodService;

/**
 * The input method service that the manifest declares. The keyboard engine itself is not part of
 * this app; this holds the preference keys the settings screens share with it.
 */
public class LatinIME extends InputMethodService {
    public static final String PREF_VIBRATE_LEN = "vibrate_len";
}
