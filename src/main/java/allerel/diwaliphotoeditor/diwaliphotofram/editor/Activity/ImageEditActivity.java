/*
 * Lets the user place an image over a chosen background, add overlay pictures and text stickers,
 * and save the combined frame as a JPEG. onCreate reads the shared input bitmap, records its size
 * in static fields and shows a scaled preview in cropImage; returning from EraseActivity rebuilds
 * that preview the same way. The bottom buttons route through onClick: two of them open horizontal
 * pick lists, one opens the inner text dialog, one mirrors the image, and done renders mainFrm to
 * a file before opening the share screen. TextDailog writes straight into the activity's fields,
 * and outside listener classes reach those same fields through the static get and set helpers.
 * When its close button is pressed, a snapshot of the styled text becomes a StickerView on
 * mainFrm, so the final snapshot includes it.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Subclass.HorizontalListView;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.TextDemo.StickerView;

import unnamed.AdRequest;
import unnamed.BackColorSelectedListener;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundItem;
import unnamed.BackgroundItemClickListener;
import unnamed.ClickHandler;
import unnamed.ColorPickerDialog;
import unnamed.FontProvider;
import unnamed.FontSpinnerListener;
import unnamed.FontStyleAdapter;
import unnamed.Helpers;
import unnamed.ImageEditClickHandler;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialAdLoader;
import unnamed.MultiTouchListener;
import unnamed.RadioCheckedListener;
import unnamed.SharedData;
import unnamed.StickerOperationListener;
import unnamed.SuitAdapter;
import unnamed.SuitItemClickListener;
import unnamed.TextColorSelectedListener;
import unnamed.TextEffect;
import unnamed.TextSizeSeekBarListener;
import unnamed.TextureAdapter;
import unnamed.TextureItemClickListener;

/**
 * Handles clicks for the six buttons and the main frame. Many fields below are filled only once
 * the text dialog is created, so they are null before the first dialog opens.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the source bitmap and canvas size outlive this instance and are shared by every
     * instance. onCreate fills them from SharedData.inputBitmap.
     */
    public static Bitmap sourceBitmap = null;
    /**
     * Set in onCreate to the source bitmap's pixel size and read by createPreviewBitmap; for
     * example, a 1000 x 1000 source gives an 800 x 700 preview.
     */
    public static int canvasWidth = 0, canvasHeight = 0;
    /**
     * The bitmap shown in cropImage, rebuilt in onCreate and again when EraseActivity returns.
     */
    public Bitmap currentBitmap;
    public LinearLayout doneBtn, bgBtn, suitBtn, textBtn,eraserButton,flipButton;
    public FrameLayout mainFrm;
    public ImageView BGImage, cropImage;
    public HorizontalListView suitList, bgList;
    /**
     * True while cropImage is unmirrored; the flip button toggles it together with the view's Y
     * rotation.
     */
    public boolean flag = true;
    /**
     * Built with this activity; onClick calls its handle method before looking at which view was
     * clicked.
     */
    public ClickHandler helper = new ImageEditClickHandler(this);
    /**
     * Every text sticker added to mainFrm, in the order the dialog created them.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker currently in edit mode; a newly added sticker takes this slot and the previous
     * one is taken out of edit.
     */
    public StickerView currentSticker;
    /**
     * Trimmed snapshot of the dialog's text layout for the newest sticker; null when that snapshot
     * had no visible pixel.
     */
    public Bitmap stickerBitmap;
    public ArrayList<Integer> suitItems;
    public ArrayList<BackgroundItem> bgItems;
    public Integer selectedSuitId;
    public TextDailog textDailog;
    public InterstitialAdLoader interstitialAd;
    /**
     * textWidth and textHeight are copied from TV_text's current size when the style button is
     * pressed and passed on to TextEffect.
     */
    public int textWidth, textHeight, defaultTextSize = 30;
    /**
     * Assigned in TextDailog.onCreate with range 0 to 70 and starting progress 30.
     */
    public SeekBar sizeSeekBar;

    /**
     * Static accessors let listener classes outside this file read the activity's fields; each
     * returns the field exactly as stored, including null if it has not been set yet.
     */
    public static StickerView getStickerView(ImageEditActivity imageEditActivity) {
        return imageEditActivity.currentSticker;
    }

    public static Integer getSelectedSuitId(ImageEditActivity imageEditActivity) {
        return imageEditActivity.selectedSuitId;
    }

    public static SeekBar getSizeSeekBar(ImageEditActivity imageEditActivity) {
        return imageEditActivity.sizeSeekBar;
    }

    public static int getTextWidth(ImageEditActivity imageEditActivity) {
        return imageEditActivity.textWidth;
    }

    public static int getTextHeight(ImageEditActivity imageEditActivity) {
        return imageEditActivity.textHeight;
    }

    public static TextEffect getTextEffect(ImageEditActivity imageEditActivity) {
        return imageEditActivity.text__effect;
    }

    public static Random getRandom(ImageEditActivity imageEditActivity) {
        return imageEditActivity.random;
    }

    public static Shader getTexture(ImageEditActivity imageEditActivity) {
        return imageEditActivity.texture;
    }

    public static int getTextColor(ImageEditActivity imageEditActivity) {
        return imageEditActivity.textColor;
    }

    /**
     * Builds a new request and loads the interstitial again; interstitialAd must already have been
     * set by onCreate, or this throws a NullPointerException.
     */
    public static void showAd(ImageEditActivity imageEditActivity) {
        InterstitialAdLoader interstitialAd = imageEditActivity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.delegate.loadAd(adRequest.requestData);
    }

    public static ArrayList getStickerViews(ImageEditActivity imageEditActivity) {
        return imageEditActivity.stickerViews;
    }

    public static EditText getEt_text(ImageEditActivity imageEditActivity) {
        return imageEditActivity.et_text;
    }

    public TextureAdapter textureAdapter;
    public LinearLayout ll_Editlayer;
    /**
     * Views from the dialog layout, assigned in TextDailog.onCreate and replaced each time a new
     * dialog is created.
     */
    public TextView done, CLOSE, TV_text;
    public static TextureAdapter getTextureAdapter(ImageEditActivity imageEditActivity) {
        return imageEditActivity.textureAdapter;
    }

    public static ArrayList getTexturePaths(ImageEditActivity imageEditActivity) {
        return imageEditActivity.texturePaths;
    }

    public static Spinner getSpinnerFont(ImageEditActivity imageEditActivity) {
        return imageEditActivity.spinnerFont;
    }

    public static FontStyleAdapter getCustomFontStyleAdapter(ImageEditActivity imageEditActivity) {
        return imageEditActivity.customFontStyleAdapter;
    }

    /**
     * Returns the seek bar it is given and stores nothing; the activity argument is not read.
     */
    public static SeekBar returnSeekBar(ImageEditActivity imageEditActivity, SeekBar seekBar) {
        return seekBar;
    }

    /**
     * Each setter stores its value on the given activity and returns that same value, so the call
     * can be used inside an expression.
     */
    public static int setTextWidth(ImageEditActivity imageEditActivity, int i) {
        imageEditActivity.textWidth = i;
        return i;
    }

    public static int setTextHeight(ImageEditActivity imageEditActivity, int i) {
        imageEditActivity.textHeight = i;
        return i;
    }

    public static StickerView setStickerView(ImageEditActivity imageEditActivity, StickerView stickerView) {
        imageEditActivity.currentSticker = stickerView;
        return stickerView;
    }

    public static SeekBar setSizeSeekBar(ImageEditActivity imageEditActivity, SeekBar seekBar) {
        imageEditActivity.sizeSeekBar = seekBar;
        return seekBar;
    }

    public static Integer setSelectedSuitId(ImageEditActivity imageEditActivity, Integer suitId) {
        imageEditActivity.selectedSuitId = suitId;
        return suitId;
    }

    public static TextEffect setTextEffect(ImageEditActivity imageEditActivity, TextEffect textEffect) {
        imageEditActivity.text__effect = textEffect;
        return textEffect;
    }

    public static Shader setTexture(ImageEditActivity imageEditActivity, Shader shader) {
        imageEditActivity.texture = shader;
        return shader;
    }

    public static EditText setEt_text(ImageEditActivity imageEditActivity, EditText editText) {
        imageEditActivity.et_text = editText;
        return editText;
    }

    public static TextureAdapter setTextureAdapter(ImageEditActivity imageEditActivity, TextureAdapter adapter) {
        imageEditActivity.textureAdapter = adapter;
        return adapter;
    }

    public static ArrayList setTexturePaths(ImageEditActivity imageEditActivity, ArrayList paths) {
        imageEditActivity.texturePaths = paths;
        return paths;
    }

    public static Spinner setSpinnerFont(ImageEditActivity imageEditActivity, Spinner spinner) {
        imageEditActivity.spinnerFont = spinner;
        return spinner;
    }

    public static FontStyleAdapter setCustomFontStyleAdapter(ImageEditActivity imageEditActivity, FontStyleAdapter adapter) {
        imageEditActivity.customFontStyleAdapter = adapter;
        return adapter;
    }

    public LinearLayout setData;
    public ImageView style, edittxt, imageView1, colorpic, colorpic1;
    public FrameLayout textLayout;
    /**
     * Shader applied to TV_text's paint; the style button replaces it with one of three TextEffect
     * shaders picked at random.
     */
    public Shader texture;
    public RadioGroup rg;
    /**
     * Starting color for both color pickers in the dialog; opaque white until a listener changes
     * it.
     */
    public int textColor = Color.WHITE;
    public Spinner spinnerFont;
    public TextEffect text__effect;
    public FontStyleAdapter customFontStyleAdapter;
    public ArrayList<Typeface> fonts;
    public EditText et_text;
    /**
     * The last text confirmed with the dialog's done button; the style button writes it back into
     * TV_text.
     */
    public String text;
    /**
     * One generator for the whole activity, used to choose the text effect.
     */
    public Random random = new Random();
    /**
     * Asset paths of the form "textture/" plus a file name, filled when the dialog is created.
     */
    public ArrayList<String> texturePaths;
    public HorizontalListView hlvTexture;

    /**
     * Request code 1 belongs to EraseActivity, started by the eraser button. Result code and data
     * are not checked; the preview is rebuilt from the static sourceBitmap and canvas size, so it
     * reflects whatever those hold on return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                this.currentBitmap = createPreviewBitmap();
                flipBitmap(this.currentBitmap);
                cropImage.setImageBitmap(this.currentBitmap);
                return;
        }
    }

    /**
     * Dispatches on the clicked view's id. Every button case first hides the list that does not
     * belong to it, so at most one horizontal list is visible at a time.
     */
    @Override
    public void onClick(View v) {
        ((ImageEditClickHandler) this.helper).handle();
        switch (v.getId()) {
            case R.id.suit_btn:
                this.bgList.setVisibility(View.GONE);
                // A second tap on the same button only hides the list and returns without
                // rebuilding it.
                if (suitList.getVisibility() == View.VISIBLE) {
                    this.suitList.setVisibility(View.GONE);
                    return;
                }
                this.suitList.setVisibility(View.VISIBLE);
                // The item list and its adapter are rebuilt from scratch each time the panel
                // opens, and item clicks go to SuitItemClickListener.
                suitItems = new ArrayList<>();
                Helpers.addValue(R.drawable.st1, suitItems);
                Helpers.addValue(R.drawable.st2, suitItems);
                Helpers.addValue(R.drawable.st3, suitItems);
                Helpers.addValue(R.drawable.st4, suitItems);
                Helpers.addValue(R.drawable.st5, suitItems);
                Helpers.addValue(R.drawable.st6, suitItems);
                Helpers.addValue(R.drawable.st7, suitItems);
                Helpers.addValue(R.drawable.st8, suitItems);
                Helpers.addValue(R.drawable.st9, suitItems);
                Helpers.addValue(R.drawable.st10, suitItems);
                Helpers.addValue(R.drawable.st11, suitItems);
                Helpers.addValue(R.drawable.st12, suitItems);
                Helpers.addValue(R.drawable.st13, suitItems);
                Helpers.addValue(R.drawable.st14, suitItems);
                Helpers.addValue(R.drawable.st15, suitItems);
                Helpers.addValue(R.drawable.st16, suitItems);
                Helpers.addValue(R.drawable.st17, suitItems);
                Helpers.addValue(R.drawable.st18, suitItems);
                Helpers.addValue(R.drawable.st20, suitItems);
                Helpers.addValue(R.drawable.st21, suitItems);
                Helpers.addValue(R.drawable.st22, suitItems);
                Helpers.addValue(R.drawable.st23, suitItems);
                Helpers.addValue(R.drawable.st24, suitItems);
                Helpers.addValue(R.drawable.st25, suitItems);
                Helpers.addValue(R.drawable.st26, suitItems);
                Helpers.addValue(R.drawable.st27, suitItems);
                Helpers.addValue(R.drawable.st28, suitItems);
                Helpers.addValue(R.drawable.st29, suitItems);
                suitItems.add(R.drawable.st30);

                SuitAdapter adapter = new SuitAdapter(this,suitItems);
                suitList.setAdapter(adapter);
                suitList.setOnItemClickListener(new SuitItemClickListener(this));
                return;
            case R.id.bg_btn:
                this.suitList.setVisibility(View.GONE);
                if (bgList.getVisibility() == View.VISIBLE) {
                    this.bgList.setVisibility(View.GONE);
                    return;
                }
                this.bgList.setVisibility(View.VISIBLE);
                // Each entry pairs two drawables, bg_tm_N and bg_N, in a BackgroundItem; like the
                // other panel, the list is rebuilt on every open.
                bgItems = new ArrayList<>();
                Helpers.addPair(R.drawable.bg_tm_1, R.drawable.bg_1, bgItems);
                Helpers.addPair(R.drawable.bg_tm_2, R.drawable.bg_2, bgItems);
                Helpers.addPair(R.drawable.bg_tm_3, R.drawable.bg_3, bgItems);
                Helpers.addPair(R.drawable.bg_tm_4, R.drawable.bg_4, bgItems);
                Helpers.addPair(R.drawable.bg_tm_5, R.drawable.bg_5, bgItems);
                Helpers.addPair(R.drawable.bg_tm_6, R.drawable.bg_6, bgItems);
                Helpers.addPair(R.drawable.bg_tm_7, R.drawable.bg_7, bgItems);
                Helpers.addPair(R.drawable.bg_tm_8, R.drawable.bg_8, bgItems);
                Helpers.addPair(R.drawable.bg_tm_9, R.drawable.bg_9, bgItems);
                Helpers.addPair(R.drawable.bg_tm_10, R.drawable.bg_10, bgItems);
                Helpers.addPair(R.drawable.bg_tm_11, R.drawable.bg_11, bgItems);
                Helpers.addPair(R.drawable.bg_tm_12, R.drawable.bg_12, bgItems);
                Helpers.addPair(R.drawable.bg_tm_13, R.drawable.bg_13, bgItems);
                Helpers.addPair(R.drawable.bg_tm_14, R.drawable.bg_14, bgItems);
                bgItems.add(new BackgroundItem(R.drawable.bg_tm_15, R.drawable.bg_15));
                BackgroundAdapter adapter1 = new BackgroundAdapter(this,bgItems);
                this.bgList.setAdapter(adapter1);

                this.bgList.setOnItemClickListener(new BackgroundItemClickListener(this));
                return;

            case R.id.text_btn:

                this.bgList.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                // A new dialog is created on every tap, so its onCreate reassigns the
                // dialog-related fields of this activity each time.
                textDailog = new TextDailog(this);
                // A transparent window background, so only the dialog's own layout is visible.
                textDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDailog.setCanceledOnTouchOutside(true);
                textDailog.show();
                return;

            // A tap on the main frame does nothing beyond the handle call above.
            case R.id.main_frm:
                return;
            case R.id.flip_btn:
                this.bgList.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                // Alternates between 180 and 360 degrees: the first tap shows a mirror image and
                // the second turns it back, since 360 looks the same as 0.
                if (flag) {
                    ImageEditActivity.this.cropImage.setRotationY(180.0f);
                    flag = false;
                } else {
                    ImageEditActivity.this.cropImage.setRotationY(360.0f);
                    flag = true;
                }
                return;
            case R.id.eraser_btn:
                this.bgList.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                // The result comes back through onActivityResult with request code 1.
                Intent intent = new Intent(this, EraseActivity.class);
                ImageEditActivity.this.startActivityForResult(intent, 1);
                return;
            case R.id.done_btn:
                this.bgList.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);

                // Draws mainFrm, with its background, cropImage and all stickers, into a bitmap of
                // the frame's own size; the frame must already be laid out with nonzero width and
                // height, or createBitmap throws.
                View view = this.mainFrm; // get view
                SharedData.finalBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888); // get bitmap using view
                Canvas canvas = new Canvas(SharedData.finalBitmap);
                view.draw(canvas);

                Bitmap image = SharedData.finalBitmap;
                // requestPermissions returns at once; the save below continues in the same call,
                // and the user's answer is delivered later under request code 20.
                if (PermissionChecker.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 20);
                }
                // The file sits at external storage root, then SharedData.folderName, then a
                // timestamp to the second plus ".jpeg"; two saves in the same second share a name,
                // so the later write replaces the earlier file.
                File file1 = Environment.getExternalStorageDirectory();
                File file = new File(file1.getAbsolutePath() + "/" + SharedData.folderName);
                // Creates the folder and any missing parents; its boolean result is not checked,
                // and a write failure is caught below.
                file.mkdirs();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String strDate = sdf.format(new Date());
                String postfix = Helpers.concat(strDate, ".jpeg");
                file = new File(file, postfix);

                file.renameTo(file);
                String filepath = "file://" + file1.getAbsolutePath() + "/" + SharedData.folderName + "/" + postfix;
                SharedData.savedPath = file1.getAbsolutePath() + "/" + SharedData.folderName + "/" + postfix;

                // Try-with-resources closes the stream even when compress throws; quality 100 is
                // the highest JPEG setting, and JPEG stores no alpha channel.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filepath)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was saved, so the share screen does not open.
                    Toast.makeText(this, "Image Could Not Be Saved.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only after the write succeeded. The interstitial shows only if it has
                // finished loading; otherwise it is skipped.
                Intent i = new Intent(this, Share_Activity.class);
                startActivity(i);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.delegate.show();
                }
                return;
        }
    }

    /**
     * SharedData.inputBitmap must be set before this activity starts, because its width and height
     * are read below without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sourceBitmap = SharedData.inputBitmap;
        mainFrm = (FrameLayout) findViewById(R.id.main_frm);
        mainFrm.setOnClickListener(this);

        eraserButton = (LinearLayout) findViewById(R.id.eraser_btn);
        eraserButton.setOnClickListener(this);
        flipButton = (LinearLayout) findViewById(R.id.flip_btn);
        flipButton.setOnClickListener(this);
        bgBtn = (LinearLayout) findViewById(R.id.bg_btn);
        bgBtn.setOnClickListener(this);
        suitBtn = (LinearLayout) findViewById(R.id.suit_btn);
        suitBtn.setOnClickListener(this);
        textBtn = (LinearLayout) findViewById(R.id.text_btn);
        textBtn.setOnClickListener(this);
        doneBtn = (LinearLayout) findViewById(R.id.done_btn);
        doneBtn.setOnClickListener(this);

        BGImage = (ImageView) findViewById(R.id.bg_image);
        cropImage = (ImageView) findViewById(R.id.crop_image);
        // Touch gestures on the cutout image are passed to MultiTouchListener.
        cropImage.setOnTouchListener(new MultiTouchListener());
        suitList = (HorizontalListView) findViewById(R.id.suit_list);
        bgList = (HorizontalListView) findViewById(R.id.bg_list);

        // The ad starts loading here, so it has time to finish before the done button checks
        // isLoaded.
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAdLoader.setAdListener(new InterstitialAdListener(this));
        interstitialAd = interstitialAdLoader;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.delegate.loadAd(adRequest.requestData);


        // Static canvas size taken from the source; createPreviewBitmap scales these values.
        canvasWidth = sourceBitmap.getWidth();
        canvasHeight = sourceBitmap.getHeight();


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;



        // Same three steps as onActivityResult, so the first preview and a rebuilt one match.
        currentBitmap = createPreviewBitmap();
        flipBitmap(currentBitmap);
        cropImage.setImageBitmap(currentBitmap);


    }

    /**
     * Depends on the static canvasWidth and canvasHeight at call time. Both must give at least 1
     * pixel after scaling, or createBitmap throws.
     */
    public final Bitmap createPreviewBitmap() {
        System.out.println();
        // The preview is 80% of the width and 70% of the height. For a 1000 x 800 source that is
        // 800 x 560, while the draw rectangle below is 900 x 720 from the origin, so the image is
        // scaled to 900 x 720 and anything past 800 x 560 falls outside the preview.
        Bitmap previewBitmap = Bitmap.createBitmap((int) (canvasWidth * 0.8), (int) (canvasHeight * 0.7), Bitmap.Config.ARGB_8888);
        Canvas previewCanvas = new Canvas(previewBitmap);

        Rect srcRect;
        srcRect = new Rect( 0, 0, (int) (canvasWidth*0.9) , (int) (canvasHeight*0.9));


        Paint defFilterPaint = new Paint();
        // A null source rectangle means the whole source bitmap is scaled into srcRect; a default
        // Paint has no bitmap filtering flag.
        previewCanvas.drawBitmap(sourceBitmap, null, srcRect, defFilterPaint);

        return previewBitmap;
    }

    /**
     * Hides both pick lists, as most onClick cases do first.
     */
    public void hideLists() {
        this.suitList.setVisibility(View.GONE);
        this.bgList.setVisibility(View.GONE);

    }

    /**
     * Non-static inner class, so its onCreate and onClick read and assign the enclosing activity's
     * fields directly; listener classes receive the dialog and reach the activity through it.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {

        public Activity activity;
        /**
         * Explicit handle on the enclosing activity for code that holds only the dialog.
         */
        public final ImageEditActivity outerActivity = ImageEditActivity.this;

        public TextDailog(Activity activity) {
            super(activity);
            this.activity = activity;

        }

        /**
         * Static entry point for outside listeners; it forwards to setTextureShader on the given
         * dialog.
         */
        public static void applyTexture(TextDailog dailog, Bitmap bitmap) {
            dailog.setTextureShader(bitmap);
        }

        /**
         * Inflates the dialog layout, wires its views to this dialog's onClick, and loads the
         * texture list, the font list and the size seek bar before the dialog appears.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Window features must be requested before setContentView, or the call throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            et_text = (EditText) findViewById(R.id.ET_text);
            ll_Editlayer = (LinearLayout) findViewById(R.id.ll_Editlayer);
            done = (TextView) findViewById(R.id.ed_done);
            done.setOnClickListener(this);
            TV_text = (TextView) findViewById(R.id.TV_Text);
            CLOSE = (TextView) findViewById(R.id.dailog_close);
            colorpic =  (ImageView) findViewById(R.id.colorpic);
            colorpic1 =  (ImageView) findViewById(R.id.text_back_color);
            CLOSE.setOnClickListener(this);
            colorpic.setOnClickListener(this);
            colorpic1.setOnClickListener(this);
            edittxt = (ImageView) findViewById(R.id.edittxt);
            edittxt.setOnClickListener(this);
            style = (ImageView) findViewById(R.id.btn);
            rg = (RadioGroup) findViewById(R.id.rg);
            textLayout = (FrameLayout) findViewById(R.id.FLText);

            setData=(LinearLayout) findViewById(R.id.setdata);
            imageView1=(ImageView) findViewById(R.id.imageView1);
            returnSeekBar(ImageEditActivity.this,(SeekBar) findViewById(R.id.opacity1));
            hlvTexture = (HorizontalListView)findViewById(R.id.hlvTexture);
            CLOSE.setVisibility(View.VISIBLE);

            // AssetManager.list returns names relative to the folder, so each one gets the
            // "textture/" prefix; on IOException the list stays empty and the texture strip has no
            // items.
            texturePaths = new ArrayList<>();
            texturePaths.clear();
            AssetManager assetManager = getResources().getAssets();
            try {
                String[] files = assetManager.list("textture");
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        texturePaths.add("textture/" + files[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            textureAdapter=new TextureAdapter(texturePaths,ImageEditActivity.this);
            hlvTexture.setAdapter(textureAdapter);
            hlvTexture.setVisibility(View.VISIBLE);
            hlvTexture.setOnItemClickListener(new TextureItemClickListener(this));

            // The font list's order is the order shown by the spinner, and FontSpinnerListener
            // receives this dialog.
            fonts = new ArrayList<>();
            fonts.add(FontProvider.font1(getApplicationContext()));
            fonts.add(FontProvider.font2(getApplicationContext()));
            fonts.add(FontProvider.font3(getApplicationContext()));
            fonts.add(FontProvider.font4(getApplicationContext()));
            fonts.add(FontProvider.font5(getApplicationContext()));
            fonts.add(FontProvider.font6(getApplicationContext()));
            fonts.add(FontProvider.font7(getApplicationContext()));
            fonts.add(FontProvider.font8(getApplicationContext()));
            fonts.add(FontProvider.font9(getApplicationContext()));
            fonts.add(FontProvider.font10(getApplicationContext()));
            fonts.add(FontProvider.font11(getApplicationContext()));
            fonts.add(FontProvider.font12(getApplicationContext()));
            fonts.add(FontProvider.font13(getApplicationContext()));
            fonts.add(FontProvider.font14(getApplicationContext()));
            fonts.add(FontProvider.font15(getApplicationContext()));
            fonts.add(FontProvider.font16(getApplicationContext()));
            fonts.add(FontProvider.font17(getApplicationContext()));
            fonts.add(FontProvider.font18(getApplicationContext()));
            fonts.add(FontProvider.font19(getApplicationContext()));

            spinnerFont = (Spinner) findViewById(R.id.spinnerFont);

            customFontStyleAdapter = new FontStyleAdapter(this.activity, fonts, "Font");
            spinnerFont.setAdapter(customFontStyleAdapter);
            spinnerFont.setOnItemSelectedListener(new FontSpinnerListener(this));

            TV_text.getText().toString();
            sizeSeekBar=(SeekBar) findViewById(R.id.size);
            // Size range 0 to 70 with a starting value of 30; changes are handled by
            // TextSizeSeekBarListener.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);

            sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
            style.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    textWidth = TV_text.getWidth();
                    textHeight = TV_text.getHeight();
                    // Uses TV_text's size at the moment of the tap; before layout this is 0 x 0.
                    Point sizeOfTextView = new Point(textWidth, textHeight);
                    text__effect = new TextEffect(ImageEditActivity.TextDailog.this.activity, sizeOfTextView);
                    // pick one of three shader effects at random
                    int effectType = getRandom(ImageEditActivity.this).nextInt(3);
                    // nextInt(3) returns 0, 1 or 2, each picking one of TextEffect's three
                    // shaders; every branch also restores the confirmed text.
                    if (effectType == 0) {
                        texture = getTextEffect(ImageEditActivity.this).firstShader();
                        TV_text.setText(text);
                    } else if (effectType == 1) {
                        texture = getTextEffect(ImageEditActivity.this).secondShader();
                        TV_text.setText(text);
                    } else {
                        texture = getTextEffect(ImageEditActivity.this).thirdShader();
                        TV_text.setText(text);
                    }
                    // The text view is drawn in software, with the shader on its paint.
                    TV_text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // getTexture returns the shader stored in texture just above.
                    TV_text.getPaint().setShader(getTexture(ImageEditActivity.this));
                }
            });
            rg.setOnCheckedChangeListener(new RadioCheckedListener(this));
            // Closes the dialog without creating a sticker.
            imageView1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();
                }
            });


        }

        // Crops the bitmap to the bounding box of its non-transparent pixels; null if there are none.
        public Bitmap trimBitmap(Bitmap bmp) {
            // The start bounds begin at the far edges and the end bounds at -1, so the first
            // visible pixel sets all four. For a 5 x 5 bitmap with only (1,2) and (3,2) visible, x
            // spans 1 to 3 and y spans 2 to 2, giving a 3 x 1 crop at (1,2).
            int startWidth = bmp.getWidth();
            int startHeight = bmp.getHeight();
            int endWidth = -1;
            int endHeight = -1;
            for (int y = 0; y < bmp.getHeight(); y++) {
                for (int x = 0; x < bmp.getWidth(); x++) {
                    // The top byte of the ARGB pixel is alpha; any alpha above zero counts, so
                    // partly transparent pixels stay inside the box. Every pixel is read once with
                    // getPixel, so the work grows with width times height.
                    if ((bmp.getPixel(x, y) >> 24 & 0xff) > 0) {
                        if (x < startWidth) {
                            startWidth = x;
                        }
                        if (x > endWidth) {
                            endWidth = x;
                        }
                        if (y < startHeight) {
                            startHeight = y;
                        }
                        if (y > endHeight) {
                            endHeight = y;
                        }
                    }
                }
            }
            // Fails only when no pixel was visible, because then both end bounds are still -1.
            if (endWidth >= startWidth && endHeight >= startHeight) {
                return Bitmap.createBitmap(bmp, startWidth, startHeight, endWidth - startWidth + 1, endHeight - startHeight + 1);
            }
            return null;
        }


        /**
         * Close turns the styled text into a sticker, done confirms the typed text, edittxt
         * returns to typing, and the two color ids open pickers for the text color or its
         * background.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dailog_close:

                    // Snapshot of the text layout; it must have nonzero size, or createBitmap
                    // throws.
                    View view = textLayout; // get view
                    Bitmap bitmapToSave = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888); // get bitmap using view
                    Canvas canvas = new Canvas(bitmapToSave);
                    view.draw(canvas);
                    stickerBitmap = trimBitmap(bitmapToSave);

                    final StickerView newStickerView = new StickerView(ImageEditActivity.this);
                    newStickerView.setBitmap(stickerBitmap);
                    newStickerView.setOperationListener(new StickerOperationListener(this, newStickerView));
                    // Each sticker view covers the whole frame.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Each sticker is added as a child of mainFrm, so the done button's snapshot
                    // of that frame includes it.
                    mainFrm.addView(newStickerView, layoutParams);
                    getStickerViews(ImageEditActivity.this).add(newStickerView);
                    // Only the newest sticker stays in edit mode; the previous one is switched off
                    // before the new one is stored.
                    if (getStickerView(ImageEditActivity.this) != null) {
                        getStickerView(ImageEditActivity.this).setInEdit(false);
                    }
                    ImageEditActivity.setStickerView(ImageEditActivity.this, newStickerView);
                    newStickerView.setInEdit(true);

                    dismiss();
                    return;
                case R.id.ed_done:
                    // An empty field is rejected with an error on the field itself, and the dialog
                    // stays in the typing step.
                    if (getEt_text(ImageEditActivity.this).getText().toString().isEmpty()) {
                        getEt_text(ImageEditActivity.this).setError("Please Enter Text");
                        return;
                    }
                    ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(done.getWindowToken(), 0);
                    // Switches from the typing panel to the styling panel and shows the close
                    // button that creates the sticker.
                    ll_Editlayer.setVisibility(View.GONE);
                    CLOSE.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.GONE);
                    setData.setVisibility(View.VISIBLE);
                    // The text is stored for the style button and copied into TV_text, then the
                    // field is cleared so the next edit starts empty.
                    text = getEt_text(ImageEditActivity.this).getText().toString();
                    TV_text.setText(getEt_text(ImageEditActivity.this).getText().toString());
                    getEt_text(ImageEditActivity.this).getText().clear();
                    return;

                // Returns to the typing panel and hides the close button and the styling panel.
                case R.id.edittxt:
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    CLOSE.setVisibility(View.GONE);
                    setData.setVisibility(View.GONE);
                    return;

                // A picker opens only when TV_text has text; otherwise a toast is shown and
                // nothing else happens.
                case R.id.colorpic:
                    if (TV_text.getText().toString().isEmpty()) {
                        Toast.makeText(this.activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ColorPickerDialog colorPicker = new ColorPickerDialog(ImageEditActivity.this);
                    // The picker opens on textColor, which starts as opaque white.
                    colorPicker.initialColor(getTextColor(ImageEditActivity.this));
                    colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);

                    colorPicker.colorPickerView.setDensity(12);
                    colorPicker.setOnColorSelectedListener(new TextColorSelectedListener(this));
                    // On OK, the mask filter and shader are cleared from the text paint before the
                    // color is set, so the plain color shows instead of a texture or effect.
                    ColorPickerClickListener okListener = new ColorPickerClickListener() {
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            TextPaint paint = TV_text.getPaint();
                            StringBuilder sb = null;
                            paint.setMaskFilter(null);
                            TV_text.getPaint().setShader(null);
                            TV_text.setTextColor(selectedColor);
                            if (allColors != null) {
                                for (Integer color : allColors) {
                                    if (color != null) {
                                        if (sb == null) {
                                            sb = new StringBuilder("Color List:");
                                        }
                                        sb.append(Helpers.newBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase()).toString());
                                    }
                                }
                            }
                        }
                    };
                    AlertDialog.Builder dialogBuilder = colorPicker.dialogBuilder;
                    // The positive button is set on the dialog builder, with the OK callback
                    // wrapped in ColorPickerDialog.PositiveClickListener.
                    ColorPickerDialog.PositiveClickListener positiveListener = new ColorPickerDialog.PositiveClickListener(colorPicker, okListener);
                    dialogBuilder.setPositiveButton("ok", positiveListener);
                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    colorPicker.dialogBuilder.setNegativeButton("cancel", cancelListener);
                    colorPicker.showColorEdit(true);
                    colorPicker.setEditTextColor(ImageEditActivity.this.getResources().getColor(R.color.colorPrimary));
                    colorPicker.build().show();


                    return;
                // Same picker setup, but OK sets TV_text's background color; it also starts from
                // textColor and clears the paint's shader and mask filter.
                case R.id.text_back_color:
                    if (TV_text.getText().toString().isEmpty()) {
                        Toast.makeText(this.activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ColorPickerDialog colorPicker1 = new ColorPickerDialog(ImageEditActivity.this);
                    colorPicker1.initialColor(getTextColor(ImageEditActivity.this));
                    colorPicker1.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);

                    colorPicker1.colorPickerView.setDensity(12);
                    colorPicker1.setOnColorSelectedListener(new BackColorSelectedListener(this));
                    ColorPickerClickListener okListener1 = new ColorPickerClickListener() {
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            TextPaint paint = TV_text.getPaint();
                            StringBuilder sb = null;
                            paint.setMaskFilter(null);
                            TV_text.getPaint().setShader(null);
                            TV_text.setBackgroundColor(selectedColor);
                            if (allColors != null) {
                                for (Integer color : allColors) {
                                    if (color != null) {
                                        if (sb == null) {
                                            sb = new StringBuilder("Color List:");
                                        }
                                        sb.append(Helpers.newBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase()).toString());
                                    }
                                }
                            }
                        }
                    };
                    AlertDialog.Builder dialogBuilder1 = colorPicker1.dialogBuilder;
                    ColorPickerDialog.PositiveClickListener positiveListener1 = new ColorPickerDialog.PositiveClickListener(colorPicker1, okListener1);
                    dialogBuilder1.setPositiveButton("ok", positiveListener1);
                    DialogInterface.OnClickListener cancelListener1 = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    colorPicker1.dialogBuilder.setNegativeButton("cancel", cancelListener1);
                    colorPicker1.showColorEdit(true);
                    colorPicker1.setEditTextColor(ImageEditActivity.this.getResources().getColor(R.color.colorPrimary));
                    colorPicker1.build().show();


                    return;

            }
        }

        /**
         * REPEAT tiles the bitmap in both directions, so a small texture covers text of any size;
         * the view is switched to a software layer as the style button does.
         */
        public final void setTextureShader(Bitmap bitmap) {
            BitmapShader texureShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            TV_text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TV_text.getPaint().setShader(texureShader);
        }
    }

    // Mirrors the bitmap horizontally
    public final Bitmap flipBitmap(Bitmap source)

    {

        Matrix m = new Matrix();

        // Negates x, giving a mirror image across the vertical axis.
        m.preScale(-1, 1);

        // Returns a new bitmap of the same size; the bitmap passed in is not modified.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, false);

        // Marks the result with the default density of 160 dpi.
        source.setDensity(DisplayMetrics.DENSITY_DEFAULT);

        return source;

    }


}
