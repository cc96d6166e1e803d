package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ClipView;

/**
 * Places the handles for the view's start and end fractions once it has its size. Handles are as
 * wide as the left handle image is at the view's height.
 */
public class ClipViewLayoutTask implements Runnable {
    public final mu_ClipView view;

    public ClipViewLayoutTask(final mu_ClipView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getWidth() <= 0) {
            return;
        }
        view.handleWidth = (int) (view.getHeight() * view.aspectRatio);
        // Inverse of the fractions onTouchEvent reports, over the width minus both handles.
        int distance = view.getWidth() - 2 * view.handleWidth;
        view.leftPosition = (int) (view.startFraction * distance);
        view.rightPosition = (int) (view.endFraction * distance) + view.handleWidth;
        view.invalidate();
    }
}
