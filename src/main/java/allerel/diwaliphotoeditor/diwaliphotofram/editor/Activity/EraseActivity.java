/*
 * Lets the user erase parts of the bitmap held in the static ImageEditActivity.sourceBitmap, and
 * on save writes the result back to that same field. The views need the measured size of main_rel,
 * so onCreate posts setupDrawingViews to run after layout. setupDrawingViews builds two
 * DrawingViews, scales the bitmap to fit, and resets the seek bars, whose listeners forward their
 * values to the current drawingView. onClick switches modes by setting the drawing view's MODE,
 * its touch handling and which seek panel is visible. Undo and redo run on a worker thread behind
 * a blocking progress dialog. Clicks that use drawingView or overlayDrawingView assume
 * setupDrawingViews has already run.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import allerel.diwaliphotoeditor.diwaliphotofram.editor.R;
import allerel.diwaliphotoeditor.diwaliphotofram.editor.Subclass.DrawingView;

import unnamed.ZoomTouchListener;

/**
 * Acts as the single click listener for every toolbar button registered in onCreate.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This panel slides upward each time Auto, Manual or Restore is chosen.
     */
    public FrameLayout bootLayer;
    /**
     * drawingView holds the editable image. overlayDrawingView is placed beneath it in main_rel,
     * set to MODE 5, and shown only in Restore mode.
     */
    public DrawingView drawingView;
    public ImageView saveButton, backButton, redoButton, undoButton;
    public LinearLayout offsetSeekLayout;
    public LinearLayout thresholdSeekLayout;
    public LinearLayout restoreButton, manualButton, autoButton, zoomButton;
    public RelativeLayout mainLayout;
    /**
     * The two offset bars share one listener. Both encode the offset as progress minus 300, so a
     * progress of 300 means an offset of 0.
     */
    public SeekBar radiusSeekBar, manualOffsetSeekBar, thresholdSeekBar, autoOffsetSeekBar;
    public DrawingView overlayDrawingView;

    /**
     * Static accessor that lets the anonymous listeners reach whichever drawingView is current; it
     * returns null before setupDrawingViews runs.
     */
    public static DrawingView getDrawingView(EraseActivity activity) {
        return activity.drawingView;
    }

    /**
     * Static entry point that rebuilds both drawing views from a given bitmap, the same work the
     * posted setup does in onCreate.
     */
    public static void loadBitmap(EraseActivity activity, Bitmap bitmap) {
        activity.setupDrawingViews(bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.backButton = (ImageView) findViewById(R.id.iv_Back);
        this.backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.zoomButton = (LinearLayout) findViewById(R.id.iv_Zoom);
        this.zoomButton.setOnClickListener(this);
        this.restoreButton = (LinearLayout) findViewById(R.id.iv_Restore);
        this.restoreButton.setOnClickListener(this);
        this.autoButton = (LinearLayout) findViewById(R.id.iv_Auto);
        this.autoButton.setOnClickListener(this);
        this.manualButton = (LinearLayout) findViewById(R.id.iv_Manual);
        this.manualButton.setOnClickListener(this);
        this.redoButton = (ImageView) findViewById(R.id.iv_Redo);
        this.redoButton.setOnClickListener(this);
        this.undoButton = (ImageView) findViewById(R.id.iv_Undo);
        this.undoButton.setOnClickListener(this);
        offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        this.manualOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        this.thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        // The offset is progress - 300; for example, progress 500 gives 200 and progress 0 gives
        // -300. The mode buttons invert this with getOffset() + 300 so the bar shows the view's
        // current value.
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseActivity.getDrawingView(EraseActivity.this).setOffset(progress - 300);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        this.manualOffsetSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Posting to main_rel waits until it has been laid out, so its width and height are
        // non-zero when setupDrawingViews scales the bitmap to them.
        this.mainLayout.post(new Runnable() {
            public void run() {
                EraseActivity.this.setupDrawingViews(ImageEditActivity.sourceBitmap);
            }
        });
        // The radius follows the bar on every change and again at touch start and touch end. Any
        // exception thrown by applySettings is caught and ignored, so the slider keeps working.
        this.radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseActivity.getDrawingView(EraseActivity.this).setRadius(progress);
                try {
                    EraseActivity.getDrawingView(EraseActivity.this).applySettings();
                } catch (Exception unused) {
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                EraseActivity.getDrawingView(EraseActivity.this).setRadius(seekBar.getProgress());
                try {
                    EraseActivity.getDrawingView(EraseActivity.this).applySettings();
                } catch (Exception unused) {
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                EraseActivity.getDrawingView(EraseActivity.this).setRadius(seekBar.getProgress());
                try {
                    EraseActivity.getDrawingView(EraseActivity.this).applySettings();
                } catch (Exception unused) {
                }
            }
        });
        // The threshold follows the bar on each change. Its panel is shown only in Auto mode.
        this.thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EraseActivity.getDrawingView(EraseActivity.this).setThreshold(progress);
                try {
                    EraseActivity.getDrawingView(EraseActivity.this).applySettings();
                } catch (Exception unused) {
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ImageView restore = (ImageView) findViewById(R.id.image_restore);
        TextView textView = (TextView) findViewById(R.id.ttrestore);


        ImageView zoom = (ImageView) findViewById(R.id.image_zoom);
        TextView textView1 = (TextView) findViewById(R.id.ttzoom);

        ImageView auto = (ImageView) findViewById(R.id.image_auto);
        TextView autoo = (TextView) findViewById(R.id.ttauto);

        ImageView manual = (ImageView) findViewById(R.id.image_manual);
        TextView t_manual = (TextView) findViewById(R.id.tt_manual);

        bootLayer = findViewById(R.id.bootmlayer);
   }

    /**
     * Every id except save goes through the switch; save is handled by the else branch at the end.
     */
    public void onClick(View view) {
        int id = view.getId();
        // Builds a new animation on each click that moves a panel from 200 pixels below its place
        // up to its place.
        TranslateAnimation animate = new TranslateAnimation(0.0f, 0.0f,200, 0.0f);
        if (id != R.id.iv_save) {
            switch (id) {
                // Auto shows the threshold panel, enables drawing, removes any zoom touch listener
                // from main_rel and sets MODE 2.
                case R.id.iv_Auto:
                    hideSeekLayouts();
                    // The overlay view is visible only in Restore mode.
                    this.overlayDrawingView.setVisibility(View.GONE);
                    this.autoOffsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
                    this.thresholdSeekLayout.setVisibility(View.VISIBLE);
                    animate.setDuration(500);
                    // setFillAfter keeps the panel at its end position once the animation is over.
                    animate.setFillAfter(true);
                    bootLayer.startAnimation(animate);
                    this.drawingView.setDrawingEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.drawingView.setMODE(2);
                    this.drawingView.invalidate();
                    return;
                // Back closes the screen without writing to ImageEditActivity.sourceBitmap, so any
                // edits are dropped.
                case R.id.iv_Back:
                    hideSeekLayouts();
                    this.overlayDrawingView.setVisibility(View.GONE);
                    finish();
                    return;
                // Manual shows the offset panel, enables drawing, removes any zoom touch listener
                // and sets MODE 1.
                case R.id.iv_Manual:
                    hideSeekLayouts();
                    this.overlayDrawingView.setVisibility(View.GONE);
                    this.manualOffsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
                    this.drawingView.setDrawingEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.drawingView.setMODE(1);
                    this.drawingView.invalidate();
                    this.offsetSeekLayout.setVisibility(View.VISIBLE);
                    animate.setDuration(500);
                    animate.setFillAfter(true);
                    bootLayer.startAnimation(animate);
                    return;
                // The dialog cannot be cancelled, so it blocks further taps until redo finishes on
                // the worker thread. dismiss has to run on the UI thread, which is why it goes
                // through runOnUiThread.
                case R.id.iv_Redo:
                    ProgressDialog redoProgress = ProgressDialog.show(this, "", getString(R.string.redoing)+"...", true);
                    redoProgress.setCancelable(false);
                    new Thread(new Runnable() {
                        public void run() {
                            EraseActivity.getDrawingView(EraseActivity.this).redo();
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    redoProgress.dismiss();
                                }
                            });
                        }
                    }).start();
                    return;
                // Restore is the only mode that shows the overlay view. It also shows the offset
                // panel and sets MODE 4.
                case R.id.iv_Restore:
                    hideSeekLayouts();
                    this.overlayDrawingView.setVisibility(View.VISIBLE);
                    this.manualOffsetSeekBar.setProgress(this.drawingView.getOffset() + 300);
                    this.offsetSeekLayout.setVisibility(View.VISIBLE);
                    animate.setDuration(500);
                    animate.setFillAfter(true);
                    bootLayer.startAnimation(animate);
                    this.drawingView.setDrawingEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.drawingView.setMODE(4);
                    this.drawingView.invalidate();
                    return;
                // Follows the same pattern as Redo, calling undo() on the worker thread.
                case R.id.iv_Undo:
                    ProgressDialog undoProgress = ProgressDialog.show(this, "", getString(R.string.undoing)+"...", true);
                    undoProgress.setCancelable(false);
                    new Thread(new Runnable() {
                        public void run() {
                            EraseActivity.getDrawingView(EraseActivity.this).undo();
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    undoProgress.dismiss();
                                }
                            });
                        }
                    }).start();
                    return;
                // Zoom turns drawing off, gives main_rel a ZoomTouchListener and sets MODE 0. It
                // shows no seek panel and plays no slide animation.
                case R.id.iv_Zoom:
                    hideSeekLayouts();
                    this.overlayDrawingView.setVisibility(View.GONE);
                    this.drawingView.setDrawingEnabled(false);
                    this.mainLayout.setOnTouchListener(new ZoomTouchListener());
                    this.drawingView.setMODE(0);
                    this.drawingView.invalidate();
                    return;
                default:
                    return;
            }
        } else {
            // Save writes getFinalBitmap back into ImageEditActivity.sourceBitmap, the same static
            // field the setup read from, and then closes the screen.
            hideSeekLayouts();
            ImageEditActivity.sourceBitmap = this.drawingView.getFinalBitmap();
            this.overlayDrawingView.setVisibility(View.GONE);
            finish();
        }
    }
    /**
     * Hides both seek panels; each mode that uses one shows it again after calling this.
     */
    public final void hideSeekLayouts() {
        this.offsetSeekLayout.setVisibility(View.GONE);
        this.thresholdSeekLayout.setVisibility(View.GONE);
    }
    /**
     * Replaces both drawing views with new ones sized for the given bitmap, and must run after
     * main_rel has been measured. drawingView is reassigned before the seek bars are reset, so
     * their listeners update the new view.
     */
    public final void setupDrawingViews(Bitmap bitmap) {
        this.drawingView = new DrawingView(this);
        this.overlayDrawingView = new DrawingView(this);
        int width = this.mainLayout.getWidth();
        int height = this.mainLayout.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Despite their names, scaledWidth starts as the layout width and scaledHeight as the
        // bitmap height. Both end as the size the bitmap is drawn at.
        float scaledWidth = width;
        float layoutHeight = height;
        float sourceWidth = bitmapWidth;
        float scaledHeight = bitmapHeight;
        Log.i("testings", scaledWidth + "  " + layoutHeight + "  and  " + sourceWidth + "  " + scaledHeight);
        // widthRatio is the bitmap's width divided by its height, and heightRatio is its inverse.
        float widthRatio = sourceWidth / scaledHeight;
        float heightRatio = scaledHeight / sourceWidth;
        // Work out the size the bitmap is scaled to inside the layout
        if (bitmapWidth > width) {
            scaledHeight = scaledWidth * heightRatio;
            Log.i("testings", "if (wd > wr) " + scaledWidth + "  " + scaledHeight);
            if (scaledHeight > layoutHeight) {
                scaledWidth = layoutHeight * widthRatio;
                scaledHeight = layoutHeight;
                Log.i("testings", "  if (he > hr) " + scaledWidth + "  " + layoutHeight);
            } else {
                Log.i("testings", " in else " + scaledWidth + "  " + scaledHeight);
            }
        } else if (bitmapHeight > height) {
            float fittedWidth = widthRatio * layoutHeight;
            Log.i("testings", "  if (he > hr) " + fittedWidth + "  " + layoutHeight);
            if (fittedWidth > scaledWidth) {
                scaledHeight = scaledWidth * heightRatio;
            } else {
                Log.i("testings", " in else " + fittedWidth + "  " + layoutHeight);
                scaledWidth = fittedWidth;
                scaledHeight = layoutHeight;
            }
        } else if (widthRatio > 0.75f) {
            scaledHeight = scaledWidth * heightRatio;
            Log.i("testings", " if (rat1 > .75f) ");
        } else if (heightRatio > 1.5f) {
            scaledWidth = layoutHeight * widthRatio;
            scaledHeight = layoutHeight;
            Log.i("testings", " if (rat2 > 1.5f) ");
        } else {
            scaledHeight = scaledWidth * heightRatio;
            Log.i("testings", " in else ");
        }
        // The (int) casts truncate the computed size, and passing false turns off filtering.
        this.drawingView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, false));
        // The new view starts in MODE 0 with drawing off, but no zoom listener is attached until
        // Zoom is tapped.
        this.drawingView.setDrawingEnabled(false);
        this.drawingView.setMODE(0);
        this.drawingView.invalidate();
        // Resetting the bars fires their listeners when a value changes, so the new view gets
        // offset 200 (500 - 300), radius 18 and threshold 20.
        this.manualOffsetSeekBar.setProgress(500);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
        // Pins main_rel_parent to its current measured width and height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight());
        // Old views are removed and any leftover scale is reset before the new views are added.
        // The overlay is added first, so drawingView is drawn above it.
        this.mainLayout.removeAllViews();
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.addView(this.overlayDrawingView);
        this.mainLayout.addView(this.drawingView);
        relativeLayout.setLayoutParams(layoutParams);
        // The overlay starts hidden, with drawing off and MODE 5; only Restore makes it visible.
        this.overlayDrawingView.setMODE(5);
        this.overlayDrawingView.setDrawingEnabled(false);
        this.drawingView.invalidate();
        this.overlayDrawingView.setVisibility(View.GONE);
    }

}
