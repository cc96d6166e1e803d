/*
 * Draws a fixed 120dp square with a 60dp icon centered on it, and concentric circles that grow
 * from the center and fade as they widen. It redraws itself continuously. XML attributes set the
 * color, the growth step per frame, fill versus outline, and whether circles fade. Each onDraw
 * frame draws every circle in waves and then grows or removes it. It spawns a new circle when the
 * newest reaches radius 50, then schedules the next frame.
 */
package com.garleren.ringtonecolorcall.pkg0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.call.ui.DisplayUtils;

import com.garleren.ringtonecolorcall.R;

import java.util.ArrayList;
import java.util.List;

public class WaveButton extends View {

    public Context ctx;
    public Paint paint;
    public List<WaveCircle> waves;
    public int speed;
    /**
     * When true, each circle's opacity is recomputed from its radius every frame; when false,
     * circles keep alpha 255.
     */
    public boolean alpha;
    /**
     * Read in dp from attributes and converted to pixels at the end of the constructor.
     */
    public int density;
    public boolean fill;
    public int color;
    public float width, height;
    public Drawable icon;
    public Rect bounds;
    public int iconWidth, iconHeight;

    public WaveButton(Context context) {
        this(context, null);
    }

    public WaveButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cn_hs_rBfajGzyyts);
        // Defaults are green, growth of 1px per frame, density 20, filled circles and fading on.
        color = typedArray.getColor(R.styleable.cn_hs_rBfajGzyyts_mcolor, Color.parseColor("#37CF47"));
        speed = typedArray.getInt(R.styleable.cn_hs_rBfajGzyyts_mSpeed, 1);
        density = typedArray.getInt(R.styleable.cn_hs_rBfajGzyyts_mDensity, 20);
        fill = typedArray.getBoolean(R.styleable.cn_hs_rBfajGzyyts_mIsFill, true);
        alpha = typedArray.getBoolean(R.styleable.cn_hs_rBfajGzyyts_mIsAlpha, true);
        typedArray.recycle();

        ctx = getContext();
        icon = ContextCompat.getDrawable(getContext(), R.drawable.res_hs_fhhjuy);
        iconWidth = DisplayUtils.dpToPx(ctx, 60.0F);
        iconHeight = DisplayUtils.dpToPx(ctx, 60.0F);

        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(DisplayUtils.dpToPx(ctx, 1.0F));
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        waves = new ArrayList<>();
        // The first circle starts at radius 0, fully opaque, and onDraw adds every later one.
        waves.add(new WaveCircle(0, 255));

        density = DisplayUtils.dpToPx(ctx, density);

        setBackgroundColor(Color.TRANSPARENT);
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The size is fixed at 120dp, whatever the measure spec allows.
        width = DisplayUtils.dpToPx(ctx, 120.0F);
        height = DisplayUtils.dpToPx(ctx, 120.0F);

        // Centers the icon: with a width of 360px and an icon of 180px, the Rect spans 90 to 270
        // on both axes.
        bounds = new Rect((int) ((width - iconWidth) / 2), (int) ((height - iconHeight) / 2), (int) ((width + iconWidth) / 2), (int) ((height + iconHeight) / 2));

        setMeasuredDimension((int) width, (int) height);

    }
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        float max = (float) Math.sqrt(height * height + width * width);
        for (int i = 0; i < waves.size(); i++) {
            WaveCircle wave = waves.get(i);
            paint.setAlpha(wave.alpha);
            canvas.drawCircle(width / 2, height / 2, wave.radius - paint.getStrokeWidth(), paint);
            // A circle past half the width is drawn one last time and then removed; i-- makes sure
            // the element that shifts into slot i is not skipped.
            if (wave.radius > width / 2) {
                waves.remove(i);
                i--;
            } else {
                if (alpha) {
                    // Alpha fades linearly from 255 at the center to 0 at the edge: with a width
                    // of 240px, radius 60 gives 255 - 2.125*60 = 127.5, stored as 127.
                    double alpha1 = 255 - 255 / (double) (width / 2) * wave.radius;
                    wave.alpha = (int) (alpha1);
                }
                wave.radius += speed;
            }
        }
        // A new circle starts only when the newest radius equals 50 exactly, so with speed 1 one
        // is added every 50 frames. A speed that steps past 50, such as 3 (48, then 51), adds
        // none.
        if (waves.size() > 0 && waves.get(waves.size() - 1).radius == 50)
            waves.add(new WaveCircle(0, 255));
        
        icon.setBounds(bounds);
        icon.draw(canvas);
        
        // Calling invalidate() inside onDraw queues another frame, so the animation keeps running
        // while the view is drawn.
        invalidate();
        canvas.restore();
    }

    /**
     * Per-circle state: radius in pixels, grown by speed each frame, and paint alpha from 0 to
     * 255.
     */
    class WaveCircle {
        public int radius;
        public int alpha;

        public WaveCircle(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
