package com.lantavel.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The keyboard engine's key view, as far as the keyboard layouts inflate it. Its drawing belongs
 * to the keyboard engine, which is not part of this app.
 */
public class LatinKeyboardBaseView extends View {

    public LatinKeyboardBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
