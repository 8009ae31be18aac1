/*
 * Wires a ColorPickerView and an EditText so that each follows the other. Moving the wheel
 * rewrites the field through showHex, and valid typing moves the wheel through HexWatcher. The two
 * updates stop each other from looping because each side compares values before writing. The
 * setters return this so they can be chained, and the showColorEdit flag is read only when build
 * runs, so build must come last.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * Builds the colour picker's dialog: the wheel, and on request a field with the colour as
 * #AARRGGBB that follows the wheel and sets it when a valid colour is typed.
 */
public class ColorPickerDialog {
    /**
     * Public so that callers can add buttons and read the wheel directly; PositiveClickListener
     * reads colorPickerView.
     */
    public AlertDialog.Builder dialogBuilder;
    public ColorPickerView colorPickerView;
    public EditText colorEdit;
    public boolean colorEditShown;

    public ColorPickerDialog(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        colorEdit = new EditText(context);
        colorEdit.setSingleLine(true);
        colorEdit.addTextChangedListener(new HexWatcher(colorPickerView));
        // Every colour the wheel reports is copied into the field, whether the field is shown or
        // not.
        colorPickerView.addOnColorSelectedListener(this::showHex);
    }

    private void showHex(int color) {
        // %08X prints the int as eight unsigned hex digits, so opaque red 0xFFFF0000 becomes
        // "#FFFF0000".
        String hex = String.format("#%08X", color);
        // Skipping identical text stops a rewrite that would fire HexWatcher again and move the
        // cursor while the user types.
        if (!hex.contentEquals(colorEdit.getText())) {
            colorEdit.setText(hex);
        }
    }

    public ColorPickerDialog initialColor(int color) {
        // The false flag sends no colour-selected callback, so the field is filled here directly
        // instead.
        colorPickerView.setColor(color, false);
        showHex(color);
        return this;
    }

    /** The wheel has one form, the circle. */
    public ColorPickerDialog wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /**
     * Adds a listener rather than replacing one, so each call stacks another listener next to
     * showHex.
     */
    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialog showColorEdit(boolean show) {
        colorEditShown = show;
        return this;
    }

    public ColorPickerDialog setEditTextColor(int color) {
        colorEdit.setTextColor(color);
        return this;
    }

    /**
     * Builds a fresh layout around the same two views, which then have a parent, so build is meant
     * to run once per ColorPickerDialog.
     */
    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(colorPickerView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView);
        if (colorEditShown) {
            layout.addView(colorEdit);
        }
        dialogBuilder.setView(layout);
        return dialogBuilder.create();
    }

    static class HexWatcher implements TextWatcher {
        final ColorPickerView view;

        HexWatcher(ColorPickerView view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {
            try {
                // Color.parseColor takes #RRGGBB, #AARRGGBB or a colour name, and throws a
                // RuntimeException for anything else, including empty text.
                int color = Color.parseColor(s.toString());
                // A colour equal to the wheel's own is ignored. This ends the loop that starts
                // when showHex writes the field.
                if (color != view.getSelectedColor()) {
                    // The true flag fires the wheel's listeners. That reaches showHex, which finds
                    // the text unchanged, and any listener added through
                    // setOnColorSelectedListener.
                    view.setColor(color, true);
                }
            } catch (RuntimeException notAColour) {
                // left as typed until it names a colour
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * The picker dialog's OK wrapper: hands the wheel's selected colour to the click listener.
     */
    public static class PositiveClickListener implements DialogInterface.OnClickListener {
        public final ColorPickerDialog picker;
        public final ColorPickerClickListener listener;

        public PositiveClickListener(ColorPickerDialog picker, ColorPickerClickListener listener) {
            this.picker = picker;
            this.listener = listener;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Reads the wheel at the moment OK is pressed, so a colour typed into the field counts
            // only after it has moved the wheel.
            int color = picker.colorPickerView.getSelectedColor();
            listener.onClick(dialog, color, new Integer[]{color});
        }
    }
}
