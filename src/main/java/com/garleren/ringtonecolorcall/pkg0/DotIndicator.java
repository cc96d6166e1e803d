/*
 * Draws a row of dots on one horizontal line and animates the selection passing to a neighbour as
 * two circles joined by a pinched neck. setProgress splits the 0..1 progress into two half-phase
 * fractions. Then buildForwardPath or buildBackwardPath, chosen by direction, recomputes four
 * moving circles and two neck outlines into shared fields that onDraw paints. In the first half
 * the leading circles reach the target slots; in the second half the trailing circles follow.
 * setSelectedIndex resets progress to 0 and rebuilds from the new index.
 */
package com.garleren.ringtonecolorcall.pkg0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import shared.code.math.ops.FloatOps;

import com.garleren.ringtonecolorcall.R;

public class DotIndicator extends View {
    public static boolean toggleFlag = true; //只被反复切换，从不读取
    /**
     * Neck outlines for the selected and unselected colours; each build call resets and refills
     * both, and onDraw fills them.
     */
    public Path selectedPath = new Path(), unselectedPath = new Path();

    /**
     * DIRECTION_RIGHT moves toward selectedIndex + 1 via buildForwardPath; any other value,
     * including the initial 0, takes buildBackwardPath toward selectedIndex - 1.
     */
    public static int DIRECTION_LEFT = 1;

    public static int DIRECTION_RIGHT = 2;

    public Paint selectedPaint,  unselectedPaint; //选中点画笔 未选中点画笔

    public int count, selectedColor, unselectedColor; //圆点的个数，选中点颜色，未选中点颜色

    /**
     * Pixel defaults, kept when the matching XML attribute is absent. Every dot is centred at y =
     * selectedRadius, and spacing is the gap between the edges of neighbouring unselected dots.
     */
    public float spacing = 80, selectedRadius = 30, unselectedRadius = 20;

    public float firstHalf = 0, secondHalf = 0;

    /**
     * Selected neck: start lies on the trailing circle, end on the leading circle, and the control
     * point sits on the centre line y = selectedRadius, which pulls both curves inward into a
     * waist.
     */
    public float startX, startY, endX, endY, controlX, controlY;

    public int selectedIndex = 0;

    public int direction; //方向
    /**
     * Raw progress 0..1: eased through interpolator for radii, used linearly for control points.
     */
    public float progress;
    /**
     * Selectors for interpolatePhase: firstPhase reads firstHalf, and any other value reads
     * secondHalf.
     */
    public int firstPhase = 1;
    public int secondPhase = 2;
    // firstHalf : 第1次半段时的进度
    // secondHalf : 第2次半段时的进度


    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    //加速然后减速动画

    public float midX, midY, midRadius; //即将进入的圆的坐标

    public float leftX, leftY, leftRadius; //即将离开的圆的坐标

    public float rightX, rightY, rightRadius; //未选中圆的更改其右侧坐标

    public float tailX, tailY, tailRadius; //未选中圆更改其左侧坐标


    public DotIndicator(Context context) {
        this(context, null, 0);
    }

    public DotIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toggleFlag = !toggleFlag;
        // The field initializers have already run, so getDimension falls back to 30, 20 and 80
        // when an attribute is missing. The TypedArray is recycled once all five values are read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.cn_hs_ItyNsinhfytw);
        toggleFlag = !toggleFlag;
        selectedColor = typedArray.getColor(R.styleable.cn_hs_ItyNsinhfytw_selectedColor, 0xFFFFFFFF);
        toggleFlag = !toggleFlag;
        unselectedColor = typedArray.getColor(R.styleable.cn_hs_ItyNsinhfytw_unSelectedColor, 0xFFAAAAAA);
        toggleFlag = !toggleFlag;
        selectedRadius = typedArray.getDimension(R.styleable.cn_hs_ItyNsinhfytw_selectedRadius, selectedRadius);
        toggleFlag = !toggleFlag;
        unselectedRadius = typedArray.getDimension(R.styleable.cn_hs_ItyNsinhfytw_unSelectedRadius, unselectedRadius);
        toggleFlag = !toggleFlag;
        spacing = typedArray.getDimension(R.styleable.cn_hs_ItyNsinhfytw_spacing, spacing);
        toggleFlag = !toggleFlag;
        typedArray.recycle();
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;

        // Colours are copied into the paints only here, so assigning selectedColor or
        // unselectedColor later does not recolour anything.
        Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        toggleFlag = !toggleFlag;
        selectedDotPaint.setColor(selectedColor);
        toggleFlag = !toggleFlag;
        selectedDotPaint.setStyle(Paint.Style.FILL);
        toggleFlag = !toggleFlag;
        selectedDotPaint.setAntiAlias(true);
        toggleFlag = !toggleFlag;
        selectedDotPaint.setDither(true);
        toggleFlag = !toggleFlag;
        selectedPaint = selectedDotPaint;
        toggleFlag = !toggleFlag;

        Paint unselectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        toggleFlag = !toggleFlag;
        unselectedDotPaint.setColor(unselectedColor);
        toggleFlag = !toggleFlag;
        unselectedDotPaint.setStyle(Paint.Style.FILL);
        toggleFlag = !toggleFlag;
        unselectedDotPaint.setAntiAlias(true);
        toggleFlag = !toggleFlag;
        unselectedDotPaint.setDither(true);
        toggleFlag = !toggleFlag;
        unselectedPaint = unselectedDotPaint;
        toggleFlag = !toggleFlag;


    }

    /**
     * Linear blend by raw progress, e.g. from 60 to 120 at progress 0.25 gives 75.
     */
    public float interpolateProgress(float from, float to) {
        return (to - from) * progress + from;
    }

    /**
     * Blend by an explicit fraction v, passed the eased value for radii; the arithmetic is done by
     * FloatOps.diffTimesPlus.
     */
    public float interpolateValue(float from, float to, float v) {
        return FloatOps.diffTimesPlus(to, from, v, from);
    }

    /**
     * At progress 0.75 firstPhase gives ratio 1 and secondPhase gives 0.5, so first-phase values
     * have arrived and second-phase values are halfway.
     */
    public float interpolatePhase(float from, float to, int phase) {
        float ratio = phase == firstPhase ? firstHalf : secondHalf;
        return (to - from) * ratio + from;
    }

    /**
     * Centre x before the padding translate. The formula reduces to selectedRadius + (2 *
     * unselectedRadius + spacing) * index, so index 0 agrees with the branch; with defaults dot 1
     * sits at 150 and dot 2 at 270.
     */
    public final float dotCenterX(int index) {
        toggleFlag = !toggleFlag;
        if (index == 0) {
            return selectedRadius;
        }

        return selectedRadius - unselectedRadius + ((2.0F * unselectedRadius + spacing) * index + unselectedRadius);
    }

    /**
     * Selection goes from selectedIndex to selectedIndex + 1. The trailing circle (left) holds
     * still in the first half, then slides to within selectedRadius of the next centre. The
     * leading circle (mid) starts at the trailing circle's right edge and reaches the next centre
     * by progress 0.5. The unselected dot takes the mirror route back.
     */
    public final void buildForwardPath() {
        toggleFlag = !toggleFlag;

        selectedPath.reset();
        toggleFlag = !toggleFlag;
        unselectedPath.reset();
        toggleFlag = !toggleFlag;
        // p drives radii, the half-phase fractions drive positions, and raw progress drives the
        // control points.
        float p = interpolator.getInterpolation(progress);


        toggleFlag = !toggleFlag;

        leftX = interpolatePhase(dotCenterX(selectedIndex), dotCenterX(selectedIndex + 1) - selectedRadius, secondPhase);
        toggleFlag = !toggleFlag;

        leftY = selectedRadius;
        toggleFlag = !toggleFlag;

        leftRadius = interpolateValue(selectedRadius, 0, p);
        toggleFlag = !toggleFlag;

        // The angle falls from 45° to 0 over the first half; its sin and cos times the radius
        // place the outline's attachment point, which moves from up-right to the top of the
        // trailing circle.
        double leftTailAngle = Math.toRadians(interpolatePhase(45, 0, firstPhase));
        toggleFlag = !toggleFlag;

        float leftRightOffsetX = (float) (Math.sin(leftTailAngle) * leftRadius);
        toggleFlag = !toggleFlag;

        float leftLeftOffsetY = (float) (Math.cos(leftTailAngle) * leftRadius);
        toggleFlag = !toggleFlag;

        // Defaults, index 0, progress 0.25: firstHalf is 0.5, so midX = 60 + (150 - 60) * 0.5 =
        // 105, while leftX stays at 30 because secondHalf is still 0.
        midX = interpolatePhase(dotCenterX(selectedIndex) + selectedRadius, dotCenterX(selectedIndex + 1), firstPhase);
        toggleFlag = !toggleFlag;

        midY = selectedRadius;
        toggleFlag = !toggleFlag;

        midRadius = interpolateValue(0, selectedRadius, p);
        toggleFlag = !toggleFlag;

        // This angle grows from 0 to 45° only in the second half, tilting the leading attachment
        // point back toward the trailing circle.
        double midAngle = Math.toRadians(interpolatePhase(0, 45, secondPhase));
        toggleFlag = !toggleFlag;

        float midRight = (float) (Math.sin(midAngle) * midRadius);
        toggleFlag = !toggleFlag;

        float midUpOffsetY = (float) (Math.cos(midAngle) * midRadius);
        toggleFlag = !toggleFlag;

        startX = leftX + leftRightOffsetX;
        toggleFlag = !toggleFlag;

        // startY sits above the centre line by leftLeftOffsetY; adding twice that later gives the
        // mirrored point below.
        startY = leftY - leftLeftOffsetY;
        toggleFlag = !toggleFlag;

        endX = midX - midRight;

        toggleFlag = !toggleFlag;
        endY = selectedRadius - midUpOffsetY;
        toggleFlag = !toggleFlag;

        controlX = interpolateProgress((dotCenterX(selectedIndex) + selectedRadius), dotCenterX(selectedIndex + 1) - selectedRadius);
        toggleFlag = !toggleFlag;

        controlY = selectedRadius;
        toggleFlag = !toggleFlag;

        // Outline order: top of the trailing circle, curve to the top of the leading circle,
        // straight down, curve back under to the mirrored point, then close. Both curves share
        // controlX on the centre line.
        selectedPath.moveTo(startX, startY);
        toggleFlag = !toggleFlag;
        selectedPath.quadTo(controlX, controlY, endX, endY);
        toggleFlag = !toggleFlag;
        selectedPath.lineTo(endX, selectedRadius + midUpOffsetY);

        toggleFlag = !toggleFlag;

        selectedPath.quadTo(controlX, selectedRadius, startX, startY + leftLeftOffsetY * 2);
        toggleFlag = !toggleFlag;
        selectedPath.lineTo(startX, startY);

        toggleFlag = !toggleFlag;

        // The unselected dot at selectedIndex + 1 reverses the scheme: right leaves its slot in
        // the second half, and tail runs from that slot's left edge to selectedIndex in the first
        // half.
        rightX = interpolatePhase(dotCenterX(selectedIndex + 1), dotCenterX(selectedIndex) + unselectedRadius, secondPhase);
        toggleFlag = !toggleFlag;

        rightY = selectedRadius;
        toggleFlag = !toggleFlag;

        rightRadius = interpolateValue(unselectedRadius, 0, p);
        toggleFlag = !toggleFlag;

        double rightHeadAngle = Math.toRadians(interpolatePhase(45, 0, firstPhase));
        toggleFlag = !toggleFlag;

        float rightLeftOffsetX = (float) (Math.sin(rightHeadAngle) * rightRadius);
        toggleFlag = !toggleFlag;

        float rightLeftOffsetY = (float) (Math.cos(rightHeadAngle) * rightRadius);
        toggleFlag = !toggleFlag;

        tailX = interpolatePhase(dotCenterX(selectedIndex + 1) - unselectedRadius, dotCenterX(selectedIndex), firstPhase);
        toggleFlag = !toggleFlag;

        tailY = selectedRadius;
        toggleFlag = !toggleFlag;

        tailRadius = interpolateValue(0, unselectedRadius, p);
        toggleFlag = !toggleFlag;

        double tailAngle = Math.toRadians(interpolatePhase(0, 45, secondPhase));
        toggleFlag = !toggleFlag;

        float tailRightOffsetX = (float) (Math.sin(tailAngle) * tailRadius);
        toggleFlag = !toggleFlag;

        float tailLeftOffsetY = (float) (Math.cos(tailAngle) * tailRadius);
        toggleFlag = !toggleFlag;
        // Offsets are subtracted from rightX and added to tailX, the mirror of the selected
        // outline, because this shape points leftward.
        float unselectedStartX = rightX - rightLeftOffsetX;
        toggleFlag = !toggleFlag;

        float unselectedStartY = rightY - rightLeftOffsetY;
        toggleFlag = !toggleFlag;
        float unselectedEndX = tailX + tailRightOffsetX;
        toggleFlag = !toggleFlag;
        float unselectedEndY = tailY - tailLeftOffsetY;
        toggleFlag = !toggleFlag;
        float unselectedControlX = interpolateProgress(dotCenterX(selectedIndex + 1) - unselectedRadius, dotCenterX(selectedIndex) + unselectedRadius);
        toggleFlag = !toggleFlag;
        float unselectedControlY = selectedRadius;
        toggleFlag = !toggleFlag;
        unselectedPath.moveTo(unselectedStartX, unselectedStartY);
        toggleFlag = !toggleFlag;
        unselectedPath.quadTo(unselectedControlX, unselectedControlY, unselectedEndX, unselectedEndY);
        toggleFlag = !toggleFlag;
        unselectedPath.lineTo(unselectedEndX, selectedRadius + tailLeftOffsetY);
        toggleFlag = !toggleFlag;
        unselectedPath.quadTo(unselectedControlX, unselectedControlY, unselectedStartX, unselectedStartY + rightLeftOffsetY * 2);
        toggleFlag = !toggleFlag;
        unselectedPath.lineTo(unselectedStartX, unselectedStartY);
        toggleFlag = !toggleFlag;


    }

    /**
     * Mirror of buildForwardPath toward selectedIndex - 1: targets use selectedIndex - 1, edges
     * move to the left side, and every horizontal offset changes sign. The vertical offsets and
     * the outline order stay the same.
     */
    public final void buildBackwardPath() {
        toggleFlag = !toggleFlag;

        selectedPath.reset();
        toggleFlag = !toggleFlag;
        unselectedPath.reset();
        toggleFlag = !toggleFlag;
        float p = interpolator.getInterpolation(progress);
        toggleFlag = !toggleFlag;
        leftX = interpolatePhase(dotCenterX(selectedIndex), dotCenterX(selectedIndex - 1) + selectedRadius, secondPhase);
        toggleFlag = !toggleFlag;
        leftY = selectedRadius;
        toggleFlag = !toggleFlag;
        leftRadius = interpolateValue(selectedRadius, 0, p);
        toggleFlag = !toggleFlag;
        double leftTailAngle = Math.toRadians(interpolatePhase(45, 0, firstPhase));
        toggleFlag = !toggleFlag;

        float leftRightOffsetX = (float) (Math.sin(leftTailAngle) * leftRadius);
        toggleFlag = !toggleFlag;

        float leftLeftOffsetY = (float) (Math.cos(leftTailAngle) * leftRadius);
        toggleFlag = !toggleFlag;

        midX = interpolatePhase(dotCenterX(selectedIndex) - selectedRadius, dotCenterX(selectedIndex - 1), firstPhase);
        toggleFlag = !toggleFlag;

        midY = selectedRadius;
        toggleFlag = !toggleFlag;
        midRadius = interpolateValue(0, selectedRadius, p);
        toggleFlag = !toggleFlag;
        double midAngle = Math.toRadians(interpolatePhase(0, 45, secondPhase));
        toggleFlag = !toggleFlag;

        float midRight = (float) (Math.sin(midAngle) * midRadius);
        toggleFlag = !toggleFlag;

        float midUpOffsetY = (float) (Math.cos(midAngle) * midRadius);
        toggleFlag = !toggleFlag;

        startX = leftX - leftRightOffsetX;
        toggleFlag = !toggleFlag;

        startY = leftY - leftLeftOffsetY;
        toggleFlag = !toggleFlag;

        endX = midX + midRight;

        toggleFlag = !toggleFlag;
        endY = selectedRadius - midUpOffsetY;
        toggleFlag = !toggleFlag;

        controlX = interpolateProgress((dotCenterX(selectedIndex) - selectedRadius), dotCenterX(selectedIndex - 1) + selectedRadius);
        toggleFlag = !toggleFlag;
        controlY = selectedRadius;
        toggleFlag = !toggleFlag;

        selectedPath.moveTo(startX, startY);
        toggleFlag = !toggleFlag;
        selectedPath.quadTo(controlX, controlY, endX, endY);
        toggleFlag = !toggleFlag;
        selectedPath.lineTo(endX, selectedRadius + midUpOffsetY);

        toggleFlag = !toggleFlag;

        selectedPath.quadTo(controlX, selectedRadius, startX, startY + leftLeftOffsetY * 2);
        toggleFlag = !toggleFlag;
        selectedPath.lineTo(startX, startY);

        toggleFlag = !toggleFlag;
        rightX = interpolatePhase(dotCenterX(selectedIndex - 1), dotCenterX(selectedIndex) - unselectedRadius, secondPhase);
        toggleFlag = !toggleFlag;

        rightY = selectedRadius;
        toggleFlag = !toggleFlag;

        rightRadius = interpolateValue(unselectedRadius, 0, p);
        toggleFlag = !toggleFlag;

        double rightHeadAngle = Math.toRadians(interpolatePhase(45, 0, firstPhase));
        toggleFlag = !toggleFlag;

        float rightLeftOffsetX = (float) (Math.sin(rightHeadAngle) * rightRadius);
        toggleFlag = !toggleFlag;

        float rightLeftOffsetY = (float) (Math.cos(rightHeadAngle) * rightRadius);
        toggleFlag = !toggleFlag;

        tailX = interpolatePhase(dotCenterX(selectedIndex - 1) + unselectedRadius, dotCenterX(selectedIndex), firstPhase);
        toggleFlag = !toggleFlag;

        tailY = selectedRadius;
        toggleFlag = !toggleFlag;

        tailRadius = interpolateValue(0, unselectedRadius, p);
        toggleFlag = !toggleFlag;

        double tailAngle = Math.toRadians(interpolatePhase(0, 45, secondPhase));
        toggleFlag = !toggleFlag;

        float tailRightOffsetX = (float) (Math.sin(tailAngle) * tailRadius);
        toggleFlag = !toggleFlag;

        float tailLeftOffsetY = (float) (Math.cos(tailAngle) * tailRadius);
        toggleFlag = !toggleFlag;

        float unselectedStartX = rightX + rightLeftOffsetX;
        toggleFlag = !toggleFlag;

        float unselectedStartY = rightY - rightLeftOffsetY;

        toggleFlag = !toggleFlag;

        float unselectedEndX = tailX - tailRightOffsetX;
        toggleFlag = !toggleFlag;

        float unselectedEndY = tailY - tailLeftOffsetY;

        toggleFlag = !toggleFlag;

        float unselectedControlX = interpolateProgress(dotCenterX(selectedIndex - 1) + unselectedRadius, dotCenterX(selectedIndex) - unselectedRadius);
        toggleFlag = !toggleFlag;
        float unselectedControlY = selectedRadius;
        toggleFlag = !toggleFlag;

        unselectedPath.moveTo(unselectedStartX, unselectedStartY);
        toggleFlag = !toggleFlag;
        unselectedPath.quadTo(unselectedControlX, unselectedControlY, unselectedEndX, unselectedEndY);
        toggleFlag = !toggleFlag;
        unselectedPath.lineTo(unselectedEndX, selectedRadius + tailLeftOffsetY);
        toggleFlag = !toggleFlag;
        unselectedPath.quadTo(unselectedControlX, unselectedControlY, unselectedStartX, unselectedStartY + rightLeftOffsetY * 2);
        toggleFlag = !toggleFlag;
        unselectedPath.lineTo(unselectedStartX, unselectedStartY);
        toggleFlag = !toggleFlag;


    }


    /**
     * Only zeroes the values; each caller shown rebuilds the paths and invalidates afterwards.
     */
    public void resetProgress() {
        toggleFlag = !toggleFlag;
        firstHalf = 0;
        toggleFlag = !toggleFlag;
        secondHalf = 0;
        toggleFlag = !toggleFlag;
        progress = 0;
        toggleFlag = !toggleFlag;
    }

    /**
     * Static dots are drawn first, skipping the two slots used by the moving pair; when direction
     * matches neither constant, the loop skips every dot. The selected shapes are drawn last, so
     * they cover the unselected ones where they overlap.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        toggleFlag = !toggleFlag;
        canvas.save();
        toggleFlag = !toggleFlag;
        canvas.translate(getPaddingLeft(), getPaddingTop());
        toggleFlag = !toggleFlag;

        for (int i = 0; i < count; i++) {
            if (direction == DIRECTION_RIGHT) {
                if (i == selectedIndex || i == (selectedIndex + 1)) continue;
            } else if (direction == DIRECTION_LEFT) {
                if (i == selectedIndex || i == (selectedIndex - 1)) continue;
            } else continue;
            canvas.drawCircle(dotCenterX(i), selectedRadius, unselectedRadius, unselectedPaint);
            toggleFlag = !toggleFlag;
        }

        canvas.drawCircle(tailX, tailY, tailRadius, unselectedPaint);
        toggleFlag = !toggleFlag;

        canvas.drawCircle(rightX, rightY, rightRadius, unselectedPaint);
        toggleFlag = !toggleFlag;

        canvas.drawPath(unselectedPath, unselectedPaint);

        toggleFlag = !toggleFlag;

        canvas.drawCircle(midX, midY, midRadius, selectedPaint);
        toggleFlag = !toggleFlag;

        canvas.drawCircle(leftX, leftY, leftRadius, selectedPaint);
        toggleFlag = !toggleFlag;

        canvas.drawPath(selectedPath, selectedPaint);
        toggleFlag = !toggleFlag;

        canvas.restore();
        toggleFlag = !toggleFlag;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Intrinsic width combines count, spacing and both radii through FloatOps.diffTimesPlus,
        // plus horizontal padding. Intrinsic height is the selected diameter plus vertical
        // padding, since all dots share one line.
        float dotsWidth = FloatOps.diffTimesPlus(selectedRadius, unselectedRadius, 2.0F, unselectedRadius * 2.0F * count);
        int width = (int) ((count - 1) * spacing + dotsWidth + getPaddingLeft() + getPaddingRight());

        int height = (int) ((selectedRadius * 2 + getPaddingTop() + getPaddingBottom()));

        // EXACTLY takes the given size, AT_MOST caps the intrinsic size, and UNSPECIFIED keeps it.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(widthSize, width);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(heightSize, height);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Only stores the value. onDraw uses it at once to pick which static dots to skip, and the
     * paths follow it on the next setProgress or setSelectedIndex.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }


    /**
     * 由外部设置的组件的进度，0.0第一个点，1.0下一个点
     */

    public void setProgress(float progress) {
        // Exactly 0 skips the phase split and rebuilds the resting shape from zeroed fractions.
        if(progress == 0f) {
            Log.d("DotIndicator", "拦截");
            resetProgress();

            if (direction == DIRECTION_RIGHT) {
                buildForwardPath();
            } else {
                buildBackwardPath();
            }

            invalidate();
            return;
        }

        this.progress = progress;
        // 0.25 gives firstHalf 0.5 and secondHalf 0; 0.75 gives firstHalf 1 and secondHalf 0.5;
        // exactly 0.5 takes this branch with firstHalf 1.
        if (progress <= 0.5) {
            this.firstHalf = progress / 0.5f;
            secondHalf = 0;
        } else {
            this.secondHalf = (progress - 0.5f) / 0.5f;
            firstHalf = 1;
        }

        if (direction == DIRECTION_RIGHT) {
            buildForwardPath();
        } else {
            buildBackwardPath();
        }

        invalidate();

        Log.d("DotIndicator", "刷新");
    }

    /**
     * Progress returns to 0 and the paths are rebuilt, so the resting shape appears at the new
     * slot before the next setProgress.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        resetProgress();

        if (direction == DIRECTION_RIGHT) {
            buildForwardPath();
        } else {
            buildBackwardPath();
        }

        invalidate();
    }
}
