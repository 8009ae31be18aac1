package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialog {
    public AlertDialog.Builder dialogBuilder;
    public ColorPickerView colorPickerView;
    public ColorPickerDialog(Context context) { dialogBuilder = new AlertDialog.Builder(context); colorPickerView = new ColorPickerView(context); }
    public ColorPickerDialog initialColor(int color) { return this; }
    public ColorPickerDialog wheelType(ColorPickerView.WHEEL_TYPE type) { return this; }
    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener l) { return this; }
    public ColorPickerDialog showColorEdit(boolean show) { return this; }
    public ColorPickerDialog setEditTextColor(int color) { return this; }
    public AlertDialog build() { return dialogBuilder.create(); }
}
