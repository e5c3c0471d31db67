/*
 * Single-method callback, onFilterClick, handing over one int position.
 */
package com.lantavel.template.interfaces;

public interface FilterClickListener {
    void onFilterClick(int position);
}
