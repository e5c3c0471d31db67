/*
 * Single-method callback, themeButtonClicked, handing over one int position.
 */
package com.lantavel.template.interfaces;

public interface ThemeButtonClickListener {
    void themeButtonClicked(int position);
}
