// Stand-in for the colour picker library's ColorPickerView: a small view drawing `density` colour
// swatches around a circle with the current choice in the middle; touching picks the nearest swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists in this stub, whereas the library's enum also offers CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 8;
    private int alpha = 255;
    private float hue;
    private float saturation;
    private float lightness = 1f;
    private int selectedColor = Color.WHITE;
    private int selectedIndex = -1;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    /** The selected colour stays exactly this until the user picks a swatch or moves the lightness. */
    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        selectedColor = color;
        selectedIndex = -1;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float getLightness() {
        return lightness;
    }

    /** Lightness (HSV value) from 0 to 1, applied to the current choice and the swatches. */
    public void setLightness(float lightness) {
        this.lightness = Math.max(0f, Math.min(1f, lightness));
        updateSelectedColor();
    }

    private float swatchHue(int index) {
        return 360f * index / density;
    }

    private float swatchRadius(float size) {
        return Math.min(size / 10f, size * 1.1f / density);
    }

    private void updateSelectedColor() {
        selectedColor = Color.HSVToColor(alpha, new float[]{hue, saturation, lightness});
        invalidate();
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (240 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float swatchRadius = swatchRadius(size);
        float ringRadius = size / 2f - swatchRadius;
        // Draws a single ring of fully saturated hues, one per density step. The library's flower
        // renderer draws several rings at varying saturation, so only saturation 1 colours can be
        // picked here.
        for (int i = 0; i < density; i++) {
            double angle = 2 * Math.PI * i / density;
            float x = cx + ringRadius * (float) Math.cos(angle);
            float y = cy + ringRadius * (float) Math.sin(angle);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{swatchHue(i), 1f, lightness}));
            canvas.drawCircle(x, y, swatchRadius, paint);
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(swatchRadius / 5f);
                paint.setColor(Color.GRAY);
                canvas.drawCircle(x, y, swatchRadius, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, Math.max(0f, ringRadius - 2 * swatchRadius), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = Math.min(getWidth(), getHeight());
            float ringRadius = size / 2f - swatchRadius(size);
            int nearest = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < density; i++) {
                double angle = 2 * Math.PI * i / density;
                float dx = event.getX() - (getWidth() / 2f + ringRadius * (float) Math.cos(angle));
                float dy = event.getY() - (getHeight() / 2f + ringRadius * (float) Math.sin(angle));
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            if (nearest != selectedIndex) {
                selectedIndex = nearest;
                hue = swatchHue(nearest);
                saturation = 1f;
                updateSelectedColor();
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
