// Stand-in for the colour picker library's OnColorSelectedListener: told when the user picks a colour.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
