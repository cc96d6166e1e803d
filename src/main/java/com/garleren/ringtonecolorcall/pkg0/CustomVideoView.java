/*
 * A VideoView that takes its measured size straight from the parent's measure specs instead of
 * from the video's dimensions, so it fills the space it is given.
 */
package com.garleren.ringtonecolorcall.pkg0;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public static boolean toggleFlag = true; //只被反复切换，从不读取
    public static char keyCharOne='n', keyCharTwo='o';

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED, so the video's aspect ratio plays no part.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                             getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        toggleFlag = !toggleFlag;
        keyCharOne = (char)(keyCharOne+1);

        toggleFlag = !toggleFlag;
        keyCharTwo = (char)(keyCharTwo+1);

        toggleFlag = !toggleFlag;
        keyCharOne = (char)(keyCharOne+1);
        toggleFlag = !toggleFlag;
        // Key handling itself is left to VideoView, and its result is returned unchanged.
        return super.onKeyDown(keyCode, event);
    }
}
