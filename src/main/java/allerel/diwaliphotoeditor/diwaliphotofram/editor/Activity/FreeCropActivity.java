/*
 * Shows the bitmap held in a shared static field and, when done is pressed, puts that same bitmap
 * reference into the editor's input field before opening the editor. The two screens pass no
 * extras, so the picture travels only through the static fields. The crop must therefore be stored
 * before this screen starts.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

import unnamed.PrivacyPolicyUrls;
import unnamed.SharedData;

/**
 * Shows the crop that CropActivity left in PrivacyPolicyUrls.croppedBitmap; done hands it to
 * ImageEditActivity through SharedData.inputBitmap.
 */
public class FreeCropActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_free_crop);
        ((ImageView) findViewById(R.id.iv_free_crop)).setImageBitmap(PrivacyPolicyUrls.croppedBitmap);
        findViewById(R.id.btn_free_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is set before startActivity, so it already holds the crop when the
                // next screen is launched.
                SharedData.inputBitmap = PrivacyPolicyUrls.croppedBitmap;
                startActivity(new Intent(FreeCropActivity.this, ImageEditActivity.class));
            }
        });
    }
}
