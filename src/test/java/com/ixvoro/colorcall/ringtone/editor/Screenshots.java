/*
 * Renders a laid-out view tree into an ARGB bitmap and saves it as a lossless PNG under the given
 * name, returning the written file.
 */
package com.ixvoro.colorcall.ringtone.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's (or a dialog's) decor view into a Bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
final class Screenshots {
    private Screenshots() {}

    static File capture(Activity activity, String name) throws IOException {
        return capture(activity.getWindow().getDecorView(), name);
    }

    static File capture(View decor, String name) throws IOException {
        // The view must already be measured and laid out; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshots.dir system property overrides the folder, and an existing file of the
        // same name is overwritten.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
