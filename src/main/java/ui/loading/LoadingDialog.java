package ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.ixvoro.colorcall.ringtone.editor.R;

/**
 * Loading dialog; its layout must provide an ImageView with id R.id.img.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// the loading image is a frame animation; start it once the window is shown
		ImageView imageView = (ImageView) findViewById(R.id.img);
		// Throws ClassCastException if the image background is not an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}

}
