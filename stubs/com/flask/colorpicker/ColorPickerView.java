package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the colour-picker library's wheel view (the library is not served here). A circle
 * of cells: the hue goes round, the saturation grows outwards over `density` rings, the centre is
 * white. A touch selects the cell under it; when the finger lifts, the listeners are told.
 */
public class ColorPickerView extends View {
    /**
     * The library's wheel type also has FLOWER; this stub draws only the circle.
     */
    public enum WHEEL_TYPE { CIRCLE }

    private final Paint paint = new Paint();
    private final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setColor(int color, boolean tellListeners) {
        selectedColor = color;
        invalidate();
        if (tellListeners) {
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(color);
            }
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    private float step() {
        return 360f / (6 * density);
    }

    private float ringWidth() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private int cell(int ring, int hueStep) {
        return Color.HSVToColor(new float[]{hueStep * step(), ring / (density - 1f), 1f});
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        if (size == 0) {
            size = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, w = ringWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cell(0, 0));
        canvas.drawCircle(cx, cy, w, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w + 1);
        for (int ring = 1; ring < density; ring++) {
            float r = (ring + 0.5f) * w;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            for (int s = 0; s < 6 * density; s++) {
                paint.setColor(cell(ring, s));
                canvas.drawArc(oval, s * step(), step() + 0.5f, false, paint);
            }
        }
        // a ring marks the cell of the selected colour
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        int ring = Math.round(hsv[1] * (density - 1));
        double r = ring == 0 ? 0 : (ring + 0.5f) * w, angle = Math.toRadians(hsv[0] + step() / 2);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), w / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f, w = ringWidth();
        double dist = Math.hypot(dx, dy);
        if (w > 0 && dist <= density * w) {
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
            int color = cell(Math.min(density - 1, (int) (dist / w)), (int) (angle / step()) % (6 * density));
            setColor(color, event.getActionMasked() == MotionEvent.ACTION_UP);
        }
        return true;
    }
}
