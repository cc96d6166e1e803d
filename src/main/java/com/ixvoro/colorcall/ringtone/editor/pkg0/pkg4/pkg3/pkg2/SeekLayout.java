/*
 * Turns vertical touches into a choice among count equal slots by moving the layout's first child
 * with translationY. While the finger drags, ScrollListener shifts the child through scrollBy,
 * kept between the first and last slot. On ACTION_UP the child animates to the slot under the lift
 * point, and then the listener receives the position and whether it came from touch. onSizeChanged
 * re-measures the child and snaps it to the stored position without animation.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.pkg4.pkg3.pkg2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class SeekLayout extends FrameLayout {
    /**
     * Number of slots; setCount alone does not move the child, and the new count applies at the
     * next placement.
     */
    public int count = 11;

    public GestureDetector gestureDetector;

    /**
     * Called without a null check when an animated move ends, so it must be set before any touch
     * release.
     */
    public OnPositionSelectedListener listener;
    public GestureDetector.OnGestureListener gestureListener = new ScrollListener(this);

    public DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public int position;
    public boolean fromTouch = false;

    public SeekLayout(Context context) {
        super(context);
        initGesture();
    }

    public SeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture();
    }

    public SeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture();
    }

    public void initGesture() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    /**
     * Reads position and fromTouch when the animation ends, so a later scrollToPosition call made
     * before then decides what is reported.
     */
    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onPositionSelected(position, fromTouch);
        }
    };

    public void scrollToPosition(float parentHeight, int pos, boolean animate, boolean userInteraction) {
        fromTouch = userInteraction;
        View child = getChildAt(0);
        float y = computeOffset(parentHeight, pos);
        // Stored even before layout. Then nothing moves and no callback fires.
        position = pos;
        if (parentHeight <= 0) {
            return;
        }

        if (animate) {
            child.animate().setInterpolator(interpolator).translationY(y).setDuration(300).setListener(animatorListener);
        } else {
            child.setTranslationY(y);
        }
    }

    /**
     * Translation that centres the child on slot pos. Example: parentHeight 1100 and count 11 give
     * slots of 100; a child with topMargin 20 and measured height 60 has defOffset 50, so pos 3
     * gives 300 + 50 - 50 = 300, which puts the child's centre at 350, the middle of slot 3.
     */
    public float computeOffset(float parentHeight, int pos) {
        float height = parentHeight / (float)count;
        View child = getChildAt(0);
        float defOffset = ((ViewGroup.MarginLayoutParams)child.getLayoutParams()).topMargin + child.getMeasuredHeight() / 2f;
        return pos * height + (height / 2f) - defOffset;
    }

    /**
     * Clamps the new translation between the offsets of slot 0 and slot count - 1, so a drag never
     * carries the child's centre past the first or last slot.
     */
    public void scrollBy(float dy) {
        View child = getChildAt(0);
        float y = child.getTranslationY() + dy;
        float min = computeOffset(getHeight(), 0);
        if (y < min) {
            child.setTranslationY(min);
            return;
        }

        float max = computeOffset(getHeight(), count - 1);
        if (y > max) {
            child.setTranslationY(max);
            return;
        }
        child.setTranslationY(y);
    }

    public int getPositionForY(float y) {
        float height = (float)getHeight() / (float)count;
        // Truncates y divided by the slot height, then clamps it; with height 1100 and count 11, y
        // 350 gives 3, and any y above the top or below the bottom gives 0 or 10.
        return Math.min(Math.max((int)(y / height), 0), count - 1);
    }

    class ScrollListener extends GestureDetector.SimpleOnGestureListener {

        public final SeekLayout layout;

        public ScrollListener(SeekLayout layout) {
            this.layout = layout;
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event lets the detector go on to report scrolls for this
            // gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            layout.getChildAt(0).animate().cancel();
            // distanceY is the previous y minus the current y, so it is negated to move the child
            // with the finger.
            layout.scrollBy(-distanceY);
            return true;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (getChildCount() > 0) {
            // Measures the child against the new size first, because computeOffset reads its
            // measured height.
            measureChild(getChildAt(0), MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        scrollToPosition(h, position, false, false);
    }

    /**
     * Before layout getHeight is 0, so only the position is stored, and onSizeChanged applies it
     * later.
     */
    public void setChildPosition(int pos) {
        scrollToPosition(getHeight(), pos, false, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            scrollToPosition(getHeight(), getPositionForY(event.getY()), true, true);
        }
        // Consumes every event, including ACTION_DOWN, so the rest of the gesture keeps arriving
        // here.
        return true;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int pos, boolean fromUserInteraction);
    }
}
