/*
 * Decodes the file at the shared saved path into the preview. The share button sends a send intent
 * with that file's uri as an image/jpeg stream, shown through the system chooser. Both steps read
 * SharedData.savedPath, so it must hold the saved file's path before this screen opens.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import unnamed.SharedData;

/**
 * Shows the picture the editor saved and shares that file.
 */
public class Share_Activity extends AppCompatActivity {
    public ImageView shareImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        shareImage = (ImageView) findViewById(R.id.share_image);
        // Try-with-resources closes the stream in every case. A missing or unreadable file is only
        // logged, and the preview stays empty.
        try (FileInputStream in = new FileInputStream(SharedData.savedPath)) {
            shareImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The path is read again at click time rather than kept from onCreate.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SharedData.savedPath)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
