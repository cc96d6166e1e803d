/*
 * Parcelable creator that rebuilds mu_VideoConvertParam objects from a Parcel and allocates typed
 * arrays of them, with every slot null, for unparceling.
 */
package app.audio.convert;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_VideoConvertParam;

public final class VideoConvertParamCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new mu_VideoConvertParam(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new mu_VideoConvertParam[size];
    }
}
