/*
 * Shows a privacy-policy page from PrivacyPolicyUrls in a full-screen WebView with JavaScript
 * enabled. Its WebViewClient keeps http and https links inside the view, sends other schemes to a
 * VIEW intent, and shows load errors as a short toast.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

import unnamed.PrivacyPolicyUrls;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back closes the screen outright instead of stepping back through the WebView's page
        // history.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view,
                    int errorCode, String description, String failingUrl) {
                // Only the error description is shown, and the view stays on whatever it holds.
                Toast.makeText(WebActivity.this
                        ,description, Toast.LENGTH_SHORT).show();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load the web link itself instead of handing
                    // it to another app.
                    return false;
                }
                // Non-web schemes are handed to another app; when none takes the link, the page stays.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from trying the non-web URL whether or not an
                // app opened it.
                return true;
            }
        });
        
        this.webView.loadUrl(PrivacyPolicyUrls.privacyPolicyUrl);
    }
}
