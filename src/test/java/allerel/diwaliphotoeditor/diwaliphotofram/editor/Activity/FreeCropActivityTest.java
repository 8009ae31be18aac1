/*
 * Checks the FreeCropActivity hand-off. The bitmap left in PrivacyPolicyUrls.croppedBitmap is
 * shown as the very same instance. Done then passes that instance on in SharedData.inputBitmap
 * while starting ImageEditActivity; assertSame rules out any copy or rescale on the way.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import unnamed.PrivacyPolicyUrls;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class FreeCropActivityTest {
    @Test
    public void showsTheCropAndDoneHandsItToTheEditor() {
        Bitmap crop = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        PrivacyPolicyUrls.croppedBitmap = crop;
        FreeCropActivity activity = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        ImageView shown = activity.findViewById(R.id.iv_free_crop);
        assertSame(crop, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        activity.findViewById(R.id.btn_free_done).performClick();
        assertSame(crop, SharedData.inputBitmap);
        assertEquals(ImageEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
