package com.flask.colorpicker;

/**
 * Stand-in for the colour-picker library's selection callback (the library is not served here):
 * told the colour the user picked on the wheel.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
