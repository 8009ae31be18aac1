/*
 * Robolectric tests of ImageEditActivity's text dialog: refusing empty text, colour pickers, font,
 * style, size, texture and effect, and stickers made on close. open presses the text button, types
 * and confirms any given text, and returns the latest dialog. pick drives a colour picker
 * AlertDialog by touching its wheel at a fraction of its size, and touch sends single-pointer
 * events to mainFrm. Steps idle the main looper so posted work shows before asserting.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;
import unnamed.FontProvider;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class TextDailogTest {
    private ImageEditActivity act;

    @Before
    public void setUp() {
        SharedData.inputBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        act = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ImageEditActivity.TextDailog open(String text) {
        act.findViewById(R.id.text_btn).performClick();
        idle();
        if (text != null) {
            act.et_text.setText(text);
            act.done.performClick();
            idle();
        }
        return (ImageEditActivity.TextDailog) ShadowDialog.getLatestDialog();
    }

    /** Opens a picker, touches its wheel at (fx, fy) of its size, presses OK; gives the colour it opened on. */
    private int pick(View button, float fx, float fy) {
        button.performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = (ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom);
        // Depends on the wheel being the first child of the first child of the dialog's custom
        // panel.
        ColorPickerView wheel = (ColorPickerView) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        int initial = wheel.getSelectedColor();
        // Fractions of the wheel's size keep the spot independent of the screen's pixel size.
        float x = wheel.getWidth() * fx, y = wheel.getHeight() * fy;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return initial;
    }

    private void touch(int action, float x, float y) {
        act.mainFrm.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void emptyTextAndColoursWithoutTextAreRefusedEnteredTextShowsAndIsColoured() {
        ImageEditActivity.TextDailog dialog = open(null);
        // Done with no text sets an error on the field and keeps the panel hidden.
        act.done.performClick();
        assertEquals("Please Enter Text", act.et_text.getError().toString());
        assertEquals(View.GONE, act.setData.getVisibility());
        // Both colour buttons refuse without text, each with a toast, two in all. No picker
        // replaces the text dialog.
        act.colorpic.performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        act.colorpic1.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertSame(dialog, ShadowDialog.getLatestDialog());

        act.et_text.setText("Hi");
        act.done.performClick();
        assertEquals("Hi", act.TV_text.getText().toString());
        assertEquals(View.VISIBLE, act.setData.getVisibility());

        // A texture is applied first, so the check below shows that a picked colour removes its
        // shader.
        act.hlvTexture.performItemClick(null, 0, 0);
        pick(act.colorpic, 0.98f, 0.5f);
        assertEquals(Color.RED, act.TV_text.getCurrentTextColor());
        assertEquals(Color.RED, act.textColor);
        assertNull(act.TV_text.getPaint().getShader());
        // the background picker opens on the text colour too
        assertEquals(Color.RED, pick(act.colorpic1, 0.5f, 0.5f));
        assertEquals(Color.WHITE, ((ColorDrawable) act.TV_text.getBackground()).getColor());
    }

    @Test
    public void fontStyleSizeTextureAndEffectChangeTheText() {
        open("Hi");
        Typeface first = act.TV_text.getTypeface();
        act.spinnerFont.setSelection(4);
        idle();
        // Position 4 gives FontProvider.font5, compared by instance.
        assertSame(FontProvider.font5(act), act.TV_text.getTypeface());
        assertNotSame(first, act.TV_text.getTypeface());
        act.rg.check(R.id.rb_bold);
        assertTrue(act.TV_text.getTypeface().isBold());
        // Italic replaces bold instead of adding to it.
        act.rg.check(R.id.rb_italic);
        assertTrue(act.TV_text.getTypeface().isItalic() && !act.TV_text.getTypeface().isBold());
        act.sizeSeekBar.setProgress(50);
        // Progress counts in sp: 50 times scaledDensity pixels.
        assertEquals(50 * act.getResources().getDisplayMetrics().scaledDensity, act.TV_text.getTextSize(), 0.1);
        act.hlvTexture.performItemClick(null, 1, 1);
        assertTrue(act.TV_text.getPaint().getShader() instanceof BitmapShader);
        // The effect button removes the texture shader.
        act.style.performClick();
        assertFalse(act.TV_text.getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void closeAddsTrimmedStickersThatAreSelectedMovedAndDeleted() {
        // Stickers are appended after the frame's existing children, so this count is where the
        // first lands.
        int children = act.mainFrm.getChildCount();
        ImageEditActivity.TextDailog dialog = open("One");
        act.CLOSE.performClick();
        idle();
        StickerView first = act.currentSticker;
        assertFalse(dialog.isShowing());
        assertSame(first, act.mainFrm.getChildAt(children));
        Bitmap bitmap = first.bitmap;
        // The sticker's bitmap is trimmed smaller than the text layout both ways. Trimming it
        // again keeps its size, so nothing trimmable is left.
        assertTrue(bitmap.getWidth() < act.textLayout.getWidth() && bitmap.getHeight() < act.textLayout.getHeight());
        Bitmap again = dialog.trimBitmap(bitmap);
        assertEquals(bitmap.getWidth() + "x" + bitmap.getHeight(), again.getWidth() + "x" + again.getHeight());

        open("Two");
        act.CLOSE.performClick();
        idle();
        StickerView second = act.currentSticker;
        // A new sticker becomes current and in edit while the earlier one leaves edit; the list
        // keeps creation order.
        assertTrue(second.inEdit);
        assertFalse(first.inEdit);
        assertEquals(Arrays.asList(first, second), act.stickerViews);

        // drag the second off the first, then a tap on the first makes it current
        float x = act.mainFrm.getWidth() / 2f, y = act.mainFrm.getHeight() / 2f;
        // The drag from the centre moves the current sticker, the second, 120 px right. The tap
        // back at the centre then finds the first.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 120, y);
        touch(MotionEvent.ACTION_UP, x + 120, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertSame(first, act.currentSticker);
        assertFalse(second.inEdit);

        // The first sticker's top-left corner, mapped through its matrix to frame coordinates; a
        // down there removes that sticker from both the frame and the list.
        float[] corner = {0, 0};
        first.matrix.mapPoints(corner);
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        assertEquals(children + 1, act.mainFrm.getChildCount());
        assertEquals(Collections.singletonList(second), act.stickerViews);
    }
}
