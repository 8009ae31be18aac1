/*
 * Opens the system content picker for any image type. When it returns a uri, it starts the crop
 * screen with that uri as a string extra; the other button opens the privacy page. The request
 * code links the picker's answer back to this screen, and a cancelled pick opens nothing.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity.CropActivity;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;

/**
 * Chooses the photo to edit: the picked image's uri goes to CropActivity as the string extra
 * "image_Uri". The privacy-policy button opens WebActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The request code checked in onActivityResult; results for any other code are ignored.
     */
    public static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnGallery).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        } else if (v.getId() == R.id.btnPrivacy) {
            startActivity(new Intent(this, WebActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks are needed. A back press from the picker returns RESULT_CANCELED,
        // possibly with null data, so the crop screen starts only with a real uri.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_Uri", data.getData().toString());
            startActivity(intent);
        }
    }
}
