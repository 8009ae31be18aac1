/*
 * Loads the image named by the "image_Uri" intent extra into a CropImageView, lets the user pick a
 * crop shape or ratio or rotate it, and on Done passes the cropped result on. onCreate decodes the
 * bitmap and closes the screen if decoding yields nothing. A single click listener maps each
 * button id to a crop mode, a rotation, or the finish step. cropAndProceed stores the crop in the
 * static PrivacyPolicyUrls.croppedBitmap, shrinks it to fit the display and starts
 * FreeCropActivity, so that static field carries the image. Every button press first repaints all
 * option icons and labels white through resetHighlights.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Splash.MainActivity;

import unnamed.ColorHelper;
import unnamed.PrivacyPolicyUrls;

public class CropActivity extends AppCompatActivity {
    public CropImageView cropImageView;
    public Bitmap sourceBitmap;
    public Uri imageUri;
    /**
     * Icon and label pairs for each crop option are bound in onCreate, and resetHighlights touches
     * every one of them, so they must be bound before any click is handled.
     */
    public ImageView iconFree, iconOneToOne, iconFitImage, icon3x4, icon4x3, icon9x16, icon16x9, iconCustom,
            iconCircle, iconSquareCircle;
    public TextView labelFree, labelOneToOne, labelFitImage, label3x4, label4x3, label9x16, label16x9, labelCustom,
            labelCircle, labelSquareCircle;

    /**
     * Sets all ten icons and ten labels to the white color resource. It is static and takes the
     * activity as a parameter so the anonymous listener can call it with CropActivity.this.
     */
    public static void resetHighlights(CropActivity activity) {
        ColorHelper.applyColor(activity, R.color.white, activity.iconFree);
        ColorHelper.applyColor(activity, R.color.white, activity.iconOneToOne);
        ColorHelper.applyColor(activity, R.color.white, activity.iconFitImage);
        ColorHelper.applyColor(activity, R.color.white, activity.icon3x4);
        ColorHelper.applyColor(activity, R.color.white, activity.icon4x3);
        ColorHelper.applyColor(activity, R.color.white, activity.icon9x16);
        ColorHelper.applyColor(activity, R.color.white, activity.icon16x9);
        ColorHelper.applyColor(activity, R.color.white, activity.iconCustom);
        ColorHelper.applyColor(activity, R.color.white, activity.iconCircle);
        ColorHelper.applyColor(activity, R.color.white, activity.iconSquareCircle);
        ColorHelper.applyColor(activity, R.color.white, activity.labelFree);
        ColorHelper.applyColor(activity, R.color.white, activity.labelOneToOne);
        ColorHelper.applyColor(activity, R.color.white, activity.labelFitImage);
        ColorHelper.applyColor(activity, R.color.white, activity.label4x3);
        ColorHelper.applyColor(activity, R.color.white, activity.label3x4);
        ColorHelper.applyColor(activity, R.color.white, activity.labelCustom);
        ColorHelper.applyColor(activity, R.color.white, activity.labelCircle);
        ColorHelper.applyColor(activity, R.color.white, activity.labelSquareCircle);
        ColorHelper.applyColor(activity, R.color.white, activity.label9x16);
        ColorHelper.applyColor(activity, R.color.white, activity.label16x9);
    }

    /**
     * Static accessor for the crop view; it returns null until onCreate has bound the field.
     */
    public static CropImageView getCropImageView(CropActivity activity) {
        return activity.cropImageView;
    }

    /**
     * The on-screen back arrow only finishes, but the system back key opens MainActivity before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        startActivity(new Intent(this   .getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must run before these lookups, otherwise findViewById returns null.
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(this.clickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.clickListener);

        findViewById(R.id.buttonDone).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(this.clickListener);
        findViewById(R.id.button1_1).setOnClickListener(this.clickListener);
        findViewById(R.id.button3_4).setOnClickListener(this.clickListener);
        findViewById(R.id.button4_3).setOnClickListener(this.clickListener);
        findViewById(R.id.button9_16).setOnClickListener(this.clickListener);
        findViewById(R.id.button16_9).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(this.clickListener);
        this.labelFree = (TextView) findViewById(R.id.tv_free);
        this.iconFree = (ImageView) findViewById(R.id.iv_free);
        this.labelOneToOne = (TextView) findViewById(R.id.tv_one11);
        this.iconOneToOne = (ImageView) findViewById(R.id.iv_one11);
        this.labelFitImage = (TextView) findViewById(R.id.tv_fitImage);
        this.iconFitImage = (ImageView) findViewById(R.id.iv_fitImage);
        this.label3x4 = (TextView) findViewById(R.id.tv_34);
        this.icon3x4 = (ImageView) findViewById(R.id.iv_34);
        this.label4x3 = (TextView) findViewById(R.id.tv_43);
        this.icon4x3 = (ImageView) findViewById(R.id.iv_43);
        this.label9x16 = (TextView) findViewById(R.id.tv_916);
        this.icon9x16 = (ImageView) findViewById(R.id.iv_916);
        this.label16x9 = (TextView) findViewById(R.id.tv_169);
        this.icon16x9 = (ImageView) findViewById(R.id.iv_169);
        this.labelCustom = (TextView) findViewById(R.id.tv_custom);
        this.iconCustom = (ImageView) findViewById(R.id.iv_custom);
        this.labelCircle = (TextView) findViewById(R.id.tv_circle);
        this.iconCircle = (ImageView) findViewById(R.id.iv_circle);
        this.labelSquareCircle = (TextView) findViewById(R.id.tv_squrecircle);
        this.iconSquareCircle = (ImageView) findViewById(R.id.iv_squrecircle);
        // The crop frame starts as a square, which matches the 1:1 button.
        this.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        // Uri.parse needs a non-null string, so whoever starts this screen must put the
        // "image_Uri" extra.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

        InputStream inputStream = null;

        try {
            // If the content cannot be opened, the trace is printed, inputStream stays null, and
            // decoding gives no bitmap.
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The stream is closed right after decoding because the bitmap no longer depends on it.
        sourceBitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a bitmap there is nothing to crop, so the screen closes back to the photo choice.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        cropImageView.setImageBitmap(sourceBitmap);

    }

    /**
     * One listener serves every button. Each case returns after its action, and any id that is not
     * listed falls through to default and does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.Iv_back_crop:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.finish();
                    return;
                case R.id.buttonFitImage:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    return;
                // The two rotation buttons turn the displayed image by -90 and +90 degrees
                // respectively, without changing the crop mode.
                case R.id.buttonRotateLeft:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    return;
                case R.id.buttonRotateRight:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);

                    return;
                case R.id.button1_1:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    return;
                case R.id.button3_4:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    return;
                case R.id.button4_3:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    return;
                case R.id.button9_16:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    return;
                case R.id.button16_9:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    return;
                // Done crops the image and starts FreeCropActivity before calling finish, so this
                // screen does not stay on the back stack behind the next one.
                case R.id.buttonDone:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropAndProceed();
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.finish();
                   return;
                case R.id.buttonFree:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    return;
                case R.id.buttonCustom:
                    CropActivity.resetHighlights(CropActivity.this);
                    // Custom fixes the frame at 7 wide by 5 high; for example, a frame 700 pixels
                    // wide is 500 pixels tall.
                    CropActivity.this.cropImageView.setCustomRatio(7, 5);
                    return;
                case R.id.buttonCircle:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    return;
                case R.id.buttonShowCircleButCropAsSquare:
                    CropActivity.resetHighlights(CropActivity.this);
                    CropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Reads the crop, shrinks it so neither side exceeds the display, then starts the next screen.
     * Scaling only ever shrinks, so a crop smaller than the screen keeps its size.
     */
    public void cropAndProceed() {
        // Every step below reads and replaces this same static field in place.
        PrivacyPolicyUrls.croppedBitmap = cropImageView.getCroppedBitmap();
        // The display size in pixels is the bound used for both sides.
        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        @SuppressWarnings("deprecation")
        int height = display.getHeight();
        // Scale the cropped bitmap down so it fits on the screen
        if (PrivacyPolicyUrls.croppedBitmap.getHeight() > PrivacyPolicyUrls.croppedBitmap.getWidth()) {
            // A tall crop is fitted to the height first. For example, 1500x3000 on a 1080x1920
            // screen becomes 1920 tall and 1500*1920/3000 = 960 wide, which already fits the
            // width, so the next check does nothing.
            if (PrivacyPolicyUrls.croppedBitmap.getHeight() > height){
                // Passing false to createScaledBitmap turns off filtering, and integer division
                // rounds the new side down.
                PrivacyPolicyUrls.croppedBitmap = Bitmap.createScaledBitmap(PrivacyPolicyUrls.croppedBitmap, (PrivacyPolicyUrls.croppedBitmap.getWidth() * height) / PrivacyPolicyUrls.croppedBitmap.getHeight(),
                        height, false);}
            // This second pass catches a crop that is still wider than the screen after the height
            // fit.
            if (PrivacyPolicyUrls.croppedBitmap.getWidth() > width){
                PrivacyPolicyUrls.croppedBitmap = Bitmap.createScaledBitmap(PrivacyPolicyUrls.croppedBitmap, width, (PrivacyPolicyUrls.croppedBitmap.getHeight() * width) / PrivacyPolicyUrls.croppedBitmap.getWidth(),
                        false);}
        }else {
            // Wide and square crops are fitted to the width first. For example, 4000x2000 on a
            // 1080x1920 screen becomes 1080 wide and 2000*1080/4000 = 540 tall, and the height
            // check that follows then does nothing.
            if (PrivacyPolicyUrls.croppedBitmap.getWidth() > width){
                PrivacyPolicyUrls.croppedBitmap = Bitmap.createScaledBitmap(PrivacyPolicyUrls.croppedBitmap, width,
                        (PrivacyPolicyUrls.croppedBitmap.getHeight() * width) / PrivacyPolicyUrls.croppedBitmap.getWidth(),
                        false);}

            if (PrivacyPolicyUrls.croppedBitmap.getHeight() > height){
                PrivacyPolicyUrls.croppedBitmap = Bitmap.createScaledBitmap(PrivacyPolicyUrls.croppedBitmap, (PrivacyPolicyUrls.croppedBitmap.getWidth() * height) / PrivacyPolicyUrls.croppedBitmap.getHeight(),
                        height, false);}
        }
        // The Intent carries no extras; the next screen gets the image only through
        // PrivacyPolicyUrls.croppedBitmap.
        startActivity(new Intent(this, FreeCropActivity.class));
    }

}
