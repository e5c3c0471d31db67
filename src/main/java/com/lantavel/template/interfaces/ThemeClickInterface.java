/*
 * Callback getting a background drawable id, theme number and letters drawable name.
 */
package com.lantavel.template.interfaces;

public interface ThemeClickInterface {
    void onThemeClick(int backgroundId, int themeId, String lettersOverlayName);
}
