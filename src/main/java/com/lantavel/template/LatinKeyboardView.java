package com.lantavel.template;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The keyboard view that the input_theme layouts inflate.
 */
public class LatinKeyboardView extends LatinKeyboardBaseView {

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
