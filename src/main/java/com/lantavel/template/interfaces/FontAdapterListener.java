/*
 * Single-method callback, onFontClick, handing over one int font id.
 */
package com.lantavel.template.interfaces;

public interface FontAdapterListener {
    void onFontClick(int fontId);
}
