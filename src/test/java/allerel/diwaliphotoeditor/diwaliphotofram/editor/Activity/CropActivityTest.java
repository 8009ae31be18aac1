/*
 * Robolectric tests of CropActivity driven through its buttons. open writes a blank PNG of the
 * asked size to a temporary file and starts the activity with that file's URI in the "image_Uri"
 * extra. crop presses the mode buttons and done, checks that FreeCropActivity starts and the
 * screen finishes, and reads the result from the static PrivacyPolicyUrls.croppedBitmap.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Display;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.MainActivity;
import unnamed.PrivacyPolicyUrls;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CropActivity open(int width, int height) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps every pixel and ignores the quality argument, so the decoded image has
            // exactly the asked size.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(file).toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Clicks the buttons, then done; checks FreeCropActivity opens and returns the crop. */
    private static Bitmap crop(CropActivity activity, int... buttons) {
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
        activity.findViewById(R.id.buttonDone).performClick();
        assertEquals(FreeCropActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return PrivacyPolicyUrls.croppedBitmap;
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // One string comparison reports both sides at once when either the width or the height is
        // off.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void modeThenDoneCropsThatRatioAndOpensFreeCrop() throws Exception {
        // 3:4 on a 300x200 picture keeps the full height and takes 200 * 3 / 4 = 150 of the width.
        assertSize(150, 200, crop(open(300, 200), R.id.button3_4));
    }

    @Test
    public void cropBiggerThanTheDisplayShrinksToFitKeepingItsRatio() throws Exception {
        CropActivity wide = open(1000, 600);
        Display display = wide.getWindowManager().getDefaultDisplay();
        // Read before any crop, as the bound that a too large crop is scaled down to.
        int width = display.getWidth(), height = display.getHeight();
        Bitmap crop = crop(wide, R.id.button16_9);
        assertEquals(width, crop.getWidth());
        // The largest 16:9 area of 1000x600 is 1000 by about 562, which ends at the display's
        // width; only the ratio is then checked, with a tolerance for pixel rounding.
        assertEquals(16f / 9, (float) crop.getWidth() / crop.getHeight(), 0.02f);
        // taller than wide, and still too wide once its height fits
        crop = crop(open(900, 1500), R.id.button3_4);
        assertEquals(width, crop.getWidth());
        assertTrue(crop.getHeight() < height);
        assertEquals(3f / 4, (float) crop.getWidth() / crop.getHeight(), 0.01f);
    }

    @Test
    public void rotateThenDoneSwapsTheSides() throws Exception {
        // In free mode the whole 300x200 picture is the crop, so a quarter turn either way gives
        // 200x300; fit-image mode does the same.
        assertSize(200, 300, crop(open(300, 200), R.id.buttonFree, R.id.buttonRotateRight));
        assertSize(200, 300, crop(open(300, 200), R.id.buttonFitImage, R.id.buttonRotateLeft));
    }

    @Test
    public void anImageThatCannotBeOpenedClosesTheScreen() {
        // The file is never written, so the URI points at nothing.
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(new File(folder.getRoot(), "gone.png")).toString());
        assertTrue(Robolectric.buildActivity(CropActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void systemBackOpensThePhotoChooserAndTheArrowOnlyFinishes() throws Exception {
        CropActivity activity = open(30, 20);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = open(30, 20);
        activity.findViewById(R.id.Iv_back_crop).performClick();
        // A null next activity shows the arrow started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
