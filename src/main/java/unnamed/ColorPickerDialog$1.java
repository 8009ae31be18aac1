package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorPickerDialog$1 implements DialogInterface.OnClickListener {
    public ColorPickerDialog$1(ColorPickerDialog dialog, ColorPickerClickListener listener) { }
    public void onClick(DialogInterface d, int which) { }
}
