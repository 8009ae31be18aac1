/*
 * Runs the launcher against a local app-list server, either as a Robolectric test or through main
 * with JUnitCore. start serves stubs/applist on the port of PrivacyPolicyUrls.appListUrl and
 * builds Starting_Activity. Once the grid shows every icon, it draws the decor view into a bitmap
 * and writes it as PNG. The server stops in finally even when a step fails, and the qualifiers
 * give a 360x640 dp xhdpi screen, 720x1280 px.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import unnamed.AppListServer;
import unnamed.PrivacyPolicyUrls;

/**
 * Starts the app: the app-list server from stubs/ on the address the setting names, then the
 * launcher as Android would; writes what the screen shows to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {

    public static void main(String[] args) {
        // Prints every failure's trace and exits 0 only when all tests passed, so scripts can test
        // the exit code.
        Result result = JUnitCore.runClasses(LauncherStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // URL.getPort gives -1 when the URL names no port.
        HttpServer server = AppListServer.start(new URL(PrivacyPolicyUrls.appListUrl).getPort(), "stubs/applist");
        try {
            Starting_Activity activity = Robolectric.buildActivity(Starting_Activity.class).setup().get();
            // Waits at most 200 rounds of 50 ms, about ten seconds, idling the main looper each
            // round so posted work reaches the grid. The picture is written even if time runs out.
            for (int i = 0; i < 200 && !shown(activity.appGrid); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Launcher screen: target/launcher.png");
        } finally {
            server.stop(0);
        }
    }

    /** The grid has its items, each with its icon. */
    private static boolean shown(ViewGroup grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.ivAppIcon)).getDrawable() == null) {
                return false;
            }
        }
        // With no children the loop passes trivially, so an empty grid still counts as not shown.
        return grid.getChildCount() > 0;
    }
}
