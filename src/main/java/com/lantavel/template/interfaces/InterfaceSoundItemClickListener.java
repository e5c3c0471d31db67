/*
 * Single-method callback, onSoundItemClicked, handing over one int position.
 */
package com.lantavel.template.interfaces;

public interface InterfaceSoundItemClickListener {
    void onSoundItemClicked(int position);
}
