package com.flask.colorpicker;

import android.content.Context;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { CIRCLE }
    public ColorPickerView(Context context) { super(context); }
    public void setDensity(int density) { }
}
