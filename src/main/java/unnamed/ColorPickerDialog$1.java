package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * The picker dialog's OK wrapper: hands the wheel's selected colour to the click listener.
 */
public class ColorPickerDialog$1 implements DialogInterface.OnClickListener {
    public final ColorPickerDialog picker;
    public final ColorPickerClickListener listener;

    public ColorPickerDialog$1(ColorPickerDialog picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        int color = picker.colorPickerView.getSelectedColor();
        listener.onClick(dialog, color, new Integer[]{color});
    }
}
