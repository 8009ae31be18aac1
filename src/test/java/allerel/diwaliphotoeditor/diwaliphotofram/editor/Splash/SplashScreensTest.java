/*
 * Drives the splash-package screens under Robolectric and checks which activity each button or
 * callback starts. The first test follows the gallery path: the pick intent is answered with a
 * content URI, the next start must be CropActivity carrying that URI as a string extra, and the
 * privacy button must then open WebActivity. The second test checks WebActivity's WebViewClient:
 * http links stay in the view, other schemes go out as ACTION_VIEW, and a load error is shown as a
 * toast. The third test checks both buttons of the exit screen.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.CropActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import unnamed.PrivacyPolicyUrls;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    /**
     * Takes the next started intent from the activity's shadow queue. When nothing was started
     * that call gives null and getComponent() throws NullPointerException, so callers use this
     * only where a start is expected.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pickedImageReachesCropAndPrivacyButtonOpensThePolicy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult matches the pending request by its intent, so pick.intent must be the very
        // intent recorded above; the reply's data carries the chosen photo.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.toString(), crop.getStringExtra("image_Uri"));

        a.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(WebActivity.class.getName(), started(a));
    }

    @Test
    public void webActivityLoadsThePolicyKeepsWebLinksAndHandsOutOthers() {
        WebActivity a = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(PrivacyPolicyUrls.privacyPolicyUrl, shadowOf(a.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(a.webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(a.webView, "http://example.org/terms"));
        // false means the WebView loads the link itself, so no activity may have been started.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "mailto:someone@example.org"));
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:someone@example.org", out.getDataString());

        // Only the description string, not the code or the URL, is expected in the toast.
        client.onReceivedError(a.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://example.org/terms");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitScreenLeavesOrReturnsToTheLauncher() {
        Back_Activity stay = Robolectric.buildActivity(Back_Activity.class).setup().get();
        stay.findViewById(R.id.btnStay).performClick();
        assertEquals(Starting_Activity.class.getName(), started(stay));
        // Stay must both relaunch the start screen and close this one.
        assertTrue(stay.isFinishing());

        Back_Activity exit = Robolectric.buildActivity(Back_Activity.class).setup().get();
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
        // Exit finishes without starting anything, so the queue stays empty.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
