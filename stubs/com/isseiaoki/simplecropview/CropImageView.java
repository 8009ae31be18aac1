package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the CropImageView of the SimpleCropView library, which is not served here. It holds
 * the bitmap, turns it by quarter turns, draws the crop frame over it, and crops the largest
 * centred frame of the chosen ratio; the frame cannot be dragged.
 */
public class CropImageView extends ImageView {
    /**
     * The library's CropMode also has CUSTOM, which its setCustomRatio selects; this stub sets
     * mode to null instead.
     */
    public enum CropMode { SQUARE, FIT_IMAGE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE }
    /**
     * The library also turns by 180 and 270 degrees each way; this stub has only the two quarter
     * turns.
     */
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private Bitmap bitmap;
    /** Null after setCustomRatio. */
    private CropMode mode = CropMode.SQUARE;
    /** Frame width / height; 0 takes the image's own. */
    private float ratio = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        switch (mode) {
            case RATIO_3_4: ratio = 3f / 4; break;
            case RATIO_4_3: ratio = 4f / 3; break;
            case RATIO_9_16: ratio = 9f / 16; break;
            case RATIO_16_9: ratio = 16f / 9; break;
            // Here FREE takes the image's own ratio, like FIT_IMAGE; in the library a FREE frame
            // can be dragged to any shape.
            case FIT_IMAGE: case FREE: ratio = 0; break;
            default: ratio = 1;
        }
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        mode = null;
        ratio = (float) x / y;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getCroppedBitmap() {
        Rect r = new Rect();
        frame(bitmap.getWidth(), bitmap.getHeight()).round(r);
        Bitmap crop = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (mode != CropMode.CIRCLE) {
            return crop;
        }
        Bitmap round = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(round).drawOval(0, 0, r.width(), r.height(), fill);
        return round;
    }

    /** The largest frame of the current ratio centred in a w by h area. */
    private RectF frame(float w, float h) {
        float r = ratio == 0 ? w / h : ratio;
        float fw = Math.min(w, h * r), fh = fw / r;
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        RectF f = frame(shown.width(), shown.height());
        f.offset(shown.left, shown.top);
        boolean round = mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE;
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(shown, Path.Direction.CW);
        if (round) {
            shade.addOval(f, Path.Direction.CW);
        } else {
            shade.addRect(f, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        if (round) {
            canvas.drawOval(f, paint);
        } else {
            canvas.drawRect(f, paint);
        }
    }
}
