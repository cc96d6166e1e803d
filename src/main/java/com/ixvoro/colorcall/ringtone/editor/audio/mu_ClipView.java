/*
 * A horizontal range selector drawn over a decorative bar pattern, in which two handle drawables
 * mark the ends of a clip and a touch drags either handle or the whole span between them. Handle
 * places are kept as pixel x offsets, leftPosition and rightPosition, which onTouchEvent moves and
 * onDraw paints. On every move the offsets are turned into fractions of the draggable width and
 * passed to the listener. setRange only stores fractions and posts updateRunnable, so that work
 * runs later on the UI thread rather than inside the constructor.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import app.call.ui.DisplayUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.util.MathUtils;
import app.audio.convert.ClipRangeListener;
import app.audio.convert.ClipViewLayoutTask;

import com.ixvoro.colorcall.ringtone.editor.R;

public class mu_ClipView extends View {

    public Paint paint = new Paint();
    /**
     * Relative bar heights, scaled by 60% of the view height. onDraw picks one by bar index modulo
     * 7, so bar 7 reuses entry 0 (0.3).
     */
    public float[] waveHeights = {0.3f, 0.5f, 0.7f, 1f, 0.7f, 0.5f, 0.3f};
    public Drawable leftDrawable, rightDrawable;
    /**
     * Reused on every frame: each handle rect spans from its position to position plus
     * handleWidth, and middleRect fills the gap between the handles.
     */
    public RectF leftHandleRect = new RectF(), rightHandleRect = new RectF(), middleRect = new RectF();
    public int handleWidth;
    /**
     * A value of -1 means not placed yet; the first drawn frame replaces it with 0 and width minus
     * handleWidth, which selects everything. rightPosition is the left edge of the right handle.
     */
    public int leftPosition = -1, rightPosition = -1;
    public float aspectRatio = 1f;
    /**
     * Marker place as a fraction 0..1 of the width between the two handle widths, on the same
     * scale as the fractions sent to the listener.
     */
    public float pointPosition = 0.5f;
    public boolean showPoint = true;
    public boolean isDraggingLeft, isDraggingRight, isDraggingCenter;
    /**
     * Extra hit area of 10dp beyond each handle's outer edge.
     */
    public int touchPadding;
    public float startFraction, endFraction;

    @Nullable
    public ClipListener clipListener;

    public mu_ClipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices 0, 1 and 2 are read as the left drawable, the right drawable and the
        // marker flag, which defaults to true.
        @SuppressLint("CustomViewStyleable") TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mu_ClipView);
        touchPadding = DisplayUtils.dpToPx(context, 10f);
        leftDrawable = a.getDrawable(0);
        rightDrawable = a.getDrawable(1);
        showPoint = a.getBoolean(2, true);
        a.recycle();
        if (leftDrawable != null) {
            aspectRatio = (float) leftDrawable.getIntrinsicWidth() / leftDrawable.getIntrinsicHeight();
        }
        // Field initializers run before the constructor body, so updateRunnable is already set
        // when this posts it.
        setRange(0f, 1f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so pointer-down and pointer-up actions of extra
        // fingers fall through every case and are ignored.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float c = event.getX();

                // Midpoint of the gap between the handles: with leftPosition 0, handleWidth 40 and
                // rightPosition 400, midX is 220.
                float midX = (leftPosition + handleWidth + rightPosition) / 2f;
                // Half-width of the center hit zone: with handleWidth 40 and touchPadding 30 it is
                // 35, so touches from 185 to 255 grab the span.
                float cTouchSize = handleWidth / 2f + touchPadding / 2f;
                if (c >= midX - cTouchSize && c <= midX + cTouchSize) {
                    isDraggingCenter = true;
                    isDraggingLeft = false;
                    isDraggingRight = false;
                }

                // The tests run center, left, right, and each later match overrides the flags, so
                // a handle beats the center zone and the right handle wins where both handles
                // overlap.
                if (x >= leftPosition - touchPadding && x <= leftPosition + handleWidth) {
                    isDraggingLeft = true;
                    isDraggingRight = false;
                    isDraggingCenter = false;
                }
                if (x >= rightPosition && x <= rightPosition + handleWidth + touchPadding) {
                    isDraggingRight = true;
                    isDraggingLeft = false;
                    isDraggingCenter = false;
                }

                // Keeps a scrolling parent from taking over the gesture once a handle or the span
                // is grabbed.
                if (isDraggingLeft || isDraggingRight || isDraggingCenter) {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDraggingLeft = isDraggingRight = isDraggingCenter = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                if (isDraggingCenter) {
                    // Half the gap between the handles; the finger is treated as the span's
                    // middle. With width 500, handleWidth 40, left 0 and right 200, center is 80,
                    // and a finger at 460 is clamped to 380, giving left 260 and right 460.
                    float center = (rightPosition - leftPosition - handleWidth) / 2f;
                    if (mx - center <= handleWidth) mx = center + handleWidth;
                    if (mx + center >= getWidth() - handleWidth)
                        mx = getWidth() - handleWidth - center;

                    leftPosition = (int) (mx - center - handleWidth);
                    rightPosition = (int) (mx + center);
                    invalidate();
                } else {
                    if (isDraggingLeft) {
                        if (mx <= 0) mx = 0;
                        // Stops the left handle where its right edge meets the right handle, so
                        // the handles can touch but never cross.
                        if (mx + handleWidth >= rightPosition) mx = rightPosition - handleWidth;
                        leftPosition = (int) mx;
                        invalidate();
                    }
                    if (isDraggingRight) {
                        if (mx >= getWidth() - handleWidth)
                            mx = getWidth() - handleWidth;
                        // Mirror of the left clamp: the right handle's left edge stops at the left
                        // handle's right edge.
                        if (mx - handleWidth <= leftPosition) mx = leftPosition + handleWidth;
                        rightPosition = (int) mx;
                        invalidate();
                    }
                }

                if (isDraggingLeft || isDraggingRight || isDraggingCenter) {
                    // Each edge travels width minus two handle widths. With width 500 and
                    // handleWidth 40 that is 420, so left 0 and right 460 report 0 and 1. If the
                    // width equals two handle widths, float division gives infinite or NaN
                    // fractions instead of throwing.
                    int distanceDraggable = getWidth() - 2 * handleWidth;
                    if (clipListener != null) {
                        ((ClipRangeListener) clipListener).onRangeChanged(leftPosition / (float) distanceDraggable, (rightPosition - handleWidth) / (float) distanceDraggable);
                    }
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Every event is consumed, so the view gets the rest of each gesture even when the down
        // touch missed all zones.
        return true;
    }

    /**
     * Устанавливает диапазон (старт и конец) для обрезки waveform.
     */
    public void setRange(float start, float end) {
        this.startFraction = start;
        this.endFraction = end;
        // It neither moves the handles nor invalidates; any repositioning is left to
        // updateRunnable.
        post(updateRunnable);
    }

    public Runnable updateRunnable = new ClipViewLayoutTask(mu_ClipView.this);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        Context context = getContext();
        paint.setColor(Color.WHITE);
        if (h > 0 && context != null) {
            paint.setShader(new LinearGradient(0, h / 2, getWidth(), h / 2, new int[]{0xFFD13FCE, 0xFF6E1DF4}, null, Shader.TileMode.CLAMP));
            // Background band is 80% of the height, centered vertically, with 5dp corners.
            canvas.drawRoundRect(new RectF(0, h / 2f - h * 0.8f / 2, getWidth(), h / 2f + h * 0.8f / 2), DisplayUtils.dpToPx(context, 5), DisplayUtils.dpToPx(context, 5), paint);
            paint.setShader(null);
            @SuppressLint("DrawAllocation") int waveHeight = (int) (h * 0.6f);

            paint.setColor(0x38FFFFFF);
            int startX = DisplayUtils.dpToPx(context, 5);
            int endX = getWidth() - DisplayUtils.dpToPx(context, 5);
            int gap = DisplayUtils.dpToPx(context, 2.5f);
            paint.setStrokeWidth(gap);
            paint.setStrokeCap(Paint.Cap.ROUND);
            int count = 0;
            // Bars run from 5dp to 5dp before the right edge; each one is centered vertically, so
            // with h 100, waveHeight 60 and factor 1 it spans 20 to 80.
            while (startX <= endX) {
                int waveIndex = (int) (waveHeights[count % waveHeights.length] * waveHeight);
                canvas.drawLine(startX, (h - waveIndex) / 2f, startX, h - (h - waveIndex) / 2f, paint);
                startX = MathUtils.advance(gap, 7, 4, startX);
                count++;
            }

            // Defaults are applied lazily here, because the width is only known once the view has
            // a size.
            if (leftPosition == -1) leftPosition = 0;
            if (rightPosition == -1) rightPosition = getWidth() - handleWidth;

            leftHandleRect.set(leftPosition, 0, leftPosition + handleWidth, h);
            rightHandleRect.set(rightPosition, 0, rightPosition + handleWidth, h);

            if (leftDrawable != null) {
                leftDrawable.setBounds((int) leftHandleRect.left, (int) leftHandleRect.top, (int) leftHandleRect.right, (int) leftHandleRect.bottom);
                leftDrawable.draw(canvas);
            }
            if (rightDrawable != null) {
                rightDrawable.setBounds((int) rightHandleRect.left, (int) rightHandleRect.top, (int) rightHandleRect.right, (int) rightHandleRect.bottom);
                rightDrawable.draw(canvas);
            }

            paint.setColor(0x5502BFA8);
            // Highlight between the handles' inner edges at 90% of the height.
            middleRect.set(leftHandleRect.right, h / 2f - h * 0.9f / 2f, rightHandleRect.left, h / 2f + h * 0.9f / 2);
            canvas.drawRect(middleRect, paint);

            if (showPoint) {
                // Maps the fraction onto the handles' travel: width 500, handleWidth 40 and
                // pointPosition 0.5 give x 250.
                int px = (int) (handleWidth + pointPosition * (getWidth() - 2 * handleWidth));
                paint.setStrokeWidth(2f);
                paint.setColor(0xccffffff);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(px, 0, px, h, paint);
            }
        }
    }

    public interface ClipListener {
        /** start and end are fractions from 0 to 1 of the draggable width. */
        void onRangeChanged(float start, float end);
    }

    public void setClipListener(@Nullable ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    /**
     * Redraws at once, unlike setClipListener, which only stores the reference.
     */
    public void setPointPosition(float pointPosition) {
        this.pointPosition = pointPosition;
        invalidate();
    }
}
