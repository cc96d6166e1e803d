/*
 * Draws a circular progress ring: a full background circle, an arc in a second color covering the
 * progress share of 360 degrees, and the value as centered percent text. Colors, text size and
 * ring width come from styled attributes at construction. onSizeChanged derives the center, radius
 * and arc bounds that onDraw relies on, and setProgress stores a new value and requests a redraw.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garleren.ringtonecolorcall.R;

public class MyRoundProgress extends View {
    public float roundTextSize;
    public int roundTextColor;
    public float roundWidth;
    /**
     * Percent value, drawn as progress * 3.6 degrees, so 0 to 100 covers the whole circle; it is
     * not clamped here.
     */
    public int progress = 0;
    public int centerX;
    public int centerY;
    public float radius;
    public int roundColor;
    public int bgColor;
    /**
     * Assigned only in onSizeChanged, so drawing depends on the view having been sized first.
     */
    public RectF arcBounds;
    public Paint paint;

    public MyRoundProgress(final Context context) {
        this(context, null, 0);
    }

    public MyRoundProgress(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundProgress(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view made in code has no attribute set, so each value falls back to the default here.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cn_hs_RdWtzsiUwtlwjxx);
        bgColor = typedArray.getColor(R.styleable.cn_hs_RdWtzsiUwtlwjxx_bgColor, Color.GRAY);
        roundColor = typedArray.getColor(R.styleable.cn_hs_RdWtzsiUwtlwjxx_roundColor, Color.RED);
        roundTextSize = typedArray.getDimension(R.styleable.cn_hs_RdWtzsiUwtlwjxx_roundTextSize, 16.0f);
        roundWidth = typedArray.getDimension(R.styleable.cn_hs_RdWtzsiUwtlwjxx_roundWidth, 10.0f);
        roundTextColor = typedArray.getColor(R.styleable.cn_hs_RdWtzsiUwtlwjxx_roundTextColor, Color.BLACK);
        typedArray.recycle();
        // STROKE style makes the circle and arc draw as rings.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        paint.setColor(bgColor);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(roundColor);
        // Start angle 0 is the three o'clock position; for example, progress 25 sweeps 90 degrees
        // clockwise to six o'clock.
        canvas.drawArc(arcBounds, 0.0f, (float) (progress * 3.6), false, paint);
        paint.setColor(roundTextColor);
        // A stroke width of 0 draws the text outline as a hairline instead of thickening it by the
        // ring width.
        paint.setStrokeWidth(0.0f);
        paint.setTextSize(roundTextSize);
        final float width = paint.measureText(progress + "%");
        final String text = progress + "%";
        // Subtracting half the measured width centers the text horizontally; adding half the text
        // size to centerY places the baseline roughly so the text sits near the vertical center.
        canvas.drawText(text, centerX - width / 2.0f, centerY + roundTextSize / 2.0f, paint);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // Pulling the radius in by half the stroke keeps the ring inside the view: for 200x100
        // with roundWidth 10, the center is (100, 50) and the radius 45, so the stroke spans 40 to
        // 50 from the center.
        radius = Math.min(centerX, centerY) - roundWidth / 2.0f;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        // postInvalidate lets progress be updated from a thread other than the UI thread.
        postInvalidate();
    }
}
